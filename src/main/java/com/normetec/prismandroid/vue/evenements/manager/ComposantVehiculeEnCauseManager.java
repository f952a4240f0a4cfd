/*
 * Builds a count input for each category the field displays, placed in a FlowLayout so the rows
 * wrap. The field's value is turned into text with valueOf, read as a MapDescription keyed by
 * category, and rebuilt in full by sauvegarder on every edit. cles and nombres are parallel lists
 * filled only by ajouter, so index i of one matches index i of the other. Categories that are not
 * displayed keep whatever count the stored value already had.
 */
package com.normetec.prismandroid.vue.evenements.manager;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetec.prismandroid.MapDescription;
import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.ChampAbstrait;
import com.normetec.prismandroid.model.evenements.champs.ChampVehiculeEnCause;
import com.normetec.prismandroid.vue.evenements.ChampEvenementListAdapter;
import com.normetec.prismandroid.vue.util.FlowLayout;

import gls.outils.GLS;

import java.util.ArrayList;
import java.util.List;

/**
 * Nombre de véhicules en cause par catégorie affichée. La valeur passe par le texte du champ
 * ("vl=2:pl=1", voir ChampVehiculeEnCause.valueOf et parseValeur).
 */
public class ComposantVehiculeEnCauseManager extends ComposantManager {

	protected ChampVehiculeEnCause champ;
	private TextView titre;
	/**
	 * Keys of the displayed categories, in the order they were added; parallel to nombres.
	 */
	private List<String> cles = new ArrayList<String>();
	private List<EditText> nombres = new ArrayList<EditText>();

	public ComposantVehiculeEnCauseManager(ChampVehiculeEnCause champ, Context ctx, boolean lectureSeule, ChampEvenementListAdapter adapter) {
		super(ctx, adapter, lectureSeule);
		this.champ = champ;
		view = LayoutInflater.from(ctx).inflate(R.layout.composantsaisie, null);
		titre = (TextView) view.findViewById(R.id.titre);
		view.setTag(this);
		majLibelleTitre();
		FlowLayout conteneur = new FlowLayout(ctx);
		((LinearLayout) view.findViewById(R.id.valeur)).addView(conteneur);

		// Only the second string of the first entry returned by valueOf is read; it holds the
		// counts in the form MapDescription parses.
		MapDescription valeurs = MapDescription.parse(champ.valueOf(champ.getValeurChamp()).get(0)[1]);
		ajouter(conteneur, valeurs, "vl", "VL", champ.isDisplayVl());
		ajouter(conteneur, valeurs, "pl", "PL", champ.isDisplayPl());
		ajouter(conteneur, valeurs, "tc", "TC", champ.isDisplayVtc());
		ajouter(conteneur, valeurs, "tmd", "TMD", champ.isDisplayTmd());
		ajouter(conteneur, valeurs, "velo", "Vélo", champ.isDisplayVelo());
		ajouter(conteneur, valeurs, "moto", "Moto", champ.isDisplayMoto());
		ajouter(conteneur, valeurs, "campingCar", "Camping-car", champ.isDisplayCampingCar());
		ajouter(conteneur, valeurs, "pietonCycle", "Piéton", champ.isDisplayPietonCycle());
		ajouter(conteneur, valeurs, "deuxRoues", "2 roues", champ.isDisplayDeuxRoues());
		ajouter(conteneur, valeurs, "caravane", "Caravane", champ.isDisplayCaravane());
		ajouter(conteneur, valeurs, "train", "Train", champ.isDisplayTrain());
		ajouter(conteneur, valeurs, "tramway", "Tramway", champ.isDisplayTramway());
		ajouter(conteneur, valeurs, "enginAgricole", "Engin agricole", champ.isDisplayEnginAgricole());
		ajouter(conteneur, valeurs, "scooter", "Scooter", champ.isDisplayScooter());
		ajouter(conteneur, valeurs, "animaux", "Animaux", champ.isDisplayAnimaux());
		ajouter(conteneur, valeurs, "autres", "Autres", champ.isDisplayAutres());
	}

	private void ajouter(FlowLayout conteneur, MapDescription valeurs, String cle, String libelle, boolean affiche) {
		// A hidden category gets no input and no entry in cles, so sauvegarder copies its stored
		// count unchanged.
		if (!affiche) {
			return;
		}
		LinearLayout ligne = new LinearLayout(context);
		TextView texte = new TextView(context);
		texte.setText(libelle);
		EditText nombre = new EditText(context);
		nombre.setInputType(InputType.TYPE_CLASS_NUMBER);
		nombre.setEms(3);
		nombre.setEnabled(!lectureSeule);
		// A missing or zero count leaves the input empty instead of showing 0.
		int n = valeurs.getInt(cle, 0);
		if (n > 0) {
			nombre.setText(String.valueOf(n));
		}
		// The watcher is attached after the initial text, so filling the input does not trigger a
		// save.
		nombre.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				sauvegarder();
			}
		});
		ligne.addView(texte);
		ligne.addView(nombre);
		conteneur.addView(ligne);
		cles.add(cle);
		nombres.add(nombre);
	}

	/** Réécrit la valeur du champ : les catégories cachées gardent leur nombre. */
	private void sauvegarder() {
		MapDescription valeurs = MapDescription.parse(champ.valueOf(champ.getValeurChamp()).get(0)[1]);
		List<String> elements = new ArrayList<String>();
		// Categories that are not displayed are copied from the current value first, each with its
		// stored text, or "0" if absent.
		for (String cle : valeurs.keySet()) {
			if (!cles.contains(cle)) {
				elements.add(ChampAbstrait.valueOfString(cle, valeurs.getString(cle, "0")));
			}
		}
		for (int i = 0; i < cles.size(); i++) {
			// Displayed categories follow, and an empty or unreadable input is written as 0.
			// Example: vl shown with "2", pl shown empty and tmd hidden at 1 give tmd=1, vl=2,
			// pl=0, joined with SEPARATEUR_ELEMENTS.
			elements.add(ChampAbstrait.valueOfString(cles.get(i), String.valueOf(GLS.getInt(nombres.get(i).getText().toString(), 0))));
		}
		champ.setValeurChamp(champ.parseValeur(MetierCommun.getString(elements, MapDescription.SEPARATEUR_ELEMENTS)));
		refilter();
	}

	@Override
	public Champ getChamp() {
		return champ;
	}

	@Override
	public TextView getTitre() {
		return titre;
	}

	/** Au moins un véhicule en cause. */
	@Override
	protected boolean estRenseigne() {
		// Decided from the encoded text alone: empty text counts as not filled.
		return !GLS.estVide(champ.valueOf(champ.getValeurChamp()).get(0)[1]);
	}
}
