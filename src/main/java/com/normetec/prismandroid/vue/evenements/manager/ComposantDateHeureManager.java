/*
 * Drives one date or time field. A calendar holds the working value and the pickers fill it;
 * ecrireDate then copies it into whichever value type the field carries and marks that value
 * checked. The avecDate and avecHeure flags and the checkbox visibility let subclasses reuse the
 * same view for a date only or a time only. The checked state is read from the field, while the
 * button text comes from the calendar, which initDateIfNotChecked loads once at construction.
 * After each change the field is written first, then the display, then refilter runs.
 */
package com.normetec.prismandroid.vue.evenements.manager;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.evenements.champs.Champ;
import com.normetec.prismandroid.model.evenements.champs.ChampDateHeure;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChamp;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampDate;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampDateHeure;
import com.normetec.prismandroid.model.evenements.valeurchamps.ValeurChampHeure;
import com.normetec.prismandroid.service.preferences.ConfigurationUI;
import com.normetec.prismandroid.vue.evenements.ChampEvenementListAdapter;

import java.util.Calendar;

/**
 * Saisie d'une date et d'une heure : le bouton ouvre le choix de la date puis de l'heure ; la
 * case à cocher dit si la date est prise. Sert aussi aux champs date seule et heure seule.
 */
public class ComposantDateHeureManager extends ComposantManager {

	protected Champ champ;
	private boolean avecDate;
	private boolean avecHeure;
	private TextView titre;
	private CheckBox coche;
	private Button bouton;
	/**
	 * The working value shown on the button; it is replaced in initDateIfNotChecked and changed
	 * otherwise only by the pickers.
	 */
	protected Calendar calendrier = Calendar.getInstance();

	public ComposantDateHeureManager(ChampDateHeure champ, Context ctx, boolean lectureSeule, ChampEvenementListAdapter adapter) {
		this(champ, true, true, champ.isAfficheCheckBox(), ctx, lectureSeule, adapter);
	}

