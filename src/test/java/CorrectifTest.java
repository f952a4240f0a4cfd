/*
 * Integration test that starts the database with a shell script and runs Correctif through
 * Programme.lance, rooted at a temporary folder that holds the cd40 project files. It then checks
 * the SQL script the run writes and its console output. Finally it replays the script over JDBC
 * and reads the resulting rows.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import test.Programme;

/**
 * Correctif contre PostgreSQL + PostGIS sur le port 2222 de cette machine (build/prism-postgis.sh
 * le demarre et charge gls/prism.sql), avec le projet cd40 de gls/carto sous c:/data/carto/ dans
 * son dossier de travail.
 */
public class CorrectifTest {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	/**
	 * Les evenements sans commune recoivent celle ou ils sont (l'apostrophe doublee), celui hors
	 * des communes donne "Erreur commune" ; le script ecrit s'applique a la base.
	 */
	@Test
	public void ecritLesCommunesDesEvenementsSansCommune() throws Exception {
		assertEquals(0, new ProcessBuilder("bash", "build/prism-postgis.sh").inheritIO().start().waitFor());
		// Programme.lance receives the temporary folder as its root, so the project is copied
		// under it at c:/data/carto, and c:/tmp is created for the written script.
		File carto = new File(dossier.getRoot(), "c:/data/carto");
		carto.mkdirs();
		new File(dossier.getRoot(), "c:/tmp").mkdirs();
		// Copies every file beside cd40.prj in the test resources; the folder is fresh, so
		// Files.copy never meets an existing target.
		for (File f : new File(CorrectifTest.class.getResource("/gls/carto/cd40.prj").toURI()).getParentFile().listFiles())
			Files.copy(f.toPath(), new File(carto, f.getName()).toPath());

		Programme p = Programme.lance(dossier.getRoot(), null, null, new String[0], Correctif.class);
		assertEquals(p.erreurs, 0, p.code);
		String script = new String(Files.readAllBytes(new File(dossier.getRoot(), "c:/tmp/import_commune.sql").toPath()), "UTF-8");
		assertEquals("update prism.evenement set commune = 'Mont-de-Marsan' where k_eventid = 1;\n"
				+ "update prism.evenement set commune = 'Saint-Martin-d''Oney' where k_eventid = 2;\n", script);
		// Each script line appears in the output followed by a blank line, and the event outside
		// every commune adds one last line.
		assertEquals(script.replace("\n", "\n\n") + "Erreur commune\n", p.sortie);

		try (Connection c = DriverManager.getConnection("jdbc:postgresql://localhost:2222/prism", "prism", "PASSWORD");
				Statement st = c.createStatement()) {
			// split drops the trailing empty string, so only the two updates run.
			for (String ligne : script.split("\n"))
				st.executeUpdate(ligne);
			ResultSet rs = st.executeQuery("select commune from prism.evenement order by k_eventid");
			// The script touches events 1 and 2 only; events 3 and 4 keep the values from the
			// loaded data.
			String[] attendues = { "Mont-de-Marsan", "Saint-Martin-d'Oney", null, "Mont-de-Marsan" };
			for (String attendue : attendues) {
				rs.next();
				assertEquals(attendue, rs.getString(1));
			}
		}
	}
}
