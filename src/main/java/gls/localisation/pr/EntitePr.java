package gls.localisation.pr;

import gls.outils.GLS;

/**
 * Classe qui correspond a une entit&eacute; de PR
 */
public class EntitePr {
	private int numPr; //Num&eacute;ro du PR
	private int departement;
	private String nomRoute;

	private int abscisse;

	/**
	 * Retourne la valeur de la propri&eacute;t&eacute; abscisse
	 *
	 * @return abscisse
	 */
	public int getAbscisse() {
		return abscisse;
	}

	/**
	 * Modifie la valeur de la propri&eacute;t&eacute; abscisse par celle
	 * entr&eacute;e en param&egrave;tre
	 *
	 * @param valeur
	 * 		  nouvelle abscisse
	 */
	public void setAbscisse(int valeur) {
		abscisse = valeur;
	}

	/**
	 * Constructeur #1 de la classe EntitePr G&eacute;n&egrave;re une
	 * initialisation de EntitePr non d&eacute;finie.
	 */
	public EntitePr() {
	}

	/**
	 * V&eacute;rifie si le PR est une Baionnette par rapport &agrave; l'axe
	 * central de l'autoroute
	 *
	 * @return boolean
	 */
	public boolean estBaionnette() {
		// Any nonzero abscissa, negative as well, counts as a baionnette.
		return abscisse != 0;
	}

	public boolean estAbscisseNegatif() {
		return abscisse < 0;
	}

	/**
	 * Constructeur #2 de la classe EntitePr G&eacute;n&egrave;re un
	 * initialisation de EntitePr par rapport au deux param&egrave;tres
	 *
	 * @param pr
	 * 		  param&egrave;tre #1
	 * @param departement
	 * 		  param&egrave;tre #2
	 */
	public EntitePr(int pr, int departement) {
		numPr = pr;
		this.departement = departement;
		nomRoute = null;
		abscisse = 0;
	}

	/**
	 * Constructeur #3 de la classe EntitePr
	 *
	 * @param pr
	 * 		  param&egrave;tre #1
	 * @param departement
	 * 		  param&egrave;tre #2
	 * @param nomRoute
	 * 		  param&egrave;tre #3
	 */
	public EntitePr(int pr, int departement, String nomRoute) {
		numPr = pr;
		this.departement = departement;
		this.nomRoute = nomRoute;
		abscisse = 0;
	}

	/**
	 * Constructeur #4 de la classe EntitePr G&eacute;n&egrave;re un
	 * initialisation de EntitePr par rapport &agrave; la mise &agrave; -1 du
	 * d&eacute;partement
	 *
	 * @param pr
	 * 		  param&egrave;tre #1
	 */
	public EntitePr(int pr) {
		numPr = pr;
		departement = -1;
		nomRoute = null;
		abscisse = 0;
	}

	/**
	 * Constructeur #5 de la classe EntitePr
	 *
	 * @param chaine_pr
	 * 		  param&egrave;tre #1
	 */
	public EntitePr(String chaine_pr) {
		setEntitePr(chaine_pr);
	}

	/**
	 * Retourne le libell&eacute; du PR
	 */
	public String getLibelle() {
		StringBuffer sb = new StringBuffer();
		sb.append("PR");
		sb.append(numPr);
		if (aDepartement()) {
			sb.append(" du d\u00e9partement "); //$NON-NLS-1$
			sb.append(departement);
		}
		return sb.toString();
	}

	/**
	 * D&eacute;finit la chaine repr&eacute;sentative d'un PR (texte)
	 */
	public void setEntitePr(String chaine_pr) {
		if (chaine_pr == null || chaine_pr.equals("")) {//$NON-NLS-1$
			departement = -1;
			numPr = -1;
			abscisse = 0;
			return;
		}

		// Without '(' the whole text is read as a PR, for example "12+300" gives PR 12 with
		// abscissa 300, and the department is cleared to -1.
		int pos_dep = chaine_pr.indexOf('(');
		if (pos_dep < 0) {
			setPr(chaine_pr);
			departement = -1;
			return;
		}

		// This searches for ')' from the start of the string, not from '(', so the department is
		// always read from index 1. For "(31)12+5" that gives department 31, PR 12 and abscissa 5.
		int pos_fin_dep = chaine_pr.indexOf(')');
		if (pos_fin_dep > 0) {
			// Unparsable department text leaves departement at -1 rather than failing.
			setDepartement(chaine_pr.substring(1, pos_fin_dep));
			setPr(chaine_pr.substring(pos_fin_dep + 1).trim());
		} else {
			// With '(' but no ')' after index 0, the object is reset to the same empty state as
			// for null or "".
			departement = -1;
			numPr = -1;
			abscisse = 0;
		}
	}

	/**
	 * Permet de d&eacute;finir la valeur du d&eacute;partement &agrave; partir
	 * d'un String
	 *
	 * @param chaine_dep
	 * 		  D&eacute;partement sous forme de String
	 */
	public void setDepartement(String chaine_dep) {
		try {
			departement = Integer.parseInt(chaine_dep);
		} catch (Exception e) {
			departement = -1;
		}
	}

	/**
	 * D&eacute;finit le d&eacute;partemnt
	 *
	 * @param num_dep
	 * 		  Le d&eacute;partement sous forme d'entier
	 */
	public void setDepartement(int num_dep) {
		departement = num_dep;
	}

	/**
	 * V&eacute;rifie si l'objet re&ccedil;oit un d&eacute;partement
	 *
	 * @return boolean
	 */
	public boolean aDepartement() {
		// -1 is the marker for "no department", and getLibelle and toString both test it.
		return departement != -1;
	}

