/*
 * Moves files from a source FTP server to a destination FTP server through a local tmp directory,
 * in one run that then ends the JVM. Settings come from config.jcfg through field initializers.
 * The constructor reads the download and upload switches, arms a ten-minute timer and calls
 * lancement. lancement runs lancerDownload, which copies each accepted remote file into tmp and
 * deletes it remotely once fetched, then lancerUpload, which sends every entry of tmp to the
 * destination and deletes each local file once sent. If the run outlasts the timer,
 * actionPerformed ends the process; otherwise the constructor calls System.exit when lancement
 * returns.
 */
package gls.outils.ftp;

import gls.outils.fichier.FichierCONFIG;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.GregorianCalendar;

import javax.swing.Timer;

/*
    Class du transfert FTP
 */

public class TransfertFTP implements ActionListener {

    /**
     * Compared against the event source in actionPerformed; that branch reruns lancement between a
     * stop and a start of this timer.
     */
    Timer tim;                                                  //Timer TFTP

    /**
     * Both switches start true and are replaced in the constructor by config values, with true
     * passed as the second argument.
     */
    boolean download = true;
    boolean upload = true;
    /**
     * Field initializers run in declaration order before the constructor body, so config must be
     * created before the settings below; each setting is read once, at construction.
     */
    FichierCONFIG config = new FichierCONFIG("config.jcfg");
    /*
        PARAMETRES FTP SERVEUR SOURCE
     */
    String cheminFTPSOURCE = config.rechercherValeur("cheminftpsource");
    String utilisateurFTPSOURCE = config.rechercherValeur("utilisateurftpsource");
    String passwordFTPSOURCE = config.rechercherValeur("passwordftpsource");
    /**
     * Integer.parseInt throws NumberFormatException for a missing or non-numeric value, and an
     * exception here escapes the constructor before its try block.
     */
    int interval = Integer.parseInt((String) config.get("interval"));
    /**
     * 1 only for the exact lowercase value actif, 0 for anything else; the number is handed to
     * FtpConnection for both source sessions.
     */
    int modeSource = config.rechercherValeur("modeftpsource").equals("actif") ? 1 : 0;
    /**
     * Port is 21 when the key is empty, otherwise the configured value.
     */
    int portServeurSource = config.rechercherValeur("portserveursource").equals("")
            ? 21 : Integer.parseInt(config.rechercherValeur("portserveursource"));

    /*
        PARAMETRES FTP SERVEUR DESTINATION
     */
    String cheminFTPDESTINATION = config.rechercherValeur("cheminftpdestination");
    String utilisateurFTPDESTINATION = (String) config.get("utilisateurftpdestination");
    String passwordFTPDESTINATION = (String) config.get("passwordftpdestination");
    /**
     * Same 1/0 rule as modeSource, used by connexionFtp for the destination session.
     */
    int modeDestination = config.rechercherValeur("modeftpdestination").equals("actif") ? 1 : 0;
    /**
     * Same rule as the source port: an empty value gives 21, otherwise the configured value.
     */
    int portServeurDestination = config.rechercherValeur("portserveurdestination").equals("")
            ? 21 : Integer.parseInt(config.rechercherValeur("portserveurdestination"));

    /**
     * Both are matched case-sensitively by estFichierOk against each remote name.
     */
    String prefixeFichier = config.rechercherValeur("prefixe");
    String suffixeFichier = config.rechercherValeur("suffixe");
    /**
     * Watchdog created in the constructor with a 600000 ms delay, ten minutes, and this object as
     * listener.
     */
    Timer timClose;


    public TransfertFTP() {

        download = config.getBoolean("download", true);
        upload = config.getBoolean("upload", true);

        timClose = new Timer(600000, this);

        try {
            lancement();
        } catch (Exception e) {
            System.out.println("ERREUR LANCEMENT DEMARRAGE " + e.toString());
        }

        // Runs whether lancement returned or threw, so one constructor call is one complete run of
        // the process.
        System.exit(0);

    }

    public void creerFichierFlag() {
        // Creates the marker only when absent; createNewFile throws IOException if tmp does not
        // exist, which is logged and ignored. The marker sits in the same tmp directory that
        // lancerUpload lists and sends in full.
        File ftpSuppression = new File("tmp/download.tmp");
        try {
            if (!ftpSuppression.exists())
                ftpSuppression.createNewFile();
        } catch (Exception ea) {
            System.out.println("#--> ERREUR CREATION FLAG " + ea.toString());

        }
    }

