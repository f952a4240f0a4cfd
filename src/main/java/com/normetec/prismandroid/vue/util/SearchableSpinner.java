/*
 * Spinner whose click, once activerRecherche(true) has been called, opens a dialog with a text
 * field above a list built from the current adapter's labels. Each keystroke refilters the labels
 * case-insensitively by substring and rebuilds a table of original positions. Choosing a row
 * selects that original position and closes the dialog. Without search, or without an adapter, it
 * behaves as a plain spinner.
 */
package com.normetec.prismandroid.vue.util;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Liste déroulante qui, la recherche activée, s'ouvre sur une boîte avec un champ de filtre : on
 * tape une partie du libellé, on choisit dans les valeurs qui le contiennent.
 */
public class SearchableSpinner extends Spinner {

	private boolean recherche = false;

	public SearchableSpinner(Context context) {
		super(context);
	}

	public SearchableSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void activerRecherche(boolean recherche) {
		this.recherche = recherche;
	}

	@Override
	public boolean performClick() {
		if (!recherche || getAdapter() == null) {
			return super.performClick();
		}
		final SpinnerAdapter adapter = getAdapter();
		// indices.get(k) is the adapter position of the k-th row shown; the filter keeps it in
		// step with libelles.
		final List<Integer> indices = new ArrayList<Integer>();
		final ArrayAdapter<String> libelles = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1);
		final EditText filtre = new EditText(getContext());
		ListView liste = new ListView(getContext());
		liste.setAdapter(libelles);
		LinearLayout contenu = new LinearLayout(getContext());
		contenu.setOrientation(LinearLayout.VERTICAL);
		contenu.addView(filtre);
		contenu.addView(liste);
		// Rebuilds both lists from scratch each time; labels are String.valueOf of each adapter
		// item, so the items' toString decides what can be matched.
		final Runnable filtrer = new Runnable() {
			@Override
			public void run() {
				String texte = filtre.getText().toString().toLowerCase();
				indices.clear();
				libelles.clear();
				for (int i = 0; i < adapter.getCount(); i++) {
					String libelle = String.valueOf(adapter.getItem(i));
					if (libelle.toLowerCase().contains(texte)) {
						indices.add(i);
						libelles.add(libelle);
					}
				}
			}
		};
		// Runs once before display so the list is filled while the field is still empty, when
		// every label matches.
		filtrer.run();
		filtre.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				filtrer.run();
			}

			public void afterTextChanged(Editable s) {
			}
		});
		final AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(contenu)
				.setNegativeButton(android.R.string.cancel, null).create();
		liste.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
				// Example: labels "Paris", "Lyon", "Pau" filtered by "pa" show two rows mapped to
				// indices [0, 2]; tapping the second row selects position 2.
				setSelection(indices.get(position));
				dialog.dismiss();
			}
		});
		dialog.show();
		return true;
	}
}
