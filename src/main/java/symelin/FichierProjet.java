/*
 * Reads a .prj text file into a list of themes, each a list of data/contour file pairs. Once the
 * whole file is parsed, every pair is opened as a disk data file and a disk contour file and the
 * group is stored as a Theme. A bad line therefore fails before any .don or .ctr file is opened.
 */
package symelin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 * Projet cartographique : des themes, chacun fait de liens entre un fichier
 * de donnees (.don) et un fichier contour (.ctr).
 * <br>
 * Format .prj (texte) : une ligne "theme;nom" ouvre un theme, chaque ligne
 * "fichier.don;fichier.ctr" qui suit lui ajoute un lien. Les chemins relatifs
 * partent du dossier du projet ; les lignes vides et celles commencant par #
 * sont ignorees.
 */
public class FichierProjet {

	private Theme[] tabthem;

	/**
	 * Charge le projet et ouvre les fichiers de ses liens
	 * @param cheminPrj chemin du fichier .prj
	 * @throws ExceptAtlas si le projet ou l'un de ses fichiers ne peut etre lu
	 */
	public FichierProjet(String cheminPrj) throws ExceptAtlas {
		File prj = new File(cheminPrj);
		Vector<String> noms = new Vector<String>();
		Vector<Vector<String[]>> liens = new Vector<Vector<String[]>>();
		try {
			BufferedReader lecteur = new BufferedReader(new FileReader(prj));
			String ligne;
			while ((ligne = lecteur.readLine()) != null) {
				ligne = ligne.trim();
				if (ligne.length() == 0 || ligne.startsWith("#"))
					continue;
				// split drops trailing empty fields, so "a.don;" has one field and is rejected.
				// "Theme;Routes" opens a theme named Routes, and "theme" alone opens one with an
				// empty name.
				String[] champs = ligne.split(";");
				if (champs[0].trim().equalsIgnoreCase("theme")) {
					noms.add(champs.length > 1 ? champs[1].trim() : "");
					liens.add(new Vector<String[]>());
				} else if (champs.length == 2 && !liens.isEmpty()) {
					liens.lastElement().add(new String[] { champs[0].trim(), champs[1].trim() });
				} else {
					lecteur.close();
					throw new ExceptAtlas("FichierProjet", "Format fichier", "Fichier " + cheminPrj + " : ligne incorrecte " + ligne);
				}
			}
			lecteur.close();
		} catch (IOException e) {
			throw new ExceptAtlas("FichierProjet", "Erreur Ouverture/Lecture", "Fichier " + cheminPrj + " : " + e.toString());
		}
		tabthem = new Theme[noms.size()];
		for (int i = 0; i < tabthem.length; i++) {
			Vector<String[]> l = liens.get(i);
			tabthem[i] = new Theme(noms.get(i), l.size());
			for (int j = 0; j < l.size(); j++) {
				// Any link file that cannot be opened makes the whole constructor throw.
				tabthem[i].setLien(j, new FichierDonFichierString(chemin(prj, l.get(j)[0])),
						new FichierContFichierString(chemin(prj, l.get(j)[1])), null);
			}
		}
	}

	/**
	 * Chemin d'un fichier du projet, relatif au dossier du projet
	 */
	private static String chemin(File prj, String fichier) {
		File f = new File(fichier);
		// With "/data/p.prj", "a.don" becomes "/data/a.don". Absolute paths, or a project path
		// with no folder, are returned unchanged.
		if (f.isAbsolute() || prj.getParentFile() == null)
			return fichier;
		return new File(prj.getParentFile(), fichier).getPath();
	}

	public int getNbthem() {
		return tabthem.length;
	}

	public Theme getTheme(int i) {
		return tabthem[i];
	}
}
