/*
 * Holds one event: the two ids that place it in a situation, the author and event codes, state and
 * version, dates, status flags, urgency, the owning journal, a photo list and the values of its
 * nature. The no-argument constructor draws a random UUID for idReference and copies it to
 * idSituation. setIdSituation can later move the event into another situation while idReference
 * stays the same. getIdUnique joins the two ids, and getLocalisation reaches into the nature
 * values, which may be null.
 */
package com.normetec.prismandroid.model.evenements;

import com.normetec.prismandroid.model.MainCourante;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampLocalisation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Événement saisi ou reçu : les valeurs de sa nature, ses photos et son état. Un nouvel événement
 * reçoit un identifiant unique, qui sert aussi de situation tant qu'il n'est pas associé à un autre.
 */
public class Evenement implements Serializable {

	private static final long serialVersionUID = 1L;
	private String idSituation;
	private String idReference;
	private String codeUtilisateur;
	private String codeEvenement;
	private String erreur;
	/** 1 : création, 2 : mise à jour. */
	private int etat;
	/** 1 et moins : création. */
	private int numVersion;
	/**
	 * type starts at 1, while every other int field starts at 0.
	 */
	private int type = 1;
	private int urgence;
	private long dateCreation;
	private long dateMaj;
	private long dateFin;
	private boolean lu;
	private boolean programme;
	private boolean previsionnel;
	private boolean publie;
	private boolean termine;
	private boolean traite;
	private boolean visa;
	private String cei;
	private String district;
	/**
	 * mainCourante has a setter but no getter in this class.
	 */
	private MainCourante mainCourante;
	/**
	 * Starts as an empty list so callers can add photos without a null check; setPhotos replaces
	 * the list and can set it back to null.
	 */
	private List<String> photos = new ArrayList<String>();
	private ValeurNature valeurNature;

	public Evenement() {
		// Every call draws a new random UUID, so two events built the same way still get different
		// references. Java deserialisation does not run this constructor, so a stored event keeps
		// its saved ids.
		idReference = UUID.randomUUID().toString();
		idSituation = idReference;
	}

	public Evenement(ValeurNature valeurNature) {
		// this() runs first, so both ids exist before the nature values are attached.
		this();
		this.valeurNature = valeurNature;
	}

	/** Identifiant de l'événement dans sa situation. */
	public String getIdUnique() {
		// For a fresh event both halves are the same UUID, giving "u-u"; after setIdSituation("s")
		// the result becomes "s-u". A null id prints as the text "null".
		return idSituation + "-" + idReference;
	}

	/** La localisation des valeurs de la nature ; null sans valeurs. */
	public ValeurChampLocalisation getLocalisation() {
		return valeurNature == null ? null : valeurNature.getLocalisation();
	}

	public ValeurNature getValeurNature() {
		return valeurNature;
	}

	public void setValeurNature(ValeurNature valeurNature) {
		this.valeurNature = valeurNature;
	}

	public String getIdSituation() {
		return idSituation;
	}

	public void setIdSituation(String idSituation) {
		this.idSituation = idSituation;
	}

	public String getIdReference() {
		return idReference;
	}

	public void setIdReference(String idReference) {
		this.idReference = idReference;
	}

	public String getCodeUtilisateur() {
		return codeUtilisateur;
	}

	public void setCodeUtilisateur(String codeUtilisateur) {
		this.codeUtilisateur = codeUtilisateur;
	}

	public String getCodeEvenement() {
		return codeEvenement;
	}

	public void setCodeEvenement(String codeEvenement) {
		this.codeEvenement = codeEvenement;
	}

	public String getErreur() {
		return erreur;
	}

	public void setErreur(String erreur) {
		this.erreur = erreur;
	}

	public int getEtat() {
		return etat;
	}

	public void setEtat(int etat) {
		this.etat = etat;
	}

	public int getNumVersion() {
		return numVersion;
	}

	public void setNumVersion(int numVersion) {
		this.numVersion = numVersion;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getUrgence() {
		return urgence;
	}

	public void setUrgence(int urgence) {
		this.urgence = urgence;
	}

	public long getDateCreation() {
		return dateCreation;
	}

	public void setDateCreation(long dateCreation) {
		this.dateCreation = dateCreation;
	}

	public long getDateMaj() {
		return dateMaj;
	}

	public void setDateMaj(long dateMaj) {
		this.dateMaj = dateMaj;
	}

	public long getDateFin() {
		return dateFin;
	}

	public void setDateFin(long dateFin) {
		this.dateFin = dateFin;
	}

	public boolean isLu() {
		return lu;
	}

	public void setLu(boolean lu) {
		this.lu = lu;
	}

	public boolean isProgramme() {
		return programme;
	}

	public void setProgramme(boolean programme) {
		this.programme = programme;
	}

	public boolean isPrevisionnel() {
		return previsionnel;
	}

	public void setPrevisionnel(boolean previsionnel) {
		this.previsionnel = previsionnel;
	}

	public boolean isPublie() {
		return publie;
	}

	public void setPublie(boolean publie) {
		this.publie = publie;
	}

	public boolean isTermine() {
		return termine;
	}

	public void setTermine(boolean termine) {
		this.termine = termine;
	}

	public boolean isTraite() {
		return traite;
	}

	public void setTraite(boolean traite) {
		this.traite = traite;
	}

	/** Visé au central. */
	public boolean isVisa() {
		return visa;
	}

	public String getCei() {
		return cei;
	}

	public void setCei(String cei) {
		this.cei = cei;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setMainCourante(MainCourante mainCourante) {
		this.mainCourante = mainCourante;
	}

	public List<String> getPhotos() {
		return photos;
	}

	public void setPhotos(List<String> photos) {
		this.photos = photos;
	}

	@Override
	public String toString() {
		// Prints the nature code, or null when no nature values are attached, together with the
		// version and the finished flag.
		return "Evenement [idSituation=" + idSituation + ", idReference=" + idReference + ", nature="
				+ (valeurNature == null ? null : valeurNature.getCode()) + ", version=" + numVersion + ", termine=" + termine + "]";
	}
}
