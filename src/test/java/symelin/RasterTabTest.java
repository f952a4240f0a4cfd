/*
 * Runs RasterTab as a separate program without GDAL's native libraries and checks its output. The
 * program must still load, read the .tab and .grf files and log the midpoint of the tile corners
 * in UTM. It must then stop at ECW decoding with a message naming the file.
 */
package symelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import fr.geo.convert.Coordinates;
import fr.geo.convert.LambertIIe;
import fr.geo.convert.UTM;
import test.Programme;

public class RasterTabTest {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	private static UTM utm(double x, double y) {
		// The library's length and angle units are set before each conversion, because these
		// settings are static.
		Coordinates.setLengthUnit(0);
		Coordinates.setAngleUnit(2);
		// Converts a Lambert II étendu point to WGS84 and then to UTM, as the program under test
		// is expected to do.
		return (UTM) new UTM().create(new LambertIIe(x, y, 0).toWGS84());
	}

	/**
	 * Sans les bibliotheques GDAL la classe se charge : le .tab et le .grf sont
	 * lus, les coins passes en UTM (leur milieu est journalise), et le decodage
	 * ECW s'arrete au lecteur GDAL absent.
	 */
	@Test
	public void litLeTabEtConvertitLesCoins() throws Exception {
		// As in the other tests, the program's fixed network path becomes a plain file name in its
		// working folder.
		String tab = "\\\\192.168.1.2\\projet\\client\\Referentiel_Client\\raster\\44-2004-0305-2235-la2e-c07";
		Lancement.copie("raster/44-2004-0305-2235-la2e-c07.tab", dossier.getRoot(), tab + ".tab");
		Lancement.copie("raster/44-2004-0305-2235-la2e-c07.grf", dossier.getRoot(), tab + ".grf");
		// A display and a log4j configuration are passed in, so the program can start and write
		// its messages to the error stream.
		Programme p = Programme.lance(dossier.getRoot(), gls.Ecran.display(), null, new String[] { "-Dlog4j.configuration=symelin/log4j.properties" },
				RasterTab.class);
		// Printing java.library.path and raising no UnsatisfiedLinkError show that the class
		// loaded without GDAL.
		assertTrue(p.sortie, p.sortie.startsWith("java.library.path: "));
		assertFalse(p.erreurs, p.erreurs.contains("UnsatisfiedLinkError"));
		Matcher m = Pattern.compile("Median: (\\S+) (\\S+)").matcher(p.erreurs);
		assertTrue(p.erreurs, m.find());
		// Each corner is rounded to float before the extent is taken, so the expected midpoint
		// matches the program's values within 1e-3.
		double minx = Double.MAX_VALUE, maxx = -Double.MAX_VALUE, miny = Double.MAX_VALUE, maxy = -Double.MAX_VALUE;
		// These are the tile's four corners in Lambert coordinates.
		double[][] coins = { { 305000, 2235000 }, { 310000, 2235000 }, { 310000, 2230000 }, { 305000, 2230000 } };
		for (double[] c : coins) {
			UTM u = utm(c[0], c[1]);
			minx = Math.min(minx, (float) u.getX());
			maxx = Math.max(maxx, (float) u.getX());
			miny = Math.min(miny, (float) u.getY());
			maxy = Math.max(maxy, (float) u.getY());
		}
		assertEquals((minx + maxx) / 2, Double.parseDouble(m.group(1)), 1e-3);
		assertEquals((miny + maxy) / 2, Double.parseDouble(m.group(2)), 1e-3);
		assertTrue(p.erreurs, p.erreurs.contains("ECW/GDAL non disponible"));
		assertTrue(p.erreurs, p.erreurs.contains("44-2004-0305-2235-la2e-c07.ecw"));
	}
}
