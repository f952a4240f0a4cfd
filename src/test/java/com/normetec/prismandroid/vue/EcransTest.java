/*
 * Drives the Android application screen by screen under Robolectric, on a landscape tablet
 * configuration with the shadows declared on the class, against a stub central server and its data
 * file. Each test gets a fresh Tablette helper in brancher, which debrancher stops afterwards.
 * Tests that need other server data first stop that helper, then build a new one from extra data
 * lines or a file. Between steps, the tests wait on the main looper through Tablette.attendre or
 * attendreQue. They also share process-wide state that they read back: the
 * IdentificationControleurFactory singleton, the default shared preferences, the latest dialog,
 * popup or toast shadows, and the logs directory.
 */
package com.normetec.prismandroid.vue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.model.DonneesSaleuse;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.echanges.MainCouranteRequete;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampLocalisation;
import com.normetec.prismandroid.service.HttpCommunication;
import com.normetec.prismandroid.service.evenement.EvenementAvecDistance;
import com.normetec.prismandroid.service.evenement.EvenementManagerFactory;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.stacktraces.DefaultExceptionHandler;
import com.normetec.prismandroid.vue.evenements.CreerEvenementActivity;
import com.normetec.prismandroid.vue.menu.MenuListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Les travaux de l'application depuis son lanceur, écran par écran comme un agent les fait,
 * contre le serveur central de remplacement et ses données (stubs/serveurs/prism/prism.txt).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", shadows = { Tablette.OngletsReels.class,
		Tablette.GroupeReel.class, Tablette.TabHostReel.class, Tablette.TabSpecReel.class, Tablette.EcranReel.class })
public class EcransTest {

	// Reassigned by some tests; the current Tablette must be stopped before the field is replaced,
	// so that debrancher only has to stop the last one.
	private Tablette tablette;

	@Before
	public void brancher() throws Exception {
		tablette = new Tablette();
	}

	@After
	public void debrancher() throws Exception {
		// Stops whichever Tablette the field holds at the end, including one that a test built to
		// replace the default.
		tablette.arreter();
	}

	// The tag can only be read from the current tab, so each tab is selected in turn; the last tab
	// stays selected afterwards. With three tabs the result reads, for example, "[patrouillage,
	// evts, visuevts]".
	private static List<String> onglets(PrismAndroidActivity principale) {
		List<String> tags = new ArrayList<String>();
		for (int i = 0; i < principale.getTabWidget().getTabCount(); i++) {
			principale.getTabHost().setCurrentTab(i);
			tags.add(principale.getTabHost().getCurrentTabTag());
		}
		return tags;
	}

	@Test
	public void sansPermissionLeLanceurOuvreLeurEcranPuisLIdentificationUneFoisAccordees() throws Exception {
		// Without granted permissions, the launcher hands over to PermissionsActivity and never
		// sets up the status-bar updater.
		PrismAndroidActivity lanceur = tablette.lancer();
		assertNotNull(Tablette.suivante(lanceur, PermissionsActivity.class));
		assertNull(lanceur.getMiseAJourBarreEtat());

		tablette.accorderPermissions();
		// The first launcher is finished and a second one started; only this second launch, made
		// with permissions granted, reaches identification.
		lanceur.finish();
		PrismAndroidActivity principale = tablette.lancer();
		assertNotNull(principale.getMiseAJourBarreEtat());
		assertNotNull(tablette.identification());
	}

	@Test
	public void unMauvaisMotDePasseEstRefuseLeBonOuvreLeChoixDeLActiviteEtSesOnglets() throws Exception {
		tablette.accorderPermissions();
		PrismAndroidActivity principale = tablette.lancer();
		IdentificationActivity identification = tablette.identification();

		// The password "pluie" is refused: the screen stays open and an alert is shown. The same
		// entry with "soleil" is then accepted.
		tablette.saisirConnexion(identification, "Nord", "Abbeville", "Dupont", "VL01", "pluie");
		assertFalse(identification.isFinishing());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		tablette.saisirConnexion(identification, "Nord", "Abbeville", "Dupont", "VL01", "soleil");
		assertTrue(identification.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(identification).getResultCode());
		// Returning the identification result to the main screen makes it ask for the activity in
		// a dialog, answered here with "Patrouillage".
		tablette.rendreResultat(identification);
		Tablette.choisirDansDialogue("Patrouillage");

		// The user code and the module code 0 come from the stub server data for this login.
		assertEquals("DUPJ", IdentificationControleurFactory.getInstance().getUtilisateur().getCode());
		assertEquals(0, IdentificationControleurFactory.getInstance().getModuleMetier().getCode());
		assertEquals("[patrouillage, evts, visuevts]", onglets(principale).toString());
		assertTrue(principale.getTabHost().getCurrentView() != null);
	}

