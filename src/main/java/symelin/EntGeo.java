/*
 * Base type of geographic entities: it holds the name, the linked data record number and the
 * display state flags, and declares the hit tests, the bounds and the many dessine overloads that
 * each subtype implements. The drawing variants differ in how the target is given (a real frame, a
 * zoom with an origin, or a Vector of Rectangle2D.Float zones) and in whether the other entities
 * and their labels are passed in so that labels can avoid them. The style-aware dessine drops the
 * CoucheStyle and delegates to the plain two-context version, so a subtype must override it for a
 * style to have any effect.
 */
package symelin;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import org.apache.log4j.Logger;

import symelin.texture.TextureImage;

/**
 * Entite geographique d'un fichier contour : point (EntGeoP), ligne (EntGeoL),
 * surface (EntGeoS) ou surface simple (EntGeoR). Elle porte son nom et le
 * numero de l'enregistrement de donnees auquel elle est liee, et se dessine
 * dans un contexte graphique dont la transformation passe du reel a l'ecran.
 */
public abstract class EntGeo {

	/**
	 * One logger is shared by every entity instance.
	 */
	protected static Logger logger = Logger.getLogger(EntGeo.class);

	/** nom de l'entite */
	protected String nom;
	/** numero de l'enregistrement de donnees lie */
	protected int num;

	protected boolean visible = true;
	protected boolean estSelectionne = false;
	protected boolean estCoucheSelectionnee = false;
	protected boolean dejaTraiter = false;
	protected boolean etiquetteAffichee = false;
	protected boolean iconeAffichee = false;
	/** echelle du dernier dessin (-1 : jamais dessinee) */
	protected double echelle = -1;
	/**
	 * These positions and bounds start null, and nothing in this class sets them.
	 */
	protected Point etiquettePositionEcran;
	protected Point etiquettePositionReelle;
	protected Point iconePositionReelle;
	protected Rectangle etiquetteBounds;
	protected Rectangle iconeBounds;

	public EntGeo() {
	}

	/**
	 * @param nom nom de l'entite
	 * @param num numero de l'enregistrement de donnees lie
	 */
	protected void construit(String nom, int num) {
		// Subtypes call this instead of a constructor to set the identifying fields.
		this.nom = nom;
		this.num = num;
	}

	public int getNum() {
		return num;
	}

	public String getNom() {
		return nom;
	}

	public boolean isEntVisible() {
		return visible;
	}

	/**
	 * This compares identity only: two entities with the same name and the same num are still
	 * different.
	 */
	public boolean memeEntite(EntGeo e) {
		return this == e;
	}

	/**
	 * Vrai si le rectangle coupe au moins une des zones (des Rectangle2D.Float).
	 */
	public boolean aAfficher(Rectangle2D r, Vector clip) {
		// Each zone is cast to Rectangle2D.Float, so any other element type throws
		// ClassCastException; an empty Vector gives false.
		for (int i = 0; i < clip.size(); i++) {
			if (r.intersects((Rectangle2D.Float) clip.get(i)))
				return true;
		}
		return false;
	}

	/**
	 * Changement de la police des etiquettes (rien par defaut).
	 */
	public void changementFont(Font f) {
	}

	/**
	 * Dessin avec le style de la couche : par defaut le style n'est pas pris en compte.
	 */
	public void dessine(Graphics2D g, Graphics2D g2, Vector zones, Color c, Color c1, int ep, int epCont, boolean forcer, Image img,
			int modeIcone, int posIcone, String texte, int modeEtiq, int posEtiq, Font f, Color cTexte, String[] textes, EntGeo[] entites,
			CoucheStyle style) {
		// The style argument is discarded here.
		dessine(g, g2, zones, c, c1, ep, epCont, forcer, img, modeIcone, posIcone, texte, modeEtiq, posEtiq, f, cTexte, textes, entites);
	}

	/**
	 * Tests against a single rectangle, whereas the overload taking zones tests against a Vector
	 * of them.
	 */
	public abstract boolean aAfficher(Rectangle2D r);

	public abstract boolean aAfficher(Vector zones);

	public abstract boolean contient(Shape s);

	/**
	 * This is the simplest drawing form: one colour, one thickness and an optional image, with no
	 * frame, zoom or label.
	 */
	public abstract void dessine(Graphics2D g, Color couleur, int epaisseur, Image image);

