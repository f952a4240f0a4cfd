package symelin;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
 * Gestion des contours pour une persistance fichier.
 */
public abstract class FichierContFichier
                extends FichierCont {

   /**
    * Creation de la structure pour un fichier contour
    * (méthode abstraite implémentée)
    * @param nomFichier nom du fichier contour
    * @param nomCouche nom de la couche géographique
    * @param type type du contour
    * @param nChar nombre de caractères maximum des noms d'entités
    * @see FichierCont#creerStructure(java.lang.String, java.lang.String, char, int)
    */
   public void creerStructure(String nomFichier, 
                              String nomCouche, 
                              char type, 
                              int nChar) {
      try {
          creerStructure(new FileOutputStream(nomFichier), 
                         nomFichier, 
                         nomCouche, 
                         type, 
                         nChar);
      } catch (FileNotFoundException e) {
          logger.error(e);
      }
   }

   
   /**
    * Ajoute une entité linéaire au contour
    * (méthode abstraite implémentée)
    * @param nom Nom de l'entite
    * @param numero Numero du contour parent dans le cas d'un serpe
    * @param tbx Tableau des coordonnees en X des segments
    * @param tby Tableau des coordonnees en Y des segments
    * @see FichierCont#ajouterSortie(java.lang.String, int, float[], float[])
    */
   protected void ajouterSortie (String nom, 
                                 int numero, 
                                 float tbx[], 
                                 float tby[]) 
                                 throws FileNotFoundException,
                                        IOException {
      RandomAccessFile fichier = new RandomAccessFile (nomfichier,"rw");
      // Offset 52 is where the header counters begin: 8 chars of signature and 15 chars of layer
      // name at 2 bytes each (46 bytes), the 2-byte type char and the 4-byte name length give 52.
      // The header is rewritten before the record is appended so counts and bounds match the file.
      fichier.seek(52);
      fichier.writeInt(nbent);
      fichier.writeInt(nbseg);
      fichier.writeFloat(maxx);
      fichier.writeFloat(minx);
      fichier.writeFloat(maxy);
      fichier.writeFloat(miny);
      // New records are always appended at the end, after the header and all earlier records.
      fichier.seek(fichier.length());
      // Names are stored as exactly longeur chars: longer names are cut, shorter ones padded with
      // spaces, so every name field has the same size.
      for (int i=0 ; i<longeur ; i++) {
         if (i < nom.length())
            fichier.writeChar(nom.charAt(i));
         else
            fichier.writeChar(' ');
      }
      fichier.writeInt(numero);
      // The point count uses tbx.length only; tby must be at least as long or the loop below fails
      // partway through the record.
      fichier.writeInt(tbx.length);
      for (int i=0 ; i<tbx.length ; i++) {
         fichier.writeFloat(tbx[i]);
         fichier.writeFloat(tby[i]);
      }
      fichier.close();
   }
   

   /**
	* Ajoute une liste de lignes au contour
	* (méthode abstraite implémentée)
	* @param v Vector contenant, pour chaque contour, un Vector avec le tableau
	* 			des X, le tableau des Y et le nom du contour
	*/
   public void importerDonnees (Vector v) {
      
      String nom;
      float tbx[], tby[];
      Vector v2;
	  
      try {
         // Les 2 tables de chaque contour doivent avoir la meme longueur
         for (int i=0 ; i<v.size() ; i++) {
            v2 = (Vector) v.elementAt(i);
            if (((float[]) v2.elementAt(0)).length != ((float[]) v2.elementAt(1)).length) {
               throw new ExceptAtlas("FichierCont",
                                     "Fonction ajouteEntite",
                                     "Parametres incorrects tbx et tby le longueurs différentes");
            }
         }
         
         // Ouverture du fichier en mode lecture ecriture
		 RandomAccessFile fichier = new RandomAccessFile (nomfichier,"rw");
         
         // The header is rewritten at offset 52 on each pass so it holds the running counts and
         // bounds; only the values from the last pass remain.
         for (int i=0 ; i<v.size() ; i++) {
         	// sortie des donnees en debut de fichier
            fichier.seek(52);
            
            // Extraction de l'info contour
            v2 = (Vector) v.elementAt(i);
            tbx = (float[]) v2.elementAt(0);
            tby = (float[]) v2.elementAt(1);
            nom = (String) v2.elementAt(2);
            
            // Les 2 tables doivent avoir la meme longueur
            if (tbx.length != tby.length) {
               throw new ExceptAtlas("FichierCont",
                                     "Fonction ajouteEntite",
                                     "Parametres incorrects tbx et tby le longueurs différentes");
            }
            
            // Ajout d'un contour
            nbent ++;
            // nbseg keeps the largest point count of any contour, which the readers use to size
            // their coordinate buffers.
            if (nbseg < tbx.length) nbseg = tbx.length;
            for (int j=0 ; j<tbx.length ; j++) {
               if (tbx[j] > maxx) maxx = tbx[j];
               if (tbx[j] < minx) minx = tbx[j];
               if (tby[j] > maxy) maxy = tby[j];
               if (tby[j] < miny) miny = tby[j];
            }
            
            // Ajout dans les tables en memoire
            EntGeo tabtemp[] = new EntGeo[nbent];
            // The array grows by one entry per contour, copying the old entries each time.
            System.arraycopy(tabent, 0, tabtemp, 0, tabent.length);
            
             // An unknown type leaves the new slot null; no entity is created for it.
             switch (type) {
			 	// A 'p' entity keeps only the first point; an empty table fails here with an index
			 	// error, caught below.
			 	case 'p' : tabtemp[nbent - 1] = new EntGeoP (nom, i, tbx[0], tby[0]);
			 	break;
			 	case 'l' : tabtemp[nbent - 1] = new EntGeoL (nom, i, tbx, tby, tbx.length);
			 	break;
			 	case 's' : tabtemp[nbent - 1] = new EntGeoS (nom, i, tbx, tby, tbx.length);
			 	break;
             }
            tabent = new EntGeo[nbent];
            System.arraycopy(tabtemp, 0, tabent, 0, tabent.length);
            // Reecriture des parametres
            fichier.writeInt(nbent);
            fichier.writeInt(nbseg);
            fichier.writeFloat(maxx);
            fichier.writeFloat(minx);
            fichier.writeFloat(maxy);
            fichier.writeFloat(miny);
         }
         
         // Defilement du fichier jusqu'a la fin
         fichier.seek(fichier.length());
         // Ecriture dans le fichier des entites
         for (int i=0 ; i<v.size() ; i++) {
            // Extraction de l'info contour
            v2 = (Vector) v.elementAt(i);
            tbx = (float[]) v2.elementAt(0);
            tby = (float[]) v2.elementAt(1);
            nom = (String) v2.elementAt(2);

            // Ecriture du nom du contour
            for (int j=0 ; j<longeur ; j++) {
               if (j < nom.length())
                  fichier.writeChar(nom.charAt(j));
               else
                  fichier.writeChar(' ');
            }
            // Ecriture du numero
            fichier.writeInt(i);
            
            // Ecriture de la table des points
            fichier.writeInt(tbx.length);
            for (int j=0 ; j<tbx.length ; j++) {
               fichier.writeFloat(tbx[j]);
               fichier.writeFloat(tby[j]);
            }
         }
         
         // Fermeture du fichier
         fichier.close();

      }
      // Traitement des exceptions
      catch (EOFException e) {
         logger.error("FichierCont Fonction ajouteEntite - " +
                  "Format fichier -> " +
                  "Fichier " + nomfichier + " : fin de fichier anormale");
      }
      catch (IOException e) {
         logger.error("FichierCont Fonction ajouteEntite - " +
                  "Erreur Ouverture/Lecture -> " +
                  "Fichier " + nomfichier + " : ", e);
      }
      catch (NumberFormatException e) {
         logger.error("FichierCont Fonction ajouteEntite - " +
                  "Format des données -> " +
                  "Fichier " + nomfichier + " : " + e.toString());
      }
      catch (ExceptAtlas e) {
         // A length mismatch between tbx and tby ends the import here, before any contour is
         // counted.
         logger.error(e.getClasse() + " - " +
                  e.getType() + " -> " + e.getDetail());
      } 
      catch (Exception exception) {
         logger.error("FichierCont" + " Autre Exception dans ajouteEntite : ", exception);
      }
   }
   

   /**
    * Ecriture des entités contour dans le fichier contour
    * (méthode abstraite non implémentée)
    * @param nfic Nom du fichier de sortie
    * @see FichierCont#enregistreFichier(java.lang.String)
    */
   public abstract void enregistreFichier (String nfic);

}
