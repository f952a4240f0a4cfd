/*
 * Read-only view of what a WMS request needs: the bounding box corners X1/Y1 and X2/Y2, the SRS,
 * the image size in pixels, the image format, the method and the extra variables.
 */
package gls.wms;

/**
 * Parametres d'une requete WMS GetMap : emprise, systeme de coordonnees, taille et format de
 * l'image, methode et variables supplementaires.
 */
public interface RequestParameter {

	float getBoundingX1();

	float getBoundingY1();

	float getBoundingX2();

	float getBoundingY2();

	String getSRS();

	int getPixelWidth();

	int getPixelHeight();

	String getImageFormat();

	/** Methode WMS ; null pour GetMap */
	String getRequestMethod();

	/** Variables ajoutees telles quelles a la requete ("" si aucune) */
	String getVariables();
}
