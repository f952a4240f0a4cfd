/*
 * Holds the running flag in one field, false on construction until setActionEnCours; subclasses
 * supply action, and only setActionTerminee clears the flag again.
 */
package com.normetec.prismandroid.vue.evenements;

/**
 * Porte l'indicateur "action en cours" ; l'action elle-même reste à écrire.
 */
public abstract class ActionEnCoursImpl implements ActionEnCours {

	private boolean actionEnCours = false;

	public ActionEnCoursImpl() {
	}

	@Override
	public void setActionEnCours() {
		actionEnCours = true;
	}

	@Override
	public boolean aActionEnCours() {
		return actionEnCours;
	}

	@Override
	public void setActionTerminee() {
		actionEnCours = false;
	}
}
