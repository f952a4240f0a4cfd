/*
 * Checks how CoucheC assigns a numeric value to a class, using small .don and .ctr files built in
 * memory and joined by LiensCD.
 */
package symelin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Font;

import org.junit.Test;

public class CoucheCTest {

	/**
	 * Record i gets the name "c"+i and the POP value valeurs[i]. Entity i points to record
	 * nums[i], so a number with no record can be tested.
	 */
	private LiensCD liens(String[] valeurs, int[] nums) {
		FichierDonMemoire don = new FichierDonMemoire("c", "c", new String[] { "NOM", "POP" }, new String[] { "", "" },
				new char[] { 'C', 'D' }, new int[] { 4, 4 });
		for (int i = 0; i < valeurs.length; i++)
			don.ajouteEnreg(new String[] { "c" + i, valeurs[i] });
		FichierContMemoire cont = new FichierContMemoire("c", "c", 'p', 4);
		for (int i = 0; i < nums.length; i++)
			cont.ajouteEntite("e" + i, nums[i], new float[] { i }, new float[] { i });
		return new LiensCD(don, cont, null);
	}

	private CoucheC couche(LiensCD liens, int var, float[] inf, float[] sup) {
		int n = inf.length;
		// The colours, widths and labels are arrays of size n left as nulls and zeros, since only
		// the classification is checked.
		return new CoucheC(liens, var, "c", 0, 1, inf, sup, new Color[n], new Color[n], new int[n], new String[n], new String[] { "", "" }, 0,
				0, -1, 0, 0, new Font("Dialog", Font.PLAIN, 10), Color.black);
	}

	/**
	 * Borne inferieure comprise, superieure exclue, la premiere classe gagne
	 * quand deux se recouvrent ; hors classes ou sans enregistrement : -1.
	 */
	@Test
	public void classesParBornes() {
		// Trace: 0 → class 0. 9.99 falls in [0,10) and [5,20), and the first class wins, so it
		// gets 0. 10 → class 1. 20 → −1, because upper bounds are excluded. −1 → −1. 5 → class 0.
		// Entity 6 points to record 9, which does not exist, so it gets −1.
		LiensCD liens = liens(new String[] { "0", "9.99", "10", "20", "-1", "5" }, new int[] { 0, 1, 2, 3, 4, 5, 9 });
		CoucheC c = couche(liens, 1, new float[] { 0, 5 }, new float[] { 10, 20 });
		int[] classes = new int[7];
		for (int i = 0; i < 7; i++)
			classes[i] = c.getNumClasse(i);
		assertArrayEquals(new int[] { 0, 0, 1, -1, -1, 0, -1 }, classes);
		// effectif counts entities per class: entities 0, 1 and 5 are in class 0, and entity 2 is
		// in class 1.
		assertArrayEquals(new int[] { 3, 1 }, c.effectif);
	}

	/**
	 * Une variable caractere est refusee : aucune couche n'est rendue.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void variableCaractereRefusee() {
		// Variable 0 is NOM, of type 'C', so the constructor must throw.
		couche(liens(new String[] { "1" }, new int[] { 0 }), 0, new float[] { 0, 5 }, new float[] { 10, 20 });
	}
}
