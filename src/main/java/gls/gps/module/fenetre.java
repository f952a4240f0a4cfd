/*
 * Shows live GPS readings in a fixed-size window and starts or stops an acquisition on a port
 * listed by javax.comm. Choosing a start item reads the recording choice from the Options menu,
 * starts a miseAjourFenetre with the port name and the log flag, and opens two KmlRecorder files
 * when kml is chosen. Each new DonneeGps goes through setDonnee, which refreshes the labels,
 * formats time and date for the title, sends the point to the "valide" or "invalide" recorder and
 * repaints the status discs. A null reading or the STOP item stops the updater and closes both
 * recorders, and closing the window closes the recorders and exits. Menus are reached by index: 0
 * is start, 1 is stop, 2 is Options.
 */
package gls.gps.module;

import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.comm.CommPortIdentifier;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The frame is its own listener for the menu items (actions), the Options checkboxes (item
 * changes) and its own window events.
 */
public class fenetre extends JFrame implements ActionListener, ItemListener, WindowListener {



	private static final long serialVersionUID = 1L;
	/**
	 * Receives points that are not isTresFiable; it is non-null only between a start with kml
	 * chosen and the next stop or close.
	 */
	KmlRecorder _kinvalide = null;
	/**
	 * Receives points that are isTresFiable, with the same lifetime as _kinvalide.
	 */
	KmlRecorder _kvalide = null;
	private miseAjourFenetre maj = null;	// objet qui remet à jour la fenetre
	public JLabel valeurLatitude;
	public JLabel valeurLongitude;
	public JLabel valeurAltitude;
	public JLabel valeurVitesse;
	public JLabel valeurAngle;
	
	public JLabel valeurHDop;	
	public JLabel valeurVDop;	
	public JLabel valeurPDop;	
	public JLabel valeurSat;
	
	/**
	 * paint reads this on every repaint, so it must never be null; setDonnee only replaces it with
	 * a non-null value.
	 */
	public DonneeGps _donneeGps;
	
	private boolean log;						// doit on tracer un log ?					
	private boolean kml;						// doit on tracer un kml ?					
	
	
	
	public static void main(String[] args) {
		new fenetre().setVisible(true);
	}