	/**
	 * Retourne le d&eacute;partement
	 *
	 * @return departement
	 */
	public int getDepartement() {
		return departement;
	}

	/**
	 * Retourne le num&eacute;ro du PR
	 *
	 * @return numPr
	 */
	public int getPr() {
		return numPr;
	}

	/**
	 * Permet de d&eacute;finir le PR
	 *
	 * @param pr
	 * 		  Num&eacute;ro du PR sous format entier
	 */
	public void setPr(int pr) {
		numPr = pr;
	}

	/**
	 * D&eacute;finit le num&eacute;ro du PR
	 *
	 * @param pr
	 * 		  Num&eacute;ro du PR sous format String
	 */
	public void setPr(String pr) {
		// Empty text returns early, so numPr and the abscissa keep their previous values.
		if (GLS.estVide(pr)) {
			return;
		}

		// Text after '+' becomes the abscissa. "7+-20" gives PR 7 with abscissa -20, which
		// estAbscisseNegatif then reports.
		int pos_baionnette = pr.indexOf('+');
		if (pos_baionnette == -1) {
			numPr = GLS.getInt(pr);
			setAbscisse(0);
		} else {
			numPr = GLS.getInt(pr.substring(0, pos_baionnette).trim());
			// indexOf never returns length(), so this branch cannot run. A trailing '+' reaches
			// substring(pos+1), which gives "" and goes to GLS.getInt.
			if (pos_baionnette == pr.length()) {
				setAbscisse(0);
			} else {
				setAbscisse(GLS.getInt(pr.substring(pos_baionnette + 1)));
			}
		}
	}

	/**
	 * Permet d'obtenir le PR sous forme de text S'il y a une Baionette, le
	 * signe +(plus) est utilis&eacute;
	 *
	 * @return String
	 */
	public String toString() {
		return toString(false);
	}

	/**
	 * Permet d'obtenir un String de l'objet PR
	 *
	 * @param baionnette
	 * 		  true affichage de la baionnette
	 * @return String
	 */
	public String toString(boolean baionnette) {
		return toString(baionnette, true);
	}

	public String toString(boolean baionnette, boolean departement) {
		StringBuffer value = new StringBuffer();
		// An empty PR prints as "". Otherwise the format is "(dep)pr+abscisse", which setEntitePr
		// reads back.
		if (!estNulle()) {
			if (departement && aDepartement()) {
				value.append("(" + this.departement + ")");
			}
			value.append(String.valueOf(numPr));
			if (baionnette && estBaionnette()) {
				value.append('+');
				value.append(abscisse);
			}
		}
		return value.toString();
	}

	public boolean equals(EntitePr localisant_pr) {
		return equals(localisant_pr, false);
	}

	/**
	 * V&eacute;rifie si les deux PRs sont identiques
	 *
	 * @param localisant_pr
	 * 		  localisant PR retourn&eacute; true si identique
	 * @return boolean
	 */
	public boolean equals(EntitePr localisant_pr, boolean compare_baionnette) {
		// Two empty PRs are never equal, even to each other.
		if (estNulle() || localisant_pr == null || localisant_pr.estNulle() || localisant_pr.getPr() != numPr) {
			return false;
		}
		if (localisant_pr.aDepartement() && aDepartement()) {
			// Abscissas below -1 on both sides count as a match whatever their exact values. The
			// department comparison goes through GestionPr rather than plain equality.
			return !compare_baionnette || (!localisant_pr.estBaionnette() && !estBaionnette()) ? GestionPr.estMemeDepartement(localisant_pr.getDepartement(), departement) : ((localisant_pr.getAbscisse() == abscisse || (localisant_pr.getAbscisse() < -1 && abscisse < -1)) && GestionPr.estMemeDepartement(localisant_pr.getDepartement(), departement));
		}
		// When either side has no department, only the PR number and, if requested, the abscissa
		// are compared.
		return !compare_baionnette || (!localisant_pr.estBaionnette() && !estBaionnette()) ? true : localisant_pr.getAbscisse() == abscisse || (localisant_pr.getAbscisse() < -1 && abscisse < -1);
	}

	/**
	 * V&eacute;rifie si l'objet est vide, c'est-&agrave;-dire si numPr == -1
	 *
	 * @return boolean
	 */
	public boolean estNulle() {
		// -1 is the marker for an empty PR, and it is set by the string constructor on empty or
		// malformed input.
		return numPr == -1;
	}

	/**
	 * D&eacute;finit le nom de la route
	 *
	 * @param route
	 */
	public void setRoute(String route) {
		nomRoute = route;
	}

	/**
	 * Retourne le nom de la route
	 *
	 * @return
	 */
	public String getRoute() {
		return nomRoute;
	}

	public void formatRoutePrpk() {
		nomRoute = formatRoutePrpk(nomRoute);
	}

	public static String formatRoutePrpk(String route) {
		// Routes starting with A, N or D are returned unchanged. Any other route must be at least
		// 5 characters long, and characters 4 up to 8 must be numeric. An empty or null route
		// throws.
		if (route.charAt(0) == 'A' || route.charAt(0) == 'N' || route.charAt(0) == 'D') {
			return route;
		}
		int length = route.length();
		if (length >= 8) {
			length = 8;
		}
		// Character 3 is kept, then the digits from 4 to 8 are turned into a number, which drops
		// leading zeros. The rest of the string from 8 onward is appended. Example: "xxxN0012"
		// gives "N12".
		String ret = route.substring(3, 4) + String.valueOf(Integer.parseInt(route.substring(4, length))).trim();
		if (route.length() <= 8) {
			return ret;
		}
		return ret + route.substring(8);
	}
}
