package gls.outils.ui.saisie.composant.definition;

import com.toedter.calendar.JDayChooser;
import com.toedter.calendar.JYearChooser;

import gls.outils.ui.ChoixValeur;
import gls.outils.ui.GlsUI;

import java.awt.BorderLayout;
import java.util.Calendar;

import javax.swing.JFrame;

/**
 * Classe de JYearChooser entierement modifiable pour les besoins du projet.
 **/
public class MyYearChooser extends JYearChooser
{

	/**
	 * Serialisation identifier for this class.
	 */
	private static final long serialVersionUID = 2648810220491090064L;
	/** Valeur max possible */
	protected int endYear;
    /** Gestion du changement de valeur */
    protected int oldYear;
	/** Valeur min possible */
	protected int startYear;
    /** Label de choix */
    protected ChoixValeur choix = new ChoixValeur();
    /** Importation du jDayChooser */
    protected JDayChooser dayChooser;


	/** Constructeur */
	public MyYearChooser()
	{
		// The spinner built by JYearChooser is dropped and removeAll() clears its components, so
		// only the ChoixValeur is shown.
		this.spinner=null;
		removeAll();
        setName("JYearChooser");
		Calendar calendar = Calendar.getInstance();
		// No day chooser is linked until setDayChooser is called, so setYear only updates the
		// label.
		this.dayChooser=null;
		// Starts on the current year; the range is the widest one the Calendar allows, with a step
		// of 1.
		this.choix = new ChoixValeur(calendar.get(Calendar.YEAR),calendar.getMinimum(Calendar.YEAR),calendar.getMaximum(Calendar.YEAR),1);
		this.choix.setFont(GlsUI.FONT_CALENDRIER);
		// The - and + buttons of the label change the year through setYear.
		this.choix.addPropertyChangeListener("value", e -> setYear(this.choix.toInt()));
		setLayout(new BorderLayout());
		add(this.choix, BorderLayout.CENTER);
		repaint();
	}


	/**
	 * Change la valeur courante de l'année.
	 * @param year année
	 */
	@Override
	public void setYear(int year)
	{
		// Null checks are needed because the superclass constructor may call setYear before the
		// fields are set.
		if(this.choix!=null) this.choix.setValue(year);
		// The inherited value field holds the year, which the day chooser and the event get.
		this.value=year;
		if(this.dayChooser!=null) this.dayChooser.setYear(value);
        // Listeners get the year held before this call and the new one; oldYear is then updated
        // for the next event.
        firePropertyChange("year",this.oldYear,this.value);
        this.oldYear=this.value;
	}


	@Override
    public void setValue(int value)
    {
		// Sends every value change through setYear so the label, the day chooser and the event
		// stay in sync.
		this.setYear(value);
	}


	@Override
	public int getYear()
	{
		// The year is read from the label, not from the inherited value field.
		return this.choix.toInt();
	}

	/**
	* Modifie la liaison entre ce calendrier et un sélecteur de jours.
	* @param dayChooser sélecteur de jours
	*/
	@Override
	public void setDayChooser(JDayChooser dayChooser)
	{
		this.dayChooser=dayChooser;
	}

	/**
	 * Renvoi l'année maximale.
	 * @return int L'année maximale
	 */
	@Override
	public int getEndYear()
	{
		// Falls back to the Calendar maximum when called before the label exists.
		if(this.choix!=null) return this.choix.getMax();
		return Calendar.getInstance().getMaximum(Calendar.YEAR);
	}

	/**
	 * Modifier l'année maximale.
	 * @param endYear l'année maximale
	 */
	@Override
	public void setEndYear(int endYear)
	{
		if(this.choix!=null) this.choix.setMax(endYear);
	}


	/**
	 * Renvoi l'année minimale.
	 * @return int L'année minimale
	 */
	@Override
	public int getStartYear()
	{
		// Falls back to the Calendar minimum when called before the label exists.
		if(this.choix!=null) return this.choix.getMin();
		return Calendar.getInstance().getMinimum(Calendar.YEAR);
	}


	/**
	 * Modifier l'année minimale.
	 * @param startYear l'année minimale
	 */
	@Override
	public void setStartYear(int startYear)
	{
		if(this.choix!=null) this.choix.setMin(startYear);
	}


    /**
     * Main d'une classe JYearChooser.
     * @param s Paramètre
     */
    public static void main(String s[])
    {
        JFrame frame = new JFrame("JYearChooser");
        frame.getContentPane().add(new MyYearChooser());
        frame.pack();
        frame.setVisible(true);
    }

}
