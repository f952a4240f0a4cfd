/*
 * Holds the figures of one circuit section for a dashboard report: identity, percentage,
 * frequency, patrol ids, start and end reference points, the names of circuit, delegation and
 * centre, and two timestamps. The constructor fills every field except frequenceMin,
 * dateHeurePassage and nbPatrouilles, which keep their defaults 0, null and 0 until their setters
 * are called. Dates are kept as epoch milliseconds with -1 marking an absent date, and the date
 * getters turn that back into null or a fresh Date.
 */
package com.normetec.prismbirtbean;

import java.util.Date;
import java.util.Vector;

/**
 * Bean de synthèse statistique d'un tronçon de circuit pour le tableau de bord
 */
public class SyntheseTableauBordStatistiqueCircuitBean {

	private String idTroncon;
	private String nomTroncon;
	private int frequence;
	private String dateHeurePassage;
	private int frequenceMin;
	private int pourcentage;
	private String[] idPatrouilles;
	/**
	 * xs and ys hold the very vectors passed to the constructor or setters, not copies, so the
	 * caller and this bean share them.
	 */
	protected Vector<double[]> xs = null;
	protected Vector<double[]> ys = null;
	private int nbPatrouilles;
	private String prDebut;
	private String absPrDebut;
	private String prFin;
	private String absPrFin;
	private String nomCircuit;
	private long dateDernierPassage;
	private long dateMaj;
	private String delegation;
	private String centre;

	/**
	 * Les dates nulles sont conservées sous la forme -1
	 */
	public SyntheseTableauBordStatistiqueCircuitBean(String idTroncon, String nomTroncon, int pourcentage, int frequence, String[] idPatrouilles, Date dateDernierPassage, Date dateMaj, Vector<double[]> xs, Vector<double[]> ys, String prDebut, String absDebut, String prFin, String absFin, String nomCircuit, String delegation, String centre) {

		this.idTroncon = idTroncon;
		this.nomTroncon = nomTroncon;
		this.frequence = frequence;
		this.pourcentage = pourcentage;
		this.idPatrouilles = idPatrouilles;
		this.xs = xs;
		this.ys = ys;
		this.prDebut = prDebut;
		this.absPrDebut = absDebut;
		this.prFin = prFin;
		this.absPrFin = absFin;
		this.nomCircuit = nomCircuit;

		// A null date is stored as -1; a Date whose own time value is exactly -1 would also be
		// read back as null by the getters.
		this.dateDernierPassage = dateDernierPassage != null ? dateDernierPassage.getTime() : -1;
		this.dateMaj = dateMaj != null ? dateMaj.getTime() : -1;
		this.delegation = delegation;
		this.centre = centre;
	}

	public String getIdTroncon() {
		return idTroncon;
	}

	public void setIdTroncon(String idTroncon) {
		this.idTroncon = idTroncon;
	}

	public String getNomTroncon() {
		return nomTroncon;
	}

	public void setNomTroncon(String nomTroncon) {
		this.nomTroncon = nomTroncon;
	}

	public int getFrequence() {
		return frequence;
	}

	public void setFrequence(int frequence) {
		this.frequence = frequence;
	}

	public int getFrequenceMin() {
		return frequenceMin;
	}

	public void setFrequenceMin(int frequence) {
		this.frequenceMin = frequence;
	}

	public String getDateHeurePassage() {
		return dateHeurePassage;
	}

	public void setDateHeurePassage(String dateHeurePassage) {
		this.dateHeurePassage = dateHeurePassage;
	}

	public int getPourcentage() {
		return pourcentage;
	}

	public void setPourcentage(int pourcentage) {
		this.pourcentage = pourcentage;
	}

	public String[] getIdPatrouilles() {
		return idPatrouilles;
	}

	public void setIdPatrouilles(String[] idPatrouilles) {
		this.idPatrouilles = idPatrouilles;
	}

	public Vector<double[]> getXs() {
		return xs;
	}

	public void setXs(Vector<double[]> xs) {
		this.xs = xs;
	}

	public Vector<double[]> getYs() {
		return ys;
	}

	public void setYs(Vector<double[]> ys) {
		this.ys = ys;
	}

	/**
	 * Derived from the length of idPatrouilles, 0 when the array is null; for example three ids
	 * give 3.
	 */
	public int getNbPatrouilles() {
		return idPatrouilles !=null ? idPatrouilles.length : 0;
	}

	public void setNbPatrouilles(int nbPatrouilles) {
		this.nbPatrouilles = nbPatrouilles;
	}

	public String getNomCircuit() {
		return nomCircuit;
	}

	public void setNomCircuit(String nomCircuit) {
		this.nomCircuit = nomCircuit;
	}

	public String getPrDebut() {
		return prDebut;
	}

	public void setPrDebut(String prDebut) {
		this.prDebut = prDebut;
	}

	public String getAbsPrDebut() {
		return absPrDebut;
	}

	public void setAbsPrDebut(String absPrDebut) {
		this.absPrDebut = absPrDebut;
	}

	public String getPrFin() {
		return prFin;
	}

	public void setPrFin(String prFin) {
		this.prFin = prFin;
	}

	public String getAbsPrFin() {
		return absPrFin;
	}

	public void setAbsPrFin(String absPrFin) {
		this.absPrFin = absPrFin;
	}

	public String getCentre() {
		return centre;
	}

	public void setCentre(String centre) {
		this.centre = centre;
	}

	public String getDelegation() {
		return delegation;
	}

	public void setDelegation(String delegation) {
		this.delegation = delegation;
	}

	/**
	 * Joins reference point and offset with a plus sign, e.g. prDebut "12" and absPrDebut "350"
	 * give "12+350"; a null part appears as the text null.
	 */
	public String getPrAbsDebut() {
		return prDebut + "+" + absPrDebut;
	}
	
	public String getPrAbsFin() {
		return prFin + "+" + absPrFin;
	}


	/**
	 * Each call builds a new Date from the stored milliseconds, or returns null when the value is
	 * the -1 marker.
	 */
	public Date getDateMaj() {
		return dateMaj !=-1 ? new Date(dateMaj) : null;
	}

	/**
	 * Takes raw epoch milliseconds; passing -1 makes getDateMaj return null.
	 */
	public void setDateMaj(long dateMaj) {
		this.dateMaj = dateMaj;
	}
	
	public void setDateDernierPassage(long dateDernierPassage) {
		this.dateDernierPassage = dateDernierPassage;
	}
	
	public Date getDateDernierPassage() {
		return dateDernierPassage != -1 ? new Date(dateDernierPassage) : null;
	}
}
