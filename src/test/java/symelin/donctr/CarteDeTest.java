/*
 * Builds a small SpatiaLite-style SQLite map in UTM zone 30 north for Android tests and installs
 * it as version 1 of the vector map of road zone "t80". Each geometry is encoded with
 * FichierDonContSql.encoderGeometrie from a list of parts. The type code is 1 for points, 2 for
 * lines and 3 for polygons, matching the types registered in geometry_columns. installer must run
 * for the other files to be found under zone "t80", since the zone preference and the file names
 * are tied together.
 */
package symelin.donctr;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import symelin.android.CartoInfo;
import symelin.localisation.MetierLocalisation;

import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.vue.util.PrismUtils;

import commun.UnPoint;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Petite cartographie vectorielle de test, en UTM 30 nord (EPSG 32630) : deux communes carrees
 * de 2 km cote a cote, Saint-Test (x 600000 a 602000) et Villeneuve (602000 a 604000), y 5200000 a
 * 5202000 ; la route D100 (couche class2) le long de y = 5201000 en deux troncons, T1 de 600000 a
 * 602000 (PR de debut 10 + 0, PR intermediaires 11 et 12 a 1000 et 2000 m) et T2 de 602000 a
 * 604000 (PR de debut 12 + 0, PR 13 a 1000 m) ; les points des PR 10 a 14 (table pr).
 */
public class CarteDeTest {

	public static final int SRID = 32630;
	public static final int FUSEAU = 30;
	public static final double Y_ROUTE = 5201000;

	/**
	 * Installe la carte comme cartographie vectorielle version 1 du poste, zone routiere "t80" :
	 * la base, son fichier de version et la liste des calques (class2 en bleu des le zoom 12).
	 */
	public static void installer() throws IOException {
		// The zone preference is committed first, so later lookups by zone resolve to the "t80"
		// files.
		PreferenceManager.getDefaultSharedPreferences(PrismApplication.getContext()).edit().putString("zoneRoutiere", "t80").commit();
		File carto = new File(PrismUtils.getCheminStockageSystem(), "carto");
		carto.mkdirs();
		// The version file says 1, which matches the "_v1" suffix given to the database and to the
		// layer list.
		FileWriter version = new FileWriter(new File(carto, "prism_carto_vectorielle_t80.ver"));
		version.write("1\n");
		version.close();
		creer(MetierLocalisation.getDatabaseName(CartoInfo.VECTORIELLE, "_v1"));
		FileWriter calques = new FileWriter(MetierLocalisation.getDatabaseName("layer", "_v1", false));
		// A layer line reads name;red,green,blue;minimum zoom: class2 in blue from zoom 12.
		calques.write("class2;0,0,255;12\n");
		calques.close();
	}

	/** Le fichier des bassins d'orage de la zone "t80" : le bassin numero 42, 300 m au nord du PR 11 + 700 */
	public static void installerBassinsOrage() {
		// The old file is deleted first, so each call starts from an empty database.
		File base = new File(PrismUtils.getCheminStockageSystem() + File.separator + "carto", "bassin_orage_t80.sqlite");
		base.delete();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(base, null);
		db.execSQL("CREATE TABLE geometry_columns (f_table_name TEXT, f_geometry_column TEXT, type TEXT, coord_dimension INTEGER,"
				+ " srid INTEGER, spatial_index_enabled INTEGER)");
		db.execSQL("CREATE TABLE bassin_orage (_id INTEGER PRIMARY KEY AUTOINCREMENT, numero TEXT, Geometry BLOB)");
		ContentValues v = new ContentValues();
		v.put("f_table_name", "bassin_orage");
		v.put("f_geometry_column", "Geometry");
		v.put("type", "POINT");
		// The basins use WGS84 (4326), not the map's UTM SRID, which is why the point goes through
		// versLonLat.
		v.put("srid", 4326);
		db.insert("geometry_columns", null, v);
		// T1 starts at x 600000 with PR 11 at 1000 m, so PR 11 + 700 lies at x 601700. Adding 300
		// to Y_ROUTE places the point 300 m north of the road.
		UnPoint p = versLonLat(601700, Y_ROUTE + 300);
		v = new ContentValues();
		v.put("numero", "42");
		v.put("Geometry", FichierDonContSql.encoderGeometrie(4326, 1, partie(new double[] { p.x }, new double[] { p.y })));
		db.insert("bassin_orage", null, v);
		db.close();
	}

