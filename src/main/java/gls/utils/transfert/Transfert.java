package gls.utils.transfert;

import gls.utils.filtre.MonFiltre;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * Cette classe permet d'importer des photos localisées sur d'autres répertoires afin de l'importer dans le logiciel
 * 
 */
public class Transfert {

	/** Répertoire cible */
	public static String	repCibleDefaut	= "H:/Documents and Settings/All Users/Documents/Mes images";

	/**
	 * Default source folder for deplacerImages when no path is given to the constructor.
	 */
	public static String	repImagesDefaut	= "H:/Documents and Settings/All Users/Documents/Mes images/Échantillons d'images";

	/**
	 * Matching is done by MonFiltre with these upper-case extensions.
	 */
	public static String[]	extensionImage	= { ".JPEG", ".BMP", ".JPG" };

	/** Le nom de l'evenement; ce sera également le nom du sous-repertoire cible */
	public String			nomEvenement;

	public String			repertoireCible;

	public File				cheminAccesImages;

	public Transfert(String nomEve, String repCible, String cheminAccesIm) {
		cheminAccesImages = new File(cheminAccesIm);
		repertoireCible = repCible;
		nomEvenement = nomEve;
	}

	public Transfert(String nomEve, String repCible) {
		this(nomEve, repCible, repImagesDefaut);
	}

	public Transfert(String nomEve) {
		this(nomEve, repCibleDefaut, repImagesDefaut);
	}

	public boolean creerRepEven() {
		boolean validation = false;
		try {
			File repert = new File(repertoireCible + "/" + nomEvenement);
			// File.delete removes only an empty directory; a non-empty folder stays and mkdir then
			// fails. validation is true only if the event folder exists as a directory
			// afterwards.
			if (repert.exists()) {
				repert.delete();
			}
			repert.mkdir();
			validation = repert.isDirectory();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e.toString(), "Erreur", JOptionPane.ERROR_MESSAGE);
		}
		return validation;
	}

	public void deplacerImages() {

		BarreAttente barre = new BarreAttente();
		barre.afficherBarre(true);

		// Source checks come before anything is created so nothing is written for an invalid
		// folder.
		if (cheminAccesImages.canRead() && cheminAccesImages.exists() && cheminAccesImages.isDirectory()) {

			MonFiltre f = new MonFiltre(); // Filtre pour selectionner les
			// certaines extensions sur un
			// répertoire
			for (int i = 0; i < extensionImage.length; i++) {
				f.addExtension(extensionImage[i]);
			}

			File[] listeFicherSource = cheminAccesImages.listFiles(f);

			if (this.creerRepEven()) {
				for (int i = 0; i < listeFicherSource.length; i++) {
					// Each file is renamed to the event name plus its index, always with the .JPEG
					// extension, e.g. Mariage0.JPEG, Mariage1.JPEG; the source order from
					// listFiles sets the numbers.
					File nouveauFic = new File(repertoireCible + "/" + nomEvenement + "/" + nomEvenement + String.valueOf(i) + ".JPEG");
					this.deplacer(listeFicherSource[i], nouveauFic);
					// Redimensionnement de l'image
					ImageAppareilPhoto imgAppare = new ImageAppareilPhoto(nouveauFic);
					// The 0.5 reduction writes a separate ...Small.JPEG copy; the full-size moved
					// file is kept.
					imgAppare.redimensionner();
				}
			}

		} else {
			JOptionPane
					.showMessageDialog(null, "Le fichier source ne peut pas être lu ou n'existe pas ou n'est pas un repertoire", "Erreur", JOptionPane.ERROR_MESSAGE);
		}
		barre.afficherBarre(false);

	}

	public static boolean copier(File nomOriginal, File nomDestination) {
		boolean validation = false;
		FileInputStream dis = null;
		FileOutputStream dos = null;

		try {
			// createNewFile is a no-op when the file exists; FileOutputStream then truncates it.
			nomDestination.createNewFile();
			dis = new FileInputStream(nomOriginal);
			dos = new FileOutputStream(nomDestination);

			// The 512 KiB buffer is copied until read returns -1 at end of stream.
			int bufLen = 1024 * 512;
			byte[] buf = new byte[bufLen];

			for (;;) {
				int len = dis.read(buf);
				if (len == -1) {
					break;
				}
				dos.write(buf, 0, len);
			}

			validation = true;
		} catch (FileNotFoundException fnfe) {
			JOptionPane.showMessageDialog(null, fnfe.toString(), "Erreur", JOptionPane.ERROR_MESSAGE);
		} catch (IOException ioe) {
			JOptionPane.showMessageDialog(null, ioe.toString(), "Erreur", JOptionPane.ERROR_MESSAGE);
		} finally {
			// Either stream may still be null if an open failed; the empty catch also absorbs that
			// NullPointerException.
			try {
				dis.close();
			} catch (Exception e) {
			}
			try {
				dos.close();
			} catch (Exception e) {
			}
		}
		return validation;
	}

	public static void deplacer(File file1, File file2) {
		// The source is deleted only if copier returned true, so a failed copy keeps the
		// original.
		if (Transfert.copier(file1, file2)) {
			file1.delete();
		}
	}
}
