/*
 * Holds one media bulletin: its groups, two hour maps, the lines of each group, and scalar fields
 * such as the rain-snow limit, truck count, two flags and two free texts. Lines sit in a map keyed
 * by group id, and each value is a TreeMap whose lines stay in ascending Integer key order.
 * setGroupes seeds an empty TreeMap for each group, so it should run before lines are added.
 * putLignes and setLignes then merge into or replace that map.
 */
package com.normetec.prismcentral.beans;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BulletinMediaVH2{
	
	private int id;
	private int idUtilisateur;
	private List<BulletinMediaVH2Groupe> groupes;
	private Map<Integer, String> heures;
	private Map<Integer, String> heures_affichees;
	/**
	 * Starts empty, so getLignes returns a usable map even before setGroupes runs. Callers may
	 * change the returned map directly.
	 */
	private Map<Integer, TreeMap<Integer, BulletinMediaVH2Ligne>> lignes = new HashMap<Integer, TreeMap<Integer, BulletinMediaVH2Ligne>>();
	private int limitePluieNeige = 0;
	private int nbCamions = 0;
	private Boolean equipement= false;
	private Boolean interdiction = false;
	private String texteLibre1= "";
	private String texteLibre2 = "";
	/**
	 * Defaults to the instant the object is built. A stored date replaces it only through
	 * setDateBulletin.
	 */
	private Timestamp dateBulletin = new Timestamp(System.currentTimeMillis());
	private Timestamp dateSave;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	public Timestamp getDateBulletin() {
		return dateBulletin;
	}
	public void setDateBulletin(Timestamp dateBulletin) {
		this.dateBulletin = dateBulletin;
	}
	
	public List<BulletinMediaVH2Groupe> getGroupes() {
		return groupes;
	}
	public void setGroupes(List<BulletinMediaVH2Groupe> groupes) {
		this.groupes = groupes;
		// Each group id gets a fresh empty TreeMap, replacing any lines already stored under that
		// id. Two groups with the same id share one entry. A null list throws NullPointerException
		// here, after the field has already been assigned.
		for (BulletinMediaVH2Groupe groupe : groupes) {
			this.lignes.put(groupe.getId_groupe(), new TreeMap<Integer, BulletinMediaVH2Ligne>());
		}
	}

	public Map<Integer, String> getHeures() {
		return heures;
	}
	public void setHeures(Map<Integer, String> heures) {
		this.heures = heures;
	}
	public Map<Integer, TreeMap<Integer, BulletinMediaVH2Ligne>> getLignes() {
		return lignes;
	}
	/**
	 * Replaces the whole map, dropping the entries seeded by setGroupes.
	 */
	public void setLignes(Map<Integer, TreeMap<Integer, BulletinMediaVH2Ligne>> lignes) {
		this.lignes = lignes;
	}
	/**
	 * Merges key by key: keys from the argument overwrite the same keys here, and other existing
	 * keys stay. Example: holding keys {1, 2} and given {2, 3} leaves {1, 2 from the argument, 3}.
	 * The inner TreeMaps are stored as given, not copied.
	 */
	public void putLignes(Map<Integer, TreeMap<Integer, BulletinMediaVH2Ligne>> lignes) {
		for(Integer id_axe : lignes.keySet()){
			this.lignes.put(id_axe, lignes.get(id_axe));
		}
	}
	
	public int getLimitePluieNeige() {
		return limitePluieNeige;
	}
	public void setLimitePluieNeige(int limitePluieNeige) {
		this.limitePluieNeige = limitePluieNeige;
	}
	
	public int getNbCamions() {
		return nbCamions;
	}
	public void setNbCamions(int nbCamions) {
		this.nbCamions = nbCamions;
	}
	
	public Boolean getEquipement() {
		return equipement;
	}
	public void setEquipement(Boolean equipement) {
		this.equipement = equipement;
	}
	public Boolean getInterdiction() {
		return interdiction;
	}
	public void setInterdiction(Boolean interdiction) {
		this.interdiction = interdiction;
	}
	
	public String getTexteLibre1() {
		return texteLibre1;
	}
	public void setTexteLibre1(String texteLibre1) {
		this.texteLibre1 = texteLibre1;
	}
	public String getTexteLibre2() {
		return texteLibre2;
	}
	public void setTexteLibre2(String texteLibre2) {
		this.texteLibre2 = texteLibre2;
	}
	public int getIdUtilisateur() {
		return idUtilisateur;
	}
	public void setIdUtilisateur(int idUtilisateur) {
		this.idUtilisateur = idUtilisateur;
	}
	public Timestamp getDateSave() {
		return dateSave;
	}
	public void setDateSave(Timestamp dateSave) {
		this.dateSave = dateSave;
	}
	
	

	public Map<Integer, String> getHeures_affichees() {
		return heures_affichees;
	}
	public void setHeures_affichees(Map<Integer, String> heures_affichees) {
		this.heures_affichees = heures_affichees;
	}
	@Override
	public String toString() {
		return "BulletinMediaVH2 [id=" + id + ", groupes=" + groupes + 
				", heures=" + heures + 
				", heures_affichees=" + heures_affichees + ", lignes=" + lignes + 
				", dateBulletin=" + dateBulletin + ", limitePluieNeige=" + limitePluieNeige + ", nbCamions=" + nbCamions + 
				", equipement=" + equipement + ", interdiction=" + interdiction + 
				", texteLibre1=" + texteLibre1 + ", texteLibre2=" + texteLibre2 + ", idUtilisateur=" + idUtilisateur + ", dateSave=" + dateSave
				+ "]";
	}
	
	
	
	
	
	
	
}
