/*
 * Checks the saleuse and thermosonde frame parsers as the factories hand them out. Well-formed
 * frames become DonneesSaleuse values. Frames with a foreign header, too few fields or a
 * non-numeric field give null. Fields left empty or in error read as DonneesSaleuse.NON_RENSEIGNE.
 */
package com.normetec.prismandroid.service.saleuse.parseur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.normetec.prismandroid.model.DonneesSaleuse;

import org.junit.Test;

/**
 * Les parseurs de la saleuse et des thermosondes, pris par leurs factories comme le fait
 * SaleuseService, sur des trames bonnes et mauvaises.
 */
public class ParseursTest {

	// sol 2.5, air 3.0, humidite 85.0, rosee -1.0 : (valeur + 100) * 10 en hexadecimal
	private static final String MESURES = "0401;0406;073a;03de*";

	@Test
	public void thermosondesTramesIllisiblesEtValeurEnErreur() {
		// Both older thermosonde models refuse a frame whose header is not theirs, and a frame
		// that carries only two of the four measures.
		for (String modele : new String[] { "KMTECH", "KM SIME" }) {
			assertNull(ThermosondeParserFactory.parserForThermosonde(modele).parse("$GPGGA;" + MESURES));
			assertNull(ThermosondeParserFactory.parserForThermosonde(modele).parse("$TEMP1;0401;0406*"));
		}
		// For the Low Energy model a field of ffff does not reject the frame: data still comes
		// back, with the soil temperature unset and the temperature flagged invalid.
		ISaleuseParser parser = ThermosondeParserFactory.parserForThermosonde("KM SIME Low Energy");
		DonneesSaleuse erreur = parser.parse("$T;0401;ffff;073a;03de*");
		assertEquals(DonneesSaleuse.NON_RENSEIGNE, erreur.getTemperatureSol(), 0f);
		assertFalse(erreur.estTemperatureValide());
		// A header without the leading dollar is refused, and so is a frame with a single measure.
		assertNull(parser.parse("TEMP;" + MESURES));
		assertNull(parser.parse("$T;0401*"));
	}

	@Test
	public void saleuseGenerique() {
		ISaleuseParser parser = SaleuseParserFactory.parserForSaleuse(SaleuseParserFactory.SALEUSE_GENERIQUE);
		DonneesSaleuse d = parser.parse("$SAL;120;40;6.5;1;0*");
		assertEquals(120, d.getDebitSel());
		assertEquals(40, d.getDebitSaumure());
		assertEquals(6.5f, d.getLargeurTravail(), 0f);
		assertEquals(1, d.getEmbrayageSaleuse());
		assertEquals(0, d.getEmbrayageSaumure());
		assertEquals(DonneesSaleuse.NON_RENSEIGNE, d.getTemperatureAir(), 0f);

		// Empty fields between separators are accepted and leave their values unset, so one
		// missing measure does not discard the whole frame.
		DonneesSaleuse partielle = parser.parse("$SAL;120;;;;*");
		assertEquals(120, partielle.getDebitSel());
		assertEquals(DonneesSaleuse.NON_RENSEIGNE, partielle.getEmbrayageSaumure());

		// Null comes back for another sensor's frame, for two of the five fields, and for a
		// non-numeric flow. An unknown model name gets no parser at all.
		assertNull(parser.parse("$TEMP1;" + MESURES));
		assertNull(parser.parse("$SAL;120;40*"));
		assertNull(parser.parse("$SAL;douze;40;6.5;1;0*"));
		assertNull(SaleuseParserFactory.parserForSaleuse("Inconnue"));
	}

}
