/*
 * Holds one static list of BarreauVH; setBarreaux replaces the reference rather than copying the
 * list's contents.
 */
package com.normetec.prismandroid.vue.vh;

import com.normetec.prismcentral.beans.BarreauVH;

import java.util.ArrayList;
import java.util.List;

/**
 * Les derniers barreaux VH reçus, en mémoire.
 */
public class BarreauSingleton {

	private static List<BarreauVH> barreaux = new ArrayList<BarreauVH>();

	public static void setBarreaux(List<BarreauVH> liste) {
		barreaux = liste;
	}
}
