/*
 * Checks that FichierCONFIG reads its key=value file once, when it is built. The file is deleted
 * before any lookup, and a second instance on the now missing path must come out empty.
 */
package gls.outils.fichier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class FichierCONFIGTest {

	@Test
	public void lectures() throws Exception {
		File f = File.createTempFile("config", ".jcfg");
		// The file covers a comment line, spaces around "=" ("interval = 60" gives "60") and
		// backslashes kept as written. It also has a split at the first "=" only ("filtre=a=b"
		// gives "a=b") and an empty value.
		Files.write(f.toPath(), "# commentaire\ninterval = 60\nchemin=c:\\data\\ftp\nfiltre=a=b\ndownload=FALSE\nvide=\n".getBytes(StandardCharsets.UTF_8));
		FichierCONFIG config = new FichierCONFIG(f.getPath());
		f.delete();
		assertEquals("60", config.get("interval"));
		assertEquals("c:\\data\\ftp", config.rechercherValeur("chemin"));
		assertEquals("a=b", config.rechercherValeur("filtre"));
		// cle absente : "" par rechercherValeur, null par get
		assertEquals("", config.rechercherValeur("absente"));
		assertNull(config.get("absente"));
		// "FALSE" in capitals still reads false. The empty "vide" value falls back to the default,
		// just as an absent key does.
		assertFalse(config.getBoolean("download", true));
		assertTrue(config.getBoolean("vide", true));
		assertTrue(config.getBoolean("absente", true));
		// fichier absent : configuration vide
		assertEquals("", new FichierCONFIG(f.getPath()).rechercherValeur("interval"));
	}
}
