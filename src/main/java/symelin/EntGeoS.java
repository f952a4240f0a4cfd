package symelin;

import symelin.texture.TextureHauchuree;
import symelin.texture.TextureImage;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

/**
 * Geometrie d'une entite graphique.
 */
public class EntGeoS extends EntGeo {
	
	/**
	 * Returns the integer bounds saved when the entity was built.
	 */
	@Override
	public Rectangle getBounds() {
		return bounds;
	}
	/**
	 * Unused by the methods shown. estIntersecte declares its own local variable with this name.
	 */
	Area a =  new Area();
	Rectangle bounds;
	/**
	 * forme geometrique.
	 */
	private Area objgeo;
	float x;
	float y;
	int[] xPoints;
	int[] yPoints;
	
	/**
	 * Initialise les elements d'une entite graphique.
	 * @param nom nom de l'entite graphique.
	 * @param proprietes indique s'il l'entite graphique est filaire ou pleine.
	 * @param ptsX les abscisses des points de la geometrie.
	 * @param ptsY les ordonnees des points de la geometrie.
	 * @param nbrePts indique le nombre de points de la geometrie.
	 */
	public EntGeoS(String nom,int proprietes,float[]ptsX,float[]ptsY,int nbrePts) {
		construit(nom,proprietes);
		java.awt.geom.GeneralPath objetgeo =
			new java.awt.geom.GeneralPath(GeneralPath.WIND_EVEN_ODD);
		objetgeo.moveTo(ptsX[0],ptsY[0]);
		// Only points 1 to nbrePts-2 are visited, and a point repeating the previous input point
		// is left out.
		for(int i=1;i<nbrePts-1;i++) {
			if(ptsX[i-1]!=ptsX[i] || ptsY[i-1]!=ptsY[i])
								objetgeo.lineTo(ptsX[i],ptsY[i]);
		}
		// closePath joins the last kept point back to ptsX[0], ptsY[0], so the even-odd outline is
		// always closed.
		objetgeo.closePath();
		// The integer bounds are taken once, from the path before it becomes an Area. addShape
		// does not refresh them.
		bounds = objetgeo.getBounds();  
		// The icon and label anchor of the drawing without style is the centre of the bounds, as
		// in the drawing with style.
		x = (float) bounds.getCenterX();
		y = (float) bounds.getCenterY();
		objgeo = new Area(objetgeo);
	}

	/**
	 * Dessine la geometrie de l'entite graphique.
	 * @param affichage dispositif graphique pour le dessin.
	 * @param efc l'epaisseur du trait du contour.
	 * @param cpi la couleur de remplissage si l'entite graphique est pleine.
	 * @param imgSet image associee a l'entite graphique.
	 */
	@Override
	public final void dessine(Graphics2D affichage,Color cpi,int efc,
				Image imgSet) {
		if(visible) {
			// Only the X scale is read, which assumes uniform scaling. Its inverse turns a width
			// in pixels into user units. Example: at scale 4, efc 2 gives a stroke of 0.5 units,
			// which is 2 pixels on screen.
			double scale = affichage.getTransform().getScaleX();
			scale = 1/scale;
			Point2D.Float pt;
			affichage.setColor(cpi);
			affichage.fill(objgeo);
			affichage.setColor(Color.black);
			affichage.setStroke(new BasicStroke((float)(scale*efc)));
			affichage.draw(objgeo);
			if(imgSet!=null) {
				pt = new Point2D.Float();
				AffineTransform oldTransform = affichage.getTransform();
				// The anchor x,y is converted to device space before the transform is reset, so
				// the image is drawn in screen pixels without being scaled.
				affichage.getTransform().transform(new Point2D.Float(x,y),pt);
				affichage.setTransform(new AffineTransform());
				affichage.drawImage(imgSet,(int)(pt.x),(int)(pt.y),null);
				// The caller's transform is restored, so later drawing is back in map units.
				affichage.setTransform(oldTransform);
			}
		}
	}

	/**
	 * Dessine la geometrie et l'image symbole de l'entite graphique.
	 * @param affichage dispositif graphique pour le dessin.
	 * @param rConstruction partie de l'ecran a reconstruire.
	 * @param cpi la couleur de remplissage si l'entite graphique est pleine.
	 * @param cpf la couleur du contour de la geometrie.
	 * @param epf l'epaisseur du trait du contour de la geometrie.
	 * @param imgSet l'image symbole associee a l'entite graphique.
	 * @param pos la position de l'image par rapport a la geometrie.
	 */
	@Override
	public final void dessine(Graphics2D affichage,Rectangle2D.Float rConstruction,
			Color cpi,Color cpf,int epf,Image imgSet,
			int offX,int pos) {
		if(!visible)return;
		// Entities outside the redraw rectangle are skipped, which avoids painting areas that do
		// not need it.
		if(!objgeo.intersects(rConstruction)) return;
		double scale = affichage.getTransform().getScaleX();
		scale = 1/scale;
		Point2D.Float pt;
		affichage.setColor(cpi);
		affichage.fill(objgeo);
		affichage.setColor(cpf);
		affichage.setStroke(new BasicStroke((float)(scale*epf)));
		affichage.draw(objgeo);
		if(imgSet!=null) {
			pt = new Point2D.Float();
			AffineTransform oldTransform = affichage.getTransform();
			affichage.getTransform().transform(new Point2D.Float(x,y),pt);
			affichage.setTransform(new AffineTransform());
			if(imgSet!=null) {
				// pos selects one of nine anchors: 0 centre, 1 to 8 the compass points from N
				// clockwise. Any other value is treated as centre. There is a 3-pixel gap from the
				// anchor on offset sides.
				switch(pos) {
				case 0 : {//centre
						affichage.drawImage
							(imgSet,(int)(pt.x-imgSet.getWidth(null)/2f),
									(int)(pt.y-imgSet.getHeight(null)/2f),null);
					break;
					}
				case 1 : {//N
						affichage.drawImage
							(imgSet,(int)(pt.x-imgSet.getWidth(null)/2f),
										(int)(pt.y-imgSet.getHeight(null)-3),null);
						break;
					}
				case 2 : {//NE
						affichage.drawImage
							(imgSet,(int)(pt.x+3),(int)(pt.y-imgSet.getHeight(null)-3),null);
					break;
					}
				case 3 : {//E
						affichage.drawImage(imgSet,(int)(pt.x+3),
										(int)(pt.y-imgSet.getHeight(null)/2f),
																	null);
					break;
					}
				case 4 : {//SE
						affichage.drawImage(imgSet,(int)(pt.x+3),(int)(pt.y+3),null);
						break;
						}
				case 5 : {//S
						affichage.drawImage
									(imgSet,(int)(pt.x-imgSet.getWidth(null)/2f),(int)(pt.y+3),null);
						break;
					}
				case 6 : {//SO
						affichage.drawImage(imgSet,(int)(pt.x-imgSet.getWidth(null)-3),(int)(pt.y+3),null);
					break;
					}
				case 7 : {//O
						affichage.drawImage(imgSet,(int)(pt.x-imgSet.getWidth(null)-3),
										(int)(pt.y-imgSet.getHeight(null)/2f),null);
					break;
					}
				case 8 : {//NO
						affichage.drawImage
									(imgSet,(int)(pt.x-imgSet.getWidth(null)-3),
													(int)(pt.y-imgSet.getHeight(null)-3),null);
					break;
					}
				default : {//Centre
					affichage.drawImage
						(imgSet,(int)(pt.x-imgSet.getWidth(null)/2f),
									(int)(pt.y-imgSet.getHeight(null)/2f),null);
					break;
					}
				}
			}
			affichage.setTransform(oldTransform);
		}
	}
	
