/*
 * Turns a "$TEMP" probe frame into a DonneesSaleuse with the same split, scaling and rounding as
 * the "$T" parser, but with no error-code check: a field that isn't hexadecimal throws
 * NumberFormatException out of parse, with no reset.
 */
package com.normetec.prismandroid.service.saleuse.parseur;

import com.normetec.prismandroid.model.DonneesSaleuse;

class ThermosondeKmtechImpl implements ISaleuseParser {

	@Override
	public DonneesSaleuse parse(Object donneesSaleuse) {

		DonneesSaleuse saleuse = null;
		
		// Une trame:
		// $TEMP1;0d8c;0fa0;0483;0f74*
		//          0    1    2    3    
		if (donneesSaleuse != null && donneesSaleuse instanceof String) {
			String trame = (String) donneesSaleuse;
			
			if (! trame.startsWith("$TEMP")) {
				return null;
			}
			
			// Utilisation de split avec expression reguliere
			String debutFin = "\\*"; // L'etoile est un caractere special dans les expressions regulieres
			String separateurs = ";|"+debutFin;
			String[] valeurs = trame.split(separateurs);
			if (valeurs.length < 5) {
				return null;
			}
			
			saleuse = new DonneesSaleuse();
			saleuse.init();

			// Example: "03e8" is 1000, so 1000 / 10 - 100 gives 0.0; raw values below 1000 come
			// out negative.
			saleuse.setTemperatureSol(round(Integer.parseInt(valeurs[1], 16) / 10f - 100f));
			saleuse.setTemperatureAir(round(Integer.parseInt(valeurs[2], 16) / 10f - 100f));
			saleuse.setTauxHumidite(round(Integer.parseInt(valeurs[3], 16) / 10f - 100f));
			saleuse.setTemperaturePointRose(round(Integer.parseInt(valeurs[4], 16) / 10f - 100f));


		}

		return saleuse;
	}

	
	/**
	 * Retourne une valeur arrondie avec le nombre de chiffres apres la virgule, 1 ici, imposé par differents materiels : trames des saleuses, les saleuses et les afficheurs
	 * @param nombre
	 * @return
	 */
	private float round(float nombre) {
		Double d = new Double(Math.pow(10, 1));
		// Scales by ten before Math.round so one decimal survives: 12.34 gives 123.4, rounded to
		// 123, then 12.3.
		Double e = new Double(Math.round(nombre * d));
		return (float) (e / d);
	}

	
	
}
