/*
 * Drives the event-entry screen under Robolectric with a nature that has one field of every kind.
 * It first checks which component manager each field gets. It then checks that saving with the
 * remark empty shows an error and keeps the screen open. Next, the first gallery cell must start a
 * camera capture whose result adds a thumbnail. Finally a second save must close the screen and
 * store exactly one event with its photo and remark. SessionDeTest opens the session before the
 * screen is built and clears every singleton after each test.
 */
package com.normetec.prismandroid.vue.evenements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.ChampDate;
import com.normetec.prismandroid.model.evenements.champs.ChampDateHeure;
import com.normetec.prismandroid.model.evenements.champs.ChampDecimal;
import com.normetec.prismandroid.model.evenements.champs.ChampDropListe;
import com.normetec.prismandroid.model.evenements.champs.ChampEntier;
import com.normetec.prismandroid.model.evenements.champs.ChampHeure;
import com.normetec.prismandroid.model.evenements.champs.ChampImages;
import com.normetec.prismandroid.model.evenements.champs.ChampLocalisation;
import com.normetec.prismandroid.model.evenements.champs.ChampMultiCheckBox;
import com.normetec.prismandroid.model.evenements.champs.ChampMultiple;
import com.normetec.prismandroid.model.evenements.champs.ChampTexte;
import com.normetec.prismandroid.model.evenements.champs.ChampVehiculeEnCause;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampTexte;
import com.normetec.prismandroid.service.evenement.EvenementAvecDistance;
import com.normetec.prismandroid.service.evenement.EvenementManagerFactory;
import com.normetec.prismandroid.vue.evenements.manager.ComposantManager;
import com.normetec.prismandroid.vue.util.PrismUtils;

/**
 * La fiche de saisie d'un évènement : un composant par type de champ, un champ obligatoire vide
 * refusé à l'enregistrement, une photo prise, puis l'évènement enregistré dans la base locale.
 */
@RunWith(RobolectricTestRunner.class)
public class CreerEvenementActivityTest {

	/**
	 * Runs after every test, failed or not, so the controller and local database built by
	 * SessionDeTest.ouvrir are never reused by the next test.
	 */
	@After
	public void fermer() throws Exception {
		SessionDeTest.fermer();
	}

	/**
	 * Builds twelve fields, one per field kind, so the screen must create twelve kinds of manager.
	 * The remark gets the label that the error message quotes. The drop list, check boxes, vehicle
	 * field and group each get the values or inner field they need to build their views.
	 */
	static Nature natureToutesSortesDeChamps() {
		ChampTexte remarque = new ChampTexte("remarque");
		remarque.setLibelle("Remarque");
		remarque.setStyle(2);
		ChampDropListe gravite = new ChampDropListe("gravite");
		gravite.setValeurs(new ArrayList<String>(Arrays.asList("faible", "forte")));
		ChampMultiCheckBox voies = new ChampMultiCheckBox("voies");
		voies.setValeurs(new ArrayList<String>(Arrays.asList("droite", "gauche")));
		ChampVehiculeEnCause vehicules = new ChampVehiculeEnCause("vehicules");
		vehicules.setDisplayVl(true);
		ChampMultiple groupe = new ChampMultiple("groupe");
		groupe.setChamps(new ArrayList<Champ>(Arrays.asList((Champ) new ChampTexte("detail"))));
		return SessionDeTest.nature("nid", remarque, new ChampEntier("nombre"), new ChampDecimal("hauteur"), gravite,
				new ChampDate("jour"), new ChampHeure("heure"), new ChampDateHeure("debut"), voies,
				new ChampImages("croquis"), new ChampLocalisation("localisation"), vehicules, groupe);
	}

	/**
	 * Walks the rows of R.id.liste. Each row's tag is a View array, and each of those views has
	 * its top ComposantManager as its tag. PrismUtils.getManagers expands each of these into a
	 * list, and all of them are gathered flat.
	 */
	private static List<ComposantManager> managers(Activity activity) {
		LinearLayout liste = (LinearLayout) activity.findViewById(R.id.liste);
		List<ComposantManager> managers = new ArrayList<ComposantManager>();
		for (int i = 0; i < liste.getChildCount(); i++) {
			// The casts throw ClassCastException if a row or view is tagged otherwise, so this
			// loop also pins down the screen's tagging convention.
			for (View vue : (View[]) liste.getChildAt(i).getTag()) {
				managers.addAll(PrismUtils.getManagers((ComposantManager) vue.getTag()));
			}
		}
		return managers;
	}

