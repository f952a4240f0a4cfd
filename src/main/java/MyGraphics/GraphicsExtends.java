/*
 * Draws thick polylines with AWT by building a four-corner polygon around each segment and then
 * filling or outlining it. For a segment pa–pb, a Droite through both points is cut by circles of
 * radius largeur. Perpendiculars raised at the chosen points are cut by further circles to give
 * the corners, truncated to int. Three variants differ in width scale, end extension, corner
 * chaining, and whether they fill, outline or also draw the centre line. min, max and distance are
 * helpers they share.
 */
package MyGraphics;

import Geometrie.Circle;
import Geometrie.Droite;
import Geometrie.Segment;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Point2D;

public class GraphicsExtends {
	/**
	 * Returns the squared distance without a square root, which is enough for the comparisons
	 * below.
	 */
	private static double distance(Point2D.Double x, Point2D.Double y) {
		return (x.x - y.x) * (x.x - y.x) + (x.y - y.y) * (x.y - y.y);
	}

	/**
	 * The band reaches largeur = lineWidth/4 on each side of the segment and past each end. The
	 * centre line is drawn over the bands.
	 */
	public static void drawPolyline(Graphics g, double lineWidth,Color color, int[] x, int[] y, int nbPoints) {
		int[] tx = new int[4]; // Tableau des abscisses des quatre points
		// Tableau des ordonnées des quatre points
		int[] ty = new int[4];
		Droite droite;
		double largeur = lineWidth / 4;
		Droite dr1;

		// cas deux points
		if (nbPoints < 3) {
			// cas 1 seul point
			if (nbPoints == 1) {
				// A single point is reported and nothing is drawn.
				System.out.println("######################### 1 point juste");
				return;
			}
			// Any exception in this two-point case, such as a null corner or Orthogonal rejecting
			// a degenerate line, is caught and the segment is left undrawn.
			try {
				Point2D.Double pa = new Point2D.Double(x[0], y[0]);
				Point2D.Double pb = new Point2D.Double(x[1], y[1]);
				Point2D.Double pc, pd;
				droite = new Droite(pa, pb);
				Point2D.Double[] vi1 = droite.intersection(new Circle(pa,
						largeur));
				Point2D.Double[] vi2 = droite.intersection(new Circle(pb,
						largeur));

				// vi1[0] is null when pa equals pb: the line's coefficients are then zero and the
				// vertical branch of inter computes NaN. pc and pd are then offset vertically in
				// opposite directions. For example, pa=pb=(10,10) with largeur 2 gives pc=(10,8)
				// and pd=(10,12).
				if (vi1[0] == null) {
					// trouver l'orthogonale en pa de la ligne pa
					pc = new Point2D.Double(pa.x, pa.y
							+ ((distance(new Point2D.Double(pa.x, pa.y
									- largeur), pb) < distance(
									new Point2D.Double(pa.x, pa.y + largeur),
									pb)) ? largeur : -largeur  ));
					pd = new Point2D.Double(pb.x, pb.y
							+ ((distance(new Point2D.Double(pa.x, pa.y
									- largeur), pb) < distance(
									new Point2D.Double(pa.x, pa.y + largeur),
									pb)) ? -largeur : largeur ));
				} else {// trouver l'orthogonale 
					// pc keeps vi1[0] when vi1[1] lies strictly inside the segment's bounding box,
					// otherwise vi1[1]. For a slanted segment this puts pc beyond pa, and pd
					// likewise beyond pb.
					pc = new Segment(pa, pb).estDedans(vi1[1]) ? vi1[0] : vi1[1];
					pd = new Segment(pa, pb).estDedans(vi2[1]) ? vi2[0] : vi2[1];
				}
				dr1 = new Droite(pc, pd);

				Droite drOrt1, drOrt2;
				// -----
				drOrt1 = new Droite();
				drOrt1.Orthogonal(dr1, pc);
				Point2D.Double[] vix1 = drOrt1.intersection(new Circle(pc,
						largeur));
				// -----
				drOrt2 = new Droite();
				drOrt2.Orthogonal(dr1, pd);

				Point2D.Double[] vix2 = drOrt2.intersection(new Circle(pd,
						largeur));
				// Corners 0 and 1 lie on the perpendicular at pc, and corners 2 and 3 on the one
				// at pd.
				tx[0] = (int) vix1[1].getX();
				ty[0] = (int) vix1[1].getY();
				tx[1] = (int) vix1[0].getX();
				ty[1] = (int) vix1[0].getY();
				tx[2] = (int) vix2[1].getX();
				ty[2] = (int) vix2[1].getY();
				tx[3] = (int) vix2[0].getX();
				ty[3] = (int) vix2[0].getY();
				Droite drt1 = new Droite(tx[0], ty[0], tx[3], ty[3]);
				Droite drt2 = new Droite(tx[1], ty[1], tx[2], ty[2]);
				Point2D.Double pntCroisement = drt1.Intersection(drt2);
				// If sides 0–3 and 1–2 cross strictly inside the corners' bounding box, the
				// polygon would be a bow-tie, so corners 2 and 3 are swapped.
				if (min(tx) < pntCroisement.x && pntCroisement.x < max(tx)
						&& min(ty) < pntCroisement.y
						&& pntCroisement.y < max(ty)) {
					// corrigé l'ordre pour eviter le croissement
					tx[2] = (int) vix2[0].getX();
					ty[2] = (int) vix2[0].getY();
					tx[3] = (int) vix2[1].getX();
					ty[3] = (int) vix2[1].getY();
				}
				g.setColor(color);
				g.fillPolygon(tx, ty, tx.length);
				g.drawLine(x[0], y[0], x[1], y[1]);
			} catch (Exception e) {
				// on ne trace la ligne si elle n'existe pas
			}
			return;
		}
		int i = 0;
		Point2D.Double pa, pb, pc, pd;
		// Each pass joins point i to a later point j. Points closer than 2·largeur are skipped,
		// but never past the last point. For example, lineWidth 8 gives largeur 2 and a threshold
		// of 16 on the squared distance, so a point at distance 3 (9 < 16) is skipped.
		while (i < nbPoints - 1) {
			int j = i + 1;
			if ((x[i] != x[j]) || y[i] != y[j]) {
				// sauter les points trop proches ou superposés
				while (j < nbPoints - 1) {
					double d = (x[i] - x[j]) * (x[i] - x[j]) + (y[i] - y[j])
							* (y[i] - y[j]);

					if (d < (2 * largeur) * (2 * largeur) || (x[i] == x[j]
							&& y[i] == y[j]))
						j++;
					else
						break;
				}
				// arrêt si le point retenu est confondu avec le point courant
				if ((x[i] == x[j]) && y[i] == y[j])
					break;

				pa = new Point2D.Double(x[i], y[i]);
				pb = new Point2D.Double(x[j], y[j]);
				droite = new Droite(pa, pb);
				Point2D.Double[] vi1 = droite.intersection(new Circle(pa,
						largeur));
				Point2D.Double[] vi2 = droite.intersection(new Circle(pb,
						largeur));

				if (new Segment(pa, pb).estDedans(vi1[1]))
					pc = vi1[0];
				else
					pc = vi1[1];
				if (new Segment(pa, pb).estDedans(vi2[1]))
					pd = vi2[0];
				else
					pd = vi2[1];

				dr1 = new Droite(pc, pd);

				Droite drOrt1, drOrt2;
				// -----
				drOrt1 = new Droite();
				drOrt1.Orthogonal(dr1, pc);
				Point2D.Double[] vix1 = drOrt1.intersection(new Circle(pc,
						largeur));
				// -----
				drOrt2 = new Droite();
				drOrt2.Orthogonal(dr1, pd);

				Point2D.Double[] vix2 = drOrt2.intersection(new Circle(pd,
						largeur));

				tx[0] = (int) vix1[1].getX();
				ty[0] = (int) vix1[1].getY();
				tx[1] = (int) vix1[0].getX();
				ty[1] = (int) vix1[0].getY();
				tx[2] = (int) vix2[1].getX();
				ty[2] = (int) vix2[1].getY();
				tx[3] = (int) vix2[0].getX();
				ty[3] = (int) vix2[0].getY();

				Droite drt1 = new Droite(tx[0], ty[0], tx[3], ty[3]);
				Droite drt2 = new Droite(tx[1], ty[1], tx[2], ty[2]);
				Point2D.Double pntCroisement = drt1.Intersection(drt2);
				if (min(tx) < pntCroisement.x && pntCroisement.x < max(tx)
						&& min(ty) < pntCroisement.y
						&& pntCroisement.y < max(ty)) {
					// corrigé l'ordre pour eviter le croissement
					tx[2] = (int) vix2[0].getX();
					ty[2] = (int) vix2[0].getY();
					tx[3] = (int) vix2[1].getX();
					ty[3] = (int) vix2[1].getY();
				}
				g.setColor(color);
				g.fillPolygon(tx, ty, tx.length);
			}
			// Skipped points never start a band.
			i = j;
		}
		// The centre line passes through every point, skipped ones included. It uses the graphics'
		// current colour, which is color once any band was filled.
		i=0;
		while (i < nbPoints - 1) {
			g.drawLine(x[i], y[i], x[i+1], y[i+1]);
			i++;
		}
	}

