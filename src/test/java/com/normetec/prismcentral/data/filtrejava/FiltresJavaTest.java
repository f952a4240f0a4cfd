/*
 * Events are built here from a nature code and field values, with no base involved. Each filter is
 * constructed from a nature, a field and the values to match, and is checked only through accept.
 * The integer filter takes its threshold either as an int or from a string list. A restriction set
 * on the field also decides acceptance. FiltreJavaSituationDDP instead takes a map from nature
 * code to Nature and a boolean, and judges a whole Situation from the natures of its events.
 */
package com.normetec.prismcentral.data.filtrejava;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.Situation;
import com.normetec.prismandroid.model.evenements.ValeurNature;
import com.normetec.prismandroid.model.evenements.champs.ChampDropListe;
import com.normetec.prismandroid.model.evenements.champs.ChampEntier;
import com.normetec.prismandroid.model.evenements.champs.ChampMultiCheckBox;
import com.normetec.prismandroid.model.evenements.champs.ChampTexte;
import com.normetec.prismandroid.model.evenements.champs.restrictions.Restriction;
import com.normetec.prismandroid.model.evenements.champs.restrictions.RestrictionChoixUnique;
import com.normetec.prismandroid.model.evenements.champs.restrictions.RestrictionDefinition;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampCollectionChoixUnique;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampEntier;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampMultiCheckBox;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampTexte;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Les filtres java gardent ou écartent les évènements (et les situations) selon la valeur d'un
 * champ, la nature ou le DDP.
 */
public class FiltresJavaTest {

	/**
	 * The nature handed to the field filters; events themselves carry only the code "ACC" through
	 * ValeurNature.
	 */
	private static final Nature ACCIDENT = new Nature("ACC", "Accident", 1);

	/**
	 * Returns an event whose ValeurNature has the given code and exactly the given field values,
	 * in order.
	 */
	private static Evenement evenement(String nature, ValeurChamp... valeurs) {
		return new Evenement(new ValeurNature(nature, new ArrayList<ValeurChamp>(Arrays.asList(valeurs))));
	}

	/**
	 * Always a value for the "blesses" field, which is the field the integer filters read.
	 */
	private static ValeurChampEntier entier(int valeur) {
		ValeurChampEntier v = new ValeurChampEntier("blesses");
		v.setValeur(valeur);
		return v;
	}

	private static ValeurChampCollectionChoixUnique gravite(String valeur) {
		ValeurChampCollectionChoixUnique v = new ValeurChampCollectionChoixUnique("gravite");
		v.setValeur(valeur);
		return v;
	}

	@Test
	public void champEntierAPartirDuSeuil() {
		// A threshold of 3 is inclusive: 3 and 7 pass, 2 fails.
		FiltreChampEntier filtre = new FiltreChampEntier(ACCIDENT, new ChampEntier("blesses"), 3);
		assertTrue(filtre.accept(evenement("ACC", entier(3))));
		assertTrue(filtre.accept(evenement("ACC", entier(7))));
		assertFalse(filtre.accept(evenement("ACC", entier(2))));
		// sans valeur pour le champ, l'évènement est écarté
		assertFalse(filtre.accept(evenement("ACC", gravite("Grave"))));
	}

	@Test
	public void champEntierSeuilLuDansLaListe() {
		ChampEntier champ = new ChampEntier("blesses");
		// The list form reads its threshold from the string, so "4" makes 3 fail.
		assertFalse(new FiltreChampEntier(ACCIDENT, champ, Arrays.asList("4")).accept(evenement("ACC", entier(3))));
		// un seuil illisible vaut 0
		assertTrue(new FiltreChampEntier(ACCIDENT, champ, Arrays.asList("beaucoup")).accept(evenement("ACC", entier(0))));
	}

