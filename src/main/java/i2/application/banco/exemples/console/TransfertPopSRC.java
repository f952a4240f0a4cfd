/*
 * Command-line entry point that loads an XML configuration and copies mailbox messages with a
 * CopieMessagesSRC built from the server, user and password read there. Options -h/--help and
 * -c/--conf are parsed first. Help prints usage and ends the process, and without -c the file
 * msgcopy-config.xml is loaded. The copier is configured for tracing and for its failure and
 * message directories, initialised, given optional header filters, then run and closed. Any
 * exception prints a message and exits with status -1.
 */
package i2.application.banco.exemples.console;

import i2.application.banco.configuration.Parametres;
import i2.application.banco.configuration.ParametresException;
import i2.application.banco.configuration.ParametresXML;
import i2.application.banco.console.arguments.OptionsAnalyseur;
import i2.application.banco.console.arguments.OptionsAnalyseurException;
import i2.application.banco.messagerie.CopieMessagesSRC;
import i2.application.banco.messagerie.filtre.FiltreMessagesCC;
import i2.application.banco.messagerie.filtre.FiltreMessagesFROM;
import i2.application.banco.messagerie.filtre.FiltreMessagesSujet;
import i2.application.banco.messagerie.filtre.FiltreMessagesTO;
import i2.application.banco.messagerie.util.TexteUtil;

/**
 * <p>Description : Programme de transfert de messages de la bal du LOCAL
 * en fichiers .src dans un rpertoire defini</p>
 *
 */
public class TransfertPopSRC {
    private static void affiche(String message) {
        System.out.println(message);
    }

    /**
     * Only "faux" in any case yields false. Any other text, including an empty string or null,
     * yields true, so a missing key switches the matching option on.
     */
    private static boolean frToBoleen(String valeur) {
        return !"faux".equalsIgnoreCase(valeur);
    }


