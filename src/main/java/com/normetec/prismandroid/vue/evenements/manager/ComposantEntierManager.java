/*
 * Integer field editor: it hands a signed numeric keyboard to the shared number component, which
 * shows getTexteValeur's text at start only when estRenseigne reports the value as checked.
 */
package com.normetec.prismandroid.vue.evenements.manager;

import android.content.Context;
import android.text.InputType;

import com.normetec.prismandroid.model.evenements.champs.ChampEntier;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampEntier;
import com.normetec.prismandroid.vue.evenements.ChampEvenementListAdapter;

/**
 * Saisie d'un nombre entier ; la valeur n'est cochée que si le texte est un entier.
 */
public class ComposantEntierManager extends ComposantNombreManager {

	public ComposantEntierManager(ChampEntier champ, Context ctx, boolean lectureSeule, ChampEvenementListAdapter adapter) {
		// The signed flag lets a leading minus be typed; without it the numeric keyboard would
		// accept digits only.
		super(champ, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, ctx, lectureSeule, adapter);
	}

	@Override
	protected String getTexteValeur() {
		return String.valueOf(((ChampEntier) getChamp()).getValeur());
	}

	@Override
	protected boolean estRenseigne() {
		return ((ValeurChampEntier) getChamp().getValeurChamp()).isChecked();
	}
}
