/*
 * Stores a decimal number and a checked flag side by side. The number defaults to 0.0 and the flag
 * to false, and neither setter looks at the other.
 */
package com.normetec.prismandroid.model.evenements.valeurchamps;

/**
 * Nombre décimal saisi et la case cochée qui dit s'il est pris.
 */
public class ValeurChampDecimal extends ValeurChamp {

	private static final long serialVersionUID = 1L;
	private double valeur;
	private boolean checked;

	public ValeurChampDecimal(String champ) {
		super(champ);
	}

	public double getValeur() {
		return valeur;
	}

	public void setValeur(double valeur) {
		this.valeur = valeur;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
