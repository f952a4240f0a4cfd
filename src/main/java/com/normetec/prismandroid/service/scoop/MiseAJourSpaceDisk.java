/*
 * Runs a background loop that measures the sync file queue and the free space of the storage
 * folder against one threshold, then reports both results to Scoop. Both settings are read again
 * on every pass, so a change takes effect on the next cycle. The loop ends only through stopper,
 * which sets the flag and wakes the sleep.
 */
package com.normetec.prismandroid.service.scoop;

import android.util.Log;

import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.scoop.ScoopConnectionImpl;
import com.normetec.prismandroid.service.ressources.RessourcesControleurFactory;
import com.normetec.prismandroid.service.synchro.SynchroControleurFactory;
import com.normetec.prismandroid.vue.util.PrismUtils;

import java.io.File;

/**
 * Vérification périodique de la saturation de la tablette, transmise à Scoop : la file des
 * fichiers de synchronisation à envoyer est saturée quand sa taille atteint saturation.taille (Mo),
 * et le stockage est bloqué quand il reste moins que cette taille de place libre. L'intervalle
 * entre deux vérifications est saturation.intervalle (secondes).
 */
public class MiseAJourSpaceDisk extends Thread {

	private static final String LOGCAT_TAG = "MiseAJourSpaceDisk";

	public static final int INTERVALLE_DEFAUT = 60;
	public static final int TAILLE_DEFAUT = 50;

	private final ScoopConnectionImpl scoop;
	/**
	 * volatile so the flag set by stopper from another thread is seen by the loop.
	 */
	private volatile boolean stop = false;

	public MiseAJourSpaceDisk(ScoopService service, ScoopConnectionImpl scoop) {
		super("MiseAJourSpaceDisk");
		this.scoop = scoop;
	}

	@Override
	public void run() {
		while (!stop) {
			int intervalle = PrismUtils.getInt(ConstantesPrismCommun.CONFIG_INTERVALLE_VERIFICATION_SATURATION, INTERVALLE_DEFAUT);
			// The 1024L factors force long arithmetic: the default 50 gives 52,428,800. With int
			// math, a setting of 2048 or more would overflow.
			long taille = PrismUtils.getInt(ConstantesPrismCommun.CONFIG_TAILLE_REPERTOIRE_SATURATION, TAILLE_DEFAUT) * 1024L * 1024L;
			try {
				// The same threshold serves both tests: the queue is saturated at or above it, and
				// storage is blocked when free space falls strictly below it.
				double fileAttente = SynchroControleurFactory.getInstance().tailleFichiersATraiter();
				long libre = new File(RessourcesControleurFactory.getInstance().getCheminRepertoireStockage()).getUsableSpace();
				boolean saturee = fileAttente >= taille;
				boolean bloquee = libre < taille;
				Log.d(LOGCAT_TAG, "file d'attente " + fileAttente + " libre " + libre + " seuil " + taille);
				scoop.setSaturationStatus(saturee, bloquee);
			} catch (Exception e) {
				Log.e(LOGCAT_TAG, "verification de la saturation impossible", e);
			}
			try {
				// Math.max keeps a zero or negative interval at a one-second sleep, since
				// Thread.sleep rejects negative values.
				Thread.sleep(Math.max(1, intervalle) * 1000L);
			} catch (InterruptedException e) {
				// stopper()
			}
		}
	}

	public void stopper() {
		// The flag is set before the interrupt, so a thread woken from sleep finds stop true and
		// leaves the loop.
		stop = true;
		interrupt();
	}
}
