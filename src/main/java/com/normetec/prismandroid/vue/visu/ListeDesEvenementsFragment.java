/*
 * Fragment whose list chargerEvenements rebuilds on each resume from the event manager, then
 * filters by module and nature as the host activity asks. With GPS filtering on and a known last
 * position, it asks for events within the configured distance; otherwise it asks for at most 200
 * events. A tap replaces this fragment with the event's detail in R.id.conteneurdefragment. A long
 * press hands the event to the host for editing.
 */
package com.normetec.prismandroid.vue.visu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.service.evenement.EvenementAvecDistance;
import com.normetec.prismandroid.service.evenement.EvenementManagerFactory;
import com.normetec.prismandroid.vue.util.PrismUtils;

import gls.outils.GLS;

import java.util.ArrayList;
import java.util.List;

/**
 * Liste des évènements de la base locale, filtrés comme l'hôte le demande : proches de la
 * position (distance "mce.visu.distance", 1000 m par défaut), du module métier, d'une nature.
 * Un appui ouvre le détail de l'évènement, un appui long sa fiche.
 */
public class ListeDesEvenementsFragment extends Fragment {

	/** L'activité qui porte la liste : ses filtres et les actions sur un évènement. */
	public interface HotePourListeDesEvenement {
		boolean filtreEvenementParGps();

		int filtreModuleMetier();

		boolean modePaysage();

		String filtreNature();

		void onEditEvenement(Evenement evt);

		void onCloseEvenement(Evenement evt);
	}

	/**
	 * Cap used only when events are not searched around a position.
	 */
	private static final int NB_MAX_EVENEMENTS = 200;

	private ListView liste;

	public ListeDesEvenementsFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		liste = new ListView(getActivity());
		liste.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Evenement evt = (Evenement) parent.getItemAtPosition(position);
				// The transaction is not added to the back stack; the way back goes through
				// DetailEvenementHost.retourListe.
				getParentFragmentManager().beginTransaction()
						.replace(R.id.conteneurdefragment, DetailEvenementFragment.newInstance(evt)).commit();
			}
		});
		liste.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				getHote().onEditEvenement((Evenement) parent.getItemAtPosition(position));
				// Returning true consumes the long press, so the tap handler does not also open
				// the detail.
				return true;
			}
		});
		return liste;
	}

	@Override
	public void onResume() {
		super.onResume();
		chargerEvenements();
	}

	private HotePourListeDesEvenement getHote() {
		return (HotePourListeDesEvenement) getActivity();
	}

	/** Relit les évènements selon les filtres de l'hôte. */
	public void chargerEvenements() {
		// Returns early when the view is not created yet or the fragment is detached, since both
		// the list and the host are needed.
		if (liste == null || getActivity() == null) {
			return;
		}
		HotePourListeDesEvenement hote = getHote();
		// The same position goes to the adapter even when it was not used for the search, so
		// distances show whenever it is known.
		Position position = PrismUtils.getDernierePosition();
		List<EvenementAvecDistance> trouves;
		if (hote.filtreEvenementParGps() && position != null) {
			trouves = EvenementManagerFactory.getInstance(getActivity()).listerEvenements(position,
					PrismUtils.getInt("mce.visu.distance", 1000));
		} else {
			trouves = EvenementManagerFactory.getInstance(getActivity()).listerEvenements(NB_MAX_EVENEMENTS);
		}
		List<Evenement> evenements = new ArrayList<Evenement>();
		if (trouves != null) {
			for (EvenementAvecDistance ed : trouves) {
				// -1 from the host turns off the module filter and a null nature code turns off
				// the nature filter; an event without a nature fails any nature filter. Example:
				// module filter 3 keeps only entries whose codeMM is 3.
				boolean module = hote.filtreModuleMetier() == -1 || ed.codeMM == hote.filtreModuleMetier();
				boolean nature = hote.filtreNature() == null
						|| (ed.e.getValeurNature() != null && GLS.egal(ed.e.getValeurNature().getCode(), hote.filtreNature()));
				if (module && nature) {
					evenements.add(ed.e);
				}
			}
		}
		liste.setAdapter(new EvenementSecondaireListAdapter(getActivity(), position, evenements));
	}
}
