/*
 * Declares a contract for reading named configuration values, together with the string keys that
 * name them. Callers pass one of the constants below to get, getBoolean, getDouble or getInt, and
 * the implementing class turns that key into text or into a parsed number or flag. Every field of
 * an interface is implicitly public, static and final, so each key is a compile-time constant that
 * any caller can use, and any implementing class can use it unqualified. The interface holds no
 * state of its own. Where values come from, and what happens when one is absent, is left to the
 * implementation.
 */
package com.normetec.prismcentralvaadin.config;

/**
 * 
 * Interface de récupération de valeurs de configuration
 *
 */
public interface IConfiguration
{
	/**
	 * These four keys form two name/value pairs that share a prefix and differ only in the .nom or
	 * .valeur suffix, so renaming one prefix means renaming its partner too.
	 */
	String EVENEMENT_CHAMP_CLOTURE_NOM = "evenement.champ.cloture.nom";
	String EVENEMENT_CHAMP_CLOTURE_VALEUR = "evenement.champ.cloture.valeur";
	String EVENEMENT_CHAMP_PROGRAMME_NOM = "evenement.champ.programme.nom";
	String EVENEMENT_CHAMP_PROGRAMME_VALEUR = "evenement.champ.programme.valeur";
	
	
	/**
	 * The constant name does not always mirror its key: here the words appear in reverse order. To
	 * trace a setting through configuration sources, search by the string, not by the constant
	 * name.
	 */
	String ACTIVE_SURVEILLANCE = "surveillance.active";
	
	String DESIGN_PATH = "design.path";
	/**
	 * The connection URL, user name and password are read as separate plain strings through get.
	 * Nothing in this interface groups them or checks that all three are present.
	 */
	String JDBC_URL = "jdbc.url";
	String JDBC_USERNAME = "jdbc.username";
	String JDBC_PASSWORD = "jdbc.password";
	String BDD_PROJECTION = "bdd.projection";

	String LDAP_HOST = "ldap.host";
	/**
	 * The port key names a numeric value but is declared as a string like every other key. Any
	 * conversion happens in the getInt implementation, not in the key.
	 */
	String LDAP_PORT = "ldap.port";
	String LDAP_DOMAINNAME = "ldap.domainName";

	String KEY_MCT_HISTORIQUE_VH_MAPSERVEUR = "vh.historique.mapserver";
	String KEY_MCT_SUIVI_VH_MAPSERVEUR = "vh.suivi.mapserver";
	/**
	 * This key and the next three are single words with no dotted prefix, unlike most keys here,
	 * so a search by group prefix will not find them.
	 */
	String KEY_MCT_LEFT_WIDTH = "mctLeftDefaultWidth";
	String KEY_SUIVIESVH_LEFT_WIDTH = "suiviESVHLeftDefaultWidth";
	String KEY_STYLE_NAME = "styleName";
	String LOGO = "logo";
	
	String SYMELIN_CHEMIN = "symelin.chemin";
	String CARTO_LAYERS = "carto.layers";

	String SYMELIN_NOM_CARTO = "symelin.nom_carto";
	/**
	 * The constant name is singular, but the key text it holds is plural.
	 */
	String CARTO_RESOLUTION = "carto.resolutions";
	/**
	 * The maximum and minimum zoom are independent keys. Nothing in this interface keeps the
	 * minimum below the maximum, so any check has to be done by the reader.
	 */
	String CARTO_MAX_ZOOM = "carto.maxZoomLevel";
	String CARTO_MIN_ZOOM = "carto.minZoomLevel";
	String CARTO_URL = "carto.url";
	String CARTO_URL_SAISIE_CIRCUITS = "carto.url.saisie.circuits";
	String CARTO_FORMAT_IMAGE = "carto.formatImage";
	String CARTO_PROJECTION = "carto.projection";
	String CARTO_COULEUR = "carto.couleur";
	String CARTO_OSM = "carto.osm";
	String CARTO_SATELLITE = "carto.satellite";
	String CARTO_STREET_VIEW = "carto.streetview";
	String CARTO_SERVLET_VEHICULE = "cartoservice.servlet.vehicule";

