/*
 * Lazily builds the single EvenementManagerFacade and returns it on every call. Only the context
 * passed to the first call can matter; later calls ignore their argument.
 */
package com.normetec.prismandroid.service.evenement;

import android.content.Context;

import com.normetec.prismandroid.PrismApplication;

/**
 * Donne le stockage local des évènements, unique pour l'application (créé sur le contexte de
 * l'application, le contexte donné servant faute de lui).
 */
public final class EvenementManagerFactory {

	private static IEvenementManager instance;

	private EvenementManagerFactory() {
	}

	public static synchronized IEvenementManager getInstance(Context context) {
		if (instance == null) {
			// The application context is preferred so that the shared instance does not keep the
			// first caller's context, such as an activity. The caller's context is used only when
			// PrismApplication has none.
			Context application = PrismApplication.getContext();
			instance = new EvenementManagerFacade(application != null ? application : context);
		}
		return instance;
	}
}
