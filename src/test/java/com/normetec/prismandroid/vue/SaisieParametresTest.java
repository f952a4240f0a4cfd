/*
 * Checks that the comment dialog opened by SaisieParametres stays on screen when its negative
 * button is pressed with a comment typed. It builds the dialog on a bare Robolectric activity,
 * with no localisation service bound, and runs the main looper before asserting.
 */
package com.normetec.prismandroid.vue;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.normetec.prismandroid.R;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Un commentaire validé avant que le service de localisation soit lié laisse la saisie ouverte. */
@RunWith(RobolectricTestRunner.class)
public class SaisieParametresTest {

	@Test
	public void leCommentaireValideAvantLaConnexionDuServiceGardeLaFenetreOuverte() throws Exception {
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		// The constructor taking a Context is reached by reflection, and setAccessible opens it
		// whatever its visibility.
		Constructor<SaisieParametres> constructeur = SaisieParametres.class.getDeclaredConstructor(Context.class);
		constructeur.setAccessible(true);
		constructeur.newInstance(activite).afficher();
		// afficher builds an AlertDialog, so Robolectric's record of the latest one returns it
		// with its real views and buttons.
		AlertDialog dialogue = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialogue.findViewById(R.id.commentaireIntervention)).setText("Chaussée glissante");
		dialogue.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs whatever the click posted to the main looper, so a dismissal posted by the click
		// would already have happened before the assertion.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(dialogue.isShowing());
	}
}
