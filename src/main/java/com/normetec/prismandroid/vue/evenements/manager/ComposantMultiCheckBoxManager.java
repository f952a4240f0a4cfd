/*
 * Builds a multiple-choice field as a flow of check boxes, one per value from
 * PrismUtils.getValeurs. It adds an optional exclusive ncValeur box and an optional autre box with
 * a free-text entry. The field's selected-values list is the shared state: listeners add and
 * remove its entries and then call adapter.refilter. In read-only mode only the checked regular
 * values are shown, and every control is disabled.
 */
package com.normetec.prismandroid.vue.evenements.manager;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.ChampMultiCheckBox;
import com.normetec.prismandroid.scoop.ScoopUtils;
import com.normetec.prismandroid.service.preferences.ConfigurationUI;
import com.normetec.prismandroid.service.scoop.ScoopService;
import com.normetec.prismandroid.vue.evenements.ChampEvenementListAdapter;
import com.normetec.prismandroid.vue.util.FlowLayout;
import com.normetec.prismandroid.vue.util.PrismUtils;

import gls.outils.GLS;

import java.util.ArrayList;
import java.util.List;

/**
 * Manager du composant de saisie de liste à cocher
 * 
 */
public class ComposantMultiCheckBoxManager extends ComposantManager {

	protected ChampMultiCheckBox champ;
	protected FlowLayout valeur;
	private TextView titre;
	private List<CheckBox> checkboxes;
	private CheckBox ncCheckbox;
	private EditText editTextAutre;
	private CheckBox autreCheckbox;

	public ComposantMultiCheckBoxManager(final ChampMultiCheckBox champ, final Context ctx, boolean lectureSeule,ChampEvenementListAdapter adapter) {
		super(ctx, adapter, lectureSeule);
		this.champ = champ;
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.composantmulticheckbox, null);
		titre = (TextView) view.findViewById(R.id.titre);

