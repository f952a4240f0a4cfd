/*
 * Extends the winter-condition section with a validity period and a user name, and adds a
 * field-by-field comparison with another section.
 */
package com.normetec.prismcentral.beans;

import java.util.Date;

public class BarreauVHHisto extends BarreauVH {
	
	private static final long serialVersionUID = -7369162477160431761L;
	
	private Date dateDebut;
	private Date dateFin;
	private String utilisateur;

	public Date getDateDebut() {
		return dateDebut;
	}

	public void setDateDebut(Date dateDebut) {
		this.dateDebut = dateDebut;
	}

	public Date getDateFin() {
		return dateFin;
	}

	public void setDateFin(Date dateFin) {
		this.dateFin = dateFin;
	}

	public String getUtilisateur() {
		return utilisateur;
	}

	public void setUtilisateur(String utilisateur) {
		this.utilisateur = utilisateur;
	}

	/**
	 * Overloads rather than overrides Object.equals. Condition code, trend and id are always
	 * compared; with cihs true every other field is skipped, and the dates and user are never
	 * compared. Each pair goes through equalsString, so null matches only null.
	 */
	public boolean equals(BarreauVH other, boolean cihs) {
		if(!equalsString(other.getCch(), getCch()))
			return false;
		if(!cihs && !equalsString(other.getCch2(), getCch2()))
			return false;
		if(!equalsString(other.getTendanceCC(), getTendanceCC()))
			return false;
		if(!cihs && !equalsString(other.getTraitement(), getTraitement()))
			return false;
		if(!cihs && !equalsString(other.getMeteo(), getMeteo()))
			return false;

		if(!cihs && !equalsString(other.getCommentaire(), getCommentaire()))
			return false;

		if(!cihs && !equalsString(other.getCommentaireInterne(), getCommentaireInterne()))
			return false;

		if(!cihs && !equalsString(other.getEquipements(), getEquipements()))
			return false;

		if(!cihs && !equalsString(other.getEtatChaussee(), getEtatChaussee()))
			return false;
		if(!cihs && !equalsString(other.getTemperature(), getTemperature()))
			return false;

		if(!cihs && !equalsString(other.getVent(), getVent()))
			return false;

		if(!equalsString(other.getId(), getId()))
			return false;

		return true;
	}
	
	/**
	 * Two nulls are equal and a null never equals a non-null, e.g. (null, "C1") gives false;
	 * otherwise String.equals decides.
	 */
	private boolean equalsString(String s1, String s2)
	{
		if(s1 == null && s2 == null)
			return true;
		if(s1 == null && s2 != null)
			return false;
		if(s1 != null && s2 == null)
			return false;
		return s1.equals(s2);
	}
	
}
