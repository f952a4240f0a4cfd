package com.normetec.prismandroid.model.evenements.champs;

import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampDecimal;

import java.util.ArrayList;
import java.util.List;

/**
 * Une valeur décimale
 *
 */
public class ChampDecimal extends ChampAbstrait {

    private static final long serialVersionUID = 692630123514755339L;
    /**
     * La valeur du champ
     */
    private ValeurChampDecimal valeur;
    /**
     * La valeur minimum du champ pour les échelles
     */
    private double valeurMin;
    /**
     * La valeur maximum du champ pour les échelles
     */
    private double valeurMax;
    /**
     * Le pas de l'échelle
     */
    private double pas;
    /**
     * Ajout d'un checkbox
     */
    private boolean checkbox;
    /**
     * Le nombre de décimales
     */
    public static int NB_DECIMAL = 1;

    /**
     * Constructeur avec paramètre.
     *
     * @param nom  le nom du champ
     * @param valeurMin  la valeur minimimum pour l'échelle
     * @param valeurMax  la valeur maxi pour l'échelle
     * @param checkbox  création d'une checkbox
     */
    public ChampDecimal(String nom,double valeurMin, double valeurMax, boolean checkbox) {
      // pas is not set by this constructor, so it stays 0 until setPas is called.
      super(nom);
      valeur = new ValeurChampDecimal(nom);
      this.valeurMin = valeurMin;
      this.valeurMax = valeurMax;
      this.checkbox = checkbox;
    }

    /**
     * Constructeur avec l'échelle par défaut (0 à 50, pas de 1).
     *
     * @param nom  le nom du champ
     */
   public ChampDecimal(String nom) {
        super(nom);
        valeur = new ValeurChampDecimal(nom);
        valeurMin = 0;
        valeurMax = 50;
        // Default scale from 0 to 50 with step 1, giving 51 positions.
        pas = 1;
    }

    /**
     * renvoi le contenu de la champ
     *
     * @return double la valeur du champ
     */
    public double getValeur() {
      // An unchecked value reads as 0, whatever was stored, so a stale entry is hidden behind the
      // checkbox.
      if (valeur.isChecked()) {
            return valeur.getValeur();
        } else {
            return 0;
        }
    }

    /**
     * Edite la composante.
     *
     * @param nombre  un nombre decimal
     */
    public void setValeur(double nombre) {
        valeur.setValeur(nombre);
    }

    /**
     * Est-ce une valeur cochée?
     *  Contrôle de saisie
     */
    public boolean isChecked() {
        return valeur.isChecked();
    }

    /**
     * Cochée ou pas (contrôle de saisie)
     *
     * @param checked vrai s'il y a quelque chose
     */
    public void setChecked(boolean checked) {
        valeur.setChecked(checked);
    }


    /**
     * Crée la vue du champ
     */
    public Object getView(IComposantFactory composantFactory) {
        return composantFactory.createView(this);
    }

    /**
     * Renvoi la valeur du champ
     */
    public ValeurChamp getValeurChamp() {
        return valeur;
    }

    /**
     * Méthode valeur xml
     * @param valeurChamp valeurChamp
     */
    public void setValeurChamp(ValeurChamp valeurChamp) {
        // The cast throws unless the value is a ValeurChampDecimal.
        this.valeur = (ValeurChampDecimal) valeurChamp;
    }

    /**
     * Récupération flux xml
     */
    public List<String[]> valueOf(ValeurChamp valeurChamp) {
        List<String[]> listeValeurs = new ArrayList<String[]>();
        // An unchecked value produces an empty list, so the field is left out of the XML
        // altogether.
        if (((ValeurChampDecimal) valeurChamp).isChecked()) {
            // String.valueOf(double) uses Java's default formatting, so 2.5 becomes "2.5" and
            // NB_DECIMAL does not apply here.
            listeValeurs.add(valueOf(nom, String.valueOf(((ValeurChampDecimal) valeurChamp).getValeur())));
        }
        return listeValeurs;
    }

    /**
     * Renvoi la valeur minimum
     *
     * @return double
     */
    public double getValeurMin() {
        return valeurMin;
    }

    /**
     * Edite la valeur minimum
     *
     * @param valeurMin valeur minimum
     */
    public void setValeurMin(double valeurMin) {
        this.valeurMin = valeurMin;
    }

    /**
     * Renvoi la valeur maximum
     *
     * @return double
     */
    public double getValeurMax() {
        return valeurMax;
    }

    /**
     * Edite la valeur maximum
     *
     * @param valeurMax valeur maximum
     */
    public void setValeurMax(double valeurMax) {
        this.valeurMax = valeurMax;
    }

    /**
     * Renvoi la valeur checkbox
     *
     * @return boolean
     */
    public boolean isCheckbox() {
        return checkbox;
    }

    /**
     * Edite la valeur checkbox
     *
     * @param checkbox checkbox
     */
    public void setCheckbox(boolean checkbox) {
        this.checkbox = checkbox;
    }

    @Override
    public ValeurChamp parseValeur(String valeur) {
        ValeurChampDecimal res = new ValeurChampDecimal(nom);
        try {
            // The text is parsed as a float, so precision is that of a float: "0.1" is stored as
            // about 0.10000000149.
            float floatValeur = Float.parseFloat(valeur == null ? "" : valeur);
            res.setValeur(floatValeur);
            res.setChecked(true);
        } catch (NumberFormatException numberFormatException) {
            // Text that is null or not a number gives the scale minimum, unchecked; since
            // getValeur returns 0 when unchecked, the minimum does not leak out through it.
            res.setValeur(getValeurMin());
            res.setChecked(false);
        }
        return res;
    }

    public double getPas() {
        return pas;
    }

    public void setPas(double pas) {
        this.pas = pas;
    }
}
