/*
 * Static helpers shared by client and server: searching lists by equality or by approximate text,
 * reading configuration strings, turning typed-in dates into field values, building model objects
 * and checking profile rights. Date texts go through lireDate, which tries a millisecond count and
 * then each pattern in turn. The getValeurChamp methods then fill and check a field value, and
 * getValeurDateLong turns such a value back into milliseconds. Only canDoMM needs the singleton
 * from instanceOf, because it reads the module-to-action table filled in the constructor;
 * everything else is static.
 */
package com.normetec.prismandroid;

import com.normetec.prismandroid.model.ActiviteEntretien;
import com.normetec.prismandroid.model.Circuit;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.ModuleMetier;
import com.normetec.prismandroid.model.Utilisateur;
import com.normetec.prismandroid.model.Vehicule;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.Situation;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.ChampDate;
import com.normetec.prismandroid.model.evenements.champs.ChampDateHeure;
import com.normetec.prismandroid.model.evenements.champs.ChampHeure;
import com.normetec.prismandroid.model.evenements.champs.ChampMultiple;
import com.normetec.prismandroid.model.evenements.champs.restrictions.Restriction;
import com.normetec.prismandroid.model.evenements.champs.restrictions.RestrictionEtatEvenement;
import com.normetec.prismandroid.model.evenements.champs.restrictions.RestrictionProfil;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampDate;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampDateHeure;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampHeure;
import com.normetec.prismcentral.beans.Actions;
import com.normetec.prismcentral.beans.Profil;

import gls.outils.GLS;
import gls.outils.GLSDate;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Règles métier communes à l'application et au serveur : recherche dans les listes, lecture des
 * textes de configuration et des dates saisies, modules métiers, droits des profils.
 */
public final class MetierCommun implements ConstantesPrismCommun {

	/** Format des dates échangées, celui de GLSDate.formatDate. */
	public static SimpleDateFormat formatDate = new SimpleDateFormat(GLSDate.formatDate);

	/**
	 * Tried in array order by lireDate, and the first pattern that yields a date wins, so date
	 * fields also accept a text that carries a time.
	 */
	private static final String[] FORMATS_DATE_HEURE = { "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm", "dd/MM/yyyy" };
	/**
	 * Time fields accept a bare time or a full date and time; a date without a time is not among
	 * these patterns.
	 */
	private static final String[] FORMATS_HEURE = { "HH:mm:ss", "HH:mm", "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm" };

	/**
	 * Created lazily by instanceOf; only canDoMM reads its table.
	 */
	private static MetierCommun instance;

	/** Action du profil qui ouvre chaque module métier (voir canDoMM). */
	private final Map<Integer, Integer> actionsModules = new HashMap<Integer, Integer>();

	/**
	 * Every module code that canDoMM must grant has to be registered here. A module whose own code
	 * and inherited code are both absent is refused to every profile.
	 */
	private MetierCommun() {
		actionsModules.put(CODE_MM_PATROUILLAGE, Actions.ACTION_MCE_PATROUILLAGE);
		actionsModules.put(CODE_MM_VH, Actions.ACTION_MCE_VH);
		actionsModules.put(CODE_MM_ENTRETIEN, Actions.ACTION_MCE_ENTRETIEN);
		actionsModules.put(CODE_MM_FAUCHAGE, Actions.ACTION_MCE_FAUCHAGE);
		actionsModules.put(CODE_MM_AUTRE, Actions.ACTION_MCE_AUTRE);
		actionsModules.put(CODE_MM_INTERVENTION, Actions.ACTION_MCE_INTERVENTION);
		actionsModules.put(CODE_MM_ITINERAIRE_CYCLABLE, Actions.ACTION_MCE_ITINERAIRE_CYCLABLE);
		actionsModules.put(CODE_MM_PATRIMOINE, Actions.ACTION_MCE_PATRIMOINE);
		actionsModules.put(CODE_MM_TRAVAUX_NEUFS, Actions.ACTION_MCE_TRAVAUX_NEUFS);
		actionsModules.put(CODE_MM_RELEVE_DEBROUSSAILLAGE, Actions.ACTION_MCE_DEBROUSSAILLAGE);
		actionsModules.put(CODE_MM_PATROUILLAGE_NOCTURNE, Actions.ACTION_MCE_PATROUILLAGE_NOCTURNE);
		actionsModules.put(CODE_MM_PATROUILLAGE_THEMATIQUE, Actions.ACTION_MCE_PATROUILLAGE_THEMATIQUE);
		actionsModules.put(CODE_MM_PATROUILLAGE_CLIMATIQUE, Actions.ACTION_MCE_PATROUILLAGE_CLIMATIQUE);
		actionsModules.put(CODE_MM_ESH, Actions.ACTION_MCE_ESH);
	}

