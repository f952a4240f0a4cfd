package gls.localisation.distance;

import gls.geometry.GeoPoint;
import gls.geometry.GeoPositionnement;
import gls.localisation.Localisation;
import gls.localisation.LocalisationInfo;
import gls.localisation.recherche.Recherche;
import gls.localisation.tri.BretelleInfo;
import gls.localisation.tri.Tri;
import gls.localisation.tri.TriBretelle;
import gls.localisation.tri.TriRoute;
import gls.outils.GLS;

/**
 * Classe permettant de calculer les distances d'un troncon a un autre
 * 
 */
public class Distance {
	
	/** Localisation */
	private Localisation localisation = null;
	
	// -----------------------------------------------------------
	// -- CONSTRUCTEUR
	// -----------------------------------------------------------
	
	/**
	 * Constructeur de la classe, si la localisation est passee en
	 * parametre, l'utilisation de la plupart des fonctions se fait 
	 * directement via la localisation.
	 * 
	 * @param l ...
	 */
	public Distance (Localisation l) {
		localisation = l;
	}
	
	public Distance () { }
	
	// -----------------------------------------------------------
	// -- Methodes de calcul statiques
	// -----------------------------------------------------------
	
	
	/**
	 * Distance entre le positionnement du tri et un autre positionnement
	 * 
	 * @param tri
	 * @param gPFin
	 * @return DistanceInfo
	 */
	public static DistanceInfo distanceEntrePositionnements (Tri tri, GeoPositionnement gPFin) {
		return distanceEntrePositionnements (tri, tri.getGeoPositionnement(), gPFin);
	}
	
	/**
	 * Retourne la distance entre 2 positionnements dans le tri
	 * 
	 * @param tri
	 * @param gPDeb
	 * @param gPFin
	 * @param idxDeb
	 * @param idxFin
	 * @return DistanceInfo
	 */
	public static DistanceInfo distanceEntrePositionnements (Tri tri, GeoPositionnement gPDeb, GeoPositionnement gPFin, int idxDeb, int idxFin) {
	
		// Starts at 0, not -1, so null positionnements return a zero distance and not an "empty"
		// value.
		DistanceInfo distanceParcouru = new DistanceInfo (0);
		
		if ( gPDeb==null || gPFin==null )
			return distanceParcouru;
		
		LocalisationInfo.ecrireLog("+--> Indice positionnements " + idxDeb +" -- " + idxFin );
		
		/* Si les 2 positionnements sont sur le meme troncon */			
		if (idxDeb == idxFin) {
			
			/* Ajout du point Debut */
			distanceParcouru.ajouterPoint( gPDeb.getPoint() );
			
			/* Queue vers Puis */
			if ( gPDeb.getDistanceDebut() > gPFin.getDistanceDebut() ) {
				
				//Distance
				distanceParcouru.setDistance( gPDeb.getDistanceDebut() - gPFin.getDistanceDebut() );

				try{
					/* Ajout des points entre puis et Queue */
					distanceParcouru.ajouterPointsInverse(gPDeb.getTroncon().getPoints(gPFin.getIndicePoint() + 1, gPDeb.getIndicePoint() ) );
				} catch (Exception ex){
					// A failure to read the points only logs; the distance has already been set
					// and is still returned.
					LocalisationInfo.ecrireLogErreur("ERREUR AU NIVEAU DE LA RECUPERATION DES POINTS ENTRE LES POSITIONNEMENTS " +
							"# IDEB " + gPDeb.getIndicePoint() 				+ " - IFIN "+ gPFin.getIndicePoint() 
							+ " - NB PTS " + gPDeb.getTroncon().getNbPoints() );
				}
				
				// "t" marks a path toward lower indices and "q" one toward higher indices in the
				// tri.
				distanceParcouru.setPositionnement( "t" );
			}
			/* Puis vers Queue */
			else {
				
				//Distance
				distanceParcouru.setDistance( gPFin.getDistanceDebut() - gPDeb.getDistanceDebut() );
				
				/* Ajout des points entre puis et Queue */
				try{
					distanceParcouru.ajouterPoints(gPDeb.getTroncon().getPoints(gPDeb.getIndicePoint() + 1, gPFin.getIndicePoint() ) );
				} catch (Exception ex){
					LocalisationInfo.ecrireLogErreur("ERREUR AU NIVEAU DE LA RECUPERATION DES POINTS ENTRE LES POSITIONNEMENTS " +
							"# IDEB " + gPDeb.getIndicePoint() 				+ " - IFIN "+ gPFin.getIndicePoint() 
							+ " - NB PTS " + gPDeb.getTroncon().getNbPoints() );
				}
				
				distanceParcouru.setPositionnement( "q" );
			}
			
			distanceParcouru.ajouterPoint( gPFin.getPoint() );
			
			/* Retour de la distance & des points */  
			return distanceParcouru;
		}
				
		// on parcourt le tableau des troncons vers la Queue
		if ( idxDeb < idxFin ) {
						
			/* Distance de puis à Queue */
			distanceParcouru.ajouterDistance( gPDeb.getDistanceFin() + gPFin.getDistanceDebut() );
			
			distanceParcouru.ajouterPoint( gPDeb.getPoint() );
			
			distanceParcouru.ajouterPoints( gPDeb.getPointsFin() );
			
			/* Troncons entierement parcourus entre les deux positionnements */
			for ( int i= idxDeb+1; i < idxFin; i++ ) {
				// on inclus les exceptions dans ce calcul
				distanceParcouru.ajouterTroncon ( tri.getTronconSansException ( i ) );
			}
			
			distanceParcouru.ajouterPoints( gPFin.getPointsDebut() );
			
			distanceParcouru.ajouterPoint( gPFin.getPoint() );
			
			distanceParcouru.setPositionnement( "q" );
		}
				
		/*
		 * On parcourt le tableau des troncons en sens inverse puisque idxDeb > idxFin
		 */
		else {
						
			/* Distance contour */
			distanceParcouru.ajouterDistance( gPDeb.getDistanceDebut() + gPFin.getDistanceFin() );
			
			distanceParcouru.ajouterPoint( gPDeb.getPoint() );  

			distanceParcouru.ajouterPointsInverse( gPDeb.getPointsDebut() ); 
						
			/* Sens inverse du tableau des troncons */
			for ( int i= idxDeb-1; i > idxFin; i--) {
				// on inclus les exceptions dans ce calcul
				distanceParcouru.ajouterTronconInverse( tri.getTronconSansException ( i ) );
			}
			
			distanceParcouru.ajouterPointsInverse( gPFin.getPointsFin() );
			
			distanceParcouru.ajouterPoint( gPFin.getPoint() );
			
			distanceParcouru.setPositionnement( "t" );
		}
		
		return distanceParcouru;
	}
	
	
	
