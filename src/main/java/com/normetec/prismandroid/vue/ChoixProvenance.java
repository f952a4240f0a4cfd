/*
 * Abstract picker for the information source of an intervention. The choices come from the
 * configured value turned into a list by MetierCommun.getListe, or from the default constant when
 * that yields nothing. Picking an entry, the cancel button and a dismissal each end in exactly one
 * call to action.
 */
package com.normetec.prismandroid.vue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;

import java.util.Arrays;
import java.util.List;

/**
 * Choix de la provenance de l'information d'une intervention, dans la liste configurée ou à
 * défaut la liste par défaut ; l'annulation passe null à action.
 */
public abstract class ChoixProvenance {

	public ChoixProvenance(Context context) {
		List<String> provenances = MetierCommun.getListe(ConfigurationControleurFactory.getInstance()
				.getProvenanceInformation());
		// Null and empty both fall back, so an unset configuration still offers the default list.
		if (provenances == null || provenances.isEmpty()) {
			provenances = Arrays.asList(ConstantesPrismCommun.PROVENANCE_INFORMATION_DEFAUT);
		}
		// Copied to an array for setItems and so the click handler can map which back to its
		// label.
		final String[] choix = provenances.toArray(new String[provenances.size()]);
		new AlertDialog.Builder(context).setTitle(R.string.titreProvenanceInformation)
				.setItems(choix, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						action(choix[which]);
					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Cancel and Back both report null, so subclasses must handle a null
						// provenance.
						action(null);
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						action(null);
					}
				}).show();
	}

	public abstract void action(String provenance);
}
