/*
 * Holds a drawable resource id and a label. toString returns the label, which
 * FiltreTypeAstreinteSpinnerAdapter shows as the row text.
 */
package com.normetec.prismandroid.vue.util;

/** Entrée du filtre par type d'astreinte : une icône et son libellé. */
public class AstreinteFiltreItem {

	private int drawableRes;
	private String libelle;

	public AstreinteFiltreItem(int drawableRes, String libelle) {
		this.drawableRes = drawableRes;
		this.libelle = libelle;
	}

	public int getDrawableRes() {
		return drawableRes;
	}

	@Override
	public String toString() {
		return libelle;
	}
}
