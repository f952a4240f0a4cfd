/*
 * Draws a list of patrol sections as polylines in a single stroke paint. setTroncons replaces the
 * list and clears the geometry cache. The next draw rebuilds one point list per section, in the
 * same order, and reuses it for every later frame until the list changes again. Both methods share
 * the object lock, so a list swap never overlaps a rebuild.
 */
package symelin.layer;

import android.content.res.Resources;

import symelin.localisation.MetierLocalisation;

import com.normetec.prismandroid.model.Troncon;
import com.normetec.prismandroid.vue.util.PrismUtils;

import commun.UnPoint;

import gls.geometry.GeoPoint;

import java.util.ArrayList;
import java.util.List;

import org.mapsforge.core.graphics.Canvas;
import org.mapsforge.core.graphics.GraphicFactory;
import org.mapsforge.core.graphics.Paint;
import org.mapsforge.core.graphics.Path;
import org.mapsforge.core.model.BoundingBox;
import org.mapsforge.core.model.Point;
import org.mapsforge.core.util.MercatorProjection;
import org.mapsforge.map.layer.Layer;

/**
 * Mapsforge layer of the patrol circuit: each section drawn from its own points (longitude/
 * latitude) or, without them, along its road between its start and end PR, localised once on the
 * vector carto the first time it is drawn.
 */
public class CircuitLayerSQL extends Layer {

	private final Paint paintStroke;
	private final GraphicFactory graphicFactory;
	private List<Troncon> troncons = new ArrayList<Troncon>();
	/** Points {lon, lat} of each section, null until computed */
	private List<List<double[]>> geometries;

	public CircuitLayerSQL(Paint paintStroke, GraphicFactory graphicFactory, Resources res) {
		this.paintStroke = paintStroke;
		this.graphicFactory = graphicFactory;
	}

	public synchronized void setTroncons(List<Troncon> troncons) {
		this.troncons = troncons;
		this.geometries = null;
	}

	/** Points of the section: its own, else the road between its PR; empty if it cannot be placed */
	private List<double[]> getGeometrie(Troncon troncon) {
		List<double[]> points = new ArrayList<double[]>();
		// Own points are used only when there are at least two; a single point falls through to
		// localisation between PRs.
		if (troncon.getX() != null && troncon.getX().length > 1) {
			for (int i = 0; i < troncon.getX().length; i++) {
				points.add(new double[] { troncon.getX()[i], troncon.getY()[i] });
			}
			return points;
		}
		for (GeoPoint p : MetierLocalisation.getPointsEntrePr(troncon)) {
			// Localisation yields UTM points, which are converted here with the configured UTM
			// zone to the longitude/latitude the projection in draw expects.
			UnPoint ll = new UnPoint(p.getX(), p.getY()).toLL(PrismUtils.getZoneUTM());
			points.add(new double[] { ll.x, ll.y });
		}
		return points;
	}

	@Override
	public synchronized void draw(BoundingBox boundingBox, byte zoomLevel, Canvas canvas, Point topLeftPoint) {
		// The cache is built lazily inside draw, so a new section list costs its localisations
		// once rather than once per frame.
		if (geometries == null) {
			geometries = new ArrayList<List<double[]>>();
			for (Troncon troncon : troncons) {
				geometries.add(getGeometrie(troncon));
			}
		}
		long mapSize = MercatorProjection.getMapSize(zoomLevel, displayModel.getTileSize());
		for (List<double[]> points : geometries) {
			// Sections that could not be placed give empty lists and are skipped; a single point
			// cannot form a line.
			if (points.size() < 2) {
				continue;
			}
			Path path = graphicFactory.createPath();
			for (int i = 0; i < points.size(); i++) {
				float x = (float) (MercatorProjection.longitudeToPixelX(points.get(i)[0], mapSize) - topLeftPoint.x);
				float y = (float) (MercatorProjection.latitudeToPixelY(points.get(i)[1], mapSize) - topLeftPoint.y);
				if (i == 0) {
					path.moveTo(x, y);
				} else {
					path.lineTo(x, y);
				}
			}
			canvas.drawPath(path, paintStroke);
		}
	}
}
