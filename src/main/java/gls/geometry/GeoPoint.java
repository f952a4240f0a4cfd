/*
 * Holds a mutable coordinate pair and converts it in place between longitude/latitude and UTM
 * through the fr.geo.convert classes, using the shared zone LocalisationInfo.zoneUTM.
 */
package gls.geometry;

import fr.geo.convert.Coordinates;
import fr.geo.convert.UTM;
import fr.geo.convert.WGS84;
import gls.localisation.LocalisationInfo;

/**
 * Un point (x, y) en double precision : longitude/latitude en degres, ou coordonnees UTM en metres.
 */
public class GeoPoint {

	private double x;
	private double y;

	public GeoPoint(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	/** Longitude/latitude vers UTM, sur place, dans le fuseau LocalisationInfo.zoneUTM */
	public GeoPoint toUTM() {
		// x is read as longitude and y as latitude. The conversion overwrites both fields, so the
		// same object comes back and any list holding it sees the new values.
		Coordinates utm = new UTM(LocalisationInfo.zoneUTM, 0, 0, 0, true).create(new WGS84(x, y, 0));
		x = utm.getX();
		y = utm.getY();
		return this;
	}

	/** UTM (fuseau LocalisationInfo.zoneUTM) vers longitude/latitude, sur place */
	public GeoPoint toLL() {
		// x and y must already be UTM eastings and northings in the shared zone; afterwards x
		// holds longitude and y latitude.
		WGS84 ll = new UTM(LocalisationInfo.zoneUTM, x, y, 0, true).toWGS84();
		x = ll.longitude();
		y = ll.latitude();
		return this;
	}

	public String toString() {
		return x + " ; " + y;
	}
}
