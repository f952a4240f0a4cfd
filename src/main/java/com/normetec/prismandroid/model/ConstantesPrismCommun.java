/*
 * Gathers the program's shared constants in one interface. Most are string keys naming
 * configuration entries, request method names, form component type names and numeric codes for
 * modules, directions, levels and states. The rest are default choice lists and small enums whose
 * VALUES lists hold each choice's display text. Every field is implicitly public, static and
 * final, written or not. String and primitive fields set from literals are compile-time constants
 * copied into each using class, so changing one means rebuilding those classes. Arrays, the Voie
 * default, the enum-derived default and the VALUES lists are built when the interface or enum
 * first initializes, in declaration order.
 */
package com.normetec.prismandroid.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A class that implements this interface can use every name unqualified; other code writes
 * ConstantesPrismCommun.NAME. The nested enums are implicitly static members, so they need no
 * instance of anything to be used.
 */
public interface ConstantesPrismCommun {
    
    /**
     * The EXTENTION_ values carry no leading dot, so any code joining one to a file name has to
     * add the separator itself.
     */
    public static final String EXTENTION_EVENEMENTS = "evenement";
    
    /**
     * Shares the text map with CONFIG_MCE_ONGLET_CARTO further down, so the value alone does not
     * tell which of the two was meant.
     */
    public static final String EXTENTION_CARTO_MAP         = "map";
    
    public static final String EXTENTION_CARTO_SQLITE = "sqlite";
    
    public static final String EXTENTION_CARTO_VERSION     = "ver";

    public static final String EXTENTION_CARTO_LAYER_INFO = "layer";

    /**
     * EXTENTION_BARREAUX and EXTENTION_BARREAU_VH both hold barreau. They compare equal, and using
     * both as case labels of one switch would not compile because the labels would repeat.
     */
    public static final String EXTENTION_BARREAUX = "barreau";

    public static final String EXTENTION_BARREAU_VH = "barreau";

    public static final String EXTENTION_BASSIN_ORAGE = "bassinorage";

    
    /**
     * NOM_SERVLET_COMM and NOM_SERVLET_UPLOAD_SYNCHRO name the two servlets. The METHODE_ strings
     * below are separate values, and several contain spaces, such as reception barreaux and main
     * courante HTML, so a URL carrying one needs it encoded.
     */
    public static final String NOM_SERVLET_COMM = "AndroidComm";

    public static final String NOM_SERVLET_UPLOAD_SYNCHRO = "AndroidUploadSynchro";
    
    /** EXTENTION_DONNEES_SYNCHRO
     * Loc du fichier de synchro dans le zip...
     * <br/>
     * <hr/>
     */
    public static final String EXTENTION_DONNEES_SYNCHRO = "donneessynchro";
    
   /** METHODE_AUTHENTIFICATION
     * Authentification
     * <br/>
     * <hr/>
     */
    public static final String METHODE_AUTHENTIFICATION = "authentification";
    /** METHODE_RECEPTION_EVENEMENTS
     * <br/>
     * <hr/>
     */
    public static final String METHODE_RECEPTION_EVENEMENTS = "reception";
    /** METHODE_RECEPTION_BARREAUX
     * <br/>
     * <hr/>
     */
    public static final String METHODE_RECEPTION_BARREAUX = "reception barreaux";
    /** METHODE_MAIN_COURANTE
     * <br/>
     * <hr/>
     */
    public static final String METHODE_MAIN_COURANTE = "main courante";
    
    /** METHODE_MAIN_COURANTE_HTML
     * <br/>
     * <hr/>
     */
    public static final String METHODE_MAIN_COURANTE_HTML = "main courante HTML";
    /** METHODE_PRE_INIT
     * <br/>
     * <hr/>
     */
    public static final String METHODE_PRE_INIT = "pre_init";
    /** METHODE_MIN_VERSION
     * <br/>
     * <hr/>
     */
    public static final String METHODE_MIN_VERSION = "min_version";
    
    /** METHODE_LOCALISATION
     * <br/>
     * <hr/>
     */
    public static final String METHODE_LOCALISATION = "localisation";
    
    /** CODE_EXPORT_FICHE_EVENEMENT_V2 */
    public static final String CODE_EXPORT_FICHE_EVENEMENT_V2 = "exportFicheEvenementV2";

    
    /** METHODE_ENVOI_DONNEES_SYNCHRO
     * <br/>
     * <hr/>
     */
    public static final String METHODE_ENVOI_DONNEES_SYNCHRO = "envoi";

    /** TYPE_CONNECTION_PRISM
     * Connection via les logins du Prism
     * <br/>
     * <hr/>
     */
    public static final String TYPE_CONNECTION_PRISM = "prism";
    
    /** TYPE_CONNECTION_LDAP
     * Connection via les logins du Active Directory
     * <br/>
     * <hr/>
     */
    public static final String TYPE_CONNECTION_LDAP = "ldap";

    /** Login du super administrateur */
    public static final String LOGIN_SUPER_ADMIN = "super";
    
    /** COMPOSANT_RADIO : boutons radio */
    public static final String COMPOSANT_RADIO 							= "GLSRadioBox";  
    /** COMPOSANT_COUCHE */
    public static final String COMPOSANT_COUCHE 						= "GLSCoucheBox";
    /** COMPOSANT_COUCHEBOX */
    public static final String COMPOSANT_COUCHEBOX 						= "GLSCoucheBox";
    /** COMPOSANT_CHOIX : ComposantChoix => radio boutons */
    public static final String COMPOSANT_CHOIX 							= "ComposantChoix";
    /** COMPOSANT_ALTERNAT */
    public static final String COMPOSANT_ALTERNAT 						= "ComposantAlternat";
    /** COMPOSANT_DOCUMENTS */
    public static final String COMPOSANT_DOCUMENTS 						= "ComposantDocuments";
    /** COMPOSANT_IMAGES */
    public static final String COMPOSANT_IMAGE							= "ComposantImages";
    /** COMPOSANT_MULTI_CHEXKBOX multi-checkbox */
    public static final String COMPOSANT_MULTI_CHEXKBOX					= "GLSMultiCheckBox";
    /** COMPOSANT_CHECKBOX checkbox */
    public static final String COMPOSANT_CHECKBOX	                    = "GLSCheckBox";
    /** COMPOSANT_SIGNATURE Composant Signature */
    public static final String COMPOSANT_SIGNATURE	                    = "ComposantSignature";
    /** COMPOSANT_PRISMAUTO */
    public static final String COMPOSANT_PRISMAUTO	                    = "ComposantPrismAuto";
    
    /** COMPOSANT_VEHICULE_EN_CAUSE */
    public static final String COMPOSANT_VEHICULE_EN_CAUSE = "ComposantVehiculesEnCause";
    
    /** COMPOSANT_COMBOBOX */
    public static final String COMPOSANT_COMBOBOX                           = "GLSComboBox";
    
    /** COMPOSANT_INTBOX */
    public static final String COMPOSANT_INTBOX                             = "GLSIntBox";
   
    /** COMPOSANT_LABEL */
    public static final String COMPOSANT_LABEL                              = "GLSLabelBox";
    
    /** COMPOSANT_TEXTBOX */
    public static final String COMPOSANT_TEXTBOX                            = "GLSTextBox";
    
    /** COMPOSANT_DECIMALBOX */
    public static final String COMPOSANT_DECIMALBOX                         = "GLSDecimalBox";
    
    /** COMPOSANT_MULTI_CHEXKBOX_NC multi-checkbox */
    public static final String COMPOSANT_MULTI_CHEXKBOX_NC                           = "GLSMultiCheckBoxNC";

    /** COMPOSANT_MULTI_CHECKBOX_AUCUNE multi-checkbox */
    public static final String COMPOSANT_MULTI_CHECKBOX_AUCUNE                           = "GLSMultiCheckBoxAucune";

    /** COMPOSANT_PROCEDURE_PATROUILLE */
    public static final String COMPOSANT_PROCEDURE_PATROUILLE	                    = "ComposantProcedurePatrouille";

    /**
     * The procedure-patrouille sub-keys share the pp- prefix, which keeps them apart from the
     * ComposantProcedurePatrouille type name above and from the camel-case PROCEDURE_PATROUILLE
     * below.
     */
    public static final String COMPOSANT_PROCEDURE_PATROUILLE_MESURE	                    = "pp-mesure";
    
    public static final String COMPOSANT_PROCEDURE_PATROUILLE_URGENCE	                    = "pp-urgence";
    
    public static final String COMPOSANT_PROCEDURE_PATROUILLE_IMMEDIATE	                    = "pp-immediate";
    
    public static final String COMPOSANT_PROCEDURE_PATROUILLE_COMPTE_RENDU	                    = "pp-compteRendu";
    
    public static final String COMPOSANT_PROCEDURE_PATROUILLE_COMPETENCE	                    = "pp-competence";

    public static final String PROCEDURE_PATROUILLE = "procedurePatrouille";
    
    /** TYPE_TEXTE */
    public static final String TYPE_TEXTE = "texte";
    
    /** TYPE_DECIMAL */
    public static final String TYPE_DECIMAL = "decimal";
    
    /** COMPOSANT_MULTICHECKBOX */
    public static final String COMPOSANT_MULTI_CHECKBOX         = "GLSMultiCheckBox";
    
    /** COMPOSANT_IMAGECOMBOBOX */
    public static final String COMPOSANT_IMAGECOMBOBOX                           = "GLSImageComboBox";
    
    /**
     * COMPOSANT_SYSTEME and the COMPOSANT_SYSTEME_ keys under it are short lower-case names, not
     * GLS or Composant type names. Some repeat other constants' text: localisation equals
     * METHODE_LOCALISATION and commune equals PARAMETRE_COMMUNE, so equal text can reach code from
     * different constants.
     */
    public static final String COMPOSANT_SYSTEME = "systeme";
    
    public static final String COMPOSANT_SYSTEME_DESCRIPTION = "description";
    
    public static final String COMPOSANT_SYSTEME_LOCALISATION = "localisation";
    
    public static final String COMPOSANT_SYSTEME_POSITION = "position";

    public static final String COMPOSANT_SYSTEME_LOCALISATION_DEFINITION = "localisation-definition";

    public static final String COMPOSANT_SYSTEME_COMMUNE = "commune";
    
    public static final String COMPOSANT_SYSTEME_COMMENTAIRE = "commentaire";
    
    /** COMPOSANT_PLANIFICATON  */
    public static final String COMPOSANT_PLANIFICATON = "planification";
    
    /** COMPOSANT_DATE_PLANIFICATON */
    public static final String COMPOSANT_DATE_PLANIFICATON	                    = "datePlanification";
    
    /** COMPOSANT_COMMENTAIRE_PLANIFICATON */
    public static final String COMPOSANT_COMMENTAIRE_PLANIFICATON                    = "commentairePlanification";
    
    /** COMPOSANT_PREVISION_PLANIFICATON  */
    public static final String COMPOSANT_PREVISION_PLANIFICATON                    = "planificationPrevue";
    
    /**  COMPOSANT_PREVISION_PLANIFICATON_PREVUE.*/
    public static final String COMPOSANT_PREVISION_PLANIFICATON_PREVUE                    = "pr?vue le";
    
    /**  COMPOSANT_PREVISION_PLANIFICATON_INDETERMINEE.*/
    public static final String COMPOSANT_PREVISION_PLANIFICATON_INDETERMINEE                    = "ind?termin?e";
    
    public static final String COMPOSANT_CALENDRIER 				= "GLSCalendarBox";
    
    /**
     * Component style codes: LIBRE is 0 and OBLIGATOIRE is 2. No constant here takes the value 1,
     * so a style of 1 matches neither.
     */
    public static final int  COMPOSANT_STYLE_LIBRE = 0;
    
    public static final int COMPOSANT_STYLE_OBLIGATOIRE  = 2;
    
    public static final String COMPOSANT_ONEDRIVEFOLDER 				= "GLSOneDriveFolderBox";
    
    public static final String COMPOSANT_IMAGE_MULTIPLE				= "GLSImageMultiple";

    
    
    
    
    
    /**
     * The COULEUR_ values are capitalised words compared as plain strings, so equals is
     * case-sensitive and rouge would not match COULEUR_ROUGE. COULEUR_GRISE holds the text Gris.
     */
    public static final String COULEUR_ROUGE ="Rouge";
    /**
     * COULEUR_VERTE.
     */
    public static final String COULEUR_VERTE ="Verte";
    /**
     * COULEUR_ORANGE.
     */
    public static final String COULEUR_ORANGE ="Orange";
    /**
     * COULEUR_GRISE.
     */
    public static final String COULEUR_GRISE ="Gris";
    
    /**
     * LIBELLE_SENS_POSITIF.
     */
    public static final String LIBELLE_SENS_POSITIF ="Positif";

    /**
     * LIBELLE_SENS_INDEFINI.
     */
    public static final String LIBELLE_SENS_INDEFINI = "Ind?fini";

    /**
     * LIBELLE_SENS_NEGATIF.
     */
    public static final String LIBELLE_SENS_NEGATIF = "N?gatif";

    /**
     * LIBELLE_DOUBLE_SENS.
     */
    public static final String LIBELLE_DOUBLE_SENS ="Double sens";
    
    /**
     * VITESSE_CAMION and KM_PARCOURU hold their own constant names as text, so the key and the
     * Java name are the same string.
     */
    public static final String VITESSE_CAMION = "VITESSE_CAMION";
    
    public static final String KM_PARCOURU = "KM_PARCOURU";

    /** Vitesse minimale de saisie. */
    public static final int VITESSE_MIN_SAISIE = 5;

    /**
     * Every NOM_CHAMP_ key starts with vh.champ., so the whole VH field set can be picked out of a
     * larger key list with startsWith on that prefix. Each value must be used exactly as written,
     * since they are lookup keys.
     */
    public static final String NOM_CHAMP_ID = "vh.champ.id";
    public static final String NOM_CHAMP_CENTRE = "vh.champ.centre";
    public static final String NOM_CHAMP_DATE = "vh.champ.date";
    public static final String NOM_CHAMP_DEPT = "vh.champ.departement";
    public static final String NOM_CHAMP_AXE = "vh.champ.axe";
    public static final String NOM_CHAMP_DISTRICT = "vh.champ.district";
    public static final String NOM_CHAMP_CIRCUIT = "vh.champ.circuit";
    public static final String NOM_CHAMP_VENT = "vh.champ.vent";
    public static final String NOM_CHAMP_CCH = "vh.champ.cch";
    public static final String NOM_CHAMP_CCH2 = "vh.champ.cch2";
    public static final String NOM_CHAMP_TEMPERATURE = "vh.champ.temperature";
    public static final String NOM_CHAMP_METEO = "vh.champ.meteo";
    public static final String NOM_CHAMP_ETAT_CHAUSSEE = "vh.champ.etat_chaussee";
    public static final String NOM_CHAMP_COMMENTAIRE = "vh.champ.commentaire";
    public static final String NOM_CHAMP_EQUIPEMENTS = "vh.champ.equipements";
    public static final String NOM_CHAMP_DESCRIPTION = "vh.champ.description";
    public static final String NOM_CHAMP_TENDANCE_CC = "vh.champ.tendance";
    public static final String NOM_CHAMP_TRAITEMENT = "vh.champ.traitement";
    public static final String NOM_CHAMP_DUREE_VALIDITE = "vh.champ.duree_validite";
    public static final String NOM_CHAMP_COMMENTAIRE_INTERNE = "vh.champ.comentaire_interne";
    public static final String NOM_CHAMP_PUBLIE = "vh.champ.publie";

