/*
 * Checks the identification controller against a stub central server that is started once for the
 * whole class from prism.txt and shared by every test. Before each test the "serveur" preference
 * is pointed back at that server, because sansServeur changes it. The tests cover the data loaded
 * before login, good and bad logins, a login that starts synchronisation and a server round trip,
 * switching between intervention and patrol, and the fallback to the saved "preinit" file when no
 * server answers. Most tests build their own controller, but connexionDemarreLaSynchronisation
 * uses the factory singleton and re-initialises it when it ends.
 */
package com.normetec.prismandroid.service.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.Centre;
import com.normetec.prismandroid.model.Commentaire;
import com.normetec.prismandroid.model.DonneesSynchro;
import com.normetec.prismandroid.model.MainCourante;
import com.normetec.prismandroid.model.ModuleMetier;
import com.normetec.prismandroid.model.Utilisateur;
import com.normetec.prismandroid.model.Vehicule;
import com.normetec.prismandroid.model.echanges.MainCouranteReponse;
import com.normetec.prismandroid.model.echanges.MainCouranteRequete;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.champs.ChampDropListe;
import com.normetec.prismandroid.service.HttpCommunication;
import com.normetec.prismandroid.service.identification.IIdentificationControleur.ETAT_IDENTIFICATION;
import com.normetec.prismandroid.service.synchro.SynchroControleurFactory;
import com.normetec.prismandroid.vue.PrismAndroidActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import serveurs.prism.ServeurPrism;

