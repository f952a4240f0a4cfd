/*
 * Maps the spreader model name from the preferences to a new parser instance on each call.
 */
package com.normetec.prismandroid.service.saleuse.parseur;

/**
 * Factory de parseur des saleuses associée au controleur
 *
 */

public class SaleuseParserFactory {

	private SaleuseParserFactory() {
	}

	public static final String SALEUSE_GENERIQUE = "Generique";

	/**
	 * @param saleuse le modele de saleuse des preferences
	 * @return le parseur de ses trames, null pour un modele inconnu
	 */
	public static ISaleuseParser parserForSaleuse(String saleuse) {

		// The comparison is exact and case-sensitive; a null or unknown model returns null, so
		// callers must check before parsing.
		if (SALEUSE_GENERIQUE.equals(saleuse)) {
			return new SaleuseGeneriqueImpl();
		}
		return null;
	}

}
