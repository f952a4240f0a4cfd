/*
 * Callback with one method, so an implementer receives each merged reading as a single
 * DonneesSaleuse argument.
 */
package com.normetec.prismandroid.service.saleuse;

import com.normetec.prismandroid.model.DonneesSaleuse;

/**
 * Recoit les donnees fusionnees de la saleuse et de la thermosonde publiees par SaleuseService.
 */
public interface SaleuseListener {

	void onDonneeSaleuseReceived(DonneesSaleuse donneesSaleuse);

}
