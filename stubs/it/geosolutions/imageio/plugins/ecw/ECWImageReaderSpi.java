/*
 * Stand-in for the ECW reader provider of imageio-ext (it.geosolutions.imageio), which no registry
 * serves; the ECW format needs native GDAL with the proprietary ECW SDK. It hands out the GDAL
 * reader stand-in, whose decodes answer that ECW/GDAL is not available here.
 */
package it.geosolutions.imageio.plugins.ecw;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;
import javax.imageio.spi.ImageReaderSpi;

import it.geosolutions.imageio.gdalframework.GDALImageReader;

public class ECWImageReaderSpi extends ImageReaderSpi {

	public ECWImageReaderSpi() {
		super("it.geosolutions", "1.0", new String[] { "ECW" }, new String[] { "ecw" }, new String[] { "image/ecw" },
				GDALImageReader.class.getName(), new Class[] { java.io.File.class }, null, false, null, null, null, null,
				false, null, null, null, null);
	}

	public boolean canDecodeInput(Object source) throws IOException {
		// Always false, unlike the imageio-ext provider, which asks GDAL, so ImageIO's lookup by
		// content never picks this reader.
		return false;
	}

	public ImageReader createReaderInstance(Object extension) throws IOException {
		return new GDALImageReader(this);
	}

	public String getDescription(Locale locale) {
		return "ECW (GDAL)";
	}
}
