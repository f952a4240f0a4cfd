/*
 * Holds a whole data file, header then fixed-size records, as one byte array. The inherited
 * readers parse it from a ByteArrayInputStream, and nothing touches the disk until toFile writes
 * the image out. An add rebuilds the array with the record appended, a change copies the record
 * over its slot, and a removal copies the array without that slot. After adds and removals the
 * count at byte 52 is patched.
 */
package symelin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Fichier de donnees tenu en memoire : l'image du fichier .don (entete puis
 * enregistrements), ecrite sur le disque par toFile.
 */
public class FichierDonMemoire extends FichierDon {

	/** image du fichier */
	private byte[] contenu;

	/**
	 * Cree un fichier de donnees vide
	 * @param nomFichier nom du fichier
	 * @param idFichier identifiant logique du fichier
	 * @param noms noms des variables
	 * @param comms commentaires des variables
	 * @param types types des variables ('C', 'D' ou 'E')
	 * @param longueurs longueurs des variables
	 */
	public FichierDonMemoire(String nomFichier, String idFichier, String[] noms, String[] comms, char[] types, int[] longueurs) {
		super();
		// The empty image is built here, so contenu is set as soon as the object exists.
		creerStructure(nomFichier, idFichier, noms, comms, types, longueurs);
	}

	private InputStream ouvrir() {
		return new ByteArrayInputStream(contenu);
	}

	public Enregistrement[] getAllEnreg() {
		return getAllEnreg(ouvrir());
	}

	public Enregistrement getEnreg(int num) {
		return getEnreg(num, ouvrir());
	}

	public Enregistrement[] getEnreg(int[] num) {
		return getEnreg(num, ouvrir());
	}

	public Enregistrement[] getEnreg(int[] var, String[] criteres, boolean ouet) {
		return getEnreg(var, criteres, ouet, ouvrir());
	}

	public Vector getEnregVector(int[] var, String[] criteres, boolean ouet) {
		return getEnregVector(var, criteres, ouet, ouvrir());
	}

	public Colonne getColonne(int colonne) {
		return getColonne(colonne, ouvrir());
	}

	public void creerStructure(String nomFichier, String idFichier, String[] noms, String[] comms, char[] types, int[] longueurs) {
		ByteArrayOutputStream image = new ByteArrayOutputStream();
		creerStructure(image, nomFichier, idFichier, noms, comms, types, longueurs);
		// contenu is replaced before construit reads it, and taille_enreg is cleared so the new
		// header sets it again; a header error is only logged.
		contenu = image.toByteArray();
		nomfichier = nomFichier;
		taille_enreg = 0;
		try {
			construit(ouvrir());
		} catch (ExceptAtlas e) {
			logger.error(e.getClasse() + " - " + e.getType() + " -> " + e.getDetail());
		}
	}

	public void importerDonnees(Vector fichier) throws IOException, ExceptAtlas {
		for (int i = 0; i < fichier.size(); i++)
			ajouteEnreg((String[]) fichier.get(i));
	}

	/**
	 * Ecrit l'image du fichier sur le disque
	 * @param chemin chemin du fichier .don a ecrire
	 */
	public void toFile(String chemin) throws IOException {
		FileOutputStream sortie = new FileOutputStream(chemin);
		sortie.write(contenu);
		sortie.close();
	}

	protected void ajouteSortie(String[] valeurs, String classAppelante) throws IOException, ExceptAtlas {
		ByteArrayOutputStream image = new ByteArrayOutputStream();
		// The whole image is copied before the record is appended, so each add costs the full file
		// size.
		image.write(contenu);
		FichierDonFichierString.ecrireValeurs(new DataOutputStream(image), tabvar, valeurs);
		contenu = image.toByteArray();
		ecrireNbval();
	}

	protected void modifierSortie(int num, String[] valeurs, String classAppelante) throws IOException, ExceptAtlas {
		ByteArrayOutputStream image = new ByteArrayOutputStream();
		FichierDonFichierString.ecrireValeurs(new DataOutputStream(image), tabvar, valeurs);
		// Exactly taille_enreg bytes go to offset taille_entete + num * taille_enreg, with num
		// counted from 0.
		System.arraycopy(image.toByteArray(), 0, contenu, taille_entete + num * taille_enreg, taille_enreg);
	}

	protected void supprimerSortie(int num) throws IOException {
		// nbval is already the count after removal. With 4 records, num 1 and nbval 3, the header
		// and slot 0 are kept and the two records after slot 1 move down one slot into a 3-record
		// image.
		byte[] nouveau = new byte[taille_entete + nbval * taille_enreg];
		int debut = taille_entete + num * taille_enreg;
		System.arraycopy(contenu, 0, nouveau, 0, debut);
		System.arraycopy(contenu, debut + taille_enreg, nouveau, debut, nouveau.length - debut);
		contenu = nouveau;
		ecrireNbval();
	}

	/**
	 * Ecrit le nombre d'enregistrements dans l'entete (octet 52)
	 */
	private void ecrireNbval() {
		// Most significant byte first, matching DataOutput.writeInt in FichierDonFichierString, so
		// both classes store the count the same way.
		contenu[52] = (byte) (nbval >>> 24);
		contenu[53] = (byte) (nbval >>> 16);
		contenu[54] = (byte) (nbval >>> 8);
		contenu[55] = (byte) nbval;
	}
}
