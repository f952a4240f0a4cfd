// Stand-in for a Parcelable bean of the Scoop tablet app (which cannot be had): one line of the day
// book (main courante) that the app sends back to Scoop. Only the members the app calls; the parcel
// layout is this stand-in's own.
package com.neogls.scooptablette.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class DayBookElement implements Parcelable {

	public long date;
	public String valeur;

	public DayBookElement() {
	}

	private DayBookElement(Parcel in) {
		date = in.readLong();
		valeur = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(date);
		dest.writeString(valeur);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<DayBookElement> CREATOR = new Creator<DayBookElement>() {
		public DayBookElement createFromParcel(Parcel in) {
			return new DayBookElement(in);
		}

		public DayBookElement[] newArray(int size) {
			return new DayBookElement[size];
		}
	};
}
