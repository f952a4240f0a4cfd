/*
 * Chains the arcs of a roundabout in travel direction, starting from one arc, and tests whether
 * the associated route only enters it. initialiser sorts immediately: only the following arcs are
 * walked, and the walk stops before coming back to the start arc, so the chain goes once around.
 * estEnFinDeRoute then compares the end point of every arc with the endpoints of the route's
 * segments. setTriRoute must be called before estEnFinDeRoute for the route to be taken into
 * account.
 */
package gls.localisation.tri;

import symelin.Enregistrement;
import symelin.ICouche;

import gls.geometry.GeoPoint;
import gls.geometry.GeoPositionnement;
import gls.localisation.InfoTroncon;
import gls.localisation.LocalisationInfo;

import java.util.Vector;

/**
 * Tri des arcs d'un rond-point, depuis un de ses arcs, dans le sens de circulation ; il dit si la
 * route du tri de route associe s'arrete au rond-point.
 */
public class TriRondPoint extends Tri {

	private TriRoute triRoute = null;

	public TriRondPoint() {
		super();
	}

	public void setTriRoute(TriRoute triRoute) {
		this.triRoute = triRoute;
	}

	/** Tri depuis un arc du rond-point */
	public void initialiser(InfoTroncon arc) {
		// The positioning is placed on the arc's first point, so the sort starts from the very
		// beginning of that arc.
		InfoTroncon depart = new InfoTroncon(arc);
		initialiser(new GeoPositionnement(depart.getPoints().firstElement(), depart));
	}

	@Override
	public void initialiser(GeoPositionnement positionnement) {
		geoPositionnement = positionnement;
		nomRoute = positionnement.getTroncon().getNom();
		trier();
	}

	@Override
	public void trier() {
		initialiserInversionTronconDepart(true);
		listeTronconSuivant = getTronconsSuivant(getTronconDepart().getTroncon(), getTronconDepart().getCouche());
		// A new empty Vector is used, rather than a walk backward, so the chain is the start arc
		// followed by its successors and the cached chain sees a new reference.
		listeTronconPrecedent = new Vector();
	}

	/** Les arcs qui suivent, jusqu'a revenir au depart */
	@Override
	public Vector getTronconsSuivant(Enregistrement enregistrement, ICouche couche) {
		return parcourir(LocalisationInfo.getListeTronconRondPoint(), depart(enregistrement, couche), true);
	}

	@Override
	public Vector getTronconsPrecedent(Enregistrement enregistrement, ICouche couche) {
		return parcourir(LocalisationInfo.getListeTronconRondPoint(), depart(enregistrement, couche), false);
	}

	/**
	 * Vrai quand la route ne touche le rond-point qu'en un point au plus : elle y entre sans en
	 * ressortir.
	 */
	public boolean estEnFinDeRoute() {
		Vector<GeoPoint> touches = new Vector<GeoPoint>();
		for (int i = 0; i < getNbTroncons(); i++) {
			// In a chained ring, every junction point is the end point of some arc, so testing end
			// points alone covers them all.
			GeoPoint extremite = getTronconSansException(i).getPoints().lastElement();
			if (toucheLaRoute(extremite)) {
				boolean nouveau = true;
				for (GeoPoint p : touches)
					nouveau &= !egal(p, extremite);
				if (nouveau)
					touches.add(extremite);
			}
		}
		// Example: a route entering at A and leaving at B gives two points, so false. With no
		// route set, nothing touches, the count is 0, and the result is true.
		return touches.size() <= 1;
	}

	private boolean toucheLaRoute(GeoPoint p) {
		if (triRoute == null)
			return false;
		// Both the two-way and the one-way segments of the route are checked, and a null list is
		// skipped.
		for (Vector liste : new Vector[] { triRoute.getListeTronconsDoubleSens(), triRoute.getListeTronconsSensUnique() }) {
			for (int i = 0; liste != null && i < liste.size(); i++) {
				InfoTroncon t = (InfoTroncon) liste.get(i);
				if (t.getNbPoints() > 0 && (egal(t.getPoints().firstElement(), p) || egal(t.getPoints().lastElement(), p)))
					return true;
			}
		}
		return false;
	}

	@Override
	public boolean estBretelle() {
		return false;
	}
}
