/*
 * Feeds a fixed position every second, on the main thread, to the configured location provider
 * registered as a test provider. afficherChoixPosition reads "latitude, longitude" from a dialog
 * and calls demarrer, which first calls stop, then registers and enables the provider and posts
 * envoi. envoi reposts itself while position is non-null. stop cancels pending sends, clears
 * position and removes the provider, so starts and stops must go through this single instance.
 */
package com.normetec.prismandroid.mockgps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.util.Log;
import android.widget.EditText;

import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;

/**
 * Mode démonstration du GPS (préférence demoGpsMode) : la position choisie par l'utilisateur
 * ("latitude, longitude") est donnée chaque seconde au fournisseur de localisation configuré,
 * déclaré fournisseur de test. Il faut que l'application soit choisie comme application de
 * positions fictives dans les options de développement.
 */
public class PrismMockProvider {

	private static final String TAG = "PrismMockProvider";
	private static final long PERIODE = 1000;

	private static PrismMockProvider instance;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private Location position;
	private String provider;

	private final Runnable envoi = new Runnable() {
		@Override
		public void run() {
			// A null position ends the loop: stop clears it, so a run already taken off the queue
			// does not post again.
			if (position != null) {
				// The time and elapsed-realtime stamps are refreshed on every send, because
				// LocationManager rejects a test location that lacks them.
				position.setTime(System.currentTimeMillis());
				position.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
				try {
					getLocationManager().setTestProviderLocation(provider, position);
				} catch (Exception e) {
					Log.e(TAG, "position fictive refusée", e);
				}
				handler.postDelayed(this, PERIODE);
			}
		}
	};

	private PrismMockProvider() {
	}

	public static synchronized PrismMockProvider getInstance() {
		if (instance == null) {
			instance = new PrismMockProvider();
		}
		return instance;
	}

	private static LocationManager getLocationManager() {
		return (LocationManager) PrismApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * Demande la position à simuler, puis la donne au fournisseur jusqu'à stop().
	 */
	public void afficherChoixPosition(Activity activity) {
		final EditText saisie = new EditText(activity);
		saisie.setHint("latitude, longitude");
		saisie.setInputType(InputType.TYPE_CLASS_TEXT);
		if (position != null) {
			saisie.setText(position.getLatitude() + ", " + position.getLongitude());
		}
		new AlertDialog.Builder(activity).setTitle(R.string.chooseposition).setView(saisie)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// Example: "45.5, 4.25" gives latitude 45.5 and longitude 4.25. A text
							// without a comma fails on valeurs[1] and is only logged.
							String[] valeurs = saisie.getText().toString().split(",");
							demarrer(Double.parseDouble(valeurs[0].trim()), Double.parseDouble(valeurs[1].trim()));
						} catch (Exception e) {
							Log.e(TAG, "position invalide : " + saisie.getText(), e);
						}
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}

	private void demarrer(double latitude, double longitude) {
		// Any previous simulation is stopped first, so only one send loop runs and the old
		// provider is removed.
		stop();
		provider = ConfigurationControleurFactory.getInstance().getLocalisationProvider();
		try {
			// Flags: no network, satellite, cell or cost requirement; altitude, speed and bearing
			// supported. A failure, such as the app not being the chosen mock location app,
			// returns before position is set, so a later stop removes nothing.
			getLocationManager().addTestProvider(provider, false, false, false, false, true, true, true,
					Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
			getLocationManager().setTestProviderEnabled(provider, true);
		} catch (Exception e) {
			Log.e(TAG, "fournisseur de test impossible", e);
			return;
		}
		position = new Location(provider);
		position.setLatitude(latitude);
		position.setLongitude(longitude);
		// An accuracy is set because a test location without one is rejected.
		position.setAccuracy(5);
		handler.post(envoi);
	}

	/**
	 * Arrête la simulation et retire le fournisseur de test.
	 */
	public void stop() {
		handler.removeCallbacks(envoi);
		// position serves as the running flag: it is non-null only after the provider was added,
		// so removal is attempted only then.
		if (position != null) {
			position = null;
			try {
				getLocationManager().removeTestProvider(provider);
			} catch (Exception e) {
				Log.e(TAG, "retrait du fournisseur de test", e);
			}
		}
	}
}
