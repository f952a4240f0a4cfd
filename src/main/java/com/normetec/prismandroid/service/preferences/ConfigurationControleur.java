/*
 * Gives read access to the application's settings in two tiers. Device-only settings go through
 * getPreference or getBoolean on the default SharedPreferences and never look at server data. All
 * other settings go through lire, which checks the device preferences first and the server
 * configuration map second. The typed helpers lireBoolean, lireInt, lireListe and lireTableau then
 * convert the string it returns, falling back to a default given per setting. Every call reads the
 * stores again, so nothing is cached here and a change made on the preferences screen shows on the
 * next call.
 */
package com.normetec.prismandroid.service.preferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.vue.PrismPreferencesActivity;

import gls.outils.GLS;

import java.util.Arrays;
import java.util.List;

/**
 * Paramètres de l'application. Les réglages du poste (écran des préférences) sont lus dans les
 * préférences partagées par défaut ; les autres sous leur clé de configuration, dans les
 * préférences du poste si elles la portent, sinon dans la configuration reçue du serveur
 * (IdentificationControleur.getConfigurationMap), sinon leur valeur par défaut.
 */
public class ConfigurationControleur {

	/**
	 * Package-private, so outside this package instances come only from
	 * ConfigurationControleurFactory, which keeps a single one.
	 */
	ConfigurationControleur() {
	}

	private static Context getContext() {
		return PrismApplication.getContext();
	}

