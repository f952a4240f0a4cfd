/*
 * Keeps the agent's session on the device and drives its missions. Pre-init data are fetched
 * lazily through getDonnees under the factory's PREINIT_ENCOURS lock. A server answer is written
 * to a private file, and that file is read back when the server gives nothing; every data getter
 * goes through this path. seConnecter or ScoopSeConnecter opens a session, then choisirCentre
 * starts synchronisation and the location service. Each mission change creates or updates the
 * current MainCourante and hands a DonneesSynchro to the synchronisation controller.
 * departIntervention parks the patrol's main courante in the *Patrouille fields so finIntervention
 * can resume it, and finDeService closes everything and resets the session.
 */
package com.normetec.prismandroid.service.identification;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;

import com.neogls.scooptablette.beans.PrismPause;
import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.model.Centre;
import com.normetec.prismandroid.model.Circuit;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.Delegation;
import com.normetec.prismandroid.model.DonneesSynchro;
import com.normetec.prismandroid.model.MainCourante;
import com.normetec.prismandroid.model.ModuleMetier;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.Utilisateur;
import com.normetec.prismandroid.model.Vehicule;
import com.normetec.prismandroid.model.echanges.AuthentificationRequete;
import com.normetec.prismandroid.model.echanges.PreInitReponse;
import com.normetec.prismandroid.model.echanges.PreInitRequete;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.NatureOuRaccourci;
import com.normetec.prismandroid.model.evenements.RaccourciNature;
import com.normetec.prismandroid.service.HttpCommunication;
import com.normetec.prismandroid.service.evenement.EvenementManagerFactory;
import com.normetec.prismandroid.service.localisation.LocalisationService;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.service.synchro.SynchroControleur;
import com.normetec.prismandroid.service.synchro.SynchroControleurFactory;
import com.normetec.prismcentral.beans.Profil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Session de l'agent. Les données de pré-initialisation (méthode "pre_init") sont demandées au
 * serveur au premier besoin et gardées dans le fichier "preinit" du poste, relu quand le serveur ne
 * répond pas. La connexion est vérifiée par le serveur ("authentification") ; une fois la
 * délégation et le centre choisis, la synchronisation et le service de localisation démarrent, et
 * la première main courante porte la prise de service. Chaque changement de mission est envoyé au
 * serveur par la synchronisation (DonneesSynchro de la main courante).
 */
class IdentificationControleur implements IIdentificationControleur {

	/**
	 * Tag for Android logcat messages only; PrismLogs messages are written separately.
	 */
	private static final String LOGCAT_TAG = "IdentificationControleur";

	/**
	 * Name of the serialized pre-init file in the app's private files directory; initialiser
	 * deletes it.
	 */
	private static final String FICHIER_PREINIT = "preinit";

	/**
	 * Cached pre-init answer, guarded by PREINIT_ENCOURS; null until a load succeeds from the
	 * server or the file, and set back to null by initialiser.
	 */
	private PreInitReponse donnees;

	/**
	 * Set by the first load attempt so that calls with forcer false don't hit the network again
	 * after a failure; only initialiser clears it.
	 */
	private boolean chargementTente = false;

	/**
	 * The connected agent; null before a login and after finDeService.
	 */
	private Utilisateur utilisateur;

	private Vehicule vehicule;

	/**
	 * Holds only Utilisateur instances; ouvrirSession assigns a new list rather than clearing this
	 * one, so a caller holding the old reference keeps the old contents.
	 */
	private List<Utilisateur> accompagnateurs = new ArrayList<Utilisateur>();

	/**
	 * Always a copy built in ouvrirSession, never the caller's own list.
	 */
	private List<Vehicule> autresVehicules = new ArrayList<Vehicule>();

	/**
	 * Free-text companion name, sent in the prise-de-service parameters only when not empty.
	 */
	private String accompagnateur;

	private Delegation delegation;

	private Centre centre;

	private ModuleMetier moduleMetier;

