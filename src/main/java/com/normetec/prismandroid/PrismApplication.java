/*
 * Keeps static handles to the application and to the foreground activity, kept current by
 * lifecycle callbacks registered at startup, so code without a context can reach them. getActivity
 * resolves the foreground activity to its outermost parent and falls back to the main activity's
 * instance. relancer restarts the main activity in a fresh task, on the main thread.
 */
package com.normetec.prismandroid;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.normetec.prismandroid.client.ClientProfile;
import com.normetec.prismandroid.vue.PrismAndroidActivity;

/**
 * Application Prism Android : donne le contexte de l'application et l'activité au premier plan
 * aux classes qui n'en ont pas, et relance l'application.
 */
public class PrismApplication extends Application {

	private static final String LOGCAT_TAG = "PrismApplication";

	private static PrismApplication instance;

	/**
	 * Activité au premier plan (la dernière reprise), null quand aucune ne l'est.
	 */
	private static Activity activiteCourante;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before ClientProfile.init, so getContext already returns this application during
		// that call.
		instance = this;
		ClientProfile.init(this);
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

			public void onActivityResumed(Activity activity) {
				activiteCourante = activity;
			}

			public void onActivityPaused(Activity activity) {
				// Cleared only while it is still the same activity, so a late pause or destroy of
				// an older activity does not erase a newer one that has already resumed.
				if (activiteCourante == activity) {
					activiteCourante = null;
				}
			}

			public void onActivityDestroyed(Activity activity) {
				if (activiteCourante == activity) {
					activiteCourante = null;
				}
			}

			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			}

			public void onActivityStarted(Activity activity) {
			}

			public void onActivityStopped(Activity activity) {
			}

			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}
		});
	}

	public static Context getContext() {
		return instance;
	}

	/**
	 * Activité au premier plan ; un onglet rend l'activité qui le contient (ses dialogues et
	 * résultats passent par elle), et à défaut l'activité principale.
	 */
	public static Activity getActivity() {
		Activity activite = activiteCourante;
		return activite != null ? getActivity(activite) : PrismAndroidActivity.getInstance();
	}

	/**
	 * Le contexte s'il est une activité, sinon l'activité au premier plan.
	 */
	public static Activity getActivity(Context context) {
		if (context instanceof Activity) {
			Activity activite = (Activity) context;
			// Walks up to the outermost parent, so an activity embedded in another resolves to its
			// host.
			while (activite.getParent() != null) {
				activite = activite.getParent();
			}
			return activite;
		}
		return getActivity();
	}

	/**
	 * Relance l'application : l'activité principale est fermée avec toutes celles de sa tâche, puis
	 * redémarrée. Peut être appelée depuis n'importe quel thread.
	 */
	public static void relancer() {
		// Posted to the main looper so that finish and startActivity run on the UI thread whatever
		// the caller's thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Log.i(LOGCAT_TAG, "relance de Prism");
				if (PrismAndroidActivity.getInstance() != null) {
					PrismAndroidActivity.getInstance().finish();
				}
				Intent intent = new Intent(instance, PrismAndroidActivity.class);
				// NEW_TASK is required when starting from the application context rather than from
				// an activity, and CLEAR_TASK removes the activities left in that task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				instance.startActivity(intent);
			}
		});
	}
}
