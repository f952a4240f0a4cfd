/*
 * Shows an image field as a grid of thumbnails filled from the camera or the gallery. Each button
 * hands this manager to a CreerEvenementActivity and then starts an activity for result. savePhoto
 * turns the captured file into bytes stored in the field, and addPhoto does the same for a picked
 * Uri. Both then rebind the grid to the field's list. photoEnCours is shared between the camera
 * button and savePhoto, so savePhoto relies on that button having run first.
 */
package com.normetec.prismandroid.vue.evenements.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.ChampImages;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampImages;
import com.normetec.prismandroid.vue.evenements.ChampEvenementListAdapter;
import com.normetec.prismandroid.vue.evenements.ComposantPhotoAdapter;
import com.normetec.prismandroid.vue.evenements.CreerEvenementActivity;
import com.normetec.prismandroid.vue.util.AndroidUtils;
import com.normetec.prismandroid.vue.util.PrismUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Manager d'un composant d'images
 * 
 */
public class ComposantImagesManager extends AbstractComposantImageManager {
	/**
	 * Request codes given to startActivityForResult so the activity's result handler can tell a
	 * camera capture (100) from a gallery pick (101).
	 */
	public static final int REQUEST_COMPOSANT_MANAGER_CAMERA = 100;
	public static final int REQUEST_COMPOSANT_MANAGER_GALLERY = 101;

	private  TextView titre;

	private ImageView imageCamera;
	private TextView valeur;
	private EditText textASaisir;
	private View buttonCamera;

	private ImageView imageGallery;
	private View buttonGallery;

	/**
	 * The list the grid shows: either the field's own value list or, when the field has none, an
	 * empty list not attached to the field until lierImagesDuChamp rebinds it.
	 */
	private List<byte[]> images;
	/**
	 * File path generated for the current camera shot; null until the camera button has been
	 * pressed.
	 */
	private String photoEnCours = null;

	/**
	 * Alias of this for the anonymous click listeners, where this would mean the listener.
	 */
	private ComposantImagesManager composantImagesManager;
	private GridView gallery;
	private ComposantPhotoAdapter adapter;
	private ChampImages champ;

	private boolean lectureSeule;

	public ComposantImagesManager(final ChampImages champ,
			final Activity context, boolean lectureSeule,ChampEvenementListAdapter adapter) {
		super(context,adapter,lectureSeule);
		composantImagesManager = this;
		// A field with no value, or with a null list, starts with an empty list, so the grid
		// adapter never receives null.
		ValeurChampImages valeurChamp = (ValeurChampImages) champ.getValeurChamp();
		if(valeurChamp != null && valeurChamp.getValeurs() != null) {
			images = valeurChamp.getValeurs();
		} else {
			images = new ArrayList<>();
		}
		this.champ = champ;
		this.lectureSeule = lectureSeule;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.composantimage, null);
		titre = (TextView) view.findViewById(R.id.titre);
		view.setTag(this);
		// The title view must be found before this call, because majLibelleTitre reads it through
		// getTitre.
		majLibelleTitre();
		
		imageCamera = (ImageView) view.findViewById(R.id.image);
		valeur = (TextView) view.findViewById(R.id.text);
		textASaisir = (EditText) view.findViewById(R.id.valeurImageASaisir);

		buttonCamera = (View) view.findViewById(R.id.button_camera);
		buttonCamera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Activity results go to the activity's onActivityResult and not to this object,
				// so the activity is given this manager before the camera starts.
				if(context instanceof CreerEvenementActivity) {
					((CreerEvenementActivity)context).addComposantImageManager(composantImagesManager);
				}
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				photoEnCours = genereNouvellePhoto();
				
