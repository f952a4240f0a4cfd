/*
 * Gathers static helpers for null-tolerant tests, lenient number parsing, string joining and
 * unique identifiers. It also lazily creates the single shared GLSDate, GLSNombre and Fichier
 * instances behind synchronized getters, so concurrent first calls still yield one instance each.
 * Unique numbers combine the current time with a counter incremented under the class lock.
 */
package gls.outils;

import gls.outils.fichier.Fichier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.swing.JComponent;

import org.apache.log4j.Logger;

/**
 * Fonctions utilitaires communes (chaines, nombres, listes). Hormis fixerTailleObjet, rien ici ne
 * depend de AWT/Swing : la classe sert aussi sur Android.
 */
public final class GLS {

	/** Journal commun */
	private static final Logger LOGS = Logger.getLogger("gls");
	/** Fichiers (instance unique) */
	private static Fichier fichier;
	/** Dates (instance unique) */
	private static GLSDate date;
	/** Nombres (instance unique) */
	private static GLSNombre nombre;
	/** Compteur des numeros uniques */
	private static long compteur = 0;
	private static final Random ALEATOIRE = new Random();

	private GLS() {
	}

	/** Egalite tolerant null : deux null sont egaux. */
	public static boolean egal(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	/** Vrai pour null ou une chaine blanche. */
	public static boolean estVide(String s) {
		return s == null || s.trim().length() == 0;
	}

	public static boolean estVide(Object[] t) {
		return t == null || t.length == 0;
	}

	public static boolean estVide(Collection<?> c) {
		return c == null || c.isEmpty();
	}

	public static boolean estVide(Map<?, ?> m) {
		return m == null || m.isEmpty();
	}

	/** Tout autre objet : vide s'il est null ou si son texte l'est. */
	public static boolean estVide(Object o) {
		// Overloads are chosen by the static type of the argument, so a String passed as Object
		// lands here; it gives the same answer through toString.
		return o == null || estVide(o.toString());
	}

	/** Vrai quand la chaine est un entier : "31" oui, "2A" non. */
	public static boolean estNumerique(String s) {
		// Accepts ASCII digits only, so "-3" and "1.5" return false even though getInt reads "-3".
		if (estVide(s))
			return false;
		String t = s.trim();
		for (int i = 0; i < t.length(); i++) {
			if (!ConstantesGLS.estNumerique(t.charAt(i)))
				return false;
		}
		return true;
	}

	/** Fixe les tailles preferee, minimale et maximale d'un composant. */
	public static void fixerTailleObjet(JComponent c, int largeur, int hauteur) {
		java.awt.Dimension d = new java.awt.Dimension(largeur, hauteur);
		c.setPreferredSize(d);
		c.setMinimumSize(d);
		c.setMaximumSize(d);
	}

	/** Valeur aleatoire dans [min,max]. */
	public static float genereFloatAleatoire(int min, int max) {
		// Example: min 2, max 5 and nextFloat 0.5 give 2 + 0.5 × 3 = 3.5.
		return min + ALEATOIRE.nextFloat() * (max - min);
	}

	public static String genererNumeroUnique() {
		return genererNumeroUnique("");
	}

	/** Numero unique : prefixe, heure en ms et compteur, par ex. "img_pat1700000000000_3". */
	public static synchronized String genererNumeroUnique(String prefixe) {
		// Two calls in the same millisecond still differ by their counter. The counter restarts at
		// zero on each run, so uniqueness across runs rests on the time part.
		compteur++;
		return (prefixe == null ? "" : prefixe) + System.currentTimeMillis() + "_" + compteur;
	}

	public static synchronized GLSDate getDate() {
		if (date == null)
			date = new GLSDate();
		return date;
	}

	public static synchronized Fichier getFichier() {
		if (fichier == null)
			fichier = new Fichier();
		return fichier;
	}

	public static synchronized GLSNombre getNombre() {
		if (nombre == null)
			nombre = new GLSNombre();
		return nombre;
	}

	public static Logger getLogs() {
		return LOGS;
	}

	/** Lecture d'un reel ; defaut si illisible. */
	public static double getDouble(String s, double defaut) {
		try {
			// A comma is read as the decimal point, so "3,5" gives 3.5. Null or unreadable text is
			// caught and returns defaut.
			return Double.parseDouble(s.trim().replace(',', '.'));
		} catch (Exception e) {
			return defaut;
		}
	}

	/** Lecture d'un entier ; -1 si vide ou illisible. */
	public static int getInt(String s) {
		return getInt(s, -1);
	}

	public static int getInt(Object o) {
		return getInt(o, -1);
	}

	/** Lecture d'un entier (texte de l'objet) ; defaut si vide ou illisible. */
	public static int getInt(Object o, int defaut) {
		if (o == null)
			return defaut;
		try {
			// The text is trimmed and may carry a sign: " -12 " gives -12, while "1.5" gives
			// defaut.
			return Integer.parseInt(o.toString().trim());
		} catch (NumberFormatException e) {
			return defaut;
		}
	}

	public static <T> List<T> getListe(Iterator<T> it) {
		List<T> liste = new ArrayList<T>();
		// Consumes the iterator; it is exhausted afterwards.
		while (it.hasNext())
			liste.add(it.next());
		return liste;
	}

	/** "" pour null, sinon le texte de l'objet. */
	public static String getString(Object o) {
		return o == null ? "" : o.toString();
	}

	/** La valeur, ou defaut quand elle est vide. */
	public static String getString(String valeur, String defaut) {
		return estVide(valeur) ? defaut : valeur;
	}

	/** Les elements joints par le separateur ; "" pour un tableau null. */
	public static String getString(String[] t, String separateur) {
		StringBuilder sb = new StringBuilder();
		if (t != null) {
			for (int i = 0; i < t.length; i++) {
				if (i > 0)
					sb.append(separateur);
				// A null element is appended as the text "null".
				sb.append(t[i]);
			}
		}
		return sb.toString();
	}

	public static String getString(long l) {
		return Long.toString(l);
	}
}
