/*
 * Wraps one commons-net FTPClient for a whole session. connect checks the server's greeting reply.
 * login authenticates, then sets binary file type and the active or passive data mode. After that,
 * uploads, downloads, deletes and listings run against the current remote directory. The client is
 * shared by every call, so connect must come before login and login before transfers, and logout
 * then disconnect end the session. Transfers, deletes and listings report failure by an
 * IOException that carries the server's last reply text.
 */
package gls.outils.ftp;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

import org.apache.commons.net.PrintCommandListener;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

/**
 * Connexion a un serveur FTP (commons-net), en mode actif ou passif ; les fichiers passent en
 * binaire. Un transfert ou une suppression qui echoue leve une IOException.
 */
public class FtpConnection {

	/** Mode actif : le serveur ouvre la connexion de donnees */
	private static final int MODE_ACTIF = 1;

	/**
	 * Single client for the life of the object; the debug listener and every command go through
	 * it.
	 */
	private FTPClient client = new FTPClient();
	private int mode;

	/**
	 * @param debug ecrit les commandes et les reponses sur la sortie standard
	 * @param mode 1 = actif, 0 = passif
	 */
	public FtpConnection(boolean debug, int mode) {
		this.mode = mode;
		if (debug)
			client.addProtocolCommandListener(new PrintCommandListener(new PrintWriter(System.out), true));
	}

	/** Vrai si le serveur a accepte la connexion. */
	public boolean connect(String hote, int port) throws IOException {
		client.connect(hote, port);
		// A connect that succeeds at the socket level can still get a refusal reply; the socket is
		// closed here so that a false result leaves nothing open.
		if (!FTPReply.isPositiveCompletion(client.getReplyCode())) {
			client.disconnect();
			return false;
		}
		return true;
	}

	/** Vrai si l'utilisateur est authentifie ; les transferts passent ensuite en binaire. */
	public boolean login(String utilisateur, String motDePasse) throws IOException {
		if (!client.login(utilisateur, motDePasse))
			return false;
		// File type and data mode are set only after a successful login, so a failed login leaves
		// the client's defaults. Any mode other than 1 selects passive.
		client.setFileType(FTP.BINARY_FILE_TYPE);
		if (mode == MODE_ACTIF)
			client.enterLocalActiveMode();
		else
			client.enterLocalPassiveMode();
		return true;
	}

	public void logout() throws IOException {
		client.logout();
	}

	public void disconnect() throws IOException {
		// The guard makes a second call, or a call after a refused connect already closed the
		// socket, do nothing.
		if (client.isConnected())
			client.disconnect();
	}

	/** Envoie le fichier local sous le nom distant. */
	public void uploadFile(String distant, String local) throws IOException {
		try (InputStream in = new FileInputStream(local)) {
			if (!client.storeFile(distant, in))
				throw new IOException("envoi de " + local + " : " + client.getReplyString());
		}
	}

	/** Recoit le fichier distant dans le fichier local. */
	public void downloadFile(String distant, String local) throws IOException {
		boolean ok;
		// The try block closes the local stream before the result is checked, so the delete below
		// works on a closed file.
		try (OutputStream out = new FileOutputStream(local)) {
			ok = client.retrieveFile(distant, out);
		}
		if (!ok) {
			// Removes the partial or empty local file that the stream created; the boolean result
			// of delete is ignored.
			new java.io.File(local).delete();
			throw new IOException("reception de " + distant + " : " + client.getReplyString());
		}
	}

	public void deleteFile(String distant) throws IOException {
		if (!client.deleteFile(distant))
			throw new IOException("suppression de " + distant + " : " + client.getReplyString());
	}

	/** Les noms des fichiers du repertoire courant, separes par "\n". */
	public String listFiles() throws IOException {
		String[] noms = client.listNames();
		// listNames gives null when the listing itself fails. An empty directory gives an empty
		// array, which joins to an empty string.
		if (noms == null)
			throw new IOException("liste : " + client.getReplyString());
		return String.join("\n", noms);
	}
}
