/*
 * Cartes subclass that renders the whole map off screen. dessineImage sizes an RGB image to the
 * panel and clears a transparent label image shared by every layer. It then draws the raster
 * layers and the vector layers through the shared transform and puts the labels on top.
 * paintComponent and afficher only copy that image, shifted by decalageX and decalageY while a pan
 * is running. The mouse adapter feeds the Cartes zoom and pan handlers, which call back
 * initialisationDeplacement, reactionDeplacement and translater. Saving writes the same image
 * through ImageIO.
 */
package symelin;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Cartes dessinees en Graphics2D dans une image hors ecran : les couches raster,
 * puis les couches vectorielles, puis l'image des etiquettes. Le panneau
 * affiche cette image ; les outils de zoom et de deplacement suivent la souris.
 */
public class CartesG2 extends Cartes {

	/** image de la carte dessinee */
	protected BufferedImage imageCarte;

	/** decalage de l'image pendant un deplacement */
	private int decalageX, decalageY;

	/**
	 * Cree les cartes, vides, et les branche sur la souris
	 */
	public CartesG2() {
		super();
		construitCartes(0);
		// A 1x1 placeholder so that the label image is not null before the first dessineImage
		// sizes it to the panel.
		imageLabel = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
		// Registers this map with InformationCartographiqueSingleton from the start; dessineImage
		// registers it again before every redraw.
		InformationCartographiqueSingleton.setInformations(this);
		// One adapter serves as both mouse listener and motion listener: presses and releases come
		// through the first, drags through the second.
		MouseAdapter souris = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				cartesPressed(e);
			}

			public void mouseReleased(MouseEvent e) {
				cartesReleased(e);
			}

