/*
 * Defines the integer action codes that permission checks compare against. They are constants of
 * an interface, so any implementing class can name them without qualification. Codes are grouped
 * under comment headings (administration, winter conditions, statistics, reports, log books), but
 * the numbers do not follow the groups, so a code's group cannot be read from its range. Apart
 * from the pair that share 30, each value here is distinct.
 */
package com.normetec.prismcentral.beans;

public interface Actions {

	/**
	 * -1 is the only negative code here, so it can never equal any other action constant.
	 */
	public static final int ACTION_ANY = -1;

	// Actions Administration
	public static final int ACTION_ADMIN = 10;
	public static final int ACTION_ADMIN_UTILISATEURS = 11;
	public static final int ACTION_ADMIN_CIRCUITS = 12;
	public static final int ACTION_ADMIN_MAIL = 13;
	public static final int ACTION_ADMIN_PROFIL = 14;
	public static final int ACTION_ADMIN_VEHICULES = 15;
	public static final int ACTION_ADMIN_DELEGATION_CENTRE = 16;
	public static final int ACTION_ADMIN_PUBLICATION = 17;
	public static final int ACTION_ADMIN_TYPES_EVENEMENTS = 18;
	public static final int ACTION_ADMIN_COMPOSANTS = 19;
	/**
	 * 170 is declared among the administration codes, outside the 10 to 19 run the others use; a
	 * code belongs to a block by where it is listed, not by its number.
	 */
	public static final int ACTION_ADMIN_MESSAGE_ALERTE_PUBLICATION = 170;
	/**
	 * 23 falls between the report codes 20 to 22 and the codes 24 and 25 declared at the end, so
	 * neighbouring numbers can belong to unrelated blocks.
	 */
	public static final int ACTION_ADMIN_DELETE_UTILISATEURS = 23;
	/**
	 * The 190 to 194 codes are declared out of numeric order: 190, 194, 191, 192, 193.
	 */
	public static final int ACTION_ADMIN_CONFIGURATION = 190;
	public static final int ACTION_ADMIN_CONFIGURATION_PUBLICATION=194;
	public static final int ACTION_ADMIN_TEST = 191;
	/**
	 * Accès sécurité à l'administration de l'astreinte avec possibilité d'affecter une astreinte à quelqu'un d'autre et
	 * pas uniquement à soi même
	 */
	public static final int ACTION_ADMIN_ASTREINTE = 192;
	/**
	 * Accès à l'astreinte sans accès à l'administration
	 */
	public static final int ACTION_EST_ASTREINTE = 193;

	// Actions Visu main courante
	public static final int ACTION_VISUALISATION_MAIN_COURANTE = 40;

	// Actions Visu conditions hivernales
	public static final int ACTION_VH = 50;
	/**
	 * The winter-condition codes use separate numeric ranges: single codes from 50 to 59 plus 590,
	 * and a run at 300 to 304, 315 and 317 to 318.
	 */
	public static final int ACTION_VH_VALIDATION_CEI = 300;
	public static final int ACTION_VH_VALIDATION_CIGT = 301;
	public static final int ACTION_VH_CONSULTATION = 302;
	public static final int ACTION_VH_SYNTHESE = 303;
	public static final int ACTION_VH_DIFFUSER_MAIL=304;
	public static final int ACTION_VH_CONSULTATION_HISTORIQUE=317;
	public static final int ACTION_VH_CONSULTATION_HISTORIQUE_TRONCON = 318;

	public static final int ACTION_VH_SUIVI = 51;
	public static final int ACTION_VH_BULLETIN_CTCG = 52;
	public static final int ACTION_VH_BULLETIN_GLOBAL = 53;
	public static final int ACTION_VH_PLANIFICATION_PATROUILLE = 54;
	public static final int ACTION_VH_EXPLORATEUR_BULLETIN = 55;
	public static final int ACTION_VH_SUIVI_HISTORIQUE = 56;
	public static final int ACTION_VH_BULLETIN_MEDIA = 57;
	public static final int ACTION_VH_SUIVI_ESH = 59;
	public static final int ACTION_VH_SUIVI_ESVH = 590;
	public static final int ACTION_VH_CENTRAL = 315;

	// Analyse Patrouilles
	public static final int ACTION_VH_ANALYSE_PATROUILLES = 501;

	// Publication Centrale
	public static final int ACTION_VH_PUBLICATION = 504;

	// Actions Stats
	public static final int ACTION_STATS = 60;
	public static final int ACTION_STATS_FICHES_TRAVAIL = 61;
	public static final int ACTION_STATS_STATISTIQUES = 62;
	public static final int ACTION_STATS_PATROUILLES = 63;
	public static final int ACTION_STATS_PC = 64;
	public static final int ACTION_STATS_INTERVENTIONS = 65;
	public static final int ACTION_STATS_ACCIDENTOLOGIE = 66;
	public static final int ACTION_STATS_FREQUENCE_PATROUILLE = 67;
	public static final int ACTION_PATROUILLE_SEMAINE = 68;

	// Actions barreaux VH
	public static final int ACTION_BARREAUX_VH_SUIVI = 58;

	public static final int ACTION_INTERVENTION_GESTION_APPELS = 503;

	// Actions Rapport
	public static final int ACTION_RAPPORT = 20;
	public static final int ACTION_RAPPORT_INTERVENTION = 21;
	public static final int ACTION_RAPPORT_FICHE_EVENEMENT = 22;
	public static final int ACTION_RAPPORT_FICHE_SYNTHESE = 316;
	public static final int ACTION_RAPPORT_SYNTHESE_PATROUILLE_VISEE = 319;
	public static final int ACTION_CONFIGURATION_RAPPORT_BIRT=320;

