package i2.application.banco.messagerie;

import i2.application.banco.logs.BasicLogManager;
import i2.application.banco.messagerie.filtre.FiltreMessages;
import i2.application.banco.messagerie.util.TexteUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import javax.mail.Address;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.NoSuchProviderException;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;
import javax.mail.search.AndTerm;
import javax.mail.search.ComparisonTerm;
import javax.mail.search.SearchTerm;
import javax.mail.search.SentDateTerm;

/**
 *
 * Classe simple de copie en BD de messages mail POP3 {@link i2.application.banco.messagerie.filtre.FiltreMessages}
 */
public abstract class  CopieMessages {
  /** Date du dernier message traite */
  protected Date derniereLecture;
  /** Repertoire d'acquittement des copies d'echec */
  protected String dirEchecs;
  /** Etat du mode traces */
  protected boolean modeTrace;
  /** Filtre de selection des messages au niveau recuperation par Store */
  protected SearchTerm filtre;
  /** Folder du compte de messagerie 'INBOX' */
  protected Folder folder;
  /** Messages selectionnes pour traitement (en fait copie reference) */
  protected Message[] messages;
  /** Nom du compte POP3 */
  protected String nom;
  /** Passe du compte POP3 */
  protected String passe;
  /** Validite des pieces jointes */
  protected boolean pjValide;
  /** Nom DNS du serveur */
  protected String serveur;
  /** Session du POP3 */
  protected Session session;
  /** Store du POP3 */
  protected Store store;
  /** Gestionnaire de traces */
  protected BasicLogManager logs;
  /** Gestionnaire de traces d'erreurs */
  protected BasicLogManager logsEchecs;
  /** Tirage hazard */
  protected String hasard;
  /** Temps du dernier UID calcule */
  protected long dernierTemps;

	/* ***************************************************************** */
	public CopieMessages() {
		super();
  	/* initialisation du gestionnaire de traces */
  	logs = new BasicLogManager();
  	logs.setActif(true);
  	// Only errors are written to standard output unless setNiveauTraces lowers the level.
  	logs.setNiveau(BasicLogManager.ERREUR);
    // 1000 + [0,999] is always four digits, and dropping the first keeps three digits with leading
    // zeros: 1042 gives "042".
    hasard = Integer.toString(1000 + (new Random()).nextInt(1000)).substring(1);
    /* par defaut, autorise les pj dans les messages */
    setPjValide(true);
  }

  /* ***************************************************************** */
  /**
   *
   * @param _serveur nom du server du compte POP3
   * @param _nom nom du compte POP3
   * @param _passe passe du compte POP3
   */
  public CopieMessages(String _serveur, String _nom, String _passe) {
    this();
    setServeur(_serveur);
    setNom(_nom);
    setPasse(_passe);
  }

  /* ***************************************************************** */
  /**
   * Complete le filtre principal des messages par celui transmis en parametre.
   * Concretement, le filtre local extraira du serveur POP les messages
   * selon ce nouveau critere.
   * @param newFiltre filtre de selection a ajouter a ceux deja existants
   */
  public void ajouterFiltre (FiltreMessages newFiltre) {
    if (newFiltre != null) {
      // Each call nests one more AndTerm, so every added filter must also match. filtre is null
      // before initialisation, so this must come after it or the date term is combined with null;
      // initialisation also replaces filtre, discarding earlier additions.
      filtre = new AndTerm(filtre, newFiltre.getFiltre());
    }
  }

