/*
 * Provides character tests shared by the text utilities, such as GLS.estNumerique.
 */
package gls.outils;

/**
 * Constantes et tests de caracteres communs.
 */
public class ConstantesGLS {

	/** Vrai pour un chiffre de 0 a 9. */
	public static boolean estNumerique(char c) {
		return c >= '0' && c <= '9';
	}
}
