/*
 * Describes a patrol circuit by its int id, name, centre, delegation and Troncon list. Identity
 * rests on the id alone, while toString shows the name.
 */
package com.normetec.prismandroid.model;

import java.io.Serializable;
import java.util.List;

/**
 * Circuit de patrouille : une suite de tronçons. Il est égal à son identifiant, donné en entier
 * ou en texte.
 */
public class Circuit implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String nom;
	private String centre;
	private String delegation;
	private List<Troncon> troncons;

	public Circuit() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

	public List<Troncon> getTroncons() {
		return troncons;
	}

	public void setTroncons(List<Troncon> troncons) {
		this.troncons = troncons;
	}

	@Override
	public boolean equals(Object o) {
		// Accepts a Circuit with the same id, an Integer of the same value, or any object whose
		// text is the decimal id. With id 42, both 42 and "42" match, but "042" does not.
		if (o instanceof Circuit) {
			return ((Circuit) o).id == id;
		}
		if (o instanceof Integer) {
			return ((Integer) o).intValue() == id;
		}
		return o != null && o.toString().equals(String.valueOf(id));
	}

	@Override
	public int hashCode() {
		// Equal to Integer.hashCode of the same value, so a Circuit and its Integer id share a
		// hash bucket.
		return id;
	}

	@Override
	public String toString() {
		return nom;
	}
}