	@Override
	public final void dessine(Graphics on,double xt,Point2D.Float t,Rectangle2D.Float departCoordReelle,
			Color cpi,Color cpf,int epf,boolean affDebu,Image imgSet,
			int offX,int pos,String texte,int tx,int ty,
			Font ft,Color ce) {
		if(visible) {
			on.setColor(Color.orange);
			// Only the part of the entity's bounding box inside departCoordReelle is filled. The
			// outline is not drawn. The y term is negated because screen y grows downward.
			Rectangle2D rTmp = departCoordReelle.createIntersection(objgeo.getBounds2D());
			on.setColor(cpi);
			// Example: with xt 2, t.x 10 and a min X of 15, the left edge lands at pixel 10.
			on.fillRect((int)((rTmp.getMinX()-t.x)*xt),(int)(-xt*(rTmp.getMaxY()-t.y)),
					(int)(rTmp.getWidth()*xt),(int)(xt*rTmp.getHeight()));
		
		}
	}
	
	@Override
	public void dessine(Graphics2D affichage,Rectangle2D.Float rConstruction,
			Color cpi,Color cpf,int epf,int epfSym,boolean allowInvisibleIcon, Image imgSet,
			int offX,int pos,String etiquette,int tx,int ty,
			Font ft,Color ce,String[]tblabel,EntGeo[]tbl) {
		// Forwards to the overload without collision handling. allowInvisibleIcon, tblabel and tbl
		// are dropped.
		this.dessine(affichage,rConstruction,cpi,cpf,epf,epfSym,
				imgSet,offX,pos,etiquette,tx,ty,ft,ce);
	}
	
	public void dessine(Graphics2D affichage,Vector rConstruction,
			Color cpi,Color cpf,int epf,int epfSym,boolean allowInvisibleIcon, Image imgSet,
			int offX,int pos,String etiquette,int tx,int ty,
			Font ft,Color ce,String[]tblabel,EntGeo[]tbl) {
		this.dessine(affichage,rConstruction,cpi,cpf,epf,epfSym,
				imgSet,offX,pos,etiquette,tx,ty,ft,ce);
	}
	
