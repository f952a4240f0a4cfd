/*
 * Holds one road event's location: a departure positionnement on a troncon with the sort of its
 * road, an optional end point, and the results computed from them. Callers set the options, call
 * initialiser (by point or by positionnement), may extend the location with distanceAtPoint, then
 * call relocaliser, which fills the PR + distance, the ALERT-C localisants, the points and the
 * length read by the getters. Sens and Distance are built with this object and read its state,
 * while Recherche finds troncons and projections. initialiser clears the previous end and sort, so
 * it must come before relocaliser, which throws until an initialiser call has succeeded.
 */
package gls.localisation;

import gls.geometry.GeoPoint;
import gls.geometry.GeoPoints;
import gls.geometry.GeoPositionnement;
import gls.geometry.Geometry;
import gls.localisation.alertc.ListeEntiteAlertc;
import gls.localisation.alertc.LocalisantAlertc;
import gls.localisation.distance.Distance;
import gls.localisation.distance.DistanceInfo;
import gls.localisation.exception.ErreurLocalisation;
import gls.localisation.exception.ErreurTriTroncon;
import gls.localisation.pr.EntitePr;
import gls.localisation.pr.LocalisantPr;
import gls.localisation.recherche.Recherche;
import gls.localisation.tri.Tri;
import gls.localisation.tri.TriBretelle;
import gls.localisation.tri.TriRoute;
import gls.outils.GLS;

import java.util.Vector;

/**
 * Localisation d'un evenement sur le reseau routier : un point de depart sur un troncon (et le tri
 * de sa route), eventuellement un point de fin sur la meme route ; relocaliser en donne la route,
 * les PR + distance, les localisants ALERT-C, le sens, les points et la longueur entre les deux.
 */
public class Localisation {

	/**
	 * Created in the constructor with this instance; relocaliser calls its miseAJour before
	 * building ALERT-C localisants, which read its DATEX sense.
	 */
	private Sens sens;
	/**
	 * Gives the along-road points and length from the departure to a point; used by relocaliser
	 * and distanceAtPoint.
	 */
	private Distance distance;
	/**
	 * Null until initialiserTri runs and for a location without road; initialiserTri reuses it
	 * while the road kind (bretelle or not) is unchanged.
	 */
	private Tri tri = null;
	/** Positionnement de depart */
	private GeoPositionnement geoPositionnement = null;
	/** Positionnement de fin */
	private GeoPositionnement dernierPositionnement = null;
	/** Point de fin, null pour une localisation ponctuelle */
	private GeoPoint pointFin = null;

	/**
	 * When false, initialiser throws instead of falling back to a location without road.
	 */
	private boolean autoriserLocalisationSansRoute = false;
	private String[] couchesPrimaires = null;
	private String[] couchesSecondaires = null;
	/**
	 * Off by default: relocaliser then leaves both ALERT-C localisants null.
	 */
	private boolean rechercheAlertc = false;
	/**
	 * On by default; when off, prDebut and prFin stay empty localisants.
	 */
	private boolean recherchePrpk = true;

	/**
	 * Set only at the end of a successful initialiser; relocaliser refuses to run while it is
	 * false.
	 */
	private boolean initialisee = false;
	/**
	 * Set by relocaliser, cleared by initialiser and reinitialiser; distanceAtPoint leaves it
	 * unchanged.
	 */
	private boolean positionnee = false;
	/**
	 * True when the departure has no troncon: relocaliser then gives a straight line and no PR or
	 * ALERT-C.
	 */
	private boolean sansRoute = false;
	private boolean estRoutePrpk = false;
	private boolean estRouteAlertc = false;

	/**
	 * Results of the last relocaliser, the points and length also of distanceAtPoint; a single
	 * departure gives one point and length 0.
	 */
	private GeoPoints listePoints = new GeoPoints();
	private double longueur = 0;
	private LocalisantPr prDebut = new LocalisantPr();
	private LocalisantPr prFin = new LocalisantPr();
	/**
	 * Null when ALERT-C search is off or the troncon code is not numeric.
	 */
	private LocalisantAlertc alertcDebut = null;
	private LocalisantAlertc alertcFin = null;

	public Localisation() {
		// Both helpers keep a reference to this object, so they see the fields as later calls
		// change them.
		sens = new Sens(this);
		distance = new Distance(this);
	}

	// -----------------------------------------------------------
	// -- Reglages
	// -----------------------------------------------------------

