/*
 * Carries a point as float x and y plus an optional road filter. x and y default to 0.0 and voie
 * to null until they are set.
 */
package com.normetec.prismandroid.model.echanges;

import java.io.Serializable;

/**
 * Requête de la méthode "localisation" : un point (x longitude, y latitude, WGS84) et la voie à
 * laquelle se limiter ("" : toutes). Le serveur répond par un HttpCommunication.RetourLocalisationPr.
 */
public class LocalisationRequete implements Serializable {

	private static final long serialVersionUID = 1L;

	private float x;

	private float y;

	private String voie;

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public String getVoie() {
		return voie;
	}

	public void setVoie(String voie) {
		this.voie = voie;
	}
}
