/*
 * Shows a ConteneurDeChamp's fields in a list, one field per row or two side by side. The
 * constructor keeps the fields that are neither hidden nor champExclu and turns on two columns
 * only when asked for and the screen is in landscape. getView asks each Champ for its view through
 * ComposantsFactory and records the views' ComposantManagers in composants. refilter then walks
 * those managers and shows or hides each view according to value restrictions checked against
 * every field of the container and to profile rights. The excluded field is not given a row, but
 * its manager is registered up front so refilter still covers it.
 */
package com.normetec.prismandroid.vue.evenements;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.evenements.ConteneurDeChamp;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.IComposantFactory;
import com.normetec.prismandroid.model.evenements.champs.restrictions.Restriction;
import com.normetec.prismandroid.vue.evenements.manager.ComposantManager;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismandroid.vue.util.ProfilUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChampEvenementListAdapter extends BaseAdapter {

	private Activity context;
	boolean doublecolonne = true;

	/**
	 * Fields that get a place in rows; getCount and getView index into this list.
	 */
	private List<Champ> champs;
	/**
	 * Managers of views built so far. Entries are appended on each getView call and never removed,
	 * so refilter only reaches rows already built plus the excluded field.
	 */
	private List<ComposantManager> composants;
	/**
	 * The whole container, hidden fields included, so restrictions can look up any controlling
	 * field by name.
	 */
	private List<Champ> champsTous;
	private IComposantFactory factory;

	private Position captureGPS;

	public Position getCaptureGPS() {
		return captureGPS;
	}

	public ChampEvenementListAdapter(boolean editable, Activity context, ConteneurDeChamp conteneur, boolean doubleColonne, Champ champExclu, Position captureGPS) {
		this.context = context;
		factory = new ComposantsFactory(context, this, editable);
		champs = new ArrayList<Champ>(conteneur.getChamps().size());
		composants = new ArrayList<ComposantManager>(conteneur.getChamps().size());
		champsTous = conteneur.getChamps();
		this.captureGPS = captureGPS;
		
		for (Champ champ : conteneur.getChamps()) {
			if (!champ.estCache() && champ != champExclu) {
				champs.add(champ);
			}
		}
		
		if (champExclu != null) { 
		  // The excluded field's view comes from the same factory, and its tag holds its
		  // ComposantManager.
		  composants.add((ComposantManager)((View)champExclu.getView(factory)).getTag());
		}
		
		if (doubleColonne) {
			// Two columns are used only in landscape; in portrait the layout falls back to one
			// field per row.
			doublecolonne = (this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
		} else {
			doublecolonne = false;
		}
	}
	
	public ChampEvenementListAdapter(boolean editable, Activity context, ConteneurDeChamp conteneur, Champ champExclu, Position captureGPS) {
    this(editable, context, conteneur, true, champExclu, captureGPS);
  }

	public ChampEvenementListAdapter(boolean editable, Activity context, ConteneurDeChamp conteneur, boolean doubleColonne, Champ champExclu, boolean lectureSeule) {
		this(editable, context, conteneur, doubleColonne, champExclu, null);
		// The factory exists only after the delegated constructor has run, so the read-only flag
		// is set afterwards.
		factory.setChampLectureSeule(lectureSeule);
	}

	@Override
	public int getCount() {
		int nbChamps = this.champs.size();
		if (doublecolonne) {
			// Rows are rounded up. For example, 5 fields give 5/2 = 2, plus 1 for the remainder,
			// so 3 rows, and the last row holds one field.
			int result = nbChamps / 2;
			if (nbChamps % 2 == 1) {
				result += 1;
			}
			return result;
		} else {
			return nbChamps;
		}
	}

	public Object getItem(int position) {
		// A two-column row holds two fields, so there is no single item to return; getView does
		// not call this in that mode.
		if (doublecolonne)
			return null;
		else
			return champs.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Each child view's tag is its ComposantManager. PrismUtils.getManagers expands it into the
	 * managers to register, and the row itself is tagged with the array of its child views.
	 */
	private void taggerVue(View globalView, View[] vues) {
		for (View composant : vues) {
			ComposantManager manager = (ComposantManager) composant.getTag();
			composants.addAll(PrismUtils.getManagers(manager));
		}
		globalView.setTag(vues);
	}

	public void refilter() {
		long time = System.currentTimeMillis();
		Map<String, Champ> affectors = null;
		List<Restriction> restrictions = null;
		// A view stays visible unless a restriction rejects the current value of its named field,
		// that field is hidden, or the profile forbids the field. A restriction whose field is not
		// found is logged and otherwise ignored.
		for (ComposantManager composant : PrismUtils.getManagers(composants)) {
			boolean display = true;
			restrictions = MetierCommun.getRestrictionsValeurChamp(composant.getChamp());
			affectors = PrismUtils.getChamps(champsTous);
			if (restrictions != null) {
				for (Restriction r : restrictions) {
					Champ c = affectors.get(r.getNomChamp());
					if (c != null) {
						if (!r.accept(c.getValeurChamp())) {
							display = false;
							break;
						}
					} else {
						Log.e("erreur", r.getNomChamp() + " n'existe pas");
					}
					// A hidden controlling field hides the dependent view even when its value
					// passes the restriction.
					if (c != null && c.estCache())
           {
             display = false;
           }
				}
			}
			if (composant.getChamp() != null
					&& !ProfilUtils.peutAfficherChamp(composant.getChamp())) {
				display = false;
			}
			// GONE also frees the view's space in the row, unlike INVISIBLE.
			composant.getView().setVisibility(
					(display == true) ? View.VISIBLE : View.GONE);    
		}
		long endtime = System.currentTimeMillis();
		Log.d("ChampEvenementListAdapter", "refilter : " + (endtime-time) + "ms.");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call inflates a fresh row and builds new field views.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = null;
		if (doublecolonne) {
			view = inflater.inflate(R.layout.lignedoubleconposant, null);

			FrameLayout frame0 = (FrameLayout) view
					.findViewById(R.id.frameLayout1);
			FrameLayout frame1 = (FrameLayout) view
					.findViewById(R.id.frameLayout2);

			// Row p shows fields 2p and 2p+1; for example, row 2 shows fields 4 and 5.
			int k = position * 2;

			Champ champ = champs.get(k);
			View champView = (View) champ.getView(factory);
			frame0.addView(champView);

			// With an odd count, the last row's second frame stays empty.
			if (k + 1 < this.champs.size()) {
				champ = champs.get(k + 1);
				View champView2 = (View) champ.getView(factory);
				frame1.addView(champView2);
				taggerVue(view, new View[] { champView, champView2 });
			} else {
				taggerVue(view, new View[] { champView });
			}
		} else {
			view = inflater.inflate(R.layout.ligneconposantunique, null);
			FrameLayout frame0 = (FrameLayout) view
					.findViewById(R.id.frameLayout1);
			View champView = (View) ((Champ) getItem(position))
					.getView(factory);
			frame0.addView(champView);
			taggerVue(view, new View[] { champView });
		}
		return view;
	}

}
