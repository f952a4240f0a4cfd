/*
 * Static helpers that build point lists from coordinate arrays, sum a polyline's length, and give
 * the great-circle distance between two longitude/latitude points.
 */
package gls.geometry;

import java.util.List;

/**
 * Calculs geometriques sur les points et les polylignes.
 */
public class Geometry {

	/** Rayon moyen de la Terre, en metres */
	private static final double RAYON_TERRE = 6371008.8;

	/** Les points des tableaux, convertis de longitude/latitude en UTM si versUTM */
	public static GeoPoints toGeoPoints(float[] x, float[] y, boolean versUTM) {
		GeoPoints points = new GeoPoints();
		// The loop runs over x, so y must have at least as many entries.
		for (int i = 0; i < x.length; i++) {
			GeoPoint p = new GeoPoint(x[i], y[i]);
			points.add(versUTM ? p.toUTM() : p);
		}
		return points;
	}

	/** Longueur d'une polyligne, en unites des coordonnees. */
	public static double calculerLongueur(List<GeoPoint> points) {
		double longueur = 0;
		// Sums the straight distances between consecutive points; zero or one point gives 0.
		for (int i = 1; i < points.size(); i++)
			longueur += Math.hypot(points.get(i).getX() - points.get(i - 1).getX(), points.get(i).getY() - points.get(i - 1).getY());
		return longueur;
	}

	/** Distance en metres entre deux points longitude/latitude en degres (formule de haversine). */
	public static double distanceLL(double lon1, double lat1, double lon2, double lat2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		// min(1, ...) keeps asin within its domain when rounding pushes sqrt(a) just above 1. One
		// degree of latitude gives about 111195 m.
		return 2 * RAYON_TERRE * Math.asin(Math.min(1, Math.sqrt(a)));
	}
}
