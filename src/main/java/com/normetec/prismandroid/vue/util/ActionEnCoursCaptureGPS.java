/*
 * Action that records a fixed position as the captured GPS position, then refreshes the capture
 * label on the main activity.
 */
package com.normetec.prismandroid.vue.util;

import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.vue.PrismAndroidActivity;
import com.normetec.prismandroid.vue.evenements.ActionEnCoursImpl;

public class ActionEnCoursCaptureGPS extends ActionEnCoursImpl {

	
	/**
	 * The position is given once at construction and reused on every run.
	 */
	private Position position;
	
	public ActionEnCoursCaptureGPS(Position position) {
		super();
		this.position = position;
	}

	/**
	 * `numAction` and `tagAction` are ignored. The method always returns true after the capture.
	 */
	@Override
	public boolean action(int numAction, Object tagAction) {
		PrismUtils.capturePositionGPS(position);
		
		// The label refresh is skipped when no main activity instance exists, so the capture still
		// runs without a screen.
		if(PrismAndroidActivity.getInstance()!=null)
			PrismAndroidActivity.getInstance().miseAJourLibelleCaptureGPS();
		
		return true;
	}
	

}
