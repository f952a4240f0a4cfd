/*
 * Shows every bar from the local database as one colored row, and reloads the list on each resume.
 * The displayed state comes from the cch field when advanced VH entry is configured and from
 * status otherwise. A tap opens a dialog of the five states and writes the choice to that same
 * field with the current date. It then saves the bar through the shared bar manager and reloads
 * the list.
 */
package com.normetec.prismandroid.vue.vh;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.service.barreau.IBarreauManager;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismcentral.beans.BarreauVH;

import java.util.Date;
import java.util.List;

/**
 * Les barreaux VH de la base locale, colorés selon leur état (CCH) ; un appui sur un barreau
 * permet d'en changer l'état, qui part au serveur par la synchronisation.
 */
public class BarreauVHActivity extends Activity {

	/**
	 * Dialog order of the states; the index the user picks is an index into this array.
	 */
	private static final String[] ETATS = { BarreauVH.STATUS_NR, BarreauVH.STATUS_C1, BarreauVH.STATUS_C2,
			BarreauVH.STATUS_C3, BarreauVH.STATUS_C4 };

	private ListView liste;
	private IBarreauManager barreauManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.barreaux);
		liste = new ListView(this);
		setContentView(liste);
		barreauManager = BarreauManagerFactory.getInstance(this);
		liste.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				choisirEtat((BarreauVH) parent.getItemAtPosition(position));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here picks up changes made while the activity was hidden.
		afficherBarreaux();
	}

	/**
	 * The configuration is read on every call, so switching mode changes which field is shown; a
	 * null value displays as STATUS_NR.
	 */
	private static String getEtat(BarreauVH barreau) {
		String etat = ConfigurationControleurFactory.getInstance().isSaisieVHAvance() ? barreau.getCch() : barreau.getStatus();
		return etat == null ? BarreauVH.STATUS_NR : etat;
	}

	private void afficherBarreaux() {
		List<BarreauVH> barreaux = barreauManager.getBarreauxVHOrdered();
		// getView replaces the default toString text with "label : state" and colors the row;
		// building a new adapter each time redraws every row.
		liste.setAdapter(new ArrayAdapter<BarreauVH>(this, android.R.layout.simple_list_item_1, barreaux) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView ligne = (TextView) super.getView(position, convertView, parent);
				BarreauVH barreau = getItem(position);
				String etat = getEtat(barreau);
				ligne.setText(barreau.getLibelle() + " : " + etat);
				ligne.setTextColor(Color.BLACK);
				ligne.setBackgroundColor(getCouleur(etat));
				return ligne;
			}
		});
	}

	/**
	 * Any state not equal to C1 through C4 falls back to light gray.
	 */
	private int getCouleur(String etat) {
		int couleur = R.color.gris_clair;
		if (BarreauVH.STATUS_C1.equals(etat)) {
			couleur = R.color.vh_c1;
		} else if (BarreauVH.STATUS_C2.equals(etat)) {
			couleur = R.color.vh_c2;
		} else if (BarreauVH.STATUS_C3.equals(etat)) {
			couleur = R.color.vh_c3;
		} else if (BarreauVH.STATUS_C4.equals(etat)) {
			couleur = R.color.vh_c4;
		}
		return getResources().getColor(couleur);
	}

	private void choisirEtat(final BarreauVH barreau) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.selectionCCH) + barreau.getLibelle());
		builder.setItems(ETATS, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The mode is checked again at click time so the value lands in the field that
				// getEtat reads.
				if (ConfigurationControleurFactory.getInstance().isSaisieVHAvance()) {
					barreau.setCch(ETATS[which]);
				} else {
					barreau.setStatus(ETATS[which]);
				}
				// Stamps the change time on the bar before it is written through the manager.
				barreau.setMajDate(new Date());
				barreauManager.updateBarreauVH(barreau);
				afficherBarreaux();
			}
		});
		builder.setNegativeButton(R.string.cancel, null);
		builder.show();
	}
}
