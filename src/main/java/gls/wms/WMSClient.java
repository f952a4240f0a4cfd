/*
 * Builds a WMS request URL from the server and layer set at construction plus a RequestParameter,
 * fetches the image it names and keeps it in imageLayer for getImageLayer. Until getImage
 * succeeds, getImageLayer returns null or whatever setImageLayer stored. Any failure is logged and
 * printed, not thrown, and leaves imageLayer as it was. HTTPS responses go through a temporary
 * file; plain URLs are read directly by ImageIO.
 */
package gls.wms;

import gls.outils.GLS;

import java.awt.Image;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * This class allows the user to request, download and manage WMS servers images.
 * 
 */
public class WMSClient {

	private Image imageLayer;

	private Logger logger = Logger.getLogger("symelin.WMS");
	private LayerInformation layerInformation;

	/**
	 * A comma in nomCouches means several layers and stores them under "layers", otherwise under
	 * "layer". getImage appends LAYERS or LAYER from whichever field is set.
	 */
	public WMSClient(String nomServeur, String urlServeur, String map, String nomCouches) {
		ServerInformation serverInformation = new ServerInformation();
		
		serverInformation.setName(nomServeur);
		serverInformation.setGetMapURL(urlServeur);
		serverInformation.setGetMapFile(map);
		
		// Preparation of layerInformation
		layerInformation = new LayerInformation(serverInformation);
		if (nomCouches.contains(",")) {
			layerInformation.setField("layers", nomCouches);
		} else {
			layerInformation.setField("layer", nomCouches);
		}
	}

	/**
	 * Passes a null path for the temporary-file directory.
	 */
	public void getImage(RequestParameter param) {
		getImage(param, null);
	}

	public void getImage(RequestParameter param, String path) {
		try {
			String paramDelimiter = "?";
			String dataURLstr = null;

			layerInformation.getLatLonBoundingBox();

			// For a non-empty map file, the separator before MAP= is '?' when the URL has none,
			// nothing when it already ends in '?' or '&', and '&' otherwise. So a URL without '?'
			// and map file m gains "?MAP=m".
			dataURLstr = new String(layerInformation.getServerInformation().getGetMapURL());

			/* Add '?MAP=' to the request when a map file is set */
			if (layerInformation.getServerInformation().getGetMapFile() != null
					&& !layerInformation.getServerInformation().getGetMapFile().equals(""))
				dataURLstr += (dataURLstr.indexOf("?") == -1 ? "?" : (dataURLstr.endsWith("?") || dataURLstr.endsWith("&") ? "" : "&")) + "MAP=" + layerInformation.getServerInformation().getGetMapFile();

			/* WMS PROTOCOL */
			String sRequestMethod = "GetMap";
			if (param.getRequestMethod() != null)
				sRequestMethod = param.getRequestMethod();
			StringBuffer strRequest = new StringBuffer(dataURLstr);
			// After the optional MAP step, '&' joins the next parameter if the URL already holds a
			// '?'; otherwise '?' starts the query.
			strRequest.append(dataURLstr.indexOf("?") != -1 ? "&" : paramDelimiter);

			strRequest.append("REQUEST=" + sRequestMethod);
			strRequest.append("&STYLES=");
			if ((layerInformation.getField("layers")) != null)
				strRequest.append("&LAYERS=" + layerInformation.getField("layers"));
			if ((layerInformation.getField("layer")) != null)
				strRequest.append("&LAYER=" + layerInformation.getField("layer"));

			/* getting BBoxes */
			if (param.getBoundingX1() != -1) {
				// BBOX is sent only when X1 is not -1, in the order X1,Y1,X2,Y2.
				strRequest.append("&BBOX=" + new Float(param.getBoundingX1()).toString());
				strRequest.append("," + new Float(param.getBoundingY1()).toString());
				strRequest.append("," + new Float(param.getBoundingX2()).toString());
				strRequest.append("," + new Float(param.getBoundingY2()).toString());
			}
			strRequest.append("&SRS=" + param.getSRS());
			strRequest.append("&TRANSPARENT=TRUE");
			strRequest.append("&WIDTH=" + param.getPixelWidth() + "&HEIGHT=" + param.getPixelHeight());
			strRequest.append("&FORMAT=" + param.getImageFormat());
			strRequest.append("&VERSION=1.1");
			strRequest.append("&SERVICE=WMS");
			strRequest.append("&t=" + GLS.genererNumeroUnique());

			// The caller's extra variables are appended as given after one '&'.
			strRequest.append("&" + param.getVariables());
			logger.debug(strRequest.toString());
			System.out.println(strRequest.toString());
			/*
			 * In case of HTTPS request
			 */
			if (layerInformation.getServerInformation().getGetMapURL().startsWith("https")) {
				File tmp = null;
				if (!GLS.estVide(path)) {
					// The suffix lacks a dot, so the temp name ends in "png" rather than ".png".
					// With a non-empty path, the file goes in that directory.
					tmp = File.createTempFile(GLS.genererNumeroUnique("img_pat"), "png", new File(path));
				} else {
					tmp = File.createTempFile(GLS.genererNumeroUnique("img_pat"), "png");
				}

				// Use the default trust managers to validate server certificates
				SSLContext sc = SSLContext.getInstance("TLS");
				// Null key and trust managers make TLS use the JVM defaults. Setting the default
				// socket factory affects every later HttpsURLConnection in the process.
				sc.init(null, null, new SecureRandom());
				HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

				URL url = new URL(strRequest.toString());
				FileUtils.copyURLToFile(url.openConnection().getURL(), tmp);
				// ImageIO.read returns null when no reader recognises the downloaded bytes, so
				// imageLayer can become null without an exception.
				imageLayer = ImageIO.read(tmp);
				tmp.delete();
			} else {
				// Plain HTTP is read straight from the URL, with no temporary file.
				imageLayer = ImageIO.read(new URL(strRequest.toString()));
			}
		} catch (MalformedURLException e) {
			logger.error("", e);
			e.printStackTrace();
		} catch (Exception e) {
			logger.error("Error loading layer '" + layerInformation.getField("name") + "': ", e);
			e.printStackTrace();
		}

	}

	/**
	 * @return Returns the imageLayer.
	 */
	public Image getImageLayer() {
		return imageLayer;
	}

	/**
	 * @param imageLayer
	 *            The imageLayer to set.
	 */
	public void setImageLayer(Image imageLayer) {
		this.imageLayer = imageLayer;
	}
}