    /**
     * TRAITE pr la vh.
     */
    public static final int TRAITE = 1;
    /**
     * NON_TRAITE pr la vh.
     */
    public static final int NON_TRAITE = 0;

    /**
     * SEUIL_AFFICHE_ZONE_OMBRE_DEFAUT.
     */
    public static final int SEUIL_AFFICHE_ZONE_OMBRE_DEFAUT = 1000;
    
    /**
     * SEUIL_AFFICHE_ZONE_OMBRE_APRES_DEFAUT.
     */
    public static final int SEUIL_AFFICHE_ZONE_OMBRE_APRES_DEFAUT = 0;
    
     /*
     * Usager
     */
    /** CODE_UTILISATEUR_USAGER */
    public static final String CODE_UTILISATEUR_USAGER =
        ConstantesPrismCommun.CODE_UTILISATEUR_SYSTEME + "USAGERS";
    
    /**
     * CODE_UTILISATEUR_USAGER above is CODE_UTILISATEUR_SYSTEME (#) plus USAGERS, giving #USAGERS,
     * the same text as this constant. It reaches the later-declared # through the
     * interface-qualified name, which is what lets that forward reference compile. Both are
     * constants, so the value is fixed at compile time.
     */
    public static final String CODE_MCIG_UTILISATEUR_USAGER = "#USAGERS";
    
    /**
     * CODE_MCIG_UTILISATEUR_BG and CODE_UTILISATEUR_BG both spell #BG, the system prefix followed
     * by BG. They are separate literals, so a change to CODE_UTILISATEUR_SYSTEME would not carry
     * over to them as it does to CODE_UTILISATEUR_USAGER.
     */
    public static final String CODE_MCIG_UTILISATEUR_BG = "#BG";
    
    public static final String CODE_UTILISATEUR_BG = "#BG";

    /** CODE_UTILISATEUR_LITTERALIS */
    public static final String CODE_UTILISATEUR_LITTERALIS = "litteralis";

    /** CODE_UTILISATEUR_DATEX2 */
    public static final String CODE_UTILISATEUR_DATEX2 = "codeUtilisateurDatex2";

    /** CODE_UTILISATEUR_SYSTEME */
    public static final String CODE_UTILISATEUR_SYSTEME = "#";
    
    /** CODE_MM_TOUS */
    public static final int CODE_MM_TOUS              = -1;
    
    /** PATROUILLAGE */
    public static final String NOM_MM_PATROUILLE = "patrouillage";

    /** CODE PATROUILLAGE */
    public static final int CODE_MM_PATROUILLAGE = 0;
    
    /**
     * The patrouillage sub-type codes 100, 101 and 102 clash with no other CODE_MM_ value in this
     * interface. The others are 0 to 8, 10, 201, 202 and 1000.
     */
    public static final int CODE_MM_PATROUILLAGE_NOCTURNE = 100;
    
    public static final int CODE_MM_PATROUILLAGE_THEMATIQUE = 101;
    
    public static final int CODE_MM_PATROUILLAGE_CLIMATIQUE = 102;
        
    /** VH */
    public static final String NOM_MM_VH = "patrouillageVH";

    /** CODE VH */
    public static final int CODE_MM_VH = 1;
    
    /**
     * The NOM_MM_ module names are text and the CODE_MM_ values are numbers. This one pairs by
     * name with CODE_MM_ESH (1000) further down, and together with NOM_MM_VH it fills
     * CONFIG_MAPMATCHING_MM_DEFAUT.
     */
    public static final String NOM_MM_ESH = "esh";

    /** CODE ENTRETIEN */
    public static final int CODE_MM_ENTRETIEN = 2;
    
    /** RELEVE DEBROUSSAILLAGE */
    public static final int CODE_MM_RELEVE_DEBROUSSAILLAGE = 10;
    
    /** CURAGE */
    public static final int CODE_MM_CURAGE = 201;
    
    /** BALAYAGE */
    public static final int CODE_MM_BALAYAGE = 202;

    /** CODE FAUCHAGE */
    public static final int CODE_MM_FAUCHAGE = 3;
    /** CODE AUTRE */
    public static final int CODE_MM_AUTRE = 4;
    /** CODE INTERVENTION */
    public static final int CODE_MM_INTERVENTION = 5;
    /** CODE ITINERAIRE CYCLABLE */
    public static final int CODE_MM_ITINERAIRE_CYCLABLE = 6;
    /** CODE PATRIMOINE */
    public static final int CODE_MM_PATRIMOINE = 7;
    
    /** CODE TRAVAUX NEUFS */
    public static final int CODE_MM_TRAVAUX_NEUFS = 8;

    /**
     * CODE_MM_ codes are not all distinct: CODE_MM_OBSERVATION just below takes 4, the same as
     * CODE_MM_AUTRE. A switch over module codes cannot list both, and a code of 4 alone cannot
     * tell them apart.
     */
    public static final int CODE_MM_ESH = 1000;
    
    /** CODE OBSERVATION */
    public static final int CODE_MM_OBSERVATION = 4;

    /**
     * CODE_AUCUN_CIRCUIT and CODE_AUCUN_CIRCUIT_STRING hold one value in two forms.
     * String.valueOf(CODE_AUCUN_CIRCUIT) gives "0", equal to the string constant, so a circuit id
     * read as text can be compared without parsing.
     */
    public static final int CODE_AUCUN_CIRCUIT = 0;

    public static final String CODE_AUCUN_CIRCUIT_STRING = "0";

    /**
     * CODE_POINT_PASSAGE (5) and CODE_ZONE_OMBRE (0) reuse numbers also held by
     * CODE_MM_INTERVENTION (5) and CODE_MM_PATROUILLAGE (0). A bare number must be read together
     * with the field it came from.
     */
    public static final int CODE_POINT_PASSAGE = 5;

    public static final int CODE_ZONE_OMBRE = 0;
    
    /** LISTE_CODE_ACTIVITES_ENTRETIEN. */
    public static final String LISTE_CODE_ACTIVITES_ENTRETIEN = "activites";
    
    
    /** COMMENTAIRE_LONGUEUR_MAX. @docglob */
    public static final String COMMENTAIRE_LONGUEUR_MAX = "COMMENTAIRE_LONGUEUR_MAX";
    
    /**
     * Configuration key names for the action lists; the defaults that pair with them by name are
     * the ACTIONS_..._DEFAUT arrays further down.
     */
    public static final String CONFIG_ACTIONS_NATURE_APPEL = "actions.nature.appel";
    public static final String CONFIG_ACTIONS_TYPE = "actions.type";
    public static final String CONFIG_ACTIONS_APPEL = "actions.soustype.appel";
    public static final String CONFIG_ACTIONS_NATURE_ACTIVITE = "actions.nature.activite";
    public static final String CONFIG_ACTIONS_ACTIVITE = "actions.soustype.activite";
    /**
     * Unlike its neighbours, CONFIG_ACTIONS_LOGIN carries the mce. prefix, and the keys from
     * CONFIG_ACTIONS_INTERVENTION on are camel-case names without dots. Each must be matched as a
     * whole string.
     */
    public static final String CONFIG_ACTIONS_LOGIN = "mce.actionsLogin";
    public static final String CONFIG_ACTIONS_INTERVENTION = "actionsIntervention";
    public static final String CONFIG_ACTIONS_MENU = "actionsMenu";
    public static final String CONFIG_ACTIONS_VH = "actionsVH";
    
    public static final String CONFIG_PAUSE_LIST = "mce.pause.liste";
    
    
    /**
     * Identification des natures d'actions  
     */
    //Appel
    public static final String ACTION_TYPE_APPEL_EMI = "Appel ?mis";
    /**
     * The ACTION_TYPE_ values are free text with spaces, compared as whole strings. The ACTIONS_
     * arrays below reference these constants rather than repeating the text, so a change here
     * reaches every list.
     */
    public static final String ACTION_TYPE_APPEL_RECU = "Appel re?u";
    public static final String ACTION_TYPE_SMS_RECU = "SMS re?u";
    public static final String ACTION_TYPE_SMS_EMI = "SMS ?mis";
    public static final String ACTION_TYPE_MAIL_RECU = "Mail re?u";
    public static final String ACTION_TYPE_MAIL_EMI = "Mail ?mis";
    public static final String ACTION_TYPE_APPEL_SORTANT = "Appel sortant";
    public static final String ACTION_TYPE_APPEL_ENTRANT = "Appel entrant";
    public static final String ACTION_TYPE_SMS_ENTRANT = "SMS entrant";
    public static final String ACTION_TYPE_SMS_SORTANT = "SMS sortant";
    
    //activite
    public static final String ACTION_TYPE_DEBUT_ACTIVITE = "D?but d'activit?";
    /**
     * ACTION_TYPE_DEBUT_ACTIVITE and this constant are the two entries that
     * ACTIONS_COMPATIBLES_COMMENTAIRE (12 entries) has beyond ACTIONS_COMPATIBLES_EVENEMENTS (10).
     * ACTIONS_DEFAUT takes both plus the two plain call types, 4 in all. ACTIONS_DESTINATAIRES
     * holds the same 10 as the evenements list but as its own array; final fixes only each array
     * reference, so writing an element of one leaves the other unchanged.
     */
    public static final String ACTION_TYPE_FIN_ACTIVITE = "Fin d'activit?";
    
    
    /** ACTION_SOUS_TYPE_ACTIVITE. */
    public static final String[] ACTION_SOUS_TYPE_ACTIVITE  = {"VH", "Intervention"};
    /** ACTIONS_COMPATIBLES_EVENEMENTS. */
    public static final String[] ACTIONS_COMPATIBLES_EVENEMENTS  = {ACTION_TYPE_APPEL_EMI, ACTION_TYPE_APPEL_RECU, ACTION_TYPE_SMS_RECU, 
    																ACTION_TYPE_SMS_EMI, ACTION_TYPE_MAIL_RECU, ACTION_TYPE_MAIL_EMI,
    																ACTION_TYPE_APPEL_SORTANT, ACTION_TYPE_APPEL_ENTRANT, ACTION_TYPE_SMS_ENTRANT, ACTION_TYPE_SMS_SORTANT};
    /** ACTIONS_COMPATIBLES_COMMENTAIRE. */
    public static final String[] ACTIONS_COMPATIBLES_COMMENTAIRE  = {ACTION_TYPE_APPEL_EMI, ACTION_TYPE_APPEL_RECU, ACTION_TYPE_SMS_RECU, 
    																ACTION_TYPE_SMS_EMI, ACTION_TYPE_MAIL_RECU, ACTION_TYPE_MAIL_EMI,
    																ACTION_TYPE_APPEL_SORTANT, ACTION_TYPE_APPEL_ENTRANT, ACTION_TYPE_SMS_ENTRANT, ACTION_TYPE_SMS_SORTANT,
    																ACTION_TYPE_DEBUT_ACTIVITE, ACTION_TYPE_FIN_ACTIVITE};
    /** ACTIONS_DEFAUT. */
    public static final String[] ACTIONS_DEFAUT  = {ACTION_TYPE_APPEL_EMI, ACTION_TYPE_APPEL_RECU, ACTION_TYPE_DEBUT_ACTIVITE, ACTION_TYPE_FIN_ACTIVITE};
    
    /** ACTIONS_DESTINATAIRES. */
    public static final String[] ACTIONS_DESTINATAIRES  = {ACTION_TYPE_APPEL_EMI, ACTION_TYPE_APPEL_RECU, ACTION_TYPE_SMS_RECU,
    																ACTION_TYPE_SMS_EMI, ACTION_TYPE_MAIL_RECU, ACTION_TYPE_MAIL_EMI,
    																ACTION_TYPE_APPEL_SORTANT, ACTION_TYPE_APPEL_ENTRANT, ACTION_TYPE_SMS_ENTRANT, ACTION_TYPE_SMS_SORTANT};

    /** ACTIONS INTERVENTION */
    public static final String ACTION_INTERVENTION_AGENTS = "agents";
    /**
     * Several ACTION_INTERVENTION_ values share text with PARAMETRE_INTERVENTION_AGENT_ keys. The
     * declenchement, arrivee-site, depart-site and fin-intervention keys equal the agent DEPART,
     * ARRIVEE_SITE, DEPART_SITE and FIN keys, so either constant reads the same map entry.
     */
    public static final String ACTION_INTERVENTION_EVENEMENTS  = "evenements";
    public static final String ACTION_INTERVENTION_NOUVELLE  = "nouvelle";
    public static final String ACTION_INTERVENTION_DEBUT_ACTIVITE = "dateAppel";
    public static final String ACTION_INTERVENTION_FIN_ACTIVITE  = "dateFinActivite";
    public static final String ACTION_INTERVENTION_TRAFIC_EVENEMENT  = "traficEvenement";
    /**
     * Two declenchement keys exist: dateDeclenchementEvenement for the initial one and
     * dateDeclenchementIntervention for the other. Only the second is in
     * ACTIONS_INTERVENTION_DEFAUT.
     */
    public static final String ACTION_INTERVENTION_DECLENCHEMENT_INITIAL  = "dateDeclenchementEvenement";
    public static final String ACTION_INTERVENTION_DECLENCHEMENT  = "dateDeclenchementIntervention";    
    public static final String ACTION_INTERVENTION_ARRIVEE_SITE  = "dateArriveeSite";
    public static final String ACTION_INTERVENTION_DEPART_SITE  = "dateDepartSite";
    public static final String ACTION_INTERVENTION_ARRIVEE_DOMICILE  = "dateArriveeDomicile";
    public static final String ACTION_INTERVENTION_DEBUT_PATROUILLE  = "dateDebutPatrouille";
    public static final String ACTION_INTERVENTION_DEBUT_INTERVENTION  = "dateDebutIntervention";
    public static final String ACTION_INTERVENTION_FIN_INTERVENTION  = "dateFinIntervention";
    public static final String ACTION_INTERVENTION_CHOIX_INTERVENTION  = "choixIntervention";
    public static final String ACTION_INTERVENTION_CHOIX_INTERVENTION_PROCHE  = "choixInterventionProche";
    public static final String ACTION_INTERVENTION_PARAMETRES  = "parametres";
    public static final String ACTION_INTERVENTION_PROVENANCE_LIBELLE  = "declenchementIntervention";
    public static final String ACTION_INTERVENTION_GUIDAGE  = "guidage";
    public static final String ACTION_INTERVENTION_RELEVE  = "releve";
    public static final String ACTION_INTERVENTION_REPOSITIONNEMENT  = "repositionnement";
    public static final String ACTION_INTERVENTION_SAISIE_DECLENCHEMENT_AUTOMATIQUE  = "saisieDeclenchementAutomatique";
    public static final String ACTION_INTERVENTION_CATEGORIE_EVENEMENT  = "categorieEvenement";
    public static final String ACTION_INTERVENTION_CODE_EVENEMENT  = "codeEvenement";
    
