/*
 * Exposes the Scoop-to-Prism lookup tables as maps keyed by Scoop identifiers. Users, vehicles,
 * profiles, business modules and circuits are keyed by integer, and event types by string.
 */
package com.normetec.prismandroid.model.scoop;

import com.normetec.prismandroid.model.evenements.NatureEtDescription;
import com.normetec.prismandroid.model.evenements.NatureEtDescriptionScoop;

import java.util.Map;

/**
 * Correspondances entre les identifiants de l'application Scoop et ceux de Prism, lues dans
 * l'entrée "scoop" des données métiers.
 */
public interface IScoopData {

	/**
	 * Nested maps whose inner key and value types are unchecked, so callers must cast the entries
	 * themselves.
	 */
	Map<String, Map<?, ?>> getScoopConfiguration();

	/** scoop.config : vehicule_defaut, utilisateur_defaut, circuit_defaut. */
	Map<String, String> getConfig();

	Map<Integer, String> getCorresUtilisateur();

	Map<Integer, String> getCorresVehicule();

	/** Type d'événement Scoop vers nature et description Prism. */
	Map<String, NatureEtDescription> getCorresEvent();

	Map<String, NatureEtDescriptionScoop> getCorresEventScoop();

	Map<Integer, String> getCorresProfil();

	/**
	 * Both key and value are integers here, unlike the user and vehicle tables, whose values are
	 * strings.
	 */
	Map<Integer, Integer> getCorresModuleMetier();

	Map<Integer, Integer> getCorresCircuit();

	/** Code de nature vers type d'événement Scoop. */
	Map<String, String> getCorresEventType();
}
