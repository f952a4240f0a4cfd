/*
 * Holds one reading from the spreader and the thermoprobe: flows, clutch states and blade state as
 * ints; width, distances, speed, temperatures and humidity as floats; and the raw frame in text. A
 * field at NON_RENSEIGNE means the value was not supplied, so an instance to be filled from a
 * frame should come from nouvelleDonneesSaleuse, which runs init. The plain constructor leaves
 * every number at 0, and 0 reads as a real measure.
 */
package com.normetec.prismandroid.model;

import java.io.Serializable;

/**
 * Données lues sur la saleuse et la thermosonde. NON_RENSEIGNE (-1000) marque une valeur non
 * fournie.
 */
public class DonneesSaleuse implements Serializable {

	private static final long serialVersionUID = 1L;
	/** Valeur non fournie. */
	public static final int NON_RENSEIGNE = -1000;
	/** Trame brute reçue. */
	public String text;
	/**
	 * Protected fields, so subclasses and classes in the package can write them without the
	 * setters. Every field starts at 0 until init runs.
	 */
	protected int debitSel;
	protected int debitSaumure;
	protected int debitSelDoubleTremie;
	protected int embrayageSaleuse;
	protected int embrayageSaumure;
	protected int lameBaissee;
	protected float largeurTravail;
	protected float kmParcouru;
	protected float kmSale;
	protected float vitesseCamion;
	protected float temperature;
	protected float temperatureAir;
	protected float temperatureSol;
	protected float temperaturePointRose;
	protected float tauxHumidite;

	public DonneesSaleuse() {
	}

	/** Une donnée dont toutes les valeurs sont non fournies. */
	public static DonneesSaleuse nouvelleDonneesSaleuse() {
		DonneesSaleuse d = new DonneesSaleuse();
		d.init();
		return d;
	}

	/** Met toutes les valeurs à NON_RENSEIGNE. */
	public void init() {
		// init can also be called on an existing instance to clear all fifteen values before
		// reuse; text is left as it was.
		debitSel = NON_RENSEIGNE;
		debitSaumure = NON_RENSEIGNE;
		debitSelDoubleTremie = NON_RENSEIGNE;
		embrayageSaleuse = NON_RENSEIGNE;
		embrayageSaumure = NON_RENSEIGNE;
		lameBaissee = NON_RENSEIGNE;
		// The float fields receive the int NON_RENSEIGNE widened to -1000.0f, which later compares
		// exactly equal to the constant.
		largeurTravail = NON_RENSEIGNE;
		kmParcouru = NON_RENSEIGNE;
		kmSale = NON_RENSEIGNE;
		vitesseCamion = NON_RENSEIGNE;
		temperature = NON_RENSEIGNE;
		temperatureAir = NON_RENSEIGNE;
		temperatureSol = NON_RENSEIGNE;
		temperaturePointRose = NON_RENSEIGNE;
		tauxHumidite = NON_RENSEIGNE;
	}

	/** Faux tant que la thermosonde n'a donne ni température de l'air ni température du sol. */
	public boolean estTemperatureValide() {
		// True as soon as either the air or the ground temperature is set; temperature,
		// temperaturePointRose and tauxHumidite are not looked at. With air at -1000 and ground at
		// 2.5 the result is true, and with both at -1000 it is false. The float-to-int comparison
		// is exact because -1000 is representable as a float.
		return temperatureAir != NON_RENSEIGNE || temperatureSol != NON_RENSEIGNE;
	}

	public int getDebitSel() {
		return debitSel;
	}

	public void setDebitSel(int debitSel) {
		this.debitSel = debitSel;
	}

	public int getDebitSaumure() {
		return debitSaumure;
	}

	public void setDebitSaumure(int debitSaumure) {
		this.debitSaumure = debitSaumure;
	}

	public int getDebitSelDoubleTremie() {
		return debitSelDoubleTremie;
	}

	public void setDebitSelDoubleTremie(int debitSelDoubleTremie) {
		this.debitSelDoubleTremie = debitSelDoubleTremie;
	}

	public int getEmbrayageSaleuse() {
		return embrayageSaleuse;
	}

	public void setEmbrayageSaleuse(int embrayageSaleuse) {
		this.embrayageSaleuse = embrayageSaleuse;
	}

	public int getEmbrayageSaumure() {
		return embrayageSaumure;
	}

	public void setEmbrayageSaumure(int embrayageSaumure) {
		this.embrayageSaumure = embrayageSaumure;
	}

	public int getLameBaissee() {
		return lameBaissee;
	}

	public void setLameBaissee(int lameBaissee) {
		this.lameBaissee = lameBaissee;
	}

	public float getLargeurTravail() {
		return largeurTravail;
	}

	public void setLargeurTravail(float largeurTravail) {
		this.largeurTravail = largeurTravail;
	}

	public float getKmParcouru() {
		return kmParcouru;
	}

	public void setKmParcouru(float kmParcouru) {
		this.kmParcouru = kmParcouru;
	}

	public float getKmSale() {
		return kmSale;
	}

	public void setKmSale(float kmSale) {
		this.kmSale = kmSale;
	}

	public float getVitesseCamion() {
		return vitesseCamion;
	}

	public void setVitesseCamion(float vitesseCamion) {
		this.vitesseCamion = vitesseCamion;
	}

	public float getTemperature() {
		return temperature;
	}

	public void setTemperature(float temperature) {
		this.temperature = temperature;
	}

	public float getTemperatureAir() {
		return temperatureAir;
	}

	public void setTemperatureAir(float temperatureAir) {
		this.temperatureAir = temperatureAir;
	}

	public float getTemperatureSol() {
		return temperatureSol;
	}

	public void setTemperatureSol(float temperatureSol) {
		this.temperatureSol = temperatureSol;
	}

	public float getTemperaturePointRose() {
		return temperaturePointRose;
	}

	public void setTemperaturePointRose(float temperaturePointRose) {
		this.temperaturePointRose = temperaturePointRose;
	}

	public float getTauxHumidite() {
		return tauxHumidite;
	}

	public void setTauxHumidite(float tauxHumidite) {
		this.tauxHumidite = tauxHumidite;
	}
}