	public void setAutoriserLocalisationSansRoute(boolean autoriser) {
		autoriserLocalisationSansRoute = autoriser;
	}

	/** Couches ou chercher la route ; null : LocalisationInfo.LISTE_ROUTES_PRINCIPALES */
	public void setCouchesPrimaires(String[] couches) {
		couchesPrimaires = couches;
	}

	/** Couches ou chercher faute de route dans les primaires ; null : LocalisationInfo.LISTE_ROUTES_SECONDAIRES */
	public void setCouchesSecondaires(String[] couches) {
		couchesSecondaires = couches;
	}

	public void setRechercheAlertc(boolean recherche) {
		rechercheAlertc = recherche;
	}

	public void setRecherchePrpk(boolean recherche) {
		recherchePrpk = recherche;
	}

	/**
	 * Null means the shared lists of LocalisationInfo, read at each call, so changes to those
	 * lists apply to later searches.
	 */
	private String[] getCouchesPrimaires() {
		return couchesPrimaires != null ? couchesPrimaires : LocalisationInfo.LISTE_ROUTES_PRINCIPALES;
	}

	private String[] getCouchesSecondaires() {
		return couchesSecondaires != null ? couchesSecondaires : LocalisationInfo.LISTE_ROUTES_SECONDAIRES;
	}

	// -----------------------------------------------------------
	// -- Initialisation
	// -----------------------------------------------------------

	/**
	 * Depart sur le troncon le plus proche du point, dans les couches primaires puis secondaires, a
	 * moins de LocalisationInfo.margeRechercheRoute ; sans troncon, localisation sans route si elle
	 * est autorisee.
	 */
	public void initialiser(GeoPoint point) throws ErreurLocalisation, ErreurTriTroncon {
		// Secondary layers are searched only when no primary troncon lies within the margin, so a
		// secondary troncon never replaces a farther primary one.
		GeoPositionnement gp = rechercherRoute(getCouchesPrimaires(), point);
		if (gp == null)
			gp = rechercherRoute(getCouchesSecondaires(), point);
		// Without any troncon the bare point becomes the departure, which the next overload
		// accepts only when a location without road is allowed.
		initialiser(gp != null ? gp : new GeoPositionnement(point));
	}

	private static GeoPositionnement rechercherRoute(String[] couches, GeoPoint point) {
		// Candidates from all layers are pooled so the closest projection wins whatever its layer.
		Vector<InfoTroncon> troncons = new Vector<InfoTroncon>();
		// The layer search takes an integer radius, so the margin is rounded up, e.g. 1500.2 m
		// becomes 1501 m; the exact margin is applied again on the projection.
		for (String nom : couches)
			troncons.addAll(Recherche.getTroncons(LocalisationInfo.getCouche(nom), point, (int) Math.ceil(LocalisationInfo.margeRechercheRoute)));
		return Recherche.getPositionnementProcheAtPoint(troncons, point, LocalisationInfo.margeRechercheRoute);
	}

	/**
	 * Depart sur le positionnement : le tri de sa route (ou de sa bretelle) est fait. Un
	 * positionnement sans troncon donne une localisation sans route si elle est autorisee.
	 */
	public void initialiser(GeoPositionnement positionnement) throws ErreurLocalisation, ErreurTriTroncon {
		// Everything from an earlier location is dropped first, so a throw below leaves
		// initialisee false rather than a half-updated location.
		initialisee = false;
		positionnee = false;
		pointFin = null;
		dernierPositionnement = null;
		tri = null;
		sens.initialiser();
		// A positionnement that did not project on any troncon is treated like null.
		if (positionnement == null || !positionnement.estPositionne()) {
			if (!autoriserLocalisationSansRoute)
				throw new ErreurLocalisation("#--> ERREUR AUCUNE ROUTE A PROXIMITE " + (positionnement == null ? "" : positionnement.getPoint()));
			sansRoute = true;
			geoPositionnement = positionnement;
		} else {
			sansRoute = false;
			geoPositionnement = positionnement;
			// The sort may throw ErreurTriTroncon, in which case initialisee stays false.
			initialiserTri(positionnement);
		}
		initialisee = true;
	}

