/*
 * A time-of-day field: holds a ValeurChampHeure named like the field and forwards hour, minute and
 * the checked flag to it. valueOf emits one name/value pair from the held value's getValeur, and
 * parseValeur hands text to MetierCommun to build a new value.
 */
package com.normetec.prismandroid.model.evenements.champs;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampHeure;

import java.util.ArrayList;
import java.util.List;

public class ChampHeure extends ChampAbstrait {
    protected ValeurChampHeure valeurChamp;

    private static final long serialVersionUID = 2363653433225473728L;

    public ChampHeure(String nom) {
        super(nom);
        // Created in the constructor so the forwarding getters and setters have a value object
        // from the start.
        valeurChamp = new ValeurChampHeure(nom);
    }

    public int getHeure() {
        return valeurChamp.getHeure();
    }

    public int getMinute() {
        return valeurChamp.getMinute();
    }

    public void setHeure(int heure) {
        valeurChamp.setHeure(heure);
    }

    public void setMinute(int minute) {
        valeurChamp.setMinute(minute);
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

    public boolean isChecked() {
        return valeurChamp.isChecked();
    }

    public void setChecked(boolean checked) {
        valeurChamp.setChecked(checked);
    }

    public void setValeurChamp(ValeurChamp valeurChamp) {
        // Only a ValeurChampHeure fits; another ValeurChamp subtype makes the cast throw
        // ClassCastException.
        this.valeurChamp = (ValeurChampHeure) valeurChamp;
    }

    public List<String[]> valueOf(ValeurChamp valeurChamp) {
        List<String[]> listeValeurs = new ArrayList<>();
        // One pair is added whether or not the value is checked.
        listeValeurs.add(valueOf(nom, (((ValeurChampHeure) valeurChamp).getValeur())));
        return listeValeurs;
    }

    @Override
    public ValeurChamp parseValeur(String valeur) {
        return MetierCommun.getValeurChampHeure(this,valeur);
    }

    public static String[] valueOf(String nom, String valeur) {
        // Hides ChampAbstrait's static method of the same signature; calls inside this class bind
        // here, with identical output.
        return new String[]{nom, valeur};
    }
}