	@Test
	public void restrictionDuChampRefusee() {
		ChampEntier champ = new ChampEntier("blesses");
		// With a restriction on gravite set to Grave, an event with Léger fails even though 2
		// blessés reach threshold 1. With Grave, the same event passes.
		champ.setRestrictions(Collections.<Restriction>singletonList(
				new RestrictionChoixUnique(new RestrictionDefinition("gravite", true, "Grave"))));
		FiltreChampEntier filtre = new FiltreChampEntier(ACCIDENT, champ, 1);
		assertTrue(filtre.accept(evenement("ACC", entier(2), gravite("Grave"))));
		assertFalse(filtre.accept(evenement("ACC", entier(2), gravite("Léger"))));
	}

	@Test
	public void champTexteContientUneValeur() {
		// "ROU" matches "Route de Doullens", so matching ignores case. "Place du marché" contains
		// neither value, so it fails.
		FiltreChampTexte filtre = new FiltreChampTexte(ACCIDENT, new ChampTexte("lieu"), Arrays.asList("pont", "ROU"));
		ValeurChampTexte route = new ValeurChampTexte("lieu");
		route.setValeur("Route de Doullens");
		ValeurChampTexte place = new ValeurChampTexte("lieu");
		place.setValeur("Place du marché");
		assertTrue(filtre.accept(evenement("ACC", route)));
		assertFalse(filtre.accept(evenement("ACC", place)));
	}

	@Test
	public void choixUniqueDansLaListe() {
		FiltreCollectionChoixUnique filtre = new FiltreCollectionChoixUnique(ACCIDENT,
				new ChampDropListe("gravite"), Arrays.asList("Grave", "Mortel"));
		// Mortel is in the list and passes; Léger is not and fails.
		assertTrue(filtre.accept(evenement("ACC", gravite("Mortel"))));
		assertFalse(filtre.accept(evenement("ACC", gravite("Léger"))));
	}

	@Test
	public void choixMultipleUnChoixCommun() {
		FiltreCollectionChoixMultiple filtre = new FiltreCollectionChoixMultiple(ACCIDENT,
				new ChampMultiCheckBox("meteo"), Arrays.asList("neige", "verglas"));
		ValeurChampMultiCheckBox valeur = new ValeurChampMultiCheckBox("meteo");
		// The value is changed after being added to the event, so each accept reads the current
		// selection. No selection fails, "pluie" alone fails, and one shared choice, "verglas", is
		// enough to pass.
		Evenement evenement = evenement("ACC", valeur);
		assertFalse(filtre.accept(evenement));
		valeur.setValeursSelectionnee(Arrays.asList("pluie"));
		assertFalse(filtre.accept(evenement));
		valeur.setValeursSelectionnee(Arrays.asList("pluie", "verglas"));
		assertTrue(filtre.accept(evenement));
	}

	@Test
	public void nature() {
		// Only the event's nature code is compared with "ACC".
		FiltreNature filtre = new FiltreNature("ACC");
		assertTrue(filtre.accept(evenement("ACC")));
		assertFalse(filtre.accept(evenement("TRV")));
	}

	@Test
	public void situationDDP() {
		// Only ACC has the DDP field, and the map gives the nature for each event's code. With
		// true, a situation passes if any of its events is DDP, so the mixed situation passes and
		// the travaux one fails. With false, both results are inverted.
		Nature ddp = new Nature("ACC", "Accident", 1);
		ddp.getChamps().add(new ChampTexte(ConstantesPrismCommun.CHAMP_SYSTEM_DDP));
		Map<String, Nature> natures = new HashMap<String, Nature>();
		natures.put("ACC", ddp);
		natures.put("TRV", new Nature("TRV", "Travaux", 1));
		Situation accident = new Situation();
		accident.getEvenements().add(evenement("TRV"));
		accident.getEvenements().add(evenement("ACC"));
		Situation travaux = new Situation();
		travaux.getEvenements().add(evenement("TRV"));

		assertTrue(new FiltreJavaSituationDDP(natures, true).accept(accident));
		assertFalse(new FiltreJavaSituationDDP(natures, true).accept(travaux));
		assertFalse(new FiltreJavaSituationDDP(natures, false).accept(accident));
		assertTrue(new FiltreJavaSituationDDP(natures, false).accept(travaux));
	}
}
