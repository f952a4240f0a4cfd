/*
 * Runs as a sticky Android service that links a ScoopConnectionImpl to the app's identification
 * and localisation layers. onStartCommand tears down and rebuilds the connection and its
 * disk-space, update-check and real-time-localisation workers, and on API 26+ moves the service to
 * the foreground. The connection reports back through the ScoopListener callbacks. User, vehicle,
 * circuit and activity changes are converted with Convert.fromScoop and passed to
 * essaiConnexionPrism or to module-métier transitions on IdentificationControleurFactory. Position
 * and sensor updates go to a LocalisationService binder that is bound lazily. moduleMetierCourant
 * is the shared state that gates position, event and activity handling, and only onActivityChanged
 * assigns it; a static instance, set in onCreate and cleared in onDestroy, lets other code reach
 * the running service.
 */
package com.normetec.prismandroid.service.scoop;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.model.Circuit;
import com.normetec.prismandroid.model.DonneesSaleuse;
import com.normetec.prismandroid.model.ModuleMetier;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.Utilisateur;
import com.normetec.prismandroid.model.Vehicule;
import com.normetec.prismandroid.model.echanges.MainCouranteReponse;
import com.normetec.prismandroid.model.echanges.MainCouranteRequete;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.scoop.Convert;
import com.normetec.prismandroid.scoop.ScoopConnection;
import com.normetec.prismandroid.scoop.ScoopConnectionImpl;
import com.normetec.prismandroid.scoop.ScoopException;
import com.normetec.prismandroid.scoop.ScoopListener;
import com.normetec.prismandroid.scoop.ScoopUtils;
import com.normetec.prismandroid.service.HttpCommunication;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.identification.VerificationMiseAJourTask;
import com.normetec.prismandroid.service.localisation.LocalisationService;
import com.normetec.prismandroid.service.zonesensible.ZoneSensibleAProximite;
import com.normetec.prismandroid.vue.MiseAJourLocalisationTempReel;
import com.normetec.prismandroid.vue.util.ActionUtils;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismandroid.vue.vh.BarreauVHActivity;
import com.neogls.scooptablette.beans.DayBookElement;
import com.neogls.scooptablette.beans.ScoopCircuit;
import com.neogls.scooptablette.beans.ScoopEvent;
import com.neogls.scooptablette.beans.ScoopSensorData;
import com.neogls.scooptablette.beans.ScoopUser;
import com.neogls.scooptablette.beans.ScoopVehicle;
import com.neogls.scooptablette.beans.VehiclePosition;

import gls.outils.GLS;
import gls.outils.GLSDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * The service passes itself as listener to the connection it creates, so every ScoopListener
 * callback below assumes onStartCommand has already run and scoop is non-null.
 */
public class ScoopService extends Service implements ScoopListener  {

	/**
	 * Package-private static handle: non-null between onCreate and onDestroy, so callers of
	 * getInstance must handle null, as onMetierEventPositionEdited does.
	 */
	static ScoopService instance;
	
	private static final String LOGCAT_TAG = "ScoopService";
	/**
	 * Used as both the id and the name of the notification channel and as the builder's channel id
	 * in onStartCommand.
	 */
	private static final String NOTIFICATION_CHANEL_NAME = "default-scoop";
	/**
	 * Identifier passed to startForeground for the persistent notification.
	 */
	private static final int NOTIFICATION_ID = 5650;
	
	/**
	 * Replaced on every onStartCommand after the previous instance is disconnected; stays null
	 * until the first start.
	 */
	private ScoopConnectionImpl scoop;
	
	private VerificationMiseAJourTask verificationMiseAjour;
	private MiseAJourSpaceDisk verificationSpacedisk;
	private MiseAJourLocalisationScoop miseAJourLocalisationScoop;
	/**
	 * Holds the last position received while a module métier was active; updates that arrive with
	 * no module leave it unchanged.
	 */
	private VehiclePosition vehiclePosition;
	/**
	 * Binder delivered asynchronously by connLocalisation; null before the bind completes and
	 * again after disconnection, which is why each use checks it.
	 */
	private LocalisationService.LocalisationBinder localisationService;
	/**
	 * Created on the first sensor update and kept for the service's lifetime, so each sensor item
	 * changes one field and earlier fields persist between updates.
	 */
	private DonneesSaleuse donneesSaleuse;
	
	/**
	 * Event type that marks the protection stop, compared case-insensitively in onEventCreated;
	 * reloaded on each onStartCommand.
	 */
	private String REFID_ARRET_EN_PROTECTION = "";
	
	/** Module metier courant **/
	private ModuleMetier moduleMetierCourant = null;
	
	/**
	 * Runs on its own thread; onVehiclePositionUpdate also reads the nearby sensitive zone from
	 * it.
	 */
	private MiseAJourLocalisationTempReel majLocalisationTempsReel;
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Anything a previous start left running is stopped first, so repeated starts never keep
		// two connections or two sets of workers alive.
		Log.d(LOGCAT_TAG, "onStartCommand");
		
		if( scoop != null )
			scoop.disconnect();
		if( verificationSpacedisk != null )
			verificationSpacedisk.stopper();
		if( verificationMiseAjour != null )
			verificationMiseAjour.stopper();
		if( majLocalisationTempsReel != null )
			majLocalisationTempsReel.stop();
		
		
		// Loaded before the connection is opened, so the value is in place before any event
		// callback can compare against it.
		REFID_ARRET_EN_PROTECTION = ScoopUtils.getRfidArretEnProtection();
		
		// The service is both the Android context and the listener of the new connection.
		scoop = new ScoopConnectionImpl(this, this);
		scoop.connect();
		// The disk-space worker shares the connection that was just created and connected.
		verificationSpacedisk = new MiseAJourSpaceDisk(this, scoop);
		verificationSpacedisk.start();
		verificationMiseAjour = new VerificationMiseAJourTask();
		verificationMiseAjour.start();
		
		
		//On lance le thread du log de la localisation des agents
		majLocalisationTempsReel = new MiseAJourLocalisationTempReel(this);
		// A new real-time localisation thread is started on every onStartCommand; the earlier
		// one was stopped above.
		Thread threadLocalisatin = new Thread(majLocalisationTempsReel);
		threadLocalisatin.start();
		
		// Event types are requested right after connecting, using the scoop field set above.
		initialiseMetierEvents();

