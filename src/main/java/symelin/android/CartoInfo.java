package symelin.android;

/**
 * Types des fichiers de la cartographie embarquee (dossier carto du stockage).
 */
public class CartoInfo {

	/** Base SpatiaLite des couches vectorielles (routes, communes, PR, evenements) */
	public static final String VECTORIELLE = "vectorielle";
}
