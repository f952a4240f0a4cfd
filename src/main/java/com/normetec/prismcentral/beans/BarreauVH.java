/*
 * Models one road section's winter-condition report: a current and a second condition code,
 * weather, road-surface, equipment and treatment codes, comments, travel direction and a validity
 * duration, plus lazily built geometry arrays. The single status field serves as code, status and
 * first condition code, and idGroupe serves as both parent and group id. calculerTendance derives
 * the trend from the two condition codes, and estDateValide checks the age of majDate.
 * updateBarreauVH merges another instance's values in and raises the misAJour flag whenever
 * something differs.
 */
package com.normetec.prismcentral.beans;

import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.IDonneeVH;

import java.util.Date;
import java.util.Vector;

public class BarreauVH extends com.normetec.prismandroid.model.Troncon implements IDonneeVH {

    private static final long serialVersionUID = 4282508631910711021L;
    private static String SENS_POSITIF = "positif";
    private static String SENS_NEGATIF = "negatif";
    private static String SENS_DOUBLE = "les 2 sens";
    private static final String TAG_LOGCAT = "BarreauVH";

    /***************** CCH **************/
    public static final String STATUS_C1 = "C1";
    public static final String STATUS_C2 = "C2";
    public static final String STATUS_C3 = "C3";
    public static final String STATUS_C4 = "C4";
    public static final String STATUS_NR = "NR";

    private String tronconID;
    private String libelle;
    /**
     * Read and written by getCode/setCode, getStatus/setStatus and getCch/setCch alike, so
     * changing one changes all three; it and cch2 start null.
     */
    private String status;
    private Date majDate;
    /**
     * Backs both getIdParent/setIdParent and getIdGroupe/setIdGroupe.
     */
    private String idGroupe;

    private String cch2;

    // Infos Secteurs
    private String croisement1;
    private String croisement2;
    private String centre;
        private String idPatrouilleur;
    
    /**
     * The descriptive codes start at STATUS_NR, so they are non-null before any setter runs; the
     * comments, status and cch2 have no default.
     */
    private String tendanceCC = STATUS_NR;
    private String traitement = STATUS_NR;
    private String meteo = STATUS_NR;

    private String commentaire;
    private String equipements = STATUS_NR;
    private String etatChaussee = STATUS_NR;
    
    private String temperature = STATUS_NR;
    private String vent = STATUS_NR;
    private String commentaireInterne;
    /**
     * Defaults to both directions, so estSensUnique returns false until setSens stores another
     * value.
     */
    private String sens = SENS_DOUBLE;
    /**
     * Validity period in hours, used by estDateValide when its calcul flag is set; 2 gives
     * 7,200,000 ms.
     */
    private int duree=2;
    
    private boolean publie=false;
    
    
    public boolean isPublie() {
		return publie;
	}

	public void setPublie(boolean publie) {
		this.publie = publie;
	}

    public String getIdParent() {
        return idGroupe;
    }

