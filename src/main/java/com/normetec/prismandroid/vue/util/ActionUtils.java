/*
 * Runs an `ActionEnCours` after a delay while showing a toast, and keeps the same action from
 * being started twice. The static `lancer` checks and sets the action's busy flag, disables the
 * trigger view, then creates an instance whose `lancer` shows the toast and schedules a one-shot
 * timer task. When the timer fires, the action runs on the UI thread if the context is an
 * Activity, otherwise on the timer thread. Either way, a `finally` block re-enables the view,
 * stops the timer and clears the busy flag. The other static methods choose the action, message,
 * toast length and delay for common cases.
 */
package com.normetec.prismandroid.vue.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.service.zonesensible.ZoneSensibleAvecDistance;
import com.normetec.prismandroid.vue.MiseAJourLocalisationTempReelActivity;
import com.normetec.prismandroid.vue.evenements.ActionEnCours;
import com.normetec.prismandroid.vue.evenements.ActionEnCoursCreationEvenement;
import com.normetec.prismandroid.vue.evenements.ActionEnCoursModificationEvenement;

import java.util.Timer;
import java.util.TimerTask;

public class ActionUtils {

	
	//ActionEnCours utiliser dans une action asynchhrone lancée par une autre.
	protected ActionEnCours action;
	
	private Context context;
	
	private String text;
	
	private int delay;
	private int duration;
	
	private Object tagAction;
	
	private Timer timer;
	
	private View view;
	
	private int numAction;
	
	/**
	 * Long toast length, used by every shortcut except event saving.
	 */
	private static final int DURATION_DEFAUT = Toast.LENGTH_LONG;
	
	public ActionUtils(Context context, ActionEnCours action, int numAction, Object tagAction, View view, String text, int duration, int delay){
		this.context = context;
		this.action = action;
		this.text = text;
		this.view = view;
		this.tagAction = tagAction;
		this.duration = duration;
		this.delay = delay;
		this.numAction = numAction;
	}
	
	
	/**
	 * Expects the static `lancer` to have already set the busy flag. The flag is cleared only in
	 * the `finally` blocks below.
	 */
	protected void lancer(){

		Toast.makeText(context, text, duration).show();
		
		// Each launch gets its own `Timer`, so its background thread exists only for this one run.
		timer = new Timer();
		
		timer.schedule(new TimerTask() {
			@Override
            public void run() {
				try{
					// A `TimerTask` runs on the timer's own thread. For an Activity, the action is
					// posted to the UI thread because actions typically open screens or touch
					// views.
					if(context instanceof Activity){
                        ((Activity)context).runOnUiThread(new Runnable() {
	                        @Override
	                        public void run() { 
	                			try {
	                				action.action(numAction, tagAction);
	                			}catch (Throwable e) {
									PrismLogs.log("ACTION SY", e);
									e.printStackTrace();
								} finally{
	                				if(view!=null)
	            	                    view.setEnabled(true);
	                				
	                				// Cancelling ends the timer thread after this single run. The
	                				// field is cleared because the timer is not reused.
	                				timer.cancel();
	                				timer = null;
	                				action.setActionTerminee();
	                			}
	                        }
	                    });
                    }else{
                    	// Without an Activity there is no UI thread to post to, so the action runs
                    	// directly on the timer thread.
                    	try {
            				action.action(numAction, tagAction);
            			}catch (Throwable e) {
							
            				PrismLogs.log("ACTION SY", e);
            				e.printStackTrace();
						}finally{
            				if(view!=null)
        	                    view.setEnabled(true);
            				
            				timer.cancel();
            				timer = null;
            				action.setActionTerminee();
            			}
                    }
				}catch(Exception e){
					// Logs anything thrown while dispatching, so the error does not escape from
					// the timer thread.
					Log.e("ACTION UTILS", "error prism application", e);
				}
            }
        }
		, delay);
	}
	
