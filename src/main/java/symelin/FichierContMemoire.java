/*
 * Keeps a contour only in memory: creation writes its header into a byte buffer that is then
 * discarded, ajouterSortie writes nothing, and the whole contour reaches the disk only when toFile
 * or enregistreFichier(String) writes the header and all entities to a file.
 */
package symelin;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Fichier contour tenu en memoire, ecrit sur le disque par toFile.
 */
public class FichierContMemoire extends FichierCont {

	/**
	 * Cree un contour vide
	 * @param nomFichier nom du fichier contour
	 * @param nomCouche nom de la couche
	 * @param type type du contour ('p', 'l' ou 's')
	 * @param nChar nombre de caracteres des noms d'entite
	 */
	public FichierContMemoire(String nomFichier, String nomCouche, char type, int nChar) {
		creerStructure(nomFichier, nomCouche, type, nChar);
	}

	public void creerStructure(String nomFichier, String nomCouche, char type, int nChar) {
		// The header bytes go to a ByteArrayOutputStream that is dropped right away.
		creerStructure(new ByteArrayOutputStream(), nomFichier, nomCouche, type, nChar);
	}

	/**
	 * En memoire : rien a ecrire
	 */
	protected void ajouterSortie(String nom, int numero, float[] x, float[] y) {
	}

	/**
	 * Ajoute les contours du vecteur : pour chacun un Vector avec le tableau
	 * des X, le tableau des Y et le nom du contour
	 */
	public void importerDonnees(Vector v) {
		for (int i = 0; i < v.size(); i++) {
			Vector v2 = (Vector) v.get(i);
			// Element 2 is the name, element 0 the X array and element 1 the Y array; the record
			// number is nbent at that moment, so accepted entities are numbered 0, 1, 2 and a
			// rejected one takes no number.
			ajouteEntite((String) v2.get(2), nbent, (float[]) v2.get(0), (float[]) v2.get(1));
		}
	}

	public void enregistreFichier(String nfic) {
		try {
			toFile(nfic);
		} catch (IOException e) {
			// An IOException is only logged, so the caller is not told that the write failed.
			logger.error(e);
		}
	}

	/**
	 * Ecrit le contour sur le disque
	 * @param chemin chemin du fichier .ctr a ecrire
	 */
	public void toFile(String chemin) throws IOException {
		// enregistreFichier closes the FileOutputStream once it has written successfully.
		enregistreFichier(new FileOutputStream(chemin));
	}
}