	/**
	 * Trie la route du positionnement (par defaut celui de depart) dans le sens du chainage :
	 * TriBretelle sur une bretelle, TriRoute sinon.
	 */
	public void initialiserTri(GeoPositionnement positionnement) throws ErreurLocalisation, ErreurTriTroncon {
		// Null means the current departure, e.g. to sort again after the sense has changed.
		if (positionnement == null)
			positionnement = geoPositionnement;
		if (positionnement == null || positionnement.getTroncon() == null)
			throw new ErreurTriTroncon("#--> ERREUR AUCUN TRONCON A TRIER");
		// A bretelle gets its own sort; its associated road is then reached through
		// TriBretelle.getTriRouteAssociee.
		if (LocalisationInfo.estBretelle(positionnement.getTroncon())) {
			// The existing sort object is kept and re-initialised when it already has the right
			// kind.
			if (!(tri instanceof TriBretelle))
				tri = new TriBretelle();
			tri.initialiser(positionnement);
			tri.trier();
		} else {
			if (!(tri instanceof TriRoute))
				tri = new TriRoute();
			// The road is then sorted along the chaining sense held by sens.
			tri.initialiser(positionnement);
			((TriRoute) tri).trier(sens.getSensChainageOk());
		}
		// les PR et les localisants ALERT-C croissent dans le sens de numerisation
		boolean sensReference = !tri.getTronconDepart().estInverse();
		// True when the first troncon of the sort is traversed in digitisation order.
		sens.setSensRoutePrpkOk(sensReference);
		sens.setSensRouteAlertcOk(sensReference);
	}

	/**
	 * Apres un nouveau tri (changement de sens) : le depart devient celui du tri ; s'il etait la fin,
	 * l'ancien depart devient la fin. Avec initEvenement, le sens de l'evenement devient celui du
	 * referentiel.
	 */
	public void reinitialiser(boolean initEvenement) throws ErreurLocalisation {
		// Only a sort that now starts from another positionnement changes the departure; the
		// positionnements are compared by identity, not by position.
		if (tri != null && tri.getGeoPositionnement() != geoPositionnement) {
			GeoPositionnement ancienDepart = geoPositionnement;
			// Example: departure A, end B; a sort rebuilt from B makes B the departure and A's
			// point the new end.
			if (tri.getGeoPositionnement() == dernierPositionnement && pointFin != null)
				pointFin = ancienDepart.getPoint();
			geoPositionnement = tri.getGeoPositionnement();
		}
		// The end positionnement is cleared either way; the next relocaliser recomputes it from
		// pointFin.
		dernierPositionnement = null;
		// A two-way event keeps its sense; any other takes the referential sense.
		if (initEvenement && !sens.getDoubleSens())
			sens.set(sens.getSensReferentiel());
		positionnee = false;
	}

	// -----------------------------------------------------------
	// -- Localisation
	// -----------------------------------------------------------

	/**
	 * Calcule le sens, les PR + distance et les localisants ALERT-C du depart et de la fin, les
	 * points et la longueur entre les deux.
	 */
	public void relocaliser() throws ErreurLocalisation, ErreurTriTroncon {
		if (!initialisee)
			throw new ErreurLocalisation("#--> ERREUR LOCALISATION NON INITIALISEE");
		// Results are reset first so a throw below leaves empty PRs and null ALERT-C localisants.
		prDebut = new LocalisantPr();
		prFin = new LocalisantPr();
		alertcDebut = null;
		alertcFin = null;
		// Without road the length is the straight-line length between the departure and end
		// points, 0 for a single point.
		if (sansRoute) {
			estRoutePrpk = false;
			estRouteAlertc = false;
			listePoints = new GeoPoints();
			listePoints.add(geoPositionnement.getPoint());
			if (pointFin != null)
				listePoints.add(pointFin);
			longueur = Geometry.calculerLongueur(listePoints);
			positionnee = true;
			return;
		}
		// On a bretelle the referential is read on the associated road's first troncon when there
		// is one.
		InfoTroncon route = getTronconRoute() != null ? getTronconRoute() : getTroncon();
		// These flags tell callers whether the road carries PRs and an ALERT-C code, each only if
		// its search is on.
		estRoutePrpk = recherchePrpk && aDesPr(route);
		estRouteAlertc = rechercheAlertc && !LocalisationInfo.estVide(route.getValeur(LocalisationInfo.CHAMP_ALERTC));
		// Sens is updated before any localisant is built because getLocalisantAlertc reads its
		// DATEX sense.
		sens.miseAJour();

		DistanceInfo info = null;
		if (pointFin != null) {
			info = distance.distanceAtPoint(pointFin);
			// The end is projected on the sorted road again; a zero distance and a point outside
			// the margin both fail.
			dernierPositionnement = positionnementFin(pointFin);
			if (info.estNulle() || dernierPositionnement == null)
				throw new ErreurLocalisation("#--> ERREUR POINT DE FIN HORS DE LA ROUTE " + pointFin);
			listePoints = info.getPoints();
			longueur = info.getDistance();
		} else {
			listePoints = new GeoPoints();
			listePoints.add(geoPositionnement.getPoint());
			longueur = 0;
		}
		// For a single-point location the end localisants equal the departure ones.
		GeoPositionnement fin = dernierPositionnement != null ? dernierPositionnement : geoPositionnement;
		if (estRoutePrpk) {
			prDebut = getLocalisantPr(geoPositionnement);
			prFin = getLocalisantPr(fin);
		}
		// ALERT-C localisants are built whenever the search is on, even when estRouteAlertc is
		// false; a non-numeric code gives null.
		if (rechercheAlertc) {
			alertcDebut = getLocalisantAlertc(geoPositionnement);
			alertcFin = getLocalisantAlertc(fin);
		}
		positionnee = true;
	}

