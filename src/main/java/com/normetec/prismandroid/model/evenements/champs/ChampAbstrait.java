/*
 * Base for fields: holds the name, label, tab, restriction list, height and style code that
 * subclasses share, and compares fields by name. Subclasses own the value object and supply
 * getValeurChamp and valueOf(ValeurChamp), which the no-argument valueOf chains to produce
 * name/value pairs.
 */
package com.normetec.prismandroid.model.evenements.champs;

import com.normetec.prismandroid.model.evenements.champs.restrictions.Restriction;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;

import java.util.List;

public abstract class ChampAbstrait implements Champ {
    protected int style;
    protected String nom;
    protected String libelle;
    protected String onglet;
    /**
     * Les restrictions applicables à ce champ
     */
    protected List<Restriction> restrictions;
    private static final long serialVersionUID = 2363653433225473728L;
    protected int hauteur;

    public void setOnglet(String onglet) {
        this.onglet = onglet;
    }

    public String getOnglet() {
        return onglet;
    }

    public ChampAbstrait(String nom) {
        // Uses the name as the label too, so a field built with "poids" shows "poids" until
        // setLibelle is called.
        this(nom, nom);
    }

    public ChampAbstrait(String nom, String libelle) {
        super();
        this.nom = nom;
        this.libelle = libelle;
        hauteur = -1;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    /**
     * Fields compare equal when their names match, and a field also equals a String holding its
     * name; null gives false and any other type falls back to Object identity.
     */
    public boolean equals(Object o) {
        if (o != null) {
            if (o instanceof Champ) {
                final Champ autre = (Champ) o;

                return autre.getNom().equals(this.nom);
            } else if (o instanceof String) {
                final String autre = (String) o;

                return this.nom.equals(autre);
            } else {
                return super.equals(o);
            }
        }
        return false;
    }

    public void setRestrictions(List<Restriction> restrictions) {
        this.restrictions = restrictions;
    }

    public List<Restriction> getRestrictions() {
        return restrictions;
    }

    /**
     * Récupération flux xml
     */
    public List<String[]> valueOf() {
        ValeurChamp valeurChamp = getValeurChamp();
        return valueOf(valeurChamp);
    }

    /**
     * Récupération flux xml
     */
    public static String valueOfString(String nom, String valeur) {
        // Builds "nom=valeur", for example ("poids", "12") gives "poids=12"; a null valeur makes
        // String.concat throw NullPointerException.
        return nom.concat("=").concat(valeur);
    }

    public void setHauteur(int hauteur) {
        this.hauteur = hauteur;
    }

    public int getHauteur() {
        return hauteur;
    }

    public boolean aImage() {
        return false;
    }

    public boolean aDocument() {
        return false;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public boolean estObligatoire() {
        // Only style code 2 counts as mandatory; any other value, including the default 0, does
        // not.
        return style == 2;
    }

    public boolean estCache() {
        // Only style code -1000 counts as hidden, so a style can't be both mandatory and hidden.
        return style == -1000;
    }

    /**
     * Pour encodage XML
     */
    public static String[] valueOf(String nom, String valeur) {
        return new String[]{nom, valeur};
    }
}
