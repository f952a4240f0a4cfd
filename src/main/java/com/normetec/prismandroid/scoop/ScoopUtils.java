/*
 * Links the Scoop tablet interface to the application's event model through a lazily created
 * singleton. Incoming ScoopEvent payloads go through receptionEvenement, which maps the Scoop
 * event type to a nature using the "scoop" section of the identification business data. It then
 * fills the lane, shoulder, speed and traffic fields through the static tables built by the
 * constructor, and finally localises and saves the event or terminates it. Payloads with no
 * mapping fall through to receptionEvenementVH, which turns two RFID codes into sensor updates on
 * ScoopService. toScoopEvent and the timestamp helpers convert in the other direction, and the
 * remaining static helpers style views, resolve version-specific RFID codes and shut down
 * providers on exit.
 */
package com.normetec.prismandroid.scoop;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.normetec.deepcopyutil.DeepCopy;
import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.mockgps.PrismMockProvider;
import com.normetec.prismandroid.model.Circuit;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.ModuleMetier;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.Utilisateur;
import com.normetec.prismandroid.model.Vehicule;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.NatureEtDescription;
import com.normetec.prismandroid.model.evenements.NatureEtDescriptionScoop;
import com.normetec.prismandroid.model.evenements.NatureOuRaccourci;
import com.normetec.prismandroid.model.evenements.RaccourciNature;
import com.normetec.prismandroid.model.scoop.IScoopData;
import com.normetec.prismandroid.service.bluetoothgps.ExternalGpsProvider;
import com.normetec.prismandroid.service.evenement.EvenementAvecDistance;
import com.normetec.prismandroid.service.evenement.EvenementManagerFactory;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.service.scoop.ScoopService;
import com.normetec.prismandroid.service.synchro.SynchroControleurFactory;
import com.normetec.prismandroid.vue.util.ActionUtils;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.neogls.scooptablette.beans.ScoopEvent;
import com.neogls.scooptablette.beans.ScoopSensorData;

import gls.outils.GLS;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the IScoopData lookups by casting entries of the "scoop" configuration map, and inherits
 * the shared constants through ConstantesPrismCommun.
 */
public class ScoopUtils implements IScoopData, ConstantesPrismCommun {
	private static final String LOGCAT = "ScoopUtils";

	// correspondances diverses
	public static Map<String, Integer> corresLanePosition;
	/**
	 * These static tables are assigned only inside the private constructor, so they stay null
	 * until instanceOf has been called at least once.
	 */
	public static Map<String, Integer> corresTraficFlowRules;
	public static Map<String, Integer> corresDrivingLaneStatus;
	public static Map<String, Integer> corresHardShoulderStatus;
	/**
	 * Maps the 0-based character index of a payload's driving lane status string to the event
	 * field that receives it.
	 */
	static public Map<Integer, String> drivingLaneStatusList;

	/**
	 * Created on the first instanceOf call and reused afterwards.
	 */
	private static ScoopUtils instance;

	/**
	 * Reverse of the scoop.events table (nature code to Scoop event type), filled lazily by
	 * getCorresEventType.
	 */
	private Map<String, String> corresEventType = null;

	/**
	 * Subtracted as 5000 ms when converting a Scoop timestamp to UTC and added back in the other
	 * direction.
	 */
	public final static int LEAP_SECONDS_SINCE_2004 = 5;
	/**
	 * Epoch milliseconds added to Scoop timestamps by timestampItsToUtc, which treats Scoop times
	 * as counted from this origin.
	 */
	public static final long START_OF_2004 = 1072915200000L;

	//Constantes des noms de champs des lanes
	public static final String CHAMP_LANE_POSITION = "lanePosition";
	/**
	 * Field names passed to PrismUtils.modifierChampEvenement when a received payload is copied
	 * onto an event.
	 */
	public static final String CHAMP_DRIVING_LANE_STATUS = "drivingLaneStatus";
	public static final String CHAMP_HARD_SHOULDER_STATUS = "hardShoulderStatus";
	public static final String CHAMP_SPEED_LIMIT = "speedLimit";
	public static final String CHAMP_TRAFFIC_FLOW_RULE = "trafficFlowRule";

	/**
	 * The first call runs the constructor, which is also what fills the static correspondence maps
	 * read by receptionEvenement.
	 */
	public static ScoopUtils instanceOf() {
		if (instance == null) {
			instance = new ScoopUtils();
		}
		return instance;
	}

