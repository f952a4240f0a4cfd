/*
 * Panel that works like a spinner: a centred label shows an integer between a minus and a plus
 * button, and each click calls setValue with the value shifted by the step. setValue is the only
 * path for every change. It clamps the value to the range, updates the label and fires a "value"
 * property change. setMin and setMax reuse it to bring the current value back into the new range.
 */
package gls.outils.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Choix d'un entier entre un minimum et un maximum : la valeur entre un bouton "-" et un bouton
 * "+" qui la changent d'un pas. Chaque changement est annonce par la propriete "value".
 */
public class ChoixValeur extends JPanel {

	private static final long serialVersionUID = 1L;

	private int valeur;
	private int min;
	private int max;
	private int pas;
	private JLabel libelle = new JLabel("", SwingConstants.CENTER);

	public ChoixValeur() {
		this(0, Integer.MIN_VALUE, Integer.MAX_VALUE, 1);
	}

	public ChoixValeur(int valeur, int min, int max, int pas) {
		super(new BorderLayout());
		this.min = min;
		this.max = max;
		this.pas = pas;
		JButton moins = new JButton("-");
		JButton plus = new JButton("+");
		moins.addActionListener(e -> setValue(this.valeur - this.pas));
		plus.addActionListener(e -> setValue(this.valeur + this.pas));
		add(moins, BorderLayout.WEST);
		add(libelle, BorderLayout.CENTER);
		add(plus, BorderLayout.EAST);
		// The field is set before setValue, so the first call fires nothing when the value is
		// already in range; a value outside the range is clamped and announced.
		this.valeur = valeur;
		setValue(valeur);
	}

	public int getMax() {
		return max;
	}

	public int getMin() {
		return min;
	}

	public void setMax(int max) {
		this.max = max;
		setValue(valeur);
	}

	public void setMin(int min) {
		this.min = min;
		setValue(valeur);
	}

	/** Change la valeur, ramenee entre le minimum et le maximum. */
	public void setValue(int v) {
		int ancienne = valeur;
		// Example with min 0, max 10 and v 12: min(10, 12) gives 10, then max(0, 10) gives 10. If
		// min is greater than max, the result is always min.
		valeur = Math.max(min, Math.min(max, v));
		libelle.setText(String.valueOf(valeur));
		firePropertyChange("value", ancienne, valeur);
	}

	public int toInt() {
		return valeur;
	}

	/** La police va aussi a la valeur et aux boutons. */
	@Override
	public void setFont(Font font) {
		super.setFont(font);
		for (Component c : getComponents())
			c.setFont(font);
	}
}