	/**
	 * The band reaches the full lineWidth on each side. Each quadrilateral is outlined, in color
	 * for even i and green for odd i, and every vertex is marked with a 1×1 black square.
	 */
	public static void drawPolyline2(Graphics g, double lineWidth, Color color,
			int[] x, int[] y, int nbPoints) {
		int[] tx = new int[4]; // Tableau des abscisses des quatre points
		// Tableau des ordonnées des quatre points
		int[] ty = new int[4];
		Droite droite;
		double largeur = lineWidth;
		// sauter les points superposés

		Point2D.Double pa, pb, pc, pd, pntCroisement;
		int i = 0;
		while (i < nbPoints - 1) {
			if ((x[i] != x[i + 1]) || y[i] != y[i + 1])
				break;
			i++;
		}
		// Returns when fewer than two points are given or all points coincide.
		if (i >= nbPoints - 1)
			return;

		// Premier Rectangle

		pa = new Point2D.Double(x[i], y[i]);
		pb = new Point2D.Double(x[i + 1], y[i + 1]);

		droite = new Droite(pa, pb);

		Point2D.Double[] vi1 = droite.intersection(new Circle(pa, largeur));
		Point2D.Double[] vi2 = droite.intersection(new Circle(pb, largeur));

		if (new Segment(pa, pb).estDedans(vi1[1]))
			pc = vi1[0];
		else
			pc = vi1[1];
		if (new Segment(pa, pb).estDedans(vi2[1]))
			pd = vi2[0];
		else
			pd = vi2[1];
		droite = new Droite(pc, pd);
		Droite drOrt = new Droite();
		drOrt.Orthogonal(droite, pc);
		Point2D.Double[] vix = drOrt.intersection(new Circle(pc, largeur));
		// Both ends are set to the corners at pc, so the first shift in the loop makes them the
		// near side of the first quadrilateral.
		tx[0] = tx[3] = (int) vix[0].getX();
		ty[0] = ty[3] = (int) vix[0].getY();
		tx[1] = tx[2] = (int) vix[1].getX();
		ty[1] = ty[2] = (int) vix[1].getY();

		while (i < nbPoints - 1) {
			if ((x[i] != x[i + 1]) || y[i] != y[i + 1]) {
				pa = new Point2D.Double(x[i], y[i]);
				pb = new Point2D.Double(x[i + 1], y[i + 1]);
				droite = new Droite(pa, pb);
				droite.intersection(new Circle(pa, largeur));
				vi2 = droite.intersection(new Circle(pb, largeur));

				if (new Segment(pa, pb).estDedans(vi2[1]))
					pd = vi2[0];
				else
					pd = vi2[1];

				droite = new Droite(pa, pb);
				drOrt = new Droite();
				drOrt.Orthogonal(droite, pd);

				vix = drOrt.intersection(new Circle(pd, largeur));
				// The previous far edge becomes the near edge, so consecutive quadrilaterals share
				// an edge.
				tx[0] = tx[3];
				ty[0] = ty[3];
				tx[1] = tx[2];
				ty[1] = ty[2];
				tx[2] = (int) vix[1].getX();
				ty[2] = (int) vix[1].getY();
				tx[3] = (int) vix[0].getX();
				ty[3] = (int) vix[0].getY();
				Droite drt1 = new Droite(tx[0], ty[0], tx[3], ty[3]);
				Droite drt2 = new Droite(tx[1], ty[1], tx[2], ty[2]);
				pntCroisement = drt1.Intersection(drt2);
				if (min(tx) < pntCroisement.x && pntCroisement.x < max(tx)
						&& min(ty) < pntCroisement.y
						&& pntCroisement.y < max(ty)) {
					// corrigé l'ordre pour eviter le croissement
					tx[2] = (int) vix[0].getX();
					ty[2] = (int) vix[0].getY();
					tx[3] = (int) vix[1].getX();
					ty[3] = (int) vix[1].getY();
				}
				if (i % 2 == 0)
					g.setColor(color);
				if (i % 2 == 1)
					g.setColor(java.awt.Color.green);
				g.drawLine(tx[0], ty[0], tx[1], ty[1]);
				g.drawLine(tx[1], ty[1], tx[2], ty[2]);
				g.drawLine(tx[2], ty[2], tx[3], ty[3]);
				g.drawLine(tx[3], ty[3], tx[0], ty[0]);
				// debug
				g.setColor(java.awt.Color.black);
				g.drawRect(x[i], y[i], 1, 1);
				g.drawRect(x[i + 1], y[i + 1], 1, 1);
			}
			i++;
		}
	}

