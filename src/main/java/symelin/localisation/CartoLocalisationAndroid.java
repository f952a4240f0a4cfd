/*
 * Wraps a road localisation library: it finds road sections near a point, or between PR
 * references, and turns them into Localisation results configured for a given Voie. The Voie-based
 * localisation methods first load that Voie's layers into the static LocalisationInfo through
 * initialisationLocalisationInfo and reset its route lists. They then collect candidate sections
 * from each layer with getTroncons, keep the nearest positioning, and call relocaliser to complete
 * the result. Because LocalisationInfo is global, each such call overwrites configuration left by
 * any earlier one. The default flags are reapplied after every initialisation.
 */
package symelin.localisation;

import android.util.Log;

import symelin.ICouche;

import com.normetec.prismandroid.model.Voie;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampLocalisation;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismcentral.beans.LocalisationPr;

import gls.geometry.GeoPoint;
import gls.geometry.GeoPositionnement;
import gls.geometry.Geometry;
import gls.localisation.InfoTroncon;
import gls.localisation.Localisation;
import gls.localisation.LocalisationInfo;
import gls.localisation.exception.ErreurLocalisation;
import gls.localisation.exception.ErreurTriTroncon;
import gls.localisation.pr.LocalisantPr;
import gls.localisation.recherche.Recherche;
import gls.outils.GLS;
import gls.outils.fichier.FichierCONFIG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class CartoLocalisationAndroid {

	
	/**
	 * Passed as is to LocalisationInfo.initialiser; nothing in this class assigns it.
	 */
	private FichierCONFIG config = null;

	/**
	 * Shared instance used only by the numeroTroncon lookup, so successive lookups reinitialise
	 * the same object; the other methods build fresh Localisation objects.
	 */
	protected Localisation loc = new Localisation();


	/**
	 * Single-layer form that wraps the layer in a list and delegates to the list version.
	 */
	public Localisation localisation(ICouche couche, GeoPoint point, double distanceMaxLocalisant) throws ErreurLocalisation, ErreurTriTroncon {
		List<ICouche> listeCouches = new ArrayList<ICouche>();
		listeCouches.add(couche);
		return localisation(listeCouches, point,  distanceMaxLocalisant);
	}


	/**
	 * Gathers candidate sections within the radius from every layer in order, skipping layers that
	 * return null, so an empty vector means nothing is near. Callers truncate the radius to int,
	 * e.g. 25.9 becomes 25.
	 */
	private Vector<InfoTroncon> getTroncons(List<ICouche> listeCouches, GeoPoint point, int distanceMaxLocalisant) {
		Vector<InfoTroncon> troncons = new Vector<InfoTroncon>();
		for (ICouche couche : listeCouches) {
			Vector<InfoTroncon> tmp = Recherche.getTroncons(couche, point,  distanceMaxLocalisant);
			if (tmp!=null) {
				troncons.addAll(tmp);
			}
		}
		return troncons;
	}

	/**
	 * Every new Localisation may be placed off any road. A Voie supplies the primary and secondary
	 * layers and decides whether PR and ALERT-C searches run; without one, only the PR search is
	 * enabled and no layers are set.
	 */
	private Localisation getNouvelleLocalisation(Voie voie) {
		Localisation localisation = new Localisation();
		localisation.setAutoriserLocalisationSansRoute(true);
		if (voie!=null) {
			localisation.setCouchesPrimaires(voie.getCouchesPrimaires());
			localisation.setCouchesSecondaires(voie.getCouchesSecondaires());
			localisation.setRechercheAlertc(voie.isAlertc());
			localisation.setRecherchePrpk(voie.isPr());
		} else {
			localisation.setRecherchePrpk(true);
			localisation.setRechercheAlertc(false);
		}
		return localisation;
	}
	
	public Localisation localisation(List<ICouche> listeCouches, GeoPoint point, double distanceMaxLocalisant) throws ErreurLocalisation, ErreurTriTroncon {
	    // Route lists are reset with all-null arguments before each search.
	    LocalisationInfo.initialiserRoutes(null, null, null, null, null, null, null, null, null, null, null);
		
	    // Picks the closest positioning among the candidates, passing the same maximum distance as
	    // the section search.
	    GeoPositionnement pos = Recherche.getPositionnementProcheAtPoint(
	    		getTroncons(listeCouches, point,  (int) distanceMaxLocalisant), new GeoPoint(point.getX(),
				point.getY()),distanceMaxLocalisant);
		
	    // Without a nearby section the result is a new, unpositioned Localisation, never null. A
	    // failing relocaliser is only printed, and the initialised object is returned anyway.
	    Localisation localisation = getNouvelleLocalisation(null);
		if (pos!=null) {
			localisation.initialiser(pos);
			try {
				localisation.relocaliser();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return localisation;
	}
	public Localisation localisation(Voie voie, GeoPoint point, double distanceMaxLocalisant) throws ErreurLocalisation, ErreurTriTroncon {

		
	    // This Voie's layers are loaded into the global state before the search, replacing any
	    // setup from another caller.
	    Map<String, ICouche> listeCouches = MetierLocalisation.getCouchesLocalisation(voie);
	    this.initialisationLocalisationInfo(listeCouches);
	    LocalisationInfo.initialiserRoutes(null, null, null, null, null, null, null, null, null, null, null);
	    GeoPositionnement pos = Recherche.getPositionnementProcheAtPoint(
	    		getTroncons(MetierLocalisation.getListeCouches(listeCouches), point,  (int) distanceMaxLocalisant), new GeoPoint(point.getX(),
				point.getY()),distanceMaxLocalisant);
		
	    Localisation localisation = getNouvelleLocalisation(voie);
		if (pos!=null) {
			localisation.initialiser(pos);
			try {
				localisation.relocaliser();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return localisation;
	}
	/**
	 * Places a localisation between two PR references on the Voie's layers; when it cannot be
	 * positioned, this returns null instead of throwing.
	 */
	public Localisation localisation(Voie voie, LocalisantPr pr1, LocalisantPr pr2, String geom, boolean positionSecondaire) throws Exception {
	    Map<String, ICouche> listeCouches = MetierLocalisation.getCouchesLocalisation(voie);
	    this.initialisationLocalisationInfo(listeCouches);
	    LocalisationInfo.initialiserRoutes(null, null, null, null, null, null, null, null, null, null, null);
		Localisation loc = getNouvelleLocalisation(voie);
		loc.relocaliser(pr1,pr2,geom,positionSecondaire);
		
		if (loc==null || !loc.estPositionnee()) {
			return null;
		}
		return loc;
	}
	
	public List<Localisation> localisations(Voie voie, GeoPoint point, double distanceMaxLocalisant) throws ErreurLocalisation, ErreurTriTroncon {
	    Map<String, ICouche> listeCouches = MetierLocalisation.getCouchesLocalisation(voie);
	    this.initialisationLocalisationInfo(listeCouches);
	    LocalisationInfo.initialiserRoutes(null, null, null, null, null, null, null, null, null, null, null);
	    
	    // Unlike localisation, this keeps one result per section name instead of only the single
	    // closest positioning.
	    return getPositionnementsProcheAtPoint(voie,  getTroncons(MetierLocalisation.getListeCouches(listeCouches), point, (int) distanceMaxLocalisant), new GeoPoint(point.getX(),
				point.getY()), distanceMaxLocalisant);
	}
	/**
	 * Walks the candidates in order and keeps, for each section name, the positioning with the
	 * smallest projection distance. For example, A at 12 m followed by A at 8 m keeps the 8 m one,
	 * while a tie keeps the earlier. Each kept positioning is then initialised and relocalised
	 * into its own Localisation; failures are logged and dropped. Results follow HashMap order,
	 * not distance.
	 */
	public List<Localisation> getPositionnementsProcheAtPoint(Voie voie, Vector<InfoTroncon> vecteur, GeoPoint localisant, double distanceMaxLocalisant) {
		List<Localisation> listeLocalisation = new ArrayList<Localisation>();
		
		Map<String,GeoPositionnement> positionTroncons = new HashMap<String, GeoPositionnement>();
		int i = 0;
	
		GeoPositionnement positionTronconActuel = null;
		boolean positionTronconActuelEnCollision = false;
		GeoPositionnement positionTronconPrecedent = null;
		
		// The stop flag is set before the first elementAt, so an empty vector is never indexed and
		// yields an empty list.
		boolean conditionDArret = vecteur.size()==0;
		while (!conditionDArret) {
			positionTronconActuel = new GeoPositionnement(localisant, vecteur.elementAt(i));
			positionTronconActuelEnCollision = false;
			
			String nomTroncon = LayerUtil.getNomTroncon(positionTronconActuel.getTroncon().getTroncon());
			/* SI LE TRONCON FAIT DEJA PARTIE DE LA LOCALISATION COMPOSEE CREEE */
			if (positionTroncons.containsKey(nomTroncon)) {
				/* ON CHERCHE SI LA POSITION DU TRONCON ACTUEL EST MEILLEUR QUE L'ANTERIEURE */
				positionTronconPrecedent = positionTroncons.get(nomTroncon);
				/* SI LA DISTANCE DE RECHERCHE DU TRONCON ACTUEL EST INFERIEURE A LA DISTANCE DE RECHERCHE DU TRONCON ENREGISTRE => LA LOCALISATION ACTUEL EST MEILLEURE */
				if (positionTronconPrecedent.getDistanceProjection()>positionTronconActuel.getDistanceProjection()) {
					positionTronconActuelEnCollision = true;
				}
				else {
					/* SI LA DISTANCE DE RECHERCHE DU TRONCON ACTUEL EST SUPERIEURE A LA DISTANCE DE RECHERCHE DU TRONCON ENREGISTRE => LA LOCALISATION ACTUEL EST MOINS BONNE 
					 *  ON LA PASSE DONC DANS LA SUITE */
					positionTronconActuel = null;
				}
				
			}
			else {
				positionTronconActuelEnCollision = true;
			}
			if (positionTronconActuel!=null && positionTronconActuelEnCollision) {
				/* MISE A JOUR DE LA TABLE DE HASHACHAGE*/
				positionTroncons.put(nomTroncon, positionTronconActuel);
			}
			i++;
			conditionDArret = i==vecteur.size();
		}
		
		/* ON RELOCALISE TOUS LES TRONCONS CREES POUR FORMER LA LOCALISATION FINALE */
		if (!positionTroncons.isEmpty()) {
			for (GeoPositionnement positionnement : positionTroncons.values()) {
				Localisation localisation = getNouvelleLocalisation(voie);
				try {
					localisation.initialiser(positionnement);
					localisation.relocaliser();
					listeLocalisation.add(localisation);
				} catch (Exception e) {
					Log.e("", "", e);
				}
			}
		}
		return listeLocalisation;
	}

	/**
	 * Looks up sections with this number among the principal routes and falls back to the
	 * secondary routes when no positioning is found; the point is then placed on the match. The
	 * outcome is only printed: nothing is returned, and the shared loc field holds the result.
	 */
	public void localisation(String numeroTroncon, GeoPoint localisant, double distanceMaxLocalisant)
			throws ErreurLocalisation, ErreurTriTroncon {
	    LocalisationInfo.initialiserRoutes(null, null, null, null, null, null, null, null, null, null, null);
	    
	    InfoTroncon info = null;
	    Vector<InfoTroncon> elementsFub = Recherche.getTroncons(LocalisationInfo.LISTE_ROUTES_PRINCIPALES,1,numeroTroncon);
		
	    GeoPositionnement pos = Recherche.getPositionnementProcheAtPoint(elementsFub, new GeoPoint(localisant.getX(),
				localisant.getY()),distanceMaxLocalisant);
		if (pos==null) {
			elementsFub = Recherche.getTroncons(LocalisationInfo.LISTE_ROUTES_SECONDAIRES,1,numeroTroncon);
			pos = Recherche.getPositionnementProcheAtPoint(elementsFub, new GeoPoint(localisant.getX(),localisant.getY()),distanceMaxLocalisant);
		}
		
	    if (pos!=null) {
	        loc.initialiser(pos);
	        // The positioning is read back from loc after initialiser, so the distance below comes
	        // from the localisation rather than from the raw search result.
	        pos = loc.getGeoPositionnement();
	        info=loc.getTroncon();
	    }
	    else {
			System.out.println("geopositionnement null");
		}
	    
		if (info != null) {
	        // The returned record is not used.
	        info.getCouche().getDon().getEnreg(
	        		info.getTroncon().getNum());
	        
	        // On a reversed section the distance is taken from the section's end, otherwise from
	        // its start.
	        int distanceSurTroncon = info.estInverse() ? pos.getDistanceFin() : pos.getDistanceDebut();
	        
	        System.out.println("Localisation OK distance sur troncon " + distanceSurTroncon);
	    }
	    else { 
	    	System.out.println("info  null");
	    }
	}

	/** Effectue une initialisation des données de localisation.
	 * @param listeCouches
	 */
	public void initialisationLocalisationInfo(
			Map<String, ICouche> listeCouches)
			 {
		
		// Loads the layers into the global LocalisationInfo, then reapplies the default flags so
		// they override anything initialiser set.
		LocalisationInfo.initialiser(this.config, listeCouches);
		initialisationLocalisationInfoDefaut();
	}
	
	/**
	 * Sets global flags read by every later localisation, including the 400 correction limit, the
	 * 2000 route search margin and the UTM zone from PrismUtils. These are static, so they affect
	 * all instances.
	 */
	public static void initialisationLocalisationInfoDefaut() {
	    LocalisationInfo.departementPrObligatoire=false;
		/** généralement, pour prisme=oui **/
	    LocalisationInfo.correctionAutoAbscissePr=true;
		/** généralement en mètre **/
	    LocalisationInfo.differenceMaximumCorrectionAutoAbscissePr=400;
		/** si on autorise le positionnement sans route **/
	    LocalisationInfo.gestionRouteSansReferentiel=true;
	    
	    LocalisationInfo.autoriserPrNonConsecutif = true;
	    
	    LocalisationInfo.gestionFinRoute = false;
	    LocalisationInfo.margeRechercheRoute = 2000;
		
	    LocalisationInfo.zoneUTM= PrismUtils.getZoneUTM();
	    LocalisationInfo.prSensRoute=true;
	    
	    LocalisationInfo.POSITION_DEFAUT = "q";
	    LocalisationInfo.estLocalisableParPrpk=true;
	    LocalisationInfo.estLocalisableParCommune=true;
	    
	    
	}

	/**
	 * Copies the axis, PR and abscissa. The department is parsed to an int only when it is not
	 * empty; otherwise it keeps LocalisantPr's default.
	 */
	public static LocalisantPr getLocalisantPr(LocalisationPr localisationPr) {
		LocalisantPr pr = new LocalisantPr();
		pr.setRoute(localisationPr.getAxe());
		pr.setPr(localisationPr.getPr());
		if (!GLS.estVide(localisationPr.getDepartement())) {
			pr.setDepartement(GLS.getInt(localisationPr.getDepartement()));
		}
		pr.setDistancePr(localisationPr.getAbscisse());
		return pr;
	}
	
	
	/**
	 * Always relocalises with positionSecondaire true; the result is not checked here, and the
	 * callers below do that.
	 */
	public Localisation localisationPR(Voie voie, ValeurChampLocalisation champ, LocalisantPr pr1, LocalisantPr pr2, String geom) throws Exception {
		Localisation loc = getNouvelleLocalisation(voie);
		loc.relocaliser(pr1, pr2, geom, true);
		return loc;
	}
		
	

	/**
	 * Uses the start PR's axis as the geometry string and throws unless the result is both
	 * initialised and positioned.
	 */
	public Localisation getLocalisationAtPr(Voie voie, ValeurChampLocalisation champ,LocalisationPr prDebut, LocalisationPr prFin) throws Exception {
		Localisation localisation = localisationPR(voie, champ, getLocalisantPr(prDebut), getLocalisantPr(prFin), prDebut.getAxe());
		if (localisation == null || !localisation.estInitialisee() || !localisation.estPositionnee()) {
			throw new Exception("ERREUR DE POSITIONNEMENT PR");
		}
		return localisation;
	}

	/**
	 * Places a single point with the Voie's configuration and throws instead of returning an
	 * unpositioned result.
	 */
	public Localisation getLocalisationAtPoint(Voie voie, ValeurChampLocalisation champ, GeoPoint point) throws Exception {
		Localisation loc = getNouvelleLocalisation(voie);
		loc.initialiser(point);
		loc.relocaliser();
		if (!loc.estPositionnee()) {
			throw new Exception("LA LOCALISATION NE S'EST PAS PASSEE CORRECTEMENT");
		}
		return loc;
	}

	/**
	 * Localise le champ entre ses positions de début et de fin. Si ces coordonnées doivent être
	 * transformées en utm, alors le flag se charge de le faire
	 * @param voie 
	 * 
	 * @param champ 
	 * @param enUTM
	 * @return
	 * @throws Exception 
	 */
	public Localisation getLocalisationAtPoint(Voie voie, ValeurChampLocalisation champ, boolean enUTM) throws Exception {
		// Locates between the field's start and end positions, keeping the primary direction.
		Localisation loc = getLocalisationAtPoint(voie, champ.getPositionDebut().getX(), 
				champ.getPositionDebut().getY(), champ.getPositionFin().getX(), champ.getPositionFin().getY(), champ, enUTM, false);
		return loc;
	}
	
	/**
	 * Locates the start point first, optionally flips the direction, then extends to the end
	 * point. On a road, the end point must pass distanceAtPoint before relocalising, or this
	 * throws. With no road, the field's X/Y geometry is appended when it has more than two x
	 * values, otherwise only the end point. The length is then recomputed from the collected
	 * points.
	 */
	public Localisation getLocalisationAtPoint(Voie voie, double x1, double y1, double x2, double y2,
			ValeurChampLocalisation champ, boolean enUTM, boolean positionSecondaire) throws Exception {
		
		GeoPoint loc1 = new GeoPoint(x1, y1);
		GeoPoint loc2 = new GeoPoint(x2, y2);

		// Points are converted in place, so loc1 and loc2 in the error messages are in UTM.
		if (enUTM) {
			loc1.toUTM();
			loc2.toUTM();
		}

		Localisation loc;
		try {
			loc = getLocalisationAtPoint(voie, champ, loc1);
		} catch (Exception pEx) {
			throw pEx;
		}

		if (loc == null || !loc.estPositionnee()) {
			throw new Exception("Localisation impossible au point début " + loc1);
		}
		
		// The direction is flipped before the end-point check below runs.
		if (positionSecondaire) {
			loc.getSens().changer();
		}
			
		
		
		if (!loc.estSansRoute()) {
			boolean estBienLocalise = loc.distanceAtPoint(loc2);
			if (estBienLocalise) {
				loc.relocaliser();
			} else {
				throw new Exception("Localisation impossible au point de fin " + loc2);
			}
		} else {
			if (champ.getX()!=null && champ.getX().length>2) {
				loc.getListePoints().addAll(Geometry.toGeoPoints(champ.getX(), champ.getY(), true));
			} else {
				loc.getListePoints().add(loc2);
			}
			loc.setLongueur(Geometry.calculerLongueur(loc.getListePoints()));
		}
		
		return loc;
	}

	
	/**
	 * The start and end PRs come from the field through MetierLocalisation, and the field's axis
	 * serves as the geometry.
	 */
	public Localisation getLocalisationAtPr(Voie voie, ValeurChampLocalisation champ) throws Exception {
		Localisation localisation = localisationPR(voie, champ, MetierLocalisation.getLocalisantPrDebut(champ), MetierLocalisation.getLocalisantPrFin(champ), champ.getAxe());
		if (localisation == null || !localisation.estInitialisee() || !localisation.estPositionnee()) {
			throw new Exception("ERREUR DE POSITIONNEMENT PR");
		}
		return localisation;
	}

	/**
	 * Always converts the point to UTM, with no field passed. It returns the start PR of the
	 * result with its route filled in.
	 */
	public LocalisantPr getPr(Voie voie, double x1, double y1) throws Exception {
		Localisation loc = getLocalisationAtPoint(voie, null, x1, y1);
		LocalisantPr pr = loc.getPrDebut();
		pr.setRoute(loc.getRoute());
		return pr;
	}
	

	/**
	 * The same PR serves as both ends, so the result covers a single reference position.
	 */
	public Localisation getLocalisationAtPr(Voie voie, ValeurChampLocalisation champ,
			LocalisationPr localisationPr) throws Exception {
		Localisation localisation = localisationPR(voie, champ, getLocalisantPr(localisationPr), getLocalisantPr(localisationPr), localisationPr.getAxe());
		if (localisation == null || !localisation.estInitialisee() || !localisation.estPositionnee()) {
			throw new Exception("ERREUR DE POSITIONNEMENT PR");
		}
		return localisation;
	}

	/**
	 * Unlike the enUTM overloads, x and y are always converted to UTM. The result must also be
	 * initialised, not only positioned.
	 */
	public Localisation getLocalisationAtPoint(Voie voie, ValeurChampLocalisation champ,
			double x, double y) throws Exception {
		GeoPoint loc = new GeoPoint(x, y);

		loc.toUTM();

		Localisation loca;
		try {
			loca = getLocalisationAtPoint(voie, champ, loc);
		} catch (Exception pEx) {
			throw pEx;
		}

		if (loca == null || !loca.estInitialisee() || !loca.estPositionnee()) {
			throw new Exception("Localisation impossible au point " + loc);
		}

		return loca;
	}
}
