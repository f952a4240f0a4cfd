/*
 * Shows the event list inside this activity's fragment container and acts as host for both the
 * list and detail fragments, supplying filter values and handling edit and close actions on
 * events. Three filter flags (GPS, business module, nature) start true, survive recreation through
 * the saved Bundle, and are changed only through the filter dialog or setFiltres. Confirming the
 * dialog stores the new flags and asks the list fragment to reload. The fragment then reads the
 * flags back through filtreEvenementParGps, filtreModuleMetier and filtreNature. When PrismUtils
 * reports a blocked state, the filter dialog and event editing are skipped and the GPS filter is
 * forced on.
 */
package com.normetec.prismandroid.vue.visu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.normetec.deepcopyutil.DeepCopy;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.ValeurNature;
import com.normetec.prismandroid.service.evenement.EvenementManagerFactory;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.vue.evenements.CreerEvenementActivity;
import com.normetec.prismandroid.vue.util.PrismUtils;

public class VisuEvenementsActivity extends FragmentActivity
        implements ListeDesEvenementsFragment.HotePourListeDesEvenement,
        DetailEvenementFragment.DetailEvenementHost {

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate; both sides must use
     * the same constant.
     */
    private static final String FILTRE_EVENEMENT_PAR_GPS__KEY =
            "FILTRE_EVENEMENT_PAR_GPS__KEY";
    private static final String FILTRE_EVENEMENT_PAR_MODULE_METIER__KEY =
            "FILTRE_EVENEMENT_PAR_MODULE_METIER__KEY";
    private static final String FILTRE_EVENEMENT_PAR_NATURE__KEY =
            "FILTRE_EVENEMENT_PAR_NATURE__KEY";
    private static final String EVENEMENT_SELECTIONNE_KEY =
            "evenementSelectionne";
    /**
     * Filter button; a click opens the filter dialog only when PrismUtils is not blocked.
     */
    private View bouttonFiltre;
    /**
     * Each flag is true when the restrictive radio choice is selected (nearby, my module, specific
     * nature).
     */
    private boolean filtreGps;
    private boolean filtreMm;
    private boolean filtreNature;
    /**
     * Event currently being edited, or null; saved only when non-null.
     */
    private Evenement evenementSelectionne;
    /**
     * The one list fragment instance, reused by retourListe and reloaded when the filter dialog is
     * confirmed.
     */
    private ListeDesEvenementsFragment fragListe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visuactivity);

        bouttonFiltre = findViewById(R.id.buttonFilter);
        bouttonFiltre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!PrismUtils.estBloque()) {
                    afficherConfigFiltres();
                }
            }
        });
        // A saved Bundle restores the user's last choices; a fresh start turns all three filters
        // on.
        if (savedInstanceState != null) {
            filtreGps =
                    savedInstanceState.getBoolean(FILTRE_EVENEMENT_PAR_GPS__KEY);
            filtreMm =
                    savedInstanceState.getBoolean(FILTRE_EVENEMENT_PAR_MODULE_METIER__KEY);
            filtreNature =
                    savedInstanceState.getBoolean(FILTRE_EVENEMENT_PAR_NATURE__KEY);
        } else {
            filtreGps = true;
            filtreMm = true;
            filtreNature = true;
        }
        // A new list fragment is installed on every onCreate, including after recreation, so
        // fragListe always refers to the fragment actually shown.
        FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        fragListe = new ListeDesEvenementsFragment();
        transaction.replace(R.id.conteneurdefragment, fragListe);
        transaction.commit();
        evenementSelectionne = null;
        // A missing key yields null here, matching the case where no event was selected when state
        // was saved.
        if (savedInstanceState != null) {
            evenementSelectionne =
                    (Evenement) savedInstanceState.getSerializable(EVENEMENT_SELECTIONNE_KEY);
        }
    }


    /**
     * Only the GPS and module flags change; the nature flag is kept, and the list is not reloaded.
     */
    public void setFiltres(boolean gps, boolean mm) {
        filtreGps = gps;
        filtreMm = mm;
    }

    /**
     * Back is passed to the parent activity, so this activity is meant to run embedded in one.
     */
    @Override
    public void onBackPressed() {
        getParent().onBackPressed();
    }

    /**
     * Requires evenementSelectionne to be set, as onEditEvenement does just before calling this.
     * The nature is looked up by the event's code, deep-copied and then filled, so the instance
     * held by the identification controller stays unchanged. The event and the filled nature go to
     * CreerEvenementActivity as extras.
     */
    private void modifierEvenementSelectionne() {
        if (!PrismUtils.estBloque()) {
            ValeurNature valeurNature =
                    evenementSelectionne.getValeurNature();
            Nature nature = (Nature) DeepCopy.copy(IdentificationControleurFactory.getInstance().natureForCode(valeurNature.getCode()));
            nature.chargerValeurs(valeurNature);
            Intent intent=new Intent(this,CreerEvenementActivity.class);
            intent.putExtra("EVENEMENT_MODIF_EXTRA",evenementSelectionne);
            intent.putExtra("nature", nature);
            startActivity(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(FILTRE_EVENEMENT_PAR_GPS__KEY, filtreGps);
        outState.putBoolean(FILTRE_EVENEMENT_PAR_MODULE_METIER__KEY, filtreMm);
        outState.putBoolean(FILTRE_EVENEMENT_PAR_NATURE__KEY, filtreNature);
        // Skipping a null event means restoring reads back null for the absent key.
        if (evenementSelectionne != null) {
            outState.putSerializable(EVENEMENT_SELECTIONNE_KEY,
                    evenementSelectionne);
        }
    }

    @Override
    public void retourListe() {
        evenementSelectionne = null;
        FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.conteneurdefragment, fragListe);
        transaction.commit();
    }

    @Override
    public boolean filtreEvenementParGps() {
        // When blocking is possible and active, GPS filtering is forced on whatever the user
        // chose.
        if (PrismUtils.peutEtreBloque() && PrismUtils.estBloque()) {
            return true;
        }
        return filtreGps;
    }

    @Override
    public int filtreModuleMetier() {
        // Returns the module code only when the flag is on and a module is known; otherwise -1.
        // For example, flag on with no module gives -1.
        if (filtreMm &&
                IdentificationControleurFactory.getInstance().getModuleMetier() != null) {
            return IdentificationControleurFactory.getInstance().getModuleMetier().getCode();
        } else {
            return -1;
        }
    }

    @Override
    public boolean modePaysage() {
        return false;
    }

    @Override
    public void onEditEvenement(Evenement evt) {
        evenementSelectionne = evt;
        modifierEvenementSelectionne();
    }

    @Override
    public void onCloseEvenement(Evenement evt) {
        evt.setTermine(true);
        evt.setDateMaj(System.currentTimeMillis());
        evt.setDateFin(System.currentTimeMillis());
        evt.setCodeUtilisateur(IdentificationControleurFactory.getInstance().getUtilisateur().getCode());
        evt.setMainCourante(IdentificationControleurFactory.getInstance().getMainCourrante());
        EvenementManagerFactory.getInstance(this).sauvegarderEvenement(evt, false);
    }

    /**
     * The dialog is built on the parent activity, and its radios are preset from the current
     * flags. Cancel leaves everything unchanged.
     */
    private void afficherConfigFiltres() {
        AlertDialog.Builder confirmerEnregistrementGroupe =
                new AlertDialog.Builder(getParent());
        confirmerEnregistrementGroupe.setTitle(R.string.filter);
        LayoutInflater inflater = getLayoutInflater();
        final View content = inflater.inflate(R.layout.setfilterdialog, null);
        confirmerEnregistrementGroupe.setView(content);

        if (filtreGps) {
            ((CompoundButton) content.findViewById(R.id.radioGpsProche)).setChecked(true);
        } else {
            ((CompoundButton) content.findViewById(R.id.radioGpsTous)).setChecked(true);
        }
        if (filtreMm) {
            ((CompoundButton) content.findViewById(R.id.radioMmMine)).setChecked(true);
        } else {
            ((CompoundButton) content.findViewById(R.id.radioMmTous)).setChecked(true);
        }
        if (filtreNature) {
            ((CompoundButton) content.findViewById(R.id.radioNatureSpec)).setChecked(true);
        } else {
            ((CompoundButton) content.findViewById(R.id.radioNatureTous)).setChecked(true);
        }


        confirmerEnregistrementGroupe.setNeutralButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // On sort sans action.
                    }
                });
        confirmerEnregistrementGroupe.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each flag is read from one radio of its pair, so checking the other
                        // radio makes the flag false.
                        filtreGps = ((CompoundButton) content.findViewById(R.id.radioGpsProche)).isChecked();
                        filtreMm = ((CompoundButton) content.findViewById(R.id.radioMmMine)).isChecked();
                        filtreNature = ((CompoundButton) content.findViewById(R.id.radioNatureSpec)).isChecked();
                        // The reload makes the list fragment query the filter methods again,
                        // picking up the new flags.
                        fragListe.chargerEvenements();
                    }
                });
        PrismUtils.afficherDialog(getParent(), confirmerEnregistrementGroupe);
    }

    @Override
    public String filtreNature() {
        if (filtreNature) {
            return "signalisationVerticaleSupport";
        }
        return null;
    }
}
