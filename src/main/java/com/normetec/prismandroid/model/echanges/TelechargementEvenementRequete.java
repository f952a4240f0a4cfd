/*
 * Holds the download filter: the last download time as a long and three strings for zone,
 * delegation and centre. dateDernierTelechargement is 0 and the strings are null until they are
 * set. TelechargementBarreauRequete inherits these fields and adds its own flag.
 */
package com.normetec.prismandroid.model.echanges;

import java.io.Serializable;

/**
 * Demande au serveur des événements modifiés depuis le dernier téléchargement, pour une zone
 * routière, une délégation et un centre (null : toute la délégation).
 */
public class TelechargementEvenementRequete implements Serializable {

	private static final long serialVersionUID = 1L;
	private long dateDernierTelechargement;
	private String zoneRoutiere;
	private String delegation;
	private String centre;

	public long getDateDernierTelechargement() {
		return dateDernierTelechargement;
	}

	public void setDateDernierTelechargement(long dateDernierTelechargement) {
		this.dateDernierTelechargement = dateDernierTelechargement;
	}

	public String getZoneRoutiere() {
		return zoneRoutiere;
	}

	public void setZoneRoutiere(String zoneRoutiere) {
		this.zoneRoutiere = zoneRoutiere;
	}

	public String getDelegation() {
		return delegation;
	}

	public void setDelegation(String delegation) {
		this.delegation = delegation;
	}

	public String getCentre() {
		return centre;
	}

	public void setCentre(String centre) {
		this.centre = centre;
	}
}
