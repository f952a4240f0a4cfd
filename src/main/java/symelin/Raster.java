/*
 * Abstract base that reads a tile index and draws map raster tiles clipped to a visible area.
 * lireFichierNiveau parses the stream from getInputStreamFromRasterImp into matImages, one row per
 * tile holding an image name, left x, top y, width and height in map units, with y pointing up.
 * rechercherImages picks the rows whose rectangle overlaps a surface, and dessinerRaster maps each
 * overlap to a source region of the image from getImageFromRasterImp and a target region on
 * screen. initialiserMinMaxXY reads the index and derives the bounding box of all tiles.
 */
package symelin;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.geom.Rectangle2D;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * La classe Raster permet la gestion des rasters pour les différentes cartes.
 */
public abstract class Raster {

	//**********************************************************************************
	// Constantes
	//**********************************************************************************
	private static final String REPERTOIRE_CARTO = "carto\\";
	private static final String REPERTOIRE_RASTER = "rasters\\";
	protected static Logger logger = org.apache.log4j.Logger.getLogger(Raster.class);

	//**********************************************************************************
	// Attributs
	//**********************************************************************************
	
	protected String fichierRaster;
	/**
	 * Read from the first line of the index stream.
	 */
	protected int niveau;
	protected String cheminFicNiv = "";
	protected String cheminFicIm = "";
	protected String[][] matImages;
	/**
	 * Row indexes found by the last dessinerRaster call.
	 */
	protected Vector vecteurIndex = null;
	private float minx=Float.MAX_VALUE;
	private float miny=Float.MAX_VALUE;
	private float maxx=Float.MIN_VALUE;
	private float maxy=Float.MIN_VALUE;


	/** 
	 * La méthode lireFichierNiveau permet la lecture du fichier niveau de donnée associé au raster, et alimente ainsi les attributs 
	 * @return : renvoie toujours 1. 
	 */
	protected int lireFichierNiveau() {
		BufferedReader buf = null;
		String input = null;
		
		try {
			InputStream inputStream = getInputStreamFromRasterImp();
			
		
			buf = new BufferedReader(new InputStreamReader(inputStream));
		
			// Lecture du niveau du raster.
			niveau = Integer.parseInt(buf.readLine());
		
			// Lecture de la matrice des rasters.
			int nbLignes = Integer.parseInt(buf.readLine());
			int nbColonnes = Integer.parseInt(buf.readLine());		
			matImages = new String[nbLignes][nbColonnes];

			input = buf.readLine();

			int indexLine = 0;
			int indexColumn = 0;

			// Values fill the matrix row by row: with 5 columns, the sixth value lands in
			// matImages[1][0].
			while (!input.equals(";")) {

				matImages[indexLine][indexColumn] = input;

				input = buf.readLine();

				if (indexColumn == nbColonnes - 1) {
					indexColumn = 0;
					indexLine++;
				} else {
					indexColumn++;
				}
			}
		}
		catch (FileNotFoundException fe) {
			logger.error("Fichier " + fichierRaster + "non trouve");
		}
		catch (IOException io) {
			logger.error("Erreur de lecture du fichier " + fichierRaster);
		}
		// Read errors are only logged, so matImages can stay null or partly filled after a
		// failure.
		return 1;
	}	
	
	/** 
	 * La méthode rechercherImages renvoie les index des images de la matrice qui intersectent la surface
	 */
	protected Vector rechercherImages(Rectangle2D.Float surface) {

		Vector vect = new Vector();

		for (int i=0; i < this.matImages.length; i++) {

			// Column 1 is the left x, 2 the top y, 3 the width and 4 the height; the rectangle's y
			// is the bottom edge, top minus height, so x 100, top 500, width 200, height 300 gives
			// (100, 200, 200, 300).
			Rectangle2D.Float r1 = new Rectangle2D.Float(Float.valueOf(this.matImages[i][1]).floatValue(), 
				Float.valueOf(this.matImages[i][2]).floatValue() - Float.valueOf(this.matImages[i][4]).floatValue(),
				Float.valueOf(this.matImages[i][3]).floatValue(),
				Float.valueOf(this.matImages[i][4]).floatValue());
			// An empty intersection, including tiles that only share an edge, is skipped.
			if (!r1.createIntersection(surface).isEmpty()) {
				vect.addElement(new Integer(i));
			}
		}
		return vect;
	}
	
	
	//**********************************************************************************
	// Methodes d'affichage
	//**********************************************************************************
	
