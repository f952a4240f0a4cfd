/*
 * Keeps events in a primary EvenementManager and, when cartography is enabled, copies saves and
 * deletions into a second EvenementManagerSQL store named "evts". The constructor decides whether
 * that copy is used. It also rebuilds the copy from the primary list when their event counts
 * differ. Every listing and proximity query is answered by the primary manager alone.
 */
package com.normetec.prismandroid.service.evenement;

import android.content.Context;
import android.util.Log;

import symelin.android.evenement.EvenementManagerSQL;

import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.service.synchro.SynchroControleurFactory;
import com.normetec.prismandroid.vue.util.PrismUtils;

import java.util.List;

public class EvenementManagerFacade implements IEvenementManager {

	private static final String LOG_TAGCAT = "EvenementManagerFacade";
	/**
	 * Copy store; it is only created when cartography is enabled, and only written to while carto
	 * is true.
	 */
	EvenementManagerSQL evtSql;
	EvenementManager evtManager;
	/**
	 * Becomes true only after the copy is opened and resynchronised; if anything in the
	 * constructor throws first, it stays false and later calls skip the copy.
	 */
	boolean carto = false;

	public EvenementManagerFacade(Context ctx) {

		evtManager = new EvenementManager(ctx);

		try {
			if (PrismUtils.isCartoEnable()) {
				evtSql = new EvenementManagerSQL(ctx, "evts");

				Log.d(LOG_TAGCAT, "Nombre d'evts: " + evtManager.nbEvenements()
						+ " -- " + evtSql.getNbEvenement());

				// Resynchronise la base carto si le nombre d'evts diffère
				if (evtManager.nbEvenements() != evtSql.getNbEvenement()) {
					// Counts differ, for example 12 in the primary base and 10 in the copy: the
					// copy is emptied and refilled from the primary list, so both then hold the
					// same events.
					List<EvenementAvecDistance> evtAltBDD = evtManager
							.listerEvenements(0);
					evtSql.resetBD();
					for (EvenementAvecDistance evt : evtAltBDD) {
						evtSql.sauvegarderEvenement(evt.e, true, false);
					}
				}

				carto = true;
			} else {
				carto = false;
			}
		} catch (Exception e) {
			Log.e("EVTMANAGER_FACADE","",e);
		}

	}

	@Override
	public void sauvegarderEvenement(Evenement e, boolean lu) {
		// A null event is ignored. An unread event (lu false) is also passed to the
		// synchronisation controller after the primary save and before the copy is written.
		if (e != null) {
			evtManager.sauvegarderEvenement(e, lu);

			if (!lu)
				SynchroControleurFactory.getInstance().recevoirEvenement(e);

			if (carto) {
				evtSql.sauvegarderEvenement(e, lu);
			}
		}
	}

	@Override
	public boolean supprimerEvenement(Evenement e) {
		// The result reports only the primary deletion; the copy's outcome is not checked.
		boolean res = evtManager.supprimerEvenement(e);

		if (carto) {
			evtSql.supprimerEvenement(e);
		}

		return res;
	}

	@Override
	public void supprimerEvenementsNonLocalises() {
		evtManager.supprimerEvenementsNonLocalises();
	}

	@Override
	public void supprimerEvenements() {
		evtManager.supprimerEvenements();
		if (carto) {
			evtSql.supprimerEvenements();
		}
	}

	@Override
	public void resetBD() {
		// The copy is reset before the primary base.
		if (carto) {
			evtSql.resetBD();
		}
		evtManager.resetBD();
	}

	@Override
	public List<EvenementAvecDistance> listerEvenements(Position position,
			int distance) {
		// Queries read from the primary manager only, never from the copy.
		return evtManager.listerEvenements(position, distance);
	}

	@Override
	public List<EvenementAvecDistance> listerEvenements(int nombreEvenements) {
		return evtManager.listerEvenements(nombreEvenements);
	}

	@Override
	public boolean nouveauEvenementsProches(Position position, int distance,
			int minutes, boolean enCoursSeulement, boolean aUtilisateur) {
		return evtManager.nouveauEvenementsProches(position, distance, minutes,
				enCoursSeulement, aUtilisateur);
	}

	@Override
	public List<EvenementAvecDistance> listerEvenements(int limit,
			String[] keys, String[] values, String[] orderby) {
		return evtManager.listerEvenements(limit, keys, values, orderby);
	}

}
