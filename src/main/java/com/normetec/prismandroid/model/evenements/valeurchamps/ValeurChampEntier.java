/*
 * Stores an int and a checked flag side by side. The int defaults to 0 and the flag to false, and
 * neither setter looks at the other.
 */
package com.normetec.prismandroid.model.evenements.valeurchamps;

/**
 * Nombre entier saisi et la case cochée qui dit s'il est pris.
 */
public class ValeurChampEntier extends ValeurChamp {

	private static final long serialVersionUID = 1L;
	private int valeur;
	private boolean checked;

	public ValeurChampEntier(String champ) {
		super(champ);
	}

	public int getValeur() {
		return valeur;
	}

	public void setValeur(int valeur) {
		this.valeur = valeur;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
