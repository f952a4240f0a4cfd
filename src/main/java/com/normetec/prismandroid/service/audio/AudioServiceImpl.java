/*
 * Plays short alert sounds from raw resources. Before each sound it sets the music stream volume
 * from the configured alert level. Every player is kept in a set until its completion listener
 * stops and releases it.
 */
package com.normetec.prismandroid.service.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.vue.util.PrismUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Implementation du service audio
 * 
 */
class AudioServiceImpl implements IAudioService {

	/**
	 * Holds a reference to each player that is still playing; the completion listener removes it.
	 */
	private Set<MediaPlayer> mpSet = new HashSet<MediaPlayer>();
	private AudioManager audio;

	public AudioServiceImpl() {
	}

	class MediaPlayerCompletionListener implements MediaPlayer.OnCompletionListener {
		@Override
		public void onCompletion(MediaPlayer mp) {
			// The player is dropped from the set, then stopped and released, so each sound frees
			// its player once it finishes.
			mpSet.remove(mp);
			mp.stop();
			mp.release();
		}

	}

	@Override
	public void alertEvent() {
		play(R.raw.eventspeek);
	}

	@Override
	public void alertThermosonde() {
		play(R.raw.bip);
	}
	
	private void play(int resource) {
		// The volume is set before each sound, so a change to the alert setting takes effect on
		// the next alert.
		checkVolume();
		MediaPlayer mp = MediaPlayer.create(PrismUtils.getPrismContext(), resource);
		mp.setOnCompletionListener(new MediaPlayerCompletionListener());
		mpSet.add(mp);
		mp.start();
	}

	private void checkVolume() {
		if(audio == null){
			// The AudioManager is fetched once and then reused.
			audio=(AudioManager) PrismUtils.getPrismContext().getSystemService(Context.AUDIO_SERVICE);
		}
		
		int alertVolume=PrismUtils.getVolumeSonoreAlerteEvenement(audio
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		
		// The alert level is computed from the stream maximum. Flag 0 asks for no volume UI or
		// sound feedback.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, alertVolume, 0);
		
	}

}