	String CARTO_FAUCHAGE_URL = "carto.fauchage.url";
	String CARTO_FAUCHAGE_PDF_URL = "carto.fauchage.pdf.url";
	String CARTO_FAUCHAGE_PDF_FORMAT = "carto.fauchage.pdf.formatImage";
	String CARTO_FAUCHAGE_PDF_MAPFILE = "carto.fauchage.pdf.map";
	String CARTO_FAUCHAGE_PDF_LAYERS = "carto.fauchage.pdf.layers";
	String CARTO_FAUCHAGE_PDF_LEGENDE = "carto.fauchage.pdf.legende";
	String CARTO_FAUCHAGE_LAYERS = "carto.fauchage.layers";

	 // Couleurs des layers mapfile symeLin de fauchage
    String COULEUR_FAUCHAGE_1PASSAGE = "fauchage.couleur.1Passage";
    String COULEUR_FAUCHAGE_2PASSAGES = "fauchage.couleur.2Passages";
    String COULEUR_FAUCHAGE_3PASSAGES = "fauchage.couleur.3Passages";
    String COULEUR_FAUCHAGE_PLUS3PASSAGES = "fauchage.couleur.plus3Passages";
	
	 // propriétés pour les stats de patrouilles
    String STATS_COLONNES_CG = "stats.colonnes.cg";
    String STATS_COLONNES_NONCG = "stats.colonnes.noncg";
    String STATS_COLONNES_PERIODE = "stats.colonnes.periode";
    String STATS_COLONNES_TYPE_DATE = "stats.colonnes.type.date";
    String STATS_NIVEAU_EXPLOITATION_COLONNES = "stats.niveauExploitation.colonnes";
    String STATS_NIVEAU_EXPLOITATION_COLONNES_TYPE_DATE = "stats.niveauExploitation.colonnes.type.date";
    String STATS_STATISTIQUES_CHEMIN = "stats.statistiques.chemin";
    String STATS_STATISTIQUES_DESIGN = "stats.statistiques.design";
    String STATS_FICHES_TRAVAIL_CHEMIN = "stats.fiches.travail.chemin";
    String STATS_FICHES_TRAVAIL_DESIGN = "stats.fiches.travail.design";
    String STATS_FICHES_TRAVAIL_V2_DESIGN = "stats.fiches.travail.v2.design";
    String STATS_FICHES_TRAVAIL_TABLEAU_DESIGN = "stats.fiches.travail.tableau.design";
    String STATS_FILTRE_CG = "stats.filtre.cg";
    String STATS_FILTRE_AUTRE = "stats.filtre.autre";
    String STATS_AFFICHE_LIBELLE = "stats.affiche.libelle";
    String STATS_ACCIDENTOLOGIE_CARTE_INTERACTIVE = "stats.accidentologie.carte.interactive";
    
    /**
     * The localisation export formats come in three variants keyed by suffix: axis and direction,
     * start point, and start and end points. A caller picks one key and reads it independently of
     * the others.
     */
    String FORMAT_EXPORT_LOCALISATION = "format.export.localisation";
    String FORMAT_EXPORT_LOCALISATION_SENS_AXE = "format.export.localisation.sens.axe";
    String FORMAT_EXPORT_LOCALISATION_SENS_PR_DEB = "format.export.localisation.sens.pr.deb";
    String FORMAT_EXPORT_LOCALISATION_SENS_PR_DEB_ET_FIN = "format.export.localisation.Sens.pr.deb.et.fin";
    String FORMAT_EXPORT_DATE_HEURE = "format.export.date.heure";
	
	String NOTIFICATION_CIRCUIT = "notification.circuit";
	String NOTIFICATION_MAJ_EVENEMENT = "notification.maj.evenement";
	
    String FICHE_TRAVAIL_USE_BEAN = "fiche.travail.use.bean";
    String FICHE_EVENEMENT_CSV_DATE_HEURE_SEPARE = "fiche.evenement.csv.date.heure.separe";

    String DIR_TMP = "dir.tmp";
    String DIR_TMP_ANDROIDFILES = "dir.tmp.androidfiles";
    String EQ2R_CARTO_CACHE = "eq2r.carto.cache";
    String EQ2R_CARTO_URLBASE = "eq2r.carto.urlbase";
    String EQ2R_CARTO_LEGEND = "eq2r.legend";
    String REPORT_ETAT_CHAMP = "report.etat.champ";
    String REPORT_URGENCE_CHAMP = "report.urgence.champ";
    String REPORT_URGENCE_VALEUR = "report.urgence.valeur";
    String REPORT_COMPETENCE_CHAMP = "report.competence.champ";
    /**
     * Row counts for the report and logbook tables sit under separate keys. The logbook has a
     * further all-rows key that is read separately from its count key.
     */
    String REPORT_TABLE_NB_LIGNE = "report.table.nbLigne";
    String LOGBOOK_TABLE_NB_LIGNE = "logbook.table.nbLigne";
    String LOGBOOK_TABLE_ALL_LIGNES = "logbook.table.all.lignes";

