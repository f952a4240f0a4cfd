/*
 * Stand-in for a WMS map server (OGC WMS 1.1 GetMap), for gls.wms.WMSClient in runs and tests: it
 * answers every GetMap request with a plain image of the asked WIDTH, HEIGHT and FORMAT (image/png,
 * image/jpeg, image/gif...), a light background framed and labelled with the asked LAYERS. Any
 * other request gets a WMS ServiceException. Listens on 127.0.0.1.
 * Usage: java serveurs.ServeurWMS [port]   (8090 by default)
 */
package serveurs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;

public class ServeurWMS {

	public static HttpServer demarrer(int port) throws IOException {
		HttpServer serveur = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		serveur.createContext("/", ServeurWMS::repondre);
		serveur.start();
		return serveur;
	}

	private static void repondre(HttpExchange echange) throws IOException {
		Map<String, String> p = new HashMap<String, String>();
		String requete = echange.getRequestURI().getRawQuery();
		if (requete != null) {
			for (String couple : requete.split("&")) {
				int egal = couple.indexOf('=');
				if (egal > 0)
					p.put(couple.substring(0, egal).toUpperCase(), URLDecoder.decode(couple.substring(egal + 1), StandardCharsets.UTF_8));
			}
		}
		try {
			if (!"GetMap".equalsIgnoreCase(p.get("REQUEST")))
				throw new IllegalArgumentException("Requete non prise en charge : " + p.get("REQUEST"));
			// Only REQUEST, WIDTH, HEIGHT, FORMAT and LAYERS are read; BBOX, SRS, VERSION and
			// STYLES, which WMS 1.1.1 GetMap requires, are ignored, so every extent gives the same
			// image.
			int largeur = Integer.parseInt(p.get("WIDTH"));
			int hauteur = Integer.parseInt(p.get("HEIGHT"));
			String format = p.get("FORMAT");
			Iterator<ImageWriter> ecrivains = ImageIO.getImageWritersByMIMEType(format == null ? "" : format);
			// A missing or non-numeric WIDTH or HEIGHT has already thrown NumberFormatException
			// above, which the catch turns into the same 400 exception report.
			if (largeur <= 0 || hauteur <= 0 || largeur > 8192 || hauteur > 8192 || !ecrivains.hasNext())
				throw new IllegalArgumentException("Taille ou format invalide : " + largeur + "x" + hauteur + " " + format);
			BufferedImage image = new BufferedImage(largeur, hauteur, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();
			g.setColor(new Color(0xE8F0E0));
			g.fillRect(0, 0, largeur, hauteur);
			g.setColor(new Color(0x306030));
			g.drawRect(0, 0, largeur - 1, hauteur - 1);
			g.drawString(String.valueOf(p.getOrDefault("LAYERS", p.get("LAYER"))), 4, 14);
			g.dispose();
			ByteArrayOutputStream donnees = new ByteArrayOutputStream();
			ImageWriter ecrivain = ecrivains.next();
			ecrivain.setOutput(ImageIO.createImageOutputStream(donnees));
			ecrivain.write(image);
			ecrivain.dispose();
			envoyer(echange, 200, format, donnees.toByteArray());
		} catch (RuntimeException e) {
			String xml = "<?xml version=\"1.0\"?>\n<ServiceExceptionReport version=\"1.1.1\"><ServiceException>" + e.getMessage()
					+ "</ServiceException></ServiceExceptionReport>\n";
			envoyer(echange, 400, "application/vnd.ogc.se_xml", xml.getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void envoyer(HttpExchange echange, int code, String type, byte[] corps) throws IOException {
		echange.getResponseHeaders().set("Content-Type", type);
		echange.sendResponseHeaders(code, corps.length);
		try (OutputStream out = echange.getResponseBody()) {
			out.write(corps);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		demarrer(port);
		System.out.println("Serveur WMS sur http://127.0.0.1:" + port + "/wms");
	}
}
