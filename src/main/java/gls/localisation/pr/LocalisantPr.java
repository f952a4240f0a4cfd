package gls.localisation.pr;

import gls.localisation.InfoDepartement;
import gls.localisation.LocalisationInfo;
import gls.outils.GLS;

/**
 * Cette classe correspond aux informations suivantes pour localiser un PR
 */
public class LocalisantPr {
	private EntitePr entitePr;
	private long distancePr;

	/**
	 * Constructeur #1 de la classe LocalisantPr G&eacute;n&egrave;re une
	 * initialisation de EntitePr non d&eacute;finie. S'il n'y a aucune
	 * initialisation sur un localisant PR, sa valeur est &eacute;gale &agrave;
	 * -1
	 */
	public LocalisantPr() {
	}

	/**
	 * Constructeur #2 de la classe LocalisantPr
	 *
	 * @param pr
	 * 		  param&egrave;tre #1
	 * @param distance
	 * 		  param&egrave;tre #2
	 * @comment S'il n'y a aucune initialisation sur un localisant PR, sa
	 * 		valeur est &eacute;gale &agrave; -1
	 */
	public LocalisantPr(int pr, long distance) {
		entitePr = new EntitePr(pr);
		distancePr = distance;
	}

	/**
	 * Constructeur #3 de la classe LocalisantPr
	 *
	 * @param entitePr
	 * 		  param&egrave;tre #1
	 * @param distance
	 * 		  param&egrave;tre #2 G&eacute;n&egrave;re un initialisation de
	 * 		LocalisantPr par rapport a pr et distance
	 * @comment S'il n'y a aucune initialisation sur un localisant PR, sa
	 * 		valeur est &eacute;gale &agrave; -1
	 */
	public LocalisantPr(EntitePr entitePr, long distance) {
		this.entitePr = entitePr;
		distancePr = distance;
	}

	/**
	 * Constructeur #4 de la classe LocalisantPr
	 *
	 * @param chaine
	 * 		  param&egrave;tre #1
	 */
	public LocalisantPr(String chaine) {
		setLocalisantPr(chaine);
	}

	/**
	 * Constructeur #5 de la classe LocalisantPr
	 *
	 * @param pr
	 * 		  param&egrave;tre #1
	 * @param distance
	 * 		  param&egrave;tre #2G&eacute;n&egrave;re une initialisation de
	 * 		LocalisantPr par rapport au deux param&egrave;tres.
	 */
	public LocalisantPr(String pr, String distance) {
		setPr(pr);
		setDistancePr(distance);
	}

	/**
	 * Constructeur #6 de la classe LocalisantPr
	 *
	 * @param pr
	 * 		  param&egrave;tre #1
	 * @param distance
	 * 		  param&egrave;tre #2 G&eacute;n&egrave;re une initialisation de
	 * 		LocalisantPr par rapport au deux param&egrave;tres
	 */
	public LocalisantPr(String pr, long distance) {
		setPr(pr);
		setDistancePr(distance);
	}

	/**
	 * Retourne si l'objet contient un d&eacute;partement
	 *
	 * @return boolean
	 */
	public boolean aDepartement() {
		return entitePr != null && entitePr.aDepartement();
	}

	/**
	 * Permet de d&eacute;finir le PR sous forme num&eacute;rique
	 *
	 * @param pr
	 * 		  Valeur num&eacute;rique du PR
	 */
	public void setPr(int pr) {
		// -1 is turned into a null entity so that estNulle and estVide both report empty.
		if (pr == -1) {
			entitePr = null;
		} else {
			setEntitePr(new EntitePr(pr));
		}
	}

	/**
	 * Permet de d&eacute;finir le PR sous forme de String
	 *
	 * @param chaine_pr
	 * 		  PR sous forme de String
	 */
	public void setPr(String chaine_pr) {
		if (chaine_pr == null || chaine_pr.equals("")) {//$NON-NLS-1$
			entitePr = null;
		} else {
			setEntitePr(new EntitePr(chaine_pr));
		}
	}

