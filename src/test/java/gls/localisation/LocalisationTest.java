/*
 * Locates points on the small network written by `Reseau` and checks road, section, sense, PR,
 * ALERT-C references, section chains and lengths. The network is written once into a class-wide
 * temporary folder and loaded through `CartoLocalisationImpl` before any test. Every
 * `Localisation` then reads it, for example through `LocalisationInfo.getCouche`. A start point is
 * set with `initialiser`, and each change (end point, sense) takes effect only after
 * `relocaliser`.
 */
package gls.localisation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gls.geometry.GeoPoint;
import gls.geometry.GeoPoints;
import gls.localisation.distance.Distance;
import gls.localisation.exception.ErreurLocalisation;
import gls.localisation.pr.LocalisantPr;
import gls.localisation.tri.Tri;
import gls.localisation.tri.TriRoute;
import gls.outils.ui.carto.CartoLocalisationImpl;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Localisation sur le reseau d'essai (voir Reseau pour ses coordonnees), charge comme le projet
 * cd40 par CartoLocalisationImpl. Les PR et distances attendus se lisent sur ces coordonnees.
 */
public class LocalisationTest {

	@ClassRule
	public static TemporaryFolder dossier = new TemporaryFolder();

	@BeforeClass
	public static void carte() throws Exception {
		Reseau.ecrire(dossier.getRoot());
		// The object is built only for what its constructor loads; the instance itself is not
		// kept.
		new CartoLocalisationImpl(dossier.getRoot().getPath() + "/", "cd40");
	}

	/**
	 * ALERT-C lookup is switched on before `initialiser` so that the ALERT-C references get
	 * filled.
	 */
	private static Localisation localisation(double x, double y) throws Exception {
		Localisation l = new Localisation();
		l.setRechercheAlertc(true);
		l.initialiser(Reseau.point(x, y));
		l.relocaliser();
		return l;
	}

