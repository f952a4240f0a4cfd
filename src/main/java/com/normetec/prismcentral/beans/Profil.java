/*
 * Serializable profile made of a name plus a map from Integer keys to MapDescription entries. It
 * has getters and setters only.
 */
package com.normetec.prismcentral.beans;

import com.normetec.prismandroid.MapDescription;
import java.io.Serializable;
import java.util.Map;

/**
 * Profil d'un utilisateur : son nom et ses actions permises, chacune avec ses paramètres (listes
 * de natures, de modules et d'options autorisées ou refusées).
 */
public class Profil implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	/**
	 * setParametres keeps the caller's map instance rather than a copy, so edits made by the
	 * caller or through getParametres are shared. The field is null until set.
	 */
	private Map<Integer, MapDescription> parametres;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Map<Integer, MapDescription> getParametres() {
		return parametres;
	}

	public void setParametres(Map<Integer, MapDescription> parametres) {
		this.parametres = parametres;
	}
}
