/*
 * Checks that ThermosondeTeconerBroadcaster, once onCreate has registered it, turns ACTION_MESURE
 * broadcasts into DonneesSaleuse readings that parse hands out. Each reading is returned once,
 * after which parse gives null, and a broadcast with no ground temperature yields no reading.
 */
package com.normetec.prismandroid.service.thermosonde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.normetec.prismandroid.model.DonneesSaleuse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Les mesures que l'application de la sonde Teconer diffuse, rendues une fois chacune ; une
 * diffusion sans temperature n'en est pas une.
 */
@RunWith(RobolectricTestRunner.class)
public class ThermosondeTeconerBroadcasterTest {

	@Test
	public void mesuresDiffusees() {
		Application app = RuntimeEnvironment.getApplication();
		ThermosondeTeconerBroadcaster teconer = new ThermosondeTeconerBroadcaster(app);
		teconer.onCreate();

		app.sendBroadcast(new Intent(ThermosondeTeconerBroadcaster.ACTION_MESURE).putExtra("temperatureSol", -1.5f)
				.putExtra("tauxHumidite", 92f));
		// Broadcasts are delivered on the main looper; idling it runs the receiver before parse is
		// called.
		shadowOf(Looper.getMainLooper()).idle();
		// parse is given null here; the reading it returns comes from the last broadcast.
		DonneesSaleuse d = teconer.parse(null);
		assertEquals(-1.5f, d.getTemperatureSol(), 0f);
		assertEquals(92f, d.getTauxHumidite(), 0f);
		// The air temperature was not among the extras, so it stays NON_RENSEIGNE.
		assertEquals(DonneesSaleuse.NON_RENSEIGNE, d.getTemperatureAir(), 0f);
		// A second parse with no new broadcast returns null: the reading was consumed.
		assertNull(teconer.parse(null));

		// Humidity alone, with no temperatureSol extra, still gives null from parse.
		app.sendBroadcast(new Intent(ThermosondeTeconerBroadcaster.ACTION_MESURE).putExtra("tauxHumidite", 92f));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(teconer.parse(null));
	}

}
