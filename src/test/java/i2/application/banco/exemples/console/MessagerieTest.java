/*
 * Exercises the mail examples against one GreenMail server with SMTP and POP3 on dynamic ports,
 * started once for the class. The setup sends two messages through EnvoiMessage, one with an
 * attachment. It then delivers a third, with accented text and a copy recipient, straight into the
 * mailbox. Each transfer test builds its own output folder and configuration, runs a TransfertPop
 * program as a separate process and inspects the files or database it leaves. Every test expects
 * the full set of messages whatever order tests run in, so the transfers must leave the mailbox as
 * they found it.
 */
package i2.application.banco.exemples.console;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;

import test.Programme;

/**
 * EnvoiMessage poste deux messages (l'un avec piece jointe) a alice sur GreenMail, un troisieme
 * (accents, copie a dave) y est depose ; TransfertPop* copient les nouveaux messages de sa boite POP3.
 */
public class MessagerieTest {

	/**
	 * A class rule, because the static setup writes the attachment file into it before any test
	 * runs.
	 */
	@ClassRule
	public static TemporaryFolder dossier = new TemporaryFolder();
	private static GreenMail serveur;

	@BeforeClass
	public static void envoieLesMessages() throws Exception {
		serveur = new GreenMail(ServerSetup.dynamicPort(ServerSetupTest.SMTP_POP3));
		serveur.start();
		// Creates the recipient account whose POP3 box the transfers read.
		GreenMailUser alice = serveur.setUser("alice@localhost", "alice", "secret");
		File rapport = dossier.newFile("rapport de patrouille.txt");
		Files.writeString(rapport.toPath(), "RAS sur la RD 12\n");
		// The child process gets the server's SMTP port as a system property, since the arguments
		// only give the host.
		String[] smtp = {"-Dmail.smtp.port=" + serveur.getSmtp().getPort()};
		String[] args = {"-e", "bob@localhost", "-d", "alice@localhost", "-s", "127.0.0.1"};
		assertEquals(0, Programme.lance(EnvoiMessage.class, null, smtp, args).code);
		List<String> avecPJ = new ArrayList<String>(List.of(args));
		avecPJ.addAll(List.of("-f", rapport.getPath()));
		// Same arguments plus -f, so this second message carries the report file as an attachment.
		assertEquals(0, Programme.lance(EnvoiMessage.class, null, smtp, avecPJ.toArray(new String[0])).code);

		// Built by hand and delivered without SMTP. Its UTF-8 name and subject let the copies
		// prove that accented text survives.
		MimeMessage m = new MimeMessage(Session.getInstance(new Properties()));
		m.setFrom(new InternetAddress("zoe@localhost", "Zoé Martin", "UTF-8"));
		m.setRecipients(Message.RecipientType.TO, "alice@localhost");
		m.setRecipients(Message.RecipientType.CC, "dave@localhost");
		m.setSubject("Réunion d'équipe", "UTF-8");
		m.setText("Réunion à 9h, salle Hélène.", "UTF-8");
		m.setSentDate(new Date());
		alice.deliver(m);
	}

	@AfterClass
	public static void arrete() {
		serveur.stop();
	}

	@Test
	public void envoiMessagePosteAvecEtSansPieceJointe() throws Exception {
		// Received in arrival order: index 0 is the plain message, 1 the one with the attachment,
		// 2 the delivered one.
		MimeMessage[] recus = serveur.getReceivedMessages();
		assertEquals(3, recus.length);
		assertEquals("Test d'envoi de message avec jBanco", recus[0].getSubject());
		assertEquals("bob@localhost", ((InternetAddress) recus[0].getFrom()[0]).getAddress());
		assertEquals("alice@localhost", recus[0].getRecipients(Message.RecipientType.TO)[0].toString());
		assertEquals("Corps de message", recus[0].getContent());
		// With an attachment the content is multipart: the body text first, then the file under
		// its original name, spaces included.
		MimeMultipart parties = (MimeMultipart) recus[1].getContent();
		assertEquals("Corps de message", parties.getBodyPart(0).getContent());
		assertEquals("rapport de patrouille.txt", parties.getBodyPart(1).getFileName());
		assertEquals("RAS sur la RD 12", ((String) parties.getBodyPart(1).getContent()).trim());
	}

