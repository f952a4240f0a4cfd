/*
 * Abstract column of one variable; every subtype can return its values as strings, one per record.
 */
package symelin;

/**
 * Les valeurs d'une variable pour tous les enregistrements.
 */
public abstract class Colonne {

	public abstract String[] getValeursToString();
}
