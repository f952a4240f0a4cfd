/*
 * Builds the location editor inside the shared composantsaisie layout: a summary label, a row of
 * road, PR and offset inputs, and a button that places the event at the latest GPS fix. The
 * ValeurChampLocalisation held by the field is the one shared state. localiser writes a position
 * and the map lookup into it, then redraws. Typing copies the three inputs back through
 * sauvegarderChampXY. estRenseigne reads the inputs back first, so the validity check reflects the
 * screen, and initialiserPosition is the entry point when the form opens.
 */
package com.normetec.prismandroid.vue.evenements.manager;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.ChampLocalisation;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampLocalisation;
import com.normetec.prismandroid.service.HttpCommunication;
import com.normetec.prismandroid.vue.evenements.ChampEvenementListAdapter;
import com.normetec.prismandroid.vue.util.PrismUtils;

import gls.outils.GLS;
import symelin.localisation.MetierLocalisation;

/**
 * Localisation de l'évènement : la route (axe), le PR et son abscisse, saisis ou trouvés depuis
 * une position GPS (la capture choisie, sinon la position du véhicule pour un nouvel évènement).
 */
public class ComposantLocalisationManager extends ComposantManager {

	protected ChampLocalisation champ;
	private TextView titre;
	private TextView libelle;
	private EditText axe;
	private EditText pr;
	private EditText abscisse;

	/** La route, le PR et l'abscisse tapés deviennent la valeur du champ. */
	private final TextWatcher sauvegardeSaisie = new TextWatcher() {
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		public void afterTextChanged(Editable s) {
			sauvegarderChampXY();
		}
	};

