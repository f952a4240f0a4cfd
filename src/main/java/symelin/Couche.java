/*
 * Base of the map layers. It holds the link between a contour file and a data file, the variable
 * used for labels, the display flags and the label settings, and leaves classification and drawing
 * to subclasses. Labels are computed lazily into tabEtiquettes from the data column and the link
 * table. The cache is dropped whenever the links change or the layer is released. The label
 * Graphics2D comes from outside through setImageLabel and is shared with the map that owns the
 * label image. Selection state lives on the contour entities, which setSelection and
 * getNumEntXYfromCartes update.
 */
package symelin;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Couche de la carte : les entites d'un fichier contour liees aux
 * enregistrements d'un fichier de donnees, dessinees selon une classification
 * d'une variable (numVar), avec icones et etiquettes.
 * <br>
 * L'etiquette d'une entite est la valeur de la variable de la couche dans
 * l'enregistrement lie ; les etiquettes s'affichent quand nbEtiquette n'est
 * pas negatif et que l'echelle est entre les seuils.
 */
public abstract class Couche implements ICouche {

	/**
	 * Static, so one logger serves every layer instance.
	 */
	protected static Logger logger = Logger.getLogger(Couche.class);

	protected String nom;
	/**
	 * Link between contour entities and data records; getNumDon(i) gives the record of entity i,
	 * or -1 when it has none.
	 */
	protected LiensCD liens;
	/**
	 * Index of the data variable that gives the labels; -1 gives every entity an empty label.
	 */
	protected int numVar;
	protected boolean visible = true;
	protected boolean selection = false;
	protected boolean etiquetteVisible = false;
	/** les etiquettes s'affichent meme si elles en chevauchent d'autres */
	protected boolean chevauchement = false;
	/**
	 * Scale range for labels, passed to construit and read back through the getters.
	 */
	protected float seuilAffichageLibelleMin;
	protected float seuilAffichageLibelleMax;
	protected int nbIcone;
	protected int posIcone;
	/**
	 * Minimum entity size for a label; -1 or less turns labels off through etiquetteVisible.
	 */
	protected int nbEtiquette;
	protected int posEtiquette;
	protected Font fontEtiquette;
	protected Color colorEtiquette;
	/** contexte graphique des etiquettes, dessinees au-dessus des entites */
	protected Graphics2D imageLabel;
	protected CoucheStyle style = new CoucheStyle();
	/** etiquettes par position d'entite */
	protected String[] tabEtiquettes;

	/**
	 * Construit la couche
	 * @param liens lien entre donnees et contour
	 * @param numVar numero de la variable de la couche
	 * @param nom nom de la couche
	 * @param seuilMin echelle minimale d'affichage des etiquettes
	 * @param seuilMax echelle maximale d'affichage des etiquettes
	 * @param nbIcone nombre (ecart) d'icones
	 * @param posIcone position des icones
	 * @param nbEtiquette taille minimum de l'entite pour afficher l'etiquette, -1 : pas d'etiquette
	 * @param posEtiquette position des etiquettes
	 * @param nbLignes nombre de lignes des etiquettes
	 * @param police police des etiquettes
	 * @param couleurEtiquette couleur des etiquettes
	 */
	protected void construit(LiensCD liens, int numVar, String nom, float seuilMin, float seuilMax, int nbIcone, int posIcone,
			int nbEtiquette, int posEtiquette, int nbLignes, Font police, Color couleurEtiquette) {
		this.liens = liens;
		this.numVar = numVar;
		this.nom = nom;
		this.seuilAffichageLibelleMin = seuilMin;
		this.seuilAffichageLibelleMax = seuilMax;
		this.nbIcone = nbIcone;
		this.posIcone = posIcone;
		this.nbEtiquette = nbEtiquette;
		this.posEtiquette = posEtiquette;
		this.fontEtiquette = police;
		this.colorEtiquette = couleurEtiquette;
		// Labels are on for any nbEtiquette of 0 or more: -1 gives false, 0 gives true.
		this.etiquetteVisible = nbEtiquette > -1;
		// Drops any cached labels, because the links or the variable may have changed.
		this.tabEtiquettes = null;
	}

	public LiensCD getLiens() {
		return liens;
	}

	public void seLiens(LiensCD liens) {
		this.liens = liens;
		// Clears the label cache so that the next getTabEtiquettes follows the new links.
		this.tabEtiquettes = null;
	}

	public FichierCont getCont() {
		// The contour is cast to FichierCont; any other IFichierCont type throws
		// ClassCastException here.
		return (FichierCont) liens.getCont();
	}

	public IFichierDon getDon() {
		return liens.getDon();
	}

	public Variable getVar() {
		return getDon().getVar(numVar);
	}

	public int getNumVar() {
		return numVar;
	}

	public String getNom() {
		return nom;
	}

	public CoucheStyle getStyle() {
		return style;
	}

	/**
	 * @param ent position de l'entite
	 * @return l'etiquette de l'entite
	 */
	public String getEtiquette(int ent) {
		// Builds the cache on first use; ent must lie between 0 and the entity count minus one.
		return getTabEtiquettes()[ent];
	}

