/*
 * Checked exception thrown when the troncons of a road cannot be sorted.
 */
package gls.localisation.exception;

/**
 * Erreur de tri (chainage) des troncons d'une route.
 */
public class ErreurTriTroncon extends Exception {

	private static final long serialVersionUID = 1L;

	public ErreurTriTroncon(String message) {
		super(message);
	}
}
