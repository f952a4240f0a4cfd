/*
 * Opens the map screen on the installed test map. The first test stores an event at PR 10+500 and
 * sets a session circuit on the D100, then opens and closes one map screen before opening another.
 * It checks the nine layers in order and draws every visible vector layer into a bitmap at zoom
 * 15. It then tests pixel colours for the road, the event and the circuit. The second test walks
 * the search spinners from commune to road to PR, then feeds a GPS fix that must move the position
 * marker and lengthen the track. Native graphics mode makes Bitmap and Canvas really paint pixels.
 */
package com.normetec.prismandroid.vue.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Spinner;
import android.graphics.Bitmap;

import symelin.android.evenement.EvenementManagerSQL;
import symelin.donctr.CarteDeTest;
import symelin.layer.BassinOrageLayerSQL;
import symelin.layer.CircuitLayerSQL;
import symelin.layer.EvenementsLayer;
import symelin.layer.PointLayer;
import symelin.layer.RoadLayerSQL;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.Circuit;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.Troncon;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.ValeurNature;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampLocalisation;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;

import commun.UnPoint;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mapsforge.core.model.BoundingBox;
import org.mapsforge.core.model.LatLong;
import org.mapsforge.core.model.Point;
import org.mapsforge.core.util.MercatorProjection;
import org.mapsforge.map.android.graphics.AndroidGraphicFactory;
import org.mapsforge.map.android.view.MapView;
import org.mapsforge.map.layer.Layer;
import org.mapsforge.map.layer.Layers;
import org.mapsforge.map.layer.overlay.Polyline;
import org.mapsforge.map.layer.renderer.TileRendererLayer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * L'ecran de la carte sur la carte de test (CarteDeTest) et un evenement localise sur la D100 ;
 * ses calques sont dessines dans une image (copiee dans le dossier temporaire).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrismMapsActivityTest {

	/**
	 * Image size in pixels; the corner, bounding box and every pixel lookup below are derived from
	 * half of these, 384 and 256.
	 */
	private static final int LARGEUR = 768, HAUTEUR = 512;
	/**
	 * Zoom levels are bytes in mapsforge; getMapSize at 15 is the tile size shifted left by 15
	 * bits.
	 */
	private static final byte ZOOM = 15;

	@Test
	public void ouvertureAvecSesCalques() throws Exception {
		Application application = RuntimeEnvironment.getApplication();
		CarteDeTest.installer();
		CarteDeTest.installerBassinsOrage();
		// commit writes synchronously, so the storm-basin flag is stored before any screen is
		// created and the basin layer appears in the list below.
		PreferenceManager.getDefaultSharedPreferences(application).edit()
				.putString(ConstantesPrismCommun.CONFIG_BASSIN_ORAGE_SQLITE, "true").commit();
		shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

		// un evenement au PR 10 + 500 dans la table evts de la carte, ou le stockage des evenements le copie
		UnPoint lieu = CarteDeTest.versLonLat(600500, CarteDeTest.Y_ROUTE);
		ValeurChampLocalisation localisation = new ValeurChampLocalisation("localisation");
		// Each coordinate is a one-element float array, giving a single point: x holds the
		// longitude and y the latitude.
		localisation.setX(new float[] { (float) lieu.x });
		localisation.setY(new float[] { (float) lieu.y });
		List<ValeurChamp> valeurs = new ArrayList<ValeurChamp>();
		valeurs.add(localisation);
		new EvenementManagerSQL(application, "evts").sauvegarderEvenement(new Evenement(new ValeurNature("accident", valeurs)), true);

		// le circuit de patrouille : la D100 du PR 11 + 0 au PR 13 + 500, sans ses points
		Troncon troncon = new Troncon();
		troncon.setId("1");
		troncon.setAxe("D100");
		// The start abscissa is never set; only the end gets 500.
		troncon.setPrDebut(11);
		troncon.setPrFin(13);
		troncon.setAbscissePrFin(500);
		Circuit circuit = new Circuit();
		circuit.setTroncons(new ArrayList<Troncon>(Arrays.asList(troncon)));
		// Stored in the controller before either map screen is built.
		IdentificationControleurFactory.getInstance().choisirCircuit(circuit);

		// une carte ouverte puis fermee avant : la suivante montre encore le circuit
		Robolectric.buildActivity(PrismMapsActivity.class).setup().destroy();
		PrismMapsActivity activite = Robolectric.buildActivity(PrismMapsActivity.class).setup().get();
		// Cleared only after the second screen is built; the circuit pixels counted below must
		// still appear, so the circuit layer keeps what it read at creation.
		IdentificationControleurFactory.getInstance().choisirCircuit(null);
		MapView mapView = (MapView) activite.findViewById(R.id.mapView);
		Layers calques = mapView.getLayerManager().getLayers();
		// fond de carte, la couche class2 de la liste des calques, la couche class2 cachee, les
		// evenements, les PR, la trace GPS, les bassins d'orage, le marqueur de position, le circuit
		Class<?>[] attendus = { TileRendererLayer.class, RoadLayerSQL.class, RoadLayerSQL.class, EvenementsLayer.class,
				PointLayer.class, Polyline.class, BassinOrageLayerSQL.class, RotateMarker.class, CircuitLayerSQL.class };
		// The size is checked first, so a missing or extra layer fails on the count rather than on
		// an index.
		assertEquals(attendus.length, calques.size());
		for (int i = 0; i < attendus.length; i++) {
			assertEquals(attendus[i], calques.get(i).getClass());
		}
		// Of the two road layers only the first is visible.
		assertTrue(calques.get(1).isVisible());
		assertFalse(calques.get(2).isVisible());

		// dessin des calques vectoriels, centre entre le PR 11 et le raccord des deux troncons
		Bitmap image = Bitmap.createBitmap(LARGEUR, HAUTEUR, Bitmap.Config.ARGB_8888);
		// A white background keeps road, event and circuit colours apart from empty pixels.
		image.eraseColor(android.graphics.Color.WHITE);
		android.graphics.Canvas canvas = new android.graphics.Canvas(image);
		UnPoint centre = CarteDeTest.versLonLat(601500, CarteDeTest.Y_ROUTE);
		long taille = MercatorProjection.getMapSize(ZOOM, mapView.getModel().displayModel.getTileSize());
		double cx = MercatorProjection.longitudeToPixelX(centre.x, taille), cy = MercatorProjection.latitudeToPixelY(centre.y, taille);
		// coin is the image's top-left corner in world pixels at this zoom: the centre minus 384
		// and 256.
		Point coin = new Point(cx - LARGEUR / 2, cy - HAUTEUR / 2);
		// BoundingBox takes south, west, north, east. Pixel y grows southward, so cy + 256 gives
		// the southern edge and coin.y the northern one.
		BoundingBox cadre = new BoundingBox(MercatorProjection.pixelYToLatitude(cy + HAUTEUR / 2, taille),
				MercatorProjection.pixelXToLongitude(coin.x, taille), MercatorProjection.pixelYToLatitude(coin.y, taille),
				MercatorProjection.pixelXToLongitude(cx + LARGEUR / 2, taille));
		// les couches de routes ne relisent leur table qu'une fois par seconde
		Thread.sleep(1100);
		for (Layer calque : calques) {
			// The tile renderer is skipped; each vector layer is drawn into the same canvas with
			// the same box, zoom and corner, in list order, so later layers paint over earlier
			// ones.
			if (calque.isVisible() && !(calque instanceof TileRendererLayer)) {
				calque.draw(cadre, ZOOM, AndroidGraphicFactory.createGraphicContext(canvas), coin);
			}
		}
		FileOutputStream png = new FileOutputStream(new File(System.getProperty("java.io.tmpdir"), "PrismMapsActivityTest.png"));
		// The PNG is kept only for looking at; the assertions read the bitmap itself.
		image.compress(Bitmap.CompressFormat.PNG, 100, png);
		png.close();

		// la route en bleu au PR 10 + 800, l'evenement en rouge
		int route = pixel(image, CarteDeTest.versLonLat(600800, CarteDeTest.Y_ROUTE), taille, coin);
		// Blue above 200 with red below 200 is taken as the road colour.
		assertTrue(android.graphics.Color.blue(route) > 200 && android.graphics.Color.red(route) < 200);
		int evenement = pixel(image, lieu, taille, coin);
		// Strong red with little blue marks the event drawn at its own point.
		assertTrue(android.graphics.Color.red(evenement) > 200 && android.graphics.Color.blue(evenement) < 100);
		// le circuit en tirets bleus opaques, du PR 11 (x 601000) au PR 13 + 500 seulement
		int xPr11 = (int) (MercatorProjection.longitudeToPixelX(CarteDeTest.versLonLat(601000, CarteDeTest.Y_ROUTE).x, taille) - coin.x);
		int[] circuitAvantEtApres = new int[2];
		for (int x = 0; x < LARGEUR; x++) {
			for (int y = 0; y < HAUTEUR; y++) {
				int c = image.getPixel(x, y);
				// Near-pure blue is counted as circuit. Road pixels left of PR 11 must not match,
				// since that side must count zero. Pixels within 3 columns left of xPr11 are
				// counted with the circuit side.
				if (android.graphics.Color.blue(c) > 200 && android.graphics.Color.red(c) < 50) {
					circuitAvantEtApres[x < xPr11 - 3 ? 0 : 1]++;
				}
			}
		}
		assertEquals(0, circuitAvantEtApres[0]);
		// More than 1000 matching pixels to the right shows the dashed circuit was drawn along its
		// length.
		assertTrue(circuitAvantEtApres[1] > 1000);
	}

	@Test
	public void rechercheEtSuiviDeLaPosition() throws Exception {
		Application application = RuntimeEnvironment.getApplication();
		CarteDeTest.installer();
		shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		PrismMapsActivity activite = Robolectric.buildActivity(PrismMapsActivity.class).setup().get();
		MapView mapView = (MapView) activite.findViewById(R.id.mapView);

		// la loupe ouvre la liste des communes ; choisir Villeneuve centre la carte sur elle et
		// ouvre la liste de ses routes, choisir la D100 ouvre celle de ses PR
		activite.findViewById(R.id.search_layout_button).performClick();
		// idleFor moves the paused main looper's clock by 100 ms and runs everything that has
		// become due, including the updates posted by the click.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Spinner villes = (Spinner) activite.findViewById(R.id.valeurDropListeCity);
		assertEquals(View.VISIBLE, villes.getVisibility());
		assertEquals(2, villes.getAdapter().getCount());
		assertEquals("Villeneuve", villes.getAdapter().getItem(1).toString());
		villes.setSelection(1, false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		LatLong centre = mapView.getModel().mapViewPosition.getCenter();
		// The expected centre is map point x 603000, y 5201000, compared in degrees within 0.001.
		UnPoint milieu = CarteDeTest.versLonLat(603000, 5201000);
		assertEquals(milieu.x, centre.longitude, 1e-3);
		assertEquals(milieu.y, centre.latitude, 1e-3);
		Spinner routes = (Spinner) activite.findViewById(R.id.valeurDropListeRoad);
		assertEquals(View.VISIBLE, routes.getVisibility());
		assertEquals("D100", routes.getAdapter().getItem(0).toString());
		// le premier axe se choisit quand la liste se dispose
		routes.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
		// Measure and layout at 300 by 60 do the pass a real window would run, which the comment
		// above ties to choosing the first axis.
		routes.layout(0, 0, 300, 60);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Spinner prs = (Spinner) activite.findViewById(R.id.valeurDropListePLO);
		assertEquals(View.VISIBLE, prs.getVisibility());
		assertEquals(2, prs.getAdapter().getCount());

		// une position GPS sur la route deplace le marqueur et allonge la trace
		Polyline trace = (Polyline) mapView.getLayerManager().getLayers().get(5);
		// Counted before the fix, so the check needs exactly one more point, whatever the track
		// already held.
		int points = trace.getLatLongs().size();
		UnPoint lieu = CarteDeTest.versLonLat(601300, CarteDeTest.Y_ROUTE);
		Location position = new Location(LocationManager.GPS_PROVIDER);
		position.setLongitude(lieu.x);
		position.setLatitude(lieu.y);
		shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(position);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(points + 1, trace.getLatLongs().size());
		RotateMarker marqueur = (RotateMarker) mapView.getLayerManager().getLayers().get(6);
		assertEquals(lieu.x, marqueur.getLatLong().longitude, 1e-9);
		assertEquals(lieu.y, marqueur.getLatLong().latitude, 1e-9);
	}

	/**
	 * Finds a point's pixel in the image: world pixel minus the corner, truncated to int. A point
	 * outside the image makes getPixel throw IllegalArgumentException.
	 */
	private static int pixel(Bitmap image, UnPoint p, long taille, Point coin) {
		return image.getPixel((int) (MercatorProjection.longitudeToPixelX(p.x, taille) - coin.x),
				(int) (MercatorProjection.latitudeToPixelY(p.y, taille) - coin.y));
	}
}
