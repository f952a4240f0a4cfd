package com.normetec.prismandroid.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.RestrictionsManager;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;

import androidx.core.content.ContextCompat;

import com.normetec.prismandroid.R;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Profil client singleton. Résout la collectivité de l'installation et
 * expose les identifiants de ressources ciblés sur cette collectivité via le
 * pattern miroir {@code <code>_<nom>}.
 *
 * <p><b>Résolution de la collectivité</b> en multi-client (ordre de priorité,
 * clé {@code collectivite}) :</p>
 * <ol>
 *   <li>restriction gérée AppConfig, si connue de cet APK ;</li>
 *   <li>valeur persistée ({@code SharedPreferences}), si connue de cet APK ;</li>
 *   <li>sinon non configuré ({@link #isConfigured()} = false).</li>
 * </ol>
 * <p>En mono-client, la collectivité est fixée à {@code cd80}.</p>
 *
 * <p>Le changement de collectivité émet {@link Listener#onCollectiviteChanged}.</p>
 *
 * <p><b>Résolution de ressource</b> : {@link #res(int)} reçoit l'id de la ressource
 * de référence et renvoie l'id du miroir de la collectivité courante, ou l'id
 * d'origine s'il n'existe pas.</p>
 */
public final class ClientProfile {

    private static final String TAG = "ClientProfile";
    private static final String DEBUG_PREFS = "prism_debug_appconfig";

    private static final String PREFS_NAME = "prism_client_profile";
    private static final String PREF_CODE = "collectivite";
    /** Clé de résolution de collectivité. */
    public static final String KEY_COLLECTIVITE = "collectivite";
    /** Préfixe retiré pour retrouver la clé AppConfig depuis le nom de ressource. */
    private static final String CFG_PREFIX = "cfg_";

    /** Écoute du changement de collectivité. */
    public interface Listener {
        void onCollectiviteChanged(String ancienne, String nouvelle);
    }

    /**
     * Volatile so the double-checked init() publishes a fully built instance.
     */
    private static volatile ClientProfile instance;

    private final Context app;
    private final Resources res;
    private final SharedPreferences prefs;
    private final boolean multiClient;
    private final Set<String> supportedCodes;
    /** Hôtes d'URL approuvés pour les paramètres ciblés AppConfig sensibles. */
    private final Set<String> allowedHosts;
    /**
     * Copy-on-write so notifyChange can iterate while other threads add or remove listeners.
     */
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Maps each reference id to its resolved id, which is the mirror or the original. It is not
     * thread-safe, so every access is under synchronized (cache). A value of 0 means "not cached",
     * which works because resource ids are never 0.
     */
    private final SparseIntArray cache = new SparseIntArray();

    /**
     * Read without a lock in res(), getCollectivite() and addListener(); written only inside the
     * synchronized refresh().
     */
    private volatile String code;
    private volatile Bundle appConfig = Bundle.EMPTY;
    /** Ancienne collectivité pas encore notifiée : aucun listener n'était encore attaché. */
    private String pendingPrevious;

    private ClientProfile(Context context) {
        // The application context is used so the singleton never holds on to an Activity.
        this.app = context.getApplicationContext();
        this.res = app.getResources();
        this.prefs = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int collectivitesId = res.getIdentifier("rrf_collectivites", "array", res.getResourcePackageName(R.array.cfg_allowed_hosts));
        this.supportedCodes = collectivitesId != 0 ? arraySet(collectivitesId) : new HashSet<>();
        this.multiClient = !supportedCodes.isEmpty();
        // Hosts are trimmed and lower-cased so accept() can compare them against a lower-cased URI
        // host.
        this.allowedHosts = arraySet(R.array.cfg_allowed_hosts);

        // Runs before the receiver is registered, so the collectivity is already resolved when the
        // constructor returns.
        refresh();

        // Relecture de l'AppConfig à chaque changement des restrictions gérées.
        app.registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context c, Intent i) {
                refresh();
            }
        }, new IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED),
                Context.RECEIVER_NOT_EXPORTED);

        Log.i(TAG, "init : package=" + app.getPackageName()
                + " multiClient=" + multiClient
                + " collectivites=" + supportedCodes
                + " courante=" + code);
    }

    private void registerDebugOverride() {
        app.registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context c, Intent i) {
                Bundle config = i.getExtras();
                SharedPreferences.Editor editor = app.getSharedPreferences(DEBUG_PREFS, Context.MODE_PRIVATE).edit();
                if (config != null && config.getBoolean("reset", false)) {
                    editor.clear();
                } else if (config != null) {
                    for (String key : config.keySet()) {
                        Object value = config.get(key);
                        if (value instanceof String) editor.putString(key, (String) value);
                        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
                        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
                    }
                }
                editor.commit();
                Log.i(TAG, "DEBUG AppConfig simulée : " + debugOverride());
                refresh();
            }
        }, new IntentFilter(app.getPackageName() + ".DEBUG_APPCONFIG"),
                Context.RECEIVER_EXPORTED);
    }

    private Bundle debugOverride() {
        return new Bundle();
    }

    /** Initialise le singleton. */
    public static ClientProfile init(Context context) {
        // Double-checked creation: only the first call's context is used, and later calls return
        // the existing instance.
        if (instance == null) {
            synchronized (ClientProfile.class) {
                if (instance == null) {
                    instance = new ClientProfile(context);
                }
            }
        }
        return instance;
    }

    /** Accès au singleton sans l'initier (peut être null si non initialisé). */
    public static ClientProfile peek() {
        return instance;
    }

    /** Accès au singleton ; lève si {@link #init} n'a pas été appelé. */
    public static ClientProfile get() {
        ClientProfile inst = instance;
        if (inst == null) {
            throw new IllegalStateException("ClientProfile.init() non appelé");
        }
        return inst;
    }

    // -------------------------------------------------------------------- //
    // Résolution de la collectivité
    // -------------------------------------------------------------------- //

    /**
     * Relit l'AppConfig et applique la collectivité résolue. Appelé à l'init et à chaque
     * {@code ACTION_APPLICATION_RESTRICTIONS_CHANGED}. Si la collectivité change, le
     * cache est invalidé et les listeners notifiés lorsque la valeur persistée différait.
     */
    private synchronized void refresh() {
        // The bundle is replaced as a whole, so readers see either the old or the new one, never a
        // mix.
        appConfig = readAppConfig();
        if (!multiClient) {
            // Mono-client : collectivité fixe.
            code = "cd80";
            return;
        }

        // Collectivité imposée (MDM) — uniquement si elle est connue de cet APK.
        String managed = normalize(appConfig.getString(KEY_COLLECTIVITE));
        // A managed code unknown to this APK is discarded, and resolution falls back to the
        // persisted value.
        if (managed != null && !supportedCodes.contains(managed)) {
            Log.w(TAG, "Collectivité AppConfig inconnue de cet APK : " + managed);
            managed = null;
        }
        String stored = normalize(prefs.getString(PREF_CODE, null));

        String current = managed;
        if (current == null && stored != null && supportedCodes.contains(stored)) {
            current = stored;
        }

        // When no source yields a code, an already resolved code is kept, so removing the
        // restriction does not unconfigure the app.
        if (current != null && !current.equals(code)) {
            code = current;
            synchronized (cache) {
                // Cached ids point at the previous collectivity's mirrors.
                cache.clear();
            }
            // Persisted so the next start resolves the same code even without a restriction.
            prefs.edit().putString(PREF_CODE, current).apply();
            // Listeners are only told when a different code was persisted before; a first
            // configuration, where nothing was stored, is not notified.
            if (stored != null && !stored.equals(current)) {
                notifyChange(stored, current);
            }
        } else if (code == null) {
            code = current; // non configuré tant qu'aucune source ne fournit un code
        }
    }

    private void notifyChange(String previous, String current) {
        // With no listener attached yet, the change is held for the first addListener call.
        if (listeners.isEmpty()) {
            pendingPrevious = previous;
            return;
        }
        for (Listener l : listeners) {
            l.onCollectiviteChanged(previous, current);
        }
    }

    /** AppConfig effective : restrictions gérées, ou vide à défaut. */
    private Bundle readAppConfig() {
        RestrictionsManager rm = (RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE);
        Bundle managed = rm != null ? rm.getApplicationRestrictions() : null;
        if (managed != null) return managed;
        return Bundle.EMPTY;
    }

    /** Collectivité courante, ou {@code null} si non configuré. */
    public String getCollectivite() {
        return code;
    }

    /** {@code true} si une collectivité valable a été résolue. */
    public boolean isConfigured() {
        return code != null;
    }

    /** {@code true} si la redirection vers les miroirs de collectivité est active. */
    public boolean isMultiClient() {
        return multiClient;
    }

    // -------------------------------------------------------------------- //
    // Redirection des ressources vers la collectivité ciblée
    // -------------------------------------------------------------------- //

    /**
     * Résout l'id de ressource pour le client courant. Prend l'id de la ressource
     * de référence et renvoie l'id du miroir ciblé, ou l'id d'origine si la
     * collectivité n'a pas de miroir.
     */
    public int res(int idCd80) {
        // Read once so a concurrent refresh cannot change the code between the check and the name
        // lookup.
        final String c = code;
        if (!multiClient || c == null) {
            return idCd80;
        }
        synchronized (cache) {
            int cached = cache.get(idCd80);
            if (cached != 0) {
                return cached;
            }
            // For example, with code cd80 and reference string "titre", the lookup is for string
            // "cd80_titre" in the same package.
            String entry = c + "_" + res.getResourceEntryName(idCd80);
            String type = res.getResourceTypeName(idCd80);
            String pkg = res.getResourcePackageName(idCd80);
            int idTarget = res.getIdentifier(entry, type, pkg);
            if (idTarget == 0) {
                // A missing mirror is cached too, so it is looked up only once per collectivity.
                idTarget = idCd80; // pas de miroir : id d'origine
            }
            cache.put(idCd80, idTarget);
            return idTarget;
        }
    }

    /** Chaîne de la collectivité courante pour l'id de référence. */
    public String getText(int idCd80, Object... args) {
        int id = res(idCd80);
        // With no arguments the plain getString is used, so a '%' in the text is not treated as a
        // format specifier.
        return args.length == 0 ? app.getString(id) : app.getString(id, args);
    }

    public Drawable getDrawable(Context context, int idCd80) {
        return ContextCompat.getDrawable(context, res(idCd80));
    }

    public int getColor(Context context, int idCd80) {
        return ContextCompat.getColor(context, res(idCd80));
    }

    /** Valeur déployable AppConfig ; repli sur la ressource si absente ou refusée. */
    public String config(int idCd80) {
        // The "cfg_" prefix is dropped, so for example cfg_serveur_url is read under the key
        // serveur_url.
        String key = keyOf(idCd80);
        String value = appConfig.getString(key);
        if (!TextUtils.isEmpty(value)) {
            if (accept(key, value)) return value;
            Log.w(TAG, "Valeur AppConfig refusée pour " + key);
        }
        return app.getString(res(idCd80));
    }

    public boolean configBool(int idCd80) {
        String key = keyOf(idCd80);
        // If the key is present but holds a value of another type, Bundle returns false rather
        // than the resource value. The same applies to configInt, which returns 0.
        return appConfig.containsKey(key) ? appConfig.getBoolean(key) : res.getBoolean(res(idCd80));
    }

    public int configInt(int idCd80) {
        String key = keyOf(idCd80);
        return appConfig.containsKey(key) ? appConfig.getInt(key) : res.getInteger(res(idCd80));
    }

    private String keyOf(int idCd80) {
        String name = res.getResourceEntryName(idCd80);
        return name.startsWith(CFG_PREFIX) ? name.substring(CFG_PREFIX.length()) : name;
    }

    private boolean accept(String key, String value) {
        // Only values that contain "://", or whose key mentions url or serveur (case-insensitive),
        // are checked. Those must use https and have a host listed exactly in allowedHosts;
        // subdomains do not match.
        if (!value.contains("://") && !key.toLowerCase(Locale.ROOT).contains("url") && !key.toLowerCase(Locale.ROOT).contains("serveur")) {
            return true;
        }
        Uri uri = Uri.parse(value.trim());
        return "https".equalsIgnoreCase(uri.getScheme()) && uri.getHost() != null
                && allowedHosts.contains(uri.getHost().toLowerCase(Locale.ROOT));
    }

    // -------------------------------------------------------------------- //
    // Écoute du changement de collectivité
    // -------------------------------------------------------------------- //

    public void addListener(Listener listener) {
        listeners.add(listener);
        // Un changement survenu avant toute inscription est remis au premier abonné.
        String prev;
        String curr;
        synchronized (this) {
            // The pending change is taken and cleared under the same lock refresh() holds, so it
            // is delivered to one listener only.
            prev = pendingPrevious;
            pendingPrevious = null;
        }
        curr = code;
        if (prev != null && curr != null) {
            listener.onCollectiviteChanged(prev, curr);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    // -------------------------------------------------------------------- //
    // Utilitaires
    // -------------------------------------------------------------------- //

    private static String normalize(String value) {
        if (value == null) {
            return null;
        }
        // For example, " CD80 " becomes "cd80", and a blank value becomes null.
        String v = value.trim().toLowerCase(Locale.ROOT);
        return v.isEmpty() ? null : v;
    }

    private Set<String> arraySet(int arrayId) {
        Set<String> out = new HashSet<>();
        for (String s : res.getStringArray(arrayId)) {
            String n = normalize(s);
            if (n != null) {
                out.add(n);
            }
        }
        return out;
    }
}
