/*
 * Keeps an hour and a minute plus a checked box, and turns them into "hh:mm" text only when the
 * box is checked and both parts are set.
 */
package com.normetec.prismandroid.model.evenements.valeurchamps;

/**
 * Heure saisie (heure et minute, -1 tant qu'elles ne sont pas saisies) et la case cochée qui dit
 * si elle est prise.
 */
public class ValeurChampHeure extends ValeurChamp {

	private static final long serialVersionUID = 1L;
	private boolean checked;
	private int heure = -1;
	private int minute = -1;

	public ValeurChampHeure(String champ) {
		super(champ);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public int getHeure() {
		return heure;
	}

	public void setHeure(int heure) {
		this.heure = heure;
	}

	public int getMinute() {
		return minute;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	/** "hh:mm" ; "" quand l'heure n'est pas prise (voir MetierCommun.getValeurChampHeure). */
	public String getValeur() {
		// Tests the parts directly instead of through a helper. An unchecked box, or any negative
		// hour or minute, gives the empty string.
		if (!checked || heure < 0 || minute < 0) {
			return "";
		}
		// Each part is padded to two digits. Example: heure 7 and minute 30 give "07:30".
		return String.format("%02d:%02d", heure, minute);
	}
}