  /* ***************************************************************** */
  /**
   * Connexion au serveur POP via Session & Store APIMail.
   * @exception CopieMessagesException compte invalide
   * @exception MessagingException probleme a la connexion
   * ou a l'ouverture du dossier de reception (INBOX)
   */
  public void connexionPOP () throws CopieMessagesException, MessagingException {
    if ( serveur == null || nom == null || passe == null ) {
      // The password is masked as "****" in the trace, and null is shown only when it is absent.
      logs.erreur("Compte POP invalide : serveur/nom/passe="+serveur+"/"+nom+"/"+(passe == null ? null : "****"));
      throw new CopieMessagesException("Compte POP invalide");
    }
    try {
      /* connexion */
      logs.debug("Connexion POP3 : DEBUT");
      // The system properties configure the session; with no authenticator, credentials come only
      // from connect.
      session = Session.getInstance(System.getProperties(), null );
      store = session.getStore("pop3");
      store.connect(serveur, nom, passe);
      logs.debug("Connexion POP3 : FIN");
      /* recuperation du dossier principal */
      logs.debug("Ouverture BAL : DEBUT");
      folder = store.getFolder("INBOX");
      // READ_WRITE is needed so the DELETED flags set by supprimerMessages are applied when
      // deconnexionPOP closes with expunge.
      folder.open(Folder.READ_WRITE);
      logs.debug("Ouverture BAL : FIN");
    } catch (NoSuchProviderException e) {
      logs.erreur("Fournisseur POP3 introuvable" + e.getMessage());
      throw new CopieMessagesException("Fournisseur POP3 introuvable" + e.getMessage());
    }
  }

  /* ***************************************************************** */
  /**
   * Parcours de la liste des messages selectionnes par le filtre POP3
   * et copie de chacun d'eux.
   * @exception IOException probleme d'enregistrement de la derniere date
   */
  public void copieListeMessages() throws IOException {
    logs.info("Copie des messages : DEBUT");
    // Starting from the stored date means the saved date never moves backwards, even if no message
    // is copied.
    Date derniereDate = derniereLecture;
    if (messages != null) {
      /* copie message par message */
      for (int i = 0 ; i < messages.length ; i++) {
        try {
          // A message without a sent date makes toString throw; the catch below skips it, and it
          // does not advance the date.
          Date lecteCle = messages[i].getSentDate();
          logs.debug("Message #"+i+" du "+lecteCle.toString()+" : DEBUT");
          // A storage failure is handled inside copieUnMessage, which writes an échec copy, so the
          // raw save and date update still run for that message.
          copieUnMessage((MimeMessage)messages[i]);
          enregistreMessageBrut(messages[i]);
          if ( lecteCle.after(derniereDate) ) {
            derniereDate = lecteCle;
          }
          logs.debug("Message #"+i+" :("+lecteCle.toString()+") : FIN");
        } catch (Exception e) {
          // Failures are logged as errors, the message is kept on the server, and the loop
          // goes on with the next message.
          logs.erreur("Message #"+i+" : "+e.getMessage());
          messages[i] = null;
        }
      }
    }
    // Called even when messages is null, storing the unchanged derniereLecture.
    setDerniereDate(derniereDate);
    logs.info("Copie des messages : FIN");
  }

  /* ***************************************************************** */
  /**
   * Ecriture dans le repertoire des echecs, sous l'identifiant du message,
   * du message mail dont la
   * lecture s'est terminee par une erreur. Cette mehode est utilisee par
   * <tt>copieUnmessage()</tt> en cas d'erreur.
   *
   * @param messageData	donnees metier du message en cours de traitement
   * @param erreurMsg	texte de l'erreur detectee
   * @param message	message MIME lu sur le serveur
   */
  protected void copieUnEchec (MessageData messageData,
      String erreurMsg, MimeMessage message) {
    try {
      // ligne des traces
      // <uid> [<datepop>;<addEmetteur>;<sujet>]{<erreurMsg>}
      StringBuffer outBuffer = new StringBuffer();
      outBuffer.append("Impossible de copier le message ").append(messageData
          .getId()).append(" [");
      // The date is written in epoch milliseconds; a null date throws here and falls to the catch
      // below, so no copy file is written.
      outBuffer.append(Long.toString(messageData.getDate().getTime())).append("; ");
      outBuffer.append(messageData.getEmetteurSmtp()).append(" - ").append(
          messageData.getEmetteurNom()).append(" ; ");
      outBuffer.append(messageData.getSujet()).append("]");
      outBuffer.append("{").append(erreurMsg).append("}");
      // logsEchecs exists only after initialisation; before that this throws and the catch records
      // a generic error.
      logsEchecs.erreur(outBuffer.toString());
      // copie du message source dans le repertoire des echecs
      OutputStream out =
          new FileOutputStream(dirEchecs+File.separatorChar
          +messageData.getId());
      message.writeTo(out);
      // The stream is not closed when writeTo fails.
      out.close();
    } catch (Exception e) {
      logs.erreur ("Impossible de gérer les informations d'échecs sur "+messageData.getId());
    }
  }

