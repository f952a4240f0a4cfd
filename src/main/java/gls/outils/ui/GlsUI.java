package gls.outils.ui;

import java.awt.Font;

/**
 * Polices communes des composants Swing.
 */
public class GlsUI {

	/** Police des valeurs des calendriers (annee) */
	public static Font FONT_CALENDRIER = new Font(Font.DIALOG, Font.BOLD, 14);
	/** Police des libelles et champs de saisie */
	public static Font FONT_LABEL = new Font(Font.DIALOG, Font.PLAIN, 13);
}
