/*
 * Abstract one-shot picker: building an anonymous subclass shows a list dialog of activity labels,
 * and a tap on an item calls action with the activity at the same index.
 */
package com.normetec.prismandroid.vue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.normetec.prismandroid.model.ActiviteEntretien;

import java.util.List;

/**
 * Choix d'une activité d'entretien : la construction affiche la liste, et l'activité choisie est
 * passée à action.
 */
public abstract class ChoixActivite {

	public ChoixActivite(Context context, final List<ActiviteEntretien> activites) {
		// Labels are built in list order so that which maps back to activites.get(which); an empty
		// list shows a dialog with no items.
		String[] libelles = new String[activites.size()];
		for (int i = 0; i < libelles.length; i++) {
			libelles[i] = activites.get(i).getLibelle();
		}
		new AlertDialog.Builder(context).setItems(libelles, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				action(activites.get(which));
			}
		}).show();
	}

	public abstract void action(ActiviteEntretien activite);
}
