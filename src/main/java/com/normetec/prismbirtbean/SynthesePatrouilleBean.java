/*
 * Serializable holder for one patrol summary. Dates, times, duration and people are kept as
 * preformatted strings, alongside three int counters. SynthesePatrouilleBirt's constructor
 * overwrites declenchementIntervention and nbReleve from the sizes of its lists. Plain getters and
 * setters apply no checks.
 */
package com.normetec.prismbirtbean;

import java.io.Serializable;

public class SynthesePatrouilleBean implements Serializable {

	/**
	 * Fixed version id; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 6678334331757993523L;

	public String getImageCircuit() {
		return imageCircuit;
	}

	public void setImageCircuit(String imageCircuit) {
		this.imageCircuit = imageCircuit;
	}

	/**
	 * Declared after its accessors but held like the other fields, as an unchecked string.
	 */
	private String imageCircuit;

	/**
	 * Date and time values are stored as text, split into date and hour parts, and are never
	 * parsed here.
	 */
	private String dateDebut;
	private String heureDebut;
	private String dateFin;
	private String heureFin;
	private String cerd;

	private String arrondissement;
	private String dureePatrouille;
	private String vehicule;
	private String patrouilleur;
	private String accompagnateur;

	private String texteVisa;

	/**
	 * Counters default to 0 until set.
	 */
	private int declenchementIntervention;
	private int nbReleve;
	private int longueurPatrouille;

	private String commentaires;

	public String getDateDebut() {
		return dateDebut;
	}

	public void setDateDebut(String dateDebut) {
		this.dateDebut = dateDebut;
	}

	public String getHeureDebut() {
		return heureDebut;
	}

	public void setHeureDebut(String heureDebut) {
		this.heureDebut = heureDebut;
	}

	public String getDateFin() {
		return dateFin;
	}

	public void setDateFin(String dateFin) {
		this.dateFin = dateFin;
	}

	public String getHeureFin() {
		return heureFin;
	}

	public void setHeureFin(String heureFin) {
		this.heureFin = heureFin;
	}

	public String getCerd() {
		return cerd;
	}

	public void setCerd(String cerd) {
		this.cerd = cerd;
	}

	public String getDureePatrouille() {
		return dureePatrouille;
	}

	public void setDureePatrouille(String dureePatrouille) {
		this.dureePatrouille = dureePatrouille;
	}

	public String getVehicule() {
		return vehicule;
	}

	public void setVehicule(String vehicule) {
		this.vehicule = vehicule;
	}

	public String getPatrouilleur() {
		return patrouilleur;
	}

	public void setPatrouilleur(String patrouilleur) {
		this.patrouilleur = patrouilleur;
	}

	/**
	 * Set by SynthesePatrouilleBirt to the number of intervention entries it receives.
	 */
	public int getDeclenchementIntervention() {
		return declenchementIntervention;
	}

	public void setDeclenchementIntervention(int declenchementIntervention) {
		this.declenchementIntervention = declenchementIntervention;
	}

	/**
	 * Set by SynthesePatrouilleBirt from either its reseau list or its evenement list, depending
	 * on whether the reseau list is empty.
	 */
	public int getNbReleve() {
		return nbReleve;
	}

	public void setNbReleve(int nbReleve) {
		this.nbReleve = nbReleve;
	}

	public int getLongueurPatrouille() {
		return longueurPatrouille;
	}

	public void setLongueurPatrouille(int longueurPatrouille) {
		this.longueurPatrouille = longueurPatrouille;
	}

	public String getCommentaires() {
		return commentaires;
	}

	public void setCommentaires(String commentaires) {
		this.commentaires = commentaires;
	}

	public String getArrondissement() {
		return arrondissement;
	}

	public void setArrondissement(String arrondissement) {
		this.arrondissement = arrondissement;
	}

	public String getAccompagnateur() {
		return accompagnateur;
	}

	public void setAccompagnateur(String accompagnateur) {
		this.accompagnateur = accompagnateur;
	}

	public String getTexteVisa() {
		return texteVisa;
	}

	public void setTexteVisa(String texteVisa) {
		this.texteVisa = texteVisa;
	}

	/**
	 * Includes every field; unset strings appear as "null".
	 */
	@Override
	public String toString() {
		return "SynthesePatrouilleBean [imageCircuit=" + imageCircuit + ", dateDebut=" + dateDebut + ", heureDebut="
				+ heureDebut + ", dateFin=" + dateFin + ", heureFin=" + heureFin + ", cerd=" + cerd
				+ ", arrondissement=" + arrondissement + ", dureePatrouille=" + dureePatrouille + ", vehicule="
				+ vehicule + ", patrouilleur=" + patrouilleur + ", accompagnateur=" + accompagnateur + ", texteVisa="
				+ texteVisa + ", declenchementIntervention=" + declenchementIntervention + ", nbReleve=" + nbReleve
				+ ", longueurPatrouille=" + longueurPatrouille + ", commentaires=" + commentaires + "]";
	}

}
