/*
 * Represents a closed polygon on the map. The constructor builds an even-odd Path2D from
 * coordinate arrays and caches the path's integer bounds and their centre. The drawing overloads
 * fill and outline the path in map coordinates, dividing pixel stroke widths by the transform's x
 * scale. They then switch to an identity transform to place a pictogram and a label in pixels
 * around an anchor, using nine position codes with 3-pixel gaps. The conflict-aware overloads
 * first store the label and icon boxes, converted to map coordinates through
 * InformationCartographiqueSingleton, and then skip those elements when an entity earlier in the
 * liaisons array holds an overlapping box, so earlier entries take priority. Several overloads
 * only forward to others with fewer arguments, while hit tests, containment, intersection and the
 * vertex lists from getX and getY all read the same path.
 */
package symelin;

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
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

public  class EntGeoR extends EntGeo {
    /**
     * The overloads that take one clip rectangle or a vector of rectangles project (x, y) to
     * pixels to anchor the pictogram and label. The conflict-aware overloads instead project the
     * centre of bound, cut to int.
     */
    float x;
    int[] xPoints;
    float y;
    int[] yPoints;
    /**
     * Closed polygon built once in the constructor with the even-odd rule, so where a
     * self-crossing outline covers a region twice, fill, contains and Area treat that region as
     * outside. getShape hands out this same instance.
     */
    private Path2D.Double objgeo;
    /**
     * Integer rectangle enclosing the path, taken once at construction. Path2D.getBounds rounds
     * outward, so a path spanning x from 0.5 to 3.2 gives x 0 and width 4, with centre 2.0 rather
     * than 1.85.
     */
    Rectangle bound;
    
    /**
     * Builds the polygon from the first length entries of x and y, and x[0] and y[0] are read
     * whatever length is. The loop stops one short of length, so the final input point is never
     * added and closePath joins the last added point back to the first. With length 5 for a square
     * whose fifth point repeats the first, points 0 to 3 become the vertices.
     */
    public EntGeoR(String nomUsuel, int numusuel, float[] x, float[] y,
            int length) {
        super();
        construit(nomUsuel, numusuel);
        this.objgeo = new Path2D.Double(Path2D.WIND_EVEN_ODD);
        objgeo.moveTo(x[0], y[0]);
        for (int i = 1; i < length - 1; i++) {
            // A point is added when its x or its y differs from the previous input point; only a
            // point repeating its predecessor exactly is left out.
            if (x[i - 1] != x[i] || y[i - 1] != y[i]) {
                objgeo.lineTo(x[i], y[i]);
            }
        }
        objgeo.closePath();
        bound=objgeo.getBounds();
        // The pictogram and label anchor is the centre of the bounds, as for EntGeoS.
        this.x = (float) bound.getCenterX();
        this.y = (float) bound.getCenterY();
    }

    /**
     * Returns the cached rectangle itself, not a copy, so a caller that changes it also moves the
     * anchor that later conflict-aware draws use.
     */
    @Override
    public Rectangle getBounds() {
        return bound;
    }

    /**
     * Fills and outlines the whole path with no clipping test, and the outline is always black. k
     * turns s1 pixels into map units: at 4 pixels per unit k is 0.25, so s1 = 2 gives a 0.5-unit
     * stroke that shows 2 pixels wide. The pictogram goes under an identity transform with its
     * top-left corner on the centre pixel, not centred on it.
     */
    @Override
    public final void dessine(Graphics2D g, Color fond, int s1,
            Image pictogramme) {
        if (visible) {
            double k = 1 / g.getTransform().getScaleX();
            g.setColor(fond);
            g.fill(objgeo);
            g.setColor(Color.black);
            g.setStroke(new BasicStroke((float) (k * s1)));
            g.draw(objgeo);
            
            if(pictogramme!=null){
                // The transform is saved before being replaced by identity so that drawImage works
                // in raw pixels; putting it back afterwards keeps any later map-coordinate drawing
                // on the same graphics in place.
                AffineTransform originalTransform=g.getTransform();
                Point2D.Float p=new Point2D.Float();
                g.getTransform().transform(new Point2D.Float(x,y), p);
                
                g.setTransform(new AffineTransform());
                g.drawImage(pictogramme, (int)p.x , (int) p.y , null); 
                g.setTransform(originalTransform);
            }
        }

    }

    // Orientations : 0 centre, puis 1 à 8 autour du point dans le sens horaire en partant du haut
    @Override
    public final void dessine(Graphics2D g, Rectangle2D.Float bound, Color fond,
            Color contour, int s1, Image pictogramme, int taillePictogramme, int orientationPictogramme) {
        // Draws only when the path itself, not merely its bounding box, meets the given rectangle,
        // using a caller-chosen outline colour and a stroke of s1 pixels.
        if (visible && objgeo.intersects(bound)) {
            double k = 1 / g.getTransform().getScaleX();

            g.setColor(fond);
            g.fill(objgeo);

            g.setColor(contour);
            g.setStroke(new BasicStroke((float) (k * s1)));
            g.draw(objgeo);
            if (pictogramme != null) {
                AffineTransform originalTransform = g.getTransform();
                Point2D.Float p = new Point2D.Float();
                g.getTransform().transform(new Point2D.Float(x, y), p);

                g.setTransform(new AffineTransform());

                if (pictogramme != null) {
                    // With a 16 by 16 pictogram and centre pixel (100, 50), case 1 puts the
                    // top-left at (92, 31), so the image ends 3 pixels above the point, and case 4
                    // puts it at (103, 53), below and to the right. Any code outside 0 to 8 falls
                    // back to centring.
                    switch (orientationPictogramme) {
                        case 0: {
                            g.drawImage(pictogramme, (int) (p.x - pictogramme.getWidth(null) / 2f), (int) (p.y - pictogramme.getHeight(null) / 2f), null);
                            break;
                        }
                        case 1: {
                            g.drawImage(pictogramme, (int) (p.x - pictogramme.getWidth(null) / 2f), (int) (p.y - pictogramme.getHeight(null) - 3f), null);
                            break;
                        }
                        case 2: {
                            g.drawImage(pictogramme, (int) (p.x + 3f), (int) (p.y - pictogramme.getHeight(null) - 3f), null);
                            break;
                        }
                        case 3: {
                            g.drawImage(pictogramme, (int) (p.x + 3f), (int) (p.y - pictogramme.getHeight(null) / 2f), null);
                            break;
                        }
                        case 4: {
                            g.drawImage(pictogramme, (int) (p.x + 3f), (int) (p.y + 3f), null);
                            break;
                        }
                        case 5: {
                            g.drawImage(pictogramme, (int) (p.x - pictogramme.getWidth(null) / 2f), (int) (p.y + 3f), null);
                            break;
                        }
                        case 6: {
                            g.drawImage(pictogramme, (int) (p.x - pictogramme.getWidth(null) - 3f), (int) (p.y + 3f), null);
                            break;
                        }
                        case 7: {
                            g.drawImage(pictogramme, (int) (p.x - pictogramme.getWidth(null) - 3f), (int) (p.y - pictogramme.getHeight(null) / 2f), null);
                            break;
                        }
                        case 8: {
                            g.drawImage(pictogramme, (int) (p.x - pictogramme.getWidth(null) - 3f), (int) (p.y - pictogramme.getHeight(null) - 3f), null);
                            break;
                        }

                        default: {
                            g.drawImage(pictogramme, (int) (p.x - pictogramme.getWidth(null) / 2f), (int) (p.y - pictogramme.getHeight(null) / 2f), null);
                            break;
                        }
                    }
                }
                g.setTransform(originalTransform);
            }
        }

    }

