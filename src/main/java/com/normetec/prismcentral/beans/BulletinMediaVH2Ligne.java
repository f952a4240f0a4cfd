/*
 * Describes one line of a media bulletin: its ids, display name and position, plus a text value
 * per hour held in ccParHeure. The constructor sets every identifying field at once. The
 * interdiction flag starts false and changes only through its setter.
 */
package com.normetec.prismcentral.beans;

import java.util.HashMap;
import java.util.Map;

public class BulletinMediaVH2Ligne {

	private int id_ligne;
	private int id_groupe;
	private int ligne;
	private int id_axe;
	private int id_secteur;
	private String nom_ligne;
	/**
	 * Starts as an empty map keyed by Integer. getCcParHeure hands out this same map, so callers
	 * can fill it in place without calling the setter.
	 */
	private Map<Integer, String> ccParHeure = new HashMap<Integer, String>();
	private boolean interdiction = false;
	private boolean afficheInterdiction = false;
	
	/**
	 * interdiction is not a parameter and keeps false. The name comes third, between id_groupe and
	 * ligne, which differs from the field order.
	 */
	public BulletinMediaVH2Ligne(int id_ligne, int id_groupe, String nom_ligne, int ligne, int id_axe, int id_secteur, boolean afficheInterdiction) {
		super();
		this.id_ligne = id_ligne;
		this.id_groupe = id_groupe;
		this.ligne = ligne;
		this.id_axe = id_axe;
		this.id_secteur = id_secteur;
		this.nom_ligne = nom_ligne;
		this.afficheInterdiction = afficheInterdiction;
	}
	public int getId_ligne() {
		return id_ligne;
	}
	public void setId_ligne(int id_ligne) {
		this.id_ligne = id_ligne;
	}
	public int getId_groupe() {
		return id_groupe;
	}
	public void setId_groupe(int id_groupe) {
		this.id_groupe = id_groupe;
	}
	public int getLigne() {
		return ligne;
	}
	public void setLigne(int ligne) {
		this.ligne = ligne;
	}
	public int getId_axe() {
		return id_axe;
	}
	public void setId_axe(int id_axe) {
		this.id_axe = id_axe;
	}
	public int getId_secteur() {
		return id_secteur;
	}
	public void setId_secteur(int id_secteur) {
		this.id_secteur = id_secteur;
	}
	public String getNom_ligne() {
		return nom_ligne;
	}
	public void setNom_ligne(String nom_ligne) {
		this.nom_ligne = nom_ligne;
	}
	public Map<Integer, String> getCcParHeure() {
		return ccParHeure;
	}
	/**
	 * Replaces the map outright; a null argument is stored as is, and toString then prints "null"
	 * for it.
	 */
	public void setCcParHeure(Map<Integer, String> ccParHeure) {
		this.ccParHeure = ccParHeure;
	}
	public boolean isInterdiction() {
		return interdiction;
	}
	public void setInterdiction(boolean interdiction) {
		this.interdiction = interdiction;
	}
	public boolean isAfficheInterdiction() {
		return afficheInterdiction;
	}
	public void setAfficheInterdiction(boolean afficheInterdiction) {
		this.afficheInterdiction = afficheInterdiction;
	}
	
	@Override
	public String toString() {
		return "BulletinMediaVH2Ligne [id_ligne=" + id_ligne + ", id_groupe="
				+ id_groupe + ", ligne=" + ligne + ", id_axe=" + id_axe
				+ ", id_secteur=" + id_secteur + ", nom_ligne=" + nom_ligne
				+ ", ccParHeure=" + ccParHeure + ", interdiction="
				+ interdiction + ", afficheInterdiction=" + afficheInterdiction
				+ "]";
	}
	
	
	
}
