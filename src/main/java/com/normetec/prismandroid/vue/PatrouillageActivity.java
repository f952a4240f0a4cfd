/*
 * Patrol screen where the user picks a tronçon of the current circuit from a spinner and sends a
 * passage comment to the location service. The service is bound on each onResume and unbound on
 * onPause, and localisationService holds its binder only between the two. Sending therefore works
 * only while the screen is in the foreground and connected. onResume also swaps in a new circuit
 * if the identified one changed. After each send the spinner moves to the next tronçon, so a
 * circuit is walked with one click per point.
 */
package com.normetec.prismandroid.vue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.Circuit;
import com.normetec.prismandroid.model.Troncon;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.localisation.LocalisationService;
import com.normetec.prismandroid.service.preferences.ConfigurationUI;
import com.normetec.prismandroid.vue.util.AfficheMessage;
import com.normetec.prismandroid.vue.util.MySpinnerAdapter;

public class PatrouillageActivity extends Activity {
    public static final String LOGCAT_TAG = "PatrouillageActivity";

    private TextView tvTitre;
    private TextView tvCircuit;
    private Spinner spinnerPP;
    private Button bValider;

    /**
     * Circuit shown on screen, compared by id with the identified circuit on each resume.
     */
    private Circuit circuit;

    private LocalisationService.LocalisationBinder localisationService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patrouillageactivity);

        bValider = (Button) findViewById(R.id.boutonValiderPointPassage);

        tvTitre = (TextView) findViewById(R.id.textViewTitrePatrouillage);
        spinnerPP = (Spinner) findViewById(R.id.valeurPointPassage);

        tvCircuit = (TextView) findViewById(R.id.valeurCircuit);
        tvCircuit.setTextColor(Color.BLACK);
        tvCircuit.setTextSize(ConfigurationUI.instanceOf().getTailleFont());
        tvCircuit.setBackgroundColor(getResources().getColor(R.color.deminoir));

        // An identified circuit must exist at this point, because its tronçons fill the spinner at
        // once in the order getTroncons() returns them.
        circuit = IdentificationControleurFactory.getInstance().getCircuit();

        spinnerPP.setAdapter(new MySpinnerAdapter(this, spinnerPP,
                circuit.getTroncons().toArray(), 24, 250, 4, true));

        tvCircuit.setText(IdentificationControleurFactory.getInstance()
                .getCircuit().toString());

        bValider.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                envoiePointPassage();
            }
        });

        tvTitre.setText(R.string.titrePatrouillage);

    }

    /**
     * Envoi de l'évènement de point de passage
     */
    public void envoiePointPassage() {
        // The message is "Passage sur la " + axe + " - " + description, e.g. axe A and description
        // B give "Passage sur la A - B".
        Troncon troncon = (Troncon) spinnerPP.getSelectedItem();
        StringBuilder diffusion = new StringBuilder("Passage sur la ").append(
                troncon.getAxe()).append(" - ");
        diffusion.append(troncon.getDescription());

        // localisationService is null until the binding completes after onResume, and again after
        // onPause, so a click in that window sends nothing.
        if (localisationService == null) {
            Log.e(LOGCAT_TAG, "Service de localisation non connecté.");
            return;
        }
        localisationService.ajoutCommentaire(diffusion.toString());

        AfficheMessage.affiche(this, bValider, diffusion.toString());

        // Moves to the next tronçon but stays on the last one: with 5 entries, position 3 goes to
        // 4 and position 4 stays.
        if (spinnerPP.getSelectedItemPosition() < spinnerPP.getCount() - 1) {
            spinnerPP.setSelection(spinnerPP.getSelectedItemPosition() + 1);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is forwarded to the parent activity, so this screen expects to run embedded in one.
        getParent().onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        connectLocalisationService();

        // Runs right after the bind request, without waiting for the service to connect.
        verificationChangementCircuit();
    }

    /**
     * Méthode permettant de vérifier les soucis d'incohérence de circuit et met à jour l'affichage du circuit et du menu des points de passages
     */
    private void verificationChangementCircuit() {
        // The displayed circuit is replaced only when both circuits exist, the new one has at
        // least one tronçon and the ids differ. Setting a new adapter restarts the spinner at its
        // first entry.
        try {
            if (circuit != null && IdentificationControleurFactory.getInstance().getCircuit() != null) {
                Circuit circuitActuel = IdentificationControleurFactory
                        .getInstance().getCircuit();
                if (circuitActuel.getTroncons() != null && !circuitActuel.getTroncons().isEmpty()) {
                    if (circuit.getId() != circuitActuel.getId()) {
                        circuit = circuitActuel;
                        tvCircuit.setText(circuit.toString());
                        spinnerPP.setAdapter(new MySpinnerAdapter(this,
                                spinnerPP, circuit.getTroncons().toArray(), 24,
                                250, 4, true));
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unbinding uses the application context because binding did. The field is cleared by hand
        // since onServiceDisconnected is not called on an explicit unbind.
        getApplicationContext().unbindService(connLocalisation);
        localisationService = null;
    }

    private void connectLocalisationService() {
        try {
            Intent i = new Intent(getApplicationContext(),
                    LocalisationService.class);
            // BIND_AUTO_CREATE creates the service if it is not running; on failure the field
            // stays null and envoiePointPassage sends nothing.
            boolean ret = getApplicationContext().bindService(i, connLocalisation,
                    Context.BIND_AUTO_CREATE);
            if (!ret) {
                Log.e(LOGCAT_TAG, "Impossible de bind le service.");
            }

        } catch (Exception e) {
            Log.e(LOGCAT_TAG, "Impossible de bind le service.", e);
        }
    }

    // *******************Binding du service de localisation******************
    final ServiceConnection connLocalisation = new ServiceConnection() {
        public void onServiceConnected(final ComponentName className,
                                       IBinder service) {
            Log.d(LOGCAT_TAG, "Le service de localisation est connecté !");
            localisationService = (LocalisationService.LocalisationBinder) service;
        }

        public void onServiceDisconnected(final ComponentName className) {
            Log.d(LOGCAT_TAG, "Le service de localisation est maintenant déconnecté");
            // Called when the connection to the service is lost, not on unbindService.
            localisationService = null;
        }
    };
}
