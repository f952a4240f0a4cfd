/*
 * Writes a tiny Sun raster file to a temporary file and checks what mediaLibImageColormap reads
 * from its colour map. Other type or map type values are checked to give no red map. checkChannels
 * is checked to throw for a one-entry map checked against 3 channels.
 */
package com.sun.medialib.codec.jiio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

public class mediaLibImageColormapTest {

	/**
	 * The header is eight big-endian ints: magic, 2×2 pixels, depth 8, length 4, type, map type
	 * and map length 6. Six map bytes follow it.
	 */
	private File ras(int type, int mapType) throws Exception {
		File f = File.createTempFile("carte", ".ras");
		f.deleteOnExit();
		DataOutputStream out = new DataOutputStream(new FileOutputStream(f));
		out.writeInt(0x59a66a95);
		out.writeInt(2); out.writeInt(2); out.writeInt(8); out.writeInt(4);
		out.writeInt(type);
		out.writeInt(mapType);
		out.writeInt(6);
		out.write(new byte[] { 1, 2, 3, 4, 5, 6 });
		out.close();
		return f;
	}

	@Test
	public void litLaTableDesCouleursDUnRaster() throws Exception {
		mediaLibImageColormap c = new mediaLibImageColormap(ras(1, 1));
		// The six bytes split into three planes of 2: red 1,2, green 3,4 and blue 5,6.
		assertEquals(2, c.getLength());
		assertArrayEquals(new byte[] { 1, 2 }, c.getByteRedMap());
		assertArrayEquals(new byte[] { 5, 6 }, c.getByteBlueMap());

		assertNull(new mediaLibImageColormap(ras(2, 1)).getRedMap());
		assertNull(new mediaLibImageColormap(ras(1, 2)).getRedMap());
		try {
			// The exception text is compared through toString, so it includes the class name.
			mediaLibImageColormap.checkChannels(new mediaLibImageColormap(1, new byte[1], new byte[1], new byte[1]), 3);
			fail();
		} catch (mediaLibException e) {
			assertEquals("com.sun.medialib.codec.jiio.mediaLibException: bad input parameter", e.toString());
		}
	}
}
