package gls.localisation.alertc;

import gls.localisation.LocalisationInfo;
import gls.outils.ConstantesGLS;

/**
 *  Gere un localisant ouvert - C'est a dire avec une distance sur l'entite
 * 
 */
public class LocalisantAlertc  {
	
	private static final String SEPARATEUR_DISTANCE = "+";
	
	private EntiteAlertc entiteAlertc = null;
	
	/* Sens Alertc, "B" par defaut */
	private String sensAlertc = null;
	
	/* Distance sur l'entite, -1 si non renseignee */
	private long distanceAlertc = -1;
	
	// ---------------------------------------------
		// Constructeurs
	
	/**
	 * Constructeur a vide
	 */
	public LocalisantAlertc ()
	{
		super();
	}
	
	public LocalisantAlertc ( long entiteAlertcInt, long iDistanceAlertc)
	{
		// The entity must be set before the distance, because setDistanceAlertc forces -1 while
		// entiteAlertc is still null.
		setEntiteAlertc(entiteAlertcInt);
		setDistanceAlertc(iDistanceAlertc);
	}

	
	public LocalisantAlertc ( long entiteAlertcInt, String sSensAlertc, long iDistanceAlertc)
	{
		setEntiteAlertc(entiteAlertcInt, sSensAlertc);
		this.sensAlertc = sSensAlertc;
		setDistanceAlertc(iDistanceAlertc);
	}

	
	/**
	 * Instanciation d' un localisant Alertc
	 * 
	 * @param entiteAlertc
	 * @param iDistanceAlertc
	 * @param sensAlertc
	 */
	public LocalisantAlertc (EntiteAlertc entiteAlertc, long iDistanceAlertc, String sensAlertc)
	{
		super();
		this.entiteAlertc = entiteAlertc;
		this.distanceAlertc = iDistanceAlertc;
		this.sensAlertc = sensAlertc;
	}

	
	/**
	 * Creation d un localisant par le nom de l entite et la distance
	 * 
	 * @param sEntite
	 * @param iDistanceAlertc
	 */
	public LocalisantAlertc (String sEntite, long iDistanceAlertc)
	{
		// Order matters: setLocalisant fills entiteAlertc first, otherwise setDistanceAlertc would
		// store -1. An empty or unparsable name leaves the distance at -1.
		setLocalisant(sEntite);
		setDistanceAlertc(iDistanceAlertc);
	}

	
	/**
	 * Creation d un localisant par le nom de l entite et la distance en texte
	 * 
	 * @param sEntite nom de l entite
	 * @param sDistanceAlertc string distance
	 */
	public LocalisantAlertc (String sEntite, String sDistanceAlertc)
	{
		setLocalisant(sEntite);
		setDistanceAlertc(sDistanceAlertc);
	}
	
	/**
	 * Constructeur à partir d'un LocalisantAlertc
	 * 
	 * @param clonedLocalisant -> localisant clone
	 */
	public LocalisantAlertc ( LocalisantAlertc clonedLocalisant)
	{
		// Copies references only: the new object shares the same EntiteAlertc instance as the
		// source, and the distance is kept even if it is -1.
		this ( clonedLocalisant.getEntiteAlertc(), clonedLocalisant.getDistanceAlertc(), clonedLocalisant.getSensAlertc());
	}
	
	/**
	 * Constructeur à partir d'un LocalisantAlertc et d'un sens
	 * 
	 * @param clonedLocalisant -> localisant clone
	 * @param iSens -> sens de circulation
	 */
	public LocalisantAlertc (LocalisantAlertc clonedLocalisant, String iSens) {
		this (clonedLocalisant.getEntiteAlertc(), clonedLocalisant.getDistanceAlertc(), iSens);
	}
	
	/**
	 * Constructeur a partir d'une chaine 
	 * 
	 * @param sLocaliseAlertc -> ex : "(M0)B114726" ou "T96323+10016" ou 0
	 */
	public LocalisantAlertc ( String sLocaliseAlertc) throws Exception
	{
		/* Appel au pre-constructeur String[] */
		this ( sLocaliseAlertc.split("\\+" ) );
	}
	
	/**
	 * Pre-constructeur a partir d'un tableau de String avec 
	 * - en [0] l'entite Alertc ex : "(M0)B114726" ou "T96323" ou 0
	 * - en [1] la distance passee en String
	 * 
	 * @param sLocaliseAlertc  entité et distance dans un tableau
	 */
	public LocalisantAlertc ( String[] sLocaliseAlertc) throws Exception
	{
		// A string with no '+' splits to one element: it has no distance, which stays -1.
		this ( sLocaliseAlertc[0], sLocaliseAlertc.length > 1 ? sLocaliseAlertc[1] : null );
	}
	
	
	// ---------------------------------------------
		// Selecteurs

	/**
	 * Set de l entite Alertc
	 * 
	 * @param entiteAlertc entiteAlertc
	 */
	public void setEntiteAlertc (long entiteAlertc)
	{
		
		this.setEntiteAlertc(ListeEntiteAlertc.getLocalisant (entiteAlertc));
	}
	
