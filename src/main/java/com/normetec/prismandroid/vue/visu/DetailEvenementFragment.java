/*
 * Shows one event, passed serialized in the fragment arguments, as a scrolling text block above a
 * row of buttons. The text starts with the list label without a distance, then adds one line per
 * visible, filled field. Edit and close buttons appear only when ProfilUtils allows them for the
 * event's nature. Their clicks cast getActivity() to HotePourListeDesEvenement and to
 * DetailEvenementHost, so the host activity must implement both.
 */
package com.normetec.prismandroid.vue.visu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismandroid.vue.util.ProfilUtils;



/**
 * Détail d'un évènement de la liste : ses champs renseignés, et les boutons pour le modifier, le
 * clôturer ou revenir à la liste.
 */
public class DetailEvenementFragment extends Fragment {

	/** L'activité qui porte le détail. */
	public interface DetailEvenementHost {
		void retourListe();
	}

	private static final String EVENEMENT = "evenement";

	/**
	 * Keeping the event in the arguments lets the fragment get it back when the system recreates
	 * it.
	 */
	public static DetailEvenementFragment newInstance(Evenement evenement) {
		DetailEvenementFragment fragment = new DetailEvenementFragment();
		Bundle arguments = new Bundle();
		arguments.putSerializable(EVENEMENT, evenement);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final Evenement evenement = (Evenement) getArguments().getSerializable(EVENEMENT);
		LinearLayout contenu = new LinearLayout(getActivity());
		contenu.setOrientation(LinearLayout.VERTICAL);

		TextView texte = new TextView(getActivity());
		texte.setTextSize(18);
		texte.setPadding(8, 8, 8, 8);
		// A null position leaves the distance out of the label.
		StringBuffer detail = new StringBuffer(EvenementSecondaireListAdapter.getLibelle(evenement, null));
		Nature nature = PrismUtils.getNature(evenement);
		for (Champ champ : nature.getChamps()) {
			if (!champ.estCache() && champ.getValeurChamp() != null && champ.getLibelle() != null) {
				StringBuffer valeurs = new StringBuffer();
				// Each entry is read as a String[] pair and only index 1, the value, is shown,
				// with empty values skipped; example: values "", "A", "B" give "label : A, B".
				for (Object nomValeur : champ.valueOf()) {
					String valeur = ((String[]) nomValeur)[1];
					if (valeur != null && !valeur.isEmpty()) {
						valeurs.append(valeurs.length() > 0 ? ", " : "").append(valeur);
					}
				}
				// A field whose values are all empty adds no line.
				if (valeurs.length() > 0) {
					detail.append("\n").append(champ.getLibelle()).append(" : ").append(valeurs);
				}
			}
		}
		texte.setText(detail.toString());
		ScrollView defilement = new ScrollView(getActivity());
		defilement.addView(texte);
		// Height 0 with weight 1 makes the scrolled text fill the space left above the buttons.
		contenu.addView(defilement, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

		LinearLayout boutons = new LinearLayout(getActivity());
		if (ProfilUtils.peutModifierEvenement(nature)) {
			ajouterBouton(boutons, R.string.modifierevenement, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((ListeDesEvenementsFragment.HotePourListeDesEvenement) getActivity()).onEditEvenement(evenement);
				}
			});
		}
		if (ProfilUtils.peutCloturerEvenement(nature)) {
			// After the host handles the close, the screen goes straight back to the list.
			ajouterBouton(boutons, R.string.cloturerevenement, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((ListeDesEvenementsFragment.HotePourListeDesEvenement) getActivity()).onCloseEvenement(evenement);
					((DetailEvenementHost) getActivity()).retourListe();
				}
			});
		}
		ajouterBouton(boutons, R.string.retour, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((DetailEvenementHost) getActivity()).retourListe();
			}
		});
		contenu.addView(boutons);
		return contenu;
	}

	private void ajouterBouton(LinearLayout boutons, int texte, View.OnClickListener action) {
		Button bouton = new Button(getActivity());
		bouton.setText(texte);
		bouton.setOnClickListener(action);
		// Width 0 with weight 1 splits the row equally among the one to three buttons.
		boutons.addView(bouton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
	}
}
