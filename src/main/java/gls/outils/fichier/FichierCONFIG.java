/*
 * Reads a UTF-8 "key=value" file into a Properties map and offers typed reads with defaults.
 */
package gls.outils.fichier;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import gls.outils.GLS;

/**
 * Fichier de configuration : une ligne "cle=valeur" par parametre, les lignes vides et celles qui
 * commencent par # sont ignorees. Les valeurs se lisent par rechercherValeur ou directement par
 * get(cle). Un fichier absent donne une configuration vide.
 */
public class FichierCONFIG extends Properties {

	private static final long serialVersionUID = 1L;

	public FichierCONFIG(String chemin) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(chemin), StandardCharsets.UTF_8))) {
			String ligne;
			while ((ligne = in.readLine()) != null) {
				ligne = ligne.trim();
				int egal = ligne.indexOf('=');
				// Lines without '=' or starting with '=' are skipped. Splitting at the first '='
				// keeps any later '=' in the value, so "a=b=c" stores "b=c" under "a".
				if (ligne.startsWith("#") || egal <= 0)
					continue;
				// A key seen again replaces the earlier value.
				put(ligne.substring(0, egal).trim(), ligne.substring(egal + 1).trim());
			}
		} catch (IOException e) {
			GLS.getLogs().error("Lecture de la configuration " + chemin + " : " + e);
		}
	}

	/** La valeur de la cle ; "" si elle est absente. */
	public String rechercherValeur(String cle) {
		return getProperty(cle, "");
	}

	/** "true" ou "false" (casse indifferente) ; defaut si la cle est absente ou vide. */
	public boolean getBoolean(String cle, boolean defaut) {
		String valeur = rechercherValeur(cle);
		// Any non-blank value other than "true", ignoring case, gives false; for example "oui"
		// gives false, not defaut.
		return GLS.estVide(valeur) ? defaut : Boolean.parseBoolean(valeur);
	}
}
