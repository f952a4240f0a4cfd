// Stand-in for a Parcelable bean of the Scoop tablet app (which cannot be had): an event recorded
// in Scoop (type, tablet id, ITS detection time, position, end flag, lane data). Only the members
// the app calls, and the setters of the lane data that Scoop fills; the parcel layout is this
// stand-in's own.
package com.neogls.scooptablette.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ScoopEvent implements Parcelable {

	private String eventType;
	private String tabletId;
	private long detectionTime;
	private double latitude;
	private double longitude;
	private boolean termination;
	private int lanePosition;
	private int hardShoulderStatus;
	private int trafficFlowRule;
	private int speedLimit;
	private String drivingLaneStatus;

	public ScoopEvent() {
	}

	private ScoopEvent(Parcel in) {
		eventType = in.readString();
		tabletId = in.readString();
		detectionTime = in.readLong();
		latitude = in.readDouble();
		longitude = in.readDouble();
		termination = in.readInt() == 1;
		lanePosition = in.readInt();
		hardShoulderStatus = in.readInt();
		trafficFlowRule = in.readInt();
		speedLimit = in.readInt();
		drivingLaneStatus = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(eventType);
		dest.writeString(tabletId);
		dest.writeLong(detectionTime);
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
		dest.writeInt(termination ? 1 : 0);
		dest.writeInt(lanePosition);
		dest.writeInt(hardShoulderStatus);
		dest.writeInt(trafficFlowRule);
		dest.writeInt(speedLimit);
		dest.writeString(drivingLaneStatus);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ScoopEvent> CREATOR = new Creator<ScoopEvent>() {
		public ScoopEvent createFromParcel(Parcel in) {
			return new ScoopEvent(in);
		}

		public ScoopEvent[] newArray(int size) {
			return new ScoopEvent[size];
		}
	};

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public String getTabletId() {
		return tabletId;
	}

	public void setTabletId(String tabletId) {
		this.tabletId = tabletId;
	}

	/** Date de détection en temps ITS (millisecondes depuis 2004). */
	public long getDetectionTime() {
		return detectionTime;
	}

	public void setDetectionTime(long detectionTime) {
		this.detectionTime = detectionTime;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(float latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(float longitude) {
		this.longitude = longitude;
	}

	public boolean isTermination() {
		return termination;
	}

	public void setTermination(boolean termination) {
		this.termination = termination;
	}

	public int getLanePosition() {
		return lanePosition;
	}

	public void setLanePosition(int lanePosition) {
		this.lanePosition = lanePosition;
	}

	public int getHardShoulderStatus() {
		return hardShoulderStatus;
	}

	public void setHardShoulderStatus(int hardShoulderStatus) {
		this.hardShoulderStatus = hardShoulderStatus;
	}

	public int getTrafficFlowRule() {
		return trafficFlowRule;
	}

	public void setTrafficFlowRule(int trafficFlowRule) {
		this.trafficFlowRule = trafficFlowRule;
	}

	public int getSpeedLimit() {
		return speedLimit;
	}

	public void setSpeedLimit(int speedLimit) {
		this.speedLimit = speedLimit;
	}

	/** Un caractère par voie, '1' pour une voie fermée. */
	public String getDrivingLaneStatus() {
		return drivingLaneStatus;
	}

	public void setDrivingLaneStatus(String drivingLaneStatus) {
		this.drivingLaneStatus = drivingLaneStatus;
	}
}
