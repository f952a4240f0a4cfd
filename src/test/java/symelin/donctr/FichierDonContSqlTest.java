/*
 * Tests FichierDonContSql on SpatiaLite geometry BLOBs and on the layers of the test map. The
 * first test builds a big-endian compressed XYZ line by hand, then decodes it and reads its
 * extent. It also round-trips a little-endian multi-line through encoderGeometrie and checks that
 * bytes which are not a BLOB give no part. The second test builds the database with
 * CarteDeTest.creer and opens the "class2" and "zonecommune" layers. It checks attribute reads, a
 * lon/lat bounding-box query, nearest-segment searches with their distances, and the abscissa of a
 * projected point along a segment.
 */
package symelin.donctr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import commun.UnPoint;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Application;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FichierDonContSqlTest {

	@Test
	public void decodageDesBlobsSpatiaLite() {
		// grand-boutiste, ligne XYZ compressee : premier et dernier points complets, l'interieur
		// en ecarts float (x, y, z)
		ByteBuffer b = ByteBuffer.allocate(39 + 4 + 4 + 24 + 12 + 24 + 1);
		b.put((byte) 0).put((byte) 0).putInt(32630);
		// The header extent in the order min x, min y, max x, max y, the same order emprise
		// returns below.
		b.putDouble(10).putDouble(17).putDouble(13).putDouble(20);
		// Three points, so exactly one interior point is stored in compressed form.
		b.put((byte) 0x7C).putInt(1001002).putInt(3);
		b.putDouble(10).putDouble(20).putDouble(5);
		// Offsets from the previous point, so the interior point decodes to (10 + 1.5, 20 - 2, 5 +
		// 0.25) = (11.5, 18, 5.25); all three values are exact in float, which allows the zero
		// tolerance below.
		b.putFloat(1.5f).putFloat(-2f).putFloat(0.25f);
		b.putDouble(13).putDouble(17).putDouble(6);
		b.put((byte) 0xFE);
		List<double[][]> parties = FichierDonContSql.decoderGeometrie(b.array());
		assertEquals(1, parties.size());
		// A decoded part is one array per coordinate, not per point: index 0 holds the x of every
		// point, index 1 the y.
		assertArrayEquals(new double[] { 10, 11.5, 13 }, parties.get(0)[0], 0);
		assertArrayEquals(new double[] { 20, 18, 17 }, parties.get(0)[1], 0);
		// The extent {10, 17, 13, 20} is also the min and max of the decoded x (10 to 13) and y
		// (17 to 20).
		assertArrayEquals(new double[] { 10, 17, 13, 20 }, FichierDonContSql.emprise(b.array()), 0);

		// petit-boutiste, multi-ligne de deux parties (chacune precedee de 0x69 et de sa classe)
		byte[] multi = FichierDonContSql.encoderGeometrie(4326, 5,
				Arrays.asList(new double[][] { { 1, 2 }, { 3, 4 } }, new double[][] { { 5, 6, 7 }, { 8, 9, 10 } }));
		// Parts are passed to encoderGeometrie in the same per-coordinate layout that
		// decoderGeometrie returns, so the second part comes back as x {5, 6, 7}.
		parties = FichierDonContSql.decoderGeometrie(multi);
		assertEquals(2, parties.size());
		assertArrayEquals(new double[] { 5, 6, 7 }, parties.get(1)[0], 0);
		// The extent spans both parts: x over 1, 2, 5, 6, 7 gives 1 to 7, and y over 3, 4, 8, 9,
		// 10 gives 3 to 10.
		assertArrayEquals(new double[] { 1, 3, 7, 10 }, FichierDonContSql.emprise(multi), 0);

		// ce qui n'est pas un BLOB SpatiaLite ne donne aucune partie
		assertEquals(0, FichierDonContSql.decoderGeometrie(new byte[] { 1, 2, 3 }).size());
	}

	@Test
	public void rectangleEtTronconsProches() {
		// The map file is written under the application's files directory, which Robolectric
		// provides for the test.
		File base = CarteDeTest.creer(new File(RuntimeEnvironment.getApplication().getFilesDir(), "carte.sqlite"));
		FichierDonContSql routes = new FichierDonContSql(base, "class2", CarteDeTest.SRID, "PK_UID", Arrays.asList("id"));
		double y = CarteDeTest.Y_ROUTE;

		// champs sans la cle, la colonne "id" ni la geometrie : 1 axe, 6 et 7 les PR, 13 le PR de debut
		assertEquals(15, routes.getNbvar());
		assertEquals("D100", routes.getEnreg(1).getValeur(1));
		assertEquals("13", routes.getEnreg(1).getValeur(6));
		assertEquals("12", routes.getEnreg(1).getValeur(13));
		// Both segments T1 and T2 carry D100, so the lookup by that value gives two records.
		assertEquals(2, routes.getEnreg(1, "D100").length);

		// rectangle en longitude/latitude autour de la seconde moitie de T2 seulement
		UnPoint bas = CarteDeTest.versLonLat(603500, y - 100), haut = CarteDeTest.versLonLat(603900, y + 100);
		// The rectangle is given in lon/lat, with 4326 as its SRID, and one point list comes back
		// per segment it touches. The list holds the whole segment, not a clip: its first point is
		// T2's start at x 602000, 1500 m west of the rectangle, converted to lon/lat.
		List<List<double[]>> geometries = routes.getEntiteBBox(bas.x, bas.y, haut.x, haut.y, 4326, (byte) 16);
		assertEquals(1, geometries.size());
		assertEquals(3, geometries.get(0).size());
		UnPoint debutT2 = CarteDeTest.versLonLat(602000, y);
		assertEquals(debutT2.x, geometries.get(0).get(0)[0], 1e-6);
		assertEquals(debutT2.y, geometries.get(0).get(0)[1], 1e-6);
		// un rectangle au nord de la route n'en touche aucun troncon
		bas = CarteDeTest.versLonLat(600000, y + 200);
		haut = CarteDeTest.versLonLat(604000, y + 900);
		assertEquals(0, routes.getEntiteBBox(bas.x, bas.y, haut.x, haut.y, 4326, (byte) 16).size());

		// a 30 m de T1 ; au raccord, T1 et T2 sont a egalite ; a 150 m, rien a moins de 100 m
		Object[] r = routes.getAllNumEntXYAndDistance(601000, y + 30, 100.0);
		// Distance searches take projected metres, not lon/lat. r[0] lists the segment indexes and
		// r[1] their distances in the same order: 30 m straight north of T1.
		assertEquals(Arrays.asList(0), r[0]);
		assertEquals(30, ((Vector<Double>) r[1]).get(0), 1e-6);
		// T1 ends and T2 starts at x 602000, both 10 m from the point, so the tie returns both
		// indexes.
		assertArrayEquals(new int[] { 0, 1 }, routes.getAllNumEntXYPlusProche(602000, y - 10, 100.0));
		// 150 m is over the 100 m limit, so the result is an empty array rather than null.
		assertEquals(0, routes.getAllNumEntXY(601000, (float) (y + 150), 100).length);

		// abscisse le long de T2 de la projection d'un point a cote
		assertEquals(1250, routes.distanceDeutTroncon(1, 603250, y + 5), 1e-9);

		// une commune contient le point (distance 0), l'autre est a 500 m
		FichierDonContSql communes = new FichierDonContSql(base, "zonecommune", CarteDeTest.SRID, "PK_UID", Arrays.asList("id"));
		// A point inside a polygon is at distance 0. Villeneuve begins at x 602000, 500 m east of
		// the point, which is within the 600 m limit. The distances compare exactly, with no
		// tolerance.
		r = communes.getAllNumEntXYAndDistance(601500, y, 600.0);
		assertEquals(Arrays.asList(0, 1), r[0]);
		assertEquals(Arrays.asList(0.0, 500.0), r[1]);
		assertEquals("Saint-Test", communes.getEnreg(0).getValeur(0));
	}
}
