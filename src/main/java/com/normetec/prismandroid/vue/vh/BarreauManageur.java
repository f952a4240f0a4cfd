/*
 * Keeps a local SQLite copy of barreaux (a row each, with status and weather fields, point rows
 * split into numbered buffers, and one bounding box per buffer) and matches GPS positions against
 * them. sauvegarderBarreauVH merges incoming lists, replacing only rows whose stored date_maj is
 * older. miseAJour takes each new position, narrows candidates with the bounding boxes, and tests
 * each buffer as a polygon with pointInPolygon2 and, for one-way barreaux, verificationDirection.
 * It writes a new status only when two calls in a row match the same single barreau. The instance
 * shares the database handle, the per-session status map, the last matched id and the
 * recent-position queue across these calls; loadDB and closeDB reopen and close the handle.
 */
package com.normetec.prismandroid.vue.vh;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.service.barreau.IBarreauManager;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.service.synchro.SynchroControleurFactory;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismcentral.beans.BarreauVH;

import gls.outils.GLS;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Vector;

public class BarreauManageur implements IBarreauManager {
    private static final String LOG_CAT = "BarreauManageur";

    /**
     * Opened by the constructor and reopened by loadDB; every query in this class goes through it,
     * so calls made after closeDB and before loadDB work on a closed handle.
     */
    private SQLiteDatabase bd;

    private Context context;

    /**
     * Set to true at the end of sauvegarderBarreauVH and never set back to false here; aBarreau
     * returns it, and aBarreauEnBase falls back to it when its count query throws.
     */
    private boolean loadingFinished = false;

    private static final double DEGRES_PAR_METRES = 8.983156581409856e-06;

    /**
     * Last status accepted by miseAJour for each barreau id during this session, "NR" included;
     * estMiseAJourCCHValidee reads it to decide whether a new status counts, and
     * resetPassageBarreaux empties it.
     */
    private Map<Integer, String> mapMajBarreaux = new HashMap<>();

    /**
     * Id matched by the previous miseAJour call, or -1 when nothing or more than one barreau
     * matched; a status is written only when the current match equals this value.
     */
    int idDernierBarreauTrouve = -1;
    /**
     * Recent positions fed by miseAJour through ajouterPositionHistoriques; the current position
     * is already in it when verificationDirection reads it.
     */
    Queue<Position> dernieresPositions = new LinkedList<>();

    /**
     * Opens the writable database and calls addNewColumns on it, the same steps loadDB repeats
     * later.
     */
    public BarreauManageur(Context context) {
        super();

        this.context = context;

        PrismBarreauOpenHelper prismBarreauOpenHelper = new PrismBarreauOpenHelper(this.context);
        this.bd = prismBarreauOpenHelper.getWritableDatabase();

        prismBarreauOpenHelper.addNewColumns(this.bd);
    }

    @Override
    public void resetBD() {
        // Only the database is reset; mapMajBarreaux, idDernierBarreauTrouve and
        // dernieresPositions keep their values.
        PrismBarreauOpenHelper.reset(this.bd);
    }

    /**
     * Empties the session memory of statuses, so the next accepted match of any barreau is treated
     * as a first passage: estMiseAJourCCHValidee returns true for an id missing from the map.
     */
    @Override
    public void resetPassageBarreaux() {
        if (mapMajBarreaux == null) {
            mapMajBarreaux = new HashMap<>();
        } else {
            this.mapMajBarreaux.clear();
        }
    }

