/*
 * Models an event field that records a count for each kind of vehicle involved, plus one display
 * flag per kind. The counts live in a ValeurChampVehiculeEnCause; the per-kind getters and setters
 * forward to it, and the display flags are plain fields on this object. parseValeur turns a stored
 * key/value description into a fresh value object, with 0 for any absent key. valueOf goes the
 * other way and emits only the kinds whose count is above zero. The two methods share the same key
 * names, including "tc" for the vtc count, so stored text round-trips through them.
 */
package com.normetec.prismandroid.model.evenements.champs;

import com.normetec.prismandroid.MapDescription;
import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampVehiculeEnCause;

import java.util.ArrayList;
import java.util.List;

public class ChampVehiculeEnCause extends ChampAbstrait implements ConstantesPrismCommun {

	private static final long			serialVersionUID	= -5298352445265678742L;

	/**
	 * Display flags, one per vehicle kind. No method of this class reads them. getView passes this
	 * whole object to factory.createView, so the view it builds can reach them.
	 */
	private boolean displayVl, displayVelo, displayMoto, displayCampingCar, displayPl, displayVtc, displayTmd, displayPietonCycle, displayAutres;

	private boolean displayDeuxRoues, displayCaravane, displayTrain, displayTramway, displayEnginAgricole, displayScooter, displayAnimaux;
	
	/**
	 * Current counts. Every count getter and setter on this class dereferences it, so it must not
	 * be left null.
	 */
	private ValeurChampVehiculeEnCause valeur;


	public boolean isDisplayVl() {
		return displayVl;
	}

	public void setDisplayVl(boolean displayVl) {
		this.displayVl = displayVl;
	}

	public boolean isDisplayPl() {
		return displayPl;
	}

	public void setDisplayPl(boolean displayPl) {
		this.displayPl = displayPl;
	}

	public boolean isDisplayVtc() {
		return displayVtc;
	}

	public void setDisplayVtc(boolean displayVtc) {
		this.displayVtc = displayVtc;
	}

	public boolean isDisplayTmd() {
		return displayTmd;
	}

	public void setDisplayTmd(boolean displayTmd) {
		this.displayTmd = displayTmd;
	}

	public boolean isDisplayAutres() {
		return displayAutres;
	}

	public void setDisplayAutres(boolean displayAutres) {
		this.displayAutres = displayAutres;
	}

	/**
	 * Creates the value object at once, named after the field, so the delegating setters work
	 * straight after construction.
	 */
	public ChampVehiculeEnCause(String nomChamp) {
		super(nomChamp);
		valeur = new ValeurChampVehiculeEnCause(nomChamp);
	}

	@Override
	public Object getView(IComposantFactory factory) {
		return factory.createView(this);
	}

	@Override
	public ValeurChamp getValeurChamp() {
		return valeur;
	}
	/**
	 * The cast throws ClassCastException for any other ValeurChamp subtype. Only vehicle-count
	 * values may be installed here.
	 */
	@Override
	public void setValeurChamp(ValeurChamp valeurChamp) {
		this.valeur = (ValeurChampVehiculeEnCause) valeurChamp;
	}

	public int getVl() {
		return valeur.getVl();
	}
	

	public void setVl(int vl) {
		this.valeur.setVl(vl);
	}

	public int getVelo() {
		return valeur.getVelo();
	}

	public void setVelo(int velo) {
		this.valeur.setVelo(velo);
	}

	public int getMoto() {
		return valeur.getMoto();
	}

	public void setMoto(int moto) {
		this.valeur.setMoto(moto);
	}

	public int getCampingCar() {
		return valeur.getCampingCar();
	}

	public void setCampingCar(int campingCar) {
		this.valeur.setCampingCar(campingCar);
	}

	public int getPietonCycle() {
		return valeur.getPietonCycle();
	}

	public void setPietonCycle(int pietonCycle) {
		this.valeur.setPietonCycle(pietonCycle);
	}

	public int getPl() {
		return valeur.getPl();
	}

	public void setPl(int pl) {
		this.valeur.setPl(pl);
	}

	public int getVtc() {
		return valeur.getVtc();
	}

	public void setVtc(int vtc) {
		this.valeur.setVtc(vtc);
	}

	public int getTmd() {
		return valeur.getTmd();
	}

	public void setTmd(int tmd) {
		this.valeur.setTmd(tmd);
	}

	public int getAutres() {
		return valeur.getAutres();
	}

	public void setAutres(int autres) {
		this.valeur.setAutres(autres);
	}

