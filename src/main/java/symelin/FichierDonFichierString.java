/*
 * Gives FichierDon a data file kept on disk. Every read reopens the file through ouvrir and passes
 * the fresh stream to the inherited reader. Every add, change or removal opens the file with
 * RandomAccessFile, writes the bytes in place and closes it. Record n starts at taille_entete + n
 * * taille_enreg, and the record count is an int at byte 52. A failed read is logged and returned
 * as an empty result or null rather than thrown.
 */
package symelin;

import java.io.DataOutput;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
 * Fichier de donnees lu et modifie sur le disque : chaque lecture rouvre le
 * fichier, chaque ajout ou modification l'ecrit aussitot.
 */
public class FichierDonFichierString extends FichierDon {

	/**
	 * @param chemin chemin du fichier .don
	 * @throws ExceptAtlas si le fichier n'existe pas ou n'est pas un fichier de donnees
	 */
	public FichierDonFichierString(String chemin) throws ExceptAtlas {
		super();
		nomfichier = chemin;
		// construit reads the header so the sizes and variables used by the writers are known; a
		// missing file makes the constructor throw.
		construit(ouvrir());
	}

	/**
	 * Ouvre le fichier sur le disque
	 */
	private InputStream ouvrir() throws ExceptAtlas {
		try {
			return new FileInputStream(nomfichier);
		} catch (FileNotFoundException e) {
			throw new ExceptAtlas("FichierDon", "Recherche fichier", "Le fichier " + nomfichier + " de votre projet n'existe pas");
		}
	}

	public Enregistrement[] getAllEnreg() {
		try {
			return getAllEnreg(ouvrir());
		} catch (ExceptAtlas e) {
			// A file that cannot be opened gives the same empty array as a file with no records;
			// only the log tells them apart.
			logger.error(e.getMessage());
			return new Enregistrement[0];
		}
	}

	public Enregistrement getEnreg(int num) {
		try {
			return getEnreg(num, ouvrir());
		} catch (ExceptAtlas e) {
			logger.error(e.getMessage());
			return null;
		}
	}

	public Enregistrement[] getEnreg(int[] num) {
		try {
			return getEnreg(num, ouvrir());
		} catch (ExceptAtlas e) {
			logger.error(e.getMessage());
			return new Enregistrement[0];
		}
	}

	public Enregistrement[] getEnreg(int[] var, String[] criteres, boolean ouet) {
		try {
			return getEnreg(var, criteres, ouet, ouvrir());
		} catch (ExceptAtlas e) {
			logger.error(e.getMessage());
			return new Enregistrement[0];
		}
	}

	public Vector getEnregVector(int[] var, String[] criteres, boolean ouet) {
		try {
			return getEnregVector(var, criteres, ouet, ouvrir());
		} catch (ExceptAtlas e) {
			logger.error(e.getMessage());
			return new Vector();
		}
	}

	public Colonne getColonne(int colonne) {
		try {
			return getColonne(colonne, ouvrir());
		} catch (ExceptAtlas e) {
			logger.error(e.getMessage());
			return null;
		}
	}

	/**
	 * Cree le fichier vide et le prend comme fichier de donnees
	 */
	public void creerStructure(String nomFichier, String idFichier, String[] noms, String[] comms, char[] types, int[] longueurs) {
		try {
			// The new header is written first. Then nomfichier switches to the new file and
			// taille_enreg is cleared before construit rereads that header, so later reads and
			// writes follow the new layout.
			creerStructure(new FileOutputStream(nomFichier), nomFichier, idFichier, noms, comms, types, longueurs);
			nomfichier = nomFichier;
			taille_enreg = 0;
			construit(ouvrir());
		} catch (FileNotFoundException e) {
			logger.error(e);
		} catch (ExceptAtlas e) {
			logger.error(e.getMessage());
		}
	}

	/**
	 * Ajoute les enregistrements du vecteur (des tableaux de valeurs)
	 */
	public void importerDonnees(Vector fichier) throws IOException, ExceptAtlas {
		for (int i = 0; i < fichier.size(); i++)
			ajouteEnreg((String[]) fichier.get(i));
	}

	/**
	 * Ecrit l'enregistrement a la fin du fichier et le nouveau nombre
	 * d'enregistrements dans l'entete
	 */
	protected void ajouteSortie(String[] valeurs, String classAppelante) throws FileNotFoundException, IOException, ExceptAtlas {
		RandomAccessFile fichier = new RandomAccessFile(nomfichier, "rw");
		// Slot nbval - 1 is the last one, so nbval must already count the new record: with 3
		// records and nbval now 4, it goes at taille_entete + 3 * taille_enreg.
		fichier.seek(taille_entete + (long) (nbval - 1) * taille_enreg);
		ecrireValeurs(fichier, tabvar, valeurs);
		// writeInt stores the count as four big-endian bytes at offset 52, the layout
		// FichierDonMemoire.ecrireNbval builds by hand.
		fichier.seek(52);
		fichier.writeInt(nbval);
		fichier.close();
	}

	protected void modifierSortie(int num, String[] valeurs, String classAppelante) throws FileNotFoundException, IOException, ExceptAtlas {
		RandomAccessFile fichier = new RandomAccessFile(nomfichier, "rw");
		// Overwrites record num (from 0) in place; the file length does not change.
		fichier.seek(taille_entete + (long) num * taille_enreg);
		ecrireValeurs(fichier, tabvar, valeurs);
		fichier.close();
	}

	/**
	 * Decale les enregistrements suivants, raccourcit le fichier et ecrit le
	 * nouveau nombre d'enregistrements
	 */
	protected void supprimerSortie(int num) throws FileNotFoundException, IOException {
		RandomAccessFile fichier = new RandomAccessFile(nomfichier, "rw");
		// nbval must already be the count after removal. With 5 records, num 1 and nbval 4, the 3
		// records in slots 2 to 4 are read, written back from slot 1, and the file is cut to 4
		// records.
		byte[] suite = new byte[(nbval - num) * taille_enreg];
		fichier.seek(taille_entete + (long) (num + 1) * taille_enreg);
		fichier.readFully(suite);
		fichier.seek(taille_entete + (long) num * taille_enreg);
		fichier.write(suite);
		fichier.setLength(taille_entete + (long) nbval * taille_enreg);
		fichier.seek(52);
		fichier.writeInt(nbval);
		fichier.close();
	}

	/**
	 * Ecrit un enregistrement : les caracteres sur la longueur de la variable
	 * (completes par des espaces), les entiers et les decimaux sur 4 octets.
	 */
	static void ecrireValeurs(DataOutput sortie, Variable[] variables, String[] valeurs) throws IOException {
		// Values are matched to variables by position. 'E' and 'D' values are trimmed and parsed,
		// and a value that does not parse throws NumberFormatException after the earlier fields
		// are already written.
		for (int i = 0; i < variables.length; i++) {
			switch (variables[i].getType()) {
			case 'E':
				sortie.writeInt(Integer.parseInt(valeurs[i].trim()));
				break;
			case 'D':
				sortie.writeFloat(Float.parseFloat(valeurs[i].trim()));
				break;
			default:
				// Every type other than 'E' or 'D' lands here. writeChar puts two bytes per
				// character, so a length 3 variable holding "ab" writes 'a', 'b', ' ' as six
				// bytes; longer values are cut to the length.
				for (int j = 0; j < variables[i].getLongeur(); j++)
					sortie.writeChar(j < valeurs[i].length() ? valeurs[i].charAt(j) : ' ');
			}
		}
	}
}
