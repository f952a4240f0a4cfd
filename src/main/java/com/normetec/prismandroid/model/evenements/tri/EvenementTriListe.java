/*
 * Sorts a list of events in place, using one key per event. When no field name is set, the key is
 * the creation date. Otherwise it is the value of that field in the event's nature values, turned
 * into a Double, a String or a Long. Events with no usable key stay after all the others, in both
 * ascending and descending order.
 */
package com.normetec.prismandroid.model.evenements.tri;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampCollectionChoixUnique;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampDecimal;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampEntier;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampTexte;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Tri personnalisé des listes d'événements d'une nature : sur la valeur d'un champ (nombre, date
 * ou texte), ou sur la date de création sans champ ; les événements sans valeur viennent en
 * dernier.
 */
public class EvenementTriListe implements Serializable {

	private static final long serialVersionUID = 1L;
	private String nomChamp;
	private boolean decroissant;

	public EvenementTriListe(String nomChamp, boolean decroissant) {
		this.nomChamp = nomChamp;
		this.decroissant = decroissant;
	}

	public void trierEvenements(List<Evenement> evenements) {
		Collections.sort(evenements, new Comparator<Evenement>() {
			@Override
			public int compare(Evenement e1, Evenement e2) {
				Comparable<Object> c1 = cle(e1);
				Comparable<Object> c2 = cle(e2);
				if (c1 == null || c2 == null) {
					// Events without a key sort after events with one, and two keyless events
					// count as equal. Example: c1 null and c2 = 3.0 returns 1, so e1 goes after
					// e2. This test runs before the reversal below, so a descending sort still
					// puts keyless events last.
					return c1 == null ? (c2 == null ? 0 : 1) : -1;
				}
				int resultat = c1.compareTo(c2);
				// For descending order the result is negated. Comparing 2.0 with 5.0 gives a
				// negative number in ascending order and a positive one in descending order.
				return decroissant ? -resultat : resultat;
			}
		});
	}

	@SuppressWarnings("unchecked")
	private Comparable<Object> cle(Evenement evenement) {
		if (nomChamp == null) {
			// Without a field name every event has a key, so no event is pushed to the end.
			return (Comparable<Object>) (Comparable<?>) Long.valueOf(evenement.getDateCreation());
		}
		if (evenement.getValeurNature() == null) {
			return null;
		}
		ValeurChamp valeur = evenement.getValeurNature().getValeur(nomChamp);
		if (valeur == null) {
			return null;
		}
		Comparable<?> c = null;
		if (valeur instanceof ValeurChampEntier) {
			// Integers are widened to Double, like decimals, so both numeric kinds produce the
			// same key type and compare with each other.
			c = Double.valueOf(((ValeurChampEntier) valeur).getValeur());
		} else if (valeur instanceof ValeurChampDecimal) {
			c = Double.valueOf(((ValeurChampDecimal) valeur).getValeur());
		} else if (valeur instanceof ValeurChampTexte) {
			c = ((ValeurChampTexte) valeur).getValeur();
		} else if (valeur instanceof ValeurChampCollectionChoixUnique) {
			c = ((ValeurChampCollectionChoixUnique) valeur).getValeur();
		} else {
			// Any other value kind goes through MetierCommun.getValeurDateLong. A result of -1
			// leaves the key null, so the event sorts last.
			long date = MetierCommun.getValeurDateLong(valeur);
			if (date != -1) {
				c = Long.valueOf(date);
			}
		}
		return (Comparable<Object>) c;
	}
}
