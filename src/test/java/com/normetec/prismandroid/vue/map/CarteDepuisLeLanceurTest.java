/*
 * Runs the whole tablet app from the launcher on a landscape tablet screen with real tab shadows.
 * Its data is the file at stubs/serveurs/prism/prism.txt, extended with map, real-time location,
 * shadow-zone and pass-point settings and two sensitive zones on the D100. brancher builds a
 * Tablette from that copy and debrancher stops it, and the real-time location singleton is cleared
 * on both sides. The first test feeds GPS fixes, waits for the banner, the zone alert and the
 * pass-point button, then validates the pass point into the log. The second opens the map tab and
 * checks its road and circuit layers.
 */
package com.normetec.prismandroid.vue.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import symelin.donctr.CarteDeTest;
import symelin.layer.CircuitLayerSQL;
import symelin.layer.RoadLayerSQL;
import symelin.localisation.LocalisationTempsReel;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.vue.PrismAndroidActivity;
import com.normetec.prismandroid.vue.Tablette;

import commun.UnPoint;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mapsforge.map.android.view.MapView;
import org.mapsforge.map.layer.Layer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * La carte de test (CarteDeTest) installée, l'agent DUPJ connecté depuis le lanceur en patrouille
 * sur le circuit D932 (11), contre le serveur de remplacement dont les données
 * (stubs/serveurs/prism/prism.txt) affichent la carte et la localisation en temps réel et
 * donnent, sur la D100 de la carte, une zone d'ombre du PR 11 au PR 12 (PR croissants, voie de
 * droite) et un point de passage du circuit au PR 11 + 300.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", shadows = { Tablette.OngletsReels.class,
		Tablette.GroupeReel.class, Tablette.TabHostReel.class, Tablette.TabSpecReel.class, Tablette.EcranReel.class })
public class CarteDepuisLeLanceurTest {

	// Road y on the test map; every zone end and GPS fix below is built from it, the off-road fix
	// 20 m away from it.
	private static final double Y = CarteDeTest.Y_ROUTE;

	// One per test, built in brancher and stopped in debrancher.
	private Tablette tablette;

	@Before
	public void brancher() throws Exception {
		oublierLocalisationTempsReel();
		// le service de localisation suit le GPS dès sa création
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		// The settings go into a temporary copy, so the shared data file is never changed;
		// deleteOnExit removes the copy when the JVM ends.
		File donnees = File.createTempFile("prism", ".txt");
		donnees.deleteOnExit();
		StringBuilder lignes = new StringBuilder(new String(Files.readAllBytes(new File("stubs/serveurs/prism/prism.txt")
				.toPath()), StandardCharsets.UTF_8));
		lignes.append("\nconfig=CONFIG_AFFICHER_ONGLET_CARTE;true\nconfig=afficherLocalisationTempsReel;true\n")
				.append("config=gestionZonesOmbres;true\nconfig=mce.pointPassageAuto;true\n")
				.append(zone("Z1;0;11;D100;1;Droite;Rouge", 11, 0, 601000, 12, 0, 602000, "Tranchée de la D100"))
				.append(zone("P1;5;11;D100;1;Toutes;Gris", 11, 300, 601300, 11, 300, 601300, "Pont de la D100"));
		Files.write(donnees.toPath(), lignes.toString().getBytes(StandardCharsets.UTF_8));
		tablette = new Tablette(donnees);
		CarteDeTest.installer();
	}

	@After
	public void debrancher() throws Exception {
		tablette.arreter();
		oublierLocalisationTempsReel();
	}

	// Builds one zonesensible line. It starts with the given prefix, then gives each end as
	// PR+abscissa followed by longitude,latitude from versLonLat at road y, and ends with the
	// description. For Z1 this reads
	// zonesensible=Z1;0;11;D100;1;Droite;Rouge;11+0:lon,lat;12+0:lon,lat;Tranchée de la D100.
	private static String zone(String debut, int prDebut, int absDebut, double xDebut, int prFin, int absFin, double xFin,
			String description) {
		UnPoint d = CarteDeTest.versLonLat(xDebut, Y), f = CarteDeTest.versLonLat(xFin, Y);
		return "zonesensible=" + debut + ";" + prDebut + "+" + absDebut + ":" + d.x + "," + d.y + ";" + prFin + "+" + absFin
				+ ":" + f.x + "," + f.y + ";" + description + "\n";
	}

