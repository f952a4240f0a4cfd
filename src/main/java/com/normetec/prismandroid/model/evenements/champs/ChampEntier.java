/*
 * Integer field whose number is kept in a ValeurChampEntier. valueOf writes it with
 * String.valueOf, and parseValeur reads it back with Integer.parseInt and also sets the value's
 * checked flag.
 */
package com.normetec.prismandroid.model.evenements.champs;

import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampEntier;

import java.util.ArrayList;
import java.util.List;

/**
 * Champ de saisie d'un nombre entier.
 */
public class ChampEntier extends ChampAbstrait {

	private static final long serialVersionUID = 1L;
	private ValeurChampEntier valeur;

	public ChampEntier(String nom) {
		super(nom);
		valeur = new ValeurChampEntier(nom);
	}

	public int getValeur() {
		return valeur.getValeur();
	}

	public void setValeur(int nombre) {
		valeur.setValeur(nombre);
	}

	@Override
	public Object getView(IComposantFactory composantFactory) {
		return composantFactory.createView(this);
	}

	@Override
	public ValeurChamp getValeurChamp() {
		return valeur;
	}

	@Override
	public void setValeurChamp(ValeurChamp valeurChamp) {
		this.valeur = (ValeurChampEntier) valeurChamp;
	}

	@Override
	public List<String[]> valueOf(ValeurChamp valeurChamp) {
		List<String[]> listeValeurs = new ArrayList<String[]>();
		// A single pair of field name and decimal text, e.g. 42 gives "42".
		listeValeurs.add(valueOf(nom, String.valueOf(((ValeurChampEntier) valeurChamp).getValeur())));
		return listeValeurs;
	}

	/** Un texte qui n'est pas un entier donne 0, non coché. */
	@Override
	public ValeurChamp parseValeur(String texte) {
		ValeurChampEntier res = new ValeurChampEntier(nom);
		try {
			// Surrounding spaces are trimmed first, so " 7 " gives 7, checked.
			res.setValeur(Integer.parseInt(texte.trim()));
			res.setChecked(true);
		} catch (RuntimeException e) {
			// Reached on a NumberFormatException, or on the NullPointerException from trimming a
			// null text, so every input yields a value.
			res.setValeur(0);
			res.setChecked(false);
		}
		return res;
	}
}
