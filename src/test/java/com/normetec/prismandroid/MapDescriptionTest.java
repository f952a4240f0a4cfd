/*
 * Checks MapDescription.parse on colon-separated pairs: typed reads with defaults, a bare key, an
 * absent key and null input.
 */
package com.normetec.prismandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Lecture des descriptions "cle=valeur:cle=valeur".
 */
public class MapDescriptionTest {

	@Test
	public void lectureDesValeursEtDefauts() {
		// getBoolean et getList lisent la valeur comme MetierCommun (MetierCommunTest)
		MapDescription m = MapDescription.parse("delta=-30:natures-autorisees=accident, animal:seule");
		assertEquals(-30, m.getInt("delta", 0));
		// A value that is not an integer yields the default, here 7.
		assertEquals(7, m.getInt("natures-autorisees", 7));
		assertTrue(m.containsKey("seule"));
		// A key written without '=' reads as the empty string, not as the default.
		assertEquals("", m.getString("seule", "x"));
		assertNull(m.getString("absente", null));
		assertTrue(MapDescription.parse(null).isEmpty());
	}
}
