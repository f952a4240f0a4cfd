/*
 * Starts socat with two linked pseudo-terminals in a given folder, waits for both links, then
 * keeps the second end open for writing. close ends that stream before stopping socat.
 */
package gps;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Paire de pseudo-terminaux faite par socat : port est le port serie du programme, et ce qu'on
 * ecrit ici arrive dessus.
 */
public class PaireSocat implements AutoCloseable {

	public final String port;
	private final Process socat;
	private final OutputStream autreBout;

	public PaireSocat(File dossier) throws Exception {
		port = new File(dossier, "ttyGPS0").getPath();
		String autre = new File(dossier, "ttyGPS1").getPath();
		socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + port, "pty,raw,echo=0,link=" + autre).inheritIO().start();
		// Polls up to 100 times every 50 ms, about 5 s in all. If the links still do not exist,
		// opening the other end throws.
		for (int i = 0; i < 100 && !(new File(port).exists() && new File(autre).exists()); i++)
			Thread.sleep(50);
		autreBout = new FileOutputStream(autre);
	}

	/** Ecrit des trames, une par ligne, terminees par CR LF */
	public void ecrire(String trames) throws Exception {
		// Expects lines split by a bare "\n": "A\nB\n" is sent as "A\r\nB\r\n". flush pushes the
		// bytes out at once.
		autreBout.write(trames.replace("\n", "\r\n").getBytes(StandardCharsets.US_ASCII));
		autreBout.flush();
	}

	@Override
	public void close() throws Exception {
		autreBout.close();
		socat.destroy();
		// Waits for socat to end so it no longer holds the terminals when the caller goes on.
		socat.waitFor();
	}
}
