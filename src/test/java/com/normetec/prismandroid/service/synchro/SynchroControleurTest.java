/*
 * Runs SynchroControleur end to end against a local Prism HTTP server. A saved event or a changed
 * VH bar fills the upload queue, lancerDerniereSynchro sends it, and a later
 * applicationDemarreHorsConnexion download brings it back once local data is cleared. demarrer
 * stops any upload thread left from an earlier test, resets the factory singletons, points the
 * preferences at the new server and creates PrismAndroidActivity. arreter destroys the activity
 * and stops the server. The last test stops the server first, to check the error state and the
 * airplane-mode switch.
 */
package com.normetec.prismandroid.service.synchro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.normetec.deepcopyutil.DeepCopy;
import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.logs.AirplaneModeManager;
import com.normetec.prismandroid.model.Utilisateur;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.service.evenement.EvenementAvecDistance;
import com.normetec.prismandroid.service.evenement.EvenementManagerFactory;
import com.normetec.prismandroid.service.barreau.IBarreauManager;
import com.normetec.prismandroid.service.evenement.IEvenementManager;
import com.normetec.prismandroid.service.identification.IIdentificationControleur;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.ressources.RessourcesControleurFactory;
import com.normetec.prismandroid.vue.PrismAndroidActivity;
import com.normetec.prismandroid.vue.vh.BarreauManagerFactory;
import com.normetec.prismcentral.beans.BarreauVH;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

import serveurs.prism.ServeurPrism;

/**
 * Un évènement saisi sur le poste, avec sa photo réduite, part au serveur central de
 * remplacement par la file de synchronisation, puis revient au poste au téléchargement suivant,
 * une fois ses évènements effacés. L'activité principale (sans les permissions, elle s'arrête à
 * leur écran) donne son contexte à la synchronisation, comme dans l'application.
 */
@RunWith(RobolectricTestRunner.class)
public class SynchroControleurTest {

	private HttpServer serveur;
	private ActivityController<PrismAndroidActivity> activite;

	/**
	 * Arrête la boucle d'envoi qu'une session d'un test précédent a pu laisser tourner : elle
	 * enverrait sa file au serveur de ce test.
	 */
	public static void arreterSynchroPrecedente() throws InterruptedException {
		// The upload thread and its quit flag are private, so they are reached by reflection.
		// doitQuitter is set before the interrupt so the woken loop sees it must stop. The join
		// then waits at most 30 seconds.
		Object precedente = ReflectionHelpers.getStaticField(SynchroControleurFactory.class, "instance");
		Thread envoi = precedente == null ? null : (Thread) ReflectionHelpers.getField(precedente, "threadEnvoi");
		if (envoi != null) {
			ReflectionHelpers.setField(precedente, "doitQuitter", true);
			envoi.interrupt();
			envoi.join(30000);
		}
		// Clearing the singleton afterwards makes the next getInstance build a controller tied to
		// the current server.
		ReflectionHelpers.setStaticField(SynchroControleurFactory.class, "instance", null);
	}

	@Before
	public void demarrer() throws Exception {
		arreterSynchroPrecedente();
		// Static singletons outlive a single test in the same process, so each is cleared to
		// rebuild from this test's preferences and data.
		ReflectionHelpers.setStaticField(IdentificationControleurFactory.class, "instance", null);
		ReflectionHelpers.setStaticField(EvenementManagerFactory.class, "instance", null);
		ReflectionHelpers.setStaticField(BarreauManagerFactory.class, "instance", null);
		// Port 0 picks a free port, which the preference URL below reads back.
		serveur = ServeurPrism.demarrer(0, new File("stubs/serveurs/prism/prism.txt"));
		PreferenceManager.getDefaultSharedPreferences(PrismApplication.getContext()).edit().putString("serveur",
				"http://localhost:" + serveur.getAddress().getPort() + "/prism/servlet/Prism").commit();
		// Only create is called; the controller is kept so that arreter can destroy it.
		activite = Robolectric.buildActivity(PrismAndroidActivity.class).create();
	}

	@After
	public void arreter() {
		// The identification singleton is cleared after the test too, so a session opened here
		// does not reach later test classes.
		ReflectionHelpers.setStaticField(IdentificationControleurFactory.class, "instance", null);
		activite.destroy();
		serveur.stop(0);
	}