    String CARTO_PATROUILLES_LAYERS = "carto.patrouilles.layers";
    String CARTO_PATROUILLES_PROJECTION = "carto.patrouilles.projection";

    String RAPPORT_EVT_CARTO_PROJECTION = "rapport.evt.carto.projection";

    String BUSINESS_SERVICE = "businessservice";
    
    String DATEX2_SERVICE = "datex2service";

    /**
     * The key text is the businessservice key with a .type suffix. The two are distinct entries,
     * and reading one never returns the other.
     */
    String BUSINESS_SERVICE_TYPE = "businessservice.type";

    /**
     * Zone routière : types de voies à récupérer selon la région
     */
    String ZONE_ROUTIERE = "zoneroutiere";

    /**
     * Extends the zoneroutiere prefix with a .serpevh suffix, so the two are stored and looked up
     * as separate entries.
     */
    String ZONE_ROUTIERE_SERPEVH = "zoneroutiere.serpevh";

    String CARTO_MCI_URL = "carto.mci.url";
    String CARTO_MCI_MAPFILE = "carto.mci.map";
    String CARTO_MCI_LAYERS = "carto.mci.layers";
    String CARTO_MCI_EVT_LAYERS = "carto.mci.evt.layers";
    String CARTO_FREQUENCE_PATROUILLE_RATIO_PARCOURS = "carto.frequence.patrouille.ratio.parcours";
    String CARTO_FREQUENCE_PATROUILLE_BUFFER_SIZE = "carto.frequence.patrouille.buffer.size";
    String CARTO_FREQUENCE_PATROUILLE_COEFF_SCALE = "carto.frequence.patrouille.coeff.scale";
    String FREQUENCE_PATROUILLE_AFFICHE_HORAIRE = "frequence.patrouille.affiche.horaire";
    String FREQUENCE_PATROUILLE_LATERALIZED_VALUE = "frequence.patrouille.lateralized.value";
    String CARTO_PATROUILLAGE_EVENEMENT = "carto.patrouillage.layer.evenement";
    String CARTO_PATROUILLAGE_EVENEMENT_SRS = "carto.patrouillage.layer.evenement.srs";
    String CARTO_STATISTIQUE_CIRCUIT_LAYERS = "carto.statistique.circuit.layers";
    String CARTO_STATISTIQUE_CIRCUIT_LAYERS_TRONCON = "carto.statistique.circuit.layers.troncon";
    String CARTO_STATISTIQUE_CIRCUIT_LAYERS_NON_PARCOURU_PARTIEL = "carto.statistique.circuit.layers.non_parcouru_partiel";
    String CARTO_STATISTIQUE_PATROUILLE_PROJECTION = "carto.statistique.patrouille.projection";
    String CARTO_STATISTIQUE_CIRCUIT_PROJECTION = "carto.statistique.circuit.projection";
    String CARTO_STATISTIQUE_CIRCUIT_COEFF_SCALE = "carto.statistique.circuit.coeff.scale";
    String CARTO_STATISTIQUE_CIRCUIT_BUFFER_SIZE = "carto.statistique.circuit.buffer.size";
    String CARTO_STATISTIQUE_CIRCUIT__LATERALIZED_VALUE = "carto.statistique.circuit.lateralized.value";
    String CARTO_STATISTIQUE_SCHEMA_ROUTIER_LAYERS_TRONCON = "carto.statistique.schema_routier.layers.troncon";
    String CARTO_PATROUILLE_LAYERS = "carto.patrouille.layers";

    /**
     * The constant name says WIDTH, but the key text holds a different word, with.
     */
    String CARTO_STYLE_WIDTH_COEFF = "carto.style.with.coeff";

    String CARTO_ACC_MAPFILE = "carto.acc.map";
    String CARTO_ACC_LAYERS = "carto.acc.layers";
    String CARTO_ACC_PROJECTION = "carto.acc.projection";

    String CARTO_SCHEMA_ROUTIER_MAP = "carto.schema_routier.map";
    String CARTO_SCHEMA_ROUTIER_LAYERS = "carto.schema_routier.schema.layers";
    String CARTO_SCHEMA_ROUTIER_PROJECTION = "carto.schema_routier.schema.proj";
    String CARTO_SCHEMA_ROUTIER_BUFFER_SIZE = "carto.schema_routier.buffer_size";

