/*
 * Serves one SpatiaLite table through both the data file and the contour file interfaces. Nothing
 * opens until first use: ouvrir opens the database read-only and caches the field list. index then
 * reads every key in ascending order along with the envelope stored in each geometry header.
 * Entity and record n both mean the n-th key, and geometries are fetched and decoded by key only
 * when needed. Envelopes filter spatial searches before any decoding, and the index is rebuilt
 * only when SQLite's data_version shows a commit from elsewhere.
 */
package symelin.donctr;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import symelin.ColonneC;
import symelin.Colonne;
import symelin.EntGeo;
import symelin.EntGeoL;
import symelin.EntGeoP;
import symelin.EntGeoS;
import symelin.Enregistrement;
import symelin.IFichierCont;
import symelin.IFichierDon;
import symelin.Variable;

import commun.UnPoint;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Table d'une base SpatiaLite vue a la fois comme fichier de donnees et comme fichier contour.
 * <p>
 * Les champs d'un enregistrement sont les colonnes de la table dans leur ordre, sans la cle, la
 * colonne geometrique et les colonnes donnees au constructeur. Une entite et son enregistrement
 * portent le meme numero : le rang de la ligne dans l'ordre de la cle (origine 0). Les geometries
 * sont des BLOB SpatiaLite decodes ici ; l'emprise de leur en-tete sert d'index, relu quand la base
 * a change. Les coordonnees sont celles de la table (srid : 4326 ou UTM nord 326zz).
 */
public class FichierDonContSql implements IFichierDon, IFichierCont {

	private static final String TAG = "FichierDonContSql";

	private final File base;
	private final String table;
	private final int srid;
	private final String colonneCle;
	private final List<String> colonnesIgnorees;

	/**
	 * Set by ouvrir on first use; once champs is non-null the structure is never read again and
	 * the database stays open.
	 */
	private SQLiteDatabase db;
	private String colonneGeometrie;
	private List<String> champs;

	/** Index : cles dans l'ordre, emprise {minx, miny, maxx, maxy} de chaque geometrie (null si aucune) */
	private long[] cles = new long[0];
	/**
	 * emprises[i] belongs to cles[i], and index() replaces both together. versionIndex starts at
	 * -1 so the first call always reads.
	 */
	private double[][] emprises = new double[0][];
	private long versionIndex = -1;

	/**
	 * @param base fichier SpatiaLite
	 * @param table nom de la table
	 * @param srid systeme des coordonnees de la table
	 * @param colonneCle colonne de la cle entiere ("PK_UID", "_id")
	 * @param colonnes colonnes techniques laissees hors des champs (peut etre null)
	 */
	public FichierDonContSql(File base, String table, int srid, String colonneCle, List<String> colonnes) {
		this.base = base;
		this.table = table;
		this.srid = srid;
		this.colonneCle = colonneCle;
		// The ignored-column check is case-sensitive, unlike the key and geometry checks in
		// ouvrir.
		this.colonnesIgnorees = colonnes == null ? new ArrayList<String>() : colonnes;
	}

	/** Ouvre la base et lit la structure de la table ; faux si la base ou la table manque. */
	private synchronized boolean ouvrir() {
		if (champs != null)
			return true;
		if (base == null || !base.exists())
			return false;
		try {
			if (db == null)
				db = SQLiteDatabase.openDatabase(base.getPath(), null, SQLiteDatabase.OPEN_READONLY);
			colonneGeometrie = null;
			// Table names match regardless of case. An unregistered table leaves colonneGeometrie
			// null and is served as plain data.
			Cursor c = db.rawQuery("SELECT f_geometry_column FROM geometry_columns WHERE lower(f_table_name) = lower(?)",
					new String[] { table });
			if (c.moveToNext())
				colonneGeometrie = c.getString(0);
			c.close();
			List<String> liste = new ArrayList<String>();
			c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
			while (c.moveToNext()) {
				// Column 1 of table_info is the column name. equalsIgnoreCase(null) is false, so
				// when there is no geometry column nothing is excluded for it.
				String nom = c.getString(1);
				if (!nom.equalsIgnoreCase(colonneCle) && !nom.equalsIgnoreCase(colonneGeometrie)
						&& !colonnesIgnorees.contains(nom))
					liste.add(nom);
			}
			c.close();
			// A missing table gives no table_info rows, so an empty list with no geometry column
			// means there is nothing to serve.
			if (liste.isEmpty() && colonneGeometrie == null)
				return false;
			champs = liste;
			return true;
		} catch (Exception e) {
			// champs stays null after a failure, so the next call tries again.
			Log.e(TAG, "ouverture " + base + " / " + table, e);
			return false;
		}
	}

