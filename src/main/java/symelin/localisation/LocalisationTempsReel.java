/*
 * Keeps the live location of a device up to date as successive positions arrive: commune, road
 * (axe), PR and abscissa, plus the direction of travel along the PR. A single instance is built
 * lazily by getInstance from the configured layers, and init opens the commune zone layer and each
 * localisation layer in the vector database. miseAJourLocalisation must be called with each new
 * position; it recomputes only when the position has moved farther than the threshold. The
 * getters, getLibelleLocalisation and miseAJourZoneOmbre then read the stored results. The
 * direction compares the new PR with the one from the previous recomputation, so it needs at least
 * two updates on the same road.
 */
package symelin.localisation;

import android.util.Log;

import symelin.Enregistrement;
import symelin.ICouche;
import symelin.LiensCD;
import symelin.android.CartoInfo;
import symelin.donctr.CoucheSql;
import symelin.donctr.FichierDonContSql;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.ZoneSensible;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.service.zonesensible.ZoneSensibleAProximite;
import com.normetec.prismandroid.vue.util.AndroidUtils;
import com.normetec.prismandroid.vue.util.PrismUtils;

import commun.UnPoint;

import gls.localisation.pr.LocalisantPr;
import gls.outils.GLS;

import java.io.File;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

/**
 * Classe représentant l'objet d'une localisation en temps réel
 */
public class LocalisationTempsReel {
    private static final String LOGCAT_TAG = "LocalisationTempsReel";
    /**
     * Last position that triggered a recomputation; positions under the distance threshold do not
     * replace it.
     */
    private Position dernierePosition = null;
    private List<ZoneSensible> zonesOmbres;
    private ZoneSensibleAProximite zonesSensiblesProches;


    private ICouche coucheZoneCommune; // zones de toutes les communes en UTM

    private List<ICouche> couchesLocalisation; // couche polylignes des
    // troncons filaires en GPS
    private String commune;
    private String axe;
    private String pr;
    private String abscisse;
    LocalisantPr prPrecedent;
    LocalisantPr prCourant;
    /**
     * Direction along the PR: 1 means increasing, 0 decreasing, -1 unknown.
     */
    private int sensPr = -1;
    private int compteurPosition;
    protected LocalisationTempsReel(List<String> couchesLocalisationTempsReel) {
        init(couchesLocalisationTempsReel);
    }

    protected LocalisationTempsReel(String couche) {
        List<String> couchesLocalisationTempsReel = new ArrayList<String>();
        couchesLocalisationTempsReel.add(couche);
        init(couchesLocalisationTempsReel);
    }

    /**
     * Every layer, including zonecommune, is read from the same vector database file of the
     * current version, keyed by PK_UID with the single attribute id. Each CoucheSql is linked to
     * one FichierDonContSql that serves as both container and data. The text results are reset to
     * empty strings, so the getters never return null right after creation.
     */
    protected void init(List<String> couchesLocalisationTempsReel) {

        final List<String> attributs = new Vector<String>();
        attributs.add("id");

        final File fileName = MetierLocalisation.getDatabaseName(CartoInfo.VECTORIELLE,
                "_v"+PrismUtils.getCartoVectorielleVersion());
        // couche des zones de communes
        final FichierDonContSql fichierZoneSql = new FichierDonContSql(fileName, "zonecommune", PrismUtils.getEpsg(), "PK_UID",
                attributs);
        coucheZoneCommune = new CoucheSql("zonecommune");
        final LiensCD lienZone = new LiensCD(fichierZoneSql, fichierZoneSql, null);
        coucheZoneCommune.seLiens(lienZone);

        // le réseau filaire
        couchesLocalisation = new ArrayList<ICouche>();
        for (String couche : couchesLocalisationTempsReel) {
            final FichierDonContSql fichierSql1 = new FichierDonContSql(fileName, couche, PrismUtils.getEpsg(),
                    "PK_UID", attributs);
            final ICouche coucheSql1 = new CoucheSql(couche);
            final LiensCD lienCD1 = new LiensCD(fichierSql1, fichierSql1, null);
            coucheSql1.seLiens(lienCD1);
            couchesLocalisation.add(coucheSql1);
        }
        compteurPosition = 0;
        commune = "";
        pr = "";
        abscisse = "";
        axe = "";
        prPrecedent = null;
        prCourant = null;
        zonesSensiblesProches = null;
    }

