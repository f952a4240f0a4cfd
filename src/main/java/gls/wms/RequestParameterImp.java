/*
 * Mutable holder behind RequestParameter: the setters fill the fields and the getters return them
 * unchanged. The method is always null and the variables always an empty string.
 */
package gls.wms;

/**
 * Parametres d'une requete GetMap. Sans emprise (X1 = -1), la requete n'envoie pas de BBOX.
 */
public class RequestParameterImp implements RequestParameter {

	/**
	 * -1 marks a box that was never set; setBoundingbox stores its four values as given and does
	 * not reorder the corners.
	 */
	private float x1 = -1;
	private float y1 = -1;
	private float x2 = -1;
	private float y2 = -1;
	private String srs;
	/**
	 * Width and height stay 0, and srs and format stay null, until their setters are called.
	 */
	private int largeur;
	private int hauteur;
	private String format;

	public void setSrs(String srs) {
		this.srs = srs;
	}

	public void setBoundingbox(float x1, float y1, float x2, float y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	public void setImageFormat(String format) {
		this.format = format;
	}

	public void setImageWidth(int largeur) {
		this.largeur = largeur;
	}

	public void setImageHeight(int hauteur) {
		this.hauteur = hauteur;
	}

	public float getBoundingX1() {
		return x1;
	}

	public float getBoundingY1() {
		return y1;
	}

	public float getBoundingX2() {
		return x2;
	}

	public float getBoundingY2() {
		return y2;
	}

	public String getSRS() {
		return srs;
	}

	public int getPixelWidth() {
		return largeur;
	}

	public int getPixelHeight() {
		return hauteur;
	}

	public String getImageFormat() {
		return format;
	}

	/** Aucune methode : GetMap */
	public String getRequestMethod() {
		return null;
	}

	/** Aucune variable supplementaire */
	public String getVariables() {
		return "";
	}
}
