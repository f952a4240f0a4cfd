package symelin;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import test.Programme;

/**
 * Lance le main d'un programme dans une JVM a part, dans un dossier de travail
 * donne (les chemins Windows du code y sont des noms de fichier), avec un
 * ecran Xvfb si besoin ; donne aussi les fichiers du projet d'exemple.
 */
public class Lancement {

	/**
	 * @param dossier dossier de travail
	 * @param display ecran X (":n") ou null
	 * @param proprietes options -D de la JVM
	 */
	public static Programme lance(File dossier, String display, String[] proprietes, Class<?> principale, String... args) throws Exception {
		List<String> commande = new ArrayList<String>();
		commande.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		commande.addAll(Arrays.asList(proprietes));
		commande.add("-cp");
		commande.add(System.getProperty("java.class.path"));
		commande.add(principale.getName());
		commande.addAll(Arrays.asList(args));
		ProcessBuilder pb = new ProcessBuilder(commande).directory(dossier);
		if (display != null)
			pb.environment().put("DISPLAY", display);
		File err = File.createTempFile("prog", ".err");
		pb.redirectError(err);
		Process p = pb.start();
		p.getOutputStream().close();
		Programme r = new Programme();
		r.sortie = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		if (!p.waitFor(120, TimeUnit.SECONDS))
			p.destroyForcibly();
		r.code = p.exitValue();
		r.erreurs = new String(Files.readAllBytes(err.toPath()), StandardCharsets.UTF_8);
		err.delete();
		return r;
	}

	/**
	 * Copie une ressource du projet d'exemple (symelin/carto/..., symelin/raster/...) sous le nom donne
	 */
	public static File copie(String ressource, File dossier, String nom) throws Exception {
		File f = new File(dossier, nom);
		try (InputStream in = Lancement.class.getResourceAsStream("/symelin/" + ressource)) {
			Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return f;
	}

	/**
	 * Copie le projet d'exemple (zoom.prj et ses fichiers .don/.ctr) dans le dossier
	 */
	public static File projet(File dossier) throws Exception {
		String[] couches = { "communes", "rds", "mainroad", "class1", "class2", "class3", "class4", "class5", "class6", "class7" };
		for (String c : couches) {
			copie("carto/" + c + ".don", dossier, c + ".don");
			copie("carto/" + c + ".ctr", dossier, c + ".ctr");
		}
		return copie("carto/zoom.prj", dossier, "zoom.prj");
	}

	/**
	 * Demarre un Xvfb sur un ecran libre
	 * @return le processus, dont la premiere ligne de sortie est le numero d'ecran
	 */
	public static Process xvfb(StringBuilder display) throws Exception {
		Process x = new ProcessBuilder("Xvfb", "-displayfd", "1", "-nolisten", "tcp").redirectError(ProcessBuilder.Redirect.DISCARD).start();
		StringBuilder n = new StringBuilder();
		int c;
		while ((c = x.getInputStream().read()) != -1 && c != '\n')
			n.append((char) c);
		display.append(":").append(n.toString().trim());
		return x;
	}
}
