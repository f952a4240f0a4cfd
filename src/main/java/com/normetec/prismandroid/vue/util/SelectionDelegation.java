/*
 * Placeholder Delegation whose only behaviour is toString, the text an ArrayAdapter shows as the
 * first row of the list.
 */
package com.normetec.prismandroid.vue.util;

import com.normetec.prismandroid.model.Delegation;

/** Invite en tête de la liste des délégations. */
public class SelectionDelegation extends Delegation {

	private static final long serialVersionUID = 1L;

	public SelectionDelegation() {
	}

	@Override
	public String toString() {
		return "Choisir une délégation";
	}
}
