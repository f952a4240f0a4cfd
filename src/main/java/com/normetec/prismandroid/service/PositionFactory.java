/*
 * Copies an Android Location into a Prism Position, narrowing each coordinate to float.
 */
package com.normetec.prismandroid.service;

import android.location.Location;

import com.normetec.prismandroid.model.Position;

public class PositionFactory {

	public static Position positionDepuisLocation(Location location){
		
		Position pos = new Position();
		// Longitude goes to X and latitude to Y, which is the axis order Convert reads back when
		// filling MetierEvent.
		pos.setX((float) location.getLongitude());
		pos.setY((float) location.getLatitude());
		pos.setAltitude((float) location.getAltitude());
		pos.setDate(location.getTime());
		pos.setVitesse(location.getSpeed());

		return pos;
	}
}
