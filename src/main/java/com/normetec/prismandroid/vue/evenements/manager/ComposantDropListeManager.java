/*
 * Binds a spinner and a free-text box to one drop-list field. Spinner positions are the field's
 * index plus one because of the blank first line, so position 0 stores -1. Every edit of the free
 * text is written to the field. The box is shown only while the selected index is the field's
 * "other" entry, and majAutre updates that visibility after each selection.
 */
package com.normetec.prismandroid.vue.evenements.manager;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.ChampDropListe;
import com.normetec.prismandroid.service.preferences.ConfigurationUI;
import com.normetec.prismandroid.vue.evenements.ChampEvenementListAdapter;
import com.normetec.prismandroid.vue.util.MySpinnerAdapter;

import gls.outils.GLS;

import java.util.ArrayList;
import java.util.List;

/**
 * Choix d'une valeur dans une liste déroulante. La première ligne, vide, est "pas de choix"
 * (indice -1) ; le choix "autre" de la liste ouvre une saisie libre.
 */
public class ComposantDropListeManager extends ComposantManager {

	protected ChampDropListe champ;
	private TextView titre;
	private Spinner valeur;
	private EditText autre;

	public ComposantDropListeManager(final ChampDropListe champ, Context ctx, boolean lectureSeule, ChampEvenementListAdapter adapter) {
		super(ctx, adapter, lectureSeule);
		this.champ = champ;
		view = LayoutInflater.from(ctx).inflate(R.layout.composantsaisie, null);
		titre = (TextView) view.findViewById(R.id.titre);
		view.setTag(this);
		majLibelleTitre();
		LinearLayout conteneur = (LinearLayout) view.findViewById(R.id.valeur);

		valeur = new Spinner(ctx);
		List<String> lignes = new ArrayList<String>();
		// The blank first line makes position 0 mean no choice.
		lignes.add("");
		if (champ.getValeurs() != null) {
			lignes.addAll(champ.getValeurs());
		}
		valeur.setAdapter(new MySpinnerAdapter(ctx, valeur, lignes));
		// A stored index of 2 selects position 3, and an index of -1 selects the blank line.
		valeur.setSelection(champ.getIndexSelectionnee() + 1);
		valeur.setEnabled(!lectureSeule);
		conteneur.addView(valeur);

		autre = new EditText(ctx);
		autre.setTextSize(ConfigurationUI.instanceOf().getTailleFont());
		autre.setEnabled(!lectureSeule);
		// The text is loaded before the listener is attached, so loading it does not write back
		// into the field.
		if (champ.getValeur() != null) {
			autre.setText(champ.getValeur());
		}
		autre.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				// Every change is written to the field, even while the box is hidden.
				champ.setValeur(s.toString());
			}
		});
		conteneur.addView(autre);
		majAutre();

		valeur.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				// An event for the position already stored, such as the one for the initial
				// selection, changes nothing and does not refilter.
				if (champ.getIndexSelectionnee() != position - 1) {
					champ.setIndexSelectionnee(position - 1);
					majAutre();
					refilter();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	private void majAutre() {
		// Both conditions must hold: a list without the "other" option never shows the box.
		boolean choixAutre = champ.estAutreChoix() && champ.getIndexSelectionnee() == champ.getIndiceAutreChoix();
		autre.setVisibility(choixAutre ? View.VISIBLE : View.GONE);
	}

	@Override
	public Champ getChamp() {
		return champ;
	}

	@Override
	public TextView getTitre() {
		return titre;
	}

	/** Public : SaisieParametres le lit depuis le paquet vue. */
	@Override
	public boolean estRenseigne() {
		// The blank line is never filled.
		if (champ.getIndexSelectionnee() < 0) {
			return false;
		}
		// The "other" entry counts as filled only with non-empty text; any other entry counts as
		// soon as it is chosen.
		return !(champ.estAutreChoix() && champ.getIndexSelectionnee() == champ.getIndiceAutreChoix())
				|| !GLS.estVide(champ.getValeur());
	}
}
