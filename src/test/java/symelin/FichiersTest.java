/*
 * Round-trip tests of .don attribute files and .ctr contour files, written from the in-memory
 * classes and reread through the file-backed ones. They also cover record edits written straight
 * to disk, search by field value, and opening a project file. Each test works in its own temporary
 * folder, so files never carry over between tests.
 */
package symelin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FichiersTest {

	/**
	 * JUnit creates a new folder before each test and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	private String chemin(String nom) {
		return new File(dossier.getRoot(), nom).getPath();
	}

	/**
	 * Four fields of types C, C, E and D with widths 6, 10, 4 and 4, and three records, two of
	 * which share the name A16.
	 */
	private FichierDonMemoire don() {
		FichierDonMemoire don = new FichierDonMemoire("t", "troncons", new String[] { "IDG", "NOM", "CLASSE", "LONG" },
				new String[] { "identifiant", "nom", "classe", "longueur" }, new char[] { 'C', 'C', 'E', 'D' }, new int[] { 6, 10, 4, 4 });
		don.ajouteEnreg(new String[] { "R1", "A16", "0", "12.5" });
		don.ajouteEnreg(new String[] { "R2", "D929 nord", "1", "3.25" });
		don.ajouteEnreg(new String[] { "R3", "A16", "0", "7.0" });
		return don;
	}

	/**
	 * Un .don ecrit depuis la memoire se relit a l'identique ; ajout,
	 * modification et suppression sur le fichier se retrouvent a la relecture.
	 */
	@Test
	public void donEcritEtRelu() throws Exception {
		don().toFile(chemin("t.don"));
		FichierDonFichierString f = new FichierDonFichierString(chemin("t.don"));
		assertEquals("troncons", f.getNom());
		assertEquals(3, f.getNbval());
		assertEquals('D', f.getVar(3).getType());
		assertArrayEquals(new String[] { "R2", "D929 nord", "1", "3.25" }, f.getEnreg(1).getValeurs());
		// The E column is read back as ints.
		assertArrayEquals(new int[] { 0, 1, 0 }, ((ColonneE) f.getColonne(2)).getValeurs());

		// The name is longer than the field's width of 10, so on reread only its first 10
		// characters, "nom trop l", remain.
		f.ajouteEnreg(new String[] { "R4", "nom trop long pour 10", "2", "1.5" });
		f.modifieEnreg(0, new String[] { "R1", "A16 bis", "0", "12.5" });
		// Removing record 1 (R2) shifts the later ones, so R3 becomes index 1 and R4 index 2, and
		// getNum then returns 2.
		f.supprimeEnreg(1);
		FichierDonFichierString relu = new FichierDonFichierString(chemin("t.don"));
		Enregistrement[] e = relu.getAllEnreg();
		assertEquals(3, e.length);
		assertEquals("A16 bis", e[0].getValeur(1));
		assertEquals("R3", e[1].getValeur(0));
		assertArrayEquals(new String[] { "R4", "nom trop l", "2", "1.5" }, e[2].getValeurs());
		// toCVS joins the values with a tab followed by a space.
		assertEquals("R4\t nom trop l\t 2\t 1.5", e[2].toCVS());
		assertEquals(2, e[2].getNum());
		// 56 + 4 × 122 + 3 × 40 = 664 bytes: the middle term is per field and the last per record,
		// so the file holds exactly three records after the add and the delete.
		assertEquals(56 + 4 * 122 + 3 * ((6 + 10) * 2 + 8), new File(chemin("t.don")).length());
	}

	/**
	 * Recherche par champ : egalite exacte sur la valeur relue, un espace final
	 * du critere ignore, ET et OU sur plusieurs champs.
	 */
	@Test
	public void rechercheParChamp() throws Exception {
		don().toFile(chemin("t.don"));
		FichierDonFichierString f = new FichierDonFichierString(chemin("t.don"));
		// The search is on field 1 (nom): A16 matches R1 and R3, numbers 0 and 2.
		Enregistrement[] e = f.getEnreg(1, "A16");
		assertEquals(2, e.length);
		assertEquals(0, e[0].getNum());
		assertEquals(2, e[1].getNum());
		// A trailing space in the search value is ignored, but a prefix such as D929 matches
		// nothing.
		assertEquals(1, f.getEnreg(1, "D929 nord ").length);
		assertEquals(0, f.getEnreg(1, "D929").length);
		assertEquals(0, f.getEnreg(0, "R9").length);
		// With false both fields must match (A16 and R3), which gives one record; with true either
		// may match (A16 or R2), which gives all three.
		assertEquals(1, f.getEnreg(new int[] { 1, 0 }, new String[] { "A16", "R3" }, false).length);
		assertEquals(3, f.getEnreg(new int[] { 1, 0 }, new String[] { "A16", "R2" }, true).length);
		// The in-memory object answers the same search, here on the E field.
		assertEquals(2, don().getEnreg(2, "0").length);
	}

	/**
	 * Un .ctr ecrit depuis la memoire se relit (emprise, numeros, points) ; une
	 * entite ajoutee au fichier s'y retrouve a la relecture.
	 */
	@Test
	public void ctrEcritEtRelu() throws Exception {
		FichierContMemoire m = new FichierContMemoire("t", "troncons", 'l', 8);
		m.ajouteEntite("R1", 0, new float[] { 0, 100, 100 }, new float[] { 0, 50, 200 });
		m.ajouteEntite("R2", 1, new float[] { -20, 30 }, new float[] { 10, 10 });
		m.toFile(chemin("t.ctr"));
		FichierContFichierString f = new FichierContFichierString(chemin("t.ctr"));
		assertEquals(2, f.getNbent());
		// The extent covers the points of every entity: minx -20 comes from R2, and maxx 100 and
		// maxy 200 come from R1.
		assertEquals(-20f, f.getMinx(), 0f);
		assertEquals(100f, f.getMaxx(), 0f);
		assertEquals(200f, f.getMaxy(), 0f);
		assertEquals(1, f.getEnt(1).getNum());
		assertEquals("R2", f.getEnt(1).getNom());
		assertArrayEquals(new float[] { 0, 100, 100 }, f.getX(0), 0f);
		assertArrayEquals(new float[] { 0, 50, 200 }, f.getY(0), 0f);

		// The entity is written to the file straight away, and the reread extent grows to maxx 500
		// and miny -7.
		f.ajouteEntite("R3", 2, new float[] { 5, 500 }, new float[] { -7, 3 });
		FichierContFichierString relu = new FichierContFichierString(chemin("t.ctr"));
		assertEquals(3, relu.getNbent());
		assertEquals(500f, relu.getMaxx(), 0f);
		assertEquals(-7f, relu.getMiny(), 0f);
		assertArrayEquals(new float[] { 5, 500 }, relu.getX(2), 0f);
		// (0, 11) is 1 unit from R2's segment at y = 10 and about 9.8 units from R1's first
		// segment, so with 2 as the second argument only number 1 comes back.
		assertArrayEquals(new int[] { 1 }, relu.getAllNumEntXY(new commun.UnPoint(0.0, 11.0), 2));
	}

	/**
	 * Le projet ouvre ses liens relatifs a son dossier ; un fichier manquant ou
	 * une ligne incorrecte le refuse.
	 */
	@Test
	public void projet() throws Exception {
		// Opens the project that Lancement.projet returns for the temporary folder, whose links
		// are resolved relative to that folder.
		FichierProjet p = new FichierProjet(Lancement.projet(dossier.getRoot()).getPath());
		assertEquals(1, p.getNbthem());
		assertEquals(10, p.getTheme(0).getNbLiens());
		assertEquals(3, p.getTheme(0).getLien(2).getDon().getNbval());
		assertEquals(2, p.getTheme(0).getLien(2).getNumDon(2));
		// The contour file named on the link line does not exist, and the error detail must name
		// it.
		Files.write(new File(chemin("mauvais.prj")).toPath(), "theme;t\ncommunes.don;absent.ctr\n".getBytes());
		try {
			new FichierProjet(chemin("mauvais.prj"));
			fail();
		} catch (ExceptAtlas e) {
			assertTrue(e.getDetail(), e.getDetail().contains("absent.ctr"));
		}
		// A link line with only the .don file is rejected with the type Format fichier.
		Files.write(new File(chemin("mauvais.prj")).toPath(), "theme;t\ncommunes.don\n".getBytes());
		try {
			new FichierProjet(chemin("mauvais.prj"));
			fail();
		} catch (ExceptAtlas e) {
			assertEquals("Format fichier", e.getType());
		}
	}
}
