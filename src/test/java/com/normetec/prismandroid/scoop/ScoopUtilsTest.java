/*
 * Before each test, starts a local HTTP server answering from the scoop/prism-scoop.txt resource
 * and stores its address in the "serveur" preference. It then reinitialises the identification
 * controller so its data comes from that server. ScoopUtils maps Scoop ids to PRISM objects and
 * throws ScoopException with a reason code when it cannot. Convert returns null in the same cases.
 * The conversion between ITS and UTC millisecond timestamps is checked as well.
 */
package com.normetec.prismandroid.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.preference.PreferenceManager;

import com.neogls.scooptablette.beans.ScoopUser;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import serveurs.prism.ServeurPrism;

/**
 * Les conversions du pont Scoop : identifiants Scoop vers objets PRISM par les correspondances
 * "scoop" du serveur central de remplacement (scoop/prism-scoop.txt), et temps ITS.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoopUtilsTest {

	private HttpServer serveur;

	@Before
	public void demarrer() throws Exception {
		// Port 0 lets the system choose a free port, read back below from the server's address.
		serveur = ServeurPrism.demarrer(0, new File(getClass().getResource("/scoop/prism-scoop.txt").toURI()));
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("serveur", "http://localhost:" + serveur.getAddress().getPort() + "/prism/servlet/Prism")
				.commit();
		// Called after the commit so the controller uses the address just stored.
		IdentificationControleurFactory.getInstance().initialiser();
	}

	@After
	public void arreter() {
		// Reinitialised again before stopping the server, so no data loaded from it stays in the
		// shared controller.
		IdentificationControleurFactory.getInstance().initialiser();
		serveur.stop(0);
	}

	@Test
	public void identifiantsSansCorrespondanceOuInconnusDePrism() {
		ScoopUtils utils = ScoopUtils.instanceOf();
		verifierErreur(() -> utils.getUtilisateur(99), ScoopException.ScoopError.aucuneCorrespondance);
		// 99 has no mapping at all, while 8 is mapped but points at something the PRISM side does
		// not know; the two give different error codes.
		verifierErreur(() -> utils.getUtilisateur(8), ScoopException.ScoopError.elementPrismInconnu);
		verifierErreur(() -> utils.getModuleMetier(9), ScoopException.ScoopError.aucuneCorrespondance);
		ScoopUser inconnu = new ScoopUser();
		inconnu.setId(99);
		assertNull(Convert.fromScoop(inconnu));
		assertNull(Convert.fromScoop(9));
	}

	private interface Conversion {
		Object convertir() throws ScoopException;
	}

	/**
	 * fail throws an AssertionError, which the catch below does not trap, so a conversion that
	 * returns normally fails the test.
	 */
	private static void verifierErreur(Conversion conversion, ScoopException.ScoopError attendue) {
		try {
			conversion.convertir();
			fail("ScoopException attendue");
		} catch (ScoopException e) {
			assertEquals(attendue, e.getScoopError());
		}
	}

	@Test
	public void tempsItsEtUtc() {
		// ITS : millisecondes depuis le 1er janvier 2004, moins les 5 secondes intercalaires
		assertEquals(1072915195000L, ScoopUtils.timestampItsToUtc(0));
		long maintenant = 1765000000000L;
		// UTC to ITS subtracts 1072915200000 and adds 5000, so ITS 0 maps to 1072915200000 - 5000
		// = 1072915195000, and the round trip returns the exact input.
		assertEquals(maintenant - 1072915200000L + 5000, ScoopUtils.timestampUtcToIts(maintenant));
		assertEquals(maintenant, ScoopUtils.timestampItsToUtc(ScoopUtils.timestampUtcToIts(maintenant)));
	}
}
