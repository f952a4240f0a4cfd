/*
 * Stand-in for javax.comm (Java Communications API), handing on to the served jSerialComm.
 * The ports are those that jSerialComm finds, plus those named in the system property
 * javax.comm.ports (paths separated by the path separator, e.g. -Djavax.comm.ports=/tmp/ttyGPS0):
 * a pseudo-terminal, such as the link that socat makes, is found only that way.
 */
package javax.comm;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

public class CommPortIdentifier {

	private final String nom;

	private CommPortIdentifier(String nom) {
		this.nom = nom;
	}

	/** Les ports serie de la machine, puis ceux de javax.comm.ports */
	public static Enumeration getPortIdentifiers() {
		Vector<CommPortIdentifier> ports = new Vector<CommPortIdentifier>();
		for (com.fazecast.jSerialComm.SerialPort p : com.fazecast.jSerialComm.SerialPort.getCommPorts())
			ports.add(new CommPortIdentifier(p.getSystemPortPath()));
		for (String nom : System.getProperty("javax.comm.ports", "").split(File.pathSeparator))
			if (!nom.isEmpty())
				ports.add(new CommPortIdentifier(nom));
		return ports.elements();
	}

	/** Le port de ce nom (un chemin, ou un nom de /dev) s'il existe */
	public static CommPortIdentifier getPortIdentifier(String nom) throws NoSuchPortException {
		try {
			if (new File(com.fazecast.jSerialComm.SerialPort.getCommPort(nom).getSystemPortPath()).exists())
				return new CommPortIdentifier(nom);
		} catch (RuntimeException e) {
			// nom de port invalide
		}
		throw new NoSuchPortException();
	}

	public String getName() {
		return nom;
	}

	/** Ouvre le port ; le delai est sans objet, un port deja pris l'est par un autre programme */
	public SerialPort open(String application, int delai) throws PortInUseException {
		com.fazecast.jSerialComm.SerialPort port = com.fazecast.jSerialComm.SerialPort.getCommPort(nom);
		// Any failure of jSerialComm to open the port, such as missing rights, is reported as
		// PortInUseException here, which javax.comm throws only when another owner holds it.
		if (!port.openPort())
			throw new PortInUseException();
		return new SerialPort(port);
	}
}
