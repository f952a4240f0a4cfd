package gps.connexion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.TooManyListenersException;

import javax.comm.CommPortIdentifier;
import javax.comm.CommPortOwnershipListener;
import javax.comm.NoSuchPortException;
import javax.comm.PortInUseException;
import javax.comm.SerialPort;
import javax.comm.SerialPortEvent;
import javax.comm.SerialPortEventListener;
import javax.comm.UnsupportedCommOperationException;

/**
 * <b>Cette classe gère la réception de données depuis le port série</b>
 * Elle correspond à la 1eme couche de connexion série
 */
public class ConnexionSerie implements SerialPortEventListener, CommPortOwnershipListener {
	//Constantes de Connexion (choix des paramètres du port série)
	public static final int CONNEXION_GPS = 1;
	/**
	 * Passed to the constructor and to Ouvrir to pick fixed port settings.
	 */
	public static final int CONNEXION_GSM = 2;

	//Attributs généraux
	protected BufferedReader inbuffer;
	private SerialPort monPort;
	private CommPortIdentifier numPort;

	//Etat du port
	private boolean portOpened = false;

	//a propos de la connexion
	private String _portCom;
	private int _debit;

	/**
	 * construit une instance de la classe et alloue les ressources nécéssaires.
	 * Fixe les paramètres de la connexion selon le type choisi.
	 * @param choixConnexion permet le choix de la connexion, entre GPS ou GSM
	 */
	public ConnexionSerie(int choixConnexion) {
		// An unknown value leaves the port unopened and portOpened false.
		switch (choixConnexion) {
		case CONNEXION_GPS:
			// The GPS port name and rate are kept so Ouvrir can reopen with the same settings; the
			// GSM case stores only the rate, which reinitialiser reuses.
			_portCom = "COM4:";
			_debit = 9600;
			appliquerParametres(_portCom,_debit,8,1,0);
			break;
		case CONNEXION_GSM:
			_debit = 115200;
			appliquerParametres("COM5",115200,8,1,0);
			break;
		}
	}

	/**
	 * construit une instance de la classe et alloue les ressources nécéssaires.
	 * Fixe les paramètres de la connexion.
	 * @param Port le numéro du port a utiliser (ex: "COM1")
	 * @param debit en bit par seconde
	 * @param Databits nombre de bits pour une donnée (fixer a huit)
	 * @param Stop_bit nombre de bit de stop (1 par défaut)
	 * @param parity parité
	 */
	public ConnexionSerie(String Port, int debit, int Databits, int Stop_bit, int parity) {
		_portCom = Port;
		_debit = debit;
		appliquerParametres(_portCom,_debit,Databits,Stop_bit,parity);
	}

	/** methode qui permet de re-initialiser le port (après une erreur système)
	*/
	public void reinitialiser(String Port) {
		//ferme le buffer et le port
		try {
			// A null buffer or port, when the earlier open failed, throws here and is ignored so
			// reinitialisation still proceeds.
			inbuffer.close();
			monPort.close();
		} catch (Exception e) {}
		numPort = null;
		monPort = null;
		inbuffer = null;
		// The argument is the port number only, e.g. "3" becomes "COM3"; the saved rate is reused.
		appliquerParametres("COM"+Port,_debit,8,1,0);
	}

	public boolean isOpen() {
		return portOpened;
	}

	/**
	 * lit la mémoire tampon et vérifie s'il y a des données au début desquelles le motif prévu peut se trouver
	 * @param prefixe motifs à repérer (par ex "$GPGGA")
	 * @param garderDernier, si on prend la derniere trame transmise ou la premiere
	 */
	protected String ReadBuffer(String prefixe, boolean garderDernier) {
		// Stays empty if nothing matches, so callers see "" rather than null.
		String Bufs = "";

		try {
			// ready() only drains what is already received; this never waits for a sentence to
			// arrive.
			while (inbuffer.ready()) {
				String buf = inbuffer.readLine();
				if(buf.startsWith(prefixe)) {
					if (garderDernier)
						Bufs = buf;
					else
						return buf;
				}
			}
		} catch (Exception e) { return ""; }

		return Bufs;
	}

	/**
	 * lit la mémoire tampon et vérifie s'il y a des données au début desquelles le motif prévu peut se trouver
	 * @param prefixes motifs à repérer (par ex. new String[]{"$GPGGA","$GPGSA"})
	 * @param garderDernier, si on prend la derniere trame transmise ou la premiere
	 * @return un tableau de string avec les données renseignées par la lecture du tampon
	 */
	protected String[] ReadBuffer(String[] prefixes, boolean garderDernier){

		// Each slot starts as "" so the first-match test in the loop and callers can detect a
		// missing prefix.
		String[] Bufs = new String[prefixes.length];
		for (int i=0; i<prefixes.length; i++) {
			Bufs[i] = "";
		}

		try {
			while (inbuffer.ready()) {
				String buf = inbuffer.readLine();
				for (int i=0; i<prefixes.length; i++) {
					// With garderDernier false a slot is filled only while still empty, keeping
					// the first match; otherwise later lines overwrite it.
					if(buf.startsWith(prefixes[i]) && (garderDernier || Bufs[i].equals("")))
						Bufs[i] = buf;
				}
			}
		} catch (Exception e) {}
		return Bufs;
	}

