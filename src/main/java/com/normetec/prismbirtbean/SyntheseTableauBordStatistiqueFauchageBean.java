/*
 * Extends the schema-routier section bean without adding fields or methods; its constructor passes
 * all eighteen arguments to the parent in the same order, so null dates become -1 there as well.
 */
package com.normetec.prismbirtbean;

import java.util.Date;
import java.util.Vector;

/**
 * Bean de synthèse statistique de fauchage pour le tableau de bord
 */
public class SyntheseTableauBordStatistiqueFauchageBean extends SyntheseTableauBordStatistiqueSchemaRoutierBean {

	public SyntheseTableauBordStatistiqueFauchageBean(String idTroncon, String nomTroncon, int pourcentage, int frequence, String[] idPatrouilles, Date dateDernierPassage, Date dateMaj, Vector<double[]> xs, Vector<double[]> ys, String prDebut, String absDebut, String prFin, String absFin, String nomCircuit,
			String delegation, String centre, String niveauExploitation, int longueur) {
		super(idTroncon, nomTroncon, pourcentage, frequence, idPatrouilles, dateDernierPassage, dateMaj, xs, ys, prDebut, absDebut, prFin, absFin, nomCircuit, delegation, centre, niveauExploitation, longueur);
	}

}