	/**
	 * Localisation entre deux PR + distance de la route axe. Avec positionSecondaire, l'evenement
	 * est dans l'autre sens.
	 */
	public void relocaliser(LocalisantPr debut, LocalisantPr fin, String axe, boolean positionSecondaire) throws ErreurLocalisation,
			ErreurTriTroncon {
		// Troncons are found by road name, in the secondary layers only when no primary troncon
		// has that name.
		Vector<InfoTroncon> troncons = Recherche.getTroncons(getCouchesPrimaires(), LocalisationInfo.CHAMP_NOM, axe);
		if (troncons.isEmpty())
			troncons = Recherche.getTroncons(getCouchesSecondaires(), LocalisationInfo.CHAMP_NOM, axe);
		GeoPositionnement gpDebut = getPositionnementAtPr(troncons, debut);
		if (gpDebut == null)
			throw new ErreurLocalisation("#--> ERREUR PR " + debut + " INTROUVABLE SUR " + axe);
		GeoPositionnement gpFin = null;
		// The end is ignored when absent, empty or equal to the departure, which gives a
		// single-point location.
		if (fin != null && !fin.estNulle() && !fin.equals(debut, true)) {
			gpFin = getPositionnementAtPr(troncons, fin);
			if (gpFin == null)
				throw new ErreurLocalisation("#--> ERREUR PR " + fin + " INTROUVABLE SUR " + axe);
		}
		// initialiser clears pointFin, so the end point is set only after it.
		initialiser(gpDebut);
		if (gpFin != null)
			pointFin = gpFin.getPoint();
		relocaliser();
		// The second relocaliser runs on the reversed sense, so the stored results describe the
		// event in the opposite sense.
		if (positionSecondaire) {
			sens.changer();
			relocaliser();
		}
	}

	/**
	 * Etend la localisation jusqu'au point, le long de la route.
	 *
	 * @return vrai si le point est sur la route, dans la marge de recherche
	 */
	public boolean distanceAtPoint(GeoPoint point) {
		// Refused before initialisation, without road or without sort; the location is then
		// unchanged.
		if (!initialisee || sansRoute || tri == null)
			return false;
		DistanceInfo info = distance.distanceAtPoint(point);
		GeoPositionnement fin = positionnementFin(point);
		if (info.estNulle() || fin == null)
			return false;
		// State is written only after both checks pass; PR and ALERT-C results wait for the next
		// relocaliser.
		pointFin = point;
		dernierPositionnement = fin;
		listePoints = info.getPoints();
		longueur = info.getDistance();
		return true;
	}

	/** Positionnement sur la route triee (ou la bretelle et sa route) le plus proche du point */
	private GeoPositionnement positionnementFin(GeoPoint point) {
		// Restricted to the troncons chained by the sort, within the search margin.
		GeoPositionnement gp = Recherche.getPositionnementProcheAtPoint(tri, point, LocalisationInfo.margeRechercheRoute);
		if (tri.estBretelle() && ((TriBretelle) tri).getTriRouteAssociee() != null) {
			GeoPositionnement route = Recherche.getPositionnementProcheAtPoint(((TriBretelle) tri).getTriRouteAssociee(), point,
					LocalisationInfo.margeRechercheRoute);
			// Keeps the closer projection, and the road's one when the bretelle gives none.
			if (gp == null || (route != null && route.getDistanceProjection() < gp.getDistanceProjection()))
				gp = route;
		}
		return gp;
	}

