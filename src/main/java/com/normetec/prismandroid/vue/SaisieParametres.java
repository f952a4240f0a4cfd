/*
 * Builds and shows a modal dialog that asks for patrol parameters, or for a free comment when no
 * parameter is given, and then triggers a follow-up action. Construction binds to the location
 * service and turns each ParametrePatrouille into one or more field managers whose views are
 * stacked in the dialog. Agent parameters group their sub-fields so that a name selection can show
 * or hide the rest. On validation, the first value of every visible field is gathered into a map
 * and a message, which are stored and saved while the service is bound, then sent either as a
 * comment or as a passage point validation. Closing unbinds the service and runs the step chosen
 * by the action code, and most static entry points skip the dialog when the list is empty.
 */
package com.normetec.prismandroid.vue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetec.prismandroid.MapDescription;
import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.model.ParametrePatrouille;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.ChampDateHeure;
import com.normetec.prismandroid.model.evenements.champs.ChampDropListe;
import com.normetec.prismandroid.model.evenements.champs.ChampTexte;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampCollectionChoixUnique;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampDateHeure;
import com.normetec.prismandroid.service.localisation.LocalisationService;
import com.normetec.prismandroid.vue.evenements.manager.ComposantDateHeureManager;
import com.normetec.prismandroid.vue.evenements.manager.ComposantDropListeManager;
import com.normetec.prismandroid.vue.evenements.manager.ComposantManager;
import com.normetec.prismandroid.vue.evenements.manager.ComposantTextManager;
import com.normetec.prismandroid.vue.util.ActionUtils;
import com.normetec.prismandroid.vue.util.MultiSpinner;
import com.normetec.prismandroid.vue.util.PrismUtils;

import gls.outils.GLS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends the builder instead of wrapping it, so the constructor sets buttons and view on itself
 * and afficher creates the dialog from that setup.
 */
public class SaisieParametres extends AlertDialog.Builder implements MultiSpinner.MultiSpinnerListener {

	/**
	 * Action codes kept in action. executerAction acts only on ACTION_QUITTER, ACTION_DECONNECTER,
	 * ACTION_REFRESH and the two intervention codes; any other value closes the dialog with no
	 * follow-up.
	 */
	public static final int ACTION_AUCUNE = 0;

	/**
	 * The two end-of-service codes. estSaisieParametresFinService tests for either one to decide
	 * which date fields are forced checked.
	 */
	public static final int ACTION_QUITTER = 1;
	public static final int ACTION_DECONNECTER = 2;
	public static final int ACTION_REFRESH = 4;

	/**
	 * ACTION_INIT and ACTION_REFRESH both count as taking up service in
	 * estSaisieParametresPriseService, but ACTION_INIT has no case in executerAction.
	 */
	public static final int ACTION_INIT = 10;
	public static final int ACTION_DEBUT_TRANSFERT = 11;
	public static final int ACTION_VALIDATION_POINT_PASSAGE = 12;

	/**
	 * These take effect only when the dialog's context is an ActionInterventionActivity, as passed
	 * by saisieParametresFinModuleIntervention.
	 */
	public static final int ACTION_NOUVELLE_INTERVENTION = 501;
	public static final int ACTION_NOUVELLE_REPRISE_PATROUILLE = 502;

	private static String LOGCAT_TAG = "AjoutCommentaire";
	private LinearLayout listeChamps;
	/**
	 * Managers of every displayed field, in display order. valider walks this list, so a manager
	 * left out here is never saved.
	 */
	private List<ComposantManager> vuesParametres;
	private EditText commentaire;
	private int action;
	/**
	 * Context the dialog is built on. executerAction casts it to ActionInterventionActivity for
	 * the intervention codes.
	 */
	private Context activity;
	/**
	 * Set while fields are added, before the constructor decides whether to offer the cancel
	 * button.
	 */
	private boolean aUnParametreObligatoire = false;
	private List<ParametrePatrouille> parametres;
	/**
	 * Binder set and cleared by conn. It stays null until the asynchronous bind completes, and
	 * valider refuses to send a comment or a passage point while it is null.
	 */
	private LocalisationService.LocalisationBinder service;
	/**
	 * Calling activity for a passage point validation. When it is a
	 * MiseAJourLocalisationTempReelActivity, valider routes the message there instead of adding a
	 * comment.
	 */
	private Object objetAssocie;
	/**
	 * When true, valider also pushes each visible field's text value to the agent intervention
	 * parameters.
	 */
	private boolean majAgents;
	/**
	 * Maps an agent's name-field key (the parameter name plus "-nom") to every manager built for
	 * that agent. Created on the first agent parameter.
	 */
	private Map<String, List<ComposantManager>> mapAgents;

