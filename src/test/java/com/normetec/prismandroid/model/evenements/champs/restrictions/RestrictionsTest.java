/*
 * Checks the accept rule of each restriction kind. Every kind is built from a
 * RestrictionDefinition holding a field name, an equal/different flag and a comma-separated value
 * text, with extra keys added through put. A restriction receives the value object of one field
 * and answers whether it passes. Several kinds let a missing or empty value pass, while others
 * refuse it. RestrictionProfil and RestrictionEtatEvenement judge the user's profile or the
 * event's state instead, and also report whether the field may be displayed.
 */
package com.normetec.prismandroid.model.evenements.champs.restrictions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.normetec.prismandroid.MapDescription;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.champs.restrictions.RestrictionEtatEvenement.EtatEvenement;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampCollectionChoixUnique;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampEntier;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampLocalisation;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampMultiCheckBox;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampTexte;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampVehiculeEnCause;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampVraiFaux;
import com.normetec.prismcentral.beans.Profil;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Chaque restriction accepte ou refuse la valeur du champ qu'elle juge, selon son opérateur.
 */
public class RestrictionsTest {

	/**
	 * The boolean selects the operator: true for equal, false for different.
	 */
	private static RestrictionDefinition definition(String champ, boolean egal, String valeur) {
		return new RestrictionDefinition(champ, egal, valeur);
	}

	private static ValeurChampCollectionChoixUnique choix(String valeur) {
		ValeurChampCollectionChoixUnique v = new ValeurChampCollectionChoixUnique("gravite");
		v.setValeur(valeur);
		return v;
	}

	@Test
	public void choixUnique() {
		// The empty item between the two commas does not stop "Mortel" from matching.
		RestrictionChoixUnique egal = new RestrictionChoixUnique(definition("gravite", true, "Grave,,Mortel"));
		assertEquals("gravite", egal.getNomChamp());
		assertTrue(egal.accept(choix("Mortel")));
		assertFalse(egal.accept(choix("Léger")));
		// un champ sans choix passe toujours
		assertTrue(egal.accept(choix(null)));
		// With different, any listed value is refused and any other value passes.
		RestrictionChoixUnique different = new RestrictionChoixUnique(definition("gravite", false, "Grave,Mortel"));
		assertFalse(different.accept(choix("Grave")));
		assertTrue(different.accept(choix("Léger")));
	}

	@Test
	public void entierMarqueLaValeur() {
		RestrictionEntier r = new RestrictionEntier(definition("nb", true, "2"));
		ValeurChampEntier v = new ValeurChampEntier("nb");
		v.setValeur(2);
		assertTrue(r.accept(v));
		// accept writes its result into the value's checked flag: true while the value is 2, false
		// once it is 3.
		assertTrue(v.isChecked());
		v.setValeur(3);
		assertFalse(r.accept(v));
		assertFalse(v.isChecked());
		// 3 differs from 2, so the different operator passes.
		assertTrue(new RestrictionEntier(definition("nb", false, "2")).accept(v));
		// une valeur absente ou d'un autre type passe
		assertTrue(r.accept(null));
		// A choice value passes even with text "2", since only integer values are judged.
		assertTrue(r.accept(choix("2")));
	}

	@Test
	public void texteSurTexteCasesEtListe() {
		RestrictionTexte egal = new RestrictionTexte(definition("type", true, "Accident"));
		ValeurChampTexte t = new ValeurChampTexte("type");
		t.setValeur("Accident");
		assertTrue(egal.accept(t));
		ValeurChampMultiCheckBox cases = new ValeurChampMultiCheckBox("type");
		// A check-box value matches equal when one selected entry equals the text, so an empty one
		// fails.
		assertFalse(egal.accept(cases));
		cases.getValeursSelectionnee().addAll(Arrays.asList("Panne", "Accident"));
		assertTrue(egal.accept(cases));
		// A single choice is compared on its selected text: "Panne" fails equal and passes
		// different.
		assertFalse(egal.accept(choix("Panne")));
		assertTrue(new RestrictionTexte(definition("type", false, "Accident")).accept(choix("Panne")));
		// un type non géré est refusé quel que soit l'opérateur
		assertFalse(new RestrictionTexte(definition("type", false, "Accident")).accept(new ValeurChampEntier("type")));
	}

	@Test
	public void listeACocherVideToujoursRefusee() {
		RestrictionMultiCheckBox egal = new RestrictionMultiCheckBox(definition("eq", true, "Cones,Fleche"));
		RestrictionMultiCheckBox different = new RestrictionMultiCheckBox(definition("eq", false, "Cones,Fleche"));
		ValeurChampMultiCheckBox v = new ValeurChampMultiCheckBox("eq");
		// An empty check-box list is refused by both operators alike.
		assertFalse(egal.accept(v));
		assertFalse(different.accept(v));
		v.getValeursSelectionnee().add("Fleche");
		// Equal passes when some selected entry is in the list; different passes only when none
		// is.
		assertTrue(egal.accept(v));
		assertFalse(different.accept(v));
		v.getValeursSelectionnee().set(0, "Panneau");
		assertFalse(egal.accept(v));
		assertTrue(different.accept(v));
	}

