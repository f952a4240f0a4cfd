/*
 * Converts between Calendar values, milliseconds and text in the default time zone, using the
 * fixed formats declared here.
 */
package gls.outils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Conversions entre dates (Calendar), millisecondes et texte. Les membres sont statiques ; on les
 * atteint aussi par l'instance que rend GLS.getDate().
 */
public class GLSDate {

	/** Format des dates enregistrees et relues (toDate(Calendar) l'ecrit) */
	public static final String formatDate = "dd/MM/yyyy HH:mm:ss";
	/** Format complet, au millieme de seconde */
	public static final String formatDateComplete = "dd/MM/yyyy HH:mm:ss.SSS";

	/** L'instant present. */
	public static Calendar maintenant() {
		return Calendar.getInstance();
	}

	public static Calendar toDate(long ms) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ms);
		return c;
	}

	/** La date ecrite au format formatDate. */
	public static String toDate(Calendar c) {
		return toDate(c, formatDate);
	}

	/** La date ecrite au format donne ; "" pour null. */
	public static String toDate(Calendar c, String format) {
		if (c == null)
			return "";
		// A new formatter is built on each call, so no SimpleDateFormat is shared between threads.
		return new SimpleDateFormat(format).format(c.getTime());
	}

	/** Lecture d'une date au format donne ; null si le texte ne s'y lit pas entierement. */
	public static Calendar toDate(String s, String format) {
		if (s == null)
			return null;
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		// Strict parsing rejects out-of-range fields, such as a day 32, instead of rolling them
		// over.
		sdf.setLenient(false);
		String texte = s.trim();
		ParsePosition pos = new ParsePosition(0);
		Date d = sdf.parse(texte, pos);
		// Trailing text after the date makes the whole parse fail, rather than being ignored.
		if (d == null || pos.getIndex() != texte.length())
			return null;
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return c;
	}
}
