/*
 * Checks, for each kind of field component, the mandatory-field error reported by
 * ComposantManager.getErreur. Each field is wrapped in a one-field nature and a
 * ChampEvenementListAdapter, and its view is built through ComposantsFactory, whose view tag
 * carries the manager. The first test fills every field after the empty check and expects the
 * error to clear. The second shows that ticking the NC box alone fills a multi-checkbox field. A
 * test session is opened in each test and closed after each.
 */
package com.normetec.prismandroid.vue.evenements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.normetec.prismandroid.R;

import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.ChampAbstrait;
import com.normetec.prismandroid.model.evenements.champs.ChampDate;
import com.normetec.prismandroid.model.evenements.champs.ChampDropListe;
import com.normetec.prismandroid.model.evenements.champs.ChampEntier;
import com.normetec.prismandroid.model.evenements.champs.ChampImages;
import com.normetec.prismandroid.model.evenements.champs.ChampLocalisation;
import com.normetec.prismandroid.model.evenements.champs.ChampMultiCheckBox;
import com.normetec.prismandroid.model.evenements.champs.ChampTexte;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampLocalisation;
import com.normetec.prismandroid.vue.evenements.manager.ComposantManager;

/**
 * La règle des champs obligatoires, par type de composant : un champ obligatoire vide donne
 * l'erreur "Le champ X est obligatoire.", rempli il n'en donne plus ; un champ libre vide n'en
 * donne pas.
 */
@RunWith(RobolectricTestRunner.class)
public class ChampsObligatoiresTest {

	@After
	public void fermer() throws Exception {
		// Runs after every test, even a failing one, so no session stays open for the next.
		SessionDeTest.fermer();
	}

	/**
	 * The label is set to the name, which is why each expected message reads "Le champ <name> est
	 * obligatoire.". With style 2, every field built here gives that error while empty.
	 */
	private static <T extends ChampAbstrait> T obligatoire(T champ) {
		champ.setLibelle(champ.getNom());
		champ.setStyle(2);
		return champ;
	}

	private static ComposantManager manager(Activity activity, Champ champ) {
		Nature nature = SessionDeTest.nature("n", champ);
		ChampEvenementListAdapter adapter = new ChampEvenementListAdapter(false, activity, nature, null, null);
		// The value returned by getView is cast to View, and its tag is the ComposantManager that
		// these tests query.
		return (ComposantManager) ((View) champ.getView(new ComposantsFactory(activity, adapter, false))).getTag();
	}

	@Test
	public void champVideRefuseChampRempliAccepte() throws Exception {
		SessionDeTest.ouvrir();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		ChampTexte texte = obligatoire(new ChampTexte("texte"));
		ChampEntier entier = obligatoire(new ChampEntier("entier"));
		ChampDropListe liste = obligatoire(new ChampDropListe("liste"));
		liste.setValeurs(new ArrayList<String>(Arrays.asList("a", "autre")));
		// The second value, "autre", is the free-choice entry, whose text is given separately
		// through setValeur.
		liste.setIndiceAutreChoix(1);
		ChampDate date = obligatoire(new ChampDate("date"));
		ChampMultiCheckBox cases = obligatoire(new ChampMultiCheckBox("cases"));
		cases.setValeurs(new ArrayList<String>(Arrays.asList("x", "y")));
		ChampImages images = obligatoire(new ChampImages("images"));
		// The image field starts with a null value, which is set back to an empty one before
		// filling at the next step.
		images.setValeurChamp(null);
		ChampLocalisation localisation = obligatoire(new ChampLocalisation("localisation"));
		Champ[] champs = { texte, entier, liste, date, cases, images, localisation };
		ComposantManager[] managers = new ComposantManager[champs.length];
		for (int i = 0; i < champs.length; i++) {
			managers[i] = manager(activity, champs[i]);
			// All seven fields, left empty, must report the same message with their own name.
			assertEquals("Le champ " + champs[i].getNom() + " est obligatoire.", managers[i].getErreur());
		}

		texte.setValeur("x");
		// The integer value goes through parseValeur, as typed text would.
		entier.setValeurChamp(entier.parseValeur("3"));
		liste.setIndexSelectionnee(1);
		// le choix "autre" sans son texte reste vide
		assertNotNull(managers[2].getErreur());
		liste.setValeur("précision");
		date.setValeurChamp(date.parseValeur("14/12/2026"));
		// The date counts only once it is also checked, which is why setChecked follows the parsed
		// value.
		date.setChecked(true);
		cases.getValeursSelectionnee().add("y");
		// A fresh ChampImages supplies a new value object to replace the null set earlier, and one
		// image byte is then added to it.
		images.setValeurChamp(new ChampImages("images").getValeurChamp());
		images.addValeur(new byte[] { 1 });
		// The loop stops before the last entry, because localisation is checked on its own below.
		for (int i = 0; i < champs.length - 1; i++) {
			assertNull(champs[i].getNom(), managers[i].getErreur());
		}
		// la localisation se lit dans ses saisies : une route et un PR la renseignent
		ValeurChampLocalisation loc = (ValeurChampLocalisation) localisation.getValeurChamp();
		loc.setAxe("D100");
		loc.setPrDebut(12);
		// The check goes through a newly built manager rather than through managers[6].
		assertNull(manager(activity, localisation).getErreur());

		ChampTexte libre = new ChampTexte("libre");
		// A field without style 2 gives no error even when empty.
		assertNull(manager(activity, libre).getErreur());
	}

	@Test
	public void listeACocherObligatoireRemplieParNc() throws Exception {
		SessionDeTest.ouvrir();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ChampMultiCheckBox cases = obligatoire(new ChampMultiCheckBox("cases"));
		cases.setValeurs(new ArrayList<String>(Arrays.asList("x", "y")));
		// ncValeur is set by reflection, which gives the field the extra NC checkbox.
		ReflectionHelpers.setField(cases, "ncValeur", "NC");
		ComposantManager manager = manager(activity, cases);
		ViewGroup valeurs = (ViewGroup) manager.getView().findViewById(R.id.valeurMultiCheckBox);
		// la case NC vient après les valeurs ; cochée, elle renseigne le champ
		((CheckBox) valeurs.getChildAt(valeurs.getChildCount() - 1)).setChecked(true);
		assertNull(manager.getErreur());
	}
}
