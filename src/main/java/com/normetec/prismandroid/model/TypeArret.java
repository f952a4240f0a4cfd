/*
 * Lists the stop kinds, each with a fixed int code from 0 to 3 that getCode returns. The codes are
 * given explicitly and do not come from the declaration order.
 */
package com.normetec.prismandroid.model;

/**
 * Types d'arrêt du véhicule, avec leur code transmis au serveur.
 */
public enum TypeArret {

	arretAutomatique(0), arretVolontaire(1), transfertDebut(2), transfertFin(3);

	private final int code;

	private TypeArret(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