    @Override
    public final void dessine(Graphics graphic, double zoom,
            Point2D.Float pointDepartTrace, Rectangle2D.Float bound,
            Color fond, 
            Color contour, int taille, boolean afficheToutLeConflit, Image pictogramme, int longueurLigneVisee, int orientationPictogramme, String label, int labelLength, int taillePictogramme,Font fontEtiquette, Color etiquetteColor) {

        if (visible) {
            graphic.setColor(Color.orange);
            // r is the part of the path's bounding box inside the view rectangle, so this overload
            // fills a rectangle rather than the polygon outline, and only its visible part. The
            // local y shadows the field y and holds the largest map y, the top edge, which maps to
            // the smallest screen y.
            Rectangle2D r=bound.createIntersection(objgeo.getBounds2D());
            double xRec=r.getMinX();
            double y=r.getMaxY();
          
            graphic.setColor(fond);
            // Map y grows upward and screen y grows downward, hence the minus sign. With zoom 2
            // and origin (10, 100), a rectangle whose top-left corner is (15, 90) lands at (10, 20) in pixels.
            graphic.fillRect((int) ((xRec - pointDepartTrace.x) * zoom), (int) (-zoom * (y - pointDepartTrace.y)), (int) (r.getWidth() * zoom), (int) (zoom * r.getHeight()));
        }
    }

    /**
     * Passes everything except conflictAllowed, categoriesAffichees and liaisons to the
     * single-rectangle overload. Through this entry point no conflict test is made, and the icon
     * and label are drawn whenever the path meets bound.
     */
    @Override
    public void dessine(Graphics2D g, Rectangle2D.Float bound, Color fond, Color contour, int s1, int epaisseurContourSelection, boolean conflictAllowed, Image pictogramme, int taillePictogramme, int orientationPictogramme, String label, int labelLength, int alignementEtiquette, Font fontEtiquette,
            Color etiquetteColor,String [] categoriesAffichees, EntGeo[]liaisons) {
         dessine(g,bound,fond,contour,s1,epaisseurContourSelection,pictogramme,taillePictogramme,orientationPictogramme,label,labelLength,alignementEtiquette,fontEtiquette,etiquetteColor);
    }
    
    /**
     * Makes the same reduction for a vector of rectangles. It reaches the overload that draws when
     * the path meets any one of them, again with no label or icon conflict check and nothing
     * stored on the entity.
     */
    public void dessine(Graphics2D g, Vector boundsOfSelection, Color fond, Color contour, int s1, int epaisseurContourSelection, boolean conflictAllowed, Image pictogramme, int taillePictogramme, int orientationPictogramme, String label, int labelLength, int alignementEtiquette, Font fontEtiquette,
            Color etiquetteColor,String [] categoriesAffichees, EntGeo[]liaisons) {
         dessine(g,boundsOfSelection,fond,contour,s1,epaisseurContourSelection,pictogramme,taillePictogramme,orientationPictogramme,label,labelLength,alignementEtiquette,fontEtiquette,etiquetteColor);
    }

