/*
 * Mutable holder pairing an event with its business module code and, when avecDistance is true, a
 * distance and a bearing.
 */
package com.normetec.prismandroid.service.evenement;

import com.normetec.prismandroid.model.evenements.Evenement;

/**
 * Un évènement du stockage local avec son module métier et sa distance (en m) et son cap depuis
 * la position de recherche.
 */
public class EvenementAvecDistance {

	public Evenement e;
	public int codeMM;
	public boolean avecDistance;
	public float distance;
	public float bearing;
}
