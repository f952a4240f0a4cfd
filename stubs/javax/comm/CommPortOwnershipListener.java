/*
 * Stand-in for javax.comm's CommPortOwnershipListener (see CommPortIdentifier). Nothing here
 * changes a port's owner, so it is never called.
 */
package javax.comm;

import java.util.EventListener;

public interface CommPortOwnershipListener extends EventListener {

	void ownershipChange(int type);
}