	public static void lancer(Context context, ActionEnCours action, int numAction, Object tagAction, View view, String text, int duration, int delay){
		
		// A second call while the action is busy, for example a double tap, does nothing: no
		// toast, no timer, no change to the view.
		if(!action.aActionEnCours()){
			action.setActionEnCours();
			if(view!=null)
				view.setEnabled(false);
			
			new ActionUtils(context, action, numAction, tagAction, view, text, duration, delay).lancer();
		}
		
	}
	

	public static void sauvegardeEvenement(Context context, ActionEnCours action, View view){
		// Saving uses a short toast. Every shortcut here waits 200 ms before running the action.
		lancer(context, action, -1, null, view, "Evènement en cours de sauvegarde", Toast.LENGTH_SHORT, 200);
	}
	
	public static void creationEvenement(Context context, ActionEnCours action, View view){
		// Besides being disabled, the trigger view is hidden during creation.
		if(view!=null)
			view.setVisibility(View.INVISIBLE);
		lancer(context, action, -1, null, view, "Ouverture de la fiche de saisie", DURATION_DEFAUT, 200);
	}
	
	public static void modificationEvenement(Context context, ActionEnCours action, View view){
		lancer(context, action, -1, null, view, "Ouverture de la fiche de saisie", DURATION_DEFAUT, 200);
	}
	
	public static void captureGPS(Context context, ActionEnCours action, View view){
		lancer(context, action, -1, null, view, "Capture de la position GPS", DURATION_DEFAUT, 200);
	}
	
	
	/**
	 * Nothing happens when there is no zone or its `z` is null. Otherwise the toast text comes
	 * from the zone and the title.
	 */
	public static void validationPointPassageProche(Context context, ActionEnCours action, ZoneSensibleAvecDistance zoneSensibleAvecDistance, View view, String titre){
		if(zoneSensibleAvecDistance!=null && zoneSensibleAvecDistance.z!=null){
			lancer(context, action, -1, null, view, PrismUtils.getCommentairePointPassage(zoneSensibleAvecDistance, titre), DURATION_DEFAUT, 200);
		}
	}
	
	//Methodes statiques pour raccourci
	
	public static void creationEvenement(Context context, String libelle){
		// No view, so nothing is disabled or hidden.
		creationEvenement(context, libelle, null);
	}
	
	public static void captureGPS(Context context, Position position, View view){
		// Wraps the position in an `ActionEnCoursCaptureGPS` and uses the generic capture path.
		captureGPS(context, (ActionEnCours)new ActionEnCoursCaptureGPS(position), view);
	}
	
	public static void validationPointPassageProche(Context context, MiseAJourLocalisationTempReelActivity activity, ZoneSensibleAvecDistance zoneSensibleAvecDistance, View view, String titre){
		validationPointPassageProche(context, new ActionEnCoursValidationPointPassage(activity), zoneSensibleAvecDistance, view, titre);
	}
	
	public static void creationEvenement(Context context, String libelle, View view){
		creationEvenement(context, new ActionEnCoursCreationEvenement(libelle), view);
	}
	
	
	
	
	/**
	 * A null event shows a message on the view instead of launching anything. `lectureSeule` is
	 * passed to the modification action.
	 */
	public static void modificationEvenement(Context context, Evenement e, View view, boolean lectureSeule){
		Log.d("ActionUtils", "modificationEvenement e : "+e);
		if(e!=null) modificationEvenement(context, new ActionEnCoursModificationEvenement(e, lectureSeule), view);
		else AfficheMessage.affiche(context, view, "Aucun évènement à afficher");
	}
	
	public static void modificationEvenement(Context context, Evenement e){
		// Defaults to an editable form.
		modificationEvenement(context, e, false);
	}
	
	public static void modificationEvenement(Context context, Evenement e, boolean lectureSeule){
		Log.d("ActionUtils", "modificationEvenement c e : "+context+" "+e+" "+lectureSeule);
		// This overload passes the context to the action and has no view to disable.
		modificationEvenement(context, new ActionEnCoursModificationEvenement(context, e, lectureSeule), null);
	}
	
	
	
}
