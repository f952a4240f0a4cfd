/*
 * Accepts regular files whose lower-cased name ends with one of the registered extensions; each
 * extension is lower-cased when added, so matching ignores case. With no extension added, every
 * file is refused, and a dot is matched only when the extension includes it.
 */
package gls.utils.filtre;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * Filtre des fichiers par extension (par ex. ".JPEG"), sans tenir compte de la casse. Les
 * repertoires ne passent pas.
 */
public class MonFiltre implements FileFilter {

	private List<String> extensions = new ArrayList<String>();

	public MonFiltre() {
	}

	public void addExtension(String extension) {
		extensions.add(extension.toLowerCase());
	}

	public boolean accept(File f) {
		if (!f.isFile())
			return false;
		String nom = f.getName().toLowerCase();
		for (String extension : extensions) {
			if (nom.endsWith(extension))
				return true;
		}
		return false;
	}
}