    /**
     * Joins commune, axe and PR with " - ", and falls back to libelleDefaut when all three are
     * empty. Example: Lyon, D12, PR 4, abscissa 150 and an increasing direction give "Lyon - D12 -
     * 4+150 (+)". With no commune, the label starts with " - ".
     */
    public String getLibelleLocalisation(String libelleDefaut) {
        StringBuffer buffer = new StringBuffer();
        if(!MetierCommun.estVide(getCommune())) {
            buffer.append(getCommune());
        }
        if(!MetierCommun.estVide(getAxe())) {
            buffer.append(" - ").append(getAxe());
        }
        if(!MetierCommun.estVide(getInfoPr())) {
            buffer.append(" - ").append(getInfoPr()).append(" "+getSensPr());
        }
        if(buffer.length()==0) {
            buffer.append(libelleDefaut);
        }
        return buffer.toString();
    }

    public static LocalisationTempsReel getInstance() {
        // The first call fixes the layer list read from the configuration; later calls return the
        // same instance.
        if (localisaitonTempsReel == null) {
            List<String> couchesLocalisationTempsReel = ConfigurationControleurFactory.getInstance().getCoucheLocalisationTempsReel();
            localisaitonTempsReel = new LocalisationTempsReel(couchesLocalisationTempsReel);
        }
        return localisaitonTempsReel;
    }

    private static LocalisationTempsReel localisaitonTempsReel = null;
    /**
     * Default movement threshold, shared by the acceptability check and the update, and compared
     * with the result of AndroidUtils.distance2.
     */
    private static final int DISTANCE_ENTRE_POSITION = 20;

    public boolean estDistanceDernierePositionAcceptable(Position position) {
        return estDistanceDernierePositionAcceptable(position, DISTANCE_ENTRE_POSITION);
    }
    public boolean estDistanceDernierePositionAcceptable(Position position, final int distance) {
        boolean acceptable = false;
        if (position != null) {
            // && binds tighter than ||, so the position is acceptable when there is no previous
            // position, or when the new one differs and lies farther than distance. A null
            // position is never acceptable.
            if ((dernierePosition == null) || (!position.equals(dernierePosition)) && AndroidUtils.distance2(position, dernierePosition) > distance) {
                acceptable = true;
            }
        }
        return acceptable;
    }

    /**
     * Set on every non-null update, even when no recomputation follows, and reset to false for a
     * null position.
     */
    private boolean memePosition;

    public boolean estMemePosition() {
        return memePosition;
    }

    private double distanceDernierePosition;
    public double getDistanceDernierePosition() {
        return distanceDernierePosition;
    }

