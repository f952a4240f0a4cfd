/*
 * Static gateway to the on-board maps. It builds file names in the carto folder, opens and caches
 * tables of the vector database, and lists communes, roads and PR points for the search screens.
 * It also localises a position or a section on the road network. Every table access goes through
 * getCoucheVectorielle, which opens each table once per database path and table name. Search
 * results come back as bounding boxes converted to the caller's srid.
 */
package symelin.localisation;

import android.util.Log;

import symelin.EntGeo;
import symelin.Enregistrement;
import symelin.ICouche;
import symelin.LiensCD;
import symelin.android.CartoInfo;
import symelin.donctr.CoucheSql;
import symelin.donctr.FichierDonContSql;

import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.Troncon;
import com.normetec.prismandroid.model.Voie;
import com.normetec.prismandroid.model.ZoneSensible;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampLocalisation;
import com.normetec.prismandroid.service.HttpCommunication;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.vue.util.PrismUtils;

import commun.UnPoint;

import gls.geometry.GeoPoint;
import gls.geometry.GeoPoints;
import gls.localisation.Localisation;
import gls.localisation.pr.LocalisantPr;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Acces a la cartographie embarquee : noms des fichiers du dossier carto, couches de la base
 * vectorielle, recherche par commune, axe et PR, localisation d'un point.
 * <p>
 * Tables de la base vectorielle (coordonnees PrismUtils.getEpsg(), cle PK_UID, colonne "id" hors
 * des champs) : zonecommune (champ 0 : nom), les couches de troncons (champs de
 * gls.localisation.LocalisationInfo), pr (axe, pr, libelle), evts (EvenementManagerSQL).
 */
public class MetierLocalisation {

	private static final String TAG = "MetierLocalisation";
	public static final String COUCHE_COMMUNE = "zonecommune";
	public static final String COUCHE_PR = "pr";
	private static final String COUCHE_ROUTE = "class2";
	/** Distance maximum en metres entre un point et sa route */
	private static final int DISTANCE_LOCALISATION = 100;

	/** Tables deja ouvertes, par chemin de base et nom de table */
	private static final Map<String, FichierDonContSql> tables = new HashMap<String, FichierDonContSql>();
	/** Couches de lignes de chaque base deja lue */
	private static final Map<String, List<String>> couchesLignes = new HashMap<String, List<String>>();

	public static File getDatabaseName(String type) {
		return getDatabaseName(type, "", false);
	}

	public static File getDatabaseName(String type, String suffixe) {
		return getDatabaseName(type, suffixe, true);
	}

	/**
	 * Fichier du dossier carto du stockage.
	 *
	 * @param base vrai pour une base SpatiaLite "prism_carto_&lt;type&gt;_&lt;zone&gt;&lt;suffixe&gt;.sqlite",
	 *            faux pour un fichier "prism_carto_&lt;zone&gt;&lt;suffixe&gt;.&lt;type&gt;" (carte .map, liste
	 *            des calques .layer)
	 */
	public static File getDatabaseName(String type, String suffixe, boolean base) {
		// Example: with zone Z1, base true, type T and an empty suffix, the name is
		// prism_carto_T_Z1.sqlite; with base false and type map, it is prism_carto_Z1.map.
		String zone = ConfigurationControleurFactory.getInstance().getZoneRoutiere();
		String nom = base ? "prism_carto_" + type + "_" + zone + suffixe + ".sqlite" : "prism_carto_" + zone + suffixe + "." + type;
		return new File(PrismUtils.getCheminStockageSystem() + File.separator + "carto", nom);
	}

	private static File getBaseVectorielle() {
		// The version suffix makes each vector carto version a separate file.
		return getDatabaseName(CartoInfo.VECTORIELLE, "_v" + PrismUtils.getCartoVectorielleVersion());
	}

	/** Table de la base vectorielle, ouverte une fois */
	public static synchronized FichierDonContSql getCoucheVectorielle(String nomCouche) {
		File base = getBaseVectorielle();
		// The cache key is the database path plus the table name. The static map is guarded by
		// this method's lock and entries are never removed, so a new version opens new tables
		// beside the old ones.
		String cle = base.getPath() + "/" + nomCouche;
		FichierDonContSql table = tables.get(cle);
		if (table == null) {
			// The table is read in the configured EPSG, keyed by PK_UID, with id excluded from its
			// fields.
			table = new FichierDonContSql(base, nomCouche, PrismUtils.getEpsg(), "PK_UID", Arrays.asList("id"));
			tables.put(cle, table);
		}
		return table;
	}

