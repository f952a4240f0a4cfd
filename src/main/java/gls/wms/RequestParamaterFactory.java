/*
 * Turns a view size and an area (emprise) into WMS request parameters, choosing the target SRS
 * from a code string. The area's corners are read as UTM zone 30 coordinates. For EPSG:32630 they
 * pass straight through. For EPSG:2154, and for any other code, each of the four corners is
 * converted and the bounding box is the min and max of the results. Every branch asks for PNG at
 * the view's pixel size.
 */
package gls.wms;

import commun.UnPoint;

import fr.geo.convert.Lambert93;
import fr.geo.convert.UTM;

import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class RequestParamaterFactory {

	/**
	 * The code is compared in lower case, so "EPSG:2154" and "epsg:2154" both match. A null srs
	 * throws before any branch, and any unmatched code falls back to EPSG:4326.
	 */
	public static RequestParameter getRequestParameter(String srs, int taille_vue_x, int taille_vue_y, Rectangle2D.Float emprise) {
		if (srs.toLowerCase().equals("epsg:32630")) {
			return getRequestParameterUTM(taille_vue_x, taille_vue_y, emprise);
		} else if (srs.toLowerCase().equals("epsg:2154")) {
			return getRequestParameterLB93(taille_vue_x, taille_vue_y, emprise);
		} else {
			return getRequestParameter(taille_vue_x, taille_vue_y, emprise);
		}
	}

	public static RequestParameter getRequestParameter(int taille_vue_x, int taille_vue_y, Rectangle2D.Float emprise) {

		Float request_xmin, request_ymin, request_xmax, request_ymax;
		RequestParameterImp info = new RequestParameterImp();
		info.setSrs("EPSG:4326");

		// All four corners are converted, not just two opposite ones, because the converted
		// rectangle is generally no longer axis-aligned; taking the min and max over the four
		// gives the box that encloses it.
		UnPoint coord_UTM1 = new UnPoint(emprise.x, emprise.y);
		UnPoint coord_LL1 = coord_UTM1.toLL(30);
		UnPoint coord_UTM2 = new UnPoint(emprise.x, emprise.y + emprise.height);
		UnPoint coord_LL2 = coord_UTM2.toLL(30);
		UnPoint coord_UTM3 = new UnPoint(emprise.x + emprise.width, emprise.y);
		UnPoint coord_LL3 = coord_UTM3.toLL(30);
		UnPoint coord_UTM4 = new UnPoint(emprise.x + emprise.width, emprise.y + emprise.height);
		UnPoint coord_LL4 = coord_UTM4.toLL(30);

		request_xmin = minimum(coord_LL1.x, coord_LL2.x, coord_LL3.x, coord_LL4.x);
		request_ymin = minimum(coord_LL1.y, coord_LL2.y, coord_LL3.y, coord_LL4.y);
		request_xmax = maximum(coord_LL1.x, coord_LL2.x, coord_LL3.x, coord_LL4.x);
		request_ymax = maximum(coord_LL1.y, coord_LL2.y, coord_LL3.y, coord_LL4.y);

		info.setBoundingbox(request_xmin, request_ymin, request_xmax, request_ymax);
		info.setImageFormat("image/png");
		info.setImageWidth(taille_vue_x);
		info.setImageHeight(taille_vue_y);
		return info;
	}

	public static RequestParameter getRequestParameterUTM(int taille_vue_x, int taille_vue_y, Rectangle2D.Float emprise) {

		RequestParameterImp info = new RequestParameterImp();
		info.setSrs("EPSG:32630");
		// No conversion here: the box runs from (x, y) to (x + width, y + height) of the area
		// itself.
		info.setBoundingbox(emprise.x, emprise.y, emprise.x + emprise.width, emprise.y + emprise.height);
		info.setImageFormat("image/png");
		info.setImageWidth(taille_vue_x);
		info.setImageHeight(taille_vue_y);
		return info;
	}

	public static RequestParameter getRequestParameterLB93(int taille_vue_x, int taille_vue_y, Rectangle2D.Float emprise) {

		RequestParameterImp info = new RequestParameterImp();
		// The SRS is written in lower case here, unlike the other two branches.
		info.setSrs("epsg:2154");

		// Each corner goes from UTM zone 30 to WGS84 to Lambert 93; each fresh Lambert93 instance
		// is used only to call create.
		UTM alpha = new UTM(30, emprise.x, emprise.y, 0, true);
		Lambert93 appbetaLB = new Lambert93();
		Lambert93 beta = (Lambert93) appbetaLB.create(alpha.toWGS84());

		UTM gamma = new UTM(30, emprise.x + emprise.width, emprise.y + emprise.height, 0, true);
		Lambert93 gammaLB = new Lambert93();
		Lambert93 delta = (Lambert93) gammaLB.create(gamma.toWGS84());

		UTM epsilon = new UTM(30, emprise.x + emprise.width, emprise.y, 0, true);
		Lambert93 epsilonLB = new Lambert93();
		Lambert93 phi = (Lambert93) epsilonLB.create(epsilon.toWGS84());

		UTM psi = new UTM(30, emprise.x, emprise.y + emprise.height, 0, true);
		Lambert93 psiLB = new Lambert93();
		Lambert93 omega = (Lambert93) psiLB.create(psi.toWGS84());

		Float xmin = minimum(beta.getX(), delta.getX(), phi.getX(), omega.getX());
		Float ymin = minimum(beta.getY(), delta.getY(), phi.getY(), omega.getY());
		Float xmax = maximum(beta.getX(), delta.getX(), phi.getX(), omega.getX());
		Float ymax = maximum(beta.getY(), delta.getY(), phi.getY(), omega.getY());

		info.setBoundingbox(xmin, ymin, xmax, ymax);
		info.setImageFormat("image/png");
		info.setImageWidth(taille_vue_x);
		info.setImageHeight(taille_vue_y);
		return info;
	}

	/**
	 * Takes the largest of four floats, then rounds it to at most four decimals by formatting it
	 * with a '.' separator and no grouping and parsing the text back, so the result does not
	 * depend on the default locale's separator. For example, a maximum of 2.345678 formats as
	 * "2.3457" and returns 2.3457f.
	 */
	private static float maximum(float a, float b, float c, float d) {
		DecimalFormat nf = new DecimalFormat();
		nf.setMaximumFractionDigits(4);
		DecimalFormatSymbols dfs = new DecimalFormatSymbols();
		dfs.setDecimalSeparator('.');
		nf.setDecimalFormatSymbols(dfs);
		dfs.setGroupingSeparator((char) 0);
		nf.setGroupingUsed(false);
		return new Float(nf.format(Double.parseDouble(String.valueOf(Math.max(Math.max(Math.max(a, b), c), d)).replace(',', '.')))).floatValue();
	}

	/**
	 * The double overload only narrows the largest value to float, with no rounding to four
	 * decimals.
	 */
	private static float maximum(double a, double b, double c, double d) {
		return new Double(Math.max(Math.max(Math.max(a, b), c), d)).floatValue();
	}

	/**
	 * Applies the same rounding as the float maximum, to the smallest value: -1.23456 gives
	 * "-1.2346".
	 */
	private static float minimum(float a, float b, float c, float d) {
		DecimalFormat nf = new DecimalFormat();
		nf.setMaximumFractionDigits(4);
		DecimalFormatSymbols dfs = new DecimalFormatSymbols();
		dfs.setDecimalSeparator('.');
		nf.setDecimalFormatSymbols(dfs);
		dfs.setGroupingSeparator((char) 0);
		nf.setGroupingUsed(false);
		return new Float(nf.format(Double.parseDouble(String.valueOf(Math.min(Math.min(Math.min(a, b), c), d)).replace(',', '.')))).floatValue();
	}

	/**
	 * Narrows the smallest of four doubles to float without rounding.
	 */
	private static float minimum(double a, double b, double c, double d) {
		return new Double(Math.min(Math.min(Math.min(a, b), c), d)).floatValue();
	}

	/**
	 * Standalone check: converts four fixed points with toNewUTM(30) and prints the enclosing box
	 * as xmin ymin xmax ymax.
	 */
	public static void main(String arg[]) {
		UnPoint coord_UTM1 = new UnPoint(4.66, 44.60);
		UnPoint coord_LL1 = coord_UTM1.toNewUTM(30);
		UnPoint coord_UTM2 = new UnPoint(6.44, 46.0);
		UnPoint coord_LL2 = coord_UTM2.toNewUTM(30);
		UnPoint coord_UTM3 = new UnPoint(6.44, 44.60);
		UnPoint coord_LL3 = coord_UTM3.toNewUTM(30);
		UnPoint coord_UTM4 = new UnPoint(4.66, 46.0);
		UnPoint coord_LL4 = coord_UTM4.toNewUTM(30);
		Float xmin = minimum(coord_LL1.x, coord_LL2.x, coord_LL3.x, coord_LL4.x);
		Float ymin = minimum(coord_LL1.y, coord_LL2.y, coord_LL3.y, coord_LL4.y);
		Float xmax = maximum(coord_LL1.x, coord_LL2.x, coord_LL3.x, coord_LL4.x);
		Float ymax = maximum(coord_LL1.y, coord_LL2.y, coord_LL3.y, coord_LL4.y);

		System.out.println(xmin + " " + ymin + " " + xmax + " " + ymax);
	}
}
