/*
 * Carries the four strings sent at login: agent code, password, vehicle code and road zone. The
 * class has plain getters and setters, and each field stays null until its setter runs.
 */
package com.normetec.prismandroid.model.echanges;

import java.io.Serializable;

/**
 * Requête de la méthode "authentification" : l'agent, son mot de passe et le véhicule choisis à la
 * connexion, pour la zone routière du poste. Le serveur répond par un Boolean (vrai : accepté).
 */
public class AuthentificationRequete implements Serializable {

	private static final long serialVersionUID = 1L;

	private String utilisateur;

	private String motDePasse;

	private String vehicule;

	private String zoneRoutiere;

	public String getUtilisateur() {
		return utilisateur;
	}

	public void setUtilisateur(String utilisateur) {
		this.utilisateur = utilisateur;
	}

	public String getMotDePasse() {
		return motDePasse;
	}

	public void setMotDePasse(String motDePasse) {
		this.motDePasse = motDePasse;
	}

	public String getVehicule() {
		return vehicule;
	}

	public void setVehicule(String vehicule) {
		this.vehicule = vehicule;
	}

	public String getZoneRoutiere() {
		return zoneRoutiere;
	}

	public void setZoneRoutiere(String zoneRoutiere) {
		this.zoneRoutiere = zoneRoutiere;
	}
}
