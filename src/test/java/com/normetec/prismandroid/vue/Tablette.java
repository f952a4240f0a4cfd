package com.normetec.prismandroid.vue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.service.evenement.EvenementManagerFactory;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.localisation.LocalisationService;
import com.normetec.prismandroid.service.saleuse.SaleuseService;
import com.normetec.prismandroid.service.synchro.SynchroControleurFactory;
import com.normetec.prismandroid.vue.evenements.CreerEvenementActivity;
import com.normetec.prismandroid.vue.evenements.manager.ComposantManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

import serveurs.prism.ServeurPrism;

/**
 * La tablette des tests des écrans et de la commande de démarrage : le serveur central de
 * remplacement et ses données (stubs/serveurs/prism/prism.txt), les services de localisation et de
 * la saleuse liés comme Android les lie, puis l'application lancée par son activité principale.
 */
public class Tablette {

	/*
	 * Robolectric remplace TabActivity, ActivityGroup et TabHost par des imitations qui n'affichent
	 * ni onglets ni écrans d'onglets : ces ombres vides les rendent au code d'Android, qui lance les
	 * écrans des onglets (@Config(shadows = ...) des tests des écrans).
	 */
	@Implements(TabActivity.class)
	public static class OngletsReels extends EcranReel {
	}

	@Implements(ActivityGroup.class)
	public static class GroupeReel extends EcranReel {
	}

	/**
	 * Le parent d'un écran d'onglet est l'activité des onglets, que le LocalActivityManager
	 * d'Android lui donne en le lançant (mParent) ; l'ombre de Robolectric répondrait null.
	 */
	@Implements(Activity.class)
	public static class EcranReel extends ShadowActivity {
		@Implementation
		protected Activity getParent() {
			// Reads the private mParent field of the real activity, because Activity only exposes
			// it through the getParent method being replaced here.
			return ReflectionHelpers.getField(realActivity, "mParent");
		}
	}

	@Implements(TabHost.class)
	public static class TabHostReel extends ShadowViewGroup {
	}

	@Implements(className = "android.widget.TabHost$TabSpec")
	public static class TabSpecReel {
	}

	/**
	 * Twenty seconds of wall-clock time, the bound for the polling loops in suivante and
	 * attendreQue.
	 */
	private static final long DELAI = 20000;

	public final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Bound to port 0 at construction, so the actual port is only known through getAddress and is
	 * copied into the "serveur" preference.
	 */
	public final HttpServer serveur;
	/**
	 * Kept so that synchroniser and commentaires can reach the service's private members by
	 * reflection.
	 */
	public LocalisationService serviceLocalisation;
	public LocalisationService.LocalisationBinder localisation;
	/**
	 * Null until lancer runs. connecter, identification and rendreResultat all read it, so lancer
	 * must come first.
	 */
	public PrismAndroidActivity principale;

	public Tablette() throws Exception {
		// The path is relative to the working directory of the test run.
		this(new File("stubs/serveurs/prism/prism.txt"));
	}

	/** Le serveur de remplacement répond avec les données de l'exemple, ces lignes ajoutées. */
	public Tablette(String lignes) throws Exception {
		this(donnees(lignes));
	}

	/** Les données du serveur de remplacement (prism.txt) et ces lignes en plus, dans un dossier à part. */
	public static File donnees(String lignes) throws Exception {
		// Each call creates a new temporary directory, so fixtures never write into the shared
		// example file. The file is still named prism.txt.
		File donnees = new File(Files.createTempDirectory("prism").toFile(), "prism.txt");
		// The result is the example text, a newline, the given lines and a final newline. For
		// example, lines "X" give the example content followed by "\nX\n".
		Files.write(donnees.toPath(), (new String(Files.readAllBytes(new File("stubs/serveurs/prism/prism.txt").toPath()),
				StandardCharsets.UTF_8) + "\n" + lignes + "\n").getBytes(StandardCharsets.UTF_8));
		return donnees;
	}

