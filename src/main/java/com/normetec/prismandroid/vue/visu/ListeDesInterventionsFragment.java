/*
 * Lists the on-call interventions that PrismUtils reports as in progress, keeping those that pass
 * the zone and type filters held in static fields of AstreinteActivity. A handler on the main
 * looper reloads the list right away on resume and every 5 s after that, and stops on pause. A tap
 * wraps the event in an AstreinteEnCours and offers four actions, which the host activity carries
 * out.
 */
package com.normetec.prismandroid.vue.visu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.AstreinteEnCours;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.service.evenement.EvenementAvecDistance;
import com.normetec.prismandroid.vue.AstreinteActivity;
import com.normetec.prismandroid.vue.util.PrismUtils;

import gls.outils.GLS;

import java.util.ArrayList;
import java.util.List;

/**
 * Interventions en cours de l'astreinte, filtrées par AstreinteActivity : par zone
 * (FILTRE_ASTREINTE : centre, délégation ou aucun filtre) et par type (FILTRE_TYPE_ASTREINTE :
 * toutes, interventions, déclenchements ESH), relue toutes les 5 s. Un appui propose les actions
 * sur l'intervention.
 */
public class ListeDesInterventionsFragment extends Fragment {

	/** L'activité qui porte la liste et fait les actions. */
	public interface HotePourListeDesInterventions {
		void onEditEvenement(AstreinteEnCours e);

		void onCloseEvenement(AstreinteEnCours e);

		void onAppelEvenement(AstreinteEnCours e);

		void onGotoInter(AstreinteEnCours e);
	}

	/** Relecture de la liste : les filtres d'AstreinteActivity et les interventions reçues changent. */
	private static final int PERIODE_RAFRAICHISSEMENT = 5000;

	private ListView liste;
	/**
	 * The tap handler and each new adapter share this list, which is refilled in place, so a
	 * position in the view indexes it directly.
	 */
	private List<Evenement> evenements = new ArrayList<Evenement>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Each run schedules the next one, which forms a loop that only removeCallbacks in onPause
	 * stops.
	 */
	private final Runnable rafraichissement = new Runnable() {
		@Override
		public void run() {
			chargerInterventions();
			handler.postDelayed(this, PERIODE_RAFRAICHISSEMENT);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		liste = new ListView(getActivity());
		liste.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				choisirAction(evenements.get(position));
			}
		});
		return liste;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Running at once instead of posting shows current data on resume and starts the loop.
		rafraichissement.run();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Without this the loop would go on reloading while the fragment is hidden.
		handler.removeCallbacks(rafraichissement);
	}

	/**
	 * Filters compare against localized strings: zone R.string.centre keeps events whose cei
	 * equals the user's centre, zone R.string.delegation keeps those whose district matches, and
	 * any other zone keeps all; type filtreInter drops ESH triggers, filtreEsh keeps only them,
	 * and any other type keeps everything.
	 */
	private boolean estRetenue(Evenement e) {
		String zone = AstreinteActivity.FILTRE_ASTREINTE;
		if (GLS.egal(zone, PrismUtils.getString(R.string.centre)) && !GLS.egal(e.getCei(), PrismUtils.getCentre())) {
			return false;
		}
		if (GLS.egal(zone, PrismUtils.getString(R.string.delegation)) && !GLS.egal(e.getDistrict(), PrismUtils.getDelegation())) {
			return false;
		}
		String type = AstreinteActivity.FILTRE_TYPE_ASTREINTE;
		if (GLS.egal(type, PrismUtils.getString(R.string.filtreInter))) {
			return !PrismUtils.estNatureDeclenchementEsh(e);
		}
		if (GLS.egal(type, PrismUtils.getString(R.string.filtreEsh))) {
			return PrismUtils.estNatureDeclenchementEsh(e);
		}
		return true;
	}

	/** Relit les interventions en cours selon les filtres. */
	public void chargerInterventions() {
		evenements.clear();
		List<EvenementAvecDistance> interventions = PrismUtils.getInterventionsEnCours();
		if (interventions != null) {
			for (EvenementAvecDistance ed : interventions) {
				if (estRetenue(ed.e)) {
					evenements.add(ed.e);
				}
			}
		}
		// The first visible position and the top row's pixel offset are saved before the new
		// adapter resets scrolling, then restored so each 5 s reload does not jump to the top.
		// Example: first visible 12, row top -30 px with padding 0 gives setSelectionFromTop(12,
		// -30).
		int premier = liste.getFirstVisiblePosition();
		View haut = liste.getChildAt(0);
		int decalage = haut == null ? 0 : haut.getTop() - liste.getPaddingTop();
		liste.setAdapter(new EvenementSecondaireListAdapter(getActivity(), PrismUtils.getDernierePosition(), evenements));
		liste.setSelectionFromTop(premier, decalage);
	}

	private void choisirAction(Evenement e) {
		final AstreinteEnCours astreinte = new AstreinteEnCours();
		astreinte.e = e;
		final HotePourListeDesInterventions hote = (HotePourListeDesInterventions) getActivity();
		// This order fixes the meaning of which below: 0 departure, 1 edit, 2 close, 3 call.
		String[] actions = { getString(R.string.departintervention), getString(R.string.modifierevenement),
				getString(R.string.cloturerevenement), getString(R.string.ajoutAppel) };
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setItems(actions, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					hote.onGotoInter(astreinte);
				} else if (which == 1) {
					hote.onEditEvenement(astreinte);
				} else if (which == 2) {
					hote.onCloseEvenement(astreinte);
					// Reloads right after a close instead of waiting up to 5 s for the next cycle.
					chargerInterventions();
				} else {
					hote.onAppelEvenement(astreinte);
				}
			}
		});
		builder.setNegativeButton(R.string.cancel, null);
		builder.show();
	}
}
