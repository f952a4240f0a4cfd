/*
 * Serializable tunnel holding its tubes. Nothing here assigns the list, so it stays null unless
 * deserialization fills it.
 */
package com.normetec.prismandroid.model.tunnel;

import java.io.Serializable;
import java.util.List;

/**
 * Tunnel et ses tubes.
 */
public class Tunnel implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<Tube> tubes;

	public List<Tube> getTubes() {
		return tubes;
	}
}
