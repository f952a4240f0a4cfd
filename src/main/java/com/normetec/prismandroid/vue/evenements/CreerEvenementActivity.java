/*
 * Lets the user create a new event or edit an existing one for a given Nature, in a "Général" tab
 * of field views, a "Photos" tab and, for the "signalisationVerticaleSupport" nature, a "Panneaux"
 * tab listing other events that share the same situation id. onCreate chooses creation or update
 * mode from the launching intent, or restores the working state from the saved bundle. onResume
 * builds every field view into `liste`, and onPause saves localisation fields, disposes the
 * component managers and empties `liste`, so the field views only exist between a resume and the
 * next pause. Photo capture and gallery import go through startActivityForResult, with the pending
 * file name kept in cheminPhotoEnCoursDePrise until onActivityResult consumes it. Saving is handed
 * to ActionUtils with this activity as its ActionEnCours; action() then runs sauvegarderEvenement,
 * which validates the field managers, copies the nature's values and photos into the event,
 * persists it and closes the screen on success.
 */
package com.normetec.prismandroid.vue.evenements;

import android.Manifest;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.normetec.deepcopyutil.DeepCopy;
import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.NatureOuRaccourci;
import com.normetec.prismandroid.model.evenements.ValeurNature;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.ChampDecimal;
import com.normetec.prismandroid.model.evenements.champs.ChampDropListe;
import com.normetec.prismandroid.model.evenements.champs.ChampEntier;
import com.normetec.prismandroid.model.evenements.tri.EvenementTriListe;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampDecimal;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampEntier;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampLocalisation;
import com.normetec.prismandroid.scoop.Convert;
import com.normetec.prismandroid.scoop.ScoopUtils;
import com.normetec.prismandroid.service.evenement.EvenementAvecDistance;
import com.normetec.prismandroid.service.evenement.EvenementManagerFactory;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.service.ressources.RessourcesControleurFactory;
import com.normetec.prismandroid.service.scoop.ScoopService;
import com.normetec.prismandroid.vue.PhotoPleinEcranActivity;
import com.normetec.prismandroid.vue.evenements.manager.AbstractComposantImageManager;
import com.normetec.prismandroid.vue.evenements.manager.ComposantImagesManager;
import com.normetec.prismandroid.vue.evenements.manager.ComposantLocalisationManager;
import com.normetec.prismandroid.vue.evenements.manager.ComposantManager;
import com.normetec.prismandroid.vue.util.ActionUtils;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismandroid.vue.util.ProfilUtils;
import com.normetec.prismandroid.vue.visu.EvenementSecondaireListAdapter;

