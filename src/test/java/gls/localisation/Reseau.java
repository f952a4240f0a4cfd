/*
 * Builds the test network in memory as symelin data and contour files and writes it as the `cd40`
 * project. Each `Couche` pairs one data file with one contour file. `troncon` fills the 15 section
 * fields, and `ajouter` shifts relative metres by (X0, Y0) before storing the record and its
 * polyline. `ecrire` saves every layer and lists them in `cd40.prj`.
 */
package gls.localisation;

import symelin.FichierContMemoire;
import symelin.FichierDonMemoire;

import gls.geometry.GeoPoint;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

/**
 * Petit reseau d'essai, ecrit comme le projet symelin cd40 (cd40.prj et ses couches), en UTM 30 a
 * partir de (X0, Y0), pres de Mont-de-Marsan. Coordonnees relatives, en metres :
 * <ul>
 * <li>class1, D932 d'ouest en est, PR croissants : A1 (0,0)-(1500,0), PR 10 au debut, PR 11 a 1000 ;
 * A2 (1500,0)-(2200,0)-(3000,0), PR 11+500 au debut, PR 12 a 500 ; deux chaussees a sens unique
 * A3a (3000,0)-(3500,50)-(4000,0) vers l'est (DF 3) et A3b (3000,0)-(3500,-50)-(4000,0) vers l'ouest
 * (DF 2), PR 12+1000 au debut ; A4 (4000,0)-(5900,0), PR 13 au debut, PR 14 a 1000 ; le
 * rond-point ; A5 (6100,0)-(7600,0), PR 15 au debut. Codes ALERT-C 4001 a 4005.</li>
 * <li>class1, D30 sans PR, du nord au sud par le rond-point : B1 (6000,1600)-(6000,100), B2
 * numerise a l'envers (6000,-1600)-(6000,-100).</li>
 * <li>roundabout : le rond-point, quatre arcs a sens unique O-S-E-N-O, (5900,0), (6000,-100),
 * (6100,0), (6000,100).</li>
 * <li>sliproad : une bretelle qui quitte la D932 en (1500,0) : S1 (1500,0)-(1800,-300), S2
 * (1800,-300)-(2000,-600).</li>
 * <li>mainroad : la ROCADE, un carre ferme de quatre troncons de 1000 m, R1 (0,3000)-(1000,3000),
 * R2 vers (1000,4000), R3 vers (0,4000), R4 vers (0,3000), PR 1 a 4 a leurs debuts.</li>
 * <li>zonecommune : Mont-de-Marsan, de x = -1000 a x = 3000 environ, et a l'est
 * Saint-Martin-d'Oney jusqu'a x = 8000, de y = -2000 a y = 2000 environ.</li>
 * </ul>
 */
public class Reseau {

	/**
	 * Origin added to every relative coordinate, both when writing the files and in `point`.
	 */
	public static final double X0 = 700000;
	public static final double Y0 = 4860000;

	/**
	 * Field names and widths are parallel arrays and must keep the same length (15), in the order
	 * of the values built by `troncon`.
	 */
	private static final String[] CHAMPS = { "IDG", "NOM", "CLASSE", "LONG", "DF", "LIBRE5", "PRS", "ABSPRS", "ALERTC", "LIBRE9", "LIBRE10",
			"LIBRE11", "NOM2", "PRDEB", "ABSDEB" };
	private static final int[] LONGUEURS = { 6, 16, 2, 8, 1, 1, 20, 20, 8, 1, 1, 1, 16, 8, 8 };

	public static GeoPoint point(double x, double y) {
		return new GeoPoint(X0 + x, Y0 + y);
	}

