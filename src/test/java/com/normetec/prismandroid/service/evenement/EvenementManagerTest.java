/*
 * Tests the local event store as the application obtains it, through EvenementManagerFactory.
 * preparer clears the identification and event-manager singletons and points the server preference
 * at an address the setup comment says does not answer. It then writes a serialised PreInitReponse
 * with one nature to the app's "preinit" file before asking the factory for the store. Through
 * that nature the store gives saved events module 5. Events saved through sauvegarderEvenement are
 * looked up by distance from a position. nouveauEvenementsProches reports events near a position
 * for one module, and only those it has not reported before.
 */
package com.normetec.prismandroid.service.evenement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.echanges.PreInitReponse;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.NatureOuRaccourci;
import com.normetec.prismandroid.model.evenements.champs.ChampLocalisation;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Le stockage local des évènements : recherche de proximité et détection des nouveaux
 * évènements proches, par la fabrique, comme l'application. La nature vient des données de
 * pré-initialisation (fichier du poste), qui donnent son module métier.
 */
@RunWith(RobolectricTestRunner.class)
public class EvenementManagerTest {

	/** Module métier de la nature de test */
	private static final int CODE_MM = 5;

	private IEvenementManager store;

	@Before
	public void preparer() throws Exception {
		// Clearing both static instances makes each test build fresh singletons instead of reusing
		// ones that hold an earlier test's events or natures.
		ReflectionHelpers.setStaticField(IdentificationControleurFactory.class, "instance", null);
		ReflectionHelpers.setStaticField(EvenementManagerFactory.class, "instance", null);
		// aucun serveur ne répond : les natures viennent du fichier de pré-initialisation
		PreferenceManager.getDefaultSharedPreferences(PrismApplication.getContext()).edit()
				.putString("serveur", "http://127.0.0.1:9/prism").commit();
		PreInitReponse preinit = new PreInitReponse();
		List<NatureOuRaccourci> natures = new ArrayList<NatureOuRaccourci>();
		natures.add(nature());
		preinit.setNatures(natures);
		// The preinit file is written before the store is obtained.
		ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(
				new File(PrismApplication.getContext().getFilesDir(), "preinit")));
		oos.writeObject(preinit);
		oos.close();
		store = EvenementManagerFactory.getInstance(PrismApplication.getContext());
	}

	private static Nature nature() {
		Nature n = new Nature("accident", "Accident", CODE_MM);
		n.getChamps().add(new ChampLocalisation("localisation"));
		return n;
	}

	private static Evenement evenement(float x, float y) {
		Evenement e = new Evenement(nature().extraireValeurs());
		e.setCodeUtilisateur("dupont");
		e.setDateCreation(System.currentTimeMillis());
		// One-point arrays, so the event's start and end are the same point.
		e.getLocalisation().setX(new float[] { x });
		e.getLocalisation().setY(new float[] { y });
		return e;
	}

	private static Position position(float x, float y) {
		Position p = new Position();
		p.setX(x);
		p.setY(y);
		return p;
	}

	@Test
	public void evenementsProchesTriesParDistance() {
		Evenement loin = evenement(2.35f, 49.90f);
		Evenement proche = evenement(2.301f, 49.90f);
		Evenement tresProche = evenement(2.3001f, 49.90f);
		store.sauvegarderEvenement(loin, true);
		store.sauvegarderEvenement(proche, true);
		store.sauvegarderEvenement(tresProche, true);

		// Within 500 of the position: the far event is 0.05° of longitude away, about 3.6 km, and
		// is left out; the nearest comes first.
		List<EvenementAvecDistance> liste = store.listerEvenements(position(2.30f, 49.90f), 500);
		assertEquals(2, liste.size());
		assertEquals(tresProche.getIdReference(), liste.get(0).e.getIdReference());
		assertEquals(proche.getIdReference(), liste.get(1).e.getIdReference());
		// The module code comes from the nature in the preinit file, not from the event.
		assertEquals(CODE_MM, liste.get(1).codeMM);
		// 0,001° de longitude à 49,9° de latitude : environ 72 m
		assertEquals(72, liste.get(1).distance, 2);
		// With 0 the other overload returns all three saved events, the far one included.
		assertEquals(3, store.listerEvenements(0).size());
	}

	@Test
	public void nouveauxEvenementsProchesUneSeuleFois() {
		Position ici = position(2.30f, 49.90f);
		store.sauvegarderEvenement(evenement(2.301f, 49.90f), true);
		// un autre module métier n'est pas concerné
		assertFalse(store.nouveauEvenementsProches(ici, 500, 0, false, false));
		assertTrue(store.nouveauEvenementsProches(ici, 500, CODE_MM, false, false));
		// The same event is reported only once, so a second call finds nothing new.
		assertFalse(store.nouveauEvenementsProches(ici, 500, CODE_MM, false, false));

		Evenement nouveau = evenement(2.3005f, 49.9002f);
		store.sauvegarderEvenement(nouveau, true);
		// The new event lies about 0.0005° of longitude and 0.0002° of latitude away, roughly 42
		// m, so it counts as new and near.
		assertTrue(store.nouveauEvenementsProches(ici, 500, CODE_MM, false, false));

		// un évènement terminé quitte le stockage
		nouveau.setTermine(true);
		store.sauvegarderEvenement(nouveau, true);
		// Saving the event as terminated removes it, leaving one event within 500.
		assertEquals(1, store.listerEvenements(ici, 500).size());
	}
}
