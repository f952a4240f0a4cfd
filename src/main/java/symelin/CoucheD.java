/*
 * Draws every entity of a contour with one fill colour, one outline colour, one stroke width and
 * one icon, so its legend getters always return one-element arrays. The constructor checks the
 * theme, link and variable numbers against the project, hands the shared label and icon settings
 * to construit, and then stores the style. Each of the three drawing paths loops over the entities
 * of getCont() and calls the matching FichierCont.dessineEnt with the same style. The paths differ
 * in how the target is given: a real frame with neighbouring entities for label placement, an
 * origin and a zoom, or a list of zones with labels drawn on imageLabel using the layer style.
 */
package symelin;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Couche de style unique : toutes les entites sont dessinees avec le meme
 * fond, le meme contour, le meme trait et la meme icone.
 */
public class CoucheD extends Couche {

	/**
	 * The same fill is used for every entity; setCouleursFond replaces it with the first element
	 * of the array it receives.
	 */
	Color coulfond;
	Color coulcont;
	/** epaisseur du trait (epaisseur de contour diminuee de un) */
	int trait;
	/** epaisseur du contour */
	int traitContour;
	Image icone;
	/**
	 * getType returns this single letter as a string.
	 */
	char type = 'd';

	/**
	 * Constructeur a partir d'un lien d'un theme du projet
	 * @param projet projet contenant les themes
	 * @param numTheme numero du theme
	 * @param numLien numero du lien dans ce theme
	 * @param numVar numero de la variable des etiquettes
	 * @param nom nom de la couche
	 * @param seuilMin echelle minimale d'affichage des etiquettes
	 * @param coulFond couleur de fond
	 * @param coulCont couleur de contour
	 * @param trait epaisseur du contour
	 * @param cheminIcone chemin de l'icone ("" : aucune)
	 * @param nbIcone nombre d'icones
	 * @param posIcone position de l'icone
	 * @param nbEtiquette taille minimum de l'entite pour afficher l'etiquette, -1 : pas d'etiquette
	 * @param posEtiquette position de l'etiquette
	 * @param nbLignes nombre de lignes des etiquettes
	 * @param police police des etiquettes
	 * @param couleur couleur des etiquettes
	 */
	public CoucheD(FichierProjet projet, int numTheme, int numLien, int numVar, String nom, float seuilMin, Color coulFond,
			Color coulCont, int trait, String cheminIcone, int nbIcone, int posIcone, int nbEtiquette, int posEtiquette, int nbLignes,
			Font police, Color couleur) {
		try {
			// Valid theme numbers run from 0 to getNbthem()-1, so with 3 themes a value of 3 is
			// rejected.
			if (numTheme > projet.getNbthem() - 1 || numTheme < 0) {
				throw new ExceptAtlas("CoucheD", "Constructeur", "Numéro du thème érroné");
			}
			if (numLien > projet.getTheme(numTheme).getNbLiens() - 1 || numLien < 0) {
				throw new ExceptAtlas("CoucheD", "Constructeur", "Numéro du lien érroné");
			}
			LiensCD lien = projet.getTheme(numTheme).getLien(numLien);
			// -1 is accepted as well as 0 to getNbvar()-1.
			if (numVar > lien.getDon().getNbvar() - 1 || numVar < -1) {
				throw new ExceptAtlas("CoucheD", "Constructeur", "Numéro de variable erroné");
			}
			// Float.MAX_VALUE is passed where the upper scale threshold goes, so in practice only
			// seuilMin limits labels by scale; the style fields are set after construit returns.
			construit(lien, numVar, nom, seuilMin, Float.MAX_VALUE, nbIcone, posIcone, nbEtiquette, posEtiquette, nbLignes, police, couleur);
			this.coulfond = coulFond;
			this.coulcont = coulCont;
			// The stroke is one thinner than the outline: trait 3 gives trait 2 and traitContour
			// 3, while 0 or a negative value is kept as it is.
			this.trait = (trait > 0) ? trait - 1 : trait;
			this.traitContour = trait;
			// An empty path means no icon; otherwise the image is loaded through ImageIcon.
			this.icone = (cheminIcone.compareTo("") == 0) ? null : new ImageIcon(cheminIcone).getImage();
		} catch (ExceptAtlas except) {
			except.AfficheToConsole();
			// The checked ExceptAtlas is printed, then rethrown wrapped in an
			// IllegalArgumentException, so callers only see an unchecked exception.
			throw new IllegalArgumentException(except);
		}
	}

	public Image getIcone() {
		return icone;
	}

