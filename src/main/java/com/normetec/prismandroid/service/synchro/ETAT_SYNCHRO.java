/*
 * Values returned by ISynchroControleur.getEtatSynchro; the enum carries no behaviour of its own.
 */
package com.normetec.prismandroid.service.synchro;

/**
 * État de la synchronisation avec le serveur central (icône réseau).
 */
public enum ETAT_SYNCHRO {
	ERREUR, ENVOI, OK, RECEPTION
}
