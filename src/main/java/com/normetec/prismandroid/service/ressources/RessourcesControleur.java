/*
 * Builds the storage paths under a "prism" folder of the system storage root, each passed through
 * MetierCommun.verifierChemin before it is returned. The temporary and photo folders are built on
 * top of getCheminRepertoireStockage, so the root is checked again whenever a child path is asked
 * for. Image getters decode PNG files from that folder and fall back to the app icon, and
 * compressPhoto rewrites a photo file in place.
 */
package com.normetec.prismandroid.service.ressources;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.evenements.NatureOuRaccourci;
import com.normetec.prismandroid.vue.util.PrismUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Dossiers de stockage de l'application et images (natures, logo). Tous les chemins de dossier
 * finissent par un séparateur.
 */
public class RessourcesControleur {

	private static final String DOSSIER_PRISM = "prism";
	private static final String DOSSIER_TEMPORAIRE = "tmp";
	private static final String DOSSIER_PHOTOS = "photos";
	/** Images des natures : natures/<code>.png dans le dossier de stockage */
	private static final String DOSSIER_NATURES = "natures";

	RessourcesControleur() {
	}

	/**
	 * Every folder getter returns through here, so the path check runs on each call rather than
	 * once.
	 */
	private static String dossier(String chemin) {
		MetierCommun.verifierChemin(chemin);
		return chemin;
	}

	public String getCheminRepertoireStockage() {
		return dossier(PrismUtils.getCheminStockageSystem() + File.separator + DOSSIER_PRISM + File.separator);
	}

	public String getCheminRepertoireTemporaire() {
		return dossier(getCheminRepertoireStockage() + DOSSIER_TEMPORAIRE + File.separator);
	}

	public String getCheminRepertoirePhotoEvenements() {
		return dossier(getCheminRepertoireStockage() + DOSSIER_PHOTOS + File.separator);
	}

	/**
	 * Image de la nature (natures/<code>.png du dossier de stockage), sinon l'icône de
	 * l'application.
	 */
	public Bitmap getNatureImage(NatureOuRaccourci nature) {
		Bitmap image = null;
		if (nature != null) {
			// A null nature skips decoding. BitmapFactory.decodeFile returns null for a missing or
			// unreadable file, and that case also ends on the default icon.
			image = BitmapFactory.decodeFile(getCheminRepertoireStockage() + DOSSIER_NATURES + File.separator
					+ nature.getCode() + ".png");
		}
		return image != null ? image : imageParDefaut();
	}

	/**
	 * Logo de la zone routière (logo_<zone>.png du dossier de stockage), sinon l'icône de
	 * l'application.
	 */
	public Bitmap getLogo(String zone) {
		Bitmap logo = BitmapFactory.decodeFile(getCheminRepertoireStockage() + "logo_" + zone + ".png");
		return logo != null ? logo : imageParDefaut();
	}

	private static Bitmap imageParDefaut() {
		return BitmapFactory.decodeResource(PrismApplication.getContext().getResources(), R.drawable.ico);
	}

	/**
	 * Réduit la photo à la largeur donnée (si elle est plus large) et la réenregistre en JPEG de
	 * la qualité donnée, à la place du fichier.
	 */
	public void compressPhoto(File photo, int largeur, int qualite) throws IOException {
		Bitmap image = BitmapFactory.decodeFile(photo.getAbsolutePath());
		if (image == null) {
			throw new IOException("Photo illisible : " + photo);
		}
		// Only shrinks an image, never enlarges it, and a largeur of 0 or less keeps the original
		// size.
		if (largeur > 0 && image.getWidth() > largeur) {
			// Keeps the aspect ratio with integer math: 4000×3000 at largeur 1600 gives 3000 ×
			// 1600 / 4000 = 1200. Math.max keeps a very flat image from reaching a height of 0.
			int hauteur = Math.max(1, image.getHeight() * largeur / image.getWidth());
			image = Bitmap.createScaledBitmap(image, largeur, hauteur, true);
		}
		// Opening the stream truncates the original file, which is safe here only because the
		// bitmap is already fully decoded in memory.
		OutputStream os = new FileOutputStream(photo);
		try {
			image.compress(Bitmap.CompressFormat.JPEG, qualite, os);
		} finally {
			os.close();
		}
	}

	/**
	 * Supprime une photo, donnée par son chemin dans le dossier des photos des évènements.
	 */
	public void supprimerPhoto(String chemin) {
		// chemin is relative to the event photo folder; the boolean result of delete is ignored,
		// so a missing file passes silently.
		new File(getCheminRepertoirePhotoEvenements() + chemin).delete();
	}
}
