/*
 * Downloads a file through an UpdateTask driven by UpdateTaskManager, against a local HttpServer
 * that serves a fixed 10000-byte pattern for every path. The test blocks on the task with get,
 * then idles the main looper so the completion listener runs. It checks that exactly one
 * completion happened, that the file name starts with prism-update, and that the file holds the
 * exact bytes served.
 */
package com.normetec.prismandroid.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Téléchargement d'une mise à jour de l'application, comme l'écran d'identification le lance :
 * la tâche, suivie par son gestionnaire, enregistre le fichier servi (avec sa longueur) dans le
 * dossier temporaire et avertit l'écran à la fin.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTaskTest {

	/**
	 * The 10000 bytes are filled with i cast to byte, so the content repeats every 256 bytes and
	 * any truncation or shift shows up in the byte comparison.
	 */
	private final byte[] apk = new byte[10000];
	private HttpServer serveur;

	@Before
	public void demarrer() throws Exception {
		for (int i = 0; i < apk.length; i++) {
			apk[i] = (byte) i;
		}
		// Binds to loopback on port 0 so the system picks a free port; the test reads it back from
		// getAddress.
		serveur = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		serveur.createContext("/", echange -> {
			// A positive length sent as the response length gives a fixed Content-Length equal to
			// the body, rather than a chunked response.
			echange.sendResponseHeaders(200, apk.length);
			OutputStream out = echange.getResponseBody();
			out.write(apk);
			out.close();
		});
		serveur.start();
	}

	@After
	public void arreter() {
		serveur.stop(0);
	}

	@Test
	public void apkTelechargeDansLeDossierTemporaire() throws Exception {
		Activity ecran = Robolectric.buildActivity(Activity.class).setup().get();
		final List<UpdateTask> terminees = new ArrayList<UpdateTask>();
		UpdateTaskManager gestionnaire = new UpdateTaskManager(ecran, new OnUpdateTaskCompleteListener() {
			@Override
			public void onUpdateTaskComplete(UpdateTask task) {
				terminees.add(task);
			}
		});
		// The path in the URL is not checked: the handler on "/" answers every path with the same
		// bytes.
		UpdateTask tache = new UpdateTask(ecran, "http://localhost:" + serveur.getAddress().getPort()
				+ "/cd80/prismandroidcd80v2.0.0.apk", false, true);
		gestionnaire.setupTask(tache);
		// get waits for the background download to end; the listener is checked only after the
		// main looper is idled, which runs what the task posted to it.
		tache.get();
		shadowOf(Looper.getMainLooper()).idle();

		// One callback only, for this single task.
		assertEquals(1, terminees.size());
		assertTrue(tache.getResult().getName().startsWith("prism-update"));
		assertArrayEquals(apk, Files.readAllBytes(tache.getResult().toPath()));
	}
}
