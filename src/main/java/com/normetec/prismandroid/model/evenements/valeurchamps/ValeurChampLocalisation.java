/*
 * Holds the localisation data of an event field as plain mutable properties: an axe with pr and
 * abs bounds at the start and end, localisant strings, direction codes, start and end Positions,
 * parallel x/y coordinate arrays, commune, length, address bounds, department codes and several
 * flags. The class adds no logic beyond accessors and a toString that summarises a subset of the
 * fields. Setters store what they receive without checks, so any consistency between fields, such
 * as the start coming before the end, is up to the code that fills them.
 */
package com.normetec.prismandroid.model.evenements.valeurchamps;

import com.normetec.prismandroid.model.Position;

/**
 * The field name given to the constructor is passed unchanged to ValeurChamp.
 */
public class ValeurChampLocalisation extends ValeurChamp {

	private static final long serialVersionUID = 2419449256331512259L;
	private String axe;
	/**
	 * The int bounds default to 0 when never set, so a stored 0 cannot be told apart from a value
	 * that was never supplied.
	 */
	private int prDebut;
	private int absPrDebut;
	private int prFin;
	private int absPrFin;
	private int sensPr;
	private String localisantPrimaire;
	/**
	 * The abs values of the localisants are kept as String, while absPrDebut and absPrFin are int.
	 */
	private String absLocalisantPrimaire;
	private String localisantSecondaire;
	private String absLocalisantSecondaire;
	private int sensAlertC;
	/**
	 * Both Positions are null until their setters are called.
	 */
	private Position positionDebut;
	private Position positionFin;
	/**
	 * x and y are the coordinate arrays; toString counts points from x alone.
	 */
	private float[] x;
	private float[] y;
	private String commune;
	private int longueur;
	private boolean localisationParGps;
	private String adresseDebut;
	private String adresseFin;
	private int absAdresseDebut;
	private int absAdresseFin;
	private int sensRue;
	private String voie;
	/**
	 * Boolean flags default to false until set.
	 */
	private boolean accrochage;
	private String categorie;
	private String trafic;
	private String complementLocalisation;
	private boolean complexe;
	private String deptDebut;
	private String deptFin;
	private String direction;
	private int pointParticulier;

	public ValeurChampLocalisation(String champ) {
		// Nothing else is initialised here; every property keeps its Java default until a setter
		// runs.
		super(champ);
	}

	public String getAxe() {
		return axe;
	}

	public void setAxe(String axe) {
		this.axe = axe;
	}

	public int getPrDebut() {
		return prDebut;
	}

	public void setPrDebut(int prDebut) {
		this.prDebut = prDebut;
	}

	public int getAbsPrDebut() {
		return absPrDebut;
	}

	public void setAbsPrDebut(int absPrDebut) {
		this.absPrDebut = absPrDebut;
	}

	public int getPrFin() {
		return prFin;
	}

	public void setPrFin(int prFin) {
		this.prFin = prFin;
	}

	public int getAbsPrFin() {
		return absPrFin;
	}

	public void setAbsPrFin(int absPrFin) {
		this.absPrFin = absPrFin;
	}

	public int getSensPr() {
		return sensPr;
	}

	public void setSensPr(int sensPr) {
		this.sensPr = sensPr;
	}

	public String getLocalisantPrimaire() {
		return localisantPrimaire;
	}

	public void setLocalisantPrimaire(String localisantPrimaire) {
		this.localisantPrimaire = localisantPrimaire;
	}

	public String getAbsLocalisantPrimaire() {
		return absLocalisantPrimaire;
	}

	public void setAbsLocalisantPrimaire(String absLocalisantPrimaire) {
		this.absLocalisantPrimaire = absLocalisantPrimaire;
	}

	public String getLocalisantSecondaire() {
		return localisantSecondaire;
	}

	public void setLocalisantSecondaire(String localisantSecondaire) {
		this.localisantSecondaire = localisantSecondaire;
	}

	public String getAbsLocalisantSecondaire() {
		return absLocalisantSecondaire;
	}

	public void setAbsLocalisantSecondaire(String absLocalisantSecondaire) {
		this.absLocalisantSecondaire = absLocalisantSecondaire;
	}

	public int getSensAlertC() {
		return sensAlertC;
	}

	public void setSensAlertC(int sensAlertC) {
		this.sensAlertC = sensAlertC;
	}

