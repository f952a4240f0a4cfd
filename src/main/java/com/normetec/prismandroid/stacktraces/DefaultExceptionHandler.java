/*
 * Static helper that logs a throwable to logcat. When PrismLogs is initialised, it also writes the
 * throwable, headed by the device strings from G, to a new timestamped file.
 */
package com.normetec.prismandroid.stacktraces;

import android.util.Log;

import com.normetec.prismandroid.logs.PrismLogs;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Trace des exceptions : dans le journal Android et, une fois les journaux initialisés, dans
 * un fichier .stacktrace.logs.txt du dossier des journaux, envoyé avec eux. N'appelle pas
 * PrismLogs.log, qui l'appelle sur ses propres erreurs.
 */
public class DefaultExceptionHandler {

	private static final String TAG = "DefaultExceptionHandler";

	public static void logException(Throwable e) {
		Log.e(TAG, "Exception", e);
		if (PrismLogs.initialised()) {
			try {
				// The millisecond field separates traces written within the same second, and the
				// leading timestamp makes names sort in time order.
				String nom = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.FRANCE).format(new Date())
						+ ".stacktrace.logs.txt";
				PrintWriter pw = new PrintWriter(new FileWriter(new File(PrismLogs.getDir(), nom)));
				pw.println(G.ANDROID_VERSION);
				pw.println(G.PHONE_MODEL);
				e.printStackTrace(pw);
				pw.close();
			} catch (Exception ex) {
				Log.e(TAG, "Trace impossible", ex);
			}
		}
	}
}
