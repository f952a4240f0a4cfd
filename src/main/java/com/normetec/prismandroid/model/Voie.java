/*
 * Holds a road type's label, its three search flags and its primary and secondary layer arrays,
 * all set once by the constructor since there are no setters. The getters return the arrays
 * themselves, so changing an element changes the Voie. toString gives the label.
 */
package com.normetec.prismandroid.model;

import java.io.Serializable;

/**
 * Type de voie (route, bretelle...) et les couches cartographiques où la chercher, avec les
 * recherches de localisation permises : par adresse, par PR, par ALERT-C.
 */
public class Voie implements Serializable {

	private static final long serialVersionUID = 1L;
	private String libelle;
	private boolean adresse;
	private boolean pr;
	private boolean alertc;
	private String[] couchesPrimaires;
	private String[] couchesSecondaires;

	public Voie(String libelle, boolean adresse, boolean pr, boolean alertc, String[] couchesPrimaires, String[] couchesSecondaires) {
		this.libelle = libelle;
		this.adresse = adresse;
		this.pr = pr;
		this.alertc = alertc;
		this.couchesPrimaires = couchesPrimaires;
		this.couchesSecondaires = couchesSecondaires;
	}

	public String getLibelle() {
		return libelle;
	}

	public boolean isAdresse() {
		return adresse;
	}

	public boolean isPr() {
		return pr;
	}

	public boolean isAlertc() {
		return alertc;
	}

	public String[] getCouchesPrimaires() {
		return couchesPrimaires;
	}

	public String[] getCouchesSecondaires() {
		return couchesSecondaires;
	}

	@Override
	public String toString() {
		return libelle;
	}
}
