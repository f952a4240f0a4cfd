package symelin;

import commun.UnPoint;

import fr.geo.convert.Coordinates;
import fr.geo.convert.LambertIIe;
import fr.geo.convert.UTM;

import it.geosolutions.imageio.gdalframework.GDALImageReader;
import it.geosolutions.imageio.plugins.ecw.ECWImageReaderSpi;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

import org.apache.log4j.Logger;

/**
 * <b>Fichier TAB associe a une image</b> <u>Description</u> L'objet qui decrit
 * le fichier TAB
 * 
 */

public class RasterTab {
	/**
	 * Objet logger
	 */
	protected static Logger logger = Logger.getLogger(RasterTab.class);


	/**
	 * Numero du niveau de l'image
	 */
	protected int niveau;

	/**
	 * nom le l'image dans le systeme de fichiers
	 */
	protected String fichierEcw;

	/**
	 * chemin du fichier TAB
	 */
	protected String fichierTab;

	/**
	 * chemin du repertoire contenant les fichiers du niveau
	 */
	protected String cheminFicNiv = "";

	/** chemin du repertoire contenant les images du niveau */
	protected String cheminFicIm = "";

	/** dimension des images decoupees du niveau */
	protected String[][] matImages;

	/** arbre d'indexation des images du niveau */
	protected Vector vecteurIndex = null;

	/** coord. X mini (en ml) de l'image */
	private double minx = Double.MAX_VALUE;

	/** coord. Y mini (en ml) de l'image */
	private double miny = Double.MAX_VALUE;

	/** coord. X maxi (en ml) de l'image */
	private double maxx = java.lang.Double.MIN_VALUE;

	/** coord. Y maxi (en ml) de l'image */
	private double maxy = java.lang.Double.MIN_VALUE;

	/**
	 * Bounding box of the image in Lambert II extended, read from the .grf file by lireFichierGrf;
	 * dessinerRaster takes the drawn width and height from these fields, while minx and miny stay
	 * in UTM.
	 */
	private double minxLIIe = Double.MAX_VALUE;

	/** coord. Y mini (en ml) de l'image */
	private double minyLIIe = Double.MAX_VALUE;

	/** coord. X maxi (en ml) de l'image */
	private double maxxLIIe = java.lang.Double.MIN_VALUE;

	/** coord. Y maxi (en ml) de l'image */
	private double maxyLIIe = java.lang.Double.MIN_VALUE;
	
	/**
	 * Centre of the image converted to UTM; it stays at Double.MAX_VALUE when the .grf file cannot
	 * be read, and the translation in dessinerRaster is then meaningless.
	 */
	private double centreX = Double.MAX_VALUE;
	private double centreY = Double.MAX_VALUE;

	static {
		// Loads the GDAL native libraries once per class load; a missing library
		// (UnsatisfiedLinkError) is caught as well, so the class still loads and only the ECW
		// decode fails.
		try {
			System.out.println("java.library.path: "
					+ System.getProperty("java.library.path"));
			System.loadLibrary("gdal14");
			System.loadLibrary("gdalconstjni");
			System.loadLibrary("gdaljni");
			System.out.println("java.library.path: "
					+ System.getProperty("java.library.path"));
		} catch (Exception | UnsatisfiedLinkError ex) {
		}
		// Initialised here rather than at its declaration, which sits lower in the file; a static
		// initializer may assign a field that is declared further down.
		imageCache = new Vector<BufferedImage>();
	}
	
	/** Frame permettant d'afficher les images constituant le raster. */
	JFrame frame = new JFrame("");

	private BufferedImage image = null;
	float imageHeight;
	float imageWidth;
	Image img;
	java.awt.image.Raster raster;

	private GDALImageReader reader = null;

