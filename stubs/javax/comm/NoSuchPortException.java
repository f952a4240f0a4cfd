/*
 * Stand-in for javax.comm's NoSuchPortException (see CommPortIdentifier).
 */
package javax.comm;

public class NoSuchPortException extends Exception {

	private static final long serialVersionUID = 1L;
}
