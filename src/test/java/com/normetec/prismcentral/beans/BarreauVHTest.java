/*
 * Checks calculerTendance on pairs of cch and cch2, and estDateValide in two modes. With true, the
 * limit comes from the barreau's duree in hours; with false, from a delay given in milliseconds.
 * Update dates are set relative to the current time.
 */
package com.normetec.prismcentral.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Date;

/**
 * Tendance d'un barreau VH (cch comparé à cch2) et fenêtre de validité de sa mise à jour.
 */
public class BarreauVHTest {

	/**
	 * Gives "+" when cch comes later than cch2 in the order NR, C1, C2, C3, C4, "-" when it comes
	 * earlier, and "=" when they are equal. For example, C2 against C1 gives "+".
	 */
	private static String tendance(String cch, String cch2) {
		BarreauVH barreau = new BarreauVH();
		barreau.setCch(cch);
		barreau.setCch2(cch2);
		barreau.calculerTendance();
		return barreau.getTendanceCC();
	}

	@Test
	public void tendanceSelonLOrdreNrC1C2C3C4() {
		assertEquals("=", tendance("C2", "C2"));
		assertEquals("+", tendance("C2", "C1"));
		assertEquals("-", tendance("C1", "C2"));
		assertEquals("+", tendance("C1", "NR"));
		assertEquals("-", tendance("NR", "C1"));
		assertEquals("+", tendance("C3", "NR"));
		assertEquals("-", tendance("C3", "C4"));
		assertEquals("+", tendance("C4", "C3"));
	}

	private static BarreauVH barreauMisAJourIlYA(long minutes) {
		BarreauVH barreau = new BarreauVH();
		barreau.setMajDate(new Date(System.currentTimeMillis() - minutes * 60000L));
		return barreau;
	}

	@Test
	public void validiteSelonLaDureeEnHeures() {
		// A barreau updated 90 minutes ago is valid with the default duree. It becomes invalid
		// once duree is 1 hour, since 90 > 60.
		BarreauVH barreau = barreauMisAJourIlYA(90);
		assertTrue(barreau.estDateValide(true, 0));
		barreau.setDuree(1);
		assertFalse(barreau.estDateValide(true, 0));
		// sans date de mise à jour, le barreau reste valide
		assertTrue(new BarreauVH().estDateValide(true, 0));
	}

	@Test
	public void validiteSelonLeDelaiDonne() {
		// A barreau updated 30 minutes ago is within a 3600000 ms (60 min) delay but outside a
		// 600000 ms (10 min) one.
		BarreauVH barreau = barreauMisAJourIlYA(30);
		assertTrue(barreau.estDateValide(false, 3600000L));
		assertFalse(barreau.estDateValide(false, 600000L));
	}
}
