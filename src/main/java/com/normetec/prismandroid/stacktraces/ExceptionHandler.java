/*
 * Fire-and-forget upload of pending logs: it returns at once and does nothing while PrismLogs is
 * not initialised.
 */
package com.normetec.prismandroid.stacktraces;

import com.normetec.prismandroid.logs.PrismLogs;

/**
 * Envoi des journaux en attente.
 */
public class ExceptionHandler {

	/**
	 * Envoie les journaux du dossier des journaux (PrismLogs.uploadLogs2), s'ils sont
	 * initialisés, sur un fil à part : l'appel vient des écrans.
	 */
	public static void submitLogs() {
		if (PrismLogs.initialised()) {
			// A new thread for each call, so repeated calls may run uploads side by side.
			new Thread(new Runnable() {
				@Override
				public void run() {
					PrismLogs.uploadLogs2();
				}
			}).start();
		}
	}
}
