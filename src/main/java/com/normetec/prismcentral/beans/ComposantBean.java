/*
 * Describes one form component by name, label, definition, type, parent and layout values, and can
 * hold the linked Champ. Its equals matches on the name, so a plain String or a Champ can be
 * compared directly with the component.
 */
package com.normetec.prismcentral.beans;

import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.ChampAbstrait;

import java.io.Serializable;

public class ComposantBean implements Serializable {

	private static final long serialVersionUID = 2937348645045758786L;
	
	private String nom;
	private String libelle;
	private String definition;
	
	private String type;
	private String parent;
	private Integer hauteur;
	private String zoneRoutiere;
	private Integer style;
	private Integer indice;
	private String defaut;
	private String restrictions;
	
	/**
	 * Boxed, so it stays null until setCache is called; the Integer fields behave the same way.
	 */
	private Boolean cache;
	
	private Champ champ;



	public Boolean getCache() {
		return cache;
	}

	public void setCache(Boolean cache) {
		this.cache = cache;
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

	public String getDefinition() {
		return definition;
	}

	public void setDefinition(String definition) {
		this.definition = definition;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getParent() {
		return parent;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public Integer getHauteur() {
		return hauteur;
	}

	public void setHauteur(Integer hauteur) {
		this.hauteur = hauteur;
	}

	public String getZoneRoutiere() {
		return zoneRoutiere;
	}

	public void setZoneRoutiere(String zoneRoutiere) {
		this.zoneRoutiere = zoneRoutiere;
	}

	public Integer getStyle() {
		return style;
	}

	public void setStyle(Integer style) {
		this.style = style;
	}

	public Integer getIndice() {
		return indice;
	}

	public void setIndice(Integer indice) {
		this.indice = indice;
	}

	public String getDefaut() {
		return defaut;
	}

	public void setDefaut(String defaut) {
		this.defaut = defaut;
	}

	public String getRestrictions() {
		return restrictions;
	}

	public void setRestrictions(String restrictions) {
		this.restrictions = restrictions;
	}

	/**
	 * cache and champ are left out of the text.
	 */
	@Override
	public String toString() {
		return "ComposantBean [nom=" + nom + ", libelle=" + libelle
				+ ", definition=" + definition + ", type=" + type + ", parent="
				+ parent + ", hauteur=" + hauteur + ", zoneRoutiere="
				+ zoneRoutiere + ", style=" + style + ", indice=" + indice
				+ ", defaut=" + defaut + ", restrictions=" + restrictions + "]";
	}

	public Champ getChamp() {
		return champ;
	}

	/**
	 * Accepts only ChampAbstrait, while getChamp returns Champ; the assignment compiles because
	 * ChampAbstrait is assignable to Champ.
	 */
	public void setChamp(ChampAbstrait champ) {
		this.champ = champ;
	}
	
	/**
	 * For a Champ, its getNom is compared with nom, and a String is compared with nom directly.
	 * Any other object falls back to Object identity, and null gives false. Example: a component
	 * named "vitesse" equals the String "vitesse" and any Champ whose getNom is "vitesse". The
	 * match is one-way, since a String never equals this bean.
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj != null) {
			if(obj instanceof Champ) {
				return ((Champ)obj).getNom().equals(this.nom);
			} else if(obj instanceof String) {
				return this.nom.equals(((String)obj));
			} else {
				return super.equals(obj);
			}
		} else {
			return false;
		}
	}
	
}
