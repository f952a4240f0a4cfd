/*
 * Opens the SQLite file of the configured road zone; its name is fixed when the helper is built. A
 * fresh file gets three tables: barreau, the points of each bar, and their bounding boxes.
 * addNewColumns brings an older barreau table up to the current column list. reset empties all
 * three tables but keeps their structure.
 */
package com.normetec.prismandroid.vue.vh;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Base locale des barreaux VH de la zone routière, "BarreauVH_&lt;zone&gt;" (le fichier que
 * l'identification installe quand elle télécharge le référentiel). BarreauManageur lit la table
 * barreau par indice de colonne : l'ordre des colonnes est fixe.
 */
public class PrismBarreauOpenHelper extends SQLiteOpenHelper {

	private static final int VERSION = 1;

	private static final String SQL_BARREAU = "CREATE TABLE barreau (_id INTEGER PRIMARY KEY, id_groupe TEXT, code TEXT, axe TEXT, "
			+ "centre TEXT, libelle TEXT, date_maj INTEGER, cch TEXT, croisement_1 TEXT, croisement_2 TEXT, troncon_id TEXT, "
			+ "cch2 TEXT, meteo TEXT, temperature TEXT, vent TEXT, etat_chaussee TEXT, equipements TEXT, traitement TEXT, "
			+ "commentaire_interne TEXT, commentaire_tipi TEXT, xdeb REAL, ydeb REAL, xfin REAL, yfin REAL, sens TEXT, delegation TEXT)";
	private static final String SQL_LOCALISATION = "CREATE TABLE localisation_barreau (id_barreau INTEGER NOT NULL, x REAL NOT NULL, "
			+ "y REAL NOT NULL, indice INTEGER NOT NULL, id_buffer INTEGER NOT NULL)";
	private static final String SQL_BOUNDS = "CREATE TABLE bounds_localisation_barreau (id_barreau INTEGER NOT NULL, minx REAL, "
			+ "miny REAL, maxx REAL, maxy REAL)";

	/** Colonnes venues après la première version de la table barreau, dans leur ordre. */
	private static final String[] NOUVELLES_COLONNES = { "cch2", "meteo", "temperature", "vent", "etat_chaussee", "equipements",
			"traitement", "commentaire_interne", "commentaire_tipi", "xdeb", "ydeb", "xfin", "yfin", "sens", "delegation" };

	public PrismBarreauOpenHelper(Context context) {
		// The name follows the zone read at construction, so a helper built before a zone change
		// keeps opening the old file.
		super(context, "BarreauVH_" + ConfigurationControleurFactory.getInstance().getZoneRoutiere(), null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_BARREAU);
		db.execSQL(SQL_LOCALISATION);
		db.execSQL(SQL_BOUNDS);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Ajoute à une table barreau plus ancienne (un référentiel téléchargé) les colonnes qui lui manquent. */
	public void addNewColumns(SQLiteDatabase db) {
		List<String> colonnes = new ArrayList<String>();
		Cursor c = db.rawQuery("PRAGMA table_info(barreau)", null);
		try {
			while (c.moveToNext()) {
				colonnes.add(c.getString(1));
			}
		} finally {
			c.close();
		}
		// ALTER TABLE appends at the end, so keeping this list in the order of SQL_BARREAU's last
		// columns keeps the column indices right. For example, a table that ends at troncon_id
		// gains cch2 through delegation in exactly the order onCreate would have made them.
		for (String colonne : NOUVELLES_COLONNES) {
			if (!colonnes.contains(colonne)) {
				// xdeb, ydeb, xfin and yfin are the only names here that start with x or y, so
				// they get REAL and the rest get TEXT, as in SQL_BARREAU.
				boolean reel = colonne.startsWith("x") || colonne.startsWith("y");
				db.execSQL("ALTER TABLE barreau ADD COLUMN " + colonne + (reel ? " REAL" : " TEXT"));
			}
		}
	}

	/** Vide les trois tables. */
	public static void reset(SQLiteDatabase db) {
		// delete with a null where clause removes every row; the tables and their columns stay.
		db.delete("bounds_localisation_barreau", null, null);
		db.delete("localisation_barreau", null, null);
		db.delete("barreau", null, null);
	}
}
