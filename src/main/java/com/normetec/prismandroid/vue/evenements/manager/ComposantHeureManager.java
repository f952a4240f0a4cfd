/*
 * Builds a time-only field on the shared date/time component; every setting is fixed in the
 * constructor, and the class keeps no state or overrides of its own.
 */
package com.normetec.prismandroid.vue.evenements.manager;

import android.content.Context;

import com.normetec.prismandroid.model.evenements.champs.ChampHeure;
import com.normetec.prismandroid.vue.evenements.ChampEvenementListAdapter;

/**
 * Saisie d'une heure seule ; la case à cocher est montrée quand le champ n'est pas obligatoire.
 */
public class ComposantHeureManager extends ComposantDateHeureManager {

	public ComposantHeureManager(ChampHeure champ, Context ctx, boolean lectureSeule, ChampEvenementListAdapter adapter) {
		// A mandatory field passes false here.
		super(champ, false, true, !champ.estObligatoire(), ctx, lectureSeule, adapter);
	}
}
