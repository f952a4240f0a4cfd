/*
 * Describes the journal of the current mission: a string id, a business-module code, a start date
 * as a long, and the followed circuit id kept as text. Because Circuit.equals accepts the decimal
 * text of its id, a Circuit with id 7 equals an idCircuit of "7". toString prints all four fields.
 */
package com.normetec.prismandroid.model;

import java.io.Serializable;

/**
 * Main courante (journal) de la mission en cours : son identifiant nomme les fichiers de
 * synchronisation.
 */
public class MainCourante implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private int codeModuleMetier;
	private long dateDebut;
	/** Circuit suivi ; null sans circuit. */
	private String idCircuit;

	public MainCourante() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getCodeModuleMetier() {
		return codeModuleMetier;
	}

	public void setCodeModuleMetier(int codeModuleMetier) {
		this.codeModuleMetier = codeModuleMetier;
	}

	public long getDateDebut() {
		return dateDebut;
	}

	public void setDateDebut(long dateDebut) {
		this.dateDebut = dateDebut;
	}

	public String getIdCircuit() {
		return idCircuit;
	}

	public void setIdCircuit(String idCircuit) {
		this.idCircuit = idCircuit;
	}

	@Override
	public String toString() {
		return "MainCourante [id=" + id + ", codeModuleMetier=" + codeModuleMetier + ", dateDebut=" + dateDebut + ", idCircuit=" + idCircuit + "]";
	}
}
