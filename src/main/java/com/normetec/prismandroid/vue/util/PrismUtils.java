package com.normetec.prismandroid.vue.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import symelin.localisation.MetierLocalisation;
import symelin.localisation.Positionnement;

import com.normetec.deepcopyutil.DeepCopy;
import com.normetec.prismandroid.MapDescription;
import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.model.Activite;
import com.normetec.prismandroid.model.ActiviteEntretien;
import com.normetec.prismandroid.model.Centre;
import com.normetec.prismandroid.model.Circuit;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.Delegation;
import com.normetec.prismandroid.model.Direction;
import com.normetec.prismandroid.model.DonneesSaleuse;
import com.normetec.prismandroid.model.InfoVoieLocalisation;
import com.normetec.prismandroid.model.ModuleMetier;
import com.normetec.prismandroid.model.ParametrePatrouille;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.Troncon;
import com.normetec.prismandroid.model.TypeArret;
import com.normetec.prismandroid.model.Utilisateur;
import com.normetec.prismandroid.model.ValeurSens;
import com.normetec.prismandroid.model.Vehicule;
import com.normetec.prismandroid.model.ZoneSensible;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.NatureOuRaccourci;
import com.normetec.prismandroid.model.evenements.RaccourciNature;
import com.normetec.prismandroid.model.evenements.ValeurNature;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.ChampDate;
import com.normetec.prismandroid.model.evenements.champs.ChampDecimal;
import com.normetec.prismandroid.model.evenements.champs.ChampDropListe;
import com.normetec.prismandroid.model.evenements.champs.ChampEntier;
import com.normetec.prismandroid.model.evenements.champs.ChampLocalisation;
import com.normetec.prismandroid.model.evenements.champs.ChampMultiCheckBox;
import com.normetec.prismandroid.model.evenements.champs.ChampMultiple;
import com.normetec.prismandroid.model.evenements.champs.ChampTexte;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampLocalisation;
import com.normetec.prismandroid.model.tunnel.PointParticulier;
import com.normetec.prismandroid.model.tunnel.Tube;
import com.normetec.prismandroid.model.tunnel.Tunnel;
import com.normetec.prismandroid.scoop.ScoopUtils;
import com.normetec.prismandroid.service.HttpCommunication;
import com.normetec.prismandroid.service.evenement.EvenementAvecDistance;
import com.normetec.prismandroid.service.evenement.EvenementManager;
import com.normetec.prismandroid.service.evenement.EvenementManagerFactory;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.localisation.LocalisationService;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.service.preferences.ConfigurationUI;
import com.normetec.prismandroid.service.ressources.RessourcesControleurFactory;
import com.normetec.prismandroid.service.scoop.ScoopService;
import com.normetec.prismandroid.service.zonesensible.ZoneSensibleAProximite;
import com.normetec.prismandroid.service.zonesensible.ZoneSensibleAvecDistance;
import com.normetec.prismandroid.vue.ActionInterventionActivity;
import com.normetec.prismandroid.vue.ArretVolontaireActivity;
import com.normetec.prismandroid.vue.EvtsActivity;
import com.normetec.prismandroid.vue.PrismAndroidActivity;
import com.normetec.prismandroid.vue.ZoneSensibleView;
import com.normetec.prismandroid.vue.evenements.CreerEvenementActivity;
import com.normetec.prismandroid.vue.evenements.NatureAdapter;
import com.normetec.prismandroid.vue.evenements.manager.ComposantManager;
import com.normetec.prismandroid.vue.evenements.manager.ComposantMultipleManager;
import com.normetec.prismcentral.beans.Astreinte;

import gls.geometry.Geometry;
import gls.localisation.pr.LocalisantPr;
import gls.outils.GLS;
import gls.outils.GLSDate;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Stack;

public class PrismUtils implements ConstantesPrismCommun {

	/**
	 * Two log tags are used: TAG for event termination and geocoded-save messages, and LOGCAT_TAG
	 * for most other debug and error traces; a few methods log under literal tags instead.
	 */
	private static final String TAG = "PrismUtils";

	private static final String LOGCAT_TAG = "PRISM_UTILS";

	public static final String PACKAGE_PRISM = "com.normetec.prismandroid";

	public static final String PROVIDER = "com.normetec.prismandroid.provider";

	/**
	 * Close-wait limits returned by getTempsMaxAttenteFermeture: 30 when no network is detected,
	 * 1800 when offline mode is configured and a network exists, and 60 otherwise.
	 */
	private static final int TEMPS_MAX_ATTENTE_DECONNECTE = 30;

	private static final int TEMPS_MAX_ATTENTE_HORSCONNEXION = 1800;

	private static final int TEMPS_MAX_ATTENTE_CONNECTE = 60;

	/**
	 * Limits returned by getTempsMaximumAttenteConnexion, which
	 * getTempsMaximumAttenteConnexionDescription formats as seconds, so 30 reads as "30 secondes"
	 * and 600 reads as "10 minutes".
	 */
	private static final int MAX_ATTENTE_RESEAU_CONNEXION = 30;

	private static final int MAX_ATTENTE_RESEAU_HORS_CONNEXION = 600;

	/**
	 * Row backgrounds for alternating list lines in afficherChoixCaptureGPS: odd positions get the
	 * darker grey and even positions the lighter one. These fields are not final, so a change made
	 * by any caller affects every list built afterwards.
	 */
	public static int COULEUR_LIGNE_PAIRE = Color.rgb(232, 232, 232);

	public static int COULEUR_LIGNE_IMPAIRE = Color.rgb(200, 200, 200);

	/**
	 * Permission lists exposed to callers; requestPermissions below does not use these arrays and
	 * asks for the two location permissions one at a time, with request codes 0 and 1.
	 */
	public static final String[] ALL_PERMISSIONS = { "android.permission.ACCESS_COARSE_LOCATION",
			"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_STATE" };

	public static final String[] PERMISSIONS_GPS = { "android.permission.ACCESS_COARSE_LOCATION",
			"android.permission.ACCESS_FINE_LOCATION" };

	/**
	 * Returns the long network wait only when offline mode is configured and no network is
	 * detected; a connected device, or one not in offline mode, gets the short limit. Example:
	 * offline mode on while disconnected gives 600, offline mode on while connected gives 30.
	 */
	public static int getTempsMaximumAttenteConnexion() {
		if (!ConfigurationControleurFactory.getInstance().isHorsConnexion() || AndroidUtils.estConnecte()) {
			return MAX_ATTENTE_RESEAU_CONNEXION;
		}
		return MAX_ATTENTE_RESEAU_HORS_CONNEXION;

	}

	/**
	 * Reads the orientation from the context that getPrismContext picks: the application context
	 * when a Scoop connection exists, the main activity otherwise, which must then be set.
	 */
	public static boolean estEnPaysage() {
		return PrismUtils.getPrismContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	/**
	 * Resolves the event's nature from its code, asks the resources controller for that nature's
	 * bitmap, then scales it to fit inside width by height while keeping its aspect ratio. A width
	 * of -1 skips scaling. Example: a 200x100 bitmap with width and height 100 gives scale
	 * min(0.5, 1.0) = 0.5, so the drawable is 100x50.
	 */
	public static Drawable getNatureImage(Evenement evenement, int width, int height) {
		Nature nature = IdentificationControleurFactory.getInstance().natureForCode(evenement.getValeurNature().getCode());
		Bitmap bitmap = (Bitmap) RessourcesControleurFactory.getInstance().getNatureImage(nature);
		if (width > -1) {
			double scale = Math.min((double) width / bitmap.getWidth(), (double) height / bitmap.getHeight());
			bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
		}
		// The drawable is built with the main activity's resources, so that activity instance must
		// exist when this runs.
		return new BitmapDrawable(PrismAndroidActivity.getInstance().getResources(), bitmap);
	}

	/**
	 * Shows or hides the soft keyboard for a text field. Showing first requests focus on the field
	 * so that getCurrentFocus returns a view whose window token the toggle can use; hiding uses
	 * the field's own token and then drops its focus.
	 */
	public static void afficherClavier(Activity act, EditText text, boolean afficher) {
		InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);

		if (afficher) {
			text.requestFocus();
			imm.toggleSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
		} else {
			imm.hideSoftInputFromWindow(text.getWindowToken(), 0);
			text.clearFocus();
		}

	}

	/**
	 * Builds a one-line location label from axis, commune and start PR. The " / " separator is
	 * added only when an axis was written first, and the PR part only when the start PR is not -1.
	 * Example: axis "A1", commune "Ville", PR 12 with abscissa 300 gives "A1 / Ville PR12+300";
	 * with no axis it gives "Ville PR12+300".
	 */
	public static String getLibelleLocalisation(Evenement e) {
		ValeurChampLocalisation localisation = e.getLocalisation();
		StringBuffer libelle = new StringBuffer();
		if (!GLS.estVide(localisation.getAxe())) {
			libelle.append(localisation.getAxe());
		}
		if (!GLS.estVide(localisation.getCommune())) {
			if (!GLS.estVide(libelle.toString())) {
				libelle.append(" / ").append(localisation.getCommune());
			} else {
				libelle.append(localisation.getCommune());
			}
		}

		if (localisation.getPrDebut() != -1) {
			libelle.append(" PR").append(localisation.getPrDebut()).append("+").append(localisation.getAbsPrDebut());
		}

		return libelle.toString();
	}

	/**
	 * Returns the live location label held by the main activity, or an empty string when that
	 * activity is absent or reading the label throws; the error is logged and not passed on.
	 */
	public static String getLibelleLocalisationEnCours() {
		String libelleLocalisationEnCours = "";
		try {
			if (PrismAndroidActivity.getInstance() != null) {
				libelleLocalisationEnCours = PrismAndroidActivity.getInstance().getMiseAJourLocalisationTempsReel().getLibelleLocalisation();
			}

		} catch (Exception e) {
			Log.e(LOGCAT_TAG, "ERR libelle loc", e);
			libelleLocalisationEnCours = "";
		}
		return libelleLocalisationEnCours;
	}

	/**
	 * True when the recent-intervention query returns at least one event; a null list counts as
	 * none.
	 */
	public static boolean aAuMoinsUneInterventionRecente() {
		List<EvenementAvecDistance> liste = getInterventionsRecentes();
		return (liste != null) && (liste.size() > 0);
	}

	/**
	 * Marks the event unpublished, stamps its update and end times, the current user's code and
	 * the current log, then saves it. Nothing changes when no user is logged in; the logged
	 * message reuses the termination wording.
	 */
	public static void depublieEvenement(Evenement e) {
		if (IdentificationControleurFactory.getInstance().getUtilisateur() != null) {
			e.setPublie(false);
			e.setDateMaj(System.currentTimeMillis());
			e.setDateFin(System.currentTimeMillis());
			e.setCodeUtilisateur(IdentificationControleurFactory.getInstance().getUtilisateur().getCode());
			e.setMainCourante(IdentificationControleurFactory.getInstance().getMainCourrante());
			EvenementManagerFactory.getInstance(PrismApplication.getContext()).sauvegarderEvenement(e, false);
		} else {
			Log.e(TAG, "Impossible de TerminerEvenement Utilisateur null");
		}
	}

	/**
	 * Ends an event for the current user: termine is set only when the profile may close the
	 * event, but the end date is stamped in every case. After the save, removeMetierEvents is
	 * called with the event's reference when a Scoop connection exists. Nothing happens without a
	 * logged-in user.
	 */
	public static void terminerEvenement(Evenement e) {
		if (IdentificationControleurFactory.getInstance().getUtilisateur() != null) {
			if (ProfilUtils.peutCloturerEvenement(e)) {
				e.setTermine(true);
			} else {
				e.setTermine(false);
			}
			e.setDateMaj(System.currentTimeMillis());
			e.setDateFin(System.currentTimeMillis());
			e.setCodeUtilisateur(IdentificationControleurFactory.getInstance().getUtilisateur().getCode());
			e.setMainCourante(IdentificationControleurFactory.getInstance().getMainCourrante());
			EvenementManagerFactory.getInstance(PrismApplication.getContext()).sauvegarderEvenement(e, false);
			if (ScoopService.getInstance() != null && ScoopService.getInstance().getScoopConnection() != null) {
				ScoopService.getInstance().getScoopConnection().removeMetierEvents(e.getIdReference());
			}
		} else {
			Log.e(TAG, "Impossible de TerminerEvenement Utilisateur null");
		}
	}

