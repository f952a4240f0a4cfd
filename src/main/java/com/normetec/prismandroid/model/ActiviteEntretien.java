/*
 * A serializable record of code, label and an optional linked annex activity, filled by
 * MetierCommun.parseActivites; it shows its label, which MetierCommun.trier uses to order
 * activities.
 */
package com.normetec.prismandroid.model;

import java.io.Serializable;

/**
 * Activité d'entretien d'un module (voir MetierCommun.parseActivites), avec son activité annexe
 * éventuelle.
 */
public class ActiviteEntretien implements Serializable {

	private static final long serialVersionUID = 1L;
	private String code;
	private String libelle;
	/**
	 * A separate instance built from the annex code, or null when there is none. The class has no
	 * equals, so comparisons are by identity.
	 */
	private ActiviteEntretien activiteAnnexe;

	public ActiviteEntretien() {
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public ActiviteEntretien getActiviteAnnexe() {
		return activiteAnnexe;
	}

	public void setActiviteAnnexe(ActiviteEntretien activiteAnnexe) {
		this.activiteAnnexe = activiteAnnexe;
	}

	@Override
	public String toString() {
		return libelle;
	}
}
