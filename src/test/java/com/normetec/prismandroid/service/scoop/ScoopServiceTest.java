/*
 * Runs end-to-end Robolectric tests that connect ScoopService to a ScoopMetierService instance and
 * a LocalisationService inside the test process, with session data served by ServeurPrism on a
 * local HTTP port from scoop/prism-scoop.txt. brancher starts the server, points the serveur
 * preference at it, resets the event and synchro singletons and initialises identification. It
 * then registers ScoopMetierService as the resolver of its action and wires both bindings. Tests
 * push messages through the scoop object, then call attendreQue, which idles the main looper until
 * a condition on the session, the localisation binder or scoop's recorded fields holds. debrancher
 * destroys the service, resets identification and stops the server.
 */
package com.normetec.prismandroid.service.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.neogls.scoop.ScoopMetierService;
import com.neogls.scooptablette.beans.DayBookElement;
import com.neogls.scooptablette.beans.ScoopEvent;
import com.neogls.scooptablette.beans.VehiclePosition;
import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.scoop.ScoopUtils;
import com.normetec.prismandroid.service.evenement.EvenementManagerFactory;
import com.normetec.prismandroid.service.identification.IIdentificationControleur;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.localisation.LocalisationService;
import com.normetec.prismandroid.service.synchro.SynchroControleurFactory;
import com.normetec.prismandroid.vue.OverlayPermissionActivity;
import com.normetec.prismandroid.vue.PrismAndroidActivity;
import com.normetec.prismandroid.vue.Tablette;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismandroid.vue.vh.BarreauVHActivity;
import com.sun.net.httpserver.HttpServer;

import commun.UnPoint;

import java.io.File;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import serveurs.prism.ServeurPrism;
import symelin.donctr.CarteDeTest;

/**
 * Le pont Scoop de bout en bout : ScoopService lié au remplaçant de l'application Scoop
 * (ScoopMetierService) et au service de localisation, la session ouverte sur le serveur central de
 * remplacement (données scoop/prism-scoop.txt).
 */
@RunWith(RobolectricTestRunner.class)
public class ScoopServiceTest {

	/**
	 * Upper bound in milliseconds for each attendreQue call; once it is passed, the assertion
	 * inside the loop fails.
	 */
	private static final long DELAI = 15000;

	private Application app;
	private HttpServer serveur;
	private ScoopMetierService scoop;
	private LocalisationService.LocalisationBinder localisation;
	private ServiceController<ScoopService> service;

	@Before
	public void brancher() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Port 0 lets the system pick a free port, which is read back below to build the serveur
		// URL.
		serveur = ServeurPrism.demarrer(0, new File(getClass().getResource("/scoop/prism-scoop.txt").toURI()));
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString("serveur", "http://localhost:" + serveur.getAddress().getPort() + "/prism/servlet/Prism")
				.putBoolean("scoopActive", true).commit();
		// Nulling these singletons makes the next getInstance create fresh managers after the
		// preference change above, instead of reusing ones from a previous test.
		ReflectionHelpers.setStaticField(EvenementManagerFactory.class, "instance", null);
		ReflectionHelpers.setStaticField(SynchroControleurFactory.class, "instance", null);
		IdentificationControleurFactory.getInstance().initialiser();