	/**
	 * Offers a dialog of candidate interventions chosen by the recentes and proches flags and
	 * returns whether it was shown. Picking one makes it the current intervention and tells the
	 * activity, with guider passed on. The cancel button leads to the provenance choice only when
	 * the "saisieDeclenchementAutomatique" action is configured. With no candidate, nothing is
	 * shown and false is returned.
	 */
	public static boolean afficherChoixInterventions(final ActionInterventionActivity act, final boolean guider,
			final boolean proches, final boolean recentes) {
		final List<EvenementAvecDistance> evenements = getInterventionsEnCours(recentes, proches);

		if (!GLS.estVide(evenements)) {

			final AlertDialog.Builder builder = new AlertDialog.Builder(act);
			builder.setTitle(R.string.choixintervention);

			builder.setAdapter(
					new ArrayAdapter<EvenementAvecDistance>(act, android.R.layout.select_dialog_item, android.R.id.text1,
							evenements) {
						@Override
						public View getView(int position, View convertView, ViewGroup parent) {

							// User super class to create the View
							final View v = super.getView(position, convertView, parent);
							final TextView tv = (TextView) v.findViewById(android.R.id.text1);
							// Each row shows the event's location label with its nature icon,
							// scaled to fit 100x100, on the left.
							Evenement e = evenements.get(position).e;
							// Put the image on the TextView
							tv.setText(getLibelleLocalisation(e));
							tv.setCompoundDrawablesWithIntrinsicBounds(PrismUtils.getNatureImage(e, 100, 100), null, null,
									null);

							// Add margin between image and text (support various screen densities)
							int dp5 = (int) (5 * act.getResources().getDisplayMetrics().density + 0.5f);
							// The padding is 5 dp converted to pixels with rounding: at a density
							// of 2.0 that is 5 * 2.0 + 0.5 = 10.5, truncated to 10 px.
							tv.setCompoundDrawablePadding(dp5);

							return v;
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(final DialogInterface dialog, final int which) {
							// The shared state is updated before the activity is told, so the
							// activity already finds the chosen event as current when it
							// refreshes.
							miseAJourEvenementInterventionEnCours(evenements.get(which).e);
							act.miseAjourInterventionEnCours(evenements.get(which).e, guider, true);
							dialog.dismiss();
						}

					});
			// Not cancelable, so the dialog closes only through a row choice or the cancel button.
			builder.setCancelable(false);
			builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(final DialogInterface dialog, final int which) {
					if (aActionIntervention("saisieDeclenchementAutomatique")) {
						act.choixProvenance(false, false);
					}
					dialog.dismiss();
				}
			});

			PrismUtils.afficherDialog(act, builder);
			return true;

		}
		return false;
	}

	/**
	 * Formats the current connection wait limit taken from getTempsMaximumAttenteConnexion.
	 */
	public static String getTempsMaximumAttenteConnexionDescription() {
		return getTempsMaximumAttenteConnexionDescription(getTempsMaximumAttenteConnexion());
	}

	/**
	 * Deletes each file under rootPath, at any depth, whose last-modified time is more than nbDays
	 * days before now; directories themselves are kept. A null or non-directory path does nothing,
	 * and any error is logged and swallowed. Example: nbDays 7 removes files last touched more
	 * than seven days ago, counted from the current time of day.
	 */
	public static void deleteOldFiles(String rootPath, int nbDays) {
		try {
			if (rootPath != null) {
				File dir = new File(rootPath);
				if (dir.isDirectory()) {
					ArrayList<File> allFilesInCacheDir = getAllFilesInDir(dir);
					if (allFilesInCacheDir != null) {
						for (File f : allFilesInCacheDir) {
							if (f.exists()) {
								// The cutoff is recomputed for each file, so during a long scan it
								// follows the clock.
								Calendar today = Calendar.getInstance();
								today.add(Calendar.DAY_OF_YEAR, -1 * nbDays);
								if (new Date(f.lastModified()).before(today.getTime())) {
									try {
										f.delete();
									} catch (Exception e) {

										Log.e("UTILS", "ERR SUPPR " + f.getAbsolutePath(), e);
									}
								}
							}
						}
					}
				}
			}
		} catch (Throwable e) {
			Log.e("UTILS", "", e);
		}
	}

	/**
	 * Collects every regular file below a directory with an explicit stack instead of recursion,
	 * so deep trees do not grow the call stack. Sub-directories are pushed and expanded later, so
	 * the result order follows the stack rather than the disk layout. Returns null only for a null
	 * argument; the argument must be a directory, because its listFiles result is iterated
	 * directly.
	 */
	public static ArrayList<File> getAllFilesInDir(File fileOrDirectory) {
		if (fileOrDirectory == null) {
			return null;
		}
		ArrayList<File> list = new ArrayList<File>();
		Stack<File> stack = new Stack<File>();
		stack.clear();
		stack.push(fileOrDirectory);
		while (!stack.isEmpty()) {
			File child = stack.pop();
			for (File f : child.listFiles()) {

				if (f.isDirectory()) {
					stack.push(f);
				} else {
					// Add a file from directory
					list.add(f);
				}
			}
		}
		return list;
	}

	/** L'astreinte peut déclencher une intervention ESH (configuration "mce.astreinte.esh"). */
	public static boolean aActionAstreinteEsh() {
		return getBooleanConfig("mce.astreinte.esh", false);
	}

	/** L'évènement est de la nature qui déclenche une intervention ESH ("intervh"). */
	public static boolean estNatureDeclenchementEsh(Evenement e) {
		return e != null && e.getValeurNature() != null && GLS.egal(e.getValeurNature().getCode(), DECLENCHEMENT_INTERVENTION);
	}

	/** Le départ (ou le déclenchement) depuis l'astreinte se confirme d'abord. */
	public static boolean isConfirmDepartInterventionAstreinte() {
		return getBooleanConfig("mce.astreinte.depart.confirmation", true);
	}

	/**
	 * Déclenche l'intervention ESH de l'évènement : il devient l'intervention en cours, datée de
	 * maintenant, et l'équipage passe dans le module ESH.
	 */
	public static void declenchementInterventionEsh(Evenement e) {
		IdentificationControleurFactory.getInstance().getActionsInterventions().put("dateDeclenchementIntervention",
				System.currentTimeMillis());
		miseAJourEvenementInterventionEnCours(e);
		// The module switch is skipped when the user has no ESH module; the event is still made
		// current above.
		ModuleMetier esh = MetierCommun.getModuleMetierEsh(IdentificationControleurFactory.getInstance().getModulesMetier());
		if (esh != null) {
			IdentificationControleurFactory.getInstance().departIntervention(esh);
		}
	}

	/** Passe en intervention sur l'évènement, puis guide vers lui si demandé. */
	public static void departSurIntervention(Evenement e, boolean guider) {
		LocalisationService.LocalisationBinder serviceLocalisation = null;
		if (PrismAndroidActivity.getInstance() != null) {
			serviceLocalisation = PrismAndroidActivity.getInstance().getMiseAJourBarreEtat().getServiceLocalisation();
		}
		// Binding the event and guidance happen only when passageEnIntervention succeeds, that is
		// when the user has an intervention module.
		if (passageEnIntervention(serviceLocalisation, null, null, false)) {
			miseAJourEvenementInterventionEnCours(e);
			if (guider) {
				guiderVers(e);
			}
		}
	}

	/**
	 * True when nom appears in the configured intervention actions, as found by
	 * MetierCommun.getIndiceObjetListe.
	 */
	public static boolean aActionIntervention(String nom) {
		return MetierCommun.getIndiceObjetListe(ConfigurationControleurFactory.getInstance().getActionsIntervention(), nom) > -1;
	}

	/**
	 * Treats both a missing action list and a list holding one empty entry as having no actions.
	 */
	public static boolean aAucuneActionIntervention() {
		String[] acitonsIntervention = ConfigurationControleurFactory.getInstance().getActionsIntervention();
		return GLS.estVide(acitonsIntervention) || (acitonsIntervention.length == 1 && GLS.estVide(acitonsIntervention[0]));
	}

	public static boolean aActionMenu(String nom) {
		return MetierCommun.getIndiceObjetListe(ConfigurationControleurFactory.getInstance().getActionsMenuPrism(), nom) > -1;
	}

	/**
	 * Splits the "mce.parametrePatrouille" configuration string on ';'; an absent key gives null,
	 * which aParametragePatrouille() reads as no patrol parameters configured.
	 */
	public static String[] getParametragePatrouille() {
		return getTableauString((String) IdentificationControleurFactory.getInstance().getConfigurationMap()
				.get("mce.parametrePatrouille"), null);
	}

	public static boolean aParametragePatrouille(String param) {
		return MetierCommun.getIndiceObjetListe(getParametragePatrouille(), param) > -1;
	}

	/**
	 * A survey counts as ongoing when the "releve" key is present in the actions-interventions
	 * map, whatever value it holds.
	 */
	public static boolean releveEnCours() {
		if (IdentificationControleurFactory.getInstance().getActionsInterventions() != null
				&& IdentificationControleurFactory.getInstance().getActionsInterventions().containsKey("releve")) {
			return true;
		}
		return false;
	}

	/**
	 * Needs loaded configuration, an intervention module among the user's modules, and an ongoing
	 * survey.
	 */
	public static boolean peutPrendreReleve() {
		return configEstChargee()
				&& MetierCommun.getModuleMetierIntervention(IdentificationControleurFactory.getInstance().getModulesMetier()) != null
				&& releveEnCours();
	}

	public static void effacerReleveEnCours() {
		if (IdentificationControleurFactory.getInstance().getActionsInterventions() != null) {
			IdentificationControleurFactory.getInstance().getActionsInterventions().remove("releve");
		}
	}

	public static boolean estPrisePhotoObligatoire(String code) {
		return MetierCommun.getIndiceObjetListe(getNaturesPrisePhotoObligatoire(), code) > -1;
	}

	/**
	 * Unlike getParametragePatrouille, an absent key here gives an empty array, so
	 * estPrisePhotoObligatoire is simply false.
	 */
	public static String[] getNaturesPrisePhotoObligatoire() {
		return getTableauString((String) IdentificationControleurFactory.getInstance().getConfigurationMap()
				.get("prisePhotoObligatoire"), new String[] {});
	}

	public static boolean aParametragePatrouille() {
		return getParametragePatrouille() != null;
	}

	public static boolean aActionLogin(String nom) {
		return MetierCommun.getIndiceObjetListe(ConfigurationControleurFactory.getInstance().getActionsLogin(), nom) > -1;
	}

	/**
	 * The password prompt is on by default: only an explicit false for "mce.password" allows login
	 * without a password.
	 */
	public static boolean loginSansMotDepasse() {
		return !getBooleanConfig("mce.password", true);
	}

	/**
	 * Splits a ';'-separated configuration string and returns def when the string is null.
	 * Example: "a;b;c" gives three entries, while "" gives one empty entry, since String.split
	 * returns the whole input when no separator is found.
	 */
	public static String[] getTableauString(String liste, String[] def) {
		String[] utilisateurs = def;
		if (liste != null) {
			try {
				String[] users = liste.split(";");
				utilisateurs = users;
			} catch (Exception e) {
				utilisateurs = def;
			}

		}
		return utilisateurs;
	}

	/**
	 * Reads the activity-to-centres map stored under "activites" in the business data. A missing
	 * key, a null value or a read failure all give a new empty map, so callers can iterate without
	 * a null check.
	 */
	public static Map<Activite, List<Centre>> getCentreParActivite() {
		Map<Activite, List<Centre>> centreActivite = null;
		try {
			Map<String, Object> donnees = IdentificationControleurFactory.getInstance().getDonneesMetiers();
			if (donnees != null && donnees.containsKey("activites")) {
				centreActivite = (Map<Activite, List<Centre>>) donnees.get("activites");
			}
		} catch (Exception e) {
			Log.e("PRISMUTILS", "ERREUR DONNEES METIERS ACTIVITE", e);
		}

		if (centreActivite == null) {
			centreActivite = new HashMap<>();
		}
		return centreActivite;

	}

	/**
	 * Same pattern as getCentreParActivite for the "astreintes" list: empty rather than null when
	 * absent or unreadable.
	 */
	public static List<Astreinte> getAstreintes() {
		List<Astreinte> astreintes = null;
		try {
			Map<String, Object> donnees = IdentificationControleurFactory.getInstance().getDonneesMetiers();
			if (donnees != null && donnees.containsKey("astreintes")) {
				astreintes = (List<Astreinte>) donnees.get("astreintes");
			}
		} catch (Exception e) {
			Log.e("PRISMUTILS", "ERREUR DONNEES METIERS ASTREINTES", e);
		}
		if (astreintes == null) {
			astreintes = new ArrayList<>();
		}
		return astreintes;

	}

	/**
	 * Zones keyed by axis name under "zonesSensibles"; a new empty map is returned when the key is
	 * absent.
	 */
	public static Map<String, List<ZoneSensible>> getZonesSensibles() {
		Map<String, List<ZoneSensible>> zonesSensibles = null;
		try {
			Map<String, Object> donnees = IdentificationControleurFactory.getInstance().getDonneesMetiers();
			if (donnees != null && donnees.containsKey("zonesSensibles")) {
				zonesSensibles = (Map<String, List<ZoneSensible>>) donnees.get("zonesSensibles");
			}
		} catch (Exception e) {
			Log.e("PRISMUTILS", "ERREUR DONNEES METIERS ASTREINTES", e);
		}

		if (zonesSensibles == null) {
			zonesSensibles = new HashMap<>();
		}
		return zonesSensibles;

	}

	/**
	 * Road characteristics shaped as characteristic name, then axis, then sections;
	 * remplirCaracteristiques reads the "categorie" and "trafic" entries of this map.
	 */
	public static Map<String, Map<String, List<Troncon>>> getCaracteristiquesRoutes() {
		Map<String, Map<String, List<Troncon>>> caracteristiques = null;
		try {
			Map<String, Object> donnees = IdentificationControleurFactory.getInstance().getDonneesMetiers();
			if (donnees != null && donnees.containsKey("caracteristiques")) {
				caracteristiques = (Map<String, Map<String, List<Troncon>>>) donnees.get("caracteristiques");
			}
		} catch (Exception e) {
			Log.e("PRISMUTILS", "ERREUR DONNEES METIERS ASTREINTES", e);
		}

		if (caracteristiques == null) {
			caracteristiques = new HashMap<>();
		}
		return caracteristiques;

	}

	/**
	 * Keeps the zones of one axis whose length is above -1, whose type is 0 and whose PR direction
	 * equals sens; sens -1 accepts both directions. An empty or unknown axis gives an empty list.
	 */
	public static List<ZoneSensible> getZonesOmbre(String axe, int sens) {
		List<ZoneSensible> resultat = new ArrayList<ZoneSensible>();
		Map<String, List<ZoneSensible>> zonesMap = getZonesSensibles();

		if (!GLS.estVide(axe) && zonesMap != null && zonesMap.containsKey(axe)) {
			List<ZoneSensible> zones = zonesMap.get(axe);
			if (zones != null) {
				for (ZoneSensible zoneSensible : zones) {
					if (zoneSensible.getLongueur() > -1 && zoneSensible.getType() == 0
							&& (sens == -1 || zoneSensible.getSensPr() == sens)) {
						resultat.add(zoneSensible);
					}
				}
			}
		}
		return resultat;
	}

	/**
	 * In debug mode readings come from getDonneeReleveVHDebug; otherwise the last spreader data
	 * from the status bar is used, which needs the main activity to exist.
	 */
	public static String getDonneeReleveVH(Champ champ, String nom) {
		if (isDebugMode()) {
			return getDonneeReleveVHDebug(champ, nom);
		}
		PrismAndroidActivity prismActivity = PrismAndroidActivity.getInstance();
		DonneesSaleuse donneesVh = prismActivity.getMiseAJourBarreEtat().getDerniereDonneesSaleuse();
		return getDonneeReleveVH(champ, nom, donneesVh);
	}

	/**
	 * Debug counterpart of getDonneeReleveVH: traffic condition is resolved as in the real path,
	 * while temperatures are random integers from 0 to 9 and humidity from 0 to 99, returned as
	 * text. Any other name gives null.
	 */
	public static String getDonneeReleveVHDebug(Champ champ, String nom) {
		Random r = new Random();

		if (GLS.egal(nom, "conditionCirculation")) {
			String cch = null;
			try {
				cch = PrismAndroidActivity.getInstance().getMiseAJourBarreEtat().getServiceLocalisation().getCch();
			} catch (Exception e) {
				cch = null;
			}

			// An empty condition or the "NR" marker means there is no value to propose.
			if (GLS.estVide(cch) || GLS.egal(cch, "NR")) {
				return null;
			}
			if (champ instanceof ChampDropListe) {
				ChampDropListe dl = (ChampDropListe) champ;
				// For list fields the condition is mapped to the entry that
				// getIndiceObjetRessemblantListe finds resembling it, so the text returned is one
				// the field can show; no match falls through to null.
				int idx = MetierCommun.getIndiceObjetRessemblantListe(dl.getValeurs(), cch);
				if (idx != -1) {
					return (String) dl.getValeurs().get(idx);
				}
			} else if (champ instanceof ChampMultiCheckBox) {
				ChampMultiCheckBox dl = (ChampMultiCheckBox) champ;
				int idx = MetierCommun.getIndiceObjetRessemblantListe(dl.getValeurs(), cch);
				if (idx != -1) {
					return (String) dl.getValeurs().get(idx);
				}
			} else {
				return cch;
			}
		} else {
			if (GLS.egal(nom, "temperatureAir")) {

				return String.valueOf(r.nextInt(10));

			} else if (GLS.egal(nom, "temperatureSol")) {

				return String.valueOf(r.nextInt(10));

			} else if (GLS.egal(nom, "temperatureRosee")) {

				return String.valueOf(r.nextInt(10));

			} else if (GLS.egal(nom, "humidite")) {

				return String.valueOf(r.nextInt(100));
			}
		}
		return null;
	}

	/**
	 * Puts localisation into an automatic stop when isLocationPowerSaveModeInactive reports a
	 * screen-off GPS-disabling power mode, unless a stop is already in place. Shares the class
	 * lock with testGpsReactive, so a stop check and a resume check run one at a time.
	 */
	public synchronized static void testGpsDesactive(LocalisationService.LocalisationBinder localisationBinder) {
		boolean locationPowerSaveMode = isLocationPowerSaveModeInactive();
		Log.d(LOGCAT_TAG, "GPS-DESACTIVE-" + locationPowerSaveMode + " - " + localisationBinder);
		if (locationPowerSaveMode && localisationBinder != null && !localisationBinder.getArretVolontaire()) {
			// GPS desactive erreur
			Log.d(LOGCAT_TAG, "GPS DESACTIVE ERREUR " + locationPowerSaveMode);
			arretAutomatique(localisationBinder);
		}
	}

	/**
	 * The stop type is set to arretAutomatique before the stop is raised, which is what lets
	 * testGpsReactive tell it apart from a stop chosen by the user.
	 */
	public static void arretAutomatique(LocalisationService.LocalisationBinder localisationBinder) {
		localisationBinder.setTypeArretVolontaire(TypeArret.arretAutomatique);
		localisationBinder.setArretVolontaire(true);
	}

	/**
	 * Lifts the stop; the recorded type stays arretAutomatique.
	 */
	public static void repriseAutomatique(LocalisationService.LocalisationBinder localisationBinder) {
		localisationBinder.setTypeArretVolontaire(TypeArret.arretAutomatique);
		localisationBinder.setArretVolontaire(false);
	}

	/**
	 * Resumes only a stop that arretAutomatique created: the power condition must be gone, a stop
	 * must be active and its type must equal arretAutomatique. A voluntary stop, whose type
	 * differs, stays in place.
	 */
	public synchronized static void testGpsReactive(LocalisationService.LocalisationBinder localisationBinder) {
		boolean locationPowerSaveMode = isLocationPowerSaveModeInactive();
		Log.d(LOGCAT_TAG, "GPS-DESACTIVE-" + locationPowerSaveMode + " - " + localisationBinder);

		if (!locationPowerSaveMode && localisationBinder != null && localisationBinder.getArretVolontaire()
				&& localisationBinder.getTypeArretVolontaire() != null
				&& localisationBinder.getTypeArretVolontaire().equals(TypeArret.arretAutomatique)) {
			Log.d(LOGCAT_TAG, "GPS DESACTIVE ERREUR - REPRISE AUTO - ");
			PrismUtils.repriseAutomatique(localisationBinder);
		}
	}

	/**
	 * Returns true only on Android P and later, while the screen is not interactive and the
	 * location power-save mode disables GPS, or all location, with the screen off. Earlier
	 * versions get false.
	 */
	public static boolean isLocationPowerSaveModeInactive() {

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
			PowerManager pm = (PowerManager) PrismApplication.getContext().getSystemService(Context.POWER_SERVICE);

			int mode = pm.getLocationPowerSaveMode();
			return !pm.isInteractive() && (mode == PowerManager.LOCATION_MODE_GPS_DISABLED_WHEN_SCREEN_OFF
					|| mode == PowerManager.LOCATION_MODE_ALL_DISABLED_WHEN_SCREEN_OFF);
		}
		return false;
	}

	/**
	 * Returns the reading named nom as text, or null when it is unavailable. Traffic condition
	 * comes from the localisation service; temperatures and humidity come from donneesVh only when
	 * a thermal probe is configured, and a value of -1000.0 counts as no reading. Example:
	 * getTemperatureAir() of 3.5 gives "3.5", while -1000.0 gives null.
	 */
	public static String getDonneeReleveVH(Champ champ, String nom, DonneesSaleuse donneesVh) {

		if (GLS.egal(nom, "conditionCirculation")) {
			String cch = null;
			try {
				// Any failure along the activity, status bar and service chain counts as no
				// condition.
				cch = PrismAndroidActivity.getInstance().getMiseAJourBarreEtat().getServiceLocalisation().getCch();
			} catch (Exception e) {
				cch = null;
			}
			if (GLS.estVide(cch) || GLS.egal(cch, "NR")) {
				return null;
			}
			if (champ instanceof ChampDropListe) {
				ChampDropListe dl = (ChampDropListe) champ;
				int idx = MetierCommun.getIndiceObjetRessemblantListe(dl.getValeurs(), cch);
				if (idx != -1) {
					return (String) dl.getValeurs().get(idx);
				}
			} else if (champ instanceof ChampMultiCheckBox) {
				ChampMultiCheckBox dl = (ChampMultiCheckBox) champ;
				int idx = MetierCommun.getIndiceObjetRessemblantListe(dl.getValeurs(), cch);
				if (idx != -1) {
					return (String) dl.getValeurs().get(idx);
				}
			} else {
				return cch;
			}
		}

		else if (estThermosondeUtilisee() && donneesVh != null) {
			if (GLS.egal(nom, "temperatureAir")) {
				if (donneesVh.getTemperatureAir() != -1000.0F) {
					return String.valueOf(donneesVh.getTemperatureAir());
				}
				return null;

			} else if (GLS.egal(nom, "temperatureSol")) {
				if (donneesVh.getTemperatureSol() != -1000.0F) {
					return String.valueOf(donneesVh.getTemperatureSol());
				}
				return null;

			} else if (GLS.egal(nom, "temperatureRosee")) {
				if (donneesVh.getTemperaturePointRose() != -1000.0F) {
					return String.valueOf(donneesVh.getTemperaturePointRose());
				}
				return null;

			} else if (GLS.egal(nom, "humidite")) {
				if (donneesVh.getTauxHumidite() != -1000.0F) {
					return String.valueOf(donneesVh.getTauxHumidite());
				}
			}
		}
		return null;
	}

	/**
	 * Resolves a string resource through getPrismContext, so it follows the same Scoop or activity
	 * choice.
	 */
	public static String getString(int id) {
		return getPrismContext().getString(id);
	}

	/**
	 * Keeps astreintes whose delegation and centre pass MetierCommun.filtreDelegationCentre
	 * against the user's; null or empty input gives an empty list.
	 */
	public static List<Astreinte> filtrerAstreintesParDelegationCentre(List<Astreinte> astreintes) {
		List<Astreinte> astreintesFiltrees = new ArrayList<>();
		if (astreintes != null && !astreintes.isEmpty()) {
			for (Astreinte astreinte : astreintes) {
				if (estAstreinteDelegationCentre(astreinte)) {
					astreintesFiltrees.add(astreinte);
				}
			}
		}
		return astreintesFiltrees;
	}

	/**
	 * Keeps astreintes that are active at this moment, per estAstreinteValide.
	 */
	public static List<Astreinte> filtrerAstreintesParDate(List<Astreinte> astreintes) {
		List<Astreinte> astreintesFiltrees = new ArrayList<>();
		if (astreintes != null && !astreintes.isEmpty()) {
			for (Astreinte astreinte : astreintes) {
				if (estAstreinteValide(astreinte)) {
					astreintesFiltrees.add(astreinte);
				}
			}
		}
		return astreintesFiltrees;
	}

	public static boolean estAstreinteDelegationCentre(Astreinte astreinte) {
		return MetierCommun.filtreDelegationCentre(getDelegation(), getCentre(), astreinte.getDelegation(),
				astreinte.getCentre());
	}

	/**
	 * Active strictly between the start and end timestamps: an astreinte starting or ending
	 * exactly now is not valid.
	 */
	public static boolean estAstreinteValide(Astreinte astreinte) {
		boolean valide = true;
		long datePresent = System.currentTimeMillis();
		valide = datePresent > astreinte.getTimestampStart() && datePresent < astreinte.getTimestampEnd();
		return valide;
	}

	/**
	 * Name of the user's delegation, or null when none is set; getCentre does the same for the
	 * centre.
	 */
	public static String getDelegation() {
		String delegation = null;
		Delegation d = IdentificationControleurFactory.getInstance().getDelegation();
		if (d != null) {
			delegation = d.getNom();
		}
		return delegation;
	}

	/**
	 * True when the selected module's parameters parse to at least one maintenance activity. Any
	 * exception, including one raised when no module is selected, gives false.
	 */
	public static boolean aActvites() {
		boolean resultat = false;
		try {
			List<ActiviteEntretien> activites = MetierCommun.parseActivites(getModuleMetierSelectionne().getParametres());
			resultat = !(activites == null || activites.isEmpty());
		} catch (Exception e) {

		}

		return resultat;
	}

	/**
	 * Returns the selected module's maintenance activities when in maintenance mode, else an empty
	 * list. With more than one activity, a blank entry with a null code is inserted first so a
	 * picker starts with no choice; a single activity is returned alone.
	 */
	public static List<ActiviteEntretien> parseActivites() {
		List<ActiviteEntretien> activites = new ArrayList<ActiviteEntretien>();
		if (estEnEntretien()) {
			activites = MetierCommun.parseActivites(getModuleMetierSelectionne().getParametres());
			if (activites.size() > 1) {
				ActiviteEntretien defaut = new ActiviteEntretien();
				defaut.setCode(null);
				defaut.setLibelle("");
				activites.add(0, defaut);
			}
		}
		return activites;
	}

	public static String getCentre() {
		String centre = null;
		Centre c = IdentificationControleurFactory.getInstance().getCentre();
		if (c != null) {
			centre = c.getNom();
		}
		return centre;
	}

	/**
	 * Chercher un utilisateur qui correspond à l'activité
	 *
	 * @param utilisateurs
	 * @param activite
	 */
	public static int getIndiceUtilisateurActivite(List<Utilisateur> utilisateurs, Activite activite) {
		// Linear scan for the first user whose name equals the activity label; returns its index
		// or -1. The loop never starts on a null or empty list, and parcourir ends it at the last
		// index. Example: names [A, B, C] with label B stop at i = 1, which is returned.
		boolean vide = utilisateurs == null || utilisateurs.size() == 0;
		boolean trouve = false;
		boolean parcourir = !vide;

		int i = -1;
		while (!trouve && parcourir) {
			++i;
			Utilisateur utilisateur = utilisateurs.get(i);
			if (utilisateur.getNom().equals(activite.getLibelle())) {
				trouve = true;
			}
			parcourir = i != utilisateurs.size() - 1;
		}
		if (trouve) {
			return i;
		}
		return -1;
	}

	public static boolean aActionVH(String nom) {
		return MetierCommun.getIndiceObjetListe(ConfigurationControleurFactory.getInstance().getActionsVH(), nom) > -1;
	}

	/**
	 * Builds the wait notice from a number of seconds and switches to whole minutes only above 60.
	 * Example: 600 gives " Cette opération peut prendre jusqu'à 10 minutes", while 60 stays "60
	 * secondes".
	 */
	public static String getTempsMaximumAttenteConnexionDescription(int temps) {
		String description = "";

		if (temps > 60) {
			description = " Cette opération peut prendre jusqu'à ".concat(String.valueOf(temps / 60).concat(" minutes"));
		} else {
			description = " Cette opération peut prendre jusqu'à ".concat(String.valueOf(temps).concat(" secondes"));

		}
		return description;
	}

	/**
	 * Lane information for a road is parsed from the configuration entry "v-" plus the road name,
	 * for example "v-A1" for road "A1".
	 */
	public static InfoVoieLocalisation getVoiesLocalisation(String route) {
		return InfoVoieLocalisation.parse((String) IdentificationControleurFactory.getInstance().getConfigurationMap()
				.get("v-" + route));
	}

	public static boolean aInterventionEnCours() {
		return getInterventionEnCours() != null;
	}

	/**
	 * The guidance app defaults to "gmaps"; any value other than "waze" leads guiderVers to the
	 * gmaps-style address.
	 */
	public static boolean estGuidageGmaps() {
		return GLS.egal(PrismUtils.getString("mce.guidage.app", "gmaps"), "gmaps");
	}

	public static boolean estGuidageWaze() {
		return GLS.egal(PrismUtils.getString("mce.guidage.app", "gmaps"), "waze");
	}

	/**
	 * Opens the guidance address for the event in another app. FLAG_ACTIVITY_NEW_TASK is needed
	 * because the application context, not an activity, starts the intent.
	 */
	public static void guiderVers(Evenement evtIntervention) {
		String uriGps = "";
		if (estGuidageWaze()) {
			uriGps = getUriWaze(evtIntervention);
		} else {
			uriGps = getUriGmaps(evtIntervention);
		}
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uriGps));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PrismApplication.getContext().startActivity(intent);
	}

	/**
	 * The destination is the first point of the event's location, written Y first and then X; an
	 * event without coordinates gives an empty string.
	 */
	public static String getUriGmaps(Evenement evt) {
		if (evt.getLocalisation() != null && evt.getLocalisation().getX() != null && evt.getLocalisation().getX().length > 0) {
			return "http://maps.google.com/maps?saddr=&daddr=" + evt.getLocalisation().getY()[0] + ","
					+ evt.getLocalisation().getX()[0];
		}
		return "";
	}

	/**
	 * Same point and order as getUriGmaps, with the coordinates joined by an encoded comma (%2C)
	 * and navigation requested.
	 */
	public static String getUriWaze(Evenement evt) {
		if (evt.getLocalisation() != null && evt.getLocalisation().getX() != null && evt.getLocalisation().getX().length > 0) {
			return "https://www.waze.com/ul?ll=" + evt.getLocalisation().getY()[0] + "%2C" + evt.getLocalisation().getX()[0]
					+ "&navigate=yes&zoom=17";
		}
		return "";
	}

	/**
	 * Reads a field's text from its first value entry, taking index 1 of the String[] that valueOf
	 * returns; an empty value list gives "".
	 */
	public static String getValeurChampTexte(Champ champTexte) {
		List listValeur = champTexte.valueOf();
		if (!GLS.estVide(listValeur) && listValeur.size() > 0) {
			return ((String[]) listValeur.get(0))[1];
		}
		return "";
	}

	/**
	 * The current intervention is whatever is stored under "evenements" in the
	 * actions-interventions map; null means there is none.
	 */
	public static Evenement getInterventionEnCours() {
		Object ret = IdentificationControleurFactory.getInstance().getActionsInterventions()
				.get("evenements");
		if (ret == null) {
			return null;
		} else {
			return (Evenement) ret;
		}

	}

	/**
	 * Stores null instead of removing the key, so aInterventionEnCours becomes false while the map
	 * stays non-empty for interventionTerminee.
	 */
	public static void effacerEvenementInterventionEnCours() {
		IdentificationControleurFactory.getInstance().getActionsInterventions().put("evenements", null);

	}

	/**
	 * Returns the shared agent and patrol parameter map, creating and storing an empty one on
	 * first use so later puts land in the stored map. After the outer map is cleared, the next
	 * call creates a fresh one.
	 */
	public static Map<String, String> getParametresActionInterventions() {
		if (!IdentificationControleurFactory.getInstance().getActionsInterventions()
				.containsKey("parametres")) {
			IdentificationControleurFactory.getInstance().getActionsInterventions().put("parametres",
					new HashMap<>());
		}
		return (Map<String, String>) IdentificationControleurFactory.getInstance().getActionsInterventions()
				.get("parametres");

	}

	/**
	 * Uses the start date of the current log as every agent's trigger date; the overload below
	 * describes the key layout.
	 */
	public static void initialisationParametresInterventionAgents() {
		GLS.getDate();
		GLS.getDate();
		String dateDeclenchementIntervention = GLSDate.toDate(GLSDate.toDate(IdentificationControleurFactory.getInstance()
				.getMainCourrante().getDateDebut()));
		initialisationParametresInterventionAgents(dateDeclenchementIntervention);
	}

	/**
	 * Registers the crew under numbered keys: the user is agent 1 and companions follow from 2,
	 * each with a name and a trigger date. Other vehicles are numbered from 2 on their own.
	 * Example: one companion and two other vehicles give agent1-nom,
	 * agent1-dateDeclenchementIntervention, agent2-nom, agent2-dateDeclenchementIntervention,
	 * agent2-vehicule and agent3-vehicule. Nothing is written without a logged-in user.
	 */
	public static void initialisationParametresInterventionAgents(String dateDeclenchementIntervention) {
		if (IdentificationControleurFactory.getInstance().getUtilisateur() != null) {
			int i = 1;
			String idAgent = getChampAgentIntervention(i, "nom");
			String idAgentDate = getChampAgentIntervention(i, "dateDeclenchementIntervention");
			getParametresActionInterventions().put(idAgent,
					MetierCommun.getLibelleUnique(IdentificationControleurFactory.getInstance().getUtilisateur()));
			getParametresActionInterventions().put(idAgentDate, dateDeclenchementIntervention);
			i++;
			// Les véhicules sont numérotés à partir de 2, indépendamment des accompagnateurs
			int iVehicule = i;
			if (aUnAccompagnateur()) {
				for (Utilisateur acc : IdentificationControleurFactory.getInstance().getAccompagnateur()) {
					idAgent = getChampAgentIntervention(i, "nom");
					idAgentDate = getChampAgentIntervention(i, "dateDeclenchementIntervention");
					getParametresActionInterventions().put(idAgent, MetierCommun.getLibelleUnique(acc));
					getParametresActionInterventions().put(idAgentDate, dateDeclenchementIntervention);
					i++;
				}
			}
			if (aAutreVehicule()) {
				for (Vehicule autreVeh : IdentificationControleurFactory.getInstance().getAutresVehicules()) {
					idAgent = getChampAgentIntervention(iVehicule, "vehicule");
					getParametresActionInterventions().put(idAgent, MetierCommun.getLibelleUnique(autreVeh));
					iVehicule++;
				}
			}

		}
	}

	/**
	 * Sets champ for agents 1, 2, 3 and so on, stopping at the first index with no "agentN-nom"
	 * key. Numbering must therefore be contiguous from 1; vehicle keys beyond the last named agent
	 * are not touched.
	 */
	public static void miseAJourParametresInterventionAgents(String champ, String valeur) {
		boolean terminer = false;
		int i = 1;
		while (!terminer) {
			String idAgentDate = getChampAgentIntervention(i, champ);
			String idAgent = getChampAgentIntervention(i, "nom");
			if (getParametresActionInterventions().containsKey(idAgent)) {
				getParametresActionInterventions().put(idAgentDate, valeur);
			} else {
				terminer = true;
			}
			i++;
		}
	}

	/**
	 * Builds a per-agent key: (2, "nom") gives "agent2-nom".
	 */
	public static String getChampAgentIntervention(int i, String champ) {
		return "agent".concat(String.valueOf(i)).concat("-").concat(champ);
	}

	/**
	 * Recognises keys shaped like getChampAgentIntervention output: starting with "agent" with a
	 * '-' after index 4. Example: "agent1-nom" has its '-' at index 6 and matches; "agentnom" has
	 * none and does not.
	 */
	public static boolean estChampAgentIntervention(String champ) {
		return !GLS.estVide(champ) && champ.startsWith("agent") && champ.indexOf("-") > 4;
	}

	/**
	 * Resets the localisation service when one is given, then wipes the intervention state.
	 */
	public static void raz(LocalisationService.LocalisationBinder localisationBinder) {
		if (localisationBinder != null) {
			localisationBinder.raz();
		}
		PrismUtils.razIntervention();
	}

	/**
	 * Clears the whole actions-interventions map, dropping the current event, its parameters and
	 * the trigger time, and resets the provenance flag.
	 */
	public static void razIntervention() {
		IdentificationControleurFactory.getInstance().setProvenanceInformationSelectionnee(false);
		IdentificationControleurFactory.getInstance().getActionsInterventions().clear();
	}

	/**
	 * Like razIntervention() but keeps the keys named in exceptions; with no exceptions it clears
	 * everything.
	 */
	public static void razIntervention(String... exceptions) {
		Log.d(LOGCAT_TAG, "razIntervention: " + exceptions);
		IdentificationControleurFactory.getInstance().setProvenanceInformationSelectionnee(false);

		if (!GLS.estVide(exceptions)) {
			// Cas ou l'on voulait concerver certaines clefs
			Map<String, Object> actionsInterventionsAvant = IdentificationControleurFactory.getInstance().getActionsInterventions();
			// Keys are gathered first and removed afterwards, because removing from the map while
			// iterating its keySet would throw ConcurrentModificationException.
			List<String> aSupprimer = new ArrayList<String>();
			for (String key : actionsInterventionsAvant.keySet()) {
				if (!MetierCommun.estDedans(exceptions, key)) {
					aSupprimer.add(key);
				}
			}
			Log.d(LOGCAT_TAG, "A supprimer: " + aSupprimer);
			for (String a : aSupprimer) {
				actionsInterventionsAvant.remove(a);
			}
		} else {
			Log.d(LOGCAT_TAG, "razIntervention clear");
			IdentificationControleurFactory.getInstance().getActionsInterventions().clear();
		}
		Log.d(LOGCAT_TAG, "Size Map ActionsInterventions: "
				+ IdentificationControleurFactory.getInstance().getActionsInterventions().size());

	}

	/**
	 * Decides the trigger date the agents share. When the event's initial trigger is still within
	 * the attach window, or no arrival on site is recorded yet, agents take that initial date.
	 * Otherwise they are treated as reinforcements triggered the renfort delta before now. The
	 * chosen time is also stored under "dateDeclenchementIntervention". Nothing happens without a
	 * valid initial trigger.
	 */
	public static void miseAJourDeclenchementEvenementAgent(Evenement ev) {
		if (ev != null) {
			// Champ dont la date de déclenchement sera ajouter en "agent"
			Champ champDateDeclenchementInitial = getChamp(ev, "dateDeclenchementEvenement");
			Champ champDatePremiereArrivee = getChamp(ev, "dateArriveeSite");
			Log.d(LOGCAT_TAG, "champDateDeclenchementInitial: " + champDateDeclenchementInitial);
			Log.d(LOGCAT_TAG, "champDatePremiereArrivee: " + champDatePremiereArrivee);

			if (champDateDeclenchementInitial != null) {

				long dateDeclenchementInitial = MetierCommun.getValeurDateLong(champDateDeclenchementInitial.getValeurChamp());
				Log.d(LOGCAT_TAG, "dateDeclenchementInitial: " + dateDeclenchementInitial);

				if (dateDeclenchementInitial > -1) {
					boolean majDeclenchementAgents = false;
					if (champDatePremiereArrivee != null) {
						long datePremiereArrivee = MetierCommun.getValeurDateLong(champDatePremiereArrivee.getValeurChamp());
						if (datePremiereArrivee == -1
								|| peutEtreRaccrocheDeclenchementInterventionInitial(dateDeclenchementInitial)) {
							majDeclenchementAgents = true;
						}
					} else if (peutEtreRaccrocheDeclenchementInterventionInitial(dateDeclenchementInitial)) {
						majDeclenchementAgents = true;
					}

					Log.d(LOGCAT_TAG, "majDeclenchementAgents: " + majDeclenchementAgents);

					if (majDeclenchementAgents) {
						miseAJourParametresInterventionAgents("dateDeclenchementIntervention",
								getValeurChampTexte(champDateDeclenchementInitial));
						IdentificationControleurFactory.getInstance().getActionsInterventions()
								.put("dateDeclenchementIntervention", dateDeclenchementInitial);
					} else {
						// When a prise-service parameter already asks for the departure time, the
						// agents' trigger dates are left as they are instead of being back-dated.
						if (!aParametrePatrouilleSaisieHeureDepartBaseInterventionPriseService()) {
							// Example: with the default renfort delta of 15 minutes, a
							// reinforcement joining at 10:30 is recorded as triggered at 10:15.
							long dateDD = System.currentTimeMillis() - (getDeltaDeclenchementInterventionRenfort()
									* 60 * 1000);
							GLS.getDate();
							GLS.getDate();
							String dateDeclenchementInterventionRenfort = GLSDate.toDate(GLSDate.toDate(dateDD));
							miseAJourParametresInterventionAgents("dateDeclenchementIntervention",
									dateDeclenchementInterventionRenfort);
							IdentificationControleurFactory.getInstance().getActionsInterventions()
									.put("dateDeclenchementIntervention", dateDD);
						}
					}
				}
			}
		}
	}

	/**
	 * True while now is before the initial trigger plus the attach delta in minutes. Example:
	 * default delta 45 and a trigger at 10:00 allow attaching until just before 10:45. A trigger
	 * of -1 never attaches.
	 */
	public static boolean peutEtreRaccrocheDeclenchementInterventionInitial(long dateDeclenchementInitial) {
		return dateDeclenchementInitial != -1 && dateDeclenchementInitial
				+ (getDeltaDeclenchementIntervention() * 60 * 1000) > System.currentTimeMillis();
	}

	/**
	 * Compares reference ids, so another object for the same event still counts as current.
	 */
	public static boolean estInterventionEnCours(Evenement ev) {
		Evenement enCours = getInterventionEnCours();
		return enCours != null && GLS.egal(enCours.getIdReference(), ev.getIdReference());
	}

	/**
	 * Makes event the current intervention unless another one is already current, in which case
	 * the stored one is kept. On the first binding it also computes the agents' trigger date, puts
	 * the event reference under "codeEvenement" in the parameters and pushes the parameters to the
	 * localisation service. Rebinding the same event only replaces the stored object.
	 */
	public static void miseAJourEvenementInterventionEnCours(Evenement event) {
		Log.d(LOGCAT_TAG, "miseAJourEvenementInterventionEnCours");
		Evenement enCours = getInterventionEnCours();
		Evenement evenementAEnregistrer = event;

		Log.d(LOGCAT_TAG, "enCours:" + enCours);
		if (enCours != null) {
			if (!GLS.egal(enCours.getIdReference(), event.getIdReference())) {
				// Déjà dans une autre intervention, on ne modifie donc pas l'enregistrement
				evenementAEnregistrer = enCours;
			}
		} else {

			// On ajoute les "agents" qui sont sur cette intervention
			miseAJourDeclenchementEvenementAgent(event);
			getParametresActionInterventions().put("codeEvenement", event.getIdReference());
			Log.d(LOGCAT_TAG, "miseAJourEvenementInterventionEnCours - ACTION_INTERVENTION_CODE_EVENEMENT: "
					+ event.getIdReference());
			sauvegarderParametresPatrouille();
		}
		IdentificationControleurFactory.getInstance().getActionsInterventions().put("evenements",
				evenementAEnregistrer);

	}

	/**
	 * Pushes the parameters through the main activity's localisation service; does nothing when
	 * that activity is absent.
	 */
	public static void sauvegarderParametresPatrouille() {
		if (PrismAndroidActivity.getInstance() != null) {
			sauvegarderParametresPatrouille(
					PrismAndroidActivity.getInstance().getMiseAJourBarreEtat().getServiceLocalisation());
		}
	}

	public static boolean aParametresActionIntervention() {
		return getParametresActionInterventions() != null && !getParametresActionInterventions().isEmpty();
	}

	public static void sauvegarderParametresPatrouille(LocalisationService.LocalisationBinder serviceLocalisation) {
		if (serviceLocalisation != null && aParametresActionIntervention()) {
			serviceLocalisation.ajoutParametres(getParametresActionInterventions());
		}
	}

	/**
	 * Builds a nature filled with the event's values. chargerValeurs is applied to the
	 * DeepCopy.copy result rather than to the object natureForCode returns, and callers write
	 * edits back to the event with extraireValeurs.
	 */
	public static Nature getNature(Evenement evenement) {
		ValeurNature valeurNature = evenement.getValeurNature();
		Nature nature = DeepCopy.copy(
				IdentificationControleurFactory.getInstance().natureForCode(valeurNature.getCode()));
		nature.chargerValeurs(valeurNature);
		return nature;
	}

	/**
	 * Linear search of the loaded natures and shortcuts by exact code; null when none matches.
	 */
	public static NatureOuRaccourci getNature(String code) {
		for (NatureOuRaccourci nature : IdentificationControleurFactory.getInstance().getNatures()) {
			if (nature.getCode().equals(code)) {
				return nature;
			}
		}
		return null;
	}

	/**
	 * Queries at most one event whose id_reference column equals idReference; null when there is
	 * none.
	 */
	public static Evenement getEvenement(String idReference) {
		List<EvenementAvecDistance> evenements = EvenementManagerFactory
				.getInstance(PrismApplication.getContext())
				.listerEvenements(1,
						new String[] { "id_reference" }, new String[] { idReference }, new String[] { "=" });
		if (!GLS.estVide(evenements)) {
			return evenements.get(0).e;
		} else {
			return null;
		}

	}

	/**
	 * Lower bound on creation dates for recent interventions: now minus
	 * "mce.intervention.recherche.temps" minutes, 180 by default, so three hours back.
	 */
	private static long getDateMinInterventionRecente() {
		return System.currentTimeMillis() - (PrismUtils.getInt("mce.intervention.recherche.temps", 3 * 60) * 60 * 1000);
	}

	/**
	 * Picks the query from the two flags; with neither flag set it lists untreated interventions.
	 */
	public static List<EvenementAvecDistance> getInterventionsEnCours(boolean recentes, boolean proches) {
		if (proches && recentes) {
			return getInterventionsProchesRecentes();
		} else if (proches) {
			return getInterventionsProches();
		} else if (recentes) {
			return getInterventionsRecentes();
		} else {
			return getInterventionsEnCours();
		}

	}

	/**
	 * Interventions are events with code_mm 5, the code estNatureIntervention checks; this keeps
	 * those created after getDateMinInterventionRecente, treated or not.
	 */
	public static List<EvenementAvecDistance> getInterventionsRecentes() {

		return EvenementManagerFactory
				.getInstance(PrismApplication.getContext())
				.listerEvenements(0,
						new String[] { "code_mm", "date_creation" },
						new String[] { String.valueOf(5),
								GLS.getString(getDateMinInterventionRecente()) },
						new String[] { "=", ">" });
	}

	/**
	 * Events with code_mm 5 whose traite column is 0, with no age limit.
	 */
	public static List<EvenementAvecDistance> getInterventionsEnCours() {

		return EvenementManagerFactory
				.getInstance(PrismApplication.getContext())
				.listerEvenements(0,
						new String[] { "code_mm", "traite" },
						new String[] { String.valueOf(5),
								"0" },
						new String[] { "=", "=" });
	}

	/**
	 * Fills the fields and also the trigger-date fields (flag 1).
	 */
	public static void remplirChampsIntervention(Evenement evenement, Nature nature) {
		remplirChampsIntervention(evenement, nature, 1);
	}

	/**
	 * Blanks the axis, both positions and both departments, and sets every PR and abscissa to -1,
	 * which getLibelleLocalisation reads as no PR.
	 */
	public static void effacerLocalisation(ValeurChampLocalisation locValeur) {
		locValeur.setAxe("");
		locValeur.setPositionDebut(null);
		locValeur.setDeptDebut(null);
		locValeur.setDeptFin(null);
		locValeur.setPositionFin(null);
		locValeur.setPrDebut(-1);
		locValeur.setAbsPrDebut(-1);
		locValeur.setAbsPrFin(-1);
		locValeur.setPrFin(-1);
	}

	/**
	 * Copies values from the actions-interventions map into fields of nature with the same name,
	 * so a form shows times already captured. It acts only for an intervention nature, and only
	 * when no other intervention is current. Each value is parsed by its field and kept according
	 * to estChampInterventionASauvegarder.
	 */
	public static void remplirChampsIntervention(Evenement evenement, Nature nature, int remplirDateDeclenchement) {
		if (!estNatureIntervention(nature) || (aInterventionEnCours() && !estInterventionEnCours(evenement))) {
			return;
		}
		Map<String, Object> actionsIntervention = IdentificationControleurFactory.getInstance().getActionsInterventions();
		Map<String, Champ> mapChamp = MetierCommun.getChamps(nature);
		for (String nomChamp : actionsIntervention.keySet()) {
			if (mapChamp.containsKey(nomChamp)) {
				Champ champ = mapChamp.get(nomChamp);
				ValeurChamp valeur = champ.parseValeur(actionsIntervention.get(nomChamp).toString());
				if (estChampInterventionASauvegarder(champ, nomChamp, valeur)) {
					champ.setValeurChamp(valeur);
				}
			}

		}

		// Only the value 1 fills "dateDeclenchementEvenement" and "dateAppel" from the stored
		// trigger time; any other value, such as 0, leaves those fields alone.
		if (remplirDateDeclenchement == 1) {
			if (actionsIntervention.containsKey("dateDeclenchementIntervention")) {
				List<String> champDateDeclenchement = new ArrayList<String>(2);
				champDateDeclenchement.add("dateDeclenchementEvenement");
				champDateDeclenchement.add("dateAppel");

				for (String nomChampDD : champDateDeclenchement) {

					if (mapChamp.containsKey(nomChampDD)) {
						Champ champDD = mapChamp.get(nomChampDD);
						champDD.setValeurChamp(champDD
								.parseValeur(actionsIntervention.get("dateDeclenchementIntervention").toString()));
					}
				}
			}
		}
	}

	/**
	 * Recent, untreated interventions, further kept only when within
	 * "mce.intervention.recherche.distance" (500 by default) of the last position. Without a known
	 * position the result is empty rather than unfiltered.
	 */
	public static List<EvenementAvecDistance> getInterventionsProchesRecentes() {

		List<EvenementAvecDistance> list = EvenementManagerFactory
				.getInstance(PrismApplication.getContext())
				.listerEvenements(0,
						new String[] { "code_mm", "date_creation", "traite" },
						new String[] { String.valueOf(5),
								GLS.getString(getDateMinInterventionRecente()), "0" },
						new String[] { "=", ">", "=" });

		List<EvenementAvecDistance> listeFiltree = new ArrayList<EvenementAvecDistance>();

		Position dernierePosition = getDernierePosition();
		if (!GLS.estVide(list) && dernierePosition != null) {
			int dist = getInt("mce.intervention.recherche.distance", 500);

			for (EvenementAvecDistance e : list) {
				// The first element of the array that EvenementManager.distance returns is the one
				// compared, as in estInterventionRepositionnable.
				if (EvenementManager.distance(dernierePosition, e.e)[0] < dist) {
					listeFiltree.add(e);
				}
			}

		}

		return listeFiltree;
	}

	/**
	 * Proximity search done by the event manager with the same distance setting; the position is
	 * null when the main activity is absent.
	 */
	public static List<EvenementAvecDistance> getInterventionsProches() {

		return EvenementManagerFactory
				.getInstance(PrismApplication.getContext())
				.listerEvenements(getDernierePosition(), getInt("mce.intervention.recherche.distance", 500));

	}

	/**
	 * Turns the candidate value into a timestamp and applies the date rules of the overload below.
	 */
	public static boolean estChampInterventionASauvegarder(Champ champ, String nomChamp, ValeurChamp valeurChamp) {
		return estChampInterventionASauvegarder(champ, nomChamp, MetierCommun.getValeurDateLong(valeurChamp));
	}

	/**
	 * Decides whether a new date may replace a field's date. An unset field (-1) always accepts;
	 * start-like fields (arrival, intervention start, trigger) accept only an earlier date;
	 * end-like fields (departure, intervention end) accept only a later one; any other set field
	 * is kept. Example: with 10:00 stored for arrival, 09:50 is accepted and 10:10 refused.
	 */
	public static boolean estChampInterventionASauvegarder(Champ champ, String nomChamp, long dateModif) {
		long valeurDate = MetierCommun.getValeurDateLong(champ.getValeurChamp());
		if (valeurDate == -1) {
			return true;
		}
		if (nomChamp.equals("dateArriveeSite") || nomChamp.equals("dateDebutIntervention")
				|| nomChamp.equals("dateDeclenchementIntervention")) {
			return dateModif < valeurDate;
		}
		if (nomChamp.equals("dateDepartSite") || nomChamp.equals("dateFinIntervention")) {
			return dateModif > valeurDate;
		}
		return false;
	}

	/**
	 * Applies the earlier-start, later-end rule to field nomChamp of the current intervention; the
	 * event is saved only when the date was accepted. The edits are made on the nature that
	 * getNature builds, so they are written back to the event with extraireValeurs before saving.
	 */
	public static void modifierEvenementInterventionEnCours(String nomChamp, long nouvelleDate,
			String nomNouveauDeclenchement, boolean termine) {
		Evenement evenementInterventionEnCours = getInterventionEnCours();
		if (evenementInterventionEnCours != null) {
			boolean modifier = false;
			Nature nature = getNature(evenementInterventionEnCours);
			Map<String, Champ> mapChamp = MetierCommun.getChamps(nature);
			if (mapChamp.containsKey(nomChamp)) {
				Champ champ = mapChamp.get(nomChamp);
				long valeurDate = MetierCommun.getValeurDateLong(champ.getValeurChamp());

				if (valeurDate == -1) {
					modifier = true;
				} else if (nomChamp.equals("dateArriveeSite") || nomChamp.equals("dateDebutIntervention")
						|| nomChamp.equals("dateDeclenchementIntervention")) {
					modifier = nouvelleDate < valeurDate;
				} else if (nomChamp.equals("dateDepartSite") || nomChamp.equals("dateFinIntervention")) {
					modifier = nouvelleDate > valeurDate;
				}
				if (modifier) {
					champ.setValeurChamp(champ.parseValeur(String.valueOf(nouvelleDate)));
				}
			}
			// The trigger source is written only when the date itself was accepted, so both fields
			// change together.
			if (nomNouveauDeclenchement != null && !nomNouveauDeclenchement.isEmpty() && modifier) {
				String nomChampDeclenchement = "declenchementIntervention";
				if (mapChamp.containsKey(nomChampDeclenchement)) {
					Champ champ2 = mapChamp.get(nomChampDeclenchement);
					champ2.setValeurChamp(champ2
							.parseValeur(nomNouveauDeclenchement));
				}
			}
			if (modifier) {
				evenementInterventionEnCours.setValeurNature(nature.extraireValeurs());
				sauvegardeEvenementInterventions(evenementInterventionEnCours, termine);
			}
		}
	}

	/**
	 * Parses nouvelleValeur into field nomChamp and writes all values back to ev; an unknown field
	 * name leaves ev unchanged. The event is not saved here.
	 */
	public static void modifierChampEvenement(Evenement ev, String nomChamp, String nouvelleValeur) {
		if (ev != null) {
			Nature nature = getNature(ev);
			Map<String, Champ> mapChamp = MetierCommun.getChamps(nature);
			if (mapChamp.containsKey(nomChamp)) {
				Champ champ = mapChamp.get(nomChamp);
				champ.setValeurChamp(champ.parseValeur(nouvelleValeur));
				ev.setValeurNature(nature.extraireValeurs());
			}
		}
	}

	/**
	 * Reads a field as text for drop-list, text, integer and decimal fields. Throws for a null
	 * event, an unknown field name or any other field type, naming the field in the message.
	 */
	public static String getChampEvenement(Evenement evenement, String nomChamp) throws Exception {
		if (evenement == null) {
			throw new Exception("EVENEMENT NULL");
		}
		Map<String, Champ> listeChamps = MetierCommun.getChamps(getNature(evenement));
		if (!listeChamps.containsKey(nomChamp)) {
			throw new Exception("CHAMP " + nomChamp + " INEXISTANT");
		}

		Champ champ = listeChamps.get(nomChamp);
		if (champ instanceof ChampDropListe) {
			return ((ChampDropListe) champ).getValeur();
		} else if (champ instanceof ChampTexte) {
			return ((ChampTexte) champ).getValeur();
		} else if (champ instanceof ChampEntier) {
			return String.valueOf(((ChampEntier) champ).getValeur());
		} else if (champ instanceof ChampDecimal) {
			return String.valueOf(((ChampDecimal) champ).getValeur());
		} else {
			throw new Exception(
					"CHAMP " + nomChamp + " " + listeChamps.get(nomChamp).getClass().toString() + " NON GERE");
		}
	}

	/**
	 * Same as the event overload but reads from a nature the caller supplies, which may hold edits
	 * not yet written back; the event is only checked for null.
	 */
	public static String getChampEvenement(Nature nature, Evenement evenement, String nomChamp)
			throws Exception {
		if (evenement == null) {
			throw new Exception("EVENEMENT NULL");
		}
		Map<String, Champ> listeChamps = MetierCommun.getChamps(nature);
		if (!listeChamps.containsKey(nomChamp)) {
			throw new Exception("CHAMP " + nomChamp + " INEXISTANT");
		}

		Champ champ = listeChamps.get(nomChamp);
		if (champ instanceof ChampDropListe) {
			return ((ChampDropListe) champ).getValeur();
		} else if (champ instanceof ChampTexte) {
			return ((ChampTexte) champ).getValeur();
		} else if (champ instanceof ChampEntier) {
			return String.valueOf(((ChampEntier) champ).getValeur());
		} else if (champ instanceof ChampDecimal) {
			return String.valueOf(((ChampDecimal) champ).getValeur());
		} else {
			throw new Exception(
					"CHAMP " + nomChamp + " " + listeChamps.get(nomChamp).getClass().toString() + " NON GERE");
		}
	}

	/**
	 * Returns the field from a fresh getNature result, or null for a null event or unknown name;
	 * changing it does not reach the event until extraireValeurs is written back.
	 */
	public static Champ getChamp(Evenement ev, String nomChamp) {
		if (ev != null) {
			Map<String, Champ> mapChamp = MetierCommun.getChamps(getNature(ev));
			if (mapChamp.containsKey(nomChamp)) {
				return mapChamp.get(nomChamp);
			}
		}
		return null;
	}

	/**
	 * Sets termine only when the profile may close the event; sauvegardeEvenement makes the same
	 * check again.
	 */
	private synchronized static void sauvegardeEvenementInterventions(Evenement evenementInterventionEnCours,
			boolean termine) {

		if (termine && ProfilUtils.peutCloturerEvenement(evenementInterventionEnCours)) {
			evenementInterventionEnCours.setTermine(true);
		}
		sauvegardeEvenement(evenementInterventionEnCours, termine);
	}

	/**
	 * Saves an event with its bookkeeping: version plus one, update time, current log and user
	 * code. Etat becomes 1 when the map tab is hidden and 2 when it is shown. With termine, the
	 * end time is stamped and termine raised when allowed. With a Scoop service instance, the
	 * location's accrochage flag is cleared first. Synchronized on the class, so saves from
	 * several threads, such as localiseEtSauvegarde, run one at a time and each version increment
	 * sees the previous one. Needs a logged-in user.
	 */
	public synchronized static void sauvegardeEvenement(Evenement evenementInterventionEnCours, boolean termine) {
		evenementInterventionEnCours.setNumVersion(evenementInterventionEnCours.getNumVersion() + 1);

		evenementInterventionEnCours.setDateMaj(System.currentTimeMillis());
		evenementInterventionEnCours.setMainCourante(IdentificationControleurFactory.getInstance().getMainCourrante());
		evenementInterventionEnCours
				.setCodeUtilisateur(IdentificationControleurFactory.getInstance().getUtilisateur().getCode());

		if (!ConfigurationControleurFactory.getInstance().isDisplayMapTab()) {
			evenementInterventionEnCours.setEtat(1);
		} else {
			evenementInterventionEnCours.setEtat(2);
		}
		if (termine) {
			evenementInterventionEnCours.setDateFin(System.currentTimeMillis());
			if (ProfilUtils.peutCloturerEvenement(evenementInterventionEnCours)) {
				evenementInterventionEnCours.setTermine(true);
			}
		}
		if (ScoopService.getInstance() != null) {
			evenementInterventionEnCours.getLocalisation().setAccrochage(false);
		}
		EvenementManagerFactory.getInstance(PrismApplication.getContext())
				.sauvegarderEvenement(evenementInterventionEnCours, false);
	}

	/**
	 * Lack of network is tested first: the disconnected limit applies before the offline-mode
	 * limit, and the connected limit applies last.
	 */
	public static int getTempsMaxAttenteFermeture() {
		if (!AndroidUtils.estConnecte()) {
			return TEMPS_MAX_ATTENTE_DECONNECTE;
		} else if (ConfigurationControleurFactory.getInstance().isHorsConnexion()) {
			return TEMPS_MAX_ATTENTE_HORSCONNEXION;

		} else {
			return TEMPS_MAX_ATTENTE_CONNECTE;
		}
	}

	public static boolean estHorsConnexion() {
		return ConfigurationControleurFactory.getInstance().isHorsConnexion();
	}

	/**
	 * Flattens a manager and, recursively, the children of each ComposantMultipleManager, listing
	 * a parent before its children.
	 */
	public static List<ComposantManager> getManagers(ComposantManager m) {
		List<ComposantManager> l = new ArrayList<ComposantManager>();
		l.add(m);
		return getManagers(l);
	}

	public static List<ComposantManager> getManagers(List<ComposantManager> l) {
		List<ComposantManager> r = new ArrayList<ComposantManager>();
		for (ComposantManager cm : l) {
			r.add(cm);
			if (cm instanceof ComposantMultipleManager) {
				r.addAll(getManagers(((ComposantMultipleManager) cm).getManagers()));
			}
		}
		return r;
	}

	/**
	 * Maps field names to fields, descending into ChampMultiple children; a later field with the
	 * same name replaces an earlier one.
	 */
	public static Map<String, Champ> getChamps(List<Champ> l) {
		Map<String, Champ> r = new HashMap<String, Champ>();
		for (Champ cm : l) {
			r.put(cm.getNom(), cm);
			if (cm instanceof ChampMultiple) {
				r.putAll(getChamps(((ChampMultiple) cm).getChamps()));
			}
		}
		return r;
	}

	public static String getLibelleModuleMetier() {
		return IdentificationControleurFactory.getInstance().getModuleMetier().getLibelle();
	}

	/**
	 * True when shadow-zone handling is on, the last speed is below 5.0, and the nearby-zone
	 * result of the live location reports estDedans on its vd or vg entry.
	 */
	public static boolean estDansZoneOmbre() {
		boolean resultat = false;
		if (estGestionZoneOmbre() && PrismAndroidActivity.getInstance() != null) {
			ZoneSensibleAProximite zsp = PrismAndroidActivity.getInstance()
					.getMiseAJourLocalisationTempsReel().getZoneSensibleAProximite();

			if (getDernierePosition() != null && getDernierePosition().getVitesse() < 5.0F
					&& zsp != null
					&& ((zsp.vd != null && zsp.vd.estDedans) || (zsp.vg != null && zsp.vg.estDedans))) {
				resultat = true;
			}
		}

		return resultat;
	}

	/**
	 * Last position from the main activity's localisation service, or null without that activity.
	 */
	public static Position getDernierePosition() {

		if (PrismAndroidActivity.getInstance() != null) {
			return PrismAndroidActivity.getInstance().getMiseAJourBarreEtat().getServiceLocalisation()
					.getDernierePosition();
		} else {
			return null;
		}
	}

	/**
	 * Module code 5 marks intervention natures; estEnIntervention and the intervention queries
	 * test the same code.
	 */
	public static boolean estNatureIntervention(Nature nature) {
		return nature.getCodeMM() == 5;
	}

	public static boolean estNaturePatrouillage(Nature nature) {
		return nature.getCodeMM() == 0;
	}

	public static boolean estNatureReleveTemperature(Nature nature) {
		return nature != null && GLS.egal(nature.getCode(), "etatvh");
	}

	/**
	 * Same test as estEnMM(5): the selected module is, or inherits from, code 5.
	 */
	public static boolean estEnIntervention() {
		return aUnModuleMetierSelectionne() && (getModuleMetierSelectionne().getCode() == 5
				|| getModuleMetierSelectionne().getModuleHerite() == 5);
	}

	/**
	 * Offers patrol event reporting outside the patrol module: needs the configuration flag, a
	 * selected module that is not code 0 nor inherits it, and a module that allows creating patrol
	 * events.
	 */
	public static boolean signalementEvenementPatrouillageSiCreationAutorisee() {
		return getBooleanConfig("mce.affichevenementpatrouillagehorsmodule", false)
				&& !estEnPatrouillage()
				&& peutCreerEvenementPatrouillage();
	}

	public static boolean estAlerteThermosondeActivee() {
		return getBooleanConfig("mce.thermosonde.alerte", false);
	}

	public static boolean estEtatEvenementTraiteActive() {
		return getBooleanConfig("evenement.traite", false);
	}

	public static boolean estChoixUniqueAuto() {
		return getBooleanConfig("mce.choixunique.auto", true);
	}

	/**
	 * Needs a selected module that allows creating patrol events.
	 */
	public static boolean peutCreerEvenementPatrouillage() {
		return aUnModuleMetierSelectionne() && getModuleMetierSelectionne().isCreationEvenementPatrouille();
	}

	public static boolean estEnObservation() {
		return estEnMM(4);

	}

	public static boolean estEnEntretien() {
		return estEnMM(2);

	}

	/**
	 * Shared test behind the estEnXxx helpers: the selected module's own code or its inherited
	 * module must equal codeMM; with no selected module the result is false.
	 */
	public static boolean estEnMM(int codeMM) {
		return aUnModuleMetierSelectionne() && (getModuleMetierSelectionne().getCode() == codeMM
				|| getModuleMetierSelectionne().getModuleHerite() == codeMM);

	}

	/**
	 * The alert type defaults to "smsAtreinte".
	 */
	public static String getTypeAlerte() {
		return getString("mce.alerte.type", "smsAtreinte");
	}

	/**
	 * Only the "smsAtreinte" type triggers anything; other types do nothing here.
	 */
	public static void declenchementAlerteImmediate() {
		if (GLS.egal(getTypeAlerte(), "smsAtreinte")) {
			declenchementAlerteImmediateSMSAstreinte();

		}
	}

	/**
	 * Sends the alert text by SMS to each astreinte user with a phone number, using every loaded
	 * astreinte without date or delegation filtering.
	 */
	public static void declenchementAlerteImmediateSMSAstreinte() {
		SmsManager smsManager = SmsManager.getDefault();
		for (Astreinte a : getAstreintes()) {
			if (!GLS.estVide(a.getUser().getTelephone())) {
				smsManager.sendTextMessage(a.getUser().getTelephone(), null, getMessageAlerte(), null, null);
			}
		}
	}

	/**
	 * Fills an empty lane value from the lane-assignment definition when assignment is enabled,
	 * keyed by the centre name or by the profile name depending on "voie.affectation.type"; any
	 * other type gives "". A non-empty v is returned unchanged.
	 */
	public static final String getAffectationVoieDefaut(String v) {
		if (GLS.estVide(v) && estAffectationVoie()) {
			if (estAffectationVoieCentre()) {
				v = getAffectationVoieDefinition().getString(getCentre(), "");
			} else if (estAffectationVoieProfil()) {
				v = getAffectationVoieDefinition().getString(IdentificationControleurFactory.getInstance().getProfil()
						.getName(), "");
			} else {
				v = "";
			}
		}
		return v;
	}

	public static final boolean estAffectationVoie() {
		return getBooleanConfig("voie.affectation", false);
	}

	public static final boolean estFondCartoNiveauGris() {
		return getBooleanConfig("mce.carto.filtre.niveaugris", false);
	}

	public static final boolean estAffectationVoieCentre() {
		return GLS.egal(getTypeAffectationVoie(), "centre");
	}

	public static final boolean estAffectationVoieProfil() {
		return GLS.egal(getTypeAffectationVoie(), "profil");
	}

	public static String getTypeAffectationVoie() {
		return getString("voie.affectation.type", "centre");
	}

	public static MapDescription getAffectationVoieDefinition() {
		return MapDescription.parse(getString("voie.affectation.definition", ""));
	}

	/**
	 * Alert text: the localized header, then the user's name, the vehicle and the live location
	 * label, separated by spaces. Needs a logged-in user and the main activity.
	 */
	private static String getMessageAlerte() {
		StringBuffer msg = new StringBuffer();
		msg.append(getString(R.string.enteteSmsAlerte));
		msg.append(" " + IdentificationControleurFactory.getInstance().getUtilisateur().getNom());
		msg.append(" " + IdentificationControleurFactory.getInstance().getVehicule());
		msg.append(" " + PrismAndroidActivity.getInstance().getMiseAJourLocalisationTempsReel()
				.getLibelleLocalisation());
		return msg.toString();
	}

	public static boolean estEnPatrouillage() {
		return aUnModuleMetierSelectionne()
				&& (PrismUtils.getModuleMetierSelectionne().getCode() == 0 ||
						PrismUtils.getModuleMetierSelectionne().getModuleHerite() == 0);
	}

	public static boolean aSelectionneCircuit() {
		return IdentificationControleurFactory.getInstance().getCircuit() == null;
	}

	public static boolean aUneActiviteDeSuivi() {
		return IdentificationControleurFactory.getInstance().getModuleMetier().getActiviteDeSuivi() != null;
	}

	/**
	 * Shortcut with no source nature.
	 */
	public static void ajouterEvenement(final Activity act, final Evenement evenement, final NatureAdapter adapter,
			final boolean associer) {
		ajouterEvenement(act, evenement, null, adapter, associer);
	}

	/**
	 * Formats date with MetierCommun.formatDate and stores it under nomParametre; an empty name
	 * does nothing.
	 */
	public static void ajouterParametrePatrouille(final LocalisationService.LocalisationBinder serviceLocalisation,
			String nomParametre, long date) {
		if (!GLS.estVide(nomParametre)) {
			GLS.getDate();
			ajouterParametrePatrouille(serviceLocalisation, nomParametre,
					MetierCommun.formatDate.format(GLSDate.toDate(date).getTime()));
		}

	}

	public static final boolean estTypeIconeDepartInterventionGyro() {
		return getBooleanConfig("mce.intervention.icone.gyro", false);
	}

	public static boolean estClicLong() {
		return getBooleanConfig("mce.cliclong", false);
	}

	/**
	 * Per-screen long-click setting that falls back to the global "mce.cliclong" value when its
	 * own key gives nothing.
	 */
	public static boolean estClicLong(String nomPrefsParam) {
		return getBooleanConfig(nomPrefsParam, estClicLong());
	}

	/**
	 * Records a stop as a parameter named after the enum constant, valued with the formatted date;
	 * a null type does nothing.
	 */
	public static void ajouterParametrePatrouille(final LocalisationService.LocalisationBinder serviceLocalisation,
			TypeArret typeArret, long date) {
		if (typeArret != null) {
			GLS.getDate();
			ajouterParametrePatrouille(serviceLocalisation, typeArret.name(),
					MetierCommun.formatDate.format(GLSDate.toDate(date).getTime()));
		}

	}

	/**
	 * Wraps one name and value into a map and forwards it; a null service ignores it.
	 */
	public static void ajouterParametrePatrouille(final LocalisationService.LocalisationBinder serviceLocalisation,
			String nomParametre,
			String valeurParametre) {
		if (serviceLocalisation != null) {
			Map<String, String> parametres = new HashMap<String, String>();
			parametres.put(nomParametre, valeurParametre);
			ajouterParametrePatrouille(serviceLocalisation, parametres);
		}

	}

	/**
	 * Forwards to ajoutParametres only for a non-null service and a non-empty map.
	 */
	public static void ajouterParametrePatrouille(final LocalisationService.LocalisationBinder serviceLocalisation,
			Map<String, String> parametres) {
		if (serviceLocalisation != null && parametres != null && !parametres.isEmpty()) {
			serviceLocalisation.ajoutParametres(parametres);
		}

	}

	/**
	 * Tests only the inherited module, not the module's own code, and needs a selected module.
	 */
	public static boolean heriteDuModule(int moduleMetier) {
		return getModuleMetierSelectionne().getModuleHerite() == moduleMetier;
	}

	public static boolean estEnFauchage() {
		return aUnModuleMetierSelectionne() && (getModuleMetierSelectionne().getCode() == 3
				|| getModuleMetierSelectionne().getModuleHerite() == 3);
	}

	public static boolean estEnReleveDebroussaillage() {
		return aUnModuleMetierSelectionne() && (getModuleMetierSelectionne().getCode() == 10
				|| getModuleMetierSelectionne().getModuleHerite() == 10);
	}

	/**
	 * Overload family: maxHeight -1 means no button resizing, and the font size is 30 unless
	 * given, with one size shared by all three buttons.
	 */
	public static void afficherDialog(final AlertDialog.Builder builder) {
		afficherDialog(getPrismActivity(), builder);
	}

	public static void afficherDialog(final Activity act, final AlertDialog.Builder builder) {
		afficherDialog(act, builder, -1, 30);
	}

	public static void afficherDialog(final Activity act, final AlertDialog.Builder builder, int maxHeight) {
		afficherDialog(act, builder, maxHeight, 30);
	}

	public static void afficherDialog(final Activity act, final AlertDialog.Builder builder, int maxHeight,
			int maxFontSize) {
		afficherDialog(act, builder, maxHeight, maxFontSize, maxFontSize, maxFontSize);
	}

	/**
	 * Creates and shows the dialog on the activity's UI thread, skipping it once the activity is
	 * finishing; any error while showing is swallowed so the caller is not interrupted. A null
	 * activity shows nothing.
	 */
	public static void afficherDialog(final Activity act, final AlertDialog.Builder builder, final int maxHeight,
			final int maxFontSizePositif,
			final int maxFontSizeNegatif, final int maxFontSizeNeutre) {
		if (act != null) {
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (!act.isFinishing()) {
						try {
							showDialog(builder.create(), maxHeight, maxFontSizePositif, maxFontSizeNegatif,
									maxFontSizeNeutre);
						} catch (Throwable e) {
						}
					}
				}
			});
		}
	}

	/**
	 * Shows a progress dialog on the main activity's UI thread with the same finishing check and
	 * swallowed errors.
	 */
	public static void afficherDialog(final ProgressDialog dlg) {
		afficherDialog(getPrismActivity(), dlg);
	}

	public static void afficherDialog(final Activity act, final ProgressDialog dlg) {
		if (act != null) {
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (!act.isFinishing()) {
						try {
							dlg.show();
						} catch (Throwable e) {
						}
					}
				}
			});
		}
	}

	/**
	 * Fragment dialogs are not shown while the Scoop interface is active; the fragment tag is the
	 * fixed string "TAG".
	 */
	public static void afficherDialog(final Activity act, final DialogFragment dlg, final FragmentManager fm) {
		if (act != null) {
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (!act.isFinishing()) {
						try {
							if (!ScoopUtils.estInterfaceScoopActivee()) {
								dlg.show(fm, "TAG");
							}
						} catch (Throwable e) {
						}
					}
				}
			});
		}
	}

	public static String getOngletDemarrage() {
		return getString("mce.onglet.demarrage", "premier");
	}

	/**
	 * Connected here means a circuit is selected, unlike AndroidUtils.estConnecte, which tests the
	 * network.
	 */
	public static boolean estConnecte() {
		return IdentificationControleurFactory.getInstance().getCircuit() != null;
	}

	/**
	 * Reads the block state from the localisation service; when reaching it throws, the activity's
	 * own flag is used. Without the activity it returns false.
	 */
	public static boolean estBloque() {
		if (PrismAndroidActivity.getInstance() != null) {
			try {
				return PrismAndroidActivity.getInstance().getMiseAJourBarreEtat().getServiceLocalisation()
						.getBlocagePrismActive();
			} catch (Exception e) {
				return PrismAndroidActivity.getInstance().estBloque();
			}

		} else {
			Log.e(LOGCAT_TAG, "ACT NULL EST BLOQUE");
			return false;
		}
	}

	/**
	 * Identified when the current log exists and carries a circuit id.
	 */
	public static boolean estDejaIdentifie() {
		return IdentificationControleurFactory.getInstance().getMainCourrante() != null
				&& IdentificationControleurFactory.getInstance().getMainCourrante().getIdCircuit() != null;
	}

	public static void afficherDialog(final Activity act, final AlertDialog dialog) {
		afficherDialog(act, dialog, -1, 30);

	}

	public static void afficherDialog(final Activity act, final AlertDialog dialog, int maxHeight) {
		afficherDialog(act, dialog, maxHeight, 30);
	}

	public static void afficherDialog(final Activity act, final AlertDialog dialog, int maxHeight, int maxFontSize) {
		afficherDialog(act, dialog, maxHeight, maxFontSize, maxFontSize, maxFontSize);
	}

	/**
	 * The show listener asks the positive button's parent to refit and relayout once the window
	 * exists. After show, when maxHeight is above -1, each button gets its font size and height;
	 * every button has its own try so a missing one does not stop the others.
	 */
	private static void showDialog(final AlertDialog dialog, int maxHeight, int maxFontSizePositif,
			int maxFontSizeNegatif, int maxFontSizeNeutre) {
		try {
			dialog.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface di) {
					dialog.getButton(AlertDialog.BUTTON_POSITIVE).getParent().requestFitSystemWindows();
					dialog.getButton(AlertDialog.BUTTON_POSITIVE).getParent().requestLayout();
				}
			});

			dialog.show();
		} catch (Throwable e) {

		}

		if (maxHeight > -1) {
			try {
				Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
				positiveButton.setTextSize(maxFontSizePositif);
				positiveButton.setHeight(maxHeight);
			} catch (Exception e) {

			}
			try {
				Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
				negativeButton.setTextSize(maxFontSizeNegatif);
				negativeButton.setHeight(maxHeight);
			} catch (Exception e) {

			}
			try {
				Button neutretButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
				neutretButton.setTextSize(maxFontSizeNeutre);
				neutretButton.setHeight(maxHeight);
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Same UI-thread posting as the builder variant, for a dialog already created; show errors are
	 * handled inside showDialog.
	 */
	public static void afficherDialog(final Activity act, final AlertDialog dialog, final int maxHeight,
			final int maxFontSizePositif,
			final int maxFontSizeNegatif, final int maxFontSizeNeutre) {
		if (act != null) {
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (!act.isFinishing()) {
						showDialog(dialog, maxHeight, maxFontSizePositif, maxFontSizeNegatif, maxFontSizeNeutre);

					}
				}
			});
		}
	}

	public static boolean estEnVH() {
		return aUnModuleMetierSelectionne() && (getModuleMetierSelectionne().getCode() == 1
				|| getModuleMetierSelectionne().getModuleHerite() == 1);
	}

	public static boolean estEnESH() {
		return aUnModuleMetierSelectionne() && (getModuleMetierSelectionne().getCode() == 1000
				|| getModuleMetierSelectionne().getModuleHerite() == 1000);
	}

	/**
	 * Fixed when the configuration holds a non-empty delegation; aCentreFixe applies the same test
	 * to the centre.
	 */
	public static boolean aDelegationFixe() {
		return ConfigurationControleurFactory.getInstance().getDelegation() != null
				&& !ConfigurationControleurFactory.getInstance().getDelegation().isEmpty();
	}

	public static boolean aCentreFixe() {
		return ConfigurationControleurFactory.getInstance().getCentre() != null
				&& !ConfigurationControleurFactory.getInstance().getCentre().isEmpty();
	}

	public static boolean aUnModuleMetierSelectionne() {
		return IdentificationControleurFactory.getInstance().getModuleMetier() != null;
	}

	public static ModuleMetier getModuleMetierSelectionne() {
		return IdentificationControleurFactory.getInstance().getModuleMetier();
	}

	public static String getActiviteSuivi() {
		return getModuleMetierSelectionne().getActiviteDeSuivi();
	}

	/**
	 * Opens a nature picker; choosing a nature starts CreerEvenementActivity for a new event
	 * linked to src. An item whose copy is null reopens the picker with the same adapter. With
	 * associer the new event takes src's situation id and its compatible field values; otherwise
	 * only src's location is reused, and only when its axis is non-empty. Source values come from
	 * a DeepCopy.copy of src's values, else from nature.
	 */
	public static void ajouterEvenement(final Activity act, final Evenement src, final Nature nature,
			final NatureAdapter adapter, final boolean associer) {
		NatureAdapter adapterChoix = adapter;
		if (adapterChoix == null) {
			if (estEnIntervention()) {
				adapterChoix = new NatureAdapter(act, IdentificationControleurFactory.getInstance().getNatures(),
						ConfigurationControleurFactory.getInstance().isAfficheVoirPlus(), true);
			} else {
				adapterChoix = new NatureAdapter(act, IdentificationControleurFactory.getInstance().getNatures(),
						ConfigurationControleurFactory.getInstance().isAfficheVoirPlus(), true);
			}
		}

		final AlertDialog.Builder builder = new AlertDialog.Builder(act);
		final NatureAdapter adapter2 = adapterChoix;
		adapterChoix.afficherTout();

		builder.setAdapter(adapterChoix, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int position) {
				NatureOuRaccourci nor = (NatureOuRaccourci) DeepCopy.copy(adapter2.getItem(position));

				ValeurNature valeurNature = null;
				if (src.getValeurNature() != null) {
					valeurNature = DeepCopy.copy(src.getValeurNature());
				} else if (nature != null) {
					valeurNature = nature.extraireValeurs();
				}
				if (nor == null) {
					if (adapter2.isVoirTout()) {
						adapter2.masquerAutres();
					} else {
						adapter2.afficherTout();
					}
					PrismUtils.ajouterEvenement(act, src, adapter2, associer);
				} else {
					boolean format = false;
					Nature n = null;
					if (nor instanceof RaccourciNature) {
						n = ((RaccourciNature) nor).getNature();
						format = true;
					} else {
						n = (Nature) nor;
					}
					Intent intentNatures = new Intent().setClass(act, CreerEvenementActivity.class);
					intentNatures.putExtra("evenementAssocie", true);
					intentNatures.putExtra("peutAjouterUnAutreEvenement", false);

					if (associer) {
						intentNatures.putExtra("idSituation", src.getIdSituation());
						if (valeurNature != null) {
							copierChampsCommuns(valeurNature, n);
						}
					} else {
						if (valeurNature != null
								&& valeurNature.getLocalisation().getAxe() != null
								&& !valeurNature.getLocalisation().getAxe().isEmpty()) {

							n.getLocalisation().setValeurChamp(valeurNature.getLocalisation());
						}
					}

					// A plain nature is passed as is; a shortcut passes its target nature plus the
					// description index it selects.
					if (nor instanceof Nature) {
						intentNatures.putExtra("nature", n);
					} else if (format) {
						intentNatures.putExtra("nature", n);
						intentNatures.putExtra("indexDescription",
								((RaccourciNature) nor).getIndexDescription());
					}
					act.startActivity(intentNatures);

				}
			}
		});
		PrismUtils.afficherDialog(act, builder.create(), 200);

	}

	/**
	 * Copies values into n's fields of the same name, skipping "description" and any field whose
	 * current value class has a different simple name, so a date value never lands in a text
	 * field.
	 */
	public static void copierChampsCommuns(ValeurNature valeurNature, Nature n) {
		Map<String, Champ> mapChampDest = MetierCommun.getChamps(n);
		for (ValeurChamp valeurChamp : valeurNature.getValeurs()) {
			if (!valeurChamp.getChamp().equals("description") && mapChampDest.containsKey(valeurChamp.getChamp())
					&& mapChampDest.get(valeurChamp.getChamp()).getValeurChamp().getClass().getSimpleName()
							.equals(valeurChamp.getClass().getSimpleName())) {
				mapChampDest.get(valeurChamp.getChamp()).setValeurChamp(valeurChamp);
			}
		}

	}

	/**
	 * Finished means the actions-interventions map is null or empty; after
	 * effacerEvenementInterventionEnCours it is neither.
	 */
	public static boolean interventionTerminee() {
		return IdentificationControleurFactory.getInstance().getActionsInterventions() == null
				|| IdentificationControleurFactory.getInstance().getActionsInterventions().isEmpty();
	}

	/**
	 * Voluntary stop screen with no parameter label or description.
	 */
	public static void afficherActivitePause() {
		afficherActivitePause(PrismApplication.getActivity(), TypeArret.arretVolontaire, null);
	}

	public static void afficherActivitePause(TypeArret typeArret) {
		afficherActivitePause(PrismApplication.getActivity(), typeArret, null);
	}

	/**
	 * Shows the transfer-start screen once per module change. afficherTransfertDebut tests the
	 * same flag, so it has to run before the flag is set here, or it would show nothing.
	 */
	public static void afficherParametresChangementModule() {
		if (!IdentificationControleurFactory.getInstance().isSaisieParametresPatrouilleChangementModule()) {
			afficherTransfertDebut();
			IdentificationControleurFactory.getInstance().setSaisieParametresPatrouilleChangementModule(true);
		}
	}

	/**
	 * Shows the pause screen for the current module's transfer-start action, unless parameters
	 * were already entered for this module change or no such action exists.
	 */
	public static void afficherTransfertDebut() {
		if (!IdentificationControleurFactory.getInstance().isSaisieParametresPatrouilleChangementModule()) {
			ParametrePatrouille action = getParametresPatrouilleOptionnelsTransfertDebut();
			if (action != null) {
				PrismUtils.afficherActivitePause(PrismApplication.getActivity(), TypeArret.transfertDebut, action);
			}
		}
	}

	/**
	 * True when the current module has a transfer-end action.
	 */
	public static boolean aParametrePatrouilleTransfertFin() {
		return getParametresPatrouilleOptionnelsTransfertFin() != null;
	}

	public static void afficherTransfertFin() {
		ParametrePatrouille action = getParametresPatrouilleOptionnelsTransfertFin();
		if (action != null) {
			PrismUtils.afficherActivitePause(PrismApplication.getActivity(), TypeArret.transfertFin, action);
		}
	}

	/**
	 * The patrol parameter's label and description become the extras of the pause screen.
	 */
	public static void afficherActivitePause(final Activity act, final TypeArret typeArret, ParametrePatrouille action) {
		if (action != null) {
			afficherActivitePause(act, typeArret, action.getLibelle(), action.getDescription());
		} else {
			afficherActivitePause(act, typeArret, null, null);
		}

	}

	/**
	 * Starts ArretVolontaireActivity for a result with REQUEST_ARRET_VOLONTAIRE; each extra is
	 * added only when non-null.
	 */
	public static void afficherActivitePause(final Activity act, final TypeArret typeArret, String libelleTypeArret,
			String actionTypeArret) {
		Intent intentArreVoilontaire = new Intent().setClass(act, ArretVolontaireActivity.class);
		if (typeArret != null) {
			intentArreVoilontaire.putExtra("typeArret", typeArret.getCode());

		}
		if (libelleTypeArret != null) {
			intentArreVoilontaire.putExtra("libelleTypeArret", libelleTypeArret);
		}
		if (actionTypeArret != null) {
			intentArreVoilontaire.putExtra("actionTypeArret", actionTypeArret);
		}
		act.startActivityForResult(intentArreVoilontaire, PrismAndroidActivity.REQUEST_ARRET_VOLONTAIRE);
		System.gc();
	}

	/**
	 * Switches the crew to the intervention module and returns false when the user has none. The
	 * old parameter map is fetched before clearing: clearing the outer map only drops the
	 * reference to it, so its entries stay readable for the copy. Agent keys and prise-service
	 * parameters are copied back, and every agent's trigger date is then reset to now. With the
	 * module-change flag set, afficherParametresChangementModule and afficherTransfertDebut show
	 * nothing for this change.
	 */
	public static boolean passageEnIntervention(final LocalisationService.LocalisationBinder serviceLocalisation,
			Calendar date, String declenchementIntervention, boolean provenanceSelectionnee) {
		ModuleMetier moduleMetierIntervention = MetierCommun.getModuleMetierIntervention(
				IdentificationControleurFactory.getInstance().getModulesMetier());
		if (moduleMetierIntervention != null) {
			Map<String, String> oldParametres = PrismUtils.getParametresActionInterventions();
			IdentificationControleurFactory.getInstance().getActionsInterventions().clear();
			IdentificationControleurFactory.getInstance()
					.setProvenanceInformationSelectionnee(provenanceSelectionnee);
			// The provenance date and source are recorded only when the user picked a provenance.
			if (provenanceSelectionnee) {
				if (date != null) {
					IdentificationControleurFactory.getInstance().getActionsInterventions()
							.put("dateDeclenchementIntervention", date.getTimeInMillis());
				}
				if (declenchementIntervention != null && !declenchementIntervention.isEmpty()) {
					IdentificationControleurFactory.getInstance().getActionsInterventions()
							.put("declenchementIntervention", declenchementIntervention);
				}
			}
			long now = System.currentTimeMillis();
			List<String> listeException = new ArrayList<String>(1);
			listeException.add("dateDeclenchementIntervention");
			// The copy runs after clearing, so getParametresActionInterventions creates the fresh
			// map and the copied entries go there.
			PrismUtils.copieParametrePatrouilles(oldParametres, listeException);
			GLS.getDate();
			GLS.getDate();
			String dateDeclenchementIntervention = GLSDate.toDate(GLSDate.toDate(now));
			PrismUtils.miseAJourParametresInterventionAgents("dateDeclenchementIntervention",
					dateDeclenchementIntervention);

			IdentificationControleurFactory.getInstance().setSaisieParametresPatrouilleChangementModule(true);
			IdentificationControleurFactory.getInstance().departIntervention(moduleMetierIntervention);
			return true;

		}
		return false;
	}

	/**
	 * Keeps agent keys, plus keys that MetierCommun.estDedans finds among the module's
	 * prise-service parameters and that are not in listeException. Example: with listeException
	 * holding "dateDeclenchementIntervention", an old "agent1-nom" is copied back, but a top-level
	 * trigger date is not.
	 */
	public static final void copieParametrePatrouilles(Map<String, String> vals, List<String> listeException) {
		List<ParametrePatrouille> parametres = getParametresPatrouillePriseService();

		for (String clef : vals.keySet()) {
			if (estChampAgentIntervention(clef) ||
					(MetierCommun.estDedans(parametres, clef) && !MetierCommun.estDedans(listeException, clef))) {
				getParametresActionInterventions().put(clef, vals.get(clef));
			}

		}
	}

	private HttpCommunication.RetourLocalisationPr localiserEvenement(Position position) throws Exception {
		if (ConfigurationControleurFactory.getInstance().isDisplayMapTab()) {
			return MetierLocalisation.getPrAtClic(position);
		} else {
			HttpCommunication conn = new HttpCommunication();
			return conn.localisationPr(position.getX(), position.getY(), "");
		}

	}

	/**
	 * Shows a date-time picker in 24-hour mode; pressing the set button builds a Calendar from
	 * both pickers, closes the dialog and stores that Calendar as the view's tag.
	 */
	public static Calendar getDateHeure(Context context) {

		final View dialogView = View.inflate(context, R.layout.dialogdatetime, null);
		final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		TimePicker timePicker = (TimePicker) dialogView.findViewById(R.id.time_picker);
		timePicker.setIs24HourView(true);
		dialogView.findViewById(R.id.date_time_set).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker);
				TimePicker timePicker = (TimePicker) dialogView.findViewById(R.id.time_picker);
				Calendar calendar = new GregorianCalendar(datePicker.getYear(),
						datePicker.getMonth(),
						datePicker.getDayOfMonth(),
						timePicker.getCurrentHour(),
						timePicker.getCurrentMinute());
				alertDialog.dismiss();
				dialogView.setTag(calendar);
			}
		});
		alertDialog.setView(dialogView);
		alertDialog.show();

		if (dialogView.getTag() != null && dialogView.getTag() instanceof Calendar) {
			return (Calendar) dialogView.getTag();
		}

		return null;
	}

	/**
	 * Formats as " le dd/MM/yyyy à HH:mm" with two-digit parts; Calendar.MONTH counts from zero,
	 * hence the +1. Example: day 5, month index 2, hour 8 and minute 7 give " le 05/03/<year> à
	 * 08:07".
	 */
	public static String toString(final Calendar c) {
		int annee = c.get(Calendar.YEAR);
		int mois = c.get(Calendar.MONTH) + 1;
		int jour = c.get(Calendar.DAY_OF_MONTH);
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);
		NumberFormat numberFormat = NumberFormat.getNumberInstance();
		numberFormat.setMinimumIntegerDigits(2);
		numberFormat.setMaximumIntegerDigits(2);
		numberFormat.setMaximumFractionDigits(0);
		numberFormat.setMinimumFractionDigits(0);
		return " le ".concat(numberFormat.format(jour)).concat("/").concat(numberFormat.format(mois))
				.concat("/")
				.concat(String.valueOf(annee)).concat(" à ")
				.concat(numberFormat.format(hour)).concat(":").concat(numberFormat.format(minute));
	}

	/**
	 * Two-digit HH:mm, so 8 hours 7 minutes gives "08:07".
	 */
	public static String getHeure(final Calendar c) {

		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);
		NumberFormat numberFormat = NumberFormat.getNumberInstance();
		numberFormat.setMinimumIntegerDigits(2);
		numberFormat.setMaximumIntegerDigits(2);
		numberFormat.setMaximumFractionDigits(0);
		numberFormat.setMinimumFractionDigits(0);
		return numberFormat.format(hour).concat(":").concat(numberFormat.format(minute));
	}

	/**
	 * Installed version name of the app, or "" when the package lookup fails.
	 */
	public static String getApplicationVersion() {
		Context c = PrismApplication.getContext();
		String version = "";
		try {
			version = c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
		} catch (Exception e) {
			version = "";
		}
		return version;
	}

	/**
	 * Passage-point comment as "<zone description> --> <comment>", with "RAS" when no comment is
	 * given.
	 */
	public static String getCommentairePointPassage(ZoneSensibleAvecDistance zoneProche, String commentaire) {
		StringBuffer libelle = new StringBuffer();
		libelle.append(zoneProche.z.getDescription());
		libelle.append(" --> ");
		if (!GLS.estVide(commentaire)) {
			libelle.append(commentaire);
		} else {
			libelle.append("RAS");
		}
		return libelle.toString();
	}

	/**
	 * Repositioning is offered when the "repositionnement" action is configured, the current
	 * intervention has a start position, and the vehicle is farther than
	 * "mce.intervention.repositionnement.distance" (100 by default) from it. Errors are logged and
	 * give false.
	 */
	public static boolean estInterventionRepositionnable() {
		boolean estPermis = false;

		try {
			if (PrismUtils.aActionIntervention("repositionnement")) {
				Evenement interventionEnCours = getInterventionEnCours();
				Position dernierePosition = getDernierePosition();
				if (interventionEnCours != null && interventionEnCours.getLocalisation() != null
						&& interventionEnCours.getLocalisation().getPositionDebut() != null
						&& dernierePosition != null) {
					int distance = PrismUtils.getInt(
							"mce.intervention.repositionnement.distance",
							100);
					float[] d = EvenementManager.distance(dernierePosition, interventionEnCours);
					if (d[0] > distance) {
						estPermis = true;
					}
				}
			}
		} catch (Exception e) {
			Log.e(LOGCAT_TAG, "ERREUR TEST INTERVENTION REPOSIONNABLE", e);
		}
		return estPermis;
	}

	/**
	 * Update address from "urlMaj", with a built-in default when the value is absent, empty or
	 * unreadable.
	 */
	public static String getUrlMaj() {
		String urlMaj = null;
		try {
			urlMaj = (String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("urlMaj");
		} catch (Exception e) {
			Log.e("PRISMUTILS", "URLMAJ", e);
			urlMaj = null;
		}
		if (urlMaj == null || urlMaj.isEmpty()) {
			urlMaj = "https://update.example/";
		}
		return urlMaj;
	}

	public static boolean isDebugMode() {
		return ConfigurationControleurFactory.getInstance().getDebug();
	}

	public static String getTheme() {
		return ConfigurationControleurFactory.getInstance().getTheme();
	}

	/**
	 * Themes are compared with the text of the matching resource string, so the stored theme must
	 * equal that text.
	 */
	public static boolean estThemeDefaut() {
		return GLS.egal(getTheme(), getString(R.string.affichagedefaut));
	}

	public static boolean estThemeNuit() {
		return GLS.egal(getTheme(), getString(R.string.affichagenuit));
	}

	public static boolean estThemeAuto() {
		return GLS.egal(getTheme(), getString(R.string.affichageauto));
	}

	/**
	 * Resets the "serveur" preference to the default resource value; commit writes it before
	 * returning.
	 */
	public static void miseAJourUrlServeurVersDefaut(Context c) {
		String url = c.getResources().getString(R.string.serveurDefaultValue);
		PreferenceManager.getDefaultSharedPreferences(c).edit()
				.putString("serveur", url).commit();
	}

	public static boolean serveurUrlDefautDifferente(Context c) {
		return !GLS.egal(ConfigurationControleurFactory.getInstance().getServeurUrl(),
				c.getResources().getString(R.string.serveurDefaultValue));

	}

	/**
	 * Aligns the server scheme with the "ssl" configuration once natures are loaded: "1" turns
	 * http: into https:, "0" does the reverse, and the result is saved to the "serveur"
	 * preference. Any other value, or debug mode, leaves it as is.
	 */
	public static void verificationServeurUrlSSL(Context c) {
		if (!isDebugMode() && IdentificationControleurFactory.getInstance().getNatures() != null) {
			String ssl = null;
			String serveur = ConfigurationControleurFactory.getInstance().getServeurUrl();
			ssl = (String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("ssl");

			if (ssl != null) {
				if (ssl.equals("1")) {
					if (serveur.startsWith("http:")) {
						serveur = serveur.replaceAll("http:", "https:");
						PreferenceManager.getDefaultSharedPreferences(c).edit()
								.putString("serveur", serveur).commit();
					}
				} else if (ssl.equals("0")) {
					if (serveur.startsWith("https:")) {
						serveur = serveur.replaceAll("https:", "http:");
						PreferenceManager.getDefaultSharedPreferences(c).edit()
								.putString("serveur", serveur).commit();
					}
				}
			}
		}
	}

	public static List<String> getValeurs(ChampMultiCheckBox c) {
		return getValeurs(c.getValeursSystemes(), c.getValeurs());
	}

	/**
	 * Resolves a system placeholder into its dynamic list, for example "<vehicule>" lists vehicles
	 * of any type and "<vehiculevh>" those of type 1. A null or unknown placeholder returns
	 * valeursSimples.
	 */
	public static List<String> getValeurs(String valeursSystemes, List<String> valeursSimples) {

		if (valeursSystemes == null) {
			return valeursSimples;
		}

		if (valeursSystemes.equals("<vehicule>")) {
			return filtrerVehicules(-1);
		} else if (valeursSystemes.equals("<vehiculeesh>")) {
			return filtrerVehicules(1000);
		} else if (valeursSystemes.equals("<vehiculevh>")) {
			return filtrerVehicules(1);
		} else if (valeursSystemes.equals("<circuit>")) {
			return filtrerCircuits();
		} else if (valeursSystemes.equals("<circuitvh>")) {
			return filtrerCircuitsVh();
		} else if (valeursSystemes.equals("<circuitesh>")) {
			return filtrerCircuitsEsh();
		} else if (valeursSystemes.equals("<utilisateur>")) {
			return filtrerUtilisateurs(true);
		} else if (valeursSystemes.equals("<utilisateur_tous>")) {
			return filtrerUtilisateurs("", "", true);
		} else if (valeursSystemes.equals("<utilisateur_cei>")) {
			return filtrerUtilisateurs("", "", false);
		} else if (valeursSystemes.equals("<utilisateur_delegation>")) {
			return filtrerUtilisateurs("", IdentificationControleurFactory.getInstance().getDelegation().getNom(), false);
		} else if (valeursSystemes.equals("<modalite_ig4>")) {
			return IG4Utils.instanceOf().getModalitesPourSaisie();
		} else if (valeursSystemes.equals("<rythme_ig4>")) {
			return IG4Utils.instanceOf().getRythmesPourSaisie();
		} else if (valeursSystemes.equals("<declenchement_intervention>")) {
			return MetierCommun.getListe(ConfigurationControleurFactory.getInstance().getProvenanceInformation());
		}

		return valeursSimples;

	}

	/**
	 * Returns null when the configuration map cannot be read; getVersionMinInitialisation below
	 * lets such errors propagate.
	 */
	public static String getVersionMin() {
		try {
			return (String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("minVersionEmbarque");
		} catch (Exception e) {
			return null;
		}

	}

	public static String getVersionMinInitialisation() {
		return (String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("minVersionEmbarqueInitialisation");
	}

	public static String getLibelleDelegation() {
		return (String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("libelle_delegation");
	}

	public static String getLibelleCentre() {
		return (String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("libelle_centre");
	}

	/**
	 * Lists vehicles as text. When the user's delegation is set, a vehicle passes if its centre
	 * and delegation are empty or equal to the user's; module -1 accepts any type, otherwise the
	 * type must equal module. Without a delegation only the type filter applies.
	 */
	public static List<String> filtrerVehicules(int module) {
		List<String> vehicules = new ArrayList<>();
		if (!MetierCommun.estDelegationVide(
				IdentificationControleurFactory.getInstance().getDelegation().getNom())) {

			for (Vehicule v : IdentificationControleurFactory.getInstance().getVehicules()) {
				boolean okCentre = MetierCommun.estCentreVide(v.getCentre())
						|| v.getCentre().equals(IdentificationControleurFactory.getInstance().getCentre().getNom());
				boolean okDelegation = MetierCommun.estDelegationVide(v.getDelegation())
						|| v.getDelegation().equals(
								IdentificationControleurFactory.getInstance().getDelegation().getNom());
				boolean okModule = module == -1 || module == v.getType();
				if (okDelegation && okCentre && okModule) {
					vehicules.add(v.toString());
				}

			}

		} else {
			for (Vehicule v : IdentificationControleurFactory.getInstance().getVehicules()) {
				boolean okModule = module == -1 || module == v.getType();
				if (okModule) {
					vehicules.add(v.toString());
				}
			}

		}
		return vehicules;
	}

	/**
	 * Circuits as text with the same centre and delegation filter as filtrerVehicules.
	 */
	public static List<String> filtrerCircuits() {
		List<String> circuits = new ArrayList<>();
		if (!MetierCommun.estDelegationVide(
				IdentificationControleurFactory.getInstance().getDelegation().getNom())) {
			for (Circuit c : IdentificationControleurFactory.getInstance().getCircuits()) {
				boolean okCentre = MetierCommun.estCentreVide(c.getCentre())
						|| c.getCentre().equals(IdentificationControleurFactory.getInstance().getCentre().getNom());
				boolean okDelegation = MetierCommun.estDelegationVide(c.getDelegation())
						|| c.getDelegation().equals(
								IdentificationControleurFactory.getInstance().getDelegation().getNom());
				if (okDelegation && okCentre) {
					circuits.add(c.toString());
				}
			}
		} else {
			for (Circuit c : IdentificationControleurFactory.getInstance().getCircuits()) {
				circuits.add(c.toString());
			}

		}
		return circuits;
	}

	/**
	 * Circuits of the VH module with the same filter, or all circuits through filtrerCircuits when
	 * the user has no VH module.
	 */
	public static List<String> filtrerCircuitsVh() {
		List<String> circuits = new ArrayList<>();
		ModuleMetier moduleMetierVh = MetierCommun.getModuleMetierVh(
				IdentificationControleurFactory.getInstance().getModulesMetier());
		if (moduleMetierVh == null) {
			return filtrerCircuits();
		}
		if (!MetierCommun.estDelegationVide(
				IdentificationControleurFactory.getInstance().getDelegation().getNom())) {
			for (Circuit c : moduleMetierVh.getCircuits()) {
				boolean okCentre = MetierCommun.estCentreVide(c.getCentre())
						|| c.getCentre().equals(IdentificationControleurFactory.getInstance().getCentre().getNom());
				boolean okDelegation = MetierCommun.estDelegationVide(c.getDelegation())
						|| c.getDelegation().equals(
								IdentificationControleurFactory.getInstance().getDelegation().getNom());
				if (okDelegation && okCentre) {
					circuits.add(c.toString());
				}
			}
		} else {
			for (Circuit c : moduleMetierVh.getCircuits()) {
				circuits.add(c.toString());
			}

		}
		return circuits;
	}

	/**
	 * Circuits of the ESH module with the same filter and the same fallback to filtrerCircuits.
	 */
	public static List<String> filtrerCircuitsEsh() {
		List<String> circuits = new ArrayList<>();
		ModuleMetier moduleMetier = MetierCommun.getModuleMetierEsh(
				IdentificationControleurFactory.getInstance().getModulesMetier());
		if (moduleMetier == null) {
			return filtrerCircuits();
		}
		if (!MetierCommun.estDelegationVide(
				IdentificationControleurFactory.getInstance().getDelegation().getNom())) {
			for (Circuit c : moduleMetier.getCircuits()) {
				boolean okCentre = MetierCommun.estCentreVide(c.getCentre())
						|| c.getCentre().equals(IdentificationControleurFactory.getInstance().getCentre().getNom());
				boolean okDelegation = MetierCommun.estDelegationVide(c.getDelegation())
						|| c.getDelegation().equals(
								IdentificationControleurFactory.getInstance().getDelegation().getNom());
				if (okDelegation && okCentre) {
					circuits.add(c.toString());
				}
			}
		} else {
			for (Circuit c : moduleMetier.getCircuits()) {
				circuits.add(c.toString());
			}
		}
		return circuits;
	}

	// Listes des utilisateurs de la délégation en cours
	public static List<String> filtrerUtilisateurs(boolean prendreEnCompteCentre) {
		return filtrerUtilisateurs(
				IdentificationControleurFactory.getInstance().getCentre().getNom(),
				IdentificationControleurFactory.getInstance().getDelegation().getNom(), prendreEnCompteCentre);
	}

	/**
	 * Lists users by unique label. With the user's delegation set, a user passes when its centre
	 * equals centreFiltre and its delegation equals delegationFiltre; with prendreEnCompteCentre,
	 * an empty centre or empty delegation also passes. Without a delegation every user is listed.
	 */
	public static List<String> filtrerUtilisateurs(String centreFiltre, String delegationFiltre,
			boolean prendreEnCompteCentre) {
		List<String> utilisateurs = new ArrayList<String>();
		if (!MetierCommun.estDelegationVide(
				IdentificationControleurFactory.getInstance().getDelegation().getNom())) {
			for (Utilisateur u : IdentificationControleurFactory.getInstance().getUtilisateurs()) {
				boolean okCentre = (MetierCommun.estCentreVide(u.getCentre()) && prendreEnCompteCentre) ||
						u.getCentre().equals(centreFiltre);
				boolean okDelegation = (MetierCommun.estDelegationVide(u.getDelegation()) && prendreEnCompteCentre) ||
						u.getDelegation().equals(delegationFiltre);

				if (okDelegation && okCentre) {
					utilisateurs.add(MetierCommun.getLibelleUnique(u));
				}

			}
		} else {
			for (Utilisateur u : IdentificationControleurFactory.getInstance().getUtilisateurs()) {
				utilisateurs.add(MetierCommun.getLibelleUnique(u));
			}
		}
		return utilisateurs;
	}

	/**
	 * Reads the first line of <storage>/carto/prism_carto_<zone>.ver; a missing file or any error
	 * gives "".
	 */
	public static String getCartoVersion() {
		Context ctx = PrismApplication.getContext();
		String version = "";
		try {
			String nomFichier = getCheminStockageSystem() + File.separator + "carto" + File.separator
					+ "prism_carto_" + ConfigurationControleurFactory.getInstance().getZoneRoutiere() + ".ver";
			File versionFile = new File(nomFichier);
			if (versionFile.exists()) {
				BufferedReader reader = new BufferedReader(new FileReader(nomFichier));
				try {
					version = reader.readLine();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {

		}
		return version;
	}

	public static String getVersionCartoMin() {
		return (String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("minVersionCartoEmbarque");
	}

	public static boolean isCartoEnable() {
		return ConfigurationControleurFactory.getInstance().isDisplayMapTab();
	}

	/**
	 * Map updates share the general update address.
	 */
	public static String getUrlMajCarto() {
		return PrismUtils.getUrlMaj();
	}

	/**
	 * Live location display needs a selected circuit, the map tab, the live-location option and an
	 * installed vector map; any error gives false.
	 */
	public static boolean peutAfficherLocalisationTempsReel() {
		boolean activer = false;
		try {
			if (IdentificationControleurFactory.getInstance().getCircuit() != null
					&& ConfigurationControleurFactory.getInstance().isDisplayMapTab()
					&& ConfigurationControleurFactory.getInstance().isAfficheLocalisationTempsReel()
					&& aCartoInstallee()) {
				activer = true;
			}
		} catch (Throwable e) {

		}
		return activer;
	}

	/**
	 * Before API 24 a single locale field is read; from 24 on the first entry of the locale list
	 * is used.
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public static Locale getCurrentLocale(Context ctx) {
		Locale l = null;
		if (Build.VERSION.SDK_INT < 24) {
			l = ctx.getResources().getConfiguration().locale;
		} else {
			l = ctx.getResources().getConfiguration().getLocales().get(0);
		}
		return l;
	}

	/**
	 * Same reading as getCartoVersion, for prism_carto_vectorielle_<zone>.ver.
	 */
	public static String getCartoVectorielleVersion() {
		Context ctx = PrismApplication.getContext();
		String version = "";
		try {
			String nomFichier = getCheminStockageSystem() + File.separator + "carto" + File.separator
					+ "prism_carto_vectorielle_" + ConfigurationControleurFactory.getInstance().getZoneRoutiere()
					+ ".ver";
			File versionFile = new File(nomFichier);
			if (versionFile.exists()) {
				BufferedReader reader = new BufferedReader(new FileReader(nomFichier));
				try {
					version = reader.readLine();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {

		}
		return version;
	}

	/**
	 * The vector map counts as installed when its version file has a non-empty first line.
	 */
	public static boolean aCartoInstallee() {
		String verVecto = getCartoVectorielleVersion();
		return verVecto != null && !verVecto.isEmpty();

	}

	/**
	 * Same reading as getCartoVersion, for prism_carto_fond_<zone>.ver.
	 */
	public static String getCartoFondVersion() {
		Context ctx = PrismApplication.getContext();
		String version = "";
		try {
			String nomFichier = getCheminStockageSystem() + File.separator + "carto" + File.separator
					+ "prism_carto_fond_" + ConfigurationControleurFactory.getInstance().getZoneRoutiere()
					+ ".ver";
			File versionFile = new File(nomFichier);
			if (versionFile.exists()) {
				BufferedReader reader = new BufferedReader(new FileReader(nomFichier));
				try {
					version = reader.readLine();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {

		}
		return version;
	}

	/**
	 * Finds the nearest shadow zones on the current axis and direction: zones with voie "Droite"
	 * compete for vd, "Gauche" for vg, "Toutes" for both. A candidate replaces the held one when
	 * the held one is not inside and the candidate starts closer or is inside; once the held one
	 * is inside, only a candidate also inside and starting closer replaces it. Without an axis the
	 * result stays empty.
	 */
	public static ZoneSensibleAProximite getZonesOmbreProche(Position postChauffage,
			LocalisantPr prCourant, int sensCourant, int distance) {
		ZoneSensibleAProximite resultat = new ZoneSensibleAProximite();

		String axeCourant = null;
		if (prCourant != null && !GLS.estVide(prCourant.getRoute())) {
			axeCourant = prCourant.getRoute();
		}
		Log.d(LOGCAT_TAG, "getZonesOmbreProche -- axe:" + axeCourant);
		if (axeCourant != null) {
			List<ZoneSensible> zonesOmbre = getZonesOmbre(axeCourant, sensCourant);
			Log.d(LOGCAT_TAG, "getZonesOmbreProche -- ZoneSensible sur l'axe et sens:" + zonesOmbre.size());
			for (ZoneSensible z : zonesOmbre) {
				Log.d(LOGCAT_TAG, "getZonesOmbreProche -- estProche " + postChauffage + " , " + z + " , "
						+ prCourant + " , " + sensCourant);
				ZoneSensibleAvecDistance zd = estProche(postChauffage, z, prCourant, sensCourant, distance);
				if (zd != null) {
					if (GLS.egal(zd.z.getVoie(), "Droite")) {
						if (resultat.vd == null) {
							resultat.vd = zd;
						} else {
							if (!resultat.vd.estDedans) {
								// Si on est plus proche mais qu'on arrive à la fin --> préférer être dedans
								if (resultat.vd.distanceDebut > zd.distanceDebut
										|| zd.estDedans) {
									resultat.vd = zd;
								}
							} else {
								// On privilégie les zones dedans et qui commencent le plus tole
								if (resultat.vd.distanceDebut > zd.distanceDebut
										&& zd.estDedans) {
									resultat.vd = zd;
								}
							}
						}
					} else if (GLS.egal(zd.z.getVoie(), "Gauche")) {
						if (resultat.vg == null) {
							resultat.vg = zd;
						} else {
							if (!resultat.vg.estDedans) {
								// Si on est plus proche mais qu'on arrive à la fin --> préférer être dedans
								if (resultat.vg.distanceDebut > zd.distanceDebut
										|| zd.estDedans) {
									resultat.vg = zd;
								}
							} else {
								// On privilégie les zones dedans et qui commencent le plus tole
								if (resultat.vg.distanceDebut > zd.distanceDebut
										&& zd.estDedans) {
									resultat.vg = zd;
								}
							}
						}
					} else if (GLS.egal(zd.z.getVoie(), "Toutes")) {

						if (resultat.vg == null) {
							resultat.vg = zd;
						} else {
							if (!resultat.vg.estDedans) {
								// Si on est plus proche mais qu'on arrive à la fin --> préférer être dedans
								if (resultat.vg.distanceDebut > zd.distanceDebut
										|| zd.estDedans) {
									resultat.vg = zd;
								}
							} else {
								// On privilégie les zones dedans et qui commencent le plus tole
								if (resultat.vg.distanceDebut > zd.distanceDebut
										&& zd.estDedans) {
									resultat.vg = zd;
								}
							}
						}
						if (resultat.vd == null) {
							resultat.vd = zd;
						} else {
							if (!resultat.vd.estDedans) {
								// Si on est plus proche mais qu'on arrive à la fin --> préférer être dedans
								if (resultat.vd.distanceDebut > zd.distanceDebut
										|| zd.estDedans) {
									resultat.vd = zd;
								}
							} else {
								// On privilégie les zones dedans et qui commencent le plus tole
								if (resultat.vd.distanceDebut > zd.distanceDebut
										&& zd.estDedans) {
									resultat.vd = zd;
								}
							}
						}
					}
				}
			}
		}

		return resultat;
	}

	/**
	 * Zones of all axes with the given type (-1 for any) and circuit; idCircuit -1 or 0 accepts
	 * every circuit.
	 */
	public static List<ZoneSensible> getListeZonesSensibles(int type, int idCircuit) {
		Map<String, List<ZoneSensible>> zs = getZonesSensibles();
		List<ZoneSensible> resultat = new ArrayList<ZoneSensible>();
		for (List<ZoneSensible> l : zs.values()) {
			for (ZoneSensible z : l) {
				if (type == -1 || z.getType() == type) {
					if (idCircuit == -1 || (idCircuit == 0 || GLS.getInt(z.getCircuit()) == idCircuit)) {
						resultat.add(z);
					}
				}
			}
		}
		return resultat;
	}

	/**
	 * Returns the zone whose start is nearest to position among zones within distance, skipping
	 * zones of length -1. The result is never null: when nothing qualifies it is the
	 * default-constructed ZoneSensibleAvecDistance, whose fields this method leaves unset.
	 */
	public static ZoneSensibleAvecDistance getZonesSensiblesProches(Position position, int type,
			int distance, int idCircuit) {
		List<ZoneSensible> zones = getListeZonesSensibles(type, idCircuit);

		ZoneSensibleAvecDistance pointPlusProche = new ZoneSensibleAvecDistance();
		for (ZoneSensible z : zones) {
			if (z.getLongueur() > -1) {
				ZoneSensibleAvecDistance zd = estProche(position, z, distance);
				if (zd != null) {
					if (pointPlusProche.distanceDebut > zd.distanceDebut) {
						pointPlusProche = zd;
					}
				}
			}
		}

		return pointPlusProche;
	}

	/**
	 * Skips zones found in listeZonesAEviter and returns null when nothing lies within distance,
	 * otherwise the zone with the smallest start distance.
	 */
	public static ZoneSensibleAvecDistance getZonesSensiblesProches(Position position, List<ZoneSensible> zones,
			List<ZoneSensible> listeZonesAEviter, int distance) {

		ZoneSensibleAvecDistance pointPlusProche = null;
		for (ZoneSensible z : zones) {
			if (z.getLongueur() > -1 && !MetierCommun.estDedans(listeZonesAEviter, z)) {
				ZoneSensibleAvecDistance zd = estProche(position, z, distance);
				if (zd != null) {
					if (pointPlusProche == null
							|| pointPlusProche.distanceDebut > zd.distanceDebut) {
						pointPlusProche = zd;
					}
				}
			}
		}

		return pointPlusProche;
	}

	/**
	 * Passage points are type-5 zones of the current circuit; with no circuit, idCircuit -1
	 * returns them for every circuit.
	 */
	public static List<ZoneSensible> getPointsPassageTournee() {
		Circuit c = IdentificationControleurFactory.getInstance().getCircuit();
		int idCircuit = -1;
		if (c != null) {
			idCircuit = GLS.getInt(c.getId());
		}
		return getListeZonesSensibles(5, idCircuit);
	}

	/**
	 * Maps the zone's colour text to a view colour: "Rouge" and "Orange" are recognised, and
	 * anything else, or null, is grey.
	 */
	public static int getCouleur(ZoneSensible zs) {
		int couleurPoint = ZoneSensibleView.ZONE_GRISE;
		// ["Rouge","Orange","Gris"]
		if (zs != null && zs.getCouleur() != null) {
			if (GLS.egal(zs.getCouleur(), "Rouge")) {
				couleurPoint = ZoneSensibleView.ZONE_ROUGE;
			} else if (GLS.egal(zs.getCouleur(), "Orange")) {
				couleurPoint = ZoneSensibleView.ZONE_ORANGE;
			}
		}
		return couleurPoint;
	}

	/**
	 * Near when either end of the zone lies within distance of the position, per
	 * AndroidUtils.distance2; both distances are truncated to int.
	 */
	public static ZoneSensibleAvecDistance estProche(Position postChauffage, ZoneSensible z, int distance) {
		double distanceDebutZone =
				AndroidUtils.distance2(
						postChauffage.getX(),
						postChauffage.getY(),
						z.getPointDebut().getX(),
						z.getPointDebut().getY());
		double distanceFinZone =
				AndroidUtils.distance2(
						postChauffage.getX(),
						postChauffage.getY(),
						z.getPointFin().getX(),
						z.getPointFin().getY());
		if (distanceDebutZone <= distance || distanceFinZone <= distance) {
			ZoneSensibleAvecDistance zd = new ZoneSensibleAvecDistance();
			zd.z = z;
			zd.distanceDebut = (int) distanceDebutZone;
			zd.distanceFin = (int) distanceFinZone;
			return zd;
		}
		return null;

	}

	/**
	 * With distance 0 only the inside test or the start-threshold test can match.
	 */
	public static ZoneSensibleAvecDistance estProche(Position postChauffage, ZoneSensible z, LocalisantPr prCourant,
			int sensCourant) {
		return estProche(postChauffage, z, prCourant, sensCourant, 0);

	}

	/**
	 * PR-aware proximity. With sensCourant 1, inside means at or after the start PR and before the
	 * end PR, and past the end means after it; sensCourant 0 mirrors both tests, and other values
	 * never count as inside. The zone is kept when inside, when not past the end with its start
	 * within getSeuilAffichageZoneSensible (1000 by default), or when its end is within distance.
	 * Inside zones take distances from MetierLocalisation.getPositionnement instead of
	 * straight-line ones.
	 */
	public static ZoneSensibleAvecDistance estProche(Position postChauffage, ZoneSensible z, LocalisantPr prCourant,
			int sensCourant, int distance) {
		double distanceDebutZone =
				AndroidUtils.distance2(
						postChauffage.getX(),
						postChauffage.getY(),
						z.getPointDebut().getX(),
						z.getPointDebut().getY());
		double distanceFinZone =
				AndroidUtils.distance2(
						postChauffage.getX(),
						postChauffage.getY(),
						z.getPointFin().getX(),
						z.getPointFin().getY());

		LocalisantPr prZoneDebut =
				new LocalisantPr(z.getPrDebut(), z.getAbscissePrDebut());
		LocalisantPr prZoneFin =
				new LocalisantPr(z.getPrFin(), z.getAbscissePrFin());
		Log.d(LOGCAT_TAG, "getZonesOmbreProche -- prCourant " + prCourant + " "
				+ "prZone: " + prZoneDebut + " -> " + prZoneFin + " -- " + sensCourant);

		boolean estDedansPr = false;
		boolean estApresPrFinZone = false;
		if (sensCourant == 1) {
			estDedansPr = (prCourant.estApres(prZoneDebut) || prCourant.equals(prZoneDebut, true))
					&& (prCourant.estAvant(prZoneFin));
			// Standing exactly on the end PR is neither inside, since the end test is strict, nor
			// past the end, so such a zone can still be kept by the start threshold.
			if (prCourant.estApres(prZoneFin)) {
				estApresPrFinZone = true;
			}

		}
		if (sensCourant == 0) {
			estDedansPr = (prCourant.estAvant(prZoneDebut) || prCourant.equals(prZoneDebut, true))
					&& (prCourant.estApres(prZoneFin));
			if (prCourant.estAvant(prZoneFin)) {
				estApresPrFinZone = true;
			}
		}

		Log.d(LOGCAT_TAG, "getZonesOmbreProche -- estDedans: " + estDedansPr);
		if (estDedansPr || (!estApresPrFinZone && distanceDebutZone <= getSeuilAffichageZoneSensible())
				|| distanceFinZone <= distance) {
			ZoneSensibleAvecDistance zd = new ZoneSensibleAvecDistance();
			zd.z = z;
			if (estDedansPr) {
				Positionnement positionnement =
						MetierLocalisation.getPositionnement(
								z,
								postChauffage);
				distanceDebutZone = positionnement.getDistanceDebut();
				distanceFinZone = positionnement.getDistanceFin();
			}
			zd.distanceDebut = (int) distanceDebutZone;
			zd.distanceFin = (int) distanceFinZone;
			zd.estDedans = estDedansPr;
			return zd;
		}
		return null;

	}

	public static boolean estGestionZoneSensible() {
		return ConfigurationControleurFactory.getInstance().isGestionZoneSensible();
	}

	/**
	 * Shadow-zone handling follows "gestionZonesOmbres", defaulting to the sensitive-zone setting
	 * when the key gives nothing.
	 */
	public static boolean estGestionZoneOmbre() {
		return getBooleanConfig("gestionZonesOmbres",
				ConfigurationControleurFactory.getInstance().isGestionZoneSensible());
	}

	public static String getVersionCartoVectorielleMin() {
		return (String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("minVersionCartoVectorielleEmbarque");

	}

	/**
	 * Entry while driving is allowed by default; when "mce.saisieEnRoulant" is false it is allowed
	 * only with a companion aboard.
	 */
	public static boolean peutSaisirEnRoulant() {
		if (!getBooleanConfig("mce.saisieEnRoulant", true)) {
			return aUnAccompagnateur();
		} else {
			return true;
		}
	}

	public static boolean validationPointPassageAuto() {
		return getBooleanConfig("mce.pointPassageAuto", false);
	}

	/**
	 * The mode defaults to "manuel"; only "auto" makes estModePointPassageAutomatique true.
	 */
	public static String getModePointPassage() {
		return (String) IdentificationControleurFactory.getInstance().getConfigurationMap().getOrDefault("mce.pointPassageAuto.mode",
				"manuel");
	}

	public static boolean estModePointPassageAutomatique() {
		return GLS.egal(getModePointPassage(), "auto");
	}

	/**
	 * Defaults to 100 when absent; getSeuilValidationPointPassage reads the same key.
	 */
	public static int distancePointPassageAuto() {
		return GLS.getInt((String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("mce.pointPassageAuto.distance"),
				100);
	}

	/**
	 * Scales the volume by the configured percentage only when it is strictly between 0 and 100;
	 * 0, 100 or more leave it unchanged. Example: a default value of 80 with 50 percent gives 40.
	 */
	public static int getVolumeSonoreAlerteEvenement(int valeurDefaut) {

		int poucentageVolume = getInt("mce.alerte.evenement.volume", 100);

		if (poucentageVolume < 100 && poucentageVolume > 0) {
			valeurDefaut = valeurDefaut * poucentageVolume / 100;
		}
		return valeurDefaut;
	}

	/**
	 * True when the start position lies more than 10.0 away, per Geometry.distanceLL, from the
	 * first point of the geometry.
	 */
	public static boolean estErreurDistanceLocalisationPointDebutLineaire(ChampLocalisation champLocalisation) {
		return Geometry.distanceLL(champLocalisation.getPositionDebut().getX(),
				champLocalisation.getPositionDebut().getY(),
				champLocalisation.getX()[0],
				champLocalisation.getY()[0]) > 10.0d;
	}

	/**
	 * Reads the configuration string and parses it with MetierCommun.getBoolean, defaulting to
	 * false.
	 */
	public static boolean forceSynchroEvenementDemarrage() {
		return getBoolean(getString("mce.synchro.demarrage.force", ""), false);
	}

	public static boolean ajouterLocalisationCommentaire() {
		return getBooleanConfig("mce.commentaire.localisation", false);
	}

	/**
	 * Blocking is possible only with loaded configuration, the main activity present and
	 * "mce.blocagePrism" true; errors give false.
	 */
	public static boolean peutEtreBloque() {
		boolean resultat = false;
		try {

			if (configEstChargee() && PrismAndroidActivity.getInstance() != null) {
				resultat = getBoolean((String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("mce.blocagePrism"),
						false);
			}
		} catch (Exception e) {
			Log.e("PRISMUTILS", "err peut etre bloque", e);
			resultat = false;
		}
		return resultat;
	}

	/**
	 * "mce.vh.confirmc4" flag, false by default, without loaded configuration and on error.
	 */
	public static boolean isConfirmationC4() {
		boolean resultat = false;
		try {

			if (configEstChargee()) {
				resultat = getBoolean((String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("mce.vh.confirmc4"),
						false);
			}
		} catch (Exception e) {
			Log.e("PRISMUTILS", "err config C4", e);
			resultat = false;
		}
		return resultat;
	}

	/**
	 * True only when the configuration is loaded and "mce.forceSSL" is true.
	 */
	public static boolean isForceSSL() {
		if (configEstChargee()) {
			return getBoolean((String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("mce.forceSSL"), false);
		}
		return false;
	}

	public static boolean getBoolean(String v, boolean defaultBoolean) {
		return MetierCommun.getBoolean(v, defaultBoolean);
	}

	/**
	 * Returns defaultBoolean when the configuration is not loaded, so callers can ask early
	 * without touching the map.
	 */
	public static boolean getBooleanConfig(String key, boolean defaultBoolean) {
		if (configEstChargee()) {
			return getBoolean((String) IdentificationControleurFactory.getInstance().getConfigurationMap().get(key), defaultBoolean);
		}
		return defaultBoolean;
	}

	public static boolean estRepositionnementInterventionAutomatique() {
		return getBoolean((String) IdentificationControleurFactory.getInstance().getConfigurationMap().get(
				"mce.intervention.repositionnement.automatique"), false);
	}

	public static boolean affichePointPassage() {
		return getBoolean((String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("mce.affichePP"), true);
	}

	public static boolean afficheTraceGpsCarto() {
		return getBoolean((String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("mce.carto.gps.trace"), true);
	}

	/**
	 * Cap on kept GPS captures, 3 by default; verifierMaxCaptureSGPS evicts the first key once it
	 * is reached.
	 */
	public static int getMaxCapturesGPS() {
		return GLS.getInt((String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("mce.captureSaisieGPS.max"), 3);
	}

	public static boolean autoriserClotureRapide() {
		return getBoolean((String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("mce.clotureRapide"), true);
	}

	public static String getFiltreBarreauxVH() {
		return getString("barreauvh.filtre", "*");
	}

	public static boolean peutCapturerSaisieGPS() {
		return getBoolean((String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("mce.captureSaisieGPS"), false);
	}

	public static boolean gestionRouteSansReferentiel() {
		return getBoolean((String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("gestionRouteSansReferentiel"),
				true);
	}

	public static int getSeuilAffichageZoneSensible() {
		return getInt("seuilAfficheZoneOmbreProche", 1000);
	}

	public static int getSeuilValidationPointPassage() {
		return getInt("mce.pointPassageAuto.distance", 100);
	}

	/**
	 * Attach window in minutes for peutEtreRaccrocheDeclenchementInterventionInitial, 45 by
	 * default.
	 */
	public static int getDeltaDeclenchementIntervention() {
		return getInt("mce.intervention.delta_declenchement", 45);
	}

	public static int getLargeurPhotoCompresseeDefaut() {
		return getInt("photo.largeur", 640);
	}

	public static int getTailleMaxPhotoCompresseeDefaut() {
		return getInt("photo.tailleMax", 200000);
	}

	public static int getQualitePhotoCompresseeDefaut() {
		return getInt("photo.qualite", 40);
	}

	/**
	 * Per-nature photo keys are prefixed with the nature code, so "abc" gives "abc.photo.largeur";
	 * an empty code gives the global key. The getXxxNature readers fall back to the global setting
	 * when the per-nature key gives nothing.
	 */
	public static String getChampLargeurPhotoCompresseeNature(String code) {
		if (!GLS.estVide(code)) {
			return code.concat(".").concat("photo.largeur");
		} else {
			return "photo.largeur";
		}
	}

	public static String getChampQualitePhotoCompresseeNature(String code) {
		if (!GLS.estVide(code)) {
			return code.concat(".").concat("photo.qualite");
		} else {
			return "photo.qualite";
		}
	}

	public static String getChampTailleMaxPhotoCompresseeNature(String code) {
		if (!GLS.estVide(code)) {
			return code.concat(".").concat("photo.tailleMax");
		} else {
			return "photo.tailleMax";
		}
	}

	public static int getLargeurPhotoCompresseeNature(String code) {
		return getInt(getChampLargeurPhotoCompresseeNature(code), getLargeurPhotoCompresseeDefaut());
	}

	/**
	 * Adds FLAG_IMMUTABLE from API 23 on, so FLAG_UPDATE_CURRENT becomes FLAG_UPDATE_CURRENT |
	 * FLAG_IMMUTABLE.
	 */
	public static int getPendingIntentFlags(int flags) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			flags |= PendingIntent.FLAG_IMMUTABLE;
		}
		return flags;
	}

	public static int getQualitePhotoCompresseeNature(String code) {
		return getInt(getChampQualitePhotoCompresseeNature(code), getQualitePhotoCompresseeDefaut());
	}

	public static int getTailleMaxPhotoCompresseeNature(String code) {
		return getInt(getChampTailleMaxPhotoCompresseeNature(code), getTailleMaxPhotoCompresseeDefaut());
	}

	/**
	 * Back-dating in minutes for reinforcement agents, 15 by default.
	 */
	public static int getDeltaDeclenchementInterventionRenfort() {
		return getInt("mce.intervention.renfort.delta_declenchement", 15);
	}

	public static int getNiveauCommentaireEsh() {
		return getInt("mce.esh.mcig.niveau", 0);
	}

	/**
	 * The defaults 30 and 32630 apply when the keys are absent.
	 */
	public static int getZoneUTM() {
		return GLS.getInt((String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("zoneUTM"), 30);
	}

	public static int getEpsg() {
		return GLS.getInt((String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("epsg"), 32630);
	}

	/**
	 * Unlike getString and getBooleanConfig, reads the map without checking configEstChargee.
	 */
	public static int getInt(String key, int defaultInt) {
		int resultat = GLS.getInt((String) IdentificationControleurFactory.getInstance().getConfigurationMap().get(key), defaultInt);
		return resultat;
	}

	/**
	 * Returns defaultString while the configuration is not loaded; otherwise the value is read
	 * through GLS.getString with defaultString passed on.
	 */
	public static String getString(String key, String defaultString) {

		if (configEstChargee()) {
			String resultat = GLS
					.getString((String) IdentificationControleurFactory.getInstance().getConfigurationMap().get(key), defaultString);
			return resultat;
		} else {
			return defaultString;
		}

	}

	/**
	 * Configuration counts as loaded when preinitialisation data exist; any throwable during the
	 * check reads as not loaded.
	 */
	public static boolean configEstChargee() {
		try {
			return IdentificationControleurFactory.getInstance().aDonneesPreinit();
		} catch (Throwable e) {
			return false;
		}
	}

	public static String getVersionCartoFondMin() {
		return (String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("minVersionCartoFondEmbarque");
	}

	public static boolean estSaleuseUtilisee() {
		return ConfigurationControleurFactory.getInstance().isSaleuseUtilisee();
	}

	public static boolean estThermosondeUtilisee() {
		return ConfigurationControleurFactory.getInstance().isThermosondeUtilisee();
	}

	/**
	 * Natures offered in the selected module: those with its code, plus patrol natures (code 0)
	 * when the module allows patrol events and is not itself code 0. Without a selected module the
	 * list is empty.
	 */
	public static List<NatureOuRaccourci> getNaturesModulesMetier() {
		List<NatureOuRaccourci> natures = new ArrayList<NatureOuRaccourci>();
		if (aUnModuleMetierSelectionne()) {

			ModuleMetier module = getModuleMetierSelectionne();
			int codeModuleMetier = module.getCode();
			boolean afficherNaturePatrouillage = module.isCreationEvenementPatrouille()
					&& codeModuleMetier != 0;

			for (NatureOuRaccourci n : IdentificationControleurFactory.getInstance().getNatures()) {
				if (n.getCodeMM() == codeModuleMetier ||
						(afficherNaturePatrouillage && n.getCodeMM() == 0)) {
					natures.add(n);
				}
			}
		}
		return natures;
	}

	/**
	 * True when the selected module offers at least one nature.
	 */
	public static boolean peutCreerDesEvenements() {
		return !getNaturesModulesMetier().isEmpty();
	}

	public static boolean estEnTrainDeRouler() {
		return estEnTrainDeRouler(getDernierePosition());

	}

	/**
	 * Moving means a known position with a speed of 5.0 or more; a null position counts as
	 * stopped.
	 */
	public static boolean estEnTrainDeRouler(Position dernierePosition) {
		return !(dernierePosition == null || dernierePosition.getVitesse() < 5.0F);
	}

	/**
	 * Refusal dialog on the main activity, with buttons 150 high and font size 50.
	 */
	private static void afficherDialogInterdictionSaisieEnRoulant() {
		final AlertDialog.Builder alert = new AlertDialog.Builder(getPrismActivity());
		alert.setTitle(R.string.titreInterdictionSaisieEnRoulant);
		alert.setMessage(R.string.messageInterdictionSaisieEnRoulant);
		alert.setPositiveButton(R.string.ok,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int whichButton) {
					}
				});
		alert.create();
		PrismUtils.afficherDialog(getPrismActivity(), alert.create(), 150, 50);
	}

	/**
	 * Captures the last known position, which is null when unknown.
	 */
	public static void capturePositionGPS() {

		capturePositionGPS(getDernierePosition());

	}

	/**
	 * Evicts the first key of the sorted captures map once the cap is reached, before the caller
	 * adds a new entry.
	 */
	private static void verifierMaxCaptureSGPS() {
		if (IdentificationControleurFactory.getInstance().getCapturesGPS().size() >= getMaxCapturesGPS()) {
			IdentificationControleurFactory.getInstance().getCapturesGPS()
					.remove(IdentificationControleurFactory.getInstance().getCapturesGPS().firstKey());
		}

	}

	/**
	 * The deletion mode defaults to "demande", in which removal asks first.
	 */
	public static String getModeSuppressionCaptureGps() {
		return getString("mce.captureSaisieGPS.suppression", "demande");
	}

	public static boolean getModeSuppressionCaptureGpsManuel() {
		return GLS.egal(getModeSuppressionCaptureGps(), "manuel");
	}

	public static boolean getModeSuppressionCaptureGpsAuto() {
		return GLS.egal(getModeSuppressionCaptureGps(), "auto");
	}

	public static boolean getModeSuppressionCaptureGpsALaDemande() {
		return GLS.egal(getModeSuppressionCaptureGps(), "demande");
	}

	/**
	 * Stores p at once under "<date> (x;y) ", then a new thread resolves its PR, re-keys it as
	 * "<PR label> - <old key>" and toasts the new key. The toast is posted to the main looper; a
	 * lookup failure leaves the first key in place. A null position only shows the no-position
	 * toast.
	 */
	public static void capturePositionGPS(final Position p) {
		if (p != null) {
			final StringBuffer key = new StringBuffer();
			GLS.getDate();
			GLS.getDate();
			Calendar calendar = GLSDate.toDate(p.getDate());
			GLS.getDate();
			key.append(GLSDate.toDate(calendar, GLSDate.formatDateComplete));
			key.append(" (" + p.getX() + ";" + p.getY() + ") ");

			verifierMaxCaptureSGPS();
			IdentificationControleurFactory.getInstance().getCapturesGPS().put(key.toString(), p);

			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						HttpCommunication.RetourLocalisationPr localisation = MetierLocalisation.getPrAtClic(p);
						// The provisional key is removed before the labelled one is added, so the
						// capture is listed once.
						IdentificationControleurFactory.getInstance().getCapturesGPS().remove(key.toString());
						StringBuffer newKey = new StringBuffer();
						// Relabelling moves the key in the sorted map, so which capture
						// verifierMaxCaptureSGPS evicts first depends on whether its label was
						// resolved.
						newKey.append(PrismUtils.toString(localisation));
						newKey.append(" - ");
						newKey.append(key.toString());
						IdentificationControleurFactory.getInstance().getCapturesGPS().put(newKey.toString(), p);
						// Shown from the main thread: a worker thread has no Looper for a Toast.
						final String texte = newKey.toString();
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(PrismApplication.getContext(), texte, Toast.LENGTH_LONG).show();
							}
						});
					} catch (Exception e) {
					}

				}
			}).start();

		} else {
			Toast toast = Toast.makeText(PrismApplication.getContext(), R.string.noposition, Toast.LENGTH_LONG);
			toast.show();
		}
	}

	/**
	 * Module names allowed to capture GPS, ';'-separated in the configuration, defaulting to
	 * MM_CAPTURE_SAISIE_GPS_DEFAUT.
	 */
	public static String[] getModuleMetierCapture() {
		return getTableauString((String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("mce.captureSaisieGPS.mm"),
				ConstantesPrismCommun.MM_CAPTURE_SAISIE_GPS_DEFAUT);
	}

	/**
	 * Needs a selected module whose name is in the allowed list.
	 */
	public static boolean estMMCaptureGPS() {
		String[] mmCapturesGps = getModuleMetierCapture();
		return mmCapturesGps != null && MetierCommun.estDedans(mmCapturesGps,
				getModuleMetierSelectionne().getNom());
	}

	/**
	 * Resolves the event's start position to commune, axis and PR on a new thread, then saves with
	 * sauvegardeEvenement; a failure is only logged and the event is not saved.
	 */
	public static void localiseEtSauvegarde(final Activity act, final Evenement evenement, final boolean terminer) {
		new Thread(new Runnable() {
			public void run() {
				try {
					Log.d(TAG, "evt.getLocalisation().getPositionDebut() : " +
							evenement.getLocalisation().getPositionDebut());

					HttpCommunication.RetourLocalisationPr localisationPr = MetierLocalisation.getPrAtClic(
							evenement.getLocalisation().getPositionDebut());
					evenement.getLocalisation().setCommune(localisationPr.commune);
					evenement.getLocalisation().setAxe(localisationPr.axe);
					evenement.getLocalisation().setPrDebut(GLS.getInt(localisationPr.pr));
					evenement.getLocalisation().setAbsPrDebut(GLS.getInt(localisationPr.abscissepr));
					PrismUtils.sauvegardeEvenement(evenement, terminer);
				} catch (Exception e) {
					Log.e(TAG, "err loc", e);
				}
			}
		}).start();

	}

	/**
	 * Same as the other overload, but also forces PR direction 1 and sets the direction label that
	 * getDirection gives for it, or "" when the axis has no direction.
	 */
	public static void localiseEtSauvegarde(final Evenement evenement, final boolean terminer) {
		new Thread(new Runnable() {
			public void run() {
				try {
					Log.d(TAG, "evt.getLocalisation().getPositionDebut() : " +
							evenement.getLocalisation().getPositionDebut());

					HttpCommunication.RetourLocalisationPr localisationPr = MetierLocalisation.getPrAtClic(
							evenement.getLocalisation().getPositionDebut());

					evenement.getLocalisation().setCommune(localisationPr.commune);
					evenement.getLocalisation().setAxe(localisationPr.axe);
					evenement.getLocalisation().setPrDebut(GLS.getInt(localisationPr.pr));
					evenement.getLocalisation().setAbsPrDebut(GLS.getInt(localisationPr.abscissepr));
					evenement.getLocalisation().setSensPr(1);
					Direction d = getDirection(evenement.getLocalisation());
					if (d != null) {
						int indiceSens = MetierCommun.getIndiceSens(d.getListeSens(),
								evenement.getLocalisation().getSensPr());
						evenement.getLocalisation().setDirection(((ValeurSens) d.getListeSens().get(indiceSens)).getLibelle());

					} else {
						evenement.getLocalisation().setDirection("");
					}

					PrismUtils.sauvegardeEvenement(evenement, terminer);
				} catch (Exception e) {
					Log.e(TAG, "err loc", e);
				}
			}
		}).start();

	}

	/**
	 * Sends the task to the back and hides the content view, leaving the activity alive but not
	 * visible.
	 */
	public static void passerActiviteInvisible(final Activity act) {
		act.moveTaskToBack(true);
		act.setTheme(android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

		((ViewGroup) act.findViewById(android.R.id.content)).setVisibility(View.GONE);

	}

	/**
	 * Asks for confirmation only in "demande" mode.
	 */
	public static void supprimerCapturePositionGPS(final Position p) {
		supprimerCapturePositionGPS(p, getModeSuppressionCaptureGpsALaDemande());

	}

	/**
	 * With afficherDialogVerification a yes/no dialog asks first, and yes calls back with false.
	 * Otherwise the capture whose date equals p's is removed, the activity's capture label
	 * refreshed and a toast shown; when several match, the last key found in iteration is the one
	 * removed.
	 */
	public static void supprimerCapturePositionGPS(final Position p, boolean afficherDialogVerification) {
		if (afficherDialogVerification) {

			AlertDialog.Builder builder = new AlertDialog.Builder(getPrismActivity());
			builder.setTitle(R.string.titreSupprimerCaptureGps);
			builder.setMessage(R.string.messageSupprimerCaptureGps);

			builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					supprimerCapturePositionGPS(p, false);
				}
			});

			builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			});

			builder.create();
			PrismUtils.afficherDialog(getPrismActivity(), builder.create(), 150, 30);

		} else {
			String key = null;

			for (String localisation : IdentificationControleurFactory.getInstance().getCapturesGPS().keySet()) {
				Position gps = (Position) IdentificationControleurFactory.getInstance().getCapturesGPS().get(localisation);
				if (p.getDate() == gps.getDate()) {
					key = localisation;
				}
			}
			if (key != null) {
				try {
					IdentificationControleurFactory.getInstance().getCapturesGPS().remove(key);
					if (PrismAndroidActivity.getInstance() != null) {
						PrismAndroidActivity.getInstance().miseAJourLibelleCaptureGPS();
					}
					Toast toast = Toast.makeText(PrismApplication.getContext(), R.string.clearposition,
							Toast.LENGTH_LONG);
					toast.show();
				} catch (Exception e) {
					Log.e(LOGCAT_TAG, "", e);
				}
			}

		}

	}

	/**
	 * Clears every capture and confirms by toast.
	 */
	public static void supprimerCapturesPositionGPS() {
		IdentificationControleurFactory.getInstance().getCapturesGPS().clear();
		Toast toast = Toast.makeText(PrismApplication.getContext(), R.string.clearpositions, Toast.LENGTH_LONG);
		toast.show();
	}

	public final static boolean aUnAccompagnateur() {
		return !GLS.estVide(IdentificationControleurFactory.getInstance().getAccompagnateur());
	}

	public final static boolean aAutreVehicule() {
		return !GLS.estVide(IdentificationControleurFactory.getInstance().getAutresVehicules());
	}

	/**
	 * A null captures map counts as none, here and in getNbPositionsGPSCapturees.
	 */
	public static boolean aPositionsGPSCapturees() {
		return IdentificationControleurFactory.getInstance().getCapturesGPS() != null
				&& IdentificationControleurFactory.getInstance().getCapturesGPS().size() > 0;
	}

	public static int getNbPositionsGPSCapturees() {
		if (IdentificationControleurFactory.getInstance().getCapturesGPS() == null) {
			return 0;
		} else {
			return IdentificationControleurFactory.getInstance().getCapturesGPS().size();
		}
	}

	/**
	 * Lists the current-position entry first, then the capture keys in map order; picking index 0
	 * passes null to act.action, any other index the stored Position.
	 */
	public static void afficherChoixCaptureGPS(final EvtsActivity act, final View view) {

		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setTitle(R.string.choixcapturegps);
		// Sized to the number of captures plus one, for the current-position entry at index 0.
		final String[] localisations = new String[IdentificationControleurFactory.getInstance().getCapturesGPS().size()
				+ 1];
		localisations[0] = act.getString(R.string.positionactuelle);
		int i = 1;
		for (String localisation : IdentificationControleurFactory.getInstance().getCapturesGPS().keySet()) {
			localisations[i] = localisation;
			i++;

		}
		ArrayAdapter<String> listeCapturesGPS = new ArrayAdapter<String>(act,
				android.R.layout.simple_list_item_1, localisations) {
			@Override
			public View getView(int position,
					View convertView, ViewGroup parent) {
				View v = super.getView(position, convertView, parent);

				TextView tv = (TextView) v;

				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,
						25);

				// Row height is 140 scaled by the screen density, so 280 px at a density of 2.0.
				tv.setHeight((int) (ConfigurationUI.instanceOf().getDensity() * 140));
				tv.setWidth(parent.getWidth());
				tv.setGravity(Gravity.CENTER);
				// Lignes de couleurs alternées
				if ((position % 2) == 1) {
					tv.setBackgroundColor(COULEUR_LIGNE_IMPAIRE);
					tv.setTextColor(Color.parseColor("#000000"));
				} else {
					tv.setBackgroundColor(COULEUR_LIGNE_PAIRE);
					tv.setTextColor(Color.parseColor("#000000"));
				}
				return tv;
			}
		};

		builder.setSingleChoiceItems(listeCapturesGPS, -1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, int indice) {
				final Position p = indice > 0 ? (Position) IdentificationControleurFactory.getInstance().getCapturesGPS()
						.get(localisations[indice]) : null;
				act.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (p != null) {
							act.action(-1, p);
						} else {
							act.action(-1, null);
						}
						try {
							dialog.dismiss();
						} catch (Exception e) {
						}

					}
				});

			}
		});
		builder.setCancelable(false);

		PrismUtils.afficherDialog(act, builder.create(), 200, 50);
	}

	/**
	 * Builds "axis - PR+abscissa (commune) ", skipping empty parts and a PR of "-1". Example: axis
	 * "A1", PR "12", abscissa "300" and commune "Ville" give "A1 - 12+300 (Ville) ".
	 */
	public static String toString(HttpCommunication.RetourLocalisationPr resultat) {
		StringBuffer buffer = new StringBuffer();
		if (resultat != null) {
			if (!GLS.estVide(resultat.axe)) {
				String separateur = (buffer.length() > 0) ? " - " : "";
				buffer.append(separateur);
				buffer.append(resultat.axe);
			}
			if (!GLS.estVide(resultat.pr) && !resultat.pr.equals("-1")) {
				String separateur = (buffer.length() > 0) ? " - " : "";
				buffer.append(separateur);
				buffer.append(resultat.pr);
				buffer.append("+");
				buffer.append(resultat.abscissepr);
			}
			if (!GLS.estVide(resultat.commune)) {
				buffer.append(" (" + resultat.commune + ") ");
			}
		}

		return buffer.toString();
	}

	/**
	 * Returns whether entry is allowed right now, showing the refusal dialog when it is not.
	 */
	public static boolean dialogPeutCreerDesEvenementsEnRoulant() {
		if (!peutCreerDesEvenementsEnRoulant()) {
			afficherDialogInterdictionSaisieEnRoulant();
			return false;
		}
		return true;
	}

	/**
	 * Allowed when driving entry is permitted, otherwise only while stopped.
	 */
	public static boolean peutCreerDesEvenementsEnRoulant() {
		if (PrismUtils.peutSaisirEnRoulant()) {
			return true;
		} else {
			return !PrismUtils.estEnTrainDeRouler();
		}

	}

	public static boolean isSQLBarreauVHEnable() {
		return ConfigurationControleurFactory.getInstance().isSQLiteBarreauVHEnabled();
	}

	/**
	 * Same reading as getCartoVersion, for prism_barreau_vh_<zone>.ver.
	 */
	public static String getSQLBarreauVersion() {
		Context ctx = PrismApplication.getContext();
		String version = "";
		try {
			String nomFichier = getCheminStockageSystem() + File.separator + "carto" + File.separator
					+ "prism_barreau_vh_" + ConfigurationControleurFactory.getInstance().getZoneRoutiere() + ".ver";
			File versionFile = new File(nomFichier);
			if (versionFile.exists()) {
				BufferedReader reader = new BufferedReader(new FileReader(nomFichier));
				try {
					version = reader.readLine();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {

		}
		return version;
	}

	/**
	 * Reads BarreauVH_<zone>.ver from the databases directory, taken as the sibling of the app's
	 * files directory: a files path ending in "/files" becomes the same parent followed by
	 * "/databases/".
	 */
	public static String getSQLBarreauVersion(Context ctx) {
		PrismApplication.getContext();
		String path = ctx.getFilesDir().getPath();
		String sqlitePathData = path.substring(0, path.lastIndexOf("/")) + "/databases/";
		String version = "";
		try {
			String nomFichier = sqlitePathData + "BarreauVH_"
					+ ConfigurationControleurFactory.getInstance().getZoneRoutiere() + ".ver";
			File versionFile = new File(nomFichier);
			if (versionFile.exists()) {
				BufferedReader reader = new BufferedReader(new FileReader(nomFichier));
				try {
					version = reader.readLine();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

	public static String getVersionSQLBarreauMin() {
		return (String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("barreauvh.minVersionSQLBarreauVH");
	}

	public static boolean isBarreauxVHTestCCHMax() {
		return getBoolean((String) IdentificationControleurFactory.getInstance().getConfigurationMap()
				.get("barreauvh.cch.max"), true);
	}

	public static boolean isBarreauxVHForceMiseAJourDate() {
		return getBoolean((String) IdentificationControleurFactory.getInstance().getConfigurationMap()
				.get("barreauvh.cch.forceupdate"), true);
	}

	public static boolean isBarreauxVHForceMiseAJourReferentiel() {
		return getBoolean((String) IdentificationControleurFactory.getInstance().getConfigurationMap()
				.get("barreauvh.SQLBarreauVH.forceupdate"), false);
	}

	public static boolean isAffichageBarreauVHCarto() {
		return getBoolean((String) IdentificationControleurFactory.getInstance().getConfigurationMap().get("barreauvh.affiche"), false);
	}

	/**
	 * Road bars are shown in VH mode only, and need both the barreaux option and
	 * "barreauvh.affiche".
	 */
	public static boolean peutAfficherBarreauxVHCarto() {
		return estEnVH() && ConfigurationControleurFactory.getInstance().isBarreauxEnable() && isAffichageBarreauVHCarto();
	}

	public static boolean isSQLBassinOrageEnable() {
		return ConfigurationControleurFactory.getInstance().isSQLiteBassinOrageEnabled();
	}

	/**
	 * Same reading as getCartoVersion, for bassin_orage_<zone>.ver.
	 */
	public static String getSQLBassinOrageVersion() {
		Context ctx = PrismApplication.getContext();
		String version = "";
		try {
			String nomFichier = getCheminStockageSystem() + File.separator + "carto" + File.separator
					+ "bassin_orage_" + ConfigurationControleurFactory.getInstance().getZoneRoutiere()
					+ ".ver";
			File versionFile = new File(nomFichier);
			if (versionFile.exists()) {
				BufferedReader reader = new BufferedReader(new FileReader(nomFichier));
				try {
					version = reader.readLine();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {

		}
		return version;
	}

	public static String getVersionSQLBassinOrageMin() {
		return (String) IdentificationControleurFactory.getInstance().getConfigurationMap()
				.get("bassinorage.minVersion");
	}

	/**
	 * Wraps each loaded vehicle for a picker, without filtering; getCircuitsPourSaisie does the
	 * same for circuits.
	 */
	public static List<VehiculeChoix> getVehiculesPourSaisie() {

		List<Vehicule> vehicules = IdentificationControleurFactory.getInstance().getVehicules();
		List<VehiculeChoix> vehiculesChoix = new ArrayList<VehiculeChoix>(vehicules.size());
		for (Vehicule vehicule : vehicules) {
			vehiculesChoix.add(new VehiculeChoix(vehicule));
		}
		return vehiculesChoix;
	}

	public static List<CircuitChoix> getCircuitsPourSaisie() {

		List<Circuit> circuits = IdentificationControleurFactory.getInstance().getCircuits();
		List<CircuitChoix> circuitChoix = new ArrayList<CircuitChoix>(circuits.size());
		for (Circuit circuit : circuits) {
			circuitChoix.add(new CircuitChoix(circuit));
		}
		return circuitChoix;

	}

	/**
	 * Returns a list with a "none" entry first at each level: tunnels, tubes of tunnels that have
	 * tubes, and points of tubes that have points. The sentinels go into the DeepCopy.copy result
	 * rather than into the list getTunnels returns.
	 */
	public static List<Tunnel> getTunnelsPourListe() {
		List<Tunnel> resultat = DeepCopy.copy(getTunnels());
		for (Tunnel tunnel : resultat) {
			if (!GLS.estVide(tunnel.getTubes())) {
				for (Tube tube : tunnel.getTubes()) {
					if (!GLS.estVide(tube.getPp())) {
						tube.getPp().add(0, AucunPointParticulier.getInstance());
					}
				}
				tunnel.getTubes().add(0, AucunTube.getInstance());
			}
		}
		resultat.add(0, AucunTunnel.getInstance());
		return resultat;
	}

	/**
	 * Copy of the tubes with the "none" tube first; getPointsParticulierPourListe does the same
	 * for points.
	 */
	public static List<Tube> getTubesPourListe(List<Tube> tubes) {
		List<Tube> resultat = DeepCopy.copy(tubes);
		resultat.add(0, AucunTube.getInstance());
		return resultat;
	}

	public static List<PointParticulier> getPointsParticulierPourListe(List<PointParticulier> pointsParticuliers) {
		List<PointParticulier> resultat = DeepCopy.copy(pointsParticuliers);
		resultat.add(0, AucunPointParticulier.getInstance());
		return resultat;
	}

	/**
	 * Tunnels from the business data under "tunnels", empty when absent or unreadable.
	 */
	public static List<Tunnel> getTunnels() {

		List<Tunnel> tunnels = null;
		try {
			Map<String, Object> donnees = IdentificationControleurFactory.getInstance().getDonneesMetiers();
			if (donnees != null && donnees.containsKey("tunnels")) {
				tunnels = (List<Tunnel>) donnees.get("tunnels");
			}
		} catch (Exception e) {
			Log.e("PRISMUTILS", "ERREUR DONNEES METIERS TUNNELS", e);
		}
		if (tunnels == null) {
			tunnels = new ArrayList<>();
		}
		return tunnels;
	}

	/**
	 * Patrol parameters from the business data under "mce.parametrePatrouille", empty when absent.
	 * getParametragePatrouille reads the same key from the configuration map as a string instead.
	 */
	public static List<ParametrePatrouille> getParametresPatrouille() {
		List<ParametrePatrouille> parametres = null;
		try {
			Map<String, Object> donnees = IdentificationControleurFactory.getInstance().getDonneesMetiers();
			if (donnees != null && donnees.containsKey("mce.parametrePatrouille")) {
				parametres = (List<ParametrePatrouille>) donnees.get("mce.parametrePatrouille");
			}
		} catch (Exception e) {
			Log.e("PRISMUTILS", "ERREUR DONNEES METIERS PARAMETRES PATROUILLES", e);
		}
		if (parametres == null) {
			parametres = new ArrayList<>();
		}
		return parametres;
	}

	/**
	 * Parameters of the selected module for one entry type; these helpers need a selected module.
	 */
	public static List<ParametrePatrouille> getParametresPatrouilleFinService() {
		return getParametresPatrouille(IdentificationControleurFactory.getInstance().getModuleMetier().getCode(),
				ParametrePatrouille.TypeSaisie.FIN_SERVICE);
	}

	public static List<ParametrePatrouille> getParametresPatrouillePriseService() {
		return getParametresPatrouille(IdentificationControleurFactory.getInstance().getModuleMetier().getCode(),
				ParametrePatrouille.TypeSaisie.PRISE_SERVICE);

	}

	/**
	 * Prise-service parameters not yet present in the intervention parameters, that is those still
	 * to be entered when the module starts.
	 */
	public static List<ParametrePatrouille> getParametresPatrouilleLancementModule() {
		List<ParametrePatrouille> parametres = new ArrayList<ParametrePatrouille>();
		for (ParametrePatrouille parametre : getParametresPatrouillePriseService()) {
			if (!getParametresActionInterventions().containsKey(parametre.getNom())) {
				parametres.add(parametre);
			}
		}
		return parametres;
	}

	public static List<ParametrePatrouille> getParametresPatrouilleOptionnels() {
		return getParametresPatrouille(IdentificationControleurFactory.getInstance().getModuleMetier().getCode(),
				ParametrePatrouille.TypeSaisie.OPTION_MODULE);
	}

	/**
	 * Returns the "transfert-debut" option of the selected module only when its field type is
	 * ACTION; otherwise null, which makes afficherTransfertDebut show nothing.
	 */
	public static ParametrePatrouille getParametresPatrouilleOptionnelsTransfertDebut() {
		List<ParametrePatrouille> listeTransfertDebut = getParametresPatrouille(
				IdentificationControleurFactory.getInstance().getModuleMetier().getCode(),
				ParametrePatrouille.TypeSaisie.OPTION_MODULE, "transfert-debut");

		if (!GLS.estVide(listeTransfertDebut)
				&& listeTransfertDebut.get(0).getTypeChamp().getCode() == ParametrePatrouille.TypeChamp.ACTION.getCode()) {
			return listeTransfertDebut.get(0);
		}
		return null;
	}

	public static ParametrePatrouille getParametresPatrouilleOptionnelsTransfertFin() {
		List<ParametrePatrouille> listeTransfertDebut = getParametresPatrouille(
				IdentificationControleurFactory.getInstance().getModuleMetier().getCode(),
				ParametrePatrouille.TypeSaisie.OPTION_MODULE, "transfert-fin");

		if (!GLS.estVide(listeTransfertDebut)
				&& listeTransfertDebut.get(0).getTypeChamp().getCode() == ParametrePatrouille.TypeChamp.ACTION.getCode()) {
			return listeTransfertDebut.get(0);
		}

		return null;
	}

	/**
	 * Looks up autreNomParametre in the selected module, for any entry type, and derives a copy
	 * named after the parent.
	 */
	public static ParametrePatrouille getParametrePatrouilleDynamique(ParametrePatrouille patrouilleParent, String autreNomParametre) {
		List<ParametrePatrouille> parametres = getParametresPatrouille(getModuleMetierSelectionne().getCode(),
				null, autreNomParametre);
		if (!GLS.estVide(parametres)) {
			return getParametrePatrouilleDynamique(patrouilleParent, parametres.get(0));
		}
		return null;
	}

	/**
	 * Copy of the source renamed "<parent>-<source>", so "pneus" under "vehicule" becomes
	 * "vehicule-pneus"; null when either is null.
	 */
	public static ParametrePatrouille getParametrePatrouilleDynamique(ParametrePatrouille patrouilleParent,
			ParametrePatrouille patrouilleSource) {
		if (patrouilleParent != null && patrouilleSource != null) {
			ParametrePatrouille patrouilleCopie = DeepCopy.copy(patrouilleSource);
			patrouilleCopie.setNom(patrouilleParent.getNom().concat("-").concat(patrouilleSource.getNom()));
			return patrouilleCopie;
		}
		return null;
	}

	/**
	 * Checks for a module-5 prise-service parameter named "dateDeclenchementEvenement"; when
	 * present, miseAJourDeclenchementEvenementAgent does not back-date reinforcements.
	 */
	public static boolean aParametrePatrouilleSaisieHeureDepartBaseInterventionPriseService() {
		return !GLS.estVide(getParametresPatrouille(5, ParametrePatrouille.TypeSaisie.PRISE_SERVICE,
				"dateDeclenchementEvenement"));
	}

	public static List<ParametrePatrouille> getParametresPatrouille(
			int module,
			ParametrePatrouille.TypeSaisie typeSaisie) {
		return getParametresPatrouille(module, typeSaisie, null);
	}

	/**
	 * Filters patrol parameters by module, where entries with module -1 apply to every module, and
	 * optionally by exact name and entry type; a null filter accepts anything. On error, the
	 * entries kept so far are returned.
	 */
	public static List<ParametrePatrouille> getParametresPatrouille(
			int module,
			ParametrePatrouille.TypeSaisie typeSaisie,
			String autreNomParametre) {
		List<ParametrePatrouille> parametres = new ArrayList<>();
		try {
			for (ParametrePatrouille p : getParametresPatrouille()) {

				// Si le code module métier n'a pas été défini ou si c'est le même module métier qui a été sélectionné,
				// on affiche le champ
				// sinon on ne l'affiche pas
				if ((p.getModule() == -1 || p.getModule() == module) &&
						(autreNomParametre == null
								|| (autreNomParametre != null && autreNomParametre.equals(p.getNom())))
						&&
						(typeSaisie == null || (typeSaisie != null && typeSaisie.equals(p.getTypeSaisie())))

				) {
					parametres.add(p);
				}
			}
		} catch (Exception e) {
			Log.e("PRISMUTILS", "ERREUR DONNEES METIERS PARAMETRES PATROUILLES FILTRES", e);

		}

		return parametres;
	}

	/**
	 * Directions per axis under "gestionDirections"; the "*" axis is the fallback that
	 * getDirection tries.
	 */
	public static Map<String, List<Direction>> getDirections() {
		Map<String, List<Direction>> directions = null;
		try {
			Map<String, Object> donnees = IdentificationControleurFactory.getInstance().getDonneesMetiers();
			if (donnees != null && donnees.containsKey("gestionDirections")) {
				directions = (Map<String, List<Direction>>) donnees.get("gestionDirections");
			}
		} catch (Exception e) {
			Log.e("PRISMUTILS", "ERREUR DONNEES METIERS ASTREINTES", e);
		}

		if (directions == null) {
			directions = new HashMap<>();
		}
		return directions;

	}

	/**
	 * Uses the location's axis and start PR.
	 */
	public static Direction getDirection(ValeurChampLocalisation localisation) {
		return getDirection(localisation.getAxe(), localisation.getPrDebut(), localisation.getAbsPrDebut());
	}

	/**
	 * Picks an axis's direction at a PR. Without a PR (both -1) the first direction is returned.
	 * Otherwise a direction whose range contains the PR wins, the last one in the list if several
	 * do; failing that, a direction without start PR is the default; failing that, the "*" axis is
	 * tried. An axis with no directions also falls back to "*"; an empty axis gives null.
	 */
	public static Direction getDirection(String axe, int pr, int absPr) {
		if (!GLS.estVide(axe)) {
			List<Direction> directions = getDirections().get(axe);
			if (!GLS.estVide(directions)) {
				if (pr == -1 && absPr == -1) {
					if (!MetierCommun.aPlusDunElement(directions)) {
						return directions.get(0);
					} else {
						return directions.get(0);
					}
				} else {
					Direction trouve = null;
					Direction defaut = null;
					for (Direction direction : directions) {
						// Directions with an unset start PR or abscissa are never range-tested;
						// the last such direction becomes the default.
						if (direction.getPrDebut() == -1 || direction.getAbscissePrDebut() == -1) {
							defaut = direction;
						} else if (contient(direction, pr, absPr)) {
							trouve = direction;
						}
					}
					if (trouve != null) {
						return trouve;
					} else if (defaut != null) {
						return defaut;
					} else if (!GLS.egal(axe, "*")) {
						// The recursion ends after one step, because the "*" call does not fall
						// back again.
						return getDirection("*", -1, -1);
					}
				}
			} else if (!GLS.egal(axe, "*")) {
				return getDirection("*", -1, -1);
			}
		}
		return null;
	}

	public static void remplirCaracteristiques(ValeurChampLocalisation loc) {
		Map<String, Map<String, List<Troncon>>> troncons = getCaracteristiquesRoutes();
		remplirCaracteristiques(troncons, loc);
	}

	/**
	 * Sets the category and traffic classes from the "categorie" and "trafic" section lists of the
	 * location's axis, looked up at its start PR; a missing or empty list gives "" for that
	 * characteristic.
	 */
	public static void remplirCaracteristiques(Map<String, Map<String, List<Troncon>>> troncons, ValeurChampLocalisation loc) {
		if (troncons.containsKey("categorie")) {
			List<Troncon> listeTroncon = troncons.get("categorie").get(loc.getAxe());
			if (listeTroncon != null && !listeTroncon.isEmpty()) {
				loc.setCategorie(getCaracteristiqueLocalisation(listeTroncon, loc.getPrDebut(), loc.getAbsPrDebut()));
			} else {
				loc.setCategorie("");
			}
		} else {
			loc.setCategorie("");
		}
		if (troncons.containsKey("trafic")) {
			List<Troncon> listeTroncon = troncons.get("trafic").get(loc.getAxe());
			if (listeTroncon != null && !listeTroncon.isEmpty()) {
				loc.setTrafic(getCaracteristiqueLocalisation(listeTroncon, loc.getPrDebut(), loc.getAbsPrDebut()));
			} else {
				loc.setTrafic("");
			}
		} else {
			loc.setTrafic("");
		}
	}

	/**
	 * Returns the classification of the first section containing the PR, or "" when none does. The
	 * list must be non-empty, since the first element is read before the end test;
	 * remplirCaracteristiques checks that.
	 */
	public static String getCaracteristiqueLocalisation(List<Troncon> listeTroncon, int pr, int absoluePr) {
		int i = 0;

		String resultat = "";
		boolean trouve = false;
		boolean terminer = false;
		while (!trouve && !terminer) {
			Troncon t = listeTroncon.get(i);
			if (contient(t, pr, absoluePr)) {
				trouve = true;
				resultat = t.getClassification();
			}
			i++;
			terminer = (i == listeTroncon.size());
		}
		return resultat;
	}

	/**
	 * Inclusive containment on PR references: equal to either bound, or after the start and before
	 * the end, per LocalisantPr. Example: a section from 10+0 to 12+500 contains 10+0, 11+200 and
	 * 12+500.
	 */
	public static boolean contient(Troncon t, int pr, int absoluePr) {
		int prDebut = t.getPrDebut();
		int absoluePrDebut = t.getAbscissePrDebut();
		int prFin = t.getPrFin();
		int absoluePrFin = t.getAbscissePrFin();

		LocalisantPr localisant = new LocalisantPr(pr, absoluePr);
		LocalisantPr localisantDebut = new LocalisantPr(prDebut, absoluePrDebut);
		LocalisantPr localisantFin = new LocalisantPr(prFin, absoluePrFin);
		return (localisant.equals(localisantDebut, true) ||
				localisant.equals(localisantFin, true)) || (localisant.estApres(localisantDebut) &&
						localisant.estAvant(localisantFin));
	}

	/**
	 * Valid when year, month and day are all non-negative and setting them on a calendar does not
	 * throw; a failure is logged with the field name.
	 */
	public static boolean isDateValide(ChampDate champ) {
		if (champ != null && champ.getAnnee() > -1 && champ.getMois() > -1 && champ.getJour() > -1) {
			Calendar date = GregorianCalendar.getInstance();
			try {
				date.set(champ.getAnnee(), champ.getMois(), champ.getJour());
				return true;
			} catch (Exception e) {
				PrismLogs.log("erreur date " + champ.getNom() + " - " + champ.getAnnee() + "-" + champ.getMois() + "-"
						+ champ.getJour(), e);
				return false;
			}
		}
		return false;
	}

	/**
	 * With a connected Scoop session the application context is returned, otherwise the main
	 * activity, which is null until it has been created.
	 */
	public static Context getPrismContext() {

		if (ConfigurationControleurFactory.getInstance().isScoopActive()
				&& ScoopService.getInstance() != null
				&& ScoopService.getInstance().getScoopConnection() != null) {
			return PrismApplication.getContext();
		} else {
			return PrismAndroidActivity.getInstance();
		}
	}

	/**
	 * Returns the main activity instance in both branches; the Scoop branch only adds an error log
	 * when it is missing.
	 */
	public static Activity getPrismActivity() {
		if (ConfigurationControleurFactory.getInstance().isScoopActive()
				&& ScoopService.getInstance() != null
				&& ScoopService.getInstance().getScoopConnection() != null) {
			if (PrismAndroidActivity.getInstance() == null) {
				Log.e(LOGCAT_TAG, "ERR PRISM ACT NULL");
				return null;
			} else {
				return PrismAndroidActivity.getInstance();
			}

		} else {
			return PrismAndroidActivity.getInstance();
		}
	}

	/**
	 * Creates <external files>/prism/logs/ when needed and returns its path with a trailing slash.
	 */
	public static String getCheminLogs() {
		File externalFilesDir = getPrismContext().getExternalFilesDir(null);
		externalFilesDir.getClass();
		String nomDossier = externalFilesDir
				.getAbsolutePath().concat("/prism/logs/");
		File toFile = new File(nomDossier);
		toFile.mkdirs();
		return nomDossier;
	}

	/**
	 * Asks for coarse, then fine location, with request codes 0 and 1; requestPermission decides
	 * when a request is skipped.
	 */
	public static void requestPermissions(Activity act) {
		requestPermission(act, Manifest.permission.ACCESS_COARSE_LOCATION, 0);
		requestPermission(act, Manifest.permission.ACCESS_FINE_LOCATION, 1);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static boolean checkPermission(Context context, String permission) {
		return ContextCompat.checkSelfPermission(context, permission) ==
				PackageManager.PERMISSION_GRANTED;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static boolean checkPermissionGPS(Context context) {
		// GPS needs both fine and coarse location granted.
		return checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
				checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	/**
	 * Requests only when the permission is missing and the system does not advise showing a
	 * rationale first; when it does, nothing is asked here.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void requestPermission(Activity act, String permission, int requestCodePermission) {
		if (ContextCompat.checkSelfPermission(act, permission) !=
				PackageManager.PERMISSION_GRANTED &&
				!ActivityCompat.shouldShowRequestPermissionRationale(act, permission)) {

			ActivityCompat.requestPermissions(act, new String[] { permission }, requestCodePermission);
		}
	}

	/**
	 * Yes restarts the main activity and No quits it; buttons are 250 high with font size 25.
	 */
	public static void alertePermissions(Activity act) {
		PrismUtils.afficherDialog(act,
				new AlertDialog
						.Builder(act)
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setTitle(R.string.titrePermissions)
						.setMessage(R.string.libellePermissions)
						.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int which) {
								PrismAndroidActivity.getInstance().restart();
							}
						})
						.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int which) {
								PrismAndroidActivity.getInstance().quitter();
							}
						}).create(),
				250, 25);
	}

	/**
	 * Retourne le chemin de sockage en fonction de la version d'android
	 */
	public static String getCheminStockageSystem() {
		// From Android Q the app-specific external directory is used, on older versions the shared
		// external storage root; map version files sit under <this>/carto.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			return PrismApplication.getContext().getExternalFilesDir(null).getAbsolutePath();
		} else {
			return Environment
					.getExternalStorageDirectory()
					.getAbsolutePath();
		}
	}

	/**
	 * Opens the system installer for the APK of the same name in the app's external files
	 * directory; only the name of fichierApk is used. From Android N the file is passed as a
	 * FileProvider URI under PROVIDER with read and write grants; earlier versions pass a file
	 * URI. Failures are printed and not thrown.
	 */
	public static void installApk(Context appContext, File fichierApk) {

		try {
			File externalPath = appContext.getExternalFilesDir(null);
			externalPath.getClass();
			String nomDossierStockageApk = externalPath
					.getAbsolutePath();

			File nouveauFichierApkPourInstallation = new File(
					nomDossierStockageApk + "/" + fichierApk.getName());

			Intent intent = new Intent(Intent.ACTION_VIEW);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				Uri photoURI =
						FileProvider.getUriForFile(appContext, PrismUtils.PROVIDER,
								nouveauFichierApkPourInstallation);
				intent.setDataAndType(photoURI, "application/vnd.android.package-archive");

				List<ResolveInfo> resInfoList =
						appContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

				for (ResolveInfo resolveInfo : resInfoList) {
					appContext.grantUriPermission(appContext.getApplicationContext().getPackageName() + ".provider", photoURI,
							Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				}
				intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

			} else {
				intent.setAction(Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
				intent.setDataAndType(Uri.fromFile(nouveauFichierApkPourInstallation),
						"application/vnd.android.package-archive");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			appContext
					.startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Uri uriFromFile(Context ctx, File fichier) {
		return Uri.fromFile(fichier);
	}
}
