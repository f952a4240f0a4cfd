/*
 * Shows a two-button tracking switch for the user's module métier and drives the tracking flag of
 * the bound LocalisationService. Only one button is visible at a time: while tracking is on, bOui
 * and its label are shown and pressing it turns tracking off; while off, bNon is shown and
 * pressing it turns tracking on. Each press updates the service and then redraws the buttons from
 * the service's own flag. The binding follows onResume and onPause, so the binder is null while
 * paused and presses are ignored then.
 */
package com.normetec.prismandroid.vue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.localisation.LocalisationService;
import com.normetec.prismandroid.vue.util.AfficheMessage;
import com.normetec.prismandroid.vue.util.PrismUtils;

/**
 * Gère l'affichage de l'activité et de son état de suivi.
 */
public class ActiviteFauchageActivity extends Activity
{

	/**
	 * Logcat tag pour cette activité.
	 */
	public static final String LOGCAT_TAG = "ActiviteSuiviActivity";
	/**
	 * Service de localisation.
	 */
	private LocalisationService.LocalisationBinder localisationService;

	private int codeMM;

	private TextView tvTitre;

	/**
	 * Each button is paired with a label; updateUiDepuisService shows one pair and hides the
	 * other.
	 */
	private View bOui;
	private View bNon;
	private View etatFauchageOui;
	private View etatFauchageNon;
	/**
	 * Listener sur la connexion au service de localisation.
	 */
	final ServiceConnection connLocalisation = new ServiceConnection()
	{
		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * android.content.ServiceConnection#onServiceDisconnected(android.content
		 * .ComponentName)
		 */
		@Override
		public void onServiceDisconnected(ComponentName arg0)
		{
			Log.d(LOGCAT_TAG,
					"Le service de localisation est maintenant déconnecté");
			localisationService = null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * android.content.ServiceConnection#onServiceConnected(android.content
		 * .ComponentName, android.os.IBinder)
		 */
		@Override
		public void onServiceConnected(ComponentName className,
				IBinder service)
		{
			Log.d(LOGCAT_TAG, "Le service de localisation est connecté !");
			localisationService = (LocalisationService.LocalisationBinder) service;
			updateUiDepuisService();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitefauchage);

		bOui = findViewById(R.id.btnFauchageOui);
		bNon = findViewById(R.id.btnFauchageNon);
		etatFauchageOui = findViewById(R.id.textViewEtatFauchageOui);
		etatFauchageNon = findViewById(R.id.textViewEtatFauchageNon);
		tvTitre = (TextView) findViewById(R.id.textViewTitreActiviteSuivi);

		// This screen reads its own long-press preference key rather than the default one.
		if (PrismUtils.estClicLong("mce.fauchage.cliclong"))
		{
			bOui.setOnLongClickListener(new View.OnLongClickListener()
			{

				@Override
				public boolean onLongClick(View arg0)
				{
					// Presses do nothing while no binder is held; redrawing right after the change
					// shows the other button.
					if (localisationService != null)
					{
						localisationService.changerEtatActiviteSuivi(false);
						updateUiDepuisService();
					}
					// Consumes the long press so the hint from the plain click is not shown as
					// well.
					return true;
				}
			});

			bOui.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{

					// In long-press mode a plain click only shows the hint about holding the
					// button.
					AfficheMessage.affiche(ActiviteFauchageActivity.this, bOui,
							getString(R.string.msgactivitecliclong), 500);

				}
			});
		}
		else
		{
			bOui.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View arg0)
				{
					if (localisationService != null)
					{
						localisationService.changerEtatActiviteSuivi(false);
						updateUiDepuisService();
					}
				}
			});

		}

		if (PrismUtils.estClicLong("mce.fauchage.cliclong"))
		{
			bNon.setOnLongClickListener(new View.OnLongClickListener()
			{

				@Override
				public boolean onLongClick(View arg0)
				{
					if (localisationService != null)
					{
						// bNon is visible only while tracking is off, so its press turns tracking
						// on.
						localisationService.changerEtatActiviteSuivi(true);
						updateUiDepuisService();
					}
					return true;
				}
			});
			bNon.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{

					AfficheMessage.affiche(ActiviteFauchageActivity.this, bNon,
							getString(R.string.msgactivitecliclong), 500);

				}
			});
		}
		else
		{
			bNon.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View arg0)
				{
					if (localisationService != null)
					{
						localisationService.changerEtatActiviteSuivi(true);
						updateUiDepuisService();
					}
				}
			});

		}

		codeMM = IdentificationControleurFactory
				.getInstance().getModuleMetier().getCode();
		// The title is the module métier label taken from the identification controller.
		tvTitre.setText(IdentificationControleurFactory.getInstance()
				.getModuleMetier().getLibelle());

	}

	@Override
	public void onBackPressed()
	{
		// Back is forwarded to the parent activity this screen is embedded in.
		getParent().onBackPressed();
	}

	@Override
	protected void onResume()
	{
		// After binding, the binder usually arrives later through onServiceConnected, which
		// redraws the buttons.
		super.onResume();
		// On récupère une connexion du service
		connectLocalisationService();

		// On termine de configurer l'UI
		if (localisationService != null)
			updateUiDepuisService();

	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Unbinds on the application context used to bind, and clears the binder so presses are
		// ignored while paused.
		getApplicationContext().unbindService(connLocalisation);
		localisationService = null;
	}

	/**
	 * Connecte l'activité au service de localisation.
	 */
	private void connectLocalisationService()
	{
		// On récupère une connexion du service
		Intent i = new Intent(getApplicationContext(),
				LocalisationService.class);

		// On enregistre la connexion
		final boolean isBinded = getApplicationContext().bindService(i,
				connLocalisation, Context.BIND_AUTO_CREATE);

		// A failed bind is only logged; the binder stays null and the buttons have no effect.
		if (!isBinded)
		{
			Log.e(LOGCAT_TAG, "Impossible de bind le service.");
		}

	}

	/**
	 * Change l'état de l'UI (boutons) en fonction de l'état du service de
	 * localisation.
	 */
	private void updateUiDepuisService()
	{
		// Requires a connected binder; both state-changing handlers check for null before calling
		// this.
		boolean etatSuivi = localisationService.getEtatActiviteSuivi();
		if (etatSuivi)
		{
			bOui.setVisibility(View.VISIBLE);
			etatFauchageOui.setVisibility(View.VISIBLE);
			bNon.setVisibility(View.GONE);
			etatFauchageNon.setVisibility(View.GONE);
		}
		else
		{
			bOui.setVisibility(View.GONE);
			etatFauchageOui.setVisibility(View.GONE);
			bNon.setVisibility(View.VISIBLE);
			etatFauchageNon.setVisibility(View.VISIBLE);
		}
	}

}
