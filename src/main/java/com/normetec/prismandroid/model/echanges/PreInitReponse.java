/*
 * Gathers, in one Serializable object, everything fetched for a road zone before login: a display
 * label, delegations with their centres, agents, vehicles, natures, business modules, circuits,
 * two maps of settings and one profile per agent. It is only a holder with getters and setters.
 * Every field stays null until its setter runs, so code reading a stored copy should expect null
 * wherever a field was never set.
 */
package com.normetec.prismandroid.model.echanges;

import com.normetec.prismandroid.model.Circuit;
import com.normetec.prismandroid.model.Delegation;
import com.normetec.prismandroid.model.ModuleMetier;
import com.normetec.prismandroid.model.Utilisateur;
import com.normetec.prismandroid.model.Vehicule;
import com.normetec.prismandroid.model.evenements.NatureOuRaccourci;
import com.normetec.prismcentral.beans.Profil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Réponse de la méthode "pre_init" : les données de la zone routière dont le poste a besoin avant
 * toute connexion (listes de la saisie de connexion, natures, modules métier, circuits,
 * configuration du serveur, données métiers et profil de chaque agent). Le poste la garde dans un
 * fichier pour démarrer sans réseau.
 */
public class PreInitReponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String libelleZoneRoutiere;

	/**
	 * Each Delegation carries its own Centre list, so centres arrive through the delegations and
	 * have no field of their own here.
	 */
	private List<Delegation> delegations;

	private List<Utilisateur> utilisateurs;

	private List<Vehicule> vehicules;

	private List<NatureOuRaccourci> natures;

	private List<ModuleMetier> modulesMetier;

	/**
	 * Holds the zone's circuits as a flat list. Each ModuleMetier also holds a circuit list of its
	 * own, and because Circuit equality is by id, entries from the two lists can be matched.
	 */
	private List<Circuit> circuits;

	/**
	 * Holds the server configuration as plain strings; callers convert the values themselves, as
	 * this class has no typed accessor.
	 */
	private Map<String, String> configuration;

	/**
	 * Values are typed as Object, so readers must cast each entry to the type they expect.
	 */
	private Map<String, Object> donneesMetiers;

	/** Profil de chaque agent, par code d'agent. */
	private Map<String, Profil> profils;

	public String getLibelleZoneRoutiere() {
		return libelleZoneRoutiere;
	}

	public void setLibelleZoneRoutiere(String libelleZoneRoutiere) {
		this.libelleZoneRoutiere = libelleZoneRoutiere;
	}

	public List<Delegation> getDelegations() {
		return delegations;
	}

	public void setDelegations(List<Delegation> delegations) {
		this.delegations = delegations;
	}

	public List<Utilisateur> getUtilisateurs() {
		return utilisateurs;
	}

	public void setUtilisateurs(List<Utilisateur> utilisateurs) {
		this.utilisateurs = utilisateurs;
	}

	public List<Vehicule> getVehicules() {
		return vehicules;
	}

	public void setVehicules(List<Vehicule> vehicules) {
		this.vehicules = vehicules;
	}

	public List<NatureOuRaccourci> getNatures() {
		return natures;
	}

	public void setNatures(List<NatureOuRaccourci> natures) {
		this.natures = natures;
	}

	public List<ModuleMetier> getModulesMetier() {
		return modulesMetier;
	}

	public void setModulesMetier(List<ModuleMetier> modulesMetier) {
		this.modulesMetier = modulesMetier;
	}

	public List<Circuit> getCircuits() {
		return circuits;
	}

	public void setCircuits(List<Circuit> circuits) {
		this.circuits = circuits;
	}

	public Map<String, String> getConfiguration() {
		return configuration;
	}

	public void setConfiguration(Map<String, String> configuration) {
		this.configuration = configuration;
	}

	public Map<String, Object> getDonneesMetiers() {
		return donneesMetiers;
	}

	public void setDonneesMetiers(Map<String, Object> donneesMetiers) {
		this.donneesMetiers = donneesMetiers;
	}

	public Map<String, Profil> getProfils() {
		return profils;
	}

	public void setProfils(Map<String, Profil> profils) {
		this.profils = profils;
	}
}
