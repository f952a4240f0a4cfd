/*
 * Common view of a nature and a shortcut: code, module code and display label, with code-based
 * equality in both implementations.
 */
package com.normetec.prismandroid.model.evenements;

import java.io.Serializable;

/**
 * Ce que l'agent choisit pour créer un événement : une nature, ou un raccourci vers une nature et
 * l'une de ses descriptions. Les implémentations sont égales au code de leur nature.
 */
public interface NatureOuRaccourci extends Serializable {

	String getCode();

	/** Code du module métier de la nature. */
	int getCodeMM();

	String getLabel();
}
