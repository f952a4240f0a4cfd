package com.normetec.prismcentral.beans;

import java.util.Calendar;
import java.util.List;

/**
 * bean BulletinVH
 * 
 * BulletinVH
 */

/*Composer un bulletin VH.
 * Une situation est rédigée par un opérateur
 * */
public class BulletinVH { 
	/**
	 * id dans BDD
	 */
	int id;
	/**
	 * indique le type de Bulletin
	 */
	int typeBulletin = 0;
	/**
	 * N° de Situation
	 */
	int numSituation = 0;
	/**
	 * Rédacteur de la situation
	 */
	String redacteur;
	/**
	 * Nom du CT concerné par le bulletin
	 */
	String nomCT;
	/**
	 * Nombre de camions au total composé par le bulletin
	 */
	int nbCamion;
	/**
	 * Nombre de camions repris par la DATI
	 */
	int nbCamionDATI;
	/**
	 * liste des types d'axes utilisés, a afficher sur médias
	 */
	List<TypeAxeVH> typesAxe;
	
	/**
	 * Nombre de types d'axes
	 * */
	int nbTypesAxe;
	
	
	
	/**
	 * Date de la situation ( JJ/MM/AAAA )
	 */
	String date;

	/**
	 * heure de la situation
	 */
	String heure;
	/**
	 * date et heure au format  AAAA/MM/JJ HH:mm
	 */
	String datetime;
	/**
	 * date et heure de sauvegarde de la base
	 */
	String datetimeSave;
	
	/**
	 * Stamps the bulletin with the current local date and time and always sets numSituation to 1.
	 */
	public BulletinVH(){
		Calendar c = Calendar.getInstance();
		// Fields are zero-padded to two digits: day 5 becomes "05", so 5 March 2024 at 9:07 yields
		// date "05/03/2024", heure "09:07" and datetime "2024/03/05 09:07".
		String jour = Integer.valueOf( c.get( Calendar.DAY_OF_MONTH ) ).toString();
		if ( jour.length() < 2 ) { jour = "0" + jour; }
		// Calendar.MONTH is zero-based (January is 0), hence the +1 before padding.
		String mois = Integer.valueOf( c.get( Calendar.MONTH ) + 1 ).toString();
		if ( mois.length() < 2 ) { mois = "0" + mois; }
		int annee = c.get( Calendar.YEAR );
		date = jour + "/" + mois + "/" + annee;
		
		// HOUR_OF_DAY gives the 24-hour value 0 to 23, so 14h stays "14" rather than "02".
		String heures = Integer.valueOf( c.get( Calendar.HOUR_OF_DAY ) ).toString();
		if ( heures.length() < 2 ) { heures = "0" + heures; }
		
		String min = Integer.valueOf( c.get( Calendar.MINUTE ) ).toString();
		if ( min.length() < 2 ) { min = "0" + min; }
		
		heure = heures + ":" + min;
		datetime = annee + "/" + mois + "/" + jour + " " + heures + ":" + min;
		
		numSituation = 1;
	}
	
	/**
	 * Same date and time stamping as the no-argument constructor; only numSituation depends on the
	 * argument.
	 */
	public BulletinVH(String situation){
		Calendar c = Calendar.getInstance();
		String jour = Integer.valueOf( c.get( Calendar.DAY_OF_MONTH ) ).toString();
		if ( jour.length() < 2 ) { jour = "0" + jour; }
		String mois = Integer.valueOf( c.get( Calendar.MONTH ) + 1 ).toString();
		if ( mois.length() < 2 ) { mois = "0" + mois; }
		int annee = c.get( Calendar.YEAR );
		date = jour + "/" + mois + "/" + annee;
		
		String heures = Integer.valueOf( c.get( Calendar.HOUR_OF_DAY ) ).toString();
		if ( heures.length() < 2 ) { heures = "0" + heures; }
		
		String min = Integer.valueOf( c.get( Calendar.MINUTE ) ).toString();
		if ( min.length() < 2 ) { min = "0" + min; }
		
		heure = heures + ":" + min;
		datetime = annee + "/" + mois + "/" + jour + " " + heures + ":" + min;
		
		// A null or empty situation gives 0, any other text gives 1; the text itself is not kept.
		if ( situation == null || situation.equals("") ) { numSituation = 0; }
		else numSituation = 1;
	}
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getHeure() {
		return heure;
	}
	public void setHeure(String heure) {
		this.heure = heure;
	}
	public int getNumSituation() {
		return numSituation;
	}
	public void setNumSituation(int numSituation) {
		this.numSituation = numSituation;
	}
	public String getRedacteur() {
		return redacteur;
	}
	public void setRedacteur(String redacteur) {
		this.redacteur = redacteur;
	}
	public String getNomCT() {
		return nomCT;
	}
	public void setNomCT(String nomCT) {
		this.nomCT = nomCT;
	}
	public int getNbCamion() {
		return nbCamion;
	}
	public void setNbCamion(int nbCamion) {
		this.nbCamion = nbCamion;
	}
	public int getNbCamionDATI() {
		return nbCamionDATI;
	}
	public void setNbCamionDATI(int nbCamionDATI) {
		this.nbCamionDATI = nbCamionDATI;
	}
	public List<TypeAxeVH> getTypesAxe() {
		return typesAxe;
	}
	public void setTypesAxe(List<TypeAxeVH> typesAxe) {
		this.typesAxe = typesAxe;
	}
	
	/**
	 * Throws if typesAxe is null or i is outside 0 to size-1; nbTypesAxe is a separate field and
	 * is not checked against the list size.
	 */
	public TypeAxeVH getTypeAxe(int i) {
		return typesAxe.get(i);
	}

	public int getNbTypesAxe() {
		return nbTypesAxe;
	}

	public void setNbTypesAxe(int nbTypesAxe) {
		this.nbTypesAxe = nbTypesAxe;
	}

	public int getTypeBulletin() {
		return typeBulletin;
	}

	public void setTypeBulletin(int typeBulletin) {
		this.typeBulletin = typeBulletin;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getDatetimeSave() {
		return datetimeSave;
	}

	public void setDatetimeSave(String datetimeSave) {
		this.datetimeSave = datetimeSave;
	}
	
	
	
	
	
	
	
	
	
}
