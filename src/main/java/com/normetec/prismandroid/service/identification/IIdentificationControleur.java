/*
 * Interface for the agent's session. There are two ways to connect, with a password or from Scoop,
 * and both answer with ETAT_IDENTIFICATION. It also covers pre-initialisation checks, the choice
 * of the current module, circuit, delegation and centre, and mission transitions such as end of
 * service, interventions and module changes. Getters return the current and available users,
 * vehicles, circuits, modules and delegations, the natures, and the loaded configuration maps.
 */
package com.normetec.prismandroid.service.identification;

import com.normetec.prismandroid.model.Centre;
import com.normetec.prismandroid.model.Circuit;
import com.normetec.prismandroid.model.Delegation;
import com.normetec.prismandroid.model.MainCourante;
import com.normetec.prismandroid.model.ModuleMetier;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.Utilisateur;
import com.normetec.prismandroid.model.Vehicule;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.NatureOuRaccourci;
import com.normetec.prismcentral.beans.Profil;

import java.util.List;
import java.util.Map;
import java.util.SortedMap;

/**
 * Session de l'agent : connexion au serveur, données de la zone routière (pré-initialisation),
 * mission en cours (module métier, circuit, main courante), intervention et fin de service.
 */
public interface IIdentificationControleur {

	/**
	 * Only two outcomes, valid or invalid. No third state separates other causes of failure.
	 */
	enum ETAT_IDENTIFICATION {
		IDENTIFICATION_OK, IDENTIFICATION_INVALIDE
	}

	/**
	 * accompagnateurs is a raw List, so the compiler does not check its element type.
	 */
	ETAT_IDENTIFICATION seConnecter(Utilisateur utilisateur, String motDePasse, Vehicule vehicule,
			String accompagnateur, List accompagnateurs, List<Vehicule> autresVehicules);

	/**
	 * Takes no password, but does take a module and a circuit, which the password form does not.
	 */
	ETAT_IDENTIFICATION ScoopSeConnecter(Utilisateur utilisateur, Vehicule vehicule, ModuleMetier moduleMetier,
			Circuit circuit);

	void initialiser();

	void initialiserEvenement();

	boolean preinitFileExist();

	boolean aDonneesPreinit();

	void finDeService();

	void finMission();

	void nouvelleActivite();

	void choisirModuleMetier(ModuleMetier moduleMetier);

	void choisirCircuit(Circuit circuit);

	void choisirDelegation(Delegation delegation);

	void choisirCentre(Centre centre);

	/**
	 * Five flags describe the module change. How their combinations are handled is left to the
	 * implementation.
	 */
	void changementModuleMetier(ModuleMetier moduleMetier, boolean finPatrouille, boolean nouvellePatrouille,
			boolean arretVolontaire, boolean reprise);

	void departIntervention(ModuleMetier moduleMetierIntervention);

	void finIntervention();

	boolean aUnePatrouilleEnCours();

	boolean isSaisieParametresPatrouilleChangementModule();

	void setSaisieParametresPatrouilleChangementModule(boolean saisie);

	boolean isProvenanceInformationSelectionnee();

	void setProvenanceInformationSelectionnee(boolean selectionnee);

	Utilisateur getUtilisateur();

	List<Utilisateur> getUtilisateurs();

	List<Utilisateur> getAccompagnateur();

	Vehicule getVehicule();

	List<Vehicule> getVehicules();

	List<Vehicule> getAutresVehicules();

	Circuit getCircuit();

	List<Circuit> getCircuits();

	ModuleMetier getModuleMetier();

	List<ModuleMetier> getModulesMetier();

	Delegation getDelegation();

	List<Delegation> getDelegations();

	Centre getCentre();

	MainCourante getMainCourrante();

	List<NatureOuRaccourci> getNatures();

	/**
	 * Looks up a nature by its code. The interface does not say what is returned for an unknown
	 * code.
	 */
	Nature natureForCode(String code);

	List<?> getPauseList();

	Profil getProfil();

	/**
	 * Values are typed Object, so callers must cast each entry to the type they expect.
	 */
	Map<String, Object> getDonneesMetiers();

	Map<String, String> getConfigurationMap();

	Map<String, Object> getActionsInterventions();

	/**
	 * A SortedMap keyed by string, so iterating follows the map's key order rather than insertion
	 * order.
	 */
	SortedMap<String, Position> getCapturesGPS();

	String getLibelleZoneRoutiere();
}
