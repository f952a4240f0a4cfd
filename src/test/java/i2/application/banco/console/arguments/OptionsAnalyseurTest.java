/*
 * Checks that OptionsAnalyseur.analyse reports each kind of bad command line through the status of
 * its exception.
 */
package i2.application.banco.console.arguments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class OptionsAnalyseurTest {

	private static void refuse(int statut, String... args) {
		OptionsAnalyseur o = new OptionsAnalyseur();
		o.ajouteOption("URL", 'u', "url", true);
		o.ajouteCommutateur("SERVEUR", 'e', "entete");
		try {
			o.analyse(args);
			// The AssertionError from fail is not an OptionsAnalyseurException, so a run that
			// parses without error fails the test.
			fail();
		}
		catch (OptionsAnalyseurException e) {
			assertEquals(statut, e.getStatut());
		}
	}

	@Test
	public void optionInconnueSansValeurOuManquante() {
		// -x is unknown, --url has no value after it, and the third line never gives -u.
		refuse(OptionsAnalyseurException.OPTION_INCONNUE, "-u", "http://a", "-x");
		refuse(OptionsAnalyseurException.OPTION_INVALIDE, "-e", "--url");
		refuse(OptionsAnalyseurException.OPTION_MANQUANTE, "-e", "reste");
	}
}
