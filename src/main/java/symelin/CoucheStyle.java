/*
 * Holds a layer's drawing options in private fields that only have getters; setLateraliteSens is
 * the only way the class itself changes one of them. A default instance therefore keeps the
 * initial values: no lateral offset, solid lines, a red selection of size 2, no start or end icon,
 * a white label frame colour and full opacity at 255.
 */
package symelin;

import java.awt.Color;
import java.awt.Image;

/**
 * Style de dessin d'une couche : lateralisation des lignes selon un champ de
 * sens, pointilles, selection, icones de debut et de fin, suivi du trace par
 * les etiquettes, cadre et fond des etiquettes, transparence du remplissage.
 * Le style par defaut dessine les entites telles quelles.
 */
public class CoucheStyle {

	/** decalage lateral des lignes selon leur sens */
	private boolean lateralisation = false;
	/** numero du champ donnant le sens */
	private int champsSens = 0;
	/** valeur du champ pour le sens positif */
	private String valeurSensPositif = "";
	/** sens du decalage de l'entite en cours : 1 ou -1 */
	private int lateraliteSens = 1;
	/** distance du decalage lateral */
	private double distance = 0;
	private boolean enPointille = false;
	private Color couleurSelection = Color.red;
	private int tailleSelection = 2;
	private Image iconeDebut = null;
	private Image iconeFin = null;
	/** l'etiquette suit le segment du milieu de la ligne */
	private boolean suiviTrace = false;
	private boolean fontEncadre = false;
	/**
	 * getFontColorEncadre returns this array itself, so a change made by a caller is seen by this
	 * style.
	 */
	private Color[] fontColorEncadre = new Color[] { Color.white };
	private boolean libelleFondTransparent = false;
	private boolean transparent = false;
	/** alpha du remplissage, de 0 a 255 */
	private int transparence = 255;

	public CoucheStyle() {
	}

	public boolean isLateralisation() {
		return lateralisation;
	}

	public int getChampsSens() {
		return champsSens;
	}

	public String getValeurSensPositif() {
		return valeurSensPositif;
	}

	/**
	 * This is the only mutable option: because it describes the entity currently being drawn, its
	 * value carries over to later entities until it is set again.
	 */
	public void setLateraliteSens(int sens) {
		this.lateraliteSens = sens;
	}

	public int getLateraliteSens() {
		return lateraliteSens;
	}

	public double getDistance() {
		return distance;
	}

	public boolean isEnPointille() {
		return enPointille;
	}

	public Color getCouleurSelection() {
		return couleurSelection;
	}

	public int getTailleSelection() {
		return tailleSelection;
	}

	public Image getIconeDebut() {
		return iconeDebut;
	}

	public Image getIconeFin() {
		return iconeFin;
	}

	public boolean isSuiviTrace() {
		return suiviTrace;
	}

	public boolean aFontEncadre() {
		return fontEncadre;
	}

	public Color[] getFontColorEncadre() {
		return fontColorEncadre;
	}

	public boolean aLibelleFondTransparent() {
		return libelleFondTransparent;
	}

	public boolean isTransparent() {
		return transparent;
	}

	public int getTransparence() {
		return transparence;
	}
}