	/**
	 * Regarde si les 2 positionnements sont dans le tri
	 * avant de calculer la distance entre eux
	 */
	public static DistanceInfo distanceEntrePositionnementsNonNulle (Tri tri, GeoPositionnement gPDeb, GeoPositionnement gPFin) {
		
		int idxDeb;
		int idxFin;
		DistanceInfo info = new DistanceInfo(0);
		
		if (tri != null && gPDeb != null && gPFin != null) {
			// -1 means the troncon is not in the tri; this variant checks it and returns -1,
			// unlike the one below.
			idxDeb = tri.getIndiceTronconAtIdgdf( gPDeb.getTroncon().getIdgdf() );
			idxFin = tri.getIndiceTronconAtIdgdf( gPFin.getTroncon().getIdgdf() );
							
			if (idxDeb != -1 && idxFin != -1) { 
				info = distanceEntrePositionnements (tri, gPDeb, gPFin, idxDeb, idxFin); 
			}else {
				GLS.getLogs().error("ERREUR TRONCON PAS DANS LE TRI " + gPDeb.getTroncon().getIdgdf() +" -- " + gPFin.getTroncon().getIdgdf()) ;
				info.setDistance(-1);
			}
		}
		
		return info;
	}
	
	/**
	 * Retourne la distance entre 2 positionnements imposes dans un tri
	 * 
	 * @param tri
	 * @param gPDeb
	 * @param gPFin
	 * @return DistanceInfo
	 */
	public static DistanceInfo distanceEntrePositionnements (Tri tri, GeoPositionnement gPDeb, GeoPositionnement gPFin) {
		int idxDeb;
		int idxFin;
		DistanceInfo distanceInfo = new DistanceInfo(0);
		
		if (tri != null && gPDeb != null && gPFin != null) {
			idxDeb = tri.getIndiceTronconAtIdgdf( gPDeb.getTroncon().getIdgdf() );
			idxFin = tri.getIndiceTronconAtIdgdf( gPFin.getTroncon().getIdgdf() );
			
			// Indices are not checked here, so -1 from getIndiceTronconAtIdgdf goes straight into
			// the index loops.
			distanceInfo = distanceEntrePositionnements (tri, gPDeb, gPFin, idxDeb, idxFin); 
		}
		return distanceInfo;
	}
	
	
	/**
	 * Methode calculant la distance entre 2 gps de maniere plus logique dans le cas des PR 
	 * c'est à dire si les tronçons que l'on traverse sur une rocade ont des numeros superieurs
	 * à ceux de la puis, alors on inverse l'indice maximum pour ceux ci.
	 * 
	 * @param tri
	 * @param gPDeb
	 * @param gPFin
	 * @return DistanceInfo
	 */
	public static DistanceInfo distanceEntrePositionnementsPr(Tri tri, GeoPositionnement gPDeb, GeoPositionnement gPFin) {
		
		DistanceInfo distanceInfo = new DistanceInfo (0);
	
		if (tri != null && gPDeb != null && gPFin != null ) {
			
			int idxDebut = tri.getIndiceTronconAtIdgdf( gPDeb.getTroncon().getIdgdf() );
			int idxFin   = tri.getIndiceTronconAtIdgdf( gPFin.getTroncon().getIdgdf() );
			
			/*
			 * Sur une rocade, si l'indice du troncon de fin est superieur
			 * a celui du debut, on decompte le nombre de troncons de idxFin
			 */
			if ( tri.estRocade() && idxDebut < idxFin ) {
				// On a rocade the end index is moved one lap back, e.g. 10 troncons, start 2, end
				// 7 gives -3, so the path always runs backwards through 1, 0, -1, -2.
				idxFin -= tri.getNbTroncons();
			}
			
			distanceInfo = distanceEntrePositionnementsPr (tri, gPDeb, gPFin, idxDebut, idxFin);
		}
		
		return distanceInfo;
	}
	
