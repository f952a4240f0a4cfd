/*
 * Stand-in for the central server that the Android app calls (the real server cannot be had). It
 * answers the calls of com.normetec.prismandroid.service.HttpCommunication in their wire format: a
 * POST on <serveur>/AndroidComm (or <serveur>/AndroidUploadSynchro), the method in the URL
 * parameter "methode", the Java-serialized request in the body, the Java-serialized result back.
 * - pre_init, authentification, min_version: from its data file (DonneesPrism; prism.txt here);
 * - envoi (AndroidUploadSynchro): keeps the comments of the sync zip's DonneesSynchro, its
 *   events and VH bars (what the calls below answer), and answers Boolean.TRUE;
 * - reception / reception barreaux: the events and bars received after the asked date, for the
 *   asked delegation and centre;
 * - main courante (HTML): the comments received for the asked main courante;
 * - localisation: the road, PR, abscissa and commune of a point, by gls.localisation over the
 *   symelin project of the data file (the cd40 sample by default). The asked road is not used.
 * - a GET under /maj/ (the configured urlMaj) sends the file of that path in the folder maj beside
 *   the data file (app and map updates), with its length.
 * - a POST on /logs.php (the app's urlLogs setting; its "send logs"): the form's file (name, log)
 *   is kept under that name in the folder logs beside the data file.
 * What it receives is kept in memory. Listens on 127.0.0.1; any base path is accepted, so the
 * app's "serveur" setting is http://localhost:<port>/prism/servlet/Prism.
 * Usage: java serveurs.prism.ServeurPrism [port [datafile]]   (8080, stubs/serveurs/prism/prism.txt)
 */
package serveurs.prism;

