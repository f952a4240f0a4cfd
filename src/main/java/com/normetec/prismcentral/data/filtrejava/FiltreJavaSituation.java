package com.normetec.prismcentral.data.filtrejava;

import com.normetec.prismandroid.model.evenements.Situation;

/**
 * Filtre java sur les situations
 */
public interface FiltreJavaSituation {

    /**
     * Vrai quand la situation passe le filtre
     */
    boolean accept(Situation situation);
}
