package gls.utils.transfert;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Cette classe permet de modifier des photos provenant directement d'un appareil photo pour les utiliser sur le
 * programme GLS.
 * 
 */
public class ImageAppareilPhoto {

	/**
	 * Set by each redimensionner call just before scaling; it only holds the last scale used and
	 * is not read elsewhere in this class.
	 */
	double	scale;	// échelle de redimensionnement, 0.5 par défaut

	String	image_name;

	/**
	 * Only the path is kept; every method reloads the file from it, so later changes to the file
	 * on disk are picked up.
	 */
	public ImageAppareilPhoto(File nomFichier) {
		image_name = nomFichier.getPath();
	}

	/**
	 * Redimensionne l'image avec l'échelle prise par défaut (0.5)
	 * 
	 */
	public void redimensionner() {
		redimensionner(0.5D);
	}

	/**
	 * Redimensionne l'image avec l'échelle souhaitée
	 * 
	 * @param echelle
	 *            Une image <br>
	 *            echelle 1 : aucun changement <br>
	 *            echelle 0.5 : réduction de moitié <br>
	 *            echelle 2 : agrandissement du double
	 */
	public void redimensionner(double echelle) {
		scale = echelle;

		Image src_image;
		try {
			// ImageIO also reads the BMP files that Transfert moves, which ImageIcon can't.
			src_image = ImageIO.read(new java.io.File(image_name));
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, e.toString(), "Erreur", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// The result size is the source size times the scale, truncated: a 3000x2000 photo at 0.5
		// gives 1500x1000. The copy keeps the source's opaque type: ImageIO's JPEG writer refuses
		// an alpha channel.
		BufferedImage result = scale(toBufferedImage(src_image), scale, false);

		// Détermination de l'extension de l'image
		String res = image_name.substring(image_name.lastIndexOf('.') + 1);
		// Construction du nouveau nom de l'image
		String nom_im_resultat = image_name.substring(0, image_name.lastIndexOf('.')) + "Small." + res;

		// The output goes beside the source with "Small" before the extension, e.g. photo.JPEG
		// becomes photoSmall.JPEG. A path with no dot makes lastIndexOf return -1 and substring
		// throw.
		try {
			// ImageIO.write returns false when no writer matches the extension taken from the file
			// name; the dialog then reports that extension.
			if (!ImageIO.write(result, res, new java.io.File(nom_im_resultat))) {
				JOptionPane.showMessageDialog(new JFrame(), "Ecriture impossible:" + res);
			}
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, e.toString(), "Erreur", JOptionPane.ERROR_MESSAGE);
		}

	}

	/**
	 * Redimensionne l'image dans un cadre donné spécifiant la taille maximale.
	 * 
	 * @param echelle
	 *            Dimension perrmettant de faire tenir l'image dans un rectangle donné.
	 */
	public void redimensionner(Dimension echelle) {

		Image src_image;
		try {
			src_image = ImageIO.read(new java.io.File(image_name));
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, e.toString(), "Erreur", JOptionPane.ERROR_MESSAGE);
			return;
		}

		int Wmax = echelle.width;
		int Hmax = echelle.height;

		// Width and height are read from the image loaded above.
		int w = src_image.getWidth(null);
		int h = src_image.getHeight(null);

		System.out.println("w: " + w);
		System.out.println("h: " + h);

		double scale_w = (double) Wmax / (double) w;
		double scale_h = (double) Hmax / (double) h;

		// The smaller ratio keeps the aspect ratio and fits both sides: a 4000x3000 image in an
		// 800x800 box gives min(0.2, 0.2667) = 0.2, so 800x600.
		scale = Math.min(scale_w, scale_h);

		BufferedImage result = scale(toBufferedImage(src_image), scale, false);

		// Détermination de l'extension de l'image
		String extension = image_name.substring(image_name.lastIndexOf('.') + 1);

		// Construction du nouveau nom de l'image
		String nom_image_resultat = image_name.substring(0, image_name.lastIndexOf('.')) + "Small." + extension;

