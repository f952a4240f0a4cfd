// Stand-in for a Parcelable bean of the Scoop tablet app (which cannot be had): a vehicle chosen
// in Scoop. Only the members the app calls; the parcel layout is this stand-in's own.
package com.neogls.scooptablette.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ScoopVehicle implements Parcelable {

	private long id;
	private String nom;
	private String immatriculation;

	public ScoopVehicle() {
	}

	private ScoopVehicle(Parcel in) {
		id = in.readLong();
		nom = in.readString();
		immatriculation = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(nom);
		dest.writeString(immatriculation);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ScoopVehicle> CREATOR = new Creator<ScoopVehicle>() {
		public ScoopVehicle createFromParcel(Parcel in) {
			return new ScoopVehicle(in);
		}

		public ScoopVehicle[] newArray(int size) {
			return new ScoopVehicle[size];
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

	public void setImmatriculation(String immatriculation) {
		this.immatriculation = immatriculation;
	}
}
