/*
 * Unit tests for the static helpers of MetierCommun and its canDoMM instance method, driven by
 * small model objects built in place. They cover lookups by code or by resemblance, and the
 * parsing of lists, booleans and dates. They also cover filtering by delegation and centre, module
 * and profile rights, maintenance activities read from module parameters, and the split of a
 * field's restrictions. The two helpers fill only the fields these lookups read.
 */
package com.normetec.prismandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.normetec.prismandroid.model.ActiviteEntretien;
import com.normetec.prismandroid.model.Circuit;
import com.normetec.prismandroid.model.ModuleMetier;
import com.normetec.prismandroid.model.Utilisateur;
import com.normetec.prismandroid.model.ValeurSens;
import com.normetec.prismandroid.model.evenements.champs.ChampDate;
import com.normetec.prismandroid.model.evenements.champs.ChampDateHeure;
import com.normetec.prismandroid.model.evenements.champs.ChampHeure;
import com.normetec.prismandroid.model.evenements.champs.ChampTexte;
import com.normetec.prismandroid.model.evenements.champs.restrictions.Restriction;
import com.normetec.prismandroid.model.evenements.champs.restrictions.RestrictionDefinition;
import com.normetec.prismandroid.model.evenements.champs.restrictions.RestrictionProfil;
import com.normetec.prismandroid.model.evenements.champs.restrictions.RestrictionTexte;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampTexte;
import com.normetec.prismcentral.beans.Actions;
import com.normetec.prismcentral.beans.Profil;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Recherches dans les listes, lectures de configuration et de dates, modules et droits.
 */
public class MetierCommunTest {

	private static Utilisateur utilisateur(String code, String nom) {
		Utilisateur u = new Utilisateur();
		u.setCode(code);
		u.setNom(nom);
		return u;
	}

	private static ModuleMetier module(int code, int herite) {
		ModuleMetier m = new ModuleMetier();
		m.setCode(code);
		// moduleHerite is written by name through reflection, so renaming that field breaks this
		// helper only at run time.
		ReflectionHelpers.setField(m, "moduleHerite", herite);
		return m;
	}

	@Test
	public void rechercheParCodeNu() {
		List<Utilisateur> utilisateurs = Arrays.asList(utilisateur("AG1", "Martin"), utilisateur("AG2", "Dupont"));
		assertEquals(1, MetierCommun.getIndiceObjetListe(utilisateurs, "AG2"));
		// An unknown code gives -1 rather than an exception.
		assertEquals(-1, MetierCommun.getIndiceObjetListe(utilisateurs, "AG3"));
		// les modules se cherchent par leur code entier, les circuits par leur code en texte
		List<ModuleMetier> modules = Arrays.asList(module(0, -1), module(5, -1));
		assertEquals(1, MetierCommun.getIndiceObjetListe(modules, 5));
		Circuit c = new Circuit();
		c.setId(12);
		// The circuit's integer id 12 is matched through its text form.
		assertEquals(0, MetierCommun.getIndiceObjetListe(Arrays.asList(c), String.valueOf(12)));
		// The cast selects the array overload; a null array gives -1.
		assertEquals(-1, MetierCommun.getIndiceObjetListe((Object[]) null, "x"));
		assertTrue(MetierCommun.estDedans(new String[] { "changerCircuit", "finMission" }, "finMission"));
		List<ValeurSens> sens = Arrays.asList(new ValeurSens("Positif", 1), new ValeurSens("Négatif", 0));
		// Index 1 is returned because the second entry holds the value 0.
		assertEquals(1, MetierCommun.getIndiceSens(sens, 0));
	}

	@Test
	public void valeurRessemblante() {
		List<String> valeurs = Arrays.asList("C1 - Normales", "C2 - Délicates", "c3");
		// Matching ignores case: C3 finds the bare c3 entry at index 2.
		assertEquals(2, MetierCommun.getIndiceObjetRessemblantListe(valeurs, "C3"));
		// c2 finds the entry that starts with C2, and délicates finds the one whose label follows
		// the dash; nothing resembling C4 gives -1.
		assertEquals(1, MetierCommun.getIndiceObjetRessemblantListe(valeurs, "c2"));
		assertEquals(1, MetierCommun.getIndiceObjetRessemblantListe(valeurs, "délicates"));
		assertEquals(-1, MetierCommun.getIndiceObjetRessemblantListe(valeurs, "C4"));
	}

