/*
 * Holds the nearest zone on each side; either side may be null, and the checks treat null as
 * outside.
 */
package com.normetec.prismandroid.service.zonesensible;

/**
 * Zones sensibles les plus proches, à gauche (vg) et à droite (vd) du véhicule.
 */
public class ZoneSensibleAProximite {

	public ZoneSensibleAvecDistance vg;
	public ZoneSensibleAvecDistance vd;

	public boolean estVgDedans() {
		return vg != null && vg.estDedans;
	}

	public boolean estVdDedans() {
		return vd != null && vd.estDedans;
	}

	public boolean estDedans() {
		// True when the vehicle is inside a zone on at least one side.
		return estVgDedans() || estVdDedans();
	}
}
