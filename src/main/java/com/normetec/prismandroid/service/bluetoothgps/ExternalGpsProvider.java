/*
 * Lazily created singleton whose only operation, stop, writes a debug log line and releases
 * nothing. getInstance is synchronized, so concurrent first calls share one instance.
 */
package com.normetec.prismandroid.service.bluetoothgps;

import android.util.Log;

/**
 * GPS externe en Bluetooth (préférence gpsBluetoothUtilise). Rien ne le démarre : seul son arrêt
 * est appelé, à la sortie de l'application (ScoopUtils.prepareExit), et il n'a alors rien à
 * fermer.
 */
public class ExternalGpsProvider {

	private static ExternalGpsProvider instance;

	private ExternalGpsProvider() {
	}

	public static synchronized ExternalGpsProvider getInstance() {
		if (instance == null) {
			instance = new ExternalGpsProvider();
		}
		return instance;
	}

	public void stop() {
		Log.d("ExternalGpsProvider", "arrêt du GPS externe");
	}
}