/**
 * La session de l'agent et les échanges avec le serveur central, contre le serveur de remplacement
 * (stubs/serveurs/prism) et ses données prism.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentificationControleurTest {

	/**
	 * Shared by every test in the class. Its port is valid only between demarrerServeur and
	 * arreterServeur.
	 */
	private static HttpServer serveur;

	@BeforeClass
	public static void demarrerServeur() throws Exception {
		// Port 0 lets the system choose a free port, which pointerServeur reads back through
		// getAddress.
		serveur = ServeurPrism.demarrer(0, new File("stubs/serveurs/prism/prism.txt"));
	}

	@AfterClass
	public static void arreterServeur() {
		// A delay of 0 stops the server at once, without waiting for exchanges still in progress.
		serveur.stop(0);
	}

	@Before
	public void pointerServeur() {
		// Runs before every test because sansServeur points the preference at port 1. Without this
		// reset, any test that ran after it would reach a closed port.
		pointer(serveur.getAddress().getPort());
	}

	private static void pointer(int port) {
		// commit writes synchronously, so a controller built on the next line already reads the
		// new URL.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("serveur", "http://localhost:" + port + "/prism/servlet/Prism").commit();
	}

	/**
	 * Only the code is set. The password is passed separately to seConnecter.
	 */
	private static Utilisateur utilisateur(String code) {
		Utilisateur u = new Utilisateur();
		u.setCode(code);
		return u;
	}

	@Test
	public void preInitEtConnexion() {
		IdentificationControleur controleur = new IdentificationControleur();
		// Checked first, on a fresh controller, before any of the getters below have been called.
		assertFalse(controleur.aDonneesPreinit());
		// These counts, names and values come from the stub's prism.txt data.
		assertEquals(3, controleur.getUtilisateurs().size());
		assertTrue(controleur.preinitFileExist());
		assertEquals("[Nord, Sud]", controleur.getDelegations().toString());
		assertEquals("[Abbeville, Amiens]", controleur.getDelegations().get(0).getCentres().toString());
		assertEquals(3, controleur.getVehicules().size());
		assertEquals("true", controleur.getConfigurationMap().get("mce.password"));
		assertEquals(2, controleur.getPauseList().size());
		ModuleMetier patrouillage = MetierCommun.getModuleMetierPatrouillage(controleur.getModulesMetier());
		assertEquals(2, patrouillage.getCircuits().get(0).getTroncons().size());
		Nature obstacle = controleur.natureForCode("OBS");
		assertEquals(Arrays.asList("Animal", "Objet", "Boue"), obstacle.getDescription().getValeurs());
		assertEquals(3, ((ChampDropListe) MetierCommun.getChamps(obstacle).get("voie")).getValeurs().size());
		// An unknown nature code gives null rather than an exception.
		assertNull(controleur.natureForCode("XXX"));

		Vehicule vehicule = controleur.getVehicules().get(0);
		// A known user with the wrong password and an unknown user both give
		// IDENTIFICATION_INVALIDE. Neither leaves a current user behind, as the next assertions
		// check.
		assertEquals(ETAT_IDENTIFICATION.IDENTIFICATION_INVALIDE, controleur.seConnecter(utilisateur("DUPJ"), "lune",
				vehicule, "", Collections.emptyList(), new ArrayList<Vehicule>()));
		assertEquals(ETAT_IDENTIFICATION.IDENTIFICATION_INVALIDE, controleur.seConnecter(utilisateur("INCONNU"),
				"soleil", vehicule, "", Collections.emptyList(), new ArrayList<Vehicule>()));
		assertNull(controleur.getUtilisateur());
		assertEquals(ETAT_IDENTIFICATION.IDENTIFICATION_OK, controleur.seConnecter(utilisateur("DUPJ"), "soleil",
				vehicule, "", Collections.emptyList(), new ArrayList<Vehicule>()));
		assertEquals("DUPJ", controleur.getUtilisateur().getCode());
		assertEquals("agent", controleur.getProfil().getName());
		// After login the module métier has code 0, the module that
		// interventionPuisReprisePatrouille returns to when the intervention ends.
		assertEquals(0, controleur.getModuleMetier().getCode());
	}

	/**
	 * La connexion démarre la synchronisation : un commentaire de la main courante ouverte part au
	 * serveur, qui le rend dans la main courante.
	 */
	@Test
	public void connexionDemarreLaSynchronisation() throws Exception {
		// L'écran principal, contexte de la synchronisation (sans permissions, il s'arrête là)
		Robolectric.buildActivity(PrismAndroidActivity.class).create();
		// Uses the factory singleton rather than a new controller, because the synchronisation
		// reads that singleton. initialiser clears state left by earlier tests.
		IIdentificationControleur controleur = IdentificationControleurFactory.getInstance();
		controleur.initialiser();
		assertEquals(ETAT_IDENTIFICATION.IDENTIFICATION_OK, controleur.seConnecter(utilisateur("MARP"), "lune",
				controleur.getVehicules().get(1), "", Collections.emptyList(), new ArrayList<Vehicule>()));
		controleur.choisirDelegation(controleur.getDelegations().get(0));
		// A new Centre built from its name alone, not one taken from the delegation's list.
		controleur.choisirCentre(new Centre("Amiens"));
		controleur.choisirCircuit(controleur.getModuleMetier().getCircuits().get(0));
		controleur.nouvelleActivite();
		MainCourante mc = controleur.getMainCourrante();
		// The new main courante takes the id of the circuit chosen above.
		assertEquals("12", mc.getIdCircuit());
		DonneesSynchro ds = new DonneesSynchro();
		ds.setMainCourrante(mc);
		ds.setCommentaires(Arrays.asList(new Commentaire("Salage D30", System.currentTimeMillis(), 0)));
		// Only puts the comment in the synchronisation queue. It reaches the server
		// asynchronously, which is why the loop below polls.
		SynchroControleurFactory.getInstance().recevoirPositions(ds);

		MainCouranteRequete requete = new MainCouranteRequete();
		requete.setMc(mc);
		MainCouranteReponse reponse = null;
		// Polls every 500 ms, at most 60 times (about 30 s), until the server returns at least one
		// value. If it never does, reponse stays empty and get(0) below fails.
		for (int i = 0; i < 60 && (reponse == null || reponse.getValeurs().isEmpty()); i++) {
			Thread.sleep(500);
			reponse = new HttpCommunication().chargerMainCourante(requete);
		}
		// Stops synchronisation before the assertions, so it is stopped even when one of them
		// fails.
		SynchroControleurFactory.getInstance().applicationVaQuitter(new Handler(Looper.getMainLooper()));
		assertEquals("Salage D30", reponse.getValeurs().get(0).valeur);
		controleur.finDeService();
		assertNull(controleur.getMainCourrante());
		// The key is removed first, so the next assertion shows that verifier fetches it again
		// from the server.
		controleur.getConfigurationMap().remove("minVersionEmbarque");
		new VerificationMiseAJourTask().verifier();
		assertEquals("1.0.0", controleur.getConfigurationMap().get("minVersionEmbarque"));
		// le contrôleur de l'application oublie ce serveur pour les tests suivants
		controleur.initialiser();
	}

	/** Un départ en intervention garde la patrouille, que la fin de l'intervention reprend. */
	@Test
	public void interventionPuisReprisePatrouille() {
		// A new controller, independent of the factory singleton.
		IdentificationControleur controleur = new IdentificationControleur();
		assertEquals(ETAT_IDENTIFICATION.IDENTIFICATION_OK, controleur.seConnecter(utilisateur("DUPJ"), "soleil",
				controleur.getVehicules().get(0), "", Collections.emptyList(), new ArrayList<Vehicule>()));
		controleur.choisirCircuit(controleur.getCircuits().get(0));
		controleur.nouvelleActivite();
		MainCourante patrouille = controleur.getMainCourrante();
		// Leaving for an intervention keeps the patrol aside. The module becomes code 5, the
		// circuit is cleared and a different main courante is opened.
		controleur.departIntervention(MetierCommun.getModuleMetierIntervention(controleur.getModulesMetier()));
		assertTrue(controleur.aUnePatrouilleEnCours());
		assertEquals(5, controleur.getModuleMetier().getCode());
		assertNull(controleur.getCircuit());
		assertNotSame(patrouille, controleur.getMainCourrante());
		// Ending the intervention restores the very same MainCourante object (assertSame), module
		// 0 and the patrol circuit.
		controleur.finIntervention();
		assertFalse(controleur.aUnePatrouilleEnCours());
		assertSame(patrouille, controleur.getMainCourrante());
		assertEquals(0, controleur.getModuleMetier().getCode());
		assertEquals("Circuit D932", controleur.getCircuit().getNom());
	}

	/** Sans serveur, les données viennent du fichier gardé ; la connexion n'aboutit pas. */
	@Test
	public void sansServeur() {
		// This construction still reaches the real server and keeps its data in the "preinit" file
		// that the next controller falls back on.
		assertNotNull(new IdentificationControleur().getUtilisateurs());
		// Port 1 normally has no listener, so every request fails.
		pointer(1);
		IdentificationControleur controleur = new IdentificationControleur();
		assertEquals(3, controleur.getUtilisateurs().size());
		// With no server, the login fails even with the right password, and here with no vehicle
		// at all.
		assertEquals(ETAT_IDENTIFICATION.IDENTIFICATION_INVALIDE, controleur.seConnecter(utilisateur("DUPJ"),
				"soleil", null, "", Collections.emptyList(), new ArrayList<Vehicule>()));
		// Once the saved file is deleted, nothing is left to load and getUtilisateurs returns
		// null.
		new File(RuntimeEnvironment.getApplication().getFilesDir(), "preinit").delete();
		assertNull(new IdentificationControleur().getUtilisateurs());
	}
}
