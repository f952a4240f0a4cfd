/*
 * Static helpers that read the active network from the application context's ConnectivityManager,
 * measure distances with Location.distanceBetween, and decode a photo upright from its EXIF
 * orientation.
 */
package com.normetec.prismandroid.vue.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.Position;

import java.io.IOException;

/**
 * Outils Android : état du réseau, distances en mètres, photo redressée.
 */
public class AndroidUtils {

	private static NetworkInfo getReseauActif() {
		ConnectivityManager cm = (ConnectivityManager) PrismApplication.getContext().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		// A missing service is treated like having no active network, so both callers see null.
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	/** Un réseau est connecté. */
	public static boolean estConnecte() {
		NetworkInfo reseau = getReseauActif();
		return reseau != null && reseau.isConnected();
	}

	/**
	 * Les mises à jour attendent le WiFi : la configuration l'impose et le réseau actif n'est pas
	 * le WiFi.
	 */
	public static boolean doitEtreConfigureEnWIFIPourMiseAAJour() {
		if (!PrismUtils.getBooleanConfig(ConstantesPrismCommun.CONFIG_FORCE_MISE_A_JOUR_WIFI, false)) {
			return false;
		}
		NetworkInfo reseau = getReseauActif();
		// When WiFi is forced, any state other than a connected WiFi network, including having no
		// network at all, means the update must wait.
		return reseau == null || !reseau.isConnected() || reseau.getType() != ConnectivityManager.TYPE_WIFI;
	}

	/** Distance en mètres entre deux points en longitude, latitude. */
	public static double distance2(double lon1, double lat1, double lon2, double lat2) {
		float[] resultat = new float[1];
		// The arguments come in longitude, latitude order, but distanceBetween takes latitude
		// first, hence the swap.
		Location.distanceBetween(lat1, lon1, lat2, lon2, resultat);
		return resultat[0];
	}

	public static double distance2(Position p1, Position p2) {
		// A Position's X is taken as longitude and its Y as latitude.
		return distance2(p1.getX(), p1.getY(), p2.getX(), p2.getY());
	}

	/** La photo du fichier, tournée selon son orientation EXIF. */
	public static Bitmap rotateBitmap(String path) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		int orientation;
		try {
			orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
		} catch (IOException e) {
			// If the EXIF data cannot be read, the bitmap is returned as decoded.
			return bitmap;
		}
		int degres = 0;
		if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
			degres = 90;
		} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
			degres = 180;
		} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
			degres = 270;
		}
		// Mirrored and any other orientations stay at 0 degrees and keep the decoded image; a file
		// that fails to decode returns null.
		if (degres == 0 || bitmap == null) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degres);
		// A new bitmap is built through the matrix; for 90 and 270 degrees its width and height
		// are swapped.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
