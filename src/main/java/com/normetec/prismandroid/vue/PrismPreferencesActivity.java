package com.normetec.prismandroid.vue;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;

import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.service.saleuse.SaleuseService;
import com.normetec.prismandroid.vue.util.PrismUtils;

import gls.outils.GLS;

/**
 * Activité de préférences qui permet de définir les paramètres et de
 * réinitialiser l'application. À la destruction de l'activité, l'identification
 * est réinitialisée si la configuration a changé et Prism Android est relancé.
 */
public class PrismPreferencesActivity extends PreferenceActivity {

    private static final String LOGCAT_TAG = "PrismPrefAct";

    /**
     * Serveur enregistré au démarrage de l'activité.
     */
    private String serveur;

    /**
     * Délégation enregistrée au démarrage de l'activité.
     */
    private String delegation;

    /**
     * Centre enregistré au démarrage de l'activité.
     */
    private String centre;

    /**
     * Zone identifiée au démarrage l'activité.
     */
    private String zoneRoutiere;

    /**
     * Binder du service de saleuse.
     */
    private SaleuseService.SaleuseBinder binder;

    /**
     * Connexion au service de saleuse, qui fournit le binder.
     */
    private final ServiceConnection conn = new ServiceConnection() {

        // The binder is cleared so no call is made on a disconnected service.
        @Override
        public void onServiceDisconnected(final ComponentName name) {
            Log.d(LOGCAT_TAG, "Le service de saleuse est maintenant déconnecté");
            binder = null;
        }

        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            Log.d(LOGCAT_TAG, "Le service de saleuse est connecté !");
            binder = (SaleuseService.SaleuseBinder) service;
            // The saleuse service is stopped as soon as it connects.
            binder.stop();
        }

    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);

        //
        // On ajoute les listener sur les boutons.
        //
        findPreference(getString(R.string.save)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(final Preference preference) {
                fermer();
                return true;
            }

        });
        findPreference(getString(R.string.init)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(final Preference preference) {
                // Any exception from the reset is ignored and the screen still closes; onDestroy
                // then re-checks the configuration.
                try {
                    IdentificationControleurFactory.getInstance().initialiserEvenement();
                } catch (final Exception e) {
                }

                fermer();
                return true;
            }

        });
        findPreference(getString(R.string.restore)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(final Preference preference) {
                try {
                    // On réinitialise les préférences et on lance l'identification.
                    PreferenceManager.getDefaultSharedPreferences(PrismPreferencesActivity.this).edit().clear()
                            .commit();
                    IdentificationControleurFactory.getInstance().initialiser();
                } catch (final Exception e) {
                }

                fermer();
                return true;
            }

        });

        // On mémorise la configuration courante avant d'afficher l'écran.
        this.serveur = ConfigurationControleurFactory.getInstance().getServeurUrl();
        this.delegation = ConfigurationControleurFactory.getInstance().getDelegation();
        this.centre = ConfigurationControleurFactory.getInstance().getCentre();
        this.zoneRoutiere = ConfigurationControleurFactory.getInstance().getZoneRoutiere();
    }

    /**
     * Est-ce que l'utilisateur a renseigné un serveur maintenant.
     */
    protected boolean estServeurVide() {
        final String nouv = PreferenceManager.getDefaultSharedPreferences(PrismUtils.getPrismContext()).getString(
                "serveur", "");
        return ((nouv == null) || nouv.equals(""));
    }

    /**
     * Est-ce que l'on doit réinitialiser Prism Android parce que le serveur ou
     * la zone routière ont changé.
     */
    private boolean reinitialiserPrism() {
        // A change of server or zone needs a full identification, which also covers the event
        // reset.
        return (!this.serveur.equals(ConfigurationControleurFactory.getInstance().getServeurUrl())
                || !this.zoneRoutiere.equals(ConfigurationControleurFactory.getInstance().getZoneRoutiere()));
    }

    /**
     * Doit-on réinitialiser l'évènement. On vérifie si la délégation ou le
     * centre ont changé.
     */
    private boolean reinitialiserEvenement() {
        return (!this.delegation.equals(ConfigurationControleurFactory.getInstance().getDelegation())
                || !this.centre.equals(ConfigurationControleurFactory.getInstance().getCentre()));
    }

    @Override
    protected void onDestroy() {
        // The checks run after the activity is destroyed, so they must not use its views.
        super.onDestroy();
        this.verification();
        // Runs on a new thread so the restart does not block the main thread during destruction.
        this.relancer();      
    }


    private void verificationServeur() {

        String value = PreferenceManager.getDefaultSharedPreferences(PrismUtils.getPrismContext()).getString(
                "serveur", "");

        if (!GLS.estVide(value) && !value.startsWith("http://")) {
            value="http://" + value + ".serveur.example/prism/servlet/Prism";

            PreferenceManager.getDefaultSharedPreferences(PrismUtils.getPrismContext()).edit().putString("serveur", value).apply();
        }
    }

    /**
     * Réinitialise l'identification si le serveur ou la zone ont changé, sinon
     * l'évènement si la délégation ou le centre ont changé.
     */
    private void verification() {

        // Only one reset is made: a server or zone change takes precedence over a delegation or
        // centre change.
        if (this.reinitialiserPrism()) {
            try {
                IdentificationControleurFactory.getInstance().initialiser();
            } catch (final Exception e) {
                Log.e(LOGCAT_TAG, "impossible initialiser pref prism", e);
            }
        } else if (this.reinitialiserEvenement()) {
            try {
                IdentificationControleurFactory.getInstance().initialiserEvenement();
            } catch (final Exception e) {
                Log.e(LOGCAT_TAG, "impossible initialiser pref prism evt", e);
            }
        }
    }

    /**
     * Ferme l'activité.
     */
    public void fermer() {
        finish();
    }

    /**
     * Relance Prism Android dans un thread séparé si l'activité principale existe.
     */
    private void relancer() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The restart is skipped when the main activity has no instance, leaving the
                // application to start normally.
                if (PrismAndroidActivity.getInstance() != null) {
                    try {
                        PrismApplication.relancer();
                    } catch (final Exception e) {
                        Log.e(LOGCAT_TAG, "Erreur restart prism", e);
                    }
                } else {
                    Log.e(LOGCAT_TAG, "ACT NULL QUIT PREF");
                }
            }
        }).start();
    }

}
