/*
 * Pairs one data file with one contour file and maps an entity position to its record through the
 * number the entity carries.
 */
package symelin;

/**
 * Lien entre un fichier de donnees et un fichier contour : l'entite porte le
 * numero de son enregistrement de donnees.
 */
public class LiensCD {

	private IFichierDon don;
	private IFichierCont cont;

	/**
	 * @param don fichier de donnees
	 * @param cont fichier contour
	 * @param cont2 second fichier contour (peut etre null, non utilise)
	 */
	public LiensCD(IFichierDon don, IFichierCont cont, IFichierCont cont2) {
		this.don = don;
		this.cont = cont;
	}

	public IFichierDon getDon() {
		return don;
	}

	public IFichierCont getCont() {
		return cont;
	}

	/**
	 * @param ent position de l'entite dans le fichier contour
	 * @return le numero de l'enregistrement lie a l'entite, -1 si aucun
	 */
	public int getNumDon(int ent) {
		// Both bounds are checked. An entity numbered 7 in a file of 5 records gives -1, as does a
		// position outside the contour file.
		if (ent < 0 || ent >= cont.getNbent())
			return -1;
		int num = cont.getEnt(ent).getNum();
		if (num < 0 || num >= don.getNbval())
			return -1;
		return num;
	}
}
