/*
 * Checked exception thrown when an event cannot be placed on the road network.
 */
package gls.localisation.exception;

/**
 * Erreur de localisation : aucune route, aucun referentiel, sens incoherent...
 */
public class ErreurLocalisation extends Exception {

	private static final long serialVersionUID = 1L;

	public ErreurLocalisation(String message) {
		super(message);
	}
}
