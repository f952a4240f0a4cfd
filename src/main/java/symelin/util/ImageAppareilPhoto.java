package symelin.util;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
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
 * Wraps the path of an image file and writes a reduced copy next to it, named with a "Small"
 * suffix before the extension.
 */
public class ImageAppareilPhoto {
    /**
     * Nom de l'image à redimensionner
     */
    String          image_name;
    double scale;

    /**
     * Constructor, un fichier décrivant une image
     * 
     * @param image fichier qui correspond à l'image
     */
    public ImageAppareilPhoto(File image) {
        // Only the path is kept. Every method reloads the file from it, so changes on disk are
        // picked up on each call.
        image_name = image.getPath();
    }

    /**
     * Redimensionne l'image avec une phase de 2
     */
    public void redimensionner() {
        // Halves both sides, e.g. 800x600 becomes 400x300.
        redimensionner(0.5);
    }

    /**
     * Redimensionne l'image avec une phase de Scale
     * 
     * @param scale échelle de l'image à utiliser
     */
    public void redimensionner(double scale) {
        this.scale = scale;
        BufferedImage bufImage = toBufferedImage(new ImageIcon(image_name).getImage());
        // The copy is written in the same format as the source, taken from the file extension. For
        // example "photo.jpg" gives "photoSmall.jpg".
        BufferedImage newimage = scale(bufImage, scale);

        // A path without a '.' makes lastIndexOf return -1, so ext becomes the whole path and the
        // substring on the next line throws StringIndexOutOfBoundsException.
        String ext = image_name.substring(image_name.lastIndexOf('.') + 1);
        String output = image_name.substring(0, image_name.lastIndexOf('.')) + "Small." + ext;
        File temp = null;
        try {
            temp = new File(output);
            // ImageIO.write returns false rather than throwing when no writer exists for the
            // extension.
            if (!(ImageIO.write(newimage, ext, temp))) {
                JOptionPane.showMessageDialog(new JFrame(), "Ecriture impossible:" + ext);
            }
        } catch (IOException e) {
            // Errors are only shown to the user and never propagated, so callers cannot tell
            // whether the file was written.
            JOptionPane.showMessageDialog(null, e.toString(), "Erreur", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Resize de l'image, notamment pour les petits écrans
     * 
     * @param photoSize la taille maximale de l'image à utliser
     */
    public void redimensionner(Dimension photoSize) {
        Image bufImage;
        try {
            bufImage = ImageIO.read(new File(image_name));
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, e.toString(), "Erreur", JOptionPane.ERROR_MESSAGE);
            return;
        }
        double dScale, xScale, yScale;
        int iHeight = bufImage.getWidth(null);
        int iWidth = bufImage.getHeight(null);
        xScale = photoSize.width / ((double) iHeight);
        yScale = photoSize.height / ((double) iWidth);
        // The smaller ratio keeps the aspect ratio inside the box. A 1600x900 image in 320x240
        // gives min(0.2, 0.267) = 0.2, so the result is 320x180.
        scale = Math.min(xScale, yScale);

        BufferedImage newimage = toBufferedImage(bufImage);
        newimage = ImageAppareilPhoto.scale(newimage, scale);
        String ext = image_name.substring(image_name.lastIndexOf('.') + 1);
        String output = image_name.substring(0, image_name.lastIndexOf('.')) + "Small." + ext;
        File temp = null;
        try {
            temp = new File(output);
            if (!(ImageIO.write(newimage, ext, temp)))
                JOptionPane.showMessageDialog(new JFrame(), "Ecriture impossible:" + ext);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, e.toString(), "Erreur", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Convertit une image en image bufferisee
     * 
     * @param inImage L'image à modifier
     * @return BufferedImage la l'image bufferisee
     */
    public static BufferedImage toBufferedImage(Image inImage) {
        // An image that is already buffered is returned as is, not copied, so drawing on the
        // result changes the caller's image.
        if (inImage instanceof BufferedImage)
            return (BufferedImage) inImage;
        // Going through ImageIcon waits for the image to load. Otherwise getWidth(null) could
        // still be -1 and the constructor below would throw.
        inImage = new ImageIcon(inImage).getImage();
        // TYPE_INT_RGB has no alpha, so transparent pixels come out opaque.
        BufferedImage image = new BufferedImage(inImage.getWidth(null), inImage.getHeight(null), BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.createGraphics();
        graphics.drawImage(inImage, 0, 0, null);
        graphics.dispose();
        return image;
    }

    /**
     * Convertit une image en image bufferisee
     * 
     * @param inImage L'image a modifier
     * @param type Type (TYPE_INT_RGB, ...) de BufferedImage
     * @return BufferedImage la l'image bufferisee
     */
    public static BufferedImage toBufferedImage(Image inImage, int type) {
        if (inImage instanceof BufferedImage)
            return (BufferedImage) inImage;

        inImage = new ImageIcon(inImage).getImage();
        // Crée un Buffered Image avec le bon type
        BufferedImage image = new BufferedImage(inImage.getWidth(null), inImage.getHeight(null), type);
        Graphics graphics = image.createGraphics();
        graphics.drawImage(inImage, 0, 0, null);
        graphics.dispose();
        return image;
    }

    /**
     * Redimensionne l'image par un rapport donné
     * 
     * @param sbi L'image en bufferisée a modifié
     * @param abscise Le rapport de réduction.
     * @return BufferedImage la l'image bufferiséee
     */
    public static BufferedImage scale(BufferedImage sbi, double abscise) {
        AffineTransform af = new AffineTransform();
        af.scale(abscise, abscise);
        AffineTransformOp operation = new AffineTransformOp(af, AffineTransformOp.TYPE_BILINEAR);
        // Sizes are truncated, e.g. 301 * 0.5 = 150.5 gives 150. A side that truncates to 0 makes
        // the BufferedImage constructor throw IllegalArgumentException, as does a source of
        // TYPE_CUSTOM.
        BufferedImage img = new BufferedImage((int) (sbi.getWidth() * abscise), (int) (sbi.getHeight() * abscise), sbi.getType());
        return operation.filter(sbi, img);
    }

    /**
     * Redimensionne l'image par un rapport et un type de image données
     * 
     * @param sbi L'image en bufferisée a modifié
     * @param type Type (TYPE_INT_RGB, ...) de BufferedImage
     * @param abscise Le rapport de réduction.
     * 
     * @return BufferedImage la l'image bufferisée
     */
    public static BufferedImage scale(BufferedImage sbi, int type, double abscise) {
        AffineTransform af = new AffineTransform();
        af.scale(abscise, abscise);
        AffineTransformOp operation = new AffineTransformOp(af, AffineTransformOp.TYPE_BILINEAR);
        BufferedImage img = new BufferedImage((int) (sbi.getWidth() * abscise), (int) (sbi.getHeight() * abscise), type);
        return operation.filter(sbi, img);
    }

    /**
     * L'image que l'on a
     * 
     * @return Image l'image
     */
    public Image getImage() {
        return new ImageIcon(image_name).getImage();
    }

    /**
     * L'icone que l'on a
     * 
     * @return Icon icone
     */
    public Icon getIcon() {
        return new ImageIcon(image_name);
    }

    /**
     * L'imageIcon que l'on a
     * 
     * @return ImageIcon icone
     */
    public ImageIcon getImageIcon() {
        return new ImageIcon(image_name);
    }
}