    // Calcule les emprises de l'etiquette et de l'icone, puis les dessine s'il n'y a pas de conflit
    @Override
    public void dessine(Graphics2D g, Graphics2D labelG, Vector boundsOfSelection, Color fond, Color contour, int s1, int epaisseurContourSelection, boolean conflictAllowed, Image pictogramme, int taillePictogramme, int orientationPictogramme, String label, int labelLength, int alignementEtiquette, Font fontEtiquette,
            Color etiquetteColor,String [] categoriesAffichees, EntGeo[]liaisons) {
        // boundsOfSelection must be non-null and the entity visible. Otherwise nothing is
        // measured, stored or drawn, and echelle keeps its previous value.
        if (boundsOfSelection == null || visible==false  ) {
            return;
        }
        double k = 1 / g.getTransform().getScaleX();

        if (pictogramme != null || label != "") {
            // The label box is rebuilt on every call. Font metrics are read under an identity
            // transform so that width and height are in pixels whatever the zoom, and the
            // transform is put back before the anchor points are projected.
            if (label != null && label != "") {
                g.setFont(fontEtiquette);
                Point2D.Float p = new Point2D.Float();
                Point2D.Float p1 = new Point2D.Float();
                AffineTransform originalTransform = g.getTransform();
                g.setTransform(new AffineTransform());
                int hauteurLabel = (int) g.getFontMetrics().getStringBounds(label, g).getHeight();
                int longueurLabel = g.getFontMetrics().stringWidth(label);
                g.setTransform(originalTransform);
                // Here bound is the cached field, and its centre is cut to int before projection,
                // so a centre of 2.5 is projected as 2. p1 is the projected last entry of getX and
                // getY, which for this closed path is the last vertex the constructor added.
                originalTransform.transform(new Point2D.Float((int) (bound.getCenterX()), (int) (bound.getCenterY())), p);
                originalTransform.transform(new Point2D.Float((this.getX()[this.getX().length - 1]),
                        (this.getY()[this.getX().length - 1])), p1);
                // labelLength fills the orientation parameter, and alignementEtiquette picks the
                // case. The returned point is the drawString anchor in pixels, the left end of the
                // baseline.
                etiquettePositionEcran = calculerPositionEtiquette(g, label, labelLength, alignementEtiquette, p, p1, g.getFontMetrics().stringWidth(label), (int) g.getFontMetrics().getStringBounds(label, g).getHeight());
                // The anchor, and the anchor plus the label's pixel width and height, are
                // converted to map coordinates. Boxes stored by different entities then share one
                // coordinate space when etiquetteIntersec compares them.
                Point.Float biteinHautLigne = InformationCartographiqueSingleton.getInformations().getPointInReel(etiquettePositionEcran.x, etiquettePositionEcran.y);
                Point.Float biteinBasLigne = InformationCartographiqueSingleton.getInformations().getPointInReel(etiquettePositionEcran.x + longueurLabel, etiquettePositionEcran.y + hauteurLabel);
                Point.Float biteinCoin = InformationCartographiqueSingleton.getInformations().getPointInReel(etiquettePositionEcran.x, etiquettePositionEcran.y);
                etiquettePositionReelle = new Point((int)biteinCoin.x, (int)biteinCoin.y);
                // Width is the x span, and height is top y minus bottom y, which is positive only
                // when the conversion makes y grow upward; the box's y is the converted anchor.
                // With converted points (10, 50) and (30, 38), the box is x 10, y 50, width 20,
                // height 12.
                etiquetteBounds = new Rectangle((int)biteinHautLigne.x,(int)biteinHautLigne.y,(int)(biteinBasLigne.x - biteinHautLigne.x),(int)(biteinHautLigne.y - biteinBasLigne.y));
            }
            if (pictogramme != null) {
                // The icon box is rebuilt only when k differs from echelle, the inverse scale
                // saved at the end of the previous call; at an unchanged zoom the stored
                // iconeBounds and iconePositionReelle are reused. calculerPositionIcone receives
                // taillePictogramme as orientation and orientationPictogramme as its case
                // selector.
                if (k != echelle) {
                    Point2D.Float p = new Point2D.Float();
                    AffineTransform originalTransform = g.getTransform();
                    originalTransform.transform(new Point2D.Float((int) (bound.getCenterX()), (int) (bound.getCenterY())), p);
                    Point2D.Float p1 = new Point2D.Float();
                    originalTransform.transform(new Point2D.Float((this.getX()[this.getX().length - 1]),
                            (this.getY()[this.getX().length - 1])), p1);
                    Point position = calculerPositionIcone(g, pictogramme, taillePictogramme, orientationPictogramme, p, p1);
                    Point.Float biteinHautLigne = InformationCartographiqueSingleton.getInformations().getPointInReel(position.x, position.y);
                    Point.Float biteinBasLigne = InformationCartographiqueSingleton.getInformations().getPointInReel(position.x+pictogramme.getWidth(null), position.y+pictogramme.getHeight(null));
                    Point.Float biteinCoin = InformationCartographiqueSingleton.getInformations().getPointInReel(position.x, position.y);
                    iconePositionReelle = new Point((int)biteinCoin.x, (int)biteinCoin.y);
                    // Here y is top y minus the height, which is the converted bottom edge. With
                    // converted corners (10, 50) and (26, 34), the box is x 10, y 34, width 16,
                    // height 16.
                    iconeBounds = new Rectangle((int)biteinHautLigne.x,(int)biteinHautLigne.y-  (int)(biteinHautLigne.y - biteinBasLigne.y),(int)(biteinBasLigne.x - biteinHautLigne.x),(int)(biteinHautLigne.y - biteinBasLigne.y));
                }
            }
        }

        // Saving k after the icon step is what lets the scale test above detect a zoom change.
        // Setting it before that step would make k always equal echelle, and the icon box would
        // never be rebuilt.
        echelle=k;

        // Drawing is gated on the path meeting a selection rectangle. The boxes above are stored
        // even when the path is off every rectangle, so later entities still test against them.
        if (aAfficher(objgeo,boundsOfSelection)) {
            g.setColor(fond);
            g.setStroke(new BasicStroke((float) (epaisseurContourSelection * k)));
            g.fill(objgeo);

            g.setColor(contour);
            g.setStroke(new BasicStroke((float) (k * s1)));
            g.draw(objgeo);

            if (pictogramme != null || label != "") {
                AffineTransform originalTransform = g.getTransform();
                Point2D.Float p = new Point2D.Float();
                Point2D.Float p1 = new Point2D.Float();
                // p is the bounds centre in screen pixels. The icon is placed relative to it here,
                // the same point its stored box above used.
                originalTransform.transform(new Point2D.Float((int) (bound.getCenterX()), (int) (bound.getCenterY())), p);
                originalTransform.transform(new Point2D.Float((this.getX()[this.getX().length - 1]),
                        (this.getY()[this.getX().length - 1])), p1);
                // From here the identity transform lets drawImage and the computed icon position
                // both work in pixels.
                g.setTransform(new AffineTransform());

                if (pictogramme != null) {
                    // When conflicts are not allowed, an icon box overlapping that of any entity
                    // placed before this one in liaisons ends the whole method. The label is then
                    // skipped too, and the transform is restored before returning.
                    if(conflictAllowed == false && iconeIntersec(liaisons)){
                        g.setTransform(originalTransform);
                        return;
                    }
                    Point position = calculerPositionIcone(g, pictogramme, taillePictogramme, orientationPictogramme, p, p1);
                    g.drawImage(pictogramme, position.x , position.y , null);
                }

                g.setTransform(new AffineTransform());
                if (label != null && label != "") {
                    // The label is dropped only when its own box overlaps an earlier entity's
                    // label box; icon boxes are never compared with label boxes. It is drawn on
                    // labelG at the pixel anchor computed at the top of this call, under the same
                    // condition on label.
                    if (conflictAllowed == false && etiquetteIntersec(liaisons) ) {
                        g.setTransform(originalTransform);
                        return;
                    }
                    labelG.setFont(fontEtiquette);
                    labelG.setColor(etiquetteColor);
                    labelG.drawString(label, etiquettePositionEcran.x, etiquettePositionEcran.y);
                }

                g.setTransform(originalTransform);
            }
        }
    }

