package i2.application.banco.messagerie;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * MessageSMTP.java
 *
 * Classe de base pour l'envoi d'un message electronique texte (accentue) aux
 * normes MIME avec eventuelles pieces jointes.
 *
 * Cette classe automatise :
 *   - ajout en piece jointe des fichiers
 *   - codage des metadonnees mime "content-type"
 *   - codage des metadonnees mime "filename"
 *
 * Elle ne prend en compte qu'un unique texte comme corps du message.
 *
 * Les informations stockées à l'aide des methodes :
 *   - setSmtpServeur - serveur SMTP
 *   - setCompte - nom et mot de passe utilisés pour l'authentification auprès
 *                 du serveur SMTP
 * ne sont pas réinitialisées lors de l'envoi d'un message.
 */
public class MessageSMTP {

  private MimeMessage messageMIME;
  private Session session;

  private String smtpServeur = null;
  private String smtpUser = null;
  private String smtpPassword = null;

  private String messageTexte = null;
  private String messageObjet = null;

  private String fromNom = null;
  private String fromAdresse = null;

  /**
   * Keyed by address, so adding the same address twice keeps one entry and the last name given
   * replaces the earlier one.
   */
  private HashMap destinatairesTO;
  private HashMap destinatairesCC;
  private HashMap destinatairesBCC;

  // liste des pieces jointes
  private ArrayList messagePJs;



  /**
   * Constructeur par defaut a n'utiliser que si on est sur une machine sur
   * laquelle le serveur SMTP est déja renseigné et si ce serveurs SMTP ne
   * nécessite pas d'authentification.
   */
  public MessageSMTP() {
    super();

    // creation des listes de destinataires
    this.destinatairesTO = new HashMap();
    this.destinatairesCC = new HashMap();
    this.destinatairesBCC = new HashMap();

    // initialisation des pieces jointes
    this.messagePJs = new ArrayList();
  }



  /**
   * Constructeur si le serveur utilisé ne nécessite pas d'authentification.
   */
  public MessageSMTP(String serveurSMTP) {
    this(serveurSMTP, null, null);
  }



  /**
   * Constructeur avec specification du serveur SMTP et du compte pour se
   * connecter au serveur SMTP.
   */
  public MessageSMTP(String serveurSMTP, String nom, String motDePasse) {
    this();
    this.setSmtpServeur(serveurSMTP);
    this.setCompte(nom, motDePasse);
  }



  /**
   * Renseigne le serveur SMTP à utiliser.
   */
  public void setSmtpServeur(String serveur) {
    this.smtpServeur = serveur;
  }



  /**
   * Renseigne le compte à utiliser lors de l'authentification auprès du
   * serveur SMTP.
   */
  public void setCompte(String nom, String motDePasse) {
    this.smtpUser = nom;
    this.smtpPassword = motDePasse;
  }



  /**
   * Renseigne l'objet du message.
   */
  public void setObjet(String objet) {
    this.messageObjet = objet;
  }
  public void setMessageObjet(String objet) {
    this.setObjet(objet);
  }



  /**
   * Renseigne le texte du message à envoyer.
   */
  public void setTexte(String texte) {
    this.messageTexte = texte;
  }
  public void setMessageTexte(String texte) {
    this.setTexte(texte);
  }



  /**
   * Lit le texte d'un message à partir d'un fichier plutot que de la chaine
   * fournie directement en parametre de la methode setMessageTexte.
   */
  public void setTexteFichier(String fichier)
    throws FileNotFoundException, IOException {

    File fichierFichier = new File(fichier);
    if(!fichierFichier.exists() || !fichierFichier.isFile())
      throw new FileNotFoundException("fichier introuvable : " + fichier);

    StringBuffer sbTexteFichier = new StringBuffer();
    BufferedReader fichierLecture =
      new BufferedReader(new FileReader(fichierFichier));
    String ligne = new String();
    while((ligne = fichierLecture.readLine()) != null)
      sbTexteFichier.append(ligne + "\n");
    fichierLecture.close();

    this.messageTexte = sbTexteFichier.toString();
  }



  /**
   * Renseigne l'emetteur du message sans nom.
   */
  public void setEmetteur(String adrFrom) {
    this.setEmetteur(adrFrom, "");
  }



  /**
   * Renseigne le nom et l'adresse de l'emetteur du message.
   */
  public void setEmetteur(String adrFrom, String nomFrom) {
    this.fromAdresse = adrFrom;
    this.fromNom = nomFrom;
  }



  /**
   * ajoute des destinataires (champ TO) au message à la volée (une par une)
   * sans donner de nom au destinataire. Le nom est donc identique à l'adresse
   * électronique (utile lorsqu'il n'y a pas d'équivalent nom-adresse pour
   * les personnes destinataires du message
   */
  public void ajouteDestinataireTO(String adrTo) {
    ajouteDestinataireTO(adrTo, "");
  }

  public void ajouteDestinataireTO(String adrTo, String nomTo) {
    this.destinatairesTO.put(adrTo, nomTo);
  }



