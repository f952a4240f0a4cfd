/*
 * Stand-in for fr.geo.convert (see Coordinates): IGN Lambert II etendu on NTF, Clarke 1880 IGN
 * ellipsoid (a = 6378249.2 m, e = 0.08248325676): n = 0.7289686274, C = 11745793.39 m,
 * Xs = 600000 m, Ys = 8199695.768 m, central meridian of Paris (2deg20'14.025" E). NTF and WGS84
 * meet through geocentric coordinates, NTF to WGS84 being the translation (-168, -60, +320) m.
 */
package fr.geo.convert;

public class LambertIIe extends Coordinates {

	private static final double A_CLARKE = 6378249.2;
	private static final double E = 0.08248325676;
	private static final double N = 0.7289686274;
	private static final double C = 11745793.39;
	private static final double XS = 600000;
	private static final double YS = 8199695.768;
	private static final double LAMBDA0 = Math.toRadians(2 + 20 / 60.0 + 14.025 / 3600);
	/** Translation NTF vers WGS84, en metres */
	private static final double[] NTF_WGS84 = { -168, -60, 320 };

	public LambertIIe() {
	}

	public LambertIIe(double x, double y, double h) {
		this.x = x;
		this.y = y;
		this.h = h;
	}

	public WGS84 toWGS84() {
		double[] ll = lambertInverse(x, y, E, N, C, XS, YS, LAMBDA0);
		double[] xyz = versGeocentrique(ll[0], ll[1], h, A_CLARKE, E);
		for (int i = 0; i < 3; i++)
			xyz[i] += NTF_WGS84[i];
		double[] geo = versGeographique(xyz, WGS84.A, WGS84.E);
		return WGS84.radians(geo[0], geo[1], geo[2]);
	}

	public Coordinates create(WGS84 point) {
		double[] xyz = versGeocentrique(point.x, point.y, point.h, WGS84.A, WGS84.E);
		for (int i = 0; i < 3; i++)
			xyz[i] -= NTF_WGS84[i];
		double[] geo = versGeographique(xyz, A_CLARKE, E);
		double[] xy = lambert(geo[0], geo[1], E, N, C, XS, YS, LAMBDA0);
		return new LambertIIe(xy[0], xy[1], geo[2]);
	}
}
