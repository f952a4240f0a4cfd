/*
 * Every test fills the local base through the IBarreauManager returned by base(), and fermer()
 * closes the session after each one. The first test starts BarreauVHActivity and reads rows
 * straight from the list adapter. It clicks a row, picks an item in the latest AlertDialog, then
 * checks both the base and a freshly built row. The second test saves a barreau twice under the
 * same id, without starting any activity.
 */
package com.normetec.prismandroid.vue.vh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.normetec.prismandroid.service.barreau.IBarreauManager;
import com.normetec.prismandroid.vue.evenements.SessionDeTest;
import com.normetec.prismcentral.beans.BarreauVH;

/**
 * L'écran des barreaux VH : les barreaux de la base locale avec leur état ; un appui change
 * l'état d'un barreau, enregistré dans la base. Et la base qui reçoit un barreau sans date de
 * mise à jour à la place d'un barreau connu.
 */
@RunWith(RobolectricTestRunner.class)
public class BarreauVHActivityTest {

	@After
	public void fermer() throws Exception {
		SessionDeTest.fermer();
	}

	/**
	 * Builds a barreau with two coordinate points. maj may be null, to stand for a barreau
	 * received without an update date.
	 */
	private static BarreauVH barreau(String id, String libelle, String etat, Date maj) {
		BarreauVH b = new BarreauVH();
		b.setId(id);
		b.setLibelle(libelle);
		b.setStatus(etat);
		b.setMajDate(maj);
		b.setX(new float[] { -0.50f, -0.49f });
		b.setY(new float[] { 43.90f, 43.91f });
		return b;
	}

	/**
	 * Every test gets its manager here: SessionDeTest.ouvrir, then oublier on the factory class,
	 * then getInstance. The call order is therefore the same in each test.
	 */
	private static IBarreauManager base() throws Exception {
		SessionDeTest.ouvrir();
		SessionDeTest.oublier(BarreauManagerFactory.class);
		return BarreauManagerFactory.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void changementDEtatDUnBarreau() throws Exception {
		IBarreauManager base = base();
		base.sauvegarderBarreauVH(new ArrayList<BarreauVH>(Arrays.asList(barreau("1", "D100 nord", "C1", new Date(1000)),
				barreau("2", "D100 sud", "C3", new Date(1000)))), false, true);

		BarreauVHActivity activity = Robolectric.buildActivity(BarreauVHActivity.class).setup().get();
		// The list is the first child of the content view, and its two rows match the two saved
		// barreaux.
		ListView liste = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, liste.getAdapter().getCount());
		TextView ligne = (TextView) liste.getAdapter().getView(0, null, liste);
		assertEquals("D100 nord : C1", ligne.getText().toString());

		// Clicking row 0 opens the status dialog. The test expects the item at index 2 to set C2,
		// while barreau 2 keeps C3.
		liste.performItemClick(null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);

		// The ordered list puts barreau "1" first, so index 0 is the one that was changed.
		List<BarreauVH> barreaux = base.getBarreauxVHOrdered();
		assertEquals("C2", barreaux.get(0).getStatus());
		// The change also refreshes the update date, so it is now later than the seeded 1000 ms.
		assertTrue(barreaux.get(0).getMajDate().getTime() > 1000);
		assertEquals("C3", barreaux.get(1).getStatus());
		// Asking the adapter for the row again shows that the list reflects the new status without
		// reopening the activity.
		assertEquals("D100 nord : C2", ((TextView) liste.getAdapter().getView(0, null, liste)).getText().toString());
	}

	@Test
	public void barreauSansDateRecuALaPlaceDUnBarreauConnu() throws Exception {
		IBarreauManager base = base();
		base.sauvegarderBarreauVH(new ArrayList<BarreauVH>(Arrays.asList(barreau("1", "D100 nord", "C1", new Date(1000)))),
				false, true);
		// The same id "1" is saved again with status C4 and no date, and the base still holds a
		// single row.
		base.sauvegarderBarreauVH(new ArrayList<BarreauVH>(Arrays.asList(barreau("1", "D100 nord", "C4", null))), false, true);

		List<BarreauVH> barreaux = base.getBarreauxVH();
		assertEquals(1, barreaux.size());
		// un barreau reçu sans date prend la date du jour et l'état NR
		assertEquals("NR", barreaux.get(0).getStatus());
		assertTrue(barreaux.get(0).getMajDate().getTime() > 1000);
	}
}
