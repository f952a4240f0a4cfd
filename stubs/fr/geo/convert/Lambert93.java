/*
 * Stand-in for fr.geo.convert (see Coordinates): IGN Lambert 93, conformal conic on GRS80
 * (RGF93, taken as WGS84): n = 0.7256077650, C = 11754255.426 m, Xs = 700000 m,
 * Ys = 12655612.050 m, central meridian 3 deg E.
 */
package fr.geo.convert;

public class Lambert93 extends Coordinates {

	private static final double E = 0.0818191910428158;
	private static final double N = 0.7256077650;
	private static final double C = 11754255.426;
	private static final double XS = 700000;
	private static final double YS = 12655612.050;
	private static final double LAMBDA0 = Math.toRadians(3);

	public Lambert93() {
	}

	Lambert93(double x, double y, double h) {
		this.x = x;
		this.y = y;
		this.h = h;
	}

	public WGS84 toWGS84() {
		double[] ll = lambertInverse(x, y, E, N, C, XS, YS, LAMBDA0);
		return WGS84.radians(ll[0], ll[1], h);
	}

	public Coordinates create(WGS84 point) {
		double[] xy = lambert(point.x, point.y, E, N, C, XS, YS, LAMBDA0);
		return new Lambert93(xy[0], xy[1], point.h);
	}
}
