/*
 * Parses a dotted version string once into an int array; the comparisons then work on that array.
 */
package com.normetec.prismandroid.model;

/**
 * Numéro de version "1.9.2" : les nombres séparés par des points se comparent un à un, un nombre
 * absent vaut 0. Une version sans texte est nulle.
 */
public class Version {

	private final String version;
	private final int[] nombres;

	public Version(String version) {
		// Trimming first makes " " and "" both null versions with no parts.
		this.version = version == null ? null : version.trim();
		if (estNulle()) {
			nombres = new int[0];
		} else {
			// split drops trailing empty parts, and an empty middle part, as in "1..2", reads as
			// 0.
			String[] parties = this.version.split("\\.");
			nombres = new int[parties.length];
			for (int i = 0; i < parties.length; i++) {
				nombres[i] = lireNombre(parties[i]);
			}
		}
	}

	/** Les chiffres en tête de la partie ("2b" donne 2) ; 0 sans chiffre. */
	private static int lireNombre(String partie) {
		int n = 0;
		for (int i = 0; i < partie.length() && Character.isDigit(partie.charAt(i)); i++) {
			n = n * 10 + (partie.charAt(i) - '0');
		}
		return n;
	}

	public boolean estNulle() {
		return version == null || version.isEmpty();
	}

	/** Négatif, nul ou positif selon que cette version précède, égale ou suit l'autre. */
	private int comparer(Version autre) {
		// For "1.9.2" against "1.10", the arrays are [1,9,2] and [1,10]; at index 1, 9 < 10, so
		// the result is -1 and estInferieure is true. For "1.9" against "1.9.0", the missing part
		// is padded with 0 and the result is 0, so neither method returns true.
		int taille = Math.max(nombres.length, autre.nombres.length);
		for (int i = 0; i < taille; i++) {
			int a = i < nombres.length ? nombres[i] : 0;
			int b = i < autre.nombres.length ? autre.nombres[i] : 0;
			if (a != b) {
				return a < b ? -1 : 1;
			}
		}
		return 0;
	}

	public boolean estInferieure(Version autre) {
		return comparer(autre) < 0;
	}

	public boolean estSuperieure(Version autre) {
		return comparer(autre) > 0;
	}

	@Override
	public String toString() {
		return version;
	}
}
