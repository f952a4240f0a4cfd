/*
 * Date field whose text editor is read-only, so a date comes only from the popup calendar, which
 * the button and caretUpdate both open or close through actionPerformed.
 */
package gls.outils.ui.saisie.composant.definition;

import com.toedter.calendar.JDateChooser;

import gls.outils.GLS;
import gls.outils.ui.GlsUI;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.JTextComponent;

public class MonCalendrier extends JDateChooser implements CaretListener
{

	/** Constructeur */
	public MonCalendrier(int taille_bouton_dates)
	{	
		// Starts on the current date, with no date format string and no editor given.
		super(new MyCal(),GregorianCalendar.getInstance().getTime(),null,null);
		// Only a text editor is made read-only.
		if(this.dateEditor.getUiComponent() instanceof JTextComponent)
			((JTextComponent)this.dateEditor.getUiComponent()).setEditable(false);
		GLS.fixerTailleObjet(this.calendarButton,taille_bouton_dates,taille_bouton_dates);
	}
	
	
	/**
	 * Change la valeur de la FONT
	 **/
	@Override
	public void setFont(Font font) 
	{
        if (this.isInitialized) 
        {
            // The editor always gets GlsUI.FONT_LABEL; only the popup calendar takes the given
            // font.
            this.dateEditor.getUiComponent().setFont(GlsUI.FONT_LABEL);
            this.jcalendar.setFont(font);
        }
    }
	
	
	@Override
	public void caretUpdate(CaretEvent e) 
	{
		this.actionPerformed(null);
	}

	/**
	 * Gestion du bouton.
	 **/
	@Override
	public void actionPerformed(ActionEvent event) 
	{
		if(!this.popup.isVisible())
		{
			// Lines the popup's right edge up with the button's and places it just below the
			// button: a 30 px button and a 200 px popup give x = -170.
			int width = this.calendarButton.getWidth() - (int) this.popup.getPreferredSize().getWidth();			
            int height = this.calendarButton.getY() + this.calendarButton.getHeight();
			
			Calendar calendar = Calendar.getInstance();
            Date date = this.dateEditor.getDate();
            // With no date in the editor, the popup opens on today.
            if (date != null) {
                calendar.setTime(date);
            }
            this.jcalendar.setCalendar(calendar);
			this.popup.show(this.calendarButton,width,height);
			this.dateSelected = false;
		}
		else this.popup.setVisible(false);
	}
}
