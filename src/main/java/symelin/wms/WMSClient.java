/*
 * Builds a WMS GetMap URL from a layer's server information and a request's bounding box, SRS,
 * size and format, then fetches the image through the AWT toolkit. The result is kept in a field
 * that getImageLayer returns, which stays null until getImage succeeds or setImageLayer is called.
 * A failed request is logged, and any earlier image is kept.
 */
package symelin.wms;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.log4j.Logger;

import gls.wms.LayerInformation;
import gls.wms.RequestParameter;

public class WMSClient {
	/**
	 * Last image fetched by getImage or set directly. It is only replaced when a URL is built
	 * without error.
	 */
	private Image                imageLayer;
	private RequestParameter     requestParameter;
	private LayerInformation     layerInformation;
	private Logger               logger           = Logger.getLogger("symelin.WMS");

	
   /**
    * Builds a GetMap request and retrieves the image from a WMS server
    *
    * @param layerInformation layer to request
    * @param requestParamater bounding box, SRS, size and format of the image
    */    
	public void getImage(LayerInformation layerInformation, RequestParameter requestParamater){
		String s = "";
		try {
			layerInformation.getLatLonBoundingBox();
			
			s = new String(layerInformation.getServerInformation().getGetMapURL());
			if (layerInformation.getServerInformation().getGetMapFile() != null && !layerInformation.getServerInformation().getGetMapFile().equals("") ) s = s + (s.indexOf("?") == -1 ? "?" : (s.endsWith("?") || s.endsWith("&") ? "" : "&")) + "MAP=" + layerInformation.getServerInformation().getGetMapFile();
    		
			StringBuffer buff = new StringBuffer(s);
    		// If the URL already has a query string, the GetMap parameters are joined with "&";
    		// otherwise "?" starts the query.
    		buff.append(s.indexOf("?") != -1 ? "&" : "?");
	   		buff.append("REQUEST=GetMap");
	   		buff.append("&STYLES=");
	   		buff.append("&LAYERS=" + layerInformation.getField("layers"));
	   		buff.append("&BBOX=" + new Float(requestParamater.getBoundingX1()).toString());
	   		buff.append("," +  new Float(requestParamater.getBoundingY1()).toString());
	   		buff.append("," +  new Float(requestParamater.getBoundingX2()).toString());
	   		buff.append("," +  new Float(requestParamater.getBoundingY2()).toString());
	   		buff.append("&SRS="  + requestParamater.getSRS());
	   		buff.append("&TRANSPARENT=TRUE");
	   		buff.append("&WIDTH=" + requestParamater.getPixelWidth() + "&HEIGHT=" + requestParamater.getPixelHeight());
	   		buff.append("&FORMAT=" + requestParamater.getImageFormat());
	   		buff.append("&VERSION=1.1");
	   		buff.append("&SERVICE=WMS");
	   		logger.debug(buff.toString());
	   		
	   		// Toolkit.getImage returns at once and loads the pixels later, so the stored image may
	   		// not be fully loaded yet when it is read.
	   		imageLayer = Toolkit.getDefaultToolkit().getImage(new URL(buff.toString()));
			
		}
		catch (MalformedURLException e) {
			logger.error("", e);
			e.printStackTrace();
		}
		catch (Exception e) {
			logger.error("Error loading layer '" + layerInformation.getField("name") + "': ", e);
			e.printStackTrace();
		}
	}	

	public Image getImageLayer() {
		return imageLayer;
	}
	public void setImageLayer(Image imageLayer) {
		this.imageLayer = imageLayer;
	}
}
