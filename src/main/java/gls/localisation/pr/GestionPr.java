/*
 * Shared PR rule: two departments match when their numbers are equal.
 */
package gls.localisation.pr;

/**
 * Regles communes aux PR.
 */
public class GestionPr {

	/** Deux PR sont du meme departement quand leurs numeros sont egaux. */
	public static boolean estMemeDepartement(int departement1, int departement2) {
		return departement1 == departement2;
	}
}
