/*
 * Immutable alert value; its creation time drives ThermosondeAlerteFactory.aAlerteEnCours.
 */
package com.normetec.prismandroid.service.thermosonde;

/**
 * Alerte de la thermosonde : son texte et sa date de creation.
 */
public class MessageAlerte {

	private final String texte;
	private final long date;

	public MessageAlerte(String texte) {
		this.texte = texte;
		// Stamped at construction, so the alert's age counts from when testAlerte built it, not
		// from the measure.
		this.date = System.currentTimeMillis();
	}

	public String getTexte() {
		return texte;
	}

	public long getDate() {
		return date;
	}

	@Override
	public String toString() {
		return texte;
	}

}
