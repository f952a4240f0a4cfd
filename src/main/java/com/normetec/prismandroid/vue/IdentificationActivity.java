/*
 * Runs the login screen. A background thread loads the configured defaults and the lists of
 * delegations, centres, users and vehicles. The UI thread then fills cascading spinners: choosing
 * a delegation (and, in profile mode, an activity) rebuilds the centre list, and choosing a centre
 * rebuilds the driver, vehicle, companion and extra-vehicle lists. Positions saved in
 * onSaveInstanceState are replayed after a rotation until the user touches the centre spinner, and
 * configured defaults preselect entries and hide their rows. After loading, installed and minimum
 * versions are compared so that app, map, VH and storm-basin downloads can be offered, which
 * onUpdateTaskComplete installs or unzips. verifierLogin hands the choices to the identification
 * controller, and leaving in offline mode with pending files first waits for network and a last
 * sync.
 */
package com.normetec.prismandroid.vue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.mockgps.PrismMockProvider;
import com.normetec.prismandroid.model.Activite;
import com.normetec.prismandroid.model.Centre;
import com.normetec.prismandroid.model.Delegation;
import com.normetec.prismandroid.model.Utilisateur;
import com.normetec.prismandroid.model.Vehicule;
import com.normetec.prismandroid.model.Version;
import com.normetec.prismandroid.scoop.ScoopUtils;
import com.normetec.prismandroid.service.identification.IIdentificationControleur;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.service.preferences.ConfigurationUI;
import com.normetec.prismandroid.service.ressources.RessourcesControleurFactory;
import com.normetec.prismandroid.service.scoop.ScoopService;
import com.normetec.prismandroid.service.synchro.SynchroControleurFactory;
import com.normetec.prismandroid.stacktraces.DefaultExceptionHandler;
import com.normetec.prismandroid.update.OnUpdateTaskCompleteListener;
import com.normetec.prismandroid.update.UpdateCartoTask;
import com.normetec.prismandroid.update.UpdateTask;
import com.normetec.prismandroid.update.UpdateTaskManager;
import com.normetec.prismandroid.vue.menu.IdentificationMenuListAdapter;
import com.normetec.prismandroid.vue.menu.MenuListAdapter;
import com.normetec.prismandroid.vue.util.AndroidUtils;
import com.normetec.prismandroid.vue.util.AucunCentre;
import com.normetec.prismandroid.vue.util.ChoixSelectionConst;
import com.normetec.prismandroid.vue.util.MultiSpinner;
import com.normetec.prismandroid.vue.util.MySpinnerAdapter;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismandroid.vue.util.SelectionCentre;
import com.normetec.prismandroid.vue.util.SelectionDelegation;
import com.normetec.prismandroid.vue.util.SelectionProfil;
import com.normetec.prismandroid.vue.util.SelectionUtilisateur;
import com.normetec.prismandroid.vue.util.SelectionVehicule;
import com.normetec.prismandroid.vue.util.SplitUtilisateur;
import com.normetec.prismandroid.vue.util.SplitVehicule;
import com.normetec.prismandroid.vue.util.VehiculeChoix;
import com.normetec.prismandroid.vue.vh.BarreauManagerFactory;

import gls.outils.GLS;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Implements MultiSpinnerListener only as a no-op, since multi-spinner selections are read at
 * login time, and OnUpdateTaskCompleteListener to receive finished downloads from the
 * UpdateTaskManager built in onCreate.
 */
