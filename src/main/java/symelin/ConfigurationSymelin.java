package symelin;

/**
 * Parametres generaux de la cartographie.
 */
public class ConfigurationSymelin {

	/**
	 * Dessin facon Serpe : chaque enregistrement surfacique est une entite
	 * (pas de regroupement des formes de meme numero) et les lignes ont des
	 * extremites arrondies.
	 */
	public static boolean DESSIN_FACON_SERPE = false;
}
