/*
 * Extends the date value with an hour and a minute. The text becomes "jj/mm/aaaa hh:mm:ss" only
 * when the date and both time parts are set.
 */
package com.normetec.prismandroid.model.evenements.valeurchamps;

/**
 * Date et heure saisies (heure et minute, -1 tant qu'elles ne sont pas saisies).
 */
public class ValeurChampDateHeure extends ValeurChampDate {

	private static final long serialVersionUID = 1L;
	private int heure = -1;
	private int minute = -1;

	public ValeurChampDateHeure(String champ) {
		super(champ);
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

	@Override
	protected boolean estRenseignee() {
		// Adds the time parts to the parent's check, so a full date with heure still at -1 counts
		// as not entered.
		return super.estRenseignee() && heure > -1 && minute > -1;
	}

	/**
	 * "jj/mm/aaaa hh:mm:ss", au format des dates de GLSDate ; "" quand la date n'est pas prise (voir
	 * MetierCommun.getValeurChampDateHeure).
	 */
	@Override
	public String getValeur() {
		if (!estRenseignee()) {
			return "";
		}
		// super.getValeur calls estRenseignee, which resolves to this override, so the date text
		// is never empty here. The seconds are always 00. Example: heure 9 and minute 5 append "
		// 09:05:00".
		return super.getValeur() + String.format(" %02d:%02d:00", heure, minute);
	}
}
