/*
 * A date field: wraps a ValeurChampDate named like the field and forwards the day, month, year and
 * checked flag to it. valueOf reads the current value object and emits a single name/value pair,
 * and parseValeur builds a value from text through MetierCommun.
 */
package com.normetec.prismandroid.model.evenements.champs;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampDate;

import java.util.ArrayList;
import java.util.List;

public class ChampDate extends ChampAbstrait {
    protected ValeurChampDate valeurChamp;
    private static final long serialVersionUID = 2363653433225473728L;

    public ChampDate(String nom) {
        super(nom);
        // The value object is created here, so the forwarding getters and setters have a value
        // from the start unless setValeurChamp later passes null.
        valeurChamp = new ValeurChampDate(nom);
    }

    public boolean isChecked() {
        return valeurChamp.isChecked();
    }

    public void setChecked(boolean checked) {
        valeurChamp.setChecked(checked);
    }

    public int getJour() {
        return valeurChamp.getJour();
    }

    public int getAnnee() {
        return valeurChamp.getAnnee();
    }

    public int getMois() {
        return valeurChamp.getMois();
    }

    public void setJour(int jour) {
        valeurChamp.setJour(jour);
    }

    public void setAnnee(int annee) {
        valeurChamp.setAnnee(annee);
    }

    public void setMois(int mois) {
        valeurChamp.setMois(mois);
    }

    public boolean equals(Object o) {
        if (o instanceof String) {
            final String autre = (String) o;

            return this.nom.equals(autre);
        } else {
            return super.equals(o);
        }
    }

    public List<String[]> valueOf() {
        ValeurChamp valeurChamp = getValeurChamp();
        return valueOf(valeurChamp);
    }

    public Object getView(IComposantFactory composantFactory) {
        return composantFactory.createView(this);
    }

    public ValeurChamp getValeurChamp() {
        return valeurChamp;
    }

    public void setValeurChamp(ValeurChamp valeurChamp) {
        // The cast throws ClassCastException if a value of another field type is passed, so only a
        // ValeurChampDate may be assigned.
        this.valeurChamp = (ValeurChampDate) valeurChamp;
    }

    public List<String[]> valueOf(ValeurChamp valeurChamp) {
        List<String[]> listeValeurs = new ArrayList<>();
        // The pair is added whatever the checked flag, unlike ChampDecimal, which skips unchecked
        // values; the argument must be a ValeurChampDate or the cast fails.
        listeValeurs.add(valueOf(nom, (((ValeurChampDate) valeurChamp).getValeur())));
        return listeValeurs;
    }

    public ValeurChamp parseValeur(String valeur){
        return MetierCommun.getValeurChampDate(this,valeur);
    }

    public static String[] valueOf(String nom, String valeur) {
        return new String[]{nom, valeur};
    }
}
