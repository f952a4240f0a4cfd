/*
 * Holds one text value for a field. It is null until setValeur is called, and nothing checks or
 * trims it.
 */
package com.normetec.prismandroid.model.evenements.valeurchamps;

/**
 * Texte saisi.
 */
public class ValeurChampTexte extends ValeurChamp {

	private static final long serialVersionUID = 1L;
	private String valeur;

	public ValeurChampTexte(String champ) {
		super(champ);
	}

	public String getValeur() {
		return valeur;
	}

	public void setValeur(String valeur) {
		this.valeur = valeur;
	}
}
