/*
 * Holds the images of a field as a list of byte arrays, empty at start. getValeurs returns the
 * held list itself, so callers that add to it change this value directly.
 */
package com.normetec.prismandroid.model.evenements.valeurchamps;

import java.util.ArrayList;
import java.util.List;

/**
 * Images d'un champ, chacune en octets (JPEG).
 */
public class ValeurChampImages extends ValeurChamp {

	private static final long serialVersionUID = 1L;
	private List<byte[]> valeurs = new ArrayList<byte[]>();

	public ValeurChampImages(String champ) {
		super(champ);
	}

	public List<byte[]> getValeurs() {
		return valeurs;
	}

	public void setValeurs(List<byte[]> valeurs) {
		this.valeurs = valeurs;
	}
}
