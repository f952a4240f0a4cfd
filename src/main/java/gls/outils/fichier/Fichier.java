/*
 * Provides static file helpers for deletion and recursive listing.
 */
package gls.outils.fichier;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileFilter;

/**
 * Operations sur les fichiers et repertoires ; instance unique par GLS.getFichier().
 */
public class Fichier {

	/** Efface un fichier ; vrai s'il n'existe plus ensuite. */
	public static boolean effacer(File f) {
		// Returns true without deleting when the file is already absent.
		return !f.exists() || f.delete();
	}

	/**
	 * Les fichiers (et non les repertoires) acceptes par le filtre, dans le repertoire et tous ses
	 * sous-repertoires.
	 */
	public static List<File> getFichiersRecursifs(File repertoire, FileFilter filtre) {
		List<File> liste = new ArrayList<File>();
		// listFiles returns null for a non-directory or on an I/O error, which yields an empty
		// list. Directories are always descended, whatever the filter says.
		File[] fichiers = repertoire.listFiles();
		if (fichiers != null) {
			for (File f : fichiers) {
				if (f.isDirectory())
					liste.addAll(getFichiersRecursifs(f, filtre));
				else if (filtre.accept(f))
					liste.add(f);
			}
		}
		return liste;
	}
}
