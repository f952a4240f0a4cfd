/*
 * Runs a class's main in this JVM on the current display, then prints one line per showing window
 * with its size, its button texts and its label and text-field texts. After that it moves the real
 * mouse onto each button whose text is given and clicks it, printing a new description after every
 * click. Before exiting it writes a screen capture to the given PNG file. `decrireFenetres`
 * refills the shared button list on the event thread, and `main` later searches that list for each
 * click target.
 */
package gls;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Lance le main d'une classe (sur l'ecran DISPLAY), puis decrit chaque fenetre montree : taille,
 * textes de ses boutons, de ses libelles et champs ; clique ensuite a la souris chaque bouton donne
 * (par son texte), chaque clic suivi de la description. L'image de l'ecran va dans le fichier PNG
 * donne. Sert aux tests des fenetres, dans une JVM a part.
 * Arguments : classe fichier.png [bouton...]
 */
public class Fenetres {

	/**
	 * Buttons found by the last description, in depth-first order. The list is cleared and
	 * refilled on the event thread, and `main` searches it there too, so it only ever holds
	 * buttons from the most recent pass.
	 */
	private static List<AbstractButton> boutons = new ArrayList<AbstractButton>();

	public static void main(String[] args) throws Exception {
		// une erreur (bouton absent...) arrete la JVM, que les fenetres ouvertes garderaient en vie
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
			e.printStackTrace();
			System.exit(1);
		});
		// The class's main gets an empty argument array. This JVM's own arguments are the class,
		// the image and the button texts.
		Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		// Gives the started windows time to appear before the first description; a window not yet
		// showing is left out of it.
		Thread.sleep(1500);
		Robot robot = new Robot();
		decrireFenetres();
		for (int i = 2; i < args.length; i++) {
			String texte = args[i];
			// A one-cell array, because the lambda run on the event thread cannot assign a local
			// variable.
			Point[] centre = new Point[1];
			SwingUtilities.invokeAndWait(() -> {
				// The first button whose trimmed text matches wins. If none matches, `centre[0]`
				// stays null and the next line throws, which the default handler turns into exit
				// code 1.
				for (AbstractButton b : boutons)
					if (centre[0] == null && b.getText().trim().equals(texte))
						centre[0] = new Point(b.getLocationOnScreen().x + b.getWidth() / 2, b.getLocationOnScreen().y + b.getHeight() / 2);
			});
			robot.mouseMove(centre[0].x, centre[0].y);
			robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
			// Leaves time for the click to be handled before the next description reads the
			// windows.
			Thread.sleep(300);
			System.out.println("clic [" + texte + "]");
			decrireFenetres();
		}
		// The capture always covers the fixed 1280x800 area from the screen origin, whatever the
		// window sizes.
		ImageIO.write(robot.createScreenCapture(new Rectangle(0, 0, 1280, 800)), "png", new File(args[1]));
		// The windows still open would keep the JVM alive, so the process is ended explicitly.
		System.exit(0);
	}

	private static void decrireFenetres() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			boutons.clear();
			for (Window w : Window.getWindows()) {
				// Hidden or disposed windows still returned by `getWindows` are skipped.
				if (w.isShowing()) {
					StringBuilder b = new StringBuilder(), textes = new StringBuilder();
					decrire(w, b, textes);
					System.out.println("fenetre " + w.getWidth() + "x" + w.getHeight() + " boutons:" + b + " textes:" + textes);
				}
			}
		});
	}

	/**
	 * Walks the component tree recursively. Buttons and labels are also containers, so their
	 * children are visited as well; only showing components are recorded.
	 */
	static void decrire(Container c, StringBuilder b, StringBuilder textes) {
		for (Component e : c.getComponents()) {
			if (e instanceof AbstractButton && e.isShowing()) {
				boutons.add((AbstractButton) e);
				b.append(" [").append(((AbstractButton) e).getText()).append("]");
			}
			if (e instanceof JLabel && e.isShowing())
				textes.append(" [").append(((JLabel) e).getText()).append("]");
			if (e instanceof JTextComponent && e.isShowing())
				textes.append(" [").append(((JTextComponent) e).getText()).append("]");
			if (e instanceof Container)
				decrire((Container) e, b, textes);
		}
	}
}
