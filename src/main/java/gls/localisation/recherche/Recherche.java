/*
 * Static searches over the map layers registered in LocalisationInfo: troncons by field value or
 * by distance to a point, the closest projection of a point on candidate troncons, the
 * opposite-direction troncon of a road, and the commune at or near a point. Each troncon search
 * wraps fresh InfoTroncon objects, so changes made on them, such as setInverse in
 * getTronconEnFace, touch no earlier result. Null layers give empty results rather than errors.
 */
package gls.localisation.recherche;

import symelin.Enregistrement;
import symelin.ICouche;

import gls.geometry.GeoPoint;
import gls.geometry.GeoPoints;
import gls.geometry.GeoPositionnement;
import gls.localisation.InfoTroncon;
import gls.localisation.Localisation;
import gls.localisation.LocalisationInfo;
import gls.localisation.tri.Tri;

import java.util.Vector;

/**
 * Recherches de troncons et de communes dans les couches de la carte.
 */
public class Recherche {

	/** Troncons de la couche dont le champ vaut la valeur */
	public static Vector<InfoTroncon> getTroncons(ICouche couche, int champ, String valeur) {
		Vector<InfoTroncon> troncons = new Vector<InfoTroncon>();
		// A null value returns an empty list without querying the layer.
		if (couche != null && valeur != null) {
			for (Enregistrement e : couche.getDon().getEnreg(champ, valeur))
				troncons.add(new InfoTroncon(e, couche));
		}
		return troncons;
	}

	/** Troncons des couches nommees dont le champ vaut la valeur */
	public static Vector<InfoTroncon> getTroncons(String[] nomsCouches, int champ, String valeur) {
		Vector<InfoTroncon> troncons = new Vector<InfoTroncon>();
		// Results of the named layers are appended in the given order; unknown names add nothing.
		for (int i = 0; nomsCouches != null && i < nomsCouches.length; i++)
			troncons.addAll(getTroncons(LocalisationInfo.getCouche(nomsCouches[i]), champ, valeur));
		return troncons;
	}

	/** Troncons de la couche a moins de distanceMax metres du point, du plus proche au plus lointain */
	public static Vector<InfoTroncon> getTroncons(ICouche couche, GeoPoint point, int distanceMax) {
		Vector<InfoTroncon> troncons = new Vector<InfoTroncon>();
		if (couche != null) {
			// The first element of the returned array holds entity numbers; each is mapped to its
			// data record through the entity's record number.
			Vector<Integer> entites = (Vector<Integer>) couche.getCont().getAllNumEntXYAndDistance(point.getX(), point.getY(), distanceMax)[0];
			for (Integer ent : entites)
				troncons.add(new InfoTroncon(couche.getDon().getEnreg(couche.getCont().getEnt(ent).getNum()), couche));
		}
		return troncons;
	}

	/** Positionnement sur le plus proche des troncons, a moins de distanceMax ; null si aucun */
	public static GeoPositionnement getPositionnementProcheAtPoint(Vector<InfoTroncon> troncons, GeoPoint point, double distanceMax) {
		GeoPositionnement positionnement = new GeoPositionnement(point);
		// Troncons beyond the maximum are not kept; without any, the positionnement stays
		// unpositioned and null is returned.
		positionnement.setDistanceProjectionMaximum(distanceMax);
		positionnement.repositionnerSiPlusProche(troncons);
		return positionnement.estPositionne() ? positionnement : null;
	}

	/** Positionnement sur le plus proche des troncons chaines du tri, a moins de distanceMax ; null si aucun */
	public static GeoPositionnement getPositionnementProcheAtPoint(Tri tri, GeoPoint point, double distanceMax) {
		GeoPositionnement positionnement = new GeoPositionnement(point);
		positionnement.setDistanceProjectionMaximum(distanceMax);
		// Same search, over the troncons chained by the sort.
		positionnement.repositionnerSiPlusProche(tri);
		return positionnement.estPositionne() ? positionnement : null;
	}

