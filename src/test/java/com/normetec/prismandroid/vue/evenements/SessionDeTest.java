/*
 * Gives the screen tests a signed-in agent with no server exchange. It clears the factory
 * singletons by reflection, creates the local event store and points synchronisation at a folder
 * under the app's files directory. It then writes a hand-built pre-init response, with the agent
 * and the module, straight into the identification controller's private fields. ouvrir must run
 * before the screen under test is built, and fermer after the test.
 */
package com.normetec.prismandroid.vue.evenements;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import com.normetec.prismandroid.MapDescription;
import com.normetec.prismandroid.model.ModuleMetier;
import com.normetec.prismandroid.model.Utilisateur;
import com.normetec.prismandroid.model.echanges.PreInitReponse;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.NatureOuRaccourci;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.service.evenement.EvenementManagerFactory;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.synchro.SynchroControleurFactory;
import com.normetec.prismandroid.vue.vh.BarreauManagerFactory;
import com.normetec.prismcentral.beans.Profil;

/**
 * Session d'un agent connecté pour les tests des écrans : les données de pré-initialisation (ses
 * natures, son profil aux droits créer, modifier, clôturer, associer) sont données au contrôleur
 * d'identification, comme s'il les avait lues du serveur, et l'agent est dans le module de
 * patrouille (code 0).
 */
public class SessionDeTest {

	/**
	 * The label is "Nature " plus the code, and the third argument is 0, the same value as the
	 * patrouille module code set in ouvrir. With no fields passed, the nature gets an empty list.
	 */
	public static Nature nature(String code, Champ... champs) {
		Nature nature = new Nature(code, "Nature " + code, 0);
		nature.setChamps(new ArrayList<Champ>(Arrays.asList(champs)));
		return nature;
	}

	/** Oublie les singletons d'un test précédent (le contrôleur, les bases locales). */
	public static void oublier(Class<?>... fabriques) throws Exception {
		// Each class must declare a static field named instance, or getDeclaredField throws
		// NoSuchFieldException. The null receiver works only because the field is static. Setting
		// it to null means the next getInstance call no longer sees the old object.
		for (Class<?> fabrique : fabriques) {
			Field instance = fabrique.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
	}

	/** Ferme la session : les tests suivants retrouvent des singletons neufs. */
	public static void fermer() throws Exception {
		// BarreauManagerFactory is cleared here though ouvrir leaves it alone, so nothing a screen
		// created during the test survives into the next one.
		oublier(IdentificationControleurFactory.class, EvenementManagerFactory.class, SynchroControleurFactory.class,
				BarreauManagerFactory.class);
	}

	public static void ouvrir(Nature... natures) throws Exception {
		// Cleared first, so the controller filled below is new and no earlier session's data
		// remains in it.
		oublier(IdentificationControleurFactory.class, EvenementManagerFactory.class, SynchroControleurFactory.class);
		// Called for its side effect: the local event store exists before any screen asks for it.
		EvenementManagerFactory.getInstance(RuntimeEnvironment.getApplication());
		// le dossier des envois, que la synchronisation prend au démarrage de la session
		File envois = new File(RuntimeEnvironment.getApplication().getFilesDir(), "synchro");
		envois.mkdirs();
		// mkdirs makes sure the folder exists before its path is written into the synchronisation
		// controller's private cheminRepertoire field.
		champ(SynchroControleurFactory.getInstance(), "cheminRepertoire", envois.getPath());
		Object controleur = IdentificationControleurFactory.getInstance();

		PreInitReponse donnees = new PreInitReponse();
		donnees.setNatures(new ArrayList<NatureOuRaccourci>(Arrays.asList(natures)));
		ModuleMetier patrouille = new ModuleMetier();
		patrouille.setCode(0);
		patrouille.setNom("patrouille");
		List<ModuleMetier> modules = new ArrayList<ModuleMetier>();
		modules.add(patrouille);
		donnees.setModulesMetier(modules);
		donnees.setConfiguration(new HashMap<String, String>());
		donnees.setDonneesMetiers(new HashMap<String, Object>());
		Utilisateur agent = new Utilisateur();
		agent.setCode("agent1");
		agent.setNom("Agent Un");
		donnees.setUtilisateurs(new ArrayList<Utilisateur>(Arrays.asList(agent)));
		Profil profil = new Profil();
		Map<Integer, MapDescription> droits = new HashMap<Integer, MapDescription>();
		// Each of the four action codes gets an empty parameter map; NatureAdapterTest replaces
		// the map under 44 to refuse a nature.
		for (int action : new int[] { 42, 43, 44, 49 }) {
			droits.put(action, new MapDescription());
		}
		profil.setParametres(droits);
		Map<String, Profil> profils = new HashMap<String, Profil>();
		// Profiles are keyed by user code, so this key must equal the agent's code set above.
		profils.put("agent1", profil);
		donnees.setProfils(profils);

		// Written only once the response is complete: the data, chargementTente set to true, the
		// user and the module.
		champ(controleur, "donnees", donnees);
		champ(controleur, "chargementTente", true);
		champ(controleur, "utilisateur", agent);
		champ(controleur, "moduleMetier", patrouille);
	}

	/**
	 * getDeclaredField looks only at the object's own class, not its superclasses, so an inherited
	 * field would throw NoSuchFieldException.
	 */
	private static void champ(Object objet, String nom, Object valeur) throws Exception {
		Field f = objet.getClass().getDeclaredField(nom);
		f.setAccessible(true);
		f.set(objet, valeur);
	}
}