	@Test
	public void uneConnexionQueLeServeurNeRepondPasEstRefusee() throws Exception {
		tablette.accorderPermissions();
		tablette.lancer();
		IdentificationActivity identification = tablette.identification();
		// Stopping the stub server with no delay leaves the login request unanswered, so the
		// refusal message is expected in place of a connection.
		tablette.serveur.stop(0);

		tablette.saisirConnexion(identification, "Nord", "Abbeville", "Dupont", "VL01", "soleil");
		assertFalse(identification.isFinishing());
		AlertDialog refus = ShadowAlertDialog.getLatestAlertDialog();
		// The null check on the dialog turns a missing dialog into a failed comparison rather than
		// a NullPointerException.
		assertEquals(identification.getString(R.string.errorinvalidlogin), refus == null ? null : shadowOf(refus).getMessage().toString());
	}

	@Test
	public void uneVersionMinimaleSuperieureOffreLaMiseAJourALaConnexion() throws Exception {
		// The default helper is stopped before its replacement is built from modified data.
		tablette.arreter();
		File donnees = File.createTempFile("prism", ".txt");
		donnees.deleteOnExit();
		// Copies the stub data into a temporary file with minVersionEmbarque raised from 1.0.0 to
		// 1.2.0, above the version the about screen shows (" 1.0.0"), so the offer to update
		// should appear at identification.
		Files.write(donnees.toPath(), new String(Files.readAllBytes(new File("stubs/serveurs/prism/prism.txt").toPath()),
				StandardCharsets.UTF_8).replace("minVersionEmbarque;1.0.0", "minVersionEmbarque;1.2.0")
				.getBytes(StandardCharsets.UTF_8));
		tablette = new Tablette(donnees);
		tablette.accorderPermissions();
		tablette.lancer();
		IdentificationActivity identification = tablette.identification();

		AlertDialog offre = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(offre.isShowing());
		assertEquals(identification.getString(R.string.minornewupdate), shadowOf(offre).getMessage().toString());
	}

	@Test
	public void lEcranDuDroitDeSuperpositionMontreSonTexteEnLeDemandant() throws Exception {
		// The overlay permission screen is built on its own, outside the helper, and must place
		// exactly one view in its content.
		OverlayPermissionActivity ecran = Robolectric.buildActivity(OverlayPermissionActivity.class).setup().get();
		android.view.ViewGroup contenu = (android.view.ViewGroup) ecran.findViewById(android.R.id.content);
		assertEquals(1, contenu.getChildCount());
	}

	@Test
	public void laFicheDeSaisieRefuseLeChampObligatoireVideDesDonneesDuServeur() throws Exception {
		tablette.arreter();
		// An extra data line declares a mandatory text field "remarque" for nature OBS; the form
		// opened at rank 1 is expected to carry that nature.
		tablette = new Tablette("champ=OBS;texte;remarque;Remarque;obligatoire");
		CreerEvenementActivity fiche = Tablette.fiche(tablette.connecter("Patrouillage"), 1);
		assertEquals("OBS", ((Nature) fiche.getIntent().getSerializableExtra("nature")).getCode());

		// The first save, with the field empty, is refused with a message naming the field. After
		// typing a value, the second save closes the form.
		Tablette.enregistrer(fiche);
		AlertDialog refus = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Le champ Remarque est obligatoire.", shadowOf(refus).getMessage().toString());
		assertFalse(fiche.isFinishing());
		// The refusal is dismissed so that the next latest dialog, if any, is not confused with
		// it.
		refus.dismiss();
		Tablette.saisir(fiche, "remarque", "branche tombée");
		Tablette.enregistrer(fiche);
		assertTrue(fiche.isFinishing());
	}

