/*
 * Base for fields that pick one entry from a list of strings. The list lives on the field, while
 * the chosen index lives in the value object, so replacing the value changes the selection but not
 * the choices.
 */
package com.normetec.prismandroid.model.evenements.champs;

import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampCollectionChoixUnique;

import java.util.ArrayList;
import java.util.List;

/**
 * Champ à choix unique dans une liste de valeurs.
 */
public abstract class ChampCollectionChoixUnique extends ChampAbstrait {

	private static final long serialVersionUID = 1L;
	protected ValeurChampCollectionChoixUnique valeur;
	/**
	 * Possible entries; the index held by the value refers to positions in this list.
	 */
	protected List<String> valeurs = new ArrayList<String>();

	public ChampCollectionChoixUnique(String nom) {
		super(nom);
		valeur = new ValeurChampCollectionChoixUnique(nom);
	}

	/** La valeur à l'indice choisi ; null sans choix valable. */
	public String getValeurSelectionnee() {
		int index = valeur.getIndexSelectionnee();
		// An index of -1 or past the end, e.g. 2 with two entries, yields null.
		if (index >= 0 && index < valeurs.size()) {
			return valeurs.get(index);
		}
		return null;
	}

	public List<String> getValeurs() {
		return valeurs;
	}

	public void setValeurs(List<String> valeurs) {
		this.valeurs = valeurs;
	}

	public int getIndexSelectionnee() {
		return valeur.getIndexSelectionnee();
	}

	public void setIndexSelectionnee(int indexSelectionnee) {
		valeur.setIndexSelectionnee(indexSelectionnee);
	}

	@Override
	public ValeurChamp getValeurChamp() {
		return valeur;
	}

	@Override
	public void setValeurChamp(ValeurChamp valeurChamp) {
		// The value must be a ValeurChampCollectionChoixUnique or the cast fails.
		this.valeur = (ValeurChampCollectionChoixUnique) valeurChamp;
	}
}
