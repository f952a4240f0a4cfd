// Stand-in for a Parcelable bean of the Scoop tablet app (which cannot be had): an app event as
// shown on Scoop's map and list. Only the members the app calls; the parcel layout is this
// stand-in's own.
package com.neogls.scooptablette.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class MetierEvent implements Parcelable {

	private String id;
	private String tabletId;
	private float latitude;
	private float longitude;
	private String type;
	private boolean termination;
	private int lanePosition;
	private int hardShoulderStatus;
	private String drivingLaneStatus;
	private int speedLimit;
	private int trafficFlowRule;

	public MetierEvent() {
	}

	private MetierEvent(Parcel in) {
		id = in.readString();
		tabletId = in.readString();
		latitude = in.readFloat();
		longitude = in.readFloat();
		type = in.readString();
		termination = in.readInt() == 1;
		lanePosition = in.readInt();
		hardShoulderStatus = in.readInt();
		drivingLaneStatus = in.readString();
		speedLimit = in.readInt();
		trafficFlowRule = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(tabletId);
		dest.writeFloat(latitude);
		dest.writeFloat(longitude);
		dest.writeString(type);
		dest.writeInt(termination ? 1 : 0);
		dest.writeInt(lanePosition);
		dest.writeInt(hardShoulderStatus);
		dest.writeString(drivingLaneStatus);
		dest.writeInt(speedLimit);
		dest.writeInt(trafficFlowRule);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<MetierEvent> CREATOR = new Creator<MetierEvent>() {
		public MetierEvent createFromParcel(Parcel in) {
			return new MetierEvent(in);
		}

		public MetierEvent[] newArray(int size) {
			return new MetierEvent[size];
		}
	};

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTabletId() {
		return tabletId;
	}

	public void setTabletId(String tabletId) {
		this.tabletId = tabletId;
	}

	public void setLatitude(float latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(float longitude) {
		this.longitude = longitude;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTermination(boolean termination) {
		this.termination = termination;
	}

	public void setLanePosition(int lanePosition) {
		this.lanePosition = lanePosition;
	}

	public void setHardShoulderStatus(int hardShoulderStatus) {
		this.hardShoulderStatus = hardShoulderStatus;
	}

	public void setDrivingLaneStatus(String drivingLaneStatus) {
		this.drivingLaneStatus = drivingLaneStatus;
	}

	public void setSpeedLimit(int speedLimit) {
		this.speedLimit = speedLimit;
	}

	public void setTrafficFlowRule(int trafficFlowRule) {
		this.trafficFlowRule = trafficFlowRule;
	}
}