	/**
	 * Needs at least one element; here the arrays always hold four.
	 */
	private static int min(int[] t) {
		int min = t[0];

		for (int i = 1; i < t.length; i++) {
			if (t[i] < min) {
				min = t[i];
			}
		}
		return min;
	}

	private static int max(int[] t) {
		int max = t[0];

		for (int i = 1; i < t.length; i++) {
			if (t[i] > max) {
				max = t[i];
			}
		}
		return max;
	}

	/**
	 * The corners lie on the perpendicular at each vertex, at largeur = lineWidth/2, with no
	 * extension past the ends and no crossing check. Fills use the graphics' current colour.
	 */
	public static void drawPolyline(Graphics g, double lineWidth, int[] x,
			int[] y, int nbPoints) {
		int[] tx = new int[4]; // Tableau des abscisses des quatre points
		// Tableau des ordonnées des quatre points
		int[] ty = new int[4];
		Droite droite;
		double largeur = lineWidth / 2;
		// sauter les points superposés
		int i = 0;
		while (i < nbPoints - 1) {
			if ((x[i] != x[i + 1]) || y[i] != y[i + 1])
				break;
			i++;
		}
		if (i >= nbPoints - 1)
			return;

		Point2D.Double pa, pb;
		// Premier Rectangle
		pa = new Point2D.Double(x[i], y[i]);
		pb = new Point2D.Double(x[i + 1], y[i + 1]);

		droite = new Droite(pa, pb);

		Droite drOrt;
		drOrt = new Droite();
		drOrt.Orthogonal(droite, pa);

		Point2D.Double ve = new Point2D.Double((x[i + 1] - x[i]),
				(y[i + 1] - y[i]));

		Point2D.Double[] vix = drOrt.intersection(new Circle(pa, largeur));

		tx[0] = (int) vix[0].getX();
		ty[0] = (int) vix[0].getY();
		tx[1] = (int) vix[1].getX();
		ty[1] = (int) vix[1].getY();

		// The first polygon starts degenerate, with corners 2 and 3 equal to 1 and 0, so the first
		// iteration's shift sets pa's corners as its near edge.
		tx[2] = (int) vix[1].getX();
		ty[2] = (int) vix[1].getY();

		tx[3] = (int) vix[0].getX();
		ty[3] = (int) vix[0].getY();

		while (i < nbPoints - 1) {
			if ((x[i] != x[i + 1]) || y[i] != y[i + 1]) {
				pa = new Point2D.Double(x[i], y[i]);
				pb = new Point2D.Double(x[i + 1], y[i + 1]);

				droite = new Droite();
				droite.Orthogonal(new Droite(pa, pb), pb);
				vix = droite.intersection(new Circle(pb, largeur));

				tx[0] = tx[3];
				ty[0] = ty[3];
				tx[1] = tx[2];
				ty[1] = ty[2];

				tx[2] = (int) vix[1].getX();
				ty[2] = (int) vix[1].getY();
				tx[3] = (int) vix[0].getX();
				ty[3] = (int) vix[0].getY();

				// Each fill spans from the previous vertex's perpendicular edge to pb's edge, so
				// bands join without gaps at the vertices.
				g.fillPolygon(tx, ty, tx.length);
			}
			i++;
		}
	}
}
