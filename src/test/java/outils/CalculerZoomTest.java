/*
 * Runs CalculerZoom as a separate program in a temporary folder that holds the sample project,
 * then checks the semicolon-separated lines it prints: a corner x, a corner y and a zoom ratio for
 * each box.
 */
package outils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import symelin.Lancement;
import test.Programme;

public class CalculerZoomTest {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	/**
	 * Le projet est lu au chemin code en dur, les 8 couches routes donnent
	 * l'emprise 605000..855000 x 5285000..5552000, une ligne par boite.
	 */
	@Test
	public void calculeLeRapportDeChaqueBoite() throws Exception {
		File prj = Lancement.projet(dossier.getRoot());
		// The program reads the project at a fixed Windows path, which becomes a plain file name
		// inside its working folder, so the copied project is renamed to exactly that string.
		assertTrue(prj.renameTo(new File(dossier.getRoot(), "C:\\SerpeJuin\\Serpe\\parametres\\dirno\\carto\\zoom.prj")));
		Programme p = Programme.lance(dossier.getRoot(), null, null, new String[0], CalculerZoom.class);
		assertEquals(p.erreurs, 0, p.code);
		String[] lignes = p.sortie.trim().split("\n");
		assertEquals(11, lignes.length);
		// For the first box, dx = 135661.16 and dy = 96658.40. Then 250000/dx ≈ 1.8428 and
		// 267000/dy ≈ 2.7623, so the expected ratio is the smaller one, about 1.8428.
		double dx = Math.abs(728178.53 - 863839.69), dy = Math.abs(5470680.03 - 5567338.43);
		// The expected line holds the smaller x and the larger y of the box, followed by the
		// ratio.
		assertEquals(728178.53 + ";" + 5567338.43 + ";" + Math.min(250000 / dx, 267000 / dy), lignes[0].trim());
		dx = Math.abs(826138.83 - 835845.21);
		dy = Math.abs(5370587.33 - 5381773.52);
		assertEquals(826138.83 + ";" + 5381773.52 + ";" + Math.min(250000 / dx, 267000 / dy), lignes[10].trim());
	}
}
