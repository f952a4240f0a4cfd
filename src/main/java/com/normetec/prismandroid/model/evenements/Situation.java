package com.normetec.prismandroid.model.evenements;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Situation : les événements associés sous un même identifiant de situation.
 */
public class Situation implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<Evenement> evenements = new ArrayList<Evenement>();

	public List<Evenement> getEvenements() {
		return evenements;
	}
}
