/*
 * Serializable tube holding its list of special points. Nothing here assigns the list, so it stays
 * null unless deserialization fills it.
 */
package com.normetec.prismandroid.model.tunnel;

import java.io.Serializable;
import java.util.List;

/**
 * Tube d'un tunnel et ses points particuliers.
 */
public class Tube implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<PointParticulier> pp;

	public List<PointParticulier> getPp() {
		return pp;
	}
}
