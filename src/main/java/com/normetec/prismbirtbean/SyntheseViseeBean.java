/*
 * Groups a synthesis for a report: a title, start and end dates held as strings, cerd and
 * arrondissement labels, a list of per-patrol entries and a cumul object. It has no constructor,
 * so every field stays null until its setter runs.
 */
package com.normetec.prismbirtbean;

import java.util.ArrayList;

/**
 * Bean contenant la synthese des visees
 */
public class SyntheseViseeBean {

	private String titre;
	private String dateDebut;
	private String dateFin;
	private String cerd;
	private String arrondissement;
	private SyntheseViseeBeanCumul cumul;

	public String getDateDebut() {
		return dateDebut;
	}

	public void setDateDebut(String dateDebut) {
		this.dateDebut = dateDebut;
	}

	public String getDateFin() {
		return dateFin;
	}

	public void setDateFin(String dateFin) {
		this.dateFin = dateFin;
	}

	public String getArrondissement() {
		return arrondissement;
	}

	public void setArrondissement(String arrondissement) {
		this.arrondissement = arrondissement;
	}

	public String getCerd() {
		return cerd;
	}

	public void setCerd(String cerd) {
		this.cerd = cerd;
	}

	private ArrayList<SyntheseViseeBeanPatrouille> patrouilles;

	public ArrayList<SyntheseViseeBeanPatrouille> getPatrouilles() {
		return patrouilles;
	}

	public String getTitre() {
		return titre;
	}

	public void setTitre(String titre) {
		this.titre = titre;
	}

	public void setPatrouilles(ArrayList<SyntheseViseeBeanPatrouille> patrouilles) {
		this.patrouilles = patrouilles;
	}

	public SyntheseViseeBeanCumul getCumul() {
		return cumul;
	}

	public void setCumul(SyntheseViseeBeanCumul cumul) {
		this.cumul = cumul;
	}

	/**
	 * Prints only titre, patrouilles and cumul; the list is rendered by ArrayList.toString, which
	 * calls toString on each patrol entry, and a null field prints as null.
	 */
	@Override
	public String toString() {
		return "SyntheseViseeBean [titre=" + titre + ", patrouilles=" + patrouilles + ", cumul=" + cumul + "]";
	}

}