	public abstract void dessine(Graphics g, double zoom, Point2D.Float origine, Rectangle2D.Float cadre, Color c, Color c1, int ep,
			Image img, int modeIcone, int posIcone);

	public abstract void dessine(Graphics g, double zoom, Point2D.Float origine, Rectangle2D.Float cadre, Color c, Color c1, int ep,
			boolean forcer, Image img, int modeIcone, int posIcone, String texte, int modeEtiq, int posEtiq, Font f, Color cTexte);

	public abstract void dessine(Graphics g, double zoom, Point2D.Float origine, Rectangle2D.Float cadre, Color c, Color c1, int ep,
			boolean forcer, Image img, int modeIcone, int posIcone, String texte, int modeEtiq, int posEtiq, Font f, Color cTexte,
			String[] textes, EntGeo[] entites);

	public abstract void dessine(Graphics2D g, Rectangle2D.Float cadre, Color c, Color c1, int ep, Image img, int modeIcone, int posIcone);

	public abstract void dessine(Graphics2D g, Rectangle2D.Float cadre, Color c, Color c1, int ep, int epCont, Image img, int modeIcone,
			int posIcone, String texte, int modeEtiq, int posEtiq, Font f, Color cTexte);

	public abstract void dessine(Graphics2D g, Rectangle2D.Float cadre, Color c, Color c1, int ep, int epCont, boolean forcer, Image img,
			int modeIcone, int posIcone, String texte, int modeEtiq, int posEtiq, Font f, Color cTexte, String[] textes, EntGeo[] entites);

	public abstract void dessine(Graphics2D g, Vector zones, Color c, Color c1, int ep, int epCont, Image img, int modeIcone, int posIcone,
			String texte, int modeEtiq, int posEtiq, Font f, Color cTexte);

	/**
	 * This zone variant takes the other entities and their labels so that this entity's label can
	 * be placed away from them.
	 */
	public abstract void dessine(Graphics2D g, Vector zones, Color c, Color c1, int ep, int epCont, boolean forcer, Image img,
			int modeIcone, int posIcone, String texte, int modeEtiq, int posEtiq, Font f, Color cTexte, String[] textes, EntGeo[] entites);

	public abstract void dessine(Graphics2D g, Graphics2D g2, Vector zones, Color c, Color c1, int ep, int epCont, boolean forcer,
			Image img, int modeIcone, int posIcone, String texte, int modeEtiq, int posEtiq, Font f, Color cTexte, String[] textes,
			EntGeo[] entites);

	/**
	 * This is the same as the two-context zone drawing, with an extra TextureImage argument.
	 */
	public abstract void dessine(Graphics2D g, Graphics2D g2, Vector zones, Color c, Color c1, int ep, int epCont, boolean forcer,
			Image img, int modeIcone, int posIcone, String texte, int modeEtiq, int posEtiq, Font f, Color cTexte, String[] textes,
			EntGeo[] entites, TextureImage texture);

	public abstract void dessineContour(Graphics2D g, Rectangle2D.Float cadre, Color c, int ep);

	/**
	 * This is the same as the two-context zone drawing, with two extra integers dx and dy.
	 */
	public abstract void dessineDecalage(Graphics2D g, Graphics2D g2, Vector zones, Color c, Color c1, int ep, int epCont, boolean forcer,
			Image img, int modeIcone, int posIcone, String texte, int modeEtiq, int posEtiq, Font f, Color cTexte, String[] textes,
			EntGeo[] entites, int dx, int dy);

	public abstract void dessineSymbole(Graphics2D g, Rectangle2D.Float cadre, Color c, int ep);

	/**
	 * @return la distance du point a l'entite, -1 si le point est hors de la tolerance
	 */
	public abstract double estDedans(float x, float y, double tolerance);

	/**
	 * This overload returns a boolean for a Shape, unlike the point form, which returns a
	 * distance; FichierCont treats any result above -1 from the point form as a hit and sorts hits
	 * by it.
	 */
	public abstract boolean estDedans(Shape s);

	public abstract boolean estIntersecte(Shape s);

	public abstract Rectangle getBounds();

	public abstract Shape getShape();

	public abstract float[] getX();

	public abstract float[] getY();
}
