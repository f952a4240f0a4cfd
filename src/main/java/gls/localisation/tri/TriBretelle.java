/*
 * Sorts a ramp: it chains the ramp's segments in travel direction from the start segment, then
 * looks for a non-ramp, non-roundabout road at the ramp's first point, or failing that at its last
 * point. When a road is found, it builds and sorts a TriRoute from that junction. Distances along
 * the ramp are summed over the chain in chain order. trier must run after initialiser, because it
 * reads the start positioning and fills both lists.
 */
package gls.localisation.tri;

import symelin.Enregistrement;
import symelin.ICouche;

import gls.geometry.GeoPoint;
import gls.geometry.GeoPositionnement;
import gls.localisation.InfoTroncon;
import gls.localisation.LocalisationInfo;
import gls.localisation.recherche.Recherche;

import java.util.Vector;

/**
 * Tri d'une bretelle : ses troncons chaines dans le sens de circulation, et la route a laquelle
 * elle se raccorde, par son debut ("d") ou a defaut par sa fin ("f").
 */
public class TriBretelle extends Tri {

	private BretelleInfo bretelleInfo = null;
	private TriRoute triRoute = null;

	public TriBretelle() {
		super();
	}

	@Override
	public void initialiser(GeoPositionnement positionnement) {
		geoPositionnement = positionnement;
		nomRoute = positionnement.getTroncon().getNom();
	}

	@Override
	public void trier() {
		// The direction must be set first: it reprojects the positioning that getDistanceDebut and
		// getDistanceFin read afterwards.
		initialiserInversionTronconDepart(true);
		listeTronconSuivant = getTronconsSuivant(getTronconDepart().getTroncon(), getTronconDepart().getCouche());
		listeTronconPrecedent = getTronconsPrecedent(getTronconDepart().getTroncon(), getTronconDepart().getCouche());
		// Chain index 0 is the farthest preceding segment, oriented, so its first point is where
		// the ramp begins in travel direction.
		bretelleInfo = rechercherRoute(getTronconSansException(0).getPoints().firstElement(), BretelleInfo.POSITION_DEBUT);
		if (bretelleInfo == null)
			bretelleInfo = rechercherRoute(getTronconSansException(getNbTroncons() - 1).getPoints().lastElement(), BretelleInfo.POSITION_FIN);
		// The previous road is reset, so a ramp that no longer touches any road reports none.
		triRoute = null;
		if (bretelleInfo != null) {
			triRoute = new TriRoute(bretelleInfo);
			triRoute.trier(true);
		}
		LocalisationInfo.ecrireLog("+--> Bretelle " + nomRoute + " : " + getNbTroncons() + " troncons, route " + (triRoute == null ? "aucune" : triRoute.nomRoute));
	}

	/** Positionnement sur une route (ni bretelle ni rond-point) qui passe par le point */
	private static BretelleInfo rechercherRoute(GeoPoint point, String position) {
		Vector<InfoTroncon> troncons = new Vector<InfoTroncon>();
		for (String[] noms : new String[][] { LocalisationInfo.LISTE_ROUTES_PRINCIPALES, LocalisationInfo.LISTE_ROUTES_SECONDAIRES }) {
			for (String nom : noms) {
				// Ramp and roundabout layers are skipped, so a ramp is never attached to another
				// ramp or to a roundabout.
				if (!nom.equals(LocalisationInfo.COUCHE_BRETELLE) && !nom.equals(LocalisationInfo.COUCHE_ROND_POINT))
					troncons.addAll(Recherche.getTroncons(LocalisationInfo.getCouche(nom), point, 1));
			}
		}
		// The closest positioning among all gathered segments wins; null means no road was found
		// near the point.
		GeoPositionnement gp = Recherche.getPositionnementProcheAtPoint(troncons, point, 1.0);
		return gp == null ? null : new BretelleInfo(gp, position);
	}

	@Override
	public Vector getTronconsSuivant(Enregistrement enregistrement, ICouche couche) {
		return parcourir(LocalisationInfo.getListeTronconBretelle(), depart(enregistrement, couche), true);
	}

	@Override
	public Vector getTronconsPrecedent(Enregistrement enregistrement, ICouche couche) {
		return parcourir(LocalisationInfo.getListeTronconBretelle(), depart(enregistrement, couche), false);
	}

	public BretelleInfo getBretelleInfoAssociee() {
		return bretelleInfo;
	}

	public TriRoute getTriRouteAssociee() {
		return triRoute;
	}

	/** Metres du debut de la bretelle au positionnement */
	public int getDistanceDebut() {
		int distance = geoPositionnement.getDistanceDebut();
		int depart = getIndiceTronconAtIdgdf(getTronconDepart().getIdgdf());
		// Adds the truncated length of each segment before the start. Example: lengths 120.7 and
		// 80.4, with the start at index 2 and 15 m into it, give 15 + 120 + 80 = 215. An index of
		// -1 adds nothing.
		for (int i = 0; i < depart; i++)
			distance += (int) getTronconSansException(i).getLongueur();
		return distance;
	}

	/** Metres du positionnement a la fin de la bretelle */
	public int getDistanceFin() {
		int distance = geoPositionnement.getDistanceFin();
		// Adds the lengths of the segments after the start index, each truncated to whole metres
		// as in getDistanceDebut.
		for (int i = getIndiceTronconAtIdgdf(getTronconDepart().getIdgdf()) + 1; i < getNbTroncons(); i++)
			distance += (int) getTronconSansException(i).getLongueur();
		return distance;
	}

	@Override
	public boolean estBretelle() {
		return true;
	}
}
