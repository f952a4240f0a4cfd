/*
 * Placeholder vehicle row that wraps no vehicle: it equals nothing, reports type 0 and shows only
 * its prompt text.
 */
package com.normetec.prismandroid.vue.util;

/** Invite en tête de la liste des véhicules ; refusée à la connexion. */
public class SelectionVehicule extends VehiculeChoix implements ChoixSelectionConst {

	public SelectionVehicule() {
		super(null);
	}

	@Override
	public String toString() {
		return "Choisir un véhicule";
	}
}
