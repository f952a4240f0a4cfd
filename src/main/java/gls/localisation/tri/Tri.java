/*
 * Builds the ordered chain of road segments before and after a start segment, then answers index,
 * closure and PR-count questions on that chain. Subclasses set geoPositionnement and nomRoute in
 * initialiser. Their trier then fills the preceding and following lists, usually through
 * parcourir, which walks a candidate list using the rechercher family of connection tests.
 * getChaine assembles the chain from those lists and caches it, and every index-based method reads
 * that cache. The start segment's direction must be set with initialiserInversionTronconDepart
 * before the lists are built, because that call also reprojects the start positioning. Endpoints
 * count as the same point when they are within the tolerance used by egal.
 */
package gls.localisation.tri;

import symelin.Enregistrement;
import symelin.ICouche;

import gls.geometry.GeoPoint;
import gls.geometry.GeoPoints;
import gls.geometry.GeoPositionnement;
import gls.localisation.InfoTroncon;
import gls.localisation.LocalisationInfo;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
 * Tri (chainage) des troncons autour d'un troncon de depart : les troncons precedents et suivants
 * dans le sens de parcours. La chaine ordonnee (precedents du plus lointain au plus proche, depart,
 * suivants) porte chaque troncon dans son sens de parcours ; ses indices sont ceux des calculs de
 * distance.
 */
public abstract class Tri {

	/** Positionnement de depart */
	protected GeoPositionnement geoPositionnement = null;
	/** Nom de la route triee */
	protected String nomRoute = null;
	/** Troncons suivants le depart, du plus proche au plus lointain */
	protected Vector listeTronconSuivant = null;
	/** Troncons precedents le depart, du plus proche au plus lointain */
	protected Vector listeTronconPrecedent = null;

	/** Chaine ordonnee et ce dont elle a ete faite */
	private Vector<InfoTroncon> chaine = null;
	/**
	 * The exact list and start references the cached chain was built from; getChaine compares them
	 * by identity to decide whether to rebuild.
	 */
	private Vector chaineSuivant = null;
	private Vector chainePrecedent = null;
	private InfoTroncon chaineDepart = null;

	/** Ecart admis entre deux extremites qui se raccordent, en metres */
	private static final double TOLERANCE = 0.01;

	/**
	 * Implementations store the positioning and the route name; TriRondPoint also sorts at once.
	 */
	public abstract void initialiser(GeoPositionnement positionnement);

	public abstract void trier();

	public abstract Vector getTronconsPrecedent(Enregistrement enregistrement, ICouche couche);

	public abstract Vector getTronconsSuivant(Enregistrement enregistrement, ICouche couche);

	/** Vrai si le depart est sur une bretelle */
	public abstract boolean estBretelle();

	public GeoPositionnement getGeoPositionnement() {
		return geoPositionnement;
	}

	public InfoTroncon getTronconDepart() {
		return geoPositionnement == null ? null : geoPositionnement.getTroncon();
	}

	public Vector getTronconsPrecedent() {
		return listeTronconPrecedent;
	}

	public Vector getTronconsSuivant() {
		return listeTronconSuivant;
	}

	/** Identifiants des troncons suivants */
	public Vector<String> getListeIdgdfSuivant() {
		Vector<String> liste = new Vector<String>();
		if (listeTronconSuivant != null) {
			for (Object o : listeTronconSuivant)
				liste.add(((InfoTroncon) o).getIdgdf());
		}
		return liste;
	}

	/**
	 * Sens de parcours du troncon de depart : dans le sens de reference, il est parcouru a l'envers
	 * de sa numerisation quand son DF est "2" ; dans l'autre sens, quand il ne l'est pas. Le
	 * positionnement de depart est reprojete dans ce sens.
	 *
	 * @param sensDirect true si le tri suit le sens de reference
	 */
	public void initialiserInversionTronconDepart(boolean sensDirect) {
		InfoTroncon depart = getTronconDepart();
		if (depart != null) {
			// Example: with sensDirect true and DF "2", the start is set inverse; with sensDirect
			// false and DF "3", it is also inverse, because DF is not "2".
			depart.setInverse(sensDirect == depart.getDF().equals("2"));
			geoPositionnement.repositionner();
		}
	}

