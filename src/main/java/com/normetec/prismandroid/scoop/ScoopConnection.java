/*
 * Declares the operations the Prism side uses to drive a Scoop display: connect and disconnect,
 * push events, event types, pauses and the day book, report connectivity, saturation and
 * shadow-zone states, and read back the current user, circuit, vehicle, activity and events. It
 * contains only signatures, so call order and threading depend on each implementation.
 */
package com.normetec.prismandroid.scoop;

import com.neogls.scooptablette.beans.DayBookElement;
import com.neogls.scooptablette.beans.MetierEvent;
import com.neogls.scooptablette.beans.MetierEventType;
import com.neogls.scooptablette.beans.PauseCause;
import com.neogls.scooptablette.beans.ScoopCircuit;
import com.neogls.scooptablette.beans.ScoopEvent;
import com.neogls.scooptablette.beans.ScoopUser;
import com.neogls.scooptablette.beans.ScoopVehicle;

import java.util.ArrayList;
import java.util.List;

public interface ScoopConnection {
	
	public void connect();

	/**
	 * The whole event list can be replaced at once, or single events can be added, updated or
	 * removed by id.
	 */
	public void setMetierEventsList(ArrayList<MetierEvent> events);
	public void addorUpdateMetierEvent(MetierEvent event);
	public void removeMetierEvents(String id);
	public void setMetierEventsType(ArrayList<MetierEventType> events);
	public List<ScoopEvent> getCurrentEvents();
	public void setConnectivityStatus(boolean status);
	public void setDayBook(ArrayList<DayBookElement> dayBook);

	public ScoopCircuit getCurrentCircuit();
	public ScoopUser getCurrentUser();
	public ScoopVehicle getCurrentVehicle();
	
	public void setPauseList(ArrayList<PauseCause> listOfPauses);
	public void sendMetierEventsList();
	public void setCCHChanged(String cch);
	public void setSaturationStatus(boolean status,boolean balise);
	public void disconnect();
	/**
	 * This overload takes a module id, while the other sendMetierEventsList takes no argument.
	 */
	public void sendMetierEventsList(int moduleId);
	public void setTronconsVHDisplay(boolean b);
	public void setShadowZone(boolean status,int leftPosInPercent,boolean onRight,int width);
	public int getCurrentActivity();
	public void setActivityDayBookEnabled(boolean b);
}
