/*
 * Finds the road sections (tronçons) of the vector localisation layers that lie nearest to a
 * point, and wraps them as positionings. The list of layers comes either from the LINESTRING
 * tables of the vector SQLite database or from the layers tied to a Voie. getTronconPlusProche
 * keeps only the ids at the smallest distance over all layers, while getTronconsPlusProches keeps,
 * per layer, every id within the radius. Records are then fetched through getEnregistrement and
 * turned into GeoPositionnement objects; when several are wanted, they are deduplicated by section
 * name.
 */
package symelin.localisation;

import android.util.Log;

import symelin.Enregistrement;
import symelin.android.CartoInfo;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.Voie;
import com.normetec.prismandroid.vue.util.PrismUtils;

import gls.geometry.GeoPoint;
import gls.geometry.GeoPositionnement;
import gls.outils.GLS;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jsqlite.Database;
import jsqlite.Stmt;

public class LayerUtil {

	public static final String BRETELLE = "sliproad";
	public static final int CHAMP_NOM_COMPLEMENTAIRE_TRONCON = 12;
	public static final int CHAMP_PR_DEBUT_TRONCON = 13;
	public static final int CHAMP_ABSCISSE_PR_DEBUT_TRONCON = 14;
	private static final String TAG = "FichierDonContSql";

	/**
	 * Lists the tables whose geometry column has the type LINESTRING. A failure while opening or
	 * querying is logged, and the method still returns what it has read so far, which may be an
	 * empty list. The database is closed in finally whenever an instance was created.
	 */
	public static List<String> getCouchesLocalisation(File fileName) {
		Database db = null;

		try {
			db = new Database();
			db.open(fileName.toString(), 6);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d(TAG, "", e);
		}

		List<String> vd = new Vector<String>();

		try {
			Stmt stmt = db.prepare("SELECT f_table_name FROM geometry_columns WHERE type = 'LINESTRING'");
			while (stmt.step()) {
				vd.add(stmt.column_string(0));
			}
			stmt.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				try {
					db.close();
				} catch (Exception e) {
					Log.d(TAG, "", e);
				}
			}
		}

