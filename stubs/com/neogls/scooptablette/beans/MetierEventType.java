// Stand-in for a Parcelable bean of the Scoop tablet app (which cannot be had): an event type that
// the app offers in Scoop (code, icon, label, order, Scoop reference). Only the members the app
// calls; the parcel layout is this stand-in's own.
package com.neogls.scooptablette.beans;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class MetierEventType implements Parcelable {

	private String id;
	private Bitmap icon;
	private String text;
	private int ordre;
	private String refId;

	public MetierEventType() {
	}

	private MetierEventType(Parcel in) {
		id = in.readString();
		icon = in.readParcelable(Bitmap.class.getClassLoader());
		text = in.readString();
		ordre = in.readInt();
		refId = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeParcelable(icon, flags);
		dest.writeString(text);
		dest.writeInt(ordre);
		dest.writeString(refId);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<MetierEventType> CREATOR = new Creator<MetierEventType>() {
		public MetierEventType createFromParcel(Parcel in) {
			return new MetierEventType(in);
		}

		public MetierEventType[] newArray(int size) {
			return new MetierEventType[size];
		}
	};

	public void setId(String id) {
		this.id = id;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setOrdre(int ordre) {
		this.ordre = ordre;
	}

	public String getRefId() {
		return refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}
}
