/*
 * Provides fixed text sizes in sp and component heights converted to pixels through the screen
 * density, from one lazily built shared instance. The font getters return sp values unconverted,
 * leaving the unit conversion to the caller.
 */
package com.normetec.prismandroid.service.preferences;

import com.normetec.prismandroid.PrismApplication;

/**
 * Tailles des textes et des composants des écrans, selon la densité de l'écran.
 */
public final class ConfigurationUI {

	/** Taille des textes (sp) */
	private static final int TAILLE_FONT = 18;
	/** Taille des textes de l'écran de connexion (sp) */
	private static final int TAILLE_FONT_CONNEXION = 22;
	/** Hauteur des composants (dp) */
	private static final int HAUTEUR_COMPOSANT = 48;
	/** Hauteur des composants de l'écran de connexion (dp) */
	private static final int HAUTEUR_COMPOSANT_CONNEXION = 60;

	private static ConfigurationUI instance;

	private ConfigurationUI() {
	}

	public static synchronized ConfigurationUI instanceOf() {
		if (instance == null) {
			instance = new ConfigurationUI();
		}
		return instance;
	}

	/**
	 * Read from the application resources on every call, so the value follows the current display
	 * metrics.
	 */
	public float getDensity() {
		return PrismApplication.getContext().getResources().getDisplayMetrics().density;
	}

	public int getTailleFont() {
		return TAILLE_FONT;
	}

	public int getTailleFontConnexion() {
		return TAILLE_FONT_CONNEXION;
	}

	/** Hauteur en pixels */
	public int getHauteurComposant() {
		// Cast truncates toward zero: at density 2.0 this gives 48 × 2.0 = 96 px, and at density
		// 1.33 it gives 48 × 1.33 = 63.84, stored as 63 px.
		return (int) (HAUTEUR_COMPOSANT * getDensity());
	}

	/** Hauteur en pixels */
	public int getHauteurComposantConnexion() {
		// Same conversion for the login screen: 60 × 1.5 = 90 px at density 1.5.
		return (int) (HAUTEUR_COMPOSANT_CONNEXION * getDensity());
	}
}
