/*
 * Collects vehicle positions and state and buffers them until a periodic send. Positions come from
 * the LocationManager listener or from LocalisationBinder.changeLocation, and nouvellePosition
 * appends them to the follow trace and the VH trace under the service's monitor. Every
 * PERIODE_ENVOI envoyer packs the buffers into a DonneesSynchro for the identification
 * controller's current main courante, hands it to synchronisation and clears them. A static
 * reference to the running instance lets finDeService flush before the main courante closes, and
 * the binder exposes stop, comment, CCH, activity, salting and blade state to callers.
 */
package com.normetec.prismandroid.service.localisation;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.model.Commentaire;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.DonneesSaleuse;
import com.normetec.prismandroid.model.DonneesSynchro;
import com.normetec.prismandroid.model.MainCourante;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.PositionsVh;
import com.normetec.prismandroid.model.TypeArret;
import com.normetec.prismandroid.service.PositionFactory;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.service.saleuse.SaleuseListener;
import com.normetec.prismandroid.service.saleuse.SaleuseService;
import com.normetec.prismandroid.service.synchro.SynchroControleurFactory;
import com.normetec.prismandroid.vue.util.PrismUtils;

import gls.outils.GLS;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Service de localisation du véhicule. Il suit le GPS (fournisseur de la configuration, ou les
 * positions que lui donne Scoop) et envoie périodiquement au serveur, par la synchronisation, les
 * données de la main courante en cours : dernière position, trace de l'activité suivie, trace VH
 * (CCH, salage, lame), commentaires, paramètres, arrêts et reprises.
 */
public class LocalisationService extends Service implements SaleuseListener {

	private static final String LOGCAT_TAG = "LocalisationService";

	/** Période d'envoi des données au serveur (ms) */
	static final long PERIODE_ENVOI = 20000;

	/** Intervalle demandé au GPS (ms) */
	private static final long PERIODE_GPS = 1000;

	/** Au-delà de ce délai sans position, le GPS est considéré comme perdu (ms) */
	private static final long DELAI_GPS_PERDU = 30000;

	/** Vitesse (km/h) au-delà de laquelle Prism est bloqué, si la configuration le permet */
	private static final float VITESSE_BLOCAGE = 10;

	/**
	 * One binder instance, returned to every client.
	 */
	private final LocalisationBinder binder = new LocalisationBinder();

	/**
	 * Main looper: the periodic send and the GPS callbacks both run on the main thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Never cleared by envoyer, so once a fix exists every periodic send goes out and repeats the
	 * last position even without a new fix.
	 */
	private Position dernierePosition;
	private long dateDernierePosition;

	/* Données en attente d'envoi */
	private final List<Position> positionsSuivi = new ArrayList<Position>();
	/**
	 * Parallel to donneesSaleuseVh: both are appended together in nouvellePosition and cleared
	 * together, so index i of one matches index i of the other.
	 */
	private final List<Position> positionsVh = new ArrayList<Position>();
	private final List<DonneesSaleuse> donneesSaleuseVh = new ArrayList<DonneesSaleuse>();
	private final List<Commentaire> commentaires = new ArrayList<Commentaire>();
	/**
	 * Replaced whole by ajoutParametres; null means nothing is pending.
	 */
	private Map<String, String> parametres;
	/**
	 * Set by setArretVolontaire when a stop begins and cleared after the send.
	 */
	private boolean arretAEnvoyer;
	/**
	 * Set when a stop ends and cleared after the send.
	 */
	private boolean repriseAEnvoyer;

	/* État */
	private boolean arretVolontaire;
	/**
	 * Null is sent as TypeArret.arretVolontaire.
	 */
	private TypeArret typeArretVolontaire;
	/**
	 * Screen finished when verifierFinArretVolontaire ends the stop on its own.
	 */
	private Activity activityArretVolontaire;
	/**
	 * A non-null CCH makes every position enter the VH trace, and it is sent as the trace's CCH.
	 */
	private String cch;
	private boolean forceCch;
	/**
	 * While true, positions go into positionsSuivi.
	 */
	private boolean etatActiviteSuivi;
	/**
	 * NON_RENSEIGNE means no manual override of the device's salting state.
	 */
	private int etatSalageManuel = DonneesSaleuse.NON_RENSEIGNE;
	private int positionLame = DonneesSaleuse.NON_RENSEIGNE;
	private boolean salageScoop;
	private boolean deneigementScoop;
	/**
	 * Last data from the saleuse; set to null when the saleuse goes silent.
	 */
	private DonneesSaleuse donneeSaleuse;

