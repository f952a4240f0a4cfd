/*
 * Runs the screen that walks an intervention through timestamped steps: choosing the alert source,
 * starting out, arriving on site, leaving the site and ending. etatIntervention holds the next
 * step. clicActionEnCours performs that step and advances it, miseAJourEtatInformation redraws the
 * buttons for it, and the value is stored in the shared actions map of
 * IdentificationControleurFactory so that a later onCreate can resume from it. Every step goes
 * through selectionnerAction, which stores the time in that map, updates the agent parameters and
 * the current event, styles the button and sends a comment through the bound LocalisationService.
 * Comments made while the service is unbound wait in commentairesEnAttente until
 * onServiceConnected sends them. The service is bound in onResume and unbound in onPause.
 */
package com.normetec.prismandroid.vue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.model.ParametrePatrouille;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.localisation.LocalisationService;
import com.normetec.prismandroid.vue.util.ActionUtils;
import com.normetec.prismandroid.vue.util.AfficheMessage;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismandroid.vue.util.ProfilUtils;

import gls.outils.GLS;
import gls.outils.GLSDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Activity for the intervention steps; etatIntervention takes the ETAT_ values below, and -1 means
 * no step is known yet.
 */
public class ActionInterventionActivity extends Activity {
	public static final String LOGCAT_TAG = "ActInterActivity";
	private Button bProvenance;
	private Button bDebutIntervention;
	private Button bReprise;
	private Button bDepart;
	private Button bNouvelleIntervention;
	private Button bActionEnCours;
	private Button bFicheEvenement;
	private Button bAnnuleIntervention;
	private Button bReleve;
	private Button bArrivee;
	private Button bFinIntervention;
	private Button bValiderCommentaire;
	/**
	 * Next step to perform, read by clicActionEnCours. miseAJourEtatInformation switches on the
	 * raw numbers 0, 1, 2, 3, 5 and 10 rather than on these constants, so renumbering a constant
	 * also means editing that switch.
	 */
	private int etatIntervention;
	/**
	 * Key used both in the shared actions map and in the saved instance Bundle.
	 */
	private static final String ETAT_INTERVENTION = "etatIntervention";
	/**
	 * Steps in their intended order are 0 choose the source, 1 set out on the intervention, 2
	 * arrive on site, 3 leave the site, 5 end; 4 (resume patrol) and 10 (start a new intervention)
	 * are side states.
	 */
	private static final int ETAT_FIN_INTERVENTION = 5;
	private static final int ETAT_DEPART_DU_SITE = 3;
	private static final int ETAT_ARRIVEE_SUR_SITE = 2;
	private static final int ETAT_DEPART_INTERVENTION = 1;
	private static final int ETAT_CHOIX_PROVENANCE = 0;
	private static final int ETAT_REPRISE = 4;
	private static final int ETAT_NOUVELLE_INTERVENTION = 10;
	private static final int TAG_DATE = 1;
	/**
	 * l1 and l2 are the step rows, hidden in state 10 and while the post-intervention panel shows;
	 * afficherInterfaceIntervention makes them visible again.
	 */
	private LinearLayout l1;
	private LinearLayout l2;
	private LinearLayout l0;
	private LinearLayout layoutApresIntervention;
	private Spinner spinnerCommentaireIntervention;
	private EditText commentaire;
	private TextView tvTitre;
	private TextView tvLibelleEtatIntervention;
	/**
	 * Binder obtained in onServiceConnected, cleared in onPause and onServiceDisconnected;
	 * comments are sent through it only while it is non-null.
	 */
	private LocalisationService.LocalisationBinder localisationService;
	// comments (text, date) made before the service was bound, sent once it connects
	private final List<Object[]> commentairesEnAttente = new ArrayList<Object[]>();
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.actionsinterventionactivity);

		l0 = (LinearLayout) findViewById(R.id.l0);
		l1 = (LinearLayout) findViewById(R.id.l1);
		l2 = (LinearLayout) findViewById(R.id.l2);

		bAnnuleIntervention = (Button) findViewById(R.id.boutonAnnulerIntervention);
		bReleve = (Button) findViewById(R.id.boutonReleveIntervention);
		bProvenance = (Button) findViewById(R.id.boutonProvenanceInformation);
		bDebutIntervention = (Button) findViewById(R.id.boutonDebutIntervention);
		bArrivee = (Button) findViewById(R.id.boutonArriveeSurSite);
		bDepart = (Button) findViewById(R.id.boutonDepartDuSite);
		bReprise = (Button) findViewById(R.id.boutonReprisePatrouille);
		bNouvelleIntervention = (Button) findViewById(R.id.boutonNouvelleIntervention);
		bActionEnCours = (Button) findViewById(R.id.boutonActionEnCours);
		bFicheEvenement = (Button) findViewById(R.id.boutonFicheEvenement);
		bFinIntervention = (Button) findViewById(R.id.boutonFinIntervention);
		tvTitre = (TextView) findViewById(R.id.textViewTitreIntervention);
		commentaire =(EditText) findViewById(R.id.commentaireIntervention);
		layoutApresIntervention = (LinearLayout) findViewById(R.id.l3);

		// The step comes from the shared actions map, not from the Bundle, so it carries over to a
		// new instance of this screen; -1 is passed as the fallback when the map has no usable
		// value.
		etatIntervention = GLS.getInt(IdentificationControleurFactory
				.getInstance().getActionsInterventions().get(ETAT_INTERVENTION),-1);
		
		// With no intervention action configured, the source step is recorded at once without
		// asking the user. The state is then set to arrival, so clicActionEnCours records arrival
		// on site straight away: arriveeSurSite(null) moves the state to 3, and the switch then
		// sets 3 again.
		if(PrismUtils.aAucuneActionIntervention()){
			selectionnerAction(bProvenance, null, null, "dateDeclenchementIntervention");
			IdentificationControleurFactory.getInstance().setProvenanceInformationSelectionnee(true);
			etatIntervention=ETAT_ARRIVEE_SUR_SITE;
			clicActionEnCours();
		} else if (IdentificationControleurFactory.getInstance().isProvenanceInformationSelectionnee()|| PrismUtils.aActionIntervention("saisieDeclenchementAutomatique")) {
			if (etatIntervention==-1){
				IdentificationControleurFactory.getInstance().setProvenanceInformationSelectionnee(true);
				if(PrismUtils.aActionIntervention("dateDebutIntervention")){
					etatIntervention=ETAT_DEPART_INTERVENTION;
				}else{
					etatIntervention=ETAT_ARRIVEE_SUR_SITE;
				}
				clicActionEnCours();
				// on teste si une intervention a un evenement en cours
					if(PrismUtils.aActionIntervention("choixIntervention")){
						if(PrismUtils.aInterventionEnCours()){
							// on ne fais rien on laisse l'intervention se derouler
						}
					}
			} else if(etatIntervention==ETAT_ARRIVEE_SUR_SITE) {
				// ETAT ARRIVEE - je teste la saisie d'un choix d'intervention
				if(PrismUtils.aActionIntervention("choixIntervention")){
					if(PrismUtils.aInterventionEnCours()){
						// on ne fais rien on laisse l'intervention se derouler
					} else {
						// on lance le choix intervention
						PrismUtils.afficherChoixInterventions(this,
								PrismUtils.aActionIntervention("guidage"), false, true);
					}
				}
			}
		} else {
			// No source yet: state 0 makes clicActionEnCours open the source chooser and move on
			// to 1 or 2.
			etatIntervention = ETAT_CHOIX_PROVENANCE;
			clicActionEnCours();
		}


		// Also runs on the paths that skip clicActionEnCours, such as reopening at the arrival
		// state, so that the main button matches etatIntervention there too.
		miseAJourEtatInformation();

		bAnnuleIntervention.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				afficherDialogAnnulerIntervention();
			}
		});


		// The relay button is set up only when isAfficheActionReleve is true. When optional patrol
		// parameters exist, a short press opens their entry and a long press asks for the relay;
		// otherwise a short press asks for the relay.
		if (isAfficheActionReleve()) {
			
			// Si au moins un paramètre optionnel à la patrouille alors action particulière pour la saisie
			boolean aAuMoinsUnParametreOption = (!GLS.estVide(PrismUtils.getParametresPatrouilleOptionnels())); 
			if(aAuMoinsUnParametreOption){
				
				bReleve.setOnLongClickListener(new OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						afficherDialogReleveIntervention();
						return true;
					}
				});
				
				bReleve.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						SaisieParametres.saisieParametresOptionsModule();
					}
				});
				
				bReleve.setText(R.string.libelleAgentsReleveIntervention);
				
			} else {
			
				bReleve.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						afficherDialogReleveIntervention();
					}
				});
				bReleve.setText(R.string.libelleReleveIntervention);
				
			}
			
		}

		// In long-click mode, a long press performs the next step directly and a short press asks
		// for confirmation first; otherwise a short press performs it.
		if (PrismUtils.estClicLong("mce.intervention.cliclong")) {
			bActionEnCours.setTypeface(null, Typeface.BOLD);
			bActionEnCours.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					clicActionEnCours();
					return true;
				}

			});
			
			bActionEnCours.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					afficherDialogActionEnCours(bActionEnCours.getText().toString());
				}

			});
		} else {
			bActionEnCours.setTypeface(null, Typeface.NORMAL);
			bActionEnCours.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					clicActionEnCours();
				}

			});
		}
		

		
		// A short press opens the sheet of the event in progress or, when there is none, the
		// intervention chooser; a long press clears both the displayed event and the event in
		// progress.
		bFicheEvenement.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (PrismUtils.aInterventionEnCours()) {
					ouvrirFiche();
				} else {
					choixIntervention(false);
				}
			}

		});
		bFicheEvenement.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				effacerInformationIntervention();
				PrismUtils.effacerEvenementInterventionEnCours();
				return true;
			}

		});

		bNouvelleIntervention.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				nouvelleIntervention();
			}
		});

		// A long press re-enters the source, with a date and time picked first.
		bProvenance.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				choixProvenance(true);
				return true;
			}
		});

		// Each long press on a step button opens ChoixDateHeure and records that step with the
		// picked Calendar. For start, arrival and departure, a non-null Calendar only timestamps
		// the step: the state does not advance and no follow-up dialog opens.
		bReprise.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				new ChoixDateHeure(ActionInterventionActivity.this) {

					@Override
					public void action(Calendar cal) {
						reprisePatrouille(cal);

					}

				};
				return true;
			}
		});

		bArrivee.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				new ChoixDateHeure(ActionInterventionActivity.this) {

					@Override
					public void action(Calendar cal) {
						arriveeSurSite(cal);

					}

				};
				return true;
			}
		});

		bDebutIntervention.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				new ChoixDateHeure(ActionInterventionActivity.this) {

					@Override
					public void action(Calendar cal) {
						debutIntervention(cal);

					}

				};
				return true;
			}
		});

		// A short press ends at the current time and the long press below ends at a picked time;
		// both end by quitting through the main activity.
		bFinIntervention.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finIntervention(null);
			}
		});


		bFinIntervention.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				new ChoixDateHeure(ActionInterventionActivity.this) {

					@Override
					public void action(Calendar cal) {
						finIntervention(cal);

					}

				};
				return true;
			}
		});

		bDepart.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				new ChoixDateHeure(ActionInterventionActivity.this) {

					@Override
					public void action(Calendar cal) {
						departDuSite(cal);

					}

				};
				return true;
			}
		});


		// The resume button shows only when a patrol is in progress and the patrol-start action is
		// configured; onResume repeats this check, and aActionPatrouille reads the result.
		if(!IdentificationControleurFactory.getInstance().aUnePatrouilleEnCours()){
			bReprise.setVisibility(View.GONE);
			
		}else{
		if(!PrismUtils.aActionIntervention("dateDebutPatrouille"))
			bReprise.setVisibility(View.GONE);
		else
			bReprise.setVisibility(View.VISIBLE);
		}


		// The post-intervention panel starts hidden; afficherInterfaceSuiteIntervention shows it
		// after leaving the site when an end step is configured.
		layoutApresIntervention.setVisibility(View.GONE);

		tvTitre.setText(R.string.titreIntervention);
		
		//appel de la methode utilise pour afficher ou non les boutons
		gestionAffichageActions();

	}

	/**
	 * Opens the event in progress without forcing the dialog; the forced variant is used for
	 * repositioning.
	 */
	protected void ouvrirFiche() {
		ouvrirFiche(false);
	}

	protected void ouvrirFiche(boolean forcerDialog) {
		ActionUtils.modificationEvenement(this,
				PrismUtils.getInterventionEnCours(), bFicheEvenement, forcerDialog);
	}



	/**
	 * True when the resume button is visible, which onCreate and onResume set from the patrol
	 * state and the configuration.
	 */
	private boolean aActionPatrouille() {
		return bReprise.getVisibility() == View.VISIBLE;
	}

	/**
	 * "releve" alone is enough to show the relay button; "agents" shows it only when optional
	 * patrol parameters exist; without either it stays hidden.
	 */
	private boolean isAfficheActionReleve() {
		if(PrismUtils.aActionIntervention("releve")){
			return true;
		}
		
		if(PrismUtils.aActionIntervention("agents")){
			// Si au moins un paramètre optionnel à la patrouille alors action particulière pour la saisie
			boolean aAuMoinsUnParametreOption = (!GLS.estVide(PrismUtils.getParametresPatrouilleOptionnels())); 
			return aAuMoinsUnParametreOption;
		}
		
		return false;
	}

	/**
	 * Shows each step button only when its action key is configured: dateDeclenchementIntervention
	 * for the source, dateDebutIntervention for the start, dateArriveeSite for arrival,
	 * dateDepartSite for departure and dateFinIntervention for the end. This must run before
	 * majActionsIntervention, because initialiserAction skips buttons that are not visible.
	 */
	private void gestionAffichageActions() {

		// on affiche ou non les boutons si il a un parametre ou non 
		// si alors il s'affiche sinon il ne s'affiche pas
		
		if(PrismUtils.aActionIntervention("dateDeclenchementIntervention")==true)
			bProvenance.setVisibility(View.VISIBLE);
		else
			bProvenance.setVisibility(View.GONE);
		
		if(PrismUtils.aActionIntervention("dateDebutIntervention")==true)
			bDebutIntervention.setVisibility(View.VISIBLE);
		else
			bDebutIntervention.setVisibility(View.GONE);
		
		if(PrismUtils.aActionIntervention("dateArriveeSite")==true)
			bArrivee.setVisibility(View.VISIBLE);
		else
			bArrivee.setVisibility(View.GONE);
		
		if(PrismUtils.aActionIntervention("dateDepartSite")==true)
			bDepart.setVisibility(View.VISIBLE);
		else
			bDepart.setVisibility(View.GONE);
		
		if(this.isAfficheActionReleve()==true)
			bReleve.setVisibility(View.VISIBLE);
		else
			bReleve.setVisibility(View.GONE);
		
		if(PrismUtils.aActionIntervention("dateFinIntervention")==false)
			bFinIntervention.setVisibility(View.GONE);
		else
			bFinIntervention.setVisibility(View.VISIBLE);
	}

	/**
	 * Same as the two-argument form with the intervention chooser allowed afterwards.
	 */
	public void choixProvenance(final boolean saisieHeure) {

		choixProvenance(saisieHeure, true);
	}

	/**
	 * With saisieHeure, the date picker runs first and then the source picker, and an empty or
	 * null source is dropped. Without it, an empty choice is still recorded, as the empty string.
	 */
	public void choixProvenance(final boolean saisieHeure, final boolean choixIntervention) {

		if (saisieHeure) {
			new ChoixDateHeure(ActionInterventionActivity.this) {

				@Override
				public void action(final Calendar cal) {
					new ChoixProvenance(ActionInterventionActivity.this) {

						@Override
						public void action(String s) {
							if (s != null && !s.isEmpty()) {
								choixProvenance(cal, s, choixIntervention);

							}

						}

					};
				}

			};
		} else {
			new ChoixProvenance(this) {

				@Override
				public void action(String s) {
					if (s != null && !s.isEmpty()) {
						choixProvenance(null, s, choixIntervention);

					} else {
						choixProvenance(null, "", choixIntervention);
					}

				}

			};
		}
	}

	/**
	 * Stores the source text under "declenchementIntervention", timestamps the source button, and
	 * may open the intervention chooser.
	 */
	public void choixProvenance(Calendar cal, String s, boolean choixIntervention) {
		IdentificationControleurFactory.getInstance()
				.getActionsInterventions()
				.put("declenchementIntervention", s);
		selectionnerAction(bProvenance, cal, s,
				"dateDeclenchementIntervention");
		// choix de l'intervention proposé seulement pour une saisie sans heure
		if (cal == null && choixIntervention
				&& PrismUtils.aActionIntervention("choixIntervention")
				&& !PrismUtils.aInterventionEnCours()) {
			// Guidance is asked for here only when no start step is configured; otherwise
			// debutIntervention opens the chooser with guidance later on.
			PrismUtils.afficherChoixInterventions(this,
					!PrismUtils.aActionIntervention("dateDebutIntervention")
							&& PrismUtils.aActionIntervention("guidage"), false, true);
		}
		// Only the first source selection refreshes the display and sets the shared flag; later
		// entries just timestamp again.
		if (!IdentificationControleurFactory.getInstance()
				.isProvenanceInformationSelectionnee()) {

			miseAJourEtatInformation();
			IdentificationControleurFactory.getInstance()
					.setProvenanceInformationSelectionnee(true);

		}

	}

	/**
	 * The Bundle copy is read back in onRestoreInstanceState, which runs after onCreate, so on
	 * recreation it overwrites the state derived from the shared map.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt(ETAT_INTERVENTION, etatIntervention);
		super.onSaveInstanceState(outState);

	}

	/**
	 * Asks to confirm a time change for the button named by its content description.
	 */
	private void afficherDialogChangementDate(Button b) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Mise à jour horodatage");
		builder.setMessage("êtes-vous sûr de vouloir changer l'horodatage de "
				+ b.getContentDescription() + " ?");
		builder.setPositiveButton("Changer",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				});

		builder.setNegativeButton("Annuler",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				});
		builder.show();
	}

	/**
	 * Used in long-click mode: the short press passes the main button's label, and "Valider" runs
	 * clicActionEnCours.
	 */
	private void afficherDialogActionEnCours(String s) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Prochaine action");
		builder.setMessage("Valider la prochaine action : " + s + " ?");
		builder.setPositiveButton("Valider",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						clicActionEnCours();
					}
				});

		builder.setNegativeButton("Annuler",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				});
		PrismUtils.afficherDialog(this, builder.create(), 250, 25);
	}

	/**
	 * Reached after a false alarm, a cancellation, or leaving the site when no end step is
	 * configured. It offers a new intervention, then either resuming the patrol (when one is in
	 * progress) or staying in the module, then ending and quitting.
	 */
	private void afficherDialogFinIntervention() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Fin de l'intervention");
		builder.setMessage("Que voulez-vous faire ?");
		builder.setPositiveButton("Commencer une nouvelle intervention",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						nouvelleIntervention();
					}
				});
		if (IdentificationControleurFactory.getInstance().aUnePatrouilleEnCours())
			builder.setNeutralButton("Reprendre la patrouille",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Records the end time without quitting, then resumes the patrol.
							finIntervention(null, false);
							reprisePatrouille(null);
						}
					});
		else
			builder.setNeutralButton("Rester en activité "+PrismUtils.getLibelleModuleMetier(),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							resterActiviteIntervention();
						}
					});

		builder.setNegativeButton("Terminer l'activité "+PrismUtils.getLibelleModuleMetier()+" et quitter PRISM",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						// Records the end time and quits through the main activity.
						finIntervention(null, true);
					}
				});
		PrismUtils.afficherDialog(this, builder.create(), 250, 25);

	}

	/**
	 * Timestamps the end without quitting and moves to state 10. It stores that state in the
	 * shared map so that a new instance resumes there, and redraws, which hides l1 and l2; the
	 * main button then starts a new intervention.
	 */
	public void resterActiviteIntervention() {
		finIntervention(null, false);
		this.etatIntervention = ETAT_NOUVELLE_INTERVENTION;
		IdentificationControleurFactory.getInstance().getActionsInterventions()
				.put(ETAT_INTERVENTION, this.etatIntervention);
		miseAJourEtatInformation();

	}

	/**
	 * Replaces the step rows and the end button with the post-intervention panel.
	 */
	private void afficherInterfaceSuiteIntervention() {
		layoutApresIntervention.setVisibility(View.VISIBLE);
		l2.setVisibility(View.GONE);
		bFinIntervention.setVisibility(View.GONE);
	}

	/**
	 * Shows nothing when there is no current event. A user allowed to close the event is asked
	 * whether to close it. Otherwise a published event gets an unpublish question, and an
	 * unpublished one gets no dialog at all.
	 */
	private void afficherDialogEvenementTermine() {
		final Evenement evenement = PrismUtils.getInterventionEnCours();
		if (evenement != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.titreEvenementTermine);
			if (ProfilUtils.peutCloturerEvenement(evenement)) {
				builder.setMessage(R.string.messageEvenementTermine);

				builder.setPositiveButton(R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								PrismUtils.terminerEvenement(evenement);
							}
						});
			} else {
				if (!evenement.isPublie())
					return;
				builder.setMessage(R.string.messageEvenementDepublie);
				builder.setPositiveButton(R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								PrismUtils.depublieEvenement(evenement);
							}
						});
			}

			builder.setNegativeButton(R.string.no,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// User cancelled the dialog
						}
					});
			PrismUtils.afficherDialog(this, builder.create(), 250);
		}

	}

	/**
	 * Hides the post-intervention panel and shows both step rows again.
	 */
	private void afficherInterfaceIntervention() {
		layoutApresIntervention.setVisibility(View.GONE);
		l1.setVisibility(View.VISIBLE);
		l2.setVisibility(View.VISIBLE);

	}

	/**
	 * Shown after leaving the site while a patrol is in progress. When end-of-service patrol
	 * parameters exist, their entry opens first, tagged 502 for the resume choice and 501 for the
	 * new-intervention choice, and this dialog does not record the end itself in that case.
	 */
	private void afficherDialogReprisePatrouille() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Fin de l'intervention");
		builder.setMessage("Que voulez-vous faire ?");
		builder.setNeutralButton("Reprendre la patrouille",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Reprise de patrouille
						// Avant saisie des paramètres
						
						List<ParametrePatrouille> params = PrismUtils.getParametresPatrouilleFinService();
						if(params!=null && !params.isEmpty()){
							// Saisie avant sortie de service
							SaisieParametres.saisieParametresFinModuleIntervention(ActionInterventionActivity.this, params, 
									502);
						}
						else {
							finIntervention(null, false);
							reprisePatrouille(null);
						}
					}
				});
		builder.setPositiveButton("Commencer une nouvelle intervention",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Nouvelle intervention
						// Avant saisie des paramètres
						
						List<ParametrePatrouille> params = PrismUtils.getParametresPatrouilleFinService();
						if(params!=null && !params.isEmpty()){
							// Saisie avant sortie de service
							SaisieParametres.saisieParametresFinModuleIntervention(ActionInterventionActivity.this, params, 
									501);
						}
						else {
							// A non-null Calendar here, unlike the null in the resume branch, also
							// appends the time to the comment and marks the button's time as
							// picked in tag_date_modif.
							finIntervention(GLSDate.maintenant(), false);
							nouvelleIntervention();
						}
					}
				});
		
		builder.setNegativeButton("Terminer la patrouille et quitter l'application",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						finIntervention(GLSDate.maintenant(), true);
					}
				});
		PrismUtils.afficherDialog(this, builder.create(), 250);

	}

	
	/**
	 * Performs the current step and then advances: 0 goes to 1 or 2, 1 to 2, 2 to 3 and 3 to 5.
	 * State 5 ends and quits, 4 does nothing, and 10 starts a new intervention. With -1 it only
	 * opens the source chooser and stays at -1. In state 0 the state advances as soon as the
	 * chooser opens, before the user has picked.
	 */
	private void clicActionEnCours() {
		
		if (etatIntervention != -1) {
			switch (etatIntervention) {
			case ETAT_CHOIX_PROVENANCE:
				choixProvenance(false);
				if (PrismUtils.aActionIntervention("dateDebutIntervention"))
					etatIntervention = ETAT_DEPART_INTERVENTION;
				else {
					etatIntervention = ETAT_ARRIVEE_SUR_SITE;

				}
				break;
			case ETAT_DEPART_INTERVENTION:
				debutIntervention(null);
				etatIntervention = ETAT_ARRIVEE_SUR_SITE;
				break;
			case ETAT_ARRIVEE_SUR_SITE:
				arriveeSurSite(null);
				etatIntervention = ETAT_DEPART_DU_SITE;
				break;
			case ETAT_DEPART_DU_SITE:
				departDuSite(null);
				etatIntervention = ETAT_FIN_INTERVENTION;
				break;
			case ETAT_FIN_INTERVENTION:
				finIntervention(null);

				break;
			case ETAT_REPRISE:

				break;
			case ETAT_NOUVELLE_INTERVENTION:

				nouvelleIntervention();

				break;
			}
		} else {
			choixProvenance(false);
		}
		
		
		// Written back so that onCreate in a later instance resumes from this state.
		IdentificationControleurFactory.getInstance().getActionsInterventions()
		.put(ETAT_INTERVENTION, etatIntervention);
		
		miseAJourEtatInformation();
	}

	/**
	 * Enables or disables the button and sets its icons to alpha 255 or 50; mutate() keeps the
	 * alpha change from spreading to other views that share the same drawable state.
	 */
	private void activerBouton(Button b, boolean a) {
		b.setEnabled(a);
		for (Drawable d : b.getCompoundDrawables()) {
			if (d != null) {
				if (a) {
					d.mutate().setAlpha(255);
				} else {
					d.mutate().setAlpha(50);
				}
			}
		}
	}

		
	
	/**
	 * onResume calls this with majActions true, which first redraws the step times from the shared
	 * map. It then shows the event's location label and nature icon, on the left in landscape and
	 * on top in portrait. A toast announces the event when its reference differs from the button
	 * tag, and the tag is then updated. A null event clears the display.
	 */
	public void miseAjourInterventionEnCours(Evenement evenement, boolean guidage,boolean majActions) {
		if(majActions)
			majActionsIntervention();
		
		if (evenement != null) {
			bFicheEvenement.setText(PrismUtils.getLibelleLocalisation(evenement));
			if(!GLS.egal(evenement.getIdReference(),bFicheEvenement.getTag())){
				//Intervention mise a jour
				Toast.makeText(ActionInterventionActivity.this, "Intervention sur "+bFicheEvenement.getText(), Toast.LENGTH_SHORT).show();
			}
			bFicheEvenement.setTag(evenement
					.getIdReference());
			if (PrismUtils.estEnPaysage()) {
				bFicheEvenement
				.setCompoundDrawablesWithIntrinsicBounds(
						PrismUtils.getNatureImage(
								evenement, 100,
								100), null, null, null);
			}
			else {
				bFicheEvenement
				.setCompoundDrawablesWithIntrinsicBounds(null,
						PrismUtils.getNatureImage(
								evenement, 100,
								100), null, null);
			}

			
			if (guidage)
				afficherDialogGuidageIntervention();

		} else {
			effacerInformationIntervention();
		}

	}

	/**
	 * Resets only the text and the icons; the button tag is kept.
	 */
	private void effacerInformationIntervention() {
		bFicheEvenement.setText(R.string.aucuneInterventionAffectee);
		bFicheEvenement.setCompoundDrawables(null, null, null, null);

	}

	/**
	 * Enables the buttons of steps already passed and sets the main button's label and icon for
	 * the next step. For example, state 3 enables source, start and arrival and shows "leave the
	 * site". The resume button is disabled in every case, and state 4 has no case, so the display
	 * stays as it was.
	 */
	private void miseAJourEtatInformation() {

		switch (etatIntervention) {
		case -1:
			activerBouton(bProvenance, false);
			activerBouton(bDebutIntervention, false);
			activerBouton(bArrivee, false);
			activerBouton(bDepart, false);
			activerBouton(bReprise, false);
			bActionEnCours
					.setText(R.string.titreProvenanceInformation);
			if(PrismUtils.estEnPaysage())
			bActionEnCours
					.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.provenance_s, 0, 0, 0);
			else
				bActionEnCours
				.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.provenance, 0, 0);
			
			break;
		case 0:
			activerBouton(bProvenance, false);
			activerBouton(bDebutIntervention, false);
			activerBouton(bArrivee, false);
			activerBouton(bDepart, false);
			activerBouton(bReprise, false);
			bActionEnCours
					.setText(R.string.titreProvenanceInformation);
			if(PrismUtils.estEnPaysage())
			bActionEnCours
					.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.provenance_s, 0, 0, 0);
		
			else
				bActionEnCours
				.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.provenance, 0, 0);
			break;
		case 1:
			activerBouton(bProvenance, true);
			activerBouton(bDebutIntervention, false);
			activerBouton(bArrivee, false);
			activerBouton(bDepart, false);
			activerBouton(bReprise, false);
			bActionEnCours.setText(R.string.departintervention);
			if(PrismUtils.estEnPaysage())
			bActionEnCours
					.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.debut_intervention_s, 0, 0, 0);
			else
				bActionEnCours
				.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.debut_intervention, 0, 0);
			break;
		case 2:
			activerBouton(bProvenance, true);
			activerBouton(bDebutIntervention, true);
			activerBouton(bArrivee, false);
			activerBouton(bDepart, false);
			activerBouton(bReprise, false);
			bActionEnCours.setText(R.string.arriveeSurSite);
			if(PrismUtils.estEnPaysage())
			bActionEnCours
					.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.arrivee_camion_s, 0, 0, 0);
			else
				bActionEnCours
				.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.arrivee_camion, 0, 0);
			break;
		case 3:
			activerBouton(bProvenance, true);
			activerBouton(bDebutIntervention, true);
			activerBouton(bArrivee, true);
			activerBouton(bDepart, false);
			activerBouton(bReprise, false);
			bActionEnCours.setText(R.string.departDuSite);
			if(PrismUtils.estEnPaysage())
			bActionEnCours
					.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.depart_camion_s, 0, 0, 0);
			else
				bActionEnCours
				.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.depart_camion, 0, 0);
			break;
		case 5:
			activerBouton(bProvenance, true);
			activerBouton(bDebutIntervention, true);
			activerBouton(bArrivee, true);
			activerBouton(bDepart, true);
			activerBouton(bReprise, false);
			bActionEnCours.setText(R.string.finIntervention);
			if(PrismUtils.estEnPaysage())
				bActionEnCours
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.fin_intervention_s, 0, 0, 0);
			else
				bActionEnCours
				.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.fin_intervention, 0, 0);
			break;
		// State 10 hides both step rows and uses a single top icon whatever the orientation.
		case 10:
			activerBouton(bProvenance, false);
			activerBouton(bDebutIntervention, false);
			activerBouton(bArrivee, false);
			activerBouton(bDepart, false);
			activerBouton(bReprise, false);
			l1.setVisibility(View.GONE);
			l2.setVisibility(View.GONE);
			bActionEnCours.setText(R.string.nouvelleIntervention);
			bActionEnCours
			.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.menu_depart_intervention, 0, 0);
			break;
		}
	}

	/**
	 * Both cancellation reasons add a comment and then open afficherDialogFinIntervention. The
	 * dialog is built on PrismUtils.getPrismContext() and shown on PrismUtils.getPrismActivity().
	 */
	private void afficherDialogAnnulerIntervention() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				PrismUtils.getPrismContext());
		builder.setTitle(R.string.titreAnnulerIntervention);
		builder.setMessage(R.string.messageAnnulerIntervention);
		builder.setPositiveButton("Fausse alerte",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						fausseAlerte();

					}
				});

		builder.setNeutralButton("Intervention annulée",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						interventionAnnulee();
					}
				});

		builder.setNegativeButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create();
		PrismUtils.afficherDialog(PrismUtils.getPrismActivity(),
				builder.create(), 300 ,20);
	}

	/**
	 * Adds a relay comment, stores the current time under "releve", ends the service and sends the
	 * main activity back to its login screen.
	 */
	private void releveIntervention() {
		// complement
		ajoutCommentaire("Relève de l'intervention");
		// relevé
		IdentificationControleurFactory.getInstance().getActionsInterventions()
				.put("releve",
						System.currentTimeMillis());
		// déconnexion
		IdentificationControleurFactory.getInstance().finDeService();
		if(PrismAndroidActivity.getInstance()!=null)
			PrismAndroidActivity.getInstance().afficherActiviteConnexion();
		else
			Log.e(LOGCAT_TAG, "ERR RELEVE INTERVENTION ACT NULL");

	}

	/**
	 * Confirmation step before releveIntervention; reached by a short press, or by a long press
	 * when optional patrol parameters exist.
	 */
	private void afficherDialogReleveIntervention() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				PrismUtils.getPrismContext());
		builder.setTitle(R.string.titreReleveIntervention);
		builder.setMessage(R.string.messageReleveIntervention);
		builder.setPositiveButton("Confirmer la relève",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						releveIntervention();

					}
				});

		builder.setNegativeButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create();
		PrismUtils.afficherDialog(PrismUtils.getPrismActivity(),
				builder.create(), 300 , 20);
	}

	/**
	 * "Yes" starts guidance towards whatever event is in progress at the moment of the click.
	 */
	private void afficherDialogGuidageIntervention() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				PrismUtils.getPrismContext());
		builder.setTitle(R.string.titreGuidageIntervention);
		builder.setMessage(R.string.messageGuidageIntervention);

		builder.setPositiveButton(R.string.yes,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						PrismUtils
								.guiderVers(PrismUtils.getInterventionEnCours());
					}
				});

		builder.setNegativeButton(R.string.no,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// ok on ne guide pas...
						dialog.dismiss();
					}
				});

		builder.create();
		PrismUtils.afficherDialog(PrismUtils.getPrismActivity(),
				builder.create(), 300 , 20);

	}

	/**
	 * Used on arrival for a repositionable event when repositioning is not automatic: "yes" forces
	 * the dialog on the sheet, "no" opens the sheet normally.
	 */
	private void afficherDialogRepositionnementIntervention() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				PrismUtils.getPrismContext());
		builder.setTitle(R.string.titreRepositionnementIntervention);
		builder.setMessage(R.string.messageRepositionnementIntervention);

		builder.setPositiveButton(R.string.yes,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						ouvrirFiche(true);

					}
				});

		builder.setNegativeButton(R.string.no,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						ouvrirFiche();
					}
				});

		builder.create();
		PrismUtils.afficherDialog(PrismUtils.getPrismActivity(),
				builder.create(), 300 , 20);

	}

	/**
	 * Builds the text from the spinner choice and the free text: "X" with "y" gives "X, y", and
	 * "X" alone gives "X". "Autre" or an empty choice keeps only the free text. An empty result
	 * sends nothing; otherwise the text field is cleared after sending.
	 */
	public void envoieEtatIntervention() {
		String comStandard = spinnerCommentaireIntervention.getSelectedItem()
				.toString();
		String comPerso = commentaire.getText().toString();
		String comFinal;
		
		if(!comStandard.equals("Autre") && !comStandard.isEmpty()){
			if(!comPerso.isEmpty())
				comFinal = comStandard+", "+comPerso;
			else
				comFinal = comStandard;
		}else if(comStandard.equals("Autre")&& comPerso.equals("")) {
			comFinal = "";
		}else
			comFinal = comPerso;

		if(!comFinal.isEmpty()){ 
			ajoutCommentaire(comFinal);
			commentaire.getText().clear();
			AfficheMessage.affiche(ActionInterventionActivity.this, bValiderCommentaire, comStandard);
		}
	}
	
	/**
	 * A live press (null Calendar) moves to state 3. With an event in progress, it then opens the
	 * sheet: forced when repositioning is automatic, after a question when the event is
	 * repositionable, plainly otherwise. With no event, it opens the chooser, limited to nearby
	 * interventions when "choixInterventionProche" is configured.
	 */
	public void arriveeSurSite(Calendar cal) {
		selectionnerAction(bArrivee, cal, null,
				"dateArriveeSite");
		if (cal == null) {
			this.etatIntervention = ETAT_DEPART_DU_SITE;
			miseAJourEtatInformation();
			
			if (PrismUtils.aInterventionEnCours()) {
				if (PrismUtils.estInterventionRepositionnable()) {
					if (PrismUtils.estRepositionnementInterventionAutomatique())
						ouvrirFiche(true);
					else
						afficherDialogRepositionnementIntervention();
				} else {
					ouvrirFiche();
				}
			} else {
				choixIntervention(PrismUtils
						.aActionIntervention("choixInterventionProche"));
			}
		}

	}



	/**
	 * Same as the two-argument form with guidage false.
	 */
	public void choixIntervention(boolean proche) {
		choixIntervention(proche, false);
	}

	/**
	 * Does nothing without the main activity. && binds tighter than ||, so the test reads as (not
	 * proche and "choixIntervention") or (proche and "choixInterventionProche"). When it passes
	 * and a recent intervention exists, the chooser opens; otherwise the main tab host switches to
	 * tab index 1.
	 */
	public void choixIntervention(boolean proche, boolean guidage) {
		if(PrismAndroidActivity.getInstance()!=null){
			if ((!proche && PrismUtils
					.aActionIntervention("choixIntervention"))
					|| proche
					&& PrismUtils
							.aActionIntervention("choixInterventionProche")) {
				if (PrismUtils.aAuMoinsUneInterventionRecente()) {
					PrismUtils
							.afficherChoixInterventions(this, false, proche,true);
				} else {
					((PrismAndroidActivity)PrismAndroidActivity.getInstance()).getTabHost().setCurrentTab(1);
				}
	
			} else {
				((PrismAndroidActivity)PrismAndroidActivity.getInstance()).getTabHost().setCurrentTab(1);
			}
		}
	}

	/**
	 * A live press moves to state 2. With an event in progress, guidance is offered when
	 * configured; otherwise the chooser opens with guidance, provided choosing is configured and a
	 * recent intervention exists.
	 */
	public void debutIntervention(Calendar cal) {
		selectionnerAction(bDebutIntervention, cal, null,
				"dateDebutIntervention");
		if (cal == null) {
			this.etatIntervention = ETAT_ARRIVEE_SUR_SITE;
			miseAJourEtatInformation();
			
			if (PrismUtils.aInterventionEnCours()) {
				if (PrismUtils
						.aActionIntervention("guidage"))
					afficherDialogGuidageIntervention();

			} else {
				if (PrismUtils
						.aActionIntervention("choixIntervention")
						&& PrismUtils.aAuMoinsUneInterventionRecente())
					PrismUtils
							.afficherChoixInterventions(this, true, false, true);

			}
		}

	}

	/**
	 * Adds the false-alarm comment, then lets the user choose what follows.
	 */
	public void fausseAlerte() {
		ajoutCommentaire("Fausse alerte");
		afficherDialogFinIntervention();
	}

	public void interventionAnnulee() {

		ajoutCommentaire("Intervention annulée");
		afficherDialogFinIntervention();
	}

	/**
	 * Timestamps the end and then always quits.
	 */
	public void finIntervention(Calendar cal) {
		finIntervention(cal, true);

	}

	/**
	 * Timestamps the end and quits only when finIntervention is true; unlike the other steps, it
	 * never changes etatIntervention.
	 */
	public void finIntervention(Calendar cal, boolean finIntervention) {
		selectionnerAction(bFinIntervention, cal, null,
				"dateFinIntervention");

		if (finIntervention) {
			finIntervention();
		}
	}

	/**
	 * A live press first offers to close the event when "finAutoIntervention" is configured, then
	 * opens the follow-up: the resume dialog with a patrol in progress, the end dialog when no end
	 * step is configured, and the post-intervention panel otherwise. With "finAutoIntervention",
	 * both dialogs are opened in turn.
	 */
	public void departDuSite(Calendar cal) {
		selectionnerAction(bDepart, cal, null,
				"dateDepartSite");
		if (cal == null) {
			if (PrismUtils.aActionIntervention("finAutoIntervention"))
				afficherDialogEvenementTermine();
			if (IdentificationControleurFactory.getInstance().aUnePatrouilleEnCours()) {
				afficherDialogReprisePatrouille();
			} else if (!PrismUtils
					.aActionIntervention("dateFinIntervention"))
				afficherDialogFinIntervention();
			else
				afficherInterfaceSuiteIntervention();
		}
	}

	/**
	 * Records one step. The time is the picked Calendar or, for the source step, a date stored in
	 * the action parameters, or else the current time. It stores that time in milliseconds in the
	 * shared map under the action key, updates the agent parameters, sends a comment, shows a
	 * toast, and styles and tags the button.
	 */
	@SuppressWarnings({ "deprecation" })
	private void selectionnerAction(Button b, Calendar cal, String s,
			String action) {
		// A date tag means this step was already recorded, so the new entry is marked as a change
		// with "(Modification)" and "(*)".
		Object oDate = b.getTag(R.string.tag_date);
		// The comment carries the moment of the press, even when the step itself is backdated
		// through cal.
		long ajd = System.currentTimeMillis();
		String msgHorodatage = b.getContentDescription() + "\n";

		if (s != null && !s.isEmpty()) {
			msgHorodatage += (" " + s);
		}

		String modif = "";
		if (oDate != null) {
			msgHorodatage = "(Modification) " + msgHorodatage;
			modif = "(*) ";
		}

		Calendar calAucitonner;

		// For example, a source step whose parameters hold "dateDeclenchementIntervention" as a
		// string in GLSDate.formatDate uses that parsed date; when parsing gives null, or for any
		// other step, the current time is used.
		if (cal == null) {
			// Ramene la date de declenchement enregistrée dans les parametres si elle existe
			if (action.equals("dateDeclenchementIntervention")
					&& PrismUtils.getParametresActionInterventions().containsKey("dateDeclenchementIntervention")
					&& !GLS.estVide((String) PrismUtils.getParametresActionInterventions().get("dateDeclenchementIntervention")))
			{
				calAucitonner = GLSDate.toDate(
						(String) PrismUtils.getParametresActionInterventions().get("dateDeclenchementIntervention"), 
						GLSDate.formatDate);
			} else {
				calAucitonner = null;				
			}

			if (calAucitonner == null) {
				calAucitonner = GregorianCalendar.getInstance();
				calAucitonner.setTimeInMillis(ajd);
			}

		} else {
			calAucitonner = cal;
			msgHorodatage += " - " + PrismUtils.toString(cal);
		}

		String horodatage = modif + PrismUtils.getHeure(calAucitonner);
		IdentificationControleurFactory.getInstance().getActionsInterventions()
		.put(action, calAucitonner.getTimeInMillis());
		PrismUtils.miseAJourParametresInterventionAgents(action,
				GLSDate.toDate(GLSDate.toDate(calAucitonner.getTimeInMillis())));
		// When "dateArriveeDomicile" is configured, the end time is also recorded as the
		// arrival-home time.
		if(GLS.egal(action,"dateFinIntervention") && PrismUtils.aActionIntervention("dateArriveeDomicile"))
			PrismUtils.miseAJourParametresInterventionAgents("dateArriveeDomicile",
					GLSDate.toDate(GLSDate.toDate(calAucitonner.getTimeInMillis())));
		
		ajoutCommentaire(msgHorodatage, ajd);

		b.setText(horodatage);
		Toast.makeText(getBaseContext(), msgHorodatage, Toast.LENGTH_LONG).show();
		b.setBackground(getBorder());
		b.setTypeface(null, Typeface.BOLD);

		// tag_date is read by the next call on this button to detect a change; tag_date_modif is
		// true only when the time was picked rather than taken as now.
		b.setTag(R.string.tag_date, calAucitonner.getTimeInMillis());
		b.setTag(R.string.tag_date_modif, cal!=null);
		
		// The current event is updated for every step except a source step whose source text is
		// empty.
		if(!action.equals("dateDeclenchementIntervention")  || !GLS.estVide(s))
		PrismUtils.modifierEvenementInterventionEnCours(action, calAucitonner.getTimeInMillis(),s,false);

	}
	
	/**
	 * Stamps the comment with the current time.
	 */
	private void ajoutCommentaire(String msgHorodatage) {
		ajoutCommentaire(msgHorodatage,System.currentTimeMillis());
	}

	/**
	 * bindService completes later, through onServiceConnected. If the binder is not yet available
	 * here, the message waits and is sent once the service connects.
	 */
	private void ajoutCommentaire(String msgHorodatage, long ajd) {
		// bindService returns before its connection callback runs, so right after binding the
		// field can still be null, and the message then goes to the queue.
		if(localisationService==null)
			this.connectLocalisationService();
		if(localisationService!=null)
			this.localisationService.ajoutCommentaire(msgHorodatage, ajd);
		else{
			Log.w(LOGCAT_TAG, "message en attente du service de localisation : "+msgHorodatage);
			PrismLogs.log("message en attente du service de localisation : "+msgHorodatage);
			// Each queued entry keeps its text and its original time, so the service later
			// receives the time of the press rather than the time of sending.
			commentairesEnAttente.add(new Object[] {msgHorodatage, ajd});
		}
		
	}
	
	/**
	 * Quits through the main activity; nothing is timestamped here.
	 */
	private void finIntervention() {
		
		if(PrismAndroidActivity.getInstance()!=null)
			PrismAndroidActivity.getInstance().quitter();
		else
			Log.e(LOGCAT_TAG, "ERREUR ACT NULL FIN INTERVENTION");

	}

	/**
	 * Same as the three-argument form with no value.
	 */
	private void initialiserAction(Button b, String etat) {
		initialiserAction(b, etat, null);

	}

	/**
	 * Redraws a step button from the shared map, only when the button is visible, its action is
	 * configured and a time is stored for it. Unlike selectionnerAction, it adds no "(*)" prefix
	 * and sets no tag_date_modif.
	 */
	private void initialiserAction(Button b, String etat, Object valeur) {
		if (b.getVisibility() == View.VISIBLE)
			if (PrismUtils.aActionIntervention(etat)) {
				Object o = IdentificationControleurFactory.getInstance()
						.getActionsInterventions().get(etat);
				if (o != null) {
					Calendar cal = GregorianCalendar.getInstance();
					// selectionnerAction stores the time as long milliseconds; going through
					// String.valueOf lets parseLong read either a Long or a numeric string.
					cal.setTimeInMillis(Long.parseLong(String.valueOf(o)));
					b.setTag(R.string.tag_date, cal.getTimeInMillis());
					b.setText("\n" + PrismUtils.getHeure(cal));
					b.setBackground(getBorder());
					b.setTypeface(null, Typeface.BOLD);

				}
			}

	}

	/**
	 * Builds a new drawable on each call, so buttons never share one instance: a 5-pixel green
	 * stroke on light grey.
	 */
	private Drawable getBorder() {
		GradientDrawable gd = new GradientDrawable();
		gd.setShape(GradientDrawable.RECTANGLE); // <shape
													// android:shape="rectangle">
		gd.setStroke(5, Color.GREEN);
		gd.setColor(Color.LTGRAY);
		return gd;
	}

	/**
	 * Acts only when a patrolling module is among the user's modules: it ends the intervention in
	 * the controller and refreshes the main activity.
	 */
	public void reprisePatrouille(Calendar c) {
		if(MetierCommun.getModuleMetierPatrouillage(IdentificationControleurFactory.getInstance().getModulesMetier())!=null){
			IdentificationControleurFactory.getInstance().finIntervention();
			if(PrismAndroidActivity.getInstance()!=null)
				PrismAndroidActivity.getInstance().refresh();
		}
	}

	/**
	 * True only for "dateDepartSite", and only when no patrol-start action is configured.
	 */
	public boolean estDerniereActionIntervention(String action) {
		if (action.equals("dateDepartSite")
				&& !PrismUtils
						.aActionIntervention("dateDebutPatrouille"))
			return true;
		return false;
	}

	/**
	 * Position 0 is always first. Position 1 counts as first only when the source step is
	 * configured. Every other position gives false.
	 */
	public boolean estPremiereActionIntervention(int position) {

		boolean aAction = PrismUtils
				.aActionIntervention("dateDeclenchementIntervention");
		aAction = aAction
				| PrismUtils
						.aActionIntervention("dateDebutIntervention");
		if (position == 0)
			// la premiere action est la declanchement alors elle est forcement
			// la premiere
			return true;
		else {
			if (position == 1
					&& PrismUtils
							.aActionIntervention("dateDeclenchementIntervention"))
				return true;

		}

		return false;

	}
	
	/**
	 * Adds the departure label as a comment, then asks the main activity to start out on a new
	 * intervention.
	 */
	public void nouvelleIntervention() {
		ajoutCommentaire(getString(R.string.departintervention), 1);
			
		
		if(PrismAndroidActivity.getInstance()!=null)
			((PrismAndroidActivity)PrismAndroidActivity.getInstance()).departSurIntervention();
		else
			Log.e(LOGCAT_TAG, "ERR ACT NULL NEW INTER");
	}
	
	/**
	 * Hands the back press to the parent activity that embeds this screen.
	 */
	@Override
	public void onBackPressed()
	{
	    getParent().onBackPressed();
	}
	
	/**
	 * Rechecks the patrol state for the resume button, binds the service (paired with the unbind
	 * in onPause), and redraws the step times and the current event.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		if(!IdentificationControleurFactory.getInstance().aUnePatrouilleEnCours()){
			bReprise.setVisibility(View.GONE);
			
		}else{
		if(!PrismUtils.aActionIntervention("dateDebutPatrouille"))
			bReprise.setVisibility(View.GONE);
		else
			bReprise.setVisibility(View.VISIBLE);
		}
		
		this.connectLocalisationService();		
				
		miseAjourInterventionEnCours(PrismUtils.getInterventionEnCours(), false,true);
	}

	/**
	 * Redraws the stored times of the source, start, arrival, departure and resume buttons; the
	 * end button is not redrawn here.
	 */
	private void majActionsIntervention(){
		
		initialiserAction(bProvenance,"dateDeclenchementIntervention",
				IdentificationControleurFactory.getInstance().getActionsInterventions().get("declenchementIntervention"));			
		initialiserAction(bDebutIntervention,
				"dateDebutIntervention");
		initialiserAction(bArrivee,
				"dateArriveeSite");
		initialiserAction(bDepart,
				"dateDepartSite");
		initialiserAction(bReprise,
				"dateDebutPatrouille");
		
	}
	
	/**
	 * Overwrites the state derived in onCreate with the saved value; Bundle.getInt gives 0 when
	 * the key is absent, and a null Bundle gives -1.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState == null) {
			this.etatIntervention = -1;
		} else {
			this.etatIntervention = savedInstanceState.getInt(ETAT_INTERVENTION);
		}
	}
	
	/**
	 * Unbinds on the application context used for binding, then drops the binder so that
	 * ajoutCommentaire binds again or queues.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		this.getApplicationContext().unbindService(connLocalisation);
		localisationService = null;
	}

	/**
	 * Binds on the application context with BIND_AUTO_CREATE, so the service is created if it is
	 * not running. A failure is only logged, and comments then stay queued.
	 */
	private void connectLocalisationService(){
		try{
            Intent i = new Intent(this.getApplicationContext(), LocalisationService.class);
            boolean ret = this.getApplicationContext().bindService(i, connLocalisation, Context.BIND_AUTO_CREATE);
            if(!ret){
                Log.e(LOGCAT_TAG, "Impossible de bind le service.");
            }
        } catch(Exception e) {
            Log.e(LOGCAT_TAG, "Impossible de bind le service.", e);
        }
	}
	
	/**
	 * Fills and clears localisationService as the service binds and unbinds. ajoutCommentaire
	 * checks this field before sending, and the comments that waited are sent on connection.
	 */
	final ServiceConnection connLocalisation = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(LOGCAT_TAG, "Le service de localisation est maintenant déconnecté");
            // After a disconnect, ajoutCommentaire tries to bind again and queues messages in the
            // meantime.
            localisationService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Log.d(LOGCAT_TAG, "Le service de localisation est connecté !");
            localisationService = (LocalisationService.LocalisationBinder) binder;
            // Sends the queued comments in the order they were added, then empties the queue so
            // none is sent twice.
            for (Object[] c : commentairesEnAttente)
                localisationService.ajoutCommentaire((String) c[0], (Long) c[1]);
            commentairesEnAttente.clear();
        }
    };

}
