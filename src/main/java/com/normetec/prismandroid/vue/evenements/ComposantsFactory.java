/*
 * Turns each model field type into its input view. There is one createView overload per field
 * class, and each builds the matching manager with the shared activity, the list adapter and the
 * current read-only flag, then returns that manager's view as a plain Object. The read-only flag
 * is mutable state set through setChampLectureSeule and read when a view is created, so it must be
 * set before the createView call it should affect. Location fields also take an initial position
 * when the form is editable and writable. Multiple-value fields receive the factory itself.
 */
package com.normetec.prismandroid.vue.evenements;

import android.app.Activity;

import com.normetec.prismandroid.model.evenements.champs.ChampDate;
import com.normetec.prismandroid.model.evenements.champs.ChampDateHeure;
import com.normetec.prismandroid.model.evenements.champs.ChampDecimal;
import com.normetec.prismandroid.model.evenements.champs.ChampDropListe;
import com.normetec.prismandroid.model.evenements.champs.ChampEntier;
import com.normetec.prismandroid.model.evenements.champs.ChampHeure;
import com.normetec.prismandroid.model.evenements.champs.ChampImages;
import com.normetec.prismandroid.model.evenements.champs.ChampLocalisation;
import com.normetec.prismandroid.model.evenements.champs.ChampMultiCheckBox;
import com.normetec.prismandroid.model.evenements.champs.ChampMultiple;
import com.normetec.prismandroid.model.evenements.champs.ChampTexte;
import com.normetec.prismandroid.model.evenements.champs.ChampVehiculeEnCause;
import com.normetec.prismandroid.model.evenements.champs.IComposantFactory;
import com.normetec.prismandroid.vue.evenements.manager.ComposantDateHeureManager;
import com.normetec.prismandroid.vue.evenements.manager.ComposantDateManager;
import com.normetec.prismandroid.vue.evenements.manager.ComposantDecimalManager;
import com.normetec.prismandroid.vue.evenements.manager.ComposantDropListeManager;
import com.normetec.prismandroid.vue.evenements.manager.ComposantEntierManager;
import com.normetec.prismandroid.vue.evenements.manager.ComposantHeureManager;
import com.normetec.prismandroid.vue.evenements.manager.ComposantImagesManager;
import com.normetec.prismandroid.vue.evenements.manager.ComposantLocalisationManager;
import com.normetec.prismandroid.vue.evenements.manager.ComposantMultiCheckBoxManager;
import com.normetec.prismandroid.vue.evenements.manager.ComposantMultipleManager;
import com.normetec.prismandroid.vue.evenements.manager.ComposantTextManager;
import com.normetec.prismandroid.vue.evenements.manager.ComposantVehiculeEnCauseManager;

/**
 * Crée le composant de saisie de chaque type de champ ; la vue rendue porte son gestionnaire en
 * tag. editable : première ouverture du formulaire, où la localisation prend sa position par
 * défaut ; en lecture seule les composants sont désactivés.
 */
public class ComposantsFactory implements IComposantFactory {

	private Activity activity;
	private ChampEvenementListAdapter adapter;
	/**
	 * Read only by the location overload, to decide whether an initial position is taken.
	 */
	private boolean editable;
	/**
	 * Copied into each manager when it is built, so changing it later does not alter views already
	 * created.
	 */
	private boolean lectureSeule = false;

	public ComposantsFactory(Activity activity, ChampEvenementListAdapter adapter, boolean editable) {
		this.activity = activity;
		this.adapter = adapter;
		this.editable = editable;
	}

	@Override
	public void setChampLectureSeule(boolean lectureSeule) {
		// Stays in effect for every later createView call until it is set again.
		this.lectureSeule = lectureSeule;
	}

	@Override
	public Object createView(ChampDate champ) {
		// The manager is not stored here; the returned view is the only reference the caller gets.
		return new ComposantDateManager(champ, activity, lectureSeule, adapter).getView();
	}

	@Override
	public Object createView(ChampDateHeure champ) {
		return new ComposantDateHeureManager(champ, activity, lectureSeule, adapter).getView();
	}

	@Override
	public Object createView(ChampDecimal champ) {
		return new ComposantDecimalManager(champ, activity, lectureSeule, adapter).getView();
	}

	@Override
	public Object createView(ChampDropListe champ) {
		return new ComposantDropListeManager(champ, activity, lectureSeule, adapter).getView();
	}

	@Override
	public Object createView(ChampHeure champ) {
		return new ComposantHeureManager(champ, activity, lectureSeule, adapter).getView();
	}

	@Override
	public Object createView(ChampVehiculeEnCause champ) {
		return new ComposantVehiculeEnCauseManager(champ, activity, lectureSeule, adapter).getView();
	}

	@Override
	public Object createView(ChampTexte champ) {
		return new ComposantTextManager(champ, activity, lectureSeule, adapter).getView();
	}

	@Override
	public Object createView(ChampEntier champ) {
		return new ComposantEntierManager(champ, activity, lectureSeule, adapter).getView();
	}

	@Override
	public Object createView(ChampMultiCheckBox champ) {
		return new ComposantMultiCheckBoxManager(champ, activity, lectureSeule, adapter).getView();
	}

	@Override
	public Object createView(ChampImages champ) {
		return new ComposantImagesManager(champ, activity, lectureSeule, adapter).getView();
	}

	@Override
	public Object createView(ChampLocalisation champ) {
		ComposantLocalisationManager manager = new ComposantLocalisationManager(champ, activity, lectureSeule, adapter);
		// Both conditions are needed: with editable true and lectureSeule true,
		// initialiserPosition is skipped.
		if (editable && !lectureSeule) {
			manager.initialiserPosition();
		}
		return manager.getView();
	}

	@Override
	public Object createView(ChampMultiple champ) {
		// Hands this factory, and with it the current read-only flag, to the multiple-field
		// manager.
		return new ComposantMultipleManager(champ, activity, lectureSeule, adapter, this).getView();
	}
}
