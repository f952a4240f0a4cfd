/*
 * Immutable pair of a nature code and a description code; equality compares both codes through
 * GLS.egal and the hash combines them, so the pair can key a map or set.
 */
package com.normetec.prismandroid.model.evenements;

import gls.outils.GLS;

import java.io.Serializable;

/**
 * Nature et description Prism correspondant à un type d'événement Scoop.
 */
public class NatureEtDescription implements Serializable {

	private static final long serialVersionUID = 1L;
	private String codeNature;
	private String codeDescription;

	public NatureEtDescription(String codeNature, String codeDescription) {
		this.codeNature = codeNature;
		this.codeDescription = codeDescription;
	}

	public String getCodeNature() {
		return codeNature;
	}

	public String getCodeDescription() {
		return codeDescription;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof NatureEtDescription) {
			NatureEtDescription autre = (NatureEtDescription) o;
			return GLS.egal(codeNature, autre.codeNature) && GLS.egal(codeDescription, autre.codeDescription);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// A null code counts as 0, e.g. (null, null) hashes to 0.
		return (codeNature == null ? 0 : codeNature.hashCode()) * 31 + (codeDescription == null ? 0 : codeDescription.hashCode());
	}
}