	/** Vrai si le troncon porte un PR */
	private static boolean aDesPr(InfoTroncon troncon) {
		String pr = troncon.getValeur(LocalisationInfo.CHAMP_PR_DEBUT);
		// A PR debut of "-1" counts as absent; a list of intermediate PRs alone is enough.
		return (!LocalisationInfo.estVide(pr) && !pr.equals("-1")) || !LocalisationInfo.estVide(troncon.getValeur(LocalisationInfo.CHAMP_LISTE_PR));
	}

	/** Abscisse du positionnement depuis le debut de numerisation de son troncon */
	private static int getAbscisse(GeoPositionnement gp) {
		// For an inverted troncon the distance on the fin side is taken, so the abscissa counts
		// from the digitisation start.
		return gp.getTroncon().estInverse() ? gp.getDistanceFin() : gp.getDistanceDebut();
	}

	/**
	 * PR + distance du positionnement : le dernier PR intermediaire avant lui (les baionnettes,
	 * "12+5", exceptees), ou le PR de debut du troncon et son abscisse.
	 */
	private static LocalisantPr getLocalisantPr(GeoPositionnement gp) {
		InfoTroncon t = gp.getTroncon();
		int abscisse = getAbscisse(gp);
		String pr = t.getValeur(LocalisationInfo.CHAMP_PR_DEBUT);
		// Default result: the troncon's first PR, with the start's offset from it added, e.g.
		// offset 150 and abscissa 1000 give 1150.
		long distancePr = abscisse + Math.round(GLS.getDouble(t.getValeur(LocalisationInfo.CHAMP_ABSCISSE_PR_DEBUT), 0));
		String[] prs = t.getValeur(LocalisationInfo.CHAMP_LISTE_PR).split(";");
		String[] abscisses = t.getValeur(LocalisationInfo.CHAMP_LISTE_ABSCISSE_PR).split(";");
		double max = -1;
		// The two lists are walked in step up to the length of the shorter one.
		for (int i = 0; i < prs.length && i < abscisses.length; i++) {
			double ac = GLS.getDouble(abscisses[i], -1);
			// Keeps the intermediate PR with the largest abscissa not beyond the positionnement:
			// with PRs "13;14" at "800;1800" and abscissa 1000, PR 13 wins with distance 200; PRs
			// containing "+" and negative or unreadable abscissas are skipped.
			if (!LocalisationInfo.estVide(prs[i]) && !prs[i].contains("+") && ac >= 0 && abscisse >= ac && ac > max) {
				max = ac;
				pr = prs[i].trim();
				distancePr = Math.round(abscisse - ac);
			}
		}
		// An empty or "-1" PR yields an empty localisant, with no road name.
		if (LocalisationInfo.estVide(pr) || pr.equals("-1"))
			return new LocalisantPr();
		LocalisantPr localisant = new LocalisantPr(pr, distancePr);
		localisant.setRoute(t.getNom());
		return localisant;
	}

	/** Positionnement au PR + distance sur un des troncons ; null si aucun ne le porte */
	private static GeoPositionnement getPositionnementAtPr(Vector<InfoTroncon> troncons, LocalisantPr localisant) {
		if (localisant == null || localisant.estNulle())
			return null;
		for (InfoTroncon t : troncons) {
			Vector<String> prs = new Vector<String>();
			Vector<Double> origines = new Vector<Double>();
			prs.add(t.getValeur(LocalisationInfo.CHAMP_PR_DEBUT));
			// The PR debut lies before the troncon start by its offset, hence the negative origin:
			// PR 12 with offset 150 and distance 400 gives abscissa 250.
			origines.add(-GLS.getDouble(t.getValeur(LocalisationInfo.CHAMP_ABSCISSE_PR_DEBUT), 0));
			String[] liste = t.getValeur(LocalisationInfo.CHAMP_LISTE_PR).split(";");
			String[] abscisses = t.getValeur(LocalisationInfo.CHAMP_LISTE_ABSCISSE_PR).split(";");
			for (int i = 0; i < liste.length && i < abscisses.length; i++) {
				prs.add(liste[i]);
				origines.add(GLS.getDouble(abscisses[i], -1));
			}
			for (int i = 0; i < prs.size(); i++) {
				// PRs are compared as EntitePr after trimming, so blanks around a listed PR do not
				// matter.
				if (LocalisationInfo.estVide(prs.get(i)) || !new EntitePr(prs.get(i).trim()).equals(localisant.getEntitePr()))
					continue;
				double abscisse = origines.get(i) + localisant.getDistancePr();
				// The troncon is accepted only if the abscissa falls on it, with half a metre of
				// tolerance at the end; otherwise the next entry or troncon is tried, so the first
				// match in list order wins.
				if (abscisse >= 0 && abscisse <= t.getLongueur() + 0.5)
					return new GeoPositionnement(pointA(t, abscisse), t);
			}
		}
		return null;
	}