    /**
     * ACTION_LOGIN_PROFIL holds activites, the same text as CONFIG_ACTIVITES and
     * LISTE_CODE_ACTIVITES_ENTRETIEN. It is not in ACTIONS_LOGIN_DEFAUT, which lists five entries,
     * from delegation to accompagnateur.
     */
    public static final String ACTION_LOGIN_PROFIL = "activites";
    public static final String ACTION_LOGIN_DELEGATION = "delegation";
    public static final String ACTION_LOGIN_CENTRE = "centre";
    public static final String ACTION_LOGIN_VEHICULE = "vehicule";
    public static final String ACTION_LOGIN_UTILISATEUR = "utilisateur";
    
    public static final String ACTION_LOGIN_ACCOMPAGNATEUR= "accompagnateur";
    /**
     * ACTION_LOGIN_AUTRES_VEHICULES is also left out of ACTIONS_LOGIN_DEFAUT.
     */
    public static final String ACTION_LOGIN_AUTRES_VEHICULES = "autresvehicules";

    /**
     * The key and its _DEFAUT value come as a pair. Here the default is a boolean, true, not the
     * string form used by some other defaults in this interface.
     */
    public static final String ACTION_MCE_LOGIN_MOT_DE_PASSE = "mce.password";
    public static final boolean ACTION_MCE_LOGIN_MOT_DE_PASSE_DEFAUT = true;
    
    /**
     * ACTIONS_MENU_DEFAUT below takes the first three menu actions; ACTION_MENU_DECONNEXION is
     * left out of it.
     */
    public static final String ACTION_MENU_CHANGE_CIRCUIT  = "changerCircuit";
    public static final String ACTION_MENU_FIN_MISSION  = "finMission";
    public static final String ACTION_MENU_MAINCOURANTE  = "mainCourante";
    public static final String ACTION_MENU_DECONNEXION  = "deconnexion";
    

    /**
     * Same text, dateFinActivite, as ACTION_INTERVENTION_FIN_ACTIVITE, so both constants read the
     * same entry.
     */
    public static final String PARAMETRE_INTERVENTION_COORDONATEUR_FIN_ACTIVITE  = "dateFinActivite";
    /**
     * ACTION_ACTIVITE_INTERVENTION and ACTION_ACTIVITE_VH spell the two words that make up
     * ACTION_SOUS_TYPE_ACTIVITE. That array uses its own literals, so changing the text here would
     * not change it.
     */
    public static final String ACTION_ACTIVITE_INTERVENTION = "Intervention";
    public static final String ACTION_ACTIVITE_VH = "VH";
    
    public static final String CODE_EVENEMENT_PRINCIPAL_SUPPORT = "signalisationVerticaleSupport";
    public static final String CODE_EVENEMENT_SECONDAIRE_PANNEAU = "signalisationVerticalePanneau";
    
    public static final String ONGLET_GENERAL = "general";

    /**
     * From here on many fields leave out public static final. In an interface every field has
     * those modifiers anyway, so the two forms behave the same.
     */
    String CONFIG_INTERVENTIONS_EN_COURS_GUIDAGE = "mce.intervention.recherche.guidage";
    String CONFIG_INTERVENTIONS_EN_COURS_TEMPS = "mce.intervention.recherche.temps";
    String CONFIG_INTERVENTIONS_EN_COURS_A_PROXIMITE_DISTANCE = "mce.intervention.recherche.distance";
    /**
     * The search-type key pairs by name with the two TYPE_RECHERCHE_INTERVENTIONS_EN_COURS_ values
     * on the next lines, which are compared as exact text.
     */
    String CONFIG_RECHERCHE_INTERVENTIONS_EN_COURS = "mce.intervention.recherche.type";
    String TYPE_RECHERCHE_INTERVENTIONS_EN_COURS_DEPART = "d?part";
    String TYPE_RECHERCHE_INTERVENTIONS_EN_COURS_ARRIVEE = "arriv?e";
    /**
     * Two delta keys with different defaults, each on the line after its key: 45 for the plain one
     * and 15 for the renfort one. No unit is stated here.
     */
    String CONFIG_INTERVENTIONS_DECLENCHEMENT_DELTA = "mce.intervention.delta_declenchement";
    int CONFIG_INTERVENTIONS_DECLENCHEMENT_DELTA_DEFAUT = 45;
    String CONFIG_INTERVENTIONS_DECLENCHEMENT_DELTA_RENFORT = "mce.intervention.renfort.delta_declenchement";
    int CONFIG_INTERVENTIONS_DECLENCHEMENT_DELTA_RENFORT_DEFAUT = 15;
    /**
     * Defaults for the en-cours search, pairing with the distance and temps keys above: 500 for
     * distance and 180 for time.
     */
    int INTERVENTIONS_EN_COURS_DISTANCE_DEFAUT = 500;
    int INTERVENTIONS_EN_COURS_TEMPS_DEFAUT = 180;
    String NB_JOUR_AFFICHAGE_INTERVENTION = "nbJoursAffichageIntervention";
    /**
     * The default is negative, -7, so any code adding it to a day count or date moves back seven
     * days rather than forward.
     */
    int NB_JOUR_AFFICHAGE_INTERVENTION_DEFAUT = -7;
    /**
     * Three separate clic-long keys, for depart intervention, intervention and pause.
     * CONFIG_MCE_CLIC_LONG further down is a fourth, general key with no sub-segment.
     */
    String CONFIG_MCE_DEPART_INTERVENTION_CLIC_LONG = "mce.departintervention.cliclong";
    String CONFIG_MCE_INTERVENTION_CLIC_LONG = "mce.intervention.cliclong";
    String CONFIG_MCE_PAUSE_CLIC_LONG = "mce.pause.cliclong";
    String CONFIG_MCE_PRISE_PHOTO_AUTO = "mce.photos.prise.auto";
    boolean CONFIG_MCE_PRISE_PHOTO_AUTO_DEFAUT = true;
    String CONFIG_VH_MCE_CONFIRMATION_C4 = "mce.vh.confirmc4";
    boolean CONFIG_VH_MCE_CONFIRMATION_C4_DEFAUT = false;
    /**
     * Built from the ACTION_LOGIN_ constants, so its entries follow any change to them. The array
     * itself is shared: final fixes only the reference, and any holder can still overwrite its
     * elements for everyone.
     */
    String[] ACTIONS_LOGIN_DEFAUT = new String[]{
    													ACTION_LOGIN_DELEGATION,
    													ACTION_LOGIN_CENTRE,
    													ACTION_LOGIN_VEHICULE,
    													ACTION_LOGIN_UTILISATEUR,
    													ACTION_LOGIN_ACCOMPAGNATEUR
    									};
    
    /**
     * Four default intervention actions, in this order: DECLENCHEMENT, ARRIVEE_SITE, DEPART_SITE,
     * DEBUT_PATROUILLE.
     */
    String[] ACTIONS_INTERVENTION_DEFAUT = new String[]{
				ACTION_INTERVENTION_DECLENCHEMENT,
				ACTION_INTERVENTION_ARRIVEE_SITE,
				ACTION_INTERVENTION_DEPART_SITE,
				ACTION_INTERVENTION_DEBUT_PATROUILLE
					};
    
    
    /**
     * Three default menu actions; like the other arrays here, one shared instance serves every
     * user.
     */
    String[] ACTIONS_MENU_DEFAUT = new String[]{
														ACTION_MENU_CHANGE_CIRCUIT,
														ACTION_MENU_FIN_MISSION,
														ACTION_MENU_MAINCOURANTE
										};

    /**
     * TOUTES_VOIES.
     */
    public static final String TOUTES_VOIES = "Toutes";

    /**
     * TOUS.
     */
    public static final String TOUS = "*";

    /**
     * CODE_TOUS is -1, the same as CODE_MM_TOUS. The string forms differ: TOUS is * and
     * VRAIMENT_TOUT is **, so equals on one star never matches the double-star value.
     */
    public static final int CODE_TOUS = -1;

    /* Types de voies */
    public static final String VOIE_ROUTE = "ROUTE";
    /**
     * VOIE_ROUTE, VOIE_IC and VOIE_BRETELLE are upper-case while VOIE_DROITE and VOIE_GAUCHE are
     * mixed-case. equals is case-sensitive, so stored text must keep the same case.
     */
    public static final String VOIE_IC = "IC";
    public static final String VOIE_BRETELLE = "BRETELLE";
    public static final String VOIE_DROITE = "Droite";
    public static final String VOIE_GAUCHE = "Gauche";

    /**
     * LISTE_VOIES holds only the three upper-case types; Droite and Gauche are not in it.
     * VOIE_DEFAUT just after is one Voie object, built once when the interface initializes from
     * VOIE_ROUTE, three flags and two one-element arrays, and shared by every user.
     */
    public static final String[] LISTE_VOIES = {VOIE_ROUTE, VOIE_IC, VOIE_BRETELLE};

    /** Voie utilisée par défaut. */
    public static final Voie VOIE_DEFAUT = new Voie(VOIE_ROUTE, false, true, false, new String[]{"class2"}, new String[]{""});

    /**
     * The FORMATECHANGE_ values are upper-case codes. WS_CD19 and XML_SERPEVH extend WS and XML
     * with an underscore suffix, so startsWith on WS or XML also matches them; only equals
     * separates them.
     */
    String FORMATECHANGE_CSV = "CSV";
    String FORMATECHANGE_XML = "XML";
    String FORMATECHANGE_BDD = "BDD";
    String FORMATECHANGE_WS = "WS";
    String FORMATECHANGE_WSCD19 = "WS_CD19";
    String FORMATECHANGE_XMLSERPEVH = "XML_SERPEVH";

    /**
     * Numeric main-courante formats: 0 for raw, 1 for HTML. The request names
     * METHODE_MAIN_COURANTE and METHODE_MAIN_COURANTE_HTML are separate strings and are not
     * derived from these.
     */
    int MAIN_COURANTE_RAW = 0;
    int MAIN_COURANTE_HTML = 1;

    /**
     * DEBIT_SEL and DEBIT_SAUMURE use the SAL_ prefix shared with LARGEUR_TRAVAIL, EMB_SAL,
     * EMB_SAU and LAME. DEBIT_SEL_DOUBLE_TREMIE does not, so a filter on SAL_ leaves it out.
     */
    String DEBIT_SEL = "SAL_DOSAGE";
    String DEBIT_SEL_DOUBLE_TREMIE = "DEBIT_SEL_DOUBLE_TREMIE";
    String DEBIT_SAUMURE = "SAL_SAUMURE";
    
    /**
     * Direction codes: SENS_POSITIF 1, SENS_NEGATIF 0, SENS_INDEFINI -1. The SENS_RAPPORT_ set
     * numbers the same ideas differently, so values need converting: negative 0 becomes 2,
     * positive stays 1, and undefined -1 becomes 0.
     */
    public static final int SENS_INDEFINI = -1;
    public static final int SENS_POSITIF = 1;
    public static final int SENS_NEGATIF = 0;
    
    /**
     * SENS_RAPPORT_ codes run from 0 to 3, with 3 for double sens. DOUBLE_SENS further down is 2,
     * which in this set is SENS_RAPPORT_NEGATIF, so the two double-sens numbers cannot be swapped.
     */
    public static final int SENS_RAPPORT_INDEFINI = 0;
    public static final int SENS_RAPPORT_POSITIF = 1;
    public static final int SENS_RAPPORT_NEGATIF = 2;
    public static final int SENS_RAPPORT_DOUBLE_SENS = 3;
   
    /**
     * S_OUI and S_NON are the word forms of yes and no; B_OUI and B_NON on the next lines are the
     * digit forms.
     */
    public static final String S_OUI = "oui";
    public static final String S_NON = "non";

    /**
     * TRAITE and NON_TRAITE use the same 1 and 0 as numbers, so String.valueOf(TRAITE) equals
     * B_OUI and String.valueOf(NON_TRAITE) equals B_NON.
     */
    public static final String B_OUI = "1";
    public static final String B_NON = "0";

    /**
     * Troncon VH validity defaults: the plain default 6 lies inside the maximum default 24. Of the
     * keys on the next lines, the max key is the plain key with .max appended.
     */
    int VALIDITE_TRONCON_VH_MAX_DEFAUT = 24;
    int VALIDITE_TRONCON_VH_DEFAUT = 6;
    String CONFIG_VALIDITE_TRONCON_VH = "validiteTronconVH";
    String CONFIG_MAX_VALIDITE_TRONCON_VH = "validiteTronconVH.max";
    
    /**
     * PARAMETRE_ names are short lower-case keys. PARAMETRE_COMMUNE equals
     * COMPOSANT_SYSTEME_COMMUNE and CONFIG_DETERMINATION_TERRITOIRE_COMMUNE, and PARAMETRE_AXE
     * equals PARAMETRE_LOCALISATION_AXE, so equal keys read the same entry of any map they index.
     */
    String PARAMETRE_PR = "pr";
    String PARAMETRE_ABSCISSE_PR = "abscissepr";
    String PARAMETRE_AXE = "axe";
    String PARAMETRE_DEPARTEMENT_PR = "departementpr";
    String PARAMETRE_COMMUNE = "commune";
    String PARAMETRE_ZONE_ROUTIERE = "zoneroutiere";
    String PARAMETRE_VOIE = "voie";
    String PARAMETRE_CODE_VEHICULE = "codevehicule";
    /**
     * The agent sub-keys reuse intervention date names: FIN is dateFinIntervention, DEPART
     * dateDeclenchementIntervention, and the two site keys match ACTION_INTERVENTION_ARRIVEE_SITE
     * and ACTION_INTERVENTION_DEPART_SITE.
     */
    String PARAMETRE_INTERVENTION_AGENT = "agent";
    String PARAMETRE_INTERVENTION_AGENT_NOM = "nom";
    String PARAMETRE_INTERVENTION_AGENT_FIN = "dateFinIntervention";
    String PARAMETRE_INTERVENTION_AGENT_DEPART = "dateDeclenchementIntervention";
    String PARAMETRE_INTERVENTION_AGENT_RYTHME_TRAVAIL = "rythme";
    String PARAMETRE_INTERVENTION_AGENT_MODALITE_TRAVAIL = "modalite";
    String PARAMETRE_INTERVENTION_AGENT_DEPART_SITE = "dateDepartSite";
    String PARAMETRE_INTERVENTION_AGENT_ARRIVEE_SITE = "dateArriveeSite";
    String PARAMETRE_INTERVENTION_VEHICULE = "vehicule";

