package com.normetec.prismandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

/**
 * Lecture des descriptions "cle=valeur:cle=valeur".
 */
public class MapDescriptionTest {

	@Test
	public void lectureDesValeursEtDefauts() {
		MapDescription m = MapDescription.parse("obligatoire=false:delta=-30:natures-autorisees=accident, animal:vide=:seule");
		assertFalse(m.getBoolean("obligatoire", true));
		assertTrue(m.getBoolean("absente", true));
		assertEquals(-30, m.getInt("delta", 0));
		assertEquals(7, m.getInt("natures-autorisees", 7));
		assertEquals(Arrays.asList("accident", "animal"), m.getList("natures-autorisees"));
		assertTrue(m.getList("vide").isEmpty());
		assertTrue(m.getList("absente").isEmpty());
		assertTrue(m.containsKey("seule"));
		assertEquals("", m.getString("seule", "x"));
		assertNull(m.getString("absente", null));
		assertTrue(MapDescription.parse(null).isEmpty());
	}
}
