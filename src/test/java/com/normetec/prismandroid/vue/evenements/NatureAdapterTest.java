/*
 * Checks the nature grid adapter for an agent whose profile refuses one of three natures. The
 * short list keeps only the permitted natures of the session's module and ends with a null
 * see-more cell. afficherTout switches to every permitted nature, and with the see-more flag off
 * the trailing null cell is absent.
 */
package com.normetec.prismandroid.vue.evenements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.normetec.prismandroid.MapDescription;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.NatureOuRaccourci;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;

/**
 * La grille des natures : réduite aux natures du module métier de l'agent que son profil permet
 * de créer, la case "voir plus" (l'élément null) ouvrant toutes les natures permises.
 */
@RunWith(RobolectricTestRunner.class)
public class NatureAdapterTest {

	@After
	public void fermer() throws Exception {
		SessionDeTest.fermer();
	}

	@Test
	public void naturesDuModulePuisVoirPlus() throws Exception {
		Nature nid = SessionDeTest.nature("nid");
		// Built with 5 as its third argument instead of the 0 that SessionDeTest.nature uses, so
		// accident is left out of the short list but appears in the full one.
		Nature accident = new Nature("accident", "Accident", 5);
		Nature interdite = SessionDeTest.nature("interdite");
		SessionDeTest.ouvrir(nid, accident, interdite);
		MapDescription creation = new MapDescription();
		// Action 44 is one of the four keys ouvrir put into the profile. Replacing its map with
		// one whose natures-refusees entry names interdite removes that nature from both lists.
		creation.put("natures-refusees", "interdite");
		IdentificationControleurFactory.getInstance().getProfil().getParametres().put(44, creation);
		List<NatureOuRaccourci> natures = new ArrayList<NatureOuRaccourci>(Arrays.asList(nid, accident, interdite));

		NatureAdapter adapter = new NatureAdapter(RuntimeEnvironment.getApplication(), natures, true);
		// Short list: nid at index 0, then the null see-more cell, so the count is 2.
		assertFalse(adapter.isVoirTout());
		assertEquals(2, adapter.getCount());
		assertEquals(nid, adapter.getItem(0));
		assertNull(adapter.getItem(1));

		adapter.afficherTout();
		assertTrue(adapter.isVoirTout());
		// Full list: nid, then accident, still without interdite, then the null cell at index 2.
		assertEquals(3, adapter.getCount());
		assertEquals(accident, adapter.getItem(1));
		assertNull(adapter.getItem(2));

		// sans "voir plus", pas de case pour ouvrir les autres natures
		assertEquals(1, new NatureAdapter(RuntimeEnvironment.getApplication(), natures, false).getCount());
	}
}