	@Test
	public void listesTextesEtBooleens() {
		// Items are split on commas and trimmed, so the missing space before Autre changes
		// nothing; a blank string gives an empty list.
		assertEquals(Arrays.asList("RI", "PCTT", "Autre"), MetierCommun.getListe("RI, PCTT,Autre"));
		assertTrue(MetierCommun.getListe("  ").isEmpty());
		assertEquals(Arrays.asList(3, 7), MetierCommun.getListe(new int[] { 3, 7 }));
		assertEquals("a:b", MetierCommun.getString(Arrays.asList("a", "b"), ":"));
		// An empty list joins to the empty string, with no separator.
		assertEquals("", MetierCommun.getString(new ArrayList<String>(), ":"));
		// oui reads as true and 0 as false; an unrecognised word or null keeps the given default.
		assertTrue(MetierCommun.getBoolean("oui", false));
		assertFalse(MetierCommun.getBoolean("0", true));
		assertTrue(MetierCommun.getBoolean("peut-être", true));
		assertTrue(MetierCommun.getBoolean(null, true));
		// The users are sorted by name, so the one coded 1 comes first; getLibelleUnique then
		// appends the code in parentheses.
		List<Utilisateur> tries = MetierCommun.trier(Arrays.asList(utilisateur("2", "martin"), utilisateur("1", "Dupont")));
		assertEquals("Dupont", tries.get(0).getNom());
		assertEquals("Dupont (1)", MetierCommun.getLibelleUnique(tries.get(0)));
	}

	@Test
	public void filtreDelegationCentre() {
		// Equal pairs pass; an empty fourth argument matches any centre and a '*' third argument
		// any delegation. A differing centre or delegation fails, and null first two arguments
		// pass everything.
		assertTrue(MetierCommun.filtreDelegationCentre("Nord", "Albert", "Nord", "Albert"));
		assertTrue(MetierCommun.filtreDelegationCentre("Nord", "Albert", "Nord", ""));
		assertTrue(MetierCommun.filtreDelegationCentre("Nord", "Albert", "*", "Roye"));
		assertFalse(MetierCommun.filtreDelegationCentre("Nord", "Albert", "Nord", "Roye"));
		assertFalse(MetierCommun.filtreDelegationCentre("Nord", "Albert", "Sud", null));
		assertTrue(MetierCommun.filtreDelegationCentre(null, null, "Sud", "Roye"));
	}

