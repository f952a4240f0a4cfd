/*
 * A shared empty Tunnel, created lazily on the first getInstance call. Every later call returns
 * that same object.
 */
package com.normetec.prismandroid.vue.util;

import com.normetec.prismandroid.model.tunnel.Tunnel;

/** Entrée "aucun" en tête des listes de choix. */
public class AucunTunnel extends Tunnel {

	private static final long serialVersionUID = 1L;
	private static AucunTunnel instance;

	public static AucunTunnel getInstance() {
		if (instance == null) {
			instance = new AucunTunnel();
		}
		return instance;
	}

	@Override
	public String toString() {
		return "Aucun";
	}
}
