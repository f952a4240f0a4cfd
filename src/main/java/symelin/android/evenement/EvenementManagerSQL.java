/*
 * Mirrors events into a SpatiaLite table. The constructor opens the vector database read-write and
 * makes sure the table and its geometry_columns entry exist. Each save then deletes the row with
 * the same situation and reference before inserting the new state. Finished events are only
 * deleted, so the table holds only events that are not finished.
 */
package symelin.android.evenement;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import symelin.android.CartoInfo;
import symelin.donctr.FichierDonContSql;
import symelin.localisation.MetierLocalisation;

import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.vue.util.PrismUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Copie des evenements dans une table de la base vectorielle, que le calque EvenementsLayer lit :
 * colonnes _id, id_situation, id_reference, nature, code_evenement, etat, lu et la geometrie
 * (WGS84 : un point pour une position, une ligne pour plusieurs). La table et sa ligne de
 * geometry_columns sont creees si elles manquent.
 */
public class EvenementManagerSQL {

	private final SQLiteDatabase bd;
	private final String table;

	public EvenementManagerSQL(Context ctx, String table) {
		this.table = table;
		// The version suffix passed here picks the database file, so the table lives in the vector
		// database of that version.
		bd = SQLiteDatabase.openDatabase(MetierLocalisation.getDatabaseName(CartoInfo.VECTORIELLE,
				"_v" + PrismUtils.getCartoVectorielleVersion()).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		bd.execSQL("CREATE TABLE IF NOT EXISTS \"" + table + "\" (_id INTEGER PRIMARY KEY AUTOINCREMENT, id_situation TEXT,"
				+ " id_reference TEXT, nature TEXT, code_evenement TEXT, etat INTEGER, lu INTEGER, Geometry BLOB)");
		// The check ignores case, like the lookup in FichierDonContSql.ouvrir. The entry is added
		// once with srid 4326, so a reader that finds geometries through geometry_columns sees the
		// Geometry column.
		Cursor c = bd.rawQuery("SELECT count(*) FROM geometry_columns WHERE lower(f_table_name) = lower(?)", new String[] { table });
		c.moveToNext();
		if (c.getInt(0) == 0) {
			ContentValues valeurs = new ContentValues();
			valeurs.put("f_table_name", table);
			valeurs.put("f_geometry_column", "Geometry");
			valeurs.put("type", "GEOMETRY");
			valeurs.put("srid", 4326);
			bd.insert("geometry_columns", null, valeurs);
		}
		c.close();
	}

	public int getNbEvenement() {
		Cursor c = bd.rawQuery("SELECT count(*) FROM \"" + table + "\"", null);
		c.moveToNext();
		int nb = c.getInt(0);
		c.close();
		return nb;
	}

	public void resetBD() {
		bd.delete(table, null, null);
	}

	public void sauvegarderEvenement(Evenement e, boolean lu) {
		sauvegarderEvenement(e, lu, true);
	}

	/**
	 * Comme le stockage principal : l'evenement remplace la ligne de meme situation et reference,
	 * et un evenement termine est seulement retire.
	 *
	 * @param remplacer faux quand la table vient d'etre videe (rien a retirer)
	 */
	public synchronized void sauvegarderEvenement(Evenement e, boolean lu, boolean remplacer) {
		// Deleting first keeps at most one row per situation and reference. Passing false right
		// after the table was emptied skips a delete that would find nothing.
		if (remplacer) {
			supprimerEvenement(e);
		}
		if (e.isTermine()) {
			return;
		}
		ContentValues valeurs = new ContentValues();
		valeurs.put("id_situation", texte(e.getIdSituation()));
		valeurs.put("id_reference", texte(e.getIdReference()));
		valeurs.put("nature", e.getValeurNature() == null ? null : e.getValeurNature().getCode());
		valeurs.put("code_evenement", e.getCodeEvenement());
		valeurs.put("etat", e.getEtat());
		valeurs.put("lu", lu ? 1 : 0);
		float[] x = e.getLocalisation() == null ? null : e.getLocalisation().getX();
		float[] y = e.getLocalisation() == null ? null : e.getLocalisation().getY();
		// A geometry is written only when both coordinate arrays exist, are non-empty and have the
		// same length; otherwise Geometry stays null. One position becomes a class 1 point and
		// several a class 2 line, in WGS84.
		if (x != null && y != null && x.length > 0 && x.length == y.length) {
			List<double[][]> parties = new ArrayList<double[][]>();
			parties.add(new double[][] { FichierDonContSql.versDouble(x), FichierDonContSql.versDouble(y) });
			valeurs.put("Geometry", FichierDonContSql.encoderGeometrie(4326, x.length == 1 ? 1 : 2, parties));
		}
		bd.insert(table, null, valeurs);
	}

	public synchronized void supprimerEvenement(Evenement e) {
		bd.delete(table, "id_situation = ? AND id_reference = ?", new String[] { texte(e.getIdSituation()), texte(e.getIdReference()) });
	}

	/** Les identifiants absents sont gardes vides, pour se comparer */
	private static String texte(String s) {
		// SQL NULL never equals a bound value, so storing "" lets supprimerEvenement match rows
		// whose identifiers were absent.
		return s == null ? "" : s;
	}

	public void supprimerEvenements() {
		bd.delete(table, null, null);
	}
}
