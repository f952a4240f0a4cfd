/*
 * Builds the single ConfigurationControleur on the first call and returns that same object
 * afterwards; the method is synchronized, so concurrent first calls build only one.
 */
package com.normetec.prismandroid.service.preferences;

/**
 * Donne le contrôleur des paramètres de l'application, unique.
 */
public final class ConfigurationControleurFactory {

	private static ConfigurationControleur instance;

	private ConfigurationControleurFactory() {
	}

	public static synchronized ConfigurationControleur getInstance() {
		if (instance == null) {
			instance = new ConfigurationControleur();
		}
		return instance;
	}
}
