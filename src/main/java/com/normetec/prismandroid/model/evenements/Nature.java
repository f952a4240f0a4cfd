/*
 * Holds one event nature: its code, label, module code, list rank and its fields, some of which
 * are groups (ChampMultiple) that hold further fields. extraireValeurs walks the fields
 * depth-first and collects every non-null value into a ValeurNature tagged with the nature's code.
 * chargerValeurs goes the other way, matching each value to a field by name through the map from
 * MetierCommun.getChamps. Equality and hash use the code only, so a nature and a RaccourciNature
 * of the same code compare equal and hash alike, while toString gives the label.
 */
package com.normetec.prismandroid.model.evenements;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.ChampDropListe;
import com.normetec.prismandroid.model.evenements.champs.ChampLocalisation;
import com.normetec.prismandroid.model.evenements.champs.ChampMultiple;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Nature d'événement : son code, son module métier et ses champs, dont la description (liste
 * "description") et la localisation. Les valeurs saisies s'en extraient en une ValeurNature et s'y
 * rechargent.
 */
public class Nature implements NatureOuRaccourci, ConteneurDeChamp {

	private static final long serialVersionUID = 1L;
	private String code;
	private String label;
	private int codeMM;
	/** Rang de la nature dans les listes. */
	private int indice;
	/**
	 * Kept in display order. getDescription and getLocalisation scan only this top-level list and
	 * return the first match, so a later field of the same kind is never found.
	 */
	private List<Champ> champs = new ArrayList<Champ>();

	public Nature() {
	}

	public Nature(String code, String label, int codeMM) {
		this.code = code;
		this.label = label;
		this.codeMM = codeMM;
	}

	/** Les valeurs de tous les champs, champs des champs multiples compris. */
	public ValeurNature extraireValeurs() {
		List<ValeurChamp> valeurs = new ArrayList<ValeurChamp>();
		ajouterValeurs(champs, valeurs);
		return new ValeurNature(code, valeurs);
	}

	/**
	 * Recurses into groups instead of adding their value, since a group's value is always null; a
	 * field whose value is null adds nothing. Example: fields [texte, group{entier, images}] give
	 * the values texte, entier, images in that order.
	 */
	private static void ajouterValeurs(List<Champ> champs, List<ValeurChamp> valeurs) {
		for (Champ champ : champs) {
			if (champ instanceof ChampMultiple) {
				ajouterValeurs(((ChampMultiple) champ).getChamps(), valeurs);
			} else if (champ.getValeurChamp() != null) {
				valeurs.add(champ.getValeurChamp());
			}
		}
	}

	/** Donne à chaque champ la valeur de même nom ; les autres champs gardent la leur. */
	public void chargerValeurs(ValeurNature valeurNature) {
		Map<String, Champ> parNom = MetierCommun.getChamps(this);
		for (ValeurChamp valeur : valeurNature.getValeurs()) {
			// Matching uses the field name stored in the value. A value naming no field is
			// ignored, and the value must be of the field's own value type, because each field
			// casts it in setValeurChamp.
			Champ champ = parNom.get(valeur.getChamp());
			if (champ != null) {
				champ.setValeurChamp(valeur);
			}
		}
	}

	/** Le champ liste "description" ; null sans description. */
	public ChampDropListe getDescription() {
		for (Champ champ : champs) {
			if (champ instanceof ChampDropListe && ConstantesPrismCommun.COMPOSANT_SYSTEME_DESCRIPTION.equals(champ.getNom())) {
				return (ChampDropListe) champ;
			}
		}
		return null;
	}

	/** Le champ de localisation ; null sans localisation. */
	public ChampLocalisation getLocalisation() {
		for (Champ champ : champs) {
			if (champ instanceof ChampLocalisation) {
				return (ChampLocalisation) champ;
			}
		}
		return null;
	}

	@Override
	public List<Champ> getChamps() {
		return champs;
	}

	public void setChamps(List<Champ> champs) {
		this.champs = champs;
	}

	@Override
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public int getCodeMM() {
		return codeMM;
	}

	public int getIndice() {
		return indice;
	}

	public void setIndice(int indice) {
		this.indice = indice;
	}

	/** Égale à une nature ou à un raccourci de même code, ou au code lui-même. */
	@Override
	public boolean equals(Object o) {
		if (o instanceof NatureOuRaccourci) {
			return code != null && code.equals(((NatureOuRaccourci) o).getCode());
		}
		// Any other object is compared through its toString, so a String holding the code equals
		// this nature; with a null code nothing is equal.
		return o != null && o.toString().equals(code);
	}

	@Override
	public int hashCode() {
		// Matches equals for natures and shortcuts: both hash the code, or give 0 when it is null.
		return code == null ? 0 : code.hashCode();
	}

	@Override
	public String toString() {
		return label;
	}
}
