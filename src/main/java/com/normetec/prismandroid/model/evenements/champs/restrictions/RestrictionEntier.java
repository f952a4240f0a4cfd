/*
 * Checks an integer field value for equality or inequality with one configured number. It records
 * the outcome on the value itself through setChecked.
 */
package com.normetec.prismandroid.model.evenements.champs.restrictions;

import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampEntier;

public class RestrictionEntier extends RestrictionAbstrait {

	private static final long	serialVersionUID	= -459235659075156959L;

	private int					valeur;

	public RestrictionEntier(RestrictionDefinition definiton) {
		super(definiton);
	}

	@Override
	public boolean accept(ValeurChamp valeurChamp) {
		// No value, or a value of another type (see below), passes the restriction.
		if (valeurChamp == null) return true;
		if (valeurChamp instanceof ValeurChampEntier) {
			ValeurChampEntier vch =  (ValeurChampEntier) valeurChamp;
			boolean accept = true;
			if (isEqual()) accept = vch.getValeur() == valeur;
			else accept = vch.getValeur() != valeur;
			// The result is stored on the value as well as returned, so the value carries its last
			// check.
			vch.setChecked(accept);
			return accept;
		}
		return true;
	}

	@Override
	public void initialisationValeur(String valeur) {
		try {
			this.valeur = Integer.parseInt(valeur);
		}
		catch (Exception e) {
			// Text that cannot be parsed leaves the restriction comparing against -1.
			this.valeur = -1;
		}
	}

	@Override
	public String toString() {
		return nomChamp + (isEqual() ? "=" : "\u2260") + valeur;
	}
}
