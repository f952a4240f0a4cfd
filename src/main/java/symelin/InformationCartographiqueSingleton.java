/*
 * Holds one static provider that entity code reads for the current map's scale and pixel-to-real
 * conversion; it stays null until setInformations is called.
 */
package symelin;

import java.awt.geom.Point2D;

/**
 * Donne aux entites geographiques l'echelle et la conversion pixel / reel
 * de la carte en cours de dessin.
 */
public class InformationCartographiqueSingleton {

	/**
	 * Ce que la carte en cours de dessin fournit aux entites.
	 */
	public interface InformationCartographiqueProvider {
		double getEchelle();

		Point2D.Float getPointInReel(int x, int y);
	}

	/**
	 * Shared by all callers; the last setter wins.
	 */
	private static InformationCartographiqueProvider informations;

	public static InformationCartographiqueProvider getInformations() {
		return informations;
	}

	public static void setInformations(InformationCartographiqueProvider p) {
		informations = p;
	}
}