	/**
	 * Label-to-code tables for the payload fields. corresLanePosition and drivingLaneStatusList
	 * are LinkedHashMaps, so they iterate in insertion order, while the HashMap tables have no
	 * defined order.
	 */
	private ScoopUtils() {
		// correspondances diverses
		corresLanePosition = new LinkedHashMap<String, Integer>();
		corresLanePosition.put("Inconnu", -2);
		corresLanePosition.put("En dehors de la route", -1);
		corresLanePosition.put("Accotement", 0);
		corresLanePosition.put("V1", 1);
		corresLanePosition.put("V2", 2);
		corresLanePosition.put("V3", 3);
		corresLanePosition.put("V4", 4);
		corresLanePosition.put("V5", 5);
		corresLanePosition.put("V6", 6);
		corresLanePosition.put("V7", 7);
		corresLanePosition.put("V8", 8);
		corresLanePosition.put("V9", 9);
		corresLanePosition.put("V10", 10);
		corresLanePosition.put("V11", 11);
		corresLanePosition.put("V12", 12);
		corresLanePosition.put("V13", 13);

		// Codes run from -1 to 3 and each value appears once, so the reverse lookup finds exactly
		// one label or none.
		corresTraficFlowRules = new HashMap<String, Integer>();
		// tablette -> scoop (inverse)
		corresTraficFlowRules.put("Inconnu",	-1);
		corresTraficFlowRules.put("Impossible de passer pour tous les véhicules", 0);
		corresTraficFlowRules.put("Impossible de passer pour les camions", 1);
		corresTraficFlowRules.put("Passage par la droite", 2);
		corresTraficFlowRules.put("Passage par la gauche", 3);

		corresHardShoulderStatus = new HashMap<String, Integer>();
		corresHardShoulderStatus.put("Inconnu",							-1);
		corresHardShoulderStatus.put("On peut s'arrêter",				0);
		corresHardShoulderStatus.put("Fermée",							1);
		corresHardShoulderStatus.put("On peut conduire",			2);

		// Indices 0 to 13 give the names drivingLaneStatus-V1 to drivingLaneStatus-V14.
		drivingLaneStatusList = new LinkedHashMap<Integer, String>();
		drivingLaneStatusList.put(0, CHAMP_DRIVING_LANE_STATUS+"-V1");
		drivingLaneStatusList.put(1, CHAMP_DRIVING_LANE_STATUS+"-V2");
		drivingLaneStatusList.put(2, CHAMP_DRIVING_LANE_STATUS+"-V3");
		drivingLaneStatusList.put(3, CHAMP_DRIVING_LANE_STATUS+"-V4");
		drivingLaneStatusList.put(4, CHAMP_DRIVING_LANE_STATUS+"-V5");
		drivingLaneStatusList.put(5, CHAMP_DRIVING_LANE_STATUS+"-V6");
		drivingLaneStatusList.put(6, CHAMP_DRIVING_LANE_STATUS+"-V7");
		drivingLaneStatusList.put(7, CHAMP_DRIVING_LANE_STATUS+"-V8");
		drivingLaneStatusList.put(8, CHAMP_DRIVING_LANE_STATUS+"-V9");
		drivingLaneStatusList.put(9, CHAMP_DRIVING_LANE_STATUS+"-V10");
		drivingLaneStatusList.put(10, CHAMP_DRIVING_LANE_STATUS+"-V11");
		drivingLaneStatusList.put(11, CHAMP_DRIVING_LANE_STATUS+"-V12");
		drivingLaneStatusList.put(12, CHAMP_DRIVING_LANE_STATUS+"-V13");
		drivingLaneStatusList.put(13, CHAMP_DRIVING_LANE_STATUS+"-V14");

		corresDrivingLaneStatus = new HashMap<String, Integer>();
		corresDrivingLaneStatus.put("Inconnu",							-1);
		corresDrivingLaneStatus.put("Ouverte",							0);
		corresDrivingLaneStatus.put("Fermée",							1);
	}

	/**
	 * Reverse lookup that scans the keys and returns the first label whose code equals entree, or
	 * null when no label has that code. For example, 2 in corresLanePosition gives "V2" and -1
	 * gives "En dehors de la route". The containsValue check skips the scan when the code is
	 * absent.
	 */
	public String getCorresInversee(Integer entree, Map<String, Integer> corres) throws Exception {
		if (corres.containsValue(entree)) {
			for (String cle : corres.keySet()) {
				if (corres.get(cle).equals(entree)) {
					return cle;
				}
			}
		}
		return null;
	}

	public Map<String, Integer> getCorresLanePosition() {
		return corresLanePosition;
	}

	public Map<String, Integer> getCorresHardShoulderStatus() {
		return corresHardShoulderStatus;
	}

	public Map<String, Integer> getCorresTrafficFlowRule() {
		return corresTraficFlowRules;
	}