    String CARTO_SCHEMA_FAUCHAGE_MAP = "carto.fauchage.map";
    String CARTO_SCHEMA_FAUCHAGE_LAYERS = "carto.fauchage.schema.layers";
    String CARTO_SCHEMA_FAUCHAGE_PROJECTION = "carto.fauchage.schema.proj";
    String CARTO_SCHEMA_FAUCHAGE_BUFFER_SIZE = "carto.fauchage.buffer_size";
    String CARTO_SCHEMA_FAUCHAGE_RATIO_PARCOURS= "carto.fauchage.ratio";
    
    String CARTO_SERVLET_URL = "cartoservice.servlet.url";
    String CARTO_SERVLET_ZR = "cartoservice.servlet.zr";
    String ADRESSE_SERVLET_FICHE_EVT = "adresse.servlet.fiche.evt";

    /**
     * The four extent keys give the left, right, bottom and top edges of a bounding box as
     * independent entries. No ordering between the edges is checked here.
     */
    String CARTO_EXTENT_LEFT = "carto.maxExtent_left";
    String CARTO_EXTENT_RIGHT = "carto.maxExtent_right";
    String CARTO_EXTENT_BOTTOM = "carto.maxExtent_bottom";
    String CARTO_EXTENT_TOP = "carto.maxExtent_top";

    String VH_PATROUILLES_NB_JOURS = "vh.patrouilles.nbJours";
    String VH_BULLETIN_CHEMIN = "vh.bulletin.chemin";
    String VH_BULLETIN_DESIGN1 = "vh.bulletin.design1";
    String VH_BULLETIN_DESIGN2 = "vh.bulletin.design2";
    String VH_BULLETIN_CHEMIN_CTCG = "vh.bulletin.chemin-ctcg";
    String VH_BULLETIN_CHEMIN_GLOBAL= "vh.bulletin.chemin-global";
    String VH_BULLETIN_MEDIA_CHEMIN = "vh.bulletin.media.chemin";
    String VH_BULLETIN_MEDIA_DESIGN = "vh.bulletin.media.design";
    String VH_BULLETIN_MEDIA_XLSM = "vh.bulletin.media.xlsm";
    String VH_BULLETIN_MEDIA_DESTINATAIRES = "vh.bulletin.media.destinataires";
    String VH_BULLETIN_MEDIA_IN_PDF = "vh.bulletin.media.in.pdf";
    String VH_BULLETIN_MEDIA_VBS_PDF = "vh.bulletin.media.vbs.pdf";
    String AP_SITUATION_VBS_PDF = "ap.situation.vbs.pdf";
    String VH_BULLETIN_MEDIA_CONSTANTES = "vh.bulletin.media.constantes";
    
    /**
     * These keys share the vh.envoimail prefix, while the constant names use ENVOIE, so searches
     * by name and by key text differ.
     */
    String VH_ENVOIE_MAIL_URL_INFOROUTE = "vh.envoimail.urlinforoute";
    String VH_ENVOIE_MAIL_CHOIX_DESTINATAIRE = "vh.envoimail.choixdestinataire";
    
    String VH_PUBLICATION_PAR_COPIE = "vh.publication.par.copie";
    String VH_BULLETIN_DESTINATAIRES = "vh.bulletin.destinataires";
    
    String VH_MODELE_SYNTHESE = "vh.modele.synthese";
    String VH_PUBLICATION_ENVOI_SYNTHESE = "vh.publication.envoisynthese";
    String VH_SUIVI_ESVH_SEUL = "vh.suivi.esvh.seul";
    String VH_BARREAUXVH_DELEGATION = "vh.barreauxvh.delegation";
    String VH_BARREAUXVH_SANSDELEGATIONCENTRE = "vh.barreauxvh.sansdelegationcentre";
    /**
     * Unlike the dotted lowercase keys, this key string is the constant's own name in capitals, so
     * configuration sources must hold it under that exact text.
     */
    String VH_VALIDATION_AUTOREFRESH_INTERVAL = "VH_VALIDATION_AUTOREFRESH_INTERVAL";
   

