/*
 * Supplies a gallery with image tiles for event photos held as byte arrays. When boutonAjout is
 * set, position 0 is an add-photo tile and every photo position is shifted by one. Each call
 * builds a new ImageView, scales the decoded photo to 150×150 pixels and sizes the tile at 160dp
 * square, stretched with FIT_XY.
 */
package com.normetec.prismandroid.vue.evenements;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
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

import java.util.List;

public class ComposantPhotoAdapter extends BaseAdapter {
	/**
	 * Resource id of the first HelloGallery styleable attribute, or 0 when the theme does not set
	 * it.
	 */
	int mGalleryItemBackground;
	private Context mContext;
	private boolean boutonAjout;
	private List<byte[]> photos;
private String repertoireEvenement;

	public ComposantPhotoAdapter(Context c, Evenement evenement, List<byte[]> photos, boolean va) {
		mContext = c;
		boutonAjout = va;
	this.photos = photos;
	repertoireEvenement = MetierCommun.getDossierPhotosEvenement(evenement);

	TypedArray a = mContext
				.obtainStyledAttributes(R.styleable.HelloGallery);
	mGalleryItemBackground = a
				.getResourceId(0, 0);
	// A TypedArray must be recycled once its values have been read.
	a.recycle();
	}
	
	public ComposantPhotoAdapter(Context c, String repertoireEvenement, List<byte[]> photos, boolean va) {
    mContext = c;
    boutonAjout = va;
  this.photos = photos;
  this.repertoireEvenement = repertoireEvenement;

  TypedArray a = mContext
        .obtainStyledAttributes(R.styleable.HelloGallery);
  mGalleryItemBackground = a
        .getResourceId(0, 0);
  a.recycle();
  }

public int getCount() {
		// With the button, 3 photos give 4 positions.
		return photos.size() + (boutonAjout ? 1 : 0);
	}

	public Object getItem(int position) {
		return photos.get(position - (boutonAjout ? 1 : 0));
	}

	public long getItemId(int position) {
		// Ids are photo indices, so the add tile gets -1.
		return position - (boutonAjout ? 1 : 0);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView i = new ImageView(mContext);
		// With the button, position 2 maps to photo index 1, and position 0 maps to -1, the add
		// tile.
		int indexPhoto = position - (boutonAjout ? 1 : 0);

		if (indexPhoto < 0) {
			i.setImageResource(R.drawable.ajouterphoto);
		} else {
			// If decoding or scaling fails, the error is logged and the tile is shown with no
			// image.
			try {
				i.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory
						.decodeByteArray(photos.get(indexPhoto), 0,
								photos.get(indexPhoto).length), 150, 150, false));
			} catch (Exception e) {
				Log.e("photosadapter", "erreur concat photos", e);
			}
		}

		// Converts 160dp to pixels for the current density; at a density of 2.0 this gives 320 px,
		// and the cast truncates any fraction.
		int dimensionPixels = this.getPixels(160);
		i.setLayoutParams(new AbsListView.LayoutParams(dimensionPixels,
				dimensionPixels));
		i.setScaleType(ImageView.ScaleType.FIT_XY);
		return i;
	}

	private int getPixels(int dips) {
		Resources r = mContext.getResources();
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dips, r.getDisplayMetrics());
		return (int) px;
	}
}
