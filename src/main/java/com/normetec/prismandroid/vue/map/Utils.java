/*
 * Builds a mapsforge paint for map layers through the Android graphic factory, from a colour,
 * width, style and an optional dash pattern.
 */
package com.normetec.prismandroid.vue.map;

import org.mapsforge.core.graphics.Paint;
import org.mapsforge.core.graphics.Style;
import org.mapsforge.map.android.graphics.AndroidGraphicFactory;

/**
 * Outils des calques de la carte.
 */
public class Utils {

	/**
	 * @param dash longueurs des tirets et des espaces, null pour un trait plein
	 */
	public static Paint createPaint(int color, int strokeWidth, Style style, float[] dash) {
		Paint paint = AndroidGraphicFactory.INSTANCE.createPaint();
		paint.setColor(color);
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(style);
		// Without a dash array the paint keeps a solid stroke.
		if (dash != null) {
			paint.setDashPathEffect(dash);
		}
		return paint;
	}
}