	/**
	 * Both conditions are required: the configuration flag alone is not enough if ScoopService has
	 * no instance yet.
	 */
	public static boolean estInterfaceScoopActivee() {
		return (ConfigurationControleurFactory.getInstance().isScoopActive() && ScoopService.getInstance() != null);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Map<?, ?>> getScoopConfiguration() {
		Map<String, Map<?, ?>> scoopConfiguration = null;
		// The Scoop tables live under the "scoop" key of the business data. Without business data
		// the result is an empty map, so every getter below that calls get on it returns null.
		if (IdentificationControleurFactory.getInstance().getDonneesMetiers() != null) {
			scoopConfiguration = (Map<String, Map<?, ?>>) IdentificationControleurFactory
					.getInstance().getDonneesMetiers().get("scoop");
		} else {
			Log.e(LOGCAT, "getScoopConfiguration getDonneesMetiers() : null");
			scoopConfiguration = new HashMap<String, Map<?, ?>>();
		}
		return scoopConfiguration;

	}

	/**
	 * Reads the flat "scoop.config" entry; the three getCode...Defaut methods read the vehicle,
	 * user and circuit codes from it.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, String> getConfig() {
		return (Map<String, String>) getScoopConfiguration().get("scoop.config");
	}

	public String getCodeVehiculeDefaut() {
		return getConfig().get("vehicule_defaut");
	}
	public String getCodeUtilisateurDefaut() {
		return getConfig().get("utilisateur_defaut");
	}
	public String getCodeCircuitDefaut() {
		return getConfig().get("circuit_defaut");
	}

	/**
	 * Keys are Scoop profile ids and values are user codes, as used by getUtilisateur.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<Integer, String> getCorresUtilisateur() {
		return (Map<Integer, String>) getScoopConfiguration().get("scoop.utilisateurs");
	}

	/**
	 * Keys are Scoop vehicle ids and values are vehicle codes, as used by getVehicule.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<Integer, String> getCorresVehicule() {
		return (Map<Integer, String>) getScoopConfiguration().get("scoop.vehicules");
	}

	/**
	 * Keys are Scoop event types and values carry the nature code and optional description code
	 * used by receptionEvenement.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, NatureEtDescription> getCorresEvent() {
		return (Map<String, NatureEtDescription>) getScoopConfiguration().get("scoop.events");
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map<String, NatureEtDescriptionScoop> getCorresEventScoop() {
		return (Map<String, NatureEtDescriptionScoop>) getScoopConfiguration().get("scoop.eventsscoop");
	}

	/**
	 * No profile table is kept, so this lookup always returns null.
	 */
	@Override
	public Map<Integer, String> getCorresProfil() {
		return null;
	}

	/**
	 * Keys are Scoop module ids and values are integer module codes, as used by getModuleMetier.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<Integer, Integer> getCorresModuleMetier() {
		return (Map<Integer, Integer>) getScoopConfiguration().get("scoop.mm");
	}

	/**
	 * Values are integer circuit codes, which getCircuit turns into strings before searching the
	 * circuit list.
	 */
	@Override
	public Map<Integer, Integer> getCorresCircuit() {
		return (Map<Integer, Integer>) getScoopConfiguration().get("scoop.circuits");
	}

	/**
	 * Built from getCorresEvent only while the cache is empty, so later changes to scoop.events
	 * are not reflected once it holds entries. When two event types share a nature code, the one
	 * iterated last wins.
	 */
	@Override
	public Map<String, String> getCorresEventType() {
		if (corresEventType == null) {
			corresEventType = new HashMap<String, String>();
		}
		if (getCorresEvent() != null && corresEventType.size() == 0) {
			for (String cle : getCorresEvent().keySet()) {
				corresEventType.put((getCorresEvent().get(cle))
						.getCodeNature(), cle);
			}
		}
		return corresEventType;
	}

	/**
	 * Two-step lookup: the profile id, narrowed to int, selects a user code, and that code's
	 * position in the identification user list selects the Utilisateur. A missing mapping raises
	 * aucuneCorrespondance, and a mapped code with no matching user raises elementPrismInconnu.
	 */
	public Utilisateur getUtilisateur(long profil) throws ScoopException {
		int indice = -1;
		Utilisateur r = null;

		if (getCorresUtilisateur() != null
				&& getCorresUtilisateur().containsKey((int) profil)) {
			String codeProfil = getCorresUtilisateur().get((int) profil);
			indice = MetierCommun
					.getIndiceObjetListe(IdentificationControleurFactory
							.getInstance().getUtilisateurs(), codeProfil);
			if (indice == -1) {
				throw new ScoopException(
						ScoopException.ScoopError.elementPrismInconnu);
			}
			r = IdentificationControleurFactory.getInstance().getUtilisateurs()
					.get(indice);
		} else {
			throw new ScoopException(
					ScoopException.ScoopError.aucuneCorrespondance);
		}
		return r;
	}

	/**
	 * Works the same way as getUtilisateur, but against the vehicle table and the identification
	 * vehicle list.
	 */
	public Vehicule getVehicule(long vehicule) throws ScoopException {
		int indice = -1;
		Vehicule r = null;

		if (getCorresVehicule() != null
				&& getCorresVehicule().containsKey((int) vehicule)) {
			String codeVehicule = getCorresVehicule().get((int) vehicule);
			indice = MetierCommun
					.getIndiceObjetListe(IdentificationControleurFactory
							.getInstance().getVehicules(), codeVehicule);
			if (indice == -1) {
				throw new ScoopException(
						ScoopException.ScoopError.elementPrismInconnu);
			}
			r = IdentificationControleurFactory.getInstance().getVehicules()
					.get(indice);
		} else {
			throw new ScoopException(
					ScoopException.ScoopError.aucuneCorrespondance);
		}
		return r;
	}

	/**
	 * Synchronized so that concurrent payloads with the same tablet id cannot both pass the
	 * existing-event check and create duplicates. Returns the existing or newly built event after
	 * it is saved or terminated. Returns null when there is no user, the module filter drops the
	 * payload, or the event type cannot be mapped.
	 */
	public synchronized Evenement receptionEvenement(ScoopEvent payload, int profilIdModuleMetier, boolean pusProfilEnIntervention) {
		Log.d(LOGCAT, "receptionEvenement : " + payload.getTabletId() + " -- " + payload.getEventType());

		// An event already stored under this tablet id is reused as is; only its location, date or
		// termination is updated below.
		Evenement evenement = PrismUtils.getEvenement(payload.getTabletId());
		if (evenement != null) {
			// La prise en compte de l'utilisateur courant ou par défaut peut être problématique 
			// pour l'association des événements dans Scoop (utilisateur -> circuit).
			// les événements ne seront pas visibles dans le circuit.
		}else{
			// A new event needs the current user's code, so without a logged-in user the payload
			// is only logged.
			if  (IdentificationControleurFactory.getInstance().getUtilisateur() != null) {
				NatureEtDescription natureDescription = null;
				NatureOuRaccourci natureOuRaccourci = null;
				try {
					natureDescription = getNatureDescription(payload.getEventType());
					// Both lookups throw ScoopException for an unmapped event type, which sends
					// control to the catch block below.
					natureOuRaccourci = DeepCopy.copy(getNature(payload.getEventType()));
					Log.d(LOGCAT, "receptionEvenement NatureOuRaccourci : "+ natureOuRaccourci.getLabel()+ "-- codeMM:"+ natureOuRaccourci.getCodeMM()+" -- MM courant:"+profilIdModuleMetier);
					// With the "voir plus" option off, payloads whose nature belongs to a module
					// other than the current profile's are dropped, and the method returns null.
					if (ConfigurationControleurFactory.getInstance().isAfficheVoirPlus() == false && natureOuRaccourci.getCodeMM() != profilIdModuleMetier) {
						Log.d(LOGCAT, "Event with no same module m\ufffdtier ");
					} else {
						// nouvel evenement
						evenement = new Evenement();

						// The tablet id becomes both the situation and the reference id, which is
						// what getEvenement and toScoopEvent later rely on.
						evenement.setIdSituation(payload.getTabletId());
						evenement.setIdReference(payload.getTabletId());
						evenement.setCodeUtilisateur(IdentificationControleurFactory.getInstance().getUtilisateur().getCode());

						Nature nature = null;
						// A shortcut carries its own description index. A plain nature takes the
						// configured description code if it is one of the nature's values and
						// falls back to index 0 otherwise.
						if (natureOuRaccourci instanceof RaccourciNature) {
							nature = ((RaccourciNature) natureOuRaccourci).getNature();
							evenement.setValeurNature(nature.extraireValeurs());
							evenement.getValeurNature().getDescription().setIndexSelectionnee(((RaccourciNature)natureOuRaccourci).getIndexDescription());
						} else {
							nature = (Nature)natureOuRaccourci;
							evenement.setValeurNature(nature.extraireValeurs());
							if(GLS.estVide(natureDescription.getCodeDescription()))
							{
								evenement.getValeurNature().getDescription().setIndexSelectionnee(0);
							}else{
								if(MetierCommun.estDedans(nature.getDescription().getValeurs(), natureDescription.getCodeDescription()))
								{
									// The index and the value are both set so that they point to
									// the same description entry.
									evenement.getValeurNature().getDescription().setIndexSelectionnee(MetierCommun.getIndiceObjetListe(nature.getDescription().getValeurs(),natureDescription.getCodeDescription()));
									evenement.getValeurNature().getDescription().setValeur(natureDescription.getCodeDescription());
								}else{
									evenement.getValeurNature().getDescription().setIndexSelectionnee(0);
								}
							}
						}
						// Converts the payload's Scoop detection time to UTC milliseconds before
						// storing it.
						evenement.setDateCreation(timestampItsToUtc(payload.getDetectionTime()));
						// on vérifie si l'on doit passer en mode intervention 
						if (pusProfilEnIntervention && PrismUtils.estNatureIntervention(nature)
								&& (PrismUtils.aInterventionEnCours() == false || PrismUtils.estInterventionEnCours(evenement))) {
							// Intervention mode applies only when the profile allows it, the
							// nature is an intervention, and either no intervention is running or
							// this event is the running one.
							Log.d(LOGCAT,"receptionEvenement : " +pusProfilEnIntervention);
								PrismUtils.miseAJourEvenementInterventionEnCours(evenement);
								PrismUtils.remplirChampsIntervention(evenement,nature);
								// Replaces the nature values set above with a fresh extraction
								// taken after the intervention fields have been filled.
								evenement.setValeurNature(nature.extraireValeurs());
						}
						try{
							// Each field update has its own try block, so an unknown code or a
							// failed update for one field does not stop the remaining fields from
							// being written.
							PrismUtils.modifierChampEvenement(evenement, CHAMP_LANE_POSITION, getCorresInversee(payload.getLanePosition(), corresLanePosition));
						}catch(Exception e){
							e.printStackTrace();
						}
						try{
							PrismUtils.modifierChampEvenement(evenement, CHAMP_HARD_SHOULDER_STATUS, getCorresInversee(payload.getHardShoulderStatus(), corresHardShoulderStatus));
						}catch(Exception e){
							e.printStackTrace();
						}
						
						// Each character stands for one lane in order: '1' writes "Fermée" and any
						// other character writes "Ouverte". For example, "010" gives V1 Ouverte,
						// V2 Fermée and V3 Ouverte. Only indices 0 to 13 have a field name in
						// drivingLaneStatusList.
						if(payload.getDrivingLaneStatus() != null){
							for (int i = 0; i < payload.getDrivingLaneStatus().length(); i++) {
								String valeur = "Ouverte";
								if (payload.getDrivingLaneStatus().charAt(i) == '1') {
									valeur = "Fermée";
								}
								try{
									PrismUtils.modifierChampEvenement(evenement, drivingLaneStatusList.get(i), valeur);
								}catch(Exception e){
									e.printStackTrace();
								}
			
							}
						}else{
							// With no lane status string, all 14 lane fields are set to "Inconnu".
							for(String champ : drivingLaneStatusList.values()){
								PrismUtils.modifierChampEvenement(evenement, champ, "Inconnu");
							}
						}
						try{
							// Values of 30 or more are written as text, and lower values are
							// written as "-1". For example, 90 gives "90" and 20 gives "-1". A
							// failure also writes "-1".
							if(payload.getSpeedLimit()>=30){
								PrismUtils.modifierChampEvenement(evenement, CHAMP_SPEED_LIMIT, ""+payload.getSpeedLimit());
							}else{
								PrismUtils.modifierChampEvenement(evenement, CHAMP_SPEED_LIMIT, "-1");
							}
						}catch(Exception e){
							PrismUtils.modifierChampEvenement(evenement, CHAMP_SPEED_LIMIT, "-1");
							e.printStackTrace();
						}
						
						try{
							PrismUtils.modifierChampEvenement(evenement, CHAMP_TRAFFIC_FLOW_RULE, getCorresInversee(payload.getTrafficFlowRule(), corresTraficFlowRules));
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				} catch (ScoopException e) {
					// Only a missing mapping is handed to the RFID handler. An unknown PRISM
					// element is just logged, and the method returns null.
					if (e.getScoopError() == ScoopException.ScoopError.aucuneCorrespondance) {
							Log.e(LOGCAT,"Pas de correspondance pour " + payload.getEventType());
							receptionEvenementVH(payload);
					}
					Log.e(LOGCAT, e.getMessage(), e);
				}

			} else {
				Log.w(LOGCAT, "receptionEvenement utilisateur null ");
			}
		}

		// Applies to both reused and new events. A termination flag ends the event; otherwise the
		// event is relocated to the payload's longitude and latitude and saved with the converted
		// detection time.
		if (evenement != null) {
			if (payload.isTermination()) {
				PrismUtils.terminerEvenement(evenement);
			} else {
				evenement = localiseEtSauvegarde(evenement, (float)payload.getLongitude(), (float)payload.getLatitude(), timestampItsToUtc(payload.getDetectionTime()));
			}
		} else {
			Log.w(LOGCAT, "receptionEvenement evenement is null");
		}

		return evenement;
	}

	//Fonction qui permet de receptionner les evenements RFID du Véhicule Hybride
	public void receptionEvenementVH(
			com.neogls.scooptablette.beans.ScoopEvent payload) {
		//si l'évenement est de code B3B c'est l'enclenchement du deneigement
		if("B3B".equals(payload.getEventType())){
			// The sensor item gets value 2.0 on a termination tag and 1.0 otherwise. The value is
			// pushed through onSensorDataUpdate before the matching ScoopService flag is set.
			ScoopSensorData sensorData = new ScoopSensorData();
			sensorData.setItem("HW_SNOWBLADE_S");
			//Si c'est un tag d'arrêt donc on met à off
			if(payload.isTermination()){
				sensorData.setValue(2.0F);
				ScoopService.getInstance().onSensorDataUpdate(sensorData);
				ScoopService.getInstance().setDeneigementScoop(false);
			}else{
				//le EventType est B3B et le tag n'est pas de terminaison donc on met à 1
				sensorData.setValue(1.0F);
				ScoopService.getInstance().onSensorDataUpdate(sensorData);
				ScoopService.getInstance().setDeneigementScoop(true);
			}
		}else{
			//si l'évenement n'est pas un B3B on vérifie si c'est du salage
			if(getRfidArretSalage().equals(payload.getEventType())){
				// c'est du salage
				ScoopSensorData sensorData = new ScoopSensorData();
				// The salting code comes from getRfidArretSalage, which reads the version-specific
				// string resource on every call and has a default value, so the equals call never
				// runs on null.
				sensorData.setItem("HW_SALTING_S");
				//c'est un message de terminaison
				if(payload.isTermination()){
					sensorData.setValue(2.0F);
					ScoopService.getInstance().onSensorDataUpdate(sensorData);
					ScoopService.getInstance().setSalageScoop(false);
				}else{
					//EventType de salage et pas de terminaison donc on met à 1 (ON)
					sensorData.setValue(1.0F);
					ScoopService.getInstance().onSensorDataUpdate(sensorData);
					ScoopService.getInstance().setSalageScoop(true);
				}
			}else{
				//on a pas de tag de deneigement ni de salage
				Log.d(LOGCAT,"receptionEvenementVH n'est ni B3B ni B3A");
			}
		}




	}


	/**
	 * Creates an event from a nature code for the current user at the given coordinates, dated
	 * now. The saved event then either opens in the edit screen (modifier true) or is sent to the
	 * Scoop connection. An unknown nature or a missing user only logs warnings and does not throw.
	 */
	public void evenementCreate(String fiche, double x, double y, boolean modifier) throws ScoopException {
		int indice = -1;
		Evenement evenement = null;
		indice = MetierCommun.getIndiceObjetListe(IdentificationControleurFactory.getInstance().getNatures(), fiche);
		if (indice == -1 || IdentificationControleurFactory.getInstance().getUtilisateur() == null) {
			Log.w(LOGCAT, "ficheEvenementCreate indice -1 ? : " +indice);
			Log.w(LOGCAT, "ficheEvenementCreate ou utilisateur null ? ");
		} else {
			// nouvel evenement
			NatureOuRaccourci natureOuRaccourci = IdentificationControleurFactory.getInstance().getNatures().get(indice);
			evenement = new Evenement();
			evenement.setCodeUtilisateur(IdentificationControleurFactory.getInstance().getUtilisateur().getCode());
			if (natureOuRaccourci instanceof RaccourciNature) {
				evenement.setValeurNature(((RaccourciNature)natureOuRaccourci).getNature().extraireValeurs());
				evenement.getValeurNature().getDescription().setIndexSelectionnee(((RaccourciNature)natureOuRaccourci).getIndexDescription());
			} else {
				evenement.setValeurNature(((Nature)natureOuRaccourci).extraireValeurs());
				evenement.getValeurNature().getDescription().setIndexSelectionnee(0);
			}
			evenement.setDateCreation(System.currentTimeMillis());

		}

		if (evenement != null) {
			// Saving comes first, so the edit screen or the Scoop message gets the event with its
			// location and update date already set.
			evenement = localiseEtSauvegarde(evenement, (float)x, (float)y, System.currentTimeMillis());
			if (modifier) {
				ActionUtils.modificationEvenement(PrismApplication.getContext(), evenement);
			}else{
				ScoopService.getInstance().getScoopConnection().addorUpdateMetierEvent(Convert.toScoopMetierEvent(evenement));
			}
			
		} else {
			Log.w(LOGCAT, "ficheEvenementCreate evenement is null");
		}
	}

	/**
	 * Convenience overload that uses the current time as the update date.
	 */
	public Evenement localiseEtSauvegarde(Evenement evenement, float x, float y){
		return localiseEtSauvegarde(evenement, x,y, System.currentTimeMillis());
	}
	
	/**
	 * Turns the point into a two-point localisation whose start and end share the same
	 * coordinates, for example x=2.3, y=48.8 gives X=[2.3, 2.3] and Y=[48.8, 48.8]. Requires
	 * evenement.getLocalisation() to be non-null.
	 */
	public void miseAJourLocalisation(Evenement evenement, float x, float y){
		Position position = new Position();
		position.setX(x);
		position.setY(y);
		float[] xValeurs = new float[2];
		float[] yValeurs = new float[2];
		for (int i = 0; i < 2; i++) {
			xValeurs[i] = position.getX();
			yValeurs[i] = position.getY();
		}
		evenement.getLocalisation().setPositionDebut(position);
		evenement.getLocalisation().setX(xValeurs);
		evenement.getLocalisation().setY(yValeurs);
	}
	
	/**
	 * Sets the location and update date before PrismUtils persists the event, so the saved record
	 * carries both.
	 */
	public Evenement localiseEtSauvegarde(Evenement evenement, float x, float y, long date){
		miseAJourLocalisation(evenement, x, y);
		evenement.setDateMaj(date);		
		PrismUtils.localiseEtSauvegarde(evenement, false);
		return evenement;
	}
	
	/**
	 * Opens the edit screen for a stored event. A null id or an id with no stored event raises
	 * ouvertureFicheEvenementImpossible.
	 */
	public void ficheEvenement(String eventId) throws ScoopException {
		Evenement evenement = null;
		Log.d(LOGCAT, "ficheEvenement eventId : " + eventId);

		if (eventId != null) {
			evenement = PrismUtils.getEvenement(eventId);
		}

		if (evenement == null) {
			throw new ScoopException(
					ScoopException.ScoopError.ouvertureFicheEvenementImpossible);
		}

		ActionUtils.modificationEvenement(PrismApplication.getContext(), evenement);

	}


	/**
	 * Resolves the configured default vehicle code against the identification list and throws
	 * elementPrismInconnu when it is not found.
	 */
	public Vehicule getVehiculeDefaut() throws ScoopException {
		Vehicule r = null;
		String codeVehicule = getCodeVehiculeDefaut();
		int indice = MetierCommun
				.getIndiceObjetListe(IdentificationControleurFactory.getInstance()
						.getVehicules(), codeVehicule);
		if (indice == -1) {
			throw new ScoopException(
					ScoopException.ScoopError.elementPrismInconnu);
		}
		r = IdentificationControleurFactory.getInstance().getVehicules().get(indice);
		return r;
	}

	/**
	 * Same as getVehiculeDefaut but for the configured default user.
	 */
	public Utilisateur getUtilisateurDefaut() throws ScoopException {
		Utilisateur r = null;
		String codeUtilisateur = getCodeUtilisateurDefaut();
		int indice = MetierCommun
				.getIndiceObjetListe(IdentificationControleurFactory.getInstance()
						.getUtilisateurs(), codeUtilisateur);
		if (indice == -1) {
			throw new ScoopException(
					ScoopException.ScoopError.elementPrismInconnu);
		}
		r = IdentificationControleurFactory.getInstance().getUtilisateurs().get(indice);
		return r;
	}

	/**
	 * Unlike the vehicle and user defaults, an unknown circuit code does not throw: it falls back
	 * to MetierCommun.getAucunCircuit().
	 */
	public Circuit getCircuitDefaut() throws ScoopException {
		Circuit r = null;
		String codeCircuit = getCodeCircuitDefaut();
		int indice = MetierCommun
				.getIndiceObjetListe(IdentificationControleurFactory.getInstance()
						.getCircuits(), codeCircuit);
		if (indice == -1) {
			r = MetierCommun.getAucunCircuit();
		} else {
			r = IdentificationControleurFactory.getInstance().getCircuits().get(indice);
		}
		return r;
	}

	/**
	 * The Scoop circuit id, narrowed to int, selects an integer circuit code, which is searched as
	 * a string. For example, id 4 mapped to 12 looks up "12" in the circuit list.
	 */
	public Circuit getCircuit(long circuitScoop) throws ScoopException {
		int indice = -1;
		Circuit r = null;

		if (getCorresCircuit() != null
				&& getCorresCircuit().containsKey((int) circuitScoop)) {
			int codeCircuit = getCorresCircuit().get((int) circuitScoop);
			indice = MetierCommun
					.getIndiceObjetListe(IdentificationControleurFactory
							.getInstance().getCircuits(), String
							.valueOf(codeCircuit));
			if (indice == -1) {
				throw new ScoopException(
						ScoopException.ScoopError.elementPrismInconnu);
			}
			r = IdentificationControleurFactory.getInstance().getCircuits().get(indice);
		} else {
			throw new ScoopException(
					ScoopException.ScoopError.aucuneCorrespondance);
		}
		return r;
	}

	/**
	 * The module code is passed to getIndiceObjetListe as an int, not converted to a string as it
	 * is in getCircuit.
	 */
	public ModuleMetier getModuleMetier(int moduleMetier) throws ScoopException {
		ModuleMetier moduleMetierr = null;
		if (getCorresModuleMetier() != null
				&& getCorresModuleMetier().containsKey(moduleMetier)) {
			int codeMM = getCorresModuleMetier().get(moduleMetier);
			int indice = MetierCommun
					.getIndiceObjetListe(IdentificationControleurFactory
							.getInstance().getModulesMetier(), codeMM);
			if (indice == -1) {
				throw new ScoopException(
						ScoopException.ScoopError.elementPrismInconnu);
			}
			moduleMetierr = IdentificationControleurFactory.getInstance()
					.getModulesMetier().get(indice);
		} else {
			throw new ScoopException(
					ScoopException.ScoopError.aucuneCorrespondance);
		}
		return moduleMetierr;
	}

	/**
	 * Throws aucuneCorrespondance for unmapped event types, which receptionEvenement treats as a
	 * possible RFID tag.
	 */
	public NatureEtDescription getNatureDescription(String eventType) throws ScoopException {
		NatureEtDescription natureDescription = null;
		if (getCorresEvent().containsKey(eventType)) {
			natureDescription = getCorresEvent().get(eventType);
		} else {
			throw new ScoopException(
					ScoopException.ScoopError.aucuneCorrespondance);
		}
		return natureDescription;
	}

	public NatureOuRaccourci getNature(String eventType)  throws ScoopException {
		if (getCorresEvent().containsKey(eventType)) {
			NatureEtDescription natureDescription = getCorresEvent().get(eventType);
			return getNature(natureDescription) ;
		} else {
			throw new ScoopException(
					ScoopException.ScoopError.aucuneCorrespondance);
		}
	}

	/**
	 * Looks up the configured nature code in the identification nature list, which can contain
	 * both plain natures and shortcuts.
	 */
	public NatureOuRaccourci getNature(NatureEtDescription natureDescription)  throws ScoopException {
		NatureOuRaccourci nature = null;
		int indice = -1;
		indice = MetierCommun.getIndiceObjetListe(IdentificationControleurFactory
				.getInstance().getNatures(), natureDescription.getCodeNature());
		if (indice == -1) {
			throw new ScoopException(
					ScoopException.ScoopError.elementPrismInconnu);
		} else {
			nature = IdentificationControleurFactory.getInstance().getNatures().get(indice);
		}
		return nature;

	}

	/**
	 * Queries stored events whose id_reference equals the given id and returns the first match, or
	 * null when the query finds none.
	 */
	public Evenement getEvenementFromId(Context context, String idOpEntite){
		List<EvenementAvecDistance> le = EvenementManagerFactory.getInstance(context).listerEvenements(1, new String[]{"id_reference"},new String[]{idOpEntite}, new String[]{"="});
		return le.size()>0?le.get(0).e:null;
	}

	/**
	 * Fixed title style: white background, dark grey text, size 20 sp.
	 */
	public static void setTitleScoop(TextView tv) {
		tv.setBackgroundColor(Color.WHITE);
		tv.setTextColor(Color.DKGRAY);
		tv.setTextSize(20);
	}

	public static void setButtonScoop(Button button) {
		setButtonScoop(button, true);
	}

	/**
	 * Requires the button's layout params to already be MarginLayoutParams, since they are cast
	 * and reused. When majTaille is true, it sets a height of 150 px and a text size of 25 sp.
	 */
	public static void setButtonScoop(Button button, boolean majTaille) {
		button.setBackgroundResource(R.drawable.btn_background_topbar_normal);
		MarginLayoutParams marginParams = (MarginLayoutParams) button
				.getLayoutParams();
		int margin = 5;
		marginParams.setMargins(margin, margin, margin, margin);
		button.setLayoutParams(marginParams);
		button.setTextColor(Color.DKGRAY);
		if (majTaille) {
			button.setHeight(150);
			button.setTextSize(25);
		}
	}

	// passe l'evenement de la tablette à l'evenement Scoop
	public ScoopEvent toScoopEvent(Evenement ff) {
		ScoopEvent e = null;
		if (getCorresEventType().containsKey(ff.getValeurNature().getCode())) {
			e = new ScoopEvent();
			e.setEventType(getCorresEventType().get(ff.getValeurNature().getCode()));
			e.setTabletId(ff.getIdReference());
			if(ff.getLocalisation().getPositionDebut()!= null){
				e.setLongitude(ff.getLocalisation().getPositionDebut().getX());
				e.setLatitude(ff.getLocalisation().getPositionDebut().getY());
			}
			e.setDetectionTime(timestampUtcToIts(ff.getDateCreation()));
			e.setTermination(ff.isTermine());
		} else {
			Log.e(LOGCAT,"Pas de correspondance pour renvois ScoopEvent : " +ff.getValeurNature().getCode());
		}
		return e;
	}

	/**
	 * Inverse of timestampUtcToIts. For example, a Scoop time of 0 becomes 1072915200000 - 5000 =
	 * 1072915195000 ms UTC.
	 */
	public static long timestampItsToUtc(long itsTimeStamp) {

		long t = itsTimeStamp;
		t += START_OF_2004 - 1000 * LEAP_SECONDS_SINCE_2004;
		return t;
	}

	/**
	 * Subtracts START_OF_2004 and adds 5000 ms, so timestampUtcToIts(timestampItsToUtc(t)) returns
	 * t.
	 */
	public static long timestampUtcToIts(long utctimeStamp) {
		long t = utctimeStamp;
		t += -START_OF_2004 + 1000 * LEAP_SECONDS_SINCE_2004;
		return t;
	}

	public static int getColorText() {
		return Color.GRAY;
	}

	public String getCodeScoopNature(NatureOuRaccourci res) {
		String r = null;

		return r;
	}

	public static String getScoopVersion(){
		return PrismApplication.getContext().getResources().getString(R.string.scoop_version);  
	}

	
	/**
	 * Looks up the string resource named scoop_rfid_arret_en_protection_ followed by the
	 * scoop_version string. getIdentifier returns 0 when no such resource exists, in which case
	 * the built-in default is kept.
	 */
	public static String getRfidArretEnProtection(){
		String version = getScoopVersion();
		String result =  "B2C";
		int id = PrismApplication.getContext().getResources().getIdentifier("scoop_rfid_arret_en_protection_"+version, "string", "com.normetec.prismandroid");
		if(id != 0){
			result = PrismApplication.getContext().getResources().getString(id);
		}
		
		Log.d(LOGCAT,"RFID Arret En protection: " + result+ " -- "+version);
		return result;  
	}
	
	/**
	 * Same resolution as getRfidArretEnProtection, using the scoop_rfid_salage_ prefix. If
	 * scoop_version were "2", the resource name would be scoop_rfid_salage_2.
	 */
	public static String getRfidArretSalage(){
		String version = getScoopVersion();
		String result =  "B3C";
		int id = PrismApplication.getContext().getResources().getIdentifier("scoop_rfid_salage_"+version, "string", "com.normetec.prismandroid");
		
		if(id != 0){
			result = PrismApplication.getContext().getResources().getString(id);
		}
		Log.d(LOGCAT,"RFID Salage: " + result+ " -- "+version);
		return result;
	}
	
	/**
	 * Forwards the synchronisation state to the Scoop connection only while the interface is
	 * active; otherwise the call does nothing.
	 */
	public void informeEtatSynchro(boolean connecte){
		if(ScoopUtils.estInterfaceScoopActivee()){
			ScoopService.getInstance().getScoopConnection().setConnectivityStatus(connecte);
		}
	}

	/**
	 * Stops the mock GPS provider, and the Bluetooth GPS provider only when it is configured,
	 * before ending the identification service and notifying the synchronisation controller. new
	 * Handler() needs a thread with a Looper, such as the main thread.
	 */
	public void prepareExit() {
		Log.d("ScoopService", "prepareExit");
		PrismMockProvider.getInstance().stop();
		if (ConfigurationControleurFactory.getInstance().isGpsBluetoothUtilise()) {
			ExternalGpsProvider.getInstance().stop();
		}
		IdentificationControleurFactory.getInstance().finDeService();
		SynchroControleurFactory.getInstance().applicationVaQuitter(new Handler());
	}
	
}