    public void miseAJourLocalisation(Position nouvellePosition) {
        miseAJourLocalisation(nouvellePosition, true, DISTANCE_ENTRE_POSITION);
    }
    public void miseAJourLocalisation(Position nouvellePosition, boolean rechercheCommune, final int distance) {
        long debut = GregorianCalendar.getInstance().getTimeInMillis();
        double minDistance = Double.MAX_VALUE;
        if (nouvellePosition != null) {
            // The first position gets an infinite distance, so it always triggers a computation.
            if (dernierePosition != null) {
                this.distanceDernierePosition = AndroidUtils.distance2(nouvellePosition, dernierePosition);
                memePosition = nouvellePosition.equals(dernierePosition);
            } else {
                this.distanceDernierePosition = Double.MAX_VALUE;

                memePosition = false;
            }

            Log.d(LOGCAT_TAG, "miseAJourLocalisation : " + !memePosition + " && " + (distanceDernierePosition > distance));

            // Same rule as estDistanceDernierePositionAcceptable; below the threshold, the
            // previous commune, axe, PR and direction are kept unchanged.
            if (!memePosition && distanceDernierePosition > distance) {

                Log.d(LOGCAT_TAG, "miseAJourLocalisation : " + nouvellePosition.getX() + " / " + nouvellePosition.getY());
                // The searches run on the UTM coordinates of the point, in the configured zone.
                UnPoint pos = new UnPoint(nouvellePosition.getX(), nouvellePosition.getY()).toUTM(PrismUtils.getZoneUTM());
                dernierePosition = nouvellePosition;

                int[] indiceClass = null, indiceClass2=null;
                if (rechercheCommune) {
                    indiceClass = coucheZoneCommune.getCont().getAllNumEntXY(pos,
                            100);

                    // The first zone found within 100 gives the commune from field 0; if no zone
                    // is found, the previous commune is kept.
                    if (indiceClass != null && indiceClass.length > 0) {
                        Enregistrement enregistrement = coucheZoneCommune.getDon()
                                .getEnreg(indiceClass[0]);
                        if (enregistrement != null) {
                            commune = enregistrement.getValeur(0);
                        } else {
                            commune = "";
                        }
                    }
                } else {
                    commune = "";
                }

                // Recherche du tronçon le plus proche parmi les couches de localisation
                ICouche couche=null;
                if(couchesLocalisation.size()>1) {
                    // With several layers, each is queried within 100 and only its first returned
                    // distance is compared. A strictly smaller value wins, so on a tie the earlier
                    // layer in the list is kept.
                    for(ICouche couche2:couchesLocalisation) {
                        Object[] objets=  couche2.getCont().getAllNumEntXYAndDistance(pos.x, pos.y, 100.0);
                        if(objets!=null && objets[1]!=null) {
                            Vector<Double> distanceTroncons = (Vector<Double>)objets[1];
                            if (!distanceTroncons.isEmpty() && minDistance>distanceTroncons.get(0)){
                                Vector<Integer> indiceTroncons= (Vector<Integer>)objets[0];
                                minDistance = distanceTroncons.get(0);
                                indiceClass2 = new int[1];
                                indiceClass2[0] = indiceTroncons.get(0);
                                couche = couche2;
                            }
                        }
                    }
                } else {
                    indiceClass2 = couchesLocalisation.get(0).getCont().getAllNumEntXYPlusProche(pos.x, pos.y, 100.0);
                    couche = couchesLocalisation.get(0);
                }


                if (indiceClass2 != null && indiceClass2.length > 0) {
                    Log.d(LOGCAT_TAG, "couche: "+couche.getNom()+" -- indiceClass2 : " +(indiceClass2!=null?indiceClass2.length:-1));
                    Enregistrement enregistrement = couche.getDon()
                            .getEnreg(indiceClass2[0]); // La route
                    this.axe = enregistrement.getValeur(1);
                    // When field 1 is empty and the record has more than 13 values, field 12 is
                    // used as the road name.
                    if("".equals(this.axe) && enregistrement.getValeurs().length>13) this.axe = enregistrement.getValeur(12);
                    this.pr = null;
                    this.abscisse  = null;

                    // The PR is read from field 13 only when the record has more than 14 values;
                    // otherwise it stays null and is treated as unreferenced.
                    if(enregistrement.getValeurs().length>14) this.pr = enregistrement.getValeur(13);
                    if (this.pr == null || this.pr.equals("-1") || this.pr.equals("")) { //  le tronçon n'est pas référencé
                        this.pr = "";
                        this.abscisse = "";
                    } else { // on a un pr en cours, en prenant l'abscisse curviligne du point le + proche
                        // impact, obtained from distanceDeutTroncon for this record and point, is
                        // the position along the section from which the abscissa is derived.
                        double impact = ((FichierDonContSql)couche.getDon()).distanceDeutTroncon(enregistrement.getNum(), pos.x, pos.y);

                        String valeur = enregistrement.getValeur(6);
                        if(valeur.equals("")) { // le tronçon n'a pas de segment

                            this.pr = enregistrement.getValeur(13);
                            if (this.pr.equals("-1") || this.pr.equals("")) { //  le tronçon n'est pas référencé

                            } else {
                                // Example: impact 230.7 and field 14 equal to 120 give 350.7,
                                // which intValue truncates to "350".
                                this.abscisse = ""+Double.valueOf( impact + Double.parseDouble( enregistrement.getValeur(14))).intValue();

                            }
                        } else { // tronçon avec des ruptures de segment
                            // Fields 6 and 7 are parallel ;-separated lists of segment labels and
                            // their curvilinear positions, and ligne must have at least as many
                            // entries as absCurv. Labels containing "+" are skipped, and the
                            // largest position strictly below impact wins.
                            String ligne[] = valeur.split(";");
                            String absCurv[] = enregistrement.getValeur(7).split(";");
                            double maxAC = -1;
                            String pr = null;
                            for(int i=0; i<absCurv.length; i++) {
                                if(ligne[i].contains("+")) continue;
                                double ac = Double.valueOf(absCurv[i]);
                                if(impact>ac && ac>maxAC) {
                                    maxAC = ac;
                                    pr = ligne[i];
                                }
                            }
                            if(pr==null) {
                                // No segment starts before the point, so the section's own PR and
                                // abscissa from fields 13 and 14 are used, as for an unsegmented
                                // section.
                                this.pr = enregistrement.getValeur(13);
                                this.abscisse = ""+Double.valueOf( impact +  Double.parseDouble( enregistrement.getValeur(14))).intValue();
                            } else {
                                // Example: labels "PR3;PR4(01);PR5", positions "0;400;900" and
                                // impact 650 select PR4(01) at 400. Removing the two-digit
                                // parenthesised group gives PR "PR4", and the abscissa is "250".
                                this.pr = pr.replaceAll("[(][0-9][0-9][)]","");
                                this.abscisse = ""+Double.valueOf( impact - maxAC).intValue();
                            }
                        }
                    }
                } else { // aucun tronçon à proximité
                    axe = "";
                    pr = "";
                    abscisse = "";
                }

                // The previous PR is the one from the last recomputation, not from the last call.
                prPrecedent = prCourant;
                prCourant = new LocalisantPr(pr, abscisse);
                prCourant.setRoute(axe);

                // The direction is unknown on the first update, when there is no road, or after a
                // change of road; otherwise LocalisantPr.estApres decides between increasing and
                // decreasing.
                if (prPrecedent == null || GLS.estVide(prCourant.getRoute()) || !GLS.egal(prPrecedent.getRoute(),prCourant.getRoute())) {
                    sensPr = -1;
                } else {
                    if (prCourant.estApres(prPrecedent)) {
                        sensPr = 1;
                    } else {
                        sensPr = 0;
                    }
                }

                long fin = GregorianCalendar.getInstance().getTimeInMillis();
                Log.d(LOGCAT_TAG,"miseAJourLocalisation exec time: "+(fin-debut));
            }
        } else {
            // A null position leaves all localisation results untouched and only resets the
            // movement indicators.
            this.distanceDernierePosition = Double.MAX_VALUE;
            memePosition = false;
        }
    }