	@Override
	public void dessine(Graphics2D affichage,Graphics2D canvasStringLayer,Vector vR,Color cpi,Color cpf,
			int epf,int epfSym,boolean allowInvisibleIcon, Image imgSet,int offX,int pos,String etiquette,
			int tx,int ty,Font ft,Color ce,String[]tblabel,EntGeo[]tbl,CoucheStyle coucheStyle) {
		if(vR==null)return;
		if(!visible)return;
		
		double scale = affichage.getTransform().getScaleX();
		scale = 1/scale;
		Point2D.Float pt;
		if (imgSet!=null || etiquette!="") {
			if (etiquette!=null && etiquette!="") {
				affichage.setFont(ft);
				AffineTransform oldTransform = affichage.getTransform();
				affichage.setTransform(new AffineTransform());
				// Text is measured under an identity transform, so width and height are in screen
				// pixels and do not depend on the map scale.
				int hauteurString = (int)affichage.getFontMetrics().getStringBounds(etiquette,affichage).getHeight();
				int largeurString = affichage.getFontMetrics().stringWidth(etiquette);
				affichage.setTransform(oldTransform);
				pt = new Point2D.Float();
				affichage.getTransform().transform(new Point2D.Float((int)bounds.getCenterX(),(int)bounds.getCenterY()),pt);
				Point2D.Float ptTmp = new Point2D.Float();
				// The last flattened vertex, taken after transformation, is passed as ptTmp. The
				// position helpers accept it but do not use it.
				affichage.getTransform().transform(new Point2D.Float(getX()[getX().length-1],getY()[getX().length-1]),ptTmp);
				
				etiquettePositionEcran = calculerPositionEtiquette(affichage,etiquette,tx,ty,pt,ptTmp,
						affichage.getFontMetrics().stringWidth(etiquette),
						(int)affichage.getFontMetrics().getStringBounds(etiquette,affichage).getHeight());
				// position reelle
				Point2D.Float pt1 = InformationCartographiqueSingleton.getInformations().getPointInReel(etiquettePositionEcran.x,etiquettePositionEcran.y);
				Point2D.Float pt2 = InformationCartographiqueSingleton.getInformations().getPointInReel(
						etiquettePositionEcran.x+largeurString,etiquettePositionEcran.y+hauteurString);
				Point2D.Float pt1ett = InformationCartographiqueSingleton.getInformations().getPointInReel(etiquettePositionEcran.x,(etiquettePositionEcran.y));
			
				etiquettePositionReelle = new Point((int)pt1ett.x,(int)pt1ett.y);
				// Height is pt1.y minus pt2.y, because getPointInReel appears to flip the vertical
				// axis, with screen y going down and real y going up. The rectangle is anchored at
				// the top-left label corner in real coordinates.
				etiquetteBounds = new Rectangle((int)pt1.x,(int)(pt1.y),(int)(pt2.x-pt1.x),(int)(pt1.y-pt2.y));
			
			} // end etiquette non null
			// Icon bounds are computed again only when the inverse scale differs from the one
			// stored at the previous draw. Otherwise the bounds from the earlier call are reused.
			if (imgSet!=null && scale!=echelle) {
				pt = new Point2D.Float();
				affichage.getTransform().transform(new Point2D.Float((int)bounds.getCenterX(),(int)bounds.getCenterY()),pt);
				Point2D.Float ptTmp = new Point2D.Float();
				affichage.getTransform().transform(new Point2D.Float(getX()[getX().length-1],getY()[getX().length-1]),ptTmp);
			
				Point pEtiquette = calculerPositionIcone(affichage,imgSet,offX,pos,pt,ptTmp);
				// position reelle
				Point2D.Float pt1 = InformationCartographiqueSingleton.getInformations().getPointInReel(pEtiquette.x,pEtiquette.y);
				Point2D.Float pt2 = InformationCartographiqueSingleton.getInformations().getPointInReel(
						pEtiquette.x+imgSet.getWidth(null),pEtiquette.y+imgSet.getHeight(null));
				Point2D.Float pt1ett = InformationCartographiqueSingleton.getInformations().getPointInReel(pEtiquette.x,pEtiquette.y);
				iconePositionReelle = new Point((int)pt1ett.x,(int)(pt1ett.y));
				// Y is moved down by the height, pt1.y minus (pt1.y minus pt2.y), which gives
				// pt2.y. The rectangle then starts at the lower real edge of the icon.
				iconeBounds = new Rectangle((int)pt1.x,(int)pt1.y-(int)(pt1.y-pt2.y),(int)(pt2.x-pt1.x),(int)(pt1.y-pt2.y));
			}
		}
		// The inverse scale is stored after the bounds step on purpose, so that the next call can
		// tell whether the zoom changed.
		echelle = scale; 
		if(aAfficher(objgeo,vR)) {
			affichage.setColor(cpi);
			affichage.setStroke(new BasicStroke((float)(scale*epfSym)));
			
			// With transparency on, the fill keeps the RGB of cpi and takes its alpha from the
			// layer style, from 0 to 255. The outline still uses cpf without a changed alpha.
			if (coucheStyle.isTransparent()) 
			{
				int r = cpi.getRed();
				int g = cpi.getGreen();
				int b = cpi.getBlue();
				int transparence = coucheStyle.getTransparence();
				
				affichage.setColor(new Color(r,g,b,transparence));
			}
			affichage.fill(objgeo);
			affichage.setColor(cpf);
			affichage.setStroke(new BasicStroke((float)(scale*epf)));
			affichage.draw(objgeo);
			if(imgSet!=null || etiquette!="") {
				AffineTransform oldTransform = affichage.getTransform();
				pt = new Point2D.Float();
				affichage.getTransform().transform(new Point2D.Float((int)bounds.getCenterX(),(int)bounds.getCenterY()),pt);
				Point2D.Float ptTmp = new Point2D.Float();
				affichage.getTransform().transform(new Point2D.Float(getX()[getX().length-1],getY()[getX().length-1]),ptTmp);
			
				affichage.setTransform(new AffineTransform());
				if(imgSet!=null) {
					// When icons must not overlap and an earlier entity's icon overlaps this one,
					// the method returns early, so the label is skipped too. The transform is
					// restored before returning.
					if (allowInvisibleIcon==false && iconeIntersec(tbl)==true)
					{
						affichage.setTransform(oldTransform);
						return;
					}
					else
					{
						Point pEtiquette = calculerPositionIcone(affichage,imgSet,offX,pos,pt,ptTmp);
						affichage.drawImage(imgSet,pEtiquette.x,pEtiquette.y,null);
					}
				} // end imgSet
				affichage.setTransform(new AffineTransform());
				if(etiquette!=null && etiquette!="") {
					// A label that overlaps an earlier label is dropped. The transform is restored
					// before returning.
					if (allowInvisibleIcon==false && etiquetteIntersec(tbl)==true) 
					{
						affichage.setTransform(oldTransform);
						return;
					}
					else
					{
						canvasStringLayer.setFont(ft);
						canvasStringLayer.setColor(ce);
						// The label goes on the separate text layer, at the screen position
						// computed above in the bounds step. It relies on that step having run in
						// the same call.
						canvasStringLayer.drawString(etiquette,etiquettePositionEcran.x,etiquettePositionEcran.y);
					} 
				} //end etiquette non null
				affichage.setTransform(oldTransform);
			} // end image non nul ou etiquette non nul
				
		}
	}
	
	private boolean etiquetteIntersec(EntGeo[]tab) {
		boolean b = false;
		// Only entities stored before this one in tab are tested, so earlier entries win the
		// placement. This one must be in tab, or the loop runs past the end of the array.
		for (int i=0 ; tab[i]!=this ; i++) 
			if (tab[i].etiquetteBounds!=null) 
				if (etiquetteBounds.intersects(tab[i].etiquetteBounds)) 
				{
					b = true;
					break;
				}
		return b;
	}
	
	private boolean iconeIntersec(EntGeo[]tab) {
		boolean b = false;
		// Same order rule as etiquetteIntersec: only the icons of entries before this one are
		// compared, and this one must be present in tab.
		for (int i=0 ; tab[i]!=this ; i++) 
			if (tab[i].iconeBounds!=null) 
				if (iconeBounds.intersects(tab[i].iconeBounds)) 
				{
					b = true;
					break;
				}
		return b;
	}
	
