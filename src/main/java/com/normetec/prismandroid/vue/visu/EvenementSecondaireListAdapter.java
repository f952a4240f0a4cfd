/*
 * Adapter that turns a list of events into plain text rows with alternating background colors. The
 * static getLibelle builds the row text and is reused by the detail screen; a null position there
 * just drops the distance.
 */
package com.normetec.prismandroid.vue.visu;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampCollectionChoixUnique;
import com.normetec.prismandroid.service.evenement.EvenementManager;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.vue.util.PrismUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Lignes d'une liste d'évènements : nature, description, localisation, date de création, et la
 * distance à la position donnée (aucune quand elle est nulle).
 */
public class EvenementSecondaireListAdapter extends BaseAdapter {

	private Activity activity;
	private Position position;
	private List<Evenement> evenements;

	/**
	 * The list is kept by reference, so a caller that refills it shares it with this adapter.
	 */
	public EvenementSecondaireListAdapter(Activity activity, Position position, List<Evenement> evenements) {
		this.activity = activity;
		this.position = position;
		this.evenements = evenements;
	}

	@Override
	public int getCount() {
		return evenements.size();
	}

	@Override
	public Object getItem(int position) {
		return evenements.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** Le libellé d'un évènement dans une liste ; la distance à la position quand elle n'est pas nulle. */
	public static String getLibelle(Evenement e, Position position) {
		StringBuffer texte = new StringBuffer();
		if (e.getValeurNature() != null) {
			// When the identification controller knows no nature for the code, the raw code is
			// shown instead of a label.
			Nature nature = IdentificationControleurFactory.getInstance().natureForCode(e.getValeurNature().getCode());
			texte.append(nature != null ? nature.getLabel() : e.getValeurNature().getCode());
			ValeurChampCollectionChoixUnique description = e.getValeurNature().getDescription();
			if (description != null && nature != null && nature.getDescription() != null) {
				List<String> valeurs = nature.getDescription().getValeurs();
				int index = description.getIndexSelectionnee();
				// The description is added only when its selected index falls inside the nature's
				// value list, so -1 or an out-of-range index adds nothing.
				if (valeurs != null && index >= 0 && index < valeurs.size()) {
					texte.append(" - ").append(valeurs.get(index));
				}
			}
		}
		if (e.getLocalisation() != null) {
			texte.append("\n").append(PrismUtils.getLibelleLocalisation(e));
		}
		texte.append("\n").append(new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date(e.getDateCreation())));
		// A distance needs both a position and an x coordinate; the first element returned by
		// EvenementManager.distance is rounded to whole meters, so 152.6 shows as "153 m".
		if (position != null && e.getLocalisation() != null && e.getLocalisation().getX() != null) {
			texte.append(" - ").append(Math.round(EvenementManager.distance(position, e)[0])).append(" m");
		}
		return texte.toString();
	}

	@Override
	public View getView(int i, View convertView, ViewGroup parent) {
		// A recycled view is reused only if it is a TextView; padding, size and colors are set
		// again every time because a recycled view keeps the previous row's settings.
		TextView ligne = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
		ligne.setPadding(8, 8, 8, 8);
		ligne.setTextSize(18);
		ligne.setTextColor(Color.BLACK);
		ligne.setBackgroundColor(i % 2 == 0 ? PrismUtils.COULEUR_LIGNE_PAIRE : PrismUtils.COULEUR_LIGNE_IMPAIRE);
		ligne.setText(getLibelle(evenements.get(i), position));
		return ligne;
	}
}
