/*
 * Holds a colormap as per-channel arrays of entries and builds a structure that maps an input
 * color to the index of a nearby entry. A colormap can come from three channel arrays stored as
 * given, or from the equal-RGB colormap of a raster file header. It can also come from
 * mediaLibImageColormap_extended, which checks its arguments and may generate an evenly spaced
 * grid colormap from dim. That method sets every field, runs validate, and packs the entries into
 * normal_table and double_lut. It then picks a method code: 0 builds a color cube through the
 * ColorCubeInit methods, 1 builds a tree, 2 keeps no table, 3 builds per-channel index tables, and
 * 4 builds a one-channel threshold table. The static validate and check methods throw
 * mediaLibException(11) or NullPointerException when the fields do not fit together.
 */
package com.sun.medialib.codec.jiio;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * If you want to use mediaLibLUT create a mediaLibImageColormap by calling on of the constructor.
 * The colormap must have a special format. The format is a 2D array with some constraints. The first dimension is used for the
 * channels. The dimension of this array must match the number channels. You can use a Sun Raster file as source for a colormap.
 */
public class mediaLibImageColormap implements Constants {

	/** the search structure or index table built for the selected search method */
	protected Object table;

	/** the colormap entries packed with four values per entry */
	protected Object normal_table;

	/** the colormap entries as doubles */
	protected Object double_lut;

	/** for internal use to store the original colormap */
	protected Object rmap, gmap, bmap, lut;

	/**
	 * Absolute values of the grid sizes, one per channel. This is set only when a method 3
	 * colormap is generated from a dim argument; otherwise it is null.
	 */
	protected int[] dim;
	/**
	 * maplength is the entry count per channel. indexsize is 0, 1 or 2 when every result (offset
	 * plus entry number) fits 0..1, 0..255 or the signed short range. intype is 1 for byte and 2
	 * for short channel values. validate allows outtype 0 only with one channel, and 1 or 2 only
	 * with three or four channels.
	 */
	protected int maplength, indexsize, intype, outtype;
	/**
	 * offset is added to each entry number to form a result. lutlength is the entry count the
	 * search builders walk. bits is the per-channel index width used by the cube and the tree, and
	 * 0 for method 3. method holds one of the codes 0 to 4 tested by the isMethod getters.
	 */
	protected int offset, channels, lutlength, bits, method;

	/**
	 * Codes 0 and 1 select the color cube and the tree. Code 2, below, keeps no table and is also
	 * the fallback after a failed build.
	 */
	private static final int LUT_COLOR_CUBE_SEARCH = 0;
	private static final int LUT_BINARY_TREE_SEARCH = 1;

	/**
	 * Entry-count limits read through switch_table. When no cube is possible and the entry count
	 * is at most the limit, method 2 is chosen instead of the tree.
	 */
	private static final int LUT_BYTE_COLORS_3CHANNELS = 700;
	private static final int LUT_BYTE_COLORS_4CHANNELS = 1500;
	private static final int LUT_SHORT_COLORS_3CHANNELS = 1000;
	private static final int LUT_SHORT_COLORS_4CHANNELS = 1000;
	private static final int LUT_STUPID_SEARCH = 2;

	/**
	 * Codes 3 and 4 mark the grid index tables built from dim and the one-channel threshold table.
	 */
	private static final int LUT_COLOR_DIMENSIONS = 3;
	private static final int LUT_COLOR_BIT = 4;

	private static final int MAX_COLOR_CUBE_BITS = 24;

	/**
	 * Rows are indexed by bytes per channel value minus one, and columns by channel count minus
	 * three. For example, short values with four channels read row 1, column 1, giving 1000.
	 */
	private static final int[][] switch_table = { { LUT_BYTE_COLORS_3CHANNELS, LUT_BYTE_COLORS_4CHANNELS },
			{ LUT_SHORT_COLORS_3CHANNELS, LUT_SHORT_COLORS_4CHANNELS } };

	/**
	 * Compared with the first big-endian int of the header. RT_STANDARD and RMT_EQUAL_RGB are
	 * compared with the sixth and seventh ints, so only that image type with an equal-RGB colormap
	 * is accepted.
	 */
	private static final int RAS_MAGIC = 0x59a66a95;
	private static final int RT_STANDARD = 1;
	private static final int RMT_NONE = 0;
	private static final int RMT_EQUAL_RGB = 1;
	private static final int RMT_RAW = 2;

	/**
	 * Constructor to create a colormap
	 *
	 * @param length
	 *            the length of the table
	 * @param ored
	 *            the red component array
	 * @param ogreen
	 *            the green component array
	 * @param oblue
	 *            the blue component array
	 */
	public mediaLibImageColormap(int length, Object ored, Object ogreen, Object oblue) {
		// Stores the four arguments as given, without checks or copies. lut, table, normal_table
		// and the type fields keep their defaults, so validate throws NullPointerException for
		// such an object because lut is null.
		maplength = length;
		rmap = ored;
		gmap = ogreen;
		bmap = oblue;
	}

	/**
	 * Constructor to create a colormap from an URL.
	 *
	 * @param u
	 *            the URL must point to a Sun Raster file
	 */
	public mediaLibImageColormap(URL u) {
		// Failures to open or parse the file are printed to standard error rather than thrown, and
		// the channel maps are left null.
		loadColormapForSunImage(u);
	}

	/**
	 * Constructor to create a colormap from a File.
	 *
	 * @param f
	 *            the File must point to a Sun Raster file
	 */
	public mediaLibImageColormap(File f) {
		loadColormapForSunImage(f);
	}

	/**
	 * Gets the number of elements for each channel of the colormap.
	 *
	 * @return the number of elements for each channel
	 */
	public int getLength() {
		// For the raster constructors this is the per-channel count from the header; the extended
		// constructor sets it to the final entry count.
		return maplength;
	}

	/**
	 * Gets the red map of the colormap.
	 *
	 * @return the red map of the colormap.
	 */
	public Object getRedMap() {
		return rmap;
	}

	/**
	 * Gets the green map of the colormap.
	 *
	 * @return the green map of the colormap.
	 */
	public Object getGreenMap() {
		return gmap;
	}

	/**
	 * Gets the blue map of the colormap.
	 *
	 * @return the blue map of the colormap.
	 */
	public Object getBlueMap() {
		return bmap;
	}

	/**
	 * Gets the red map of the colormap.
	 *
	 * @return the red map of the colormap as an array of bytes.
	 */
	public byte[] getByteRedMap() {
		// A plain cast: it throws ClassCastException when the red map holds shorts and returns
		// null when no map was set. The green and blue byte getters behave the same way.
		return (byte[]) rmap;
	}

	/**
	 * Gets the green map of the colormap.
	 *
	 * @return the green map of the colormap as an array of bytes.
	 */
	public byte[] getByteGreenMap() {
		return (byte[]) gmap;
	}

	/**
	 * Gets the blue map of the colormap.
	 *
	 * @return the blue map of the colormap as an array of bytes.
	 */
	public byte[] getByteBlueMap() {
		return (byte[]) bmap;
	}

	/**
	 * Gets the red map of the colormap.
	 *
	 * @return the red map of the colormap as an array of shorts.
	 */
	public short[] getShortRedMap() {
		// Same as the byte getters but for short maps; a byte map here throws ClassCastException.
		return (short[]) rmap;
	}

	/**
	 * Gets the green map of the colormap.
	 *
	 * @return the green map of the colormap as an array of shorts.
	 */
	public short[] getShortGreenMap() {
		return (short[]) gmap;
	}

	/**
	 * Gets the blue map of the colormap.
	 *
	 * @return the blue map of the colormap as an array of shorts.
	 */
	public short[] getShortBlueMap() {
		return (short[]) bmap;
	}

	/**
	 * Gets the LUT table( lut[dataItem][index] ) as a byte array.
	 *
	 * @return the LUT
	 */
	public byte[][] getByteLUT() {
		// lut is the map passed to, or generated by, the extended constructor. null is returned
		// when lut is absent or holds shorts instead of throwing.
		if (lut instanceof byte[][])
			return (byte[][]) lut;
		else
			return null;
	}

	/**
	 * Gets the LUT table( lut[dataItem][index] ) as a short array.
	 *
	 * @return the LUT
	 */
	public short[][] getShortLUT() {
		if (lut instanceof short[][])
			return (short[][]) lut;
		else
			return null;
	}

	/**
	 * Gets the LUT table( lut[dataItem][index] ) as an Object
	 *
	 * @return the LUT
	 */
	public Object getLUT() {
		return lut;
	}

	/**
	 * Gets the inverse LUT table( table[result] ) as a byte array.
	 *
	 * @return the inverse LUT
	 */
	public byte[] getByteInversLUT() {
		// table is a byte[] for the cube with one-byte indices, for byte grid tables and for the
		// threshold table. It is a short[] for wider cube indices and for short grid tables, an
		// Object[] tree for method 1, and null for method 2. Both typed getters return null for
		// the tree.
		if (table instanceof byte[])
			return (byte[]) table;
		else
			return null;
	}

	/**
	 * Gets the inverse LUT table( table[result] ) as a short array.
	 *
	 * @return the inverse LUT
	 */
	public short[] getShortInversLUT() {
		if (table instanceof short[])
			return (short[]) table;
		else
			return null;
	}

	/**
	 * Gets the inverse LUT table( table[result] ) as an Object.
	 *
	 * @return the inverse LUT
	 */
	public Object getInversLUT() {
		return table;
	}

	/**
	 * Gets the dimensions of the LUT when it was created by a given set of
	 * dimensions.
	 *
	 * @return the dimensions
	 */
	public int[] getDimension() {
		return dim;
	}

	/**
	 * Gets the normal LUT table as a byte array.
	 *
	 * @return the normal LUT
	 */
	public byte[] getByteNormalLUT() {
		// Four slots per entry. With three channels, slot 0 stays zero and channels 0 to 2 fill
		// slots 1 to 3; with four channels they fill slots 0 to 3. For output type 0 this is null.
		if (normal_table instanceof byte[])
			return (byte[]) normal_table;
		else
			return null;
	}

	/**
	 * Gets the normal LUT table as a short array.
	 *
	 * @return the normal LUT
	 */
	public short[] getShortNormalLUT() {
		if (normal_table instanceof short[])
			return (short[]) normal_table;
		else
			return null;
	}

	/**
	 * Gets the normal LUT table as an Object.
	 *
	 * @return the normal LUT
	 */
	public Object getNormalLUT() {
		return normal_table;
	}

	/**
	 * Gets the LUT entries as a double array.
	 *
	 * @return the LUT entries as doubles
	 */
	public double[] getDoubleDataLUT() {
		// The channel values of one entry sit next to each other, three or four per entry. Byte
		// values are read unsigned and short values signed. The array has one extra entry's worth
		// of zero slots at the end.
		if (double_lut instanceof double[])
			return (double[]) double_lut;
		else
			return null;
	}

	/**
	 * Gets the offset for the lutResult.
	 *
	 * @return the offset
	 */
	public int getOffset() {
		return offset;
	}

	/**
	 * Gets the channels for the lutResult.
	 *
	 * @return the channels
	 */
	public int getChannels() {
		return channels;
	}

	/**
	 * Gets the outType of the mediaLibLUT.
	 *
	 * @return the outType of the mediaLibLut
	 */
	public int getOutType() {
		return outtype;
	}

	/**
	 * Gets the inType of the mediaLibLUT.
	 *
	 * @return the inType of the mediaLibLut
	 */
	public int getInType() {
		return intype;
	}

	/**
	 * Gets the bits for the lutResult.
	 *
	 * @return the bits
	 */
	public int getBits() {
		return bits;
	}

	/**
	 * Gets the LUT entries
	 *
	 * @return the LUT entries
	 */
	public int getLutEntries() {
		return lutlength;
	}

	/**
	 * Gets the index size for the lutResult
	 *
	 * @return the index size
	 */
	public int getIndexSize() {
		return indexsize;
	}

	/**
	 * is mode color cube search
	 *
	 * @return search algorithm equals color cube
	 */
	public boolean isMethodColorCubeSearch() {
		// The literals 0 to 4 equal the private method codes. After a failed cube or tree build
		// method is 2, so these getters report what was built rather than what was first chosen.
		return method == 0;
	}

	/**
	 * is mode binary tree search
	 *
	 * @return search algorithm equals binary tee
	 */
	public boolean isMethodBinaryTreeSearch() {
		return method == 1;
	}

	/**
	 * is mode simple search
	 *
	 * @return search algorithm equals simple search
	 */
	public boolean isMethodSimpleSearch() {
		return method == 2;
	}

	/**
	 * is mode color dimension search
	 *
	 * @return search algorithm equals color dimension
	 */
	public boolean isMethodColorDimensionsSearch() {
		return method == 3;
	}

	/**
	 * is mode bit replacement
	 *
	 * @return search algorithm equals color bit
	 */
	public boolean isMethodColorBit() {
		return method == 4;
	}

	private void loadColormapForSunImage(File f) {
		// The URL is formed by prefixing the absolute path with the file scheme. A path the URL
		// parser rejects is reported, and the object is left without maps.
		String filename = f.getAbsolutePath();
		URL u;
		try {
			u = new URL("file:" + filename);
		} catch (MalformedURLException e) {
			System.err.println("Malformed URL exception -> file:" + filename);
			return;
		}
		loadColormapForSunImage(u);
	}

