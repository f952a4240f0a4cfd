/*
 * Float column that keeps the given array. getValeursToString builds a new string array through
 * String.valueOf, so 2.0f becomes "2.0" and the result has the same length.
 */
package symelin;

/**
 * Colonne d'une variable decimale.
 */
public class ColonneD extends Colonne {

	private float[] valeurs;

	public ColonneD(FichierDon don, int numVar, float[] v) {
		valeurs = v;
	}

	public float[] getValeurs() {
		return valeurs;
	}

	public String[] getValeursToString() {
		String[] s = new String[valeurs.length];
		for (int i = 0; i < valeurs.length; i++)
			s[i] = String.valueOf(valeurs[i]);
		return s;
	}
}
