/*
 * Models a broken line of a map layer. The constructor drops runs of repeated consecutive vertices
 * and always keeps at least two vertices. The x and y arrays feed a GeneralPath built afresh on
 * each draw, and the chord geo joins the first and last vertex for bounds and quick frame tests.
 * The dessine overloads either take a Graphics2D whose transform maps world to screen, scaling
 * stroke widths by the inverse scale, or convert coordinates themselves from a zoom and an origin;
 * icons and labels go at the end points or near the middle, placed in device pixels by setting the
 * identity transform and restoring it afterwards. The collision-aware overloads store label and
 * icon bounds and the label screen position in inherited fields and compare them with those of
 * entities placed earlier in the same array, so the result depends on those entities having been
 * drawn first.
 */
package symelin;

import Geometrie.Circle;
import Geometrie.Droite;

import MyGraphics.GraphicsExtends;

import symelin.texture.TextureImage;

import commun.UnPoint;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

/**
 * Primitive graphique L.<br>
 * Cette classe crée les ensembles de points qui permettent la représentation
 * graphique d'un objet géographique de type L (ligne brisée).
 * <br>
 * Cette classe très basique admet un groupe unique de points. <br>
 * Les points sont stockés dans deux tableaux de float 1D.<br>
 **********************************************************************************************************************/
public class EntGeoL extends EntGeo {
//variable static

	private static boolean SERPE = ConfigurationSymelin.DESSIN_FACON_SERPE;

//variables d'instance
	/**
	 * Ensemble des abscisses des entiers représentatifs de la représentation
	 * graphique.
	 */
	private float x[];
	/**
	 * Label-follows-line flag: set to true by the eight-argument calculerPositionEtiquette and
	 * copied from the style by the nine-argument one; nothing else in this class writes it.
	 */
	private boolean suiviTrace;
	/** Longueur de la ligne, calculée à la demande */
	private double longueur = Double.MAX_VALUE;

	/**
	 * Ensemble des ordonnées des entiers représentatifs de la représentation
	 * graphique.
	 */
	private float y[];

	/**
	 * Straight segment from the first to the last kept vertex, built once in the constructor. It
	 * stands for the whole line in the chord-based frame test, getBounds, getShape and the
	 * fallback label centre, so the vertices between the ends play no part in those.
	 */
	Line2D.Float geo;

//constructeur