	private Point calculerPositionEtiquette(Graphics2D affichage,String etiquette,int tx,int ty,Point2D.Float pt,Point2D.Float ptTmp,int largeurEtiquette,
			int hauteurEtiquette) {
		Point pEtiquette = null;
		// ty follows the same nine-anchor scheme as pos. Y is the text baseline, so a label that
		// sits below the anchor is shifted down by its full height. Example: for SE with height 12
		// and anchor y 100, the baseline is at 112.
		switch(ty) {
			case 0 : {//centre
				pEtiquette = new Point((int)(pt.x-largeurEtiquette/2f),(int)(pt.y+hauteurEtiquette/2f));
				break;
			}
			case 1 : {//N
				pEtiquette=new Point((int)(pt.x-largeurEtiquette/2f),(int)(pt.y-3));
				break;
			}
			case 2 : {//NE
				pEtiquette= new Point((int)(pt.x+3),(int)(pt.y-3));
				break;
			}
			case 3 : {//E
				pEtiquette = new Point((int)(pt.x+3),(int)(pt.y+hauteurEtiquette/2f));
				break;
			}
			case 4 : {//SE
				pEtiquette = new Point((int)(pt.x+3),(int)(pt.y+hauteurEtiquette));
				break;
			}
			case 5 : {//S
				pEtiquette = new Point((int)(pt.x-largeurEtiquette/2f),(int)(pt.y+hauteurEtiquette));
				break;
			}
			case 6 : {//SO
				pEtiquette = new Point((int)(pt.x-largeurEtiquette-3),(int)(pt.y+hauteurEtiquette));
				break;
			}
			case 7 : {//O
				pEtiquette = new Point((int)(pt.x-largeurEtiquette-3),(int)(pt.y+hauteurEtiquette/2f));
				break;
			}
			case 8 : {//NO
				pEtiquette = new Point((int)(pt.x-largeurEtiquette-3),(int)(pt.y-3));
				break;
			}
			default : {//Centre
				pEtiquette = new Point((int)(pt.x-largeurEtiquette/2f),(int)(pt.y+hauteurEtiquette/2f));
				break;
			}
			} // switch
		return pEtiquette;
	}
	
	private Point calculerPositionIcone(Graphics2D affichage,Image imgSet,int tx,int ty,Point2D.Float pt,Point2D.Float ptTmp) {
		Point pEtiquette = null;
		// Same anchors as the label, but y is the top of the image. Example: for N with an image
		// height of 16 and anchor y 100, the top is at 81, which is 16 plus a 3-pixel gap above.
		switch(ty) {
			case 0 : {//centre
				pEtiquette = new Point((int)(pt.x-imgSet.getWidth(null)/2f),(int)(pt.y-imgSet.getHeight(null)/2f));
				break;
			}
			case 1 : {//N
				pEtiquette = new Point((int)(pt.x-imgSet.getWidth(null)/2f),
										(int)(pt.y-imgSet.getHeight(null)-3));
				break;
			}
			case 2 : {//NE
				pEtiquette = new Point((int)(pt.x+3),(int)(pt.y-imgSet.getHeight(null)-3));
				break;
			}
			case 3 : {//E
				pEtiquette = new Point((int)(pt.x+3),
										(int)(pt.y-imgSet.getHeight(null)/2f));
				break;
			}
			case 4 : {//SE
				pEtiquette = new Point((int)(pt.x+3),(int)(pt.y+3));
				break;
			}
			case 5 : {//S
				pEtiquette = new Point((int)(pt.x-imgSet.getWidth(null)/2f),(int)(pt.y+3));
				break;
			}
			case 6 : {//SO
				pEtiquette = new Point((int)(pt.x-imgSet.getWidth(null)-3),(int)(pt.y+3));
				break;
			}
			case 7 : {//O
				pEtiquette = new Point((int)(pt.x-imgSet.getWidth(null)-3),
										(int)(pt.y-imgSet.getHeight(null)/2f));
				break;
			}
			case 8 : {//NO
				pEtiquette = new Point((int)(pt.x-imgSet.getWidth(null)-3),
														(int)(pt.y-imgSet.getHeight(null)-3));
				break;
			}
			default : {//Centre
				pEtiquette = new Point((int)(pt.x-imgSet.getWidth(null)/2f),(int)(pt.y-imgSet.getHeight(null)/2f));
				break;
			}
			} // switch
		return pEtiquette;
	}
	

