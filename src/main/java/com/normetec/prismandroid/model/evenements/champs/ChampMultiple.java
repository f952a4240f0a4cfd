/*
 * Group of fields that nests other fields and has no value of its own: getValeurChamp always
 * returns null, setValeurChamp ignores its argument and parseValeur returns null. Its text form
 * joins its members' pairs in order, so a group inside a group is flattened recursively.
 */
package com.normetec.prismandroid.model.evenements.champs;

import com.normetec.prismandroid.model.evenements.ConteneurDeChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;

import java.util.ArrayList;
import java.util.List;

/**
 * Groupe de champs affichés ensemble. Il n'a pas de valeur propre : ses valeurs sont celles de ses
 * champs.
 */
public class ChampMultiple extends ChampAbstrait implements ConteneurDeChamp {

	private static final long serialVersionUID = 1L;
	private List<Champ> champs = new ArrayList<Champ>();

	public ChampMultiple(String nom) {
		super(nom);
	}

	@Override
	public List<Champ> getChamps() {
		return champs;
	}

	public void setChamps(List<Champ> champs) {
		this.champs = champs;
	}

	@Override
	public Object getView(IComposantFactory composantFactory) {
		return composantFactory.createView(this);
	}

	@Override
	public ValeurChamp getValeurChamp() {
		return null;
	}

	@Override
	public void setValeurChamp(ValeurChamp valeurChamp) {
	}

	/** Les couples de tous ses champs. */
	@Override
	public List<String[]> valueOf() {
		List<String[]> listeValeurs = new ArrayList<String[]>();
		for (Champ champ : champs) {
			listeValeurs.addAll(champ.valueOf());
		}
		return listeValeurs;
	}

	@Override
	public List<String[]> valueOf(ValeurChamp valeurChamp) {
		// The given value is ignored; the members' current values are written.
		return valueOf();
	}

	@Override
	public ValeurChamp parseValeur(String valeur) {
		return null;
	}
}
