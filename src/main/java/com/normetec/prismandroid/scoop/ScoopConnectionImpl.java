package com.normetec.prismandroid.scoop;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.provider.Settings;
import android.util.Log;

import com.normetec.prismandroid.model.ModuleMetier;
import com.normetec.prismandroid.model.evenements.NatureOuRaccourci;
import com.normetec.prismandroid.service.evenement.EvenementAvecDistance;
import com.normetec.prismandroid.service.evenement.EvenementManagerFactory;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.neogls.scooptablette.beans.DayBookElement;
import com.neogls.scooptablette.beans.MetierEvent;
import com.neogls.scooptablette.beans.MetierEventType;
import com.neogls.scooptablette.beans.PauseCause;
import com.neogls.scooptablette.beans.PrismPause;
import com.neogls.scooptablette.beans.ScoopCircuit;
import com.neogls.scooptablette.beans.ScoopEvent;
import com.neogls.scooptablette.beans.ScoopSensorData;
import com.neogls.scooptablette.beans.ScoopShadowZone;
import com.neogls.scooptablette.beans.ScoopUser;
import com.neogls.scooptablette.beans.ScoopVehicle;
import com.neogls.scooptablette.beans.VehiclePosition;

import java.util.ArrayList;
import java.util.List;

/**
 * Gestion de l'interfaçage entre PrismAndroid et Scoop
 */
public class ScoopConnectionImpl implements ScoopConnection {

    private static final String LOGCAT_TAG = "ScoopConnectionImpl";

    private static final int WAIT_TIME = 2000;
    private static final int LIMIT_EVENT = 0;
    private Context context;
    Messenger mService = null;
    /**
     * Replies from Scoop arrive on a dedicated background HandlerThread, not on the main thread,
     * so a caller blocked in getCurrentActivity or a similar request method can still be woken
     * while its own thread waits. If this handler ran on the main looper, a request made from the
     * main thread would always time out after WAIT_TIME.
     */
    final Messenger mMessenger = new Messenger(new IncomingHandler(new MyHandlerThread()));

    private ScoopListener listener;

    /**
     * Enregistrement de la classe cliente auprès de Scoop (identifiant le cannal pour le callback)
     */
    static final int MSG_REGISTER = 1;

    /**
     * Désinscription de la classe cliente auprès de Scoop
     */
    static final int MSG_UNREGISTER = 2;

    /**
     * Oreille vers Scoop
     */
    static final int MSG_KEEPALIVE = 3;

    /**
     * Demande d'arrêt de l'application
     */
    static final int MSG_EXIT = 4;

    /**
     * Notification de connectivité réseau - valeur indiquée en arg1
     */
    static final int MSG_CONNECTIVITY_STATUS = 5;

    /**
     * Nouvelle position du véhicule...
     */
    static final int MSG_POSITION_NOTIFICATION = 6;

    /**
     * Notification de l'état de saturation de la tablette
     */
    static final int MSG_SATURATION_STATUS_NOTIFICATION = 106;

    /**
     * Notification du changement d'activité
     */
    static final int MSG_ACTIVITY_CHANGED_NOTIFICATION = 10;

    /**
     * Demande de l'activité courante
     */
    static final int MSG_ACTIVITY_REQUEST = 11;

    /**
     * Réponse à la demande de l'activité courante
     */
    static final int MSG_ACTIVITY_RESPONSE = 12;

    /**
     * Notification du changement d'utilisateur
     */
    static final int MSG_USER_CHANGED_NOTIFICATION = 20;

    /**
     * Demande de l'utilisateur courant
     */
    static final int MSG_USER_REQUEST = 21;

    /**
     * Réponse à la demande d'utilisateur courant
     */
    static final int MSG_USER_RESPONSE = 22;

    /**
     * Notification du changement de circuit
     */
    static final int MSG_CIRCUIT_CHANGED_NOTIFICATION = 30;

    /**
     * Demande du circuit courant
     */
    static final int MSG_CIRCUIT_REQUEST = 31;

    /**
     * Réponse à la demande de circuit courant
     */
    static final int MSG_CIRCUIT_RESPONSE = 32;

    /**
     * Notification de la création / mise à jour d'un événement
     */
    static final int MSG_EVENT_CREATED_OR_UPDATED_NOTIFICATION = 40;

    /**
     * Demande de la liste des événements courants
     */
    static final int MSG_EVENT_LIST_REQUEST = 44;

    /**
     * Réponse à la demande de la liste des événements
     */
    static final int MSG_EVENT_LIST_RESPONSE = 45;

    /**
     * Notification du démarrage d'une pause
     */
    static final int MSG_PAUSE_BEGIN_NOTIFICATION = 50;

    /**
     * Notification de la fin d'une pause
     */
    static final int MSG_PAUSE_END_NOTIFICATION = 51;

    /**
     * Remplacement / Mise à jour de la liste des évènement métier
     */
    static final int MSG_METIER_EVENT_SET_LIST = 60;

    /**
     * Mise à jour d'un évènement métier
     */
    static final int MSG_METIER_EVENT_ADD_OR_REPLACE = 61;

    /**
     * Suppression de la liste des évènement métier
     */
    static final int MSG_METIER_EVENT_REMOVE = 62;

    /**
     * Notification de la demande d'édition d'un évènement métier
     */
    static final int MSG_METIER_EVENT_ASK_EDIT = 63;