	public ComposantLocalisationManager(ChampLocalisation champ, Context ctx, boolean lectureSeule, ChampEvenementListAdapter adapter) {
		super(ctx, adapter, lectureSeule);
		this.champ = champ;
		view = LayoutInflater.from(ctx).inflate(R.layout.composantsaisie, null);
		titre = (TextView) view.findViewById(R.id.titre);
		// The tag is how ComposantMultipleManager finds the manager behind a sub-field's view.
		view.setTag(this);
		majLibelleTitre();
		LinearLayout conteneur = (LinearLayout) view.findViewById(R.id.valeur);
		libelle = new TextView(ctx);
		conteneur.addView(libelle);
		LinearLayout ligne = new LinearLayout(ctx);
		// The road is free text and 6 ems wide; PR and offset accept digits only and are 3 ems
		// wide (see ajouterSaisie).
		axe = ajouterSaisie(ligne, "Axe", InputType.TYPE_CLASS_TEXT);
		pr = ajouterSaisie(ligne, "PR", InputType.TYPE_CLASS_NUMBER);
		abscisse = ajouterSaisie(ligne, "+", InputType.TYPE_CLASS_NUMBER);
		conteneur.addView(ligne);
		Button gps = new Button(ctx);
		gps.setText(R.string.positionactuelle);
		// In read-only mode the button stays visible but cannot be pressed.
		gps.setEnabled(!lectureSeule);
		gps.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Position position = PrismUtils.getDernierePosition();
				// With no known fix the tap does nothing and the field keeps its value.
				if (position != null) {
					localiser(position);
				}
			}
		});
		conteneur.addView(gps);
		// Runs only after the inputs and their watchers exist, since majAffichage writes into
		// them.
		majAffichage();
	}

	/**
	 * À la première ouverture du formulaire : place l'évènement sur la capture GPS choisie, sinon,
	 * s'il n'est pas encore placé, sur la position du véhicule.
	 */
	public void initialiserPosition() {
		// An explicitly chosen capture always wins, even over an event already placed. The vehicle
		// fix is used only when there is no capture and the event is not yet placed.
		Position position = adapter != null ? adapter.getCaptureGPS() : null;
		// Example: no capture, with road "A" and PR 12 already stored, means the event is valid,
		// so no position is used and nothing changes.
		if (position == null && !verifierValiditeLocalisation()) {
			position = PrismUtils.getDernierePosition();
		}
		if (position != null) {
			localiser(position);
		}
	}

	private EditText ajouterSaisie(LinearLayout ligne, String texte, int type) {
		TextView etiquette = new TextView(context);
		etiquette.setText(texte);
		ligne.addView(etiquette);
		EditText saisie = new EditText(context);
		saisie.setInputType(type);
		saisie.setEms(type == InputType.TYPE_CLASS_TEXT ? 6 : 3);
		saisie.setEnabled(!lectureSeule);
		// The watcher is attached here, so every later setText on this input also saves the three
		// values.
		saisie.addTextChangedListener(sauvegardeSaisie);
		ligne.addView(saisie);
		return saisie;
	}

	private ValeurChampLocalisation getValeur() {
		return (ValeurChampLocalisation) champ.getValeurChamp();
	}

	/** Place l'évènement sur la position, et cherche sa route et son PR dans la carte. */
	public void localiser(Position position) {
		ValeurChampLocalisation v = getValeur();
		v.setPositionDebut(position);
		// X and Y each become a one-element array, which is the form verifierValiditeLocalisation
		// and majAffichage test for.
		v.setX(new float[] { position.getX() });
		v.setY(new float[] { position.getY() });
		v.setLocalisationParGps(true);
		try {
			// The GPS placement above is kept even if this lookup returns null or throws; only
			// commune, road, PR and offset depend on it.
			HttpCommunication.RetourLocalisationPr localisationPr = MetierLocalisation.getPrAtClic(position);
			if (localisationPr != null) {
				v.setCommune(localisationPr.commune);
				v.setAxe(localisationPr.axe);
				// A PR or offset that GLS.getInt cannot read becomes -1, the value meaning "not
				// set" throughout this class.
				v.setPrDebut(GLS.getInt(localisationPr.pr, -1));
				v.setAbsPrDebut(GLS.getInt(localisationPr.abscissepr, -1));
			}
		} catch (Exception e) {
			Log.e("ComposantLocalisation", "localisation PR impossible", e);
		}
		majAffichage();
		refilter();
	}

	private void majAffichage() {
		ValeurChampLocalisation v = getValeur();
		// chaque texte affiché range les trois : le PR et l'abscisse sont lus avant
		String textePr = v.getPrDebut() > -1 ? String.valueOf(v.getPrDebut()) : "";
		String texteAbscisse = v.getAbsPrDebut() > -1 ? String.valueOf(v.getAbsPrDebut()) : "";
		axe.setText(v.getAxe() == null ? "" : v.getAxe());
		pr.setText(textePr);
		abscisse.setText(texteAbscisse);
		StringBuffer texte = new StringBuffer();
		if (!GLS.estVide(v.getCommune())) {
			texte.append(v.getCommune());
		}
		if (v.getX() != null && v.getX().length > 0) {
			// The label puts Y before X, e.g. commune "Town" with X=4.8 and Y=45.7 gives "Town
			// (45.7, 4.8)".
			texte.append(texte.length() > 0 ? " " : "").append("(").append(v.getY()[0]).append(", ").append(v.getX()[0]).append(")");
		}
		libelle.setText(texte.toString());
	}

	/** Range la route, le PR et l'abscisse saisis dans la valeur du champ. */
	public void sauvegarderChampXY() {
		ValeurChampLocalisation v = getValeur();
		// Inputs are trimmed, so an empty road is stored as an empty string, not as null.
		v.setAxe(axe.getText().toString().trim());
		v.setPrDebut(GLS.getInt(pr.getText().toString().trim(), -1));
		v.setAbsPrDebut(GLS.getInt(abscisse.getText().toString().trim(), -1));
	}

	/** L'évènement est placé : une position, ou une route et un PR. */
	public boolean verifierValiditeLocalisation() {
		ValeurChampLocalisation v = getValeur();
		boolean position = v.getX() != null && v.getX().length > 0;
		// Example: with no X, road "N7" with PR 0 counts as placed, but road "N7" with an empty PR
		// (-1) does not.
		return position || (!GLS.estVide(v.getAxe()) && v.getPrDebut() > -1);
	}

	@Override
	public Champ getChamp() {
		return champ;
	}

	@Override
	public TextView getTitre() {
		return titre;
	}

	@Override
	protected boolean estRenseigne() {
		// The inputs are copied first so the check judges what is displayed.
		sauvegarderChampXY();
		return verifierValiditeLocalisation();
	}
}