		try {
			if (!ImageIO.write(result, extension, new java.io.File(nom_image_resultat))) {
				JOptionPane.showMessageDialog(new JFrame(), "Ecriture impossible:" + extension);
			}
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, e.toString(), "Erreur", JOptionPane.ERROR_MESSAGE);
		}

	}

	/**
	 * Convertit une image quelconque en une image BufferedImage
	 * 
	 * @param src_image
	 *            image source
	 */
	public static BufferedImage toBufferedImage(Image src_image) {
		// The default keeps an alpha channel so transparent sources stay transparent.
		return toBufferedImage(src_image, BufferedImage.TYPE_4BYTE_ABGR, true);
	}

	public static BufferedImage getNewTransparentBufferedImage(int w, int h) {
		return getNewTransparentBufferedImage(w, h, BufferedImage.TYPE_4BYTE_ABGR);
	}

	public static BufferedImage getNewTransparentBufferedImage(int w, int h, int type) {
		BufferedImage img = null;
		// A screen-compatible image is tried first; in a headless environment this throws and the
		// plain BufferedImage fallback is used. The compatible image ignores the requested type.
		try { // Try to create a compatible BufferedImage for better
			// performance.
			img = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().createCompatibleImage(w, h,
					Transparency.TRANSLUCENT);
		} // end try
		catch (Exception exception) { // Unable to create a compatible
			// BufferedImage.
			// Creating a plain transparent BufferedImage instead.
			img = new BufferedImage(w, h, type);
			Graphics2D g2d = img.createGraphics();
			// Clearing with a fully transparent colour starts the fallback image with alpha 0
			// everywhere instead of opaque black.
			g2d.setBackground(new Color(255, 255, 255, 0));
			g2d.clearRect(0, 0, img.getWidth(), img.getHeight());
		} // end catch
		return img;
	}

	public static BufferedImage toTransparentBufferedImage(Image src_image) {
		BufferedImage result = null;

		if (src_image instanceof BufferedImage) { // test if src_image is
			// already a BufferedImage
			result = (BufferedImage) src_image;
		} else {
			// Passing through ImageIcon waits for the image to finish loading, so
			// getWidth/getHeight return real sizes instead of -1.
			Image cache = (new ImageIcon(src_image)).getImage();

			result = getNewTransparentBufferedImage(cache.getWidth(null), cache.getHeight(null));

			// Draws the image on to the BufferedImage.
			Graphics2D bGr = result.createGraphics();
			bGr.drawImage(cache, 0, 0, null);
			bGr.dispose();
		}
		return result;
	}

	/**
	 * Convertit une image quelconque en une image BufferedImage
	 * 
	 * @param src_image
	 *            image source
	 * @param type
	 *            {@link java.awt.image.BufferedImage BufferedImage}
	 */
	public static BufferedImage toBufferedImage(Image src_image, int type) {
		return toBufferedImage(src_image, type, true);
	}

	/**
	 * Convertit une image quelconque en une image BufferedImage
	 * 
	 * @param src_image
	 *            image source
	 * @param type
	 *            {@link java.awt.image.BufferedImage BufferedImage}
	 */
	public static BufferedImage toBufferedImage(Image src_image, int type, boolean transparent) {
		BufferedImage result = null;

		// A BufferedImage is returned as is, not copied, and keeps its own type; the type and
		// transparency arguments are then ignored.
		if (src_image instanceof BufferedImage) { // test if src_image is
			// already a BufferedImage
			result = (BufferedImage) src_image;
		} else {
			Image cache = (new ImageIcon(src_image)).getImage();

			if (transparent) {
				result = getNewTransparentBufferedImage(cache.getWidth(null), cache.getHeight(null), type);
			} else {
				// Without transparency the buffer starts with all pixels zero in the requested
				// type.
				result = new BufferedImage(cache.getWidth(null), cache.getHeight(null), type);
			}

			// Draws the image on to the BufferedImage.
			Graphics bGr = result.createGraphics();
			bGr.drawImage(cache, 0, 0, null);
			bGr.dispose();
		}

		// Return the buffered image
		return result;

	}

	/**
	 * Redimensionne un {@link java.awt.image.BufferedImage BufferedImage} avec l'échelle souhaitée
	 * 
	 * @param src_image
	 *            Une image <br>
	 * @param echelle
	 *            echelle 1 : aucun changement <br>
	 *            echelle 0.5 : réduction de moitié <br>
	 *            echelle 2 : agrandissement du double
	 */
	public static BufferedImage scale(BufferedImage src_image, double echelle) {
		return scale(src_image, echelle, true);
	}

	/**
	 * Redimensionne un {@link java.awt.image.BufferedImage BufferedImage} avec l'échelle souhaitée
	 * 
	 * @param src_image
	 *            Une image <br>
	 * @param echelle
	 *            echelle 1 : aucun changement <br>
	 *            echelle 0.5 : réduction de moitié <br>
	 *            echelle 2 : agrandissement du double
	 */
	public static BufferedImage scale(BufferedImage src_image, double echelle, boolean transparent) {
		AffineTransform transform = new AffineTransform();
		transform.scale(echelle, echelle);
		// Bilinear interpolation smooths the result; AffineTransformOp.filter requires the
		// destination to differ from the source, hence the new buffer.
		AffineTransformOp op = new AffineTransformOp(transform, AffineTransformOp.TYPE_BILINEAR);

		BufferedImage result = null;
		// Create an empty image to use as dest for the scale op.
		if (transparent) {
			// The destination size is truncated toward zero; a scale that takes a side below 1
			// pixel gives 0 and image creation throws.
			result = getNewTransparentBufferedImage((int) (src_image.getWidth() * echelle), (int) (src_image.getHeight() * echelle));
		} else {
			// This keeps the source type; a source of type TYPE_CUSTOM (0) cannot be passed to the
			// BufferedImage constructor and makes it throw.
			result = new BufferedImage((int) (src_image.getWidth() * echelle), (int) (src_image.getHeight() * echelle), src_image.getType());
		}

		// Scale the input image and store in result.
		return op.filter(src_image, result);
	}

	public Image getImage() {
		return new ImageIcon(image_name).getImage();
	}

	public Icon getIcon() {
		return new ImageIcon(image_name);
	}

	public ImageIcon getImageIcon() {
		return new ImageIcon(this.image_name);
	}

}
