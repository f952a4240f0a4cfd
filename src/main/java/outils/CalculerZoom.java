/*
 * Builds a map from a project file with a fixed set of road layers, then for each given rectangle
 * prints how many times larger the map's extent is than the rectangle. initialiserCarto must run
 * first, since calcul reads the map it stores in carte. main does this once, then calls calcul for
 * eleven rectangles.
 */
package outils;

import symelin.Cartes;
import symelin.Couche;
import symelin.CoucheD;
import symelin.ExceptAtlas;
import symelin.FichierProjet;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

public class CalculerZoom{
    Cartes carte;
    Vector couches;
    
    public void initialiserCarto(String nomcarte){
        
        // Chargement du projet carto
        FichierProjet lepro;
        
        try {
            lepro=new FichierProjet(nomcarte);
        } catch(ExceptAtlas ata){
            ata.AfficheToConsole();
            // On a load failure the error is printed and the layers are built with a null project.
            lepro=null;
        }
        
        // Liste des couches
        couches=new Vector();
        CoucheD cou;
        
        cou=new CoucheD(lepro, 0, 2, 0, "mainroad", 1, 
        Color.blue, Color.black, 15, "", 0, 0, -1, 0, 0,
        new Font("Arial", Font.PLAIN, 24), Color.black);
        couches.add(cou);

        cou=new CoucheD(lepro, 0, 3, 0, "class1", 1.0f, 
        Color.red, Color.black, 5, "", 0, 0, -1, 0, 0,
        new Font("Arial", Font.PLAIN, 24), Color.black);
        couches.add(cou);
        

        // Class 2 et supérieur
        int i;
        // Adds class2 through class7, with their third argument running from 4 to 9.
        for(i=2; i<8; i++){
            cou=new CoucheD(lepro, 0, 2+i,0, "class"+i, 1.0f, Color.red, Color.black, 3,"", 
                        0, 0,-1,0,0, new Font("Arial", Font.PLAIN, 24), Color.black);
            couches.add(cou);
        }
        
        // Instanciation de la carte
        carte=new symelin.CartesG2();
        // Layers go into the map in list order: mainroad, class1, then class2 to class7.
        for(i=0; i<couches.size(); i++){
            carte.ajoutCouche((Couche) couches.get(i));
        }
    }
    
    public void calcul(double x1, double y1, double x2, double y2){
        double dx=Math.abs(x1-x2);
        double dy=Math.abs(y1-y2);
        
        double tx=Math.abs(carte.getMaxx()-carte.getMinx());
        double ty=Math.abs(carte.getMaxy()-carte.getMiny());
        
        double x;
        
        // On a map wider than it is tall the larger ratio is taken, otherwise the smaller. For an
        // extent of 1000 by 500 and a 100 by 100 rectangle, the ratios are 10 and 5, giving 10 or
        // 5.
        if(carte.getWidth()>carte.getHeight()){
            x=Math.max(tx/dx, ty/dy);
        } else {
            x=Math.min(tx/dx, ty/dy);
        }
        // Prints the first x, the second y and the factor, separated by semicolons.
        System.out.println(x1+";"+y2+";"+x);
    }
    
    
    public static void main(String[] args){
        CalculerZoom cz=new CalculerZoom();
        cz.initialiserCarto("C:\\SerpeJuin\\Serpe\\parametres\\dirno\\carto\\zoom.prj");
        
        cz.calcul(728178.53, 5470680.03, 863839.69, 5567338.43);
        cz.calcul(785933.68, 5472083.52, 804534.95, 5497139.82);
        cz.calcul(729179.38, 5479422.94, 753226.27, 5491980.05);
        cz.calcul(598622.07, 5366560.10, 707150.97, 5503917.10);
        cz.calcul(685423.40, 5444789.20, 697787.75, 5454396.69);
        cz.calcul(630150.83, 5436052.44, 645801.20, 5451245.58);
        cz.calcul(707497.00, 5366268.64, 832298.08, 5458131.38);
        cz.calcul(798041.53, 5433954.76, 809501.43, 5441111.14);
        cz.calcul(791939.10, 5270579.93, 863161.03, 5415398.16);
        cz.calcul(815445.57, 5402857.87, 826803.61, 5409920.48);
        cz.calcul(826138.83, 5370587.33, 835845.21, 5381773.52);
    }
}
