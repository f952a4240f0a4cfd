/*
 * Abstract base of every field value kind. It keeps only the name of the field the value belongs
 * to, which is fixed at construction and never changed afterwards.
 */
package com.normetec.prismandroid.model.evenements.valeurchamps;

import java.io.Serializable;

/**
 * Valeur saisie pour un champ, repérée par le nom du champ.
 */
public abstract class ValeurChamp implements Serializable {

	private static final long serialVersionUID = 1L;
	private String champ;

	public ValeurChamp(String champ) {
		this.champ = champ;
	}

	/** Nom du champ. */
	public String getChamp() {
		return champ;
	}
}
