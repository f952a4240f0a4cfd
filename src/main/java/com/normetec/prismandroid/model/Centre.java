/*
 * Holds a centre name; equals compares the other object's toString with the name, so a Centre
 * named "Nord" equals the plain String "Nord", and hashCode returns that String's hash so both
 * land in the same bucket.
 */
package com.normetec.prismandroid.model;

import java.io.Serializable;

/**
 * Centre d'exploitation ; il est égal à son nom.
 */
public class Centre implements Serializable {

	private static final long serialVersionUID = 1L;
	private String nom;

	public Centre() {
	}

	public Centre(String nom) {
		this.nom = nom;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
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
