/*
 * A serializable holder whose single public field carries the event tied to the on-call duty.
 */
package com.normetec.prismandroid.model;

import com.normetec.prismandroid.model.evenements.Evenement;

import java.io.Serializable;

/**
 * Astreinte en cours : l'événement qui l'a déclenchée.
 */
public class AstreinteEnCours implements Serializable {

	private static final long serialVersionUID = 1L;
	public Evenement e;
}