	/**
	 * Indique si le localisant est sans objet
	 *
	 * @return vrai si objet non d&eacute;fini
	 */
	public boolean estNulle() {
		return entitePr == null || entitePr.estNulle();
	}

	/**
	 * Permet de d&eacute;finir le d&eacute;partement de cette entit&eacute; de
	 * PR Si pas d'entit&eacute; de PR d&eacute;finie, ignor&eacute;
	 *
	 * @param departement
	 * 		  Num&eacute;ro du d&eacute;partement
	 */
	public void setDepartement(int departement) {
		if (!estNulle()) {
			entitePr.setDepartement(departement);
		}
	}

	/**
	 * Permet d'acc&eacute;der au num&eacute;ro du d&eacute;partement Si pas
	 * d'entit&eacute; de PR, retourne -1
	 *
	 * @return departement
	 */
	public int getDepartement() {
		if (!estNulle()) {
			return entitePr.getDepartement();
		}
		return -1;
	}

	/**
	 * D&eacute;finit le nom de la route Si pas d'entit&eacute; de PR d&eacute;finie, ignor&eacute;.
	 *
	 * @param route
	 */
	public void setRoute(String route) {
		if (!estNulle()) {
			entitePr.setRoute(route);
		}
	}

	/**
	 * Retourne le nom de la route Renvoie null si objet nul
	 *
	 * @return
	 */
	public String getRoute() {
		if (!estNulle()) {
			return entitePr.getRoute();
		}
		return null;
	}

	/**
	 * Permet d'acc&eacute;der au num&eacute;ro du PR
	 *
	 * @return pr
	 */
	public int getPr() {
		if (!estNulle()) {
			return entitePr.getPr();
		}
		return -1;
	}

	/**
	 * D&eacute;finit un localisant PR par PR et distance
	 *
	 * @param pr
	 * 		  Pr sous forme de String
	 * @param distance
	 * 		  Distance sous forme long
	 */
	public void setLocalisantPr(String pr, long distance) {
		setPr(pr);
		setDistancePr(distance);
	}

	/**
	 * D&eacute;finit un localisant PR par rapport &agrave; un LocalisantPr
	 *
	 * @param localisant_pr
	 * 		  Localisant PR
	 */
	public void setLocalisantPr(LocalisantPr localisant_pr) {
		// The same EntitePr instance is shared with the source. Later changes to it through
		// setDepartement or setRoute affect both objects.
		setEntitePr(localisant_pr.getEntitePr());
		initialiseDistancePr(localisant_pr.getDistancePr());
	}

	/**
	 * V&eacute;rifie si la valeur num&eacute;rique du PR est &eacute;gal
	 * &agrave; -1
	 *
	 * @return boolean
	 */
	public boolean estVide() {
		return entitePr == null || entitePr.getPr() == -1;
	}

	/**
	 * D&eacute;finit un localisant PR par une chaine de param&egrave;tres
	 * correspondant &agrave; l'objet PR
	 *
	 * @param chaine_pr
	 * 		  Chaine de Pr
	 */
	public void setLocalisantPr(String chaine_pr) {
		// The first '+' splits PR from distance, so here any baionnette stays in the distance part
		// and is not passed to EntitePr. "12+350" gives PR 12 with distance 350. A null string
		// throws.
		int pos_dist = chaine_pr.indexOf('+');
		if (pos_dist == -1) {
			setPr(chaine_pr.trim());
			setDistancePr(0);
		} else {
			setPr(chaine_pr.substring(0, pos_dist).trim());
			// indexOf never returns length(), so this branch cannot run. A trailing '+' sends ""
			// to the parser, which gives a distance of 0.
			if (pos_dist == chaine_pr.length()) {
				setDistancePr(0);
			} else {
				// The String overload does not add the abscissa, unlike setDistancePr(long).
				setDistancePr(chaine_pr.substring(pos_dist + 1));
			}
		}
	}

