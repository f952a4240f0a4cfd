/*
 * Wraps the MainCourante whose content is requested. The whole object is carried: id, module code,
 * start date and circuit.
 */
package com.normetec.prismandroid.model.echanges;

import com.normetec.prismandroid.model.MainCourante;

import java.io.Serializable;

/**
 * Demande au serveur du contenu de la main courante.
 */
public class MainCouranteRequete implements Serializable {

	private static final long serialVersionUID = 1L;
	private MainCourante mc;

	public MainCourante getMc() {
		return mc;
	}

	public void setMc(MainCourante mc) {
		this.mc = mc;
	}
}
