/*
 * Serial connection to a GPS receiver, built on ConnexionSerie. The constructors differ only in
 * which line settings come from strings; 1 stop bit and parity 0 are always fixed.
 */
package gps;

import gps.connexion.ConnexionSerie;

/**
* <b>Connexion série d'un récepteur GPS</b>
* Sans port, les paramètres GPS de ConnexionSerie ; sinon le port donné, à 9600 bauds par défaut,
* 8 bits de données par défaut, 1 bit de stop, sans parité.
*/
public class ConnexionGPS extends ConnexionSerie {

	public ConnexionGPS() {
		super(ConnexionSerie.CONNEXION_GPS);
	}

	public ConnexionGPS(String port) {
		super(port, 9600, 8, 1, 0);
	}

	public ConnexionGPS(String port, String debit) {
		// The rate and the data bits go through Integer.parseInt, so a non-numeric string throws
		// NumberFormatException before the ConnexionSerie constructor runs.
		super(port, Integer.parseInt(debit), 8, 1, 0);
	}

	/**
	* @param bitsDonnees nombre de bits pour une donnée
	*/
	public ConnexionGPS(String port, String debit, String bitsDonnees) {
		super(port, Integer.parseInt(debit), Integer.parseInt(bitsDonnees), 1, 0);
	}
}
