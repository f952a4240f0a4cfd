/*
 * Tests the GPS window end to end. The test starts this class's `main` in a child JVM on the Xvfb
 * display, with a socat pseudo-terminal as its serial port. It reads the child's output line by
 * line and writes NMEA lines into the port when certain lines appear. The child drives the window
 * through its AWT menus and prints what it sees. Once the child exits, the test checks the printed
 * lines, the `nmea.log` file and the two KML files written in the temporary folder.
 */
package gls.gps.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.CheckboxMenuItem;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;

import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.NodeList;

import gls.Ecran;
import gps.PaireSocat;

/**
 * La fenetre "Test du module GPS" lancee par son main sous Xvfb, sur un pseudo-terminal de socat :
 * positions affichees, arret par le menu, fichiers KML et log ; puis le mode test (COM0).
 */
public class FenetreTest {

	@Test
	public void acquisitionSurUnPortPuisModeTest() throws Exception {
		List<String> trames = Files.readAllLines(Paths.get(getClass().getResource("/gps/positions.nmea").toURI()));
		File dossier = Files.createTempDirectory("fenetre").toFile();
		try (PaireSocat paire = new PaireSocat(dossier)) {
			// Same Java and classpath as the test. stderr is merged into stdout so a single reader
			// sees everything, and reading until end of stream also waits for the child to finish.
			ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
					"-Djavax.comm.ports=" + paire.port, FenetreTest.class.getName(), paire.port).directory(dossier).redirectErrorStream(true);
			pb.environment().put("DISPLAY", Ecran.display());
			Process programme = pb.start();
			BufferedReader sortie = new BufferedReader(new InputStreamReader(programme.getInputStream()));
			StringBuilder lu = new StringBuilder();
			for (String ligne; (ligne = sortie.readLine()) != null;) {
				lu.append(ligne).append('\n');
				// trois positions valides, puis, une fois affichees, la position invalide
				if (ligne.equals("clic : " + paire.port))
					paire.ecrire(String.join("\n", trames.subList(0, 10)) + "\n");
				if (ligne.startsWith("affiche "))
					paire.ecrire(String.join("\n", trames.subList(10, 13)) + "\n");
			}
			String texte = lu.toString();
			// The child has closed its output by now, so `waitFor` only collects the exit code;
			// any code other than 0 fails with the whole output as message.
			assertEquals(texte, 0, programme.waitFor());
			assertTrue(texte, texte.contains("affiche 49.90033333333334 2.3004 49.078 5/11 4.2\n"));
			assertTrue(texte, texte.contains("arret Test du module GPS true\n"));
			assertTrue(texte, texte.contains("fin du mode test en cours... [14/05/2024,10h15m02s UTC] true\n"));

			// The log must hold exactly the 13 lines written, in order.
			assertEquals(trames, Files.readAllLines(new File(dossier, "nmea.log").toPath()));
			// tres fiables (PDOP < 3) d'un cote, les autres de l'autre
			assertEquals("2.30000,49.90000 2.30020,49.90017 ", coordonnees(new File(dossier, "valide.kml")));
			assertEquals("2.30040,49.90033 0.00000,0.00000 ", coordonnees(new File(dossier, "invalide.kml")));
		} finally {
			for (File f : dossier.listFiles())
				f.delete();
			dossier.delete();
		}
	}

	/**
	 * Reads each `coordinates` element as "lon,lat[,...]" and prints it with five decimals;
	 * `Locale.ROOT` keeps the decimal point whatever the default locale. For example
	 * "2.3002,49.900167" becomes "2.30020,49.90017 ".
	 */
	private static String coordonnees(File kml) throws Exception {
		NodeList points = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(kml).getElementsByTagName("coordinates");
		String texte = "";
		for (int i = 0; i < points.getLength(); i++) {
			String[] lonLat = points.item(i).getTextContent().split(",");
			texte += String.format(Locale.ROOT, "%.5f,%.5f ", Double.parseDouble(lonLat[0]), Double.parseDouble(lonLat[1]));
		}
		return texte;
	}

	/**
	 * Le programme sous Xvfb : demarre sur le port args[0], affiche la troisieme position, s'arrete
	 * par le menu apres la quatrieme, puis passe le mode test sans enregistrer, et ferme la fenetre.
	 */
	public static void main(String[] args) throws Exception {
		// After the window's own main, its frame is assumed to be the first one returned by
		// `getFrames`.
		fenetre.main(args);
		fenetre f = (fenetre)Frame.getFrames()[0];
		Menu lancer = f.getMenuBar().getMenu(0);
		// Menu 0 holds the port items, looked up by component name; clicking the port named in
		// `args[0]` starts the acquisition.
		cliquer(element(lancer, args[0]));
		// The title shows the time of the last position, so waiting for "10h20m02s" waits for the
		// third position before the fields are read.
		attendre(f, "10h20m02s");
		System.out.println("affiche " + f.valeurLatitude.getText() + " " + f.valeurLongitude.getText() + " " + f.valeurVitesse.getText()
				+ " " + f.valeurSat.getText() + " " + f.valeurPDop.getText());
		attendre(f, "10h20m03s");
		// Stopping only after the fourth position means all the sentences written so far have been
		// handled.
		cliquer(element(f.getMenuBar().getMenu(1), "STOP"));
		System.out.println("arret " + f.getTitle() + " " + lancer.isEnabled());

		((CheckboxMenuItem)element(f.getMenuBar().getMenu(2), "RECall")).setState(false);
		((CheckboxMenuItem)element(f.getMenuBar().getMenu(2), "RECnone")).setState(true);
		cliquer(element(lancer, "COM0"));
		// Waits up to 100 x 100 ms = 10 s for the port menu to become enabled again, which marks
		// the end of the test mode.
		for (int i = 0; i < 100 && !lancer.isEnabled(); i++)
			Thread.sleep(100);
		System.out.println("fin du mode test " + f.getTitle() + " " + lancer.isEnabled());
		// Closing goes through the window's own closing handler rather than `System.exit`, so its
		// exit code is the one the parent checks.
		f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
	}

	/**
	 * Items are matched on `getName()`, not on their label; an unknown name throws and ends the
	 * child with an error.
	 */
	private static MenuItem element(Menu menu, String nom) {
		for (int i = 0; i < menu.getItemCount(); i++)
			if (menu.getItem(i).getName().equals(nom))
				return menu.getItem(i);
		throw new IllegalArgumentException(nom);
	}

	/**
	 * The action is delivered on the event thread and waited for, so the menu handler has run when
	 * this returns.
	 */
	private static void cliquer(final MenuItem element) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				element.dispatchEvent(new ActionEvent(element, ActionEvent.ACTION_PERFORMED, element.getActionCommand()));
			}
		});
	}

	/**
	 * Polls the title up to 200 x 100 ms = 20 s. On timeout it prints the title and exits with 1,
	 * which makes the parent test fail.
	 */
	private static void attendre(Frame f, String heure) throws Exception {
		for (int i = 0; i < 200 && !f.getTitle().contains(heure); i++)
			Thread.sleep(100);
		if (!f.getTitle().contains(heure)) {
			System.out.println("pas de position " + heure + " : " + f.getTitle());
			System.exit(1);
		}
	}
}