	/**
	 * Set de l'entite Alertc a partir du numero et d'une chaine
	 * 
	 * @param entiteAlertc
	 * @param sensAlertc
	 */
	public void setEntiteAlertc (long entiteAlertc, String sensAlertc)
	{
		this.setEntiteAlertc(ListeEntiteAlertc.getLocalisant (entiteAlertc, sensAlertc));
	}
	
	/**
	 * Positionne l'entite Alertc
	 * 
	 * @param entiteAlertc	EntiteAlertc a positionner
	 * 
	 */
	public void setEntiteAlertc (EntiteAlertc entiteAlertc)
	{
		this.entiteAlertc = entiteAlertc;
	}
	
	/**
	 * Renvoie l'entite Alertc
	 * 
	 */
	public EntiteAlertc getEntiteAlertc ()
	{
		return this.entiteAlertc;
	}
	
	public void setLocalisantAlertc (String sLocalisantAlertc, long iDistance)
	{
		setLocalisant(sLocalisantAlertc);
		setDistanceAlertc(iDistance);
	}
	
	public void setLocalisantAlertc (LocalisantAlertc localisantAlertcACopier)
	{
		setEntiteAlertc(localisantAlertcACopier.getEntiteAlertc());
		// The sense is assigned directly so that a null sense is copied as it is.
		sensAlertc=(localisantAlertcACopier.getSensAlertc());
		setDistanceAlertc(localisantAlertcACopier.getDistanceAlertc());
	}
	
	/**
	 * Set du localisant Alertc
	 * 
	 * @param entiteAlertcChar	chaine de l'entite concerne
	 */
	public void setLocalisant (String entiteAlertcChar)
	{
		/* Chaine vide : rien a modifier */
		if ( LocalisationInfo.estVide(entiteAlertcChar) )
			return;
		
		/* Lecture des donnees */
		long entiteAlertc = -1;
		String sNomTrucAlertc = null;
		String sSensTrucAlertc = null;
		
		try
		{
			/* ex : 0 */
			if ( ConstantesGLS.estNumerique(entiteAlertcChar.charAt(0)) ){
				// Plain number such as "0": no sense letter, so the sense falls back to "B" below.
				entiteAlertc = Long.parseLong ( entiteAlertcChar );
			}
			
			else if ( entiteAlertcChar.charAt(0) != '(')
			{
				// First character is taken as the sense letter, e.g. "T96323" gives sense "T" and
				// entity 96323.
				entiteAlertc = Long.parseLong ( entiteAlertcChar.substring(1).trim() );
				sSensTrucAlertc = String.valueOf ( entiteAlertcChar.charAt(0) );
			}
			else
			{
				/* ex : (M0)B114726 */
				/* Recuperation du nom de l'entite */
				int iSeparationNom = entiteAlertcChar.indexOf(')');
				// A ')' at index 0 or no ')' at all leaves the entity at -1, which clears the
				// localisant below.
				if (iSeparationNom > 0){
					sNomTrucAlertc = entiteAlertcChar.substring(1, iSeparationNom);
			
					iSeparationNom++;
					/* Recuperation du sens de circ */
					if (!ConstantesGLS.estNumerique( entiteAlertcChar.charAt(iSeparationNom))){
						sSensTrucAlertc = String.valueOf ( entiteAlertcChar.charAt(iSeparationNom) );
						iSeparationNom++;
						entiteAlertc = Long.parseLong ( entiteAlertcChar.substring(iSeparationNom));
					} else {
						entiteAlertc = Long.parseLong  ( entiteAlertcChar.substring(iSeparationNom) );
					}
				} else {
					entiteAlertc = -1;
				}
			}
		} catch (Exception ex){
			// Any parse failure only logs; entiteAlertc keeps its value, normally -1, so the
			// object is cleared below.
			LocalisationInfo.ecrireLog( "#--> LOCALISANT ALERTC NULL " );
		}
		
		/* Copie dans le localisant */
		if  ( entiteAlertc == -1 ){
			// Sense is cleared along with the entity, but the distance is left as it was.
			this.entiteAlertc = null;
			this.sensAlertc = null;
			return;
		}
		
		if (sSensTrucAlertc == null ){
			this.sensAlertc = "B";
		} else {
			this.sensAlertc = sSensTrucAlertc;
		}
		
		// With a name in parentheses the lookup uses the name in place of the sense, e.g.
		// "(M0)B114726" gives entity 114726 looked up with "M0" and sense "B".
		if (sNomTrucAlertc == null)
			this.setEntiteAlertc( entiteAlertc);
		else
			this.setEntiteAlertc(entiteAlertc, sNomTrucAlertc);
	}
	

	
	/**
	 * Test si l'objet est vide
	 * 
	 * @return true si vide
	 */
	public boolean estVide()
	{
		if (entiteAlertc == null){
			return true;
		}
		// An entity whose number is -1 counts as empty, the same as a null entity.
		if (entiteAlertc.getLocalisant() == -1){
			return true;
		}
		return false;
	}
		
