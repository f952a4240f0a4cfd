/*
 * Serializable holder of one int group identifier, which stays 0 until setId_groupe is called.
 */
package com.normetec.prismcentral.beans;

import java.io.Serializable;

/**
 * Groupe de lignes d'un bulletin média VH.
 */
public class BulletinMediaVH2Groupe implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id_groupe;

	public int getId_groupe() {
		return id_groupe;
	}

	public void setId_groupe(int id_groupe) {
		this.id_groupe = id_groupe;
	}
}