	/**
	 * Encodes a value as one (field name, text) entry. Each count above zero becomes one "key,
	 * count" piece via valueOfString, and the pieces are joined with ":" in the fixed order below.
	 * For example, vl=2 and moto=1 yield two pieces, vl first, and every other kind is left out. A
	 * count of 0 or below is omitted, and parseValeur reads an omitted key back as 0.
	 */
	@Override
	public List<String[]> valueOf(ValeurChamp valeurChamp) {
		List<String[]> valeursDecodees = new ArrayList<String[]>();
		List<String> lisTemp = new ArrayList<String>();
		ValeurChampVehiculeEnCause tmp = (ValeurChampVehiculeEnCause) valeurChamp;
		if (tmp.getVl() > 0) {
			lisTemp.add(valueOfString("vl", String.valueOf(tmp.getVl())));
		}
		if (tmp.getPl() > 0) {
			lisTemp.add(valueOfString("pl", String.valueOf(tmp.getPl())));
		}
		if (tmp.getVtc() > 0) {
			// The vtc count is written under the key "tc", the same key parseValeur reads it from.
			lisTemp.add(valueOfString("tc", String.valueOf(tmp.getVtc())));
		}
		if (tmp.getVelo() > 0) {
			lisTemp.add(valueOfString("velo", String.valueOf(tmp.getVelo())));
		}
		if (tmp.getTmd() > 0) {
			lisTemp.add(valueOfString("tmd", String.valueOf(tmp.getTmd())));
		}
		if (tmp.getAutres() > 0) {
			lisTemp.add(valueOfString("autres", String.valueOf(tmp.getAutres())));
		}
		if (tmp.getPietonCycle() > 0) {
			lisTemp.add(valueOfString("pietonCycle", String.valueOf(tmp.getPietonCycle())));
		}
		if (tmp.getMoto() > 0) {
			lisTemp.add(valueOfString("moto", String.valueOf(tmp.getMoto())));
		}
		if (tmp.getCampingCar() > 0) {
			lisTemp.add(valueOfString("campingCar", String.valueOf(tmp.getCampingCar())));
		}
		
		if (tmp.getDeuxRoues() > 0) {
			lisTemp.add(valueOfString("deuxRoues", String.valueOf(tmp.getDeuxRoues())));
		}
		if (tmp.getCaravane() > 0) {
			lisTemp.add(valueOfString("caravane", String.valueOf(tmp.getCaravane())));
		}
		if (tmp.getTrain() > 0) {
			lisTemp.add(valueOfString("train", String.valueOf(tmp.getTrain())));
		}
		if (tmp.getTramway() > 0) {
			lisTemp.add(valueOfString("tramway", String.valueOf(tmp.getTramway())));
		}
		if (tmp.getEnginAgricole() > 0) {
			lisTemp.add(valueOfString("enginAgricole", String.valueOf(tmp.getEnginAgricole())));
		}
		
		if (tmp.getScooter() > 0) {
			lisTemp.add(valueOfString("scooter", String.valueOf(tmp.getScooter())));
		}
		if (tmp.getAnimaux() > 0) {
			lisTemp.add(valueOfString("animaux", String.valueOf(tmp.getAnimaux())));
		}
		// `nom` is the field name held by the superclass. The whole list collapses into a single
		// decoded entry.
		valeursDecodees.add(valueOf(nom, MetierCommun.getString(lisTemp, ":")));
		return valeursDecodees;
	}

	public boolean isDisplayVelo() {
		return displayVelo;
	}

	public void setDisplayVelo(boolean displayVelo) {
		this.displayVelo = displayVelo;
	}

	public boolean isDisplayMoto() {
		return displayMoto;
	}

	public void setDisplayMoto(boolean displayMoto) {
		this.displayMoto = displayMoto;
	}

	public boolean isDisplayCampingCar() {
		return displayCampingCar;
	}

	public void setDisplayCampingCar(boolean displayCampingCar) {
		this.displayCampingCar = displayCampingCar;
	}

	public boolean isDisplayPietonCycle() {
		return displayPietonCycle;
	}

	public void setDisplayPietonCycle(boolean displayPietonCycle) {
		this.displayPietonCycle = displayPietonCycle;
	}
	public void setDisplayScooter(boolean displayScooter) {
		this.displayScooter = displayScooter;
	}

	/**
	 * Returns a constant empty text, not the counts. The counts are read through getValeurChamp or
	 * the per-kind getters.
	 */
	public String getValeur() {
		return "";
	}