    /**
     * Scans liaisons from the start up to this entity and reports any overlap with an earlier
     * label box, so the first entity in the array keeps its label and later ones give way. The
     * array must contain this entity with no null before it; the loop has no length bound and
     * would otherwise throw ArrayIndexOutOfBoundsException. Entries whose box is still null are
     * passed over.
     */
    private boolean etiquetteIntersec(EntGeo[] t) {
        boolean intersec = false;
        for (int i=0;t[i]!=this;i++) {
            if (t[i].etiquetteBounds != null) {
                if (etiquetteBounds.intersects(t[i].etiquetteBounds)) {
                    intersec = true;
                    break;
                }
            }
        }
        return intersec;
    }
    
     /**
      * Makes the same walk over the entities before this one in liaisons, comparing icon boxes.
      * Rectangle.intersects is false for boxes that only touch along an edge, and for any box
      * whose width or height is zero or negative.
      */
     private boolean iconeIntersec(EntGeo[] t) {
        boolean intersec = false;
        for (int i=0;t[i]!=this;i++) {
            if (t[i].iconeBounds != null) {
                if (iconeBounds.intersects(t[i].iconeBounds)) {
                    intersec = true;
                    break;
                }
            }
        }
        return intersec;
    }

    /**
     * Maps the nine alignment codes to a drawString anchor around p, with 3-pixel gaps on the
     * outer sides. For a 40 by 12 label at p = (100, 50), case 0 gives (80, 56), which centres the
     * text on p; case 1 gives (80, 47), just above; and case 6 gives (57, 62), below and to the
     * left. Codes outside 0 to 8 give the case 0 result.
     */
    private Point calculerPositionEtiquette(Graphics2D g, String label, int orientation, int alignementEtiquette, Point2D.Float p, Point2D.Float p1, int longueurLabel, int hauteurLabel) {
        Point position;
        switch (alignementEtiquette) {
                case 0: {
                    position = new Point((int) (p.x - longueurLabel / 2f), (int) (p.y + hauteurLabel / 2f));
                    break;
                }
                case 1: {
                    position = new Point((int) (p.x - longueurLabel / 2f), (int) (p.y - 3f));
                    break;
                }
                case 2: {
                    position = new Point((int) (p.x + 3f), (int) (p.y - 3f));
                    break;
                }
                case 3: {
                    position = new Point((int) (p.x + 3f), (int) (p.y + hauteurLabel / 2f));
                    break;
                }
                case 4: {
                    position = new Point((int) (p.x + 3f), (int) (p.y + hauteurLabel));
                    break;
                }
                case 5: {
                    position = new Point((int) (p.x - longueurLabel / 2f), (int) (p.y + hauteurLabel));
                    break;
                }
                case 6: {
                    position = new Point((int) (p.x - longueurLabel - 3f), (int) (p.y + hauteurLabel));
                    break;
                }
                case 7: {
                    position = new Point((int) (p.x - longueurLabel - 3f), (int) (p.y + hauteurLabel / 2f));
                    break;
                }
                case 8: {
                    position = new Point((int) (p.x - longueurLabel - 3f), (int) (p.y - 3f));
                    break;
                }

                default: {
                    position = new Point((int) (p.x - longueurLabel / 2f), (int) (p.y + hauteurLabel / 2f));
                    break;
                }
            }
        return position;
    }    
        
    /**
     * Returns the pictogram's top-left pixel for the code in alignementEtiquette. For a 20 by 10
     * image at p = (60, 40), case 7 gives (37, 35), left of the point with a 3-pixel gap and
     * centred vertically.
     */
    private Point calculerPositionIcone(Graphics2D g, Image pictogramme, int orientation, int alignementEtiquette, Point2D.Float p, Point2D.Float p1) {
        Point position;
        switch (alignementEtiquette) {
                case 0: {
                    position = new Point((int) (p.x - pictogramme.getWidth(null) / 2f), (int) (p.y - pictogramme.getHeight(null) / 2f));
                    break;
                }
                case 1: {
                    position = new Point((int) (p.x - pictogramme.getWidth(null) / 2f), (int) (p.y - pictogramme.getHeight(null) - 3f));
                    break;
                }
                case 2: {
                    position = new Point((int) (p.x + 3f), (int) (p.y - pictogramme.getHeight(null) - 3f));
                    break;
                }
                case 3: {
                    position = new Point((int) (p.x + 3f), (int) (p.y - pictogramme.getHeight(null) / 2f));
                    break;
                }
                case 4: {
                    position = new Point((int) (p.x + 3f), (int) (p.y + 3f));
                    break;
                }
                case 5: {
                    position = new Point((int) (p.x - pictogramme.getWidth(null) / 2f), (int) (p.y + 3f));
                    break;
                }
                case 6: {
                    position = new Point((int) (p.x - pictogramme.getWidth(null) - 3f), (int) (p.y + 3f));
                    break;
                }
                case 7: {
                    position = new Point((int) (p.x - pictogramme.getWidth(null) - 3f), (int) (p.y - pictogramme.getHeight(null) / 2f));
                    break;
                }
                case 8: {
                    position = new Point((int) (p.x - pictogramme.getWidth(null) - 3f), (int) (p.y - pictogramme.getHeight(null) - 3f));
                    break;
                }
                default: {
                    position = new Point((int) (p.x - pictogramme.getWidth(null) / 2f), (int) (p.y - pictogramme.getHeight(null) / 2f));
                    break;
                }
            }
        return position;
    }

