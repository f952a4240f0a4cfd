/*
 * Pairs a field name (champ) with a numeric list identifier (liste) and declares the string keys
 * of six distribution lists, gathered in KEYS.
 */
package com.normetec.prismcentral.beans;

public class ListeDiffusion {
	/**
	 * Same value as the initial liste, so a new object starts with no list set.
	 */
	public static final int NO_LIST = -1;
	public static final String LISTE_DIFFUSION_ARRIVEE_DOMICILE = "arrivee_domicile";
	public static final String LISTE_DIFFUSION_BULLETIN_VH = "bulletin_vh";
	public static final String LISTE_DIFFUSION_URGENCE = "urgence";
	public static final String LISTE_DIFFUSION_VEHICULE_DIFFICULTEE = "message_alerte";
	public static final String LISTE_DIFFUSION_VH = "vh";
	public static final String LISTE_DIFFUSION_VISA_INTERVENTION = "visa_intervention";

	private String champ;
	private int liste = -1;

	/**
	 * The order here differs from the declaration order above, and code looping over KEYS sees the
	 * keys in this order.
	 */
	public static String[] KEYS = { LISTE_DIFFUSION_VEHICULE_DIFFICULTEE, LISTE_DIFFUSION_VH, LISTE_DIFFUSION_BULLETIN_VH, LISTE_DIFFUSION_URGENCE, LISTE_DIFFUSION_ARRIVEE_DOMICILE, LISTE_DIFFUSION_VISA_INTERVENTION };

	public int getListe() {
		return liste;
	}

	public void setListe(int liste) {
		this.liste = liste;
	}

	public String getChamp() {
		return champ;
	}

	public void setChamp(String champ) {
		this.champ = champ;
	}
}
