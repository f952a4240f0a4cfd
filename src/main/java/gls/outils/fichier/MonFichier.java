/*
 * Writes text through a buffer to a file, either replacing or extending it.
 */
package gls.outils.fichier;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * Fichier texte ouvert en ecriture dans le jeu de caracteres donne.
 */
public class MonFichier {

	/** Mode : creation, ou remplacement du contenu s'il existe */
	private static final int ECRITURE = 1;

	private BufferedWriter sortie;

	/**
	 * @param mode ECRITURE (1) vide le fichier ; toute autre valeur ecrit a la suite
	 */
	public MonFichier(String chemin, int mode, Charset jeu) throws IOException {
		// Append is the opposite of ECRITURE: mode 1 truncates the file, while mode 2 appends to
		// it.
		sortie = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(chemin, mode != ECRITURE), jeu));
	}

	public void ecrire(String texte) throws IOException {
		// No line break is added, and the text may stay buffered until fermer is called.
		sortie.write(texte);
	}

	public void fermer() throws IOException {
		sortie.close();
	}
}
