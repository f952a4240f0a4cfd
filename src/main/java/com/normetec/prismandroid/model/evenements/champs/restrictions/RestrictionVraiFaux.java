/*
 * Boolean restriction: initialisationValeur treats only "1" as true, and accept compares the flag
 * of a ValeurChampVraiFaux with that value, testing for equality or difference according to
 * isEqual().
 */
package com.normetec.prismandroid.model.evenements.champs.restrictions;

import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampVraiFaux;

/**
 * Classe de représentation d'une restriction VraiFaux
 */
public class RestrictionVraiFaux extends RestrictionAbstrait {

	private static final long serialVersionUID = -6890185860121056401L;
	private boolean valeur;

	/**
	 * Constructeur de la restriction à partir de sa définition.
	 * 
	 * @param restrictionDefinition
	 *            définition de la restriction
	 */
	public RestrictionVraiFaux(RestrictionDefinition restrictionDefinition) {
		// No definition-specific reading is done here; valeur stays false until
		// initialisationValeur runs.
		super(restrictionDefinition);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean accept(ValeurChamp champ) {
		if (champ != null && champ instanceof ValeurChampVraiFaux) {
			ValeurChampVraiFaux valeurChamp = (ValeurChampVraiFaux) champ;
			if (isEqual()) {
				return valeurChamp.isValeur() == valeur;
			}
			return valeurChamp.isValeur() != valeur;
		}
		// A null value or a value of another type is always accepted, so this restriction never
		// filters it out.
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void initialisationValeur(String valeurString) {
		// Only the exact string "1" gives true; null, "0", "true" and " 1" all give false.
		valeur = (valeurString != null && valeurString.equals("1"));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(nomChamp);
		sb.append(isEqual() ? "=" : "\u2260");
		// Prints 1 or 0, which is the same format initialisationValeur reads.
		sb.append(valeur ? "1" : "0");
		return sb.toString();
	}
}
