/*
 * Writes the KML header when constructed, one Placemark per addPoint call, and the closing tags in
 * FermerFichier. Every write goes through ecrire, which prints I/O errors instead of throwing
 * them.
 */
package gls.gps.module;

import gls.outils.fichier.MonFichier;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Enregistre des positions dans le fichier KML nom.kml, un repere (Placemark) par position :
 * l'heure pour nom, la vitesse et le PDOP pour description. Le fichier n'est complet qu'apres
 * FermerFichier().
 */
public class KmlRecorder {

	private MonFichier fichier;

	public KmlRecorder(String nom) {
		try {
			fichier = new MonFichier(nom + ".kml", 1, StandardCharsets.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// nom serves both as the file name and as the document name.
		ecrire("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<kml xmlns=\"http://www.opengis.net/kml/2.2\">\n<Document>\n<name>" + nom + "</name>\n");
	}

	public void addPoint(double lat, double lon, double vitesse, String heure, double pdop) {
		// KML lists longitude before latitude, hence lon,lat.
		ecrire("<Placemark><name>" + heure + "</name><description>" + vitesse + " km/h, PDOP " + pdop
				+ "</description><Point><coordinates>" + lon + "," + lat + "</coordinates></Point></Placemark>\n");
	}

	public void FermerFichier() {
		ecrire("</Document>\n</kml>\n");
		try {
			fichier.fermer();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Errors are printed and swallowed, so a failed write leaves the file incomplete without the
	 * caller knowing.
	 */
	private void ecrire(String texte) {
		try {
			fichier.ecrire(texte);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
