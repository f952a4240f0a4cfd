package gls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gls.outils.ui.saisie.composant.definition.FenetreCalendrier;
import gls.outils.ui.saisie.composant.definition.MyYearChooser;
import gls.ui.Clavier.Clavier;

import java.io.File;
import java.util.Calendar;

import test.Programme;

import org.junit.Test;

/** Les fenetres Swing, sur un ecran Xvfb. */
public class FenetresTest {

	private static String montre(Class<?> principale) throws Exception {
		File image = File.createTempFile("fenetre", ".png");
		Programme r = Programme.lance(image.getParentFile(), Ecran.display(), null, new String[0], Fenetres.class, principale.getName(), image.getPath());
		assertEquals(r.sortie + r.erreurs, 0, r.code);
		assertTrue(image.length() > 0);
		image.delete();
		return r.sortie + r.erreurs;
	}

	@Test
	public void clavier() throws Exception {
		String sortie = montre(Clavier.class);
		assertTrue(sortie, sortie.matches("(?s).*fenetre \\d{3,}x\\d{3,} boutons: \\[Tab\\].* \\[a\\] \\[z\\] \\[e\\] \\[r\\].*\\[Entrée\\] \\[Shift\\].*"));
	}

	@Test
	public void choixAnnee() throws Exception {
		String sortie = montre(MyYearChooser.class);
		assertTrue(sortie, sortie.contains("fenetre "));
	}

	@Test
	public void choixDeDate() throws Exception {
		File image = File.createTempFile("calendrier", ".png");
		Programme p = Programme.lance(image.getParentFile(), Ecran.display(), null, new String[0], FenetreCalendrier.class, image.getPath());
		String r = p.sortie + p.erreurs;
		image.delete();
		int annee = Calendar.getInstance().get(Calendar.YEAR);
		// texte non modifiable ; "+" passe a l'annee suivante dans le calendrier ; le 15 choisi ferme le calendrier
		assertEquals(r, "annee " + annee + " editable false\nannee " + (annee + 1) + " calendrier " + (annee + 1) + "\ndate 15/"
				+ String.format("%02d", Calendar.getInstance().get(Calendar.MONTH) + 1) + "/" + (annee + 1) + " ouvert false\n", r);
	}
}
