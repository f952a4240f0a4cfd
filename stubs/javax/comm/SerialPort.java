/*
 * Stand-in for javax.comm's SerialPort (see CommPortIdentifier), over a jSerialComm port. Reads
 * block until data comes, as javax.comm's do when no receive timeout is set.
 */
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.util.TooManyListenersException;

import com.fazecast.jSerialComm.SerialPortDataListener;

public class SerialPort {

	private final com.fazecast.jSerialComm.SerialPort port;
	private SerialPortEventListener ecouteur;

	SerialPort(com.fazecast.jSerialComm.SerialPort port) {
		this.port = port;
		port.setComPortTimeouts(com.fazecast.jSerialComm.SerialPort.TIMEOUT_READ_SEMI_BLOCKING, 0, 0);
	}

	public InputStream getInputStream() throws IOException {
		return port.getInputStream();
	}

	public void close() {
		port.closePort();
	}

	public void addEventListener(SerialPortEventListener ecouteur) throws TooManyListenersException {
		if (this.ecouteur != null)
			throw new TooManyListenersException();
		this.ecouteur = ecouteur;
	}

	/** Signale DATA_AVAILABLE a l'ecouteur quand des octets arrivent */
	public void notifyOnDataAvailable(boolean actif) {
		port.removeDataListener();
		if (actif)
			port.addDataListener(new SerialPortDataListener() {
				public int getListeningEvents() {
					return com.fazecast.jSerialComm.SerialPort.LISTENING_EVENT_DATA_AVAILABLE;
				}

				public void serialEvent(com.fazecast.jSerialComm.SerialPortEvent e) {
					if (ecouteur != null)
						ecouteur.serialEvent(new SerialPortEvent(SerialPort.this, SerialPortEvent.DATA_AVAILABLE));
				}
			});
	}

	/** Taille du tampon de reception : une indication, que jSerialComm n'a pas a suivre */
	public void setInputBufferSize(int taille) {
	}

	/** Memes valeurs que jSerialComm : bits de stop 1, 2, 3 (1,5) ; parite 0 (aucune) a 4 (espace) */
	public void setSerialPortParams(int debit, int bitsDonnees, int bitsStop, int parite) throws UnsupportedCommOperationException {
		if (!port.setComPortParameters(debit, bitsDonnees, bitsStop, parite))
			throw new UnsupportedCommOperationException();
	}
}
