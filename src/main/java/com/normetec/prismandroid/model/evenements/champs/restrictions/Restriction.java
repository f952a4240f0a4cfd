/*
 * Ties a displayed field to another field named by getNomChamp; the caller looks up that field's
 * value and passes it to accept.
 */
package com.normetec.prismandroid.model.evenements.champs.restrictions;

import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;

import java.io.Serializable;

/**
 * Condition sur la valeur d'un autre champ : le champ qui la porte n'est affiché que si la valeur
 * du champ nommé l'accepte.
 */
public interface Restriction extends Serializable {

	boolean accept(ValeurChamp valeurChamp);

	/** Nom du champ dont la valeur est jugée. */
	String getNomChamp();
}
