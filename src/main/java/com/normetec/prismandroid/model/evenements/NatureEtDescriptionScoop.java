/*
 * Declares an empty serializable type holding only its serialization version.
 */
package com.normetec.prismandroid.model.evenements;

import java.io.Serializable;

/**
 * Entrée de la table "scoop.eventsscoop" de la configuration Scoop.
 */
public class NatureEtDescriptionScoop implements Serializable {

	private static final long serialVersionUID = 1L;
}