  /**
   * ajoute des destinataires (champ CC) au message à la volée (une par une)
   * sans donner de nom au destinataire. Le nom est donc identique à l'adresse
   * électronique (utile lorsqu'il n'y a pas d'équivalent nom-adresse pour
   * les personnes destinataires du message).
   */
  public void ajouteDestinataireCC(String adrCc) {
    this.ajouteDestinataireCC(adrCc, "");
  }

  public void ajouteDestinataireCC(String adrCc, String nomCc) {
    this.destinatairesCC.put(adrCc, nomCc);
  }



  /**
   * ajoute des destinataires (champ BCC) au message à la volée (une par une)
   * sans donner de nom au destinataire. Le nom est donc identique à l'adresse
   * électronique (utile lorsqu'il n'y a pas d'équivalent nom-adresse pour
   * les personnes destinataires du message).
   */
  public void ajouteDestinataireBCC(String adrBcc) {
    this.ajouteDestinataireBCC(adrBcc, "");
  }

  public void ajouteDestinataireBCC(String adrBcc, String nomBcc) {
    this.destinatairesBCC.put(adrBcc, nomBcc);
  }



  /**
   * Ajoute un fichier en piece jointe au message en cours de composition.
   */
  public void ajoutePJ(String nomFichierPJ) {
    this.messagePJs.add(nomFichierPJ);
  }

  // alias des methodes "ajouteDestinataireX" et "ajoutePJ"
  public void ajouteDestinataireTo(String adrTo) {
    this.ajouteDestinataireTO(adrTo);
  }
  public void ajouteDestinataireTo(String adrTo, String nomTo) {
    this.ajouteDestinataireTO(adrTo, nomTo);
  }
  public void ajouteDestinataireCc(String adrCc) {
    this.ajouteDestinataireCC(adrCc, "");
  }
  public void ajouteDestinataireCc(String adrCc, String nomCc) {
    this.ajouteDestinataireCC(adrCc, nomCc);
  }
  public void ajouteDestinataireBcc(String adrBcc) {
    this.ajouteDestinataireBCC(adrBcc);
  }
  public void ajouteDestinataireBcc(String adrBcc, String nomBcc) {
    this.ajouteDestinataireBCC(adrBcc, nomBcc);
  }
  public void addPJ(String nomFichierPJ) {
    this.ajoutePJ(nomFichierPJ);
  }



  /**
   * envoi effectif du message: initilialisation des donnees MIME à partir
   * du texte et des pieces jointes puis ajout des destinataires et envoi
   * du message.
   */
  public void posteMessage() throws MessagingException {

    // serveur SMTP a utiliser (sinon celui deja renseigne sur la machine)
    java.util.Properties props = System.getProperties();
    // With no server set, mail.smtp.host keeps whatever the JVM system properties already hold;
    // note that System.getProperties() is shared, so the host set here stays visible to the rest
    // of the process.
    if(this.smtpServeur != null) {
      props.put("mail.smtp.host", this.smtpServeur);
    }

    // creation de la session Mail
    this.session =
      Session.getInstance(
        props,
        new SMTPAuthenticator(this, this.smtpUser, this.smtpPassword));

    // instanciation d'un message vide de type MIME
    this.messageMIME = new MimeMessage(this.session);

    // Any failure while building the message, including an unreadable attachment or a bad sender
    // address, is rethrown as a MessagingException keeping only the original text.
    try {
     // valorisation du champ 'Subject:' (sujet du message)
      this.messageMIME.setSubject(this.messageObjet, "iso-8859-1");

      // valorisation du champ 'Date:'
      this.messageMIME.setSentDate(new Date());

      // on renseigne l'emetteur du message
      this.messageMIME.setFrom(
        new InternetAddress(this.fromAdresse, this.fromNom));

      // ajout des destinataires 'TO'
      this.ajouteDestinataires(
        this.messageMIME, Message.RecipientType.TO, this.destinatairesTO);

      // ajout des destinataires 'CC'
      this.ajouteDestinataires(
        this.messageMIME, Message.RecipientType.CC, this.destinatairesCC);

      // ajout des destinataires 'BCC'
      this.ajouteDestinataires(
        this.messageMIME, Message.RecipientType.BCC, this.destinatairesBCC);

      // corps du message
      if(this.messagePJs.size() == 0) {
        // pas de piece jointe => corps simple
        if(this.messageTexte != null) {
          // The charset is passed explicitly so accented text is encoded as ISO-8859-1 rather than
          // the platform default.
          this.messageMIME.setText(this.messageTexte, "iso-8859-1");
        } else {
          // A null text still gives an empty body, so the message always has content.
          this.messageMIME.setText("", "iso-8859-1");
        }
      } else {
        // ajout de(s) piece(s) jointe(s) => corps multiple
        MimeBodyPart mbpText = new MimeBodyPart();
        MimeMultipart messageMP = new MimeMultipart();

        // premiere partie du corps multiple = texte du message
        if(this.messageTexte != null) {
          mbpText.setText(this.messageTexte, "iso-8859-1");
        } else {
          mbpText.setText("", "iso-8859-1");
        }
        // The text part is added first so it stays the first part of the multipart, before every
        // attachment.
        messageMP.addBodyPart(mbpText);

        // parties suivantes : piece(s) jointe(s)
        for(int i=0; i<this.messagePJs.size(); i++) {
          MimeBodyPart mbpPJ = new MimeBodyPart();

          // ouverture du fichier
          FileDataSource fds =
            new FileDataSource((String)this.messagePJs.get(i));

          // codage du contenu dans le message
          mbpPJ.setDataHandler(new DataHandler(fds));

          // nom du fichier (metadonnee 'filename')
          mbpPJ.setFileName(fds.getName());

          // ajout du corps (multi)part
          messageMP.addBodyPart(mbpPJ);
        }

        // ajout du corps du message au message SMTP
        this.messageMIME.setContent(messageMP);
      } // end-if pieces jointes ?
    } catch(Exception e) {
      throw new MessagingException(
        "Erreur lors de la constitution du message : " + e.getMessage());
    }

    // envoi du message aux destinataires
    try {
      // The recipients, subject and content are fully set before any connection is opened, so a
      // build error never leaves an open connection.
      Transport bus = session.getTransport("smtp");

      // connexion specifiee dans le cas ou une authentification est necessaire
      if(this.smtpUser != null) {
        bus.connect(this.smtpServeur, this.smtpUser, this.smtpPassword);
      } else {
        bus.connect();
      }

      // envoi effectif
      this.messageMIME.saveChanges();
      bus.sendMessage(this.messageMIME, this.messageMIME.getAllRecipients());

      // deconnexion du serveur SMTP
      bus.close();
    } catch(Exception e) {
      throw new MessagingException(
        "Erreur lors de l'envoi du message : " + e.getMessage());
    }

  } // METHODE : posteMessage()



