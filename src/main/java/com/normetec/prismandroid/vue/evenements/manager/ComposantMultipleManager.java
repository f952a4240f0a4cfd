/*
 * Builds a group row. Each visible sub-field creates its own view through the factory, and the
 * manager behind that view is recovered from its tag and kept in managers. The group owns no
 * value, so callers walk getManagers to reach the sub-field components.
 */
package com.normetec.prismandroid.vue.evenements.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.ChampMultiple;
import com.normetec.prismandroid.model.evenements.champs.IComposantFactory;
import com.normetec.prismandroid.vue.evenements.ChampEvenementListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Groupe de champs : le titre du groupe, puis le composant de chacun de ses champs visibles.
 */
public class ComposantMultipleManager extends ComposantManager {

	protected ChampMultiple champ;
	private TextView titre;
	/**
	 * Kept in the same order as the sub-views added to the container; hidden sub-fields have no
	 * entry.
	 */
	private List<ComposantManager> managers = new ArrayList<ComposantManager>();

	public ComposantMultipleManager(ChampMultiple champ, Context ctx, boolean lectureSeule, ChampEvenementListAdapter adapter,
			IComposantFactory factory) {
		super(ctx, adapter, lectureSeule);
		this.champ = champ;
		view = LayoutInflater.from(ctx).inflate(R.layout.composantsaisie, null);
		titre = (TextView) view.findViewById(R.id.titre);
		view.setTag(this);
		majLibelleTitre();
		LinearLayout conteneur = (LinearLayout) view.findViewById(R.id.valeur);
		// A null field list gives an empty group showing only its title.
		if (champ.getChamps() != null) {
			for (Champ sousChamp : champ.getChamps()) {
				if (!sousChamp.estCache()) {
					// The cast relies on every sub-field's view carrying its manager as its tag,
					// as the managers in this package set in their constructors.
					View sousVue = (View) sousChamp.getView(factory);
					managers.add((ComposantManager) sousVue.getTag());
					conteneur.addView(sousVue);
				}
			}
		}
	}

	/** Les composants des champs du groupe. */
	public List<ComposantManager> getManagers() {
		return managers;
	}

	@Override
	public Champ getChamp() {
		return champ;
	}

	@Override
	public TextView getTitre() {
		return titre;
	}

	/** Le groupe n'a pas de valeur propre : ses champs sont vérifiés un à un. */
	@Override
	protected boolean estRenseigne() {
		return true;
	}
}
