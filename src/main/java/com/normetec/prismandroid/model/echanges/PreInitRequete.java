/*
 * Carries just the road-zone string, which is null until set. Because both methods take this one
 * type, nothing else in the request can vary between them.
 */
package com.normetec.prismandroid.model.echanges;

import java.io.Serializable;

/**
 * Requête des méthodes "pre_init" (réponse : PreInitReponse) et "min_version" (réponse : les
 * versions minimales, clés de configuration minVersion*, en HashMap) : la zone routière du poste.
 */
public class PreInitRequete implements Serializable {

	private static final long serialVersionUID = 1L;

	private String zoneRoutiere;

	public String getZoneRoutiere() {
		return zoneRoutiere;
	}

	public void setZoneRoutiere(String zoneRoutiere) {
		this.zoneRoutiere = zoneRoutiere;
	}
}