	/** Point a l'abscisse curviligne du troncon */
	private static GeoPoint pointA(InfoTroncon t, double abscisse) {
		GeoPoints pts = t.getPoints();
		// Segment lengths are subtracted until the abscissa falls within one, the last segment
		// being clamped to its end: points (0,0),(3,4),(3,10) and abscissa 7 leave 2 on the second
		// segment of length 6, giving (3,6).
		for (int i = 0; i < pts.size() - 1; i++) {
			GeoPoint a = pts.get(i), b = pts.get(i + 1);
			double l = Math.hypot(b.getX() - a.getX(), b.getY() - a.getY());
			if (abscisse <= l || i == pts.size() - 2) {
				// A zero-length segment returns its start point.
				double r = l == 0 ? 0 : Math.min(1, abscisse / l);
				return new GeoPoint(a.getX() + r * (b.getX() - a.getX()), a.getY() + r * (b.getY() - a.getY()));
			}
			abscisse -= l;
		}
		// Reached only with fewer than two points.
		return pts.firstElement();
	}

	/** Localisant ALERT-C du positionnement : le code du troncon et l'abscisse depuis son debut */
	private LocalisantAlertc getLocalisantAlertc(GeoPositionnement gp) {
		String code = gp.getTroncon().getValeur(LocalisationInfo.CHAMP_ALERTC);
		// A missing or non-numeric code gives no localisant rather than an error.
		if (!GLS.estNumerique(code))
			return null;
		// The entity comes from ListeEntiteAlertc by code, and the offset is the digitisation
		// abscissa.
		return new LocalisantAlertc(ListeEntiteAlertc.getLocalisant(Long.parseLong(code)), getAbscisse(gp), sens.getSensDatex());
	}

	// -----------------------------------------------------------
	// -- Etat et resultats
	// -----------------------------------------------------------

	public boolean estInitialisee() {
		return initialisee;
	}

	public boolean estPositionnee() {
		return positionnee;
	}

	public boolean estSansRoute() {
		return sansRoute;
	}

	public GeoPositionnement getGeoPositionnement() {
		return geoPositionnement;
	}

	public GeoPositionnement getDernierPositionnement() {
		return dernierPositionnement;
	}

	public boolean getEstRoutePrpk() {
		return estRoutePrpk;
	}

	public boolean getEstRouteAlertc() {
		return estRouteAlertc;
	}

	/** Points du depart a la fin le long de la route */
	public GeoPoints getListePoints() {
		return listePoints;
	}

	/** Longueur en metres */
	public double getLongueur() {
		return longueur;
	}

	/**
	 * Overrides the computed length until the next relocaliser or distanceAtPoint.
	 */
	public void setLongueur(double longueur) {
		this.longueur = longueur;
	}

	public LocalisantPr getPrDebut() {
		return prDebut;
	}

	public LocalisantPr getPrFin() {
		return prFin;
	}

	public LocalisantAlertc getLocalisantAlertcDebut() {
		return alertcDebut;
	}

	public LocalisantAlertc getLocalisantAlertcFin() {
		return alertcFin;
	}

	/** Nom de la route du depart, "" sans route */
	public String getRoute() {
		// Name of the departure troncon, which on a bretelle is the bretelle's own name, not the
		// road's.
		return getTroncon() == null ? "" : getTroncon().getNom();
	}

	public Sens getSens() {
		return sens;
	}

	public Tri getTri() {
		return tri;
	}

	/** Troncon de depart */
	public InfoTroncon getTroncon() {
		return geoPositionnement == null ? null : geoPositionnement.getTroncon();
	}

	/** Troncon de la route : celui du depart, ou sur une bretelle celui de sa route */
	public InfoTroncon getTronconRoute() {
		// Null without sort, and on a bretelle without associated road.
		if (tri == null)
			return null;
		if (tri.estBretelle())
			return ((TriBretelle) tri).getTriRouteAssociee() == null ? null : ((TriBretelle) tri).getTriRouteAssociee().getTronconDepart();
		return tri.getTronconDepart();
	}
}
