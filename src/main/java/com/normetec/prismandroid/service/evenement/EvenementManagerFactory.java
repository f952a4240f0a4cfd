package com.normetec.prismandroid.service.evenement;

import android.content.Context;

/**
 * Donne le stockage local des évènements, unique pour l'application.
 */
public final class EvenementManagerFactory {

	private static IEvenementManager instance;

	/** Contexte de l'application du stockage */
	private static Context application;

	private EvenementManagerFactory() {
	}

	public static synchronized IEvenementManager getInstance(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		if (instance == null || application != app) {
			instance = new EvenementManagerFacade(app);
			application = app;
		}
		return instance;
	}
}
