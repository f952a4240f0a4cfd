/*
 * Abstract base for filters on one field of one nature. It keeps the Nature, the Champ and the
 * comparison value, and answers the FiltreJava getters from them. accept is left to subclasses,
 * which read the event's value through getValeurChamp and compare it with valeur.
 */
package com.normetec.prismcentral.data.filtrejava;

import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;

/**
 * Filtre sur la valeur d'un champ d'une nature
 */
public abstract class FiltreJavaChampDynamique implements FiltreJava {

    protected Nature nature;
    protected Champ champ;
    /**
     * Can be replaced through setValeur after construction, so a filter's outcome can change while
     * it is in use.
     */
    protected Object valeur;

    public FiltreJavaChampDynamique(Nature nature, Champ champ, Object valeur) {
        this.nature = nature;
        this.champ = champ;
        this.valeur = valeur;
    }

    /**
     * La valeur de l'évènement pour le champ nommé, null si l'évènement n'en a pas
     */
    protected ValeurChamp getValeurChamp(String nomChamp, Evenement evenement) {
        // If getValeurNature returns null, this throws NullPointerException, so callers must pass
        // events that carry a nature value.
        return evenement.getValeurNature().getValeur(nomChamp);
    }

    @Override
    public String getNatureNom() {
        // Returns the nature's code, not its name. A null nature passed to the constructor only
        // fails here, with NullPointerException.
        return nature.getCode();
    }

    @Override
    public String getChampNom() {
        return champ.getNom();
    }

    @Override
    public Object getValeur() {
        return valeur;
    }

    @Override
    public void setValeur(Object valeur) {
        this.valeur = valeur;
    }
}