	/** Relit l'index des emprises quand la base a change depuis la derniere lecture. */
	private synchronized void index() {
		if (!ouvrir())
			return;
		try {
			Cursor c = db.rawQuery("PRAGMA data_version", null);
			// data_version changes when another connection commits to the file; this connection
			// only reads, so every change comes from elsewhere.
			long version = c.moveToNext() ? c.getLong(0) : 0;
			c.close();
			if (version == versionIndex)
				return;
			// Only the first 38 bytes of each geometry are fetched: start byte, byte order, srid
			// and the four envelope doubles. That is enough for emprise without loading whole
			// geometries.
			c = db.rawQuery("SELECT \"" + colonneCle + "\", "
					+ (colonneGeometrie == null ? "NULL" : "substr(\"" + colonneGeometrie + "\", 1, 38)") + " FROM \"" + table
					+ "\" ORDER BY \"" + colonneCle + "\"", null);
			// Rows arrive in ascending key order, so position i is entity i, and
			// lireEnregistrements can binary-search a key back to its number.
			long[] k = new long[c.getCount()];
			double[][] e = new double[c.getCount()][];
			for (int i = 0; c.moveToNext(); i++) {
				k[i] = c.getLong(0);
				e[i] = c.isNull(1) ? null : emprise(c.getBlob(1));
			}
			c.close();
			// Arrays and version are stored only after a complete read. On an exception the old
			// index and version stay, so the next call retries.
			cles = k;
			emprises = e;
			versionIndex = version;
		} catch (Exception e) {
			Log.e(TAG, "index " + table, e);
		}
	}

	// ---------------------------------------------------------------- geometries SpatiaLite

