package gls.geometry;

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

	public String toString() {
		return x + " ; " + y;
	}
}
