/*
 * Static settings and shared state for localisation: the layer registry by name, search layer
 * lists and margins, the field numbers of troncon records, cached troncon lists and logging.
 * Nothing is per instance, so every Localisation and Recherche sees the same layers and settings.
 * initialiser must register the layers before any search; it also clears the cached lists, which
 * getListe then reloads lazily from the layers on first request.
 */
package gls.localisation;

import symelin.Enregistrement;
import symelin.ICouche;

import gls.outils.GLS;
import gls.outils.fichier.FichierCONFIG;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Configuration et etat communs de la localisation : les couches de la carte, les listes de
 * troncons gardees en memoire, les reglages, et les outils de journal et de test.
 * <p>
 * Un troncon est un enregistrement d'une couche de routes dont les champs sont : 0 identifiant
 * GDF, 1 nom de la route, 4 sens de circulation GDF (DF), 6 et 7 les PR intermediaires et leurs
 * abscisses curvilignes depuis le debut du troncon (listes separees par ";"), 8 le code ALERT-C,
 * 12 le nom complementaire, 13 le PR du debut du troncon et 14 l'abscisse de ce debut par rapport
 * a ce PR. Les PR croissent dans le sens de numerisation.
 */
public class LocalisationInfo {

	/**
	 * Every logging helper below writes to this one logger; ecrireLog and ecrireLogDebug both use
	 * debug level.
	 */
	private static final Logger LOGS = Logger.getLogger("gls.localisation");

	/**
	 * Field numbers of a troncon record, read through InfoTroncon.getValeur.
	 */
	public static final int CHAMP_IDGDF = 0;
	public static final int CHAMP_NOM = 1;
	public static final int CHAMP_DF = 4;
	public static final int CHAMP_LISTE_PR = 6;
	public static final int CHAMP_LISTE_ABSCISSE_PR = 7;
	public static final int CHAMP_ALERTC = 8;
	public static final int CHAMP_PR_DEBUT = 13;
	public static final int CHAMP_ABSCISSE_PR_DEBUT = 14;

	/** Couche des ronds-points (arcs a sens unique) */
	public static final String COUCHE_ROND_POINT = "roundabout";
	/** Couche des bretelles */
	public static final String COUCHE_BRETELLE = "sliproad";
	/** Couche des communes (surfaces, champ 0 : le nom) */
	public static final String COUCHE_COMMUNE = "zonecommune";

	/** Couches ou chercher la route d'un point, puis celles ou chercher faute de mieux */
	public static String[] LISTE_ROUTES_PRINCIPALES = { "mainroad", "class1", "class2", "class3", COUCHE_ROND_POINT, COUCHE_BRETELLE };
	/**
	 * Both lists are public and mutable; Localisation falls back to them whenever its own layer
	 * arrays are null.
	 */
	public static String[] LISTE_ROUTES_SECONDAIRES = { "class4", "class5", "class6", "class7" };

	/** Sens de parcours par defaut : "q" vers la queue du tri, "t" vers sa tete */
	public static String POSITION_DEFAUT = "q";

	public static boolean autoriserPrNonConsecutif = true;
	public static boolean correctionAutoAbscissePr = true;
	public static boolean departementPrObligatoire = false;
	public static boolean estLocalisableParCommune = true;
	public static boolean estLocalisableParPrpk = true;
	public static boolean gestionFinRoute = false;
	/** Une route sans PR ni ALERT-C se localise dans le sens du chainage */
	public static boolean gestionRouteSansReferentiel = true;
	public static boolean prSensRoute = true;
	/** Chercher la route dans plusieurs couches */
	public static boolean rechercheMultiCouche = false;

	public static int differenceMaximumCorrectionAutoAbscissePr = 400;
	/** Distance maximum entre un point et sa route, en metres */
	public static double margeRechercheRoute = 2000;
	/** Fuseau UTM de la carte */
	public static int zoneUTM = 30;

	/** Couches de la carte, par nom */
	private static Map<String, ICouche> couches = new HashMap<String, ICouche>();

	/** Listes de troncons gardees en memoire : 0 les ronds-points, 1 les bretelles, les autres libres */
	private static Vector[] listesRoutes = new Vector[11];
	/**
	 * Slots of listesRoutes filled on demand by getListe; the slots 2 to 10 are set only through
	 * initialiserRoutes.
	 */
	private static final int ROND_POINT = 0;
	private static final int BRETELLE = 1;

