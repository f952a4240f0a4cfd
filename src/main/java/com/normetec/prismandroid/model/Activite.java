/*
 * A serializable value holding only a label, which also drives equality, hashing and display; two
 * instances with the same label act as the same map key.
 */
package com.normetec.prismandroid.model;

import java.io.Serializable;

/**
 * Activité (profil de travail) choisie à la connexion ; clé de la liste des centres par activité,
 * elle est égale à son libellé.
 */
public class Activite implements Serializable {

	private static final long serialVersionUID = 1L;
	private String libelle;

	public Activite() {
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Activite && libelle != null && libelle.equals(((Activite) o).libelle);
	}

	@Override
	public int hashCode() {
		return libelle == null ? 0 : libelle.hashCode();
	}

	@Override
	public String toString() {
		// The label is what lists and MetierCommun.trier use to show and order activities.
		return libelle;
	}
}
