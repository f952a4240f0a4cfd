package gls;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Ecran virtuel (Xvfb de Debian) des tests des fenetres Swing, demarre une fois par JVM de test,
 * et lancement d'un programme dans une JVM a part, dans un dossier donne, sur cet ecran.
 */
public class Ecran {

	private static String display;

	/** Le DISPLAY d'un Xvfb demarre pour les tests (arrete a la fin de la JVM). */
	public static synchronized String display() throws Exception {
		if (display == null) {
			for (int n = 91; n < 130 && display == null; n++) {
				if (new File("/tmp/.X11-unix/X" + n).exists() || new File("/tmp/.X" + n + "-lock").exists())
					continue;
				Process xvfb = new ProcessBuilder("Xvfb", ":" + n, "-screen", "0", "1280x800x24", "-nolisten", "tcp").redirectErrorStream(true)
						.redirectOutput(new File("/dev/null")).start();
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

	/** Lance principale.main(args) dans une JVM a part ; rend { code, sortie et erreurs }. */
	public static String[] lance(File dossier, String display, Class<?> principale, String... args) throws Exception {
		List<String> commande = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), principale.getName()));
		commande.addAll(Arrays.asList(args));
		ProcessBuilder pb = new ProcessBuilder(commande).directory(dossier).redirectErrorStream(true);
		if (display != null)
			pb.environment().put("DISPLAY", display);
		Process p = pb.start();
		p.getOutputStream().close();
		ByteArrayOutputStream sortie = new ByteArrayOutputStream();
		p.getInputStream().transferTo(sortie);
		if (!p.waitFor(120, TimeUnit.SECONDS))
			p.destroyForcibly();
		return new String[] { String.valueOf(p.exitValue()), sortie.toString(StandardCharsets.UTF_8) };
	}
}