		valeur = (FlowLayout) view.findViewById(R.id.valeurMultiCheckBox);
		view.setTag(this);
		// While a Scoop connection is open, the field gets the bordurechampscoop border and the
		// boxes get the ScoopUtils text colour.
		if(ScoopService.getInstance() != null && ScoopService.getInstance().getScoopConnection() != null) {
			view.setBackgroundResource(R.drawable.bordurechampscoop);
		}
		majLibelleTitre();
		List<String> listeValeurs = PrismUtils.getValeurs(champ);
		checkboxes = new ArrayList<>(listeValeurs.size());
		// The loop and the listeners use this list directly, so it must exist before any box is
		// created.
		if (this.champ.getValeursSelectionnee() == null) {
			this.champ.setValeursSelectionnee(new ArrayList<String>());
		}
		for (Object valeur : listeValeurs) {
			CheckBox cb = getCheckBox(valeur);
			if(ScoopService.getInstance() != null && ScoopService.getInstance().getScoopConnection() != null) {
				cb.setTextColor(ScoopUtils.getColorText());
			}
			// The check state is set before setOnCheckedChangeListener below, so restoring a saved
			// value neither adds it to the list again nor triggers a refilter.
			cb.setChecked(this.champ.getValeursSelectionnee().contains(valeur));
			checkboxes.add(cb);
			// Hidden boxes are still built and kept in checkboxes. For example, with values A, B
			// and C and only B saved, read-only mode shows just B.
			if (! lectureSeule || ( lectureSeule && cb.isChecked())) {
				this.valeur.addView(getView(cb));
			}
			cb.setEnabled(!lectureSeule);
			cb.setOnCheckedChangeListener(this.cbListener);
		}
		if (this.champ.getNcValeur() != null) {
			ncCheckbox = new CheckBox(ctx);
			ncCheckbox.setText(this.champ.getNcValeur());
			ncCheckbox.setTextSize(ConfigurationUI.instanceOf().getTailleFont());
			ncCheckbox.setChecked(this.champ.isNcSelectionne());
			ncCheckbox
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							// Checking the ncValeur box unchecks and disables every regular box,
							// then clears the selection and leaves it holding only the ncValeur
							// entry. Unchecking it re-enables the boxes but leaves them unchecked.
							if (isChecked) {
								toutDesactiver();
								ComposantMultiCheckBoxManager.this.champ.getValeursSelectionnee()
										.add(ComposantMultiCheckBoxManager.this.champ.getNcValeur());
							} else {
								toutReactiver();
								ComposantMultiCheckBoxManager.this.champ.getValeursSelectionnee()
										.remove(ComposantMultiCheckBoxManager.this.champ.getNcValeur());
							}

							ComposantMultiCheckBoxManager.this.champ
									.setNcSelectionne(isChecked);
							ComposantMultiCheckBoxManager.this.adapter.refilter();
						}
					});
			this.valeur.addView(ncCheckbox);

			if(ScoopService.getInstance() != null &&  ScoopService.getInstance().getScoopConnection() != null) {
				ncCheckbox.setTextColor(ScoopUtils.getColorText());
			}
		}
		if (this.champ.getAutreLabel() != null) {
			editTextAutre = new EditText(ctx);
			editTextAutre.setTextSize(ConfigurationUI.instanceOf().getTailleFont());
			editTextAutre.setSingleLine();
			editTextAutre.setImeOptions(EditorInfo.IME_ACTION_DONE);
			// Width 0 with weight 100 makes the text fill whatever row width the autre box leaves.
			editTextAutre.setLayoutParams(new LinearLayout.LayoutParams(
					0, ViewGroup.LayoutParams.MATCH_PARENT, 100f));
			editTextAutre.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

				}

				@Override
				public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
					// Every keystroke is copied into the field, whatever the state of the autre
					// box.
					champ.setAutreValeur(charSequence.toString());
				}

				@Override
				public void afterTextChanged(Editable editable) {

				}
			});

			autreCheckbox = new CheckBox(ctx);
			autreCheckbox.setText(this.champ.getAutreLabel());
			autreCheckbox.setTextSize(ConfigurationUI.instanceOf().getTailleFont());
			// Starts checked whenever a value is stored, and is set before its listener, so
			// loading rewrites nothing.
			autreCheckbox.setChecked(this.champ.getAutreValeur() != null);
			autreCheckbox
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
													 boolean isChecked) {
							if (isChecked) {
								editTextAutre.setVisibility(View.VISIBLE);
								// With empty text this stores "" rather than null. Unchecking
								// clears the value and makes the text invisible while keeping its
								// space.
								champ.setAutreValeur(editTextAutre.getText().toString());
							} else {
								editTextAutre.setVisibility(View.INVISIBLE);
								champ.setAutreValeur(null);
							}
						}
					});
			LinearLayout layout = new LinearLayout(ctx);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			layout.addView(autreCheckbox);
			layout.addView(editTextAutre);
			this.valeur.addView(layout);
			if (this.champ.getAutreValeur() != null) {
				editTextAutre.setText(this.champ.getAutreValeur());
				editTextAutre.setVisibility(View.VISIBLE);
			} else {
				editTextAutre.setVisibility(View.GONE);
			}
		}
		// The ncValeur box was checked before its listener was attached, so the exclusive state is
		// applied here: regular boxes are cleared and disabled, and the selection becomes a new
		// list holding only the ncValeur entry.
		if (this.champ.isNcSelectionne()) {
			toutDesactiver();
			List<String> valeursSelectionnees = new ArrayList<String>();
			valeursSelectionnees.add(this.champ.getNcValeur());
			this.champ.setValeursSelectionnee(valeursSelectionnees);
		}

		// Extends the disabling to the ncValeur box and to the autre box and its text, which the
		// loop did not reach.
		if(lectureSeule){
			for(CheckBox checkBox : checkboxes){
				checkBox.setEnabled(false);
			}
			if(ncCheckbox != null){
				ncCheckbox.setEnabled(false);
			}
			if(autreCheckbox != null){
				autreCheckbox.setEnabled(false);
				editTextAutre.setEnabled(false);
			}
		}
	}

	private CompoundButton.OnCheckedChangeListener cbListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			if (isChecked) {
				// Tags hold the String values, so the entry added through toString and the entry
				// removed by tag are equal. remove drops only the first equal entry.
				champ.getValeursSelectionnee().add(buttonView.getTag().toString());
			} else {
				champ.getValeursSelectionnee().remove(buttonView.getTag());
			}
			adapter.refilter();
		}

	};

	protected CheckBox getCheckBox(final Object valeur) {
		CheckBox cb = new CheckBox(context);
		cb.setText(valeur.toString());
		cb.setTag(valeur);
		cb.setTextSize(ConfigurationUI.instanceOf().getTailleFont());

		//Enlever la contrainte de taille de texte sur la checkbox
		cb.setSingleLine(false);
		// Long labels wrap onto up to three lines instead of being cut to one.
		cb.setMaxLines(3);

		cb.setClickable(true);
		cb.setFocusable(false);
		cb.setFocusableInTouchMode(false);
		return cb;
	}

	/**
	 * Hook that lets an override wrap a box before it is added; here the box is added as it is.
	 */
	protected View getView(CheckBox cb) {
		return cb;
	}

	private void toutDesactiver() {
		for (CheckBox cb : checkboxes) {
			cb.setChecked(false);
			cb.setEnabled(false);
		}
		// Clearing after the loop also removes entries that no box listener removed, such as the
		// ncValeur entry.
		champ.getValeursSelectionnee().clear();
		adapter.refilter();
	}

	private void toutReactiver() {
		// Only re-enables the regular boxes; their earlier checks are lost and must be made again.
		for (CheckBox cb : checkboxes) {
			cb.setEnabled(true);
		}
	}

	@Override
	public Champ getChamp() {
		return champ;
	}

	@Override
	protected boolean estRenseigne() {
		// Filled when the selection holds any entry, the ncValeur entry included, or when
		// GLS.estVide finds neither the autre label nor the autre value empty.
		return !GLS.estVide(champ.getValeursSelectionnee()) || (!GLS.estVide(champ.getAutreLabel()) && ! GLS.estVide(champ.getAutreValeur()));
	}

	@Override
	public TextView getTitre() {
		return titre;
	}
}
