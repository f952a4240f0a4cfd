/*
 * Serializable holder of four String properties, all null until set, with plain getters and
 * setters and no validation.
 */
package com.normetec.prismcentral.beans;

import java.io.Serializable;

/**
 * Référence PR d'une localisation : axe, département, PR et abscisse depuis le PR.
 */
public class LocalisationPr implements Serializable {

	private static final long serialVersionUID = 1L;
	private String axe;
	private String departement;
	private String pr;
	/**
	 * Kept as text like the PR itself, so no numeric parsing or range check happens here; any
	 * conversion falls to the code that reads it.
	 */
	private String abscisse;

	public String getAxe() {
		return axe;
	}

	public void setAxe(String axe) {
		this.axe = axe;
	}

	public String getDepartement() {
		return departement;
	}

	public void setDepartement(String departement) {
		this.departement = departement;
	}

	public String getPr() {
		return pr;
	}

	public void setPr(String pr) {
		this.pr = pr;
	}

	public String getAbscisse() {
		return abscisse;
	}

	public void setAbscisse(String abscisse) {
		this.abscisse = abscisse;
	}
}
