/*
 * Accepts an event when its integer field reaches a threshold and every restriction on that field
 * passes; the list constructor turns its first string into the threshold, the int constructor
 * takes it directly.
 */
package com.normetec.prismcentral.data.filtrejava;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.restrictions.Restriction;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampEntier;

import java.util.List;

/**
 * Filtre sur les évènements dont la valeur du champ donné est supérieure ou égale à la valeur donnée
 */
public class FiltreChampEntier extends FiltreJavaChampDynamique {

    public FiltreChampEntier(Nature nature, Champ champ, List<String> val) {
        super(nature, champ, getValeur(val));
    }

    public FiltreChampEntier(Nature nature, Champ champ, int val) {
        super(nature, champ, val);
    }

    @Override
    public boolean accept(Evenement evenement) {
        // A missing field gives null, and the event is rejected.
        ValeurChampEntier valeur = (ValeurChampEntier) getValeurChamp(champ.getNom(), evenement);
        if (valeur != null) {
            boolean restrictionOK = true;
            if (champ.getRestrictions() != null) {
                // Each restriction is tested against the value of the field it names in the same
                // event; the first failure ends the loop and rejects the event.
                for (Restriction r : MetierCommun.getRestrictionsValeurChamp(champ)) {
                    if (!r.accept(getValeurChamp(r.getNomChamp(), evenement))) {
                        restrictionOK = false;
                        break;
                    }
                }
            }
            if (restrictionOK) {
                // Inclusive bound: with a threshold of 12, values 12 and 15 pass and 11 fails.
                if (valeur.getValeur() >= (Integer) this.valeur) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the first string counts: ["12", "30"] gives 12, while a null or empty list, or text
     * parseInt rejects such as "abc", gives 0.
     */
    private static int getValeur(List<String> val) {
        if (val != null && !val.isEmpty()) {
            try {
                Integer i = Integer.parseInt(val.get(0));
                return i;
            } catch (Exception e) {
                return 0;
            }
        } else {
            return 0;
        }
    }
}
