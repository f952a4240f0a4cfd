/*
 * Contract of every event field: name and display flags, the current value, view creation through
 * IComposantFactory, and conversion of a value to and from text. The name from getNom is the key
 * that chargerValeurs and ValeurNature.getValeur use to match values to fields.
 */
package com.normetec.prismandroid.model.evenements.champs;

import com.normetec.prismandroid.model.evenements.champs.restrictions.Restriction;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;

import java.io.Serializable;
import java.util.List;

/**
 * Champ d'une nature d'événement : sa valeur, sa vue (créée par une IComposantFactory), la lecture
 * de sa valeur depuis un texte et son écriture en couples {nom, valeur}.
 */
public interface Champ extends Serializable {

	String getNom();

	String getLibelle();

	boolean estObligatoire();

	boolean estCache();

	/** Les restrictions d'affichage du champ ; null sans restriction. */
	List<Restriction> getRestrictions();

	ValeurChamp getValeurChamp();

	void setValeurChamp(ValeurChamp valeurChamp);

	/**
	 * Each implementation passes itself, so the factory overload for its own concrete type is
	 * chosen.
	 */
	Object getView(IComposantFactory composantFactory);

	/** La valeur lue dans son texte (celui qu'écrit valueOf). */
	ValeurChamp parseValeur(String valeur);

	/** La valeur courante en couples {nom, valeur}. */
	List<String[]> valueOf();

	/** La valeur donnée en couples {nom, valeur}. */
	List<String[]> valueOf(ValeurChamp valeurChamp);
}
