/*
 * Runs CopyCouche in a temporary folder holding a sample layer (rds.don and rds.ctr) under a fixed
 * directory name. It then reads back the copy rds_2 and compares it record by record and entity by
 * entity with the source.
 */
package outils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import symelin.Enregistrement;
import symelin.FichierContFichierString;
import symelin.FichierDonFichierString;
import symelin.Lancement;
import test.Programme;

public class CopyCoucheTest {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	/**
	 * rds_2 reprend les enregistrements de rds et, pour chacun, une entite au
	 * point de l'entite source.
	 */
	@Test
	public void copieLaCouche() throws Exception {
		// The program's Windows directory is used verbatim as part of a file name under the
		// temporary root. The doubled backslashes are Java escapes.
		String rep = "\\\\fileshare.example\\Calcul\\Serpe\\parametres\\dirif\\carto\\";
		Lancement.copie("carto/rds.don", dossier.getRoot(), rep + "rds.don");
		Lancement.copie("carto/rds.ctr", dossier.getRoot(), rep + "rds.ctr");
		Programme p = Programme.lance(dossier.getRoot(), null, null, new String[0], CopyCouche.class);
		assertEquals(p.erreurs, 0, p.code);
		assertEquals("OK", p.sortie.trim());

		// base joins the temporary root to that same name, so the readers open the files the
		// program wrote.
		String base = dossier.getRoot() + File.separator + rep;
		FichierDonFichierString don = new FichierDonFichierString(base + "rds.don");
		FichierDonFichierString don2 = new FichierDonFichierString(base + "rds_2.don");
		FichierContFichierString ctr = new FichierContFichierString(base + "rds.ctr");
		FichierContFichierString ctr2 = new FichierContFichierString(base + "rds_2.ctr");
		Enregistrement[] e = don.getAllEnreg(), e2 = don2.getAllEnreg();
		// The sample layer has three records, and the copy must have three records and three
		// entities.
		assertEquals(3, e2.length);
		assertEquals(3, ctr2.getNbent());
		for (int i = 0; i < e.length; i++) {
			assertArrayEquals(e[i].getValeurs(), e2[i].getValeurs());
			// A delta of 0 requires the copied coordinates to be exactly equal to the source ones.
			assertArrayEquals(ctr.getX(i), ctr2.getX(i), 0f);
			assertArrayEquals(ctr.getY(i), ctr2.getY(i), 0f);
			// getNumDon(i) returning i shows that entity i of the copy is linked to record i.
			assertEquals(i, new symelin.LiensCD(don2, ctr2, null).getNumDon(i));
		}
	}
}
