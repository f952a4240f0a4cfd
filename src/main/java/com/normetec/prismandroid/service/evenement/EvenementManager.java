/*
 * Stores events in a local SQLite database and reads them back, either by nearness to a position
 * or by creation date. Saving deletes any row with the same situation and reference ids, then
 * inserts the event and one localisation row per coordinate pair, unless the event is terminated.
 * Nature and photos are kept as Java-serialised blobs, which the listing methods deserialise to
 * rebuild each event. Proximity queries first filter in SQL with a flat squared-distance test
 * scaled by the squared cosine of latitude, then measure each match with Location.distanceBetween.
 * nouveauEvenementsProches keeps the references found on its previous call, so it can report when
 * a new nearby event appears.
 */
package com.normetec.prismandroid.service.evenement;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.util.Log;

import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.ValeurNature;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.stacktraces.DefaultExceptionHandler;
import com.normetec.prismandroid.vue.util.PrismUtils;

import gls.outils.GLS;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EvenementManager implements IEvenementManager {

	/**
	 * Multiplying a distance in metres by this constant gives the unit used by the x/y columns.
	 * The queries square the result so SQL can compare it with squared coordinate differences
	 * without a square root. Example: distance 100 gives a threshold of (100 × 8.98e-06)² ≈
	 * 8.07e-07.
	 */
	private static final double	DEGRES_PAR_METRES	= 8.983156581409856e-06;
	private static final int	VERSION_DB			= 6;
	private static final String	NOM_BASE			= "EvenementPrism";
	private static final String	TAG					= "EvenementManager";

	/**
	 * Holds the id_reference values found near the position on the previous
	 * nouveauEvenementsProches call. It starts empty, so the first call reports any nearby event
	 * as new.
	 */
	private Set<String>			anciensEvenementsProches;
	private Context				context;
	private SQLiteDatabase		bd;

	/**
	 * The database is opened writable once, and every method shares this handle.
	 */
	public EvenementManager(Context context) {
		this.context = context;
		bd = new PrismEvenementOpenHelper(this.context, NOM_BASE, null, VERSION_DB).getWritableDatabase();
		anciensEvenementsProches = new HashSet<String>();
	}

	@Override
	public void resetBD() {
		// reset la bd pour remettre a 0
		PrismEvenementOpenHelper.reset(bd);
	}

	/**
	 * Delete then insert works as an upsert keyed on (id_situation, id_reference), so a terminated
	 * event is only removed. Being synchronized serialises saves with each other and with
	 * nouveauEvenementsProches on this instance.
	 */
	@Override
	synchronized public void sauvegarderEvenement(Evenement e, boolean urgent) {

		supprimerEvenement(e);
		if (e.isTermine() == false) {
			insererEvenement(e);
		}
	}

	/**
	 * Writes the event row, then localisation rows linked to it by the new _id. It throws
	 * RuntimeException if the event row fails. Missing or mismatched coordinates throw only when
	 * cartography is enabled; otherwise the event is kept without positions.
	 */
	private void insererEvenement(Evenement e) {

		float[] xE = e.getLocalisation().getX();
		float[] yE = e.getLocalisation().getY();
		// nb_positions records the length of x even when y is missing or of another length, and in
		// that case no localisation rows are written.
		int nbPos = 0;
		if (xE != null) {
			nbPos = xE.length;

		}
		Log.d(TAG, "insererEvenement " + e);
		Log.d(TAG, "insererEvenement " + e.getLocalisation());
		ContentValues values = new ContentValues();
		values.put("id_situation", e.getIdSituation());
		values.put("id_reference", e.getIdReference());
		values.put("version", e.getNumVersion());
		values.put("date_creation", e.getDateCreation());
		values.put("etat", e.getEtat());
		values.put("erreur", e.getErreur());
		values.put("nb_positions", nbPos);
		// serialiser returns null on failure, so the blob column is then stored as null.
		values.put("nature", serialiser(e.getValeurNature()));
		values.put("photos", serialiser(e.getPhotos()));
		values.put("code_utilisateur", e.getCodeUtilisateur());
		values.put("lu", e.isLu()?1:0);
		values.put("programme", e.isProgramme()?1:0);
		values.put("urgent", e.getUrgence());
		values.put("previsionnel", e.isPrevisionnel()?1:0);
		values.put("publie", e.isPublie()?1:0);
		values.put("code_evenement", e.getCodeEvenement());
		values.put("type", e.getType());
		values.put("traite", e.isTraite()?1:0);
		values.put("cei", e.getCei());
		values.put("district", e.getDistrict());
		// code_mm comes from the nature code. nouveauEvenementsProches filters on it and the
		// listings return it. If the nature is unknown, the column is left unset and only a log
		// line is written.
		Nature n = IdentificationControleurFactory.getInstance().natureForCode(e.getValeurNature().getCode());
		if (n != null) {
			values.put("code_mm", n.getCodeMM());
		} else {
			PrismLogs.log( "ERREUR GRAVE - la nature "+e.getValeurNature().getCode()+" n'existe pas");
		}
		// result stays -1 when insertOrThrow throws, so the check below also throws after logging,
		// just as it does for a -1 return.
		long result = -1;
		try {
			result = bd.insertOrThrow("evenement", null, values);
		} catch (Exception ex) {
			DefaultExceptionHandler.logException(ex);
			Log.d(TAG, "inserEvenement Exception " + values);
			PrismLogs.log( "ERREUR GRAVE - L'insertion de l'\ufffdv\ufffdnement a \ufffdchou\ufffd !");
		}
		if (result == -1) {
			PrismLogs.log("ERREUR GRAVE - L'insertion de l'\ufffdv\ufffdnement a \ufffdchou\ufffd !" + values.toString());
			throw new RuntimeException("L'insertion de l'\ufffdv\ufffdnement a \ufffdchou\ufffd !");
		} else {
			// Positions are stored only when both arrays exist, are non-empty and have the same
			// length; for example 3 x values with 2 y values stores none.
			if (xE == null || yE == null || xE.length == 0 || xE.length != yE.length) {
				if (PrismUtils.isCartoEnable()) {
					PrismLogs
							.log( "ERREUR GRAVE - L'insertion de la localisation a \ufffdchou\ufffd - aucune position dans l'\ufffdv\ufffdnement");
					throw new RuntimeException(
							"ERREUR GRAVE - L'insertion de la localisation a \ufffdchou\ufffd - aucune position dans l'\ufffdv\ufffdnement");

				} else {
					PrismLogs
							.log( "ERREUR GRAVE LOCALISATION - L'insertion de la localisation a \ufffdchou\ufffd - aucune position dans l'\ufffdv\ufffdnement - l'\ufffdv\ufffdnement sera localis\ufffd par le serveur");

				}
			} else {
				// indice keeps the order of the points. A failed localisation insert is logged and
				// the loop continues, so an event can end up with fewer rows than nb_positions.
				for (int i = 0; i < nbPos; i++) {
					ContentValues valuesLocalisation = new ContentValues();
					valuesLocalisation.put("id_evenement", result);
					valuesLocalisation.put("x", xE[i]);
					valuesLocalisation.put("y", yE[i]);
					valuesLocalisation.put("indice", i);
					try {
						bd.insertOrThrow("localisation", null, valuesLocalisation);
					} catch (Exception ex) {
						PrismLogs.log( "ERREUR GRAVE - L'insertion de la localisation a \ufffdchou\ufffd !"
								+ valuesLocalisation.toString());
						DefaultExceptionHandler.logException(ex);
					}

				}
			}
		}
	}

	/**
	 * Standard Java object serialisation into a byte array. Any exception, such as a
	 * non-serialisable object, is logged and null is returned.
	 */
	private byte[] serialiser(Object value) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
			ObjectOutput out = new ObjectOutputStream(baos);
			out.writeObject(value);
			out.close();
			return baos.toByteArray();
		} catch (Exception ex) {

			Log.e(TAG, "Impossible de serialiser cet objet", ex);
			PrismLogs.log("ERREUR GRAVE - serialisation impossible ! - "+ex.getMessage());
			return null;
		}

	}

	/**
	 * Inverse of serialiser; returns null on failure, and callers cast the result directly.
	 */
	private Object deserialiser(byte[] object) {
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(object);
			ObjectInputStream ois = new ObjectInputStream(bais);
			Object nature = ois.readObject();
			return nature;
		} catch (Exception ex) {

			Log.e(TAG, "Impossible de deserialiser cet objet", ex);
			PrismLogs.log("ERREUR GRAVE - deserialisation impossible !- "+ex.getMessage());
			return null;
		}

	}

	/*---------------- Suppression de tous les evenements sans localisation -----------------------*/
	@Override
	public void supprimerEvenementsNonLocalises() {
		// Also removes events saved without positions while cartography was disabled, since those
		// have no localisation row.
		int nb = bd.delete("evenement", "_id not in (select id_evenement from localisation)", null);
		Log.d(TAG, "Evenements non localis\ufffds supprim\ufffds ! " + nb + " evenements supprim\ufffds");
	}

	/*---------------- Suppression de tous les evenements recus -----------------------*/
	@Override
	public void supprimerEvenements() {
		// Both tables are emptied completely; events go first, then localisation.
		int nb = bd.delete("evenement", null, null);
		Log.d(TAG, "Evenements supprim\ufffds ! " + nb + " evenements supprim\ufffds");
		nb = bd.delete("localisation", null, null);
		Log.d(TAG, "Evenements loc supprim\ufffds ! " + nb + " loc supprim\ufffdes");
	}

	/*---------------- Retrait d'un evenement recu -----------------------*/
	@Override
	public boolean supprimerEvenement(Evenement e) {

		// Only the first matching row is handled. Its localisation rows are deleted before the
		// event row, and the method returns true when a row was found.
		Cursor cursor = bd.rawQuery("SELECT _id FROM evenement WHERE id_situation=? AND id_reference=?",
				new String[] { e.getIdSituation(), e.getIdReference() });

		if (cursor.moveToFirst()) {
			// delete loc
			int nb = bd.delete("localisation", "id_evenement=?", new String[] { Long.toString(cursor.getLong(0)) });
			// delete evt
			bd.delete("evenement", "_id=?", new String[] { Long.toString(cursor.getLong(0)) });
			Log.d(TAG, "Evenement id=" + cursor.getLong(0) + " (" + e.getIdSituation() + "," + e.getIdReference()
					+ ") supprim\ufffd ! " + nb + " positions supprim\ufffdes");
			try {
				cursor.close();
			} catch (Exception ex) {Log.e(TAG, "",ex);}
			return true;
		}
		try {
			cursor.close();
		} catch (Exception ex) {Log.e(TAG, "",ex);}
		return false;
	}

	@Override
	public List<EvenementAvecDistance> listerEvenements(Position p, int distance) {
		Log.d(TAG, "D\ufffdbut recherche \ufffdv\ufffdnements proches");
		long tick = System.currentTimeMillis();
		// cos² of the latitude (y) shrinks the squared longitude difference, so the test
		// approximates a circle rather than a square in degrees. At 45°, for example, cosLat is
		// 0.5.
		double cosLat = Math.pow(Math.cos(Math.toRadians(p.getY())), 2);
		// The subquery keeps events having at least one point inside the threshold. The bound
		// values follow the placeholder order: y, y, x, x, cosLat, squared threshold.
		Cursor cursor = bd
				.rawQuery(
						"SELECT id_situation, id_reference, version, date_creation, etat, erreur, nb_positions, nature, photos, "
								+ "code_utilisateur,lu,programme,previsionnel,urgent,publie,code_evenement,code_mm,type,traite,cei,district"
								+ " FROM evenement WHERE _id IN (SELECT DISTINCT id_evenement FROM localisation"
								+ " WHERE CAST( ((? - y) * (? - y) + (? - x) * (? - x) * ?) AS REAL) < CAST(? AS REAL) )",
								new String[] { Float.toString(p.getY()), Float.toString(p.getY()),
								Float.toString(p.getX()), Float.toString(p.getX()), Double.toString(cosLat),
								Double.toString(distance * DEGRES_PAR_METRES * distance * DEGRES_PAR_METRES) });

		List<EvenementAvecDistance> evenements = new ArrayList<EvenementAvecDistance>(cursor.getCount());

		if (cursor.moveToFirst()) {

			do {

				// Columns are read by their position in the SELECT. nb_positions (6) is not used,
				// and code_mm (16) goes to the wrapper rather than the event.
				ValeurNature t = (ValeurNature) deserialiser(cursor.getBlob(7));

				// No localisation rows are read here, so the positions used by distance() are
				// whatever the Evenement constructor sets up.
				Evenement e = new Evenement(t);
				e.setIdSituation(cursor.getString(0));
				e.setIdReference(cursor.getString(1));
				e.setNumVersion(cursor.getInt(2));
				e.setDateCreation(cursor.getLong(3));
				e.setEtat(cursor.getInt(4));
				if (cursor.isNull(5) == false) {
					e.setErreur(cursor.getString(5));
				}
				e.setPhotos((List) deserialiser(cursor.getBlob(8)));
				e.setCodeUtilisateur(cursor.getString(9));
				e.setLu(cursor.getInt(10)==1?true:false);
				e.setProgramme(cursor.getInt(11)==1?true:false);
				e.setPrevisionnel(cursor.getInt(12)==1?true:false);
				e.setUrgence(cursor.getInt(13));
				e.setPublie(cursor.getInt(14)==1?true:false);
				e.setCodeEvenement(cursor.getString(15));
				e.setType(cursor.getInt(17));
				e.setTraite(cursor.getInt(18)==1?true:false);
				e.setCei(cursor.getString(19));
				e.setDistrict(cursor.getString(20));
				EvenementAvecDistance eAvecDistance = new EvenementAvecDistance();
				eAvecDistance.avecDistance = (e.getValeurNature()!= null && e.getLocalisation()!= null);
				eAvecDistance.e = e;
				 eAvecDistance.codeMM = cursor.getInt(16);
				
				
				try {
					// Any exception from distance(), for example a null localisation or array,
					// gives Float.MAX_VALUE and bearing 0, which sorts the event last.
					float[] distances = distance(p, e);
					eAvecDistance.distance = distances[0];
					eAvecDistance.bearing = distances[1];
				} catch (Exception ex) {
					eAvecDistance.distance = Float.MAX_VALUE;
					eAvecDistance.bearing = 0;
				}
				evenements.add(eAvecDistance);

			} while (cursor.moveToNext());

		}

		try {
			cursor.close();
		} catch (Exception ex) {
			Log.e(TAG, "erreur close cursor lister evenement",ex);
		}
		Log.d(TAG, "Chargement des \ufffdv\ufffdnements proches termin\ufffd en " + (System.currentTimeMillis() - tick) + "ms");

		// Orders by ascending distance. Collections.sort is stable, so ties keep the cursor order.
		Collections.sort(evenements, new Comparator<EvenementAvecDistance>() {

			@Override
			public int compare(EvenementAvecDistance lhs, EvenementAvecDistance rhs) {
				if (lhs.distance > rhs.distance) {
					return 1;
				} else {
					if (lhs.distance < rhs.distance) {
						return -1;
					} else {
						return 0;
					}
				}
			}
		});
		return evenements;
	}

	/**
	 * Returns true when at least one nearby event with this codeMM has a reference missing from
	 * the previous call's set. Example: previous {A,B} and current {B,C} gives true and stores
	 * {B,C}; a following {B} gives false.
	 */
	@Override
	public synchronized boolean nouveauEvenementsProches(Position p, int distance, int codeMM, boolean exclusTraite,  boolean inclureProgrammesTraites) {
		Log.d(TAG, "D\ufffdbut recherche \ufffdv\ufffdnements proches");
		double cosLat = Math.pow(Math.cos(Math.toRadians(p.getY())), 2);
		boolean nouvelEvenement = false;

		String queryChevauche = "SELECT _id,id_reference  FROM evenement WHERE _id IN (SELECT DISTINCT id_evenement FROM localisation"
				+ " WHERE CAST( ((? - y) * (? - y) + (? - x) * (? - x) * ?) AS REAL) < CAST(? AS REAL) ) AND code_mm=?";

		// sans le dernier flag, les evenements programmes et traites sont exclus
		queryChevauche += (inclureProgrammesTraites ? "" : " AND programme=0 AND traite = 0 ");

		String[] paramsChevauche = new String[] { Float.toString(p.getY()), Float.toString(p.getY()),
				Float.toString(p.getX()), Float.toString(p.getX()), Double.toString(cosLat),
				Double.toString(distance * DEGRES_PAR_METRES * distance * DEGRES_PAR_METRES),
				Integer.toString(codeMM) };
		Cursor cursor = bd.rawQuery(queryChevauche, paramsChevauche);
		Set<String> newEvenementsProches = new HashSet<String>();
		try {
			if (cursor.moveToFirst()) {

				do {
					String ref = cursor.getString(1);
					newEvenementsProches.add(ref);
					if (anciensEvenementsProches.contains(ref) == false) {
						nouvelEvenement = true;
					}

				} while (cursor.moveToNext());

			}
			// The set is replaced only when iteration completes. If an exception occurs, the old
			// set stays and whatever flag was reached so far is returned.
			anciensEvenementsProches = newEvenementsProches;
		} catch (Throwable t) {
			Log.e(TAG, "Erreur s\ufffdlection evts proches ", t);
		} finally {
			try {
				if (cursor != null) {
					cursor.close();
				}
			} catch (Throwable ex2) {
				Log.e(TAG, "Erreur close cursor evt proche", ex2);
			}
		}

		return nouvelEvenement;
	}

	/**
	 * Retourne la distance minimale (en m) et le bearing correspondant
	 */
	public static float[] distance(Position p, Evenement e) {

		// Starting at MAX_VALUE lets the first point always replace it. A null p therefore yields
		// MAX_VALUE with bearing 0.
		float[] distanceRetour = new float[2];
		distanceRetour[0] = Float.MAX_VALUE;
		if (p != null) {
			float[] xE = e.getLocalisation().getX();
			float[] yE = e.getLocalisation().getY();

			// The loop length comes from x, so y must be at least as long.
			// Location.distanceBetween takes latitude first, hence y before x, and it writes the
			// initial bearing into index 1.
			for (int i = 0; i < xE.length; i++) {

				float[] distanceBearing = new float[2];
				Location.distanceBetween(p.getY(), p.getX(), yE[i], xE[i], distanceBearing);
				if (distanceBearing[0] < distanceRetour[0]) {
					distanceRetour[0] = distanceBearing[0];
					distanceRetour[1] = distanceBearing[1];
				}

			}

		}
		return distanceRetour;
	}

	@Override
	public List<EvenementAvecDistance> listerEvenements(int limit) {
		// An empty filter and empty bind arguments give every event, newest first.
		return listerEvenements(limit, null, new String[0], new String[0]);

	}

	/**
	 * whereParams are column names and operator the comparison for each, in parallel; params are
	 * the bound values in the same order. A limit of 0 or less adds no LIMIT. Distance and bearing
	 * are NaN, and avecDistance is false.
	 */
	@Override
	public List<EvenementAvecDistance> listerEvenements(int limit, String[] whereParams, String[] params, String[] operator) {

		Log.d(TAG, "D\ufffdbut recherche \ufffdv\ufffdnements par date");
		long tick = System.currentTimeMillis();
		String queryChevauche = "SELECT id_situation, id_reference, version, date_creation, etat, erreur, nb_positions, nature, photos, "
				+ "code_utilisateur,lu,programme,previsionnel,urgent,publie,code_evenement,code_mm,type,traite,cei,district FROM evenement "
				+ (GLS.estVide(whereParams) ? "" : " WHERE " + generateParams(whereParams, operator)) + " ORDER BY date_creation DESC";

		// For example, limit 20 appends " LIMIT 20" after the ORDER BY.
		queryChevauche += (limit > 0) ? " LIMIT " + limit : "";

		Cursor cursor = bd.rawQuery(queryChevauche, params);

		List<EvenementAvecDistance> evenements = new ArrayList<EvenementAvecDistance>(cursor.getCount());

		if (cursor.moveToFirst()) {

			do {

				ValeurNature t = (ValeurNature) deserialiser(cursor.getBlob(7));

				Evenement e = new Evenement(t);
				e.setIdSituation(cursor.getString(0));
				e.setIdReference(cursor.getString(1));
				e.setNumVersion(cursor.getInt(2));
				e.setDateCreation(cursor.getLong(3));
				e.setEtat(cursor.getInt(4));
				if (cursor.isNull(5) == false) {
					e.setErreur(cursor.getString(5));
				}
				e.setPhotos((List) deserialiser(cursor.getBlob(8)));
				e.setCodeUtilisateur(cursor.getString(9));

				// lu
				e.setLu(cursor.getInt(10)==1?true:false);
				e.setProgramme(cursor.getInt(11)==1?true:false);
				e.setPrevisionnel(cursor.getInt(12)==1?true:false);
				e.setUrgence(cursor.getInt(13));
				e.setPublie(cursor.getInt(14)==1?true:false);
				e.setCodeEvenement(cursor.getString(15));
				e.setType(cursor.getInt(17));
				e.setTraite(cursor.getInt(18)==1?true:false);
				e.setCei(cursor.getString(19));
				e.setDistrict(cursor.getString(20));
				EvenementAvecDistance eAvecDistance = new EvenementAvecDistance();
				eAvecDistance.e = e;
				eAvecDistance.codeMM = cursor.getInt(16);
				eAvecDistance.avecDistance = false;
				eAvecDistance.distance = Float.NaN;
				eAvecDistance.bearing = Float.NaN;

				evenements.add(eAvecDistance);

			} while (cursor.moveToNext());
		}
		try {
			cursor.close();
		} catch (Exception ex) {
			Log.e(TAG, "erreur close cursor lister evenement",ex);
		}
		Log.d(TAG, "Chargement des \ufffdv\ufffdnements par date termin\ufffd en " + (System.currentTimeMillis() - tick) + "ms");
		return evenements;
	}

	/**
	 * Joins each column and operator with a placeholder, for example {"etat","lu"} with {"=","<"}
	 * gives "etat = ? AND lu < ? ". operator must be at least as long as whereParams.
	 */
	private String generateParams(String[] whereParams, String[] operator) {
		StringBuffer buff = new StringBuffer(); 
		if (whereParams != null) {
			if (whereParams.length > 0) {
				int i = 0;
				for (i = 0; i < whereParams.length - 1; i++) {
					buff.append(whereParams[i] + " " + operator[i] + " ? AND ");
				
				}
				buff.append(whereParams[i] + " " + operator[i] + " ? ");
			}
		}
		return buff.toString();

	}
	
	/**
	 * Counts distinct id_situation values, not rows. COUNT always returns one row, so the initial
	 * -1 stays only if no row comes back.
	 */
	public int nbEvenements( ) {
		
		Log.d(TAG, "D\ufffdbut recherche \ufffdv\ufffdnements par date");
		long tick = System.currentTimeMillis();
		String queryChevauche = "SELECT count(distinct(id_situation))  FROM evenement";

		Cursor cursor = bd.rawQuery(queryChevauche,new String[0]);

		int nb = -1;
		if (cursor.moveToFirst()) {

			do {
				nb = cursor.getInt(0);

			} while (cursor.moveToNext());
		}
		try {
			cursor.close();
		} catch (Exception ex) {
			Log.e(TAG, "erreur close cursor nb evenement",ex);
		}
		Log.d(TAG, "Chargement des \ufffdv\ufffdnements par date termin\ufffd en " + (System.currentTimeMillis() - tick) + "ms");
		return nb;
	}


}
