/*
 * Checks UnPoint conversions and geometry. These cover UTM zone 30 to longitude and latitude, and
 * signed NMEA degree-minute strings. They also cover projection onto a segment with its
 * end-inclusive bounds test, and plain distance.
 */
package commun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UnPointTest {

	@Test
	public void versLongitudeLatitudeEtNmeaOuestSud() {
		// l'aller vers UTM passe par RequestParamaterFactory (WMSClientTest), le nord-est NMEA par TraitementConnexionGPSTest
		// reference PROJ 9 : (4.66, 44.6) en UTM 30 nord = 1107934.4990, 4967137.5395
		UnPoint ll = new UnPoint(1107934.4990, 4967137.5395).toLL(30);
		assertEquals(4.66, ll.x, 1e-5);
		assertEquals(44.60, ll.y, 1e-5);
		// 4807.038 S, 01131.000 O : 48 deg 7.038' et 11 deg 31'
		UnPoint gps = new UnPoint().toDegrees("-01131.000", "-4807.038");
		assertEquals(-11.516667, gps.x, 1e-5);
		assertEquals(-48.1173, gps.y, 1e-5);
	}

	@Test
	public void projectionSurUnSegment() {
		// (5,3) dropped perpendicularly onto the segment along the x axis gives (5,0). (12,4)
		// would land at (12,0), past the end.
		UnPoint p = new UnPoint(5, 3).projection(0, 0, 10, 0);
		assertTrue(p.equals(5f, 0f));
		assertTrue(p.estDansLePlan(0, 0, 10, 0));
		// extremites comprises, au-dela non
		assertTrue(new UnPoint(10, 0).estDansLePlan(0, 0, 10, 0));
		assertFalse(new UnPoint(12, 4).projection(0, 0, 10, 0).estDansLePlan(0, 0, 10, 0));
		// A 3-4-5 right triangle, so the distance is exactly 5.
		assertEquals(5, UnPoint.distance(0, 0, 3, 4), 0);
	}
}