		return vd;
	}
	/**
	 * True when the named layer is among the LINESTRING tables of the given database file.
	 */
	public static boolean coucheVectorielleExiste(File versionCartoVectorielleEmbarqueActuelleFile, String nomProprieteCoucheTroncon) {
		return MetierCommun.estDedans(getCouchesLocalisation(versionCartoVectorielleEmbarqueActuelleFile),
				nomProprieteCoucheTroncon);
	}
	public static String getAucunPr() {
		return PrismApplication.getContext().getString(R.string.aucunpr);
	}

	public static String getAucuneRoute() {
		return PrismApplication.getContext().getString(R.string.aucunaxe);
	}
	/**
	 * Renvoie le positionnement sur le tronçon le plus proche, ou un
	 * positionnement sans tronçon si la gestion des routes sans référentiel
	 * est active, sinon null.
	 */

	public static GeoPositionnement getTronconLePlusProche(Voie voie, float x, float y, int distance) {
		final Map<String, List<Integer>> tronconInfos = getTronconPlusProche(voie, x, y, distance);
		GeoPositionnement localisation = null;
		if (!tronconInfos.isEmpty()) {
			// When several layers tie at the minimum distance, the layer used is whichever one the
			// map's key iterator yields first, and within that layer the first id of its list.
			final String firstLayer = GLS.getListe(tronconInfos.keySet().iterator()).get(0).toString();
			final List<Integer> ids = tronconInfos.get(firstLayer);
			final Enregistrement enregistrement = LayerUtil.getEnregistrement(firstLayer, ids.get(0));
			localisation = new GeoPositionnement(new GeoPoint(x, y), enregistrement, MetierLocalisation.getCouchesLocalisation(firstLayer));

		} else {
			// With no section in range, a positioning that carries only the point is built when
			// routes without referential are enabled; otherwise null is returned.
			if (PrismUtils.gestionRouteSansReferentiel()) {
				localisation = new GeoPositionnement(new GeoPoint(x, y));
			}
		}
		return localisation;
	}

	/**
	 * Builds the label from field 1 and appends the complementary name with " - " when it is
	 * present: "D12" and "Nord" give "D12 - Nord".
	 */
	public static String getNomTroncon(Enregistrement enregistrement) {
		String nomTroncon = enregistrement.getValeur(1);
		String nomComplementaire = enregistrement.getValeur(CHAMP_NOM_COMPLEMENTAIRE_TRONCON);
		if (!GLS.estVide(nomComplementaire)) {
			nomTroncon += " - " + nomComplementaire;
		}
		return nomTroncon;
	}

	public static List<GeoPositionnement> getTronconsLesPlusProches(Voie voie, float x, float y, int distance) {

		final Map<String, List<Integer>> tronconInfos = getTronconsPlusProches(voie, x, y, distance);
		List<GeoPositionnement> geoPositionnements = new ArrayList<GeoPositionnement>();
		// Liste des routes déjà calculées
		Map<String,GeoPositionnement> mapGeoPositionnements = new HashMap<String,GeoPositionnement>();
		if (!tronconInfos.isEmpty()) {
			GeoPositionnement localisation = null;
			// Every id within the radius in every layer is positioned. For each section name, only
			// the positioning with the smallest projection distance is kept; on an equal distance,
			// the first one seen stays.
			for (String nomCouche : tronconInfos.keySet()) {
				for (int enregistrementNum : tronconInfos.get(nomCouche)) {
					localisation = new GeoPositionnement(new GeoPoint(x, y), LayerUtil.getEnregistrement(nomCouche, enregistrementNum), MetierLocalisation.getCouchesLocalisation(nomCouche));
					String nomTroncon = getNomTroncon(localisation.getTroncon().getTroncon());
					if (mapGeoPositionnements.containsKey(nomTroncon)) {
						GeoPositionnement localisationExistante = mapGeoPositionnements.get(nomTroncon);
						if (localisationExistante.getDistanceProjection() > localisation.getDistanceProjection()) {
							mapGeoPositionnements.put(nomTroncon, localisation);
						}
					} else {
						mapGeoPositionnements.put(nomTroncon, localisation);
					}
				}
			}
		}
		if (!mapGeoPositionnements.isEmpty()) {
			// The order of the returned list follows the HashMap's values, so the list is not
			// sorted by distance.
			geoPositionnements.addAll(mapGeoPositionnements.values());
		}
		return geoPositionnements;
	}

	public static Map<String, List<Integer>> getTronconPlusProche(float x, float y, int distance) {
		// Uses every LINESTRING table of the vector database for the current vector map version.
		return getTronconPlusProche(	getCouchesLocalisation(MetierLocalisation.getDatabaseName(CartoInfo.VECTORIELLE, "_v"+PrismUtils.getCartoVectorielleVersion())), x, y, distance);
	}

	public static Map<String, List<Integer>> getTronconPlusProche(Voie voie, float x, float y, int distance) {
		return getTronconPlusProche(	GLS.getListe(MetierLocalisation.getCouchesLocalisation(voie).keySet().iterator()), x, y, distance);
	}
	public static Map<String, List<Integer>> getTronconPlusProche(final List<String> couchesLocalisation, float x, float y, int distance) {

		final Map<String, List<Integer>> couchesInfos = new HashMap<String, List<Integer>>();
		List<Integer> infos = new Vector<Integer>();
		double distanceMin = Double.MAX_VALUE;
		for (String couche : couchesLocalisation) {
			// Recherche du troncon à proximité. Il est possible que deux
			// tronçons soient à équidistance, on renvoie donc un tableau de
			// tronçons
			Object[] infoDistances = MetierLocalisation.getCoucheVectorielle(couche).getAllNumEntXYAndDistance(x, y, distance);
			Vector<Integer> numeros = (Vector<Integer>) infoDistances[0];
			Vector<Double> distances = (Vector<Double>) infoDistances[1];
			for (int i = 0; i < distances.size(); i++) {
				Double d = distances.get(i);
				// A strictly smaller distance clears both the id list and the map, so that only
				// the new nearest section remains. An equal distance appends its id and maps the
				// current layer too. Example in one layer with distances 8, 5, 5 for ids n0, n1,
				// n2: 8 sets the minimum, the first 5 resets the list to n1, and the second 5
				// appends n2. If nothing lies within the radius, the map stays empty.
				if (d < distanceMin) {
					distanceMin = d;
					infos.clear();
					infos.add(numeros.get(i));
					couchesInfos.clear();
					couchesInfos.put(couche, infos);
				} else {
					if (d == distanceMin) {
						infos.add(numeros.get(i));
						couchesInfos.put(couche, infos);
					}
				}
			}
		}
		return couchesInfos;
	}

	public static Map<String, List<Integer>> getTronconsPlusProches(Voie voie, float x, float y, int distance) {
		return getTronconsPlusProches(GLS.getListe(MetierLocalisation.getCouchesLocalisation(voie).keySet().iterator()), x, y, distance);
	}
	public static Map<String, List<Integer>> getTronconsPlusProches(final List<String> couchesLocalisation, float x, float y, int distance) {
		final Map<String, List<Integer>> couchesInfos = new HashMap<String, List<Integer>>();
		// Unlike getTronconPlusProche, every layer gets an entry holding all ids found within the
		// radius, and no distances are compared.
		for (String couche : couchesLocalisation) {
			// Recherche des tronçons à proximité dans chaque couche
			int[] enregistrementNums = MetierLocalisation.getCoucheVectorielle(couche).getAllNumEntXY(x, y, distance);
			couchesInfos.put(couche, MetierCommun.getListe(enregistrementNums));
		}
		return couchesInfos;
	}
	public static Enregistrement getEnregistrement(String couche, int enregistrementNum) {

		return MetierLocalisation.getCoucheVectorielle(couche).getEnreg(enregistrementNum);
	}

}
