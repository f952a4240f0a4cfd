// Stand-in for a bean of the Scoop tablet app's library (which cannot be had): a pause cause of the
// app's configuration (mce.pause.liste), handed to Scoop as a PauseCause. Not Parcelable: it stays
// in the app. Only the members the app calls, and a constructor for whoever reads that list.
package com.neogls.scooptablette.beans;

public class PrismPause {

	private String id;
	private String tag;
	private String imageName;

	public PrismPause(String id, String tag, String imageName) {
		this.id = id;
		this.tag = tag;
		this.imageName = imageName;
	}

	public String getId() {
		return id;
	}

	/** Nom du drawable de l'image de la pause. */
	public String getImageName() {
		return imageName;
	}

	/** Libellé de la pause. */
	public String getTag() {
		return tag;
	}
}
