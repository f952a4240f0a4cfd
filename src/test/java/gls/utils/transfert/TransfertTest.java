/*
 * Checks that Transfert.deplacerImages moves every image file of a source folder into a subfolder
 * of the target named after the event, whatever the case of the extension. Each picture, BMP
 * included, becomes <event><n>.JPEG plus a reduced <event><n>Small.JPEG copy. Files of other types
 * and directories are left where they were.
 */
package gls.utils.transfert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;

public class TransfertTest {

	@Test
	public void deplaceLesPhotosDeLEvenement() throws Exception {
		File source = Files.createTempDirectory("photos").toFile();
		File cible = Files.createTempDirectory("evenements").toFile();
		ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpeg", new File(source, "IMG_1.JPG"));
		ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpeg", new File(source, "img_2.jpeg"));
		ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "bmp", new File(source, "scan.BMP"));
		Files.write(new File(source, "notes.txt").toPath(), new byte[] { 1 });
		// un repertoire reste, meme nomme comme une photo
		new File(source, "album.jpg").mkdir();
		// Arguments are the event name, the target root, then the source folder.
		new Transfert("Accident", cible.getPath(), source.getPath()).deplacerImages();
		String[] noms = new File(cible, "Accident").list();
		Arrays.sort(noms);
		assertArrayEquals(new String[] { "Accident0.JPEG", "Accident0Small.JPEG", "Accident1.JPEG", "Accident1Small.JPEG", "Accident2.JPEG",
				"Accident2Small.JPEG" }, noms);
		// From 400 by 300 sources, each reduced copy is expected to be 200 pixels wide.
		for (int i = 0; i < 3; i++)
			assertEquals(200, ImageIO.read(new File(cible, "Accident/Accident" + i + "Small.JPEG")).getWidth());
		noms = source.list();
		Arrays.sort(noms);
		// The source keeps only what was not moved: the text file and the directory.
		assertArrayEquals(new String[] { "album.jpg", "notes.txt" }, noms);
	}
}
