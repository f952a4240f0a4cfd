/*
 * Stand-in for javax.comm's PortInUseException (see CommPortIdentifier).
 */
package javax.comm;

public class PortInUseException extends Exception {

	private static final long serialVersionUID = 1L;
}