	protected ComposantDateHeureManager(Champ champ, boolean avecDate, boolean avecHeure, boolean afficheCoche, Context ctx,
			boolean lectureSeule, ChampEvenementListAdapter adapter) {
		super(ctx, adapter, lectureSeule);
		this.champ = champ;
		this.avecDate = avecDate;
		this.avecHeure = avecHeure;
		view = LayoutInflater.from(ctx).inflate(R.layout.composantsaisie, null);
		titre = (TextView) view.findViewById(R.id.titre);
		// Tags the view with its manager, so code that holds only the view can reach the manager.
		view.setTag(this);
		majLibelleTitre();
		LinearLayout conteneur = (LinearLayout) view.findViewById(R.id.valeur);
		conteneur.setOrientation(LinearLayout.HORIZONTAL);

		coche = new CheckBox(ctx);
		// A hidden checkbox still mirrors the checked state through majAffichage; only its
		// visibility depends on afficheCoche.
		coche.setVisibility(afficheCoche ? View.VISIBLE : View.GONE);
		coche.setEnabled(!lectureSeule);
		conteneur.addView(coche);
		bouton = new Button(ctx);
		bouton.setTextSize(ConfigurationUI.instanceOf().getTailleFont());
		bouton.setEnabled(!lectureSeule);
		conteneur.addView(bouton);

		// Must run before majAffichage, because the button text is formatted from the calendar.
		initDateIfNotChecked();
		majAffichage();

		coche.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checking the box writes the calendar as it stands, either now or the field's
				// loaded date, without opening a picker; unchecking clears only the flag.
				if (isChecked) {
					ecrireDate();
				} else {
					setChecked(false);
				}
				majAffichage();
				refilter();
			}
		});
		bouton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Time-only fields skip the date dialog; date fields chain on to the time dialog
				// when avecHeure is set.
				if (ComposantDateHeureManager.this.avecDate) {
					choisirDate();
				} else {
					choisirHeure();
				}
			}
		});
	}

	private void choisirDate() {
		new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker picker, int annee, int mois, int jour) {
				// Only the year, month and day change here, so the hour and minute already in the
				// calendar are kept.
				calendrier.set(annee, mois, jour);
				if (avecHeure) {
					choisirHeure();
				} else {
					valider();
				}
			}
		}, calendrier.get(Calendar.YEAR), calendrier.get(Calendar.MONTH), calendrier.get(Calendar.DAY_OF_MONTH)).show();
	}

	private void choisirHeure() {
		// The final true asks for a 24-hour picker, which matches HOUR_OF_DAY.
		new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker picker, int heure, int minute) {
				calendrier.set(Calendar.HOUR_OF_DAY, heure);
				calendrier.set(Calendar.MINUTE, minute);
				valider();
			}
		}, calendrier.get(Calendar.HOUR_OF_DAY), calendrier.get(Calendar.MINUTE), true).show();
	}

	/** Prend la date choisie dans le champ. */
	protected void valider() {
		ecrireDate();
		majAffichage();
		refilter();
	}

	private void ecrireDate() {
		ValeurChamp v = champ.getValeurChamp();
		// The hour is written in the date branch only when the value is also a
		// ValeurChampDateHeure; any other value type is left untouched.
		if (v instanceof ValeurChampDate) {
			ValeurChampDate d = (ValeurChampDate) v;
			d.setAnnee(calendrier.get(Calendar.YEAR));
			d.setMois(calendrier.get(Calendar.MONTH));
			d.setJour(calendrier.get(Calendar.DAY_OF_MONTH));
			if (v instanceof ValeurChampDateHeure) {
				((ValeurChampDateHeure) v).setHeure(calendrier.get(Calendar.HOUR_OF_DAY));
				((ValeurChampDateHeure) v).setMinute(calendrier.get(Calendar.MINUTE));
			}
		} else if (v instanceof ValeurChampHeure) {
			((ValeurChampHeure) v).setHeure(calendrier.get(Calendar.HOUR_OF_DAY));
			((ValeurChampHeure) v).setMinute(calendrier.get(Calendar.MINUTE));
		}
		// Writing always marks the value checked, so a picked date counts as filled.
		setChecked(true);
	}

	private void setChecked(boolean checked) {
		ValeurChamp v = champ.getValeurChamp();
		if (v instanceof ValeurChampDate) {
			((ValeurChampDate) v).setChecked(checked);
		} else if (v instanceof ValeurChampHeure) {
			((ValeurChampHeure) v).setChecked(checked);
		}
	}

	private boolean isChecked() {
		ValeurChamp v = champ.getValeurChamp();
		if (v instanceof ValeurChampDate) {
			return ((ValeurChampDate) v).isChecked();
		}
		// Any other value type, or null, counts as unchecked.
		return v instanceof ValeurChampHeure && ((ValeurChampHeure) v).isChecked();
	}

	/** Le champ porte une date (ou une heure) même non cochée. */
	protected boolean aUneDateRemplie() {
		ValeurChamp v = champ.getValeurChamp();
		if (v instanceof ValeurChampDate) {
			// A value of -1 marks an empty year or hour, and only that part is tested.
			return ((ValeurChampDate) v).getAnnee() > -1;
		}
		return v instanceof ValeurChampHeure && ((ValeurChampHeure) v).getHeure() > -1;
	}

	/** Le calendrier prend la date du champ ; lève une exception pour une date incomplète. */
	protected void initDateWithChamp() {
		ValeurChamp v = champ.getValeurChamp();
		if (v instanceof ValeurChampDate) {
			ValeurChampDate d = (ValeurChampDate) v;
			// A negative part means unset; the exception makes initDateIfNotChecked fall back to
			// the current time.
			if (d.getAnnee() < 0 || d.getMois() < 0 || d.getJour() < 0) {
				throw new IllegalStateException("date incomplète");
			}
			calendrier.set(d.getAnnee(), d.getMois(), d.getJour());
			// An hour of -1 keeps the calendar's current time of day, so a date stored without an
			// hour shows the time the form was opened.
			if (v instanceof ValeurChampDateHeure && ((ValeurChampDateHeure) v).getHeure() > -1) {
				calendrier.set(Calendar.HOUR_OF_DAY, ((ValeurChampDateHeure) v).getHeure());
				calendrier.set(Calendar.MINUTE, ((ValeurChampDateHeure) v).getMinute());
			}
		} else if (v instanceof ValeurChampHeure) {
			calendrier.set(Calendar.HOUR_OF_DAY, ((ValeurChampHeure) v).getHeure());
			calendrier.set(Calendar.MINUTE, ((ValeurChampHeure) v).getMinute());
		}
	}

	/** Sans date cochée le choix part de maintenant ; sinon de la date du champ. */
	protected void initDateIfNotChecked() {
		// Reset first, so an unchecked field always starts from the current time.
		calendrier = Calendar.getInstance();
		if (isChecked()) {
			try {
				initDateWithChamp();
			} catch (Exception e) {
				// Any failure, an incomplete date included, restarts from now.
				calendrier = Calendar.getInstance();
			}
		}
	}

	private void majAffichage() {
		coche.setChecked(isChecked());
		if (isChecked()) {
			String texte = "";
			if (avecDate) {
				// Calendar months start at 0, so month index 2 prints as 03.
				texte = String.format("%02d/%02d/%04d", calendrier.get(Calendar.DAY_OF_MONTH), calendrier.get(Calendar.MONTH) + 1,
						calendrier.get(Calendar.YEAR));
			}
			if (avecHeure) {
				// trim drops the leading space when there is no date, so a time-only field shows
				// 14:30 rather than " 14:30".
				texte = (texte + " " + String.format("%02d:%02d", calendrier.get(Calendar.HOUR_OF_DAY),
						calendrier.get(Calendar.MINUTE))).trim();
			}
			bouton.setText(texte);
		} else {
			bouton.setText("--");
		}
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
		// Filled means checked, whatever date is stored.
		return isChecked();
	}
}
