/*
 * Opens the event-creation screen for the nature code given at construction, but only when
 * PrismUtils.dialogPeutCreerDesEvenementsEnRoulant() allows it and the code resolves to a nature.
 * action puts the resolved Nature into the Intent, along with whether ProfilUtils lets it be
 * associated with another event. It starts CreerEvenementActivity for a result through the main
 * Prism activity, or from the stored context when that activity is absent.
 */
package com.normetec.prismandroid.vue.evenements;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.NatureOuRaccourci;
import com.normetec.prismandroid.model.evenements.RaccourciNature;
import com.normetec.prismandroid.vue.PrismAndroidActivity;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismandroid.vue.util.ProfilUtils;

public class ActionEnCoursCreationEvenement extends ActionEnCoursImpl {

	private String nature;
	private Context context;

	public ActionEnCoursCreationEvenement(Context context, String nature) {
		this.nature = nature;
		this.context = context;
	}

	public ActionEnCoursCreationEvenement(String nature) {
		this(PrismUtils.getPrismContext(), nature);
	}

	@Override
	public boolean action(int request, Object resultat) {
		if (PrismUtils.dialogPeutCreerDesEvenementsEnRoulant()) {
			NatureOuRaccourci curNature = PrismUtils.getNature(nature);
			if (curNature != null) {
				Intent i = new Intent().setClass(context, CreerEvenementActivity.class);
				Nature n = null;
				if ((curNature instanceof Nature)) {
					n = (Nature)curNature; 
				} else if ((curNature instanceof RaccourciNature)) {
					// A shortcut resolves to its underlying nature and also passes its description
					// index, so the creation screen can start from that description.
					RaccourciNature rn = (RaccourciNature)curNature;
					n = rn.getNature();
					i.putExtra("indexDescription", rn.getIndexDescription());
				}
				i.putExtra("nature", n);
				i.putExtra("peutAjouterUnAutreEvenement",
						ProfilUtils.peutAssocierEvenement(n));
				// Only the Prism activity receives a result under REQUEST_CREER_EVENEMENT; the
				// fallback start from the stored context returns none.
				if (PrismUtils.getPrismActivity() != null) {
					PrismUtils.getPrismActivity().startActivityForResult(i, PrismAndroidActivity.REQUEST_CREER_EVENEMENT);
				} else {
					Log.e("ACTION EN COURS", "ACT NULL ACTION LANCEMENT");
					context.startActivity(i);
				}
			}
		}
		// Returns false in every branch, whether or not a screen was opened.
		return false;
	}

}
