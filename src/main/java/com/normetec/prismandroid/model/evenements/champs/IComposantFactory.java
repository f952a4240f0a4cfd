/*
 * Receives each field through the overload for its concrete type, as chosen by that field's
 * getView, and returns the view as a plain Object; setChampLectureSeule switches the views to
 * read-only.
 */
package com.normetec.prismandroid.model.evenements.champs;

/**
 * Fabrique des vues de saisie des champs, une par type de champ.
 */
public interface IComposantFactory {

	Object createView(ChampDate champ);

	Object createView(ChampDateHeure champ);

	Object createView(ChampDecimal champ);

	Object createView(ChampDropListe champ);

	Object createView(ChampHeure champ);

	Object createView(ChampVehiculeEnCause champ);

	Object createView(ChampTexte champ);

	Object createView(ChampEntier champ);

	Object createView(ChampMultiCheckBox champ);

	Object createView(ChampImages champ);

	Object createView(ChampLocalisation champ);

	Object createView(ChampMultiple champ);

	void setChampLectureSeule(boolean lectureSeule);
}
