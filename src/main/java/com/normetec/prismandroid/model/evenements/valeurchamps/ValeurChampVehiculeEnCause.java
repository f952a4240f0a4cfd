/*
 * Counts the vehicles involved in each category, with one int per category and its own getter and
 * setter. Every count starts at 0, and the setters store any value, negative included, without
 * checking it.
 */
package com.normetec.prismandroid.model.evenements.valeurchamps;

/**
 * Nombre de véhicules en cause, par catégorie.
 */
public class ValeurChampVehiculeEnCause extends ValeurChamp {

	private static final long serialVersionUID = 1L;
	/**
	 * Each count below is independent. No field holds a total, so a total has to be computed by
	 * adding them up.
	 */
	private int vl;
	private int pl;
	private int vtc;
	private int tmd;
	private int autres;
	private int velo;
	private int moto;
	private int campingCar;
	private int pietonCycle;
	private int deuxRoues;
	private int caravane;
	private int train;
	private int tramway;
	private int enginAgricole;
	private int scooter;
	/**
	 * The counts live in separate fields rather than a map or array. A new category therefore
	 * needs its own field, getter and setter, and callers must read it by name.
	 */
	private int animaux;

	/**
	 * Only the field name is set here. Every count keeps the int default of 0 until its setter
	 * runs.
	 */
	public ValeurChampVehiculeEnCause(String champ) {
		super(champ);
	}

	public int getVl() {
		return vl;
	}

	public void setVl(int vl) {
		this.vl = vl;
	}

	public int getPl() {
		return pl;
	}

	public void setPl(int pl) {
		this.pl = pl;
	}

	public int getVtc() {
		return vtc;
	}

	public void setVtc(int vtc) {
		this.vtc = vtc;
	}

	public int getTmd() {
		return tmd;
	}

	public void setTmd(int tmd) {
		this.tmd = tmd;
	}

	public int getAutres() {
		return autres;
	}

	public void setAutres(int autres) {
		this.autres = autres;
	}

	public int getVelo() {
		return velo;
	}

	public void setVelo(int velo) {
		this.velo = velo;
	}

	public int getMoto() {
		return moto;
	}

	public void setMoto(int moto) {
		this.moto = moto;
	}

	public int getCampingCar() {
		return campingCar;
	}

	public void setCampingCar(int campingCar) {
		this.campingCar = campingCar;
	}

	public int getPietonCycle() {
		return pietonCycle;
	}

	public void setPietonCycle(int pietonCycle) {
		this.pietonCycle = pietonCycle;
	}

	public int getDeuxRoues() {
		return deuxRoues;
	}

	public void setDeuxRoues(int deuxRoues) {
		this.deuxRoues = deuxRoues;
	}

	public int getCaravane() {
		return caravane;
	}

	public void setCaravane(int caravane) {
		this.caravane = caravane;
	}

	public int getTrain() {
		return train;
	}

	public void setTrain(int train) {
		this.train = train;
	}

	public int getTramway() {
		return tramway;
	}

	public void setTramway(int tramway) {
		this.tramway = tramway;
	}

	public int getEnginAgricole() {
		return enginAgricole;
	}

	public void setEnginAgricole(int enginAgricole) {
		this.enginAgricole = enginAgricole;
	}

	public int getScooter() {
		return scooter;
	}

	public void setScooter(int scooter) {
		this.scooter = scooter;
	}

	public int getAnimaux() {
		return animaux;
	}

	public void setAnimaux(int animaux) {
		this.animaux = animaux;
	}
}
