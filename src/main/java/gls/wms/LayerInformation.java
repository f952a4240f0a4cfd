/*
 * Describes one layer of a WMS server as a map from field name to text value, with a link back to
 * the server it came from. Setting a field twice keeps the last value. The bounding box is read
 * from the "latlonboundingbox" field, so it stays null until that key is set.
 */
package gls.wms;

import java.util.HashMap;
import java.util.Map;

/**
 * Une couche d'un serveur WMS, decrite par des champs nommes ("layers", "layer", "name"...).
 */
public class LayerInformation {

	private ServerInformation serverInformation;
	private Map<String, String> champs = new HashMap<String, String>();

	public LayerInformation(ServerInformation serverInformation) {
		this.serverInformation = serverInformation;
	}

	public void setField(String cle, String valeur) {
		champs.put(cle, valeur);
	}

	/** La valeur du champ ; null s'il n'est pas renseigne. */
	public String getField(String cle) {
		return champs.get(cle);
	}

	public ServerInformation getServerInformation() {
		return serverInformation;
	}

	/** L'emprise en longitude/latitude annoncee par le serveur (champ "latlonboundingbox"). */
	public String getLatLonBoundingBox() {
		return getField("latlonboundingbox");
	}
}
