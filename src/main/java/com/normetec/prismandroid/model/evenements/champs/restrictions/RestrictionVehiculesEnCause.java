/*
 * Checks one vehicle category of a ValeurChampVehiculeEnCause against an integer. The constructor
 * reads the category key from the restriction definition, and initialisationValeur parses the
 * expected integer. accept then picks the getter that matches the key and compares its int result
 * with that integer, testing for equality or difference according to isEqual(). toString shows the
 * field name, the category, the operator and the value.
 */
package com.normetec.prismandroid.model.evenements.champs.restrictions;

import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampVehiculeEnCause;

/**
 * Classe de représentation d'une restriction vehiculeEnCause.
 */
public class RestrictionVehiculesEnCause extends RestrictionAbstrait implements ConstantesPrismCommun {

	private static final long serialVersionUID = -7233496690162536889L;
	/**
	 * Expected integer for the selected getter; it is -1 when the text given to
	 * initialisationValeur is not an integer.
	 */
	private int valeur;
	/**
	 * Category key from the definition, compared case-sensitively with the fixed keys in accept;
	 * it must be non-null there, since vehicule.equals is called on it.
	 */
	private String vehicule;

	/**
	 * Constructeur de la restriction à partir de sa définition.
	 * 
	 * @param restrictionDefinition
	 *            définition de la restriction
	 */
	public RestrictionVehiculesEnCause(RestrictionDefinition restrictionDefinition) {
		super(restrictionDefinition);
		// Reads the key right after the parent constructor, so vehicule is set before accept or
		// toString can run.
		initialisationRestrictionDefinition(restrictionDefinition);
	}

	/**
	 * Lit le type de véhicule concerné dans la définition.
	 */
	public void initialisationRestrictionDefinition(RestrictionDefinition restrictionDefinition) {
		this.vehicule = restrictionDefinition.get("vehicule");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean accept(ValeurChamp valeur) {
		// The cast is unchecked, so callers must pass a ValeurChampVehiculeEnCause; any other type
		// throws ClassCastException.
		ValeurChampVehiculeEnCause valeurChampEnCause = (ValeurChampVehiculeEnCause) valeur;
		if (isEqual()) {
			// Each term is an implication: it is true unless vehicule names that category, in
			// which case the getter must equal valeur, so only one getter is actually compared
			// (key "tc" reads getVtc). For example, with vehicule "pl" and valeur 2, getPl() == 2
			// gives true and getPl() == 3 gives false. A key matching none of the listed ones
			// makes every term true.
			return (!vehicule.equals("vl") || valeurChampEnCause.getVl() == this.valeur) && (!vehicule.equals("pl") || valeurChampEnCause.getPl() == this.valeur)
					&& (!vehicule.equals("tc") || valeurChampEnCause.getVtc() == this.valeur) && (!vehicule.equals("autres") || valeurChampEnCause.getAutres() == this.valeur)
					&& (!vehicule.equals("tmd") || valeurChampEnCause.getTmd() == this.valeur) && (!vehicule.equals("velo") || valeurChampEnCause.getVelo() == this.valeur)
					&& (!vehicule.equals("moto") || valeurChampEnCause.getMoto() == this.valeur) && (!vehicule.equals("campingCar") || valeurChampEnCause.getCampingCar() == this.valeur)
					&& (!vehicule.equals("deuxRoues") || valeurChampEnCause.getDeuxRoues() == this.valeur) && (!vehicule.equals("caravane") || valeurChampEnCause.getCaravane() == this.valeur)
					&& (!vehicule.equals("train") || valeurChampEnCause.getTrain() == this.valeur) && (!vehicule.equals("tramway") || valeurChampEnCause.getTramway() == this.valeur)
					&& (!vehicule.equals("enginAgricole") || valeurChampEnCause.getEnginAgricole() == this.valeur);
		}
		// Same implications with != for the "different" mode; here too a key that matches nothing
		// returns true.
		return (!vehicule.equals("vl") || valeurChampEnCause.getVl() != this.valeur) && (!vehicule.equals("pl") || valeurChampEnCause.getPl() != this.valeur)
				&& (!vehicule.equals("tc") || valeurChampEnCause.getVtc() != this.valeur) && (!vehicule.equals("autres") || valeurChampEnCause.getAutres() != this.valeur)
				&& (!vehicule.equals("tmd") || valeurChampEnCause.getTmd() != this.valeur) && (!vehicule.equals("velo") || valeurChampEnCause.getVelo() != this.valeur)
				&& (!vehicule.equals("moto") || valeurChampEnCause.getMoto() != this.valeur) && (!vehicule.equals("campingCar") || valeurChampEnCause.getCampingCar() != this.valeur)
				&& (!vehicule.equals("deuxRoues") || valeurChampEnCause.getDeuxRoues() != this.valeur) && (!vehicule.equals("caravane") || valeurChampEnCause.getCaravane() != this.valeur)
				&& (!vehicule.equals("train") || valeurChampEnCause.getTrain() != this.valeur) && (!vehicule.equals("tramway") || valeurChampEnCause.getTramway() != this.valeur)
				&& (!vehicule.equals("enginAgricole") || valeurChampEnCause.getEnginAgricole() != this.valeur);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void initialisationValeur(String valeurString) {
		try {
			this.valeur = Integer.parseInt(valeurString);
		} catch (Exception e) {
			// Any parse failure, including null, empty or "abc", stores -1, and accept then
			// compares against -1.
			this.valeur = -1;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(nomChamp);
		sb.append("-");
		sb.append(vehicule);
		// U+2260 is the not-equal sign, so with vehicule "pl" and valeur 2 the text is nomChamp +
		// "-pl=2" or nomChamp + "-pl≠2".
		sb.append(isEqual() ? "=" : "\u2260");
		sb.append(valeur);
		return sb.toString();
	}
}
