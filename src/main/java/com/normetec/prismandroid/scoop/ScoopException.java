/*
 * Checked exception that carries one ScoopError kind, which callers read through getScoopError to
 * decide how to react.
 */
package com.normetec.prismandroid.scoop;

/**
 * Erreur de correspondance entre un élément Scoop et un élément PRISM.
 */
public class ScoopException extends Exception {

	private static final long serialVersionUID = 1L;

	public enum ScoopError {
		/** L'identifiant Scoop n'a pas de correspondance dans la configuration "scoop". */
		aucuneCorrespondance,
		/** La correspondance existe mais l'élément PRISM n'est pas dans les listes chargées. */
		elementPrismInconnu,
		/** L'évènement demandé n'est pas connu, sa fiche ne peut pas s'ouvrir. */
		ouvertureFicheEvenementImpossible
	}

	private final ScoopError scoopError;

	public ScoopException(ScoopError scoopError) {
		// The message is the constant's name, for example aucuneCorrespondance, so logs show the
		// kind. A null scoopError throws NullPointerException here.
		super(scoopError.name());
		this.scoopError = scoopError;
	}

	public ScoopError getScoopError() {
		return scoopError;
	}
}
