/*
 * Turns a probe frame starting with "$T" into a DonneesSaleuse holding ground temperature, air
 * temperature, humidity and dew point. Fields 1 to 4 are read as hexadecimal, each divided by ten,
 * offset by -100 and rounded to one decimal. A null, non-String or too-short frame gives null. A
 * field holding the error code leaves every value as reset by init.
 */
package com.normetec.prismandroid.service.saleuse.parseur;

import com.normetec.prismandroid.model.DonneesSaleuse;

class ThermosondeKmsimeImpl implements ISaleuseParser {

	private static final String CODE_DONNEE_ERREUR = "ffff";
	@Override
	public DonneesSaleuse parse(Object donneesSaleuse) {

		DonneesSaleuse saleuse = null;
		
		if (donneesSaleuse != null && donneesSaleuse instanceof String) {
			String trame = (String) donneesSaleuse;
			
			if (! trame.startsWith("$T")) {
				return null;
			}
			
			// Utilisation de split avec expression reguliere
			String debutFin = "\\*"; // L'etoile est un caractere special dans les expressions regulieres
			String separateurs = ";|"+debutFin;
			String[] valeurs = trame.split(separateurs);
			// Index 0 is the header, so five pieces are needed to reach indexes 1 to 4; split
			// drops the empty piece after the final "*".
			if (valeurs.length < 5) {
				return null;
			}
			
			saleuse = new DonneesSaleuse();
			saleuse.init();

			try {
				saleuse.setTemperatureSol(round(getInt(valeurs[1]) / 10f - 100f));
				saleuse.setTemperatureAir(round(getInt(valeurs[2]) / 10f - 100f));
				saleuse.setTauxHumidite(round(getInt(valeurs[3]) / 10f - 100f));
				saleuse.setTemperaturePointRose(round(getInt(valeurs[4]) / 10f - 100f));
			}
			catch(Exception ex) {
				ex.printStackTrace(); // On met les valeurs a null
				// Catches both the error code thrown by getInt and a non-hex field; calling init
				// again discards values already set before the failure.
				saleuse.init();
			}


		}

		return saleuse;
	}

	private boolean estEnErreur(String donneesSonde) {
		return donneesSonde!=null && donneesSonde.compareToIgnoreCase(CODE_DONNEE_ERREUR)==0;
	}

	private int getInt(String codeHexa) throws Exception {
		if (estEnErreur(codeHexa)) {
			throw new Exception();
		}
		return Integer.parseInt(codeHexa, 16);
	}

	/**
	 * Retourne une valeur arrondie avec le nombre de chiffres apres la virgule, 1 ici, imposé par differents materiels : trames des saleuses, les saleuses et les afficheurs
	 * @param nombre
	 * @return
	 */
	private float round(float nombre) {
		Double d = new Double(Math.pow(10, 1));
		Double e = new Double(Math.round(nombre * d));
		return (float) (e / d);
	}

	
	
}
