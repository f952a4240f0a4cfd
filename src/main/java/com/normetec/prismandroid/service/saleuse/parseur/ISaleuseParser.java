package com.normetec.prismandroid.service.saleuse.parseur;

import com.normetec.prismandroid.model.DonneesSaleuse;

/**
 * Parseur d'une trame de saleuse ou de thermosonde.
 */
public interface ISaleuseParser {

	/**
	 * @param donneesSaleuse la trame recue (une ligne de texte)
	 * @return les donnees lues, ou null si la trame n'est pas reconnue
	 */
	DonneesSaleuse parse(Object donneesSaleuse);

}
