/*
 * Separator Utilisateur row that only overrides toString; its ChoixSelectionConst type groups it
 * with the prompt rows.
 */
package com.normetec.prismandroid.vue.util;

import com.normetec.prismandroid.model.Utilisateur;

/** Séparateur entre les utilisateurs du centre et les autres ; refusé à la connexion. */
public class SplitUtilisateur extends Utilisateur implements ChoixSelectionConst {

	private static final long serialVersionUID = 1L;

	public SplitUtilisateur() {
	}

	@Override
	public String toString() {
		return "---------- Autres ----------";
	}
}
