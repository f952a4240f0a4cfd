/*
 * Draws one map point as a filled, outlined circle whose diameter is changement pixels, optionally
 * with an icon and a text label set in one of nine positions around it, and answers hit tests on
 * its coordinates. The scale-factor overloads turn map coordinates into pixels themselves with f *
 * (x - pos.x) across and -f * (y - pos.y) down, while the Graphics2D overloads expect the map
 * transform already set on the graphics, derive map units per pixel from its scaleX and switch to
 * the identity transform to draw icon and label in pixels. The decluttering paths store the label
 * and icon boxes in map units in inherited fields, then skip a label or icon that overlaps one
 * already shown by a point of groupe_complet processed earlier, so the order in which points are
 * drawn decides which of them keep theirs. dessineDecalage and decallageCoordonnees move x and y
 * away from the constructor position xReel, yReel by whole symbol diameters.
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
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

/**
 * <p>Description : représentation d'un point géographique.</p>
 */

public class EntGeoP extends EntGeo {
  private int icHeight;
  private int icWidth;
  /**
   * Offset multipliers counted in symbol diameters, applied by dessineDecalage and
   * decallageCoordonnees; 0 means no offset, and once a value is non-zero it is kept, because
   * those methods only overwrite a zero.
   */
  int decX = 0;
  int decY = 0;
  /**
   * Current drawing position in map units; it equals the constructor position until a non-zero
   * offset moves it, and the drawing, hit-test and overlap methods read these two fields.
   */
  private float x;
  private float y;
  /**
   * Constructor position kept apart from x and y so each offset is measured from it; without
   * these, repeated offset calls would add up instead of giving the same shifted position every
   * time.
   */
  private float xReel;
  private float yReel;
  /**
   * Tiny ellipse around the constructor position, used by the clip tests of the scale-factor
   * overloads, by aAfficher(Vector), getBounds and getShape; the offset methods change x and y but
   * do not rebuild it, so those tests keep using the unshifted position.
   */
  Ellipse2D.Double geo;

  /**
   * Constructeur.
   * @param nom le nom du point
   * @param niv le niveau
   * @param xx son abscisse
   * @param yy son ordonnée
   */
  public EntGeoP(final String nom, final int niv, final float xx, final float yy) {
    super();
    // The name and level go to the inherited construit before the coordinates are stored.
    construit(nom, niv);
    x = xx;
    y = yy;
    // xReel and yReel start equal to x and y, so an offset of zero leaves the point exactly where
    // it was built.
    xReel = xx;
    yReel = yy;
    // The ellipse is 1e-07 wide and high, centred on (xx, yy), so the point has a shape with a
    // non-zero size; Ellipse2D.intersects returns false for a zero-width ellipse, which would make
    // every clip test fail.
    geo = new Ellipse2D.Double(x - 5e-08, y - 5e-08, 1e-07, 1e-07);
  }

  /**
   * Dessine le point.
   */
  @Override
  public final void dessine(final Graphics amp, final double f, final Point2D.Float pos,
                            final Rectangle2D.Float clip,
                            final Color pfill, final Color pborder,
                            final int changement, final Image img,
                            final int type_icone, final int type_image) {
    // Returns before drawing when the point is hidden or geo misses clip; clip must be in map
    // units like geo, and the test uses the constructor position even if x and y were later
    // offset.
    if (!visible || !geo.intersects(clip.getX(), clip.getY(),
                                    clip.getWidth(), clip.getHeight())) {
      return;
    }

    // The fill is painted before the outline, so the border stays fully visible over it.
    amp.setColor(pfill);
    // Worked example: f = 2, pos = (100, 100) and a point at (105, 95) give a pixel centre of (10,
    // 10), since map y grows upward and screen y downward; with changement = 8 the oval box starts
    // at (6, 6) and is 8 pixels across, so changement is the diameter in pixels.
    amp.fillOval((int) (f * (x - pos.x)) - changement / 2,
                 (int) (-f * (y - pos.y)) - changement / 2, changement,
                 changement);

    amp.setColor(pborder);
    amp.drawOval((int) (f * (x - pos.x)) - changement / 2,
                 (int) (-f * (y - pos.y)) - changement / 2, changement,
                 changement);

    // type_image picks one of nine placements, each leaving a 3 pixel gap beyond the circle edge:
    // 0 centred, 1 above, 2 above right, 3 right, 4 below right, 5 below, 6 below left, 7 left, 8
    // above left; any other value falls back to centred, and no image means only the circle is
    // drawn.
    if(img!=null)
      switch (type_image) {
      case 0:
        amp.drawImage(img, (int) (f * (x - pos.x) - img.getWidth(null) / 2.0F),
                      (int) (-f * (y - pos.y) - img.getHeight(null) / 2.0F), null);
        break;
      case 1:
        // Example for code 1: centre (10, 10), changement 8 and a 16 by 16 image give the corner
        // (2, -13), so the image ends at y = 3, three pixels above the circle top at y = 6.
        amp.drawImage(img, (int) (f * (x - pos.x) - img.getWidth(null) / 2.0F),
                      (int) (-f * (y - pos.y) - img.getHeight(null) - changement / 2.0F - 3.0), null);
        break;
      case 2:
        // Codes 2, 3 and 4 start the image at the circle's right edge plus 3 pixels, so their x
        // does not depend on the image width.
        amp.drawImage(img, (int) (f * (x - pos.x) + changement / 2.0F + 3.0),
                      (int) (-f * (y - pos.y) - img.getHeight(null) - changement / 2.0F - 3.0), null);
        break;
      case 3:
        amp.drawImage(img, (int) (f * (x - pos.x) + changement / 2.0F + 3.0),
                      (int) (-f * (y - pos.y) - img.getHeight(null) / 2.0F), null);
        break;
      case 4:
        amp.drawImage(img, (int) (f * (x - pos.x) + changement / 2.0F + 3.0),
                      (int) (-f * (y - pos.y) + changement / 2.0F + 3.0), null);
        break;
      case 5:
        amp.drawImage(img, (int) (f * (x - pos.x) - img.getWidth(null) / 2.0F),
                      (int) (-f * (y - pos.y) + changement / 2.0F + 3.0), null);
        break;
      case 6:
        // Codes 6, 7 and 8 subtract the full image width so the image's right edge sits 3 pixels
        // left of the circle.
        amp.drawImage(img, (int) (f * (x - pos.x) - img.getWidth(null) - changement / 2.0F - 3.0),
                      (int) (-f * (y - pos.y) + changement / 2.0F + 3.0), null);
        break;
      case 7:
        amp.drawImage(img, (int) (f * (x - pos.x) - img.getWidth(null) - changement / 2.0F - 3.0),
                      (int) (-f * (y - pos.y) - img.getHeight(null) / 2.0F), null);
        break;
      case 8:
        amp.drawImage(img, (int) (f * (x - pos.x) - img.getWidth(null) - changement / 2.0F - 3.0),
                      (int) (-f * (y - pos.y) - img.getHeight(null) - changement / 2.0F - 3.0), null);
        break;
      default:
        amp.drawImage(img, (int) (f * (x - pos.x) - img.getWidth(null) / 2.0F),
                      (int) (-f * (y - pos.y) - img.getHeight(null) / 2.0F), null);
      }

  }

  /**
   * Dessine le point dans un repère transformé.
   */
  @Override
  public final void dessine(final Graphics2D amp, final Rectangle2D.Float clip, final Color pfill,
                            final Color pborder, final int changement, final Image img,
                            final int type_icone, final int type_image) {
    // Expects amp to carry the map-to-pixel transform; the circle is built in map units and clip
    // must be in map units as well.
    if (!visible) {
      return;
    }

    //trouve la taille du pixel
    double echelleTest = 1.0 / amp.getTransform().getScaleX();
    // echelleTest is map units per pixel, so multiplying by it turns pixel sizes into map units:
    // scaleX 0.5 gives echelleTest 2, and changement 10 gives radius 10 and diameter 20 map units,
    // drawn 10 pixels wide at any zoom.
    double rayon = changement / 2.0 * echelleTest;
    double diametre = changement * echelleTest;
    Ellipse2D.Double cercle = new Ellipse2D.Double(x - rayon, y - rayon, diametre, diametre);
    if (cercle.intersects(clip)) {
      amp.setColor(pfill);
      amp.fill(cercle);
      amp.setColor(pborder);
      // A stroke of echelleTest map units becomes one pixel wide once the transform is applied.
      amp.setStroke(new BasicStroke((float) echelleTest));
      amp.draw(cercle);
      if (img != null) {
        // The map transform is saved before the identity is set and put back at the end; without
        // the restore, later drawing on amp would run in pixel space.
        AffineTransform tranform = amp.getTransform();
        Point2D.Float ptTemp = new Point2D.Float();
        // ptTemp is the point's pixel position, the anchor from which calculerPositionIcone places
        // the icon's top-left corner.
        amp.getTransform().transform(new Point2D.Float(x, y), ptTemp);
        //l'icône est dessinée en pixels écran
        amp.setTransform(new AffineTransform());
        Point positionIcone = calculerPositionIcone(ptTemp, img, type_image, changement);
        amp.drawImage(img, positionIcone.x, positionIcone.y, null);
        amp.setTransform(tranform);
      }
    }
  }