    String PARAMETRE_MESSAGE = "message";
    String PARAMETRE_TRANSFERT_DEBUT = "transfert-debut";
    String PARAMETRE_TRANSFERT_FIN = "transfert-fin";

    /**
     * PARAMETRE_SYS_DEBUT and PARAMETRE_SYS_FIN are the angle brackets around the PARAMETRE_LISTE_
     * names below. For example, < plus vehicule plus > gives <vehicule>, equal to
     * PARAMETRE_LISTE_VEHICULE. The list names are written as literals, so changing these brackets
     * would not change them.
     */
    String PARAMETRE_SYS_DEBUT = "<";
    String PARAMETRE_SYS_FIN = ">";
    String PARAMETRE_RETOUR = "retour";

    /**
     * Two return values, ok and erreur, compared as exact lower-case text; any other reply matches
     * neither.
     */
    String RETOUR_VALEUR_OK = "ok";
    String RETOUR_VALEUR_ERREUR = "erreur";

    /**
     * SEPARATEUR_REPONSE is $, which String.split reads as a regular-expression anchor. So
     * "a$b".split("$") returns the single element a$b, and splitting on it needs Pattern.quote or
     * an escaped dollar. SEP_CH and SEP_ELT have no regex meaning and split as written.
     */
    String SEPARATEUR_REPONSE = "$";
    String SEP_CH = ":";
    String SEP_ELT = "=";

    String PARAMETRE_POSITIONNEMENT = "positionnement";
    String POSITIONNEMENT_DEBUT = "debut";
    String POSITIONNEMENT_FIN = "fin";

    /**
     * The closing bracket is part of each value, so <vehicule> is not a prefix of <vehiculeesh> or
     * <vehiculevh>. equals and startsWith both tell the three vehicule forms apart, and the
     * circuit forms likewise.
     */
    String PARAMETRE_LISTE_UTILISATEUR = "<utilisateur>";
    String PARAMETRE_LISTE_UTILISATEUR_TOUS = "<utilisateur_tous>";
    String PARAMETRE_LISTE_UTILISATEUR_CEI = "<utilisateur_cei>";
    String PARAMETRE_LISTE_UTILISATEUR_DELEGATION = "<utilisateur_delegation>";
    String PARAMETRE_LISTE_VEHICULE = "<vehicule>";
    String PARAMETRE_LISTE_VEHICULE_ESH = "<vehiculeesh>";
    String PARAMETRE_LISTE_VEHICULE_VH = "<vehiculevh>";
    String PARAMETRE_LISTE_CIRCUIT = "<circuit>";
    String PARAMETRE_LISTE_CIRCUIT_ESH = "<circuitesh>";
    String PARAMETRE_LISTE_CIRCUIT_VH = "<circuitvh>";
    String PARAMETRE_LISTE_MODALITE_IG4 = "<modalite_ig4>";
    String PARAMETRE_LISTE_RYTHME_IG4 = "<rythme_ig4>";
    String PARAMETRE_LISTE_DECLENCHEMENT_INTERVENTION = "<declenchement_intervention>";

    String PARAMETRE_LOCALISATION_CARACTERISTIQUES = "caracteristiques";
    
    String PARAMETRE_LOCALISATION_AFFICHER_SENS = "afficher-sens";

    /**
     * AFFICHAGE_SENS_DEFAUT is the string false, not a boolean, so it has to be parsed, for
     * example with Boolean.parseBoolean, before use as a flag.
     */
    String AFFICHAGE_SENS_DEFAUT = "false";

    String PARAMETRE_LOCALISATION_TYPE = "type";
    String PARAMETRE_LOCALISATION_TYPE_PONCTUEL = "ponctuel";
    String PARAMETRE_LOCALISATION_TYPE_LINEAIRE = "lin?aire";
    String PARAMETRE_LOCALISATION_TYPE_LINEAIRE_COMPLEXE = "lin?aireComplexe";
    /**
     * The default localisation type is the lineaire value itself, taken from
     * PARAMETRE_LOCALISATION_TYPE_LINEAIRE, so it follows any change to that constant. As both are
     * constants, the alias is resolved at compile time.
     */
    String PARAMETRE_LOCALISATION_TYPE_DEFAUT = PARAMETRE_LOCALISATION_TYPE_LINEAIRE;

    String PARAMETRE_LOCALISATION_CATEGORIE = "categorie";
    String PARAMETRE_LOCALISATION_AXE = "axe";
    String PARAMETRE_LOCALISATION_TRAFIC = "trafic";
    
    String PARAMETRE_LOCALISATION_COMPLEMENT = "complement";
    
    String PARAMETRE_LOCALISATION_DEPARTEMENT_DEFAUT = "dpt-defaut";
    String PARAMETRE_LOCALISATION_DEPARTEMENTS_LISTE = "liste-dpts";
    String PARAMETRE_LOCALISATION_VOIE_LISTE = "liste-voies";
    String PARAMETRE_LOCALISATION_VOIE_DEFAUT = "voie-defaut";

    String	PARAMETRE_CONFIG_IS_FRAME_BIRT = "isFrameBirtConfig";
    String	PARAMETRE_CONFIG_URL_BIRT =	"urlBirtConfig";
    String	PARAMETRE_CONFIG_DASHBOARD = "dashboard";
    String	PARAMETRE_CONFIG_MCT_CARTO_CLUSTERING = "carto.mct.cluster";
    String	PARAMETRE_CONFIG_MCT_PATRIMOINE_CARTO_CLUSTERING = "carto.mct.patrimoine.cluster";

    String PARAMETRE_LOCALISATION_ACCROCHAGE = "accrochage";
    String PARAMETRE_LOCALISATION_ACCROCHAGE_OK = "accrochage-ok";
    String PARAMETRE_LOCALISATION_ACCROCHAGE_DEFAUT = "accrochage-defaut";

    /**
     * The string true, not a boolean. Boolean.parseBoolean turns it into true, and gives false for
     * any other text, including null.
     */
    String ACCROCHAGE_OK_DEFAUT = "true";

    /**
     * CONFIG_SCOOP names the section. PARAMETRE_SCOOP_CONFIG and the dotted scoop. keys name its
     * entries, while the three indented _DEFAUT names below scoop.config are plain undotted names.
     */
    String CONFIG_SCOOP = "scoop";
    String PARAMETRE_SCOOP_CONFIG = "scoop.config";
    	String PARAMETRE_SCOOP_CONFIG_VEHICULE_DEFAUT = "vehicule_defaut";
    	String PARAMETRE_SCOOP_CONFIG_UTILISATEUR_DEFAUT = "utilisateur_defaut";
    	String PARAMETRE_SCOOP_CONFIG_CIRCUIT_DEFAUT = "circuit_defaut";
    String PARAMETRE_SCOOP_CIRCUIT = "scoop.circuits";
    String PARAMETRE_SCOOP_UTILISATEUR = "scoop.utilisateurs";
    String PARAMETRE_SCOOP_VEHICULE = "scoop.vehicules";
    String PARAMETRE_SCOOP_EVENT = "scoop.events";
    String PARAMETRE_SCOOP_EVENT_SCOOP = "scoop.eventsscoop";
    String PARAMETRE_SCOOP_MODULE_METIER = "scoop.mm";
    String PARAMETRE_SCOOP_LANE_POSITION = "scoop.lane_position";
    String PARAMETRE_SCOOP_HARD_SHOULDER_STATUS = "scoop.hard_shoulder_status";
    String PARAMETRE_SCOOP_TRAFFIC_FLOW_RULE = "scoop.traffic_flow_rule";
    	
    	String PARAMETRE_X = "x";

        String PARAMETRE_Y = "y";

        /**
         * Default projection settings: zone 30 for zoneUTM and 32630 for epsg. EPSG codes 326zz
         * are WGS 84 UTM north zones, so 32600 + 30 = 32630 matches the default zone. Changing one
         * default without the other would leave them disagreeing.
         */
        String CONFIG_ZONE_UTM = "zoneUTM";
        /**
         * ZONE_UTM_DEFAUT.
         */
        int CONFIG_ZONE_UTM_DEFAUT = 30;
        String CONFIG_EPSG = "epsg";
        
        int CONFIG_EPSG_DEFAUT = 32630;

    /**
     * Vehicule-en-cause type keys in lower camel case. Each has a VEC_ form made of vec. plus the
     * same text and a LIBELLE_ form made of vehiculeencause. plus that text: TMD is tmd, VEC_TMD
     * vec.tmd, LIBELLE_TMD vehiculeencause.tmd.
     */
    String DEUX_ROUES = "deuxRoues";
    String ANIMAUX = "animaux";
    String AUTRES = "autres";
    String CAMPING_CAR = "campingCar";
    String CARAVANE = "caravane";
    String ENGIN_AGRICOLE = "enginAgricole";
    String MOTO = "moto";
    String PIETON_CYCLE = "pietonCycle";
    String PL = "pl";
    String SCOOTER = "scooter";
    String TC = "tc";
    String TMD = "tmd";
    String TRAIN = "train";
    String TRAMWAY = "tramway";
    String VELO = "velo";
    String VL = "vl";

    /**
     * CHAMP_DATA and CHAMP_TYPE_ENVOI hold data and type. The latter has the same text as
     * PARAMETRE_LOCALISATION_TYPE, so the two read the same key.
     */
    String CHAMP_DATA = "data";
        
    String CHAMP_TYPE_ENVOI = "type";

    String CHAMP_SYSTEM_DDP = "ddp-ddp"; 

    /**
     * SALAGE is SAL, the bare stem of the SAL_ keys, so a startsWith(SALAGE) test also matches
     * every SAL_ value.
     */
    String SALAGE = "SAL";

    String LARGEUR_TRAVAIL = "SAL_LARGEUR";

    String KM_SALE = "KM_SALE";

    /**
     * Each VEC_ value is written out in full rather than built from its base constant. Renaming a
     * base key such as TMD or PL would not update the matching VEC_ or LIBELLE_ value.
     */
    String VEC_TMD = "vec.tmd";
    String VEC_PL = "vec.pl";
    
    String VEC_VL = "vec.vl";
    String VEC_TRAIN = "vec.train";
    String VEC_ENGIN_AGRICOLE = "vec.enginAgricole";
    String VEC_TC = "vec.tc";
    String VEC_TRAMWAY = "vec.tramway";
    String VEC_CARAVANE = "vec.caravane";
    String VEC_CAMPING_CAR = "vec.campingCar";
    String VEC_DEUX_ROUES = "vec.deuxRoues";
    String VEC_PIETON_CYCLE = "vec.pietonCycle";
    String VEC_MOTO = "vec.moto";
    String VEC_SCOOTER = "vec.scooter";
    String VEC_VELO = "vec.velo";
    String VEC_ANIMAUX = "vec.animaux";
    String VEC_AUTRES = "vec.autres";

    /* Libellés des véhicules en cause */
    String LIBELLE_TMD = "vehiculeencause.tmd";
    String LIBELLE_PL = "vehiculeencause.pl";
    String LIBELLE_VL = "vehiculeencause.vl";
    String LIBELLE_TRAIN = "vehiculeencause.train";
    String LIBELLE_ENGIN_AGRICOLE = "vehiculeencause.enginAgricole";
    String LIBELLE_TC = "vehiculeencause.tc";
    String LIBELLE_TRAMWAY = "vehiculeencause.tramway";
    String LIBELLE_CARAVANE = "vehiculeencause.caravane";
    String LIBELLE_CAMPING_CAR = "vehiculeencause.campingCar";
    String LIBELLE_DEUX_ROUES = "vehiculeencause.deuxRoues";
    String LIBELLE_PIETON_CYCLE = "vehiculeencause.pietonCycle";
    String LIBELLE_MOTO = "vehiculeencause.moto";
    String LIBELLE_SCOOTER = "vehiculeencause.scooter";
    String LIBELLE_VELO = "vehiculeencause.velo";
    String LIBELLE_ANIMAUX = "vehiculeencause.animaux";
    String LIBELLE_AUTRES = "vehiculeencause.autres";

    /**
     * DEN and DENEIGEMENT differ only by case, den and DEN. equals keeps them apart, but
     * equalsIgnoreCase or lower-casing the input merges them.
     */
    String DEN = "den";
    String DENEIGEMENT = "DEN";
    String EMB_SAL = "SAL_EMBSAL";
    String EMB_SAU = "SAL_EMBSAU";
    String ARB = "arb";
    String LAME = "SAL_LAME";
    String CLO = "clo";
    String VG = "vg";
    /**
     * VG, VD and VOIE are vg, vd and v. VOIE's v is a prefix of the other two, so only a
     * whole-string match separates them.
     */
    String VD = "vd";
    String VOIE = "v";
    String L4 = "l4";
    String L20 = "l20";
    String ZAD = "zad";
    String ZD = "zd";
    String ZNC = "znc";

    /**
     * DECLENCHEMENT_INTERVENTION holds intervh, a different string from the bracketed list name
     * PARAMETRE_LISTE_DECLENCHEMENT_INTERVENTION.
     */
    String DECLENCHEMENT_INTERVENTION = "intervh";

     /** .
     * Différents partenaires
     */
    enum EnumPartenaire {
        /**
         * VH.
         */
        VH(0),
        /**
         * IG4_GAROU.
         */
        IG4_GAROU(1),
        /**
         * SCOOP.
         */
        SCOOP (2),        
        /**
         * BUSINESS_GEO_EVT.
         */
        BUSINESS_GEO_EVT(5),
        /**
         * EXPORT_EVENEMENT.
         */
        EXPORT_EVENEMENT(3),
        /**
         * EVT_INFOROUTE.
         */
        EVT_INFOROUTE(11);

        /**
         * Stores the partner code. Codes are not in declaration order: BUSINESS_GEO_EVT is
         * declared fourth with code 5 and EXPORT_EVENEMENT fifth with code 3. Their ordinal()
         * values, 3 and 4, cannot stand in for getCode().
         */
        EnumPartenaire(int code) {
            this.code = code;
        }

        /**
         * Returns the code as it stands now. This can differ from the constructor value once
         * setCode has run.
         */
        public int getCode() {
            return code;
        }

        /**
         * Enum constants are single shared instances, so setCode changes that partner's code for
         * every user for the rest of the run; nothing here restores the constructor value.
         */
        public void setCode(int code) {
            this.code = code;
        }

        /**
         * Not final, which is what lets setCode replace it after construction.
         */
        private int code;
    };
    
    /**
     * PARTENAIRE_VH_PRISM pour le mm.
     */
    public static final int PARTENAIRE_VH_PRISM = -1;

    
    /**
     * Levels rise with the number, NORMAL 0, MOYEN 1, ELEVE 2, so a numeric comparison orders
     * them.
     */
    public static final int NIVEAU_NORMAL = 0;
    public static final int NIVEAU_MOYEN = 1;
    public static final int NIVEAU_ELEVE = 2;

    
    public static final String CONFIG_AFFICHER_NIVEAU = "maincourante.niveau";