	/**
	 * Methode calculant la distance entre 2 gps de maniere plus logique dans le cas des PR 
	 * c'est à dire si les tronçons que l'on traverse sur une rocade ont des numeros superieurs
	 * à ceux de la puis, alors on inverse l'indice maximum pour ceux ci.
	 * 
	 * @param tri
	 * @param gPDeb
	 * @param gPFin
	 * @param idxDeb
	 * @param idxFin
	 * @return DistanceInfo
	 */
	public static DistanceInfo distanceEntrePositionnementsPr (Tri tri, GeoPositionnement gPDeb, GeoPositionnement gPFin, int idxDeb, int idxFin) {
		
		DistanceInfo distance = new DistanceInfo (0);
		
		if ( gPDeb==null || gPFin==null )
			return distance;
		
		LocalisationInfo.ecrireLog("+--> Indice positionnements " + idxDeb +" -- " + idxFin );
		
		/* Parcours vers la Queue : meme calcul que pour les positionnements imposes */
		if ( idxDeb < idxFin || ( idxDeb == idxFin && gPDeb.getDistanceDebut() < gPFin.getDistanceDebut() ) ) {
			return distanceEntrePositionnements (tri, gPDeb, gPFin, idxDeb, idxFin);
		}
		
		/* Si les 2 positionnements sont sur le meme troncon */			
		if ( idxDeb == idxFin ) {
			/* Ajout du point Debut */
			distance.ajouterPoint( gPDeb.getPoint() );
			
			/* Distance deb-fin */
			distance.setDistance( gPDeb.getDistanceDebut() - gPFin.getDistanceDebut() );
			
			try{
				/* Ajout des points entre puis et Queue */
				distance.ajouterPointsInverse( gPDeb.getTroncon().getPoints(gPFin.getIndicePoint() + 1, gPDeb.getIndicePoint() ) );
			} catch (Exception ex){
				LocalisationInfo.ecrireLogErreur("ERREUR AU NIVEAU DE LA RECUPERATION DES POINTS ENTRE LES POSITIONNEMENTS " +
						"# IDEB " + gPDeb.getIndicePoint() 				+ " - IFIN "+ gPFin.getIndicePoint() 
						+ " - NB PTS "+ gPDeb.getTroncon().getNbPoints() );
			}
			
			distance.setPositionnement( "t" );
			
			distance.ajouterPoint( gPFin.getPoint() );
		}
		/* Sinon, parcours des troncons en sens inverse */
		else {
			
			distance.ajouterDistance( gPDeb.getDistanceDebut() + gPFin.getDistanceFin() );
			
			distance.ajouterPoint( gPDeb.getPoint() );
			
			distance.ajouterPointsInverse( gPDeb.getPointsDebut() );
			
			/* Sens inverse du tableau des troncons */
			for ( int iTc = idxDeb - 1 ; iTc > idxFin; iTc-- ) {
				// on inclus les exceptions dans ce calcul
				distance.ajouterTronconInverse( tri.getTronconSansException ( iTc ) );
			}
			
			distance.ajouterPointsInverse( gPFin.getPointsFin() );
			
			distance.ajouterPoint( gPFin.getPoint() );
			
			distance.setPositionnement( "t" );
		}
		
		return distance;
	}
	