  /**
   *Methode privee qui ajoute au message la liste des destinataires de
   * l'envoi. Cette methode est appelée par la méthode posteMessage.
   */
  private void ajouteDestinataires(
    Message msg, Message.RecipientType rt, HashMap destinataires)
    throws MessagingException {

    // A null result means no valid address, and then the header is left unset rather than set
    // empty.
    InternetAddress[] listeDestinataires = transformeAdresses(destinataires);
    if(listeDestinataires != null) {
      msg.setRecipients(rt, listeDestinataires);
    }

  } // METHODE : ajouteDestinataires(...)



  /**
   * Transforme les adresses de destinataires sous la forme d'un hashmap de
   * chaines de caractères (adresse -> nom) en un tableau d'adresses
   * utilisables pour l'envoi du message. Retourne null si aucune adresse
   * n'est valide.
   */
  private InternetAddress[] transformeAdresses(HashMap nonsFromAdr) {
    // HashMap order is unspecified, so recipients may appear in any order in the header.
    Iterator listeFromAdresses = nonsFromAdr.keySet().iterator();
    ArrayList<InternetAddress> listIntAdr = new ArrayList<InternetAddress>();
    while(listeFromAdresses.hasNext()) {
      String currentFromAdresse = (String)listeFromAdresses.next();
      String nomFromAdresse = (String)nonsFromAdr.get(currentFromAdresse);
      // An invalid address is only reported on stderr and skipped; the remaining addresses are
      // still sent to.
      try {
        InternetAddress adresse =
          new InternetAddress(currentFromAdresse, nomFromAdresse);
        listIntAdr.add(adresse);
      } catch (Exception e) {
        System.err.println("MessageSMTP: adresse invalide : " +
          nomFromAdresse + " - " + currentFromAdresse);
      }
    } // end-while hasNext

    // Returning null rather than an empty array lets the caller skip setRecipients altogether.
    if(listIntAdr.size() < 1) return null;

    InternetAddress[] tabIntAdr = new InternetAddress[listIntAdr.size()];

    for(int i=0; i<listIntAdr.size(); i++) {
      tabIntAdr[i] = (InternetAddress)listIntAdr.get(i);
    }

    return tabIntAdr;
  }



  /**
   * L'authentication auprès du serveur SMTP peut être réalisée en passant
   * un objet de type Authenticator à la méthode getInstance.
   */
  public static class SMTPAuthenticator extends Authenticator {
    private final MessageSMTP messageSMTP;
    private String user;
    private String password;

    public SMTPAuthenticator(MessageSMTP messageSMTPObj,
                             String userSMTP, String passSMTP) {
      super();
      this.messageSMTP = messageSMTPObj;
      this.user = userSMTP;
      this.password = passSMTP;
    }

    /**
     * Returns the account given at construction; with no account set, both values are null.
     */
    public PasswordAuthentication getPasswordAuthentication() {
      return new PasswordAuthentication(this.user, this.password);
    }
  } // end-class SMTPAuthenticator

} // MessageSMTP
