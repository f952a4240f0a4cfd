/*
 * Sends one test email from the command line. It declares the sender, recipient, server and
 * optional attachment options, parses the arguments, then builds a MessageSMTP with a fixed
 * subject and body and posts it. Argument errors print the detailed message and the usage text,
 * then end the process. Any failure while building or sending prints the exception message and
 * exits with -1.
 */
package i2.application.banco.exemples.console;

import i2.application.banco.console.arguments.OptionsAnalyseur;
import i2.application.banco.console.arguments.OptionsAnalyseurException;
import i2.application.banco.messagerie.MessageSMTP;

public class EnvoiMessage {

	public static void main(String[] args) {

		OptionsAnalyseur optionsAnalyseur = new OptionsAnalyseur();
		String adresseEmetteur = null;
		String adresseDestinataire = null;
		String nomServeur = null;
		String nomFichier = null;

		try {
			// definition des options
			optionsAnalyseur.ajouteOption("EMETTEUR", 'e', "emetteur", true);
			optionsAnalyseur.ajouteOption(
				"DESTINATAIRE",
				'd',
				"destinataire",
				true);
			optionsAnalyseur.ajouteOption("SERVEUR", 's', "serveur", true);
			optionsAnalyseur.ajouteOption("FICHIER", 'f', "fichier");
			// analyse du precedent tableau d'arguments
			optionsAnalyseur.analyse(args);

			// recuperer les valeurs des arguments
			adresseEmetteur = new String(optionsAnalyseur.getOption("EMETTEUR"));
			adresseDestinataire = new String(optionsAnalyseur.getOption("DESTINATAIRE"));
			nomServeur = new String(optionsAnalyseur.getOption("SERVEUR"));
			// Without -f, nomFichier becomes the empty string, which later means that no
			// attachment is added.
			if (optionsAnalyseur.estRenseignee("FICHIER"))
				nomFichier = new String(optionsAnalyseur.getOption("FICHIER"));
			else
				nomFichier = new String("");
		}
		catch (OptionsAnalyseurException oae) {
			System.err.println(oae.getMessageDetaille());
			usage();
			System.exit(-1);
		}
			
		try {

			MessageSMTP smtp = new MessageSMTP(nomServeur);

			smtp.setEmetteur(adresseEmetteur);
			smtp.setObjet("Test d'envoi de message avec jBanco");
			smtp.setTexte("Corps de message");
			smtp.ajouteDestinataireTO(adresseDestinataire);
			if (nomFichier.length() != 0)
				smtp.ajoutePJ(nomFichier);
			// envoi
			smtp.posteMessage();

		}
		catch (Exception e) {
			System.err.println(e.getMessage());
			System.exit(-1);
		}
	}
	
	/**
	 * Prints the syntax and exits with -1 itself, so a call to it never returns.
	 */
	public static void usage() {
		System.out.println("Usage : EnvoiMessage -e emetteur_SMTP -d destinataire_SMTP -s serveur_SMTP [-f fichier_joint]");
		System.exit(-1);
	}
	
}
