/*
 * Runs TransfertFTP as a separate program against two embedded FTP servers on local ports, then
 * checks the folders on disk. The travail folder holds config.jcfg and a tmp staging folder. The
 * first test expects matching files to move from the source server to the destination and tmp to
 * end empty. The second expects an upload the server refuses to leave its file in tmp. Servers are
 * stopped in finally blocks before the folder checks, so ports are freed even when a run fails.
 */
package gls.outils.ftp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;


import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.ftpserver.FtpServer;
import org.junit.Test;

import serveurs.ServeurFTP;
import test.Programme;

public class TransfertFTPTest {

	/**
	 * Binds port 0 so the system picks a free port, then closes the socket and returns the number.
	 * The port is only known to have been free at that moment.
	 */
	private static int portLibre() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	private static void ecrire(File f, String texte) throws Exception {
		Files.write(f.toPath(), texte.getBytes(StandardCharsets.UTF_8));
	}

	/** Source en mode actif, destination en mode passif, ports de config.jcfg. */
	@Test
	public void relaiDeLaSourceALaDestination() throws Exception {
		File racine = Files.createTempDirectory("ftp").toFile();
		File source = new File(racine, "source"), destination = new File(racine, "destination"), travail = new File(racine, "travail");
		source.mkdir();
		destination.mkdir();
		new File(travail, "tmp").mkdirs();
		ecrire(new File(source, "REL_1.txt"), "un");
		ecrire(new File(source, "REL_2.txt"), "deux");
		ecrire(new File(source, "REL_3.csv"), "suffixe");
		ecrire(new File(source, "autre.txt"), "prefixe");
		int portSource = portLibre(), portDestination = portLibre();
		FtpServer s1 = ServeurFTP.demarrer(portSource, "src", "mdp1", source);
		FtpServer s2 = ServeurFTP.demarrer(portDestination, "dst", "mdp2", destination);
		try {
			// prefixe and suffixe select the files to relay, so REL_3.csv (wrong suffix) and
			// autre.txt (wrong prefix) must stay on the source.
			ecrire(new File(travail, "config.jcfg"), "cheminftpsource=localhost\nutilisateurftpsource=src\npasswordftpsource=mdp1\ninterval=5\n"
					+ "modeftpsource=actif\nportserveursource=" + portSource + "\ncheminftpdestination=localhost\nutilisateurftpdestination=dst\n"
					+ "passwordftpdestination=mdp2\nmodeftpdestination=passif\nportserveurdestination=" + portDestination + "\nprefixe=REL_\nsuffixe=.txt\n");
			Programme r = Programme.lance(travail, null, null, new String[0], TransfertFTP.class);
			// The program's output and errors serve as the failure message, so a non-zero exit
			// code shows its cause.
			assertEquals(r.sortie + r.erreurs, 0, r.code);
		} finally {
			s1.stop();
			s2.stop();
		}
		// File.list gives no set order, hence the sorts before comparing arrays.
		String[] restants = source.list(), recus = destination.list();
		Arrays.sort(restants);
		Arrays.sort(recus);
		assertArrayEquals(new String[] { "REL_3.csv", "autre.txt" }, restants);
		assertArrayEquals(new String[] { "REL_1.txt", "REL_2.txt" }, recus);
		assertEquals("deux", new String(Files.readAllBytes(new File(destination, "REL_2.txt").toPath()), StandardCharsets.UTF_8));
		// An empty tmp means files staged there during the relay are cleared once sent.
		assertEquals(0, new File(travail, "tmp").list().length);
	}

	/** Un envoi que la destination refuse garde le fichier dans tmp pour la prochaine fois. */
	@Test
	public void envoiRefuseGardeLeFichier() throws Exception {
		File racine = Files.createTempDirectory("ftp").toFile();
		File destination = new File(racine, "destination"), travail = new File(racine, "travail");
		// un dossier du meme nom fait refuser l'envoi
		new File(destination, "REL_1.txt").mkdirs();
		new File(travail, "tmp").mkdirs();
		ecrire(new File(travail, "tmp/REL_1.txt"), "un");
		int port = portLibre();
		FtpServer s = ServeurFTP.demarrer(port, "dst", "mdp2", destination);
		try {
			// download=false and no source keys, so only the upload of what already sits in tmp is
			// exercised.
			ecrire(new File(travail, "config.jcfg"), "download=false\ninterval=5\ncheminftpdestination=localhost\nutilisateurftpdestination=dst\n"
					+ "passwordftpdestination=mdp2\nmodeftpdestination=passif\nportserveurdestination=" + port + "\n");
			Programme r = Programme.lance(travail, null, null, new String[0], TransfertFTP.class);
			// A refused upload must not make the program exit with an error.
			assertEquals(r.sortie + r.erreurs, 0, r.code);
		} finally {
			s.stop();
		}
		assertEquals("un", new String(Files.readAllBytes(new File(travail, "tmp/REL_1.txt").toPath()), StandardCharsets.UTF_8));
	}
}