	// -----------------------------------------------------------
	// -- Methodes de calculs a partir d'un GeoPoint
	// -----------------------------------------------------------
	
	/**
	 * Renvoie la distance de parcours le long d'une route
	 * 
	 * @param iGeoPoint
	 * @return DistanceInfo
	 */
	public DistanceInfo distanceAtPoint (GeoPoint iGeoPoint) {
		if (localisation != null) {
			return distanceAtPoint (localisation.getTri(), iGeoPoint);
		}
		return new DistanceInfo ();
	}
	
	/**
	 * Gere le calcul du cliquage à partir d'un GeoPoint et d'un Tri
	 * 
	 * @param tri
	 * @param iGeoPoint
	 * @return DistanceInfo
	 */
	public static DistanceInfo distanceAtPoint (Tri tri, GeoPoint iGeoPoint) {
		
		DistanceInfo distanceParcouru;
		
		/* Si l'on a clique sur une bretelle */
		if (tri.estBretelle()) {
			/* Calcul de distance a partir d'un clic sur une bretelle */
			distanceParcouru = calculLongueurClicBretelle ( (TriBretelle) tri, iGeoPoint);
			
		} else {
			/* Calcul de distance a partir d'un clic sur une route */
			distanceParcouru = calculLongueurClicRoute ( (Tri) tri, iGeoPoint);
			
		}
				
		return distanceParcouru;
	}
	
	
	/**
	 * Calcul de la longueur cliquee sur une bretelle
	 * 
	 * @param tri
	 * @param iGeoPoint
	 * @return DistanceInfo
	 */
	public static DistanceInfo calculLongueurClicBretelle (TriBretelle tri, GeoPoint iGeoPoint) {
		
		DistanceInfo distanceInfo = new DistanceInfo();
		
		/* Initialisation des gps */
		GeoPositionnement gPBretelle = new GeoPositionnement (iGeoPoint);
		GeoPositionnement gPRoute = new GeoPositionnement (iGeoPoint);
		// 30.0 is the maximum projection distance used for clicks near a bretelle; the same limit
		// is used in calculLongueurClicRoute.
		gPRoute.setDistanceProjectionMaximum( 30.0 );
		gPBretelle.setDistanceProjectionMaximum( 30.0 );
		
		
		LocalisationInfo.ecrireLog("+--> Longueur bretelle");
		
		/* Recherche du plus proche troncon bretelle */
		gPBretelle.repositionnerSiPlusProche( tri );
		
		/* Info bretelle */
		TriRoute triRoute = null;
		BretelleInfo bretelleInfo = tri.getBretelleInfoAssociee();
		
		/* Si une info est associee a la bretelle */
		if (bretelleInfo != null) {
			
			/* Recuperation du Tri de la route */
			triRoute = tri.getTriRouteAssociee();
			
			/* Recherche du positionnement le plus proche sur la route */
			/* Front */
			if (bretelleInfo.getPositionBretelle ().equals ("d")) {
				// For position "d", a match on the starting troncon counts only if it lies before
				// the route's own positionnement; otherwise it is reset and the preceding troncons
				// are searched.
				if (!(gPRoute.repositionnerSiPlusProche( triRoute.getTronconDepart() )) || gPRoute.getDistanceDebut() > triRoute.getGeoPositionnement().getDistanceDebut()) {
					gPRoute.initialiserPositionnement();
				}			
				gPRoute.repositionnerSiPlusProche( triRoute.getTronconsPrecedent() );

			} 
			/* Contour */
			else {
				// For the other position, the match must lie after the route positionnement; then
				// the following troncons are searched.
				if (!(gPRoute.repositionnerSiPlusProche( triRoute.getTronconDepart() )) || gPRoute.getDistanceDebut() < triRoute.getGeoPositionnement().getDistanceDebut()) {
					gPRoute.initialiserPositionnement();
				}
				gPRoute.repositionnerSiPlusProche( triRoute.getTronconsSuivant() );
			}
		}
		
		/* Si aucun des 2 positionnements n'existe */
		if (!gPBretelle.estPositionne() && !gPRoute.estPositionne()) {
			LocalisationInfo.ecrireLog("AUCUN TRONCON TROUVE SUR LA BRETELLE");
		} 
		else {
			/* Si le positionnement sur la route est plus proche que celui sur la bretelle */
			if (gPBretelle.getDistanceProjection() > gPRoute.getDistanceProjection()) {
				/* Calcul de la distance sur la route */
				distanceInfo = distanceEntrePositionnements ( triRoute, gPRoute );
	
				/* On aditionne au calcul de la route les distances curvilignes bretelles */
				if (bretelleInfo.getPositionBretelle ().equals ("d")) {
					// The route distance is extended by the length of the bretelle on the side
					// given by its position.
					distanceInfo.ajouterDistance( tri.getDistanceDebut() );
				} else {
					distanceInfo.ajouterDistance( tri.getDistanceFin() );
				}
			}
			/* Cliquage sur la bretelle elle meme */
			else {
				distanceInfo = distanceEntrePositionnements (tri, gPBretelle); 
			}
		}
		
		return distanceInfo;				
	}

