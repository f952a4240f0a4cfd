/*
 * Mutable serializable pair of doubles, both 0.0 until set. The code fixes no unit or reference
 * system for them.
 */
package com.normetec.prismcentral.beans;

import java.io.Serializable;

/**
 * Point (x, y).
 */
public class Coordonnees implements Serializable {

	private static final long serialVersionUID = 1L;
	private double x;
	private double y;

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}
}
