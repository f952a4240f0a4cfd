/*
 * Drives SQLTesteur through its standard input against an H2 file database in Oracle mode and
 * checks the printed results. The script mixes statements with and without a closing semicolon, a
 * query, the export and check commands placed after it, a failing query and !stop. The whole
 * output is one string searched for each expected fragment.
 */
package i2.application.banco.exemples.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import test.Programme;

public class SQLTesteurTest {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	@Test
	public void executeLesRequetesEtLesCommandes() throws Exception {
		String url = "jdbc:h2:" + dossier.getRoot() + "/essai;MODE=Oracle";
		// The update adds 1 to km, so 14 becomes 15 while the null stays null.
		String entree = "create table patrouille(id number primary key, secteur varchar(30), km number)\n"
			+ "insert into patrouille values(1, 'RD 12 <nord>', 14);\n"
			+ "insert into patrouille values(2, 'A&B', null);\n"
			+ "update patrouille set km = km + 1\n"
			+ "select * from patrouille order by id\n"
			+ "!export-csv\n!export-xml\n!check\n"
			+ "select secteurs from patrouille\n"
			+ "!stop\n";
		Programme p = Programme.lance(SQLTesteur.class, entree, new String[0], "-d", "org.h2.Driver", "-u", url, "-n", "sa");
		String s = p.sortie;
		assertEquals(p.erreurs, 0, p.code);
		assertTrue(s, s.contains("SQL>2ligne(s) modifiee(s)"));
		// Columns and values are each followed by a space, and SQL null prints as "null".
		assertTrue(s, s.contains("SQL>ID SECTEUR KM \n1 RD 12 <nord> 15 \n2 A&B null \n"));
		// In CSV a null becomes an empty field.
		assertTrue(s, s.contains("SQL>ID,SECTEUR,KM\n1,RD 12 <nord>,15\n2,A&B,\n"));
		Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(
			new InputSource(new StringReader(s.substring(s.indexOf("<?xml"), s.indexOf("</DataSet>") + 10))));
		assertEquals("RD 12 <nord>", xml.getElementsByTagName("SECTEUR").item(0).getTextContent());
		assertEquals("A&B", xml.getElementsByTagName("SECTEUR").item(1).getTextContent());
		assertEquals("", xml.getElementsByTagName("KM").item(1).getTextContent());
		// The third colonne element describes KM through its nom attribute.
		assertEquals("KM", ((org.w3c.dom.Element) xml.getElementsByTagName("colonne").item(2)).getAttribute("nom"));
		assertTrue(s, s.contains("SQL> => Connexion valide"));
		// A failing query prints the driver's error and the statement in braces, and the run still
		// exits 0.
		assertTrue(s, s.contains("Column \"SECTEURS\" not found"));
		assertTrue(s, s.contains("{select secteurs from patrouille}"));
	}
}