	@Test
	public void leBoutonDuFiltreDeLaListeDesEvenementsOuvreSonDialogue() throws Exception {
		PrismAndroidActivity principale = tablette.connecter("Patrouillage");
		principale.getTabHost().setCurrentTabByTag("visuevts");
		principale.getCurrentActivity().findViewById(R.id.buttonFilter).performClick();
		// Lets the click's queued work run before the filter dialog is looked up for its
		// nearby-GPS radio button.
		Tablette.attendre();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.radioGpsProche));
	}

	@Test
	public void laFicheEnregistreLaLocalisationTapee() throws Exception {
		// The localisation value view holds its input row as child 1; the inputs sit at the odd
		// positions 1, 3 and 5 of that row.
		final CreerEvenementActivity fiche = Tablette.fiche(tablette.connecter("Patrouillage"), 1);
		// la route, le PR et l'abscisse tapés (à la suite de « Axe », « PR » et « + ») sont enregistrés
		ViewGroup ligne = (ViewGroup) Tablette.valeur(fiche, "localisation").getChildAt(1);
		((EditText) ligne.getChildAt(1)).setText("RD1001");
		((EditText) ligne.getChildAt(3)).setText("23");
		((EditText) ligne.getChildAt(5)).setText("150");
		Tablette.enregistrer(fiche);
		assertTrue(fiche.isFinishing());
		List<String> localisations = new ArrayList<String>();
		// The saved event is looked for among the listed events, each formatted as axe, PR and
		// abscissa, for example "RD1001 23+150". The assertion message shows the whole list on
		// failure.
		for (EvenementAvecDistance e : EvenementManagerFactory.getInstance(fiche).listerEvenements(10)) {
			ValeurChampLocalisation l = e.e.getLocalisation();
			localisations.add(l.getAxe() + " " + l.getPrDebut() + "+" + l.getAbsPrDebut());
		}
		assertTrue(localisations.toString(), localisations.contains("RD1001 23+150"));
	}

	@Test
	public void lInterventionSuitSesEtapesJusquALaFinDeService() throws Exception {
		// The Intervention module gives its own first tab before the two event tabs.
		PrismAndroidActivity principale = tablette.connecter("Intervention");
		assertEquals("[intervention, evts, visuevts]", onglets(principale).toString());
		principale.getTabHost().setCurrentTabByTag("intervention");
		Activity intervention = principale.getCurrentActivity();
		// The same map is read after each click, so it reflects the state left by that click.
		Map<String, Object> actions = IdentificationControleurFactory.getInstance().getActionsInterventions();

		List<Object> etats = new ArrayList<Object>();
		// Two clicks on the current-action button, recording etatIntervention after each, give the
		// states 3 then 5.
		for (int i = 0; i < 2; i++) {
			intervention.findViewById(R.id.boutonActionEnCours).performClick();
			Tablette.attendre();
			etats.add(actions.get("etatIntervention"));
		}
		// arrivée sur site, puis départ du site : la fin vient ensuite
		assertEquals("[3, 5]", etats.toString());
		// l'arrivée, horodatée avant que le service de localisation soit lié, entre aussi dans la main courante
		assertTrue(tablette.commentaires().toString(), tablette.commentaires().contains("Arrivée sur site\n"));
		// The arrival time must not be later than the departure time recorded by the second click.
		assertTrue((Long) actions.get("dateArriveeSite") <= (Long) actions.get("dateDepartSite"));
		// la fin de l'intervention termine le service et ferme l'application
		intervention.findViewById(R.id.boutonActionEnCours).performClick();
		// Polls until the main screen finishes, since ending the service runs after the click has
		// returned.
		Tablette.attendreQue(() -> principale.isFinishing());
		assertNull(IdentificationControleurFactory.getInstance().getUtilisateur());
	}

	@Test
	public void laReleveDeLInterventionTermineLeServiceEtRouvreLIdentification() throws Exception {
		// Overrides the intervention actions through the preference so that the list ends with
		// "releve", which makes the handover button usable.
		PreferenceManager.getDefaultSharedPreferences(tablette.app).edit()
				.putString("actionsIntervention", "dateArriveeSite,dateDepartSite,dateFinIntervention,releve").commit();
		PrismAndroidActivity principale = tablette.connecter("Intervention");
		principale.getTabHost().setCurrentTabByTag("intervention");
		Tablette.attendre();
		principale.getCurrentActivity().findViewById(R.id.boutonReleveIntervention).performClick();
		Tablette.attendre();
		// Confirms the handover dialog; this ends the service, so no user remains and
		// identification is started next.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Tablette.attendre();

		assertNull(IdentificationControleurFactory.getInstance().getUtilisateur());
		assertNotNull(Tablette.suivante(principale, IdentificationActivity.class));
	}

	@Test
	public void leBoutonDuCircuitValideLePointDePassageEtPasseAuSuivant() throws Exception {
		PrismAndroidActivity principale = tablette.connecter("Patrouillage");
		principale.getTabHost().setCurrentTabByTag("patrouillage");
		Tablette.attendre();
		Activity patrouille = principale.getCurrentActivity();
		Spinner points = (Spinner) patrouille.findViewById(R.id.valeurPointPassage);
		// The circuit starts on its first point; validating it sends the passage text to the main
		// courante and moves the spinner to position 1.
		assertEquals(0, points.getSelectedItemPosition());

		patrouille.findViewById(R.id.boutonValiderPointPassage).performClick();
		Tablette.attendre();
		assertTrue(tablette.commentaires().toString(),
				tablette.commentaires().contains("Passage sur la D932 - Sortie ouest"));
		assertEquals(1, points.getSelectedItemPosition());

		// créé sans onResume, le service de localisation n'est pas lié : le clic n'envoie rien
		int avant = tablette.commentaires().size();
		// Built with create() only, the activity never reaches onResume; the count of comments
		// taken before the click must not change.
		Robolectric.buildActivity(PatrouillageActivity.class).create().get().findViewById(R.id.boutonValiderPointPassage).performClick();
		Tablette.attendre();
		assertEquals(avant, tablette.commentaires().size());
	}

	@Test
	public void lEntretienEtLeFauchageSuiventLeurActivite() throws Exception {
		tablette.arreter();
		// An extra data line adds module 3, "fauchage", so that the end-of-mission choice can
		// switch to it.
		tablette = new Tablette("module=3;fauchage;Fauchage");
		PrismAndroidActivity principale = tablette.connecter("Entretien");

		assertEquals("[entretien, evts, visuevts]", onglets(principale).toString());
		principale.getTabHost().setCurrentTabByTag("entretien");
		Tablette.attendre();
		// les deux activités du module (prism.txt) : l'agent choisit la seconde, la lance puis la met en pause
		Tablette.choisirDansDialogue("Curage des fossés");
		// The maintenance screen is read after the choice, so it shows the chosen activity's name
		// on its state button.
		Activity ecranEntretien = principale.getCurrentActivity();
		ecranEntretien.findViewById(R.id.etatActivite).performClick();
		// Polls the helper's location service until tracking turns on; its cch then reads "FAU". A
		// second click switches tracking off again.
		Tablette.attendreQue(() -> tablette.localisation.getEtatActiviteSuivi());
		assertEquals("FAU", tablette.localisation.getCch());
		assertEquals("Curage des fossés", ((TextView) ecranEntretien.findViewById(R.id.etatActivite)).getText().toString());
		ecranEntretien.findViewById(R.id.etatActivite).performClick();
		Tablette.attendreQue(() -> !tablette.localisation.getEtatActiviteSuivi());

		// End of mission from the menu asks for the next activity, and Fauchage brings its own
		// tab.
		principale.onMenuClick(R.id.finMissionMenuIem);
		Tablette.choisirDansDialogue("Fauchage");
		principale.getTabHost().setCurrentTabByTag("fauchage");
		Tablette.attendre();
		Activity ecranFauchage = principale.getCurrentActivity();
		// Tracking is forced off first so that the "non" button is seen to switch it on, and "oui"
		// then switches it off.
		tablette.localisation.changerEtatActiviteSuivi(false);
		ecranFauchage.findViewById(R.id.btnFauchageNon).performClick();
		assertTrue(tablette.localisation.getEtatActiviteSuivi());
		ecranFauchage.findViewById(R.id.btnFauchageOui).performClick();
		assertFalse(tablette.localisation.getEtatActiviteSuivi());
	}

	@Test
	public void lesAstreintesOuvrentLaFicheDAppelQuiEntreDansLaMainCourante() throws Exception {
		tablette.arreter();
		// Two configuration lines, separated by a newline, turn on on-call handling and the "see
		// more" grid entry.
		tablette = new Tablette("config=gestionAstreintes;true\nconfig=afficherVoirPlus;true");
		PrismAndroidActivity principale = tablette.connecter("Patrouillage");
		// l'astreinte en cours des données du serveur (prism.txt) sous la barre d'état
		TextView bandeau = (TextView) principale.findViewById(R.id.textViewAstreinte);
		// The banner is filled asynchronously from the server data, so the test polls until it
		// shows the expected on-call entry.
		Tablette.attendreQue(() -> bandeau.getText().toString().equals("Martin Paul - 0601020304 (cadre)"));
		// une intervention (« voir plus » de la grille) saisie sur la tablette, listée sous le filtre par défaut (Centre)
		principale.getTabHost().setCurrentTabByTag("evts");
		GridView grille = (GridView) principale.getCurrentActivity().findViewById(R.id.grid);
		// Clicking grid position 2 opens the new-event flow; the form at rank 3 is then saved as
		// an intervention.
		grille.performItemClick(null, 2, 2);
		Tablette.enregistrer(Tablette.fiche(principale, 3));
		principale.findViewById(R.id.zoneAstreinte).performClick();
		AstreinteActivity astreintes = Tablette.suivante(principale, AstreinteActivity.class);
		// The on-call screen places its list as the first child of the fragment container; it must
		// hold exactly the one intervention just saved.
		ListView interventions = (ListView) ((android.view.ViewGroup) astreintes.findViewById(R.id.conteneurdefragment))
				.getChildAt(0);
		assertEquals(1, interventions.getAdapter().getCount());

		interventions.performItemClick(null, 0, 0);
		// Choosing "add a call" on the listed intervention opens the call form, which must then be
		// the application's foreground activity.
		Tablette.choisirDansDialogue(astreintes.getString(R.string.ajoutAppel));
		MenuAppelActivity appel = Tablette.suivante(astreintes, MenuAppelActivity.class);
		Tablette.attendre();
		// la fiche d'appel reprise est l'activité au premier plan
		assertSame(appel, PrismApplication.getActivity());
		((TextView) appel.findViewById(R.id.intervention_commentaire)).setText("chaussée glissante");
		appel.findViewById(R.id.bt_intervention_save).performClick();

		assertTrue(appel.isFinishing());
		// The newest main-courante comment is the call just saved: it starts with "§Appel du " and
		// ends with the typed comment.
		String commentaire = tablette.commentaires().get(tablette.commentaires().size() - 1);
		assertTrue(commentaire, commentaire.startsWith("§Appel du "));
		assertTrue(commentaire, commentaire.endsWith("§Commentaire : chaussée glissante"));

		// une nouvelle intervention depuis les astreintes passe l'équipage en intervention
		astreintes.findViewById(R.id.boutonNouvelleIntervention).performClick();
		Tablette.attendre();
		// A new intervention started from the on-call screen switches the crew to module 5 and to
		// the intervention tabs.
		assertEquals(5, IdentificationControleurFactory.getInstance().getModuleMetier().getCode());
		assertEquals("[intervention, evts, visuevts]", onglets(principale).toString());
	}

	@Test
	public void leMenuOuvreLaMainCouranteDuServeurEtLAPropos() throws Exception {
		PrismAndroidActivity principale = tablette.connecter("Patrouillage");
		principale.getTabHost().setCurrentTabByTag("patrouillage");
		Tablette.attendre();
		principale.getCurrentActivity().findViewById(R.id.boutonValiderPointPassage).performClick();
		// The validated passage is synchronised first, so that the main courante loaded from the
		// server contains it.
		tablette.synchroniser();

		principale.onMenuClick(R.id.mainCouranteMenuItem);
		final MainCouranteActivity mainCourante = Tablette.suivante(principale, MainCouranteActivity.class);
		final ListView lignes = (ListView) mainCourante.findViewById(R.id.listViewMainCourante);
		// The list adapter is set once the server answers, so the test polls for a non-empty
		// adapter.
		Tablette.attendreQue(() -> lignes.getAdapter() != null && lignes.getAdapter().getCount() > 0);
		// The last row is built through the adapter rather than taken from the list, which need
		// not have laid out its children.
		android.view.View ligne = lignes.getAdapter().getView(lignes.getAdapter().getCount() - 1, null, lignes);
		assertEquals("Passage sur la D932 - Sortie ouest",
				((TextView) ligne.findViewById(R.id.textViewValeurMc)).getText().toString());

		// « à propos » choisi dans le menu principal, sous son bouton
		principale.findViewById(R.id.buttonMenu).performClick();
		Tablette.attendre();
		ListPopupWindow menu = ShadowListPopupWindow.getLatestListPopupWindow();
		// The about entry is found by its action id instead of a fixed rank; if it is missing, the
		// rank stays -1.
		int aproposRang = -1;
		for (int i = 0; i < menu.getListView().getCount(); i++) {
			if (((MenuListAdapter.MenuItem) menu.getListView().getItemAtPosition(i)).action == R.id.aproposMenuIem) {
				aproposRang = i;
			}
		}
		menu.performItemClick(aproposRang);
		AProposActivity aPropos = Tablette.suivante(principale, AProposActivity.class);
		// The about screen shows the version as its last word, here 1.0.0.
		assertTrue(((TextView) aPropos.findViewById(R.id.textViewAppVersion)).getText().toString().endsWith(" 1.0.0"));
	}

	@Test
	public void lesPreferencesEnregistreesRelancentLApplicationEtLaRestaurationLesEfface() throws Exception {
		tablette.accorderPermissions();
		tablette.lancer();
		IdentificationActivity identification = tablette.identification();
		shadowOf(identification).clickMenuItem(R.id.preferenceMenuIem);
		// The preferences menu item starts the preferences screen for a result; that intent is
		// reused to build the screen.
		Intent demande = shadowOf(identification).getNextStartedActivityForResult().intent;
		assertEquals(PrismPreferencesActivity.class.getName(), demande.getComponent().getClassName());
		ActivityController<PrismPreferencesActivity> preferences = Robolectric
				.buildActivity(PrismPreferencesActivity.class, demande).setup();
		// The vehicle is stored before save is clicked, so saving is expected to keep it.
		PreferenceManager.getDefaultSharedPreferences(tablette.app).edit().putString("vehicule", "VL01").commit();
		cliquer(preferences.get(), R.string.save);
		assertTrue(preferences.get().isFinishing());
		// The preferences screen is taken through pause, stop and destroy before its result is
		// delivered, as it would be on leaving.
		preferences.pause().stop().destroy();
		// An OK result from preferences makes identification finish with RESULT_RELOAD and restart
		// the main screen.
		shadowOf(identification).receiveResult(demande, Activity.RESULT_OK, null);
		assertEquals(IdentificationActivity.RESULT_RELOAD, shadowOf(identification).getResultCode());
		assertEquals("VL01", PreferenceManager.getDefaultSharedPreferences(tablette.app).getString("vehicule", ""));
		// l'application est relancée
		assertNotNull(Tablette.suivante(identification, PrismAndroidActivity.class));

		// A second preferences screen is built from the same intent; restoring defaults removes
		// the stored vehicle key.
		preferences = Robolectric.buildActivity(PrismPreferencesActivity.class, demande).setup();
		cliquer(preferences.get(), R.string.restore);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(tablette.app).contains("vehicule"));
	}

	// Calls the click listener of the preference whose key is the string resource cle directly,
	// passing null as the preference.
	private static void cliquer(PrismPreferencesActivity preferences, int cle) {
		preferences.getPreferenceScreen().findPreference(preferences.getString(cle)).getOnPreferenceClickListener()
				.onPreferenceClick(null);
	}

	@Test
	public void laPauseArreteLeVehiculeJusquALaReprise() throws Exception {
		PrismAndroidActivity principale = tablette.connecter("Patrouillage");
		// The pause button opens the voluntary-stop screen and sets the location service's
		// voluntary stop. Reprise clears it and closes the screen.
		principale.findViewById(R.id.boutonPause).performClick();
		ArretVolontaireActivity pause = Tablette.suivante(principale, ArretVolontaireActivity.class);
		Tablette.attendre();
		assertTrue(tablette.localisation.getArretVolontaire());

		pause.findViewById(R.id.boutonReprise).performClick();
		assertFalse(tablette.localisation.getArretVolontaire());
		assertTrue(pause.isFinishing());
	}

	@Test
	public void avecLeClicLongDeLaConfigurationLaPauseSOuvreSurUnAppuiLong() throws Exception {
		tablette.arreter();
		// With the long-click configuration, a short click only shows a toast explaining the long
		// click; the long click opens the pause.
		tablette = new Tablette("config=mce.pause.cliclong;true");
		PrismAndroidActivity principale = tablette.connecter("Patrouillage");
		principale.findViewById(R.id.boutonPause).performClick();
		Tablette.attendre();
		assertEquals(principale.getString(R.string.msgactivitecliclong), ShadowToast.getTextOfLatestToast());

		principale.findViewById(R.id.boutonPause).performLongClick();
		Tablette.suivante(principale, ArretVolontaireActivity.class);
		Tablette.attendre();
		assertTrue(tablette.localisation.getArretVolontaire());
	}

	@Test
	public void enDebugEnvoyerLesJournauxLesDeposeChezLeServeurDeRemplacement() throws Exception {
		tablette.arreter();
		// The data file is created with no extra lines; its parent directory is where the stub
		// server stores the received logs, under "logs".
		File donnees = Tablette.donnees("");
		tablette = new Tablette(donnees);
		// Debug mode and a logs URL on the stub server's own port are stored before connecting.
		PreferenceManager.getDefaultSharedPreferences(tablette.app).edit().putBoolean("debug", true).putString("urlLogs",
				"http://localhost:" + tablette.serveur.getAddress().getPort() + "/logs.php").commit();
		PrismAndroidActivity principale = tablette.connecter("Patrouillage");
		// Logging an exception creates a stacktrace log file, which the list below must contain.
		DefaultExceptionHandler.logException(new IllegalStateException("essai"));
		File journaux = new File(PrismLogs.getDir());
		// The files to send are listed before sending, because after sending they are found under
		// a ".sended" name.
		final List<String> aEnvoyer = Arrays.asList(journaux.list((dossier, nom) -> nom.endsWith(".logs.txt")));
		assertTrue(aEnvoyer.toString(), aEnvoyer.stream().anyMatch(nom -> nom.endsWith(".stacktrace.logs.txt")));

		principale.onMenuClick(R.id.sendLogsMenuItem);
		final File recus = new File(donnees.getParentFile(), "logs");
		// Polls until the server holds as many files as were listed. Each received file must match
		// the content of its local ".sended" copy.
		Tablette.attendreQue(() -> recus.list() != null && recus.list().length == aEnvoyer.size());
		for (String nom : aEnvoyer) {
			assertEquals(nom, new String(Files.readAllBytes(new File(journaux, nom + ".sended").toPath())),
					new String(Files.readAllBytes(new File(recus, nom).toPath())));
		}
	}

	@Test
	public void changerDUtilisateurTermineLeServiceEtRelanceSurLIdentification() throws Exception {
		final PrismAndroidActivity principale = tablette.connecter("Patrouillage");
		// Changing user finishes the main screen, ends the session and starts a new main screen
		// that opens identification.
		principale.onMenuClick(R.id.changerUtilisateurMenuIem);
		assertTrue(principale.isFinishing());
		PrismAndroidActivity relance = Tablette.suivante(principale, PrismAndroidActivity.class);
		assertNull(IdentificationControleurFactory.getInstance().getUtilisateur());
		assertNotNull(Tablette.suivante(relance, IdentificationActivity.class));
	}

	@Test
	public void laFinDeServiceDuMenuEnvoieLeDernierPassageEtFermeLApplication() throws Exception {
		final PrismAndroidActivity principale = tablette.connecter("Patrouillage");
		principale.getTabHost().setCurrentTabByTag("patrouillage");
		Tablette.attendre();
		principale.getCurrentActivity().findViewById(R.id.boutonValiderPointPassage).performClick();
		// The request captures the main courante before quitting, because ending the service
		// clears the user's session.
		MainCouranteRequete requete = new MainCouranteRequete();
		requete.setMc(IdentificationControleurFactory.getInstance().getMainCourrante());
		principale.onMenuClick(R.id.quitterMenuIem);
		// Polls until the main screen finishes, since quitting sends the last passage before
		// closing.
		Tablette.attendreQue(() -> principale.isFinishing());
		assertNull(IdentificationControleurFactory.getInstance().getUtilisateur());
		// le passage validé juste avant la fin de service est arrivé dans sa main courante
		assertEquals("Passage sur la D932 - Sortie ouest",
				new HttpCommunication().chargerMainCourante(requete).getValeurs().get(0).valeur);
	}

	/** Une seconde plus tard (le GPS en donne une par seconde au plus), le GPS de la tablette donne une position. */
	private static void positionGps() {
		// Moves the main looper clock on by one second before the fix, and stamps the fix with the
		// current elapsed time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Location position = new Location(LocationManager.GPS_PROVIDER);
		position.setLatitude(49.9);
		position.setLongitude(2.3);
		position.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(position);
		Tablette.attendre();
	}

	/** Les débits de sel des positions VH que le service de localisation n'a pas encore envoyées. */
	private List<Integer> debitsSelEnAttente() {
		List<Integer> debits = new ArrayList<Integer>();
		// Copies the private pending list, read by reflection, while holding the location
		// service's monitor.
		synchronized (tablette.serviceLocalisation) {
			for (Object d : (List<?>) ReflectionHelpers.getField(tablette.serviceLocalisation, "donneesSaleuseVh")) {
				debits.add(((DonneesSaleuse) d).getDebitSel());
			}
		}
		return debits;
	}

	@Test
	public void uneSaleuseMuetteDepuis12SecondesNAccompagnePlusLesPositions() throws Exception {
		tablette.arreter();
		// The saleuse preferences, including its Bluetooth address, are stored after the default
		// helper stops and before the new one starts, so they are present when the new one
		// connects.
		PreferenceManager.getDefaultSharedPreferences(tablette.app).edit().putBoolean("saleuseUtilisee", true)
				.putString("modeleSaleuse", "Generique").putString("saleuseBtAdress", "00:11:22:33:44:55").commit();
		shadowOf(tablette.app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
				Manifest.permission.ACCESS_FINE_LOCATION);
		BluetoothDevice appareil = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
		// The saleuse must be a bonded device for the connection that the frame below is fed into.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(appareil));
		tablette = new Tablette();
		// Writes one frame into the socket's input stream before connecting; a debit of 120 from
		// it is then expected among the pending positions.
		OutputStream trames = shadowOf(appareil.createRfcommSocketToServiceRecord(
				UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))).getInputStreamFeeder();
		trames.write("$SAL;120;40;6.5;1;0*\r\n".getBytes(StandardCharsets.US_ASCII));
		trames.flush();
		tablette.connecter("Patrouillage");
		// Each poll simulates a new GPS fix and checks whether one pending position carries the
		// debit 120.
		Tablette.attendreQue(() -> {
			positionGps();
			return debitsSelEnAttente().contains(120);
		});

		// la saleuse se tait depuis 12 s : la position suivante part sans ses débits d'avant
		tablette.synchroniser();
		Object saleuse = ReflectionHelpers.getField(ReflectionHelpers.getField(tablette.serviceLocalisation, "saleuseBinder"),
				"this$0");
		ReflectionHelpers.setField(saleuse, "dateDernierDonneeSaleuse", System.currentTimeMillis() - 12000);
		positionGps();
		assertFalse(debitsSelEnAttente().toString(), debitsSelEnAttente().contains(120));
	}
}