	/**
	 * G&egrave;re la valeur EntitePr
	 *
	 * @param entite_pr
	 */
	public void setEntitePr(EntitePr entite_pr) {
		entitePr = entite_pr;
	}

	/**
	 * G&egrave;re la distance du Pr par une valeur long, en y ajoutant
	 * l'abscisse. Si pas d'entit&eacute; de PR, la distance est &eacute;gale
	 * &agrave; 0
	 *
	 * @param distance
	 */
	public void setDistancePr(long distance) {
		// The distance is reset to 0 when there is no PR, so setPr must run before setDistancePr,
		// as every constructor and setter here does.
		if (entitePr == null) {
			distancePr = 0;
		} else {
			// The abscissa is folded into the distance. PR "12+300" with distance 50 stores 350.
			// initialiseDistancePr skips this step.
			distancePr = distance + entitePr.getAbscisse();
		}
	}

	/**
	 * Initialise la distance PR sans tenir comte de l'abscisse
	 *
	 * @param distance
	 */
	public void initialiseDistancePr(long distance) {
		distancePr = distance;
	}

	/**
	 * G&egrave;re la distance du Pr par une chaine de caract&egrave;re Si une
	 * erreur est ecie, la distance est &eacute;gale &agrave; 0
	 *
	 * @param distance
	 */
	public void setDistancePr(String distance) {
		if (entitePr == null) {
			distancePr = 0;
		} else {
			try {
				distancePr = Long.parseLong(distance);
			} catch (Exception e) {
				distancePr = 0;
			}
		}
	}

	/**
	 * V&eacute;rifie si la valeur PR est par rapport &agrave; l'autoroute une
	 * Baionnette
	 *
	 * @return boolean
	 */
	public boolean estBaionnette() {
		if (entitePr != null) {
			return entitePr.estBaionnette();
		}

		return false;
	}

	public boolean estAbscisseNegatif() {
		if (entitePr != null) {
			return entitePr.estAbscisseNegatif();
		}

		return false;
	}

	/**
	 * Correspond &agrave; une entit&eacute de PR
	 *
	 * @return entitePr
	 */
	public EntitePr getEntitePr() {
		return entitePr;
	}

	/**
	 * Retourne la distance du PR
	 *
	 * @return distancePr
	 */
	public long getDistancePr() {
		return distancePr;
	}

	public boolean equals(EntitePr entitePr) {
		return equals(entitePr, false);
	}

	/**
	 * V&eacute;rifie si un objet de comparaison de type EntitePr est identique
	 * au LocalisantPr
	 *
	 * @param entitePr
	 * 		  Objet de comparaison
	 * @return boolean
	 */
	public boolean equals(EntitePr entitePr, boolean compare_baionnette) {
		// The this.entitePr dereference is guarded by estNulle, which also checks for null.
		return !estNulle() && this.entitePr.equals(entitePr, compare_baionnette);
	}

	/**
	 * V&eacute;rifie si un objet de comparaison de type LocalisantPr est
	 * identique au LocalisantPr
	 *
	 * @param localisantPr
	 * 		  Objet de comparaison
	 * @return boolean
	 */
	public boolean equals(LocalisantPr localisantPr) {
		// Only the entities are compared here. The distance is ignored unless the overload with
		// distance_incluse is used.
		return localisantPr != null && equals(localisantPr.getEntitePr());
	}

	public boolean equals(Object obj) {
		// Any object is converted to text and parsed as a PR string before comparing. No hashCode
		// override is shown, so hash-based collections do not follow this equality.
		return equals(new LocalisantPr(GLS.getString(obj)));
	}

	/**
	 * V&eacute;rifie si un objet de comparaison de type LocalisantPr est
	 * identique au LocalisantPr
	 *
	 * @param localisantPr
	 * 		  Objet de comparaison
	 * @param distance_incluse
	 * 		  V&eacute;rification sur la distance true v&eacute;rifie
	 * @return boolean
	 */
	public boolean equals(LocalisantPr localisantPr, boolean distance_incluse) {
		if (!distance_incluse) {
			return equals(localisantPr);
		} else {
			return equals(localisantPr) && distancePr == localisantPr.getDistancePr();
		}
	}