		// Foreground promotion happens only on API 26+, where notification channels exist; older
		// versions keep a plain started service.
		if(Build.VERSION.SDK_INT >= 26) {
			Log.d(LOGCAT_TAG,"create notification");
			Notification.Builder builder;
			NotificationManager mNM = (NotificationManager) getBaseContext()
					.getSystemService(Context.NOTIFICATION_SERVICE);
			if (mNM == null) {
				Log.d(LOGCAT_TAG,"Unable to create notification, exiting");
				// Returning here skips startForeground, but the connection and workers started
				// above keep running.
				return Service.START_STICKY;
			}
			// IMPORTANCE_MIN with no sound and no badge keeps the ongoing notification as
			// unobtrusive as the platform allows.
			NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANEL_NAME,
					NOTIFICATION_CHANEL_NAME,
					NotificationManager.IMPORTANCE_MIN);
			channel.setSound(null, null);
			channel.setShowBadge(false);
			mNM.createNotificationChannel(channel);
			builder = new Notification.Builder(getBaseContext().getApplicationContext(), NOTIFICATION_CHANEL_NAME);

			builder.setContentTitle(getBaseContext().getApplicationContext().getText(R.string.app_is_running));
			builder.setSmallIcon(R.drawable.ico);

			builder.setOngoing(true);
			// Same channel id as above, so creating it again updates the existing channel's
			// user-visible name to the app name rather than adding a second channel.
			NotificationChannel mChannel = new NotificationChannel(
					NOTIFICATION_CHANEL_NAME,
					getBaseContext().getString(R.string.app_name),
					NotificationManager.IMPORTANCE_MIN);

