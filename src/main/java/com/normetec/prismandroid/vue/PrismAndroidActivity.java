/*
 * Launcher activity that ties the app together. onCreate initialises the logs, wires the top-bar
 * buttons, checks permissions and starts the two background update loops, then rebuilds the tabs
 * for an already chosen module or opens the login screen. After login, choixModuleMetier and
 * choixCircuit chain dialogs ending in debutMission, which records the choices and calls refresh.
 * A static instance lets other code reach the live activity. Leaving goes through prepareExit or
 * prepareDeconnexion, which stop the loops and pass a main-looper Handler to the synchronisation.
 */
package com.normetec.prismandroid.vue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.mockgps.PrismMockProvider;
import com.normetec.prismandroid.model.Circuit;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.ModuleMetier;
import com.normetec.prismandroid.model.TypeArret;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.service.synchro.SynchroControleurFactory;
import com.normetec.prismandroid.service.zonesensible.ZoneSensibleAProximite;
import com.normetec.prismandroid.vue.evenements.ActionEnCours;
import com.normetec.prismandroid.vue.map.PrismMapsActivity;
import com.normetec.prismandroid.vue.menu.MainMenuListAdapter;
import com.normetec.prismandroid.vue.menu.MenuListAdapter;
import com.normetec.prismandroid.vue.util.ActionUtils;
import com.normetec.prismandroid.vue.util.AfficheMessage;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismandroid.vue.visu.VisuEvenementsActivity;

import gls.outils.GLS;

import java.util.ArrayList;
import java.util.List;

/**
 * Activité principale (lanceur) : le parcours des permissions, l'identification, le choix de
 * l'activité et du circuit, puis les onglets du module métier sous la barre d'état et la
 * localisation en temps réel, et le menu principal.
 */
public class PrismAndroidActivity extends TabActivity {

	public static final String LOGCAT_TAG = "PrismAndroidActivity";

	/** CreerEvenementActivity, lancée par PrismUtils.getPrismActivity() */
	public static final int REQUEST_CREER_EVENEMENT = 1;
	/** ArretVolontaireActivity, lancée par PrismUtils.afficherActivitePause */
	public static final int REQUEST_ARRET_VOLONTAIRE = 5;
	/**
	 * Request code for IdentificationActivity; its result leads to choixModuleMetier or finish.
	 */
	public static final int REQUEST_IDENTIFICATION = 10;

	/** Onglets des modules métier qui en ont un autre que les onglets communs */
	public static final String ONGLET_ENTRETIEN = "entretien";
	public static final String ONGLET_FAUCHAGE = "fauchage";

	/**
	 * Set in onCreate and cleared in onDestroy only if it still points at this activity, so a
	 * newer instance created before the old one is destroyed is not wiped.
	 */
	private static PrismAndroidActivity instance;

	private MiseAJourBarreEtat miseAJourBarreEtat;
	private MiseAJourLocalisationTempReelActivity miseAJourLocalisationTempsReel;
	/**
	 * Tags in the order they were added, matching the tab widget's child indexes;
	 * miseAJourLibelleCaptureGPS relies on that to find the creation tab's view.
	 */
	private List<String> onglets = new ArrayList<String>();

	public static PrismAndroidActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Published first so code started from onCreate can already reach the activity through
		// getInstance.
		instance = this;
		setContentView(R.layout.prismandroidactivity);
		// Done before the permission check, which can end onCreate early.
		PrismLogs.init(PrismUtils.getCheminLogs(), ConfigurationControleurFactory.getInstance().getZoneRoutiere(),
				ConfigurationControleurFactory.getInstance().getDebug());
		PrismLogs.logStartupInformation();

