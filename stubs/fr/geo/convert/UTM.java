/*
 * Stand-in for fr.geo.convert (see Coordinates): UTM on WGS84 (k0 = 0.9996, false easting 500 km,
 * false northing 0 in the north and 10 000 km in the south, central meridian 6 * zone - 183 deg),
 * by Kruger's series to the third order of n.
 */
package fr.geo.convert;

public class UTM extends Coordinates {

	private static final double K0 = 0.9996;
	private static final double N = WGS84.F / (2 - WGS84.F);
	private static final double RAYON = WGS84.A / (1 + N) * (1 + N * N / 4 + N * N * N * N / 64);
	private static final double[] ALPHA = { N / 2 - 2 * N * N / 3 + 5 * N * N * N / 16, 13 * N * N / 48 - 3 * N * N * N / 5, 61 * N * N * N / 240 };
	private static final double[] BETA = { N / 2 - 2 * N * N / 3 + 37 * N * N * N / 96, N * N / 48 + N * N * N / 15, 17 * N * N * N / 480 };
	private static final double[] DELTA = { 2 * N - 2 * N * N / 3 - 2 * N * N * N, 7 * N * N / 3 - 8 * N * N * N / 5, 56 * N * N * N / 15 };

	/** Fuseau, 0 tant qu'il n'est pas connu */
	private int zone;
	private boolean nord = true;

	/** Un point sans fuseau : create le prend de la longitude. */
	public UTM() {
	}

	public UTM(int zone, double x, double y, double h, boolean nord) {
		this.zone = zone;
		this.x = x;
		this.y = y;
		this.h = h;
		this.nord = nord;
	}

	private static double meridienCentral(int zone) {
		return Math.toRadians(6 * zone - 183);
	}

	public WGS84 toWGS84() {
		double xi = (y - (nord ? 0 : 10000000)) / (K0 * RAYON);
		double eta = (x - 500000) / (K0 * RAYON);
		double xi1 = xi, eta1 = eta;
		for (int j = 1; j <= 3; j++) {
			xi1 -= BETA[j - 1] * Math.sin(2 * j * xi) * Math.cosh(2 * j * eta);
			eta1 -= BETA[j - 1] * Math.cos(2 * j * xi) * Math.sinh(2 * j * eta);
		}
		double chi = Math.asin(Math.sin(xi1) / Math.cosh(eta1));
		double phi = chi;
		for (int j = 1; j <= 3; j++)
			phi += DELTA[j - 1] * Math.sin(2 * j * chi);
		double lambda = meridienCentral(zone) + Math.atan2(Math.sinh(eta1), Math.cos(xi1));
		return WGS84.radians(lambda, phi, h);
	}

	public Coordinates create(WGS84 point) {
		int fuseau = zone;
		if (fuseau == 0)
			fuseau = Math.min(60, (int) Math.floor((Math.toDegrees(point.x) + 180) / 6) + 1);
		double phi = point.y;
		double dl = point.x - meridienCentral(fuseau);
		double k = 2 * Math.sqrt(N) / (1 + N);
		double t = Math.sinh(atanh(Math.sin(phi)) - k * atanh(k * Math.sin(phi)));
		double xi1 = Math.atan2(t, Math.cos(dl));
		double eta1 = atanh(Math.sin(dl) / Math.sqrt(1 + t * t));
		double xi = xi1, eta = eta1;
		for (int j = 1; j <= 3; j++) {
			xi += ALPHA[j - 1] * Math.sin(2 * j * xi1) * Math.cosh(2 * j * eta1);
			eta += ALPHA[j - 1] * Math.cos(2 * j * xi1) * Math.sinh(2 * j * eta1);
		}
		boolean auNord = phi >= 0;
		return new UTM(fuseau, 500000 + K0 * RAYON * eta, (auNord ? 0 : 10000000) + K0 * RAYON * xi, point.h, auNord);
	}

	private static double atanh(double v) {
		return 0.5 * Math.log((1 + v) / (1 - v));
	}
}