	private static SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(getContext());
	}

	/**
	 * Returns defaut for a missing key, so the result is null only when defaut itself is null.
	 */
	private static String getPreference(String cle, String defaut) {
		String valeur = getPreferences().getString(cle, defaut);
		return valeur != null ? valeur : defaut;
	}

	/**
	 * Valeur d'un paramètre : préférence du poste, puis configuration du serveur si elle est
	 * chargée ; null sinon.
	 */
	private static String lire(String cle) {
		// getAll returns each stored value in its own type, so a Boolean saved by a checkbox comes
		// back as "true" or "false" through toString. A device value wins even when the server map
		// holds the same key: with "scoopActive" stored locally as false and "true" on the server,
		// lire returns "false".
		Object valeur = getPreferences().getAll().get(cle);
		if (valeur != null) {
			return valeur.toString();
		}
		// seulement une configuration déjà chargée : lire un paramètre ne la demande pas au serveur
		if (IdentificationControleurFactory.getInstance().aDonneesPreinit()) {
			return IdentificationControleurFactory.getInstance().getConfigurationMap().get(cle);
		}
		// Null means neither store has the key; lireListe and getLocalisationProvider test for it,
		// while the other helpers pass it on together with their default.
		return null;
	}

	private static boolean lireBoolean(String cle, boolean defaut) {
		// Converting the string, null included, is left to MetierCommun.getBoolean with the given
		// default.
		return MetierCommun.getBoolean(lire(cle), defaut);
	}

	private static int lireInt(String cle, int defaut) {
		// Same pattern with GLS.getInt, for integer settings such as the alert threshold and the
		// UTM zone.
		return GLS.getInt(lire(cle), defaut);
	}

	/** Liste séparée par des virgules, ou la liste par défaut si le paramètre est absent. */
	private static List<String> lireListe(String cle, String[] defaut) {
		String valeur = lire(cle);
		// Only an absent setting takes the default; a present but empty value is still passed to
		// MetierCommun.getListe. The default list comes from Arrays.asList, so it has a fixed size
		// and is backed by the given array.
		return valeur != null ? MetierCommun.getListe(valeur) : Arrays.asList(defaut);
	}

	private static String[] lireTableau(String cle, String[] defaut) {
		// Array form of lireListe for callers that want a String[]; a new array is built on each
		// call.
		return lireListe(cle, defaut).toArray(new String[0]);
	}

	/* Réglages du poste (res/xml/preferences.xml) */

	public String getServeurUrl() {
		// Without a saved value, the server address comes from the serveurDefaultValue string
		// resource.
		return getPreference("serveur", getContext().getString(R.string.serveurDefaultValue));
	}

	public String getZoneRoutiere() {
		return getPreference("zoneRoutiere", "");
	}

	public String getDelegation() {
		return getPreference("delegation", "");
	}

	public String getCentre() {
		return getPreference("centre", "");
	}

	public String getUtilisateur() {
		return getPreference("utilisateur", "");
	}

	public String getVehicule() {
		return getPreference("vehicule", "");
	}

	public String getTheme() {
		return getPreference("theme", getContext().getString(R.string.affichagedefaut));
	}

	/**
	 * Read with getBoolean rather than lire, so the debug flag is device-only and the server map
	 * cannot switch it on.
	 */
	public boolean getDebug() {
		return getPreferences().getBoolean("debug", false);
	}

	/** L'adresse où « Envoyer les journaux » les poste ; sans réglage, celle donnée (celle du code). */
	public String getUrlLogs(String defaut) {
		// The caller supplies the fallback address, and a saved urlLogs preference always
		// overrides it.
		return getPreference("urlLogs", defaut);
	}

	public boolean isSaleuseUtilisee() {
		return getPreferences().getBoolean("saleuseUtilisee", false);
	}

	public String getModeleSaleuse() {
		return getPreference("modeleSaleuse", "");
	}

	public String getSaleuseBtAdress() {
		return getPreference("saleuseBtAdress", "");
	}

	public boolean isThermosondeUtilisee() {
		return getPreferences().getBoolean("thermosondeUtilisee", false);
	}

	public String getModeleThermosonde() {
		return getPreference("modeleThermosonde", "");
	}

	public String getThermosondeBtAdress() {
		return getPreference("thermosondeBtAdress", "");
	}

	/* Équipement du poste */

	public String getLocalisationProvider() {
		// Tests for null itself instead of going through a helper, and defaults to
		// LocationManager.GPS_PROVIDER when neither store sets localisationProvider.
		String provider = lire("localisationProvider");
		return provider != null ? provider : LocationManager.GPS_PROVIDER;
	}

	public boolean isScoopActive() {
		return lireBoolean("scoopActive", false);
	}

	public boolean isGpsBluetoothUtilise() {
		return lireBoolean("gpsBluetoothUtilise", false);
	}

	public boolean isDemoGpsMode() {
		return lireBoolean("demoGpsMode", false);
	}

	public boolean isSQLiteBarreauVHEnabled() {
		return lireBoolean(ConstantesPrismCommun.CONFIG_BARREAU_VH_SQLITE, false);
	}

	public boolean isSQLiteBassinOrageEnabled() {
		return lireBoolean(ConstantesPrismCommun.CONFIG_BASSIN_ORAGE_SQLITE, false);
	}

	public boolean majSansMdp() {
		return lireBoolean("majSansMdp", false);
	}

	/* Configuration (clés de ConstantesPrismCommun) */

	public boolean isDisplayMapTab() {
		return lireBoolean(ConstantesPrismCommun.CONFIG_AFFICHER_ONGLET_CARTE, false);
	}

	public boolean isBarreauxEnable() {
		return lireBoolean(ConstantesPrismCommun.CONFIG_GESTION_BARREAUX, false);
	}

	public boolean isHorsConnexion() {
		return lireBoolean(ConstantesPrismCommun.CONFIG_HORS_CONNEXION, false);
	}

	public boolean isFiltreParCentre() {
		return lireBoolean(ConstantesPrismCommun.CONFIG_FILTRE_CENTRE, false);
	}

	public boolean isSaisieVHAvance() {
		return lireBoolean(ConstantesPrismCommun.CONFIG_SAISIE_VH_AVANCE, false);
	}

	public boolean isAfficheIdEvenement() {
		return lireBoolean(ConstantesPrismCommun.CONFIG_AFFICHER_ID_EVENEMENT, false);
	}

	public boolean isAfficheVoirPlus() {
		return lireBoolean(ConstantesPrismCommun.CONFIG_AFFICHER_VOIR_PLUS, false);
	}

	public boolean isAfficheLocalisationTempsReel() {
		return lireBoolean(ConstantesPrismCommun.CONFIG_AFFICHER_LOCALISATION_TEMPS_REEL, false);
	}

	public List<String> getCoucheLocalisationTempsReel() {
		return lireListe(ConstantesPrismCommun.CONFIG_COUCHE_LOCALISATION_TEMPS_REEL, new String[0]);
	}

	public boolean isGestionAstreinte() {
		return lireBoolean(ConstantesPrismCommun.CONFIG_GESTION_ASTREINTES, false);
	}

	public boolean isGestionZoneSensible() {
		return lireBoolean(ConstantesPrismCommun.CONFIG_GESTION_ZONE_SENSIBLE, false);
	}

	public boolean isNagivationAutorisee() {
		return lireBoolean(ConstantesPrismCommun.CONFIG_NAVIGATEUR, false);
	}

	public boolean isRotationCartoAutorisee() {
		return lireBoolean(ConstantesPrismCommun.CONFIG_CARTO_ROTATION, false);
	}

	public boolean isRechercheCommuneAvailable() {
		return lireBoolean(ConstantesPrismCommun.CONFIG_RECHERCHE_COMMUNE, false);
	}

	public boolean isAlertSonoreEvenementProcheActive() {
		return lireBoolean(ConstantesPrismCommun.CONFIG_ALERTE_SONORE_EVENEMENT_PROCHE, false);
	}

	public int getSeuilAlerteEvenementProches() {
		// 500 is the fallback handed to GLS.getInt along with the raw value.
		return lireInt(ConstantesPrismCommun.CONFIG_SEUIL_ALERTE_EVENEMENT_PROCHE, 500);
	}

	public int getZoneUtm() {
		return lireInt(ConstantesPrismCommun.CONFIG_ZONE_UTM, ConstantesPrismCommun.CONFIG_ZONE_UTM_DEFAUT);
	}

	public String[] getActionsIntervention() {
		// Every action array follows the same rule: a value from either store replaces the whole
		// default array and is never merged with it.
		return lireTableau(ConstantesPrismCommun.CONFIG_ACTIONS_INTERVENTION, ConstantesPrismCommun.ACTIONS_INTERVENTION_DEFAUT);
	}

	public String[] getActionsLogin() {
		return lireTableau(ConstantesPrismCommun.CONFIG_ACTIONS_LOGIN, ConstantesPrismCommun.ACTIONS_LOGIN_DEFAUT);
	}

	public String[] getActionsMenuPrism() {
		return lireTableau(ConstantesPrismCommun.CONFIG_ACTIONS_MENU, ConstantesPrismCommun.ACTIONS_MENU_DEFAUT);
	}

	public String[] getActionsVH() {
		return lireTableau(ConstantesPrismCommun.CONFIG_ACTIONS_VH, ConstantesPrismCommun.ACTIONS_VH_DEFAUT);
	}

	public String[] getObjetAppelDeclenchementIntervention() {
		return lireTableau(ConstantesPrismCommun.CONFIG_OBJET_APPEL_DECLENCHEMENT_INTERVENTION,
				ConstantesPrismCommun.OBJET_APPEL_DECLENCHEMENT_INTERVENTION);
	}

	public List<String> getAppelRecu() {
		return lireListe(ConstantesPrismCommun.CONFIG_APPEL_RECU, ConstantesPrismCommun.APPEL_RECU_DEFAUT);
	}

	public List<String> getObjetAppel() {
		return lireListe(ConstantesPrismCommun.CONFIG_OBJET_APPEL, ConstantesPrismCommun.OBJET_APPEL_DEFAUT);
	}

	public List<String> getServiceContacte() {
		return lireListe(ConstantesPrismCommun.CONFIG_SERVICE_CONTACTE, ConstantesPrismCommun.SERVICE_CONTACTE_DEFAUT);
	}

	/** Liste séparée par des virgules (lue par MetierCommun.getListe). */
	public String getProvenanceInformation() {
		String valeur = lire(ConstantesPrismCommun.CONFIG_PROVENANCE_INFORMATION);
		// Kept as a single string: a configured value is returned as it is, and the default is
		// built from PROVENANCE_INFORMATION_DEFAUT with the "," separator, so callers see the same
		// form either way.
		return valeur != null ? valeur
				: MetierCommun.getString(Arrays.asList(ConstantesPrismCommun.PROVENANCE_INFORMATION_DEFAUT), ",");
	}

	/**
	 * Ouvre l'écran des préférences ; le résultat revient à l'activité sous requestCode.
	 */
	public void afficherConfiguration(Activity activity, int requestCode) {
		// Starts PrismPreferencesActivity for a result, so the calling activity gets it in
		// onActivityResult under the same requestCode and can read the settings again there.
		activity.startActivityForResult(new Intent(activity, PrismPreferencesActivity.class), requestCode);
	}
}
