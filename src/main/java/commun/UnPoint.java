/*
 * Mutable 2D point stored as floats, with two free tags. It offers planar geometry (distance, foot
 * of a perpendicular, test of whether a point lies within a segment's span) and conversions
 * between UTM, longitude/latitude and NMEA text. Every conversion returns a new point and leaves
 * this one unchanged. Doubles are narrowed to float on the way in, so coordinates lose precision.
 */
package commun;

import fr.geo.convert.Coordinates;
import fr.geo.convert.UTM;
import fr.geo.convert.WGS84;

/**
 * Un point du plan (x, y), avec une etiquette texte et une etiquette entiere. En coordonnees
 * geographiques, x est la longitude et y la latitude, en degres decimaux.
 */
public class UnPoint {

	public float x;
	public float y;
	/** Etiquettes libres du point */
	public String tag_string;
	public int tag_int;

	public UnPoint() {
	}

	public UnPoint(double x, double y) {
		// Float keeps about 7 significant digits: for example, a northing of 4912345.67 is stored
		// as 4912345.5.
		this.x = (float) x;
		this.y = (float) y;
	}

	/** Vrai quand le point a exactement ces coordonnees. */
	public boolean equals(float px, float py) {
		// Uses exact float equality with no tolerance. This overloads Object.equals rather than
		// overriding it.
		return x == px && y == py;
	}

	public double distance(UnPoint p) {
		return distance(x, y, p.x, p.y);
	}

	public double distance(double px, double py) {
		return distance(x, y, px, py);
	}

	public static double distance(double x1, double y1, double x2, double y2) {
		// Example: from (0,0) to (3,4) this gives 5.
		return Math.hypot(x2 - x1, y2 - y1);
	}

	/** Pied de la perpendiculaire abaissee de ce point sur la droite (x1,y1)-(x2,y2). */
	public UnPoint projection(double x1, double y1, double x2, double y2) {
		double dx = x2 - x1, dy = y2 - y1;
		double longueur2 = dx * dx + dy * dy;
		// A line with zero length has no direction, so the foot is that single point.
		if (longueur2 == 0)
			return new UnPoint(x1, y1);
		// t is not clamped, so the foot may fall outside the segment. Example: the point (1,1) on
		// the line (0,0)-(2,0) gives t = 2/4 = 0.5 and a foot at (1,0).
		double t = ((x - x1) * dx + (y - y1) * dy) / longueur2;
		return new UnPoint(x1 + t * dx, y1 + t * dy);
	}

	/** Vrai quand le point se projette entre les extremites du segment (x1,y1)-(x2,y2), bornes comprises. */
	public boolean estDansLePlan(double x1, double y1, double x2, double y2) {
		// Both dot products are non-negative only between the perpendiculars at the two ends.
		// Example: for the segment (0,0)-(2,0), the point (3,1) gives 6 and -2, so the result is
		// false. A zero-length segment makes both products 0, so the result is true.
		return (x - x1) * (x2 - x1) + (y - y1) * (y2 - y1) >= 0 && (x - x2) * (x1 - x2) + (y - y2) * (y1 - y2) >= 0;
	}

	/** Coordonnees UTM (fuseau nord donne) vers longitude/latitude. */
	public UnPoint toLL(int zone) {
		WGS84 ll = new UTM(zone, x, y, 0, true).toWGS84();
		// The result stores longitude in x and latitude in y, matching the class convention.
		return new UnPoint(ll.longitude(), ll.latitude());
	}

	/** Longitude/latitude vers UTM dans le fuseau donne. */
	public UnPoint toUTM(int zone) {
		// The UTM object is built with zero coordinates and serves only to carry the zone for
		// create.
		Coordinates utm = new UTM(zone, 0, 0, 0, true).create(new WGS84(x, y, 0));
		return new UnPoint(utm.getX(), utm.getY());
	}

	public UnPoint toNewUTM(int zone) {
		// Gives the same result as toUTM.
		return toUTM(zone);
	}

	/**
	 * Longitude et latitude NMEA (dddmm.mmmm et ddmm.mmmm, precedees de "-" a l'ouest et au sud) vers
	 * degres decimaux.
	 */
	public UnPoint toDegrees(String longitudeNmea, String latitudeNmea) {
		// Reads only the two strings; this point's own coordinates are ignored.
		return new UnPoint(degres(longitudeNmea), degres(latitudeNmea));
	}

	private static double degres(String nmea) {
		// Text that is not a number throws NumberFormatException, and null throws
		// NullPointerException.
		double v = Double.parseDouble(nmea.trim());
		double a = Math.abs(v);
		// Example: 4807.038 gives 48 degrees and 7.038 minutes, so 48 + 7.038/60 = 48.1173. The
		// value -00131.000 gives -(1 + 31/60) = -1.5167.
		double deg = Math.floor(a / 100);
		return Math.signum(v) * (deg + (a - deg * 100) / 60);
	}

	public String toString() {
		return x + " ; " + y;
	}
}
