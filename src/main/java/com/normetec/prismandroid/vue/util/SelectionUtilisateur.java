/*
 * Placeholder Utilisateur whose toString gives the prompt row of the user list; it shares the
 * ChoixSelectionConst type with the other prompt and separator rows.
 */
package com.normetec.prismandroid.vue.util;

import com.normetec.prismandroid.model.Utilisateur;

/** Invite en tête de la liste des chauffeurs ; refusée à la connexion. */
public class SelectionUtilisateur extends Utilisateur implements ChoixSelectionConst {

	private static final long serialVersionUID = 1L;

	public SelectionUtilisateur() {
	}

	@Override
	public String toString() {
		return "Choisir un utilisateur";
	}
}
