/*
 * Records where a ramp meets a road: the positioning found on the road at that junction, and
 * whether the ramp's start or its end lies there.
 */
package gls.localisation.tri;

import gls.geometry.GeoPositionnement;

/**
 * Raccordement d'une bretelle a une route : le positionnement sur la route au point de raccordement
 * et le cote de la bretelle qui s'y raccorde.
 */
public class BretelleInfo {

	/** Debut de la bretelle raccorde a la route (la route est quittee) */
	public static final String POSITION_DEBUT = "d";
	/** Fin de la bretelle raccordee a la route (la route est rejointe) */
	public static final String POSITION_FIN = "f";

	private GeoPositionnement geoPositionnement;
	/**
	 * Holds POSITION_DEBUT or POSITION_FIN as passed by the caller; the constructor does not check
	 * the value, and TriBretelle only ever passes one of the two constants.
	 */
	private String positionBretelle;

	public BretelleInfo(GeoPositionnement geoPositionnement, String positionBretelle) {
		this.geoPositionnement = geoPositionnement;
		this.positionBretelle = positionBretelle;
	}

	public GeoPositionnement getGeoPositionnement() {
		return geoPositionnement;
	}

	/** "d" : le debut de la bretelle est sur la route, sinon sa fin */
	public String getPositionBretelle() {
		return positionBretelle;
	}
}
