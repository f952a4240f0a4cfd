/*
 * Converts between Prism model objects and Scoop tablet beans through static methods that keep no
 * state of their own. The fromScoop overloads resolve a Scoop id to its Prism object through
 * ScoopUtils.instanceOf() and return null when a ScoopException is thrown. The other methods build
 * Scoop beans: nature types get a reference id from the ScoopUtils event correspondence map, and
 * event fields are translated through the ScoopUtils correspondence tables. Fields that fail to
 * translate fall back to sentinel values.
 */
package com.normetec.prismandroid.scoop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.normetec.prismandroid.model.Circuit;
import com.normetec.prismandroid.model.ModuleMetier;
import com.normetec.prismandroid.model.Utilisateur;
import com.normetec.prismandroid.model.Vehicule;
import com.normetec.prismandroid.model.echanges.MainCouranteReponse;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.NatureEtDescription;
import com.normetec.prismandroid.model.evenements.NatureOuRaccourci;
import com.normetec.prismandroid.model.evenements.RaccourciNature;
import com.normetec.prismandroid.service.ressources.RessourcesControleurFactory;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.neogls.scooptablette.beans.DayBookElement;
import com.neogls.scooptablette.beans.MetierEvent;
import com.neogls.scooptablette.beans.MetierEventType;
import com.neogls.scooptablette.beans.PauseCause;
import com.neogls.scooptablette.beans.PrismPause;
import com.neogls.scooptablette.beans.ScoopCircuit;
import com.neogls.scooptablette.beans.ScoopEvent;
import com.neogls.scooptablette.beans.ScoopUser;
import com.neogls.scooptablette.beans.ScoopVehicle;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class Convert {

	private static final String LOGCAT_TAG = "ScoopConvert";

	/**
	 * A null user gives null without a lookup. Only the user id is used, and the Prism object
	 * comes from the ScoopUtils correspondence.
	 */
	public static Utilisateur fromScoop(ScoopUser scoopUser) {
		if (scoopUser == null)
			return null;
		try {
			return ScoopUtils.instanceOf().getUtilisateur(scoopUser.getId());
		} catch (ScoopException se) {
			// Only these two error kinds are logged. Any other ScoopError still ends in a null
			// return, but without a log line.
			if (se.getScoopError().equals(ScoopException.ScoopError.aucuneCorrespondance)) {
				Log.e(LOGCAT_TAG, "Aucune correspondance Utilisateur pour " + scoopUser.getId());
			}else if(se.getScoopError().equals(ScoopException.ScoopError.elementPrismInconnu)){
				Log.e(LOGCAT_TAG, "Element PrismInconnu");
			}
			return null;
		}
	}
	
	/**
	 * Same lookup-and-null pattern as the user overload, keyed on the circuit id.
	 */
	public static Circuit fromScoop(ScoopCircuit scoopCircuit) {
		if (scoopCircuit == null)
			return null;
		try {
			return ScoopUtils.instanceOf().getCircuit(scoopCircuit.getId());
		} catch (ScoopException se) {
			if (se.getScoopError().equals(ScoopException.ScoopError.aucuneCorrespondance)) {
				Log.e(LOGCAT_TAG, "Aucune correspondance Circuit pour " + scoopCircuit.getId());
			}else if(se.getScoopError().equals(ScoopException.ScoopError.elementPrismInconnu)){
				Log.e(LOGCAT_TAG, "Element PrismInconnu");
			}
			return null;
		}
	}
	
	/**
	 * Same pattern again, keyed on the vehicle id.
	 */
	public static Vehicule fromScoop(ScoopVehicle scoopVehicle) {
		if(scoopVehicle== null) return null;
		try {
			return ScoopUtils.instanceOf().getVehicule(scoopVehicle.getId());
		} catch (ScoopException se) {
			if (se.getScoopError().equals(ScoopException.ScoopError.aucuneCorrespondance)) {
				Log.e(LOGCAT_TAG, "Aucune correspondance Vehicule pour " + scoopVehicle.getId());
			}else if(se.getScoopError().equals(ScoopException.ScoopError.elementPrismInconnu)){
				Log.e(LOGCAT_TAG, "Element PrismInconnu");
			}
			return null;
		}
	}
	
	/**
	 * The id is a primitive, so there is no null guard. A failed lookup is reported only through
	 * the log and a null return.
	 */
	public static ModuleMetier fromScoop(int activityId){
		try {
			return ScoopUtils.instanceOf().getModuleMetier(activityId);
		} catch (ScoopException se) {
			if (se.getScoopError().equals(ScoopException.ScoopError.aucuneCorrespondance)) {
				Log.e(LOGCAT_TAG, "Aucune correspondance ModuleMetier pour " + activityId);
			}else if(se.getScoopError().equals(ScoopException.ScoopError.elementPrismInconnu)){
				Log.e(LOGCAT_TAG, "Element PrismInconnu");
			}
			return null;
		}
	}
	
	/**
	 * The nature must be non-null because it is read before any type test. The Bitmap cast assumes
	 * the resource controller returns a Bitmap for the nature image.
	 */
	public static MetierEventType toScoop(NatureOuRaccourci nature) {
		MetierEventType scMet = new MetierEventType();
		scMet.setId(nature.getCode());
		scMet.setIcon((Bitmap) RessourcesControleurFactory.getInstance()
				.getNatureImage(nature));
		scMet.setText(nature.getLabel());
		if (nature instanceof Nature) {
			Log.d(LOGCAT_TAG, "Nature: " + nature.getCode());
			Nature n = (Nature) nature;
			scMet.setOrdre(n.getIndice());
			// Only a nature with exactly one description value can receive a reference id. With
			// zero or several values it gets an empty string.
			if (n.getDescription().getValeurs().size() == 1) {
				Log.d(LOGCAT_TAG, "Nature avec une seule description:" + n.getDescription().getValeurs().get(0));
				Set<Map.Entry<String, NatureEtDescription>> corresevent = ScoopUtils
						.instanceOf().getCorresEvent().entrySet();
				NatureEtDescription natdesc = new NatureEtDescription(
						n.getCode(), n.getDescription().getValeurs().get(0));
				// This match compares only the nature code and ignores the description held in
				// natdesc. The first matching key wins. Each non-matching entry resets the id to
				// "", so a search with no match ends at "". An empty map leaves the bean's default
				// id untouched.
				for (Map.Entry<String, NatureEtDescription> entry : corresevent) {
					if (entry.getValue().getCodeNature()
							.equals(natdesc.getCodeNature())) {
						scMet.setRefId(entry.getKey());
						break;
					}else{
						scMet.setRefId("");
					}
				}
			} else {
				scMet.setRefId("");
			}
		} else if (nature instanceof RaccourciNature) {
			Log.d(LOGCAT_TAG, "Raccourci nature: " + nature.getCode());
			RaccourciNature n = (RaccourciNature) nature;
			// The shortcut's description index must be within the nature's description values, or
			// get() throws before any id is set.
			int rankdesc = n.getIndexDescription();
			scMet.setOrdre(n.getNature().getIndice());
			NatureEtDescription natdesc = new NatureEtDescription(
					n.getCode(), n.getNature().getDescription().getValeurs()
							.get(n.getIndexDescription()));
			Set<Map.Entry<String, NatureEtDescription>> corresevent = ScoopUtils
					.instanceOf().getCorresEvent().entrySet();
			for (Map.Entry<String, NatureEtDescription> entry : corresevent) {
				// Here the whole NatureEtDescription is compared, so both the shortcut code and
				// the chosen description must match the map value.
				if (entry.getValue().equals(natdesc)) {
					scMet.setRefId(entry.getKey());
					break;
				}else{
					scMet.setRefId("");
				}
			}
		} else {
			// A type that is neither Nature nor RaccourciNature gets no correspondence lookup.
			scMet.setRefId("");
		}
		Log.d(LOGCAT_TAG, "REFID: " + scMet.getRefId());
		return scMet;
	}

	public static ScoopEvent toScoopEvent(Evenement evenement) {
		return ScoopUtils.instanceOf().toScoopEvent(evenement);
	}
	
	/**
	 * Id and tablet id both take the event's reference id. The event's location and nature value
	 * must be non-null.
	 */
	public static MetierEvent toScoopMetierEvent(Evenement evenement){
		
		MetierEvent me=new MetierEvent();
		me.setId(evenement.getIdReference());
		me.setTabletId(evenement.getIdReference());
		// Only the first Y value becomes the latitude and the first X value the longitude. Each is
		// set only when its array is non-empty.
		if(evenement.getLocalisation().getY().length > 0)
			me.setLatitude(evenement.getLocalisation().getY()[0]);
		if(evenement.getLocalisation().getX().length > 0)
			me.setLongitude(evenement.getLocalisation().getX()[0]);
		me.setType(evenement.getValeurNature().getCode());
		me.setTermination(evenement.isTermine());
		
		Nature n = PrismUtils.getNature(evenement);
	
		// Any exception from reading the field or from the lookup leaves -2 as the lane position.
		try{
			me.setLanePosition(ScoopUtils.corresLanePosition.get(PrismUtils.getChampEvenement(n, evenement, "lanePosition")));
		}catch(Exception e){
			me.setLanePosition(-2);
		}
		try{
		// Any failure here gives -1 for the hard shoulder status.
		me.setHardShoulderStatus(ScoopUtils.corresHardShoulderStatus.get(PrismUtils.getChampEvenement(n, evenement, "hardShoulderStatus")));
		}catch(Exception e){
			me.setHardShoulderStatus(-1);
		}
		// reste vrai tant qu'aucun statut de voie n'a ete ajoute
		boolean fermeture=true;
		String driving="";
		// One digit string is built per lane-status field. For example, fields mapping to 1, then
		// 0, then -1 give "10", because -1 ends the loop. A field that throws, for instance one
		// with no entry in the table, is skipped and the loop goes on.
		for(String s : ScoopUtils.drivingLaneStatusList.values()){
			try{
				int i = ScoopUtils.corresDrivingLaneStatus.get(PrismUtils.getChampEvenement(n, evenement, s));
				// A -1 stops collecting. If it comes first, nothing has been added and fermeture
				// stays true.
				if(i==-1){
					break;
				}else {
					fermeture = false;
					try{
						driving += i;
					}catch(Exception e){
					}
				}
			}catch(Exception e){
			}
		}
		try{
			// When no lane status was collected, the bean gets null instead of an empty string.
			if(fermeture){
				me.setDrivingLaneStatus(null);
			}else{
				Log.d(LOGCAT_TAG, "setDrivingLaneStatus : "+driving);
				me.setDrivingLaneStatus(driving);
			}
		}catch(Exception e){
		}
		try{
			// The field is parsed as a Double and truncated. For example, "50.0" gives 50, while
			// "20" falls below 30 and gives -1, as does text that fails to parse.
			if(new Double(PrismUtils.getChampEvenement(n, evenement, "speedLimit")).intValue()<30)
				me.setSpeedLimit(-1);
			else me.setSpeedLimit(new Double(PrismUtils.getChampEvenement(n, evenement, "speedLimit")).intValue());
		}catch(Exception e){
			me.setSpeedLimit(-1);
		}
		try{
			// Unmapped or unreadable traffic-flow values fall back to -1.
			me.setTrafficFlowRule(ScoopUtils.corresTraficFlowRules.get(PrismUtils.getChampEvenement(n, evenement, "trafficFlowRule")));
		}catch(Exception e){
			me.setTrafficFlowRule(-1);
		}
		return me;
	}
	
	/**
	 * The pause image is found by its name among the app package's drawable resources and decoded
	 * into a Bitmap. The id and tag are copied as they are.
	 */
	public static PauseCause toScoop(PrismPause prismPause,Context context){
		PauseCause pauseCause=new PauseCause();
		pauseCause.setId(prismPause.getId());
		pauseCause.setImage(
				BitmapFactory.decodeResource(context.getResources(), 
						context.getResources().getIdentifier(prismPause.getImageName(), 
								"drawable", context.getPackageName())));
		pauseCause.setName(prismPause.getTag());
		return pauseCause;
	}
	
	/**
	 * A null response or null values give an empty list. Otherwise each entry's date and valeur
	 * are copied in order into a new DayBookElement.
	 */
	public static ArrayList<DayBookElement> convertMainCouranteRepsone(MainCouranteReponse prismMainCourante) {
		ArrayList<DayBookElement> dayBook = new ArrayList<DayBookElement>();
		
		if ( prismMainCourante != null && prismMainCourante.getValeurs() != null){
			for ( MainCouranteReponse.EntreeDeMainCourante mciEntry :  prismMainCourante.getValeurs()){
				DayBookElement dbElement =new DayBookElement();
				dbElement.date = mciEntry.date;
				dbElement.valeur = mciEntry.valeur;
				dayBook.add(dbElement);
			}
		}
		return dayBook;
	}
}
