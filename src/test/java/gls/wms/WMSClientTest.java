/*
 * Tests the WMS code two ways. RequestParamaterFactory, run as a separate program, must print the
 * UTM extent of fixed corners. WMSClient must fetch a GetMap image of the requested size from a
 * local stub server.
 */
package gls.wms;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import serveurs.ServeurWMS;
import test.Programme;

public class WMSClientTest {

	@Test
	public void empriseUtmDesCoins() throws Exception {
		// coins (4.66..6.44, 44.6..46.0) en UTM 30 ; reference PROJ 9 : x 1093067.72..1249214.14, y 4967137.54..5137550.51
		Programme p = Programme.lance(RequestParamaterFactory.class);
		// Expected as min x, min y, max x, max y with one decimal, each within a tenth of the
		// reference values above. trim drops the trailing line break.
		assertEquals(p.erreurs, "1093067.8 4967137.5 1249214.1 5137550.5", p.sortie.trim());
	}

	@Test
	public void imageGetMap() throws Exception {
		// Port 0 lets the system choose; the real port is read back to build the URL.
		HttpServer serveur = ServeurWMS.demarrer(0);
		try {
			WMSClient client = new WMSClient("essai", "http://127.0.0.1:" + serveur.getAddress().getPort() + "/wms", "", "routes,communes");
			RequestParameterImp param = new RequestParameterImp();
			// EPSG:32630 is UTM zone 30 north, matching the metre bounding box below.
			param.setSrs("EPSG:32630");
			param.setBoundingbox(400000, 5000000, 410000, 5010000);
			param.setImageFormat("image/jpeg");
			param.setImageWidth(320);
			param.setImageHeight(200);
			client.getImage(param);
			BufferedImage image = (BufferedImage) client.getImageLayer();
			assertEquals(320, image.getWidth());
			assertEquals(200, image.getHeight());
		} finally {
			serveur.stop(0);
		}
	}
}
