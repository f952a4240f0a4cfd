/*
 * Drives MiseAJourBarreEtat on the main screen and checks its views after one thermosonde frame
 * fed over a simulated SPP socket, with a stub server and, in one test, a saleuse simulation file.
 * ecranApres wires the pieces in a fixed order: the device is paired, the saleuse service is
 * created and registered for bindService, the socket is fed, the activity is created, the bar is
 * started on its own thread and the module is chosen. The attendre helpers poll the views while
 * idling the main looper, because updates arrive from other threads. arreter releases everything
 * that was created and clears the singleton again.
 */
package com.normetec.prismandroid.service.saleuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.ModuleMetier;
import com.normetec.prismandroid.model.Utilisateur;
import com.normetec.prismandroid.model.Vehicule;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.service.evenement.EvenementManagerFactory;
import com.normetec.prismandroid.service.identification.IIdentificationControleur;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.localisation.LocalisationService;
import com.normetec.prismandroid.service.ressources.RessourcesControleurFactory;
import com.normetec.prismandroid.service.synchro.SynchroControleurFactory;
import com.normetec.prismandroid.vue.MiseAJourBarreEtat;
import com.normetec.prismandroid.vue.PrismAndroidActivity;
import com.normetec.prismcentral.beans.Astreinte;
import com.normetec.prismcentral.beans.PrismCentralUser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import serveurs.prism.ServeurPrism;

/**
 * La barre d'etat de l'ecran principal (MiseAJourBarreEtat sur PrismAndroidActivity) apres
 * une trame : les valeurs fusionnees de la saleuse (fichier de simulation) et de la thermosonde
 * KMTECH (appairee en SPP, shadow de Robolectric), puis l'alerte de la thermosonde, son et bordure.
 */
@RunWith(RobolectricTestRunner.class)
public class BarreEtatTest {

	/**
	 * The same address stands for the paired thermosonde and for the thermosonde preference.
	 */
	private static final String ADRESSE = "00:11:22:33:44:55";

	private final Application app = RuntimeEnvironment.getApplication();
	private HttpServer serveur;
	private SaleuseService.SaleuseBinder binder;
	private OutputStream sonde;
	private File simulation;
	private ActivityController<PrismAndroidActivity> ecran;
	/**
	 * A Runnable started on its own thread in ecranApres. arreter stops it before the activity is
	 * destroyed.
	 */
	private MiseAJourBarreEtat barre;

	@Before
	public void serveurEtPermissions() throws Exception {
		ReflectionHelpers.setStaticField(IdentificationControleurFactory.class, "instance", null);
		serveur = ServeurPrism.demarrer(0, new File("stubs/serveurs/prism/prism.txt"));
		// clear() drops preferences left by other tests before the server, thermosonde and saleuse
		// settings are written.
		PreferenceManager.getDefaultSharedPreferences(app).edit().clear()
				.putString("serveur", "http://localhost:" + serveur.getAddress().getPort() + "/prism/servlet/Prism")
				.putBoolean("thermosondeUtilisee", true).putString("modeleThermosonde", "KMTECH")
				.putString("thermosondeBtAdress", ADRESSE).putString("modeleSaleuse", "Generique").commit();
		shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT");
	}

	@After
	public void arreter() throws Exception {
		// Each resource is checked for null, because a test can fail before ecranApres has created
		// it.
		if (barre != null)
			barre.stop();
		if (ecran != null)
			ecran.destroy();
		if (binder != null)
			binder.stop();
		if (sonde != null)
			sonde.close();
		if (simulation != null)
			simulation.delete();
		serveur.stop(0);
		// Cleared again so that later test classes do not inherit a controller pointing at the
		// stopped server.
		ReflectionHelpers.setStaticField(IdentificationControleurFactory.class, "instance", null);
	}

