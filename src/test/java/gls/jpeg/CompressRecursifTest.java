/*
 * Writes a black 1200x900 image as two JPEGs (one in a subfolder, one with an upper-case
 * extension) and as a PNG, then runs `CompressRecursif.compress` on the folder. Both JPEGs must
 * come back 640 wide with the ratio kept (640 x 900 / 1200 = 480 high), while the PNG is left
 * untouched.
 */
package gls.jpeg;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;

public class CompressRecursifTest {

	@Test
	public void reencodeLesJpegDuDossier() throws Exception {
		File dossier = Files.createTempDirectory("jpeg").toFile();
		new File(dossier, "sous").mkdir();
		BufferedImage photo = new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB);
		ImageIO.write(photo, "jpeg", new File(dossier, "a.jpg"));
		ImageIO.write(photo, "jpeg", new File(dossier, "sous/b.JPEG"));
		ImageIO.write(photo, "png", new File(dossier, "c.png"));
		CompressRecursif.compress(dossier.getPath());
		// largeur 640, proportions gardees, sous-dossiers compris ; le PNG ne change pas
		for (String nom : new String[] { "a.jpg", "sous/b.JPEG" }) {
			BufferedImage r = ImageIO.read(new File(dossier, nom));
			assertEquals(640, r.getWidth());
			assertEquals(480, r.getHeight());
		}
		assertEquals(1200, ImageIO.read(new File(dossier, "c.png")).getWidth());
		// The top folder must still hold exactly `a.jpg`, `sous` and `c.png`, so no extra file is
		// left beside them.
		assertEquals(3, dossier.list().length);
	}
}
