/*
 * Spinner that opens a checkbox dialog instead of the usual drop-down and keeps one boolean flag
 * per item in a parallel array. setItems must come first: it sizes the flag array to the list and
 * clears every check. The dialog and selectItems then change the flags, and majTexte rebuilds a
 * one-entry adapter showing the chosen labels. Closing the dialog, by OK or by cancelling, always
 * ends in onCancel, which refreshes the text and hands the flags to the listener.
 */
package com.normetec.prismandroid.vue.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.normetec.prismandroid.MetierCommun;

import java.util.ArrayList;
import java.util.List;

/**
 * Liste déroulante à choix multiple : elle s'ouvre sur des cases à cocher et affiche les choix
 * séparés par des virgules, ou le texte "aucun" sans choix.
 */
public class MultiSpinner extends Spinner implements DialogInterface.OnMultiChoiceClickListener,
		DialogInterface.OnCancelListener {

	public interface MultiSpinnerListener {
		void onItemsSelected(boolean[] selected);
	}

	private List<?> items = new ArrayList<Object>();
	/**
	 * selected[i] tells whether items.get(i) is checked; setItems gives both the same length.
	 */
	private boolean[] selected = new boolean[0];
	private String texteAucun;
	private MultiSpinnerListener listener;

	public MultiSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		// Each tick updates its flag at once, so the array is already current when the dialog
		// closes.
		selected[which] = isChecked;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		majTexte();
		if (listener != null) {
			listener.onItemsSelected(selected);
		}
	}

	/**
	 * With no items there is nothing to tick, so the plain spinner behaviour is kept. Labels come
	 * from String.valueOf of each item, and passing selected pre-checks the boxes with the current
	 * choice.
	 */
	@Override
	public boolean performClick() {
		if (items.isEmpty()) {
			return super.performClick();
		}
		String[] libelles = new String[items.size()];
		for (int i = 0; i < items.size(); i++) {
			libelles[i] = String.valueOf(items.get(i));
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setMultiChoiceItems(libelles, selected, this);
		builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// OK cancels rather than dismisses so that this path also reaches onCancel and
				// notifies the listener, just as a back press does.
				dialog.cancel();
			}
		});
		builder.setOnCancelListener(this);
		builder.show();
		return true;
	}

	public void setItems(List<?> items, String texteAucun, MultiSpinnerListener listener) {
		this.items = items == null ? new ArrayList<Object>() : items;
		this.texteAucun = texteAucun;
		this.listener = listener;
		// A new array drops any earlier selection; call selectItems afterwards to restore one.
		selected = new boolean[this.items.size()];
		majTexte();
	}

	/** Coche les éléments dont le libellé est dans la liste. */
	public void selectItems(List<String> libelles) {
		if (libelles == null) {
			return;
		}
		for (int i = 0; i < items.size(); i++) {
			// Every flag is overwritten, so items whose label is not in the list become unchecked;
			// a null list leaves the selection unchanged.
			selected[i] = libelles.contains(String.valueOf(items.get(i)));
		}
		majTexte();
	}

	public ArrayList<String> getSelectedItems() {
		ArrayList<String> resultat = new ArrayList<String>();
		for (int i = 0; i < items.size(); i++) {
			if (selected[i]) {
				resultat.add(String.valueOf(items.get(i)));
			}
		}
		return resultat;
	}

	/**
	 * Same filter as getSelectedItems, in list order, but returns the items themselves rather than
	 * their labels.
	 */
	public List<Object> getSelectedObjects() {
		List<Object> resultat = new ArrayList<Object>();
		for (int i = 0; i < items.size(); i++) {
			if (selected[i]) {
				resultat.add(items.get(i));
			}
		}
		return resultat;
	}

	private void majTexte() {
		// Example: items A, B, C with A and C checked show "A, C"; with none checked texteAucun is
		// shown, or an empty entry when it is null.
		String texte = MetierCommun.getString(getSelectedItems(), ", ");
		String affiche = texte.length() > 0 ? texte : texteAucun;
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item,
				new String[] { affiche == null ? "" : affiche });
		setAdapter(adapter);
	}
}
