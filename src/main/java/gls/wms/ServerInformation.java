/*
 * Plain holder for a WMS server's name, GetMap URL and MAP file. All three start null until their
 * setters are called.
 */
package gls.wms;

/**
 * Un serveur WMS : son nom, l'adresse de ses requetes GetMap et, pour MapServer, le fichier de
 * carte (parametre MAP).
 */
public class ServerInformation {

	private String name;
	private String getMapURL;
	private String getMapFile;

	public void setName(String name) {
		this.name = name;
	}

	public void setGetMapURL(String getMapURL) {
		this.getMapURL = getMapURL;
	}

	public void setGetMapFile(String getMapFile) {
		this.getMapFile = getMapFile;
	}

	public String getGetMapURL() {
		return getMapURL;
	}

	public String getGetMapFile() {
		return getMapFile;
	}
}
