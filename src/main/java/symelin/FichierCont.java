/*
 * Keeps a contour's entities in an array sized exactly to nbent, together with the running extent
 * and the largest point count, and writes them in the .ctr layout. creerStructure resets all of
 * this and writes an empty header, so it must run before any entity is added. ajouteEntite builds
 * a point, line or surface entity according to the contour type, grows the array, widens the
 * extent and then calls the subclass's ajouterSortie. The hit tests scan every entity with
 * estDedans, and the dessineEnt overloads forward to the matching EntGeo.dessine with the styling
 * the layer supplies.
 */
package symelin;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Vector;

import org.apache.log4j.Logger;

import commun.UnPoint;

/**
 * Fichier contour : les entites geographiques d'une couche (points 'p', lignes
 * 'l' ou surfaces 's'), leur emprise et leur dessin.
 * <br>
 * Format .ctr (DataOutputStream, caracteres sur 2 octets) : "atlasctr", nom de
 * la couche sur 15 caracteres, type, longueur des noms d'entite ; a l'octet 52
 * le nombre d'entites, le nombre maximum de points d'une entite, maxx, minx,
 * maxy, miny ; puis pour chaque entite son nom, son numero d'enregistrement,
 * son nombre de points et ses points (x, y).
 */
public abstract class FichierCont implements IFichierCont {

	protected static Logger logger = Logger.getLogger(FichierCont.class);

	protected String nomfichier;
	/** nom de la couche */
	protected String nom;
	/** 'p', 'l' ou 's' */
	protected char type;
	/** nombre de caracteres des noms d'entite */
	protected int longeur;
	protected int nbent;
	/** nombre maximum de points d'une entite */
	protected int nbseg;
	protected float maxx, minx, maxy, miny;
	/**
	 * After creerStructure or ajouteEntite its length equals nbent; getTabEnt returns this array
	 * itself, not a copy.
	 */
	protected EntGeo[] tabent = new EntGeo[0];
	/** etiquettes vides des dessins sans etiquettes des autres entites */
	private String[] etiquettesVides = new String[0];

	public int getNbent() {
		return nbent;
	}

	public EntGeo[] getTabEnt() {
		return tabent;
	}

	public EntGeo getEnt(int ent) {
		return tabent[ent];
	}

	public float[] getX(int ent) {
		return tabent[ent].getX();
	}

	public float[] getY(int ent) {
		return tabent[ent].getY();
	}

	public float getMaxx() {
		return maxx;
	}

	public float getMaxy() {
		return maxy;
	}

	public float getMinx() {
		return minx;
	}

	public float getMiny() {
		return miny;
	}

	/**
	 * Ajoute une entite au contour puis l'ecrit en sortie
	 * @param nom nom de l'entite
	 * @param numero numero de l'enregistrement de donnees lie
	 * @param x abscisses des points
	 * @param y ordonnees des points
	 */
	public void ajouteEntite(String nom, int numero, float[] x, float[] y) {
		try {
			// Both arrays must be non-empty and of equal length; a failure is only logged and
			// nothing is added.
			if (x.length != y.length || x.length == 0) {
				throw new ExceptAtlas("FichierCont", "Fonction ajouteEntite", "Parametres incorrects tbx et tby de longueurs differentes ou vides");
			}
			EntGeo ent;
			switch (type) {
			case 'p':
				// A point entity keeps only the first coordinate, but the later points still widen
				// the extent and nbseg.
				ent = new EntGeoP(nom, numero, x[0], y[0]);
				break;
			case 'l':
				ent = new EntGeoL(nom, numero, x, y, x.length);
				break;
			case 's':
				ent = new EntGeoS(nom, numero, x, y, x.length);
				break;
			default:
				// Any type other than 'p', 'l' or 's' is logged here and the entity is dropped.
				throw new ExceptAtlas("FichierCont", "Fonction ajouteEntite", "Le type du contour " + type + " est incorect");
			}
			// The array grows by exactly one on every addition, so adding n entities copies on the
			// order of n squared references in total.
			EntGeo[] tabtemp = new EntGeo[nbent + 1];
			System.arraycopy(tabent, 0, tabtemp, 0, nbent);
			tabtemp[nbent] = ent;
			tabent = tabtemp;
			nbent++;
			if (nbseg < x.length)
				nbseg = x.length;
			for (int i = 0; i < x.length; i++) {
				// After creerStructure the bounds start inverted, so the first point sets all
				// four: a first point (5, 7) gives maxx = minx = 5 and maxy = miny = 7.
				if (x[i] > maxx) maxx = x[i];
				if (x[i] < minx) minx = x[i];
				if (y[i] > maxy) maxy = y[i];
				if (y[i] < miny) miny = y[i];
			}
			// The output is written only after the in-memory state is updated, so if it throws an
			// IOException the entity stays added and the error is only logged.
			ajouterSortie(nom, numero, x, y);
		} catch (ExceptAtlas e) {
			logger.error(e.getClasse() + " - " + e.getType() + " -> " + e.getDetail());
		} catch (IOException e) {
			logger.error("FichierCont Fonction ajouteEntite - Erreur Ouverture/Lecture -> Fichier " + nomfichier + " : ", e);
		}
	}

