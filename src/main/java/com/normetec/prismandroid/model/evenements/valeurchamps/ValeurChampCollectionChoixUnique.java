/*
 * Keeps a single choice from a list as an index plus a free text. The two are set independently by
 * their setters, and nothing checks them against each other.
 */
package com.normetec.prismandroid.model.evenements.valeurchamps;

/**
 * Choix dans une liste : l'indice choisi (-1 : aucun) et le texte saisi quand le choix est
 * "autre".
 */
public class ValeurChampCollectionChoixUnique extends ValeurChamp {

	private static final long serialVersionUID = 1L;
	/**
	 * Stays -1, meaning nothing chosen, until setIndexSelectionnee is called.
	 */
	private int indexSelectionnee = -1;
	/**
	 * Null until setValeur is called.
	 */
	private String valeur;

	public ValeurChampCollectionChoixUnique(String champ) {
		super(champ);
	}

	public int getIndexSelectionnee() {
		return indexSelectionnee;
	}

	public void setIndexSelectionnee(int indexSelectionnee) {
		this.indexSelectionnee = indexSelectionnee;
	}

	public String getValeur() {
		return valeur;
	}

	public void setValeur(String valeur) {
		this.valeur = valeur;
	}
}
