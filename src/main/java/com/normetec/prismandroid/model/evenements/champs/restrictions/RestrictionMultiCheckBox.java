/*
 * Filters a multi-checkbox value by whether any of its selected entries appears in a
 * comma-separated list of codes. Matching means acceptance in "equal" mode and rejection
 * otherwise.
 */
package com.normetec.prismandroid.model.evenements.champs.restrictions;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampMultiCheckBox;

import java.util.List;

public class RestrictionMultiCheckBox extends RestrictionAbstrait {

	private static final long	serialVersionUID	= -3241349570938379277L;

	private String[]			valeur;

	public RestrictionMultiCheckBox(RestrictionDefinition definiton) {
		super(definiton);
	}

	@Override
	public boolean accept(ValeurChamp valeurChamp) {
		ValeurChampMultiCheckBox mcb =  (ValeurChampMultiCheckBox) valeurChamp;
		List<String> valeursSelectionnee = mcb.getValeursSelectionnee();
		// With nothing selected, the value is rejected in both modes, even exclusion, where an
		// empty selection contains no forbidden code.
		if (valeursSelectionnee == null || mcb.getValeursSelectionnee().isEmpty()) return false;
		if (isEqual()) {
			boolean trouve = false;
			for (String val : valeur) {
				if (val != null && !val.equals(""))
					if (MetierCommun.getIndiceObjetListe(mcb.getValeursSelectionnee(), val) > -1) {
						trouve = true;
					}
			}
			return trouve;
		}
		else {
			boolean trouve = false;
			for (String val : valeur) {
				if (val != null && !val.equals(""))
					if (MetierCommun.getIndiceObjetListe(mcb.getValeursSelectionnee(), val) > -1) {
						trouve = true;
					}
			}
			return !trouve;
		}
	}

	@Override
	public void initialisationValeur(String valeur) {
		// Trailing empty codes are dropped by split; inner empty ones are skipped in accept.
		this.valeur = valeur.split(",");
	}

	@Override
	public String toString() {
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