	/** Une photo de l'évènement, dans son dossier : un JPEG de 2000 x 1500 pixels de plus de 200 ko. */
	private static File photo(Evenement e) throws Exception {
		File dossier = new File(MetierCommun.getCheminPhotosEvenement(
				RessourcesControleurFactory.getInstance().getCheminRepertoirePhotoEvenements(), e));
		dossier.mkdirs();
		// Random pixels on every seventh row resist JPEG compression, so the file stays above
		// 200000 bytes even at quality 95. The fixed seed 1 gives the same image on every run.
		Bitmap image = Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888);
		Random bruit = new Random(1);
		for (int x = 0; x < 2000; x++) {
			for (int y = 0; y < 1500; y += 7) {
				image.setPixel(x, y, bruit.nextInt());
			}
		}
		File photo = new File(dossier, "photo1.jpg");
		FileOutputStream out = new FileOutputStream(photo);
		image.compress(Bitmap.CompressFormat.JPEG, 95, out);
		out.close();
		// The resize check below proves anything only if the photo starts above the size
		// threshold.
		assertTrue(photo.length() > 200000);
		return photo;
	}

	@Test
	public void evenementEnvoyePuisTelecharge() throws Exception {
		ISynchroControleur<Handler> synchro = SynchroControleurFactory.getInstance();
		IEvenementManager store = EvenementManagerFactory.getInstance(PrismApplication.getContext());
		// This first download pass, with no session, loads the natures from the server, including
		// ACC, which natureForCode needs.
		synchro.applicationDemarreHorsConnexion();

		// The nature is deep-copied so that filling the event's values does not change the shared
		// nature held by the controller.
		Nature accident = DeepCopy.copy(IdentificationControleurFactory.getInstance().natureForCode("ACC"));
		Evenement e = new Evenement(accident.extraireValeurs());
		e.setCodeUtilisateur("DUPJ");
		e.setDateCreation(System.currentTimeMillis());
		e.getLocalisation().setX(new float[] { 2.3f });
		e.getLocalisation().setY(new float[] { 49.9f });
		File photo = photo(e);
		e.getPhotos().add(photo.getName());
		// Saving the event queues a file for upload, which fichiersATraiter then reports.
		store.sauvegarderEvenement(e, false);
		assertTrue(synchro.fichiersATraiter());

		// lancerDerniereSynchro sends the queue before returning. The queue is empty right after,
		// and the photo at the same path has already been rewritten.
		synchro.lancerDerniereSynchro();
		assertFalse(synchro.fichiersATraiter());
		// au-delà de la taille maximale (200 ko), la photo est réduite à 640 pixels de large avant l'envoi
		BitmapFactory.Options taille = new BitmapFactory.Options();
		taille.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(photo.getPath(), taille);
		assertEquals(640, taille.outWidth);
		assertTrue(photo.length() < 200000);

		// initialiserEvenement empties the local events. The empty list checked next shows that
		// the event found afterwards can only have come from the server.
		IdentificationControleurFactory.getInstance().initialiserEvenement();
		assertTrue(store.listerEvenements(0).isEmpty());
		synchro.applicationDemarreHorsConnexion();
		// The lookup filters on id_reference with equality, so only the round-tripped event
		// matches.
		List<EvenementAvecDistance> recus = store.listerEvenements(1, new String[] { "id_reference" },
				new String[] { e.getIdReference() }, new String[] { "=" });
		assertEquals(1, recus.size());
		assertEquals("ACC", recus.get(0).e.getValeurNature().getCode());
		// le serveur répond : la radio n'est pas relancée par le mode avion
		assertFalse(AirplaneModeManager.isAirplaneModeOn(PrismApplication.getContext()));
	}

	/**
	 * Un barreau VH dont l'agent change l'état part au serveur, puis revient avec cet état dans la
	 * base des barreaux vidée, au téléchargement suivant.
	 */
	@Test
	public void barreauModifieEnvoyePuisTelecharge() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(PrismApplication.getContext()).edit()
				.putBoolean("barreauxEnable", true).commit();
		ISynchroControleur<Handler> synchro = SynchroControleurFactory.getInstance();
		synchro.applicationDemarreHorsConnexion();
		IIdentificationControleur session = IdentificationControleurFactory.getInstance();
		Utilisateur agent = new Utilisateur();
		agent.setCode("DUPJ");
		// Logs in with the first vehicle from the downloaded list, opening the session before any
		// bar is changed.
		session.seConnecter(agent, "soleil", session.getVehicules().get(0), "", Collections.emptyList(), null);

		IBarreauManager base = BarreauManagerFactory.getInstance(PrismApplication.getContext());
		BarreauVH barreau = new BarreauVH();
		barreau.setId("7");
		barreau.setTronconID("D30-7");
		barreau.setLibelle("D30 Amiens");
		barreau.setStatus("C1");
		barreau.setMajDate(new Date(1000));
		barreau.setX(new float[] { 2.30f, 2.31f });
		barreau.setY(new float[] { 49.90f, 49.91f });
		// This first save with these flags queues nothing, as the next assertion checks. Only
		// updateBarreauVH after a status change does.
		base.sauvegarderBarreauVH(new ArrayList<BarreauVH>(Arrays.asList(barreau)), false, true);
		assertFalse(synchro.fichiersATraiter());
		barreau.setStatus("C3");
		// The fresh majDate is newer than Date(1000), marking the C3 status as the latest change.
		barreau.setMajDate(new Date());
		base.updateBarreauVH(barreau);
		assertTrue(synchro.fichiersATraiter());
		synchro.lancerDerniereSynchro();
		assertFalse(synchro.fichiersATraiter());

		// resetBD empties the bar base, so the bar found afterwards must come from the server.
		base.resetBD();
		assertFalse(base.aBarreauEnBase());
		// dates de téléchargement remises à zéro : la passe suivante demande évènements et barreaux
		session.initialiserEvenement();
		synchro.applicationDemarreHorsConnexion();
		List<BarreauVH> recus = base.getBarreauxVH();
		assertEquals(1, recus.size());
		assertEquals("7", recus.get(0).getId());
		assertEquals("C3", recus.get(0).getStatus());
	}

	@Test
	public void serveurMuetModeAvionPourRelancerLaRadio() {
		// The server is stopped before any pass, so the download cannot get an answer.
		serveur.stop(0);
		// sans téléchargement récent, la passe demande les évènements au serveur
		IdentificationControleurFactory.getInstance().initialiserEvenement();
		SynchroControleurFactory.getInstance().applicationDemarreHorsConnexion();
		// The failed pass leaves ETAT_SYNCHRO.ERREUR and turns airplane mode on. The first test
		// asserts the opposite when the server answers.
		assertEquals(ETAT_SYNCHRO.ERREUR, SynchroControleurFactory.getInstance().getEtatSynchro());
		assertTrue(AirplaneModeManager.isAirplaneModeOn(PrismApplication.getContext()));
	}
}
