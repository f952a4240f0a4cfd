/*
 * Shows a toast and disables the given view. After delay milliseconds it runs action on the main
 * thread and re-enables the view. The static helpers use one number for both duration and delay,
 * so the action follows the toast length chosen.
 */
package com.normetec.prismandroid.vue.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

/**
 * Affiche un message bref, puis lance action() sur le thread de l'interface après le délai ; la
 * vue est désactivée pendant ce temps, comme ActionUtils le fait pour une action.
 */
public class AfficheMessage {

	private static final int DURATION_DEFAUT = 2000;

	protected Context context;
	protected View view;
	protected String text;
	protected int duration;
	protected int delay;

	public AfficheMessage(Context context, View view, String text, int duration, int delay) {
		this.context = context;
		this.view = view;
		this.text = text;
		this.duration = duration;
		this.delay = delay;
	}

	/** Rien par défaut : le message seul. */
	public void action() {
	}

	protected void lancer() {
		// Above 2000 ms the long toast length is used; 2000 and below give the short one.
		Toast.makeText(context, text, duration > DURATION_DEFAUT ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
		if (view != null) {
			view.setEnabled(false);
		}
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					action();
				} finally {
					if (view != null) {
						view.setEnabled(true);
					}
				}
			}
		}, delay);
	}

	public static void affiche(Context context, View view, String text) {
		affiche(context, view, text, DURATION_DEFAUT);
	}

	public static void affiche(Context context, View view, String text, int duration) {
		new AfficheMessage(context, view, text, duration, duration).lancer();
	}
}
