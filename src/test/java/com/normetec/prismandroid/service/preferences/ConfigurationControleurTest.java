/*
 * Checks that ConfigurationControleur reads the configuration sent by the server and that a device
 * preference under the same key overrides it. Before each test the identification singleton is
 * cleared, so the configuration is loaded afresh. The test writes a serialized PreInitReponse as
 * the "preinit" file and points the server URL at a port where nothing answers, so loading falls
 * back to that file.
 */
package com.normetec.prismandroid.service.preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.echanges.PreInitReponse;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Les paramètres : réglages du poste enregistrés comme par l'écran des préférences et relus,
 * valeurs par défaut, et configuration du serveur sous les préférences du poste.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationControleurTest {

	private SharedPreferences preferences;
	private ConfigurationControleur configuration;

	@Before
	public void preparer() {
		// Cleared so that no configuration loaded by an earlier test is still held.
		ReflectionHelpers.setStaticField(IdentificationControleurFactory.class, "instance", null);
		preferences = PreferenceManager.getDefaultSharedPreferences(PrismApplication.getContext());
		configuration = ConfigurationControleurFactory.getInstance();
	}

	@Test
	public void configurationDuServeurSousLesPreferencesDuPoste() throws Exception {
		// aucun serveur ne répond : la configuration vient du fichier de pré-initialisation
		preferences.edit().putString("serveur", "http://127.0.0.1:9/prism").commit();
		// Three keys, written below under "preinit" in the application's files directory, where
		// the controller falls back when the server fails.
		PreInitReponse preinit = new PreInitReponse();
		Map<String, String> serveur = new HashMap<String, String>();
		serveur.put(ConstantesPrismCommun.CONFIG_ZONE_UTM, "31");
		// "C1, C2" has a space after the comma, and getActionsVH still returns the trimmed {"C1",
		// "C2"}.
		serveur.put(ConstantesPrismCommun.CONFIG_ACTIONS_VH, "C1, C2");
		serveur.put(ConstantesPrismCommun.CONFIG_HORS_CONNEXION, "true");
		preinit.setConfiguration(serveur);
		ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(
				new File(PrismApplication.getContext().getFilesDir(), "preinit")));
		oos.writeObject(preinit);
		oos.close();
		// la configuration n'est lue qu'une fois chargée, comme à l'identification
		assertEquals(ConstantesPrismCommun.CONFIG_ZONE_UTM_DEFAUT, configuration.getZoneUtm());
		// getNatures triggers the load. Before it, the zone is still the default value.
		IdentificationControleurFactory.getInstance().getNatures();

		assertEquals(31, configuration.getZoneUtm());
		assertArrayEquals(new String[] { "C1", "C2" }, configuration.getActionsVH());
		assertTrue(configuration.isHorsConnexion());

		// A device preference under the same key takes precedence over the server's "true".
		preferences.edit().putBoolean(ConstantesPrismCommun.CONFIG_HORS_CONNEXION, false).commit();
		assertFalse(configuration.isHorsConnexion());
	}
}
