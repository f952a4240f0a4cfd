// Stand-in for a Parcelable bean of the Scoop tablet app (which cannot be had): the sensitive zones
// (shadow zones) beside the vehicle, left and right: inside or not, and the distance in metres. Only
// the members the app calls; the parcel layout is this stand-in's own.
package com.neogls.scooptablette.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ScoopShadowZone implements Parcelable {

	private boolean leftInside;
	private int leftDistance;
	private boolean rightInside;
	private int rightDistance;

	public ScoopShadowZone(boolean leftInside, int leftDistance, boolean rightInside, int rightDistance) {
		this.leftInside = leftInside;
		this.leftDistance = leftDistance;
		this.rightInside = rightInside;
		this.rightDistance = rightDistance;
	}

	private ScoopShadowZone(Parcel in) {
		this(in.readInt() == 1, in.readInt(), in.readInt() == 1, in.readInt());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(leftInside ? 1 : 0);
		dest.writeInt(leftDistance);
		dest.writeInt(rightInside ? 1 : 0);
		dest.writeInt(rightDistance);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ScoopShadowZone> CREATOR = new Creator<ScoopShadowZone>() {
		public ScoopShadowZone createFromParcel(Parcel in) {
			return new ScoopShadowZone(in);
		}

		public ScoopShadowZone[] newArray(int size) {
			return new ScoopShadowZone[size];
		}
	};
}
