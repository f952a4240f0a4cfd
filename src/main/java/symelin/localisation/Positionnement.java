/*
 * Immutable pair of distances, fixed at construction, one from the start of the zone and one from
 * its end, read back through the two getters.
 */
package symelin.localisation;

/**
 * Place d'un point le long d'une zone : distances en metres, le long de la zone, a son debut et a
 * sa fin.
 */
public class Positionnement {

	private final double distanceDebut;
	private final double distanceFin;

	public Positionnement(double distanceDebut, double distanceFin) {
		this.distanceDebut = distanceDebut;
		this.distanceFin = distanceFin;
	}

	public double getDistanceDebut() {
		return distanceDebut;
	}

	public double getDistanceFin() {
		return distanceFin;
	}
}
