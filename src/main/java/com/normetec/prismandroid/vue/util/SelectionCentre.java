/*
 * Placeholder Centre whose only behaviour is toString, the text an ArrayAdapter shows as the first
 * row of the centre list.
 */
package com.normetec.prismandroid.vue.util;

import com.normetec.prismandroid.model.Centre;

/** Invite en tête de la liste des centres. */
public class SelectionCentre extends Centre {

	private static final long serialVersionUID = 1L;

	public SelectionCentre() {
	}

	@Override
	public String toString() {
		return "Choisir un centre";
	}
}