	/** La chaine ordonnee des troncons triés */
	private Vector<InfoTroncon> getChaine() {
		InfoTroncon depart = getTronconDepart();
		// The chain is rebuilt only when a list reference or the start segment changes, so the
		// subclasses assign new Vectors instead of editing the old ones; changes made inside the
		// same Vector objects are not picked up.
		if (chaine == null || chaineSuivant != listeTronconSuivant || chainePrecedent != listeTronconPrecedent || chaineDepart != depart) {
			chaine = new Vector<InfoTroncon>();
			// Preceding segments are stored nearest first, so they are added in reverse. Example:
			// precedents [P1, P2] and suivants [S1, S2] give P2, P1, start, S1, S2, which puts the
			// start at index 2.
			for (int i = listeTronconPrecedent == null ? -1 : listeTronconPrecedent.size() - 1; i >= 0; i--)
				chaine.add(oriente((InfoTroncon) listeTronconPrecedent.get(i)));
			// The start segment is added as it is, not through oriente, so the chain shares it
			// with the positioning.
			if (depart != null)
				chaine.add(depart);
			for (int i = 0; listeTronconSuivant != null && i < listeTronconSuivant.size(); i++)
				chaine.add(oriente((InfoTroncon) listeTronconSuivant.get(i)));
			chaineSuivant = listeTronconSuivant;
			chainePrecedent = listeTronconPrecedent;
			chaineDepart = depart;
		}
		return chaine;
	}

	/**
	 * orienter is applied to a new InfoTroncon built from the entry, not to the entry itself, so
	 * the caller's lists are not oriented by chain building.
	 */
	private static InfoTroncon oriente(InfoTroncon info) {
		InfoTroncon copie = new InfoTroncon(info);
		copie.orienter();
		return copie;
	}

	public int getNbTroncons() {
		return getChaine().size();
	}

	/** Indice du troncon dans la chaine, -1 s'il n'y est pas */
	public int getIndiceTronconAtIdgdf(String idgdf) {
		Vector<InfoTroncon> c = getChaine();
		for (int i = 0; i < c.size(); i++) {
			if (c.get(i).getIdgdf().equals(idgdf))
				return i;
		}
		return -1;
	}

	/**
	 * Troncon d'indice i de la chaine ; sur une rocade l'indice fait le tour (i &lt; 0 compris),
	 * ailleurs null hors de la chaine.
	 */
	public InfoTroncon getTronconSansException(int i) {
		Vector<InfoTroncon> c = getChaine();
		if (i >= 0 && i < c.size())
			return c.get(i);
		if (c.size() > 0 && estRocade())
			return c.get(((i % c.size()) + c.size()) % c.size());
		return null;
	}

	/** Vrai si la chaine se referme : la fin du dernier troncon est le debut du premier */
	public boolean estRocade() {
		Vector<InfoTroncon> c = getChaine();
		// A single segment never counts as closed, even when its own ends meet.
		if (c.size() < 2)
			return false;
		GeoPoints premier = c.firstElement().getPoints();
		GeoPoints dernier = c.lastElement().getPoints();
		return egal(premier.firstElement(), dernier.lastElement());
	}

	/** Nombre de PR differents sur la chaine (PR de debut et PR intermediaires) */
	public int getNbPr() {
		Set<String> prs = new HashSet<String>();
		for (InfoTroncon t : getChaine()) {
			String pr = t.getValeur(LocalisationInfo.CHAMP_PR_DEBUT);
			// The start PR is skipped when it is blank or "-1" and is not trimmed, while list
			// entries are trimmed. Example: start "12" and list "12;13; 14" give the set {12, 13,
			// 14}, so 3.
			if (!LocalisationInfo.estVide(pr) && !pr.equals("-1"))
				prs.add(pr);
			for (String p : t.getValeur(LocalisationInfo.CHAMP_LISTE_PR).split(";")) {
				if (!LocalisationInfo.estVide(p))
					prs.add(p.trim());
			}
		}
		return prs.size();
	}

	/** Le troncon de l'enregistrement, parcouru a l'envers de sa numerisation si son DF est "2" */
	protected static InfoTroncon depart(Enregistrement enregistrement, ICouche couche) {
		InfoTroncon depart = new InfoTroncon(enregistrement, couche);
		// Applies the same rule as initialiserInversionTronconDepart(true), but to a new object
		// built from the record rather than the positioning's segment.
		depart.setInverse(depart.getDF().equals("2"));
		return depart;
	}

