/*
 * Creates and migrates the SQLite schema for events. Each event row lives in the evenement table,
 * and its positions are stored in the localisation table. onCreate builds the current schema in
 * one step. onUpgrade adds, from an older version, only the columns that version lacks. reset
 * drops and rebuilds the same schema on an already open database.
 */
package com.normetec.prismandroid.service.evenement;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class PrismEvenementOpenHelper extends SQLiteOpenHelper {

	private final static String LOGCAT_TAG = "PrismEvtOpenHelp";

	/**
	 * Index on creation date in descending order, for listings sorted newest first.
	 */
	private final static String SQL_INDEX_DATE_EVT = "CREATE INDEX [IDX_DATE_EVENEMENT_] ON [evenement]([date_creation]  DESC)";

	/**
	 * One row per point of an event, linked by id_evenement and ordered by indice.
	 */
	private final static String SQL_POSITIONS = "CREATE TABLE localisation (id_evenement INTEGER NOT NULL, x REAL NOT NULL, y REAL NOT NULL, indice INTEGER NOT NULL );";

	/**
	 * Already contains every column added by the upgrade statements, so a freshly created database
	 * needs no ALTER step.
	 */
	private final static String SQL_EVENEMENT = "CREATE TABLE evenement ("
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "id_situation TEXT NOT NULL, "
			+ "id_reference TEXT NOT NULL, version INTEGER NOT NULL, "
			+ "date_creation INTEGER NOT NULL, etat INTEGER NOT NULL, "
			+ "erreur TEXT, nb_positions INTEGER NOT NULL, "
			+ "nature BLOB NOT NULL, photos BLOB NOT NULL,"
			+ "code_utilisateur TEXT NOT NULL,code_mm INTEGER NOT NULL,lu INTEGER NOT NULL,programme INTEGER NOT NULL,urgent INTEGER NOT NULL,previsionnel INTEGER NOT NULL,publie INTEGER NOT NULL,code_evenement TEXT,type INTEGER NOT NULL,traite INTEGER NOT NULL,cei TEXT,district TEXT);";

	private static final String SQL_V2_AJOUT_CHAMP_CODE = "ALTER TABLE evenement ADD COLUMN code_evenement TEXT;";
	/**
	 * SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given, hence the
	 * DEFAULT on this column and on type and traite; existing rows take that default.
	 */
	private static final String SQL_V3_AJOUT_CHAMP_PUBLIE = "ALTER TABLE evenement ADD COLUMN publie INTEGER DEFAULT 0 NOT NULL;";
	private static final String SQL_V4_AJOUT_CHAMP_TYPE = "ALTER TABLE evenement ADD COLUMN type INTEGER DEFAULT 1 NOT NULL;";
	private static final String SQL_V5_AJOUT_CHAMP_TRAITE = "ALTER TABLE evenement ADD COLUMN traite INTEGER DEFAULT 0 NOT NULL;";
	private static final String SQL_V6_AJOUT_CHAMP_CEI = "ALTER TABLE evenement ADD COLUMN cei TEXT;";
	private static final String SQL_V6_AJOUT_CHAMP_DISTRICT = "ALTER TABLE evenement ADD COLUMN district TEXT;";

	public PrismEvenementOpenHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d(LOGCAT_TAG, "onCreate");
		db.execSQL(SQL_EVENEMENT);
		db.execSQL(SQL_POSITIONS);
		db.execSQL(SQL_INDEX_DATE_EVT);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d(LOGCAT_TAG, "onUpgrade => rien de particulier à faire - old : "
				+ oldVersion + " - new : " + newVersion);
		// Version 6 adds the event's centre and delegation to what the upgrade to 5 does.
		if (newVersion == 6) {
			// From 3 to 6, for example, the recursive call runs the 3 to 5 branch (type, traite),
			// and then cei and district are added here; from 5 only cei and district are added.
			if (oldVersion < 5) {
				onUpgrade(db, oldVersion, 5);
			}
			db.execSQL(SQL_V6_AJOUT_CHAMP_CEI);
			db.execSQL(SQL_V6_AJOUT_CHAMP_DISTRICT);
			return;
		}
		// Each branch applies every intermediate ALTER in version order for one old/new pair; a
		// pair not listed runs no statement.
		switch (oldVersion) {
		case 1:
			if (newVersion == 2) {
				Log.d(LOGCAT_TAG, "Exec ajout code évènement");
				db.execSQL(SQL_V2_AJOUT_CHAMP_CODE);
			}else if (newVersion == 3) {
				Log.d(LOGCAT_TAG, "Exec ajout code évènement");
				db.execSQL(SQL_V2_AJOUT_CHAMP_CODE);
				Log.d(LOGCAT_TAG, "Exec ajout publication evenement");
				db.execSQL(SQL_V3_AJOUT_CHAMP_PUBLIE);
			}else if (newVersion == 4) {
				Log.d(LOGCAT_TAG, "Exec ajout code évènement");
				db.execSQL(SQL_V2_AJOUT_CHAMP_CODE);
				Log.d(LOGCAT_TAG, "Exec ajout publication evenement");
				db.execSQL(SQL_V3_AJOUT_CHAMP_PUBLIE);
				Log.d(LOGCAT_TAG, "Exec ajout publication evenement");
				db.execSQL(SQL_V4_AJOUT_CHAMP_TYPE);
			}else if (newVersion == 5) {
				Log.d(LOGCAT_TAG, "Exec ajout code évènement");
				db.execSQL(SQL_V2_AJOUT_CHAMP_CODE);
				Log.d(LOGCAT_TAG, "Exec ajout publication evenement");
				db.execSQL(SQL_V3_AJOUT_CHAMP_PUBLIE);
				Log.d(LOGCAT_TAG, "Exec ajout publication evenement");
				db.execSQL(SQL_V4_AJOUT_CHAMP_TYPE);
				Log.d(LOGCAT_TAG, "Exec ajout traite evenement");
				db.execSQL(SQL_V5_AJOUT_CHAMP_TRAITE);
			}
			break;
		case 2:
			if (newVersion == 3) {
				Log.d(LOGCAT_TAG, "Exec ajout publication evenement");
				db.execSQL(SQL_V3_AJOUT_CHAMP_PUBLIE);
			}else if (newVersion == 4) {
				Log.d(LOGCAT_TAG, "Exec ajout publication evenement");
				db.execSQL(SQL_V3_AJOUT_CHAMP_PUBLIE);
				Log.d(LOGCAT_TAG, "Exec ajout type evenement");
				db.execSQL(SQL_V4_AJOUT_CHAMP_TYPE);
			}else if (newVersion == 5) {
				Log.d(LOGCAT_TAG, "Exec ajout publication evenement");
				db.execSQL(SQL_V3_AJOUT_CHAMP_PUBLIE);
				Log.d(LOGCAT_TAG, "Exec ajout type evenement");
				db.execSQL(SQL_V4_AJOUT_CHAMP_TYPE);
				Log.d(LOGCAT_TAG, "Exec ajout traite evenement");
				db.execSQL(SQL_V5_AJOUT_CHAMP_TRAITE);
			}
			break;
		case 3:
			if (newVersion == 4) {
				Log.d(LOGCAT_TAG, "Exec ajout type evenement");
				db.execSQL(SQL_V4_AJOUT_CHAMP_TYPE);
			}else if (newVersion == 5) {
				Log.d(LOGCAT_TAG, "Exec ajout type evenement");
				db.execSQL(SQL_V4_AJOUT_CHAMP_TYPE);
				Log.d(LOGCAT_TAG, "Exec ajout traite evenement");
				db.execSQL(SQL_V5_AJOUT_CHAMP_TRAITE);
			}
			break;
		case 4:
			if (newVersion == 5) {
				Log.d(LOGCAT_TAG, "Exec ajout traite evenement");
				db.execSQL(SQL_V5_AJOUT_CHAMP_TRAITE);
			}
			break;
		}
	}

	/**
	 * Static, so it works on any open database handle. The table and index are dropped and then
	 * recreated with the same statements as onCreate, which empties all events and positions.
	 */
	public static void reset(SQLiteDatabase db) {

		Log.d(LOGCAT_TAG, "onReset");

		// The IF EXISTS clauses let this run even when part of the schema is missing.
		db.execSQL("DROP INDEX IF EXISTS [IDX_DATE_EVENEMENT_];");
		db.execSQL("DROP TABLE IF EXISTS localisation;");
		db.execSQL("DROP TABLE IF EXISTS evenement");

		// Recreation follows the same order as onCreate: evenement first, then localisation, then
		// the index on the new evenement table.
		db.execSQL(SQL_EVENEMENT);
		db.execSQL(SQL_POSITIONS);
		db.execSQL(SQL_INDEX_DATE_EVT);

	}
}