    /**
     * The MCT keys cover the map event cap, the refresh interval and the page size. These are the
     * kind of values read through getInt with a fallback.
     */
    String MCT_MAX_EVENT_ON_MAP = "mct.maxeventonmap";
    String MCT_AUTOREFRESH_INTERVAL = "mct.autorefresh.interval";
    String MCT_SITUATION_PAR_PAGE = "mct.situationparpage";

    /**
     * The photo keys cover database use, folder paths and thumbnail height. The first is the kind
     * of flag read through getBoolean.
     */
    String PHOTO_IN_DATABASE = "photo.usedatabase";
    String PHOTO_REPERTOIRE = "photo.repertoire";
    String PHOTO_REPERTOIRE_MINIATURE = "photo.repertoireminiature";
    String PHOTO_HAUTEUR_MINIATURE = "photo.hauteurminiature";

    String DIR_ICON_VEHICULE = "iconvehicule.dir";
    String DIR_ICON_SD = "iconevt.sd";
    String DIR_ICON_HD = "iconevt.hd";
    String DIR_ICON_COMBOITEM = "iconcomboitem.dir";
    String DIR_ICON_MM = "iconmm.dir";

    /**
     * The key text is natures.toutes, not a name built from the constant.
     */
    String TYPE_NATURES_TRAITEES = "natures.toutes";
    /**
     * This is a boolean value, not a key. Its type makes it suited to be passed as the
     * defaultValue argument of getBoolean alongside the preceding key.
     */
    boolean TYPE_NATURES_TRAITEES_DEFAUT = false;
    String LOGIN_METHODS = "login.methods";
    String LOGIN_METHOD_DEFAULT = "login.method.default";

    String APPLI_USAGER_NOMFICHIER = "appliusager.nomfichier";
    String APPLI_USAGER_DISTANCE_RECHERCHE = "appliusager.distance";
    String APPLI_USAGER_TYPE_IMPORT = "appliusager.typeimport";
    String APPLI_USAGER_NBLIGNEENTETE = "appliusager.nblignesentete";
    String APPLI_USAGER_WEBSERVICE_URL = "appliusager.webservice.url";

    String IG4_NBLIGNEENTETE_AGENT = "ig4.nblignesentete.agent";
    String IG4_NOMFICHIER_AGENT = "ig4.nomfichier.agent";
    String IG4_NBLIGNEENTETE_VEHICULE = "ig4.nblignesentete.vehicule";
    String IG4_NOMFICHIER_VEHICULE = "ig4.nomfichier.vehicule";

    String LITTERALIS_NOMFICHIER = "litteralis.nomfichier";
    String LITTERALIS_NBLIGNEENTETE = "litteralis.nblignesentete";

    String EXPORT_PATH = "export.path";
    /**
     * These three export keys are camel-case words without dots, so they fall outside any dotted
     * prefix.
     */
    String EXPORT_VISA_TEXTE_NON_RENSEIGNE = "texteViseeNonRenseigne";
    String EXPORT_VISA_TEXTE_DATE_RENSEIGNE = "texteViseeDateRenseignee";
    String EXPORT_VISA_TEXTE_CENTRE_RENSEIGNE = "texteViseeCentreRenseigne";

    String DELTA_IMAGE_EVT = "image.delta.evt";

    String DELETE_PHOTOS = "photos.delete";

    String CARTO_SERVICE_TYPE = "cartoservice.type";

