/*
 * Multi-choice field. The choices, the system list name, the other label and the NC value stay on
 * the field, while the ticked values, the NC flag and the free other text live in a
 * ValeurChampMultiCheckBox. valueOf flattens the value into one comma-joined text: ticked values,
 * then the NC value if flagged and not already present, then the other item. parseValeur cuts the
 * other item off before splitting the rest.
 */
package com.normetec.prismandroid.model.evenements.champs;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampMultiCheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * Liste à cocher. Ses valeurs sont fixes, ou produites à l'affichage quand valeursSystemes nomme
 * une liste du système ("&lt;vehicule&gt;"...). Elle peut offrir un choix "NC" (ncValeur) et un
 * choix "autre" à texte libre (autreLabel). Son texte : les valeurs cochées séparées par des
 * virgules, le choix autre écrit "autreLabel:texte".
 */
public class ChampMultiCheckBox extends ChampAbstrait {

	private static final long serialVersionUID = 1L;
	private static final String SEPARATEUR = ",";
	private static final String SEPARATEUR_AUTRE = ":";
	private ValeurChampMultiCheckBox valeur;
	private List<String> valeurs = new ArrayList<String>();
	private String valeursSystemes;
	private String autreLabel;
	private String ncValeur;

	public ChampMultiCheckBox(String nom) {
		super(nom);
		valeur = new ValeurChampMultiCheckBox(nom);
	}

	public List<String> getValeurs() {
		return valeurs;
	}

	public void setValeurs(List<String> valeurs) {
		this.valeurs = valeurs;
	}

	public String getValeursSystemes() {
		return valeursSystemes;
	}

	public String getAutreLabel() {
		return autreLabel;
	}

	public String getNcValeur() {
		return ncValeur;
	}

	public List<String> getValeursSelectionnee() {
		return valeur.getValeursSelectionnee();
	}

	public void setValeursSelectionnee(List<String> valeursSelectionnee) {
		valeur.setValeursSelectionnee(valeursSelectionnee);
	}

	public String getAutreValeur() {
		return valeur.getAutreValeur();
	}

	public void setAutreValeur(String autreValeur) {
		valeur.setAutreValeur(autreValeur);
	}

	public boolean isNcSelectionne() {
		return valeur.isNcSelectionne();
	}

	public void setNcSelectionne(boolean ncSelectionne) {
		valeur.setNcSelectionne(ncSelectionne);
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
		this.valeur = (ValeurChampMultiCheckBox) valeurChamp;
	}

	@Override
	public List<String[]> valueOf(ValeurChamp valeurChamp) {
		ValeurChampMultiCheckBox v = (ValeurChampMultiCheckBox) valeurChamp;
		List<String> elements = new ArrayList<String>();
		if (v.getValeursSelectionnee() != null) {
			elements.addAll(v.getValeursSelectionnee());
		}
		// The NC value appears once even when it is also ticked, e.g. ticked [A, NC] with the flag
		// set gives "A,NC".
		if (v.isNcSelectionne() && ncValeur != null && !elements.contains(ncValeur)) {
			elements.add(ncValeur);
		}
		if (autreLabel != null && v.getAutreValeur() != null) {
			// The other item is written last, so commas inside its free text come after every
			// ticked value.
			elements.add(autreLabel + SEPARATEUR_AUTRE + v.getAutreValeur());
		}
		List<String[]> listeValeurs = new ArrayList<String[]>();
		listeValeurs.add(valueOf(nom, MetierCommun.getString(elements, SEPARATEUR)));
		return listeValeurs;
	}

	@Override
	public ValeurChamp parseValeur(String texte) {
		ValeurChampMultiCheckBox res = new ValeurChampMultiCheckBox(nom);
		String liste = texte;
		if (autreLabel != null && texte != null) {
			String prefixe = autreLabel + SEPARATEUR_AUTRE;
			boolean auDebut = texte.startsWith(prefixe);
			// Looks for the prefix at the start or right after a comma; everything after it,
			// commas included, is the other text. Example: with autreLabel Autre, the text
			// "A,Autre:x,y" gives fin 1, debutValeur 8, other text "x,y" and list "A".
			int fin = auDebut ? 0 : texte.indexOf(SEPARATEUR + prefixe);
			if (fin >= 0) {
				int debutValeur = (auDebut ? 0 : fin + SEPARATEUR.length()) + prefixe.length();
				res.setAutreValeur(texte.substring(debutValeur));
				liste = texte.substring(0, fin);
			}
		}
		for (String element : MetierCommun.getListe(liste)) {
			if (autreLabel != null && element.startsWith(autreLabel + SEPARATEUR_AUTRE)) {
				res.setAutreValeur(element.substring(autreLabel.length() + SEPARATEUR_AUTRE.length()));
			} else if (!element.isEmpty()) {
				// Empty pieces are skipped. A piece equal to the NC value stays in the ticked list
				// and also sets the NC flag.
				res.getValeursSelectionnee().add(element);
				if (element.equals(ncValeur)) {
					res.setNcSelectionne(true);
				}
			}
		}
		return res;
	}
}
