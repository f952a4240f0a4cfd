/*
 * Exercises both directions of each field type. parseValeur turns stored text into a value object,
 * setValeurChamp loads that value into the field, and valueOf writes the field back as {name,
 * text} pairs. Most tests parse, load, then write again and compare the text, so a change to
 * either direction shows up here. Unreadable or impossible text is expected to give an unchecked
 * value rather than an exception. Unchecked values are written as empty text, or, for the decimal
 * field, not written at all. A ChampMultiple writes one pair per inner field, in insertion order.
 */
package com.normetec.prismandroid.model.evenements.champs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampCollectionChoixUnique;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampDateHeure;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampDecimal;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampEntier;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampHeure;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampImages;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampLocalisation;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampMultiCheckBox;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampVehiculeEnCause;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Lecture (parseValeur) et écriture (valueOf) des valeurs de chaque type de champ : le texte écrit
 * se relit en la même valeur.
 */
public class ChampsTest {

	/** Le texte du seul couple {nom, valeur} écrit par le champ. */
	private static String texte(Champ champ) {
		// Fails the test unless exactly one pair is written under the field's own name, then
		// returns that pair's text, which may be null as in the drop-list case.
		List<String[]> couples = champ.valueOf();
		assertEquals(1, couples.size());
		assertEquals(champ.getNom(), couples.get(0)[0]);
		return couples.get(0)[1];
	}

	@Test
	public void dateHeureLueEnTexteOuEnMillisecondesEtReecrite() {
		ChampDateHeure champ = new ChampDateHeure("dateArriveeSite");
		champ.setValeurChamp(champ.parseValeur("05/03/2021 14:07:00"));
		assertTrue(champ.isChecked());
		assertEquals(2021, champ.getAnnee());
		// Months are zero-based as in Calendar, so March reads 2.
		assertEquals(2, champ.getMois());
		assertEquals(5, champ.getJour());
		assertEquals(14, champ.getHeure());
		assertEquals(7, champ.getMinute());
		// The written form always carries seconds, here ":00".
		assertEquals("05/03/2021 14:07:00", texte(champ));

		// les dates des actions d'intervention arrivent en millisecondes
		Calendar c = Calendar.getInstance();
		c.set(2022, Calendar.DECEMBER, 31, 23, 59, 10);
		ValeurChampDateHeure v = (ValeurChampDateHeure) champ.parseValeur(String.valueOf(c.getTimeInMillis()));
		// A millisecond input is written back with its seconds dropped to 00: 23:59:10 reads
		// 23:59:00.
		assertEquals("31/12/2022 23:59:00", v.getValeur());

		// vide ou illisible : non cochée, écrite vide
		champ.setValeurChamp(champ.parseValeur(""));
		assertFalse(champ.isChecked());
		assertEquals("", texte(champ));
		// Day 32 gives an unchecked value rather than rolling over into the next month.
		assertFalse(((ValeurChampDateHeure) champ.parseValeur("32/01/2021 10:00")).isChecked());
	}

	@Test
	public void dateSansHeureEtDateImpossible() {
		ChampDate champ = new ChampDate("date");
		// 2024 is a leap year, so 29 February is accepted; the same day in 2023 gives an unchecked
		// value that writes "".
		champ.setValeurChamp(champ.parseValeur("29/02/2024"));
		assertTrue(champ.isChecked());
		// Zero-based month: February reads 1.
		assertEquals(1, champ.getMois());
		assertEquals("29/02/2024", texte(champ));
		champ.setValeurChamp(champ.parseValeur("29/02/2023"));
		assertFalse(champ.isChecked());
		assertEquals("", texte(champ));
	}

	@Test
	public void heureLueSeuleOuDansUneDate() {
		ChampHeure champ = new ChampHeure("heure");
		champ.setValeurChamp(champ.parseValeur("08:05"));
		assertEquals("08:05", texte(champ));
		// A full date-time is accepted too; only its hour and minute are kept, without seconds.
		ValeurChampHeure v = (ValeurChampHeure) champ.parseValeur("05/03/2021 17:45:00");
		assertEquals("17:45", v.getValeur());
		// 25 is outside the hour range, so the value is unchecked.
		assertFalse(((ValeurChampHeure) champ.parseValeur("25:00")).isChecked());
	}

