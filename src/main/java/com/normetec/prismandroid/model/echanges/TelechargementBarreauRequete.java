/*
 * Extends the event download request with one flag, so the date, zone, delegation and centre
 * filters apply to bars as well. The flag defaults to false, which asks for the geometry.
 */
package com.normetec.prismandroid.model.echanges;

/**
 * Demande au serveur des barreaux VH modifiés depuis le dernier téléchargement ; sansCoordonnees
 * demande les barreaux sans leur géométrie.
 */
public class TelechargementBarreauRequete extends TelechargementEvenementRequete {

	private static final long serialVersionUID = 1L;
	private boolean sansCoordonnees;

	public boolean isSansCoordonnees() {
		return sansCoordonnees;
	}

	public void setSansCoordonnees(boolean sansCoordonnees) {
		this.sansCoordonnees = sansCoordonnees;
	}
}
