/*
 * Spatial index that stores geographic entities with their labels in a four-way tree of
 * rectangles, so drawing and picking can go straight to the smallest node that holds a query
 * rectangle. A tree is filled by one of two build methods: one splits a node while it gets 500 or
 * more entities, the other splits an integer rectangle for a fixed number of levels. Drawing and
 * searching go down while a single child fully contains the query rectangle, then visit every leaf
 * below that node. Leaves keep two parallel arrays, entities and labels, which ajouterEntGeo grows
 * and raz empties.
 */
package symelin;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import org.apache.log4j.Logger;

public class QuadTree{

protected static Logger logger = org.apache.log4j.Logger.getLogger(QuadTree.class);



/**
 * Level at which the Rectangle variant of build stops splitting; a caller starting at -2 gets two
 * levels of quarters, 16 leaves in all.
 */
protected static int NIVEAU_FEUILLE = 0;

/**
 * Entity count at which the Vector variant of build splits a node: 499 entities stay in one leaf,
 * 500 give four children.
 */
protected static int NOMBRE_ENTITES_FEUILLES = 500;
/**
 * Labels of this node, index-aligned with entGeo: etiquettes[i] belongs to entGeo[i].
 */
protected String [] etiquettes=new String[0];

/**
 * Null for a leaf; otherwise four children whose surfaces are the quarters (x,y), (x+w/2,y),
 * (x+w/2,y+h/2) and (x,y+h/2) of this surface.
 */
protected QuadTree[] quadTree=null;

/**
 * Area covered by this node, set by build; the descent tests of dessine and getEntiteDedans read
 * the children's surfaces, so build must run first.
 */
protected Rectangle2D surface=null;

/**
 * Entities held by this node; drawing and searching read these arrays only on leaves.
 */
protected EntGeo[] entGeo=new EntGeoP[0];

/**
 * Handed on to every child node made by either build method.
 */
protected IFichierCont fichierCont;

public QuadTree(IFichierCont fc){
	fichierCont=fc;
	
}

/**
 * Construit le quadtree en subdivisant tant qu'il y a au moins NOMBRE_ENTITES_FEUILLES entites
 * @param couche
 * @param niveau niveau courant dans le quadtree
 * @param r rectangle concerné par ce quadtree
 * @param geos Vector d'EntGeo
 * @param etiquettesEntree Vector des etiquettes associees aux geos
 * @uml.navigation Instanciation
 */
public void build(Couche couche,int niveau,Rectangle2D r, Vector geos,Vector etiquettesEntree){

	surface=r;
	
	// Leaf case: entities and labels are copied by position, so etiquettesEntree must be aligned
	// with geos and at least as long.
	if (geos.size()<NOMBRE_ENTITES_FEUILLES){
		int geosSize=geos.size();
		entGeo=new EntGeo[geosSize];
		etiquettes=new String[geosSize];
		for (int i=0;i<geosSize;i++){
			entGeo[i]=(EntGeo)geos.get(i);
			etiquettes[i]=(String)etiquettesEntree.get(i);
		}
	}else{
		//Creation des sous quadtrees
		quadTree=new QuadTree[4];
		
		//Creation des quart rectangles
		Rectangle2D.Double[] smallRect=new Rectangle2D.Double[4]; 
		smallRect[0]=new Rectangle2D.Double(r.getX(),r.getY(),r.getWidth()/2,r.getHeight()/2);
		quadTree[0]=this.init(fichierCont);
		
		smallRect[1]=new Rectangle2D.Double(r.getX()+r.getWidth()/2,r.getY(),r.getWidth()/2,r.getHeight()/2);
		quadTree[1]=this.init(fichierCont);
		
		smallRect[2]=new Rectangle2D.Double(r.getX()+r.getWidth()/2,r.getY()+r.getHeight()/2,r.getWidth()/2,r.getHeight()/2);
		quadTree[2]=this.init(fichierCont);
		
		smallRect[3]=new Rectangle2D.Double(r.getX(),r.getY()+r.getHeight()/2,r.getWidth()/2,r.getHeight()/2);
		quadTree[3]=this.init(fichierCont);
		
		//Répartition des geos dans les quart rectangles
		Vector[] vGeos=new Vector[4];
		Vector[] vGeosNoms=new Vector[4];
		for (int i=0;i<4;i++){
			vGeos[i]=new Vector();
			vGeosNoms[i]=new Vector();
		}
			// An entity that aAfficher reports as touching several quarters is copied into each,
			// so one entity can sit in several leaves; its label follows it at the same position.
			for (int j=0;j<geos.size();j++){
				for (int i=0;i<4;i++){
					EntGeo geo=((EntGeo)geos.get(j));
					if (geo.aAfficher(smallRect[i])){
						vGeos[i].add(geo);
						vGeosNoms[i].add(etiquettesEntree.get(j));
					}
				}
			}
		
		//Appels récursifs de build pour les sous tables
		for (int i=0; i<4;i++) {
			// Each child gets only the entities touching its quarter, and the split test is
			// repeated on that subset.
			quadTree[i].build(couche,niveau+1,smallRect[i],vGeos[i],vGeosNoms[i]);
		}
	}
}

/**
 * Construit un quadtree à partir des données qui sont déja dans la matrice
 * @param couche
 * @param niveau
 * @param r rectangle concerné par ce quadtree
 * @param geos tableau d'EntGeo
 */

public void build(Couche couche,int niveau,Rectangle r, EntGeo[] geos){
	surface=r;
	// Unlike the Vector variant, splitting here depends on niveau alone, not on the entity count.
	if (niveau==NIVEAU_FEUILLE){
		Vector v=new Vector();
		v.add(r);
		
			Vector geosDedans=new Vector();
			Vector etiquettes=new Vector();
			
			// The label index j is the position in geos, so couche.getTabEtiquettes() must be
			// aligned with the geos array.
			for (int j=0;j<geos.length;j++){
				if (geos[j].aAfficher(r)){
					geosDedans.add(geos[j]);
					etiquettes.add(couche.getTabEtiquettes()[j]);
				}
			}
			entGeo=new EntGeo[geosDedans.size()];
			this.etiquettes=new String[geosDedans.size()];
			
			for (int j=0;j<entGeo.length;j++){
				entGeo[j]=(EntGeo)geosDedans.get(j);
				this.etiquettes[j]=(String)etiquettes.get(j);
			}
	}else{
		//Creation des sous quadtrees
		quadTree=new QuadTree[4];
		
		//Creation des quart rectangles
		Rectangle smallRect; 
		// Integer halving: a width of 10 gives quarters of width 5 at x and x+5.
		smallRect=new Rectangle(r.x,r.y,r.width/2,r.height/2);
		quadTree[0]=new QuadTree(fichierCont);
		// Every child receives the full geos array, and the filtering happens only at leaf level
		// against each leaf's rectangle.
		quadTree[0].build(couche,niveau+1,smallRect,geos);
		
		smallRect=new Rectangle(r.x+r.width/2,r.y,r.width/2,r.height/2);
		quadTree[1]=new QuadTree(fichierCont);
		quadTree[1].build(couche,niveau+1,smallRect,geos);
		
		smallRect=new Rectangle(r.x+r.width/2,r.y+r.height/2,r.width/2,r.height/2);
		quadTree[2]=new QuadTree(fichierCont);
		quadTree[2].build(couche,niveau+1,smallRect,geos);
		
		smallRect=new Rectangle(r.x,r.y+r.height/2,r.width/2,r.height/2);
		quadTree[3]=new QuadTree(fichierCont);
		quadTree[3].build(couche,niveau+1,smallRect,geos);
	}
}

/**
 * Requires surface to be set by build or setSurface first.
 */
public boolean intersect(Rectangle r){
	return surface.intersects(r);
}
public void dessine(){
	
}

/**
 * Each zone is drawn on its own, so an entity in a leaf reached from two zones is drawn once per
 * zone.
 */
public void dessine(CoucheStatiqueD couche, Graphics2D g2, Graphics2D g2Etiquette, Vector zones,double echelle){
		
	for (int i=0;i<zones.size();i++){
		dessine(couche,g2,g2Etiquette,(Rectangle2D)zones.get(i),echelle);
	}
}

protected void dessine(Couche couche, Graphics2D g2, Graphics2D g2Etiquette, Rectangle2D r,double echelle){
	
	if  (quadTree!=null){
		
		// The first child, in index order, that fully contains r takes the whole request; when r
		// straddles a child boundary, every leaf under this node is drawn.
		if (quadTree[0].surface.contains(r)){
			quadTree[0].dessine(couche,g2,g2Etiquette,r,echelle);
		}else if (quadTree[1].surface.contains(r)){
			quadTree[1].dessine(couche,g2,g2Etiquette,r,echelle);
		}else if (quadTree[2].surface.contains(r)){
			quadTree[2].dessine(couche,g2,g2Etiquette,r,echelle);
		}else if (quadTree[3].surface.contains(r)){
			quadTree[3].dessine(couche,g2,g2Etiquette,r,echelle);
		}else{
		//Affichage de ma branche
			dessineBranche(couche,g2,g2Etiquette,r,echelle);
		}
	}else{
		dessineBranche(couche,g2,g2Etiquette,r,echelle);
	}
}

/**
 * Visits every leaf under this node without testing r against child surfaces; r is only handed to
 * the leaf drawing.
 */
protected void dessineBranche(Couche couche, Graphics2D g2, Graphics2D g2Etiquette, Rectangle2D r,double echelle){

		if (quadTree!=null){
			for (int i=0;i<quadTree.length;i++){
				quadTree[i].dessineBranche(couche,g2,g2Etiquette,r,echelle);
			}
		}else{
			dessineFeuille(couche,g2,g2Etiquette,r,echelle);
	}
}


protected void dessineFeuille(Couche couche, Graphics2D g2, Graphics2D g2Etiquette, Rectangle2D r,double echelle){

	Vector zones=new Vector();
	zones.add(r); 
	for (int i=0;i<entGeo.length;i++){
		String etiquette;
		// The label is shown only if the layer's labels are on and the scale, as a float, lies in
		// the inclusive range [min, max]; with min 0 and max 5000 labels show at 5000 but not at
		// 5001. Otherwise an empty label is passed.
		if ((couche.isEtiquetteVisible() && (couche.getSeuilAffichageLibelleMin()<=(float)echelle && (float)echelle<=couche.getSeuilAffichageLibelleMax()))) 
			etiquette=etiquettes[i];
		else
			etiquette="";
		
		
		// Only the first fill colour, first contour colour and first stroke of the layer are used;
		// the whole leaf's entity and label arrays go along with the one-zone list.
		entGeo[i].dessine(g2,g2Etiquette,zones,couche.getCouleursFond()[0],couche.getCouleursCont()[0],couche.getTrait()[0],couche.getTraitContour(),couche.isChevauchement(),couche.getIcone(), couche.getNbIcone(),couche.getPosIcone(), etiquette , couche.getNbEtiquette() , couche.getPosEtiquette() , couche.getFontEtiquette() , couche.getColorEtiquette(), etiquettes,entGeo);
	}		
}
/**
 * True if any rectangle in v overlaps, contains or lies inside this node's surface; any exception,
 * such as an element that is not a Rectangle2D, ends the check with false.
 */
public boolean instersect(Vector v){

	try{
		int sz=v.size();
		for (int i=0;i<sz;i++){
			Rectangle2D r=(Rectangle2D)v.get(i);
			if (r.intersects(surface) || r.contains(surface) || surface.contains(r))
				return true;
		}
	}catch (Exception e){

	}
	return false;

}
/**
 * Same descent as dessine: go into the first child containing the rectangle, else collect the
 * whole branch.
 */
public Vector getEntiteDedans(Rectangle2D.Float rectangle){
	Vector v=new Vector();
	if  (quadTree!=null){
		if (quadTree[0].surface.contains(rectangle)){
			v=quadTree[0].getEntiteDedans(rectangle);
		}else if (quadTree[1].surface.contains(rectangle)){
			v=quadTree[1].getEntiteDedans(rectangle);
		}else if (quadTree[2].surface.contains(rectangle)){
			v=quadTree[2].getEntiteDedans(rectangle);
		}else if (quadTree[3].surface.contains(rectangle)){
			v=quadTree[3].getEntiteDedans(rectangle);
		}else{
		//Recherche dans ma branche
			v=getEntiteDedansBranche(rectangle);
		}
	}else{
		v=getEntiteDedansBranche(rectangle);
	}
	return v;
}

/**
 * Leaves return every visible entity they hold without testing the rectangle, so an entity stored
 * in several leaves appears once per leaf.
 */
protected Vector getEntiteDedansBranche(Rectangle2D.Float rectangle){
	Vector v=new Vector();
	if (quadTree!=null){
		for (int i=0;i<quadTree.length;i++){
			v.addAll(quadTree[i].getEntiteDedansBranche(rectangle));
		}
	}else{
		for (int i=0;i<entGeo.length;i++){
			if (entGeo[i].isEntVisible()) 
				v.add(entGeo[i]);
		}
	}
	return v;
}

/**
 * Same traversal and visibility filter as getEntiteDedansBranche, so the two returned lists are
 * index-aligned.
 */
protected Vector getEntiteEtiquetteDedansBranche(Rectangle2D.Float rectangle){
	Vector v=new Vector();
	if (quadTree!=null){
		for (int i=0;i<quadTree.length;i++){
			v.addAll(quadTree[i].getEntiteEtiquetteDedansBranche(rectangle));
		}
	}else{
		for (int i=0;i<entGeo.length;i++){
			if (entGeo[i].isEntVisible()) 
				v.add((etiquettes[i]));
		}
	}
	return v;
}

/**
 * Child factory used by the Vector variant of build; overriding it lets a subclass make children
 * of its own type.
 */
protected QuadTree init(IFichierCont fic){
	return new QuadTree(fic);
}

/**
 * The entity goes into every child whose surface it touches, as build copies an entity into
 * every quarter it touches.
 */
public void ajouterEntGeo(EntGeo geo,String etiquette){
	if (quadTree!=null){
		boolean ajoute=false;
		for (int i=0;i<4;i++){
			if (geo.aAfficher(quadTree[i].surface)){
				quadTree[i].ajouterEntGeo(geo,etiquette);
				ajoute=true;
			}
		}
		// When no child surface is touched, the entity is appended to this node's own arrays
		// instead.
		if (!ajoute){
			ajouterEntGeoFeuille(geo,etiquette);
		}
	}else{
		ajouterEntGeoFeuille(geo,etiquette);
	}
}

/**
 * Grows both arrays by one, copying the old entries and appending at the end, so each addition
 * copies the node's arrays and keeps them aligned.
 */
private void ajouterEntGeoFeuille(EntGeo geo,String etiquette){
		EntGeo[] nouveau=new EntGeo[entGeo.length+1];
		String[] nouvEtiquette=new String[etiquettes.length+1];
		for (int i=0;i<entGeo.length;i++){
			nouveau[i]=entGeo[i];
			nouvEtiquette[i]=etiquettes[i];
		}
		nouveau[nouveau.length-1]=geo;
		nouvEtiquette[nouvEtiquette.length-1]=etiquette;
		entGeo=nouveau;
		etiquettes=nouvEtiquette;
}

/**
 * Clears entities, labels and children; surface is kept, so the node becomes a leaf over the same
 * area.
 */
public void raz(){
	entGeo=new EntGeoP[0];
	etiquettes=new String[0];
	quadTree=null;
}

public Rectangle2D getSurface() {
	return surface;
}

public void setSurface(Rectangle2D surface) {
	this.surface = surface;
}

}
