/*
 * Launcher of a local FTP server for gls.outils.ftp.TransfertFTP in runs and tests: the served
 * Apache FtpServer, on 127.0.0.1, with one user whose home (read and write) is the given folder.
 * Active and passive data connections are both accepted.
 * Usage: java serveurs.ServeurFTP port user password folder
 */
package serveurs;

import java.io.File;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class ServeurFTP {

	public static FtpServer demarrer(int port, String utilisateur, String motDePasse, File dossier) throws FtpException {
		FtpServerFactory fabrique = new FtpServerFactory();
		ListenerFactory ecoute = new ListenerFactory();
		ecoute.setServerAddress("127.0.0.1");
		ecoute.setPort(port);
		fabrique.addListener("default", ecoute.createListener());
		BaseUser u = new BaseUser();
		u.setName(utilisateur);
		u.setPassword(motDePasse);
		u.setHomeDirectory(dossier.getAbsolutePath());
		u.setAuthorities(Collections.singletonList(new WritePermission()));
		fabrique.getUserManager().save(u);
		FtpServer serveur = fabrique.createServer();
		serveur.start();
		return serveur;
	}

	public static void main(String[] args) throws FtpException {
		File dossier = new File(args[3]);
		dossier.mkdirs();
		demarrer(Integer.parseInt(args[0]), args[1], args[2], dossier);
		System.out.println("Serveur FTP sur 127.0.0.1:" + args[0] + ", dossier " + dossier.getAbsolutePath());
	}
}