    @Override
    public synchronized void sauvegarderBarreauVH(List<BarreauVH> listeBarreauVH, boolean resynchro, boolean syncCH) {
        // The singleton receives the whole list, including barreaux that are not newer and are
        // skipped below.
        BarreauSingleton.setBarreaux(listeBarreauVH);
        for (BarreauVH barreauVH : listeBarreauVH) {

            Log.d("BarreauManager", "[sauvegarderBarreauVH]: " + barreauVH.getTronconID());

            if (verificationMiseAJourBarreau(barreauVH)) {
                try {
                    // Removes any stored row with the same id first; the exception is ignored so
                    // that a failed delete still lets the insert run.
                    supprimerBarreauVH(barreauVH, resynchro);
                } catch (Exception ignored) {

                }
                try {
                    insererBarreauVH(barreauVH, resynchro);

                    // Forwarding happens only after the insert succeeded, because an insert
                    // exception jumps straight to the catch.
                    if(!syncCH){
                        SynchroControleurFactory.getInstance().recevoirBarreauVH(barreauVH);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Set even when some barreaux failed or when the list was empty, so aBarreau reports true
        // after any completed call.
        loadingFinished = true;
    }

    /**
     * Vérifie si un barreauVH doit être mis à jour
     *
     * @param barreauVH le barreauVH à tester
     * @return true si la version actuellement disponible est plus ancienne que celle présente dans barreauVH
     */
    private boolean verificationMiseAJourBarreau(BarreauVH barreauVH) {
        String[] selectionArgs = {barreauVH.getId()};

        Cursor cursor = this.bd.rawQuery("SELECT date_maj FROM barreau WHERE _id = ?", selectionArgs);
        try {
            if (cursor.moveToFirst()) {
                Date date = new Date(cursor.getLong(0));
                // date_maj is stored as epoch milliseconds. An incoming barreau without a date is
                // stored, and gets the current time on insertion.
                return barreauVH.getMajDate() == null || date.before(barreauVH.getMajDate());
            }
        } finally {
            cursor.close();
        }
        // No stored row means the barreau is new and must be inserted. Example: a stored date_maj
        // of 1000 and an incoming 2000 gives before() true, so the barreau is replaced; equal
        // dates give false, and it is skipped.
        return true;
    }

    /**
     * Writes one barreau row. Unless resynchro is set, it then writes, for each geometry buffer,
     * one row per point plus one bounds row. Precondition: Xs and Ys have entries at the same
     * indexes, and the arrays at one index have equal length, since ys[i] is read for every index
     * of xs.
     */
    private void insererBarreauVH(BarreauVH barreauVH, boolean resynchro) {

        PrismLogs.log("insertion d'un barreau VH");

        ContentValues cv = new ContentValues();
        cv.put("_id ", barreauVH.getId());
        cv.put("id_groupe", barreauVH.getIdParent());
        cv.put("code", barreauVH.getCode() != null ? barreauVH.getCode() : "");
        cv.put("libelle", barreauVH.getLibelle());
        // A barreau without a date gets the current time and status "NR". These are set on the
        // passed object itself, so the caller and the sync controller see them too.
        if (barreauVH.getMajDate() == null) {
            barreauVH.setMajDate(GregorianCalendar.getInstance().getTime());
            barreauVH.setStatus("NR");
        }
        cv.put("date_maj", barreauVH.getMajDate().getTime());
        cv.put("centre", barreauVH.getCentre());
        cv.put("axe", barreauVH.getAxe());
        cv.put("croisement_1", barreauVH.getCroisement1());
        cv.put("croisement_2", barreauVH.getCroisement2());
        cv.put("troncon_id", barreauVH.getTronconID());

        // In simple mode only the status goes into cch. In advanced mode cch and cch2 come from
        // their own fields, with "NR" as the default, together with the weather, road and comment
        // fields.
        if (!ConfigurationControleurFactory.getInstance().isSaisieVHAvance()) {
            cv.put("cch", barreauVH.getStatus() != null ? barreauVH.getStatus() : "NR");
        } else {
            cv.put("cch", barreauVH.getCch() != null ? barreauVH.getCch() : "NR");
            cv.put("cch2", barreauVH.getCch2() != null ? barreauVH.getCch2() : "NR");
            cv.put("meteo", barreauVH.getMeteo());
            cv.put("temperature", barreauVH.getTemperature());
            cv.put("vent", barreauVH.getVent());
            cv.put("etat_chaussee", barreauVH.getEtatChaussee());
            cv.put("equipements", barreauVH.getEquipements());
            cv.put("traitement", barreauVH.getTraitement());
            cv.put("commentaire_interne", barreauVH.getCommentaireInterne());
            cv.put("commentaire_tipi", barreauVH.getCommentaire());
        }

        // Endpoints are the first and last entries of X and Y. Any exception while reading them,
        // such as null or empty arrays, stores 0 for all four.
        try {
            cv.put("xdeb", barreauVH.getX()[0]);
            cv.put("ydeb", barreauVH.getY()[0]);
            cv.put("xfin", barreauVH.getX()[barreauVH.getX().length - 1]);
            cv.put("yfin", barreauVH.getY()[barreauVH.getY().length - 1]);
        } catch (Exception ex) {
            cv.put("xdeb", 0d);
            cv.put("ydeb", 0d);
            cv.put("xfin", 0d);
            cv.put("yfin", 0d);
        }

        cv.put("sens", barreauVH.getSens());
        cv.put("delegation", barreauVH.getDelegation());
        // A failing insert ends the method here, before any point or bounds row is written for
        // this barreau.
        long idBarreau = this.bd.insertOrThrow("barreau", null, cv);
        if (idBarreau == -1) {
            PrismLogs.log("ERREUR GRAVE - L'insertion du barreau a échoué !");
            throw new RuntimeException("L'insertion du barreau a échoué !");
        }

        // Geometry is skipped on resynchro, when existing point rows are kept, and when the
        // barreau carries no buffers.
        if (!resynchro && barreauVH.getXs() != null) {
            for (int idBuff = 0; idBuff < barreauVH.getXs().size(); idBuff++) {
                double[] xs = (double[]) barreauVH.getXs().get(idBuff);
                double[] ys = (double[]) barreauVH.getYs().get(idBuff);

                // Extremes start at the opposite ends of the double range so that the first point
                // sets all four.
                double minx = Double.MAX_VALUE;
                double miny = Double.MAX_VALUE;
                double maxx = -Double.MAX_VALUE;
                double maxy = -Double.MAX_VALUE;

                // A null or empty buffer still reaches the bounds insert below with these starting
                // extremes. Its box has minx at Double.MAX_VALUE, so the strict minx < x test in
                // miseAJour never selects it.
                if (xs != null && ys != null && xs.length > 0) {
                    int nbPoints = xs.length;

                    for (int i = 0; i < nbPoints; i++) {
                        ContentValues cvTable2 = new ContentValues();

                        cvTable2.put("id_barreau", barreauVH.getId());
                        cvTable2.put("x", xs[i]);
                        cvTable2.put("y", ys[i]);
                        // indice keeps the point order within a buffer; every reader sorts by
                        // id_buffer then indice to rebuild each polygon.
                        cvTable2.put("indice", i);
                        cvTable2.put("id_buffer", idBuff);

                        if (xs[i] < minx) {
                            minx = xs[i];
                        }
                        if (ys[i] < miny) {
                            miny = ys[i];
                        }
                        if (xs[i] > maxx) {
                            maxx = xs[i];
                        }
                        if (ys[i] > maxy) {
                            maxy = ys[i];
                        }

                        this.bd.insertOrThrow("localisation_barreau", null, cvTable2);
                    }
                }

                // One bounds row is written per buffer. A barreau with three buffers therefore has
                // three bounds rows, and a single bounds query can return its id several times.
                ContentValues cvTable2 = new ContentValues();

                cvTable2.put("id_barreau", barreauVH.getId());
                cvTable2.put("minx", minx);
                cvTable2.put("miny", miny);
                cvTable2.put("maxx", maxx);
                cvTable2.put("maxy", maxy);

                this.bd.insertOrThrow("bounds_localisation_barreau", null, cvTable2);
            }
        }
    }

    /**
     * Replaces X and Y with every stored point of the barreau, all buffers joined in buffer then
     * indice order and narrowed to float. The arrays are sized from the row count, so a barreau
     * without points ends up with zero-length arrays. The inner loop stops when the buffer id
     * changes, and the outer loop resumes on that row until the cursor passes the last one, so
     * every row is copied exactly once.
     */
    public void updateLocalisationBarreauVH(BarreauVH barreauVH) {

        String[] selectionArgs = {barreauVH.getId()};
        Cursor cQuery = this.bd.rawQuery("SELECT x,y,id_buffer FROM localisation_barreau WHERE id_barreau = ? order by id_buffer, indice", selectionArgs);

        int nbpoints = cQuery.getCount();

        float[] tmpX = new float[nbpoints];
        float[] tmpY = new float[nbpoints];

        int i = 0;
        if (cQuery.moveToFirst()) {
            do {
                int idBuffer = cQuery.getInt(2);
                do {
                    tmpX[i] = (float) cQuery.getDouble(0);
                    tmpY[i] = (float) cQuery.getDouble(1);
                    i++;
                } while (cQuery.moveToNext() && cQuery.getInt(2) == idBuffer);
            } while (!cQuery.isAfterLast());
        }
        cQuery.close();

        barreauVH.setX(tmpX);
        barreauVH.setY(tmpY);
    }

    @Override
    public void updateBarreauVH(BarreauVH barreauVH) {
        ContentValues cv = new ContentValues();


        cv.put("date_maj", barreauVH.getMajDate().getTime());

        if (!ConfigurationControleurFactory.getInstance().isSaisieVHAvance()) {
            cv.put("cch", barreauVH.getStatus() != null ? barreauVH.getStatus() : "NR");
        } else {
            cv.put("cch", barreauVH.getCch() != null ? barreauVH.getCch() : "NR");
            cv.put("cch2", barreauVH.getCch2() != null ? barreauVH.getCch2() : "NR");
            cv.put("meteo", barreauVH.getMeteo());
            cv.put("temperature", barreauVH.getTemperature());
            cv.put("vent", barreauVH.getVent());
            cv.put("etat_chaussee", barreauVH.getEtatChaussee());
            cv.put("equipements", barreauVH.getEquipements());
            cv.put("traitement", barreauVH.getTraitement());
            cv.put("commentaire_interne", barreauVH.getCommentaireInterne());
            cv.put("commentaire_tipi", barreauVH.getCommentaire());
        }

        String[] args = {barreauVH.getId()};
        long id = this.bd.update("barreau", cv, "_id = ?", args);
        if (id == -1) {
            PrismLogs.log("ERREUR GRAVE - L'insertion du barreau a échoué !");
            throw new RuntimeException("L'insertion du barreau a échoué !");
        }

        // getUtilisateur must not be null; otherwise the exception leaves the method after the
        // database row has already been updated and before forwarding.
        String login = IdentificationControleurFactory.getInstance().getUtilisateur().getNom();
        barreauVH.setIdPatrouilleur(login);

        // Any failure while reading the main courante id stores null instead, so forwarding still
        // happens.
        try {
            String idMCIG = IdentificationControleurFactory.getInstance().getMainCourrante().getId();
            barreauVH.setMcig(idMCIG);
        } catch (Exception ignored) {
            barreauVH.setMcig(null);
        }

        SynchroControleurFactory.getInstance().recevoirBarreauVH(barreauVH);
    }

    private byte[] serialiser(Object uneQuelconque) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
            ObjectOutput out = new ObjectOutputStream(baos);
            out.writeObject(uneQuelconque);
            out.close();

            // Get the bytes of the serialized object
            byte[] buf = baos.toByteArray();

            return buf;
        } catch (Exception e) {
            Log.e(LOG_CAT, "Impossible de serialiser cet objet", e);
        }
        return null;
    }

    private Object deserialiser(byte[] contenu) {
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(contenu);
            ObjectInputStream ois = new ObjectInputStream(bais);
            Object deserialized = ois.readObject();
            return deserialized;
        } catch (Exception e) {
            Log.e(LOG_CAT, "Impossible de deserialiser cet objet", e);
        }
        return null;
    }

    @Override
    public void supprimerBarreauVHNonLocalises() {

        int nb = this.bd.delete("barreau", "_id not in (select id_barreau from localisation_barreau)", null);

        Log.d(LOG_CAT, "BarreauVHs non localisés supprimés ! " + nb + " BarreauVHs supprimés");
    }

    @Override
    public boolean supprimerBarreauVH(BarreauVH barreauVH, boolean resynchro) {

        Cursor cQuery = this.bd.rawQuery("SELECT _id FROM barreau WHERE _id=? ", new String[]{barreauVH.getId()});
        int i = 0;
        if (cQuery.moveToFirst()) {
            if (!resynchro) {
                this.bd.delete("bounds_localisation_barreau", "id_barreau=?", new String[]{Long.toString(cQuery.getLong(0))});
                this.bd.delete("localisation_barreau", "id_barreau=?", new String[]{Long.toString(cQuery.getLong(0))});
            }
            i = this.bd.delete("barreau", "_id=?", new String[]{Long.toString(cQuery.getLong(0))});

            Log.d(LOG_CAT, "barreau id=" + cQuery.getLong(0) + " supprimé ! " + i + " ligne(s) supprimée(s)");
            cQuery.close();
            return true;
        } else {
            cQuery.close();
        }

        return false;
    }


    @Override
    public List<BarreauVH> getBarreauxVH() {
        long d = System.currentTimeMillis();

        String[] selectionArgs = {};
        Cursor cQuery = this.bd.rawQuery("SELECT * FROM barreau ORDER BY centre, id_groupe", selectionArgs);
        List<BarreauVH> listeBarreaux = new ArrayList<>(cQuery.getCount());

        if (cQuery.moveToFirst()) {
            do {
                listeBarreaux.add(generateBarreau(cQuery));
            } while (cQuery.moveToNext());
        }
        cQuery.close();

        Log.d(LOG_CAT, "Chargement des " + listeBarreaux.size() + " barreaux par date terminé en " + (System.currentTimeMillis() - d) + "ms");
        return listeBarreaux;
    }

    @Override
    public List<BarreauVH> getBarreauxVHOrdered() {
        long d = System.currentTimeMillis();

        String[] selectionArgs = {};
        Cursor cQuery = this.bd.rawQuery("SELECT * FROM barreau ORDER BY centre, id_groupe, _id", selectionArgs);
        List<BarreauVH> listeBarreaux = new ArrayList<>(cQuery.getCount());

        if (cQuery.moveToFirst()) {
            do {
                listeBarreaux.add(generateBarreau(cQuery));
            } while (cQuery.moveToNext());
        }
        cQuery.close();

        Log.d(LOG_CAT, "Chargement des " + listeBarreaux.size() + " barreaux par date terminé en " + (System.currentTimeMillis() - d) + "ms");
        return listeBarreaux;
    }

    /**
     * Maps a row of SELECT * from barreau by column position, so it relies on that table's column
     * order. Column 7 (cch) goes into status whichever mode wrote it. Columns 20 to 23 become
     * two-point X and Y arrays holding only the stored start and end points. verificationDirection
     * relies on this when it reads index 0 and the last index.
     */
    private BarreauVH generateBarreau(Cursor cQuery) {
        BarreauVH barreauVH = new BarreauVH();
        barreauVH.setId(cQuery.getString(0));
        barreauVH.setIdGroupe(cQuery.getString(1));
        barreauVH.setCode(cQuery.getString(2));
        barreauVH.setAxe(cQuery.getString(3));
        barreauVH.setCentre(cQuery.getString(4));
        barreauVH.setLibelle(cQuery.getString(5));
        // date_maj is stored as epoch milliseconds, as written by insererBarreauVH and
        // updateBarreauVH.
        barreauVH.setMajDate(new Date(cQuery.getLong(6)));
        barreauVH.setStatus(cQuery.getString(7));
        barreauVH.setCroisement1(cQuery.getString(8));
        barreauVH.setCroisement2(cQuery.getString(9));
        barreauVH.setTronconID(cQuery.getString(10));

        barreauVH.setCch2(cQuery.getString(11));
        barreauVH.setMeteo(cQuery.getString(12));
        barreauVH.setTemperature(cQuery.getString(13));
        barreauVH.setVent(cQuery.getString(14));
        barreauVH.setEtatChaussee(cQuery.getString(15));
        barreauVH.setEquipements(cQuery.getString(16));
        barreauVH.setTraitement(cQuery.getString(17));
        barreauVH.setCommentaireInterne(cQuery.getString(18));
        barreauVH.setCommentaire(cQuery.getString(19));

        float[] tmpX = new float[2];
        float[] tmpY = new float[2];
        tmpX[0] = cQuery.getFloat(20);
        tmpY[0] = cQuery.getFloat(21);
        tmpX[1] = cQuery.getFloat(22);
        tmpY[1] = cQuery.getFloat(23);
        barreauVH.setX(tmpX);
        barreauVH.setY(tmpY);

        barreauVH.setSens(cQuery.getString(24));

        // If reading column 25 fails, delegation is left unset and the barreau is still returned.
        try {
            barreauVH.setDelegation(cQuery.getString(25));
        } catch (Exception e) {
            Log.d("", "No more column 25");
        }
        return barreauVH;
    }

    /**
     * @param barreauId identifiant du barreaux
     * @return le barreaux cherché
     */
    public BarreauVH getBarreauVH(int barreauId) {

        long d = System.currentTimeMillis();

        Cursor cQuery = this.bd.rawQuery("SELECT * FROM barreau WHERE _id  = ?", new String[]{String.valueOf(barreauId)});

        BarreauVH barreauVH = null;
        if (cQuery.moveToFirst()) {
            do {
                barreauVH = generateBarreau(cQuery);
            } while (cQuery.moveToNext());
        }

        cQuery.close();

        Log.d(LOG_CAT, "[getBarreauVH]Chargement du barreaux " + barreauId + " en " + (System.currentTimeMillis() - d) + "ms");

        return barreauVH;
    }

    @Override
    public BarreauVH miseAJour(Position pos, String cch, boolean forcer) {
        // The current position is queued before matching, so the direction check counts it among
        // the history.
        ajouterPositionHistoriques(dernieresPositions, pos, 5);

        // x is bound twice and y twice, for minx < x < maxx and miny < y < maxy; the comparisons
        // are strict, so a point exactly on a box edge is not selected.
        String[] selectionArgs = {
                Double.toString(pos.getX()), Double.toString(pos.getX()), Double.toString(pos.getY()), Double.toString(pos.getY())
        };

        Cursor cursorBarreau = this.bd.rawQuery("SELECT id_barreau FROM bounds_localisation_barreau WHERE minx < ? and ? < maxx and miny < ? and ? < maxy", selectionArgs);
        if (cursorBarreau.moveToFirst()) {
            int idBarreauCandidat = -1;
            do {
                int idBarreau = cursorBarreau.getInt(0);

                String[] selectionArgs2 = {String.valueOf(idBarreau)};
                Cursor cQuery = this.bd.rawQuery("SELECT x,y,id_buffer FROM localisation_barreau WHERE id_barreau = ? order by id_buffer, indice", selectionArgs2);

                // Each buffer forms its own polygon; listGeom is rebuilt for every buffer, so only
                // the buffer just read is tested.
                ArrayList<double[]> listGeom = new ArrayList<>();
                if (cQuery.moveToFirst()) {
                    do {
                        int idBuffer = cQuery.getInt(2);
                        listGeom = new ArrayList<>();
                        do {
                            double[] point = new double[2];
                            point[0] = cQuery.getDouble(0);
                            point[1] = cQuery.getDouble(1);

                            listGeom.add(point);

                        } while (cQuery.moveToNext() && cQuery.getInt(2) == idBuffer);

                        BarreauVH barreauVH = getBarreauVH(idBarreau);

                        // The point must lie inside this buffer's polygon. Unless debug is on, it
                        // must also pass the direction check; that check is skipped when the
                        // polygon test fails.
                        if (pointInPolygon2(pos, listGeom) && (ConfigurationControleurFactory.getInstance().getDebug() || verificationDirection(this.dernieresPositions, pos, listGeom, barreauVH))) {

                            // The same barreau matching through several buffers or several bounds
                            // rows keeps the candidate. A second, different barreau makes the
                            // position ambiguous, so the match history is reset and nothing is
                            // updated.
                            if (idBarreauCandidat == -1 || idBarreauCandidat == idBarreau) {
                                idBarreauCandidat = idBarreau;
                            } else {
                                cQuery.close();
                                cursorBarreau.close();

                                idDernierBarreauTrouve = -1;

                                return null;
                            }
                        }

                    } while (!cQuery.isAfterLast());
                }
                cQuery.close();
            } while (cursorBarreau.moveToNext());

            // Nothing matched, or a different barreau than last time matched: the candidate is
            // only remembered (or -1 stored), and the write waits for the next call.
            if (idBarreauCandidat == -1 || idBarreauCandidat != idDernierBarreauTrouve) {
                idDernierBarreauTrouve = idBarreauCandidat;
            } else {
                Log.d(LOG_CAT, "[miseAJour]Barreau à mettre à jour:" + idDernierBarreauTrouve);

                BarreauVH barreauVH = getBarreauVH(idBarreauCandidat);
                if (barreauVH != null) {
                    // Decides from the session map whether cch counts as a change for this
                    // barreau, with the max-level rule taken from PrismUtils.
                    boolean miseAJourCCH = estMiseAJourCCHValidee(idBarreauCandidat, cch, forcer, PrismUtils.isBarreauxVHTestCCHMax());
                    Log.d(LOG_CAT, "[miseAJour]miseAJourCCH->" + (mapMajBarreaux.containsKey(idBarreauCandidat) ? mapMajBarreaux.get(idBarreauCandidat) : "NULL") + "/" + idBarreauCandidat + "/" + cch + "/" + forcer + "/" + PrismUtils.isBarreauxVHTestCCHMax() + " -- " + barreauVH.getStatus());

                    Log.d(LOG_CAT, "[miseAJour]miseAJourCCH:" + miseAJourCCH);
                    boolean forceMajDate = PrismUtils.isBarreauxVHForceMiseAJourDate();
                    Log.d(LOG_CAT, "[miseAJour]forceMajDate:" + forceMajDate);

                    // When neither the status rule nor the forced-date option applies, execution
                    // falls through to return null and idDernierBarreauTrouve keeps the id, so
                    // later calls retry.
                    if (miseAJourCCH || forceMajDate) {

                        // A real status is remembered and applied only when accepted; the date is
                        // refreshed in both cases. X and Y are replaced by the single current
                        // position before updateBarreauVH forwards the barreau.
                        if (!GLS.egal(cch, "NR")) {
                            if (miseAJourCCH) {
                                Log.d(LOG_CAT, "[miseAJour]miseAJourCCH:" + idBarreauCandidat + " -> " + cch);
                                this.mapMajBarreaux.put(idBarreauCandidat, cch);

                                barreauVH.setStatus(cch);
                            }
                            barreauVH.setMajDate(GregorianCalendar.getInstance().getTime());
                            Log.d(LOG_CAT, "[miseAJour]barreau.setMajDate:" + barreauVH.getMajDate());

                            float[] newX = new float[1];
                            float[] newY = new float[1];
                            newX[0] = pos.getX();
                            newY[0] = pos.getY();

                            barreauVH.setX(newX);
                            barreauVH.setY(newY);

                            updateBarreauVH(barreauVH);
                            Log.d(LOG_CAT, "[miseAJour]updateBarreauVH:" + barreauVH.getStatus() + " ok");

                            barreauVH.setMisAJour(miseAJourCCH);
                        } else {
                            // An "NR" status is remembered in the map but nothing is written; the
                            // returned barreau carries misAJour false.
                            this.mapMajBarreaux.put(idBarreauCandidat, cch);
                            barreauVH.setMisAJour(false);
                        }

                        cursorBarreau.close();
                        return barreauVH;
                    }
                }
            }
        } else {
            // No bounding box contains the position, so the next match starts a new sequence.
            idDernierBarreauTrouve = -1;
        }

        cursorBarreau.close();
        return null;
    }

    private boolean estCChValide(String cch) {
        return cch != null && (cch.equals("NR") || cch.equals("C1") || cch.equals("C2") || cch.equals("C3") || cch.equals("C4"));
    }

    /**
     * Compares the enum force of the two names; Enum.valueOf throws for a name outside the enum
     * and for null.
     */
    private boolean estCCHSuperieure(String cchAncienne, String cchNouvelle) {
        return getCCHForce(cchNouvelle) > getCCHForce(cchAncienne);
    }

    private int getCCHForce(String cch) {
        return ConstantesPrismCommun.EnumVHTypeCCH.valueOf(cch).getForce();
    }

    /**
     * Returns true for a barreau not yet in the session map. Otherwise: when forced, any
     * difference from the remembered value; when the remembered value is "NR", any difference;
     * when the new value is "NR", true; with testCCHMax, only when the new value has a higher
     * force; without it, any difference. Example with testCCHMax: remembered C2, new C3 gives true
     * only if the enum gives C3 more force than C2.
     */
    private boolean estMiseAJourCCHValidee(int idBarreau, String cch, boolean miseajourForce, boolean testCCHMax) {
        if (mapMajBarreaux.containsKey(idBarreau)) {
            String cchMemorisee = mapMajBarreaux.get(idBarreau);

            if (miseajourForce) {
                return !GLS.egal(cchMemorisee, cch);
            } else {
                if (GLS.egal(cchMemorisee, "NR")) {
                    return !GLS.egal(cchMemorisee, cch);
                } else if (GLS.egal(cch, "NR")) {
                    return true;
                } else {
                    if (testCCHMax) {
                        if (estCCHSuperieure(cchMemorisee, cch)) {
                            return true;
                        }
                    } else {
                        return !GLS.egal(cchMemorisee, cch);
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Only one-way barreaux are checked; others, and a null barreau, pass. start and end come from
     * the two stored endpoints. Of the positions in history that fall inside the polygon, at least
     * 5 are required, the current one included. In addition, either more than 3 of them must move
     * away from start while staying closer to it than the current position, or more than 3 must
     * move toward end while staying farther from it. Example: in-polygon distances to start of 10,
     * 20, 30, 40, then 50 for the current position, give 4 such steps and 5 positions in the
     * polygon, so the check passes.
     */
    private boolean verificationDirection(Collection<Position> lastPos, Position currentPos, ArrayList<double[]> polygon, BarreauVH barreauVH) {
        if (barreauVH != null && barreauVH.estSensUnique()) {
            Position start = new Position();
            start.setX(barreauVH.getX()[0]);
            start.setY(barreauVH.getY()[0]);

            Position end = new Position();
            end.setX(barreauVH.getX()[barreauVH.getX().length - 1]);
            end.setY(barreauVH.getY()[barreauVH.getY().length - 1]);

            double distanceCurrentStart = calculDistance(currentPos.getX(), currentPos.getY(), start.getX(), start.getY());
            double distanceCurrentEnd = calculDistance(currentPos.getX(), currentPos.getY(), end.getX(), end.getY());

            int nbPointsInPolygon = 0;
            int rapprochementStart = 0;
            int rapprochementEnd = 0;
            double distanceLastStart = -1;
            double distanceLastEnd = -1;

            for (Position tempPos : lastPos) {
                if (pointInPolygon2(tempPos, polygon)) {
                    nbPointsInPolygon++;
                    double distanceTempStart = calculDistance(tempPos.getX(), tempPos.getY(), start.getX(), start.getY());
                    double distanceTempEnd = calculDistance(tempPos.getX(), tempPos.getY(), end.getX(), end.getY());

                    // The current position is also in lastPos, but the strict comparison with its
                    // own distance means it never counts as a step.
                    if ((distanceLastStart == -1 || distanceLastStart < distanceTempStart) && distanceTempStart < distanceCurrentStart) {
                        rapprochementStart++;
                    }

                    if ((distanceLastEnd == -1 || distanceLastEnd > distanceTempEnd) && distanceTempEnd > distanceCurrentEnd) {
                        rapprochementEnd++;
                    }

                    distanceLastEnd = distanceTempEnd;
                    distanceLastStart = distanceTempStart;
                }
            }

            if (nbPointsInPolygon < 5 || (rapprochementStart <= 3 && rapprochementEnd <= 3)) {
                return false;
            }

        }
        return true;
    }

    /**
     * Haversine distance between two points given in degrees, with x as longitude and y as
     * latitude, scaled by rayonTerre to give metres. Example: 1 degree of latitude at equal
     * longitude gives c of about 0.017453 radians, or about 110,933 m.
     */
    private double calculDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        double dlon;
        double dlat;

        double rayonTerre = 6356000;

        double lat1 = (Math.PI * latitude1) / 180.0;
        double lat2 = (Math.PI * latitude2) / 180.0;

        dlon = (Math.PI * longitude2) / 180.0 - (Math.PI * longitude1) / 180.0;
        dlat = lat2 - lat1;

        double val = Math.sin(dlat / 2.0) * Math.sin(dlat / 2.0)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dlon / 2.0)
                * Math.sin(dlon / 2.0);

        double c = 2.0 * Math.atan2(Math.sqrt(val), Math.sqrt(1 - val));

        return rayonTerre * c; // en mètres
    }


    /**
     * Trims before adding, so the queue holds at most nbMaxHistoriques + 1 entries after the call.
     * With 5, a queue of 6 loses one entry and gains the new position, staying at 6.
     */
    private void ajouterPositionHistoriques(Queue<Position> queuePosition, Position position, int nbMaxHistoriques) {
        Log.d(LOG_CAT, "[ajouterPositionHistoriques]Size: " + queuePosition.size());
        while (queuePosition.size() > nbMaxHistoriques) {
            queuePosition.remove();
        }
        queuePosition.add(position);
    }

    /**
     * @param p
     * @param polygon
     * @return s'il est dans le polygone
     */
    private boolean pointInPolygon(Position p, ArrayList polygon) {
        double test_x;
        double test_y;

        int polySides = polygon.size();

        if (polySides < 3) {
            return false;
        }

        double old_y;
        double old_x;
        double new_y;
        double new_x;
        double[] tmp1 = (double[]) polygon.get(polySides - 1);
        double[] xy1 = {tmp1[0], tmp1[1]};

        new_x = xy1[0];
        new_y = xy1[1];

        test_x = new Float(p.getX());
        test_y = new Float(p.getY());

        double dx1;
        double dy1;
        double dx2;
        double dy2;

        boolean inside = false;

        for (int i = 0; i < polySides; i++) {

            old_x = new_x;
            old_y = new_y;

            double[] tmp2 = (double[]) polygon.get(i);
            double[] xy2 = {tmp2[0], tmp2[1]};

            new_x = xy2[0];
            new_y = xy2[1];

            if (new_x > old_x) {
                dx1 = old_x;
                dy1 = old_y;
                dx2 = new_x;
                dy2 = new_y;
            } else {
                dx1 = new_x;
                dy1 = new_y;
                dx2 = old_x;
                dy2 = old_y;
            }

            if ((new_x < test_x) == (test_x <= old_x)
                    && (test_y - dy1) * (dx2 - dx1) < (dy2 - dy1)
                    * (test_x - dx1)) {
                inside = !inside;
            }
        }

        return inside;
    }

    /**
     * Even-odd ray crossing test. Each edge runs from vertex j to vertex i, and j starts at the
     * last vertex, which closes the polygon. The division is reached only when the two y values
     * lie on opposite sides of test_y, so its denominator is never zero. An empty list returns
     * false, and with two vertices the same edge is crossed twice, which also gives false.
     */
    public boolean pointInPolygon2(Position test, ArrayList<double[]> verticesNpts) {

        // Coordinates are narrowed to float before testing, while the vertices keep their double
        // values.
        double test_x = new Float(test.getX());
        double test_y = new Float(test.getY());

        // Vertex de test et b correspondent aux indices des points constituant
        // le polygon (double array, x et y)
        int i, j;
        boolean inside = false;
        j = verticesNpts.size() - 1;
        for (i = 0; i < verticesNpts.size(); i++) {
            if ((verticesNpts.get(i)[1] > test_y) != (verticesNpts.get(j)[1] > test_y)) {
                if (test_x < (verticesNpts.get(j)[0] - verticesNpts.get(i)[0]) * (test_y - verticesNpts.get(i)[1])
                        / (verticesNpts.get(j)[1] - verticesNpts.get(i)[1])
                        + verticesNpts.get(i)[0]) {
                    inside = !inside;
                }
            }
            j = i;
        }

        return inside;
    }

    @Override
    public boolean aBarreau() {
        return loadingFinished;
    }

    @Override
    public boolean aBarreauEnBase() {
        try {
            Cursor cursor = this.bd.rawQuery("SELECT COUNT(*) FROM barreau", null);

            int nb = 0;
            if (cursor.moveToFirst()) {
                nb = cursor.getInt(0);
            }

            cursor.close();

            return !(nb == 0);
        } catch (Exception e) {
            return loadingFinished;
        }
    }

    @Override
    public List<BarreauVH> getBarreaux(double vLeft, double vTop, double vRight,
                                       double vBottom) {

        List<BarreauVH> listeBarreau = new Vector<BarreauVH>();

        String[] selectionArgs = {};

        Cursor cursorBarreau = this.bd.rawQuery("SELECT id_barreau FROM bounds_localisation_barreau", selectionArgs);
        if (cursorBarreau.moveToFirst()) {
            do {
                int idBarreau = cursorBarreau.getInt(0);
                BarreauVH barreauVH = getBarreauVH(idBarreau);

                String[] selectionArgs2 = {String.valueOf(idBarreau)};
                Cursor cQuery = this.bd.rawQuery("SELECT x,y,id_buffer FROM localisation_barreau WHERE id_barreau = ? order by id_buffer, indice", selectionArgs2);

                ArrayList<double[]> listGeom = new ArrayList<double[]>();
                if (cQuery.moveToFirst()) {
                    do {
                        int idBuffer = cQuery.getInt(2);
                        listGeom = new ArrayList<double[]>();

                        List<Double> listX = new ArrayList<Double>();
                        List<Double> listY = new ArrayList<Double>();

                        do {
                            double[] point = new double[2];
                            point[0] = cQuery.getDouble(0);
                            point[1] = cQuery.getDouble(1);

                            listX.add(point[0]);
                            listY.add(point[1]);

                        } while (cQuery.moveToNext() && cQuery.getInt(2) == idBuffer);

                        if (barreauVH != null) {
                            barreauVH.addGeomX(convertDouble(listX));
                            barreauVH.addGeomY(convertDouble(listY));
                        }

                    } while (!cQuery.isAfterLast());
                }

                if (barreauVH != null) {
                    listeBarreau.add(barreauVH);
                }

                cQuery.close();
            } while (cursorBarreau.moveToNext());
        }
        cursorBarreau.close();

        return listeBarreau;
    }

    /**
     * Unboxes the list into a new array of the same length; a null element would throw during
     * unboxing.
     */
    private double[] convertDouble(List<Double> list) {
        double[] tabDouble = new double[list.size()];
        for (int i = 0; i < tabDouble.length; i++) {
            tabDouble[i] = list.get(i);
        }
        return tabDouble;
    }

    @Override
    public void loadDB() {
        PrismBarreauOpenHelper prismBarreauOpenHelper = new PrismBarreauOpenHelper(this.context);
        this.bd = prismBarreauOpenHelper.getWritableDatabase();

        prismBarreauOpenHelper.addNewColumns(this.bd);
    }

    @Override
    public void closeDB() {
        this.bd.close();
    }
}