    String SYNTHESE_TOURNEE_DESIGN = "synthese.tournee.design";
    String SYNTHESE_CHEMIN = "synthese.tournee.chemin";
    String SYNTHESE_PATROUILLE_DESIGN = "synthese.patrouille.design";
    String SYNTHESE_PATROUILLE_VISEE_DESIGN = "synthese.patrouille.visee.design";
    String SYNTHESE_PATROUILLE_ADRESSE = "synthese.patrouille.adresse";
    String SYNTHESE_PATROUILLE_LIB_PATH = "synthese.patrouille.lib.path";
    String SYNTHESE_ACCIDENTOLOGIE_NATUREACCIDENT = "synthese.accidentologie.accident";
    String SYNTHESE_CHAMP_NATUREACCIDENT_MORTEL = "synthese.accidentologie.champ.natureaccident.mortel";
    String SYNTHESE_CHAMP_NATUREACCIDENT_CORPOREL = "synthese.accidentologie.champ.natureaccident.corporel";
    String SYNTHESE_ACCIDENTOLOGIE_CHAMP_VEHICULESIMPLIQUES = "synthese.accidentologie.champ.vehiculesimpliques";
    String SYNTHESE_ACCIDENTOLOGIE_CHAMP_NATUREACCIDENT = "synthese.accidentologie.champ.natureaccident";
    String SYNTHESE_ACCIDENTOLOGIE_LIBELLE_MORTS = "synthese.accidentologie.libelle.morts";
    String SYNTHESE_ACCIDENTOLOGIE_LIBELLE_BLESSESGRAVES = "synthese.accidentologie.libelle.blessesgraves";
    String SYNTHESE_ACCIDENTOLOGIE_LIBELLE_BLESSESLEGERS = "synthese.accidentologie.libelle.blesseslegers";
    /**
     * The key text is spelled differently from the constant name, so copy the literal exactly when
     * writing it into a configuration source.
     */
    String SYNTHESE_DELAIDUREEINTERVENTION_DELAIDUREEMAX_HEURE = "synthese.deleaidureeeintervention.delaidureemax.heure";
    String SYNTHESE_TABLEAU_BORD_PC_DESIGN = "synthese.tableau.bord.pc.design";
    String SYNTHESE_TABLEAU_BORD_PC_NBMAXAXES = "synthese.tableau.bord.pc.nbmaxaxes";
    String SYNTHESE_TABLEAU_BORD_FREQUENCE_PATROUILLE_DESIGN = "synthese.tableau.bord.frequence.patrouille.design";
    String SYNTHESE_TABLEAU_BORD_INTERVENTION_DESIGN = "synthese.tableau.bord.intervention.design";
    String SYNTHESE_TABLEAU_BORD_ACCIDENTOLOGIE_DESIGN = "synthese.tableau.bord.accidentologie.design";
    String SYNTHESE_TABLEAU_BORD_DESIGN = "synthese.tableau.bord.design";

    String PATROUILLE_SEMAINE_DESIGN = "patrouille.semaine.design";
    String TABLEAU_BORD_PC_AFFICHE_AXE = "synthese.tableaubord.pc.affiche.axe";

    String GOOGLE_KEY = "google.key";

    String MAIL_SMTP_USERNAME = "mail.smtp.username";
    String MAIL_SMTP_PASSWORD = "mail.smtp.password";

    String MAIL_ADMIN = "mail.admin";

    String BIRT_LOGDIRECTORY = "birt.logdirectory";
    String BIRT_LOGLEVEL = "birt.loglevel";

    String MAIL_SMTP_SSL_TRUST = "mail.smtp.ssl.trust";
    String MAIL_SMTP_HOST = "mail.smtp.host";
    String MAIL_SMTP_PORT = "mail.smtp.port";
    String MAIL_SMTP_AUTH = "mail.smtp.auth";
    String MAIL_SMTP_SSL = "mail.smtp.ssl";
    String MAIL_SMTP_FROM = "mail.smtp.from";
    String MAIL_SMTP_STARTTLS = "mail.smtp.starttls.enable";
    
    String OFFICE_HOME = "office.home";
    String OFFICE_PORT = "office.port";
    String OFFICE_PROFILE = "office.profile";
    
    /**
     * These four keys start with an uppercase letter and have no dots, unlike the surrounding mail
     * and office keys.
     */
    String ONEDRIVE_SITEID = "OneDriveSiteId";
    String ONEDRIVE_CLIENTID = "OneDriveClientId";
    String ONEDRIVE_CLIENTSECRET = "OneDriveClientSecret";
    String ONEDRIVE_AUTHORITYID = "OneDriveAuthorityId";

    /**
     * Returns the raw text for a key. What it gives back for an absent key is up to the
     * implementing class.
     */
    String get(String key);

    /**
     * The mandatory flag lets the caller say whether the key must be present. How an absent
     * mandatory key is reported is decided by the implementation.
     */
    String get(String key, boolean mandatory);

    /**
     * The caller supplies the value to use as a fallback, for example getBoolean(key, false).
     */
    boolean getBoolean(String key, boolean defaultValue);

    /**
     * Has no default argument, so what happens on a missing or unparsable value is left to the
     * implementing class.
     */
    double getDouble(String key);

    /**
     * Same lookup as the one-argument form, but the caller supplies the fallback.
     */
    double getDouble(String key, double defaultValue);

    /**
     * Has no default argument, like getDouble(String): missing or non-integer text is handled
     * however the implementation chooses.
     */
    int getInt(String key);

    /**
     * Lets the caller pass the fallback, for example getInt(key, 0) for a count that may be
     * absent.
     */
    int getInt(String key, int defaultValue);
}
