/*
 * Stand-in for jsqlite's Database (the SpatiaLite JDBC-less binding), over the platform's
 * android.database.sqlite.SQLiteDatabase. Only plain SQL runs: no SpatiaLite function is
 * loaded, the geometries are decoded in Java by symelin.donctr.FichierDonContSql.
 */
package jsqlite;

import android.database.sqlite.SQLiteDatabase;

public class Database {

	private SQLiteDatabase db;

	/**
	 * @param chemin fichier de la base
	 * @param mode drapeaux de jsqlite : 1 lecture seule, 2 lecture-ecriture, 4 creation (6 : les deux)
	 */
	public void open(String chemin, int mode) throws Exception {
		int drapeaux = (mode & 2) != 0 ? SQLiteDatabase.OPEN_READWRITE : SQLiteDatabase.OPEN_READONLY;
		if ((mode & 4) != 0)
			drapeaux |= SQLiteDatabase.CREATE_IF_NECESSARY;
		db = SQLiteDatabase.openDatabase(chemin, null, drapeaux);
	}

	public Stmt prepare(String sql) throws Exception {
		if (db == null)
			throw new Exception("base non ouverte");
		// Hands the SQL to rawQuery with no bound arguments; no bind or reset exists, unlike
		// jsqlite's Stmt.
		return new Stmt(db.rawQuery(sql, null));
	}

	public void close() throws Exception {
		if (db != null)
			db.close();
		db = null;
	}
}