    /* ********************************************************************** */
    public static final String CONFIG_VOLUME_SONORE = "mce.alerte.evenement.volume";
    /**
     * Default volume 100, paired with CONFIG_VOLUME_SONORE on the previous line; no range check is
     * made here.
     */
    public static final int CONFIG_VOLUME_SONORE_DEFAUT = 100;
    
    public static final String CONFIG_AFFICHER_ALERTE = "mce.alerte";
    public static final String CONFIG_ALERTE_TYPE = "mce.alerte.type";
    /**
     * The three astreinte alert type values are compared as exact strings, so stored values must
     * match their spelling, which ends in Atreinte.
     */
    public static final String CONFIG_ALERTE_TYPE_APPEL_ASTREINTE = "appelAtreinte";
    public static final String CONFIG_ALERTE_TYPE_MAIL_ASTREINTE = "mailAtreinte";
    public static final String CONFIG_ALERTE_TYPE_SMS_ASTREINTE = "smsAtreinte";
    
    /**
     * CONFIG_ALERTE_EVENEMENT_PROGRAMME and CONFIG_MCE_SIGNALE_EVENEMENTS_PROGRAMMES hold the same
     * key, mce.alerte.evenement.programme. They pair with defaults of different types, int 0 here
     * and boolean false below, yet both read one stored setting, so its text must suit whichever
     * reader uses it.
     */
    public static final String CONFIG_ALERTE_EVENEMENT_PROGRAMME = "mce.alerte.evenement.programme";
	public static final int CONFIG_ALERTE_EVENEMENT_PROGRAMME_DEFAUT = 0;

    public static final String CONFIG_MCE_SIGNALE_EVENEMENTS_PROGRAMMES = "mce.alerte.evenement.programme";
    public static final boolean CONFIG_MCE_SIGNALE_EVENEMENTS_PROGRAMMES_DEFAUT = false;
    /**
     * The .type key adds one segment to that shared key, so it is a separate entry with no default
     * given here.
     */
    public static final String CONFIG_MCE_SIGNALE_EVENEMENTS_PROGRAMMES_TYPE = "mce.alerte.evenement.programme.type";
    
    /*  ---------------------------------------------------------------------- */
    /**
     * ETAT_NIVEAU_SERVICE_CIRCUIT_OK.
     */
    public static final int ETAT_NIVEAU_SERVICE_CIRCUIT_OK = 1;
    /**
     * ETAT_NIVEAU_SERVICE_CIRCUIT_KO.
     */
    public static final int ETAT_NIVEAU_SERVICE_CIRCUIT_KO = 0;
    /**
     * ETAT_NIVEAU_SERVICE_CIRCUIT_LIMIT_KO.
     */
    public static final int ETAT_NIVEAU_SERVICE_CIRCUIT_LIMIT_KO = 2;
    
    /**
     * CONFIG_WIDTH_NIVEAU_SERVICE_DEFAUT.
     */
    public static final String CONFIG_WIDTH_NIVEAU_SERVICE_DEFAUT = "width_niveau_service_defaut";
    
    /**
     * ENTETE_CONFIG_WIDTH_NIVEAU_SERVICE.
     */
    public static final String ENTETE_CONFIG_WIDTH_NIVEAU_SERVICE = "width_niveau_service_";
    
    /**
     * WIDTH_NIVEAU_SERVICE_DEFAUT.
     */
    public static final int WIDTH_NIVEAU_SERVICE_DEFAUT = 5;
    
    /*  ---------------------------------------------------------------------- */
    public static final String TEMP_ID = "ID";
    /**
     * TEMP_ names and values diverge: TEMP_ID is ID, TEMP_DATETIME is TEMP_DATE, and
     * TEMP_POINT_ROSE and TEMP_HUMIDITE drop the TEMP_ prefix in their values. Only the values
     * matter when they are used as keys.
     */
    public static final String TEMP_DATETIME = "TEMP_DATE";
    public static final String TEMP_POINT_ROSE = "POINT_ROSE";
    public static final String TEMP_AIR = "TEMP_AIR";
    public static final String TEMP_SOL = "TEMP_SOL";
    public static final String TEMP_HUMIDITE = "HUMIDITE";
    
    /*  ---------------------------------------------------------------------- */
    /** le fichier ds le zip s'il n'y en a qu'un. */
    public static final String NOM_FICHIER_UNIQUE_DANS_ZIP = "fichier";
    
    /*  ---------------------------------------------------------------------- */
    /** filtre pr l'affichage de bouton des centres (ds le login). */
    public static final String CONFIG_MCE_LOGIN_FILTRE_CENTRE = "centre";
    
    /*  ---------------------------------------------------------------------- */
    /** filtre pr l'affichage de bouton des délégations (ds le login). */
    public static final String CONFIG_MCE_LOGIN_FILTRE_DELEGATION = "delegation";

    /*  ---------------------------------------------------------------------- */
    /** affichage permanent du bouton de filtre */
    public static final String CONFIG_AFFICHAGE_BOUTON_FILTRE_TOUJOURS = "mct.filtre.bouton.affichage.toujours";
    /*  ---------------------------------------------------------------------- */
    /** Autorise plusieurs interventions */
    public static final String CONFIG_AUTORISER_PLUSIEURS_INTERVENTIONS = "mce.intervention.plusieurs";
    /*  ---------------------------------------------------------------------- */
    /** Sélection automatique d'un choix unique */
    public static final String CONFIG_MCE_CHOIX_UNIQUE_AUTO = "mce.choixunique.auto";
    
    public static final boolean CONFIG_MCE_CHOIX_UNIQUE_AUTO_DEFAUT = true;
    
    /*  ---------------------------------------------------------------------- */
    /** Force la mise à jour en wifi */
    public static final String CONFIG_FORCE_MISE_A_JOUR_WIFI = "forceMiseAJourWIFI";
    
    /*  ---------------------------------------------------------------------- */
    /** Force la synchro au démarrage */
    public static final String CONFIG_MCE_FORCE_SYNHCRO_DEMARRAGE = "mce.synchro.demarrage.force";
    
    /*  ---------------------------------------------------------------------- */
    /** Active l' RAZ des troncons VH */
    public static final String CONFIG_RAZ_TRONCON_VH_VARIABLE = "CONFIG_RAZ_TRONCON_VH_VARIABLE";
    
    /*  ---------------------------------------------------------------------- */
    /** Active la liste selon le statut CCH'  */
    public static final String CONFIG_LISTE_CCH_STATUS = "CONFIG_LISTE_CCH_STATUS";
    
    /** delais de vérification de la taille du répertoire.
     * <br/>
     * <hr/>
     */
    public static final String CONFIG_INTERVALLE_VERIFICATION_SATURATION = "saturation.intervalle";
    
    /**
     * Pairs with CONFIG_INTERVALLE_VERIFICATION_SATURATION above; both keys sit under the
     * saturation. prefix and differ only in their last segment.
     */
    public static final String CONFIG_TAILLE_REPERTOIRE_SATURATION = "saturation.taille";
 
    /**
     * trace.nr and positions.nr each have an .mm variant made by adding one segment. Only trace.nr
     * has a default here, true.
     */
    public static final String CONFIG_TRACE_NR = "trace.nr";

    public static final boolean CONFIG_TRACE_NR_DEFAUT = true;
    
    public static final String CONFIG_TRACE_NR_MM = "trace.nr.mm";
    
    public static final String CONFIG_POSITIONS_NR = "positions.nr";
    
    public static final String CONFIG_POSITIONS_NR_MM = "positions.nr.mm";
    
    /**
     * The default suppression mode, demande, has the same text as the DEMANDE option two lines
     * down. The three options, demande, manuel and auto, are compared as exact strings.
     */
    public static final String CONFIG_MODE_CAPTURE_SAISIE_GPS_SUPPRESSION = "mce.captureSaisieGPS.suppression";
    
    public static final String CONFIG_MODE_CAPTURE_SAISIE_GPS_SUPPRESSION_DEFAUT = "demande";
    
    public static final String CONFIG_MODE_CAPTURE_SAISIE_GPS_SUPPRESSION_DEMANDE = "demande";
    
	public static final String CONFIG_MODE_CAPTURE_SAISIE_GPS_SUPPRESSION_MANUEL = "manuel";
	
	public static final String CONFIG_MODE_CAPTURE_SAISIE_GPS_SUPPRESSION_AUTO = "auto";
	    
	public static final String CONFIG_AUTORISER_CAPTURE_SAISIE_GPS = "mce.captureSaisieGPS";
	
	public static final String CONFIG_MM_CAPTURE_SAISIE_GPS = "mce.captureSaisieGPS.mm";
	
	public static final String CONFIG_MAX_CAPTURE_SAISIE_GPS = "mce.captureSaisieGPS.max";
	
	/**
	 * Default maximum of 3 captures, paired with CONFIG_MAX_CAPTURE_SAISIE_GPS on the line before.
	 */
	public static final int MAX_CAPTURE_SAISIE_GPS_DEFAUT = 3;
	
	/**
	 * Default GPS-capture modules: NOM_MM_PATROUILLE (patrouillage) and the literal intervention,
	 * which has the same text as CONFIG_MCE_ONGLET_INTERVENTION. The array is built once at
	 * interface initialization and its elements stay writable.
	 */
	public static final String[] MM_CAPTURE_SAISIE_GPS_DEFAUT= new String[]{
			NOM_MM_PATROUILLE,
			"intervention"
	};
	
	
	
	/**
	 * The thermosonde alert keys nest by dots: the base, a type key, sonore and visuel, then the
	 * visuel methode key. The last three constants, methode1, methode2 and test, are bare values,
	 * not keys.
	 */
	public static final String CONFIG_ALERTE_THERMOSONDE = "mce.thermosonde.alerte";
	
	public static final String CONFIG_ALERTE_THERMOSONDE_TYPE = "mce.thermosonde.alerte.type";
	
	public static final String CONFIG_ALERTE_THERMOSONDE_TYPE_SONORE = "mce.thermosonde.alerte.sonore";
	
	public static final String CONFIG_ALERTE_THERMOSONDE_TYPE_VISUEL = "mce.thermosonde.alerte.visuel";
	
	public static final String CONFIG_ALERTE_THERMOSONDE_TYPE_VISUEL_METHODE = "mce.thermosonde.alerte.visuel.methode";
	
	public static final String CONFIG_ALERTE_THERMOSONDE_TYPE_VISUEL_METHODE1 = "methode1";
	
	public static final String CONFIG_ALERTE_THERMOSONDE_TYPE_VISUEL_METHODE2 = "methode2";
	
	public static final String CONFIG_ALERTE_THERMOSONDE_TYPE_VISUEL_TEST = "test";
	
	public static final String CONFIG_AFFICHAGE_POINT_PASSAGE_MCE = "mce.affichePP";
	
	/**
	 * Point-de-passage auto: an on/off key, a distance key with default 100, and a mode key whose
	 * values are manuel and auto. These are the same words as two GPS suppression modes but
	 * separate literals.
	 */
	public static final String CONFIG_MCE_POINT_PASSAGE_AUTO = "mce.pointPassageAuto";
	
	public static final String CONFIG_MCE_DISTANCE_POINT_PASSAGE_AUTO = "mce.pointPassageAuto.distance";
	
	public static final int CONFIG_MCE_DISTANCE_POINT_PASSAGE_AUTO_DEFAUT = 100;
    
    public static final String CONFIG_MCE_POINT_PASSAGE_MODE = "mce.pointPassageAuto.mode";
	
	public static final String CONFIG_MCE_POINT_PASSAGE_MODE_MANUEL = "manuel";
	
	public static final String CONFIG_MCE_POINT_PASSAGE_MODE_AUTO = "auto";
	
	/**
	 * Vehicle sort key. The default given here, code, is its single defined value.
	 */
	public static final String CONFIG_BDD_CLASSEMENT_VEHICULE = "bdd.vehicule.classement";
	
	public static final String CLASSEMENT_VEHICULE_DEFAUT = "code";
	
	public static final String CONFIG_MCE_CLIC_LONG = "mce.cliclong";
	
	/**
	 * Startup-tab key. The following values name tabs: CONFIG_MCE_ONGLET_CARTO is map and
	 * CONFIG_MCE_ONGLET_PATROUILLAGE equals NOM_MM_PATROUILLE, so tab names can coincide with
	 * other constants' text.
	 */
	public static final String CONFIG_MCE_ONGLET_DEMARRAGE = "mce.onglet.demarrage";
	
	public static final String CONFIG_MCE_ONGLET_CREATION = "evts";
	
	public static final String CONFIG_MCE_ONGLET_VISU = "visuevts";
	
	public static final String CONFIG_MCE_ONGLET_PATROUILLAGE = "patrouillage";
	
	public static final String CONFIG_MCE_ONGLET_PREMIER = "premier";
	
	public static final String CONFIG_MCE_ONGLET_INTERVENTION = "intervention";
	
	public static final String CONFIG_MCE_ONGLET_CARTO = "map";
	
	public static final String CONFIG_MCE_FAUCHAGE_CLIC_LONG = "mce.fauchage.cliclong";
	
	public static final String CONFIG_MCE_ESH_CLIC_LONG = "mce.esh.cliclong";
	
	/**
	 * ESH comment-level key with default 0. That equals NIVEAU_NORMAL by value only.
	 */
	public static final String CONFIG_MCE_ESH_NIVEAU_COMMENTAIRE = "mce.esh.mcig.niveau";
	
	public static final int CONFIG_MCE_ESH_NIVEAU_COMMENTAIRE_DEFAUT = 0;
	
    /**
     *  Commune de recherche  .
     */
    public static final String CONFIG_RECHERCHE_COMMUNE = "mce.recherche.commune";
    
    /**
     * MCT_VH_CCH.
     */
    public static final String CONFIG_MCT_VH_CCH = "mct.vh.cch";
    
    /**
     * MCT_VH_CCH.
     */
    public static final String CONFIG_MCT_VH_CCH_DEFAUT = "NR;C1;C2;C3;C4";
    
    /**
     * CONFIG_DYNAMIC_UA.
     */
    public static final String CONFIG_DYNAMIC_UA = "ua.dynamique";
    
    /**
     * CONFIG_DYNAMIC_UA.
     */
    public static final boolean CONFIG_DYNAMIC_UA_DEFAUT = false;

    /**
     * CONFIG_AFFICHER_ONGLET_CARTE.
     */
    public static final String CONFIG_AFFICHER_ONGLET_CARTE = "CONFIG_AFFICHER_ONGLET_CARTE";
    
    /**
     * CONFIG_ASTREINTES.
     */
    public static final String CONFIG_ASTREINTES = "astreintes";
    