	/**
	 * constructeur : lecture des fichiers TAB et GRF associes a l'image
	 * 
	 * @param ficTab
	 *            chemin du fichier TAB
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public RasterTab(String ficTab) throws IOException, ClassNotFoundException {
		fichierTab = ficTab;
		logger.debug("Fichier Tab:" + ficTab);

		/** Extraction des informations de la table TAB */
		lireFichierTab();

		// Strips the last four characters (".tab") so that ".grf" can be appended; a path shorter
		// than four characters throws StringIndexOutOfBoundsException.
		lireFichierGrf(ficTab.substring(0, ficTab.length() - 4));

	}

	/** Chargement de l'image ECW. */
	private void chargementEcw() throws IOException {
		logger.debug("Chargement ECW");
		String chemin = "";
		// Takes the later of '/' and '\\' so that both Unix and Windows paths work; the ECW name
		// from the TAB file is resolved relative to the TAB's directory.
		int posSeparator = Math.max(fichierTab.lastIndexOf('/'),
				fichierTab.lastIndexOf('\\'));

		if (posSeparator >= 0) {
			chemin = fichierTab.substring(0, posSeparator) + "/";
		}

		File file = new File(chemin + fichierEcw);

		/** Chargement de l'image grace a GDAL */
		reader = (GDALImageReader) (new ECWImageReaderSpi()).createReaderInstance();

		reader.setInput(file);
		image = reader.read(0);
		imageWidth = reader.getWidth(0);
		imageHeight = reader.getHeight(0);
		img = image.getScaledInstance((int) imageWidth / 2, (int) imageHeight / 2,
																	java.awt.Image.SCALE_FAST);

		logger.debug(minx + " -- " + miny + " -- " + maxx + " -- " + maxy);
		logger.debug(imageWidth + " -- " + imageHeight);

		logger.debug(imageWidth + " -- " + imageHeight);
		System.out.println(imageWidth + " -- " + imageHeight);
		System.out.println(imageWidth + " -- " + imageHeight);

		// Requests collection of the previous decode buffers, because the full image read above
		// can be very large.
		System.gc();
	}

	/**
	 * methode permettant de sauvegarder une image au format png
	 * 
	 * @param image
	 * @param fichier
	 */
	public void sauvegardeImage(RenderedImage image, String fichier) {

		// A null image is only logged; ImageIO.write then throws, and the exception is caught and
		// logged below.
		File fichierSortie = new File(fichier);
		if (image == null) {
			logger.debug("image : null");
		}

		try {
			// ecriture dans un fichier fichierSortie de description format
			if (!ImageIO.write(image, "png", fichierSortie)) {
				logger.debug("Format d'écriture non pris en charge");
			}
		} catch (Exception e) {
			logger.error("erreur dans l'enregistrement de l'image :", e);
		}

	}

	/**
	 * Initialisation des variables minx, miny, maxx, maxy en lisant le .tab<br>
	 * retourne toujours 1
	 */
	protected int lireFichierTab() {
		// Reads the TAB file in a fixed order: the "File" line first, then "Pt 1" to "Pt 4". Each
		// point is converted to UTM and widens the minx, miny, maxx, maxy box. If a label is
		// missing, readLine returns null and a NullPointerException escapes this method.
		try {

			InputStream in = getInputStreamFromRasterImp();
			BufferedReader reader;
			StringTokenizer st;
			float pt1Y = 0;
			float pt1X = 0;
			float pt4X = 0;
			float pt4Y = 0;
			float angle = 0;
			reader = new BufferedReader(new InputStreamReader(in));
			String ligne = reader.readLine();

			// Skips header lines until the one naming the image file; the first token after
			// "File", stripped of quotes, is the ECW file name.
			while (ligne.indexOf("File") == -1) {
				ligne = reader.readLine();
			}
			st = new StringTokenizer(ligne.substring(ligne.indexOf("File") + 4),
																"\"\t,() ");
			fichierEcw = st.nextToken();

			while ((ligne = reader.readLine()).indexOf("Pt 1") == -1) {
			}

			if (ligne.indexOf("Pt 1") != -1) {
				// The first two numbers on the line are the Lambert II extended coordinates of the
				// point; in a line such as "(305000,2230000) (0,0) Label \"Pt 1\"", only the first
				// pair is read.
				st = new StringTokenizer(ligne, "\t,() ");
				pt1X = Float.parseFloat(st.nextToken());
				pt1Y = Float.parseFloat(st.nextToken());
				verification(pt1X, pt1Y);
			}

			while ((ligne = reader.readLine()).indexOf("Pt 2") == -1) {
			}
			if (ligne.indexOf("Pt 2") != -1) {
				st = new StringTokenizer(ligne, "\t,() ");
				pt4X = Float.parseFloat(st.nextToken());
				pt4Y = Float.parseFloat(st.nextToken());
				verification(pt4X, pt4Y);
			}

			// Angle of the Pt1 to Pt2 edge relative to vertical, in radians; it is computed but
			// not used afterwards.
			angle = (float) Math.atan2(Math.abs(pt1X - pt4X), Math.abs(pt1Y - pt4Y));

			while ((ligne = reader.readLine()).indexOf("Pt 3") == -1) {
			}
			// Compares against 0 instead of -1; the loop above guarantees the label is present, so
			// this branch runs unless the line starts with the label.
			if (ligne.indexOf("Pt 3") != 0) {
				st = new StringTokenizer(ligne, "\t,() ");
				verification(Float.parseFloat(st.nextToken()),
															Float.parseFloat(st.nextToken()));
			}

			while ((ligne = reader.readLine()).indexOf("Pt 4") == -1) {
			}
			if (ligne.indexOf("Pt 4") != 0) {
				st = new StringTokenizer(ligne, "\t,() ");
				verification(Float.parseFloat(st.nextToken()),
															Float.parseFloat(st.nextToken()));
				
			}

		} catch (FileNotFoundException fnfe) {
			logger.error("Fichier " + fichierEcw + "non trouve", fnfe);
		} catch (IOException ioe) {
			logger.error("Erreur de lecture du fichier " + fichierEcw, ioe);
		}
		logger.debug("Median: " + (maxx + minx) / 2 + " " + (maxy + miny) / 2);
		return 1;
	}

	protected int lireFichierGrf(String fichierGrf) {
		try {
			int xCentre = -1;
			int yCentre = -1;

			// The GRF holds lines of the form "X Centre : value" and "X minimum : value". Each
			// value is truncated to an integer, so 305000.7 becomes 305000.
			FileInputStream in = new FileInputStream(fichierGrf + ".grf");
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));

			String ligne;
			while ((ligne = reader.readLine()) != null) {
				if (ligne.startsWith("X Centre : "))
					xCentre = (int) Double.parseDouble(ligne.substring(11));
				if (ligne.startsWith("Y Centre : "))
					yCentre = (int) Double.parseDouble(ligne.substring(11));

				if (ligne.startsWith("X minimum : ")) {
					minxLIIe = (int) Double.parseDouble(ligne.substring(12));
				}

				if (ligne.startsWith("X maximum : ")) {
					maxxLIIe = (int) Double.parseDouble(ligne.substring(12));
				}

				if (ligne.startsWith("Y minimum : ")) {
					minyLIIe = (int) Double.parseDouble(ligne.substring(12));
				}
				if (ligne.startsWith("Y maximum : ")) {
					maxyLIIe = (int) Double.parseDouble(ligne.substring(12));
				}
			}

			// Sets the global unit settings of the conversion library before converting; every
			// conversion in this class repeats them, because they are static and shared.
			Coordinates.setLengthUnit(0);
			Coordinates.setAngleUnit(2);

			// Converts the centre from Lambert II extended to UTM through WGS84. If the GRF has no
			// centre lines, the inputs stay at -1.
			LambertIIe lIIe = new LambertIIe(xCentre, yCentre, 0.);
			UTM utmCoord = (UTM) (new UTM()).create(lIIe.toWGS84());

			centreX = utmCoord.getX();
			centreY = utmCoord.getY();

			
		} catch (FileNotFoundException fnfe) {
			logger.error("Fichier " + fichierEcw + "non trouve", fnfe);
		} catch (IOException ioe) {
			logger.error("Erreur de lecture du fichier " + fichierEcw, ioe);
		}
		return 1;
	}

	/**
	 * Converts one Lambert II extended point to UTM and widens the running bounding box. Initial
	 * values of MAX_VALUE for the minimums guarantee that the first point sets them.
	 */
	private void verification(float x, float y) {

		Coordinates.setLengthUnit(0);
		Coordinates.setAngleUnit(2);

		LambertIIe lIIe = new LambertIIe(x, y, 0.);
		UTM utmCoord = (UTM) (new UTM()).create(lIIe.toWGS84());
		float utmX = (float) utmCoord.getX();

		float utmY = (float) utmCoord.getY();

		// maxx and maxy start at Double.MIN_VALUE, the smallest positive value, not the most
		// negative; this only works because UTM coordinates are positive.
		if (minx > utmX) {
			minx = utmX;
		}

		if (miny > utmY) {
			miny = utmY;
		}

		if (maxx < utmX) {
			maxx = utmX;
		}

		if (maxy < utmY) {
			maxy = utmY;
		}

	}


	protected void initialiserMinMaxXY() {
	}

	/**
	 * Returns null when the file is missing; lireFichierTab then fails on its first read and
	 * throws a NullPointerException.
	 */
	protected InputStream getInputStreamFromRasterImp() {
		FileInputStream inputstream = null;

		try {
			inputstream = new FileInputStream(fichierTab);
		} catch (FileNotFoundException e) {
			logger.error(e);
		}

		return inputstream;
	}

	/**
	 * methode qui interroge la matrice des images du niveau rechercherImages :
	 * <b>Description de la methode :</b> <br>
	 * <b>Explication :</b> retourner les indices des images de la matrice qui
	 * coupent la zone recherchee
	 * 
	 * @param area
	 *            rectangle decrivant la zone cartographique recherchee
	 * @return indices des images
	 */
	protected Vector rechercherImages(Rectangle2D.Float area) {
		// Each row of matImages is read as [?, x, top y, width, height]. The rectangle starts at y
		// minus height, giving its lower edge.
		Vector index = new Vector();

		int i;

		for (i = 0; i < matImages.length; i++) {

			// x, y, largeur, hauteur
			float rminx = Float.valueOf(matImages[i][1]).floatValue();
			float rminy = Float.valueOf(matImages[i][2]).floatValue()
					- Float.valueOf(matImages[i][4]).floatValue();
			float rmaxx = Float.valueOf(matImages[i][3]).floatValue();
			float rmaxy = Float.valueOf(matImages[i][4]).floatValue();

			// The last two fields are passed as width and height, not as maximum coordinates,
			// whatever the variable names say.
			Rectangle2D.Float matImage = new Rectangle2D.Float(rminx, rminy, rmaxx,
																													rmaxy);

			Rectangle2D.Float intersection = (Rectangle2D.Float) matImage
					.createIntersection(area);

			if (!intersection.isEmpty()) {
				index.addElement(new Integer(i));
			}

		}

		return index;

	}

	/**
	 * Draws the part of the raster that falls inside area, in map metres, onto a canvas of
	 * imageWidth by imageHeight pixels. It loads the ECW on first use. Above a zoom threshold it
	 * crops around the centre of the view; otherwise it draws the whole image scaled and
	 * positioned around centreX and centreY.
	 */
	public void dessinerRaster(Graphics g, double valEchelle, int imageWidth,
																			int imageHeight, Rectangle2D.Float area)
			throws IOException {

		logger.debug("\n ------- RASTERTAB dessinerRaster ---------");
		// Calcul de l'aire d'une image AVEC l'image en LAMBERT 2 Etendu

		double pt1Imx = minxLIIe;
		double pt1Imy = minyLIIe;
		
		double pt2Imx = maxxLIIe;
		double pt2Imy = maxyLIIe;
		// Width and height are taken from the Lambert bounds but applied from the UTM minx and
		// miny origin; the UTM box keeps the size of the Lambert box.
		double wImageLambert2 = pt2Imx - pt1Imx;
		double hImageLambert2 = pt2Imy - pt1Imy;

		// Calcul de l'aire de l'image
		Rectangle2D.Double r2dImage = new Rectangle2D.Double(minx, miny,
																													wImageLambert2,
																													hImageLambert2);
		logger.debug("aireImage:" + r2dImage);
		Rectangle2D.Float r2dDessin = area;
		logger.debug("aireDessin:" + r2dDessin);

		logger.debug("Taille ecran :" + imageWidth + " / " + imageHeight);

		if ((area.contains(r2dImage)) || (r2dImage.contains(area))
																		|| (area.intersects(r2dImage))) {
			if (image == null) {
				// Chargement des images
				chargementEcw();
			}

			double valResolutionY = image.getHeight(null);

			/**
			 * Calcul du coefficient d'homothetie a partir de la taille en px de l'ecran
			 * et de la taille en m de la fenetre de dessin
			 */
			double coeffCanvasX = (double) imageWidth / area.getWidth();
			double coeffCanvasY = (double) imageHeight / area.getHeight();

			logger.debug("Coeff Canvas: " + coeffCanvasX + " / " + coeffCanvasY);

			// Number of screen pixels covering 5000 metres. For example, at 0.2 px/m this gives
			// 1000 px; if that exceeds the larger image dimension, the crop branch is used.
			double tailleFinX = 5000 * coeffCanvasX;

			int tailleImageFin = (int) Math.min(tailleFinX, tailleFinX);
			logger.debug("Taille image fin: " + tailleFinX + " / "
					+ (coeffCanvasX * wImageLambert2) + " => "
					+ tailleImageFin);

			/** Redimensionnement si image plus petite qu'epsilon */
			if ((tailleImageFin) > (Math.max(this.imageWidth, this.imageHeight))) {

				r2dImage = new Rectangle2D.Double(minx, miny, wImageLambert2,
																					hImageLambert2);
				Rectangle2D.Float intersection = new Rectangle2D.Float();

				Rectangle2D.intersect(r2dImage, area, intersection);

				AffineTransform at = new AffineTransform();

				Graphics2D g2;

				logger.debug("----------------------");
				logger.debug("Aire fic: " + r2dImage);
				logger.debug("Aire dessin: " + area);
				logger.debug("Aire inter: " + intersection);

				// Calcul de la position en abscisse du point a garder du decoupage
				int xz = (int) (this.imageWidth * (intersection.getX() - minx) / wImageLambert2);
				
				// Calcul de la position en ordonnee du point a garder du decoupage
				int yz = (int) (this.imageHeight - this.imageHeight
						* (intersection.getY() - miny) / hImageLambert2);

				
				int wIm = (int) (this.imageWidth * (intersection.getX() + intersection.getWidth() - minx) / wImageLambert2)-xz;
				int hIm = (int) (this.imageHeight - this.imageHeight
						* (intersection.getY() + intersection.getHeight() - miny) / hImageLambert2)-yz;

				double centerX = area.getCenterX();
				double centerY = area.getCenterY();
				double intCenterX = intersection.getCenterX();
				double intCenterY = intersection.getCenterY();

				// The centre of the view is taken to be in UTM zone 30 north and converted back to
				// Lambert II extended to find its pixel position.
				UTM utmCoord = new UTM(30, centerX, centerY, 0, true);

				LambertIIe lIIe = (LambertIIe) (new LambertIIe()).create(utmCoord
						.toWGS84());


				
				// Calcul de la position en abscisse du point a garder du decoupage
				int xPtCentral = (int) (this.imageWidth * (lIIe.getX() - minxLIIe) / wImageLambert2);
				
				// Calcul de la position en ordonnee du point a garder du decoupage
				int yPtCentral = (int) (this.imageHeight - this.imageHeight
						* (lIIe.getY() - minyLIIe) / hImageLambert2);
				logger.debug(lIIe);

				logger.debug("Echelle: " + valEchelle);

				BufferedImage curImage = new BufferedImage(Math.abs(wIm), Math.abs(hIm),
						BufferedImage.TYPE_INT_ARGB);

				int w = Math.abs(wIm);
				int h = Math.abs(hIm);

				int x = xPtCentral - w/2;
				int y = yPtCentral - h/2;

				// Clamps the crop, centred on the view's centre pixel, to the image.
				if ((x + w) > this.imageWidth) {
					w = (int) (this.imageWidth - x);
				}
				if ((y + h) > this.imageHeight) {
					h = (int) (this.imageHeight - y);
				}

				int offsetX = 0;
				int offsetY = 0;
				// A negative origin is moved to 0, and the shift becomes a drawing offset, so the
				// visible part keeps its position in the output.
				if(x < 0) {
					offsetX  = Math.abs(x);
					x = 0;
				}
				if(y < 0) {
					offsetY = Math.abs(y);
					y = 0;
				}

				BufferedImage buffImg = reader.read(0);
				curImage.getGraphics().drawImage(buffImg.getSubimage(x, y, w, h), offsetX, offsetY, null);

				g2 = (Graphics2D)g;
				// Resets the transform to identity, so any transform already set by the caller on
				// g is lost.
				g2.setTransform(at);
				
				g.drawImage(curImage.getScaledInstance(imageWidth, imageHeight, Image.SCALE_FAST), 0, 0, null);
				
				
				
			} else {

				r2dImage = new Rectangle2D.Double(minx, miny, wImageLambert2,
																					hImageLambert2);
				Rectangle2D.Float intersection = new Rectangle2D.Float();

				Rectangle2D.intersect(r2dImage, area, intersection);

				int crossX = (int) Math.abs(area.getX() - intersection.getX());
				int crossY = (int) Math.abs(area.getY() - intersection.getY()
						+ area.getHeight() - intersection.getHeight());

				AffineTransform at = new AffineTransform();
				// Places the image centre (centreX, centreY) at its screen position, at valEchelle
				// pixels per metre; y is flipped because screen y points down.
				at.translate((int) (valEchelle * (-area.getX() + centreX)), (int) (-valEchelle * (-(area.getY()+area.getHeight()) + centreY)));


				// Fixed rotation of -0.07 rad (about -4°) applied to the whole image.
				at.rotate(-0.07);

				Graphics2D g2 = (Graphics2D) g;
				g2.setTransform(at);

				Image image = reader.read(0);
				Image imageRedim = image.getScaledInstance(tailleImageFin, tailleImageFin, java.awt.Image.SCALE_FAST);
				g.drawImage(
						imageRedim,
						-(tailleImageFin) / 2,
						-(tailleImageFin) / 2,
						null);
			}
		}
	}

	/**
	 * The result is assigned only to the local parameter, so callers see no change; this.image
	 * must already be loaded.
	 */
	public void rotate(Image image, double angle) {
		double rad = angle;
		double sin = Math.sin(rad);
		
		AffineTransform at = new AffineTransform();
		
		at.rotate(angle, imageWidth/2, imageHeight/2);
		AffineTransformOp aop1 = new AffineTransformOp(at, AffineTransformOp.TYPE_BILINEAR);
		Rectangle bounds = aop1.getBounds2D(this.image).getBounds();
		at.translate(sin * bounds.getX(), -sin*bounds.getY());
		
		AffineTransformOp aop2 = new AffineTransformOp(at, AffineTransformOp.TYPE_BILINEAR);
		image = aop2.filter(this.image, aop2.createCompatibleDestImage(this.image, null));
	}

	public int getNiveau() {
		return niveau;
	}

	public float getMaxx() {
		return new Float(this.maxx).floatValue();
	}

	public float getMaxy() {
		return new Float(this.maxy).floatValue();
	}

	public float getMinx() {
		return new Float(this.minx).floatValue();
	}

	public float getMiny() {
		return new Float(this.miny).floatValue();
	}

	public void setMaxx(float maxx) {
		this.maxx = maxx;
	}

	public void setMaxy(float maxy) {
		this.maxy = maxy;
	}

	public void setMinx(float minx) {
		this.minx = minx;
	}

	public void setMiny(float miny) {
		this.miny = miny;
	}

	/**
	 * Shared by every instance; filled with nothing in this class.
	 */
	private static Vector<BufferedImage> imageCache;

	/**
	 * métode permetant de lancer des tests sur cette classe
	 * 
	 * @param args
	 * @throws ClassNotFoundException
	 */
	public static void main(String[] args) throws IOException, ClassNotFoundException {
		System.out.println("left: " + Runtime.getRuntime().freeMemory()/1024/1024 + "Mo");
		RasterTab t = null;
		t = new RasterTab("\\\\192.168.1.2\\projet\\client\\Referentiel_Client\\raster\\44-2004-0305-2235-la2e-c07.tab");
		t.chargementEcw();
		
		
		System.out.println("left: " + Runtime.getRuntime().freeMemory()/1024/1024 + "Mo");
		System.out.println("Chargement 1");
		System.out.println("left: " + Runtime.getRuntime().freeMemory()/1024/1024 + "Mo");
		new RasterTab("\\\\192.168.1.2\\projet\\client\\Referentiel_Client\\raster\\44-2004-0305-2235-la2e-c07.tab")
				.chargementEcw();

		System.out.println("Chargement 2");
		System.out.println("left: " + Runtime.getRuntime().freeMemory()/1024/1024 + "Mo");
		new RasterTab("\\\\192.168.1.2\\projet\\client\\Referentiel_Client\\raster\\44-2004-0305-2235-la2e-c07.tab")
				.chargementEcw();

		System.out.println("Chargement 3");
		System.out.println("left: " + Runtime.getRuntime().freeMemory()/1024/1024 + "Mo");
		new RasterTab("\\\\192.168.1.2\\projet\\client\\Referentiel_Client\\raster\\44-2004-0305-2235-la2e-c07.tab")
				.chargementEcw();

		System.out.println("Chargement 4");

		logger.debug("NomFichier: " + t.fichierEcw);

		logger.debug("Pt1: " + t.minx + " " + t.miny);
		logger.debug("Pt2: " + t.maxx + " " + t.maxy);
		logger.debug("Median: " + (t.maxx + t.minx) / 2 + " " + (t.maxy + t.miny)
				/ 2);

		Coordinates.setLengthUnit(0);
		Coordinates.setAngleUnit(2);

		LambertIIe lIIe = new LambertIIe(305000.0, 2230000.0, 0.);
		UTM utmCoord = (UTM) (new UTM()).create(lIIe.toWGS84());

		logger.debug("utmCoord: " + utmCoord);

		logger
				.debug("UTM: " + utmCoord.getX() + " / "
						+ utmCoord.getY());
		logger.debug(lIIe.toWGS84().longitude() + " / "
				+ lIIe.toWGS84().latitude());

		UnPoint ptIIe = new UnPoint(lIIe.toWGS84().latitude(), lIIe.toWGS84()
				.longitude());

		logger.debug(ptIIe.toUTM(30));

	}
}