	private static String chaine(Tri tri) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < tri.getNbTroncons(); i++)
			s.append(i == 0 ? "" : " ").append(tri.getTronconSansException(i).getIdgdf());
		return s.toString();
	}

	/**
	 * Expected values are relative to the network origin, checked to 1 cm.
	 */
	private static void assertPoint(double x, double y, GeoPoint p) {
		assertEquals(Reseau.X0 + x, p.getX(), 0.01);
		assertEquals(Reseau.Y0 + y, p.getY(), 0.01);
	}

	/**
	 * Un point a 30 m de la D932 : troncon A1 a 1200 m de son debut, soit PR 11+200 ; puis jusqu'a
	 * un point du troncon A5 (PR 15+900) par la chaussee est et le rond-point : 300 + 1500 + 1004
	 * (A3a) + 1900 + 2 x 141 (arcs) + 900 = 5886 m. Les memes PR donnent la meme localisation.
	 */
	@Test
	public void localiseUnPointPuisJusquaUnSecond() throws Exception {
		// A1 starts at PR 10 and has PR 11 at 1000 m, so a point 1200 m along it is PR 11 + 200.
		Localisation l = localisation(1200, 30);
		assertEquals("D932", l.getRoute());
		assertEquals("A1", l.getTroncon().getIdgdf());
		assertEquals("11+200", l.getPrDebut().toString());
		assertEquals(1, l.getSens().get());
		assertEquals("P4001 +1200", l.getLocalisantAlertcDebut().toString());
		assertEquals("A1 A2 A3a A4 G1 G2 A5", chaine(l.getTri()));

		// `distanceAtPoint` only sets the end point; the end PR, length and point list are read
		// after the following `relocaliser`.
		assertTrue(l.distanceAtPoint(Reseau.point(7000, 10)));
		l.relocaliser();
		assertEquals("15+900", l.getPrFin().toString());
		assertEquals("P4005 +900", l.getLocalisantAlertcFin().toString());
		assertEquals(5886, l.getLongueur(), 0);
		GeoPoints pts = l.getListePoints();
		assertPoint(1200, 0, pts.firstElement());
		assertPoint(3500, 50, pts.get(6));
		assertPoint(6000, -100, pts.get(11));
		assertPoint(7000, 0, pts.lastElement());

		Localisation parPr = new Localisation();
		// Giving both PRs and the road without any point must rebuild the same start, end and
		// length as the point-based run.
		parPr.relocaliser(new LocalisantPr("11", 200), new LocalisantPr("15", 900), "D932", false);
		assertTrue(parPr.estPositionnee());
		assertPoint(1200, 0, parPr.getGeoPositionnement().getPoint());
		assertEquals("15+900", parPr.getPrFin().toString());
		assertEquals(5886, parPr.getLongueur(), 0);
	}

	/**
	 * Sur la bretelle a 219 m de son debut, raccordee a la D932 en (1500,0) : jusqu'a la D932 en
	 * (1200,20), 219 + 300 = 519 m ; la fin est au PR 11+200.
	 */
	@Test
	public void localiseSurUneBretelle() throws Exception {
		Localisation l = localisation(1650, -160);
		assertTrue(l.getTri().estBretelle());
		assertEquals("BRETELLE 1", l.getRoute());
		assertEquals("S1 S2", chaine(l.getTri()));
		// The end on the D932 is reached at 1200 m, which is PR 11+200.
		assertTrue(l.distanceAtPoint(Reseau.point(1200, 20)));
		l.relocaliser();
		assertEquals(519, l.getLongueur(), 0);
		assertEquals("11+200", l.getPrFin().toString());
	}

	/**
	 * Le chainage suit le sens de la route ; changer de sens trie dans l'autre sens, par l'autre
	 * chaussee et le rond-point dans son sens de circulation. Une route sans PR (D30) traverse le
	 * rond-point et chaine son troncon sud numerise a l'envers.
	 */
	@Test
	public void chaineDansLesDeuxSens() throws Exception {
		Localisation l = localisation(1200, 30);
		// Changing the sense has no effect until `relocaliser` sorts the chain again.
		l.getSens().changer();
		l.relocaliser();
		assertEquals(2, l.getSens().get());
		assertEquals("A5 G3 G4 A4 A3b A2 A1", chaine(l.getTri()));
		assertEquals("11+200", l.getPrDebut().toString());
		assertEquals("N4001 +1200", l.getLocalisantAlertcDebut().toString());
		assertTrue(l.distanceAtPoint(Reseau.point(2500, 20)));
		l.relocaliser();
		// From x=1200 to x=2500 is 1300 m. A2 starts at x=1500 and has PR 12 at 500 m (x=2000), so
		// x=2500 is PR 12+500.
		assertEquals(1300, l.getLongueur(), 0);
		assertEquals("12+500", l.getPrFin().toString());

		Localisation d30 = localisation(6010, 1000);
		assertFalse(d30.getEstRoutePrpk());
		assertEquals("B1 G4 G1 B2", chaine(d30.getTri()));
		assertTrue(d30.distanceAtPoint(Reseau.point(5990, -1000)));
		// 900 m on B1 from y=1000 to y=100, two arcs of about 141 m each (100 x sqrt 2) across the
		// roundabout, then 900 m on B2 from y=-100 to y=-1000.
		assertEquals(900 + 141 + 141 + 900, d30.getLongueur(), 0);
	}

	/**
	 * Chaque chaussee a sens unique se localise dans son sens : au sud, vers l'ouest (sens 2),
	 * PR 12+1402, et 402 + 500 m jusqu'au PR 12+500 ; au nord, vers l'est (sens 1). Changer de sens
	 * sur une chaussee passe sur l'autre.
	 */
	@Test
	public void sensUnique() throws Exception {
		Localisation sud = localisation(3400, -40);
		assertEquals("A3b", sud.getTroncon().getIdgdf());
		assertEquals(2, sud.getSens().get());
		// A3b has no intermediate PR, so the PR counts on from its start at 12+1000 by the 402 m
		// already covered.
		assertEquals("12+1402", sud.getPrDebut().toString());
		assertEquals("A5 G3 G4 A4 A3b A2 A1", chaine(sud.getTri()));
		assertTrue(sud.distanceAtPoint(Reseau.point(2500, -20)));
		sud.relocaliser();
		assertEquals(902, sud.getLongueur(), 0);

		Localisation nord = localisation(3400, 40);
		assertEquals("A3a", nord.getTroncon().getIdgdf());
		assertEquals(1, nord.getSens().get());
		assertEquals("12+1402", nord.getPrDebut().toString());
		nord.getSens().changer();
		nord.relocaliser();
		assertEquals("A3b", nord.getTroncon().getIdgdf());
		assertEquals(2, nord.getSens().get());
	}

	/**
	 * La rocade se referme : de R4 (PR 4+800) a R1 (PR 1+200), 400 m en avant, 3600 m par l'autre
	 * cote du tour.
	 */
	@Test
	public void rocade() throws Exception {
		Localisation l = localisation(0, 3200);
		assertEquals("R4 R1 R2 R3", chaine(l.getTri()));
		assertTrue(l.getTri().estRocade());
		assertEquals("4+800", l.getPrDebut().toString());
		assertTrue(l.distanceAtPoint(Reseau.point(200, 2990)));
		l.relocaliser();
		assertEquals(400, l.getLongueur(), 0);
		assertEquals("1+200", l.getPrFin().toString());
		// The same two positions measured the other way round the 4000 m loop: 4000 - 400 = 3600.
		assertEquals(3600, Distance.distanceEntrePositionnementsPr(l.getTri(), l.getGeoPositionnement(), l.getDernierPositionnement())
				.getDistance());
	}

	/**
	 * Un point a plus de la marge de recherche de toute route : erreur si la route est exigee,
	 * sinon localisation sans route, qui ne s'etend pas le long d'une route.
	 */
	@Test
	public void pointHorsDesRoutes() throws Exception {
		// By default a road is required, so `initialiser` throws and leaves the object
		// uninitialised.
		Localisation l = new Localisation();
		try {
			l.initialiser(Reseau.point(0, -5000));
			fail("route exigee");
		} catch (ErreurLocalisation e) {
			assertFalse(l.estInitialisee());
		}
		l.setAutoriserLocalisationSansRoute(true);
		l.initialiser(Reseau.point(0, -5000));
		l.relocaliser();
		assertTrue(l.estSansRoute());
		assertTrue(l.estPositionnee());
		assertEquals("", l.getRoute());
		assertTrue(l.getPrDebut().estNulle());
		// A location without a road cannot be extended along a road, so the end point is refused.
		assertFalse(l.distanceAtPoint(Reseau.point(1200, 30)));
	}

	/** The engine's helpers: a road sort, an ALERT-C text, the address flag, the commune search. */
	@Test
	public void triAlertcAdresseEtCommune() throws Exception {
		// TriRoute built from a layer, a record and a point sorts without calling itself
		symelin.ICouche class1 = LocalisationInfo.getCouche("class1");
		TriRoute tri = new TriRoute(class1, class1.getDon().getEnreg(1), Reseau.point(2500, 0));
		tri.trier(true);
		assertEquals("A1 A2 A3a A4 G1 G2 A5", chaine(tri));
		// an ALERT-C text without "+" has no distance
		gls.localisation.alertc.LocalisantAlertc a = new gls.localisation.alertc.LocalisantAlertc("(M0)B114726");
		assertEquals(114726, a.getEntiteAlertc().getLocalisant());
		assertEquals("B", a.getSensAlertc());
		// -1 means no distance was given.
		assertEquals(-1, a.getDistanceAlertc());
		assertEquals(0, new gls.localisation.alertc.LocalisantAlertc("0").getEntiteAlertc().getLocalisant());
		// the address flag is stored
		assertTrue(new InfoVoieLocalisation("D932", null, null, true, false, false).isAdresse());
		// The point at y=5000 lies outside both commune outlines, which stop near y=2100, so with
		// search radius 1 no commune is found.
		assertNull(gls.localisation.recherche.Recherche.rechercherPremiereCommuneDistance(Reseau.point(0, 5000), 1));
	}
}
