/*
 * Projects a point onto a road section and keeps the nearest segment, the projected point, the
 * perpendicular distance and the distances along the section to both ends. repositionner orients
 * the InfoTroncon's points first, so the distances follow the travel direction set by its inverse
 * flag. repositionnerSiPlusProche computes a fresh projection and adopts it only if it is closer
 * and within distanceProjectionMaximum. This lets a caller feed in many sections and end on the
 * nearest. initialiserPositionnement returns to the unpositioned state.
 */
package gls.geometry;

import symelin.Enregistrement;
import symelin.ICouche;

import gls.localisation.InfoTroncon;
import gls.localisation.tri.Tri;

import java.util.Vector;

/**
 * Projection d'un point sur un troncon : le point projete, sa distance au point, le segment touche
 * et les distances curvilignes depuis le debut et jusqu'a la fin du troncon, dans le sens de
 * parcours du troncon.
 */
public class GeoPositionnement {

	/** Point a positionner */
	private GeoPoint point;
	private InfoTroncon troncon;
	private GeoPoint pointProjete;
	/**
	 * Double.MAX_VALUE means no projection yet, so any real distance compares as closer.
	 */
	private double distanceProjection = Double.MAX_VALUE;
	/**
	 * Left at Double.MAX_VALUE, it places no limit on repositionnerSiPlusProche.
	 */
	private double distanceProjectionMaximum = Double.MAX_VALUE;
	/** Indice du point de debut du segment touche, -1 si non positionne */
	private int indicePoint = -1;
	private double distanceDebut;
	private double distanceFin;

	/** Point non encore positionne */
	public GeoPositionnement(GeoPoint point) {
		this.point = point;
	}

	public GeoPositionnement(GeoPoint point, InfoTroncon troncon) {
		this.point = point;
		repositionner(troncon);
	}

	public GeoPositionnement(GeoPoint point, Enregistrement enregistrement, ICouche couche) {
		this(point, new InfoTroncon(enregistrement, couche));
	}

	public boolean estPositionne() {
		return troncon != null && indicePoint >= 0;
	}

	/** Distance du point a son projete ; Double.MAX_VALUE sans positionnement */
	public double getDistanceProjection() {
		return estPositionne() ? distanceProjection : Double.MAX_VALUE;
	}

	/** Metres du debut du troncon au projete */
	public int getDistanceDebut() {
		return (int) Math.round(distanceDebut);
	}

	/** Metres du projete a la fin du troncon */
	public int getDistanceFin() {
		return (int) Math.round(distanceFin);
	}

	public int getIndicePoint() {
		return indicePoint;
	}

	/** Le point projete, ou le point lui-meme sans positionnement */
	public GeoPoint getPoint() {
		return pointProjete != null ? pointProjete : point;
	}

	/** Points du troncon avant le projete */
	public GeoPoints getPointsDebut() {
		// Points 0 to indicePoint inclusive, the last being the start of the segment that was hit.
		// Call this only after a successful positioning, since troncon is used directly.
		return troncon.getPoints(0, indicePoint);
	}

	/** Points du troncon apres le projete */
	public GeoPoints getPointsFin() {
		// For a one-point section the range runs from 1 to 0 and is empty.
		return troncon.getPoints(indicePoint + 1, troncon.getNbPoints() - 1);
	}

	public InfoTroncon getTroncon() {
		return troncon;
	}

	public void setDistanceProjectionMaximum(double distance) {
		distanceProjectionMaximum = distance;
	}

	public void initialiserPositionnement() {
		troncon = null;
		pointProjete = null;
		indicePoint = -1;
		distanceProjection = Double.MAX_VALUE;
		distanceDebut = 0;
		distanceFin = 0;
	}

	/** Reprojette sur le troncon courant, par exemple apres un changement de son sens. */
	public void repositionner() {
		if (troncon != null)
			repositionner(troncon);
	}

	/** Projette le point sur le troncon, quelle que soit la distance. */
	public void repositionner(InfoTroncon info) {
		initialiserPositionnement();
		if (info == null || info.getNbPoints() == 0)
			return;
		// Reorders the section's own point list in place, even when a caller later rejects this
		// projection.
		info.orienter();
		GeoPoints pts = info.getPoints();
		double cumul = 0;
		double meilleur = Double.MAX_VALUE;
		// With a single point the loop still runs once with a and b the same point: l2 = 0 and t =
		// 0, so the projection is that point.
		for (int i = 0; i < Math.max(1, pts.size() - 1); i++) {
			GeoPoint a = pts.get(i);
			GeoPoint b = pts.get(Math.min(i + 1, pts.size() - 1));
			double dx = b.getX() - a.getX(), dy = b.getY() - a.getY();
			double l2 = dx * dx + dy * dy;
			// t is the position of the perpendicular's foot along a to b. For a = (0,0), b =
			// (10,0) and point (4,3), t = 40/100 = 0.4, which gives (4,0), d = 3 and distanceDebut
			// = cumul + 4.
			double t = l2 == 0 ? 0 : ((point.getX() - a.getX()) * dx + (point.getY() - a.getY()) * dy) / l2;
			// Clamping to [0,1] keeps the projection on the segment, so a point beyond either end
			// projects onto that end.
			t = Math.max(0, Math.min(1, t));
			double px = a.getX() + t * dx, py = a.getY() + t * dy;
			double d = Math.hypot(point.getX() - px, point.getY() - py);
			// The strict comparison keeps the earlier segment on a tie.
			if (d < meilleur) {
				meilleur = d;
				indicePoint = i;
				pointProjete = new GeoPoint(px, py);
				distanceDebut = cumul + t * Math.sqrt(l2);
			}
			cumul += Math.sqrt(l2);
		}
		troncon = info;
		distanceProjection = meilleur;
		// Section length minus the distance from the start, floored at 0 against rounding.
		distanceFin = Math.max(0, info.getLongueur() - distanceDebut);
	}

	/**
	 * Projette sur le troncon et garde ce positionnement s'il est plus proche que le courant et dans
	 * la distance maximum.
	 *
	 * @return vrai si le positionnement a change
	 */
	public boolean repositionnerSiPlusProche(InfoTroncon info) {
		if (info == null)
			return false;
		// The trial constructor projects whatever the distance; the limits are checked on the next
		// line.
		GeoPositionnement essai = new GeoPositionnement(point, info);
		// getDistanceProjection returns Double.MAX_VALUE when not positioned, so the first section
		// within the limit always wins. A tie keeps the current one.
		if (!essai.estPositionne() || essai.distanceProjection > distanceProjectionMaximum || essai.distanceProjection >= getDistanceProjection())
			return false;
		troncon = essai.troncon;
		pointProjete = essai.pointProjete;
		indicePoint = essai.indicePoint;
		distanceProjection = essai.distanceProjection;
		distanceDebut = essai.distanceDebut;
		distanceFin = essai.distanceFin;
		return true;
	}

	public boolean repositionnerSiPlusProche(Vector<InfoTroncon> liste) {
		boolean change = false;
		if (liste != null) {
			for (InfoTroncon info : liste)
				change |= repositionnerSiPlusProche(info);
		}
		return change;
	}

	/** Sur les troncons chaines du tri */
	public boolean repositionnerSiPlusProche(Tri tri) {
		boolean change = false;
		for (int i = 0; tri != null && i < tri.getNbTroncons(); i++)
			change |= repositionnerSiPlusProche(tri.getTronconSansException(i));
		return change;
	}
}
