package com.normetec.prismandroid.service.thermosonde;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.normetec.prismandroid.model.DonneesSaleuse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Les seuils de l'alerte de la thermosonde (regle par defaut : sol a 0 °C ou moins) et la duree
 * d'une alerte en cours.
 */
@RunWith(RobolectricTestRunner.class)
public class ThermosondeAlerteFactoryTest {

	private static DonneesSaleuse mesure(float sol, float air) {
		DonneesSaleuse d = DonneesSaleuse.nouvelleDonneesSaleuse();
		d.setTemperatureSol(sol);
		d.setTemperatureAir(air);
		return d;
	}

	@Test
	public void seuilDuSol() {
		ThermosondeAlerteFactory alerte = ThermosondeAlerteFactory.instanceOf();
		assertNotNull(alerte.testAlerte(mesure(0f, 3f)));
		assertNotNull(alerte.testAlerte(mesure(-2.5f, 3f)));
		assertNull(alerte.testAlerte(mesure(0.1f, -3f)));
		// sol non fourni : l'air seul ne declenche rien
		assertNull(alerte.testAlerte(mesure(DonneesSaleuse.NON_RENSEIGNE, -3f)));
		assertNull(alerte.testAlerte(DonneesSaleuse.nouvelleDonneesSaleuse()));
		assertNull(alerte.testAlerte(null));
	}

	@Test
	public void alerteEnCours() {
		assertTrue(ThermosondeAlerteFactory.aAlerteEnCours(new MessageAlerte("gel")));
		assertFalse(ThermosondeAlerteFactory.aAlerteEnCours(null));
	}

}
