/*
 * Bridges broadcast measures to a polling consumer. The receiver parses each intent on the main
 * thread and stores it in a one-slot buffer, and parse takes and clears it. Both sides lock the
 * outer instance, so a measure is returned at most once. onCreate must run before measures can
 * arrive, and a newer measure replaces an unread older one.
 */
package com.normetec.prismandroid.service.thermosonde;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.normetec.prismandroid.model.DonneesSaleuse;
import com.normetec.prismandroid.service.saleuse.parseur.ThermosondeTeconerImpl;

/**
 * Recoit les mesures que l'application de la sonde Teconer diffuse (action ACTION_MESURE, extras
 * de ThermosondeTeconerImpl). SaleuseService interroge parse(null) toutes les 2,5 s : chaque mesure
 * recue n'est rendue qu'une fois, null sinon.
 */
public class ThermosondeTeconerBroadcaster {

	public static final String LOGCAT_TAG = "ThermosondeTeconer";
	public static final String ACTION_MESURE = "com.normetec.prismandroid.thermosonde.TECONER_MESURE";

	private final Context context;
	private final ThermosondeTeconerImpl parser = new ThermosondeTeconerImpl();
	/**
	 * One-slot buffer: null means no unread measure.
	 */
	private DonneesSaleuse derniereDonnee;

	private final BroadcastReceiver recepteur = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			DonneesSaleuse d = parser.parse(intent);
			if (d != null) {
				// Locks the outer instance, the same monitor as the synchronized parse, not the
				// anonymous receiver.
				synchronized (ThermosondeTeconerBroadcaster.this) {
					derniereDonnee = d;
				}
			} else {
				// An intent the parser cannot read leaves any unread earlier measure in place.
				Log.w(LOGCAT_TAG, "mesure sans temp\u00e9rature : " + intent);
			}
		}
	};

	public ThermosondeTeconerBroadcaster(Context context) {
		this.context = context;
	}

	public void onCreate() {
		context.registerReceiver(recepteur, new IntentFilter(ACTION_MESURE));
	}

	/**
	 * @param donnees ignore
	 * @return la derniere mesure pas encore rendue, ou null
	 */
	public synchronized DonneesSaleuse parse(Object donnees) {
		DonneesSaleuse d = derniereDonnee;
		// Clearing makes every later poll return null until a new broadcast arrives.
		derniereDonnee = null;
		return d;
	}

}
