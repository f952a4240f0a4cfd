/*
 * A shared empty Tube, created lazily on the first getInstance call. Every later call returns that
 * same object.
 */
package com.normetec.prismandroid.vue.util;

import com.normetec.prismandroid.model.tunnel.Tube;

/** Entrée "aucun" en tête des listes de choix. */
public class AucunTube extends Tube {

	private static final long serialVersionUID = 1L;
	private static AucunTube instance;

	public static AucunTube getInstance() {
		if (instance == null) {
			instance = new AucunTube();
		}
		return instance;
	}

	@Override
	public String toString() {
		return "Aucun";
	}
}
