package symelin;

/**
 * <b>Classe wrapper</b> <u>Description</u> Contient le nom du theme et ses
 * liens
 * 
 */
public class Theme {

	/** nom du themes */
	private String nom;

	/** nombre de liens */
	private int nbliens;

	/** tableau des liens selon l'ordre d'affichage */
	private LiensCD[] tabliens;

	/**
	 * Constructeur <u>Description</u> Constructeur
	 * 
	 * @param nom
	 *            nom du theme
	 * @param nbLiens
	 *            nombre de liens
	 */
	public Theme(String nom, int nbLiens) {
		// The array is created with nbLiens empty slots; getLien returns null for each until
		// setLien fills it.
		this.nom = nom;
		this.nbliens = nbLiens;
		this.tabliens = new LiensCD[nbLiens];
	}

	/**
	 * retourne le nom du theme
	 */
	public final String getNom() {
		return nom;
	}

	/**
	 * retourne le nombre de liens du theme
	 */
	public final int getNbLiens() {
		return nbliens;
	}

	/**
	 * retourne le lien a l'index i
	 */
	public final LiensCD getLien(int i) {
		return this.tabliens[i];
	}
	/**
	 * ajoute un lien au theme
	 * 
	 * @param idRD fichier de donnees
	 * @param idFc fichier de contrat
	 * @param idCont contrat
	 */
	public final void ajoutLien(IFichierDon idRD, FichierCont idFc, IFichierCont idCont) {
		// ajoutLien grows the array by one and places the new link after the existing slots.
		// nbliens counts the original slots too, so it stays equal to the array length.
		this.nbliens++;

		LiensCD[] newLiens = new LiensCD[this.tabliens.length + 1];

		for (int j = 0; j < this.tabliens.length; j++) {
			newLiens[j] = this.tabliens[j];
		}

		newLiens[newLiens.length - 1] = new LiensCD(idRD, idFc, idCont);

		this.tabliens = newLiens;
	}
	/**
	 * remplace un lien du theme a l'index i
	 * 
	 * @param idRD fichier de donnees
	 * @param idFc fichier de contrat
	 * @param idCont contrat
	 */
	public final void setLien(int i, IFichierDon idRD, FichierCont idFc, IFichierCont idCont) {
		// i must lie in 0..length-1 or an ArrayIndexOutOfBoundsException is thrown; the array
		// never grows here.
		this.tabliens[i] = new LiensCD(idRD, idFc, idCont);
	}
}