	@Test
	public void decimalNonCocheQuandIllisibleEtAbsentDuFlux() {
		ChampDecimal champ = new ChampDecimal("temperatureAir", -20, 40, true);
		// The decimal separator read here is a dot.
		champ.setValeurChamp(champ.parseValeur("-3.5"));
		assertTrue(champ.isChecked());
		assertEquals(-3.5, champ.getValeur(), 1e-6);
		assertEquals("-3.5", texte(champ));
		ValeurChampDecimal illisible = (ValeurChampDecimal) champ.parseValeur("abc");
		assertFalse(illisible.isChecked());
		// An unreadable decimal keeps -20, the first constructor argument, as its value but stays
		// unchecked.
		assertEquals(-20, illisible.getValeur(), 0);
		// Unlike the date fields, which write an empty text, an unchecked decimal produces no pair
		// at all.
		assertTrue(champ.valueOf(illisible).isEmpty());
	}

	@Test
	public void entierEtTexte() {
		ChampEntier entier = new ChampEntier("nbBlesses");
		// Surrounding spaces are ignored before parsing.
		entier.setValeurChamp(entier.parseValeur(" 13 "));
		assertEquals(13, entier.getValeur());
		assertEquals("13", texte(entier));
		// "12.6" is not rounded; it is refused as an integer.
		assertFalse(((ValeurChampEntier) entier.parseValeur("12.6")).isChecked());

		ChampTexte texte = new ChampTexte("commentaire");
		texte.setValeurChamp(texte.parseValeur("Chaussée glissante"));
		assertEquals("Chaussée glissante", texte.getValeur());
		assertEquals("Chaussée glissante", texte(texte));
	}

	@Test
	public void listeDeroulanteAvecChoixAutre() {
		ChampDropListe champ = new ChampDropListe("description");
		champ.setValeurs(Arrays.asList("Animal", "Objet", "Autre"));
		// Index 2, "Autre", becomes the catch-all choice for text outside the list.
		champ.setIndiceAutreChoix(2);
		ValeurChampCollectionChoixUnique v = (ValeurChampCollectionChoixUnique) champ.parseValeur("Objet");
		// A text found in the list gives its index: "Objet" is 1.
		assertEquals(1, v.getIndexSelectionnee());
		champ.setValeurChamp(v);
		assertEquals("Objet", champ.getValeurSelectionnee());
		assertEquals("Objet", texte(champ));

		// un texte hors liste est le choix "autre", écrit tel quel
		champ.setValeurChamp(champ.parseValeur("Pneu"));
		// The free text selects index 2, yet getValeurSelectionnee returns the text typed, not the
		// label "Autre".
		assertEquals(2, champ.getIndexSelectionnee());
		assertEquals("Pneu", champ.getValeurSelectionnee());
		assertEquals("Pneu", texte(champ));

		// sans choix (indice -1), la liste s'écrit sans lever d'exception
		champ.setValeurChamp(new ValeurChampCollectionChoixUnique("description"));
		// With index -1 the written text is null, not "".
		assertNull(texte(champ));
	}

	@Test
	public void choixUniqueHorsListeSansChoixAutre() {
		ChampDropListe champ = new ChampDropListe("voie");
		champ.setValeurs(Arrays.asList("Droite", "Gauche"));
		champ.setValeurChamp(champ.parseValeur("Centre"));
		// Without a catch-all index, a text outside the list leaves nothing selected.
		assertEquals(-1, champ.getIndexSelectionnee());
		assertNull(champ.getValeurSelectionnee());
	}

	@Test
	public void vehiculesEnCauseEcritsEnDescriptionEtRelus() {
		ChampVehiculeEnCause champ = new ChampVehiculeEnCause("vehicules");
		champ.setVl(2);
		champ.setVtc(1);
		champ.setAnimaux(3);
		// Counts are written as key=count joined by ':'; zero categories such as pl are left out,
		// and vtc is written under the key "tc".
		assertEquals("vl=2:tc=1:animaux=3", texte(champ));
		ValeurChampVehiculeEnCause v = (ValeurChampVehiculeEnCause) champ.parseValeur("vl=2:tc=1:animaux=3");
		assertEquals(2, v.getVl());
		assertEquals(1, v.getVtc());
		assertEquals(3, v.getAnimaux());
		// A category absent from the text reads back as 0.
		assertEquals(0, v.getPl());

		champ.setValeurChamp(new ValeurChampVehiculeEnCause("vehicules"));
		// All counts at zero write an empty text.
		assertEquals("", texte(champ));
	}

