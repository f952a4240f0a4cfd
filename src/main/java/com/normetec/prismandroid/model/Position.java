/*
 * Holds one GPS fix with altitude, speed and heading. Equality and the hash use only x, y and
 * date, so two fixes at the same place and time are equal even when their speed or heading differ.
 */
package com.normetec.prismandroid.model;

import java.io.Serializable;

/**
 * Position GPS : x = longitude, y = latitude (degrés), date en millisecondes.
 */
public class Position implements Serializable {

	private static final long serialVersionUID = 1L;
	private float x;
	private float y;
	private float altitude;
	private float vitesse;
	private float cap;
	private long date;

	public Position() {
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getAltitude() {
		return altitude;
	}

	public void setAltitude(float altitude) {
		this.altitude = altitude;
	}

	public float getVitesse() {
		return vitesse;
	}

	public void setVitesse(float vitesse) {
		this.vitesse = vitesse;
	}

	public float getCap() {
		return cap;
	}

	public void setCap(float cap) {
		this.cap = cap;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Position) {
			Position p = (Position) o;
			return p.x == x && p.y == y && p.date == date;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Built from the same three fields as equals. The cast keeps only the low 32 bits of date,
		// so dates 2^32 ms apart add the same amount.
		return Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y) + (int) date;
	}

	@Override
	public String toString() {
		return "Position [x=" + x + ", y=" + y + ", vitesse=" + vitesse + ", cap=" + cap + ", date=" + date + "]";
	}
}