    /**
     * Notification de l'édition d'un évènement métier
     */
    static final int MSG_METIER_EVENT_EDITED_FROM_SCOOP = 64;

    /**
     * Notification de l'annulation d'un évènement
     */
    static final int MSG_METIER_EVENT_CANCELLED_FROM_SCOOP = 65;

    /**
     * Notification de la demande de création d'une évènement métier
     */
    static final int MSG_METIER_EVENT_CREATE_FROM_SCOOP = 66;

    static final int MSG_SENSOR_NOTIFICATION = 71;

    static final int MSG_VEHICLE_CHANGED_NOTIFICATION = 80;
    static final int MSG_VEHICLE_REQUEST = 81;
    static final int MSG_VEHICLE_RESPONSE = 82;

    static final int MSG_PAUSE_SET_LIST = 90;

    static final int MSG_METIER_EVENT_SET_TYPES = 69;

    static final int MSG_CCH_CHANGE_NOTIFICATION = 101;
    static final int MSG_CCH_CHANGE_REQUEST = 100;

    static final int MSG_OVERLAY_PERMISSION_CHECK = 9998;
    static final int MSG_OVERLAY_PERMISSION_RESPONSE = 9999;


    static final int MSG_MC_GET_NOTIFICATION = 102;
    static final int MSG_SHADOW_ZONE_NOTIFICATION = 104;

    static final int MSG_MC_GET_RESPONSE = 103;
    static final int MSG_ACTIVITY_DAY_BOOK_NOTIFICATION = 105;
    static final int MSG_TRONCON_VH_SET = 107;
    static final int MSG_BARREAU_VH_EDITED_REQUEST = 108;

    /**
     * Instanciation... Traditionnelle...
     *
     * @param context  Contexte Android
     * @param listener Interface de rappel
     */
    public ScoopConnectionImpl(Context context, ScoopListener listener) {
        // The listener is required, since every notification is posted to it without a null check.
        // context is not checked.
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        this.context = context;
        this.listener = listener;

    }

    /**
     * Unlike initialisationEventTypesByModuleMetier, this sends every nature with no filtering.
     * When getNatures() is null, nothing is sent at all, so Scoop keeps its previous types.
     */
    public void initialisationEventTypes() {
        Log.d(LOGCAT_TAG, "initialiseMetierEvents debut ");
        if (mService == null) {
            return;
        }
        ArrayList<MetierEventType> types = new ArrayList<MetierEventType>();
        Log.d(LOGCAT_TAG, "initialiseMetierEvents types init");
        // getNatures() is called again for the loop below, so the list is read twice.
        if (IdentificationControleurFactory.getInstance().getNatures() != null) {
            Log.d(LOGCAT_TAG, "initialiseMetierEvents IdentificationControleurFactory.getInstance().getNatures() != null");
            for (NatureOuRaccourci raccourci : IdentificationControleurFactory.getInstance().getNatures()) {
                MetierEventType t = Convert.toScoop(raccourci);
                types.add(t);
            }
            Log.d(LOGCAT_TAG, "initialiseMetierEvents types : " + types.size());
            setMetierEventsType(types);

        }
    }

    public void initialisationEventTypesByModuleMetier(int moduleMetier) {
        Log.d(LOGCAT_TAG, "initialiseMetierEvents debut ");
        if (mService == null) {
            return;
        }
        ArrayList<MetierEventType> typesNull = new ArrayList<MetierEventType>();
        ArrayList<MetierEventType> typesFin = new ArrayList<MetierEventType>();
        Log.d(LOGCAT_TAG, "initialiseMetierEvents types init activityId : " + moduleMetier);
        // When moduleMetier <= 0, or when the natures are null, typesFin stays empty and an empty
        // type list is still sent to Scoop.
        if ((moduleMetier > 0)
                && (IdentificationControleurFactory.getInstance().getNatures() != null)) {
            ModuleMetier m = null;
            try {
                m = ScoopUtils.instanceOf().getModuleMetier(moduleMetier);
            } catch (ScoopException e1) {
                Log.e(LOGCAT_TAG, "Module métier inconnu");
                // An unknown module sends an empty type list, so Scoop does not keep types from a
                // previous activity.
                setMetierEventsType(typesNull);
                return;
            }
            Log.d(LOGCAT_TAG, "initialiseMetierEvents IdentificationControleurFactory.getInstance().getNatures() != null");
            for (NatureOuRaccourci raccourci : IdentificationControleurFactory.getInstance().getNatures()) {
                // Natures of the current business module are placed first. The others are added
                // after them, only when the "voir plus" option is on. For example, with natures of
                // codes A, B, A and the current module A, the order sent is A, A, B.
                if (raccourci.getCodeMM() == m.getCode()) {
                    MetierEventType t = Convert.toScoop(raccourci);
                    typesFin.add(t);
                } else if (ConfigurationControleurFactory.getInstance().isAfficheVoirPlus()) {
                    MetierEventType t = Convert.toScoop(raccourci);
                    typesNull.add(t);
                }
            }
            typesFin.addAll(typesNull);
        }
        Log.d(LOGCAT_TAG, "initialiseMetierEvents types : " + typesFin.size());
        setMetierEventsType(typesFin);
    }