	/** Le serveur de remplacement répond avec le fichier de données donné. */
	public Tablette(File donnees) throws Exception {
		// les listes déroulantes choisissent comme sur un appareil : un choix inchangé n'est pas
		// signalé de nouveau (IdentificationActivity rechoisit la délégation choisie)
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		// Port 0 lets the system pick any free port, so successive fixtures do not collide on a
		// fixed one.
		serveur = ServeurPrism.demarrer(0, donnees);
		// commit writes synchronously, so the URL is stored before any activity started later
		// reads it.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString("serveur", "http://localhost:" + serveur.getAddress().getPort() + "/prism/servlet/Prism")
				.commit();
		// le stockage des évènements et la synchronisation de cette application, pas d'un test précédent
		ReflectionHelpers.setStaticField(EvenementManagerFactory.class, "instance", null);
		ReflectionHelpers.setStaticField(SynchroControleurFactory.class, "instance", null);
		IdentificationControleurFactory.getInstance().initialiser();
		// le contexte système du fil de l'application, que lit le lancement des écrans d'onglets
		Class<?> filApplication = Class.forName("android.app.ActivityThread");
		// mSystemContext is a private field of the current ActivityThread, set here to the
		// application's base context.
		Field contexteSysteme = filApplication.getDeclaredField("mSystemContext");
		contexteSysteme.setAccessible(true);
		contexteSysteme.set(filApplication.getMethod("currentActivityThread").invoke(null), app.getBaseContext());
		// sans le bac à sable des SDK (le fil de l'application le demanderait au gestionnaire de
		// paquets, que Robolectric n'imite pas pour cela)
		Class<?> drapeaux = Class.forName("com.android.sdksandbox.flags.Flags");
		Field valeurs = drapeaux.getDeclaredField("FEATURE_FLAGS");
		valeurs.setAccessible(true);
		// The original flags object is kept so that the proxy can forward to it every method
		// except the one it overrides.
		final Object origine = valeurs.get(null);
		// The proxy answers false only for sandboxActivitySdkBasedContext and invokes the original
		// flags for any other method name.
		valeurs.set(null, java.lang.reflect.Proxy.newProxyInstance(drapeaux.getClassLoader(),
				new Class<?>[] { Class.forName("com.android.sdksandbox.flags.FeatureFlags") },
				(proxy, methode, arguments) -> methode.getName().equals("sandboxActivitySdkBasedContext") ? false
						: methode.invoke(origine, arguments)));
		// le stockage externe, que lit Environment.isExternalStorageManager
		ShadowEnvironment.addExternalDir("stockage");

		// la saleuse d'abord : le service de localisation la lie dès sa création quand elle est utilisée
		Intent intentSaleuse = new Intent(app, SaleuseService.class);
		// Registered before LocalisationService is created. If that service binds the saleuse in
		// its creation, Robolectric then hands back this binder; in the other order, no binder
		// would be registered yet.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intentSaleuse,
				new ComponentName(app, SaleuseService.class),
				Robolectric.buildService(SaleuseService.class).create().get().onBind(intentSaleuse));
		Intent intentLocalisation = new Intent(app, LocalisationService.class);
		// The service is created directly and kept, rather than obtained from a bind, so the test
		// holds the same instance whose binder is registered below.
		serviceLocalisation = Robolectric.buildService(LocalisationService.class).create().get();
		localisation = (LocalisationService.LocalisationBinder) serviceLocalisation.onBind(intentLocalisation);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intentLocalisation,
				new ComponentName(app, LocalisationService.class), localisation);
	}

	/** L'utilisateur accorde toutes les permissions que l'écran des permissions demande. */
	public void accorderPermissions() throws Exception {
		// REQUIRED_PERMISSIONS is read reflectively as a static List, and each element is cast to
		// String before being granted.
		Field f = PermissionsActivity.class.getDeclaredField("REQUIRED_PERMISSIONS");
		f.setAccessible(true);
		for (Object permission : (List<?>) f.get(null)) {
			shadowOf(app).grantPermissions((String) permission);
		}
		// Granted in addition to the list read above.
		shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
	}

	/** Arrête le serveur, le service et les boucles de l'activité principale, qui est oubliée. */
	public void arreter() throws Exception {
		// Clears the property set in the constructor so that it does not carry over into tests run
		// without this fixture.
		System.clearProperty("robolectric.useRealSpinnerSelection");
		PrismAndroidActivity derniere = PrismAndroidActivity.getInstance();
		// Only the status-bar updater is checked for null. When it exists, the real-time
		// localisation updater is stopped as well.
		if (derniere != null && derniere.getMiseAJourBarreEtat() != null) {
			derniere.getMiseAJourBarreEtat().stop();
			derniere.getMiseAJourLocalisationTempsReel().stop();
		}
		// Resetting the static instance means PrismAndroidActivity.getInstance returns null until
		// the next test launches a new main activity.
		Field instance = PrismAndroidActivity.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		IdentificationControleurFactory.getInstance().finDeService();
		// A delay of 0 stops the server at once, without waiting for exchanges in progress.
		serveur.stop(0);
	}

	/** Lance l'application par son activité principale. */
	public PrismAndroidActivity lancer() {
		// setup takes the activity through create, start and resume, and the result is kept in
		// principale for the other helpers.
		principale = Robolectric.buildActivity(PrismAndroidActivity.class).setup().get();
		return principale;
	}

	/** L'activité de cette classe que l'application a démarrée, créée et affichée. */
	public static <T extends Activity> T suivante(Activity a, Class<T> classe) throws InterruptedException {
		// Polls until the deadline. Started intents for other classes are taken off the queue and
		// dropped. An empty queue lets the main looper run 100 ms of posted work before the next
		// try.
		long fin = System.currentTimeMillis() + DELAI;
		while (System.currentTimeMillis() < fin) {
			Intent intent = shadowOf(a).getNextStartedActivity();
			if (intent == null) {
				attendre();
			} else if (intent.getComponent() != null && intent.getComponent().getClassName().equals(classe.getName())) {
				// The activity is built with the intent that started it, so its getIntent returns
				// that intent with its extras.
				return Robolectric.buildActivity(classe, intent).setup().get();
			}
		}
		throw new AssertionError(classe.getSimpleName() + " non démarrée");
	}

	/**
	 * Connexion par l'écran d'identification que l'activité principale a ouvert : l'agent, son
	 * véhicule et le mot de passe saisis, puis le bouton de validation.
	 */
	public IdentificationActivity identification() throws Exception {
		final IdentificationActivity ecran = suivante((Activity) principale, IdentificationActivity.class);
		// Waits until the delegation spinner holds more than one entry, which happens once the
		// data has arrived. The choices made in saisirConnexion only work after that.
		attendreQue(() -> ((Spinner) ecran.findViewById(R.id.SpinnerDelegation)).getCount() > 1);
		return ecran;
	}

	/**
	 * The four spinners are set in this order, and choisir runs attendre after each one. Handlers
	 * posted by one selection therefore run before the next spinner is read.
	 */
	public void saisirConnexion(IdentificationActivity ecran, String delegation, String centre, String agent,
			String vehicule, String motDePasse) {
		choisir(ecran, R.id.SpinnerDelegation, delegation);
		choisir(ecran, R.id.SpinnerCentre, centre);
		choisir(ecran, R.id.SpinnerUserIdentification, agent);
		choisir(ecran, R.id.SpinnerVehiculeIdentification, vehicule);
		((EditText) ecran.findViewById(R.id.EditTextPassword)).setText(motDePasse);
		ecran.findViewById(R.id.acceptIdentification).performClick();
		// Runs what the validation click posted to the main looper.
		attendre();
	}

	/**
	 * L'agent DUPJ (Nord, Abbeville, véhicule VL01) connecté depuis le lanceur, les permissions
	 * accordées, dans l'activité dont le libellé est donné.
	 */
	public PrismAndroidActivity connecter(String activite) throws Exception {
		// Permissions are granted before the launch, so the main activity finds them already
		// granted when it starts.
		accorderPermissions();
		lancer();
		IdentificationActivity ecran = identification();
		saisirConnexion(ecran, "Nord", "Abbeville", "Dupont", "VL01", "soleil");
		// Robolectric does not pass a finished activity's result back by itself, so the
		// identification result is delivered to principale explicitly.
		rendreResultat(ecran);
		// Picks the activity whose label contains the given text from the dialog shown after the
		// login result.
		choisirDansDialogue(activite);
		return principale;
	}

	/** Choisit l'élément dont le libellé contient le texte dans la liste du dernier dialogue. */
	public static void choisirDansDialogue(String texte) {
		// Null when no dialog has been shown, in which case getListView fails.
		android.app.AlertDialog dialogue = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		for (int i = 0; i < dialogue.getListView().getCount(); i++) {
			// This is a substring match and the first matching position wins. The text "Nord"
			// would therefore select an earlier item such as "Nord-Est" if it came first.
			if (String.valueOf(dialogue.getListView().getItemAtPosition(i)).contains(texte)) {
				shadowOf(dialogue).clickOnItem(i);
				attendre();
				return;
			}
		}
		throw new AssertionError(texte + " absent du dialogue");
	}

	/** La fiche de saisie de la nature de ce rang dans la grille des natures. */
	public static CreerEvenementActivity fiche(PrismAndroidActivity principale, int rang) throws Exception {
		// Switching to the "evts" tab makes getCurrentActivity return the screen that holds the
		// nature grid.
		principale.getTabHost().setCurrentTabByTag("evts");
		GridView grille = (GridView) principale.getCurrentActivity().findViewById(R.id.grid);
		// performItemClick needs a view, so one is built from the adapter at that position. The
		// position and the id are both rang.
		grille.performItemClick(grille.getAdapter().getView(rang, null, grille), rang, rang);
		return suivante(principale, CreerEvenementActivity.class);
	}

	/** La zone de saisie (R.id.valeur) du champ de ce nom de la fiche. */
	public static LinearLayout valeur(CreerEvenementActivity fiche, String champ) {
		LinearLayout liste = (LinearLayout) fiche.findViewById(R.id.liste);
		for (int i = 0; i < liste.getChildCount(); i++) {
			// Each row of the list is tagged with an array of views, and each of those views is
			// tagged with its ComposantManager.
			for (View vue : (View[]) liste.getChildAt(i).getTag()) {
				ComposantManager m = (ComposantManager) vue.getTag();
				// Field names are compared with equals, unlike choisir, which matches by
				// substring.
				if (m.getChamp().getNom().equals(champ)) {
					return (LinearLayout) m.getView().findViewById(R.id.valeur);
				}
			}
		}
		throw new AssertionError(champ + " absent de la fiche");
	}

	/** Tape le texte dans le champ de ce nom de la fiche. */
	public static void saisir(CreerEvenementActivity fiche, String champ, String texte) {
		((EditText) valeur(fiche, champ).getChildAt(0)).setText(texte);
	}

	/** Le bouton d'enregistrement de la fiche, dont le clic passe par le Timer d'ActionUtils (200 ms). */
	public static void enregistrer(CreerEvenementActivity fiche) throws Exception {
		fiche.findViewById(R.id.buttonSauvegarder).performClick();
		// Sleeping 600 ms of real time lets the 200 ms Timer fire on its own thread. The following
		// attendre then runs on the main looper whatever the timer posted.
		Thread.sleep(600);
		attendre();
	}

	/** Le service de localisation envoie ce qu'il a, et la synchronisation le porte au serveur. */
	public void synchroniser() throws Exception {
		// envoyer is private, so it is invoked reflectively on the service instance created in the
		// constructor.
		java.lang.reflect.Method envoyer = LocalisationService.class.getDeclaredMethod("envoyer");
		envoyer.setAccessible(true);
		envoyer.invoke(serviceLocalisation);
		com.normetec.prismandroid.service.synchro.SynchroControleurFactory.getInstance().lancerDerniereSynchro();
	}

	/** Les commentaires que le service de localisation n'a pas encore envoyés. */
	public List<String> commentaires() throws Exception {
		Field f = LocalisationService.class.getDeclaredField("commentaires");
		f.setAccessible(true);
		List<String> textes = new java.util.ArrayList<String>();
		// Copies the texts while holding the service's own monitor, so code that locks the same
		// object cannot change the list during the copy. The caller gets a separate list.
		synchronized (serviceLocalisation) {
			for (Object commentaire : (List<?>) f.get(serviceLocalisation)) {
				textes.add(((com.normetec.prismandroid.model.Commentaire) commentaire).getTexte());
			}
		}
		return textes;
	}

	/** Le résultat de l'écran fini rendu à l'activité principale. */
	public void rendreResultat(Activity ecran) {
		// Delivers the finished screen's starting intent, result code and result data, as Android
		// would on return to principale.
		shadowOf((Activity) principale).receiveResult(ecran.getIntent(), shadowOf(ecran).getResultCode(),
				shadowOf(ecran).getResultIntent());
		attendre();
	}

	/** Sélectionne dans la liste l'élément dont le libellé contient le texte. */
	public static void choisir(Activity ecran, int id, String texte) {
		Spinner liste = (Spinner) ecran.findViewById(id);
		Adapter adapter = liste.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// The first item whose text contains the search text is selected. The text comparison
			// uses String.valueOf on each adapter item.
			if (String.valueOf(adapter.getItem(i)).contains(texte)) {
				liste.setSelection(i);
				attendre();
				return;
			}
		}
		// On failure, the message lists every item followed by " | ", to show what the list
		// actually held.
		StringBuilder elements = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			elements.append(adapter.getItem(i)).append(" | ");
		}
		throw new AssertionError(texte + " absent de la liste : " + elements);
	}

	/** Exécute ce qui est posté sur le fil principal. */
	public static void attendre() {
		// Advances the paused main looper's clock by 100 ms and runs every task due by then,
		// including delayed ones.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
	}

	/**
	 * Repeats idle-then-check until the condition holds. The deadline is checked after the
	 * condition, so a condition that becomes true exactly at the limit still passes.
	 */
	public static void attendreQue(BooleanSupplier condition) throws InterruptedException {
		long fin = System.currentTimeMillis() + DELAI;
		while (true) {
			attendre();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > fin) {
				throw new AssertionError("délai dépassé");
			}
			// The real 50 ms sleep gives other threads, such as the HTTP server, time to answer
			// between checks.
			Thread.sleep(50);
		}
	}

	/** Image PNG d'un écran (ou d'un dialogue) dans le dossier donné. */
	public static void photo(File dossier, String nom, View vue) throws Exception {
		// Running the looper first lets any pending layout finish. A view that still has zero
		// width or height produces no file at all.
		attendre();
		if (vue.getWidth() == 0 || vue.getHeight() == 0) {
			return;
		}
		dossier.mkdirs();
		Bitmap image = Bitmap.createBitmap(vue.getWidth(), vue.getHeight(), Bitmap.Config.ARGB_8888);
		vue.draw(new Canvas(image));
		// try-with-resources closes the file even if compress throws.
		try (FileOutputStream sortie = new FileOutputStream(new File(dossier, nom + ".png"))) {
			image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
	}

	public static void photo(File dossier, String nom, Activity ecran) throws Exception {
		// The decor view covers the whole window, so the image includes everything drawn in the
		// activity's window.
		photo(dossier, nom, ecran.getWindow().getDecorView());
	}

	public static void photo(File dossier, String nom, Dialog dialogue) throws Exception {
		photo(dossier, nom, dialogue.getWindow().getDecorView());
	}
}
