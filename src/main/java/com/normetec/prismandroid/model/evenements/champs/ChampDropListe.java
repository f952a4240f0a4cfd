/*
 * A single-choice list that can reserve one position of its choices as a free-text entry, marked
 * by indiceAutreChoix, -1 meaning none. Reading the selection, writing pairs and parsing text all
 * switch on whether the selected index is that position, using the stored text there and the
 * listed choice elsewhere.
 */
package com.normetec.prismandroid.model.evenements.champs;

import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampCollectionChoixUnique;

import java.util.ArrayList;
import java.util.List;

public class ChampDropListe extends ChampCollectionChoixUnique {

    private static final long serialVersionUID = 7778798111932092130L;
    private int indiceAutreChoix = -1;


    public ChampDropListe(String nom) {
        super(nom);
    }

    public Object getView(IComposantFactory composantFactory) {
        Object composantCree = composantFactory.createView(this);
        return composantCree;
    }

    @Override
    public String getValeurSelectionnee() {
        int indexSelectionnee = valeur.getIndexSelectionnee();
        // Example with choices [A, B, Autre] and indiceAutreChoix 2: index 1 returns "B", index 2
        // returns the typed text, and an index of -1 or 3 returns null.
        if (indiceAutreChoix == -1 || indiceAutreChoix != indexSelectionnee) {
            if (indexSelectionnee >= 0 && indexSelectionnee < valeurs.size()) {
                return valeurs.get(indexSelectionnee);
            } else {
                return null;
            }
        } else {
            return valeur.getValeur();
        }
    }

    public boolean estAutreChoix() {
        return indiceAutreChoix != -1;
    }

    public int getIndiceAutreChoix() {
        return indiceAutreChoix;
    }

    public void setIndiceAutreChoix(int indiceAutreChoix) {
        this.indiceAutreChoix = indiceAutreChoix;
    }

    /**
     * Méthode valeur xml
     *
     * @param valeur la valeur saisie
     */
    public void setValeur(String valeur) {
        this.valeur.setValeur(valeur);

    }

    /**
     * Renvoi la valeur saisie
     */
    public String getValeur() {
        return this.valeur.getValeur();
    }


    /**
     * Récupération flux xml
     */
    public List<String[]> valueOf(ValeurChamp valeurChamp) {
        List<String[]> listeValeurs = new ArrayList<>();
        // An index of -1 (no selection) also takes this branch and writes the stored text.
        if (((ValeurChampCollectionChoixUnique) valeurChamp).getIndexSelectionnee() == indiceAutreChoix
                || ((ValeurChampCollectionChoixUnique) valeurChamp).getIndexSelectionnee() == -1) {
            listeValeurs.add(valueOf(nom, ((ValeurChampCollectionChoixUnique) valeurChamp).getValeur()));
        } else {
            // Here the index is a listed choice other than the free-text one, and it must lie
            // within valeurs or List.get throws IndexOutOfBoundsException.
            listeValeurs.add(valueOf(nom, valeurs.get(((ValeurChampCollectionChoixUnique) valeurChamp).getIndexSelectionnee())));
        }
        return listeValeurs;
    }

    public ValeurChamp parseValeur(String valeur) {
        ValeurChampCollectionChoixUnique res = new ValeurChampCollectionChoixUnique(nom);
        res.setValeur(valeur);
        // indexOf matches by equals and takes the first occurrence; the raw text is kept above
        // either way.
        int indexValeur = getValeurs().indexOf(valeur);
        if (indexValeur != -1) {
            res.setIndexSelectionnee(indexValeur);
        } else {
            // Unlisted text selects the free-text position; with none configured that is -1, and
            // valueOf then still writes the text through its -1 branch.
            res.setIndexSelectionnee(getIndiceAutreChoix());
        }
        return res;
    }
}