	/** Ecrit le projet dans le dossier ; rend le dossier */
	public static File ecrire(File dossier) throws Exception {
		Couche class1 = new Couche("class1", 'l', CHAMPS, LONGUEURS);
		class1.troncon("A1", "D932", "1", "11", "1000", "4001", "10", "0", 0, 0, 1500, 0);
		class1.troncon("A2", "D932", "1", "12", "500", "4002", "11", "500", 1500, 0, 2200, 0, 3000, 0);
		// The two one-way carriageways share their end points and the same PR start and ALERT-C
		// code, and differ only by DF (3 and 2) and by the side of their middle point.
		class1.troncon("A3a", "D932", "3", "", "", "4003", "12", "1000", 3000, 0, 3500, 50, 4000, 0);
		class1.troncon("A3b", "D932", "2", "", "", "4003", "12", "1000", 3000, 0, 3500, -50, 4000, 0);
		class1.troncon("A4", "D932", "1", "14", "1000", "4004", "13", "0", 4000, 0, 5900, 0);
		class1.troncon("A5", "D932", "1", "", "", "4005", "15", "0", 6100, 0, 7600, 0);
		class1.troncon("B1", "D30", "1", "", "", "", "", "", 6000, 1600, 6000, 100);
		class1.troncon("B2", "D30", "1", "", "", "", "", "", 6000, -1600, 6000, -100);
		Couche rondPoint = new Couche("roundabout", 'l', CHAMPS, LONGUEURS);
		// Four floats per arc, one pair for each end; each arc starts where the previous one ends
		// and the last returns to (5900,0).
		float[][] arcs = { { 5900, 0, 6000, -100 }, { 6000, -100, 6100, 0 }, { 6100, 0, 6000, 100 }, { 6000, 100, 5900, 0 } };
		for (int i = 0; i < arcs.length; i++)
			rondPoint.troncon("G" + (i + 1), "GIRATOIRE", "3", "", "", "", "", "", arcs[i]);
		Couche bretelles = new Couche("sliproad", 'l', CHAMPS, LONGUEURS);
		bretelles.troncon("S1", "BRETELLE 1", "3", "", "", "", "", "", 1500, 0, 1800, -300);
		bretelles.troncon("S2", "BRETELLE 1", "3", "", "", "", "", "", 1800, -300, 2000, -600);
		Couche rocade = new Couche("mainroad", 'l', CHAMPS, LONGUEURS);
		float[] carre = { 0, 3000, 1000, 3000, 1000, 4000, 0, 4000, 0, 3000 };
		// `copyOfRange(carre, 2i, 2i+4)` takes two consecutive points: i=0 gives
		// (0,3000)-(1000,3000) and i=3 gives (0,4000)-(0,3000). The array repeats its first point,
		// so the square closes; PR i+1 is at the start of each section.
		for (int i = 0; i < 4; i++)
			rocade.troncon("R" + (i + 1), "ROCADE", "1", "", "", "", "" + (i + 1), "0", Arrays.copyOfRange(carre, 2 * i, 2 * i + 4));
		Couche communes = new Couche("zonecommune", 's', new String[] { "NOM" }, new int[] { 30 });
		// contours fermes
		communes.ajouter(new String[] { "Mont-de-Marsan" }, -1000, -2000, 3000, -2100, 3100, 2000, -1100, 2100, -1000, -2000);
		communes.ajouter(new String[] { "Saint-Martin-d'Oney" }, 3000, -2100, 8000, -2200, 8100, 2100, 3100, 2000, 3000, -2100);

		// The project file starts with the theme line, then has one "name.don;name.ctr" line per
		// layer, in the order the layers are listed below.
		StringBuilder prj = new StringBuilder("theme;cd40\n");
		for (Couche c : new Couche[] { class1, rondPoint, bretelles, rocade, communes }) {
			c.don.toFile(new File(dossier, c.nom + ".don").getPath());
			c.ctr.toFile(new File(dossier, c.nom + ".ctr").getPath());
			prj.append(c.nom).append(".don;").append(c.nom).append(".ctr\n");
		}
		try (FileWriter w = new FileWriter(new File(dossier, "cd40.prj"))) {
			w.write(prj.toString());
		}
		return dossier;
	}

	private static class Couche {
		String nom;
		FichierDonMemoire don;
		FichierContMemoire ctr;

		Couche(String nom, char type, String[] champs, int[] longueurs) {
			this.nom = nom;
			// Every field is declared as text, numbers included.
			char[] types = new char[champs.length];
			Arrays.fill(types, 'C');
			don = new FichierDonMemoire(nom, nom, champs, champs, types, longueurs);
			ctr = new FichierContMemoire(nom, nom, type, 6);
		}

		/** Troncon : identifiant, nom, DF, PR intermediaires et abscisses, ALERT-C, PR et abscisse du debut, points */
		void troncon(String idg, String nomRoute, String df, String prs, String abs, String alertc, String prDebut, String absDebut, float... xy) {
			// The CLASSE field is always "1" and the unused fields are empty; the other values go
			// to the positions named in `CHAMPS`.
			ajouter(new String[] { idg, nomRoute, "1", "", df, "", prs, abs, alertc, "", "", "", "", prDebut, absDebut }, xy);
		}

		void ajouter(String[] valeurs, float... xy) {
			// Values are read as x,y pairs; with an odd count the last value is dropped.
			float[] x = new float[xy.length / 2], y = new float[xy.length / 2];
			for (int i = 0; i < x.length; i++) {
				x[i] = (float) (X0 + xy[2 * i]);
				y[i] = (float) (Y0 + xy[2 * i + 1]);
			}
			// The contour entry is added before the record, so the `don.getNbval()` it receives is
			// read before this record exists; swapping the two lines changes that value.
			ctr.ajouteEntite(valeurs[0], don.getNbval(), x, y);
			don.ajouteEnreg(valeurs);
		}
	}
}
