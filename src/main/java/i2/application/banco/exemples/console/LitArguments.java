/*
 * Demonstrates OptionsAnalyseur with a first-name option, an age option and a detail switch. It
 * parses the arguments and greets the user with both values. With the detail switch it also prints
 * the map of options found and the list of leftover arguments. Argument errors print the detailed
 * message and the usage text, and a non-integer age prints an error; both end with exit status -1.
 */
package i2.application.banco.exemples.console;

import i2.application.banco.console.arguments.OptionsAnalyseur;
import i2.application.banco.console.arguments.OptionsAnalyseurException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class LitArguments {

	/**
	 * constructeur
	 */
	public LitArguments() {
		super();
	}
	public static void main(String[] args) {

		String prenom = new String();
		int age = 0;
		OptionsAnalyseur optionsAnalyseur = new OptionsAnalyseur();

		try {
			// definition des options : 2 options et un commutateur
			optionsAnalyseur.ajouteOption("PRENOM", 'p', "prenom", true);
			optionsAnalyseur.ajouteOption("AGE", 'a', "age", true);
			optionsAnalyseur.ajouteCommutateur("DETAIL", 'd', "detail");
			// analyse du precedent tableau d'arguments
			optionsAnalyseur.analyse(args);
			prenom = optionsAnalyseur.getOption("PRENOM");
			try {
				// parseInt accepts only a base-10 integer: "42" gives 42, while "4x" or "42.5"
				// throws and the program exits.
				age = Integer.parseInt(optionsAnalyseur.getOption("AGE"));
			}
			catch (NumberFormatException nfe) {
				System.err.println("Erreur, l'age doit etre un nombre entier");
				System.exit(-1);
			}
			System.out.println("Bonjour " + prenom + ", vous avez " + age + " ans");

			// on peut egalement afficher le detail des options et des options restantes
			if (optionsAnalyseur.estRenseignee("DETAIL")) {
				ArrayList al = optionsAnalyseur.getOptionsRestantes();
				HashMap hm = optionsAnalyseur.getOptionsTrouvees();
				System.out.println("options declarees et trouvees :");
				// Entries come out in HashMap order, not in the order they were given on the
				// command line.
				for (Iterator it = hm.keySet().iterator(); it.hasNext();) {
					String optionNom = (String) it.next();
					System.out.println("  > " + optionNom + " = " + hm.get(optionNom));
				}
				System.out.println("options restantes :");
				for (Iterator it = al.iterator(); it.hasNext();) {
					System.out.println("  > " + it.next());
				}
			}
		}
		catch (OptionsAnalyseurException oae) {
			System.err.println(oae.getMessageDetaille());
			usage();
			System.exit(-1);
		}
	}

	public static void usage() {
		System.out.println("Usage : LitArguments -p|--prenom votre_prenom -a|--a votre_age [-d|--detail]");
		System.exit(-1);
	}	
}