	public static ICouche getCouchesLocalisation(String nomCouche) {
		ICouche couche = new CoucheSql(nomCouche);
		FichierDonContSql table = getCoucheVectorielle(nomCouche);
		// The same table fills both roles of the link.
		couche.seLiens(new LiensCD(table, table, null));
		return couche;
	}

	/**
	 * Couches de troncons ou localiser : celles de la voie (primaires puis secondaires), ou toutes
	 * les couches de lignes de la base si la voie est nulle ; seules celles que la base contient.
	 */
	public static Map<String, ICouche> getCouchesLocalisation(Voie voie) {
		List<String> existantes;
		// The line layers of a base are listed once per base path and kept; the lock covers only
		// this lookup.
		synchronized (couchesLignes) {
			File base = getBaseVectorielle();
			existantes = couchesLignes.get(base.getPath());
			if (existantes == null) {
				existantes = LayerUtil.getCouchesLocalisation(base);
				couchesLignes.put(base.getPath(), existantes);
			}
		}
		List<String> noms = new ArrayList<String>();
		if (voie == null) {
			noms.addAll(existantes);
		} else {
			// Primary layers come first, so they precede secondary ones in the returned map; a
			// name given twice keeps its first position in the LinkedHashMap.
			if (voie.getCouchesPrimaires() != null)
				noms.addAll(Arrays.asList(voie.getCouchesPrimaires()));
			if (voie.getCouchesSecondaires() != null)
				noms.addAll(Arrays.asList(voie.getCouchesSecondaires()));
		}
		Map<String, ICouche> couches = new LinkedHashMap<String, ICouche>();
		for (String nom : noms) {
			// Names the base does not contain are dropped, so a voie naming no existing layer
			// yields an empty map.
			if (existantes.contains(nom))
				couches.put(nom, getCouchesLocalisation(nom));
		}
		return couches;
	}

	public static List<ICouche> getListeCouches(Map<String, ICouche> couches) {
		return new ArrayList<ICouche>(couches.values());
	}

	public static LocalisantPr getLocalisantPrDebut(ValeurChampLocalisation champ) {
		// Start localiser: the PR number and the distance from it, on the value's axis.
		LocalisantPr pr = new LocalisantPr(champ.getPrDebut(), champ.getAbsPrDebut());
		pr.setRoute(champ.getAxe());
		return pr;
	}

	public static LocalisantPr getLocalisantPrFin(ValeurChampLocalisation champ) {
		LocalisantPr pr = new LocalisantPr(champ.getPrFin(), champ.getAbsPrFin());
		pr.setRoute(champ.getAxe());
		return pr;
	}

	// ---------------------------------------------------------------- recherche commune, axe, PR

	public static Collection<String> getListeCommunes() {
		TreeSet<String> communes = new TreeSet<String>();
		// Field 0 holds the name. The TreeSet sorts the names and drops repeats from communes
		// split over several zones.
		for (Enregistrement e : getCoucheVectorielle(COUCHE_COMMUNE).getAllEnreg())
			communes.add(e.getValeur(0));
		return communes;
	}

	private static Double[] getBounds(double[] r, int srid) {
		if (r == null)
			return null;
		// The envelope {minX, minY, maxX, maxY} is converted from the table EPSG to srid, then
		// boxed.
		double[] c = FichierDonContSql.convertir(r, PrismUtils.getEpsg(), srid);
		return new Double[] { c[0], c[1], c[2], c[3] };
	}