	/** Cree la base (remplacee si elle existe) */
	public static File creer(File base) {
		// The parent folder is created and the old file deleted so openOrCreateDatabase always
		// builds a fresh base.
		base.getParentFile().mkdirs();
		base.delete();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(base, null);
		db.execSQL("CREATE TABLE geometry_columns (f_table_name TEXT, f_geometry_column TEXT, type TEXT, coord_dimension INTEGER,"
				+ " srid INTEGER, spatial_index_enabled INTEGER)");
		db.execSQL("CREATE TABLE zonecommune (PK_UID INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER, nom TEXT, Geometry BLOB)");
		db.execSQL("CREATE TABLE class2 (PK_UID INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER, idgdf TEXT, nom TEXT, classe TEXT,"
				+ " vitesse TEXT, df TEXT, commune TEXT, prs TEXT, abscisses TEXT, alertc TEXT, c9 TEXT, c10 TEXT, c11 TEXT,"
				+ " complement TEXT, prdebut TEXT, absdebut TEXT, Geometry BLOB)");
		db.execSQL("CREATE TABLE pr (PK_UID INTEGER PRIMARY KEY AUTOINCREMENT, axe TEXT, pr TEXT, libelle TEXT, Geometry BLOB)");
		geometrie(db, "zonecommune", "POLYGON");
		geometrie(db, "class2", "LINESTRING");
		geometrie(db, "pr", "POINT");

		commune(db, 7, "Saint-Test", 600000);
		commune(db, 8, "Villeneuve", 602000);
		// T1 starts at PR 10 + 0, and PR 11 and PR 12 lie at 1000 and 2000 m along it. T2 starts
		// at PR 12 + 0 with PR 13 at 1000 m. The PR and distance lists are semicolon-separated and
		// in matching order.
		troncon(db, "T1", 600000, "11;12", "1000;2000", "10");
		troncon(db, "T2", 602000, "13", "1000", "12");
		for (int pr = 10; pr <= 14; pr++) {
			ContentValues v = new ContentValues();
			v.put("axe", "D100");
			v.put("pr", "" + pr);
			v.put("libelle", "PR" + pr);
			// Each PR point sits on the road at x = 590000 + 1000 × pr, so PR 10 is at x 600000
			// and PR 14 at x 604000.
			v.put("Geometry", FichierDonContSql.encoderGeometrie(SRID, 1, partie(new double[] { 590000 + 1000 * pr },
					new double[] { Y_ROUTE })));
			db.insert("pr", null, v);
		}
		db.close();
		return base;
	}

	/**
	 * Registers the Geometry column of a table with its type and the map SRID, 2 dimensions.
	 */
	private static void geometrie(SQLiteDatabase db, String table, String type) {
		ContentValues v = new ContentValues();
		v.put("f_table_name", table);
		v.put("f_geometry_column", "Geometry");
		v.put("type", type);
		v.put("coord_dimension", 2);
		v.put("srid", SRID);
		db.insert("geometry_columns", null, v);
	}

	private static void commune(SQLiteDatabase db, int id, String nom, double x) {
		ContentValues v = new ContentValues();
		v.put("id", id);
		v.put("nom", nom);
		// The ring is closed: five vertices, with the last one repeating the first.
		v.put("Geometry", FichierDonContSql.encoderGeometrie(SRID, 3, partie(new double[] { x, x + 2000, x + 2000, x, x },
				new double[] { 5200000, 5200000, 5202000, 5202000, 5200000 })));
		db.insert("zonecommune", null, v);
	}

	private static void troncon(SQLiteDatabase db, String idgdf, double x, String prs, String abscisses, String prDebut) {
		ContentValues v = new ContentValues();
		v.put("id", 1);
		v.put("idgdf", idgdf);
		v.put("nom", "D100");
		v.put("df", "1");
		v.put("prs", prs);
		v.put("abscisses", abscisses);
		v.put("complement", "");
		v.put("prdebut", prDebut);
		v.put("absdebut", "0");
		// Each section is a straight line of three points, with the middle vertex 1000 m from the
		// start.
		v.put("Geometry", FichierDonContSql.encoderGeometrie(SRID, 2, partie(new double[] { x, x + 1000, x + 2000 },
				new double[] { Y_ROUTE, Y_ROUTE, Y_ROUTE })));
		db.insert("class2", null, v);
	}

	/**
	 * Wraps one x array and one y array as a geometry with a single part.
	 */
	static List<double[][]> partie(double[] x, double[] y) {
		List<double[][]> parties = new ArrayList<double[][]>();
		parties.add(new double[][] { x, y });
		return parties;
	}

	/** Longitude/latitude du point UTM de la carte */
	public static UnPoint versLonLat(double x, double y) {
		// Converts with zone 30, the zone of every UTM coordinate in this map.
		return new UnPoint(x, y).toLL(FUSEAU);
	}
}
