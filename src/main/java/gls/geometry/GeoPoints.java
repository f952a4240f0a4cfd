/*
 * An ordered list of GeoPoint built on Vector, with helpers to append a single point, a whole
 * list, or a list in reverse order.
 */
package gls.geometry;

import java.util.Vector;

/**
 * Liste ordonnee de points (une polyligne).
 */
public class GeoPoints extends Vector<GeoPoint> {

	private static final long serialVersionUID = 1L;

	/** Ajoute un point, ou tous les points d'une liste ; tout autre objet est ignore. */
	public void ajouter(Object o) {
		// null and any other type fail both instanceof tests and add nothing.
		if (o instanceof GeoPoints)
			addAll((GeoPoints) o);
		else if (o instanceof GeoPoint)
			add((GeoPoint) o);
	}

	/** Ajoute les points de la liste du dernier au premier. */
	public void ajouterInverse(GeoPoints points) {
		for (int i = points.size() - 1; i >= 0; i--)
			add(points.get(i));
	}
}