	// Actions main courantes
	public static final int ACTION_MCT = 1;
	public static final int ACTION_MCT_MODIFICATION = 2;
	public static final int ACTION_MCT_CLOTURE = 3;
	public static final int ACTION_MCT_PUBLICATION = 4;
	public static final int ACTION_MCT_ASSOCIATION = 5;
	public static final int ACTION_MCT_CREATION = 6;
	public static final int ACTION_MCT_VEHICULE = 7;
	public static final int ACTION_MCT_CANCEL = 8;

	/**
	 * Codes in the log-book blocks range from 1 up to 102001 with no order between neighbours, so
	 * a new code must be checked for clashes against the whole interface, not just its block.
	 */
	public static final int ACTION_MCT_JURIDIQUE = 800;
	// Action MCE Travaux Neufs
	public static final int ACTION_MCE_TRAVAUX_NEUFS = 7800;
	// Actions main courante Centre Exploitation
	public static final int ACTION_MCT_ESPACE_VERT = 100;
	
	public static final int ACTION_MCT_EVENEMENT_ITEM_MAIN_COURANTE = 150;
	
	public static final int ACTION_MCT_PROGRAMME=200;
	public static final int ACTION_MCT_LIRE=201;
	public static final int ACTION_MCT_SUPPR=202;
	public static final int ACTION_MCT_VISE=203;
	
	public static final int ACTION_DASHBOARD=102001;
	
	public static final int ACTION_FAUCHAGE=30;
	/**
	 * Shares the value 30 with ACTION_FAUCHAGE, so any comparison by value treats the two names as
	 * the same action.
	 */
	public static final int ACTION_FAUCHAGE_EXPLOITATION=30;
	public static final int ACTION_MCT_DEBROUSSAILLAGE = 400;

	public static final int ACTION_MCT_ITINERAIRE_CYCLABLE = 80;

	public static final int ACTION_MCT_PATRIMOINE = 70;
	public static final int ACTION_MCT_ACTIVITE_ENTRETIEN = 10100;
	public static final int ACTION_MCT_ACTIVITE_CURAGE = 10101;
	public static final int ACTION_MCT_ACTIVITE_BALAYAGE = 10102;
	public static final int ACTION_MCT_INTERVENTION = 90;
	public static final int ACTION_MCT_VISA_INTERVENTION = 91;
	public static final int ACTION_MCT_ESH=2001;
	public static final int ACTION_MCT_ESH_MODIFICATION=2002;
	public static final int ACTION_MCT_OUTIL_EVT_VEILLE = 205;
	public static final int ACTION_MCT_DASHBOARD = 10200;


	// Actions main courante Exploitation
	public static final int ACTION_MCE = 35;
	/**
	 * 34 sits just below ACTION_MCE (35), and the rest of this block is spread over 36 to 49, 101,
	 * 401 and 1003 to 2000.
	 */
	public static final int ACTION_MCE_PATROUILLAGE = 34;
	public static final int ACTION_MCE_ESPACE_VERT = 39;
	public static final int ACTION_MCE_PATRIMOINE = 38;
	public static final int ACTION_MCE_INTERVENTION = 36;
	public static final int ACTION_MCE_ITINERAIRE_CYCLABLE = 37;
	public static final int ACTION_MCE_ASSOCIATION = 49;
	public static final int ACTION_MCE_CLOTURE = 43;
	public static final int ACTION_MCE_CREATION = 44;
	public static final int ACTION_MCE_MODIFICATION = 42;
	public static final int ACTION_MCE_PUBLICATION = 45;
	public static final int ACTION_MCE_VH = 46;
	public static final int ACTION_MCE_AUTRE = 47;
	public static final int ACTION_MCE_FAUCHAGE = 41;
	public static final int ACTION_MCE_DEBROUSSAILLAGE = 401;
	public static final int ACTION_MCE_ENTRETIEN = 48;
	public static final int ACTION_MCE_PROGRAMME = 101;
	public static final int ACTION_MCE_PATROUILLAGE_CLIMATIQUE = 1003;
	public static final int ACTION_MCE_PATROUILLAGE_NOCTURNE = 1005;
	public static final int ACTION_MCE_PATROUILLAGE_THEMATIQUE = 1006;
	public static final int ACTION_MCE_ESH=2000;
	/**
	 * These statistics codes (103, 10103, 102, 10104) and ACTION_TRAVAUX_NEUFS are declared inside
	 * this block rather than with the statistics codes at 60 to 68.
	 */
	public static final int ACTION_STATS_CIRCUIT_EXPLOITATION = 103;
	public static final int ACTION_STATS_EXPLOITATION_CIRCUIT = 10103;
	public static final int ACTION_STATS_NIVEAU_EXPLOITATION = 102;
	public static final int ACTION_TRAVAUX_NEUFS=78;
	public static final int ACTION_STATS_SCHEMA_ROUTIER=10104;
	/**
	 * These two MCT codes are declared here, apart from the MCT codes 1 to 8, and take the values
	 * 25 and 24.
	 */
	public static final int ACTION_MCT_DECLOTURE=25;
	public static final int ACTION_MCT_DECANCEL=24;
	public static final int ACTION_EXPLORATION_INFOS=1111;
}