	public Position getPositionDebut() {
		return positionDebut;
	}

	public void setPositionDebut(Position positionDebut) {
		this.positionDebut = positionDebut;
	}

	public Position getPositionFin() {
		return positionFin;
	}

	public void setPositionFin(Position positionFin) {
		this.positionFin = positionFin;
	}

	public float[] getX() {
		// Returns the stored array itself, so writing into it changes this object.
		return x;
	}

	public void setX(float[] x) {
		// Stores the caller's array reference, so later changes the caller makes to that array
		// show up here.
		this.x = x;
	}

	public float[] getY() {
		return y;
	}

	public void setY(float[] y) {
		this.y = y;
	}

	public String getCommune() {
		return commune;
	}

	public void setCommune(String commune) {
		this.commune = commune;
	}

	public int getLongueur() {
		return longueur;
	}

	public void setLongueur(int longueur) {
		this.longueur = longueur;
	}

	/**
	 * Boolean getter named with a get prefix, unlike isAccrochage and isComplexe.
	 */
	public boolean getLocalisationParGps() {
		return localisationParGps;
	}

	public void setLocalisationParGps(boolean localisationParGps) {
		this.localisationParGps = localisationParGps;
	}

	public String getAdresseDebut() {
		return adresseDebut;
	}

	public void setAdresseDebut(String adresseDebut) {
		this.adresseDebut = adresseDebut;
	}

	public String getAdresseFin() {
		return adresseFin;
	}

	public void setAdresseFin(String adresseFin) {
		this.adresseFin = adresseFin;
	}

	public int getAbsAdresseDebut() {
		return absAdresseDebut;
	}

	public void setAbsAdresseDebut(int absAdresseDebut) {
		this.absAdresseDebut = absAdresseDebut;
	}

	public int getAbsAdresseFin() {
		return absAdresseFin;
	}

	public void setAbsAdresseFin(int absAdresseFin) {
		this.absAdresseFin = absAdresseFin;
	}

	public int getSensRue() {
		return sensRue;
	}

	public void setSensRue(int sensRue) {
		this.sensRue = sensRue;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Only axe, the pr/abs bounds, commune, longueur and the point count are printed; the
		// other fields are left out.
		sb.append("ValeurChampLocalisation [axe=");
		sb.append(axe);
		sb.append(", prDebut=");
		sb.append(prDebut);
		sb.append(", absPrDebut=");
		sb.append(absPrDebut);
		sb.append(", prFin=");
		sb.append(prFin);
		sb.append(", absPrFin=");
		sb.append(absPrFin);
		sb.append(", commune=");
		sb.append(commune);
		sb.append(", longueur=");
		sb.append(longueur);
		sb.append(", nbPoints=");
		// For example, an x of three elements prints nbPoints=3, and a null x prints nbPoints=NR.
		sb.append(x != null ? x.length : "NR");
		sb.append("]");
		return sb.toString();
	}

	public String getVoie() {
		return voie;
	}

	public void setVoie(String voie) {
		this.voie = voie;
	}

	public boolean isAccrochage() {
		return accrochage;
	}

	public void setAccrochage(boolean accrochage) {
		this.accrochage = accrochage;
	}

	public String getCategorie() {
		return categorie;
	}

	public void setCategorie(String categorie) {
		this.categorie = categorie;
	}

	public String getTrafic() {
		return trafic;
	}

	public void setTrafic(String trafic) {
		this.trafic = trafic;
	}

	public String getComplementLocalisation() {
		return complementLocalisation;
	}

	public void setComplementLocalisation(String complementLocalisation) {
		this.complementLocalisation = complementLocalisation;
	}

	public boolean isComplexe() {
		return complexe;
	}

	public void setComplexe(boolean complexe) {
		this.complexe = complexe;
	}

	public String getDeptDebut() {
		return deptDebut;
	}

	public void setDeptDebut(String deptDebut) {
		this.deptDebut = deptDebut;
	}

	public String getDeptFin() {
		return deptFin;
	}

	public void setDeptFin(String deptFin) {
		this.deptFin = deptFin;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	/**
	 * pointParticulier defaults to 0 when never set.
	 */
	public int getPointParticulier() {
		return pointParticulier;
	}

	public void setPointParticulier(int pointParticulier) {
		this.pointParticulier = pointParticulier;
	}

}
