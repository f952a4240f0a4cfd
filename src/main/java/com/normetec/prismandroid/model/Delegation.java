/*
 * Groups a delegation name with its Centre list. Like Centre, equals matches any object whose
 * toString equals the name, so a Delegation named "Sud" equals the String "Sud". A null name
 * hashes to 0.
 */
package com.normetec.prismandroid.model;

import java.io.Serializable;
import java.util.List;

/**
 * Délégation (territoire) et ses centres ; elle est égale à son nom.
 */
public class Delegation implements Serializable {

	private static final long serialVersionUID = 1L;
	private String nom;
	private List<Centre> centres;

	public Delegation() {
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public List<Centre> getCentres() {
		return centres;
	}

	public void setCentres(List<Centre> centres) {
		this.centres = centres;
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o.toString().equals(nom);
	}

	@Override
	public int hashCode() {
		return nom == null ? 0 : nom.hashCode();
	}

	@Override
	public String toString() {
		return nom;
	}
}
