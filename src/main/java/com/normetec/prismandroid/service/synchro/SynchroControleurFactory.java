package com.normetec.prismandroid.service.synchro;

import android.content.Context;
import android.os.Handler;

import com.normetec.prismandroid.PrismApplication;

/**
 * Donne le contrôleur de synchronisation, unique pour l'application.
 */
public final class SynchroControleurFactory {

	private static SynchroControleur instance;

	/** Application du contrôleur (ses dossiers sont les siens) */
	private static Context application;

	private SynchroControleurFactory() {
	}

	public static synchronized ISynchroControleur<Handler> getInstance() {
		if (instance == null || application != PrismApplication.getContext()) {
			instance = new SynchroControleur();
			application = PrismApplication.getContext();
		}
		return instance;
	}
}
