/*
 * Builds, in the constructor, an undecorated window with a label and an indeterminate progress
 * bar, centred on the screen; afficherBarre then shows or hides it. In a headless environment the
 * window is never created and afficherBarre returns at once.
 */
package gls.utils.transfert;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * Petite fenetre d'attente, avec une barre de progression indeterminee, montree pendant un
 * traitement long. Sans ecran (headless), rien n'est montre.
 */
public class BarreAttente {

	private JWindow fenetre;

	public BarreAttente() {
		if (GraphicsEnvironment.isHeadless())
			return;
		fenetre = new JWindow();
		JPanel panneau = new JPanel(new BorderLayout(0, 6));
		panneau.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JProgressBar barre = new JProgressBar();
		barre.setIndeterminate(true);
		panneau.add(new JLabel("Traitement en cours...", SwingConstants.CENTER), BorderLayout.NORTH);
		panneau.add(barre, BorderLayout.CENTER);
		fenetre.getContentPane().add(panneau);
		fenetre.pack();
		fenetre.setLocationRelativeTo(null);
	}

	/** Montre (vrai) ou cache (faux) la fenetre. */
	public void afficherBarre(boolean afficher) {
		if (fenetre == null)
			return;
		fenetre.setVisible(afficher);
		// Hiding also releases the window's native resources; a later call with true makes Swing
		// create them again.
		if (!afficher)
			fenetre.dispose();
	}
}
