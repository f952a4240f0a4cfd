/*
 * One-time clean-up of the synchronisation folder. On the first call it sets a flag in the default
 * shared preferences to false, lists the "synchronisation" folder under the storage directory and
 * deletes each entry last modified at least a day ago, logging the result for each entry. Later
 * calls find the flag false and do nothing.
 */
package com.normetec.prismandroid.patch;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.normetec.prismandroid.service.ressources.RessourcesControleurFactory;

import java.io.File;

/**
 * Patch exécuté une seule fois pour nettoyer le dossier de synchronisation.
 */
public class PatchSynchroCG67 {

	private static final String PREFERENCE_FIRST_RUN_CG67_V191 = "PREFERENCE_FIRST_RUN_CG67_V191";

	/**
	 * Suppression des archives des messages de synchro datant de plus d'une journée.
	 */
	public static void execute(Context contexte) throws Exception {

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(contexte);
		// -------------------------------------------------------------------------------------------------------
		// Patch lancé une seule fois
		// -------------------------------------------------------------------------------------------------------
		if (preferences.getBoolean(PREFERENCE_FIRST_RUN_CG67_V191, true)) {
			// The flag is committed synchronously before any file work, so a missing folder, a
			// failed delete or an exception still counts as the single run, and nothing is
			// retried.
			preferences.edit().putBoolean(PREFERENCE_FIRST_RUN_CG67_V191, false).commit();
			// The storage path is concatenated directly, so it must end with a separator for the
			// folder to land inside it.
			String dossier = RessourcesControleurFactory.getInstance().getCheminRepertoireStockage() + "synchronisation" + File.separator;
			File[] fichiers = new File(dossier).listFiles();
			// listFiles returns null when the folder is missing or is not a directory; the method
			// then returns with the flag already cleared.
			if (fichiers == null) {
				return;
			}
			for (File f : fichiers) {
				Log.d("PatchSynchroCG67", "f.lastModified()=" + f.lastModified());
				// -------------------------------------------------------------------------------------------------------
				// Suppression si le fichier a plus d'un jour
				// -------------------------------------------------------------------------------------------------------
				boolean suppression = true;
				// 1000*60*60*24 = 86,400,000 ms. A file changed 2 hours ago is kept, while one at
				// least 24 hours old is deleted. A lastModified of 0, which File returns when the
				// time is unknown, also leads to deletion.
				if ((System.currentTimeMillis() - f.lastModified()) < (1000 * 60 * 60 * 24)) {
					Log.d("PatchSynchroCG67", "fichier r\ufffdcent conserv\ufffd");
					suppression = false;
				}
				if (suppression) {
					// File.delete removes a directory only if it is empty, so a non-empty
					// subfolder ends up on the error branch.
					if (f.delete()) {
						Log.w("PatchSynchroCG67", f.getName() + " a \ufffdt\ufffd supprim\ufffd.");
					} else {
						Log.e("PatchSynchroCG67", "ERREUR lors de la suppression de " + f.getName() + ". exist=" + f.exists());
					}
				} else {
					Log.d("PatchSynchroCG67", f.getName() + " \ufffdpargn\ufffd...");
				}

			}
		}
	}

}
