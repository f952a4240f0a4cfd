// Stand-in for a Parcelable bean of the Scoop tablet app (which cannot be had): a circuit (round) chosen
// in Scoop. Only the members the app calls; the parcel layout is this stand-in's own.
package com.neogls.scooptablette.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ScoopCircuit implements Parcelable {

	private long id;
	private String nom;

	public ScoopCircuit() {
	}

	private ScoopCircuit(Parcel in) {
		id = in.readLong();
		nom = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(nom);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ScoopCircuit> CREATOR = new Creator<ScoopCircuit>() {
		public ScoopCircuit createFromParcel(Parcel in) {
			return new ScoopCircuit(in);
		}

		public ScoopCircuit[] newArray(int size) {
			return new ScoopCircuit[size];
		}
	};

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}
}
