// Stand-in for the Messenger service of the Scoop tablet app (another app on the device, which
// cannot be had), resolved for the action com.neogls.scoop.SCOOP_METIER_SERVICE. It keeps Scoop's
// side of the state: the current user, vehicle, circuit, activity and the events recorded in
// Scoop, which it answers to the app's requests (REGISTER, USER, VEHICLE, CIRCUIT, ACTIVITY, EVENT
// LIST), and what the app pushes that a test reads (its events, pause causes, day book,
// day-book state, saturation). Its notifications (position, user/vehicle/circuit/activity changed, event
// created, edited or cancelled, pause, CCH, day book request, sensor data...) are sent when a run
// or a test calls notifier(...) or one of the helpers below; nothing is sent on its own.
// Messages are handled on a thread of its own, as in a separate app, so that the app's blocking
// requests can be answered while its main thread waits.
// In Robolectric, a test builds it (Robolectric.buildService), declares it for the action
// (ShadowPackageManager) and hands its binder to bindService (ShadowApplication).
package com.neogls.scoop;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.neogls.scooptablette.beans.DayBookElement;
import com.neogls.scooptablette.beans.MetierEvent;
import com.neogls.scooptablette.beans.PauseCause;
import com.neogls.scooptablette.beans.ScoopEvent;
import com.neogls.scooptablette.beans.VehiclePosition;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScoopMetierService extends Service {

	public static final String ACTION = "com.neogls.scoop.SCOOP_METIER_SERVICE";

	public static final int MSG_REGISTER = 1, MSG_UNREGISTER = 2, MSG_KEEPALIVE = 3, MSG_EXIT = 4,
			MSG_CONNECTIVITY_STATUS = 5, MSG_POSITION = 6, MSG_ACTIVITY_CHANGED = 10,
			MSG_ACTIVITY_REQUEST = 11, MSG_ACTIVITY_RESPONSE = 12, MSG_USER_CHANGED = 20,
			MSG_USER_REQUEST = 21, MSG_USER_RESPONSE = 22, MSG_CIRCUIT_CHANGED = 30,
			MSG_CIRCUIT_REQUEST = 31, MSG_CIRCUIT_RESPONSE = 32, MSG_EVENT_CREATED_OR_UPDATED = 40,
			MSG_EVENT_LIST_REQUEST = 44, MSG_EVENT_LIST_RESPONSE = 45, MSG_PAUSE_BEGIN = 50,
			MSG_PAUSE_END = 51, MSG_METIER_EVENT_SET_LIST = 60, MSG_METIER_EVENT_ADD_OR_REPLACE = 61,
			MSG_METIER_EVENT_REMOVE = 62, MSG_METIER_EVENT_ASK_EDIT = 63, MSG_METIER_EVENT_EDITED = 64,
			MSG_METIER_EVENT_CANCELLED = 65, MSG_METIER_EVENT_CREATE_FROM_SCOOP = 66,
			MSG_METIER_EVENT_SET_TYPES = 69, MSG_SENSOR = 71, MSG_VEHICLE_CHANGED = 80,
			MSG_VEHICLE_REQUEST = 81, MSG_VEHICLE_RESPONSE = 82, MSG_PAUSE_SET_LIST = 90,
			MSG_CCH_CHANGE_REQUEST = 100, MSG_CCH_CHANGE_NOTIFICATION = 101, MSG_MC_GET_NOTIFICATION = 102,
			MSG_MC_GET_RESPONSE = 103, MSG_SHADOW_ZONE = 104, MSG_ACTIVITY_DAY_BOOK = 105,
			MSG_SATURATION_STATUS = 106, MSG_TRONCON_VH_SET = 107, MSG_BARREAU_VH_EDITED_REQUEST = 108,
			MSG_OVERLAY_PERMISSION_CHECK = 9998, MSG_OVERLAY_PERMISSION_RESPONSE = 9999;

	private HandlerThread thread;
	private Messenger messenger;
	private final List<Messenger> clients = new ArrayList<Messenger>();

	// État de Scoop
	private Bundle utilisateur = new Bundle();
	private Bundle vehicule = new Bundle();
	private Bundle circuit = new Bundle();
	private int activite = -1;
	private final ArrayList<ScoopEvent> evenements = new ArrayList<ScoopEvent>();

	// Ce que l'application a transmis
	public final Map<String, MetierEvent> evenementsMetier = new LinkedHashMap<String, MetierEvent>();
	public volatile ArrayList<PauseCause> pauses;
	public volatile ArrayList<DayBookElement> mainCourante;
	public volatile int sature = -1, bloque = -1, mainCouranteActive = -1;

	@Override
	public void onCreate() {
		super.onCreate();
		thread = new HandlerThread("ScoopMetierService");
		thread.start();
		messenger = new Messenger(new Handler(thread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				recevoir(msg);
			}
		});
	}

	@Override
	public IBinder onBind(Intent intent) {
		return messenger.getBinder();
	}

	@Override
	public void onDestroy() {
		thread.quit();
		super.onDestroy();
	}

	private void recevoir(Message msg) {
		Bundle data = msg.getData();
		data.setClassLoader(ScoopMetierService.class.getClassLoader());
		switch (msg.what) {
		case MSG_REGISTER:
			synchronized (clients) {
				clients.add(msg.replyTo);
			}
			break;
		case MSG_UNREGISTER:
			synchronized (clients) {
				clients.remove(msg.replyTo);
			}
			break;
		case MSG_ACTIVITY_REQUEST:
			repondre(msg.replyTo, MSG_ACTIVITY_RESPONSE, activite, null);
			break;
		case MSG_USER_REQUEST:
			repondre(msg.replyTo, MSG_USER_RESPONSE, 0, utilisateur);
			break;
		case MSG_CIRCUIT_REQUEST:
			repondre(msg.replyTo, MSG_CIRCUIT_RESPONSE, 0, circuit);
			break;
		case MSG_VEHICLE_REQUEST:
			repondre(msg.replyTo, MSG_VEHICLE_RESPONSE, 0, vehicule);
			break;
		case MSG_EVENT_LIST_REQUEST:
			Bundle liste = new Bundle();
			synchronized (evenements) {
				liste.putParcelableArrayList("events", new ArrayList<ScoopEvent>(evenements));
			}
			repondre(msg.replyTo, MSG_EVENT_LIST_RESPONSE, 0, liste);
			break;
		case MSG_METIER_EVENT_SET_LIST:
			synchronized (evenementsMetier) {
				evenementsMetier.clear();
				for (MetierEvent e : data.<MetierEvent>getParcelableArrayList("events")) {
					evenementsMetier.put(e.getId(), e);
				}
			}
			break;
		case MSG_METIER_EVENT_ADD_OR_REPLACE:
			MetierEvent e = data.getParcelable("event");
			synchronized (evenementsMetier) {
				evenementsMetier.put(e.getId(), e);
			}
			break;
		case MSG_METIER_EVENT_REMOVE:
			synchronized (evenementsMetier) {
				evenementsMetier.remove(data.getString("eventid"));
			}
			break;
		case MSG_PAUSE_SET_LIST:
			pauses = data.getParcelableArrayList("pauseCause");
			break;
		case MSG_MC_GET_RESPONSE:
			mainCourante = data.getParcelableArrayList("daybook");
			break;
		case MSG_ACTIVITY_DAY_BOOK:
			mainCouranteActive = msg.arg1;
			break;
		case MSG_SATURATION_STATUS:
			sature = msg.arg1;
			bloque = msg.arg2;
			break;
		default:
			break;
		}
	}

	private void repondre(Messenger client, int what, int arg1, Bundle data) {
		Message reponse = Message.obtain(null, what, arg1, 0);
		if (data != null) {
			reponse.setData(new Bundle(data));
		}
		try {
			client.send(reponse);
		} catch (RemoteException e) {
			synchronized (clients) {
				clients.remove(client);
			}
		}
	}

	/**
	 * Envoie une notification de Scoop à toutes les applications inscrites, après en avoir tenu
	 * compte dans l'état de Scoop (utilisateur, véhicule, circuit, activité, évènements).
	 */
	public void notifier(int what, int arg1, Bundle data) {
		switch (what) {
		case MSG_USER_CHANGED:
			utilisateur = data;
			break;
		case MSG_VEHICLE_CHANGED:
			vehicule = data;
			break;
		case MSG_CIRCUIT_CHANGED:
			circuit = data;
			break;
		case MSG_ACTIVITY_CHANGED:
			activite = arg1;
			break;
		case MSG_EVENT_CREATED_OR_UPDATED:
			ScoopEvent evenement = data.getParcelable("scoopEvent");
			synchronized (evenements) {
				for (int i = evenements.size() - 1; i >= 0; i--) {
					if (evenements.get(i).getTabletId().equals(evenement.getTabletId())) {
						evenements.remove(i);
					}
				}
				evenements.add(evenement);
			}
			break;
		default:
			break;
		}
		List<Messenger> destinataires;
		synchronized (clients) {
			destinataires = new ArrayList<Messenger>(clients);
		}
		for (Messenger client : destinataires) {
			repondre(client, what, arg1, data);
		}
	}

	public void notifier(int what, int arg1) {
		notifier(what, arg1, null);
	}

	/** Choix d'un utilisateur (id Scoop, nom, prénom). */
	public void choisirUtilisateur(long id, String nom, String prenom) {
		Bundle b = new Bundle();
		b.putLong("id", id);
		b.putString("nom", nom);
		b.putString("prenom", prenom);
		notifier(MSG_USER_CHANGED, 0, b);
	}

	public void choisirVehicule(long id, String nom, String immatriculation) {
		Bundle b = new Bundle();
		b.putLong("id", id);
		b.putString("nom", nom);
		b.putString("immatriculation", immatriculation);
		notifier(MSG_VEHICLE_CHANGED, 0, b);
	}

	public void choisirCircuit(long id, String nom) {
		Bundle b = new Bundle();
		b.putLong("id", id);
		b.putString("nom", nom);
		notifier(MSG_CIRCUIT_CHANGED, 0, b);
	}

	public void envoyerPosition(VehiclePosition position) {
		Bundle b = new Bundle();
		b.putParcelable("vehiclePosition", position);
		notifier(MSG_POSITION, 0, b);
	}

	public void creerEvenement(ScoopEvent evenement, boolean audio) {
		Bundle b = new Bundle();
		b.putParcelable("scoopEvent", evenement);
		notifier(MSG_EVENT_CREATED_OR_UPDATED, audio ? 1 : 0, b);
	}

	public void debutPause(String cause) {
		Bundle b = new Bundle();
		b.putString("cause", cause);
		notifier(MSG_PAUSE_BEGIN, 0, b);
	}

	/** Nombre d'applications inscrites. */
	public int getNbClients() {
		synchronized (clients) {
			return clients.size();
		}
	}
}
