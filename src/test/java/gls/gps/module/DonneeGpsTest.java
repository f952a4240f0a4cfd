/*
 * Feeds single NMEA sentences to one `DonneeGps` and reads the decoded fields back. The instance
 * keeps the values from earlier sentences, so each later sentence only changes the fields it
 * carries. Rejected sentences must leave every field at zero.
 */
package gls.gps.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Decodage des trames NMEA : GGA, RMC, GSA, GSV ; trames refusees ; voyants.
 */
public class DonneeGpsTest {

	@Test
	public void tramesDUnePosition() {
		DonneeGps d = new DonneeGps();
		// Latitude is degrees plus minutes/60: 4954.010 N gives 49 + 54.010/60 = 49.900167;
		// longitude 00218.012 E gives 2 + 18.012/60 = 2.3002.
		assertTrue(d.decoder("$GPGGA,102001,4954.010,N,00218.012,E,2,09,0.8,41.7,M,47.0,M,1.0,0124*5E"));
		assertEquals(49.900167, d.getLatitude(), 1e-6);
		assertEquals(2.3002, d.getLongitude(), 1e-6);
		assertEquals(41.7, d.getAltitude(), 1e-9);
		assertEquals(102001, d.getHeure());
		assertEquals(9, d.getUsedSatellite());
		assertEquals(124, d.getNumStationEgnos());
		assertTrue(d.egnosActif());
		// pas encore de PDOP : pas fiable
		assertFalse(d.isFiable());

		assertTrue(d.decoder("$GPGSA,A,3,02,05,13,20,24,,,,,,,,4.2,2.6,3.3*31"));
		// GSA lists five satellite numbers, which replaces the 9 taken from GGA.
		assertEquals(5, d.getUsedSatellite());
		assertEquals(4.2, d.getPdop(), 1e-9);
		assertEquals(2.6, d.getHdop(), 1e-9);
		assertEquals(3.3, d.getVdop(), 1e-9);
		assertTrue(d.isFiable());
		// A PDOP of 4.2 is enough for reliable but not for very reliable.
		assertFalse(d.isTresFiable());

		assertTrue(d.decoder("$GPGSV,3,1,11,02,41,136,44,05,63,201,47,07,12,047,38,13,35,298,42*75"));
		// GSV gives the total number of satellites in view, separate from the count of satellites
		// used.
		assertEquals(11, d.getNbSatellite());

		// sud et ouest : negatifs ; vitesse en noeuds vers km/h
		assertTrue(d.decoder("$GPRMC,123519,A,4807.038,S,01131.000,W,022.4,084.4,230394,003.1,W*65"));
		// South and west are negative: 4807.038 S gives -(48 + 7.038/60) = -48.1173, and 01131.000
		// W gives -(11 + 31/60) = -11.516667.
		assertEquals(-48.1173, d.getLatitude(), 1e-6);
		assertEquals(-11.516667, d.getLongitude(), 1e-6);
		// The speed is converted from knots to km/h with 1.852: 22.4 knots is 41.4848 km/h.
		assertEquals(22.4 * 1.852, d.getVitesse(), 1e-9);
		assertEquals(84.4, d.getDirection(), 1e-9);
		assertEquals(123519, d.getHeure());
		assertEquals(230394, d.getDate());

		// statut V, champs vides : position nulle, plus fiable
		assertTrue(d.decoder("$GPRMC,102003,V,,,,,,,150524,,,N*54"));
		assertEquals(0, d.getLatitude(), 0);
		assertFalse(d.isFiable());
	}

	@Test
	public void tramesRefusees() {
		// A fresh instance, so the zero checks at the end show that none of the rejected sentences
		// stored anything.
		DonneeGps d = new DonneeGps();
		// somme de controle fausse (7D au lieu de 7C)
		assertFalse(d.decoder("$GPGGA,102000,4954.000,N,00218.000,E,1,08,1.0,41.5,M,47.0,M,,*7D"));
		// sans somme de controle
		assertFalse(d.decoder("$GPGGA,102000,4954.000,N,00218.000,E,1,08,1.0,41.5,M,47.0,M,,"));
		// champs manquants (somme juste)
		assertFalse(d.decoder("$GPRMC,102000,A,4954.000,N*55"));
		// champ illisible
		assertFalse(d.decoder("$GPGSA,A,3,02,,,,,,,,,,,,x.2,2.6,3.3*7E"));
		assertEquals(0, d.getLatitude(), 0);
		assertEquals(0, d.getPdop(), 0);
		assertEquals(0, d.getHeure());
	}
}
