/*
 * Holds an agent's code, name, centre, delegation and phone number. Identity rests on the code,
 * while toString shows the name.
 */
package com.normetec.prismandroid.model;

import java.io.Serializable;

/**
 * Agent pouvant se connecter ; il est égal à son code.
 */
public class Utilisateur implements Serializable {

	private static final long serialVersionUID = 1L;
	private String code;
	private String nom;
	private String centre;
	private String delegation;
	private String telephone;

	public Utilisateur() {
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

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	@Override
	public boolean equals(Object o) {
		// Two Utilisateur objects are equal only when both codes are non-null and match, so two
		// users without a code never match. Any other object matches when its text equals the
		// code, e.g. the String "A12" for code "A12".
		if (o instanceof Utilisateur) {
			return code != null && code.equals(((Utilisateur) o).code);
		}
		return o != null && o.toString().equals(code);
	}

	@Override
	public int hashCode() {
		// A null code hashes to 0; otherwise the String hash is used, which keeps it consistent
		// with the text match above.
		return code == null ? 0 : code.hashCode();
	}

	@Override
	public String toString() {
		return nom;
	}
}