    /**
     * Envoi de la liste des evenements metier selon l'activité courante
     */
    @Override
    public void sendMetierEventsList() {
        // If the current activity cannot be obtained (-2 after the 2000 ms timeout),
        // Convert.fromScoop decides whether m is null. When it is null, -1 is sent and the list
        // pushed to Scoop ends up empty.
        ModuleMetier m = Convert.fromScoop(getCurrentActivity());
        Log.d(LOGCAT_TAG, "sendMetrierEventsList moduleMetier : " + m);
        if (m != null) {
            this.sendMetierEventsList(m.getCode());
        } else {
            this.sendMetierEventsList(-1);
        }
    }

    @Override
    public void sendMetierEventsList(int code_mm) {
        ArrayList<MetierEvent> events = new ArrayList<MetierEvent>();
        // LIMIT_EVENT is 0 and is passed unchanged to listerEvenements. Its meaning is set by the
        // event manager.
        List<EvenementAvecDistance> evenements = EvenementManagerFactory.getInstance(context).listerEvenements(LIMIT_EVENT);
        Log.d(LOGCAT_TAG, "sendMetierEventsList : nbEvtInBDD " + evenements.size());
        Log.d(LOGCAT_TAG, "sendMetierEventsList : code_mm "+code_mm);
        for (EvenementAvecDistance evenement : evenements) {
            // With code_mm == -1 (no known activity), every stored event is skipped, so Scoop
            // receives an empty list that replaces the current one. Any other value sends all
            // events; code_mm does not filter them any further.
            if (code_mm != -1) {
                MetierEvent ev = Convert.toScoopMetierEvent(evenement.e);
                Log.d(LOGCAT_TAG, "evenement idReference : " + evenement.e.getIdReference());
                Log.d(LOGCAT_TAG, "metierEvent id : " + ev.getId());
                Log.d(LOGCAT_TAG, "metierEvent tabletId : " + ev.getTabletId());
                events.add(ev);
            }
        }
        setMetierEventsList(events);
        Log.d(LOGCAT_TAG, "sendMetierEventsList : nbEvt " + events.size());
    }

