// Stand-in for a Parcelable bean of the Scoop tablet app (which cannot be had): a crew member chosen
// in Scoop. Only the members the app calls; the parcel layout is this stand-in's own.
package com.neogls.scooptablette.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ScoopUser implements Parcelable {

	private long id;
	private String nom;
	private String prenom;

	public ScoopUser() {
	}

	private ScoopUser(Parcel in) {
		id = in.readLong();
		nom = in.readString();
		prenom = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(nom);
		dest.writeString(prenom);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ScoopUser> CREATOR = new Creator<ScoopUser>() {
		public ScoopUser createFromParcel(Parcel in) {
			return new ScoopUser(in);
		}

		public ScoopUser[] newArray(int size) {
			return new ScoopUser[size];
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

	public void setPrenom(String prenom) {
		this.prenom = prenom;
	}
}
