/*
 * Background thread that, every 15 minutes, asks the server for minimum versions once pre-init
 * data exist. It merges the answer into the session's configuration map and logs when the
 * installed application is older than the required minimum. run checks first and then sleeps;
 * stopper sets the flag and interrupts the sleep so the loop ends promptly.
 */
package com.normetec.prismandroid.service.identification;

import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.Version;
import com.normetec.prismandroid.model.echanges.PreInitRequete;
import com.normetec.prismandroid.service.HttpCommunication;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.vue.util.PrismUtils;

import java.util.Map;

/**
 * Vérification périodique des versions minimales demandées par le serveur ("min_version") pendant
 * que l'application tourne sans écran de connexion (Scoop) : elles remplacent celles de la
 * configuration chargée, que lisent les vérifications de mise à jour, et une version de
 * l'application trop ancienne est signalée dans les logs.
 */
public class VerificationMiseAJourTask extends Thread {

	/** Intervalle entre deux vérifications, en ms. */
	private static final long INTERVALLE = 15 * 60 * 1000L;

	private volatile boolean arreter = false;

	public VerificationMiseAJourTask() {
		super("VerificationMiseAJourTask");
		// A daemon thread never keeps the JVM alive by itself.
		setDaemon(true);
	}

	public void stopper() {
		arreter = true;
		// interrupt wakes the sleep; since run swallows the InterruptedException, only the flag
		// ends the loop.
		interrupt();
	}

	@Override
	public void run() {
		while (!arreter) {
			verifier();
			try {
				sleep(INTERVALLE);
			} catch (InterruptedException e) {
				// arrêt demandé
			}
		}
	}

	void verifier() {
		IIdentificationControleur identification = IdentificationControleurFactory.getInstance();
		// Skipped until data are loaded, since getConfigurationMap would otherwise return a
		// throwaway map.
		if (!identification.aDonneesPreinit()) {
			return;
		}
		PreInitRequete requete = new PreInitRequete();
		requete.setZoneRoutiere(ConfigurationControleurFactory.getInstance().getZoneRoutiere());
		Map<String, String> versions = new HttpCommunication().minVersion(requete);
		if (versions != null) {
			// Server values replace the same keys in the cached configuration map.
			identification.getConfigurationMap().putAll(versions);
			Version minimum = new Version(versions.get(ConstantesPrismCommun.CONFIG_MIN_VERSION_EMBARQUE));
			Version application = new Version(PrismUtils.getApplicationVersion());
			// Only logged; nothing is blocked or installed here.
			if (!minimum.estNulle() && minimum.estSuperieure(application)) {
				PrismLogs.log("Mise à jour demandée par le serveur : version " + minimum + ", installée " + application);
			}
		}
	}
}