	/**
	 * lit la mémoire tampon et vérifie s'il y a des données et les retourne
	 * @return le contenu du buffer
	 */
	protected String ReadBuffer() {
		String Bufs = "";

		try {
			while (inbuffer.ready()) {
				// Line terminators are dropped by readLine, so successive lines are joined with no
				// separator.
				Bufs += inbuffer.readLine();
			}
		} catch (Exception e) { return "";}

		return Bufs;
	}

	/**
	 * M&eacute;thode permettant d'appliquer les param&egrave;tres sp&eacute;cifi&eacute;s &agrave; un port s&eacute;rie sp&eacute;cifi&eacute;
	 * @param portCom le nom du port s&eacute;rie autorisant les communications (ex : COM1)
	 */
	private void appliquerParametres(String portCom, int debit, int bitsDonnees, int bitsStop, int parite) {
		try {
			System.out.println("PortCom: "+portCom);
			numPort = CommPortIdentifier.getPortIdentifier(portCom);
			// Waits up to 5000 ms for ownership of the port before failing.
			monPort = (SerialPort)numPort.open("MaConnexionSerie", 5000);
			inbuffer = new BufferedReader(new InputStreamReader(monPort.getInputStream()));
			monPort.addEventListener(this);
			monPort.notifyOnDataAvailable(true);
			monPort.setInputBufferSize(0);
			// Data bits, stop bits and parity arguments are not used here; the port is always set
			// to 8 data bits, 1 stop bit and no parity.
			monPort.setSerialPortParams(debit, 8, 1, 0);
			System.out.println(portCom+" ouvert...");
			// Set only after every step succeeds; any exception on the way leaves it false.
			portOpened = true;
		} catch (Exception e) {
			//Le port est déjà utilisé ou n'existe pas
			e.printStackTrace();
			System.out.println(portCom+" erreur...");
			portOpened = false;
		}
	}

	/**
	 * Each step has its own catch, so after a failed lookup or open the following steps run on a
	 * null port and throw.
	 */
	private void appliquerParametres2(String portCom, int debit, int bitsDonnees, int bitsStop, int parite) {
		try {
			numPort = CommPortIdentifier.getPortIdentifier(portCom);
			System.out.println("Port "+portCom+" initialise");
		} catch (NoSuchPortException nspe) {System.out.println("Port "+portCom+" non valide");}

		try {
			monPort = (SerialPort)numPort.open("ConnexionSerie",40000);
			System.out.println("Port "+portCom+" ouvert");
		} catch(PortInUseException piue) {System.out.println("Port "+portCom+" deja utilise");}

		try {
			inbuffer = new BufferedReader(new InputStreamReader(monPort.getInputStream()));
			System.out.println("Buffer initialise");
		} catch (IOException ioe) {
			monPort.close();
			System.out.println("Port "+portCom+" ferme : port inutilisable");
		}

		try {
			monPort.addEventListener(this);
			System.out.println("Reception des donnees activee");
		} catch (TooManyListenersException tmle) {}

		try {	//etablissment des caracteristiques de la comm
			
			// Parameter order here is data bits, parity, stop bits.
			monPort.setSerialPortParams(debit, bitsDonnees, parite, bitsStop);
			System.out.println("initialisation du port "+portCom);
		} catch (UnsupportedCommOperationException uoce) {}

		//notification sur recpetion disponible
		monPort.notifyOnDataAvailable(true);
	}

	/**
	 * M&eacute;thode qui construit l'instance d'une classe SerialPort et effectue l'association d'un &eacute;couteur
	 * Ouvre le port et le surveille.
	 */
	public void Ouvrir(int choixConnexion) {
		switch (choixConnexion) {
		case CONNEXION_GPS:
			appliquerParametres(_portCom,_debit,8,1,0);
			break;
		case CONNEXION_GSM:
			appliquerParametres("COM5",115200,8,1,0);
			break;
		}
	}

	/**
	 * M&eacute;thode permettant de fermer le port s&eacute;rie.
	 */
	public void Fermer() {
		try {
			inbuffer.close();
		} catch (Exception e) {}
		// Skipped if the port never opened, since monPort is then null.
		if (monPort != null)
			monPort.close();
		portOpened = false;
	}

	/**
	 * Activ&eacute;e par le changement d'&eacute;tat de propri&eacute;t&eacute; (ownership)  d'un port.
	 * @param type constante correspondant au type d'&eacute;v&eacute;nement qui s'est produit.
	 */
	@Override
	public void ownershipChange(int type) {
	}

	/**
	 * Activ&eacute;e lors de la survenue d'un &eacute;v&eacute;nement propre au port s&eacute;rie.
	 * @param spe &eacute;v&eacute;nement propre au port s&eacute;rie.
	 */
	@Override
	public void serialEvent(SerialPortEvent spe) {
		// All event types are currently ignored; reading happens only by polling ReadBuffer.
		switch (spe.getEventType()) {
		case SerialPortEvent.BI:
		case SerialPortEvent.OE:
		case SerialPortEvent.FE:
		case SerialPortEvent.PE:
		case SerialPortEvent.CD:
		case SerialPortEvent.CTS:
		case SerialPortEvent.DSR:
		case SerialPortEvent.RI:
		case SerialPortEvent.OUTPUT_BUFFER_EMPTY: break;
		case SerialPortEvent.DATA_AVAILABLE:
			//ajouter un traitement pour le GSM ???
			break;
		}
	}

}