	private void loadColormapForSunImage(URL u) {
		InputStream isrc;
		try {
			// Every failure in this method is printed to standard error and ends the load; nothing
			// reaches the constructor as an exception.
			isrc = u.openStream();
		} catch (IOException e) {
			System.err.println("IOException when opening Stream -> " + u.toString());
			return;
		}

		/*
		 * Start decoding the InputStream.
		 */
		DataInputStream in = new DataInputStream(isrc);

		try {
			// Header ints are read big-endian through DataInputStream. Each rejection closes both
			// streams before returning.
			if (in.readInt() != RAS_MAGIC) {
				System.err.println("Not a Sun raster file.");
				in.close();
				isrc.close();
				return;
			}

			// Width, height, depth and image length are read only to advance to the type and
			// colormap fields.
			in.readInt(); // width
			in.readInt(); // height
			in.readInt(); // depth
			in.readInt(); // length
			if (in.readInt() != RT_STANDARD) {
				System.err.println("Unsupported data type.");
				in.close();
				isrc.close();
				return;
			}
			if (in.readInt() != RMT_EQUAL_RGB) {
				System.err.println("Unsupported colormap type.");
				in.close();
				isrc.close();
				return;
			}

			// The header gives the colormap size in bytes for all three channels, so dividing by 3
			// gives entries per channel; for example, 768 gives 256. A remainder is dropped. A
			// negative size, which is possible because readInt is signed, is rejected.
			int length = in.readInt() / 3;
			if (length < 0) {
				System.err.println("Invalid colormap length.");
				in.close();
				isrc.close();
				return;
			}

			maplength = length;
			// The colormap stores all red bytes, then all green, then all blue, so the three reads
			// must stay in this order.
			byte red[] = readColormapBytes(in, maplength);
			byte green[] = readColormapBytes(in, maplength);
			byte blue[] = readColormapBytes(in, maplength);

			rmap = red;
			gmap = green;
			bmap = blue;

			System.gc();
		} catch (IOException e) {
			System.err.println("IOException when reading data");
		}
		// Reached both after success and after a read error, so the streams are closed on both
		// paths. A failure to close is only printed.
		try {
			in.close();
			isrc.close();
		} catch (IOException e) {
			System.err.println("IOException when closing stream -> " + u.toString());
		}
	}

