/*
 * Part of the stand-in for the central server (see ServeurPrism): reads its data file (format in
 * the file's header, stubs/serveurs/prism/prism.txt) into the app's own model beans: the answer of
 * "pre_init", the agents' passwords, and where the map project used for "localisation" lies.
 */
package serveurs.prism;

import com.normetec.prismandroid.MapDescription;
import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.Centre;
import com.normetec.prismandroid.model.Circuit;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.Delegation;
import com.normetec.prismandroid.model.ModuleMetier;
import com.normetec.prismandroid.model.Point;
import com.normetec.prismandroid.model.Troncon;
import com.normetec.prismandroid.model.Utilisateur;
import com.normetec.prismandroid.model.Vehicule;
import com.normetec.prismandroid.model.ZoneSensible;
import com.normetec.prismandroid.model.echanges.PreInitReponse;
import com.normetec.prismandroid.model.evenements.Nature;
import com.normetec.prismandroid.model.evenements.NatureEtDescription;
import com.normetec.prismandroid.model.evenements.NatureOuRaccourci;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.ChampAbstrait;
import com.normetec.prismandroid.model.evenements.champs.ChampDate;
import com.normetec.prismandroid.model.evenements.champs.ChampDateHeure;
import com.normetec.prismandroid.model.evenements.champs.ChampDecimal;
import com.normetec.prismandroid.model.evenements.champs.ChampDropListe;
import com.normetec.prismandroid.model.evenements.champs.ChampEntier;
import com.normetec.prismandroid.model.evenements.champs.ChampHeure;
import com.normetec.prismandroid.model.evenements.champs.ChampImages;
import com.normetec.prismandroid.model.evenements.champs.ChampLocalisation;
import com.normetec.prismandroid.model.evenements.champs.ChampTexte;
import com.normetec.prismcentral.beans.Astreinte;
import com.normetec.prismcentral.beans.PrismCentralUser;
import com.normetec.prismcentral.beans.Profil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DonneesPrism {

	final PreInitReponse preInit = new PreInitReponse();

	/** Mot de passe de chaque agent, par code. */
	final Map<String, String> motsDePasse = new HashMap<String, String>();

	/** Répertoire et nom du projet symelin des localisations ; null : l'exemple gls/carto, cd40. */
	String repertoireCarto;

	String projetCarto = "cd40";

	public DonneesPrism(File fichier) throws IOException {
		preInit.setDelegations(new ArrayList<Delegation>());
		preInit.setUtilisateurs(new ArrayList<Utilisateur>());
		preInit.setVehicules(new ArrayList<Vehicule>());
		preInit.setNatures(new ArrayList<NatureOuRaccourci>());
		preInit.setModulesMetier(new ArrayList<ModuleMetier>());
		preInit.setCircuits(new ArrayList<Circuit>());
		preInit.setConfiguration(new HashMap<String, String>());
		preInit.setDonneesMetiers(new HashMap<String, Object>());
		preInit.setProfils(new HashMap<String, Profil>());
		Map<String, Profil> profils = new HashMap<String, Profil>();
		Map<String, Map<Object, Object>> scoop = new LinkedHashMap<String, Map<Object, Object>>();
		int numero = 0;
		for (String ligne : Files.readAllLines(fichier.toPath(), StandardCharsets.UTF_8)) {
			numero++;
			ligne = ligne.trim();
			int egal = ligne.indexOf('=');
			// Blank lines, # comments and lines without '=' are skipped; the split keeps trailing
			// empty fields (limit -1), so "a;b;" gives three fields.
			if (ligne.isEmpty() || ligne.startsWith("#") || egal < 0) {
				continue;
			}
			String type = ligne.substring(0, egal).trim();
			String[] c = ligne.substring(egal + 1).split(";", -1);
			try {
				lire(type, c, profils, scoop);
			} catch (RuntimeException e) {
				// Any parse error, such as a missing field or a bad number, becomes an IOException
				// naming the file and line number.
				throw new IOException(fichier + ":" + numero + " : ligne invalide (" + e + ")");
			}
		}
		if (!scoop.isEmpty()) {
			preInit.getDonneesMetiers().put("scoop", scoop);
		}
	}

	private void lire(String type, String[] c, Map<String, Profil> profils, Map<String, Map<Object, Object>> scoop) {
		if (type.equals("zone")) {
			preInit.setLibelleZoneRoutiere(c[0]);
		} else if (type.equals("config")) {
			// The value is the rest of the line joined again with ';', so a config value may
			// itself hold semicolons.
			preInit.getConfiguration().put(c[0], String.join(";", Arrays.asList(c).subList(1, c.length)));
		} else if (type.equals("carto")) {
			repertoireCarto = c[0];
			projetCarto = c[1];
		} else if (type.equals("profil")) {
			Profil profil = new Profil();
			profil.setName(c[0]);
			profil.setParametres(new HashMap<Integer, MapDescription>());
			for (String action : liste(c[1], ",")) {
				profil.getParametres().put(Integer.valueOf(action), MapDescription.parse(""));
			}
			profils.put(c[0], profil);
		} else if (type.equals("delegation")) {
			Delegation d = new Delegation();
			d.setNom(c[0]);
			d.setCentres(new ArrayList<Centre>());
			for (String centre : liste(c[1], ",")) {
				d.getCentres().add(new Centre(centre));
			}
			preInit.getDelegations().add(d);
		} else if (type.equals("utilisateur")) {
			Utilisateur u = new Utilisateur();
			u.setCode(c[0]);
			u.setNom(c[1]);
			u.setDelegation(c[2]);
			u.setCentre(c[3]);
			motsDePasse.put(c[0], c[4]);
			// A profile must come before the users that name it; an unknown profile leaves the
			// user without one, with no error.
			if (profils.containsKey(c[5])) {
				preInit.getProfils().put(c[0], profils.get(c[5]));
			}
			preInit.getUtilisateurs().add(u);
		} else if (type.equals("vehicule")) {
			Vehicule v = new Vehicule();
			v.setCode(c[0]);
			v.setNom(c[1]);
			v.setDelegation(c[2]);
			v.setCentre(c[3]);
			v.setType(Integer.parseInt(c[4]));
			preInit.getVehicules().add(v);
		} else if (type.equals("module")) {
			ModuleMetier m = new ModuleMetier();
			m.setCode(Integer.parseInt(c[0]));
			m.setNom(c[1]);
			m.setLibelle(c[2]);
			m.setCircuits(new ArrayList<Circuit>());
			m.setParametres(MapDescription.parse(c.length > 3 ? c[3] : ""));
			preInit.getModulesMetier().add(m);
		} else if (type.equals("circuit")) {
			lireCircuit(c);
		} else if (type.equals("zonesensible")) {
			lireZoneSensible(c);
		} else if (type.equals("astreinte")) {
			lireAstreinte(c);
		} else if (type.equals("nature")) {
			Nature n = new Nature(c[0], c[1], Integer.parseInt(c[2]));
			n.setIndice(preInit.getNatures().size());
			ChampDropListe description = new ChampDropListe("description");
			description.setLibelle("Description");
			description.setValeurs(liste(c[3], "\\|"));
			n.getChamps().add(description);
			n.getChamps().add(new ChampLocalisation("localisation"));
			preInit.getNatures().add(n);
		} else if (type.equals("champ")) {
			// An unknown nature code makes indexOf give -1 and get throw, which is reported as an
			// invalid line.
			Nature n = (Nature) preInit.getNatures().get(preInit.getNatures().indexOf(new Nature(c[0], null, 0)));
			n.getChamps().add(champ(c));
		} else if (type.equals("scoop")) {
			Map<Object, Object> table = scoop.get("scoop." + c[0]);
			if (table == null) {
				table = new HashMap<Object, Object>();
				scoop.put("scoop." + c[0], table);
			}
			if (c[0].equals("config")) {
				table.put(c[1], c[2]);
			} else if (c[0].equals("events")) {
				String[] nd = c[2].split("/", 2);
				table.put(c[1], new NatureEtDescription(nd[0], nd.length > 1 ? nd[1] : null));
			} else if (c[0].equals("mm") || c[0].equals("circuits")) {
				table.put(Integer.valueOf(c[1]), Integer.valueOf(c[2]));
			} else {
				table.put(Integer.valueOf(c[1]), c[2]);
			}
		} else {
			throw new IllegalArgumentException("type inconnu " + type);
		}
	}

	private void lireCircuit(String[] c) {
		Circuit circuit = new Circuit();
		circuit.setId(Integer.parseInt(c[0]));
		circuit.setNom(c[1]);
		circuit.setDelegation(c[2]);
		circuit.setCentre(c[3]);
		circuit.setTroncons(new ArrayList<Troncon>());
		for (String t : liste(c[5], "\\|")) {
			String[] champs = t.split(":", 4);
			Troncon troncon = new Troncon();
			troncon.setId(c[0] + "-" + circuit.getTroncons().size());
			troncon.setCircuit(c[0]);
			troncon.setAxe(champs[0]);
			troncon.setPrDebut(Integer.parseInt(champs[1]));
			troncon.setPrFin(Integer.parseInt(champs[2]));
			troncon.setDescription(champs[3]);
			circuit.getTroncons().add(troncon);
		}
		preInit.getCircuits().add(circuit);
		for (String module : liste(c[4], ",")) {
			ModuleMetier m = preInit.getModulesMetier().get(MetierCommun.getIndiceObjetListe(preInit.getModulesMetier(), Integer.valueOf(module)));
			m.getCircuits().add(circuit);
		}
	}

	/** Zone d'ombre ou point de passage, rangé par axe dans les données métiers "zonesSensibles". */
	@SuppressWarnings("unchecked")
	private void lireZoneSensible(String[] c) {
		ZoneSensible z = new ZoneSensible();
		z.setId(c[0]);
		z.setType(Integer.parseInt(c[1]));
		z.setCircuit(c[2]);
		z.setAxe(c[3]);
		z.setSensPr(Integer.parseInt(c[4]));
		z.setVoie(c[5]);
		z.setCouleur(c[6]);
		// PR ends are written PR+abscissa:x,y, so "12+350:1.5,43.2" gives PR 12, abscissa 350 and
		// point (1.5, 43.2).
		String[] debut = c[7].split("[+:,]"), fin = c[8].split("[+:,]");
		z.setPrDebut(Integer.parseInt(debut[0]));
		z.setAbscissePrDebut(Integer.parseInt(debut[1]));
		z.setPointDebut(new Point(Float.parseFloat(debut[2]), Float.parseFloat(debut[3])));
		z.setPrFin(Integer.parseInt(fin[0]));
		z.setAbscissePrFin(Integer.parseInt(fin[1]));
		z.setPointFin(new Point(Float.parseFloat(fin[2]), Float.parseFloat(fin[3])));
		z.setDescription(c[9]);
		Map<String, List<ZoneSensible>> zones = (Map<String, List<ZoneSensible>>) preInit.getDonneesMetiers()
				.get(ConstantesPrismCommun.CONFIG_ZONES_SENSIBLES);
		if (zones == null) {
			zones = new HashMap<String, List<ZoneSensible>>();
			preInit.getDonneesMetiers().put(ConstantesPrismCommun.CONFIG_ZONES_SENSIBLES, zones);
		}
		if (!zones.containsKey(z.getAxe())) {
			zones.put(z.getAxe(), new ArrayList<ZoneSensible>());
		}
		zones.get(z.getAxe()).add(z);
	}

	/** Astreinte d'un agent, dans la liste des données métiers "astreintes". */
	@SuppressWarnings("unchecked")
	private void lireAstreinte(String[] c) {
		PrismCentralUser agent = new PrismCentralUser();
		agent.setNom(c[0]);
		agent.setTelephone(c[1]);
		Astreinte a = new Astreinte();
		a.setUser(agent);
		a.setTypeAstreinte(c[2]);
		a.setDelegation(c[3]);
		a.setCentre(c[4]);
		// Start and end are ISO local date-times, turned into epoch milliseconds in the JVM's
		// default time zone.
		a.setTimestampStart(LocalDateTime.parse(c[5]).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
		a.setTimestampEnd(LocalDateTime.parse(c[6]).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
		List<Astreinte> astreintes = (List<Astreinte>) preInit.getDonneesMetiers()
				.get(ConstantesPrismCommun.CONFIG_ASTREINTES);
		if (astreintes == null) {
			astreintes = new ArrayList<Astreinte>();
			preInit.getDonneesMetiers().put(ConstantesPrismCommun.CONFIG_ASTREINTES, astreintes);
		}
		astreintes.add(a);
	}

	private static Champ champ(String[] c) {
		String type = c[1];
		ChampAbstrait champ;
		if (type.equals("texte")) {
			champ = new ChampTexte(c[2]);
		} else if (type.equals("entier")) {
			champ = new ChampEntier(c[2]);
		} else if (type.equals("decimal")) {
			champ = new ChampDecimal(c[2]);
		} else if (type.equals("date")) {
			champ = new ChampDate(c[2]);
		} else if (type.equals("heure")) {
			champ = new ChampHeure(c[2]);
		} else if (type.equals("dateheure")) {
			champ = new ChampDateHeure(c[2]);
		} else if (type.equals("images")) {
			champ = new ChampImages(c[2]);
		} else if (type.equals("liste")) {
			ChampDropListe liste = new ChampDropListe(c[2]);
			liste.setValeurs(liste(c[4], "\\|"));
			champ = liste;
		} else {
			throw new IllegalArgumentException("type de champ inconnu " + type);
		}
		champ.setLibelle(c[3]);
		// A last field "obligatoire", from the fifth field on, sets style 2.
		if (c.length > 4 && c[c.length - 1].equals("obligatoire")) {
			champ.setStyle(2);
		}
		return champ;
	}

	private static List<String> liste(String texte, String separateur) {
		List<String> liste = new ArrayList<String>();
		for (String element : texte.split(separateur)) {
			if (!element.trim().isEmpty()) {
				liste.add(element.trim());
			}
		}
		return liste;
	}
}
