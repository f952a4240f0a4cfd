/*
 * Sends every request to the central server as one POST. The request object is serialized into the
 * body, the method name goes in a URL parameter, and the single serialized object the server
 * answers with is read back. The public methods only choose the method name and the expected type.
 * appeler serializes the request, and envoyer builds the URL, posts, checks the status and returns
 * the reply only when it is an instance of the expected type. Synchronization sends a zip file
 * instead, built by zipFiles and posted to a separate servlet.
 */
package com.normetec.prismandroid.service;

import android.util.Log;

import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.echanges.AuthentificationRequete;
import com.normetec.prismandroid.model.echanges.LocalisationRequete;
import com.normetec.prismandroid.model.echanges.MainCouranteReponse;
import com.normetec.prismandroid.model.echanges.MainCouranteRequete;
import com.normetec.prismandroid.model.echanges.PreInitReponse;
import com.normetec.prismandroid.model.echanges.PreInitRequete;
import com.normetec.prismandroid.model.echanges.TelechargementBarreauRequete;
import com.normetec.prismandroid.model.echanges.TelechargementEvenementRequete;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.service.ressources.RessourcesControleurFactory;
import com.normetec.prismcentral.beans.BarreauVH;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.FileEntity;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Échanges avec le serveur central. Chaque appel est un POST sur &lt;serveur&gt;/AndroidComm (ou
 * AndroidUploadSynchro pour l'envoi des données de synchronisation), la méthode dans le paramètre
 * {@link #PARAMETRE_METHODE} de l'URL, la requête sérialisée (Java) dans le corps ; le serveur
 * répond par le résultat sérialisé. Tout échec rend null (false pour l'envoi).
 */
public class HttpCommunication {

	private static final String LOGCAT_TAG = "HttpCommunication";

	/** Paramètre de l'URL qui porte la méthode appelée. */
	public static final String PARAMETRE_METHODE = "methode";

	/** Type du corps des requêtes et des réponses : un objet Java sérialisé. */
	public static final String TYPE_OBJET_SERIALISE = "application/x-java-serialized-object";

	/**
	 * Localisation d'un point sur le réseau : l'axe, le PR et l'abscisse depuis ce PR, la commune. pr
	 * vaut "-1" quand aucun PR n'est trouvé.
	 */
	public static class RetourLocalisationPr implements Serializable {

		/**
		 * The reply is accepted only if it deserializes to this nested class, so its name and
		 * serialVersionUID must match what the server writes.
		 */
		private static final long serialVersionUID = 1L;

		public String axe;

		public String pr;

		public String abscissepr;

		public String commune;

		public RetourLocalisationPr() {
		}
	}

	public HttpCommunication() {
	}

	/** Vérifie l'agent et son mot de passe ; null si le serveur ne répond pas. */
	public Boolean authentification(AuthentificationRequete requete) {
		// Returns a Boolean rather than a boolean, so null (no usable reply) stays distinct from
		// false (rejected).
		return appeler(ConstantesPrismCommun.METHODE_AUTHENTIFICATION, requete, Boolean.class);
	}

	/** Les données de la zone routière nécessaires avant la connexion. */
	public PreInitReponse preInit(PreInitRequete requete) {
		return appeler(ConstantesPrismCommun.METHODE_PRE_INIT, requete, PreInitReponse.class);
	}

	/** Les versions minimales demandées par le serveur (clés de configuration minVersion*). */
	@SuppressWarnings("unchecked")
	public HashMap<String, String> minVersion(PreInitRequete requete) {
		// The run-time check covers only HashMap itself. The types of the keys and values are not
		// checked.
		return appeler(ConstantesPrismCommun.METHODE_MIN_VERSION, requete, HashMap.class);
	}

	@SuppressWarnings("unchecked")
	public List<Evenement> telechargerEvenements(TelechargementEvenementRequete requete) {
		// Only the List type is checked on the reply. Elements that are not Evenement instances
		// would surface later, at the place where they are read.
		return appeler(ConstantesPrismCommun.METHODE_RECEPTION_EVENEMENTS, requete, List.class);
	}

	@SuppressWarnings("unchecked")
	public List<BarreauVH> telechargerBarreau(TelechargementBarreauRequete requete) {
		return appeler(ConstantesPrismCommun.METHODE_RECEPTION_BARREAUX, requete, List.class);
	}

	public MainCouranteReponse chargerMainCourante(MainCouranteRequete requete) {
		return appeler(ConstantesPrismCommun.METHODE_MAIN_COURANTE, requete, MainCouranteReponse.class);
	}

	/** La main courante, le texte de chaque entrée en HTML. */
	public MainCouranteReponse chargerMainCouranteHTML(MainCouranteRequete requete) {
		return appeler(ConstantesPrismCommun.METHODE_MAIN_COURANTE_HTML, requete, MainCouranteReponse.class);
	}

	/** Localise le point x (longitude), y (latitude) sur la voie donnée ("" : toutes). */
	public RetourLocalisationPr localisationPr(float x, float y, String voie) {
		LocalisationRequete requete = new LocalisationRequete();
		requete.setX(x);
		requete.setY(y);
		requete.setVoie(voie);
		// x and y are floats in the request, so a double coordinate loses precision before it is
		// sent.
		return appeler(ConstantesPrismCommun.METHODE_LOCALISATION, requete, RetourLocalisationPr.class);
	}

	/**
	 * Un zip des fichiers donnés, chacun sous son nom, écrit dans le répertoire temporaire (hors du
	 * répertoire de synchronisation).
	 */
	public File zipFiles(List<File> fichiers) throws IOException {
		// mkdirs creates any missing parent directories and returns false when the directory
		// already exists, so the call is harmless on later runs.
		File repertoire = new File(RessourcesControleurFactory.getInstance().getCheminRepertoireTemporaire());
		repertoire.mkdirs();
		// createTempFile picks a unique name with the prefix synchro and the suffix .zip, so
		// successive zips never overwrite one another.
		File zip = File.createTempFile("synchro", ".zip", repertoire);
		ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zip), 32000));
		try {
			byte[] tampon = new byte[8192];
			for (File fichier : fichiers) {
				// Each entry takes only the file's name, not its path. Two files with the same
				// name in different directories would give duplicate entries, which
				// ZipOutputStream rejects.
				zos.putNextEntry(new ZipEntry(fichier.getName()));
				InputStream in = new FileInputStream(fichier);
				try {
					int lus;
					while ((lus = in.read(tampon)) != -1) {
						zos.write(tampon, 0, lus);
					}
				} finally {
					// Each input file is closed in its own finally block, so a read error does not
					// leave the file open while the outer finally closes the zip.
					in.close();
				}
				zos.closeEntry();
			}
		} finally {
			// Closing the zip writes its central directory. The returned file is a complete
			// archive only after this close.
			zos.close();
		}
		return zip;
	}

	/** Envoie le zip de synchronisation ; vrai seulement quand le serveur confirme l'avoir stocké. */
	public boolean uploadSynchro(File zip) {
		Boolean ok = envoyer(ConstantesPrismCommun.NOM_SERVLET_UPLOAD_SYNCHRO,
				ConstantesPrismCommun.METHODE_ENVOI_DONNEES_SYNCHRO, new FileEntity(zip, "application/zip"), Boolean.class);
		// A null reply, meaning a failure, compares as false, so only an explicit true from the
		// server counts as success.
		return Boolean.TRUE.equals(ok);
	}

	private <T> T appeler(String methode, Serializable requete, Class<T> type) {
		try {
			ByteArrayOutputStream corps = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(corps);
			oos.writeObject(requete);
			// Closing the ObjectOutputStream flushes its buffered block data into corps. Without
			// this, toByteArray could return an incomplete object stream.
			oos.close();
			ByteArrayEntity entite = new ByteArrayEntity(corps.toByteArray());
			entite.setContentType(TYPE_OBJET_SERIALISE);
			return envoyer(ConstantesPrismCommun.NOM_SERVLET_COMM, methode, entite, type);
		} catch (IOException e) {
			Log.e(LOGCAT_TAG, methode, e);
			return null;
		}
	}

	private <T> T envoyer(String servlet, String methode, HttpEntity entite, Class<T> type) {
		// A new client is made for every call and shut down in the finally block below, so no
		// connection outlives one request.
		MyHttpClient client = new MyHttpClient();
		try {
			HttpPost post = new HttpPost(ConfigurationControleurFactory.getInstance().getServeurUrl() + "/" + servlet + "?"
					+ PARAMETRE_METHODE + "=" + URLEncoder.encode(methode, "UTF-8"));
			post.setEntity(entite);
			HttpResponse reponse = client.execute(post);
			// A status other than 200, or a reply without a body, is logged and gives null without
			// reading anything.
			if (reponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK || reponse.getEntity() == null) {
				PrismLogs.log("Serveur, " + methode + " : " + reponse.getStatusLine());
				return null;
			}
			ObjectInputStream ois = new ObjectInputStream(reponse.getEntity().getContent());
			try {
				Object resultat = ois.readObject();
				// A reply of the wrong type gives null rather than a ClassCastException for the
				// caller.
				return type.isInstance(resultat) ? type.cast(resultat) : null;
			} finally {
				ois.close();
			}
		} catch (Exception e) {
			Log.e(LOGCAT_TAG, methode, e);
			PrismLogs.log("Serveur injoignable, " + methode + " : " + e);
			return null;
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}
