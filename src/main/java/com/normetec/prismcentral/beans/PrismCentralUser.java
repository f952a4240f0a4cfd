/*
 * Serializable name and telephone pair. Both strings start null and are stored exactly as given,
 * with no format check on the telephone.
 */
package com.normetec.prismcentral.beans;

import java.io.Serializable;

/**
 * Utilisateur du poste central.
 */
public class PrismCentralUser implements Serializable {

	private static final long serialVersionUID = 1L;
	private String nom;
	private String telephone;

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
}
