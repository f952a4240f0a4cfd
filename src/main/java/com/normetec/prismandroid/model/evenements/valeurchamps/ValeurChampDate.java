/*
 * Keeps a date as separate day, month and year parts plus a checked box. It turns them into
 * "jj/mm/aaaa" text only when all of them are set. getValeur relies on estRenseignee, which
 * subclasses override to add their own required parts.
 */
package com.normetec.prismandroid.model.evenements.valeurchamps;

/**
 * Date saisie : jour, mois (0 à 11, comme Calendar) et année, -1 tant qu'ils ne sont pas saisis,
 * et la case cochée qui dit si la date est prise.
 */
public class ValeurChampDate extends ValeurChamp {

	private static final long serialVersionUID = 1L;
	private boolean checked;
	private int jour = -1;
	private int mois = -1;
	private int annee = -1;

	public ValeurChampDate(String champ) {
		super(champ);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public int getJour() {
		return jour;
	}

	public void setJour(int jour) {
		this.jour = jour;
	}

	public int getMois() {
		return mois;
	}

	public void setMois(int mois) {
		this.mois = mois;
	}

	public int getAnnee() {
		return annee;
	}

	public void setAnnee(int annee) {
		this.annee = annee;
	}

	/** Vrai quand la date est prise et saisie. */
	protected boolean estRenseignee() {
		// The box must be checked and all three parts set. A date with the year still at -1 counts
		// as not entered.
		return checked && jour > -1 && mois > -1 && annee > -1;
	}

	/** "jj/mm/aaaa" ; "" quand la date n'est pas prise (voir MetierCommun.getValeurChampDate). */
	public String getValeur() {
		if (!estRenseignee()) {
			return "";
		}
		// mois is stored from 0, so 1 is added for display: mois 0 prints as 01. Each part is
		// zero-padded to its width.
		return String.format("%02d/%02d/%04d", jour, mois + 1, annee);
	}
}