	/**
	 * Synchronized so that two threads calling at once cannot build two tables; every later call
	 * returns the same instance.
	 */
	public static synchronized MetierCommun instanceOf() {
		if (instance == null) {
			instance = new MetierCommun();
		}
		return instance;
	}

	/* ---------------------------------------------------------------- recherche dans les listes */

	/** Le premier indice dont l'élément est égal à l'objet (les beans sont égaux à leur code) ; -1 sinon. */
	public static int getIndiceObjetListe(List<?> liste, Object objet) {
		if (liste != null) {
			for (int i = 0; i < liste.size(); i++) {
				// Calls the element's equals with the searched object, so an element whose equals
				// accepts a plain code can match that code. Null elements are skipped.
				if (liste.get(i) != null && liste.get(i).equals(objet)) {
					return i;
				}
			}
		}
		return -1;
	}

	public static int getIndiceObjetListe(Object[] tableau, Object objet) {
		// Arrays.asList only wraps the array, so the search reads the caller's array directly.
		return tableau == null ? -1 : getIndiceObjetListe(Arrays.asList(tableau), objet);
	}

	public static boolean estDedans(List<?> liste, Object objet) {
		return getIndiceObjetListe(liste, objet) > -1;
	}

	public static boolean estDedans(Object[] tableau, Object objet) {
		return getIndiceObjetListe(tableau, objet) > -1;
	}

	/**
	 * L'indice de la valeur la plus proche du texte, sans tenir compte de la casse : égale, sinon
	 * commençant par le texte, sinon le contenant ; -1 sans valeur proche.
	 */
	public static int getIndiceObjetRessemblantListe(List<String> liste, String texte) {
		if (liste == null || texte == null) {
			return -1;
		}
		String cherche = texte.toLowerCase();
		// The whole list is scanned once per pass, so an exact match anywhere beats an earlier
		// prefix match. With ["Ouest-Nord", "Nord"], "NORD" returns 1 in pass 0, "ouest" returns 0
		// in pass 1, and "est" is found only in pass 2, at 0.
		for (int niveau = 0; niveau < 3; niveau++) {
			for (int i = 0; i < liste.size(); i++) {
				// Null elements compare as "", so an empty text matches the first null or empty
				// element in pass 0, and otherwise index 0 in pass 1.
				String valeur = liste.get(i) == null ? "" : liste.get(i).toLowerCase();
				if ((niveau == 0 && valeur.equals(cherche)) || (niveau == 1 && valeur.startsWith(cherche)) || (niveau == 2 && valeur.contains(cherche))) {
					return i;
				}
			}
		}
		return -1;
	}

	/** L'indice du sens de code donné dans la liste des sens ; -1 sinon. */
	public static int getIndiceSens(List<?> sens, int code) {
		return getIndiceObjetListe(sens, Integer.valueOf(code));
	}

	/* ---------------------------------------------------------------- tests */

	public static boolean estVide(String s) {
		return GLS.estVide(s);
	}

	/** Sans centre : rien, ou tous ("*"). */
	public static boolean estCentreVide(String centre) {
		return estVide(centre) || TOUS.equals(centre);
	}

	/** Sans délégation : rien, ou toutes ("*"). */
	public static boolean estDelegationVide(String delegation) {
		return estVide(delegation) || TOUS.equals(delegation);
	}