	/**
	 * Le troncon de la meme route le plus proche du point de depart qui se parcourt dans l'autre
	 * sens (l'autre chaussee) ; null si aucun dans la marge de recherche.
	 */
	public static GeoPositionnement getTronconEnFace(Localisation localisation) {
		GeoPositionnement depart = localisation.getGeoPositionnement();
		if (depart == null || !depart.estPositionne())
			return null;
		InfoTroncon troncon = depart.getTroncon();
		double[] sens = direction(depart);
		GeoPositionnement enFace = null;
		// Candidates are the troncons of the same layer carrying the departure road name; the
		// departure troncon itself is skipped by identifier.
		for (InfoTroncon t : getTroncons(troncon.getCouche(), LocalisationInfo.CHAMP_NOM, troncon.getNom())) {
			if (t.getIdgdf().equals(troncon.getIdgdf()))
				continue;
			// A DF of "2" marks the troncon inverted before its direction is read.
			t.setInverse(t.getDF().equals("2"));
			GeoPositionnement gp = new GeoPositionnement(depart.getPoint(), t);
			double[] s = direction(gp);
			// Opposite when the dot product of the two segment directions is negative, e.g. (1,0)
			// and (-1,0.2) give -1; a perpendicular segment gives 0 and is not opposite.
			boolean oppose = sens[0] * s[0] + sens[1] * s[1] < 0;
			if (!oppose && t.estADoubleSens()) {
				// un double sens se parcourt aussi a l'envers
				t.setInverse(!t.estInverse());
				// The projection is recomputed after flipping so its segment and distances follow
				// the new order.
				gp.repositionner();
				oppose = true;
			}
			// The closest opposite troncon within the road search margin wins; ties keep the first
			// found.
			if (oppose && gp.getDistanceProjection() <= LocalisationInfo.margeRechercheRoute
					&& (enFace == null || gp.getDistanceProjection() < enFace.getDistanceProjection()))
				enFace = gp;
		}
		return enFace;
	}

	/** Direction de parcours du segment positionne */
	private static double[] direction(GeoPositionnement gp) {
		GeoPoints pts = gp.getTroncon().getPoints();
		// The index is clamped so that i+1 is the last point; a troncon of fewer than two points
		// gives a zero vector, whose dot product is never negative.
		int i = Math.min(gp.getIndicePoint(), pts.size() - 2);
		if (i < 0)
			return new double[] { 0, 0 };
		return new double[] { pts.get(i + 1).getX() - pts.get(i).getX(), pts.get(i + 1).getY() - pts.get(i).getY() };
	}

	/**
	 * La commune (couche des communes) qui contient le point ou en est la plus proche, a moins de
	 * distance metres ; null si aucune. Son champ 0 est son nom.
	 */
	public static Enregistrement rechercherPremiereCommuneDistance(GeoPoint point, int distance) {
		ICouche communes = LocalisationInfo.getCouche(LocalisationInfo.COUCHE_COMMUNE);
		if (communes == null)
			return null;
		int plusProche = -1;
		double min = distance;
		for (int ent = 0; ent < communes.getCont().getNbent(); ent++) {
			// A point inside a commune gets distance 0, so containing communes beat nearby ones.
			double d = communes.getCont().getEnt(ent).estDedans((float) point.getX(), (float) point.getY(), 0) > -1 ? 0
					: distanceAuContour(communes.getCont().getX(ent), communes.getCont().getY(ent), point);
			// The first candidate may equal the limit; later ones must be strictly closer, so ties
			// keep the lowest entity number.
			if (d <= min && (plusProche == -1 || d < min)) {
				min = d;
				plusProche = ent;
			}
		}
		return plusProche == -1 ? null : communes.getDon().getEnreg(communes.getCont().getEnt(plusProche).getNum());
	}

	/** Distance du point au contour ferme */
	private static double distanceAuContour(float[] x, float[] y, GeoPoint p) {
		// Stays at Double.MAX_VALUE for an empty contour.
		double min = Double.MAX_VALUE;
		for (int i = 0; i < x.length; i++) {
			// The modulo closes the ring by joining the last vertex back to the first.
			int j = (i + 1) % x.length;
			double dx = x[j] - x[i], dy = y[j] - y[i];
			double l2 = dx * dx + dy * dy;
			// Projection parameter clamped to the segment: segment (0,0)-(10,0) and point (4,3)
			// give t 0.4 and distance 3; a zero-length segment uses its vertex.
			double t = l2 == 0 ? 0 : Math.max(0, Math.min(1, ((p.getX() - x[i]) * dx + (p.getY() - y[i]) * dy) / l2));
			min = Math.min(min, Math.hypot(p.getX() - x[i] - t * dx, p.getY() - y[i] - t * dy));
		}
		return min;
	}
}