	/** Le clic est différé par ActionUtils (Timer de 200 ms, puis le thread de l'interface). */
	static void attendreAction() throws InterruptedException {
		// 600 ms leaves ample margin over the delayed click. idle() then runs everything posted to
		// the paused main looper, without which the save would never run under Robolectric.
		Thread.sleep(600);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void saisieRefuseeSansChampObligatoirePuisEnregistreeAvecSaPhoto() throws Exception {
		Nature nature = natureToutesSortesDeChamps();
		SessionDeTest.ouvrir(nature);
		// Granted before the screen exists, so the camera path taken by the gallery click below is
		// open from the start.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreerEvenementActivity.class);
		// The nature is handed to the screen as an intent extra; this putExtra overload requires
		// Nature to be Serializable or Parcelable.
		intent.putExtra("nature", nature);
		// setup() drives create, start, resume and visible, so every field view exists before the
		// managers are read.
		CreerEvenementActivity activity = Robolectric.buildActivity(CreerEvenementActivity.class, intent).setup().get();

		Set<String> types = new HashSet<String>();
		ComposantManager remarque = null;
		// Type names go into a set, so two managers of the same kind count once; the remark's
		// manager is kept to type into it later.
		for (ComposantManager m : managers(activity)) {
			types.add(m.getClass().getSimpleName());
			if (m.getChamp().getNom().equals("remarque")) {
				remarque = m;
			}
		}
		// Comparing sets checks both that every field kind got its manager and that no other
		// manager type appears.
		assertEquals(new HashSet<String>(Arrays.asList("ComposantTextManager", "ComposantEntierManager",
				"ComposantDecimalManager", "ComposantDropListeManager", "ComposantDateManager", "ComposantHeureManager",
				"ComposantDateHeureManager", "ComposantMultiCheckBoxManager", "ComposantImagesManager",
				"ComposantLocalisationManager", "ComposantVehiculeEnCauseManager", "ComposantMultipleManager")), types);

		// le champ obligatoire est vide : l'enregistrement est refusé avec son libellé
		activity.findViewById(R.id.buttonSauvegarder).performClick();
		attendreAction();
		AlertDialog erreur = ShadowAlertDialog.getLatestAlertDialog();
		// getLatestAlertDialog returns the last dialog shown, so null here would mean the save
		// raised no error.
		assertNotNull(erreur);
		// The message quotes the field's label, Remarque, not its name, remarque.
		assertEquals("Le champ Remarque est obligatoire.", shadowOf(erreur).getMessage().toString());
		assertFalse(activity.isFinishing());
		erreur.dismiss();

		// une photo : la vignette 0 lance l'appareil, qui écrit dans le dossier de l'évènement
		GridView galerie = (GridView) activity.findViewById(R.id.gallery);
		// Position 0 is clicked with a null view and id 0; after one capture the gallery holds two
		// cells, as checked below.
		galerie.performItemClick(null, 0, 0);
		// getNextStartedActivityForResult takes the intent off the shadow's queue and returns null
		// if none was started, which would fail here with a NullPointerException.
		Intent prise = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, prise.getAction());
		assertNotNull(prise.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		// Returns the same capture intent with RESULT_OK and an empty data intent, since the
		// picture is expected at the EXTRA_OUTPUT location rather than in the result.
		shadowOf(activity).receiveResult(prise, Activity.RESULT_OK, new Intent());
		assertEquals(2, galerie.getAdapter().getCount());
		// A dialog must have been shown after the photo arrived; if none was, this call fails with
		// a NullPointerException.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		// The remark's R.id.valeur area is a LinearLayout whose first child is the EditText.
		EditText texte = (EditText) ((LinearLayout) remarque.getView().findViewById(R.id.valeur)).getChildAt(0);
		texte.setText("chaussée glissante");
		activity.findViewById(R.id.buttonSauvegarder).performClick();
		// The second save takes the same delayed path, so it needs the same wait before the
		// screen's state is read.
		attendreAction();

		assertTrue(activity.isFinishing());
		// Lists at most 10 stored events; exactly the one just saved must be there.
		List<EvenementAvecDistance> enregistres = EvenementManagerFactory.getInstance(activity).listerEvenements(10);
		assertEquals(1, enregistres.size());
		Evenement e = enregistres.get(0).e;
		assertEquals("nid", e.getValeurNature().getCode());
		assertEquals(1, e.getPhotos().size());
		assertTrue(e.getPhotos().get(0).endsWith(".jpeg"));
		String valeur = null;
		// Finds the remark by field name. Another value type under that name would throw
		// ClassCastException, and no match leaves null, failing the assertion.
		for (ValeurChamp v : e.getValeurNature().getValeurs()) {
			if ("remarque".equals(v.getChamp())) {
				valeur = ((ValeurChampTexte) v).getValeur();
			}
		}
		assertEquals("chaussée glissante", valeur);
	}
}
