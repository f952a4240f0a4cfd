/*
 * Maps grid positions to photo file names, shifting every index by one when the add button takes
 * position 0. Each cell is a new ImageView, 160 dp square, showing the add image, the decoded
 * photo, or an error image when loading fails.
 */
package com.normetec.prismandroid.vue.evenements;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.service.ressources.RessourcesControleurFactory;

import java.util.List;

/**
 * Galerie des photos d'un évènement, par nom de fichier dans le dossier des photos de
 * l'évènement ; avec boutonAjout, la position 0 est la vignette "ajouter une photo".
 */
public class PhotoAdapter extends BaseAdapter {
	private Activity mContext;
	private Evenement evenement;
	private List<String> photos;
	private boolean boutonAjout;

	public PhotoAdapter(Activity c, Evenement evenement, List<String> photos, boolean boutonAjout) {
		mContext = c;
		this.evenement = evenement;
		this.photos = photos;
		this.boutonAjout = boutonAjout;
	}

	public int getCount() {
		return photos.size() + (boutonAjout ? 1 : 0);
	}

	public Object getItem(int position) {
		int indexPhoto = position - (boutonAjout ? 1 : 0);
		// With the add button, position 0 gives index -1 and so null, and position 3 gives
		// photos.get(2).
		return indexPhoto < 0 ? null : photos.get(indexPhoto);
	}

	public long getItemId(int position) {
		// The add cell gets id -1, so the ids of the other cells equal their photo indexes.
		return position - (boutonAjout ? 1 : 0);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView i = new ImageView(mContext);
		int indexPhoto = position - (boutonAjout ? 1 : 0);

		if (indexPhoto < 0) {
			i.setImageResource(R.drawable.ajouterphoto);
		} else {
			try {
				// The file name is appended to the event's own photo folder, which is derived from
				// the shared photo directory.
				String chemin = MetierCommun.getCheminPhotosEvenement(RessourcesControleurFactory.getInstance()
						.getCheminRepertoirePhotoEvenements(), evenement) + photos.get(indexPhoto);
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Decodes at a quarter of the width and height before scaling to 150 by 150, which
				// keeps the memory used per cell low.
				options.inSampleSize = 4;
				i.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeFile(chemin, options), 150, 150, false));
			} catch (Exception e) {
				// Any exception while building the path, decoding or scaling is logged and
				// replaced by the error image, so one bad file does not break the grid.
				Log.e("photosadapter", "erreur lecture photo", e);
				i.setImageResource(R.drawable.erreurphoto);
			}
		}

		// 160 dp converted to pixels for this screen's density.
		int dimensionPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160,
				mContext.getResources().getDisplayMetrics());
		i.setLayoutParams(new AbsListView.LayoutParams(dimensionPixels, dimensionPixels));
		i.setScaleType(ImageView.ScaleType.FIT_XY);
		return i;
	}
}
