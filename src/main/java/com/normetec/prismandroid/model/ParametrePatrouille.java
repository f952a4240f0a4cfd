/*
 * Describes one patrol parameter: its nom, libelle, module number, TypeSaisie, TypeChamp,
 * description and definition. The two nested enums convert integer codes to constants with
 * valueOf(int), which returns INDEFINI for any unknown code, and getCode gives the code back.
 * Equality is by nom, and toString shows the libelle.
 */
package com.normetec.prismandroid.model;

import java.io.Serializable;

/**
 * Classe qui encapsulent des données sur un paramètre de patrouille.
 * 
 *
 */

public class ParametrePatrouille implements Serializable {

    /**
     * The constants are declared with codes -1, 1, 2, 3, 4 and then 0, so ordinal() and getCode
     * differ. PRISE_SERVICE has ordinal 1 and code 1, but PRISE_ET_FIN_DE_SERVICE has ordinal 5
     * and code 0.
     */
    public static enum TypeSaisie {
        /** Type inconnu. */
        INDEFINI(-1),

        PRISE_SERVICE(1), FIN_SERVICE(2), OPTION_MODULE(3), AGENTS(4), PRISE_ET_FIN_DE_SERVICE(0);

        /**
         * This overload takes an int code, unlike the built-in valueOf(String), which matches
         * constant names. The value -1 and any code outside 0 to 4 give INDEFINI.
         */
        public static TypeSaisie valueOf(int code) {
            switch (code) {
                case 0:
                    return PRISE_ET_FIN_DE_SERVICE;
                case 1:
                    return PRISE_SERVICE;
                case 2:
                    return FIN_SERVICE;
                case 3:
                    return OPTION_MODULE;                
                case 4:
                    return AGENTS;
                default:
                    return INDEFINI;
            }
        }

        private TypeSaisie(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        private int code;
    }

    public static enum TypeChamp {
        /** Type inconnu. */
        INDEFINI(-1),

        /**
         * The codes are sparse: 0 to 6, then 10, 100, 101 and 1000. valueOf(int) needs a case for
         * each, so 7 or 11, for example, return INDEFINI.
         */
        TEXTE(0), ENTIER(1), DATE_ET_HEURE(2), HEURE(3), DATE(4), COMBO(5), MULTICHECKBOX(6), IMAGE(10), DYNAMIQUE(100), AGENT(101), ACTION(
                        1000);

        public static TypeChamp valueOf(int code) {
            switch (code) {
                case 0:
                    return TEXTE;
                case 1:
                    return ENTIER;
                case 2:
                    return DATE_ET_HEURE;
                case 3:
                    return HEURE;
                case 4:
                    return DATE;
                case 5:
                    return COMBO;
                case 10:
                    return IMAGE;
                case 101:
                    return AGENT;
                case 100:
                    return DYNAMIQUE;
                case 6:
                    return MULTICHECKBOX;
                case 1000:
                    return ACTION;
                default:
                    return INDEFINI;
            }
        }

        private TypeChamp(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        private int code;
    }

    private static final long serialVersionUID = 4404716676062900834L;

    private String nom;

    private String libelle;

    private int module;

    /**
     * Null until set; it does not default to INDEFINI.
     */
    private TypeSaisie typeSaisie;

    private TypeChamp typeChamp;

    /**
     * Description du paramètre.
     * 
     */
    private String description;
    
    /**
     * Définition du paramètre.
     */
    private String definition;

    /**
     * Constructeur.
     * 
     */
    public ParametrePatrouille() {
    }

    /**
     * Retourne le nom du paramètre.
     * 
     */
    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public TypeSaisie getTypeSaisie() {
        return typeSaisie;
    }

    public void setTypeSaisie(TypeSaisie typeSaisie) {
        this.typeSaisie = typeSaisie;
    }

    public TypeChamp getTypeChamp() {
        return typeChamp;
    }

    public void setTypeChamp(TypeChamp typeChamp) {
        this.typeChamp = typeChamp;
    }

    /**
     * Retourne la description du paramètre.
     * 
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    
    /**
     * @return definition
     */
    public String getDefinition() {
        return definition;
    }

    /**
     * @param definition le définition à setter
     */
    public void setDefinition(String definition) {
        this.definition = definition;
    }

    /**
     * A String argument matches when it equals nom, and another ParametrePatrouille matches when
     * its nom equals this nom. Any other object is compared through its toString(). Example: the
     * String "vitesse" equals a parameter whose nom is "vitesse".
     */
    @Override
    public boolean equals(Object o) {
        if (o != null) {
            if (o instanceof String) {
                return ((String) o).equals(nom);
            }
            if (!(o instanceof ParametrePatrouille)) {
                return o.toString().equals(nom);
            }
            return ((ParametrePatrouille) o).getNom().equals(nom);
        }
        return false;
    }

    @Override
    public String toString() {
            // Returns libelle, which is null until set.
            return getLibelle();
    }

}
