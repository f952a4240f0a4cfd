/*
 * Keeps the checked items of a checkbox list as strings, plus a separate flag for the NC choice
 * and a free text for the other choice. The three parts are set independently and nothing here
 * checks them against each other.
 */
package com.normetec.prismandroid.model.evenements.valeurchamps;

import java.util.ArrayList;
import java.util.List;

/**
 * Cases cochées d'une liste à cocher, le choix "NC" (non communiqué) et le texte du choix "autre"
 * (null quand il n'est pas coché).
 */
public class ValeurChampMultiCheckBox extends ValeurChamp {

	private static final long serialVersionUID = 1L;
	/**
	 * Starts as an empty list. The getter returns this list itself, so adding to the returned list
	 * changes the value. setValeursSelectionnee can replace it, null included.
	 */
	private List<String> valeursSelectionnee = new ArrayList<String>();
	private boolean ncSelectionne;
	/**
	 * Null until setAutreValeur is called.
	 */
	private String autreValeur;

	public ValeurChampMultiCheckBox(String champ) {
		super(champ);
	}

	public List<String> getValeursSelectionnee() {
		return valeursSelectionnee;
	}

	public void setValeursSelectionnee(List<String> valeursSelectionnee) {
		this.valeursSelectionnee = valeursSelectionnee;
	}

	public boolean isNcSelectionne() {
		return ncSelectionne;
	}

	public void setNcSelectionne(boolean ncSelectionne) {
		this.ncSelectionne = ncSelectionne;
	}

	public String getAutreValeur() {
		return autreValeur;
	}

	public void setAutreValeur(String autreValeur) {
		this.autreValeur = autreValeur;
	}
}
