/*
 * Holds the code of a nature and the list of its field values, as built by Nature.extraireValeurs
 * and read back by Nature.chargerValeurs. The three lookups scan the list in order and return the
 * first hit: by field name, by description name and type, or by localisation type.
 */
package com.normetec.prismandroid.model.evenements;

import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampCollectionChoixUnique;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampLocalisation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Les valeurs des champs d'une nature pour un événement (voir Nature.extraireValeurs).
 */
public class ValeurNature implements Serializable {

	private static final long serialVersionUID = 1L;
	private String code;
	private List<ValeurChamp> valeurs;

	public ValeurNature(String code, List<ValeurChamp> valeurs) {
		this.code = code;
		// A null list becomes an empty one, so the lookups never meet a null list.
		this.valeurs = valeurs == null ? new ArrayList<ValeurChamp>() : valeurs;
	}

	/** Code de la nature. */
	public String getCode() {
		return code;
	}

	public List<ValeurChamp> getValeurs() {
		return valeurs;
	}

	/** La valeur du champ nommé ; null si les valeurs n'en ont pas. */
	public ValeurChamp getValeur(String nomChamp) {
		for (ValeurChamp valeur : valeurs) {
			// A null name matches nothing, so it returns null rather than a value whose field name
			// is null.
			if (nomChamp != null && nomChamp.equals(valeur.getChamp())) {
				return valeur;
			}
		}
		return null;
	}

	/** La valeur du champ "description" ; null sans description. */
	public ValeurChampCollectionChoixUnique getDescription() {
		for (ValeurChamp valeur : valeurs) {
			// Both the type and the name must match; a value named description that has another
			// type is skipped.
			if (valeur instanceof ValeurChampCollectionChoixUnique && ConstantesPrismCommun.COMPOSANT_SYSTEME_DESCRIPTION.equals(valeur.getChamp())) {
				return (ValeurChampCollectionChoixUnique) valeur;
			}
		}
		return null;
	}

	/** La valeur de localisation ; null sans localisation. */
	public ValeurChampLocalisation getLocalisation() {
		for (ValeurChamp valeur : valeurs) {
			if (valeur instanceof ValeurChampLocalisation) {
				return (ValeurChampLocalisation) valeur;
			}
		}
		return null;
	}
}
