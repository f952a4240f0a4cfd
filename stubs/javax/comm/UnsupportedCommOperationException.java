/*
 * Stand-in for javax.comm's UnsupportedCommOperationException (see CommPortIdentifier).
 */
package javax.comm;

/**
 * Has no message constructor, unlike javax.comm's, which also takes a String.
 */
public class UnsupportedCommOperationException extends Exception {

	private static final long serialVersionUID = 1L;
}
