package com.normetec.prismcentral.beans;

import java.io.Serializable;

/**
 * A service level: a period type, a number of periods and a frequency. id defaults to -1 until one
 * is set.
 */
public class NiveauService implements Serializable {

	private static final long serialVersionUID = 1L;

	private String libelle;
	private EnumTypePeriode typePeriode;
	private int nbPeriode;
	private int frequence;
	/**
	 * -1 marks a level that has no id yet.
	 */
	private long id = -1;
	
	public enum EnumTypePeriode{
		/**
		 * Each constant's value is the same text as its name.
		 */
		JOUR("JOUR"), SEMAINE("SEMAINE"), MOIS("MOIS");
		
		private String value;
		
		EnumTypePeriode(String val){
			this.value = val;
		}
		public String getValue(){
			return value;
		}
	}
	

	/**
	 * @return the libelle
	 */
	public String getLibelle() {
		return libelle;
	}

	/**
	 * @param libelle the libelle to set
	 */
	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	/**
	 * @return the typePeriode
	 */
	public EnumTypePeriode getTypePeriode() {
		return typePeriode;
	}

	/**
	 * @param typePeriode the typePeriode to set
	 */
	public void setTypePeriode(EnumTypePeriode typePeriode) {
		this.typePeriode = typePeriode;
	}

	/**
	 * @return the nbPeriode
	 */
	public int getNbPeriode() {
		return nbPeriode;
	}

	/**
	 * @param nbPeriode the nbPeriode to set
	 */
	public void setNbPeriode(int nbPeriode) {
		this.nbPeriode = nbPeriode;
	}

	/**
	 * @return the frequence
	 */
	public int getFrequence() {
		return frequence;
	}

	/**
	 * @param frequence the frequence to set
	 */
	public void setFrequence(int frequence) {
		this.frequence = frequence;
	}

	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}
}
