/*
 * Records an incoming call as a comment in the trace kept by the location service and can switch
 * to intervention mode. The form combines date and time pickers, three spinners fed from
 * configuration lists (call origin, contacted service, call object) and a free comment. Saving
 * joins them into one § separated message sent through the LocalisationService binder, and when
 * the chosen call object is in the configured trigger list PrismUtils.passageEnIntervention is
 * called with the call time. The binder is bound in onResume and released in onPause, and both
 * saving and leaving by the back key need it connected.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.service.localisation.LocalisationService;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.vue.util.MySpinnerAdapter;
import com.normetec.prismandroid.vue.util.PrismUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The Class MenuAppelActivity.
 */
public class MenuAppelActivity extends Activity {
	
	/** The Constant APPEL_NEANT. */
	public static final String APPEL_NEANT = "Néant";

	/** The Constant LOGCAT_TAG. */
	public static final String LOGCAT_TAG = "InterventionActivity";

	/** The Constant NATURE_INTERVENTION_NEANT. */
	public static final String NATURE_INTERVENTION_NEANT = "-";

	/** The Constant SEPARATEUR_COMMENTAIRE. */
	public static final String SEPARATEUR_COMMENTAIRE = "§";
	
	
	/** The date picker. */
	private DatePicker datePicker;
	/** The time picker. */
	private TimePicker timePicker;
	/** The service. */
	private LocalisationService.LocalisationBinder service;

