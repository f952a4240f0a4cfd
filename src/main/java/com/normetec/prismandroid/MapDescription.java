/*
 * Parses a colon-separated "key=value" text into a string map and reads typed values from it,
 * handing boolean and list parsing to MetierCommun.
 */
package com.normetec.prismandroid;

import java.util.HashMap;
import java.util.List;

/**
 * Paramètres décrits en texte "cle=valeur:cle=valeur" ; une valeur liste a ses éléments séparés
 * par des virgules.
 */
public class MapDescription extends HashMap<String, String> {

	private static final long serialVersionUID = 1L;
	public static final String SEPARATEUR_ELEMENTS = ":";
	public static final String SEPARATEUR_CLE = "=";

	/** Un élément sans "=" est une clé de valeur vide ; un texte null donne une description vide. */
	public static MapDescription parse(String description) {
		MapDescription map = new MapDescription();
		if (description != null) {
			for (String element : description.split(SEPARATEUR_ELEMENTS)) {
				int i = element.indexOf(SEPARATEUR_CLE);
				// Only the first "=" splits, so "d=x=y" stores "x=y". An element like "=5" has an
				// empty key and is dropped, and a repeated key keeps its last value.
				String cle = (i < 0 ? element : element.substring(0, i)).trim();
				if (!cle.isEmpty()) {
					map.put(cle, i < 0 ? "" : element.substring(i + 1).trim());
				}
			}
		}
		return map;
	}

	public String getString(String cle, String defaut) {
		// This tests containsKey rather than null, so a key given without "=" returns "" here and
		// not the default.
		return containsKey(cle) ? get(cle) : defaut;
	}

	/** defaut quand la clé manque ou que sa valeur n'est pas un entier. */
	public int getInt(String cle, int defaut) {
		try {
			return Integer.parseInt(get(cle));
		} catch (NumberFormatException e) {
			return defaut;
		}
	}

	/** Voir MetierCommun.getBoolean. */
	public boolean getBoolean(String cle, boolean defaut) {
		return MetierCommun.getBoolean(get(cle), defaut);
	}

	/** Les éléments de la valeur ; une liste vide quand la clé manque. */
	public List<String> getList(String cle) {
		return MetierCommun.getListe(get(cle));
	}
}
