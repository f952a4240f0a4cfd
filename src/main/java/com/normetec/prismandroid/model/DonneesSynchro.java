/*
 * Serializable holder for the data sent together in one synchronisation exchange. It carries the
 * current position, the positionsSuivi list, comments, a TypeArret, the mainCourrante, vehicle
 * positions in vh, a parametres map, and boolean flags such as nouvellePatrouille, finPatrouille,
 * finService, reprise, priseService and arretVolontaire. There is no logic: each accessor reads or
 * writes its field directly. Unset fields keep the Java defaults of null, false or 0.
 */
package com.normetec.prismandroid.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DonneesSynchro implements Serializable
{
	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as the field set stays
	 * compatible.
	 */
	private static final long serialVersionUID = 8530442231522230437L;	
	private Position position;
	private List<Position> positionsSuivi;
	private boolean nouvellePatrouille;
	private List<Commentaire> commentaires;
	private TypeArret typeArret;
	private boolean finPatrouille;
	/**
	 * The double r in mainCourrante also appears in its getter and setter and is part of the
	 * serialized form, so renaming it affects callers and stored data.
	 */
	private MainCourante mainCourrante;
	private boolean finService;
	private long date;
	private String nouveauTroncon; 
	private boolean arretVolontaire;
	private boolean reprise;
	private boolean priseService;
	private PositionsVh vh;
	/**
	 * Stored by reference, like the lists, so later changes made through the caller's map show up
	 * in this object.
	 */
	private Map<String, String> parametres;

	/**
	 * Leaves every field at its default; instances are filled through the setters.
	 */
	public DonneesSynchro()
	{
		
	}

	public Position getPosition()
	{
		return position;
	}

	public void setPosition(Position position)
	{
		this.position = position;
	}
		
	public PositionsVh getVh()
	{
		return vh;
	}

	public void setVh(PositionsVh vh)
	{
		this.vh = vh;
	}

	public MainCourante getMainCourrante()
	{
		return mainCourrante;
	}

	public void setMainCourrante(MainCourante mainCourrante)
	{
		this.mainCourrante = mainCourrante;
	}

	public boolean isArretVolontaire()
	{
		return arretVolontaire;
	}

	public void setArretVolontaire(boolean arretVolontaire)
	{
		this.arretVolontaire = arretVolontaire;
	}

	public boolean isFinService()
	{
		return finService;
	}

	public void setFinService(boolean finService)
	{
		this.finService = finService;
	}
	
	public boolean isPriseService()
	{
		return priseService;
	}

	public void setPriseService(boolean priseService)
	{
		this.priseService = priseService;
	}	

	/**
	 * Returns the stored list itself, not a copy, so changes made through it modify this object.
	 */
	public List<Position> getPositionsSuivi()
	{
		return positionsSuivi;
	}

	public void setPositionsSuivi(List<Position> positionsSuivi)
	{
		this.positionsSuivi = positionsSuivi;
	}

	public boolean isReprise()
	{
		return reprise;
	}

	public void setReprise(boolean reprise)
	{
		this.reprise = reprise;
	}

	public String getNouveauTroncon()
	{
		return nouveauTroncon;
	}

	public void setNouveauTroncon(String nouveauTroncon)
	{
		this.nouveauTroncon = nouveauTroncon;
	}

	public long getDate()
	{
		return date;
	}

	public void setDate(long date)
	{
		this.date = date;
	}

	public boolean isNouvellePatrouille()
	{
		return nouvellePatrouille;
	}

	public void setNouvellePatrouille(boolean nouvellePatrouille)
	{
		this.nouvellePatrouille = nouvellePatrouille;
	}

	public List<Commentaire> getCommentaires()
	{
		return commentaires;
	}

	public void setCommentaires(List<Commentaire> commentaires)
	{
		this.commentaires = commentaires;
	}

	public TypeArret getTypeArret()
	{
		return typeArret;
	}

	public void setTypeArret(TypeArret typeArret)
	{
		this.typeArret = typeArret;
	}

	public boolean isFinPatrouille()
	{
		return finPatrouille;
	}

	public void setFinPatrouille(boolean finPatrouille)
	{
		this.finPatrouille = finPatrouille;
	}

	public Map<String, String> getParametres()
	{
		return parametres;
	}

	public void setParametres(Map<String, String> parametres)
	{
		this.parametres = parametres;
	}
	
}