	/**
	 * Enregistre les couches de la carte.
	 *
	 * @param config reglages du poste ; aucun n'est lu ici (les appelants passent null)
	 * @param listeCouches couches par nom
	 */
	public static void initialiser(FichierCONFIG config, Map<String, ICouche> listeCouches) {
		// A new map is built so later changes to the caller's map do not reach the registry; null
		// registers no layer.
		couches = new HashMap<String, ICouche>();
		if (listeCouches != null)
			couches.putAll(listeCouches);
		// Clearing all eleven slots forces the roundabout and bretelle lists to be rebuilt from
		// the new layers.
		initialiserRoutes(null, null, null, null, null, null, null, null, null, null, null);
	}

	/** Remplace les onze listes de troncons gardees en memoire (null : a relire). */
	public static void initialiserRoutes(Vector l0, Vector l1, Vector l2, Vector l3, Vector l4, Vector l5, Vector l6, Vector l7, Vector l8,
			Vector l9, Vector l10) {
		// Positional: l0 is the roundabout slot and l1 the bretelle slot read by getListe.
		listesRoutes = new Vector[] { l0, l1, l2, l3, l4, l5, l6, l7, l8, l9, l10 };
	}

	public static ICouche getCouche(String nom) {
		// Null for a null or unregistered name; Recherche skips null layers.
		return nom == null ? null : couches.get(nom);
	}

	/** Tous les troncons de ronds-points de la carte */
	public static Vector<InfoTroncon> getListeTronconRondPoint() {
		return getListe(ROND_POINT, COUCHE_ROND_POINT);
	}

	/** Tous les troncons de bretelles de la carte */
	public static Vector<InfoTroncon> getListeTronconBretelle() {
		return getListe(BRETELLE, COUCHE_BRETELLE);
	}

	private static Vector<InfoTroncon> getListe(int place, String nomCouche) {
		// The list is cached even when empty, e.g. when the layer is not registered yet, and stays
		// so until initialiser or initialiserRoutes clears the slot.
		if (listesRoutes[place] == null) {
			Vector<InfoTroncon> liste = new Vector<InfoTroncon>();
			ICouche couche = getCouche(nomCouche);
			if (couche != null) {
				// Every record of the layer is wrapped, not only those near a point.
				for (Enregistrement e : couche.getDon().getAllEnreg())
					liste.add(new InfoTroncon(e, couche));
			}
			listesRoutes[place] = liste;
		}
		return listesRoutes[place];
	}

	public static boolean estBretelle(InfoTroncon troncon) {
		// Decided by layer name only, so a troncon of any other layer is never a bretelle.
		return troncon != null && troncon.getCouche() != null && COUCHE_BRETELLE.equals(troncon.getCouche().getNom());
	}

	/** Troncon de route (pas de rond-point) a double sens */
	public static boolean estTronconDoubleSens(InfoTroncon troncon) {
		// Roundabout troncons are excluded here and in estTronconSensUnique.
		return !troncon.estUnRondPoint() && troncon.estADoubleSens();
	}

	/** Troncon de route (pas de rond-point) a sens unique */
	public static boolean estTronconSensUnique(InfoTroncon troncon) {
		return !troncon.estUnRondPoint() && troncon.estASensUnique();
	}

	public static boolean estDejaParcouru(Vector liste, String idgdf) {
		// Membership uses equals on the elements, so the list must hold idgdf strings.
		return liste != null && liste.contains(idgdf);
	}

	public static boolean estNulle(String s) {
		// Only null and the empty string count; estVide defers to GLS.estVide instead.
		return s == null || s.equals("");
	}

	public static boolean estNulle(long l) {
		// -1 is the empty value for numeric codes, as in EntiteAlertc.
		return l == -1;
	}

	public static boolean estVide(String s) {
		return GLS.estVide(s);
	}

	/** Suivi des calculs (niveau debug) */
	public static void ecrireLog(String message) {
		LOGS.debug(message);
	}

	public static void ecrireLogDebug(String message) {
		LOGS.debug(message);
	}

	public static void ecrireLogErreur(String message) {
		LOGS.error(message);
	}
}
