/*
 * Contract between the screens and the synchronisation. It covers lifecycle calls (launched,
 * starting online or offline, about to quit or disconnect), incoming positions, events and
 * BarreauVH, and queries on pending files, connection state and the last successful sync.
 * PrismAndroidActivity calls applicationVaQuitter and applicationVaDeconnecter from a worker
 * thread. It passes a main-looper Handler whose message then finishes or relaunches the app.
 */
package com.normetec.prismandroid.service.synchro;

import com.normetec.prismandroid.model.DonneesSynchro;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismcentral.beans.BarreauVH;

/**
 * Synchronisation hors ligne d'abord avec le serveur central ; T est le type averti à la fin
 * (un Handler sous Android).
 */
public interface ISynchroControleur<T> {

	void applicationEstLancee();

	void applicationDemarre();

	void applicationDemarreHorsConnexion();

	void recevoirPositions(DonneesSynchro donneesSynchro);

	void recevoirEvenement(Evenement event);

	void recevoirBarreauVH(BarreauVH barreau);

	void applicationVaQuitter(T t);

	void applicationVaDeconnecter(T t);

	boolean fichiersATraiter();

	double tailleFichiersATraiter();

	String getLibelleFichiersATraiter();

	boolean estDeconnecte();

	ETAT_SYNCHRO getEtatSynchro();

	long getLastSuccessfullSyncDate();

	void lancerDerniereSynchro();
}
