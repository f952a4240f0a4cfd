/*
 * Hands out the single IdentificationControleur, created lazily under the class lock, and exposes
 * the lock object its pre-init loading synchronizes on.
 */
package com.normetec.prismandroid.service.identification;

/**
 * Accès au contrôleur de la session de l'agent, unique dans l'application.
 */
public class IdentificationControleurFactory {

	/** Verrou des écrans pendant le chargement des données de pré-initialisation. */
	public static final Object PREINIT_ENCOURS = new Object();

	private static IIdentificationControleur instance;

	private IdentificationControleurFactory() {
	}

	public static synchronized IIdentificationControleur getInstance() {
		if (instance == null) {
			instance = new IdentificationControleur();
		}
		return instance;
	}
}