	/**
	 * _donneeGps is set before build so that any paint has data to draw the status discs from.
	 */
	public fenetre() {

		this.addWindowListener(this);
	
		
		_donneeGps = new DonneeGps();			// on pré-instancie les données gps

		log = false;
		kml = false;
		
		this.build();
	}//fenetre
	
	
	/**
	 * A non-null reading refreshes the display and records it; null is taken as the end of the
	 * acquisition and tears it down.
	 */
	public void setDonnee(DonneeGps gps){
		if (gps != null){
			// The star is short-lived, because the title is replaced once the method reaches its
			// end.
			setTitle("*"+getTitle());
			this._donneeGps = gps;
			
			this.valeurLatitude.setText(String.valueOf(gps.getLatitude()));
			this.valeurLongitude.setText(String.valueOf(this._donneeGps.getLongitude()));
			this.valeurAltitude.setText(String.valueOf(this._donneeGps.getAltitude()));
			this.valeurVitesse.setText(String.valueOf(this._donneeGps.getVitesse()));
			this.valeurAngle.setText(String.valueOf(this._donneeGps.getDirection()));
	
			this.valeurHDop.setText(String.valueOf(this._donneeGps.getHdop()));	
			this.valeurVDop.setText(String.valueOf(this._donneeGps.getVdop()));	
			this.valeurPDop.setText(String.valueOf(this._donneeGps.getPdop()));	
			this.valeurSat.setText(String.valueOf(this._donneeGps.getUsedSatellite())+"/"+String.valueOf(this._donneeGps.getNbSatellite()));
			
			// Time arrives as a number in hhmmss form, so leading zeros are lost; for example
			// 93015 is padded to "093015" and shown as "09h30m15s UTC".
			String h=String.valueOf(this._donneeGps.getHeure());
			String d= String.valueOf(this._donneeGps.getDate());
			while (h.length()<6){
				h="0"+h;
			}
			String hee="heure invalide";
			try{ // l heure peut être invalide... et ça plante alors comme un blaireau
				hee=h.substring(0,2) +"h" +h.substring(2,4)+"m" +h.substring(4,6)+"s UTC";
			}
			catch (StringIndexOutOfBoundsException error){
				
			}
			// Date is padded the same way and read as ddmmyy; for example 50312 becomes "050312"
			// and is shown as "05/03/2012".
			while (d.length()<6){
				d="0"+d;
			}
			String dee="date invalide";
			try{ // la date peut être invalide... et ça plante alors comme un blaireau
				dee=d.substring(0,2) +"/" +d.substring(2,4)+"/20" +d.substring(4,6)  ;
			}
			catch (StringIndexOutOfBoundsException error){
				
			}
			
			
			// The recorders exist only when kml was chosen at start. The formatted time, or "heure
			// invalide", is stored as the point's time text, together with speed and PDOP.
			if(kml == true)
			{
				if(_donneeGps.isTresFiable())	_kvalide.addPoint(_donneeGps.getLatitude(),_donneeGps.getLongitude(),_donneeGps.getVitesse(),hee,_donneeGps.getPdop() );
				else 	_kinvalide.addPoint(_donneeGps.getLatitude(),_donneeGps.getLongitude(),_donneeGps.getVitesse(),hee,_donneeGps.getPdop() );
			}
			
			this.repaint();
			// The title shows the time of the last fix, which makes it the live progress indicator
			// while data flows.
			setTitle("en cours... ["+dee+","+hee+"]");
		}
		else{
			// End-of-stream path. It performs the same teardown as the STOP item but leaves the
			// Options menu and the title as they are.
			System.out.println("stop!!!!");
			
			
	        
			this.maj.stop();
			if(_kvalide != null) _kvalide.FermerFichier();
			if(_kinvalide != null) _kinvalide.FermerFichier();
			_kvalide = null;
			_kinvalide = null;
			
		
			
			
			
			
			// Disables the stop menu and re-enables the start menu, so a new acquisition can be
			// launched.
			getMenuBar().getMenu(1).setEnabled(false);		
			getMenuBar().getMenu(0).setEnabled(true);
			this.repaint();
		}
	}
	
	private void build() 
    { 
		setTitle("Test du module GPS"); 
		setMenuBar(createMenu());
		
        // taille
        setSize(360, 200);
        
        // position
        setLocationRelativeTo(null);
        
        // redimensionnable
        setResizable(false);
        
        // contenu
        setContentPane(buildContentPane());
    }//build
	