    /**
     * Draws when bound is non-null and the path meets it, then anchors the icon and label on the
     * float field centre (x, y). Both are drawn with no conflict test, and no box or position is
     * stored on the entity.
     */
    @Override
    public final void dessine(Graphics2D g, Rectangle2D.Float bound, Color fond, Color contour, int s1, int epaisseurContourSelection, Image pictogramme, int taillePictogramme, int orientationPictogramme, String label, int labelLength, int alignementEtiquette, Font fontEtiquette,
            Color etiquetteColor) {
        if (bound != null && visible && objgeo.intersects(bound)) {
            double k = 1 / g.getTransform().getScaleX();

            g.setStroke(new BasicStroke((float) (epaisseurContourSelection * k)));

            g.setColor(fond);
            g.fill(objgeo);

            g.setColor(contour);
            g.setStroke(new BasicStroke((float) (k * s1)));
            g.draw(objgeo);

            if (pictogramme != null || label != "") {
                AffineTransform originalTransform = g.getTransform();
                Point2D.Float p = new Point2D.Float();
                // p is (x, y) projected to pixels. Unlike the conflict-aware overloads, the anchor
                // is not cut to int before projection, so it can differ from theirs by up to a map
                // unit.
                g.getTransform().transform(new Point2D.Float(x, y), p);

                g.setTransform(new AffineTransform());
                if (pictogramme != null) {
                    // These icon offsets repeat those of calculerPositionIcone case for case.
                    // Keeping them in step keeps an icon in the same place whichever overload
                    // draws it.
                    switch (orientationPictogramme) {
                        case 0: {
                            g.drawImage(pictogramme, (int) (p.x - pictogramme.getWidth(null) / 2f), (int) (p.y - pictogramme.getHeight(null) / 2f), null);
                            break;
                        }
                        case 1: {
                            g.drawImage(pictogramme, (int) (p.x - pictogramme.getWidth(null) / 2f), (int) (p.y - pictogramme.getHeight(null) - 3f), null);
                            break;
                        }
                        case 2: {
                            g.drawImage(pictogramme, (int) (p.x + 3f), (int) (p.y - pictogramme.getHeight(null) - 3f), null);
                            break;
                        }
                        case 3: {
                            g.drawImage(pictogramme, (int) (p.x + 3f), (int) (p.y - pictogramme.getHeight(null) / 2f), null);
                            break;
                        }
                        case 4: {
                            g.drawImage(pictogramme, (int) (p.x + 3f), (int) (p.y + 3f), null);
                            break;
                        }
                        case 5: {
                            g.drawImage(pictogramme, (int) (p.x - pictogramme.getWidth(null) / 2f), (int) (p.y + 3f), null);
                            break;
                        }
                        case 6: {
                            g.drawImage(pictogramme, (int) (p.x - pictogramme.getWidth(null) - 3f), (int) (p.y + 3f), null);
                            break;
                        }
                        case 7: {
                            g.drawImage(pictogramme, (int) (p.x - pictogramme.getWidth(null) - 3f), (int) (p.y - pictogramme.getHeight(null) / 2f), null);
                            break;
                        }
                        case 8: {
                            g.drawImage(pictogramme, (int) (p.x - pictogramme.getWidth(null) - 3f), (int) (p.y - pictogramme.getHeight(null) - 3f), null);
                            break;
                        }

                        default: {
                            g.drawImage(pictogramme, (int) (p.x - pictogramme.getWidth(null) / 2f), (int) (p.y - pictogramme.getHeight(null) / 2f), null);
                            break;
                        }
                    }
                }
                if (label != null && label != "") {
                    g.setFont(fontEtiquette);
                    g.setColor(etiquetteColor);
                    // Metrics are read after the transform was reset above, so the label's width
                    // and height are in pixels, matching the pixel anchor p.
                    int longueurLabel = g.getFontMetrics().stringWidth(label);
                    int hauteurLabel = (int) g.getFontMetrics().getStringBounds(label, g).getHeight();
                    // These label anchors match calculerPositionEtiquette case for case, so a
                    // placement change needs making in both.
                    switch (alignementEtiquette) {
                        case 0: {
                            g.drawString(label, (int) (p.x - longueurLabel / 2f), (int) (p.y + hauteurLabel / 2f));
                            break;
                        }
                        case 1: {
                            g.drawString(label, (int) (p.x - longueurLabel / 2f), (int) (p.y - 3f));
                            break;
                        }
                        case 2: {
                            g.drawString(label, (int) (p.x + 3f), (int) (p.y - 3f));
                            break;
                        }
                        case 3: {
                            g.drawString(label, (int) (p.x + 3f), (int) (p.y + hauteurLabel / 2f));
                            break;
                        }
                        case 4: {
                            g.drawString(label, (int) (p.x + 3f), (int) (p.y + hauteurLabel));
                            break;
                        }
                        case 5: {
                            g.drawString(label, (int) (p.x - longueurLabel / 2f), (int) (p.y + hauteurLabel));
                            break;
                        }
                        case 6: {
                            g.drawString(label, (int) (p.x - longueurLabel - 3f), (int) (p.y + hauteurLabel));
                            break;
                        }
                        case 7: {
                            g.drawString(label, (int) (p.x - longueurLabel - 3f), (int) (p.y + hauteurLabel / 2f));
                            break;
                        }
                        case 8: {
                            g.drawString(label, (int) (p.x - longueurLabel - 3f), (int) (p.y - 3f));
                            break;
                        }

                        default: {
                            g.drawString(label, (int) (p.x - longueurLabel / 2f), (int) (p.y + hauteurLabel / 2f));
                            break;
                        }
                    }
                }
                g.setTransform(originalTransform);
            }
        }

    }

    // Vrai si la forme coupe au moins un des rectangles du vecteur
    private boolean aAfficher(Shape s, Vector v) {
        boolean aAfficher = false;

        // Each element is cast to Rectangle2D.Float, so the vector must hold only that type, or a
        // ClassCastException is thrown when another type is reached. An empty vector gives false,
        // and the scan stops at the first rectangle the path meets.
        for (int i = 0, taille = v.size(); i < taille; i++) {
            if (s.intersects((java.awt.geom.Rectangle2D.Float) v.get(i))) {
                aAfficher = true;
                break;
            }

        }
        return aAfficher;
    }

