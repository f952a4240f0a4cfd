/*
 * Turns a DonneesSaleuse measure into a MessageAlerte according to the configured method, and
 * reads the sound and visual switches from configuration. Callers keep the returned message and
 * ask aAlerteEnCours whether it is still under a minute old. Configuration is read on every call,
 * so a change applies from the next measure.
 */
package com.normetec.prismandroid.service.thermosonde;

import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.DonneesSaleuse;
import com.normetec.prismandroid.vue.util.PrismUtils;

/**
 * Regle d'alerte de la thermosonde, choisie par la configuration
 * mce.thermosonde.alerte.visuel.methode :
 * <ul>
 * <li>methode1 (par defaut) : sol a 0 °C ou moins (gel) ;</li>
 * <li>methode2 : sol a 0 °C ou moins et au point de rosee ou dessous (givre, verglas) ;</li>
 * <li>test : toute mesure de temperature valide.</li>
 * </ul>
 * Une valeur non fournie (-1000) ne declenche rien. mce.thermosonde.alerte.sonore et
 * mce.thermosonde.alerte.visuel (vrai par defaut) choisissent le son et la bordure rouge.
 */
public class ThermosondeAlerteFactory {

	/** Temperature du sol, en °C, a laquelle l'alerte se declenche. */
	public static final float SEUIL_GEL = 0f;
	/** Duree, en ms, pendant laquelle une alerte reste en cours. */
	public static final long DUREE_ALERTE = 60000L;

	private static ThermosondeAlerteFactory instance;

	private ThermosondeAlerteFactory() {
	}

	/**
	 * Lazy singleton, synchronized so concurrent first calls share one instance.
	 */
	public static synchronized ThermosondeAlerteFactory instanceOf() {
		if (instance == null) {
			instance = new ThermosondeAlerteFactory();
		}
		return instance;
	}

	/**
	 * @return l'alerte declenchee par ces donnees, ou null
	 */
	public MessageAlerte testAlerte(DonneesSaleuse donnees) {
		// Null data or an invalid temperature gives no alert, even with the test method.
		if (donnees == null || !donnees.estTemperatureValide()) {
			return null;
		}
		float sol = donnees.getTemperatureSol();
		float rosee = donnees.getTemperaturePointRose();
		// Only the ground value is checked here; the dew point is checked by method 2 alone.
		boolean solFourni = sol != DonneesSaleuse.NON_RENSEIGNE;
		// Any value other than test or methode2, including an unknown one, falls through to method
		// 1.
		String methode = PrismUtils.getString(ConstantesPrismCommun.CONFIG_ALERTE_THERMOSONDE_TYPE_VISUEL_METHODE,
				ConstantesPrismCommun.CONFIG_ALERTE_THERMOSONDE_TYPE_VISUEL_METHODE1);

		if (ConstantesPrismCommun.CONFIG_ALERTE_THERMOSONDE_TYPE_VISUEL_TEST.equals(methode)) {
			return new MessageAlerte("Test d'alerte thermosonde");
		} else if (ConstantesPrismCommun.CONFIG_ALERTE_THERMOSONDE_TYPE_VISUEL_METHODE2.equals(methode)) {
			// Example: sol -1.5 and rosee -0.5 alerts (-1.5 <= 0 and -1.5 <= -0.5); sol -1.5 and
			// rosee -3 does not, nor does sol 1 whatever the dew point.
			if (solFourni && rosee != DonneesSaleuse.NON_RENSEIGNE && sol <= SEUIL_GEL && sol <= rosee) {
				return new MessageAlerte("Risque de verglas : sol " + sol + " \u00b0C, point de ros\u00e9e "
						+ rosee + " \u00b0C");
			}
		} else if (solFourni && sol <= SEUIL_GEL) {
			// Example with method 1: sol 0.0 alerts because the threshold is inclusive; sol 0.1
			// does not.
			return new MessageAlerte("Risque de gel : sol " + sol + " \u00b0C");
		}
		return null;
	}

	/**
	 * @return vrai tant que l'alerte a moins de DUREE_ALERTE ms
	 */
	public static boolean aAlerteEnCours(MessageAlerte message) {
		// Example: an alert made at time t gives true up to t + 59 999 ms and false from t + 60
		// 000 ms; null gives false.
		return message != null && System.currentTimeMillis() - message.getDate() < DUREE_ALERTE;
	}

	public boolean estSonore() {
		return PrismUtils.getBooleanConfig(ConstantesPrismCommun.CONFIG_ALERTE_THERMOSONDE_TYPE_SONORE, true);
	}

	public boolean estVisuel() {
		return PrismUtils.getBooleanConfig(ConstantesPrismCommun.CONFIG_ALERTE_THERMOSONDE_TYPE_VISUEL, true);
	}

}
