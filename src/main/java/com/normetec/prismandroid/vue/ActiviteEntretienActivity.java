/*
 * Lets the user pick one of the maintenance activities parsed by PrismUtils and start or pause
 * location tracking for it, or for its annex activity, through the bound LocalisationService. The
 * service holds a single tracking flag and one current code (cch), so the main and annex buttons
 * exclude each other: starting one switches the service to its code and resets the other button's
 * icon. Button presses go through ActionUtils.lancer with one of four action codes, and action()
 * routes those codes to the start and pause methods. The binding is opened in onResume and dropped
 * in onPause, so the binder is null while paused or not yet connected, and each service call is
 * guarded by testServiceLocalisation or a null check.
 */
package com.normetec.prismandroid.vue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.ActiviteEntretien;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.localisation.LocalisationService;
import com.normetec.prismandroid.vue.evenements.ActionEnCours;
import com.normetec.prismandroid.vue.util.ActionUtils;
import com.normetec.prismandroid.vue.util.AfficheMessage;
import com.normetec.prismandroid.vue.util.PrismUtils;

import gls.outils.GLS;

import java.util.List;

/**
 * Gère l'affichage d'une activité donnée.
 * 
 */
@SuppressWarnings("deprecation")
public class ActiviteEntretienActivity extends Activity implements ActionEnCours
{
    /**
     * Codes handed to ActionUtils.lancer and matched again in action(); they must stay distinct
     * because the switch is the only thing that tells main from annex and start from pause.
     */
    private static final int ACTION_ACTIVITE_EN_PAUSE = 1;
    private static final int ACTION_ACTIVITE_EN_COURS = 0;
    private static final int ACTION_ACTIVITE_ANNEXE_EN_PAUSE = 3;
    private static final int ACTION_ACTIVITE_ANNEXE_EN_COURS = 2;

    /**
     * Filled once in onCreate; when empty there is no selection and the change button is hidden.
     */
    private List<ActiviteEntretien> activites;
    /**
     * With several activities this stays null until the user picks one in the chooser.
     */
    private ActiviteEntretien activiteSelectionnee;
    private int codeMM;
    /**
     * Logcat tag pour cette activité.
     */
    public static final String LOGCAT_TAG = "ActEntretien";
    /**
     * Service de localisation (connexion).
     */
    private LocalisationService.LocalisationBinder localisationService;
    /**
     * Set and cleared only through the ActionEnCours callbacks and read back through
     * aActionEnCours.
     */
    private boolean actionEnCours;
    private Button bActivite;
    private Button bActiviteAnnexe;
    private Button bChangeActivite;
    private TextView tvTitre;
    /**
     * These containers are shown or hidden as a whole by updateActiviteSelectionnee, depending on
     * whether the selection has a code and an annex.
     */
    private View blocActivite;
    private View blocActiviteAnnexe;

