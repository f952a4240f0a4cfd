/*
 * Accepts an event when at least one of the values selected in its multiple-choice field appears
 * in the filter's list of values, once the field is present and all its restrictions pass.
 */
package com.normetec.prismcentral.data.filtrejava;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.restrictions.Restriction;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampMultiCheckBox;

import java.util.List;

/**
 * Filtre sur les évènements dont l'une des valeurs sélectionnées du champ donné fait partie des valeurs données
 */
public class FiltreCollectionChoixMultiple extends FiltreJavaChampDynamique {

    public FiltreCollectionChoixMultiple(Nature nature, Champ champ, List<String> val) {
        super(nature, champ, val);
    }

    @Override
    public boolean accept(Evenement evenement) {
        ValeurChampMultiCheckBox valeurEvent = (ValeurChampMultiCheckBox) getValeurChamp(champ.getNom(), evenement);
        if (valeurEvent != null) {
            boolean restrictionOK = true;
            if (champ.getRestrictions() != null) {
                // A restriction refusing the value of the field it names rejects the event before
                // any selection is compared.
                for (Restriction r : MetierCommun.getRestrictionsValeurChamp(champ)) {
                    if (!r.accept(getValeurChamp(r.getNomChamp(), evenement))) {
                        restrictionOK = false;
                        break;
                    }
                }
            }
            if (restrictionOK) {
                // A field with no selection list is rejected instead of iterated.
                if (valeurEvent.getValeursSelectionnee() != null) {
                    for (String valeurSelectionnee : valeurEvent.getValeursSelectionnee()) {
                        // An index above -1 counts as found: selections ["B", "D"] against filter
                        // values ["A", "D"] stop at "D" and accept.
                        if (MetierCommun.getIndiceObjetListe((List) this.valeur, valeurSelectionnee) > -1) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