    public String getSensPr() {
        switch (sensPr) {
        case 1:
            return "(+)";
        case 0:
            return "(-)";
        default:
            return "(?)";
        }
    }

    public  int getCodeSensPr() {
        return sensPr;
    }

    public String getCommune() {
        return commune;
    }

    public String getAxe() {
        return axe;
    }

    public String getInfoPr() {
        String infoPr = "";
        if (!GLS.estVide(pr)) {
            // No "+" is inserted before a negative abscissa: PR 4 with abscissa 150 gives "4+150",
            // and with "-20" it gives "4-20".
            infoPr = pr + (abscisse==null || abscisse.startsWith("-")?"":"+") + abscisse + "";
        }
        return infoPr;
    }
    public LocalisantPr getPrCourant() {
        return prCourant;
    }
    public LocalisantPr getPrPrecedent() {
        return prPrecedent;
    }
    public ZoneSensibleAProximite miseAJourZoneOmbre(Position position) {
        // Uses section 0.
        return miseAJourZoneOmbre(position, 0);
    }
    public ZoneSensibleAProximite miseAJourZoneOmbre(Position position, int troncon) {
        Log.d(LOGCAT_TAG,"miseAJourZoneOmbre -- sensPR:" + sensPr);
        // Shadow zones are looked up only once a direction is known; otherwise the stored result
        // is cleared and null is returned.
        if(sensPr!=-1) {
            zonesSensiblesProches = PrismUtils.getZonesOmbreProche(
                    position, prCourant, sensPr, troncon);
        } else {
            zonesSensiblesProches = null;
        }
        return zonesSensiblesProches;
    }
    public Position getDernierePosition() {
        return dernierePosition;
    }
}