	/** Emprise {minx, miny, maxx, maxy} lue dans l'en-tete d'un BLOB SpatiaLite, null s'il n'en est pas un */
	static double[] emprise(byte[] blob) {
		// Byte 0 must be 0 and byte 1 gives the byte order. Bytes 2 to 5 hold the srid and bytes 6
		// to 37 the doubles minx, miny, maxx, maxy.
		if (blob == null || blob.length < 38 || blob[0] != 0)
			return null;
		ByteBuffer b = ByteBuffer.wrap(blob).order(blob[1] == 1 ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
		return new double[] { b.getDouble(6), b.getDouble(14), b.getDouble(22), b.getDouble(30) };
	}

	/**
	 * Decode un BLOB SpatiaLite : 0x00, ordre des octets (1 petit-boutiste), srid, emprise, 0x7C,
	 * classe, corps, 0xFE. Classes 1 point, 2 ligne, 3 polygone, 4 a 7 multiples et collection
	 * (chaque element precede de 0x69 et de sa classe) ; +1000 Z, +2000 M, +3000 ZM ; +1000000
	 * forme compressee (lignes et anneaux : points interieurs en ecarts float).
	 *
	 * @return les parties (points, lignes, anneaux), chacune {x[], y[]} ; vide si le BLOB n'est pas
	 *         une geometrie
	 */
	public static List<double[][]> decoderGeometrie(byte[] blob) {
		List<double[][]> parties = new ArrayList<double[][]>();
		// 44 bytes is the least a geometry can take: 38 header bytes, the 0x7C marker at 38, a
		// four-byte class and the end byte.
		if (blob == null || blob.length < 44 || blob[0] != 0 || (blob[38] & 0xFF) != 0x7C)
			return parties;
		ByteBuffer b = ByteBuffer.wrap(blob).order(blob[1] == 1 ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
		b.position(39);
		// getInt reads the class from bytes 39 to 42 and leaves the position at the start of the
		// body.
		lireCorps(b, b.getInt(), parties);
		return parties;
	}

	private static void lireCorps(ByteBuffer b, int classe, List<double[][]> parties) {
		// Class 1000002 gives compresse true, dims 0 and base 2, a compressed XY line. Class 3003
		// gives dims 3 and base 3, a ZM polygon.
		boolean compresse = classe >= 1000000;
		int dims = (classe % 1000000) / 1000;
		switch (classe % 1000) {
		case 1:
			double[] p = lirePoint(b, dims);
			parties.add(new double[][] { { p[0] }, { p[1] } });
			break;
		case 2:
			parties.add(lireLigne(b, dims, compresse));
			break;
		case 3:
			int nbAnneaux = b.getInt();
			for (int i = 0; i < nbAnneaux; i++)
				parties.add(lireLigne(b, dims, compresse));
			break;
		// Bases 4 to 7, and any other value, read an element count, skip each element's marker
		// byte and recurse on its class. A collection is thus flattened into the same list of
		// parts.
		default:
			int nb = b.getInt();
			for (int i = 0; i < nb; i++) {
				b.get(); // 0x69
				lireCorps(b, b.getInt(), parties);
			}
		}
	}

	/** Point complet : x, y puis z et/ou m ignores */
	private static double[] lirePoint(ByteBuffer b, int dims) {
		double[] p = { b.getDouble(), b.getDouble() };
		// Skips one double for Z (dims 1) or M (dims 2), and two for ZM (dims 3).
		b.position(b.position() + 8 * (dims == 3 ? 2 : dims == 0 ? 0 : 1));
		return p;
	}

	private static double[][] lireLigne(ByteBuffer b, int dims, boolean compresse) {
		int n = b.getInt();
		double[][] l = new double[2][n];
		for (int i = 0; i < n; i++) {
			double[] p;
			// In compressed form only the first and last points are full doubles. The points
			// between are float offsets from the point before, so l must be filled in order.
			if (!compresse || i == 0 || i == n - 1) {
				p = lirePoint(b, dims);
			} else {
				// ecarts float au point precedent ; z en float, m en double
				p = new double[] { l[0][i - 1] + b.getFloat(), l[1][i - 1] + b.getFloat() };
				// Skips the extra ordinates of a compressed point: 4 bytes for a float Z, 8 for a
				// double M, 12 for both.
				b.position(b.position() + (dims == 1 ? 4 : dims == 2 ? 8 : dims == 3 ? 12 : 0));
			}
			l[0][i] = p[0];
			l[1][i] = p[1];
		}
		return l;
	}

	/**
	 * Code une geometrie XY en BLOB SpatiaLite petit-boutiste.
	 *
	 * @param classe 1 point, 2 ligne, 3 polygone (une partie par anneau), 5 multi-ligne
	 * @param parties les parties, chacune {x[], y[]}
	 */
	public static byte[] encoderGeometrie(int srid, int classe, List<double[][]> parties) {
		// With no points the envelope keeps these extremes: Double.MAX_VALUE for the minima and
		// its negative for the maxima.
		double[] mbr = { Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE };
		int taille = 0;
		for (double[][] p : parties) {
			for (int i = 0; i < p[0].length; i++) {
				mbr[0] = Math.min(mbr[0], p[0][i]);
				mbr[1] = Math.min(mbr[1], p[1][i]);
				mbr[2] = Math.max(mbr[2], p[0][i]);
				mbr[3] = Math.max(mbr[3], p[1][i]);
			}
			// Each part takes 16 bytes per XY point plus 9 for a count and a 0x69 marker with its
			// class. The fixed 48 covers the 43 bytes up to the class, a part count and the end
			// byte. A single point allocates 73 bytes and writes 60; the final copy trims the
			// rest.
			taille += 9 + 16 * p[0].length;
		}
		ByteBuffer b = ByteBuffer.allocate(48 + taille).order(ByteOrder.LITTLE_ENDIAN);
		b.put((byte) 0).put((byte) 1).putInt(srid);
		for (double v : mbr)
			b.putDouble(v);
		b.put((byte) 0x7C).putInt(classe);
		// Only polygons and multi-lines carry a part count; classes 1 and 2 write one body, so
		// they expect a single part.
		if (classe == 3 || classe == 5)
			b.putInt(parties.size());
		for (double[][] p : parties) {
			if (classe == 5)
				b.put((byte) 0x69).putInt(2);
			if (classe != 1)
				b.putInt(p[0].length);
			for (int i = 0; i < p[0].length; i++)
				b.putDouble(p[0][i]).putDouble(p[1][i]);
		}
		b.put((byte) 0xFE);
		return Arrays.copyOf(b.array(), b.position());
	}

	/** Parties de la geometrie de l'entite, vide si elle n'en a pas */
	private List<double[][]> getParties(int ent) {
		// The index is refreshed first so ent maps to the current key. A row with no geometry, or
		// a blob that is not a geometry, gives an empty list.
		index();
		if (ent < 0 || ent >= cles.length || colonneGeometrie == null)
			return new ArrayList<double[][]>();
		byte[] blob = null;
		Cursor c = db.rawQuery("SELECT \"" + colonneGeometrie + "\" FROM \"" + table + "\" WHERE \"" + colonneCle + "\" = ?",
				new String[] { Long.toString(cles[ent]) });
		if (c.moveToNext() && !c.isNull(0))
			blob = c.getBlob(0);
		c.close();
		return decoderGeometrie(blob);
	}

	/** Vrai pour une surface : le premier anneau est ferme et a plus de trois points */
	private static boolean estSurface(List<double[][]> parties) {
		// Only the first part's ends are compared, so a closed line of four or more points also
		// counts as a surface.
		if (parties.isEmpty() || parties.get(0)[0].length < 4)
			return false;
		double[][] p = parties.get(0);
		int n = p[0].length - 1;
		return p[0][0] == p[0][n] && p[1][0] == p[1][n];
	}

	/**
	 * Distance du point a la geometrie : 0 dans une surface (anneaux en pair-impair), sinon la plus
	 * courte distance a ses segments ou a ses points.
	 */
	private static double distance(List<double[][]> parties, double x, double y) {
		double min = Double.MAX_VALUE;
		boolean dedans = false;
		// Crossings are counted over every part, so a point inside a hole is toggled back outside.
		boolean surface = estSurface(parties);
		for (double[][] p : parties) {
			double[] px = p[0], py = p[1];
			if (px.length == 1)
				min = Math.min(min, Math.hypot(x - px[0], y - py[0]));
			for (int i = 1; i < px.length; i++) {
				min = Math.min(min, projection(px[i - 1], py[i - 1], px[i], py[i], x, y)[0]);
				// Even-odd test: an edge counts when it straddles the horizontal through y and
				// meets it right of x. For the square (0,0),(10,0),(10,10),(0,10),(0,0) and the
				// point (5,5), only the edge at x = 10 counts, so the point is inside and the
				// distance is 0.
				if (surface && ((py[i] > y) != (py[i - 1] > y))
						&& x < (px[i - 1] - px[i]) * (y - py[i]) / (py[i - 1] - py[i]) + px[i])
					dedans = !dedans;
			}
		}
		return dedans ? 0 : min;
	}

	/** {distance du point au segment, rapport 0..1 de sa projection sur le segment} */
	private static double[] projection(double x1, double y1, double x2, double y2, double x, double y) {
		double dx = x2 - x1, dy = y2 - y1;
		double l2 = dx * dx + dy * dy;
		// t is clamped to [0, 1] so the nearest point stays on the segment, and a zero-length
		// segment uses its start. For (0,0)-(10,0) and the point (4,3), t is 0.4 and the distance
		// is 3.
		double t = l2 == 0 ? 0 : Math.max(0, Math.min(1, ((x - x1) * dx + (y - y1) * dy) / l2));
		return new double[] { Math.hypot(x - x1 - t * dx, y - y1 - t * dy), t };
	}

	// ---------------------------------------------------------------- recherches spatiales

	/**
	 * Les entites a moins de distance du point, de la plus proche a la plus lointaine.
	 *
	 * @return {Vector&lt;Integer&gt; numeros, Vector&lt;Double&gt; distances}
	 */
	public Object[] getAllNumEntXYAndDistance(double x, double y, double distance) {
		Vector<Integer> numeros = new Vector<Integer>();
		Vector<Double> distances = new Vector<Double>();
		index();
		// A local reference keeps the loop on one array even if index() replaces the field
		// meanwhile.
		double[][] e = emprises;
		for (int ent = 0; ent < e.length; ent++) {
			// Envelopes widened by distance reject far entities before any geometry is fetched;
			// each remaining entity costs one query and one decode.
			if (e[ent] == null || x < e[ent][0] - distance || x > e[ent][2] + distance || y < e[ent][1] - distance
					|| y > e[ent][3] + distance)
				continue;
			double d = distance(getParties(ent), x, y);
			if (d <= distance) {
				// A new entry goes after every equal distance, so ties keep ascending entity
				// order: distances 2 and 5 plus a new 2 give 2, 2, 5.
				int i = 0;
				while (i < distances.size() && distances.get(i) <= d)
					i++;
				numeros.add(i, ent);
				distances.add(i, d);
			}
		}
		return new Object[] { numeros, distances };
	}

	public int[] getAllNumEntXY(float x, float y, int distance) {
		Vector<Integer> numeros = (Vector<Integer>) getAllNumEntXYAndDistance((double) x, (double) y, (double) distance)[0];
		int[] t = new int[numeros.size()];
		for (int i = 0; i < t.length; i++)
			t[i] = numeros.get(i);
		return t;
	}

	public int[] getAllNumEntXY(UnPoint p, int distance) {
		return getAllNumEntXY(p.x, p.y, distance);
	}

	/** Les entites les plus proches du point (plusieurs a egalite), a moins de distance */
	public int[] getAllNumEntXYPlusProche(double x, double y, double distance) {
		Object[] r = getAllNumEntXYAndDistance(x, y, distance);
		Vector<Integer> numeros = (Vector<Integer>) r[0];
		Vector<Double> distances = (Vector<Double>) r[1];
		int n = 0;
		// Counts the leading entries that share the smallest distance. With no result, the size
		// check stops before get(0) and an empty array is returned.
		while (n < numeros.size() && distances.get(n).doubleValue() == distances.get(0).doubleValue())
			n++;
		int[] t = new int[n];
		for (int i = 0; i < n; i++)
			t[i] = numeros.get(i);
		return t;
	}

	/** Distance curviligne du debut du troncon a la projection du point sur le troncon */
	public double distanceDeutTroncon(int numEnreg, double x, double y) {
		// The parts are joined end to end, so for a multi-line the step between two parts counts
		// as a segment of the length.
		List<double[][]> parties = getParties(numEnreg);
		return projeterSurLigne(getCoordonnees(parties, 0), getCoordonnees(parties, 1), x, y)[1];
	}

	/** projeterSurLigne sur les points d'un contour */
	public static double[] projeterSurLigne(float[] px, float[] py, double x, double y) {
		return projeterSurLigne(versDouble(px), versDouble(py), x, y);
	}

	/**
	 * Projection du point sur la ligne : {distance au plus proche de ses segments, distance
	 * curviligne du debut de la ligne a la projection sur ce segment, longueur de la ligne} ; sans
	 * segment, la distance est Double.MAX_VALUE et les deux autres 0.
	 */
	public static double[] projeterSurLigne(double[] px, double[] py, double x, double y) {
		// Ties keep the first segment because the test is strict. For (0,0),(10,0),(10,10) and the
		// point (12,5), the first segment is about 5.39 away and the second 2 away at half its
		// length, giving {2, 15, 20}.
		double cumul = 0, meilleure = 0, min = Double.MAX_VALUE;
		for (int i = 1; i < px.length; i++) {
			double[] proj = projection(px[i - 1], py[i - 1], px[i], py[i], x, y);
			double longueur = Math.hypot(px[i] - px[i - 1], py[i] - py[i - 1]);
			if (proj[0] < min) {
				min = proj[0];
				meilleure = cumul + proj[1] * longueur;
			}
			cumul += longueur;
		}
		return new double[] { min, meilleure, cumul };
	}

	/**
	 * Les geometries qui coupent le rectangle, en longitude/latitude.
	 *
	 * @param sridBBox systeme du rectangle (4326)
	 * @param zoom niveau de la carte (toutes les geometries sont rendues)
	 * @return une liste de points {longitude, latitude} par partie de geometrie
	 */
	public List<List<double[]>> getEntiteBBox(double minLon, double minLat, double maxLon, double maxLat, int sridBBox, byte zoom) {
		List<List<double[]>> entites = new ArrayList<List<double[]>>();
		// Each part becomes its own list, so one entity may give several lists.
		for (int ent : getAllNumEntBBox(minLon, minLat, maxLon, maxLat, sridBBox)) {
			for (double[][] p : getParties(ent)) {
				List<double[]> points = new ArrayList<double[]>();
				for (int i = 0; i < p[0].length; i++)
					points.add(versLonLat(p[0][i], p[1][i]));
				entites.add(points);
			}
		}
		return entites;
	}

	/** Les entites dont l'emprise coupe le rectangle, donne dans le systeme sridBBox */
	public int[] getAllNumEntBBox(double minx, double miny, double maxx, double maxy, int sridBBox) {
		// The rectangle is moved into the table's system and tested against the index envelopes;
		// touching edges count as overlap.
		double[] r = convertir(new double[] { minx, miny, maxx, maxy }, sridBBox, srid);
		minx = r[0];
		miny = r[1];
		maxx = r[2];
		maxy = r[3];
		index();
		double[][] e = emprises;
		int[] t = new int[e.length];
		int n = 0;
		for (int ent = 0; ent < e.length; ent++) {
			if (e[ent] != null && e[ent][0] <= maxx && e[ent][2] >= minx && e[ent][1] <= maxy && e[ent][3] >= miny)
				t[n++] = ent;
		}
		return Arrays.copyOf(t, n);
	}

	/** Point de la table en {longitude, latitude} */
	public double[] versLonLat(double x, double y) {
		if (srid == 4326)
			return new double[] { x, y };
		// Any other srid is read as northern UTM 326zz with zone srid % 100, so 32631 uses zone
		// 31.
		UnPoint ll = new UnPoint(x, y).toLL(srid % 100);
		return new double[] { ll.x, ll.y };
	}

	/**
	 * Rectangle {minx, miny, maxx, maxy} d'un systeme dans un autre (4326 ou UTM nord 326zz) :
	 * l'emprise de ses quatre coins convertis.
	 */
	public static double[] convertir(double[] r, int sridSource, int sridCible) {
		if (sridSource == sridCible)
			return r;
		double[] c = { Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE };
		for (int i = 0; i < 4; i++) {
			// Corners 0 to 3 are (minx,miny), (minx,maxy), (maxx,miny) and (maxx,maxy). Unless one
			// side is 4326, each corner passes through longitude/latitude on the way. The result
			// is the envelope of the four converted corners, and equal systems return the input
			// array itself.
			UnPoint p = new UnPoint(r[i < 2 ? 0 : 2], r[i % 2 == 0 ? 1 : 3]);
			if (sridSource != 4326)
				p = p.toLL(sridSource % 100);
			if (sridCible != 4326)
				p = p.toUTM(sridCible % 100);
			c[0] = Math.min(c[0], p.x);
			c[1] = Math.min(c[1], p.y);
			c[2] = Math.max(c[2], p.x);
			c[3] = Math.max(c[3], p.y);
		}
		return c;
	}

	// ---------------------------------------------------------------- IFichierCont

	public int getNbent() {
		index();
		return cles.length;
	}

	/** Une ligne (parties mises bout a bout), une surface (son premier anneau) ou un point */
	public EntGeo getEnt(int ent) {
		List<double[][]> parties = getParties(ent);
		float[] x = getCoordonnees(parties, 0), y = getCoordonnees(parties, 1);
		// An entity with no geometry gives null. The entity's name is its number as text.
		if (x.length == 0)
			return null;
		if (estSurface(parties)) {
			// A surface keeps only its first ring, without holes, narrowed to float.
			x = versFloat(parties.get(0)[0]);
			y = versFloat(parties.get(0)[1]);
			return new EntGeoS("" + ent, ent, x, y, x.length);
		}
		if (x.length == 1)
			return new EntGeoP("" + ent, ent, x[0], y[0]);
		return new EntGeoL("" + ent, ent, x, y, x.length);
	}

	private static float[] versFloat(double[] t) {
		float[] f = new float[t.length];
		for (int i = 0; i < t.length; i++)
			f[i] = (float) t[i];
		return f;
	}

	public static double[] versDouble(float[] t) {
		double[] d = new double[t.length];
		for (int i = 0; i < t.length; i++)
			d[i] = t[i];
		return d;
	}

	/** Abscisses de l'entite, ses parties mises bout a bout */
	public float[] getX(int ent) {
		return getCoordonnees(getParties(ent), 0);
	}

	public float[] getY(int ent) {
		return getCoordonnees(getParties(ent), 1);
	}

	private static float[] getCoordonnees(List<double[][]> parties, int axe) {
		int n = 0;
		for (double[][] p : parties)
			n += p[0].length;
		float[] t = new float[n];
		n = 0;
		for (double[][] p : parties)
			for (double v : p[axe])
				t[n++] = (float) v;
		return t;
	}

	public float getMinx() {
		return (float) getEmprise()[0];
	}

	public float getMiny() {
		return (float) getEmprise()[1];
	}

	public float getMaxx() {
		return (float) getEmprise()[2];
	}

	public float getMaxy() {
		return (float) getEmprise()[3];
	}

	/** Emprise {minx, miny, maxx, maxy} de l'entite, celle de l'index ; null si elle n'a pas de geometrie */
	public double[] getEmprise(int ent) {
		index();
		double[][] e = emprises;
		return ent < 0 || ent >= e.length ? null : e[ent];
	}

	private double[] getEmprise() {
		index();
		// With no geometry at all the extremes remain. Double.MAX_VALUE is beyond the float range,
		// so the float getters then return positive infinity for the minima and negative infinity
		// for the maxima.
		double[] r = { Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE };
		for (double[] e : emprises) {
			if (e != null) {
				r[0] = Math.min(r[0], e[0]);
				r[1] = Math.min(r[1], e[1]);
				r[2] = Math.max(r[2], e[2]);
				r[3] = Math.max(r[3], e[3]);
			}
		}
		return r;
	}

	/** La table se lit seulement. */
	public void ajouteEntite(String nom, int numero, float[] x, float[] y) {
		throw new UnsupportedOperationException("table SpatiaLite en lecture seule");
	}

	// ---------------------------------------------------------------- IFichierDon

	public int getNbvar() {
		// 0 when the database or the table cannot be opened.
		return ouvrir() ? champs.size() : 0;
	}

	public int getNbval() {
		return getNbent();
	}

	public Variable getVar(int num) {
		// Every field is described as character type with length 0 and no owning file. champs must
		// already be loaded, for example by getNbvar.
		return new Variable(null, champs.get(num), "", 'C', 0, cles.length, 0);
	}

	/** Index du champ nomme, -1 s'il n'existe pas */
	public int getNumChamp(String nom) {
		return ouvrir() ? champs.indexOf(nom) : -1;
	}

	public Enregistrement getEnreg(int num) {
		index();
		// The position is turned into its key, and the row is read by that key.
		if (num < 0 || num >= cles.length)
			return null;
		Enregistrement[] e = lireEnregistrements("\"" + colonneCle + "\" = ?", new String[] { Long.toString(cles[num]) });
		return e.length == 0 ? null : e[0];
	}

	public Enregistrement[] getEnreg(int numVar, String critere) {
		index();
		if (!ouvrir())
			return new Enregistrement[0];
		// numVar indexes champs, and critere is bound as the parameter of an equality test.
		return lireEnregistrements("\"" + champs.get(numVar) + "\" = ?", new String[] { critere });
	}

	public Enregistrement[] getAllEnreg() {
		index();
		return lireEnregistrements(null, null);
	}

	/** Enregistrements des lignes choisies, numerotes par le rang de leur cle */
	private Enregistrement[] lireEnregistrements(String selection, String[] valeurs) {
		List<Enregistrement> liste = new ArrayList<Enregistrement>();
		if (!ouvrir())
			return new Enregistrement[0];
		StringBuilder sql = new StringBuilder("SELECT \"" + colonneCle + "\"");
		for (String champ : champs)
			sql.append(", \"").append(champ).append('"');
		sql.append(" FROM \"").append(table).append('"');
		if (selection != null)
			sql.append(" WHERE ").append(selection);
		sql.append(" ORDER BY \"").append(colonneCle).append('"');
		Cursor c = db.rawQuery(sql.toString(), valeurs);
		while (c.moveToNext()) {
			// Keys are matched back to entity numbers through the sorted index. Rows added since
			// the last index() have no number and are skipped, and SQL nulls become empty strings.
			int num = Arrays.binarySearch(cles, c.getLong(0));
			if (num < 0)
				continue;
			String[] v = new String[champs.size()];
			for (int i = 0; i < v.length; i++)
				v[i] = c.isNull(i + 1) ? "" : c.getString(i + 1);
			// le numero vient de l'index : pas de verification contre getNbval
			liste.add(new Enregistrement(this, num, v, false));
		}
		c.close();
		return liste.toArray(new Enregistrement[0]);
	}

	public Vector getEntete() {
		// Entries come in the order names, comments, types, lengths; every type is 'C' and every
		// length is 0.
		int n = getNbvar();
		String[] noms = new String[n], comms = new String[n];
		char[] types = new char[n];
		int[] longueurs = new int[n];
		for (int i = 0; i < n; i++) {
			noms[i] = champs.get(i);
			comms[i] = "";
			types[i] = 'C';
		}
		Vector entete = new Vector();
		entete.add(noms);
		entete.add(comms);
		entete.add(types);
		entete.add(longueurs);
		return entete;
	}

	public Colonne getColonne(int num) {
		// Reads every record, so each column costs a full table read. Value i belongs to the i-th
		// record in key order.
		Enregistrement[] e = getAllEnreg();
		String[] v = new String[e.length];
		for (int i = 0; i < e.length; i++)
			v[i] = e[i].getValeur(num);
		return new ColonneC(null, num, v);
	}

	/** La table se lit seulement. */
	public void ajouteEnreg(String[] valeurs) {
		throw new UnsupportedOperationException("table SpatiaLite en lecture seule");
	}
}
