/*
 * Provides one Xvfb virtual screen per test JVM and returns its DISPLAY value. The value is cached
 * in a static field under the class lock, so concurrent callers share a single server.
 */
package gls;

import java.io.File;

/**
 * Ecran virtuel (Xvfb de Debian) des tests des fenetres Swing, demarre une fois par JVM de test.
 */
public class Ecran {

	private static String display;

	/** Le DISPLAY d'un Xvfb demarre pour les tests (arrete a la fin de la JVM). */
	public static synchronized String display() throws Exception {
		if (display == null) {
			// Tries displays 91 to 129, skipping any that already has a socket or lock file. If a
			// started server dies it moves to the next number, and it returns null when none stays
			// up.
			for (int n = 91; n < 130 && display == null; n++) {
				if (new File("/tmp/.X11-unix/X" + n).exists() || new File("/tmp/.X" + n + "-lock").exists())
					continue;
				Process xvfb = new ProcessBuilder("Xvfb", ":" + n, "-screen", "0", "1280x800x24", "-nolisten", "tcp").redirectErrorStream(true)
						.redirectOutput(new File("/dev/null")).start();
				// Waits up to 100 × 100 ms for the socket to appear. A server still running after
				// that is kept anyway.
				for (int i = 0; i < 100 && xvfb.isAlive() && !new File("/tmp/.X11-unix/X" + n).exists(); i++)
					Thread.sleep(100);
				if (xvfb.isAlive()) {
					display = ":" + n;
					Runtime.getRuntime().addShutdownHook(new Thread(xvfb::destroy));
				}
			}
		}
		return display;
	}
}
