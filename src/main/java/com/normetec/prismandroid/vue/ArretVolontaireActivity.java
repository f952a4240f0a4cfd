/*
 * Pause screen that binds to LocalisationService when created and, once connected, marks the
 * vehicle as stopped with the stop type read from the intent. The resume button or Back calls
 * reprise. reprise clears the stop and returns the starting intent with RESULT_OK, so the caller
 * can read typeArret. Until the binding completes, reprise only logs. onDestroy unbinds if the
 * service is still connected.
 */
package com.normetec.prismandroid.vue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.TypeArret;
import com.normetec.prismandroid.service.localisation.LocalisationService;

/**
 * Ecran de pause (arrêt volontaire, début ou fin de transfert) : le véhicule est déclaré à l'arrêt
 * auprès du service de localisation jusqu'à la reprise.
 */
public class ArretVolontaireActivity extends Activity {

	private static final String LOGCAT_TAG = "ArretVolontaire";

	private LocalisationService.LocalisationBinder service;
	/**
	 * Kept when the intent carries no code or one that matches no TypeArret.
	 */
	private TypeArret typeArret = TypeArret.arretVolontaire;

	final ServiceConnection conn = new ServiceConnection() {

		public void onServiceDisconnected(ComponentName name) {
			service = null;
		}

		public void onServiceConnected(ComponentName name, IBinder binder) {
			service = (LocalisationService.LocalisationBinder) binder;
			// The stop is declared only once the binder arrives, which can be after onCreate has
			// returned.
			if (service != null) {
				service.setTypeArretVolontaire(typeArret);
				service.setArretVolontaire(true);
				// Registers this screen with the service; reprise clears it again.
				service.setActivityArretVolontaire(ArretVolontaireActivity.this);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.arretvolontaire);
		// Example: with no extra the code is that of arretVolontaire, so the default holds; a code
		// matching no type also leaves the default.
		int code = getIntent().getIntExtra("typeArret", TypeArret.arretVolontaire.getCode());
		for (TypeArret type : TypeArret.values()) {
			if (type.getCode() == code) {
				typeArret = type;
			}
		}
		String libelle = getIntent().getStringExtra("libelleTypeArret");
		if (libelle != null) {
			((TextView) findViewById(R.id.libelleTypeArret)).setText(libelle);
		}
		String action = getIntent().getStringExtra("actionTypeArret");
		if (action != null) {
			TextView vueAction = (TextView) findViewById(R.id.actionTypeArret);
			vueAction.setText(action);
			vueAction.setVisibility(View.VISIBLE);
		}
		findViewById(R.id.boutonReprise).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				reprise();
			}
		});
		// Bound on the application context, so onDestroy must unbind through the same context.
		if (!getApplicationContext().bindService(new Intent(getApplicationContext(), LocalisationService.class), conn,
				BIND_AUTO_CREATE)) {
			Log.e(LOGCAT_TAG, "Impossible de bind le service.");
		}
	}

	@Override
	public void onBackPressed() {
		reprise();
	}

	/**
	 * Reprise : le véhicule n'est plus à l'arrêt, et l'appelant reçoit le type d'arrêt.
	 */
	public void reprise() {
		if (service != null) {
			service.setArretVolontaire(false);
			service.setActivityArretVolontaire(null);
			// Returning getIntent() hands back the starting extras, including typeArret, which
			// PrismAndroidActivity checks for the start of a transfer.
			setResult(RESULT_OK, getIntent());
			finish();
		} else {
			Log.e(LOGCAT_TAG, "service is not connected");
		}
	}

	@Override
	protected void onDestroy() {
		// When the service never connected or was disconnected, service is null and no unbind is
		// made.
		if (service != null) {
			getApplicationContext().unbindService(conn);
			service = null;
		}
		super.onDestroy();
	}
}
