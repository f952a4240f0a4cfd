/*
 * Action that asks a real-time location screen to validate the nearby point of passage when it
 * runs. It is built by `ActionUtils.validationPointPassageProche`, which runs it after a toast and
 * a short delay.
 */
package com.normetec.prismandroid.vue.util;

import android.app.Activity;

import com.normetec.prismandroid.vue.MiseAJourLocalisationTempReelActivity;
import com.normetec.prismandroid.vue.PrismAndroidActivity;
import com.normetec.prismandroid.vue.evenements.ActionEnCoursImpl;

public class ActionEnCoursValidationPointPassage  extends ActionEnCoursImpl {

	private MiseAJourLocalisationTempReelActivity localisationActivity;
		
	
	private Activity context;
	
	public ActionEnCoursValidationPointPassage(Activity context, MiseAJourLocalisationTempReelActivity localisationActivity) {
		super();
		
		this.localisationActivity = localisationActivity;
		this.context = context;
	}


	/**
	 * Uses the main activity instance as the context. This instance may be null if no main
	 * activity exists.
	 */
	public ActionEnCoursValidationPointPassage(MiseAJourLocalisationTempReelActivity localisationActivity) {
		this(PrismAndroidActivity.getInstance(), localisationActivity);
	}


	@Override
	public boolean action(int numAction, Object tagAction) {
		
		// `localisationActivity` must be non-null here or the call throws. `ActionUtils` catches
		// that throw and still marks the action as finished.
		localisationActivity.validationPointPassage();
		
		return true;
	}

}
