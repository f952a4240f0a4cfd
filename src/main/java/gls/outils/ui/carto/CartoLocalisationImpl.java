/*
 * Builds the map context from the symelin project file at directory/name.prj. For each theme and
 * each of its links, a CoucheD is created and keyed by the trimmed name of the link's data file.
 * The whole map is then handed to LocalisationInfo.initialiser with a null first argument. When
 * two links have data files with the same name, only the last layer stays in the map.
 */
package gls.outils.ui.carto;

import symelin.CoucheD;
import symelin.ExceptAtlas;
import symelin.FichierDon;
import symelin.FichierProjet;
import symelin.ICouche;
import symelin.Theme;

import gls.localisation.LocalisationInfo;

import java.awt.Color;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Contexte cartographique du poste (pendant de symelin.localisation.CartoLocalisationAndroid) :
 * charge le projet symelin &lt;repertoire&gt;/&lt;nom&gt;.prj et enregistre ses couches aupres de
 * LocalisationInfo, chacune sous le nom de son fichier de donnees (mainroad, class1...,
 * zonecommune), pour que la localisation et les recherches (Recherche) s'y fassent.
 */
public class CartoLocalisationImpl {

	public CartoLocalisationImpl(String repertoireCarto, String nomProjet) throws ExceptAtlas {
		FichierProjet projet = new FichierProjet(new File(repertoireCarto, nomProjet + ".prj").getPath());
		Map<String, ICouche> couches = new HashMap<String, ICouche>();
		for (int t = 0; t < projet.getNbthem(); t++) {
			Theme theme = projet.getTheme(t);
			for (int l = 0; l < theme.getNbLiens(); l++) {
				String nom = ((FichierDon) theme.getLien(l).getDon()).getNom().trim();
				couches.put(nom, new CoucheD(projet, t, l, -1, nom, 1f, Color.white, Color.black, 1, "", 0, 0, -1, 0, 1, null, Color.black));
			}
		}
		LocalisationInfo.initialiser(null, couches);
	}
}
