/*
 * Holds one restriction rule as plain serializable data: a field name, whether the field must
 * equal or differ from the given value, and a set of extra named string parameters that are filled
 * after construction through put and read back through get.
 */
package com.normetec.prismandroid.model.evenements.champs.restrictions;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Définition d'une restriction : le champ jugé, l'opérateur (égal ou différent), la valeur, et
 * des paramètres nommés ("parametre", "vehicule", "affichage"...).
 */
public class RestrictionDefinition implements Serializable {

	private static final long serialVersionUID = 1L;
	private String nomChamp;
	private boolean egal;
	private String valeur;
	/**
	 * Starts empty and is never replaced. A put on an existing key overwrites its value.
	 */
	private Map<String, String> parametres = new HashMap<String, String>();

	public RestrictionDefinition(String nomChamp, boolean egal, String valeur) {
		this.nomChamp = nomChamp;
		this.egal = egal;
		this.valeur = valeur;
	}

	public String getNomChamp() {
		return nomChamp;
	}

	public boolean isEgal() {
		return egal;
	}

	public String getValeur() {
		return valeur;
	}

	/** Le paramètre nommé ; null s'il est absent. */
	public String get(String cle) {
		return parametres.get(cle);
	}

	public void put(String cle, String valeurParametre) {
		parametres.put(cle, valeurParametre);
	}
}
