/*
 * Stand-in for jsqlite's Stmt (see Database): a prepared query read row by row through the
 * platform's Cursor.
 */
package jsqlite;

import android.database.Cursor;

public class Stmt {

	private final Cursor curseur;

	Stmt(Cursor curseur) {
		this.curseur = curseur;
	}

	/** Passe a la ligne suivante ; faux quand il n'y en a plus */
	public boolean step() throws Exception {
		return curseur.moveToNext();
	}

	public String column_string(int colonne) throws Exception {
		return curseur.getString(colonne);
	}

	public void close() throws Exception {
		curseur.close();
	}
}
