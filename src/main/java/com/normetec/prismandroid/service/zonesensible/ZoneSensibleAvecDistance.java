/*
 * Pairs a ZoneSensible with start and end distances and an inside flag; equals is plain identity.
 */
package com.normetec.prismandroid.service.zonesensible;

import com.normetec.prismandroid.model.ZoneSensible;

public class ZoneSensibleAvecDistance {
	
	public int distanceDebut;
	public int distanceFin;
	public boolean estDedans;
	
	public ZoneSensible z;

	@Override
	public boolean equals(Object o) {
		return super.equals(o);
	}

}
