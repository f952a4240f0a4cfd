/*
 * Int column that keeps the given array. getValeursToString turns each value into a string with
 * String.valueOf in a new array of the same length, so -3 gives "-3".
 */
package symelin;

/**
 * Colonne d'une variable entiere.
 */
public class ColonneE extends Colonne {

	private int[] valeurs;

	public ColonneE(FichierDon don, int numVar, int[] v) {
		valeurs = v;
	}

	public int[] getValeurs() {
		return valeurs;
	}

	public String[] getValeursToString() {
		String[] s = new String[valeurs.length];
		for (int i = 0; i < valeurs.length; i++)
			s[i] = String.valueOf(valeurs[i]);
		return s;
	}
}
