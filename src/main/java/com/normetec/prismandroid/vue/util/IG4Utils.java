/*
 * Supplies the IG4 choice lists for entry screens by reading a comma-separated configuration
 * parameter and splitting it with MetierCommun.getListe; one shared instance is created lazily on
 * first call.
 */
package com.normetec.prismandroid.vue.util;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.ConstantesPrismCommun;

import java.util.List;

/**
 * Listes de valeurs IG4 (modalités, rythmes) des listes système "&lt;modalite_ig4&gt;" et
 * "&lt;rythme_ig4&gt;" : listes à virgules de la configuration, clés
 * ConstantesPrismCommun.PARAMETRE_IG4_MODALITES et PARAMETRE_IG4_RYTHMES.
 */
public class IG4Utils {

	private static IG4Utils instance;

	public static IG4Utils instanceOf() {
		if (instance == null) {
			instance = new IG4Utils();
		}
		return instance;
	}

	/**
	 * The parameter is read again on each call, so a configuration change shows up at the next
	 * call; an empty default is passed for when the parameter is absent.
	 */
	public List<String> getModalitesPourSaisie() {
		return MetierCommun.getListe(PrismUtils.getString(ConstantesPrismCommun.PARAMETRE_IG4_MODALITES, ""));
	}

	public List<String> getRythmesPourSaisie() {
		return MetierCommun.getListe(PrismUtils.getString(ConstantesPrismCommun.PARAMETRE_IG4_RYTHMES, ""));
	}
}
