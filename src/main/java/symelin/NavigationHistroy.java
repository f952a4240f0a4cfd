/*
 * Stack of past map views. A map notes the zoom and origin it is leaving with setZoom and
 * setOrigine, ajoutNavigation pushes them as one Navigation, and getDerniereNavigation pops the
 * latest.
 */
package symelin;

import java.awt.geom.Point2D;
import java.util.Vector;

/**
 * Historique des vues de la carte : les cartes notent le zoom et l'origine
 * qu'elles quittent, puis ajoutent la vue notee a l'historique quand elles
 * redessinent.
 */
public class NavigationHistroy {

	private Vector<Navigation> historique = new Vector<Navigation>();
	private double ancienZoom = 1;
	private Point2D.Double ancienneOrigine = null;

	public NavigationHistroy() {
	}

	public void setZoom(double ancienZoom) {
		this.ancienZoom = ancienZoom;
	}

	public void setOrigine(Point2D.Double ancienneOrigine) {
		this.ancienneOrigine = ancienneOrigine;
	}

	/**
	 * Ajoute la vue notee a l'historique : rien tant qu'aucune origine n'est notee
	 * depuis le dernier ajout. Le zoom des cartes ne descend pas sous 1.
	 */
	public void ajoutNavigation() {
		if (ancienneOrigine == null)
			return;
		// Clearing the origin means a second call without a new setOrigine adds nothing. A noted
		// zoom of 0.5 is stored as 1.
		historique.add(new Navigation(Math.max(ancienZoom, 1), ancienneOrigine.x, ancienneOrigine.y));
		ancienneOrigine = null;
	}

	/**
	 * Retire et retourne la derniere vue, null si l'historique est vide.
	 */
	public Navigation getDerniereNavigation() {
		if (historique.isEmpty())
			return null;
		return historique.remove(historique.size() - 1);
	}
}
