/*
 * Separator vehicle row that wraps no vehicle, so it equals no other entry and shows only the
 * dashes.
 */
package com.normetec.prismandroid.vue.util;

/** Séparateur entre les véhicules du centre et les autres ; refusé à la connexion. */
public class SplitVehicule extends VehiculeChoix implements ChoixSelectionConst {

	public SplitVehicule() {
		super(null);
	}

	@Override
	public String toString() {
		return "---------- Autres ----------";
	}
}
