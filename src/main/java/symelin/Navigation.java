/*
 * Fixed snapshot of one map view, a zoom and an origin, kept by NavigationHistroy.
 */
package symelin;

/**
 * Une vue de la carte : zoom et origine.
 */
public class Navigation {

	private double zoom;
	private double x;
	private double y;

	public Navigation(double zoom, double x, double y) {
		this.zoom = zoom;
		this.x = x;
		this.y = y;
	}

	public double getZoom() {
		return zoom;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}
}