	/**
	 * @return les etiquettes des entites : la valeur de la variable de la couche
	 * dans l'enregistrement lie, "" pour une entite sans enregistrement
	 */
	public String[] getTabEtiquettes() {
		if (tabEtiquettes == null) {
			// Computed once per cache life. Later changes to the data values are not seen until
			// construit, seLiens or liberation clears the cache.
			IFichierCont cont = getCont();
			String[] etiquettes = new String[cont.getNbent()];
			// Values become strings according to the column type, so a float 2 gives "2.0" and an
			// int 2 gives "2".
			String[] valeurs = numVar > -1 ? getDon().getColonne(numVar).getValeursToString() : null;
			for (int i = 0; i < etiquettes.length; i++) {
				int numDon = liens.getNumDon(i);
				// Example: entities linked to records 3, -1 and 0 get valeurs[3], "" and
				// valeurs[0].
				etiquettes[i] = (valeurs != null && numDon > -1) ? valeurs[numDon] : "";
			}
			tabEtiquettes = etiquettes;
		}
		return tabEtiquettes;
	}

	public int getNbIcone() {
		return nbIcone;
	}

	public int getPosIcone() {
		return posIcone;
	}

	public int getNbEtiquette() {
		return nbEtiquette;
	}

	public int getPosEtiquette() {
		return posEtiquette;
	}

	public Font getFontEtiquette() {
		return fontEtiquette;
	}

	public Color getColorEtiquette() {
		return colorEtiquette;
	}

	public boolean isEtiquetteVisible() {
		return etiquetteVisible;
	}

	public float getSeuilAffichageLibelleMin() {
		return seuilAffichageLibelleMin;
	}

	public float getSeuilAffichageLibelleMax() {
		return seuilAffichageLibelleMax;
	}

	/**
	 * @return l'epaisseur du contour de la premiere classe
	 */
	public int getTraitContour() {
		// Reads the first entry of the array that the subclass returns from getTrait; an empty
		// array throws.
		return getTrait()[0];
	}

	public boolean isChevauchement() {
		return chevauchement;
	}

	public void setImageLabel(Graphics2D g) {
		this.imageLabel = g;
	}

	public boolean isVisible() {
		return visible;
	}

	/** inverse la visibilite */
	public void setVisible() {
		// Each call flips the flag, so two calls restore the previous state.
		visible = !visible;
	}

	public boolean isSelection() {
		return selection;
	}

	/** inverse la selection, que les entites dessinent */
	public void setSelection() {
		selection = !selection;
		// The flag is copied to every entity of the contour instead of being read from the layer.
		EntGeo[] tab = getCont().getTabEnt();
		for (int i = 0; i < tab.length; i++)
			tab[i].estCoucheSelectionnee = selection;
	}

	/**
	 * Libere le contexte des etiquettes et les etiquettes
	 */
	public void liberation() {
		// Releases the shared label context; drawing labels again needs a new one from
		// setImageLabel.
		if (imageLabel != null)
			imageLabel.dispose();
		imageLabel = null;
		tabEtiquettes = null;
	}

	/**
	 * Selectionne l'entite sous le pixel (a 3 pixels pres)
	 * @param c les cartes
	 * @param xPix abscisse ecran
	 * @param yPix ordonnee ecran
	 * @return la position de l'entite, -1 si aucune
	 */
	public int getNumEntXYfromCartes(Cartes c, int xPix, int yPix) {
		// Turns the pixel into map coordinates. The 3-pixel tolerance is divided by the scale, so
		// at echelle 1.5 it is 2 map units.
		Point2D.Float p = c.getPointInReelXY(xPix, yPix);
		EntGeo[] tab = getCont().getTabEnt();
		int trouve = -1;
		for (int i = 0; i < tab.length; i++) {
			// Every entity is unselected, including those after a match, so only the first hit
			// stays selected.
			tab[i].estSelectionne = false;
			// estDedans returning -1 means no hit; any other value counts as one.
			if (trouve == -1 && tab[i].estDedans(p.x, p.y, 3 / c.getEchelle()) > -1) {
				trouve = i;
				tab[i].estSelectionne = true;
			}
		}
		logger.debug("Couche " + nom + " : entite " + trouve);
		return trouve;
	}

	public abstract Image getIcone();

	protected abstract void miseAJourIndex();

	protected abstract void modifieIndex(int numEnt);

	protected abstract void supprimeIndex(int numEnt);

	public abstract void setCouleursFond(Color[] couleurs);

	public abstract void setCouleursCont(Color[] couleurs);

	public abstract void setIndex();

	public abstract int getNumClasse(int ent);

	public abstract Color[] getCouleursFond();

	public abstract Color[] getCouleursCont();

	public abstract String[] getLibelles();

	public abstract int[] getTrait();

	public abstract String getType();

	public abstract void dessine(Graphics2D g, double echelle, Rectangle2D.Float cadre);

	public abstract void dessineCouche(Graphics2D g, Rectangle2D.Float cadre);

	public abstract void dessine(Graphics g, double echelle, Point2D.Float origine, Rectangle2D.Float cadre);

	public abstract void dessine(Graphics2D g, double echelle, Vector zones);
}