	@Test
	public void listeACocherAvecNcEtAutre() {
		ChampMultiCheckBox champ = new ChampMultiCheckBox("equipements");
		champ.setValeurs(Arrays.asList("Cones", "Panneau", "Fleche"));
		// These two private fields are set by reflection under these exact names, so renaming them
		// breaks this test.
		ReflectionHelpers.setField(champ, "ncValeur", "NC");
		ReflectionHelpers.setField(champ, "autreLabel", "Autre");
		champ.getValeursSelectionnee().add("Cones");
		champ.getValeursSelectionnee().add("Fleche");
		champ.setAutreValeur("Barrière");
		// Selected entries come first in selection order, then the catch-all label and its text
		// after a colon.
		assertEquals("Cones,Fleche,Autre:Barrière", texte(champ));

		ValeurChampMultiCheckBox v = (ValeurChampMultiCheckBox) champ.parseValeur("Cones,Fleche,Autre:Barrière");
		assertEquals(Arrays.asList("Cones", "Fleche"), v.getValeursSelectionnee());
		assertEquals("Barrière", v.getAutreValeur());
		assertFalse(v.isNcSelectionne());
		// une virgule dans le texte du choix autre reste dans ce texte
		v = (ValeurChampMultiCheckBox) champ.parseValeur("Cones,Autre:Barrière, côté droit");
		// Only the part before "Autre:" is split on commas.
		assertEquals(Arrays.asList("Cones"), v.getValeursSelectionnee());
		assertEquals("Barrière, côté droit", v.getAutreValeur());

		// "NC" sets the NC flag on its own and clears the catch-all text; it is written back as
		// "NC" alone.
		champ.setValeurChamp(champ.parseValeur("NC"));
		assertTrue(champ.isNcSelectionne());
		assertNull(champ.getAutreValeur());
		assertEquals("NC", texte(champ));
	}

	@Test
	public void localisationEcriteEtRelueAvecSesPoints() {
		ChampLocalisation champ = new ChampLocalisation("localisation");
		// The field holds a location value from construction, which is filled in place here.
		ValeurChampLocalisation v = (ValeurChampLocalisation) champ.getValeurChamp();
		v.setAxe("D929");
		v.setPrDebut(12);
		v.setAbsPrDebut(150);
		v.setPrFin(13);
		v.setAbsPrFin(20);
		v.setSensPr(1);
		v.setVoie("ROUTE");
		v.setCommune("Albert");
		// X and y are parallel arrays: the first pair gives the start position and the last pair
		// the end position, as the checks below show.
		v.setX(new float[] { 2.5f, 2.75f });
		v.setY(new float[] { 49.75f, 50f });

		ValeurChampLocalisation relue = (ValeurChampLocalisation) champ.parseValeur(texte(champ));
		assertEquals("D929", relue.getAxe());
		assertEquals(12, relue.getPrDebut());
		assertEquals(150, relue.getAbsPrDebut());
		assertEquals(13, relue.getPrFin());
		assertEquals(20, relue.getAbsPrFin());
		assertEquals(1, relue.getSensPr());
		assertEquals("ROUTE", relue.getVoie());
		assertEquals("Albert", relue.getCommune());
		assertArrayEquals(new float[] { 2.5f, 2.75f }, relue.getX(), 0);
		assertArrayEquals(new float[] { 49.75f, 50f }, relue.getY(), 0);
		assertEquals(2.5f, relue.getPositionDebut().getX(), 0);
		assertEquals(50f, relue.getPositionFin().getY(), 0);

		champ.setValeurChamp(relue);
		// Once loaded, the field itself exposes the start position taken from the first point.
		assertEquals(49.75f, champ.getPositionDebut().getY(), 0);
	}

	@Test
	public void imagesEnBase64() {
		ChampImages champ = new ChampImages("croquis");
		// valueOf packs all images into one text and parseValeur splits them back in the same
		// order.
		champ.addValeur(new byte[] { 1, 2, 3 });
		// 0xFF checks that a negative byte survives the round trip.
		champ.addValeur(new byte[] { (byte) 0xFF, 0 });
		ValeurChampImages relue = (ValeurChampImages) champ.parseValeur(texte(champ));
		assertEquals(2, relue.getValeurs().size());
		assertArrayEquals(new byte[] { 1, 2, 3 }, relue.getValeurs().get(0));
		assertArrayEquals(new byte[] { (byte) 0xFF, 0 }, relue.getValeurs().get(1));
		// An empty text gives an empty image list rather than one empty image.
		assertTrue(((ValeurChampImages) champ.parseValeur("")).getValeurs().isEmpty());
	}

	@Test
	public void champMultipleEcritLesCouplesDeSesChamps() {
		ChampMultiple groupe = new ChampMultiple("agent1");
		ChampTexte nom = new ChampTexte("agent1-nom");
		nom.setValeur("Martin");
		ChampHeure fin = new ChampHeure("agent1-fin");
		fin.setValeurChamp(fin.parseValeur("18:30"));
		groupe.getChamps().add(nom);
		groupe.getChamps().add(fin);
		// Each pair carries the inner field's own name, never the group's name.
		List<String[]> couples = groupe.valueOf();
		assertEquals(2, couples.size());
		assertArrayEquals(new String[] { "agent1-nom", "Martin" }, couples.get(0));
		assertArrayEquals(new String[] { "agent1-fin", "18:30" }, couples.get(1));
	}
}
