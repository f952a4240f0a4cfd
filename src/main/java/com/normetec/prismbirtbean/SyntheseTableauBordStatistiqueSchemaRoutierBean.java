/*
 * Holds the dashboard figures of one road-network section: the same data as the circuit section
 * bean plus niveauExploitation and longueur. Fields are protected, so the fauchage subclass reads
 * and writes them directly. The constructor fills everything except frequenceMin, dateHeurePassage
 * and nbPatrouilles, which keep 0, null and 0 until set. Dates are stored as epoch milliseconds,
 * with -1 meaning absent, and getDateMaj and getDateDernierPassage rebuild a Date or null from
 * that.
 */
package com.normetec.prismbirtbean;

import java.util.Date;
import java.util.Vector;

/**
 * Bean de synthèse statistique d'un tronçon du schéma routier pour le tableau de bord
 */
public class SyntheseTableauBordStatistiqueSchemaRoutierBean {

	protected String idTroncon;
	protected String nomTroncon;
	protected int frequence;
	protected String dateHeurePassage;
	protected int frequenceMin;
	protected int pourcentage;
	protected String[] idPatrouilles;
	/**
	 * The vectors handed to the constructor or setters are stored as the same objects, so the
	 * caller and this bean share them.
	 */
	protected Vector<double[]> xs = null;
	protected Vector<double[]> ys = null;
	protected int nbPatrouilles;
	protected String prDebut;
	protected String absPrDebut;
	protected String prFin;
	protected String absPrFin;
	protected String nomCircuit;
	protected long dateDernierPassage;
	protected long dateMaj;
	protected String delegation;
	protected String centre;
	protected String niveauExploitation;
	protected int longueur;

	/**
	 * Les dates nulles sont conservées sous la forme -1
	 */
	public SyntheseTableauBordStatistiqueSchemaRoutierBean(String idTroncon, String nomTroncon, int pourcentage, int frequence, String[] idPatrouilles, Date dateDernierPassage, Date dateMaj, Vector<double[]> xs, Vector<double[]> ys, String prDebut, String absDebut, String prFin, String absFin, String nomCircuit, String delegation, String centre, String niveauExploitation, int longueur) {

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

		// Null dates become the -1 marker; a Date whose time value is itself -1 would also read
		// back as null.
		this.dateDernierPassage = dateDernierPassage != null ? dateDernierPassage.getTime() : -1;
		this.dateMaj = dateMaj != null ? dateMaj.getTime() : -1;
		this.delegation = delegation;
		this.centre = centre;
		this.niveauExploitation = niveauExploitation;
		this.longueur = longueur;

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
	 * Computed from idPatrouilles: 0 for a null array, its length otherwise, e.g. two ids give 2.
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
	 * Builds the start label as prDebut, a plus sign and absPrDebut, e.g. "7" and "120" give
	 * "7+120"; a null part prints as null.
	 */
	public String getPrAbsDebut() {
		return prDebut + "+" + absPrDebut;
	}
	
	public String getPrAbsFin() {
		return prFin + "+" + absPrFin;
	}


	public Date getDateMaj() {
		return dateMaj !=-1 ? new Date(dateMaj) : null;
	}

	public void setDateMaj(long dateMaj) {
		this.dateMaj = dateMaj;
	}
	
	/**
	 * Takes epoch milliseconds; passing -1 makes getDateDernierPassage return null.
	 */
	public void setDateDernierPassage(long dateDernierPassage) {
		this.dateDernierPassage = dateDernierPassage;
	}
	
	/**
	 * Each call creates a new Date from the stored milliseconds, or returns null when the stored
	 * value is -1.
	 */
	public Date getDateDernierPassage() {
		return dateDernierPassage != -1 ? new Date(dateDernierPassage) : null;
	}

	public String getNiveauExploitation() {
		return niveauExploitation;
	}

	public void setNiveauExploitation(String niveauExploitation) {
		this.niveauExploitation = niveauExploitation;
	}

	/**
	 * Returns whatever integer the constructor or setter received; no unit or range is checked
	 * here.
	 */
	public int getLongueur() {
		return longueur;
	}

	public void setLongueur(int longueur) {
		this.longueur = longueur;
	}


}
