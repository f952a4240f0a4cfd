package symelin;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Classe permettant de traiter les contour stockés dans 
 * un fichier sous forme de chaine.
 * 
 */
public class FichierContFichierString
   extends FichierContFichier {

   /**
    * Constructeur d'un fichier contour
    * @throws ExceptAtlas
    */
   public FichierContFichierString() throws ExceptAtlas {
   }


   /**
    * Constructeur d'un fichier contour
    * @param nfic Nom du fichier contour à charger
    * @throws ExceptAtlas
    */
   public FichierContFichierString (String nfic)
                   throws ExceptAtlas {
      // Both constructors read the same layout: "atlasctr" in 8 chars, a 15-char space-padded
      // layer name, the type char, the name length, the contour count, the max point count, then
      // maxx, minx, maxy, miny, and then one record per contour.
      nomfichier = nfic;
      // Ouverture sur le fichier de l'application
      File fichier = new File (nomfichier);
      // Variables de lecture dans le fichier
      char buffer[] = new char[15];
      float tbx[], tby[];
      EntGeo tabtemp[];
      int nbS = 0;
      char tnom[];
      String nomfic;
      int num, npts;
       try {
         DataInputStream istream;
         // verification de l'existence du fichier
         if (!fichier.exists()) {
            throw new ExceptAtlas ("FichierCont",
                                   "Recherche fichier",
                                   "Le fichier " + nomfichier + " de votre projet n'existe pas");
         }
         // lecture des differents parametres de la couche
         istream = new DataInputStream(new BufferedInputStream (new FileInputStream(nomfichier),50000));
         // Lecture de l'entete du fichier et comparaison avec l'entete correcte    
         for (int i=0 ; i<8 ; i++) {
            buffer[i] = istream.readChar();
         }
         // Any signature other than "atlasctr" rejects the file before any other field is read.
         if (String.copyValueOf(buffer, 0, 8).compareTo("atlasctr") != 0) {
            throw new ExceptAtlas ("FichierCont",
                                   "Format fichier",
                                   "le fichier " + nomfichier + " de votre projet n'est pas de type contour");
         }
         // lecture du nom de la couche
         int in = 0;
         for (int i=0 ; i<15 ; i++) {
            buffer[i] = istream.readChar();
            if (buffer[i] != ' ') in = i;
         }
         in ++;
         // Trailing spaces are dropped. A name made only of spaces keeps its first char, because
         // in starts at 0 and is then incremented.
         nom = String.copyValueOf(buffer, 0, in);
         // lecture du type
         type = istream.readChar();
         // lecture de la longeur des noms
         longeur = istream.readInt();
         // lecture du nombres de contours
         nbent = istream.readInt();
         // lecture du nombres de points maximum
         nbseg = istream.readInt();
         // The counts are checked against the file size before they are used to size the arrays
         // below, so a damaged header cannot cause huge allocations.
         verifierDimensions(fichier.length());
         // lecture des coordonnees extremes du contour
         maxx = istream.readFloat();
         minx = istream.readFloat();
         maxy = istream.readFloat();
         miny = istream.readFloat();
         
         // reservation memoire en fonction du nombres de contours lue
         tabent = new EntGeo[nbent];
         tabtemp = new EntGeo[nbent];
         // The coordinate buffers are shared by every record and sized to the largest count;
         // entities built from them get the same arrays plus npts.
         tbx = new float[nbseg];
         tby = new float[nbseg];
         tnom = new char[longeur];
         // lecture de tous les contours
         for (int i=0 ; i<nbent ; i++) {
         	// lecture du nom de l'entite dans le fichier
         	in = - 1 ;
           	for (int j=0 ; j<longeur ; j++) {
               	tnom[j] = istream.readChar();
               	if (tnom[j] != ' ') in = j;
            }
            // in stays -1 for an all-space name, which gives an empty string.
            nomfic = String.copyValueOf(tnom, 0, in+1);
            
            // lecture de l'information d'un contour
            num = istream.readInt();
            npts = istream.readInt();
            // npts must not exceed nbseg, or the shared buffers would overflow.
            verifierNombrePoints(npts);
            for (int j=0 ; j<npts ; j++) {
               tbx[j] = istream.readFloat();
               tby[j] = istream.readFloat();
            }
            switch (type) {
			 	// A 'p' record with zero points fails here with an index error, which is not
			 	// caught as an ExceptAtlas.
			 	case 'p' : tabent[i] = new EntGeoP (nomfic, num, tbx[0], tby[0]);
			 	break;
			 	case 'l' : tabent[i] = new EntGeoL (nomfic, num, tbx, tby, npts);
			 	break;
			 	
			 	case 's' :
			 		// In serpe mode every 's' record is its own entity; otherwise records with the
			 		// same number are merged into the first entity read with that number.
			 		if (ConfigurationSymelin.DESSIN_FACON_SERPE) {
            			tabtemp[nbS] = new EntGeoS (nomfic, num, tbx, tby, npts);
            			nbS++;							
					} else {
						// regroupement des formes de meme numero
						EntGeo[] tabEntGeo = getEntitesNumeros(tabtemp, num);
						if (tabEntGeo.length == 0) {
							tabtemp[nbS] = new EntGeoS(nomfic, num, tbx, tby, npts);
							nbS++;
						} else {
							// Later shapes are attached to the first entity found; they do not
							// take a slot, so nbS can end below nbent.
							EntGeoS entGeoS = (EntGeoS) tabEntGeo[0];
							entGeoS.addShape(new EntGeoS(nomfic, num, tbx, tby, npts));
						}
					}
					break;
			 	
			 	default :
			 		throw new ExceptAtlas(
								"FichierCont",
								"Format des données" ,
								"Le type du contour du fichier " + nomfichier + " est incorect");
			}
         }
         // Fermeture du fichier
         istream.close();
         // For 's', the result is shrunk to the nbS entities built, since grouped shapes left
         // tabtemp partly empty.
         if (type == 's') {
            nbent = nbS;
            tabent = new EntGeo[nbent];
            for (int i=0 ; i<nbS ; i++) tabent[i] = tabtemp[i];
         }
      }
      catch (EOFException e) {
         // A file that ends before all declared records are read is reported as a format error.
         throw new ExceptAtlas ("FichierCont",
                                "Format fichier",
                                "Fichier " + nomfichier + " : fin de fichier anormale");
      }
      catch (IOException e) {
         throw new ExceptAtlas ("FichierCont",
                                "Erreur Ouverture/Lecture",
                                "Fichier " + nomfichier + " : " + e.toString());
      }
      catch (NumberFormatException e) {
         throw new ExceptAtlas ("FichierCont",
                                "Format des données", 
                                "Fichier " + nomfichier + " : " + e.toString());
      }
   }


   /**
    * Constructeur d'un fichier contour situé dans un répertoire
    * @param buffer Répertoire contenant le fichier contour
    * @param nfic Nom du fichier contour à charger
    * @throws ExceptAtlas
    */
   public FichierContFichierString (String buffer, String nfic)
                   throws ExceptAtlas {
      // Same reading as the one-argument constructor, but the file is looked up under the given
      // directory with a "/" separator; nomfichier keeps only the bare name.
      nomfichier = nfic;
      // Ouverture sur le fichier de l'application
      File fichier = new File (buffer+"/"+nomfichier);
      // Variables de lecture dans le fichier
      char entete[] = new char[15];
      float tbx[], tby[];
      EntGeo tabtemp[];
      int nbS = 0;
      char tnom[];
      String nomfic;
      int num, npts;
       try {
         DataInputStream istream;
         // verification de l'existence du fichier
         if (!fichier.exists()) {
            throw new ExceptAtlas ("FichierCont",
                                   "Recherche fichier",
                                   "Le fichier " + nomfichier + " de votre projet n'existe pas");
         }
         // lecture des differents parametres de la couche
         istream = new DataInputStream(new BufferedInputStream (new FileInputStream(buffer+"/"+nomfichier),50000));
         // Lecture de l'entete du fichier et comparaison avec l'entete correcte    
         for (int i=0 ; i<8 ; i++) entete[i] = istream.readChar();
         if (String.copyValueOf(entete, 0, 8).compareTo("atlasctr") != 0) {
            throw new ExceptAtlas ("FichierCont",
                                   "Format fichier",
                                   "le fichier " + nomfichier + " de votre projet n'est pas de type contour");
         }
         // lecture du nom de la couche
         int in = 0;
         for (int i=0 ; i<15 ; i++) {
            entete[i] = istream.readChar();
            if (entete[i] != ' ') in = i;
         }
         in ++;
         nom = String.copyValueOf(entete, 0, in);
         // lecture du type
         type = istream.readChar();
         // lecture de la longeur des noms
         longeur = istream.readInt();
         // lecture du nombres de contours
         nbent = istream.readInt();
         // lecture du nombres de points maximum
         nbseg = istream.readInt();
         // The size check uses the file under the directory, which is the same file that is read.
         verifierDimensions(fichier.length());
         // lecture des coordonnees extremes du contour
         maxx = istream.readFloat();
         minx = istream.readFloat();
         maxy = istream.readFloat();
         miny = istream.readFloat();
         
         // reservation memoire en fonction du nombres de contours lue
         tabent = new EntGeo[nbent];
         tabtemp = new EntGeo[nbent];
         tbx = new float[nbseg];
         tby = new float[nbseg];
         tnom = new char[longeur];
         // lecture de tous les contours
         for (int i=0 ; i<nbent ; i++) {
         	// lecture du nom de l'entite dans le fichier
         	in = - 1 ;
           	for (int j=0 ; j<longeur ; j++) {
               	tnom[j] = istream.readChar();
               	if (tnom[j] != ' ') in = j;
            }
            nomfic = String.copyValueOf(tnom, 0, in+1);
            // lecture de l'information d'un contour
            num = istream.readInt();
            npts = istream.readInt();
            verifierNombrePoints(npts);
            for (int j=0 ; j<npts ; j++) {
               tbx[j] = istream.readFloat();
               tby[j] = istream.readFloat();
            }
            switch (type) {
			 	case 'p' : tabent[i] = new EntGeoP (nomfic, num, tbx[0], tby[0]);
			 	break;
			 	case 'l' : tabent[i] = new EntGeoL (nomfic, num, tbx, tby, npts);
			 	break;
			 	
			 	case 's' :
			 		if (ConfigurationSymelin.DESSIN_FACON_SERPE) {
            			tabtemp[nbS] = new EntGeoS (nomfic, num, tbx, tby, npts);
            			nbS++;							
					} else {
						// regroupement des formes de meme numero
						EntGeo[] tabEntGeo = getEntitesNumeros(tabtemp, num);
						if (tabEntGeo.length == 0) {
							tabtemp[nbS] = new EntGeoS(nomfic, num, tbx, tby, npts);
							nbS++;
						} else {
							EntGeoS entGeoS = (EntGeoS) tabEntGeo[0];
							entGeoS.addShape(new EntGeoS(nomfic, num, tbx, tby, npts));
						}
					}
					break;
			 	
			 	default :
			 		throw new ExceptAtlas(
								"FichierCont",
								"Format des données" ,
								"Le type du contour du fichier " + nomfichier + " est incorect");
			}
         }
         // Fermeture du fichier
         istream.close();
         if (type == 's') {
            nbent = nbS;
            tabent = new EntGeo[nbent];
            for (int i=0 ; i<nbS ; i++) tabent[i] = tabtemp[i];
         }
      }
      catch (EOFException e) {
         throw new ExceptAtlas ("FichierCont",
                                "Format fichier",
                                "Fichier " + nomfichier + " : fin de fichier anormale");
      }
      catch (IOException e) {
         throw new ExceptAtlas ("FichierCont",
                                "Erreur Ouverture/Lecture",
                                "Fichier " + nomfichier + " : " + e.toString());
      }
      catch (NumberFormatException e) {
         throw new ExceptAtlas ("FichierCont",
                                "Format des données", 
                                "Fichier " + nomfichier + " : " + e.toString());
      }
   }


   /**
    * Vérifie la cohérence des dimensions lues dans l'entête
    * avec la taille du fichier
    * @param taille taille du fichier en octets
    * @throws ExceptAtlas
    */
   private void verifierDimensions(long taille) throws ExceptAtlas {
      // Minimum sizes implied by the header: a name takes 2 bytes per char and a point 8 bytes.
      // Each record needs at least the name plus 8 bytes for its number and point count; for
      // example, 10 contours with 20-char names need at least 10*(40+8)=480 bytes. Products are
      // done in long to avoid int overflow.
      if (longeur < 0 || nbent < 0 || nbseg < 0
          || (long) longeur * 2 > taille
          || (long) nbseg * 8 > taille
          || (long) nbent * ((long) longeur * 2 + 8) > taille) {
         throw new ExceptAtlas ("FichierCont",
                                "Format des données",
                                "Fichier " + nomfichier + " : dimensions incorrectes");
      }
   }


   /**
    * Vérifie le nombre de points d'un contour
    * @param npts nombre de points lu
    * @throws ExceptAtlas
    */
   private void verifierNombrePoints(int npts) throws ExceptAtlas {
      // Zero points is accepted here; only negative counts or counts above the header maximum are
      // rejected.
      if (npts < 0 || npts > nbseg) {
         throw new ExceptAtlas ("FichierCont",
                                "Format des données",
                                "Fichier " + nomfichier + " : nombre de points incorrect");
      }
   }


   /**
    * Ecriture des entités contour dans le fichier contour
    * (méthode abstraite implémentée)
    * @param nfic Nom du fichier de sortie
    * @see FichierCont#enregistreFichier(java.lang.String)
    */
   public void enregistreFichier (String nfic) {
      try {
         // Ouverture du fichier
         enregistreFichier(new FileOutputStream(nfic));
      } // Traitement des exceptions
      catch (FileNotFoundException e) {
         logger.error(e);
      }
   }
}
