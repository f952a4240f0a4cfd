/*
 * Fetches a URL given on the command line and prints either its content or its HTTP "server"
 * header, optionally through a proxy. The options are parsed first. When a proxy host is given,
 * the ProxyTunnel is configured and applied before the request and cancelled after it. Request
 * errors are only printed, so the tunnel is cancelled on those paths too. Argument errors print
 * the detailed message and the usage text, then exit.
 */
package i2.application.banco.exemples.console;

import i2.application.banco.console.arguments.OptionsAnalyseur;
import i2.application.banco.console.arguments.OptionsAnalyseurException;
import i2.application.banco.http.HttpURLCapture;
import i2.application.banco.http.ProxyTunnel;

import java.io.IOException;
import java.net.MalformedURLException;

public class LitUrl {

	/**
	 * constructeur
	 */
	public LitUrl() {
		super();
	}
	public static void main(String[] args) {

		ProxyTunnel tunnel;
		String serveurProxy = new String();
		// Default proxy port, used when a proxy is given without -p.
		int portProxy = 80;
		HttpURLCapture capture;
		OptionsAnalyseur optionsAnalyseur;

		String url = new String();
		tunnel = new ProxyTunnel();
		optionsAnalyseur = new OptionsAnalyseur();
		boolean proxyRenseigne = true;
			
		// ---------- traitement de la ligne de commande ----------
		// parametrage de la ligne de commande :
		// - trois options (url, proxy, port)
		// - un commutateur (commande executee)
		// ---------------------------------------------------------------------------
		optionsAnalyseur.ajouteOption("URL", 'u', "url", true);
		optionsAnalyseur.ajouteOption("PROXY", 's', "serveur");
		optionsAnalyseur.ajouteOption("PORT", 'p', "port");
		optionsAnalyseur.ajouteCommutateur("SERVEUR", 'e', "entete");
		
		// analyse de la ligne de commande
		// ---------------------------------------------------------------------------
		try {
			optionsAnalyseur.analyse(args);
			url = optionsAnalyseur.getOption("URL");
			if (optionsAnalyseur.estRenseignee("PROXY")) {
				serveurProxy = optionsAnalyseur.getOption("PROXY");
				// The port is read only inside the proxy branch, so -p given without -s is
				// ignored.
				if (optionsAnalyseur.estRenseignee("PORT"))
					portProxy = Integer.parseInt(optionsAnalyseur.getOption("PORT"));
			}
			else
				proxyRenseigne = false;
		}
		catch (OptionsAnalyseurException oae) {
			System.err.println(oae.getMessageDetaille());
			usage();
			System.exit(-1);
		}

		// demarrage du tunnel
		// ---------------------------------------------------------------------------
		if (proxyRenseigne) {
			tunnel.setHost(serveurProxy);
			tunnel.setPort(portProxy);
			// Runs before the request below and is undone by annule at the end of main.
			tunnel.applique();
		}

		// lecture de l'URL
		// ---------------------------------------------------------------------------
		try {
			capture = new HttpURLCapture(url);
			String retour = capture.getContenu();
			// on recupere l'entete HTTP par l'accesseur
			String serveur = capture.getHttpURLConnection().getHeaderField("server");
			// affichage du resultat suivant le commutateur
			if (optionsAnalyseur.estRenseignee("SERVEUR"))
				System.out.println("Serveur : " + serveur);
			else
				System.out.println("Contenu : " + retour);
		}
		catch (MalformedURLException me) {
			System.err.println("Mauvaise URL : " + me.getMessage());
		}
		catch (IOException ne) {
			System.err.println("Erreur de requ\u00eate : " + ne.getMessage());
		}

		// arret du tunnel
		// ---------------------------------------------------------------------------
		if (proxyRenseigne) tunnel.annule();

	}
	
	/**
	 * Only prints the syntax; the caller does the exit.
	 */
	public static void usage() {
		System.out.println("Usage: LitUrl -u URL [-s proxy -p port] [-e]");
	}

}