	/**
	 * Calcul de la longueur cliquee sur une route suite a un precedent clic sur une bretelle
	 * 
	 * @param route
	 * @param bretelleInfo
	 * @param iGeoPoint
	 * @return Calcul de la longueur cliquee sur une route suite a un precedent clic sur une bretelle
	 */
	public static DistanceInfo calculLongueurClicRoute (TriRoute route, BretelleInfo bretelleInfo, GeoPoint iGeoPoint) {
		
		DistanceInfo distanceInfo;
		GeoPositionnement gPRoute = new GeoPositionnement (iGeoPoint);
		
		/* Cliquage sur le Front */
		if (bretelleInfo.getPositionBretelle ().equals ("d")) {
			gPRoute.repositionner( route.getTronconDepart() );
			
			/* Si le positionnement est proche du troncon de depart et avant le positionnement de la route */
			if ((gPRoute.getDistanceProjection() < 30.0 ) && ( gPRoute.getDistanceDebut() < route.getGeoPositionnement().getDistanceDebut() ) ) { 
				gPRoute.repositionnerSiPlusProche( route.getTronconsPrecedent() );
			}
			else gPRoute = Recherche.getPositionnementProcheAtPoint (route.getTronconsPrecedent(), iGeoPoint, 30.0);
		}
		/* Cliquage sur le Contour */
		else {
			gPRoute.repositionner( route.getTronconDepart() );
			
			/* Si le positionnement est proche du troncon de depart et apres le positionnement de la route */
			if ( (gPRoute.getDistanceProjection() < 30.0 ) && ( gPRoute.getDistanceDebut() > route.getGeoPositionnement().getDistanceDebut() ) ) {
				gPRoute.repositionnerSiPlusProche( route.getTronconsSuivant() );
			}
			else gPRoute = Recherche.getPositionnementProcheAtPoint (route.getTronconsSuivant(), iGeoPoint, 30.0);
		}
		
		if (gPRoute != null) {
			distanceInfo = distanceEntrePositionnements (route, gPRoute);
		} else {
			LocalisationInfo.ecrireLog("#--> Aucun troncon n'a ete trouve aux alentours");
			distanceInfo = new DistanceInfo ();
		}
		
		return distanceInfo;	
	}
		
	/**
	 * Calcul de la longueur cliquee sur une route
	 * 
	 * @param tri
	 * @param iGeoPoint
	 * @return DistanceInfo
	 */
	public static DistanceInfo calculLongueurClicRoute (Tri tri, GeoPoint iGeoPoint) {
		
		DistanceInfo distanceInfo;
		
		/* Calcul du positionnement uniquement si la distance par rapport au troncon est inferieure 
		 * a la marge de recherche, si la proximite est trop grande, les points serons imprecis */
		GeoPositionnement gPRoute = Recherche.getPositionnementProcheAtPoint ( tri, iGeoPoint, LocalisationInfo.margeRechercheRoute);
		
		/* Si un positionnement a pu etre calcule */
		if (gPRoute != null) {	
			distanceInfo = distanceEntrePositionnements ( tri, gPRoute );
		} 
		else {
			LocalisationInfo.ecrireLog("#--> Aucun troncon n'a ete trouve aux alentours");
			distanceInfo = new DistanceInfo ();
		}
		
		return distanceInfo;	
		
	}
}
