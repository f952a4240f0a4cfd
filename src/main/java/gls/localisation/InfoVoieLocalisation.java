/*
 * Holds a road label, a main and a secondary list of layer names, and the pr, adresse and alertc
 * flags. toString serialises them as colon-separated key=value pairs. Only adresse is set from the
 * constructor's flags, while pr and alertc start false and change only through their setters.
 */
package gls.localisation;

import gls.outils.GLS;

public class InfoVoieLocalisation {
	private String libelle;
	private String[] couchesPrincipales;
	private String[] couchesSecondaires;
	private boolean pr;
	private boolean adresse;
	private boolean alertc;

	private static final String PR = "pr";
	private static final String COUCHE_P = "couchesPrincipales";
	private static final String COUCHE_S = "couchesSecondaires";
	private static final String VOIE = "v";
	private static final String ADRESSE = "adresse";

	public InfoVoieLocalisation(String libelle, String[] couchesPrincipales, String[] couchesSecondaires, boolean adresse, boolean geoloc, boolean prop) {
		super();

		this.libelle = libelle;
		this.couchesPrincipales = couchesPrincipales;
		this.couchesSecondaires = couchesSecondaires;
		this.adresse = adresse;

		// Null lists become empty arrays so estVide and toString get arrays from the constructor;
		// the setters store whatever they are given, null included.
		if (this.couchesPrincipales == null) {
			this.couchesPrincipales = new String[0];
		}
		if (this.couchesSecondaires == null) {
			this.couchesSecondaires = new String[0];
		}

	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public String[] getCouchesPrincipales() {
		return couchesPrincipales;
	}

	public void setCouchesPrincipales(String[] couchesPrincipales) {
		this.couchesPrincipales = couchesPrincipales;
	}

	public String[] getCouchesSecondaires() {
		return couchesSecondaires;
	}

	public void setCouchesSecondaires(String[] couchesSecondaires) {
		this.couchesSecondaires = couchesSecondaires;
	}

	/**
	 * True only when both layer lists satisfy GLS.estVide.
	 */
	public boolean estVide() {
		return GLS.estVide(couchesPrincipales) && GLS.estVide(couchesSecondaires);
	}

	public boolean isAlertc() {
		return alertc;
	}

	public void setAlertc(boolean alertc) {
		this.alertc = alertc;
	}

	public boolean isPr() {
		return pr;
	}

	public void setPr(boolean pr) {
		this.pr = pr;
	}

	public boolean isAdresse() {
		return adresse;
	}

	public void setAdresse(boolean adresse) {
		this.adresse = adresse;
	}

	public String toString() {

		// Output has the form
		// v=label:pr=flag:adresse=flag:couchesPrincipales=list:couchesSecondaires=list, each list
		// joined by GLS.getString with ","; alertc is not included.
		return VOIE + "=" + libelle + ":" + PR + "=" + pr + ":" + ADRESSE + "=" + adresse + ":" + COUCHE_P + "=" + GLS.getString(couchesPrincipales, ",") + ":" + COUCHE_S + "="
				+ GLS.getString(couchesSecondaires, ",");

	}
}
