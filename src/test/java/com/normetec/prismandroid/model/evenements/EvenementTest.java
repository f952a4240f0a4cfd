/*
 * Checks the round trip from a filled Nature to an Evenement and back. extraireValeurs turns the
 * Nature's fields into a ValeurNature, an Evenement wraps that, and chargerValeurs on a fresh
 * Nature restores the same selections and texts. The tests also check three other things. DeepCopy
 * must give an event whose nature values and photo list are independent of the source.
 * EvenementTriListe must order events on one named field value, with value-less events kept last.
 * Version must compare dotted numbers part by part. Each test builds its own nature through
 * nature(), so no state is shared between tests.
 */
package com.normetec.prismandroid.model.evenements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.normetec.deepcopyutil.DeepCopy;
import com.normetec.prismandroid.model.Version;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.ChampDropListe;
import com.normetec.prismandroid.model.evenements.champs.ChampEntier;
import com.normetec.prismandroid.model.evenements.champs.ChampLocalisation;
import com.normetec.prismandroid.model.evenements.champs.ChampMultiple;
import com.normetec.prismandroid.model.evenements.champs.ChampTexte;
import com.normetec.prismandroid.model.evenements.tri.EvenementTriListe;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampEntier;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampTexte;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Valeurs d'une nature extraites en événement et rechargées, copie profonde, tri et versions.
 */
public class EvenementTest {

	/** Nature "accident" : description, localisation, et un groupe avec un texte et un entier. */
	private static Nature nature() {
		Nature n = new Nature("accident", "Accident", 0);
		ChampDropListe description = new ChampDropListe("description");
		description.setValeurs(Arrays.asList("Matériel", "Corporel"));
		ChampMultiple groupe = new ChampMultiple("bilan");
		groupe.getChamps().add(new ChampTexte("detail"));
		groupe.getChamps().add(new ChampEntier("blesses"));
		n.getChamps().addAll(Arrays.<Champ> asList(description, new ChampLocalisation("localisation"), groupe));
		return n;
	}

	@Test
	public void valeursExtraitesPuisRechargees() {
		Nature n = nature();
		// Index 1 selects the second entry of the description list, which is why the reloaded
		// nature reads "Corporel" further down.
		n.getDescription().setIndexSelectionnee(1);
		((ChampTexte) ((ChampMultiple) n.getChamps().get(2)).getChamps().get(0)).setValeur("2 véhicules");

		Evenement e = new Evenement(n.extraireValeurs());
		assertEquals("accident", e.getValeurNature().getCode());
		assertEquals(1, e.getValeurNature().getDescription().getIndexSelectionnee());
		// The event's location is the very object held in its nature values, not a copy, so
		// changing one changes the other.
		assertSame(e.getValeurNature().getLocalisation(), e.getLocalisation());
		// Four values, not three: the group does not count as one value but adds one value for
		// each of its two inner fields.
		assertEquals(4, e.getValeurNature().getValeurs().size());

		// A second, untouched nature is used so the reloaded description and text can only come
		// from the event's values, not from state left in n.
		Nature autre = nature();
		autre.chargerValeurs(e.getValeurNature());
		assertEquals("Corporel", autre.getDescription().getValeurSelectionnee());
		assertEquals("2 véhicules", ((ChampTexte) ((ChampMultiple) autre.getChamps().get(2)).getChamps().get(0)).getValeur());
		// une nature se trouve par son code, comme un raccourci vers elle
		assertEquals(autre, new RaccourciNature(n, 0));
		// A Nature is also expected to equal its plain code string.
		assertTrue(n.equals("accident"));
		// Built with 0, the shortcut's label is expected to be the description entry at index 0,
		// not the nature's own label "Accident".
		assertEquals("Matériel", new RaccourciNature(n, 0).getLabel());
	}

	@Test
	public void copieProfondeDUnEvenement() {
		Evenement e = new Evenement(nature().extraireValeurs());
		e.getPhotos().add("p1.jpg");
		Evenement copie = DeepCopy.copy(e);
		assertNotSame(e, copie);
		// The unique id is carried into the copy unchanged, so a copy still identifies the same
		// event.
		assertEquals(e.getIdUnique(), copie.getIdUnique());
		assertEquals(e.getValeurNature().getValeurs().size(), copie.getValeurNature().getValeurs().size());
		copie.getValeurNature().getDescription().setIndexSelectionnee(0);
		copie.getPhotos().add("p2.jpg");
		// -1 is the unselected index of a fresh nature; it must stay -1 after the copy selects
		// index 0, which shows the nature values were not shared.
		assertEquals(-1, e.getValeurNature().getDescription().getIndexSelectionnee());
		assertEquals(Arrays.asList("p1.jpg"), e.getPhotos());
	}

	private static Evenement evenement(long creation, String detail, int blesses) {
		ValeurChampTexte t = new ValeurChampTexte("detail");
		t.setValeur(detail);
		ValeurChampEntier b = new ValeurChampEntier("blesses");
		b.setValeur(blesses);
		Evenement e = new Evenement(new ValeurNature("accident", new ArrayList<>(Arrays.asList(t, b))));
		e.setDateCreation(creation);
		return e;
	}

	@Test
	public void triPersonnaliseSurUnChamp() {
		Evenement e1 = evenement(3, "b", 2);
		Evenement e2 = evenement(1, "c", 10);
		Evenement e3 = evenement(2, "a", 1);
		Evenement sansValeur = new Evenement(new ValeurNature("accident", null));
		List<Evenement> liste = new ArrayList<>(Arrays.asList(e1, sansValeur, e2, e3));
		// With true the order is descending on "blesses": 10, 2, 1 gives e2, e1, e3, and the event
		// without values goes after them.
		new EvenementTriListe("blesses", true).trierEvenements(liste);
		assertEquals(Arrays.asList(e2, e1, e3, sansValeur), liste);
		new EvenementTriListe("detail", false).trierEvenements(liste);
		// With false the order is ascending on "detail": "a", "b", "c" gives e3, e1, e2, and the
		// event without values is still last in this direction too.
		assertEquals(Arrays.asList(e3, e1, e2, sansValeur), liste);
		new EvenementTriListe(null, false).trierEvenements(liste);
		// With no field name the order no longer follows a field value; only e2's position is
		// pinned here.
		assertSame(e2, liste.get(1));
	}

	@Test
	public void comparaisonDeVersions() {
		// Parts compare as numbers, so 10 beats 2; as text, "1.9.10" would sort below "1.9.2".
		assertTrue(new Version("1.9.10").estSuperieure(new Version("1.9.2")));
		// A missing third part ranks lower than a present one: "1.9" is below "1.9.1".
		assertTrue(new Version("1.9").estInferieure(new Version("1.9.1")));
		// Trailing zero parts add nothing: "2.0.0" is not above "2".
		assertFalse(new Version("2.0.0").estSuperieure(new Version("2")));
		// A blank string yields a null version instead of an error.
		assertTrue(new Version(" ").estNulle());
		assertEquals("1.9.2", new Version("1.9.2").toString());
	}
}