    @Override
    public final void dessine(Graphics2D g, Vector boundsOfSelection, Color fond, Color contour, int s1, int epaisseurContourSelection, Image pictogramme, int taillePictogramme, int orientationPictogramme, String label, int labelLength, int alignementEtiquette, Font fontEtiquette,
            Color etiquetteColor) {
        // Same drawing as the single-rectangle overload, but shown when the path meets any
        // rectangle of boundsOfSelection. A null vector or an invisible entity draws nothing.
        if (boundsOfSelection != null && visible && aAfficher(objgeo, boundsOfSelection)) {
            double k = 1 / g.getTransform().getScaleX();

            g.setColor(fond);
            g.setStroke(new BasicStroke((float) (epaisseurContourSelection * k)));
            g.fill(objgeo);

            g.setColor(contour);
            g.setStroke(new BasicStroke((float) (k * s1)));
            g.draw(objgeo);

            if (pictogramme != null || label != "") {
                AffineTransform originalTransform = g.getTransform();
                Point2D.Float p = new Point2D.Float();
                g.getTransform().transform(new Point2D.Float(x, y), p);

                g.setTransform(new AffineTransform());
                if (pictogramme != null) {
                    switch (orientationPictogramme) {
                        case 0: {
                            g.drawImage(pictogramme, (int) (p.x - pictogramme.getWidth(null) / 2f), (int) (p.y - pictogramme.getHeight(null) / 2f), null);
                            break;
                        }
                        case 1: {
                            g.drawImage(pictogramme, (int) (p.x - pictogramme.getWidth(null) / 2f), (int) (p.y - pictogramme.getHeight(null) - 3f), null);
                            break;
                        }
                        case 2: {
                            g.drawImage(pictogramme, (int) (p.x + 3f), (int) (p.y - pictogramme.getHeight(null) - 3f), null);
                            break;
                        }
                        case 3: {
                            g.drawImage(pictogramme, (int) (p.x + 3f), (int) (p.y - pictogramme.getHeight(null) / 2f), null);
                            break;
                        }
                        case 4: {
                            g.drawImage(pictogramme, (int) (p.x + 3f), (int) (p.y + 3f), null);
                            break;
                        }
                        case 5: {
                            g.drawImage(pictogramme, (int) (p.x - pictogramme.getWidth(null) / 2f), (int) (p.y + 3f), null);
                            break;
                        }
                        case 6: {
                            g.drawImage(pictogramme, (int) (p.x - pictogramme.getWidth(null) - 3f), (int) (p.y + 3f), null);
                            break;
                        }
                        case 7: {
                            g.drawImage(pictogramme, (int) (p.x - pictogramme.getWidth(null) - 3f), (int) (p.y - pictogramme.getHeight(null) / 2f), null);
                            break;
                        }
                        case 8: {
                            g.drawImage(pictogramme, (int) (p.x - pictogramme.getWidth(null) - 3f), (int) (p.y - pictogramme.getHeight(null) - 3f), null);
                            break;
                        }

                        default: {
                            g.drawImage(pictogramme, (int) (p.x - pictogramme.getWidth(null) / 2f), (int) (p.y - pictogramme.getHeight(null) / 2f), null);
                            break;
                        }
                    }
                }
                if (label != null && label != "") {
                    g.setFont(fontEtiquette);
                    g.setColor(etiquetteColor);
                    int longueurLabel = g.getFontMetrics().stringWidth(label);
                    int hauteurLabel = (int) g.getFontMetrics().getStringBounds(label, g).getHeight();
                    // The label switch here is the third copy of the nine anchors, so a change to
                    // one placement rule must be made in each copy.
                    switch (alignementEtiquette) {
                        case 0: {
                            g.drawString(label, (int) (p.x - longueurLabel / 2f), (int) (p.y + hauteurLabel / 2f));
                            break;
                        }
                        case 1: {
                            g.drawString(label, (int) (p.x - longueurLabel / 2f), (int) (p.y - 3f));
                            break;
                        }
                        case 2: {
                            g.drawString(label, (int) (p.x + 3f), (int) (p.y - 3f));
                            break;
                        }
                        case 3: {
                            g.drawString(label, (int) (p.x + 3f), (int) (p.y + hauteurLabel / 2f));
                            break;
                        }
                        case 4: {
                            g.drawString(label, (int) (p.x + 3f), (int) (p.y + hauteurLabel));
                            break;
                        }
                        case 5: {
                            g.drawString(label, (int) (p.x - longueurLabel / 2f), (int) (p.y + hauteurLabel));
                            break;
                        }
                        case 6: {
                            g.drawString(label, (int) (p.x - longueurLabel - 3f), (int) (p.y + hauteurLabel));
                            break;
                        }
                        case 7: {
                            g.drawString(label, (int) (p.x - longueurLabel - 3f), (int) (p.y + hauteurLabel / 2f));
                            break;
                        }
                        case 8: {
                            g.drawString(label, (int) (p.x - longueurLabel - 3f), (int) (p.y - 3f));
                            break;
                        }

                        default: {
                            g.drawString(label, (int) (p.x - longueurLabel / 2f), (int) (p.y + hauteurLabel / 2f));
                            break;
                        }
                    }
                }
                g.setTransform(originalTransform);
            }
        }

    }

    /**
     * Draws the outline only, with no fill, pictogram or label, behind the same visibility and
     * intersection test as the filled overloads.
     */
    @Override
    public final void dessineContour(Graphics2D g, Rectangle2D.Float bound,
            Color contour, int s1) {
        if (visible && objgeo.intersects(bound)) {
            double k = 1 / g.getTransform().getScaleX();

            g.setColor(contour);
            g.setStroke(new BasicStroke((float) (k * s1)));
            
            g.draw(objgeo);
        }
    }

