package gls.utils.filtre;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class MonFiltreTest {

	@Test
	public void extensionsSansCasse() throws Exception {
		File dossier = Files.createTempDirectory("filtre").toFile();
		MonFiltre f = new MonFiltre();
		f.addExtension(".JPEG");
		f.addExtension(".BMP");
		File jpeg = new File(dossier, "a.jpeg"), bmp = new File(dossier, "B.Bmp"), txt = new File(dossier, "c.txt"), rep = new File(dossier, "d.JPEG");
		jpeg.createNewFile();
		bmp.createNewFile();
		txt.createNewFile();
		rep.mkdir();
		assertTrue(f.accept(jpeg));
		assertTrue(f.accept(bmp));
		assertFalse(f.accept(txt));
		// un repertoire ne passe pas, quel que soit son nom
		assertFalse(f.accept(rep));
	}
}
