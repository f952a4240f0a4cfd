/*
 * Wraps a Vehicule for selection lists, forwarding its fields, text and hash, and returning null,
 * 0 or "" when it wraps none.
 */
package com.normetec.prismandroid.vue.util;

import com.normetec.prismandroid.model.Vehicule;

/**
 * Véhicule proposé dans les listes de saisie ; égal à son véhicule (ou à son code).
 */
public class VehiculeChoix {

	private Vehicule vehicule;

	public VehiculeChoix(Vehicule vehicule) {
		this.vehicule = vehicule;
	}

	public Vehicule getVehicule() {
		return vehicule;
	}

	public String getDelegation() {
		return vehicule == null ? null : vehicule.getDelegation();
	}

	public String getCentre() {
		return vehicule == null ? null : vehicule.getCentre();
	}

	/** Le type du véhicule ; 1000 : exclu des choix. */
	public int getType() {
		return vehicule == null ? 0 : vehicule.getType();
	}

	@Override
	public boolean equals(Object o) {
		// Another wrapper is unwrapped first, so wrappers of equal vehicles are equal and a
		// wrapper also matches a bare Vehicule; with no vehicle the result is always false, even
		// against itself.
		if (o instanceof VehiculeChoix) {
			o = ((VehiculeChoix) o).getVehicule();
		}
		return vehicule != null && vehicule.equals(o);
	}

	@Override
	public int hashCode() {
		return vehicule == null ? 0 : vehicule.hashCode();
	}

	@Override
	public String toString() {
		return vehicule == null ? "" : vehicule.toString();
	}
}
