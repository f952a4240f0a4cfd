/*
 * Restricts by user profile rather than by field value. accept(Profil) checks the profile name
 * against a comma-separated list, and the affichage flag tells whether the field may be shown at
 * all.
 */
package com.normetec.prismandroid.model.evenements.champs.restrictions;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismcentral.beans.Profil;

public class RestrictionProfil extends RestrictionAbstrait {

	private static final long	serialVersionUID	= -3241349570938379277L;
	public static final String	CHAMP_AFFICHAGE		= "affichage";
	private boolean				affichage;
	private String[]			valeur;

	public RestrictionProfil(RestrictionDefinition definiton) {
		super(definiton);
		initialisationAffichage(definiton);
	}

	protected void initialisationAffichage(RestrictionDefinition definiton) {
		// The "affichage" entry defaults to true when getBoolean cannot read a boolean from it.
		affichage = MetierCommun.getBoolean(definiton.get(CHAMP_AFFICHAGE), true);
	}

	public boolean peutAfficherChamp() {
		return affichage;
	}

	public boolean accept(Profil profil) {
		// `equal` is the superclass flag that isEqual reports. Listed profiles pass in inclusion
		// mode; unlisted ones pass otherwise.
		if (equal) {
			if (MetierCommun.getIndiceObjetListe(valeur, profil.getName()) > -1) return true;
		}
		else {
			if (MetierCommun.getIndiceObjetListe(valeur, profil.getName()) == -1) return true;
		}

		return false;
	}

	@Override
	public void initialisationValeur(String valeur) {
		this.valeur = valeur.split(",");
	}

	@Override
	public String toString() {
		// Uses the literal "profil" instead of the field name, for example "profil≠admin,chef".
		String str = "profil" + (isEqual() ? "=" : "\u2260");
		StringBuffer sb = new StringBuffer();
		for (String val : valeur) {
			if (sb.length() > 0) sb.append(",");
			sb.append(val);
		}
		str += sb;
		return str;
	}

	@Override
	public boolean accept(ValeurChamp valeurChamp) {
		// Any field value is rejected. Profile checks go through accept(Profil).
		return false;
	}
}
