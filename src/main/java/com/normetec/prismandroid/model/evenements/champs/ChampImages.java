/*
 * Field holding a list of images as byte arrays inside a ValeurChampImages; addValeur appends to
 * that list. For text, valueOf encodes each image with the standard Base64 encoder and joins the
 * results with commas. parseValeur splits the text with MetierCommun.getListe and decodes each
 * piece.
 */
package com.normetec.prismandroid.model.evenements.champs;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampImages;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Champ d'images (dessins, signatures...). Son texte : chaque image en Base64, séparées par des
 * virgules.
 */
public class ChampImages extends ChampAbstrait {

	private static final long serialVersionUID = 1L;
	private ValeurChampImages valeur;

	public ChampImages(String nom) {
		super(nom);
		valeur = new ValeurChampImages(nom);
	}

	public void addValeur(byte[] image) {
		valeur.getValeurs().add(image);
	}

	@Override
	public Object getView(IComposantFactory composantFactory) {
		return composantFactory.createView(this);
	}

	@Override
	public ValeurChampImages getValeurChamp() {
		return valeur;
	}

	@Override
	public void setValeurChamp(ValeurChamp valeurChamp) {
		this.valeur = (ValeurChampImages) valeurChamp;
	}

	@Override
	public List<String[]> valueOf(ValeurChamp valeurChamp) {
		List<String> images = new ArrayList<String>();
		for (byte[] image : ((ValeurChampImages) valeurChamp).getValeurs()) {
			// The standard Base64 alphabet has no comma, so the comma joiner never splits an
			// image.
			images.add(Base64.getEncoder().encodeToString(image));
		}
		List<String[]> listeValeurs = new ArrayList<String[]>();
		listeValeurs.add(valueOf(nom, MetierCommun.getString(images, ",")));
		return listeValeurs;
	}

	@Override
	public ValeurChamp parseValeur(String texte) {
		ValeurChampImages res = new ValeurChampImages(nom);
		for (String image : MetierCommun.getListe(texte)) {
			// Base64.getDecoder throws IllegalArgumentException on a piece that is not valid
			// Base64, and nothing here catches it.
			res.getValeurs().add(Base64.getDecoder().decode(image));
		}
		return res;
	}
}
