/*
 * Downloads a file from a URL into a new ".zip" temp file in the resource temp directory, reusing
 * UpdateTask's tracker fields and callbacks. doInBackground runs off the UI thread and returns the
 * file, or null on error or cancel. onPostExecute stores it and calls the tracker's onComplete
 * overload that takes an UpdateCartoTask.
 */
package com.normetec.prismandroid.update;

import android.util.Log;

import com.normetec.prismandroid.service.MyHttpClient;
import com.normetec.prismandroid.service.ressources.RessourcesControleurFactory;
import com.normetec.prismandroid.stacktraces.DefaultExceptionHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

public class UpdateCartoTask extends UpdateTask {

	// L'adresse web a charger pour la mise a jours
	protected final String mUrl;

	/**
	 * The protected parent constructor leaves the parent's mUrl empty and its context and useTemp
	 * unset; only this class's own mUrl is downloaded, and createFile is never called here.
	 */
	public UpdateCartoTask(String url, boolean initialiser) {
		mUrl = url;
		mProgress = 0;
		this.initialiser = initialiser;
	}
	
	@Override
	public File getResult() {
		return mResult;
	}

	@Override
	public void setProgressTracker(IProgressTracker progressTracker) {
		mProgressTracker = progressTracker;
		if (mProgressTracker != null) {
			mProgressTracker.onProgress(mProgress);
			if (mResult != null) {
				mProgressTracker.onComplete();
			}
		}
	}
	
	@Override
	protected void onCancelled() {
		mProgressTracker = null;
	}
	

	@Override
	protected void onProgressUpdate(Integer... values) {
		mProgress = values[0];
		if (mProgressTracker != null) {
			mProgressTracker.onProgress(mProgress);
		}
	}

	@Override
	protected void onPostExecute(File result) {		
		mResult = result;
		if (mProgressTracker != null) {
			mProgressTracker.onComplete(this);
		}
		mProgressTracker = null;
	}

	@Override
	protected File doInBackground(Void... unused) {
		
		try {
			MyHttpClient client = new MyHttpClient();
					
			// Preparation de la requete
			HttpGet requete = new HttpGet(mUrl);
			
			// Execution de la requete
			HttpResponse response = client.execute(requete);
			
			// Taille du fichier a telecharger
			int tailleTotale = (int) response.getEntity().getContentLength();
			
			// Lecture par bloc de 4096 octet.
	     	byte[] buffer = new byte[4096];
	     	
	     	// Canaux pour la lecture du contenu de la réponse
	     	InputStream is = response.getEntity().getContent();
	     	
	     	//Utilisation du dossier des ressources temporaires
	     	final File fichierTemporaire = File.createTempFile("prism-carto-update", ".zip", new File(RessourcesControleurFactory.getInstance().getCheminRepertoireTemporaire()));
	     	
	     	OutputStream os = new FileOutputStream(fichierTemporaire);
			
			int compteurPercu = 0;
					
			int nombreOctetsLus = is.read(buffer);
			
			int index = 0;
			
			while (nombreOctetsLus > -1) {
				
				if (isCancelled()) {
					os.close();
					is.close();
					return null;
				}
				
				os.write(buffer, 0, nombreOctetsLus);
				compteurPercu = compteurPercu + nombreOctetsLus;
				
				// Index 0 publishes on the first block, then once every 1000 blocks of 4096 bytes,
				// about 4 MB. Example: 2,048,000 of 8,192,000 bytes gives 25. An unknown content
				// length comes back negative, which makes the percentage negative.
				if (index % 1000 == 0) {
					publishProgress(new Float((float) compteurPercu / tailleTotale * 100).intValue());
					// Publier la progression tous les 1 000 blocs de 4096 octets
				}
				index++;
				
				nombreOctetsLus = is.read(buffer);
			}
			
			is.close();
			os.close();
			
			return fichierTemporaire;
			
		}
		catch (Exception ex) {
			// Any exception ends as a null result, which still reaches onPostExecute and so the
			// tracker.
			Log.e("UpdateTask", "Erreur http lors de la maj", ex);
			DefaultExceptionHandler.logException(ex);
			return null;
		}
		
	}

	@Override
	public boolean isInitialiser() {
		return initialiser;
	}

	@Override
	public void setInitialiser(boolean initialiser) {
		this.initialiser = initialiser;
	}

}
