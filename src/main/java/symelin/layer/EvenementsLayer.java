/*
 * Draws the events read from a SQL table inside the visible box and answers taps on them. draw
 * asks the table for the point lists of the entities in the bounding box in WGS84 (srid 4326) and
 * turns each list into screen pixels. onTap widens the tap into a small box, asks the table for
 * the entity numbers inside it and shows a toast for the first one. The table, activity and map
 * position come from setters; until they are set, both methods do nothing.
 */
package symelin.layer;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.Toast;

import symelin.Enregistrement;
import symelin.donctr.FichierDonContSql;

import java.util.List;

import org.mapsforge.core.graphics.Canvas;
import org.mapsforge.core.graphics.Color;
import org.mapsforge.core.graphics.GraphicFactory;
import org.mapsforge.core.graphics.Paint;
import org.mapsforge.core.graphics.Path;
import org.mapsforge.core.graphics.Style;
import org.mapsforge.core.model.BoundingBox;
import org.mapsforge.core.model.LatLong;
import org.mapsforge.core.model.Point;
import org.mapsforge.core.util.MercatorProjection;
import org.mapsforge.map.android.view.MapView;
import org.mapsforge.map.layer.Layer;
import org.mapsforge.map.model.IMapViewPosition;

/**
 * Mapsforge layer of the events mirrored in the table evts (WGS84, see EvenementManagerSQL): a
 * red dot for an event on one position, a red line for an event along several. A tap near an
 * event shows its nature and code.
 */
public class EvenementsLayer extends Layer {

	/**
	 * Radius in pixels of the dot drawn for a single-position event.
	 */
	private static final int RAYON = 10;
	/** Distance in pixels within which a tap selects an event */
	private static final int TOLERANCE_TAP = 30;

	private final Paint paintPoint;
	private final Paint paintLigne;
	private final GraphicFactory graphicFactory;
	private FichierDonContSql fCont;
	private Activity context;
	private MapView mapView;
	private IMapViewPosition mapViewPosition;

	public EvenementsLayer(Paint paint, GraphicFactory graphicFactory, Resources res) {
		this.graphicFactory = graphicFactory;
		// The caller's paint object itself is recoloured red and set to fill; no copy is made.
		this.paintPoint = paint;
		paintPoint.setColor(Color.RED);
		paintPoint.setStyle(Style.FILL);
		paintLigne = graphicFactory.createPaint();
		paintLigne.setColor(Color.RED);
		paintLigne.setStrokeWidth(6);
		paintLigne.setStyle(Style.STROKE);
	}

	@Override
	public synchronized void draw(BoundingBox boundingBox, byte zoomLevel, Canvas canvas, Point topLeftPoint) {
		if (fCont == null) {
			return;
		}
		long mapSize = MercatorProjection.getMapSize(zoomLevel, displayModel.getTileSize());
		for (List<double[]> points : fCont.getEntiteBBox(boundingBox.minLongitude, boundingBox.minLatitude,
				boundingBox.maxLongitude, boundingBox.maxLatitude, 4326, zoomLevel)) {
			Path path = graphicFactory.createPath();
			for (int i = 0; i < points.size(); i++) {
				float x = (float) (MercatorProjection.longitudeToPixelX(points.get(i)[0], mapSize) - topLeftPoint.x);
				float y = (float) (MercatorProjection.latitudeToPixelY(points.get(i)[1], mapSize) - topLeftPoint.y);
				// A one-point entity is drawn as a dot immediately, and its empty path is then
				// skipped by the size check after the loop.
				if (points.size() == 1) {
					canvas.drawCircle((int) x, (int) y, RAYON, paintPoint);
				} else if (i == 0) {
					path.moveTo(x, y);
				} else {
					path.lineTo(x, y);
				}
			}
			if (points.size() > 1) {
				canvas.drawPath(path, paintLigne);
			}
		}
	}

	@Override
	public boolean onTap(LatLong tapLatLong, Point layerXY, Point tapXY) {
		if (fCont == null || mapViewPosition == null || context == null) {
			return false;
		}
		// The zoom is taken from the map position because onTap receives no zoom level.
		long mapSize = MercatorProjection.getMapSize(mapViewPosition.getZoomLevel(), displayModel.getTileSize());
		double x = MercatorProjection.longitudeToPixelX(tapLatLong.longitude, mapSize);
		double y = MercatorProjection.latitudeToPixelY(tapLatLong.latitude, mapSize);
		// This builds a 60 by 60 pixel box centred on the tap at the current zoom. Pixel Y grows
		// southward, so y plus the tolerance gives the minimum latitude.
		int[] evenements = fCont.getAllNumEntBBox(MercatorProjection.pixelXToLongitude(x - TOLERANCE_TAP, mapSize),
				MercatorProjection.pixelYToLatitude(y + TOLERANCE_TAP, mapSize),
				MercatorProjection.pixelXToLongitude(x + TOLERANCE_TAP, mapSize),
				MercatorProjection.pixelYToLatitude(y - TOLERANCE_TAP, mapSize), 4326);
		// Returning false lets the tap pass on to other layers.
		if (evenements.length == 0) {
			return false;
		}
		// Only the first matching event is shown when several lie within the tolerance.
		Enregistrement e = fCont.getEnreg(evenements[0]);
		if (e == null) {
			return false;
		}
		Toast.makeText(context, e.getValeur(fCont.getNumChamp("nature")) + " " + e.getValeur(fCont.getNumChamp("code_evenement")),
				Toast.LENGTH_LONG).show();
		return true;
	}

	public void setContext(Activity context) {
		this.context = context;
	}

	public void setfCont(FichierDonContSql fCont) {
		this.fCont = fCont;
	}

	public void setMapView(MapView mapView) {
		this.mapView = mapView;
	}

	public void setMapViewPosition(IMapViewPosition mapViewPosition) {
		this.mapViewPosition = mapViewPosition;
	}
}