    public void setIdParent(String idParent) {
        this.idGroupe = idParent;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public String getCode() {
        return status;
    }

    public void setCode(String code) {
        this.status = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getMajDate() {
        return majDate;
    }

    public void setMajDate(Date maj) {
        this.majDate = maj;
    }

    public String getIdGroupe() {
        return idGroupe;
    }

    public void setIdGroupe(String idGroupe) {
        this.idGroupe = idGroupe;
    }

    public String getCroisement1() {
        return croisement1;
    }

    public void setCroisement1(String croisement1) {
        this.croisement1 = croisement1;
    }

    public String getCroisement2() {
        return croisement2;
    }

    public void setCroisement2(String croisement2) {
        this.croisement2 = croisement2;
    }

    public String getCentre() {
        return centre;
    }

    public void setCentre(String centre) {
        this.centre = centre;
    }
    
    public String getIdPatrouilleur() {
		return idPatrouilleur;
	}

	public void setIdPatrouilleur(String idPatrouilleur) {
		this.idPatrouilleur = idPatrouilleur;
	}

	@Override
    public String getCch2() {
        return cch2;
    }

    @Override
    public void setCch2(String cch2) {
        this.cch2 = cch2;
    }

    @Override
    public String getCch() {
        return status;
    }

    @Override
    public void setCch(String cch) {
        this.status = cch;
    }

    /**
     * misAJour is raised by updateBarreauVH and cleared only through setMisAJour.
     */
    private int majIdPartenaire = -1;
    private boolean misAJour = false;
    private Date majDateServeur;

    public boolean estMisAJour() {
        return misAJour;
    }

    public Date getMajDateServeur() {
        return majDateServeur;
    }

    public void setMajDateServeur(Date majDateServeur) {
        this.majDateServeur = majDateServeur;
    }
    
    /**
     * Creates the xs vector on first use, then appends the array as one more geometry part;
     * addGeomY does the same for ys.
     */
    public void addGeomX(double[] xx) {
        if (xs == null) {
            xs = new Vector<double[]>();
        }
        xs.add(xx);
    }
    
    public void addGeomY(double[] yy) {
        if (ys == null) {
            ys = new Vector<double[]>();
        }
        ys.add(yy);
    }

    public int getMajIdPartenaire() {
        return majIdPartenaire;
    }

    public void setMajIdPartenaire(int majIdPartenaire) {
        this.majIdPartenaire = majIdPartenaire;
    }

    /**
     * Multi-line text with the section id, status, update date and the x and y values;
     * concatenation prints null fields as null.
     */
    public String toString() {
        return "Troncon: " + tronconID + "\n" + "\tStatus: " + status + "\n"
                + "\tMaj: " + majDate + "\n" + "\t" + x + " / " + y;
    }

    public String getTronconID() {
        return tronconID;
    }

    public void setTronconID(String tronconID) {
        this.tronconID = tronconID;
    }

    public String getTendanceCC() {
        return tendanceCC;
    }

    public void setTendanceCC(String tendanceCC) {
        this.tendanceCC = tendanceCC;
    }

    public String getTraitement() {
        return traitement;
    }

    public void setTraitement(String intervention) {
        this.traitement = intervention;
    }

    public String getMeteo() {
        return meteo;
    }

    public void setMeteo(String precipitation) {
        this.meteo = precipitation;
    }



    public String getCommentaire() {
        return commentaire;
    }

    public void setCommentaire(String remarques) {
        this.commentaire = remarques;
    }

    public String getEquipements() {
        return equipements;
    }

    public void setEquipements(String equipements) {
        this.equipements = equipements;
    }

    public String getEtatChaussee() {
        return etatChaussee;
    }

    public void setEtatChaussee(String etatChaussee) {
        this.etatChaussee = etatChaussee;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperatureExt) {
        this.temperature = temperatureExt;
    }
    
    public String getVent() {
        return vent;
    }

    public void setVent(String ventCode) {
        this.vent = ventCode;
    }

    public String getCommentaireInterne() {
        return commentaireInterne;
    }

    public void setCommentaireInterne(String commentaireInterne) {
        this.commentaireInterne = commentaireInterne;
    }

    public String getSens() {
        return sens;
    }

    public void setSens(String sens) {
        this.sens = sens;
    }

    public int getDuree() {
        return duree;
    }

    public void setDuree(int duree) {
        this.duree = duree;
    }

    public String getDelegation() {
        return delegation;
    }

    public void setDelegation(String delegation) {
        this.delegation = delegation;
    }

    private String delegation;
    
    /**
     * Sets tendanceCC by comparing getCch with getCch2 on the order NR, C1, C2, C3, then anything
     * else: EGAL when they are equal, PLUS when getCch ranks higher, MOINS when it ranks lower.
     * For example, C2 against C1 gives PLUS and C1 against C3 gives MOINS. A getCch outside NR to
     * C3 that differs from getCch2 always gives PLUS. getCch must be non-null, since the first
     * test calls equals on it.
     */
    public void calculerTendance()
    {
        if(getCch().equals(getCch2())) {
            setTendanceCC(ConstantesPrismCommun.EnumVHTendanceCC.EGAL.getValue());
        }
        else {
            
            // NR ranks lowest, so against any different second code the trend goes down.
            if(ConstantesPrismCommun.EnumVHTypeCCH.NR.getValue().equals(getCch())) {
                setTendanceCC(ConstantesPrismCommun.EnumVHTendanceCC.MOINS.getValue());
            }
            else if(ConstantesPrismCommun.EnumVHTypeCCH.C1.getValue().equals(getCch())) {
              if(ConstantesPrismCommun.EnumVHTypeCCH.NR.getValue().equals(getCch2()))
                  setTendanceCC(ConstantesPrismCommun.EnumVHTendanceCC.PLUS.getValue());
              else
                  setTendanceCC(ConstantesPrismCommun.EnumVHTendanceCC.MOINS.getValue());
            }
            else if(ConstantesPrismCommun.EnumVHTypeCCH.C2.getValue().equals(getCch())) {
                if(ConstantesPrismCommun.EnumVHTypeCCH.NR.getValue().equals(getCch2()) ||
                   ConstantesPrismCommun.EnumVHTypeCCH.C1.getValue().equals(getCch2()))
                  setTendanceCC(ConstantesPrismCommun.EnumVHTendanceCC.PLUS.getValue());
                else
                    setTendanceCC(ConstantesPrismCommun.EnumVHTendanceCC.MOINS.getValue());
               }
            else if(ConstantesPrismCommun.EnumVHTypeCCH.C3.getValue().equals(getCch())) {
                // C3 outranks NR, C1 and C2; against any other second code, including values
                // outside the enumeration, it counts as lower.
                if(ConstantesPrismCommun.EnumVHTypeCCH.NR.getValue().equals(getCch2()) ||
                   ConstantesPrismCommun.EnumVHTypeCCH.C1.getValue().equals(getCch2()) || 
                   ConstantesPrismCommun.EnumVHTypeCCH.C2.getValue().equals(getCch2()))
                  setTendanceCC(ConstantesPrismCommun.EnumVHTendanceCC.PLUS.getValue());
                else
                    setTendanceCC(ConstantesPrismCommun.EnumVHTendanceCC.MOINS.getValue());
               }
            else 
                setTendanceCC(ConstantesPrismCommun.EnumVHTendanceCC.PLUS.getValue());
        }
    }
    
    /**
     * Two elements in fixed order: index 0 is the section id, index 1 the status.
     */
    public String[] toStringArray() {
        return new String[] { this.tronconID, this.status };
    }

    public void setMisAJour(boolean misAJour) {
        this.misAJour = misAJour;
    }

    /**
     * Compares with equals against the both-directions text, so any other string counts as
     * one-way; a null sens throws NullPointerException.
     */
    public boolean estSensUnique() {
        return !sens.equals(SENS_DOUBLE);
    }

    /**
     * Returns true when majDate is null. Otherwise the age is now minus majDate in milliseconds,
     * and only an age strictly above the limit makes the result false, so a future majDate always
     * counts as valid.
     */
    public boolean estDateValide(boolean calcul, long maxTime) {
        boolean valide = true;
        Date dateCCH = getMajDate();
        if (dateCCH != null) {
            long diff = 0;
            Date maDate = new Date();
            // With calcul the limit is duree hours: duree 2 allows 7,200,000 ms, so an update 3
            // hours old (10,800,000 ms) is invalid. The product uses int arithmetic and is exact
            // up to a duree of 596 hours.
            if (calcul) {
                // duree est exprimee en heures
                int timeutils = getDuree();
                diff = maDate.getTime() - dateCCH.getTime();
                if (diff > (timeutils * 3600 * 1000)) {
                    valide = false;
                }
            } else {
                // Without calcul the caller's maxTime, in milliseconds, is the limit and duree is
                // ignored.
                diff = maDate.getTime() - dateCCH.getTime();

                if (diff > maxTime) {
                    valide = false;
                }
            }
        }
        return valide;
    }

    public String getMcig() {
        return mcig;
    }

    public void setMcig(String mcig) {
        this.mcig = mcig;
    }
	private String mcig;

    /**
     * Copies each differing value from other into this object through the setters and sets
     * misAJour on any copy. It never clears misAJour, so a flag raised earlier stays set. majDate,
     * sens, duree, tendanceCC, libelle and the ids are not copied.
     */
    public void updateBarreauVH(BarreauVH other)
    {
    	// this.status and this.cch2 must be non-null, since equals is called on them; in the
    	// blocks for meteo through traitement the call is on other's field, so those fields of
    	// other must be non-null instead.
    	if (!status.equals(other.status)) {
    		setCch(other.status);
    		setMisAJour(true);
    	}
        if (!cch2.equals(other.cch2)) {
            setCch2(other.cch2);
            setMisAJour(true);
        }
		// The copy happens only when the values differ, so misAJour is set only on a real change.
		if (!other.meteo.equals(meteo)) {
			setMeteo(other.meteo);
			setMisAJour(true);
		}
        
		if (!other.temperature.equals(temperature)) {
			setTemperature(other.temperature);
			setMisAJour(true);
		}
		if (!other.vent.equals(vent)) {
			setVent(other.vent);
			setMisAJour(true);
		}
		if (!other.etatChaussee.equals(etatChaussee)) {
			setEtatChaussee(other.etatChaussee);
			setMisAJour(true);
		}
		if (!other.equipements.equals(equipements)) {
			setEquipements(other.equipements);
			setMisAJour(true);
		}
		if (!other.traitement.equals(traitement)) {
			setTraitement(other.traitement);
			setMisAJour(true);
		}
        // Comments are copied only when other's value is non-null, so a null there leaves
        // the current value as it is.
        if(other.commentaireInterne != null)
        {
    		if (!other.commentaireInterne.equals(commentaireInterne)) {
    			setCommentaireInterne(other.commentaireInterne);
    			setMisAJour(true);
    		}
        }
        
        if(other.commentaire != null)
        {
    		if (!other.commentaire.equals(commentaire)) {
    			setCommentaire(other.commentaire);
    			setMisAJour(true);
    		}        
        }
    }
}
