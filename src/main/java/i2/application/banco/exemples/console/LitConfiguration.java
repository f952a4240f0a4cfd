/*
 * Reads one parameter from an XML configuration file named on the command line, then prints the
 * file name and the value found. Argument errors print the detailed message and the usage text,
 * then exit. A ParametresException, whether from loading the file or from reading the parameter,
 * prints a message and exits with -1.
 */
package i2.application.banco.exemples.console;

import i2.application.banco.configuration.ParametresException;
import i2.application.banco.configuration.ParametresXML;
import i2.application.banco.console.arguments.OptionsAnalyseur;
import i2.application.banco.console.arguments.OptionsAnalyseurException;

public class LitConfiguration {

	public static void main(String[] args) {
		
		OptionsAnalyseur optionsAnalyseur = new OptionsAnalyseur();
		String nomFichier;
		String nomParametre;
		
		optionsAnalyseur.ajouteOption("FICHIER", 'f', "fichier", true);
		optionsAnalyseur.ajouteOption("PARAMETRE", 'p', "parametre", true);
		
		try {
			optionsAnalyseur.analyse(args);
			
			nomFichier = optionsAnalyseur.getOption("FICHIER");
			nomParametre = optionsAnalyseur.getOption("PARAMETRE");

			ParametresXML parametres = new ParametresXML(nomFichier);

			String valeurParametre = parametres.litParametre(nomParametre);

			System.out.println("fichier : " + nomFichier);
			System.out.println("parametre [: " + nomParametre + "] = " + valeurParametre + "");
			
		}
		catch (OptionsAnalyseurException oae) {
			System.err.println(oae.getMessageDetaille());
			usage();
			System.exit(-1);
		}
		catch (ParametresException pe) {
			System.err.println("Impossible d'instancier le composant de configuration");
			System.err.println(pe.getMessage());
			System.exit(-1);
		}
		
	}
	
	/**
	 * Only prints the syntax and does not exit, so the caller must call System.exit itself.
	 */
	private static void usage() {
		System.out.println("usage: java LitConfiguration [-h|--help] [-f|--fichier fichier] [-p|--parametre parametre]");
	}
	
}
