/*
 * Turns an Intent broadcast by the probe's application into a DonneesSaleuse built from four float
 * extras. Each extra that is missing becomes DonneesSaleuse.NON_RENSEIGNE. The reading is kept
 * only when estTemperatureValide accepts it.
 */
package com.normetec.prismandroid.service.saleuse.parseur;

import android.content.Intent;

import com.normetec.prismandroid.model.DonneesSaleuse;

/**
 * Lecture d'une mesure de la sonde Teconer, diffusee par son application (voir
 * ThermosondeTeconerBroadcaster) : un Intent dont les extras float portent les noms des champs de
 * DonneesSaleuse. Un extra absent n'est pas fourni.
 */
public class ThermosondeTeconerImpl implements ISaleuseParser {

	public static final String EXTRA_TEMPERATURE_AIR = "temperatureAir";
	public static final String EXTRA_TEMPERATURE_SOL = "temperatureSol";
	public static final String EXTRA_TAUX_HUMIDITE = "tauxHumidite";
	public static final String EXTRA_TEMPERATURE_POINT_ROSE = "temperaturePointRose";

	@Override
	public DonneesSaleuse parse(Object donneesSaleuse) {
		// instanceof is false for null, so a null input also returns null.
		if (!(donneesSaleuse instanceof Intent)) {
			return null;
		}
		Intent intent = (Intent) donneesSaleuse;
		DonneesSaleuse saleuse = DonneesSaleuse.nouvelleDonneesSaleuse();
		// getFloatExtra gives NON_RENSEIGNE when the extra is absent, so a partial broadcast still
		// builds an object.
		saleuse.setTemperatureAir(intent.getFloatExtra(EXTRA_TEMPERATURE_AIR, DonneesSaleuse.NON_RENSEIGNE));
		saleuse.setTemperatureSol(intent.getFloatExtra(EXTRA_TEMPERATURE_SOL, DonneesSaleuse.NON_RENSEIGNE));
		saleuse.setTauxHumidite(intent.getFloatExtra(EXTRA_TAUX_HUMIDITE, DonneesSaleuse.NON_RENSEIGNE));
		saleuse.setTemperaturePointRose(intent.getFloatExtra(EXTRA_TEMPERATURE_POINT_ROSE,
				DonneesSaleuse.NON_RENSEIGNE));
		// Rejected readings return null, so listeners never receive an object that
		// estTemperatureValide refused.
		if (!saleuse.estTemperatureValide()) {
			return null;
		}
		return saleuse;
	}

}
