/*
 * Builds a localisation road description from its configuration text. The text is parsed through
 * MapDescription, and the pieces are passed to the library parent class.
 */
package com.normetec.prismandroid.model;

import com.normetec.prismandroid.MapDescription;

/**
 * Voie de localisation lue dans la configuration ("v-&lt;route&gt;"), au format qu'écrit
 * toString : v=libelle:pr=true:adresse=false:couchesPrincipales=a,b:couchesSecondaires=c
 */
public class InfoVoieLocalisation extends gls.localisation.InfoVoieLocalisation {

	public InfoVoieLocalisation(String libelle, String[] couchesPrincipales, String[] couchesSecondaires, boolean adresse, boolean pr) {
		// The parent always receives false as its fifth argument, and pr is set a second time
		// through setPr after construction.
		super(libelle, couchesPrincipales, couchesSecondaires, adresse, false, pr);
		setPr(pr);
	}

	/** null pour un texte absent. */
	public static InfoVoieLocalisation parse(String texte) {
		// Null, empty or blank text yields null rather than an object. For missing keys, v falls
		// back to null, and adresse and pr fall back to false.
		if (texte == null || texte.trim().isEmpty()) {
			return null;
		}
		MapDescription description = MapDescription.parse(texte);
		return new InfoVoieLocalisation(description.getString("v", null),
				description.getList("couchesPrincipales").toArray(new String[0]),
				description.getList("couchesSecondaires").toArray(new String[0]),
				description.getBoolean("adresse", false), description.getBoolean("pr", false));
	}
}