	public static boolean aPlusDunElement(List<?> liste) {
		return liste != null && liste.size() > 1;
	}

	/**
	 * Vrai quand l'élément (délégation, centre) concerne l'agent (délégationUser, centreUser) : un
	 * élément sans délégation ou un agent sans délégation concernent tout ; sinon les délégations
	 * doivent être égales, et les centres aussi quand l'un et l'autre en ont un.
	 */
	public static boolean filtreDelegationCentre(String delegationUser, String centreUser, String delegation, String centre) {
		// Example: agent ("D1", "C1") sees elements ("D1", "*") and ("D1", "C1") but not ("D1",
		// "C2") or ("D2", "C1"). An agent whose delegation is "*" sees all of them.
		if (estDelegationVide(delegation) || estDelegationVide(delegationUser)) {
			return true;
		}
		// Delegations must match exactly, case included.
		if (!delegation.equals(delegationUser)) {
			return false;
		}
		return estCentreVide(centre) || estCentreVide(centreUser) || centre.equals(centreUser);
	}

	/* ---------------------------------------------------------------- conversions */

	/** "true", "1", "oui", "vrai" : vrai ; "false", "0", "non", "faux" : faux ; sinon defaut. */
	public static boolean getBoolean(String valeur, boolean defaut) {
		if (valeur != null) {
			// The text is trimmed and lower-cased first, so " TRUE " and "Vrai" both give true;
			// any other text gives defaut.
			String v = valeur.trim().toLowerCase();
			if (v.equals("true") || v.equals(B_OUI) || v.equals(S_OUI) || v.equals("vrai")) {
				return true;
			}
			if (v.equals("false") || v.equals(B_NON) || v.equals(S_NON) || v.equals("faux")) {
				return false;
			}
		}
		return defaut;
	}

	/** Les éléments joints par le séparateur ; "" pour une liste null. */
	public static String getString(List<String> liste, String separateur) {
		// The list is turned into an array for GLS.getString, and a null list is passed as a null
		// array.
		return GLS.getString(liste == null ? null : liste.toArray(new String[liste.size()]), separateur);
	}

	/** Les éléments d'une liste de configuration séparés par des virgules ; vide pour un texte vide. */
	public static List<String> getListe(String liste) {
		List<String> resultat = new ArrayList<String>();
		if (!estVide(liste)) {
			// split drops trailing empty strings but keeps inner ones: "a, b,,c," gives ["a", "b",
			// "", "c"].
			for (String element : liste.split(",")) {
				resultat.add(element.trim());
			}
		}
		return resultat;
	}

	public static List<Integer> getListe(int[] tableau) {
		List<Integer> resultat = new ArrayList<Integer>();
		if (tableau != null) {
			for (int i : tableau) {
				resultat.add(i);
			}
		}
		return resultat;
	}

	/** Une copie triée sur le libellé (toString), sans tenir compte de la casse. */
	public static <T> List<T> trier(List<T> liste) {
		// Sorts a copy, so the caller's list is left unchanged; the list must not be null.
		List<T> resultat = new ArrayList<T>(liste);
		Collections.sort(resultat, new Comparator<T>() {
			@Override
			public int compare(T a, T b) {
				// String.valueOf lets a null element take part in the sort, comparing as the text
				// "null".
				return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
			}
		});
		return resultat;
	}

	/** Nom et code, "Dupont (AG12)" : deux agents de même nom restent distincts. */
	public static String getLibelleUnique(Utilisateur utilisateur) {
		return libelleUnique(utilisateur.getNom(), utilisateur.getCode());
	}

	public static String getLibelleUnique(Vehicule vehicule) {
		return libelleUnique(vehicule.getNom(), vehicule.getCode());
	}

	private static String libelleUnique(String nom, String code) {
		// An empty name gives the code alone, without parentheses.
		return estVide(nom) ? code : nom + " (" + code + ")";
	}

	/* ---------------------------------------------------------------- dates saisies */