	/** Un dossier de sortie et sa configuration : l'exemple livre, ses chemins pointes sur le dossier */
	private static File configuration(String... remplacements) throws Exception {
		File d = dossier.newFolder();
		for (String s : new String[] {"echecs", "xml", "src", "pj"})
			new File(d, s).mkdir();
		// "./target/banco" is replaced before "target/banco". The other order would turn the first
		// form into "./" followed by the new path.
		String xml = new String(MessagerieTest.class.getResourceAsStream("/banco/msgcopy-config.xml").readAllBytes(), UTF_8)
			.replace("./target/banco", d.getPath()).replace("target/banco", d.getPath());
		// Replacements come in pairs, search text then new text, applied in order, so their count
		// must be even.
		for (int i = 0; i < remplacements.length; i += 2)
			xml = xml.replace(remplacements[i], remplacements[i + 1]);
		Files.writeString(new File(d, "msgcopy-config.xml").toPath(), xml);
		return d;
	}

	private static void transfert(Class<?> programme, File d) throws Exception {
		// The POP3 port goes in as a system property, and the configuration file is named with -c.
		Programme p = Programme.lance(programme, null, new String[] {"-Dmail.pop3.port=" + serveur.getPop3().getPort()},
			"-c", new File(d, "msgcopy-config.xml").getPath());
		assertEquals(p.sortie + p.erreurs, 0, p.code);
	}

