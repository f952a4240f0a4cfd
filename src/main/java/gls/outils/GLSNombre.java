/*
 * Rounds decimal numbers for display or storage.
 */
package gls.outils;

/**
 * Calculs sur les nombres ; instance rendue par GLS.getNombre().
 */
public class GLSNombre {

	/** Arrondi a nbDecimales chiffres apres la virgule (au plus proche, 0,5 vers le haut). */
	public double getNombre(double valeur, int nbDecimales) {
		// valueOf uses the double's shortest decimal text, so 2.675 to 2 places gives 2.68, and
		// -2.5 to 0 places gives -3.
		return java.math.BigDecimal.valueOf(valeur).setScale(nbDecimales, java.math.RoundingMode.HALF_UP).doubleValue();
	}
}