    public void supprimerFichierFlag() {
        File ftpSuppression = new File("tmp/download.tmp");
        try {
            // File.delete reports failure by returning false rather than throwing, so a missing
            // marker is ignored without any message.
            ftpSuppression.delete();
        } catch (Exception ea) {

        }
    }

    public void lancement() {

        try {
            // Started before the transfers, so a run blocked for more than ten minutes is ended by
            // actionPerformed on the Swing timer thread while this thread is still waiting.
            timClose.start();
        } catch (Exception ea) {

        }

        // Download runs first so files fetched into tmp are uploaded in the same run; each phase
        // has its own catch, so a failed download still lets the upload go ahead.
        if (download) {
            try {
                lancerDownload();
            } catch (Exception e) {
                System.out.println("ERREUR LANCEMENT " + e.toString());
            }
        }

        if (upload) {
            try {
                lancerUpload();
            } catch (Exception e) {
                System.out.println("ERREUR LANCEMENT " + e.toString());
            }
        }

        try {
            // Stopping it after a normal finish keeps the watchdog from firing; the constructor
            // then exits anyway.
            timClose.stop();
        } catch (Exception ea) {

        }
    }


    @Override
    public void actionPerformed(ActionEvent ae) {
        // For tim, the timer is stopped so it cannot fire again while lancement runs, then
        // restarted. For timClose, the process exits at once, even in the middle of a transfer.
        if (ae.getSource() == tim) {
            try {
                tim.stop();
            } catch (Exception e) {
                System.out.println("ERREUR STOP " + e.toString());
            }
            lancement();
            try {
                tim.start();
            } catch (Exception ea) {
                System.out.println("ERREUR START " + ea.toString());
            }
        } else if (ae.getSource() == timClose) {
            System.exit(0);
        }
    }


    /**
     * True only for a non-null, non-empty name with both the prefix and the suffix. With prefixe
     * CMD and suffixe .txt, CMD_01.txt passes, while cmd_01.txt and CMD_01.csv fail.
     */
    public boolean estFichierOk(String nomFichier) {
        boolean retour = false;
        if (nomFichier != null && !nomFichier.equals("")) {
            if (nomFichier.startsWith(prefixeFichier) && nomFichier.endsWith(suffixeFichier))
                retour = true;
        }
        return retour;
    }


