/*
 * Contour file contract: entities are numbered from 0 below getNbent, each with coordinates, and
 * the four envelope getters bound them all. The search methods return the numbers of entities near
 * a point.
 */
package symelin;

import commun.UnPoint;

/**
 * Fichier contour : les entites geographiques d'une couche et leur emprise.
 */
public interface IFichierCont {

	float getMaxx();

	float getMaxy();

	float getMinx();

	float getMiny();

	int getNbent();

	EntGeo getEnt(int ent);

	float[] getX(int ent);

	float[] getY(int ent);

	void ajouteEntite(String nom, int numero, float[] x, float[] y);

	/**
	 * @return les entites a moins de distance du point
	 */
	int[] getAllNumEntXY(UnPoint p, int distance);

	/**
	 * @return {Vector des numeros d'entite, Vector des distances}, de la plus proche a la plus lointaine
	 */
	Object[] getAllNumEntXYAndDistance(double x, double y, double distance);

	/**
	 * @return les entites les plus proches du point, a moins de distance
	 */
	int[] getAllNumEntXYPlusProche(double x, double y, double distance);
}
