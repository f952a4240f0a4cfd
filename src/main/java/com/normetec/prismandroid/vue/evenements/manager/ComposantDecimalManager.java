/*
 * Decimal input built on the shared number manager, with a numeric keyboard that accepts a sign
 * and a decimal point.
 */
package com.normetec.prismandroid.vue.evenements.manager;

import android.content.Context;
import android.text.InputType;

import com.normetec.prismandroid.model.evenements.champs.ChampDecimal;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampDecimal;
import com.normetec.prismandroid.vue.evenements.ChampEvenementListAdapter;

/**
 * Saisie d'un nombre décimal ; la valeur n'est cochée que si le texte est un nombre.
 */
public class ComposantDecimalManager extends ComposantNombreManager {

	public ComposantDecimalManager(ChampDecimal champ, Context ctx, boolean lectureSeule, ChampEvenementListAdapter adapter) {
		super(champ, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED, ctx,
				lectureSeule, adapter);
	}

	@Override
	protected String getTexteValeur() {
		// The displayed text is the field value converted with String.valueOf.
		return String.valueOf(((ChampDecimal) getChamp()).getValeur());
	}

	@Override
	protected boolean estRenseigne() {
		// Filled follows the value's checked flag, not whether the text box is empty.
		return ((ValeurChampDecimal) getChamp().getValeurChamp()).isChecked();
	}
}
