/*
 * Exercises the CartesG2 map component. It stacks four layers from the sample project, saves the
 * map as a PNG and samples pixel colours at real coordinates. It drives zoom and pan through
 * synthetic mouse events and undoes them with the navigation history. The tests share the field
 * carte: each test assigns it first, because sauve and couleur read it.
 */
package symelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CartesG2Test {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	/**
	 * These are the fill colours of population classes 0 and 2 of the communes layer.
	 */
	private static final Color CLASSE0 = new Color(255, 255, 204), CLASSE2 = new Color(65, 182, 196);

	private CartesG2 carte;

	private CartesG2 carte() throws Exception {
		FichierProjet p = new FichierProjet(Lancement.projet(dossier.getRoot()).getPath());
		Font f = new Font("Dialog", Font.PLAIN, 12);
		// The three communes classes are [0,1000), [1000,10000) and [10000,100000), with lower
		// bounds in the first float array and upper bounds in the second.
		CoucheC communes = new CoucheC(p, 0, 0, 2, "communes", 0f, Float.MAX_VALUE, new float[] { 0, 1000, 10000 },
				new float[] { 1000, 10000, 100000 }, new Color[] { CLASSE0, new Color(161, 218, 180), CLASSE2 },
				new Color[] { Color.gray, Color.gray, Color.gray }, new int[] { 1, 1, 1 }, new String[] { "<1000", "1000-10000", ">10000" },
				new String[] { "", "", "" }, 0, 0, 0, 0, 1, f, Color.darkGray);
		CoucheU routes = new CoucheU(p, 0, 2, 1, "mainroad", 0f, Float.MAX_VALUE, new String[] { "A16", "A29", "N25" },
				new Color[] { Color.red, Color.orange, Color.magenta }, new Color[] { Color.black, Color.black, Color.black },
				new int[] { 6, 6, 4 }, new String[] { "A16", "A29", "N25" }, new String[] { "", "", "" }, 0, 0, 0, 0, 1, f, Color.black);
		// Only D929 is named, but two colours and two labels are given. The second class catches
		// every other value, so D1001 is drawn in green.
		CoucheUUniverselle class1 = new CoucheUUniverselle(p, 0, 3, 1, "class1", 0f, Float.MAX_VALUE, new String[] { "D929" },
				new Color[] { Color.blue, Color.green }, new Color[] { Color.black, Color.black }, new int[] { 4, 4 },
				new String[] { "D929", "autres" }, new String[] { "", "" }, 0, 0, 0, 0, 0, f, Color.blue);
		CoucheD pr = new CoucheD(p, 0, 1, 1, "rds", 0f, Color.yellow, Color.black, 10, "", 0, 0, 0, 0, 0, f, Color.black);
		CartesG2 c = new CartesG2();
		c.setSize(800, 600);
		c.ajoutCouche(communes);
		c.ajoutCouche(routes);
		c.ajoutCouche(class1);
		c.ajoutCouche(pr);
		c.setSensDessinCroissant(true);
		return c;
	}

	/**
	 * The map is written to disk and decoded again, so the assertions check the saved file rather
	 * than the component's buffer.
	 */
	private BufferedImage sauve(String nom) throws Exception {
		File f = new File(dossier.getRoot(), nom);
		carte.sauvegarderCarte(f.getPath());
		return ImageIO.read(f);
	}

	/**
	 * Real coordinates are turned into screen pixels by the component's current transform, and the
	 * fractions are truncated when indexing the image.
	 */
	private Color couleur(BufferedImage image, float x, float y) {
		Point2D.Float p = carte.getPointInScreen(x, y);
		return new Color(image.getRGB((int) p.x, (int) p.y));
	}

	private void souris(int id, int x, int y) {
		// dispatchEvent delivers the event straight to the component's listeners on this thread,
		// with button 1 held as in a drag.
		carte.dispatchEvent(new MouseEvent(carte, id, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
	}

	/**
	 * La carte enregistree montre les communes dans la couleur de leur classe de
	 * population, les routes dans celle de leur nom (la classe "toute autre" pour
	 * D1001) et des etiquettes.
	 */
	@Test
	public void dessineLesCouchesThematiquesEtLesEtiquettes() throws Exception {
		carte = carte();
		BufferedImage image = sauve("carte.png");
		assertEquals(800, image.getWidth());
		assertEquals(CLASSE2, couleur(image, 700000, 5425000));
		assertEquals(CLASSE0, couleur(image, 780000, 5540000));
		assertEquals(Color.red, couleur(image, 642500, 5340000));
		assertEquals(Color.green, couleur(image, 775000, 5505000));
		// imageLabel is read directly from the same package. It is the separate layer that holds
		// only the labels.
		BufferedImage etiquettes = (BufferedImage) carte.imageLabel;
		int traces = 0;
		for (int x = 0; x < etiquettes.getWidth(); x++)
			for (int y = 0; y < etiquettes.getHeight(); y++)
				if ((etiquettes.getRGB(x, y) >>> 24) != 0)
					traces++;
		assertTrue(traces > 100);
	}

	/**
	 * Le rectangle du zoom fixe le nouveau zoom et l'origine, le deplacement
	 * decale l'origine, la navigation precedente revient aux vues quittees.
	 */
	@Test
	public void zoomEtDeplacementALaSouris() throws Exception {
		carte = carte();
		// The map is drawn first so that its origin and scale exist before anything is measured.
		carte.dessineCarte();
		Point2D.Double depart = carte.getOrigine();
		// This is the real point under screen pixel (100,100), where the zoom rectangle starts. It
		// must become the new origin.
		Point2D.Float coin = carte.getPointInReelXY(100, 100);

		carte.setOutilZoomPlus();
		souris(MouseEvent.MOUSE_PRESSED, 100, 100);
		souris(MouseEvent.MOUSE_DRAGGED, 300, 250);
		souris(MouseEvent.MOUSE_RELEASED, 300, 250);
		// The rectangle is 200×150 pixels in an 800×600 view. Since 800/200 = 600/150 = 4, the
		// zoom is 4.
		assertEquals(4.0, carte.getValZoom(), 1e-9);
		assertEquals(coin.x, carte.getOrigine().x, 1);
		assertEquals(coin.y, carte.getOrigine().y, 1);
		assertEquals(CLASSE2, couleur(sauve("zoom.png"), 660000, 5480000));

		Point2D.Double zoome = carte.getOrigine();
		double echelle = carte.getEchelle();
		carte.setOutilDeplacer();
		souris(MouseEvent.MOUSE_PRESSED, 400, 300);
		souris(MouseEvent.MOUSE_DRAGGED, 450, 320);
		souris(MouseEvent.MOUSE_RELEASED, 450, 320);
		// Dragging by +50 and +20 pixels moves the origin by −50/echelle in x and by +20/echelle
		// in y, because screen y grows downwards.
		assertEquals(zoome.x - 50 / echelle, carte.getOrigine().x, 1e-6);
		assertEquals(zoome.y + 20 / echelle, carte.getOrigine().y, 1e-6);

		// Each step back returns to the view left before it: first the zoomed view before the
		// drag, then the initial view at zoom 1.
		carte.navigationPrecedente();
		assertEquals(4.0, carte.getValZoom(), 1e-9);
		assertEquals(zoome.x, carte.getOrigine().x, 1e-6);
		carte.navigationPrecedente();
		assertEquals(1.0, carte.getValZoom(), 1e-9);
		assertEquals(depart.x, carte.getOrigine().x, 1e-6);
		assertEquals(depart.y, carte.getOrigine().y, 1e-6);
	}

	/**
	 * L'etiquette d'une ligne est dessinee seule, sans texte ajoute apres elle.
	 */
	@Test
	public void etiquetteDeLigneSeule() throws Exception {
		new CartesG2(); // fournit InformationCartographiqueSingleton
		EntGeoL ligne = new EntGeoL("l", 0, new float[] { 0, 100, 200 }, new float[] { 40, 60, 40 }, 3);
		BufferedImage image = new BufferedImage(300, 100, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		Font f = new Font("Dialog", Font.PLAIN, 12);
		// The line rises from (0,40) to a peak at (100,60) and falls back to (200,40). It is drawn
		// in white with the label "A" in red.
		ligne.dessine(g, new Rectangle2D.Float(0, 0, 300, 100), Color.white, Color.white, 1, 1, true, null, 0, 0, "A", 0, 0, f,
				Color.red, new String[] { "A" }, new EntGeo[] { ligne });
		int droite = -1;
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if ((image.getRGB(x, y) >>> 24) != 0 && (image.getRGB(x, y) & 0xffff) != 0xffff)
					droite = x;
		// The label must end between x 90 and x 100 plus the width of "A". Anything drawn after it
		// would push droite past that limit.
		assertTrue(droite > 90 && droite <= 100 + g.getFontMetrics(f).stringWidth("A"));
	}
}
