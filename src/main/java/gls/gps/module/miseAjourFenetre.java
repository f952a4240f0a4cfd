/*
 * Runs one reader thread per start call. run opens either the serial port or the built-in frames,
 * feeds each line to a single DonneeGps, and passes that same object to the window after every
 * accepted RMC. stop clears actif and closes the port and the log, which ends the loop from
 * another thread. Window updates go through invokeAndWait, so the reader waits until the window
 * has handled each position before reading on.
 */
package gls.gps.module;

import gls.outils.fichier.MonFichier;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;

import javax.comm.CommPortIdentifier;
import javax.comm.SerialPort;
import javax.swing.SwingUtilities;

/**
 * Lit les trames NMEA d'un port serie dans un fil a part et donne la position a la fenetre a
 * chaque trame RMC ; a la fin du flux, elle lui donne null. Le port "COM0" est le mode test :
 * trois positions simulees, une par seconde (GPS, EGNOS, puis sans position).
 * Avec log, les trames lues sont copiees dans nmea.log.
 */
public class miseAjourFenetre implements Runnable {

	private static final String PORT_TEST = "COM0";
	private static final String TRAMES_TEST =
		"$GPGGA,101500,4953.700,N,00217.800,E,1,07,1.2,35.0,M,47.0,M,,*76\n"
		+ "$GPGSA,A,3,04,05,09,12,17,20,24,,,,,,2.1,1.2,1.7*3D\n"
		+ "$GPGSV,2,1,08,04,40,083,46,05,17,308,41,09,07,344,39,12,77,210,45*70\n"
		+ "$GPRMC,101500,A,4953.700,N,00217.800,E,25.0,90.0,140524,,,A*7D\n"
		+ "$GPGGA,101501,4953.700,N,00217.812,E,2,08,0.9,35.2,M,47.0,M,1.0,0124*58\n"
		+ "$GPGSA,A,3,04,05,09,12,17,20,24,33,,,,,1.6,0.9,1.3*37\n"
		+ "$GPRMC,101501,A,4953.700,N,00217.812,E,25.0,90.0,140524,,,D*7A\n"
		+ "$GPGGA,101502,,,,,0,00,,,M,,M,,*61\n"
		+ "$GPGSA,A,1,,,,,,,,,,,,,,,*1E\n"
		+ "$GPRMC,101502,V,,,,,,,140524,,,N*52\n";
	/** Debit des recepteurs NMEA 0183 */
	private static final int DEBIT = 4800;

	private final fenetre fenetre;
	private String nomPort;
	private boolean log;
	private SerialPort port;
	private MonFichier journal;
	/**
	 * volatile so that a stop() call from another thread is seen by the read loop.
	 */
	private volatile boolean actif;

	public miseAjourFenetre(fenetre f) {
		this.fenetre = f;
	}

	public void start(String nomPort, boolean log) {
		this.nomPort = nomPort;
		this.log = log;
		actif = true;
		new Thread(this, "miseAjourFenetre").start();
	}

	public void stop() {
		// actif is cleared before closing, so the exception the blocked read then throws is
		// neither printed nor followed by donner(null).
		actif = false;
		try {
			if (port != null) port.close();
			if (journal != null) journal.fermer();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		DonneeGps donnee = new DonneeGps();
		try {
			BufferedReader lecteur;
			if (nomPort.equals(PORT_TEST)) {
				lecteur = new BufferedReader(new StringReader(TRAMES_TEST));
			} else {
				port = (SerialPort)CommPortIdentifier.getPortIdentifier(nomPort).open("miseAjourFenetre", 2000);
				// These values match javax.comm's constants for 8 data bits, 1 stop bit and no
				// parity.
				port.setSerialPortParams(DEBIT, 8, 1, 0);
				lecteur = new BufferedReader(new InputStreamReader(port.getInputStream(), StandardCharsets.US_ASCII));
			}
			if (log) journal = new MonFichier("nmea.log", 1, StandardCharsets.US_ASCII);
			String trame;
			// actif is checked only between lines; a blocked readLine returns only when a line
			// arrives or the port is closed.
			while (actif && (trame = lecteur.readLine()) != null) {
				if (journal != null) journal.ecrire(trame + "\r\n");
				// GGA, GSA and GSV frames update the same DonneeGps without being displayed, and
				// the RMC that follows carries their values to the window. Characters 3 to 5 hold
				// the sentence type after '$' and the two talker characters.
				if (donnee.decoder(trame) && trame.startsWith("RMC", 3)) {
					donner(donnee);
					// Only in test mode, where port stays null, does the loop pause one second per
					// position.
					if (port == null) Thread.sleep(1000);
				}
			}
		} catch (Exception e) {
			if (actif) e.printStackTrace();
		}
		// fin du flux (et non arret demande) : la fenetre s'arrete
		if (actif) donner(null);
	}

	/** Passe la position a la fenetre dans le fil de Swing */
	private void donner(final DonneeGps donnee) {
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					fenetre.setDonnee(donnee);
				}
			});
		} catch (InterruptedException | InvocationTargetException e) {
			e.printStackTrace();
		}
	}
}
