/*
 * Robolectric tests over the compiled resources, in three parts. The first inflates each listed
 * layout and checks that every id is found with a view of the expected class. The second checks
 * the per-permission strings fetched by name. The third shows the permissions layout inside a bare
 * AppCompatActivity under an AppCompat theme. vuesDesLayouts supplies the data as flat arrays of
 * id and class pairs, which the first test walks two at a time. Failure messages name the layout
 * and the view by their resource entry names.
 */
package com.normetec.prismandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Les ressources liées par aapt (build/android-res.sh), lues par Robolectric : les vues que le
 * code cherche dans chaque layout, avec la classe qu'il leur donne ; les menus ; les textes
 * cherchés par nom ; le thème AppCompat de PermissionsActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RessourcesTest {

	/** layout -> (id, classe attendue) ; les layouts à vues propres à l'application sont à part. */
	private static Map<Integer, Object[]> vuesDesLayouts() {
		// A LinkedHashMap keeps the insertion order, so layouts are checked, and the first failure
		// reported, in the order listed.
		Map<Integer, Object[]> m = new LinkedHashMap<>();
		// Each array alternates an id and a class; an odd length would throw on vues[i + 1] in the
		// test below. This layout's l3 is also checked to start hidden.
		m.put(R.layout.actionsinterventionactivity, new Object[] { R.id.l0, LinearLayout.class,
				R.id.l1, LinearLayout.class, R.id.l2, LinearLayout.class, R.id.l3, LinearLayout.class,
				R.id.boutonAnnulerIntervention, Button.class, R.id.boutonReleveIntervention, Button.class,
				R.id.boutonProvenanceInformation, Button.class, R.id.boutonDebutIntervention, Button.class,
				R.id.boutonArriveeSurSite, Button.class, R.id.boutonDepartDuSite, Button.class,
				R.id.boutonReprisePatrouille, Button.class, R.id.boutonNouvelleIntervention, Button.class,
				R.id.boutonActionEnCours, Button.class, R.id.boutonFicheEvenement, Button.class,
				R.id.boutonFinIntervention, Button.class, R.id.textViewTitreIntervention, TextView.class,
				R.id.commentaireIntervention, EditText.class });
		// View.class entries only prove that the id exists, since any view passes.
		m.put(R.layout.entretienactivity, new Object[] { R.id.etatActivite, Button.class,
				R.id.etatActiviteAnnexe, Button.class, R.id.changeActivite, Button.class,
				R.id.blockActivite, View.class, R.id.blockActiviteAnnexe, View.class,
				R.id.textViewTitreActiviteSelectionnee, TextView.class });
		m.put(R.layout.activitefauchage, new Object[] { R.id.btnFauchageOui, View.class,
				R.id.btnFauchageNon, View.class, R.id.textViewEtatFauchageOui, View.class,
				R.id.textViewEtatFauchageNon, View.class, R.id.textViewTitreActiviteSuivi, TextView.class });
		// The same id may appear in several layouts, as boutonNouvelleIntervention does here; each
		// entry is looked up only in its own inflated tree.
		m.put(R.layout.astreinteactivity, new Object[] { R.id.boutonNouvelleIntervention, Button.class,
				R.id.filtreTypeAstreinte, Spinner.class, R.id.filtreAstreinte, Spinner.class,
				R.id.conteneurdefragment, FrameLayout.class });
		m.put(R.layout.evtsactivity, new Object[] { R.id.grid, GridView.class });
		m.put(R.layout.aproposactivity, new Object[] { R.id.textViewAppVersion, TextView.class,
				R.id.textViewAppPackage, TextView.class });
		m.put(R.layout.maincouranteactivity, new Object[] { R.id.buttonOkMc, View.class,
				R.id.listViewMainCourante, ListView.class });
		m.put(R.layout.maincourateitem, new Object[] { R.id.textViewDateMc, TextView.class,
				R.id.textViewHeureMc, TextView.class, R.id.textViewValeurMc, TextView.class });
		// Pickers and spinners are checked against their widget class, so replacing one with an
		// unrelated widget fails here.
		m.put(R.layout.intervention_activity, new Object[] { R.id.intervention_timePicker, TimePicker.class,
				R.id.intervention_datePicker, DatePicker.class, R.id.spinnerAppelRecu, Spinner.class,
				R.id.spinnerServiceContacte, Spinner.class, R.id.spinnerNatureIntervention, Spinner.class,
				R.id.bt_intervention_save, Button.class, R.id.bt_intervention_cancel, Button.class,
				R.id.intervention_commentaire, EditText.class });
		m.put(R.layout.patrouillageactivity, new Object[] { R.id.boutonValiderPointPassage, Button.class,
				R.id.textViewTitrePatrouillage, TextView.class, R.id.valeurCircuit, TextView.class,
				R.id.valeurPointPassage, Spinner.class });
		m.put(R.layout.dialog_ajouter_commentaire, new Object[] { R.id.liste, LinearLayout.class,
				R.id.commentaireIntervention, EditText.class });
		// Framework ids from android.R are mixed with application ids; the tab host must carry
		// android.R.id.tabhost, tabs and tabcontent.
		m.put(R.layout.prismandroidactivity, new Object[] { android.R.id.tabhost, TabHost.class,
				android.R.id.tabs, View.class, android.R.id.tabcontent, FrameLayout.class,
				R.id.textViewTAir, TextView.class, R.id.textViewTRose, TextView.class,
				R.id.textViewSalage, TextView.class, R.id.textViewSaumure, TextView.class,
				R.id.textViewEmbsal, TextView.class, R.id.textViewEmbsau, TextView.class,
				R.id.textViewLargeur, TextView.class, R.id.textViewTSol, TextView.class,
				R.id.textViewPHumid, TextView.class, R.id.textViewHeure, TextView.class,
				R.id.infoVehicule, TextView.class, R.id.infoUtilisateurConnexion, TextView.class,
				R.id.textViewAstreinte, TextView.class, R.id.zoneDonneesSaleuses, View.class,
				R.id.noVhPlaceholder, View.class, R.id.zoneAstreinte, View.class,
				R.id.zoneTemperature, View.class, R.id.zoneSalage, View.class,
				R.id.textViewLocalisation, TextView.class, R.id.zoneLocalisation, View.class,
				R.id.zonesensible, View.class, R.id.textViewVd, TextView.class, R.id.textViewVg, TextView.class,
				R.id.zoneValidationPointPassage, View.class, R.id.validationPointPassage, Button.class,
				R.id.imageGps, ImageView.class, R.id.imageReseau, ImageView.class,
				R.id.imageThermosonde, ImageView.class, R.id.imageSaleuse, ImageView.class });
		// titre and liste recur from other layouts and are checked again within this tree.
		m.put(R.layout.creerevenementactivity, new Object[] { android.R.id.tabhost, TabHost.class,
				R.id.ongletRenseignements, View.class, R.id.ongletPhotos, View.class,
				R.id.ongletEvtsSecondaires, View.class, R.id.titre, TextView.class, R.id.liste, LinearLayout.class,
				R.id.panelCloture, View.class, R.id.creerEvtButtonslayout, LinearLayout.class,
				R.id.buttonSauvegarder, Button.class, R.id.buttonAssocier, Button.class,
				R.id.buttonAnnuler, Button.class, R.id.buttonCloturer, Button.class,
				R.id.buttonAssocierEvtsSecondaires, Button.class, R.id.gallery, GridView.class,
				R.id.listeEvtsSecondaires, ListView.class });
		// Layout and id names are used as they stand; a renamed resource makes the R references
		// fail to compile rather than this test.
		m.put(R.layout.lignedoubleconposant, new Object[] { R.id.frameLayout1, FrameLayout.class,
				R.id.frameLayout2, FrameLayout.class });
		m.put(R.layout.ligneconposantunique, new Object[] { R.id.frameLayout1, FrameLayout.class });
		m.put(R.layout.composantimage, new Object[] { R.id.titre, TextView.class, R.id.image, ImageView.class,
				R.id.text, TextView.class, R.id.valeurImageASaisir, EditText.class, R.id.button_camera, View.class,
				R.id.image_gallery, ImageView.class, R.id.text_from_gallery, TextView.class,
				R.id.button_from_gallery, View.class, R.id.layout_image_thumbnail, GridView.class });
		m.put(R.layout.mainmenuitem, new Object[] { R.id.text, TextView.class, R.id.icon, ImageView.class });
		m.put(R.layout.visuactivity, new Object[] { R.id.buttonFilter, View.class,
				R.id.conteneurdefragment, FrameLayout.class });
		// All six buttons of the filter dialog must be RadioButton or a subclass.
		m.put(R.layout.setfilterdialog, new Object[] { R.id.radioGpsProche, RadioButton.class,
				R.id.radioGpsTous, RadioButton.class, R.id.radioMmMine, RadioButton.class,
				R.id.radioMmTous, RadioButton.class, R.id.radioNatureSpec, RadioButton.class,
				R.id.radioNatureTous, RadioButton.class });
		m.put(R.layout.dialogdatetime, new Object[] { R.id.date_picker, DatePicker.class,
				R.id.time_picker, TimePicker.class, R.id.date_time_set, View.class });
		return m;
	}

	@Test
	public void chaqueLayoutPorteLesVuesQueLeCodeCherche() {
		Context c = RuntimeEnvironment.getApplication();
		Resources res = c.getResources();
		for (Map.Entry<Integer, Object[]> e : vuesDesLayouts().entrySet()) {
			// Inflating with a null parent skips the root's layout params, which the lookups do
			// not need.
			View racine = LayoutInflater.from(c).inflate(e.getKey(), null);
			Object[] vues = e.getValue();
			for (int i = 0; i < vues.length; i += 2) {
				int id = (Integer) vues[i];
				// Builds a message of the form layout/id from entry names, so a failure names both
				// resources.
				String nom = res.getResourceEntryName(e.getKey()) + "/" + res.getResourceEntryName(id);
				// The root is accepted when it carries the id itself, before its children are
				// searched.
				View v = racine.getId() == id ? racine : racine.findViewById(id);
				// A missing id fails here with its name; the class check that follows reports the
				// actual class found.
				assertNotNull(nom, v);
				assertTrue(nom + " : " + v.getClass().getName(), ((Class<?>) vues[i + 1]).isInstance(v));
			}
		}
		// les étapes de l'intervention sont nommées dans les messages par leur contentDescription
		View intervention = LayoutInflater.from(c).inflate(R.layout.actionsinterventionactivity, null);
		// findViewById is not null-checked here; the first test already proved these ids exist in
		// this layout.
		for (int id : new int[] { R.id.boutonProvenanceInformation, R.id.boutonDebutIntervention,
				R.id.boutonArriveeSurSite, R.id.boutonDepartDuSite, R.id.boutonFinIntervention }) {
			assertNotNull(res.getResourceEntryName(id), intervention.findViewById(id).getContentDescription());
		}
		// l3 must start hidden in the layout itself.
		assertEquals(View.GONE, intervention.findViewById(R.id.l3).getVisibility());
	}

	@Test
	public void textesDesPermissionsTrouvesParNom() {
		Context c = RuntimeEnvironment.getApplication();
		Resources res = c.getResources();
		// l'identifiant d'application (PermissionsActivity le nomme en toutes lettres)
		assertEquals("com.normetec.prismandroid.cd80", c.getPackageName());
		String[] permissions = { "READ_EXTERNAL_STORAGE", "WRITE_EXTERNAL_STORAGE", "READ_PHONE_STATE",
				"REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", "READ_PHONE_NUMBERS", "SEND_SMS", "CAMERA",
				"ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION", "ACCESS_BACKGROUND_LOCATION",
				"BLUETOOTH_CONNECT", "BLUETOOTH_SCAN" };
		for (String p : permissions) {
			String nom = "android.permission." + p;
			// comme PermissionsActivity.showPermissionRationale
			int titre = res.getIdentifier(nom + ".title", "string", c.getPackageName());
			assertNotEquals(nom, 0, titre);
			int contenu = res.getIdentifier(nom + ".content", "string", c.getPackageName());
			// The content is read as HTML, so markup alone does not count: tags are removed and
			// the visible text must not be blank. A missing content name gives id 0, and getString
			// then throws.
			assertFalse(nom, Html.fromHtml(res.getString(contenu)).toString().trim().isEmpty());
			// Each permission's yes and no strings must equal the shared yes and no strings,
			// compared by resolved text rather than by id.
			assertEquals(res.getString(R.string.yes),
					res.getString(res.getIdentifier(nom + ".yes", "string", c.getPackageName())));
			assertEquals(res.getString(R.string.no),
					res.getString(res.getIdentifier(nom + ".no", "string", c.getPackageName())));
		}
	}

	@Test
	public void ecranDesPermissionsSousLeThemeAppCompat() {
		// le thème que le manifeste donne à PermissionsActivity, pris dans les ressources d'appcompat
		ActivityController<AppCompatActivity> controleur = Robolectric.buildActivity(AppCompatActivity.class);
		// The theme is set before create(), because AppCompatActivity requires an AppCompat theme
		// when it is created.
		controleur.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar);
		// The activity goes through create, start and resume before setContentView, so the layout
		// is set on a running activity.
		AppCompatActivity activite = controleur.create().start().resume().get();
		activite.setContentView(R.layout.permissions_activity);
		// instanceof is false for null, so each check also proves that the id exists.
		assertTrue(activite.findViewById(R.id.disclosure_layout) instanceof RelativeLayout);
		assertTrue(activite.findViewById(R.id.disclosure_icon) instanceof ImageView);
		assertTrue(activite.findViewById(R.id.disclosure_image) instanceof ImageView);
		assertTrue(activite.findViewById(R.id.disclosure_title) instanceof TextView);
		assertTrue(activite.findViewById(R.id.disclosure_content) instanceof TextView);
		assertTrue(activite.findViewById(R.id.disclosure_button_yes) instanceof Button);
		assertTrue(activite.findViewById(R.id.disclosure_button_no) instanceof Button);
		// The DarkActionBar theme supplies an action bar, so getSupportActionBar is expected to be
		// non-null.
		assertNotNull(activite.getSupportActionBar());
	}
}
