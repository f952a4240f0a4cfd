/*
 * Drives the MonCalendrier date field in a real window from a standalone main and prints what it
 * observes, for a caller that reads standard output and the screenshot file. Every Swing step runs
 * through invokeAndWait on the event thread. Sleeps between steps give the frame and the popup
 * calendar time to appear. The static calendrier field is how those separate lambdas share the
 * component.
 */
package gls.outils.ui.saisie.composant.definition;

import gls.outils.ui.ChoixValeur;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Robot;
import java.io.File;
import java.text.SimpleDateFormat;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import com.toedter.calendar.JDayChooser;

/**
 * Le choix de date MonCalendrier dans une fenetre, manipule comme par un utilisateur : ouverture du
 * calendrier par le bouton, annee suivante par "+", choix du 15. Ecrit ce qui se voit et l'image de
 * l'ecran (calendrier ouvert) dans le fichier PNG donne. Pour les tests, dans une JVM a part.
 */
public class FenetreCalendrier {

	static MonCalendrier calendrier;

	public static void main(String[] args) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JFrame f = new JFrame("MonCalendrier");
			calendrier = new MonCalendrier(30);
			f.getContentPane().add(calendrier);
			f.setSize(260, 280);
			f.setVisible(true);
		});
		Thread.sleep(800);
		// The button's handler is called directly with a null event, so the run relies on it not
		// reading its argument.
		SwingUtilities.invokeAndWait(() -> calendrier.actionPerformed(null));
		Thread.sleep(500);
		SwingUtilities.invokeAndWait(() -> {
			// A ClassCastException here means the JCalendar was built with some other year
			// chooser.
			MyYearChooser annee = (MyYearChooser) calendrier.getJCalendar().getYearChooser();
			System.out.println("annee " + annee.getYear() + " editable " + ((JTextComponent) calendrier.getDateEditor().getUiComponent()).isEditable());
			bouton(annee, "+").doClick();
			// Printing both years shows whether the chooser and the JCalendar's own calendar moved
			// together after "+".
			System.out.println("annee " + annee.getYear() + " calendrier " + calendrier.getJCalendar().getCalendar().get(java.util.Calendar.YEAR));
		});
		Thread.sleep(300);
		// Taken before day 15 is clicked, while the popup is still open. The capture is a fixed
		// 400 by 400 square from the top left corner of the screen.
		ImageIO.write(new Robot().createScreenCapture(new Rectangle(0, 0, 400, 400)), "png", new File(args[0]));
		SwingUtilities.invokeAndWait(() -> {
			JDayChooser jours = calendrier.getJCalendar().getDayChooser();
			bouton(jours, "15").doClick();
			System.out.println("date " + new SimpleDateFormat("dd/MM/yyyy").format(calendrier.getDate()) + " ouvert "
					+ calendrier.getJCalendar().isShowing());
		});
		// The visible frame keeps the AWT threads alive, so the JVM only ends through an explicit
		// exit.
		System.exit(0);
	}

	/** Le bouton visible portant ce texte. */
	static JButton bouton(Container c, String texte) {
		// Searches depth-first over the component tree and returns the first showing JButton whose
		// text matches exactly, or null when none does. Buttons are containers too, so their
		// children are searched as well.
		for (Component e : c.getComponents()) {
			if (e instanceof JButton && e.isShowing() && texte.equals(((JButton) e).getText()))
				return (JButton) e;
			if (e instanceof Container) {
				JButton b = bouton((Container) e, texte);
				if (b != null)
					return b;
			}
		}
		return null;
	}
}