import com.normetec.deepcopyutil.DeepCopy;
import com.normetec.prismandroid.model.Commentaire;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.Delegation;
import com.normetec.prismandroid.model.DonneesSynchro;
import com.normetec.prismandroid.model.echanges.AuthentificationRequete;
import com.normetec.prismandroid.model.echanges.LocalisationRequete;
import com.normetec.prismandroid.model.echanges.MainCouranteReponse;
import com.normetec.prismandroid.model.echanges.MainCouranteRequete;
import com.normetec.prismandroid.model.echanges.TelechargementBarreauRequete;
import com.normetec.prismandroid.model.echanges.TelechargementEvenementRequete;
import com.normetec.prismandroid.model.evenements.Evenement;
import com.normetec.prismandroid.service.HttpCommunication.RetourLocalisationPr;
import com.normetec.prismcentral.beans.BarreauVH;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import gls.geometry.GeoPoint;
import gls.localisation.Localisation;
import gls.localisation.recherche.Recherche;
import gls.outils.ui.carto.CartoLocalisationImpl;
import symelin.Enregistrement;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ServeurPrism {

	private final DonneesPrism donnees;

	/** Ce qui est reçu, avec la date de réception (ms). */
	private static class Recu<T> {
		final T objet;
		final long date = System.currentTimeMillis();

		Recu(T objet) {
			this.objet = objet;
		}
	}

	private final Map<String, Recu<Evenement>> evenements = new LinkedHashMap<String, Recu<Evenement>>();

	private final Map<String, Recu<BarreauVH>> barreaux = new LinkedHashMap<String, Recu<BarreauVH>>();

	/** Par identifiant de main courante. */
	private final Map<String, List<Commentaire>> commentaires = new HashMap<String, List<Commentaire>>();

	private boolean cartoChargee = false;

	/** Les fichiers servis en GET sous /maj/ (config urlMaj) : le dossier maj du fichier de données. */
	private final File dossierMaj;

	public ServeurPrism(DonneesPrism donnees, File dossierMaj) {
		this.donnees = donnees;
		this.dossierMaj = dossierMaj;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		File fichier = new File(args.length > 1 ? args[1] : "stubs/serveurs/prism/prism.txt");
		demarrer(port, fichier);
		System.out.println("Serveur central de remplacement : http://localhost:" + port + "/prism/servlet/Prism (" + fichier + ")");
	}

	/** Démarre le serveur sur ce port (0 : un port libre, voir getAddress()) avec ce fichier de données. */
	public static HttpServer demarrer(int port, File fichierDonnees) throws IOException {
		final ServeurPrism serveurPrism = new ServeurPrism(new DonneesPrism(fichierDonnees),
				new File(fichierDonnees.getAbsoluteFile().getParentFile(), "maj"));
		HttpServer serveur = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		serveur.createContext("/", serveurPrism::repondre);
		serveur.start();
		return serveur;
	}

	private void repondre(HttpExchange echange) throws IOException {
		String chemin = echange.getRequestURI().getPath();
		if ("GET".equals(echange.getRequestMethod())) {
			telecharger(echange, chemin);
			return;
		}
		if (chemin.endsWith("/logs.php")) {
			garderJournal(echange);
			return;
		}
		String methode = parametre(echange.getRequestURI().getRawQuery(), "methode");
		Object resultat;
		try {
			byte[] corps = echange.getRequestBody().readAllBytes();
			if (chemin.endsWith("/" + ConstantesPrismCommun.NOM_SERVLET_UPLOAD_SYNCHRO)
					&& ConstantesPrismCommun.METHODE_ENVOI_DONNEES_SYNCHRO.equals(methode)) {
				stockerSynchro(corps);
				resultat = Boolean.TRUE;
			} else if (chemin.endsWith("/" + ConstantesPrismCommun.NOM_SERVLET_COMM)) {
				resultat = traiter(methode, new ObjectInputStream(new ByteArrayInputStream(corps)).readObject());
			} else {
				throw new IllegalArgumentException("Chemin inconnu " + chemin);
			}
		} catch (Exception e) {
			byte[] texte = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
			echange.sendResponseHeaders(500, texte.length);
			OutputStream out = echange.getResponseBody();
			out.write(texte);
			out.close();
			return;
		}
		ByteArrayOutputStream reponse = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(reponse);
		oos.writeObject(resultat);
		oos.close();
		echange.getResponseHeaders().set("Content-Type", "application/x-java-serialized-object");
		echange.sendResponseHeaders(200, reponse.size());
		OutputStream out = echange.getResponseBody();
		reponse.writeTo(out);
		out.close();
	}

	/** Un fichier du dossier maj (mises à jour de l'application et de la carto), avec sa longueur. */
	private void telecharger(HttpExchange echange, String chemin) throws IOException {
		File fichier = new File(dossierMaj, chemin.startsWith("/maj/") ? chemin.substring(5) : "");
		OutputStream out;
		if (fichier.isFile() && fichier.getCanonicalPath().startsWith(dossierMaj.getCanonicalPath() + File.separator)) {
			echange.sendResponseHeaders(200, fichier.length());
			out = echange.getResponseBody();
			java.nio.file.Files.copy(fichier.toPath(), out);
		} else {
			echange.sendResponseHeaders(404, -1);
			out = echange.getResponseBody();
		}
		out.close();
	}

	/** Un journal que l'application envoie (PrismLogs) : gardé, nom et texte, dans le dossier logs. */
	private void garderJournal(HttpExchange echange) throws IOException {
		String formulaire = new String(echange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		File dossier = new File(dossierMaj.getParentFile(), "logs");
		dossier.mkdirs();
		java.nio.file.Files.write(new File(dossier, new File(parametre(formulaire, "name")).getName()).toPath(),
				parametre(formulaire, "log").getBytes(StandardCharsets.UTF_8));
		echange.sendResponseHeaders(200, -1);
		echange.close();
	}

	private synchronized Object traiter(String methode, Object requete) throws Exception {
		if (ConstantesPrismCommun.METHODE_PRE_INIT.equals(methode)) {
			return donnees.preInit;
		} else if (ConstantesPrismCommun.METHODE_MIN_VERSION.equals(methode)) {
			HashMap<String, String> versions = new HashMap<String, String>();
			for (Map.Entry<String, String> e : donnees.preInit.getConfiguration().entrySet()) {
				if (e.getKey().startsWith("minVersion") || e.getKey().endsWith(".minVersion")
						|| e.getKey().endsWith(".minVersionSQLBarreauVH")) {
					versions.put(e.getKey(), e.getValue());
				}
			}
			return versions;
		} else if (ConstantesPrismCommun.METHODE_AUTHENTIFICATION.equals(methode)) {
			return authentifier((AuthentificationRequete) requete);
		} else if (ConstantesPrismCommun.METHODE_RECEPTION_BARREAUX.equals(methode)) {
			return barreaux((TelechargementBarreauRequete) requete);
		} else if (ConstantesPrismCommun.METHODE_RECEPTION_EVENEMENTS.equals(methode)) {
			return evenements((TelechargementEvenementRequete) requete);
		} else if (ConstantesPrismCommun.METHODE_MAIN_COURANTE.equals(methode)) {
			return mainCourante((MainCouranteRequete) requete, false);
		} else if (ConstantesPrismCommun.METHODE_MAIN_COURANTE_HTML.equals(methode)) {
			return mainCourante((MainCouranteRequete) requete, true);
		} else if (ConstantesPrismCommun.METHODE_LOCALISATION.equals(methode)) {
			return localiser((LocalisationRequete) requete);
		}
		throw new IllegalArgumentException("Méthode inconnue " + methode);
	}

	/** Vrai pour un agent connu et son mot de passe, ou sans mot de passe si mce.password vaut false. */
	private Boolean authentifier(AuthentificationRequete requete) {
		String motDePasse = donnees.motsDePasse.get(requete.getUtilisateur());
		if (motDePasse == null) {
			return Boolean.FALSE;
		}
		boolean avecMotDePasse = !"false".equals(donnees.preInit.getConfiguration().get("mce.password"));
		return !avecMotDePasse || motDePasse.equals(requete.getMotDePasse());
	}

	private ArrayList<Evenement> evenements(TelechargementEvenementRequete requete) {
		ArrayList<Evenement> liste = new ArrayList<Evenement>();
		for (Recu<Evenement> recu : evenements.values()) {
			Evenement e = recu.objet;
			// An empty asked delegation or centre, or an event with none, matches anything; an
			// event with an empty district is sent for every delegation.
			if (recu.date > requete.getDateDernierTelechargement() && accepte(e.getDistrict(), requete.getDelegation())
					&& accepte(e.getCei(), requete.getCentre())) {
				liste.add(e);
			}
		}
		return liste;
	}

	/** Les barreaux reçus depuis la date, du centre demandé (ou des centres de la délégation demandée). */
	private ArrayList<BarreauVH> barreaux(TelechargementBarreauRequete requete) {
		List<String> centres = new ArrayList<String>();
		centres.add(requete.getCentre());
		for (Delegation d : donnees.preInit.getDelegations()) {
			// The asked centre is also tried as a delegation name: when it names one, the bars of
			// all that delegation's centres are sent too.
			if (d.getNom().equals(requete.getCentre()) && d.getCentres() != null) {
				for (Object c : d.getCentres()) {
					centres.add(c.toString());
				}
			}
		}
		ArrayList<BarreauVH> liste = new ArrayList<BarreauVH>();
		for (Recu<BarreauVH> recu : barreaux.values()) {
			BarreauVH b = recu.objet;
			if (recu.date > requete.getDateDernierTelechargement()
					&& (requete.getCentre() == null || estVide(b.getCentre()) || centres.contains(b.getCentre()))) {
				if (requete.isSansCoordonnees()) {
					// Copied before the points are cleared so the stored bar keeps its coordinates
					// for later requests.
					b = DeepCopy.copy(b);
					b.setPointDebut(null);
					b.setPointFin(null);
				}
				liste.add(b);
			}
		}
		return liste;
	}

	private static boolean accepte(String valeur, String demande) {
		return estVide(demande) || estVide(valeur) || demande.equals(valeur);
	}

	private static boolean estVide(String s) {
		return s == null || s.isEmpty();
	}

	/** Les commentaires reçus pour la main courante, dans l'ordre des dates. */
	private MainCouranteReponse mainCourante(MainCouranteRequete requete, boolean html) {
		MainCouranteReponse reponse = new MainCouranteReponse();
		List<MainCouranteReponse.EntreeDeMainCourante> valeurs = new ArrayList<MainCouranteReponse.EntreeDeMainCourante>();
		List<Commentaire> liste = requete.getMc() == null ? null : commentaires.get(requete.getMc().getId());
		if (liste != null) {
			List<Commentaire> tries = new ArrayList<Commentaire>(liste);
			tries.sort((a, b) -> Long.compare(a.getDate(), b.getDate()));
			for (Commentaire c : tries) {
				MainCouranteReponse.EntreeDeMainCourante entree = reponse.new EntreeDeMainCourante();
				entree.date = c.getDate();
				entree.valeur = html ? "<p>" + echapper(c.getTexte()) + "</p>" : c.getTexte();
				valeurs.add(entree);
			}
		}
		reponse.setValeurs(valeurs);
		return reponse;
	}

	private static String echapper(String texte) {
		return texte == null ? "" : texte.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br/>");
	}

	/** La route, le PR + abscisse et la commune du point (WGS84) ; pr "-1" hors du réseau. */
	private RetourLocalisationPr localiser(LocalisationRequete requete) throws Exception {
		if (!cartoChargee) {
			String repertoire = donnees.repertoireCarto;
			if (repertoire == null) {
				repertoire = new File(ServeurPrism.class.getResource("/gls/carto/" + donnees.projetCarto + ".prj").toURI()).getParent();
			}
			// The instance is not kept; cartoChargee alone stops a second load on later
			// localisations.
			new CartoLocalisationImpl(repertoire, donnees.projetCarto);
			cartoChargee = true;
		}
		GeoPoint point = new GeoPoint(requete.getX(), requete.getY()).toUTM();
		RetourLocalisationPr retour = new RetourLocalisationPr();
		retour.pr = "-1";
		retour.abscissepr = "0";
		try {
			Localisation localisation = new Localisation();
			localisation.initialiser(point);
			localisation.relocaliser();
			retour.axe = localisation.getRoute();
			if (localisation.getPrDebut() != null && !localisation.getPrDebut().estNulle()) {
				retour.pr = String.valueOf(localisation.getPrDebut().getPr());
				retour.abscissepr = String.valueOf(localisation.getPrDebut().getDistancePr());
			}
		} catch (Exception e) {
			// point hors du réseau : pas de PR
		}
		// Searched within 1000 of the UTM point even when no road was found, so a point off the
		// network can still get a commune.
		Enregistrement commune = Recherche.rechercherPremiereCommuneDistance(point, 1000);
		retour.commune = commune == null ? "" : commune.getValeur(0);
		return retour;
	}

	/** Range le contenu d'un zip de synchronisation. */
	private synchronized void stockerSynchro(byte[] zip) throws Exception {
		ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(zip));
		ZipEntry entree;
		while ((entree = zis.getNextEntry()) != null) {
			byte[] contenu = zis.readAllBytes();
			String nom = entree.getName();
			if (nom.endsWith("." + ConstantesPrismCommun.EXTENTION_DONNEES_SYNCHRO)) {
				stocker((DonneesSynchro) new ObjectInputStream(new ByteArrayInputStream(contenu)).readObject());
			} else if (nom.endsWith("." + ConstantesPrismCommun.EXTENTION_EVENEMENTS)) {
				stockerEvenement(contenu);
			} else if (nom.endsWith("." + ConstantesPrismCommun.EXTENTION_BARREAU_VH)) {
				BarreauVH b = (BarreauVH) lireFichier(contenu);
				// Keyed by troncon id, so a later bar for the same troncon replaces the earlier
				// one with a new reception date but keeps its place in iteration order.
				barreaux.put(b.getTronconID(), new Recu<BarreauVH>(b));
			}
		}
	}

	private void stocker(DonneesSynchro ds) {
		if (ds.getMainCourrante() == null) {
			return;
		}
		String id = ds.getMainCourrante().getId();
		if (ds.getCommentaires() != null) {
			for (Commentaire c : ds.getCommentaires()) {
				ajouter(commentaires, id, c);
			}
		}
	}

	private static <T> void ajouter(Map<String, List<T>> table, String cle, T valeur) {
		List<T> liste = table.get(cle);
		if (liste == null) {
			liste = new ArrayList<T>();
			table.put(cle, liste);
		}
		liste.add(valeur);
	}

	private void stockerEvenement(byte[] zip) throws Exception {
		Evenement e = (Evenement) lireFichier(zip);
		// Removed first so a re-sent event moves to the end of the LinkedHashMap's order, where a
		// plain put would leave it at its first place.
		evenements.remove(e.getIdUnique());
		evenements.put(e.getIdUnique(), new Recu<Evenement>(e));
	}

	/** L'objet de l'entrée "fichier" d'un zip (ses autres entrées, les photos, sont ignorées). */
	private static Object lireFichier(byte[] zip) throws Exception {
		ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(zip));
		Object objet = null;
		ZipEntry entree;
		while ((entree = zis.getNextEntry()) != null) {
			if (entree.getName().equals(ConstantesPrismCommun.NOM_FICHIER_UNIQUE_DANS_ZIP)) {
				objet = new ObjectInputStream(new ByteArrayInputStream(zis.readAllBytes())).readObject();
			}
		}
		return objet;
	}

	private static String parametre(String requete, String nom) {
		if (requete != null) {
			for (String couple : requete.split("&")) {
				int egal = couple.indexOf('=');
				// Only the first pair with that exact, case-sensitive name counts; without one the
				// result is null.
				if (egal > 0 && couple.substring(0, egal).equals(nom)) {
					return URLDecoder.decode(couple.substring(egal + 1), StandardCharsets.UTF_8);
				}
			}
		}
		return null;
	}
}
