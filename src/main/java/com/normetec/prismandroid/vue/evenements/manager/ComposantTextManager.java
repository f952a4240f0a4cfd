/*
 * Free-text field editor whose edits go straight to the field as raw strings through setValeur,
 * followed by refilter. Only the keyboard depends on the field type. The stored value is always
 * the untrimmed text, while estRenseigne judges it after trimming.
 */
package com.normetec.prismandroid.vue.evenements.manager;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.ChampTexte;
import com.normetec.prismandroid.service.preferences.ConfigurationUI;
import com.normetec.prismandroid.vue.evenements.ChampEvenementListAdapter;

import gls.outils.GLS;

/**
 * Saisie d'un champ texte ; un champ de type "decimal" prend le clavier numérique.
 */
public class ComposantTextManager extends ComposantManager {

	protected ChampTexte champ;
	private TextView titre;
	protected EditText valeur;

	public ComposantTextManager(final ChampTexte champ, Context ctx, boolean lectureSeule, ChampEvenementListAdapter adapter) {
		super(ctx, adapter, lectureSeule);
		this.champ = champ;
		view = LayoutInflater.from(ctx).inflate(R.layout.composantsaisie, null);
		titre = (TextView) view.findViewById(R.id.titre);
		view.setTag(this);
		majLibelleTitre();
		valeur = new EditText(ctx);
		valeur.setTextSize(ConfigurationUI.instanceOf().getTailleFont());
		// Decimal fields get a signed decimal keyboard; any other type keeps the EditText default.
		if (GLS.egal(champ.getType(), ConstantesPrismCommun.TYPE_DECIMAL)) {
			valeur.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
		}
		// Set before the watcher is attached, so the initial fill neither writes back nor
		// refilters.
		if (champ.getValeur() != null) {
			valeur.setText(champ.getValeur());
		}
		valeur.setEnabled(!lectureSeule);
		valeur.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				// Unlike ComposantNombreManager, nothing is parsed: the text is stored exactly as
				// typed, spaces included.
				champ.setValeur(s.toString());
				refilter();
			}
		});
		((LinearLayout) view.findViewById(R.id.valeur)).addView(valeur);
	}

	@Override
	public Champ getChamp() {
		return champ;
	}

	@Override
	public TextView getTitre() {
		return titre;
	}

	@Override
	protected boolean estRenseigne() {
		// Example: "  " trims to an empty string and counts as not filled, and a null value is
		// passed on as null.
		return !GLS.estVide(champ.getValeur() == null ? null : champ.getValeur().trim());
	}
}