	/** Le service de saleuse lie a l'ecran, la sonde envoie sa trame, le module metier choisi. */
	private PrismAndroidActivity ecranApres(String trameSonde, int codeModule) throws Exception {
		BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADRESSE);
		// The device is paired before the service is created, so the service finds it among the
		// bonded devices.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
		binder = (SaleuseService.SaleuseBinder) Robolectric.buildService(SaleuseService.class).create().get()
				.onBind(new Intent());
		// Makes any bindService for this intent return this same binder, so the screen reads the
		// data the test feeds.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, SaleuseService.class),
				new ComponentName(app, SaleuseService.class), binder);
		// The standard SPP service UUID. The feeder writes into the stream that the service reads
		// from the socket.
		sonde = shadowOf(device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
				.getInputStreamFeeder();
		// The frame ends with CRLF, so the service reads it as one complete line.
		sonde.write((trameSonde + "\r\n").getBytes(StandardCharsets.US_ASCII));
		sonde.flush();

		// sans les permissions, l'ecran principal s'arrete a leur demande : la barre d'etat est
		// lancee ici comme il la lance apres elles
		ecran = Robolectric.buildActivity(PrismAndroidActivity.class).create();
		PrismAndroidActivity a = ecran.get();
		barre = new MiseAJourBarreEtat(a, (ImageView) a.findViewById(R.id.imageGps),
				(ImageView) a.findViewById(R.id.imageReseau), (ImageView) a.findViewById(R.id.imageThermosonde),
				(ImageView) a.findViewById(R.id.imageSaleuse));
		// Runs off the main thread, so the tests poll for its updates rather than asserting
		// straight away.
		new Thread(barre).start();
		ModuleMetier module = new ModuleMetier();
		module.setCode(codeModule);
		// Chosen after the bar starts. The code decides which zones are shown, as the tests'
		// comments state for 1000, 1 and 0.
		IdentificationControleurFactory.getInstance().choisirModuleMetier(module);
		return a;
	}

	private static String texte(PrismAndroidActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void attendre(PrismAndroidActivity a, int id, String valeur) throws InterruptedException {
		attendre(() -> valeur.equals(texte(a, id)));
	}

	/** La barre d'etat se met a jour toutes les secondes, une fois les services lies. */
	private static void attendre(BooleanSupplier condition) throws InterruptedException {
		// Tries at most 100 times, 50 ms apart (about 5 s), idling the main looper each time so
		// posted view updates run. On timeout it returns silently, and the assertions that follow
		// report the failure.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void valeursDeLaSaleuseEtDeLaThermosonde() throws Exception {
		// Only this test enables the saleuse. @Before enables the thermosonde only.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("saleuseUtilisee", true).commit();
		simulation = new File(RessourcesControleurFactory.getInstance().getCheminRepertoireStockage()
				+ "simulation_saleuse.txt");
		simulation.getParentFile().mkdirs();
		try (FileWriter w = new FileWriter(simulation)) {
			// One saleuse frame whose values appear below as "120.0", "40.0", "6.5", "1.0" and
			// "0.0".
			w.write("$SAL;120;40;6.5;1;0*\n");
		}
		// salage et viabilite hivernale : module 1000
		PrismAndroidActivity a = ecranApres("$TEMP1;0401;0406;073a;03de*", 1000);

		// The two sources arrive independently, so each one is waited for before the views are
		// read.
		attendre(a, R.id.textViewSalage, "120.0");
		attendre(a, R.id.textViewTSol, "2.5");
		assertEquals(View.VISIBLE, a.findViewById(R.id.zoneDonneesSaleuses).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.zoneSalage).getVisibility());
		assertEquals("120.0", texte(a, R.id.textViewSalage));
		assertEquals("40.0", texte(a, R.id.textViewSaumure));
		assertEquals("6.5", texte(a, R.id.textViewLargeur));
		assertEquals("1.0", texte(a, R.id.textViewEmbsal));
		assertEquals("0.0", texte(a, R.id.textViewEmbsau));
		assertEquals("3.0", texte(a, R.id.textViewTAir));
		assertEquals("2.5", texte(a, R.id.textViewTSol));
		assertEquals("85.0", texte(a, R.id.textViewPHumid));
		assertEquals("-1.0", texte(a, R.id.textViewTRose));
	}

	@Test
	public void alerteDeLaThermosondeSonoreEtVisuelle() throws Exception {
		List<Object> sons = Collections.synchronizedList(new ArrayList<>());
		// Records every media source that is prepared and reports a 100 ms length, so sons counts
		// the sounds played.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			sons.add(source);
			return new ShadowMediaPlayer.MediaInfo(100, 0);
		});
		// Enables the thermosonde alert directly in the configuration map, without going through
		// the server.
		IdentificationControleurFactory.getInstance().getConfigurationMap().put("mce.thermosonde.alerte", "true");
		// sol -1.5 °C : sous le seuil de gel ; viabilite hivernale : module 1
		PrismAndroidActivity a = ecranApres("$TEMP1;03d9;0406;073a;03de*", 1);

		attendre(a, R.id.textViewTSol, "-1.5");
		// A further idle runs what was posted after the text changed, such as the border and the
		// sound.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("-1.5", texte(a, R.id.textViewTSol));
		assertTrue(a.findViewById(R.id.zoneTemperature).getBackground() instanceof GradientDrawable);
		// Exactly one sound, even though the bar updates again while the test is waiting.
		assertEquals(1, sons.size());
	}

	@Test
	public void iconesAstreinteEtAlerteDesEvenementsProches() throws Exception {
		List<Object> sons = Collections.synchronizedList(new ArrayList<>());
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			sons.add(source);
			return new ShadowMediaPlayer.MediaInfo(100, 0);
		});
		// The thermosonde is turned off, and on-call management and the nearby-event sound are
		// turned on.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("thermosondeUtilisee", false)
				.putBoolean("gestionAstreintes", true).putBoolean("CONFIG_ALERTE_SONORE_EVENEMENT_PROCHE", true)
				.commit();
		shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
		IIdentificationControleur identification = IdentificationControleurFactory.getInstance();
		Utilisateur dupont = new Utilisateur();
		dupont.setCode("DUPJ");
		// The result is not checked. The login supplies the user code and the vehicle that are
		// shown below.
		identification.seConnecter(dupont, "soleil", identification.getVehicules().get(0), "",
				Collections.emptyList(), new ArrayList<Vehicule>());
		PrismCentralUser martin = new PrismCentralUser();
		martin.setNom("Martin Paul");
		martin.setTelephone("0601020304");
		Astreinte astreinte = new Astreinte();
		astreinte.setUser(martin);
		astreinte.setTypeAstreinte("cadre");
		// The on-call period runs from one hour before now to one hour after, so it is current.
		astreinte.setTimestampStart(System.currentTimeMillis() - 3600000);
		astreinte.setTimestampEnd(System.currentTimeMillis() + 3600000);
		// Put under "astreintes" in the business data, the key the bar's on-call text reads.
		identification.getDonneesMetiers().put("astreintes", Collections.singletonList(astreinte));
		// un obstacle a 70 m de la position du GPS
		Evenement obstacle = new Evenement(identification.natureForCode("OBS").extraireValeurs());
		obstacle.setCodeUtilisateur("DUPJ");
		obstacle.setDateCreation(System.currentTimeMillis());
		obstacle.getLocalisation().setX(new float[] { 2.301f });
		obstacle.getLocalisation().setY(new float[] { 49.90f });
		EvenementManagerFactory.getInstance(app).sauvegarderEvenement(obstacle, true);

		Intent intentLocalisation = new Intent(app, LocalisationService.class);
		// Registers the location service's binder so the screen's bindService receives it.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intentLocalisation,
				new ComponentName(app, LocalisationService.class),
				Robolectric.buildService(LocalisationService.class).create().get().onBind(intentLocalisation));
		Location gps = new Location(LocationManager.GPS_PROVIDER);
		gps.setLatitude(49.90);
		gps.setLongitude(2.30);
		gps.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(gps);
		// patrouillage : module 0, celui de l'obstacle
		PrismAndroidActivity a = ecranApres("$TEMP1;0401;0406;073a;03de*", 0);
		// Started after the screen has been built. The wait below includes the network icon
		// reaching net_ok.
		SynchroControleurFactory.getInstance().applicationDemarreHorsConnexion();

		// Waits for both icons and for at least one sound, then asserts that there was exactly
		// one.
		attendre(() -> image(a, R.id.imageGps) == R.drawable.gps_ok && image(a, R.id.imageReseau) == R.drawable.net_ok
				&& !sons.isEmpty());
		assertEquals("Martin Paul - 0601020304 (cadre)", texte(a, R.id.textViewAstreinte));
		assertEquals(View.VISIBLE, a.findViewById(R.id.zoneAstreinte).getVisibility());
		// The vehicle code is shown after a " : " prefix.
		assertEquals(" : " + identification.getVehicules().get(0).getCode(), texte(a, R.id.infoVehicule));
		assertEquals(R.drawable.gps_ok, image(a, R.id.imageGps));
		assertEquals(R.drawable.net_ok, image(a, R.id.imageReseau));
		assertEquals(1, sons.size());
	}

	private static int image(PrismAndroidActivity a, int id) {
		Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
		// Gives 0 when no drawable is set, so the comparisons fail rather than throwing.
		return d == null ? 0 : shadowOf(d).getCreatedFromResId();
	}

}
