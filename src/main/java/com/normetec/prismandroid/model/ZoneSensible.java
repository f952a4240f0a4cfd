/*
 * A Troncon that adds a lane text, an alert-colour text, an int type and an int sensPr. This class
 * only stores and returns them, and checks none of them against the values listed above.
 */
package com.normetec.prismandroid.model;

/**
 * Zone sensible d'un axe : zone d'ombre (type 0) ou point de passage (type 5), sur une voie
 * (Droite, Gauche, Toutes), avec sa couleur d'alerte (Rouge, Orange, Gris).
 */
public class ZoneSensible extends Troncon {

	private static final long serialVersionUID = 1L;
	private String voie;
	private String couleur;
	private int type;
	private int sensPr;

	public String getVoie() {
		return voie;
	}

	public void setVoie(String voie) {
		this.voie = voie;
	}

	public String getCouleur() {
		return couleur;
	}

	public void setCouleur(String couleur) {
		this.couleur = couleur;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getSensPr() {
		return sensPr;
	}

	public void setSensPr(int sensPr) {
		this.sensPr = sensPr;
	}
}
