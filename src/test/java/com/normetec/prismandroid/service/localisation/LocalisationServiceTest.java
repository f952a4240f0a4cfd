/*
 * Runs the location service on an open main courante, with a new stub server for each test, and
 * checks what it queues for synchronisation and what reaches the server. Before each test any
 * previous synchronisation is stopped and the identification and event factory singletons are
 * cleared by reflection, so the controller is rebuilt and points at this server. ouvrir must run
 * first, because it sets the synchro and binder fields. envoi then advances the main looper by one
 * send period, reads back the single serialized DonneesSynchro file and sends it, which leaves the
 * queue empty. Tests drive the service either through the LocationManager shadow or directly
 * through the binder.
 */
package com.normetec.prismandroid.service.localisation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.DonneesSaleuse;
import com.normetec.prismandroid.model.DonneesSynchro;
import com.normetec.prismandroid.model.MainCourante;
import com.normetec.prismandroid.model.TypeArret;
import com.normetec.prismandroid.model.echanges.MainCouranteReponse;
import com.normetec.prismandroid.model.echanges.MainCouranteRequete;
import com.normetec.prismandroid.service.HttpCommunication;
import com.normetec.prismandroid.service.evenement.EvenementManagerFactory;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.ressources.RessourcesControleurFactory;
import com.normetec.prismandroid.service.synchro.ISynchroControleur;
import com.normetec.prismandroid.service.synchro.SynchroControleurFactory;
import com.normetec.prismandroid.service.synchro.SynchroControleurTest;
import com.normetec.prismandroid.vue.PrismAndroidActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.time.Duration;
import java.util.List;

import serveurs.prism.ServeurPrism;

