/*
 * Event filter contract: accept tests one Evenement, and the other methods expose the targeted
 * nature and field plus a comparison value that can be replaced.
 */
package com.normetec.prismcentral.data.filtrejava;

import com.normetec.prismandroid.model.evenements.Evenement;

/**
 * Filtre java sur les évènements
 */
public interface FiltreJava {

    /**
     * Vrai quand l'évènement passe le filtre
     */
    boolean accept(Evenement evenement);

    String getNatureNom();

    String getChampNom();

    Object getValeur();

    void setValeur(Object valeur);
}