				// The camera app writes the full photo to photoEnCours through a content Uri. The
				// authority must match the app's declared FileProvider, or getUriForFile throws.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "com.normetec.prismandroid.provider",new File(photoEnCours)));
				context.startActivityForResult(intent,
						REQUEST_COMPOSANT_MANAGER_CAMERA);
			}
		});

		imageGallery = (ImageView) view.findViewById(R.id.image_gallery);
		valeur = (TextView) view.findViewById(R.id.text_from_gallery);

		buttonGallery = (View) view.findViewById(R.id.button_from_gallery);
		buttonGallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(context instanceof CreerEvenementActivity) {
					((CreerEvenementActivity)context).addComposantImageManager(composantImagesManager);
				}
				Intent intent = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				context.startActivityForResult(intent,
						REQUEST_COMPOSANT_MANAGER_GALLERY);
			}
		});
		updateUi();
	}

	private void lierImagesDuChamp() {
		if (champ.getValeurChamp() != null) {
			images = ((ValeurChampImages) champ.getValeurChamp()).getValeurs();
		}
		updateUi();
	}

	/**
	 * Builds a new adapter on every call, so the grid shows the list currently held in images,
	 * including one that lierImagesDuChamp has just swapped in.
	 */
	private void updateUi() {
		gallery = (GridView) view.findViewById(R.id.layout_image_thumbnail);
		adapter = new ComposantPhotoAdapter(context, "", images, false);
		gallery.setAdapter(adapter);
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int i, long l) {
				afficherPhoto(i);
			}
		});
	}

	private void afficherPhoto(int i) {
	}

	public void onChoixImage(int resultRequest, String resultatActivity) {
	}

	@Override
	public Champ getChamp() {
		return champ;
	}

	@Override
	protected boolean estRenseigne() {
		// Filled only when the value exists and its list holds at least one image. A null value, a
		// null list and an empty list all count as empty.
		return champ.getValeurChamp() != null && ((ValeurChampImages)champ.getValeurChamp()).getValeurs() != null && ((ValeurChampImages)champ.getValeurChamp()).getValeurs().size() > 0;
	}

	@Override
	public TextView getTitre() {
		return titre;
	}

	@Override
	public void savePhoto() {
		try{
		// Only the 100x100 thumbnail is stored, not the full camera file. PNG is lossless, so the
		// quality argument 0 is ignored. An exception from compress or addValeur adds nothing and
		// only shows a toast.
		Bitmap petiteImage = getPetitePhoto(photoEnCours);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		petiteImage.compress(Bitmap.CompressFormat.PNG, 0, stream);
		champ.addValeur(stream.toByteArray());
			Toast.makeText(context,"Images ajout from camera",Toast.LENGTH_LONG).show();
		}catch (Exception e){
			Toast.makeText(context,"Excpetion camera :"+e.getMessage(),Toast.LENGTH_LONG).show();
		}
		// The grid is rebound to the field's own list, which addValeur may just have created,
		// even when adding failed, so it always matches the field.
		lierImagesDuChamp();
	}

	@Override
	public String getPhotoEnCours() {
		return photoEnCours;
	}
	/**
	 * Returns a 100x100 thumbnail cached next to the photo with ".thumb" appended, so photo.jpg
	 * gives photo.jpg.thumb. The first call scales the bitmap to exactly 100x100, whatever its
	 * aspect ratio, saves it as JPEG at quality 70 and returns it. Later calls decode the cached
	 * file instead. Any exception returns the erreurphoto drawable.
	 */
	public  Bitmap getPetitePhoto(String pPathPhoto) {
		try {
			File portrait = new File(pPathPhoto+".thumb");
			if (!portrait.exists()) {
				Bitmap originale = AndroidUtils.rotateBitmap(pPathPhoto);
				Bitmap petiteBitmap = Bitmap.createScaledBitmap(originale, 100, 100, true);
				try {
					BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(portrait));
					petiteBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
					out.flush();
					out.close();
				} catch (IOException e) {
					// A failed cache write is only logged. The thumbnail is still returned, and
					// the next call tries to build the cache again.
					Log.e("Composant image composant", "", e);
				}
				return petiteBitmap;
			} else {
				return BitmapFactory.decodeFile(portrait.getAbsolutePath());
			}
		} catch(Exception e) {
			return BitmapFactory.decodeResource(PrismUtils.getPrismContext().getResources(),R.drawable.erreurphoto);
		}
	}

	@Override
	public void addPhoto(final Uri uri){
		try {
			// Gallery images are stored at full size, whereas camera shots are reduced to a
			// thumbnail in savePhoto.
			Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
			champ.addValeur(stream.toByteArray());
			Toast.makeText(context,"Images ajout from gallery",Toast.LENGTH_LONG).show();
		}catch (Exception e){
			Toast.makeText(context,"Excpetion gallery:"+e.getMessage(),Toast.LENGTH_LONG).show();
		}
		lierImagesDuChamp();
	}

}
