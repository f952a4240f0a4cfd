/*
 * Checks the message filters against one MIME message built in memory, with a sender, one TO
 * address, one CC address and a subject. Each filter takes a criterion and a flag: true keeps
 * messages whose header contains the criterion, and false keeps those whose header lacks it. The
 * test also checks that an empty criterion is rejected at construction.
 */
package i2.application.banco.messagerie.filtre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.junit.Test;

import i2.application.banco.messagerie.CopieMessagesException;

public class FiltreMessagesTest {

	@Test
	public void chaqueFiltreRetientOuExclutSurSonEntete() throws Exception {
		MimeMessage m = new MimeMessage(Session.getInstance(new Properties()));
		m.setFrom(new InternetAddress("bob@localhost", "Bob"));
		m.setRecipients(Message.RecipientType.TO, "alice@localhost");
		m.setRecipients(Message.RecipientType.CC, "dave@localhost");
		m.setSubject("Compte rendu de patrouille");
		// Every filter here must match. For example, FiltreMessagesTO("dave", false) matches
		// because that address is only in CC. FiltreMessagesSujet("chantier", false) matches
		// because the subject lacks that word. The array form matches when any one of its words is
		// present, here "patrouille".
		FiltreMessages[] retiennent = {
			new FiltreMessagesSujet("rendu", true), new FiltreMessagesFROM("bob", true),
			new FiltreMessagesTO("alice", true), new FiltreMessagesCC("dave", true),
			new FiltreMessagesSujet("chantier", false), new FiltreMessagesFROM("carol", false),
			new FiltreMessagesTO("dave", false), new FiltreMessagesCC("alice", false),
			new FiltreMessagesSujet(new String[] {"chantier", "patrouille"}, true)};
		// These are the same criteria with the flags inverted, so each one must reject the
		// message.
		FiltreMessages[] excluent = {
			new FiltreMessagesSujet("rendu", false), new FiltreMessagesFROM("bob", false),
			new FiltreMessagesTO("alice", false), new FiltreMessagesCC("dave", false),
			new FiltreMessagesSujet("chantier", true), new FiltreMessagesFROM("carol", true),
			new FiltreMessagesTO("dave", true), new FiltreMessagesCC("alice", true),
			new FiltreMessagesSujet(new String[] {"chantier", "patrouille"}, false)};
		for (FiltreMessages f : retiennent)
			assertTrue(f.getClass().getSimpleName(), f.getFiltre().match(m));
		for (FiltreMessages f : excluent)
			assertFalse(f.getClass().getSimpleName(), f.getFiltre().match(m));
	}

	@Test
	public void unCritereVideEstRefuse() {
		// The constructor itself throws CopieMessagesException for an empty criterion, so no
		// filter object is ever built.
		try {
			new FiltreMessagesFROM("", true);
			fail();
		}
		catch (CopieMessagesException e) {
			assertEquals("filtre invalide (nul ou vide)", e.getMessage());
		}
	}
}
