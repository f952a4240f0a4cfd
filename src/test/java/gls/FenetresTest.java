package gls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gls.outils.ui.saisie.composant.definition.FenetreCalendrier;
import gls.outils.ui.saisie.composant.definition.MyYearChooser;
import gls.ui.Clavier.Clavier;

import java.io.File;
import java.util.Calendar;

import org.junit.Test;

/** Les fenetres Swing, sur un ecran Xvfb. */
public class FenetresTest {

	private static String[] montre(Class<?> principale) throws Exception {
		File image = File.createTempFile("fenetre", ".png");
		String[] r = Ecran.lance(image.getParentFile(), Ecran.display(), Fenetres.class, principale.getName(), image.getPath());
		assertEquals(r[1], "0", r[0]);
		assertTrue(image.length() > 0);
		image.delete();
		return r;
	}

	@Test
	public void clavier() throws Exception {
		String sortie = montre(Clavier.class)[1];
		assertTrue(sortie, sortie.matches("(?s).*fenetre \\d{3,}x\\d{3,} boutons: \\[Tab\\].* \\[a\\] \\[z\\] \\[e\\] \\[r\\].*\\[Entrée\\] \\[Shift\\].*"));
	}

	@Test
	public void choixAnnee() throws Exception {
		String sortie = montre(MyYearChooser.class)[1];
		assertTrue(sortie, sortie.contains("fenetre "));
	}

	@Test
	public void choixDeDate() throws Exception {
		File image = File.createTempFile("calendrier", ".png");
		String[] r = Ecran.lance(image.getParentFile(), Ecran.display(), FenetreCalendrier.class, image.getPath());
		image.delete();
		int annee = Calendar.getInstance().get(Calendar.YEAR);
		// texte non modifiable ; "+" passe a l'annee suivante dans le calendrier ; le 15 choisi ferme le calendrier
		assertEquals(r[1], "annee " + annee + " editable false\nannee " + (annee + 1) + " calendrier " + (annee + 1) + "\ndate 15/"
				+ String.format("%02d", Calendar.getInstance().get(Calendar.MONTH) + 1) + "/" + (annee + 1) + " ouvert false\n", r[1]);
	}
}
