// Stand-in for a Parcelable bean of the Scoop tablet app (which cannot be had): one reading of the
// vehicle's sensors as Scoop relays it (item name such as HW_SALTING_S, value). Only the members the
// app calls; the parcel layout is this stand-in's own.
package com.neogls.scooptablette.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ScoopSensorData implements Parcelable {

	private String item;
	private float value;

	public ScoopSensorData() {
	}

	private ScoopSensorData(Parcel in) {
		item = in.readString();
		value = in.readFloat();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(item);
		dest.writeFloat(value);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ScoopSensorData> CREATOR = new Creator<ScoopSensorData>() {
		public ScoopSensorData createFromParcel(Parcel in) {
			return new ScoopSensorData(in);
		}

		public ScoopSensorData[] newArray(int size) {
			return new ScoopSensorData[size];
		}
	};

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}
}
