/*
 * Free-text field whose string is held in a ValeurChampTexte; the type string defaults to texte
 * and is only stored here for the view factory to read. valueOf and parseValeur pass the text
 * through unchanged as one pair under the field name.
 */
package com.normetec.prismandroid.model.evenements.champs;

import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampTexte;

import java.util.ArrayList;
import java.util.List;

/**
 * Champ de saisie libre ; son type ("texte" ou "decimal", voir ConstantesPrismCommun) choisit le
 * clavier.
 */
public class ChampTexte extends ChampAbstrait {

	private static final long serialVersionUID = 1L;
	private ValeurChampTexte valeur;
	/**
	 * setType accepts any string without checking it.
	 */
	private String type = "texte";

	public ChampTexte(String nom) {
		super(nom);
		valeur = new ValeurChampTexte(nom);
	}

	public String getValeur() {
		return valeur.getValeur();
	}

	public void setValeur(String texte) {
		valeur.setValeur(texte);
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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
		this.valeur = (ValeurChampTexte) valeurChamp;
	}

	@Override
	public List<String[]> valueOf(ValeurChamp valeurChamp) {
		List<String[]> listeValeurs = new ArrayList<String[]>();
		listeValeurs.add(valueOf(nom, ((ValeurChampTexte) valeurChamp).getValeur()));
		return listeValeurs;
	}

	@Override
	public ValeurChamp parseValeur(String texte) {
		ValeurChampTexte res = new ValeurChampTexte(nom);
		// No trimming or validation: null stays null, and "12,5" is kept as is even for a decimal
		// type.
		res.setValeur(texte);
		return res;
	}
}
