/*
 * Carries a journal comment's text, long date and int type. Only the three-argument constructor
 * fills them, as there are no setters, and the empty constructor leaves null and zeros.
 */
package com.normetec.prismandroid.model;

import java.io.Serializable;

/**
 * Commentaire de main courante envoyé avec les données de synchronisation.
 */
public class Commentaire implements Serializable {

	private static final long serialVersionUID = 1L;
	private String texte;
	private long date;
	private int type;

	public Commentaire() {
	}

	public Commentaire(String texte, long date, int type) {
		this.texte = texte;
		this.date = date;
		this.type = type;
	}

	public String getTexte() {
		return texte;
	}

	public long getDate() {
		return date;
	}

	public int getType() {
		return type;
	}
}
