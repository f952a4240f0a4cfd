/*
 * Lazily creates one AudioServiceImpl on the first call and returns that same instance afterwards.
 * The method is synchronized, so concurrent first calls create only one instance.
 */
package com.normetec.prismandroid.service.audio;

/**
 * Donne le service des alertes sonores.
 */
public final class AudioServiceFactory {

	private static IAudioService instance;

	private AudioServiceFactory() {
	}

	public static synchronized IAudioService getInstance() {
		if (instance == null) {
			instance = new AudioServiceImpl();
		}
		return instance;
	}
}