	@Test
	public void vraiFaux() {
		ValeurChampVraiFaux v = new ValeurChampVraiFaux("ddp");
		v.setValeur(true);
		// The boolean is compared with "1" or "0": true matches "1", while the text "true" does
		// not match.
		assertTrue(new RestrictionVraiFaux(definition("ddp", true, "1")).accept(v));
		assertFalse(new RestrictionVraiFaux(definition("ddp", true, "true")).accept(v));
		assertTrue(new RestrictionVraiFaux(definition("ddp", false, "0")).accept(v));
		// A missing value passes.
		assertTrue(new RestrictionVraiFaux(definition("ddp", true, "0")).accept(null));
	}

	@Test
	public void vehiculesEnCauseSurLaCategorieNommee() {
		RestrictionDefinition d = definition("vec", true, "2");
		// The "vehicule" key names the category to compare, using the written short key, so "tc"
		// reads the vtc count.
		d.put("vehicule", "tc");
		RestrictionVehiculesEnCause r = new RestrictionVehiculesEnCause(d);
		ValeurChampVehiculeEnCause v = new ValeurChampVehiculeEnCause("vec");
		v.setVtc(2);
		v.setPl(5);
		assertTrue(r.accept(v));
		v.setVtc(1);
		assertFalse(r.accept(v));
		RestrictionDefinition dd = definition("vec", false, "5");
		dd.put("vehicule", "pl");
		// The pl count is 5, so different-from-5 fails.
		assertFalse(new RestrictionVehiculesEnCause(dd).accept(v));
	}

	@Test
	public void localisationSurVoieAxeEtComplement() {
		ValeurChampLocalisation v = new ValeurChampLocalisation("localisation");
		v.setVoie("BRETELLE");
		v.setAxe("A16");
		v.setComplementLocalisation("Tunnel");
		RestrictionDefinition voies = definition("localisation", true, "ROUTE,BRETELLE");
		// The "parametre" key chooses which part of the location is compared: "liste-voies" tests
		// voie against the list, while "axe" and "complement" test those parts.
		voies.put("parametre", "liste-voies");
		assertTrue(new RestrictionLocalisation(voies).accept(v));
		RestrictionDefinition axe = definition("localisation", false, "A16");
		axe.put("parametre", "axe");
		assertFalse(new RestrictionLocalisation(axe).accept(v));
		RestrictionDefinition complement = definition("localisation", true, "Pont");
		complement.put("parametre", "complement");
		// "Tunnel" is not "Pont", so equal fails.
		assertFalse(new RestrictionLocalisation(complement).accept(v));
	}

	@Test
	public void profilEtAffichage() {
		Profil chef = new Profil();
		chef.setName("chef");
		chef.setParametres(new HashMap<Integer, MapDescription>());
		Profil agent = new Profil();
		agent.setName("agent");

		// Here the value text lists profile names; a profile passes when its name is in that list.
		RestrictionDefinition d = definition("commentaireInterne", true, "chef,cei");
		RestrictionProfil r = new RestrictionProfil(d);
		assertTrue(r.accept(chef));
		assertFalse(r.accept(agent));
		assertTrue(r.peutAfficherChamp());
		// A field value, rather than a profile, is refused.
		assertFalse(r.accept(new ValeurChampTexte("commentaireInterne")));

		// "affichage" set to false hides the field; without it the field is displayable.
		d.put("affichage", "false");
		assertFalse(new RestrictionProfil(d).peutAfficherChamp());
	}

	@Test
	public void etatEvenementVise() {
		Evenement e = new Evenement();
		e.setNumVersion(3);
		// As the checks show, the state is derived in this order. termine gives CLOTURE. Version 1
		// gives CREATION, even when traite is set. traite gives TRAITE. Otherwise a VISA argument
		// wins over MODIFICATION.
		assertEquals(EtatEvenement.MODIFICATION, RestrictionEtatEvenement.getEtatEvenement(e, EtatEvenement.INCONNU));
		assertEquals(EtatEvenement.VISA, RestrictionEtatEvenement.getEtatEvenement(e, EtatEvenement.VISA));
		e.setTraite(true);
		assertEquals(EtatEvenement.TRAITE, RestrictionEtatEvenement.getEtatEvenement(e, EtatEvenement.VISA));
		e.setNumVersion(1);
		assertEquals(EtatEvenement.CREATION, RestrictionEtatEvenement.getEtatEvenement(e, EtatEvenement.VISA));
		e.setTermine(true);
		assertEquals(EtatEvenement.CLOTURE, RestrictionEtatEvenement.getEtatEvenement(e, EtatEvenement.INCONNU));
		assertEquals(EtatEvenement.INCONNU, RestrictionEtatEvenement.getEtatEvenement(null, EtatEvenement.VISA));

		Evenement vise = new Evenement();
		vise.setNumVersion(2);
		RestrictionEtatEvenement surVisa = new RestrictionEtatEvenement(definition("etat", true, "VISA,CLOTURE"));
		assertTrue(surVisa.accept(vise, EtatEvenement.VISA));
		// Version 2 with INCONNU derives a state outside "VISA,CLOTURE", so it is refused; with
		// VISA it passes.
		assertFalse(surVisa.accept(vise, EtatEvenement.INCONNU));
		RestrictionEtatEvenement horsVisa = new RestrictionEtatEvenement(definition("etat", false, "VISA"));
		assertFalse(horsVisa.accept(vise, EtatEvenement.VISA));
		// The different-operator restriction reports the field as not displayable.
		assertFalse(horsVisa.peutAfficherChamp());
	}
}
