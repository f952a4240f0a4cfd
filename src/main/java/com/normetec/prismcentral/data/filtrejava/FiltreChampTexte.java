/*
 * Accepts an event when the text of its field contains any of the search strings, ignoring case,
 * provided the field exists, holds text and passes all its restrictions.
 */
package com.normetec.prismcentral.data.filtrejava;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.restrictions.Restriction;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampTexte;

import java.util.List;

/**
 * Filtre sur les évènements dont la valeur du champ donné contient l'une des valeurs données
 */
public class FiltreChampTexte extends FiltreJavaChampDynamique {

    public FiltreChampTexte(Nature nature, Champ champ, List<String> val) {
        super(nature, champ, val);
    }

    @Override
    public boolean accept(Evenement evenement) {
        ValeurChampTexte valeur = (ValeurChampTexte) getValeurChamp(champ.getNom(), evenement);
        if (valeur != null && valeur.getValeur() != null) {
            boolean restrictionOK = true;
            if (champ.getRestrictions() != null) {
                // Restrictions run before any text match; one that refuses the value of its named
                // field stops the loop and rejects the event.
                for (Restriction r : MetierCommun.getRestrictionsValeurChamp(champ)) {
                    if (!r.accept(getValeurChamp(r.getNomChamp(), evenement))) {
                        restrictionOK = false;
                        break;
                    }
                }
            }
            if (restrictionOK) {
                // Both sides are lower-cased before contains, so "Chaussée glissante" matches the
                // search "GLISS"; an empty search list matches nothing.
                for (String valeurRecherche : (List<String>) this.valeur) {
                    // A field that is present but whose text is null has been rejected above.
                    if (valeur.getValeur().toLowerCase().contains(valeurRecherche.toLowerCase())) {
                        return true;
                    }
                }
            }

        }
        return false;

    }
}
