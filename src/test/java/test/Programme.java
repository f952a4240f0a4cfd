/*
 * Runs a class's main in a child JVM, using the current JVM's java binary and classpath. The
 * caller can set JVM -D options, a working directory, an X DISPLAY and text for standard input. It
 * returns the exit code, standard output and standard error as UTF-8 strings. Standard error goes
 * to a temporary file, so that only standard output is read through a pipe while the child runs.
 */
package test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Lance le main d'un programme dans une JVM a part, comme un utilisateur le ferait,
 * et rend son code de sortie et ce qu'il a ecrit.
 */
public class Programme {

	/**
	 * Exit value of the child.
	 */
	public int code;
	public String sortie;
	public String erreurs;

	/**
	 * No input, no JVM options, the current working directory and the inherited environment.
	 */
	public static Programme lance(Class<?> principale, String... args) throws Exception {
		return lance(principale, null, new String[0], args);
	}

	/**
	 * @param entree texte envoye sur l'entree standard (ou null)
	 * @param proprietes options -D de la JVM
	 */
	public static Programme lance(Class<?> principale, String entree, String[] proprietes, String... args) throws Exception {
		// Keeps the working directory and DISPLAY of this process.
		return lance(null, null, entree, proprietes, principale, args);
	}

	/**
	 * @param dossier dossier de travail (ou null)
	 * @param display ecran X (":n") ou null
	 */
	public static Programme lance(File dossier, String display, String entree, String[] proprietes, Class<?> principale, String... args) throws Exception {
		// The order matters: JVM options must come before -cp and the main class name, and
		// everything after the class name reaches main as args. proprietes must not be null; pass
		// an empty array instead.
		List<String> commande = new ArrayList<String>();
		commande.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		commande.addAll(Arrays.asList(proprietes));
		commande.add("-cp");
		commande.add(System.getProperty("java.class.path"));
		commande.add(principale.getName());
		commande.addAll(Arrays.asList(args));
		// A null directory makes the child use this process's working directory.
		ProcessBuilder pb = new ProcessBuilder(commande).directory(dossier);
		if (display != null)
			pb.environment().put("DISPLAY", display);
		// Sending stderr to a file means only stdout has to be drained. Reading stdout alone while
		// the child filled an unread stderr pipe could block both processes.
		File err = File.createTempFile("prog", ".err");
		pb.redirectError(err);
		Process p = pb.start();
		if (entree != null)
			p.getOutputStream().write(entree.getBytes(StandardCharsets.UTF_8));
		// Always closed, even without input, so a child that reads stdin sees end of input instead
		// of waiting.
		p.getOutputStream().close();
		Programme r = new Programme();
		// Blocks until the child closes stdout, normally when it exits, so the 120-second limit
		// below only starts once this read returns.
		r.sortie = lit(p.getInputStream());
		if (!p.waitFor(120, TimeUnit.SECONDS))
			p.destroyForcibly();
		r.code = p.exitValue();
		// Read after the child has ended, then the temporary file is removed.
		r.erreurs = new String(java.nio.file.Files.readAllBytes(err.toPath()), StandardCharsets.UTF_8);
		err.delete();
		return r;
	}

	/**
	 * Copies the stream to its end, then decodes all the bytes at once as UTF-8.
	 */
	private static String lit(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toString(StandardCharsets.UTF_8);
	}
}
