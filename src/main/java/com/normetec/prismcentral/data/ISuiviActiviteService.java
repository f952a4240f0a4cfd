package com.normetec.prismcentral.data;

import com.normetec.prismcentral.beans.Partenaire;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Partner activity follow-up; every import or export returns false when it fails instead of
 * throwing.
 */
public interface ISuiviActiviteService extends Serializable {

    /**
     * Importation des partenaires
     * 
     * @return un booléen précisant si tout s'est bien passé
     */
    boolean importation(List<Partenaire> listePartenairesImportes);
    
    /**
     * Exportation des partenaires
     * 
     * @param listePartenaires la liste des partenaires
     * @return un booléen précisant si tout s'est bien passé
     */
    boolean exportation(List<Partenaire> listePartenaires);

    /**
     * Vérifie si la zone est valide.
     *
     * @param zone la zone routière à vérifier
     * @return un booléen indiquant si la zone est valide
     */
    boolean estZoneValide(String zone);


    /**
     * Retourne la liste des zones routière.
     *
     * @return un tableau de zone routière
     */
    String[] getZonesRoutiere();

    /**
     * Exportation des partenaires sur une période.
     * 
     * @param listePartenaires la liste des partenaires
     * @param dateDebut la date de début
     * @param dateFin la date de fin
     * @return un booléen précisant si tout s'est bien passé
     */
    boolean exportationV2(List<Partenaire> listePartenaires, Date dateDebut, Date dateFin);
}
