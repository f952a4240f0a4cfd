/*
 * Describes a business module by its int code, name, label, inherited-module code, follow-up
 * activity, circuits, parameters and event-creation flag. Identity rests on the code alone, so a
 * lookup can use the code as an Integer or as text, while toString shows the label.
 */
package com.normetec.prismandroid.model;

import com.normetec.prismandroid.MapDescription;

import java.io.Serializable;
import java.util.List;

/**
 * Module métier (patrouillage, VH, entretien, intervention...) : son code est l'un des
 * ConstantesPrismCommun.CODE_MM_* ; un module dérivé donne dans moduleHerite le code du module
 * dont il reprend le comportement. Il est égal à son code entier.
 */
public class ModuleMetier implements Serializable {

	private static final long serialVersionUID = 1L;
	private int code;
	private String nom;
	private String libelle;
	/**
	 * Starts at -1 rather than the int default of 0, and this class has no setter for it.
	 */
	private int moduleHerite = -1;
	private String activiteDeSuivi;
	private List<Circuit> circuits;
	private MapDescription parametres;
	private boolean creationEvenementPatrouille;

	public ModuleMetier() {
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public int getModuleHerite() {
		return moduleHerite;
	}

	public String getActiviteDeSuivi() {
		return activiteDeSuivi;
	}

	public List<Circuit> getCircuits() {
		return circuits;
	}

	public void setCircuits(List<Circuit> circuits) {
		this.circuits = circuits;
	}

	public MapDescription getParametres() {
		return parametres;
	}

	public void setParametres(MapDescription parametres) {
		this.parametres = parametres;
	}

	public boolean isCreationEvenementPatrouille() {
		return creationEvenementPatrouille;
	}

	@Override
	public boolean equals(Object o) {
		// With code 3, a ModuleMetier of code 3, the Integer 3 and the String "3" all compare
		// equal. hashCode returns the code, which matches Integer.hashCode.
		if (o instanceof ModuleMetier) {
			return ((ModuleMetier) o).code == code;
		}
		if (o instanceof Integer) {
			return ((Integer) o).intValue() == code;
		}
		return o != null && o.toString().equals(String.valueOf(code));
	}

	@Override
	public int hashCode() {
		return code;
	}

	@Override
	public String toString() {
		return libelle;
	}
}
