/*
 * Holds one configuration entry: a field name with its value as text, a label and the road zone it
 * applies to. entier is boxed, so it stays null until set, and systeme defaults to 0.
 */
package com.normetec.prismcentral.beans;

import java.io.Serializable;

public class ConfigurationBean implements Serializable {

	private static final long serialVersionUID = 2937348645045758786L;
	
	private String champ;
	private String valeur;
	private String label;
	private String zoneRoutiere;
	private Boolean entier;
	private int systeme = 0;
	
	public String getChamp() {
		return champ;
	}
	public void setChamp(String champ) {
		this.champ = champ;
	}
	public String getValeur() {
		return valeur;
	}
	public void setValeur(String valeur) {
		this.valeur = valeur;
	}
	public String getZoneRoutiere() {
		return zoneRoutiere;
	}
	public void setZoneRoutiere(String zoneRoutiere) {
		this.zoneRoutiere = zoneRoutiere;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public Boolean getEntier() {
		return entier;
	}
	public void setEntier(Boolean entier) {
		this.entier = entier;
	}
	public int getSysteme() {
		return systeme;
	}
	public void setSysteme(int systeme) {
		this.systeme = systeme;
	}
	/**
	 * Every field is shown, with label printed after zoneRoutiere rather than in field order.
	 */
	@Override
	public String toString() {
		return "ConfigurationBean [champ=" + champ + ", valeur=" + valeur
				+ ", zoneRoutiere=" + zoneRoutiere + ", label=" + label
				+ ", entier=" + entier + ", systeme=" + systeme + "]";
	}
	
	
}
