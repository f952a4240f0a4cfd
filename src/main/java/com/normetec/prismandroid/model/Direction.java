/*
 * A Troncon that also carries the list of ValeurSens choices; this class gives the list a getter
 * but no setter.
 */
package com.normetec.prismandroid.model;

import java.util.List;

/**
 * Direction d'un axe : un tronçon et les sens qu'on peut y choisir.
 */
public class Direction extends Troncon {

	private static final long serialVersionUID = 1L;
	private List<ValeurSens> listeSens;

	public List<ValeurSens> getListeSens() {
		return listeSens;
	}
}
