/*
 * Runs the LitUrl console program against two local JDK HttpServer instances and checks its
 * output: a site that serves one page and answers 404 for anything else, and a relaying proxy that
 * records each request target it receives. Both servers are started once for the class and stopped
 * after all tests, and each test reads their ports at run time. A further test checks ProxyTunnel
 * through the JVM-wide Authenticator and never runs LitUrl.
 */
package i2.application.banco.exemples.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import i2.application.banco.http.ProxyTunnel;

import test.Programme;

public class LitUrlTest {

	private static HttpServer site;
	private static HttpServer mandataire;
	/**
	 * Filled by the proxy's handler thread and read by the test thread, so the list is wrapped for
	 * synchronized access.
	 */
	private static final List<String> vuParLeMandataire = Collections.synchronizedList(new ArrayList<String>());

	@BeforeClass
	public static void demarre() throws Exception {
		// Port 0 lets the system pick a free port, and backlog 0 keeps the system default.
		site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		site.createContext("/", e -> {
			byte[] page = "<html>\n<body>Bonjour</body>\n</html>\n".getBytes(StandardCharsets.UTF_8);
			boolean trouvee = e.getRequestURI().getPath().equals("/page.html");
			e.getResponseHeaders().add("Server", "banco-test");
			// A length of -1 sends the 404 with no body, and for 200 the exact page length is
			// declared before the bytes are written.
			e.sendResponseHeaders(trouvee ? 200 : 404, trouvee ? page.length : -1);
			if (trouvee) e.getResponseBody().write(page);
			e.close();
		});
		site.start();
		// mandataire HTTP : recoit l'adresse absolue et relaie la requete vers le site
		mandataire = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		mandataire.createContext("/", e -> {
			vuParLeMandataire.add(e.getRequestURI().toString());
			// Requests sent through a proxy carry the absolute URL, so the recorded URI can be
			// opened as is; NO_PROXY makes the relay connect straight to the site.
			HttpURLConnection c = (HttpURLConnection) e.getRequestURI().toURL().openConnection(Proxy.NO_PROXY);
			byte[] corps = c.getInputStream().readAllBytes();
			// The site's Server header is copied so the client still sees banco-test, which the
			// proxy test checks with -e.
			e.getResponseHeaders().add("Server", c.getHeaderField("Server"));
			e.sendResponseHeaders(c.getResponseCode(), corps.length);
			e.getResponseBody().write(corps);
			e.close();
		});
		mandataire.start();
	}

	@AfterClass
	public static void arrete() {
		site.stop(0);
		mandataire.stop(0);
	}

	/**
	 * Builds an absolute URL on the site's real port, which is only known after demarre has run.
	 */
	private static String url(String chemin) {
		return "http://127.0.0.1:" + site.getAddress().getPort() + chemin;
	}

	@Test
	public void afficheLaPageSonEnteteServeurOuNull() throws Exception {
		Programme p = Programme.lance(LitUrl.class, "-u", url("/page.html"));
		// The first argument is the failure message, so the captured errors are shown if the exit
		// code is not 0.
		assertEquals(p.erreurs, 0, p.code);
		assertEquals("Contenu : <html>\n<body>Bonjour</body>\n</html>\n\n", p.sortie);
		assertEquals("Serveur : banco-test\n", Programme.lance(LitUrl.class, "-u", url("/page.html"), "-e").sortie);
		// The long option form is also accepted, and a 404 page is printed as null.
		assertEquals("Contenu : null\n", Programme.lance(LitUrl.class, "--url", url("/absente.html")).sortie);
	}

	@Test
	public void passeParLeMandataire() throws Exception {
		// la JVM va en direct vers 127.*, sauf si http.nonProxyHosts est vide
		Programme p = Programme.lance(LitUrl.class, null, new String[] {"-Dhttp.nonProxyHosts="},
			"-u", url("/page.html"), "-s", "127.0.0.1", "-p", Integer.toString(mandataire.getAddress().getPort()), "-e");
		assertEquals(p.erreurs, 0, p.code);
		assertEquals("Serveur : banco-test\n", p.sortie);
		// Exactly one request went through the proxy, in absolute form, which shows that the -s
		// and -p options were used.
		assertEquals(List.of(url("/page.html")), vuParLeMandataire);
	}

	@Test
	public void leCompteDuTunnelNeVaQuAuMandataire() throws Exception {
		ProxyTunnel tunnel = new ProxyTunnel("127.0.0.1", mandataire.getAddress().getPort());
		tunnel.setUser("agent");
		tunnel.setPassword("secret");
		tunnel.applique();
		try {
			// For a SERVER request the default Authenticator returns null, so the account is not
			// handed to the target site.
			assertNull(Authenticator.requestPasswordAuthentication("site", null, 80, "http", "", "basic", null,
				Authenticator.RequestorType.SERVER));
			// A PROXY request gets the account even on port 3128, which differs from the proxy
			// port given to the constructor.
			assertEquals("agent", Authenticator.requestPasswordAuthentication("127.0.0.1", null, 3128, "http", "", "basic",
				null, Authenticator.RequestorType.PROXY).getUserName());
		} finally {
			// Runs in finally because requestPasswordAuthentication consults the JVM-wide default
			// authenticator, so annule is reached even when an assertion fails.
			tunnel.annule();
		}
	}
}