	/**
	 * Dessine l'etiquette et le symbole de l'entite graphique.
	 * @param affichage dispositif graphique pour le dessin.
	 * @param rConstruction partie de l'ecran a reconstruire ...
	 * @param cpi la couleur de remplissage si l'entite graphique est pleine.
	 * @param cpf la couleur du contour de la geometrie.
	 * @param epf l'epaisseur du trait de contour de la geometrie.
	 * @param epfSym l'epaisseur du trait appliquee avant le remplissage.
	 * @param imgSet l'image symbole associee a l'entite graphique.
	 * @param pos la position de l'image par rapport a la geometrie.
	 * @param etiquette le texte a afficher.
	 * @param ty la position de l'etiquette par rapport a la geometrie.
	 * @param ft la police de l'etiquette.
	 * @param ce la couleur de l'etiquette.
	 */
	@Override
	public final void dessine(Graphics2D affichage,Rectangle2D.Float rConstruction,
			Color cpi,Color cpf,int epf,int epfSym,Image imgSet,int offX,int pos,
			String etiquette,int tx,int ty,Font ft,Color ce) {
		if(rConstruction==null)return;
		if(!visible)return;
		if(!objgeo.intersects(rConstruction)) return;
		double scale = affichage.getTransform().getScaleX();
		scale = 1/scale;
		
		Point2D.Float pt;
		affichage.setStroke(new BasicStroke((float)(scale*epfSym)));
		affichage.setColor(cpi);
		affichage.fill(objgeo);
		affichage.setColor(cpf);
		affichage.setStroke(new BasicStroke((float)(scale*epf)));
		affichage.draw(objgeo);
		if(imgSet!=null || etiquette!="") {
			AffineTransform oldTransform = affichage.getTransform();
			pt = new Point2D.Float();
			affichage.getTransform().transform(new Point2D.Float(x,y),pt);
			affichage.setTransform(new AffineTransform());
			if(imgSet!=null) {
				switch(pos) {
					case 0 : {//centre
						affichage.drawImage(imgSet,(int)(pt.x-imgSet.getWidth(null)/2f),(int)(pt.y-imgSet.getHeight(null)/2f),null);
						break;
					}
					case 1 : {//N
						affichage.drawImage(imgSet,(int)(pt.x-imgSet.getWidth(null)/2f),
													(int)(pt.y-imgSet.getHeight(null)-3),null);
						break;
					}
					case 2 : {//NE
						affichage.drawImage(imgSet,(int)(pt.x+3),(int)(pt.y-imgSet.getHeight(null)-3),null);
						break;
					}
					case 3 : {//E
						affichage.drawImage(imgSet,(int)(pt.x+3),(int)(pt.y-imgSet.getHeight(null)/2f),null);
						break;
					}
					case 4 : {//SE
						affichage.drawImage(imgSet,(int)(pt.x+3),(int)(pt.y+3),null);
						break;
					}
					case 5 : {//S
						affichage.drawImage(imgSet,(int)(pt.x-imgSet.getWidth(null)/2f),(int)(pt.y+3),null);
						break;
					}
					case 6 : {//SO
						affichage.drawImage(imgSet,(int)(pt.x-imgSet.getWidth(null)-3),(int)(pt.y+3),null);
						break;
					}
					case 7 : {//O
						affichage.drawImage(imgSet,(int)(pt.x-imgSet.getWidth(null)-3),(int)(pt.y-imgSet.getHeight(null)/2f),null);
						break;
					}
					case 8 : {//NO
						affichage.drawImage(imgSet,(int)(pt.x-imgSet.getWidth(null)-3),(int)(pt.y-imgSet.getHeight(null)-3),null);
						break;
					}
					default : {//Centre
						affichage.drawImage(imgSet,(int)(pt.x-imgSet.getWidth(null)/2f),(int)(pt.y-imgSet.getHeight(null)/2f),null);
						break;
					}
				} // switch
			} // end image non nul
			if(etiquette!=null && etiquette!="") {
				affichage.setFont(ft);
				affichage.setColor(ce);
				int largeurString = affichage.getFontMetrics().stringWidth(etiquette);
				int hauteurString = (int)affichage.getFontMetrics().getStringBounds(etiquette,affichage).getHeight();
				switch(ty) {
					case 0 : {//centre
						affichage.drawString(etiquette,(int)(pt.x-largeurString/2f),(int)(pt.y+hauteurString/2f));
						break;
					}
					case 1 : {//N
						affichage.drawString(etiquette,(int)(pt.x-largeurString/2f),(int)(pt.y-3));
						break;
					}
					case 2 : {//NE
						affichage.drawString(etiquette,(int)(pt.x+3),(int)(pt.y-3));
						break;
					}
					case 3 : {//E
						affichage.drawString(etiquette,(int)(pt.x+3),(int)(pt.y+hauteurString/2f));
						break;
					}
					case 4 : {//SE
						affichage.drawString(etiquette,(int)(pt.x+3),(int)(pt.y+hauteurString));
						break;
					}
					case 5 : {//S
						affichage.drawString(etiquette,(int)(pt.x-largeurString/2f),(int)(pt.y+hauteurString));
						break;
					}
					case 6 : {//SO
						affichage.drawString(etiquette,(int)(pt.x-largeurString-3),(int)(pt.y+hauteurString));
						break;
					}
					case 7 : {//O
						affichage.drawString(etiquette,(int)(pt.x-largeurString-3),(int)(pt.y+hauteurString/2f));
						break;
					}
					case 8 : {//NO
						affichage.drawString(etiquette,(int)(pt.x-largeurString-3),(int)(pt.y-3));
						break;
					}
					default : {//Centre
						affichage.drawString(etiquette,(int)(pt.x-largeurString/2f),(int)(pt.y+hauteurString/2f));
						break;
					}
				} // switch
			} //end etiquette non null
			affichage.setTransform(oldTransform);
		}
	}
	
	/**
	 * Verifie si une forme intersecte au moins un des rectangles
	 * d'un vecteur de rectangles.
	 * @param geo la forme geometrique.
	 * @param vR le vecteur de rectangles.
	 * @return true si la forme intersecte au moins un rectangle,
	 * false sinon.
	 */
	private boolean aAfficher(Shape geo,Vector vR) {
		boolean affiche=false;
		int nbreRec = vR.size();
		// The loop stops at the first rectangle that intersects. An empty vector gives false.
		// Every element must be a Rectangle2D.Float, or the cast fails.
		for(int i=0;!affiche && i<nbreRec;i++) {
			if(geo.intersects((Rectangle2D.Float)vR.get(i))) {
				affiche=true;
			}
		}
		return affiche;
	}
	