  /* ***************************************************************** */
  /**
   * Copie le contenu d'un message et de ses pieces jointes dans les BDD.
   * Les traitements vont des donnees generales du message vers les destinataires
   * et les pieces jointes.
   *
   * @param message message mail POP3 courant
   * @exception MessagingException exception mail generale
   * @exception IOException erreur de lecture via message InputStream
   * @exception	CopieMessagesException erreur au niveau ecriture des messages en BD
   */
  public void copieUnMessage(MimeMessage message)
      throws MessagingException, IOException, CopieMessagesException {
    MessageData messageData = new MessageData();
    String emetteurSmtp;
    String emetteurNom;
    ArrayList destinatairesTO;
    ArrayList destinatairesCC;
    String contenuTexte;
    PJData pjData = null;
    ArrayList donneesPJ = new ArrayList();

    /* collecte de l'ensemble des donnees metier voulues */
    /* date d'envoi */
    messageData.setDate(message.getSentDate());
    /* sujet */
    messageData.setSujet(TexteUtil.videSiNul(message.getSubject()).trim());
    /* identifiant interne */
    messageData.setId(getUidMessage());
    /* identifiant smtp > obtient une chaine vide si n'exite pas */
    messageData.setSmtpId(TexteUtil.videSiNul(message.getMessageID()));

    /* emetteur
     * je ne traite volontairement pas les adresses multiples
     * en From:
     */
    Address[] adresseMess = message.getFrom();
    if (adresseMess != null) {
      // getFrom is called a second time, and only the first sender is kept; an empty array would
      // throw here.
      InternetAddress adresse = (InternetAddress)message.getFrom()[0];
      emetteurSmtp = adresse.getAddress();
      emetteurNom = TexteUtil.videSiNul(adresse.getPersonal());
    } else {
      emetteurSmtp = "";
      emetteurNom = "";
    }
    messageData.setEmetteurNom(emetteurNom);
    messageData.setEmetteurSmtp(emetteurSmtp);
    /* destinataires principaux
     * potentiellement plusieurs redirections concatenees par
     * le serveur SMTP !
     */
    destinatairesTO = new ArrayList();
    if (message.getRecipients(Message.RecipientType.TO) != null) {
      // Each recipient must be an InternetAddress or the cast fails; every entry maps "smtp" and
      // "nom", with "nom" set to "" when there is no personal name.
      for (int i=0 ; i <  message.getRecipients(Message.RecipientType.TO).length ; i++) {
        InternetAddress adresse = (InternetAddress)message.getRecipients(Message.RecipientType.TO)[i];
        HashMap destinatairesDtlTO = new HashMap();
        destinatairesDtlTO.put("smtp", adresse.getAddress());
        destinatairesDtlTO.put("nom",
                               TexteUtil.videSiNul(adresse.getPersonal()));
       destinatairesTO.add(destinatairesDtlTO);
      }
    }
    messageData.setDestinatairesTO(destinatairesTO);
    /* destinataires copies
     * potentiellement plusieurs redirections concatenees par
     * le serveur SMTP !
     */
    destinatairesCC = new ArrayList();
    if (message.getRecipients(Message.RecipientType.CC) != null) {
      for (int i=0 ; i <  message.getRecipients(Message.RecipientType.CC).length ; i++) {
        InternetAddress adresse = (InternetAddress)message.getRecipients(Message.RecipientType.CC)[i];
        HashMap destinatairesDtlCC = new HashMap();
        destinatairesDtlCC.put("smtp", adresse.getAddress());
        destinatairesDtlCC.put("nom",
                               TexteUtil.videSiNul(adresse.getPersonal()));
       destinatairesCC.add(destinatairesDtlCC);
    }
    }

    messageData.setDestinatairesCC(destinatairesCC);
    /* le reste : avant tout trouver le texte principal du message */
    donneesPJ = new ArrayList();
    Object content = message.getContent();
    // A plain text body has no parts, so the attachment list stays empty.
    if ( content instanceof String ) {
      /* le contenu est intrinsequement un texte */
      contenuTexte = (String)content;
      /* les fichiers pj ne sont pas precises */
    } else {
      /* je ne lis les attachements que si le filtre de PJ le permet */
      if (content instanceof MimeMultipart) {
        /* parcours des elements du contenu */
        MimeMultipart contenuMultipart = (MimeMultipart)content;
        String fileName;
        String fileType;
        InputStream fileData;
        int numPJ = 0;
        contenuTexte = "";
        /* parcours des pieces jointes */
        for (int i = 0; i < contenuMultipart.getCount(); i++) {
          /* recuperation de la piece jointe courante */
          MimeBodyPart mimeBodyPart = (MimeBodyPart) contenuMultipart
              .getBodyPart(i);
          // A part with no file name and String content is taken as the text body; if several
          // exist, the last one wins.
          if (mimeBodyPart.getFileName() == null &&
              mimeBodyPart.getContent() instanceof String) {
            /* je suis sur le contenu textuel du message */
            contenuTexte = TexteUtil.videSiNul((String) mimeBodyPart.getContent()).trim();
          } else if (isPjValide()) {
            // numPJ counts only attachment parts, giving ids such as "042-18F3A-1", "042-18F3A-2".
            numPJ++;
            /* voir si le fichier a un nom valide */
            if (mimeBodyPart.getFileName() != null) {
              fileName = MimeUtility.decodeText(mimeBodyPart.getFileName());
            } else {
              // Parts without a file name get "pj" plus their number, as in "pj2".
              fileName = "pj"+numPJ;
            }
            /* l'id de la pj est compose de l'id du message suivi du numero de pj */
            String idPJ = messageData.getId() + "-" + numPJ;
            /* Taille & type */
            int taille = mimeBodyPart.getSize();
            fileType = mimeBodyPart.getContentType();
            if ( fileType.indexOf(";") != -1 ) {
              // Parameters are dropped: "text/plain; charset=UTF-8" gives "text/plain".
              fileType = fileType.substring(0, fileType.indexOf(";"));
            }
            /* informations generales de la pj */
            pjData = new PJData();
            pjData.setId(idPJ);
            /* remplace les espaces du nom fichier par un caractere _ */
            pjData.setNom(TexteUtil.remplace(fileName, " ", "_"));
            pjData.setMime(fileType);
            pjData.setTaille(taille);
            /* flux des donnees de la pj, lu lors de l'enregistrement du message */
            fileData = mimeBodyPart.getInputStream();
            pjData.setDonnees(fileData);
            pjData.setIdMessage(messageData.getId());
            donneesPJ.add(pjData);
          }
        }
      } else {
        /* contenu d'un type non textuel ni MimeMultipart */
        /* le texte du contenu est donc vide */
        contenuTexte = "";
      }
    }
    // The String body cast from getContent can be null, and this stores "" instead.
    messageData.setContenu(contenuTexte != null ? contenuTexte : "");
    messageData.setPiecesJointes(donneesPJ);
    /* enregistrement en base de toutes ces infos */
      try {
        enregistreMessage(messageData);
      } catch (CopieMessagesException e) {
        logs.erreur("Echec de copie : " + e.getMessage());
        // Only CopieMessagesException leads to an échec copy; other exceptions go up to
        // copieListeMessages, which only logs them.
        copieUnEchec(messageData, e.getMessage(), message);
      }
  	}

