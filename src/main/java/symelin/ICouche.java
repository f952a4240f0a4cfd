/*
 * Map layer contract: a name, its linked data and contour files, a visibility flag and a selection
 * flag that is toggled.
 */
package symelin;

/**
 * Couche de la carte : un lien entre un fichier de donnees et un fichier contour.
 */
public interface ICouche {

	String getNom();

	IFichierCont getCont();

	IFichierDon getDon();

	boolean isVisible();

	boolean isSelection();

	/** inverse l'etat de selection */
	void setSelection();

	void seLiens(LiensCD liens);
}