    /**
     * Listener sur la connexion au service de localisation.
     */
    final ServiceConnection connLocalisation = new ServiceConnection()
    {
        /*
         * (non-Javadoc)
         * 
         * @see android.content.ServiceConnection#onServiceDisconnected(android.content.ComponentName)
         */
        @Override
        public void onServiceDisconnected(ComponentName arg0)
        {
            Log.d(LOGCAT_TAG, "Le service de localisation est maintenant déconnecté");
            // Clearing the reference makes testServiceLocalisation bind again instead of calling a
            // disconnected binder.
            localisationService = null;
            return;
        }

        /*
         * (non-Javadoc)
         * 
         * @see android.content.ServiceConnection#onServiceConnected(android.content.ComponentName, android.os.IBinder)
         */
        @Override
        public void onServiceConnected(ComponentName className, IBinder service)
        {
            Log.d(LOGCAT_TAG, "Le service de localisation est connecté !");
            // The binder arrives asynchronously after bindService, so this callback is where the
            // buttons are normally redrawn from the service state after onResume.
            localisationService = (LocalisationService.LocalisationBinder) service;
            updateUiDepuisService();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entretienactivity);
        bActivite = (Button) findViewById(R.id.etatActivite);
        bActiviteAnnexe = (Button) findViewById(R.id.etatActiviteAnnexe);
        bChangeActivite = (Button) findViewById(R.id.changeActivite);
        blocActivite = findViewById(R.id.blockActivite);
        blocActiviteAnnexe = findViewById(R.id.blockActiviteAnnexe);
        
        tvTitre = (TextView) findViewById(R.id.textViewTitreActiviteSelectionnee);
        // An empty list hides the change button; one entry is selected directly; several open the
        // chooser right away.
        activites = PrismUtils.parseActivites();
        if (GLS.estVide(activites))
            bChangeActivite.setVisibility(View.GONE);
        else
        {
            // With a single activity there is nothing to switch to, so it is applied immediately
            // and the change button is hidden.
            if (activites.size() == 1)
            {
                activiteSelectionnee = activites.get(0);
                updateActiviteSelectionnee(activiteSelectionnee);
                bChangeActivite.setVisibility(View.GONE);
            }
            else
            {
                afficherChoixActivite();
            }
        }

        bChangeActivite.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Ignored while no binder is held; applying a new selection also stops tracking
                // through the service.
                if (localisationService != null)
                {
                    afficherChoixActivite();
                }
            }
        });

        // In long-press mode, a long press starts or pauses and a plain click only shows a hint;
        // otherwise a plain click does the work. Bold text marks buttons that need a long press.
        if (PrismUtils.estClicLong())
        {
            bActivite.setTypeface(null, Typeface.BOLD);
            bActivite.setOnLongClickListener(new View.OnLongClickListener()
            {

                @Override
                public boolean onLongClick(View v)
                {
                    if (testServiceLocalisation())
                    {
                        // Toggles: pause if the service is tracking this activity's code,
                        // otherwise start. Example: selected code "A" while the service tracks cch
                        // "B" gives not in progress, so a start request for "A" is sent.
                        if (!estActiviteEnCours())
                        {
                            ActionUtils.lancer(ActiviteEntretienActivity.this, ActiviteEntretienActivity.this,
                                    ACTION_ACTIVITE_EN_COURS, activiteSelectionnee.getCode(), bActivite,
                                    activiteSelectionnee.getLibelle(), 0, 200);
                        }
                        else
                        {
                            ActionUtils.lancer(ActiviteEntretienActivity.this, ActiviteEntretienActivity.this,
                                    ACTION_ACTIVITE_EN_PAUSE, activiteSelectionnee.getCode(), bActivite,
                                    activiteSelectionnee.getLibelle(), 0, 200);
                        }

                    }
                    else
                    {
                        Toast.makeText(ActiviteEntretienActivity.this, R.string.errservicelocalisation,
                                Toast.LENGTH_SHORT).show();
                    }
                    // Returning true consumes the long press, so no click is delivered after it.
                    return true;
                }
            });

            bActiviteAnnexe.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    AfficheMessage.affiche(ActiviteEntretienActivity.this, bActiviteAnnexe,
                            getString(R.string.msgactivitecliclong), 500);

                }
            });

            bActiviteAnnexe.setTypeface(null, Typeface.BOLD);
            bActiviteAnnexe.setOnLongClickListener(new View.OnLongClickListener()
            {

                @Override
                public boolean onLongClick(View v)
                {

                    // The annex also needs a selection because its code and label come from
                    // getActiviteAnnexe() of the selected activity.
                    if (testServiceLocalisation() && activiteSelectionnee != null)
                    {
                        if (!estActiviteAnnexeEnCours())
                        {
                            ActionUtils.lancer(ActiviteEntretienActivity.this, ActiviteEntretienActivity.this,
                                    ACTION_ACTIVITE_ANNEXE_EN_COURS, activiteSelectionnee.getCode(),
                                    bActiviteAnnexe, activiteSelectionnee.getActiviteAnnexe().getLibelle(), 0, 200);
                        }
                        else
                        {
                            ActionUtils.lancer(ActiviteEntretienActivity.this, ActiviteEntretienActivity.this,
                                    ACTION_ACTIVITE_ANNEXE_EN_PAUSE, activiteSelectionnee.getCode(),
                                    bActiviteAnnexe, activiteSelectionnee.getActiviteAnnexe().getLibelle(), 0, 200);
                        }
                    }
                    else
                    {
                        Toast.makeText(ActiviteEntretienActivity.this, R.string.errservicelocalisation,
                                Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            });

            bActivite.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {

                    AfficheMessage.affiche(ActiviteEntretienActivity.this, bActivite,
                            getString(R.string.msgactivitecliclong), 500);

                }
            });
        }
        else
        {
            // Short-click mode: the same start or pause toggle as the long-press handler, run on a
            // plain click.
            bActivite.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    if (testServiceLocalisation())
                    {
                        if (!estActiviteEnCours())
                        {
                            ActionUtils.lancer(ActiviteEntretienActivity.this, ActiviteEntretienActivity.this,
                                    ACTION_ACTIVITE_EN_COURS, activiteSelectionnee.getCode(), bActivite,
                                    activiteSelectionnee.getLibelle(), 0, 200);
                        }
                        else
                        {
                            ActionUtils.lancer(ActiviteEntretienActivity.this, ActiviteEntretienActivity.this,
                                    ACTION_ACTIVITE_EN_PAUSE, activiteSelectionnee.getCode(), bActivite,
                                    activiteSelectionnee.getLibelle(), 0, 200);
                        }
                    }
                    else
                    {
                        Toast.makeText(ActiviteEntretienActivity.this, R.string.errservicelocalisation,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });

            bActiviteAnnexe.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    // Same toggle as the long-press annex handler, with the same requirement of a
                    // connected service and a selection.
                    if (testServiceLocalisation() && activiteSelectionnee != null)
                    {
                        if (!estActiviteAnnexeEnCours())
                        {
                            ActionUtils.lancer(ActiviteEntretienActivity.this, ActiviteEntretienActivity.this,
                                    ACTION_ACTIVITE_ANNEXE_EN_COURS, activiteSelectionnee.getCode(),
                                    bActiviteAnnexe, activiteSelectionnee.getActiviteAnnexe().getLibelle(), 0, 200);
                        }
                        else
                        {
                            ActionUtils.lancer(ActiviteEntretienActivity.this, ActiviteEntretienActivity.this,
                                    ACTION_ACTIVITE_ANNEXE_EN_PAUSE, activiteSelectionnee.getCode(),
                                    bActiviteAnnexe, activiteSelectionnee.getActiviteAnnexe().getLibelle(), 0, 200);
                        }
                    }
                    else
                    {
                        Toast.makeText(ActiviteEntretienActivity.this, R.string.errservicelocalisation,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        codeMM = IdentificationControleurFactory.getInstance().getModuleMetier().getCode();
    }

    private void afficherChoixActivite()
    {
        // The chooser's callback receives the chosen activity and applies it through
        // updateActiviteSelectionnee.
        new ChoixActivite(this, activites)
        {
            @Override
            public void action(ActiviteEntretien activiteSelectionne)
            {
                updateActiviteSelectionnee(activiteSelectionne);
            }
        };
    }

    /**
     * Applying a selection first stops any tracking with (false, "NR") when connected, so the
     * previous activity does not keep running. It then sets the title and button labels, shows the
     * annex block only when an annex exists, and resets both icons to paused. A null selection or
     * one whose code is null hides both blocks.
     */
    private void updateActiviteSelectionnee(ActiviteEntretien activiteSelectionne)
    {
        activiteSelectionnee = activiteSelectionne;
        if (testServiceLocalisation())
            localisationService.changerEtatActiviteSuivi(false, "NR");
        if (activiteSelectionne != null && activiteSelectionne.getCode()!=null)
        {
            blocActivite.setVisibility(View.VISIBLE);
            tvTitre.setText(activiteSelectionnee.getLibelle());
            bActivite.setText(activiteSelectionnee.getLibelle());
            if (activiteSelectionne.getActiviteAnnexe() != null)
            {
                blocActiviteAnnexe.setVisibility(View.VISIBLE);
                bActiviteAnnexe.setText(activiteSelectionnee.getActiviteAnnexe().getLibelle());
            }
            else
                blocActiviteAnnexe.setVisibility(View.GONE);
        }
        else
        {
            blocActivite.setVisibility(View.GONE);
            blocActiviteAnnexe.setVisibility(View.GONE);
        }

        changerIconeActivite(bActivite, false);
        changerIconeActivite(bActiviteAnnexe, false);
    }

    /**
     * Test si le service de localisation est joignable.
     * 
     * @return vrai si service joignable.
     */
    public boolean testServiceLocalisation()
    {
        try
        {
            // Only starts a bind when no binder is held. The connection callback runs later on the
            // main thread, so the call that starts the bind returns false, and a later call
            // returns true once onServiceConnected has run.
            if (localisationService == null)
                connectLocalisationService();
        }
        catch (Exception e)
        {
            Log.e("SALAGE ACTIVITY", "erreur reconnexion service loc", e);
        }
        return localisationService != null;
    }

    @Override
    public void onBackPressed()
    {
        // This screen is embedded in a parent activity, so Back is handed to that parent.
        getParent().onBackPressed();
    }

    @Override
    protected void onResume()
    {
        // Binding here and unbinding in onPause keeps the connection limited to the time the
        // screen is in the foreground.
        super.onResume();
        // On récupère une connexion du service
        connectLocalisationService();

        // On termine de configurer l'UI
        if (localisationService != null)
            updateUiDepuisService();

    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Unbinding uses the application context because that is the context used to bind;
        // clearing the field stops handlers from using the binder while paused.
        getApplicationContext().unbindService(connLocalisation);
        localisationService = null;
    }

    /**
     * Connecte l'activité au service de localisation.
     */
    private void connectLocalisationService()
    {
        // On récupère une connexion du service
        Intent i = new Intent(getApplicationContext(), LocalisationService.class);

        // On enregistre la connexion
        final boolean isBinded = getApplicationContext().bindService(i, connLocalisation, Context.BIND_AUTO_CREATE);

        // A failed bind is only logged; the binder stays null and the buttons then show the
        // service error toast.
        if (!isBinded)
        {
            Log.e(LOGCAT_TAG, "Impossible de bind le service.");
        }

    }

    /**
     * These three methods expose the actionEnCours flag to the ActionEnCours contract.
     */
    @Override
    public void setActionEnCours()
    {
        actionEnCours = true;
    }

    @Override
    public boolean aActionEnCours()
    {
        return actionEnCours;
    }

    @Override
    public void setActionTerminee()
    {
        actionEnCours = false;
    }

    @Override
    public boolean action(int action, Object obj)
    {
        // Maps each action code to its start or pause method; unknown codes do nothing, and the
        // result is false in every case.
        switch (action)
        {
            case ACTION_ACTIVITE_EN_COURS:
                activiteEnCours();
                break;
            case ACTION_ACTIVITE_EN_PAUSE:
                activiteEnPause();
                break;
            case ACTION_ACTIVITE_ANNEXE_EN_COURS:
                activiteAnnexeEnCours();
                break;
            case ACTION_ACTIVITE_ANNEXE_EN_PAUSE:
                activiteAnnexeEnPause();
                break;

            default:
                break;
        }
        return false;
    }

    private void activiteAnnexeEnPause()
    {
        // Pausing the annex sends the same (false, "NR") request as the main pause; the annex
        // check covers selections without one.
        if (testServiceLocalisation() && activiteSelectionnee.getActiviteAnnexe() != null)
        {
            localisationService.changerEtatActiviteSuivi(false, "NR");
            changerIconeActivite(bActiviteAnnexe, false);
        }
    }

    private void activiteAnnexeEnCours()
    {
        if (testServiceLocalisation() && activiteSelectionnee.getActiviteAnnexe() != null)
        {
            // The service tracks only one code, so a running main activity is shown as paused
            // before the service switches to the annex code. Example: main "A" tracked, annex "A2"
            // started, so "A" gets the paused icon and cch becomes "A2".
            if (estActiviteEnCours())
                changerIconeActivite(bActivite, false);
            localisationService.changerEtatActiviteSuivi(true, activiteSelectionnee.getActiviteAnnexe().getCode());
            changerIconeActivite(bActiviteAnnexe, true);
        }
    }

    private void activiteEnPause()
    {
        if (testServiceLocalisation())
        {
            localisationService.changerEtatActiviteSuivi(false, "NR");
            changerIconeActivite(bActivite, false);
        }
    }

    /**
     * Both icon slots receive the same drawable; setIconButton chooses where it goes from the
     * orientation.
     */
    private void changerIconeActivite(Button b, boolean activiteEnCours)
    {
        if (!activiteEnCours)
        {
            setIconButton(b, R.drawable.activite_en_pause, R.drawable.activite_en_pause);
        }
        else
        {
            setIconButton(b, R.drawable.activite_en_cours, R.drawable.activite_en_cours);
        }
    }

    private void activiteEnCours()
    {
        if (testServiceLocalisation())
        {
            // Mirror of the annex start: a running annex is shown as paused before the service
            // switches to the main code.
            if (estActiviteAnnexeEnCours())
                changerIconeActivite(bActiviteAnnexe, false);
            localisationService.changerEtatActiviteSuivi(true, activiteSelectionnee.getCode());
            changerIconeActivite(bActivite, true);
        }
    }

    private boolean estActiviteAnnexeEnCours()
    {
        // Requires a non-null binder because it is dereferenced; callers test the connection
        // first. True only when tracking is on and the service's cch equals the annex code.
        return activiteSelectionnee != null && activiteSelectionnee.getActiviteAnnexe() != null
                && localisationService.getEtatActiviteSuivi()
                && GLS.egal(activiteSelectionnee.getActiviteAnnexe().getCode(), localisationService.getCch());

    }

    private boolean estActiviteEnCours()
    {
        // True only when tracking is on and the service's cch equals the selected code; the binder
        // must be non-null here too.
        return activiteSelectionnee != null && localisationService.getEtatActiviteSuivi()
                && GLS.egal(activiteSelectionnee.getCode(), localisationService.getCch());
    }

    @SuppressWarnings("deprecation")
    private void setIconButton(Button btn, int iconeVisible, int iconeCache)
    {
        // In portrait the icon is drawn above the text, in landscape to its left.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        {// Portrait
            btn.setCompoundDrawablesWithIntrinsicBounds(0, iconeVisible, 0, 0);
        }
        else
        {// Paysage
            btn.setCompoundDrawablesWithIntrinsicBounds(iconeCache, 0, 0, 0);
        }
    }

    /**
     * Change l'état de l'UI (boutons) en fonction de l'état du service de
     * localisation.
     */
    private void updateUiDepuisService()
    {
        // Requires a connected binder. When tracking is off nothing is changed here, so the icons
        // keep their current state.
        boolean etatSuivi = localisationService.getEtatActiviteSuivi();
        String cchCourant = localisationService.getCch();

        if (etatSuivi)
        {
            try
            {
                // With tracking on and cch "NR", neither button matches, so both show paused and a
                // message names the module métier activity as started.
                if (GLS.egal(cchCourant, "NR"))
                {
                    changerIconeActivite(bActivite, false);
                    changerIconeActivite(bActiviteAnnexe, false);
                    AfficheMessage.affiche(
                            ActiviteEntretienActivity.this,
                            bActivite,
                            "Activité \"" + IdentificationControleurFactory.getInstance().getModuleMetier().getLibelle()
                                    + "\" lancée");
                }
                else if (activiteSelectionnee.getActiviteAnnexe() != null
                        && GLS.egal(activiteSelectionnee.getActiviteAnnexe().getCode(), cchCourant))
                {
                    // The annex code is tested before the main code, so when both codes are equal
                    // the annex button is the one shown as running.
                    changerIconeActivite(bActivite, false);
                    changerIconeActivite(bActiviteAnnexe, true);

                }
                else if (GLS.egal(activiteSelectionnee.getCode(), cchCourant))
                {
                    changerIconeActivite(bActivite, true);
                    changerIconeActivite(bActiviteAnnexe, false);

                }

            }
            catch (Exception e)
            {
                // Exceptions, such as no activity being selected yet, are only logged and leave
                // the icons as they were.
                Log.d(LOGCAT_TAG, "Erreur affichage etat suivi", e);
            }
        }

    }

}
