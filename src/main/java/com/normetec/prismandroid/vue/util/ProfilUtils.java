/*
 * Answers permission questions for the logged-in profile supplied by
 * IdentificationControleurFactory. Rights on an action go through MetierCommun.canDo. Finer rules
 * come from per-action parameter maps in the profile, whose allow and refuse lists for natures,
 * modules and options are read by estParametreActionDansListe. An absent allow list counts as
 * allowing and an absent refuse list refuses nothing, except for options, where the caller chooses
 * the allow default. The event-level helpers get a Nature from an Evenement through PrismUtils and
 * fall back to the nature-less check when the event has no nature value.
 */
package com.normetec.prismandroid.vue.util;

import com.normetec.prismandroid.MapDescription;
import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.ModuleMetier;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.NatureOuRaccourci;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.restrictions.RestrictionProfil;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;

public class ProfilUtils {


    /**
     * @param action l'action à vérifier
     */
    public static boolean peutFaire(int action) {


        // Checks only the raw right on the action, with no nature, module or option lists; the
        // factory must supply a profile.
        return MetierCommun.canDo(IdentificationControleurFactory.getInstance().getProfil(),
                action);
    }

    /**
     * Asks MetierCommun's instance whether the profile may use this module.
     */
    public static boolean peutUtiliser(ModuleMetier moduleMetier) {
        return MetierCommun.instanceOf().canDoMM(IdentificationControleurFactory.getInstance().getProfil(),
                moduleMetier);
    }

    public static boolean peutBasculerEnIntervention() {
        boolean verifOption = false;
        ModuleMetier moduleIntervention = MetierCommun.getModuleMetierIntervention(IdentificationControleurFactory.getInstance().getModulesMetier());
        // Needs an intervention module among the session's modules and a true result from
        // PrismUtils.estEnPatrouillage; only then is the profile asked about that module,
        // otherwise the result is false.
        if (moduleIntervention != null && PrismUtils.estEnPatrouillage())
            verifOption = MetierCommun.instanceOf().canDoMM(IdentificationControleurFactory.getInstance().getProfil(),
                    moduleIntervention);
        return verifOption;
    }


    /**
     * @param champ le champ à vérifier
     * @return true si l'accès est permis
     */

    public static boolean peutModifierChamp(Champ champ) {
        // A field with no RestrictionProfil can be edited by any profile; otherwise the profile
        // must pass the restriction's accept.
        RestrictionProfil rp = MetierCommun.getRestrictionProfil(champ);
        if (rp != null) {
            return rp.accept(IdentificationControleurFactory.getInstance().getProfil());
        } else {
            return true;
        }

    }

    public static boolean peutAfficherChamp(Champ champ) {

        RestrictionProfil rp = MetierCommun.getRestrictionProfil(champ);
        if (rp != null) {
            // A profile rejected by the restriction can still see the field when the restriction's
            // peutAfficherChamp returns true; peutModifierChamp still refuses it editing.
            if (!rp.accept(IdentificationControleurFactory.getInstance().getProfil())) {
                return rp.peutAfficherChamp();
            }
        }
        return true;
    }

    public static boolean peutModifierEvenement(Nature nature) {
        if (nature != null) {
            // With a nature, both the action 42 right and that action's nature and module lists
            // must pass. A null nature needs only the action right.
            return peutFaire(42) && estNatureAutorisee(42, nature);
        } else return peutFaire(42);
    }

    public static boolean peutCloturerEvenement(Nature nature) {
        if (nature != null) {
            return peutFaire(43) && estNatureAutorisee(43, nature);
        } else return peutFaire(43);
    }

    public static boolean peutModifierEvenement(Evenement evenement) {
        // Events with no nature value are checked as if the nature were null, so only the action
        // right applies.
        if (evenement != null && evenement.getValeurNature() != null) {
            return peutModifierEvenement(PrismUtils.getNature(evenement));
        } else return peutModifierEvenement((Nature) null);
    }

    public static boolean peutCloturerEvenement(Evenement evenement) {
        if (evenement != null && evenement.getValeurNature() != null) {
            return peutCloturerEvenement(PrismUtils.getNature(evenement));
        } else return peutCloturerEvenement((Nature) null);
    }

    public static boolean peutAssocierEvenement(Evenement evenement) {
        if (evenement != null && evenement.getValeurNature() != null) return peutAssocierEvenement(PrismUtils.getNature(evenement));
        else return peutAssocierEvenement((Nature) null);
    }

