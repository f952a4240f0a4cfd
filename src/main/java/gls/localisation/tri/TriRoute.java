package gls.localisation.tri;

import symelin.Enregistrement;
import symelin.ICouche;

import gls.geometry.GeoPoint;
import gls.geometry.GeoPositionnement;
import gls.localisation.InfoTroncon;
import gls.localisation.LocalisationInfo;
import gls.localisation.exception.ErreurTriTroncon;
import gls.localisation.recherche.Recherche;

import java.util.Vector;

/**
 * 
 * Cette classe permet de gerer les tri des listes de tronçons sur une route
 * 
 */
public class TriRoute extends Tri
{


	/**
	 *  Listes des tronçons de la route
	 *  
	 */	
	private Vector listeEnregistrementsRoute = null;
	
	/**
	 *  Listes des tronçons double sens de la route
	 *  
	 */
	private Vector listeTronconDoubleSens = null;
	
	/**
	 *  Listes des tronçons sens unique de la route
	 *  
	 */
	private Vector listeTronconSensUnique = null;

	/**
	 *  Listes des tronçons de rond point
	 *  
	 */
	private Vector listeTronconRondPoint = null;
	
	/**
	 *  Objet de tri d'un rond point
	 *  
	 */
	private TriRondPoint triRondPoint = null;
	
	/**
	 *  Flag indiquant qu'il y a présence de rond points sur la route pour la recherche
	 *  
	 */
	private boolean routeRondPoint = false;
	
	/**
	 *  Flag indiquant si la route est à double sens
	 *  
	 */
	private boolean routeDoubleSens = false;
	
	/**
	 *  Flag indiquant si la route est à sens unique
	 *  
	 */
	private boolean routeASensUnique = false;
	
	/**
	 *  Flag indiquant si on doit retrier entre 2 positionnements
	 *  
	 */
	private boolean retrier = true; 
	
	

	
	/**
	 * Constructeur par defaut
	 * 
	 */
	public TriRoute()
	{
		super();
	}
	
		
	/**
	 * Constructeur 
	 * 
	 * @param couche Couche contenant le troncon de depart
	 * @param enregistrementTroncon Troncon de depart
	 * @param localisationPoint Point de localisation dans le troncon de depart
	 * 
	 */
	public TriRoute(ICouche couche, Enregistrement enregistrementTroncon, GeoPoint localisationPoint)
	{
		super();
		initialiser( couche, enregistrementTroncon, localisationPoint);
	}

	
	/**
	 * Constructeur 
	 * 
	 * @param gp GeoPositionnement de depart
	 * 
	 */
	public TriRoute(GeoPositionnement gp)
	{
		super();
		initialiser( gp);
	}
	
	
	/**
	 * Constructeur 
	 * 
	 * @param bi Troncon de bretelle de depart
	 * 
	 */
	public TriRoute(BretelleInfo bi)
	{
		super();
		// Only the BretelleInfo's GeoPositionnement is used, so this behaves like the
		// GeoPositionnement constructor.
		initialiser( bi.getGeoPositionnement());
	}
	
	
	/**
	 * Initialisation du tri
	 * Initialisation partant du GeoPositionnement du DTO de localisation 
	 * et de la liste des tronçons de la route associee
	 * 
	 * @param positionnement GeoPositionnement de depart
	 * 
	 */
	@Override
	public void initialiser( GeoPositionnement positionnement) 
	{
		boolean changementRoute = false;
		
		// Activation du flag de tri
		retrier = true;
		
		// Test pour eviter la recherche de la liste des troncons d'une route si 
		// tronçon de depart dans la même route
		changementRoute = (geoPositionnement == null || nomRoute == null)?true:!nomRoute.equals(positionnement.getTroncon().getNom());
				
		// Sauvegarde du positionnement du troncon de depart
		geoPositionnement = positionnement;
		
		// Positionnement sur une nouvelle route 
		if(changementRoute)	{
			//
			// Recherche de la liste des tronçons associes à la route
			// Sauvegarde du nom de la route de reference sur laquelle se deplace le vehicule
			//
			nomRoute = positionnement.getTroncon().getNom();
			// Recherche de la Liste d'enregistrements de la route	
			initialiserListeEnregistrements( positionnement.getTroncon().getCouche(), nomRoute);
			
			// Recherche du type pour le TRI et de la liste des troncons simple et double sens de la route
			initialiserTypeRoute( positionnement.getTroncon().getCouche(), listeEnregistrementsRoute);
		}
	}
	
	
	/**
	 * Initialisation du tri
	 * Initialisation partant d'un troncon de depart et d'un point de positionnement 
	 * sur ce troncon
	 * 
	 * @param couche Couche contenant le troncon de depart
	 * @param enregistrementTroncon Troncon de depart
	 * @param localisationPoint Point de localisation dans le troncon de depart
	 * 
	 */
	public void initialiser(ICouche couche, Enregistrement enregistrementTroncon, GeoPoint localisationPoint) 
	{
		initialiser( new GeoPositionnement( localisationPoint, new InfoTroncon( enregistrementTroncon, couche)));
	}
	
	
	/**
	 * Initialisation du tri
	 * Initialisation partant d'un troncon de bretelle
	 * 
	 * @param bi Troncon de bretelle de depart
	 * 
	 */
	public void initialiser(BretelleInfo bi) 
	{
		// Same as starting from the bretelle's GeoPositionnement.
		initialiser( bi.getGeoPositionnement());
	}

	
	/**
	 * Methode d'ajout dans la liste des troncons de la route en cours d'une liste de troncons de meme nom
	 * @param couche
	 * @param nomRoute
	 */
	public void ajouterListeEnregistrements( final ICouche couche, String nomRoute) 
	{
		if (couche != null && nomRoute != null) {
			// Recherche de la Liste d'enregistrements de la route	
			Vector listeTemp = Recherche.getTroncons( couche, 1, nomRoute);
			// Empty or null search results are ignored, so the route list stays null if nothing
			// was found at all.
			if (listeTemp != null && listeTemp.size() > 0){
				// Copie dans la liste des troncons de la route
				if (listeEnregistrementsRoute == null) {
					// The first non-empty result is taken as the route list itself. Later results
					// are appended to it.
					listeEnregistrementsRoute = listeTemp;
				} else {
					for(int i = 0; i < listeTemp.size(); i++){
						listeEnregistrementsRoute.add(listeTemp.get(i));
					}
				}
			}
		}
	}
	/**
	 * Methode d'initialisation de la liste des troncons de la route en cours
	 * @param couche
	 * @param nomRoute
	 */
	public void initialiserListeEnregistrements( final ICouche couche, String nomRoute) 
	{
		
		// Recherche limitee a la couche du troncon
		if (!LocalisationInfo.rechercheMultiCouche) {
			// Recherche de la Liste d'enregistrements de la route	
			listeEnregistrementsRoute = Recherche.getTroncons( couche, 1, nomRoute);
		} else if (couche != null && (couche.equals(LocalisationInfo.getCouche("mainroad")) || couche.equals(LocalisationInfo.getCouche("class1")))) {
			// Recherche de la Liste d'enregistrements de la route	
			listeEnregistrementsRoute = Recherche.getTroncons( couche, 1, nomRoute);
		}else {
			// Cas des recherches multi couche
			listeEnregistrementsRoute = null;
			for(int i= 1 ; i< LocalisationInfo.LISTE_ROUTES_PRINCIPALES.length-1 ; i++){
				ajouterListeEnregistrements(LocalisationInfo.getCouche(LocalisationInfo.LISTE_ROUTES_PRINCIPALES[i]), nomRoute);
			}
		}
		
	}
	
	
	/**
	 * @return Liste des troncons sens unique de la route
	 */
	public Vector getListeTronconsSensUnique() {
		return listeTronconSensUnique;
	}
	
	
	/**
	 * @return Liste des troncons double sens de la route
	 */
	public Vector getListeTronconsDoubleSens() {
		return listeTronconDoubleSens;
	}
	
	
	/**
	 * Constructeur des informations sur la route : liste des troncons double sens et sens unique
	 * @param couche Couche de la route
	 * @param listeEnregistrements Liste des troncons de la route
	 */
	private void initialiserTypeRoute( final ICouche couche, Vector listeEnregistrements) 
	{
		int i = 0;
		int index = i;
		int nbEnregistrements = 0;
		boolean fin = false;
		InfoTroncon info = null;
		
		LocalisationInfo.ecrireLog("+--> Definition du type de la route et tri de la route");
		
		// Recuperation de la longueur de la Liste d'enregistrements de la route	
		if( listeEnregistrements != null){
			// Nothing is reset if the list is null. The previous double-sens and one-way lists and
			// flags then stay as they were.
			nbEnregistrements = listeEnregistrements.size();
			// Pas d'element dans la liste des troncons, Flag de fin mis a vrai
			fin = (nbEnregistrements == 0);
			
			// Init des listes des troncons double sens
			listeTronconDoubleSens = null;
			listeTronconSensUnique = null;
			// Both lists are rebuilt from scratch, so tronçons from a former route do not remain.
			listeTronconDoubleSens = new Vector();
			listeTronconSensUnique = new Vector();
			// Copie dans la liste des troncons de la route
			while( !fin) {
					// Recuperation du troncon de la route dans la liste
					info = (InfoTroncon) listeEnregistrements.get( index);
					// Si le troncon de la route est double sens 
					// alors on le copie dans la liste des troncons double sens
					if( info.estADoubleSens()) {
						listeTronconDoubleSens.add( info);
					}
					else if( info.estASensUnique()) {
						listeTronconSensUnique.add( info);
					}
					// Troncon suivant
					index++;
					// Test pour arret du cycle 
					if( index == nbEnregistrements) fin = true;
			}
			
			// Recherche des troncons de rondPoint une seule fois
			if (listeTronconRondPoint == null) {
				listeTronconRondPoint = LocalisationInfo.getListeTronconRondPoint();
			}
			
			LocalisationInfo.ecrireLog("+--> Nb troncon double sens " + listeTronconDoubleSens.size());
			LocalisationInfo.ecrireLog("+--> Nb troncon sens unique " + listeTronconSensUnique.size());
			LocalisationInfo.ecrireLog("+--> Nb troncon rond point " + listeTronconRondPoint.size());
			
			// routeRondPoint is always set to true here, so the roundabout branches of the walks
			// are always taken.
			routeRondPoint = true;
			
			
			// Definition du type de route pour le TRI 
			// Recherche d'un troncon double sens dans la liste des troncons de la route
			
			routeDoubleSens = (listeTronconDoubleSens.size() > 0);
			routeASensUnique = (!routeDoubleSens && (listeTronconSensUnique.size() > 0));
		}
	}
	