	@Test
	public void valeursDatesEnMillisecondes() {
		// la lecture des textes est celle des champs (ChampsTest) ; ici, leur date en millisecondes
		Calendar attendu = Calendar.getInstance();
		// clear() zeroes the seconds and milliseconds, so the expected instant equals the parsed
		// one exactly.
		attendu.clear();
		attendu.set(2021, Calendar.MARCH, 5, 14, 7);
		ChampDateHeure dateHeure = new ChampDateHeure("dateArriveeSite");
		assertEquals(attendu.getTimeInMillis(), MetierCommun.getValeurDateLong(dateHeure.parseValeur("05/03/2021 14:07:00")));
		// A date-only value is expected at midnight of the same day.
		attendu.set(Calendar.HOUR_OF_DAY, 0);
		attendu.set(Calendar.MINUTE, 0);
		assertEquals(attendu.getTimeInMillis(), MetierCommun.getValeurDateLong(new ChampDate("d").parseValeur("05/03/2021")));
		// An empty date and a value that is not a date both give -1.
		assertEquals(-1, MetierCommun.getValeurDateLong(dateHeure.parseValeur("")));
		assertEquals(-1, MetierCommun.getValeurDateLong(new ValeurChampTexte("t")));
		// A time-only value is expected on the current day, at 06:30.
		long heure = MetierCommun.getValeurDateLong(new ChampHeure("h").parseValeur("06:30"));
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(heure);
		assertEquals(6, c.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, c.get(Calendar.MINUTE));
		assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), c.get(Calendar.DAY_OF_YEAR));
	}

	@Test
	public void modulesMetiersEtDroits() {
		ModuleMetier patrouillage = module(0, -1);
		ModuleMetier nocturne = module(100, 0);
		ModuleMetier inconnu = module(300, 5);
		List<ModuleMetier> modules = Arrays.asList(patrouillage, nocturne, inconnu);
		// Module code 0 is found as patrouillage; no module here is recognised as intervention,
		// and a null list gives null.
		assertSame(patrouillage, MetierCommun.getModuleMetierPatrouillage(modules));
		assertNull(MetierCommun.getModuleMetierIntervention(modules));
		assertNull(MetierCommun.getModuleMetierVh(null));

		Profil profil = new Profil();
		profil.setParametres(new HashMap<Integer, MapDescription>());
		// With these two entries present, canDo is expected true for 44 and false for 42, and
		// false for a null profile.
		profil.getParametres().put(Actions.ACTION_MCE_CREATION, MapDescription.parse("natures-autorisees=accident"));
		profil.getParametres().put(Actions.ACTION_MCE_PATROUILLAGE, new MapDescription());
		assertTrue(MetierCommun.canDo(profil, 44));
		assertFalse(MetierCommun.canDo(profil, 42));
		assertFalse(MetierCommun.canDo(null, 44));
		assertTrue(MetierCommun.instanceOf().canDoMM(profil, patrouillage));
		// patrouillage is allowed through the ACTION_MCE_PATROUILLAGE entry, while nocturne is
		// refused even though it inherits from code 0.
		assertFalse(MetierCommun.instanceOf().canDoMM(profil, nocturne));
		// un module sans action propre prend celle de son module hérité
		assertFalse(MetierCommun.instanceOf().canDoMM(profil, inconnu));
		profil.getParametres().put(Actions.ACTION_MCE_INTERVENTION, new MapDescription());
		// Adding ACTION_MCE_INTERVENTION flips the result for the module that inherits code 5, so
		// that inherited module resolves to this action.
		assertTrue(MetierCommun.instanceOf().canDoMM(profil, inconnu));
	}

	@Test
	public void activitesDEntretienDesParametresDuModule() {
		// activites lists the codes in order; code.libelle gives a label, and code.activiteAnnexe
		// names another code whose own libelle fills the annex.
		MapDescription parametres = MapDescription.parse("activites=fauch,sal:fauch.libelle=Fauchage:fauch.activiteAnnexe=deb:deb.libelle=Débroussaillage");
		List<ActiviteEntretien> activites = MetierCommun.parseActivites(parametres);
		assertEquals(2, activites.size());
		assertEquals("Fauchage", activites.get(0).getLibelle());
		assertEquals("deb", activites.get(0).getActiviteAnnexe().getCode());
		assertEquals("Débroussaillage", activites.get(0).getActiviteAnnexe().getLibelle());
		// With no libelle key, the label falls back to the code itself; with no activiteAnnexe
		// key, the annex is null.
		assertEquals("sal", activites.get(1).getLibelle());
		assertNull(activites.get(1).getActiviteAnnexe());
		// Null parameters give an empty list, not null.
		assertTrue(MetierCommun.parseActivites(null).isEmpty());
	}

	@Test
	public void restrictionsDeValeurEtDeProfil() {
		ChampTexte champ = new ChampTexte("detail");
		// A field with no restrictions set gives an empty list.
		assertTrue(MetierCommun.getRestrictionsValeurChamp(champ).isEmpty());
		RestrictionTexte texte = new RestrictionTexte(new RestrictionDefinition("type", true, "Accident"));
		RestrictionProfil profil = new RestrictionProfil(new RestrictionDefinition("profil", true, "chef"));
		champ.setRestrictions(Arrays.<Restriction> asList(profil, texte));
		// Value restrictions exclude the profile restriction whatever its position, while
		// getRestrictionProfil returns that same instance.
		assertEquals(Arrays.<Restriction> asList(texte), MetierCommun.getRestrictionsValeurChamp(champ));
		assertSame(profil, MetierCommun.getRestrictionProfil(champ));
	}
}
