/*
 * Accepts an event when the single chosen value of its field is one of the filter's values,
 * provided the field is present and every restriction on it passes.
 */
package com.normetec.prismcentral.data.filtrejava;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.restrictions.Restriction;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampCollectionChoixUnique;

import java.util.List;

/**
 * Filtre sur les évènements dont la valeur du champ donné fait partie des valeurs données
 */
public class FiltreCollectionChoixUnique extends FiltreJavaChampDynamique {

    public FiltreCollectionChoixUnique(Nature nature, Champ champ, List<String> val) {
        super(nature, champ, val);
    }

    @Override
    public boolean accept(Evenement evenement) {
        ValeurChampCollectionChoixUnique valeurEvent = (ValeurChampCollectionChoixUnique) getValeurChamp(champ.getNom(), evenement);
        if (valeurEvent != null) {
            boolean restrictionOK = true;
            if (champ.getRestrictions() != null) {
                // The first restriction that refuses the value of its named field rejects the
                // event.
                for (Restriction r : MetierCommun.getRestrictionsValeurChamp(champ)) {
                    if (!r.accept(getValeurChamp(r.getNomChamp(), evenement))) {
                        restrictionOK = false;
                        break;
                    }
                }
            }
            if (restrictionOK) {
                // The lookup index counts as found when above -1: a chosen "B" against filter
                // values ["A", "B"] accepts, a chosen "C" rejects.
                if (MetierCommun.getIndiceObjetListe((List) this.valeur, valeurEvent.getValeur()) > -1) {
                    return true;
                }
            }
        }
        return false;
    }
}