	/**
	 * Set de la distance Alertc à partir d'un string
	 * 
	 * @param iDistanceAlertc	distance en metre
	 */
	public void setDistanceAlertc (String iDistanceAlertc)
	{
		long iDistance = -1;
		if ( iDistanceAlertc != null  && !iDistanceAlertc.equals("") )
		{
			try{ iDistance = Long.parseLong(iDistanceAlertc);
			} catch (Exception ex){
				LocalisationInfo.ecrireLog ( "#--> DISTANCE NULLE "+ iDistanceAlertc);
			}
			// A non-numeric string still goes through the long setter with -1, so it clears the
			// distance as an empty string would.
			setDistanceAlertc (iDistance);
		}
		else{
			distanceAlertc = -1;
		}
	}
	
	/**
	 * Set de la distance Alertc
	 * 
	 * @param iDistanceAlertc	distance en metre
	 */
	public void setDistanceAlertc (long iDistanceAlertc)
	{
		// The distance is only kept while an entity is set; this is why callers set the entity
		// first.
		if ( entiteAlertc == null ){
			distanceAlertc = -1;
		} else {
			distanceAlertc = iDistanceAlertc;
		}
	}
	
	/**
	 * Renvoie la distance alertc
	 * 
	 * @return distance Alertc
	 */
	public long getDistanceAlertc ()
	{
		return distanceAlertc;
	}

	/**
	 * Set du sens Alertc
	 * 
	 * @param iSensAlertc	sens alertc ex : 'B' ou 'I' ou 'D'
	 */
	public void setSensAlertc (String iSensAlertc)
	{
		sensAlertc = iSensAlertc;
	}
	
	/**
	 * Renvoie le sens alertc
	 * 
	 * @return sens Alertc
	 */
	public String getSensAlertc ()
	{
		return sensAlertc;
	}
	
	// -------------------------------------------
	// -- Fonctions principales

	/**
	 * Compare l'entité Alertc à une autre entité ouverte
	 * 
	 * @param entiteAlertcAComparer	EntiteAlertc a comparer
	 * 
	 * @return true si les entités sont identiques
	 */
	public boolean equals (EntiteAlertc entiteAlertcAComparer)
	{
		// An empty localisant never matches, even when the other entity is also null.
		if ( !estVide() && (entiteAlertc.equals( entiteAlertcAComparer ) ) )
			return true;
		return false;
	}
	
	/**
	 * Compare le localisant Alertc à un autre localisant
	 * 
	 * @param localisantAlertcAComparer  LocA a comparer
	 * @param bCompareSens  Si true les sens sont aussi compares
	 * 
	 * @return true si les localisants sont identiques
	 */
	public boolean equals (LocalisantAlertc localisantAlertcAComparer, boolean bCompareSens)
	{
		if ( localisantAlertcAComparer == null )
			return false;
		
		/* entites differentes => false */
		if ( !equals( localisantAlertcAComparer.getEntiteAlertc() ) )
			return false;
		/* Comparaison des sens si elle est a true */
		if ( bCompareSens && ( sensAlertc == null || localisantAlertcAComparer.getSensAlertc() == null || !sensAlertc.equals( localisantAlertcAComparer.getSensAlertc() ) ) )
			return false;
		return true;
	}
	
	public boolean equals (LocalisantAlertc localisantAlertcAComparer)
	{
		return equals (localisantAlertcAComparer,false);
	}
	
	
	/**
	 * Recherche si une chaine contient ce localisant
	 * 
	 * @param sListeLocalisants  Chaine de localisants separes par ';'
	 */
	public boolean contains (String sListeLocalisants)
	{
		if ( LocalisationInfo.estVide(sListeLocalisants))
			return false;
		
		if ( estVide() )
			return false;
		
		String[] sLocalisants = sListeLocalisants.split( ";" );
		for (int i = 0; i < sLocalisants.length; i++ )
		{
			try{
				// Each item is parsed with distance 0 and compared without the sense, so "B114726"
				// matches "T114726".
				LocalisantAlertc localisantAlertc = new LocalisantAlertc (sLocalisants[i], 0);
				if ( equals( localisantAlertc, false ) ){
					return true;
				}
			} catch (Exception ex){}
		}
		
		return false;
	}
	
	/**
	 * toString du localisant
	 * ex: B113653 +2000
	 */
	@Override
	public String toString()
	{
		if ( entiteAlertc == null )
			return "";
		// The distance is appended only when LocalisationInfo.estNulle is false, giving e.g.
		// "B113653 +2000".
		return entiteAlertc.toString( sensAlertc ) + (LocalisationInfo.estNulle(distanceAlertc)?"":" "+SEPARATEUR_DISTANCE+distanceAlertc );
	}
}
