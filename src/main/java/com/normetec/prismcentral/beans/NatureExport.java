/*
 * Describes one export kind: nature, document, type, title, field list, label and the output
 * formats offered. getLibelles builds one display label per format.
 */
package com.normetec.prismcentral.beans;

import java.util.ArrayList;
import java.util.List;

public class NatureExport {

	 private String nature;
	 private String document;
	 private List<String> formats;
	 private String type;
	 private String titre;
	 private String champs;
	 private String libelle;

	 /**
	  * Sets titre and champs to empty strings but leaves libelle null, so getLibelles then yields
	  * entries such as "null - PDF".
	  */
	 public NatureExport(String nature,String document,List<String> formats,String type){
		 this.nature=nature;
		 this.document=document;
		 // The caller's list is kept by reference, so later changes to it show up in getFormats
		 // and getLibelles.
		 this.formats=formats;
		 this.type=type;	
		 setTitre("");
		 setChamps("");
	 }
	 public NatureExport(String nature,String document,List<String> formats,String type,String titre,String champs,String libelle){
		 this.nature=nature;
		 this.document=document;
		 this.formats=formats;
		 this.type=type;	
		 this.titre=titre;
		 this.champs=champs;
		 this.libelle=libelle;
	 }
	public String getNature() {
		return nature;
	}
	public void setNature(String nature) {
		this.nature = nature;
	}
	public String getDocument() {
		return document;
	}
	public void setDocument(String document) {
		this.document = document;
	}
	public List<String> getFormats() {
		return formats;
	}
	/**
	 * Builds a new list on each call, one "libelle - format" entry per format in order. Example:
	 * label "Rapport" with formats PDF and CSV gives "Rapport - PDF" and "Rapport - CSV". A null
	 * formats list throws NullPointerException.
	 */
	public List<String> getLibelles(){
		List<String> libelles=new ArrayList<String>();
		for(String format:formats){
			libelles.add(libelle+" - "+format);
		}
		return libelles;
	}

	public void setFormats(List<String> formats) {
		this.formats = formats;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getTitre() {
		return titre;
	}
	public void setTitre(String titre) {
		this.titre = titre;
	}
	public String getChamps() {
		return champs;
	}
	public void setChamps(String champs) {
		this.champs = champs;
	}
	public String getLibelle() {
		return libelle;
	}
	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}
}