  @Override
  public final void dessine(final Graphics amp, final double echelle, final Point2D.Float p0,
                            final Rectangle2D.Float clip,
                            final Color pfill, final Color pborder,
                            final int changement,
                            final boolean doitDessiner, final Image img,
                            final int type_icone, final int type_image,
                            final String etiquette, final int type_etiquette,
                            final int position_etiquette, final Font police,
                            final Color couleurEtiquette) {
    int hauteur_texte, largeur_texte;
    // Same circle and icon drawing as the first scale-factor overload, followed by a label placed
    // around the same pixel centre.
    if (!visible || !geo.intersects(clip.getX(), clip.getY(),
                                    clip.getWidth(), clip.getHeight())) {
      return;
    }
    amp.setColor(pfill);
    amp.fillOval((int) (echelle * (x - p0.x)) - changement / 2,
                 (int) (-echelle * (y - p0.y)) - changement / 2, changement,
                 changement);
    amp.setColor(pborder);
    amp.drawOval((int) (echelle * (x - p0.x)) - changement / 2,
                 (int) (-echelle * (y - p0.y)) - changement / 2, changement,
                 changement);
    if(img!=null)
      switch (type_image) {
      case 0:
        amp.drawImage(img, (int) (echelle * (x - p0.x) - img.getWidth(null) / 2.0F),
                      (int) (-echelle * (y - p0.y) - img.getHeight(null) / 2.0F), null);
        break;
      case 1:
        amp.drawImage(img, (int) (echelle * (x - p0.x) - img.getWidth(null) / 2.0F),
                      (int) (-echelle * (y - p0.y) - img.getHeight(null) - changement / 2.0F - 3.0), null);
        break;
      case 2:
        amp.drawImage(img, (int) (echelle * (x - p0.x) + changement / 2.0F + 3.0),
                      (int) (-echelle * (y - p0.y) - img.getHeight(null) - changement / 2.0F - 3.0), null);
        break;
      case 3:
        amp.drawImage(img, (int) (echelle * (x - p0.x) + changement / 2.0F + 3.0),
                      (int) (-echelle * (y - p0.y) - img.getHeight(null) / 2.0F), null);
        break;
      case 4:
        amp.drawImage(img, (int) (echelle * (x - p0.x) + changement / 2.0F + 3.0),
                      (int) (-echelle * (y - p0.y) + changement / 2.0F + 3.0), null);
        break;
      case 5:
        amp.drawImage(img, (int) (echelle * (x - p0.x) - img.getWidth(null) / 2.0F),
                      (int) (-echelle * (y - p0.y) + changement / 2.0F + 3.0), null);
        break;
      case 6:
        amp.drawImage(img, (int) (echelle * (x - p0.x) - img.getWidth(null) - changement / 2.0F - 3.0),
                      (int) (-echelle * (y - p0.y) + changement / 2.0F + 3.0), null);
        break;
      case 7:
        amp.drawImage(img, (int) (echelle * (x - p0.x) - img.getWidth(null) - changement / 2.0F - 3.0),
                      (int) (-echelle * (y - p0.y) - img.getHeight(null) / 2.0F), null);
        break;
      case 8:
        amp.drawImage(img, (int) (echelle * (x - p0.x) - img.getWidth(null) - changement / 2.0F - 3.0),
                      (int) (-echelle * (y - p0.y) - img.getHeight(null) - changement / 2.0F - 3.0), null);
        break;
      default:
        amp.drawImage(img, (int) (echelle * (x - p0.x) - img.getWidth(null) / 2.0F),
                      (int) (-echelle * (y - p0.y) - img.getHeight(null) / 2.0F), null);
      }
    // etiquette must not be null here; an empty string means no label is drawn.
    if(!etiquette.equals(""))
      {
        amp.setFont(police);
        amp.setColor(couleurEtiquette);
        // Width and line height are measured with the font just set, so setFont must come before
        // these calls.
        largeur_texte = amp.getFontMetrics().stringWidth(etiquette);
        hauteur_texte = amp.getFontMetrics().getHeight();
        // position_etiquette uses the same nine codes as the icon, but y is the text baseline: 0
        // puts the baseline half a line below the centre, 1 and 2 put it 2 pixels above the
        // circle, and 4 to 6 put it a full line height below the circle bottom.
        switch (position_etiquette) {
        case 0:
          // Example: centre (10, 10), text 40 pixels wide and 14 high gives a baseline start of
          // (-10, 17) for code 0.
          amp.drawString(etiquette, (int)(echelle * (x - p0.x) - largeur_texte / 2.0F), (int) (-echelle * (y - p0.y) + hauteur_texte / 2.0F));
          break;
        case 1:
          amp.drawString(etiquette, (int)(echelle * (x - p0.x) - largeur_texte / 2.0F), (int) (-echelle * (y - p0.y) - changement / 2.0F - 2.0));
          break;
        case 2:
          amp.drawString(etiquette, (int)(echelle * (x - p0.x) + changement / 2.0F + 3.0), (int) (-echelle * (y - p0.y) - changement / 2.0F - 2.0));
          break;
        case 3:
          amp.drawString(etiquette, (int)(echelle * (x - p0.x) + changement / 2.0F + 3.0), (int)(-echelle * (y - p0.y) + hauteur_texte / 2.0F));
          break;
        case 4:
          amp.drawString(etiquette, (int)(echelle * (x - p0.x) + changement / 2.0F + 3.0), (int)(-echelle * (y - p0.y) + changement / 2.0F + hauteur_texte));
          break;
        case 5:
          amp.drawString(etiquette, (int)(echelle * (x - p0.x) - largeur_texte / 2.0F), (int) (-echelle * (y - p0.y) + changement / 2.0F + hauteur_texte));
          break;
        case 6:
          amp.drawString(etiquette, (int)(echelle * (x - p0.x) - largeur_texte - changement / 2.0F - 3.0), (int)(-echelle * (y - p0.y) + changement / 2.0F + hauteur_texte));
          break;
        case 7:
          amp.drawString(etiquette, (int)(echelle * (x - p0.x) - largeur_texte - changement / 2.0F - 3.0), (int)(-echelle * (y - p0.y) + hauteur_texte / 2.0F));
          break;
        case 8:
          amp.drawString(etiquette, (int)(echelle * (x - p0.x) - largeur_texte - changement / 2.0F - 3.0), (int)(-echelle * (y - p0.y) - changement / 2.0F - 2.0));
          break;
        default:
          amp.drawString(etiquette, (int)(echelle * (x - p0.x) - largeur_texte / 2.0F), (int) (-echelle * (y - p0.y) + hauteur_texte / 2.0F));
        }
      }

  }

  @Override
  public void dessine(final Graphics2D amp, final Rectangle2D.Float clip, final Color pfill,
                      final Color pborder, final int changement, final int epaisseur,
                      final boolean doitDessiner, final Image img, final int type_icone,
                      final int type_image, final String etiquette, final int type_etiquette,
                      final int position_etiquette, final Font police, final Color couleurEtiquette,
                      final String[] noms_geo, final EntGeo[] groupe_complet) {
    // Decluttering variant: it first stores the label box and, when needed, the icon box in map
    // units, uses them to decide whether anything shows inside clip, then draws the circle, the
    // icon unless it overlaps an earlier one, and the label unless it overlaps an earlier one.
    if (!visible) {
      return;
    }
    double echelleTest = 1.0 / amp.getTransform().getScaleX();
    double rayon = changement / 2.0 * echelleTest;
    double diametre = changement * echelleTest;
    Ellipse2D.Double cercle = new Ellipse2D.Double(x - rayon, y - rayon, diametre, diametre);
    Point etiquetteAff;
    // etiquette must not be null, since equals is called on it here; etiquetteAff stays null when
    // there is no label.
    if (img == null && etiquette.equals("")) {
      etiquetteAff = null;
    } else {
      if (etiquette != null && !etiquette.equals("")) {
        //calcule l'emplacement de l'étiquette et sa zone en coordonnées réelles
        amp.setFont(police);
        AffineTransform tranform = amp.getTransform();
        // Text is measured under the identity transform so width and height come out in pixels
        // instead of being scaled by the map transform.
        amp.setTransform(new AffineTransform());
        int hauteur_texte = (int) amp.getFontMetrics().getStringBounds(etiquette, amp).getHeight();
        int largeur_texte = amp.getFontMetrics().stringWidth(etiquette);
        amp.setTransform(tranform);
        Point2D.Float ptTemp = new Point2D.Float();
        amp.getTransform().transform(new Point2D.Float(x, y), ptTemp);
        // etiquetteAff is the baseline start in pixels, placed around ptTemp, the point's pixel
        // position under the saved map transform.
        etiquetteAff = calculerPositionEtiquette(amp, changement, etiquette, position_etiquette, ptTemp,
                                                 largeur_texte, hauteur_texte);
        // The two corners of the pixel text box go through getPointInReel so the label box can be
        // compared with clip and with the boxes of other points in map units.
        Point2D.Float coinHaut = InformationCartographiqueSingleton.getInformations()
            .getPointInReel(etiquetteAff.x, etiquetteAff.y);
        Point2D.Float coinBas = InformationCartographiqueSingleton.getInformations()
            .getPointInReel(etiquetteAff.x + largeur_texte, etiquetteAff.y + hauteur_texte);
        Point2D.Float positionReelle = InformationCartographiqueSingleton.getInformations()
            .getPointInReel(etiquetteAff.x, etiquetteAff.y);
        etiquettePositionReelle = new Point((int) positionReelle.x, (int) positionReelle.y);
        // The inherited etiquetteBounds is overwritten here and read later by EtiquetteIntersec;
        // width and height are cast to int after subtraction, so a span shorter than one map unit
        // gives 0.
        etiquetteBounds = new Rectangle((int) coinHaut.x, (int) coinHaut.y,
                                        (int) (coinBas.x - coinHaut.x), (int) (coinHaut.y - coinBas.y));
      } else {
        etiquetteAff = null;
      }
      // calculIconeBound fills iconeBounds and iconePositionReelle only when echelleTest differs
      // from the inherited echelle; otherwise the box left by an earlier call is used.
      if (img != null && echelleTest != echelle) {
        calculIconeBound(amp, changement, img, type_image);
      }
    }
    // The point is drawn when its circle, its stored label box or its stored icon box meets clip,
    // so a label reaching into view brings in a point whose circle lies outside; boxes left from
    // earlier calls count as well.
    if (aAfficher(cercle, clip) || etiquetteBounds != null && etiquetteBounds.intersects(clip)
        || iconeBounds != null && iconeBounds.intersects(clip)) {
      //change la couleur du contour si l'objet est sélectionné
      amp.setColor(estSelectionne && estCoucheSelectionnee ? Color.red : pborder);
      // Selection adds 6 pixels to the outline, and only when both the point and its layer are
      // selected: epaisseur 1 gives a 7 pixel stroke, that is 7 * echelleTest map units.
      int episelection = estSelectionne && estCoucheSelectionnee ? 6 : 0;
      amp.setStroke(new BasicStroke((float) echelleTest * (epaisseur + episelection)));
      // A failing draw is logged at debug level and does not stop the fill, icon or label.
      try {
        amp.draw(cercle);
      } catch (Exception e) {
        logger.debug(e);
      }
      // Filling after the outline covers the inner half of the stroke, so only its outer half
      // shows around the circle.
      amp.setColor(pfill);
      amp.fill(cercle);
      if (img != null || !etiquette.equals("")) {
        AffineTransform tranform = amp.getTransform();
        Point2D.Float ptTemp = new Point2D.Float();
        amp.getTransform().transform(new Point2D.Float(x, y), ptTemp);
        amp.setTransform(new AffineTransform());
        if (img != null) {
          // With doitDessiner false the icon is skipped when its box overlaps that of an earlier
          // point whose icon was shown; iconeAffichee is only set by dessineDecalage, so this
          // overload does not mark its own icon as shown.
          if (!doitDessiner && chevauchementImage(tranform, this, groupe_complet, img, clip, ptTemp, rayon, diametre)) {
            amp.setTransform(tranform);
          } else {
            Point positionIcone = calculerPositionIcone(ptTemp, img, type_image, changement);
            amp.drawImage(img, positionIcone.x, positionIcone.y, null);
          }
        }
        amp.setTransform(new AffineTransform());
        if (!etiquette.equals("")) {
          amp.setFont(police);
          // A label of a selected point on a selected layer is drawn in red.
          amp.setColor(estSelectionne && estCoucheSelectionnee ? Color.red : couleurEtiquette);
          // The map transform is put back before the overlap test because EtiquetteIntersec reads
          // amp's font metrics and transform; the identity is set again only to draw the text in
          // pixels.
          amp.setTransform(tranform);
          // etiquetteAff was computed at the top of this method because the label is non-empty.
          if (!EtiquetteIntersec(etiquetteAff.x, etiquetteAff.y, groupe_complet, noms_geo, etiquette, amp,
                                 position_etiquette, clip, ptTemp, echelleTest, changement)) {
            amp.setTransform(new AffineTransform());
            amp.drawString(etiquette, etiquetteAff.x, etiquetteAff.y);
          }
        }
        // Leaves amp with the caller's transform; colour, stroke and font stay as last set.
        amp.setTransform(tranform);
      }
    }
  }

