/*
 * Serializable holder for one reseau entry of a patrol summary, collected into the reseau list of
 * SynthesePatrouilleBirt. Every value is a string, including the time, temperatures and flags.
 * Fields fall into groups by prefix: ec, sel, temp, meteo and crC1 to crC4, plus localisation,
 * heure and a free comment. No setter validates or converts its value, so formatting is up to
 * whoever fills the bean. Each getter returns exactly the stored string, or null when it was never
 * set.
 */
package com.normetec.prismbirtbean;

import java.io.Serializable;

public class SynthesePatrouilleReseauBean implements Serializable {

	/**
	 * Fixed version id; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -517860287755887259L;
	/**
	 * Location and time are stored as given text and never parsed.
	 */
	private String localisation;
	private String heure;
	/**
	 * Each ec value is a separate string. Nothing here stops several of them being set at once.
	 */
	private String ecSeche;
	private String ecHumide;
	private String ecMouille;
	private String ecNeige;
	private String ecNeigeFondante;
	private String ecGivre;
	private String ecVerglas;
	private String ecCongeres;
	private String selResiduel;
	/**
	 * Temperatures are strings with no unit or numeric check, so any text can be stored.
	 */
	private String tempAir;
	private String tempRose;
	private String tempRoute;
	/**
	 * Each meteo value is independent of the others and can be null.
	 */
	private String meteoCouvert;
	private String meteoDegage;
	private String meteoPluie;
	private String meteoNeige;
	private String meteoBrouillard;
	private String meteoVent;
	/**
	 * Four parallel strings with no validation or link between them.
	 */
	private String crC1;
	private String crC2;
	private String crC3;
	private String crC4;
	/**
	 * Free text; null when not set.
	 */
	private String commentaire;

	/**
	 * Accessors simply read or write one field; the others below follow the same pattern.
	 */
	public String getLocalisation() {
		return localisation;
	}

	public void setLocalisation(String localisation) {
		this.localisation = localisation;
	}

	public String getHeure() {
		return heure;
	}

	public void setHeure(String heure) {
		this.heure = heure;
	}

	public String getEcSeche() {
		return ecSeche;
	}

	public void setEcSeche(String ecSeche) {
		this.ecSeche = ecSeche;
	}

	/**
	 * @return the ecHumide
	 */
	public String getEcHumide() {
		return ecHumide;
	}

	/**
	 * @param ecHumide the ecHumide to set
	 */
	public void setEcHumide(String ecHumide) {
		this.ecHumide = ecHumide;
	}

	/**
	 * @return the ecMouille
	 */
	public String getEcMouille() {
		return ecMouille;
	}

	/**
	 * @param ecMouille the ecMouille to set
	 */
	public void setEcMouille(String ecMouille) {
		this.ecMouille = ecMouille;
	}

	/**
	 * @return the ecNeige
	 */
	public String getEcNeige() {
		return ecNeige;
	}

	/**
	 * @param ecNeige the ecNeige to set
	 */
	public void setEcNeige(String ecNeige) {
		this.ecNeige = ecNeige;
	}

	/**
	 * @return the ecNeigeFondante
	 */
	public String getEcNeigeFondante() {
		return ecNeigeFondante;
	}

	/**
	 * @param ecNeigeFondante the ecNeigeFondante to set
	 */
	public void setEcNeigeFondante(String ecNeigeFondante) {
		this.ecNeigeFondante = ecNeigeFondante;
	}

	/**
	 * @return the ecGivre
	 */
	public String getEcGivre() {
		return ecGivre;
	}

	/**
	 * @param ecGivre the ecGivre to set
	 */
	public void setEcGivre(String ecGivre) {
		this.ecGivre = ecGivre;
	}

	/**
	 * @return the ecVerglas
	 */
	public String getEcVerglas() {
		return ecVerglas;
	}

	/**
	 * @param ecVerglas the ecVerglas to set
	 */
	public void setEcVerglas(String ecVerglas) {
		this.ecVerglas = ecVerglas;
	}