	/**
	 * Constructeur.<br>
	 * Constructeur de la primitive graphique
	 * @param nom Nom de l'entité
	 * @param type
	 *            Identifiant
	 * @param xt
	 *            Abscisse des entiers
	 * @param yt
	 *            Ordonnées des entiers
	 * @param nbPoints Nombre de points
	 **********************************************************************************************************************/
	public EntGeoL(final String nom, final int type, final float xt[], final float yt[], final int nbPoints) {
		// The name and type go to the inherited construit before any geometry is built.
		super();
		construit(nom, type);
		// Supprimer les doublons
		final float tx[] = new float[(nbPoints == 1) ? 2 : nbPoints];
		// Scratch buffers hold at most nbPoints vertices, or two when a single point is given so
		// that the copy appended below fits. nbPoints must be at least 1: xt[0] is read
		// unconditionally, and with 0 the empty buffer makes the first store throw.
		final float ty[] = new float[(nbPoints == 1) ? 2 : nbPoints];
		int n = 0;
		tx[n] = xt[0];
		ty[n] = yt[0];
		n++;
		// Each input point is compared with the input point just before it, which equals the last
		// kept point whenever that one was skipped, so only runs of identical consecutive points
		// collapse. Example: (1,1),(1,1),(2,3),(1,1) keeps (1,1),(2,3),(1,1); the repeat that is
		// not adjacent stays.
		for (int i = 1; i < nbPoints; i++) {
			if ((xt[i] == xt[i - 1]) && (yt[i] == yt[i - 1])) {
				continue;
			}
			tx[n] = xt[i];
			ty[n] = yt[i];
			n++;
		}
		// When every point collapsed into the first, the last input point, equal to it, is
		// appended, so x and y always hold at least two entries. Later code relies on this when it
		// reads x[1], index + 1 or x.length - 1 without checks. Example: one point (3,4) becomes
		// (3,4),(3,4).
		if (n == 1) {
			tx[n] = xt[nbPoints - 1];
			ty[n] = yt[nbPoints - 1];
			n++;
		}

		// The arrays are trimmed to exactly n kept points; their length is what every loop and
		// end-point lookup in the class uses.
		x = new float[n];
		y = new float[n];

		System.arraycopy(tx, 0, x, 0, n);
		System.arraycopy(ty, 0, y, 0, n);

		// Creation de la droite
		geo = new Line2D.Float(x[0], y[0], x[x.length - 1], y[x.length - 1]);

	}// Constructeur de la classe

//méthodes
	@Override
	public final void dessine(final Graphics2D g, final Color couleur, final int epaisseur, final Image image) {
		// Draws the line under the world-to-screen transform of g; nothing is drawn while visible
		// is false, and this overload makes no frame test.
		if (!visible) {
			return;
		}
		final GeneralPath chemin = constGeneralP(x, y);
		// Stroke widths are given in screen pixels, so they are multiplied by the inverse of the X
		// scale to stay constant on screen. Example: scale 4 and epaisseur 2 give zoom 0.25 and a
		// 0.5 unit stroke, which the transform renders 2 pixels wide.
		final double zoom = 1 / g.getTransform().getScaleX();
		g.setColor(couleur);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// The static SERPE setting, read from ConfigurationSymelin, chooses round caps and joins
		// or square caps with bevelled joins; the main line stroke of every transform-based
		// overload except dessineEnt follows the same choice.
		if (SERPE) {
			g.setStroke(new BasicStroke((float) (zoom * epaisseur), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		} else {
			g.setStroke(new BasicStroke((float) (zoom * epaisseur), BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL));
		}
		g.draw(chemin);

		// dessine l'image aux deux extrémités de la ligne
		if (image != null) {
			final AffineTransform transformation = g.getTransform();

			final Point2D.Float p1 = new Point2D.Float();
			// Both end points are mapped to device coordinates with the current transform before
			// it is reset, since after the reset world coordinates would no longer land in the
			// right place.
			g.getTransform().transform(new Point2D.Float(getX()[0], getY()[0]), p1);
			final Point2D.Float p2 = new Point2D.Float();
			g.getTransform().transform(new Point2D.Float(getX()[getX().length - 1], getY()[getX().length - 1]), p2);

			// Under the identity transform the image is drawn at its own pixel size, not scaled by
			// the map; its top-left corner sits 40 pixels left and 20 pixels above each end point
			// whatever the image size, and the saved transform is put back after both images.
			g.setTransform(new AffineTransform());
			g.drawImage(image,(int)( p1.x - 40), (int)(p1.y - 20), null);
			g.drawImage(image, (int) (p2.x - 40), (int) (p2.y - 20), null);
			g.setTransform(transformation);

		}

	}// dessine


	/**
	 * Draws with an explicit zoom and origin instead of a transform: each vertex becomes xi = (x -
	 * origine.x) * zoom and yi = -(y - origine.y) * zoom, truncated to int, so larger y goes up
	 * the screen. Example: origine (100,200), zoom 2 and vertex (110,190) give (20,20). Nothing is
	 * drawn when invisible or when the chord geo misses cadre, which is therefore compared in
	 * world units.
	 */
	@Override
	public final void dessine(final Graphics g, final double zoom, final Point2D.Float origine, final Rectangle2D.Float cadre, final Color couleur, final Color couleur1, final int epaisseur, final Image image, final int modeIcone, final int positionIcone) {
		int xi[] = new int[x.length];
		int yi[] = new int[x.length];
		if (this.visible && aAfficher(geo, cadre)) {
			for (int j = 0; j < x.length; j++) {
				xi[j] = (int) ((x[j] - origine.x) * zoom);
				yi[j] = (int) (-(y[j] - origine.y) * zoom);
			}
			// dessin
			g.setColor(couleur);
			GraphicsExtends.drawPolyline(g, epaisseur, couleur, xi, yi, x.length);
			if (image != null) {

				// Icon mode: the first test leaves out the start icon only for mode 1, and the
				// second adds the end icon for modes 1 and 2. So mode 1 puts an icon at the end
				// only, mode 2 at both ends, and 0, negative values or 3 and above at the start
				// only.
				if (modeIcone >= 1 && modeIcone <= 1) {
				} else {
					// Position codes place the image top-left corner around the point with a 3
					// pixel gap, screen Y growing downwards: 0 centred, 1 above, 2 above right, 3
					// right, 4 below right, 5 below, 6 below left, 7 left, 8 above left, any other
					// code centred. Example: a 16x16 image at (50,50) with code 2 goes to (53,31).
					switch (positionIcone) {
						case 0:
							g.drawImage(image, (int) (xi[0] - image.getWidth(null) / 2.f), (int) (yi[0] - image.getHeight(null) / 2.f), null);
							break;
						case 1:
							g.drawImage(image, (int) (xi[0] - image.getWidth(null) / 2.f), yi[0] - image.getHeight(null) - 3, null);
							break;
						case 2:
							g.drawImage(image, xi[0] + 3, yi[0] - image.getHeight(null) - 3, null);
							break;
						case 3:
							g.drawImage(image, xi[0] + 3, (int) (yi[0] - image.getHeight(null) / 2.f), null);
							break;
						case 4:
							g.drawImage(image, xi[0] + 3, yi[0] + 3, null);
							break;
						case 5:
							g.drawImage(image, (int) (xi[0] - image.getWidth(null) / 2.f), yi[0] + 3, null);
							break;
						case 6:
							g.drawImage(image, xi[0] - image.getWidth(null) - 3, yi[0] + 3, null);
							break;
						case 7:
							g.drawImage(image, xi[0] - image.getWidth(null) - 3, (int) (yi[0] - image.getHeight(null) / 2.f), null);
							break;
						case 8:
							g.drawImage(image, xi[0] - image.getWidth(null) - 3, yi[0] - image.getHeight(null) - 3, null);
							break;
						default:
							g.drawImage(image, (int) (xi[0] - image.getWidth(null) / 2.f), (int) (yi[0] - image.getHeight(null) / 2.f), null);
							break;
					}


				}
				// The same table applied to the last vertex, reached for modes 1 and 2.
				if (modeIcone > 0 && modeIcone < 3) {
					switch (positionIcone) {
						case 0:
							g.drawImage(image, (int) (xi[x.length - 1] - image.getWidth(null) / 2.f), (int) (yi[x.length - 1] - image.getHeight(null) / 2.f), null);
							break;
						case 1:
							g.drawImage(image, (int) (xi[x.length - 1] - image.getWidth(null) / 2.f), yi[x.length - 1] - image.getHeight(null) - 3, null);
							break;
						case 2:
							g.drawImage(image, xi[x.length - 1] + 3, yi[x.length - 1] - image.getHeight(null) - 3, null);
							break;
						case 3:
							g.drawImage(image, xi[x.length - 1] + 3, (int) (yi[x.length - 1] - image.getHeight(null) / 2.f), null);
							break;
						case 4:
							g.drawImage(image, xi[x.length - 1] + 3, yi[x.length - 1] + 3, null);
							break;
						case 5:
							g.drawImage(image, (int) (xi[x.length - 1] - image.getWidth(null) / 2.f), yi[x.length - 1] + 3, null);
							break;
						case 6:
							g.drawImage(image, xi[x.length - 1] - image.getWidth(null) - 3, yi[x.length - 1] + 3, null);
							break;
						case 7:
							g.drawImage(image, xi[x.length - 1] - image.getWidth(null) - 3, (int) (yi[x.length - 1] - image.getHeight(null) / 2.f), null);
							break;
						case 8:
							g.drawImage(image, xi[x.length - 1] - image.getWidth(null) - 3, yi[x.length - 1] - image.getHeight(null) - 3, null);
							break;
						default:
							g.drawImage(image, (int) (xi[x.length - 1] - image.getWidth(null) / 2.f), (int) (yi[x.length - 1] - image.getHeight(null) / 2.f), null);
							break;
					}

				}

			}

		}
	}


	/**
	 * Same pixel-space drawing as the overload above, plus an optional label at the end points
	 * using the same mode and position codes; couleurTexte and police apply only to the label.
	 * This overload makes no collision test.
	 */
	@Override
	public final void dessine(final Graphics g, final double zoom, final Point2D.Float origine, final Rectangle2D.Float cadre, final Color couleur, final Color couleur1, final int epaisseur, final boolean ForcerAffichage, final Image image, final int modeIcone, final int positionIcone, final String texte, final int modeEtiquette, final int positionEtiquette, final Font police, final Color couleurTexte) {
		int xi[] = new int[x.length];
		int yi[] = new int[x.length];

		if (this.visible && aAfficher(geo, cadre)) {
			for (int j = 0; j < x.length; j++) {
				xi[j] = (int) ((x[j] - origine.x) * zoom);
				yi[j] = (int) (-(y[j] - origine.y) * zoom);
			}
			g.setColor(couleur);
			GraphicsExtends.drawPolyline(g, epaisseur, couleur, xi, yi, x.length);

			//dessine des images
			if (image != null) {

				if (modeIcone >= 1 && modeIcone <= 1) {
				} else {
					switch (positionIcone) {
						case 0:
							g.drawImage(image, (int) (xi[0] - image.getWidth(null) / 2.f), (int) (yi[0] - image.getHeight(null) / 2.f), null);
							break;
						case 1:
							g.drawImage(image, (int) (xi[0] - image.getWidth(null) / 2.f), yi[0] - image.getHeight(null) - 3, null);
							break;
						case 2:
							g.drawImage(image, xi[0] + 3, yi[0] - image.getHeight(null) - 3, null);
							break;
						case 3:
							g.drawImage(image, xi[0] + 3, (int) (yi[0] - image.getHeight(null) / 2.f), null);
							break;
						case 4:
							g.drawImage(image, xi[0] + 3, yi[0] + 3, null);
							break;
						case 5:
							g.drawImage(image, (int) (xi[0] - image.getWidth(null) / 2.f), yi[0] + 3, null);
							break;
						case 6:
							g.drawImage(image, xi[0] - image.getWidth(null) - 3, yi[0] + 3, null);
							break;
						case 7:
							g.drawImage(image, xi[0] - image.getWidth(null) - 3, (int) (yi[0] - image.getHeight(null) / 2.f), null);
							break;
						case 8:
							g.drawImage(image, xi[0] - image.getWidth(null) - 3, yi[0] - image.getHeight(null) - 3, null);
							break;
						default:
							g.drawImage(image, (int) (xi[0] - image.getWidth(null) / 2.f), (int) (yi[0] - image.getHeight(null) / 2.f), null);
							break;
					}


				}

				if (modeIcone > 0 && modeIcone < 3) {
					switch (positionIcone) {
						case 0:
							g.drawImage(image, (int) (xi[x.length - 1] - image.getWidth(null) / 2.f), (int) (yi[x.length - 1] - image.getHeight(null) / 2.f), null);
							break;
						case 1:
							g.drawImage(image, (int) (xi[x.length - 1] - image.getWidth(null) / 2.f), yi[x.length - 1] - image.getHeight(null) - 3, null);
							break;
						case 2:
							g.drawImage(image, xi[x.length - 1] + 3, yi[x.length - 1] - image.getHeight(null) - 3, null);
							break;
						case 3:
							g.drawImage(image, xi[x.length - 1] + 3, (int) (yi[x.length - 1] - image.getHeight(null) / 2.f), null);
							break;
						case 4:
							g.drawImage(image, xi[x.length - 1] + 3, yi[x.length - 1] + 3, null);
							break;
						case 5:
							g.drawImage(image, (int) (xi[x.length - 1] - image.getWidth(null) / 2.f), yi[x.length - 1] + 3, null);
							break;
						case 6:
							g.drawImage(image, xi[x.length - 1] - image.getWidth(null) - 3, yi[x.length - 1] + 3, null);
							break;
						case 7:
							g.drawImage(image, xi[x.length - 1] - image.getWidth(null) - 3, (int) (yi[x.length - 1] - image.getHeight(null) / 2.f), null);
							break;
						case 8:
							g.drawImage(image, xi[x.length - 1] - image.getWidth(null) - 3, yi[x.length - 1] - image.getHeight(null) - 3, null);
							break;
						default:
							g.drawImage(image, (int) (xi[x.length - 1] - image.getWidth(null) / 2.f), (int) (yi[x.length - 1] - image.getHeight(null) / 2.f), null);
							break;
					}

				}

			}
			//fin dessine des images


			//dessine le texte
			if (texte != "" && !texte.equals("")) {
				// Reached only for a non-empty label; texte must not be null, since equals is
				// called on it. Metrics are read after setFont so that width and height belong to
				// police.
				g.setFont(police);
				g.setColor(couleurTexte);
				int texteLargeur = g.getFontMetrics().stringWidth(texte);
				int texteHauteur = g.getFontMetrics().getHeight();
				// Label modes follow the icon rule: mode 1 labels the end only, mode 2 both ends,
				// any other value the start only.
				if (modeEtiquette >= 1 && modeEtiquette <= 1) {
				} else {

					// drawString puts the baseline at y, so adding half the font height lowers the
					// text to sit roughly centred on the point; the other codes reuse the 3 pixel
					// gap. Example: width 40 and height 12 at (100,100) give (80,106) for code 0
					// and (80,97) for code 1, the baseline 3 pixels above the point.
					switch (positionEtiquette) {
						case 0:
							g.drawString(texte, (int) (xi[0] - texteLargeur / 2.f), (int) (yi[0] + texteHauteur / 2.f));
							break;
						case 1:
							g.drawString(texte, (int) (xi[0] - texteLargeur / 2.f), yi[0] - 3);
							break;
						case 2:
							g.drawString(texte, xi[0] + 3, yi[0] - 3);
							break;
						case 3:
							g.drawString(texte, xi[0] + 3, (int) (yi[0] + texteHauteur / 2.f));
							break;
						case 4:
							g.drawString(texte, xi[0] + 3, yi[0] + texteHauteur);
							break;
						case 5:
							g.drawString(texte, (int) (xi[0] - texteLargeur / 2.f), yi[0] + texteHauteur);
							break;
						case 6:
							g.drawString(texte, xi[0] - texteLargeur - 3, yi[0] + texteHauteur);
							break;
						case 7:
							g.drawString(texte, xi[0] - texteLargeur - 3, (int) (yi[0] + texteHauteur / 2.f));
							break;
						case 8:
							g.drawString(texte, xi[0] - texteLargeur - 3, yi[0] - 3);
							break;
						default:
							g.drawString(texte, (int) (xi[0] - texteLargeur / 2.f), (int) (yi[0] + texteHauteur / 2.f));
							break;
					}
				}

				if (modeEtiquette > 0 && modeEtiquette < 3) {
					switch (positionEtiquette) {
						case 0:
							g.drawString(texte, (int) (xi[x.length - 1] - texteLargeur / 2.f), (int) (yi[x.length - 1] + texteHauteur / 2.f));
							break;
						case 1:
							g.drawString(texte, (int) (xi[x.length - 1] - texteLargeur / 2.f), yi[x.length - 1] - 3);
							break;
						case 2:
							g.drawString(texte, xi[x.length - 1] + 3, yi[x.length - 1] - 3);
							break;
						case 3:
							g.drawString(texte, xi[x.length - 1] + 3, (int) (yi[x.length - 1] + texteHauteur / 2.f));
							break;
						case 4:
							g.drawString(texte, xi[x.length - 1] + 3, yi[x.length - 1] + texteHauteur);
							break;
						case 5:
							g.drawString(texte, (int) (xi[x.length - 1] - texteLargeur / 2.f), yi[x.length - 1] + texteHauteur);
							break;
						case 6:
							g.drawString(texte, xi[x.length - 1] - texteLargeur - 3, yi[x.length - 1] + texteHauteur);
							break;
						case 7:
							g.drawString(texte, xi[x.length - 1] - texteLargeur - 3, (int) (yi[x.length - 1] + texteHauteur / 2.f));
							break;
						case 8:
							g.drawString(texte, xi[x.length - 1] - texteLargeur - 3, yi[x.length - 1] - 3);
							break;
						default:
							g.drawString(texte, (int) (xi[x.length - 1] - texteLargeur / 2.f), (int) (yi[x.length - 1] + texteHauteur / 2.f));
							break;
					}

				}


			}

			//fin dessine le texte


		}
	}

	/**
	 * Precise test of the straight chord against the frame; the vertices between the ends are not
	 * looked at.
	 */
	private boolean aAfficher(Line2D.Float line, Rectangle2D.Float cadre) {
		return line.intersects(cadre);
	}

	/**
	 * Coarse test: true whenever the bounding box of the whole path meets the frame, even when the
	 * path itself passes beside it, for example a diagonal line whose box corner overlaps cadre.
	 */
	private boolean aAfficher(GeneralPath path, Rectangle2D.Float cadre) {
		return path.getBounds2D().intersects(cadre);
	}

	/**
	 * Draws under the map transform with collision handling. When the scale changed since the last
	 * call it rebuilds etiquetteBounds and iconeBounds; it then draws when the path box, the label
	 * box or the icon box meets cadre, outline first and line on top, and finally the icon and
	 * label in device pixels, each skipped when forcerAffichage is false and it overlaps one
	 * belonging to an earlier entity of entites.
	 */
	@Override
	public void dessine(final Graphics2D g, final Rectangle2D.Float cadre, final Color couleur, final Color couleur1, final int epaisseur, final int epaisseurContour, final boolean forcerAffichage, final Image image, final int modeIcone, final int positionIcone, final String texte, final int modeEtiquette, final int positionEtiquette, final Font police, final Color couleurTexte, final String[] textes, final EntGeo[] entites) {
		if (this.visible) {
			final GeneralPath chemin = constGeneralP(x, y);

			// echelle, inherited, holds the inverse scale of a previous call. The bounds below are
			// rebuilt only when the scale differs from it, so a later call at the same scale
			// reuses the stored bounds.
			final double zoom = 1 / g.getTransform().getScaleX();
			if ((image != null) || (texte != "")) {
				if (texte != null && !texte.equals("")) {

					if (zoom != echelle) {
						g.setFont(police);

						// Text is measured under the identity transform so width and height come
						// out in screen pixels rather than scaled by the map; the map transform is
						// restored right after.
						AffineTransform identity = g.getTransform();
						g.setTransform(new AffineTransform());
						int hauteurTexte = (int) (g.getFontMetrics().getStringBounds(texte, g).getHeight());
						int texteLargeur = g.getFontMetrics().stringWidth(texte);
						g.setTransform(identity);

						final Point2D.Float p1 = new Point2D.Float();
						final AffineTransform transformation = g.getTransform();
						// The first vertex is truncated to whole units before mapping (12.7
						// becomes 12), while the last vertex keeps its fraction.
						final float x1 = (int) getX()[0];
						final float y1 = (int) getY()[0];
						transformation.transform(new Point2D.Float(x1, y1), p1);

						final Point2D.Float p2 = new Point2D.Float();
						final AffineTransform transformation2 = g.getTransform();
						final float x2 = getX()[getX().length - 1];
						final float y2 = getY()[getX().length - 1];
						transformation2.transform(new Point2D.Float(x2, y2), p2);

						// The eight-argument calculerPositionEtiquette returns a point centred
						// horizontally on the vertex where the line passes half its length,
						// whatever the mode and position codes, and fills the longueur cache on
						// first use.
						final Point drawTexte = calculerPositionEtiquette(g, texte, modeEtiquette, positionEtiquette, p1, p2, g.getFontMetrics().stringWidth(texte), (int) (g.getFontMetrics().getStringBounds(texte, g).getHeight()));

						final Point2D.Float texteDebut = InformationCartographiqueSingleton.getInformations().getPointInReel(drawTexte.x, drawTexte.y);

						final Point2D.Float texteFin = InformationCartographiqueSingleton.getInformations().getPointInReel(drawTexte.x + texteLargeur, drawTexte.y + hauteurTexte);

						final Point2D.Float texteBoundsPosition = InformationCartographiqueSingleton.getInformations().getPointInReel(drawTexte.x, drawTexte.y);

						etiquettePositionReelle = new Point((int) texteBoundsPosition.x, (int) (texteBoundsPosition.y));
						// The label box goes through getPointInReel at its top-left and
						// bottom-right screen corners. Its height is the first y minus the second,
						// which is positive only when getPointInReel maps a larger screen y to a
						// smaller y; these bounds are what etiquetteIntersec and the draw test
						// below compare.
						etiquetteBounds = new Rectangle((int) texteDebut.x, (int) texteDebut.y, (int) (texteFin.x - texteDebut.x), (int) (texteDebut.y - texteFin.y));
					}
				}

				if (image != null) {
					if (zoom != echelle) {
						final Point2D.Float p1 = new Point2D.Float();
						final AffineTransform transformation = g.getTransform();
						final float x1 = (int) getX()[0];
						final float y1 = (int) getY()[0];
						transformation.transform(new Point2D.Float(x1, y1), p1);

						final Point2D.Float p2 = new Point2D.Float();
						final AffineTransform transformation2 = g.getTransform();
						final float x2 = getX()[getX().length - 1];
						final float y2 = getY()[getX().length - 1];
						transformation2.transform(new Point2D.Float(x2, y2), p2);

						// calculerPositionIcone returns a top-left corner in device pixels; the
						// icon's screen rectangle is then converted corner by corner like the
						// label box.
						final Point drawImage = calculerPositionIcone(g, image, modeIcone, positionIcone, p1, p2);

						final Point2D.Float imageDebut = InformationCartographiqueSingleton.getInformations().getPointInReel(drawImage.x, drawImage.y);

						final Point2D.Float imageFin = InformationCartographiqueSingleton.getInformations().getPointInReel(drawImage.x + image.getWidth(null), drawImage.y + image.getHeight(null));

						final Point2D.Float imageBoundsPosition = InformationCartographiqueSingleton.getInformations().getPointInReel(drawImage.x, drawImage.y);

						iconePositionReelle = new Point((int) imageBoundsPosition.x, (int) (imageBoundsPosition.y));
						// The box starts at imageDebut.y minus its own height, which comes to
						// imageFin.y. Example: imageDebut.y 500 and imageFin.y 480 give y 480 and
						// height 20.
						iconeBounds = new Rectangle((int) imageDebut.x, (int) imageDebut.y - (int) (imageDebut.y - imageFin.y), (int) (imageFin.x - imageDebut.x), (int) (imageDebut.y - imageFin.y));
					}
				}
				// Recording the scale here lets the next call at the same scale skip the bounds
				// rebuild.
				echelle = zoom;
			}

			// A line whose path box lies off-frame is still drawn when its label or icon box meets
			// cadre; since those bounds are fields, values stored by earlier calls take part as
			// well.
			if (aAfficher(chemin, cadre) || (etiquetteBounds != null && etiquetteBounds.intersects(cadre) || (iconeBounds != null && iconeBounds.intersects(cadre)))) {
				// The outline goes down before the line, so when epaisseurContour exceeds
				// epaisseur only its edges stay visible around the main stroke; dessineContour
				// repeats the visibility and frame test on its own.
				dessineContour(g, cadre, couleur1, epaisseurContour);

				g.setColor(couleur);
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

				if (SERPE) {
					g.setStroke(new BasicStroke((float) (zoom * epaisseur), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
				} else {
					g.setStroke(new BasicStroke((float) (zoom * epaisseur), BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL));
				}
				dessinerInterieur(g, chemin);

				// dessine les icônes et les étiquettes
				if ((image != null) || (!texte.equals(""))) {
					// End points are mapped again with the current transform, this time without
					// truncating the first vertex, and the transform is saved so each branch can
					// restore it.
					final AffineTransform transformation = g.getTransform();

					final Point2D.Float p1 = new Point2D.Float();
					g.getTransform().transform(new Point2D.Float(getX()[0], getY()[0]), p1);

					final Point2D.Float p2 = new Point2D.Float();
					g.getTransform().transform(new Point2D.Float(getX()[getX().length - 1], getY()[getX().length - 1]), p2);

					g.setTransform(new AffineTransform());

					if (image != null) {
						// iconeIntersec compares this icon box with those of the visible entities
						// placed before this one in entites; on overlap the icon is skipped but
						// the label is still tried.
						if ((forcerAffichage == true) || (!iconeIntersec(entites))) {
							final Point drawImage = calculerPositionIcone(g, image, modeIcone, positionIcone, p1, p2);
							g.drawImage(image, drawImage.x, drawImage.y, null);
						} else {
							g.setTransform(transformation);
						}
					}

					// The identity is set again because the skipped-icon branch has just restored
					// the map transform.
					g.setTransform(new AffineTransform());

					if (!texte.equals("")) {

						// etiquetteIntersec reports the same text within 150 pixels or an
						// overlapping label box among earlier entities; forcerAffichage set to
						// true bypasses it.
						if ((forcerAffichage == true) || (!etiquetteIntersec(entites, texte, textes))) {
							final Point drawTexte = calculerPositionEtiquette(g, texte, modeEtiquette, positionEtiquette, p1, p2, g.getFontMetrics().stringWidth(texte), (int) (g.getFontMetrics().getStringBounds(texte, g).getHeight()));
							g.setFont(police);
							g.setColor(couleurTexte);
							// The drawn string is the label text alone.
							g.drawString(texte, drawTexte.x, drawTexte.y);
						} else {
							g.setTransform(transformation);
						}

					}

					// Every path through this block ends with the map transform restored, so the
					// caller gets g back with only color, stroke, font and hints changed.
					g.setTransform(transformation);

				}

			}
		}
	}


	/**
	 * Strokes the path with the color, stroke and hints already set on g.
	 */
	private void dessinerInterieur(Graphics2D g, GeneralPath path) {
		g.draw(path);
	}




	/**
	 * Returns the screen baseline point for a centred label: the vertex from calculMoitie, mapped
	 * by the current transform and moved left by half the text width. Example: for
	 * (0,0),(10,0),(10,10) the length is 20 and the running total first exceeds 10 after the
	 * second segment, whose start (10,0) is the anchor. When calculMoitie finds no such vertex,
	 * the centre of the chord's bounding box is used instead.
	 */
	private Point calculerPositionEtiquette(final Graphics2D g, final String texte, final int mode, final int position, final Point2D.Float p1, final Point2D.Float p2, final int texteLargeur, final int hauteurTexte) {
		Point drawTexte = null;
		final Point2D.Float px = new Point2D.Float();

		g.getTransform().transform(new Point2D.Float((int) geo.getBounds2D().getCenterX(), (int) geo.getBounds2D().getCenterY()), px);

		// longueur keeps Double.MAX_VALUE until first needed; it must be filled before
		// calculMoitie, which halves it, or no vertex would ever pass the half.
		if (longueur == Double.MAX_VALUE) {
			longueur = calculLongueur(this);
		}

		Point centre = calculMoitie(this);
		Point drawTexteEcran = new Point();

		if (centre == null) {
			drawTexte = new Point((int) (px.x - texteLargeur / 2.0f), (int) (px.y));
		} else {
			g.getTransform().transform(centre, drawTexteEcran);

			drawTexte = new Point(drawTexteEcran.x - texteLargeur / 2, drawTexteEcran.y);

		}

		// This variant always marks the label as following the line.
		suiviTrace = true;

		return drawTexte;
	}

	/**
	 * Calcule la position de l'étiquette au milieu de la ligne et met à jour
	 * le suivi de la trace selon le style.
	 */
	private Point calculerPositionEtiquette(final Graphics2D g, final String texte, final int mode, final int position, final Point2D.Float p1, final Point2D.Float p2, final int texteLargeur, final int hauteurTexte, final CoucheStyle style) {
		// Same computation as the eight-argument version; only the follow-line flag differs, taken
		// from style, which must not be null.
		Point drawTexte = null;
		final Point2D.Float imageDebut = new Point2D.Float();

		g.getTransform().transform(new Point2D.Float((int) geo.getBounds2D().getCenterX(), (int) geo.getBounds2D().getCenterY()), imageDebut);

		if (longueur == Double.MAX_VALUE) {
			longueur = calculLongueur(this);
		}

		Point centre = calculMoitie(this);
		Point drawTexteEcran = new Point();

		if (centre == null) {
			drawTexte = new Point((int) (imageDebut.x - texteLargeur / 2.0f), (int) (imageDebut.y));
		} else {
			g.getTransform().transform(centre, drawTexteEcran);
			drawTexte = new Point((drawTexteEcran.x - (texteLargeur/2)), drawTexteEcran.y);
		}

		suiviTrace = style.isSuiviTrace();

		return drawTexte;
	}


	/**
	 * Snaps a reference point onto the polyline: it finds the nearest vertex, tries the projection
	 * onto a segment next to it and keeps that projection when estDansLePlan accepts it, otherwise
	 * a vertex. The result is truncated to an int Point. tabX needs at least two entries, since a
	 * nearest first vertex reads index 1.
	 */
	protected Point initialiserPositionnement(final float[] tabX, final float[] tabY, final UnPoint pointRefe) {
		int index =0;
		double distanceProjection =pointRefe.distance(new UnPoint(tabX[0], tabY[0]));

		// On cherche le sommet de l'entité le plus proche du point de référence
		for(int k=1; k<tabX.length;k++){
			double tempDist = pointRefe.distance(tabX[k], tabY[k]);
			// The <= lets a later vertex win a tie. Example: a point equally far from vertices 0
			// and 2 settles on index 2.
			if(tempDist<=distanceProjection){
				distanceProjection=tempDist;
				index=k;
			}
		}

		UnPoint pointRes = new UnPoint(tabX[index],tabY[index]);//sommet de l'entité le plus proche du point de référence
		// A nearest first vertex can only use the first segment.
		if(index==0){
			final UnPoint point =pointRefe.projection(tabX[index],tabY[index],tabX[index+1],tabY[index+1]);
			if (point.estDansLePlan(tabX[index], tabY[index], tabX[index + 1], tabY[index + 1])) {
				pointRes = point;
			}
		}else{
			// A nearest last vertex uses the segment before it; if the vertex before is identical,
			// the segment starts two back. If the projection is rejected, the result becomes the
			// start of that segment rather than the nearest vertex itself.
			if(index==tabX.length-1){
				if(tabX.length>2){
					if(pointRes.equals(tabX[index-1],tabY[index-1]))
						index-=2;
					else
						index-=1;
				}else
					index-=1;
				final UnPoint point = pointRefe.projection(tabX[index], tabY[index], tabX[index + 1], tabY[index + 1]);
				if (point.estDansLePlan(tabX[index], tabY[index], tabX[index + 1], tabY[index + 1])) {
					pointRes = point;
				} else {
					pointRes = new UnPoint(tabX[index], tabY[index]);
				}
			} else{
				// An interior vertex first tries the segment that starts at it, then the one that
				// ends at it.
				final UnPoint pointA = pointRefe.projection(tabX[index], tabY[index], tabX[index + 1], tabY[index + 1]);
				if (pointA.estDansLePlan(tabX[index], tabY[index], tabX[index + 1], tabY[index + 1])) {
					pointRes = pointA;
				}else{
					UnPoint pointP = null;
					// When the previous vertex repeats the nearest one, the segment from two
					// vertices back is tried; for index 1 nothing more is tried.
					if(pointRes.equals(tabX[index-1],tabY[index-1])){
						if(index==1){
						}else{
							final UnPoint pointPP = pointRefe.projection(tabX[index-2], tabY[index-2], tabX[index], tabY[index]);
							if(pointPP.estDansLePlan(tabX[index-2], tabY[index-2],tabX[index], tabY[index])){
								pointP = pointPP;
								index-=2;
							}
						}
					}else {
						UnPoint pointPP = pointRefe.projection(tabX[index-1], tabY[index-1], tabX[index], tabY[index]);
						if(pointPP.estDansLePlan(tabX[index-1], tabY[index-1],tabX[index], tabY[index])){
							pointP = pointPP;
							index-=1;
						}
					}
					// With no accepted projection the nearest vertex stays the answer.
					if(pointP!=null){
						pointRes = pointP;
					}
				}
			}
		}
		pointRes.tag_string = pointRefe.tag_string;
		pointRes.tag_int = index;
		return new Point((int)pointRes.x,(int)pointRes.y);
	}


	/**
	 * Like the screen placement tables, but every pixel offset is multiplied by getEchelle from
	 * InformationCartographiqueSingleton, so the result is in the same units as p1 and p2 once
	 * scaled. Example: a value of 2, width 40, height 10, p1 (100,100) and code 0 give (60,110).
	 */
	private Point calculerPositionEtiquetteReelle(final Graphics2D g, final String texte, final int mode, final int position, final Point2D.Float p1, final Point2D.Float p2, final int texteLargeur, final int hauteurTexte) {

		double zoom = InformationCartographiqueSingleton.getInformations().getEchelle();

		Point drawTexte = null;
		// Mode 1 skips the start table and mode 2 runs both, so the end-point result overwrites
		// the start one; a single point comes back, at the end for modes 1 and 2 and at the start
		// otherwise.
		if ((mode >= 1 && mode <= 1)) {
		} else {

			switch (position) {
				case 0:
					drawTexte = new Point((int) (p1.x - texteLargeur * zoom / 2.0f), (int) (p1.y + hauteurTexte * zoom / 2.0f));
					break;
				case 1:
					drawTexte = new Point((int) (p1.x - texteLargeur * zoom / 2.0f), (int) (p1.y - 3 * zoom));
					break;
				case 2:
					drawTexte = new Point((int) (p1.x + 3 * zoom), (int) (p1.y - 3 * zoom));
					break;
				case 3:
					drawTexte = new Point((int) (p1.x + 3 * zoom), (int) (p1.y + hauteurTexte * zoom / 2.0f));
					break;
				case 4:
					drawTexte = new Point((int) (p1.x + 3 * zoom), (int) (p1.y + hauteurTexte * zoom));
					break;
				case 5:
					drawTexte = new Point((int) (p1.x - texteLargeur * zoom / 2.0f), (int) (p1.y + hauteurTexte * zoom));
					break;
				case 6:
					drawTexte = new Point((int) (p1.x - (float) ((texteLargeur - 3.0f) * zoom)), (int) (p1.y + hauteurTexte * zoom));
					break;
				case 7:
					drawTexte = new Point((int) (p1.x - (float) ((texteLargeur - 3.0f) * zoom)), (int) (p1.y + hauteurTexte * zoom / 2.0f));
					break;
				case 8:
					drawTexte = new Point((int) (p1.x - (float) ((texteLargeur - 3.0f) * zoom)), (int) (p1.y - 3 * zoom));
					break;
				case 9:
					// projection du milieu des extrémités sur la ligne
					UnPoint milieuDroite = new UnPoint((int) ((p1.x + p2.x) / 2), (int) ((p1.y + p2.y) / 2));
					// Code 9 ignores the text size: the midpoint of p1 and p2, truncated to int,
					// is snapped onto the stored vertices, so p1 and p2 must be in the same units
					// as x and y.
					Point pointProjection = initialiserPositionnement(x, y, milieuDroite);
					drawTexte = pointProjection;
					break;


				default:
					drawTexte = new Point((int) (p1.x - texteLargeur * zoom / 2.0f), (int) (p1.y + hauteurTexte * zoom / 2.0f));
					break;
			}

		}
		if ((mode > 0 && mode < 3)) {
			switch (position) {
				case 0:
					drawTexte = new Point((int) (p2.x - texteLargeur * zoom / 2.0f), (int) (p2.y + hauteurTexte * zoom / 2.0f));
					break;
				case 1:
					drawTexte = new Point((int) (p2.x - texteLargeur * zoom / 2.0f), (int) (p2.y - 3 * zoom));
					break;
				case 2:
					drawTexte = new Point((int) (p2.x + 3 * zoom), (int) (p2.y - 3 * zoom));
					break;
				case 3:
					drawTexte = new Point((int) (p2.x + 3 * zoom), (int) (p2.y + hauteurTexte * zoom / 2.0f));
					break;
				case 4:
					drawTexte = new Point((int) (p2.x + 3 * zoom), (int) (p2.y + hauteurTexte * zoom));
					break;
				case 5:
					drawTexte = new Point((int) (p2.x - texteLargeur * zoom / 2.0f), (int) (p2.y + hauteurTexte * zoom));
					break;
				case 6:
					drawTexte = new Point((int) (p2.x - (float) ((texteLargeur - 3.0f) * zoom)), (int) (p2.y + hauteurTexte * zoom));
					break;
				case 7:
					drawTexte = new Point((int) (p2.x - (float) ((texteLargeur - 3.0f) * zoom)), (int) (p2.y + hauteurTexte * zoom / 2.0f));
					break;
				case 8:
					drawTexte = new Point((int) (p2.x - (float) ((texteLargeur - 3.0f) * zoom)), (int) (p2.y - 3 * zoom));
					break;

				case 9:
					// projection du milieu des extrémités sur la ligne
					UnPoint milieuDroite = new UnPoint((int) ((p1.x + p2.x) / 2), (int) ((p1.y + p2.y) / 2));
					Point pointProjection = initialiserPositionnement(x, y, milieuDroite);
					drawTexte = pointProjection;
					break;


				default:
					drawTexte = new Point((int) (p2.x - texteLargeur * zoom / 2.0f), (int) (p2.y + hauteurTexte * zoom / 2.0f));
					break;
			}

		}


		return drawTexte;
	}

	/**
	 * Calcule la boîte englobante de l'icône
	 */
	private Rectangle iconeBoundingBox(final Image image, Graphics2D g, final Point p) {
		// Icon box scaled by getEchelle, with its y moved down from p by the scaled height.
		// Example: a 16x16 image, a value of 0.5 and p (10,20) give the rectangle (10,28,8,8).
		final int w = image.getWidth(null);
		final int h = image.getHeight(null);
		final double zoom = InformationCartographiqueSingleton.getInformations().getEchelle();
		// Calcul de la ZE
		final double hauteur = h * zoom;
		final Rectangle r = new Rectangle(p.x, (int) (p.y + hauteur), (int) (w * zoom), (int) hauteur);
		return r;
	}

	/*
	 * Calcule la position du point d'attache de l'icône en fonction du mode et de la position.
	 */
	private Point calculerPositionIcone(final Graphics2D g, final Image image, final int mode, final int position, final Point2D.Float p1, final Point2D.Float p2) {
		// Returns the top-left device pixel for the icon, using the position codes of the drawing
		// methods. Because the end-point table runs after the start table for modes 1 and 2, mode
		// 2 returns the end position; dessineEnt asks with mode 1 and then mode 0 to get each end.
		// Example: a 20x10 image at p1 (100,50) gives (103,53) for code 4 and (77,37) for code 8.
		Point drawImage = null;
		// The empty branch is mode 1; since mode 1 also meets the second test, every mode yields a
		// non-null point.
		if ((mode >= 1 && mode <= 1)) {

		} else {
			switch (position) {
				case 0:
					drawImage = new Point((int) (p1.x - image.getWidth(null) / 2.f), (int) (p1.y - image.getHeight(null) / 2.f));
					break;
				case 1:
					drawImage = new Point((int) (p1.x - image.getWidth(null) / 2.f), (int) (p1.y - image.getHeight(null) - 3));
					break;
				case 2:
					drawImage = new Point((int) (p1.x + 3), (int) (p1.y - image.getHeight(null) - 3));
					break;
				case 3:
					drawImage = new Point((int) (p1.x + 3), (int) (p1.y - image.getHeight(null) / 2.f));
					break;
				case 4:
					drawImage = new Point((int) (p1.x + 3), (int) (p1.y + 3));
					break;
				case 5:
					drawImage = new Point((int) (p1.x - image.getWidth(null) / 2.f), (int) (p1.y + 3));
					break;
				case 6:
					drawImage = new Point((int) (p1.x - image.getWidth(null) - 3), (int) (p1.y + 3));
					break;
				case 7:
					drawImage = new Point((int) (p1.x - image.getWidth(null) - 3), (int) (p1.y - image.getHeight(null) / 2.f));
					break;
				case 8:
					drawImage = new Point((int) (p1.x - image.getWidth(null) - 3), (int) (p1.y - image.getHeight(null) - 3));
					break;
				default:
					drawImage = new Point((int) (p1.x - image.getWidth(null) / 2.f), (int) (p1.y - image.getHeight(null) / 2.f));
					break;
			}
		}
		if ((mode > 0 && mode < 3)) {
			switch (position) {
				case 0:
					drawImage = new Point((int) (p2.x - image.getHeight(null) / 2.f), (int) (p2.y - image.getHeight(null) / 2.f));
					break;
				case 1:
					drawImage = new Point((int) (p2.x - image.getHeight(null) / 2.f), (int) (p2.y - image.getHeight(null) - 3));
					break;
				case 2:
					drawImage = new Point((int) (p2.x + 3), (int) (p2.y - image.getHeight(null) - 3));
					break;
				case 3:
					drawImage = new Point((int) (p2.x + 3), (int) (p2.y - image.getHeight(null) / 2.f));
					break;
				case 4:
					drawImage = new Point((int) (p2.x + 3), (int) (p2.y + 3));
					break;
				case 5:
					drawImage = new Point((int) (p2.x - image.getHeight(null) / 2.f), (int) (p2.y + 3));
					break;
				case 6:
					drawImage = new Point((int) (p2.x - image.getHeight(null) - 3), (int) (p2.y + 3));
					break;
				case 7:
					drawImage = new Point((int) (p2.x - image.getHeight(null) - 3), (int) (p2.y - image.getHeight(null) / 2.f));
					break;
				case 8:
					drawImage = new Point((int) (p2.x - image.getHeight(null) - 3), (int) (p2.y - image.getHeight(null) - 3));
					break;
				default:
					drawImage = new Point((int) (p2.x - image.getHeight(null) / 2.f), (int) (p2.y - image.getHeight(null) / 2.f));
					break;
			}

		}


		return drawImage;
	}


	/**
	 * Scaled counterpart of calculerPositionIcone: offsets, the 3 pixel gap included, are
	 * multiplied by getEchelle. Example: a value of 2, a 16x16 image and p1 (100,100) with code 4
	 * give (106,106).
	 */
	private Point calculerPositionIconeReelle(final Graphics2D g, final Image image, final int mode, final int position, final Point2D.Float p1, final Point2D.Float p2) {

		double zoom = InformationCartographiqueSingleton.getInformations().getEchelle();

		Point drawImage = null;
		if ((mode >= 1 && mode <= 1)) {

		} else {
			switch (position) {
				case 0:
					drawImage = new Point((int) (p1.x - image.getWidth(null) * zoom / 2.f), (int) (p1.y - image.getHeight(null) * zoom / 2.f));
					break;
				case 1:
					drawImage = new Point((int) (p1.x - (float) (image.getWidth(null) * zoom / 2.0)), (int) (p1.y - (image.getHeight(null) - 3.f) * zoom));
					break;
				case 2:
					drawImage = new Point((int) (p1.x + 3 * zoom), (int) (p1.y - (image.getHeight(null) - 3.f) * zoom));
					break;
				case 3:
					drawImage = new Point((int) (p1.x + 3 * zoom), (int) (p1.y - image.getHeight(null) * zoom / 2.f));
					break;
				case 4:
					drawImage = new Point((int) (p1.x + 3 * zoom), (int) (p1.y + 3 * zoom));
					break;
				case 5:
					drawImage = new Point((int) (p1.x - image.getWidth(null) * zoom / 2.f), (int) (p1.y + 3 * zoom));
					break;
				case 6:
					drawImage = new Point((int) (p1.x - (image.getWidth(null) - 3.f) * zoom), (int) (p1.y + 3 * zoom));
					break;
				case 7:
					drawImage = new Point((int) (p1.x - (image.getWidth(null) - 3.f) * zoom), (int) (p1.y - image.getHeight(null) * zoom / 2.f));
					break;
				case 8:
					drawImage = new Point((int) (p1.x - (image.getWidth(null) - 3.f) * zoom), (int) (p1.y - (image.getHeight(null) - 3.f) * zoom));
					break;
				default:
					drawImage = new Point((int) (p1.x - image.getWidth(null) * zoom / 2.f), (int) (p1.y - image.getHeight(null) * zoom / 2.f));
					break;
			}
		}
		if ((mode > 0 && mode < 3)) {
			switch (position) {
				case 0:
					drawImage = new Point((int) (p2.x - image.getHeight(null) * zoom / 2.f), (int) (p2.y - image.getHeight(null) * zoom / 2.f));
					break;
				case 1:
					drawImage = new Point((int) (p2.x - image.getHeight(null) * zoom / 2.f), (int) (p2.y - (image.getHeight(null) - 3.f) * zoom));
					break;
				case 2:
					drawImage = new Point((int) (p2.x + 3 * zoom), (int) (p2.y - (image.getHeight(null) - 3.f) * zoom));
					break;
				case 3:
					drawImage = new Point((int) (p2.x + 3 * zoom), (int) (p2.y - image.getHeight(null) * zoom / 2.f));
					break;
				case 4:
					drawImage = new Point((int) (p2.x + 3 * zoom), (int) (p2.y + 3 * zoom));
					break;
				case 5:
					drawImage = new Point((int) (p2.x - image.getHeight(null) * zoom / 2.f), (int) (p2.y + 3 * zoom));
					break;
				case 6:
					drawImage = new Point((int) (p2.x - (image.getHeight(null) - 3.f) * zoom), (int) (p2.y + 3 * zoom));
					break;
				case 7:
					drawImage = new Point((int) (p2.x - (image.getHeight(null) - 3.f) * zoom), (int) (p2.y - image.getHeight(null) * zoom / 2.f));
					break;
				case 8:
					drawImage = new Point((int) (p2.x - (image.getHeight(null) - 3.f) * zoom), (int) (p2.y - (image.getHeight(null) - 3.f) * zoom));
					break;
				default:
					drawImage = new Point((int) (p2.x - image.getHeight(null) * zoom / 2.f), (int) (p2.y - image.getHeight(null) * zoom / 2.f));
					break;
			}
		}


		return drawImage;
	}


	/**
	 * Draws the label centred on the midpoint of p1 and p2 and turned to the segment's slope. The
	 * new transform replaces the one in g rather than composing with it, so p1 and p2 must already
	 * be device pixels. atan keeps the angle within plus or minus 90 degrees, so the text never
	 * reads upside down, and a vertical segment gives an infinite slope and a 90 degree turn.
	 */
	private void dessinerTexteLigne(final Graphics2D g, final Point2D.Float p1, final Point2D.Float p2, final String texte, final int texteLargeur, final int hauteurTexte) {

		logger.debug("[EntGEoL][dessinerTexteLigne]" + texte);
		logger.debug("[EntGeoL][dessinerTexteLigne] - p1: " + p1 + " / p2: " + p2);
		final float xl = Math.abs(p1.x - p2.x);
		// distance euclidienne
		final double cl = Math.sqrt((p1.x - p2.x) * (p1.x - p2.x) + (p1.y - p2.y) * (p1.y - p2.y));
		final double calf = ((p2.y - p1.y) / (p2.x - p1.x));
		logger.debug("[EntGEoL][dessinerTexteLigne]c:" + cl + " l:" + texteLargeur);

		final double alpha = Math.acos(xl / cl);

		AffineTransform identity = g.getTransform();

		// texte centré sur le milieu du segment et orienté selon sa pente
		AffineTransform aft = new AffineTransform();
		// Translate first, then rotate: the rotation turns around the midpoint, and drawing near
		// (0,0) lands there.
		aft.translate((p2.x + p1.x) / 2, (p2.y + p1.y) / 2);
		aft.rotate(Math.atan(calf));
		g.setTransform(aft);

		int hauteurTexte2 = (int) (g.getFontMetrics().getStringBounds(texte, g).getHeight());
		int texteLargeur2 = g.getFontMetrics().stringWidth(texte);
		g.setColor(Color.black);
		// The text is centred horizontally on the midpoint with its baseline a third of the height
		// below the segment, in black. Example: height 18 puts the baseline 9 - 3 = 6 pixels
		// below.
		g.drawString(texte, -texteLargeur2 / 2, hauteurTexte2 / 2 - hauteurTexte2 / 6);

		logger.debug("[EntGEoL][dessinerTexteLigne]" + p1.x + "," + p1.y);
		logger.debug("[EntGEoL][dessinerTexteLigne]" + etiquettePositionEcran.x + "," + etiquettePositionEcran.y);

		// The saved transform is restored so later drawing on g is unaffected.
		g.setTransform(identity);


	}

	/**
	 * Draws the label only when the segment is longer than minTaille pixels: anchored at p1,
	 * turned to the slope, on an orange rounded box. Example: minTaille 50 with a 30 pixel segment
	 * draws nothing.
	 */
	private void dessinerTexteLigne_droit(final Graphics2D g, final Point2D.Float p1, final Point2D.Float p2, final String texte, final int minTaille, final int hauteurTexte) {


		final float xl = Math.abs(p1.x - p2.x);

		// distance euclidienne
		final double cl = Math.sqrt((p1.x - p2.x) * (p1.x - p2.x) + (p1.y - p2.y) * (p1.y - p2.y));

		final double calf = ((p2.y - p1.y) / (p2.x - p1.x));


		if (cl > minTaille) {
			final double alpha = Math.acos(xl / cl);

			AffineTransform identity = g.getTransform();

			AffineTransform aft = new AffineTransform();
			aft.translate(p1.x, p1.y);
			aft.rotate(Math.atan(calf));
			g.setTransform(aft);
			g.setColor(Color.orange);
			int hauteurTexte2 = (int) (g.getFontMetrics().getStringBounds(texte, g).getHeight());
			// The box spans from hauteurTexte - 2 pixels above the baseline to 2 pixels below it,
			// starting 1 pixel left and 2 pixels wider than the text.
			g.fillRoundRect(-1, -hauteurTexte2 + 2, g.getFontMetrics().stringWidth(texte) + 2, hauteurTexte2, 2, 2);//bord arrondi
			g.setColor(Color.black);
			g.drawString(texte, 0, 0);

			g.setTransform(identity);

		}
	}


	/**
	 * Checks whether an icon at pRef would clash with one at the first vertex of an earlier
	 * EntGeoL in entites. Each icon gets a box twice its size around its point, so with a 10x10
	 * image a clash means both points within 20 pixels along each axis. The scan stops at this
	 * entity, which must be in the array; entries of other types are skipped.
	 */
	private boolean chevauchementImage(final AffineTransform t, final EntGeoL repereRef, final EntGeo[] entites, final Image image, final Point2D.Float pRef) {
		for (int index = 0; entites[index] != this; index++) {
			if (!(entites[index] instanceof EntGeoL)) {
				continue;
			}
			final Point2D.Float pEnt = new Point2D.Float();
			t.transform(new Point2D.Float(((EntGeoL) entites[index]).x[0], ((EntGeoL) entites[index]).y[0]), pEnt);
			if (new Rectangle2D.Double(pRef.x - image.getWidth(null), pRef.y - image.getHeight(null), image.getWidth(null) * 2, image.getHeight(null) * 2).intersects(pEnt.x - image.getWidth(null), pEnt.y - image.getHeight(null), image.getWidth(null) * 2, image.getHeight(null) * 2)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Draws under the map transform with end-point icons and labels but no collision test; it
	 * returns at once when the path does not meet cadre, using the precise path test rather than
	 * the bounding box.
	 */
	@Override
	public final void dessine(final Graphics2D g, final Rectangle2D.Float cadre,
	                          final Color couleur, final Color couleur1,
	                          final int epaisseur, final int epaisseurContour,
	                          final Image image, final int modeIcone,
	                          final int positionIcone, String texte, final int modeEtiquette, final int positionEtiquette,
	                          Font police, Color couleurTexte) {

		if (!visible) {
			return;
		}

		final GeneralPath chemin = constGeneralP(x, y);
		if (!chemin.intersects(cadre)) {
			return;
		}
		final double zoom = 1 / g.getTransform().getScaleX();

		g.setColor(couleur);

		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		if (SERPE) {
			g.setStroke(new BasicStroke((float) (zoom * epaisseur), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		} else {
			g.setStroke(new BasicStroke((float) (zoom * epaisseur), BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL));
		}

		g.draw(chemin);

		// dessine des images en deux points d'une même couche; un seul point dans le cas contraire
		if ((image != null) || (texte != "")) {
			// Icons and text are placed in device pixels: end points are mapped first, then the
			// identity is set, and the map transform comes back at the end.
			final AffineTransform transformation = g.getTransform();

			final Point2D.Float p1 = new Point2D.Float();
			g.getTransform().transform(new Point2D.Float(getX()[0], getY()[0]), p1);
			final Point2D.Float p2 = new Point2D.Float();
			g.getTransform().transform(new Point2D.Float(getX()[getX().length - 1], getY()[getX().length - 1]), p2);

			g.setTransform(new AffineTransform());

			if (image != null) {
				if (modeIcone >= 1 && modeIcone <= 1) {
				} else {
					switch (positionIcone) {
						case 0:
							g.drawImage(image, (int) (p1.x - image.getWidth(null) / 2.f), (int) (p1.y - image.getHeight(null) / 2.f), null);
							break;
						case 1:
							g.drawImage(image, (int) (p1.x - image.getWidth(null) / 2.f), (int) (p1.y - image.getHeight(null) - 3), null);
							break;
						case 2:
							g.drawImage(image, (int) (p1.x + 3), (int) (p1.y - image.getHeight(null) - 3), null);
							break;
						case 3:
							g.drawImage(image, (int) (p1.x + 3), (int) (p1.y - image.getHeight(null) / 2.f), null);
							break;
						case 4:
							g.drawImage(image, (int) (p1.x + 3), (int) (p1.y + 3), null);
							break;
						case 5:
							g.drawImage(image, (int) (p1.x - image.getWidth(null) / 2.f), (int) (p1.y + 3), null);
							break;
						case 6:
							g.drawImage(image, (int) (p1.x - image.getWidth(null) - 3), (int) (p1.y + 3), null);
							break;
						case 7:
							g.drawImage(image, (int) (p1.x - image.getWidth(null) - 3), (int) (p1.y - image.getHeight(null) / 2.f), null);
							break;
						case 8:
							g.drawImage(image, (int) (p1.x - image.getWidth(null) - 3), (int) (p1.y - image.getHeight(null) - 3), null);
							break;
						default:
							g.drawImage(image, (int) (p1.x - image.getWidth(null) / 2.f), (int) (p1.y - image.getHeight(null) / 2.f), null);
							break;
					}


				}
				if (modeIcone > 0 && modeIcone < 3) {
					switch (positionIcone) {
						case 0:
							g.drawImage(image, (int) (p2.x - image.getHeight(null) / 2.f), (int) (p2.y - image.getHeight(null) / 2.f), null);
							break;
						case 1:
							g.drawImage(image, (int) (p2.x - image.getHeight(null) / 2.f), (int) (p2.y - image.getHeight(null) - 3), null);
							break;
						case 2:
							g.drawImage(image, (int) (p2.x + 3), (int) (p2.y - image.getHeight(null) - 3), null);
							break;
						case 3:
							g.drawImage(image, (int) (p2.x + 3), (int) (p2.y - image.getHeight(null) / 2.f), null);
							break;
						case 4:
							g.drawImage(image, (int) (p2.x + 3), (int) (p2.y + 3), null);
							break;
						case 5:
							g.drawImage(image, (int) (p2.x - image.getHeight(null) / 2.f), (int) (p2.y + 3), null);
							break;
						case 6:
							g.drawImage(image, (int) (p2.x - image.getHeight(null) - 3), (int) (p2.y + 3), null);
							break;
						case 7:
							g.drawImage(image, (int) (p2.x - image.getHeight(null) - 3), (int) (p2.y - image.getHeight(null) / 2.f), null);
							break;
						case 8:
							g.drawImage(image, (int) (p2.x - image.getHeight(null) - 3), (int) (p2.y - image.getHeight(null) - 3), null);
							break;
						default:
							g.drawImage(image, (int) (p2.x - image.getHeight(null) / 2.f), (int) (p2.y - image.getHeight(null) / 2.f), null);
							break;
					}

				}

			}
			if (texte != "") {
				g.setFont(police);
				g.setColor(couleurTexte);
				int texteLargeur = g.getFontMetrics().stringWidth(texte);
				int hauteurTexte = (int) (g.getFontMetrics().getStringBounds(texte, g).getHeight());
				// Same mode rule as the icons: mode 1 labels the end only, mode 2 both ends, any
				// other value the start.
				if ((modeEtiquette >= 1 && modeEtiquette <= 1)) {
				} else {

					switch (positionEtiquette) {
						case 0:
							g.drawString(texte, (int) (p1.x - texteLargeur / 2.f), (int) (p1.y + hauteurTexte / 2.f));
							break;
						case 1:
							g.drawString(texte, (int) (p1.x - texteLargeur / 2.f), (int) (p1.y - 3));
							break;
						case 2:
							g.drawString(texte, (int) (p1.x + 3), (int) (p1.y - 3));
							break;
						case 3:
							g.drawString(texte, (int) (p1.x + 3), (int) (p1.y + hauteurTexte / 2.f));
							break;
						case 4:
							g.drawString(texte, (int) (p1.x + 3), (int) (p1.y + hauteurTexte));
							break;
						case 5:
							g.drawString(texte, (int) (p1.x - texteLargeur / 2.f), (int) (p1.y + hauteurTexte));
							break;
						case 6:
							g.drawString(texte, (int) (p1.x - texteLargeur - 3), (int) (p1.y + hauteurTexte));
							break;
						case 7:
							g.drawString(texte, (int) (p1.x - texteLargeur - 3), (int) (p1.y + hauteurTexte / 2.f));
							break;
						case 8:
							g.drawString(texte, (int) (p1.x - texteLargeur - 3), (int) (p1.y - 3));
							break;
						default:
							g.drawString(texte, (int) (p1.x - texteLargeur / 2.f), (int) (p1.y + hauteurTexte / 2.f));
							break;
					}
				}

				if ((modeEtiquette > 0 && modeEtiquette < 3)) {
					switch (positionEtiquette) {
						case 0:
							g.drawString(texte, (int) (p2.x - texteLargeur / 2.f), (int) (p2.y + hauteurTexte / 2.f));
							break;
						case 1:
							g.drawString(texte, (int) (p2.x - texteLargeur / 2.f), (int) (p2.y - 3));
							break;
						case 2:
							g.drawString(texte, (int) (p2.x + 3), (int) (p2.y - 3));
							break;
						case 3:
							g.drawString(texte, (int) (p2.x + 3), (int) (p2.y + hauteurTexte / 2.f));
							break;
						case 4:
							g.drawString(texte, (int) (p2.x + 3), (int) (p2.y + hauteurTexte));
							break;
						case 5:
							g.drawString(texte, (int) (p2.x - texteLargeur / 2.f), (int) (p2.y + hauteurTexte));
							break;
						case 6:
							g.drawString(texte, (int) (p2.x - texteLargeur - 3), (int) (p2.y + hauteurTexte));
							break;
						case 7:
							g.drawString(texte, (int) (p2.x - texteLargeur - 3), (int) (p2.y + hauteurTexte / 2.f));
							break;
						case 8:
							g.drawString(texte, (int) (p2.x - texteLargeur - 3), (int) (p2.y - 3));
							break;
						default:
							g.drawString(texte, (int) (p2.x - texteLargeur / 2.f), (int) (p2.y + hauteurTexte / 2.f));
							break;
					}

				}

			}
			g.setTransform(transformation);

		}

	}// fin dessine

	/**
	 * Draws the line as int segments, dropping vertices too close to the last drawn one; the
	 * minimum gap is step times the scale on each axis. Example: scale 2 and step 1 give a gap of
	 * 2, so for (0,0),(1,1),(3,0) vertex (1,1) is skipped and one segment (0,0)-(3,0) is drawn. A
	 * final vertex within the gap is not joined.
	 */
	private void draw(final Graphics2D graphics, final Rectangle2D clip, final double step) {
		final double deltaX = graphics.getTransform().getScaleX() * step;
		final double deltaY = graphics.getTransform().getScaleY() * step;
		// ne trace que les segments dont l'écart dépasse le pas
		for (int i = 1, dernier = 0; i < x.length && dernier < x.length - 1; i++) {
			if ((Math.abs(x[dernier] - x[i]) > deltaX) || (Math.abs(y[dernier] - y[i]) > deltaY)) {
				graphics.drawLine((int) x[dernier], (int) y[dernier], (int) x[i], (int) y[i]);
				dernier = i;
			}
		}
	}


	/*----------------------------------------------------------------------------*/

	@Override
	public final void dessineContour(final Graphics2D g, final Rectangle2D.Float cadre, final Color couleur, final int epaisseur) {

		// Strokes the outline with butt caps and bevel joins, width epaisseur in screen pixels;
		// returns without drawing when invisible or when the path box misses cadre.
		if (!visible) {
			return;
		}
		final GeneralPath chemin = constGeneralP(x, y);
		if (!aAfficher(chemin, cadre)) {
			return;
		}

		final double zoom = 1 / g.getTransform().getScaleX();
		g.setColor(couleur);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setStroke(new BasicStroke((float) (zoom * epaisseur), BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));
		g.draw(chemin);

	}// fin dessine


	/**
	 * Returns the smallest distance from (x1,y1) to any segment lying within tolerance, or -1 when
	 * none does. Example: tolerance 2 with segments at 1.5 and 0.5 gives 0.5; a single segment at
	 * 3 gives -1.
	 */
	@Override
	public double estDedans(final float x1, final float y1, final double tolerance) {
		boolean result = false;
		// The minimum starts at Float.MAX_VALUE and is lowered only by a distance within
		// tolerance, so it is never returned unchanged.
		double min = Float.MAX_VALUE;
		for (int i = 0; i < x.length - 1; i++) {
			final double valeur = estDansSegD(x[i], y[i], x[i + 1], y[i + 1], x1, y1, tolerance);
			if (valeur > -1) {
				min = Math.min(min, valeur);
				result = true;
			}
		}

		return (!result) ? -1 : min;
	}

	// Version utilisant Line2D.Float
	private boolean estDedans2(final float x1, final float y1, final float x2, final float y2) {
		// Stops at the first segment that intersects the rectangle; Line2D.intersects reads the
		// last two arguments as width and height, not as a second corner.
		boolean result = false;
		for (int i = 0; i < x.length - 1 && !result; i++) {
			Line2D.Float segWest = new Line2D.Float(x[i], y[i], x[i + 1], y[i + 1]);
			result = segWest.intersects(x1, y1, x2, y2);
			if (result) {
				estDansSeg(x[i], y[i], x[i + 1], y[i + 1], x1, y1, y2);
			}
		}


		return result;
	}

	@Override
	public boolean estDedans(final Shape selectionne) {
		// True only when every vertex lies inside the shape; the first vertex outside ends the
		// loop with false. A line has at least two vertices, so the loop always tests some.
		boolean result = true;
		for (int i = 0; i < x.length && result; i++) {
			result = selectionne.contains(x[i], y[i]);
		}

		return result;
	}

	@Override
	public boolean estIntersecte(final Shape selectionne) {
		// result means no crossing found yet; the loop stops at the first segment that meets the
		// shape, so the negated value is true when any segment does.
		boolean result = true;
		for (int i = 0; i < x.length - 1 && result; i++) {

			Line2D.Float segWest = new Line2D.Float(x[i], y[i], x[i + 1], y[i + 1]);
			// The segment meets the shape when an end point lies inside it or when it crosses
			// the shape's outline.
			result = !segmentCoupe(selectionne, segWest);
		}


		return !result;
	}

	private boolean segmentCoupe(final Shape forme, final Line2D.Float segment) {
		// A segment with an end inside the shape counts at once, which covers a segment wholly
		// inside that crosses no edge.
		if (forme.contains(segment.getP1()) || forme.contains(segment.getP2())) {
			return true;
		}
		final float[] coords = new float[6];
		float debutX = 0, debutY = 0, dernierX = 0, dernierY = 0;
		// The flattening iterator turns curves into straight pieces, so only move, line and close
		// segments arrive; a close is tested as the edge back to the subpath start.
		for (PathIterator it = forme.getPathIterator(null, 0); !it.isDone(); it.next()) {
			final int type = it.currentSegment(coords);
			if (type == PathIterator.SEG_MOVETO) {
				debutX = dernierX = coords[0];
				debutY = dernierY = coords[1];
			} else if (type == PathIterator.SEG_LINETO) {
				if (segment.intersectsLine(dernierX, dernierY, coords[0], coords[1])) {
					return true;
				}
				dernierX = coords[0];
				dernierY = coords[1];
			} else if (type == PathIterator.SEG_CLOSE) {
				if (segment.intersectsLine(dernierX, dernierY, debutX, debutY)) {
					return true;
				}
				dernierX = debutX;
				dernierY = debutY;
			}
		}
		return false;
	}

	/**
	 * A new open path is built on each call from the arrays given; they need at least one point,
	 * and the path is never closed.
	 */
	private final GeneralPath constGeneralP(final float xt[], final float yt[]) {
		int i;
		GeneralPath gp = new GeneralPath();
		gp.moveTo(xt[0], yt[0]);
		for (i = 1; i < xt.length; i++) {
			gp.lineTo(xt[i], yt[i]);
		}
		return gp;
	}

	@Override
	public final float[] getX() {
		// Returns the stored array itself; writing to it changes what is drawn, while geo and the
		// cached longueur keep their old values.
		return x;
	}

	@Override
	public final float[] getY() {
		return y;
	}

	/**Détermine si un point est dans un segment avec une tolérance en pixel.
	 * @param x1 X du premier sommet du segment
	 * @param y1 Y du premier sommet du segment
	 * @param x2 X du second sommet du segment
	 * @param y2 Y du second sommet du segment
	 * @param x3 X du point
	 * @param y3 Y du point
	 * @param tolerance la tolérance en pixel
	 * @return vrai s'il est dedans
	 */
	private boolean estDansSeg(final float x1, final float y1, final float x2, final float y2,
	                           final float x3, final float y3, final double tolerance) {
		// on détermine la position du point par rapport au segment [p1 p2]
		boolean exit = true;
		double x11, y11, x22, y22;
		// Below a tolerance of 0.1, segment, point and threshold are all scaled by the whole part
		// of 1 / tolerance. Example: tolerance 0.05 gives niv 20 and threshold 1.0; tolerance 0.03
		// gives niv 33 and threshold 0.99. From 0.1 up, niv is 1.
		final double niv = tolerance < 0.1 ? (int) (1 / tolerance) : 1;
		final double t = tolerance * niv;

		// Ordering the ends by x leaves the distance as it is, since ptSegDist is symmetric in the
		// two ends.
		if (x1 < x2) {
			x11 = x1 * niv;
			x22 = x2 * niv;
			y11 = y1 * niv;
			y22 = y2 * niv;
		} else {
			x11 = x2 * niv;
			x22 = x1 * niv;
			y11 = y2 * niv;
			y22 = y1 * niv;
		}

		// le point est mis à la même échelle que le segment
		exit = (Math.abs(Line2D.Double.ptSegDist(x11, y11, x22, y22, x3 * niv, y3 * niv)) < t);
		return exit;
	}

	private double estDansSegD(final float x1, final float y1, final float x2, final float y2,
	                           final float x3, final float y3, final double tolerance) {
		// on détermine la position du point par rapport au segment [p1 p2]
		double x11, y11, x22, y22;
		// Same scaling as estDansSeg. With tolerance 0, 1 / tolerance is infinite, niv becomes
		// Integer.MAX_VALUE and the threshold 0, so no point matches.
		final double niv = tolerance < 0.1 ? (int) (1 / tolerance) : 1;
		final double t = tolerance * niv;

		if (x1 < x2) {
			x11 = x1 * niv;
			x22 = x2 * niv;
			y11 = y1 * niv;
			y22 = y2 * niv;
		} else {
			x11 = x2 * niv;
			x22 = x1 * niv;
			y11 = y2 * niv;
			y22 = y1 * niv;
		}
		new Line2D.Double(x11, y11, x22, y22);
		// le point est mis à la même échelle que le segment
		final double dist = Math.abs(Line2D.Double.ptSegDist(x11, y11, x22, y22, x3 * niv, y3 * niv));
		// The distance is divided by niv to return to the caller's units. Example: tolerance 0.05
		// and a point 0.02 away give 0.4 after scaling, below 1.0, and 0.02 is returned.
		if (dist < t) {
			return dist / niv;
		} else return -1.0;
	}


	@Override
	public void dessine(final Graphics g, final double zoom, final Point2D.Float origine, final Rectangle2D.Float cadre, final Color couleur, final Color couleur1, final int epaisseur, final boolean forcerAffichage, final Image image, final int modeIcone, final int positionIcone, final String texte, final int modeEtiquette, final int positionEtiquette, final Font police, final Color couleurTexte, final String[] textes, final EntGeo[] entites) {
		// Forwards to the sixteen-argument pixel-space overload without textes and entites, so no
		// collision test takes place.
		dessine(g, zoom, origine, cadre, couleur, couleur1, epaisseur, forcerAffichage, image, modeIcone, positionIcone, texte, modeEtiquette, positionEtiquette, police, couleurTexte);

	}


	/**
	 * Collision-aware draw against a list of clip rectangles. It rebuilds label and icon bounds on
	 * a scale change, draws a selection-widened outline and the line, then the icon over a blue
	 * oval when selected. An icon overlap returns from the whole method, so the label is skipped
	 * too, and a label overlap returns before the label is drawn.
	 */
	public void dessine(final Graphics2D g, final Vector clip, final Color couleur, final Color couleur1, final int epaisseur, final int epaisseurContour, final boolean ForcerAffichage, final Image image, final int modeIcone, final int positionIcone, final String texte, final int modeEtiquette, final int positionEtiquette,
	                    final Font police, final Color couleurTexte, final String[] textes, final EntGeo[] entites) {

		if (!visible) {
			return;
		}
		final GeneralPath chemin = constGeneralP(x, y);
		final double zoom = 1 / g.getTransform().getScaleX();
		if ((image != null) || texte != "") {
			if (texte != null && texte != "") {

				if (zoom != echelle) {
					g.setFont(police);

					AffineTransform identity = g.getTransform();
					g.setTransform(new AffineTransform());
					int hauteurTexte = (int) (g.getFontMetrics().getStringBounds(texte, g).getHeight());
					int texteLargeur = g.getFontMetrics().stringWidth(texte);
					g.setTransform(identity);

					final Point2D.Float p1 = new Point2D.Float();
					final AffineTransform transformation = g.getTransform();
					final float x1 = (int) getX()[0];
					final float y1 = (int) getY()[0];
					transformation.transform(new Point2D.Float(x1, y1), p1);

					final Point2D.Float p2 = new Point2D.Float();
					final AffineTransform transformation2 = g.getTransform();
					final float x2 = getX()[getX().length - 1];
					final float y2 = getY()[getX().length - 1];
					transformation2.transform(new Point2D.Float(x2, y2), p2);

					final Point drawTexte = calculerPositionEtiquette(g, texte, modeEtiquette, positionEtiquette, p1, p2, g.getFontMetrics().stringWidth(texte), (int) (g.getFontMetrics().getStringBounds(texte, g).getHeight()));

					final Point2D.Float texteDebut = InformationCartographiqueSingleton.getInformations().getPointInReel(drawTexte.x, drawTexte.y);

					final Point2D.Float texteFin = InformationCartographiqueSingleton.getInformations().getPointInReel(drawTexte.x + texteLargeur, drawTexte.y + hauteurTexte);

					final Point2D.Float texteBoundsPosition = InformationCartographiqueSingleton.getInformations().getPointInReel(drawTexte.x, drawTexte.y);

					etiquettePositionReelle = new Point((int) texteBoundsPosition.x, (int) (texteBoundsPosition.y));
					etiquetteBounds = new Rectangle((int) texteDebut.x, (int) texteDebut.y, (int) (texteFin.x - texteDebut.x), (int) (texteDebut.y - texteFin.y));

				}
			}

			if (image != null) {
				if (zoom != echelle) {
					final Point2D.Float p1 = new Point2D.Float();
					final AffineTransform transformation = g.getTransform();
					final float x1 = (int) getX()[0];
					final float y1 = (int) getY()[0];
					transformation.transform(new Point2D.Float(x1, y1), p1);

					final Point2D.Float p2 = new Point2D.Float();
					final AffineTransform transformation2 = g.getTransform();
					final float x2 = getX()[getX().length - 1];
					final float y2 = getY()[getX().length - 1];
					transformation2.transform(new Point2D.Float(x2, y2), p2);

					final Point drawImage = calculerPositionIcone(g, image, modeIcone, positionIcone, p1, p2);

					final Point2D.Float imageDebut = InformationCartographiqueSingleton.getInformations().getPointInReel(drawImage.x, drawImage.y);

					final Point2D.Float imageFin = InformationCartographiqueSingleton.getInformations().getPointInReel(drawImage.x + image.getWidth(null), drawImage.y + image.getHeight(null));

					final Point2D.Float imageBoundsPosition = InformationCartographiqueSingleton.getInformations().getPointInReel(drawImage.x, drawImage.y);

					iconePositionReelle = new Point((int) imageBoundsPosition.x, (int) (imageBoundsPosition.y));
					iconeBounds = new Rectangle((int) imageDebut.x, (int) imageDebut.y - (int) (imageDebut.y - imageFin.y), (int) (imageFin.x - imageDebut.x), (int) (imageDebut.y - imageFin.y));

				}
			}
		}


		// Unlike the cadre overload, this one records the scale on every visible call, with or
		// without image or label.
		echelle = zoom;

		if (aAfficher(chemin, clip) || (etiquetteBounds != null && aAfficher(etiquetteBounds, clip)) || (iconeBounds != null && aAfficher(iconeBounds, clip))) {
			//Couleur de la ligne
			float zoomf = (float) zoom;
			// Selected features in a selected layer get an outline 10 pixels wider. Example:
			// epaisseurContour 3 at zoom 0.5 gives (3 + 10) * 0.5 = 6.5 units, which is 13 pixels
			// at scale 2.
			int var = 0;
			if (estSelectionne && estCoucheSelectionnee) {
				var = 10;
			}
			dessineContour(chemin, g, clip, couleur1, epaisseurContour, new BasicStroke((epaisseurContour + var) * zoomf, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));


			g.setColor(couleur);
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);


			if (SERPE) {
				g.setStroke(new BasicStroke((float) (epaisseur * zoom), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
			} else {
				g.setStroke(new BasicStroke((float) (epaisseur * zoom), BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL));
			}

			g.draw(chemin);

			if (image != null || texte != "") {
				final AffineTransform transformation = g.getTransform();

				final Point2D.Float p1 = new Point2D.Float();
				g.getTransform().transform(new Point2D.Float(getX()[0], getY()[0]), p1);

				final Point2D.Float p2 = new Point2D.Float();
				g.getTransform().transform(new Point2D.Float(getX()[getX().length - 1], getY()[getX().length - 1]), p2);

				g.setTransform(new AffineTransform());

				if (image != null) {
					if ((ForcerAffichage == true) || (!iconeIntersec(entites))) {

						final Point drawImage = calculerPositionIcone(g, image, modeIcone, positionIcone, p1, p2);

						// A blue oval 5 pixels larger than the image is filled under it to mark
						// the selection.
						if (estCoucheSelectionnee && estSelectionne) {
							g.setColor(Color.blue);
							g.fillOval(drawImage.x, drawImage.y, image.getWidth(null) + 5, image.getHeight(null) + 5);
						}

						g.drawImage(image, drawImage.x, drawImage.y, null);

					} else {
						g.setTransform(transformation);
						// Returning here skips the label as well, with the map transform already
						// restored.
						return;
					}
				}
				g.setTransform(new AffineTransform());

				if ((texte != "")) {
					// With forcerAffichage false the label is dropped when etiquetteIntersec finds
					// a conflict with an earlier entity.
					if (ForcerAffichage == false) {
						boolean intersec = etiquetteIntersec(entites, texte, textes);

						if (intersec) {
							g.setTransform(transformation);
							return;
						}

					}

					final Point drawTexte = calculerPositionEtiquette(g, texte, modeEtiquette, positionEtiquette, p1, p2, g.getFontMetrics().stringWidth(texte), (int) (g.getFontMetrics().getStringBounds(texte, g).getHeight()));
					g.setFont(police);
					g.setColor(couleurTexte);
					g.drawString(texte, drawTexte.x, drawTexte.y);

				}


				g.setTransform(transformation);

			}

		}
	}

	@Override
	public void dessine(final Graphics2D g, final Graphics2D g2, final Vector clip, final Color couleur, final Color couleur1, final int epaisseur, final int epaisseurContour, final boolean forcerAffichage, final Image image, final int modeIcone, final int positionIcone, final String texte, final int modeEtiquette, final int positionEtiquette,
	                    final Font police, final Color couleurTexte, final String[] textes, final EntGeo[] entites) {
		// Without a style argument a new CoucheStyle is passed, so dessineEnt runs with that
		// object's settings.
		dessineEnt(g, g2, clip, couleur, couleur1, epaisseur, epaisseurContour, forcerAffichage, image, modeIcone, positionIcone, texte, modeEtiquette, positionEtiquette, police, couleurTexte, textes, entites, new CoucheStyle());
	}

	@Override
	public void dessine(final Graphics2D g, final Graphics2D g2, final Vector clip, final Color couleur, final Color couleur1, final int epaisseur, final int epaisseurContour, final boolean forcerAffichage, final Image image, final int modeIcone, final int positionIcone, final String texte, final int modeEtiquette, final int positionEtiquette,
	                    final Font police, final Color couleurTexte, final String[] textes, final EntGeo[] entites, final CoucheStyle style) {
		dessineEnt(g, g2, clip, couleur, couleur1, epaisseur, epaisseurContour, forcerAffichage, image, modeIcone, positionIcone, texte, modeEtiquette, positionEtiquette, police, couleurTexte, textes, entites, style);
	}

	/**
	 * Style-driven draw. It builds the path, shifted sideways by lateralize when the style asks,
	 * recomputes the label bounds and screen position on every call and the icon bounds on a scale
	 * change, and draws when the path, label or icon meets a clip rectangle. The outline takes the
	 * selection color and size or the dashed stroke, the line follows, then icons and the label go
	 * on in device pixels, the label on g2 and everything else on g. Icons and labels stay
	 * anchored to the unshifted vertices.
	 */
	public void dessineEnt(final Graphics2D g, final Graphics2D g2, final Vector clip, final Color couleur, final Color couleur1, final int epaisseur, final int epaisseurContour, final boolean forcerAffichage, final Image image, final int modeIcone, final int positionIcone, final String texte, final int modeEtiquette, final int positionEtiquette,
	                       final Font police, final Color couleurTexte, final String[] textes, final EntGeo[] entites, final CoucheStyle style) {
		Image icone = image;
		if (!visible) {
			return;
		}
		final GeneralPath chemin;
		// getDistance and getLateraliteSens of the style feed lateralize; a sens of 0 gives back
		// the vertices unchanged.
		if (!style.isLateralisation()) {
			chemin = constGeneralP(x, y);
		} else {
			// ligne décalée latéralement selon le style
			final float[][] decale = lateralize(x, y, style.getDistance(), style.getLateraliteSens());
			chemin = constGeneralP(decale[0], decale[1]);
		}
		final double zoom = 1 / g.getTransform().getScaleX();
		// texte must not be null here, since equals is called on it.
		if ((image != null) || !texte.equals("")) {
			if (texte != null && !texte.equals("")) {
				g.setFont(police);

				AffineTransform identity = g.getTransform();
				g.setTransform(new AffineTransform());
				int hauteurTexte = (int) (g.getFontMetrics().getStringBounds(texte, g).getHeight());
				int texteLargeur = g.getFontMetrics().stringWidth(texte);
				g.setTransform(identity);

				final Point2D.Float p1 = new Point2D.Float();
				g.getTransform().transform(new Point2D.Float((int) getX()[0], (int) getY()[0]), p1);
				final Point2D.Float p2 = new Point2D.Float();
				g.getTransform().transform(new Point2D.Float(getX()[getX().length - 1], getY()[getX().length - 1]), p2);

				// The label position is stored in the inherited etiquettePositionEcran: later
				// entities compare against it in etiquetteIntersec, and the flat label below is
				// drawn there.
				etiquettePositionEcran = calculerPositionEtiquette(g, texte, modeEtiquette, positionEtiquette, p1, p2, texteLargeur, (int) (g.getFontMetrics().getStringBounds(texte, g).getHeight()), style);

				final Point2D.Float texteDebut = InformationCartographiqueSingleton.getInformations().getPointInReel(etiquettePositionEcran.x, etiquettePositionEcran.y);

				final Point2D.Float texteFin = InformationCartographiqueSingleton.getInformations().getPointInReel(etiquettePositionEcran.x + texteLargeur, etiquettePositionEcran.y + hauteurTexte);

				final Point2D.Float texteBoundsPosition = InformationCartographiqueSingleton.getInformations().getPointInReel(etiquettePositionEcran.x, etiquettePositionEcran.y);

				etiquettePositionReelle = new Point((int) texteBoundsPosition.x, (int) (texteBoundsPosition.y));
				etiquetteBounds = new Rectangle((int) texteDebut.x, (int) texteDebut.y, (int) (texteFin.x - texteDebut.x), (int) (texteDebut.y - texteFin.y));
			}

			// Icon bounds, unlike label bounds, are rebuilt only when the scale changed since the
			// last call.
			if (image != null && zoom != echelle) {
				final Point2D.Float p1 = new Point2D.Float();
				g.getTransform().transform(new Point2D.Float((int) getX()[0], (int) getY()[0]), p1);
				final Point2D.Float p2 = new Point2D.Float();
				g.getTransform().transform(new Point2D.Float(getX()[getX().length - 1], getY()[getX().length - 1]), p2);

				final Point drawImage = calculerPositionIcone(g, image, modeIcone, positionIcone, p1, p2);

				final Point2D.Float imageDebut = InformationCartographiqueSingleton.getInformations().getPointInReel(drawImage.x, drawImage.y);

				final Point2D.Float imageFin = InformationCartographiqueSingleton.getInformations().getPointInReel(drawImage.x + image.getWidth(null), drawImage.y + image.getHeight(null));

				final Point2D.Float imageBoundsPosition = InformationCartographiqueSingleton.getInformations().getPointInReel(drawImage.x, drawImage.y);

				iconePositionReelle = new Point((int) imageBoundsPosition.x, (int) (imageBoundsPosition.y));
				iconeBounds = new Rectangle((int) imageDebut.x, (int) imageDebut.y - (int) (imageDebut.y - imageFin.y), (int) (imageFin.x - imageDebut.x), (int) (imageDebut.y - imageFin.y));
			}
		}

		echelle = zoom;

		if (aAfficher(chemin, clip) || (etiquetteBounds != null && aAfficher(etiquetteBounds, clip)) || (iconeBounds != null && aAfficher(iconeBounds, clip))) {
			// Dash and gap lengths both equal twice the line width plus one unit. Example: zoom
			// 0.5 and epaisseur 4 give a width of 2 and dashes of 6 units.
			final float[] tirets = new float[2];
			final double largeur = zoom * epaisseur;
			tirets[1] = tirets[0] = (float) (2.0 * (largeur + 1.0));
			final float largeurTrait = (float) largeur;
			final BasicStroke pointille = new BasicStroke(largeurTrait, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 1.0f, tirets, 0.0f);
			// Selected features in a selected layer take the style's selection color and an
			// outline widened by its selection size; a dashed style uses the dash stroke for the
			// outline too.
			dessineContour(chemin, g, clip,
					estSelectionne && estCoucheSelectionnee ? style.getCouleurSelection() : couleur1, epaisseurContour,
					style.isEnPointille() ? pointille
							: new BasicStroke((float) zoom * (epaisseurContour + (estSelectionne && estCoucheSelectionnee ? style.getTailleSelection() : 0)), BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));

			g.setColor(couleur);
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			// Caps are round here whatever SERPE says; a dashed style swaps in the dash stroke and
			// turns antialiasing off.
			g.setStroke(new BasicStroke(largeurTrait, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
			if (style.isEnPointille()) {
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
				g.setStroke(pointille);
			}
			g.draw(chemin);

			if (image != null || !texte.equals("")) {
				final AffineTransform transformation = g.getTransform();

				final Point2D.Float p1 = new Point2D.Float();
				g.getTransform().transform(new Point2D.Float(getX()[0], getY()[0]), p1);
				final Point2D.Float p2 = new Point2D.Float();
				g.getTransform().transform(new Point2D.Float(getX()[getX().length - 1], getY()[getX().length - 1]), p2);

				g.setTransform(new AffineTransform());

				if (image != null) {
					// On an icon overlap the whole method returns, so the label is skipped too.
					if (!forcerAffichage && iconeIntersec(entites)) {
						g.setTransform(transformation);
						return;
					}
					// Mode 2 draws the end icon, asking calculerPositionIcone with mode 1, then
					// the start icon with mode 0. The style's end and start icons replace the
					// layer image when set; with an end icon but no start icon, the end icon is
					// reused at the start. Only the start icon gets the selection ring.
					if (modeIcone == 2) {
						// icône de fin puis icône de début
						if (style.getIconeFin() != null) {
							icone = style.getIconeFin();
						}
						final Point drawImageFin = calculerPositionIcone(g, icone, 1, positionIcone, p1, p2);
						g.drawImage(icone, drawImageFin.x, drawImageFin.y, null);
						if (style.getIconeDebut() != null) {
							icone = style.getIconeDebut();
						}
						final Point drawImageDebut = calculerPositionIcone(g, icone, 0, positionIcone, p1, p2);
						if (estCoucheSelectionnee && estSelectionne) {
							g.setStroke(new BasicStroke(2.0f));
							g.setColor(new Color(91, 148, 210));
							g.drawOval(drawImageDebut.x - 2, drawImageDebut.y - 2, icone.getWidth(null) + 8, icone.getHeight(null) + 8);
						}
						g.drawImage(icone, drawImageDebut.x, drawImageDebut.y, null);
					} else {
						final Point drawImage = calculerPositionIcone(g, image, modeIcone, positionIcone, p1, p2);
						if (estCoucheSelectionnee && estSelectionne) {
							g.setStroke(new BasicStroke(2.0f));
							g.setColor(new Color(91, 148, 210));
							// The selection ring is an oval 4 pixels wider and 8 taller than the
							// image, drawn from 2 pixels left of and 4 above its corner.
							g.drawOval(drawImage.x - 2, drawImage.y - 4, image.getWidth(null) + 4, image.getHeight(null) + 8);
						}
						g.drawImage(image, drawImage.x, drawImage.y, null);
					}
				}
				g.setTransform(new AffineTransform());

				// The label is drawn only for non-empty text and, unless forced, only when
				// etiquetteIntersec finds no conflict.
				if ((texte != null) && (texte != "") && (!texte.equals(""))) {
					if (!forcerAffichage && etiquetteIntersec(entites, texte, textes)) {
						g.setTransform(transformation);
						return;
					}
					g2.setFont(police);
					g2.setColor(couleurTexte);
					// Metrics come from g, whose font was set to police when the label bounds were
					// computed, while the text itself goes on g2.
					int hauteurTexte = (int) (g.getFontMetrics().getStringBounds(texte, g).getHeight());
					int texteLargeur = g.getFontMetrics().stringWidth(texte);
					// With follow-line on, the map transform is put back briefly to map the ends
					// of the middle segment, then the identity is set again before
					// dessinerTexteLigne turns the text along that segment.
					if (style.isSuiviTrace()) {
						// le texte suit le segment situé au milieu de la ligne
						g.setTransform(transformation);
						// calculerPointsMoities falls back to the end points when half the length
						// is never passed, for example a zero-length line.
						final Point2D.Float[] moities = calculerPointsMoities();
						final Point2D.Float m1 = new Point2D.Float();
						g.getTransform().transform(new Point2D.Float((int) moities[0].getX(), (int) moities[0].getY()), m1);
						final Point2D.Float m2 = new Point2D.Float();
						g.getTransform().transform(new Point2D.Float((int) moities[1].getX(), (int) moities[1].getY()), m2);
						g.setTransform(new AffineTransform());
						logger.debug("[EntGEoL][dessineEnt]p1:" + p1 + ", p11:" + m1);
						dessinerTexteLigne(g2, m1, m2, texte, texteLargeur, hauteurTexte);
					} else {
						// Otherwise the text goes flat at the stored screen position, over an
						// optional rounded box in the style's first frame color.
						if (style.aFontEncadre()) {
							g2.setColor(style.getFontColorEncadre()[0]);
							g2.fillRoundRect(etiquettePositionEcran.x - 1, etiquettePositionEcran.y - hauteurTexte + 2, texteLargeur + 2, hauteurTexte, 2, 2);
						}
						g2.setColor(Color.black);
						g2.drawString(texte, etiquettePositionEcran.x, etiquettePositionEcran.y);
					}
				}

				g.setTransform(transformation);
			}
		}
	}

	/**
	 * Retourne les extrémités du segment contenant le milieu de la ligne.
	 */
	private Point2D.Float[] calculerPointsMoities() {
		// Returns the truncated ends of the first segment at which the running length passes half
		// the total. Example: for (0,0),(10,0),(10,10) the half is 10, reached but not passed
		// after the first segment, so the second segment (10,0)-(10,10) comes back.
		if (longueur == Double.MAX_VALUE) {
			longueur = calculLongueur(this);
		}
		logger.debug("[EntGeoL][calculerPointsMoities] - lg: " + longueur);
		final Point2D.Float[] points = new Point2D.Float[2];
		final float[] tabX = getX();
		final float[] tabY = getY();
		double cumul = 0.0;
		for (int i = 0; i < tabX.length - 1; i++) {
			cumul += UnPoint.distance(tabX[i], tabY[i], tabX[i + 1], tabY[i + 1]);
			if (cumul > longueur / 2.0) {
				points[0] = new Point2D.Float((int) tabX[i], (int) tabY[i]);
				points[1] = new Point2D.Float((int) tabX[i + 1], (int) tabY[i + 1]);
				logger.debug("[EntGeoL][calculerPointsMoities] - i: " + i);
				return points;
			}
		}
		if (points[0] == null) {
			points[0] = new Point2D.Float((int) tabX[0], (int) tabY[0]);
			points[1] = new Point2D.Float((int) tabX[tabX.length - 1], (int) tabY[tabX.length - 1]);
		}
		return points;
	}

	/**
	 * Scans the entities placed before this one, up to the first that memeEntite matches, which
	 * must exist; textes runs parallel to entites. Equal non-empty texts clash when their screen
	 * positions are under 150 pixels apart, other texts when label boxes overlap. Example: the
	 * same text 100 pixels away counts as a conflict. etiquettePositionEcran and etiquetteBounds
	 * of this entity must already be set.
	 */
	private boolean etiquetteIntersec(final EntGeo[] entites, final String texte, final String[] textes) {
		for (int i = 0; !memeEntite(entites[i]); i++) {
			if (entites[i].etiquettePositionEcran != null) {
				if ((textes[i] != null) && (entites[i].etiquettePositionEcran != null) && (textes[i].equals(texte)) && (!textes[i].equals(""))) {
					// même texte : conflit si les deux étiquettes sont trop proches
					if (Math.sqrt((etiquettePositionEcran.x - entites[i].etiquettePositionEcran.x) * (etiquettePositionEcran.x - entites[i].etiquettePositionEcran.x) + (etiquettePositionEcran.y - entites[i].etiquettePositionEcran.y) * (etiquettePositionEcran.y - entites[i].etiquettePositionEcran.y)) < 150) {
						return true;
					}
				} else if ((entites[i].etiquetteBounds != null) && (etiquetteBounds.intersects(entites[i].etiquetteBounds))) {
					return true;
				}
			}

		}
		return false;
	}

	/**
	 * Looks for an overlap between this icon box and that of any visible entity before this one,
	 * stopping at the first entity that memeEntite matches; iconeBounds of this entity must
	 * already be set.
	 */
	private boolean iconeIntersec(final EntGeo[] entites) {
		boolean result = false;
		for (int i = 0; i < entites.length; i++) {
			if (memeEntite(entites[i])) {
				break;
			}

			if (!memeEntite(entites[i])) {
				if ((entites[i].visible) && (entites[i].iconeBounds != null) && ((iconeBounds.intersects(entites[i].iconeBounds)) || (entites[i].iconeBounds.intersects(iconeBounds)))) {
					result = true;
					break;
				}
			}

		}

		return result;

	}


	/*----------------------------------------------------------------------------*/


	/**
	 * Teste si le chemin intersecte l'un des rectangles du clip.
	 *
	 * @param chemin Chemin
	 * @param clip   Rectangles à tester
	 * @return Résultat du test
	 ****************************************************************************************************************************************************/
	public boolean aAfficher(final GeneralPath chemin, Vector clip) {

		// Returns true at the first clip rectangle the path meets; an empty list gives false. Each
		// element is cast to Rectangle2D.Float, so elements of any other type throw
		// ClassCastException.
		Rectangle2D.Float decallage;
		for (int i = 0, j = clip.size(); i < j; i++) {
			decallage = (Rectangle2D.Float) clip.get(i);
			if (chemin.intersects(decallage)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Line plus end-point icons under the map transform, drawn only when the path meets cadre; no
	 * labels and no collision test.
	 */
	@Override
	public final void dessine(Graphics2D g, Rectangle2D.Float cadre, Color couleur, Color couleur1, int epaisseur, Image image, int modeIcone, int positionIcone) {
		if (!visible) {
			return;
		}
		final GeneralPath chemin = constGeneralP(x, y);
		if (chemin.intersects(cadre)) {
			final double zoom = 1 / g.getTransform().getScaleX();
			g.setColor(couleur);
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			if (SERPE) {
				g.setStroke(new BasicStroke((float) (zoom * epaisseur), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
			} else {
				g.setStroke(new BasicStroke((float) (zoom * epaisseur), BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL));
			}
			g.draw(chemin);

			// dessine des images en deux points d'une même couche; un seul point dans le cas contraire
			if (image != null) {
				final AffineTransform transformation = g.getTransform();

				final Point2D.Float p1 = new Point2D.Float();
				g.getTransform().transform(new Point2D.Float(getX()[0], getY()[0]), p1);
				final Point2D.Float p2 = new Point2D.Float();
				g.getTransform().transform(new Point2D.Float(getX()[getX().length - 1], getY()[getX().length - 1]), p2);

				g.setTransform(new AffineTransform());
				if (modeIcone >= 1 && modeIcone <= 1) {
				} else {
					switch (positionIcone) {
						case 0:
							g.drawImage(image, (int) (p1.x - image.getWidth(null) / 2.f), (int) (p1.y - image.getHeight(null) / 2.f), null);
							break;
						case 1:
							g.drawImage(image, (int) (p1.x - image.getWidth(null) / 2.f), (int) (p1.y - image.getHeight(null) - 3), null);
							break;
						case 2:
							g.drawImage(image, (int) (p1.x + 3), (int) (p1.y - image.getHeight(null) - 3), null);
							break;
						case 3:
							g.drawImage(image, (int) (p1.x + 3), (int) (p1.y - image.getHeight(null) / 2.f), null);
							break;
						case 4:
							g.drawImage(image, (int) (p1.x + 3), (int) (p1.y + 3), null);
							break;
						case 5:
							g.drawImage(image, (int) (p1.x - image.getWidth(null) / 2.f), (int) (p1.y + 3), null);
							break;
						case 6:
							g.drawImage(image, (int) (p1.x - image.getWidth(null) - 3), (int) (p1.y + 3), null);
							break;
						case 7:
							g.drawImage(image, (int) (p1.x - image.getWidth(null) - 3), (int) (p1.y - image.getHeight(null) / 2.f), null);
							break;
						case 8:
							g.drawImage(image, (int) (p1.x - image.getWidth(null) - 3), (int) (p1.y - image.getHeight(null) - 3), null);
							break;
						default:
							g.drawImage(image, (int) (p1.x - image.getWidth(null) / 2.f), (int) (p1.y - image.getHeight(null) / 2.f), null);
							break;
					}


				}
				if (modeIcone > 0 && modeIcone < 3) {

					final AffineTransform transformation3 = g.getTransform();
					transformation3.transform(new Point2D.Float(getX()[getX().length - 1], getY()[getX().length - 1]), p1);

					switch (positionIcone) {
						case 0:
							g.drawImage(image, (int) (p2.x - image.getWidth(null) / 2.f), (int) (p2.y - image.getHeight(null) / 2.f), null);
							break;
						case 1:
							g.drawImage(image, (int) (p2.x - image.getWidth(null) / 2.f), (int) (p2.y - image.getHeight(null) - 3), null);
							break;
						case 2:
							g.drawImage(image, (int) (p2.x + 3), (int) (p2.y - image.getHeight(null) - 3), null);
							break;
						case 3:
							g.drawImage(image, (int) (p2.x + 3), (int) (p2.y - image.getHeight(null) / 2.f), null);
							break;
						case 4:
							g.drawImage(image, (int) (p2.x + 3), (int) (p2.y + 3), null);
							break;
						case 5:
							g.drawImage(image, (int) (p2.x - image.getWidth(null) / 2.f), (int) (p2.y + 3), null);
							break;
						case 6:
							g.drawImage(image, (int) (p2.x - image.getWidth(null) - 3), (int) (p2.y + 3), null);
							break;
						case 7:
							g.drawImage(image, (int) (p2.x - image.getWidth(null) - 3), (int) (p2.y - image.getHeight(null) / 2.f), null);
							break;
						case 8:
							g.drawImage(image, (int) (p2.x - image.getWidth(null) - 3), (int) (p2.y - image.getHeight(null) - 3), null);
							break;
						default:
							g.drawImage(image, (int) (p2.x - image.getWidth(null) / 2.f), (int) (p2.y - image.getHeight(null) / 2.f), null);
							break;
					}


				}

				g.setTransform(transformation);

			}

		}
	}

	/**
	 * Any of several tests makes the line shown: the path crossing or containing the clip, the
	 * clip holding the first vertex, or the clip meeting or holding the path's bounding box. The
	 * box test alone already answers true for a line whose box overlaps the clip.
	 */
	@Override
	public boolean aAfficher(final Rectangle2D clip) {

		final GeneralPath chemin = constGeneralP(x, y);

		if (chemin.intersects(clip) || chemin.contains(clip)
				|| clip.contains(x[0], y[0])
				|| clip.intersects(chemin.getBounds2D())
				|| clip.contains(chemin.getBounds2D()))
			return true;
		else
			return false;
	}

	/**
	 * Strokes the given path with the given stroke and color when visible and some clip rectangle
	 * meets it; the width comes from trait alone.
	 */
	public final void dessineContour(final GeneralPath chemin, final Graphics2D g, final Vector clip, final Color couleur, final int epaisseur, final Stroke trait) {
		if (visible && aAfficher(chemin, clip)) {
			g.getTransform().getScaleX();
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g.setColor(couleur);
			g.setStroke(trait);
			g.draw(chemin);
		}
	}

	/**
	 * Clip-list version of the end-point icon and label draw, with no outline and no collision
	 * test.
	 */
	@Override
	public void dessine(Graphics2D g, Vector clip, Color couleur, Color couleur1, int epaisseur, int epaisseurContour, Image image, int modeIcone, int positionIcone, String texte, int modeEtiquette, int positionEtiquette, Font police, Color couleurTexte) {
		if (!visible) {
			return;
		}

		final GeneralPath chemin = constGeneralP(x, y);
		if (aAfficher(chemin, clip)) {
			final double zoom = 1 / g.getTransform().getScaleX();
			g.setColor(couleur);
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			if (SERPE) {
				g.setStroke(new BasicStroke((float) (zoom * epaisseur), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
			} else {
				g.setStroke(new BasicStroke((float) (zoom * epaisseur), BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL));
			}
			g.draw(chemin);
			// dessine les icônes et les étiquettes aux extrémités
			if (image != null || texte != "") {
				final AffineTransform transformation = g.getTransform();

				final Point2D.Float p1 = new Point2D.Float();
				g.getTransform().transform(new Point2D.Float(getX()[0], getY()[0]), p1);

				final Point2D.Float p2 = new Point2D.Float();
				g.getTransform().transform(new Point2D.Float(getX()[getX().length - 1], getY()[getX().length - 1]), p2);

				g.setTransform(new AffineTransform());

				if (image != null) {
					if (modeIcone >= 1 && modeIcone <= 1) {
					} else {
						switch (positionIcone) {
							case 0:
								g.drawImage(image, (int) (p1.x - image.getWidth(null) / 2.f), (int) (p1.y - image.getHeight(null) / 2.f), null);
								break;
							case 1:
								g.drawImage(image, (int) (p1.x - image.getWidth(null) / 2.f), (int) (p1.y - image.getHeight(null) - 3), null);
								break;
							case 2:
								g.drawImage(image, (int) (p1.x + 3), (int) (p1.y - image.getHeight(null) - 3), null);
								break;
							case 3:
								g.drawImage(image, (int) (p1.x + 3), (int) (p1.y - image.getHeight(null) / 2.f), null);
								break;
							case 4:
								g.drawImage(image, (int) (p1.x + 3), (int) (p1.y + 3), null);
								break;
							case 5:
								g.drawImage(image, (int) (p1.x - image.getWidth(null) / 2.f), (int) (p1.y + 3), null);
								break;
							case 6:
								g.drawImage(image, (int) (p1.x - image.getWidth(null) - 3), (int) (p1.y + 3), null);
								break;
							case 7:
								g.drawImage(image, (int) (p1.x - image.getWidth(null) - 3), (int) (p1.y - image.getHeight(null) / 2.f), null);
								break;
							case 8:
								g.drawImage(image, (int) (p1.x - image.getWidth(null) - 3), (int) (p1.y - image.getHeight(null) - 3), null);
								break;
							default:
								g.drawImage(image, (int) (p1.x - image.getWidth(null) / 2.f), (int) (p1.y - image.getHeight(null) / 2.f), null);
								break;
						}
					}

					if (modeIcone > 0 && modeIcone < 3) {
						switch (positionIcone) {
							case 0:
								g.drawImage(image, (int) (p2.x - image.getHeight(null) / 2.f), (int) (p2.y - image.getHeight(null) / 2.f), null);
								break;
							case 1:
								g.drawImage(image, (int) (p2.x - image.getHeight(null) / 2.f), (int) (p2.y - image.getHeight(null) - 3), null);
								break;
							case 2:
								g.drawImage(image, (int) (p2.x + 3), (int) (p2.y - image.getHeight(null) - 3), null);
								break;
							case 3:
								g.drawImage(image, (int) (p2.x + 3), (int) (p2.y - image.getHeight(null) / 2.f), null);
								break;
							case 4:
								g.drawImage(image, (int) (p2.x + 3), (int) (p2.y + 3), null);
								break;
							case 5:
								g.drawImage(image, (int) (p2.x - image.getHeight(null) / 2.f), (int) (p2.y + 3), null);
								break;
							case 6:
								g.drawImage(image, (int) (p2.x - image.getHeight(null) - 3), (int) (p2.y + 3), null);
								break;
							case 7:
								g.drawImage(image, (int) (p2.x - image.getHeight(null) - 3), (int) (p2.y - image.getHeight(null) / 2.f), null);
								break;
							case 8:
								g.drawImage(image, (int) (p2.x - image.getHeight(null) - 3), (int) (p2.y - image.getHeight(null) - 3), null);
								break;
							default:
								g.drawImage(image, (int) (p2.x - image.getHeight(null) / 2.f), (int) (p2.y - image.getHeight(null) / 2.f), null);
								break;
						}

					}
				}
				if (texte != "") {
					g.setFont(police);
					g.setColor(couleurTexte);

					final int texteLargeur = g.getFontMetrics().stringWidth(texte);
					final int hauteurTexte = (int) (g.getFontMetrics().getStringBounds(texte, g).getHeight());

					if (modeEtiquette >= 1 && modeEtiquette <= 1) {
					} else {
						switch (positionEtiquette) {
							case 0:
								g.drawString(texte, (int) (p1.x - texteLargeur / 2.f), (int) (p1.y + hauteurTexte / 2.f));
								break;
							case 1:
								g.drawString(texte, (int) (p1.x - texteLargeur / 2.f), (int) (p1.y - 3));
								break;
							case 2:
								g.drawString(texte, (int) (p1.x + 3), (int) (p1.y - 3));
								break;
							case 3:
								g.drawString(texte, (int) (p1.x + 3), (int) (p1.y + hauteurTexte / 2.f));
								break;
							case 4:
								g.drawString(texte, (int) (p1.x + 3), (int) (p1.y + hauteurTexte));
								break;
							case 5:
								g.drawString(texte, (int) (p1.x - texteLargeur / 2.f), (int) (p1.y + hauteurTexte));
								break;
							case 6:
								g.drawString(texte, (int) (p1.x - texteLargeur - 3), (int) (p1.y + hauteurTexte));
								break;
							case 7:
								g.drawString(texte, (int) (p1.x - texteLargeur - 3), (int) (p1.y + hauteurTexte / 2.f));
								break;
							case 8:
								g.drawString(texte, (int) (p1.x - texteLargeur - 3), (int) (p1.y - 3));
								break;
							default:
								g.drawString(texte, (int) (p1.x - texteLargeur / 2.f), (int) (p1.y + hauteurTexte / 2.f));
								break;
						}
					}

					if ((modeEtiquette > 0 && modeEtiquette < 3)) {
						switch (positionEtiquette) {
							case 0:
								g.drawString(texte, (int) (p2.x - texteLargeur / 2.f), (int) (p2.y + hauteurTexte / 2.f));
								break;
							case 1:
								g.drawString(texte, (int) (p2.x - texteLargeur / 2.f), (int) (p2.y - 3));
								break;
							case 2:
								g.drawString(texte, (int) (p2.x + 3), (int) (p2.y - 3));
								break;
							case 3:
								g.drawString(texte, (int) (p2.x + 3), (int) (p2.y + hauteurTexte / 2.f));
								break;
							case 4:
								g.drawString(texte, (int) (p2.x + 3), (int) (p2.y + hauteurTexte));
								break;
							case 5:
								g.drawString(texte, (int) (p2.x - texteLargeur / 2.f), (int) (p2.y + hauteurTexte));
								break;
							case 6:
								g.drawString(texte, (int) (p2.x - texteLargeur - 3), (int) (p2.y + hauteurTexte));
								break;
							case 7:
								g.drawString(texte, (int) (p2.x - texteLargeur - 3), (int) (p2.y + hauteurTexte / 2.f));
								break;
							case 8:
								g.drawString(texte, (int) (p2.x - texteLargeur - 3), (int) (p2.y - 3));
								break;
							default:
								g.drawString(texte, (int) (p2.x - texteLargeur / 2.f), (int) (p2.y + hauteurTexte / 2.f));
								break;
						}

					}

				}
				g.setTransform(transformation);

			}
		}
	}// Fin dessine

	/**
	 * Frame test on a freshly built path, by the same rule as the path and clip-list overload.
	 */
	@Override
	public boolean aAfficher(final Vector clip) {
		return aAfficher(constGeneralP(x, y), clip);
	}

	@Override
	public void dessine(final Graphics2D g, final Graphics2D g2, final Vector clip, final Color couleur, final Color couleur1, final int epaisseur, final int epaisseurContour, final boolean forcerAffichage, final Image image, final int modeIcone, final int positionIcone, final String texte, final int modeEtiquette, final int positionEtiquette,
	                    final Font police, final Color couleurTexte, final String[] textes, final EntGeo[] entites, final TextureImage texture) {
		// Drawing continues in the eighteen-argument overload, which has no texture parameter and
		// uses a default CoucheStyle.
		dessine(g, g2, clip, couleur, couleur1, epaisseur, epaisseurContour, forcerAffichage, image, modeIcone, positionIcone, texte, modeEtiquette, positionEtiquette, police, couleurTexte, textes, entites);
	}

	@Override
	public Rectangle getBounds() {
		// Integer bounds of the chord only. Example: vertices (0,0),(10,20),(5,0) give the bounds
		// of (0,0)-(5,0), width 5 and height 0, although the line reaches y 20.
		return geo.getBounds();
	}

	/**
	 * Sums UnPoint.distance over each pair of consecutive vertices of the given entity.
	 */
	private double calculLongueur(final EntGeo entite) {
		final float[] tabX = entite.getX();
		final float[] tabY = entite.getY();
		double total = 0.0;
		for (int i = 0; i < tabX.length - 1; i++) {
			total += UnPoint.distance(tabX[i], tabY[i], tabX[i + 1], tabY[i + 1]);
		}
		return total;
	}

	/**
	 * Retourne le sommet à partir duquel la moitié de la longueur est dépassée.
	 */
	private Point calculMoitie(final EntGeoL ligne) {
		// Reads ligne.longueur, which the caller must have filled; while it still holds
		// Double.MAX_VALUE no running total passes half of it and null comes back. The vertex
		// returned is the start of the segment that passes the half.
		final float[] tabX = ligne.getX();
		final float[] tabY = ligne.getY();
		double cumul = 0.0;
		for (int i = 0; i < tabX.length - 1; i++) {
			cumul += UnPoint.distance(tabX[i], tabY[i], tabX[i + 1], tabY[i + 1]);
			if (cumul > ligne.longueur / 2.0) {
				return new Point((int) tabX[i], (int) tabY[i]);
			}
		}
		return null;
	}

	@Override
	public Shape getShape() {
		// The shape is the chord from first to last vertex, not the polyline, so any test made on
		// it sees only that segment.
		return geo;
	}

	/**
	 * Décale la ligne latéralement d'une distance donnée.
	 * @param tabX abscisses
	 * @param tabY ordonnées
	 * @param distance distance du décalage
	 * @param sens sens du décalage (0 : aucun décalage)
	 * @return les abscisses et ordonnées décalées
	 */
	public float[][] lateralize(final float[] tabX, final float[] tabY, final double distance, final int sens) {
		// For each vertex, lateralize finds its fraction along the line and the points a distance
		// before and after it along the line, clamped to the ends, then moves the vertex sideways
		// by distance across the chord between those two points. The side depends on sens and on
		// whether the line runs toward larger or smaller x. A sens of 0 copies the vertices; the
		// result has one point per input vertex.
		final float[] sommet = new float[2];
		final float[][] resultat = {new float[tabX.length], new float[tabY.length]};
		final double longueurTotale = calculLongueur(tabX, tabY);
		UnPoint precedent = null;
		int i = 0;
		while (i < tabX.length) {
			sommet[0] = tabX[i];
			sommet[1] = tabY[i];
			// The fraction is that of the first vertex equal to this one, so a vertex repeated
			// later along the line is placed at its first occurrence.
			final double position = line_locate_point(tabX, tabY, sommet, longueurTotale);
			final float[] courant = line_interpolate_point(tabX, tabY, position);
			final double abscisse = position * longueurTotale;
			final double avant = abscisse - distance;
			final float[] pointAvant;
			if (avant < 0.0) {
				pointAvant = line_interpolate_point(tabX, tabY, 0.0);
			} else {
				pointAvant = line_interpolate_point(tabX, tabY, avant / longueurTotale);
			}
			final double apres = abscisse + distance;
			final float[] pointApres;
			if (apres > longueurTotale) {
				pointApres = line_interpolate_point(tabX, tabY, 1.0);
			} else {
				pointApres = line_interpolate_point(tabX, tabY, apres / longueurTotale);
			}
			UnPoint decale;
			if (sens != 0) {
				// A vertical chord around the vertex is handled apart: the vertex moves along x by
				// -sens * distance, since the slope formula below would divide by zero.
				if (pointAvant[0] == pointApres[0]) {
					decale = new UnPoint(courant[0] - sens * distance, courant[1]);
				} else {
					// dx and dy move the point perpendicular to the chord. Example: on
					// (0,0)-(100,0) with distance 5 and sens 1, if interpolation gives (45,0) and
					// (55,0) around vertex (50,0), orientation is -1, the angle is 90 degrees and
					// the vertex moves to about (50,-5).
					final double orientation = (x(pointApres) - x(pointAvant)) / Math.abs(x(pointApres) - x(pointAvant)) * -sens;
					final double ecart = orientation * distance;
					final double dx = Math.cos(Math.PI / 2 - Math.atan((y(pointApres) - y(pointAvant)) / (x(pointAvant) - x(pointApres)))) * ecart;
					final double dy = ecart * Math.sin(Math.PI / 2 - Math.atan((y(pointApres) - y(pointAvant)) / (x(pointAvant) - x(pointApres))));
					decale = new UnPoint(x(courant) + dx, y(courant) + dy);
				}
			} else {
				decale = new UnPoint(sommet[0], sommet[1]);
			}
			// Index 0 is filled only when index 1 is, from the first shifted point kept in
			// precedent; each later vertex writes its own slot.
			if (i != 0) {
				if (i == 1) {
					resultat[0][0] = precedent.x;
					resultat[1][0] = precedent.y;
					resultat[0][1] = decale.x;
					resultat[1][1] = decale.y;
				} else {
					resultat[0][i] = decale.x;
					resultat[1][i] = decale.y;
				}
				decale = precedent;
			}
			i++;
			precedent = decale;
		}
		return resultat;
	}

	private float x(final float[] point) {
		return point[0];
	}

	private float y(final float[] point) {
		return point[1];
	}

	/**
	 * Retourne le point situé à la fraction donnée de la longueur de la ligne.
	 */
	private float[] line_interpolate_point(final float[] tabX, final float[] tabY, final double fraction) {
		// Returns the point at the given fraction of the total length: 0 gives the first vertex
		// and exactly 1 the last. Otherwise it finds the segment where the running fraction first
		// exceeds the target and places the point at the remaining distance from that segment's
		// start, taking the intersection on which a circle around the start and a circle around
		// the end agree to the integer; with no agreement it falls back to the segment start.
		final double longueurTotale = calculLongueur(tabX, tabY);
		final float[] resultat = new float[2];
		if (fraction == 0.0) {
			resultat[0] = tabX[0];
			resultat[1] = tabY[0];
		} else {
			if (fraction != 1.0) {
				double cumul = 0.0;
				int i = 0;
				while (i < tabX.length - 1) {
					final int suivant = i + 1;
					final double cumulSuivant = UnPoint.distance(tabX[i], tabY[i], tabX[suivant], tabY[suivant]) + cumul;
					// The strict > means a target landing exactly on a vertex is handled in the
					// next segment with a remainder of 0, which returns that vertex.
					if (cumulSuivant / longueurTotale > fraction) {
						final double cible = longueurTotale * fraction;
						final double reste = cible - cumul;
						if (reste > 0.0) {
							// intersection de la droite du segment avec les cercles centrés sur ses extrémités
							final Droite droite = new Droite(tabX[i], tabY[i], tabX[suivant], tabY[suivant]);
							// Each circle intersection is read from two entries, a null entry
							// meaning no such point.
							final Point2D.Double[] depuisDebut = droite.intersection(new Circle(new Point2D.Double(tabX[i], tabY[i]), reste));
							final Point2D.Double[] depuisFin = droite.intersection(new Circle(new Point2D.Double(tabX[suivant], tabY[suivant]),
									cumulSuivant - cible));
							if (depuisFin[0] != null && depuisDebut[0] != null && (int) depuisFin[0].x == (int) depuisDebut[0].x
									&& (int) depuisFin[0].y == (int) depuisDebut[0].y) {
								resultat[0] = (float) depuisDebut[0].x;
								resultat[1] = (float) depuisDebut[0].y;
								return resultat;
							}
							if (depuisFin[1] != null && depuisDebut[1] != null && (int) depuisFin[1].x == (int) depuisDebut[1].x
									&& (int) depuisFin[1].y == (int) depuisDebut[1].y) {
								resultat[0] = (float) depuisDebut[1].x;
								resultat[1] = (float) depuisDebut[1].y;
								return resultat;
							}
							if (depuisFin[1] != null && depuisDebut[0] != null && (int) depuisFin[1].x == (int) depuisDebut[0].x
									&& (int) depuisFin[1].y == (int) depuisDebut[0].y) {
								resultat[0] = (float) depuisDebut[0].x;
								resultat[1] = (float) depuisDebut[0].y;
								return resultat;
							}
							if (depuisFin[0] != null && depuisDebut[1] != null && (int) depuisFin[0].x == (int) depuisDebut[1].x
									&& (int) depuisFin[0].y == (int) depuisDebut[1].y) {
								resultat[0] = (float) depuisDebut[1].x;
								resultat[1] = (float) depuisDebut[1].y;
								return resultat;
							}
							resultat[0] = tabX[i];
							resultat[1] = tabY[i];
							return resultat;
						}
						if (reste == 0.0) {
							resultat[0] = tabX[i];
							resultat[1] = tabY[i];
							return resultat;
						}
						resultat[0] = tabX[i];
						resultat[1] = tabY[i];
						return resultat;
					}
					i = suivant;
					cumul = cumulSuivant;
				}
				// If no segment passes the fraction, for instance a fraction above 1, the loop
				// ends and the point returned holds 0 for both coordinates.
				return resultat;
			}
			resultat[0] = tabX[tabX.length - 1];
			resultat[1] = tabY[tabX.length - 1];
		}
		return resultat;
	}

	/**
	 * Retourne la fraction de la longueur à laquelle se trouve le sommet donné.
	 */
	private double line_locate_point(final float[] tabX, final float[] tabY, final float[] point, final double longueurTotale) {
		// Sums segment lengths up to the first vertex equal to point and divides by the total.
		// Example: for (0,0),(10,0),(10,10), point (10,0) gives 10 / 20 = 0.5. A point matching no
		// vertex runs to the end and gives the whole length over the total.
		double cumul = 0.0;
		int i = 0;
		while (i < tabX.length - 1 && (point[0] != tabX[i] || point[1] != tabY[i])) {
			cumul += UnPoint.distance(tabX[i], tabY[i], tabX[i + 1], tabY[i + 1]);
			i++;
		}
		return cumul / longueurTotale;
	}

	/**
	 * Same sum as the entity-based calculLongueur, taken on the arrays passed in so lateralize and
	 * the interpolation helpers can work on any coordinates.
	 */
	private double calculLongueur(final float[] tabX, final float[] tabY) {
		double total = 0.0;
		for (int i = 0; i < tabX.length - 1; i++) {
			total += UnPoint.distance(tabX[i], tabY[i], tabX[i + 1], tabY[i + 1]);
		}
		return total;
	}

	@Override
	public boolean contient(Shape s) {
		// A line reports containing no shape; whether a shape holds the whole line is tested by
		// estDedans(Shape).
		return false;
	}

	@Override
	public void changementFont(Font ft) {
		// ne fait rien
	}

	@Override
	public void dessineDecalage(Graphics2D g, Graphics2D g2, Vector v, Color color, Color color1, int i, int i1, boolean b, Image image, int i2, int i3, String string, int i4, int i5, Font font, Color color2, String[] string1, EntGeo[] e, int decalageX, int decalageY) {
		// ne fait rien
	}

	@Override
	public final void dessineSymbole(Graphics2D gr, Rectangle2D.Float rfloat, Color color, int zoom) {
		// ne fait rien
	}
}// EntGeoL