			mNM.createNotificationChannel(mChannel);
			builder.setChannelId(NOTIFICATION_CHANEL_NAME);
			Notification notification = builder.build();
			startForeground(NOTIFICATION_ID, notification);
		}
		// START_STICKY asks the system to recreate the service after it is killed, which runs
		// onStartCommand again and rebuilds everything.
		return Service.START_STICKY;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Published here, before any start command, so getInstance works as soon as the service
		// object exists.
		instance = this;
		Log.d(LOGCAT_TAG,"Create ScoopService");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d(LOGCAT_TAG,"onDestroy");
		// Each of these fields is set only by onStartCommand, so teardown relies on the service
		// having been started at least once.
		scoop.disconnect();
		verificationMiseAjour.stopper();
		verificationSpacedisk.stopper();
		// the real-time localisation loop ends with the service, instead of localising on forever
		majLocalisationTempsReel.stop();
		instance = null;
	}	
	
	/**
	 * Null until a position arrives while a module métier is active.
	 */
	public VehiclePosition getVehiclePosition() {
		return vehiclePosition;
	}
	
	public static ScoopService getInstance() {
		return instance;
	}
	
	@Override
	public IBinder onBind(Intent arg0) {
		Log.d(LOGCAT_TAG,"onBind");
		// A null binder refuses binding; the service is used only by being started and through
		// getInstance.
		return null;
	}

	/**
	 * ScoopListener
	 * Appelée lorsqu'une nouvelle position du véhicule est disponible
	 * @param vehiclePosition Position du véhicule
	 */
	@Override
	public void onVehiclePositionUpdate(VehiclePosition vehiclePosition) {
		Log.d(LOGCAT_TAG,"onVehiclePositionUpdate : " + vehiclePosition);
		
		// With no active module, both sides' shadow zones are cleared with the (false, -1) pair
		// and the position is dropped.
		if( moduleMetierCourant == null ) {
			scoop.setShadowZone(false, -1, false, -1);
			return;
		}
		
		this.vehiclePosition = vehiclePosition;
		
		// The log tag serves as provider name; the timestamp is the device clock, not a time taken
		// from vehiclePosition.
		Location location = new Location(LOGCAT_TAG);
		location.setLongitude(vehiclePosition.getLon());
		location.setLatitude(vehiclePosition.getLat());
		location.setSpeed(vehiclePosition.getSpeed());
		long time = System.currentTimeMillis();
		location.setTime(time);
		
		// The bind completes later through connLocalisation, so the check just below can still see
		// null on this same call and take the error branch.
		if (this.localisationService == null)
			connectLocalisationService();

		// The position is forwarded only when a main courante also exists; otherwise it is logged
		// as an error.
		if (this.localisationService != null && IdentificationControleurFactory.getInstance().getMainCourrante() != null) {
			this.localisationService.changeLocation(location);
		}else
		{
			Log.e(LOGCAT_TAG, "ERREUR impossible a changer la position localisationService null " + location);
			PrismLogs.log("ERREUR message impossible a changer la position localisationService null " + location);
		}

		// X holds longitude and Y latitude, both narrowed from double to float; the date again
		// comes from the device clock.
		Position miseAJourLocalisation = new Position();
		miseAJourLocalisation.setX((float) vehiclePosition.getLon() );
		miseAJourLocalisation.setY((float) vehiclePosition.getLat() );
		miseAJourLocalisation.setDate(System.currentTimeMillis());
		miseAJourLocalisation.setVitesse(vehiclePosition.getSpeed());
		miseAJourLocalisation.setCap((float) vehiclePosition.getHeading());
		
		
		Log.d(LOGCAT_TAG,"miseAJourLocalisation : " + miseAJourLocalisation);
		
		// Shadow-zone data is sent only when sensitive-zone handling is on; without zone data all
		// four values stay (false, -1).
		if( PrismUtils.estGestionZoneSensible() ) {
			ZoneSensibleAProximite zoneSensibleAProximite = majLocalisationTempsReel.getZoneSensibleAProximite();
			
			boolean est_dedans_gauche = false;
			int distance_debut_gauche = -1;
			boolean est_dedans_droite = false;
			int distance_debut_droite = -1;
			// A speed of -1 or lower suppresses zone data. Inside a zone the distance sent is
			// distanceFin, outside it is distanceDebut: for example, vg inside with distanceFin
			// 120 and vd null gives setShadowZone(true, 120, false, -1).
			if (vehiclePosition.getSpeed()>-1 && zoneSensibleAProximite != null ) {
				if( zoneSensibleAProximite.vg != null ) { 
					est_dedans_gauche = zoneSensibleAProximite.vg.estDedans;
					if( zoneSensibleAProximite.vg.estDedans ) {
						distance_debut_gauche = zoneSensibleAProximite.vg.distanceFin;
					}else {
						distance_debut_gauche = zoneSensibleAProximite.vg.distanceDebut;
					}
				}
				if( zoneSensibleAProximite.vd != null ) { 
					est_dedans_droite = zoneSensibleAProximite.vd.estDedans;
					if( zoneSensibleAProximite.vd.estDedans ) {
						distance_debut_droite = zoneSensibleAProximite.vd.distanceFin;
					}else {
						distance_debut_droite = zoneSensibleAProximite.vd.distanceDebut;
					}
				}
			}
			Log.d(LOGCAT_TAG,"setShadowZone : " + est_dedans_gauche + " " + distance_debut_gauche + " " + est_dedans_droite+ " " + distance_debut_droite);
			scoop.setShadowZone(est_dedans_gauche, distance_debut_gauche, est_dedans_droite, distance_debut_droite);
		}
	}
	
	/**
	 * ScoopListener
	 * Appelée lorsque la tablette change d'activité
	 * @param activityId Identifiant de la nouvelle activité
	 */
	@Override
	public void onActivityChanged(int activityId) {
		// Plain activity changes are handled as not ignored.
		onActivityChanged(activityId, false);
	}

	/**
	 * ScoopListener
	 * Appelée lorsque la tablette change d'activité
	 * @param activityId Identifiant de la nouvelle activité
	 * @param bIgnore Ignorer ce changement de module métier
	 */
	@Override
	public void onActivityChanged(int activityId, boolean bIgnore)
	{
		
		// Before the change is processed, the main courante is given the code of the module that
		// is being left.
		if (moduleMetierCourant != null && IdentificationControleurFactory.getInstance().getMainCourrante() != null ) 
		{
			IdentificationControleurFactory.getInstance().getMainCourrante().setCodeModuleMetier(moduleMetierCourant.getCode());
		}
		
		Log.d(LOGCAT_TAG,"onActivityChanged,current from prism: " + (moduleMetierCourant != null ? moduleMetierCourant.getLibelle() : "-1") + " now from scoop " + activityId + " -- " + bIgnore);
		
		Log.d(LOGCAT_TAG,"[onActivityChanged]Code MM actual: " + (IdentificationControleurFactory.getInstance().getMainCourrante() != null ? IdentificationControleurFactory.getInstance().getMainCourrante().getCodeModuleMetier() : "null"));
		
		// A null result means the activity has no module métier; the connection's day book is
		// enabled only when a module exists.
		ModuleMetier moduleMetier = Convert.fromScoop(activityId);
		
		scoop.setActivityDayBookEnabled( moduleMetier != null );
		
		Log.d(LOGCAT_TAG,"onActivityChanged, moduleMetier : " + moduleMetier );		
		// Event types are refreshed for the raw activity id even when it maps to no module.
		scoop.initialisationEventTypesByModuleMetier(activityId);
		
		ScoopUser scoopUser = scoop.getCurrentUser();
		ScoopVehicle scoopVehicle = scoop.getCurrentVehicle();
		ScoopCircuit scoopCircuit = null;  

		Log.d(LOGCAT_TAG,"onActivityChanged, scoopUser : " + scoopUser );
		Log.d(LOGCAT_TAG,"onActivityChanged, scoopVehicle : " + scoopVehicle );
		Log.d(LOGCAT_TAG,"onActivityChanged, scoopCircuit : " + scoopCircuit );
		
		Utilisateur utilisateur = Convert.fromScoop(scoopUser);
		Log.d(LOGCAT_TAG,"onActivityChanged, utilisateur : " + utilisateur );
		Vehicule vehicule = Convert.fromScoop(scoopVehicle);
		Log.d(LOGCAT_TAG,"onActivityChanged, vehicule : " + vehicule );		
		Circuit circuit = null;

		// A ScoopException is only printed, leaving circuit null for the calls below.
		try {
			circuit = ScoopUtils.instanceOf().getCircuitDefaut();
		} catch (ScoopException e) {
			e.printStackTrace();
		}
		
		Log.d(LOGCAT_TAG,"onActivityChanged, circuit : " + circuit );
		
		// Read once, before any of the transitions below run.
		boolean aPatrouilleAReprendreEnCours = IdentificationControleurFactory.getInstance().aUnePatrouilleEnCours();
		Log.d(LOGCAT_TAG,"onActivityChanged, aPatrouilleAReprendreEnCours: " + aPatrouilleAReprendreEnCours );
		
		// Identification is attempted only for a non-ignored change when the app is not yet
		// identified; otherwise only the intervention/patrol check runs.
		if(!bIgnore && !PrismUtils.estDejaIdentifie() )
		{
			Log.d(LOGCAT_TAG,"onActivityChanged, IdentificationControleur depuis onActivityChanged");
			essaiConnexionPrism(moduleMetier, utilisateur, vehicule, circuit);
		}
		else
		{
			Log.d(LOGCAT_TAG,"onActivityChanged, D\u00e9j\u00e0 identif\u00e9 \u00e0 PRISM");
			
			if( interventionEnPatrouillage(moduleMetier, moduleMetierCourant) )
				interventionEnPatrouillage(moduleMetierCourant, moduleMetier);
			
		}
		
		if (moduleMetier != null)
		{
			// This call has side effects: on a patrouillage-to-intervention change it sets the
			// patrol-parameter flag and calls departIntervention, so it runs once here while
			// moduleMetierCourant still holds the previous module.
			boolean passageEnIntervention = estPassageEnIntervention(moduleMetier, moduleMetierCourant); 
			
			Log.d(LOGCAT_TAG,"onActivityChanged, moduleMetierCourant: " + (moduleMetierCourant != null ? moduleMetierCourant.getLibelle() + "(" + moduleMetierCourant.getCode()+")": "null") 
					+ " --> intervention: " + passageEnIntervention);
			
			// Leaving intervention resumes a pending patrol with finIntervention, or ends the
			// mission and starts the new module. A patrouillage-to-intervention passage skips both
			// branches, because departIntervention already ran.
			if( estModuleMetierIntervention(moduleMetierCourant) && !passageEnIntervention) {
				
				Log.d(LOGCAT_TAG,"onActivityChanged, estModuleMetierIntervention(moduleMetierCourant) && !passageEnIntervention");
				
				if( aPatrouilleAReprendreEnCours ){
					
					Log.d(LOGCAT_TAG,"onActivityChanged, aUnePatrouilleEnCours");
					
					IdentificationControleurFactory.getInstance().finIntervention();
					
				}else {
					
					Log.d(LOGCAT_TAG,"onActivityChanged, not aUnePatrouilleEnCours");
					Log.d(LOGCAT_TAG,"onActivityChanged: Choix du module m\u00e9tier: " + moduleMetier.getLibelle());
					if( !bIgnore ) {
						IdentificationControleurFactory.getInstance().finMission();
						
						IdentificationControleurFactory.getInstance().choisirModuleMetier(moduleMetier);
						IdentificationControleurFactory.getInstance().choisirCircuit(circuit);
						
						IdentificationControleurFactory.getInstance().nouvelleActivite();
					}
				}	
			}else if( !passageEnIntervention ) {
				
				Log.d(LOGCAT_TAG,"[onActivityChanged]Choix du module m\u00e9tier: " + moduleMetier.getLibelle());
				if( !bIgnore ) {
					
					// finMission is skipped when no module was active, as on the first activity
					// after a start.
					if ( moduleMetierCourant != null ) {
						Log.d(LOGCAT_TAG,"[onActivityChanged]finMission");
						IdentificationControleurFactory.getInstance().finMission();
					}
					
					Log.d(LOGCAT_TAG,"[onActivityChanged]choisirModuleMetier");
					IdentificationControleurFactory.getInstance().choisirModuleMetier(moduleMetier);
					Log.d(LOGCAT_TAG,"[onActivityChanged]choisirCircuit");
					IdentificationControleurFactory.getInstance().choisirCircuit(circuit);
					
					Log.d(LOGCAT_TAG,"[onActivityChanged]nouvelleActivite");
					IdentificationControleurFactory.getInstance().nouvelleActivite();
				}
			}
			
			// Entering intervention by either path stamps the departure time with the current
			// date.
			if( estModuleMetierIntervention(moduleMetier) ) {
				Calendar dateDep = GregorianCalendar.getInstance();
				notifyEventIntervention(getApplicationContext().getString(R.string.departintervention), dateDep, "dateDeclenchementIntervention");
			}
			
			// Assigned only after the transitions, so the helpers above still compare against the
			// outgoing module.
			moduleMetierCourant = moduleMetier;
			
			// The event list is sent for the new module's code; the no-module branch sends -1
			// instead.
			scoop.sendMetierEventsList(moduleMetier.getCode());
	    
		} else {
			
			Log.d(LOGCAT_TAG,"onActivityChanged: Aucun module m\u00e9tier");
			
			if ( moduleMetierCourant != null ) {
				
				// A failing finMission is logged and swallowed so that the current module is still
				// cleared below.
				try {
					IdentificationControleurFactory.getInstance().finMission();
				} catch (Exception e) {
					Log.d(LOGCAT_TAG,"onActivityChanged: Fin de mission en erreur");
				}
			}
			moduleMetierCourant = moduleMetier;
			scoop.sendMetierEventsList(-1);
		}
		
		// After any activity change, the binder's salting and snow-clearing flags, CCH "NR" and
		// salt data are reset; the service's own donneesSaleuse field keeps its values.
		if( localisationService != null ) {
			DonneesSaleuse ds = new DonneesSaleuse();
			ds.init();
			this.localisationService.setDeneigementScoop(false);
			this.localisationService.setSalageScoop(false);
			this.localisationService.setCch("NR",true);
			this.localisationService.reinitDonneeSaleuse(ds);
		}
		


	}
	
	/**
	 * True only when the active module has the intervention code and the module being left has the
	 * patrouillage code; for example, active intervention with patrouillage as the outgoing module
	 * gives true.
	 */
	private boolean interventionEnPatrouillage(ModuleMetier moduleMetierActif, ModuleMetier moduleMetierAQuitter) {
		
		ModuleMetier intervention =  MetierCommun.getModuleMetierIntervention(IdentificationControleurFactory.getInstance().getModulesMetier());
		ModuleMetier patrouillage =  MetierCommun.getModuleMetierPatrouillage(IdentificationControleurFactory.getInstance().getModulesMetier());
		
		return 
				(
					intervention != null && 
					moduleMetierActif != null && 
					moduleMetierActif.getCode() == intervention.getCode() &&
					 moduleMetierAQuitter != null && 
					 moduleMetierAQuitter.getCode() == patrouillage.getCode() 
				);
	}
	
	/**
	 * ScoopListener
	 * Appelée lorsque le tiroir met à jour l'utilisateur scoop
	 * @param scoopUser Utilisateur Scoop
	 */
	@Override
	public void onUserChanged(ScoopUser scoopUser) {
		
		// A user that converts to null ends the service; a real user triggers identification with
		// the connection's current circuit, vehicle and activity, with no already-identified
		// check.
		Log.d(LOGCAT_TAG,"UserChanged, now " + scoopUser);
		
		Utilisateur utilisateur = Convert.fromScoop(scoopUser);
		
		Log.d(LOGCAT_TAG,"onUserChanged, utilisateur : " + utilisateur);
		
		if(utilisateur == null){
			IdentificationControleurFactory.getInstance().finDeService();
		}else{
			ScoopCircuit scoopCircuit = scoop.getCurrentCircuit();
			ScoopVehicle scoopVehicle = scoop.getCurrentVehicle();
			int activityId = scoop.getCurrentActivity();

			Log.d(LOGCAT_TAG,"onUserChanged, scoopUser : " + scoopUser);
			Log.d(LOGCAT_TAG,"onUserChanged, scoopVehicle : " + scoopVehicle);
			Log.d(LOGCAT_TAG,"onUserChanged, activityId : " + activityId);

			Circuit circuit = Convert.fromScoop(scoopCircuit);
			Log.d(LOGCAT_TAG,"onUserChanged, circuit : " + circuit);
			
			Vehicule vehicule = Convert.fromScoop(scoopVehicle);
			Log.d(LOGCAT_TAG,"onUserChanged, vehicule : " + vehicule);

			ModuleMetier moduleMetier = Convert.fromScoop(activityId);
			Log.d(LOGCAT_TAG,"onUserChanged, moduleMetier : " + moduleMetier);
			
			Log.d(LOGCAT_TAG,"IdentificationControleur depuis onUserChanged");
			essaiConnexionPrism(moduleMetier, utilisateur, vehicule, circuit);
		}
	}

	/**
	 * ScoopListener
	 * Appelée lorsque le tiroir met à jour le circuit scoop
	 * @param scoopCircuit Circuit Scoop
	 */
	@Override
	public void onCircuitChanged(ScoopCircuit scoopCircuit) {
		
		Log.d(LOGCAT_TAG,"CircuitChanged, now " + scoopCircuit);
		
		// Converted first, because a null circuit is treated as a stop while a module is active.
		Circuit circuit = Convert.fromScoop(scoopCircuit);
		
		Log.d(LOGCAT_TAG,"onCircuitChanged, circuit : " + circuit);

		ScoopUser scoopUser = scoop.getCurrentUser();
		ScoopVehicle scoopVehicle = scoop.getCurrentVehicle();
		int activityId = scoop.getCurrentActivity();
		
		Log.d(LOGCAT_TAG,"onCircuitChanged, scoopUser : " + scoopUser);
		Log.d(LOGCAT_TAG,"onCircuitChanged, scoopVehicle : " + scoopVehicle);
		Log.d(LOGCAT_TAG,"onCircuitChanged, activityId : " + activityId);

		Utilisateur utilisateur = Convert.fromScoop(scoopUser);
		Log.d(LOGCAT_TAG,"onCircuitChanged, utilisateur : " + utilisateur);
		
		Vehicule vehicule = Convert.fromScoop(scoopVehicle);
		Log.d(LOGCAT_TAG,"onCircuitChanged, vehicule : " + vehicule);
		ModuleMetier moduleMetier = Convert.fromScoop(activityId);
		Log.d(LOGCAT_TAG,"onCircuitChanged, moduleMetier : " + moduleMetier + (moduleMetier != null ? "-- " + moduleMetier.getNom() :""));
		
		// An app that is not yet identified gets a full identification attempt; an identified one
		// gets only a module and circuit update.
		if( !PrismUtils.estDejaIdentifie() ) {
			Log.d(LOGCAT_TAG,"IdentificationControleur depuis onCircuitChanged");
			essaiConnexionPrism(moduleMetier, utilisateur, vehicule, circuit);
		} else {
			
			Log.d(LOGCAT_TAG,"IdentificationControleur estDejaIdentifie");

			//determine si c'est le circuit par defaut
			Circuit circuitDefaut = null;
			try {
				circuitDefaut = ScoopUtils.instanceOf().getCircuitDefaut();
				
			} catch (ScoopException e) {
				e.printStackTrace();
			}
			//est-on dans le cas d'un arret de circuit ?
			if (circuit == null && moduleMetierCourant != null) {
				Log.d(LOGCAT_TAG,"onCircuitChanged, circuitDefaut : " + circuitDefaut);
				circuit = circuitDefaut;
			}
			
			// The module is re-applied with all four flags false before the circuit is chosen.
			IdentificationControleurFactory.getInstance().changementModuleMetier(moduleMetier, false, false, false, false);
			
			IdentificationControleurFactory.getInstance().choisirCircuit(circuit);
			// Reference comparison: the selection comment is skipped only when circuit is the very
			// object taken from circuitDefaut above.
			if (circuit != null &&  circuit != circuitDefaut) {

				Log.d(LOGCAT_TAG,"onCircuitChanged, ajout du commentaire de s\u00e9lection : " + circuit);
				long date = System.currentTimeMillis();
				ajoutCommentaire("S\u00e9lection du circuit:" + circuit.getNom(), date);
			}
		}
	}

	/**
	 * ScoopListener
	 * Appelée lorsque le tiroir met à jour le vehicule scoop
	 * @param scoopVehicle Vehicule scoop
	 */
	@Override
	public void onVehicleChanged(ScoopVehicle scoopVehicle) {
		
		Log.d(LOGCAT_TAG,"onVehiculeChanged, now " + scoopVehicle);
		
		Vehicule vehicule = Convert.fromScoop(scoopVehicle);
		Log.d(LOGCAT_TAG,"onVehicleChanged, vehicule : " + vehicule);
		
		// A vehicle that converts to null falls back to the default vehicle; if that lookup fails
		// it stays null.
		if(vehicule == null){
			try {
				vehicule = ScoopUtils.instanceOf().getVehiculeDefaut();
			} catch (ScoopException e) {
				e.printStackTrace();
			}
		}
		
		ScoopUser scoopUser = scoop.getCurrentUser();
		ScoopCircuit scoopCircuit = scoop.getCurrentCircuit();
		int activityId = scoop.getCurrentActivity();
		
		Log.d(LOGCAT_TAG,"onVehicleChanged, scoopUser : " + scoopUser);
		Log.d(LOGCAT_TAG,"onVehicleChanged, scoopCircuit : " + scoopCircuit);
		Log.d(LOGCAT_TAG,"onVehicleChanged, activityId : " + activityId);

		Utilisateur utilisateur = Convert.fromScoop(scoopUser);
		Log.d(LOGCAT_TAG,"onVehicleChanged, utilisateur : " + utilisateur);
		Circuit circuit = Convert.fromScoop(scoopCircuit);
		Log.d(LOGCAT_TAG,"onVehicleChanged, vehicule : " + vehicule);
		ModuleMetier moduleMetier = Convert.fromScoop(activityId);
		Log.d(LOGCAT_TAG,"onVehicleChanged, moduleMetier : " + moduleMetier);
		
		Log.d(LOGCAT_TAG,"IdentificationControleur depuis onVehicleChanged");
		// Unlike onCircuitChanged, identification is attempted whatever the current identification
		// state.
		essaiConnexionPrism(moduleMetier, utilisateur, vehicule, circuit);
	}

	@Override
	public void onApplicationMustExit() {
		// Exit is prepared before the connection is dropped; the service itself is not stopped
		// here.
		ScoopUtils.instanceOf().prepareExit();
		Log.d(LOGCAT_TAG, "onApplicationMustExit service disconnect");
		scoop.disconnect();
	}
	
	@Override
	public void onEventCreated(ScoopEvent event, boolean ouvrirFiche) {
		
		// The event is dereferenced before any check, so the connection must never deliver null.
		Log.d(LOGCAT_TAG, "onEventCreated event r\u00e9cup\u00e9r\u00e9 : " + event.getTabletId() + " -- type: " + event.getEventType() + " -- terminsaison:" + event.isTermination());
		
		// Events arriving with no active module are ignored.
		if( moduleMetierCourant == null ) {
			return;
		}
		
		Evenement evenement = null;
		// Only events with a tablet id become an Evenement; the last flag is true only in
		// intervention for types other than the protection stop.
		if( event.getTabletId() != null) {
			evenement = ScoopUtils.instanceOf().receptionEvenement(event, moduleMetierCourant.getCode(), estModuleMetierIntervention(moduleMetierCourant) && !event.getEventType().equalsIgnoreCase(REFID_ARRET_EN_PROTECTION));
		}
		
		// In intervention, the protection stop's start marks arrival on site. Its termination
		// marks departure and the end of the intervention, then clears the declenchement date.
		if( estModuleMetierIntervention(moduleMetierCourant) && event.getEventType().equalsIgnoreCase(REFID_ARRET_EN_PROTECTION)) {
			Calendar maintenant = GregorianCalendar.getInstance();
			
			if (!event.isTermination())
				notifyEventIntervention(getApplicationContext().getString(R.string.arriveeSurSite), maintenant, "dateArriveeSite");
			else {
				notifyEventIntervention(getApplicationContext().getString(R.string.departDuSite), maintenant, "dateDepartSite");
				
				//--C'est la fin			            	
				notifyEventIntervention(getApplicationContext().getString(R.string.finIntervention), maintenant, "dateFinIntervention");
				PrismUtils.razIntervention("dateDeclenchementIntervention");
			}
		}

		
		// Other events during intervention get the stored declenchement and arrival dates
		// re-applied; any exception from either update is ignored, so one missing date does not
		// block the other.
		if( estModuleMetierIntervention(moduleMetierCourant) && evenement != null && !event.getEventType().equalsIgnoreCase(REFID_ARRET_EN_PROTECTION) ) {
			Log.d(LOGCAT_TAG, "onEventCreated en intervention mise \u00e0 jour des dates : ");
			try {
				Long valeur = (Long)IdentificationControleurFactory.getInstance().getActionsInterventions().get("dateDeclenchementIntervention");
				PrismUtils.modifierEvenementInterventionEnCours("dateDeclenchementIntervention", valeur, null, false);
			}catch(Exception ex) {}
			//Mise a jour des dates d'intervention
			try {
				Long valeur = (Long)IdentificationControleurFactory.getInstance().getActionsInterventions().get("dateArriveeSite");
				PrismUtils.modifierEvenementInterventionEnCours("dateArriveeSite", valeur, null, false);
			}catch(Exception ex) {}
			PrismUtils.miseAJourEvenementInterventionEnCours(evenement);
		}
		
		if( evenement != null ) {
			Log.d(LOGCAT_TAG, "onEventCreated evenement retourn\u00e9 : " + evenement.getIdReference());
			Log.d(LOGCAT_TAG, "openMetierApp : " + ouvrirFiche);
			// ouvrirFiche opens the edit screen; otherwise the converted event is pushed back to
			// the connection.
			if( ouvrirFiche ) {
				
				Log.d(LOGCAT_TAG, "onEventCreated evenement a ouvrir par fiche evenement : " + evenement.getIdReference());
				
				ActionUtils.modificationEvenement(PrismApplication.getContext(), evenement);
			}else {
				getScoopConnection().addorUpdateMetierEvent(Convert.toScoopMetierEvent(evenement));
			}
		}else {
			Log.d(LOGCAT_TAG, "onEventCreated evenement non retourn\u00e9");
		}
	}
	
	/** Notification sur un évènement de l'intervention */
    private void notifyEventIntervention(String eventMessage, Calendar dateActu, String nomDate) {
    	
    	// On ajoute une ligne dans la main courante
		long date = System.currentTimeMillis();

    	// With no date given, the stored declenchement string parsed with GLSDate.formatDate is
    	// used, falling back to now; every caller in this class passes a non-null Calendar, so
    	// only the else branch runs from here.
    	if(dateActu == null  )
    	{
    		String heure = "";
    		if(nomDate.equals("dateDeclenchementIntervention") &&
    				PrismUtils.getParametresActionInterventions().containsKey("dateDeclenchementIntervention")&&
    				!GLS.estVide((heure=(String)PrismUtils.getParametresActionInterventions().get("dateDeclenchementIntervention"))))
    		{
    			GLS.getDate();
    			GLS.getDate();
    			dateActu = GLSDate.toDate(heure,GLSDate.formatDate);
    		}

    		if(dateActu== null)
    		{
	    		dateActu = GregorianCalendar.getInstance();
	    		dateActu.setTimeInMillis(date);
    		}
    	}else
    	{
	    	// A supplied date is also appended to the message text, such as "<message> -
	    	// <formatted date>".
	    	eventMessage = eventMessage + " - " + PrismUtils.toString(dateActu);
    	}
    	
    	

		
		// Stored in milliseconds under nomDate; onEventCreated later reads these keys back to
		// refresh the current intervention event.
		IdentificationControleurFactory.getInstance().getActionsInterventions().put(nomDate, dateActu.getTimeInMillis());
		GLS.getDate();
		GLS.getDate();
		PrismUtils.miseAJourParametresInterventionAgents(nomDate, GLSDate.toDate(GLSDate.toDate(dateActu.getTimeInMillis())));
		
		// The journal comment is timestamped with the moment of the call, not with dateActu.
		ajoutCommentaire(eventMessage, date);
		
		PrismUtils.modifierEvenementInterventionEnCours(nomDate, dateActu.getTimeInMillis(), null, false);
    }
	
	/**
	 * Binds lazily; because the bind completes asynchronously, a comment sent before the binder
	 * arrives is logged and dropped.
	 */
	private void ajoutCommentaire(String comment, long date) {
		if ( localisationService == null ) 
			connectLocalisationService();
		
		if ( localisationService != null ) {
			this.localisationService.ajoutCommentaire(comment, date);
		}else
		{
			Log.e(LOGCAT_TAG, "ERREUR message impossible a integrer localisationService null" + comment);
			PrismLogs.log("ERREUR message imossible a integrer localisationService null" + comment);
		}
	}
	
	@Override
	public void onPauseBegin(String motif) {
		// No bind is attempted here, unlike ajoutCommentaire; a null motif is recorded as "Pause".
		if (localisationService != null) {
			localisationService.setArretVolontaire(true);
			localisationService.ajoutCommentaire(motif == null?"Pause":motif);
		}else
		{
			Log.e(LOGCAT_TAG, "ERREUR message impossible a integrer localisationService null");
			PrismLogs.log("ERREUR message imossible a integrer localisationService null");
		}

	}
	
	@Override
	public void onPauseEnd() {
		if (localisationService != null) {
			// Clears the voluntary-stop flag set by onPauseBegin; it is lost if the binder is
			// absent.
			localisationService.setArretVolontaire(false);
		}else
		{
			Log.e(LOGCAT_TAG, "ERREUR message impossible a integrer localisationService null");
			PrismLogs.log("ERREUR message imossible a integrer localisationService null");
		}
	}
	
	@Override
	public void onMetierEventEditionAsked(String idEvenement) {
		
		// Without overlay permission, the permission is requested and the edit is not retried
		// here.
		if( !scoop.canDrawOverlays() ) {
			scoop.setOVerlayPermissionRequest();
			return;
		}
		
		try {
			ScoopUtils.instanceOf().ficheEvenement(idEvenement);
		} catch (ScoopException e) {
			// Only ouvertureFicheEvenementImpossible is logged; other error kinds are dropped.
			if( e.getScoopError() == ScoopException.ScoopError.ouvertureFicheEvenementImpossible ) {
				Log.e(LOGCAT_TAG, "onMetierEventEditionAsked exception evenement (" + idEvenement + ") : " + e.getMessage());
			}
		}
	}
	
	@Override
	public void onMetierEventCancellationRequested(String idEvenement) {
		// An unknown id is logged; a found event is ended through terminerEvenement.
		Evenement evenement = ScoopUtils.instanceOf().getEvenementFromId(this, idEvenement);
		if( evenement != null ) {
			PrismUtils.terminerEvenement(evenement);
		}else {
			 Log.e(LOGCAT_TAG, "onMetierEventCancellationRequested impossible evenement (" + idEvenement + ") non trouv\u00e9");
		}
	}

	@Override
	public void onMetierEventPositionEdited(String idEvenement, double latitude, double longitude) {
		Evenement evenement = ScoopUtils.instanceOf().getEvenementFromId(this, idEvenement);
		if( evenement != null ) {
			// Coordinates are narrowed to float and passed longitude first; the refreshed list is
			// then resent through the static instance.
			ScoopUtils.instanceOf().localiseEtSauvegarde(evenement, (float)longitude, (float)latitude);
			if( getInstance() != null )
				getInstance().getScoopConnection().sendMetierEventsList();
		}else {
			 Log.e(LOGCAT_TAG, "onMetierEventPositionEdited impossible evenement (" + idEvenement + ") non trouv\u00e9");
		}
	}
	
	@Override
	public void onSensorDataUpdate(ScoopSensorData sensorData) {
        
		// Created on the first call, so the first sensor item always finds an initialised object.
		if (donneesSaleuse == null)
		{
        	donneesSaleuse = new DonneesSaleuse();
        	donneesSaleuse.init();
        	Log.d(LOGCAT_TAG,"init donneesSaleuse");
        }
		
		Log.d(LOGCAT_TAG,"onSensorDataUpdate : " + sensorData.getItem() + " (" + sensorData.getValue() + ")");
		Log.d(LOGCAT_TAG,"onDonneesSaleuseReceived before : " + donneesSaleuse);
		
		// Switch values: 0 means unknown (-1000), above 1 means off (0), and anything else after
		// the int cast, such as 1 or 1.7, means on (1). For example, 2 gives embrayage 0 with
		// salting off.
		if("HW_SALTING_S".equals(sensorData.getItem())) {
			if ((int)sensorData.getValue()==0) {
				this.donneesSaleuse.setEmbrayageSaleuse(-1000);
				if( this.localisationService != null )
					this.localisationService.changerEtatSalageManuelNonDefini();
			}else if ((int)sensorData.getValue()>1) {
				this.donneesSaleuse.setEmbrayageSaleuse(0);
				if( this.localisationService != null ){
					this.localisationService.changerEtatSalageManuel(0);
					this.localisationService.setSalageScoop(false);
				}
			}else {
				this.donneesSaleuse.setEmbrayageSaleuse(1);
				if( this.localisationService != null ){
					this.localisationService.changerEtatSalageManuel(1);
					this.localisationService.setSalageScoop(true);
				}
			}
				
		}else if("HW_SNOWBLADE_S".equals(sensorData.getItem())) {
			if ((int)sensorData.getValue()==0) {
				// A 0 reading marks the blade unknown only when the binder exists and snow
				// clearing is not flagged; otherwise lameBaissee keeps its previous value.
				if (this.localisationService != null && !this.localisationService.isDeneigementScoop())
				{
					this.donneesSaleuse.setLameBaissee(-1000);
					this.localisationService.changerPositionLameNonDefinie();
				}
			}else if ((int)sensorData.getValue()>1) {
				this.donneesSaleuse.setLameBaissee(0);
				if( this.localisationService != null ){
					this.localisationService.changerPositionLame(false);
					this.localisationService.setDeneigementScoop(false);
				}
			}else{
				this.donneesSaleuse.setLameBaissee(1);
				if( this.localisationService != null ){
					this.localisationService.changerPositionLame(true);
					this.localisationService.setDeneigementScoop(true);
				}
			}
			
		}else if("LARGEUR_EPANDAGE".equals(sensorData.getItem())) {
			// Width 0 or -1 is unknown; any other width is kept only while salting is flagged on
			// the binder.
			if( sensorData.getValue() == 0 || sensorData.getValue() ==-1) {
				this.donneesSaleuse.setLargeurTravail(-1000);
			}else {
				if ( this.localisationService != null && this.localisationService.isSalageScoop()) {
	    			this.donneesSaleuse.setLargeurTravail(sensorData.getValue());
	    		}else{
	    			this.donneesSaleuse.setLargeurTravail(-1000);
				}
			}			
		}else if("GRAMMAGE_SEL".equals(sensorData.getItem())) {
			// A 0 or -1 dose becomes -1 while salting is flagged and -1000 otherwise, so an active
			// spreader with no dose differs from an unknown one.
			if((int)sensorData.getValue()== 0 || (int) sensorData.getValue()==-1) {
				if ( this.localisationService != null && this.localisationService.isSalageScoop()) {
	    			this.donneesSaleuse.setDebitSel(-1);
	    		}else{
	    			this.donneesSaleuse.setDebitSel(-1000);
				}
			}else
			{
				if ( this.localisationService != null && this.localisationService.isSalageScoop()) {
	    			this.donneesSaleuse.setDebitSel((int)sensorData.getValue());
	    		}else{
	    			this.donneesSaleuse.setDebitSel(-1000);
				}
			} 
			
		}else if("DOSAGE_SAUMURE".equals(sensorData.getItem())) {
			// Brine follows the width rule: 0 or -1 is unknown, and other values are kept only
			// while salting is flagged.
			if((int)sensorData.getValue()== 0 || (int) sensorData.getValue()==-1){
				this.donneesSaleuse.setDebitSaumure(-1000);
			}else
			{
				if ( this.localisationService != null && this.localisationService.isSalageScoop()) {
					this.donneesSaleuse.setDebitSaumure((int) sensorData.getValue());
				}else{
					this.donneesSaleuse.setDebitSaumure(-1000);
				}	
			}
		}

		// The whole accumulated object is forwarded after every item, so fields set by earlier
		// items are sent again.
		if ( localisationService != null ) 
			this.localisationService.onDonneeSaleuseReceived(donneesSaleuse);
  
	}
	
	/**
	 * Null until the first onStartCommand.
	 */
	public ScoopConnection getScoopConnection() {
		return scoop;
	}
	
	public void initialiseMetierEvents() {
		Log.d(LOGCAT_TAG, "initialiseMetierEvents");
		// Requires scoop to be set, so it is only called after the connection exists.
		this.scoop.initialisationEventTypes();
	}
	
	/**
	 *  Création d'un évènement demandée depuis Scoop
	 */
	@Override
	public void onMetierEventCreateFromScoop(String idReference, double x, double y, boolean ouvrirFicheEvenement) {
		try {
			// A ScoopException from the creation is swallowed without logging.
			ScoopUtils.instanceOf().evenementCreate(idReference, x, y,ouvrirFicheEvenement);
		} catch (ScoopException e) {
		}
	}
	
	/** Connexion au service de localisation. */
    private void connectLocalisationService() {
    	try {
	    	// Binds through the application context with BIND_AUTO_CREATE; the binder is delivered
	    	// later to connLocalisation.
	    	Intent i = new Intent(getApplicationContext(), LocalisationService.class);
	    	if (!getApplicationContext().bindService(i,	connLocalisation, Context.BIND_AUTO_CREATE))
	    		Log.e(LOGCAT_TAG, "Impossible de bind le service.");
    	} catch(Exception e) {
    		Log.e(LOGCAT_TAG, "Impossible de bind le service.", e);
    	}
	}
	
	private void essaiConnexionPrism(ModuleMetier moduleMetier, Utilisateur utilisateur, Vehicule vehicule, Circuit circuit) {
		// A null module ends the service. Otherwise a missing user, vehicle or circuit is replaced
		// by its default, and a failed default lookup leaves it null.
		if(moduleMetier != null)
		{
			if(utilisateur  == null)
				try {
					utilisateur = ScoopUtils.instanceOf().getUtilisateurDefaut();
					Log.d(LOGCAT_TAG,"essaiConnexionPrism, utilisateurDefaut : " + utilisateur);
				} catch (ScoopException e) {
					e.printStackTrace();
				}
			if(vehicule == null)
				try{
					vehicule = ScoopUtils.instanceOf().getVehiculeDefaut(); 
					Log.d(LOGCAT_TAG,"essaiConnexionPrism, vehiculeDefaut : " + vehicule);
				} catch (ScoopException e) {
					e.printStackTrace();
				}

			//Si pas de circuit, on charge le circuit par d\u00e9faut.
			if( circuit == null ) {
				try{
					circuit = ScoopUtils.instanceOf().getCircuitDefaut();
					Log.d(LOGCAT_TAG,"essaiConnexionPrism, circuitDefaut : " + circuit);
				} catch (ScoopException e) {
					e.printStackTrace();
				}
			}
			
			// ScoopSeConnecter runs as the argument of Log.d, so deleting this log line would also
			// remove the identification attempt.
			Log.d(LOGCAT_TAG,"etatIdentification : "+IdentificationControleurFactory.getInstance().ScoopSeConnecter(utilisateur, vehicule, moduleMetier, circuit));
			
		}else
		{
			Log.d(LOGCAT_TAG,"fin de Service");
			IdentificationControleurFactory.getInstance().finDeService();
		}	
	}


	/**
	 * Service de connexion/récupération de la localisation
	 */
	final ServiceConnection connLocalisation = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Cleared so that the next ajoutCommentaire or position update binds again.
			Log.d(LOGCAT_TAG,"Le service de localisation est maintenant d\u00e9connect\u00e9");
			ScoopService.this.localisationService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.d(LOGCAT_TAG,"Le service de localisation est connect\u00e9 !");

			// Written on the service object that made the bind.
			ScoopService.this.localisationService = (LocalisationService.LocalisationBinder)service;
		}
	};
	
	@Override
	public void onCCHChanged(int cch) {
		try {
			if (localisationService != null) {
				// The CCH is stored as "C" plus the number, so cch 3 gives "C3", in the same form
				// as the "NR" reset in onActivityChanged.
				this.localisationService.setCch("C"+cch,true);
				this.localisationService.ajoutCommentaire(ScoopService.this.getResources().getString(R.string.selectionCCH)+"C"+cch);		
				Log.d(LOGCAT_TAG,"onCCHChanged: "+ScoopService.this.getResources().getString(R.string.selectionCCH)+"C"+cch);		
			}			
		} catch (Exception e) {
			Log.d(LOGCAT_TAG,"onCCHChanged: "+e);	
		}
	}

	/**
	 * Not a pure test: on a match it also sets the patrol-parameter flag and starts the
	 * intervention. For example, with current patrouillage and new intervention, it returns true
	 * after departIntervention.
	 */
	public static boolean estPassageEnIntervention(ModuleMetier modulemetier,ModuleMetier moduleMetierCourant)
	{
		ModuleMetier intervention =  MetierCommun.getModuleMetierIntervention(IdentificationControleurFactory.getInstance().getModulesMetier());
		ModuleMetier patrouillage =  MetierCommun.getModuleMetierPatrouillage(IdentificationControleurFactory.getInstance().getModulesMetier());
		
		if( 
				intervention != null && 
				modulemetier.getCode() == intervention.getCode() &&
				moduleMetierCourant != null && 
				moduleMetierCourant.getCode() == patrouillage.getCode() 
			)
		{
			IdentificationControleurFactory.getInstance().setSaisieParametresPatrouilleChangementModule(true);
			IdentificationControleurFactory.getInstance().departIntervention(modulemetier);
			return true;
		}else
		{
			return false;
		}	
	}
	
	/**
	 * Null-safe on both sides: a null module or no configured intervention module gives false.
	 */
	public static boolean estModuleMetierIntervention(ModuleMetier moduleMetierCourant) {
		ModuleMetier intervention =  MetierCommun.getModuleMetierIntervention(IdentificationControleurFactory.getInstance().getModulesMetier());
		return 
				intervention != null && 
				moduleMetierCourant != null && 
				moduleMetierCourant.getCode() == intervention.getCode(); 
	}

	/**
	 * Demande de main courante
	 */
	@Override
	public void onDayBookAsked() {
		Log.d(LOGCAT_TAG, "onDayBookAsked");
		// The HTTP request runs off the main thread; onPostExecute hands the converted result to
		// the connection on the main thread.
		new AsyncTask<Void, Void, MainCouranteReponse>() {
			@Override
			protected MainCouranteReponse doInBackground(Void... params) {
				MainCouranteRequete mainCouranteRequete = new MainCouranteRequete();
	    		mainCouranteRequete.setMc(IdentificationControleurFactory.getInstance().getMainCourrante());
            	HttpCommunication httpCommunication = new HttpCommunication();
            	MainCouranteReponse mainCouranteReponse = httpCommunication.chargerMainCouranteHTML(mainCouranteRequete);
        		if( mainCouranteReponse == null ){
					mainCouranteReponse = new MainCouranteReponse();
					List<MainCouranteReponse.EntreeDeMainCourante> liste = new ArrayList<MainCouranteReponse.EntreeDeMainCourante>();
					MainCouranteReponse.EntreeDeMainCourante premiereLigne = mainCouranteReponse.new EntreeDeMainCourante();
					premiereLigne.date = System.currentTimeMillis()-3600000;
					premiereLigne.valeur = "";
					liste.add(premiereLigne);
					MainCouranteReponse.EntreeDeMainCourante derniereLigne = mainCouranteReponse.new EntreeDeMainCourante();
					derniereLigne.date = System.currentTimeMillis();
					derniereLigne.valeur = "";
					liste.add(derniereLigne);
					mainCouranteReponse.setValeurs(liste);
					mainCouranteReponse = null;
				}
        		return mainCouranteReponse;
			}

			@Override
			protected void onPostExecute(MainCouranteReponse mcr) {
				// mcr is null whenever chargerMainCouranteHTML returned null, and in that case the
				// converter receives null.
				ArrayList<DayBookElement> dayBookElements = Convert.convertMainCouranteRepsone(mcr);
				scoop.setDayBook(dayBookElements);
			}
		}.execute();
	}

	@Override
	public void onKeepAlive(int command) {
	}


	public void setSaturationStatus(boolean bSaturee, boolean bContrainte)
	{
		// Forwards the saturation flags straight to the connection, which must already exist.
		scoop.setSaturationStatus(bSaturee, bContrainte);
	}

	public void setDeneigementScoop(boolean _bDeneigement)
	{
		// Does nothing while the localisation binder is not connected.
		if (this.localisationService != null)
			this.localisationService.setDeneigementScoop(_bDeneigement);
	}
	public void setSalageScoop(boolean _bDeneigement)
	{
		// Despite the parameter name, this sets the salting flag; it does nothing while the binder
		// is not connected.
		if (this.localisationService != null)
			this.localisationService.setSalageScoop(_bDeneigement);
	}
	
	@Override
	public void onBarreauVHEditAsked() {
		Intent intent = new Intent(getApplicationContext(), BarreauVHActivity.class);
		// FLAG_ACTIVITY_NEW_TASK is required when a Service context starts an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

}