  /* ***************************************************************** */
  /**
   * Deconnexion du serveur en detruisant les messages traites.
   */
  public void deconnexionPOP () {
    try {
      /* oui, ATTENTION, on detruit les messages */
      folder.close(true);
      store.close();
    } catch (Exception e) {
      logs.erreur("Déconnexion serveur incident : " + e.getMessage());
    }
  }

  /* ***************************************************************** */
  /**
   * Enregistrement des donnees de message.
   * Mehode chargee de l'archivage effectif du contenu du message dans
   * le support associe.
   * @param messageData données acquises, prêtes pour le stockage
   * @exception	CopieMessagesException erreur technique du support
   */
  protected abstract void enregistreMessage (MessageData messageData)
      throws CopieMessagesException;

  /**
   * Enregistrement eventuel du message brut suite à sa copie dans le support principal.
   * Par defaut, cette méthode n'effectue pas d'operation.
   * @param message message mail
   */
  protected void enregistreMessageBrut (Message message) {
  }

  /* ***************************************************************** */
  /**
   * Destruction des membres internes.
   */
  public void fermeture () {
    logs.info("Fermeture générale : DEBUT");
    filtre = null;
    logs.debug("Déconnexion serveur : DEBUT");
    // A failure here is logged inside deconnexionPOP, so the support is still released and the
    // logs closed.
    deconnexionPOP();
    logs.debug("Déconnexion serveur : FIN");
    logs.debug("Libération support : DEBUT");
    libereSupport();
    logs.debug("Libération support : FIN");
    // Throws if initialisation never created logsEchecs, and then logs stays open.
    logsEchecs.close();
    logs.info("Fermeture générale : FIN");
    logs.close();
  }

