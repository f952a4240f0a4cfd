/*
 * Links a component to a nature code in a road zone, with its tab, position, label, width,
 * redefinition, business module code and type. Defaults mark unset values: the boxed common flag
 * stays null, largeur and codeModuleMetier stay -1, and indice stays 0.
 */
package com.normetec.prismcentral.beans;

import java.io.Serializable;

public class ComposantNatureCommunBean implements Serializable {

	private static final long serialVersionUID = 2937348645045758786L;
	
	/**
	 * Boxed, so null, false and true are three separate states for callers.
	 */
	private Boolean isComposantCommun;
	private String codeNature;
	private String nomComposant;
	private String zoneRoutiere;
	private String nomOnglet;
	private int indice;
	private String libelle;
	/**
	 * Stays -1 until set, apart from any width a caller stores.
	 */
	private int largeur = -1;
	private String redefinition;
	/**
	 * Stays -1 until setCodeModuleMetier is called.
	 */
	private int codeModuleMetier = -1;
	private String type;
	
	public Boolean getIsComposantCommun() {
		return isComposantCommun;
	}

	public void setIsComposantCommun(Boolean isComposantCommun) {
		this.isComposantCommun = isComposantCommun;
	}

	public String getCodeNature() {
		return codeNature;
	}

	public void setCodeNature(String codeNature) {
		this.codeNature = codeNature;
	}

	public String getNomComposant() {
		return nomComposant;
	}

	public void setNomComposant(String nomComposant) {
		this.nomComposant = nomComposant;
	}

	public String getZoneRoutiere() {
		return zoneRoutiere;
	}

	public void setZoneRoutiere(String zoneRoutiere) {
		this.zoneRoutiere = zoneRoutiere;
	}

	public String getNomOnglet() {
		return nomOnglet;
	}

	public void setNomOnglet(String nomOnglet) {
		this.nomOnglet = nomOnglet;
	}

	public int getIndice() {
		return indice;
	}

	public void setIndice(int indice) {
		this.indice = indice;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public int getLargeur() {
		return largeur;
	}

	public void setLargeur(int largeur) {
		this.largeur = largeur;
	}

	public String getRedefinition() {
		return redefinition;
	}

	public void setRedefinition(String redefinition) {
		this.redefinition = redefinition;
	}

	public int getCodeModuleMetier() {
		return codeModuleMetier;
	}

	public void setCodeModuleMetier(int codeModuleMetier) {
		this.codeModuleMetier = codeModuleMetier;
	}

	/**
	 * type is not included in the text.
	 */
	@Override
	public String toString() {
		return "ComposantNatureCommunBean [isComposantCommun="
				+ isComposantCommun + ", codeNature=" + codeNature
				+ ", nomComposant=" + nomComposant + ", zoneRoutiere="
				+ zoneRoutiere + ", nomOnglet=" + nomOnglet + ", indice="
				+ indice + ", libelle=" + libelle + ", largeur=" + largeur
				+ ", redefinition=" + redefinition + ", codeModuleMetier="
				+ codeModuleMetier + "]";
	}

	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
}
