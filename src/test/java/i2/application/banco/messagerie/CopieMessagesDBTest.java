/*
 * Checks that CopieMessagesDB cuts a message body to 4000 characters before it doubles apostrophes
 * for SQL, using an in-memory H2 database in Oracle mode filled from a classpath script.
 */
package i2.application.banco.messagerie;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;

public class CopieMessagesDBTest {

	@Test
	public void contenuCoupeA4000AvantDeDoublerLesApostrophes() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive across connections, so the
		// connection CopieMessagesDB opens with the same URL sees the tables the script created.
		String url = "jdbc:h2:mem:coupe;MODE=Oracle;DB_CLOSE_DELAY=-1";
		try (Connection c = DriverManager.getConnection(url, "sa", "")) {
			c.createStatement().execute("runscript from 'classpath:/banco/transfert-pop-db.sql'");
			CopieMessagesDB copie = new CopieMessagesDB("127.0.0.1", "alice", "secret");
			copie.setDbPilote("org.h2.Driver");
			copie.setDbUrl(url);
			copie.setDbNom("sa");
			copie.setDbPasse("");
			copie.setPjValide(false);
			copie.initialiseSupport();
			MessageData m = new MessageData();
			m.setId("1");
			m.setDate(new Date());
			m.setSujet("Compte rendu");
			m.setEmetteurSmtp("bob@localhost");
			m.setEmetteurNom("Bob");
			// l'apostrophe tombe sur le 4000e caractere
			m.setContenu("x".repeat(3999) + "'suite");
			m.setDestinatairesTO(new ArrayList());
			m.setDestinatairesCC(new ArrayList());
			m.setPiecesJointes(new ArrayList());
			copie.enregistreMessage(m);
			ResultSet rs = c.createStatement().executeQuery("select contenu from message");
			rs.next();
			// The body "x"×3999 + "'suite" has 4005 characters. Cutting at 4000 keeps 3999 x and
			// one apostrophe, and the row must read back with a single apostrophe, so the doubling
			// only escaped the literal.
			assertEquals("x".repeat(3999) + "'", rs.getString(1));
		}
	}
}
