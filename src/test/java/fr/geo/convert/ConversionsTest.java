package fr.geo.convert;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Conversions comparees a des points de reference (calcules par PROJ 9 avec les memes definitions :
 * UTM WGS84, Lambert 93, Lambert II etendu NTF avec la translation -168,-60,320).
 */
public class ConversionsTest {

	private static WGS84 ll(double lon, double lat) {
		Coordinates.setAngleUnit(2);
		return new WGS84(lon, lat, 0);
	}

	@Test
	public void utmAllerEtRetour() {
		// fuseau donne, hors de son fuseau naturel, et fuseau choisi par la longitude
		UTM u = (UTM) new UTM(30, 0, 0, 0, true).create(ll(2.2945, 48.8583));
		assertEquals(888276.1867, u.getX(), 0.01);
		assertEquals(5425231.9524, u.getY(), 0.01);
		u = (UTM) new UTM().create(ll(2.2945, 48.8583));
		assertEquals(448251.8983, u.getX(), 0.01);
		assertEquals(5411943.7938, u.getY(), 0.01);
		WGS84 retour = new UTM(31, 448251.8983, 5411943.7938, 0, true).toWGS84();
		assertEquals(2.2945, retour.longitude(), 1e-8);
		assertEquals(48.8583, retour.latitude(), 1e-8);
		// hemisphere sud : fausse ordonnee de 10 000 km
		u = (UTM) new UTM().create(ll(151.2153, -33.8568));
		assertEquals(334900.5697, u.getX(), 0.01);
		assertEquals(6252288.7529, u.getY(), 0.01);
		assertEquals(-33.8568, new UTM(56, 334900.5697, 6252288.7529, 0, false).toWGS84().latitude(), 1e-8);
	}

	@Test
	public void lambert93() {
		Lambert93 l = (Lambert93) new Lambert93().create(ll(3, 46.5));
		assertEquals(700000, l.getX(), 0.001);
		assertEquals(6600000, l.getY(), 0.001);
		l = (Lambert93) new Lambert93().create(ll(2.2945, 48.8583));
		assertEquals(648237.2022, l.getX(), 0.01);
		assertEquals(6862260.5625, l.getY(), 0.01);
		WGS84 retour = l.toWGS84();
		assertEquals(2.2945, retour.longitude(), 1e-9);
		assertEquals(48.8583, retour.latitude(), 1e-9);
	}

	@Test
	public void lambertIIEtenduParNtf() {
		WGS84 p = new LambertIIe(305000, 2230000, 0).toWGS84();
		assertEquals(-1.54450133, p.longitude(), 1e-7);
		assertEquals(47.00427938, p.latitude(), 1e-7);
		LambertIIe l = (LambertIIe) new LambertIIe().create(ll(2.2945, 48.8583));
		assertEquals(596916.0166, l.getX(), 0.05);
		assertEquals(2428885.7994, l.getY(), 0.05);
		// Lambert II etendu vers UTM, comme RasterTab
		UTM u = (UTM) new UTM().create(new LambertIIe(305000, 2230000, 0).toWGS84());
		assertEquals(610645.4734, u.getX(), 0.05);
		assertEquals(5206667.6689, u.getY(), 0.05);
	}
}
