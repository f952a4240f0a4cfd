package outils;

import symelin.Cartes;
import symelin.CartesG2;
import symelin.Couche;
import symelin.CoucheD;
import symelin.ExceptAtlas;
import symelin.FichierProjet;

import java.awt.Color;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * Objectif: Retrouver la classe au sein d'un projet Symelin à partir des IDG
 * d'un fichier de transfert.
 * 
 * Chaque ligne du fichier dont l'IDG est trouvé dans une couche classe du projet
 * est écrite dans un fichier portant le nom de cette couche.
 */
public class RechercheIdgdf {

	/**
	 * Lecture du projet Symelin
	 * @param nomProjet
	 * @return Un vecteur de couches du projet Symelin.
	 */
    public Vector<Couche> chargementCouche(String nomProjet){
    	// Variables
    	FichierProjet projet=null;
		Cartes cartes;
		Vector<Couche> resultat;
		
		// Chargement du projet Symelin en mémoire.
    	try {
			projet = new FichierProjet(nomProjet);
		} catch (ExceptAtlas exc) {
			// On failure the error is only printed and projet stays null. The couches below are
			// then built with a null projet.
			exc.AfficheToConsole();
		}
    	
		// Création des couches classe du projet.
		resultat = new Vector<Couche>();
		// Layer order sets match priority in recherche: "mainroad" is tested first, then class1 to
		// class7.
		resultat.add(new CoucheD(projet, 0, 2, 0, "mainroad", 1.0F, Color.blue, Color.black, 15, "", 0, 0, -1, 0, 0, new Font("Arial", 0, 24), Color.black));
    	resultat.add(new CoucheD(projet, 0, 3, 0, "class1", 1.0F, Color.red, Color.black, 5, "", 0, 0, -1, 0, 0, new Font("Arial", 0, 24), Color.black));
        resultat.add(new CoucheD(projet, 0, 4, 0, "class2", 1.0F, Color.red, Color.black, 3, "", 0, 0, -1, 0, 0, new Font("Arial", 0, 24), Color.black));
        resultat.add(new CoucheD(projet, 0, 5, 0, "class3", 1.0F, Color.red, Color.black, 3, "", 0, 0, -1, 0, 0, new Font("Arial", 0, 24), Color.black));
        resultat.add(new CoucheD(projet, 0, 6, 0, "class4", 1.0F, Color.red, Color.black, 3, "", 0, 0, -1, 0, 0, new Font("Arial", 0, 24), Color.black));
        resultat.add(new CoucheD(projet, 0, 7, 0, "class5", 1.0F, Color.red, Color.black, 3, "", 0, 0, -1, 0, 0, new Font("Arial", 0, 24), Color.black));
        resultat.add(new CoucheD(projet, 0, 8, 0, "class6", 1.0F, Color.red, Color.black, 3, "", 0, 0, -1, 0, 0, new Font("Arial", 0, 24), Color.black));
        resultat.add(new CoucheD(projet, 0, 9, 0, "class7", 1.0F, Color.red, Color.black, 3, "", 0, 0, -1, 0, 0, new Font("Arial", 0, 24), Color.black));
		// The couches are also added to this CartesG2, which is not returned.
		cartes = new CartesG2();
		
		// Chargement des couches du projet en mémoire Symelin.
        for(int i=0; i<resultat.size(); i++)
        	cartes.ajoutCouche(resultat.get(i));
        
        // Retour
    	return(resultat);
	}
    
    /**
	 * Chargement du fichier de transfert
	 * @param nomFichier
	 * @return Un vecteur de ligne de transfert.
	 * @throws FileNotFoundException
	 */
    public Vector<String> chargementFichier(String nomFichier) throws FileNotFoundException {
    	// Variables
    	BufferedReader monBufferedReader;
    	Vector<String> resultat = null;
    	String ligne = "";
    	
    	// Ouverture du fichier d'extraction.
		monBufferedReader = new BufferedReader(new FileReader(nomFichier));
    	
    	// Parcours du fichier d'extraction ligne par ligne et remplissage du vecteur.
    	resultat = new Vector<String>();
		try {
			while (true){
				ligne=monBufferedReader.readLine();
				if (ligne==null){
					break;
				}else{
					// Only lines with at least two ';'-separated fields are kept. A line with no
					// ';' or a single empty field is dropped, so recherche can always read field
					// [0].
					if (ligne.split(";").length>1){
						resultat.add(ligne);
					}
				}
			}		
		} catch (IOException e) {
			// A read error stops the loop and returns only the lines read so far.
			e.printStackTrace();
		}
		
		// Retour
    	return resultat;
    }
    
    /**
     * Recherche des IDG dans le projet Symelin
     * @param couches
     * @param lignes
     * @throws FileNotFoundException
     */
    public void recherche(Vector<Couche> couches, Vector<String> lignes)
            throws FileNotFoundException {
    	// Variable 
    	Couche couche;
    	PrintWriter printWriter;
    	String ligne = "";	
    	String nom = "";

    	// Pour chaque couche ouvrir un fichier du même nom
    	for (int i = 0; i < couches.size(); i++) {
			couche = couches.get(i);
			nom = couche.getNom();
			// One output file per couche, named after it, is created or overwritten even when no
			// line matches.
			printWriter=new PrintWriter(new File(nom+".txt"));
			for (int j = 0; j < lignes.size(); j++) {
				
				// Pour chaque ligne de transfert, recherche de l'Idgf.
				ligne = lignes.get(j);
				// The IDG is the text before the first ';'. A line is written when getEnreg
				// returns a non-empty array for that key in field 0.
				if(couche.getDon().getEnreg(0, ligne.split(";")[0]).length!=0){
					// Ecriture de la ligne si id trouvé.
					printWriter.println(ligne);
					// Revenir à la ligne qui vient de disparaitre du vecteur
					lignes.remove(ligne);
					// Step back one index because the matched line was removed and the next line
					// shifted into slot j. Without this, the line after each match would be
					// skipped.
					j=j-1;
				} 
			}
			printWriter.close();	
    	}
    }

    /**
     * Main
     * @param args: NomProjet Symelin et fichier de transfert.
     * @throws FileNotFoundException 
     */
    public static void main(String[] args) throws FileNotFoundException {
    	// Variable 
    	RechercheIdgdf check;
    	
    	// Création objet
    	check = new RechercheIdgdf();
    	
    	// Chargement des couches symelin.
    	Vector<Couche> couches = check.chargementCouche(args[0]);
    	
    	// Chargement du fichier.
    	Vector<String> lignes=check.chargementFichier(args[1]);
    	
    	// Recherche des Idg
		check.recherche(couches,lignes);
	}
}
