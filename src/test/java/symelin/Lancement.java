/*
 * Test helper that copies sample resources from the classpath into a program's working folder
 * under the names the code expects. projet copies every layer and then the project file that
 * refers to them.
 */
package symelin;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Les fichiers du projet d'exemple, copies dans le dossier de travail d'un programme
 * (les chemins Windows du code y sont des noms de fichier).
 */
public class Lancement {

	/**
	 * Copie une ressource du projet d'exemple (symelin/carto/..., symelin/raster/...) sous le nom donne
	 */
	public static File copie(String ressource, File dossier, String nom) throws Exception {
		File f = new File(dossier, nom);
		// Resources are looked up under /symelin/ on the classpath. try-with-resources closes the
		// stream even when the copy fails.
		try (InputStream in = Lancement.class.getResourceAsStream("/symelin/" + ressource)) {
			// REPLACE_EXISTING lets a test copy the same name twice.
			Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return f;
	}

	/**
	 * Copie le projet d'exemple (zoom.prj et ses fichiers .don/.ctr) dans le dossier
	 */
	public static File projet(File dossier) throws Exception {
		// These ten layers are the links of the sample project's single theme. Each has a .don
		// file and a .ctr file.
		String[] couches = { "communes", "rds", "mainroad", "class1", "class2", "class3", "class4", "class5", "class6", "class7" };
		for (String c : couches) {
			copie("carto/" + c + ".don", dossier, c + ".don");
			copie("carto/" + c + ".ctr", dossier, c + ".ctr");
		}
		// The project file is copied last and returned, so callers get its path.
		return copie("carto/zoom.prj", dossier, "zoom.prj");
	}
}