	/**
	 * V&eacute;rifie si l'objet est situ&eacute; apr&ecirc;s un objet de
	 * comparaison
	 *
	 * @param localisant_pr
	 * 		  Objet de comparaison
	 * @return boolean
	 */
	public boolean estApres(LocalisantPr localisant_pr) {
		return estApres(localisant_pr, false);
	}

	/**
	 * V&eacute;rifie si l'objet est situ&eacute; apr&ecirc;s un objet de
	 * comparaison en prenant en compte la baionnette
	 *
	 * @param localisant_pr
	 * 		  Objet de comparaison
	 * @param compare_baionnette
	 * 		  V&eacute;rification sur la Baionnette true v&eacute;rifie
	 * @return boolean
	 */
	public boolean estApres(LocalisantPr localisant_pr, boolean compare_baionnette) {
		if (estNulle() || localisant_pr == null || localisant_pr.estNulle()) {
			return false;
		}
		// When the departments differ, the order is reversed: a lower PR number counts as after.
		// This holds only when both sides have a department.
		if (aDepartement() && localisant_pr.aDepartement() && localisant_pr.getDepartement() != getDepartement()) {
			return getPr() < localisant_pr.getPr();
		}

		if (getPr() > localisant_pr.getPr()) {
			return true;
		}

		// With equal PR numbers, both negative abscissas reverse the distance order. When only one
		// side is negative, that side counts as before the other.
		if (equals(localisant_pr.getEntitePr(), compare_baionnette)) {
			if (estAbscisseNegatif() && localisant_pr.estAbscisseNegatif()) {
				return distancePr < localisant_pr.getDistancePr();
			} else if (estAbscisseNegatif() || localisant_pr.estAbscisseNegatif()) {
				return localisant_pr.estAbscisseNegatif();
			}
			return distancePr > localisant_pr.getDistancePr();
		}
		return false;
	}

	/**
	 * V&eacute;rifie si l'objet est situ&eacute; avant un objet de comparaison
	 * sans prendre en compte la baionnette
	 *
	 * @param localisant_pr
	 * 		  Objet de comparaison
	 * @return boolean
	 */
	public boolean estAvant(LocalisantPr localisant_pr) {
		return estAvant(localisant_pr, false);
	}

	/**
	 * V&eacute;rifie si l'objet est situ&eacute; avant un objet de comparaison
	 * en prenant en compte la baionnette
	 *
	 * @param localisant_pr
	 * 		  Objet de comparaison
	 * @param compare_baionnette
	 * 		  V&eacute;rification sur la Baionnette true v&eacute;rifie
	 * @return boolean
	 */
	public boolean estAvant(LocalisantPr localisant_pr, boolean compare_baionnette) {
		if (estNulle() || localisant_pr == null || localisant_pr.estNulle()) {
			return false;
		}

		// This mirrors estApres: when the departments differ, a higher PR number counts as before.
		if (aDepartement() && localisant_pr.aDepartement() && localisant_pr.getDepartement() != getDepartement()) {
			return getPr() > localisant_pr.getPr();
		}

		if (getPr() < localisant_pr.getPr()) {
			return true;
		}

		if (equals(localisant_pr.getEntitePr(), compare_baionnette)) {
			if (estAbscisseNegatif() && localisant_pr.estAbscisseNegatif()) {
				return distancePr > localisant_pr.getDistancePr();
			} else if (estAbscisseNegatif() || localisant_pr.estAbscisseNegatif()) {
				// With equal PRs and exactly one negative abscissa, the negative side is before.
				return estAbscisseNegatif();
			}
			return distancePr < localisant_pr.getDistancePr();
		}
		return false;
	}