			public void mouseDragged(MouseEvent e) {
				cartesDragged(e);
			}
		};
		addMouseListener(souris);
		addMouseMotionListener(souris);
	}

	/**
	 * Point reel sous le pixel
	 */
	public Point2D.Float getPointInReel(int x, int y) {
		return getPointInReelXY(x, y);
	}

	/**
	 * Dessine toutes les couches visibles dans l'image de la carte, a la
	 * taille du panneau
	 */
	protected void dessineImage(boolean sensCroissant) {
		// At least 1x1, because BufferedImage does not accept a zero size while the panel is not
		// yet laid out.
		int largeur = Math.max(getWidth(), 1);
		int hauteur = Math.max(getHeight(), 1);
		// Both images are recreated only when the panel size changes. Every layer then gets a
		// Graphics2D on the new label image, because its old one still targets the previous image.
		if (imageCarte == null || imageCarte.getWidth() != largeur || imageCarte.getHeight() != hauteur) {
			imageCarte = new BufferedImage(largeur, hauteur, BufferedImage.TYPE_INT_RGB);
			imageLabel = new BufferedImage(largeur, hauteur, BufferedImage.TYPE_INT_ARGB);
			for (int i = 0; i < getNbcouches(); i++)
				((Couche) getCouche(i)).setImageLabel((Graphics2D) imageLabel.getGraphics());
		}
		// AlphaComposite.Clear makes every pixel of the label image fully transparent. Labels from
		// the last drawing disappear, while the graphics held by the layers stay valid.
		Graphics2D etiquettes = (Graphics2D) imageLabel.getGraphics();
		etiquettes.setComposite(AlphaComposite.Clear);
		etiquettes.fillRect(0, 0, largeur, hauteur);
		etiquettes.dispose();

		InformationCartographiqueSingleton.setInformations(this);
		// Recomputes echelle and matrice for the current size before any layer uses them.
		calculEchelleMatrice();
		Graphics2D g2 = imageCarte.createGraphics();
		g2.setColor(getBackground());
		g2.fillRect(0, 0, largeur, hauteur);
		// Raster layers always go first, in index order, so the vector layers cover them.
		for (int i = 0; i < getNbcouchesRaster(); i++) {
			Couche c = (Couche) getCoucheRaster(i);
			if (c.isVisible()) {
				// The transform is set again for each layer so that nothing the previous layer
				// left on g2 carries over.
				g2.setTransform(matrice);
				c.dessine(g2, echelle, getAireDessin());
			}
		}
		for (int j = 0; j < getNbcouches(); j++) {
			// sensCroissant sets the order. True draws layer 0 first, so the last layer ends on
			// top. False runs from the last index down to 0: with 3 layers, j = 0, 1, 2 gives 2,
			// 1, 0.
			Couche c = (Couche) getCouche(sensCroissant ? j : getNbcouches() - 1 - j);
			if (c.isVisible()) {
				g2.setTransform(matrice);
				c.dessine(g2, echelle, getAireDessin());
			}
		}
		// Identity transform, because the label image is already in pixel coordinates and must
		// land at 0,0 over the layers.
		g2.setTransform(new AffineTransform());
		g2.drawImage(imageLabel, 0, 0, null);
		g2.dispose();
	}

	/**
	 * Dessine la carte et l'affiche sur le contexte graphique (s'il y en a un)
	 */
	protected void dessineCarte(Graphics g, boolean sensCroissant) {
		dessineImage(sensCroissant);
		// g can be null when only the off-screen image needs refreshing.
		if (g != null)
			g.drawImage(imageCarte, 0, 0, null);
	}

	public void dessineCarte(Graphics g) {
		dessineCarte(g, sensDessinCroissant);
	}

	/**
	 * Dessine la carte decalee de dx, dy pixels
	 */
	protected void dessineCarte(int dx, int dy) {
		// le zoom quitte est note avec l'origine pour l'historique
		setValZoom(getValZoom());
		// Turns the pixel shift into map units by dividing by echelle; y is added because screen y
		// grows downward. Example: with echelle 2, dx 10 and dy -4, the origin moves by -5 in x
		// and -2 in y.
		setValOrigine(new Point2D.Double(origine.x - dx / echelle, origine.y + dy / echelle));
		dessineCarte();
	}

	/**
	 * Redessine la couche num par-dessus la carte
	 */
	public void dessineCouche(int num) {
		// Does nothing before the first full drawing or for an index beyond the vector layers.
		if (imageCarte == null || num >= getNbcouches())
			return;
		Couche c = (Couche) getCouche(num);
		// Draws over the existing image without clearing it, then draws the label image again so
		// the labels stay above the layer.
		Graphics2D g2 = imageCarte.createGraphics();
		g2.setTransform(matrice);
		c.dessine(g2, echelle, getAireDessin());
		g2.setTransform(new AffineTransform());
		g2.drawImage(imageLabel, 0, 0, null);
		g2.dispose();
		afficher();
	}

	/**
	 * Dessine l'entite nument de la couche numcouche, fond cf, contour c
	 */
	public void dessineCoucheEnt(int numcouche, int nument, Color c, Color cf, int epaisseur) {
		if (imageCarte == null)
			return;
		Graphics2D g2 = imageCarte.createGraphics();
		g2.setTransform(matrice);
		// The entity is drawn straight onto the cached image with the given colours; the next full
		// dessineImage erases it.
		getCouche(numcouche).getCont().getEnt(nument).dessine(g2, getAireDessin(), cf, c, epaisseur, null, 0, 0);
		g2.dispose();
		afficher();
	}

	/**
	 * Affiche l'image de la carte sur le panneau
	 */
	private void afficher() {
		// getGraphics gives null while the panel is not displayable, and then nothing is painted
		// now.
		Graphics g = getGraphics();
		if (g != null)
			g.drawImage(imageCarte, decalageX, decalageY, null);
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Redraws only when the cached image is missing or the panel was resized. Otherwise
		// repaint only copies the cached image, so changes to the layers need dessineCarte.
		if (imageCarte == null || imageCarte.getWidth() != getWidth() || imageCarte.getHeight() != getHeight())
			dessineImage(sensDessinCroissant);
		g.drawImage(imageCarte, decalageX, decalageY, null);
	}

	/**
	 * Le rectangle du zoom n'est trace que sur un panneau affiche
	 */
	protected void dessineRect(int x, int y, int largeur, int hauteur) {
		// Skips the zoom rectangle when the panel has no graphics context, for example before it
		// is shown.
		if (getGraphics() != null)
			super.dessineRect(x, y, largeur, hauteur);
	}

	/**
	 * Apres un zoom : nouvelle echelle et nouveau dessin
	 */
	protected void repaintAll(boolean b) {
		// The argument is ignored; every zoom redraws the full map.
		dessineCarte();
	}

	protected void initialisationDeplacement() {
		decalageX = 0;
		decalageY = 0;
		// Makes sure there is an image to drag even if nothing has been painted yet.
		if (imageCarte == null)
			dessineImage(sensDessinCroissant);
	}

	/**
	 * Pendant le deplacement, l'image de la carte suit la souris
	 */
	protected void reactionDeplacement(int x, int y) {
		decalageX = x;
		decalageY = y;
		Graphics g = getGraphics();
		if (g != null) {
			// Clears the strip that the shifted image leaves uncovered, then draws; this paints
			// directly instead of going through repaint.
			g.clearRect(0, 0, getWidth(), getHeight());
			g.drawImage(imageCarte, x, y, null);
		}
	}

	/**
	 * Fin du deplacement : l'origine suit le decalage et la carte est redessinee
	 */
	protected void translater(Graphics g, int offx, int offy) {
		// The offsets go back to zero before the redraw, so the new image appears in place rather
		// than still shifted.
		decalageX = 0;
		decalageY = 0;
		dessineCarte(offx, offy);
	}

	/**
	 * Enregistre la carte dans un fichier image (png, sauf extension jpg, gif ou bmp)
	 * @param nomFichier le fichier image
	 */
	public void sauvegarderCarte(String nomFichier) {
		// Redraws first so that the saved file matches the current panel size and layers.
		dessineImage(sensDessinCroissant);
		String format = "png";
		String nom = nomFichier.toLowerCase();
		// The extension check ignores case. Any other name, including one with no extension, is
		// written as png while the file keeps the given name.
		if (nom.endsWith(".jpg") || nom.endsWith(".jpeg"))
			format = "jpg";
		else if (nom.endsWith(".gif"))
			format = "gif";
		else if (nom.endsWith(".bmp"))
			format = "bmp";
		// An IOException is logged and not rethrown.
		try {
			ImageIO.write(imageCarte, format, new File(nomFichier));
		} catch (IOException e) {
			logger.error("Erreur d'enregistrement de la carte " + nomFichier, e);
		}
	}
}