public class IdentificationActivity extends Activity implements MultiSpinner.MultiSpinnerListener,
		OnUpdateTaskCompleteListener {

	private static final String LOGCAT_TAG = "IdentificationActivity";

	/**
	 * Request code passed when opening preferences; onActivityResult matches on it to finish with
	 * RESULT_RELOAD.
	 */
	private static final int REQUEST_CODE_PREFERENCES = 168941;

	/**
	 * Handler code sent while waiting for network; msg.obj carries a wait description that is
	 * appended to the dialog text.
	 */
	public static final int MSG_WAIT_NETWORK = 2;

	/**
	 * Handler code sent once the network wait ends, switching the dialog back to the loading
	 * message.
	 */
	public static final int MSG_CHARGEMENT = 3;

	/**
	 * Handler code sent while the last synchronisation runs before leaving; msg.obj carries a wait
	 * description.
	 */
	public static final int MSG_ENVOI_DONNES = 4;

	/**
	 * Result code set when the preferences screen returns, instead of RESULT_OK or
	 * RESULT_CANCELED.
	 */
	public static final int RESULT_RELOAD = 2;

	/**
	 * Configured default identifiers for delegation, centre, user and vehicle, written by the
	 * loading thread and matched against list entries to preselect them; an empty string means no
	 * default.
	 */
	private String delegation;

	/**
	 * Bundle keys shared by onSaveInstanceState, the rotation helpers and miseAJourDonneesSynchro;
	 * changing one of them breaks the restore of that field.
	 */
	private static final String KEY_DELEGATION = "delegation";

	private static final String KEY_CENTRE = "centre";

	private String centre;

	private String utilisateur;

	private String vehicule;

	private Button verifierIdentification;

	private Spinner centresSpinner;

	private Spinner chauffeursSpinner;

	private Spinner vehiculesSpinner;

	private Spinner delegationsSpinner;

	private Spinner profilsSpinner;

	private ProgressDialog chargementDialog;

	private ProgressDialog attenteReseau;

	private EditText textMotDePasse;

	private MultiSpinner accompagnateursSpinner;

	private MultiSpinner autresVehiculesSpinner;

	/**
	 * Stop flag for the waiting loops in attendre and attendrePendantDernierTelechargement; it is
	 * set from dialog buttons on the UI thread and polled by worker threads, and each loop resets
	 * it to false when it starts.
	 */
	private boolean cancel = false;

	/**
	 * Becomes true when the configured vehicle was found in updateUI, so that updateData never
	 * rebuilds the vehicle list and loses that preselection.
	 */
	private boolean vehiculeFixe = false;

	/**
	 * Becomes true when the configured user was found in updateUI, so that updateData keeps the
	 * driver adapter and its preselection.
	 */
	private boolean utilisateurParDefaut = false;

	/**
	 * Bundle from a rotation. While it is non-null, every refresh forces the saved positions back
	 * onto the spinners; spinnerOnTouch clears it so that user choices are kept afterwards.
	 */
	private Bundle savedInstanceState;

	/**
	 * The first element is always a SelectionDelegation placeholder, which is why real delegations
	 * are tested with position > 0 throughout.
	 */
	private List<Delegation> delegations;

	/**
	 * Centres grouped by activity. When this map is non-empty and the "activites" action is
	 * enabled, the screen switches to profile mode.
	 */
	private Map<Activite, List<Centre>> centresParActivite;

	/**
	 * A null value means loading failed; the UI step then shows the loading error dialog instead
	 * of building the spinners.
	 */
	private List<Utilisateur> utilisateurs;

	private List<VehiculeChoix> vehicules;

	/**
	 * Profile mode: centres are limited to those of the selected activity, and the first real
	 * vehicle and the activity's driver are picked automatically.
	 */
	private boolean gestionParProfil;

	/**
	 * Stays null when a Scoop connection exists; lancerTache then ignores every update request.
	 */
	private UpdateTaskManager mAsyncTaskManager;

	/**
	 * Receives progress messages from worker threads and rewrites the text of chargementDialog.
	 * The dialog must already exist when a message arrives, because each branch dereferences it
	 * without a check.
	 */
	final Handler hAttenteReseau = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_WAIT_NETWORK:
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The text is the connect description followed by the time description
						// carried in msg.obj.
						chargementDialog
								.setMessage(getString(R.string.connectnetworkdesc).concat(msg.obj.toString()));
					}
				});
				break;
			case MSG_ENVOI_DONNES:
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						chargementDialog.setMessage(getString(R.string.lastsynchro).concat(msg.obj.toString()));
					}
				});
				break;
			// Sent after the network wait ends. Loading can no longer be cancelled at this point,
			// so the cancel button is disabled and the dialog is shown again if a cancel click
			// closed it.
			case MSG_CHARGEMENT:
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (IdentificationControleurFactory.getInstance().preinitFileExist()) {
							chargementDialog.setMessage(getResources().getText(R.string.waitloadingusersvehicles));
						} else {
							chargementDialog
									.setMessage(getResources().getText(R.string.waitfirstloadingusersvehicles));
						}
						masquerBoutonAnnuler();
						if (!chargementDialog.isShowing()) {
							chargementDialog.show();
						}
					}

				});
				break;
			}
		}
	};

	/**
	 * Returns false so that the touch still opens the spinner. Dropping the bundle stops
	 * updateData and afficherComposants from forcing rotation positions over what the user is
	 * about to choose.
	 */
	private View.OnTouchListener spinnerOnTouch = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Efface les donnees conservees lors de la rotation de l'ecran
			if (savedInstanceState != null) {
				savedInstanceState = null;
			}
			return false;
		}
	};

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(LOGCAT_TAG, "onCreate");

		setContentView(R.layout.identification);

		// Cancel goes through annuler, so in offline mode with pending files it waits for a last
		// synchronisation before closing.
		Button annuler = findViewById(R.id.cancelIdentification);

		annuler.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				annuler();
			}
		});

		verifierIdentification = findViewById(R.id.acceptIdentification);

		verifierIdentification.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				verifierLogin();
			}
		});

		// Popup menu whose item tags hold a menu id in holder.action, routed to the same
		// onMenuClick as the options menu.
		findViewById(R.id.buttonMenu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final ListPopupWindow window = new ListPopupWindow(IdentificationActivity.this);
				window.setAdapter(new IdentificationMenuListAdapter(IdentificationActivity.this));
				window.setAnchorView(findViewById(R.id.menu_anchor));
				window.setWidth(ListPopupWindow.WRAP_CONTENT);
				window.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
						window.dismiss();
						MenuListAdapter.ViewHolder holder = (MenuListAdapter.ViewHolder) view.getTag();
						onMenuClick(holder.action);
					}
				});
				window.setModal(true);
				window.show();
			}
		});

		// Gestionnaire des taches de mise a jour, uniquement sans connexion scoop
		if (ScoopService.getInstance() == null
				|| ScoopService.getInstance() != null && ScoopService.getInstance().getScoopConnection() == null) {
			// handleRetainedTask reattaches a download that was running before a rotation; the
			// object comes from onRetainNonConfigurationInstance.
			mAsyncTaskManager = new UpdateTaskManager(this, this);
			mAsyncTaskManager.handleRetainedTask(getLastNonConfigurationInstance());
		}

		// The bundle is only stored here, because the spinners are filled after the asynchronous
		// load in onResume, and updateUI reads the positions then.
		this.savedInstanceState = savedInstanceState;

	}

	@Override
	protected void onResume() {
		Log.d(LOGCAT_TAG, "onResume");
		super.onResume();
		// On masque l'app si l'info scoop est activee
		if (ScoopUtils.estInterfaceScoopActivee()) {
			PrismUtils.passerActiviteInvisible(this);
		}
		try {
			// Loading runs on every resume, so the lists, the default preselection and the version
			// checks are refreshed each time the screen comes back to the front.
			chargerDonneesConnexion();
		} catch (Exception e) {
			Log.e(LOGCAT_TAG, "", e);
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the result for request code 100 is handled, and it is only logged; nothing else
		// depends on whether the permission was granted.
		if (requestCode == 100) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Log.i(LOGCAT_TAG, permissions[0] + " accordée");
			} else {
				Log.i(LOGCAT_TAG, permissions[0] + " non accordée");
			}
		}
	}

	/**
	 * Replays the whole saved selection at the end of updateUI. Bundle.getInt yields 0 for a
	 * missing key, which selects the placeholder. The delegationsSpinner check skips the replay
	 * when the views have not been bound yet.
	 */
	private synchronized void miseAJourDonneesSynchro() {
		if (savedInstanceState != null) {
			int indexDelegation = savedInstanceState.getInt(KEY_DELEGATION);
			int indexCentre = savedInstanceState.getInt(KEY_CENTRE);
			int indexUtilisateur = savedInstanceState.getInt("utilisateur");
			int indexVehicule = savedInstanceState.getInt("vehicule");
			String motDePasse = savedInstanceState.getString("password");
			ArrayList<String> accompagnateurs = savedInstanceState.getStringArrayList("accompagnateurs");
			ArrayList<String> autresVehicules = savedInstanceState.getStringArrayList("autresvehicules");
			if (delegationsSpinner != null) {
				delegationsSpinner.setSelection(indexDelegation);
				centresSpinner.setSelection(indexCentre);
				chauffeursSpinner.setSelection(indexUtilisateur);
				vehiculesSpinner.setSelection(indexVehicule);
				accompagnateursSpinner.selectItems(accompagnateurs);
				autresVehiculesSpinner.selectItems(autresVehicules);
				textMotDePasse.setText(motDePasse);
			}
		}
	}

	/**
	 * init is true when a minimum initialisation version is set and the installed version is below
	 * it, for example installed 3.1 against minimum 3.2. The dialog then cannot be dismissed, its
	 * negative button closes the screen, and the download is flagged to reinitialise after
	 * installation.
	 */
	private void afficherMiseAJourAppli(final Version nouvelleVersion, Version versionActuelle) {
		if (AndroidUtils.doitEtreConfigureEnWIFIPourMiseAAJour()) {
			// On a connection that requires WIFI for updates, only a toast is shown and no
			// download is offered.
			Toast.makeText(this,
					"Une mise à jour de prism est disponible mais vous devez être connecté en WIFI pour l'installer",
					Toast.LENGTH_LONG).show();
		} else {
			Version versionMinInitialisation = new Version(PrismUtils.getVersionMinInitialisation());
			final boolean init = !versionMinInitialisation.estNulle()
					&& versionActuelle.estInferieure(versionMinInitialisation);
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setMessage(init ? R.string.majornewupdate : R.string.minornewupdate);
			alertDialog.setTitle("Mise à jour");
			alertDialog.setIcon(android.R.drawable.ic_dialog_info);
			alertDialog.setCancelable(!init);
			alertDialog.setNeutralButton(R.string.updatenow, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					lancerUpdatePrism(ConfigurationControleurFactory.getInstance().getZoneRoutiere(), nouvelleVersion,
							init);
				}
			});
			if (init) {
				alertDialog.setNegativeButton(R.string.closeprism, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						annuler();
					}
				});
			} else {
				alertDialog.setNegativeButton(R.string.updatelater, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
			}
			// A failure while showing the dialog is logged instead of stopping the version checks
			// that follow.
			try {
				PrismUtils.afficherDialog(this, alertDialog);
			} catch (Throwable t) {
				Log.e(LOGCAT_TAG, "err aff dialog", t);
			}
		}
	}

	/**
	 * Vector map update is always blocking: the dialog cannot be cancelled, refusing closes the
	 * screen, and the download is flagged for initialisation.
	 */
	private void afficherMiseAJourCartoVectorielle(final Version nouvelleVersion) {
		if (AndroidUtils.doitEtreConfigureEnWIFIPourMiseAAJour()) {
			Toast.makeText(this,
					"Une mise à jour des couches vectorielles est disponible mais vous devez être connecté en WIFI pour l'installer",
					Toast.LENGTH_LONG).show();
		} else {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(IdentificationActivity.this);
			alertDialog.setMessage(R.string.newcartovectorielleupdate);
			alertDialog.setTitle("Mise à jour de la cartographie");
			alertDialog.setIcon(android.R.drawable.ic_dialog_info);
			alertDialog.setCancelable(false);
			alertDialog.setNeutralButton(R.string.updatenow, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					lancerUpdateCartoPrism(ConfigurationControleurFactory.getInstance().getZoneRoutiere(),
							nouvelleVersion, true, "vectorielle");
				}
			});
			alertDialog.setNegativeButton(R.string.closeprism, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					annuler();
				}
			});
			PrismUtils.afficherDialog(this, alertDialog);
		}
	}

	/**
	 * Background map update is optional: the dialog can be dismissed or postponed, and the
	 * download is not flagged for initialisation.
	 */
	private void afficherMiseAJourCartoFond(final Version nouvelleVersion) {
		if (AndroidUtils.doitEtreConfigureEnWIFIPourMiseAAJour()) {
			Toast.makeText(this,
					"Une mise à jour du fond carto est disponible mais vous devez être connecté en WIFI pour l'installer",
					Toast.LENGTH_LONG).show();
		} else {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(IdentificationActivity.this);
			alertDialog.setMessage(R.string.newcartofondupdate);
			alertDialog.setTitle("Mise à jour de la cartographie");
			alertDialog.setIcon(android.R.drawable.ic_dialog_info);
			alertDialog.setCancelable(true);
			alertDialog.setNeutralButton(R.string.updatenow, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					lancerUpdateCartoPrism(ConfigurationControleurFactory.getInstance().getZoneRoutiere(),
							nouvelleVersion, false, "fond");
				}
			});
			alertDialog.setNegativeButton(R.string.updatelater, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			PrismUtils.afficherDialog(this, alertDialog);
		}
	}

	/**
	 * The VH reference update becomes blocking only when the configuration forces it; the same
	 * flag then drives initialisation after installation.
	 */
	private void afficherMiseAJourSQLBarreau(final Version nouvelleVersionSQLBarreau) {
		AlertDialog.Builder alertDialog;
		if (AndroidUtils.doitEtreConfigureEnWIFIPourMiseAAJour()) {
			Toast.makeText(this,
					"Une mise à jour du référentiel VH est disponible mais vous devez être connecté en WIFI pour l'installer",
					Toast.LENGTH_LONG).show();
		} else {
			final boolean init = PrismUtils.isBarreauxVHForceMiseAJourReferentiel();
			alertDialog = new AlertDialog.Builder(IdentificationActivity.this);
			alertDialog.setMessage(R.string.newbarreauvhupdate);
			alertDialog.setTitle("Mise à jour du référentiel VH");
			alertDialog.setIcon(android.R.drawable.ic_dialog_info);
			alertDialog.setCancelable(!init);
			alertDialog.setNeutralButton(R.string.updatenow, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					lancerUpdateBarreauPrism(ConfigurationControleurFactory.getInstance().getZoneRoutiere(),
							nouvelleVersionSQLBarreau, init, "vh");
				}
			});
			if (init) {
				alertDialog.setNegativeButton(R.string.closeprism, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						annuler();
					}
				});
			} else {
				alertDialog.setNegativeButton(R.string.updatelater, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
			}
			PrismUtils.afficherDialog(this, alertDialog);
		}
	}

	/**
	 * Storm-basin update is optional and never flagged for initialisation.
	 */
	private void afficherMiseAJourSQLBassinOrage(final Version nouvelleVersionSQLBassinOrage) {
		if (AndroidUtils.doitEtreConfigureEnWIFIPourMiseAAJour()) {
			Toast.makeText(this,
					"Une mise à jour des bassins d'orage est disponible mais vous devez être connecté en WIFI pour l'installer",
					Toast.LENGTH_LONG).show();
		} else {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(IdentificationActivity.this);
			alertDialog.setMessage(R.string.newbassinorageupdate);
			alertDialog.setTitle("Mise à jour du référentiel bassin d'orage");
			alertDialog.setIcon(android.R.drawable.ic_dialog_info);
			alertDialog.setCancelable(true);
			alertDialog.setNeutralButton(R.string.updatenow, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					lancerUpdateBassinOragePrism(ConfigurationControleurFactory.getInstance().getZoneRoutiere(),
							nouvelleVersionSQLBassinOrage, false, "bo");
				}
			});
			alertDialog.setNegativeButton(R.string.updatelater, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			PrismUtils.afficherDialog(this, alertDialog);
		}
	}

	/**
	 * Each enabled component is compared with its configured minimum, and a dialog is shown only
	 * when that minimum is non-null and greater than the installed version. The minimum itself is
	 * passed on, so the download targets exactly that version. Several dialogs can be opened by
	 * one call.
	 */
	private void verifierMiseAJour() {
		Version versionApplication = new Version(PrismUtils.getApplicationVersion());
		Version versionMin = new Version(PrismUtils.getVersionMin());
		if (!versionMin.estNulle() && versionMin.estSuperieure(versionApplication)) {
			afficherMiseAJourAppli(versionMin, versionApplication);
		}
		if (PrismUtils.isCartoEnable()) {
			Version versionCartoVectorielle = new Version(PrismUtils.getCartoVectorielleVersion());
			Version versionMinCartoVectorielle = new Version(PrismUtils.getVersionCartoVectorielleMin());
			if (!versionMinCartoVectorielle.estNulle()
					&& versionMinCartoVectorielle.estSuperieure(versionCartoVectorielle)) {
				afficherMiseAJourCartoVectorielle(versionMinCartoVectorielle);
			}
			Version versionCartoFond = new Version(PrismUtils.getCartoFondVersion());
			Version versionMinCartoFond = new Version(PrismUtils.getVersionCartoFondMin());
			if (!versionMinCartoFond.estNulle() && versionMinCartoFond.estSuperieure(versionCartoFond)) {
				afficherMiseAJourCartoFond(versionMinCartoFond);
			}
		}
		if (PrismUtils.isSQLBarreauVHEnable()) {
			Version versionSQLBarreau = new Version(PrismUtils.getSQLBarreauVersion(getApplicationContext()));
			Version versionMinSQLBarreau = new Version(PrismUtils.getVersionSQLBarreauMin());
			if (!versionMinSQLBarreau.estNulle() && versionMinSQLBarreau.estSuperieure(versionSQLBarreau)) {
				afficherMiseAJourSQLBarreau(versionMinSQLBarreau);
			}
		}
		if (PrismUtils.isSQLBassinOrageEnable()) {
			Version versionSQLBassinOrage = new Version(PrismUtils.getSQLBassinOrageVersion());
			Version versionMinSQLBassinOrage = new Version(PrismUtils.getVersionSQLBassinOrageMin());
			if (!versionMinSQLBassinOrage.estNulle()
					&& versionMinSQLBassinOrage.estSuperieure(versionSQLBassinOrage)) {
				afficherMiseAJourSQLBassinOrage(versionMinSQLBassinOrage);
			}
		}
	}

	/**
	 * Builds the archive URL from the zone, the map type and an optional version suffix. For zone
	 * "Z1", type "fond" and a version printing as 2.0, the URL is the base followed by
	 * "Z1/carto//prism_carto_fond_Z1_v2.0.zip". A null version drops the "_v" part.
	 */
	public void lancerUpdateCartoPrism(String zoneRoutiere, Version version, boolean initialiser, String typeCarto) {
		String urlMAJ = PrismUtils.getUrlMajCarto();
		String urlCarto = urlMAJ + zoneRoutiere + "/carto/" + "/prism_carto_" + typeCarto + "_" + zoneRoutiere
				+ (version != null ? "_v" + version.toString() : "") + ".zip";
		// UpdateCartoTask sends completion into the unzip branch of onUpdateTaskComplete rather
		// than the APK install branch.
		UpdateTask updateTask = new UpdateCartoTask(urlCarto, initialiser);
		lancerTache(updateTask);
	}

	/**
	 * Same construction for the VH reference, for example base +
	 * "Z1/barreau//BarreauVH_Z1_v2.0.zip"; the archive is expected to hold entries ending in
	 * "barreau".
	 */
	protected void lancerUpdateBarreauPrism(String zoneRoutiere, Version version, boolean initialiser, String typeMaj) {
		String urlMAJ = PrismUtils.getUrlMajCarto();
		String urlBarreau = urlMAJ + zoneRoutiere + "/barreau/" + "/BarreauVH_" + zoneRoutiere
				+ (version != null ? "_v" + version.toString() : "") + ".zip";
		UpdateTask updateTask = new UpdateCartoTask(urlBarreau, initialiser);
		lancerTache(updateTask);
	}

	/**
	 * Same construction for storm basins, for example base +
	 * "Z1/bassin_orage//bassin_orage_Z1_v2.0.zip", with entries ending in "bassinorage".
	 */
	protected void lancerUpdateBassinOragePrism(String zoneRoutiere, Version version, boolean initialiser,
			String typeMaj) {
		String urlMAJ = PrismUtils.getUrlMajCarto();
		String urlBo = urlMAJ + zoneRoutiere + "/bassin_orage/" + "/bassin_orage_" + zoneRoutiere
				+ (version != null ? "_v" + version.toString() : "") + ".zip";
		UpdateTask updateTask = new UpdateCartoTask(urlBo, initialiser);
		lancerTache(updateTask);
	}

	/** Sans gestionnaire des tâches (connexion Scoop), aucune mise à jour n'est lancée. */
	private void lancerTache(UpdateTask updateTask) {
		if (mAsyncTaskManager != null) {
			// The manager was built with this activity as listener, so a finished task comes back
			// through onUpdateTaskComplete.
			mAsyncTaskManager.setupTask(updateTask);
		}
	}

	/**
	 * Under the PREINIT_ENCOURS lock, picks the dialog to show: the cancellable network-wait
	 * dialog in offline mode without a connection, otherwise the plain loading dialog. Both create
	 * chargementDialog only when it is null, so a dialog that is already open is reused.
	 */
	private void chargerDonneesConnexion() {
		synchronized (IdentificationControleurFactory.PREINIT_ENCOURS) {
			if (PrismUtils.estHorsConnexion() && !AndroidUtils.estConnecte()) {
				afficherDialogAttenteReseau();
			} else {
				afficherDialogChargement();
			}
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The connection is checked again on the worker thread. After waiting for at most
				// the configured time, or until the wait is cancelled, MSG_CHARGEMENT restores the
				// loading text whether or not the network came back.
				if (PrismUtils.estHorsConnexion() && !AndroidUtils.estConnecte()) {
					attendre(PrismUtils.getTempsMaximumAttenteConnexion(), MSG_WAIT_NETWORK);
					Message msg = hAttenteReseau.obtainMessage(MSG_CHARGEMENT, "");
					hAttenteReseau.sendMessage(msg);
				}
				// The four configured identifiers are read before the lists, so the UI step always
				// has non-null strings to match against.
				delegation = ConfigurationControleurFactory.getInstance().getDelegation();
				centre = ConfigurationControleurFactory.getInstance().getCentre();
				vehicule = ConfigurationControleurFactory.getInstance().getVehicule();
				utilisateur = ConfigurationControleurFactory.getInstance().getUtilisateur();
				// The other lists are loaded only when users are available; if users are null,
				// vehicles stay null as well and the UI step shows the error dialog.
				utilisateurs = IdentificationControleurFactory.getInstance().getUtilisateurs();
				if (utilisateurs != null) {
					vehicules = PrismUtils.getVehiculesPourSaisie();
					delegations = getDelegationsPourSaisie();
					centresParActivite = PrismUtils.getCentreParActivite();
				}
				// A failure in the anticipated load is only logged, so the screen still gets
				// built.
				try {
					// Chargements anticipes si necessaires (configurable dans les params de l'appli)
					chargementAnticipe();
				} catch (Exception e) {
					PrismLogs.log("IdentificationActivityerr - chargement anticipe", e);
				}

				if (ScoopUtils.estInterfaceScoopActivee()) {
					// Si l'interface scoop est activee, on passe PRISM en fond d'ecran et, si le service scoop
					// est
					// bien demarre, on le fait initialiser ses metiers
					if (ScoopService.getInstance() != null) {
						ScoopService.getInstance().initialiseMetierEvents();
						// On revient vers l'activite principale (Prism) et on la passe de visible a invisible
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (PrismAndroidActivity.getInstance() != null) {
									PrismUtils.passerActiviteInvisible(PrismAndroidActivity.getInstance());
								}
							}
						});
					} else {
						Log.e(LOGCAT_TAG, "Erreur ScoopService non démarré");
					}
				}
				// The final step runs on the UI thread: the loading dialog is hidden first, then
				// either the version checks and the spinners, or the error dialog.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						masquerDialogChargement();
						if (utilisateurs != null && vehicules != null) {
							verifierMiseAJour();
							updateUI();
						} else {
							afficherDialogErreurChargement();
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Fait des chargements anticipes si necessaires selon les parametres de l'appli.
	 */
	private void chargementAnticipe() {
		// The startup synchronisation needs all of these: loaded configuration, offline or forced
		// mode, an active connection, a fixed delegation, and both users and vehicles loaded.
		if (PrismUtils.configEstChargee()) {
			// Synchro au demarrage si hors connexion ou si forcee par la configuration
			if (PrismUtils.estHorsConnexion() || PrismUtils.forceSynchroEvenementDemarrage()) {
				if (AndroidUtils.estConnecte()) {
					// Uniquement si l'appli est declaree avec une delegation fixe
					if (PrismUtils.aDelegationFixe()) {
						if (utilisateurs != null && vehicules != null) {
							SynchroControleurFactory.getInstance().applicationDemarreHorsConnexion();
						}
					}
				}
			}
		}
	}

	/**
	 * Retourne la liste des délégations (la liste est préfixée par une SelectionDelegation).
	 */
	private List<Delegation> getDelegationsPourSaisie() {
		// Capacity is size + 1 for the placeholder. With no delegations, the list holds only the
		// placeholder, so the spinner stays at position 0 and every dependent field remains
		// disabled.
		List<Delegation> delegations;
		if (IdentificationControleurFactory.getInstance().getDelegations() != null) {
			delegations = new ArrayList<Delegation>(IdentificationControleurFactory.getInstance().getDelegations()
					.size() + 1);
			delegations.add(0, new SelectionDelegation());
			delegations.addAll(IdentificationControleurFactory.getInstance().getDelegations());
		} else {
			delegations = new ArrayList<Delegation>(1);
			delegations.add(0, new SelectionDelegation());
		}
		return delegations;
	}

	/**
	 * Retourne la liste des activités.
	 */
	private List<Activite> getActivitesPourSaisie() {
		// Activities follow the map's keySet iteration order, after a SelectionProfil placeholder
		// at index 0.
		List<Activite> activites;
		if (centresParActivite != null && !centresParActivite.isEmpty()) {
			activites = new ArrayList<Activite>(centresParActivite.keySet().size() + 1);
			activites.add(0, new SelectionProfil());
			for (Activite activite : centresParActivite.keySet()) {
				activites.add(activite);
			}
		} else {
			activites = new ArrayList<Activite>(1);
			activites.add(0, new SelectionProfil());
		}
		return activites;
	}

	/**
	 * Retourne les centres préfixés par une SelectionCentre (suivie d'un AucunCentre si la liste est vide).
	 */
	private List<Centre> getCentresPourSaisie(List<Centre> liste) {
		// A null list is treated like an empty one. For example, with centres [A, B, C], profile
		// mode and activity centres [B], the result is [Selection, B]; an empty input gives
		// [Selection, AucunCentre]. If the filter keeps nothing, only the placeholder remains.
		int size = 0;
		if (liste != null) {
			size = liste.size();
		}
		List<Centre> centresAvecResultat = new ArrayList<Centre>(size + 1);
		centresAvecResultat.add(0, new SelectionCentre());
		if (size > 0) {
			if (gestionParProfil && profilsSpinner.getSelectedItemPosition() > 0) {
				List<Centre> centreParprofil = getCentreParProfil();
				for (Centre centre : liste) {
					if (MetierCommun.estDedans(centreParprofil, centre)) {
						centresAvecResultat.add(centre);
					}
				}
			} else {
				centresAvecResultat.addAll(liste);
			}
		} else {
			centresAvecResultat.add(1, new AucunCentre());
		}
		return centresAvecResultat;
	}

	/**
	 * Retourne la liste des centres pour l'activite selectionnee.
	 */
	private List<Centre> getCentreParProfil() {
		// Map.get returns null when the selected activity is not a key, and that null is passed on
		// to the caller.
		if (profilsSpinner.getSelectedItemPosition() > 0) {
			Activite actPosition = (Activite) profilsSpinner.getSelectedItem();
			return centresParActivite.get(actPosition);
		}
		return new ArrayList<Centre>();
	}

	/**
	 * Retourne la position de l'activite dans la liste des activites.
	 */
	private int getActiviteSelectionnee() {
		return profilsSpinner.getSelectedItemPosition();
	}

	/**
	 * Finds the index of the configured delegation in a list that starts with the placeholder, so
	 * a match is always at least 1. An empty configured value forces -1 whatever the lookup
	 * returned.
	 */
	private int choixDelegation() {
		boolean vide = delegation.equals("");
		int choixDelegation = MetierCommun.getIndiceObjetListe(delegations, delegation);
		if (vide) {
			choixDelegation = -1;
		}
		return choixDelegation;
	}

	/**
	 * Returns -1 when no centre is configured or it is absent from the list. updateUI then keeps
	 * the row visible and falls back to the rotation position.
	 */
	private int choixCentre(List<Centre> centres) {
		int choixCentre = MetierCommun.getIndiceObjetListe(centres, centre);
		if (centre.equals("") || choixCentre == -1) {
			choixCentre = -1;
		}
		return choixCentre;
	}

	/**
	 * In profile mode, the first real vehicle (index 1) is chosen if the adapter has more than the
	 * placeholder; otherwise the configured vehicle is looked up. An empty configured vehicle
	 * always gives -1. For example, profile mode, 3 adapter items and vehicle "V1" give 1, while
	 * vehicle "" gives -1.
	 */
	private int choixVehicule(List<VehiculeChoix> vehiculesAvecResultat) {
		int choixVehiculeIndex = -1;
		if (gestionParProfil) {
			choixVehiculeIndex = vehiculesSpinner.getAdapter().getCount() > 1 ? 1 : -1;
		} else {
			choixVehiculeIndex = MetierCommun.getIndiceObjetListe(vehiculesAvecResultat, vehicule);
		}
		if (vehicule.equals("") || choixVehiculeIndex == -1) {
			choixVehiculeIndex = -1;
		}
		return choixVehiculeIndex;
	}

	/**
	 * Same rule for the driver: -1 when no user is configured or the user is not in the filtered
	 * list.
	 */
	private int choixUtilisateur(List<Utilisateur> utilisateurAvecResultat) {
		int choixUtilisateurIndex = MetierCommun.getIndiceObjetListe(utilisateurAvecResultat, utilisateur);
		if (utilisateur.equals("") || choixUtilisateurIndex == -1) {
			choixUtilisateurIndex = -1;
		}
		return choixUtilisateurIndex;
	}

	/**
	 * Looks up the driver attached to the selected activity; when none is found, index 0, the
	 * placeholder, is used.
	 */
	private int choixChauffeurActivite(List<Utilisateur> utilisateurs) {
		int choixUtilisateurIndex = PrismUtils.getIndiceUtilisateurActivite(utilisateurs,
				(Activite) profilsSpinner.getSelectedItem());
		if (choixUtilisateurIndex == -1) {
			chauffeursSpinner.getAdapter().getCount();
			choixUtilisateurIndex = 0;
		}
		return choixUtilisateurIndex;
	}

	/**
	 * A delegation change only rebuilds the centre list; driver and vehicle lists are cleared by
	 * afficherComposants until a centre is chosen.
	 */
	private void clicDelegation(Delegation selectedDelegation) {
		updateCentres();
	}

	private void clicCentre(Centre centre) {
		updateData();
	}

	/**
	 * Companions use their own filter key, defaulting to "centre". No placeholder is added because
	 * the multi-spinner needs no "select" entry.
	 */
	private List<Utilisateur> filtreAccompagnateur() {
		return filtreUtilisateur(PrismUtils.getString("mce.login.accompagnateurs.filtre", "centre"), false);
	}

	/**
	 * Drivers use the "mce.login.chauffeurs.filtre" key, defaulting to "centre", and get a
	 * placeholder at index 0.
	 */
	private List<Utilisateur> filtreChauffeur() {
		return filtreUtilisateur(PrismUtils.getString("mce.login.chauffeurs.filtre", "centre"), true);
	}

	/**
	 * Keeps users of the selected delegation or without a delegation. A user with the same centre
	 * goes to the main group. A user from another centre goes to a secondary group if the filter
	 * is "delegation", or if the user has no centre. Both groups are sorted, and the secondary
	 * group is appended after a separator. For example, with centre C1 and filter "centre", users
	 * u1(C1), u2(C2) and u3(no centre) give [Selection, u1, Split, u3].
	 */
	private List<Utilisateur> filtreUtilisateur(String type, boolean itemVide) {
		List<Utilisateur> utilisateurAvecResultat = new ArrayList<Utilisateur>();
		List<Utilisateur> utilisateurSansFiltrage = new ArrayList<Utilisateur>();
		String selectedDelegation = delegationsSpinner.getSelectedItem().toString();
		String selectedCentre = "";
		// With an empty centre adapter there is no selected item; the exception is swallowed and
		// the centre stays "", so no user matches the main group.
		try {
			selectedCentre = centresSpinner.getSelectedItem().toString();
		} catch (Exception e1) {
		}
		// Without a real delegation no user is kept, and the result is just the placeholder, or an
		// empty list for companions.
		if (delegationsSpinner.getSelectedItemPosition() > 0) {
			for (Utilisateur utilisateur : utilisateurs) {
				if (MetierCommun.estDelegationVide(utilisateur.getDelegation())
						|| utilisateur.getDelegation().equals(selectedDelegation)) {
					boolean utilisateurSansCentre = MetierCommun.estCentreVide(utilisateur.getCentre());
					boolean egalCentre = GLS.egal(utilisateur.getCentre(), selectedCentre);
					boolean filtreDelegation = GLS.egal(type, "delegation");

					if (egalCentre) {
						utilisateurAvecResultat.add(utilisateur);
					} else if (filtreDelegation) {
						utilisateurSansFiltrage.add(utilisateur);
					} else if (utilisateurSansCentre) {
						utilisateurSansFiltrage.add(utilisateur);
					}
				}
			}
			utilisateurAvecResultat = MetierCommun.trier(utilisateurAvecResultat);
		}
		if (itemVide) {
			utilisateurAvecResultat.add(0, new SelectionUtilisateur());
		}
		if (!GLS.estVide(utilisateurSansFiltrage)) {
			// The separator is added only when the main group has a real user besides the
			// placeholder, so a list never starts with a separator.
			if (itemVide && utilisateurAvecResultat.size() > 1) {
				// On ajoute l'item de separation si au moins un utilisateur trouve
				utilisateurAvecResultat.add(new SplitUtilisateur());
			}
			utilisateurAvecResultat.addAll(MetierCommun.trier(utilisateurSansFiltrage));
		}
		return utilisateurAvecResultat;
	}

	private List<VehiculeChoix> filtreVehicule() {
		return filtreVehicule(PrismUtils.getString("mce.login.vehicules.filtre", "centre"));
	}

	/**
	 * Unlike filtreUtilisateur, this returns the whole unfiltered vehicles field when no
	 * delegation is selected. Vehicles of type 1000 are excluded, and the secondary group is
	 * appended unsorted.
	 */
	private List<VehiculeChoix> filtreVehicule(String type) {
		List<VehiculeChoix> vehiculeAvecResultat = new ArrayList<VehiculeChoix>();
		List<VehiculeChoix> vehiculeSansFiltrage = new ArrayList<VehiculeChoix>();
		String selectedDelegation = delegationsSpinner.getSelectedItem().toString();
		String selectedCentre = "";
		try {
			selectedCentre = centresSpinner.getSelectedItem().toString();
		} catch (Exception e) {
		}
		vehiculeAvecResultat.add(new SelectionVehicule());
		if (delegationsSpinner.getSelectedItemPosition() <= 0) {
			return vehicules;
		} else {
			for (VehiculeChoix vehicule : vehicules) {
				boolean delegationCorrecteOuLibre = MetierCommun.estDelegationVide(vehicule.getDelegation())
						|| vehicule.getDelegation().equals(selectedDelegation);
				if (delegationCorrecteOuLibre && vehicule.getType() != 1000) {
					boolean libre = MetierCommun.estCentreVide(vehicule.getCentre());
					boolean egalCentre = GLS.egal(vehicule.getCentre(), selectedCentre);
					boolean filtreDelegation = GLS.egal(type, "delegation");
					if (egalCentre) {
						vehiculeAvecResultat.add(vehicule);
					} else if (filtreDelegation) {
						vehiculeSansFiltrage.add(vehicule);
					} else if (libre) {
						vehiculeSansFiltrage.add(vehicule);
					}
				}
			}
			if (!GLS.estVide(vehiculeSansFiltrage)) {
				// Size > 1 means at least one matching vehicle after the SelectionVehicule
				// placeholder; only then is the separator inserted.
				if (vehiculeAvecResultat.size() > 1) {
					// On ajoute l'item de separation si au moins un vehicule trouve
					vehiculeAvecResultat.add(new SplitVehicule());
				}
				vehiculeAvecResultat.addAll(vehiculeSansFiltrage);
			}
		}
		return vehiculeAvecResultat;
	}

	/**
	 * On affiche ou non les éléments de la saisie de la connexion.
	 */
	private void verificationAffichageActionsLogin() {
		// Each row is hidden when its login action is missing from the configuration, while the
		// profile row is only ever made visible here.
		if (!PrismUtils.aActionLogin("delegation")) {
			LinearLayout ligneDelegation = (LinearLayout) findViewById(R.id.LigneDelegation);
			ligneDelegation.setVisibility(View.GONE);
		}

		if (!PrismUtils.aActionLogin("centre")) {
			LinearLayout ligneCentre = (LinearLayout) findViewById(R.id.LigneCentre);
			ligneCentre.setVisibility(View.GONE);
		}

		if (!PrismUtils.aActionLogin("utilisateur")) {
			LinearLayout ligneChauffeur = (LinearLayout) findViewById(R.id.LigneUserIdentification);
			ligneChauffeur.setVisibility(View.GONE);
		}

		// The password row depends on a separate setting rather than on an action name.
		if (PrismUtils.loginSansMotDepasse()) {
			LinearLayout ligneMDP = (LinearLayout) findViewById(R.id.LignePassword);
			ligneMDP.setVisibility(View.GONE);
		}

		if (!PrismUtils.aActionLogin("vehicule")) {
			LinearLayout ligneVehicule = (LinearLayout) findViewById(R.id.LigneVehicule);
			ligneVehicule.setVisibility(View.GONE);
		}

		if (!PrismUtils.aActionLogin("accompagnateur")) {
			LinearLayout ligneAccompagnateur = (LinearLayout) findViewById(R.id.LigneAccompagnist);
			ligneAccompagnateur.setVisibility(View.GONE);
		}

		if (!PrismUtils.aActionLogin("autresvehicules")) {
			LinearLayout ligneAutresVehicules = (LinearLayout) findViewById(R.id.LigneAutresVehicules);
			ligneAutresVehicules.setVisibility(View.GONE);
		}

		if (PrismUtils.aActionLogin("activites")) {
			LinearLayout ligneProfil = (LinearLayout) findViewById(R.id.LigneProfil);
			ligneProfil.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Binds the views, then fills the cascade in dependency order: delegations, centres, vehicles,
	 * drivers and then the multi-spinners. Listeners are attached afterwards, and updateData and
	 * miseAJourDonneesSynchro come last, so that restored positions land on fully built adapters.
	 */
	private void updateUI() {
		Log.d(LOGCAT_TAG, "updateUi() called");

		delegationsSpinner = (Spinner) findViewById(R.id.SpinnerDelegation);
		centresSpinner = (Spinner) findViewById(R.id.SpinnerCentre);
		vehiculesSpinner = (Spinner) findViewById(R.id.SpinnerVehiculeIdentification);
		textMotDePasse = (EditText) findViewById(R.id.EditTextPassword);
		chauffeursSpinner = (Spinner) findViewById(R.id.SpinnerUserIdentification);
		profilsSpinner = (Spinner) findViewById(R.id.SpinnerProfil);
		accompagnateursSpinner = (MultiSpinner) findViewById(R.id.SpinnerAccompanistIdentification);
		autresVehiculesSpinner = (MultiSpinner) findViewById(R.id.SpinnerOtherVehiclesIdentification);

		// The logo returned for the current zone is cast to Bitmap before display.
		Bitmap logo = (Bitmap) RessourcesControleurFactory.getInstance().getLogo(
				ConfigurationControleurFactory.getInstance().getZoneRoutiere());
		ImageView image = (ImageView) findViewById(R.id.logo);
		image.setImageBitmap(logo);

		EditText textPassword = (EditText) findViewById(R.id.EditTextPassword);
		textPassword.setHeight(ConfigurationUI.instanceOf().getHauteurComposantConnexion());
		textPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);

		TextView libelleZone = (TextView) findViewById(R.id.libelleZone);
		libelleZone.setText(IdentificationControleurFactory.getInstance().getLibelleZoneRoutiere());

		delegationsSpinner.setAdapter(new MySpinnerAdapter(this, delegationsSpinner, delegations, ConfigurationUI
				.instanceOf().getTailleFontConnexion(), ConfigurationUI.instanceOf().getHauteurComposantConnexion(),
				false));

		// Profile mode needs both a non-empty activity map and the "activites" login action; the
		// flag is decided again on every rebuild.
		if (centresParActivite != null && !centresParActivite.isEmpty()
				&& PrismUtils.aActionLogin("activites")) {
			gestionParProfil = true;
			profilsSpinner.setAdapter(new MySpinnerAdapter(this, profilsSpinner, getActivitesPourSaisie(),
					ConfigurationUI.instanceOf().getTailleFontConnexion(), ConfigurationUI.instanceOf()
							.getHauteurComposantConnexion(), false));
		} else {
			gestionParProfil = false;
		}
		verificationAffichageActionsLogin();

		// A rotation position overrides the configured one, but the configured one still decides
		// whether the row is hidden. For example, configured index 3 and saved index 2 select 2
		// and hide the row.
		int choixDelegation = choixDelegation();
		int itemDelegation = getItemPositionApresRotation(KEY_DELEGATION);
		boolean choixDelegationValide = choixDelegation > -1;
		choixDelegation = itemDelegation > -1 ? itemDelegation : choixDelegation;
		delegationsSpinner.setSelection(choixDelegation);
		// Everything below depends on a real delegation. Otherwise the listeners and
		// afficherComposants leave the dependent fields empty and disabled.
		if (choixDelegation > 0) {
			if (choixDelegationValide) {
				LinearLayout ligneDelegation = (LinearLayout) findViewById(R.id.LigneDelegation);
				ligneDelegation.setVisibility(View.GONE);
			}
			// Centres are taken from the delegation at the selected index, which may be the
			// rotation position, and are then filtered by profile.
			List<Centre> centres = getCentresPourSaisie(delegations.get(choixDelegation).getCentres());
			centresSpinner.setAdapter(new MySpinnerAdapter(this, centresSpinner, centres, ConfigurationUI
					.instanceOf().getTailleFontConnexion(), ConfigurationUI.instanceOf().getHauteurComposantConnexion(),
					false));

			int choixCentre = choixCentre(centres);
			centresSpinner.setSelection(choixCentre);
			if (choixCentre != -1) {
				LinearLayout ligneCentre = (LinearLayout) findViewById(R.id.LigneCentre);
				ligneCentre.setVisibility(View.GONE);
			} else {
				// Without a bundle, getItemPositionApresRotation returns -1, so no centre is left
				// selected.
				int position = getItemPositionApresRotation(KEY_CENTRE);
				centresSpinner.setSelection(position);
			}

			List<VehiculeChoix> vehicules = filtreVehicule();
			vehiculesSpinner.setAdapter(new MySpinnerAdapter(this, vehiculesSpinner, vehicules, ConfigurationUI
					.instanceOf().getTailleFontConnexion(), ConfigurationUI.instanceOf().getHauteurComposantConnexion(),
					true));
			int choixVehicule = choixVehicule(vehicules);
			vehiculesSpinner.setSelection(choixVehicule);
			// A matched configured vehicle hides the row and fixes the vehicle for later
			// updateData calls.
			if (choixVehicule != -1) {
				LinearLayout ligneVehicule = (LinearLayout) findViewById(R.id.LigneVehicule);
				ligneVehicule.setVisibility(View.GONE);
				vehiculeFixe = true;
			} else {
				int position = getItemPositionApresRotation("vehicule");
				vehiculesSpinner.setSelection(position);
			}

			List<Utilisateur> chauffeurs = filtreChauffeur();
			chauffeursSpinner.setAdapter(new MySpinnerAdapter(this, chauffeursSpinner, chauffeurs, ConfigurationUI
					.instanceOf().getTailleFontConnexion(), ConfigurationUI.instanceOf().getHauteurComposantConnexion(),
					true));

			int choixUtilisateur = choixUtilisateur(chauffeurs);
			chauffeursSpinner.setSelection(choixUtilisateur);
			// With a default driver, the keyboard opens directly on the password field.
			if (choixUtilisateur != -1) {
				utilisateurParDefaut = true;
				PrismUtils.afficherClavier(this, textMotDePasse, true);
			} else {
				int position = getItemPositionApresRotation("utilisateur");
				chauffeursSpinner.setSelection(position);
			}

			List<Utilisateur> accompagnateurs = filtreAccompagnateur();
			accompagnateursSpinner.setItems(accompagnateurs, getResources().getString(R.string.aucunAccompaganteur),
					this);
			// Extra vehicles use the same filtered list as the main vehicle spinner.
			autresVehiculesSpinner.setItems(vehicules, getResources().getString(R.string.aucunMateriel), this);
			Bundle savedInstanceState = this.savedInstanceState;
			if (savedInstanceState != null) {
				accompagnateursSpinner.selectItems((ArrayList<String>) savedInstanceState.get("accompagnateurs"));
				autresVehiculesSpinner.selectItems((ArrayList<String>) savedInstanceState.get("autresvehicules"));
			}
		}

		// Position 0 is the placeholder and disables the dependent fields through
		// afficherComposants. Any exception raised while reacting to a selection is swallowed so
		// that the spinner keeps working.
		delegationsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
				try {
					if (pos > 0) {
						delegationsSpinner.getSelectedView().setBackgroundColor(
								MySpinnerAdapter.COULEUR_LIGNE_BASE);
						Delegation itemAtPosition = delegations.get(pos);
						clicDelegation(itemAtPosition);
					} else {
						afficherComposants();
					}
				} catch (Exception e) {
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		// In profile mode, changing the activity rebuilds only the centre list, which then resets
		// the dependent fields.
		profilsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
				try {
					if (pos > 0) {
						profilsSpinner.getSelectedView().setBackgroundColor(MySpinnerAdapter.COULEUR_LIGNE_BASE);
						// Si gestion par profil, on doit mettre a jour uniquement la liste des centres
						updateCentres();
					} else {
						afficherComposants();
					}
				} catch (Exception e) {
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		// A real centre rebuilds the user and vehicle lists through updateData.
		centresSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
				try {
					if (pos > 0) {
						centresSpinner.getSelectedView().setBackgroundColor(MySpinnerAdapter.COULEUR_LIGNE_BASE);
						Centre centre = (Centre) centresSpinner.getItemAtPosition(pos);
						clicCentre(centre);
					} else {
						afficherComposants();
					}
				} catch (Exception e) {
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		// Only the centre spinner clears the rotation bundle on touch; touching the other spinners
		// keeps it.
		centresSpinner.setOnTouchListener(this.spinnerOnTouch);

		updateData();

		miseAJourDonneesSynchro();
	}

	/**
	 * A new centre adapter resets the centre selection to position 0, so afficherComposants then
	 * disables drivers and vehicles until a centre is chosen, unless the rotation bundle restores
	 * a position.
	 */
	private void updateCentres() {
		int pos = delegationsSpinner.getSelectedItemPosition();
		if (pos > 0) {
			delegationsSpinner.setSelection(pos);
			centresSpinner.setAdapter(new MySpinnerAdapter(this, centresSpinner,
					getCentresPourSaisie(delegations.get(pos).getCentres()), ConfigurationUI.instanceOf()
							.getTailleFontConnexion(), ConfigurationUI.instanceOf().getHauteurComposantConnexion(),
					false));
		}
		afficherComposants();
	}

	/**
	 * Acts only when both a delegation and a centre are real choices. The driver list is rebuilt
	 * unless a default user was matched, and the vehicle lists are rebuilt unless a vehicle is
	 * fixed.
	 */
	private void updateData() {
		int pos = delegationsSpinner.getSelectedItemPosition();
		int pos2 = centresSpinner.getSelectedItemPosition();
		int profil = profilsSpinner.getSelectedItemPosition();
		if (pos > 0 && pos2 > 0) {
			List<Utilisateur> chauffeurs = filtreChauffeur();
			if (!utilisateurParDefaut) {
				chauffeursSpinner.setAdapter(new MySpinnerAdapter(this, chauffeursSpinner, chauffeurs, ConfigurationUI
						.instanceOf().getTailleFontConnexion(), ConfigurationUI.instanceOf()
						.getHauteurComposantConnexion(), true));
				selectItemPositionApresRotation(chauffeursSpinner, "utilisateur");

				// In profile mode, the driver linked to the activity overrides any position
				// restored from the rotation.
				if (gestionParProfil && chauffeurs != null && !chauffeurs.isEmpty()) {
					int choixChauffeurActivite = choixChauffeurActivite(chauffeurs);
					chauffeursSpinner.setSelection(choixChauffeurActivite);
				}
			}
			List<Utilisateur> accompagnateurs = filtreAccompagnateur();
			accompagnateursSpinner.setItems(accompagnateurs, getResources().getString(R.string.aucunAccompaganteur),
					this);
			Bundle savedInstanceState = this.savedInstanceState;
			if (savedInstanceState != null) {
				accompagnateursSpinner.selectItems(savedInstanceState.getStringArrayList("accompagnateurs"));
			}
			if (!vehiculeFixe) {
				List<VehiculeChoix> vehiculesFiltre = filtreVehicule();
				vehiculesSpinner.setAdapter(new MySpinnerAdapter(this, vehiculesSpinner, vehiculesFiltre, ConfigurationUI
						.instanceOf().getTailleFontConnexion(), ConfigurationUI.instanceOf()
						.getHauteurComposantConnexion(), true));
				selectItemPositionApresRotation(vehiculesSpinner, "vehicule");
				// In profile mode, the first real vehicle is selected after the rotation restore,
				// replacing it.
				if (gestionParProfil && vehiculesSpinner.getAdapter().getCount() > 1) {
					vehiculesSpinner.setSelection(1);
				}
				autresVehiculesSpinner
						.setItems(vehiculesFiltre, getResources().getString(R.string.aucunMateriel), this);
				Bundle savedInstanceState2 = this.savedInstanceState;
				if (savedInstanceState2 != null) {
					autresVehiculesSpinner.selectItems(savedInstanceState2.getStringArrayList("autresvehicules"));
				}
			}
		}
		afficherComposants();
	}

	/**
	 * A missing key yields 0 from getInt, which selects the placeholder.
	 */
	private void selectItemPositionApresRotation(Spinner spinner, final String idSaveKey) {
		if (savedInstanceState != null) {
			if (spinner != null) {
				spinner.setSelection(savedInstanceState.getInt(idSaveKey));
			}
		}
	}

	/**
	 * Returns -1 without a bundle, but 0 when the bundle exists and lacks the key.
	 */
	private int getItemPositionApresRotation(String idSaveKey) {
		if (savedInstanceState != null) {
			return savedInstanceState.getInt(idSaveKey);
		}
		return -1;
	}

	/**
	 * Derives the enabled state from the current positions. The centre spinner is enabled for a
	 * real delegation, and in profile mode only once an activity is chosen. Driver, vehicle,
	 * companion and password fields are enabled only for a real centre; otherwise their adapters
	 * are replaced by empty ones. For example, delegation 2 in profile mode with activity 0
	 * disables the centre spinner, which then leaves the login button disabled.
	 */
	private void afficherComposants() {
		int pos = delegationsSpinner.getSelectedItemPosition();
		boolean videCentre = false;
		if (pos > 0) {
			if (!gestionParProfil) {
				centresSpinner.setEnabled(true);
			} else {
				profilsSpinner.setEnabled(true);
				int positionProfil = profilsSpinner.getSelectedItemPosition();
				if (positionProfil > 0) {
					centresSpinner.setEnabled(true);
				} else {
					centresSpinner.setEnabled(false);
				}
			}
			// The rotation position is applied before the centre position is read, so a restored
			// centre keeps the dependent fields enabled.
			selectItemPositionApresRotation(centresSpinner, KEY_CENTRE);
			int pos2 = centresSpinner.getSelectedItemPosition();
			if (pos2 > 0) {
				chauffeursSpinner.setEnabled(true);
				vehiculesSpinner.setEnabled(true);
				accompagnateursSpinner.setEnabled(true);
				autresVehiculesSpinner.setEnabled(true);
				textMotDePasse.setEnabled(true);
			} else {
				chauffeursSpinner.setEnabled(false);
				vehiculesSpinner.setEnabled(false);
				accompagnateursSpinner.setEnabled(false);
				autresVehiculesSpinner.setEnabled(false);
				textMotDePasse.setEnabled(false);
				chauffeursSpinner.setAdapter(new MySpinnerAdapter(this, chauffeursSpinner, new ArrayList<Object>()));
				vehiculesSpinner.setAdapter(new MySpinnerAdapter(this, vehiculesSpinner, new ArrayList<Object>()));
				accompagnateursSpinner
						.setAdapter(new MySpinnerAdapter(this, accompagnateursSpinner, new ArrayList<Object>()));
				autresVehiculesSpinner
						.setAdapter(new MySpinnerAdapter(this, autresVehiculesSpinner, new ArrayList<Object>()));
				videCentre = true;
			}
		} else {
			centresSpinner.setEnabled(false);
			chauffeursSpinner.setEnabled(false);
			accompagnateursSpinner.setEnabled(false);
			autresVehiculesSpinner.setEnabled(false);
			textMotDePasse.setEnabled(false);
			vehiculesSpinner.setEnabled(false);
			chauffeursSpinner.setAdapter(new MySpinnerAdapter(this, chauffeursSpinner, new ArrayList<Object>()));
			vehiculesSpinner.setAdapter(new MySpinnerAdapter(this, vehiculesSpinner, new ArrayList<Object>()));
			accompagnateursSpinner.setAdapter(new MySpinnerAdapter(this, accompagnateursSpinner, new ArrayList<Object>()));
			autresVehiculesSpinner.setAdapter(new MySpinnerAdapter(this, autresVehiculesSpinner, new ArrayList<Object>()));
			centresSpinner.setAdapter(new MySpinnerAdapter(this, centresSpinner, new ArrayList<Object>()));
			videCentre = true;
		}
		// Login is possible only with both a real delegation and a real centre selected.
		verifierIdentification.setEnabled(!videCentre);
	}

	/**
	 * cancel can throw IllegalArgumentException when the dialog's window is already gone. The
	 * field is nulled in every case so that the next afficher call creates a fresh dialog.
	 */
	private void masquerDialogChargement() {
		if (chargementDialog != null) {
			try {
				chargementDialog.cancel();
				chargementDialog = null;
			} catch (IllegalArgumentException e) {
				Log.w(LOGCAT_TAG, "Il semble que le dialog de chargement soit déjà masqué", e);
			}
		}
		chargementDialog = null;
		System.gc();
	}

	/**
	 * Creates the dialog only when none exists; an existing network-wait dialog is reused, and the
	 * handler changes its text.
	 */
	private void afficherDialogChargement() {
		if (chargementDialog == null) {
			chargementDialog = new ProgressDialog(this);
			chargementDialog.setCancelable(false);
			chargementDialog.setCanceledOnTouchOutside(false);
			chargementDialog.setIndeterminate(true);
			if (IdentificationControleurFactory.getInstance().preinitFileExist()) {
				chargementDialog.setMessage(getResources().getText(R.string.waitloadingusersvehicles));
			} else {
				chargementDialog.setMessage(getResources().getText(R.string.waitfirstloadingusersvehicles));
			}
			chargementDialog.setTitle(R.string.pleasewait);
			chargementDialog.show();
		}
	}

	/**
	 * setCancelable(false) stops the back key from closing it; the neutral button only raises the
	 * cancel flag, which ends the wait loop on the worker thread.
	 */
	private void afficherDialogAttenteReseau() {
		if (chargementDialog == null) {
			chargementDialog = new ProgressDialog(this);
			chargementDialog.setCancelable(false);
			chargementDialog.setCanceledOnTouchOutside(false);
			chargementDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.cancelEvt),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							cancel = true;
						}
					});
			chargementDialog.setIndeterminate(true);
			if (IdentificationControleurFactory.getInstance().preinitFileExist()) {
				chargementDialog.setMessage(getResources().getText(R.string.waitloadingusersvehicles));
			} else {
				chargementDialog.setMessage(getResources().getText(R.string.waitfirstloadingusersvehicles));
			}

			chargementDialog.setTitle(R.string.pleasewait);
			chargementDialog.show();
		}
	}

	private void masquerBoutonAnnuler() {
		// getButton returns null for a dialog that has no neutral button, such as the plain
		// loading dialog.
		Button annulerDialog = chargementDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
		if (annulerDialog != null) {
			annulerDialog.setEnabled(false);
		}
	}

	/**
	 * Quit goes through annuler, and preferences reopen the configuration screen. In debug mode,
	 * logs are uploaded on a separate thread to keep network work off the UI thread.
	 */
	private void afficherDialogErreurChargement() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setMessage(R.string.errorloadingusersvehicles);
		alertDialog.setTitle(R.string.erroroccurred);
		alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
		alertDialog.setNegativeButton(getResources().getString(R.string.quit), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				annuler();
			}
		});
		alertDialog.setNeutralButton(getResources().getString(R.string.preferences),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						afficherActivitePreferences();
					}
				});
		if (ConfigurationControleurFactory.getInstance().getDebug()) {
			alertDialog.setPositiveButton(R.string.sendlogs, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					new Thread(new Runnable() {
						@Override
						public void run() {
							PrismLogs.uploadLogs();
						}
					}).start();
				}
			});
		}
		PrismUtils.afficherDialog(this, alertDialog);
	}

	private void afficherDialogAnnulerAttenteReseau() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setMessage("Annuler attente reseau ?");
		alertDialog.setTitle(R.string.erroroccurred);
		alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
		alertDialog.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		alertDialog.setNeutralButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				cancel = true;
			}
		});
		PrismUtils.afficherDialog(this, alertDialog);
	}

	/* Creates the menu items */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menuidentification, menu);
		return true;
	}

	/* Handles item selections */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return onMenuClick(item.getItemId());
	}

	/**
	 * Saves only after updateUI has bound the spinners, using the keys read back by the rotation
	 * helpers and miseAJourDonneesSynchro. The typed password is saved too.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Si saisie en cours, on sauvegarde les elements choisis pour les restituer en cas de rotation
		if (delegationsSpinner != null) {
			outState.putInt(KEY_DELEGATION, delegationsSpinner.getSelectedItemPosition());
			outState.putInt(KEY_CENTRE, centresSpinner.getSelectedItemPosition());
			outState.putInt("vehicule", vehiculesSpinner.getSelectedItemPosition());
			outState.putInt("utilisateur", chauffeursSpinner.getSelectedItemPosition());
			outState.putString("password", textMotDePasse.getText().toString());
			outState.putStringArrayList("accompagnateurs", accompagnateursSpinner.getSelectedItems());
			outState.putStringArrayList("autresvehicules", autresVehiculesSpinner.getSelectedItems());
		}
	}

	/**
	 * Receives ids from both the options menu and the popup menu; unknown ids return false so the
	 * framework can handle them.
	 */
	private boolean onMenuClick(int id) {
		switch (id) {
		case R.id.preferenceMenuIem:
			afficherActivitePreferences();
			return true;
		case R.id.update:
			afficherMiseAJour();
			return true;
		case R.id.updateserveur:
			afficherMiseAJourServeur();
			return true;
		case R.id.setMockGps:
			PrismMockProvider.getInstance().afficherChoixPosition(this);
			return true;
		case R.id.sendLogsMenuItem:
			sendLogs();
			return true;
		case R.id.aproposMenuIem:
			afficherApropos();
			return true;
		case R.id.quitterMenuIem:
			finish();
			return true;
		default:
			return false;
		}
	}

	/**
	 * The upload runs on its own thread so the UI thread is not blocked.
	 */
	private void sendLogs() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				PrismLogs.uploadLogs();
			}
		}).start();
	}

	/**
	 * Without the password-free setting, a password prompt comes first. Both paths pass a null
	 * version, so the APK URL has no version suffix.
	 */
	private void afficherMiseAJour() {
		if (ConfigurationControleurFactory.getInstance().majSansMdp()) {
			if (AndroidUtils.doitEtreConfigureEnWIFIPourMiseAAJour()) {
				Toast.makeText(
						this,
						"Une mise à jour de prism est disponible mais vous devez être connecté en WIFI pour l'installer",
						Toast.LENGTH_LONG).show();
			} else {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(IdentificationActivity.this);
				alertDialog.setTitle("Mise à jour");
				alertDialog.setMessage("êtes-vous sûr de vouloir mettre à jour l'application ?");
				alertDialog.setPositiveButton("Mettre à jour", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						lancerUpdatePrism(ConfigurationControleurFactory.getInstance().getZoneRoutiere(), null, false);
					}
				});
				alertDialog.setNeutralButton("Initialiser et mettre à jour", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						lancerUpdatePrism(ConfigurationControleurFactory.getInstance().getZoneRoutiere(), null, true);
					}
				});
				alertDialog.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Toast.makeText(IdentificationActivity.this, "Mise à jour annulée", Toast.LENGTH_LONG).show();
					}
				});
				PrismUtils.afficherDialog(this, alertDialog);
			}
		} else {
			afficherAlerteMotDePasse();
		}
	}

	/**
	 * Resets the server URL, reinitialises the identification controller, then restarts the main
	 * activity on a worker thread, logging when it is absent.
	 */
	private void afficherMiseAJourServeur() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(IdentificationActivity.this);
		alertDialog.setTitle("Mise à jour de l'adresse du serveur");
		alertDialog.setMessage("êtes-vous sûr de vouloir mettre à jour l'adresse du serveur ?");
		alertDialog.setPositiveButton("Mettre à jour", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				PrismUtils.miseAJourUrlServeurVersDefaut(IdentificationActivity.this);
				IdentificationControleurFactory.getInstance().initialiser();
				new Thread(new Runnable() {
					@Override
					public void run() {
						if (PrismAndroidActivity.getInstance() != null) {
							try {
								PrismAndroidActivity.getInstance().restart();
							} catch (Exception e) {
								Log.e(LOGCAT_TAG, "Erreur restart prism", e);
							}
						} else {
							Log.e(LOGCAT_TAG, "ACT NULL QUIT PREF");
						}
					}
				}).start();
			}
		});
		alertDialog.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Toast.makeText(IdentificationActivity.this, "Mise à jour annulée", Toast.LENGTH_LONG).show();
			}
		});
		PrismUtils.afficherDialog(this, alertDialog);
	}

	/**
	 * Non-numeric input leaves motDePasseSaisi null, which is logged and reported as an invalid
	 * password. Cancelling shows the same error dialog.
	 */
	public void afficherAlerteMotDePasse() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(IdentificationActivity.this);
		alertDialog.setTitle("Authentification");
		alertDialog.setMessage("Saisissez le mot de passe : ");
		final EditText saisieMotDePasse = new EditText(this);
		alertDialog.setView(saisieMotDePasse);
		alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Integer motDePasseSaisi = null;
				String motDePasse = saisieMotDePasse.getText().toString();
				try {
					motDePasseSaisi = Integer.parseInt(motDePasse);
				} catch (Exception e) {
					Log.w(LOGCAT_TAG, "Tentative de mise à jour => mauvais mot de passe");
					DefaultExceptionHandler.logException(new Exception(
							"Tentative de mise à jour => mauvais mot de passe"));
				}
				if (motDePasseSaisi != null) {
					GregorianCalendar currentDate = new GregorianCalendar();
					int day = currentDate.get(Calendar.DAY_OF_MONTH);
					// Calendar.MONTH starts at 0, hence the + 1 before the expected value is
					// computed.
					int month = currentDate.get(Calendar.MONTH) + 1;
					int year = currentDate.get(Calendar.YEAR);
					Log.d(LOGCAT_TAG, "day=" + day + ";month=" + month + ";year=" + year);
					// Mot de passe attendu : jour * mois + annee
					if (motDePasseSaisi.intValue() == day * month + year) {
						lancerUpdatePrism(ConfigurationControleurFactory.getInstance().getZoneRoutiere(), null, false);
						return;
					}
				}
				afficherErreurMotDePasse();
			}
		});

		alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				afficherErreurMotDePasse();
				return;
			}
		});
		PrismUtils.afficherDialog(this, alertDialog);
	}

	/**
	 * For zone "Z1" and a version printing as 4.2, the URL ends with "Z1/prismandroidZ1v4.2.apk";
	 * a null version gives "Z1/prismandroidZ1.apk". A plain UpdateTask sends completion to the APK
	 * branch of onUpdateTaskComplete.
	 */
	public void lancerUpdatePrism(String zoneRoutiere, Version version, boolean initialiser) {
		String urlMAJ = PrismUtils.getUrlMaj();
		String urlAPK = urlMAJ + zoneRoutiere + "/prismandroid" + zoneRoutiere
				+ (version != null ? "v" + version.toString() : "") + ".apk";
		UpdateTask updateTask = new UpdateTask(IdentificationActivity.this, urlAPK, initialiser, false);
		lancerTache(updateTask);
	}

	private void afficherErreurMotDePasse() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(IdentificationActivity.this);
		alertDialog.setMessage("Mot de passe invalide !");
		alertDialog.setTitle("Erreur");
		alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
		alertDialog.setNeutralButton("ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		PrismUtils.afficherDialog(this, alertDialog);
	}

	private void afficherActivitePreferences() {
		ConfigurationControleurFactory.getInstance().afficherConfiguration(IdentificationActivity.this,
				REQUEST_CODE_PREFERENCES);
	}

	/**
	 * Any return from preferences finishes with RESULT_RELOAD, whatever resultCode the preferences
	 * screen gave.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_PREFERENCES) {
			setResult(RESULT_RELOAD);
			finish();
		}

	}

	private void afficherApropos() {
		Intent aProposActivity = new Intent(this, AProposActivity.class);
		startActivity(aProposActivity);
	}

	/**
	 * The only button just closes the dialog, leaving the user on the filled form.
	 */
	private void afficherDialogIdentificationInvalide() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setMessage(R.string.errorinvalidlogin);
		alertDialog.setTitle(R.string.erroroccurred);
		alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
		alertDialog.setNeutralButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		PrismUtils.afficherDialog(this, alertDialog);
	}

	private void afficherDialogVehiculeInvalide() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setMessage(R.string.errorinvalidvehicle);
		alertDialog.setTitle(R.string.erroroccurred);
		alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
		alertDialog.setNeutralButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		PrismUtils.afficherDialog(this, alertDialog);
	}

	private void afficherDialogChauffeurAccompagnateurIdentique() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setMessage(R.string.errorchauffeuregalaccompagnateur);
		alertDialog.setTitle(R.string.erroroccurred);
		alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
		alertDialog.setNeutralButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		PrismUtils.afficherDialog(this, alertDialog);
	}

	/**
	 * Back follows the same path as the cancel button, including the offline wait for a last
	 * synchronisation.
	 */
	@Override
	public void onBackPressed() {
		annuler();
	}

	/**
	 * Shows the network-wait dialog, then waits on a worker thread for a connection and for the
	 * last synchronisation. finish is called from that thread, and only in offline mode, which is
	 * the only mode in which annuler comes here.
	 */
	private void traiterFichiersDeconnexion() {
		afficherDialogAttenteReseau();
		new Thread(new Runnable() {

			@Override
			public void run() {
				if (PrismUtils.estHorsConnexion()) {
					if (!AndroidUtils.estConnecte()) {
						attendre(PrismUtils.getTempsMaximumAttenteConnexion(), MSG_WAIT_NETWORK);
					}
					if (AndroidUtils.estConnecte()) {
						attendrePendantDernierTelechargement();
					}
					// On quitte l'ecran une fois l'attente terminee
					setResult(RESULT_CANCELED);
					finish();
				}
			}
		}).start();
	}

	/**
	 * Posts the time description, then polls once per second until connected, cancelled or past
	 * the limit. The counter runs from 0 to the limit inclusive, so a limit of 60 allows about 61
	 * seconds.
	 */
	private void attendre(int tempsMaximumAttente, int msgid) {
		Message msg = hAttenteReseau.obtainMessage(msgid, PrismUtils.getTempsMaximumAttenteConnexionDescription(tempsMaximumAttente));
		hAttenteReseau.sendMessage(msg);
		int attente = 0;
		cancel = false;
		while (!AndroidUtils.estConnecte() && attente <= tempsMaximumAttente && !cancel) {
			try {
				Thread.sleep(1000);
				attente++;
			} catch (Exception e) {
			}
		}
	}

	/**
	 * The description shown is built for 30. The loop goes on while the connection holds, the
	 * synchronisation thread is alive, the user has not cancelled and files remain to be
	 * processed.
	 */
	private void attendrePendantDernierTelechargement() {
		Thread t = lancerDernierTelechargement();
		Message msg = hAttenteReseau.obtainMessage(MSG_ENVOI_DONNES,
				PrismUtils.getTempsMaximumAttenteConnexionDescription(30));
		hAttenteReseau.sendMessage(msg);
		cancel = false;
		while (AndroidUtils.estConnecte() && t.isAlive() && !cancel
				&& SynchroControleurFactory.getInstance().fichiersATraiter()) {
			try {
				Thread.sleep(1000);
			} catch (Exception e) {
				Log.e(LOGCAT_TAG, "erreur thread", e);
			}
		}
	}

	/**
	 * join(30) waits at most 30 milliseconds, so the thread is usually still running when it is
	 * returned; the caller's loop does the real waiting.
	 */
	private Thread lancerDernierTelechargement() {
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				SynchroControleurFactory.getInstance().lancerDerniereSynchro();
			}
		});
		t.start();
		try {
			t.join(30);
		} catch (Exception e1) {
		}
		return t;
	}

	/**
	 * Offline mode with pending files goes through the network wait and the last synchronisation;
	 * otherwise the screen closes at once with RESULT_CANCELED.
	 */
	private void annuler() {
		if (PrismUtils.estHorsConnexion() && SynchroControleurFactory.getInstance().fichiersATraiter()) {
			traiterFichiersDeconnexion();
		} else {
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	private boolean accompagnateurDejaSelectionne(Utilisateur utilisateur) {
		return MetierCommun.estDedans(accompagnateursSpinner.getSelectedObjects(), utilisateur);
	}

	/**
	 * Checks run in order: a driver that is a ChoixSelectionConst, a vehicle that is a
	 * ChoixSelectionConst, then a driver who also appears among the companions. Only then are the
	 * choices passed to seConnecter. On IDENTIFICATION_OK, the delegation and centre are recorded
	 * and the screen finishes with RESULT_OK; other results leave the form open.
	 */
	private void verifierLogin() {
		Utilisateur utilisateur = (Utilisateur) ((Spinner) findViewById(R.id.SpinnerUserIdentification))
				.getSelectedItem();
		Utilisateur accompagnateur = new Utilisateur();
		String accompagnateurStr = accompagnateursSpinner.getSelectedItem() != null ? accompagnateursSpinner
				.getSelectedItem().toString() : "";
		accompagnateur.setCode(accompagnateurStr);
		accompagnateur.setNom(accompagnateurStr);
		String motDePasse = ((EditText) findViewById(R.id.EditTextPassword)).getText().toString();
		if (chauffeursSpinner.getSelectedItem() instanceof ChoixSelectionConst) {
			afficherDialogIdentificationInvalide();
		} else if (vehiculesSpinner.getSelectedItem() instanceof ChoixSelectionConst) {
			afficherDialogVehiculeInvalide();
		} else if (accompagnateurDejaSelectionne(utilisateur)) {
			afficherDialogChauffeurAccompagnateurIdentique();
		} else {
			// The cast is reached only after the placeholder check, so the selected item is a real
			// VehiculeChoix wrapper.
			Vehicule vehicule = ((VehiculeChoix) ((Spinner) findViewById(R.id.SpinnerVehiculeIdentification))
					.getSelectedItem()).getVehicule();
			IIdentificationControleur.ETAT_IDENTIFICATION resultat = IdentificationControleurFactory.getInstance()
					.seConnecter(utilisateur, motDePasse, vehicule, accompagnateurStr,
							(List) accompagnateursSpinner.getSelectedObjects(), getSelectedAutresVehicules());
			if (resultat == IIdentificationControleur.ETAT_IDENTIFICATION.IDENTIFICATION_INVALIDE) {
				afficherDialogIdentificationInvalide();
			} else if (resultat == IIdentificationControleur.ETAT_IDENTIFICATION.IDENTIFICATION_OK) {
				IdentificationControleurFactory.getInstance().choisirDelegation(
						(Delegation) delegationsSpinner.getSelectedItem());
				IdentificationControleurFactory.getInstance().choisirCentre((Centre) centresSpinner.getSelectedItem());
				setResult(RESULT_OK);
				finish();
			}
		}
	}

	/**
	 * Unwraps each selected VehiculeChoix into its Vehicule; an empty selection gives an empty
	 * list.
	 */
	private List<Vehicule> getSelectedAutresVehicules() {
		List<Vehicule> selectedAutresVehicules = new ArrayList<Vehicule>();
		if (!GLS.estVide(autresVehiculesSpinner.getSelectedObjects())) {
			for (Object o : autresVehiculesSpinner.getSelectedObjects()) {
				selectedAutresVehicules.add(((VehiculeChoix) o).getVehicule());
			}
		}
		return selectedAutresVehicules;
	}

	@Override
	public void onItemsSelected(boolean[] selected) {
	}

	/**
	 * updateTask.get() yields the downloaded file, or null on failure. A map task's archive is
	 * unzipped on a worker thread behind a progress dialog; any other task installs the APK, and
	 * initialisation follows only if the install did not fail.
	 */
	@Override
	public void onUpdateTaskComplete(UpdateTask updateTask) {
		if (updateTask instanceof UpdateCartoTask) {
			try {
				if (updateTask.get() != null) {
					final ZipInputStream zipReponse = new ZipInputStream(new FileInputStream(updateTask.get()));
					final ProgressDialog mProgressDialog = ProgressDialog.show(IdentificationActivity.this,
							getResources().getString(R.string.installation_carto_titre),
							getResources().getString(R.string.installation_carto), true);
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								ZipEntry zipEntry = null;
								// Entries are routed by suffix: map, sqlite, ver and layer files
								// go to the carto directory, "barreau" files to the app's
								// databases directory, and "bassinorage" files to the carto
								// directory. Other entries are skipped.
								while ((zipEntry = zipReponse.getNextEntry()) != null) {
									String nouveauFichier = zipEntry.getName();
									if (nouveauFichier.endsWith("map") || nouveauFichier.endsWith("sqlite")
											|| nouveauFichier.endsWith("ver") || nouveauFichier.endsWith("layer")) {
										String cheminCarto = PrismUtils.getCheminStockageSystem() + File.separator
												+ "carto" + File.separator;
										File repCarto = new File(cheminCarto);
										if (!repCarto.isDirectory()) {
											repCarto.mkdirs();
										}
										FileOutputStream fos = new FileOutputStream(fichierDansRepertoire(
												cheminCarto, zipEntry.getName()));
										byte[] buffer = new byte[8192];
										int nbLus = 0;
										while ((nbLus = zipReponse.read(buffer)) != -1) {
											fos.write(buffer, 0, nbLus);
										}
										fos.close();
										zipReponse.closeEntry();
									} else if (nouveauFichier.endsWith("barreau")) {
										Context context = getApplicationContext();
										String path = context.getFilesDir().getPath();
										int indexOf = path.lastIndexOf("/");
										// Swaps the last segment of the files directory for
										// "databases", so "/x/app/files" becomes
										// "/x/app/databases/".
										path = path.substring(0, indexOf) + "/databases/";

										File fichierBarreau = fichierDansRepertoire(path, zipEntry.getName());
										FileOutputStream fos = new FileOutputStream(fichierBarreau);
										byte[] buffer = new byte[8192];
										int nbLus = 0;
										while ((nbLus = zipReponse.read(buffer)) != -1) {
											fos.write(buffer, 0, nbLus);
										}
										fos.close();
										zipReponse.closeEntry();
										// The VH database is closed before its file is renamed
										// without the ".barreau" suffix, then loaded again from
										// the new file.
										BarreauManagerFactory.getInstance(context).closeDB();
										fichierBarreau.renameTo(fichierDansRepertoire(path,
												zipEntry.getName().replace(".barreau", "")));
										BarreauManagerFactory.getInstance(context).loadDB();
									} else if (nouveauFichier.endsWith("bassinorage")) {
										String cheminCarto = PrismUtils.getCheminStockageSystem() + File.separator
												+ "carto" + File.separator;
										File repCarto = new File(cheminCarto);
										if (!repCarto.isDirectory()) {
											repCarto.mkdirs();
										}
										FileOutputStream fos = new FileOutputStream(fichierDansRepertoire(
												cheminCarto, zipEntry.getName()));
										byte[] buffer = new byte[8192];
										int nbLus = 0;
										while ((nbLus = zipReponse.read(buffer)) != -1) {
											fos.write(buffer, 0, nbLus);
										}
										fos.close();
										zipReponse.closeEntry();
									}

								}
								// Any failure, including a rejected entry path, stops the
								// remaining entries and is logged. The finally block always closes
								// the progress dialog.
								zipReponse.close();
							} catch (Exception e) {
								Log.e(LOGCAT_TAG, "Erreur durant le téléchargement de la cartographie: "
										+ e.getClass().getName(), e);
								PrismLogs.log("Erreur durant le téléchargement de la cartographie: "
										+ e.getClass().getName());
								DefaultExceptionHandler.logException(e);
							} finally {
								if (mProgressDialog.isShowing()) {
									mProgressDialog.dismiss();
								}
							}
						}
					}).start();
				} else {
					Toast.makeText(IdentificationActivity.this, R.string.errorupdate, Toast.LENGTH_LONG).show();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			boolean updateTaskReussie = true;
			try {
				if (updateTask.get() != null) {
					Toast.makeText(IdentificationActivity.this, "Mise à jour téléchargée", Toast.LENGTH_LONG)
							.show();
					PrismUtils.installApk(this, updateTask.get());
				} else {
					updateTaskReussie = false;
					Toast.makeText(IdentificationActivity.this, R.string.errorupdate, Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				updateTaskReussie = false;
				PrismLogs.log("erreur maj " + e.toString(), e);
				Log.e(LOGCAT_TAG, "erreur maj", e);
				Toast.makeText(IdentificationActivity.this, R.string.errorupdate, Toast.LENGTH_LONG).show();
			} finally {
				// Initialisation demandee, sauf si l'installation a echoue
				if (updateTaskReussie && updateTask.isInitialiser()) {
					IdentificationControleurFactory.getInstance().initialiser();
				}
			}
		}
	}

	/**
	 * Resolves the entry name against the directory using canonical paths and rejects anything
	 * outside it. For example, base "/s/carto" with name "a/../../b.map" resolves to "/s/b.map"
	 * and throws IOException. The appended separator also rejects a sibling such as "/s/carto2/x".
	 */
	private static File fichierDansRepertoire(String repertoire, String nom) throws IOException {
		File base = new File(repertoire);
		File fichier = new File(base, nom);
		if (!fichier.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator)) {
			throw new IOException("Entrée d'archive hors du répertoire de destination : " + nom);
		}
		return fichier;
	}

	/**
	 * Hands the running download to the next instance after a rotation, where onCreate reattaches
	 * it; it returns null when no manager exists.
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		return mAsyncTaskManager == null ? null : mAsyncTaskManager.retainTask();
	}

}
