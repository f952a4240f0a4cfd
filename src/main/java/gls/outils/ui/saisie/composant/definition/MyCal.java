/*
 * Replaces the year chooser that JCalendar's constructor built with a MyYearChooser. It copies the
 * current year and rewires the month chooser, the day chooser and this calendar's property
 * listener to the new chooser. It then removes the old chooser and adds the new one to the same
 * container at BorderLayout.CENTER.
 */
package gls.outils.ui.saisie.composant.definition;

import com.toedter.calendar.JCalendar;
import com.toedter.calendar.JYearChooser;

import java.awt.BorderLayout;
import java.awt.Container;

/**
 * Calendrier dont le choix de l'annee est un MyYearChooser (valeur entre deux boutons) au lieu de
 * la zone a fleches de JCalendar.
 */
public class MyCal extends JCalendar {

	private static final long serialVersionUID = 1L;

	public MyCal() {
		super();
		JYearChooser ancien = this.yearChooser;
		Container panneau = ancien.getParent();
		this.yearChooser = new MyYearChooser();
		this.yearChooser.setYear(ancien.getYear());
		this.monthChooser.setYearChooser(this.yearChooser);
		this.yearChooser.setDayChooser(this.dayChooser);
		this.yearChooser.addPropertyChangeListener(this);
		panneau.remove(ancien);
		panneau.add(this.yearChooser, BorderLayout.CENTER);
	}
}
