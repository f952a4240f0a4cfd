/*
 * Holds one row of centre name, patrol count and event count, and exposes the event count as text.
 */
package com.normetec.prismbirtbean;

public class PatrouilleSemaineCentreBean {


    private String nomCentre;
    private int patrouille;
    private int nbEvts;

    public PatrouilleSemaineCentreBean(String nomCentre,
                                       int patrouille,
                                       int nbEvts) {
        super();
        this.nomCentre = nomCentre;
        this.patrouille = patrouille;
        this.nbEvts = nbEvts;
    }


    public String getNomCentre() {
        return nomCentre;
    }

    public void setNomCentre(String nomCentre) {
        this.nomCentre = nomCentre;
    }

    public int getPatrouille() {
        return patrouille;
    }

    public void setPatrouille(int patrouille) {
        this.patrouille = patrouille;
    }

    /**
     * A positive count is returned as its digits, and zero or a negative count as "non". For
     * example, 3 gives "3" and 0 gives "non". toString still prints the raw int.
     */
    public String getNbEvts() {
        if (nbEvts > 0) {
            return nbEvts + "";
        }
        return "non";

    }

    public void setNbEvts(int nbEvts) {
        this.nbEvts = nbEvts;
    }

    @Override
    public String toString() {
        return "nomCentre : " + nomCentre + " , patrouille : " + patrouille +
                " , nbEvts : " + nbEvts;
    }

}
