/*
 * Checks that Projection drops the point (0, 10) onto the line through (0, 0) and (10, 10) at (5,
 * 5), within 1e-9.
 */
package Geometrie;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Point2D;

import org.junit.Test;

public class DroiteTest {

	@Test
	public void projetteUnPointSurLaDroite() {
		Droite d = new Droite(0, 0, 10, 10);
		Point2D.Double p = d.Projection(new Point2D.Double(0, 10));
		assertEquals(5, p.x, 1e-9);
		assertEquals(5, p.y, 1e-9);
	}
}