	/**
	 * Connexion au service de localisation
	 */
	final ServiceConnection conn = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.d(LOGCAT_TAG, "Le service de localisation est maintenant déconnecté");
			// Clearing the binder makes fermer skip the unbind and makes valider return false for
			// any message.
			service = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder ibinder) {
			Log.d(LOGCAT_TAG, "Le service de localisation est connecté !");
			service = (LocalisationService.LocalisationBinder) ibinder;
		}

	};

	/**
	 * Constructeur
	 * 
	 * @param activity
	 */
	private SaisieParametres(Context activity) {
		this(activity, null, ACTION_AUCUNE, false);
	}

	private SaisieParametres(Context activity, List<ParametrePatrouille> parametres, int action, boolean majAgents) {
		this(activity, parametres, action, majAgents, null);
	}

	/**
	 * Constructeur
	 * 
	 * @param activity
	 * @param parametres
	 * @param action
	 * @param majAgents
	 * @param objetAssocie
	 */
	private SaisieParametres(Context activity, List<ParametrePatrouille> parametres, int action, boolean majAgents, Object objetAssocie) {
		super(activity);
		this.action = action;
		this.activity = activity;
		this.parametres = parametres;
		this.majAgents = majAgents;
		this.objetAssocie = objetAssocie;
		// Requests the bind early. The binder arrives later through conn, so it can still be null
		// if the user validates at once.
		connectLocalisationService();
		View view = View.inflate(activity, R.layout.dialog_ajouter_commentaire, null);
		this.listeChamps = (LinearLayout) view.findViewById(R.id.liste);
		if (!GLS.estVide(parametres)) {
			// Must run before the cancel button is decided below, because this call is what sets
			// aUnParametreObligatoire.
			ajoutParametres(this.listeChamps, parametres);
			this.listeChamps.setVisibility(View.VISIBLE);
		} else {
			this.listeChamps.setVisibility(View.GONE);
		}

		this.commentaire = (EditText) view.findViewById(R.id.commentaireIntervention);
		commentaire.setHint(R.string.hintCommentaire);
		// Fields and comment box are exclusive: the free comment shows only when there is no
		// parameter, as with ajout and saisieValidationPointPassage.
		if (GLS.estVide(parametres)) {
			commentaire.setVisibility(View.VISIBLE);
		} else {
			commentaire.setVisibility(View.GONE);
		}

		// The negative slot carries the validate label. This listener closes only when valider
		// succeeds, and afficher replaces it on the built button so that a failed validation keeps
		// the dialog open.
		setNegativeButton(R.string.valider, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (valider()) {
					fermer();
					dialog.dismiss();
				}
			}
		});

		// Pas d'annulation possible si un paramètre est obligatoire
		if (!aUnParametreObligatoire) {
			setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					fermer();
					dialog.dismiss();
				}
			});
		}

		// Back press and outside touches cannot dismiss it, so the follow-up action only runs
		// through a button.
		setCancelable(false);
		setView(view);
	}

	/**
	 * Sorts the parameters with MetierCommun.trier, then adds each usable manager's view. It adds
	 * one divider per parameter, even for a parameter such as MULTICHECKBOX that yields no view.
	 */
	private void ajoutParametres(LinearLayout layout, List<ParametrePatrouille> parametres) {
		this.vuesParametres = new ArrayList<>();
		if (!GLS.estVide(parametres)) {
			for (ParametrePatrouille parametrePatrouille : MetierCommun.trier(parametres)) {
				for (ComposantManager manager : getComposantsManager(parametrePatrouille)) {
					// Managers without a view are dropped entirely, so they are neither displayed
					// nor validated.
					if (manager != null && manager.getView() != null) {
						this.vuesParametres.add(manager);
						layout.addView(manager.getView());
						if (!aUnParametreObligatoire && manager.getChamp().estObligatoire()) {
							aUnParametreObligatoire = true;
						}
					}
				}
				layout.addView(View.inflate(activity, R.layout.divider, null));
			}
		}
	}

	private boolean estSaisieParametresFinService() {
		return action == ACTION_QUITTER || action == ACTION_DECONNECTER;
	}

	private boolean estSaisieParametresPriseService() {
		return action == ACTION_INIT || action == ACTION_REFRESH;
	}

	/**
	 * Maps a parameter's field type to managers. DYNAMIQUE and AGENT expand their definition into
	 * sub-parameters through PrismUtils.getParametrePatrouilleDynamique and recurse, so one
	 * parameter can yield several managers or none.
	 */
	private List<ComposantManager> getComposantsManager(ParametrePatrouille parametrePatrouille) {
		List<ComposantManager> composants = new ArrayList<>();
		if (parametrePatrouille.getTypeChamp().equals(ParametrePatrouille.TypeChamp.DATE_ET_HEURE)) {
			composants.add(createDateTime(parametrePatrouille));
		} else if (parametrePatrouille.getTypeChamp().equals(ParametrePatrouille.TypeChamp.TEXTE)) {
			composants.add(createTexte(parametrePatrouille));
		} else if (parametrePatrouille.getTypeChamp().equals(ParametrePatrouille.TypeChamp.MULTICHECKBOX)) {
			// Aucun composant pour ce type
		} else if (parametrePatrouille.getTypeChamp().equals(ParametrePatrouille.TypeChamp.COMBO)) {
			composants.add(createDropListe(parametrePatrouille));
		} else if (parametrePatrouille.getTypeChamp().equals(ParametrePatrouille.TypeChamp.ENTIER)) {
			composants.add(createNumerique(parametrePatrouille));
		} else if (parametrePatrouille.getTypeChamp().equals(ParametrePatrouille.TypeChamp.DYNAMIQUE)) {
			// Each definition entry is an index for a sub-parameter; an index with no
			// sub-parameter is skipped.
			for (String index : MetierCommun.getListe(parametrePatrouille.getDefinition())) {
				ParametrePatrouille param = PrismUtils.getParametrePatrouilleDynamique(parametrePatrouille, index);
				if (param != null) {
					composants.addAll(getComposantsManager(param));
				}
			}
		} else if (parametrePatrouille.getTypeChamp().equals(ParametrePatrouille.TypeChamp.AGENT)) {
			// Ajout des champs de l'agent
			for (String index : MetierCommun.getListe(parametrePatrouille.getDefinition())) {
				ParametrePatrouille param = PrismUtils.getParametrePatrouilleDynamique(parametrePatrouille, index);
				if (param != null) {
					composants.addAll(getComposantsManager(param));
				}
			}
			// Mise en map
			if (mapAgents == null) {
				mapAgents = new HashMap<>();
			}
			// The stored list is the same one returned, so the managers that activeSaisieAgent
			// later hides are exactly those added to vuesParametres. Example: an agent named
			// agent1 is keyed agent1-nom.
			mapAgents.put(getChampNomAgent(parametrePatrouille), composants);
		}
		return composants;
	}

	private String getChampNomAgent(ParametrePatrouille parametrePatrouille) {
		return parametrePatrouille.getNom().concat("-").concat("nom");
	}

	private String getChampParent(ParametrePatrouille parametrePatrouille) {
		return parametrePatrouille.getNom().substring(0, parametrePatrouille.getNom().indexOf("-"));
	}

	private boolean estChampNomAgent(ParametrePatrouille parametrePatrouille) {
		// Recognises an agent's name field, such as agent1-nom, whose drop list gets the show or
		// hide behaviour in createDropListe.
		return parametrePatrouille.getNom() != null && parametrePatrouille.getNom().startsWith("agent") && parametrePatrouille.getNom().endsWith("nom");
	}

	/**
	 * The value comes from, in order: a saved action parameter with the same name, then the delta
	 * offset, then the current time for greyed fields. A field with none of these keeps its
	 * default.
	 */
	private ComposantManager createDateTime(ParametrePatrouille parametrePatrouille) {
		ChampDateHeure champDateHeure = new ChampDateHeure(parametrePatrouille.getNom());
		MapDescription map = MapDescription.parse(parametrePatrouille.getDescription());
		champDateHeure.setLibelle(parametrePatrouille.getLibelle());
		boolean success = miseAJourValeurChampParametre(champDateHeure);
		// obligatoire defaults to true when absent from the description. A date that matches the
		// dialog's phase is forced checked, its checkbox is hidden and its style is set to 2. That
		// means an end-of-service field in a quit or disconnect dialog, or a start-of-service
		// field in an init or refresh dialog.
		if (map.getBoolean("obligatoire", true)) {
			// Validation et grisage auto date & heure debut service / Hors si la saisie de paramètres est laissée en facultatif
			if (parametrePatrouille.getTypeSaisie() == ParametrePatrouille.TypeSaisie.FIN_SERVICE && estSaisieParametresFinService() || parametrePatrouille
					.getTypeSaisie() == ParametrePatrouille.TypeSaisie.PRISE_SERVICE && estSaisieParametresPriseService()) {
				((ValeurChampDateHeure) champDateHeure.getValeurChamp()).setChecked(true);
				champDateHeure.setAfficheCheckBox(false);
				// Gris
				champDateHeure.setStyle(2);
			}
		}
		// Pré-remplissage de la date si aucune valeur n'a été trouvée dans les paramètres
		if (!success) {
			// Pré-remplissage avec valeur dynamique dans le temps (actuellement en minutes)
			int delta = map.getInt("delta", 0);
			if (delta != 0) {
				// delta is in minutes. With delta 30 the value is now plus 30 × 60 × 1000 =
				// 1,800,000 ms, and a negative delta moves it into the past.
				long maintenant = System.currentTimeMillis() + delta * 60 * 1000;
				champDateHeure.setValeurChamp(champDateHeure.parseValeur(GLS.getDate().toDate(GLS.getDate().toDate(maintenant))));
				// An optional field gets the computed date but is left unchecked.
				if (!champDateHeure.estObligatoire()) {
					((ValeurChampDateHeure) champDateHeure.getValeurChamp()).setChecked(false);
				}
			} else if (champDateHeure.getStyle() == 2) {
				// Initialisation de la date au maintenant courant
				champDateHeure.setValeurChamp(champDateHeure.parseValeur(GLS.getDate().toDate(GLS.getDate().maintenant())));
			}
		}
		// The override uses the field's own date when one is filled and otherwise falls back to
		// the default initialisation. A failure while reading the field is logged with its date
		// parts and is not rethrown.
		return new ComposantDateHeureManager(champDateHeure, activity, false, null) {
			@Override
			protected void initDateIfNotChecked() {
				if (aUneDateRemplie()) {
					try {
						initDateWithChamp();
					} catch (Exception e) {
						PrismLogs.log("ERREUR INIT DATE - " + champDateHeure.getNom() + " -- " + champDateHeure.getAnnee() + "-" + champDateHeure.getMois() + "-"
								+ champDateHeure.getJour() + " " + champDateHeure.getHeure() + ":" + champDateHeure.getMinute(), e);
					}
				} else {
					super.initDateIfNotChecked();
				}
			}
		};
	}

	/**
	 * Looks up the field name in the shared action parameters that valider fills, so values
	 * validated in an earlier dialog pre-fill the next one. Returns whether a value was found.
	 */
	private boolean miseAJourValeurChampParametre(Champ champ) {
		if (PrismUtils.getParametresActionInterventions().containsKey(champ.getNom())) {
			champ.setValeurChamp(champ.parseValeur((String) PrismUtils.getParametresActionInterventions().get(champ.getNom())));
			return true;
		}
		return false;
	}

	/**
	 * A description becomes the first entry as a placeholder, and valueOf returns no pair while
	 * index 0 is selected. Example: values A and B with description Choose give Choose, A, B.
	 * Index 2 yields the pair for B; index 0 yields nothing.
	 */
	private ComposantManager createDropListe(ParametrePatrouille parametrePatrouille) {
		ChampDropListe dropListe = null;
		if (!GLS.estVide(parametrePatrouille.getDescription())) {
			dropListe = new ChampDropListe(parametrePatrouille.getNom()) {
				@Override
				public List<String[]> valueOf(ValeurChamp valeur) {
					List<String[]> params = new ArrayList<>();
					// Il est possible de ne pas renseigner la liste
					if (((ValeurChampCollectionChoixUnique) valeur).getIndexSelectionnee() > 0) {
						params.add(valueOf(nom, valeurs.get(((ValeurChampCollectionChoixUnique) valeur).getIndexSelectionnee())));
					}
					return params;
				}
			};
			dropListe.setLibelle(parametrePatrouille.getLibelle());
			dropListe.setValeurs(PrismUtils.getValeurs(parametrePatrouille.getDefinition(), MetierCommun.getListe(parametrePatrouille.getDefinition())));
			dropListe.getValeurs().add(0, parametrePatrouille.getDescription());
		} else {
			dropListe = new ChampDropListe(parametrePatrouille.getNom());
			dropListe.setLibelle(parametrePatrouille.getLibelle());
			dropListe.setValeurs(PrismUtils.getValeurs(parametrePatrouille.getDefinition(), MetierCommun.getListe(parametrePatrouille.getDefinition())));
		}
		miseAJourValeurChampParametre(dropListe);
		// Only an agent name field counts as filled when a real entry is chosen, and its refilter
		// shows or hides the agent's other fields.
		return estChampNomAgent(parametrePatrouille) ? new ComposantDropListeManager(dropListe, activity, false, null) {
			@Override
			public boolean estRenseigne() {
				return champ.getIndexSelectionnee() > 0;
			}

			@Override
			public void refilter() {
				activeSaisieAgent(this);
			}
		} : new ComposantDropListeManager(dropListe, activity, false, null);
	}

	private void activeSaisieAgent(ComposantDropListeManager dropListeManager) {
		// Looks up the agent group by this drop list's field name and toggles every other member,
		// leaving the name field visible. Because valider skips hidden views, the fields of an
		// agent with no name chosen are not saved.
		for (ComposantManager manager : mapAgents.get(dropListeManager.getChamp().getNom())) {
			if (!GLS.egal(manager.getChamp().getNom(), dropListeManager.getChamp().getNom())) {
				manager.getView().setVisibility(dropListeManager.estRenseigne() ? View.VISIBLE : View.GONE);
			}
		}
	}

	private ComposantManager createTexte(ParametrePatrouille parametrePatrouille) {
		ChampTexte texte = new ChampTexte(parametrePatrouille.getNom());
		texte.setLibelle(parametrePatrouille.getLibelle());
		miseAJourValeurChampParametre(texte);
		return new ComposantTextManager(texte, activity, false, null);
	}

	private ComposantManager createNumerique(ParametrePatrouille parametrePatrouille) {
		// Same as createTexte but with the decimal input type; used for ENTIER parameters.
		ChampTexte texte = new ChampTexte(parametrePatrouille.getNom());
		texte.setType("decimal");
		texte.setLibelle(parametrePatrouille.getLibelle());
		miseAJourValeurChampParametre(texte);
		return new ComposantTextManager(texte, activity, false, null);
	}

	private void miseAJourTitreParametre(View destinationValeur, ParametrePatrouille parametrePatrouille) {
		TextView titre = (TextView) destinationValeur.findViewById(R.id.titre);
		if (titre != null) {
			if (parametrePatrouille.getLibelle() != null) {
				titre.setText(parametrePatrouille.getLibelle());
			} else if (parametrePatrouille.getDescription() != null) {
				titre.setText(parametrePatrouille.getDescription());
			} else {
				titre.setText(parametrePatrouille.getNom());
			}
		}

	}

	/**
	 * Fermeture de la dialogue
	 */
	private void fermer() {
		// Unbinds only when a binder was received through conn. An unbind error is logged, and the
		// follow-up action still runs.
		if (this.service != null) {
			try {
				this.activity.getApplicationContext().unbindService(conn);
			} catch (Exception e) {
				Log.e(LOGCAT_TAG, "err unbind serv ajoutcomm close", e);
			}
			this.service = null;
		}
		// Runs after unbinding, whichever button closed the dialog.
		executerAction();
	}

	private void executerAction() {
		switch (action) {
		case ACTION_QUITTER:
			quitter();
			break;
		case ACTION_DECONNECTER:
			deconnexion();
			break;
		case ACTION_REFRESH:
			refresh();
			break;
		case ACTION_NOUVELLE_INTERVENTION:
			// Ends the current intervention at the current time before starting a new one.
			if (this.activity != null
					&& this.activity instanceof ActionInterventionActivity) {
				((ActionInterventionActivity) this.activity).finIntervention(GLS.getDate().maintenant(),false);
				((ActionInterventionActivity) this.activity)
						.nouvelleIntervention();
			}
			break;
		case ACTION_NOUVELLE_REPRISE_PATROUILLE:
			// Ends the intervention with a null date, then resumes the patrol.
			if (this.activity != null
					&& this.activity instanceof ActionInterventionActivity) {
				((ActionInterventionActivity) this.activity).finIntervention(null,false);
				((ActionInterventionActivity) this.activity)
						.reprisePatrouille(null);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Like refresh and deconnexion, this acts on the main activity singleton and only logs when it
	 * is absent.
	 */
	private static void quitter() {
		if (PrismAndroidActivity.getInstance() != null) {
			PrismAndroidActivity.getInstance().prepareExit();
		} else {
			Log.e(LOGCAT_TAG, "ACT NULL SAISIE PARAM QUIT");
		}
	}

	private static void refresh() {
		if (PrismAndroidActivity.getInstance() != null) {
			PrismAndroidActivity.getInstance().refresh();
		} else {
			Log.e(LOGCAT_TAG, "ACT NULL SAISIE PARAM REFRESH");
		}
	}

	/**
	 * Validation de la pose d'un point de passage
	 * 
	 * @param commentaire
	 */
	private void validationPointPassage(String commentaire) {
		// valider calls this only after checking that objetAssocie has this type.
		MiseAJourLocalisationTempReelActivity activityAppelante = (MiseAJourLocalisationTempReelActivity) objetAssocie;
		ActionUtils.validationPointPassageProche(PrismUtils.getPrismContext(),
				activityAppelante, activityAppelante.getPointPassageProche(),
				activityAppelante.getBoutonValidationPointPassage(), commentaire);

	}

	private static void deconnexion() {
		if (PrismAndroidActivity.getInstance() != null) {
			// Finishes the main activity before asking it to prepare the disconnection.
			PrismAndroidActivity.getInstance().finish();
			PrismAndroidActivity.getInstance().prepareDeconnexion();
		} else {
			Log.e(LOGCAT_TAG, "ACT NULL SAISIE PARAM DECO");
		}
	}

	public void afficher() {
		final AlertDialog dialog = create();
		// The buttons are made now, as afficherDialog sets its own show listener: the validation
		// button keeps the dialog open while valider returns false.
		dialog.create();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (valider()) {
					fermer();
					dialog.dismiss();
				}
			}
		});
		PrismUtils.afficherDialog(PrismApplication.getActivity(this.activity), dialog, 150,
		 30);
	}

	/**
	 * Ajout d'un commentaire au service de localisation
	 */
	public static void ajout() {
		// Free comment dialog: with no parameter only the comment box shows, and no follow-up
		// action runs.
		new SaisieParametres(PrismUtils.getPrismContext()).afficher();
	}

	public static void saisieParametresFinDeServiceEtQuitter() {
		saisieParametresEtQuitter(PrismUtils.getParametresPatrouilleFinService());
	}

	/**
	 * With nothing to enter, it quits directly instead of showing an empty dialog.
	 */
	public static void saisieParametresEtQuitter(List<ParametrePatrouille> parametres) {
		if (!GLS.estVide(parametres)) {
			saisieParametres(parametres, ACTION_QUITTER, true);
		} else {
			quitter();
		}
	}

	public static void saisieParametresEtSeDeconnecter(List<ParametrePatrouille> parametres) {
		if (!GLS.estVide(parametres)) {
			saisieParametres(parametres, ACTION_DECONNECTER, true);
		} else {
			deconnexion();
		}
	}

	/**
	 * Returns true when a dialog was shown with ACTION_INIT. Otherwise it saves the patrol
	 * parameters at once and returns false.
	 */
	public static boolean saisieParametresPriseService() {
		if (!GLS.estVide(PrismUtils.getParametresPatrouillePriseService())) {
			saisieParametres(PrismUtils.getParametresPatrouillePriseService(), ACTION_INIT, true);
			return true;
		} else {
			PrismUtils.sauvegarderParametresPatrouille();
		}
		return false;
	}

	/**
	 * Lors du lancement d'un module (menu principal)
	 */
	public static void saisieParametresLancementModule() {
		saisieParametresLancementModule(PrismUtils.getParametresPatrouilleLancementModule());
	}

	/**
	 * Lors du lancement d'un module
	 * 
	 * @param parametres
	 */
	public static void saisieParametresLancementModule(List<ParametrePatrouille> parametres) {
		if (!GLS.estVide(parametres)) {
			saisieParametres(parametres, ACTION_REFRESH, true);
		} else {
			PrismUtils.sauvegarderParametresPatrouille();
		}
	}

	/**
	 * Saisie des paramètres optionnels
	 */
	public static void saisieParametresOptionsModule() {
		// Unlike most entry points, the agent update is off here, and an empty list shows nothing.
		saisieParametres(PrismUtils.getParametresPatrouilleOptionnels(), ACTION_AUCUNE, false);
	}

	/**
	 * Autorise la mise à jour des valeurs par défaut des paramètres de patrouille
	 * 
	 * @param parametres
	 */
	public static void saisieParametres(List<ParametrePatrouille> parametres, boolean majAgents) {
		saisieParametres(parametres, ACTION_AUCUNE, majAgents);
	}

	public static void saisieParametresFinModuleIntervention(ActionInterventionActivity appelante, List<ParametrePatrouille> parametres, int action) {
		if (!GLS.estVide(parametres)) {
			// Uses the caller as context so that executerAction can reach its intervention methods
			// for codes 501 and 502. An empty list shows nothing and runs no action.
			new SaisieParametres(appelante, parametres, action, true).afficher();
		}
	}

	/**
	 * Autorise la mise à jour des valeurs par défaut des paramètres de patrouille
	 * 
	 * @param parametres
	 * @param action
	 * @param majAgents
	 */
	public static void saisieParametres(List<ParametrePatrouille> parametres, int action, boolean majAgents) {
		if (!GLS.estVide(parametres)) {
			new SaisieParametres(PrismUtils.getPrismContext(), parametres, action, majAgents).afficher();
		}
	}

	/**
	 * Déclenchement d'une nouvelle intervention depuis l'astreinte : passage en intervention daté
	 * de maintenant, puis saisie des paramètres de lancement du module, et affichage des onglets
	 * du module d'intervention.
	 * 
	 * @param activity
	 */
	public static void saisieDeclenchementNouvelleIntervention(Activity activity) {
		// The binder comes from the main activity's status bar updater, or is null when there is
		// no main activity.
		LocalisationService.LocalisationBinder binder = PrismAndroidActivity.getInstance() != null
				? PrismAndroidActivity.getInstance().getMiseAJourBarreEtat().getServiceLocalisation() : null;
		// Parameters are asked only after the switch to intervention succeeds. With no launch
		// parameter, the main activity is refreshed directly.
		if (PrismUtils.passageEnIntervention(binder, GLS.getDate().maintenant(), null, false)) {
			List<ParametrePatrouille> parametres = PrismUtils.getParametresPatrouilleLancementModule();
			if (!GLS.estVide(parametres)) {
				new SaisieParametres(activity, parametres, ACTION_REFRESH, true).afficher();
			} else {
				refresh();
			}
		}
	}

	public static void saisieValidationPointPassage(MiseAJourLocalisationTempReelActivity appelante) {
		if (appelante != null) {
			// No parameters and action 0 show only the comment box. Passing the caller as
			// objetAssocie makes valider validate the nearest passage point with that comment.
			new SaisieParametres(PrismUtils.getPrismContext(), null, 0, false, appelante).afficher();
		}
	}

	/**
	 * Connexion de la activity au service de localisation
	 */
	private void connectLocalisationService() {
		Intent locSrv = new Intent(this.activity.getApplicationContext(), LocalisationService.class);
		// Bound through the application context, matching the unbind in fermer. A refused bind is
		// only logged, which leaves service null.
		if (!this.activity.getApplicationContext().bindService(locSrv, conn, Context.BIND_AUTO_CREATE)) {
			Log.e(LOGCAT_TAG, "Impossible de bind le service.");
		}
	}

	/**
	 * Evènement en cas de changement sur le drop down multi choix
	 */
	@Override
	public void onItemsSelected(boolean[] selected) {
	}

	/**
	 * Mise à jour des paramètres pour les manipulations avant sauvegarde
	 * 
	 * @param parametres
	 * @param champ
	 * @param message
	 */
	private void miseAJourMapParametres(Map<String, String> parametres, Champ champ, StringBuffer message) {
		// Only the first pair from valueOf counts: its key becomes the map key, and its value goes
		// into the message as "label : value_ ". Example: label Vehicle with pair (vehicule, V12)
		// adds vehicule=V12 and "Vehicle : V12_ ".
		List<String[]> paires = champ.valueOf();
		if (!GLS.estVide(paires) && paires.size() > 0) {
			// On ne prend que la première
			String[] paire = paires.get(0);
			if (paire != null && paire.length > 1) {
				message.append(champ.getLibelle() + " : " + paire[1] + "_ ");
				parametres.put(paire[0], paire[1]);
			}
		}
	}

	/**
	 * Returns true when the dialog may close. Hidden views are skipped. A non-empty message or a
	 * passage point needs the bound service, otherwise it returns false and the dialog stays open.
	 * With no message and no passage point it returns true.
	 */
	private boolean valider() {
		StringBuffer message = new StringBuffer();

		if (vuesParametres != null && !vuesParametres.isEmpty()) {
			HashMap<String, String> parametres = new HashMap<>();
			for (ComposantManager manager : vuesParametres) {
				if (manager.getView().getVisibility() == View.VISIBLE) {
					miseAJourMapParametres(parametres, manager.getChamp(), message);
					if (majAgents) {
						PrismUtils.miseAJourParametresInterventionAgents(manager.getChamp().getNom(), PrismUtils.getValeurChampTexte(manager.getChamp()));
					}
				}
			}
			// Any value collected above also lengthened the message. So with no binder nothing is
			// stored here, and the method returns false below.
			if (this.service != null) {
				PrismUtils.getParametresActionInterventions().putAll(parametres);
				// Sauvegarde
				PrismUtils.sauvegarderParametresPatrouille(service);
			}
		}
		// Le commentaire n'est pris que s'il est saisissable
		if (commentaire.getVisibility() == View.VISIBLE) {
			message.append(commentaire.getText().toString());
		}
		// Dans le cas de la validation d'un point de passage
		if (objetAssocie != null && objetAssocie instanceof MiseAJourLocalisationTempReelActivity) {
			if (this.service != null) {
				validationPointPassage(message.toString());
				return true;
			}
			return false;
			// Dans le cas de l'ajout d'un commentaire classique
		} else if (message.length() > 0) {
			if (this.service != null) {
				this.service.ajoutCommentaire(message.toString());
				return true;
			} else {
				return false;
			}
		}
		return true;
	}

}