	/**
	 * Parcours simple d'une liste (bretelles, rond-point) depuis un troncon, en suivant la
	 * continuite geographique et le sens de circulation.
	 *
	 * @param suivant true vers l'avant, false vers l'arriere
	 * @return les troncons trouves, chacun dans son sens de parcours
	 */
	protected Vector<InfoTroncon> parcourir(Vector liste, InfoTroncon depart, boolean suivant) {
		Vector<InfoTroncon> trouves = new Vector<InfoTroncon>();
		Vector<String> parcourus = new Vector<String>();
		// The start id is marked as visited, so a walk around a ring stops when it would return to
		// the start.
		parcourus.add(depart.getIdgdf());
		InfoTroncon courant = oriente(depart);
		while (true) {
			// Only the DF-and-id search is used, so one-way segments are never walked against
			// their DF and the current segment is never found again.
			InfoTroncon t = suivant ? rechercherTronconSuivantDansListeContrainteGeographiqueDFIdgdf(liste, courant)
					: rechercherTronconPrecedentDansListeContrainteGeographiqueDFIdgdf(liste, courant);
			// Stops at a dead end, or at the first repeat, which prevents endless loops on closed
			// shapes.
			if (t == null || LocalisationInfo.estDejaParcouru(parcourus, t.getIdgdf()))
				break;
			GeoPoints pts = t.getPoints();
			// rechercher returns the candidate in its digitised direction. Going forward, if its
			// first point is not the current end, it was entered at its last point and must be
			// flipped; going backward, the same test is made on its last point.
			t.setInverse(suivant ? !egal(pts.firstElement(), courant.getPoints().lastElement())
					: !egal(pts.lastElement(), courant.getPoints().firstElement()));
			t.orienter();
			trouves.add(t);
			parcourus.add(t.getIdgdf());
			// The current segment is always oriented, so its first and last points are its travel
			// start and end for the next search.
			courant = t;
		}
		return trouves;
	}

	// ---------------------------------------------------------------
	// Recherches d'un troncon raccorde au troncon courant, dans une liste
	//
	// Geographique : Suivant, le debut du candidat est la fin du courant ; Precedent, la fin du
	// candidat est le debut du courant ; Inverse..., le candidat est pris a l'envers.
	// DF : le candidat se parcourt, selon son DF, en partant de la fin du courant (Suivant), en
	// arrivant a son debut (Precedent), en partant de son debut (InverseSuivant) ou en arrivant a sa
	// fin (InversePrecedent).
	// Idgdf : le troncon courant est exclu.
	// ---------------------------------------------------------------

	protected InfoTroncon rechercherTronconSuivantDansListeContrainteGeographique(Vector liste, InfoTroncon courant) {
		return rechercher(liste, courant, true, false, false, false);
	}

	protected InfoTroncon rechercherTronconSuivantDansListeContrainteGeographiqueDF(Vector liste, InfoTroncon courant) {
		return rechercher(liste, courant, true, false, true, false);
	}

	protected InfoTroncon rechercherTronconSuivantDansListeContrainteGeographiqueIdgdf(Vector liste, InfoTroncon courant) {
		return rechercher(liste, courant, true, false, false, true);
	}

	protected InfoTroncon rechercherTronconSuivantDansListeContrainteGeographiqueDFIdgdf(Vector liste, InfoTroncon courant) {
		return rechercher(liste, courant, true, false, true, true);
	}

	protected InfoTroncon rechercherTronconPrecedentDansListeContrainteGeographique(Vector liste, InfoTroncon courant) {
		return rechercher(liste, courant, false, false, false, false);
	}

	protected InfoTroncon rechercherTronconPrecedentDansListeContrainteGeographiqueDF(Vector liste, InfoTroncon courant) {
		return rechercher(liste, courant, false, false, true, false);
	}

	protected InfoTroncon rechercherTronconPrecedentDansListeContrainteGeographiqueIdgdf(Vector liste, InfoTroncon courant) {
		return rechercher(liste, courant, false, false, false, true);
	}

