package com.normetec.prismandroid.service.evenement;

import android.content.Context;

/**
 * Donne le stockage local des évènements, unique pour l'application.
 */
public final class EvenementManagerFactory {

	private static IEvenementManager instance;

	private EvenementManagerFactory() {
	}

	public static synchronized IEvenementManager getInstance(Context context) {
		if (instance == null) {
			instance = new EvenementManagerFacade(context.getApplicationContext() != null
					? context.getApplicationContext() : context);
		}
		return instance;
	}
}