	/** The conn. */
	final ServiceConnection conn = new ServiceConnection() {
		/*
		 * (non-Javadoc)
		 * 
		 * @see android.content.ServiceConnection#onServiceDisconnected(android.content.
		 * ComponentName)
		 */
		public void onServiceDisconnected(ComponentName name) {
			Log.d(LOGCAT_TAG, "Le service de localisation est maintenant déconnecté");
			// Cleared so that save and back see the service as unavailable; Android calls this
			// only on an unexpected loss of the service, not after unbindService.
			MenuAppelActivity.this.service = null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.content.ServiceConnection#onServiceConnected(android.content.
		 * ComponentName, android.os.IBinder)
		 */
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.d(LOGCAT_TAG, "Le service de localisation est connecté !");
			// The binder is cast to LocalisationService.LocalisationBinder, so the service must
			// return that type from onBind.
			MenuAppelActivity.this.service = (LocalisationService.LocalisationBinder) service;
		}
	};

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.intervention_activity);

		// Initialisation des zones de saisie
		timePicker = ((TimePicker) findViewById(R.id.intervention_timePicker));
		// 24-hour view; the saved message prints the hour as getCurrentHour gives it, from 0 to
		// 23.
		timePicker.setIs24HourView(true);
		datePicker = ((DatePicker) findViewById(R.id.intervention_datePicker));

		// Réglages des spinners Appel reçu, Services Contactes et Nature Intervention
		final Spinner spinnerAppelRecu = (Spinner) findViewById(R.id.spinnerAppelRecu);

		// Each adapter takes its spinner and its list from the configuration controller; the three
		// set-ups differ only in spinner and list.
		MySpinnerAdapter spinnerAdapter = new MySpinnerAdapter(this, spinnerAppelRecu,
				ConfigurationControleurFactory.getInstance().getAppelRecu());
		spinnerAppelRecu.setAdapter(spinnerAdapter);
		// Only this spinner is asked to start at INVALID_POSITION; the other two keep their
		// adapter's default selection.
		spinnerAppelRecu.setSelection(Spinner.INVALID_POSITION);
		spinnerAppelRecu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(final AdapterView<?> parent,
					final View view, final int pos, final long id) {

				// On every selection the shown view is repainted with
				// MySpinnerAdapter.COULEUR_LIGNE_BASE; getSelectedView can be null, hence the
				// check.
				if (spinnerAppelRecu != null && spinnerAppelRecu.getSelectedView() != null) {
					spinnerAppelRecu.getSelectedView().setBackgroundColor(
							MySpinnerAdapter.COULEUR_LIGNE_BASE);
				}
			}

			@SuppressWarnings("rawtypes")
			public void onNothingSelected(final AdapterView parent) {
			}
		});

		final Spinner spinnerServiceContacte = (Spinner) findViewById(R.id.spinnerServiceContacte);
		spinnerAdapter = new MySpinnerAdapter(this, spinnerServiceContacte,
				ConfigurationControleurFactory.getInstance().getServiceContacte());
		spinnerServiceContacte.setAdapter(spinnerAdapter);
		spinnerServiceContacte.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(final AdapterView<?> parent,
					final View view, final int pos, final long id) {

				if (spinnerServiceContacte != null
						&& spinnerServiceContacte.getSelectedView() != null) {
					spinnerServiceContacte.getSelectedView().setBackgroundColor(
							MySpinnerAdapter.COULEUR_LIGNE_BASE);
				}

			}

			@SuppressWarnings("rawtypes")
			public void onNothingSelected(final AdapterView parent) {
			}
		});

		final Spinner spinnerNatureIntervention = (Spinner) findViewById(R.id.spinnerNatureIntervention);
		spinnerAdapter = new MySpinnerAdapter(this, spinnerNatureIntervention,
				ConfigurationControleurFactory.getInstance().getObjetAppel());
		spinnerNatureIntervention.setAdapter(spinnerAdapter);
		spinnerNatureIntervention.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(final AdapterView<?> parent,
					final View view, final int pos, final long id) {

				if (spinnerNatureIntervention != null
						&& spinnerNatureIntervention.getSelectedView() != null) {
					spinnerNatureIntervention.getSelectedView().setBackgroundColor(
							MySpinnerAdapter.COULEUR_LIGNE_BASE);
				}

			}

			@SuppressWarnings("rawtypes")
			public void onNothingSelected(final AdapterView parent) {
			}
		});

		// Bouton enregistrer
		final Button btSave = (Button) findViewById(R.id.bt_intervention_save);
		btSave.setOnClickListener(new View.OnClickListener() {
			/**
			 * On ajoute à la trace un commentaire décrivant l'appel, puis on passe en
			 * intervention si l'objet de l'appel le déclenche.
			 */
			public void onClick(View arg0) {

				// Ajout du commentaire dans la trace
				String messageCommentaire = "";
				// Built below as day/month/year à hour h minute; the month gets +1 because
				// DatePicker months start at 0, and numbers are not zero-padded, so 9:05 becomes
				// 9h5.
				String messageDate = ""; // Date + Heure de l'appel
				String messageProvenance = ""; // Provenance de l'appel
				String messageServiceContacte = "";// Service contacté
				String messageObjetAppel = "";// Objet de l'appel
				String messageInfos = ""; // Message texte contenant les infos
											// (et enregistré dans la trace)
				String commentaire = ""; // Contenu de la zone textarea commentaire

				// Date + Heure de l'appel
				messageDate = datePicker.getDayOfMonth() + "/" + (datePicker.getMonth() + 1) + "/"
						+ datePicker.getYear() + " à " + timePicker.getCurrentHour() + "h"
						+ timePicker.getCurrentMinute();

				// Provenance de l'appel
				String appelRecuChoisi = (String) spinnerAppelRecu.getSelectedItem();
				// An empty choice or APPEL_NEANT adds nothing; a real origin adds a part that
				// starts with SEPARATEUR_COMMENTAIRE.
				if (appelRecuChoisi != null && !appelRecuChoisi.equals("")
						&& !appelRecuChoisi.equals(APPEL_NEANT)) {
					messageProvenance = SEPARATEUR_COMMENTAIRE + "Provenant de : " + appelRecuChoisi;
				}

				// Service contacté
				String serviceContacteChoisi = (String) spinnerServiceContacte
						.getSelectedItem();
				// The contacted service is also filtered against APPEL_NEANT.
				if (serviceContacteChoisi != null && !serviceContacteChoisi.equals("")
						&& !serviceContacteChoisi.equals(APPEL_NEANT)) {
					messageServiceContacte = SEPARATEUR_COMMENTAIRE + "Service contacté : "
							+ serviceContacteChoisi;
				}

				// Objet de l'appel
				String objetAppelChoisi = (String) spinnerNatureIntervention
						.getSelectedItem();
				String obj = (String) spinnerNatureIntervention.getSelectedItem();
				// The call object is filtered against NATURE_INTERVENTION_NEANT instead;
				// objetAppelChoisi and obj hold the same selected item.
				if (objetAppelChoisi != null && !objetAppelChoisi.equals("")
						&& !obj.equals(NATURE_INTERVENTION_NEANT)) {
					messageObjetAppel = SEPARATEUR_COMMENTAIRE + "Objet de l'appel : "
							+ objetAppelChoisi;
				}

				// Assemblage des messages provenance+serviceContacte+objetAppel
				messageInfos = SEPARATEUR_COMMENTAIRE + "Appel du " + messageDate
						+ messageProvenance + messageServiceContacte + messageObjetAppel;

				// Commentaire rajouté dans la trace
				EditText ed = (EditText) findViewById(R.id.intervention_commentaire);
				commentaire = ed.getText().toString();
				// An empty comment adds no part.
				if (commentaire != null && !commentaire.equals("")) {
					messageCommentaire = SEPARATEUR_COMMENTAIRE + "Commentaire : " + commentaire;
				}
				// The message always starts with the date part; for example, with only an origin X
				// and a comment C it reads §Appel du <date> à 9h5§Provenant de : X§Commentaire :
				// C.
				String message = messageInfos + messageCommentaire;

				// The service is only set in onServiceConnected; nothing is saved until it is bound.
				if (service == null) {
					// Returning here leaves the form open with its input, so the user can save
					// again once the binding completes.
					Log.e(LOGCAT_TAG, "service is not connected");
					return;
				}
				// The message goes to the trace before the intervention check, so it is recorded
				// whether or not intervention mode follows.
				service.ajoutCommentaire(message);

				// Seconds are set to 0; the millisecond field keeps the value taken by
				// getInstance.
				Calendar dateHeureAppel = GregorianCalendar.getInstance();
				dateHeureAppel.set(datePicker.getYear(), datePicker.getMonth(), datePicker
						.getDayOfMonth(), timePicker.getCurrentHour().intValue(), timePicker
						.getCurrentMinute().intValue(), 0);

				// The chosen call object is tested as is, so NATURE_INTERVENTION_NEANT triggers
				// only if the configured list contains it; the origin is passed unfiltered,
				// including APPEL_NEANT.
				if (estObjetAppelDeclenchementIntervention(objetAppelChoisi)) {
					// Passage en intervention
					PrismUtils.passageEnIntervention(service, dateHeureAppel,
							(String) spinnerAppelRecu.getSelectedItem(), true);
				}

				// Fermeture de la fenêtre de commentaire
				finish();
			}
		});

		// Bouton annuler
		final Button btAnnuler = (Button) findViewById(R.id.bt_intervention_cancel);
		btAnnuler.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Fermeture de la fenêtre de commentaire
				finish();
			}
		});

	}

	/**
	 * Est objet appel declenchement intervention.
	 * 
	 * @param objetAppel
	 *            the objet appel
	 * @return true, if successful
	 */
	private boolean estObjetAppelDeclenchementIntervention(String objetAppel) {
		// An index of zero or more from MetierCommun.getIndiceObjetListe counts as found in the
		// trigger list.
		return MetierCommun.getIndiceObjetListe(ConfigurationControleurFactory
				.getInstance().getObjetAppelDeclenchementIntervention(), objetAppel) >= 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Log.i(LOGCAT_TAG, "onResume");
		// Binding again on every resume pairs with the unbind done in onPause.
		connectLocalisationService();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();

		Log.i(LOGCAT_TAG, "onPause");
		if (service != null) {
			// setActivityArretVolontaire(null) is called before the binding is dropped; the field
			// is nulled by hand because unbindService does not trigger onServiceDisconnected.
			service.setActivityArretVolontaire(null);
			getApplicationContext().unbindService(conn);
			service = null;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		reprise();
	}

	/**
	 * Reprise.
	 */
	public void reprise() {

		// Back closes the activity only while bound, after setArretVolontaire(false); otherwise it
		// stays open and binding is retried, so another back press is needed once connected.
		if (service != null) {
			service.setArretVolontaire(false);
			finish();
		} else {
			Log.e(LOGCAT_TAG, "service is not connected");
			connectLocalisationService();
		}
	}

	/**
	 * Se connecter au service de localisation.
	 */
	private void connectLocalisationService() {
		boolean result;
		// The application context is used for both bind and unbind, since a connection must be
		// unbound through the context it was bound with.
		Intent i = new Intent(getApplicationContext(), LocalisationService.class);
		// BIND_AUTO_CREATE starts the service if it is not running; a false result means no
		// connection will arrive and service stays null.
		result = getApplicationContext().bindService(i, conn, BIND_AUTO_CREATE);
		if (!result) {
			Log.e(LOGCAT_TAG, "Impossible de bind le service.");
		}
	}

}
