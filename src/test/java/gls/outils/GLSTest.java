/*
 * Checks the `GLS` and `GLSDate` helpers: number reading with its -1 or default value for bad
 * input, null and blank handling in the string helpers, unique number generation, and a date
 * written to text and read back.
 */
package gls.outils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;

public class GLSTest {

	@Test
	public void lectureDesNombres() {
		// Surrounding spaces are ignored.
		assertEquals(12, GLS.getInt(" 12 "));
		// -1 signale une valeur illisible ou vide
		assertEquals(-1, GLS.getInt(""));
		assertEquals(-1, GLS.getInt("2A"));
		assertEquals(-1, GLS.getInt((String) null));
		assertEquals(30, GLS.getInt((Object) null, 30));
		assertEquals(7, GLS.getInt(Long.valueOf(7), 30));
		assertEquals(-1000, GLS.getDouble("abc", -1000), 0);
		// A decimal comma is accepted.
		assertEquals(2.5, GLS.getDouble("2,5", -1000), 0);
		assertTrue(GLS.estNumerique("31"));
		assertFalse(GLS.estNumerique("2A"));
		assertFalse(GLS.estNumerique(""));
		// Rounding to a number of decimals: 2.345 to two decimals gives 2.35, and -7.25 to one
		// decimal gives -7.3, so the half goes away from zero on negatives.
		assertEquals(2.35, GLS.getNombre().getNombre(2.345, 2), 0);
		assertEquals(-7.3, GLS.getNombre().getNombre(-7.25, 1), 0);
	}

	@Test
	public void chainesEtVides() {
		assertTrue(GLS.egal((String) null, null));
		assertFalse(GLS.egal("a", null));
		assertTrue(GLS.estVide("  "));
		assertTrue(GLS.estVide((String[]) null));
		assertTrue(GLS.estVide(Collections.emptyList()));
		assertFalse(GLS.estVide(new String[] { "" }));
		assertEquals("a,b", GLS.getString(new String[] { "a", "b" }, ","));
		assertEquals("", GLS.getString((Object) null));
		assertEquals("d", GLS.getString(" ", "d"));
		assertTrue(GLS.genererNumeroUnique("img").length() >= 3);
		assertFalse(GLS.genererNumeroUnique().equals(GLS.genererNumeroUnique()));
	}

	@Test
	public void datesAllerEtRetour() {
		// A fixed instant, 1700000000123 ms, whose last 123 ms show which format keeps the
		// milliseconds.
		Calendar c = GLSDate.toDate(1700000000123L);
		String texte = GLS.getDate().toDate(c);
		Calendar relu = GLSDate.toDate(texte, GLSDate.formatDate);
		// formatDate garde la seconde, formatDateComplete la milliseconde
		assertEquals(1700000000000L, relu.getTimeInMillis());
		assertEquals(1700000000123L, GLSDate.toDate(GLSDate.toDate(c, GLSDate.formatDateComplete), GLSDate.formatDateComplete).getTimeInMillis());
		assertNull(GLSDate.toDate("pas une date", GLSDate.formatDate));
		// Impossible dates such as 31 February give null instead of rolling over into March.
		assertNull(GLSDate.toDate("31/02/2024 10:00:00", GLSDate.formatDate));
		// Text left after the date also gives null, so the whole string has to match the format.
		assertNull(GLSDate.toDate(texte + " fin", GLSDate.formatDate));
		assertNull(GLSDate.toDate((String) null, GLSDate.formatDate));
	}
}