  /* ***************************************************************** */
  /**
   * Date de la derniere lecture du serveur pour le compte <tt>conteneur</tt> transmis.
   * @return date de derniere lecture
   * @exception IOException erreur au niveau du support de stockage de la derniere date (acces, droits...)
   */
  protected abstract Date getDerniereDate () throws IOException;

  /**
   * Repertoire racine de stockage des copies d'erreur.
   * @return Repertoire racine de stockage des copies d'erreur.
   */
  public String getDirEchecs () {
    return dirEchecs;
  }

  /* ***************************************************************** */
  /**
   * Recupere le mode traces actif ou inactif de la gestion de compte <tt>conteneur</tt>.
   * @return mode traces du gestionnaire
   */
  public boolean getModeTrace () {
    return logs.getActif();
  }

  /* ***************************************************************** */
  /**
   * Recupere le niveau de traces de la gestion de compte <tt>conteneur</tt>.
   * @return niveau de traces du gestionnaire
   */
  public int getNiveauTraces () {
    return logs.getNiveau();
  }

  /* ***************************************************************** */
  /**
   * Recupere le nom du compte POP3.
   * @return nom du compte POP3 du gestionnaire
   */
  public String getNom () {
    return nom;
  }

  /* ***************************************************************** */
  /**
   * Recupere la passe du compte POP3.
   * @return passe du compte POP3 du gestionnaire
   */
  public String getPasse () {
    return passe;
  }

  /* ***************************************************************** */
  /**
   * Recupere le serveur d'acces.
   * @return nom DNS du serveur POP3
   */
  public String getServeur () {
    return serveur;
  }

  /* ***************************************************************** */
  /**
   * Calcul d'un UID unique pour les messages.
   * Cet UID s'appuie sur le temps ecoule depuis 1/1/70 et sur le tirage
   * aleatoire propre a l'instance.
   *
   * @return UID unique pour un message mail POP3
   */
  protected String getUidMessage() {
    // au moins une milliseconde apres l'UID precedent : deux messages de la meme milliseconde ont deux UID
    long curTime = Math.max(System.currentTimeMillis(), dernierTemps + 1);
    dernierTemps = curTime;
    // The id is the three-digit instance draw and the time in upper-case hex: "042-18F3A2B4C5D".
    return hasard+"-"+Long.toHexString(curTime).toUpperCase();
  }

