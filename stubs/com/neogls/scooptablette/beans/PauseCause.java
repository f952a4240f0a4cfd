// Stand-in for a Parcelable bean of the Scoop tablet app (which cannot be had): a pause cause that
// Scoop offers to its crew (id, image, name). Only the members the app calls; the parcel layout is
// this stand-in's own.
package com.neogls.scooptablette.beans;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class PauseCause implements Parcelable {

	private String id;
	private Bitmap image;
	private String name;

	public PauseCause() {
	}

	private PauseCause(Parcel in) {
		id = in.readString();
		image = in.readParcelable(Bitmap.class.getClassLoader());
		name = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeParcelable(image, flags);
		dest.writeString(name);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<PauseCause> CREATOR = new Creator<PauseCause>() {
		public PauseCause createFromParcel(Parcel in) {
			return new PauseCause(in);
		}

		public PauseCause[] newArray(int size) {
			return new PauseCause[size];
		}
	};

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setName(String name) {
		this.name = name;
	}
}