	/**
	 * Dessine la geometrie de l'entite graphique dans la partie dont les
	 * coordonnees sont dans un vecteur sous forme de rectangle.
	 * @param affichage dispositif graphique pour le dessin.
	 * @param vR le vecteur de rectangle representant les coordonnees
	 * de la partie a dessiner de la geometrie de l'entite graphique.
	 * @param cpi la couleur de remplissage si l'entite graphique est pleine.
	 * @param cpf la couleur du contour de la geometrie.
	 * @param epf l'epaisseur du contour de la geometrie.
	 * @param imgSet le symbole associe a l'entite graphique.
	 * @param pos la position du symbole par rapport a la geometrie.
	 * @param etiquette le texte a afficher pour l'etiquette de l'entite graphique.
	 * @param ty la position de l'etiquette par rapport a la geometrie.
	 * @param ft la police pour l'etiquette de l'entite graphique.
	 * @param ce la couleur de l'etiquette.
	 */
	@Override
	public final void dessine(Graphics2D affichage,Vector vR,Color cpi,
			Color cpf,int epf,int epfSym,Image imgSet,int offX,int pos,
			String etiquette,int tx,int ty,Font ft,Color ce) {
		if(vR==null)return;
		if(!visible)return;
		if(!aAfficher(objgeo,vR))return;
		double scale = affichage.getTransform().getScaleX();
		scale = 1/scale;
		Point2D.Float pt;
		affichage.setColor(cpi);
		// The fill in this overload is a hatch texture in the fill colour cpi, applied to the
		// Graphics2D.
		TextureHauchuree t = new TextureHauchuree(64,64,10,10,cpi,2); 
		t.appliquer(affichage);
		affichage.fill(objgeo);
		affichage.setColor(cpf);
		affichage.setStroke(new BasicStroke((float)(scale*epf)));
		affichage.draw(objgeo);
		if(imgSet!=null || etiquette!="") {
			AffineTransform oldTransform = affichage.getTransform();
			pt = new Point2D.Float();
			affichage.getTransform().transform(new Point2D.Float(x,y),pt);
			affichage.setTransform(new AffineTransform());
			if(imgSet!=null) {
				switch(pos) {
					case 0 : {//centre
						affichage.drawImage(imgSet,(int)(pt.x-imgSet.getWidth(null)/2f),(int)(pt.y-imgSet.getHeight(null)/2f),null);
						break;
					}
					case 1 : {//N
						affichage.drawImage(imgSet,(int)(pt.x-imgSet.getWidth(null)/2f),
													(int)(pt.y-imgSet.getHeight(null)-3),null);
						break;
					}
					case 2 : {//NE
						affichage.drawImage(imgSet,(int)(pt.x+3),(int)(pt.y-imgSet.getHeight(null)-3),null);
						break;
					}
					case 3 : {//E
						affichage.drawImage(imgSet,(int)(pt.x+3),(int)(pt.y-imgSet.getHeight(null)/2f),null);
						break;
					}
					case 4 : {//SE
						affichage.drawImage(imgSet,(int)(pt.x+3),(int)(pt.y+3),null);
						break;
					}
					case 5 : {//S
						affichage.drawImage(imgSet,(int)(pt.x-imgSet.getWidth(null)/2f),(int)(pt.y+3),null);
						break;
					}
					case 6 : {//SO
						affichage.drawImage(imgSet,(int)(pt.x-imgSet.getWidth(null)-3),(int)(pt.y+3),null);
						break;
					}
					case 7 : {//O
						affichage.drawImage(imgSet,(int)(pt.x-imgSet.getWidth(null)-3),(int)(pt.y-imgSet.getHeight(null)/2f),null);
						break;
					}
					case 8 : {//NO
						affichage.drawImage(imgSet,(int)(pt.x-imgSet.getWidth(null)-3),(int)(pt.y-imgSet.getHeight(null)-3),null);
						break;
					}
					default : {//Centre
						affichage.drawImage(imgSet,(int)(pt.x-imgSet.getWidth(null)/2f),(int)(pt.y-imgSet.getHeight(null)/2f),null);
						break;
					}
				} // switch
			} // end imgSet non null
			if(etiquette!=null && etiquette!="") {
				affichage.setFont(ft);
				affichage.setColor(ce);
				int largeurString = affichage.getFontMetrics().stringWidth(etiquette);
				int hauteurString = (int)affichage.getFontMetrics().getStringBounds(etiquette,affichage).getHeight();
				
				switch(ty) {
					case 0 : {//centre
						affichage.drawString(etiquette,(int)(pt.x-largeurString/2f),(int)(pt.y+hauteurString/2f));
						break;
					}
					case 1 : {//N
						affichage.drawString(etiquette,(int)(pt.x-largeurString/2f),(int)(pt.y-3));
						break;
					}
					case 2 : {//NE
						affichage.drawString(etiquette,(int)(pt.x+3),(int)(pt.y-3));
						break;
					}
					case 3 : {//E
						affichage.drawString(etiquette,(int)(pt.x+3),(int)(pt.y+hauteurString/2f));
						break;
					}
					case 4 : {//SE
						affichage.drawString(etiquette,(int)(pt.x+3),(int)(pt.y+hauteurString));
						break;
					}
					case 5 : {//S
						affichage.drawString(etiquette,(int)(pt.x-largeurString/2f),(int)(pt.y+hauteurString));
						break;
					}
					case 6 : {//SO
						affichage.drawString(etiquette,(int)(pt.x-largeurString-3),(int)(pt.y+hauteurString));
						break;
					}
					case 7 : {//O
						affichage.drawString(etiquette,(int)(pt.x-largeurString-3),(int)(pt.y+hauteurString/2f));
						break;
					}
					case 8 : {//NO
						affichage.drawString(etiquette,(int)(pt.x-largeurString-3),(int)(pt.y-3));
						break;
					}
					default : {//Centre
						affichage.drawString(etiquette,(int)(pt.x-largeurString/2f),(int)(pt.y+hauteurString/2f));
						break;
					}
					} // switch
			
			} //end etiquette non null
			affichage.setTransform(oldTransform);
		} // end image non null ou end etiquette non null
		
	}

	/**
	 * Dessine le contour de l'entite graphique en couleur.
	 * @param affichage dispositif graphique pour le dessin.
	 * @param rConstruction partie de l'ecran d'affichage a redessiner.
	 * @param cpi la couleur a appliquer au contour de la geometrie.
	 * @param affDebu la taille du trait de contour.
	 */
	@Override
	public final void dessineContour(Graphics2D affichage,Rectangle2D.Float rConstruction,Color cpi,int affDebu) {
		if(!visible)return;
		// Draws only the outline, with a width of affDebu screen pixels whatever the zoom.
		if(!objgeo.intersects(rConstruction)) return;
		double scale = affichage.getTransform().getScaleX();
		scale = 1/scale;
		affichage.setColor(cpi);
		affichage.setStroke(new BasicStroke((float)(scale*affDebu)));
		affichage.draw(objgeo);
	}
	
	@Override
	public double estDedans(float xToat,float yToat,double scale) {
		// Returns the distance 0 when the point is inside, and -1 when it is not. The scale
		// argument is not used for surfaces.
		if(objgeo.contains(xToat,yToat)) return 0;
		return -1;				
	}
	
	@Override
	public boolean estDedans(Shape r1) {
		float[] _x = getX();
		float[] _y = getY();
		boolean b = true;
		// All flattened vertices must lie in r1. The loop stops at the first one outside. With no
		// vertices the result is true.
		for(int i=0;i<_x.length && b;i++) {
			b = r1.contains(_x[i],_y[i]);
		}
		return b;
	}	
	
	@Override
	public boolean estIntersecte(Shape r1) {
		// This local Area hides the field named a. The intersection is done on copies, so objgeo
		// is not changed.
		Area a = new Area(r1);
		a.intersect(new Area(objgeo));
		return (!a.isEmpty());
	}
	
	@Override
	public final float[] getX() {
		float[] npXS = new float[2];
		// Flatness 1 turns curves into segments. The path is walked twice, once to size the array
		// and once to fill it. SEG_CLOSE entries count as well, and they carry stale coordinates
		// from the buffer.
		FlatteningPathIterator tIterator = new FlatteningPathIterator(objgeo.getPathIterator(new AffineTransform()),1);
		int myNbreSegment = 0 ;
		for (; !tIterator.isDone() ; tIterator.next()) myNbreSegment ++;
		float [] myNewX = new float[myNbreSegment];
		tIterator = new FlatteningPathIterator(objgeo.getPathIterator(new AffineTransform()),1);
		int myCount = 0;
		while (!tIterator.isDone()) {
			// currentSegment writes the first point of each segment into npXS. Only index 0, the
			// x, is kept. The buffer of size 2 is enough only because flattening leaves only move,
			// line and close segments.
			tIterator.currentSegment(npXS);
			myNewX[myCount] = npXS[0];
			tIterator.next();
			myCount ++;
		}
		return myNewX;
	}
	