    /**
     * CONFIG_NAVIGATEUR.
     */
    public static final String CONFIG_NAVIGATEUR = "NAVIGATEUR";
    
    
    /**
     * CONFIG_VALIDITE_TRONCON_VH_VARIABLE.
     */
    public static final String CONFIG_VALIDITE_TRONCON_VH_VARIABLE = "CONFIG_VALIDITE_TRONCON_VH_VARIABLE";
    
    
    /**
     * CONFIG_ARRET_VOLONTAIRE.
     */
    public static final String CONFIG_ARRET_VOLONTAIRE = "arretVolontaireSelection";
    
    /**
     * CONFIG_SEUIL_FIN_ARRET_VOLONTAIRE.
     */
    public static final String CONFIG_SEUIL_FIN_ARRET_VOLONTAIRE = "CONFIG_SEUIL_FIN_ARRET_VOLONTAIRE";
    
    /**
     * TYPE_ARRET_VOLONTAIRE_DEFAUT.
     */
    public static final int TYPE_ARRET_VOLONTAIRE_DEFAUT = 0;
    
    /**
     * TYPE_ARRET_VOLONTAIRE_STANDBY.
     */
    public static final int TYPE_ARRET_VOLONTAIRE_STANDBY = 1;
 
    /**
     * DOUBLE_SENS.
     */
    public static final int DOUBLE_SENS = 2;
    
    /* *************************************************************************************** */
    /**
     * PREFIXE_PATROUILLE.
     */
    public static final String PREFIXE_PATROUILLE = "pat";
    
    /**
     * PREFIXE_MAINCOURANTE.
     */
    public static final String PREFIXE_MAINCOURANTE = "mci";
    
    /**
     * PREFIXE_POSITION.
     */
    public static final String PREFIXE_POSITION = "pos";
    
    /* Paramètres principaux */
    
    String CONFIG_GESTION_FILTRE_TYPE_EVENEMENT = "evenement.type";
    
    /**
     * VRAIMENT_TOUT is TOUS doubled, **. equals tells them apart, while startsWith(TOUS) is true
     * for both.
     */
    String VRAIMENT_TOUT = "**";

    /** @docglob :Lib activité */
    String SUFFIXE_LIBELLE_ACTIVITE = "libelle";

    String SUFFIXE_ACTIVITE_ANNEXE = "activiteAnnexe";
    /*  ---------------------------------------------------------------------- */
    /** type de commentaire : défaut */
    public static final int TYPE_COMMENTAIRE_DEFAUT = 0;
    /** type de commentaire : événement */
    public static final int TYPE_COMMENTAIRE_EVENEMENT = 1;
    /** type de commentaire : appel */
    public static final int TYPE_COMMENTAIRE_APPEL = 5;
    /** type de commentaire : début d'activité */
    public static final int TYPE_DEBUT_ACTIVITE = 10;
    /** type de commentaire : fin d'activité */
    public static final int TYPE_FIN_ACTIVITE = 11;

    /* Types d'événement */
    public static final int TYPE_EVENEMENT_DEFAUT = 0;
    /**
     * Event types run 0 to 4, all distinct, with 0 as the default.
     */
    public static final int TYPE_EVENEMENT_PRISM = 1;
    public static final int TYPE_EVENEMENT_USAGER = 2;
    public static final int TYPE_EVENEMENT_BG = 3;
    public static final int TYPE_EVENEMENT_AXIONE = 4;

    /* Types de poste */
    public static final int TYPE_POSTE_NON_DEFINI = 0;
    /**
     * TYPE_POSTE_SYSTEM and TYPE_POSTE_NON_DEFINI above are both 0, so a post type of 0 cannot say
     * which is meant. Only the embarque and central types have text labels here, patrouille and
     * bureau.
     */
    public static final int TYPE_POSTE_SYSTEM = 0;
    public static final int TYPE_POSTE_EMBARQUE = 1;
    public static final int TYPE_POSTE_CENTRAL = 2;
    public static final int TYPE_POSTE_ANDROID = 3;
    public static final String LIBELLE_TYPE_POSTE_EMBARQUE = "patrouille";
    public static final String LIBELLE_TYPE_POSTE_CENTRAL = "bureau";

    /* Actions Prism */
    public static final String PRISM_ACTION_CREER_EVT = "CREER_EVT";
    /**
     * PRISM_ACTION_ values fall into two groups: upper-case verbs CREER_EVT and MAJ_EVT, and
     * lower-case types patrimoine, programmation and travaux.
     */
    public static final String PRISM_ACTION_MAJ_EVT = "MAJ_EVT";
    public static final String PRISM_ACTION_TYPE_PATRIMOINE = "patrimoine";
    public static final String PRISM_ACTION_TYPE_PROGRAMMATION = "programmation";
    public static final String PRISM_ACTION_TYPE_TRAVAUX = "travaux";

    /* Paramètres d'action des profils */
    public static final String PARAMETRE_ACTION_PROFIL_ASSOCIER_PARAMETRE_OPTION_AJOUTER = "ajouter";
    /**
     * Profile action parameters come in allow/deny pairs for modules, natures and options, matched
     * as whole strings. Hyphenated forms such as modules-autorises and modules-refuses differ only
     * after the hyphen, so a prefix test would not separate them.
     */
    public static final String PARAMETRE_ACTION_PROFIL_ASSOCIER_PARAMETRE_OPTION_DDP = "ddp";
    public static final String PARAMETRE_ACTION_PROFIL_PARAMETRE_MODULE_AUTORISE = "modules-autorises";
    public static final String PARAMETRE_ACTION_PROFIL_PARAMETRE_MODULE_REFUSE = "modules-refuses";
    public static final String PARAMETRE_ACTION_PROFIL_PARAMETRE_NATURE_AUTORISEE = "natures-autorisees";
    public static final String PARAMETRE_ACTION_PROFIL_PARAMETRE_NATURE_REFUSEE = "natures-refusees";
    public static final String PARAMETRE_ACTION_PROFIL_PARAMETRE_OPTION_AUTORISEE = "options-autorisees";
    public static final String PARAMETRE_ACTION_PROFIL_PARAMETRE_OPTION_AUTORISEE_MODIFICATION_CLOTURE = "evenements-clotures";
    public static final String PARAMETRE_ACTION_PROFIL_PARAMETRE_OPTION_PREVISION_PATROUILLE = "previsionPatrouille";
    public static final String PARAMETRE_ACTION_PROFIL_PARAMETRE_OPTION_REFUSEE = "options-refusees";
    public static final String PARAMETRE_ACTION_PROFIL_PARAMETRE_OPTION_REFUSEE_RAZ = "raz";
    public static final String PARAMETRE_ACTION_PROFIL_PARAMETRE_OPTION_REFUSEE_VEHICULE_EN_COURS = "vehicules-en-cours";
 
    /**
     * Default duree of 20 for the prevision-patrouille key on the next line; no unit is stated
     * here.
     */
    int CONFIG_VH_PREVISION_PATROUILLE_DUREE_DEFAUT = 20;

	String CONFIG_VH_PREVISION_PATROUILLE_DUREE = "vh.previsionPatrouille.duree";

	/**
	 * Not a compile-time constant: the value comes from EnumVHTypeCCH.C0.getValue() when the
	 * interface initializes, which first initializes that enum, and yields C0. So it cannot be a
	 * case label, and its value is read at run time rather than copied into other classes.
	 */
	String CONFIG_VH_PREVISION_PATROUILLE_VALEUR_DEFAUT = EnumVHTypeCCH.C0.getValue();
	
	String CONFIG_VH_PREVISION_PATROUILLE_VALEUR = "vh.previsionPatrouille.valeur";

	String CONFIG_VH_RAZ_VALEUR = "vh.raz.valeur";

	/**
	 * Built from CHAMP_ constants declared further down and reached by qualified name. Those are
	 * literal strings and so compile-time constants, so the array holds temperatureAir,
	 * temperatureRosee, temperatureSol, conditionCirculation and humidite in that order, not
	 * nulls.
	 */
	String[] DONNEES_RELEVES_VH = new String[]{
			ConstantesPrismCommun.CHAMP_TEMPERATURE_AIR,
			ConstantesPrismCommun.CHAMP_TEMPERATURE_ROSEE,
			ConstantesPrismCommun.CHAMP_TEMPERATURE_SOL,
			ConstantesPrismCommun.CHAMP_CONDITION_CIRCULATION,
			ConstantesPrismCommun.CHAMP_HUMIDITE
	};

	String RELEVE_CHAUSSEE = "etatvh";

	/**
	 * NR and C1 to C4 are plain strings equal to the value text of the EnumVHTypeCCH constants of
	 * the same names, so EnumVHTypeCCH.C3.getValue().equals(C3) is true. C0 has no string twin
	 * here.
	 */
	String NR = "NR";
	String C1 = "C1";
	String C2 = "C2";
	String C3 = "C3";
	String C4 = "C4";
	String BARREAUX = "barreaux";

	/**
	 * Five entries, C1 to C4 and BARREAUX; NR is not among them.
	 */
	String[] ACTIONS_VH_DEFAUT = new String[]{
			C1,
			C2,
			C3,
			C4,
			BARREAUX
	};
	
	String CONFIG_CARTO_ROTATION = "CONFIG_CARTO_ROTATION";

	/**
	 * These keys fill DONNEES_RELEVES_VH above. They need to stay literal constants: a
	 * non-constant initializer would still be null when that earlier array is built.
	 */
	String CHAMP_TEMPERATURE_AIR = "temperatureAir";
	String CHAMP_TEMPERATURE_ROSEE = "temperatureRosee";
	String CHAMP_TEMPERATURE_SOL = "temperatureSol";
	String CHAMP_CONDITION_CIRCULATION = "conditionCirculation";
	String CHAMP_HUMIDITE = "humidite";

	String CONFIG_AFFICHE_BARREAU_VH = "barreauvh.affiche";

	/**
	 * Voie affectation: the main key, a type key whose values are profil and centre, and a
	 * definition key. centre here equals several other centre constants in this interface.
	 */
	String CONFIG_VOIE_AFFECTATION = "voie.affectation";
	String CONFIG_VOIE_AFFECTATION_TYPE = "voie.affectation.type";
	String CONFIG_VOIE_AFFECTATION_TYPE_PROFIL = "profil";
	String CONFIG_VOIE_AFFECTATION_TYPE_CENTRE = "centre";
	String CONFIG_VOIE_AFFECTATION_DEFINITION = "voie.affectation.definition";

	public static final String TYPE_FICHE_EVT_BASE = "base";
	
	public static final String TYPE_FICHE_EVT_MODIFIE = "modif";
	
	String CONFIG_MAPMATCHING = "mapMatching";

	String CONFIG_MAPMATCHING_MM = "mapMatching.mm";

	/**
	 * Default map-matching modules: NOM_MM_VH (patrouillageVH), then NOM_MM_ESH (esh).
	 * NOM_MM_PATROUILLE is not included.
	 */
	String[] CONFIG_MAPMATCHING_MM_DEFAUT = new String[]{
			NOM_MM_VH,
			NOM_MM_ESH
	};

    
	/**
	 * Declared as Object though it holds a string, so it is not a compile-time constant. Where a
	 * String is required it needs a cast or toString(), yet equals against a String with the same
	 * text still returns true.
	 */
	Object ENVOI_INFO_SALEUSE = "mce.saleuse.info.intervalle";
	
	String CONFIG_AFFICHER_DONNEES_SALEUSE = "vh.afficherDonneesSaleuse";
	
	String CONFIG_AFFICHER_LOCALISATION_TEMPS_REEL = "afficherLocalisationTempsReel";
	String CONFIG_GESTION_VISU_TPS_REEL_BARREAUX = "barreauTpsReel";
	String CONFIG_COUCHE_LOCALISATION_TEMPS_REEL = "mce.couches.temps_reel";
	
	String CONFIG_GENERE_CODE_CLAIR = "genereCodeClair";
    public static final boolean CONFIG_GENERE_CODE_CLAIR_DEFAUT = false;

	String CONFIG_AFFICHER_GESTIONNAIRE_STATS = "afficheGestionnaireStatistiques";
	

	/**
	 * The explicit final adds nothing, as interface fields are final already. The codes are LA, GR
	 * and S. S is a prefix of SAL, so only whole-string matching keeps CODE_SALAGE and SALAGE
	 * apart.
	 */
	final String CODE_LARGEUR = "LA";
	final String CODE_DOSAGE = "GR";
	final String CODE_SALAGE = "S";
	
	String CONFIG_DIFFUSION_DATEX2 = "diffuserDatex2";

	String LISTECHAMPS_MAJ_DATEX2 = "listeChampsMajDatex2";
	
	/**
	 * Numeric tolerance of 10; no unit is stated here.
	 */
	public static final int DISTANCE_ERREUR_DISTANCE_POINT_LINEAIRE = 10;
	
	public static final String CONFIG_AFFICHER_APPEL = "afficherAppel";
	
	public static final String CONFIG_AFFICHER_ID_EVENEMENT = "afficheIdEvenement";
	public static final String CONFIG_AFFICHER_SENS_PR = "afficherSensPR";
	public static final String CONFIG_AFFICHER_PAUSE = "afficherPause";
	public static final String CONFIG_AFFICHER_VOIR_PLUS = "afficherVoirPlus";
	
	/**
	 * These choice-list keys pair by name with the arrays below: APPEL_RECU_DEFAUT,
	 * OBJET_APPEL_DEFAUT, SERVICE_CONTACTE_DEFAUT, PROVENANCE_INFORMATION_DEFAUT and
	 * COMMENTAIRE_INTERVENTION_DEFAUT. CONFIG_OBJET_APPEL_DECLENCHEMENT_INTERVENTION pairs with
	 * OBJET_APPEL_DECLENCHEMENT_INTERVENTION, which has no _DEFAUT suffix.
	 */
	public static final String CONFIG_APPEL_RECU = "appelRecu";
	public static final String CONFIG_OBJET_APPEL_DECLENCHEMENT_INTERVENTION = "objetAppelDeclenchementInformation";
	public static final String CONFIG_SERVICE_CONTACTE = "serviceContacte";
	public static final String CONFIG_PROVENANCE_INFORMATION = "provenanceInformation";
	public static final String CONFIG_OBJET_APPEL = "objetAppel";
	public static final String CONFIG_COMMENTAIRE_INTERVENTION = "commentaireIntervention";
	public static final String CONFIG_AFFICHER_DEPART_INTERVENTION = "afficherDepartIntervention";

