/*
 * Callback interface for Scoop notifications. They cover session control, vehicle position,
 * created events, activity changes, changes of user, vehicle, circuit and sensor data, pauses, and
 * requests on business events, which are addressed by their id as a string.
 */
package com.normetec.prismandroid.scoop;

import com.neogls.scooptablette.beans.ScoopCircuit;
import com.neogls.scooptablette.beans.ScoopEvent;
import com.neogls.scooptablette.beans.ScoopSensorData;
import com.neogls.scooptablette.beans.ScoopUser;
import com.neogls.scooptablette.beans.ScoopVehicle;
import com.neogls.scooptablette.beans.VehiclePosition;

/**
 * Rappels des notifications reçues de Scoop par ScoopConnectionImpl, sur le thread principal.
 */
public interface ScoopListener {

	public void onDayBookAsked();
	public void onApplicationMustExit();
	public void onKeepAlive(int command);

	public void onVehiclePositionUpdate(VehiclePosition vehiclePosition);
	/**
	 * ouvrirFiche is passed along with the event, so the implementer decides whether to open the
	 * event's form.
	 */
	public void onEventCreated(ScoopEvent event, boolean ouvrirFiche);

	public void onActivityChanged(int activityId);
	/**
	 * Overload with an extra flag. Every implementer must provide both forms.
	 */
	public void onActivityChanged(int activityId, boolean bIgnore);

	public void onUserChanged(ScoopUser scoopUser);
	public void onVehicleChanged(ScoopVehicle scoopVehicle);
	public void onCircuitChanged(ScoopCircuit scoopCircuit);
	public void onSensorDataUpdate(ScoopSensorData sensorData);

	public void onBarreauVHEditAsked();
	public void onPauseBegin(String motif);
	public void onPauseEnd();

	public void onMetierEventEditionAsked(String idEvenement);
	/**
	 * The position arrives as latitude and longitude, while onMetierEventCreateFromScoop takes x
	 * and y.
	 */
	public void onMetierEventPositionEdited(String idEvenement, double latitude, double longitude);
	public void onMetierEventCancellationRequested(String idEvenement);
	public void onMetierEventCreateFromScoop(String idReference, double x, double y, boolean ouvrirFicheEvenement);

	public void onCCHChanged(int cch);
}
