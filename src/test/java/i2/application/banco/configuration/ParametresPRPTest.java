/*
 * Checks how ParametresPRP reads a key=value file, written fresh for each test in a temporary
 * folder that JUnit removes afterwards. Comment and blank lines are skipped, repeated keys keep
 * their values in file order, and a malformed line is rejected at construction.
 */
package i2.application.banco.configuration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ParametresPRPTest {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	private String fichier(String texte) throws Exception {
		File f = dossier.newFile();
		Files.writeString(f.toPath(), texte);
		return f.getPath();
	}

	@Test
	public void uneCleRepeteeDonneSesValeursDansLOrdre() throws Exception {
		Parametres p = new ParametresPRP(fichier("# comptes\n\nid=4\nurl = jdbc:h2:mem:a=b\nid=5\n"));
		assertArrayEquals(new String[] {"4", "5"}, p.litParametres("id"));
		// A single-value read returns the first of the repeated values.
		assertEquals("4", p.litParametre("id"));
		// Spaces around "=" are dropped and only the first "=" splits, so the URL keeps its own
		// "a=b".
		assertEquals("jdbc:h2:mem:a=b", p.litParametre("url"));
		assertEquals("defaut", p.litParametre("absent", "defaut"));
		assertNull(p.litParametres("absent"));
	}

	@Test
	public void uneLigneSansValeurEstRefusee() throws Exception {
		try {
			// The earlier valid id line does not save the file; one line with an empty value is
			// enough to reject it.
			new ParametresPRP(fichier("id=4\nid=\n"));
			fail();
		}
		catch (ParametresException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("fichier de configuration mal formé"));
		}
	}
}