	@Override
	public final float[] getY() {
		float[] npXS = new float[2];
		FlatteningPathIterator tIterator = new FlatteningPathIterator(objgeo.getPathIterator(new AffineTransform()),1);
		int myNbreSegment = 0 ;
		for (; !tIterator.isDone() ; tIterator.next()) myNbreSegment ++;
		float [] myNewY = new float[myNbreSegment];
		tIterator = new FlatteningPathIterator(objgeo.getPathIterator(new AffineTransform()),1);
		int myCount = 0;
		while (!tIterator.isDone()) {
			tIterator.currentSegment(npXS);
			myNewY[myCount] = npXS[1];
			tIterator.next();
			myCount ++;
		}
		return myNewY;
	}

	@Override
	public void dessine(Graphics on, double xt, Point2D.Float t,
			Rectangle2D.Float departCoordReelle, Color cpi, Color cpf, int epf,
			boolean affDebu, Image imgSet, int offX, int pos,
			String etiquette, int tx, int ty, Font ft, Color ce,
			String[] tblabel, EntGeo[] tbl) {
		// Forwards to the variant without label tables. tblabel and tbl are ignored.
		dessine(on, xt, t,departCoordReelle,cpi,cpf,epf,affDebu, imgSet, offX, pos,
			etiquette, tx, ty, ft, ce);
	}

	@Override
	public boolean aAfficher(Vector vR) {
		return aAfficher(objgeo,vR);
	}
	
	@Override
	public boolean aAfficher(Rectangle2D r) {
		// The test uses only the bounding box, so a rectangle touching the box but not the shape
		// still returns true.
		if (r.intersects(objgeo.getBounds2D())) return true;
		return false;
	}
	
	public void addShape(EntGeoS geoS) {
		// Exclusive or: regions covered by both shapes become holes. This changes the shared
		// objgeo, but bounds stays unchanged.
		this.objgeo.exclusiveOr(geoS.objgeo);
	}
	
	

	@Override
	public void dessine(Graphics2D g, Graphics2D canvasStringLayer,
			Vector vR, Color cpi, Color cpf, int epf, int epfSym,
			boolean allowInvisibleIcon, Image imgSet, int offX, int pos,
			String etiquette, int tx, int ty, Font ft, Color ce,
			String[] tblabel, EntGeo[] tbl, TextureImage t) {
		if(vR==null)return;
		if(!visible)return;
		
		double scale = g.getTransform().getScaleX();
		scale = 1/scale;
		Point2D.Float pt;
		if (imgSet!=null || etiquette!="") 
		{
			if (etiquette!=null && etiquette!="") 
			{
				g.setFont(ft);
				AffineTransform oldTransform = g.getTransform();
				g.setTransform(new AffineTransform());
				int hauteurString = (int)g.getFontMetrics().getStringBounds(etiquette,g).getHeight();
				int largeurString = g.getFontMetrics().stringWidth(etiquette);
				g.setTransform(oldTransform);
				pt = new Point2D.Float();
				g.getTransform().transform(new Point2D.Float((int)bounds.getCenterX(),(int)bounds.getCenterY()),pt);
				Point2D.Float ptTmp = new Point2D.Float();
				g.getTransform().transform(new Point2D.Float(getX()[getX().length-1],getY()[getX().length-1]),ptTmp);
				
				etiquettePositionEcran = calculerPositionEtiquette(g,etiquette,tx,ty,pt,ptTmp,
						g.getFontMetrics().stringWidth(etiquette),
						(int)g.getFontMetrics().getStringBounds(etiquette,g).getHeight());
				// position reelle
				Point2D.Float pt1 = InformationCartographiqueSingleton.getInformations().getPointInReel(etiquettePositionEcran.x,etiquettePositionEcran.y);
				Point2D.Float pt2 = InformationCartographiqueSingleton.getInformations().getPointInReel(etiquettePositionEcran.x+largeurString,etiquettePositionEcran.y+hauteurString);
				Point2D.Float pt1ett = InformationCartographiqueSingleton.getInformations().getPointInReel(etiquettePositionEcran.x,(etiquettePositionEcran.y));
			
				etiquettePositionReelle = new Point((int)pt1ett.x,(int)pt1ett.y);
				etiquetteBounds = new Rectangle((int)pt1.x,(int)(pt1.y),(int)(pt2.x-pt1.x),(int)(pt1.y-pt2.y));
			
			} // end etiquette non null
			// Same bounds step as the overload that uses the layer style, but this one has no
			// transparency handling. The TextureImage argument is not used.
			if (imgSet!=null && scale!=echelle) 
			{
				pt = new Point2D.Float();
				g.getTransform().transform(new Point2D.Float((int)bounds.getCenterX(),(int)bounds.getCenterY()),pt);
				Point2D.Float ptTmp = new Point2D.Float();
				g.getTransform().transform(new Point2D.Float(getX()[getX().length-1],getY()[getX().length-1]),ptTmp);
			
				Point pEtiquette = calculerPositionIcone(g,imgSet,offX,pos,pt,ptTmp);
				// position reelle
				Point2D.Float pt1 = InformationCartographiqueSingleton.getInformations().getPointInReel(pEtiquette.x,pEtiquette.y);
				Point2D.Float pt2 = InformationCartographiqueSingleton.getInformations().getPointInReel(pEtiquette.x+imgSet.getWidth(null),pEtiquette.y+imgSet.getHeight(null));
				Point2D.Float pt1ett = InformationCartographiqueSingleton.getInformations().getPointInReel(pEtiquette.x,pEtiquette.y);
				iconePositionReelle = new Point((int)pt1ett.x,(int)(pt1ett.y));
				iconeBounds = new Rectangle((int)pt1.x,(int)pt1.y-(int)(pt1.y-pt2.y),(int)(pt2.x-pt1.x),(int)(pt1.y-pt2.y));
			}
		}
		echelle = scale; 
		if(aAfficher(objgeo,vR)) 
		{
			g.setColor(cpi);
			g.setStroke(new BasicStroke((float)(scale*epfSym)));
			g.fill(objgeo);
			g.setColor(cpf);
			g.setStroke(new BasicStroke((float)(scale*epf)));
			g.draw(objgeo);
			if(imgSet!=null || etiquette!="") 
			{
				AffineTransform oldTransform = g.getTransform();
				pt = new Point2D.Float();
				g.getTransform().transform(new Point2D.Float((int)bounds.getCenterX(),(int)bounds.getCenterY()),pt);
				Point2D.Float ptTmp = new Point2D.Float();
				g.getTransform().transform(new Point2D.Float(getX()[getX().length-1],getY()[getX().length-1]),ptTmp);
			
				g.setTransform(new AffineTransform());
				if(imgSet!=null) 
				{
					if (allowInvisibleIcon==false && iconeIntersec(tbl)==true) 
					{
						g.setTransform(oldTransform);
						return;
					}
					else 
					{
						Point pEtiquette = calculerPositionIcone(g,imgSet,offX,pos,pt,ptTmp);
						g.drawImage(imgSet,pEtiquette.x,pEtiquette.y,null);
					}
				} // end imgSet
				g.setTransform(new AffineTransform());
				if(etiquette!=null && etiquette!="") 
				{
					if (allowInvisibleIcon==false && etiquetteIntersec(tbl)==true) 
					{
						g.setTransform(oldTransform);
						return;
					}
					else 
					{
						canvasStringLayer.setFont(ft);
						canvasStringLayer.setColor(ce);
						canvasStringLayer.drawString(etiquette,etiquettePositionEcran.x,etiquettePositionEcran.y);
					} 
				} //end etiquette non null
				g.setTransform(oldTransform);
			} // end image non nul ou etiquette non nul
		}
		
	}

