/*
 * Abstract base that stores an item's int type code, to be compared against TYPE_FILE.
 */
package com.normetec.prismcentral.beans.onedrive;

/**
 * Élément d'un listage OneDrive : fichier ou dossier.
 */
public abstract class PrismOneDriveItem {

	public static final int TYPE_FILE = 0;
	/**
	 * Starts at 0, which equals TYPE_FILE, so an item reads as a file until setType changes it.
	 */
	private int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