	/**
	 * Non-null only while bound to SaleuseService.
	 */
	private SaleuseService.SaleuseBinder saleuseBinder;

	/** Le service en marche (null : arrêté), que la fin de service fait envoyer avant de clore la main courante */
	private static LocalisationService enMarche;

	private final LocationListener gpsListener = new LocationListener() {

		@Override
		public void onLocationChanged(Location location) {
			// System fixes take the same path as positions given by Scoop.
			binder.changeLocation(location);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	private final Runnable envoiPeriodique = new Runnable() {
		@Override
		public void run() {
			try {
				envoyer();
			} catch (Exception e) {
				Log.e(LOGCAT_TAG, "Envoi des positions impossible", e);
			}
			// Reposted even after a failure, so the cycle runs until onDestroy removes it.
			handler.postDelayed(this, PERIODE_ENVOI);
		}
	};

	private final ServiceConnection saleuseConnexion = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			saleuseBinder = (SaleuseService.SaleuseBinder) service;
			// From now on onDonneeSaleuseReceived gets the saleuse data.
			saleuseBinder.registerForSaleuseUpdate(LocalisationService.this);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			saleuseBinder = null;
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so that envoyerAvantFinDeService reaches this instance.
		enMarche = this;
		try {
			LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			// Provider read from the configuration; minimum distance 0, so only time limits the
			// updates.
			lm.requestLocationUpdates(ConfigurationControleurFactory.getInstance().getLocalisationProvider(), PERIODE_GPS,
					0, gpsListener, Looper.getMainLooper());
		} catch (Exception e) {
			// pas de permission ou pas de fournisseur : les positions viennent de changeLocation
			Log.e(LOGCAT_TAG, "Suivi GPS impossible", e);
		}
		if (ConfigurationControleurFactory.getInstance().isSaleuseUtilisee()
				|| ConfigurationControleurFactory.getInstance().isThermosondeUtilisee()) {
			// Bound only when a saleuse or thermosonde is configured; otherwise saleuseBinder
			// stays null and the VH trace depends only on the CCH and the manual states.
			bindService(new Intent(this, SaleuseService.class), saleuseConnexion, Context.BIND_AUTO_CREATE);
		}
		// The first send comes one full period (20 s) after creation.
		handler.postDelayed(envoiPeriodique, PERIODE_ENVOI);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY makes the system recreate the service after it is killed, running onCreate
		// again.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		// Cleared only if no newer instance has replaced it.
		if (enMarche == this) {
			enMarche = null;
		}
		// Removed before the final flush, so no send is scheduled after destruction.
		handler.removeCallbacks(envoiPeriodique);
		try {
			((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(gpsListener);
		} catch (Exception e) {
			Log.e(LOGCAT_TAG, "Arrêt du suivi GPS", e);
		}
		if (saleuseBinder != null) {
			saleuseBinder.unregister(this);
			unbindService(saleuseConnexion);
			saleuseBinder = null;
		}
		// ce qui reste est envoyé avec la main courante en cours
		envoyer();
		super.onDestroy();
	}

	@Override
	public void onDonneeSaleuseReceived(DonneesSaleuse donneesSaleuse) {
		// Same monitor as nouvellePosition and envoyer.
		synchronized (this) {
			donneeSaleuse = donneesSaleuse;
		}
	}

	/**
	 * Données de la saleuse d'une position VH : les dernières reçues, où les états saisis à la main
	 * (salage, lame) remplacent ceux de l'appareil.
	 */
	private DonneesSaleuse donneeSaleuseCourante() {
		DonneesSaleuse ds = new DonneesSaleuse();
		// A fresh object built by copy, so later saleuse data never change entries already in the
		// VH trace.
		ds.init();
		if (donneeSaleuse != null) {
			ds.setDebitSel(donneeSaleuse.getDebitSel());
			ds.setDebitSaumure(donneeSaleuse.getDebitSaumure());
			ds.setDebitSelDoubleTremie(donneeSaleuse.getDebitSelDoubleTremie());
			ds.setEmbrayageSaleuse(donneeSaleuse.getEmbrayageSaleuse());
			ds.setEmbrayageSaumure(donneeSaleuse.getEmbrayageSaumure());
			ds.setLameBaissee(donneeSaleuse.getLameBaissee());
			ds.setLargeurTravail(donneeSaleuse.getLargeurTravail());
			ds.setKmParcouru(donneeSaleuse.getKmParcouru());
			ds.setKmSale(donneeSaleuse.getKmSale());
			ds.setVitesseCamion(donneeSaleuse.getVitesseCamion());
			ds.setTemperature(donneeSaleuse.getTemperature());
			ds.setTemperatureAir(donneeSaleuse.getTemperatureAir());
			ds.setTemperatureSol(donneeSaleuse.getTemperatureSol());
			ds.setTemperaturePointRose(donneeSaleuse.getTemperaturePointRose());
			ds.setTauxHumidite(donneeSaleuse.getTauxHumidite());
		}
		// Manual states win. Example: the device reports clutch 0 and etatSalageManuel is 1, so 1
		// is recorded.
		if (etatSalageManuel != DonneesSaleuse.NON_RENSEIGNE) {
			ds.setEmbrayageSaleuse(etatSalageManuel);
		}
		if (positionLame != DonneesSaleuse.NON_RENSEIGNE) {
			ds.setLameBaissee(positionLame);
		}
		return ds;
	}

	/**
	 * Une nouvelle position : elle devient la dernière position, entre dans la trace de l'activité
	 * suivie et, avec un CCH ou des données de saleuse, dans la trace VH.
	 */
	private synchronized void nouvellePosition(Position position) {
		// la saleuse et la thermosonde muettes depuis 10 s n'ont plus de valeur valide (SaleuseService)
		if (saleuseBinder != null && saleuseBinder.getDerniereDonnee() == null) {
			// A null last datum from the binder is taken as a silent saleuse, so stale values are
			// not recorded.
			donneeSaleuse = null;
		}
		dernierePosition = position;
		dateDernierePosition = System.currentTimeMillis();
		// Only while an activity is followed.
		if (etatActiviteSuivi) {
			positionsSuivi.add(position);
		}
		// Example: no CCH, no saleuse data and both overrides NON_RENSEIGNE, so the position goes
		// only into the follow trace.
		if (cch != null || donneeSaleuse != null || etatSalageManuel != DonneesSaleuse.NON_RENSEIGNE
				|| positionLame != DonneesSaleuse.NON_RENSEIGNE) {
			positionsVh.add(position);
			// Appended at the same index as the position.
			donneesSaleuseVh.add(donneeSaleuseCourante());
		}
	}

	/**
	 * Fin automatique d'un arrêt volontaire quand le véhicule roule au-dessus du seuil de la
	 * configuration (km/h ; 0 ou absent : pas de fin automatique).
	 */
	private void verifierFinArretVolontaire(Position position) {
		// Read from the configuration on every position, with "0" as the default.
		int seuil = GLS.getInt(PrismUtils.getString(ConstantesPrismCommun.CONFIG_SEUIL_FIN_ARRET_VOLONTAIRE, "0"), 0);
		// Speed in m/s times 3.6 gives km/h. Example: with a threshold of 15, a speed of 5 m/s is
		// 18 km/h and ends the stop.
		if (arretVolontaire && seuil > 0 && position.getVitesse() * 3.6f > seuil) {
			// Going through the binder queues a reprise message.
			binder.setArretVolontaire(false);
			if (activityArretVolontaire != null) {
				activityArretVolontaire.finish();
				activityArretVolontaire = null;
			}
		}
	}

	/**
	 * Envoie au serveur, par la synchronisation, les données en attente de la main courante en
	 * cours. Sans main courante, elles attendent.
	 */
	synchronized void envoyer() {
		// Taken from the identification controller on each send; while it is null the buffers keep
		// growing until a main courante exists.
		MainCourante mainCourante = IdentificationControleurFactory.getInstance().getMainCourrante();
		if (mainCourante == null) {
			return;
		}
		// Nothing pending, so no message is sent.
		if (dernierePosition == null && commentaires.isEmpty() && parametres == null && !arretAEnvoyer
				&& !repriseAEnvoyer) {
			return;
		}
		DonneesSynchro ds = new DonneesSynchro();
		ds.setMainCourrante(mainCourante);
		ds.setDate(System.currentTimeMillis());
		ds.setPosition(dernierePosition);
		// Copies, so clearing the buffers below does not empty the lists handed to
		// synchronisation.
		ds.setPositionsSuivi(new ArrayList<Position>(positionsSuivi));
		ds.setCommentaires(new ArrayList<Commentaire>(commentaires));
		// Handed over as is; the field is then set to null rather than cleared.
		ds.setParametres(parametres);
		ds.setArretVolontaire(arretAEnvoyer);
		if (arretAEnvoyer) {
			ds.setTypeArret(typeArretVolontaire != null ? typeArretVolontaire : TypeArret.arretVolontaire);
		}
		ds.setReprise(repriseAEnvoyer);
		if (!positionsVh.isEmpty()) {
			PositionsVh vh = new PositionsVh();
			vh.setPositions(new ArrayList<Position>(positionsVh));
			vh.setDonneesSaleuse(new ArrayList<DonneesSaleuse>(donneesSaleuseVh));
			vh.setCch(cch);
			ds.setVh(vh);
		}
		// Buffers are cleared only after this returns; an exception leaves them for the next
		// period, and envoiPeriodique catches it.
		SynchroControleurFactory.getInstance().recevoirPositions(ds);
		positionsSuivi.clear();
		positionsVh.clear();
		donneesSaleuseVh.clear();
		commentaires.clear();
		parametres = null;
		arretAEnvoyer = false;
		repriseAEnvoyer = false;
	}

	/** Envoie ce qui attend avec la main courante en cours, avant que la fin de service la close. */
	public static void envoyerAvantFinDeService() {
		// Read once into a local, since onDestroy can set the static field to null.
		LocalisationService service = enMarche;
		if (service != null) {
			service.envoyer();
		}
	}

	/**
	 * Accès au service pour les écrans et le service Scoop.
	 */
	public class LocalisationBinder extends Binder {

		/** Une position du GPS ou de Scoop */
		public void changeLocation(Location location) {
			Position position = PositionFactory.positionDepuisLocation(location);
			// The bearing is set from the Location on every position.
			position.setCap(location.getBearing());
			nouvellePosition(position);
			// Runs after the position is recorded, so the stop ends with the position already
			// buffered.
			verifierFinArretVolontaire(position);
		}

		public Position getDernierePosition() {
			return dernierePosition;
		}

		public boolean isGpsConnecte() {
			// Example: last fix at time t, connected until t + 30 s.
			return dernierePosition != null && System.currentTimeMillis() - dateDernierePosition < DELAI_GPS_PERDU;
		}

		/* Arrêts */

		public void setArretVolontaire(boolean arret) {
			synchronized (LocalisationService.this) {
				// Only a change of state queues a message; calling with true twice queues one
				// stop.
				if (arret && !arretVolontaire) {
					arretAEnvoyer = true;
				} else if (!arret && arretVolontaire) {
					repriseAEnvoyer = true;
				}
				arretVolontaire = arret;
			}
		}

		public boolean getArretVolontaire() {
			return arretVolontaire;
		}

		public void setTypeArretVolontaire(TypeArret typeArret) {
			typeArretVolontaire = typeArret;
		}

		public TypeArret getTypeArretVolontaire() {
			return typeArretVolontaire;
		}

		/** L'écran d'arrêt ouvert, fermé quand l'arrêt finit de lui-même (null : aucun) */
		public void setActivityArretVolontaire(Activity activity) {
			activityArretVolontaire = activity;
		}

		/* Commentaires et paramètres de la main courante */

		public void ajoutCommentaire(String commentaire) {
			ajoutCommentaire(commentaire, System.currentTimeMillis());
		}

		public void ajoutCommentaire(String commentaire, long date) {
			ajoutCommentaire(commentaire, date, ConstantesPrismCommun.TYPE_COMMENTAIRE_DEFAUT);
		}

		private void ajoutCommentaire(String commentaire, long date, int type) {
			// Logged outside the lock, before the comment is buffered.
			PrismLogs.log("Commentaire : " + commentaire);
			synchronized (LocalisationService.this) {
				commentaires.add(new Commentaire(commentaire, date, type));
			}
		}

		public void ajoutParametres(Map<String, String> nouveauxParametres) {
			synchronized (LocalisationService.this) {
				// Replaces any parameters still waiting to be sent.
				parametres = nouveauxParametres;
			}
		}

		/* CCH et activité suivie */

		public void setCch(String nouveauCch, boolean forcer) {
			// The forcer flag is only stored for getForceCch; sending does not read it.
			cch = nouveauCch;
			forceCch = forcer;
		}

		public String getCch() {
			return cch;
		}

		public boolean getForceCch() {
			return forceCch;
		}

		public void changerEtatActiviteSuivi(boolean etat) {
			// Only a real change adds a start or end comment, whose text is the current CCH or ""
			// when none.
			if (etat != etatActiviteSuivi) {
				etatActiviteSuivi = etat;
				ajoutCommentaire(cch != null ? cch : "", System.currentTimeMillis(),
						etat ? ConstantesPrismCommun.TYPE_DEBUT_ACTIVITE : ConstantesPrismCommun.TYPE_FIN_ACTIVITE);
			}
		}

		/**
		 * Avec le code de l'activité, qui devient le CCH ; passer à une autre activité finit la
		 * précédente.
		 */
		public void changerEtatActiviteSuivi(boolean etat, String code) {
			// Example: while following "A", calling (true, "B") ends A with comment "A", sets the
			// CCH to B and starts B with comment "B"; calling (true, "A") again changes nothing.
			if (etatActiviteSuivi && (!etat || !GLS.egal(code, cch))) {
				changerEtatActiviteSuivi(false);
			}
			// Set even when etat is false, so positions keep entering the VH trace.
			cch = code;
			if (etat) {
				changerEtatActiviteSuivi(true);
			}
		}

		public boolean getEtatActiviteSuivi() {
			return etatActiviteSuivi;
		}

		/** Prism est bloqué quand la configuration le permet et que le véhicule roule. */
		public boolean getBlocagePrismActive() {
			Position position = dernierePosition;
			// isGpsConnecte is false until a position exists, so position is non-null when its
			// speed is read. Example: 3 m/s is 10.8 km/h, above VITESSE_BLOCAGE (10 km/h), so
			// Prism is blocked.
			return PrismUtils.peutEtreBloque() && isGpsConnecte() && position.getVitesse() * 3.6f > VITESSE_BLOCAGE;
		}

		/** Remet à zéro l'état du suivi (arrêt, CCH, activité, salage, lame) */
		public void raz() {
			synchronized (LocalisationService.this) {
				// Pending buffers are untouched and no reprise is queued.
				arretVolontaire = false;
				typeArretVolontaire = null;
				cch = null;
				forceCch = false;
				etatActiviteSuivi = false;
				etatSalageManuel = DonneesSaleuse.NON_RENSEIGNE;
				positionLame = DonneesSaleuse.NON_RENSEIGNE;
				salageScoop = false;
				deneigementScoop = false;
				donneeSaleuse = null;
			}
		}

		/* Salage et lame */

		public void changerEtatSalageManuel(int etat) {
			etatSalageManuel = etat;
		}

		public void changerEtatSalageManuelNonDefini() {
			etatSalageManuel = DonneesSaleuse.NON_RENSEIGNE;
		}

		public void changerPositionLame(boolean baissee) {
			// Encoded as 1 for lowered and 0 for raised.
			positionLame = baissee ? 1 : 0;
		}

		public void changerPositionLameNonDefinie() {
			positionLame = DonneesSaleuse.NON_RENSEIGNE;
		}

		public void setSalageScoop(boolean salage) {
			salageScoop = salage;
		}

		public boolean isSalageScoop() {
			return salageScoop;
		}

		public void setDeneigementScoop(boolean deneigement) {
			deneigementScoop = deneigement;
		}

		public boolean isDeneigementScoop() {
			return deneigementScoop;
		}

		public void onDonneeSaleuseReceived(DonneesSaleuse donneesSaleuse) {
			// Goes through the service method so the update takes the service's monitor.
			LocalisationService.this.onDonneeSaleuseReceived(donneesSaleuse);
		}

		/** Remplace les données de la saleuse (changement d'activité) */
		public void reinitDonneeSaleuse(DonneesSaleuse donneesSaleuse) {
			synchronized (LocalisationService.this) {
				// Also clears both manual overrides, so the new data apply unchanged.
				donneeSaleuse = donneesSaleuse;
				etatSalageManuel = DonneesSaleuse.NON_RENSEIGNE;
				positionLame = DonneesSaleuse.NON_RENSEIGNE;
			}
		}
	}
}
