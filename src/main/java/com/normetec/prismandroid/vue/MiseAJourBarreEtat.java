/*
 * Runs a loop that refreshes a status bar about once a second: the GPS and network icons, the
 * clock, user and vehicle, the on-call list, and a panel of spreader or temperature-probe
 * readings. run() binds the localisation and spreader services, looks up its views once, then on
 * each pass reads state on its own thread and posts Runnables through runOnUiThread to change the
 * views. The two binders arrive later through the ServiceConnection fields, so early passes can
 * see them as null. stop() sets the flag that ends the loop after the current sleep, and unbinds
 * both services. Fields such as heureEnCours and the image ids are written by the loop thread and
 * read by the posted Runnables when they execute.
 */
package com.normetec.prismandroid.vue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.model.DonneesSaleuse;
import com.normetec.prismandroid.model.ModuleMetier;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.Utilisateur;
import com.normetec.prismandroid.service.audio.AudioServiceFactory;
import com.normetec.prismandroid.service.evenement.EvenementManagerFactory;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.localisation.LocalisationService;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.service.saleuse.SaleuseService;
import com.normetec.prismandroid.service.synchro.SynchroControleurFactory;
import com.normetec.prismandroid.service.thermosonde.MessageAlerte;
import com.normetec.prismandroid.service.thermosonde.ThermosondeAlerteFactory;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismcentral.beans.Astreinte;

