package symelin;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * Classe mere pour les classes cartes de l'espace graphique et de l'espace ecran.
 * Elle definit les relations de base entre les 2 espaces.
 * L'objectif de la classe est l'affichage des couches
 * (methodes de cartes(Graphics G) dans le contexte associe au cartes.
 * <br>
 * Les classes filles derivent ces methodes pour les adapter a un contexte de base (image par exemple).
 * @see Couche
 */
public abstract class Cartes extends JPanel implements InformationCartographiqueSingleton.InformationCartographiqueProvider {
static protected Logger logger=Logger.getLogger("Cartes");

protected Vector tabcouches;
private int x,y,large,haut;
private Point2D.Double pointdepart,pointarrivee,pointinter;
protected AffineTransform matrice;
protected Point2D.Double origine;
protected double echelle;
protected double echellez;
protected int numoutil;
protected Rectangle2D.Float airePrecedente;
protected Image imageLabel=null;
protected int topbouge;
protected boolean topdessine;
private Rectangle aire;
protected Graphics g2dSansAffichage;
protected boolean dessineEchelle=false;
protected boolean rafraichissementParCouche=true;
protected boolean sensDessinCroissant;
protected boolean sansAffichage=false;
boolean historisation=true;
protected Vector<Couche> tabRaster=new Vector<>();
protected NavigationHistroy navigationHistorique;
/**
 * Constructeur de la classe.
 */
public Cartes(){
	tabcouches = new Vector(10);
    navigationHistorique=new NavigationHistroy();
}
/**
 * Construit les cartes en initialisant les variables zoom et origine
 * @param taille int
 * @see setValZoom
 * @see setValOrigine
 */
protected void construitCartes(int taille){
    setValZoom(1.);
    setBackground(Color.white);
    // The origin starts at the top-left corner of the combined extent (minimum x, maximum y).
    setValOrigine(new Point2D.Double(getMinx(),getMaxy()));
    topdessine=true;
}

protected void effacementCarte(Graphics g){
	g.clearRect(0,0,getWidth(),getHeight());
}

public void effacementCarte(){
	effacementCarte(getGraphics());
}

public void dessineCarte(){
   historisationNavigation();
   // When drawing is disabled, deplacerCarte runs instead, and that does nothing in this class.
   if (topdessine){
        Graphics g=getGraphics();
    setBackground(Color.white);
    if (getGraphics()!=null)
        getGraphics().clearRect(0,0,getWidth(),getHeight());
	   dessineCarte(g,this.sensDessinCroissant);
   }
   else deplacerCarte();
}

public void redessineCarte(){
    // The drawing flag is saved and turned off before paint, then restored afterwards.
    boolean topDess=topdessine;
    noRefresh();
    paint(getGraphics());
    topdessine=topDess;
}

protected void deplacerCarte(){

}

protected final void dessineCarte(boolean sensCroissant){
	if (topdessine){
		dessineCarte(getGraphics(),sensCroissant);
		}
	}

abstract protected void dessineCarte(Graphics G, boolean sensCroissant);

/**
 * Dessine les couches centrees sur le point passe en parametres
 * avec le zoom fixe. Le premier parametre est le centre et le second le zoom souhaite.
 * @param centre Point2D.Double
 * @param zoom double
 */
public final void dessineCarteCentre(Point2D.Double centre,double zoom){
	if (topdessine){
		setValZoom(zoom);
		calculEchelleMatrice();
		// Puts the origin half a window away from the centre so that centre lands in the middle of
		// the panel; the scale must be computed first because the offset depends on it.
		setValOrigine(new Point2D.Double(centre.x-getSize().width/2./echelle,
										 centre.y+getSize().height/2./echelle));
		try{getGraphics().clearRect(0,0,getWidth(),getHeight());}
		catch(Exception e){} // pour eviter le cas où le composant n'existera pas encore
		dessineCarte();
		airePrecedente=getAireDessin();
		}
	}

/**
 * Dessine la carte sur l'objet passe en parametre
 * @param g Graphics
 * @param centre Point2D.Double
 * @param zoom double
 */
final public void dessineCarteCentre(Graphics g,Point2D.Double centre,double zoom){
	   historisationNavigation();

	if (topdessine){
 		setValZoom(zoom);
 		calculEchelleMatrice();
 		// Same centring as the version without Graphics; it needs calculEchelleMatrice to run
 		// first for the current zoom.
 		setValOrigine(new Point2D.Double(centre.x-getSize().width/2./echelle,
 										 centre.y+getSize().height/2./echelle));
 		try{g.clearRect(0,0,getWidth(),getHeight());}
 		catch(Exception e){logger.error(e);} // pour eviter le cas où le composant n'existera pas encore
 		dessineCarte(g);
 		airePrecedente=getAireDessin();
	}
}

/**
 * Dessine la carte decalee des valeurs passees en parametre.
 * @param dx int
 * @param dy int
 */
abstract protected void dessineCarte(int dx,int dy);

abstract public void dessineCarte(Graphics g);

abstract public void dessineCouche(int num);

abstract public void dessineCoucheEnt(int numcouche,int nument, Color c, Color cf,int epaisseur);
/**
 * Dessine la couche dont le nom est passe en parametre.
 * @param nomcouche String
 */
public final void dessineCouche(String nomcouche){
	if (topdessine){
		for (int j=0;j<tabRaster.size();j++){
			// The same index j is given to dessineCouche for a raster match and for a vector
			// match, so both lists share one index space in that call.
			if (nomcouche.compareTo(getCoucheRaster(j).getNom())==0){
				dessineCouche(j);
				}
			}
		for (int j=0;j<tabcouches.size();j++)
		{
			if (nomcouche.compareTo(getCouche(j).getNom())==0){
				dessineCouche(j);
				}
			}
		}
	}
/**
 * Retourne l'aire dessinee en coordonnees reelles.
 * @return Rectangle2D.Float
 */
public final Rectangle2D.Float getAireDessin(){
	// The bottom-left pixel gives the lower-left real corner; the width and height are the panel
	// size divided by the scale.
	Point2D.Float pt=getPointInReelXY(0,getSize().height);
	return new Rectangle2D.Float(pt.x,
								 pt.y,
								 (float)(getSize().width/echelle),
								 (float)(getSize().height/echelle));
	}
/**
 * Calcul de l'aire dessinée en m a partir d'un rectangle en pixel
 * @param rFenetre Rectangle2D.Float
 * @return Rectangle2D.Float
 */
public final Rectangle2D.Float getAireDessin(Rectangle2D.Float rFenetre){
	return getAireDessin((int)rFenetre.x,(int)rFenetre.y,
						 (int)(rFenetre.x+rFenetre.width),(int)(rFenetre.y+rFenetre.height));
	}
/**
 * Retourne l'aire dessinee en coordonnees reelles en fonction d'un rectangle dessine en
 * coordonnees ecran.
 * @param x1 int
 * @param y1 int
 * @param x2 int
 * @param y2 int
 * @return Rectangle2D.Float
 */
public final Rectangle2D.Float getAireDessin(int x1,int y1,int x2, int y2){
	Point2D.Float  pt=getPointInReelXY(x1,Math.max(y1,y2));
	return new Rectangle2D.Float(pt.x,
								 pt.y,
								 (float)(Math.abs(x1-x2)/echelle),
								 (float)(Math.abs(y1-y2)/echelle));
	}
/**
 * Calcul l'echelle reelle et de la matrice apres pliage du contexte graphique
 * lors du dessin des couches en cours.
 */
protected final void calculEchelleMatrice(){
	// Scale in pixels per map unit: the smaller of the two fit ratios, so the whole extent fits in
	// both directions, then multiplied by the zoom. Example: a 600x400 panel over a 3000x1000
	// extent gives min(0.4, 0.2)=0.2, and with zoom 2 the scale is 0.4.
	echelle=Math.min(getSize().height/(double)getAmpliH(),
					 getSize().width/(double)getAmpliL());
	// memorise l'echelle reelle
	echelle=echelle*echellez;
	// Maps real (x,y) to screen (echelle*(x-origine.x), echelle*(origine.y-y)); y is negated
	// because screen y grows downward while the origin is the top-left corner.
	matrice= new AffineTransform(echelle,0,0,-echelle,-echelle*origine.x,echelle*origine.y);
	}
/**
 * Desactive l'affichage de la carte.
 */
public final void noRefresh(){
	topdessine=false;
	}
/**
 * Active l'affichage de la carte.
 */
public final void refresh(){
	topdessine=true;
	}
/**
 * Retourne la valeur de l'echelle
 * @return double
 */
public final double getEchelle(){
	return echelle;
	}
/**
 * Retourne la valeur du zoom.
 * @return double
 */
public final double getValZoom(){
	return echellez;
	}
/**
 * Affecte la valeur du zoom passe en parametre.
 * La transformation qui sera utilise pour le rapport d'echelle
 * est point_reel =O+1/z*point_ecran.
 * @param z double
 * @see getValZoom
 */
public final void setValZoom(double z){
    // The zoom being replaced is recorded before it changes; values below 1 are raised to 1, so
    // the view never shows less than the full extent.
    navigationHistorique.setZoom(echellez);
    if (z<1)
        echellez=1;
	    else
        echellez=z;
	}
/**
 * Affecte la valeur du parametre au point representant l'origine
 * des cartes.
 * Cette origine est un objet de type Point2D.
 * On dit que l'origine correspond au point situe en haut à gauche,
 * correspondant à (0,0) en coord ecran.
 * @param pt Point2D.Double
 */
public final void setValOrigine(Point2D.Double pt){
    // A copy of the previous origin is recorded, not the live object, because the caller may keep
    // changing the point passed in.
    if (origine!=null)navigationHistorique.setOrigine(new Point2D.Double(origine.x,origine.y));

	origine=pt;
	}
/**
 * Retourne une reference sur la matrice pour une derivation.
 * @return AffineTransform
 */
public final AffineTransform getTransform(){
	return matrice;
	}
/**
 * Transforme un pixel par la transformation affine definie par le ratio ampli/echelle
 * et de l'origine.
 * @param xpix int
 * @param ypix int
 * @return Point2D.Float
 */
public final Point2D.Float getPointInReelXY(int xpix,int ypix){
	// Inverse of getPointInScreen: a pixel is divided by the scale and added to the origin,
	// subtracting in y since the origin is the top edge of the view.
	return new Point2D.Float((float)(origine.x+xpix/echelle),
	                         (float)(origine.y-ypix/echelle));
	}
/**
 * Transforme un reel par la transformation affine definie par le ratio ampli/echelle
 * et de l'origine.
 * @param x float
 * @param y float
 * @return Point2D.Float
 */
public final Point2D.Float getPointInScreen(float x,float y){
	return new Point2D.Float((float)((x-origine.x)*echelle),
							 (float)((y-origine.y)*-echelle));
	}
/**
 * Transforme un pixel par la transformation affine definie par le ratio ampli/echelle
 * et de l'origine.
 * @param xpix int
 * @param ypix int
 * @return Point2D.Double
 */
final protected Point2D.Double getPointInReelXYD(int xpix,int ypix)
{
	return new Point2D.Double(origine.x+xpix/echelle,
							  origine.y-ypix/echelle);
	}
/**
 * Dessine un rectangle.
 * @param x int
 * @param y int
 * @param largeur int
 * @param hauteur int
 */
protected void dessineRect(int x,int y,int largeur,int hauteur){
	Graphics g=getGraphics();
	g.setXORMode(Color.lightGray);
	g.drawRect(x,y,largeur,hauteur);
	}
/**
 * Dessine un rectangle.
 * @param x int
 * @param y int
 * @param largeur int
 * @param hauteur int
 */
public void dessinerRect(int x,int y,int largeur,int hauteur){
	dessineRect(x,y,largeur,hauteur);
	}
/**
 * Methode abstraite definissant la marche a suivre pour se positionner en deplacement.
 */
protected abstract void initialisationDeplacement();
/**
 * Reaction des cartes pendant le deplacement, differente selon que le transparent est
 * a true ou false.
 * @param x int
 * @param y int
 */
abstract protected void reactionDeplacement(int x,int y);
/**
 * Methode redefinie dans les classes filles.
 * Elle correspond au post traitement a effectue juste après un deplacement de carte.
 * Cela peut etre par exemple le recalcul de la matrice changee par la nouvelle origine et
 * par le nouveau zoom.
 */
protected void repaintAll(boolean b){ }
/**
 * Methode de translation des cartes. Appelle soit translationImage ou translationGraphics.
 * @param g Graphics
 * @param offx int
 * @param offy int
 */
abstract protected void translater(Graphics g,int offx,int offy);
/**
 * Renvoie le numero de l'outil courant.
 * @return int
 */
public final int getNumoutil(){
	return numoutil;
	}
/**
 * Affecte le numero de l'outil en cours d'utilisation dans les cartes, l'apparence du curseur,
 * et la methode adaptee.
 * @param num int
 * @see setNoOutil
 * @see setOutilZoomPlus
 * @see setOutilZoomMoins
 * @see setPleinEcran
 * @see setOutilInfo
 * @see setOutilDeplacer
 */
public final void setNumoutil(int num){
	switch(num){
		case NO_OUTIL : numoutil=NO_OUTIL;
						setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		                break;
		case ZOOM_PLUS : numoutil=ZOOM_PLUS;
						 setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		                 break;
		case ZOOM_MOINS : numoutil=ZOOM_MOINS;
						  setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		                  break;
		// PLEIN_ECRAN is an action, not a lasting tool: it resets the view and leaves no tool
		// selected.
		case PLEIN_ECRAN :numoutil=NO_OUTIL;
						  setPleinEcran();
						  setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		                  break;
		case INFO : numoutil=INFO;
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		            break;
		case DEPLACER : numoutil=DEPLACER;
						setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		                break;

        default :numoutil=NO_OUTIL;
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
public final void setOutilZoomPlus(){
	numoutil=ZOOM_PLUS;
	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
}

public final void setOutilZoomMoins(){
	numoutil=ZOOM_MOINS;
	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
}
/**
 * Permet de revenir à la vue de le navigation précédente
 */
public final void navigationPrecedente()
{
	// Restores zoom and origin directly instead of through the setters, so the restore does not
	// itself write entries into the history; historisation is turned off for the redraw for the
	// same reason.
	Navigation nav=navigationHistorique.getDerniereNavigation();
	if (nav!=null)
	{
	nav.getZoom();
	echellez=nav.getZoom();
	origine=new Point2D.Double(nav.getX(),nav.getY());
	historisation=false;
	dessineCarte();
	historisation=true;
	}
	}

public final void setNavigationSuivante()
{
	
	}
public void historisationNavigation()
{
	if (historisation)
	{
	navigationHistorique.ajoutNavigation();
}
}
public final void setOutilPleinEcran(){
	numoutil=NO_OUTIL;
	setPleinEcran();
	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
public final void setOutilInfo(){
	numoutil=INFO;
	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
public final void setOutilDeplacer(){
	numoutil=DEPLACER;
	setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}
public final void setNoOutil(){
	numoutil=NO_OUTIL;
	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
/**
 * Test si l'outil en cours est l'outil NO_OUTIL
 * @return boolean
 */
public final boolean noOutilActif(){
	return(numoutil==NO_OUTIL);
	}

/**
 * Dessine les cartes en mode plein ecran.
 * Pour cela on initialise la valeur du zoom à 1 et on ajuste l'origine en fonction
 * des bornes.
 * @see setValZoom
 * @see setValOrigine
 */
public final void setPleinEcran(){
	setValZoom(1.0d);
	setValOrigine(new Point2D.Double(getMinx(),getMaxy()));
	repaint();
	}

/**
 * Retourne le nombre de couches du systeme.
 * @return int
 */
public final int getNbcouches(){
	return tabcouches.size();
	}
public final int getNbcouchesRaster(){
	return tabRaster.size();

	}
/**
 * Retourne le nombre de couches visibles du systeme.
 * @return int
 */
public final int getNbcouchesVisibles(){
 	int cpt=0;
	for(int i=0;i<getNbcouches();i++){
		if (getCouche(i).isVisible()) cpt++;
		}
 	return cpt;
	}
public final int getNbcouchesRasterVisibles()
{
	int cpt=0;
	for(int i=0;i<getNbcouchesRaster();i++){
		if (getCoucheRaster(i).isVisible()) cpt++;
		}
 	return cpt;
	}
/**
 * Retourne le numero de la couche selectionnee dans le composant.
 * La methode retourne -1 si aucune des couches n'est pas selectionnee
 * @return int
 */
public final int getNumCoucheSelection(){
	int num=-1;
	// Stops at the first selected layer; -1 means none is selected.
	for(int i=0;i<tabcouches.size() && num==-1;i++){
		if (getCouche(i).isSelection()){
			num=i;
			}
		}
	return num;
	}
public final int getNumCoucheRasterSelection()
{
	int num=-1;
	for(int i=0;i<tabRaster.size() && num==-1;i++){
		if (getCoucheRaster(i).isSelection()){
			num=i;
			}
		}
	return num;
	}
/**
 * Retourne la couche correspondant au numero passe en parametre.
 * @param num int
 * @return ICouche
 */
public final ICouche getCouche(int num){
	return (ICouche)tabcouches.elementAt(num);
	}

final public ICouche getCoucheRaster(int num){
	return tabRaster.elementAt(num);
	}
/**
 * Retourne la couche correspondant au nom passe en parametre.
 * @param nom String
 * @return ICouche
 */
public final ICouche getCouche(String nom){
	ICouche cc=null;
	ICouche c;
	// When several layers share a name the last match wins, and a raster layer takes precedence
	// over a vector layer.
	for(int i=0;i<tabcouches.size();i++){
		c=getCouche(i);
		if (nom.compareTo(c.getNom())==0) cc=c;
		}
	for(int i=0;i<tabRaster.size();i++){
		c=getCoucheRaster(i);
		if (nom.compareTo(c.getNom())==0) cc=c;
		}
	return cc;
	}

public final ICouche getCoucheRaster(String nom)
{
	ICouche cc=null;
	ICouche c;

	for(int i=0;i<tabRaster.size();i++){
		c=getCoucheRaster(i);
		if (nom.compareTo(c.getNom())==0) cc=c;
		}
	return cc;
	}
/**
 * Ajoute la couche c  la carte.
 * @param c Couche
 */
public final void ajoutCouche(Couche c){
	logger.debug("Ajout de la couche "+c.getNom());
	tabcouches.addElement(c);
	if (imageLabel!=null)
		c.setImageLabel((Graphics2D)imageLabel.getGraphics());
	// repositionner l'origine de la carte
	this.setValOrigine(new Point2D.Double(getMinx(),getMaxy()));
	}

public final void enleveCouche(Couche c){

	if (c!=null) tabcouches.remove(c);
}
public final void ajoutCoucheRaster(Couche c)
{
	tabRaster.addElement(c);
}

/**
 * Supprime la couche dont l'index est num de la carte.
 * @param num int
 */
public final void supprimeCouche(int num){
	// Only the upper bound is checked; a negative index still throws.
	if (num<tabcouches.size())tabcouches.removeElementAt(num);
	}
/**
 * Supprime de la carte les couches dont le nom est passe en parametre.
 * @param nom String
 */
public final void supprimeCouche(String nom){
	// parcours a rebours pour supprimer sans perturber l'iteration
	for (int i=tabcouches.size()-1;i>=0;i--)
	{
		Couche c=(Couche)tabcouches.get(i);
		if (c.getNom().equals(nom))
		{
			tabcouches.removeElementAt(i);
		}
	}
	}
public final void supprimeCoucheRaster(int num){
	if (num<tabRaster.size())tabRaster.removeElementAt(num);
	}
/**
 * Remplace la couche par celle passee en parametre.
 * @param num int
 * @param c Couche
 */
public final void remplaceCouche(int num,Couche c){
	if (num<tabcouches.size()) tabcouches.setElementAt(c,num);
	}
public final void remplaceCoucheRaster(int num,Couche c){
	if (num<tabRaster.size()) tabRaster.setElementAt(c,num);
	}
/**
 * Insere une couche  un rang defini par le premier parametre.
 * @param num int
 * @param c Couche
 */
public final void insereCouche(int num,Couche c){
	// num equal to size is allowed and appends at the end.
	if (num<=tabcouches.size())tabcouches.insertElementAt(c,num);
	}
public final void insereCoucheRaster(int num,Couche c){
	if (num<=tabRaster.size())tabRaster.insertElementAt(c,num);
	}
/**
 * Affecte la visibilite de la couche numero num.
 * @param num int
 * @see Couche.setVisible
 */
public final void setCoucheVisible(int num){
	((Couche)tabcouches.elementAt(num)).setVisible();
	}
public final void setCoucheRasterVisible(int num){
	((Couche)tabRaster.elementAt(num)).setVisible();
	}
/**
 * Affecte l'etat selection de la couche numero num.
 * @param num int
 */
public final void setCoucheSelection(int num){
	getCouche(num).setSelection();
	}
public final void setCoucheRasterSelection(int num){
	getCoucheRaster(num).setSelection();
	}
/**
 * Retourne l'abcisse maximum de l'ensemble des couches.
 * L'abcisse maximum est un reel
 * @return float
 */
public final float getMaxx(){
	// Starts at the lowest float so any layer raises it; with no layers at all the result stays
	// -Float.MAX_VALUE, and the extent and scale become meaningless.
	float maxx=-Float.MAX_VALUE,mxtemp;
	for(int i=0;i<getNbcouchesRaster();i++){
		// Every raster entry must be a CoucheRaster or this cast fails.
		mxtemp=((CoucheRaster)getCoucheRaster(i)).getMaxx();
		maxx=Math.max(maxx,mxtemp);
	}
	for(int i=0;i<getNbcouches();i++){
		mxtemp=getCouche(i).getCont().getMaxx();
		maxx=Math.max(maxx,mxtemp);
	}
	return maxx;
	}
/**
 * Retourne l'ordonnee  maximum de l'ensemble des couches.
 * L'ordonnee  maximum est un reel
 * @return float
 */
public final float getMaxy(){
	float maxy=-Float.MAX_VALUE,mytemp;
	for(int i=0;i<getNbcouchesRaster();i++){
		mytemp=((CoucheRaster)getCoucheRaster(i)).getMaxy();
		maxy=Math.max(maxy,mytemp);
	}
	for(int i=0;i<getNbcouches();i++){
		mytemp=getCouche(i).getCont().getMaxy();
		maxy=Math.max(maxy,mytemp);
	}
	return maxy;
}
/**
 * Retourne l'abcisse minimum de l'ensemble des couches.
 * L'abcisse minimum est un reel
 * @return float
 */
public final float getMinx(){
	float minx=Float.MAX_VALUE,mntemp;
	for(int i=0;i<getNbcouchesRaster();i++){
		mntemp=((CoucheRaster)getCoucheRaster(i)).getMinx();
		minx=Math.min(minx,mntemp);
	}
	for(int i=0;i<getNbcouches();i++){
		mntemp=getCouche(i).getCont().getMinx();
		minx=Math.min(minx,mntemp);
	}
	return minx;
	}
/**
 * Retourne l'ordonnee  minimum de l'ensemble des couches.
 * L'ordonnee  minimum est un reel
 * @return float
 */
public final float getMiny(){
	float miny=Float.MAX_VALUE,mntemp;
	for(int i=0;i<getNbcouchesRaster();i++){
		mntemp=((CoucheRaster)getCoucheRaster(i)).getMiny();
		miny=Math.min(miny,mntemp);
	}
	for(int i=0;i<getNbcouches();i++){
		mntemp=getCouche(i).getCont().getMiny();
		miny=Math.min(miny,mntemp);
	}
	return miny;
	}
/**
 * Retourne la largeur des cartes.
 * Largeur exprimee en reel
 * @return float
 */
public final float getAmpliL(){
	return getMaxx()-getMinx();
	}
/**
 * Retourne la hauteur des cartes.
 * Hauteur exprimee en reel
 * @return float
 */
public final float getAmpliH(){
	return getMaxy()-getMiny();
	}
/**
 * Methode de gestion generale sur un MouseEvent (appui maintenu du bouton de la souris).
 * Selon l'outil selectionne une autre methode est appelee.
 * <br>
 * Outil ZOOM_PLUS :
 * L'utilisateur determine la nouvelle vue en determinant un rectangle.
 * Pendant qu'il precise le second point, l'outil dessine un rectangle alors que le zoom global
 * reste inchange. En intercepte l'appel à dessineRect.
 * <br>
 * Outil DEPLACER:
 * L'utilisateur deplace l'image avec le pointeur de la souris.
 * @param e MouseEvent
 */
protected final void cartesDragged(MouseEvent e){
	// Every tool handler ignores mouse events while no vector layer is visible; raster layers are
	// not counted.
	if (getNbcouchesVisibles()>0){
		switch(numoutil){
			// The first two assignments rebuild the previous rectangle so it can be erased; the new
			// rectangle size comes from the current mouse position.
			case ZOOM_PLUS :	large=Math.abs((int)pointinter.x-(int)pointdepart.x);
							haut=Math.abs((int)pointinter.y-(int)pointdepart.y);
							if (topbouge==1) this.dessineRect(x,y,large,haut);
							large=Math.abs(e.getX()-(int)pointdepart.x);
							haut=Math.abs(e.getY()-(int)pointdepart.y);
							x=Math.min(e.getX(),(int)pointdepart.x);
							y=Math.min(e.getY(),(int)pointdepart.y);
							// XOR drawing makes a second call with the same rectangle erase it,
							// which keeps the rubber-band rectangle on screen without a full
							// redraw.
							this.dessineRect(x,y,large,haut);
							pointinter=new Point2D.Double((double)e.getX(),(double)e.getY());
							topbouge=1;
							break;
			// large and haut hold the press position in this mode, set by cartesPressed, so x and
			// y are the offset dragged from it.
			case DEPLACER :	x=e.getX()-large;
							y=e.getY()-haut;
							reactionDeplacement(x,y);
							topbouge=1;
							break;
			}
		}
   	}
/**
 * Memorise les coordonnees de l'evenement ainsi que le type d'outil.
 * @param e MouseEvent
 */
protected final void cartesPressed(MouseEvent e){
	if (getNbcouchesVisibles()>0){
		switch(numoutil){
			case ZOOM_PLUS : pointdepart=new Point2D.Double((double)e.getX(),(double)e.getY());
							 x=e.getX();
							 y=e.getY();
							 large=0;
							 haut=0;
							 pointinter=new Point2D.Double((double)e.getX(),(double)e.getY());
							 break;
			// Halving a zoom that would drop below 1 returns to the full extent instead of
			// stopping partway.
			case ZOOM_MOINS : if ((echellez/2.)<1) {
											setValZoom(1.);
											setValOrigine(new Point2D.Double(getMinx(),
																		   getMaxy()));
											historisationNavigation();
											repaint();
											}
							else{
										   // Shifting the click by a full window size places the
										   // new origin so that the view grows outward from the
										   // click point, computed after the zoom is halved.
										   x=e.getX()-getSize().width;
										   y=e.getY()-getSize().height;
										   // memorise le zoom precedent
										   setValZoom(echellez/2.);
										   Point2D.Double p=getPointInReelXYD(x,y);
                                            // The new origin is clamped to the minimum bounds so
                                            // the zoomed-out view does not start before the data.
                                            if ((float)p.x<getMinx())
                                                p.x=getMinx();
                                            if ((float)p.y<getMiny())
                                                p.y=getMiny();
										   setValOrigine(p);
                                            historisationNavigation();
										   }
							 break;
			case DEPLACER : initialisationDeplacement();
							pointdepart=new Point2D.Double((double)e.getX(),(double)e.getY());
							x=0;
							y=0;
							large=e.getX();
							haut=e.getY();
							break;
            case INFO:
                int numCoucheSelection=getNumCoucheSelection();
               if (numCoucheSelection!=-1)
               ((Couche)getCouche(numCoucheSelection)).getNumEntXYfromCartes(this,e.getX(),e.getY());
               break;
			}
		}
	}
/**
 * Action liee au evenements MouseReleased.
 * La methode appelle une autre methode interne liee à l'outil actuel.
 * @param e MouseEvent
 */
protected  final void cartesReleased(MouseEvent e){
	if (getNbcouchesVisibles()>0){
		// prendre en compte l'outil actuel
		switch(numoutil){
			// A release with no drag, or a rectangle under 5 pixels on either side, is treated as
			// a click and doubles the zoom around the press point.
			case ZOOM_PLUS : if (topbouge==1){
							pointarrivee=new Point2D.Double((double)e.getX(),(double)e.getY());
							double xx,yy,zz;
							// The corners are swapped so pointdepart is the top-left whatever
							// direction the user dragged.
							if (pointdepart.x>pointarrivee.x){
								xx=pointdepart.x;
								pointdepart.x=pointarrivee.x;
								pointarrivee.x=xx;
								}
							if (pointdepart.y>pointarrivee.y){
								yy=pointdepart.y;
								pointdepart.y=pointarrivee.y;
								pointarrivee.y=yy;
								}
							xx=pointarrivee.x-pointdepart.x;
							yy=pointarrivee.y-pointdepart.y;
							if (xx<5||yy<5){
								 dessineCarteCentre(getPointInReelXYD((int)pointdepart.x,
																	  (int)pointdepart.y),
													getValZoom()*2);
								 }
							else{
						   // The zoom grows by the ratio of window to rectangle on the tighter
						   // axis. Example: a 100x50 rectangle in a 600x400 panel multiplies the
						   // zoom by min(8, 6)=6; the result is capped at 150000.
						   zz=echellez*Math.min((getSize().height)/yy,(getSize().width)/xx);
						   setValZoom(zz);
                            if (echellez>150000)
                            setValZoom(150000);
						   setValOrigine(getPointInReelXYD((int)pointdepart.x,(int)pointdepart.y));
                            historisationNavigation();
						   repaintAll(true);
								}
						   topbouge=0;
							}
							else dessineCarteCentre(getPointInReelXYD((int)pointdepart.x,(int)pointdepart.y),
										 getValZoom()*2);
						   break;
			case DEPLACER :
				if (topbouge==1){
					// Translates by the total offset from press to release; it does nothing unless
					// a drag happened.
					x=(int)pointdepart.x-e.getX();
					y=(int)pointdepart.y-e.getY();
					translater(getGraphics(),-x,-y);
					topbouge=0;
						}
					break;
			}
		}
	}
public Point2D.Double getOrigine() {
	return origine;
}
public void setSensDessinCroissant(boolean sensDessinCroissant) {
	this.sensDessinCroissant = sensDessinCroissant;
}
public boolean estSensDessinCroissant() {
	return sensDessinCroissant;
}
public void dessineCarteGlissement(float dx,float dy){
	dessineCarte((int) dx,(int) dy);
}
public boolean isDessineEchelle() {
	return dessineEchelle;
}
public void setDessineEchelle(boolean dessineEchelle) {
		this.dessineEchelle = dessineEchelle;
}
public void setAffichageEchelle(boolean affEch) {
	this.dessineEchelle = affEch;
}
public final void setCarteCentre(final Point2D.Double pp){
	calculEchelleMatrice();
	setValOrigine(new Point2D.Double(pp.x-getSize().width/2./echelle,
									 pp.y+getSize().height/2./echelle));
	airePrecedente=getAireDessin();
	}
public boolean isRafraichissementParCouche() {
	return rafraichissementParCouche;
}
public void setRafraichissementParCouche(boolean rafraichissementParCouche) {
	this.rafraichissementParCouche = rafraichissementParCouche;
}
public void replacementCouche(String nomCouche, Couche c)
{
	for (int i=0;i<tabcouches.size();i++)
	{
		Couche cc=(Couche)tabcouches.get(i);
		if (cc.getNom().equals(nomCouche))
		{
			// Replaces in place so the layer keeps its index and drawing order.
			tabcouches.remove(i);
			tabcouches.add(i,c);
		}
	}
}
public void liberation() {
	for (Couche c : (Vector<Couche>)tabcouches)
		c.liberation();
	}
/**
 * Retourne le numere de la couche en fonction du nom
 * @param string String
 * @return int
 */
public int getNumeroCouche(String string) {
	for (int i=0;i<tabcouches.size();i++)
	{
		Couche cc=(Couche)tabcouches.get(i);
		if (cc.getNom().equals(string))
		{
		return i;
		}
	}
	return -1;
}
public Point2D.Double getCarteCentre() {
	Point2D.Double d=new Point2D.Double(origine.x+getSize().width/2./echelle,
	                     origine.y-getSize().height/2./echelle);
	return d;
}
public void zoomSurEnregistrement(ICouche couche,Vector <Enregistrement>vEnreg,float zoomMax)
{
	if (couche==null)return;
	IFichierCont cont=couche.getCont();
	Rectangle rect=null;
		for (Enregistrement e:vEnreg)
		{
		EntGeo ent=cont.getEnt(e.getNum());
			if (rect==null)
				{
				// The first bounds are cloned so that adding later bounds does not change the
				// entity's own rectangle.
				rect=(Rectangle)ent.getBounds().clone();
			}
			else rect.add(ent.getBounds())	;
		}
		if (rect!=null){
		double largeur=rect.getWidth();
		double hteur=rect.getHeight();
		// rapport des dimensions de la carte a celles du rectangle
		double xx=Math.abs(getMaxx()-getMinx());
		double yy=Math.abs(getMaxy()-getMiny());
		double ax=xx/largeur;
		double by=yy/hteur;
		// The zoom is the whole-number part of the smaller extent-to-rectangle ratio, limited to
		// zoomMax; setValZoom later raises anything below 1 to 1.
		double nouveauZoom=Math.min((int)Math.min(ax, by), zoomMax);
		if (sansAffichage)
		if (xx>yy) {
			xx=Math.max(800/(800/xx), xx);
		}		
		else{
			xx=Math.max(800/(600/yy), xx);
			ax=xx/largeur;

			nouveauZoom=Math.min((int)Math.min(ax, by), zoomMax);
		}
			
		refresh();
		logger.debug("largeur: "+largeur);
		logger.debug("hauteur: "+hteur);
		logger.debug("xx: "+xx);
		logger.debug("yy: "+yy);
		logger.debug("nouveauZoom:"+nouveauZoom);
		// When off-screen mode is on, drawing goes to the Graphics given to
		// setGraphicsSansAffichage instead of the panel.
		if (sansAffichage)
			dessineCarteCentre(getGraphicsSansAffichage(),new Point2D.Double(rect.getCenterX(),rect.getCenterY()),nouveauZoom);
			else 
			dessineCarteCentre(new Point2D.Double(rect.getCenterX(),rect.getCenterY()),Math.min((int)Math.min(ax, by), zoomMax));
	}
}
public void zoomSurCouche(Couche couche,float zoomMax)
{
	if (couche==null)return;
	// Zooms to the bounds of all records of the layer; with no records the rectangle stays null
	// and nothing is drawn.
	Enregistrement [] tEnreg=couche.getDon().getAllEnreg();
	Vector <Enregistrement>vEnreg=new Vector<>();
	for (Enregistrement e:tEnreg)
	{
		vEnreg.add(e);
	}
	zoomSurEnregistrement(couche,vEnreg,zoomMax);
}

private Graphics getGraphicsSansAffichage() {
	return g2dSansAffichage;
}

public void setGraphicsSansAffichage(Graphics g2dSansAffichage) {
	this.g2dSansAffichage = g2dSansAffichage;
}

public void setSansAffichage(boolean sansAffichage)
{
	this.sansAffichage=sansAffichage;
}

public boolean isSansAffichage()
{
	return sansAffichage;
}

abstract public void sauvegarderCarte(String nomFichier);

public void dessinerCarteCentreScreen(Point2D.Double pp) {	 	
}

public boolean enCoursDeDessin() {
	return false;
}

/**
 * Outil zoom info
 */
public static final int NO_OUTIL=0;
public static final int ZOOM_PLUS=1;
public static final int ZOOM_MOINS=2;
public static final int PLEIN_ECRAN=3;
public static final int INFO=4;
public static final int DEPLACER=5;
/**
 * Indique que la clsse utilisera l'objet graphics pour le dessin des cartes
 */
public static final int FOR_GRAPHICS=0;
/**
 * Indique que la clsse utilisera l'objet graphics2D pour le dessin des cartes
 */
public static final int FOR_GRAPHICS2D=1;

}