	/**
	 * Ecrit l'entete d'un contour vide et prend ses parametres
	 * @param os flux de sortie (ferme a la fin)
	 * @param nomFichier nom du fichier contour
	 * @param nomCouche nom de la couche
	 * @param type type du contour ('p', 'l' ou 's')
	 * @param nChar nombre de caracteres des noms d'entite
	 */
	protected void creerStructure(OutputStream os, String nomFichier, String nomCouche, char type, int nChar) {
		this.nomfichier = nomFichier;
		this.nom = nomCouche;
		this.type = type;
		this.longeur = nChar;
		this.nbent = 0;
		this.nbseg = 0;
		// These inverted bounds are what an empty contour writes to its header.
		this.maxx = -Float.MAX_VALUE;
		this.minx = Float.MAX_VALUE;
		this.maxy = -Float.MAX_VALUE;
		this.miny = Float.MAX_VALUE;
		this.tabent = new EntGeo[0];
		// The header is written with zero entities.
		enregistreFichier(os);
	}

	/**
	 * Ecrit l'entete et toutes les entites
	 * @param os flux de sortie (ferme a la fin)
	 */
	public void enregistreFichier(OutputStream os) {
		try {
			// les points ecrits sont ceux des entites : le maximum en est recalcule
			float[][] x = new float[nbent][];
			float[][] y = new float[nbent][];
			for (int i = 0; i < nbent; i++) {
				x[i] = tabent[i].getX();
				y[i] = tabent[i].getY();
				if (nbseg < x[i].length)
					nbseg = x[i].length;
			}
			// Closing dos at the end also closes os, as the parameter comment requires.
			DataOutputStream dos = new DataOutputStream(new BufferedOutputStream(os));
			// Each character takes 2 bytes: 8 + 15 + 1 characters make 48 bytes, and the int
			// longeur makes 52, which is where the entity count starts.
			dos.writeChars("atlasctr");
			for (int i = 0; i < 15; i++)
				dos.writeChar(nom != null && i < nom.length() ? nom.charAt(i) : ' ');
			dos.writeChar(type);
			dos.writeInt(longeur);
			dos.writeInt(nbent);
			dos.writeInt(nbseg);
			// The bounds are written in the order maxx, minx, maxy, miny, not as min/max pairs per
			// axis.
			dos.writeFloat(maxx);
			dos.writeFloat(minx);
			dos.writeFloat(maxy);
			dos.writeFloat(miny);
			for (int i = 0; i < nbent; i++) {
				String nomEnt = tabent[i].getNom();
				for (int j = 0; j < longeur; j++)
					dos.writeChar(nomEnt != null && j < nomEnt.length() ? nomEnt.charAt(j) : ' ');
				dos.writeInt(tabent[i].getNum());
				// The point count comes before the points, written as x, y pairs.
				dos.writeInt(x[i].length);
				for (int j = 0; j < x[i].length; j++) {
					dos.writeFloat(x[i][j]);
					dos.writeFloat(y[i][j]);
				}
			}
			dos.close();
		} catch (IOException e) {
			logger.error("FichierCont Fonction enregistreFichier - Erreur Ecriture -> Fichier " + nomfichier + " : ", e);
		}
	}

	/**
	 * @return les entites non nulles du tableau portant le numero num
	 */
	protected EntGeo[] getEntitesNumeros(EntGeo[] tab, int num) {
		// Null slots are skipped, and an empty array is returned when no entity carries num.
		Vector v = new Vector();
		for (int i = 0; i < tab.length; i++) {
			if (tab[i] != null && tab[i].getNum() == num)
				v.add(tab[i]);
		}
		return (EntGeo[]) v.toArray(new EntGeo[v.size()]);
	}

	public int[] getAllNumEntXY(UnPoint p, int distance) {
		Vector<Integer> v = new Vector<Integer>();
		for (int i = 0; i < nbent; i++) {
			// The int distance is used as the tolerance, and the indices come back in array order,
			// not sorted by distance.
			if (tabent[i].estDedans(p.x, p.y, distance) > -1)
				v.add(i);
		}
		int[] res = new int[v.size()];
		for (int i = 0; i < res.length; i++)
			res[i] = v.get(i);
		return res;
	}

	public Object[] getAllNumEntXYAndDistance(double x, double y, double distance) {
		Vector<Integer> nums = new Vector<Integer>();
		Vector<Double> distances = new Vector<Double>();
		for (int i = 0; i < nbent; i++) {
			double d = tabent[i].estDedans((float) x, (float) y, distance);
			if (d > -1) {
				// insertion a sa place, de la plus proche a la plus lointaine
				int k = 0;
				while (k < distances.size() && distances.get(k) <= d)
					k++;
				nums.add(k, i);
				distances.add(k, d);
			}
		}
		// Returns two parallel Vectors, the indices and their distances, both sorted from nearest
		// to farthest.
		return new Object[] { nums, distances };
	}

