/*
 * Drives the whole app under Robolectric from its launcher, in native graphics mode on a landscape
 * tablet-sized screen. It walks through permissions, identification, the choice of activity, each
 * tab, event entry, the lists, the menus, the pause, on-call duty, maintenance and intervention,
 * and writes a PNG of each screen reached through Tablette.photo. Tablette owns the server, the
 * app and the location service. Before each next click, the helpers wait on the main looper or on
 * a condition, because the screens fill asynchronously. The finally block always stops the tablet,
 * so the server port and the services are released even when a step fails.
 */
package com.normetec.prismandroid.vue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.widget.TabHost;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.vue.evenements.CreerEvenementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/**
 * Commande de démarrage (README, « Android: starting the app ») : l'application lancée sous
 * Robolectric par son activité principale, contre le serveur central de remplacement, parcourue
 * comme un agent le ferait, et une image PNG de chaque écran atteint dans le dossier -Decrans
 * (target/ecrans par défaut). Ce n'est pas un test : son nom l'écarte des tests du build.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", shadows = { Tablette.OngletsReels.class,
		Tablette.GroupeReel.class, Tablette.TabHostReel.class, Tablette.TabSpecReel.class, Tablette.EcranReel.class })
public class DemarrageApp {

	// The output folder comes from the ecrans system property and defaults to target/ecrans;
	// numbered names such as 03-choix-activite keep the images sorted in walk order.
	private final File dossier = new File(System.getProperty("ecrans", "target/ecrans"));

	@Test
	public void demarrer() throws Exception {
		Tablette tablette = new Tablette();
		try {
			// Le premier lancement demande les permissions, que l'agent accorde
			PrismAndroidActivity lanceur = tablette.lancer();
			// Without permissions, the first launch opens PermissionsActivity. It is photographed
			// before the permissions are granted, and the launcher is finished so that the next
			// lancer starts afresh.
			PermissionsActivity permissions = Tablette.suivante(lanceur, PermissionsActivity.class);
			photo("01-permissions", permissions);
			tablette.accorderPermissions();
			lanceur.finish();

			// puis l'identification, avec les astreintes affichées, et la carte de test installée pour
			// l'onglet carte et la localisation en temps réel
			PreferenceManager.getDefaultSharedPreferences(tablette.app).edit().putBoolean("gestionAstreintes", true)
					.putString("CONFIG_AFFICHER_ONGLET_CARTE", "true").putString("afficherLocalisationTempsReel", "true").commit();
			symelin.donctr.CarteDeTest.installer();
			PrismAndroidActivity principale = tablette.lancer();
			IdentificationActivity identification = tablette.identification();
			photo("02-identification", identification);
			// The last value is the password the server data accepts; rendreResultat then hands
			// the identification result back to the main activity.
			tablette.saisirConnexion(identification, "Nord", "Abbeville", "Dupont", "VL01", "soleil");
			tablette.rendreResultat(identification);

			// le choix de l'activité (la patrouille), puis chaque onglet
			photo("03-choix-activite", ShadowAlertDialog.getLatestAlertDialog());
			// Takes the first entry of the activity dialog, then waits for the tabs to be built.
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
			Tablette.attendre();
			// le véhicule sur la D100 de la carte, que le bandeau localise
			commun.UnPoint lieu = symelin.donctr.CarteDeTest.versLonLat(601300.5, symelin.donctr.CarteDeTest.Y_ROUTE);
			android.location.Location gps = new android.location.Location("gps");
			gps.setLongitude(lieu.x);
			gps.setLatitude(lieu.y);
			tablette.localisation.changeLocation(gps);
			android.widget.TextView libelle = (android.widget.TextView) principale.findViewById(R.id.textViewLocalisation);
			// Waits until the location banner shows any text, a sign that the fix was handled,
			// before the tabs are photographed.
			Tablette.attendreQue(() -> libelle.getText().length() > 0);
			// The prefix 1 gives names such as 10-onglet-<tag>, 11-onglet-<tag>, one for each tab.
			photographierOnglets("1", principale.getTabHost());

			// une saisie d'évènement depuis la grille des natures, refusée sans son champ obligatoire
			CreerEvenementActivity fiche = Tablette.fiche(principale, 0);
			photo("20-saisie-evenement", fiche);
			// The first save, with the mandatory field empty, raises an alert that is photographed
			// and dismissed; the second save, after nbvehicules is filled in, goes through.
			Tablette.enregistrer(fiche);
			photo("21-champ-obligatoire", ShadowAlertDialog.getLatestAlertDialog());
			ShadowAlertDialog.getLatestAlertDialog().dismiss();
			Tablette.saisir(fiche, "nbvehicules", "2");
			Tablette.enregistrer(fiche);

			// la liste des évènements et son dialogue de filtres
			principale.getTabHost().setCurrentTabByTag("visuevts");
			// getCurrentActivity is the activity hosted by the visuevts tab; the filter button
			// lives there, not in the main activity.
			principale.getCurrentActivity().findViewById(R.id.buttonFilter).performClick();
			photo("22-filtres-evenements", ShadowAlertDialog.getLatestAlertDialog());
			ShadowAlertDialog.getLatestAlertDialog().dismiss();

			// un point de passage validé, envoyé au serveur
			principale.getTabHost().setCurrentTabByTag("patrouillage");
			Tablette.attendre();
			principale.getCurrentActivity().findViewById(R.id.boutonValiderPointPassage).performClick();
			// Sends the validated waypoint to the server, so that the main courante opened next
			// can show it.
			tablette.synchroniser();

			// le menu principal : la main courante et l'écran « à propos »
			principale.onMenuClick(R.id.mainCouranteMenuItem);
			Activity mainCourante = Tablette.suivante(principale, MainCouranteActivity.class);
			android.widget.ListView lignes = (android.widget.ListView) mainCourante.findViewById(R.id.listViewMainCourante);
			// The list adapter is set asynchronously; a photo taken before it exists would show an
			// empty list.
			Tablette.attendreQue(() -> lignes.getAdapter() != null);
			photo("30-main-courante", mainCourante);
			principale.onMenuClick(R.id.aproposMenuIem);
			photo("31-a-propos", Tablette.suivante(principale, AProposActivity.class));

			// la pause
			principale.findViewById(R.id.boutonPause).performClick();
			photo("40-pause", Tablette.suivante(principale, ArretVolontaireActivity.class));

			// les astreintes et la fiche d'appel
			principale.findViewById(R.id.zoneAstreinte).performClick();
			photo("50-astreintes", Tablette.suivante(principale, AstreinteActivity.class));

			// fin de mission, puis l'entretien : le choix de son activité, lancée puis mise en pause
			principale.onMenuClick(R.id.finMissionMenuIem);
			Tablette.choisirDansDialogue("Entretien");
			principale.getTabHost().setCurrentTabByTag("entretien");
			photo("55-choix-activite-entretien", ShadowAlertDialog.getLatestAlertDialog());
			Tablette.choisirDansDialogue("Balayage");
			// The first click starts the activity and the second one pauses it; each time the walk
			// waits for the location service's tracking flag to change.
			principale.getCurrentActivity().findViewById(R.id.etatActivite).performClick();
			Tablette.attendreQue(() -> tablette.localisation.getEtatActiviteSuivi());
			photo("56-entretien-en-cours", principale);
			principale.getCurrentActivity().findViewById(R.id.etatActivite).performClick();
			Tablette.attendreQue(() -> !tablette.localisation.getEtatActiviteSuivi());

			// fin de mission, puis l'intervention
			principale.onMenuClick(R.id.finMissionMenuIem);
			// The end-of-mission dialog is kept so that the quit dialog can be told apart from it
			// later; every entry whose label contains Intervention is clicked.
			AlertDialog choix = ShadowAlertDialog.getLatestAlertDialog();
			for (int i = 0; i < choix.getListView().getCount(); i++) {
				if (String.valueOf(choix.getListView().getItemAtPosition(i)).contains("Intervention")) {
					shadowOf(choix).clickOnItem(i);
				}
			}
			Tablette.attendre();
			photographierOnglets("6", principale.getTabHost());
			// une intervention saisie, listée aux astreintes, où un appel s'ajoute depuis sa ligne
			Tablette.enregistrer(Tablette.fiche(principale, 0));
			principale.findViewById(R.id.zoneAstreinte).performClick();
			AstreinteActivity astreintes = Tablette.suivante(principale, AstreinteActivity.class);
			photo("65-astreintes-intervention", astreintes);
			((android.widget.ListView) ((android.view.ViewGroup) astreintes.findViewById(R.id.conteneurdefragment))
					.getChildAt(0)).performItemClick(null, 0, 0);
			// Choosing the add-call entry opens MenuAppelActivity, which is photographed.
			Tablette.choisirDansDialogue(astreintes.getString(R.string.ajoutAppel));
			photo("66-appel", Tablette.suivante(astreintes, MenuAppelActivity.class));

			// fin de service
			principale.onMenuClick(R.id.quitterMenuIem);
			Tablette.attendre();
			// The quit dialog is photographed only if a new dialog, different by identity from the
			// earlier choice, is showing.
			if (ShadowAlertDialog.getLatestAlertDialog() != choix && ShadowAlertDialog.getLatestAlertDialog().isShowing()) {
				photo("70-fin-de-service", ShadowAlertDialog.getLatestAlertDialog());
			}
		} finally {
			tablette.arreter();
		}
	}

	// Makes each tab current in turn by index so its content is drawn, and names each photo by
	// prefix, index and tab tag.
	private void photographierOnglets(String prefixe, TabHost onglets) throws Exception {
		for (int i = 0; i < onglets.getTabWidget().getTabCount(); i++) {
			onglets.setCurrentTab(i);
			// The TabHost's context is the activity that hosts it, which is cast so the whole
			// window is photographed.
			photo(prefixe + i + "-onglet-" + onglets.getCurrentTabTag(), (Activity) onglets.getContext());
		}
	}

	// Both overloads pass the output folder with the name to Tablette.photo, one for activities
	// and one for dialogs.
	private void photo(String nom, Activity ecran) throws Exception {
		Tablette.photo(dossier, nom, ecran);
	}

	private void photo(String nom, AlertDialog dialogue) throws Exception {
		Tablette.photo(dossier, nom, dialogue);
	}
}