	/**
	 * Builds a new value object and leaves this field's own value untouched. A caller must install
	 * the result with setValeurChamp to apply it.
	 */
	@Override
	public ValeurChamp parseValeur(String valeurChamp) {
		ValeurChampVehiculeEnCause tmp = new ValeurChampVehiculeEnCause(nom);
		// MapDescription parses the stored text. getInt falls back to 0 for a missing key.
		MapDescription mapDesc = MapDescription.parse(valeurChamp);
		tmp.setVl(mapDesc.getInt("vl", 0));
		tmp.setPl(mapDesc.getInt("pl", 0));
		tmp.setTmd(mapDesc.getInt("tmd", 0));
		tmp.setVtc(mapDesc.getInt("tc", 0));
		tmp.setAutres(mapDesc.getInt("autres", 0));
		tmp.setCampingCar(mapDesc.getInt("campingCar", 0));
		tmp.setVelo(mapDesc.getInt("velo", 0));
		tmp.setMoto(mapDesc.getInt("moto", 0));
		tmp.setPietonCycle(mapDesc.getInt("pietonCycle", 0));
		// The keys must match the ones valueOf writes. A new vehicle kind needs a key in both
		// methods and a matching pair of getter and setter.
		tmp.setDeuxRoues(mapDesc.getInt("deuxRoues", 0));
		tmp.setCaravane(mapDesc.getInt("caravane", 0));
		tmp.setTrain(mapDesc.getInt("train", 0));
		tmp.setTramway(mapDesc.getInt("tramway", 0));
		tmp.setEnginAgricole(mapDesc.getInt("enginAgricole", 0));
		tmp.setScooter(mapDesc.getInt("scooter", 0));
		tmp.setAnimaux(mapDesc.getInt("animaux", 0));
		return tmp;
		
	}

	public boolean isDisplayDeuxRoues() {
		return displayDeuxRoues;
	}

	public void setDisplayDeuxRoues(boolean displayDeuxRoues) {
		this.displayDeuxRoues = displayDeuxRoues;
	}

	public boolean isDisplayCaravane() {
		return displayCaravane;
	}

	public void setDisplayCaravane(boolean displayCaravane) {
		this.displayCaravane = displayCaravane;
	}

	public boolean isDisplayTrain() {
		return displayTrain;
	}

	public void setDisplayTrain(boolean displayTrain) {
		this.displayTrain = displayTrain;
	}

	public boolean isDisplayTramway() {
		return displayTramway;
	}

	public void setDisplayTramway(boolean displayTramway) {
		this.displayTramway = displayTramway;
	}

	public boolean isDisplayEnginAgricole() {
		return displayEnginAgricole;
	}

	public void setDisplayEnginAgricole(boolean displayEnginAgricole) {
		this.displayEnginAgricole = displayEnginAgricole;
	}

	public int getDeuxRoues() {
		return valeur.getDeuxRoues();
	}

	public int getScooter() {
		return valeur.getScooter();
	}

	public void setScooter(int scooter) {
		this.valeur.setScooter(scooter);
	}

	public void setDeuxRoues(int deuxRoues) {
		this.valeur.setDeuxRoues(deuxRoues);
	}

	public int getCaravane() {
		return valeur.getCaravane();
	}

	public void setCaravane(int caravane) {
		this.valeur.setCaravane(caravane);
	}

	public int getTrain() {
		return valeur.getTrain();
	}

	public void setTrain(int train) {
		this.valeur.setTrain(train);
	}

	public int getTramway() {
		return valeur.getTramway();
	}

	public void setTramway(int tramway) {
		this.valeur.setTramway(tramway);
	}

	public int getEnginAgricole() {
		return valeur.getEnginAgricole();
	}

	public void setEnginAgricole(int enginAgricole) {
		this.valeur.setEnginAgricole(enginAgricole);
	}

	/**
	 * Replaces the value object without a cast, unlike setValeurChamp. The count accessors then
	 * work on the new instance.
	 */
	public void setValeur(ValeurChampVehiculeEnCause valeur) {
		this.valeur = valeur;
	}
	public boolean isDisplayScooter() {
		return displayScooter;
	}

	public boolean isDisplayAnimaux() {
		return displayAnimaux;
	}

	public void setDisplayAnimaux(boolean displayAnimaux) {
		this.displayAnimaux = displayAnimaux;
	}

	public int getAnimaux() {
		return valeur.getAnimaux();
	}

	public void setAnimaux(int animaux) {
		this.valeur.setAnimaux(animaux);
	}


}