	/**
	 * Current circuit; null is recorded by nouvelleMainCourante as the id of
	 * MetierCommun.getAucunCircuit().
	 */
	private Circuit circuit;

	/**
	 * Current main courante; the location service sends its pending data against this one, and
	 * while it is null those data wait.
	 */
	private MainCourante mainCourante;

	/** Vrai entre la connexion et le choix du centre, qui démarre la session. */
	private boolean sessionADemarrer = false;

	/** Vrai entre le démarrage de la session et sa première main courante. */
	private boolean priseServiceAEnvoyer = false;

	/** La patrouille quittée par un départ en intervention, à reprendre à sa fin. */
	private ModuleMetier modulePatrouille;

	/**
	 * Kept with modulePatrouille and restored as is, even when null.
	 */
	private Circuit circuitPatrouille;

	/**
	 * Non-null exactly while a patrol is parked by departIntervention; aUnePatrouilleEnCours and
	 * finDeService read it.
	 */
	private MainCourante mainCourantePatrouille;

	/**
	 * Screen flag, reset by every new session and at the end of an intervention.
	 */
	private boolean saisieParametresPatrouilleChangementModule = false;

	private boolean provenanceInformationSelectionnee = false;

	/**
	 * Shared map that callers fill during an intervention; getActionsInterventions returns it
	 * live, and finIntervention and every new session clear it.
	 */
	private final Map<String, Object> actionsInterventions = new HashMap<String, Object>();

	/**
	 * GPS captures kept in key order by the TreeMap; cleared at each new session.
	 */
	private final SortedMap<String, Position> capturesGPS = new TreeMap<String, Position>();

	/* ---------------------------------------------------------------- pré-initialisation */

	private File getFichierPreinit() {
		// Resolved on each call from the application context, so the file always sits in
		// app-private storage.
		return new File(PrismApplication.getContext().getFilesDir(), FICHIER_PREINIT);
	}

	/**
	 * Les données de pré-initialisation : celles du serveur, sinon celles du fichier ; null sans
	 * les unes ni les autres. Une seule tentative tant que rien n'est chargé, sauf si forcer. Le
	 * chargement tient le verrou PREINIT_ENCOURS.
	 */
	private PreInitReponse getDonnees(boolean forcer) {
		// The factory's shared lock: whoever waits on it is held while the network call runs, and
		// initialiser takes the same lock.
		synchronized (IdentificationControleurFactory.PREINIT_ENCOURS) {
			// Example: first call with forcer false while the server is down and no file exists
			// leaves chargementTente true and donnees null; later calls with false return null at
			// once, while getUtilisateurs (forcer true) retries.
			if (donnees == null && (forcer || !chargementTente)) {
				chargementTente = true;
				PreInitRequete requete = new PreInitRequete();
				requete.setZoneRoutiere(ConfigurationControleurFactory.getInstance().getZoneRoutiere());
				// Blocking HTTP call made while holding the lock; a null answer is treated as no
				// server reply.
				PreInitReponse reponse = new HttpCommunication().preInit(requete);
				if (reponse != null) {
					// A fresh answer overwrites the file so that the next start without network
					// uses it.
					sauvegarderPreinit(reponse);
				} else {
					// Falls back to the last answer saved on the device; null when there is no
					// file or it cannot be read.
					reponse = lirePreinit();
				}
				donnees = reponse;
			}
			return donnees;
		}
	}

