/*
 * Matches events by nature code and presents itself as a filter on the field "nature" that carries
 * no value.
 */
package com.normetec.prismcentral.data.filtrejava;

import com.normetec.prismandroid.model.evenements.Evenement;

/**
 * Filtre pour les évènements selon leur nature
 */
public class FiltreNature implements FiltreJava {
    private String codeNature;

    public FiltreNature(String natureNom) {
        this.codeNature = natureNom;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean accept(Evenement evenement) {
        // Exact, case-sensitive comparison of the event's nature code with the code given to the
        // constructor.
        return evenement.getValeurNature().getCode().equals(codeNature);
    }

    @Override
    public String getNatureNom() {
        return codeNature;
    }

    @Override
    public String getChampNom() {
        return "nature";
    }

    @Override
    public Object getValeur() {
        return null;
    }

    @Override
    public void setValeur(Object valeur) {

    }

}