	/** 
	 * La méthode dessinerRaster affiche le raster correspondant à la surface, avec un positionnement à partir du coin en haut à gauche
	 * @param surface : vaut la zone à afficher réelle, c'est à dire, correspond à la portion de carte à afficher dans la zone finale. 
	 * @pre : La fonction lireFichierNiveau a été exécutée. 
	 */
	public void dessinerRaster(Graphics g, double echelle, int width, int height, Rectangle2D.Float surface) {

		int index = 0;
		vecteurIndex = null;

		vecteurIndex = rechercherImages(surface);

		for (int i=0; i < vecteurIndex.size();i++) {
			index = ((Integer) vecteurIndex.elementAt(i)).intValue();

			// A tile whose image comes back null is skipped.
			Image image = getImageFromRasterImp(this.matImages[index][0]);
			if (image != null) {
				// Image pixels per map unit, e.g. 1000 pixels over 200 units gives 5.
				double pixelLargeur = ((double) image.getWidth(null)) / Float.valueOf(this.matImages[index][3]).floatValue();
				double pixelHauteur = ((double) image.getHeight(null)) / Float.valueOf(this.matImages[index][4]).floatValue();

				// Screen pixels per map unit of the visible area.
				double echelleX =  ((double)width) / surface.getWidth();
				double echelleY =  ((double)height) / surface.getHeight();

				Rectangle2D.Float r = new Rectangle2D.Float(Float.valueOf(this.matImages[index][1]).floatValue(),
					Float.valueOf(this.matImages[index][2]).floatValue() - Float.valueOf(this.matImages[index][4]).floatValue(),							 
					Float.valueOf(this.matImages[index][3]).floatValue(),
					Float.valueOf(this.matImages[index][4]).floatValue());

				Rectangle2D.Float surfaceIntersection  = new Rectangle2D.Float();

				Rectangle2D.intersect(r,surface, surfaceIntersection);

				// Offsets from the surface's top-left corner in map units; for y it is the
				// distance between the top of the surface (y+height) and the top of the
				// intersection, since screen y grows downward.
				double deltaX = Math.abs(surface.getX() - surfaceIntersection.getX());

				double deltaY = Math.abs(surface.getY() - surfaceIntersection.getY() + surface.getHeight() - surfaceIntersection.getHeight());

				// Example: surface (0,0,100,100) on a 200x200 screen and intersection
				// (20,30,40,50) give deltaX 20, deltaY 100-80 = 20, so the target is
				// (40,40)-(120,140).
				int x1ecran = (int)(deltaX *  echelleX);
				int y1ecran = (int)(deltaY *  echelleY);

				int x2ecran = (int)(((deltaX + surfaceIntersection.getWidth())) * echelleX);
				int y2ecran = (int)(((deltaY + surfaceIntersection.getHeight())) * echelleY);
				
				// Source region in image pixels measured from the tile's left and top edges; a
				// tile at left 0, top 100 with 10 pixels per unit gives (200,200)-(600,700) for
				// the same intersection.
				int x1image =  (int) ((surfaceIntersection.getX() - Float.valueOf(this.matImages[index][1]).floatValue()) * pixelLargeur);
				int y1image =  (int) (((- surfaceIntersection.getY() - surfaceIntersection.getHeight()) + Float.valueOf(this.matImages[index][2]).floatValue()) * pixelHauteur);
				
				int x2image =  (int) (((surfaceIntersection.getX() + surfaceIntersection.getWidth()) - ( Float.valueOf(this.matImages[index][1]).floatValue())) * pixelLargeur);
				int y2image =  (int) (((- surfaceIntersection.getY()) + Float.valueOf(this.matImages[index][2]).floatValue()) * pixelHauteur);

													
				// drawImage scales the source region onto the target region.
				g.drawImage(image,x1ecran,y1ecran,x2ecran,y2ecran,x1image,y1image,x2image,y2image,null);											
			}
		}
	}

	//**********************************************************************************
	// Getters et Setters
	//**********************************************************************************
	
	/** 
	 * @return : le niveau du raster
	 * 
	 */
	public int getNiveau() {
		return this.niveau;
	}

	/**
	 * Supplies the index stream read by lireFichierNiveau.
	 */
	protected abstract InputStream getInputStreamFromRasterImp();
	
	/**
	 * Receives the name from column 0 of a tile row; a null return makes dessinerRaster skip that
	 * tile.
	 */
	protected abstract Image getImageFromRasterImp(String fichierimage);
	
	/**
	 * Calls lireFichierNiveau itself, then takes minx and miny from the left and bottom edges and
	 * maxx and maxy from the right and top edges of every tile.
	 */
	protected void initialiserMinMaxXY(){
		lireFichierNiveau();
		for (int i=0; i < this.matImages.length; i++) {
			maxx=Math.max(maxx,new Float(matImages[i][1]).floatValue()+new Float(matImages[i][3]).floatValue());
			maxy=Math.max(maxy,new Float(matImages[i][2]).floatValue());
			minx=Math.min(minx,new Float(matImages[i][1]).floatValue());
			miny=Math.min(miny,new Float(matImages[i][2]).floatValue()-new Float(matImages[i][4]).floatValue());
		}
	};
	public float getMaxx() {
		return maxx;
	}

	/**
	 * @uml.property  name="maxy"
	 */
	public float getMaxy() {
		return maxy;
	}

	/**
	 * @uml.property  name="minx"
	 */
	public float getMinx() {
		return minx;
	}

	/**
	 * @uml.property  name="miny"
	 */
	public float getMiny() {
		return miny;
	}

	/**
	 * @uml.property  name="maxx"
	 */
	public void setMaxx(float f) {
		maxx = f;
	}

	/**
	 * @uml.property  name="maxy"
	 */
	public void setMaxy(float f) {
		maxy = f;
	}

	/**
	 * @uml.property  name="minx"
	 */
	public void setMinx(float f) {
		minx = f;
	}

	/**
	 * @uml.property  name="miny"
	 */
	public void setMiny(float f) {
		miny = f;
	}

}
