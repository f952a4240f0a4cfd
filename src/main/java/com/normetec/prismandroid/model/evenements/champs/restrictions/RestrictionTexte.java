/*
 * Matches a fixed text against a field value of one of three kinds. A text value or a
 * single-choice value becomes a one-element list, and a multi-checkbox value uses its selection
 * list. The restriction passes when some element equals the text in "equal" mode, or when none
 * does in exclusion mode.
 */
package com.normetec.prismandroid.model.evenements.champs.restrictions;

import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampCollectionChoixUnique;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampMultiCheckBox;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampTexte;

import java.util.ArrayList;
import java.util.List;

public class RestrictionTexte extends RestrictionAbstrait {

	private static final long	serialVersionUID	= 9190013068964563833L;

	private String				valeur;

	public RestrictionTexte(RestrictionDefinition definiton) {
		super(definiton);
	}

	@Override
	public boolean accept(ValeurChamp valeurChamp) {
		List<String> valchoix = null;
		if (valeurChamp instanceof ValeurChampTexte) {
			ValeurChampTexte cc = (ValeurChampTexte) valeurChamp;
			valchoix = new ArrayList<String>(1);
			valchoix.add(cc.getValeur());
		}
		else if (valeurChamp instanceof ValeurChampMultiCheckBox) {
			ValeurChampMultiCheckBox v = (ValeurChampMultiCheckBox) valeurChamp;
			// The selection list is used directly. If it is null, valchoix stays null and the
			// method returns false below.
			valchoix = v.getValeursSelectionnee();
		}
		else if (valeurChamp instanceof ValeurChampCollectionChoixUnique) {
			ValeurChampCollectionChoixUnique val = (ValeurChampCollectionChoixUnique) valeurChamp;
			valchoix = new ArrayList<String>(1);
			valchoix.add(val.getValeur());

		}
		if (valchoix != null) {
			boolean trouve = false;
			// An empty list skips the loop with trouve false. Exclusion mode then accepts, and
			// equal mode rejects.
			boolean fini = valchoix.isEmpty();
			int indice = 0;
			// Stops at the first selected value matching the restriction
			while (!trouve && !fini) {
				// A null element, for example a text field with no value, matches nothing.
				if (valeur != null && valeur.equals(valchoix.get(indice))) {
					trouve = true;
				}
				indice++;
				fini = indice == valchoix.size();
			}

			if (isEqual()) {
				return trouve;
			}
			else {
				return !trouve;
			}
		}

		// Any other value type, or a null list, is rejected in both modes.
		return false;
	}

	@Override
	public void initialisationValeur(String valeur) {
		this.valeur = valeur;
	}

	@Override
	public String toString() {
		// For example "champ=abc", or with the ≠ sign. A null text prints as "null".
		return nomChamp + (isEqual() ? "=" : "\u2260") + valeur;
	}
}
