/*
 * A combined date and time field: holds a ValeurChampDateHeure named like the field and forwards
 * year, month, day, hour, minute and the checked flag to it. valueOf turns the held value into one
 * name/value pair via getValeur, and parseValeur delegates text parsing to MetierCommun. A
 * separate afficheCheckBox flag is stored alongside.
 */
package com.normetec.prismandroid.model.evenements.champs;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampDateHeure;

import java.util.ArrayList;
import java.util.List;

/**
 * Champ date/heure
 */
public class ChampDateHeure extends ChampAbstrait {

    private static final long serialVersionUID = 2363653433225473728L;
    protected ValeurChampDateHeure valeurChamp;
    protected boolean afficheCheckBox;

    public ChampDateHeure(String nom) {
        super(nom);
        valeurChamp = new ValeurChampDateHeure(nom);
        // The flag starts true; only setAfficheCheckBox changes it, and nothing in this class
        // reads it besides its getter.
        afficheCheckBox = true;
    }

    public boolean equals(Object o) {
        if (o instanceof String) {
            final String autre = (String) o;

            return this.nom.equals(autre);
        } else {
            // Non-String arguments, including null, go to the name-based comparison of
            // ChampAbstrait.
            return super.equals(o);
        }
    }

    public boolean isChecked() {
        return valeurChamp.isChecked();
    }

    public void setChecked(boolean checked) {
        valeurChamp.setChecked(checked);
    }

    public List<String[]> valueOf() {
        ValeurChamp valeurChamp = getValeurChamp();
        return valueOf(valeurChamp);
    }

    public Object getView(IComposantFactory composantFactory) {
        // Passing this lets overload resolution in the factory use the static type ChampDateHeure.
        return composantFactory.createView(this);
    }

    public ValeurChamp getValeurChamp() {
        return valeurChamp;
    }

    public void setValeurChamp(ValeurChamp valeurChamp) {
        // Only a ValeurChampDateHeure is accepted; any other ValeurChamp makes the cast throw
        // ClassCastException.
        this.valeurChamp = (ValeurChampDateHeure) valeurChamp;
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

    public List<String[]> valueOf(ValeurChamp valeurChamp) {
        List<String[]> listeValeurs = new ArrayList<>();
        // Exactly one pair is produced even when the value is unchecked; the string form comes
        // from ValeurChampDateHeure.getValeur.
        listeValeurs.add(valueOf(nom, (((ValeurChampDateHeure) valeurChamp).getValeur())));
        return listeValeurs;
    }

    public ValeurChamp parseValeur(String valeur) {
        return MetierCommun.getValeurChampDateHeure(this, valeur);
    }

    public boolean isAfficheCheckBox() {
        return afficheCheckBox;
    }

    public void setAfficheCheckBox(boolean afficheCheckBox) {
        this.afficheCheckBox = afficheCheckBox;
    }


    public static String[] valueOf(String nom, String valeur) {
        return new String[]{nom, valeur};
    }
}