    public static void main(String[] args){

        // Stays null only if the inner block fails, and every catch branch there exits before
        // parms is read.
        Parametres parms=null;
        try {
            OptionsAnalyseur cli = new OptionsAnalyseur();
            try {
                cli.ajouteCommutateur("HELP",'h',"help");
                cli.ajouteOption("CONF",'c',"conf");
                cli.analyse(args);
                // usage() calls System.exit, so asking for help stops the process before any
                // configuration is loaded.
                if (cli.estRenseignee("HELP")) usage();
                parms=(cli.getOption("CONF")==null)?
                    new ParametresXML("msgcopy-config.xml")
                    :new ParametresXML(cli.getOption("CONF"));
            } catch (ParametresException pe) {
                affiche("Erreur de chargement|lecture du fichier de configuration"+
                        " {"+pe.getMessage()+"}");
                System.exit(-1);
            } catch (OptionsAnalyseurException e) {
                affiche("Erreur lors de l'analyse des arguments"+
                        " {"+e.getMessage()+"}");
                System.exit(-1);
            } catch (Exception ex) {
                affiche("Erreur d'exécution"+" {"+ex.getMessage()+"}");
                System.exit(-1);
            }
            String dbServeur=parms.litParametre("/proprietes/bal/serveur");
            String dbUtilisateur=parms.litParametre("/proprietes/bal/utilisateur");
            String dbPasse=parms.litParametre("/proprietes/bal/passe");

            CopieMessagesSRC copieSRC = new CopieMessagesSRC(dbServeur,dbUtilisateur,dbPasse);

            // Gestion des logs

            if (frToBoleen(TexteUtil.videSiNul(parms.litParametre("/proprietes/traces/actif")).trim())) {
                // The tracing flag is trimmed before the test, so " faux " also turns tracing off.
                copieSRC.setModeTrace(true);
                String niveauLog=parms.litParametre("/proprietes/traces/niveau");
                // niveaux : 10 = debug, 20 = info, 30 = erreur
                int niveau=30;
                // Names are matched ignoring case: "debug" gives 10 and "Info" gives 20. ERREUR,
                // null or any unknown name keep the default 30.
                if ("DEBUG".equalsIgnoreCase(niveauLog)) niveau=10;
                else {
                    if ("INFO".equalsIgnoreCase(niveauLog)) niveau=20;
                    else if (!("ERREUR".equalsIgnoreCase(niveauLog))) niveau=30;
                }
                copieSRC.setNiveauTraces(niveau);
                // A blank or absent path sends traces to standard output; otherwise the trimmed
                // text is passed as the destination.
                String sortieLog=TexteUtil.videSiNul(parms.litParametre("/proprietes/traces/fichier")).trim();
                if (sortieLog.length()==0) copieSRC.setSortieTraces(System.out);
                else copieSRC.setSortieTraces(sortieLog);
            } else copieSRC.setModeTrace(false);

            // Both directories come from the copie element whose id is 'source' and are set before
            // initialisation() is called.
            copieSRC.setDirEchecs(parms.litParametre("/proprietes/copie[@id='source']/echecs"));
            copieSRC.setDirMessages(parms.litParametre("/proprietes/copie[@id='source']/messages"));

            copieSRC.initialisation();

            // Filtres	
            if (frToBoleen(parms.litParametre("/proprietes/filtres/actif")))
            {	
            	// filters/actif is read untrimmed, so only an exact "faux" in any case skips this
            	// block. Each filter is added only when its trimmed terms are non-empty. Its
            	// inclusion flag is true unless set to "faux". Filters are registered after
            	// initialisation(), in the order subject, sender, To, Cc.
            	String motsCles = TexteUtil.videSiNul(parms.litParametre("/proprietes/filtres/sujets/termes")).trim(); 
            	boolean condit= frToBoleen(parms.litParametre("/proprietes/filtres/sujets/inclusion"));
            	if (motsCles.length()!=0) copieSRC.ajouterFiltre(new FiltreMessagesSujet(motsCles,condit));
            	
            	motsCles = TexteUtil.videSiNul(parms.litParametre("/proprietes/filtres/expediteurs/termes")).trim();
            	condit= frToBoleen(parms.litParametre("/proprietes/filtres/expediteurs/inclusion"));
            	if (motsCles.length()!=0) copieSRC.ajouterFiltre(new FiltreMessagesFROM(motsCles,condit));
            	
            	motsCles = TexteUtil.videSiNul(parms.litParametre("/proprietes/filtres/destinataires-TO/termes")).trim();
            	condit= frToBoleen(parms.litParametre("/proprietes/filtres/destinataires-TO/inclusion"));
            	if (motsCles.length()!=0) copieSRC.ajouterFiltre(new FiltreMessagesTO(motsCles,condit));
            	
            	motsCles = TexteUtil.videSiNul(parms.litParametre("/proprietes/filtres/destinataires-CC/termes")).trim();
            	condit= frToBoleen(parms.litParametre("/proprietes/filtres/destinataires-CC/inclusion"));
            	if (motsCles.length()!=0) copieSRC.ajouterFiltre(new FiltreMessagesCC(motsCles,condit));
            	
            }	
            
            // If any of these calls throws, the outer catch reports it and exits, and fermeture()
            // is not reached.
            copieSRC.litDerniersMessages();
            copieSRC.copieListeMessages();
            copieSRC.fermeture();

        } catch (Exception e) {
          affiche("Erreur d'exécution"+" {"+e.getMessage()+"}");
          System.exit(-1);
        }
    }
  /**
   * Prints the option summary and ends the process with status -1, also when help was requested.
   */
  private static void usage() {
    System.out.println("Usage : TransfertPopXml [-h|--help] [-c|--conf fichier]\n"+
    		           "[-h|--help] cette aide.\n[-c|--conf fichier]  Fichier de configuration, par défaut "+
    		           "le  fichier 'msgcopy-config.xml'"+ 
                       " du répertoire courant.est utilisé");
    System.exit(-1);
  }

}
