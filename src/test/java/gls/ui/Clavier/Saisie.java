/*
 * Opens a frame with a text field at the top and the keyboard filling the rest, sized by pack, for
 * trying the keyboard by hand.
 */
package gls.ui.Clavier;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JTextField;

/** L'exemple du README : un champ de texte au-dessus d'un Clavier, que ses touches remplissent. */
public class Saisie {

	public static void main(String[] args) {
		JFrame f = new JFrame("Saisie");
		f.getContentPane().add(new JTextField(), BorderLayout.NORTH);
		f.getContentPane().add(new Clavier(), BorderLayout.CENTER);
		f.pack();
		f.setVisible(true);
	}
}
