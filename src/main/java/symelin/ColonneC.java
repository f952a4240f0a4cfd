/*
 * Character column that stores only the array it is given and returns that same array.
 */
package symelin;

/**
 * Colonne d'une variable caractere.
 */
public class ColonneC extends Colonne {

	private String[] valeurs;

	public ColonneC(FichierDon don, int numVar, String[] v) {
		valeurs = v;
	}

	public String[] getValeursToString() {
		return valeurs;
	}
}