	/**
	 * Methode basique de Tri 
	 * <p> Initialisation de la recherche du prochain troncon sur cet axe
	 * 
	 */
	@Override
	public void trier() {
		// With no argument, the sort follows the reference sense.
		trier(true);
	}

	
	/**
	 * Methode indiquant si la route est à sens variable
	 * 
	 */
	public boolean estASensVariable() { return routeDoubleSens; }
	
	
	/**
	 * Methode indiquant si la route est à sens unique
	 * 
	 */
	public boolean estASensUnique() { return routeASensUnique; }
	
	
	/**
	 * Methode indiquant si le troncon de rond point teste est une fin de route ou non
	 * 
	 */
	private boolean estRondPointFinDeRoute(InfoTroncon infoTronconDepart) {
    // A single TriRondPoint is created on first use and linked back to this sort. It is reused for
    // every roundabout test.
    if (triRondPoint == null) {
      triRondPoint = new TriRondPoint();
      triRondPoint.setTriRoute(this);
    }

    // It is reinitialised for each candidate, so the answer concerns only that roundabout tronçon.
    triRondPoint.initialiser(infoTronconDepart);

    return (triRondPoint.estEnFinDeRoute());
  }
	
	
	/**
	 * Methode basique de Tri 
	 * <p> Initialisation de la recherche du prochain troncon sur cet axe
	 * 
	 * @param sensDirect true si le Tri s'effectue suivant le sens de reference, false sinon
	 * 
	 */
	public void trier( boolean sensDirect) 
	{
		// Calcul du sens suivant la distance a partir du segment de depart
		initialiserInversionTronconDepart( sensDirect);
		
		LocalisationInfo.ecrireLog("+--> Retrier " + retrier + " -- " + sensDirect + " - ");

		// If retrier is false, the lists of following and previous tronçons from the last sort are
		// kept. Only the direction of the start tronçon is recomputed.
		if( retrier) {
			//-------------------------------------------------------------------------
			// Recherche des troncon suivants et precedants
			//-------------------------------------------------------------------------
			listeTronconSuivant = null;
			listeTronconPrecedent = null;
			// Tri des troncons suivants et precedents
			try {
				// The following tronçons are computed first. In the direct sense, the previous
				// search excludes them through getListeIdgdfSuivant.
				listeTronconSuivant = getTronconsChaines( sensDirect, true);
				listeTronconPrecedent = getTronconsChaines( sensDirect, false);
				LocalisationInfo.ecrireLogDebug( "InfoTri --> Suivants " + listeTronconSuivant.size() + " -- Precedents " + listeTronconPrecedent.size());
			} catch (ErreurTriTroncon e) {
				// A sort error is only logged. Callers must accept null lists.
				LocalisationInfo.ecrireLog("#--> ERREUR TRI TRONCON " + e.toString());
			}
		} 
	}
	
	
	/**
	 * Methode de recherche des troncons precedants ou suivants, directs ou inverses
	 * a partir de l'enregistrement de reference
	 *
	 * @param couche Couche de l'enregistrement de depart
	 * @param enregistrement Enregistrement de depart 
	 * @param sensDirect true si le Tri s'effectue suivant le sens de reference, false sinon
	 * @param trajetSuivant true si on renvoi les troncons suivant, false si precedent
	 */
	public Vector getTronconsChaines( ICouche couche, Enregistrement enregistrement, boolean sensDirect, boolean trajetSuivant)  throws ErreurTriTroncon 
	{
		Vector listeTroncons = null;
		
		if( sensDirect) {
			if( trajetSuivant) {
				// Four walks are chosen by direction and by following or previous. The inverse
				// walks are separate methods with their own direction rules.
				listeTroncons = getTronconsSuivant( enregistrement, couche);
			} else {
				listeTroncons = getTronconsPrecedent( enregistrement, couche);
			}
		} else {
			if( trajetSuivant) {
				listeTroncons = getTronconsInverseSuivant( enregistrement, couche);
			} else {
				listeTroncons = getTronconsInversePrecedent( enregistrement, couche);
			}
		}
		
		return listeTroncons;
	}


	/**
	 * Methode de calcul des troncons precedants ou suivants, directs ou inverses
	 * a partir du troncon de depart
	 *
	 * @param 	sensDirect 	true si le Tri s'effectue suivant le sens de reference, false sinon
	 * @param 	trajetSuivant true si on renvoi les troncons suivant, false si precedent
	 */
	public Vector getTronconsChaines( boolean sensDirect, boolean trajetSuivant)  throws ErreurTriTroncon 
	{
		Vector listeTroncons = null;
		
		if( sensDirect) {
			if( trajetSuivant) {
				// The start tronçon and its layer come from getTronconDepart, which
				// initialiserInversionTronconDepart has set just before.
				listeTroncons = getTronconsSuivant( getTronconDepart().getTroncon(), getTronconDepart().getCouche());
			} else {
				listeTroncons = getTronconsPrecedent( getTronconDepart().getTroncon(), getTronconDepart().getCouche());
			}
		} else {
			if( trajetSuivant) {
				listeTroncons = getTronconsInverseSuivant( getTronconDepart().getTroncon(), getTronconDepart().getCouche());
			} else {
				listeTroncons = getTronconsInversePrecedent( getTronconDepart().getTroncon(), getTronconDepart().getCouche());
			}
		}
		
		return listeTroncons;
	}
	
	
	/**
	 * Methode surchargee du TRI, permet d'obtenir la Liste des troncons precedant le troncon de ref
	 * jusqu'au debut de la route dans le sens direct de parcours 
	 * 
	 * @param 	enregistrement Enregistrement de reference 
	 * @param 	couche Couche du troncon de reference
	 * @return 	Vector Liste des troncons precedents
	 * 
	 */
	@Override
	public Vector getTronconsPrecedent( Enregistrement enregistrement, ICouche couche) {
		// Cree le troncon de depart a partir de l'enregistrement de reference
		InfoTroncon infoTronconDepart = new InfoTroncon( enregistrement, couche);
		// For DF "2", the start tronçon is flagged as inverse, as in getTronconsSuivant.
		if( infoTronconDepart.getDF().equals( "2")) infoTronconDepart.setInverse( true);
		// Recherche des troncons precedants continus
		return getTronconsPrecedent( infoTronconDepart);
	}


	/**
	 * Methode de calcul des troncons precedants en excluant les troncons suivants deja trouves
	 * 
	 * @param 	infoTronconDepart Troncon de depart objet de la recherche de ses precedents
	 * 	
	 */
	public Vector getTronconsPrecedent( InfoTroncon infoTronconDepart) {
		// Previous tronçons are searched excluding the idgdf already found as following ones. This
		// keeps the two result lists from overlapping when the route closes on itself.
		return getTronconsPrecedent( infoTronconDepart, getListeIdgdfSuivant());
	}
	
