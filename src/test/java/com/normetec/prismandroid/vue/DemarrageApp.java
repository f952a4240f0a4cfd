package com.normetec.prismandroid.vue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/**
 * Commande de démarrage (README, « Android: starting the app ») : l'application lancée sous
 * Robolectric par son activité principale, contre le serveur central de remplacement, et une image
 * PNG de chaque écran atteint dans le dossier -Decrans (target/ecrans par défaut). Ce n'est pas un
 * test : son nom l'écarte des tests du build.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", shadows = { Tablette.OngletsReels.class,
		Tablette.GroupeReel.class, Tablette.TabHostReel.class, Tablette.TabSpecReel.class })
public class DemarrageApp {

	@Test
	public void demarrer() throws Exception {
		File dossier = new File(System.getProperty("ecrans", "target/ecrans"));
		Tablette tablette = new Tablette();
		try {
			// Le premier lancement demande les permissions
			PrismAndroidActivity lanceur = tablette.lancer();
			PermissionsActivity permissions = Tablette.suivante(lanceur, PermissionsActivity.class);
			Tablette.photo(dossier, "01-permissions", permissions);
			tablette.accorderPermissions();
			lanceur.finish();

			// puis l'identification
			tablette.lancer();
			IdentificationActivity identification = tablette.identification();
			Tablette.photo(dossier, "02-identification", identification);
			tablette.saisirConnexion(identification, "Nord", "Abbeville", "Dupont", "VL01", "soleil");
			tablette.rendreResultat(identification);

			// le choix de l'activité, puis les onglets
			AlertDialog choix = ShadowAlertDialog.getLatestAlertDialog();
			if (choix != null && choix.isShowing()) {
				Tablette.photo(dossier, "03-choix-activite", choix);
				shadowOf(choix).clickOnItem(0);
				Tablette.attendre();
			}
			TabHost onglets = tablette.principale.getTabHost();
			for (int i = 0; i < onglets.getTabWidget().getTabCount(); i++) {
				onglets.setCurrentTab(i);
				Tablette.attendre();
				Tablette.photo(dossier, "1" + i + "-onglet-" + onglets.getCurrentTabTag(), tablette.principale);
			}
		} finally {
			tablette.arreter();
		}
	}
}