	/**
	 * There is a single class, so none of the index hooks has anything to maintain.
	 */
	protected void miseAJourIndex() {
	}

	protected void modifieIndex(int numEnt) {
	}

	protected void supprimeIndex(int numEnt) {
	}

	/**
	 * Only the first colour is read, so the array must hold at least one element.
	 */
	public void setCouleursFond(Color[] couleurs) {
		coulfond = couleurs[0];
	}

	public void setCouleursCont(Color[] couleurs) {
		coulcont = couleurs[0];
	}

	/** une seule classe : rien a indexer */
	public void setIndex() {
	}

	/**
	 * Every entity belongs to class 0, the only class.
	 */
	public int getNumClasse(int ent) {
		return 0;
	}

	public Color[] getCouleursFond() {
		return new Color[] { coulfond };
	}

	public Color[] getCouleursCont() {
		return new Color[] { coulcont };
	}

	public String[] getLibelles() {
		return new String[] { nom };
	}

	public int[] getTrait() {
		return new int[] { trait };
	}

	public String getType() {
		return String.valueOf(type);
	}

	/**
	 * L'etiquette s'affiche quand les etiquettes sont visibles et que l'echelle est entre les seuils
	 */
	private String etiquette(int ent, double echelle) {
		// The scale is cast to float and both bounds are inclusive: with a minimum of 1000, a
		// scale of exactly 1000 shows the label, and a hidden label becomes "".
		return (etiquetteVisible && seuilAffichageLibelleMin <= (float) echelle && (float) echelle <= seuilAffichageLibelleMax)
				? getEtiquette(ent) : "";
	}

	public void dessine(Graphics2D g, double echelle, Rectangle2D.Float cadre) {
		// The single frame is wrapped as a one-zone Vector so this method reuses the zone drawing
		// path.
		Vector zones = new Vector();
		zones.add(cadre);
		dessine(g, echelle, zones);
	}

	public void dessineCouche(Graphics2D g, Rectangle2D.Float cadre) {
		FichierCont cont = getCont();
		Vector dedans = new Vector();
		Vector numeros = new Vector();
		// The first pass keeps only the entities for which estDedans(cadre) is true, together with
		// their indices, so label placement only weighs entities inside the frame.
		for (int i = 0; i < cont.getNbent(); i++) {
			if (cont.getTabEnt()[i].estDedans(cadre)) {
				dedans.add(cont.getTabEnt()[i]);
				numeros.add(Integer.valueOf(i));
			}
		}
		EntGeo[] autres = (EntGeo[]) dedans.toArray(new EntGeo[dedans.size()]);
		for (int i = 0; i < autres.length; i++) {
			int ent = ((Integer) numeros.get(i)).intValue();
			// In this path the scale thresholds are not applied; a label is shown whenever
			// etiquetteVisible is true.
			cont.dessineEnt(g, ent, cadre, coulfond, coulcont, trait, traitContour, chevauchement, icone, getNbIcone(), getPosIcone(),
					etiquetteVisible ? getEtiquette(ent) : "", getNbEtiquette(), getPosEtiquette(), getFontEtiquette(), getColorEtiquette(),
					getTabEtiquettes(), autres);
		}
	}

	public void dessine(Graphics g, double echelle, Point2D.Float origine, Rectangle2D.Float cadre) {
		FichierCont cont = getCont();
		for (int i = 0; i < cont.getNbent(); i++) {
			// The origin and zoom path filters labels by scale through etiquette.
			cont.dessineEnt(g, i, echelle, origine, cadre, coulfond, coulcont, trait, chevauchement, icone, getNbIcone(), getPosIcone(),
					etiquette(i, echelle), getNbEtiquette(), getPosEtiquette(), getFontEtiquette(), getColorEtiquette());
		}
	}

	/**
	 * Dessine les entites dans les zones, les etiquettes sur le contexte des etiquettes
	 */
	public void dessine(Graphics2D g, double echelle, Vector zones) {
		FichierCont cont = getCont();
		for (int i = 0; i < cont.getNbent(); i++) {
			// Labels go to imageLabel rather than g, and the layer style is passed down with them.
			cont.dessineEnt(g, imageLabel, i, zones, coulfond, coulcont, trait, traitContour, chevauchement, icone, getNbIcone(),
					getPosIcone(), etiquette(i, echelle), getNbEtiquette(), getPosEtiquette(), getFontEtiquette(), getColorEtiquette(),
					getTabEtiquettes(), style);
		}
		// Resets g to the identity transform so that later drawing does not inherit whatever
		// transform the entities left on it.
		g.setTransform(new AffineTransform());
	}
}