	private static List<Document> messagesXML(File d) throws Exception {
		List<Document> l = new ArrayList<Document>();
		// listFiles gives no set order, so callers identify messages by content, not position.
		for (File f : new File(d, "xml").listFiles((r, n) -> n.endsWith(".xml")))
			l.add(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f));
		return l;
	}

	private static String texte(Document doc, String balise, int i) {
		// Returns the text of the i-th element with that tag in document order; there must be at
		// least i + 1 of them.
		return doc.getElementsByTagName(balise).item(i).getTextContent();
	}

	@Test
	public void transfertPopXMLCopieLesNouveauxMessages() throws Exception {
		File d = configuration();
		// The second run must copy nothing new, so three documents mean no duplicates.
		transfert(TransfertPopXML.class, d);
		transfert(TransfertPopXML.class, d);
		List<Document> messages = messagesXML(d);
		assertEquals(3, messages.size());
		int vus = 0;
		for (Document m : messages) {
			// Message ids keep their angle brackets.
			assertTrue(texte(m, "smtp-id", 0).startsWith("<"));
			if (texte(m, "sujet", 0).equals("Réunion d'équipe")) {
				vus++;
				assertEquals("Zoé Martin", texte(m, "nom", 0));
				assertEquals("Réunion à 9h, salle Hélène.", texte(m, "contenu", 0).trim());
				// The third smtp element holds the copy recipient of the delivered message.
				assertEquals("dave@localhost", texte(m, "smtp", 2));
			}
			if (m.getElementsByTagName("pj").getLength() == 1) {
				vus++;
				assertEquals("Corps de message", texte(m, "contenu", 0));
				// Spaces in the attachment name become underscores, so "rapport de patrouille.txt"
				// is stored as "rapport_de_patrouille.txt". The file lands in pj under the message
				// id, then "$", then that name.
				assertEquals("rapport_de_patrouille.txt", texte(m, "nom", 2));
				assertEquals("text/plain", texte(m, "mime", 0));
				File pj = new File(d, "pj/" + texte(m, "id", 0) + "$rapport_de_patrouille.txt");
				assertEquals("RAS sur la RD 12", Files.readString(pj.toPath()).trim());
			}
		}
		// Both branches must match once, or a missing message would go unnoticed.
		assertEquals(2, vus);
	}

	@Test
	public void unFiltreExclutUnExpediteurEtSansPiecesJointesLeTexteReste() throws Exception {
		// Turns filters on, makes the sender rule exclude any sender matching the term (inclusion
		// faux), and stops saving attachments. Each search text must occur in the resource, or its
		// swap does nothing.
		File d = configuration("<actif>faux</actif>", "<actif>vrai</actif>",
			"<expediteurs><termes/><inclusion>vrai", "<expediteurs><termes>zoe</termes><inclusion>faux",
			"<enregistrer>vrai", "<enregistrer>faux");
		transfert(TransfertPopXML.class, d);
		List<Document> messages = messagesXML(d);
		// Only the two messages sent by EnvoiMessage remain, and the multipart one still gives its
		// body text.
		assertEquals(2, messages.size());
		for (Document m : messages) {
			assertEquals("bob@localhost", texte(m, "smtp", 0));
			assertEquals("Corps de message", texte(m, "contenu", 0).trim());
		}
		// No attachment file is written once saving is off.
		assertEquals(0, new File(d, "pj").list().length);
	}

	@Test
	public void transfertPopSRCCopieLesSources() throws Exception {
		File d = configuration();
		transfert(TransfertPopSRC.class, d);
		File[] sources = new File(d, "src").listFiles((r, n) -> n.endsWith(".msg"));
		assertEquals(3, sources.length);
		String tout = "";
		for (File f : sources)
			tout += Files.readString(f.toPath(), java.nio.charset.StandardCharsets.ISO_8859_1);
		// The raw source keeps the original attachment file name and the Cc header.
		assertTrue(tout, tout.contains("filename=\"rapport de patrouille.txt\""));
		assertTrue(tout, tout.contains("Cc: dave@localhost"));
	}

	/** Sans le drapeau actif des filtres, tout est copie. */
	@Test
	public void transfertPopSRCSansDrapeauDeFiltre() throws Exception {
		// Replacing the flag element with nothing removes it altogether.
		File d = configuration("<actif>faux</actif>", "");
		transfert(TransfertPopSRC.class, d);
		assertEquals(3, new File(d, "src").listFiles((r, n) -> n.endsWith(".msg")).length);
	}

	@Test
	public void transfertPopDBEnregistreEnBase() throws Exception {
		File d = configuration();
		// An H2 file database in Oracle mode inside the test folder, so its content outlives each
		// connection and can be filled by the program.
		String url = "jdbc:h2:" + d.getPath() + "/mail;MODE=Oracle";
		try (Connection c = DriverManager.getConnection(url, "sa", "")) {
			// Creates the tables from the bundled script before the program runs.
			c.createStatement().execute("runscript from 'classpath:/banco/transfert-pop-db.sql'");
		}
		transfert(TransfertPopDB.class, d);
		transfert(TransfertPopDB.class, d);
		try (Connection c = DriverManager.getConnection(url, "sa", "")) {
			// Each scalar subquery must return one row, so there is exactly one CC row and one
			// attachment row across the three messages.
			ResultSet rs = c.createStatement().executeQuery("select (select count(*) from message), "
				+ "(select count(*) from destinataire where type = 'TO'), (select smtp from destinataire where type = 'CC'), "
				+ "(select nom || ' ' || mime from piece_jointe), "
				+ "(select sujet || ' ' || emetteur_nom || ' ' || contenu from message where emetteur_smtp = 'zoe@localhost')");
			rs.next();
			assertEquals(3, rs.getInt(1));
			// One TO row per message.
			assertEquals(3, rs.getInt(2));
			assertEquals("dave@localhost", rs.getString(3));
			assertEquals("rapport_de_patrouille.txt text/plain", rs.getString(4));
			assertEquals("Réunion d'équipe Zoé Martin Réunion à 9h, salle Hélène.", rs.getString(5).trim());
		}
		// One attachment file for the one message that has one, even after two runs.
		assertEquals(1, new File(d, "pj").list().length);
	}
}
