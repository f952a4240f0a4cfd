/*
 * Shared base for numeric editors. Subclasses choose the keyboard type and supply estRenseigne and
 * getTexteValeur, which the constructor calls to fill the starting text. Each edit replaces the
 * field's value with the result of parseValeur, then calls refilter.
 */
package com.normetec.prismandroid.vue.evenements.manager;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.service.preferences.ConfigurationUI;
import com.normetec.prismandroid.vue.evenements.ChampEvenementListAdapter;

/**
 * Saisie d'un nombre (entier ou décimal) au clavier numérique : le texte tapé devient la valeur
 * du champ par parseValeur, et le texte de départ est la valeur quand elle est renseignée.
 */
public abstract class ComposantNombreManager extends ComposantManager {

	private Champ champ;
	private TextView titre;
	private EditText valeur;

	/**
	 * This constructor calls the subclass's estRenseigne and getTexteValeur before the subclass
	 * constructor has run, so those overrides must rely only on the champ stored here, reached
	 * through getChamp.
	 */
	protected ComposantNombreManager(final Champ champ, int typeSaisie, Context ctx, boolean lectureSeule,
			ChampEvenementListAdapter adapter) {
		super(ctx, adapter, lectureSeule);
		this.champ = champ;
		view = LayoutInflater.from(ctx).inflate(R.layout.composantsaisie, null);
		titre = (TextView) view.findViewById(R.id.titre);
		view.setTag(this);
		majLibelleTitre();
		valeur = new EditText(ctx);
		valeur.setTextSize(ConfigurationUI.instanceOf().getTailleFont());
		valeur.setInputType(typeSaisie);
		// The text is set before the watcher is attached, so filling it triggers neither a parse
		// nor a refilter.
		if (estRenseigne()) {
			valeur.setText(getTexteValeur());
		}
		valeur.setEnabled(!lectureSeule);
		valeur.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				// Every keystroke parses the whole text, including an empty or partial one such as
				// "-"; what that yields depends on the field's parseValeur.
				champ.setValeurChamp(champ.parseValeur(s.toString()));
				refilter();
			}
		});
		((LinearLayout) view.findViewById(R.id.valeur)).addView(valeur);
	}

	/** La valeur du champ en texte, quand elle est renseignée. */
	protected abstract String getTexteValeur();

	@Override
	public Champ getChamp() {
		return champ;
	}

	@Override
	public TextView getTitre() {
		return titre;
	}
}
