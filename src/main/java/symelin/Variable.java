/*
 * Describes one field of a FichierDon record and locates its bytes from the file's header size and
 * record size.
 */
package symelin;

/**
 * Variable d'un fichier de donnees : nom, commentaire, type ('C' caractere,
 * 'I', 'E' entier, 'D' decimal), longueur et place dans l'enregistrement.
 */
public class Variable {

	private FichierDon don;
	private String nom;
	private String comm;
	private char type;
	private int longeur;
	/** position en octets de la variable dans un enregistrement */
	private int taille;

	public Variable(FichierDon don, String nom, String comm, char type, int longeur, int nbval, int taille) {
		this.don = don;
		this.nom = nom;
		this.comm = comm;
		this.type = type;
		this.longeur = longeur;
		this.taille = taille;
	}

	public String getNom() {
		return nom;
	}

	public String getComm() {
		return comm;
	}

	public char getType() {
		return type;
	}

	public int getLongeur() {
		return longeur;
	}

	/**
	 * @param numEnreg numero d'enregistrement [origine 0]
	 * @return la position en octets de la valeur dans le fichier
	 */
	public long getPosVar(int numEnreg) {
		// With a 100-byte header, 20-byte records and a field at offset 8, record 3 has its value
		// at 100 + 60 + 8 = 168. Casting to long before the multiply keeps large files from
		// overflowing int.
		return don.getTailleEntete() + (long) numEnreg * don.getTailleEnreg() + taille;
	}
}