	/**
	 * Lit une date "jj/mm/aaaa hh:mm:ss" (ou "jj/mm/aaaa hh:mm", "jj/mm/aaaa"), ou un nombre de
	 * millisecondes ; null pour un texte illisible.
	 */
	private static Calendar lireDate(String texte, String[] formats) {
		if (estVide(texte)) {
			return null;
		}
		String t = texte.trim();
		// Five or more digits and nothing else are read as epoch milliseconds. A shorter number
		// such as "1234" is not, and goes to the patterns instead.
		if (t.matches("\\d{5,}")) {
			return GLSDate.toDate(Long.parseLong(t));
		}
		// The first pattern that gives a non-null calendar wins; when every pattern gives null,
		// the text counts as unreadable.
		for (String format : formats) {
			Calendar d = GLSDate.toDate(t, format);
			if (d != null) {
				return d;
			}
		}
		return null;
	}

	/** La valeur d'un champ date lue dans son texte ; non cochée pour un texte vide ou illisible. */
	public static ValeurChamp getValeurChampDate(ChampDate champ, String texte) {
		ValeurChampDate valeur = new ValeurChampDate(champ.getNom());
		Calendar c = lireDate(texte, FORMATS_DATE_HEURE);
		if (c != null) {
			// An unreadable text leaves the value as constructed, with no date and no check flag
			// set.
			remplirDate(valeur, c);
		}
		return valeur;
	}

	/** La valeur d'un champ date et heure lue dans son texte ; non cochée pour un texte vide ou illisible. */
	public static ValeurChamp getValeurChampDateHeure(ChampDateHeure champ, String texte) {
		ValeurChampDateHeure valeur = new ValeurChampDateHeure(champ.getNom());
		Calendar c = lireDate(texte, FORMATS_DATE_HEURE);
		if (c != null) {
			remplirDate(valeur, c);
			// HOUR_OF_DAY runs 0–23, so a text ending in 14:05 yields hour 14 and minute 5.
			valeur.setHeure(c.get(Calendar.HOUR_OF_DAY));
			valeur.setMinute(c.get(Calendar.MINUTE));
		}
		return valeur;
	}

	/** La valeur d'un champ heure lue dans son texte ; non cochée pour un texte vide ou illisible. */
	public static ValeurChamp getValeurChampHeure(ChampHeure champ, String texte) {
		ValeurChampHeure valeur = new ValeurChampHeure(champ.getNom());
		Calendar c = lireDate(texte, FORMATS_HEURE);
		if (c != null) {
			// Only hour and minute are kept; the date part of a full date-time text is dropped.
			valeur.setHeure(c.get(Calendar.HOUR_OF_DAY));
			valeur.setMinute(c.get(Calendar.MINUTE));
			valeur.setChecked(true);
		}
		return valeur;
	}

	private static void remplirDate(ValeurChampDate valeur, Calendar c) {
		valeur.setJour(c.get(Calendar.DAY_OF_MONTH));
		// Calendar.MONTH is zero-based, so the stored month runs 0–11. getValeurDateLong passes it
		// back to Calendar.set unchanged, which keeps the round trip consistent.
		valeur.setMois(c.get(Calendar.MONTH));
		valeur.setAnnee(c.get(Calendar.YEAR));
		valeur.setChecked(true);
	}

	/**
	 * La date d'une valeur date, date et heure ou heure (ce jour) en millisecondes ; -1 pour une
	 * valeur vide, non cochée ou d'un autre type.
	 */
	public static long getValeurDateLong(ValeurChamp valeurChamp) {
		// Starts from now with seconds and milliseconds zeroed. The date branch overwrites year
		// through minute, while the time branch keeps today's date.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		// Date-time values also enter here, since remplirDate accepts a ValeurChampDateHeure as a
		// ValeurChampDate.
		if (valeurChamp instanceof ValeurChampDate) {
			ValeurChampDate v = (ValeurChampDate) valeurChamp;
			if (v.getValeur().isEmpty()) {
				return -1;
			}
			// The month is the zero-based value stored by remplirDate. A date-only value stays at
			// 0:00, and a date-time value then gets its own hour and minute.
			c.set(v.getAnnee(), v.getMois(), v.getJour(), 0, 0);
			if (v instanceof ValeurChampDateHeure) {
				c.set(Calendar.HOUR_OF_DAY, ((ValeurChampDateHeure) v).getHeure());
				c.set(Calendar.MINUTE, ((ValeurChampDateHeure) v).getMinute());
			}
			return c.getTimeInMillis();
		}
		if (valeurChamp instanceof ValeurChampHeure) {
			ValeurChampHeure v = (ValeurChampHeure) valeurChamp;
			if (v.getValeur().isEmpty()) {
				return -1;
			}
			c.set(Calendar.HOUR_OF_DAY, v.getHeure());
			c.set(Calendar.MINUTE, v.getMinute());
			return c.getTimeInMillis();
		}
		return -1;
	}

