/*
 * Location field whose value holds axe, pr and absPr numbers, sensPr, departments, commune, voie,
 * complement, longueur, and the x and y coordinate arrays of its points. valueOf writes each
 * non-null item as a key-value element, joins them with MapDescription.SEPARATEUR_ELEMENTS and
 * emits a single pair under the field name. parseValeur reads them back through MapDescription,
 * with defaults for missing keys. Start and end positions are never written; parsing rebuilds them
 * from the first and last coordinates.
 */
package com.normetec.prismandroid.model.evenements.champs;

import com.normetec.prismandroid.MapDescription;
import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampLocalisation;

import java.util.ArrayList;
import java.util.List;

/**
 * Champ de localisation de l'événement. Son texte, au format de MapDescription :
 * axe=D1:prDebut=12:absPrDebut=150:prFin=...:voie=ROUTE:x=2.1,2.2:y=49.8,49.9 ; les points de
 * début et de fin sont le premier et le dernier point.
 */
public class ChampLocalisation extends ChampAbstrait {

	private static final long serialVersionUID = 1L;
	private ValeurChampLocalisation valeur;

	public ChampLocalisation(String nom) {
		super(nom);
		valeur = new ValeurChampLocalisation(nom);
	}

	public Position getPositionDebut() {
		return valeur.getPositionDebut();
	}

	public float[] getX() {
		return valeur.getX();
	}

	public float[] getY() {
		return valeur.getY();
	}

	@Override
	public Object getView(IComposantFactory composantFactory) {
		return composantFactory.createView(this);
	}

	@Override
	public ValeurChamp getValeurChamp() {
		return valeur;
	}

	@Override
	public void setValeurChamp(ValeurChamp valeurChamp) {
		this.valeur = (ValeurChampLocalisation) valeurChamp;
	}

	@Override
	public List<String[]> valueOf(ValeurChamp valeurChamp) {
		ValeurChampLocalisation v = (ValeurChampLocalisation) valeurChamp;
		List<String> elements = new ArrayList<String>();
		ajouter(elements, "axe", v.getAxe());
		// Numbers are always written, including -1, which parseValeur also uses as the default for
		// a missing key; only null text elements and null arrays are left out.
		ajouter(elements, "prDebut", String.valueOf(v.getPrDebut()));
		ajouter(elements, "absPrDebut", String.valueOf(v.getAbsPrDebut()));
		ajouter(elements, "prFin", String.valueOf(v.getPrFin()));
		ajouter(elements, "absPrFin", String.valueOf(v.getAbsPrFin()));
		ajouter(elements, "sensPr", String.valueOf(v.getSensPr()));
		ajouter(elements, "deptDebut", v.getDeptDebut());
		ajouter(elements, "deptFin", v.getDeptFin());
		ajouter(elements, "commune", v.getCommune());
		ajouter(elements, "voie", v.getVoie());
		ajouter(elements, "complement", v.getComplementLocalisation());
		ajouter(elements, "longueur", String.valueOf(v.getLongueur()));
		ajouter(elements, "x", ecrire(v.getX()));
		ajouter(elements, "y", ecrire(v.getY()));
		List<String[]> listeValeurs = new ArrayList<String[]>();
		listeValeurs.add(valueOf(nom, MetierCommun.getString(elements, MapDescription.SEPARATEUR_ELEMENTS)));
		return listeValeurs;
	}

	private static void ajouter(List<String> elements, String cle, String valeur) {
		if (valeur != null) {
			elements.add(valueOfString(cle, valeur));
		}
	}

	/**
	 * Joins the array with commas in Float.toString form, e.g. {2.1f, 2.2f} gives "2.1,2.2"; a
	 * null array stays null, so ajouter skips the key.
	 */
	private static String ecrire(float[] t) {
		if (t == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < t.length; i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append(t[i]);
		}
		return sb.toString();
	}

	/**
	 * Float.parseFloat throws NumberFormatException on a bad item, and no catch here stops it.
	 */
	private static float[] lire(List<String> l) {
		float[] t = new float[l.size()];
		for (int i = 0; i < t.length; i++) {
			t[i] = Float.parseFloat(l.get(i));
		}
		return t;
	}

	@Override
	public ValeurChamp parseValeur(String texte) {
		ValeurChampLocalisation res = new ValeurChampLocalisation(nom);
		MapDescription m = MapDescription.parse(texte);
		res.setAxe(m.getString("axe", null));
		res.setPrDebut(m.getInt("prDebut", -1));
		res.setAbsPrDebut(m.getInt("absPrDebut", -1));
		res.setPrFin(m.getInt("prFin", -1));
		res.setAbsPrFin(m.getInt("absPrFin", -1));
		res.setSensPr(m.getInt("sensPr", -1));
		res.setDeptDebut(m.getString("deptDebut", null));
		res.setDeptFin(m.getString("deptFin", null));
		res.setCommune(m.getString("commune", null));
		res.setVoie(m.getString("voie", null));
		res.setComplementLocalisation(m.getString("complement", null));
		// A missing longueur reads as 0, while the pr and sensPr numbers default to -1.
		res.setLongueur(m.getInt("longueur", 0));
		// Coordinates are read only when both keys exist. Positions are set only when the arrays
		// are non-empty and of equal length, e.g. 3 x values and 2 y values store both arrays but
		// no position.
		if (m.containsKey("x") && m.containsKey("y")) {
			float[] x = lire(m.getList("x"));
			float[] y = lire(m.getList("y"));
			res.setX(x);
			res.setY(y);
			if (x.length > 0 && x.length == y.length) {
				res.setPositionDebut(position(x[0], y[0]));
				res.setPositionFin(position(x[x.length - 1], y[y.length - 1]));
			}
		}
		return res;
	}

	private static Position position(float x, float y) {
		Position p = new Position();
		p.setX(x);
		p.setY(y);
		return p;
	}
}
