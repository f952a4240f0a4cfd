/*
 * Wraps a Circuit so a list shows its toString, or an empty label when the circuit is null.
 */
package com.normetec.prismandroid.vue.util;

import com.normetec.prismandroid.model.Circuit;

/** Circuit proposé dans une liste de saisie. */
public class CircuitChoix {

	private Circuit circuit;

	public CircuitChoix(Circuit circuit) {
		this.circuit = circuit;
	}

	public Circuit getCircuit() {
		return circuit;
	}

	@Override
	public String toString() {
		return circuit == null ? "" : circuit.toString();
	}
}
