/*
 * Describes one section of a circuit on a road, from a start PR plus abscissa to an end PR plus
 * abscissa. It also holds an integer surface state, a date, a length and parallel X and Y
 * coordinate arrays. Constructors fill the location fields, and getPrDebString and getPrFinString
 * format the two ends as text.
 */
package com.normetec.prismcentral.beans;

import java.util.Date;

public class PrESVHBean {

	/**
	 * Seven surface state codes; etatSurface is a plain int, so nothing here checks that a stored
	 * value is one of them.
	 */
	public static final int ES_0 = 0;
	public static final int ES_1 = 1;
	public static final int ES_2 = 2;
	public static final int ES_3 = 3;
	public static final int ES_4 = 4;
	public static final int ES_5 = 5;
	public static final int ES_6 = 6;

	/**
	 * Coordinate arrays stored and returned by reference through setX, setY, getX and getY, with
	 * no length check between them.
	 */
	private float X[], Y[];

	private double longueur;

	private String idCircuit;
	private int prDeb;
	private int prFin;
	private int abscissePrDeb;
	private int abscissePrFin;
	private String id;
	private String rd;
	
	private int etatSurface;
	
	private Date date;

	/**
	 * Leaves etatSurface at 0, the same value as ES_0, and all references null.
	 */
	public PrESVHBean() {
	}

	/**
	 * Sets ES_0 explicitly and leaves date null.
	 */
	public PrESVHBean(String idCircuit, String id, String rd, int prDeb, int prFin, int abscissePrDeb, int abscissePrFin) {
		this.idCircuit = idCircuit;
		this.id = id;
		this.rd = rd;
		this.prDeb = prDeb;
		this.prFin = prFin;
		this.abscissePrDeb = abscissePrDeb;
		this.abscissePrFin = abscissePrFin;
		this.etatSurface = ES_0;
	}

	public PrESVHBean(String idCircuit, String id, String rd, int prDeb, int prFin, int abscissePrDeb, int abscissePrFin, int etatSurface) {
		this.idCircuit = idCircuit;
		this.id = id;
		this.rd = rd;
		this.prDeb = prDeb;
		this.prFin = prFin;
		this.abscissePrDeb = abscissePrDeb;
		this.abscissePrFin = abscissePrFin;
		this.etatSurface = etatSurface;
	}

	/**
	 * The only constructor that sets date.
	 */
	public PrESVHBean(String idCircuit, String id, String rd, int prDeb, int prFin, int abscissePrDeb, int abscissePrFin, int etatSurface, Date date) {
		this.idCircuit = idCircuit;
		this.id = id;
		this.rd = rd;
		this.prDeb = prDeb;
		this.prFin = prFin;
		this.abscissePrDeb = abscissePrDeb;
		this.abscissePrFin = abscissePrFin;
		this.etatSurface = etatSurface;
		this.date = date;
	}


	public String getIdCircuit() {
		return idCircuit;
	}

	public void setIdCircuit(String idCircuit) {
		this.idCircuit = idCircuit;
	}

	public int getPrDeb() {
		return prDeb;
	}

	public void setPrDeb(int prDeb) {
		this.prDeb = prDeb;
	}

	public int getPrFin() {
		return prFin;
	}

	public void setPrFin(int prFin) {
		this.prFin = prFin;
	}

	public int getAbscissePrDeb() {
		return abscissePrDeb;
	}

	public void setAbscissePrDeb(int abscissePrDeb) {
		this.abscissePrDeb = abscissePrDeb;
	}

	public int getAbscissePrFin() {
		return abscissePrFin;
	}

	public void setAbscissePrFin(int abscissePrFin) {
		this.abscissePrFin = abscissePrFin;
	}

	public String getPrDebString() {
		// Joins PR and abscissa with "+" without padding: PR 12 and abscissa 350 give "12+350",
		// and abscissa -5 gives "12+-5".
		return prDeb + "+" + abscissePrDeb;
	}

	public String getPrFinString() {
		// Same format as getPrDebString, built from the end values.
		return prFin + "+" + abscissePrFin;
	}

	public String getRd() {
		return rd;
	}

	public void setRd(String rd) {
		this.rd = rd;
	}

	/**
	 * @param etatSurface
	 *            the etatSurface to set
	 */
	public void setEtatSurface(int etatSurface) {
		this.etatSurface = etatSurface;
	}

	/**
	 * @return the etatSurface
	 */
	public int getEtatSurface() {
		return etatSurface;
	}

	/**
	 * @param date the date to set
	 */
	public void setDate(Date date) {
		this.date = date;
	}


	/**
	 * @return the date
	 */
	public Date getDate() {
		return date;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public float[] getX() {
		return X;
	}

	public void setX(float[] x) {
		X = x;
	}

	public float[] getY() {
		return Y;
	}

	public void setY(float[] y) {
		Y = y;
	}

	public double getLongueur() {
		return longueur;
	}

	public void setLongueur(double longueur) {
		this.longueur = longueur;
	}

	public String getCheckbox() {
		// Always returns an empty string, whatever the state of the object.
		return "";
	}
}