  /* ***************************************************************** */
  /**
   * Initialisation de la classe.
   *
   * @exception CopieMessagesException compte POP3 invalide
   * @exception MessagingException probleme a la connexion
   * @exception	IOException	probleme de recherche de la derniere date de lecture
   */
  public void initialisation()
      throws CopieMessagesException, MessagingException, IOException {
    logs.info("Initialisation générale : DEBUT");
    logs.debug("Identificateur instance : "+hasard);
    logs.debug("Initialisation support : DEBUT");
    // The support is initialised before the dirEchecs checks, so an invalid directory leaves it
    // set up without the POP connection.
    initialiseSupport();
    logs.debug("Initialisation support : FIN");
    logs.debug("Repertoire des copies d'echecs : " + dirEchecs);
    if ( dirEchecs == null || dirEchecs.length()==0 ) {
      throw new CopieMessagesException("Repertoire des copies d'echecs absent :" +
                                 dirEchecs);
    }
    File dir = new File(dirEchecs);
    // The directory must already exist; it is never created.
    if ( !dir.exists()  || !dir.isDirectory() ) {
      throw new CopieMessagesException(
        "Repertoire des copies d'echecs invalide : " + dirEchecs);
    }
    /* ouverture du journal */
    try {
      // The échec log is appended in dirEchecs/erreurs.log and records only errors.
      logsEchecs = new BasicLogManager(dirEchecs+File.separator+"erreurs.log");
      logsEchecs.setNiveau(BasicLogManager.ERREUR);
    } catch (IOException e) {
      throw new CopieMessagesException(
          "Impossible d'initialiser le journal des echecs : " +
          e.getMessage());
    }
    /* connexion serveur */
    logs.debug("Connexion serveur : DEBUT");
    connexionPOP();
    logs.debug("Connexion serveur : FIN");
    /* derniere date de lecture */
    logs.debug("Lecture dernière date : DEBUT");
    derniereLecture = getDerniereDate();
    logs.debug("Lecture dernière date : FIN");
    /* construction du filtre de date */
    filtre = new SentDateTerm(ComparisonTerm.GT, derniereLecture);
    logs.info("Initialisation générale : FIN");
  }

  /* ***************************************************************** */
  /**
   * Initialisation du support de destination.
   * @exception CopieMessagesException erreur d'initialisation de la copie
   */
  protected abstract void initialiseSupport()
      throws CopieMessagesException;

  /**
   * Etat de validité actuel pour les PJ de messages.
   * @return true si les pieces jointes sont acceptees, sinon false
   */
  public boolean isPjValide () {
    return pjValide;
  }

  /* ***************************************************************** */
  /**
   * Liberation du support de destination.
   */
  protected abstract void libereSupport();

  /* ***************************************************************** */
  /**
   * Lecture des messages du serveur pour le compte <tt>conteneur</tt> selon le filtre
   * de dates préparé dans <tt>filtre</tt> a l'initialisation et completé le cas échéant
   * par des filtres divers.
   * @exception MessagingException probleme de serveur
   */
  public void litDerniersMessages ()
      throws MessagingException {
    /* recuperation du dossier principal */
    logs.info("Telechargement des nouveaux messages sur le serveur : DEBUT");
    // Must run after initialisation and connexionPOP, since folder and filtre are set there.
    messages = folder.search(filtre);
    logs.info("Telechargement des nouveaux messages sur le serveur : FIN : "
        + messages.length);
  }