	protected InfoTroncon rechercherTronconPrecedentDansListeContrainteGeographiqueDFIdgdf(Vector liste, InfoTroncon courant) {
		return rechercher(liste, courant, false, false, true, true);
	}

	protected InfoTroncon rechercherTronconInverseSuivantDansListeContrainteGeographique(Vector liste, InfoTroncon courant) {
		return rechercher(liste, courant, true, true, false, false);
	}

	protected InfoTroncon rechercherTronconInverseSuivantDansListeContrainteGeographiqueDF(Vector liste, InfoTroncon courant) {
		return rechercher(liste, courant, true, true, true, false);
	}

	protected InfoTroncon rechercherTronconInverseSuivantDansListeContrainteGeographiqueIdgdf(Vector liste, InfoTroncon courant) {
		return rechercher(liste, courant, true, true, false, true);
	}

	protected InfoTroncon rechercherTronconInverseSuivantDansListeContrainteGeographiqueDFIdgdf(Vector liste, InfoTroncon courant) {
		return rechercher(liste, courant, true, true, true, true);
	}

	protected InfoTroncon rechercherTronconInversePrecedentDansListeContrainteGeographiqueDF(Vector liste, InfoTroncon courant) {
		return rechercher(liste, courant, false, true, true, false);
	}

	protected InfoTroncon rechercherTronconInversePrecedentDansListeContrainteGeographiqueIdgdf(Vector liste, InfoTroncon courant) {
		return rechercher(liste, courant, false, true, false, true);
	}

	protected InfoTroncon rechercherTronconInversePrecedentDansListeContrainteGeographiqueDFIdgdf(Vector liste, InfoTroncon courant) {
		return rechercher(liste, courant, false, true, true, true);
	}

	/**
	 * @param suivant Suivant (true) ou Precedent
	 * @param inverse variante Inverse
	 * @param df le DF du candidat doit permettre le parcours
	 * @param idgdf le troncon courant est exclu
	 * @return une copie du premier candidat (dans le sens de sa numerisation), null si aucun
	 */
	private InfoTroncon rechercher(Vector liste, InfoTroncon courant, boolean suivant, boolean inverse, boolean df, boolean idgdf) {
		if (liste == null || courant == null || courant.getNbPoints() == 0)
			return null;
		// extremite du courant ou se raccorde le candidat
		boolean finCourant = df ? suivant != inverse : suivant;
		GeoPoint attache = finCourant ? courant.getPoints().lastElement() : courant.getPoints().firstElement();
		for (Object o : liste) {
			InfoTroncon candidat = (InfoTroncon) o;
			// Candidates with no points are skipped, and so is the current segment itself when
			// idgdf is set.
			if (candidat.getNbPoints() == 0 || (idgdf && candidat.getIdgdf().equals(courant.getIdgdf())))
				continue;
			GeoPoint debut = candidat.getPoints().firstElement();
			GeoPoint fin = candidat.getPoints().lastElement();
			boolean trouve;
			if (df) {
				// le DF "2" ferme le sens de numerisation, le DF "3" l'autre sens
				boolean avant = !candidat.getDF().equals("2");
				boolean arriere = !candidat.getDF().equals("3");
				// A candidate may be entered at either end, as long as its DF allows travel away
				// from that end. Example for Suivant: a candidate with DF "3" is found only when
				// its first point is at the attachment point.
				if (suivant)
					trouve = (egal(debut, attache) && avant) || (egal(fin, attache) && arriere);
				else
					trouve = (egal(fin, attache) && avant) || (egal(debut, attache) && arriere);
			} else {
				// Without DF, Inverse swaps which end of the candidate must touch: Suivant tests
				// the candidate's start, InverseSuivant its end.
				trouve = egal((suivant != inverse) ? debut : fin, attache);
			}
			// Returns the first match in list order, so the order of the list decides between
			// several connecting candidates.
			if (trouve)
				return new InfoTroncon(candidat);
		}
		return null;
	}

	protected static boolean egal(GeoPoint a, GeoPoint b) {
		// Uses planar Euclidean distance and includes the bound itself. Example: offsets of 0.006
		// and 0.008 give a distance of exactly 0.01, so the points are equal.
		return Math.hypot(a.getX() - b.getX(), a.getY() - b.getY()) <= TOLERANCE;
	}
}
