/*
 * Shows the image file named by the extra across the whole screen; a tap on the image closes it.
 */
package com.normetec.prismandroid.vue;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.normetec.prismandroid.R;

/**
 * Photo d'un évènement en plein écran ; le chemin du fichier est dans l'extra URL_IMAGE_EXTRA.
 */
public class PhotoPleinEcranActivity extends Activity {

	public static final String URL_IMAGE_EXTRA = "URL_IMAGE_EXTRA";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photopleinecran);
		ImageView image = (ImageView) findViewById(R.id.imagePleinEcran);
		// Decoded at full size; a missing path or an unreadable file makes decodeFile return null
		// and the view stays empty.
		image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra(URL_IMAGE_EXTRA)));
		image.setOnClickListener(v -> finish());
	}
}