	private static byte[] readColormapBytes(DataInputStream in, int length) throws IOException {
		// The buffer is at most 8192 bytes and the output grows only with the bytes actually
		// received, so memory follows the data read rather than the length in the header. A length
		// of 0 gives an empty buffer, skips the loop and returns an empty array.
		byte[] buf = new byte[Math.min(length, 8192)];
		ByteArrayOutputStream out = new ByteArrayOutputStream(buf.length);
		int remaining = length;
		while (remaining > 0) {
			// read may return fewer bytes than requested, so the loop continues until the count is
			// met. For 20000 bytes delivered in full chunks, the reads are 8192, 8192 and 3616.
			int n = in.read(buf, 0, Math.min(buf.length, remaining));
			if (n < 0) {
				// The stream ending before length bytes arrive ends the load through the caller's
				// IOException handler.
				throw new EOFException();
			}
			out.write(buf, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	/**
	 * The checks run in a fixed order, so the first rule that fails decides the exception:
	 * NullPointerException for missing objects, mediaLibException(11) for values that do not fit.
	 */
	public static void validate(mediaLibImageColormap colormap) {
		if (colormap == null) {
			throw new NullPointerException();
		}

		if (colormap.lut == null) {
			throw new NullPointerException();
		}

		// Only method 3 needs dim, and it must then hold at least one size per channel.
		if (colormap.method == LUT_COLOR_DIMENSIONS) {
			if (colormap.dim == null) {
				throw new NullPointerException();
			}
		}

		if ((colormap.method == LUT_COLOR_DIMENSIONS) && (colormap.dim.length < colormap.channels)) {
			throw new mediaLibException(11);
		}

		if ((colormap.intype != 1) && (colormap.intype != 2)) {
			throw new mediaLibException(11);
		}

		// The allowed pairs are three or four channels with output type 1 or 2, or one channel
		// with output type 0. The empty branch means the pair is accepted.
		if (((colormap.channels >= 3) && (colormap.channels <= 4)
				&& ((colormap.outtype == 1) || (colormap.outtype == 2)))
				|| ((colormap.channels == 1) && (colormap.outtype == 0))) {

		} else {
			throw new mediaLibException(11);
		}

		if (colormap.lutlength <= 0) {
			throw new mediaLibException(11);
		}

		int i;

		// Byte input needs a byte[][] lut with a non-null row of at least lutlength entries for
		// each channel, and bits in 0..8. Short input needs the same with short rows and bits in
		// 0..16.
		if (colormap.intype == 1) {
			if ((colormap.lut instanceof byte[][]) == false) {
				throw new mediaLibException(11);
			}
			if (((byte[][]) colormap.lut).length < colormap.channels) {
				throw new mediaLibException(11);
			}

			for (i = 0; i < colormap.channels; i++) {
				if (((byte[][]) colormap.lut)[i] == null) {
					throw new NullPointerException();
				}
				if (((byte[][]) colormap.lut)[i].length < colormap.lutlength) {
					throw new mediaLibException(11);
				}
			}
			if ((colormap.bits < 0) || (colormap.bits > 8)) {
				throw new mediaLibException(11);
			}
		} else {
			if ((colormap.lut instanceof short[][]) == false) {
				throw new mediaLibException(11);
			}
			if (((short[][]) colormap.lut).length < colormap.channels) {
				throw new mediaLibException(11);
			}

			for (i = 0; i < colormap.channels; i++) {
				if (((short[][]) colormap.lut)[i] == null) {
					throw new NullPointerException();
				}
				if (((short[][]) colormap.lut)[i].length < colormap.lutlength) {
					throw new mediaLibException(11);
				}
			}
			if ((colormap.bits < 0) || (colormap.bits > 16)) {
				throw new mediaLibException(11);
			}
		}

		// The last result, offset+lutlength-1, must be at most 255 for type 1, 32767 for type 2
		// and 1 for type 0. offset+lutlength must not fall below 0, or below -32768 for type 2.
		// For example, offset 10 with 246 entries reaches 255 and passes; 247 entries fail.
		if (colormap.outtype == 1) {
			if ((colormap.offset + colormap.lutlength < 0)
					|| (colormap.offset + colormap.lutlength - 1 > 255)) {
				throw new mediaLibException(11);
			}
		}

		if (colormap.outtype == 2) {
			if ((colormap.offset + colormap.lutlength < -32768)
					|| (colormap.offset + colormap.lutlength - 1 > 32767)) {
				throw new mediaLibException(11);
			}
		}

		if (colormap.outtype == 0) {
			if ((colormap.offset + colormap.lutlength < 0)
					|| (colormap.offset + colormap.lutlength - 1 > 1)) {
				throw new mediaLibException(11);
			}
		}
	}

	/**
	 * Rejects a colormap whose input type differs from the one the caller needs. The methods below
	 * do the same for the output type, for both types, and for the channel count.
	 */
	public static void checkInType(mediaLibImageColormap colormap, int type) {
		if (colormap.intype != type) {
			throw new mediaLibException(11);
		}
	}

	public static void checkOutType(mediaLibImageColormap colormap, int type) {
		if (colormap.outtype != type) {
			throw new mediaLibException(11);
		}
	}

	public static void checkTypes(mediaLibImageColormap colormap, int in_type, int out_type) {
		if (colormap.intype != in_type) {
			throw new mediaLibException(11);
		}
		if (colormap.outtype != out_type) {
			throw new mediaLibException(11);
		}
	}

	public static void checkChannels(mediaLibImageColormap colormap, int channels) {
		if (colormap.channels != channels) {
			throw new mediaLibException(11);
		}
	}

	/**
	 * Builds the three-channel color cube. Each cell holds offset plus the number of the entry
	 * nearest the cell center, and ties keep the earlier entry. It first fills a distance buffer
	 * with each cell's squared distance to entry 0 and sets every cell to offset. Then, for each
	 * later entry, it paints the cells that entry is strictly closer to and updates the buffer.
	 * Cells are numbered channel0*Sd*Sd + channel1*Sd + channel2, and the table uses the same
	 * layout as the buffer.
	 */
	private Object ColorCubeInit_3() {
		int i, index, j, k;
		int bpp = (intype == 1) ? 8 : 16;

		/* state shared with the nested search loops */
		int[] _idata = new int[40];
		long[] diff = new long[4];

		// Sd is the cube side, 2 to the power bits, and _idata[0] is the number of low bits each
		// channel drops. For bytes with bits 5, Sd is 32, the cube has 32768 cells and 3 bits are
		// dropped.
		final int Sd = 1 << bits;
		final int S3d = Sd * Sd * Sd;

		_idata[0] = bpp - bits;
		// _idata[11] is the side length, and _idata[35] and _idata[36] are the index strides of
		// channels 0 and 1; channel 2 has stride 1.
		_idata[11] = Sd;
		_idata[35] = _idata[11] * _idata[11];
		_idata[36] = _idata[11];

		/* Allocate memory */
		Object d;
		Object table;

		if (intype == 1) {
			// _idata[9] is the cell width n, _idata[10] is n*n, and _idata[30] is 2*n*n. That is
			// the constant second difference of a squared distance per cell: with n 8 and value 0,
			// the distances to centers 4, 12 and 20 are 16, 144 and 400, whose steps 128 and 256
			// differ by 128.
			_idata[9] = 1 << _idata[0];
			_idata[10] = 1 << (_idata[0] * 2);
			_idata[30] = _idata[10] + _idata[10];

			final int shift = _idata[0];
			final int n = _idata[9];
			final int npow2 = _idata[10];
			// Byte values are masked to 0..255 before use.
			int c0 = ((byte[][]) lut)[0][0] & 0xFF;
			int c1 = ((byte[][]) lut)[1][0] & 0xFF;
			int c2 = ((byte[][]) lut)[2][0] & 0xFF;
			long d0 = c0 - n / 2;
			long d1 = c1 - n / 2;
			long d2 = c2 - n / 2;
			int startPoint, startRow, startPlane;

			// These are the first steps along channels 0, 1 and 2, from the cell 0 center to the
			// cell 1 center, each 2*(n*n - n*c). With no dropped bits n/2 is 0, each cell center
			// is the value itself, and the step is n - 2c.
			if (shift != 0) {
				startPoint = (npow2 - (c0 << shift)) * 2;
				startRow = (npow2 - (c1 << shift)) * 2;
				startPlane = (npow2 - (c2 << shift)) * 2;
			} else {
				startPoint = n - c0 * 2;
				startRow = n - c1 * 2;
				startPlane = n - c2 * 2;
			}

			/* squared distance of the first entry to every cell center */
			long currentPoint = d0 * d0 + d1 * d1 + d2 * d2;

			// Byte distances fit an int: the largest possible value, 3*255*255, is 195075.
			d = new int[S3d];
			int[] data = (int[]) d;

			index = 0;

			// Fills the buffer in index order using only additions. Each level starts from its
			// enclosing level's value and adds a step that grows by _idata[30] per cell, so no
			// multiplication is needed per cell.
			for (i = 0; i < Sd; i++) {
				int rowStep = startRow;
				long currentRow = currentPoint;

				for (j = 0; j < Sd; j++) {
					int planeStep = startPlane;
					long currentPlane = currentRow;

					for (k = 0; k < Sd; k++) {
						data[index++] = (int) currentPlane;
						currentPlane += planeStep;
						planeStep += _idata[30];
					}

					currentRow += rowStep;
					rowStep += _idata[30];
				}

				currentPoint += startPoint;
				startPoint += _idata[30];
			}

		} else {
			// Short values are mapped by subtracting -32768 and shifting right once, so -32768
			// becomes 0 and 32767 becomes 32767. The cube works in this 15-bit space, so the cell
			// width here uses one dropped bit fewer.
			_idata[9] = 1 << (_idata[0] - 1);
			_idata[10] = 1 << ((_idata[0] * 2) - 2);
			_idata[30] = _idata[10] + _idata[10];

			final int shift = _idata[0];
			final int n = _idata[9];
			final int npow2 = _idata[10];
			int c0 = ((((short[][]) lut)[0][0]) - ((short) 0x8000)) >> 1;
			int c1 = ((((short[][]) lut)[1][0]) - ((short) 0x8000)) >> 1;
			int c2 = ((((short[][]) lut)[2][0]) - ((short) 0x8000)) >> 1;
			long d0 = c0 - n / 2;
			long d1 = c1 - n / 2;
			long d2 = c2 - n / 2;
			int startPoint, startRow, startPlane;

			if (shift != 0) {
				startPoint = (npow2 - (c0 << (shift - 1))) * 2;
				startRow = (npow2 - (c1 << (shift - 1))) * 2;
				startPlane = (npow2 - (c2 << (shift - 1))) * 2;
			} else {
				startPoint = n - c0 * 2;
				startRow = n - c1 * 2;
				startPlane = n - c2 * 2;
			}

			long currentPoint = d0 * d0 + d1 * d1 + d2 * d2;

			// Short distances need long: three squared 15-bit differences reach about 3.2 billion,
			// beyond the int range.
			d = new long[S3d];
			long[] data = (long[]) d;

			index = 0;

			for (i = 0; i < Sd; i++) {
				int rowStep = startRow;
				long currentRow = currentPoint;

				for (j = 0; j < Sd; j++) {
					int planeStep = startPlane;
					long currentPlane = currentRow;

					for (k = 0; k < Sd; k++) {
						data[index++] = currentPlane;
						currentPlane += planeStep;
						planeStep += _idata[30];
					}

					currentRow += rowStep;
					rowStep += _idata[30];
				}

				currentPoint += startPoint;
				startPoint += _idata[30];
			}
		} /* else */

		int idx;

		// Every cell starts out mapped to entry 0, that is, to offset. Any index size other than 1
		// uses a short table.
		if (indexsize == 1) {
			table = new byte[S3d];
			byte[] _table = (byte[]) table;

			for (idx = 0; idx < S3d; idx++) {
				_table[idx] = (byte) offset;
			}
		} else {
			table = new short[S3d];
			short[] _table = (short[]) table;

			for (idx = 0; idx < S3d; idx++) {
				_table[idx] = (short) offset;
			}
		}

		// Entry 0 is already in place, so the loop starts at 1; with a single entry the table
		// stays all offset.
		for (int clutentry = 1; clutentry < lutlength; clutentry++) {
			int r, g, b;

			if (intype == 1) {
				r = ((byte[][]) lut)[0][clutentry] & 0xFF;
				g = ((byte[][]) lut)[1][clutentry] & 0xFF;
				b = ((byte[][]) lut)[2][clutentry] & 0xFF;

				// _idata[2..4] are the entry's own cell coordinates. _idata[37..39] are the first
				// steps from that cell to the next higher one along each channel, n*n +
				// 2*n*(center - value). For n 8 and value 100, the cell is 12 with center 100, so
				// the step is 64.
				if (_idata[0] != 0) {
					_idata[2] = r >> _idata[0];
					_idata[3] = g >> _idata[0];
					_idata[4] = b >> _idata[0];

					_idata[37] = _idata[10] - r * 2 * _idata[9]
							+ ((_idata[2] << _idata[0]) + _idata[9] / 2) * 2 * _idata[9];
					_idata[38] = _idata[10] - g * 2 * _idata[9]
							+ ((_idata[3] << _idata[0]) + _idata[9] / 2) * 2 * _idata[9];
					_idata[39] = _idata[10] - b * 2 * _idata[9]
							+ ((_idata[4] << _idata[0]) + _idata[9] / 2) * 2 * _idata[9];
				} else {
					_idata[2] = r;
					_idata[3] = g;
					_idata[4] = b;
					// Without dropped bits each value is its own cell, and the step to the next
					// cell is always 1, matching the buffer filled above.
					_idata[37] = _idata[38] = _idata[39] = 1;
				}
			} else {
				r = (((((short[][]) lut)[0][clutentry]) - ((short) 0x8000)) >> 1);
				g = (((((short[][]) lut)[1][clutentry]) - ((short) 0x8000)) >> 1);
				b = (((((short[][]) lut)[2][clutentry]) - ((short) 0x8000)) >> 1);

				if (_idata[0] != 0) {
					_idata[2] = r >> (_idata[0] - 1);
					_idata[3] = g >> (_idata[0] - 1);
					_idata[4] = b >> (_idata[0] - 1);

					_idata[37] = _idata[10] - r * 2 * _idata[9]
							+ ((_idata[2] << (_idata[0] - 1)) + _idata[9] / 2) * 2 * _idata[9];
					_idata[38] = _idata[10] - g * 2 * _idata[9]
							+ ((_idata[3] << (_idata[0] - 1)) + _idata[9] / 2) * 2 * _idata[9];
					_idata[39] = _idata[10] - b * 2 * _idata[9]
							+ ((_idata[4] << (_idata[0] - 1)) + _idata[9] / 2) * 2 * _idata[9];
				} else {
					_idata[2] = r;
					_idata[3] = g;
					_idata[4] = b;
					_idata[37] = _idata[38] = _idata[39] = 1;
				}
			}

			// These start as the entry's offset from its own cell center per channel. diff[2] is
			// then reused for the squared distance, the starting value of the walk.
			diff[0] = r - (_idata[2] * _idata[9] + _idata[9] / 2);
			diff[1] = g - (_idata[3] * _idata[9] + _idata[9] / 2);
			diff[2] = b - (_idata[4] * _idata[9] + _idata[9] / 2);

			diff[2] = diff[0] * diff[0] + diff[1] * diff[1] + diff[2] * diff[2];

			// _idata[7] is the buffer index of the entry's cell and _idata[33] the table index;
			// the values match, but the loops track them separately. _idata[1] is the entry number
			// written into the table.
			_idata[7] = _idata[2] * _idata[35] + _idata[3] * _idata[36] + _idata[4];
			_idata[33] = _idata[2] * _idata[35] + _idata[3] * _idata[36] + _idata[4];
			_idata[1] = clutentry; /* clutentry */

			ColorCubeInit_3FirstLoop(d, table, _idata, diff);
		}
		return table;
	}

	/**
	 * Walks channel 0 planes outward from the entry's cell, first upward and then downward,
	 * calling ColorCubeInit_3SecondLoop on each plane. The cells closer to the new entry than the
	 * buffer records lie in an intersection of half-spaces, which is convex, so along any line
	 * they form a single run. Once a winning plane is followed by a losing one, nothing further in
	 * that direction can win.
	 */
	private void ColorCubeInit_3FirstLoop(Object d, Object table,
			int[] _idata, long[] diff) {
		int xmin, xx;
		boolean mem;
		boolean pastRegion = false;

		// diff[0] carries the squared distance at the current plane's starting cell and _idata[12]
		// the step to the next plane. _idata[5] and _idata[31] are the buffer and table index of
		// that cell.
		xmin = _idata[2];
		diff[0] = diff[2];
		_idata[12] = _idata[37];

		_idata[5] = _idata[7];
		_idata[31] = _idata[33];

		for (xx = xmin; xx < _idata[11]; xx++) {
			// The first plane of each direction passes true, so the row bounds reset; the bounds
			// only narrow within one direction.
			mem = ColorCubeInit_3SecondLoop(d, table, _idata, diff, xx == xmin);

			if (mem) {
				pastRegion = true;
			} else {
				if (pastRegion) {
					break;
				}
			}

			_idata[5] += _idata[35];
			_idata[31] += _idata[35];
			diff[0] += _idata[12];
			_idata[12] += _idata[30];
		}

		// Downward, the step from xmin-1 up to xmin is the upward step minus _idata[30].
		// Subtracting it from the entry-cell distance gives the distance at xmin-1. For n 8 and
		// value 100 the step is 64 - 128 = -64, so the distance at cell 11 is 0 + 64.
		xx = _idata[2] - 1;
		_idata[12] = _idata[37] - _idata[30];
		diff[0] = diff[2] - _idata[12];

		_idata[5] = _idata[7] - _idata[35];
		_idata[31] = _idata[33] - _idata[35];

		// pastRegion keeps its value from the upward pass, so once any plane has won, the first
		// losing plane below ends the walk.
		for (; xx >= 0; xx--) {
			mem = ColorCubeInit_3SecondLoop(d, table, _idata, diff, xx == (_idata[2] - 1));

			if (mem) {
				pastRegion = true;
			} else {
				if (pastRegion)
					return;
			}

			_idata[5] -= _idata[35];
			_idata[31] -= _idata[35];

			_idata[12] -= _idata[30];
			diff[0] -= _idata[12];
		}
	}

	/**
	 * Scans channel 1 rows within one channel 0 plane, upward from the start row and then
	 * downward, calling ColorCubeInit_3ThirdLoop on each row. It returns whether any row won. Kept
	 * in _idata across planes: [18] is the start row, [19] and [20] the row bounds, [21] and [22]
	 * the previous plane's first and last winning rows, and [15] the row step at the start row.
	 */
	private boolean ColorCubeInit_3SecondLoop(Object d, Object table,
			int[] _idata, long[] diff, boolean clutinit) {
		int miny, maxy, yy;

		// Fresh state for each direction: the bounds cover the whole side, and the previous
		// extents are Sd and 0, so the first narrowing test below changes nothing.
		if (clutinit) {
			_idata[18] = _idata[3];
			_idata[19] = _idata[22] = 0;
			_idata[20] = _idata[11] - 1;
			_idata[21] = _idata[11];

			_idata[15] = _idata[38];
		}

		miny = _idata[19];
		maxy = _idata[20];

		boolean first = true;
		boolean mem = false;

		// Two copies of the row position. [6], [32] and diff[1] go to the next loop, which may
		// move them to where the row's run began. [8], [34] and diff[3] stay at the entry's
		// channel 2 position, so the next plane can restart there.
		diff[3] = diff[1] = diff[0];
		_idata[13] = _idata[15];
		_idata[8] = _idata[6] = _idata[5];
		_idata[34] = _idata[32] = _idata[31];

		for (yy = _idata[18]; yy <= _idata[20]; yy++) {
			// When the first winning row lies above the start row, the start moves to it, so the
			// next plane begins its scan at the edge of this plane's run.
			if (ColorCubeInit_3ThirdLoop(d, table, _idata, diff, first)) {
				if (mem == false) {
					if (yy > _idata[18]) {
						_idata[18] = yy;

						_idata[5] = _idata[8];
						_idata[31] = _idata[34];
						diff[0] = diff[3];
						_idata[15] = _idata[13];

						miny = _idata[18];
					}

					mem = true;
				}
			} else {
				// A losing row after a winning one ends the upward scan, because the run is
				// contiguous.
				if (mem) {
					maxy = yy - 1;
					break;
				}
			}

			first = false;

			_idata[6] += _idata[36];
			_idata[8] += _idata[36];
			_idata[32] += _idata[36];
			_idata[34] += _idata[36];

			diff[1] += _idata[13];
			diff[3] += _idata[13];
			_idata[13] += _idata[30];
		}

		// The downward scan starts one row below the start, with the step and distance rewound as
		// in the plane walk.
		yy = _idata[18] - 1;
		_idata[13] = _idata[15] - _idata[30];
		diff[3] = diff[1] = diff[0] - _idata[13];

		_idata[8] = _idata[6] = _idata[5] - _idata[36];
		_idata[34] = _idata[32] = _idata[31] - _idata[36];

		first = true;

		for (; yy >= _idata[19]; yy--) {
			if (ColorCubeInit_3ThirdLoop(d, table, _idata, diff, first)) {
				// Only reached when no row above won; the first winning row below becomes both the
				// start and the top of the run.
				if (mem == false) {
					_idata[18] = yy;

					_idata[5] = _idata[8];
					_idata[31] = _idata[34];
					diff[0] = diff[3];
					_idata[15] = _idata[13];

					maxy = _idata[18];

					mem = true;
				}
			} else {
				if (mem) {
					miny = yy + 1;
					break;
				}
			}

			first = false;

			_idata[6] -= _idata[36];
			_idata[8] -= _idata[36];
			_idata[32] -= _idata[36];
			_idata[34] -= _idata[36];

			_idata[13] -= _idata[30];
			diff[1] -= _idata[13];
			diff[3] -= _idata[13];
		}

		// Once the run's top falls below the previous plane's top, later planes in this direction
		// can only recede further on that side, so the upper bound is lowered; the lower bound is
		// raised the same way. For example, runs ending at rows 9 and then 7 set the upper bound
		// to 7.
		if (mem) {
			if (maxy < _idata[22]) {
				_idata[20] = maxy;
			}
			_idata[22] = maxy;

			if (miny > _idata[21]) {
				_idata[19] = miny;
			}
			_idata[21] = miny;
		}

		return mem;
	}

	/**
	 * Handles one row along channel 2, the innermost axis with stride 1. It searches from the
	 * start column for the first cell the entry wins and paints upward from there, then does the
	 * same downward from one column below the start. Painting writes the new squared distance into
	 * the buffer and offset plus the entry number into the table, and stops at the first cell
	 * whose stored distance is not greater. Returns whether the row had a winning cell.
	 */
	private boolean ColorCubeInit_3ThirdLoop(Object d, Object table,
			int[] _idata, long[] diff, boolean clutinit) {
		int r = _idata[1];
		int minz, maxz, zmin;
		int x, y, z;
		boolean mem = false;
		long cdist2;

		// Per-direction state: [23] is the start column, [24] and [25] the column bounds, [16] the
		// column step at the start, [26] and [27] the previous row's first and last winning
		// columns (Sd and 0 mean none yet), and [28] and [29] the edge shifts.
		if (clutinit) {
			_idata[23] = _idata[4];
			_idata[24] = _idata[27] = 0;
			_idata[25] = _idata[11] - 1;

			_idata[16] = _idata[39];
			_idata[26] = _idata[11];
			_idata[28] = _idata[29] = 0;
		}

		minz = _idata[24];
		maxz = _idata[25];

		cdist2 = diff[1];
		_idata[14] = _idata[16];
		x = _idata[6];
		y = _idata[32];

		long[] _data = null;
		int[] data = null;
		byte[] _table = null;
		short[] _table2 = null;

		/* search upwards for the first cell that gets closer */
		for (z = _idata[23]; z <= _idata[25]; z++) {
			if (intype == 1) {
				data = (int[]) d;

				// This is the first winning cell. If it lies above the start, the start, both
				// indices, the distance and the step move here so the next row searches from this
				// column. The break keeps z, so painting begins with this same cell.
				if (data[x] > cdist2) {
					if (z > _idata[23]) {
						_idata[23] = z;
						_idata[6] = x;
						_idata[32] = y;
						diff[1] = cdist2;
						_idata[16] = _idata[14];

						minz = _idata[23];
					}

					mem = true;
					break;
				}
			} else {
				_data = (long[]) d;

				if (_data[x] > cdist2) {
					if (z > _idata[23]) {
						_idata[23] = z;
						_idata[6] = x;
						_idata[32] = y;
						diff[1] = cdist2;
						_idata[16] = _idata[14];

						minz = _idata[23];
					}

					mem = true;
					break;
				}
			}

			x++;
			y++;
			cdist2 += _idata[14];
			_idata[14] += _idata[30];
		}

		// Runs only after a winner was found above; otherwise z is already past the upper bound.
		// maxz ends as the last painted column, or stays at the bound if painting reached it.
		for (; z <= _idata[25]; z++) {
			if (intype == 1) {
				data = (int[]) d;

				if (indexsize == 1) {
					_table = (byte[]) table;

					if (data[x] <= cdist2) {
						maxz = z - 1;
						break;
					} else {
						// The cast loses nothing for bytes, whose distances fit an int.
						data[x] = (int) cdist2;
						_table[y] = (byte) (offset + r);
					}
				} else {
					_table2 = (short[]) table;

					if (data[x] <= cdist2) {
						maxz = z - 1;
						break;
					} else {
						data[x] = (int) cdist2;
						_table2[y] = (short) (offset + r);
					}
				}
			} else {
				_data = (long[]) d;

				if (indexsize == 1) {
					_table = (byte[]) table;

					if (_data[x] <= cdist2) {
						maxz = z - 1;
						break;
					} else {
						_data[x] = cdist2;
						_table[y] = (byte) (offset + r);
					}
				} else {
					_table2 = (short[]) table;

					if (_data[x] <= cdist2) {
						maxz = z - 1;
						break;
					} else {
						_data[x] = cdist2;
						_table2[y] = (short) (offset + r);
					}
				}
			}

			x++;
			y++;
			cdist2 += _idata[14];
			_idata[14] += _idata[30];
		}

		zmin = _idata[24];
		z = _idata[23] - 1;

		// The downward side starts one column below the start, with the step and distance rewound
		// as in the outer loops.
		_idata[14] = _idata[16] - _idata[30];
		cdist2 = diff[1] - _idata[14];

		x = _idata[6] - 1;
		y = _idata[32] - 1;

		// Searched only when no cell at or above the start won; the first winner below becomes the
		// new start and the top of the run.
		if (mem == false) {
			for (; z >= zmin; z--) {
				if (intype == 1) {
					data = (int[]) d;

					if (data[x] > cdist2) {
						_idata[23] = z;
						_idata[6] = x;
						_idata[32] = y;
						diff[1] = cdist2;
						_idata[16] = _idata[14];

						maxz = _idata[23];

						mem = true;
						break;
					}
				} else {
					_data = (long[]) d;

					if (_data[x] > cdist2) {
						_idata[23] = z;
						_idata[6] = x;
						_idata[32] = y;
						diff[1] = cdist2;
						_idata[16] = _idata[14];

						maxz = _idata[23];

						mem = true;
						break;
					}
				}

				x--;
				y--;

				_idata[14] -= _idata[30];
				cdist2 -= _idata[14];
			}
		}

		// Paints downward while the entry still wins. When the upward search moved the start, the
		// cell just below the new start had already lost, so this loop stops at once with minz at
		// the start.
		for (; z >= zmin; z--) {
			if (intype == 1) {
				data = (int[]) d;

				if (indexsize == 1) {
					_table = (byte[]) table;

					if (data[x] <= cdist2) {
						minz = z + 1;
						break;
					} else {
						data[x] = (int) cdist2;
						_table[y] = (byte) (offset + r);
					}
				} else {
					_table2 = (short[]) table;

					if (data[x] <= cdist2) {
						minz = z + 1;
						break;
					} else {
						data[x] = (int) cdist2;
						_table2[y] = (short) (offset + r);
					}
				}
			} else {
				_data = (long[]) d;

				if (indexsize == 1) {
					_table = (byte[]) table;

					if (_data[x] <= cdist2) {
						minz = z + 1;
						break;
					} else {
						_data[x] = cdist2;
						_table[y] = (byte) (offset + r);
					}
				} else {
					_table2 = (short[]) table;

					if (_data[x] <= cdist2) {
						minz = z + 1;
						break;
					} else {
						_data[x] = cdist2;
						_table2[y] = (short) (offset + r);
					}
				}
			}

			x--;
			y--;
			_idata[14] -= _idata[30];
			cdist2 -= _idata[14];
		}

		// Bounds for the next row come from extrapolating each edge. A previous run of 3..7 and
		// this run of 4..9 give shifts 4-3-1 = 0 and 9-7+1 = 3, so the next row searches columns 4
		// to 12, clamped to the cube. An edge at the cube border adds no shift. This step is
		// skipped on the first winning row after a reset.
		if (mem) {
			if (_idata[27] >= _idata[26]) {
				if (minz > 0) {
					_idata[28] = minz - _idata[26] - 1;
				} else {
					_idata[28] = 0;
				}

				if (maxz < _idata[11] - 1) {
					_idata[29] = maxz - _idata[27] + 1;
				} else {
					_idata[29] = 0;
				}

				_idata[25] = maxz + _idata[29];
				if (_idata[25] >= _idata[11]) {
					_idata[25] = _idata[11] - 1;
				}

				_idata[24] = minz + _idata[28];
				if (_idata[24] < 0) {
					_idata[24] = 0;
				}
			}

			_idata[27] = maxz;
			_idata[26] = minz;
		}
		return mem;
	}

	/**
	 * The four-channel form of ColorCubeInit_3: a four-dimensional cube indexed channel0*Sd^3 +
	 * channel1*Sd^2 + channel2*Sd + channel3. It is seeded with entry 0's distances and then
	 * repainted entry by entry through four nested loop methods. Here _idata[19] is the cell
	 * width, [20] its square, [45] the second difference, and [16], [17] and [18] the strides of
	 * channels 0 to 2.
	 */
	private Object ColorCubeInit_4() {
		int i, index, j, k, l;
		int bpp = (intype == 1) ? 8 : 16;

		/* state shared with the nested search loops */
		int[] _idata = new int[52];
		long[] diff = new long[6];

		// The cube is only chosen when four times bits is at most 24, so bits is at most 6 here;
		// with bits 6 the cube has 16777216 cells.
		final int Sd = 1 << bits;
		final int S4d = Sd * Sd * Sd * Sd;

		_idata[0] = bpp - bits;
		_idata[21] = Sd;
		_idata[19] = 1 << _idata[0];
		_idata[20] = 1 << (_idata[0] * 2);
		_idata[45] = _idata[20] + _idata[20];
		_idata[16] = _idata[21] * _idata[21] * _idata[21];
		_idata[17] = _idata[21] * _idata[21];
		_idata[18] = _idata[21];

		final int shift = _idata[0];
		final int n = _idata[19];
		final int npow2 = _idata[20];

		/* Allocate memory */
		Object d;
		Object table;

		if (intype == 1) {
			int c0 = ((byte[][]) lut)[0][0] & 0xFF;
			int c1 = ((byte[][]) lut)[1][0] & 0xFF;
			int c2 = ((byte[][]) lut)[2][0] & 0xFF;
			int c3 = ((byte[][]) lut)[3][0] & 0xFF;
			long d0 = c0 - n / 2;
			long d1 = c1 - n / 2;
			long d2 = c2 - n / 2;
			long d3 = c3 - n / 2;
			int startPoint, startRow, startPlane, startHyperPlane;

			if (shift != 0) {
				startPoint = (npow2 - (c0 << shift)) * 2;
				startRow = (npow2 - (c1 << shift)) * 2;
				startPlane = (npow2 - (c2 << shift)) * 2;
				startHyperPlane = (npow2 - (c3 << shift)) * 2;
			} else {
				startPoint = n - c0 * 2;
				startRow = n - c1 * 2;
				startPlane = n - c2 * 2;
				startHyperPlane = n - c3 * 2;
			}

			/* squared distance of the first entry to every cell center */
			long currentPoint = d0 * d0 + d1 * d1 + d2 * d2 + d3 * d3;

			// Byte distances fit an int: at most 4*255*255 = 260100.
			d = new int[S4d];
			int[] data = (int[]) d;

			index = 0;

			for (i = 0; i < Sd; i++) {
				int rowStep = startRow;
				long currentRow = currentPoint;

				for (j = 0; j < Sd; j++) {
					int planeStep = startPlane;
					long currentPlane = currentRow;

					for (k = 0; k < Sd; k++) {
						int hyperPlaneStep = startHyperPlane;
						long currentHyperPlane = currentPlane;

						for (l = 0; l < Sd; l++) {
							data[index++] = (int) currentHyperPlane;
							currentHyperPlane += hyperPlaneStep;
							hyperPlaneStep += _idata[45];
						}

						currentPlane += planeStep;
						planeStep += _idata[45];
					}

					currentRow += rowStep;
					rowStep += _idata[45];
				}

				currentPoint += startPoint;
				startPoint += _idata[45];
			}

		} else {
			// Short values are moved into 0..65535 by subtracting -32768, without the halving in
			// ColorCubeInit_3, so cells cover the full range; for example, -32768 maps to 0 and 0
			// maps to 32768.
			int c0 = (((short[][]) lut)[0][0]) - ((short) 0x8000);
			int c1 = (((short[][]) lut)[1][0]) - ((short) 0x8000);
			int c2 = (((short[][]) lut)[2][0]) - ((short) 0x8000);
			int c3 = (((short[][]) lut)[3][0]) - ((short) 0x8000);
			long d0 = c0 - n / 2;
			long d1 = c1 - n / 2;
			long d2 = c2 - n / 2;
			long d3 = c3 - n / 2;
			int startPoint, startRow, startPlane, startHyperPlane;

			if (shift != 0) {
				startPoint = (npow2 - (c0 << shift)) * 2;
				startRow = (npow2 - (c1 << shift)) * 2;
				startPlane = (npow2 - (c2 << shift)) * 2;
				startHyperPlane = (npow2 - (c3 << shift)) * 2;
			} else {
				startPoint = n - c0 * 2;
				startRow = n - c1 * 2;
				startPlane = n - c2 * 2;
				startHyperPlane = n - c3 * 2;
			}

			long currentPoint = d0 * d0 + d1 * d1 + d2 * d2 + d3 * d3;

			// Four squared 16-bit differences reach about 17 billion, so short distances need
			// long.
			d = new long[S4d];
			long[] data = (long[]) d;

			index = 0;

			for (i = 0; i < Sd; i++) {
				int rowStep = startRow;
				long currentRow = currentPoint;

				for (j = 0; j < Sd; j++) {
					int planeStep = startPlane;
					long currentPlane = currentRow;

					for (k = 0; k < Sd; k++) {
						int hyperPlaneStep = startHyperPlane;
						long currentHyperPlane = currentPlane;

						for (l = 0; l < Sd; l++) {
							data[index++] = currentHyperPlane;
							currentHyperPlane += hyperPlaneStep;
							hyperPlaneStep += _idata[45];
						}

						currentPlane += planeStep;
						planeStep += _idata[45];
					}

					currentRow += rowStep;
					rowStep += _idata[45];
				}

				currentPoint += startPoint;
				startPoint += _idata[45];
			}
		} /* else */

		int idx;

		// Every cell first maps to entry 0.
		if (indexsize == 1) {
			table = new byte[S4d];
			byte[] _table = (byte[]) table;

			for (idx = 0; idx < S4d; idx++) {
				_table[idx] = (byte) offset;
			}
		} else {
			table = new short[S4d];
			short[] _table = (short[]) table;

			for (idx = 0; idx < S4d; idx++) {
				_table[idx] = (short) offset;
			}
		}

		int clutentry;
		for (clutentry = 1; clutentry < lutlength; clutentry++) {
			int r, g, b, op;

			if (intype == 1) {
				r = ((byte[][]) lut)[0][clutentry] & 0xFF;
				g = ((byte[][]) lut)[1][clutentry] & 0xFF;
				b = ((byte[][]) lut)[2][clutentry] & 0xFF;
				op = ((byte[][]) lut)[3][clutentry] & 0xFF;
			} else {
				r = (((((short[][]) lut)[0][clutentry]) - ((short) 0x8000)));
				g = (((((short[][]) lut)[1][clutentry]) - ((short) 0x8000)));
				b = (((((short[][]) lut)[2][clutentry]) - ((short) 0x8000)));
				op = (((((short[][]) lut)[3][clutentry]) - ((short) 0x8000)));
			}

			// Per entry: _idata[2..5] hold the entry's cell coordinates and _idata[6..9] the first
			// step along each channel to the next cell. diff[3] becomes its squared distance to
			// its own cell center, _idata[13] and _idata[49] the buffer and table index of that
			// cell, and _idata[1] the entry number.
			if (_idata[0] != 0) {
				_idata[2] = r >> _idata[0];
				_idata[3] = g >> _idata[0];
				_idata[4] = b >> _idata[0];
				_idata[5] = op >> _idata[0];

				_idata[6] = _idata[20] - r * 2 * _idata[19]
						+ ((_idata[2] << _idata[0]) + _idata[19] / 2) * 2 * _idata[19];
				_idata[7] = _idata[20] - g * 2 * _idata[19]
						+ ((_idata[3] << _idata[0]) + _idata[19] / 2) * 2 * _idata[19];
				_idata[8] = _idata[20] - b * 2 * _idata[19]
						+ ((_idata[4] << _idata[0]) + _idata[19] / 2) * 2 * _idata[19];
				_idata[9] = _idata[20] - op * 2 * _idata[19]
						+ ((_idata[5] << _idata[0]) + _idata[19] / 2) * 2 * _idata[19];
			} else {
				_idata[2] = r;
				_idata[3] = g;
				_idata[4] = b;
				_idata[5] = op;
				_idata[6] = _idata[9] = _idata[8] = _idata[7] = 1;
			}

			diff[0] = r - (_idata[2] * _idata[19] + _idata[19] / 2);
			diff[1] = g - (_idata[3] * _idata[19] + _idata[19] / 2);
			diff[2] = b - (_idata[4] * _idata[19] + _idata[19] / 2);
			diff[3] = op - (_idata[5] * _idata[19] + _idata[19] / 2);

			diff[3] = diff[0] * diff[0] + diff[1] * diff[1] + diff[2] * diff[2] + diff[3] * diff[3];

			_idata[13] = _idata[2] * _idata[16] + _idata[3] * _idata[17] + _idata[4] * _idata[18] +
						 _idata[5];
			_idata[49] = _idata[2] * _idata[16] + _idata[3] * _idata[17] + _idata[4] * _idata[18] +
						 _idata[5];
			_idata[1] = clutentry; /* clutentry */

			ColorCubeInit_4FirstLoop(d, table, _idata, diff);
		}
		return table;
	}

	/**
	 * The same outward walk over channel 0 as ColorCubeInit_3FirstLoop, using step [22], indices
	 * [10] and [46], and stride [16]. Each plane is a three-dimensional block handled by
	 * ColorCubeInit_4SecondLoop. In each direction the walk ends at the first losing block after a
	 * winning one.
	 */
	private void ColorCubeInit_4FirstLoop(Object d, Object table,
			int[] _idata, long[] diff) {
		int xmin, xx;
		boolean mem;
		boolean pastRegion = false;

		xmin = _idata[2];
		diff[0] = diff[3];
		_idata[22] = _idata[6];

		_idata[10] = _idata[13];
		_idata[46] = _idata[49];

		for (xx = xmin; xx < _idata[21]; xx++) {
			mem = ColorCubeInit_4SecondLoop(d, table, _idata, diff, xx == xmin);

			if (mem) {
				pastRegion = true;
			} else {
				if (pastRegion) {
					break;
				}
			}

			_idata[10] += _idata[16];
			_idata[46] += _idata[16];
			diff[0] += _idata[22];
			_idata[22] += _idata[45];
		}

		xx = _idata[2] - 1;
		_idata[22] = _idata[6] - _idata[45];
		diff[0] = diff[3] - _idata[22];

		_idata[10] = _idata[13] - _idata[16];
		_idata[46] = _idata[49] - _idata[16];

		for (; xx >= 0; xx--) {
			mem = ColorCubeInit_4SecondLoop(d, table, _idata, diff, xx == (_idata[2] - 1));

			if (mem) {
				pastRegion = true;
			} else {
				if (pastRegion)
					return;
			}

			_idata[10] -= _idata[16];
			_idata[46] -= _idata[16];

			_idata[22] -= _idata[45];
			diff[0] -= _idata[22];
		}
	}

	/**
	 * The channel 1 scan, matching ColorCubeInit_3SecondLoop: [28] is the start, [29] and [30] the
	 * bounds, [31] and [32] the previous extents, and [25] the step at the start. [11], [47] and
	 * diff[1] pass down, while [14], [50] and diff[4] stay at the entry's channel 2 and 3
	 * position.
	 */
	private boolean ColorCubeInit_4SecondLoop(Object d, Object table,
			int[] _idata, long[] diff, boolean clutinit) {
		int miny, maxy, yy;

		if (clutinit) {
			_idata[28] = _idata[3];
			_idata[29] = _idata[32] = 0;
			_idata[30] = _idata[21] - 1;
			_idata[31] = _idata[21];

			_idata[25] = _idata[7];
		}

		miny = _idata[29];
		maxy = _idata[30];

		boolean first = true;
		boolean mem = false;

		diff[4] = diff[1] = diff[0];
		_idata[23] = _idata[25];
		_idata[14] = _idata[11] = _idata[10];
		_idata[50] = _idata[47] = _idata[46];

		for (yy = _idata[28]; yy <= _idata[30]; yy++) {
			if (ColorCubeInit_4ThirdLoop(d, table, _idata, diff, first)) {
				if (mem == false) {
					if (yy > _idata[28]) {
						_idata[28] = yy;

						_idata[10] = _idata[14];
						_idata[46] = _idata[50];
						diff[0] = diff[4];
						_idata[25] = _idata[23];

						miny = _idata[28];
					}

					mem = true;
				}
			} else {
				if (mem) {
					maxy = yy - 1;
					break;
				}
			}

			first = false;

			_idata[11] += _idata[17];
			_idata[14] += _idata[17];
			_idata[47] += _idata[17];
			_idata[50] += _idata[17];

			diff[1] += _idata[23];
			diff[4] += _idata[23];
			_idata[23] += _idata[45];
		}

		yy = _idata[28] - 1;
		_idata[23] = _idata[25] - _idata[45];
		diff[4] = diff[1] = diff[0] - _idata[23];

		_idata[14] = _idata[11] = _idata[10] - _idata[17];
		_idata[50] = _idata[47] = _idata[46] - _idata[17];

		first = true;

		for (; yy >= _idata[29]; yy--) {
			if (ColorCubeInit_4ThirdLoop(d, table, _idata, diff, first)) {
				if (mem == false) {
					_idata[28] = yy;

					_idata[10] = _idata[14];
					_idata[46] = _idata[50];
					diff[0] = diff[4];
					_idata[25] = _idata[23];

					maxy = _idata[28];

					mem = true;
				}
			} else {
				if (mem) {
					miny = yy + 1;
					break;
				}
			}

			first = false;

			_idata[11] -= _idata[17];
			_idata[14] -= _idata[17];
			_idata[47] -= _idata[17];
			_idata[50] -= _idata[17];

			_idata[23] -= _idata[45];
			diff[1] -= _idata[23];
			diff[4] -= _idata[23];
		}

		// The upper and lower bounds narrow once a run edge recedes, as in the three-channel form.
		if (mem) {
			if (maxy < _idata[32]) {
				_idata[30] = maxy;
			}
			_idata[32] = maxy;

			if (miny > _idata[31]) {
				_idata[29] = miny;
			}
			_idata[31] = miny;
		}

		return mem;
	}

	/**
	 * The channel 2 scan, the same pattern one level deeper with stride [18]: [33] is the start,
	 * [34] and [35] the bounds, [36] and [37] the previous extents, and [26] the step at the
	 * start. [12], [48] and diff[2] go to ColorCubeInit_4FourthLoop, which may move them, while
	 * [15], [51] and diff[5] keep the entry's channel 3 position.
	 */
	private boolean ColorCubeInit_4ThirdLoop(Object d, Object table,
			int[] _idata, long[] diff, boolean clutinit) {
		int miny, maxy, yy;

		if (clutinit) {
			_idata[33] = _idata[4];
			_idata[34] = _idata[37] = 0;
			_idata[35] = _idata[21] - 1;

			_idata[26] = _idata[8];

			_idata[36] = _idata[21];
		}

		miny = _idata[34];
		maxy = _idata[35];

		boolean first = true;
		boolean mem = false;

		diff[5] = diff[2] = diff[1];
		_idata[24] = _idata[26];
		_idata[15] = _idata[12] = _idata[11];
		_idata[51] = _idata[48] = _idata[47];

		for (yy = _idata[33]; yy <= _idata[35]; yy++) {
			if (ColorCubeInit_4FourthLoop(d, table, _idata, diff, first)) {
				if (mem == false) {
					if (yy > _idata[33]) {
						_idata[33] = yy;

						_idata[11] = _idata[15];
						_idata[47] = _idata[51];
						diff[1] = diff[5];
						_idata[26] = _idata[24];

						miny = _idata[33];
					}

					mem = true;
				}
			} else {
				if (mem) {
					maxy = yy - 1;
					break;
				}
			}

			first = false;

			_idata[12] += _idata[18];
			_idata[15] += _idata[18];
			_idata[48] += _idata[18];
			_idata[51] += _idata[18];

			diff[2] += _idata[24];
			diff[5] += _idata[24];
			_idata[24] += _idata[45];
		}

		yy = _idata[33] - 1;
		_idata[24] = _idata[26] - _idata[45];
		diff[5] = diff[2] = diff[1] - _idata[24];

		_idata[15] = _idata[12] = _idata[11] - _idata[18];
		_idata[51] = _idata[48] = _idata[47] - _idata[18];

		first = true;

		for (; yy >= _idata[34]; yy--) {
			if (ColorCubeInit_4FourthLoop(d, table, _idata, diff, first)) {
				if (mem == false) {
					_idata[33] = yy;

					_idata[11] = _idata[15];
					_idata[47] = _idata[51];
					diff[1] = diff[5];
					_idata[26] = _idata[24];

					maxy = _idata[33];

					mem = true;
				}
			} else {
				if (mem) {
					miny = yy + 1;
					break;
				}
			}

			first = false;

			_idata[12] -= _idata[18];
			_idata[15] -= _idata[18];
			_idata[48] -= _idata[18];
			_idata[51] -= _idata[18];

			_idata[24] -= _idata[45];
			diff[2] -= _idata[24];
			diff[5] -= _idata[24];
		}

		if (mem) {
			if (maxy < _idata[37]) {
				_idata[35] = maxy;
			}
			_idata[37] = maxy;

			if (miny > _idata[36]) {
				_idata[34] = miny;
			}
			_idata[36] = miny;
		}

		return mem;
	}

	/**
	 * The innermost channel 3 row, with the same logic as ColorCubeInit_3ThirdLoop: [38] is the
	 * start, [39] and [40] the bounds, [27] the step at the start (walked in the local step), [41]
	 * and [42] the previous extents, and [43] and [44] the edge shifts.
	 */
	private boolean ColorCubeInit_4FourthLoop(Object d, Object table,
			int[] _idata, long[] diff, boolean clutinit) {
		int r = _idata[1];
		int minz, maxz, zmin, step;
		int x, y, z;
		boolean mem = false;
		long cdist2;

		if (clutinit) {
			_idata[38] = _idata[5];
			_idata[39] = _idata[42] = 0;
			_idata[40] = _idata[21] - 1;

			_idata[27] = _idata[9];

			_idata[41] = _idata[21];
			_idata[43] = _idata[44] = 0;
		}

		minz = _idata[39];
		maxz = _idata[40];

		cdist2 = diff[2];
		step = _idata[27];
		x = _idata[12];
		y = _idata[48];

		long[] _data = null;
		int[] data = null;
		byte[] _table = null;
		short[] _table2 = null;

		/* search upwards for the first cell that gets closer */
		for (z = _idata[38]; z <= _idata[40]; z++) {
			if (intype == 1) {
				data = (int[]) d;

				// The first winner moves the start when it lies above it, and painting then begins
				// with this cell.
				if (data[x] > cdist2) {
					if (z > _idata[38]) {
						_idata[38] = z;
						_idata[12] = x;
						_idata[48] = y;
						diff[2] = cdist2;
						_idata[27] = step;

						minz = _idata[38];
					}

					mem = true;
					break;
				}
			} else {
				_data = (long[]) d;

				if (_data[x] > cdist2) {
					if (z > _idata[38]) {
						_idata[38] = z;
						_idata[12] = x;
						_idata[48] = y;
						diff[2] = cdist2;
						_idata[27] = step;

						minz = _idata[38];
					}

					mem = true;
					break;
				}
			}

			x++;
			y++;
			cdist2 += step;
			step += _idata[45];
		}

		for (; z <= _idata[40]; z++) {
			if (intype == 1) {
				data = (int[]) d;

				if (indexsize == 1) {
					_table = (byte[]) table;

					if (data[x] <= cdist2) {
						maxz = z - 1;
						break;
					} else {
						data[x] = (int) cdist2;
						_table[y] = (byte) (offset + r);
					}
				} else {
					_table2 = (short[]) table;

					if (data[x] <= cdist2) {
						maxz = z - 1;
						break;
					} else {
						data[x] = (int) cdist2;
						_table2[y] = (short) (offset + r);
					}
				}
			} else {
				_data = (long[]) d;

				if (indexsize == 1) {
					_table = (byte[]) table;

					if (_data[x] <= cdist2) {
						maxz = z - 1;
						break;
					} else {
						_data[x] = cdist2;
						_table[y] = (byte) (offset + r);
					}
				} else {
					_table2 = (short[]) table;

					if (_data[x] <= cdist2) {
						maxz = z - 1;
						break;
					} else {
						_data[x] = cdist2;
						_table2[y] = (short) (offset + r);
					}
				}
			}

			x++;
			y++;
			cdist2 += step;
			step += _idata[45];
		}

		zmin = _idata[39];
		z = _idata[38] - 1;

		step = _idata[27] - _idata[45];
		cdist2 = diff[2] - step;

		x = _idata[12] - 1;
		y = _idata[48] - 1;

		if (mem == false) {
			for (; z >= zmin; z--) {
				if (intype == 1) {
					data = (int[]) d;

					if (data[x] > cdist2) {
						_idata[38] = z;
						_idata[12] = x;
						_idata[48] = y;
						diff[2] = cdist2;
						_idata[27] = step;

						maxz = _idata[38];

						mem = true;
						break;
					}
				} else {
					_data = (long[]) d;

					if (_data[x] > cdist2) {
						_idata[38] = z;
						_idata[12] = x;
						_idata[48] = y;
						diff[2] = cdist2;
						_idata[27] = step;

						maxz = _idata[38];

						mem = true;
						break;
					}
				}

				x--;
				y--;

				step -= _idata[45];
				cdist2 -= step;
			}
		}

		for (; z >= zmin; z--) {
			if (intype == 1) {
				data = (int[]) d;

				if (indexsize == 1) {
					_table = (byte[]) table;

					if (data[x] <= cdist2) {
						minz = z + 1;
						break;
					} else {
						data[x] = (int) cdist2;
						_table[y] = (byte) (r + offset);
					}
				} else {
					_table2 = (short[]) table;

					if (data[x] <= cdist2) {
						minz = z + 1;
						break;
					} else {
						data[x] = (int) cdist2;
						_table2[y] = (short) (r + offset);
					}
				}
			} else {
				_data = (long[]) d;

				if (indexsize == 1) {
					_table = (byte[]) table;

					if (_data[x] <= cdist2) {
						minz = z + 1;
						break;
					} else {
						_data[x] = cdist2;
						_table[y] = (byte) (r + offset);
					}
				} else {
					_table2 = (short[]) table;

					if (_data[x] <= cdist2) {
						minz = z + 1;
						break;
					} else {
						_data[x] = cdist2;
						_table2[y] = (short) (r + offset);
					}
				}
			}

			x--;
			y--;
			step -= _idata[45];
			cdist2 -= step;
		}

		// Extrapolated bounds for the next row, computed as in the three-channel form.
		if (mem) {
			if (_idata[42] >= _idata[41]) {
				if (minz > 0) {
					_idata[43] = minz - _idata[41] - 1;
				} else {
					_idata[43] = 0;
				}

				if (maxz < _idata[21] - 1) {
					_idata[44] = maxz - _idata[42] + 1;
				} else {
					_idata[44] = 0;
				}

				_idata[40] = maxz + _idata[44];
				if (_idata[40] >= _idata[21]) {
					_idata[40] = _idata[21] - 1;
				}

				_idata[39] = minz + _idata[43];
				if (_idata[39] < 0) {
					_idata[39] = 0;
				}
			}

			_idata[42] = maxz;
			_idata[41] = minz;
		}
		return mem;
	}

	/**
	 * Builds a tree of eight-slot Object arrays keyed on one bit of each channel per level, most
	 * significant bit first. Each slot is null, an Integer entry number, or a child array. An
	 * entry descends until it reaches an empty slot. A leaf it meets is pushed deeper for as long
	 * as both entries share slots, down to a depth of bits levels.
	 */
	private Object BinaryTreeInit_3() {
		int i, j;
		int bpp = (intype == 1) ? 8 : 16;

		/* Allocate memory */

		Object[] root = new Object[8];

		for (i = 0; i < 8; i++)
			root[i] = null;

		for (int clutentry = 0; clutentry < lutlength; clutentry++) {
			// bit starts at the top bit, 7 for bytes and 15 for shorts. bpp - bit is the depth of
			// the level being read, 1 at the root.
			int bit = bpp - 1;

			long u1;
			long v1;
			long w1;

			if (intype == 1) {
				// Bytes are read signed; sign extension only sets bits above 7, so bits 0..7 equal
				// those of the unsigned value. Shorts are moved into 0..65535 by subtracting
				// -32768.
				u1 = ((byte[][]) lut)[0][clutentry];
				v1 = ((byte[][]) lut)[1][clutentry];
				w1 = ((byte[][]) lut)[2][clutentry];
			} else {
				u1 = (((short[][]) lut)[0][clutentry]) - ((short) 0x8000);
				v1 = (((short[][]) lut)[1][clutentry]) - ((short) 0x8000);
				w1 = (((short[][]) lut)[2][clutentry]) - ((short) 0x8000);
			}

			Object[] node = root;
			int idx;

			boolean end = false;

			while (true) {
				// Shifting channels 1 and 2 left by one and two places lets a single right shift
				// by bit place their bits at positions 1 and 2 of the slot index. For example, bit
				// 7 of 200, 50 and 130 is 1, 0 and 1, giving slot 5.
				long v2 = v1 << 1;
				long w2 = w1 << 2;

				idx = (int) ((u1 >> bit & 0x1) | (v2 >> bit & 0x2) | (w2 >> bit & 0x4));

				if (node[idx] instanceof Integer) {

					int clutentry2 = ((Integer) node[idx]).intValue();
					long u2;
					long v3;
					long w3;

					if (intype == 1) {
						u2 = ((byte[][]) lut)[0][clutentry2];
						v3 = ((byte[][]) lut)[1][clutentry2];
						w3 = ((byte[][]) lut)[2][clutentry2];
					} else {
						u2 = (((short[][]) lut)[0][clutentry2]) - ((short) 0x8000);
						v3 = (((short[][]) lut)[1][clutentry2]) - ((short) 0x8000);
						w3 = (((short[][]) lut)[2][clutentry2]) - ((short) 0x8000);
					}

					// The OR of the three differences is zero only when all three are zero, so an
					// identical color leaves the earlier entry in place.
					if (((int) (u2 - u1) | (int) (v3 - v1) | (int) (w3 - w1)) == 0) {
						/* duplicate color entry */
						end = true;
					} else {
						// While the depth is below bits, the leaf is split: both entries are
						// re-indexed one bit lower, and each level where they still share a slot
						// gets a new node holding the old entry.
						if (bpp - bit < bits) {
							/* unfold one level down */
							bit--;
							boolean unfold = true;
							Object[] parent = node;

							while (unfold) {
								int idx2 = (int) (((u1 >> bit) & 0x1) | ((v2 >> bit) & 0x2) | ((w2 >> bit) & 0x4));
								int idx3 = (int) (((u2 >> bit) & 0x1) | (((v3 << 1) >> bit) & 0x2) | (((w3 << 2) >> bit) & 0x4));

								// Still sharing a slot and room for another level: the old entry
								// moves into a new child, and the loop continues one level down.
								if (idx3 == idx2 && bpp - bit < bits) {
									Object[] tmp = new Object[8];
									for (j = 0; j < 8; j++)
										tmp[j] = null;

									tmp[idx2] = new Integer(clutentry2);

									parent[idx] = tmp;

									parent = tmp;
									idx = idx2;
									bit--;
								} else {
									unfold = false;

									Object[] tmp = new Object[8];
									for (j = 0; j < 8; j++)
										tmp[j] = null;

									// Once their slots differ, both entries get leaves in the new
									// node. If the depth limit is reached while they still share a
									// slot, only one of them is kept.
									if (idx2 != idx3) {
										/*
										 * We are different enough, put me
										 * somewhere else and stop.
										 */
										tmp[idx2] = new Integer(clutentry);
										tmp[idx3] = new Integer(clutentry2);
									} else {
										/* resolve the tie */

										int mask = ~((1 << bit) - 1);
										long u3, v4, w4, u4, v5, w5;
										u3 = u2 - (u2 & mask);
										v4 = v3 - (v3 & mask);
										w4 = w3 - (w3 & mask);
										u4 = u1 - (u1 & mask);
										v5 = v1 - (v1 & mask);
										w5 = w1 - (w1 & mask);

										if ((u4 * u4 + v5 * v5 + w5 * w5) < (u3 * u3 +
																			 v4 * v4 + w4 * w4)) {
											tmp[idx2] = new Integer(clutentry);
										} else {
											tmp[idx2] = new Integer(clutentry2);
										}
									}
									parent[idx] = tmp;
									end = true;
								}
							}
						} else {
							/* resolve the tie at the deepest level */
							int mask = ~((1 << bit) - 1);
							long u3, v4, w4, u4, v5, w5;
							u3 = u2 - (u2 & mask);
							v4 = v3 - (v3 & mask);
							w4 = w3 - (w3 & mask);
							u4 = u1 - (u1 & mask);
							v5 = v1 - (v1 & mask);
							w5 = w1 - (w1 & mask);

							if ((u4 * u4 + v5 * v5 + w5 * w5) < (u3 * u3 +
																 v4 * v4 + w4 * w4)) {
								node[idx] = new Integer(clutentry);
							}
							end = true;
						}
					}
				} else {
					// A child node is descended into; an empty slot takes the new entry and ends
					// its insertion.
					if (node[idx] != null) {
						node = (Object[]) node[idx];
					} else {
						node[idx] = new Integer(clutentry);
						end = true;
					}
				}

				// Moves to the next lower bit for the next level.
				bit--;
				if (end)
					break;
			}
		}

		return root;
	}

	/**
	 * The sixteen-slot version of BinaryTreeInit_3. Channel 3 supplies the slot bit worth 8,
	 * placed by shifting it left three places. Insertion, splitting, duplicate handling and the
	 * tie rules are the same, with four channels in each comparison.
	 */
	private Object BinaryTreeInit_4() {
		int i, j;
		int bpp = (intype == 1) ? 8 : 16;
		/* Allocate memory */

		Object[] root = new Object[16];
		for (i = 0; i < 16; i++)
			root[i] = null;

		for (int clutentry = 0; clutentry < lutlength; clutentry++) {
			int bit = bpp - 1;

			long u1, v1, w1, op1;

			if (intype == 1) {
				u1 = ((byte[][]) lut)[0][clutentry];
				v1 = ((byte[][]) lut)[1][clutentry];
				w1 = ((byte[][]) lut)[2][clutentry];
				op1 = ((byte[][]) lut)[3][clutentry];
			} else {
				u1 = (((short[][]) lut)[0][clutentry]) - ((short) 0x8000);
				v1 = (((short[][]) lut)[1][clutentry]) - ((short) 0x8000);
				w1 = (((short[][]) lut)[2][clutentry]) - ((short) 0x8000);
				op1 = (((short[][]) lut)[3][clutentry]) - ((short) 0x8000);
			}

			Object[] node = root;
			int idx;

			boolean end = false;

			while (true) {
				long v2 = v1 << 1;
				long w2 = w1 << 2;
				long op2 = op1 << 3;

				idx = (int) ((u1 >> bit & 0x1) | (v2 >> bit & 0x2) | (w2 >> bit & 0x4) |
							 (op2 >> bit & 0x8));

				if (node[idx] instanceof Integer) {
					int clutentry2 = ((Integer) node[idx]).intValue();
					long u2, v3, w3, op3;

					if (intype == 1) {
						u2 = ((byte[][]) lut)[0][clutentry2];
						v3 = ((byte[][]) lut)[1][clutentry2];
						w3 = ((byte[][]) lut)[2][clutentry2];
						op3 = ((byte[][]) lut)[3][clutentry2];
					} else {
						u2 = (((short[][]) lut)[0][clutentry2]) - ((short) 0x8000);
						v3 = (((short[][]) lut)[1][clutentry2]) - ((short) 0x8000);
						w3 = (((short[][]) lut)[2][clutentry2]) - ((short) 0x8000);
						op3 = (((short[][]) lut)[3][clutentry2]) - ((short) 0x8000);
					}

					// All four channels must match for an entry to count as a duplicate.
					if (((int) (u2 - u1) | (int) (v3 - v1) | (int) (w3 - w1) | (int) (op3 - op1)) == 0) {
						/* duplicate color entry */
						end = true;
					} else {
						if (bpp - bit < bits) {
							/* unfold one level down */
							bit--;
							boolean unfold = true;
							Object[] parent = node;

							while (unfold) {
								int idx2 = (int) ((u1 >> bit & 0x1) | ((v2 >> bit) & 0x2) |
												   ((w2 >> bit) & 0x4) | ((op2 >> bit) & 0x8));

								int idx3 = (int) ((u2 >> bit & 0x1) | (((v3 << 1) >> bit) & 0x2) |
												   (((w3 << 2) >> bit) & 0x4) | (((op3 << 3) >> bit) &
																				 0x8));

								if (idx3 == idx2 && bpp - bit < bits) {
									Object[] tmp = new Object[16];

									for (j = 0; j < 16; j++)
										tmp[j] = null;

									tmp[idx2] = new Integer(clutentry2);
									parent[idx] = tmp;

									parent = tmp;
									idx = idx2;

									bit--;
								} else { // (idx3 != idx2) || (bpp - bit >= bits)
									unfold = false;
									Object[] tmp = new Object[16];

									for (j = 0; j < 16; j++)
										tmp[j] = null;

									if (idx2 != idx3) {
										/*
										 * We are different enough, put me
										 * somewhere else and stop.
										 */
										tmp[idx2] = new Integer(clutentry);
										tmp[idx3] = new Integer(clutentry2);
									} else {
										/* resolve the tie */
										int mask = ~((1 << bit) - 1);
										long u3, v4, w4, op4, u4, v5, w5, op5;
										u3 = u2 - (u2 & mask);
										v4 = v3 - (v3 & mask);
										w4 = w3 - (w3 & mask);
										op4 = op3 - (op3 & mask);
										u4 = u1 - (u1 & mask);
										v5 = v1 - (v1 & mask);
										w5 = w1 - (w1 & mask);
										op5 = op1 - (op1 & mask);

										if ((u4 * u4 + v5 * v5 + w5 * w5 + op5 * op5) <
											(u3 * u3 + v4 * v4 + w4 * w4 + op4 * op4)) {
											tmp[idx2] = new Integer(clutentry);
										} else {
											tmp[idx2] = new Integer(clutentry2);
										}
									}
									parent[idx] = tmp;
									end = true;
								}
							}
						} else {
							/* resolve the tie at the deepest level */
							int mask = ~((1 << bit) - 1);
							long u3, v4, w4, op4, u4, v5, w5, op5;
							u3 = u2 - (u2 & mask);
							v4 = v3 - (v3 & mask);
							w4 = w3 - (w3 & mask);
							op4 = op3 - (op3 & mask);

							u4 = u1 - (u1 & mask);
							v5 = v1 - (v1 & mask);
							w5 = w1 - (w1 & mask);
							op5 = op1 - (mask & op1);

							if ((u4 * u4 + v5 * v5 + w5 * w5 + op5 * op5) <
								(u3 * u3 + v4 * v4 + w4 * w4 + op4 * op4)) {
								node[idx] = new Integer(clutentry);
							}

							end = true;
						}
					}
				} else {
					if (node[idx] != null) {
						node = (Object[]) node[idx];
					} else { // empty spot
						node[idx] = new Integer(clutentry);
						end = true;
					}
				}

				bit--;
				if (end)
					break;
			}
		}
		return root;
	}

	/**
	 * Builds the colormap from a given map, whose rows need at least table_n entries, or from dim,
	 * which sets the grid sizes and generates an evenly spaced grid colormap when map is null. It
	 * derives the entry count and index size and chooses a method. It builds the method 3 or 4
	 * table, stores every field and runs validate. It then fills normal_table, double_lut and the
	 * channel maps, and only after that builds a cube or tree, which read those fields.
	 */
	private void mediaLibImageColormap_extended(int dim[], int index_bits, int in_type, int out_type, int chan,
			int table_n, int result_offset, Object map) {
		Object table = null;
		int[] dims = null;
		int table_size;
		int lutsearch;
		int i, j, k;
		int bpp;
		int indsz;

		if ((in_type != 1) && (in_type != 2)) {
			throw new mediaLibException(11);
		}

		if ((((chan >= 3) && (chan <= 4)) && ((out_type == 1) || (out_type == 2)))
				|| ((chan == 1) && (out_type == 0))) {

		} else {
			throw new mediaLibException(11);
		}

		// A given map must match the input type and hold non-null rows of at least table_n entries
		// for every channel; without a map, dim is required.
		if (map != null) {
			if (in_type == 1) {
				if ((map instanceof byte[][]) == false) {
					throw new mediaLibException(11);
				}

				if (((byte[][]) map).length < chan) {
					throw new mediaLibException(11);
				}

				byte[][] _map = ((byte[][]) map);

				if (_map[0] == null) {
					throw new NullPointerException();
				}

				if (chan >= 3) {
					if ((_map[1] == null) || (_map[2] == null)) {
						throw new NullPointerException();
					}
				}
				if (chan == 4) {
					if (_map[3] == null) {
						throw new NullPointerException();
					}
				}

				for (k = 0; k < chan; k++) {
					if (_map[k].length < table_n) {
						throw new mediaLibException(11);
					}
				}
			} else { // in_type == MLIB_SHORT
				if ((map instanceof short[][]) == false) {
					throw new mediaLibException(11);
				}

				if (((short[][]) map).length < chan) {
					throw new mediaLibException(11);
				}

				short[][] _map = ((short[][]) map);

				if (_map[0] == null) {
					throw new NullPointerException();
				}

				if (chan >= 3) {
					if ((_map[1] == null) || (_map[2] == null)) {
						throw new NullPointerException();
					}
				}
				if (chan == 4) {
					if (_map[3] == null) {
						throw new NullPointerException();
					}
				}

				for (k = 0; k < chan; k++) {
					if (_map[k].length < table_n) {
						throw new mediaLibException(11);
					}
				}
			}
		} else { // map == null
			if (dim == null) {
				throw new NullPointerException();
			}
		}

		// Output type 0 always uses two entries and offset 0. With dim, the count is the product
		// of the grid sizes with the sign removed: {-4, 4, 4} gives -64, so 64, and a given map
		// must then hold that many entries per channel.
		if (out_type == 0) {
			table_size = 2;
			result_offset = 0;
		} else {
			if (dim != null) {
				table_size = dim[0] * dim[1] * dim[2];

				if (chan == 4)
					table_size *= dim[3];

				if (table_size < 0)
					table_size = -table_size;

				if (map == null) {
					// The grid colormap is generated below when no map is given.
				} else if (in_type == 1) {
					byte[][] _map = ((byte[][]) map);
					for (k = 0; k < chan; k++) {
						if (_map[k].length < table_size) {
							throw new mediaLibException(11);
						}
					}
				} else {
					short[][] _map = ((short[][]) map);
					for (k = 0; k < chan; k++) {
						if (_map[k].length < table_size) {
							throw new mediaLibException(11);
						}
					}
				}
			} else {
				table_size = table_n;
			}
		}

		if (table_size <= 0) {
			throw new mediaLibException(11);
		}

		// index_bits may not exceed the bits per channel value: 8 for bytes, 16 for shorts.
		bpp = (in_type == 1) ? 8 : 16;

		if (bpp < index_bits) {
			throw new mediaLibException(11);
		}

		/* smallest index type that holds all results */
		if ((result_offset >= 0) && (result_offset + table_size - 1 <= 1)) {
			indsz = 0;
		} else if ((result_offset >= 0) && (result_offset + table_size - 1 <= 255)) {
			indsz = 1;
		} else {
			if ((result_offset < -32768) || (result_offset + table_size - 1 > 32767)) {
				throw new mediaLibException(11);
			}
			indsz = 2;
		}

		if ((out_type == 1) && (indsz == 2)) {
			throw new mediaLibException(11);
		}

		if ((out_type == 0) && (indsz > 0)) {
			throw new mediaLibException(11);
		}

		// Output type 0 keeps two levels in a four-byte table. Slots 0 and 1 hold the first and
		// second level, slot 2 holds their midpoint (or 0xFF for a single level), and slot 3 stays
		// 0. For levels 0 and 255 the midpoint is 127.
		if (out_type == 0) {
			byte[][] _map;
			byte[] _outmap = new byte[4];

			int rmin, rmax;

			if (dim != null) {
				// With dim, a size of 1 or -1 gives a single level of 128, and a negative size
				// swaps the levels to 255 and 0. The levels are written into row 0 of the map,
				// which is created if absent.
				if (Math.abs(dim[0]) == 1) {
					rmin = rmax = 128;
					table_size = 1;
				} else {
					if (dim[0] >= 0) {
						rmin = 0;
						rmax = 255;
					} else {
						rmin = 255;
						rmax = 0;
					}
					table_size = 2;
				}

				if (map == null) {
					map = new byte[2][2];
				}
				_map = (byte[][]) map;

				_map[0][0] = (byte) rmin;
				_map[0][1] = (byte) rmax;
			} else {
				// Without dim, the levels come from the first two values of row 0, read unsigned.
				_map = (byte[][]) map;
				rmin = _map[0][0] & 0xFF;

				if (table_size > 1) {
					rmax = _map[0][1] & 0xFF;
				} else {
					rmax = rmin;
				}
			}

			_outmap[0] = (byte) rmin;
			_outmap[1] = (byte) rmax;

			if (table_size > 1) {
				i = (rmin + rmax) >> 1;
				_outmap[2] = (byte) i;
			} else {
				_outmap[2] = (byte) (0xFF);
			}

			table = _outmap;
			lutsearch = 4;
		} else {
			if (dim != null) {
				int dim0 = dim[0];
				int dim1 = dim[1];
				int dim2 = dim[2];
				int dim3 = 1;

				if (chan == 4)
					dim3 = dim[3];

				// Grid values span the full input range: 0..255 for bytes and -32768..32767 for
				// shorts.
				double rmin, rmax;
				int offset;

				if (in_type == 1) {
					rmin = 0;
					rmax = 255.0;
					offset = 0;
				} else { // in_type == MLIB_SHORT
					rmin = -32768.0;
					rmax = 32767.0;
					offset = -32768;
				}

				// Checks if the dimension is negative or not
				int sign0 = dim0 >> 31;
				int sign1 = dim1 >> 31;
				int sign2 = dim2 >> 31;
				int sign3 = dim3 >> 31;

				// get a positiv dimension
				if (dim0 < 0)
					dim0 = -dim0;

				if (dim1 < 0)
					dim1 = -dim1;

				if (dim2 < 0)
					dim2 = -dim2;

				if (dim3 < 0)
					dim3 = -dim3;

				short[] Rs = new short[dim0];
				short[] Rs1 = new short[dim1];
				short[] Rs2 = new short[dim2];

				dims = new int[chan];
				dims[0] = dim0;
				dims[1] = dim1;
				dims[2] = dim2;

				// Levels are evenly spaced and rounded: byte size 4 gives step 85 and levels 0,
				// 85, 170, 255, and short size 2 gives -32768 and 32767. A negative size fills
				// them in reverse, and a size of 1 gives the single value 0x80.
				if (dim0 > 1) {
					double rs = (rmax - rmin) / (dim0 - 1);

					if (sign0 == 0) {
						for (i = 0; i < dim0; i++) {
							Rs[i] = (short) ((int) (i * rs + 0.5) + offset);
						}
					} else {
						for (i = 0; i < dim0; i++) {
							Rs[dim0 - 1 - i] = (short) ((int) (i * rs + 0.5) + offset);
						}
					}
				} else {
					Rs[0] = 0x80;
				}

				if (dim1 > 1) {
					double gs = (rmax - rmin) / (dim1 - 1);
					if (sign1 == 0) {
						for (i = 0; i < dim1; i++) {
							Rs1[i] = (short) ((int) (i * gs + 0.5) + offset);
						}
					} else {
						for (i = 0; i < dim1; i++) {
							Rs1[dim1 - 1 - i] = (short) ((int) (i * gs + 0.5) + offset);
						}
					}
				} else {
					Rs1[0] = 0x80;
				}

				if (dim2 > 1) {
					double bs = (rmax - rmin) / (dim2 - 1);
					if (sign2 == 0) {
						for (i = 0; i < dim2; i++) {
							Rs2[i] = (short) ((int) (i * bs + 0.5) + offset);
						}
					} else {
						for (i = 0; i < dim2; i++) {
							Rs2[dim2 - 1 - i] = (short) ((int) (i * bs + 0.5) + offset);
						}
					}
				} else {
					Rs2[0] = 0x80;
				}

				// Entries are laid out with channel 0 varying fastest: entry i0 + dim0*(i1 +
				// dim1*i2) gets level i0 of channel 0, i1 of channel 1 and i2 of channel 2. With
				// sizes 4, 4, 4, entry 5 is levels 1, 1, 0, that is 85, 85, 0 for bytes. A given
				// map's rows are overwritten in place.
				if (chan == 3) { // ---------------- chan == 3
					if (in_type == 1) {
						byte[] m0;
						byte[] m1;
						byte[] m2;

						if (map != null) {
							m0 = ((byte[][]) map)[0];
							m1 = ((byte[][]) map)[1];
							m2 = ((byte[][]) map)[2];
						} else {
							// Without a map, four rows of 256 values are created and become the
							// map.
							m0 = new byte[256];
							m1 = new byte[256];
							m2 = new byte[256];
							byte[] m3 = new byte[256];
							map = new byte[4][];
							((byte[][]) map)[0] = m0;
							((byte[][]) map)[1] = m1;
							((byte[][]) map)[2] = m2;
							((byte[][]) map)[3] = m3;
						}

						k = 0;
						i = 0;
						j = 0;

						for (int l = 0; l < dim2; l++) {
							for (int m = 0; m < dim1; m++) {
								for (int mm = 0; mm < dim0; mm++) {
									m0[k++] = (byte) Rs[mm];
									m1[j++] = (byte) Rs1[m];
									m2[i++] = (byte) Rs2[l];
								}
							}
						}
					} else { // in_type == MLIB_SHORT
						short[] m0;
						short[] m1;
						short[] m2;

						if (map != null) {
							m0 = ((short[][]) map)[0];
							m1 = ((short[][]) map)[1];
							m2 = ((short[][]) map)[2];
						} else {
							m0 = new short[256];
							m1 = new short[256];
							m2 = new short[256];
							short[] m3 = new short[256];
							map = new short[4][];
							((short[][]) map)[0] = m0;
							((short[][]) map)[1] = m1;
							((short[][]) map)[2] = m2;
							((short[][]) map)[3] = m3;
						}

						k = 0;
						i = 0;
						j = 0;

						for (int l = 0; l < dim2; l++) {
							for (int m = 0; m < dim1; m++) {
								for (int mm = 0; mm < dim0; mm++) {
									m0[k++] = Rs[mm];
									m1[j++] = Rs1[m];
									m2[i++] = Rs2[l];
								}
							}
						}
					}
				} else { // channel != 3
					// Channel 3 gets its own level list in the same way, and its level index
					// becomes the slowest index of the entry number, multiplied by dim0*dim1*dim2.
					short[] Rs3 = new short[dim3];

					dims[3] = dim3;

					if (dim3 > 1) {
						double ms = (rmax - rmin) / (dim3 - 1);

						if (sign3 == 0) {
							for (i = 0; i < dim3; i++) {
								Rs3[i] = (short) ((int) (i * ms + 0.5) + offset);
							}
						} else {
							for (i = 0; i < dim3; i++) {
								Rs3[dim3 - 1 - i] = (short) ((int) (i * ms + 0.5) + offset);
							}
						}
					} else {
						Rs3[0] = 0x80;
					}

					if (in_type == 1) {
						byte[] m0;
						byte[] m1;
						byte[] m2;
						byte[] m3;

						if (map != null) {
							m0 = ((byte[][]) map)[0];
							m1 = ((byte[][]) map)[1];
							m2 = ((byte[][]) map)[2];
							m3 = ((byte[][]) map)[3];
						} else {
							m0 = new byte[256];
							m1 = new byte[256];
							m2 = new byte[256];
							m3 = new byte[256];
							map = new byte[4][];
							((byte[][]) map)[0] = m0;
							((byte[][]) map)[1] = m1;
							((byte[][]) map)[2] = m2;
							((byte[][]) map)[3] = m3;
						}

						k = 0;
						i = 0;
						j = 0;
						int l = 0;

						for (int m = 0; m < dim3; m++) {
							for (int mm = 0; mm < dim2; mm++) {
								for (int mmm = 0; mmm < dim1; mmm++) {
									for (int mmmm = 0; mmmm < dim0; mmmm++) {
										m0[k++] = (byte) Rs[mmmm];
										m1[j++] = (byte) Rs1[mmm];
										m2[i++] = (byte) Rs2[mm];
										m3[l++] = (byte) Rs3[m];
									}
								}
							}
						}
					} else { // in_type == MLIB_SHORT
						short[] m0;
						short[] m1;
						short[] m2;
						short[] m3;

						if (map != null) {
							m0 = ((short[][]) map)[0];
							m1 = ((short[][]) map)[1];
							m2 = ((short[][]) map)[2];
							m3 = ((short[][]) map)[3];
						} else {
							m0 = new short[256];
							m1 = new short[256];
							m2 = new short[256];
							m3 = new short[256];
							map = new short[4][];
							((short[][]) map)[0] = m0;
							((short[][]) map)[1] = m1;
							((short[][]) map)[2] = m2;
							((short[][]) map)[3] = m3;
						}

						k = 0;
						i = 0;
						j = 0;
						int l = 0;

						for (int m = 0; m < dim3; m++) {
							for (int mm = 0; mm < dim2; mm++) {
								for (int mmm = 0; mmm < dim1; mmm++) {
									for (int mmmm = 0; mmmm < dim0; mmmm++) {
										m0[k++] = Rs[mmmm];
										m1[j++] = Rs1[mmm];
										m2[i++] = Rs2[mm];
										m3[l++] = Rs3[m];
									}
								}
							}
						}
					}
				} // --------------------- end channel != 3
				int tdim0, tdim1, tdim2, tdim3;

				/* xor masks that reverse the index order of negative dimensions */
				if (in_type == 1) {
					// For bytes the mask is 0 for a positive size, leaving i unchanged, and 255
					// for a negative one, turning i into 255 - i; i 0 then reads as 255. For
					// shorts the masks are 0x200 or 0x1FF, chosen by the sign.
					tdim0 = sign0 & 0xFF;
					tdim1 = sign1 & 0xFF;
					tdim2 = sign2 & 0xFF;
					tdim3 = sign3 & 0xFF;
				} else { // in_type == MLIB_SHORT
					tdim0 = ((sign0 & 0x3FF) ^ 0x200);
					tdim1 = ((sign1 & 0x3FF) ^ 0x200);
					tdim2 = ((sign2 & 0x3FF) ^ 0x200);
					tdim3 = ((sign3 & 0x3FF) ^ 0x200);
				}

				// Each channel gets a block of indcount values, 256 for bytes and 1024 for shorts.
				// Each value rounds the masked i (plus 0.5 for shorts) times dim minus one times
				// the per-type factor d_indsz. Block 0 adds result_offset, and blocks 1 to 3 are
				// multiplied by dim0, dim0*dim1 and dim0*dim1*dim2. One value from each block
				// therefore sums to result_offset + p0 + p1*dim0 + p2*dim0*dim1 (+
				// p3*dim0*dim1*dim2), the grid entry layout above.
				int indcount = (in_type == 1) ? 256 : 1024;
				double indoffset = (in_type == 1) ? 0.0 : 0.5;
				double d_dim0, d_dim1, d_dim2, d_dim3, d_indsz;

				d_indsz = (in_type == 1) ? 0.00392156862745098 : 0.000976577401388571;

				d_dim0 = (dim0 - 1) * d_indsz;
				d_dim1 = (dim1 - 1) * d_indsz;
				d_dim2 = (dim2 - 1) * d_indsz;
				d_dim3 = (dim3 - 1) * d_indsz;

				int dim01 = dim0 * dim1;
				int dind_01 = dim01 * dim2;

				if (chan == 3) {
					if (out_type == 1) {
						table = new byte[chan * indcount];

						for (i = 0; i < indcount; i++) {
							((byte[]) table)[i] = (byte) ((int) (((i ^ tdim0) + indoffset) * d_dim0 + 0.5)
									+ result_offset);
							((byte[]) table)[indcount + i] = (byte) ((int) (((i ^ tdim1) + indoffset) * d_dim1
									+ 0.5) * dim0);
							((byte[]) table)[2 * indcount + i] = (byte) ((int) (((i ^ tdim2) + indoffset) * d_dim2
									+ 0.5) * dim01);
						}
					} else {
						table = new short[chan * indcount];

						for (i = 0; i < indcount; i++) {
							((short[]) table)[i] = (short) ((int) (((i ^ tdim0) + indoffset) * d_dim0 + 0.5)
									+ result_offset);
							((short[]) table)[indcount + i] = (short) ((int) (((i ^ tdim1) + indoffset) * d_dim1
									+ 0.5) * dim0);
							((short[]) table)[2 * indcount + i] = (short) ((int) (((i ^ tdim2) + indoffset)
									* d_dim2 + 0.5) * dim01);
						}
					}

				} else {
					if (out_type == 1) {
						table = new byte[chan * indcount];

						for (i = 0; i < indcount; i++) {
							((byte[]) table)[i] = (byte) ((int) (((i ^ tdim0) + indoffset) * d_dim0 + 0.5)
									+ result_offset);
							((byte[]) table)[indcount + i] = (byte) ((int) (((i ^ tdim1) + indoffset) * d_dim1
									+ 0.5) * dim0);
							((byte[]) table)[2 * indcount + i] = (byte) ((int) (((i ^ tdim2) + indoffset) * d_dim2
									+ 0.5) * dim01);
							((byte[]) table)[3 * indcount + i] = (byte) ((int) (((i ^ tdim3) + indoffset) * d_dim3
									+ 0.5) * dind_01);
						}
					} else {
						table = new short[chan * indcount];

						for (i = 0; i < indcount; i++) {
							((short[]) table)[i] = (short) ((int) (((i ^ tdim0) + indoffset) * d_dim0 + 0.5)
									+ result_offset);
							((short[]) table)[indcount + i] = (short) ((int) (((i ^ tdim1) + indoffset) * d_dim1
									+ 0.5) * dim0);
							((short[]) table)[2 * indcount + i] = (short) ((int) (((i ^ tdim2) + indoffset)
									* d_dim2 + 0.5) * dim01);
							((short[]) table)[3 * indcount + i] = (short) ((int) (((i ^ tdim3) + indoffset)
									* d_dim3 + 0.5) * dind_01);
						}
					}
				}
				// Grid tables need no index bits, so bits is stored as 0.
				index_bits = 0;
				lutsearch = 3;
			} else {
				// Without dim, the cube is used when the combined index bits are positive and at
				// most 24; bytes with 3 channels and 6 bits give 64*64*64 = 262144 cells.
				// Otherwise small maps use method 2 and larger ones the tree: 4 byte channels with
				// 7 bits give 28, and 1000 entries, at most 1500, choose method 2.
				if ((chan * index_bits > 24) || (index_bits <= 0)) {
					if (table_size <= switch_table[bpp / 8 - 1][chan - 3]) {
						lutsearch = 2;
					} else {
						lutsearch = 1;
					}

					// A zero index width becomes the full value width, so the tree may split down
					// to the lowest bit.
					if (index_bits == 0)
						index_bits = bpp;
				} else {
					lutsearch = 0;
				}
			}
		}

		// Every field is set before validate, which checks them together, and before the cube and
		// tree builders, which read them.
		this.intype = in_type;
		this.outtype = out_type;
		this.indexsize = indsz;
		this.bits = index_bits;
		this.method = lutsearch;
		this.channels = chan;
		this.lutlength = table_size;
		this.offset = result_offset;
		this.dim = dims;
		maplength = table_size;
		lut = map;

		mediaLibImageColormap.validate(this);

		if (out_type != 0) {
			// Output types 1 and 2 also get the packed and double copies. Channel rows 0 to 2
			// become the blue, green and red maps with three channels, and rows 1 to 3 with four.
			double_lut = new double[chan * (table_size + 1)];
			if (in_type == 1) {
				normal_table = new byte[table_size * 4];
				if (chan == 3) {
					for (i = 0; i < table_size; i++) {
						((byte[]) normal_table)[i * 4 + 1] = ((byte[][]) lut)[0][i];
						((byte[]) normal_table)[i * 4 + 2] = ((byte[][]) lut)[1][i];
						((byte[]) normal_table)[i * 4 + 3] = ((byte[][]) lut)[2][i];
						((double[]) double_lut)[3 * i] = ((byte[][]) lut)[0][i] & 0xFF;
						((double[]) double_lut)[3 * i + 1] = ((byte[][]) lut)[1][i] & 0xFF;
						((double[]) double_lut)[3 * i + 2] = ((byte[][]) lut)[2][i] & 0xFF;
					}

					bmap = ((byte[][]) lut)[0];
					gmap = ((byte[][]) lut)[1];
					rmap = ((byte[][]) lut)[2];
				} else {
					for (i = 0; i < table_size; i++) {
						((byte[]) normal_table)[i * 4] = ((byte[][]) lut)[0][i];
						((byte[]) normal_table)[i * 4 + 1] = ((byte[][]) lut)[1][i];
						((byte[]) normal_table)[i * 4 + 2] = ((byte[][]) lut)[2][i];
						((byte[]) normal_table)[i * 4 + 3] = ((byte[][]) lut)[3][i];
						((double[]) double_lut)[i * 4] = ((byte[][]) lut)[0][i] & 0xFF;
						((double[]) double_lut)[i * 4 + 1] = ((byte[][]) lut)[1][i] & 0xFF;
						((double[]) double_lut)[i * 4 + 2] = ((byte[][]) lut)[2][i] & 0xFF;
						((double[]) double_lut)[i * 4 + 3] = ((byte[][]) lut)[3][i] & 0xFF;
					}

					bmap = ((byte[][]) lut)[1];
					gmap = ((byte[][]) lut)[2];
					rmap = ((byte[][]) lut)[3];
				}
			} else {
				normal_table = new short[table_size * 4];

				if (chan == 3) {
					for (i = 0; i < table_size; i++) {
						((short[]) normal_table)[i * 4 + 1] = ((short[][]) lut)[0][i];
						((short[]) normal_table)[i * 4 + 2] = ((short[][]) lut)[1][i];
						((short[]) normal_table)[i * 4 + 3] = ((short[][]) lut)[2][i];
						((double[]) double_lut)[3 * i] = ((short[][]) lut)[0][i];
						((double[]) double_lut)[3 * i + 1] = ((short[][]) lut)[1][i];
						((double[]) double_lut)[3 * i + 2] = ((short[][]) lut)[2][i];
					}

					bmap = ((short[][]) lut)[0];
					gmap = ((short[][]) lut)[1];
					rmap = ((short[][]) lut)[2];
				} else {
					for (i = 0; i < table_size; i++) {
						((short[]) normal_table)[i * 4] = ((short[][]) lut)[0][i];
						((short[]) normal_table)[i * 4 + 1] = ((short[][]) lut)[1][i];
						((short[]) normal_table)[i * 4 + 2] = ((short[][]) lut)[2][i];
						((short[]) normal_table)[i * 4 + 3] = ((short[][]) lut)[3][i];
						((double[]) double_lut)[i * 4] = ((short[][]) lut)[0][i];
						((double[]) double_lut)[i * 4 + 1] = ((short[][]) lut)[1][i];
						((double[]) double_lut)[i * 4 + 2] = ((short[][]) lut)[2][i];
						((double[]) double_lut)[i * 4 + 3] = ((short[][]) lut)[3][i];
					}

					bmap = ((short[][]) lut)[1];
					gmap = ((short[][]) lut)[2];
					rmap = ((short[][]) lut)[3];
				}
			}
		} else {
			normal_table = null;
			double_lut = null;
		}

		/* build the search structure; fall back to simple search when memory runs out */
		if (lutsearch == 0) {
			if (chan == 3) {
				try {
					table = ColorCubeInit_3();
				} catch (OutOfMemoryError error) {
					this.method = LUT_STUPID_SEARCH;
				}
			} else if (chan == 4) {
				try {
					table = ColorCubeInit_4();
				} catch (OutOfMemoryError error) {
					this.method = LUT_STUPID_SEARCH;
				}
			}
		} else if (lutsearch == 1) {
			if (chan == 3) {
				try {
					table = BinaryTreeInit_3();
				} catch (OutOfMemoryError error) {
					this.method = LUT_STUPID_SEARCH;
				}
			} else if (chan == 4) {
				try {
					table = BinaryTreeInit_4();
				} catch (OutOfMemoryError error) {
					this.method = LUT_STUPID_SEARCH;
				}
			}
		}

		// Methods 3 and 4 set table earlier and method 2 never does, so a null table here marks a
		// cube or tree that was not built.
		if ((table == null) && (lutsearch != 2)) {
			this.method = LUT_STUPID_SEARCH;
		}

		this.table = table;
	}

	/**
	 * Builds from a map and an index width without grid sizes; because dim is null, map must be
	 * non-null or NullPointerException is thrown.
	 */
	public mediaLibImageColormap(int index_bits, int in_type, int out_type, int chan, int table_n, int result_offset,
			Object map) {
		mediaLibImageColormap_extended(null, index_bits, in_type, out_type, chan, table_n, result_offset, map);
	}

	/**
	 * With dim, the entry count comes from the grid sizes. A null map produces a generated grid
	 * colormap, and a given map is overwritten with the generated levels.
	 */
	public mediaLibImageColormap(int dim[], int index_bits, int in_type, int out_type, int chan, int table_n,
			int result_offset, Object map) {
		mediaLibImageColormap_extended(dim, index_bits, in_type, out_type, chan, table_n, result_offset, map);
	}
}
