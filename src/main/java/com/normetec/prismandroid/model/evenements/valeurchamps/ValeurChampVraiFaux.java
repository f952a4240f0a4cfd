/*
 * Holds one true-or-false value for a field, false until setValeur is called. Unlike the number
 * kinds, it has no separate checked flag.
 */
package com.normetec.prismandroid.model.evenements.valeurchamps;

/**
 * Valeur vrai ou faux.
 */
public class ValeurChampVraiFaux extends ValeurChamp {

	private static final long serialVersionUID = 1L;
	private boolean valeur;

	public ValeurChampVraiFaux(String champ) {
		super(champ);
	}

	public boolean isValeur() {
		return valeur;
	}

	public void setValeur(boolean valeur) {
		this.valeur = valeur;
	}
}