	/* ---------------------------------------------------------------- modèle */

	/** Le circuit "aucun circuit", de code CODE_AUCUN_CIRCUIT. */
	public static Circuit getAucunCircuit() {
		// Builds a new instance with its own empty segment list on every call, so one caller's
		// changes never reach another's.
		Circuit circuit = new Circuit();
		circuit.setId(CODE_AUCUN_CIRCUIT);
		circuit.setNom("Aucun circuit");
		circuit.setTroncons(new ArrayList<com.normetec.prismandroid.model.Troncon>());
		return circuit;
	}

	private static ModuleMetier getModuleMetier(List<ModuleMetier> modules, int code) {
		// Modules are matched on the boxed code through getIndiceObjetListe; the result is null
		// when the code is absent or the list is null.
		int indice = getIndiceObjetListe(modules, Integer.valueOf(code));
		return indice == -1 ? null : modules.get(indice);
	}

	public static ModuleMetier getModuleMetierIntervention(List<ModuleMetier> modules) {
		return getModuleMetier(modules, CODE_MM_INTERVENTION);
	}

	public static ModuleMetier getModuleMetierPatrouillage(List<ModuleMetier> modules) {
		return getModuleMetier(modules, CODE_MM_PATROUILLAGE);
	}

	public static ModuleMetier getModuleMetierVh(List<ModuleMetier> modules) {
		return getModuleMetier(modules, CODE_MM_VH);
	}

	public static ModuleMetier getModuleMetierEsh(List<ModuleMetier> modules) {
		return getModuleMetier(modules, CODE_MM_ESH);
	}

	/** Les champs de la nature par nom, champs des champs multiples compris. */
	public static Map<String, Champ> getChamps(Nature nature) {
		Map<String, Champ> champs = new HashMap<String, Champ>();
		if (nature != null) {
			ajouterChamps(nature.getChamps(), champs);
		}
		return champs;
	}

	private static void ajouterChamps(List<Champ> liste, Map<String, Champ> champs) {
		for (Champ champ : liste) {
			// Each field is put before its children are recursed into, so a multiple field is
			// listed along with its children at any depth. A later field with the same name
			// replaces an earlier one.
			champs.put(champ.getNom(), champ);
			if (champ instanceof ChampMultiple) {
				ajouterChamps(((ChampMultiple) champ).getChamps(), champs);
			}
		}
	}

	/** Les restrictions du champ qui jugent des valeurs (ni profil ni état d'événement). */
	public static List<Restriction> getRestrictionsValeurChamp(Champ champ) {
		List<Restriction> restrictions = new ArrayList<Restriction>();
		if (champ != null && champ.getRestrictions() != null) {
			for (Restriction r : champ.getRestrictions()) {
				if (!(r instanceof RestrictionProfil) && !(r instanceof RestrictionEtatEvenement)) {
					restrictions.add(r);
				}
			}
		}
		return restrictions;
	}

	/** La restriction de profil du champ ; null sans restriction de profil. */
	public static RestrictionProfil getRestrictionProfil(Champ champ) {
		if (champ != null && champ.getRestrictions() != null) {
			for (Restriction r : champ.getRestrictions()) {
				// The first profile restriction found wins; any further ones are ignored.
				if (r instanceof RestrictionProfil) {
					return (RestrictionProfil) r;
				}
			}
		}
		return null;
	}

