/*
 * Reacts to airplane mode changes and can switch the mode on or off. To switch it, the code writes
 * the system setting and then broadcasts ACTION_AIRPLANE_MODE_CHANGED with a boolean "state"
 * extra. onReceive passes each change to PrismLogs.logAirplane, which calls isAirplaneModeOn and,
 * when the mode is on, desactivateAirPlaneMode. PrismLogs must be initialised for the receiver to
 * do more than write a logcat line.
 */
package com.normetec.prismandroid.logs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

public class AirplaneModeManager extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The logcat line is written on every broadcast; the file log and the follow-up check
		// below run only after PrismLogs.init has set its directory.
		Log.d("AirplaneMode", "Airplane mode swiched !");
		if (PrismLogs.initialised()) {
			PrismLogs.log("Etat du mode avion modifi\ufffd !");
			PrismLogs.logAirplane(context);
		}
	}

	public static void desactivateAirPlaneMode(Context context) {
		try {
			PrismLogs.log("desactivating airplane mode");
			// The setting is written to 0 before the broadcast so that receivers reading
			// AIRPLANE_MODE_ON see the new value. Any exception from either step is caught and
			// only logged.
			setSettings(context, 0);
			Intent intent = new Intent(android.content.Intent.ACTION_AIRPLANE_MODE_CHANGED);
			intent.putExtra("state", false);
			context.sendBroadcast(intent);
		} catch (Exception e) {
			PrismLogs.log("impossible de desactiver le mode avion");
		}
	}

	public static void activateAirPlaneMode(Context context) {
		try {
			PrismLogs.log("activating airplane mode");
			// Same sequence as desactivateAirPlaneMode, with the value 1 and a true "state" extra.
			setSettings(context, 1);
			Intent intent = new Intent(android.content.Intent.ACTION_AIRPLANE_MODE_CHANGED);
			intent.putExtra("state", true);
			context.sendBroadcast(intent);
		} catch (Exception e) {
			PrismLogs.log("impossible d'activer le mode avion");
		}
	}

	/**
	 * Writes 0 or 1 to AIRPLANE_MODE_ON, in Settings.System below API 17 and in Settings.Global
	 * from API 17 on, the same split that isAirplaneModeOn reads from.
	 */
	private static void setSettings(Context context, int value) {
		if (Build.VERSION.SDK_INT < 17) {
			Settings.System.putInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, value);
		} else {
			Settings.Global.putInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, value);
		}
	}

	/**
	 * Permet de vérifier si le mode avion est activé
	 * 
	 * @param context
	 */
	@SuppressWarnings("deprecation")
	public static boolean isAirplaneModeOn(Context context) {
		boolean mod;
		if (Build.VERSION.SDK_INT < 17) {
			// A missing setting defaults to 0, so the result is false unless a non-zero value is
			// stored.
			mod = Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 0;
		} else {
			mod = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
		}
		Log.w("AirplaneMode", "mode avion : " + mod);
		return mod;
	}

	/**
	 * Never thrown here; PrismLogs.logAirplane creates one only to pass it to
	 * DefaultExceptionHandler.logException as a record.
	 */
	public static class AirplaneModeActivatedException extends RuntimeException {
		private static final long serialVersionUID = 7151619372236588139L;
	}

}