	@Override
	public Shape getShape() 
	{
		return objgeo;
	}
	
	@Override
	public boolean contient(Shape r1) {
		PathIterator targetPointer = r1.getPathIterator(new AffineTransform());
		float[] myCoords = new float [6];
		// Only the segment end points of r1 are tested, and only with the first coordinate pair. A
		// shape whose vertices are all inside is accepted even if its edges leave the area.
		while (!targetPointer.isDone()){
			targetPointer.currentSegment(myCoords);
			if (!objgeo.contains(myCoords[0],myCoords[1])) return false;
			targetPointer.next();
		}
		return true;
	}
	
	public static Point2D lineIntersection(Line2D l1, Line2D l2) {
        double A1 = l1.getY2() - l1.getY1();
        double B1 = l1.getX1() - l1.getX2();
        double C1 = l1.getX2()*l1.getY1() - l1.getX1()*l1.getY2();
        double A2 = l2.getY2() - l2.getY1();
        double B2 = l2.getX1() - l2.getX2();
        double C2 = l2.getX2()*l2.getY1() - l2.getX1()*l2.getY2();
        // Intersection of two infinite lines written as Ax + By + C = 0, solved by Cramer's rule.
        // Parallel or identical lines give a determinant of 0 and return null. Example: y=x and
        // y=-x+2 meet at (1,1).
        double det = A1*B2 - A2*B1; 
        if (det != 0) {
            double xI = (B1*C2 - B2*C1) / det; 
            double yI = (A2*C1 - A1*C2) / det;
            return new Point2D.Double(xI,yI);
        }
        else  {
            return null;
        }
    }

	/**
	 * Indique si une ligne brisee traverse au moins une partie
	 * de la forme de l'entite graphique.
	 * @param myTargetX les abscisses des points de la ligne.
	 * @param myTargetY les ordonnees des points de la ligne.
	 * @return true si la forme est traversee par la ligne, false sinon.
	 */
	public boolean estTraversePar(float[] myTargetX,float[] myTargetY) 
	{
		double[] coords = null;
		int myCount=0;
		float[] myCurrentX = myTargetX;
		while (myCount<myCurrentX.length-1) 
		{
			// A polyline vertex lying inside the shape counts as crossing at once.
			if (this.objgeo.contains(new Point2D.Double(myTargetX[myCount],myTargetY[myCount])))return true;
			if (this.objgeo.contains(new Point2D.Double(myTargetX[myCount+1],myTargetY[myCount+1])))return true;
			Point2D.Double pt1 = new Point2D.Double(myTargetX[myCount],myTargetY[myCount]);
			Point2D.Double pt2 = new Point2D.Double(myTargetX[myCount+1],myTargetY[myCount+1]);
			Line2D.Double l2 = new Line2D.Double(pt1,pt2);
			PathIterator targetIterat = this.objgeo.getPathIterator(new AffineTransform(),1);
			double[] debut = new double[2];
			double[] prec = new double[2];
			
			while (!targetIterat.isDone()) 
			{
				coords = new double[6];
				int type = targetIterat.currentSegment(coords);
				if (type == PathIterator.SEG_CLOSE) { coords[0] = debut[0]; coords[1] = debut[1]; }
				if (type == PathIterator.SEG_MOVETO) { debut[0] = coords[0]; debut[1] = coords[1]; }
				else {
					Line2D l1 = new Line2D.Double(new Point2D.Double(prec[0],prec[1]),new Point2D.Double(coords[0],coords[1]));
					if (l1.intersectsLine(l2)) return true;
				}
				prec[0] = coords[0]; prec[1] = coords[1];
				targetIterat.next();
			}
			myCount=myCount+1;
		}// end while
		return false;
	}

	@Override
	public void dessine(Graphics2D g, Graphics2D canvasStringLayer,
			Vector vR, Color cpi, Color cpf, int epf, int epfSym,
			boolean allowInvisibleIcon, Image imgSet, int offX, int pos,
			String etiquette, int tx, int ty, Font ft, Color ce,
			String[] tblabel, EntGeo[] tbl) {
	}

	@Override
	public void dessineDecalage(Graphics2D g, Graphics2D canvasStringLayer,
			Vector vR, Color cpi, Color cpf, int epf, int epfSym,
			boolean allowInvisibleIcon, Image imgSet, int offX, int pos,
			String etiquette, int tx, int ty, Font ft, Color ce,
			String[] tblabel, EntGeo[] tbl, int posX, int posY) {
	}

	@Override
	public final void dessine(Graphics on, double xt, Point2D.Float t,
			Rectangle2D.Float departCoordReelle, Color cpi, Color cpf, int epf,
			Image imgSet, int offX, int pos) {
	}

	@Override
	public final void dessineSymbole(Graphics2D affichage, Rectangle2D.Float rConstruction,
			Color cpf, int epfSym) {
	}
	
}
