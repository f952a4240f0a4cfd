/*
 * Placeholder Activite whose only behaviour is toString, the text an ArrayAdapter shows as the
 * first row of the list.
 */
package com.normetec.prismandroid.vue.util;

import com.normetec.prismandroid.model.Activite;

/** Invite en tête de la liste des activités. */
public class SelectionProfil extends Activite {

	private static final long serialVersionUID = 1L;

	public SelectionProfil() {
	}

	@Override
	public String toString() {
		return "Choisir une activité";
	}
}
