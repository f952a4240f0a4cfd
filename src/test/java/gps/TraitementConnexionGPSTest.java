/*
 * Feeds slices of the positions.nmea resource into a socat pseudo-terminal and checks what
 * TraitementConnexionGPS decodes after each batch. Each batch is written, given 500 ms to reach
 * the port, then handled by one traitementGps call before position and satellite count are read.
 * Later batches check that only the last fix counts and that an invalid fix resets both.
 */
package gps;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;

import commun.UnPoint;

/**
 * Le decodage de $GPRMC et $GPGSA lus sur un port serie : un pseudo-terminal de socat.
 */
public class TraitementConnexionGPSTest {

	@Test
	public void positionEtSatellitesLusSurLePort() throws Exception {
		List<String> trames = Files.readAllLines(Paths.get(getClass().getResource("/gps/positions.nmea").toURI()));
		File dossier = Files.createTempDirectory("gps").toFile();
		try (PaireSocat paire = new PaireSocat(dossier)) {
			TraitementConnexionGPS gps = new TraitementConnexionGPS(paire.port);

			// premiere position : 49 deg 54' N, 2 deg 18' E, 8 satellites utilises
			paire.ecrire(String.join("\n", trames.subList(0, 4)) + "\n");
			Thread.sleep(500);
			gps.traitementGps();
			// Longitude then latitude in decimal degrees: 2°18' is 2 + 18/60 = 2.3 and 49°54' is
			// 49 + 54/60 = 49.9.
			verifier(gps.getPosition(), 2.3, 49.9);
			assertEquals(8, gps.getNombreSatellites());

			// deux positions d'un coup : la derniere compte
			paire.ecrire(String.join("\n", trames.subList(4, 10)) + "\n");
			Thread.sleep(500);
			gps.traitementGps();
			// 2.3004 is 2°18.024' and 49.900333 is 49°54.02'. Both are compared within 1e-5
			// degrees.
			verifier(gps.getPosition(), 2.3004, 49.900333);
			assertEquals(5, gps.getNombreSatellites());

			// statut V et GSA sans position : point vide, aucun satellite
			paire.ecrire(String.join("\n", trames.subList(10, 13)) + "\n");
			Thread.sleep(500);
			gps.traitementGps();
			verifier(gps.getPosition(), 0, 0);
			assertEquals(0, gps.getNombreSatellites());
			// Closed inside the try so the port is released before the socat pair is torn down.
			gps.Fermer();
		}
		// un port absent : Fermer ne leve rien
		new TraitementConnexionGPS(new File(dossier, "absent").getPath()).Fermer();
		dossier.delete();
	}

	private static void verifier(UnPoint p, double x, double y) {
		assertEquals(x, p.x, 1e-5);
		assertEquals(y, p.y, 1e-5);
	}
}
