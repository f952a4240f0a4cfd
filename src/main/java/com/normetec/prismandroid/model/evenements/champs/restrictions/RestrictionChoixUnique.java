/*
 * Accepts or rejects a single-choice value by comparing it with a comma-separated list of allowed
 * or forbidden codes. In "equal" mode the value must appear in the list; otherwise it must not. A
 * value that is null is always accepted.
 */
package com.normetec.prismandroid.model.evenements.champs.restrictions;

import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampCollectionChoixUnique;

public class RestrictionChoixUnique extends RestrictionAbstrait {

	private static final long	serialVersionUID	= -3241349570938379277L;

	/**
	 * Codes taken from the restriction text by initialisationValeur. They must be set before
	 * accept or toString is called.
	 */
	private String[]			valeur;

	public RestrictionChoixUnique(RestrictionDefinition definiton) {
		super(definiton);
	}

	@Override
	public boolean accept(ValeurChamp valeurChamp) {
		ValeurChampCollectionChoixUnique valChoixUnique = (ValeurChampCollectionChoixUnique) valeurChamp;
		String valus = valChoixUnique.getValeur();
		if (valus != null) {
			if (isEqual()) {
				boolean trouve = false;
				for (String val : valeur) {
					// Empty codes are skipped. For example, "A,,B" gives "A", "", "B", and only A
					// and B are compared.
					if (val != null && !val.equals("")) {
						if (valChoixUnique.getValeur().equals(val)) {
							trouve = true;
						}
					}
				}
				return trouve;
			}
			else {
				boolean trouve = false;
				for (String val : valeur) {
					if (val != null && !val.equals("")) {
						if (valChoixUnique.getValeur().equals(val)) {
							trouve = true;
						}
					}
				}
				return !trouve;

			}
		}

		return true;
	}

	@Override
	public void initialisationValeur(String valeur) {
		// String.split drops trailing empty strings, so "A,B," gives two codes.
		this.valeur = valeur.split(",");
	}

	@Override
	public String toString() {
		// Renders, for example, "champ=A,B", or uses the ≠ sign in exclusion mode.
		String str = nomChamp + (isEqual() ? "=" : "\u2260");
		StringBuffer sb = new StringBuffer();
		for (String val : valeur) {
			if (sb.length() > 0) sb.append(",");
			sb.append(val);
		}
		str += sb;
		return str;
	}
}