  private boolean aAfficher(final Ellipse2D.Double cercle, final Rectangle2D.Float clip) {
    // True when the circle meets clip, both in map units.
    return cercle.intersects(clip);
  }

  /**
   * Vérifie si l'icône de ce point chevauche celle d'un autre point déjà affiché.
   */
  private boolean chevauchementImage(AffineTransform tranform, EntGeoP point, EntGeo[] groupe, Image img,
                                     Rectangle2D clip, Point2D.Float ptTemp, double rayon, double diametre) {
    // Scans groupe for other points, skipping non-point entries and the entity memeEntite matches,
    // and only considers points already processed whose icon was shown, so the first point drawn
    // keeps its icon and later overlapping ones lose theirs.
    for (int i = 0; i < groupe.length; i++) {
      if (groupe[i] instanceof EntGeoP && !memeEntite(groupe[i])) {
        EntGeoP autre = (EntGeoP) groupe[i];
        // The other point's circle is sized with this point's rayon and diametre, so the group's
        // points are taken to share one symbol size.
        Ellipse2D.Double cercle = new Ellipse2D.Double(autre.x - rayon, autre.y - rayon, diametre, diametre);
        if (autre.dejaTraiter && autre.iconeAffichee) {
          // Points whose circle misses clip and whose circle corner lies outside it are passed
          // over, so only icons near the area being drawn can block this one.
          if (!cercle.intersects(clip)
              && !clip.contains(new Point2D.Double(autre.x - rayon, autre.y - rayon))) {
            continue;
          }
          Point2D.Float ptAutre = new Point2D.Float();
          tranform.transform(new Point2D.Float(autre.x, autre.y), ptAutre);
          // The decision rests on the map-unit boxes from calculIconeBound; this point's
          // iconeBounds and the other's must both be set, or a NullPointerException is thrown.
          if (iconeBounds.intersects(autre.iconeBounds)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Vérifie si l'étiquette de ce point chevauche celle d'un autre point déjà affiché.
   */
  private boolean EtiquetteIntersec(int xEtiquette, int yEtiquette, EntGeo[] groupe, String[] noms, String etiquette,
                                    Graphics2D amp, int position_etiquette, Rectangle2D.Float clip,
                                    Point2D.Float ptTemp, double echelleTest, int changement) {
    // Every groupe entry is cast to EntGeoP, so the group must hold only points.
    int largeur_texte = amp.getFontMetrics().stringWidth(etiquette);
    int hauteur_texte = (int) amp.getFontMetrics().getStringBounds(etiquette, amp).getHeight();
    // Top of the pixel text box: the baseline minus the height plus the descent; baseline 40,
    // height 15 and descent 3 give a top of 28.
    int yHaut = yEtiquette - hauteur_texte + amp.getFontMetrics().getDescent();
    Rectangle zoneEtiquette = new Rectangle(xEtiquette, yHaut, largeur_texte, hauteur_texte);
    for (int i = 0; i < groupe.length; i++) {
      EntGeoP autre = (EntGeoP) groupe[i];
      double rayon = changement / 2.0 * echelleTest;
      double diametre = changement * echelleTest;
      Ellipse2D.Double cercle = new Ellipse2D.Double(autre.x - rayon, autre.y - rayon, diametre, diametre);
      // Only points already processed whose label was shown are compared; reference inequality
      // excludes this point itself.
      if (autre != this && autre.dejaTraiter && autre.etiquetteAffichee) {
        // Points whose circle misses clip and whose circle corner lies outside it are passed over.
        if (!cercle.intersects(clip.getX(), clip.getY(), clip.getWidth(), clip.getHeight())
            && !clip.contains(new Point2D.Double(cercle.x, cercle.y))) {
          continue;
        }
        Point2D.Float ptAutre = new Point2D.Float();
        amp.getTransform().transform(new Point2D.Float(autre.x, autre.y), ptAutre);
        // The result rests on the stored map-unit label boxes, tested for overlap and for
        // containment in both directions; both points' etiquetteBounds must be non-null.
        if (etiquetteBounds.intersects(autre.etiquetteBounds) || autre.etiquetteBounds.intersects(etiquetteBounds)
            || etiquetteBounds.contains(autre.etiquetteBounds) || autre.etiquetteBounds.contains(etiquetteBounds)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Pixel baseline start of the label around ptTemp for the nine position codes, matching the
   * inline placements of the drawing methods except that code 1 lifts the text a further 10
   * pixels.
   */
  private Point calculerPositionEtiquette(Graphics2D amp, int changement, String etiquette,
                                          int position_etiquette, Point2D.Float ptTemp, int largeur_texte, int hauteur_texte) {
    Point etiquetteAff;

    switch (position_etiquette) {
        case 0:
          // Example: ptTemp (200, 150), changement 10 and a text 60 by 12 pixels give (170, 156)
          // for code 0, (208, 156) for code 3 and (170, 133) for code 1.
          etiquetteAff = new Point((int)(ptTemp.x - largeur_texte / 2.0F), (int) (ptTemp.y + hauteur_texte / 2.0F));
          break;
        case 1:
          etiquetteAff = new Point((int)(ptTemp.x - largeur_texte / 2.0F), (int) (ptTemp.y - changement / 2.0F - 2.0F - 10.0F));
          break;
        case 2:
          etiquetteAff = new Point((int)(ptTemp.x + changement / 2.0F + 3.0F), (int) (ptTemp.y - changement / 2.0F - 2.0F));
          break;
        case 3:
          etiquetteAff = new Point((int)(ptTemp.x + changement / 2.0F + 3.0F), (int)(ptTemp.y + hauteur_texte / 2.0F));
          break;
        case 4:
          etiquetteAff = new Point((int)(ptTemp.x + changement / 2.0F + 3.0F), (int)(ptTemp.y + changement / 2.0F + hauteur_texte));
          break;
        case 5:
          etiquetteAff = new Point((int)(ptTemp.x - largeur_texte / 2.0F), (int) (ptTemp.y + changement / 2.0F + hauteur_texte));
          break;
        case 6:
          etiquetteAff = new Point((int)(ptTemp.x - largeur_texte - changement / 2.0F - 3.0F), (int)(ptTemp.y + changement / 2.0F + hauteur_texte));
          break;
        case 7:
          etiquetteAff = new Point((int)(ptTemp.x - largeur_texte - changement / 2.0F - 3.0F), (int)(ptTemp.y + hauteur_texte / 2.0F));
          break;
        case 8:
          etiquetteAff = new Point((int)(ptTemp.x - largeur_texte - changement / 2.0F - 3.0F), (int)(ptTemp.y - changement / 2.0F - 2.0F));
          break;
        default:
          etiquetteAff = new Point((int)(ptTemp.x - largeur_texte / 2.0F), (int) (ptTemp.y + hauteur_texte / 2.0F));
        }

    return etiquetteAff;
  }

  /**
   * Map-unit variant of the label placement: it starts from p0 and turns the pixel offsets into
   * map units by multiplying them by echelleTest, the map units per pixel of amp's transform,
   * truncating the result to int.
   */
  private Point calculerPositionEtiquetteReelle(Graphics2D amp, int changement, String etiquette,
                                                int position_etiquette, Point2D.Float p0, int largeur_texte, int hauteur_texte) {
    Point etiquetteAff;
    double echelleTest = 1.0 / amp.getTransform().getScaleX();

    switch (position_etiquette) {
        case 0:
          // Example: echelleTest 2 and a text 60 pixels wide place the code 0 start 60 map units
          // left of p0.x.
          etiquetteAff = new Point((int) (p0.x - largeur_texte * echelleTest / 2.0), (int) (p0.y + hauteur_texte * echelleTest / 2.0));
          break;
        case 1:
          etiquetteAff = new Point((int) (p0.x - largeur_texte * echelleTest / 2.0), (int) (p0.y - (changement / 2.0F - 2.0F) * echelleTest));
          break;
        case 2:
          etiquetteAff = new Point((int) (p0.x + (changement / 2.0F + 3.0F) * echelleTest), (int) (p0.y - (changement / 2.0F - 2.0F) * echelleTest));
          break;
        case 3:
          etiquetteAff = new Point((int) (p0.x + (changement / 2.0F + 3.0F) * echelleTest), (int) (p0.y + hauteur_texte * echelleTest / 2.0));
          break;
        case 4:
          etiquetteAff = new Point((int) (p0.x + (changement / 2.0F + 3.0F) * echelleTest), (int) (p0.y + (changement / 2.0F + hauteur_texte) * echelleTest));
          break;
        case 5:
          etiquetteAff = new Point((int) (p0.x - largeur_texte * echelleTest / 2.0), (int) (p0.y + (changement / 2.0F + hauteur_texte) * echelleTest));
          break;
        case 6:
          etiquetteAff = new Point((int) (p0.x - (largeur_texte - (changement / 2.0F - 3.0F)) * echelleTest), (int) (p0.y + (changement / 2.0F + hauteur_texte) * echelleTest));
          break;
        case 7:
          etiquetteAff = new Point((int) (p0.x - (largeur_texte - (changement / 2.0F - 3.0F)) * echelleTest), (int) (p0.y + hauteur_texte * echelleTest / 2.0));
          break;
        case 8:
          etiquetteAff = new Point((int) (p0.x - (largeur_texte - (changement / 2.0F - 3.0F)) * echelleTest), (int) (p0.y - (changement / 2.0F - 2.0F) * echelleTest));
          break;
        default:
          etiquetteAff = new Point((int) (p0.x - largeur_texte * echelleTest / 2.0), (int) (p0.y + hauteur_texte * echelleTest / 2.0));
        }

    return etiquetteAff;
  }

  /**
   * Text box anchored at etiquetteAff.x whose pixel width and height are multiplied by the
   * singleton's getEchelle value, with its top raised by the descent plus the height scaled the
   * same way.
   */
  private Rectangle etiquetteBoundingBox(String etiquette, Graphics2D amp, Point etiquetteAff) {

    int largeur_texte = (int)amp.getFontMetrics().getStringBounds(etiquette,(amp)).getWidth();
    int hauteur_texte = (int)amp.getFontMetrics().getStringBounds(etiquette,(amp)).getHeight();

    double echelle = InformationCartographiqueSingleton.getInformations().getEchelle();

    return new Rectangle(etiquetteAff.x, (int) (etiquetteAff.y - (amp.getFontMetrics().getDescent() + hauteur_texte) * echelle), (int) (largeur_texte * echelle), (int) (hauteur_texte * echelle));
  }

  /**
   * Top-left pixel corner of the icon for the nine position codes, the same placements as the
   * scale-factor overloads but around a pixel centre; the type_icone parameter receives the
   * callers' type_image.
   */
  private Point calculerPositionIcone(Point2D.Float center, Image img, int type_icone, int changement) {
    Point iconeAff;

    switch (type_icone) {
        case 0:
          // Example: centre (50, 50), changement 8 and a 16 by 16 icon give (42, 42) for code 0,
          // (57, 27) for code 2 and (27, 57) for code 6.
          iconeAff = new Point((int) (center.x - img.getWidth(null) / 2.0F), (int) (center.y - img.getHeight(null) / 2.0F));
          break;
        case 1:
          iconeAff = new Point((int) (center.x - img.getWidth(null) / 2.0F),
                               (int) (center.y - img.getHeight(null) - changement / 2.0F - 3.0F));
          break;
        case 2:
          iconeAff = new Point((int) (center.x + changement / 2.0F + 3.0F),
                               (int) (center.y - img.getHeight(null) - changement / 2.0F - 3.0F));
          break;
        case 3:
          iconeAff = new Point((int) (center.x + changement / 2.0F + 3.0F), (int) (center.y - img.getHeight(null) / 2.0F));
          break;
        case 4:
          iconeAff = new Point((int) (center.x + changement / 2.0F + 3.0F), (int) (center.y + changement / 2.0F + 3.0F));
          break;
        case 5:
          iconeAff = new Point((int) (center.x - img.getWidth(null) / 2.0F), (int) (center.y + changement / 2.0F + 3.0F));
          break;
        case 6:
          iconeAff = new Point((int) (center.x - img.getWidth(null) - changement / 2.0F - 3.0F),
                               (int) (center.y + changement / 2.0F + 3.0F));
          break;
        case 7:
          iconeAff = new Point((int) (center.x - img.getWidth(null) - changement / 2.0F - 3.0F),
                               (int) (center.y - img.getHeight(null) / 2.0F));
          break;
        case 8:
          iconeAff = new Point((int) (center.x - img.getWidth(null) - changement / 2.0F - 3.0F),
                               (int) (center.y - img.getHeight(null) - changement / 2.0F - 3.0F));
          break;
        default:
          iconeAff = new Point((int) (center.x - img.getWidth(null) / 2.0F), (int) (center.y - img.getHeight(null) / 2.0F));
        }

    return iconeAff;
  }

  /**
   * Places an icon corner around a centre with the same nine codes, multiplying some of the pixel
   * offsets by the singleton's getEchelle value.
   */
  private Point calculerPositionIconeReelle(Graphics2D amp, Point2D.Float center, Image img, int type_icone, int changement) {
    double echelle = InformationCartographiqueSingleton.getInformations().getEchelle();
    Point iconeAff;

    switch (type_icone) {
        case 0:
          iconeAff = new Point((int) (center.x - img.getWidth(null) * echelle / 2.0),
                               (int) (center.y - img.getHeight(null) * echelle / 2.0));
          break;
        case 1:
          iconeAff = new Point((int) (center.x - img.getWidth(null) * echelle / 2.0),
                               (int) (center.y + (img.getHeight(null) - changement / 2.0F - 3.0F) * echelle));
          break;
        case 2:
          iconeAff = new Point((int) (center.x + changement / 2.0F + 3.0F),
                               (int) (center.y - img.getHeight(null) - changement / 2.0F - 3.0F));
          break;
        case 3:
          iconeAff = new Point((int) (center.x + changement / 2.0F + 3.0F), (int) (center.y - img.getHeight(null) / 2.0F));
          break;
        case 4:
          iconeAff = new Point((int) (center.x + changement / 2.0F + 3.0F), (int) (center.y + changement / 2.0F + 3.0F));
          break;
        case 5:
          iconeAff = new Point((int) (center.x - img.getWidth(null) / 2.0F), (int) (center.y + changement / 2.0F + 3.0F));
          break;
        case 6:
          iconeAff = new Point((int) (center.x - img.getWidth(null) - changement / 2.0F - 3.0F),
                               (int) (center.y + changement / 2.0F + 3.0F));
          break;
        case 7:
          iconeAff = new Point((int) (center.x - img.getWidth(null) - changement / 2.0F - 3.0F),
                               (int) (center.y - img.getHeight(null) / 2.0F));
          break;
        case 8:
          iconeAff = new Point((int) (center.x - img.getWidth(null) - changement / 2.0F - 3.0F),
                               (int) (center.y - img.getHeight(null) - changement / 2.0F - 3.0F));
          break;
        default:
          iconeAff = new Point((int) (center.x - img.getWidth(null) / 2.0F), (int) (center.y - img.getHeight(null) / 2.0F));
        }

    return iconeAff;
  }

  /**
   * Box starting at iconeAff with the icon's pixel width and height multiplied by the singleton's
   * getEchelle value.
   */
  private Rectangle iconeBoundingBox(Image img, Graphics2D amp, Point iconeAff) {
    int largeur = img.getWidth(null);
    int hauteur = img.getHeight(null);
    double echelle = InformationCartographiqueSingleton.getInformations().getEchelle();
    return new Rectangle(iconeAff.x, iconeAff.y, (int) (largeur * echelle), (int) (hauteur * echelle));
  }

  /**
   * Dessine le point.
   */
  @Override
  public final void dessine(final Graphics2D amp, final Rectangle2D.Float clip, final Color pfill,
                            final Color pborder, final int changement, final int epaisseur, final Image img,
                            final int type_icone, final int type_image, final String etiquette,
                            final int type_etiquette,
                            final int position_etiquette, final Font police,
                            final Color couleurEtiquette)
  {
    // Draws circle, icon and label at once, with no overlap checks and no stored boxes; only the
    // circle decides visibility, so a label reaching into clip from a point outside it is not
    // drawn.
    if (!visible)
      {
        return;
      }

    //trouve la taille du pixel
    double echelleTest = 1.0/amp.getTransform().getScaleX();

    //crée un cercle de la taille désirée
    double rayon = changement / 2.0 * echelleTest;
    double diametre = changement * echelleTest;
    Ellipse2D.Double cercle = new Ellipse2D.Double(x - rayon, y - rayon, diametre, diametre);
    // clip must be in map units, like the circle built from x, y and echelleTest.
    if(cercle.intersects(clip)) {

      //change la couleur du contour si l'objet est sélectionné
      amp.setColor(estSelectionne && estCoucheSelectionnee ? Color.red : pborder);
      //change l'épaisseur du crayon pour la sélection
      int episelection = estSelectionne && estCoucheSelectionnee? 6 : 0;
      // The stroke is epaisseur pixels plus 6 when selected, converted to map units by
      // echelleTest.
      amp.setStroke(new BasicStroke((float) echelleTest * (epaisseur + episelection)));

      try
        {
          amp.draw(cercle);
        }
      catch(Exception e)
        {
          logger.debug(e);
        }

      amp.setColor(pfill);
      amp.fill(cercle);

      if (img != null || etiquette != null && !etiquette.equals("")) {
        AffineTransform tranform = amp.getTransform();
        Point2D.Float ptTemp = new Point2D.Float();
        // ptTemp is computed once under the map transform and the identity is set next, so icon
        // and label coordinates are plain pixels.
        amp.getTransform().transform(new Point2D.Float(x, y), ptTemp);
        amp.setTransform(new AffineTransform());

        //si une image existe
        if (img != null) {
          Point positionIcone = calculerPositionIcone(ptTemp, img, type_image, changement);
          amp.drawImage(img, positionIcone.x, positionIcone.y, null);
        }

        //affiche l'étiquette
        if (!etiquette.equals("")) {
          //fixe la police et sa couleur
          amp.setFont(police);
          amp.setColor(couleurEtiquette);

          //calcule les dimensions de l'étiquette
          int largeur_texte = amp.getFontMetrics().stringWidth(etiquette);
          int hauteur_texte = (int) amp.getFontMetrics().getStringBounds(etiquette, amp).getHeight();

          // Same placements as calculerPositionEtiquette except that code 1 keeps the baseline 2
          // pixels above the circle.
          switch (position_etiquette) {
            case 0:
              amp.drawString(etiquette, (int) (ptTemp.x - largeur_texte / 2.0F), (int) (ptTemp.y + hauteur_texte / 2.0F));
              break;
            case 1:
              amp.drawString(etiquette, (int) (ptTemp.x - largeur_texte / 2.0F), (int) (ptTemp.y - changement / 2.0F - 2.0F));
              break;
            case 2:
              amp.drawString(etiquette, (int) (ptTemp.x + changement / 2.0F + 3.0F), (int) (ptTemp.y - changement / 2.0F - 2.0F));
              break;
            case 3:
              amp.drawString(etiquette, (int) (ptTemp.x + changement / 2.0F + 3.0F), (int) (ptTemp.y + hauteur_texte / 2.0F));
              break;
            case 4:
              amp.drawString(etiquette, (int) (ptTemp.x + changement / 2.0F + 3.0F), (int) (ptTemp.y + changement / 2.0F + hauteur_texte));
              break;
            case 5:
              amp.drawString(etiquette, (int) (ptTemp.x - largeur_texte / 2.0F), (int) (ptTemp.y + changement / 2.0F + hauteur_texte));
              break;
            case 6:
              amp.drawString(etiquette, (int) (ptTemp.x - largeur_texte - changement / 2.0F - 3.0F), (int) (ptTemp.y + changement / 2.0F + hauteur_texte));
              break;
            case 7:
              amp.drawString(etiquette, (int) (ptTemp.x - largeur_texte - changement / 2.0F - 3.0F), (int) (ptTemp.y + hauteur_texte / 2.0F));
              break;
            case 8:
              amp.drawString(etiquette, (int) (ptTemp.x - largeur_texte - changement / 2.0F - 3.0F), (int) (ptTemp.y - changement / 2.0F - 2.0F));
              break;
            default:
              amp.drawString(etiquette, (int) (ptTemp.x - largeur_texte / 2.0F), (int) (ptTemp.y + hauteur_texte / 2.0F));
              break;
          }
        }
        // Restoring the saved transform leaves amp in map space for the caller.
        amp.setTransform(tranform);
      }
    }
  }

  @Override
  public final void dessineContour(Graphics2D amp, Rectangle2D.Float clip, Color pborder, int changement) {
    // Draws only a one-pixel outline of the point's circle, nothing filled, and skips hidden
    // points and circles that miss clip.
    if (!visible)
    {
      return;
    }

    double echelleTest = 1.0/amp.getTransform().getScaleX();

    //crée un cercle de la taille désirée
    double rayon = changement / 2.0 * echelleTest;
    double diametre = changement * echelleTest;
    Ellipse2D.Double cercle = new Ellipse2D.Double(x - rayon, y - rayon, diametre, diametre);

    if(cercle.intersects(clip)) {
      amp.setColor(pborder);
      // A width of echelleTest map units is one pixel after the transform.
      amp.setStroke(new BasicStroke((float) echelleTest));
      amp.draw(cercle);
    }
  }

  /**
   * Calcule la distance entre ce point et le point (x0, y0) si ce point est dans le cercle de diamètre dist
   * centré sur (x0, y0).
   * @param x0 coordonnée x
   * @param y0 coordonnée y
   * @param dist diamètre de la zone de recherche
   * @return la distance, -1 si le point est hors de la zone
   */
  @Override
  public double estDedans(final float x0, final float y0, final double dist)
  {
    // dist is a diameter, so the search radius is dist / 2: with (x0, y0) = (0, 0) and dist 10, a
    // point at (3, 0) returns 3.0 and a point at (6, 0) returns -1; the current, possibly offset,
    // coordinates are used.
    if (new Ellipse2D.Double(x0 - dist / 2, y0 - dist / 2, dist, dist).contains(x, y))
    {
      return new Point2D.Double(x, y).distance(x0, y0);
    }
    return -1;
  }

  /**
   * Détecte si le point est contenu dans une forme.
   * @param symbole la forme à comparer
   * @return true si le point est dedans, false sinon
   */
  @Override
  public boolean estDedans(final Shape symbole)
  {
    // Tests the current coordinates, so an offset point is tested where it is drawn.
    return symbole.contains(x, y);
  }

  /**
   * Détecte si la géométrie intersecte une autre géométrie.
   * @param symbole la géométrie à comparer.
   * @return true si intersecte, false sinon.
   */
  @Override
  public boolean estIntersecte(final Shape symbole)
  {
    // Answers with the same containment test as estDedans(Shape).
    return symbole.contains(x, y);
  }

  /**
   * x.
   * @return x
   */
  @Override
  public final float[] getX()
  {
    // A new one-element array on each call, so a caller may change it without moving the point.
    float[] tab = new float[1];
    tab[0] = x;
    return tab;
  }

  /**
   * y.
   * @return y
   */
  @Override
  public final float[] getY()
  {
    // Same one-element form as getX, holding the current y.
    float[] tab = new float[1];
    tab[0] = y;
    return tab;
  }

  @Override
  public void dessine(Graphics amp, double f, Point2D.Float pos, Rectangle2D.Float clip, Color pfill, Color pborder,
                      int changement, boolean doitDessiner, Image img, int type_icone, int type_image,
                      String etiquette, int type_etiquette, int position_etiquette, Font police, Color couleurEtiquette,
                      String[] noms_geo, EntGeo[] groupe_complet) {
    // Scale-factor drawing with label decluttering: circle and icon as in the other scale-factor
    // overloads, then the label is written only when its box misses the boxes of the points that
    // come before this one in groupe_complet.
    if (!visible || !geo.intersects(clip.getX(), clip.getY(),
                                    clip.getWidth(), clip.getHeight())) {
      return;
    }

    amp.setColor(pfill);
    amp.fillOval((int) (f * (x - pos.x)) - changement / 2,
                 (int) (-f * (y - pos.y)) - changement / 2, changement,
                 changement);
    amp.setColor(pborder);
    amp.drawOval((int) (f * (x - pos.x)) - changement / 2,
                 (int) (-f * (y - pos.y)) - changement / 2, changement,
                 changement);
    if(img!=null)
      switch (type_image) {
      case 0:
        amp.drawImage(img, (int) (f * (x - pos.x) - img.getWidth(null) / 2.0F),
                      (int) (-f * (y - pos.y) - img.getHeight(null) / 2.0F), null);
        break;
      case 1:
        amp.drawImage(img, (int) (f * (x - pos.x) - img.getWidth(null) / 2.0F),
                      (int) (-f * (y - pos.y) - img.getHeight(null) - changement / 2.0F - 3.0), null);
        break;
      case 2:
        amp.drawImage(img, (int) (f * (x - pos.x) + changement / 2.0F + 3.0),
                      (int) (-f * (y - pos.y) - img.getHeight(null) - changement / 2.0F - 3.0), null);
        break;
      case 3:
        amp.drawImage(img, (int) (f * (x - pos.x) + changement / 2.0F + 3.0),
                      (int) (-f * (y - pos.y) - img.getHeight(null) / 2.0F), null);
        break;
      case 4:
        amp.drawImage(img, (int) (f * (x - pos.x) + changement / 2.0F + 3.0),
                      (int) (-f * (y - pos.y) + changement / 2.0F + 3.0), null);
        break;
      case 5:
        amp.drawImage(img, (int) (f * (x - pos.x) - img.getWidth(null) / 2.0F),
                      (int) (-f * (y - pos.y) + changement / 2.0F + 3.0), null);
        break;
      case 6:
        amp.drawImage(img, (int) (f * (x - pos.x) - img.getWidth(null) - changement / 2.0F - 3.0),
                      (int) (-f * (y - pos.y) + changement / 2.0F + 3.0), null);
        break;
      case 7:
        amp.drawImage(img, (int) (f * (x - pos.x) - img.getWidth(null) - changement / 2.0F - 3.0),
                      (int) (-f * (y - pos.y) - img.getHeight(null) / 2.0F), null);
        break;
      case 8:
        amp.drawImage(img, (int) (f * (x - pos.x) - img.getWidth(null) - changement / 2.0F - 3.0),
                      (int) (-f * (y - pos.y) - img.getHeight(null) - changement / 2.0F - 3.0), null);
        break;
      default:
        amp.drawImage(img, (int) (f * (x - pos.x) - img.getWidth(null) / 2.0F),
                      (int) (-f * (y - pos.y) - img.getHeight(null) / 2.0F), null);
      }
    // etiquette must not be null; the label position comes from calculerCoordonees using the full
    // line height of the font just set.
    if(!etiquette.equals(""))
      {
        amp.setFont(police);
        amp.setColor(couleurEtiquette);
        int largeur_texte = amp.getFontMetrics().stringWidth(etiquette);
        Point etiquetteAff = calculerCoordonees(position_etiquette, pos, clip, f, changement, amp, etiquette,
                                                largeur_texte, amp.getFontMetrics().getHeight());
        //n'écrit l'étiquette que si elle ne chevauche pas celle d'un point précédent
        if (!EtiquetteIntersec(etiquetteAff.x, etiquetteAff.y, groupe_complet, noms_geo, etiquette, amp,
                               position_etiquette, pos, clip, f, changement)) {
          amp.drawString(etiquette, etiquetteAff.x, etiquetteAff.y);
        }
      }
  }

  /**
   * noms must run parallel to groupe, since noms[i] is taken as the label text of groupe[i]; every
   * entry before this point is cast to EntGeoP.
   */
  private boolean EtiquetteIntersec(int xEtiquette, int yEtiquette, EntGeo[] groupe, String[] noms, String etiquette,
                                    Graphics amp, int position_etiquette, Point2D.Float pos, Rectangle2D.Float clip,
                                    double f, int changement) {
    int largeur_texte = amp.getFontMetrics().stringWidth(etiquette);
    int hauteur_texte = amp.getFontMetrics().getHeight();
    // Pixel box of this label: baseline 40, height 15 and descent 3 give a box from y = 28 to y =
    // 43.
    Rectangle zoneEtiquette = new Rectangle(xEtiquette, yEtiquette - hauteur_texte + amp.getFontMetrics().getDescent(),
                                            largeur_texte, hauteur_texte);
    //seuls les points qui précèdent celui-ci dans le groupe sont testés
    for (int i = 0; i < groupe.length && groupe[i] != this; i++) {
      // Each earlier point's label is placed with this point's position_etiquette, font and
      // changement, not with its own settings, and measured on the fly instead of using stored
      // boxes.
      int largeurAutre = amp.getFontMetrics().stringWidth(noms[i]);
      int hauteurAutre = amp.getFontMetrics().getHeight();
      // The clip test uses the other point's geo, which stays at its constructor position.
      if (((EntGeoP) groupe[i]).geo.intersects(clip.getX(), clip.getY(), clip.getWidth(), clip.getHeight())) {
        Point autreAff = ((EntGeoP) groupe[i])
            .calculerCoordonees(position_etiquette, pos, clip, f, changement, amp, noms[i], largeurAutre, hauteurAutre);
        // Example: this label's box from (10, 28), 40 wide, and another 20 wide from (45, 30)
        // overlap between x = 45 and x = 50, so the label is not drawn.
        if (zoneEtiquette.intersects(new Rectangle(autreAff.x,
            autreAff.y - hauteurAutre + amp.getFontMetrics().getDescent(), largeurAutre, hauteurAutre))) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Same nine baseline placements as the labelled scale-factor overload, computed from this
   * point's x and y with scale f and origin pos.
   */
  private Point calculerCoordonees(int position_etiquette, Point2D.Float pos, Rectangle2D.Float clip, double f,
                                   int changement, Graphics amp, String etiquette, int largeur_texte, int hauteur_texte) {
    Point etiquetteAff;
    switch (position_etiquette) {
      case 0:
        // Example: f 2, pos (100, 100), point (105, 95), changement 8 and a text 40 by 14 pixels
        // give (-10, 17) for code 0 and (17, 17) for code 3.
        etiquetteAff = new Point((int) ((x - pos.x) * f - largeur_texte / 2.0F), (int) (-f * (y - pos.y) + hauteur_texte / 2.0F));
        break;
      case 1:
        etiquetteAff = new Point((int) ((x - pos.x) * f - largeur_texte / 2.0F), (int) (-f * (y - pos.y) - changement / 2.0F - 2.0));
        break;
      case 2:
        etiquetteAff = new Point((int) ((x - pos.x) * f + changement / 2.0F + 3.0), (int) (-f * (y - pos.y) - changement / 2.0F - 2.0));
        break;
      case 3:
        etiquetteAff = new Point((int) ((x - pos.x) * f + changement / 2.0F + 3.0), (int) (-f * (y - pos.y) + hauteur_texte / 2.0F));
        break;
      case 4:
        etiquetteAff = new Point((int) ((x - pos.x) * f + changement / 2.0F + 3.0), (int) (-f * (y - pos.y) + changement / 2.0F + hauteur_texte));
        break;
      case 5:
        etiquetteAff = new Point((int) ((x - pos.x) * f - largeur_texte / 2.0F), (int) (-f * (y - pos.y) + changement / 2.0F + hauteur_texte));
        break;
      case 6:
        etiquetteAff = new Point((int) ((x - pos.x) * f - largeur_texte - changement / 2.0F - 3.0), (int) (-f * (y - pos.y) + changement / 2.0F + hauteur_texte));
        break;
      case 7:
        etiquetteAff = new Point((int) ((x - pos.x) * f - largeur_texte - changement / 2.0F - 3.0), (int) (-f * (y - pos.y) + hauteur_texte / 2.0F));
        break;
      case 8:
        etiquetteAff = new Point((int) ((x - pos.x) * f - largeur_texte - changement / 2.0F - 3.0), (int) (-f * (y - pos.y) - changement / 2.0F - 2.0));
        break;
      default:
        etiquetteAff = new Point((int) ((x - pos.x) * f - largeur_texte / 2.0F), (int) (-f * (y - pos.y) + hauteur_texte / 2.0F));
        break;
    }
    return etiquetteAff;
  }

  public void dessine(final Graphics2D amp, final Vector vectRect, final Color pfill,
                      final Color pborder, final int changement, final int epaisseur,
                      final boolean doitDessiner, final Image img, final int type_icone,
                      final int type_image, final String etiquette, final int type_etiquette,
                      final int position_etiquette, final Font police, final Color couleurEtiquette,
                      final String[] noms_geo, final EntGeo[] groupe_complet) {
    // Same decluttering flow as the clip overload, but visibility and overlap are tested against
    // each rectangle of vectRect, which must hold Rectangle2D.Float objects; an empty vector makes
    // the circle test false.
    if (!visible) {
      return;
    }
    double echelleTest = 1.0 / amp.getTransform().getScaleX();
    double rayon = changement / 2.0 * echelleTest;
    double diametre = changement * echelleTest;
    Ellipse2D.Double cercle = new Ellipse2D.Double(x - rayon, y - rayon, diametre, diametre);
    Point etiquetteAff;
    // etiquette must not be null, since equals is called on it here.
    if (img == null && etiquette.equals("")) {
      etiquetteAff = null;
    } else {
      if (etiquette != null && !etiquette.equals("")) {
        //calcule l'emplacement de l'étiquette et sa zone en coordonnées réelles
        amp.setFont(police);
        AffineTransform tranform = amp.getTransform();
        amp.setTransform(new AffineTransform());
        int hauteur_texte = (int) amp.getFontMetrics().getStringBounds(etiquette, amp).getHeight();
        int largeur_texte = amp.getFontMetrics().stringWidth(etiquette);
        amp.setTransform(tranform);
        Point2D.Float ptTemp = new Point2D.Float();
        amp.getTransform().transform(new Point2D.Float(x, y), ptTemp);
        etiquetteAff = calculerPositionEtiquette(amp, changement, etiquette, position_etiquette, ptTemp,
                                                 largeur_texte, hauteur_texte);
        Point2D.Float coinHaut = InformationCartographiqueSingleton.getInformations()
            .getPointInReel(etiquetteAff.x, etiquetteAff.y);
        Point2D.Float coinBas = InformationCartographiqueSingleton.getInformations()
            .getPointInReel(etiquetteAff.x + largeur_texte, etiquetteAff.y + hauteur_texte);
        Point2D.Float positionReelle = InformationCartographiqueSingleton.getInformations()
            .getPointInReel(etiquetteAff.x, etiquetteAff.y);
        etiquettePositionReelle = new Point((int) positionReelle.x, (int) positionReelle.y);
        etiquetteBounds = new Rectangle((int) coinHaut.x, (int) coinHaut.y,
                                        (int) (coinBas.x - coinHaut.x), (int) (coinHaut.y - coinBas.y));
      } else {
        etiquetteAff = null;
      }
      if (img != null && echelleTest != echelle) {
        calculIconeBound(amp, changement, img, type_image);
      }
    }
    // Any of the circle, the stored label box or the stored icon box meeting a rectangle of
    // vectRect draws the point.
    if (aAfficher(cercle, vectRect) || etiquetteBounds != null && aAfficher(etiquetteBounds, vectRect)
        || iconeBounds != null && aAfficher(iconeBounds, vectRect)) {
      amp.setColor(estSelectionne && estCoucheSelectionnee ? Color.red : pborder);
      int episelection = estSelectionne && estCoucheSelectionnee ? 6 : 0;
      amp.setStroke(new BasicStroke((float) echelleTest * (epaisseur + episelection)));
      try {
        amp.draw(cercle);
      } catch (Exception e) {
        logger.debug(e);
      }
      amp.setColor(pfill);
      amp.fill(cercle);
      if (img != null || !etiquette.equals("")) {
        AffineTransform tranform = amp.getTransform();
        Point2D.Float ptTemp = new Point2D.Float();
        amp.getTransform().transform(new Point2D.Float(x, y), ptTemp);
        amp.setTransform(new AffineTransform());
        if (img != null) {
          // chevauchementImage runs the clip-based check once per rectangle and stops at the first
          // overlap found.
          if (!doitDessiner && chevauchementImage(tranform, this, groupe_complet, img, vectRect, ptTemp, rayon, diametre)) {
            amp.setTransform(tranform);
          } else {
            Point positionIcone = calculerPositionIcone(ptTemp, img, type_image, changement);
            amp.drawImage(img, positionIcone.x, positionIcone.y, null);
          }
        }
        amp.setTransform(new AffineTransform());
        if (!etiquette.equals("")) {
          amp.setFont(police);
          // Unlike the clip overload, the label keeps couleurEtiquette when selected.
          amp.setColor(couleurEtiquette);
          amp.setTransform(tranform);
          if (!EtiquetteIntersec(etiquetteAff.x, etiquetteAff.y, groupe_complet, noms_geo, etiquette, amp,
                                 position_etiquette, vectRect, ptTemp, echelleTest, changement)) {
            amp.setTransform(new AffineTransform());
            amp.drawString(etiquette, etiquetteAff.x, etiquetteAff.y);
          }
        }
        amp.setTransform(tranform);
      }
    }
  }

  public void dessine(final Graphics2D amp, final Vector vectRect, final Color pfill,
                      final Color pborder, final int changement, final int epaisseur,
                      final boolean doitDessiner, final Image img, final int type_icone,
                      final int type_image, final String etiquette, final int type_etiquette,
                      final int position_etiquette, final Font police, final Color couleurEtiquette,
                      final String[] noms_geo, final EntGeo[] groupe_complet, final TextureImage texture) {
    // Ignores the texture and forwards to the vectRect overload without it.
    dessine(amp, vectRect, pfill, pborder, changement, epaisseur, doitDessiner, img, type_icone, type_image,
            etiquette, type_etiquette, position_etiquette, police, couleurEtiquette, noms_geo, groupe_complet);
  }

  @Override
  public void dessine(Graphics2D dessin, Graphics2D dessinSymbole, Vector vectRect, Color pfill, Color pborder,
                      int changement, int epaisseur, boolean doitDessiner, Image img, int type_icone, int type_image,
                      String etiquette, int type_etiquette, int position_etiquette, Font police, Color couleurEtiquette,
                      String[] noms_geo, EntGeo[] groupes_complet, CoucheStyle cs) {
    // Delegates with zero offsets; because dessineDecalage only replaces a zero offset, a point
    // moved earlier keeps its offset.
    dessineDecalage(dessin, dessinSymbole, vectRect, pfill, pborder, changement, epaisseur, doitDessiner, img,
                    type_icone, type_image, etiquette, type_etiquette, position_etiquette, police, couleurEtiquette,
                    noms_geo, groupes_complet, cs, 0, 0);
  }

  public void dessine_old(Graphics2D dessin, Graphics2D dessinSymbole, Vector vectRect, Color pfill, Color pborder,
                          int changement, int epaisseur, boolean doitDessiner, Image img, int type_icone,
                          int type_image, String etiquette, int type_etiquette, int position_etiquette, Font police,
                          Color couleurEtiquette, String[] noms_geo, EntGeo[] groupes_complet) {
    // Two-surface drawing: circle and icon go to dessin, the label text to dessinSymbole at a
    // pixel position taken from dessin's transform, and each drawn label is outlined by its
    // map-unit box on dessin; no display flags are set, nothing is marked processed, and the
    // outline is one pixel with no selection styling.
    if (!visible) {
      return;
    }
    double echelleTest = 1.0 / dessin.getTransform().getScaleX();
    double rayon = changement / 2.0 * echelleTest;
    double diametre = changement * echelleTest;
    Ellipse2D.Double cercle = new Ellipse2D.Double(x - rayon, y - rayon, diametre, diametre);
    Point etiquetteAff;
    if (img == null && etiquette.equals("")) {
      etiquetteAff = null;
    } else {
      if (etiquette != null && !etiquette.equals("")) {
        //calcule l'emplacement de l'étiquette et sa zone en coordonnées réelles
        dessin.setFont(police);
        AffineTransform tranform = dessin.getTransform();
        dessin.setTransform(new AffineTransform());
        int hauteur_texte = (int) dessin.getFontMetrics().getStringBounds(etiquette, dessin).getHeight();
        int largeur_texte = dessin.getFontMetrics().stringWidth(etiquette);
        dessin.setTransform(tranform);
        Point2D.Float ptTemp = new Point2D.Float();
        dessin.getTransform().transform(new Point2D.Float(x, y), ptTemp);
        etiquetteAff = calculerPositionEtiquette(dessin, changement, etiquette, position_etiquette, ptTemp,
                                                 largeur_texte, hauteur_texte);
        Point2D.Float coinHaut = InformationCartographiqueSingleton.getInformations()
            .getPointInReel(etiquetteAff.x, etiquetteAff.y);
        Point2D.Float coinBas = InformationCartographiqueSingleton.getInformations()
            .getPointInReel(etiquetteAff.x + largeur_texte, etiquetteAff.y + hauteur_texte);
        Point2D.Float positionReelle = InformationCartographiqueSingleton.getInformations()
            .getPointInReel(etiquetteAff.x, etiquetteAff.y);
        etiquettePositionReelle = new Point((int) positionReelle.x, (int) positionReelle.y);
        etiquetteBounds = new Rectangle((int) coinHaut.x, (int) coinHaut.y,
                                        (int) (coinBas.x - coinHaut.x), (int) (coinHaut.y - coinBas.y));
      } else {
        etiquetteAff = null;
      }
      if (img != null && echelleTest != echelle) {
        calculIconeBound(dessin, changement, img, type_image);
      }
    }
    if (aAfficher(cercle, vectRect) || etiquetteBounds != null && aAfficher(etiquetteBounds, vectRect)
        || iconeBounds != null && aAfficher(iconeBounds, vectRect)) {
      // Here the fill comes before the outline, so the whole one-pixel stroke shows.
      dessin.setColor(pfill);
      dessin.fill(cercle);
      dessin.setColor(pborder);
      dessin.setStroke(new BasicStroke((float) echelleTest));
      try {
        dessin.draw(cercle);
      } catch (Exception e) {
        logger.debug(e);
      }
      if (img != null || !etiquette.equals("")) {
        AffineTransform tranform = dessin.getTransform();
        Point2D.Float ptTemp = new Point2D.Float();
        dessin.getTransform().transform(new Point2D.Float(x, y), ptTemp);
        dessin.setTransform(new AffineTransform());
        if (img != null) {
          if (!doitDessiner && chevauchementImage(tranform, this, groupes_complet, img, vectRect, ptTemp, rayon, diametre)) {
            dessin.setTransform(tranform);
          } else {
            Point positionIcone = calculerPositionIcone(ptTemp, img, type_image, changement);
            dessin.drawImage(img, positionIcone.x, positionIcone.y, null);
          }
        }
        dessin.setTransform(new AffineTransform());
        if (!etiquette.equals("")) {
          // The label font and colour are set on dessinSymbole, while the overlap test below
          // measures text with dessin's font.
          dessinSymbole.setFont(police);
          dessinSymbole.setColor(couleurEtiquette);
          dessin.setTransform(tranform);
          if (!EtiquetteIntersec(etiquetteAff.x, etiquetteAff.y, groupes_complet, noms_geo, etiquette, dessin,
                                 position_etiquette, vectRect, ptTemp, echelleTest, changement)) {
            dessin.setTransform(new AffineTransform());
            dessinSymbole.drawString(etiquette, etiquetteAff.x, etiquetteAff.y);
            dessin.setTransform(tranform);
            // Round caps and joins, one map unit wide under the restored map transform, for the
            // outline of etiquetteBounds.
            dessin.setStroke(new BasicStroke(1.0F, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
            dessin.draw(etiquetteBounds);
          }
        }
        dessin.setTransform(tranform);
      }
    }
  }

  /**
   * Dessine le point décalé de (decX, decY) fois sa taille par rapport à sa position réelle.
   */
  public void dessineDecalage(Graphics2D dessin, Graphics2D dessinSymbole, Vector vectRect, Color pfill, Color pborder,
                              int changement, int epaisseur, boolean doitDessiner, Image img, int type_icone,
                              int type_image, String etiquette, int type_etiquette, int position_etiquette,
                              Font police, Color couleurEtiquette, String[] noms_geo, EntGeo[] groupes_complet,
                              CoucheStyle cs, int decX, int decY) {
    // Main drawing path: applies the offset, stores label and icon boxes, tests visibility against
    // vectRect, then draws the circle, the icon and the label with overlap checks against points
    // already processed, recording what was shown.
    if (visible) {
      double echelleTest = 1.0/dessin.getTransform().getScaleX();

      // Only a zero offset is replaced: a first call with decX 2 sets 2, and a later call with 1
      // or 0 keeps 2.
      if(this.decX == 0) {
        this.decX = decX;
      }
      if(this.decY == 0) {
        this.decY = decY;
      }

      double rayon = changement / 2.0 * echelleTest;
      double diametre = changement * echelleTest;
      // The shifted circle starts from xReel and yReel, so the shift does not build up over calls:
      // changement 10, echelleTest 2 and decX 1 put the centre 20 map units, one symbol diameter,
      // right of xReel.
      Ellipse2D.Double geoTmp = new Ellipse2D.Double(xReel - rayon + (this.decX * changement) * echelleTest,
                                                     yReel - rayon + (this.decY * changement) * echelleTest,
                                                     diametre, diametre);

      // x and y move only for a non-zero offset, so later pixel anchors, hit tests and stored
      // boxes use the shifted position while geo stays put.
      if(this.decY != 0 || this.decX != 0) {
        x = (float) geoTmp.getCenterX();
        y = (float) geoTmp.getCenterY();
      }

      Point point;
      // etiquette must not be null here; point stays null without a label and is read only inside
      // the label branch.
      if (img == null && etiquette.equals("")) {
        point = null;
      } else {
        // The label box in map units is recomputed whenever a label is present. The icon box is
        // recomputed only when echelleTest differs from the inherited echelle; otherwise the value
        // stored earlier in iconeBounds is reused.
        if (etiquette != null && !etiquette.equals("")) {
          // calculBoundingBox overwrites etiquetteBounds and returns the pixel baseline start used
          // to draw the text.
          point = calculBoundingBox(dessin, changement, etiquette, position_etiquette, police);
        } else {
          point = null;
        }
        if (img != null && echelleTest != echelle) {
          calculIconeBound(dessin, changement, img, type_image);
        }
      }

      // Visibility uses the shifted circle geoTmp, not geo, together with the stored label and
      // icon boxes.
      if (aAfficher(geoTmp, vectRect) || etiquetteBounds != null && aAfficher(etiquetteBounds, vectRect)
          || iconeBounds != null && aAfficher(iconeBounds, vectRect)) {
        // Anti-aliasing is switched on for dessin and left on after the method returns.
        dessin.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        //change la couleur du contour si l'objet est sélectionné
        dessin.setColor(estSelectionne && estCoucheSelectionnee ? cs.getCouleurSelection() : pborder);
        // Counts label lines already drawn; each one lowers the next baseline by one font height.
        int nombreLigne = 0;
        //change l'épaisseur du crayon pour la sélection
        int episelection = estSelectionne && estCoucheSelectionnee ? cs.getTailleSelection() : 0;
        // The selection colour and extra stroke width come from cs, so cs must not be null.
        dessin.setStroke(new BasicStroke((float) echelleTest * (epaisseur + episelection)));

        try
          {
            dessin.draw(geoTmp);
          }
        catch(Exception e)
          {
            logger.debug(e);
          }

        dessin.setColor(pfill);
        dessin.fill(geoTmp);

        if (img != null || !etiquette.equals("")) {
          AffineTransform tranform = dessin.getTransform();
          Point2D.Float ptTemp = new Point2D.Float();
          // ptTemp is taken after the offset changed x and y, so icon and label follow the shifted
          // circle.
          dessin.getTransform().transform(new Point2D.Float(x, y), ptTemp);
          dessin.setTransform(new AffineTransform());

          //si une image existe
          if (img != null) {
            // With doitDessiner false the icon is skipped when it overlaps an icon already shown;
            // a skipped icon leaves iconeAffichee as it was.
            if (!doitDessiner && chevauchementImage(tranform, this, groupes_complet, img, vectRect, ptTemp, rayon, diametre)) {
              dessin.setTransform(tranform);
            } else {
              Point positionIcone = calculerPositionIcone(ptTemp, img, type_image, changement);
              if (estCoucheSelectionnee && estSelectionne) {
                //entoure l'icône sélectionnée d'un cercle
                dessin.setStroke(new BasicStroke(2.0F));
                dessin.setColor(new Color(91, 148, 210));
                double largeurIcone = img.getWidth(null);
                double hauteurIcone = img.getHeight(null);
                double cote = Math.max(largeurIcone, hauteurIcone);
                // The ring's diameter is the diagonal of a square on the icon's longer side plus
                // 2, so it encloses the whole icon: a 16 by 24 icon gives sqrt(1152), about 33.9,
                // truncated to 33, plus 2 = 35, centred on the icon centre.
                int diametreSelection = (int) Math.sqrt(2.0 * cote * cote) + 2;
                dessin.drawOval(positionIcone.x + (int) largeurIcone / 2 - diametreSelection / 2,
                                positionIcone.y + (int) hauteurIcone / 2 - diametreSelection / 2,
                                diametreSelection, diametreSelection);
              }
              dessin.drawImage(img, positionIcone.x, positionIcone.y, null);
              // Lets later points of the group avoid overlapping this icon.
              iconeAffichee = true;
            }
          }
          dessin.setTransform(new AffineTransform());

          if(etiquette!= null && !etiquette.equals("")) {

            dessinSymbole.setFont(police);
            dessinSymbole.setColor(estSelectionne && estCoucheSelectionnee ? Color.red : couleurEtiquette);
            // dessin goes back to the map transform before the overlap test because
            // EtiquetteIntersec measures the text and transforms points with it.
            dessin.setTransform(tranform);

            // point is non-null here because the label is non-empty.
            if (!EtiquetteIntersec(point.x, point.y, groupes_complet, noms_geo, etiquette, dessin,
                                   position_etiquette, vectRect, ptTemp, echelleTest, changement)) {
              dessin.setTransform(new AffineTransform());

              // When cs.aLibelleFondTransparent() returns true a white rounded rectangle is filled
              // behind the text, one pixel wider on each side and reaching from h - 5 pixels above
              // the baseline to 3 pixels below it, h being one line of dessin's font.
              if(cs.aLibelleFondTransparent()) {
                int hauteur_texte = (int) dessin.getFontMetrics().getStringBounds(etiquette, dessin).getHeight();
                int largeur_texte = dessin.getFontMetrics().stringWidth(etiquette);
                dessinSymbole.setColor(Color.white);
                dessinSymbole.fillRoundRect(point.x-1,point.y-hauteur_texte+5,largeur_texte+2,hauteur_texte-2,2, 2);
              }

              // The colour is set again because the background fill left it white.
              dessinSymbole.setColor(estSelectionne && estCoucheSelectionnee ? Color.red : couleurEtiquette);

              // Splits the text at line breaks
              String[] lines = etiquette.split("¤");
              // Example: the label "North¤Gate" with a 14 pixel font height draws North at point.y
              // and Gate at point.y + 14; the background box is sized for a single line.
              for (String line : lines) {
                dessinSymbole.drawString(line,point.x,point.y + dessinSymbole.getFontMetrics().getHeight() * nombreLigne);
                nombreLigne++;
              }
              // Marks the label as shown so later points test their labels against this one's
              // etiquetteBounds.
              etiquetteAffichee = true;
            }
          }
          dessin.setTransform(tranform);
        }
      }
    }
    // Set even when the point is hidden or out of view, so later points may consider it; only
    // iconeAffichee and etiquetteAffichee then decide whether it blocks them, and this class only
    // ever sets those flags to true.
    dejaTraiter = true;
  }

  private void calculIconeBound(Graphics2D amp, int changement, Image img, int type_image) {
    // Icon box in map units: the pixel placement from calculerPositionIcone is mapped corner by
    // corner through getPointInReel and stored in iconeBounds and iconePositionReelle, replacing
    // earlier values.
    Point2D.Float ptTemp = new Point2D.Float();
    amp.getTransform().transform(new Point2D.Float(x, y), ptTemp);
    Point positionIcone = calculerPositionIcone(ptTemp, img, type_image, changement);
    Point2D.Float coinHaut = InformationCartographiqueSingleton.getInformations()
        .getPointInReel(positionIcone.x, positionIcone.y);
    Point2D.Float coinBas = InformationCartographiqueSingleton.getInformations()
        .getPointInReel(positionIcone.x + img.getWidth(null), positionIcone.y + img.getHeight(null));
    Point2D.Float positionReelle = InformationCartographiqueSingleton.getInformations()
        .getPointInReel(positionIcone.x, positionIcone.y);
    iconePositionReelle = new Point((int) positionReelle.x, (int) positionReelle.y);
    // The y is coinHaut.y minus the height, which comes to about coinBas.y: coinHaut.y 100.7 and
    // coinBas.y 80.2 give 100 - 20 = 80 with height 20, because each part is truncated to int on
    // its own.
    iconeBounds = new Rectangle((int) coinHaut.x, (int) coinHaut.y - (int) (coinHaut.y - coinBas.y),
                                (int) (coinBas.x - coinHaut.x), (int) (coinHaut.y - coinBas.y));
  }

  private Point calculBoundingBox(Graphics2D amp, int changement, String etiquette, int position_etiquette, Font police) {
    // Stores etiquetteBounds and etiquettePositionReelle for the label and returns its pixel
    // baseline start; amp keeps police as its font and gets its transform back.
    amp.setFont(police);
    AffineTransform tranform = amp.getTransform();
    amp.setTransform(new AffineTransform());
    //moitié de la hauteur du texte, arrondie au supérieur
    int hauteur_texte = (int) amp.getFontMetrics().getStringBounds(etiquette, amp).getHeight() / 2
        + (int) amp.getFontMetrics().getStringBounds(etiquette, amp).getHeight() % 2;
    int largeur_texte = amp.getFontMetrics().stringWidth(etiquette);
    amp.setTransform(tranform);
    Point2D.Float ptTemp = new Point2D.Float();
    amp.getTransform().transform(new Point2D.Float(x, y), ptTemp);
    // The half height feeds both placement and box: a text 15 pixels high gives 7 + 1 = 8, so code
    // 0 puts the baseline 4 pixels below the point and the box is 8 pixels tall before conversion.
    Point etiquetteAff = calculerPositionEtiquette(amp, changement, etiquette, position_etiquette, ptTemp,
                                                   largeur_texte, hauteur_texte);
    Point2D.Float coinHaut = InformationCartographiqueSingleton.getInformations()
        .getPointInReel(etiquetteAff.x, etiquetteAff.y);
    Point2D.Float coinBas = InformationCartographiqueSingleton.getInformations()
        .getPointInReel(etiquetteAff.x + largeur_texte, etiquetteAff.y + hauteur_texte);
    Point2D.Float positionReelle = InformationCartographiqueSingleton.getInformations()
        .getPointInReel(etiquetteAff.x, etiquetteAff.y);
    etiquettePositionReelle = new Point((int) positionReelle.x, (int) positionReelle.y);
    etiquetteBounds = new Rectangle((int) coinHaut.x, (int) coinHaut.y,
                                    (int) (coinBas.x - coinHaut.x), (int) (coinHaut.y - coinBas.y));
    return etiquetteAff;
  }

  private boolean aAfficher(final Ellipse2D.Double geo, Vector vectRectangle)
    {
      // Scans the rectangles in order and returns at the first hit, where the ellipse meets the
      // rectangle or the rectangle contains the ellipse's top-left bounding corner; entries must
      // be Rectangle2D.Float, and an empty vector gives false.
      int i, taille = vectRectangle.size();

      for (i = 0; i < taille; ++i)
        {
          if (geo.intersects((((Rectangle2D.Float)vectRectangle.get(i))))
              || ((((Rectangle2D.Float)vectRectangle.get(i))).contains(new Point2D.Double(geo.x,geo.y))))
            return true;
        }
      return false;

    }

  private boolean chevauchementImage(AffineTransform tranform, EntGeoP point, EntGeo[] groupe, Image img,
                                     Vector vectRect, Point2D.Float ptTemp, double rayon, double diametre) {
    // Runs the clip-based icon check once per rectangle, true at the first overlap; entries must
    // be Rectangle2D objects and an empty vector gives false.
    int taille = vectRect.size();
    for (int i = 0; i < taille; i++) {
      if (chevauchementImage(tranform, point, groupe, img, (Rectangle2D) vectRect.get(i), ptTemp, rayon, diametre)) {
        return true;
      }
    }
    return false;
  }

  private boolean EtiquetteIntersec(int xEtiquette, int yEtiquette, EntGeo[] groupe, String[] noms, String etiquette,
                                    Graphics2D amp, int position_etiquette, Vector vectRect, Point2D.Float ptTemp,
                                    double echelleTest, int changement) {
    // Per-rectangle form of the label overlap test: true as soon as one rectangle reports an
    // overlap, false for an empty vector.
    int taille = vectRect.size();
    for (int i = 0; i < taille; i++) {
      if (EtiquetteIntersec(xEtiquette, yEtiquette, groupe, noms, etiquette, amp, position_etiquette,
                            (Rectangle2D.Float) vectRect.get(i), ptTemp, echelleTest, changement)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void dessine(final Graphics2D amp, final Vector vectRect, final Color pfill,
                            final Color pborder, final int changement, final int epaisseur, final Image img,
                            final int type_icone, final int type_image, final String etiquette,
                            final int type_etiquette,
                            final int position_etiquette, final Font police,
                            final Color couleurEtiquette)
  {
    // Immediate drawing like the clip overload of the same shape, except that the circle must meet
    // a rectangle of vectRect; no overlap checks and no stored boxes.
    if (!visible)
      {
        return;
      }

    //trouve la taille du pixel
    double echelleTest = 1.0/amp.getTransform().getScaleX();

    //crée un cercle de la taille désirée
    double rayon = changement / 2.0 * echelleTest;
    double diametre = changement * echelleTest;
    Ellipse2D.Double cercle = new Ellipse2D.Double(x - rayon, y - rayon, diametre, diametre);
    if(aAfficher(cercle, vectRect)) {

      //change la couleur du contour si l'objet est sélectionné
      amp.setColor(estSelectionne && estCoucheSelectionnee ? Color.red : pborder);
      //change l'épaisseur du crayon pour la sélection
      int episelection = estSelectionne && estCoucheSelectionnee? 6 : 0;
      amp.setStroke(new BasicStroke((float) echelleTest * (epaisseur + episelection)));

      try
        {
          amp.draw(cercle);
        }
      catch(Exception e)
        {
          logger.debug(e);
        }

      amp.setColor(pfill);
      amp.fill(cercle);

      // The pixel anchor is taken under the map transform, then the identity is set so icon and
      // label use pixels.
      if (img != null || etiquette != null && !etiquette.equals("")) {
        AffineTransform tranform = amp.getTransform();
        Point2D.Float ptTemp = new Point2D.Float();
        amp.getTransform().transform(new Point2D.Float(x, y), ptTemp);
        amp.setTransform(new AffineTransform());

        //si une image existe
        if (img != null) {
          Point positionIcone = calculerPositionIcone(ptTemp, img, type_image, changement);
          amp.drawImage(img, positionIcone.x, positionIcone.y, null);
        }

        //affiche l'étiquette
        if (!etiquette.equals("")) {
          //fixe la police et sa couleur
          amp.setFont(police);
          amp.setColor(couleurEtiquette);

          //calcule les dimensions de l'étiquette
          int largeur_texte = amp.getFontMetrics().stringWidth(etiquette);
          int hauteur_texte = (int) amp.getFontMetrics().getStringBounds(etiquette, amp).getHeight();

          switch (position_etiquette) {
            case 0:
              amp.drawString(etiquette, (int) (ptTemp.x - largeur_texte / 2.0F), (int) (ptTemp.y + hauteur_texte / 2.0F));
              break;
            case 1:
              amp.drawString(etiquette, (int) (ptTemp.x - largeur_texte / 2.0F), (int) (ptTemp.y - changement / 2.0F - 2.0F));
              break;
            case 2:
              amp.drawString(etiquette, (int) (ptTemp.x + changement / 2.0F + 3.0F), (int) (ptTemp.y - changement / 2.0F - 2.0F));
              break;
            case 3:
              amp.drawString(etiquette, (int) (ptTemp.x + changement / 2.0F + 3.0F), (int) (ptTemp.y + hauteur_texte / 2.0F));
              break;
            case 4:
              amp.drawString(etiquette, (int) (ptTemp.x + changement / 2.0F + 3.0F), (int) (ptTemp.y + changement / 2.0F + hauteur_texte));
              break;
            case 5:
              amp.drawString(etiquette, (int) (ptTemp.x - largeur_texte / 2.0F), (int) (ptTemp.y + changement / 2.0F + hauteur_texte));
              break;
            case 6:
              amp.drawString(etiquette, (int) (ptTemp.x - largeur_texte - changement / 2.0F - 3.0F), (int) (ptTemp.y + changement / 2.0F + hauteur_texte));
              break;
            case 7:
              amp.drawString(etiquette, (int) (ptTemp.x - largeur_texte - changement / 2.0F - 3.0F), (int) (ptTemp.y + hauteur_texte / 2.0F));
              break;
            case 8:
              amp.drawString(etiquette, (int) (ptTemp.x - largeur_texte - changement / 2.0F - 3.0F), (int) (ptTemp.y - changement / 2.0F - 2.0F));
              break;
            default:
              amp.drawString(etiquette, (int) (ptTemp.x - largeur_texte / 2.0F), (int) (ptTemp.y + hauteur_texte / 2.0F));
              break;
          }
        }
        amp.setTransform(tranform);
      }
    }
  }

  @Override
  public boolean aAfficher(Vector vect)
  {
    // Uses geo, which keeps the constructor position, not the offset x and y.
    return aAfficher(geo, vect);
  }

  @Override
  public boolean aAfficher(Rectangle2D clip)
  {
    // Point-in-rectangle test on the current coordinates; geo plays no part here.
    return clip.contains(x, y);
  }

  /**
   * Applies the same offset rule as dessineDecalage without drawing, taking echelle as map units
   * per pixel: changement 12, echelle 0.5 and decY -1 put y 6 map units below yReel.
   */
  public void decallageCoordonnees(int decX, int decY, int changement, double echelle) {

    if(this.decX == 0) {
        this.decX = decX;
    }
    if(this.decY == 0) {
        this.decY = decY;
    }

    double rayon = changement / 2.0 * echelle;
    double diametre = echelle * changement;
    Ellipse2D.Double geoTmp = new Ellipse2D.Double((this.decX * changement) * echelle + (xReel - rayon),
                                                   (this.decY * changement) * echelle + (yReel - rayon),
                                                   diametre, diametre);

    // A zero offset on both axes leaves x and y where they are.
    if(this.decY != 0 || this.decX != 0) {
        x = (float) geoTmp.getCenterX();
        y = (float) geoTmp.getCenterY();
    }

  }

  @Override
  public void dessine(Graphics2D dessin, Graphics2D dessinSymbole, Vector vectRect, Color pfill, Color pborder,
                      int changement, int epaisseur, boolean doitDessiner, Image img, int type_icone, int type_image,
                      String etiquette, int type_etiquette, int position_etiquette, Font police, Color couleurEtiquette,
                      String[] noms_geo, EntGeo[] groupes_complet, TextureImage texture) {
    // Drops the texture and forwards to the 18-argument two-surface overload below, whose body is
    // empty, so this call draws nothing.
    dessine(dessin, dessinSymbole, vectRect, pfill, pborder, changement, epaisseur, doitDessiner, img, type_icone,
            type_image, etiquette, type_etiquette, position_etiquette, police, couleurEtiquette, noms_geo,
            groupes_complet);
  }

  @Override
  public Rectangle getBounds() {
    // Bounds of geo, the tiny ellipse at the constructor position.
    return geo.getBounds();
  }

  @Override
  public Shape getShape() {
    return geo;
  }

  @Override
  public void dessineDecalage(Graphics2D dessin, Graphics2D dessinSymbole, Vector vectRect, Color pfill, Color pborder,
                              int changement, int epaisseur, boolean doitDessiner, Image img, int type_icone,
                              int type_image, String etiquette, int type_etiquette, int position_etiquette,
                              Font police, Color couleurEtiquette, String[] noms_geo, EntGeo[] groupes_complet,
                              int decX, int decY) {
    // Uses a newly built CoucheStyle for the selection colour, selection size and label background
    // choice.
    dessineDecalage(dessin, dessinSymbole, vectRect, pfill, pborder, changement, epaisseur, doitDessiner, img,
                    type_icone, type_image, etiquette, type_etiquette, position_etiquette, police, couleurEtiquette,
                    noms_geo, groupes_complet, new CoucheStyle(), decX, decY);
  }

  @Override
  public boolean contient(Shape symbole) {
    // Returns false for every shape.
    return false;
  }

  /**
   * Draws nothing.
   */
  @Override
  public final void dessine(Graphics2D amp, Color couleur, int changement, Image img) {}

  /**
   * Empty body; the texture overload above forwards here.
   */
  @Override
  public void dessine(Graphics2D dessin, Graphics2D dessinSymbole, Vector vectRect, Color pfill, Color pborder,
                      int changement, int epaisseur, boolean doitDessiner, Image img, int type_icone, int type_image,
                      String etiquette, int type_etiquette, int position_etiquette, Font police, Color couleurEtiquette,
                      String[] noms_geo, EntGeo[] groupes_complet) {}

  /**
   * Draws nothing.
   */
  @Override
  public final void dessineSymbole(Graphics2D amp, Rectangle2D.Float clip, Color colors, int espaceCurseurSymbole) {}
}