	private static double[] union(double[] a, double[] b) {
		// Null stands for an empty envelope: with one side null the other is returned, and with
		// both null the result is null. Example: {0,0,2,2} and {1,-1,3,1} give {0,-1,3,2}.
		if (a == null || b == null)
			return a == null ? b : a;
		return new double[] { Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[2], b[2]), Math.max(a[3], b[3]) };
	}

	/** Emprise des zones de la commune (coordonnees de la table), null si elle n'existe pas */
	private static double[] getEmpriseCommune(String commune) {
		FichierDonContSql zones = getCoucheVectorielle(COUCHE_COMMUNE);
		double[] r = null;
		// A commune split over several zone records yields the union of all their envelopes.
		for (Enregistrement e : zones.getEnreg(0, commune))
			r = union(r, zones.getEmprise(e.getNum()));
		return r;
	}

	/** {minLon, minLat, maxLon, maxLat} de la commune dans le systeme srid, null si elle n'existe pas */
	public static Double[] getCommuneBounds(String commune, int srid) {
		return getBounds(getEmpriseCommune(commune), srid);
	}

	/** Troncons de la couche des routes dont un point est dans la commune */
	private static List<Enregistrement> getTronconsCommune(String commune, String axe) {
		List<Enregistrement> troncons = new ArrayList<Enregistrement>();
		FichierDonContSql zones = getCoucheVectorielle(COUCHE_COMMUNE);
		FichierDonContSql routes = getCoucheVectorielle(COUCHE_ROUTE);
		for (Enregistrement zone : zones.getEnreg(0, commune)) {
			EntGeo surface = zones.getEnt(zone.getNum());
			double[] r = zones.getEmprise(zone.getNum());
			if (surface == null)
				continue;
			// The bounding box only pre-selects roads; the vertex test below keeps those with a
			// point actually inside the surface.
			for (int ent : routes.getAllNumEntBBox(r[0], r[1], r[2], r[3], PrismUtils.getEpsg())) {
				float[] x = routes.getX(ent), y = routes.getY(ent);
				for (int i = 0; i < x.length; i++) {
					// Any result above -1 counts as inside. The break adds each road at most once
					// per zone, though a road crossing two zones of the same commune is listed
					// once for each.
					if (surface.estDedans(x[i], y[i], 0) > -1) {
						Enregistrement troncon = routes.getEnreg(ent);
						// Field 1 of a road holds its axis; a null axe keeps every road.
						if (axe == null || axe.equals(troncon.getValeur(1)))
							troncons.add(troncon);
						break;
					}
				}
			}
		}
		return troncons;
	}

	public static Collection<String> getListeAxe(String commune) {
		TreeSet<String> axes = new TreeSet<String>();
		for (Enregistrement troncon : getTronconsCommune(commune, null))
			axes.add(troncon.getValeur(1));
		return axes;
	}

	public static Double[] getAxeBounds(String commune, String axe, int srid) {
		FichierDonContSql routes = getCoucheVectorielle(COUCHE_ROUTE);
		double[] r = null;
		for (Enregistrement troncon : getTronconsCommune(commune, axe))
			r = union(r, routes.getEmprise(troncon.getNum()));
		return getBounds(r, srid);
	}

	/** PR de l'axe dans la commune : le champ "libelle" des points de la table pr */
	private static Map<String, double[]> getPLO(String commune, String axe) {
		Map<String, double[]> plo = new LinkedHashMap<String, double[]>();
		FichierDonContSql prs = getCoucheVectorielle(COUCHE_PR);
		int champAxe = prs.getNumChamp("axe"), champLibelle = prs.getNumChamp("libelle");
		// Without an axe column no PR can match, so the map stays empty.
		if (champAxe < 0)
			return plo;
		for (Enregistrement commune2 : getCoucheVectorielle(COUCHE_COMMUNE).getEnreg(0, commune)) {
			EntGeo surface = getCoucheVectorielle(COUCHE_COMMUNE).getEnt(commune2.getNum());
			for (Enregistrement pr : prs.getEnreg(champAxe, axe)) {
				double[] p = prs.getEmprise(pr.getNum());
				// The first two values of a point envelope are its coordinates. A label seen again
				// overwrites the point but keeps its first position.
				if (p != null && surface != null && surface.estDedans((float) p[0], (float) p[1], 0) > -1)
					plo.put(pr.getValeur(champLibelle), p);
			}
		}
		return plo;
	}

	public static Collection<String> getListePLO(String commune, String axe) {
		return getPLO(commune, axe).keySet();
	}

	/** Le point du PR, {lon, lat, lon, lat} dans le systeme srid */
	public static Double[] getPLOBounds(String commune, String axe, String plo, int srid) {
		// An unknown label gives a null envelope and therefore null bounds.
		return getBounds(getPLO(commune, axe).get(plo), srid);
	}

	// ---------------------------------------------------------------- localisation d'un point

	/**
	 * Commune, axe, PR et abscisse de la position (longitude/latitude), par le moteur de
	 * localisation sur les couches de troncons de la base.
	 *
	 * Sans route a proximite, l'axe est vide et le PR "-1" (comme le serveur le rend) : la commune
	 * reste, et l'evenement se sauvegarde quand meme.
	 */
	public static HttpCommunication.RetourLocalisationPr getPrAtClic(Position p) throws Exception {
		// The position arrives in longitude/latitude and is projected to UTM, which the commune
		// and road lookups below take.
		UnPoint utm = new UnPoint(p.getX(), p.getY()).toUTM(PrismUtils.getZoneUTM());
		HttpCommunication.RetourLocalisationPr retour = new HttpCommunication.RetourLocalisationPr();
		FichierDonContSql zones = getCoucheVectorielle(COUCHE_COMMUNE);
		int[] communes = zones.getAllNumEntXY(utm, DISTANCE_LOCALISATION);
		// The first zone within 100 m gives the commune name; if there is none, the name is an
		// empty string.
		retour.commune = communes.length > 0 ? zones.getEnreg(communes[0]).getValeur(0) : "";
		// The road is searched within the same 100 m.
		Localisation localisation = new CartoLocalisationAndroid().localisation((Voie) null, new GeoPoint(utm.x, utm.y),
				DISTANCE_LOCALISATION);
		if (!localisation.estPositionnee()) {
			retour.axe = "";
			retour.pr = "-1";
			retour.abscissepr = "0";
			return retour;
		}
		LocalisantPr pr = localisation.getPrDebut();
		retour.axe = localisation.getRoute();
		// The PR and its distance are stored as strings in the reply fields.
		retour.pr = "" + pr.getPr();
		retour.abscissepr = "" + pr.getDistancePr();
		return retour;
	}

	/**
	 * Points UTM de la route du troncon entre ses PR de debut et de fin, localises sur la carto
	 * vectorielle ; aucun s'il ne se localise pas.
	 */
	public static GeoPoints getPointsEntrePr(Troncon troncon) {
		// Both ends carry the section's axis, so the localisation stays on that road.
		LocalisantPr debut = new LocalisantPr(troncon.getPrDebut(), troncon.getAbscissePrDebut());
		LocalisantPr fin = new LocalisantPr(troncon.getPrFin(), troncon.getAbscissePrFin());
		debut.setRoute(troncon.getAxe());
		fin.setRoute(troncon.getAxe());
		try {
			Localisation localisation = new CartoLocalisationAndroid().localisation((Voie) null, debut, fin, troncon.getAxe(), false);
			// A null localisation and a thrown exception both end in an empty point list; only the
			// exception is logged.
			if (localisation != null)
				return localisation.getListePoints();
		} catch (Exception e) {
			Log.e(TAG, "troncon non localise " + troncon, e);
		}
		return new GeoPoints();
	}

	/**
	 * Distances de la position au debut et a la fin de la zone, le long de la zone : sa geometrie
	 * (longitude/latitude) ou, sans geometrie, la route entre ses PR de debut et de fin. Une zone
	 * qui ne se localise pas donne deux distances nulles.
	 */
	public static Positionnement getPositionnement(ZoneSensible zone, Position p) {
		int fuseau = PrismUtils.getZoneUTM();
		List<double[]> points = new ArrayList<double[]>();
		// Own geometry needs at least two points. It is converted to UTM so it shares units with
		// the localised road points.
		if (zone.getX() != null && zone.getX().length > 1) {
			for (int i = 0; i < zone.getX().length; i++) {
				UnPoint u = new UnPoint(zone.getX()[i], zone.getY()[i]).toUTM(fuseau);
				points.add(new double[] { u.x, u.y });
			}
		} else {
			for (GeoPoint g : getPointsEntrePr(zone))
				points.add(new double[] { g.getX(), g.getY() });
		}
		UnPoint u = new UnPoint(p.getX(), p.getY()).toUTM(fuseau);
		double[] x = new double[points.size()], y = new double[points.size()];
		for (int i = 0; i < x.length; i++) {
			x[i] = points.get(i)[0];
			y[i] = points.get(i)[1];
		}
		// projeterSurLigne receives the line and the projected position. Its second value is taken
		// as the distance from the start, and the third minus the second as the distance to the
		// end. Example: 120 and 500 give 120 from the start and 380 to the end.
		double[] projection = FichierDonContSql.projeterSurLigne(x, y, u.x, u.y);
		return new Positionnement(projection[1], projection[2] - projection[1]);
	}
}