    /**
     * Gives the same result as peutAssocierEvenement on the associated event.
     */
    public static boolean peutAjouterDDP(Evenement evenementAssocie) {

        if (evenementAssocie != null && evenementAssocie.getValeurNature() != null) {
            return peutAssocierEvenement(PrismUtils.getNature(evenementAssocie));
        } else return peutAssocierEvenement((Nature) null);
    }

    public static boolean peutAjouterDDP(Nature nature) {
        // Allowed in two ways. First: an intervention nature allowed for action 49, with option
        // "ddp" allowed by default; this path does not call peutFaire(49). Second: the action 49
        // right, with "ddp" listed in options-autorisees, since its default there is false.
        // Example: a non-intervention nature, the right granted and no option lists gives false.
        return (PrismUtils.estNatureIntervention(nature) && estNatureAutorisee(49, nature) && estOptionAutorisee(49, "ddp", true)) || (peutFaire(49) && estOptionAutorisee(49, "ddp", false));
    }

    public static boolean peutAjouterUnAutreEvenement(Nature nature) {
        // Option "ajouter" is allowed by default only for natures that are not intervention
        // natures; the option lists can still allow or refuse it for either kind.
        return peutFaire(49) && estOptionAutorisee(49, "ajouter", !PrismUtils.estNatureIntervention(nature));
    }

    public static boolean peutAssocierEvenement(Nature nature) {
        return peutFaire(49) && estNatureAutorisee(49, nature);
    }

    public static boolean peutCreerEvenement(Evenement evenementParent) {
        if (evenementParent != null && evenementParent.getValeurNature() != null) {
            return peutCreerEvenement(PrismUtils.getNature(evenementParent));
        } else return peutCreerEvenement((Nature) null);
    }

    public static boolean peutCreerEvenement(Nature nature) {
        return peutFaire(44) && estNatureAutorisee(44, nature);
    }

    public static boolean peutCreerEvenement(NatureOuRaccourci natureOuRaccourci) {
        // natureOuRaccourci must be non-null, because its code and module code are read without a
        // check.
        return peutFaire(44) && estNatureAutorisee(44, natureOuRaccourci.getCode(), natureOuRaccourci.getCodeMM());
    }

    public static boolean estNatureAutorisee(int action, String code, int codeMM) {
        // A null code allows everything. Otherwise both the nature lists and the module lists for
        // the action must pass, with the module compared in its String.valueOf form.
        return code == null || (estNatureAutorisee(action, code) && estModuleAutorise(action, String.valueOf(codeMM)));
    }


    public static boolean estNatureAutorisee(int action, Nature nature) {
        // A null nature is allowed, which is why the nature-less callers above get the same result
        // as the action right alone.
        return nature == null || (estNatureAutorisee(action, nature.getCode()) && estModuleAutorise(action, String.valueOf(nature.getCodeMM())));
    }

    public static boolean estOptionAutorisee(int action, String option, boolean defaut) {
        boolean autorise = true;
        if (option != null) {

            // An absent allow list gives the caller's defaut, and an absent refuse list means not
            // refused. Example: defaut true, no options-autorisees key and "ddp" found in
            // options-refusees gives option1 true, option2 false, so the result is false.
            boolean option1 = estParametreActionDansListe(action, "options-autorisees",
                    option, defaut);
            boolean option2 = !estParametreActionDansListe(action, "options-refusees",
                    option, false);
            autorise = option1 && option2;
        }
        return autorise;
    }

    /**
     * Renvoie si la nature est autorisée pour l'action demandée
     *
     * @param action action à vérifier
     * @param code   nature
     * @return true si la nature est autorisée
     */
    public static boolean estNatureAutorisee(int action, String code) {
        boolean autorise = true;
        if (code != null) {

            // Example for action 44 and code "X": with no natures-autorisees key the first flag is
            // true; if natures-refusees exists and estDedans finds "X", the second flag is false
            // and the nature is refused.
            boolean natureAutorisee1 = estParametreActionDansListe(action, "natures-autorisees", code, true);
            boolean natureAutorisee2 = !estParametreActionDansListe(action, "natures-refusees", code, false);
            autorise = natureAutorisee1 && natureAutorisee2;
        }
        return autorise;
    }

    public static boolean estNatureAutorisee(ModuleMetier moduleMetier, NatureOuRaccourci natureOuRaccourci) {
        // A null nature-or-shortcut is allowed. Shortcuts are checked by their code alone against
        // the module's lists.
        return natureOuRaccourci == null || estNatureAutorisee(moduleMetier, natureOuRaccourci.getCode());
    }

