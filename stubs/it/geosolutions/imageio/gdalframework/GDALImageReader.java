/*
 * Stand-in for the GDAL image reader of imageio-ext (it.geosolutions.imageio), which no registry
 * serves and which needs the native GDAL libraries with the proprietary ECW SDK. It takes its
 * input like the real reader, but every decode answers that ECW/GDAL is not available here.
 */
package it.geosolutions.imageio.gdalframework;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.IIOException;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;

public class GDALImageReader extends ImageReader {

	public GDALImageReader(ImageReaderSpi originatingProvider) {
		super(originatingProvider);
	}

	private IIOException nonDisponible() {
		return new IIOException("ECW/GDAL non disponible : " + getInput());
	}

	public int getNumImages(boolean allowSearch) throws IOException {
		// Unlike the imageio-ext reader, which asks GDAL for the dataset's image count, this
		// throws too, so no property of a file can be queried.
		throw nonDisponible();
	}

	public int getWidth(int imageIndex) throws IOException {
		throw nonDisponible();
	}

	public int getHeight(int imageIndex) throws IOException {
		throw nonDisponible();
	}

	public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
		throw nonDisponible();
	}

	public IIOMetadata getStreamMetadata() throws IOException {
		throw nonDisponible();
	}

	public IIOMetadata getImageMetadata(int imageIndex) throws IOException {
		throw nonDisponible();
	}

	public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
		throw nonDisponible();
	}
}
