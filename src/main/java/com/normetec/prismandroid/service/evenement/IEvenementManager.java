/*
 * Contract for storing, deleting and querying events: single saves with a read flag, single or
 * bulk deletion, full reset, listings returned as EvenementAvecDistance, and a check for recent
 * nearby events.
 */
package com.normetec.prismandroid.service.evenement;

import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.evenements.Evenement;

import java.util.List;

public interface IEvenementManager {

	void sauvegarderEvenement(Evenement e, boolean lu);

	boolean supprimerEvenement(Evenement e);

	void supprimerEvenementsNonLocalises();

	void supprimerEvenements();

	void resetBD();

	List<EvenementAvecDistance> listerEvenements(Position position, int distance);

	List<EvenementAvecDistance> listerEvenements(int nombreEvenements);

	boolean nouveauEvenementsProches(Position position, int distance,
			int minutes, boolean enCoursSeulement, boolean aUtilisateur);

	/**
	 * The key and value arrays are paired by index to filter the listing.
	 */
	List<EvenementAvecDistance> listerEvenements(int limit, String[] key,
			String[] value, String[] orderby);

}
