package i2.application.banco.configuration;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gestion des paramètres stockés dans un fichier de type *.prp (java)
 * Cette classe implémente l'interface {@link Parametres}
 * La création d'un instance de cette classe permet de charger le fichier spécifier en paramètre
 * dans l'instance.
 * <br/>
 * Il est possible de gérer des paramètres multi-valués en répétant la clé
 * id=4
 * id=5
 * <br/>
 * Les valeurs multiples ainsi déclarées sont stockées dans une structure 
 * {@link java.util.ArrayList} à laquelle les méthodes de lectures et valeurs
 * par défaut de la classe s'appliquent.
 */
public class ParametresPRP implements Parametres {
     
     /** fichier de configuration  */
     private String fichier;

     /** Informations de configuration */
     private HashMap params;

     /**
      * initialise les paramètres et les lit dans le fichier spécifié
      * @param fichier nom du fichier de configuration à lire
      */
     public ParametresPRP(String fichier) throws ParametresException {
          this.fichier = fichier;
          params = new HashMap();
          // Parsing happens in the constructor; a bad or missing file makes construction fail with
          // ParametresException.
          parseConfiguration();
     }

     /**
      * Appel le parser pour charger le fichier de configuration
      */
     private void parseConfiguration() throws ParametresException {
          try {
               BufferedReader fr = new BufferedReader(new FileReader(fichier));
               String ligne = null;
               while ((ligne = fr.readLine())!= null) {
                   //nettoie les ligne des espaces
                   ligne = ligne.trim();										         
                   //ignore les lignes vides ou faisant partie des commentaires
                   if (ligne == null || ligne.length() == 0 || ligne.startsWith("#"))
                        continue; //passe à la ligne suivante     																												    														
                   // Rejects lines with no key before "=" or no value after it, e.g. "=4", "id="
                   // and "id" all abort the whole load.
                   if (ligne.indexOf("=") <1|| ligne.endsWith("="))
                        throw new ParametresException("fichier de configuration mal formé");
                   // Only the first "=" splits, so "url=a=b" gives key "url" and value "a=b".
                   int pos = ligne.indexOf("=");
                   String value = new String("");
                   String name = ligne.substring(0,pos).trim();
                   if (pos<(ligne.length()-1))
                        value = ligne.substring(pos+1,ligne.length()).trim();
                   ArrayList values = null;
                   // A repeated key appends to the existing list, keeping values in file order.
                   if (params.get(name) != null)
                        values = (ArrayList)params.get(name);
                   else 
                        values = new ArrayList();
                   values.add(value);
                   params.put(name, values);
               }
               // The reader is closed only on success; an exception skips this close.
               fr.close();
          }
		 catch (FileNotFoundException e) {
               String msg = "Fichier de configuration '"+fichier + "' introuvable";
               throw new ParametresException(msg);
          }
          catch (Exception e) {
               String msg = "Erreur lors de la lecture du fichier de configuration '"+fichier+"' " + e.getMessage();
               throw new ParametresException(msg);
          }
     }

     /**
      * Lit la valeur associée à la clé spécifiée
      * @param nomParam nom de la clé
      */
     @Override
     public String litParametre(String nomParam) throws ParametresException {
          return litParametre(nomParam, null);
     }

     /**
      * Lit la valeur associée à la clé spécifiée
      * @param nomParam nom de la clé
      * @param valeurDefaut Valeur par défaut de la clé
      */
     @Override
     public String litParametre(String nomParam, String valeurDefaut) throws ParametresException {
          // The default is returned only when the key is absent; a present key always yields its
          // first value.
          String lu = valeurDefaut;
          if (params.get(nomParam)!= null) {
               ArrayList values = (ArrayList)params.get(nomParam);
               if (values.size()>0) lu = (String)values.get(0);
          }
          return lu;
     }
     
     /**
      * Lit la liste des valeurs associées à la clé
      * @param nomParam nom de la clé
      * @return tableau des valeurs
      */
     @Override
     public String[] litParametres(String nomParam) throws ParametresException {
         return litParametres(nomParam, null);
     }

     /**
      * Lit la liste des valeurs associées à la clé
      * @param nomParam nom de la clé
      * @return tableau des valeurs
      */
     @Override
     public String[] litParametres(String nomParam, String valeurDefaut) throws ParametresException {
          // With no default and no key the result is null, not an empty array.
          String[] lu = valeurDefaut != null?new String[] {valeurDefaut}:null;
          if (params.get(nomParam)!= null) {
               ArrayList values = (ArrayList)params.get(nomParam);
               if (values.size()>0) {
                    lu = new String[values.size()];
                    for (int i=0; i<values.size(); i++) lu[i] = (String)values.get(i);
               }
          }
          return lu;
     }
}