	/** La localisation temps réel est une par application : celle d'un test précédent lit une autre carte. */
	private static void oublierLocalisationTempsReel() throws Exception {
		// Looked up by its exact declared name, as spelled in LocalisationTempsReel; any other
		// spelling throws NoSuchFieldException.
		Field instance = LocalisationTempsReel.class.getDeclaredField("localisaitonTempsReel");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** Le GPS de la tablette donne ce point de la carte. */
	private static void rouler(double x, double y) {
		// versLonLat returns x as longitude and y as latitude, as the two setters below show.
		UnPoint lieu = CarteDeTest.versLonLat(x, y);
		Location position = new Location(LocationManager.GPS_PROVIDER);
		position.setLongitude(lieu.x);
		position.setLatitude(lieu.y);
		// l'horloge du fil principal, qui avance avec les attentes : une position par seconde au plus
		position.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(position);
		Tablette.attendre();
	}

	/** La boucle de localisation (toutes les 3 s) affiche ce libellé. */
	private static void attendreLibelle(final TextView libelle, final String attendu) throws InterruptedException {
		// Polls through Tablette.attendreQue. If the wait gives up with an AssertionError,
		// assertEquals fails again and reports both the expected and the actual text.
		try {
			Tablette.attendreQue(() -> libelle.getText().toString().equals(attendu));
		} catch (AssertionError e) {
			assertEquals(attendu, libelle.getText().toString());
		}
	}

	private static String message(AlertDialog dialogue) {
		// Gives an empty string when no dialog was shown or it has no message, so endsWith in a
		// polling condition returns false instead of throwing.
		return dialogue == null || shadowOf(dialogue).getMessage() == null ? "" : shadowOf(dialogue).getMessage().toString();
	}

	@Test
	public void leBandeauLocaliseLeVehiculeSignaleLaZoneDOmbreEtValideLePointDePassage() throws Exception {
		PrismAndroidActivity principale = tablette.connecter("Patrouillage");
		final TextView libelle = (TextView) principale.findViewById(R.id.textViewLocalisation);

		// sur la D100 à 500,5 m du PR 10 : sens encore inconnu, ni zone ni point de passage
		rouler(600500.5, Y);
		// A first fix gives no direction yet, hence (?).
		attendreLibelle(libelle, "Saint-Test - D100 - 10+500 (?)");
		assertEquals(View.GONE, principale.findViewById(R.id.zoneValidationPointPassage).getVisibility());

		// 20 m à côté de la route, 300,5 m après le PR 11 : PR croissants, dans la zone d'ombre
		// (699 m jusqu'à sa fin) et à 20 m du point de passage
		rouler(601300.5, Y + 20);
		// The second fix comes after the first with x increasing, which gives the increasing-PR
		// sign (+); the 20 m offset still maps onto the D100.
		attendreLibelle(libelle, "Saint-Test - D100 - 11+300 (+)");
		Tablette.attendreQue(() -> message(ShadowAlertDialog.getLatestAlertDialog()).endsWith("\nTranchée de la D100"));
		// Worked value: the zone ends at x 602000, and 602000 - 601300.5 = 699.5, shown as +699m.
		assertEquals("+699m", ((TextView) principale.findViewById(R.id.textViewVd)).getText().toString());
		final View pointDePassage = principale.findViewById(R.id.validationPointPassage);
		// The button appears asynchronously, so its visibility is polled rather than read once.
		Tablette.attendreQue(() -> principale.findViewById(R.id.zoneValidationPointPassage).getVisibility() == View.VISIBLE);
		assertTrue(((TextView) pointDePassage).getText().toString().startsWith("Pont de la D100"));

		// le passage validé entre dans la main courante avec sa localisation, et le bouton s'efface
		pointDePassage.performClick();
		// The log line joins the pass-point description with the banner text in parentheses.
		Tablette.attendreQue(() -> commentaires().contains("Pont de la D100 (Saint-Test - D100 - 11+300 (+))"));
		Tablette.attendreQue(() -> principale.findViewById(R.id.zoneValidationPointPassage).getVisibility() == View.GONE);
	}

	// Returns an empty list while the log cannot be read, so a polling condition retries instead
	// of ending on the first exception.
	private List<String> commentaires() {
		try {
			return tablette.commentaires();
		} catch (Exception e) {
			return new ArrayList<String>();
		}
	}

	@Test
	public void lOngletCarteOuvreLaCarteAvecSesRoutesEtLeCircuitDeLaSession() throws Exception {
		PrismAndroidActivity principale = tablette.connecter("Patrouillage");
		// The map tab is selected by its tag, then attendre gives the tab's activity time to
		// start.
		principale.getTabHost().setCurrentTabByTag("map");
		Tablette.attendre();

		// The tab host holds the map as a child activity, reached through getCurrentActivity.
		PrismMapsActivity carte = (PrismMapsActivity) principale.getCurrentActivity();
		List<Class<?>> calques = new ArrayList<Class<?>>();
		for (Layer calque : ((MapView) carte.findViewById(R.id.mapView)).getLayerManager().getLayers()) {
			// Only visible layers count, because the map also holds a hidden road layer.
			if (calque.isVisible()) {
				calques.add(calque.getClass());
			}
		}
		// The found layer classes are the failure message, so a failure shows what was there.
		assertTrue(calques.toString(), calques.contains(RoadLayerSQL.class));
		assertTrue(calques.toString(), calques.contains(CircuitLayerSQL.class));
	}
}