	/**
	 * @return the ecCongeres
	 */
	public String getEcCongeres() {
		return ecCongeres;
	}

	/**
	 * @param ecCongeres the ecCongeres to set
	 */
	public void setEcCongeres(String ecCongeres) {
		this.ecCongeres = ecCongeres;
	}

	/**
	 * Stored as text like the others.
	 */
	public String getSelResiduel() {
		return selResiduel;
	}

	public void setSelResiduel(String selResiduel) {
		this.selResiduel = selResiduel;
	}

	public String getTempAir() {
		return tempAir;
	}

	public void setTempAir(String tempAir) {
		this.tempAir = tempAir;
	}

	public String getTempRose() {
		return tempRose;
	}

	public void setTempRose(String tempRose) {
		this.tempRose = tempRose;
	}

	public String getTempRoute() {
		return tempRoute;
	}

	public void setTempRoute(String tempRoute) {
		this.tempRoute = tempRoute;
	}

	public String getMeteoCouvert() {
		return meteoCouvert;
	}

	public void setMeteoCouvert(String meteoCouvert) {
		this.meteoCouvert = meteoCouvert;
	}

	public String getMeteoDegage() {
		return meteoDegage;
	}

	public void setMeteoDegage(String meteoDegage) {
		this.meteoDegage = meteoDegage;
	}

	public String getMeteoPluie() {
		return meteoPluie;
	}

	public void setMeteoPluie(String meteoPluie) {
		this.meteoPluie = meteoPluie;
	}

	public String getMeteoNeige() {
		return meteoNeige;
	}

	public void setMeteoNeige(String meteoNeige) {
		this.meteoNeige = meteoNeige;
	}

	public String getMeteoBrouillard() {
		return meteoBrouillard;
	}

	public void setMeteoBrouillard(String meteoBrouillard) {
		this.meteoBrouillard = meteoBrouillard;
	}

	public String getMeteoVent() {
		return meteoVent;
	}

	public void setMeteoVent(String meteoVent) {
		this.meteoVent = meteoVent;
	}

	/**
	 * crC1 to crC4 accessors only pass their strings through.
	 */
	public String getCrC1() {
		return crC1;
	}

	public void setCrC1(String crC1) {
		this.crC1 = crC1;
	}

	public String getCrC2() {
		return crC2;
	}

	public void setCrC2(String crC2) {
		this.crC2 = crC2;
	}

	public String getCrC3() {
		return crC3;
	}

	public void setCrC3(String crC3) {
		this.crC3 = crC3;
	}

	public String getCrC4() {
		return crC4;
	}

	public void setCrC4(String crC4) {
		this.crC4 = crC4;
	}

	public String getCommentaire() {
		return commentaire;
	}

	public void setCommentaire(String commentaire) {
		this.commentaire = commentaire;
	}

	/**
	 * Lists every field in declaration order; unset values appear as "null".
	 */
	@Override
	public String toString() {
		return "SynthesePatrouilleReseauBean [localisation=" + localisation + ", heure=" + heure + ", ecSeche="
				+ ecSeche + ", ecHumide=" + ecHumide + ", ecMouille=" + ecMouille + ", ecNeige=" + ecNeige
				+ ", ecNeigeFondante=" + ecNeigeFondante + ", ecGivre=" + ecGivre + ", ecVerglas=" + ecVerglas
				+ ", ecCongeres=" + ecCongeres + ", selResiduel=" + selResiduel + ", tempAir=" + tempAir + ", tempRose="
				+ tempRose + ", tempRoute=" + tempRoute + ", meteoCouvert=" + meteoCouvert + ", meteoDegage="
				+ meteoDegage + ", meteoPluie=" + meteoPluie + ", meteoNeige=" + meteoNeige + ", meteoBrouillard="
				+ meteoBrouillard + ", meteoVent=" + meteoVent + ", crC1=" + crC1 + ", crC2=" + crC2 + ", crC3=" + crC3
				+ ", crC4=" + crC4 + ", commentaire=" + commentaire + "]";
	}

}