	/**
	 * Lists every port javax.comm reports at construction time. Ports that appear later are not
	 * listed until a new window is built.
	 */
	private MenuBar createMenu(){
		MenuBar retour = new MenuBar();
		Menu mLancer= new Menu("lancer l'aquisition");
		Menu mArreter = new Menu("arreter l'acquisition");
		Menu Options = new Menu("Options");
		
		Vector<String> hVportlibre = new Vector<String>();
		for (Enumeration<?> ports = CommPortIdentifier.getPortIdentifiers(); ports.hasMoreElements();)
			hVportlibre.add(((CommPortIdentifier)ports.nextElement()).getName());

		Iterator<String> itPort = hVportlibre.iterator();
		
	     
			
        
       
        // Each item keeps the raw port name in its component name, so actionPerformed can pass it
        // to the updater while the label carries the "Port " prefix it tests for.
        while (itPort.hasNext()){
            
            String nomPort = itPort.next();          
            MenuItem menuIt = new MenuItem("Port "+nomPort);
            menuIt.addActionListener(this);
            menuIt.setName(nomPort);
            mLancer.add(menuIt);
            
        }
        
        // option pour le mode test
		 MenuItem menuIt = new MenuItem("Mode test/debug");
         menuIt.addActionListener(this);
         // Test mode goes through the same start path, recognised by its port name "COM0".
         menuIt.setName("COM0");
         mLancer.add(menuIt);
        
        
        
        
        
        
        // Stop is unavailable until a start item has been chosen.
        mArreter.setEnabled(false);
        
				
		retour.add(mLancer);
		MenuItem arret = new MenuItem("arreter l'acquisition maintenant");
		// actionPerformed recognises this item by this name, not by its label.
		arret.setName("STOP");
		
		arret.addActionListener(this);

		mArreter.add(arret);
		retour.add(mArreter);
		// The four items act as one exclusive choice through itemStateChanged, and "log + kml" is
		// selected by default. Their names are matched by prefix when an acquisition starts.
		CheckboxMenuItem recall = new CheckboxMenuItem("Enregistrer log + kml");
		recall.setName("RECall");
        recall.addItemListener(this);
        recall.setState(true);
        Options.add(recall);
        
		CheckboxMenuItem reclog = new CheckboxMenuItem("Enregistrer log seulement");
		reclog.setName("REClog");
        reclog.addItemListener(this);
        Options.add(reclog);
        
        CheckboxMenuItem reckml = new CheckboxMenuItem("Enregistrer kml seulement");
        reckml.setName("RECkml");
        reckml.addItemListener(this);
        Options.add(reckml);
        
        CheckboxMenuItem recnone = new CheckboxMenuItem("Ne pas enregistrer");
        recnone.setName("RECnone");
        recnone.addItemListener(this);
        Options.add(recnone);
        
        
        retour.add(Options);
		
		return retour;
	}//createmenu

	/**
	 * Draws over the Swing content at fixed frame coordinates that line up with the labels placed
	 * in buildContentPane.
	 */
	@Override 
	public void paint(Graphics gra){
		super.paint(gra);
		
		((Graphics2D)gra).setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		

		// Green disc with the EGNOS station number when EGNOS is active, plain red disc otherwise.
		if(this._donneeGps.egnosActif())
		{// Si on utilise Egnos
			gra.setColor(Color.GREEN);
			gra.fillOval(320, 55, 20, 20);
			gra.setColor(Color.RED);
			gra.drawString(String.valueOf(this._donneeGps.getNumStationEgnos()), 319, 69);
			
		}
		else
		{// Si Egnos est innactif
			gra.setColor(Color.RED);
			gra.fillOval(320, 55, 20, 20);
		}
		
		// isTresFiable is tested before isFiable, so a very reliable fix shows green even if it
		// also counts as merely reliable.
		if(this._donneeGps.isTresFiable())
		{//si le signal est tres fiable
			gra.setColor(Color.GREEN);
			gra.fillOval(180, 162, 25, 25);
		}
		else if (this._donneeGps.isFiable()) 
		{// si le signal est fiable
			gra.setColor(Color.ORANGE);
			gra.fillOval(180, 162, 25, 25);
		}
		else
		{// si le signal est peu fiable
			gra.setColor(Color.RED);
			gra.fillOval(180, 162, 25, 25);
		}
		
	}
	
