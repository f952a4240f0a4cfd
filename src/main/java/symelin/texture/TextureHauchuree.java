/*
 * Draws a hatch tile once, in the constructor, into a transparent ARGB image, then installs it as
 * the paint of any Graphics2D passed to appliquer. appliquer divides the tile size by the
 * context's horizontal scale, so the hatching keeps its pixel size on screen.
 */
package symelin.texture;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

/**
 * Texture de hachures : des traits paralleles sur un motif transparent.
 */
public class TextureHauchuree {

	private BufferedImage motif;

	/**
	 * @param largeur largeur du motif en pixels
	 * @param hauteur hauteur du motif en pixels
	 * @param pasX ecart horizontal entre deux hachures
	 * @param pasY ecart vertical entre deux hachures
	 * @param couleur couleur des hachures
	 * @param epaisseur epaisseur des hachures
	 */
	public TextureHauchuree(int largeur, int hauteur, int pasX, int pasY, Color couleur, int epaisseur) {
		motif = new BufferedImage(largeur, hauteur, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = motif.createGraphics();
		g.setColor(couleur);
		g.setStroke(new BasicStroke(epaisseur));
		// diagonales montantes, espacees de pasX en bas et de pasY a gauche
		int px = Math.max(1, pasX), py = Math.max(1, pasY);
		// Segment k runs from (k*px, 0) to (0, k*py). The loop stops when k reaches largeur/px +
		// hauteur/py, where the segment would pass the far corner. For an 8x8 tile with steps of
		// 4, the bound is 64/16 = 4, so k runs from 0 to 3. The long casts keep the products from
		// overflowing, and the clamp to 1 keeps a zero step from looping forever.
		for (int k = 0; (long) k * px * py < (long) largeur * py + (long) hauteur * px; k++) {
			g.drawLine(k * px, 0, 0, k * py);
		}
		g.dispose();
	}

	/**
	 * Applique la texture comme peinture du contexte graphique
	 * @param g contexte graphique
	 */
	public void appliquer(Graphics2D g) {
		// le motif couvre motif.getWidth() pixels ecran, quelle que soit l'echelle de g
		double echelle = Math.abs(g.getTransform().getScaleX());
		// Guards the division below; a zero scale would make the anchor rectangle infinite.
		if (echelle == 0)
			echelle = 1;
		// With a scale of 2 and an 8 px tile, the anchor is 4 units, which is drawn as 8 device
		// pixels. Both sides are divided by the horizontal scale.
		g.setPaint(new TexturePaint(motif, new Rectangle2D.Double(0, 0, motif.getWidth() / echelle, motif.getHeight() / echelle)));
	}
}
