/*
 * Lazily creates one BarreauManageur behind the IBarreauManager interface; the method is
 * synchronized so concurrent first calls still build a single instance.
 */
package com.normetec.prismandroid.vue.vh;

import android.content.Context;

import com.normetec.prismandroid.service.barreau.IBarreauManager;

/**
 * Le gestionnaire des barreaux VH, unique pour l'application.
 */
public class BarreauManagerFactory {

	private static IBarreauManager instance;

	public static synchronized IBarreauManager getInstance(Context context) {
		if (instance == null) {
			// The application context is preferred because the instance outlives any activity that
			// asks for it.
			instance = new BarreauManageur(context.getApplicationContext() != null ? context.getApplicationContext() : context);
		}
		return instance;
	}
}
