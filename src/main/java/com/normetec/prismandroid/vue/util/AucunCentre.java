/*
 * An empty Centre whose toString gives the "Aucun centre" label shown in lists.
 */
package com.normetec.prismandroid.vue.util;

import com.normetec.prismandroid.model.Centre;

/** Entrée "aucun centre", quand la délégation n'en a pas. */
public class AucunCentre extends Centre {

	private static final long serialVersionUID = 1L;

	public AucunCentre() {
	}

	@Override
	public String toString() {
		return "Aucun centre";
	}
}
