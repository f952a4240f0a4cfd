package com.normetec.prismandroid.service.evenement;

import android.content.Context;

import com.normetec.prismandroid.PrismApplication;

/**
 * Donne le stockage local des évènements, unique pour l'application (le contexte donné ne sert
 * qu'à sa création, faite sur le contexte de l'application).
 */
public final class EvenementManagerFactory {

	private static IEvenementManager instance;

	/** Application du stockage */
	private static Context application;

	private EvenementManagerFactory() {
	}

	public static synchronized IEvenementManager getInstance(Context context) {
		if (instance == null || application != PrismApplication.getContext()) {
			application = PrismApplication.getContext();
			instance = new EvenementManagerFacade(application != null ? application : context);
		}
		return instance;
	}
}
