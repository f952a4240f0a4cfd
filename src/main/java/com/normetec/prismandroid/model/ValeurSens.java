/*
 * Pairs a libelle with an integer direction code. getLibelleSens renders the code as "+" for 1,
 * "-" for 0, "les 2 sens" for 2 and "?" otherwise. In equals, an Integer matches on sens, another
 * ValeurSens on sens plus a case-insensitive libelle, and any other object on its string form
 * against libelle.
 */
package com.normetec.prismandroid.model;

import java.io.Serializable;

public class ValeurSens implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String libelle;
	private int sens;

	public String getLibelle()
	{
		return libelle;
	}

	public void setLibelle(String libelle)
	{
		this.libelle = libelle;
	}

	public int getSens()
	{
		return sens;
	}

	public void setSens(int sens)
	{
		this.sens = sens;
	}
	
	/**
	 * @param libelle
	 * @param sens
	 */
	public ValeurSens(String libelle, int sens)
	{
		this.libelle = libelle;
		this.sens = sens;
	}

	/**
	 * Constructeur.
	 * 
	 */
	public ValeurSens()
	{
	}
	
	@Override
	public boolean equals(Object o){
		boolean etat = false;
		if(o != null){
			if(o instanceof Integer){
				Integer s = (Integer)o;
				return s.intValue() == sens;
			}
			if(o instanceof ValeurSens){
				ValeurSens v = (ValeurSens)o;
				return v.sens == sens && (libelle == null ? v.libelle == null : libelle.equalsIgnoreCase(v.libelle));
			}
			return o.toString().equalsIgnoreCase(libelle);
		}
		return false;
	}
	
	@Override
	public String toString(){
		// Example: libelle "Nord" with sens 2 gives "Nord (les 2 sens)".
		return libelle + " ("+getLibelleSens()+")";
	}
	
	public String getLibelleSens(){
		if(sens == 1){
			return "+";
		}
		else if(sens == 0){
			return "-";
		}
		else if(sens == 2){
			return "les 2 sens";
		}
		return "?";
	}
}
