/*
 * Turns a numeric code into an EntiteAlertc; both overloads return a new entity per call and never
 * return null.
 */
package gls.localisation.alertc;

/**
 * Acces aux entites ALERT-C. Aucune table de localisation n'est chargee : l'entite est celle du
 * code demande.
 */
public class ListeEntiteAlertc {

	public static EntiteAlertc getLocalisant(long code) {
		return new EntiteAlertc(code);
	}

	/**
	 * @param complement lettre du sens ou nom de la table (ex : "M0"), sans effet sans table
	 */
	public static EntiteAlertc getLocalisant(long code, String complement) {
		return getLocalisant(code);
	}
}
