/*
 * Opens the session with two natures built by SessionDeTest.nature, each with a localisation
 * field, and saves one event of each. It then drives VisuEvenementsActivity through its list
 * adapter and listeners. The list sits in a fragment inside conteneurdefragment, so every lookup
 * goes through liste(), which drains the main looper first. The long press is checked through the
 * intent recorded by the activity shadow. Closing is checked both in the list and in what the
 * manager still lists.
 */
package com.normetec.prismandroid.vue.visu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.champs.ChampLocalisation;
import com.normetec.prismandroid.service.evenement.EvenementAvecDistance;
import com.normetec.prismandroid.service.evenement.EvenementManagerFactory;
import com.normetec.prismandroid.vue.evenements.CreerEvenementActivity;
import com.normetec.prismandroid.vue.evenements.SessionDeTest;

/**
 * La liste des évènements : filtrée par défaut sur la nature des supports de signalisation ; un
 * appui long ouvre la fiche de l'évènement en modification ; son détail le clôture, ce qui le
 * retire de la base locale et de la liste.
 */
@RunWith(RobolectricTestRunner.class)
public class VisuEvenementsActivityTest {

	@After
	public void fermer() throws Exception {
		SessionDeTest.fermer();
	}

	/**
	 * Builds an event from the nature's extracted values and stamps a user code and the current
	 * time. It is saved through the manager factory for the current application.
	 */
	private static Evenement enregistrer(Nature nature) {
		Evenement e = new Evenement(nature.extraireValeurs());
		e.setCodeUtilisateur("agent1");
		e.setDateCreation(System.currentTimeMillis());
		EvenementManagerFactory.getInstance(RuntimeEnvironment.getApplication()).sauvegarderEvenement(e, false);
		return e;
	}

	private static ListView liste(VisuEvenementsActivity activity) {
		// Idles the main looper first, so pending fragment work has run and the list exists before
		// it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) ((ViewGroup) activity.findViewById(R.id.conteneurdefragment)).getChildAt(0);
	}

	/**
	 * Depth-first search for a Button whose text equals texte exactly. It returns the first match
	 * in child order, or null when none is found.
	 */
	private static Button bouton(View vue, String texte) {
		if (vue instanceof Button && texte.equals(((Button) vue).getText().toString())) {
			return (Button) vue;
		}
		if (vue instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++) {
				Button b = bouton(((ViewGroup) vue).getChildAt(i), texte);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	@Test
	public void listeModificationEtCloture() throws Exception {
		Nature support = SessionDeTest.nature("signalisationVerticaleSupport", new ChampLocalisation("localisation"));
		Nature nid = SessionDeTest.nature("nid", new ChampLocalisation("localisation"));
		SessionDeTest.ouvrir(support, nid);
		Evenement panneau = enregistrer(support);
		enregistrer(nid);

		VisuEvenementsActivity activity = Robolectric.buildActivity(VisuEvenementsActivity.class).setup().get();
		ListView liste = liste(activity);
		assertEquals(1, liste.getAdapter().getCount());
		assertEquals(panneau.getIdReference(), ((Evenement) liste.getAdapter().getItem(0)).getIdReference());

		// Calls the long-press listener directly with a null view, then reads the intent that the
		// shadow recorded as started.
		liste.getOnItemLongClickListener().onItemLongClick(liste, null, 0, 0);
		Intent fiche = shadowOf(activity).getNextStartedActivity();
		assertEquals(CreerEvenementActivity.class.getName(), fiche.getComponent().getClassName());
		assertEquals(panneau.getIdReference(),
				((Evenement) fiche.getSerializableExtra(CreerEvenementActivity.EVENEMENT_MODIF_EXTRA)).getIdReference());
		// The nature travels under the literal key "nature", next to the event under
		// EVENEMENT_MODIF_EXTRA.
		assertEquals("signalisationVerticaleSupport", ((Nature) fiche.getSerializableExtra("nature")).getCode());

		// A short click shows the event detail. Idling attaches it before the close button is
		// searched for by its string resource.
		liste.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		bouton(activity.findViewById(R.id.conteneurdefragment), activity.getString(R.string.cloturerevenement)).performClick();

		// liste() is called again, so the looper is drained and the list is read anew after
		// closing.
		assertEquals(0, liste(activity).getAdapter().getCount());
		// The nid event is still listed, so closing removed only the chosen event.
		List<EvenementAvecDistance> restants = EvenementManagerFactory.getInstance(activity).listerEvenements(10);
		assertEquals(1, restants.size());
		assertEquals("nid", restants.get(0).e.getValeurNature().getCode());
	}
}
