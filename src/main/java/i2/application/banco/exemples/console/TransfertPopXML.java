/*
 * Command-line entry point that loads an XML configuration and copies mailbox messages as XML
 * files through a CopieMessagesXML built from the server, user and password found there. Arguments
 * are parsed first: -h/--help prints usage and stops, and -c/--conf names the configuration file,
 * else msgcopy-config.xml is used. The copier is then given tracing settings, failure and output
 * directories and attachment handling, initialised, given optional header filters, and run through
 * reading, copying and closing. Any exception prints a message and ends the process with status
 * -1.
 */
package i2.application.banco.exemples.console;

import i2.application.banco.configuration.Parametres;
import i2.application.banco.configuration.ParametresException;
import i2.application.banco.configuration.ParametresXML;
import i2.application.banco.console.arguments.OptionsAnalyseur;
import i2.application.banco.console.arguments.OptionsAnalyseurException;
import i2.application.banco.messagerie.CopieMessagesXML;
import i2.application.banco.messagerie.filtre.FiltreMessagesCC;
import i2.application.banco.messagerie.filtre.FiltreMessagesFROM;
import i2.application.banco.messagerie.filtre.FiltreMessagesSujet;
import i2.application.banco.messagerie.filtre.FiltreMessagesTO;
import i2.application.banco.messagerie.util.TexteUtil;

/**
 * <p>Description : Programme de transfert de messages de la bal du LOCAL
 * en fichiers .xml dans un rpertoire defini</p>
 *
 */
public class TransfertPopXML {
    private static void affiche(String message) {
        System.out.println(message);
    }

    /**
     * Only "faux" (any case) gives false; a null value gives true.
     */
    private static boolean frToBoleen(String valeur) {
        return !"faux".equalsIgnoreCase(valeur);
    }


    public static void main(String[] args){

        // Null only when the inner block fails, and every catch there exits before the value is
        // used.
        Parametres parms=null;
        try {
            OptionsAnalyseur cli = new OptionsAnalyseur();
            try {
                cli.ajouteCommutateur("HELP",'h',"help");
                cli.ajouteOption("CONF",'c',"conf");
                cli.analyse(args);
                // usage() exits the process, so help never reaches configuration loading.
                if (cli.estRenseignee("HELP")) usage();
                parms=(cli.getOption("CONF")==null)?
                    new ParametresXML("msgcopy-config.xml")
                    :new ParametresXML(cli.getOption("CONF"));
            } catch (ParametresException pe) {
                // Configuration, argument and other startup errors are reported separately, each
                // ending with status -1.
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

            CopieMessagesXML copieXML = new CopieMessagesXML(dbServeur,dbUtilisateur,dbPasse);

            // Gestion des logs

            if (frToBoleen(TexteUtil.videSiNul(parms.litParametre("/proprietes/traces/actif")).trim())) {
                // Tracing is on unless the trimmed flag equals "faux" in any case; an absent flag
                // enables it.
                copieXML.setModeTrace(true);
                String niveauLog=parms.litParametre("/proprietes/traces/niveau");
                // niveaux : 10 = debug, 20 = info, 30 = erreur
                int niveau=30;
                // Case-insensitive match: "debug" → 10, "info" → 20; "erreur", null or anything
                // else keep 30.
                if ("DEBUG".equalsIgnoreCase(niveauLog)) niveau=10;
                else {
                    if ("INFO".equalsIgnoreCase(niveauLog)) niveau=20;
                    else if (!("ERREUR".equalsIgnoreCase(niveauLog))) niveau=30;
                }
                copieXML.setNiveauTraces(niveau);
                // An empty or missing path routes traces to System.out; otherwise the trimmed path
                // is passed as the destination.
                String sortieLog=TexteUtil.videSiNul(parms.litParametre("/proprietes/traces/fichier")).trim();
                if (sortieLog.length()==0) copieXML.setSortieTraces(System.out);
                else copieXML.setSortieTraces(sortieLog);
            } else copieXML.setModeTrace(false);

            // All output settings come from the copie element with id 'xml' and are set before
            // initialisation() is called.
            copieXML.setDirEchecs(parms.litParametre("/proprietes/copie[@id='xml']/echecs"));
            copieXML.setDirXml(parms.litParametre("/proprietes/copie[@id='xml']/messages"));
            // Gestion des pièces jointes
            copieXML.setPjValide(frToBoleen(parms.litParametre("/proprietes/copie[@id='xml']/pieces-jointes/enregistrer")));
            copieXML.setDirPJ(parms.litParametre("/proprietes/copie[@id='xml']/pieces-jointes/repertoire"));

            copieXML.initialisation();
            
            // Filtres	
            if (frToBoleen(parms.litParametre("/proprietes/filtres/actif")))
            {	
            	// filters/actif is compared untrimmed, so only an exact "faux" in any case skips
            	// filtering. Each criterion becomes a filter only when its trimmed terms are
            	// non-empty, with inclusion true unless "faux". Filters are added after
            	// initialisation(), in the order subject, sender, To, Cc.
            	String motsCles = TexteUtil.videSiNul(parms.litParametre("/proprietes/filtres/sujets/termes")).trim(); 
            	boolean condit= frToBoleen(parms.litParametre("/proprietes/filtres/sujets/inclusion"));
            	if (motsCles.length()!=0) copieXML.ajouterFiltre(new FiltreMessagesSujet(motsCles,condit));
            	
            	motsCles = TexteUtil.videSiNul(parms.litParametre("/proprietes/filtres/expediteurs/termes")).trim();
            	condit= frToBoleen(parms.litParametre("/proprietes/filtres/expediteurs/inclusion"));
            	if (motsCles.length()!=0) copieXML.ajouterFiltre(new FiltreMessagesFROM(motsCles,condit));
            	
            	motsCles = TexteUtil.videSiNul(parms.litParametre("/proprietes/filtres/destinataires-TO/termes")).trim();
            	condit= frToBoleen(parms.litParametre("/proprietes/filtres/destinataires-TO/inclusion"));
            	if (motsCles.length()!=0) copieXML.ajouterFiltre(new FiltreMessagesTO(motsCles,condit));
            	
            	motsCles = TexteUtil.videSiNul(parms.litParametre("/proprietes/filtres/destinataires-CC/termes")).trim();
            	condit= frToBoleen(parms.litParametre("/proprietes/filtres/destinataires-CC/inclusion"));
            	if (motsCles.length()!=0) copieXML.ajouterFiltre(new FiltreMessagesCC(motsCles,condit));
            }	
            
            // An exception from any step jumps to the outer catch, so fermeture() runs only when
            // reading and copying both succeed.
            copieXML.litDerniersMessages();
            copieXML.copieListeMessages();
            copieXML.fermeture();

        } catch (Exception e) {
          affiche("Erreur d'exécution"+" {"+e.getMessage()+"}");
          System.exit(-1);
        }
    }
  /**
   * Always exits with status -1 after printing, even for an explicit help request.
   */
  private static void usage() {
    System.out.println("Usage : TransfertPopXml [-h|--help] [-c|--conf fichier]\n"+
    		           "[-h|--help] cette aide.\n[-c|--conf fichier]  Fichier de configuration, par défaut "+
    		           "le  fichier 'msgcopy-config.xml'"+ 
                       " du répertoire courant.est utilisé");
    System.exit(-1);
  }

}
