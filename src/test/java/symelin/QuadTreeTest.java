/*
 * Checks the QuadTree: it builds the tree over a grid of points, queries rectangles, adds a point
 * and empties the tree. The query sizes show that a query returns whole quarters rather than only
 * the points inside the rectangle.
 */
package symelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Rectangle2D;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.junit.Test;

public class QuadTreeTest {

	/**
	 * 600 points sur une grille 0..300 x 0..200 : l'arbre se divise ; une zone
	 * dans un quart ne rend que les points de ce quart, une zone a cheval sur
	 * les quarts les rend tous.
	 */
	@Test
	public void requetes() {
		Vector geos = new Vector(), etiquettes = new Vector();
		// This makes 30 × 20 = 600 points at the cell centres, with x from 5 to 295 and y from 5
		// to 195.
		for (int i = 0; i < 30; i++)
			for (int j = 0; j < 20; j++) {
				geos.add(new EntGeoP("p", geos.size(), i * 10 + 5, j * 10 + 5));
				// The label is taken after the add, so point k carries "p"+(k+1).
				etiquettes.add("p" + geos.size());
			}
		QuadTree arbre = new QuadTree(null);
		arbre.build(null, 0, new Rectangle2D.Double(0, 0, 300, 200), geos, etiquettes);
		// A non-null quadTree shows that 600 points were enough to split the root.
		assertTrue(arbre.quadTree != null);

		// This small rectangle lies in the upper-right quarter. All 15 × 10 = 150 points of that
		// quarter come back, not just the few inside the rectangle.
		Vector v = arbre.getEntiteDedans(new Rectangle2D.Float(160, 110, 10, 10));
		assertEquals(150, v.size());
		for (Object o : v) {
			float[] x = ((EntGeo) o).getX(), y = ((EntGeo) o).getY();
			assertTrue(x[0] > 150 && y[0] > 100);
		}
		// This rectangle straddles the centre (150,100), so all four quarters are returned. The
		// HashSet counts each point once.
		Set tous = new HashSet(arbre.getEntiteDedans(new Rectangle2D.Float(140, 90, 20, 20)));
		assertEquals(600, tous.size());

		arbre.ajouterEntGeo(new EntGeoP("n", 600, 20, 20), "n");
		// The new point (20,20) joins the lower-left quarter, which now holds 151 points.
		assertEquals(151, arbre.getEntiteDedans(new Rectangle2D.Float(10, 10, 5, 5)).size());
		arbre.raz();
		assertEquals(0, arbre.getEntiteDedans(new Rectangle2D.Float(10, 10, 5, 5)).size());
	}
}
