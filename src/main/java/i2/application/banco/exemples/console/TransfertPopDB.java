package i2.application.banco.exemples.console;

import i2.application.banco.configuration.Parametres;
import i2.application.banco.configuration.ParametresException;
import i2.application.banco.configuration.ParametresXML;
import i2.application.banco.console.arguments.OptionsAnalyseur;
import i2.application.banco.console.arguments.OptionsAnalyseurException;
import i2.application.banco.messagerie.CopieMessagesDB;
import i2.application.banco.messagerie.filtre.FiltreMessagesCC;
import i2.application.banco.messagerie.filtre.FiltreMessagesFROM;
import i2.application.banco.messagerie.filtre.FiltreMessagesSujet;
import i2.application.banco.messagerie.filtre.FiltreMessagesTO;
import i2.application.banco.messagerie.util.TexteUtil;

/**
 * appli de transfert de message Pop -> db
 */
public class TransfertPopDB {

 
	private static void affiche(String message) {
		System.out.println(message);
	}

	/**
	 * Prints help and always exits with -1, even when -h was asked for.
	 */
	private static void usage() {
		System.out.println(
			"Usage : TransfertPopXml [-h|--help] [-c|--conf fichier]\n"
				+ "[-h|--help] cette aide.\n"
				+ "[-c|--conf fichier]  Fichier de configuration, par d\u00e9faut le  fichier 'msgcopy-config.xml' du r\u00e9pertoire courant."
				+ "est utilis\u00e9");
		System.exit(-1);
	}

	// toute valeur autre que "faux" (sans tenir compte de la casse) vaut vrai
	private static boolean frToBoleen(String input) {
		return !("faux".equalsIgnoreCase(input));
	}
	