    /**
     * Hit test that answers 0 for a point inside the polygon under its even-odd rule and -1
     * otherwise. There is no distance tolerance around the outline, so a point just outside
     * answers -1.
     */
    @Override
    public double estDedans(float mx, float my, double rayonTrouNoir) {
        if (objgeo.contains(mx, my)) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * True when every vertex from getX and getY lies inside shape, stopping at the first one
     * outside. Only vertices are tested, so an edge leaving and re-entering a concave shape
     * between two vertices still counts as inside. The repeated last entry of the vertex arrays
     * tests the final vertex twice.
     */
    @Override
    public boolean estDedans(Shape shape) {
        float[] x = getX();
        float[] y = getY();

        boolean dedans = true;
        for (int i = 0; i < x.length && dedans; i++) {
            dedans = shape.contains(x[i], y[i]);
        }
        return dedans;
    }

    /**
     * Intersects Areas of both outlines, so the answer reflects overlap of the filled regions.
     * Shapes that only share an edge or a point enclose no common area and give false.
     */
    @Override
    public boolean estIntersecte(Shape shape) {
        Area a = new Area(shape);
        a.intersect(new Area(objgeo));

        return (!a.isEmpty());

    }

    /**
     * Lists the x of each flattened path segment in path order, using two passes because the count
     * is known only after a first walk. The path holds only straight lines, so flatness 1 adds no
     * points. The SEG_CLOSE segment writes no coordinates and leaves the reused buffer unchanged,
     * so a square with vertices 0 to 3 yields five values, the last equal to vertex 3.
     */
    @Override
    public final float[] getX() {
        float[] rtn = new float[2];
        FlatteningPathIterator transi = new FlatteningPathIterator(
                objgeo.getPathIterator(new AffineTransform()), 1);
        int nb = 0;
        // This first pass only counts segments, including the initial move and the close.
        while (!transi.isDone()) {
            nb++;
            transi.next();
        }

        float[] rtn2 = new float[nb];
        transi = new FlatteningPathIterator(objgeo.getPathIterator(new AffineTransform()), 1);
        int ii = 0;
        while (!transi.isDone()) {
            transi.currentSegment(rtn);
            rtn2[ii] = rtn[0];
            transi.next();
            ii++;
        }

        return rtn2;
    }

    /**
     * Mirror of getX for y values, index for index, so getX()[i] and getY()[i] form one vertex. A
     * square likewise yields five values, the last repeating vertex 3.
     */
    @Override
    public final float[] getY() {
        float[] rtn = new float[2];
        FlatteningPathIterator transi = new FlatteningPathIterator(
                objgeo.getPathIterator(new AffineTransform()), 1);
        int ii = 0;
        int nb = 0;
        while (!transi.isDone()) {
            nb++;
            transi.next();
        }

        float[] rtn2 = new float[nb];

        transi = new FlatteningPathIterator(objgeo.getPathIterator(new AffineTransform()), 1);

        while (!transi.isDone()) {
            transi.currentSegment(rtn);
            rtn2[ii] = rtn[1];
            transi.next();
            ii++;
        }

        return rtn2;
    }

 /**
  * Drops categoriesAffichees and liaisons and forwards to the zoom-based overload, which fills
  * only the visible part of the path's bounding box.
  */
 @Override
    public void dessine(Graphics graphic, double zoom,
            Point2D.Float pointDepartTrace, Rectangle2D.Float viewBounds,
            Color fond, 
            Color contour, 
            int taille, boolean afficheToutLeConflit, 
            Image pictogramme, int longueurLigneVisee, 
            int orientationPictogramme, String label, int labelLength, int taillePictogramme, 
            Font fontEtiquette,
            Color etiquetteColor,String [] categoriesAffichees, EntGeo[]liaisons) {
         dessine(graphic,zoom,pointDepartTrace,viewBounds,fond,contour,taille,afficheToutLeConflit,pictogramme,longueurLigneVisee,orientationPictogramme,label,labelLength,taillePictogramme,fontEtiquette,etiquetteColor);
    }

    /**
     * Public form of the per-rectangle test on this path, with the same rule that every vector
     * element must be a Rectangle2D.Float.
     */
    @Override
    public boolean aAfficher(Vector v) {
        return aAfficher(objgeo, v);
    }

    /**
     * Compares r with the path's bounding box only, so a rectangle lying in a notch of a concave
     * polygon still answers true. The vector form instead tests the outline itself.
     */
    @Override
    public boolean aAfficher(Rectangle2D r) {
        return r.intersects(objgeo.getBounds2D());
    }

    @Override
    public void dessine(Graphics2D g, Graphics2D labelG, Vector boundsOfSelection, Color fond, Color contour, int s1, int epaisseurContourSelection, boolean conflictAllowed, Image pictogramme, int taillePictogramme, int orientationPictogramme, String label, int labelLength, int alignementEtiquette, Font fontEtiquette,
            Color etiquetteColor,String [] categoriesAffichees, EntGeo[]liaisons, TextureImage textureFond) {
        // Follows the same sequence as the conflict-aware overload above. It stores the label box
        // on each call and the icon box on a scale change, saves echelle, then draws fill,
        // outline, icon and label with overlap checks against earlier entries of liaisons.
        if (boundsOfSelection == null || visible==false  ) {
            return;
        }
        double k = 1 / g.getTransform().getScaleX();

        if (pictogramme != null || label != "") {
            if (label != null && label != "") {
                g.setFont(fontEtiquette);
                Point2D.Float p = new Point2D.Float();
                Point2D.Float p1 = new Point2D.Float();
                AffineTransform originalTransform = g.getTransform();
                g.setTransform(new AffineTransform());
                int hauteurLabel = (int) g.getFontMetrics().getStringBounds(label, g).getHeight();
                int longueurLabel = g.getFontMetrics().stringWidth(label);
                g.setTransform(originalTransform);
                // bound is again the cached field. The same truncated centre serves both the
                // stored box and the drawn label, so the box matches what is drawn.
                originalTransform.transform(new Point2D.Float((int) (bound.getCenterX()), (int) (bound.getCenterY())), p);
                originalTransform.transform(new Point2D.Float((this.getX()[this.getX().length - 1]),
                        (this.getY()[this.getX().length - 1])), p1);
                etiquettePositionEcran = calculerPositionEtiquette(g, label, labelLength, alignementEtiquette, p, p1, g.getFontMetrics().stringWidth(label), (int) g.getFontMetrics().getStringBounds(label, g).getHeight());
                Point.Float biteinHautLigne = InformationCartographiqueSingleton.getInformations().getPointInReel(etiquettePositionEcran.x, etiquettePositionEcran.y);
                Point.Float biteinBasLigne = InformationCartographiqueSingleton.getInformations().getPointInReel(etiquettePositionEcran.x + longueurLabel, etiquettePositionEcran.y + hauteurLabel);
                Point.Float biteinCoin = InformationCartographiqueSingleton.getInformations().getPointInReel(etiquettePositionEcran.x, etiquettePositionEcran.y);
                etiquettePositionReelle = new Point((int)biteinCoin.x, (int)biteinCoin.y);
                etiquetteBounds = new Rectangle((int)biteinHautLigne.x,(int)biteinHautLigne.y,(int)(biteinBasLigne.x - biteinHautLigne.x),(int)(biteinHautLigne.y - biteinBasLigne.y));
            }
            if (pictogramme != null) {
                // On the first call at a new zoom, say k moving from 0.5 to 0.25, this test holds
                // and the icon box is rebuilt; a second call at 0.25 leaves it as stored.
                if (k != echelle) {
                    Point2D.Float p = new Point2D.Float();
                    AffineTransform originalTransform = g.getTransform();
                    originalTransform.transform(new Point2D.Float((int) (bound.getCenterX()), (int) (bound.getCenterY())), p);
                    Point2D.Float p1 = new Point2D.Float();
                    originalTransform.transform(new Point2D.Float((this.getX()[this.getX().length - 1]),
                            (this.getY()[this.getX().length - 1])), p1);
                    Point position = calculerPositionIcone(g, pictogramme, taillePictogramme, orientationPictogramme, p, p1);
                    Point.Float biteinHautLigne = InformationCartographiqueSingleton.getInformations().getPointInReel(position.x, position.y);
                    Point.Float biteinBasLigne = InformationCartographiqueSingleton.getInformations().getPointInReel(position.x+pictogramme.getWidth(null), position.y+pictogramme.getHeight(null));
                    Point.Float biteinCoin = InformationCartographiqueSingleton.getInformations().getPointInReel(position.x, position.y);
                    iconePositionReelle = new Point((int)biteinCoin.x, (int)biteinCoin.y);
                    iconeBounds = new Rectangle((int)biteinHautLigne.x,(int)biteinHautLigne.y-  (int)(biteinHautLigne.y - biteinBasLigne.y),(int)(biteinBasLigne.x - biteinHautLigne.x),(int)(biteinHautLigne.y - biteinBasLigne.y));
                }
            }
        }

        // Must stay after the icon block, so that a later call at the same scale finds k equal to
        // echelle and keeps the stored icon box.
        echelle=k;

        if (aAfficher(objgeo,boundsOfSelection)) {
            g.setColor(fond);
            g.setStroke(new BasicStroke((float) (epaisseurContourSelection * k)));
            g.fill(objgeo);

            g.setColor(contour);
            g.setStroke(new BasicStroke((float) (k * s1)));
            g.draw(objgeo);

            if (pictogramme != null || label != "") {
                AffineTransform originalTransform = g.getTransform();
                Point2D.Float p = new Point2D.Float();
                Point2D.Float p1 = new Point2D.Float();
                originalTransform.transform(new Point2D.Float((int) (bound.getCenterX()), (int) (bound.getCenterY())), p);
                originalTransform.transform(new Point2D.Float((this.getX()[this.getX().length - 1]),
                        (this.getY()[this.getX().length - 1])), p1);
                g.setTransform(new AffineTransform());

                if (pictogramme != null) {
                    // An icon conflict returns before the label step. An entity whose icon is
                    // blocked then shows neither icon nor label, although its fill and outline are
                    // already drawn.
                    if(conflictAllowed == false && iconeIntersec(liaisons)){
                        g.setTransform(originalTransform);
                        return;
                    }
                    Point position = calculerPositionIcone(g, pictogramme, taillePictogramme, orientationPictogramme, p, p1);
                    g.drawImage(pictogramme, position.x , position.y , null);
                }

                g.setTransform(new AffineTransform());
                if (label != null && label != "") {
                    if (conflictAllowed == false && etiquetteIntersec(liaisons) ) {
                        g.setTransform(originalTransform);
                        return;
                    }
                    labelG.setFont(fontEtiquette);
                    labelG.setColor(etiquetteColor);
                    labelG.drawString(label, etiquettePositionEcran.x, etiquettePositionEcran.y);
                }

                g.setTransform(originalTransform);
            }
        }
    }

    /**
     * Returns the live path held by this entity, not a copy. Changing it would not update bound, x
     * or y, which were fixed at construction.
     */
    @Override
    public Shape getShape() {
        return objgeo;
    }

    /**
     * Tests the bounding rectangle of s against the polygon, so s counts as contained only if its
     * whole bounding box lies inside. For a non-rectangular s this is stricter than testing s
     * itself.
     */
    @Override
    public boolean contient(Shape s) {
        return objgeo.contains(s.getBounds2D());
    }

    @Override
    public final void dessine(Graphics graphic, double zoom, Point2D.Float pointDepartTrace, Rectangle2D.Float viewBounds,
            Color fond, Color contour, int taille, Image pictogramme, int taillePictogramme, int orientationPictogramme) {
    }

	@Override
	public void dessineDecalage(Graphics2D g, Graphics2D labelG,
			Vector boundsOfSelection, Color fond, Color contour, int s1,
			int epaisseurContourSelection, boolean conflictAllowed,
			Image pictogramme, int taillePictogramme,
			int orientationPictogramme, String label, int labelLength,
			int alignementEtiquette, Font fontEtiquette, Color etiquetteColor,
			String[] categoriesAffichees, EntGeo[] liaisons, int dx, int dy) {
	}

	@Override
	public final void dessineSymbole(Graphics2D g, Rectangle2D.Float bound,
			Color contour, int s1) {
	}

}
