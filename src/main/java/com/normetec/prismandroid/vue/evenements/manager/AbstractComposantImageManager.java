/*
 * Base for fields that collect images. Subclasses store the camera shot and the gallery choice and
 * report the pending photo, and genereNouvellePhoto supplies a file path for each new shot.
 */
package com.normetec.prismandroid.vue.evenements.manager;

import android.app.Activity;
import android.net.Uri;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.service.ressources.RessourcesControleurFactory;
import com.normetec.prismandroid.vue.evenements.ChampEvenementListAdapter;

import java.io.File;

/**
 * Composant qui prend des images par l'appareil photo ou la galerie de l'activité, qui lui rend
 * le résultat (CreerEvenementActivity.onActivityResult).
 */
public abstract class AbstractComposantImageManager extends ComposantManager {

	protected AbstractComposantImageManager(Activity context, ChampEvenementListAdapter adapter, boolean lectureSeule) {
		super(context, adapter, lectureSeule);
	}

	/** Range dans le champ la photo que l'appareil vient de prendre. */
	public abstract void savePhoto();

	public abstract String getPhotoEnCours();

	/** Range dans le champ l'image choisie dans la galerie. */
	public abstract void addPhoto(Uri uri);

	/**
	 * Chemin complet d'un nouveau fichier .jpeg dans le dossier des photos d'évènements, que le
	 * FileProvider partage avec l'appareil photo.
	 */
	protected String genereNouvellePhoto() {
		String dossier = RessourcesControleurFactory.getInstance().getCheminRepertoirePhotoEvenements();
		// Adds the separator when it is missing, so the folder and the file name never run
		// together.
		if (!dossier.endsWith(File.separator)) {
			dossier = dossier + File.separator;
		}
		MetierCommun.verifierChemin(dossier);
		// The name is the current time in milliseconds plus .jpeg, so names differ only from one
		// millisecond to the next.
		return dossier + System.currentTimeMillis() + ".jpeg";
	}
}
