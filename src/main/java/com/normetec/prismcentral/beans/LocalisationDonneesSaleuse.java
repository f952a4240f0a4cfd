/*
 * Adds a place to the inherited spreader readings: a timestamp, road axis, PR, commune, current
 * activity and a list of coordinate points. toHtml turns these into an HTML fragment. The
 * inherited numeric readings use -1000 to mean "absent", and the type argument chooses which group
 * of readings is shown.
 */
package com.normetec.prismcentral.beans;

import com.normetec.prismandroid.model.DonneesSaleuse;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocalisationDonneesSaleuse extends DonneesSaleuse{
	private static final long serialVersionUID = -5191820811357434831L;

	private String axe;
	private String pr;
	private String commune;
	
	private String cch;
	private Timestamp dateHeureLoc;
	private List<Coordonnees> coordonnees;
	
	public Timestamp getDateHeureLoc() {
		return dateHeureLoc;
	}

	public void setDateHeureLoc(Timestamp dateHeureLoc) {
		this.dateHeureLoc = dateHeureLoc;
	}

	public List<Coordonnees> getCoordonnees() {
		return coordonnees;
	}

	public void setCoordonnees(List<Coordonnees> coordonnees) {
		this.coordonnees = coordonnees;
	}
	

	/**
	 * Creates the list on first use, so a fresh object or one given setCoordonnees(null) can still
	 * take points.
	 */
	public void addCoordonnees(double x, double y){
		if (coordonnees==null){
			coordonnees = new ArrayList<Coordonnees>();
		}
		Coordonnees c = new Coordonnees();
		c.setX(x);
		c.setY(y);
		coordonnees.add(c);
	}
	
	public String toHtml(){
		// Passes -1, which matches neither reading branch, so only the date, place and activity
		// lines are produced.
		return toHtml(-1);
	}
	public String toHtml(int type) {
		String res = "";
		// dateHeureLoc must be set, or getTime throws NullPointerException; the date is shown in
		// bold as day/month/year hour:minute.
		res += "<b>" + (new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date(dateHeureLoc.getTime()))) + "</b>";
		res += "<br/>";
		if (axe!=null && !axe.isEmpty()){
			res += axe;
			// The PR is shown only alongside a non-empty axe, and the value "-1" is skipped.
			if (pr!=null && !pr.isEmpty() && !pr.equals("-1")){
				res += " PR" + pr;
			}
			res += "<br/>";
		}
		if (commune!=null && !commune.isEmpty()){
			res += commune + "<br/>";
		}
		// Only null is skipped; an empty cch still prints the label.
		if(cch != null){
			res += "Activité en cours : "+cch+"<br/>";
		}
		// Spreading readings. debitSel -1000 or -1 prints nothing, 0 prints no salting, and 1000
		// prints salting in progress. Any other value prints as a rate: 15 gives "Débit Sel :
		// 15g/m²".
		if (type==1000 ){
			if (debitSel!= -1000 && debitSel != -1){
				if(debitSel==0){
					res+="Pas de salage<br />";
				}
				else if (debitSel == 1000){
					res += "Salage en cours : oui<br />";
				}else{
					res += "Débit Sel : " + (debitSel) + "g/m²<br />";
				}
			}
			if (debitSaumure !=  -1000){
				res += "Débit Saumure : " + (debitSaumure) + "%<br />";
			}
			if (largeurTravail!=  -1000){
				res += "Largeur de travail : " + (largeurTravail) + "m<br />";
			}
			if (lameBaissee!=  -1000){
				// Any present value other than 1 is shown as "Non".
				if(lameBaissee==1){
					res += "Lame baissée : Oui<br />";
				}else{
					res += "Lame baissée : Non<br />";
				}
			}
		}
		// Weather readings, each skipped at -1000. Types other than 1 and 1000 add nothing here.
		if (type==1){
			if (temperatureAir!=  -1000){
				res += "Température air : " + (temperatureAir) + "°C<br />";
			}
			if (temperatureSol!=  -1000){
				res += "Température sol : " + (temperatureSol) + "°C<br />";
			}
			if (tauxHumidite!=  -1000){
				res += "Taux humidité : " + (tauxHumidite) + "%<br />";
			}
			if (temperaturePointRose!=  -1000){
				res += "Température point de rosé : " + (temperaturePointRose) + "°C<br />";
			}
		}
		
		
		return res;
	}

	public String getAxe() {
		return axe;
	}

	public void setAxe(String axe) {
		this.axe = axe;
	}

	public String getPr() {
		return pr;
	}

	public void setPr(String pr) {
		this.pr = pr;
	}

	public String getCommune() {
		return commune;
	}

	public void setCommune(String commune) {
		this.commune = commune;
	}
	
	public String getCch(){
		return cch;
	}
	
	public void setCch(String cch){
		this.cch = cch;
	}
}