		findViewById(R.id.buttonMenu).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				afficherMenu();
			}
		});
		// Avec mce.pause.cliclong (lu au clic : la configuration vient après la connexion), la pause
		// s'ouvre sur un clic long et un clic court le rappelle
		findViewById(R.id.boutonPause).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (PrismUtils.estClicLong(ConstantesPrismCommun.CONFIG_MCE_PAUSE_CLIC_LONG)) {
					AfficheMessage.affiche(PrismAndroidActivity.this, v, getString(R.string.msgactivitecliclong), 500);
				} else {
					PrismUtils.afficherActivitePause();
				}
			}
		});
		findViewById(R.id.boutonPause).setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				boolean clicLong = PrismUtils.estClicLong(ConstantesPrismCommun.CONFIG_MCE_PAUSE_CLIC_LONG);
				if (clicLong) {
					PrismUtils.afficherActivitePause();
				}
				// Returning false when the option is off leaves the long press unconsumed, so
				// Android then delivers the click and the pause still opens once.
				return clicLong;
			}
		});
		// Les astreintes en cours, montrées sous la barre d'état, mènent à l'écran des astreintes
		findViewById(R.id.zoneAstreinte).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(PrismAndroidActivity.this, AstreinteActivity.class));
			}
		});

		// Sans les permissions, leur écran les demande puis relance l'application
		if (!PermissionsActivity.check(this)) {
			startActivity(new Intent(this, PermissionsActivity.class));
			// Returning here skips the update loops and the login, leaving both loop fields null;
			// arreterMisesAJour checks for that.
			return;
		}
		// Avec Scoop, l'écran du droit de superposition démarre le service du pont Scoop
		if (ConfigurationControleurFactory.getInstance().isScoopActive()) {
			startActivity(new Intent(this, OverlayPermissionActivity.class));
		}

		miseAJourBarreEtat = new MiseAJourBarreEtat(this, (ImageView) findViewById(R.id.imageGps),
				(ImageView) findViewById(R.id.imageReseau), (ImageView) findViewById(R.id.imageThermosonde),
				(ImageView) findViewById(R.id.imageSaleuse));
		// Each loop runs on its own thread, receives this activity and runs until
		// arreterMisesAJour stops it.
		new Thread(miseAJourBarreEtat).start();
		miseAJourLocalisationTempsReel = new MiseAJourLocalisationTempReelActivity(this);
		new Thread(miseAJourLocalisationTempsReel).start();

		// With a module already selected the tabs are rebuilt directly; otherwise the login flow
		// starts.
		if (PrismUtils.aUnModuleMetierSelectionne()) {
			refresh();
		} else {
			afficherActiviteConnexion();
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the background loops so they do not keep running after the activity is gone.
		arreterMisesAJour();
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	/**
	 * Null when onCreate returned early at the permission check.
	 */
	public MiseAJourBarreEtat getMiseAJourBarreEtat() {
		return miseAJourBarreEtat;
	}

	public MiseAJourLocalisationTempReelActivity getMiseAJourLocalisationTempsReel() {
		return miseAJourLocalisationTempsReel;
	}

	/**
	 * Ecran de connexion, dont le résultat est traité par onActivityResult.
	 */
	public void afficherActiviteConnexion() {
		startActivityForResult(new Intent(this, IdentificationActivity.class), REQUEST_IDENTIFICATION);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_IDENTIFICATION:
			// Login accepted continues with the module choice, and a cancelled login closes the
			// launcher; any other code reaches the break with nothing done.
			if (resultCode == RESULT_OK) {
				choixModuleMetier();
			} else if (resultCode == RESULT_CANCELED) {
				finish();
			}
			// IdentificationActivity.RESULT_RELOAD : les préférences ont changé, leur écran relance
			// l'application
			break;
		case REQUEST_ARRET_VOLONTAIRE:
			// La fin d'un transfert se saisit à la reprise qui suit son début
			if (data != null && data.getIntExtra("typeArret", -1) == TypeArret.transfertDebut.getCode()) {
				// typeArret comes back in the intent ArretVolontaireActivity was started with; a
				// missing extra reads -1 and never matches transfertDebut.
				PrismUtils.afficherTransfertFin();
			}
			break;
		case REQUEST_CREER_EVENEMENT:
			// Refreshes the creation tab label, since a new event can change the count of captured
			// positions.
			miseAJourLibelleCaptureGPS();
			break;
		default:
			break;
		}
	}

	/**
	 * Choix de l'activité (module métier) après l'identification, puis de son circuit.
	 */
	private void choixModuleMetier() {
		final List<ModuleMetier> modules = IdentificationControleurFactory.getInstance().getModulesMetier();
		// When GLS.estVide holds or there is exactly one module, no dialog is shown; with no
		// module, null flows on to choixCircuit and then debutMission(null, null, false).
		if (GLS.estVide(modules) || modules.size() == 1) {
			choixCircuit(GLS.estVide(modules) ? null : modules.get(0), false);
			return;
		}
		String[] libelles = new String[modules.size()];
		for (int i = 0; i < libelles.length; i++) {
			libelles[i] = modules.get(i).getLibelle();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.choixModuleMetier);
		// Not cancelable: a module must be picked before the mission can start.
		builder.setCancelable(false);
		builder.setItems(libelles, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				choixCircuit(modules.get(which), false);
			}
		});
		PrismUtils.afficherDialog(this, builder.create());
	}

	/**
	 * Choix du circuit du module ; un seul circuit est pris sans question.
	 * 
	 * @param changement vrai pour un changement de circuit en cours de mission
	 */
	private void choixCircuit(final ModuleMetier module, final boolean changement) {
		// A null module has no circuits, which leads straight to debutMission with a null circuit.
		final List<Circuit> circuits = module != null ? module.getCircuits() : null;
		if (GLS.estVide(circuits) || circuits.size() == 1) {
			debutMission(module, GLS.estVide(circuits) ? null : circuits.get(0), changement);
			return;
		}
		String[] libelles = new String[circuits.size()];
		for (int i = 0; i < libelles.length; i++) {
			libelles[i] = circuits.get(i).toString();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.choixCircuit);
		// Cancelable only for a mid-mission change, where cancelling keeps the current circuit; a
		// first choice must end in debutMission.
		builder.setCancelable(changement);
		builder.setItems(libelles, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				debutMission(module, circuits.get(which), changement);
			}
		});
		PrismUtils.afficherDialog(this, builder.create());
	}

	private void debutMission(ModuleMetier module, Circuit circuit, boolean changement) {
		// A first start records module and circuit, opens a new activity, rebuilds the tabs and
		// then asks for the start-of-service parameters; a change only swaps the circuit and
		// rebuilds the tabs.
		if (!changement) {
			// A null module skips choisirModuleMetier and leaves the controller's module as it
			// was.
			if (module != null) {
				IdentificationControleurFactory.getInstance().choisirModuleMetier(module);
			}
			IdentificationControleurFactory.getInstance().choisirCircuit(circuit);
			IdentificationControleurFactory.getInstance().nouvelleActivite();
			refresh();
			SaisieParametres.saisieParametresPriseService();
		} else {
			IdentificationControleurFactory.getInstance().choisirCircuit(circuit);
			refresh();
		}
	}

	/**
	 * Onglet propre au module métier : son tag, ou null quand le module n'a que les onglets
	 * communs. Un module dérivé prend l'onglet du module dont il hérite.
	 */
	private static String getOngletModuleMetier(ModuleMetier module) {
		if (module == null) {
			return null;
		}
		// The module's own code is tried first, then the inherited one; the switch's break leaves
		// only the switch, so the loop goes on. E.g. a code matching nothing that inherits
		// CODE_MM_ENTRETIEN gets the entretien tab.
		for (int code : new int[] { module.getCode(), module.getModuleHerite() }) {
			switch (code) {
			case ConstantesPrismCommun.CODE_MM_PATROUILLAGE:
			case ConstantesPrismCommun.CODE_MM_PATROUILLAGE_NOCTURNE:
			case ConstantesPrismCommun.CODE_MM_PATROUILLAGE_THEMATIQUE:
			case ConstantesPrismCommun.CODE_MM_PATROUILLAGE_CLIMATIQUE:
				return ConstantesPrismCommun.CONFIG_MCE_ONGLET_PATROUILLAGE;
			case ConstantesPrismCommun.CODE_MM_INTERVENTION:
				return ConstantesPrismCommun.CONFIG_MCE_ONGLET_INTERVENTION;
			case ConstantesPrismCommun.CODE_MM_ENTRETIEN:
				return ONGLET_ENTRETIEN;
			case ConstantesPrismCommun.CODE_MM_FAUCHAGE:
				return ONGLET_FAUCHAGE;
			default:
				break;
			}
		}
		return null;
	}

	/**
	 * Maps a tab tag to the screen that the tab hosts.
	 */
	private static Class<? extends Activity> getEcranOnglet(String onglet) {
		if (ConstantesPrismCommun.CONFIG_MCE_ONGLET_PATROUILLAGE.equals(onglet)) {
			return PatrouillageActivity.class;
		} else if (ConstantesPrismCommun.CONFIG_MCE_ONGLET_INTERVENTION.equals(onglet)) {
			return ActionInterventionActivity.class;
		} else if (ONGLET_ENTRETIEN.equals(onglet)) {
			return ActiviteEntretienActivity.class;
		} else if (ONGLET_FAUCHAGE.equals(onglet)) {
			return ActiviteFauchageActivity.class;
		} else if (ConstantesPrismCommun.CONFIG_MCE_ONGLET_CREATION.equals(onglet)) {
			return EvtsActivity.class;
		} else if (ConstantesPrismCommun.CONFIG_MCE_ONGLET_VISU.equals(onglet)) {
			return VisuEvenementsActivity.class;
		}
		// Any other tag, including the map tab's, opens the map screen.
		return PrismMapsActivity.class;
	}

	/**
	 * Recharge les onglets pour le module métier en cours : l'onglet du module en premier, la
	 * saisie, la liste des évènements et la carte si elle est affichée, puis l'onglet de démarrage
	 * configuré.
	 */
	public void refresh() {
		TabHost tabHost = getTabHost();
		tabHost.setCurrentTab(0);
		tabHost.clearAllTabs();
		// Destroys the embedded tab activities so each new tab starts a fresh screen instead of
		// one built for the previous module.
		getLocalActivityManager().removeAllActivities();
		// Cleared together with the tabs so onglets stays aligned with the widget indexes.
		onglets.clear();

		ModuleMetier module = IdentificationControleurFactory.getInstance().getModuleMetier();
		String ongletModule = getOngletModuleMetier(module);
		if (ongletModule != null) {
			// Added first so the module tab takes index 0.
			ajouterOnglet(ongletModule, module.getLibelle());
		}
		ajouterOnglet(ConstantesPrismCommun.CONFIG_MCE_ONGLET_CREATION, getString(R.string.ongletCreation));
		ajouterOnglet(ConstantesPrismCommun.CONFIG_MCE_ONGLET_VISU, getString(R.string.ongletVisu));
		// Example: a patrol module without the map setting gives patrol at 0, creation at 1 and
		// visu at 2.
		if (ConfigurationControleurFactory.getInstance().isDisplayMapTab()) {
			ajouterOnglet(ConstantesPrismCommun.CONFIG_MCE_ONGLET_CARTO, getString(R.string.ongletCarte));
		}

		String ongletDemarrage = PrismUtils.getOngletDemarrage();
		// A configured start tab that was not added this time, such as the map when hidden, leaves
		// the first tab selected.
		if (onglets.contains(ongletDemarrage)) {
			tabHost.setCurrentTabByTag(ongletDemarrage);
		}
		miseAJourLibelleCaptureGPS();
	}

	private void ajouterOnglet(String tag, String libelle) {
		// The tag picks both the hosted screen and the entry recorded in onglets.
		Intent intent = new Intent(this, getEcranOnglet(tag));
		getTabHost().addTab(getTabHost().newTabSpec(tag).setIndicator(libelle).setContent(intent));
		onglets.add(tag);
	}

	/**
	 * Le nombre de positions GPS capturées s'affiche sur l'onglet de saisie.
	 */
	public void miseAJourLibelleCaptureGPS() {
		// Posted to the UI thread so callers on any thread can update the tab view.
		runOnUiThread(new Runnable() {
			public void run() {
				int index = onglets.indexOf(ConstantesPrismCommun.CONFIG_MCE_ONGLET_CREATION);
				// -1 when the creation tab is absent, for instance before refresh has run, and
				// then nothing is touched.
				if (index >= 0) {
					TextView titre = (TextView) getTabWidget().getChildTabViewAt(index).findViewById(
							android.R.id.title);
					int nb = PrismUtils.getNbPositionsGPSCapturees();
					if (titre != null) {
						// Example: 3 captured positions show the creation label followed by "
						// (3)"; 0 shows the label alone.
						titre.setText(getString(R.string.ongletCreation) + (nb > 0 ? " (" + nb + ")" : ""));
					}
				}
			}
		});
	}

	/**
	 * Passage en intervention : le module d'intervention remplace le module en cours et son
	 * onglet s'affiche.
	 */
	public void departSurIntervention() {
		// The tabs are rebuilt only when the switch to intervention succeeds; refresh must come
		// before selecting the tag because the module, and with it the tab list, has changed.
		if (PrismUtils.passageEnIntervention(miseAJourBarreEtat.getServiceLocalisation(), null, null, false)) {
			refresh();
			getTabHost().setCurrentTabByTag(ConstantesPrismCommun.CONFIG_MCE_ONGLET_INTERVENTION);
		}
	}

	private void afficherMenu() {
		final ListPopupWindow window = new ListPopupWindow(this);
		window.setAdapter(new MainMenuListAdapter(this));
		window.setAnchorView(findViewById(R.id.menu_anchor));
		window.setWidth(ListPopupWindow.WRAP_CONTENT);
		window.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				window.dismiss();
				// Each row's tag is a MenuListAdapter.ViewHolder whose action holds the menu item
				// id that onMenuClick dispatches on.
				MenuListAdapter.ViewHolder holder = (MenuListAdapter.ViewHolder) view.getTag();
				onMenuClick(holder.action);
			}
		});
		window.setModal(true);
		window.show();
	}

	boolean onMenuClick(int id) {
		switch (id) {
		case R.id.changerUtilisateurMenuIem:
			// Changing user asks for the end-of-patrol parameters, then disconnects.
			SaisieParametres.saisieParametresEtSeDeconnecter(PrismUtils.getParametresPatrouilleFinService());
			return true;
		case R.id.changerCircuitMenuIem:
			// true marks a mid-mission change: the circuit dialog can be cancelled and only the
			// circuit is replaced.
			choixCircuit(IdentificationControleurFactory.getInstance().getModuleMetier(), true);
			return true;
		case R.id.finMissionMenuIem:
			// Ends the mission, then restarts the module choice under the same login.
			IdentificationControleurFactory.getInstance().finMission();
			choixModuleMetier();
			return true;
		case R.id.mainCouranteMenuItem:
			startActivity(new Intent(this, MainCouranteActivity.class));
			return true;
		case R.id.quitterMenuIem:
			quitter();
			return true;
		case R.id.aproposMenuIem:
			startActivity(new Intent(this, AProposActivity.class));
			return true;
		case R.id.sendLogsMenuItem:
			// Upload runs off the UI thread; unlike ExceptionHandler.submitLogs it calls
			// uploadLogs without checking initialisation.
			new Thread(new Runnable() {
				public void run() {
					PrismLogs.uploadLogs();
				}
			}).start();
			return true;
		case R.id.setMockGps:
			PrismMockProvider.getInstance().afficherChoixPosition(this);
			return true;
		default:
			// Unknown ids return false, leaving the click unhandled.
			return false;
		}
	}

	/**
	 * Fin de service : saisie des paramètres de fin de service, puis fermeture.
	 */
	public void quitter() {
		SaisieParametres.saisieParametresFinDeServiceEtQuitter();
	}

	/**
	 * Termine le service, envoie ce qui reste à synchroniser, puis ferme l'application.
	 */
	public void prepareExit() {
		// Indeterminate progress shown until the synchronisation reports back; the handler
		// dismisses it.
		final ProgressDialog dialog = ProgressDialog.show(this, getString(R.string.closeprism),
				getString(R.string.pleasewait), true);
		// Loops stopped first so they do not call into the activity while it closes.
		arreterMisesAJour();
		// Bound to the main looper so handleMessage runs on the UI thread whatever thread the
		// synchronisation sends from; any message closes the screen.
		final Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
				finish();
			}
		};
		new Thread(new Runnable() {
			public void run() {
				// Run on a worker thread so the UI stays responsive; the screen closes only when
				// the synchronisation sends to handler.
				IdentificationControleurFactory.getInstance().finDeService();
				SynchroControleurFactory.getInstance().applicationVaQuitter(handler);
			}
		}).start();
	}

	/**
	 * Termine le service, puis relance l'application sur l'écran de connexion.
	 */
	public void prepareDeconnexion() {
		arreterMisesAJour();
		// Same pattern as prepareExit but without a progress dialog; the relaunch happens when the
		// synchronisation posts to this handler.
		final Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				PrismApplication.relancer();
			}
		};
		new Thread(new Runnable() {
			public void run() {
				IdentificationControleurFactory.getInstance().finDeService();
				SynchroControleurFactory.getInstance().applicationVaDeconnecter(handler);
			}
		}).start();
	}

	/**
	 * Relance l'application ; appelée aussi depuis un thread de travail.
	 */
	public void restart() {
		// Loops stopped before the relaunch so they do not outlive this activity.
		arreterMisesAJour();
		PrismApplication.relancer();
	}

	public void bringToFront() {
		Intent intent = new Intent(this, PrismAndroidActivity.class);
		// REORDER_TO_FRONT brings the existing instance forward in its task rather than stacking a
		// new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
	}

	/**
	 * Sans service de localisation : Prism est bloqué quand la configuration le permet et que le
	 * véhicule roule.
	 */
	public boolean estBloque() {
		// Both must hold: a configuration that forbids blocking, or a vehicle that is not moving,
		// leaves Prism usable.
		return PrismUtils.peutEtreBloque() && PrismUtils.estEnTrainDeRouler();
	}

	private void arreterMisesAJour() {
		// Null checks cover the early return from onCreate, when the loops were never created.
		if (miseAJourBarreEtat != null) {
			miseAJourBarreEtat.stop();
		}
		if (miseAJourLocalisationTempsReel != null) {
			miseAJourLocalisationTempsReel.stop();
		}
	}

	/**
	 * Alerte d'entrée en zone d'ombre ; appelée depuis la boucle de localisation.
	 */
	public void afficherAlerteZoneOmbre(ZoneSensibleAProximite zsp) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.alerteZoneOmbre);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setMessage(getLibelleZoneOmbre(zsp));
		builder.setPositiveButton(android.R.string.ok, null);
		PrismUtils.afficherDialog(this, builder);
	}

	/**
	 * Alerte de zone d'ombre à la création d'un évènement, qui peut continuer malgré tout.
	 */
	public void afficherAlerteZoneOmbre(ZoneSensibleAProximite zsp, final ActionEnCours actionEnCours,
			final View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.alerteZoneOmbre);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setMessage(getLibelleZoneOmbre(zsp));
		builder.setPositiveButton(R.string.continuer, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Continue resumes the event creation that the alert interrupted; Cancel drops it.
				ActionUtils.creationEvenement(PrismAndroidActivity.this, actionEnCours, view);
			}
		});
		builder.setNegativeButton(R.string.cancel, null);
		PrismUtils.afficherDialog(this, builder);
	}

	private String getLibelleZoneOmbre(ZoneSensibleAProximite zsp) {
		StringBuilder libelle = new StringBuilder(getString(R.string.messageAlerteZoneOmbre));
		// Right side first, then left, each only when the vehicle is inside it; e.g. inside only
		// the left zone adds a single line with zsp.vg.z's description.
		if (zsp != null && zsp.estVdDedans()) {
			libelle.append("\n").append(zsp.vd.z.getDescription());
		}
		if (zsp != null && zsp.estVgDedans()) {
			libelle.append("\n").append(zsp.vg.z.getDescription());
		}
		return libelle.toString();
	}

	/**
	 * The task, with its update loops, stays alive behind other apps.
	 */
	@Override
	public void onBackPressed() {
		// Le retour ne ferme pas Prism : on quitte par la fin de service du menu
		moveTaskToBack(true);
	}
}
