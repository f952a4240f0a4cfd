/*
 * Lazily creates the single SynchroControleur and hands it out typed as
 * ISynchroControleur<Handler>.
 */
package com.normetec.prismandroid.service.synchro;

import android.os.Handler;

/**
 * Donne le contrôleur de synchronisation, unique pour l'application.
 */
public final class SynchroControleurFactory {

	private static SynchroControleur instance;

	private SynchroControleurFactory() {
	}

	/**
	 * Synchronized so two threads making the first call at once cannot create two instances;
	 * PrismAndroidActivity calls it from worker threads.
	 */
	public static synchronized ISynchroControleur<Handler> getInstance() {
		if (instance == null) {
			instance = new SynchroControleur();
		}
		return instance;
	}
}
