/*
 * Runs RechercheIdgdf on the sample project and a transfer file, then checks the per-layer text
 * files it writes into its working folder.
 */
package outils;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import symelin.Lancement;
import test.Programme;

public class RechercheIdgdfTest {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	private String lit(String nom) throws Exception {
		// Carriage returns are removed so the expected strings hold whatever line ending the
		// program writes.
		return new String(Files.readAllBytes(new File(dossier.getRoot(), nom).toPath())).replace("\r", "");
	}

	/**
	 * Chaque ligne de transfert va dans le fichier de la premiere couche ou son
	 * IDG est trouve ; les IDG d'autres couches ou inconnus ne vont nulle part.
	 */
	@Test
	public void ecritLesLignesTrouveesParCouche() throws Exception {
		File prj = Lancement.projet(dossier.getRoot());
		File transfert = Lancement.copie("carto/transfert.txt", dossier.getRoot(), "transfert.txt");
		// The project path and the transfer file path are passed as the program's two arguments.
		Programme p = Programme.lance(dossier.getRoot(), null, null, new String[0], RechercheIdgdf.class, prj.getPath(), transfert.getPath());
		assertEquals(p.erreurs, 0, p.code);
		assertEquals("R000001;A16;deviation\nR000003;N25;travaux\n", lit("mainroad.txt"));
		assertEquals("R100002;D1001;travaux\n", lit("class1.txt"));
		assertEquals("R200001;D12;travaux\n", lit("class2.txt"));
		// class3.txt must exist yet be empty, so a file is written for a layer even when no line
		// matches it.
		assertEquals("", lit("class3.txt"));
		assertEquals("R700001;VC3;fermeture\n", lit("class7.txt"));
	}
}