	/**
	 * Methode de calcul des troncons precedants
	 * 
	 * @param 	infoTronconDepart Troncon de depart objet de la recherche de ses precedents
	 * @param 	listeIdgdfRecherches Liste des idgdf deja parcourus, completee au fil de la recherche
	 * 	
	 */
	public Vector getTronconsPrecedent( InfoTroncon infoTronconDepart, Vector<String> listeIdgdfRecherches) {
		boolean arret = false;
		//
		// Liste des troncons precedants trouves
		//
		Vector vectorTronconsPrecedant = new Vector();
		InfoTroncon infoTronconDepartSauve = new InfoTroncon();
		//
		// Troncon courant
		//
		InfoTroncon infoTronconCourant = new InfoTroncon();
		infoTronconCourant.set( infoTronconDepart);
		
		// The start idgdf is added to the caller's list, so the walk cannot return to its own
		// start.
		listeIdgdfRecherches.add(infoTronconDepart.getIdgdf()); // évite de boucler si les tronçons se referment sur eux-memes

		
		//
		// Determination du sens de parcours de reference
		//
		boolean sensDirectAInrverser = infoTronconCourant.estInverse();
		if (sensDirectAInrverser) {
			infoTronconCourant.inverserPoints();	// Passage dans le sens direct
		}
		
		LocalisationInfo.ecrireLog("+--> TRI troncon Precedent double sens");
		
		//
		// Gestion des particuliarite sur les fins de route à sens unique
		// 
		boolean collecterSeq = false;
		Vector listeSeqTmp = null;		
		boolean modifDetectee = false;
		InfoTroncon infoTronconPrecedent = null;

		// Parcours des troncons precedants 
		while( !arret) {
			if( sensDirectAInrverser) {
				//---------------------------
				// Cas du sens inverse
				//---------------------------
				if (LocalisationInfo.estTronconDoubleSens( infoTronconCourant)) {
					// Le troncon courant est double sens
					infoTronconPrecedent = rechercherTronconPrecedentDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
					if( infoTronconPrecedent != null) {
						sensDirectAInrverser = false;
					} else {
						infoTronconPrecedent = rechercherTronconInversePrecedentDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconPrecedent != null) {
							sensDirectAInrverser = true;
						} else {
							// Recherche du troncon precedent avec un DF valide dans la liste des troncons simple sens
							infoTronconPrecedent = rechercherTronconPrecedentDansListeContrainteGeographiqueDFIdgdf( listeTronconSensUnique, infoTronconCourant);
							if( infoTronconPrecedent != null) {
								// In the direct walks, a one-way candidate's DF of "2" sets the
								// direction for the next step.
								sensDirectAInrverser = infoTronconPrecedent.getDF().equals( "2");
								// Troncon avec un DF different 
								if( listeSeqTmp != null) collecterSeq = true;
							} else {
								// Recherche du troncon dans la liste des troncons de rond point
								infoTronconPrecedent = rechercherTronconPrecedentDansListeContrainteGeographiqueDFIdgdf( listeTronconRondPoint, infoTronconCourant);
								// A null result ends the walk in the test below. The flag is reset
								// so a reversed state does not carry over.
								if (infoTronconPrecedent == null) {
									sensDirectAInrverser = false;
								} else if (estRondPointFinDeRoute(infoTronconPrecedent)) {
									// Le rond point termine la route : arret de la recherche
									infoTronconPrecedent = null;
									sensDirectAInrverser = false;
								} else {
									sensDirectAInrverser = infoTronconPrecedent.getDF().equals( "2");
								}
							}
						}
					}
				} 
				else if( LocalisationInfo.estTronconSensUnique(infoTronconCourant)) {
					// Le troncon courant est simple sens
					infoTronconPrecedent = rechercherTronconPrecedentDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
					if( infoTronconPrecedent != null) {
						sensDirectAInrverser = false;
						// A change from one-way to double-sens is marked so the one-way sequence
						// can be recorded once the candidate is accepted.
						modifDetectee = true;
					} else {
						infoTronconPrecedent = rechercherTronconInversePrecedentDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconPrecedent != null) {
							sensDirectAInrverser = true;
							modifDetectee = true;
						} else {
							// Recherche du troncon precedent avec un DF valide dans la liste des troncons simple sens
							infoTronconPrecedent = rechercherTronconPrecedentDansListeContrainteGeographiqueDFIdgdf( listeTronconSensUnique, infoTronconCourant);
							if( infoTronconPrecedent != null) {
								sensDirectAInrverser = infoTronconPrecedent.getDF().equals( "2");
							} else {
								// Recherche du troncon dans la liste des troncons de rond point
								infoTronconPrecedent = rechercherTronconPrecedentDansListeContrainteGeographiqueDFIdgdf( listeTronconRondPoint, infoTronconCourant);
								if (infoTronconPrecedent == null) {
									sensDirectAInrverser = false;
								} else if (estRondPointFinDeRoute(infoTronconPrecedent)) {
									// Le rond point termine la route : arret de la recherche
									infoTronconPrecedent = null;
									sensDirectAInrverser = false;
								} else {
									sensDirectAInrverser = infoTronconPrecedent.getDF().equals( "2");
								}
							}
						}
					}
				} 
				else {
					// Le troncon courant n'est ni double sens ni sens unique
					if(routeRondPoint) {
						infoTronconPrecedent = rechercherTronconPrecedentDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconPrecedent != null) {
							sensDirectAInrverser = false;
						} else {
							infoTronconPrecedent = rechercherTronconInversePrecedentDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
							if( infoTronconPrecedent != null) {
								sensDirectAInrverser = true;
							} else {
								infoTronconPrecedent = rechercherTronconPrecedentDansListeContrainteGeographiqueDFIdgdf( listeTronconSensUnique, infoTronconCourant);
								if( infoTronconPrecedent != null) {
									sensDirectAInrverser = infoTronconPrecedent.getDF().equals( "2");
								} else {
									infoTronconPrecedent = rechercherTronconPrecedentDansListeContrainteGeographiqueDFIdgdf( listeTronconRondPoint, infoTronconCourant);
									// If the roundabout search also fails, the flag falls to false
									// and the null candidate ends the walk.
									sensDirectAInrverser = infoTronconPrecedent != null && infoTronconPrecedent.getDF().equals( "2");
								}
							}
						}
					}
					else {
						// la route n'a pas de rond point : le troncon precedent deja parcouru arrete la recherche
						sensDirectAInrverser = false;
					}
				}
			} else {
				//---------------------------
				// Cas du sens direct
				//---------------------------
				if (LocalisationInfo.estTronconDoubleSens( infoTronconCourant)) {
					// Le troncon courant est double sens
					infoTronconPrecedent = rechercherTronconPrecedentDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
					if( infoTronconPrecedent == null) {
						infoTronconPrecedent = rechercherTronconInversePrecedentDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconPrecedent != null) {
							sensDirectAInrverser = true;
						} else {
							// Recherche du troncon precedent avec un DF valide dans la liste des troncons simple sens
							infoTronconPrecedent = rechercherTronconPrecedentDansListeContrainteGeographiqueDF( listeTronconSensUnique, infoTronconCourant);
							LocalisationInfo.ecrireLog("+--> Infotroncon " + infoTronconPrecedent);
							if( infoTronconPrecedent != null) {
								if( infoTronconPrecedent.getDF().equals( "2")) sensDirectAInrverser = true;
								// Troncon avec un DF different 
								if( listeSeqTmp != null) collecterSeq = true;
							} else {
								// Recherche du troncon dans la liste des troncons de rond point
								infoTronconPrecedent = rechercherTronconPrecedentDansListeContrainteGeographiqueDF( listeTronconRondPoint, infoTronconCourant);
								if (infoTronconPrecedent != null) {
									if (estRondPointFinDeRoute(infoTronconPrecedent)) {
										// Le rond point termine la route : arret de la recherche
										infoTronconPrecedent = null;
									} else {
										sensDirectAInrverser = infoTronconPrecedent.getDF().equals( "2");
									}
								}
							}
						}
					}
				} 
				else if( LocalisationInfo.estTronconSensUnique(infoTronconCourant)) {
					// Le troncon courant est simple sens
					infoTronconPrecedent = rechercherTronconPrecedentDansListeContrainteGeographique( listeTronconDoubleSens, infoTronconCourant);
					if( infoTronconPrecedent == null) {
						infoTronconPrecedent = rechercherTronconInversePrecedentDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconPrecedent == null) {
							infoTronconPrecedent = rechercherTronconPrecedentDansListeContrainteGeographiqueDF( listeTronconSensUnique, infoTronconCourant);
							if( infoTronconPrecedent != null) {
								sensDirectAInrverser = infoTronconPrecedent.getDF().equals( "2");
							} else {
								// Recherche du troncon dans la liste des troncons de rond point 
								infoTronconPrecedent = rechercherTronconPrecedentDansListeContrainteGeographiqueDF( listeTronconRondPoint, infoTronconCourant);
								if (infoTronconPrecedent != null) {
									if (estRondPointFinDeRoute(infoTronconPrecedent)) {
										// Le rond point termine la route : arret de la recherche
										infoTronconPrecedent = null;
									} else {
										sensDirectAInrverser = infoTronconPrecedent.getDF().equals( "2");
									}
								}
							}
						} else {
							modifDetectee = true;
							sensDirectAInrverser = true;
						}
					} else {
						modifDetectee = true;
					}
				} else {
					// Le troncon courant n'est ni double sens ni sens unique
					if(routeRondPoint) {
						infoTronconPrecedent = rechercherTronconPrecedentDansListeContrainteGeographique( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconPrecedent == null) {
							infoTronconPrecedent = rechercherTronconInversePrecedentDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
							if( infoTronconPrecedent != null) {
								sensDirectAInrverser = true;
							} else {
								infoTronconPrecedent = rechercherTronconPrecedentDansListeContrainteGeographiqueDF( listeTronconSensUnique, infoTronconCourant);
								if( infoTronconPrecedent == null) {
									infoTronconPrecedent = rechercherTronconPrecedentDansListeContrainteGeographiqueDF( listeTronconRondPoint, infoTronconCourant);
									sensDirectAInrverser = infoTronconPrecedent != null && infoTronconPrecedent.getDF().equals( "2");
								} else {
									sensDirectAInrverser = infoTronconPrecedent.getDF().equals( "2");
								}
							}
						}
					}
				} 
			}
		
			// gestion de fin de route
			if (infoTronconPrecedent != null && !LocalisationInfo.estDejaParcouru(listeIdgdfRecherches, infoTronconPrecedent.getIdgdf())) {
				
				// Affectation du sens verrouille
				infoTronconPrecedent.setInverse( sensDirectAInrverser);
				
				// Sauvegarde du troncon pour refermer la sequence sens unique
				if( modifDetectee) {
					// The current tronçon is kept before being replaced, so a later correction can
					// resume from it.
					infoTronconDepartSauve.set( infoTronconCourant);
					
					// Recherche de la liste des troncons sens unique de la sequence
					listeSeqTmp = rechercherListeTronconSensUniqueTmp ( infoTronconCourant);
					
					modifDetectee = false;
				}
				// Controle du passage double sens -> sens unique
				if( collecterSeq) {
					collecterSeq = false;
					
					// If the walk has come back into the saved one-way sequence, it restarts from
					// the saved tronçon. The trailing double-sens tronçons are dropped and the
					// one-way previous tronçon is taken instead.
					if (LocalisationInfo.estDejaParcouru(listeSeqTmp, infoTronconPrecedent.getIdgdf())) {
						// Reprise depuis le troncon sauvegarde
						infoTronconPrecedent = rechercherTronconPrecedentDansListeContrainteGeographiqueDFIdgdf( listeTronconSensUnique, infoTronconDepartSauve);
						if (infoTronconPrecedent != null) {
							
							sensDirectAInrverser = infoTronconPrecedent.getDF().equals( "2");
							infoTronconPrecedent.setInverse( sensDirectAInrverser);
							// supprimer les derniers précedents fournis
							while( (vectorTronconsPrecedant.size() > 0 ) && (LocalisationInfo.estTronconDoubleSens((InfoTroncon) vectorTronconsPrecedant.get(vectorTronconsPrecedant.size() - 1)))) {
								LocalisationInfo.ecrireLog("+--> Suppression troncon double sens");
								vectorTronconsPrecedant.remove( vectorTronconsPrecedant.size() - 1);
							}
							
							infoTronconCourant.set( infoTronconDepartSauve);							
							LocalisationInfo.ecrireLog("+--> Erreur corrigée " + infoTronconPrecedent.getIdgdf());
							
							listeSeqTmp = null;
						} else {
							//---------------------------------------------
							// Cas d'une erreur 
							//---------------------------------------------
							LocalisationInfo.ecrireLog("#--> ERREUR de chainage vecteur double sens -> simple sens");
							// If the restart finds nothing, the walk stops. The result keeps what
							// was gathered before the correction.
							break;
						}
					} 
				}
				
				
				//-------------------------------------------------
				// On ajoute un nouveau tronçon trouvé aux tronçons précédents
				//------------------------------------------------
				infoTronconCourant.set(infoTronconPrecedent);				
				// A copy is stored in the result, because infoTronconCourant is reused and its
				// points may be turned next.
				vectorTronconsPrecedant.add( new InfoTroncon( infoTronconPrecedent));
				// Each idgdf added to the result is also added to the caller's list. The caller
				// sees every tronçon this walk accepted.
				listeIdgdfRecherches.add(infoTronconPrecedent.getIdgdf());
				if( sensDirectAInrverser) infoTronconCourant.inverserPoints();
			} else {
				//---------------------------------------------
				// Pas de troncon precedent trouve dans la liste 
				//---------------------------------------------
				arret = true;
			}
		}
		return vectorTronconsPrecedant;
	}
	

	/**
	 * Methode de calcul des troncons inverse precedants a partir du troncon de depart
	 * 	
	 */
	public Vector getTronconsInversePrecedent()  {
		return getTronconsInversePrecedent( getTronconDepart().getTroncon(), getTronconDepart().getCouche());
	}
	
	
	/**
	 * Methode de calcul des troncons inverse precedants
	 * 
	 * @param 	enregistrement Enregistrement de depart
	 * @param 	couche Couche de l'enregistrement de depart
	 * 	
	 */
	public Vector getTronconsInversePrecedent( Enregistrement enregistrement, ICouche couche) 
	{
		// flag fin de recherche
		boolean flagFin = false;
		// idgdf du troncon courant : permet d'eviter de boucler sur lui-meme
		String idgdfRechercheTmp = null;
		//
		// Liste des troncons precedants trouves
		//
		Vector vectorTronconsPrecedant = new Vector();
		//
		// Liste des idgdf deja parcourus pour eviter les boucles infinies
		//
		Vector vectorIdgdfParcourus = new Vector();
		InfoTroncon infoTronconDepartSauve = new InfoTroncon();
		//
		// Troncon courant
		//
		InfoTroncon infoTronconCourant = new InfoTroncon( enregistrement, couche);
		
		boolean sensInverseAInrverser = false;
		
		LocalisationInfo.ecrireLog("+--> TRI troncon inverse precedent double sens");
		
		//
		// Gestion des particuliarite sur les fins de route à sens unique
		// 
		boolean collecterSeq = false;
		Vector listeSeqTmp = null;		
		boolean modifDetectee = false;
		InfoTroncon infoTronconPrecedent = null;

		// Parcours des troncons precedants 
		while(!flagFin) {
			
			idgdfRechercheTmp = infoTronconCourant.getIdgdf();
			if( sensInverseAInrverser) {
				if (LocalisationInfo.estTronconDoubleSens( infoTronconCourant)) {
					// Le troncon courant est double sens
					infoTronconPrecedent = rechercherTronconSuivantDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
					if( infoTronconPrecedent != null) {
						sensInverseAInrverser = false;
					} else {
						infoTronconPrecedent = rechercherTronconInverseSuivantDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconPrecedent == null) {
							infoTronconPrecedent = rechercherTronconInversePrecedentDansListeContrainteGeographiqueDFIdgdf( listeTronconSensUnique, infoTronconCourant);
							if( infoTronconPrecedent != null) {
								// A DF of "3" sets the direction for one-way and roundabout
								// tronçons found in the inverse walks.
								sensInverseAInrverser = infoTronconPrecedent.getDF().equals( "3");
								if( listeSeqTmp != null) collecterSeq = true;
							} else {
								// Recherche du troncon dans la liste des troncons de rond point 
								infoTronconPrecedent = rechercherTronconInversePrecedentDansListeContrainteGeographiqueDFIdgdf( listeTronconRondPoint, infoTronconCourant);
								if (infoTronconPrecedent == null) {
									sensInverseAInrverser = false;
								} else if (estRondPointFinDeRoute(infoTronconPrecedent)) {
									// Le rond point termine la route : arret de la recherche
									infoTronconPrecedent = null;
									sensInverseAInrverser = false;
								} else {
									sensInverseAInrverser = infoTronconPrecedent.getDF().equals( "3");
								}
							}
						} else {
							sensInverseAInrverser = true;
						}
					}
				} 
				else if( LocalisationInfo.estTronconSensUnique(infoTronconCourant)) {
					// Le troncon courant est simple sens
					infoTronconPrecedent = rechercherTronconSuivantDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
					if( infoTronconPrecedent != null) {
						sensInverseAInrverser = false;
						modifDetectee = true;
					} else {
						infoTronconPrecedent = rechercherTronconInverseSuivantDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconPrecedent == null) {
							infoTronconPrecedent = rechercherTronconInversePrecedentDansListeContrainteGeographiqueDFIdgdf( listeTronconSensUnique, infoTronconCourant);
							if( infoTronconPrecedent != null) {
								sensInverseAInrverser = infoTronconPrecedent.getDF().equals( "3");
							} else {
								// s'il existe des troncons de rond Point 
								infoTronconPrecedent = rechercherTronconInversePrecedentDansListeContrainteGeographiqueDFIdgdf( listeTronconRondPoint, infoTronconCourant);
								if (infoTronconPrecedent == null) {
									sensInverseAInrverser = false;
								} else if (estRondPointFinDeRoute(infoTronconPrecedent)) {
									// Le rond point termine la route : arret de la recherche
									infoTronconPrecedent = null;
									sensInverseAInrverser = false;
								} else {
									sensInverseAInrverser = infoTronconPrecedent.getDF().equals( "3");
								}
							}
						} else {
							sensInverseAInrverser = true;
							modifDetectee = true;
						}
					}
				} else {
					// Le troncon courant n'est ni double sens ni sens unique
					if(routeRondPoint) {
						infoTronconPrecedent = rechercherTronconSuivantDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconPrecedent != null) {
							sensInverseAInrverser = false;
						}
						else {
							infoTronconPrecedent = rechercherTronconInverseSuivantDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
							if( infoTronconPrecedent == null) {
								infoTronconPrecedent = rechercherTronconInversePrecedentDansListeContrainteGeographiqueDFIdgdf( listeTronconSensUnique, infoTronconCourant);
								if( infoTronconPrecedent == null) {
									// s'il existe des troncons de Rond Point
									infoTronconPrecedent = rechercherTronconInversePrecedentDansListeContrainteGeographiqueDFIdgdf( listeTronconRondPoint, infoTronconCourant);
									sensInverseAInrverser = infoTronconPrecedent != null && infoTronconPrecedent.getDF().equals( "3");
								} else {
									sensInverseAInrverser = infoTronconPrecedent.getDF().equals( "3");
								}
							}	
							else {
								sensInverseAInrverser = true;
							}
						}
					}else {
						// la route n'a pas de rond point : le troncon precedent deja parcouru arrete la recherche
						sensInverseAInrverser = false;
					}
				}
			} else {
				//---------------------------
				// Cas du sens direct
				//---------------------------
				if (LocalisationInfo.estTronconDoubleSens( infoTronconCourant)) {
					// Le troncon courant est double sens
					infoTronconPrecedent = rechercherTronconSuivantDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
					if( infoTronconPrecedent == null) {
						infoTronconPrecedent = rechercherTronconInverseSuivantDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconPrecedent == null) {
							infoTronconPrecedent = rechercherTronconInversePrecedentDansListeContrainteGeographiqueDF( listeTronconSensUnique, infoTronconCourant);
							if( infoTronconPrecedent != null) {
								if( infoTronconPrecedent.getDF().equals( "3")) sensInverseAInrverser = true;
								if( listeSeqTmp != null) collecterSeq = true;
							} else {
								// cas des ronds points
								infoTronconPrecedent = rechercherTronconInversePrecedentDansListeContrainteGeographiqueDF( listeTronconRondPoint, infoTronconCourant);
								if( infoTronconPrecedent != null) {
									if (estRondPointFinDeRoute(infoTronconPrecedent)) {
										// Le rond point termine la route : arret de la recherche
										infoTronconPrecedent = null;
									} else {
										sensInverseAInrverser = infoTronconPrecedent.getDF().equals( "3");
									}
								}
							}
						} else {
							sensInverseAInrverser = true;
						}
					}
				} 
				else if( LocalisationInfo.estTronconSensUnique(infoTronconCourant)) {
					// Le troncon courant est simple sens
					infoTronconPrecedent = rechercherTronconSuivantDansListeContrainteGeographique( listeTronconDoubleSens, infoTronconCourant);
					if( infoTronconPrecedent == null) {
						infoTronconPrecedent = rechercherTronconInverseSuivantDansListeContrainteGeographique( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconPrecedent == null) {
							infoTronconPrecedent = rechercherTronconInversePrecedentDansListeContrainteGeographiqueDF( listeTronconSensUnique, infoTronconCourant);
							if( infoTronconPrecedent != null) {
								sensInverseAInrverser = infoTronconPrecedent.getDF().equals( "3");
							} else {
								// s'il existe des troncons de rond Point 
								infoTronconPrecedent = rechercherTronconInversePrecedentDansListeContrainteGeographiqueDF( listeTronconRondPoint, infoTronconCourant);
								if (infoTronconPrecedent != null) {
									if (estRondPointFinDeRoute(infoTronconPrecedent)) {
										// Le rond point termine la route : arret de la recherche
										infoTronconPrecedent = null;
									} else {
										sensInverseAInrverser = infoTronconPrecedent.getDF().equals( "3");
									}
								}
							}
						} else {
							sensInverseAInrverser = true;
							modifDetectee = true;
						}
					} else {
						modifDetectee = true;
					}
				} else {
					// Le troncon courant n'est ni double sens ni sens unique
					if(routeRondPoint) {
						infoTronconPrecedent = rechercherTronconSuivantDansListeContrainteGeographique( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconPrecedent == null) {
							infoTronconPrecedent = rechercherTronconInverseSuivantDansListeContrainteGeographique( listeTronconDoubleSens, infoTronconCourant);
							if( infoTronconPrecedent == null) {
								infoTronconPrecedent = rechercherTronconInversePrecedentDansListeContrainteGeographiqueDF( listeTronconSensUnique, infoTronconCourant);
								if( infoTronconPrecedent == null) {
									infoTronconPrecedent = rechercherTronconInversePrecedentDansListeContrainteGeographiqueDF( listeTronconRondPoint, infoTronconCourant);
									sensInverseAInrverser = infoTronconPrecedent != null && infoTronconPrecedent.getDF().equals( "3");
								} else {
									sensInverseAInrverser = infoTronconPrecedent.getDF().equals( "3");	
								}
							} else {
								sensInverseAInrverser = true;
							}
						}
					}
				} 
			}
			
			// Test idgdf pour ne pas reboucler sur lui-même
			if ((infoTronconPrecedent == null) || (LocalisationInfo.estDejaParcouru(vectorIdgdfParcourus, idgdfRechercheTmp))) {
				// The stop test uses the idgdf of the tronçon being left. The walk stops once it
				// would leave an already visited tronçon again.
				flagFin = true;
			} else {
				// Affectation du sens verrouille
				infoTronconPrecedent.setInverse(!sensInverseAInrverser);
				
				// Sauvegarde du troncon pour refermer la sequence sens unique
				if( modifDetectee) {
					infoTronconDepartSauve.set( infoTronconCourant);
					
					// Recherche de la liste des troncons sens unique de la sequence
					listeSeqTmp = rechercherListeTronconSensUniqueTmp ( infoTronconCourant);
					modifDetectee = false;
				} 
				
				// Controle du passage double sens -> sens unique
				if( collecterSeq) {
					collecterSeq = false;
					
					if (LocalisationInfo.estDejaParcouru(listeSeqTmp, infoTronconPrecedent.getIdgdf())) {
						// Reprise depuis le troncon sauvegarde
						infoTronconPrecedent = rechercherTronconInversePrecedentDansListeContrainteGeographiqueDFIdgdf( listeTronconSensUnique, infoTronconDepartSauve);
						if (infoTronconPrecedent != null) {
							sensInverseAInrverser = infoTronconPrecedent.getDF().equals( "3");
							infoTronconPrecedent.setInverse( !sensInverseAInrverser);
							// supprimer les derniers précedents fournis
							while( (vectorTronconsPrecedant.size() > 0 ) && (LocalisationInfo.estTronconDoubleSens((InfoTroncon) vectorTronconsPrecedant.get(vectorTronconsPrecedant.size() - 1)))) {
								LocalisationInfo.ecrireLog("+--> Suppression troncon double sens");
								vectorTronconsPrecedant.remove( vectorTronconsPrecedant.size() - 1);
							}
							
							infoTronconCourant.set( infoTronconDepartSauve);							
							LocalisationInfo.ecrireLog("+--> Erreur corrigée " + infoTronconPrecedent.getIdgdf());
							
							listeSeqTmp = null;
						} else {
							LocalisationInfo.ecrireLog("#--> ERREUR de chainage vecteur double sens -> simple sens");
							break;
						}
					} 
				}
				
				//--------------------------------------------------
				// On ajoute un nouveau tronçon trouvé aux tronçons précédents
				//------------------------------------------------
				infoTronconCourant.set(infoTronconPrecedent);
				// The copy is taken before any turning of the current tronçon.
				vectorTronconsPrecedant.add( new InfoTroncon( infoTronconPrecedent));
				// sauvegarde des troncons recherches 
				vectorIdgdfParcourus.add(idgdfRechercheTmp);
				if( sensInverseAInrverser) infoTronconCourant.inverserPoints();
			}
		}
		
		return vectorTronconsPrecedant;

	}
	

	/**
	 * Methode de calcul des troncons inverse suivants a partir du troncon de depart
	 * 	
	 */
	public Vector getTronconsInverseSuivant()  {
		return getTronconsInverseSuivant( getTronconDepart().getTroncon(), getTronconDepart().getCouche());
	}
	
	
	/**
	 * Methode de calcul des troncons inverse suivants
	 * 
	 * @param 	enregistrement Enregistrement de depart
	 * @param 	couche Couche de l'enregistrement de depart
	 * 	
	 */
	public Vector getTronconsInverseSuivant( Enregistrement enregistrement, ICouche couche)  {
		boolean flagFin = false;
		String idgdfRechercheTmp = null;
		//
		// Liste d'InfoTroncon des troncons suivants
		//
		Vector vectorTronconsSuivant = new Vector();
		//
		// Liste des idgdf deja parcourus pour eviter les boucles infinies
		//
		Vector vectorIdgdfParcourus = new Vector();
		// 
		// Sauvegarde du troncon de départ au cas ou une modif s'est produite
		InfoTroncon infoTronconDepartSauve = new InfoTroncon();
		//
		// Troncon courant
		//
		InfoTroncon infoTronconCourant = new InfoTroncon( enregistrement, couche);
		
		// The inverse walk always starts with the flag false. The start tronçon's own inverse
		// state is not read here, unlike in the direct walks.
		boolean sensInverseAInrverser = false;
		
		LocalisationInfo.ecrireLog("+--> TRI troncon inverse suivant double sens");

		//
		// Sauvegarde des particuliarites sur les fins de route à sens unique
		boolean collecterSeq = false;
		Vector listeSeqTmp = null;
		boolean modifDetectee = false;
		InfoTroncon infoTronconSuivant = null;
		// Parcours des troncons suivants
		while(!flagFin) {
		
			idgdfRechercheTmp = infoTronconCourant.getIdgdf();
			if( sensInverseAInrverser) {
				if (LocalisationInfo.estTronconDoubleSens( infoTronconCourant)) {
					// Le troncon courant est double sens
					infoTronconSuivant = rechercherTronconPrecedentDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
					if( infoTronconSuivant != null) {
						sensInverseAInrverser = false;
					} else {
						infoTronconSuivant = rechercherTronconInversePrecedentDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconSuivant == null) {
							infoTronconSuivant = rechercherTronconInverseSuivantDansListeContrainteGeographiqueDFIdgdf( listeTronconSensUnique, infoTronconCourant);
							if( infoTronconSuivant != null) {
								// In the inverse walks, the direction comes from a DF of "3", not
								// "2".
								sensInverseAInrverser = infoTronconSuivant.getDF().equals( "3");
								if( listeSeqTmp != null) collecterSeq = true;
							} else {
								// Cas des Rond Point
								infoTronconSuivant =  rechercherTronconInverseSuivantDansListeContrainteGeographiqueDFIdgdf( listeTronconRondPoint, infoTronconCourant);
								if (infoTronconSuivant == null) {
									sensInverseAInrverser = false;
								} else if (estRondPointFinDeRoute(infoTronconSuivant)) {
									// Le rond point termine la route : arret de la recherche
									infoTronconSuivant = null;
									sensInverseAInrverser = false;
								} else {
									sensInverseAInrverser = infoTronconSuivant.getDF().equals( "3");
								}
							}
						} else {
							sensInverseAInrverser =true;
						}
					}
				} 
				else if( LocalisationInfo.estTronconSensUnique(infoTronconCourant)) {
					// Le troncon courant est simple sens
					infoTronconSuivant = rechercherTronconPrecedentDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
					if( infoTronconSuivant != null) {
						sensInverseAInrverser = false;
						modifDetectee = true;
					} else {
						infoTronconSuivant = rechercherTronconInversePrecedentDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconSuivant != null) {
							sensInverseAInrverser = true;
							modifDetectee = true;
						}else{
							// Recherche du troncon suivant avec un DF valide dans la liste des troncons simple sens
							infoTronconSuivant = rechercherTronconInverseSuivantDansListeContrainteGeographiqueDFIdgdf( listeTronconSensUnique, infoTronconCourant);
							if( infoTronconSuivant != null) {
								sensInverseAInrverser = infoTronconSuivant.getDF().equals( "3");
							} else {
								// Recherche du troncon de rond point avec un DF valide
								infoTronconSuivant = rechercherTronconInverseSuivantDansListeContrainteGeographiqueDFIdgdf( listeTronconRondPoint, infoTronconCourant);
								if (infoTronconSuivant == null) {
									sensInverseAInrverser = false;
								} else if (estRondPointFinDeRoute(infoTronconSuivant)) {
									// Le rond point termine la route : arret de la recherche
									infoTronconSuivant = null;
									sensInverseAInrverser = false;
								} else {
									sensInverseAInrverser = infoTronconSuivant.getDF().equals( "3");
								}
							}
						}
					}
				
				} else{
					// Le troncon courant n'est ni double sens ni sens unique
					if(routeRondPoint) {
						infoTronconSuivant = rechercherTronconPrecedentDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconSuivant != null) {
							sensInverseAInrverser = false;
						} 
						else {
							infoTronconSuivant = rechercherTronconInversePrecedentDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
							if( infoTronconSuivant != null) {
								sensInverseAInrverser = true;
							}else{
								infoTronconSuivant = rechercherTronconInverseSuivantDansListeContrainteGeographiqueDFIdgdf( listeTronconSensUnique, infoTronconCourant);
								if( infoTronconSuivant == null) {
									// Recherche du troncon de rond point avec un DF valide
									infoTronconSuivant = rechercherTronconInverseSuivantDansListeContrainteGeographiqueDFIdgdf( listeTronconRondPoint, infoTronconCourant);
									sensInverseAInrverser = infoTronconSuivant != null && infoTronconSuivant.getDF().equals( "3");
								} else {
									sensInverseAInrverser = infoTronconSuivant.getDF().equals( "3");
								}
							}
						}
					}
					else {
						// la route n'a pas de rond point : le troncon suivant deja parcouru arrete la recherche
						sensInverseAInrverser =false;
					}
				}
			
			} else {
				//---------------------------
				// Cas du sens direct
				//---------------------------
				if (LocalisationInfo.estTronconDoubleSens( infoTronconCourant)) {
					// Le troncon courant est double sens
					infoTronconSuivant = rechercherTronconPrecedentDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
					if( infoTronconSuivant == null) {
						infoTronconSuivant = rechercherTronconInversePrecedentDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconSuivant == null) {
							infoTronconSuivant = rechercherTronconInverseSuivantDansListeContrainteGeographiqueDF( listeTronconSensUnique, infoTronconCourant);
							if( infoTronconSuivant != null) {
								if( infoTronconSuivant.getDF().equals( "3")) sensInverseAInrverser = true;
								if( listeSeqTmp != null) collecterSeq = true;
							} else {
								// Cas des ronds points
								infoTronconSuivant =  rechercherTronconInverseSuivantDansListeContrainteGeographiqueDF( listeTronconRondPoint, infoTronconCourant);
								if( infoTronconSuivant != null) {
									if (estRondPointFinDeRoute(infoTronconSuivant)) {
										// Le rond point termine la route : arret de la recherche
										infoTronconSuivant = null;
									} else {
										sensInverseAInrverser = infoTronconSuivant.getDF().equals( "3");
									}
								}
							}
						} else {
							sensInverseAInrverser = true;
						}
					}
				} 
				else if( LocalisationInfo.estTronconSensUnique(infoTronconCourant)) {
					// Le troncon courant est simple sens
					infoTronconSuivant = rechercherTronconPrecedentDansListeContrainteGeographique( listeTronconDoubleSens, infoTronconCourant);
					if( infoTronconSuivant == null) {
						infoTronconSuivant = rechercherTronconInversePrecedentDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconSuivant == null) {
							infoTronconSuivant = rechercherTronconInverseSuivantDansListeContrainteGeographiqueDF( listeTronconSensUnique, infoTronconCourant);
							if( infoTronconSuivant != null) {
								sensInverseAInrverser = infoTronconSuivant.getDF().equals( "3");
							} else {
								// Recherche du troncon dans la liste des troncons de rond points
								infoTronconSuivant = rechercherTronconInverseSuivantDansListeContrainteGeographiqueDF( listeTronconRondPoint, infoTronconCourant);
								if( infoTronconSuivant != null) {
									if (estRondPointFinDeRoute(infoTronconSuivant)) {
										// Le rond point termine la route : arret de la recherche
										infoTronconSuivant = null;
									} else {
										sensInverseAInrverser = infoTronconSuivant.getDF().equals( "3");
									}
								}
							} 
						} else {
							sensInverseAInrverser = true;
							modifDetectee = true;
						}
					} else {
						modifDetectee = true;
					}
				}
				else {
					// Le troncon courant n'est ni double sens ni sens unique
					if(routeRondPoint) {
						infoTronconSuivant = rechercherTronconPrecedentDansListeContrainteGeographique( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconSuivant == null) {
							infoTronconSuivant = rechercherTronconInversePrecedentDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
							if( infoTronconSuivant == null) {
								infoTronconSuivant = rechercherTronconInverseSuivantDansListeContrainteGeographiqueDF( listeTronconSensUnique, infoTronconCourant);
								if( infoTronconSuivant == null) {
									infoTronconSuivant = rechercherTronconInverseSuivantDansListeContrainteGeographiqueDF( listeTronconRondPoint, infoTronconCourant);
									sensInverseAInrverser = infoTronconSuivant != null && infoTronconSuivant.getDF().equals( "3");
								} else {
									sensInverseAInrverser = infoTronconSuivant.getDF().equals( "3");
								}
							} else {
								sensInverseAInrverser = true;
							}
						}
					}
				}
			}
			// Arret sur les chainage non continus
			if ((infoTronconSuivant == null) || (LocalisationInfo.estDejaParcouru(vectorIdgdfParcourus, idgdfRechercheTmp))) {
				flagFin = true;
			} else {
				// Affectation du sens verrouille
				infoTronconSuivant.setInverse(!sensInverseAInrverser);

				
				// Sauvegarde du troncon pour refermer la sequence sens unique
				if( modifDetectee) {
					infoTronconDepartSauve.set( infoTronconCourant);
					// Recherche de la liste des troncons sens unique de la sequence
					listeSeqTmp = rechercherListeTronconSensUniqueTmp ( infoTronconCourant);
					modifDetectee = false;
				}

				// sauvegarde des troncons recherches
				vectorIdgdfParcourus.add(idgdfRechercheTmp);

				// Controle du passage double sens -> sens unique
				if( collecterSeq) {
					collecterSeq = false;					
					
					// Same correction as in the direct walks. The resumed search uses the inverse
					// lookups on the one-way list.
					if (LocalisationInfo.estDejaParcouru(listeSeqTmp, infoTronconSuivant.getIdgdf())) {
						// Reprise depuis le troncon sauvegarde
						infoTronconSuivant = rechercherTronconInverseSuivantDansListeContrainteGeographiqueDFIdgdf( listeTronconSensUnique, infoTronconDepartSauve);
						if (infoTronconSuivant != null) {
							sensInverseAInrverser = infoTronconSuivant.getDF().equals( "3");
							infoTronconSuivant.setInverse( !sensInverseAInrverser);
							// supprimer les derniers troncons double sens fournis
							while( (vectorTronconsSuivant.size() > 0 ) && (LocalisationInfo.estTronconDoubleSens((InfoTroncon) vectorTronconsSuivant.get(vectorTronconsSuivant.size() - 1)))) {
								LocalisationInfo.ecrireLog("+--> Suppression troncon double sens");
								vectorTronconsSuivant.remove( vectorTronconsSuivant.size() - 1);
							}
							
							// The walk resumes from the saved tronçon. The candidate then replaces
							// it as current just below.
							infoTronconCourant.set( infoTronconDepartSauve);
							LocalisationInfo.ecrireLog("+--> Erreur corrigée " + infoTronconSuivant.getIdgdf());
							
							listeSeqTmp = null;
						} else {
							LocalisationInfo.ecrireLog("#--> ERREUR de chainage vecteur double sens -> simple sens");
							break;
						}
					}
				}

				infoTronconCourant.set(infoTronconSuivant);
				// A copy is added to the result before the current tronçon is turned, so the
				// stored entry keeps its own orientation.
				vectorTronconsSuivant.add( new InfoTroncon( infoTronconSuivant));
				if( sensInverseAInrverser) infoTronconCourant.inverserPoints();
				
			}
		}
	
		return vectorTronconsSuivant;
	}
	

	/**
	 * Methode de recherche des idgdf des troncons sens unique de la sequence 
	 * a partir du troncon de reference
	 * 
	 */
	private Vector rechercherListeTronconSensUniqueTmp( InfoTroncon ITReference)
	{
		// This collects the idgdf of the one-way chain around the reference, first following and
		// then previous tronçons, and possibly across a roundabout. It is used to detect the walk
		// coming back into this chain.
		String idgdfReferenceRecherche;
		boolean fin = false;		
		// Vrai si la recherche s'est refermee sur un troncon deja trouve
		boolean bouclage = false;
		// Vrai si un troncon sens unique a ete trouve en sortie de rond point
		boolean sortieSensUnique = false;
		
		// The list returned always holds at least the reference idgdf, with the sequence then
		// added in the order it was found.
		Vector listeIdgdf = new Vector();
		InfoTroncon infoTronconTrouve = new InfoTroncon();
		InfoTroncon infoTronconCourant = null;
		
		infoTronconCourant = new InfoTroncon();
		infoTronconCourant.set( ITReference);
		// Points are turned for DF "2", so the geographic search runs in the allowed direction of
		// travel.
		if( infoTronconCourant.getDF().equals( "2")) infoTronconCourant.inverserPoints();

		idgdfReferenceRecherche = infoTronconCourant.getIdgdf();
		LocalisationInfo.ecrireLogDebug("Recherche liste troncons sens unique tmp " + idgdfReferenceRecherche);
		
		// Ajout du troncon en cours dans l'ensemble des Idgdf traites
		listeIdgdf.add( idgdfReferenceRecherche);
		
		//-----------------------------------------------------------
		// Recherche des suivants du troncon de reference
		//-----------------------------------------------------------
		while( !fin) {
			infoTronconTrouve = rechercherTronconSuivantDansListeContrainteGeographiqueDFIdgdf( listeTronconSensUnique, infoTronconCourant);
			if( infoTronconTrouve == null) {
				infoTronconTrouve = rechercherTronconInverseSuivantDansListeContrainteGeographiqueDFIdgdf( listeTronconSensUnique, infoTronconCourant);
			}
			if( infoTronconTrouve != null) {
				//----------------------------------
				// Verifie si le troncon trouve n'est pas un doublon
				//----------------------------------
				if( (infoTronconTrouve.getIdgdf().equals( idgdfReferenceRecherche)) ||
					(LocalisationInfo.estDejaParcouru( listeIdgdf, infoTronconTrouve.getIdgdf()))) {
					// Bouclage des idgdf, on se referme sur soi-meme
					bouclage = true;
					fin = true;
				} else {
					// Ajout de l'idgdf trouve dans le vecteur des troncons geres
					listeIdgdf.add( infoTronconTrouve.getIdgdf());
					infoTronconCourant.set( infoTronconTrouve);
					if( infoTronconCourant.getDF().equals( "2")) infoTronconCourant.inverserPoints();
				}
			} else {
				// Arret de la recherche des suivants dans la liste
				fin = true;
			}
		}

		//-----------------------------------------------------------
		// Recherche des precedents du troncon de reference
		//-----------------------------------------------------------
		if( !bouclage) {
			// The walk restarts from the reference tronçon, because the walk over following
			// tronçons moved the current tronçon.
			infoTronconCourant.set( ITReference);
			if( infoTronconCourant.getDF().equals( "2")) infoTronconCourant.inverserPoints();

			fin = false;

			while( !fin) {
				infoTronconTrouve = rechercherTronconPrecedentDansListeContrainteGeographiqueDFIdgdf( listeTronconSensUnique, infoTronconCourant);
				if( infoTronconTrouve == null) {
					infoTronconTrouve = rechercherTronconInversePrecedentDansListeContrainteGeographiqueDFIdgdf( listeTronconSensUnique, infoTronconCourant);
				}
				if( infoTronconTrouve != null) {
					//----------------------------------
					// Verifie si le troncon trouve n'est pas un doublon
					//----------------------------------
					if( (infoTronconTrouve.getIdgdf().equals( idgdfReferenceRecherche)) ||
						(LocalisationInfo.estDejaParcouru( listeIdgdf, infoTronconTrouve.getIdgdf()))) {
						// Bouclage des idgdf, on se referme sur soi-meme
						bouclage = true;
						fin = true;
					} else {
						// Ajout de l'idgdf trouve dans le vecteur des troncons geres
						listeIdgdf.add( infoTronconTrouve.getIdgdf());
						infoTronconCourant.set( infoTronconTrouve);
						if( infoTronconCourant.getDF().equals( "2")) infoTronconCourant.inverserPoints();
					}
				} else {
					// Arret de la recherche des precedents dans la liste
					fin = true;
				}
			}
		
			//-----------------------------------------------------------
			// Sans bouclage, poursuite par les ronds points depuis le dernier precedent trouve
			//-----------------------------------------------------------
			if( !bouclage) {
				// This roundabout step runs only if neither walk closed on itself. It starts from
				// the last previous tronçon reached.
				infoTronconTrouve = rechercherTronconInverseSuivantDansListeContrainteGeographiqueDFIdgdf( listeTronconRondPoint, infoTronconCourant);
				if( infoTronconTrouve != null) {
					infoTronconCourant.set( infoTronconTrouve);
					if( infoTronconCourant.getDF().equals( "2")) infoTronconCourant.inverserPoints();

					//----------------------------------
					// Parcours du rond point jusqu'a un troncon sens unique
					//----------------------------------
					fin = false;
					while( !fin) {
						infoTronconTrouve = rechercherTronconInversePrecedentDansListeContrainteGeographiqueDFIdgdf( listeTronconSensUnique, infoTronconCourant);
						if( infoTronconTrouve == null) {
							infoTronconTrouve = rechercherTronconSuivantDansListeContrainteGeographiqueDFIdgdf( listeTronconRondPoint, infoTronconCourant);
						} else {
							sortieSensUnique = true;
						}
						// The roundabout is followed until a one-way tronçon leaves it, the
						// reference comes back, or an idgdf repeats. Any of these ends the loop,
						// so a closed ring cannot loop forever.
						if( infoTronconTrouve != null && (!infoTronconTrouve.getIdgdf().equals( idgdfReferenceRecherche)) &&
							(!LocalisationInfo.estDejaParcouru( listeIdgdf, infoTronconTrouve.getIdgdf()))) {
							// When a one-way exit is found, it is still added before the loop
							// ends.
							if( sortieSensUnique) fin = true;
							// Ajout de l'idgdf trouve dans le vecteur des troncons geres
							listeIdgdf.add( infoTronconTrouve.getIdgdf());
							infoTronconCourant.set( infoTronconTrouve);
							if( infoTronconCourant.getDF().equals( "2")) infoTronconCourant.inverserPoints();
						} else {
							fin = true;
						}
					}
					
					//----------------------------------
					// Sortie du rond point sur un sens unique : remonter ses precedents
					//----------------------------------
					if( sortieSensUnique) {
						fin = false;
						while( !fin) {
							infoTronconTrouve = rechercherTronconPrecedentDansListeContrainteGeographiqueDFIdgdf( listeTronconSensUnique, infoTronconCourant);
							if( infoTronconTrouve != null && (!infoTronconTrouve.getIdgdf().equals( idgdfReferenceRecherche)) && 
								(!LocalisationInfo.estDejaParcouru( listeIdgdf, infoTronconTrouve.getIdgdf()))) {
								// Ajout de l'idgdf trouve dans le vecteur des troncons geres
								listeIdgdf.add( infoTronconTrouve.getIdgdf());
								infoTronconCourant.set( infoTronconTrouve);
								if( infoTronconTrouve.getDF().equals( "2")) infoTronconCourant.inverserPoints();
							} else {
								// The previous tronçons are chained back from the roundabout exit.
								// Only the DF of the tronçon found decides whether the points are
								// turned.
								fin = true;
							}
						}
					}
				}
			}
		}
		return listeIdgdf;
	}
	

	/**
	 * Methode de calcul des troncons suivants a partir de l'enregistrement de reference
	 * 
	 * @param 	enregistrement Enregistrement de reference
	 * @param 	couche Couche du troncon de reference
	 * 	
	 */
	@Override
	public Vector getTronconsSuivant( Enregistrement enregistrement, ICouche couche) 
	{
		// Cree le troncon de depart a partir de l'enregistrement de reference
		InfoTroncon infoTronconDepart = new InfoTroncon( enregistrement, couche);
		// For a start record with DF "2", the tronçon is flagged as inverse, so the walk starts in
		// the opposite sense of its geometry.
		if( infoTronconDepart.getDF().equals( "2")) infoTronconDepart.setInverse( true);
		// Recherche des troncons suivants continus
		return getTronconsSuivant( infoTronconDepart);
	}


	/**
	 * Methode de calcul des troncons suivants
	 * 
	 * @param 	infoTronconDepart Troncon de depart objet de la recherche de ses suivants
	 */
	public Vector getTronconsSuivant( InfoTroncon infoTronconDepart) 
	{
		boolean flagFin = false;
		//
		// Liste des troncons suivants trouves
		//
		Vector vectorTronconsSuivant = new Vector();
		//
		// Liste des idgdf deja parcourus pour eviter les boucles infinies
		//
		Vector vectorIdgdfParcourus = new Vector();
		InfoTroncon infoTronconDepartSauve = new InfoTroncon();
		//
		// Troncon courant
		//
		InfoTroncon infoTronconCourant = new InfoTroncon();
		infoTronconCourant.set( infoTronconDepart);
		vectorIdgdfParcourus.add( infoTronconDepart.getIdgdf());
		
		//
		// Determination du sens de parcours de reference
		//
		boolean sensDirectAInrverser = infoTronconCourant.estInverse();
		if (sensDirectAInrverser) {
			infoTronconCourant.inverserPoints();	// Passage dans le sens direct
		}
		
		LocalisationInfo.ecrireLog("+--> TRI troncon suivant double sens");
		
		//
		// Gestion des particuliarite sur les fins de route à sens unique
		// 
		boolean collecterSeq = false;
		Vector listeSeqTmp = null;		
		boolean modifDetectee = false;
		InfoTroncon infoTronconSuivant = null;

		// Parcours des troncons suivants
		while( !flagFin) {
			if( sensDirectAInrverser) {
				//---------------------------
				// Cas du sens inverse
				//---------------------------
				if (LocalisationInfo.estTronconDoubleSens( infoTronconCourant)) {
					// Le troncon courant est double sens
					infoTronconSuivant = rechercherTronconSuivantDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
					if( infoTronconSuivant != null) {
						sensDirectAInrverser = false;
					} else {
						infoTronconSuivant = rechercherTronconInverseSuivantDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconSuivant != null) {
							sensDirectAInrverser = true;
						} else {
							// Recherche du troncon suivant avec un DF valide dans la liste des troncons simple sens
							infoTronconSuivant = rechercherTronconSuivantDansListeContrainteGeographiqueDFIdgdf( listeTronconSensUnique, infoTronconCourant);
							if( infoTronconSuivant != null) {
								// For one-way and roundabout tronçons, the new direction comes
								// from the candidate's own DF. A DF of "2" means its points will
								// be turned.
								sensDirectAInrverser = infoTronconSuivant.getDF().equals( "2");
								// Troncon avec un DF different 
								if( listeSeqTmp != null) collecterSeq = true;
							} else {
								infoTronconSuivant = rechercherTronconSuivantDansListeContrainteGeographiqueDFIdgdf( listeTronconRondPoint, infoTronconCourant);
								if (infoTronconSuivant == null) {
									// A null result here ends the walk in the test below. The flag
									// is reset so the next start does not inherit a reversed
									// direction.
									sensDirectAInrverser = false;
								} else if (estRondPointFinDeRoute(infoTronconSuivant)) {
									// Le rond point termine la route : arret de la recherche
									infoTronconSuivant = null;
									sensDirectAInrverser = false;
								} else {
									sensDirectAInrverser = infoTronconSuivant.getDF().equals( "2");
								}
							}
						}
					}
				} 
				else if( LocalisationInfo.estTronconSensUnique(infoTronconCourant)) {
					// Le troncon courant est simple sens
					infoTronconSuivant = rechercherTronconSuivantDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
					if( infoTronconSuivant != null) {
						sensDirectAInrverser = false;
						modifDetectee = true;
					} else {
						infoTronconSuivant = rechercherTronconInverseSuivantDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconSuivant == null) {
							infoTronconSuivant = rechercherTronconSuivantDansListeContrainteGeographiqueDFIdgdf( listeTronconSensUnique, infoTronconCourant);
							if( infoTronconSuivant != null) {
								sensDirectAInrverser = infoTronconSuivant.getDF().equals( "2");
							} else {
								infoTronconSuivant = rechercherTronconSuivantDansListeContrainteGeographiqueDFIdgdf( listeTronconRondPoint, infoTronconCourant);
								if (infoTronconSuivant == null) {
									sensDirectAInrverser = false;
								} else if (estRondPointFinDeRoute(infoTronconSuivant)) {
									// Le rond point termine la route : arret de la recherche
									infoTronconSuivant = null;
									sensDirectAInrverser = false;
								} else {
									sensDirectAInrverser = infoTronconSuivant.getDF().equals( "2");
								}
							}
						} else {
							sensDirectAInrverser = true;
							modifDetectee = true;
						}
					}
				} else {
					// Le troncon courant n'est ni double sens ni sens unique
					if(routeRondPoint) {
						infoTronconSuivant = rechercherTronconSuivantDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconSuivant != null) {
							sensDirectAInrverser = false;
						}
						else {
							infoTronconSuivant = rechercherTronconInverseSuivantDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
							if( infoTronconSuivant == null) {
								infoTronconSuivant = rechercherTronconSuivantDansListeContrainteGeographiqueDFIdgdf( listeTronconSensUnique, infoTronconCourant);
								if( infoTronconSuivant != null) {
									sensDirectAInrverser = infoTronconSuivant.getDF().equals( "2");
								} else {
									// s'il existe des troncons de Rond Point
									infoTronconSuivant = rechercherTronconSuivantDansListeContrainteGeographiqueDFIdgdf( listeTronconRondPoint, infoTronconCourant);
									sensDirectAInrverser = infoTronconSuivant != null && infoTronconSuivant.getDF().equals( "2");
								}
							} else {
								sensDirectAInrverser = true;
							}
						}
					}else {
						// la route n'a pas de rond point : le troncon suivant deja parcouru arrete la recherche
						sensDirectAInrverser = false;
					}
				} 
			}
			else {
				//---------------------------
				// Cas du sens direct
				//---------------------------
				if (LocalisationInfo.estTronconDoubleSens( infoTronconCourant)) {
					// Le troncon courant est double sens
					infoTronconSuivant = rechercherTronconSuivantDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
					if( infoTronconSuivant == null) {
						infoTronconSuivant = rechercherTronconInverseSuivantDansListeContrainteGeographiqueIdgdf( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconSuivant != null) {
							sensDirectAInrverser = true;
						} else {
							// Recherche du troncon suivant avec un DF valide dans la liste des troncons simple sens
							infoTronconSuivant = rechercherTronconSuivantDansListeContrainteGeographiqueDF( listeTronconSensUnique, infoTronconCourant);
							if( infoTronconSuivant != null) {
								if( infoTronconSuivant.getDF().equals( "2")) sensDirectAInrverser = true;
								// Troncon avec un DF different 
								if( listeSeqTmp != null) collecterSeq = true;
							} else {
								// s'il existe des troncons de Rond Point
								infoTronconSuivant = rechercherTronconSuivantDansListeContrainteGeographiqueDF( listeTronconRondPoint, infoTronconCourant);
								if( infoTronconSuivant != null) {
									if (estRondPointFinDeRoute(infoTronconSuivant)) {
										// Le rond point termine la route : arret de la recherche
										infoTronconSuivant = null;
									} else {
										sensDirectAInrverser = infoTronconSuivant.getDF().equals( "2");
									}
								}
							}
						}
					}
				} 
				else if( LocalisationInfo.estTronconSensUnique(infoTronconCourant)) {
					// Le troncon courant est simple sens
					infoTronconSuivant = rechercherTronconSuivantDansListeContrainteGeographique( listeTronconDoubleSens, infoTronconCourant);
					if( infoTronconSuivant != null) {
						// A move from a one-way tronçon onto a double-sens one marks a change, so
						// the one-way sequence is saved in the test below.
						modifDetectee = true;
					} else {
						infoTronconSuivant = rechercherTronconInverseSuivantDansListeContrainteGeographique( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconSuivant != null) {
							sensDirectAInrverser = true;
							modifDetectee = true;
						} else {
							infoTronconSuivant = rechercherTronconSuivantDansListeContrainteGeographiqueDF( listeTronconSensUnique, infoTronconCourant);
							if( infoTronconSuivant != null) {
								sensDirectAInrverser = infoTronconSuivant.getDF().equals( "2");
							} else {
								// Recherche du troncon dans la liste des troncons de rond point
								infoTronconSuivant = rechercherTronconSuivantDansListeContrainteGeographiqueDF( listeTronconRondPoint, infoTronconCourant);
								if( infoTronconSuivant != null) {
									if (estRondPointFinDeRoute(infoTronconSuivant)) {
										// Le rond point termine la route : arret de la recherche
										infoTronconSuivant = null;
									} else {
										sensDirectAInrverser = infoTronconSuivant.getDF().equals( "2");
									}
								}
							}
						}
					}
				} else {
					// Le troncon courant n'est ni double sens ni sens unique
					if(routeRondPoint) {
						infoTronconSuivant = rechercherTronconSuivantDansListeContrainteGeographique( listeTronconDoubleSens, infoTronconCourant);
						if( infoTronconSuivant == null) {
							infoTronconSuivant = rechercherTronconInverseSuivantDansListeContrainteGeographique( listeTronconDoubleSens, infoTronconCourant);
							if( infoTronconSuivant == null) {
								infoTronconSuivant = rechercherTronconSuivantDansListeContrainteGeographiqueDF( listeTronconSensUnique, infoTronconCourant);
								if( infoTronconSuivant == null) {
									infoTronconSuivant = rechercherTronconSuivantDansListeContrainteGeographiqueDF( listeTronconRondPoint, infoTronconCourant);
									sensDirectAInrverser = infoTronconSuivant != null && infoTronconSuivant.getDF().equals( "2");
								} else {
									sensDirectAInrverser = infoTronconSuivant.getDF().equals( "2");
								}
							} else {
								sensDirectAInrverser = true;
							}
						}
					}
				} 
			}
			// gestion de fin de route
			if (infoTronconSuivant != null && !LocalisationInfo.estDejaParcouru(vectorIdgdfParcourus, infoTronconSuivant.getIdgdf())) {
				
				// Affectation du sens verrouille
				infoTronconSuivant.setInverse( sensDirectAInrverser);
				
				// Sauvegarde du troncon pour refermer la sequence sens unique
				if( modifDetectee) {
					// The current tronçon is saved before it is replaced, because a later
					// correction resumes from it. Its one-way sequence is computed now so that a
					// later arrival inside that sequence can be detected.
					infoTronconDepartSauve.set( infoTronconCourant);
					
					// Recherche de la liste des troncons sens unique de la sequence
					listeSeqTmp = rechercherListeTronconSensUniqueTmp ( infoTronconCourant);
					
					modifDetectee = false;
				}
				// Controle du passage double sens -> sens unique
				if( collecterSeq) {
					collecterSeq = false;
					
					// Only when the tronçon just found belongs to the one-way sequence recorded at
					// the last double-sens/sens-unique change does the walk restart from the saved
					// tronçon. It looks for a one-way successor there, drops the double-sens
					// tronçons added at the tail of the result, and carries on from the saved
					// tronçon.
					if (LocalisationInfo.estDejaParcouru(listeSeqTmp, infoTronconSuivant.getIdgdf())) {
						// Reprise depuis le troncon sauvegarde
						infoTronconSuivant = rechercherTronconSuivantDansListeContrainteGeographiqueDFIdgdf( listeTronconSensUnique, infoTronconDepartSauve);
						if (infoTronconSuivant != null) {
							
							sensDirectAInrverser = infoTronconSuivant.getDF().equals( "2");
							infoTronconSuivant.setInverse( sensDirectAInrverser);
							LocalisationInfo.ecrireLog("+--> taille vecteur " + vectorTronconsSuivant.size());
							// supprimer les derniers troncons double sens fournis
							while( (vectorTronconsSuivant.size() > 0 ) && (LocalisationInfo.estTronconDoubleSens((InfoTroncon)vectorTronconsSuivant.get(vectorTronconsSuivant.size() - 1)))) {
								LocalisationInfo.ecrireLog("+--> Suppression troncon double sens");
								vectorTronconsSuivant.remove( vectorTronconsSuivant.size() - 1);
							}
							
							infoTronconCourant.set( infoTronconDepartSauve);							
							LocalisationInfo.ecrireLog("+--> Erreur corrigée " + infoTronconSuivant.getIdgdf());
							
							listeSeqTmp = null;
						} else {
							//---------------------------------------------
							// Cas d'une erreur 
							//---------------------------------------------
							LocalisationInfo.ecrireLog("#--> ERREUR de chainage vecteur double sens -> simple sens");
							// If no one-way successor is found from the saved tronçon, the loop is
							// left at once. The tronçons collected so far are still returned, and
							// the candidate found in this pass is not added.
							break;
						}
					} 
				}
				
				
				//-------------------------------------------------
				// On ajoute un nouveau tronçon trouvé aux tronçons suivants
				//------------------------------------------------
				infoTronconCourant.set(infoTronconSuivant);
				vectorTronconsSuivant.add( new InfoTroncon( infoTronconSuivant));
				vectorIdgdfParcourus.add(infoTronconSuivant.getIdgdf()); // pour eviter de reboucler sur lui meme
				// The current tronçon's points are turned when it is travelled against its own
				// direction, so the next geographic search starts from the correct end.
				if( sensDirectAInrverser) infoTronconCourant.inverserPoints();
			} else {
				//---------------------------------------------
				// Pas de troncon suivant trouve dans la liste 
				//---------------------------------------------
				flagFin = true;
			}
		}
		return vectorTronconsSuivant;
	}
	
	/**
	 * @return true si le positionnement a été initialisé via les bretelles
	 */
	@Override
	public boolean estBretelle() {
		// A TriRoute is never positioned through the bretelles, even when it is built from a
		// BretelleInfo.
		return false;
	}


}
