/*
 * Maps the configured probe name to a parser and answers yes/no questions about that name. Names
 * are compared exactly and case-sensitively against the public constants, and getSuportedSaleuses
 * lists the same five names.
 */
package com.normetec.prismandroid.service.saleuse.parseur;

/**
 * Factory de parseur des sondes associée au controleur
 *
 */

public class ThermosondeParserFactory {

	private ThermosondeParserFactory() {
	}
	
	public static final String THERMOSONDE_TECONER="TECONER";
	public static final String THERMOSONDE_KMSIME="KM SIME";
	public static final String THERMOSONDE_KMSIME_LE="KM SIME Low Energy";
	public static final String THERMOSONDE_KMTECH="KMTECH";
	public static final String THERMOSONDE_TEST="Test";

	/**
	 * Returned as the array itself, so a caller writing into it changes the list every other
	 * caller sees.
	 */
	private static final String[] SALEUSES_SUPPORTEES = {
		THERMOSONDE_KMTECH, 
		THERMOSONDE_KMSIME, 
		THERMOSONDE_KMSIME_LE,
		THERMOSONDE_TECONER, 
		THERMOSONDE_TEST};
	
	public static String[] getSuportedSaleuses() {
		return SALEUSES_SUPPORTEES;
	}

	/**
	 * The test probe gets no parser (null), "KM SIME Low Energy" gets the "$T" parser, and
	 * "KMTECH", "KM SIME" and any other name, the empty one included, get the "$TEMP" parser. A
	 * null name throws NullPointerException at the Low Energy check, because that comparison calls
	 * equals on the argument.
	 */
	public static ISaleuseParser parserForThermosonde(String saleuse) {
		
		if (THERMOSONDE_TEST.equals(saleuse)) {
			return null;
		}
		else if (THERMOSONDE_TECONER.equals(saleuse)) {
			return new ThermosondeTeconerImpl();
		}
		else if (saleuse.equals(THERMOSONDE_KMSIME_LE)) {
			return new ThermosondeKmsimeImpl();
		}
		else if (THERMOSONDE_KMTECH.equals(saleuse) || THERMOSONDE_KMSIME.equals(saleuse)) {
			return new ThermosondeKmtechImpl();
		}
		else {
			return new ThermosondeKmtechImpl();
		}
		
	}

	
	/** Sondes Bluetooth
	 * 
	 * @param nom
	 * @return vrai si bluetooth
	 */
	public static boolean estSondeBluetooth(String nom) {
		// True for every name other than Teconer and Test, null and the empty name included, so it
		// doesn't rule out the no-probe case.
		boolean estTeconer = estTeconer(nom);
		boolean estTest = estSondeDeTest(nom);
		return ! estTeconer && ! estTest;	
	}
	
	/** Pas de sondes.
	 * Aucune est selectionne
	 * 
	 * @param nom
	 * @return vrai s'il ne faut aucune sonde
	 */
	public static boolean aucuneSondeSelectionnee(String nom) {
		// Only this check treats the empty name as its own case.
		return nom == null || nom.equals("");
	}

	/** Pas de sondes.
	 * Sonde de test
	 * 
	 * @param nom
	 * @return vrai si config pour sonde de test selectionné
	 */
	public static boolean estSondeDeTest(String nom) {
		return nom != null && nom.equals(THERMOSONDE_TEST);
	}

	/** Sondes Teconer
	 * 
	 * @param nom
	 * @return vrai si config pour une sonde Teconer selectionné
	 */
	public static boolean estTeconer(String nom) {
		return nom != null && nom.equals(THERMOSONDE_TECONER);
	}

	/** Sondes KMSIME- Low Energy
	 *
	 * @param nom
	 * @return vrai si config pour une sonde KM SIME Low Energy selectionné
	 */
	public static boolean estKmSimeLE(String nom) {
		return nom != null && nom.equals(THERMOSONDE_KMSIME_LE);
	}

	/** Sondes KMSIME or KMTECH
	 *
	 * @param nom
	 * @return vrai si config pour une sonde KM SIME ou KM TECH selectionné
	 */
	public static boolean estKmSimOuKmTech(String nom) {
		return nom != null && (nom.equals(THERMOSONDE_KMSIME) || nom.equals(THERMOSONDE_KMTECH));
	}
}
