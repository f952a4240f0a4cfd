/*
 * Draws the point entities of a SQL table from the zoom threshold upward. For each entity found in
 * the visible box, the first vertex is converted from table coordinates to longitude/latitude and
 * then projected to pixels. The icon is centred on that pixel, and the label text starts at the
 * icon's right edge. Setters configure the table, context, label column, threshold and icon;
 * without a table nothing is drawn.
 */
package symelin.layer;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;

import symelin.EntGeo;
import symelin.Enregistrement;
import symelin.donctr.FichierDonContSql;

import org.mapsforge.core.graphics.Bitmap;
import org.mapsforge.core.graphics.Canvas;
import org.mapsforge.core.graphics.Paint;
import org.mapsforge.core.model.BoundingBox;
import org.mapsforge.core.model.Point;
import org.mapsforge.core.util.MercatorProjection;
import org.mapsforge.map.android.graphics.AndroidGraphicFactory;
import org.mapsforge.map.layer.Layer;

/**
 * Mapsforge layer that draws the points of an SQL table inside the visible bounding box, from a
 * minimum zoom level: the icon (if any) centred on the point and the value of the label column
 * beside it.
 */
public class PointLayer extends Layer {

	private final Paint paintText;
	private FichierDonContSql fCont;
	private Activity context;
	private String labelName;
	/**
	 * Default threshold: below zoom 14 the layer draws nothing.
	 */
	private byte zoomLevelShow = 14;
	private Bitmap icon;

	public PointLayer(Paint paintText) {
		this.paintText = paintText;
	}

	@Override
	public synchronized void draw(BoundingBox boundingBox, byte zoomLevel, Canvas canvas, Point topLeftPoint) {
		if (fCont == null || zoomLevel < zoomLevelShow) {
			return;
		}
		long mapSize = MercatorProjection.getMapSize(zoomLevel, displayModel.getTileSize());
		// The column index is looked up once per frame. It is -1 when no label column is set, and
		// any negative index skips the labels.
		int champ = labelName == null ? -1 : fCont.getNumChamp(labelName);
		for (int ent : fCont.getAllNumEntBBox(boundingBox.minLongitude, boundingBox.minLatitude, boundingBox.maxLongitude,
				boundingBox.maxLatitude, 4326)) {
			EntGeo point = fCont.getEnt(ent);
			if (point == null) {
				continue;
			}
			double[] lonLat = fCont.versLonLat(point.getX()[0], point.getY()[0]);
			int pixelX = (int) (MercatorProjection.longitudeToPixelX(lonLat[0], mapSize) - topLeftPoint.x);
			int pixelY = (int) (MercatorProjection.latitudeToPixelY(lonLat[1], mapSize) - topLeftPoint.y);
			int decalage = 0;
			if (icon != null) {
				// Example: a 32-pixel-wide icon at pixelX 100 is drawn from x 84, and its label
				// starts at x 116.
				canvas.drawBitmap(icon, pixelX - icon.getWidth() / 2, pixelY - icon.getHeight() / 2);
				decalage = icon.getWidth() / 2;
			}
			Enregistrement enregistrement = champ < 0 ? null : fCont.getEnreg(ent);
			if (enregistrement != null) {
				canvas.drawText(enregistrement.getValeur(champ), pixelX + decalage, pixelY, paintText);
			}
		}
	}

	public void setContext(Activity context) {
		this.context = context;
	}

	public void setfCont(FichierDonContSql fCont) {
		this.fCont = fCont;
	}

	/** Column whose value labels each point */
	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public void setZoomLevelShow(byte zoomLevelShow) {
		this.zoomLevelShow = zoomLevelShow;
	}

	/** Icon drawn on each point; null draws the label only */
	public void setIcon(android.graphics.Bitmap icon) {
		// setContext must be called before passing a non-null icon, since the context's resources
		// are used to wrap the Android bitmap for mapsforge.
		this.icon = icon == null ? null : AndroidGraphicFactory.convertToBitmap(new BitmapDrawable(context.getResources(), icon));
	}
}
