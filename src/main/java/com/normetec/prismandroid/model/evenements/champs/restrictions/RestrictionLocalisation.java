/*
 * Filters a localisation value on one of its components, chosen by the definition's "parametre"
 * entry. "liste-voies" compares the voie, "axe" the axis and "complement" the complement. The
 * component must equal one of the comma-separated codes in "equal" mode and none of them
 * otherwise.
 */
package com.normetec.prismandroid.model.evenements.champs.restrictions;

import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampLocalisation;

public class RestrictionLocalisation extends RestrictionAbstrait implements ConstantesPrismCommun {

	private static final long	serialVersionUID	= -7233496690162536889L;

	/**
	 * Read from the definition in the constructor. It selects which component accept compares.
	 */
	private String			parametre;
	/**
	 * Raw comma-separated text. It is split again on every accept call.
	 */
	private String			valeur;

	public RestrictionLocalisation(RestrictionDefinition definiton) {
		super(definiton);
		// Sets parametre before any accept call, since accept compares against it on its first
		// line.
		initialisationRestrictionDefinition(definiton);
	}

	@Override
	public boolean accept(ValeurChamp valeurChamp) {
		ValeurChampLocalisation valChoixUnique = (ValeurChampLocalisation) valeurChamp;
		boolean retour = true;

		if (parametre.equals("liste-voies")) {
			boolean trouve = false;
			if (isEqual()) {
				for (String val : valeur.split(",")) {
					// Empty codes from consecutive commas are ignored, as in the other branches.
					if (val != null && !val.equals("")) {
						if (valChoixUnique.getVoie().equals(val)) {
							trouve = true;
						}
					}
				}
				retour = trouve;
			}
			else {
				for (String val : valeur.split(",")) {
					if (val != null && !val.equals("")) {
						if (valChoixUnique.getVoie().equals(val)) {
							trouve = true;
						}
					}
				}
				retour = !trouve;
			}
		}
		else if (parametre.equals("axe")) {
			boolean trouve = false;
			if (isEqual()) {
				for (String val : valeur.split(",")) {
					if (val != null && !val.equals("")) {
						if (valChoixUnique.getAxe().equals(val)) {
							trouve = true;
						}
					}
				}
				retour = trouve;
			}
			else {
				for (String val : valeur.split(",")) {
					if (val != null && !val.equals("")) {
						if (valChoixUnique.getAxe().equals(val)) {
							trouve = true;
						}
					}
				}
				retour = !trouve;
			}
		}
		else if (parametre.equals("complement")) {
			boolean trouve = false;
			if (isEqual()) {
				for (String val : valeur.split(",")) {
					if (val != null && !val.equals("")) {
						if (valChoixUnique.getComplementLocalisation().equals(val)) {
							trouve = true;
						}
					}
				}
				retour = trouve;
			}
			else {
				for (String val : valeur.split(",")) {
					if (val != null && !val.equals("")) {
						if (valChoixUnique.getComplementLocalisation().equals(val)) {
							trouve = true;
						}
					}
				}
				retour = !trouve;
			}
		}
		// If parametre names none of the three components, retour keeps its initial true and every
		// value is accepted.
		return retour;
	}

	@Override
	public void initialisationValeur(String valeur) {
		this.valeur = valeur;
	}

	@Override
	public String toString() {
		// Shows the compared component too, for example "champ-axe=A1,A2".
		String str = nomChamp + "-" + parametre + (isEqual() ? "=" : "\u2260") + valeur;
		return str;
	}

	/**
	 * Public, so a caller can re-read the component name from another definition.
	 */
	public void initialisationRestrictionDefinition(RestrictionDefinition restrictionDef) {
		this.parametre = restrictionDef.get("parametre");
	}
}