	public static void main(String[] args) {

		OptionsAnalyseur optionsAns;
		boolean erreurAppli = false;
		Parametres parametres = null;
		CopieMessagesDB msgCopy;
		
		try {

			optionsAns = new OptionsAnalyseur();

			try {
				// ANALYSE DE L'INVOCATION DU PROGRAMME
				// on decrit deux options : 'nom du fichier' et 'aide'
				// -------------------------------------------------------------------
				optionsAns.ajouteCommutateur("HELP", 'h', "help");
				optionsAns.ajouteOption("CONF", 'c', "conf");
				optionsAns.analyse(args);
				if (optionsAns.estRenseignee("HELP")) {
					usage();
				}

				// INITIALISATION DES PARAMETRES DE FONCTIONNEMENT DE L'APPLICATEUR
				// on charge les parametres du fichier de configuration,
				// soit dans le fichier passe en argument, soit dans le fichier par defaut
				// -------------------------------------------------------------------
				if (optionsAns.getOption("CONF") == null)
					parametres = new ParametresXML("msgcopy-config.xml");
				else
					parametres = new ParametresXML(optionsAns.getOption("CONF"));
			}
			catch (ParametresException pe) {
				affiche(
					"Erreur de chargement|lecture du fichier de configuration"
						+ " {"
						+ pe.getMessage()
						+ "}");
				erreurAppli = true;
			}
			catch (OptionsAnalyseurException oae) {
				affiche(
					"Erreur lors de l'analyse des arguments"
						+ " {"
						+ oae.getMessage()
						+ "}");
				erreurAppli = true;
			}
			catch (Exception e) {
				affiche(
					"Erreur d'exécution" + " {" + e.getMessage() + "}");
				erreurAppli = true;
			}
			// Any failure in argument or configuration loading stops here, so parametres is set
			// below.
			if (erreurAppli) {
				System.exit(-1);
			}
		
			// ------------------------------------------------------------------------
			//	PHASE D'INITIALISATION
			// ------------------------------------------------------------------------
			msgCopy =
				new CopieMessagesDB(
					parametres.litParametre("/proprietes/bal/serveur"),
					parametres.litParametre("/proprietes/bal/utilisateur"),
					parametres.litParametre("/proprietes/bal/passe"));
					
			// pour la gestion des traces, lire le fichier de configuration 
			// et appliquer les parametres fixes
			if (frToBoleen(TexteUtil.videSiNul(parametres.litParametre("/proprietes/traces/actif")).trim())) {
				msgCopy.setModeTrace(true);
				// lire le niveau indique
				String niv = parametres.litParametre("/proprietes/traces/niveau");
				// Unknown or missing levels fall back to 30, the same as ERREUR; INFO gives 20 and
				// DEBUG 10.
				msgCopy.setNiveauTraces("ERREUR".equalsIgnoreCase(niv) ? 
					30 :
					"INFO".equalsIgnoreCase(niv) ? 
						20 :
						"DEBUG".equalsIgnoreCase(niv) ? 
							10 : 
							30);
				String fic = TexteUtil.videSiNul(parametres.litParametre("/proprietes/traces/fichier")).trim();
				// An empty trace file name sends traces to standard output instead of a file.
				if (fic.length() == 0)
					msgCopy.setSortieTraces(System.out);
				else
					msgCopy.setSortieTraces(fic);
			}
			else {
				msgCopy.setModeTrace(false);
			}
		
			msgCopy.setDbNom(parametres.litParametre("/proprietes/copie[@id='sgbd']/db-nom"));
			msgCopy.setDbPasse(parametres.litParametre("/proprietes/copie[@id='sgbd']/db-passe"));
			msgCopy.setDbPilote(parametres.litParametre("/proprietes/copie[@id='sgbd']/db-pilote"));
			msgCopy.setDbUrl(parametres.litParametre("/proprietes/copie[@id='sgbd']/db-url"));
			
			//on peut specifier que le message recu contient des pieces jointes
			// et demander leur enregistrement
			msgCopy.setPjValide(
				frToBoleen(
					parametres.litParametre("/proprietes/copie[@id='sgbd']/pieces-jointes/enregistrer")));
			// ainsi que le repertoire destination
			msgCopy.setDirPJ(
					parametres.litParametre("/proprietes/copie[@id='sgbd']/pieces-jointes/repertoire"));
			// ainsi que le repertoire des messages en erreur
			msgCopy.setDirEchecs(
					parametres.litParametre("/proprietes/copie[@id='sgbd']/echecs"));
		
			// Called after every database, attachment and failure directory setting, and before
			// filters are added.
			msgCopy.initialisation();
			
			// traitement supplementaires : filtre
			// creer les filtres sur les messages si cela est requis
			if (frToBoleen(parametres.litParametre("/proprietes/filtres/actif"))) {
				String chaineFiltre;
				// creation du filtre sur le sujet 
				chaineFiltre = TexteUtil.videSiNul(parametres.litParametre("/proprietes/filtres/sujets/termes")).trim();
				// Inclusion is true unless the value is "faux", whatever its case.
				boolean inclus =
					frToBoleen(
						parametres.litParametre("/proprietes/filtres/sujets/inclusion"));
				if (chaineFiltre.length() != 0)
					msgCopy.ajouterFiltre(
						new FiltreMessagesSujet(chaineFiltre, inclus));
				// creation du filtre sur l'expediteur
				chaineFiltre = TexteUtil.videSiNul(parametres.litParametre("/proprietes/filtres/expediteurs/termes")).trim();
				inclus =
					frToBoleen(
						parametres.litParametre("/proprietes/filtres/expediteurs/inclusion"));
				if (chaineFiltre.length() != 0)
					msgCopy.ajouterFiltre(
						new FiltreMessagesFROM(chaineFiltre, inclus));
				// creation du filtre sur le destinataire principal
				chaineFiltre = TexteUtil.videSiNul(parametres.litParametre("/proprietes/filtres/destinataires-TO/termes")).trim();
				inclus =
					frToBoleen(
						parametres.litParametre("/proprietes/filtres/destinataires-TO/inclusion"));
				if (chaineFiltre.length() != 0)
					msgCopy.ajouterFiltre(
						new FiltreMessagesTO(chaineFiltre, inclus));
				// creation du filtre sur les destinataires en copie
				chaineFiltre = TexteUtil.videSiNul(parametres.litParametre("/proprietes/filtres/destinataires-CC/termes")).trim();
				inclus =
					frToBoleen(
						parametres.litParametre("/proprietes/filtres/destinataires-CC/inclusion"));
				if (chaineFiltre.length() != 0)
					msgCopy.ajouterFiltre(
						new FiltreMessagesCC(chaineFiltre, inclus));
				
			}
			
			// ------------------------------------------------------------------------
			//	PHASE DE TRANSFERT
			// ------------------------------------------------------------------------
		
			// connexion
			msgCopy.litDerniersMessages();
			// copie des messages
			msgCopy.copieListeMessages();
			// deconnexion - destruction
			msgCopy.fermeture();

		}
		catch (Exception e) {
			// Any exception from initialisation or transfer ends the process with -1 after
			// printing its message.
			affiche(
				"Erreur d'exécution" + " {" + e.getMessage() + "}");
			System.exit(-1);
		}
	}
}
