package com.normetec.prismandroid.service.audio;

/**
 * Service de son pour jouer un fichier audio
 * <P>
 * Gestion des volumes
 * 
 */
public interface IAudioService {

	/**
	 * Annonce à l'opérateur la création d'un évènement
	 */
	public void alertEvent();
	
	/**
	 * Plays the short beep for the temperature probe.
	 */
	public void alertThermosonde();
}
