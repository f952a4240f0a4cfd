/*
 * Checks localisation against the map that CarteDeTest installs before each test. It covers the
 * moving label of LocalisationTempsReel, which is fed successive positions, and the PR of a
 * clicked point from MetierLocalisation.getPrAtClic. It also covers the geometry between two PRs
 * from CartoLocalisationAndroid, positions inside a shadow zone given either by points or by PRs,
 * and the commune, axis and PR searches with their extents. Positions are written as projected
 * metres, offsets from the road's y, and converted to lon/lat by position() before they reach the
 * code under test.
 */
package symelin.localisation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.preference.PreferenceManager;

import symelin.donctr.CarteDeTest;

import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.Voie;
import com.normetec.prismandroid.model.ZoneSensible;
import com.normetec.prismandroid.service.HttpCommunication;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;

import commun.UnPoint;

import gls.geometry.GeoPoint;
import gls.localisation.Localisation;
import gls.localisation.pr.LocalisantPr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Localisation sur la carte de test (CarteDeTest) : la route D100 suit y = 5201000, T1 de x 600000
 * (PR 10 + 0, PR 11 a 1000 m, PR 12 a 2000 m) et T2 de x 602000 (PR 12 + 0, PR 13 a 1000 m) ; la
 * commune change a x 602000. Les valeurs attendues se lisent sur ces nombres.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalisationTempsReelTest {

	/**
	 * The road's northing; every test point is placed relative to it in projected metres.
	 */
	private static final double Y = CarteDeTest.Y_ROUTE;

	/**
	 * Runs before every test, so each test sees the map as CarteDeTest installs it, whatever an
	 * earlier test changed.
	 */
	@Before
	public void installer() throws Exception {
		CarteDeTest.installer();
	}

	/**
	 * Converts projected metres to lon/lat and stores them as floats, so a position carries a
	 * small rounding; the distance asserts below allow 0.5 or 1 m for it.
	 */
	private static Position position(double x, double y) {
		UnPoint ll = CarteDeTest.versLonLat(x, y);
		Position p = new Position();
		p.setX((float) ll.x);
		p.setY((float) ll.y);
		return p;
	}

	@Test
	public void libelleLeLongEtACoteDeLaRoute() {
		// The layer name is committed before the configuration is asked for the real-time layer
		// that the constructor receives.
		PreferenceManager.getDefaultSharedPreferences(PrismApplication.getContext()).edit().putString("mce.couches.temps_reel", "class2")
				.commit();
		// comme getInstance, sans l'instance qu'un autre test aurait laissee
		LocalisationTempsReel localisation = new LocalisationTempsReel(ConfigurationControleurFactory.getInstance()
				.getCoucheLocalisationTempsReel());

		// sur T1 a 500,5 m de son debut, avant le PR 11 (1000 m) : PR de debut 10 ; sens inconnu
		localisation.miseAJourLocalisation(position(600500.5, Y));
		// The first position, so no direction is known yet. The point is 600500.5 - 600000 = 500.5
		// m along T1, shown as 500 after PR 10.
		assertEquals("Saint-Test - D100 - 10+500 (?)", localisation.getLibelleLocalisation("?"));
		// 20 m au nord, a 1300,5 m : apres le PR 11 ; les PR croissent
		localisation.miseAJourLocalisation(position(601300.5, Y + 20));
		// 601300.5 - 600000 = 1300.5 m, past PR 11 at 1000 m, gives 11+300; the 20 m offset north
		// does not change the abscissa. The abscissa grew from 500 to 1300, hence (+).
		assertEquals("Saint-Test - D100 - 11+300 (+)", localisation.getLibelleLocalisation("?"));
		// autre commune, T2 a 1500,5 m : apres le PR 13 (1000 m)
		localisation.miseAJourLocalisation(position(603500.5, Y - 40));
		// Past x 602000 the commune is Villeneuve. 603500.5 - 602000 = 1500.5 m along T2, past PR
		// 13 at 1000 m, gives 13+500.
		assertEquals("Villeneuve - D100 - 13+500 (+)", localisation.getLibelleLocalisation("?"));
		// retour sur T2 a 800,5 m, avant le PR 13 : PR de debut 12 ; les PR decroissent
		localisation.miseAJourLocalisation(position(602800.5, Y + 30));
		// 602800.5 - 602000 = 800.5 m, before PR 13, gives 12+800. The point moved west from 1500
		// m to 800 m along T2, hence (-).
		assertEquals("Villeneuve - D100 - 12+800 (-)", localisation.getLibelleLocalisation("?"));
		// a 400 m de la route : la commune seule
		localisation.miseAJourLocalisation(position(603000, Y + 400));
		// Too far from any segment for a PR, so only the commune remains in the label.
		assertEquals("Villeneuve", localisation.getLibelleLocalisation("?"));
		// moins de 20 m plus loin : rien n'est recalcule
		localisation.miseAJourLocalisation(position(603010, Y + 400));
		assertEquals("Villeneuve", localisation.getLibelleLocalisation("?"));
	}

	@Test
	public void localisationDUnPointEtEntreDeuxPr() throws Exception {
		// a 25 m de T1, 1300 m apres son debut
		HttpCommunication.RetourLocalisationPr retour = MetierLocalisation.getPrAtClic(position(601300, Y - 25));
		// 601300 - 600000 = 1300 m along T1 gives PR 11 plus 300; all parts come back as strings.
		assertEquals("Saint-Test", retour.commune);
		assertEquals("D100", retour.axe);
		assertEquals("11", retour.pr);
		assertEquals("300", retour.abscissepr);
		// a 400 m de la route : la commune seule, PR "-1" (l'evenement se sauvegarde quand meme)
		retour = MetierLocalisation.getPrAtClic(position(603010, Y + 400));
		assertEquals("Villeneuve", retour.commune);
		// Off the road the commune is still found, and the PR is the string "-1", not null.
		assertEquals("-1", retour.pr);

		// du PR 11 + 0 au PR 13 + 500, sur les deux troncons : 2500 m
		LocalisantPr debut = new LocalisantPr(11, 0), fin = new LocalisantPr(13, 500);
		debut.setRoute("D100");
		fin.setRoute("D100");
		// The cast only selects the overload whose first parameter is a Voie. PR 11+0 lies at x
		// 601000 on T1 and PR 13+500 at 602000 + 1500 = 603500 on T2, so the path crosses from one
		// segment to the other. Its length is 603500 - 601000 = 2500 m.
		Localisation localisation = new CartoLocalisationAndroid().localisation((Voie) null, debut, fin, "D100", false);
		List<GeoPoint> points = localisation.getListePoints();
		// Returned points are in projected metres, not lon/lat.
		assertEquals(601000, points.get(0).getX(), 0.5);
		assertEquals(603500, points.get(points.size() - 1).getX(), 0.5);
		assertEquals(2500, localisation.getLongueur(), 0.5);
	}

	@Test
	public void positionDansUneZoneDOmbre() {
		// zone du PR 11 au PR 12 (x 601000 a 602000) donnee par ses points, puis par ses PR seuls
		ZoneSensible zone = new ZoneSensible();
		UnPoint debut = CarteDeTest.versLonLat(601000, Y), fin = CarteDeTest.versLonLat(602000, Y);
		zone.setX(new float[] { (float) debut.x, (float) fin.x });
		zone.setY(new float[] { (float) debut.y, (float) fin.y });
		// Distances are measured along the zone, and the 10 m offset does not count: 601300 -
		// 601000 = 300 from the start and 602000 - 601300 = 700 to the end.
		Positionnement p = MetierLocalisation.getPositionnement(zone, position(601300, Y + 10));
		assertEquals(300, p.getDistanceDebut(), 1);
		assertEquals(700, p.getDistanceFin(), 1);

		zone = new ZoneSensible();
		zone.setAxe("D100");
		zone.setPrDebut(11);
		zone.setPrFin(12);
		// This zone has no coordinates, only an axis and PRs 11 and 12, so getPositionnement must
		// place them itself at x 601000 and 602000 to give the same 300 and 700.
		p = MetierLocalisation.getPositionnement(zone, position(601300, Y + 10));
		assertEquals(300, p.getDistanceDebut(), 1);
		assertEquals(700, p.getDistanceFin(), 1);
	}

	@Test
	public void rechercheParCommuneAxeEtPr() {
		// Copying to ArrayList makes the assert compare order as well as content: Saint-Test comes
		// before Villeneuve.
		assertEquals(Arrays.asList("Saint-Test", "Villeneuve"), new ArrayList<String>(MetierLocalisation.getListeCommunes()));
		assertEquals(Arrays.asList("D100"), new ArrayList<String>(MetierLocalisation.getListeAxe("Villeneuve")));
		// un point du bord ouest est dans la surface, un point du bord est n'y est pas : PR 12 (x 602000)
		// et PR 13 sont dans Villeneuve, PR 14 (x 604000) non
		assertEquals(Arrays.asList("PR12", "PR13"), new ArrayList<String>(MetierLocalisation.getListePLO("Villeneuve", "D100")));

		// emprise en longitude/latitude, a la convergence des meridiens pres (moins de 1e-3 degre)
		UnPoint sw = CarteDeTest.versLonLat(602000, 5200000), ne = CarteDeTest.versLonLat(604000, 5202000);
		// The extent comes back as {min lon, min lat, max lon, max lat}; the Double elements are
		// unboxed one by one for assertArrayEquals.
		Double[] commune = MetierLocalisation.getCommuneBounds("Villeneuve", 4326);
		assertArrayEquals(new double[] { sw.x, sw.y, ne.x, ne.y },
				new double[] { commune[0], commune[1], commune[2], commune[3] }, 1e-3);
		// PR 13 lies 1000 m along T2, at x 602000 + 1000 = 603000.
		UnPoint pr13 = CarteDeTest.versLonLat(603000, Y);
		// A PR's extent begins with its point as lon, lat, within 1e-7 degree.
		Double[] plo = MetierLocalisation.getPLOBounds("Villeneuve", "D100", "PR13", 4326);
		assertArrayEquals(new double[] { pr13.x, pr13.y }, new double[] { plo[0], plo[1] }, 1e-7);
		// An unknown commune gives null, not an empty array.
		assertNull(MetierLocalisation.getCommuneBounds("Nulle-Part", 4326));
	}
}
