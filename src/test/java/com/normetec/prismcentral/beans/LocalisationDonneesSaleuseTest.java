/*
 * Each test starts from the same filled position and compares the exact HTML from toHtml. The
 * output is the bold date and time, the road with its PR, the commune and the activity, followed
 * by the readings of the type passed in. Special values each drop their line or replace it with
 * text.
 */
package com.normetec.prismcentral.beans;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.sql.Timestamp;

/**
 * Bulle HTML d'une position de saleuse : lieu et activité, puis les relevés de salage (type 1000)
 * ou de météo (type 1) renseignés.
 */
public class LocalisationDonneesSaleuseTest {

	private static LocalisationDonneesSaleuse localisation() {
		LocalisationDonneesSaleuse l = new LocalisationDonneesSaleuse();
		l.init();
		// Timestamp.valueOf reads local time, so the formatted date matches whatever the default
		// zone is.
		l.setDateHeureLoc(Timestamp.valueOf("2021-03-05 14:07:00"));
		l.setAxe("D929");
		l.setPr("12");
		l.setCommune("Albert");
		l.setCch("SAL");
		l.setDebitSel(15);
		l.setLargeurTravail(6);
		l.setLameBaissee(1);
		l.setTemperatureAir(2.5f);
		return l;
	}

	@Test
	public void salage() {
		// Type 1000 adds salt rate, working width and blade, and lameBaissee 1 prints Oui. The air
		// temperature is left out for this type.
		assertEquals("<b>05/03/2021 14:07</b><br/>D929 PR12<br/>Albert<br/>Activité en cours : SAL<br/>"
				+ "Débit Sel : 15g/m²<br />Largeur de travail : 6.0m<br />Lame baissée : Oui<br />",
				localisation().toHtml(1000));
	}

	@Test
	public void meteoEtSansType() {
		LocalisationDonneesSaleuse l = localisation();
		// A pr of "-1" drops the PR suffix and a null cch drops the activity line. Type 1 shows
		// only the air temperature, and no type shows no readings at all.
		l.setPr("-1");
		l.setCch(null);
		assertEquals("<b>05/03/2021 14:07</b><br/>D929<br/>Albert<br/>Température air : 2.5°C<br />", l.toHtml(1));
		assertEquals("<b>05/03/2021 14:07</b><br/>D929<br/>Albert<br/>", l.toHtml());
	}

	@Test
	public void debitSelCodes() {
		LocalisationDonneesSaleuse l = localisation();
		// -1000 hides the width and blade lines. A salt rate of 0 or 1000 prints text instead of
		// grams, and -1 prints no line.
		l.setLargeurTravail(-1000);
		l.setLameBaissee(-1000);
		l.setDebitSel(0);
		assertEquals(true, l.toHtml(1000).endsWith("SAL<br/>Pas de salage<br />"));
		l.setDebitSel(1000);
		assertEquals(true, l.toHtml(1000).endsWith("SAL<br/>Salage en cours : oui<br />"));
		l.setDebitSel(-1);
		assertEquals(true, l.toHtml(1000).endsWith("SAL<br/>"));
	}
}