import gls.outils.GLS;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MiseAJourBarreEtat implements Runnable {

	public static final String LOGCAT_TAG = "MiseAJourBarreEtat";

	/**
	 * Pause in milliseconds after each pass, so a pass starts about every second plus the time the
	 * pass itself takes.
	 */
	private static final int INTERVALLE_MISEAJOUR_BARRE_ETAT = 1000;

	/**
	 * Reading shown in the panel; set to null once the spreader data is older than
	 * DURE_VALIDITE_DONNEE_SALEUSE, and public with a setter so other code can read or replace it
	 * between passes.
	 */
	public DonneesSaleuse derniereDonneesSaleuse;

	private ImageView gpsImage;
	private ImageView netImage;
	private ImageView thermoState;
	private ImageView saleuseState;
	private LocalisationService.LocalisationBinder serviceLocalisation;
	private SaleuseService.SaleuseBinder serviceSaleuse;
	private Activity context;
	/**
	 * Result of the previous alert test, kept so alerteThermosonde fires the sound and border only
	 * when an alert first appears.
	 */
	private MessageAlerte dernierMessageAlerte = null;
	/**
	 * Integer.MIN_VALUE marks an icon not chosen yet; each changerImage method overwrites it
	 * before posting.
	 */
	private int imageGpsEnCours = Integer.MIN_VALUE;
	private int imageNetEnCours = Integer.MIN_VALUE;
	private int imageThermoEnCours = Integer.MIN_VALUE;
	private int imageSaleuseEnCours = Integer.MIN_VALUE;
	/**
	 * Written on the loop thread and read by the UI Runnable when it runs, so it may show a value
	 * from a later pass than the one that posted it.
	 */
	private String heureEnCours;
	private String vehiculeEnCours;
	private String utilisateurEnCours;
	private Position dernierePosition = null;
	/**
	 * Read once per run() from the configuration and passed to each proximity search.
	 */
	private boolean signaleEvenementsProgrammes = false;

	/**
	 * Durée de validité, en millisecondes, des données de la saleuse à afficher.
	 */
	private static final int DURE_VALIDITE_DONNEE_SALEUSE = 15000;

	/**
	 * Only stores the views and activity; nothing is bound or started until run() is called.
	 */
	public MiseAJourBarreEtat(Activity context, ImageView gpsImage, ImageView netImage,
			ImageView thermo, ImageView saleuse) {
		this.gpsImage = gpsImage;
		this.netImage = netImage;
		this.thermoState = thermo;
		this.saleuseState = saleuse;

		this.context = context;
	}

	/**
	 * Test reading for debug mode: the temperatures lie roughly between -20 and 5, the humidity
	 * between 50 and 100, each passed through GLS with 1. The flow, clutch and width fields are
	 * not set here, so they show whatever the DonneesSaleuse constructor leaves.
	 */
	private DonneesSaleuse getDonneesSaleuseDebug() {
		DonneesSaleuse ds = new DonneesSaleuse();

		ds.setTemperature((float) GLS.getNombre().getNombre(GLS
				.genereFloatAleatoire(-20, 5), 1));
		ds.setTemperatureSol((float) GLS.getNombre().getNombre(GLS
				.genereFloatAleatoire(-20, 5), 1));
		ds.setTemperatureAir((float) GLS.getNombre().getNombre(GLS
				.genereFloatAleatoire(-20, 5), 1));
		ds.setTauxHumidite((float) GLS.getNombre().getNombre(GLS
				.genereFloatAleatoire(50, 100), 1));
		ds.setTemperaturePointRose((float) GLS.getNombre().getNombre(GLS
				.genereFloatAleatoire(-19, 5), 1));
		return ds;
	}

	/**
	 * Null until onServiceConnected has run, and again after the service disconnects.
	 */
	public LocalisationService.LocalisationBinder getServiceLocalisation() {
		return serviceLocalisation;
	}

	public SaleuseService.SaleuseBinder getSaleuseService() {
		return serviceSaleuse;
	}

	/**
	 * The loop notices the flag only at its next check, so it can run for up to one more pass and
	 * sleep. The GPS and network ids are reset to their nok images, but no Runnable is posted here
	 * to show them.
	 */
	public void stop() {
		stop = true;
		imageGpsEnCours = R.drawable.gps_nok;
		imageNetEnCours = R.drawable.net_nok;
		// run() binds both at once, so both are unbound even before their binder arrived
		try {
			// unbindService throws IllegalArgumentException when the connection is not bound, for
			// example when stop() is called before run() or twice, so each unbind is caught
			// separately and the second one still runs.
			context.getApplicationContext().unbindService(connLocalisation);
		} catch (IllegalArgumentException e) {
			Log.w(LOGCAT_TAG, "Service de localisation non lié");
		}
		try {
			context.getApplicationContext().unbindService(connSaleuse);
		} catch (IllegalArgumentException e) {
			Log.w(LOGCAT_TAG, "Service saleuse non lié");
		}

	}

	/**
	 * Cleared at the start of run() and set by stop(); it is the only way out of the loop.
	 */
	private boolean stop = false;

	/**
	 * Must run off the UI thread, because it sleeps in a loop and posts its view changes through
	 * runOnUiThread.
	 */
	public void run() {
		// Clearing the flag lets the same instance be started again after stop().
		stop = false;
		connectLocalisationService();
		connectSaleuseService();

		// Looked up once before the loop; they are final so the anonymous Runnables can capture
		// them.
		final TextView tair = (TextView) context.findViewById(R.id.textViewTAir);
		final TextView trose = (TextView) context.findViewById(R.id.textViewTRose);
		final TextView sal = (TextView) context.findViewById(R.id.textViewSalage);
		final TextView sau = (TextView) context.findViewById(R.id.textViewSaumure);
		final TextView embsal = (TextView) context.findViewById(R.id.textViewEmbsal);
		final TextView embsau = (TextView) context.findViewById(R.id.textViewEmbsau);
		final TextView largeur = (TextView) context.findViewById(R.id.textViewLargeur);
		final TextView tsol = (TextView) context.findViewById(R.id.textViewTSol);
		final TextView phumid = (TextView) context.findViewById(R.id.textViewPHumid);		
		final View zoneDonneeSaleuse = context.findViewById(R.id.zoneDonneesSaleuses);
		final View noVhPlaceholder = context.findViewById(R.id.noVhPlaceholder);
		
		// Text shown in place of any reading equal to -1000.
		final String nc = context.getString(R.string.nc);

		// Widgets barre état
		final TextView heure = (TextView) context.findViewById(R.id.textViewHeure);
		final TextView vehicule = (TextView) context.findViewById(R.id.infoVehicule);
		final TextView utilisateur = (TextView) context.findViewById(R.id.infoUtilisateurConnexion);

		// 24-hour clock to the second, for example 14:05:09.
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");

		final TextView vueAstreinte = (TextView) context.findViewById(R.id.textViewAstreinte);
		final View zoneastreinte = context.findViewById(R.id.zoneAstreinte);
		final View zonetemperature = context.findViewById(R.id.zoneTemperature);
		final View zonesalage = context.findViewById(R.id.zoneSalage);
		// Filtered by delegation and centre only once per run(); the filter by date is redone on
		// every pass in getAstreintesEnCours.
		final List<Astreinte> astreintesEnCours = PrismUtils
				.filtrerAstreintesParDelegationCentre(PrismUtils.getAstreintes());

		signaleEvenementsProgrammes = PrismUtils.getBooleanConfig(
				"mce.alerte.evenement.programme", false);

		Runnable miseAJourUi;

		while (!stop) {

			// Read on the loop thread each pass and captured by that pass's UI Runnable.
			final boolean alerteThermosondeActivee = PrismUtils.estAlerteThermosondeActivee();

			// The icon is gps_ok only when the binder is present and reports a GPS connection; a
			// null binder gives gps_nok.
			int imgGps = (serviceLocalisation != null ? serviceLocalisation.isGpsConnecte()
					: false) ? R.drawable.gps_ok : R.drawable.gps_nok;
			int imgNet;
			// Every synchronisation state not listed here falls to the default and shows net_nok.
			switch (SynchroControleurFactory.getInstance().getEtatSynchro()) {
			case ENVOI:
				imgNet = R.drawable.net_send;
				break;
			case OK:
				imgNet = R.drawable.net_ok;
				break;
			case RECEPTION:
				imgNet = R.drawable.net_receive;
				break;
			default:
				imgNet = R.drawable.net_nok;
				break;
			}

			changerImageGps(imgGps);
			changerImageNet(imgNet);
			// Date heure
			heureEnCours = format.format(new Date());
			// Utilisateur - Véhicule
			Utilisateur user = IdentificationControleurFactory.getInstance().getUtilisateur();
			// With no user, both texts are emptied; otherwise the vehicle code gets a prefix, so a
			// code V12 is shown as " : V12".
			if (user == null) {
				utilisateurEnCours = "";
				vehiculeEnCours = "";
			} else {
				utilisateurEnCours = user.getNom();
				vehiculeEnCours = " : "
						+ IdentificationControleurFactory.getInstance().getVehicule().getCode();
			}

			ModuleMetier moduleMetier = IdentificationControleurFactory.getInstance()
					.getModuleMetier();
			// Alerte sonore événement à proximité
			if (serviceLocalisation != null) {
				// The proximity search runs on this thread only when the binder, the module, the
				// user, the configuration switch and a last position are all present; a true
				// result plays the event alert sound.
				dernierePosition = serviceLocalisation.getDernierePosition();
				if (moduleMetier != null && user != null) {
					if (ConfigurationControleurFactory.getInstance()
							.isAlertSonoreEvenementProcheActive()) {
						int seuil = ConfigurationControleurFactory.getInstance()
								.getSeuilAlerteEvenementProches();
						PrismLogs.log("seuil recherche d'événements proches : " + seuil);
						if (dernierePosition != null) {
							long milis = System.currentTimeMillis();
							boolean alerte = EvenementManagerFactory.getInstance(
									PrismUtils.getPrismContext()).nouveauEvenementsProches(
									dernierePosition, seuil, moduleMetier.getCode(), false,
									signaleEvenementsProgrammes);
							PrismLogs.log("recherche alerte en "
									+ (System.currentTimeMillis() - milis) + "ms");
							if (alerte) {
								AudioServiceFactory.getInstance().alertEvent();
							}
						}
					}
				}
			} else {
				// Losing the binder also clears the cached position, so getDernierePosition()
				// returns null.
				dernierePosition = null;
			}

			if (ConfigurationControleurFactory.getInstance().isGestionAstreinte()) {
				// Posted on every pass while on-call management is enabled.
				context.runOnUiThread(new Runnable() {
					public void run() {
						vueAstreinte.setSelected(true);
					}
				});
			}

			// A new Runnable is built each pass; it runs on the UI thread, and any exception
			// inside it is logged rather than passed to that thread.
			miseAJourUi = new Runnable() {

				public void run() {
					try {

						boolean afficherZoneSaleuse = false;
						boolean enzoneappareil = false;
						ModuleMetier moduleMetier = IdentificationControleurFactory.getInstance()
								.getModuleMetier();
						if (moduleMetier != null) {
							// The device panel can only be shown with a module and the VH or ESH
							// mode.
							if ((PrismUtils.estEnVH()) || (PrismUtils.estEnESH())) {
								enzoneappareil = true;
							}
						}

						// Preferences are read on each pass, so a change in the settings shows at
						// the next tick.
						SharedPreferences preferences = PreferenceManager
								.getDefaultSharedPreferences(context);

						boolean saleuseUtilisee = preferences
								.getBoolean("saleuseUtilisee", false);
						boolean thermosondeUtilisee = preferences.getBoolean("thermosondeUtilisee",
								false);

						// VH shows the temperature zone and the probe icon when the probe is used;
						// ESH shows the salting zone and the spreader icon when the spreader is
						// used; any other mode hides the panel and both icons.
						if (PrismUtils.estEnVH()) {
							zonetemperature.setVisibility(View.VISIBLE);
							zonesalage.setVisibility(View.GONE);
							if (thermosondeUtilisee) {

								thermoState.setVisibility(View.VISIBLE);
								afficherZoneSaleuse = true;

							} else {
								thermoState.setVisibility(View.GONE);
								afficherZoneSaleuse = false;

							}
							saleuseState.setVisibility(View.GONE);

						} else if (PrismUtils.estEnESH()) {
							zonetemperature.setVisibility(View.GONE);
							zonesalage.setVisibility(View.VISIBLE);
							thermoState.setVisibility(View.GONE);
							if (saleuseUtilisee) {
								saleuseState.setVisibility(View.VISIBLE);
								afficherZoneSaleuse = true;
							} else {
								saleuseState.setVisibility(View.GONE);
								afficherZoneSaleuse = false;
							}
						} else {
							zoneDonneeSaleuse.setVisibility(View.GONE);
							thermoState.setVisibility(View.GONE);
							saleuseState.setVisibility(View.GONE);
							afficherZoneSaleuse = false;
						}

						// Made visible on every pass, whatever the mode.
						noVhPlaceholder.setVisibility(View.VISIBLE);

						// The panel needs both the VH or ESH mode and the matching device enabled
						// in the preferences.
						if (!enzoneappareil || !afficherZoneSaleuse) {
							zoneDonneeSaleuse.setVisibility(View.GONE);
						} else {
							if (serviceSaleuse != null) {
								long dateDerniereDonneeSaleuse;

								dateDerniereDonneeSaleuse = serviceSaleuse.getDateDerniereDonnee();

								// Age of the last data: at 20000 ms it is over the 15000 ms limit,
								// so the panel is hidden, the icon turns nok and the cached
								// reading is cleared; at 10000 ms the data is shown.
								long age = System.currentTimeMillis() - dateDerniereDonneeSaleuse;

								if (age > DURE_VALIDITE_DONNEE_SALEUSE) {
									// Afficher que le connecteur is KO
									zoneDonneeSaleuse.setVisibility(View.GONE);
									if (PrismUtils.estEnVH()) {
										changerImageThermo(R.drawable.thermo_nok);
									} else if (PrismUtils.estEnESH()) {
										changerImageSaleuse(R.drawable.saleuse_nok);
									}

									derniereDonneesSaleuse = null;
								} else {
									// Here runOnUiThread is called from the UI thread, so it runs
									// the icon change at once; the icon is then hidden, which
									// leaves it visible only while the data is stale.
									if (PrismUtils.estEnVH()) {
										changerImageThermo(R.drawable.thermo_ok);
										thermoState.setVisibility(View.GONE);
									} else if (PrismUtils.estEnESH()) {
										changerImageSaleuse(R.drawable.saleuse_ok);
										saleuseState.setVisibility(View.GONE);
									}
									zoneDonneeSaleuse.setVisibility(View.VISIBLE);
									// Outside debug mode the reading comes from the spreader
									// service; in debug mode it is generated by
									// getDonneesSaleuseDebug.
									if (!PrismUtils.isDebugMode()) {
										derniereDonneesSaleuse = serviceSaleuse
												.getDerniereDonnee();
									} else {
										derniereDonneesSaleuse = getDonneesSaleuseDebug();
									}
									// Each field compares with -1000 exactly; that value shows the
									// nc text, any other value is rounded to one decimal by
									// floatToString.
									sal.setText(""
											+ (derniereDonneesSaleuse.getDebitSel() == -1000 ? nc
													: floatToString(derniereDonneesSaleuse
															.getDebitSel())));
									sau.setText(""
											+ (derniereDonneesSaleuse.getDebitSaumure() == -1000 ? nc
													: floatToString(derniereDonneesSaleuse
															.getDebitSaumure())));
									embsau
											.setText(""
													+ (derniereDonneesSaleuse
															.getEmbrayageSaumure() == -1000 ? nc
															: floatToString(derniereDonneesSaleuse
																	.getEmbrayageSaumure())));
									embsal
											.setText(""
													+ (derniereDonneesSaleuse
															.getEmbrayageSaleuse() == -1000 ? nc
															: floatToString(derniereDonneesSaleuse
																	.getEmbrayageSaleuse())));

									largeur
											.setText(""
													+ (derniereDonneesSaleuse
															.getLargeurTravail() == -1000 ? nc
															: floatToString(derniereDonneesSaleuse
																	.getLargeurTravail())));
									tair
											.setText(""
													+ (derniereDonneesSaleuse
															.getTemperatureAir() == -1000 ? nc
															: floatToString(derniereDonneesSaleuse
																	.getTemperatureAir())));
									tsol
											.setText(""
													+ (derniereDonneesSaleuse.getTemperatureSol() == -1000 ? nc
															: floatToString(derniereDonneesSaleuse
																	.getTemperatureSol())));
									phumid
											.setText(""
													+ (derniereDonneesSaleuse.getTauxHumidite() == -1000 ? nc
															: floatToString(derniereDonneesSaleuse
																	.getTauxHumidite())));
									trose
											.setText(""
													+ (derniereDonneesSaleuse
															.getTemperaturePointRose() == -1000 ? nc
															: floatToString(derniereDonneesSaleuse
																	.getTemperaturePointRose())));
									// Alerte Thermosonde
									if (alerteThermosondeActivee) {
										// Checked only with fresh data; the temperature zone is
										// the view that gets or loses the red border.
										alerteThermosonde(derniereDonneesSaleuse, zonetemperature);
									}
								}
							} else {
								zoneDonneeSaleuse.setVisibility(View.GONE);
							}
						}

						// ASTREINTE
						if (ConfigurationControleurFactory.getInstance().isGestionAstreinte()) {
							zoneastreinte.setVisibility(View.VISIBLE);
							// Rebuilt on every pass because which on-call entries are current
							// depends on the time.
							String astreintes = getAstreintesEnCours(astreintesEnCours);
							vueAstreinte.setText(astreintes);
						} else {
							zoneastreinte.setVisibility(View.GONE);
							vueAstreinte.setText("");
						}

						// These texts were set on the loop thread before this Runnable was posted.
						heure.setText(heureEnCours);
						vehicule.setText(vehiculeEnCours);
						utilisateur.setText(utilisateurEnCours);
					} catch (Exception e) {
						Log.e(LOGCAT_TAG, "", e);
					}
				}

			};
			context.runOnUiThread(miseAJourUi);

			try {
				// An interruption is printed and the loop goes on; only the stop flag ends it.
				Thread.sleep(INTERVALLE_MISEAJOUR_BARRE_ETAT);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		Log.d(LOGCAT_TAG, "STOP");
	}

	public Position getDernierePosition() {
		return dernierePosition;
	}

	String floatToString(float valeur) {
		// Rounds to one decimal: 3.14159 gives round(31.4159) = 31, so "3.1"; -2.25 gives
		// round(-22.5) = -22, so "-2.2"; whole numbers keep ".0", as in "5.0".
		return String.valueOf(Math.round(valeur * 10.0f) / 10.0f);
	}

	/**
	 * Builds text such as "Name - phone (type), Name (type)", leaving out the phone when it is
	 * null or empty; an empty list after the date filter gives the noastreinte string.
	 */
	private String getAstreintesEnCours(List<Astreinte> astreintesEnCours) {
		List<Astreinte> astreintesEC = PrismUtils.filtrerAstreintesParDate(astreintesEnCours);
		StringBuffer sb = new StringBuffer();
		if (astreintesEC.size() == 0) {
			sb.append(PrismUtils.getPrismContext().getString(R.string.noastreinte));
		} else {
			for (int i = 0; i < astreintesEC.size(); i++) {
				Astreinte astreinte = astreintesEC.get(i);
				sb.append(astreinte.getUser().getNom());
				if (astreinte.getUser().getTelephone() != null
						&& !astreinte.getUser().getTelephone().isEmpty()) {
					sb.append((" - " + astreinte.getUser().getTelephone()));
				}
				sb.append((" (" + astreinte.getTypeAstreinte()) + ")");
				if (i < astreintesEC.size() - 1) {
					sb.append(", ");
				}
			}
		}
		return sb.toString();
	}

	private void alerteThermosonde(DonneesSaleuse donnees, View astreintes) {
		// While aAlerteEnCours reports true for the stored message, nothing changes and the stored
		// message is kept.
		MessageAlerte messageAlerte = ThermosondeAlerteFactory.instanceOf().testAlerte(donnees);
		if (!ThermosondeAlerteFactory.aAlerteEnCours(dernierMessageAlerte)) {
			if (messageAlerte != null) {
				// The sound and the border are set only on the change from no alert to an alert; a
				// later alert with an alert already stored does nothing more.
				if (dernierMessageAlerte == null) {
					if (ThermosondeAlerteFactory.instanceOf().estSonore()) {
						AudioServiceFactory.getInstance().alertThermosonde();
					}
					if (ThermosondeAlerteFactory.instanceOf().estVisuel()) {
						GradientDrawable border = new GradientDrawable();
						// A 10-pixel red stroke drawn as the background of the view passed in.
						border.setStroke(10, context.getResources().getColor(R.color.red));
						astreintes.setBackground(border);
					}
				}
			} else {
				// With no alert, the border is removed from the view passed in.
				astreintes.setBackground(null);
			}
			dernierMessageAlerte = messageAlerte;
		}
	}

	/**
	 * The id is stored in a field that the Runnable reads when it runs, so the latest id set wins
	 * if several are queued.
	 */
	private void changerImageNet(int img) {
		imageNetEnCours = img;
		Runnable run = new Runnable() {

			public void run() {
				netImage.setImageResource(imageNetEnCours);

			}
		};
		context.runOnUiThread(run);
	}

	private void changerImageGps(int img) {
		imageGpsEnCours = img;
		Runnable run = new Runnable() {

			public void run() {
				gpsImage.setImageResource(imageGpsEnCours);

			}
		};
		context.runOnUiThread(run);
	}

	private void changerImageThermo(int img) {
		imageThermoEnCours = img;
		Runnable run = new Runnable() {

			public void run() {
				thermoState.setImageResource(imageThermoEnCours);
			}
		};
		context.runOnUiThread(run);
	}

	private void changerImageSaleuse(int img) {
		imageSaleuseEnCours = img;
		Runnable run = new Runnable() {

			public void run() {
				saleuseState.setImageResource(imageSaleuseEnCours);
			}
		};
		context.runOnUiThread(run);
	}

	/**
	 * Android calls these callbacks on the main thread; they set the binder that the loop thread
	 * reads on each pass.
	 */
	final ServiceConnection connLocalisation = new ServiceConnection() {

		public void onServiceDisconnected(ComponentName name) {
			Log.d(LOGCAT_TAG, "Le service de localisation est maintenant déconnecté");
			serviceLocalisation = null;
		}

		public void onServiceConnected(ComponentName name, IBinder binder) {
			Log.d(LOGCAT_TAG, "Le service de localisation est connecté !");
			serviceLocalisation = (LocalisationService.LocalisationBinder) binder;
		}
	};

	private void connectLocalisationService() {

		// Connexion au service
		Intent serviceLocalisationIntent = new Intent(context.getApplicationContext(),
				LocalisationService.class);
		// Bound through the application context, which is also the context stop() unbinds through;
		// a false result is only logged, and the binder then stays null.
		if (!context.getApplicationContext().bindService(serviceLocalisationIntent, connLocalisation,
				Context.BIND_AUTO_CREATE)) {
			Log.e(LOGCAT_TAG, "Impossible de bind le service localisation.");
		}

	}

	/**
	 * Same pattern as connLocalisation, for the spreader binder read by the UI Runnable.
	 */
	final ServiceConnection connSaleuse = new ServiceConnection() {

		public void onServiceDisconnected(ComponentName name) {
			Log.d(LOGCAT_TAG, "Le service de saleuse est maintenant déconnecté");
			serviceSaleuse = null;
		}

		public void onServiceConnected(ComponentName name, IBinder binder) {
			Log.d(LOGCAT_TAG, "Le service de saleuse est connecté !");
			serviceSaleuse = (SaleuseService.SaleuseBinder) binder;
		}
	};

	private void connectSaleuseService() {
		// Connexion au service
		Intent serviceSaleuseIntent = new Intent(context.getApplicationContext(),
				SaleuseService.class);
		// A failed bind leaves serviceSaleuse null, so the panel stays hidden in VH or ESH mode.
		if (!context.getApplicationContext().bindService(serviceSaleuseIntent, connSaleuse,
				Context.BIND_AUTO_CREATE)) {
			Log.e(LOGCAT_TAG, "Impossible de bind le service saleuse.");
		}

	}

	/**
	 * Null after a stale pass, or before any fresh data has arrived.
	 */
	public DonneesSaleuse getDerniereDonneesSaleuse() {
		return derniereDonneesSaleuse;
	}

	/**
	 * The loop overwrites this value on every pass where the panel is shown, fresh or stale.
	 */
	public void setDerniereDonneesSaleuse(DonneesSaleuse derniereDonneesSaleuse) {
		this.derniereDonneesSaleuse = derniereDonneesSaleuse;
	}
}
