/*
 * Polls the device position every three seconds on its own thread and turns it into a location
 * text, road-segment ("barreau") change messages and shadow-zone alerts. run() binds
 * LocalisationService, whose binder arrives later through connLocalisation. Each pass then reads
 * the latest Position, builds the text with getLocalisation, updates the barreau through
 * miseAJourBarreau and hands both to changerLocalisation, an empty hook here. The binder is
 * written by the connection callbacks and read by the loop thread. The last-alerted zone ids are
 * static, so all instances share them. stop() ends the loop after the current sleep and unbinds
 * the service.
 */
package com.normetec.prismandroid.vue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import symelin.localisation.LocalisationTempsReel;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.ZoneSensible;
import com.normetec.prismandroid.service.barreau.IBarreauManager;
import com.normetec.prismandroid.service.localisation.LocalisationService;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.service.scoop.ScoopService;
import com.normetec.prismandroid.service.zonesensible.ZoneSensibleAProximite;
import com.normetec.prismandroid.service.zonesensible.ZoneSensibleAvecDistance;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismandroid.vue.vh.BarreauManagerFactory;
import com.normetec.prismcentral.beans.BarreauVH;

import gls.outils.GLS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Thread de mise à jour de la localisation temps réel du véhicule. <br/>
 */
@SuppressWarnings("static-access")
public class MiseAJourLocalisationTempReel implements Runnable {

	
	public static final String LOGCAT_TAG = "MAJLocTempReel";
	/**
	 * Sleep between two passes of run(), in milliseconds: 3000 gives one pass every three seconds.
	 */
	protected static final int INTERVALLE_MISEAJOUR_LOCALISATION = 3000;

	/**
	 * Shadow-zone entries are only handled when Position.getVitesse() is strictly below this
	 * value, so a reading of 4.9 is handled and 5.0 is ignored.
	 */
	public static final float MIN_VITESSE_ALERTE = 5.0f;
	/**
	 * Ids of the zones last alerted on each side, used so the same zone does not raise a second
	 * alert. They are cleared by stop() and when a slow position falls outside every zone.
	 */
	protected static String zVdAlerte;
	protected static String zVgAlerte;
	

	/**
	 * Created lazily on the first miseAJourBarreau call, then reused.
	 */
	protected IBarreauManager barreauManageur;
	protected Context context;
	
	/**
	 * Nearest unvalidated checkpoint found by getLocalisation, and consumed and cleared by
	 * validationPointPassage.
	 */
	protected ZoneSensibleAvecDistance pointPassageProche;
	protected ZoneSensibleAProximite zsProximite;
	/**
	 * Null means not loaded yet: getLocalisation loads it once, and
	 * initialiserValidationPointPassageAuto resets it.
	 */
	protected List<ZoneSensible> pointsPassageTournee;
	/**
	 * Checkpoints already validated; they are passed to the proximity search so they are not
	 * proposed again.
	 */
	protected List<ZoneSensible> pointsPassageValides;

	/**
	 * Troncon id remembered by afficheMessageBarreauModifie between calls; null means no
	 * modification message is pending.
	 */
	protected String idBarreauModifie = null;
	/**
	 * Last non-null result of miseAJourBarreau, used to avoid logging the same unchanged NR
	 * segment twice in a row.
	 */
	protected BarreauVH dernierBarreauModifie = null;

	/** Mapping des couleurs par CCH. */
	protected Map<String, Integer> mapColorCCH = new HashMap<String, Integer>();

	/**
	 * Null until onServiceConnected runs and again after a disconnection; every pass of run()
	 * checks it first.
	 */
	protected LocalisationService.LocalisationBinder  serviceLocalisation;