  /* ***************************************************************** */
  /**
   * Lecture sans filtres des messages du serveur <tt>conteneur</tt>.
   * Cette methode ignore le filtre en date prepare au cours de l'initialisation
   * comme celui ajoute par la methode <tt>ajouterFiltre</tt>.
   * @exception MessagingException probleme de serveur
   */
  public void litTousMessages ()
      throws MessagingException {
    // Resetting to the epoch makes copieListeMessages start from 1970, so the stored date becomes
    // the latest message copied.
    derniereLecture = new Date(0);
    /* recuperation du dossier principal */
    logs.info("Telechargement des messages du serveur : DEBUT");
    messages = folder.getMessages();
    logs.info("Telechargement des messages du le serveur : FIN : "
          + messages.length);
  }

  /* ***************************************************************** */
  /**
   * Dernière date de lecture pour ce compte <tt>conteneur</tt> POP3.
   *
   * @param dernierDate date de dernier message à mettre en base
   * @exception IOException erreur au niveau du support de stockage de
   * la derniere date (droits d'acces, erreur ecriture...)
   */
  protected abstract void setDerniereDate (Date dernierDate)
      throws IOException;

  /**
   * Fixer le repertoire racine de depot de copies dues aux echecs d'enregistrements.
   * @param dirEchecs chemin du repertoire
   */
  public void setDirEchecs (String dirEchecs) {
    this.dirEchecs = dirEchecs;
  }

  /* ***************************************************************** */
  /**
   * Gestion des traces pour le compte POP3 <tt>conteneur</tt>.
   * @param modeTrace mode traces du gestionnaire
   */
  public void setModeTrace (boolean modeTrace) {
    /* on force le mode trace */
    logs.setActif(true);
  }

  /* ***************************************************************** */
  /**
   * Fixe le niveau de traces pour le compte POP3 <tt>conteneur</tt>.
   * @param niveauTraces niveau de traces du gestionnaire
   */
  public void setNiveauTraces (int niveauTraces) {
    logs.setNiveau(niveauTraces);
  }

  /* ***************************************************************** */
  /**
   * Fixe le nom du compte POP3 <tt>conteneur</tt>.
   * @param nom nom du compte POP3 du gestionnaire
   */
  public void setNom (String nom) {
    this.nom = nom;
  }

  /* ***************************************************************** */
  /**
   * Fixe la passe du compte POP3 <tt>conteneur</tt> transmis.
   * @param passe passe du compte POP3 du gestionnaire
   */
  public void setPasse (String passe) {
    this.passe = passe;
  }

  /* ***************************************************************** */
  public void setPjValide (boolean pjValide) {
    this.pjValide = pjValide;
  }

  /* ***************************************************************** */
  /**
   * Fixe le serveur du compte POP3 <tt>conteneur</tt>.
   * @param serveur nom DNS du serveur du gestionnaire
   */
  public void setServeur (String serveur) {
    this.serveur = serveur;
  }

  /* ***************************************************************** */
  /**
   * Fixer le flux de sortie standard des traces du gestionnaire de compte
   * <tt>conteneur</tt> POP3 courant.
   * @param sortie nouveau flux de sortie
   */
  public void setSortieTraces (PrintStream sortie) {
    logs.setSortie(sortie);
  }

  /* ***************************************************************** */
  /**
   * Fixer le fichier de sortie standard des traces du gestionnaire de compte
   * <tt>conteneur</tt> POP3 courant.
   * @param nomFichier nom du fichier utilise au lieu des traces standard
   * @exception IOException probleme d'acces au fichier
   */
  public void setSortieTraces (String nomFichier) throws IOException {
    logs.setSortie(nomFichier);
  }

  /* ***************************************************************** */
  /**
   * Marque pour suppression les messages selectionnes.
   * @exception MessagingException pb de serveur
   */
  public void supprimerMessages ()
      throws MessagingException {
    logs.debug("Suppression des messages : debut");
    // Requires messages from a prior read; the flags take effect only when deconnexionPOP closes
    // the folder with expunge.
    for (int i = 0 ; i < messages.length ; i++) {
      if (messages[i] != null) {
        messages[i].setFlag(Flags.Flag.DELETED, true);
      }
    }
    logs.debug("Suppression des messages : OK");
  }

}