/**
 * Le service de localisation d'une main courante ouverte : la position du GPS et un commentaire
 * partent, à la période d'envoi, dans la file de synchronisation, puis au serveur central de
 * remplacement, qui rend le commentaire dans la main courante ; arrêts, reprises, activité suivie
 * et trace VH dans ces données.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalisationServiceTest {

	private HttpServer serveur;
	private ActivityController<PrismAndroidActivity> activite;

	@Before
	public void demarrer() throws Exception {
		// Stops a synchronisation thread that another test class may have left running.
		SynchroControleurTest.arreterSynchroPrecedente();
		// Cleared so that the controller is rebuilt after the server preference is set below.
		ReflectionHelpers.setStaticField(IdentificationControleurFactory.class, "instance", null);
		ReflectionHelpers.setStaticField(EvenementManagerFactory.class, "instance", null);
		serveur = ServeurPrism.demarrer(0, new File("stubs/serveurs/prism/prism.txt"));
		PreferenceManager.getDefaultSharedPreferences(PrismApplication.getContext()).edit().putString("serveur",
				"http://localhost:" + serveur.getAddress().getPort() + "/prism/servlet/Prism").commit();
		// Granted before the activity is built, because without it the main screen stops at its
		// permission request.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		activite = Robolectric.buildActivity(PrismAndroidActivity.class).create();
	}

	@After
	public void arreter() {
		activite.destroy();
		serveur.stop(0);
	}

	/**
	 * Both fields are null until ouvrir runs, and envoi and the tests rely on them.
	 */
	private ISynchroControleur<Handler> synchro;
	private LocalisationService.LocalisationBinder binder;

	/** Une main courante ouverte (sa création part au serveur) et le service de localisation. */
	private MainCourante ouvrir() {
		synchro = SynchroControleurFactory.getInstance();
		// Starts offline and opens an activity without seConnecter. The last synchronisation then
		// sends the main courante's creation to the server.
		synchro.applicationDemarreHorsConnexion();
		IdentificationControleurFactory.getInstance().nouvelleActivite();
		synchro.lancerDerniereSynchro();
		LocalisationService service = Robolectric.buildService(LocalisationService.class).create().get();
		// The binder returned by onBind is what the tests call directly, with no bindService
		// involved.
		binder = (LocalisationService.LocalisationBinder) service.onBind(new Intent());
		return IdentificationControleurFactory.getInstance().getMainCourrante();
	}

	/** Les données que le service met dans la file à la fin d'une période d'envoi, puis envoyées. */
	private DonneesSynchro envoi() throws Exception {
		// Advancing the looper by exactly PERIODE_ENVOI fires the periodic send once. One file is
		// expected, so a second period or a leftover file would fail the assertion.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LocalisationService.PERIODE_ENVOI));
		File[] file = new File(RessourcesControleurFactory.getInstance().getCheminRepertoireStockage(), "synchronisation")
				.listFiles();
		assertEquals(1, file.length);
		ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file[0]));
		// Each queued file holds one Java-serialized DonneesSynchro.
		DonneesSynchro ds = (DonneesSynchro) ois.readObject();
		ois.close();
		// Sends the queued file, after which none remains to process.
		synchro.lancerDerniereSynchro();
		assertFalse(synchro.fichiersATraiter());
		return ds;
	}

	private static Location location(double latitude, double longitude) {
		Location gps = new Location(LocationManager.GPS_PROVIDER);
		gps.setLatitude(latitude);
		gps.setLongitude(longitude);
		gps.setTime(System.currentTimeMillis());
		return gps;
	}

	@Test
	public void positionEtCommentaireAuServeur() throws Exception {
		MainCourante mainCourante = ouvrir();
		// The shadow delivers the fix only when the looper is idled on the next line, and only
		// then does the binder report the GPS as connected.
		shadowOf((LocationManager) PrismApplication.getContext().getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(location(49.9, 2.3));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(binder.isGpsConnecte());
		binder.ajoutCommentaire("Chaussée glissante");

		DonneesSynchro ds = envoi();
		assertEquals(mainCourante.getId(), ds.getMainCourrante().getId());
		// Latitude is stored in Y and longitude in X as floats, hence the 1e-5 tolerance.
		assertEquals(49.9f, ds.getPosition().getY(), 1e-5);
		assertEquals(2.3f, ds.getPosition().getX(), 1e-5);

		MainCouranteRequete requete = new MainCouranteRequete();
		requete.setMc(mainCourante);
		// A single synchronous request is enough here, because envoi has already sent the data.
		MainCouranteReponse reponse = new HttpCommunication().chargerMainCourante(requete);
		assertEquals(1, reponse.getValeurs().size());
		assertEquals("Chaussée glissante", reponse.getValeurs().get(0).valeur);
	}

	@Test
	public void arretActiviteSuivieEtTraceVh() throws Exception {
		ouvrir();
		binder.setTypeArretVolontaire(TypeArret.arretVolontaire);
		binder.setArretVolontaire(true);
		// Starting the followed activity "FAU" adds a TYPE_DEBUT_ACTIVITE comment with that text
		// and sets the VH cch to "FAU".
		binder.changerEtatActiviteSuivi(true, "FAU");
		// Manual salting state 1 comes back as embrayageSaleuse in the first DonneesSaleuse of the
		// VH trace, which is read by reflection.
		binder.changerEtatSalageManuel(1);
		// Feeds the position straight to the binder instead of going through the LocationManager.
		binder.changeLocation(location(49.9, 2.3));

		DonneesSynchro ds = envoi();
		assertTrue(ds.isArretVolontaire());
		assertEquals(TypeArret.arretVolontaire, ds.getTypeArret());
		// One position is traced while the activity is followed.
		assertEquals(1, ds.getPositionsSuivi().size());
		assertEquals(ConstantesPrismCommun.TYPE_DEBUT_ACTIVITE, ds.getCommentaires().get(0).getType());
		assertEquals("FAU", ds.getCommentaires().get(0).getTexte());
		assertEquals("FAU", ds.getVh().getCch());
		List<DonneesSaleuse> saleuse = ReflectionHelpers.getField(ds.getVh(), "donneesSaleuse");
		assertEquals(1, saleuse.get(0).getEmbrayageSaleuse());

		binder.setArretVolontaire(false);
		// Ending the activity with "NR" gives a TYPE_FIN_ACTIVITE comment that still carries
		// "FAU", the activity that ended, while the cch becomes "NR" and no positions are traced.
		binder.changerEtatActiviteSuivi(false, "NR");
		binder.changeLocation(location(49.91, 2.3));
		ds = envoi();
		assertFalse(ds.isArretVolontaire());
		// Lifting the voluntary stop marks these data as a resumption.
		assertTrue(ds.isReprise());
		assertEquals(ConstantesPrismCommun.TYPE_FIN_ACTIVITE, ds.getCommentaires().get(0).getType());
		assertEquals("FAU", ds.getCommentaires().get(0).getTexte());
		assertTrue(ds.getPositionsSuivi().isEmpty());
		assertEquals("NR", ds.getVh().getCch());
	}
}