	private JPanel buildContentPane() 
	{
		JPanel panelDisplay = new JPanel();
		// With no layout manager, the setBounds values are absolute pixel positions, and the
		// non-resizable frame keeps them valid.
		panelDisplay.setLayout(null);
		
		
        JLabel labelLatitude = new JLabel("Latitude : ");
        panelDisplay.add(labelLatitude);
        labelLatitude.setBounds(10, 10, 70, 20);
        valeurLatitude = new JLabel("0");
        panelDisplay.add(valeurLatitude);
        valeurLatitude.setBounds(80, 10, 100, 20);
        
        JLabel labelLongitude = new JLabel("Longitude : ");
        panelDisplay.add(labelLongitude);
        labelLongitude.setBounds(10, 30, 70, 20);
        valeurLongitude = new JLabel("0");
        panelDisplay.add(valeurLongitude);
        valeurLongitude.setBounds(80, 30, 100, 20);
        

        JLabel labelAltitude = new JLabel("Altitude : ");
        panelDisplay.add(labelAltitude);
        labelAltitude.setBounds(10, 50, 70, 20);
        valeurAltitude = new JLabel("0");
        panelDisplay.add(valeurAltitude);
        valeurAltitude.setBounds(80, 50, 100, 20);
        
        JLabel labelVitesse = new JLabel("Vitesse : ");
        panelDisplay.add(labelVitesse);
        labelVitesse.setBounds(10, 70, 70, 20);
        valeurVitesse= new JLabel("0 Km/h");
        panelDisplay.add(valeurVitesse);
        valeurVitesse.setBounds(80, 70, 100, 20);
        
        JLabel labelAngle = new JLabel("Angle : ");
        panelDisplay.add(labelAngle);
        labelAngle.setBounds(10, 90, 70, 20);
        valeurAngle= new JLabel("0 ï¿½");
        panelDisplay.add(valeurAngle);
        valeurAngle.setBounds(80, 90, 100, 20);
        
        
   
        
        JLabel labelEgnos = new JLabel("Etat EGNOS : ");
        panelDisplay.add(labelEgnos);
        labelEgnos.setBounds(230, 10, 90, 20);

        JLabel labelNbsat = new JLabel("Sat en vue : ");
        panelDisplay.add(labelNbsat);
        labelNbsat.setBounds(230, 30, 90, 20);
        valeurSat= new JLabel("0");
        panelDisplay.add(valeurSat);
        valeurSat.setBounds(320, 30, 100, 20);
        
        
        JLabel labelVdop = new JLabel("VDOP : ");
        panelDisplay.add(labelVdop);
        labelVdop.setBounds(230, 50, 90, 20);
        valeurVDop= new JLabel("0.0");
        panelDisplay.add(valeurVDop);
        valeurVDop.setBounds(320, 50, 100, 20);
        
        JLabel labelHdop = new JLabel("HDOP : ");
        panelDisplay.add(labelHdop);
        labelHdop.setBounds(230, 70, 90, 20);
        valeurHDop= new JLabel("0.0");
        panelDisplay.add(valeurHDop);
        valeurHDop.setBounds(320, 70, 100, 20);
        
        JLabel labelPdop = new JLabel("PDOP : ");
        panelDisplay.add(labelPdop);
        labelPdop.setBounds(230, 90, 90, 20);  
        valeurPDop = new JLabel("0.0");
        panelDisplay.add(valeurPDop);
        valeurPDop.setBounds(320, 90, 100, 20);
        
        JLabel labelFiable = new JLabel("Fiabilitï¿½ du signal : ");
        panelDisplay.add(labelFiable);
        labelFiable.setBounds(60, 120, 200, 20);  
  

		return panelDisplay;
	}//buildcontentpane

