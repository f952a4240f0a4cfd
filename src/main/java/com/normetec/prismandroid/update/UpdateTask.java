/*
 * Downloads an update from a URL on a background thread into a ".apk" file and reports progress to
 * an IProgressTracker on the UI thread. The tracker can be detached and reattached at any time:
 * setProgressTracker replays the last percentage and, once mResult is set, the completion. After a
 * cancel, AsyncTask calls onCancelled instead of onPostExecute, so the tracker gets no onComplete.
 */
package com.normetec.prismandroid.update;

import android.content.Context;
import android.os.AsyncTask;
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

/** Tâche lancée pour mettre à jour le client avec une mise à jour téléchargée.
 * 
 *
 */
public class UpdateTask extends AsyncTask<Void, Integer, File> {

	protected int mProgress;
	// L'adresse web a charger pour la mise a jours
	protected final String mUrl;
	/**
	 * Chooses in createFile between a fresh temp file and the fixed name in the external files
	 * directory.
	 */
	private boolean useTemp;
	/**
	 * Read directly by UpdateTaskManager to make its dialog non-cancelable.
	 */
	protected boolean initialiser = false;

	protected UpdateTask() {
		// mUrl is final, so this constructor must set it; context stays null here.
		this.mUrl="";
	}
	
	public UpdateTask(Context context, String url, boolean initialiser, boolean useTemp) {
		mUrl = url;
		mProgress = 0;
		this.useTemp = useTemp;
		this.context = context;
		this.initialiser=initialiser;
	}
	
	public File getResult() {
		return mResult;
	}
	
	protected IProgressTracker mProgressTracker;
	protected File mResult;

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
			// Called for a null result too; the listener tells failure apart through getResult.
			mProgressTracker.onComplete();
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
			
			// Lecture par bloc de 2048 octet.
	     	byte[] buffer = new byte[2048];
	     	
	     	// Canaux pour la lecture du contenu de la réponse
	     	InputStream is = response.getEntity().getContent();
	     	
	    	// With useTemp false, every download reuses and overwrites the same file name.
	    	final File fichierTemporaire = createFile( useTemp);
	     	
	     	OutputStream os = new FileOutputStream(fichierTemporaire);
			
			int compteurPercu = 0;
					
			int nombreOctetsLus = is.read(buffer);
			
			while (nombreOctetsLus > -1) {
				
				if (isCancelled()) {
					os.close();
					is.close();
					return null;
				}
				
				os.write(buffer, 0, nombreOctetsLus);
				// The percentage is computed as a long because 30,000,000 bytes times 100 would
				// pass Integer.MAX_VALUE. Example: 1,024,000 of 4,096,000 bytes gives 25. A zero
				// length throws ArithmeticException and ends as null.
				compteurPercu += nombreOctetsLus;
				// Calcul en long pour eviter le depassement sur les gros fichiers
				publishProgress((int) ((long) compteurPercu * 100 / tailleTotale));
				
				nombreOctetsLus = is.read(buffer);
			}
			
			is.close();
			os.close();
			
			return fichierTemporaire;
			
		}
		catch (Exception ex) {
			Log.e("UpdateTask", "Erreur http lors de la maj", ex);
			DefaultExceptionHandler.logException(ex);
			return null;
		}
		
	}

	private Context context;

	/**
	 * Cree le fichier de destination, dans le dossier temporaire ou dans le dossier externe de l'application.
	 * Un fichier existant est supprime.
	 */
	protected File createFile(boolean utilisationTempo) throws Exception {
		File fichierTemporaire;
		if (utilisationTempo){
			// createTempFile makes a new empty file with a unique name; the check below deletes
			// it, and the caller then reopens it for writing.
			fichierTemporaire = File.createTempFile("prism-update", ".apk", new File(RessourcesControleurFactory.getInstance().getCheminRepertoireTemporaire()));
		}else{
			// getExternalFilesDir can return null when storage is unavailable; the resulting
			// exception reaches doInBackground's catch.
			File externalFilesDir = context.getExternalFilesDir(null);
			File directory = new File(externalFilesDir.getAbsolutePath());
			directory.mkdirs();
			fichierTemporaire = new File(directory, "prism-update.apk");
		}
		if(fichierTemporaire.exists()){
			fichierTemporaire.delete();
		}
		return fichierTemporaire;
	}

	public boolean isInitialiser() {
		return initialiser;
	}

	public void setInitialiser(boolean initialiser) {
		this.initialiser = initialiser;
	}
}
