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
import com.normetec.prismandroid.model.DonneesSynchro;
import com.normetec.prismandroid.model.MainCourante;
import com.normetec.prismandroid.model.echanges.MainCouranteReponse;
import com.normetec.prismandroid.model.echanges.MainCouranteRequete;
import com.normetec.prismandroid.service.HttpCommunication;
import com.normetec.prismandroid.service.evenement.EvenementManagerFactory;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.ressources.RessourcesControleurFactory;
import com.normetec.prismandroid.service.synchro.ISynchroControleur;
import com.normetec.prismandroid.service.synchro.SynchroControleurFactory;
import com.normetec.prismandroid.vue.PrismAndroidActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.time.Duration;

import serveurs.prism.ServeurPrism;

/**
 * Le service de localisation d'une main courante ouverte : la position du GPS et un commentaire
 * partent, à la période d'envoi, dans la file de synchronisation, puis au serveur central de
 * remplacement, qui rend le commentaire dans la main courante.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalisationServiceTest {

	private HttpServer serveur;

	@Before
	public void demarrer() throws Exception {
		ReflectionHelpers.setStaticField(IdentificationControleurFactory.class, "instance", null);
		ReflectionHelpers.setStaticField(EvenementManagerFactory.class, "instance", null);
		ReflectionHelpers.setStaticField(SynchroControleurFactory.class, "instance", null);
		serveur = ServeurPrism.demarrer(0, new File("stubs/serveurs/prism/prism.txt"));
		PreferenceManager.getDefaultSharedPreferences(PrismApplication.getContext()).edit().putString("serveur",
				"http://localhost:" + serveur.getAddress().getPort() + "/prism/servlet/Prism").commit();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Robolectric.buildActivity(PrismAndroidActivity.class).create();
	}

	@After
	public void arreter() {
		serveur.stop(0);
	}

	@Test
	public void positionEtCommentaireAuServeur() throws Exception {
		ISynchroControleur<Handler> synchro = SynchroControleurFactory.getInstance();
		synchro.applicationDemarreHorsConnexion();
		IdentificationControleurFactory.getInstance().nouvelleActivite();
		MainCourante mainCourante = IdentificationControleurFactory.getInstance().getMainCourrante();
		synchro.lancerDerniereSynchro();

		LocalisationService service = Robolectric.buildService(LocalisationService.class).create().get();
		LocalisationService.LocalisationBinder binder = (LocalisationService.LocalisationBinder) service
				.onBind(new Intent());
		Location gps = new Location(LocationManager.GPS_PROVIDER);
		gps.setLatitude(49.9);
		gps.setLongitude(2.3);
		gps.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) PrismApplication.getContext().getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(gps);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(binder.isGpsConnecte());
		binder.ajoutCommentaire("Chaussée glissante");

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LocalisationService.PERIODE_ENVOI));
		File[] file = new File(RessourcesControleurFactory.getInstance().getCheminRepertoireStockage(), "synchronisation")
				.listFiles();
		assertEquals(1, file.length);
		ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file[0]));
		DonneesSynchro ds = (DonneesSynchro) ois.readObject();
		ois.close();
		assertEquals(mainCourante.getId(), ds.getMainCourrante().getId());
		assertEquals(49.9f, ds.getPosition().getY(), 1e-5);
		assertEquals(2.3f, ds.getPosition().getX(), 1e-5);

		synchro.lancerDerniereSynchro();
		assertFalse(synchro.fichiersATraiter());
		MainCouranteRequete requete = new MainCouranteRequete();
		requete.setMc(mainCourante);
		MainCouranteReponse reponse = new HttpCommunication().chargerMainCourante(requete);
		assertEquals(1, reponse.getValeurs().size());
		assertEquals("Chaussée glissante", reponse.getValeurs().get(0).valeur);
	}
}
