/*
 * Runs LitArguments as a separate program and checks its greeting, its listing of recognised
 * options and leftovers, and its exit status 255 on bad input.
 */
package i2.application.banco.exemples.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import test.Programme;

public class LitArgumentsTest {

	@Test
	public void saluePuisListeSesOptions() throws Exception {
		// Short and long forms are mixed, and "reste" is left over after the -d switch.
		Programme p = Programme.lance(LitArguments.class, "-p", "Ana", "--age", "30", "-d", "reste");
		assertEquals(0, p.code);
		assertTrue(p.sortie, p.sortie.startsWith("Bonjour Ana, vous avez 30 ans"));
		assertTrue(p.sortie, p.sortie.contains("  > PRENOM = Ana"));
		assertTrue(p.sortie, p.sortie.contains("  > AGE = 30"));
		assertTrue(p.sortie, p.sortie.contains("options restantes :\n  > reste"));
	}

	@Test
	public void ageNonEntierOuOptionManquanteSortEnErreur() throws Exception {
		Programme p = Programme.lance(LitArguments.class, "-p", "Ana", "-a", "x");
		assertEquals(255, p.code);
		assertTrue(p.erreurs, p.erreurs.contains("l'age doit etre un nombre entier"));

		// Without -p the usage text goes to standard output, not to the error stream.
		p = Programme.lance(LitArguments.class, "-a", "30");
		assertEquals(255, p.code);
		assertTrue(p.sortie, p.sortie.startsWith("Usage : LitArguments"));
	}
}