	/* Valeurs par défaut des listes de saisie */
	public static final String[] COMMENTAIRE_INTERVENTION_DEFAUT = new String[]{"", "Arriv?e de tiers", "D?part de tiers",
			"Fin d'intervention", "Appel re?u", "Appel pass?", "Autre"};
	/**
	 * OBJET_APPEL_DEFAUT has 15 entries, the first empty and 14 with text. Its second entry has
	 * the same text as the single entry of OBJET_APPEL_DECLENCHEMENT_INTERVENTION, but as a
	 * separate literal.
	 */
	public static final String[] OBJET_APPEL_DEFAUT = new String[]{"", "D?part sur intervention",
			"Contr?le de la signalisation  directionnelle", "Contr?le de la signalisation police",
			"Contr?le de la signalisation temporaire", "Contr?le de l'assainissement",
			"Contr?le de l'?claraige public", "Contr?le de l'?tat de la  chauss?e",
			"Contr?le de la propret? des accottements ", "Contr?le de l'?tat des dispositifs de retenue",
			"Contr?le de l'?tat des joints de chauss?e", "Surveillance  graffitis", "Surveillance de balisage",
			"Surveillance de d?viations", "Plein de carburant du v?hicule de patrouille"};
	public static final String[] OBJET_APPEL_DECLENCHEMENT_INTERVENTION = new String[]{"D?part sur intervention"};
	/**
	 * APPEL_RECU_DEFAUT has 7 entries and SERVICE_CONTACTE_DEFAUT on the next line has 4; both
	 * start with an empty entry.
	 */
	public static final String[] APPEL_RECU_DEFAUT = new String[]{"", "Centre", "Usager", "Intervenant ext?rieur",
			"Tiers identifi?", "Tiers non identifi?", "Autre"};
	public static final String[] SERVICE_CONTACTE_DEFAUT = new String[]{"", "RI", "PCTT", "Autre"};
	/**
	 * PROVENANCE_INFORMATION_DEFAUT has 5 entries and no empty one. Its first and fourth entries
	 * are the same text, so removing duplicates leaves 4, and indexOf on that text returns 0.
	 */
	public static final String[] PROVENANCE_INFORMATION_DEFAUT = new String[]{"Vu en passant", "RI", "PCTT",
			"Vu en passant", "Autre"};

	public static final String CONFIG_AFFICHER_ADRESSE = "rechercheAdresse";
	public static final String CONFIG_AFFICHER_PR = "recherchePr";
	public static final String CONFIG_AFFICHER_GPS_CARTO_TRACE = "mce.carto.gps.trace";
	/**
	 * Default true for the GPS trace key on the line above.
	 */
	public static final boolean CONFIG_AFFICHER_GPS_CARTO_TRACE_DEFAUT = true;
	
	/**
	 * These keys hold their own constant names as values, as do several other CONFIG_ keys of this
	 * form.
	 */
	public static final String CONFIG_ALERTE_SONORE_EVENEMENT_PROCHE =  "CONFIG_ALERTE_SONORE_EVENEMENT_PROCHE";
	public static final String CONFIG_SEUIL_ALERTE_EVENEMENT_PROCHE =  "CONFIG_SEUIL_ALERTE_EVENEMENT_PROCHE";

	public static final String CONFIG_AFFICHER_EVENEMENT_SANS_CENTRE = "afficherEvenementsSansCentre";

    public static final String CONFIG_EVENEMENT_TRI_LISTE = "CONFIG_EVENEMENT_TRI_LISTE";
	public static final String CONFIG_SEUIL_AFFICHE_EVENEMENT_PROCHE = "CONFIG_SEUIL_AFFICHE_EVENEMENT_PROCHE";
	public static final String CONFIG_MDP_COMPLEXE = "complexPassword";
	public static final String CONFIG_CLOTURE_EVENEMENT_AUTORISEE = "CONFIG_CLOTURE_EVENEMENT_AUTORISEE";
	public static final String CONFIG_ASSOCIATION_EVENEMENT_AUTORISEE = "CONFIG_ASSOCIATION_EVENEMENT_AUTORISEE";
	/**
	 * Label keys with defaults. LIBELLE_CENTRE_DEFAUT is centre, the same text as
	 * CONFIG_MCE_LOGIN_FILTRE_CENTRE; LIBELLE_DELEGATION_DEFAUT is a separate default.
	 */
	public static final String CONFIG_LIBELLE_CENTRE = "libelle_centre";
	public static final String LIBELLE_CENTRE_DEFAUT = "centre";
	public static final String CONFIG_LIBELLE_DELEGATION = "libelle_delegation";
	public static final String LIBELLE_DELEGATION_DEFAUT = "d?l?gation";
	public static final String CONFIG_AFFICHAGE_GRAPHIQUE_THERMOSONDE_VH = "mce.vh.thermosonde.graphique";
	public static final boolean CONFIG_AFFICHAGE_GRAPHIQUE_THERMOSONDE_VH_DEFAUT = false;

	/**
	 * Object-typed like ENVOI_INFO_SALEUSE, with the same cast needs. Its text is
	 * navigationEvement, and lookups must use that exact spelling.
	 */
	public static final Object CONFIG_NAVIGATION_EVENEMENT = "navigationEvement";

    /**
     * ETAT_INACTIF 0 and ETAT_ACTIF 1 are the same numbers as NON_TRAITE and TRAITE, linked by
     * value only.
     */
    public static final int ETAT_INACTIF = 0;

    public static final int ETAT_ACTIF = 1;

    /**
     * Three login filters, for accompagnateurs, vehicules and chauffeurs, each with default
     * centre.
     */
    public static final String CONFIG_MCE_LOGIN_ACCOMPAGNATEURS_FILTRE = "mce.login.accompagnateurs.filtre";
    public static final String CONFIG_MCE_LOGIN_ACCOMPAGNATEURS_FILTRE_DEFAUT = "centre";
    public static final String CONFIG_MCE_LOGIN_VEHICULES_FILTRE = "mce.login.vehicules.filtre";
    public static final String CONFIG_MCE_LOGIN_VEHICULES_FILTRE_DEFAUT = "centre";
    public static final String CONFIG_MCE_LOGIN_CHAUFFEURS_FILTRE = "mce.login.chauffeurs.filtre";
    public static final String CONFIG_MCE_LOGIN_CHAUFFEURS_FILTRE_DEFAUT = "centre";

	public static final String CONFIG_GESTION_DIRECTIONS = "gestionDirections";
	/**
	 * Photo compression defaults: quality 40, size limit 200000 and width 640, each with its key
	 * on the line before. No unit is given here.
	 */
	public static final String CONFIG_QUALITE_PHOTO_COMPRESSION = "photo.qualite";
	public static final int CONFIG_QUALITE_PHOTO_COMPRESSION_DEFAUT = 40;

	public static final String CONFIG_LIMITE_TAILLE_PHOTO_COMPRESSION = "photo.tailleMax";
	public static final int CONFIG_LIMITE_TAILLE_PHOTO_COMPRESSION_DEFAUT = 200000;
	public static final String CONFIG_LARGEUR_PHOTO_COMPRESSION = "photo.largeur";
	public static final int CONFIG_LARGEUR_PHOTO_COMPRESSION_DEFAUT = 640;
	public static final String CONFIG_PRISE_PHOTO_OBLIGATOIRE = "prisePhotoObligatoire";
	public static final String CONFIG_SEUIL_AFFICHE_ZONE_OMBRE_PROCHE = "seuilAfficheZoneOmbreProche";
    public static final String CONFIG_SIGNALE_EVENEMENTS_PATROUILLAGE_HORS_MODULE = "mce.affichevenementpatrouillagehorsmodule";
	public static final boolean CONFIG_SIGNALE_EVENEMENTS_PATROUILLAGE_HORS_MODULE_DEFAUT = false;
	public static final String CONFIG_AUTORISER_SAISIE_EN_ROULANT = "mce.saisieEnRoulant";
	/**
	 * Auto-publication natures: the base key, a back-office variant, and an affichage key whose
	 * values are toujours and erreur. The modification key adds one segment to the affichage key.
	 */
	public static final String CONFIG_NATURES_PUBLICATION_AUTO = "naturesPublicationAuto";
	public static final String CONFIG_NATURES_PUBLICATION_AUTO_BACKOFFICE = "naturesPublicationAutoBackOffice";
	public static final String CONFIG_NATURES_PUBLICATION_AUTO_AFFICHAGE = "naturesPublicationAuto.affichage";
	public static final String CONFIG_NATURES_PUBLICATION_AUTO_AFFICHAGE_TOUJOURS = "toujours";
	public static final String CONFIG_NATURES_PUBLICATION_AUTO_AFFICHAGE_ERREUR = "erreur";
	public static final String CONFIG_NATURES_PUBLICATION_AUTO_AFFICHAGE_MODIFICATION = "naturesPublicationAuto.affichage.modification";
	public static final String CONFIG_STYLES_PUBLICATION = "styles_publication";
	/**
	 * Niveau de service calculation key with three values: schema_routier, circuit and aucun.
	 * circuit equals CONFIG_FILTRE_BARREAUX_VH_CIRCUIT by text.
	 */
	public static final String CONFIG_MCT_CALCUL_NIVEAU_SERVICE = "mct.niveauservice.calcul";
	public static final String CONFIG_MCT_CALCUL_NIVEAU_SERVICE_SCHEMA_ROUTIER = "schema_routier";
	public static final String CONFIG_MCT_CALCUL_NIVEAU_SERVICE_CIRCUIT = "circuit";
	public static final String CONFIG_MCT_CALCUL_NIVEAU_SERVICE_AUCUN = "aucun";
	public static final String CONFIG_MCE_CARTO_FILTRE_NIVEAU_GRIS = "mce.carto.filtre.niveaugris";
	public static final String CONFIG_MCE_VH_FORCECCHACTIVE = "mce.vh.activeforcecch";
	/**
	 * Patrouille parameters: the base key and three bare sub-names, kilometrage, commentaire and
	 * meteo. CONFIG_MCE_PARAMETRE_PATROUILLE_METEO_LISTE below shows how a full key is formed from
	 * them.
	 */
	public static final String CONFIG_MCE_PARAMETRE_PATROUILLE = "mce.parametrePatrouille";
	public static final String CONFIG_MCE_PARAMETRE_PATROUILLE_KILOMETRAGE = "kilometrage";
	public static final String CONFIG_MCE_PARAMETRE_PATROUILLE_COMMENTAIRE = "commentaire";
	public static final String CONFIG_MCE_PARAMETRE_PATROUILLE_METEO = "meteo";
	
	/**
	 * Eight default meteo entries, none empty, in display order.
	 */
	public static final String[] CONFIG_MCE_PARAMETRE_PATROUILLE_METEO_LISTE_DEFAUT = new String [] { "Beau", "Nuages", "Pluie", "Gr?le", "Neige", "Vent", "Brouillard","Nuit"};

	/**
	 * Built by compile-time concatenation: mce.parametrePatrouille + . + meteo gives
	 * mce.parametrePatrouille.meteo. The full key follows either part if that part changes.
	 */
	public static final String CONFIG_MCE_PARAMETRE_PATROUILLE_METEO_LISTE = CONFIG_MCE_PARAMETRE_PATROUILLE + "." + CONFIG_MCE_PARAMETRE_PATROUILLE_METEO;

	public static final String CONFIG_AFFICHAGE_EVENEMENTS_PROGRAMMATION = "programmation.affichageEvenement";
	public static final String CONFIG_AFFICHAGE_EVENEMENTS_PREVISIONNELS = "previsionnel.affichageEvenement";
	public static final String CONFIG_GESTION_PREVISIONNEL = "gestionPrevisionnel";
	public static final String CONFIG_GESTION_PROGRAMMATION = "gestionProgrammation";
	/**
	 * Two publication status values, STATUT_PUBLICATION_EN_COURS and
	 * STATUT_PUBLICATION_PREVISIONNEL, compared as exact text.
	 */
	public static final String STATUT_PUBLICATION_EN_COURS = "en cours";
	public static final String STATUT_PUBLICATION_PREVISIONNEL = "pr?visionnel";

	public static final String CONFIG_GESTION_PUBLICATION = "gestionPublication";
	public static final String CONFIG_GESTION_ROUTE_SANS_REFERENTIEL = "gestionRouteSansReferentiel";
	public static final String CONFIG_GESTION_ZONE_OMBRE = "gestionZonesOmbres";
	public static final String CONFIG_GESTION_ZONE_SENSIBLE = "gestionZonesSensibles";
	public static final String CONFIG_ZONES_SENSIBLES = "zonesSensibles";
	public static final String CONFIG_GESTION_BARREAUX = "barreauxEnable";
	/**
	 * CHAMP_DATE_DEBUT and CHAMP_DATE_FIN are the short field names sta and sto.
	 */
	public static final String CHAMP_DATE_DEBUT = "sta";
	public static final String CHAMP_DATE_FIN = "sto";
	/**
	 * Guidage-app key; its two values are on the following lines.
	 */
	public static final String CONFIG_GUIDAGE = "mce.guidage.app";
	String CONFIG_GUIDAGE_WAZE = "waze";
	String CONFIG_GUIDAGE_GMAPS = "gmaps";
	
	public static final String CONFIG_IG4 = "ig4";
	public static final String CONFIG_GESTION_ASTREINTES = "gestionAstreintes";
	public static final String PARAMETRE_IG4_RYTHMES = "ig4.rythmes";
	public static final String PARAMETRE_IG4_MODALITES = "ig4.modalites";
	
	public static final String CONFIG_ENVOIE_MAIL = "envoyerParMail";
	public static final String CONFIG_BULLETIN_DESTINATAIRES = "configBulletinDestinataires";
	public static final String CONFIG_URL_MISE_A_JOUR = "urlMaj";
	public static final String URL_MAJ_DEFAUT = "https://update.vendor.example/";
	/**
	 * The barreau VH settings share the barreauvh. prefix. CONFIG_MIN_VERSION_SQL_BARREAU_VH and
	 * CONFIG_REFERENTIEL_VH_FORCE_UPDATE below also use it, though they sit among other keys.
	 */
	public static final String CONFIG_BARREAU_VH_MAX_CCH = "barreauvh.cch.max";
	public static final String CONFIG_BARREAU_VH_ENVOI_OPTION = "barreauvh.envoiBarreauOption";
    public static final String CONFIG_BARREAU_VH_FORCE_UPDATE = "barreauvh.cch.forceupdate";
    public static final String CONFIG_BARREAU_VH_SQLITE = "barreauvh.telechargementSQLBarreau";
    /**
     * Minimum-version key names for the embarque side: one general, one for initialisation and
     * three carto variants. Only the key names are held here.
     */
    public static final String CONFIG_MIN_VERSION_EMBARQUE = "minVersionEmbarque";
    public static final String CONFIG_MIN_VERSION_EMBARQUE_INITIALISATION = "minVersionEmbarqueInitialisation";
    public static final String CONFIG_MIN_VERSION_CARTO_EMBARQUE = "minVersionCartoEmbarque";
    public static final String CONFIG_MIN_VERSION_CARTO_FOND_EMBARQUE = "minVersionCartoFondEmbarque";
    public static final String CONFIG_MIN_VERSION_CARTO_VECTORIELLE_EMBARQUE = "minVersionCartoVectorielleEmbarque";
    public static final String CONFIG_MIN_VERSION_SQL_BARREAU_VH = "barreauvh.minVersionSQLBarreauVH";
    public static final String CONFIG_REFERENTIEL_VH_FORCE_UPDATE = "barreauvh.SQLBarreauVH.forceupdate";
	public static final boolean CONFIG_REFERENTIEL_VH_FORCE_UPDATE_DEFAUT = false;
	/**
	 * The bassin d'orage keys share the bassinorage. prefix, the same word as
	 * EXTENTION_BASSIN_ORAGE.
	 */
	public static final String CONFIG_BASSIN_ORAGE_SQLITE = "bassinorage.envoiBassinOrageOption";
	public static final String CONFIG_MIN_VERSION_SQL_BASSIN_ORAGE = "bassinorage.minVersion";