	private void sauvegarderPreinit(PreInitReponse reponse) {
		try {
			// Any failure here is only logged; the answer in memory is still used for this run.
			ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(getFichierPreinit()));
			try {
				oos.writeObject(reponse);
			} finally {
				// Closed in finally; a failure while closing is caught and logged by the outer
				// catch.
				oos.close();
			}
		} catch (Exception e) {
			PrismLogs.log("Sauvegarde des données de pré-initialisation impossible", e);
		}
	}

	private PreInitReponse lirePreinit() {
		// A missing file is a normal case and returns null without logging.
		if (!preinitFileExist()) {
			return null;
		}
		try {
			ObjectInputStream ois = new ObjectInputStream(new FileInputStream(getFichierPreinit()));
			try {
				// A file holding another type throws ClassCastException, which the catch below
				// turns into no data.
				return (PreInitReponse) ois.readObject();
			} finally {
				ois.close();
			}
		} catch (Exception e) {
			PrismLogs.log("Lecture des données de pré-initialisation impossible", e);
			return null;
		}
	}

	@Override
	public boolean preinitFileExist() {
		// Checks only that the file exists, not that its content can be read.
		return getFichierPreinit().exists();
	}

	@Override
	public boolean aDonneesPreinit() {
		// Never triggers a load; VerificationMiseAJourTask uses it to wait until data exist.
		return donnees != null;
	}

	/** Oublie les données du serveur (changement de serveur ou de zone, mise à jour initialisante). */
	@Override
	public void initialiser() {
		// Same lock as getDonnees, so a load in progress finishes before the cache is cleared.
		synchronized (IdentificationControleurFactory.PREINIT_ENCOURS) {
			donnees = null;
			chargementTente = false;
			// Deleting the file keeps the next load from falling back to the data being forgotten.
			getFichierPreinit().delete();
		}
		// Runs after the lock is released.
		initialiserEvenement();
	}

	/** Efface les événements du poste ; le prochain téléchargement les reprend tous. */
	@Override
	public void initialiserEvenement() {
		Context context = PrismApplication.getContext();
		EvenementManagerFactory.getInstance(context).supprimerEvenements();
		// The two reception dates are set to -1; commit writes synchronously, so they are reset
		// before the method returns.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putLong(SynchroControleur.DATE_DERNIER_RECEPTION_EVENEMENT, -1)
				.putLong(SynchroControleur.DATE_DERNIER_RECEPTION_BARREAUX, -1).commit();
	}

	/* ---------------------------------------------------------------- connexion */

	@Override
	public ETAT_IDENTIFICATION seConnecter(Utilisateur utilisateur, String motDePasse, Vehicule vehicule,
			String accompagnateur, List accompagnateurs, List<Vehicule> autresVehicules) {
		// getUtilisateurs forces a load attempt, so each login retries the server or file after
		// earlier failures; an agent missing from the list (by equals) is rejected without any
		// network call.
		if (utilisateur == null || getUtilisateurs() == null || !getUtilisateurs().contains(utilisateur)) {
			return ETAT_IDENTIFICATION.IDENTIFICATION_INVALIDE;
		}
		AuthentificationRequete requete = new AuthentificationRequete();
		requete.setUtilisateur(utilisateur.getCode());
		requete.setMotDePasse(motDePasse);
		// The vehicle is optional; its code is sent as null when none is chosen.
		requete.setVehicule(vehicule != null ? vehicule.getCode() : null);
		requete.setZoneRoutiere(ConfigurationControleurFactory.getInstance().getZoneRoutiere());
		// A null result means no answer from the server.
		Boolean accepte = new HttpCommunication().authentification(requete);
		// refusée ou sans réponse du serveur : la connexion n'est pas acceptée
		if (accepte == null || !accepte) {
			PrismLogs.log("Connexion refusée pour " + utilisateur.getCode());
			return ETAT_IDENTIFICATION.IDENTIFICATION_INVALIDE;
		}
		// The session is opened only after the server accepts; ouvrirSession first closes any main
		// courante still open.
		ouvrirSession(utilisateur, vehicule, accompagnateur, accompagnateurs, autresVehicules);
		// Delegation and centre are still to be chosen by the caller; choisirCentre then starts
		// the services.
		moduleMetier = getModuleMetierDefaut(vehicule);
		return ETAT_IDENTIFICATION.IDENTIFICATION_OK;
	}

	/**
	 * Connexion demandée par Scoop, qui a déjà identifié l'agent : pas de mot de passe ; la
	 * délégation et le centre sont ceux de l'agent.
	 */
	@Override
	public ETAT_IDENTIFICATION ScoopSeConnecter(Utilisateur utilisateur, Vehicule vehicule,
			ModuleMetier moduleMetier, Circuit circuit) {
		// Same membership check as seConnecter, but no server authentication and no password.
		if (utilisateur == null || getUtilisateurs() == null || !getUtilisateurs().contains(utilisateur)) {
			return ETAT_IDENTIFICATION.IDENTIFICATION_INVALIDE;
		}
		// No companions or other vehicles for this path.
		ouvrirSession(utilisateur, vehicule, null, null, null);
		this.moduleMetier = moduleMetier;
		this.circuit = circuit;
		// A delegation not found (-1) leaves the delegation null.
		int indice = MetierCommun.getIndiceObjetListe(getDelegations(), utilisateur.getDelegation());
		choisirDelegation(indice == -1 ? null : getDelegations().get(indice));
		// sessionADemarrer is true here, so this call starts the services and arms the prise de
		// service; a missing centre code gives a Centre built on an empty string.
		choisirCentre(new Centre(utilisateur.getCentre() != null ? utilisateur.getCentre() : ""));
		// Must come after choisirCentre so that this first main courante carries the prise de
		// service.
		nouvelleActivite();
		return ETAT_IDENTIFICATION.IDENTIFICATION_OK;
	}

	/** Une nouvelle session ; la main courante encore ouverte d'une session précédente est close. */
	private void ouvrirSession(Utilisateur utilisateur, Vehicule vehicule, String accompagnateur,
			List accompagnateurs, List<Vehicule> autresVehicules) {
		// Runs before the fields are replaced, so the closing message goes with the old main
		// courante; with none open, envoyer sends nothing.
		finMission();
		this.utilisateur = utilisateur;
		this.vehicule = vehicule;
		this.accompagnateur = accompagnateur;
		// Non-Utilisateur elements of the raw list are dropped silently; a null list gives an
		// empty one.
		this.accompagnateurs = new ArrayList<Utilisateur>();
		if (accompagnateurs != null) {
			for (Object o : accompagnateurs) {
				if (o instanceof Utilisateur) {
					this.accompagnateurs.add((Utilisateur) o);
				}
			}
		}
		this.autresVehicules = autresVehicules != null ? new ArrayList<Vehicule>(autresVehicules)
				: new ArrayList<Vehicule>();
		// Reset here, so ScoopSeConnecter must set its circuit after this call, as it does.
		circuit = null;
		oublierPatrouille();
		saisieParametresPatrouilleChangementModule = false;
		provenanceInformationSelectionnee = false;
		actionsInterventions.clear();
		capturesGPS.clear();
		// Arms the start for choisirCentre; priseServiceAEnvoyer stays false until then, so a
		// nouvelleActivite before the centre is chosen carries no prise de service.
		sessionADemarrer = true;
		priseServiceAEnvoyer = false;
	}

	/** Le module du type du véhicule, sinon le patrouillage, sinon le premier module. */
	private ModuleMetier getModuleMetierDefaut(Vehicule vehicule) {
		List<ModuleMetier> modules = getModulesMetier();
		if (modules == null || modules.isEmpty()) {
			return null;
		}
		// Looks up the vehicle type, boxed as Integer, in the module list; without a vehicle the
		// index is -1 and the fallbacks apply.
		int indice = vehicule != null ? MetierCommun.getIndiceObjetListe(modules, Integer.valueOf(vehicule.getType())) : -1;
		if (indice != -1) {
			return modules.get(indice);
		}
		ModuleMetier patrouillage = MetierCommun.getModuleMetierPatrouillage(modules);
		// Example: modules [A, B], no type match and no patrol module gives A.
		return patrouillage != null ? patrouillage : modules.get(0);
	}

	@Override
	public void choisirDelegation(Delegation delegation) {
		this.delegation = delegation;
	}

	/**
	 * Dernier choix de la connexion : il démarre la session ouverte par seConnecter ; la première
	 * main courante (nouvelleActivite) porte la prise de service.
	 */
	@Override
	public void choisirCentre(Centre centre) {
		this.centre = centre;
		// Only the first centre choice after a login starts the services; later choices only store
		// the centre.
		if (sessionADemarrer) {
			sessionADemarrer = false;
			priseServiceAEnvoyer = true;
			demarrerServices();
		}
	}

	/** La synchronisation (boucle d'envoi) et le service de localisation. */
	private void demarrerServices() {
		try {
			// Failures are logged and not thrown, so the location service still starts and the
			// login completes.
			SynchroControleurFactory.getInstance().applicationDemarre();
		} catch (Exception e) {
			Log.e(LOGCAT_TAG, "Démarrage de la synchronisation impossible", e);
			PrismLogs.log("Démarrage de la synchronisation impossible", e);
		}
		Context context = PrismApplication.getContext();
		try {
			// Starting a service that already runs does not create a second instance, so onCreate
			// runs only once.
			context.startService(new Intent(context, LocalisationService.class));
		} catch (Exception e) {
			Log.e(LOGCAT_TAG, "Démarrage du service de localisation impossible", e);
		}
	}

	/* ---------------------------------------------------------------- mission */

	private MainCourante nouvelleMainCourante() {
		MainCourante mc = new MainCourante();
		// Random UUID, so every main courante gets a distinct id.
		mc.setId(UUID.randomUUID().toString());
		mc.setDateDebut(System.currentTimeMillis());
		// Without a module the main courante carries CODE_MM_TOUS.
		mc.setCodeModuleMetier(moduleMetier != null ? moduleMetier.getCode() : ConstantesPrismCommun.CODE_MM_TOUS);
		mc.setIdCircuit(String.valueOf((circuit != null ? circuit : MetierCommun.getAucunCircuit()).getId()));
		// Becomes current at once, so the location service's next send goes against it.
		mainCourante = mc;
		return mc;
	}

	/** Envoie au serveur, par la synchronisation, un changement de la main courante donnée. */
	private void envoyer(DonneesSynchro ds, MainCourante mc) {
		// A null main courante sends nothing; this is what lets finMission run when no mission is
		// open.
		if (mc == null) {
			return;
		}
		ds.setMainCourrante(mc);
		ds.setDate(System.currentTimeMillis());
		try {
			// Same channel as the location service; an exception is only logged, so local mission
			// state changes even when the send fails.
			SynchroControleurFactory.getInstance().recevoirPositions(ds);
		} catch (Exception e) {
			PrismLogs.log("Envoi de la main courante " + mc.getId() + " impossible", e);
		}
	}

	/**
	 * Une nouvelle main courante pour le module et le circuit choisis, après la clôture de celle en
	 * cours ; la première de la session porte la prise de service (l'agent, le véhicule,
	 * l'accompagnateur).
	 */
	@Override
	public void nouvelleActivite() {
		if (mainCourante != null) {
			finMission();
		}
		DonneesSynchro ds = new DonneesSynchro();
		ds.setNouvellePatrouille(true);
		// The flag is cleared before the message is built, so the prise de service goes once per
		// session. Example: after choisirCentre the first call sends priseService with
		// {utilisateur, vehicule}; the next one sends only nouvellePatrouille.
		if (priseServiceAEnvoyer && utilisateur != null) {
			priseServiceAEnvoyer = false;
			ds.setPriseService(true);
			Map<String, String> parametres = new HashMap<String, String>();
			parametres.put("utilisateur", utilisateur.getCode());
			if (vehicule != null) {
				parametres.put("vehicule", vehicule.getCode());
			}
			if (!MetierCommun.estVide(accompagnateur)) {
				parametres.put("accompagnateur", accompagnateur);
			}
			ds.setParametres(parametres);
		}
		// nouvelleMainCourante runs first, so the message is tied to the new main courante.
		envoyer(ds, nouvelleMainCourante());
	}

	/** Clôt la main courante en cours. */
	@Override
	public void finMission() {
		DonneesSynchro ds = new DonneesSynchro();
		ds.setFinPatrouille(true);
		envoyer(ds, mainCourante);
		// Cleared even when the send failed.
		mainCourante = null;
	}

	@Override
	public void choisirModuleMetier(ModuleMetier moduleMetier) {
		// Only stored; the current main courante keeps its code until changementModuleMetier or
		// the next nouvelleMainCourante.
		this.moduleMetier = moduleMetier;
	}

	/** Le circuit suivi ; la main courante en cours le suit aussi, sauf pour aucun circuit (null). */
	@Override
	public void choisirCircuit(Circuit circuit) {
		this.circuit = circuit;
		// A null circuit leaves the current main courante's id unchanged; the next
		// nouvelleMainCourante records the no-circuit id.
		if (circuit != null && mainCourante != null) {
			mainCourante.setIdCircuit(String.valueOf(circuit.getId()));
		}
	}

	/** Le module change dans la même main courante ; les drapeaux sont ceux de l'envoi au serveur. */
	@Override
	public void changementModuleMetier(ModuleMetier moduleMetier, boolean finPatrouille, boolean nouvellePatrouille,
			boolean arretVolontaire, boolean reprise) {
		// A null module is ignored and nothing is sent.
		if (moduleMetier == null) {
			return;
		}
		choisirModuleMetier(moduleMetier);
		// Without a main courante the module is stored but no message is sent.
		if (mainCourante != null) {
			mainCourante.setCodeModuleMetier(moduleMetier.getCode());
			DonneesSynchro ds = new DonneesSynchro();
			ds.setFinPatrouille(finPatrouille);
			ds.setNouvellePatrouille(nouvellePatrouille);
			ds.setArretVolontaire(arretVolontaire);
			ds.setReprise(reprise);
			envoyer(ds, mainCourante);
		}
	}

	/**
	 * Passe dans le module d'intervention, dans une nouvelle main courante ; une patrouille en cours
	 * est gardée pour être reprise à la fin de l'intervention.
	 */
	@Override
	public void departIntervention(ModuleMetier moduleMetierIntervention) {
		// Parks only when a different module is active and a main courante is open; otherwise
		// nothing is parked and nouvelleActivite closes the current main courante.
		if (moduleMetier != null && !moduleMetier.equals(moduleMetierIntervention) && mainCourante != null) {
			modulePatrouille = moduleMetier;
			circuitPatrouille = circuit;
			mainCourantePatrouille = mainCourante;
			// Clearing it keeps nouvelleActivite from closing the parked patrol's main courante.
			mainCourante = null;
		}
		moduleMetier = moduleMetierIntervention;
		// An intervention always starts without a circuit.
		circuit = null;
		nouvelleActivite();
	}

	/** Clôt l'intervention et reprend la patrouille quittée, ou une nouvelle patrouille. */
	@Override
	public void finIntervention() {
		// Closes the intervention's main courante before anything is restored.
		finMission();
		actionsInterventions.clear();
		saisieParametresPatrouilleChangementModule = false;
		if (mainCourantePatrouille != null) {
			moduleMetier = modulePatrouille;
			circuit = circuitPatrouille;
			// The parked main courante becomes current again with its own id, and a reprise
			// message goes with it.
			mainCourante = mainCourantePatrouille;
			oublierPatrouille();
			DonneesSynchro ds = new DonneesSynchro();
			ds.setReprise(true);
			envoyer(ds, mainCourante);
		} else {
			// With no parked patrol, switches to the patrol module when one exists, otherwise
			// keeps the current module, then opens a new main courante.
			ModuleMetier patrouillage = MetierCommun.getModuleMetierPatrouillage(getModulesMetier());
			if (patrouillage != null) {
				moduleMetier = patrouillage;
			}
			nouvelleActivite();
		}
	}

	private void oublierPatrouille() {
		modulePatrouille = null;
		circuitPatrouille = null;
		mainCourantePatrouille = null;
	}

	@Override
	public boolean aUnePatrouilleEnCours() {
		return mainCourantePatrouille != null;
	}

	/** Clôt la main courante (et une patrouille gardée) et ferme la session de l'agent. */
	@Override
	public void finDeService() {
		// ce que le service de localisation garde part avec la main courante qui va être close
		LocalisationService.envoyerAvantFinDeService();
		// A parked patrol is closed with finPatrouille only; finService goes with the current main
		// courante.
		if (mainCourantePatrouille != null) {
			DonneesSynchro ds = new DonneesSynchro();
			ds.setFinPatrouille(true);
			envoyer(ds, mainCourantePatrouille);
		}
		DonneesSynchro ds = new DonneesSynchro();
		ds.setFinPatrouille(true);
		ds.setFinService(true);
		envoyer(ds, mainCourante);
		mainCourante = null;
		// By now mainCourante is null, so the send in the service's onDestroy finds no main
		// courante; that is why envoyerAvantFinDeService runs first.
		if (utilisateur != null) {
			Context context = PrismApplication.getContext();
			try {
				context.stopService(new Intent(context, LocalisationService.class));
			} catch (Exception e) {
				Log.e(LOGCAT_TAG, "Arrêt du service de localisation impossible", e);
			}
		}
		// Reuses ouvrirSession to clear the session; its finMission finds no main courante and
		// sends nothing. sessionADemarrer is then set back so a later choisirCentre cannot start
		// services without a login.
		ouvrirSession(null, null, null, null, null);
		sessionADemarrer = false;
		// Fields that ouvrirSession leaves untouched.
		moduleMetier = null;
		delegation = null;
		centre = null;
	}

	@Override
	public boolean isSaisieParametresPatrouilleChangementModule() {
		return saisieParametresPatrouilleChangementModule;
	}

	@Override
	public void setSaisieParametresPatrouilleChangementModule(boolean saisie) {
		this.saisieParametresPatrouilleChangementModule = saisie;
	}

	@Override
	public boolean isProvenanceInformationSelectionnee() {
		return provenanceInformationSelectionnee;
	}

	@Override
	public void setProvenanceInformationSelectionnee(boolean selectionnee) {
		this.provenanceInformationSelectionnee = selectionnee;
	}

	/* ---------------------------------------------------------------- session */

	@Override
	public Utilisateur getUtilisateur() {
		return utilisateur;
	}

	@Override
	public List<Utilisateur> getAccompagnateur() {
		// Returns the live list, not a copy.
		return accompagnateurs;
	}

	@Override
	public Vehicule getVehicule() {
		return vehicule;
	}

	@Override
	public List<Vehicule> getAutresVehicules() {
		return autresVehicules;
	}

	@Override
	public Circuit getCircuit() {
		return circuit;
	}

	@Override
	public ModuleMetier getModuleMetier() {
		return moduleMetier;
	}

	@Override
	public Delegation getDelegation() {
		return delegation;
	}

	@Override
	public Centre getCentre() {
		return centre;
	}

	@Override
	public MainCourante getMainCourrante() {
		return mainCourante;
	}

	@Override
	public Map<String, Object> getActionsInterventions() {
		// Live map: changes made by callers are seen by the controller.
		return actionsInterventions;
	}

	@Override
	public SortedMap<String, Position> getCapturesGPS() {
		return capturesGPS;
	}

	/** Le profil de l'agent connecté ; null sans agent. */
	@Override
	public Profil getProfil() {
		PreInitReponse d = getDonnees(false);
		if (utilisateur == null || d == null || d.getProfils() == null) {
			return null;
		}
		// Profiles are keyed by agent code; an unknown code gives null.
		return d.getProfils().get(utilisateur.getCode());
	}

	/* ---------------------------------------------------------------- données du serveur */

	/** Les agents de la zone ; null si les données n'ont pu être chargées (nouvel essai à chaque appel). */
	@Override
	public List<Utilisateur> getUtilisateurs() {
		// Forces a load attempt on every call while nothing is loaded; once loaded, the cached
		// answer is returned.
		PreInitReponse d = getDonnees(true);
		return d == null ? null : d.getUtilisateurs();
	}

	@Override
	public List<Vehicule> getVehicules() {
		// Like the other getters here, does not force a retry after a failed attempt.
		PreInitReponse d = getDonnees(false);
		return d == null ? null : d.getVehicules();
	}

	@Override
	public List<Delegation> getDelegations() {
		PreInitReponse d = getDonnees(false);
		return d == null ? null : d.getDelegations();
	}

	@Override
	public List<Circuit> getCircuits() {
		PreInitReponse d = getDonnees(false);
		return d == null ? null : d.getCircuits();
	}

	@Override
	public List<ModuleMetier> getModulesMetier() {
		PreInitReponse d = getDonnees(false);
		return d == null ? null : d.getModulesMetier();
	}

	@Override
	public List<NatureOuRaccourci> getNatures() {
		PreInitReponse d = getDonnees(false);
		return d == null ? null : d.getNatures();
	}

	/** La nature de ce code (celle d'un raccourci au besoin) ; null si inconnue. */
	@Override
	public Nature natureForCode(String code) {
		List<NatureOuRaccourci> natures = getNatures();
		if (natures != null) {
			for (NatureOuRaccourci n : natures) {
				Nature nature = n instanceof RaccourciNature ? ((RaccourciNature) n).getNature() : (Nature) n;
				// A null code never matches, because equals is called on the nature's non-null
				// code.
				if (nature != null && nature.getCode() != null && nature.getCode().equals(code)) {
					return nature;
				}
			}
		}
		return null;
	}

	/** La configuration du serveur ; vide tant que rien n'est chargé. */
	@Override
	public Map<String, String> getConfigurationMap() {
		PreInitReponse d = getDonnees(false);
		if (d == null) {
			// A fresh empty map on each call, so writes to it are lost.
			return new HashMap<String, String>();
		}
		if (d.getConfiguration() == null) {
			// Stored into the cached answer so that later writes, such as the versions put by
			// VerificationMiseAJourTask, stay for the session.
			d.setConfiguration(new HashMap<String, String>());
		}
		return d.getConfiguration();
	}

	@Override
	public Map<String, Object> getDonneesMetiers() {
		PreInitReponse d = getDonnees(false);
		return d == null ? null : d.getDonneesMetiers();
	}

	/**
	 * Les causes de pause de la configuration mce.pause.liste : "id:libellé:image" séparées par
	 * ";" ; null sans cette clé.
	 */
	@Override
	public List<?> getPauseList() {
		String liste = getConfigurationMap().get(ConstantesPrismCommun.CONFIG_PAUSE_LIST);
		if (MetierCommun.estVide(liste)) {
			return null;
		}
		List<PrismPause> pauses = new ArrayList<PrismPause>();
		// Example: "1:Repas:repas.png;2:Plein" gives one PrismPause (1, Repas, repas.png); the
		// second entry has two fields and is skipped, and fields after the third are ignored.
		for (String pause : liste.split(";")) {
			String[] champs = pause.split(":");
			if (champs.length >= 3) {
				pauses.add(new PrismPause(champs[0].trim(), champs[1].trim(), champs[2].trim()));
			}
		}
		return pauses;
	}

	@Override
	public String getLibelleZoneRoutiere() {
		PreInitReponse d = getDonnees(false);
		if (d != null && !MetierCommun.estVide(d.getLibelleZoneRoutiere())) {
			return d.getLibelleZoneRoutiere();
		}
		// Falls back to the zone code from the local configuration when no label is loaded.
		return ConfigurationControleurFactory.getInstance().getZoneRoutiere();
	}
}
