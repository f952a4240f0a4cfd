/*
 * A shared empty PointParticulier, created lazily on the first getInstance call. After that, every
 * call returns the same object, and toString gives its list label.
 */
package com.normetec.prismandroid.vue.util;

import com.normetec.prismandroid.model.tunnel.PointParticulier;

/** Entrée "aucun" en tête des listes de choix. */
public class AucunPointParticulier extends PointParticulier {

	private static final long serialVersionUID = 1L;
	private static AucunPointParticulier instance;

	public static AucunPointParticulier getInstance() {
		if (instance == null) {
			instance = new AucunPointParticulier();
		}
		return instance;
	}

	@Override
	public String toString() {
		return "Aucun";
	}
}