	/* Filtre des barreaux VH */
	public static final String CONFIG_FILTRE_BARREAUX_VH = "barreauvh.filtre";
	/**
	 * Values for the filter key on the line above: *, equal to TOUS, then the delegation, centre
	 * and circuit values.
	 */
	public static final String CONFIG_FILTRE_BARREAUX_VH_TOUS = "*";
	public static final String CONFIG_FILTRE_BARREAUX_VH_DELEGATION = "d?l?gation";
	public static final String CONFIG_FILTRE_BARREAUX_VH_CENTRE = "centre";
	public static final String CONFIG_FILTRE_BARREAUX_VH_CIRCUIT = "circuit";

	/* Détermination du territoire */
	public static final String CHAMP_DETERMINATION_TERRITOIRE = "determinationTerritoire";
	/**
	 * Territory determination: an exclusion key with default false, then four modes, axe_pr,
	 * commune, manuel and utilisateur. manuel also equals CONFIG_MCE_POINT_PASSAGE_MODE_MANUEL.
	 */
	public static final String CHAMP_DETERMINATION_TERRITOIRE_EXCLURE_INTERVENTION = "determinationTerritoire.exclureIntervention";
	public static final boolean CHAMP_DETERMINATION_TERRITOIRE_EXCLURE_INTERVENTION_DEFAUT = false;
	public static final String CONFIG_DETERMINATION_TERRITOIRE_AXE_PR = "axe_pr";
	public static final String CONFIG_DETERMINATION_TERRITOIRE_COMMUNE = "commune";
	public static final String CONFIG_DETERMINATION_TERRITOIRE_MANUEL = "manuel";
	public static final String CONFIG_DETERMINATION_TERRITOIRE_UTILISATEUR = "utilisateur";

	/* Paramètres MCT */
	public static final String CONFIG_AGGREGATION_PATROUILLES = "mct.patrouilles.aggregation";
	public static final String CONFIG_MCT_CHAMP_SYSTEME_CATEGORIE_TRAVAUX = "categorieTravaux";
	/**
	 * The cloture and programmation mode keys pair with the two CONFIG_MCT_MODE_ values, fiche and
	 * rapide.
	 */
	public static final String CONFIG_MCT_CLOTURE_MODE = "mct.cloture.mode";
	public static final String CONFIG_MCT_PROGRAMMATION_MODE = "mct.programmation.mode";
	public static final String CONFIG_MCT_MODE_FICHE = "fiche";
	public static final String CONFIG_MCT_MODE_RAPIDE = "rapide";
	public static final String CONFIG_MCT_HISTORISE_BARREAUX = "mct.barreaux.historise";
	public static final String CONFIG_MCT_PATROUILLE_VISA = "mct.patrouille.visa";
	public static final String CONFIG_MCT_PROGRAMMATION_TRAVAUX = "programmation.travaux";
	public static final boolean CONFIG_MCT_PROGRAMMATION_TRAVAUX_DEFAUT = false;
	/**
	 * Barreau validity display key, with the values publication and reel on the next lines.
	 */
	public static final String CONFIG_MCT_VH_AFFICHAGE_VALIDITE_BARREAU = "mct.vh.barreaux.affichage.validite";
	public static final String CONFIG_MCT_VH_AFFICHAGE_VALIDITE_BARREAU_PUBLICATION = "publication";
	public static final String CONFIG_MCT_VH_AFFICHAGE_VALIDITE_BARREAU_REEL = "reel";

	/* Paramètres MCE */
	public static final String CONFIG_AUTORISER_BLOCAGE_PRISM = "mce.blocagePrism";
	public static final String CONFIG_AUTORISER_CLOTURE_RAPIDE = "mce.clotureRapide";
	public static final String CONFIG_MAP_SEARCH = "mce.carte.recherche";
	public static final String CONFIG_MCE_AJOUTER_LOCALISATION_COMMENTAIRE = "mce.commentaire.localisation";
	public static final boolean CONFIG_MCE_AJOUTER_LOCALISATION_COMMENTAIRE_DEFAUT = false;
	public static final String CONFIG_MCE_ICONE_DEPART_INTERVENTION_GYRO = "mce.intervention.icone.gyro";
	/**
	 * Automatic repositioning defaults to false, with a distance default of 100 on its own key.
	 */
	public static final String CONFIG_MCE_REPOSITIONNEMENT_INTERVENTION_AUTOMATIQUE = "mce.intervention.repositionnement.automatique";
	public static final boolean CONFIG_MCE_REPOSITIONNEMENT_INTERVENTION_AUTOMATIQUE_DEFAUT = false;
	public static final String CONFIG_MCE_REPOSITIONNEMENT_INTERVENTION_DISTANCE = "mce.intervention.repositionnement.distance";
	public static final int CONFIG_MCE_REPOSITIONNEMENT_INTERVENTION_DISTANCE_DEFAUT = 100;

	/* Autres paramètres de configuration */
	public static final String CONFIG_ACTIVATION_ETAT_TRAITEMENT_EVENEMENT = "evenement.traite";
	public static final boolean CONFIG_ACTIVATION_ETAT_TRAITEMENT_EVENEMENT_DEFAUT = false;
	public static final String CONFIG_ACTIVITES = "activites";
	public static final String CONFIG_BATCH_THREAD = "batch.usethread";
	public static final String CONFIG_DUREE_ANONYMISATION = "dureeAnonymisation";
	public static final String CONFIG_DUREE_SAUVEGARDE = "dureeSauvegarde";
	public static final String CONFIG_FILTRE_CENTRE = "filtreCentre";
	public static final String CONFIG_FIN_AUTO_INTERVENTION = "finAutoIntervention";
	public static final String CONFIG_GESTION_ACTIVITES = "gestionActivites";
	public static final String CONFIG_HORS_CONNEXION = "horsConnexion";
	public static final String CONFIG_LOCALISATION_AUTOMATIQUE = "localisationAutomatique";
	public static final String CONFIG_SAISIE_VH_AVANCE = "saisieVHAvance";
	public static final String CONFIG_TUNNELS = "tunnels";
	/**
	 * Daily task type key, with cron and mct as its values.
	 */
	public static final String CONFIG_TYPE_TACHE_QUOTIDIENNE = "tache.quotidienne.type";
	public static final String CONFIG_TYPE_TACHE_QUOTIDIENNE_CRON = "cron";
	public static final String CONFIG_TYPE_TACHE_QUOTIDIENNE_MCT = "mct";

	/* Clés de configuration OneDrive */
	public static final String CONFIG_ONEDRIVE_AUTHORITYID = "OneDriveAuthorityId";
	/**
	 * OneDrive configuration key names only; the values behind them, including the client secret,
	 * are not held in this interface.
	 */
	public static final String CONFIG_ONEDRIVE_CLIENTID = "OneDriveClientId";
	public static final String CONFIG_ONEDRIVE_CLIENTSECRET = "OneDriveClientSecret";
	public static final String CONFIG_ONEDRIVE_SITEID = "OneDriveSiteId";
	public static final String CONFIG_ONEDRIVE_VALIDITYDELAY = "OneDriveValidityDelay";
    

	/**
	 * Each VH enum pairs a constant with the text returned by getValue and fills a static VALUES
	 * list in declaration order. For EnumVHVent that list is NR, then the two wind labels.
	 */
	public enum EnumVHVent {
		NR("NR"),
		PAS_DE_VENT_FORT("Pas de vent fort"),
		VENT_FORT("Vent fort");
		private String value;

		/**
		 * Enum constructors run once per constant during enum initialization, before the static
		 * block below, so every value is set by the time VALUES is filled.
		 */
		EnumVHVent(String value){
			this.value = value;
		}

		public String getValue(){
			return value;
		}

		/**
		 * VALUES is a plain ArrayList, so any caller can add to or clear it and the change is seen
		 * everywhere. Its order matches values(), so VALUES.get(i) equals values()[i].getValue().
		 */
		public static final List<String> VALUES = new ArrayList<>();
		static {
			// values() returns a fresh array in declaration order. The loop copies each text once,
			// so VALUES ends with 3 entries here.
			for (EnumVHVent i : EnumVHVent.values()) {
				VALUES.add(i.value);
			}
		}
	}

	/**
	 * Tendance values are NR and the symbols +, - and =. Looking one up from text means scanning
	 * values() for a matching getValue, since valueOf takes the constant name, PLUS, not the
	 * symbol.
	 */
	public enum EnumVHTendanceCC {
		NR("NR"),
		PLUS("+"),
		MOINS("-"),
		EGAL("=");
		private String value;

		EnumVHTendanceCC(String value){
			this.value = value;
		}

		public String getValue(){
			return value;
		}

		public static final List<String> VALUES = new ArrayList<>();
		static {
			// Leaves VALUES as NR, +, -, = in that order.
			for (EnumVHTendanceCC i : EnumVHTendanceCC.values()) {
				VALUES.add(i.value);
			}
		}
	}

	/**
	 * Three equipment types: NR plus two labels.
	 */
	public enum EnumVHTypeEquipement {
		NR("NR"),
		RECOMMANDES("Recommand?s"),
		OBLIGATOIRES("Obligatoires");
		private String value;

		EnumVHTypeEquipement(String value){
			this.value = value;
		}

		public String getValue(){
			return value;
		}

		public static final List<String> VALUES = new ArrayList<>();
		static {
			for (EnumVHTypeEquipement i : EnumVHTypeEquipement.values()) {
				VALUES.add(i.value);
			}
		}
	}

	/**
	 * Fourteen road-state values, NR first. VALUES keeps that order, so NR sits at index 0.
	 */
	public enum EnumVHEtatChaussees {
		NR("NR"),
		SECHES("S?ches"),
		PARTIELLEMENT_HUMIDES("Partiellement humides"),
		HUMIDES("Humides"),
		MOUILLEES("Mouill?es"),
		RISQUE_DE_VERGLAS("Risque de verglas"),
		FORMATION_DE_VERGLAS("Formation de verglas"),
		VERGLAS_LOCALISE("Verglas localis?"),
		VERGLACES("Verglac?es"),
		NEIGE_RESIDUELLE("Neige r?siduelle"),
		PLAQUES_DE_NEIGE("Plaques de neige"),
		PARTIELLEMENT_ENNEIGEES("Partiellement enneig?es"),
		ENNEIGEES("Enneig?es"),
		FORMATION_DE_CONGERES("Formation de cong?res");

		private String value;

		EnumVHEtatChaussees(String value){
			this.value = value;
		}

		public String getValue(){
			return value;
		}

		public static final List<String> VALUES = new ArrayList<>();
		static {
			for (EnumVHEtatChaussees i : EnumVHEtatChaussees.values()) {
				VALUES.add(i.value);
			}
		}
	}

	/**
	 * Meteo values, seven in all, NR first.
	 */
	public enum EnumVHMeteo {
		NR("NR"),
		RAS("RAS"),
		NEIGE("Neige"),
		PLUIE("Pluie"),
		VERGLAS("Verglas"),
		PLUIE_VERGLACANTE("Pluie vergla?ante"),
		/**
		 * The constant OBLIGATOIRES carries the text Brouillard. valueOf("OBLIGATOIRES") finds it,
		 * valueOf("BROUILLARD") throws IllegalArgumentException, and text matching must compare
		 * against Brouillard.
		 */
		OBLIGATOIRES("Brouillard");
		private String value;

		EnumVHMeteo(String value){
			this.value = value;
		}

		public String getValue(){
			return value;
		}

		public static final List<String> VALUES = new ArrayList<>();
		static {
			for (EnumVHMeteo i : EnumVHMeteo.values()) {
				VALUES.add(i.value);
			}
		}
	}

	/**
	 * Treatment states: NR followed by NON_REALISE, EN_COURS and TERMINE, four values in this
	 * order.
	 */
	public enum EnumVHTraitement {
		NR("NR"),
		NON_REALISE("Non r?alis?"),
		EN_COURS("En cours"),
		TERMINE("Termin?");
		private String value;

		EnumVHTraitement(String value){
			this.value = value;
		}

		public String getValue(){
			return value;
		}

		public static final List<String> VALUES = new ArrayList<>();
		static {
			for (EnumVHTraitement i : EnumVHTraitement.values()) {
				VALUES.add(i.value);
			}
		}
	}

	/**
	 * Direction labels as text, in the order LES_2_SENS, POSITIF, NEGATIF. Their ordinal() values
	 * 0, 1, 2 do not line up with the numeric sets above: ordinal 0 is LES_2_SENS, while code 0 is
	 * SENS_NEGATIF in one set and SENS_RAPPORT_INDEFINI in the other.
	 */
	public enum EnumVHSens {
		LES_2_SENS("les 2 sens"),
		POSITIF("positif"),
		NEGATIF("n?gatif");
		private String value;

		EnumVHSens(String value){
			this.value = value;
		}

		public String getValue(){
			return value;
		}

		public static final List<String> VALUES = new ArrayList<>();
		static {
			for (EnumVHSens i : EnumVHSens.values()) {
				VALUES.add(i.value);
			}
		}
	}

	/**
	 * CCH levels pair a text with a force: C0 to C4 carry 0 to 4 and NR carries 1000, so comparing
	 * getForce ranks NR above C4 (1000 > 4). VALUES order is NR, C0 to C4, so a level's index is
	 * one more than its force, e.g. C3 at index 4. CONFIG_MCT_VH_CCH_DEFAUT, NR;C1;C2;C3;C4, lists
	 * five of the six, without C0.
	 */
	public enum EnumVHTypeCCH {
		NR("NR", 1000),
		C0("C0", 0),
		C1("C1", 1),
		C2("C2", 2),
		C3("C3", 3),
		C4("C4", 4);

		private String value;
		/**
		 * Set only in the constructor; no setter exists for it in this enum.
		 */
		private int force;

		EnumVHTypeCCH(String value, int force){
			this.value = value;
			this.force = force;
		}

		public String getValue(){
			return value;
		}
		/**
		 * Returns the force given to the constructor. getValue and getForce are independent, so C2
		 * gives C2 and 2.
		 */
		public int getForce(){
				return force;
		}

		public static final List<String> VALUES = new ArrayList<>();
		static {
			// Fills VALUES once, with 6 entries.
			for (EnumVHTypeCCH i : EnumVHTypeCCH.values()) {
				VALUES.add(i.value);
			}
		}
	}

}
