/*
 * Interface for the local storage of VH bars. It loads, closes and resets the database, saves,
 * updates or deletes bars, reads them all, in order, or within four bounds, resets passages, and
 * updates from a position and a CCH code, optionally forced, returning a bar.
 */
package com.normetec.prismandroid.service.barreau;

import com.normetec.prismandroid.model.Position;
import com.normetec.prismcentral.beans.BarreauVH;

import java.util.List;

/**
 * Stockage local des barreaux VH (implémenté par vue.vh.BarreauManageur).
 */
public interface IBarreauManager {

	void resetBD();

	void resetPassageBarreaux();

	void sauvegarderBarreauVH(List<BarreauVH> listeBarreauVH, boolean resynchro, boolean syncCH);

	void updateBarreauVH(BarreauVH barreauVH);

	void supprimerBarreauVHNonLocalises();

	boolean supprimerBarreauVH(BarreauVH barreauVH, boolean resynchro);

	List<BarreauVH> getBarreauxVH();

	List<BarreauVH> getBarreauxVHOrdered();

	BarreauVH miseAJour(Position pos, String cch, boolean forcer);

	boolean aBarreau();

	boolean aBarreauEnBase();

	List<BarreauVH> getBarreaux(double vLeft, double vTop, double vRight, double vBottom);

	void loadDB();

	void closeDB();
}
