/*
 * Opens CreerEvenementActivity to edit an existing event. The constructor records the event's
 * nature code, the context and whether this is a repositioning. action fetches the Nature
 * definition for that code from IdentificationControleurFactory and copies it with DeepCopy. It
 * loads the event's current values into the copy and sends both the event and the filled nature to
 * the screen.
 */
package com.normetec.prismandroid.vue.evenements;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.normetec.deepcopyutil.DeepCopy;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.ValeurNature;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.vue.util.PrismUtils;

public class ActionEnCoursModificationEvenement extends ActionEnCoursImpl {

	private Evenement evenement;
	private String nature;
	private Context context;
	/**
	 * When true, the Intent also carries EVENEMENT_REPOSITIONNEMENT; otherwise that extra is left
	 * out entirely.
	 */
	private boolean repositionnement = false;

	public ActionEnCoursModificationEvenement(Context context, Evenement evenement, boolean isReposition) {
		this.evenement = evenement;
		this.nature = evenement.getValeurNature().getCode();
		this.context = context;
		this.repositionnement = isReposition;
		Log.d("ActionEnCoursModificationEvenement", "context evenement");
	}

	public ActionEnCoursModificationEvenement(Evenement evenement, boolean isReposition) {
		this(PrismUtils.getPrismContext(), evenement, isReposition);
	}

	public ActionEnCoursModificationEvenement(Evenement evenement) {
		this(PrismUtils.getPrismContext(), evenement, false);
	}

	@Override
	public boolean action(int request, Object resultat) {
		Log.d("ActionEnCoursModificationEvenement", "action debut");
		if (evenement != null) {
			ValeurNature valeurNature = evenement.getValeurNature();
			// The event's values are loaded into the object returned by DeepCopy.copy, not into
			// the object natureForCode returned.
			Nature nature = DeepCopy.copy(IdentificationControleurFactory
					.getInstance().natureForCode(valeurNature.getCode()));
			nature.chargerValeurs(valeurNature);

			Intent i = new Intent(context, CreerEvenementActivity.class);
			i.putExtra("EVENEMENT_MODIF_EXTRA", evenement);
			if (repositionnement) {
				i.putExtra("EVENEMENT_REPOSITIONNEMENT", true);
			}
			if (context instanceof Activity) {
				Log.d(getClass().toString(), "Activity");
			} else {
				Log.d(getClass().toString(), "Context");
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			i.putExtra("nature", nature);
			Log.d("ActionEnCoursModificationEvenement", "action startActivity");
			context.startActivity(i);
		}
		// Returns true even when there is no event and nothing is started.
		return true;
	}

}
