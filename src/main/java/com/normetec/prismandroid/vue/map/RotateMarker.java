/*
 * Map marker drawn as its bitmap rotated by the heading given to setHeading. Each draw makes a
 * fresh rotated copy with an Android matrix, wraps it for mapsforge and releases the previous
 * copy. It then draws the copy centred on the marker's projected pixel position plus the offsets,
 * but only if it overlaps the canvas.
 */
package com.normetec.prismandroid.vue.map;

import android.graphics.Matrix;

import org.mapsforge.core.graphics.Bitmap;
import org.mapsforge.core.graphics.Canvas;
import org.mapsforge.core.model.BoundingBox;
import org.mapsforge.core.model.LatLong;
import org.mapsforge.core.model.Point;
import org.mapsforge.core.model.Rectangle;
import org.mapsforge.core.util.MercatorProjection;
import org.mapsforge.map.android.graphics.AndroidBitmap;
import org.mapsforge.map.android.graphics.AndroidGraphicFactory;
import org.mapsforge.map.layer.overlay.Marker;

public class RotateMarker extends Marker {
	private float heading;
	private RotateAndroidBitmap rotatedAndroidBitmap;

	public RotateMarker(LatLong latLong, Bitmap bitmap, int horizontalOffset, int verticalOffset) {
		super(latLong, bitmap, horizontalOffset, verticalOffset);
	}

	public void setHeading(float heading) {
		this.heading = heading;
	}

	@Override
	public synchronized void draw(BoundingBox boundingBox, byte zoomLevel, Canvas canvas, Point topLeftPoint) {

		if (getBitmap() == null || getLatLong() == null) {
			return;
		}

		// rotate the bitmap
		Matrix mtx = new Matrix();
		mtx.postRotate(heading);
		android.graphics.Bitmap oldBmp = AndroidGraphicFactory.getBitmap(getBitmap());

		// A recycled source cannot be copied, so drawing is skipped.
		if (oldBmp == null || oldBmp.isRecycled()) {
			return;
		}
		android.graphics.Bitmap rotatedBitmap = android.graphics.Bitmap.createBitmap(oldBmp, 0, 0, oldBmp.getWidth(),
				oldBmp.getHeight(), mtx, true);
		// Only the latest rotated copy is kept, and this marker's hold on the previous copy is
		// dropped before it is replaced.
		if (null != rotatedAndroidBitmap) {
			rotatedAndroidBitmap.decrementRefCount();
		}
		rotatedAndroidBitmap = new RotateMarker.RotateAndroidBitmap(rotatedBitmap);

		long mapSize = MercatorProjection.getMapSize(zoomLevel, this.displayModel.getTileSize());
		double pixelX = MercatorProjection.longitudeToPixelX(getLatLong().longitude, mapSize);
		double pixelY = MercatorProjection.latitudeToPixelY(getLatLong().latitude, mapSize);
		// Centring uses the rotated size, which can differ from the original. A 40x20 bitmap
		// turned 90 degrees becomes 20x40, so the halves are 10 and 20 and the icon stays centred
		// on the point.
		int halfBitmapWidth = rotatedAndroidBitmap.getWidth() / 2;
		int halfBitmapHeight = rotatedAndroidBitmap.getHeight() / 2;
		int left = (int) (pixelX - topLeftPoint.x - halfBitmapWidth + getHorizontalOffset());
		int top = (int) (pixelY - topLeftPoint.y - halfBitmapHeight + getVerticalOffset());
		int right = left + rotatedAndroidBitmap.getWidth();
		int bottom = top + rotatedAndroidBitmap.getHeight();

		Rectangle bitmapRectangle = new Rectangle(left, top, right, bottom);
		Rectangle canvasRectangle = new Rectangle(0, 0, canvas.getWidth(), canvas.getHeight());
		if (canvasRectangle.intersects(bitmapRectangle)) {
			canvas.drawBitmap(rotatedAndroidBitmap, left, top);
		}
	}

	class RotateAndroidBitmap extends AndroidBitmap {

		/**
		 * Wraps an existing Android bitmap directly in the mapsforge bitmap field and refuses a
		 * recycled one.
		 */
		public RotateAndroidBitmap(android.graphics.Bitmap bitmap) {
			if (bitmap.isRecycled()) {
				throw new IllegalArgumentException("Bitmap is recycled!");
			}
			this.bitmap = bitmap;
		}

	}
}