    /**
     * Resolves the name against the canonical tmp directory and accepts it only if its parent is
     * tmp itself. Example: a.txt gives tmp/a.txt and passes; ../a.txt resolves to the parent of
     * tmp and sub/a.txt to tmp/sub, so both fail. An IOException during resolution also gives
     * false.
     */
    private boolean estDansRepertoireTmp(String nomFichier) {
        try {
            File base = new File("tmp").getCanonicalFile();
            File cible = new File(base, nomFichier).getCanonicalFile();
            return base.equals(cible.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }


    /*
        Connexion FTP DESTINATION
     */
    public FtpConnection connexionFtp() throws Exception {

        //CONNEXION
        boolean cnx = false;

        // Exceptions from connect and login are swallowed and treated as false, so each failure
        // surfaces only as the generic exception thrown below. On success the caller owns the
        // logged-in connection and must log out and disconnect it.
        FtpConnection ftpDestination = new FtpConnection(false, modeDestination);
        /*
        TENTATIVE DE CONNEXION SUR LE SERVEUR
         */
        try {
            System.out.println("+--> Connexion à " + cheminFTPDESTINATION);
            cnx = ftpDestination.connect(cheminFTPDESTINATION, portServeurDestination);
        } catch (Exception ece) {
            ece.toString();
        }

        if (!cnx)
            throw new Exception("ERREUR CONNEXION SERVEUR DESTINATION");
        /*
        TENTATIVE D'AUTHENTIFICATION SUR LE SERVEUR
         */
        boolean authentfication = false;
        try {
            System.out.println("+--> Authentification - " + utilisateurFTPDESTINATION);
            authentfication = ftpDestination.login(utilisateurFTPDESTINATION, passwordFTPDESTINATION);
        } catch (Exception ee) {
            ee.toString();
        }

        if (!authentfication) {
            // The socket is already open at this point, so it is closed before throwing.
            ftpDestination.disconnect();
            throw new Exception("ERREUR AUTHENTIFICATION SERVEUR DESTINATION");
        }


        return ftpDestination;
    }


    public void lancerUpload() throws Exception {

        String[] listeFichier;
        FtpConnection connexion = null;

        String date = GregorianCalendar.getInstance().getTime().toString();
        System.out.println("+--> Début du lancement : " + date);

        try {
            // Any connection or login failure becomes ERREUR FTP, and the method stops before
            // reading tmp.
            connexion = connexionFtp();
        } catch (Exception ed) {
            throw new Exception("ERREUR FTP");
        }


        System.out.println("+--> Upload des fichiers");
        try {
            File fichierTmp = new File("tmp");
            // File.list returns null when tmp is missing or not a readable directory, and an empty
            // array for an empty directory; only null takes the else branch below. Subdirectory
            // names are listed as well as files.
            listeFichier = fichierTmp.list();
        } catch (Exception edo) {
            System.out.println("#--> ERREUR REP TMP");
            listeFichier = null;
        }

        if (listeFichier != null) {

            // envoye shares indexes with listeFichier; an entry whose upload threw keeps false.
            boolean[] envoye = new boolean[listeFichier.length];
            for (int i = 0; i < listeFichier.length; i++) {

                if (connexion != null) {
                    try {
                        // Sends the bare file name together with its local path under tmp.
                        connexion.uploadFile(listeFichier[i], "tmp/" + listeFichier[i]);
                        envoye[i] = true;
                    } catch (Exception edou) {
                        System.out.println("ERREUR UPLOAD FICHIER " + edou.toString());
                    }
                }
            }

            System.out.println("+--> Suppression des fichiers en local");

            // Only local files whose upload succeeded are deleted; the others stay for the next run.
            for (int i = 0; i < listeFichier.length; i++) {
                try {
                    if (envoye[i])
                        new File("tmp/" + listeFichier[i]).delete();
                } catch (Exception du) {
                    System.out.println("ERREUR SUPPRESSION FICHIER " + du.toString());
                }
            }

            if (connexion != null) {
                try {
                    // Logout and disconnect share one try, so a failing logout skips disconnect.
                    connexion.logout();
                    connexion.disconnect();
                } catch (Exception ex) {
                    System.out.println("#--> ERREUR LOGOUT FTP");
                }
            }

            System.out.println("+--> Fin du traitement");
        } else {
            try {
                // With no listing, the destination session is closed and the error goes up to
                // lancement, which logs it.
                connexion.logout();
                connexion.disconnect();
            } catch (Exception ed) {
                System.out.println("#--> ERREUR LOGOUT FTP VIDE");
            }
            throw new Exception("ERREUR TMP VIDE");
        }

    }


    /**
     * Same source-to-tmp transfer as lancerDownload, without a log line for each name or a message
     * for rejected names.
     */
    public void lancerSuppression() throws Exception {

        FtpConnection connexionFtp;
        String nomFichiers[];
        String date = GregorianCalendar.getInstance().getTime().toString();
        System.out.println("+--> Début du lancement : " + date);
                                                //PARAMETRE MODE PASSIF OU ACTIF
        connexionFtp = new FtpConnection(false, modeSource);

        /*
        TENTATIVE DE CONNEXION SUR LE SERVEUR
         */
        try {
            System.out.println("+--> Connexion à " + cheminFTPSOURCE);
            // A false return and a thrown exception end in the same message, since the inner throw
            // is caught and rethrown.
            if (!connexionFtp.connect(cheminFTPSOURCE, portServeurSource))
                throw new Exception("ERREUR CONNEXION SERVEUR SOURCE");
        } catch (Exception ece) {
            throw new Exception("ERREUR CONNEXION SERVEUR SOURCE");
        }
        /*
        TENTATIVE D'AUTHENTIFICATION SUR LE SERVEUR
         */
        try {
            System.out.println("+--> Authentification - " + utilisateurFTPSOURCE);
            if (!connexionFtp.login(utilisateurFTPSOURCE, passwordFTPSOURCE))
                throw new Exception("ERREUR AUTHENTIFICATION SERVEUR SOURCE");
        } catch (Exception ee) {
            // Login failed after connecting, so the socket is closed before the error is rethrown.
            connexionFtp.disconnect();
            throw new Exception("ERREUR AUTHENTIFICATION SERVEUR SOURCE");
        }

        try {

            System.out.println("+--> Recherche des fichiers...");
            // Names are split on newline only; an empty listing gives one empty name, which
            // estFichierOk rejects.
            nomFichiers = connexionFtp.listFiles().split("\n");

            System.out.println("+--> Nb fichiers " + nomFichiers.length);
            System.out.println("+--> Telechargement des fichiers");

            boolean erreurServeur = false;
                                    //BOUCLE DE TELECHARGEMENT
            for (int i = 0; i < nomFichiers.length; i++) {

                if (estFichierOk(nomFichiers[i]) && estDansRepertoireTmp(nomFichiers[i])) {

                    // Reset for each accepted name, so a failed download only blocks deletion of
                    // that one file.
                    erreurServeur = false;

                    try {
                        connexionFtp.downloadFile(nomFichiers[i], "tmp/" + nomFichiers[i]);
                    } catch (Exception edf) {
                        erreurServeur = true;
                        System.out.println("ERREUR TELECHARGEMENT FICHIER " + edf.toString());
                    }

                    if (erreurServeur == false) {                         //SUPPRESSION UNIQUEMENT SI TELEC OK

                        try {
                            connexionFtp.deleteFile(nomFichiers[i]);
                        } catch (Exception eu) {
                            System.out.println("ERREUR SUPPRESSION FICHIER " + eu.toString());
                        }
                    }
                }
            }

            System.out.println("+--> Fin du traitement");

            connexionFtp.logout();
            connexionFtp.disconnect();

        } catch (Exception e) {
            // Listing or loop failures are not rethrown: the session is closed and the method
            // returns normally, though an error from logout or disconnect here still propagates.
            connexionFtp.logout();
            connexionFtp.disconnect();
        }

    }


    /**
     * Called from lancement; a connection or login failure is thrown to it, while errors on single
     * files are only logged.
     */
    public void lancerDownload() throws Exception {

        FtpConnection connexionFtp;
        String nomFichiers[];
        String date = GregorianCalendar.getInstance().getTime().toString();
        System.out.println("+--> Début du lancement : " + date);

        connexionFtp = new FtpConnection(false, modeSource);     //PARAMETRAGE MODE PASSIVE OU ACTIVE

        /*
        TENTATIVE DE CONNEXION SUR LE SERVEUR
         */
        try {
            System.out.println("+--> Connexion à " + cheminFTPSOURCE);
            if (!connexionFtp.connect(cheminFTPSOURCE, portServeurSource))
                throw new Exception("ERREUR CONNEXION SERVEUR SOURCE");
        } catch (Exception ece) {
            throw new Exception("ERREUR CONNEXION SERVEUR SOURCE");
        }
        /*
        TENTATIVE D'AUTHENTIFICATION SUR LE SERVEUR
         */
        try {
            System.out.println("+--> Authentification - " + utilisateurFTPSOURCE);
            if (!connexionFtp.login(utilisateurFTPSOURCE, passwordFTPSOURCE))
                throw new Exception("ERREUR AUTHENTIFICATION SERVEUR SOURCE");
        } catch (Exception ee) {
            connexionFtp.disconnect();
            throw new Exception("ERREUR AUTHENTIFICATION SERVEUR SOURCE");
        }

        try {

            System.out.println("+--> Recherche des fichiers...");
            nomFichiers = connexionFtp.listFiles().split("\n");

            System.out.println("+--> Nb fichiers " + nomFichiers.length);
            System.out.println("+--> Telechargement des fichiers");

            boolean erreurServeur = false;

            for (int i = 0; i < nomFichiers.length; i++) {

                System.out.println("+--> Telechargement du fichier " + nomFichiers[i]);

                // A name is fetched only if it matches prefix and suffix and resolves directly
                // inside tmp; anything else is reported and left on the server.
                if (estFichierOk(nomFichiers[i]) && estDansRepertoireTmp(nomFichiers[i])) {

                    erreurServeur = false;

                    try {
                        connexionFtp.downloadFile(nomFichiers[i], "tmp/" + nomFichiers[i]);
                    } catch (Exception edf) {
                        erreurServeur = true;
                        System.out.println("ERREUR TELECHARGEMENT FICHIER " + edf.toString());
                    }

                    if (erreurServeur == false) {

                        try {
                            // Reached only when downloadFile returned normally, so a failed fetch
                            // leaves the file on the server for the next run.
                            connexionFtp.deleteFile(nomFichiers[i]);
                        } catch (Exception eu) {
                            System.out.println("ERREUR SUPPRESSION FICHIER " + eu.toString());
                        }
                    }

                } else {
                    System.out.println("#----> Le fichier n'est pas correct");
                }
            }

            System.out.println("+--> Fin du traitement");

            // The normal path closes the session here; the catch below closes it when listing or
            // the loop throws, without rethrowing.
            connexionFtp.logout();
            connexionFtp.disconnect();

        } catch (Exception e) {
            connexionFtp.logout();
            connexionFtp.disconnect();
        }
    }


    public static void main(String[] args) {
        // All work happens in the constructor, which ends the JVM itself, so nothing after this
        // call would run.
        new TransfertFTP();
    }
}
