/*
 * Checks the point test and the bounds of an EntGeoS contour, a closed 10×10 square whose sides
 * lie on the axes.
 */
package symelin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EntGeoSTest {

	/** Un contour aux cotes paralleles aux axes garde tous ses sommets. */
	@Test
	public void contourAuxCotesParallelesAuxAxes() {
		EntGeoS carre = new EntGeoS("c", 0, new float[] { 0, 10, 10, 0, 0 }, new float[] { 0, 0, 10, 10, 0 }, 5);
		// estDedans gives 0 for a point inside the square and −1 for a point outside it.
		assertEquals(0, carre.estDedans(9, 1, 1), 0);
		assertEquals(-1, carre.estDedans(11, 1, 1), 0);
		// The bounds come from the vertices: origin (0,0), width 10, height 10.
		assertEquals(new java.awt.Rectangle(0, 0, 10, 10), carre.getBounds());
	}
}