import gls.outils.GLS;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreerEvenementActivity extends TabActivity implements ActionEnCours {
	/**
	 * Request code for the system image picker; it must differ from TAKE_PHOTO_CODE and from the
	 * ComposantImagesManager codes, since onActivityResult switches on all of them and duplicate
	 * case labels would not compile.
	 */
	private static final int GALLERY_REQUEST_CODE = 17;
	/**
	 * Extra carrying the event to edit; when it is present on a fresh start the activity runs in
	 * MODE_MISE_A_JOUR, otherwise in MODE_CREATION.
	 */
	public static final String EVENEMENT_MODIF_EXTRA = "EVENEMENT_MODIF_EXTRA";
	/**
	 * Extra with a situation id; in creation mode the new event takes this id and remplirChampsDDP
	 * prefills the "ddp-ddp" field.
	 */
	public static final String ID_SITUATION_EVT_PRINCIPAL = "idSituation";
	/**
	 * Used both as the camera request code and as the permission request code, so
	 * onRequestPermissionsResult and onActivityResult both key on it.
	 */
	protected static final int TAKE_PHOTO_CODE = 1;
	private static final String LOGCAT_TAG = "CreerEvenementActivity";
	/**
	 * The current mode is stored under MODE_SAISIE in the saved bundle and restored in onCreate.
	 */
	public static final int MODE_CREATION = 1;
	private static final int MODE_MISE_A_JOUR = 2;
	public static final String MODE_SAISIE = "MODE";
	/**
	 * Boolean extra that shows the "ajouter" button for natures that are not intervention natures.
	 */
	public static final String PEUT_AJOUTER_UN_EVENEMENT = "peutAjouterUnAutreEvenement";
	/**
	 * When true, verificationEvenementAssocie recolours the title background.
	 */
	public static final String EVENEMENT_ASSOCIE = "evenementAssocie";
	/**
	 * Boolean extra read only for intervention natures during an intervention; when true, both the
	 * event's localisation and the nature's localisation value are cleared.
	 */
	public static final String EVENEMENT_REPOSITIONNEMENT = "EVENEMENT_REPOSITIONNEMENT";
	public static final String ID_EVT_ASSOCIE_RETOUR = "ID_EVT_ASSOCIE_RETOUR";

	/**
	 * Event received for editing; stays null in creation mode, which is what
	 * supprimerDonneesTemporaires tests before deleting the photo folder. It is not saved in the
	 * bundle, so onCreate reads it again from the intent after a restore.
	 */
	private Evenement evenementModif;
	private LinearLayout liste;
	private TextView titre;
	private Button sauvegarder, ajouter, annuler, cloturer, ajouterEvtsSecondaires;
	private GridView gallery;
	private Nature nature;
	/**
	 * File names only, relative to getCheminPhotosEvenement(); the gallery shows them shifted by
	 * one because position 0 is the take-photo cell, so gallery position p maps to photos.get(p -
	 * 1).
	 */
	private List<String> photos;
	private PhotoAdapter adapter;
	/**
	 * Bare file name of the photo being taken or imported; set by genereNouvellePhoto, read by
	 * onActivityResult, then reset to null. It is saved in the bundle so that a capture still
	 * completes if the activity is recreated while the camera is open.
	 */
	private String cheminPhotoEnCoursDePrise;
	/**
	 * Remembers which view opened the context menu so that onContextItemSelected only handles
	 * gallery menus.
	 */
	private View vueEnCoursDuMenuContextuel;
	private int mode;
	private ListView listeEvtsSecondaires;
	/**
	 * True on a fresh start until the first onResume has built the field views; passed to
	 * ChampEvenementListAdapter to tell the first build from later rebuilds.
	 */
	private boolean premierLancementActivity;
	private Evenement evenementEnCours;
	/**
	 * Position handed in by the caller; after a successful save it is deleted unless manual
	 * deletion mode is configured.
	 */
	private Position captureGps;
	/**
	 * Flag managed through the ActionEnCours methods at the end of the class.
	 */
	private boolean actionEnCours = false;
	private boolean estDDP = false;

	private static long dateSaisie = -1;
	Integer indexRaccourci;
	/**
	 * Set by addComposantImageManager before a field component launches the camera or gallery; the
	 * matching onActivityResult case consumes it and resets it to null.
	 */
	AbstractComposantImageManager composantImageManager = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.creerevenementactivity);

		// Restore path: mode, event, nature, photos and the pending photo name come from the
		// bundle written by onSaveInstanceState, so the same keys must be used in both places.
		if (savedInstanceState != null) {

			// The mode was stored with putSerializable as a boxed Integer, hence the cast before
			// unboxing.
			mode = (Integer) savedInstanceState.getSerializable(MODE_SAISIE);
			// A failure while reading or casting the stored capture leaves captureGps null instead
			// of aborting onCreate.
			try {
				captureGps = (Position) savedInstanceState.getSerializable("capture");
			} catch (Exception e1) {
				captureGps = null;
			}

			evenementEnCours = (Evenement) savedInstanceState.getSerializable("evenementEnCours");

			nature = (Nature) savedInstanceState.getSerializable("nature");
			photos = (List<String>) savedInstanceState.getSerializable("photos");
			cheminPhotoEnCoursDePrise = savedInstanceState.getString("cheminPhotoEnCoursDePrise");

			premierLancementActivity = false;
		} else {

			evenementModif = (Evenement) getIntent().getSerializableExtra(EVENEMENT_MODIF_EXTRA);

			premierLancementActivity = true;
			captureGps = (Position) getIntent().getSerializableExtra("captureGps");
			// One timestamp serves both dates in creation mode; update mode only refreshes the
			// update date.
			long now2 = System.currentTimeMillis();
			if (evenementModif == null) {
				mode = MODE_CREATION;
				evenementEnCours = new Evenement();
				evenementEnCours.setDateCreation(now2);
				evenementEnCours.setDateMaj(now2);
				nature = (Nature) getIntent().getSerializableExtra("nature");

				// A new event starts with no photos; update mode reuses the photo list returned by
				// the edited event.
				photos = new ArrayList<String>();
				String idSituation = getIntent().getStringExtra(ID_SITUATION_EVT_PRINCIPAL);
				if (idSituation != null) {
					evenementEnCours.setIdSituation(idSituation);
					remplirChampsDDP();
				}
			} else {
				mode = MODE_MISE_A_JOUR;
				// Update mode works on the object received from the intent, so field values and
				// photos are written back into that same event on save.
				evenementEnCours = evenementModif;
				nature = (Nature) getIntent().getSerializableExtra("nature");
				evenementEnCours.setDateMaj(now2);
				photos = evenementModif.getPhotos();
			}

			// Intervention prefill runs only when an intervention is in progress and the nature is
			// an intervention nature; the repositioning extra then clears both localisation values
			// so the user enters a new position.
			if (PrismUtils.estEnIntervention() && PrismUtils.estNatureIntervention(nature)) {
				PrismUtils.remplirChampsIntervention(evenementEnCours, nature, mode);
				boolean repo = getIntent().getBooleanExtra(EVENEMENT_REPOSITIONNEMENT, false);
				if (repo) {
					PrismUtils.effacerLocalisation(evenementEnCours.getLocalisation());
					ValeurChampLocalisation vcl = (ValeurChampLocalisation) nature.getLocalisation().getValeurChamp();
					PrismUtils.effacerLocalisation(vcl);
				}
			}
			// Temperature readings are prefilled only in that mode and for that nature;
			// remplirChampsReleveTemperature checks the nature code and creation mode again.
			if (PrismUtils.estEnVH() && PrismUtils.estNatureReleveTemperature(nature)) {
				remplirChampsReleveTemperature();
			}

			// Called on fresh starts only, on the event's photo folder, before any photo can be
			// written into it.
			MetierCommun.verifierChemin(getCheminPhotosEvenement());
		}

		// After a restore evenementModif is still null at this point; nature and photos get the
		// same fallbacks so later code can rely on them being set.
		if (evenementModif == null) {
			evenementModif = (Evenement) getIntent().getSerializableExtra(EVENEMENT_MODIF_EXTRA);
		}
		if (nature == null) {
			nature = (Nature) getIntent().getSerializableExtra("nature");
		}
		// The gallery adapter and every photo-adding path need a non-null list.
		if (photos == null) {
			photos = new ArrayList<String>();
		}
		Resources res = getResources();
		// Tab ids are also the strings tested by the tab-change listener, so "Photos" must stay in
		// step with the check there.
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("Général").setIndicator(res.getString(R.string.titreongletgeneral), res.getDrawable(android.R.drawable.ic_dialog_info))
				.setContent(R.id.ongletRenseignements));
		tabHost.addTab(tabHost.newTabSpec("Photos").setIndicator(res.getString(R.string.titreongletphotos), res.getDrawable(android.R.drawable.ic_menu_camera)).setContent(R.id.ongletPhotos));

		// ajout onglet Panneaux si nature
		// 'signalisationVerticaleSupport'

		try {
			if (nature.getCode().equals("signalisationVerticaleSupport")) {
				tabHost.addTab(
						tabHost.newTabSpec("Panneaux").setIndicator(res.getString(R.string.titreongletpanneaux), res.getDrawable(android.R.drawable.btn_radio)).setContent(R.id.ongletEvtsSecondaires));
				ajouterEvtsSecondaires = (Button) findViewById(R.id.buttonAssocierEvtsSecondaires);
				ajouterEvtsSecondaires.setVisibility(View.VISIBLE);
				miseAJourBoutonAjouterEvtsSecondaires();

				// In update mode the list is filled straight away; onResume fills it again for
				// this nature on every resume.
				if (mode == MODE_MISE_A_JOUR)
					initialisationListeEvenementSecondaire();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		titre = (TextView) findViewById(R.id.titre);
		liste = (LinearLayout) findViewById(R.id.liste);

		sauvegarder = (Button) findViewById(R.id.buttonSauvegarder);
		/** Gestion du bouton Ajouter */
		ajouter = (Button) findViewById(R.id.buttonAssocier);

		annuler = (Button) findViewById(R.id.buttonAnnuler);
		cloturer = (Button) findViewById(R.id.buttonCloturer);
		// The button is shown for intervention natures or when the caller allows it, but
		// miseAJourBoutonAjouter can still hide it when the profile grants neither kind of
		// addition.
		if (PrismUtils.estNatureIntervention(nature)) {
			ajouter.setVisibility(View.VISIBLE);
			miseAJourBoutonAjouter();
		} else if (getIntent().getBooleanExtra(PEUT_AJOUTER_UN_EVENEMENT, false)) {
			ajouter.setVisibility(View.VISIBLE);
			miseAJourBoutonAjouter();
		} else {
			ajouter.setVisibility(View.GONE);
		}

		this.verificationEvenementAssocie();
		// The closing panel is always hidden; closing is reached through the save button's long
		// press and the confirmation dialog.
		View panelCloture = findViewById(R.id.panelCloture);
		panelCloture.setVisibility(View.GONE);

		sauvegarder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sauvegarder();
			}
		});
		// With closing rights the save button gets a two-line HTML label when quick closing is
		// allowed, or a bold one-line label otherwise; in both cases a long press opens the
		// closing confirmation.
		boolean peutCloturer = ProfilUtils.peutCloturerEvenement(nature);
		if (peutCloturer) {
			StringBuffer texte = new StringBuffer();
			if (PrismUtils.autoriserClotureRapide()) {
				texte.append(res.getString(R.string.sauvegarderEvt));
				texte.append(" / \n <b><font color=\"#000000\">");
				texte.append(res.getString(R.string.sauvegarderCloturerEvt));
				texte.append("</font></b>");
			} else {
				texte.append("<b><font color=\"#000000\">");
				texte.append(res.getString(R.string.sauvegarderEvt));
				texte.append("</font></b>");
			}
			sauvegarder.setEllipsize(null);
			sauvegarder.setSingleLine(false);
			sauvegarder.setText(Html.fromHtml(texte.toString()));
			sauvegarder.setIncludeFontPadding(false);
			sauvegarder.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					cloturerEvenement();
					return true;
				}
			});
		} else {
			// A marquee only scrolls while the view is selected, which is why peutSauvegarder's
			// branch below calls setSelected(true).
			sauvegarder.setText(res.getString(R.string.sauvegarderEvt));
			sauvegarder.setSingleLine(true);
			sauvegarder.setEllipsize(TextUtils.TruncateAt.MARQUEE);

		}

		cloturer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				cloturerEvenement();
			}
		});
		// A long press on the close button closes and saves at once, without the confirmation that
		// a short tap shows.
		cloturer.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				cloturer();

				return true;
			}
		});
		annuler.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				afficherDialogConfirmationAnnulation();
			}
		});
		// Position 0 of the grid is the camera cell: a tap there takes a photo, while a tap on any
		// other cell shows photos.get(position - 1).
		gallery = (GridView) findViewById(R.id.gallery);
		adapter = new PhotoAdapter(this, evenementEnCours, photos, true);
		gallery.setAdapter(adapter);
		registerForContextMenu(gallery);
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				if (position == 0) {
					// Take photo
					prendrePhoto();
				} else {
					afficherPhoto(position);
				}
			}
		});
		// Returning false for photo cells lets the framework show the registered context menu;
		// only cell 0 handles the long press itself by opening the gallery picker.
		gallery.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				if (position == 0) {
					// Pick from gallery
					pickFromGallery();
					return true;
				}
				return false;
			}
		});
		TabHost tabHost1 = getTabHost();
		// Each tab switch hides the soft keyboard; opening "Photos" while the list is empty starts
		// a capture automatically unless "mce.photos.prise.auto" is set to false (it defaults to
		// true).
		tabHost1.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {
				Log.d(LOGCAT_TAG, "onTabChanged");
				// fermeture du clavier si ouvert après changement d'onglet
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getTabHost().getWindowToken(), 0);

				if (tabId != null) {
					if (tabId.equals("Photos")) {
						if (photos.isEmpty()) {
							if (PrismUtils.getBooleanConfig("mce.photos.prise.auto", true)) {
								prendrePhoto();
							}
						}

					}

				}
			}

		});
		// The button is hidden when the profile may not save in the current mode, leaving closing
		// and cancelling as the remaining actions.
		if (peutSauvegarder()) {
			sauvegarder.setSelected(true);
		} else {
			sauvegarder.setVisibility(View.GONE);
		}
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// With an active Scoop connection the buttons, title and field list switch to the Scoop
		// styling on a white background.
		if (ScoopService.getInstance() != null && ScoopService.getInstance().getScoopConnection() != null) {
			((LinearLayout) findViewById(R.id.creerEvtButtonslayout)).setBackgroundColor(Color.WHITE);

			ScoopUtils.setButtonScoop(sauvegarder, false);
			ScoopUtils.setButtonScoop(annuler, false);
			ScoopUtils.setButtonScoop(ajouter, false);

			titre.setBackgroundColor(Color.WHITE);
			titre.setTextColor(Color.BLACK);
			liste.setBackgroundColor(Color.WHITE);

		}
	}

	/**
	 * Called from both onCreate and onResume so the title colour is applied each time the title is
	 * set again.
	 */
	private void verificationEvenementAssocie() {

		Boolean evenementAssocie = getIntent().getBooleanExtra(EVENEMENT_ASSOCIE, false);

		if (evenementAssocie)
			this.titre.setBackgroundResource(R.color.C2);
	}

	/**
	 * Four cases based on the profile: with both rights a tap passes true and a long press passes
	 * false as the last ajouterEvenement argument; with only the "DDP" right a tap passes true;
	 * with only the event right a tap passes false; with neither right the button is hidden.
	 */
	private void miseAJourBoutonAjouter() {
		StringBuffer texteBouton = new StringBuffer();
		boolean peutAjouterDDP = ProfilUtils.peutAjouterDDP(nature);
		boolean peutAjouterEvt = ProfilUtils.peutAjouterUnAutreEvenement(nature);
		Resources res = getResources();
		if (peutAjouterEvt && peutAjouterDDP) {
			texteBouton.append(res.getString(R.string.ajouterDegat)).append(" / \n <b>").append(res.getString(R.string.ajouterEvt)).append("</b>");
			ajouter.setEllipsize(null);
			ajouter.setSingleLine(false);
			ajouter.setText(Html.fromHtml(texteBouton.toString()));
			ajouter.setIncludeFontPadding(false);
			ajouter.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					PrismUtils.ajouterEvenement(CreerEvenementActivity.this, evenementEnCours, nature, null, false);
					return true;
				}
			});
			ajouter.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					PrismUtils.ajouterEvenement(CreerEvenementActivity.this, evenementEnCours, nature, null, true);
				}
			});
		} else if (peutAjouterDDP) {
			ajouter.setText(R.string.ajouterDegat);
			ajouter.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					PrismUtils.ajouterEvenement(CreerEvenementActivity.this, evenementEnCours, nature, null, true);
				}
			});
		} else if (peutAjouterEvt) {
			ajouter.setText(R.string.ajouterEvt);
			ajouter.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					PrismUtils.ajouterEvenement(CreerEvenementActivity.this, evenementEnCours, nature, null, false);
				}
			});
		} else {
			ajouter.setVisibility(View.GONE);
		}
	}

	/**
	 * Rights are checked against the mode, for example an update needs peutModifierEvenement even
	 * if the profile may create events.
	 */
	private boolean peutSauvegarder() {
		return (estModification() && ProfilUtils.peutModifierEvenement(nature)) || (estCreation() && ProfilUtils.peutCreerEvenement(nature));
	}

	/**
	 * Only for a patrol nature in creation mode; the value is written into the nature's own Champ,
	 * from which sauvegarderEvenement later extracts it through nature.extraireValeurs().
	 */
	private void remplirChampsDDP() {
		if (PrismUtils.estNaturePatrouillage(nature) && mode == MODE_CREATION) {
			Map<String, Champ> mapChampsNomVersChamp = MetierCommun.getChamps(nature);
			String CODE_CHAMP_DDP = "ddp-ddp";
			if (mapChampsNomVersChamp.containsKey(CODE_CHAMP_DDP)) {
				Champ champDDP = mapChampsNomVersChamp.get(CODE_CHAMP_DDP);
				// A null result from parseValeur leaves the field unchanged.
				ValeurChamp valeur = champDDP.parseValeur("oui");
				if (valeur != null)
					champDDP.setValeurChamp(valeur);

			}
		}
	}

	/**
	 * For each code listed in DONNEES_RELEVES_VH that exists in the nature, a non-empty reading
	 * from PrismUtils is parsed into the field and, for numeric fields, marked as checked.
	 */
	private void remplirChampsReleveTemperature() {
		if (PrismUtils.estEnVH() && GLS.egal(nature.getCode(), "etatvh") && mode == MODE_CREATION) {
			Map<String, Champ> mapChampsNomVersChamp = MetierCommun.getChamps(nature);
			for (String codeChampRepeater : ConstantesPrismCommun.DONNEES_RELEVES_VH) {
				Champ champDonnee = mapChampsNomVersChamp.get(codeChampRepeater);
				if (champDonnee != null) {
					String donnee = PrismUtils.getDonneeReleveVH(champDonnee, codeChampRepeater);

					if (!GLS.estVide(donnee)) {
						ValeurChamp valeur = null;
						if (champDonnee instanceof ChampDecimal) {
							// The same -1000 passed as GLS.getDouble's fallback is compared
							// afterwards, so only a different result fills the field; "12.5" gives
							// the decimal text "12.5" and "12" gives "12.0".
							double donneeDouble = GLS.getDouble(donnee, -1000);
							if (donneeDouble != -1000) {
								valeur = champDonnee.parseValeur(String.valueOf(donneeDouble));
								((ValeurChampDecimal) valeur).setChecked(true);
							}

						} else if (champDonnee instanceof ChampEntier) {
							double donneeDouble = GLS.getDouble(donnee, -1000);
							if (donneeDouble != -1000) {
								// Integer fields are rounded first, for example "12.6" becomes 13
								// and is parsed as "13".
								valeur = champDonnee.parseValeur(String.valueOf(Math.round(donneeDouble)));
								((ValeurChampEntier) valeur).setChecked(true);
							}
						} else {
							valeur = champDonnee.parseValeur(donnee);
						}
						if (valeur != null)
							champDonnee.setValeurChamp(valeur);

					}

				}
			}
		}
	}

	/**
	 * Without the camera permission it is requested under TAKE_PHOTO_CODE and
	 * onRequestPermissionsResult calls this method again once it is granted.
	 */
	private void prendrePhoto() {
		// Appel de l'appareil photo via Implicit intent
		if (PrismUtils.checkPermission(this, Manifest.permission.CAMERA)) {
			final Intent to_imageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// genereNouvellePhoto also records the name in cheminPhotoEnCoursDePrise; the
			// FileProvider authority string must match a provider declared in the manifest, or
			// getUriForFile throws.
			Uri imgUri = FileProvider.getUriForFile(this, "com.normetec.prismandroid.provider", new File(genereNouvellePhoto()));
			Log.d(LOGCAT_TAG, "destination de la photo : " + imgUri.toString());
			to_imageIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
			startActivityForResult(to_imageIntent, TAKE_PHOTO_CODE);
		} else {
			PrismUtils.requestPermission(this, Manifest.permission.CAMERA, TAKE_PHOTO_CODE);
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		if (requestCode == TAKE_PHOTO_CODE) {
			// Only the first result is checked because only the camera permission is requested
			// under this code; a refusal shows the permissions alert instead of retrying.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				prendrePhoto();
			} else {
				PrismUtils.alertePermissions(this);

			}

		}
	}

	private void sauvegarder() {
		Log.d(LOGCAT_TAG, "sauvegarder()");
		// The activity is passed both as the context and as the ActionEnCours that receives
		// action() to perform the actual save.
		ActionUtils.sauvegardeEvenement(this, this, sauvegarder);
	}

	private void cloturer() {
		Log.d(LOGCAT_TAG, "cloturer()");
		// The finished flag is set before validation, so it stays set on the working event even if
		// the save is refused.
		evenementEnCours.setTermine(true);
		sauvegarder();
	}

	private void traiter() {
		Log.d(LOGCAT_TAG, "traiter()");
		evenementEnCours.setTraite(true);
		sauvegarder();
	}

	@Override
	public void onBackPressed() {
		// Back never closes directly; the user must confirm through the cancellation dialog.
		afficherDialogConfirmationAnnulation();
	}

	private void supprimerDonneesTemporaires() {
		// Only a creation's folder is removed, with every file in it; when editing, existing
		// photos are kept. listFiles returns null for a missing folder, so the loop is skipped.
		if (evenementModif == null) {
			File dossier = new File(getCheminPhotosEvenement());
			File[] fichiers = dossier.listFiles();
			if (fichiers != null) {
				for (File fichier : fichiers) {
					fichier.delete();
				}
			}
			dossier.delete();
		}
	}

	private String genereNouvellePhoto() {
		// The name comes from the clock, for example 1234 gives "1234.jpeg"; it is appended
		// without a separator, so the folder path must already end with one.
		cheminPhotoEnCoursDePrise = System.currentTimeMillis() + ".jpeg";
		return getCheminPhotosEvenement().concat(cheminPhotoEnCoursDePrise);
	}

	private String getCheminPhotosEvenement() {
		return MetierCommun.getCheminPhotosEvenement(RessourcesControleurFactory.getInstance().getCheminRepertoirePhotoEvenements(), evenementEnCours);
	}

	/**
	 * Decodes the picked image through the content resolver, compresses it to PNG (which ignores
	 * the quality argument) and writes the bytes to photoPath; any failure is only reported in a
	 * toast.
	 */
	public void addPhoto(Uri imageReturnedIntent, String photoPath) {
		try {
			Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageReturnedIntent);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 0, bytes);

			OutputStream outStream = null;
			outStream = new FileOutputStream(photoPath);

			bytes.writeTo(outStream);
			outStream.close();
			bytes.reset();

			Toast.makeText(this, "Images ajout from gallery", Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(this, "Excpetion gallery:" + e.getMessage(), Toast.LENGTH_LONG).show();

		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent pictureInfo) {
		super.onActivityResult(requestCode, resultCode, pictureInfo);

		switch (requestCode) {
		// On a camera result the file already exists at the EXTRA_OUTPUT location, so only the
		// pending name is added to photos and the user is offered another shot.
		case TAKE_PHOTO_CODE:
			// On success the camera has already written the
			// file to the EXTRA_OUTPUT uri, so only the file name in cheminPhotoEnCoursDePrise is
			// recorded in photos.
			if (resultCode == RESULT_OK) {
				Log.d(LOGCAT_TAG, "Photo prise et enregistrée dans " + cheminPhotoEnCoursDePrise);

				photos.add(cheminPhotoEnCoursDePrise);
				adapter.notifyDataSetChanged();
				afficherDialogPrendreUneAutrePhoto();
			}
			else {
				Toast.makeText(this, "Prise de photo annulée", Toast.LENGTH_LONG).show();
			}
			// Si tout s'est bien passé, c'est que la photo a été prise avec succès,
			// et est enregistrée à l'adresse passée en extra EXTRA_OUTPUT
			cheminPhotoEnCoursDePrise = null;
			break;
		case GALLERY_REQUEST_CODE:
			if (resultCode == RESULT_OK) {
				Log.d(LOGCAT_TAG, "Photo prise et enregistrée dans " + cheminPhotoEnCoursDePrise);

				Uri imageUri = pictureInfo.getData();
				// The argument is evaluated first, so genereNouvellePhoto sets
				// cheminPhotoEnCoursDePrise before photos.add reads it on the next line.
				addPhoto(imageUri, genereNouvellePhoto());
				photos.add(cheminPhotoEnCoursDePrise);
				adapter.notifyDataSetChanged();
			}
			else {
				Toast.makeText(this, "Prise de photo annulée", Toast.LENGTH_LONG).show();
			}
			cheminPhotoEnCoursDePrise = null;
			break;
		
		// Results for field components go to the manager registered through
		// addComposantImageManager; it is cleared afterwards so a later result cannot reach a
		// stale manager.
		case ComposantImagesManager.REQUEST_COMPOSANT_MANAGER_CAMERA: {
			if (resultCode == RESULT_OK) {
				Log.d(LOGCAT_TAG, "Photo prise et enregistrée dans " + cheminPhotoEnCoursDePrise);

				afficherDialogPrendreUneAutrePhoto();
				if (composantImageManager != null) {
					Toast.makeText(this, "Camera:" + composantImageManager.getPhotoEnCours(), Toast.LENGTH_LONG).show();
					composantImageManager.savePhoto();
					composantImageManager = null;
				}
			}
			else {
				Toast.makeText(this, "Prise de photo annulée", Toast.LENGTH_LONG).show();
			}
			cheminPhotoEnCoursDePrise = null;
			break;
		}
		case ComposantImagesManager.REQUEST_COMPOSANT_MANAGER_GALLERY: {
			// If the file selection was successful
			if (resultCode == RESULT_OK) {
				Log.d(LOGCAT_TAG, "Photo de la gallery ");
				Uri imageUri = pictureInfo.getData();
				if (composantImageManager != null) {
					Toast.makeText(this, "Gallerie:" + imageUri, Toast.LENGTH_LONG).show();

					composantImageManager.addPhoto(imageUri);
					composantImageManager = null;

				}
			}
			else {
				Toast.makeText(this, "Prise de photo annulée", Toast.LENGTH_LONG).show();
			}
			cheminPhotoEnCoursDePrise = null;
			break;

		}
		// Request codes not handled here are passed to the parent class.
		default:
			super.onActivityResult(requestCode, resultCode, pictureInfo);
			break;
		}
	}

	/**
	 * Offers another photo, a return to the first tab, or an immediate save; the save button is
	 * only added when verifierEvenement finds no error at the moment the dialog is built.
	 */
	private void afficherDialogPrendreUneAutrePhoto() {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);

		alertbox.setMessage(R.string.messageAutrePhoto);
		alertbox.setTitle(R.string.titreAutrePhoto);
		alertbox.setIcon(android.R.drawable.ic_dialog_info);
		alertbox.setPositiveButton(R.string.prendreAutrePhoto, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				prendrePhoto();
			}
		});
		alertbox.setNeutralButton(getResources().getString(R.string.completerEvt), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				getTabHost().setCurrentTab(0);
			}
		});
		if (verifierEvenement() == null)
			alertbox.setNegativeButton(getResources().getString(R.string.sauvegarderEvt), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					sauvegarder();
				}
			});
		PrismUtils.afficherDialog(this, alertbox.create(), 150, 25);
	}

	/**
	 * The closing confirmation; "yes" runs cloturer, which marks the event finished and saves it.
	 */
	protected void cloturerEvenement() {
		Log.d(LOGCAT_TAG, "cloturerEvenement()");
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setTitle(R.string.confirmcloseevetTitle);
		alertbox.setMessage(R.string.confirmcloseevetBody);
		alertbox.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				cloturer();
			}
		});
		alertbox.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {

			}
		});
		PrismUtils.afficherDialog(this, alertbox.create(), 150, 25);
	}

	private void afficherDialogConfirmationAnnulation() {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);

		alertbox.setMessage(R.string.messageCancelEvt);
		alertbox.setTitle(R.string.titreCancelEvt);
		alertbox.setIcon(android.R.drawable.ic_dialog_alert);
		alertbox.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				arg0.cancel();
			}
		});
		alertbox.setNeutralButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// The screen is finished before the temporary photos of a new event are deleted;
				// "no" only cancels the dialog.
				finish();
				supprimerDonneesTemporaires();
			}
		});
		PrismUtils.afficherDialog(this, alertbox.create(), 150, 25);
	}

	private void afficherDialogConfirmationAssociation(boolean affichageListeNaturesEvtAAjouter) {
		if (PrismUtils.estEnIntervention()) {
			PrismUtils.ajouterEvenement(CreerEvenementActivity.this, evenementEnCours, nature, null, true);
		} else {

			if (affichageListeNaturesEvtAAjouter) {

				if (ProfilUtils.peutAssocierEvenement(evenementEnCours)) {
					AlertDialog.Builder alertbox = new AlertDialog.Builder(this);

					alertbox.setMessage(R.string.confirmcreateevtBody);
					alertbox.setTitle(R.string.titreCancelEvt);
					alertbox.setIcon(android.R.drawable.ic_dialog_alert);
					alertbox.setPositiveButton(R.string.cancelEvt, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							arg0.cancel();
						}
					});
					alertbox.setNeutralButton(R.string.pasassocie, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							PrismUtils.ajouterEvenement(CreerEvenementActivity.this, evenementEnCours, nature, null, false);
						}
					});
					alertbox.setNegativeButton(getResources().getString(R.string.associe), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							PrismUtils.ajouterEvenement(CreerEvenementActivity.this, evenementEnCours, nature, null, true);
						}
					});
					PrismUtils.afficherDialog(this, alertbox.create(), 150);
				} else {
					PrismUtils.ajouterEvenement(CreerEvenementActivity.this, evenementEnCours, null, false);
				}
			} else {
				PrismUtils.ajouterEvenement(CreerEvenementActivity.this, evenementEnCours, null, false);
			}
		}
	}

	/**
	 * Shows a validation message; its single button adds nothing beyond the dialog's own
	 * dismissal.
	 */
	private void afficherDialogErreurCreation(String erreur) {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);

		alertbox.setMessage(erreur);
		alertbox.setTitle(R.string.erroroccurred);
		alertbox.setIcon(android.R.drawable.ic_dialog_alert);
		alertbox.setNeutralButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {

			}
		});
		PrismUtils.afficherDialog(this, alertbox);
	}

	/**
	 * Synchronized so two save triggers cannot fill and persist the same event at once; a
	 * validation error shows the dialog and returns false without touching the event.
	 */
	public synchronized boolean sauvegarderEvenement() {
		String erreur = verifierEvenement();
		if (erreur != null) {
			afficherDialogErreurCreation(erreur);
			return false;
		}
		Evenement evenement = evenementEnCours;
		// Field values are read from the nature's Champ objects, not from the views, so the
		// managers must already have written their values into the nature.
		evenement.setValeurNature(nature.extraireValeurs());

		if (mode == MODE_MISE_A_JOUR) {
			// An update increments the version, for example 3 becomes 4; a creation always starts
			// at 1.
			evenement.setNumVersion(evenement.getNumVersion() + 1);
		} else {
			evenement.setNumVersion(1);
		}

		// A missing creation date (zero or negative) falls back to the update date.
		if (evenement.getDateCreation() <= 0) {
			evenement.setDateCreation(evenement.getDateMaj());
		}
		evenement.setPhotos(photos);
		// The state is 1 without cartography and 2 with it.
		if (!PrismUtils.isCartoEnable())
			evenement.setEtat(1);
		else
			evenement.setEtat(2);
		evenement.setCei(PrismUtils.getCentre());
		evenement.setDistrict(PrismUtils.getDelegation());
		evenement.setCodeUtilisateur(IdentificationControleurFactory.getInstance().getUtilisateur().getCode());
		evenement.setMainCourante(IdentificationControleurFactory.getInstance().getMainCourrante());
		// The event is persisted before the intervention update and the Scoop push, so both of
		// those work on the saved data.
		EvenementManagerFactory.getInstance(PrismUtils.getPrismContext()).sauvegarderEvenement(evenement, false);

		if (PrismUtils.estEnIntervention() && PrismUtils.estNatureIntervention(nature)) {
			PrismUtils.miseAJourEvenementInterventionEnCours(evenement);
		}
		ScoopUtils.instanceOf();
		if (ScoopUtils.estInterfaceScoopActivee() && ScoopService.getInstance().getScoopConnection() != null)
			ScoopService.getInstance().getScoopConnection().addorUpdateMetierEvent(Convert.toScoopMetierEvent(evenement));
		// The capture used to place the event is deleted after saving unless manual deletion mode
		// is on.
		if (captureGps != null) {

			if (!PrismUtils.getModeSuppressionCaptureGpsManuel()) {
				PrismUtils.supprimerCapturePositionGPS(captureGps);
			}
		}

		return true;
	}

	/**
	 * Returns the first error message found, or null when the event may be saved. Each child of
	 * `liste` must carry a View[] tag whose views each carry a ComposantManager;
	 * PrismUtils.getManagers expands each manager, and only visible managers that are not
	 * read-only are checked. With an empty `liste` only the mandatory-photo rule can fail.
	 */
	private String verifierEvenement() {

		Log.d("CreerEvenementActivity", "vérification de l'évènement...");
		int nbChild = liste.getChildCount();
		for (int i = 0; i < nbChild; i++) {
			Log.v("CreerEvenementActivity", "fils n°" + i);
			Object tag = liste.getChildAt(i).getTag();
			if (tag instanceof View[]) {
				View[] viewTab = (View[]) tag;

				for (View view : viewTab) {
					Log.v("CreerEvenementActivity", "fils n°" + i + ", view " + view);
					ComposantManager manager = (ComposantManager) view.getTag();
					List<ComposantManager> managers = PrismUtils.getManagers(manager);
					for (ComposantManager manager2 : managers) {
						if (manager2.getView().getVisibility() == View.VISIBLE) {
							if (!manager2.estLecureSeule()) {
								String erreur = manager2.getErreur();
								if (erreur != null)
									return erreur;
							}
						}
					}

				}
			} else {
				Log.e("CreerEvenementActivity", "getTag() invalide pour cette vue, vérifier la méthode getView de ChampEvenementListAdapter");
			}
		}

		// For natures whose code requires a photo, an empty or null list is reported as an error.
		if (PrismUtils.estPrisePhotoObligatoire(nature.getCode())) {
			if (photos == null || photos.isEmpty())
				return getResources().getString(R.string.erreurphotoobligatoire);
		}
		return null;
	}

	/**
	 * Walks the same View[] tags as verifierEvenement, but only asks localisation managers to save
	 * their X/Y values.
	 */
	private void sauvegarderLocalisation() {
		Log.d("CreerEvenementActivity", "sauvegarde champ localisation de l'évènement...");
		int nbChild = liste.getChildCount();
		for (int i = 0; i < nbChild; i++) {
			Log.v("CreerEvenementActivity", "fils n°" + i);
			Object tag = liste.getChildAt(i).getTag();
			if (tag instanceof View[]) {
				View[] viewTab = (View[]) tag;

				for (View view : viewTab) {
					Log.v("CreerEvenementActivity", "fils n°" + i + ", view " + view);
					ComposantManager manager = (ComposantManager) view.getTag();
					if (manager instanceof ComposantLocalisationManager) {
						ComposantLocalisationManager managerLoc = (ComposantLocalisationManager) manager;
						managerLoc.sauvegarderChampXY();
					}
				}
			} else {
				Log.e("CreerEvenementActivity", "getTag() invalide pour cette vue, vérifier la méthode getView de ChampEvenementListAdapter");
			}
		}
	}

	private boolean verifierValiditeLocalisation(Evenement evenement) {
		Log.d("CreerEvenementActivity", "test champ localisation de l'évènement...");
		int nbChild = liste.getChildCount();
		for (int i = 0; i < nbChild; i++) {
			Log.v("CreerEvenementActivity", "fils n°" + i);
			Object tag = liste.getChildAt(i).getTag();
			if (tag instanceof View[]) {
				View[] viewTab = (View[]) tag;

				for (View view : viewTab) {
					Log.v("CreerEvenementActivity", "fils n°" + i + ", view " + view);
					ComposantManager manager = (ComposantManager) view.getTag();
					if (manager instanceof ComposantLocalisationManager) {
						ComposantLocalisationManager managerLoc = (ComposantLocalisationManager) manager;
						return managerLoc.verifierValiditeLocalisation();
					}
				}
			} else {
				Log.e("CreerEvenementActivity", "getTag() invalide pour cette vue, vérifier la méthode getView de ChampEvenementListAdapter");
			}
		}
		return false;
	}

	/**
	 * Every view in each View[] tag must carry a ComposantManager, otherwise the cast throws.
	 */
	private void disposeTousManager() {
		int nbChild = liste.getChildCount();
		for (int i = 0; i < nbChild; i++) {
			Log.v("CreerEvenementActivity", "fils n°" + i);
			Object tag = liste.getChildAt(i).getTag();
			if (tag instanceof View[]) {
				View[] viewTab = (View[]) tag;
				for (View view : viewTab) {
					((ComposantManager) view.getTag()).dispose();
				}
			} else {
				Log.e("CreerEvenementActivity", "getTag() invalide pour cette vue, vérifier getView de ChampEvenementListAdapter");
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The order matters: localisation values are saved while the managers are still live, then
		// the managers are disposed, then the views are removed; onResume rebuilds them all.
		sauvegarderLocalisation();
		Log.d("CreerEvenementActivity", "disposeTousManager()");
		disposeTousManager();
		Log.d("CreerEvenementActivity", "liste.removeAllViews()");
		liste.removeAllViews();
		Log.d("CreerEvenementActivity", "System.gc()");
		System.gc();
		Log.d("CreerEvenementActivity", "fin onPause()");
	}

	private boolean estCreation() {
		return mode == MODE_CREATION;
	}

	private boolean estModification() {
		return mode == MODE_MISE_A_JOUR;
	}

	@Override
	protected void onResume() {
		super.onResume();
		ChampDropListe description = null;
		// Assumes the intent has extras, which holds when the caller passes the nature. A
		// "indexDescription" extra selects that description entry and uses its value in the title;
		// otherwise the nature label is used, and a description with exactly one value is selected
		// at index 0.
		if (getIntent().getExtras().keySet().contains("indexDescription")) {
			description = nature.getDescription();
			description.setIndexSelectionnee(getIntent().getExtras().getInt("indexDescription"));
			titre.setText(getString(estCreation() ? R.string.nouveau : R.string.miseajour) + " " + description.getValeurSelectionnee());

		} else {

			titre.setText(getString(estCreation() ? R.string.nouveau : R.string.miseajour) + " " + nature.getLabel());
			if (nature.getDescription() != null && nature.getDescription().getValeurs() != null && nature.getDescription().getValeurs().size() == 1) {
				description = nature.getDescription();
				description.setIndexSelectionnee(0);
			}
		}
		// When configured, the event code is appended in parentheses to the title, but only if it
		// is not null or empty.
		if (ConfigurationControleurFactory.getInstance().isAfficheIdEvenement() && evenementEnCours != null && evenementEnCours.getCodeEvenement() != null
				&& !evenementEnCours.getCodeEvenement().isEmpty()) {
			titre.setText(titre.getText() + " (" + evenementEnCours.getCodeEvenement() + ")");
		}
		verificationEvenementAssocie();
		// All adapter views are built at once into the LinearLayout rather than a ListView, so
		// verifierEvenement and onPause can reach every field through `liste`'s children.
		ChampEvenementListAdapter chmpAdapter = new ChampEvenementListAdapter(premierLancementActivity, this, nature, description, captureGps);

		for (int lp = 0; lp < chmpAdapter.getCount(); lp++) {
			View view = chmpAdapter.getView(lp, null, liste);
			liste.addView(view);
		}
		liste.requestFocus();
		// Filtering is applied after every view is attached.
		chmpAdapter.refilter();

		// From here on, later resumes tell the adapter the fields are being rebuilt rather than
		// shown for the first time.
		if (premierLancementActivity) {
			premierLancementActivity = false;
		}
		// The secondary list is reloaded on every resume so changes made in a child screen appear
		// on return.
		if (nature.getCode().equals("signalisationVerticaleSupport")) {
			initialisationListeEvenementSecondaire();
		}

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// The photo menu is only inflated for photo cells; cell 0, the camera cell, gets none.
		if (v == gallery) {
			vueEnCoursDuMenuContextuel = gallery;
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
			if (info.position != 0) {
				getMenuInflater().inflate(R.menu.menucontextuelphoto, menu);
			}
		} else {
			vueEnCoursDuMenuContextuel = null;
		}
	}

	private void pickFromGallery() {
		// Create an Intent with action as ACTION_PICK
		Intent intent = new Intent(Intent.ACTION_PICK);
		// Sets the type as image/*. This ensures only components of type image
		// are selected
		intent.setType("image/*");
		// We pass an extra array with the accepted mime types. This will ensure
		// only components with these MIME types as targeted.
		String[] mimeTypes = { "image/jpeg", "image/png" };
		// The extra limits the picker to JPEG and PNG; the result comes back under
		// GALLERY_REQUEST_CODE.
		intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
		startActivityForResult(intent, GALLERY_REQUEST_CODE);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Only menus opened on the gallery are handled; the marker is cleared so the same menu
		// cannot be handled twice.
		if (vueEnCoursDuMenuContextuel == gallery) {
			vueEnCoursDuMenuContextuel = null;
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
			int index = info.position;
			switch (item.getItemId()) {
			case R.id.menuItemVoirPhoto:
				afficherPhoto(index);
				break;
			case R.id.menuItemSupprimerPhoto:

				// Grid position 2, for example, deletes the file for photos.get(1) and then
				// removes that entry before refreshing the grid.
				RessourcesControleurFactory.getInstance().supprimerPhoto(MetierCommun.getDossierPhotosEvenement(evenementEnCours) + photos.get(index - 1));
				photos.remove(index - 1);
				PhotoAdapter adapter = (PhotoAdapter) gallery.getAdapter();
				adapter.notifyDataSetChanged();
				break;
			default:
				// An item id that this menu does not define is treated as a programming error.
				throw new RuntimeException("Menu item invalide !");
			}
		}
		return super.onContextItemSelected(item);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("cheminPhotoEnCoursDePrise", cheminPhotoEnCoursDePrise);
		outState.putSerializable(MODE_SAISIE, mode);
		outState.putSerializable("capture", captureGps);
		outState.putSerializable("nature", nature);
		outState.putSerializable("evenementEnCours", evenementEnCours);
		// The cast requires the photo list to be a Serializable implementation such as ArrayList.
		outState.putSerializable("photos", (Serializable) photos);
	}

	private void afficherPhoto(int index) {
		// Grid index 1 maps to photos.get(0); the full path is passed to the full-screen viewer.
		String cheminDuFichier = getCheminPhotosEvenement() + photos.get(index - 1);
		Intent i = new Intent(getApplicationContext(), PhotoPleinEcranActivity.class);
		i.putExtra("URL_IMAGE_EXTRA", cheminDuFichier);
		startActivity(i);
	}

	@Override
	public void setActionEnCours() {
		this.actionEnCours = true;

	}

	@Override
	public boolean aActionEnCours() {

		return this.actionEnCours;
	}

	@Override
	public void setActionTerminee() {
		this.actionEnCours = false;

	}

	@Override
	public boolean action(int typeAction, Object data) {
		Log.d(LOGCAT_TAG, "action()");
		if (sauvegarderEvenement()) {
			Log.d(LOGCAT_TAG, "action() true");
			setVisible(false);
			this.finish();
			Log.d(LOGCAT_TAG, "action() finish");
			return true;
		} else {
			Log.d(LOGCAT_TAG, "action() false");
			return false;
		}

	}

	private void initialisationListeEvenementSecondaire() {
		// Lists up to 50 events whose "id_situation" equals the current event's situation id,
		// which includes the current event itself.
		List<EvenementAvecDistance> evtSecondaires = EvenementManagerFactory.getInstance(PrismApplication.getContext()).listerEvenements(50, new String[] { "id_situation" },
				new String[] { evenementEnCours.getIdSituation() }, new String[] { "=" });

		if (evtSecondaires != null) {

			List<Evenement> evenements = new ArrayList<Evenement>();
			for (int i = 0; i < evtSecondaires.size(); i++) {
				if (evtSecondaires.get(i).e.getIdUnique().equals(evenementEnCours.getIdUnique())) {
					// After a removal the next element shifts into index i, so i-- makes the loop
					// check it; for example with [A, self, B] the loop removes self at 1 and then
					// checks B at 1.
					evtSecondaires.remove(i);
					// l'élément suivant a pris la place de l'élément retiré
					i--;
				} else {
					evenements.add(evtSecondaires.get(i).e);
				}
			}
			// When only the current event matched, nothing is shown and the list view keeps its
			// initial state.
			if (evtSecondaires.size() == 0) {
				return;
			}

			Map<String, EvenementTriListe> tabTriListe = (Map<String, EvenementTriListe>) IdentificationControleurFactory.getInstance().getDonneesMetiers()
					.get("CONFIG_EVENEMENT_TRI_LISTE");
			if (tabTriListe != null) {
				// The custom sort is looked up by the nature code of the first remaining event and
				// applies to the whole list.
				EvenementTriListe triPersonnalise = tabTriListe.get(evtSecondaires.get(0).e.getValeurNature().getCode());
				if (triPersonnalise != null) {
					triPersonnalise.trierEvenements(evenements);
				}
			}
			final EvenementSecondaireListAdapter evenementSecondaireAdapteur = new EvenementSecondaireListAdapter(this, null, evenements);
			listeEvtsSecondaires = (ListView) findViewById(R.id.listeEvtsSecondaires);

			listeEvtsSecondaires.setAdapter(evenementSecondaireAdapteur);
			listeEvtsSecondaires.setVisibility(View.VISIBLE);
			listeEvtsSecondaires.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View vue, int position, long id) {
					// Taps are ignored while PrismUtils reports a blocked state; otherwise the
					// chosen event opens in a new instance of this activity in update mode.
					if (!PrismUtils.estBloque()) {
						Evenement evtSecondaireSelectionne = (Evenement) evenementSecondaireAdapteur.getItem(position);

						ValeurNature vn = (ValeurNature) evtSecondaireSelectionne.getValeurNature();
						Nature nature = IdentificationControleurFactory.getInstance().natureForCode(vn.getCode());
						// chargerValeurs is applied to the copy returned by DeepCopy.copy, not to
						// the Nature held by the identification controller.
						Nature natureCopie = DeepCopy.copy(nature);
						natureCopie.chargerValeurs(vn);

						Intent i = new Intent(getApplicationContext(), CreerEvenementActivity.class);
						i.putExtra(CreerEvenementActivity.EVENEMENT_MODIF_EXTRA, evtSecondaireSelectionne);
						i.putExtra("nature", natureCopie);
						startActivity(i);
					}
				}

			});
		}
	}

	private void miseAJourBoutonAjouterEvtsSecondaires() {
		ajouterEvtsSecondaires.setText(R.string.ajouterEvt);
		ajouterEvtsSecondaires.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ArrayList<NatureOuRaccourci> nouvelleListe = new ArrayList<NatureOuRaccourci>();
				// Only natures with code "signalisationVerticalePanneau" are offered when adding a
				// secondary event from this tab.
				for (NatureOuRaccourci natureBdd : IdentificationControleurFactory.getInstance().getNatures()) {
					if (natureBdd.getCode().equals("signalisationVerticalePanneau")) {
						nouvelleListe.add(natureBdd);
					}
				}
				NatureAdapter natureAdapter = new NatureAdapter(CreerEvenementActivity.this, nouvelleListe, 7, false);
				PrismUtils.ajouterEvenement(CreerEvenementActivity.this, evenementEnCours, nature, natureAdapter, true);
			}
		});
	}
	
	/**
	 * Must be called before the component starts its camera or gallery intent, so that the
	 * matching onActivityResult case finds the manager.
	 */
	public void addComposantImageManager(AbstractComposantImageManager composantImageManager){
		
		this.composantImageManager=composantImageManager;
	}
}
