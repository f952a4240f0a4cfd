// Stand-in for a Parcelable bean of the Scoop tablet app (which cannot be had): the vehicle's
// position as Scoop's GPS gives it (degrees WGS84, speed, heading). Only the members the app calls,
// and the constructor Scoop builds it with; the parcel layout is this stand-in's own.
package com.neogls.scooptablette.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class VehiclePosition implements Parcelable {

	private double lat;
	private double lon;
	private float speed;
	private float heading;

	public VehiclePosition(double lat, double lon, float speed, float heading) {
		this.lat = lat;
		this.lon = lon;
		this.speed = speed;
		this.heading = heading;
	}

	private VehiclePosition(Parcel in) {
		this(in.readDouble(), in.readDouble(), in.readFloat(), in.readFloat());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(lat);
		dest.writeDouble(lon);
		dest.writeFloat(speed);
		dest.writeFloat(heading);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<VehiclePosition> CREATOR = new Creator<VehiclePosition>() {
		public VehiclePosition createFromParcel(Parcel in) {
			return new VehiclePosition(in);
		}

		public VehiclePosition[] newArray(int size) {
			return new VehiclePosition[size];
		}
	};

	public double getLat() {
		return lat;
	}

	public double getLon() {
		return lon;
	}

	public float getSpeed() {
		return speed;
	}

	public float getHeading() {
		return heading;
	}

	@Override
	public String toString() {
		return "lat=" + lat + " lon=" + lon + " speed=" + speed + " heading=" + heading;
	}
}
