/*
 * Shows an opening message, then saves the event through the creation activity and closes that
 * activity only if the save reports success. `affiche` starts this only when the caller says no
 * action is in progress.
 */
package com.normetec.prismandroid.vue.util;

import android.view.View;

import com.normetec.prismandroid.vue.evenements.CreerEvenementActivity;

public class AfficheMessageSauvegardeEvenement extends AfficheMessage {

	private boolean actionEnCours;
	private CreerEvenementActivity evenementActivity;
	
	public AfficheMessageSauvegardeEvenement(CreerEvenementActivity context, View view, boolean actionEnCours){
		super(context, view, "Ouverture de la fiche événement", 500, 200);
		
		this.evenementActivity = context;
		this.actionEnCours = actionEnCours;
	}

	
	@Override
	public void action() {
		// A failed save leaves the activity open, so the user stays on the form.
		if(evenementActivity.sauvegarderEvenement()){
			evenementActivity.finish();
		}
		actionEnCours = false;
	}
	
	
	public static void affiche(CreerEvenementActivity context, View view, boolean actionEnCours){
		// When the caller's flag is already true, the call is ignored and nothing is shown or
		// saved.
		if(!actionEnCours){
			new AfficheMessageSauvegardeEvenement(context, view, true).lancer();
		}
	}

}