	/**
	 * Retourne sous forme de String les informations sur le PR
	 *
	 * @param string_pr
	 * 		  chaine repr&eacute;sentatrice du num&eacute;ro du PR
	 * @param baionnette
	 * 		  chaine repr&eacute;sentatrice de la baionnette
	 * @param departement
	 * 		  chaine repr&eacute;sentatrice du d&eacute;partement
	 * @return String
	 */
	public static String toString(String string_pr, String baionnette, String departement) {
		// An empty PR text, or a PR text that parses to -1, prints as "". A baionnette of -1 or a
		// null baionnette is left out.
		if (LocalisationInfo.estVide(string_pr) || GLS.getInt(string_pr) == -1) {
			return ""; //$NON-NLS-1$
		}
		if (!LocalisationInfo.estNulle(departement)) {
			string_pr = "(" + departement + ")" + string_pr; //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (LocalisationInfo.estNulle(baionnette) || GLS.getInt(baionnette) == -1) {
			return string_pr;
		}
		return string_pr + '+' + baionnette;
	}

	/**
	 * Retourne sous forme de String les informations sur le PR
	 *
	 * @param string_pr
	 * 		  chaine repr&eacute;sentatrice du num&eacute;ro du PR
	 * @param departement
	 * 		  d&eacute;partement du PR
	 * @return String
	 */
	public static String toString(String string_pr, InfoDepartement departement) {
		if (LocalisationInfo.estVide(string_pr)) {
			return ""; //$NON-NLS-1$
		}
		if (departement != null) {
			string_pr = "(" + departement.getNumero() + ")" + string_pr;//$NON-NLS-1$ //$NON-NLS-2$
		}
		return string_pr;
	}

	/**
	 * Retourne sous forme de String les informations sur le PR sans
	 * baionnette
	 *
	 * @param num_pr
	 * 		  Chiffre repr&eacute;sentatrice du num&eacute;ro du PR
	 * @param string_dep
	 * 		  chaine repr&eacute;sentatrice du d&eacute;partement
	 * @return String
	 */
	public static String toString(int num_pr, String string_dep) {
		return toString(String.valueOf(num_pr), string_dep);
	}

	/**
	 * Retourne sous forme de String les informations sur le PR sans
	 * baionnette
	 *
	 * @param string_ps
	 * 		  chaine repr&eacute;sentatrice du num&eacute;ro du PR
	 * @param string_dep
	 * 		  chaine repr&eacute;sentatrice du d&eacute;partement
	 * @return String
	 */
	public static String toString(String string_ps, String string_dep) {
		if (LocalisationInfo.estNulle(string_ps)) {
			return "";//$NON-NLS-1$
		}
		if (!LocalisationInfo.estNulle(string_dep) && !string_dep.equals("-1")) {//$NON-NLS-1$
			if (GLS.estNumerique(string_dep)) {
				int num_int = GLS.getInt(string_dep);

				// Department numbers 0 to 9 are padded to two digits, so "5" gives "(05)" while
				// "31" stays "(31)". The text "-1" means no department.
				if (num_int < 10 && num_int > -1) {
					string_ps = "(0" + String.valueOf(num_int) + ")" + string_ps; //$NON-NLS-1$ //$NON-NLS-2$
				} else {
					string_ps = "(" + string_dep + ")" + string_ps; //$NON-NLS-1$ //$NON-NLS-2$
				}
			} else {
				string_ps = "(" + string_dep + ")" + string_ps; //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return string_ps;
	}

	public String toString(boolean affiche_info_dep) {
		if (entitePr == null || entitePr.estNulle()) {
			return "";
		}
		// With the department shown, the entity's own format is used, including its department.
		// The entity is printed without its abscissa because that is already folded into
		// distancePr. Example: "(31)12+350".
		return affiche_info_dep ? entitePr + "+" + distancePr : entitePr.getPr() + "+" + distancePr;
	}

	/**
	 * Retourn une chaine contenant les informations de l'objet
	 *
	 * @return String
	 */
	public String toString() {
		return toString(true);
	}

}
