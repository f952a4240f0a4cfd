/*
 * Date editor that holds nothing: every setter and listener method does nothing and every getter
 * returns null, so a chooser given this editor sees no date, format, range or component.
 */
package gls.outils.ui.saisie.composant.definition;

import com.toedter.calendar.IDateEditor;

import java.beans.PropertyChangeListener;
import java.util.Date;
import java.util.Locale;

import javax.swing.JComponent;

public class MyDateEditor implements IDateEditor{

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		
	}

	public void addPropertyChangeListener(String name,
			PropertyChangeListener listener) {
		
	}

	public Date getDate() {
		return null;
	}

	public String getDateFormatString() {
		return null;
	}

	public Date getMaxSelectableDate() {
		return null;
	}

	public Date getMinSelectableDate() {
		return null;
	}

	/**
	 * Returns null, so there is no widget to place in a layout.
	 */
	public JComponent getUiComponent() {
		return null;
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		
	}

	public void removePropertyChangeListener(String name,
			PropertyChangeListener listener) {
		
	}

	/**
	 * The date passed in is dropped, so getDate still returns null afterwards.
	 */
	public void setDate(Date date) {
		
	}

	public void setDateFormatString(String format) {
		
	}

	public void setEnabled(boolean enabled) {
		
	}

	public void setLocale(Locale locale) {
		
	}

	public void setMaxSelectableDate(Date max) {
		
	}

	public void setMinSelectableDate(Date min) {
		
	}

	public void setSelectableDateRange(Date min, Date max) {
		
	}

}