	final ServiceConnection connLocalisation = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName name) {
				Log.d(LOGCAT_TAG, "Le service de localisation est maintenant déconnecté");
				serviceLocalisation = null;
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				Log.d(LOGCAT_TAG, "Le service de localisation est connecté !");
				serviceLocalisation =  (LocalisationService.LocalisationBinder) service;
			}
		};

	protected boolean stop;

    public MiseAJourLocalisationTempReel(Context context) {
                 
    	Log.d(LOGCAT_TAG, "Lancement") ;   
    	this.context = context;

        // Maps each CCH code (C1 to C4, and NR) to a color resource id.
        mapColorCCH.put("C1", R.color.vh_c1);
        mapColorCCH.put("C2", R.color.vh_c2);
        mapColorCCH.put("C3", R.color.vh_c3);
        mapColorCCH.put("C4", R.color.vh_c4);
        mapColorCCH.put("NR", R.color.gris_clair);
        
        // Starts with no nearest checkpoint, no loaded checkpoint list and an empty validated
        // list.
        initialiserValidationPointPassageAuto();
        
        stop = false;
    }

	/**
	 * Logs the nearest checkpoint's description, followed by the position label, as a comment on
	 * the location service. It then adds the checkpoint to the validated list and clears it, so a
	 * second call does nothing until getLocalisation finds another one.
	 */
	public void validationPointPassage() {

	    if (pointPassageProche != null) {

	        serviceLocalisation.ajoutCommentaire(pointPassageProche.z.getDescription().concat(getLocalisationPointPassage()));
	        pointsPassageValides.add(pointPassageProche.z);

	        pointPassageProche = null;
        }
    }

    /**
     * Returns the label in brackets with a leading space, for example " (X)" for label X, or "" if
     * anything throws. When there is no last position, the label is asked for with an empty
     * string.
     */
    protected String getLocalisationPointPassage() {

	    String localisationPointPassage = "";

	    try {
	        LocalisationTempsReel instance = LocalisationTempsReel.getInstance();

	        String loc = instance.getDernierePosition() != null ? instance.getDernierePosition().toString() : "";
            localisationPointPassage = " ("+ instance.getLibelleLocalisation(loc) +")";

        } catch (Exception e) {
            // erreur ignorée : la localisation n'est qu'un complément du message
        }

	    return localisationPointPassage;
    }

    public LocalisationService.LocalisationBinder getServiceLocalisation(){
		return serviceLocalisation;
	}
    
	public void stop() {
		
		// The loop reads this flag at the top of each pass, so it exits after the current sleep
		// ends.
		stop = true;
		zVgAlerte = null;
		zVdAlerte = null;

		// Unbinding is attempted even before the connection callback has delivered the binder,
		// since the bind is already in place; an unbind without a bind is caught.
		//on fait la déconnexion avec localisationService
		try{
		    context.getApplicationContext().unbindService(connLocalisation);
		}catch(IllegalArgumentException e){
			Log.w(LOGCAT_TAG, "Service de localisation non lié");
		}
	}

	/**
     * Si un message de modification a déjà été affiché pour ce barreau, on masque le message
     *
     * @param superpositionAffichee Barreau actuellement superposé
     * @return true si le message n'a pas encore été affiché
     */
    protected boolean afficheMessageBarreauModifie(BarreauVH superpositionAffichee) {

        boolean afficherMessage = false;

        if(superpositionAffichee == null) {

            if(idBarreauModifie != null) {
                afficherMessage = true;
                idBarreauModifie = null;
            }
        }else{

            if(superpositionAffichee.estMisAJour()) {
                afficherMessage = true;
                idBarreauModifie = superpositionAffichee.getTronconID();
            } else if(idBarreauModifie != null && GLS.egal(superpositionAffichee.getTronconID(), idBarreauModifie)){
                idBarreauModifie = null;
                //supprimer le message de mise à jour
                afficherMessage = true;
            }
        }

        return afficherMessage;

    }

    @Override
    public void run() {
        // Reset so an instance that was stopped before can be run again.
        stop = false;

		// The bind completes asynchronously, so the first passes usually see a null binder and
		// only sleep.
		connectLocalisationService();

		while (!stop) {

			BarreauVH barreauModifie = null;
			StringBuffer texteLoc = new StringBuffer();

			final boolean locationPowerSaveModeInactive = PrismUtils.isLocationPowerSaveModeInactive();
			Log.d(LOGCAT_TAG, "GPS-DESACTIVE-" + locationPowerSaveModeInactive + " - " + serviceLocalisation);



			// With a binder and the flag false, a pass does the position work. With the flag true,
			// tracking is stopped automatically, unless it was stopped on purpose or a Scoop
			// connection exists.
			if(serviceLocalisation != null) {
			    if(!locationPowerSaveModeInactive) {

                    //on vérifie que le GPS marche, sinon on tente de le reactiver
                    PrismUtils.testGpsReactive(serviceLocalisation);


					//seule vecteur de localisation ici est la combinaison
					Position pos = serviceLocalisation.getDernierePosition();
					if (pos != null) {

                        // These timings only feed the debug suffix appended below.
                        long tAvantLoc = System.currentTimeMillis();
                        //AFFICHAGE DE LA LOCALISATION
                        try {
                            // When display is not allowed, getLocalisation is skipped entirely, so
                            // shadow-zone alerts and checkpoint searches do not run either.
                            if(PrismUtils.peutAfficherLocalisationTempsReel()) {
                                texteLoc.append(getLocalisation(pos));
                            }else{
                                texteLoc.append("");
                            }
                        } catch (Exception e) {
                            Log.e(LOGCAT_TAG, "erreur affichage localisation temps réel", e);
                        }
                        long tApresLoc = System.currentTimeMillis();


                        try {

                            // Barreau updates run only in VH mode with barreaux enabled. Otherwise
                            // barreauModifie stays null for the hook.
                            if(PrismUtils.estEnVH() && ConfigurationControleurFactory.getInstance()
                                    .isBarreauxEnable()) {
                                barreauModifie = miseAJourBarreau(pos);
                                if (barreauModifie != null) {

                                    // For an NR status, the message is logged unless the previous
                                    // segment had the same id and a CCH of NR. A first NR, a
                                    // different id or a previous CCH other than NR all log it.
                                    if (GLS.egal(barreauModifie.getStatus(), "NR")) {

                                        if (dernierBarreauModifie == null || (!GLS.egal(
                                            dernierBarreauModifie.getId(), barreauModifie.getId()) || !GLS
                                            .egal(
                                                dernierBarreauModifie.getCch(),
                                                "NR"))) {
                                            serviceLocalisation.ajoutCommentaire(getLibelleBarreau(barreauModifie) +
                                                context.getString(R.string.barreau_no_modif));
                                        }

                                    } else if (barreauModifie.estMisAJour()) {


                                        // Logs, for example, "<label> --> C2" when an updated
                                        // segment's status is C2.
                                        serviceLocalisation
                                            .ajoutCommentaire(
                                                getLibelleBarreau(barreauModifie) +
                                                    " --> "
                                                    + barreauModifie.getStatus());
                                    }

                                    // Only non-null results replace the remembered segment, so a
                                    // pass without an update keeps the previous one.
                                    dernierBarreauModifie = barreauModifie;
                                }
                            }

                        } catch (Exception e) {
                            Log.e(LOGCAT_TAG, "erreur chargement barreaux", e);
                        }

                        long tApresBarr = System.currentTimeMillis();

                        // Example: 1200 ms for the location and 300 ms for the barreau append
                        // "#l1.2s#b0.3s#".
                        if (ConfigurationControleurFactory.getInstance().getDebug()) {
                            texteLoc.append("#l"
                                + ((double) tApresLoc - tAvantLoc)
                                / 1000 + "s" + "#b"
                                + ((double) tApresBarr - tApresLoc)
                                / 1000 + "s" + "#");
                        }


                        // Throwable is caught so a failing hook cannot end the polling thread.
                        try {
                            changerLocalisation(texteLoc.toString(), barreauModifie);
                        } catch (Throwable t) {
                            Log.e(LOGCAT_TAG, "ERR CHANGEMENT LOCALISATION", t);
                        }

                    }

                }else{

			        if(!serviceLocalisation.getArretVolontaire()){
						if(ScoopService.getInstance()    == null ||
								ScoopService.getInstance().getScoopConnection() == null) {

							//si ScoopService connecté, on le laisse gérer le GPS et l'arret du tracking
							PrismUtils.arretAutomatique(serviceLocalisation);
						}
					}
                }

            }

			try {
				// An interruption is only printed: the loop keeps running until stop is set.
				Thread.sleep(INTERVALLE_MISEAJOUR_LOCALISATION);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}
	}


    public BarreauVH getDernierBarreauModifie() {
        return dernierBarreauModifie;
    }

	/**
	 * Example: an empty label with troncon T1 gives "<barreaux> : <modification> T1". A label L
	 * gives "<barreaux> : <modification> L (T1)".
	 */
	protected String getLibelleBarreau(BarreauVH barreauModifie) {
		StringBuffer libelle = new StringBuffer() ;

		libelle.append(PrismUtils.getString(R.string.barreaux) + " : " + PrismUtils.getString(R.string.modificationBarreau) + " ");

		if(GLS.estVide(barreauModifie.getLibelle())){
			libelle.append(barreauModifie.getTronconID());
		}else{
			libelle.append(barreauModifie.getLibelle() + " (" + barreauModifie.getTronconID() + ")");
		}
		return libelle.toString();
	}

	/**
	 * Receives the built text, which may be empty, and the updated segment, which may be null.
	 */
	protected void changerLocalisation(String localisation, BarreauVH barreauModifie) {
		// à implémenter par les classes concretes
	}

	protected void initialiserValidationPointPassageAuto() {

		pointPassageProche = null;
		pointsPassageTournee = null;
		pointsPassageValides = new ArrayList<ZoneSensible>();
	}

	/**
	 * Synchronized, so the lazy creation of the manager and the update are not run twice at once.
	 * It returns null when the service has no CCH or the position has not changed, and then no
	 * update happens.
	 */
	protected synchronized BarreauVH miseAJourBarreau(Position pos){

		BarreauVH superposition = null;

		if(barreauManageur == null){
			barreauManageur = BarreauManagerFactory.getInstance(PrismUtils.getPrismContext());
		}

		String cchInitial = serviceLocalisation.getCch();
		boolean forceCchInitial = serviceLocalisation.getForceCch();

		// The CCH and the force flag read from the service just above are passed on to the
		// manager.
		if (cchInitial != null && !LocalisationTempsReel.getInstance().estMemePosition()) {

			superposition = barreauManageur.miseAJour(pos, cchInitial, forceCchInitial);
		}

		return superposition;
	}

	/**
	 * Gives the no-localisation text as the fallback label when no place is known.
	 */
	public String getLibelleLocalisation() {
	    String libelleLoc = PrismUtils.getString(R.string.nolocalisation);
	    LocalisationTempsReel instance = LocalisationTempsReel.getInstance();
		return instance.getLibelleLocalisation(libelleLoc);
	}

	/**
	 * Feeds the position to the LocalisationTempsReel singleton and returns its label. It also
	 * checks shadow zones and the nearest checkpoint. It returns "" without a binder. If a later
	 * step throws, the label already appended is still returned.
	 */
	protected String getLocalisation(Position position) {

        StringBuffer localisation = new StringBuffer();
        if(serviceLocalisation != null) {

            try {
                LocalisationTempsReel instance = LocalisationTempsReel.getInstance();
                instance.miseAJourLocalisation(position);
                localisation.append(instance.getLibelleLocalisation(
                        PrismUtils.getString(R.string.nolocalisation)));

                if(PrismUtils.estGestionZoneOmbre()) {
                    zsProximite = instance.miseAJourZoneOmbre(position);

                    // On ne traite cette notification d'entrée en zone d'ombre que si le vecteur registre est à l'arrêt.
                    if(position.getVitesse() < MIN_VITESSE_ALERTE) {

                        //si ds une zone sensible -> notif sinon on réinitialise la zone VG pour pouvoir être à nouveau notifié lorsqu'on revient en zone d'ombre
                        if(zsProximite != null && zsProximite.estDedans()) {

                            // Becomes true if either side is inside a zone other than the one last
                            // alerted, or none has been alerted yet.
                            boolean zoneOmbreModifiee = false;

                            if (zsProximite.estVdDedans()) {

                                if (zVdAlerte == null || !GLS.egal(zsProximite.vd.z.getId(), zVdAlerte)) {
                                    zoneOmbreModifiee = true;
                                }
                            }

                            if (zsProximite.estVgDedans()) {

                                if (zVgAlerte == null || !GLS.egal(zsProximite.vg.z.getId(), zVgAlerte)) {
                                    zoneOmbreModifiee = true;
                                }
                            }


                            if(zoneOmbreModifiee) {
                                // Both sides are recorded, null for an absent side, so a later
                                // change on either side raises a new alert.
                                zVdAlerte = zsProximite.vd != null ? zsProximite.vd.z.getId() : null;
                                zVgAlerte = zsProximite.vg != null ? zsProximite.vg.z.getId() : null;

                                // If the activity instance is missing, the ids are stored anyway
                                // and that zone is not alerted again.
                                if (PrismAndroidActivity.getInstance() != null) {
                                    PrismAndroidActivity.getInstance().afficherAlerteZoneOmbre(zsProximite);

                                } else {
                                    Log.e(LOGCAT_TAG, "ACT NULL MAJ TPS REEL getLoc");
                                }
                            }

                        }else{

                            // Clearing both ids lets the next entry into a zone raise an alert
                            // again, even for the same zone.
                            zVgAlerte = zVdAlerte = null;
                        }
                    }

                }

		        if(PrismUtils.validationPointPassageAuto()){

				    // Loaded once; a null or empty result leaves the search below skipped.
				    if(pointsPassageTournee == null){
                        pointsPassageTournee = PrismUtils.getPointsPassageTournee();
                    }

				    if(GLS.estVide(pointsPassageTournee)){
                        // Laissé volontairement vide
                        //     ->  En sortie tab vide/null (tournée DUMMY)
                    }else{

                        // Searches the tour's checkpoints within the configured threshold,
                        // excluding validated ones. The result may be null.
                        pointPassageProche = PrismUtils.getZonesSensiblesProches(position, pointsPassageTournee,
                                pointsPassageValides, PrismUtils.getSeuilValidationPointPassage());

                    }
                }


            } catch (Exception e) {
                Log.e(LOGCAT_TAG, "", e);
            }
        }

        return localisation.toString();
	}

	public ZoneSensibleAvecDistance getPointPassageProche(){
		return pointPassageProche;
	}

    public ZoneSensibleAProximite getZoneSensibleAProximite(){
        return zsProximite;
    }

    /**
     * Binds with BIND_AUTO_CREATE through the application context, the same context stop() unbinds
     * from. A false result is only logged, and the binder stays null.
     */
    protected void connectLocalisationService(){

		Intent service = new Intent(context.getApplicationContext(), LocalisationService.class);

		boolean bindService = context.getApplicationContext().bindService(service, connLocalisation, Context.BIND_AUTO_CREATE);
		if(!bindService){
			Log.e(LOGCAT_TAG, "Impossible de bind le service localisation.");
		}
	}
	
	public void afficherZonePointPassageProche() {
	}

}