    /**
     * Renvoie si la nature est autorisée pour le module métier donné
     *
     * @param moduleMetier  module métier à vérifier
     * @param codeEvenement nature
     * @return true si la nature est autorisée
     */
    public static boolean estNatureAutorisee(ModuleMetier moduleMetier, String codeEvenement) {
        boolean autorise = true;
        if (codeEvenement != null) {
            // Reads the module's own parameters instead of the profile's action parameters;
            // moduleMetier must be non-null whenever the code is non-null.
            boolean natureAutorisee1 = estParametreActionDansListe(moduleMetier.getParametres(), "natures-autorisees", codeEvenement, true);
            boolean natureAutorisee2 = !estParametreActionDansListe(moduleMetier.getParametres(), "natures-refusees", codeEvenement, false);
            autorise = natureAutorisee1 && natureAutorisee2;
        }
        return autorise;
    }

    /**
     * Renvoie si le module est autorisée pour l'action demandée
     *
     * @param action         action à vérifier
     * @param codeModuleHexa module
     * @return true si le module est autorisé
     */
    public static boolean estModuleAutorise(int action, String codeModuleHexa) {
        boolean autorise = true;
        if (codeModuleHexa != null) {

            boolean moduleAutorisee1 = estParametreActionDansListe(action, "modules-autorises", codeModuleHexa, true);
            boolean moduleAutorisee2 = !estParametreActionDansListe(action, "modules-refuses", codeModuleHexa, false);
            autorise = moduleAutorisee1 && moduleAutorisee2;
        }
        return autorise;
    }


    /**
     * Renvoie si une liste contient une valeur paramétré pour une action donnée
     *
     * @param action      action à vérifier
     * @param clefListe   nom du paramètre
     * @param valeurCodee valeur à vérifier
     * @return true si la valeur est autorisée
     */
    public static boolean estParametreActionDansListe(int action, String clefListe, String valeurCodee, boolean defaut) {
        // Looks up the action's map in the profile; when the map is missing, the result is defaut.
        return estParametreActionDansListe(getParametresActions(action), clefListe, valeurCodee, defaut);
    }

    public static boolean moduleMetierAParametreNaturesAutorisees(ModuleMetier moduleMetier) {
        return moduleMetierAParametre(moduleMetier, "natures-autorisees");
    }

    public static boolean moduleMetierAParametre(ModuleMetier moduleMetier, String clefListe) {
        // A null module or a null parameter map returns false rather than failing.
        return moduleMetier != null && moduleMetier.getParametres() != null && moduleMetier.getParametres().containsKey(clefListe);
    }

    public static boolean estParametreActionDansListe(MapDescription parametresActions, String clefListe, String valeurCodee, boolean defaut) {
        // When the map is null or lacks the key, defaut is returned unchanged. Once the key is
        // present, only the MetierCommun.estDedans test on its list counts.
        boolean autorise = defaut;
        if (parametresActions != null
                && parametresActions.containsKey(clefListe))
            autorise = MetierCommun.estDedans(parametresActions.getList(clefListe), valeurCodee);
        return autorise;
    }

    /**
     * Renvoie si une liste contient une valeur paramétré pour une action donnée
     *
     * @param parametresActions paramètres
     * @param clefListe         nom du paramètre
     * @param valeurCodee       valeur à vérifier
     * @return -1 si le paramètre est absent, 1 si la valeur est dans la liste, 0 sinon
     */
    public static int estParametreActionDansListe(MapDescription parametresActions, String clefListe, String valeurCodee) {
        // Unlike the boolean overload, keeps an absent key apart from a present list that lacks
        // the value.
        int autorise = -1;
        if (parametresActions != null
                && parametresActions.containsKey(clefListe))
            autorise = MetierCommun.estDedans(parametresActions.getList(clefListe), valeurCodee) ? 1 : 0;
        return autorise;
    }

    /**
     * @return the parametresActions
     */
    public static MapDescription getParametresActions(int action) {
        MapDescription description = null;
        // containsKey(action) boxes the int to an Integer, so only Integer keys match. The profile
        // is fetched from the factory three times and must be non-null each time.
        if (IdentificationControleurFactory.getInstance().getProfil().getParametres() != null
                && IdentificationControleurFactory.getInstance().getProfil().getParametres().containsKey(action))
            description = (MapDescription) IdentificationControleurFactory.getInstance().getProfil().getParametres().get(action);
        // Null when the profile has no parameters, or none for this action.
        return description;
    }

}
