/*
 * Accumulates the result of a path-length computation: an int distance in metres, an ordered list
 * of points and a direction tag. Callers start from a value, then add segment lengths and points
 * step by step in travel order.
 */
package gls.localisation.distance;

import gls.geometry.GeoPoint;
import gls.geometry.GeoPoints;
import gls.localisation.InfoTroncon;

/**
 * Est surtout utiliser dans la classe Distance pour stocker les infos lors des calculs de distance 
 * 
 */
public class DistanceInfo {
	/** Distance, -1 si nulle */
	private int distance;

	/** Positionnement du point */
	private String positionnement;
	
	private GeoPoints points;
		
	public DistanceInfo () {
		// Starts at -1, which estNulle reads as "no distance". Adding to it would count from -1,
		// so sums should start from DistanceInfo(0).
		this (-1, null, new GeoPoints());
	}
	
	public DistanceInfo (int i) {
		this (i, null, new GeoPoints());
	}
	
	public DistanceInfo (int i, String d) {
		this (i, d, new GeoPoints());
	}

	public DistanceInfo (int d, String p, GeoPoints pts) {
		/* Instanciation des variables */
		distance = d;
		positionnement = p;
		points = pts;
	}
	
	public void setDistance (int d) {
		distance = d;
	}
	public void setDistance (double d) {
		// The cast applies before the division, so this truncates toward zero: 12.9 becomes 12,
		// and -0.5 becomes 0.
		distance = (int) d / 1;
	}
	
	public void setPositionnement (String p) {
		positionnement = p;
	}
	
	public int getDistance () {
		return distance;
	}
	public String getPositionnement () {
		return positionnement;
	}
	public GeoPoints getPoints () {
		return points;
	}
	public void setPoints(GeoPoints points) {
		this.points = points;
	}
	
	public void ajouterDistance(double valeur){
		// Truncates on each call, so summing many fractional lengths can lose almost a metre per
		// call.
		ajouterDistance((int) valeur);
	}
	
	public void ajouterDistance(int valeur){
		distance += valeur;
	}
	public void enleverDistance(int valeur){
		distance -= valeur;
	}
	public void ajouterDistance (DistanceInfo info) {
		distance += info.getDistance ();
		this.ajouterPoints ( info.getPoints() );
	}
	
	public void ajouterTronconInverse (InfoTroncon tronçon) {
		ajouterDistance( tronçon.getLongueur() );
		// Adds the same length as ajouterTroncon but passes the points through ajouterInverse, for
		// segments walked against the table order.
		ajouterPointsInverse( tronçon.getPoints() );
	}
	
	public void ajouterTroncon (InfoTroncon tronçon) { 
		ajouterDistance( tronçon.getLongueur() );
		ajouterPoints( tronçon.getPoints() );
	}

	public void ajouterPoint (Object pt) {
		points.ajouter(pt);
	}
	public void ajouterPoint (GeoPoint point) {
		points.ajouter(point);
	}
	
	public void ajouterPoints (GeoPoints pts) {
		points.ajouter(pts);
	}
	public void ajouterPointsInverse (GeoPoints pts) {
		points.ajouterInverse(pts);
	}
	
	public boolean estNulle () {
		// Any distance that equals -1 reads as null, including one set as an error marker.
		return distance == -1;
	}
	
	
}
