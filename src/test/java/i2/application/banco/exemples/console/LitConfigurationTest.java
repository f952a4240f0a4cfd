/*
 * Checks that LitConfiguration, given an XML file with -f and an XPath with -p, prints the text of
 * the matching element.
 */
package i2.application.banco.exemples.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import test.Programme;

public class LitConfigurationTest {

	@Test
	public void litUneValeurParSonXPath() throws Exception {
		File f = File.createTempFile("conf", ".xml");
		// Removed when the test JVM exits, not at the end of the test.
		f.deleteOnExit();
		Files.writeString(f.toPath(), "<proprietes><bal><serveur>127.0.0.1</serveur></bal></proprietes>");
		Programme p = Programme.lance(LitConfiguration.class, "-f", f.getPath(), "-p", "/proprietes/bal/serveur");
		assertEquals(p.erreurs, 0, p.code);
		assertTrue(p.sortie, p.sortie.contains("parametre [: /proprietes/bal/serveur] = 127.0.0.1"));
	}
}
