package symelin;

/**
 * Les valeurs d'une variable pour tous les enregistrements.
 */
public abstract class Colonne {

	protected FichierDon don;
	protected int numVar;

	protected Colonne(FichierDon don, int numVar) {
		this.don = don;
		this.numVar = numVar;
	}

	public abstract String[] getValeursToString();
}
