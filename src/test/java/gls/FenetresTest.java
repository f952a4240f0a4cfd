/*
 * Checks Swing windows by running `Fenetres` in a separate program on the Xvfb display and reading
 * what it prints. `montre` builds the arguments (main class, temporary image, button texts) and
 * checks the exit code and the image. `textes` pulls out the label and field texts printed before
 * and after each click, so a whole typing sequence can be compared as one string. `choixDeDate`
 * instead runs `FenetreCalendrier` directly and compares its whole output.
 */
package gls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gls.outils.ui.saisie.composant.definition.FenetreCalendrier;
import gls.outils.ui.saisie.composant.definition.MyYearChooser;
import gls.ui.Clavier.Clavier;
import gls.ui.Clavier.Saisie;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import test.Programme;

import org.junit.Test;

/** Les fenetres Swing, sur un ecran Xvfb. */
public class FenetresTest {

	/** La fenetre du main de la classe, puis apres un clic sur chacun de ces boutons. */
	private static String montre(Class<?> principale, String... clics) throws Exception {
		File image = File.createTempFile("fenetre", ".png");
		// The arguments are in the order `Fenetres.main` reads them: class, image path, then the
		// buttons to click.
		List<String> args = new ArrayList<String>(List.of(principale.getName(), image.getPath()));
		args.addAll(List.of(clics));
		Programme r = Programme.lance(image.getParentFile(), Ecran.display(), null, new String[0], Fenetres.class, args.toArray(new String[0]));
		// The program's output is the failure message, so an uncaught error in the child shows up
		// here.
		assertEquals(r.sortie + r.erreurs, 0, r.code);
		assertTrue(image.length() > 0);
		image.delete();
		return r.sortie + r.erreurs;
	}

	/** Les textes (libelles, champs) montres avant puis apres chaque clic, separes par "|". */
	private static String textes(String sortie) {
		List<String> l = new ArrayList<String>();
		// `.` stops at a line end, so each description line yields one group; with 16 clicks there
		// are 17 lines, hence the 17 items in the expected string of
		// `clavierRemplitLeChampQuiALeFocus`.
		Matcher m = Pattern.compile("textes: ?(.*)").matcher(sortie);
		while (m.find())
			l.add(m.group(1));
		return String.join("|", l);
	}

	@Test
	public void clavier() throws Exception {
		String sortie = montre(Clavier.class);
		// `\d{3,}` requires both window dimensions to be at least 100 pixels.
		assertTrue(sortie, sortie.matches("(?s).*fenetre \\d{3,}x\\d{3,} boutons: \\[Tab\\].* \\[a\\] \\[z\\] \\[e\\] \\[r\\].*\\[Entrée\\] \\[Shift\\].*"));
	}

	@Test
	public void clavierRemplitLeChampQuiALeFocus() throws Exception {
		// Maj/Shift : majuscules (dont "=") et retour, les touches de droite restant dans la fenetre ; Entree tape
		// un espace dans un JTextField ; 123 : caracteres speciaux, une touche au-dela de sa ligne vide
		String sortie = montre(Saisie.class, "a", "Maj", "Z", "=", "<-", "Entrée", "Shift", "e", "123", "@", "123", "Espace", "r", "<-", "Ctrl", "Tab");
		assertEquals(sortie, "[]|[a]|[a]|[aZ]|[aZ=]|[aZ]|[aZ ]|[aZ ]|[aZ e]|[aZ e]|[aZ e@]|[aZ e@]|[aZ e@ ]|[aZ e@ r]|[aZ e@ ]|[aZ e@ ]|[aZ e@ \t]", textes(sortie));
		assertTrue(sortie, sortie.contains("[123] [#] [{] [[] [|] [`] [\\] [^] [@] []] [}] [ ] [ ] [ ] [ ]"));
	}

	@Test
	public void choixAnnee() throws Exception {
		// l'annee entre les boutons - et +, qui la changent
		int annee = Calendar.getInstance().get(Calendar.YEAR);
		String sortie = montre(MyYearChooser.class, "+", "-", "-");
		// One text per description: the current year, +1 after "+", back after the first "-", then
		// -1 after the second.
		assertEquals(sortie, "[" + annee + "]|[" + (annee + 1) + "]|[" + annee + "]|[" + (annee - 1) + "]", textes(sortie));
	}

	@Test
	public void choixDeDate() throws Exception {
		File image = File.createTempFile("calendrier", ".png");
		// `FenetreCalendrier` gets the image path as its only argument and prints its own lines,
		// which are compared as they are.
		Programme p = Programme.lance(image.getParentFile(), Ecran.display(), null, new String[0], FenetreCalendrier.class, image.getPath());
		String r = p.sortie + p.erreurs;
		image.delete();
		int annee = Calendar.getInstance().get(Calendar.YEAR);
		// texte non modifiable ; "+" passe a l'annee suivante dans le calendrier ; le 15 choisi ferme le calendrier
		assertEquals(r, "annee " + annee + " editable false\nannee " + (annee + 1) + " calendrier " + (annee + 1) + "\ndate 15/"
				+ String.format("%02d", Calendar.getInstance().get(Calendar.MONTH) + 1) + "/" + (annee + 1) + " ouvert false\n", r);
	}
}
