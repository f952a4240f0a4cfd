/*
 * Adds no behaviour to PointLayer: table, icon, label column and minimum zoom are all set through
 * its setters.
 */
package symelin.layer;

import org.mapsforge.core.graphics.Paint;

/**
 * Mapsforge layer of the storm basins ("bassins d'orage"): a point layer over the table
 * bassin_orage of their own SpatiaLite file, drawn with their icon and number.
 */
public class BassinOrageLayerSQL extends PointLayer {

	public BassinOrageLayerSQL(Paint paintText) {
		super(paintText);
	}
}