	public int[] getAllNumEntXYPlusProche(double x, double y, double distance) {
		Object[] r = getAllNumEntXYAndDistance(x, y, distance);
		Vector<Integer> nums = (Vector<Integer>) r[0];
		Vector<Double> distances = (Vector<Double>) r[1];
		int n = 0;
		// Counts the leading hits that tie with the nearest: distances [2, 2, 5] give n = 2; with
		// no hit the && test stops before get(0) is read and an empty array is returned.
		while (n < distances.size() && distances.get(n).doubleValue() == distances.get(0).doubleValue())
			n++;
		int[] res = new int[n];
		for (int i = 0; i < n; i++)
			res[i] = nums.get(i);
		return res;
	}

	/**
	 * Dessin de l'entite i dans le cadre reel
	 */
	public void dessineEnt(Graphics2D g, int i, Rectangle2D.Float cadre, Color fond, Color cont, int trait, int traitContour,
			boolean chevauch, Image icone, int nbIcone, int posIcone, String etiquette, int nbEtiq, int posEtiq, Font f, Color c) {
		// Every other entity is passed with an empty label, so only their geometry weighs in label
		// placement.
		dessineEnt(g, i, cadre, fond, cont, trait, traitContour, chevauch, icone, nbIcone, posIcone, etiquette, nbEtiq, posEtiq, f, c,
				getEtiquettes(), tabent);
	}

	/**
	 * Dessin de l'entite i dans le cadre reel, les etiquettes evitant celles des autres entites
	 */
	public void dessineEnt(Graphics2D g, int i, Rectangle2D.Float cadre, Color fond, Color cont, int trait, int traitContour,
			boolean chevauch, Image icone, int nbIcone, int posIcone, String etiquette, int nbEtiq, int posEtiq, Font f, Color c,
			String[] etiquettes, EntGeo[] autres) {
		// The caller chooses autres; CoucheD passes only the entities inside the frame.
		tabent[i].dessine(g, cadre, fond, cont, trait, traitContour, chevauch, icone, nbIcone, posIcone, etiquette, nbEtiq, posEtiq, f, c,
				etiquettes, autres);
	}

	/**
	 * Dessin de l'entite i a partir de l'origine et de l'echelle
	 */
	public void dessineEnt(Graphics g, int i, double echelle, Point2D.Float origine, Rectangle2D.Float cadre, Color fond, Color cont,
			int trait, boolean chevauch, Image icone, int nbIcone, int posIcone, String etiquette, int nbEtiq, int posEtiq, Font f, Color c) {
		tabent[i].dessine(g, echelle, origine, cadre, fond, cont, trait, chevauch, icone, nbIcone, posIcone, etiquette, nbEtiq, posEtiq, f, c);
	}

	/**
	 * Dessin de l'entite i dans les zones de la selection
	 */
	public void dessineEnt(Graphics2D g, int i, Vector selection, Color fond, Color cont, int trait, int traitContour, boolean chevauch,
			Image icone, int nbIcone, int posIcone, String etiquette, int nbEtiq, int posEtiq, Font f, Color c) {
		// selection is a Vector of zones; all entities are passed, each with an empty label.
		tabent[i].dessine(g, selection, fond, cont, trait, traitContour, chevauch, icone, nbIcone, posIcone, etiquette, nbEtiq, posEtiq, f, c,
				getEtiquettes(), tabent);
	}

	/**
	 * Dessin de l'entite i dans les zones, les etiquettes sur gEtiquette, avec le style de la couche
	 */
	public void dessineEnt(Graphics2D g, Graphics2D gEtiquette, int i, Vector zones, Color fond, Color cont, int trait, int traitContour,
			boolean chevauch, Image icone, int nbIcone, int posIcone, String etiquette, int nbEtiq, int posEtiq, Font f, Color c,
			String[] etiquettes, CoucheStyle style) {
		// Labels are drawn on gEtiquette, and the whole entity array is passed as neighbours.
		tabent[i].dessine(g, gEtiquette, zones, fond, cont, trait, traitContour, chevauch, icone, nbIcone, posIcone, etiquette, nbEtiq,
				posEtiq, f, c, etiquettes, tabent, style);
	}

	/**
	 * Tableau d'etiquettes vides, une par entite, refait seulement quand le
	 * nombre d'entites change (il sert a chaque entite dessinee)
	 */
	private String[] getEtiquettes() {
		// The array is rebuilt only when the count changes: once ajouteEntite brings nbent to 6,
		// the next call makes a new 6-element array of "".
		if (etiquettesVides.length != nbent) {
			etiquettesVides = new String[nbent];
			Arrays.fill(etiquettesVides, "");
		}
		return etiquettesVides;
	}

	/**
	 * Each subclass chooses the stream that the header is written to.
	 */
	public abstract void creerStructure(String nomFichier, String nomCouche, char type, int nChar);

	/**
	 * ajouteEntite calls this after each entity is added, once the in-memory state is updated.
	 */
	protected abstract void ajouterSortie(String nom, int numero, float[] x, float[] y) throws IOException;

	public abstract void importerDonnees(Vector v);

	public abstract void enregistreFichier(String nfic);
}
