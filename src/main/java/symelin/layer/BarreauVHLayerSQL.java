/*
 * Draws road sections from the barreau manager as coloured polylines over the map. The constructor
 * builds one stroke paint per condition code. draw rereads the section list only when the bounding
 * box has changed or more than a second has passed. It then projects each geometry to screen
 * pixels and strokes it, drawing the outline first when an outline paint is set. setBarreauManager
 * must be called before anything is drawn.
 */
package symelin.layer;

import android.content.res.Resources;

import com.normetec.prismandroid.service.barreau.IBarreauManager;
import com.normetec.prismcentral.beans.BarreauVH;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mapsforge.core.graphics.Canvas;
import org.mapsforge.core.graphics.GraphicFactory;
import org.mapsforge.core.graphics.Paint;
import org.mapsforge.core.graphics.Path;
import org.mapsforge.core.model.BoundingBox;
import org.mapsforge.core.model.Point;
import org.mapsforge.core.util.MercatorProjection;
import org.mapsforge.map.layer.Layer;

/**
 * Mapsforge layer of the winter-service sections ("barreaux VH") of the barreau manager: each
 * geometry (longitude/latitude) is drawn with the outline paint, then with a stroke coloured by
 * its road condition (C1 green, C2 yellow, C3 orange, C4 red; the given paint otherwise). The
 * sections are re-read when the view changes, else at most once per second.
 */
public class BarreauVHLayerSQL extends Layer {

	private final Paint paintStroke;
	private final GraphicFactory graphicFactory;
	private Paint paintContour;
	private IBarreauManager barreauManager;
	/**
	 * Keys "C1" to "C4" are built once. Their stroke width is copied from paintStroke at
	 * construction, so later width changes to paintStroke do not reach them.
	 */
	private final Map<String, Paint> paintsCch = new HashMap<String, Paint>();
	/**
	 * timeLastDraw, barreaux and lastBoundingBox form a cache that is read and written only inside
	 * the synchronized draw.
	 */
	private long timeLastDraw = 0;
	private List<BarreauVH> barreaux;
	private BoundingBox lastBoundingBox;

	public BarreauVHLayerSQL(Paint paintStroke, GraphicFactory graphicFactory, Resources res) {
		this.paintStroke = paintStroke;
		this.graphicFactory = graphicFactory;
		int[][] couleurs = { { 0, 170, 0 }, { 255, 220, 0 }, { 255, 140, 0 }, { 220, 0, 0 } };
		for (int i = 0; i < couleurs.length; i++) {
			Paint paint = graphicFactory.createPaint();
			paint.setColor(graphicFactory.createColor(255, couleurs[i][0], couleurs[i][1], couleurs[i][2]));
			paint.setStrokeWidth(paintStroke.getStrokeWidth());
			paint.setStyle(org.mapsforge.core.graphics.Style.STROKE);
			paintsCch.put("C" + (i + 1), paint);
		}
	}

	@Override
	public synchronized void draw(BoundingBox boundingBox, byte zoomLevel, Canvas canvas, Point topLeftPoint) {
		if (barreauManager == null) {
			return;
		}
		long milliseconds = GregorianCalendar.getInstance().getTimeInMillis();
		// Example: with the same view and the last read 400 ms ago, the list is reused; a pan
		// rereads at once. The first call always reads, because timeLastDraw starts at 0.
		if (milliseconds - timeLastDraw > 1000 || !boundingBox.equals(lastBoundingBox)) {
			// Corners are passed as minimum longitude, maximum latitude, then maximum longitude,
			// minimum latitude: top-left, then bottom-right.
			barreaux = barreauManager.getBarreaux(boundingBox.minLongitude, boundingBox.maxLatitude, boundingBox.maxLongitude,
					boundingBox.minLatitude);
			timeLastDraw = milliseconds;
			lastBoundingBox = boundingBox;
		}
		long mapSize = MercatorProjection.getMapSize(zoomLevel, displayModel.getTileSize());
		for (BarreauVH barreau : barreaux) {
			if (barreau.getXs() == null) {
				continue;
			}
			// Codes other than C1 to C4, including null, fall back to paintStroke.
			Paint paint = paintsCch.containsKey(barreau.getCch()) ? paintsCch.get(barreau.getCch()) : paintStroke;
			for (int g = 0; g < barreau.getXs().size(); g++) {
				// getXs and getYs hold parallel lists of geometries, each a longitude array with
				// its matching latitude array.
				double[] x = barreau.getXs().get(g), y = barreau.getYs().get(g);
				Path path = graphicFactory.createPath();
				for (int i = 0; i < x.length; i++) {
					float px = (float) (MercatorProjection.longitudeToPixelX(x[i], mapSize) - topLeftPoint.x);
					float py = (float) (MercatorProjection.latitudeToPixelY(y[i], mapSize) - topLeftPoint.y);
					if (i == 0) {
						path.moveTo(px, py);
					} else {
						path.lineTo(px, py);
					}
				}
				// The outline is drawn first so the condition colour lies on top of it.
				if (paintContour != null) {
					canvas.drawPath(path, paintContour);
				}
				canvas.drawPath(path, paint);
			}
		}
	}

	public void setPaintContour(Paint paintContour) {
		this.paintContour = paintContour;
	}

	public void setBarreauManager(IBarreauManager barreauManager) {
		this.barreauManager = barreauManager;
	}
}
