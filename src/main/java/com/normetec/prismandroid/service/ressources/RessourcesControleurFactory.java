/*
 * Builds the single RessourcesControleur on the first call and returns that same object
 * afterwards; synchronized, so concurrent first calls build only one.
 */
package com.normetec.prismandroid.service.ressources;

/**
 * Donne le contrôleur des ressources (dossiers de stockage, images), unique.
 */
public final class RessourcesControleurFactory {

	private static RessourcesControleur instance;

	private RessourcesControleurFactory() {
	}

	public static synchronized RessourcesControleur getInstance() {
		if (instance == null) {
			instance = new RessourcesControleur();
		}
		return instance;
	}
}
