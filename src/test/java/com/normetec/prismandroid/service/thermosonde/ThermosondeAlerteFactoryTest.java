/*
 * Checks when ThermosondeAlerteFactory.testAlerte returns an alert for a DonneesSaleuse reading: a
 * non-null result is an alert and null means none. Under the default configuration only the ground
 * temperature counts. With the "methode2" configuration value, loaded after the preferences point
 * at a locally started Prism server, the dew point takes part too. The @Before hook resets
 * IdentificationControleurFactory so that each test starts with no configuration loaded.
 */
package com.normetec.prismandroid.service.thermosonde;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.preference.PreferenceManager;

import com.normetec.prismandroid.model.DonneesSaleuse;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import serveurs.prism.ServeurPrism;

/**
 * Les seuils de l'alerte de la thermosonde (regle par defaut : sol a 0 °C ou moins ; methode2 : au
 * point de rosee ou dessous aussi, configuration du serveur de remplacement) et la duree d'une
 * alerte en cours.
 */
@RunWith(RobolectricTestRunner.class)
public class ThermosondeAlerteFactoryTest {

	@Before
	public void sansConfiguration() {
		// Clears the static singleton by reflection; without it, the configuration map filled by
		// the methode2 test could carry over into seuilDuSol, depending on run order.
		ReflectionHelpers.setStaticField(IdentificationControleurFactory.class, "instance", null);
	}

	/**
	 * Sets only the ground and air temperatures; every other field keeps the value
	 * nouvelleDonneesSaleuse gives it.
	 */
	private static DonneesSaleuse mesure(float sol, float air) {
		DonneesSaleuse d = DonneesSaleuse.nouvelleDonneesSaleuse();
		d.setTemperatureSol(sol);
		d.setTemperatureAir(air);
		return d;
	}

	@Test
	public void seuilDuSol() {
		ThermosondeAlerteFactory alerte = ThermosondeAlerteFactory.instanceOf();
		// Exactly 0 alerts, and so does -2.5, while 0.1 with the air at -3 does not: the boundary
		// is inclusive and the air temperature alone is ignored.
		assertNotNull(alerte.testAlerte(mesure(0f, 3f)));
		assertNotNull(alerte.testAlerte(mesure(-2.5f, 3f)));
		assertNull(alerte.testAlerte(mesure(0.1f, -3f)));
		// sol non fourni : l'air seul ne declenche rien
		assertNull(alerte.testAlerte(mesure(DonneesSaleuse.NON_RENSEIGNE, -3f)));
		// A fresh reading and a null reading both give null rather than throwing.
		assertNull(alerte.testAlerte(DonneesSaleuse.nouvelleDonneesSaleuse()));
		assertNull(alerte.testAlerte(null));
	}

	@Test
	public void seuilDuPointDeRoseeParLaMethode2() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build the server
		// URL.
		HttpServer serveur = ServeurPrism.demarrer(0, new File("stubs/serveurs/prism/prism.txt"));
		try {
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(
					"serveur", "http://localhost:" + serveur.getAddress().getPort() + "/prism/servlet/Prism").commit();
			// The configuration entry is put into the map before instanceOf is called, so the
			// factory built next sees methode2.
			IdentificationControleurFactory.getInstance().getConfigurationMap()
					.put("mce.thermosonde.alerte.visuel.methode", "methode2");
			ThermosondeAlerteFactory alerte = ThermosondeAlerteFactory.instanceOf();
			DonneesSaleuse givre = mesure(-1f, 2f);
			// Ground at -1 with the dew point at -0.5: the ground is below zero and under the dew
			// point, so an alert is expected.
			givre.setTemperaturePointRose(-0.5f);
			assertNotNull(alerte.testAlerte(givre));
			// sol sous 0 °C mais au-dessus du point de rosee, ou point de rosee non fourni
			givre.setTemperaturePointRose(-2f);
			assertNull(alerte.testAlerte(givre));
			assertNull(alerte.testAlerte(mesure(-1f, 2f)));
		} finally {
			// Stopping the server in finally frees its port even when an assertion fails.
			serveur.stop(0);
		}
	}

}
