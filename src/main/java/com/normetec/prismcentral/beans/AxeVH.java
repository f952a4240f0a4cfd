/*
 * Holds one axis of winter-condition data: an id, a name, two lists of sectors, free-text
 * condition fields and counters for the lists. Both constructors create empty lists, and the add
 * methods keep each counter equal to its list's size.
 */
package com.normetec.prismcentral.beans;

import java.util.ArrayList;
import java.util.List;

public class AxeVH {
    
    int id;
    String nom;
    List<SecteurVH> secteurs;
    int nbSecteurs;
    List<SecteurSecondaireVH> secteursSecondaire;
    int nbSecteursSecondaire;
    /**
     * The text fields start as empty strings rather than null, so their getters return a non-null
     * value until a setter stores null.
     */
    String conditionCirculation = "";
    String etatChaussee = "";
    String intervention = "";
	int precipitation = 0;
    /**
     * ordre and the two counters keep the int default of 0 until set.
     */
    int ordre;
    String remarques = "";
    
    public AxeVH() {
        remarques="";
        id = 0;
        nom = "";
        secteurs = new ArrayList<SecteurVH>();
        secteursSecondaire = new ArrayList<SecteurSecondaireVH>();
    }
    
    public AxeVH(int id, String nom) {
    	remarques="";
        this.id = id;
        this.nom = nom;
        secteurs = new ArrayList<SecteurVH>();
        secteursSecondaire = new ArrayList<SecteurSecondaireVH>();
    }
    
    public int getId() {
		return id;
	}


	public void setId(int id) {
		this.id = id;
	}


	public String getNom() {
		return nom;
	}


	public void setNom(String nom) {
		this.nom = nom;
	}

	public List<SecteurVH> getSecteurs() {
		return secteurs;
	}

	public void setSecteurs(List<SecteurVH> secteurs) {
		this.secteurs = secteurs;
	}

	/**
	 * nbSecteurs is refreshed only here and in setNbSecteurs; replacing the list through
	 * setSecteurs leaves the count unchanged.
	 */
	public void addSecteur(SecteurVH secteur) {
        this.secteurs.add(secteur);
        this.nbSecteurs = secteurs.size();
    }
 
	public int getNbSecteurs() {
		return nbSecteurs;
	}
    
	public void setNbSecteurs(int nbSecteurs) {
		this.nbSecteurs = nbSecteurs;
	}
	
	/**
	 * idx must be between 0 and the list size minus one, otherwise List.get throws
	 * IndexOutOfBoundsException.
	 */
	public SecteurVH getSecteur(int idx) {
        return secteurs.get(idx);
    }


    public List<SecteurSecondaireVH> getSecteursSecondaire() {
		return secteursSecondaire;
	}


	public void setSecteursSecondaire(List<SecteurSecondaireVH> secteursSecondaire) {
		this.secteursSecondaire = secteursSecondaire;
	}


	public SecteurSecondaireVH getSecteurSecondaire(int idx) {
        return secteursSecondaire.get(idx);
    }

    /**
     * Works like addSecteur for the secondary list: after the add, nbSecteursSecondaire equals its
     * size, e.g. 3 after a third call on a fresh object.
     */
    public void addSecteurSecondaire(SecteurSecondaireVH secteur) {
        this.secteursSecondaire.add(secteur);
        this.nbSecteursSecondaire = secteursSecondaire.size();
    }


    public int getNbSecteursSecondaire() {
		return nbSecteursSecondaire;
	}


	public void setNbSecteursSecondaire(int nbSecteursSecondaire) {
		this.nbSecteursSecondaire = nbSecteursSecondaire;
	}


	public String getConditionCirculation() {
		return conditionCirculation;
	}

	public void setConditionCirculation(String conditionCirculation) {
		this.conditionCirculation = conditionCirculation;
	}

	public String getEtatChaussee() {
		return etatChaussee;
	}

	public void setEtatChaussee(String etatChaussee) {
		this.etatChaussee = etatChaussee;
	}

	public String getIntervention() {
		return intervention;
	}

	public void setIntervention(String intervention) {
		this.intervention = intervention;
	}

	public int getPrecipitation() {
		return precipitation;
	}

	public void setPrecipitation(int precipitation) {
		this.precipitation = precipitation;
	}

	public int getOrdre() {
		return ordre;
	}

	public void setOrdre(int ordre) {
		this.ordre = ordre;
	}

    public String getRemarques() {
        return remarques;
    }


    public void setRemarques(String remarques) {
        this.remarques = remarques;
    }
}
