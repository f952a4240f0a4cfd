/*
 * Interactive SQL console built on RequeteurSQL. main parses the connection options and requires
 * either a JNDI data source or a driver. It builds the RequeteurSQL from whichever one is given,
 * with JNDI winning when both are, and hands it to evalueCommande. That loop reads lines from
 * standard input. Lines starting with '!' are internal commands that toggle tracing, autoclose and
 * autocommit, check the connection or export the last result. Any other line runs as SQL: a select
 * prints its rows and an update prints its count.
 */
package i2.application.banco.exemples.console;

import i2.application.banco.console.arguments.OptionsAnalyseur;
import i2.application.banco.console.arguments.OptionsAnalyseurException;
import i2.application.banco.db.DataSet;
import i2.application.banco.db.DataSetException;
import i2.application.banco.db.RequeteurSQL;
import i2.application.banco.db.RequeteurSQLException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class SQLTesteur {

	/**
	 * Query executor used by every command in evalueCommande; it is set once by the constructor.
	 */
	private RequeteurSQL broker;

	public SQLTesteur(RequeteurSQL r) {
		broker = r;
	}

	public static void main(String[] args) throws Exception {

		OptionsAnalyseur optionsAnalyseur = new OptionsAnalyseur();

		String nom = null;
		String passe = null;
		String nomJNDI = null;
		String nomPilote = null;
		String nomURL = null;

		try {
			optionsAnalyseur.ajouteOption("JNDI", 's', "source");
			optionsAnalyseur.ajouteOption("NOM", 'n', "nom");
			optionsAnalyseur.ajouteOption("PASSE", 'p', "passe");
			optionsAnalyseur.ajouteOption("PILOTE", 'd', "driver");
			optionsAnalyseur.ajouteOption("URL", 'u', "url");
			optionsAnalyseur.analyse(args);
			nomJNDI = optionsAnalyseur.getOption("JNDI");
			nom = optionsAnalyseur.getOption("NOM");
			passe = optionsAnalyseur.getOption("PASSE");
			nomPilote = optionsAnalyseur.getOption("PILOTE");
			nomURL = optionsAnalyseur.getOption("URL");
		}
		catch (OptionsAnalyseurException oae) {
			System.err.println(oae.getMessageDetaille());
			usage();
			System.exit(-1);
		}

		// instancier un DataSource/JNDI ou un doublet pilote/ou
		// url
		if (nomJNDI == null && nomPilote == null) {
			System.err.println("source de donnees manquante");
			usage();
			System.exit(-1);
		}

		RequeteurSQL r;
		System.out.println("----------------------------------------");
		System.out.println("Test du composant RequeteurSQL");
		System.out.println("- Commandes internes : faire preceder de '!'");
		System.out.println("    -> exemple : !stop pour sortir");
		// When both -s and -d are given, this branch is taken and the driver and URL are ignored.
		if (nomJNDI != null) {
			System.out.println("- Source de donnees JNDI : " + nomJNDI);
			System.out.println("----------------------------------------");
			r = new RequeteurSQL(nomJNDI, nom, passe);
			new SQLTesteur(r).evalueCommande();
		}
		else {
			System.out.println("- Acces par pilote/URL : " + nomPilote + "/" + nomURL);
			System.out.println("----------------------------------------");
			r = new RequeteurSQL(nomPilote, nomURL, nom, passe);
			new SQLTesteur(r).evalueCommande();
		}
	}

	public static void usage() {
		System.out.println("Usage :");
		System.out.println("    java SQLTesteur -d <pilote> -u <url> [-n <nom>] [-p <passe>]");
		System.out.println("   ou :");
		System.out.println("    java SQLTesteur -s <source de données> [-n <nom>] [-p<passe>]");
	}

	public void evalueCommande() throws IOException, RequeteurSQLException, DataSetException {

		BufferedReader isBR = new BufferedReader(new InputStreamReader(System.in));
		String sql; // commande SQL a evaluer
		int nbLignesModifiees;
		// Keeps the result of the latest successful select across loop iterations. !export-xml and
		// !export-csv work on it and do nothing before the first select.
		DataSet ds = null;
		System.out.println("Entrer une commande (\"!stop\" pour sortir, \"!?\" pour la liste des commandes):");

		while (true) { // tant que l'on a pas stoppe

			System.out.print("\nSQL>");
			sql = isBR.readLine();
			sql = sql.trim();

			// commandes internes
			//
			if (sql.startsWith("!")) {
				// The command is everything after the '!', matched exactly. An unknown word, or a
				// bare '!', matches no branch, and the prompt simply comes back.
				String cmd = sql.substring(1, sql.length());
				// sortie -------------
				if (cmd.equals("stop") || cmd.equals("exit")) {
					return;
				}
				// aide -------------
				if (cmd.equals("?") || cmd.equals("help")) {
					System.out.println("SQL> !trace-on       : activer les traces");
					System.out.println("SQL> !trace-off      : désactiver les traces");
					System.out.println("SQL> !autoclose-on   : déconnexion automatique");
					System.out.println("SQL> !autoclose-off  : déconnexion manuelle");
					System.out.println("SQL> !autocommit-on  : validation automatique");
					System.out.println("SQL> !autocommit-off : validation manuelle");
					System.out.println("SQL> !check          : test de connexion");
				}
				// traces -------------
				if (cmd.equals("trace-on")) {
					broker.modeTrace(true);
					System.out.println("SQL> =>traces activees");
				}
				if (cmd.equals("trace-off")) {
					broker.modeTrace(false);
					System.out.println("SQL> => traces desactivees");
				}
				// autoclose -------------
				if (cmd.equals("autoclose-on")) {
					broker.setAutoclose(true);
					System.out.println("SQL> => deconnexion automatique");
				}
				if (cmd.equals("autoclose-off")) {
					broker.setAutoclose(false);
					System.out.println("SQL> => deconnexion manuelle");
				}
				// autocommit -------------
				if (cmd.equals("autocommit-on")) {
					broker.setAutocommit(true);
					System.out.println("SQL> => validation automatique");
				}
				if (cmd.equals("autocommit-off")) {
					broker.setAutocommit(false);
					System.out.println("SQL> => validation manuelle");
				}
				// test de connexion -------------
				if (cmd.equals("check")) {
					// check returns null for a valid connection; otherwise it returns the text
					// that is printed as the reason.
					String msg = broker.check();
					if (msg == null) {
						System.out.println("SQL> => Connexion valide");
					}
					else {
						System.out.println("SQL> => Connexion invalide : " + msg);
					}
				}
				// export -------------
				if (cmd.equals("export-xml") && ds != null) {
					System.out.println(ds.exportXML());
				}
				if (cmd.equals("export-csv") && ds != null) {
					System.out.println(ds.exportCSV(true, ","));
				}
			}
			// commandes SQL normales
			//
			else {
				try {
					// test sur le ';' final (facultatif)
					if (sql.endsWith(";")) sql = sql.substring(0, sql.length() - 1);
					// requete ou interrogation ?
					if (sql.toLowerCase().startsWith("select")) {
						ds = broker.executeSelect(sql);
						// -1 is the marker that the display step tests to choose the select
						// layout.
						nbLignesModifiees = -1;
					}
					else {
						nbLignesModifiees = broker.executeUpdate(sql);
					}
				}
				catch (RequeteurSQLException rsqle) {
					System.out.println(rsqle.getMessage() + " {" + rsqle.getSql() + "}");
					// A failed statement prints the error with its SQL and skips the display. The
					// continue also lets the compiler treat nbLignesModifiees as assigned below.
					continue;
				}
				// -----------------------------------------
				// afficher le resultat de la commande
				// -----------------------------------------
				StringBuffer sb = new StringBuffer();
				// pour un select
				if (nbLignesModifiees == -1) {
					// affiche tous les noms de colonnes
					for (int i = 1; i <= ds.getNumberOfColumns(); i++) {
						sb.append(ds.getColumnName(i));
						sb.append(" ");
					}
					sb.append("\n");
					// une ligne par enregistrement, valeurs separees par un espace
					while (ds.next()) {
						for (int i = 1; i <= ds.getNumberOfColumns(); i++) {
							sb.append(ds.getObject(i));
							sb.append(" ");
						}
						sb.append("\n");
					}
				}
				// pour un update/delete/insert
				else {
					sb.append(nbLignesModifiees + "ligne(s) modifiee(s)");
				}
				System.out.println(sb.toString());
			}
		}
	}
}
