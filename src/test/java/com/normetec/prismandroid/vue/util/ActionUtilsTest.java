/*
 * Runs under Robolectric with a plain activity, a button and one counting ActionEnCoursImpl.
 * sauvegardeEvenement is called twice in a row, with no looper work in between. The test reads the
 * button and the pending flag at once, then again after sleeping and draining the main looper. The
 * action body also asserts that it runs on the main looper.
 */
package com.normetec.prismandroid.vue.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;

import com.normetec.prismandroid.vue.evenements.ActionEnCoursImpl;

/**
 * Une action lancée par ActionUtils ne tourne qu'une fois pour deux appuis rapprochés, et son
 * bouton reste désactivé jusqu'à sa fin, sur le thread de l'interface.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionUtilsTest {

	@Test
	public void unDoubleAppuiNeLanceQuUneAction() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Button bouton = new Button(activity);
		// A one-element array lets the anonymous action raise a counter that the test reads
		// afterwards.
		final int[] lancements = { 0 };
		ActionEnCoursImpl action = new ActionEnCoursImpl() {
			@Override
			public boolean action(int numAction, Object tagAction) {
				assertTrue(Looper.myLooper() == Looper.getMainLooper());
				lancements[0]++;
				return true;
			}
		};

		// The second call arrives while the first is still pending, and the test expects it to add
		// no run.
		ActionUtils.sauvegardeEvenement(activity, action, bouton);
		ActionUtils.sauvegardeEvenement(activity, action, bouton);
		assertFalse(bouton.isEnabled());
		assertTrue(action.aActionEnCours());

		// The sleep lets the deferred run become due, and idling the main looper then executes it.
		// The counter and button state are therefore read only after the run has finished.
		Thread.sleep(600);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, lancements[0]);
		assertTrue(bouton.isEnabled());
		assertFalse(action.aActionEnCours());
	}
}