	/**
	 * Les activités d'entretien d'un module : codes dans "activites", libellé dans
	 * "&lt;code&gt;.libelle" (le code sinon), activité annexe dans "&lt;code&gt;.activiteAnnexe".
	 */
	public static List<ActiviteEntretien> parseActivites(MapDescription parametres) {
		List<ActiviteEntretien> activites = new ArrayList<ActiviteEntretien>();
		if (parametres != null) {
			// Each listed code takes its label from its own label key, defaulting to the code. An
			// annex is built the same way from its own code, which need not be in the list, and
			// the annex's own annex is never read.
			for (String code : parametres.getList(LISTE_CODE_ACTIVITES_ENTRETIEN)) {
				ActiviteEntretien activite = getActivite(parametres, code);
				String annexe = parametres.getString(code + "." + SUFFIXE_ACTIVITE_ANNEXE, null);
				if (!estVide(annexe)) {
					activite.setActiviteAnnexe(getActivite(parametres, annexe));
				}
				activites.add(activite);
			}
		}
		return activites;
	}

	private static ActiviteEntretien getActivite(MapDescription parametres, String code) {
		ActiviteEntretien activite = new ActiviteEntretien();
		activite.setCode(code);
		activite.setLibelle(parametres.getString(code + "." + SUFFIXE_LIBELLE_ACTIVITE, code));
		return activite;
	}

	/** Vrai quand un événement de la situation est d'une nature qui porte le champ système DDP. */
	public static boolean estDDP(Situation situation, Map<String, Nature> natures) {
		if (situation != null && natures != null) {
			for (Evenement evenement : situation.getEvenements()) {
				// A nature code missing from the map gives a null nature, which getChamps turns
				// into an empty map, so that event does not count. Events without a nature value
				// are skipped.
				if (evenement.getValeurNature() != null && getChamps(natures.get(evenement.getValeurNature().getCode())).containsKey(CHAMP_SYSTEM_DDP)) {
					return true;
				}
			}
		}
		return false;
	}

	/* ---------------------------------------------------------------- chemins */

	/** Dossier des photos de l'événement, relatif au répertoire des photos ; finit par un séparateur. */
	public static String getDossierPhotosEvenement(Evenement evenement) {
		// Example: an event with reference id 42 gives "42/" where the separator is "/".
		return evenement.getIdReference() + File.separator;
	}

	/** Chemin du dossier des photos de l'événement ; finit par un séparateur. */
	public static String getCheminPhotosEvenement(String repertoire, Evenement evenement) {
		// A separator is added only when missing, so "/photos" and "/photos/" both give
		// "/photos/42/" for that event.
		String racine = repertoire.endsWith(File.separator) ? repertoire : repertoire + File.separator;
		return racine + getDossierPhotosEvenement(evenement);
	}

	/** Crée le répertoire et ses parents s'ils manquent. */
	public static void verifierChemin(String chemin) {
		// The boolean returned by mkdirs is not checked, so calling this on an existing directory
		// raises no error.
		new File(chemin).mkdirs();
	}

	/* ---------------------------------------------------------------- droits */

	/** Vrai quand le profil a l'action (ses paramètres sont rangés sous le code de l'action). */
	public static boolean canDo(Profil profil, int action) {
		// Any entry under the action counts, whatever its value; a null profile or a null
		// parameter map means no right.
		return profil != null && profil.getParametres() != null && profil.getParametres().containsKey(action);
	}

	/**
	 * Vrai quand le profil a l'action qui ouvre le module ; un module dérivé prend l'action de son
	 * module hérité quand il n'a pas la sienne.
	 */
	public boolean canDoMM(Profil profil, ModuleMetier moduleMetier) {
		if (moduleMetier == null) {
			return false;
		}
		// Example: a module whose own code is absent from the table but whose inherited module is
		// the patrol code gets the patrol action. If neither code is known, action stays null and
		// access is refused.
		Integer action = actionsModules.get(moduleMetier.getCode());
		if (action == null) {
			action = actionsModules.get(moduleMetier.getModuleHerite());
		}
		return action != null && canDo(profil, action);
	}
}
