package com.normetec.prismandroid.service.synchro;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;

import symelin.localisation.CartoLocalisationAndroid;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.logs.AirplaneModeManager;
import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.model.DonneesSynchro;
import com.normetec.prismandroid.model.echanges.TelechargementBarreauRequete;
import com.normetec.prismandroid.model.echanges.TelechargementEvenementRequete;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.scoop.ScoopUtils;
import com.normetec.prismandroid.service.HttpCommunication;
import com.normetec.prismandroid.service.evenement.EvenementManagerFactory;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.service.ressources.RessourcesControleurFactory;
import com.normetec.prismandroid.service.scoop.ScoopService;
import com.normetec.prismandroid.stacktraces.DefaultExceptionHandler;
import com.normetec.prismandroid.vue.util.AndroidUtils;
import com.normetec.prismandroid.vue.util.AucunCentre;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismandroid.vue.vh.BarreauManagerFactory;
import com.normetec.prismcentral.beans.BarreauVH;

import gls.outils.GLS;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class SynchroControleur implements ISynchroControleur<Handler> {

	private boolean applicationDemarreHorsConnexion = false;
	/** Nom du repertoire ou l'on va stocker les fichiers à synchroniser */
	private static final String NOM_REPERTOIRE = "synchronisation";

	private boolean doitQuitter;

	/** Date du dernier envoi avec succès */
	private long lastSuccessfullSyncDate;

	/** Date (ms) du nom du dernier fichier mis dans la file : chaque fichier a la sienne */
	private final AtomicLong dateDernierFichier = new AtomicLong();

	/**
	 * temps entre deux tentatives de synchro en milli sec
	 */
	private static final int TEMPS_ENTRE_TENTATIVES_SYNCHRO = 5000;

	/**
	 * temps entre deux telechargement d'evenements en milli sec
	 */
	private static final int TEMPS_ENTRES_TELECHARGEMENT_EVENEMENTS = 30000;

	/**
	 * temps entre deux telechargement de barreaux en milli sec
	 * 
	 */
	private static final int TEMPS_ENTRES_TELECHARGEMENT_BARREAUX = 60000;

	private ETAT_SYNCHRO etatSynchro;

	/** Chemin du repertoire de sauvegarde */
	private String cheminRepertoire;

	private final static String LOGCAT_TAG = SynchroControleur.class
			.getCanonicalName();

	private Thread threadEnvoi;

	public static final String DELEGATION_SYNCHRO_EVENEMENT = "DELEGATION_SYNCHRO_EVENEMENT";
	public static final String CENTRE_SYNCHRO_EVENEMENT = "CENTRE_SYNCHRO_EVENEMENT";

	public static final String DATE_DERNIER_RECEPTION_EVENEMENT = "DATE_DERNIER_RECEPTION_EVENEMENT";
	public static final String DATE_DERNIER_RECEPTION_BARREAUX = "DATE_DERNIER_RECEPTION_BARREAUX";
	public static final String CENTRE_UTILISE_PRECEDEMENT = "CENTRE_UTILISE_PRECEDEMENT";
	private static final long TEMPS_AVANT_MODE_AVION = 60000;
	private long dateDernierPassageModeAvion;

	@Override
	public void applicationEstLancee() {

	}

	@Override
	public void recevoirPositions(DonneesSynchro donneesSynchro) {
		PrismLogs.log("Réception d'une DonneesSynchro à envoyer au serveur");
		if (donneesSynchro.getMainCourrante() != null) {
			if (donneesSynchro.isFinService()) {
				Log.w(LOGCAT_TAG, "Fin de service pour la main courrante "
						+ donneesSynchro.getMainCourrante());
			}

			// sauvegarde dans un fichier == la date - MCI id ; une date déjà prise (deux données de la
			// même main courante dans la même milliseconde) passe à la suivante, sans remplacer l'autre
			String chemin = cheminRepertoire + File.separator
					+ dateDernierFichier.accumulateAndGet(System.currentTimeMillis(),
							(derniere, date) -> Math.max(date, derniere + 1)) + "-"
					+ donneesSynchro.getMainCourrante().getId()
					+ ".donneessynchro";

			// serialiser Donnees Synchro
			try {
				// Creation d'un fichier temporaire
				File fichierTemp = File.createTempFile("donneessynchro",
						".donneessynchrotmp", new File(cheminRepertoire));
				ObjectOutputStream oos = new ObjectOutputStream(
						new FileOutputStream(fichierTemp));
				oos.writeObject(donneesSynchro);
				oos.flush();
				oos.close();
				// The result of renameTo is not checked. If it fails, the data stays in the
				// .donneessynchrotmp file and is never sent.
				fichierTemp.renameTo(new File(chemin));
				// Forces the next traiterFichiers call to discard any kept zip so this new file is
				// included.
				recreeZip = true;
			} catch (Exception e) {
				Log.wtf(LOGCAT_TAG, e);
				DefaultExceptionHandler.logException(e);
				PrismLogs.log("ERREUR PENDANT LA SAUVEGARDE DE LA DONNEE SYNCHRO POUR ENVOI : "
						+ e.getClass().getSimpleName() + " : " + e.getMessage());
			}

		} else {
			Log.e(LOGCAT_TAG, "ERR MCI NULL");
		}
	}

	@Override
	public void recevoirEvenement(Evenement event) {
		Log.d(LOGCAT_TAG, "Réception d'un Evenement à envoyer au serveur");
		// sauvegarde dans un fichier == la date
		String nomFichier = cheminRepertoire
				+ File.separator
				+ event.getValeurNature().getCode()
				+ System.currentTimeMillis() + ".evenement";
		try {
			long start = System.currentTimeMillis();
			// Zipped without compression, apparently to save time on the calling thread. The whole
			// upload batch is compressed later by zipFiles.
			File f = zipEvenement(event, false);
			Log.d(LOGCAT_TAG,
					"Evénement sauvegardé sans compression en "
							+ (System.currentTimeMillis() - start)
							+ "ms avec ses photos dans " + f.getName()
							+ ". Taille du fichier : " + f.length() / 1000.0
							+ "Ko");
			f.renameTo(new File(nomFichier));
			recreeZip = true;
		} catch (IOException e) {
			Log.e(LOGCAT_TAG,
					"Erreur grave lors de la préparation d'un évènement pour envoi !!!",
					e);
			DefaultExceptionHandler.logException(e);
			// Unlike recevoirPositions, a save failure is rethrown to the caller instead of being
			// only logged.
			throw new RuntimeException(e);
		}

	}

	@Override
	public void recevoirBarreauVH(BarreauVH barreau) {
		Log.d(LOGCAT_TAG, "Réception d'un BarreauVH à envoyer au serveur");
		// sauvegarde dans un fichier == la date
		String nomFichier = cheminRepertoire + File.separator
				+ barreau.getTronconID() + System.currentTimeMillis()
				+ ".barreau";
		try {
			long start = System.currentTimeMillis();
			File f = zipBarreauVH(barreau, false);
			Log.d(LOGCAT_TAG,
					"BarreauVH sauvegardé sans compression en "
							+ (System.currentTimeMillis() - start)
							+ "ms. Taille du fichier : " + f.length() / 1000.0
							+ "Ko");
			f.renameTo(new File(nomFichier));
			recreeZip = true;
		} catch (IOException e) {
			Log.e(LOGCAT_TAG,
					"Erreur grave lors de la préparation d'un BarreauVH pour envoi !!!",
					e);
			DefaultExceptionHandler.logException(e);
			throw new RuntimeException(e);
		}
	}

	private boolean recreeZip = false;

	/**
	 * Runnable principal de traitement et d'envoi des fichiers
	 */
	private Runnable runnableEnvoi = new Runnable() {

		@Override
		public void run() {
			synchroEvenements();
		}
	};

	@Override
	public void applicationDemarre() {
		Log.d(LOGCAT_TAG, "applicationDemarre");
		// The state stays ERREUR until the first synchro pass succeeds, so the UI reports
		// disconnected at startup.
		etatSynchro = ETAT_SYNCHRO.ERREUR;
		supprimeDonneesTemporaires();
		ScoopUtils.instanceOf().informeEtatSynchro(
				etatSynchro != ETAT_SYNCHRO.ERREUR);
		if (cheminRepertoire == null) {
			cheminRepertoire = RessourcesControleurFactory.getInstance()
					.getCheminRepertoireStockage()
					+ NOM_REPERTOIRE
					+ File.separator;
			File rep = new File(cheminRepertoire);
			// mkdirs() returns false when the directory already exists, hence the extra
			// isDirectory() check before warning.
			if (!rep.mkdirs() && !rep.isDirectory()) {
				Log.w(LOGCAT_TAG, "impossible de créer " + cheminRepertoire);
			}
		}
		CartoLocalisationAndroid.initialisationLocalisationInfoDefaut();
		// Si centre et/ou délégation ont été modifiés => réinitaliser
		// l'événement...
		verificationChangementDelegationCentre();

		// On vérifie que le thread n'existe pas déjà !
		if (threadEnvoi == null) {
			threadEnvoi = new Thread(runnableEnvoi);
			threadEnvoi.start();
			Log.d(LOGCAT_TAG, "threadEnvoi créé");
		} else {
			Log.d(LOGCAT_TAG, "threadEnvoi existe déjà: "
					+ threadEnvoi.getState());
			// Si l'état est "Terminé"
			if (threadEnvoi.getState() == Thread.State.TERMINATED) {
				doitQuitter = false;
				threadEnvoi = null;
				threadEnvoi = new Thread(runnableEnvoi);
				threadEnvoi.start();
			}
		}

	}

	/**
	 * Vérification d'un changement éventuel de délégation/centre depuis la
	 * dernière synchro
	 */
	private void verificationChangementDelegationCentre() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(PrismUtils.getPrismContext());

		String delegationPrecedent = prefs.getString(
				DELEGATION_SYNCHRO_EVENEMENT, "");
		String centrePrecedent = prefs
				.getString(CENTRE_SYNCHRO_EVENEMENT, "");

		String delegationCourant;
		if (PrismUtils.aDelegationFixe()) {
			delegationCourant = ConfigurationControleurFactory.getInstance()
					.getDelegation();
		} else { // Délégation UO/Cars
			if (IdentificationControleurFactory.getInstance().getDelegation() != null) {
				delegationCourant = IdentificationControleurFactory
						.getInstance().getDelegation().getNom();
			} else {
				delegationCourant = "";
			}
		}

		String centreCourant;
		if (PrismUtils.aCentreFixe()) {
			centreCourant = ConfigurationControleurFactory.getInstance()
					.getCentre();
		} else {
			if (ConfigurationControleurFactory.getInstance()
					.isFiltreParCentre()
					&& IdentificationControleurFactory.getInstance()
							.getCentre() != null) {
				centreCourant = IdentificationControleurFactory.getInstance()
						.getCentre().getNom();
			} else {
				centreCourant = "";
			}
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(DELEGATION_SYNCHRO_EVENEMENT, delegationCourant);
		editor.commit();
		editor.putString(CENTRE_SYNCHRO_EVENEMENT, centreCourant);
		editor.commit();
		boolean changerCentre = !centrePrecedent.equals(centreCourant);
		// The event state is reinitialised on first run (empty stored delegation) or when the
		// delegation or centre changed since the last run. The new values are committed before
		// this check.
		if (delegationPrecedent.isEmpty()
				|| !delegationPrecedent.equals(delegationCourant)
				|| changerCentre) {
			IdentificationControleurFactory.getInstance()
					.initialiserEvenement();
		}
		editor.commit();
	}

	/** Initialisation du controleur lors d'un démarrage hors connexion */
	@Override
	public void applicationDemarreHorsConnexion() {
		Log.d(LOGCAT_TAG, "applicationDemarre");
		etatSynchro = ETAT_SYNCHRO.ERREUR;
		supprimeDonneesTemporaires();
		ScoopUtils.instanceOf().informeEtatSynchro(
				etatSynchro != ETAT_SYNCHRO.ERREUR);
		if (cheminRepertoire == null) {
			cheminRepertoire = RessourcesControleurFactory.getInstance()
					.getCheminRepertoireStockage()
					+ NOM_REPERTOIRE
					+ File.separator;
			File rep = new File(cheminRepertoire);
			if (!rep.mkdirs() && !rep.isDirectory()) {
				Log.w(LOGCAT_TAG, "impossible de créer " + cheminRepertoire);
			}
		}
		// Mettre à jour le centre dans les préferences selon le fixe de la
		// config
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(PrismUtils.getPrismContext());
		SharedPreferences.Editor editor = prefs.edit();
		if (PrismUtils.aCentreFixe()) {
			editor.putString(
					CENTRE_SYNCHRO_EVENEMENT,
					ConfigurationControleurFactory.getInstance().getCentre());
		}
		if (PrismUtils.aDelegationFixe()) {
			editor.putString(
					DELEGATION_SYNCHRO_EVENEMENT,
					ConfigurationControleurFactory.getInstance()
							.getDelegation());
		}
		editor.commit();
		// Remise à zéro des barreaux
		prefs.edit().putLong(DATE_DERNIER_RECEPTION_BARREAUX, -1).commit();

		// Offline start runs a single synchro pass on the calling thread and starts no sender
		// thread.
		synchro(new File(cheminRepertoire));
	}

	/** Fonction d'envoi boucable des messages */
	private synchronized void synchroEvenements() {
		Log.d(LOGCAT_TAG, "debut du thread de synchro");

		File f = new File(cheminRepertoire);
		if (!applicationDemarreHorsConnexion) { // Si on démarre pas hors ligne
												// => On télécharges les
												// barreaux de suite
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(PrismUtils.getPrismContext());
			// Resets the bar date so the first pass downloads bars at once. The
			// applicationDemarreHorsConnexion field is never set to true in this class, so this
			// always runs.
			prefs.edit().putLong(DATE_DERNIER_RECEPTION_BARREAUX, -1).commit();
		}

		while (!doitQuitter) {
			try {
				synchro(f);
			} catch (Exception e) {
				Log.e(LOGCAT_TAG, "Erreur synchro fichier: ", e);
			}
			try {
				Thread.sleep(TEMPS_ENTRE_TENTATIVES_SYNCHRO);
			} catch (InterruptedException e) {
				Log.e(LOGCAT_TAG, "ERR SYNCHRO", e);
			}
		}

		// After a quit request, up to three more upload attempts are made before the thread ends.
		// listFiles() returns null if the directory is missing, which would throw here.
		File[] fichiersATraiter = f.listFiles();
		Log.d(LOGCAT_TAG, "Derniere synchro : " + fichiersATraiter.length
				+ " fichier(s) à envoyer avant de quitter.");
		traiterFichiers(fichiersATraiter);
		fichiersATraiter = f.listFiles();
		if (fichiersATraiter.length > 0) {
			Log.w(LOGCAT_TAG, "Il reste " + fichiersATraiter.length
					+ " fichiers à envoyer, nouvelle tentative (2/3)...");
			traiterFichiers(fichiersATraiter);
		}
		fichiersATraiter = f.listFiles();
		if (fichiersATraiter.length > 0) {
			Log.w(LOGCAT_TAG, "Il reste " + fichiersATraiter.length
					+ " fichiers à envoyer, nouvelle tentative (3/3)...");
			traiterFichiers(fichiersATraiter);
		}
		fichiersATraiter = f.listFiles();
		if (fichiersATraiter.length > 0) {
			Log.e(LOGCAT_TAG,
					"Impossible d'envoyer les fichiers avant l'arrêt de l'application.");
		}

	}

	/**
	 * Boucle de synchro. Les fichiers stockés sont envoyés toutes les
	 * {@link #TEMPS_ENTRE_TENTATIVES_SYNCHRO} millisecondes, s'ils sont créés.
	 * Gère l'envoi des données synchro et télécharge les événements et les
	 * barreaux si besoin.
	 * 
	 * @param f
	 *            le répertoire des fichiers à envoyer
	 */
	private synchronized void synchro(File f) {
		PrismLogs.log("Début boucle synchro...");
		etatSynchro = ETAT_SYNCHRO.ENVOI;

		// on parse le répertoire et on route les fichiers en fonction du pattern
		File[] fichiers = f.listFiles();
		int envoyes = traiterFichiers(fichiers);

		PrismLogs.log(envoyes + " fichiers envoyés au serveur.");
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(PrismUtils.getPrismContext());
		// S'il n'y a pas de fichier à envoyer et que le dernier téléchargement
		// date de moins de TEMPS_ENTRES_TELECHARGEMENT_EVENEMENTS
		long dateDernierTelechargement = prefs.getLong(
				DATE_DERNIER_RECEPTION_EVENEMENT, -1);

		if (envoyes == -1) {
			etatSynchro = ETAT_SYNCHRO.ERREUR;
		} else {
			etatSynchro = ETAT_SYNCHRO.OK;
		}
		// Example: last download at t=100000 ms and now t=125000 ms gives age 25000, which is not
		// above 30000, so the download is skipped if nothing was sent.
		long age = System.currentTimeMillis() - dateDernierTelechargement;
		// Events are downloaded only if something was just sent (envoyes > 0) or the last download
		// is older than 30 s. A failed upload (-1) alone does not trigger a download. With the
		// default -1 date the age is huge, so the first pass always downloads.
		if (envoyes <= 0 && age <= TEMPS_ENTRES_TELECHARGEMENT_EVENEMENTS) {
			PrismLogs
					.log("Pas besoins de télécharger les événements, age dernier telechargement="
							+ age + "ms");
		} else {
			etatSynchro = ETAT_SYNCHRO.RECEPTION;
			PrismLogs
					.log("Téléchargement de événements... dateDernierTelechargementEvenements="
							+ dateDernierTelechargement);
			// téléchargement d'évenements
			TelechargementEvenementRequete requeteEvenement = new TelechargementEvenementRequete();
			requeteEvenement.setDateDernierTelechargement(dateDernierTelechargement);
			String delegationIdentifie = null;
			// Si la délégation n'existe pas dans les prefs, on prend celle de
			// l'agent
			if (IdentificationControleurFactory.getInstance().getDelegation() != null) {
				delegationIdentifie = IdentificationControleurFactory
						.getInstance().getDelegation().getNom();
			}
			// The stored delegation takes priority. The identified agent's delegation is only the
			// default when the key is absent.
			String delegationPrecedent = prefs.getString(
					DELEGATION_SYNCHRO_EVENEMENT, delegationIdentifie);
			requeteEvenement.setDelegation(delegationPrecedent);
			requeteEvenement.setZoneRoutiere(ConfigurationControleurFactory
					.getInstance().getZoneRoutiere());
			if (PrismUtils.aCentreFixe()) {
				requeteEvenement
						.setCentre(prefs
								.getString(
										CENTRE_SYNCHRO_EVENEMENT,
										ConfigurationControleurFactory
												.getInstance().getCentre()));
			} else if (ConfigurationControleurFactory.getInstance()
					.isFiltreParCentre()
					&& IdentificationControleurFactory.getInstance()
							.getCentre() != null) {
				requeteEvenement.setCentre(IdentificationControleurFactory
						.getInstance().getCentre().getNom());
			} else {
				requeteEvenement.setCentre(null);
			}
			HttpCommunication httpCommunication = new HttpCommunication();

			List<Evenement> evenements = httpCommunication
					.telechargerEvenements(requeteEvenement);
			if (evenements != null) {
				etatSynchro = ETAT_SYNCHRO.OK;
				PrismLogs.log("Début de la sauvegarde de " + evenements.size()
						+ " evenments reçus du serveur");
				long start = System.currentTimeMillis();
				for (int i = 0; i < evenements.size(); i++) {
					EvenementManagerFactory.getInstance(
							PrismUtils.getPrismContext()).sauvegarderEvenement(
							evenements.get(i), true);
				}
				PrismLogs.log("Evenements sauvegardés en "
						+ (System.currentTimeMillis() - start) + "ms.");
				prefs.edit()
						.putLong(DATE_DERNIER_RECEPTION_EVENEMENT,
								System.currentTimeMillis()).commit();
			} else {
				etatSynchro = ETAT_SYNCHRO.ERREUR;
			}

			// réception BDD événements via scoop
			if (ScoopService.getInstance() != null) {
				if (evenements != null)
					Log.d(LOGCAT_TAG, "SynchroControleur sendMetier : nb evts : "
							+ evenements.size());
				else
					Log.d(LOGCAT_TAG, "SynchroControleur sendMetier : null");
				// A scoop send failure must not break the synchro loop, so any exception is
				// swallowed.
				try {
					ScoopService.getInstance().getScoopConnection()
							.sendMetierEventsList();
				} catch (Exception e) {
					// erreur d'envoi scoop ignorée
				}
			}// Fin scoop

			if (ConfigurationControleurFactory.getInstance().isBarreauxEnable()) {
				// téléchargement barreaux
				String centrePrecedent = prefs.getString(
						CENTRE_UTILISE_PRECEDEMENT, "");
				long dateDernierTelechargementBarreaux = prefs.getLong(
						DATE_DERNIER_RECEPTION_BARREAUX, -1);
				long ageBarreaux = System.currentTimeMillis()
						- dateDernierTelechargementBarreaux;
				// S'il n'y a pas de fichier à envoyer et que le dernier
				// téléchargement date de moins de
				// TEMPS_ENTRES_TELECHARGEMENT_BARREAUX
				if (envoyes > 0 || ageBarreaux > TEMPS_ENTRES_TELECHARGEMENT_BARREAUX) {

					TelechargementBarreauRequete requeteBarreau = new TelechargementBarreauRequete();
					requeteBarreau.setDateDernierTelechargement(dateDernierTelechargementBarreaux);
					// Bars use the identified delegation, not the stored one used for events just
					// above. It can be null.
					requeteBarreau.setDelegation(delegationIdentifie);
					requeteBarreau.setZoneRoutiere(ConfigurationControleurFactory
							.getInstance().getZoneRoutiere());

					if (IdentificationControleurFactory.getInstance()
							.getCentre() == null
							|| IdentificationControleurFactory.getInstance()
									.getCentre().getNom().equals("")
							|| IdentificationControleurFactory.getInstance()
									.getCentre() instanceof AucunCentre) {
						// Si l'identifiant utilisateur n'a pas de centre
						// renseigné, on utilise la délégation
						requeteBarreau.setCentre(delegationIdentifie);
					} else {
						requeteBarreau.setCentre(IdentificationControleurFactory
								.getInstance().getCentre().getNom());
					}
					// Si le centre qui a servi la dernière fois pour la
					// synchro barreaux est le même que celui de l'agent :
					// On ne demande que les données manquantes
					// On fait pareil si la configuration permet de
					// remplir la BDD SQL
					String centreAUtiliser = requeteBarreau.getCentre();
					// Only the missing data is requested when the centre is unchanged or the SQL
					// store is enabled. Otherwise the full set with coordinates is requested after
					// the reset below.
					requeteBarreau
							.setSansCoordonnees(centrePrecedent
									.equals(centreAUtiliser)
									|| PrismUtils.isSQLBarreauVHEnable());

					// Sans BDD SQL, si on change de centre => on reset
					if (!centrePrecedent.equals(centreAUtiliser)
							&& !PrismUtils.isSQLBarreauVHEnable()) {
						BarreauManagerFactory.getInstance(
								PrismUtils.getPrismContext()).resetBD();
					}
					List<BarreauVH> barreaux = httpCommunication
							.telechargerBarreau(requeteBarreau);
					if (barreaux != null) {
						etatSynchro = ETAT_SYNCHRO.OK;
						PrismLogs.log("Début de la sauvegarde de "
								+ barreaux.size() + " barreaux reçus du serveur");
						long start = System.currentTimeMillis();
						BarreauManagerFactory.getInstance(
								PrismUtils.getPrismContext()).sauvegarderBarreauVH(
								barreaux, centrePrecedent
										.equals(centreAUtiliser)
										|| PrismUtils.isSQLBarreauVHEnable(),
								true);
						PrismLogs.log("Barreaux sauvegardés en "
								+ (System.currentTimeMillis() - start) + "ms.");
						prefs.edit()
								.putLong(DATE_DERNIER_RECEPTION_BARREAUX,
										System.currentTimeMillis()).commit();
						// The centre is recorded only after the bars were saved successfully. A
						// failed download therefore triggers the reset and full request again next
						// time.
						prefs.edit()
								.putString(CENTRE_UTILISE_PRECEDEMENT,
										centreAUtiliser).commit();
					} else {
						etatSynchro = ETAT_SYNCHRO.ERREUR;
					}
				}
			}
		}
		ScoopUtils.instanceOf().informeEtatSynchro(
				etatSynchro != ETAT_SYNCHRO.ERREUR);

		// Airplane mode is switched on (AirplaneModeManager switches it off again once the logs are
		// on) only when this pass could not reach the server and both the last successful upload
		// and the last switch are older than TEMPS_AVANT_MODE_AVION (60 s): at most one switch per
		// minute, and none while the server answers.
		if (etatSynchro == ETAT_SYNCHRO.ERREUR
				&& System.currentTimeMillis() - lastSuccessfullSyncDate > TEMPS_AVANT_MODE_AVION
				&& System.currentTimeMillis() - dateDernierPassageModeAvion > TEMPS_AVANT_MODE_AVION) {
			dateDernierPassageModeAvion = System.currentTimeMillis();
			AirplaneModeManager
					.activateAirPlaneMode(PrismUtils.getPrismContext());
		}
		PrismLogs.log("Fin de la boucle synchro. Attente avant nouvelle synchro...");
	}

	@Override
	public void applicationVaQuitter(Handler mHandler) {
		doitQuitter = true;
		if (threadEnvoi != null) {
			try {
				// Waits at most the configured shutdown time (seconds converted to ms) for the
				// sender thread, then makes one more direct upload if connected.
				threadEnvoi.join(PrismUtils.getTempsMaxAttenteFermeture() * 1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (threadEnvoi.isAlive()) {
				Log.w(LOGCAT_TAG,
						"Le thread d'envoi est toujours en cours alors que son arrêt a été demandé !");
			}

			// If the thread is still alive, this upload waits for its current upload to finish.
			if (fichiersATraiter()) {
				Log.e(LOGCAT_TAG, "Il reste encore des fichiers à traiter");
				if (AndroidUtils.estConnecte()) {
					traiterFichiers();
				}
			}
		}

		Message msg = new Message();
		// Type 101 tells the handler that quitting is done. applicationVaDeconnecter sends 102
		// instead.
		msg.getData().putInt("type", 101);
		mHandler.sendMessage(msg);
	}

	public void supprimeDonneesTemporaires() {
		try {
			String cheminRepertoireTmp = RessourcesControleurFactory
					.getInstance().getCheminRepertoireTemporaire();
			// suppression des fichiers temporaires
			File rep = new File(cheminRepertoireTmp);
			File listeFichiers[] = rep.listFiles();
			// If the directory is missing, listFiles() returns null. The resulting exception is
			// caught by the outer try, so nothing is deleted.
			for (File f : listeFichiers) {
				try {
					f.delete();
				} catch (Exception e) {
					Log.d(LOGCAT_TAG, "", e);
				}
			}
		} catch (Exception ex) {
			Log.d(LOGCAT_TAG, "", ex);
		}
	}

	@Override
	public boolean fichiersATraiter() {
		if (cheminRepertoire == null) {
			cheminRepertoire = RessourcesControleurFactory.getInstance()
					.getCheminRepertoireStockage()
					+ NOM_REPERTOIRE
					+ File.separator;
			File rep = new File(cheminRepertoire);
			if (!rep.mkdirs() && !rep.isDirectory()) {
				Log.w(LOGCAT_TAG, "impossible de créer " + cheminRepertoire);
			}
		}
		File f = new File(cheminRepertoire);
		return f.isDirectory() == true && f.listFiles() != null
				&& f.listFiles().length > 0;
	}

	/**
	 * Retourne le nombre le nombre de fichiers à traiter dans le répertoire
	 * principal
	 * 
	 * @return le nombre de fichier se trouvant dans le répertoire ou -1 si le
	 *         répertoire est invalide.
	 */
	public int nbFichiersATraiter() {
		if (cheminRepertoire == null) {
			cheminRepertoire = RessourcesControleurFactory.getInstance()
					.getCheminRepertoireStockage()
					+ NOM_REPERTOIRE
					+ File.separator;
			File rep = new File(cheminRepertoire);
			if (!rep.mkdirs() && !rep.isDirectory()) {
				Log.w(LOGCAT_TAG, "impossible de créer " + cheminRepertoire);
			}
		}
		File f = new File(cheminRepertoire);
		// Returns -1 when the path is not a readable directory. An existing empty directory gives
		// 0.
		return f != null && f.isDirectory() && f.listFiles() != null ? f.listFiles().length
				: -1;
	}

	/**
	 * Retourne la taille totale en octets des fichiers À TRAITER dans le
	 * répertoire principal
	 * 
	 * @return la taille des fichiers se trouvant dans le répertoire ou -1 si le
	 *         répertoire est invalide.
	 */
	@Override
	public double tailleFichiersATraiter() {
		if (cheminRepertoire == null) {
			cheminRepertoire = RessourcesControleurFactory.getInstance()
					.getCheminRepertoireStockage()
					+ NOM_REPERTOIRE
					+ File.separator;
			File rep = new File(cheminRepertoire);
			if (!rep.mkdirs() && !rep.isDirectory()) {
				Log.w(LOGCAT_TAG, "impossible de créer " + cheminRepertoire);
			}
		}
		File f = new File(cheminRepertoire);
		double tailleFichiersATraiter = 0;
		if (f != null && f.isDirectory() && f.listFiles() != null) {
			File[] fichiersATraiter = f.listFiles();
			for (File file2 : fichiersATraiter) {
				tailleFichiersATraiter += file2.length();
			}
		} else {
			tailleFichiersATraiter = -1;
		}
		return tailleFichiersATraiter;
	}

	/**
	 * Retourne le libellé à afficher: Taille et nombre des fichiers à envoyer
	 * 
	 * @return le libellé, vide s'il n'y a aucun fichier ou si le répertoire
	 *         est invalide.
	 */
	@Override
	public String getLibelleFichiersATraiter() {
		StringBuffer resultat = new StringBuffer();
		if (cheminRepertoire == null) {
			cheminRepertoire = RessourcesControleurFactory.getInstance()
					.getCheminRepertoireStockage()
					+ NOM_REPERTOIRE
					+ File.separator;
			File rep = new File(cheminRepertoire);
			if (!rep.mkdirs() && !rep.isDirectory()) {
				Log.w(LOGCAT_TAG, "impossible de créer " + cheminRepertoire);
			}
		}
		File f = new File(cheminRepertoire);
		double tailleFichiersATraiter = 0;
		if (f != null && f.isDirectory() && f.listFiles() != null
				&& f.listFiles().length > 0) {
			File[] fichiersATraiter = f.listFiles();
			for (File file2 : fichiersATraiter) {
				tailleFichiersATraiter += file2.length();
			}
			resultat.append(PrismUtils.getString(R.string.fichiersAEnvoyer)
					+ " " + f.listFiles().length + " / "
					+ GLS.getNombre().getNombre(tailleFichiersATraiter / 1024, 0)
					+ " Ko");
		}
		return resultat.toString();
	}

	private int traiterFichiers() {
		File f = new File(cheminRepertoire);
		File[] fichiers = f.listFiles();
		return traiterFichiers(fichiers);
	}

	private File dernierZip;

	/** Fichiers contenus dans {@link #dernierZip} */
	private List<File> fichiersDernierZip;

	/** Un seul envoi à la fois */
	private final Object verrouEnvoi = new Object();

	/**
	 * Fonction permettant d'envoyer les fichiers donnés en entrée au serveur
	 * 
	 * @param fichiers
	 *            les fichies à envoyer
	 * @return -1 si le renvoi a été un échec, sinon le nombre de fichiers
	 *         envoyés
	 */
	private int traiterFichiers(File[] fichiers) {
		synchronized (verrouEnvoi) {
			return envoyerFichiers(fichiers);
		}
	}

	private int envoyerFichiers(File[] fichiers) {
		int envoyes = 0;
		if (fichiers == null) {
			fichiers = new File[0];
		}
		List<File> fichiersValides = new ArrayList<File>(fichiers.length);
		for (File file : fichiers) {
			// Listed before waiting for an upload in progress, which may have sent and deleted it.
			if (!file.exists()) {
				continue;
			}
			// With no dot, lastIndexOf returns -1, so the whole name is compared. Temporary
			// .evttmp, .barreautmp and .donneessynchrotmp files and zips are skipped.
			String extension = file.getName().substring(
					file.getName().lastIndexOf('.') + 1);
			if ("donneessynchro".equals(extension)
					|| "evenement".equals(extension)
					|| "barreau".equals(extension)) {
				fichiersValides.add(file);
			} else {
				Log.i(LOGCAT_TAG, "Type de fichier inconnu... ignoré ! ("
						+ file.getAbsolutePath() + ")");
			}
		}
		// A new file was written since the last zip was built, so the kept zip no longer matches
		// the directory content. It is dropped here so the next upload rebuilds it from every
		// pending file.
		if (recreeZip && dernierZip != null) {
			try {
				dernierZip.delete();
			} catch (Exception e) {
				Log.e(LOGCAT_TAG, "imposstible de supprimer le dernier zip", e);
			}
			dernierZip = null;
			recreeZip = false;
		}
		if (fichiersValides.size() > 0) {
			// Compression et envoi des fichiers.
			HttpCommunication httpCommunication = new HttpCommunication();
			PrismLogs.log(fichiersValides.size() + " fichiers à traiter/envoyer...");
			long start = System.currentTimeMillis();
			try {
				File fichier;
				// After a failed upload the same zip is sent again unchanged. New files only come
				// in once recreeZip has forced a rebuild above.
				if (dernierZip == null) {
					fichier = httpCommunication.zipFiles(fichiersValides);
					PrismLogs.log("Fichiers compressés en "
							+ (System.currentTimeMillis() - start)
							+ "ms dans " + fichier.getName());
				} else {
					PrismLogs.log("Réutilisation d'un fichier zip existant "
							+ dernierZip.getName());
					fichier = dernierZip;
					fichiersValides = fichiersDernierZip;
				}
				boolean envoiReussi = httpCommunication
						.uploadSynchro(fichier);

				// Source files and the zip are deleted only after a confirmed upload. On failure
				// they all stay on disk and are retried on the next pass.
				if (envoiReussi) {
					lastSuccessfullSyncDate = System.currentTimeMillis();
					envoyes = fichiersValides.size();
					for (File file : fichiersValides) {
						file.delete();
					}
					fichier.delete();
					dernierZip = null;
					PrismLogs.log("Tous les fichiers ont été envoyés.");
				} else {
					// Sauvegarder pour plus tard
					PrismLogs.log("Erreur, impossible d'envoyer les fichiers.");
					// -1 marks a failed upload, which differs from 0 (nothing to send). synchro()
					// relies on this to set the ERREUR state.
					envoyes = -1;
					dernierZip = fichier;
					fichiersDernierZip = fichiersValides;
				}
			} catch (IOException e) {
				PrismLogs.log("Erreur lors de la compression ZIP");
				DefaultExceptionHandler.logException(e);
				envoyes = -1;
			}
		} else {
			Log.v(LOGCAT_TAG, "pas de fichier à envoyer");
		}
		return envoyes;
	}

	@Override
	public boolean estDeconnecte() {
		return etatSynchro == ETAT_SYNCHRO.ERREUR;
	}

	private static final int LIMIT_TAILLE_PHOTO = 200000;

	/**
	 * Zippe un événement avec ses photos
	 * 
	 * @param evenement
	 *            l'événement à compresser
	 * @return le fichier Zip de l'événement
	 * @throws IOException
	 */
	public File zipEvenement(Evenement evenement, boolean compression) throws IOException {
		// Création d'un fichier temporaire
		File fichierTemp = File.createTempFile("evt", ".evttmp", new File(
				cheminRepertoire));
		FileOutputStream fos = new FileOutputStream(fichierTemp);
		BufferedOutputStream bos = new BufferedOutputStream(fos, 32000);
		ZipOutputStream zos = new ZipOutputStream(bos);

		if (compression) {
			zos.setLevel(Deflater.BEST_SPEED);
		} else {
			zos.setLevel(Deflater.NO_COMPRESSION);
		}
		// DEFLATED must be used for a level setting to apply. NO_COMPRESSION still writes
		// deflate-format entries.
		zos.setMethod(Deflater.DEFLATED);

		// 1) Sérialisation du bean
		ByteArrayOutputStream f = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(f);
		oos.writeObject(evenement);
		oos.flush();
		oos.close();

		// Création de l'entrée dans le ZIP
		ZipEntry zipEntry = new ZipEntry("fichier");
		zos.putNextEntry(zipEntry);

		// Writes all the bytes from the specified byte array to
		// this output stream.
		f.writeTo(zos);
		zos.closeEntry();

		// 2) Compression des photos si besoins
		final int tailleMaxCompression = PrismUtils
				.getTailleMaxPhotoCompresseeNature(evenement.getValeurNature()
						.getCode());
		final int largeurCompression = PrismUtils
				.getLargeurPhotoCompresseeNature(evenement.getValeurNature()
						.getCode());
		final int qualiteCompression = PrismUtils
				.getQualitePhotoCompresseeNature(evenement.getValeurNature()
						.getCode());
		for (String photo : evenement.getPhotos()) {
			try {
				File fichierPhoto = new File(
						MetierCommun
								.getCheminPhotosEvenement(
										RessourcesControleurFactory
												.getInstance()
												.getCheminRepertoirePhotoEvenements(),
										evenement)
								+ photo);
				if (fichierPhoto.exists()) {
					zipEntry = new ZipEntry(photo);
					zos.putNextEntry(zipEntry);
					Log.d(LOGCAT_TAG,
							"Taille de " + photo + " : "
									+ fichierPhoto.length());
					// Photos above the nature's size limit are recompressed in place before
					// zipping. The original file on disk is overwritten.
					if (fichierPhoto.length() > tailleMaxCompression) {
						RessourcesControleurFactory.getInstance()
								.compressPhoto(fichierPhoto, largeurCompression,
										qualiteCompression);
						Log.d(LOGCAT_TAG, "Taille après compression : "
								+ fichierPhoto.length());
					}

					// Writes all the bytes from the specified photo
					// to this Stream.
					BufferedInputStream fis = new BufferedInputStream(new FileInputStream(
							fichierPhoto), 32000);

					int taille = 4096;
					byte data[] = new byte[taille];
					int count = fis.read(data, 0, taille);
					while (count != -1) {
						zos.write(data, 0, count);
						count = fis.read(data, 0, taille);
					}
					fis.close();
					zos.closeEntry();
				}
			} catch (Exception e) {
				// photo ignorée en cas d'erreur
			}// fin try
		}// fin for

		zos.finish();
		zos.close();
		return fichierTemp;
	}

	/**
	 * Zippe un barreau
	 * 
	 * @param barreauVH
	 *            le barreau à compresser
	 * @return le fichier Zip du barreau
	 * @throws IOException
	 */
	public File zipBarreauVH(BarreauVH barreauVH, boolean compression)
			throws IOException {
		// Création d'un fichier temporaire
		File fichierTemp = File.createTempFile("barreau", ".barreautmp",
				new File(cheminRepertoire));
		FileOutputStream fos = new FileOutputStream(fichierTemp);
		BufferedOutputStream bos = new BufferedOutputStream(fos, 32000);
		ZipOutputStream zos = new ZipOutputStream(bos);

		if (compression) {
			zos.setLevel(Deflater.BEST_SPEED);
		} else {
			zos.setLevel(Deflater.NO_COMPRESSION);
		}
		zos.setMethod(Deflater.DEFLATED);

		// 1) Sérialisation du bean
		ByteArrayOutputStream f = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(f);
		oos.writeObject(barreauVH);
		oos.flush();
		oos.close();

		// Création du fichier
		ZipEntry zipEntry = new ZipEntry("fichier");
		zos.putNextEntry(zipEntry);

		// Writes all the bytes from the specified byte array to
		// this output stream.
		f.writeTo(zos);
		zos.closeEntry();

		zos.finish();
		zos.close();
		return fichierTemp;
	}

	@Override
	public void applicationVaDeconnecter(Handler mHandler) {
		doitQuitter = true;
		if (threadEnvoi != null) {
			try {
				// Unlike applicationVaQuitter, the wait is fixed at 30 s and no final upload is
				// attempted.
				threadEnvoi.join(30000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (threadEnvoi.isAlive()) {
				Log.w(LOGCAT_TAG,
						"Le thread d'envoi est toujours en cours alors que son arrêt a été demandé !");
			}
		}

		Message msg = new Message();
		msg.getData().putInt("type", 102);
		mHandler.sendMessage(msg);

	}

	@Override
	public ETAT_SYNCHRO getEtatSynchro() {
		// A controller that has not started yet reports ERREUR.
		return etatSynchro != null ? etatSynchro : ETAT_SYNCHRO.ERREUR;
	}

	@Override
	public long getLastSuccessfullSyncDate() {
		return lastSuccessfullSyncDate;
	}

	/**
	 * Force une synchro même si le timer n'a pas sonné
	 */
	@Override
	public void lancerDerniereSynchro() {
		// Runs the upload on the calling thread, outside the synchronized loop. It waits for an
		// upload in progress to finish.
		if (fichiersATraiter()) {
			traiterFichiers();
		}
	}
}
