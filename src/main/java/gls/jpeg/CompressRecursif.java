/*
 * Finds every .jpeg and .jpg file under a directory using Fichier.getFichiersRecursifs and
 * rewrites in place each one larger than a byte threshold. Each such image is decoded, scaled by
 * resizeImageWithHint to a target width that keeps its aspect ratio, and encoded as JPEG at an
 * explicit quality into a sibling ".tmp" file. The original is then deleted and the temporary file
 * renamed onto its name.
 */
package gls.jpeg;

import gls.outils.fichier.Fichier;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Iterator;
import java.util.List;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.FileImageOutputStream;
import javax.swing.filechooser.FileNameExtensionFilter;

public class CompressRecursif {
	private static final int IMAGE_WIDTH = 640;

	/**
	 * The threshold of 0 means every non-empty image is rewritten, at width 640 and quality 0.4.
	 */
	public static void compress(String chemin) throws Exception {
		compress(chemin, 0, IMAGE_WIDTH, 0.4f);
	}

	public static void compress(String chemin, long tailleMax, int largeurFinale, float qualite) throws Exception {
		File repertoire = new File(chemin);
		List<File> images = Fichier.getFichiersRecursifs(repertoire, new FileNameExtensionFilter("images", "jpeg", "jpg"));
		System.out.println(images.size() + " fichiers trouvés.");
		for (File image : images) {
			// The test is strict, so a file of exactly tailleMax bytes is left untouched.
			if (image.length() > tailleMax) {
				System.out.println("traitement de " + image.getAbsolutePath() + " (" + image.length() / 1000 + "ko avant compression)");
				File fichierTemporaire = new File(image.getParent(), image.getName() + ".tmp");

				BufferedImage imageManipuler = ImageIO.read(image);
				// ImageIO.read returns null when no installed reader accepts the file, and such
				// files are skipped unchanged.
				if (imageManipuler == null) {
					continue;
				}
				int typeImage = imageManipuler.getType();
				// Type 0 is BufferedImage.TYPE_CUSTOM, which cannot be used to build a new image,
				// so ARGB is used instead.
				if (typeImage == 0) {
					typeImage = BufferedImage.TYPE_INT_ARGB;
				}
				// The height follows from the width, e.g. 3000x2000 at width 640 gives ratio 0.667
				// and height (int) 426.67 = 426; smaller images are enlarged too.
				double ratio = (1.0 * imageManipuler.getHeight()) / imageManipuler.getWidth();

				BufferedImage imageRedimensionnee = resizeImageWithHint(imageManipuler, typeImage, largeurFinale, (int) (ratio * largeurFinale));

				Iterator<ImageWriter> iter = ImageIO.getImageWritersByFormatName("jpeg");
				ImageWriter writer = iter.next();
				ImageWriteParam iwp = writer.getDefaultWriteParam();
				iwp.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
				iwp.setCompressionQuality(qualite);

				FileImageOutputStream fios = new FileImageOutputStream(fichierTemporaire);
				writer.setOutput(fios);
				IIOImage image1 = new IIOImage(imageRedimensionnee, null, null);
				writer.write(null, image1, iwp);

				writer.dispose();
				fios.flush();
				fios.close();

				// The original is deleted before the rename so the temporary file can take its
				// name.
				image.delete();
				fichierTemporaire.renameTo(image);
			}
		}
	}

	private static BufferedImage resizeImageWithHint(BufferedImage originalImage, int type, int IMG_WIDTH, int IMG_HEIGHT) {

		BufferedImage resizedImage = new BufferedImage(IMG_WIDTH, IMG_HEIGHT, type);
		Graphics2D g = resizedImage.createGraphics();
		// Src makes drawn pixels, alpha included, replace the destination instead of blending with
		// it.
		g.setComposite(AlphaComposite.Src);

		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
		g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.drawImage(originalImage, 0, 0, IMG_WIDTH, IMG_HEIGHT, null);
		g.dispose();
		return resizedImage;
	}
}
