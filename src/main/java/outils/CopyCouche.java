package outils;

import symelin.Enregistrement;
import symelin.ExceptAtlas;
import symelin.FichierContFichierString;
import symelin.FichierContMemoire;
import symelin.FichierDonFichierString;
import symelin.FichierDonMemoire;
import symelin.IFichierCont;
import symelin.IFichierDon;

import java.io.IOException;
import java.util.Vector;

/**
 * Outil permettant de copier une couche pour pouvoir vérifier 
 * les boites
 */
public class CopyCouche {
    
    /**
     * Copies one layer's records and point coordinates into new files with the suffix _2.
     */
    public static void main(String[] args) throws ExceptAtlas, IOException {
    
        IFichierCont ctr;
        IFichierDon don = null;
        
        String nomfic;
        
        nomfic="rds";
        
        // Chargement des fichiers
        try {
            don = new FichierDonFichierString("\\\\fileshare.example\\Calcul\\Serpe\\parametres\\dirif\\carto\\"+
            nomfic+".don");
            ctr = new FichierContFichierString("\\\\fileshare.example\\Calcul\\Serpe\\parametres\\dirif\\carto\\"+
            nomfic+".ctr");
        } catch(ExceptAtlas ex){
            System.out.println("Erreur chargement des fichiers Don/Ctr");
            ex.printStackTrace();
            ctr=null;
        }
        
        // Génération des fichiers Don et Ctr
        Vector entete;
        
        // The header vector holds four arrays, read below at indexes 0 to 3 as String[], String[],
        // char[] and int[].
        entete=don.getEntete();
        
        int i;
    
        // Création des fichiers Don et Ctr
        FichierDonMemoire don2=new FichierDonMemoire(nomfic, nomfic, 
        (String[]) entete.get(0), (String[]) entete.get(1), (char[]) entete.get(2), (int[]) entete.get(3));
        
        FichierContMemoire ctr2=new FichierContMemoire(nomfic, nomfic, 'p', 10);
        
        // Empty copies are written to disk first, so that they can be reopened below as
        // file-backed stores.
        don2.toFile("\\\\fileshare.example\\Calcul\\Serpe\\parametres\\dirif\\carto\\"+
            nomfic+"_2.don");
            
        ctr2.toFile("\\\\fileshare.example\\Calcul\\Serpe\\parametres\\dirif\\carto\\"+
            nomfic+"_2.ctr");
            
        IFichierCont ctr3 = null;
        IFichierDon don3 = null;
        
        // Chargement des fichiers
        try {
            don3 = new FichierDonFichierString("\\\\fileshare.example\\Calcul\\Serpe\\parametres\\dirif\\carto\\"+
            nomfic+"_2.don");
            ctr3 = new FichierContFichierString("\\\\fileshare.example\\Calcul\\Serpe\\parametres\\dirif\\carto\\"+
            nomfic+"_2.ctr");
        } catch(ExceptAtlas ex){
            System.out.println("Erreur chargement des fichiers Don/Ctr");
            ex.printStackTrace();
        }
        
        Enregistrement[] enr;
            
        enr=don.getAllEnreg();

        // Each source record is appended, then gets an entity at the source record's coordinates.
        // The entity's id and number are the new record's number, don3.getNbval()-1 after the append.
        for(i=0; i<enr.length; i++){
            // ajout de l'enregistrement
            don3.ajouteEnreg(enr[i].getValeurs());
            // ajout des coordonnées
            ctr3.ajouteEntite(""+(don3.getNbval()-1), don3.getNbval()-1, ctr.getX(enr[i].getNum()),
                ctr.getY(enr[i].getNum()));
        }
        // Printed only after every record has been copied.
        System.out.println("OK");
        
    }
}
