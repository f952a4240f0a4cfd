/*
 * Copies the field name and the equal flag from a RestrictionDefinition, then hands the value text
 * to the subclass through initialisationValeur.
 */
package com.normetec.prismandroid.model.evenements.champs.restrictions;

import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;

/**
 * Base des restrictions : le champ jugé, l'opérateur (equal : égal, sinon différent) et la valeur,
 * lue par chaque restriction dans initialisationValeur.
 */
public abstract class RestrictionAbstrait implements Restriction {

	private static final long serialVersionUID = 1L;
	protected String nomChamp;
	protected boolean equal;

	public RestrictionAbstrait(RestrictionDefinition definition) {
		nomChamp = definition.getNomChamp();
		equal = definition.isEgal();
		// Runs inside this constructor, before any subclass field initializers, so subclass fields
		// it sets must have no initializer or they would be overwritten.
		initialisationValeur(definition.getValeur());
	}

	public boolean isEqual() {
		return equal;
	}

	@Override
	public String getNomChamp() {
		return nomChamp;
	}

	@Override
	public abstract boolean accept(ValeurChamp valeurChamp);

	public abstract void initialisationValeur(String valeur);

	/** Lecture du paramètre "affichage", pour les restrictions qui en ont un. */
	protected void initialisationAffichage(RestrictionDefinition definition) {
	}
}