    /**
     * Port message / arrived to indicate to the SCOOP client application current activity.
     *
     * @return Current activity. -2 if no response was received
     */
    @Override
    public int getCurrentActivity() {
        try {
            // Initialise la valeur de retour
            this.getCurrentActivityResult = -2;
            // Envoi de la requête
            Message msg = Message.obtain(null, MSG_ACTIVITY_REQUEST);
            msg.replyTo = this.mMessenger;
            // If mService is null (not bound yet, or disconnected), this throws a
            // NullPointerException. The catch below turns that into a log entry and a return of
            // -2.
            this.mService.send(msg);
            // Attente de la fin du réveil de la notification
            synchronized (this.getCurrentActivityLock) {
                try {
                    // The wait is bounded to WAIT_TIME (2000 ms). The reply is written by
                    // IncomingHandler under the same lock. There is no loop around the wait, so a
                    // spurious wakeup or a timeout both return whatever value the field holds at
                    // that moment.
                    this.getCurrentActivityLock.wait(WAIT_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.e(LOGCAT_TAG, "Unable to communicate with scoop", e);
            synchronized (this.getCurrentActivityLock) {
                this.getCurrentActivityLock.notify();
            }
        }
        // La notification doit avoir placé dans la variable, sinon, fail
        return this.getCurrentActivityResult;
    }

    /**
     * Synchronisation utilisée avec la boucle d'attente pour l'obtention de l'activité courante
     */
    private Object getCurrentActivityLock = new Object();

    /**
     * Résultat de l'obtention de l'activité valide en cas de synchro ?
     */
    private int getCurrentActivityResult = -2;

    /**
     * Port message / arrived to indicate to the SCOOP client the current user.
     *
     * @return current user
     */
    @Override
    public ScoopUser getCurrentUser() {
        try {
            // Initialise la valeur de retour
            this.getCurrentUserResult = null;
            // Envoi de la requête
            Message msg = Message.obtain(null, MSG_USER_REQUEST);
            msg.replyTo = this.mMessenger;
            this.mService.send(msg);
            // Attente de la fin du réveil de la notification
            synchronized (this.getCurrentUserLock) {
                try {
                    this.getCurrentUserLock.wait(WAIT_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.e(LOGCAT_TAG, "Unable to communicate with scoop", e);
            synchronized (this.getCurrentUserLock) {
                this.getCurrentUserLock.notify();
            }
        }
        // La notification doit avoir placé dans la variable, sinon, fail
        return this.getCurrentUserResult;
    }

    /**
     * Synchronisation utilisée avec la boucle d'attente pour l'obtention de l'utilisateur courant
     */
    private Object getCurrentUserLock = new Object();

    /**
     * Résultat de l'obtention de l'utilisateur valide en cas de synchro ?
     */
    private ScoopUser getCurrentUserResult = null;

    /**
     * Port message / arrived to indicate to the SCOOP client the current circuit.
     *
     * @return current circuit
     */
    @Override
    public ScoopCircuit getCurrentCircuit() {
        try {
            // Initialise la valeur de retour
            this.getCurrentCircuitResult = null;
            // Envoi de la requête
            Message msg = Message.obtain(null, MSG_CIRCUIT_REQUEST);
            msg.replyTo = this.mMessenger;
            this.mService.send(msg);
            // Attente de la fin du réveil de la notification
            synchronized (this.getCurrentCircuitLock) {
                try {
                    this.getCurrentCircuitLock.wait(WAIT_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.e(LOGCAT_TAG, "Unable to communicate with scoop", e);
            synchronized (this.getCurrentCircuitLock) {
                this.getCurrentCircuitLock.notify();
            }
        }
        // La notification doit avoir placé dans la variable, sinon, fail
        return this.getCurrentCircuitResult;
    }

    /**
     * Synchronisation utilisée avec la boucle d'attente pour l'obtention du circuit courant
     */
    private Object getCurrentCircuitLock = new Object();

    /**
     * Résultat de l'obtention du circuit valide en cas de synchro ?
     */
    private ScoopCircuit getCurrentCircuitResult = null;

    /**
     * Port message / arrived to request the list of the current event.
     *
     * @return the list of the current events
     */
    @Override
    public List<ScoopEvent> getCurrentEvents() {
        try {
            // Initialise la valeur de retour
            this.getCurrentEventsResult = null;
            // Envoi de la requête
            Message msg = Message.obtain(null, MSG_EVENT_LIST_REQUEST);
            msg.replyTo = this.mMessenger;
            this.mService.send(msg);
            // Attente de la fin du réveil de la notification
            synchronized (this.getCurrentEventsLock) {
                try {
                    this.getCurrentEventsLock.wait(WAIT_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.e(LOGCAT_TAG, "Unable to communicate with scoop", e);
            synchronized (this.getCurrentEventsLock) {
                this.getCurrentEventsLock.notify();
            }
        }
        // La notification doit avoir placé dans la variable, sinon, fail
        return this.getCurrentEventsResult;
    }

    /**
     * Synchronisation utilisée avec la boucle d'attente pour l'obtention de la liste des événements
     */
    private Object getCurrentEventsLock = new Object();

    /**
     * Résultat de l'obtention de la liste des événements valide en cas de synchro ?
     */
    private List<ScoopEvent> getCurrentEventsResult = null;

    /**
     * Port message / arrived to indicate to the SCOOP client current vehicle.
     *
     * @return current vehicle
     */
    @Override
    public ScoopVehicle getCurrentVehicle() {
        try {
            // Initialise la valeur de retour
            this.getCurrentVehicleResult = null;
            // Envoi de la requête
            Message msg = Message.obtain(null, MSG_VEHICLE_REQUEST);
            msg.replyTo = this.mMessenger;
            this.mService.send(msg);
            // Attente de la fin du réveil de la notification
            synchronized (this.getCurrentVehicleLock) {
                try {
                    this.getCurrentVehicleLock.wait(WAIT_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.e(LOGCAT_TAG, "Unable to communicate with scoop", e);
            synchronized (this.getCurrentVehicleLock) {
                this.getCurrentVehicleLock.notify();
            }
        }
        // La notification doit avoir placé dans la variable, sinon, fail
        return this.getCurrentVehicleResult;
    }

    /**
     * Synchronisation utilisée avec la boucle d'attente pour l'obtention du véhicule courant
     */
    private Object getCurrentVehicleLock = new Object();

    /**
     * Résultat de l'obtention du véhicule valide en cas de synchro ?
     */
    private ScoopVehicle getCurrentVehicleResult = null;

    /**
     * Envoi de la liste des types d'évènement métier
     *
     * @param types list of the event types
     */
    @Override
    public void setMetierEventsType(ArrayList<MetierEventType> types) {
        if (this.mService != null) {
            try {
                Message msg = Message.obtain(null, MSG_METIER_EVENT_SET_TYPES);
                // Ajout de la liste au bundle
                msg.getData().putParcelableArrayList("types", types);
                this.mService.send(msg);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Envoi de la liste des évènements métier
     *
     * @param events list of the current vehicle events
     */
    @Override
    public void setMetierEventsList(ArrayList<MetierEvent> events) {
        if (this.mService != null) {
            try {
                Message msg = Message.obtain(null, MSG_METIER_EVENT_SET_LIST);
                // Ajout de la liste au bundle
                msg.getData().putParcelableArrayList("events", events);
                this.mService.send(msg);
            } catch (Throwable t) {
            }
        }
    }

    @Override
    public void addorUpdateMetierEvent(MetierEvent event) {
        if (this.mService != null) {
            try {
                Message msg = Message.obtain(null, MSG_METIER_EVENT_ADD_OR_REPLACE);
                // Ajout de l'évènement au bundle
                msg.getData().putParcelable("event", event);
                this.mService.send(msg);
            } catch (Throwable t) {
            }
        }
    }

    @Override
    public void removeMetierEvents(String eventId) {
        if (this.mService != null) {
            try {
                Message msg = Message.obtain(null, MSG_METIER_EVENT_REMOVE);
                // Ajout de l'identifiant au bundle
                msg.getData().putString("eventid", eventId);
                this.mService.send(msg);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Port message / arrived to indicate to the SCOOP client the network connectivity status.
     *
     * @param status connectivity status (true if online)
     */
    @Override
    public void setConnectivityStatus(boolean status) {
        if (this.mService != null) {
            try {
                // Scoop receives the status in arg1 as 1 for online and 0 for offline.
                int s = (status ? 1 : 0);
                Message msg = Message.obtain(null, MSG_CONNECTIVITY_STATUS, s, 0);
                this.mService.send(msg);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Connection to the Scoop application / binder service
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // This is called when the connection with the service has been
            // established; we communicate with it through a Messenger.
            mService = new Messenger(service);

            // Register with the service.
            if (mService != null) {
                try {
                    Message msg = Message.obtain(null, MSG_REGISTER);
                    msg.replyTo = mMessenger;
                    mService.send(msg);
                } catch (Throwable t) {
                }
            }

            // Runs right after registration: it re-sends the saturation state stored by the last
            // setSaturationStatus call, along with the event types and pause causes. This way a
            // Scoop service that has just bound or rebound gets the current state.
            setSaturationStatus(saturated, blocked);
            initialisationEventTypes();
            initialisationPauseList();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // This is called when the connection with the service has been
            // unexpectedly disconnected -- that is, its process crashed.
            mService = null;
        }
    };

    @Override
    public void connect() {
        Log.d(LOGCAT_TAG, "connect");
        Intent intent = new Intent("com.neogls.scoop.SCOOP_METIER_SERVICE");
        // Returns null unless exactly one service answers the action. In that case no bind is
        // attempted, and connect fails silently apart from the log entry.
        intent = convertImplicitIntentToExplicitIntent(intent, this.context);
        if (intent != null) {
            this.context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Builds an explicit intent, because bindService refuses implicit service intents on Android
     * 5.0 and later. Zero matches or several matches both return null, rather than picking one of
     * them.
     */
    public static Intent convertImplicitIntentToExplicitIntent(Intent implicitIntent, Context context) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = pm.queryIntentServices(implicitIntent, 0);

        // Make sure only one match was found
        if (resolveInfoList == null || resolveInfoList.size() != 1) {
            Log.e(LOGCAT_TAG, "com.neogls.scoop.SCOOP_METIER_SERVICE not found");
            return null;
        }

        // Get component info and create ComponentName
        ResolveInfo resolveInfo = resolveInfoList.get(0);
        String packageName = resolveInfo.serviceInfo.packageName;
        String className = resolveInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);

        // Create a new intent. Use the old one for extras and such reuse
        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);

        return explicitIntent;
    }

    @Override
    public void disconnect() {
        Log.d(LOGCAT_TAG, "disconnect");
        // If we have received the service, and hence registered with it, then now 
        // is the time to unregister.
        if (mService != null) {
            // Unregistration is sent before unbinding, because once unbound mService can no longer
            // reach Scoop.
            try {
                Message msg = Message.obtain(null, MSG_UNREGISTER);
                msg.replyTo = mMessenger;
                mService.send(msg);
            } catch (Throwable t) {
            }
        }

        try {
            // Unbinding is attempted even when mService is null, since the binding stays registered
            // after the service process dies. An unbind without a binding is caught below.
            if (this.mConnection != null) {
                this.context.unbindService(this.mConnection);
            }
        } catch (Exception e) {
            Log.d(LOGCAT_TAG, "disconnect -- unbindService exception");
        }
    }

    @Override
    public void setPauseList(ArrayList<PauseCause> pauseCause) {
        if (this.mService != null) {
            try {
                Message msg = Message.obtain(null, MSG_PAUSE_SET_LIST);
                // Ajout de la liste au bundle
                msg.getData().putParcelableArrayList("pauseCause", pauseCause);
                this.mService.send(msg);
            } catch (Throwable t) {
            }
        }


    }

    public void initialisationPauseList() {
        Log.d(LOGCAT_TAG, "initialisationPauseList debut ");
        if (mService == null) {
            return;
        }
        ArrayList<PauseCause> pauseCauses = new ArrayList<PauseCause>();
        Log.d(LOGCAT_TAG, "initialisationPauseList types init");
        if (IdentificationControleurFactory.getInstance().getPauseList() != null) {
            Log.d(LOGCAT_TAG, "initialisationPauseList IdentificationControleurFactory.getInstance().getPauseList() != null");
            // Unchecked cast: getPauseList() is assumed to hold PrismPause items only. Any other
            // item type fails here with a ClassCastException.
            for (PrismPause pause : (List<PrismPause>) IdentificationControleurFactory.getInstance().getPauseList()) {
                PauseCause t = Convert.toScoop(pause, context);
                pauseCauses.add(t);
            }
        }
        // When the pause list is null, an empty list is still sent, which clears the causes on the
        // Scoop side.
        Log.d(LOGCAT_TAG, "initialiseMetierEvents types : " + pauseCauses.size());
        setPauseList(pauseCauses);
    }

    @Override
    public void setCCHChanged(String nomCch) {
        if (this.mService != null) {
            try {
                Message msg = Message.obtain(null, MSG_CCH_CHANGE_NOTIFICATION);
                msg.arg1 = convertCCHToInt(nomCch);
                this.mService.send(msg);
            } catch (Throwable t) {
            }
        }

    }

    /**
     * Maps "C1".."C4" to 1..4 and any other name to -1. A null name throws here, and
     * setCCHChanged's catch swallows the error, so nothing is sent.
     */
    private int convertCCHToInt(String cch) {
        if (cch.equals("C1")) {
            return 1;
        } else if ("C2".equals(cch)) {
            return 2;
        } else if ("C3".equals(cch)) {
            return 3;
        } else if ("C4".equals(cch)) {
            return 4;
        }
        return -1;
    }

    @Override
    public void setDayBook(ArrayList<DayBookElement> dayBook) {
        // Throws on a null dayBook before mService is checked, and this line sits outside the try.
        Log.d(LOGCAT_TAG, "setDayBook -- " + dayBook.size());
        if (this.mService != null) {
            try {
                // The day book goes out with MSG_MC_GET_RESPONSE, the reply to Scoop's
                // MSG_MC_GET_NOTIFICATION, which is handled in IncomingHandler by calling
                // onDayBookAsked.
                Message msg = Message.obtain(null, MSG_MC_GET_RESPONSE);
                // Ajout de la liste au bundle
                msg.getData().putParcelableArrayList("daybook", dayBook);
                this.mService.send(msg);
            } catch (Throwable t) {
            }
        }
    }

    @Override
    public void setShadowZone(boolean z, int i, boolean z1, int i1) {
        Log.d(LOGCAT_TAG, "setShadowZone");
        if (this.mService != null) {
            try {
                Message msg = Message.obtain(null, MSG_SHADOW_ZONE_NOTIFICATION);
                ScoopShadowZone zone = new ScoopShadowZone(z, i, z1, i1);
                msg.getData().putParcelable("shadowZone", zone);
                this.mService.send(msg);
            } catch (Throwable t) {
            }
        }
    }

    @Override
    public void setActivityDayBookEnabled(boolean enabled) {
        Log.d(LOGCAT_TAG, "setShadowZone");
        if (this.mService != null) {
            try {
                Message msg = Message.obtain(null, MSG_ACTIVITY_DAY_BOOK_NOTIFICATION);
                msg.arg1 = (enabled ? 1 : 0);
                this.mService.send(msg);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Thread de traitement des messages reçus de Scoop.
     */
    static class MyHandlerThread extends HandlerThread {
        /**
         * The thread is started in the constructor because IncomingHandler needs its Looper right
         * away, and getLooper() blocks until the thread has prepared it.
         */
        public MyHandlerThread() {
            super("ScoopConnectionIncomingHandler");
            start();
        }
    }

    /**
     * Handler of incoming messages from Scoop.
     */
    class IncomingHandler extends Handler {

        HandlerThread thread;

        public IncomingHandler(MyHandlerThread mHandlerThread) {
            super(mHandlerThread.getLooper());
            thread = mHandlerThread;
        }

        /**
         * Runs on the background HandlerThread. Listener callbacks are posted to the main looper,
         * while request replies are handled inline under their locks to wake the waiting caller.
         */
        @Override
        public void handleMessage(Message msg) {
            Log.d(LOGCAT_TAG, "handleMessage : " + msg.what);
            switch (msg.what) {
                case ScoopConnectionImpl.MSG_OVERLAY_PERMISSION_CHECK:
                    if (mService != null) {
                        try {
                            Log.d(LOGCAT_TAG, "handleMessage send : " + ScoopConnectionImpl.MSG_OVERLAY_PERMISSION_RESPONSE);
                            // Reuses the msg variable for the reply; the incoming message is not
                            // used after this point.
                            msg = Message.obtain(null, ScoopConnectionImpl.MSG_OVERLAY_PERMISSION_RESPONSE);
                            msg.arg1 = (canDrawOverlays() ? 1 : 0);
                            mService.send(msg);
                        } catch (Throwable t) {
                        }
                    }
                    break;

                case ScoopConnectionImpl.MSG_MC_GET_NOTIFICATION:
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            listener.onDayBookAsked();
                        }
                    });
                    break;
                case ScoopConnectionImpl.MSG_EXIT:
                    Log.d(LOGCAT_TAG, "MSG_EXIT Received");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            listener.onApplicationMustExit();
                        }
                    });
                    break;
                case ScoopConnectionImpl.MSG_KEEPALIVE:
                    // arg1 is copied into a final local, because the Message is recycled once
                    // handleMessage returns and must not be read later inside the posted Runnable.
                    final int counter = msg.arg1;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            listener.onKeepAlive(counter);
                        }
                    });
                    break;
                case ScoopConnectionImpl.MSG_POSITION_NOTIFICATION:
                    // Parcelable classes come from the Scoop beans library, so the Bundle needs
                    // this class loader to unparcel them. Without it, the unparcelling fails with
                    // a class-not-found error.
                    msg.getData().setClassLoader(ScoopConnectionImpl.class.getClassLoader());
                    final VehiclePosition pos = (VehiclePosition) msg.getData().getParcelable("vehiclePosition");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            listener.onVehiclePositionUpdate(pos);
                        }
                    });
                    break;
                case ScoopConnectionImpl.MSG_EVENT_CREATED_OR_UPDATED_NOTIFICATION:
                    // Only arg1 == 1 means audio; any other value is false.
                    final boolean audio = (msg.arg1 == 1 ? true : false);

                    msg.getData().setClassLoader(ScoopConnectionImpl.class.getClassLoader());
                    final ScoopEvent event = (ScoopEvent) msg.getData().getParcelable("scoopEvent");
                    // A message without a "scoopEvent" entry makes event null, so this log line
                    // throws on this handler thread.
                    Log.d(LOGCAT_TAG, "MSG_EVENT_CREATED_OR_UPDATED_NOTIFICATION - " + event.getEventType() + " - " + event.getTabletId());
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            listener.onEventCreated(event, audio);
                        }
                    });
                    break;
                case ScoopConnectionImpl.MSG_ACTIVITY_CHANGED_NOTIFICATION:
                    final int activityId = msg.arg1;
                    Log.d(LOGCAT_TAG, "MSG_ACTIVITY_CHANGED_NOTIFICATION ");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            listener.onActivityChanged(activityId);
                        }
                    });
                    // Each activity change re-sends the section display flag to Scoop. This runs
                    // on the handler thread, not inside the posted Runnable.
                    setTronconsVHDisplay(ConfigurationControleurFactory.getInstance().isBarreauxEnable());
                    break;
                case ScoopConnectionImpl.MSG_USER_CHANGED_NOTIFICATION:
                    final ScoopUser user = new ScoopUser();
                    user.setId(msg.getData().getLong("id"));
                    user.setNom(msg.getData().getString("nom"));
                    user.setPrenom(msg.getData().getString("prenom"));
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            listener.onUserChanged(user);
                        }
                    });
                    break;
                case ScoopConnectionImpl.MSG_VEHICLE_CHANGED_NOTIFICATION:
                    final ScoopVehicle vehicle = new ScoopVehicle();
                    vehicle.setId(msg.getData().getLong("id"));
                    vehicle.setNom(msg.getData().getString("nom"));
                    vehicle.setImmatriculation(msg.getData().getString("immatriculation"));
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            listener.onVehicleChanged(vehicle);
                        }
                    });
                    break;
                case ScoopConnectionImpl.MSG_VEHICLE_RESPONSE:
                    final ScoopVehicle currentVehicle = new ScoopVehicle();
                    currentVehicle.setId(msg.getData().getLong("id"));
                    currentVehicle.setNom(msg.getData().getString("nom"));
                    currentVehicle.setImmatriculation(msg.getData().getString("immatriculation"));
                    // Filling currentVehicle before taking the lock keeps the locked section
                    // short. notifyAll wakes getCurrentVehicle, and if nobody is waiting, the
                    // value stays until the next request resets it.
                    synchronized (getCurrentVehicleLock) {
                        // Mise à jour de la valeur
                        getCurrentVehicleResult = currentVehicle;
                        // Réveil de la synchronisation
                        getCurrentVehicleLock.notifyAll();
                    }
                    break;
                case ScoopConnectionImpl.MSG_CIRCUIT_CHANGED_NOTIFICATION:
                    final ScoopCircuit circuit = new ScoopCircuit();
                    circuit.setId(msg.getData().getLong("id"));
                    circuit.setNom(msg.getData().getString("nom"));
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            listener.onCircuitChanged(circuit);
                        }
                    });
                    break;
                case ScoopConnectionImpl.MSG_SENSOR_NOTIFICATION:
                    msg.getData().setClassLoader(ScoopConnectionImpl.class.getClassLoader());
                    final ScoopSensorData sensorData = (ScoopSensorData) msg.getData().getParcelable("sensor");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            listener.onSensorDataUpdate(sensorData);
                        }
                    });
                    break;
                case ScoopConnectionImpl.MSG_BARREAU_VH_EDITED_REQUEST:
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            listener.onBarreauVHEditAsked();
                        }
                    });
                    break;
                case ScoopConnectionImpl.MSG_ACTIVITY_RESPONSE:
                    // Réveil de la synchronisation
                    synchronized (getCurrentActivityLock) {
                        // Mise à jour de la valeur
                        getCurrentActivityResult = msg.arg1;
                        // Réveil de la synchronisation
                        getCurrentActivityLock.notifyAll();
                    }
                    break;
                case ScoopConnectionImpl.MSG_USER_RESPONSE:
                    // Réveil de la synchronisation
                    final ScoopUser currentUser = new ScoopUser();
                    currentUser.setId(msg.getData().getLong("id"));
                    currentUser.setNom(msg.getData().getString("nom"));
                    currentUser.setPrenom(msg.getData().getString("prenom"));
                    synchronized (getCurrentUserLock) {
                        // Mise à jour de la valeur
                        getCurrentUserResult = currentUser;
                        // Réveil de la synchronisation
                        getCurrentUserLock.notifyAll();
                    }
                    break;
                case ScoopConnectionImpl.MSG_CIRCUIT_RESPONSE:
                    // Réveil de la synchronisation
                    final ScoopCircuit currentCircuit = new ScoopCircuit();
                    currentCircuit.setId(msg.getData().getLong("id"));
                    currentCircuit.setNom(msg.getData().getString("nom"));
                    synchronized (getCurrentCircuitLock) {
                        // Mise à jour de la valeur
                        getCurrentCircuitResult = currentCircuit;
                        // Réveil de la synchronisation
                        getCurrentCircuitLock.notifyAll();
                    }
                    break;
                case ScoopConnectionImpl.MSG_EVENT_LIST_RESPONSE:
                    // Réveil de la synchronisation
                    synchronized (getCurrentEventsLock) {
                        msg.getData().setClassLoader(ScoopConnectionImpl.class.getClassLoader());
                        // Mise à jour de la valeur (Scoop démarre ?)
                        getCurrentEventsResult = msg.getData().getParcelableArrayList("events");
                        // Réveil de la synchronisation
                        getCurrentEventsLock.notifyAll();
                    }
                    break;
                case ScoopConnectionImpl.MSG_PAUSE_BEGIN_NOTIFICATION:
                    final String cause = msg.getData().getString("cause");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            listener.onPauseBegin(cause);
                        }
                    });
                    break;
                case ScoopConnectionImpl.MSG_PAUSE_END_NOTIFICATION:
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            listener.onPauseEnd();
                        }
                    });
                    break;
                case ScoopConnectionImpl.MSG_METIER_EVENT_ASK_EDIT:
                    final String eventIdedit = msg.getData().getString("eventid");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            listener.onMetierEventEditionAsked(eventIdedit);
                        }
                    });
                    break;
                case ScoopConnectionImpl.MSG_METIER_EVENT_EDITED_FROM_SCOOP:
                    final String eventId = msg.getData().getString("eventid");
                    final double lat = msg.getData().getDouble("lat");
                    final double lon = msg.getData().getDouble("lon");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            listener.onMetierEventPositionEdited(eventId, lat, lon);
                        }
                    });
                    break;
                case ScoopConnectionImpl.MSG_METIER_EVENT_CANCELLED_FROM_SCOOP:
                    // traitement a faire pour cacher l'evenement sur la carte ?
                    final String transmiseId = msg.getData().getString("eventid");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            listener.onMetierEventCancellationRequested(transmiseId);
                        }
                    });
                    break;
                case ScoopConnectionImpl.MSG_METIER_EVENT_CREATE_FROM_SCOOP:
                    Log.d(LOGCAT_TAG, "MSG_METIER_EVENT_CREATE_FROM_SCOOP - " + msg.getData().getString("code"));
                    final boolean openMetierApp = (msg.arg1 == 1 ? true : false);
                    final String code = msg.getData().getString("code");
                    final double latCreation = msg.getData().getDouble("lat");
                    final double lonCreation = msg.getData().getDouble("lon");

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            // The listener takes longitude before latitude, the reverse of the
                            // order the values were read in.
                            listener.onMetierEventCreateFromScoop(code, lonCreation, latCreation, openMetierApp);
                        }
                    });
                    break;
                // These notifications are sent by this class and have no handling when they are
                // received.
                case MSG_SATURATION_STATUS_NOTIFICATION:
                    break;
                case MSG_SHADOW_ZONE_NOTIFICATION:
                    break;
                case MSG_ACTIVITY_DAY_BOOK_NOTIFICATION:
                    break;
                case MSG_CCH_CHANGE_REQUEST:
                    final int cchChangement = msg.arg1;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            listener.onCCHChanged(cchChangement);
                        }
                    });
                    break;
                case MSG_CCH_CHANGE_NOTIFICATION:
                    break;
                // Request and setter codes received here are not acted on and fall through to the
                // default Handler behaviour.
                case MSG_METIER_EVENT_SET_TYPES:
                case MSG_MC_GET_RESPONSE:
                case MSG_METIER_EVENT_SET_LIST:
                case MSG_PAUSE_SET_LIST:
                case MSG_ACTIVITY_REQUEST:
                case MSG_METIER_EVENT_ADD_OR_REPLACE:
                case MSG_TRONCON_VH_SET:
                case MSG_VEHICLE_REQUEST:
                case MSG_CIRCUIT_REQUEST:
                case MSG_REGISTER:
                case MSG_UNREGISTER:
                case MSG_CONNECTIVITY_STATUS:
                default:
                    super.handleMessage(msg);
            }
        }
    }

    /**
     * Last saturation state, replayed by onServiceConnected. Both fields default to false until
     * setSaturationStatus is called.
     */
    private boolean saturated;
    private boolean blocked;

    @Override
    public void setSaturationStatus(boolean saturated, boolean blocked) {
        Log.d(LOGCAT_TAG, "setSaturationStatus:" + saturated + " - " + blocked);
        // Stored even while unbound, so that onServiceConnected can replay it to Scoop.
        this.saturated = saturated;
        this.blocked = blocked;
        if (this.mService != null) {
            try {
                Message msg = Message.obtain(null, MSG_SATURATION_STATUS_NOTIFICATION);
                msg.arg1 = (saturated ? 1 : 0);
                msg.arg2 = (blocked ? 1 : 0);
                this.mService.send(msg);
            } catch (Throwable t) {
            }
        }

    }


    public void setOVerlayPermissionRequest() {
        Log.d(LOGCAT_TAG, "setOVerlayPermissionREquest");
        if (this.mService != null) {
            try {
                // Always answers 0, whatever canDrawOverlays() would return.
                Message msg = Message.obtain(null, MSG_OVERLAY_PERMISSION_RESPONSE);
                msg.arg1 = 0;
                this.mService.send(msg);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Before Android 6.0 (API 23), drawing over other apps needs no runtime grant, so the answer
     * is always true.
     */
    public boolean canDrawOverlays() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return Settings.canDrawOverlays(this.context);
        }
    }

    @Override
    public void setTronconsVHDisplay(boolean troncons) {
        Log.d(LOGCAT_TAG, "initialiserTronconVHStatus");
        if (this.mService != null) {
            try {
                Log.d(LOGCAT_TAG, "setTronconsVHDisplay: " + troncons);
                Message msg = Message.obtain(null, MSG_TRONCON_VH_SET);
                msg.arg1 = (troncons ? 1 : 0);
                this.mService.send(msg);
            } catch (Throwable t) {
            }
        }
    }

}