	/**
	 * Every action source is cast to MenuItem; only menu items created in createMenu register this
	 * listener.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		System.out.println("clic : "+((MenuItem)event.getSource()).getName());
		
		
		// Port items are matched by the label prefix, and the test/debug item by its name "COM0".
		if(((MenuItem)event.getSource()).getLabel().startsWith("Port ") || ((MenuItem)event.getSource()).getName().equals("COM0"))
		{
			// Start and Options are locked for the whole acquisition, so the recording choice
			// cannot change halfway through.
			getMenuBar().getMenu(0).setEnabled(false);
			getMenuBar().getMenu(2).setEnabled(false);
			
			// les choix d'une acquisition précédente ne doivent pas rester actifs
			this.log = false;
			this.kml = false;
			// Derives the flags from whichever checkbox is selected. For example, RECall gives log
			// and kml true, and RECnone leaves both false. itemStateChanged keeps a single item
			// selected, so only one branch applies.
			for (int loop=0; loop < getMenuBar().getMenu(2).getItemCount(); loop++)
			{
				CheckboxMenuItem cb = (CheckboxMenuItem)getMenuBar().getMenu(2).getItem(loop);
				
				if(cb.getState())
				{
					if(cb.getName().startsWith("RECall"))
					{
						this.log = true;
						this.kml= true;
					}
					if(cb.getName().startsWith("RECkml"))
					{
						this.kml= true;
					}
					if(cb.getName().startsWith("REClog"))
					{
						this.log = true;
					}
					if(cb.getName().startsWith("RECnone"))
					{
						this.log = false;
						this.kml = false;
					}			
				}
			}
						
			
			
			
			// A new updater is created for each start. It gets the log flag, while kml recording
			// is handled here through the two recorders.
			this.maj = new miseAjourFenetre(this);
			this.maj.start(((MenuItem)event.getSource()).getName(),this.log);
			
			
			if(this.kml)
			{
				this._kvalide = new KmlRecorder("valide");
				this._kinvalide = new KmlRecorder("invalide");
			}
			
			getMenuBar().getMenu(1).setEnabled(true);	
			getMenuBar().getMenu(0).setEnabled(false);						
		}
		
		// Stop path: stops the updater, closes and drops both recorders, then restores the menus
		// and the initial title.
		if(((MenuItem)event.getSource()).getName().startsWith("STOP"))
		{
			System.out.println("stop!!!!");
			
			this.maj.stop();
			if(_kvalide != null) _kvalide.FermerFichier();
			if(_kinvalide != null) _kinvalide.FermerFichier();
			_kvalide = null;
			_kinvalide = null;
			
			getMenuBar().getMenu(1).setEnabled(false);		
			getMenuBar().getMenu(0).setEnabled(true);
			getMenuBar().getMenu(2).setEnabled(true);	
			setTitle("Test du module GPS");
		}

		
	}
	
	private int fermerFenetre()
	{
		if(this.maj != null) maj.stop();
		if(_kvalide != null) _kvalide.FermerFichier();
		if(_kinvalide != null) _kinvalide.FermerFichier();
		_kvalide = null;
		_kinvalide = null;
		if(this.maj != null) 
		{			
			this.maj.stop();
			System.exit(0);
		}
		
		
		return 0;
		
	}

	/**
	 * Makes the Options checkboxes exclusive. All items are cleared and the clicked one is
	 * re-checked, so clicking the selected item to uncheck it still leaves it selected.
	 */
	@Override
	public void itemStateChanged(ItemEvent event) {
		
		CheckboxMenuItem cb = (CheckboxMenuItem)event.getSource();
		for (int loop=0; loop < getMenuBar().getMenu(2).getItemCount(); loop++)
		{
			((CheckboxMenuItem)getMenuBar().getMenu(2).getItem(loop)).setState(false);		
			
		}
		cb.setState(true);
	
	}

	@Override
	public void windowActivated(WindowEvent event) {
		
		
	}

	@Override
	public void windowClosed(WindowEvent event) {
		
		
	}

	/**
	 * Closes the recorders before System.exit so their files are finished. Exiting also ends any
	 * running updater.
	 */
	@Override
	public void windowClosing(WindowEvent event) {
		if(_kvalide != null) _kvalide.FermerFichier();
		if(_kinvalide != null) _kinvalide.FermerFichier();
		_kvalide = null;
		_kinvalide = null;
		System.exit(0);
		
	}

	@Override
	public void windowDeactivated(WindowEvent event) {		
		
	}

	@Override
	public void windowDeiconified(WindowEvent event) {
	
		
	}

	@Override
	public void windowIconified(WindowEvent event) {
		
		
	}

	@Override
	public void windowOpened(WindowEvent event) {
		
		
	}

}//class
