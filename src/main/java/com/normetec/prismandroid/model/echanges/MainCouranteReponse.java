/*
 * Wraps the server's list of journal entries, each exposing a long date and a text value as public
 * fields. EntreeDeMainCourante is a non-static inner class, so any entry created in code needs an
 * enclosing MainCouranteReponse.
 */
package com.normetec.prismandroid.model.echanges;

import java.io.Serializable;
import java.util.List;

/**
 * Contenu de la main courante renvoyé par le serveur : ses entrées datées.
 */
public class MainCouranteReponse implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<EntreeDeMainCourante> valeurs;

	public List<EntreeDeMainCourante> getValeurs() {
		return valeurs;
	}

	public void setValeurs(List<EntreeDeMainCourante> valeurs) {
		this.valeurs = valeurs;
	}

	/**
	 * Une entrée de la main courante.
	 */
	public class EntreeDeMainCourante implements Serializable {

		private static final long serialVersionUID = 1L;
		public long date;
		public String valeur;
	}
}
