/*
 * Wraps a road section record with its points and length, both read from the layer's contour data
 * in the constructor. The inverse flag and pointsInverses are kept apart: setInverse only changes
 * the wanted direction, and orienter reverses the point list when the two disagree. pointsInverses
 * therefore always records the list's order against digitisation. Field accessors go through
 * getValeur, which turns a missing record or value into an empty string.
 */
package gls.localisation;

import symelin.Enregistrement;
import symelin.ICouche;

import gls.geometry.GeoPoints;
import gls.geometry.Geometry;

/**
 * Un troncon de route : un enregistrement d'une couche de routes et sa geometrie (l'entite du
 * fichier contour de meme numero).
 * <p>
 * Le drapeau inverse dit que le troncon est parcouru contre le sens de sa numerisation. Les points
 * ne sont retournes que par inverserPoints ; orienter les met dans le sens du drapeau, ce que fait
 * tout positionnement.
 */
public class InfoTroncon {

	private Enregistrement troncon;
	private ICouche couche;
	/** Points dans leur ordre courant */
	private GeoPoints points = new GeoPoints();
	private double longueur;
	private boolean inverse;
	/** Vrai quand les points sont dans l'ordre inverse de la numerisation */
	private boolean pointsInverses;

	public InfoTroncon() {
	}

	public InfoTroncon(InfoTroncon info) {
		set(info);
	}

	public InfoTroncon(Enregistrement troncon, ICouche couche) {
		this.troncon = troncon;
		this.couche = couche;
		// The record number selects the contour entity, and coordinates are kept as stored,
		// without UTM conversion. The length is their polyline sum, taken once here and unchanged
		// by later reversals.
		points = Geometry.toGeoPoints(couche.getCont().getX(troncon.getNum()), couche.getCont().getY(troncon.getNum()), false);
		longueur = Geometry.calculerLongueur(points);
	}

	/** Copie le troncon (ses points dans leur ordre courant et son drapeau). */
	public void set(InfoTroncon info) {
		troncon = info.troncon;
		couche = info.couche;
		points = new GeoPoints();
		// The list is new, so reversing one copy leaves the other's order alone; the GeoPoint
		// objects themselves are shared.
		points.addAll(info.points);
		longueur = info.longueur;
		inverse = info.inverse;
		pointsInverses = info.pointsInverses;
	}

	/** DF "2" ou "3" : ferme dans un sens */
	public boolean estASensUnique() {
		String df = getDF();
		// An absent DF gives "" from getValeur, which counts as two-way.
		return df.equals("2") || df.equals("3");
	}

	/** DF "1" (ou non renseigne) : ouvert dans les deux sens */
	public boolean estADoubleSens() {
		return !estASensUnique();
	}

	public boolean estUnRondPoint() {
		return couche != null && LocalisationInfo.COUCHE_ROND_POINT.equals(couche.getNom());
	}

	public boolean estInverse() {
		return inverse;
	}

	public void setInverse(boolean inverse) {
		this.inverse = inverse;
	}

	/** Retourne l'ordre des points. */
	public void inverserPoints() {
		GeoPoints retournes = new GeoPoints();
		retournes.ajouterInverse(points);
		// Replaces the list rather than reordering it, so a list obtained earlier from getPoints
		// keeps the old order.
		points = retournes;
		pointsInverses = !pointsInverses;
	}

	/** Met les points dans le sens de parcours que donne le drapeau inverse. */
	public void orienter() {
		// A second call does nothing, since the flags then agree.
		if (pointsInverses != inverse)
			inverserPoints();
	}

	public ICouche getCouche() {
		return couche;
	}

	public Enregistrement getTroncon() {
		return troncon;
	}

	/** Sens de circulation GDF : "1" double sens, "2" ferme dans le sens de numerisation, "3" dans l'autre */
	public String getDF() {
		return getValeur(LocalisationInfo.CHAMP_DF);
	}

	public String getIdgdf() {
		return getValeur(LocalisationInfo.CHAMP_IDGDF);
	}

	public String getNom() {
		return getValeur(LocalisationInfo.CHAMP_NOM);
	}

	/** Valeur d'un champ du troncon, "" si absent */
	public String getValeur(int champ) {
		if (troncon == null || troncon.getValeur(champ) == null)
			return "";
		// Trimming lets padded values such as "2 " still match in estASensUnique.
		return troncon.getValeur(champ).trim();
	}

	/** Longueur en metres */
	public double getLongueur() {
		return longueur;
	}

	public GeoPoints getPoints() {
		// This is the live list, so changes made through it alter the section.
		return points;
	}

	/** Points d'indices debut a fin inclus, aucun si debut depasse fin */
	public GeoPoints getPoints(int debut, int fin) {
		GeoPoints extrait = new GeoPoints();
		// A debut below 0 starts at 0, and a fin past the end stops at the last point:
		// getPoints(-1, 99) on three points returns all three.
		for (int i = Math.max(0, debut); i <= fin && i < points.size(); i++)
			extrait.add(points.get(i));
		return extrait;
	}

	public int getNbPoints() {
		return points.size();
	}

	public String toString() {
		return getIdgdf() + " " + getNom() + (inverse ? " (inverse)" : "");
	}
}
