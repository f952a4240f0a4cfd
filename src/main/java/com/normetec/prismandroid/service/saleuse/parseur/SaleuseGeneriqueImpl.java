/*
 * Parses one text line from the "Generique" spreader into a new DonneesSaleuse. It returns null
 * for any input that is not a String, a line without the "$SAL;" prefix, a line with fewer than
 * six fields, or a non-numeric field.
 */
package com.normetec.prismandroid.service.saleuse.parseur;

import com.normetec.prismandroid.model.DonneesSaleuse;

/**
 * Trame texte de la saleuse "Generique" (voir README) :
 * $SAL;debitSel;debitSaumure;largeurTravail;embrayageSaleuse;embrayageSaumure*
 * en decimal ; un champ vide n'est pas fourni.
 */
class SaleuseGeneriqueImpl implements ISaleuseParser {

	@Override
	public DonneesSaleuse parse(Object donneesSaleuse) {

		DonneesSaleuse saleuse = null;

		// Une trame:
		// $SAL;120;40;6.5;1;0*
		//       0   1  2  3 4
		if (donneesSaleuse != null && donneesSaleuse instanceof String) {
			String trame = (String) donneesSaleuse;

			if (! trame.startsWith("$SAL;")) {
				return null;
			}

			// The -1 limit keeps empty fields: "$SAL;120;;6.5;1;0*" splits into "$SAL", "120", "",
			// "6.5", "1", "0", "", so an empty salt-brine field keeps its index.
			String[] valeurs = trame.split(";|\\*", -1);
			if (valeurs.length < 6) {
				return null;
			}

			saleuse = DonneesSaleuse.nouvelleDonneesSaleuse();

			try {
				// The emptiness test runs before trim, so a field of spaces only reaches parseInt
				// as "" and throws.
				if (!valeurs[1].isEmpty())
					saleuse.setDebitSel(Integer.parseInt(valeurs[1].trim()));
				if (!valeurs[2].isEmpty())
					saleuse.setDebitSaumure(Integer.parseInt(valeurs[2].trim()));
				if (!valeurs[3].isEmpty())
					saleuse.setLargeurTravail(Float.parseFloat(valeurs[3].trim()));
				if (!valeurs[4].isEmpty())
					saleuse.setEmbrayageSaleuse(Integer.parseInt(valeurs[4].trim()));
				if (!valeurs[5].isEmpty())
					saleuse.setEmbrayageSaumure(Integer.parseInt(valeurs[5].trim()));
			} catch (NumberFormatException e) {
				return null;
			}
		}

		return saleuse;
	}

}
