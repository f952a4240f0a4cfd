/*
 * Stand-in for the coordinate conversion library fr.geo.convert, which no registry serves.
 * Written from what the project's callers ask of it (RequestParamaterFactory, RasterTab, UnPoint):
 * WGS84 geographic coordinates, UTM on WGS84, IGN Lambert 93 (RGF93, taken as WGS84) and Lambert II
 * etendu (NTF), computed from the projection formulas (IGN algorithms ALG0001-0004, 0009, 0012;
 * transverse Mercator by Kruger's series). Lengths are in metres; angles are given back in decimal
 * degrees when setAngleUnit(2) was called, else in radians.
 */
package fr.geo.convert;

public abstract class Coordinates {

	/** Unite d'angle des latitudes/longitudes rendues : 2 = degre decimal, sinon radian */
	static int angleUnit = 2;
	/** Unite de longueur ; seul le metre (0) est connu */
	static int lengthUnit = 0;

	protected double x;
	protected double y;
	protected double h;

	public static void setLengthUnit(int unit) {
		lengthUnit = unit;
	}

	public static void setAngleUnit(int unit) {
		angleUnit = unit;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public String toString() {
		return getClass().getSimpleName() + " (" + x + ", " + y + ", " + h + ")";
	}

	/** Les memes coordonnees en WGS84 geographique. */
	public abstract WGS84 toWGS84();

	/** Un nouveau point de ce systeme, converti depuis WGS84. */
	public abstract Coordinates create(WGS84 point);

	/** Latitude isometrique (ALG0001). */
	static double latitudeIsometrique(double phi, double e) {
		double es = e * Math.sin(phi);
		return Math.log(Math.tan(Math.PI / 4 + phi / 2) * Math.pow((1 - es) / (1 + es), e / 2));
	}

	/** Latitude depuis la latitude isometrique (ALG0002). */
	static double latitude(double l, double e) {
		double phi = 2 * Math.atan(Math.exp(l)) - Math.PI / 2;
		for (int i = 0; i < 100; i++) {
			double es = e * Math.sin(phi);
			double suivant = 2 * Math.atan(Math.pow((1 + es) / (1 - es), e / 2) * Math.exp(l)) - Math.PI / 2;
			if (Math.abs(suivant - phi) < 1e-12)
				return suivant;
			phi = suivant;
		}
		return phi;
	}

	/** Geographique (radians) vers cartesien geocentrique (ALG0009). */
	static double[] versGeocentrique(double lambda, double phi, double h, double a, double e) {
		double n = a / Math.sqrt(1 - e * e * Math.sin(phi) * Math.sin(phi));
		return new double[] { (n + h) * Math.cos(phi) * Math.cos(lambda), (n + h) * Math.cos(phi) * Math.sin(lambda),
				(n * (1 - e * e) + h) * Math.sin(phi) };
	}

	/** Cartesien geocentrique vers geographique : { lambda, phi, h } en radians (ALG0012). */
	static double[] versGeographique(double[] xyz, double a, double e) {
		double p = Math.hypot(xyz[0], xyz[1]);
		double r = Math.sqrt(p * p + xyz[2] * xyz[2]);
		double phi = Math.atan(xyz[2] / (p * (1 - a * e * e / r)));
		for (int i = 0; i < 100; i++) {
			double precedent = phi;
			phi = Math.atan(xyz[2] / p / (1 - a * e * e * Math.cos(phi) / (p * Math.sqrt(1 - e * e * Math.sin(phi) * Math.sin(phi)))));
			if (Math.abs(phi - precedent) < 1e-12)
				break;
		}
		double h = p / Math.cos(phi) - a / Math.sqrt(1 - e * e * Math.sin(phi) * Math.sin(phi));
		return new double[] { Math.atan2(xyz[1], xyz[0]), phi, h };
	}

	/** Conique conforme de Lambert, directe (ALG0003) : { X, Y }. */
	static double[] lambert(double lambda, double phi, double e, double n, double c, double xs, double ys, double lambda0) {
		double r = c * Math.exp(-n * latitudeIsometrique(phi, e));
		double gamma = n * (lambda - lambda0);
		return new double[] { xs + r * Math.sin(gamma), ys - r * Math.cos(gamma) };
	}

	/** Conique conforme de Lambert, inverse (ALG0004) : { lambda, phi } en radians. */
	static double[] lambertInverse(double x, double y, double e, double n, double c, double xs, double ys, double lambda0) {
		double r = Math.hypot(x - xs, y - ys);
		double gamma = Math.atan((x - xs) / (ys - y));
		return new double[] { lambda0 + gamma / n, latitude(-1 / n * Math.log(Math.abs(r / c)), e) };
	}
}
