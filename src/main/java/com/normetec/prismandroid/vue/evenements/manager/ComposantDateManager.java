/*
 * Date-only variant that reuses the date-time manager without the time dialog, showing the
 * checkbox only for optional fields, so a required date cannot be unchecked from the view.
 */
package com.normetec.prismandroid.vue.evenements.manager;

import android.content.Context;

import com.normetec.prismandroid.model.evenements.champs.ChampDate;
import com.normetec.prismandroid.vue.evenements.ChampEvenementListAdapter;

/**
 * Saisie d'une date seule ; la case à cocher est montrée quand le champ n'est pas obligatoire.
 */
public class ComposantDateManager extends ComposantDateHeureManager {

	public ComposantDateManager(ChampDate champ, Context ctx, boolean lectureSeule, ChampEvenementListAdapter adapter) {
		super(champ, true, false, !champ.estObligatoire(), ctx, lectureSeule, adapter);
	}
}
