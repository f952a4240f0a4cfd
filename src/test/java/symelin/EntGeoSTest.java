/*
 * Checks EntGeoS and EntGeoR on small squares: hit testing and bounds, the colour of fill hatching
 * drawn into an in-memory image, and where a pictogram lands when a simple surface is drawn.
 */
package symelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.junit.Test;

public class EntGeoSTest {

	/** Un contour aux cotes paralleles aux axes garde tous ses sommets. */
	@Test
	public void contourAuxCotesParallelesAuxAxes() {
		// The outline is closed by repeating its first point, so five coordinates describe four
		// sides.
		EntGeoS carre = new EntGeoS("c", 0, new float[] { 0, 10, 10, 0, 0 }, new float[] { 0, 0, 10, 10, 0 }, 5);
		// A point inside gives 0 and a point outside gives -1.
		assertEquals(0, carre.estDedans(9, 1, 1), 0);
		assertEquals(-1, carre.estDedans(11, 1, 1), 0);
		assertEquals(new java.awt.Rectangle(0, 0, 10, 10), carre.getBounds());
	}

	/** Les hachures du remplissage prennent la couleur demandee. */
	@Test
	public void hachuresALaCouleurDeRemplissage() {
		EntGeoS carre = new EntGeoS("c", 0, new float[] { 0, 40, 40, 0, 0 }, new float[] { 0, 0, 40, 40, 0 }, 5);
		BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		Vector<Rectangle2D.Float> zones = new Vector<Rectangle2D.Float>();
		zones.add(new Rectangle2D.Float(0, 0, 40, 40));
		// The clip zone covers the whole 40 by 40 image, with red for the fill and black for the
		// outline.
		carre.dessine(image.createGraphics(), zones, Color.red, Color.black, 1, 1, null, 0, 0, "", 0, 0, null, null);
		int rouges = 0;
		// Sampling from 2 to 37 skips the border, where the outline is drawn.
		for (int x = 2; x < 38; x++) {
			for (int y = 2; y < 38; y++) {
				int c = image.getRGB(x, y) & 0xffffff;
				// Every sampled pixel is either the untouched black background or pure red, so the
				// hatching is drawn in the fill colour with no blended shades.
				assertTrue(c == 0 || c == 0xff0000);
				rouges += c == 0 ? 0 : 1;
			}
		}
		assertTrue(rouges > 0);
	}

	/** Le pictogramme d'une surface simple se place au centre de son emprise. */
	@Test
	public void pictogrammeDeLaSurfaceSimpleAuCentre() {
		// The extent runs from 10 to 30 on each axis, so its centre is pixel (20, 20).
		EntGeoR r = new EntGeoR("r", 0, new float[] { 10, 30, 30, 10, 10 }, new float[] { 10, 10, 30, 30, 10 }, 5);
		BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		BufferedImage pictogramme = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		pictogramme.setRGB(0, 0, 2, 2, new int[] { 0xff0000, 0xff0000, 0xff0000, 0xff0000 }, 0, 2);
		r.dessine(image.createGraphics(), Color.white, 1, pictogramme);
		assertEquals(0xff0000, image.getRGB(20, 20) & 0xffffff);
	}
}
