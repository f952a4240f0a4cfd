package com.normetec.prismandroid.vue.util;

import com.normetec.prismandroid.MetierCommun;

import java.util.List;

/**
 * Listes de valeurs IG4 (modalités, rythmes) des listes système "&lt;modalite_ig4&gt;" et
 * "&lt;rythme_ig4&gt;" : listes à virgules de la configuration, clés "mce.ig4.modalites" et
 * "mce.ig4.rythmes".
 */
public class IG4Utils {

	private static IG4Utils instance;

	public static IG4Utils instanceOf() {
		if (instance == null) {
			instance = new IG4Utils();
		}
		return instance;
	}

	public List<String> getModalitesPourSaisie() {
		return MetierCommun.getListe(PrismUtils.getString("mce.ig4.modalites", ""));
	}

	public List<String> getRythmesPourSaisie() {
		return MetierCommun.getListe(PrismUtils.getString("mce.ig4.rythmes", ""));
	}
}
