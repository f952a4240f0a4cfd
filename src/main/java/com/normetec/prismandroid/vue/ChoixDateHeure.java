/*
 * Abstract date-time picker: building a subclass inflates date and time pickers into a dialog and
 * shows it; the set button closes the dialog and calls action.
 */
package com.normetec.prismandroid.vue;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.normetec.prismandroid.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Choix d'une date et d'une heure : la construction affiche le dialogue, et la date choisie est
 * passée à action.
 */
public abstract class ChoixDateHeure {

	public ChoixDateHeure(Context context) {
		final View vue = View.inflate(context, R.layout.dialogdatetime, null);
		final AlertDialog dialog = new AlertDialog.Builder(context).setView(vue).create();
		final DatePicker date = (DatePicker) vue.findViewById(R.id.date_picker);
		final TimePicker heure = (TimePicker) vue.findViewById(R.id.time_picker);
		// 24-hour view, so getCurrentHour reads 0 to 23 directly.
		heure.setIs24HourView(true);
		vue.findViewById(R.id.date_time_set).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				// DatePicker months are 0-based like Calendar's and pass through unchanged; e.g. 5
				// March at 14:30 gives GregorianCalendar(year, 2, 5, 14, 30) with seconds at zero.
				// Closing the dialog any other way never calls action.
				action(new GregorianCalendar(date.getYear(), date.getMonth(), date.getDayOfMonth(),
						heure.getCurrentHour(), heure.getCurrentMinute()));
			}
		});
		dialog.show();
	}

	public abstract void action(Calendar date);
}
