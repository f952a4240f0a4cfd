/*
 * Bundles a list of positions with a list of spreader readings, one per position, and a CCH
 * string. donneesSaleuse can be set here but not read, and nothing in this class ties the lengths
 * of the two lists.
 */
package com.normetec.prismandroid.model;

import java.io.Serializable;
import java.util.List;

/**
 * Positions du véhicule en viabilité hivernale, avec les données de la saleuse relevées à chacune.
 */
public class PositionsVh implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<Position> positions;
	private List<DonneesSaleuse> donneesSaleuse;
	private String cch;

	public PositionsVh() {
	}

	public List<Position> getPositions() {
		return positions;
	}

	public void setPositions(List<Position> positions) {
		this.positions = positions;
	}

	public void setDonneesSaleuse(List<DonneesSaleuse> donneesSaleuse) {
		this.donneesSaleuse = donneesSaleuse;
	}

	public String getCch() {
		return cch;
	}

	public void setCch(String cch) {
		this.cch = cch;
	}
}
