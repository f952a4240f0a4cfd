/*
 * Deferred action run by number and tag, with a running flag that is set, read and cleared.
 */
package com.normetec.prismandroid.vue.evenements;

/**
 * Action lancée en différé par ActionUtils. L'indicateur "en cours" empêche de la relancer
 * tant qu'elle n'est pas terminée.
 */
public interface ActionEnCours {

	boolean action(int numAction, Object tagAction);

	void setActionEnCours();

	boolean aActionEnCours();

	void setActionTerminee();
}
