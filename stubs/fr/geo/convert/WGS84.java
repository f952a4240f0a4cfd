/*
 * Stand-in for fr.geo.convert (see Coordinates): a WGS84 geographic point, x = longitude and
 * y = latitude, in radians inside; the constructor takes, and latitude() and longitude() give, the
 * chosen angle unit.
 */
package fr.geo.convert;

public class WGS84 extends Coordinates {

	/** Demi grand axe et excentricite de l'ellipsoide WGS84 (GRS80 a l'identique ici) */
	static final double A = 6378137.0;
	static final double F = 1 / 298.257223563;
	static final double E = Math.sqrt(F * (2 - F));

	/** Longitude et latitude dans l'unite d'angle choisie, hauteur en metres. */
	public WGS84(double longitude, double latitude, double h) {
		this.x = angleUnit == 2 ? Math.toRadians(longitude) : longitude;
		this.y = angleUnit == 2 ? Math.toRadians(latitude) : latitude;
		this.h = h;
	}

	/** Longitude et latitude en radians, hauteur en metres. */
	static WGS84 radians(double lambda, double phi, double h) {
		WGS84 p = new WGS84(0, 0, h);
		p.x = lambda;
		p.y = phi;
		return p;
	}

	public double latitude() {
		return angleUnit == 2 ? Math.toDegrees(y) : y;
	}

	public double longitude() {
		return angleUnit == 2 ? Math.toDegrees(x) : x;
	}

	public WGS84 toWGS84() {
		return this;
	}

	public Coordinates create(WGS84 point) {
		return radians(point.x, point.y, point.h);
	}
}
