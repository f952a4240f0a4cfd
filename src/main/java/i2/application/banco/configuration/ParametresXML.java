package i2.application.banco.configuration;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.jaxen.JaxenException;
import org.jaxen.dom.DOMXPath;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Gestion des paramètres contenus dans un fichier de type XML
 * <br/>
 * Cette classe implémante l'interface {@link Parametres}.
 * Il ne peut pas être modifié en cour d'execution.
 * <br/>
 * Il est possible de spécifier plusieurs fois la même clé dans le fichier afin de créer un
 * ensemble de valeursassociées au même paramètres.
 * Par défaut la première occurence est utilisée. 
 *
 */
public class ParametresXML implements Parametres
{

   /** Document XML de la configuration */
   private Document document;

   /**
    * Génére une instance de la classe en chargeant les informations
    * depuis le fichier donné en paramètre
    *
    * @param fichier Adresse du fichier à charger
    */
   public ParametresXML(String fichier)  throws ParametresException
   {
      try
      {
         // The file stream is handed to the parser and not closed here.
         parseDocument(new FileInputStream(fichier));
      }
      catch (FileNotFoundException e)
      {
         String msg = "Fichier de configuration non trouvé ("+fichier+")";
         throw new ParametresException(msg);
      }
   }

   /**
    * Génère une instance de la classe depuis un flux XML
    */
   public ParametresXML(InputStream param) throws ParametresException {
        parseDocument(param);
   }

   /**
    * Charge les informations depuis un flux de données.
    *
    * @param param Flux de données au format XML
    *
    */
   private void parseDocument(InputStream param) throws ParametresException {
      
      // Initialisation des composants
      try {
         // Checked up front so a missing Jaxen library gives a clear error rather than failing at
         // the first lookup.
         Class.forName("org.jaxen.dom.DOMXPath");
      } catch (ClassNotFoundException cnfe) {
         // erreur critique
         throw new ParametresException("Librairie Jaxen pour DOM, requise et non trouvée");
      }

      // Chargement des données
      try  {
          DocumentBuilderFactory fabrique = DocumentBuilderFactory.newInstance();
          // pas de résolution des entités externes
          fabrique.setFeature("http://xml.org/sax/features/external-general-entities", false);
          fabrique.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
          DocumentBuilder builder = fabrique.newDocumentBuilder();
          document = builder.parse(param);
      } catch(IllegalArgumentException e) {
          throw new ParametresException("Données XML invalides"+":"+e.getMessage());
      } catch(SAXException e) {
          throw new ParametresException("Erreur d'analyse des données XML"+":"+e.getMessage());
      } catch(IOException e) {
          throw new ParametresException("Erreur de lecture des données XML"+":"+e.getMessage());
      } catch(Exception e) {
          throw new ParametresException("Erreur de chargement du fichier de configuration"+":"+e.getMessage());
      }
   }


   /**
    * Recherche l'ensemble des noeuds correspondant à une expression XPath donnée.
    *
    * @param service expression XPath à rechercher
    * @return Liste des noeuds correspondant à l'expression donnée en parmètre
    *
    */
   private List selectNodes(String service)  throws ParametresException
   {
      try
      {
         List result  = null;
         DOMXPath path  = new DOMXPath(service);
         // The key is an XPath expression evaluated against the whole document.
         result = path.selectNodes(document);
         return result;
      }
      catch (JaxenException e)
      {
         String msg = "Impossible de lire les noeuds du fichiers XLM : "+e.getMessage();
         throw new ParametresException(msg);
      }
   }

   /**
    * Lit la valeur associée à la clé spécifiée
    * @param cle nom de la clé
    * @return valeur du paramètre clé
    */
   @Override
   public String litParametre(String cle) throws ParametresException {
      return litParametre(cle, null);
   }

   /**
    * Lit la valeur associée à la clé
    * @param cle nom de la clé
    * @param parDefaut Valeur par défaut (ignorée si une valeur est trouvée)
    */
   @Override
   public String litParametre(String cle, String parDefaut) throws ParametresException {
      String resultat = null;
      // Récupération des valeurs du document
      try {
          // The default is passed through, so a missing key yields the default as the first
          // element.
          String[] valeurs = litParametres(cle, parDefaut);
          // Returns only the first occurrence when the key is repeated.
          return (valeurs!=null)?valeurs[0]:resultat;
      } catch (Exception e) {
                   throw new ParametresException("Impossible de lire le paramètre '"+cle+"'" + " : " + e.getMessage());
      }
   }

   /**
    * Lit la liste des valeurs associées à la clé
    * @param cle nom de la clé
    * @return tableau des valeurs
    */
   @Override
   public String[] litParametres(String cle) throws ParametresException {
       return litParametres(cle, null);
   }

   /**
    * Lit la liste des valeurs associées à la clé
    * @param cle nom de la clé
    * @param parDefaut Valeur par défaut (utilisée si aucun noeud n'est trouvé)
    * @return tableau des valeurs
    */
   @Override
   public String[] litParametres(String cle, String parDefaut) throws ParametresException {
       String[] resultat = null; String[] default_ = (parDefaut!=null)?new String[] {parDefaut}:null;
       try {
           List noeuds = selectNodes(cle);
           // The default applies only when no node matches; matched nodes with empty text do not
           // fall back to it.
           if (noeuds==null || noeuds.size() == 0) return default_;
           resultat = new String[noeuds.size()];
           for (int i=0; i<noeuds.size(); i++) {
               Node dernierNdEnfant = (Node)noeuds.get(i);
               // A node with no children leaves its entry null; the value comes from the last
               // child, so mixed content returns only the trailing text.
               if (dernierNdEnfant.getLastChild() != null)
                   resultat[i] = dernierNdEnfant.getLastChild().getNodeValue();
           }
           // If the first match has no text the whole result becomes null even when later matches
           // have values, and the default is not used.
           if (resultat[0] == null) resultat = null;
       } catch (Exception e) {
                   throw new ParametresException("Impossible de lire les paramètres '"+cle+"'"+":"+e.getMessage());
       }
       return resultat;
   }


}
