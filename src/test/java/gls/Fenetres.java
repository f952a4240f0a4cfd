package gls;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Lance le main d'une classe (sur l'ecran DISPLAY), puis decrit chaque fenetre montree : taille et
 * textes de ses boutons ; l'image de l'ecran va dans le fichier PNG donne. Sert aux tests des
 * fenetres, dans une JVM a part.
 * Arguments : classe fichier.png
 */
public class Fenetres {

	public static void main(String[] args) throws Exception {
		Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		Thread.sleep(1500);
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing()) {
					StringBuilder boutons = new StringBuilder();
					decrire(w, boutons);
					System.out.println("fenetre " + w.getWidth() + "x" + w.getHeight() + " boutons:" + boutons);
				}
			}
		});
		ImageIO.write(new Robot().createScreenCapture(new Rectangle(0, 0, 1280, 800)), "png", new File(args[1]));
		System.exit(0);
	}

	static void decrire(Container c, StringBuilder boutons) {
		for (Component e : c.getComponents()) {
			if (e instanceof AbstractButton && e.isShowing())
				boutons.append(" [").append(((AbstractButton) e).getText()).append("]");
			if (e instanceof Container)
				decrire((Container) e, boutons);
		}
	}
}