		// l'application Scoop, seule à répondre à son action
		scoop = Robolectric.buildService(ScoopMetierService.class).create().get();
		ComponentName composant = new ComponentName(app.getPackageName(), ScoopMetierService.class.getName());
		ResolveInfo info = new ResolveInfo();
		info.serviceInfo = new ServiceInfo();
		info.serviceInfo.packageName = composant.getPackageName();
		info.serviceInfo.name = composant.getClassName();
		Intent action = new Intent(ScoopMetierService.ACTION);
		// The package manager now resolves the action to this single component; the last test
		// covers what happens when a second match is added.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(action, info);
		// A bindService with the action intent made explicit for that component receives scoop's
		// own binder, so messages reach the same object the tests inspect.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(action).setComponent(composant),
				composant, scoop.onBind(action));

		Intent intentLocalisation = new Intent(app, LocalisationService.class);
		localisation = (LocalisationService.LocalisationBinder) Robolectric.buildService(LocalisationService.class)
				.create().get().onBind(intentLocalisation);
		// Same wiring for localisation, so the service and the tests share one LocalisationBinder.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intentLocalisation,
				new ComponentName(app, LocalisationService.class), localisation);
	}

	@After
	public void debrancher() {
		// Null when a test never started ScoopService, as in the two launch tests.
		if (service != null) {
			service.destroy();
		}
		// Calling finDeService and then initialiser puts the identification singleton back in its
		// starting state for the next test.
		IdentificationControleurFactory.getInstance().finDeService();
		IdentificationControleurFactory.getInstance().initialiser();
		// stop(0) closes the server without waiting for exchanges still in progress.
		serveur.stop(0);
	}

	private void demarrerScoopService() throws Exception {
		// startCommand(0, 1) passes no flags and start id 1; waiting for exactly one client
		// confirms that ScoopService has bound to scoop.
		service = Robolectric.buildService(ScoopService.class).create().startCommand(0, 1);
		attendreQue(() -> scoop.getNbClients() == 1);
	}

	/** Exécute ce que les messages de Scoop ont posté sur le fil principal, jusqu'à la condition. */
	private static void attendreQue(BooleanSupplier condition) throws InterruptedException {
		// Each round idles the main looper before testing the condition, so messages posted by
		// scoop's replies are handled first. The assertion after a false check fails once DELAI
		// has passed, and the 20 ms sleep lets background threads progress.
		long fin = System.currentTimeMillis() + DELAI;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("délai dépassé", System.currentTimeMillis() < fin);
			Thread.sleep(20);
		}
	}

	/**
	 * Une activité choisie dans Scoop ouvre la session (agent, véhicule et circuit par défaut),
	 * puis l'agent, le véhicule et le circuit choisis dans Scoop la suivent ; une position lie le
	 * service de localisation.
	 */
	private void ouvrirSession() throws Exception {
		demarrerScoopService();
		final IIdentificationControleur session = IdentificationControleurFactory.getInstance();
		// Activity 1 opens the session with defaults; lesChoixDeScoopOuvrentLaSessionPrism expects
		// it to end with module code 0.
		scoop.notifier(ScoopMetierService.MSG_ACTIVITY_CHANGED, 1);
		attendreQue(() -> session.getMainCourrante() != null && session.getModuleMetier() != null);
		scoop.choisirUtilisateur(7, "Martin", "Paul");
		// The expected user code, vehicle code PL07 and circuit id 12 differ from the ids sent (7,
		// 3, 4), so these waits check values resolved by the service rather than echoed ids.
		attendreQue(() -> session.getUtilisateur() != null && "MARP".equals(session.getUtilisateur().getCode()));
		scoop.choisirVehicule(3, "Saleuse", "AB-123-CD");
		attendreQue(() -> session.getVehicule() != null && "PL07".equals(session.getVehicule().getCode()));
		scoop.choisirCircuit(4, "Circuit D1");
		attendreQue(() -> session.getCircuit() != null && session.getCircuit().getId() == 12);
		scoop.envoyerPosition(new VehiclePosition(49.95, 2.30, 12f, 90f));
		// The position is re-sent every round until localisation records one, so the wait does not
		// depend on the first one being delivered.
		attendreQue(() -> {
			scoop.envoyerPosition(new VehiclePosition(49.96, 2.31, 12f, 90f));
			return localisation.getDernierePosition() != null;
		});
	}

	/** Scoop activé dans les réglages : le lancement passe par le droit de superposition. */
	@Test
	public void avecScoopActiveLeLancementDemarreScoopService() throws Exception {
		Tablette tablette = new Tablette();
		ActivityController<PrismAndroidActivity> lancement = null;
		try {
			tablette.accorderPermissions();
			shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			ShadowSettings.setCanDrawOverlays(true);
			PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("scoopActive", true).commit();
			// setup() runs the launch lifecycle; with overlays allowed and storage granted, the
			// overlay screen is expected to finish at once.
			lancement = Robolectric.buildActivity(PrismAndroidActivity.class).setup();
			OverlayPermissionActivity overlay = Tablette.suivante(lancement.get(), OverlayPermissionActivity.class);
			assertTrue(overlay.isFinishing());
			Intent demarre;
			// Drains started services until ScoopService appears; if the queue empties first,
			// getNextStartedService returns null and the loop fails with an exception.
			do {
				demarre = shadowOf(app).getNextStartedService();
			} while (!ScoopService.class.getName().equals(demarre.getComponent().getClassName()));
		} finally {
			if (lancement != null) {
				lancement.pause().stop().destroy();
			}
			tablette.arreter();
		}
	}

	/** Le stockage refusé ferme l'écran du droit de superposition, sans redemander ni démarrer Scoop. */
	@Test
	public void leStockageRefuseFermeLEcranSansDemarrerScoopService() throws Exception {
		Tablette tablette = new Tablette();
		ActivityController<PrismAndroidActivity> lancement = null;
		try {
			tablette.accorderPermissions();
			ShadowSettings.setCanDrawOverlays(true);
			lancement = Robolectric.buildActivity(PrismAndroidActivity.class).setup();
			OverlayPermissionActivity overlay = Tablette.suivante(lancement.get(), OverlayPermissionActivity.class);
			ShadowActivity.PermissionsRequest demande = shadowOf(overlay).getLastRequestedPermission();
			// Answers the screen's last permission request with a denial.
			overlay.onRequestPermissionsResult(demande.requestCode, demande.requestedPermissions,
					new int[] { PackageManager.PERMISSION_DENIED });
			assertTrue(overlay.isFinishing());
			// Every service started so far is checked, and none may be ScoopService.
			for (Intent demarre; (demarre = shadowOf(app).getNextStartedService()) != null;)
				assertFalse(ScoopService.class.getName().equals(demarre.getComponent().getClassName()));
		} finally {
			if (lancement != null) {
				lancement.pause().stop().destroy();
			}
			tablette.arreter();
		}
	}

	@Test
	public void lesChoixDeScoopOuvrentLaSessionPrism() throws Exception {
		ouvrirSession();
		IIdentificationControleur session = IdentificationControleurFactory.getInstance();
		assertEquals(0, session.getModuleMetier().getCode());
		// The main courante holds circuit id 12 as text, the same id the circuit wait in
		// ouvrirSession checked.
		assertEquals("12", session.getMainCourrante().getIdCircuit());
		assertEquals("Nord", session.getDelegation().getNom());
		// Scoop a reçu les évènements du module et les causes de pause
		assertEquals(1, scoop.pauses.size());
		assertEquals(1, scoop.mainCouranteActive);
	}

	@Test
	public void lesPositionsDeScoopVontAuServiceDeLocalisation() throws Exception {
		ouvrirSession();
		scoop.envoyerPosition(new VehiclePosition(50.10, 1.83, 8f, 180f));
		// Latitude maps to Y and longitude to X of the recorded position, both compared with a
		// 1e-4 tolerance.
		attendreQue(() -> Math.abs(localisation.getDernierePosition().getY() - 50.10) < 1e-4);
		assertEquals(1.83, localisation.getDernierePosition().getX(), 1e-4);
	}

	/** Un évènement relevé dans Scoop sur la route D100 de la carte d'essai. */
	private static ScoopEvent evenementScoop(String type, String id, long detection) {
		// 601500 and CarteDeTest.Y_ROUTE are test-map coordinates converted to longitude and
		// latitude, then narrowed to float for ScoopEvent.
		UnPoint lieu = CarteDeTest.versLonLat(601500, CarteDeTest.Y_ROUTE);
		ScoopEvent evenement = new ScoopEvent();
		evenement.setEventType(type);
		evenement.setTabletId(id);
		evenement.setLatitude((float) lieu.y);
		evenement.setLongitude((float) lieu.x);
		// The detection time goes through ScoopUtils.timestampUtcToIts, and the event test expects
		// getDateCreation to give back the same milliseconds.
		evenement.setDetectionTime(ScoopUtils.timestampUtcToIts(detection));
		return evenement;
	}

	@Test
	public void unEvenementCreeDansScoopDevientUnEvenementPrismEtRevient() throws Exception {
		// The test map is installed before the session starts so that the event's position can be
		// placed on D100.
		CarteDeTest.installer();
		ouvrirSession();
		long detection = 1765000000000L;
		ScoopEvent evenementScoop = evenementScoop("ACCIDENT", "SC-1", detection);
		// Each character stands for one lane: the asserts expect '0' to read as Ouverte for V1 and
		// '1' as Fermée for V2.
		evenementScoop.setDrivingLaneStatus("01");
		scoop.creerEvenement(evenementScoop, false);
		// Waits for both sides: scoop receiving the business event under SC-1, and PrismUtils
		// finding the event under the same id.
		attendreQue(() -> scoop.evenementsMetier.containsKey("SC-1") && PrismUtils.getEvenement("SC-1") != null);

		Evenement evenement = PrismUtils.getEvenement("SC-1");
		assertEquals("ACC", evenement.getValeurNature().getCode());
		assertEquals("Corporel", evenement.getValeurNature().getDescription().getValeur());
		assertEquals(detection, evenement.getDateCreation());
		assertEquals("D100", evenement.getLocalisation().getAxe());
		assertEquals("Ouverte", PrismUtils.getChampEvenement(evenement, "drivingLaneStatus-V1"));
		assertEquals("Fermée", PrismUtils.getChampEvenement(evenement, "drivingLaneStatus-V2"));
	}

	/** En intervention, l'évènement de Scoop prend la date de déclenchement comme date d'appel. */
	@Test
	public void unEvenementDeScoopEnInterventionPrendLaDateDeDeclenchement() throws Exception {
		CarteDeTest.installer();
		demarrerScoopService();
		final Map<String, Object> actions = IdentificationControleurFactory.getInstance().getActionsInterventions();
		scoop.notifier(ScoopMetierService.MSG_ACTIVITY_CHANGED, 2);
		attendreQue(() -> actions.containsKey("dateDeclenchementIntervention"));
		// Truncates to the start of the minute, so 125400 ms gives 125400 / 60000 = 2, times 60000
		// = 120000; dateAppel is compared at that precision.
		final long minute = (Long) actions.get("dateDeclenchementIntervention") / 60000 * 60000;
		// The event carries the current time, not the trigger date, so a matching dateAppel shows
		// that the trigger date was used.
		scoop.creerEvenement(evenementScoop("INTERV", "SC-2", System.currentTimeMillis()), false);
		attendreQue(() -> {
			Evenement evenement = PrismUtils.getEvenement("SC-2");
			if (evenement != null) {
				for (ValeurChamp valeur : evenement.getValeurNature().getValeurs()) {
					if (valeur.getChamp().equals("dateAppel") && MetierCommun.getValeurDateLong(valeur) == minute) {
						return true;
					}
				}
			}
			return false;
		});
	}

	@Test
	public void pauseDebutEtFin() throws Exception {
		ouvrirSession();
		scoop.debutPause("Repas");
		// debutPause must set the voluntary-stop flag in localisation, and MSG_PAUSE_END must
		// clear it.
		attendreQue(() -> localisation.getArretVolontaire());
		scoop.notifier(ScoopMetierService.MSG_PAUSE_END, 0);
		attendreQue(() -> !localisation.getArretVolontaire());
	}

	@Test
	public void changementDeCch() throws Exception {
		ouvrirSession();
		scoop.notifier(ScoopMetierService.MSG_CCH_CHANGE_REQUEST, 3);
		// CCH request 3 is expected to reach localisation as "C3".
		attendreQue(() -> "C3".equals(localisation.getCch()));
	}

	@Test
	public void laMainCouranteDuServeurRepondAScoop() throws Exception {
		ouvrirSession();
		scoop.debutPause("Repas au centre");
		attendreQue(() -> localisation.getArretVolontaire());
		// l'envoi périodique du service de localisation, puis la boucle de synchronisation
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(25));
		attendreQue(() -> {
			// mainCourante is cleared before each request so that an older reply cannot satisfy
			// the check; each request gets up to 1 s of busy idling.
			scoop.mainCourante = null;
			scoop.notifier(ScoopMetierService.MSG_MC_GET_NOTIFICATION, 0);
			long fin = System.currentTimeMillis() + 1000;
			while (scoop.mainCourante == null && System.currentTimeMillis() < fin) {
				shadowOf(Looper.getMainLooper()).idle();
			}
			if (scoop.mainCourante != null) {
				for (DayBookElement ligne : scoop.mainCourante) {
					if (ligne.valeur.contains("Repas au centre")) {
						return true;
					}
				}
			}
			return false;
		});
	}

	@Test
	public void laSaturationEstEnvoyeeAScoop() throws Exception {
		// saturation.taille = 100 To dans les données du serveur : plus que la place libre
		demarrerScoopService();
		// bloque is expected to become 1, and sature then to be 0.
		attendreQue(() -> scoop.bloque == 1);
		assertEquals(0, scoop.sature);
	}

	/** Scoop demande la saisie des barreaux VH : leur écran s'ouvre, dans une nouvelle tâche. */
	@Test
	public void scoopOuvreLEcranDesBarreauxVH() throws Exception {
		demarrerScoopService();
		scoop.notifier(ScoopMetierService.MSG_BARREAU_VH_EDITED_REQUEST, 0);
		// A one-element array lets the lambda store the intent it found, since lambdas can only
		// capture effectively final locals.
		final Intent[] demarre = new Intent[1];
		attendreQue(() -> (demarre[0] = shadowOf(app).getNextStartedActivity()) != null
				&& BarreauVHActivity.class.getName().equals(demarre[0].getComponent().getClassName()));
		// Starting an activity from outside an activity context requires FLAG_ACTIVITY_NEW_TASK.
		assertTrue((demarre[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	/** Deux applications répondent à l'action de Scoop : aucune n'est liée, les demandes donnent -2. */
	@Test
	public void sansUneSeuleApplicationScoopRienNestLie() throws Exception {
		ResolveInfo autre = new ResolveInfo();
		autre.serviceInfo = new ServiceInfo();
		autre.serviceInfo.packageName = "com.exemple.autre";
		autre.serviceInfo.name = "com.exemple.autre.Service";
		// Adds a second match for the action next to the one registered in brancher.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(ScoopMetierService.ACTION), autre);
		service = Robolectric.buildService(ScoopService.class).create().startCommand(0, 1);
		// Only one idle pass runs, so the asserts check that nothing bound during start-up rather
		// than waiting for a binding.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, scoop.getNbClients());
		assertEquals(-2, ScoopService.getInstance().getScoopConnection().getCurrentActivity());
	}
}
