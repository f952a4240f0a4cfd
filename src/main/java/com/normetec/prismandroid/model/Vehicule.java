/*
 * Holds a vehicle's code, name, centre, delegation and int type. Identity rests on the code, and
 * toString falls back to the code when the name is null.
 */
package com.normetec.prismandroid.model;

import java.io.Serializable;

/**
 * Véhicule ; son type est un code de module métier (1000 : véhicule ESH). Il est égal à son code.
 */
public class Vehicule implements Serializable {

	private static final long serialVersionUID = 1L;
	private String code;
	private String nom;
	private String centre;
	private String delegation;
	private int type;

	public Vehicule() {
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getCentre() {
		return centre;
	}

	public void setCentre(String centre) {
		this.centre = centre;
	}

	public String getDelegation() {
		return delegation;
	}

	public void setDelegation(String delegation) {
		this.delegation = delegation;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public boolean equals(Object o) {
		// Comparing two Vehicule objects needs a non-null, equal code. Against any other object,
		// its text is compared with the code, so the String "V7" matches a vehicle of code "V7".
		if (o instanceof Vehicule) {
			return code != null && code.equals(((Vehicule) o).code);
		}
		return o != null && o.toString().equals(code);
	}

	@Override
	public int hashCode() {
		// A null code hashes to 0; otherwise the String hash is used, so a vehicle and its code
		// String share a bucket.
		return code == null ? 0 : code.hashCode();
	}

	@Override
	public String toString() {
		return nom == null ? code : nom;
	}
}
