/*
 * Wraps a native PNG decoder reached through a long handle held in pio, which every native method
 * receives. Decoding follows one of two orders: either the stream constructor (which sizes the
 * image) followed by decode1, or the no-argument constructor, then Init, then decode (which does
 * the sizing and decoding together). In both orders createImage fills a five-int descriptor, a
 * matching Java array is allocated, and SetData copies the decoded pixels into that image. The
 * getters for ancillary data read through the same handle, caching the int[] and byte[] results
 * for cHRM, pHYs and iCCP and parsing zero-separated byte layouts in Java.
 */
package com.sun.medialib.codec.png;

import com.sun.medialib.codec.jiio.Util;
import com.sun.medialib.codec.jiio.mediaLibImage;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

public final class Decoder implements Constants {
	/**
	 * Native handle; stays 0 until decode_init runs, and finalize passes it to decode_free.
	 */
	private long pio = 0;
	
	static {
		// Runs once when the class is initialized, so the check happens before any native method
		// here is used; its return value is ignored.
		com.sun.medialib.codec.jiio.Util.isCodecLibAvailable();
	}
	public Decoder() {
	}
	private mediaLibImage image = null;
	
	private int[] cHRMchunk = null;
	private int[] pHYschunk = null;
	private byte[] iCCPchunk = null;
	
	/**
	 * Static, so it is shared by every decoder; nothing in this class assigns it after
	 * initialization.
	 */
	private static String errorMessage = "";

    /**
	 * Creates a new instance of a decoder initialized on a PNG input stream.
     */
	public Decoder(InputStream is) {
		// desc[0] selects the array kind, desc[3] and desc[4] give width and height, and desc[1]
		// == -1 signals that no image can be built.
		int[] desc = new int[5];
		this.pio = decode_init(is);
        createImage(this.pio, desc);

        // Leaves image null without throwing, so callers of getImage must check for null.
        if (desc[1] == -1) {
            image = null;
            return;
        }
        int w = desc[3]; 
        int h = desc[4];
        int d = w*h;
        
        Object data = null;
        switch(desc[0]) {
	        case 0:
	        case 1: {
	            byte[] barr = new byte[d];
	            data = barr;
	            break;
	        }
	        // For kind 6 the element count and the height are both halved: for w=4 and h=6, d=24
	        // gives a short[12] and the image is built with height 3.
	        case 6: {
	            short[] sarr = new short[d/2];
	            data = sarr;
	            h /= 2;
	            break;
	        }
	        // Any other kind leaves image null; decode1 would then pass null to SetData.
	        default: {
                image = null;
                return;
	        }
        }
        image = new mediaLibImage(desc[0], desc[1], desc[2], desc[3], h, 0, data);
    }
	
	/**
	 * Returns the decoded PNG.
     * @return The mediaLibImage containing the decoded PNG
     */
    public mediaLibImage getImage() {
        return image;
    }

    /**
     * Reads and decodes the image into the image created beforehand.
     */
    public void decode1() throws IOException {
    	// Requires the stream constructor to have built image first; a zero result from SetData
    	// becomes a PNGException.
    	decode(pio);
    	if(SetData(image, pio) == 0)
    		throw new PNGException();
    }
    
    public void Init(InputStream is) throws IOException {
    	// Sets only the handle; image stays null until decode is called.
    	this.pio = decode_init(is);
    }

    /**
     * Reads and decodes the image
     */
    public void decode() throws IOException {
    	int[] desc = new int[5];
        createImage(this.pio, desc);

        if (desc[1] == -1) {
            image = null;
            return;
        }
        int w = desc[3]; 
        int h = desc[4];
        int d = w*h;
        Object data = null;
        switch(desc[0]) {
	        case 0:
	        case 1: {
	            byte[] barr = new byte[d];
	            data = barr;
	            break;
	        }
	        case 6: {
	            short[] sarr = new short[d/2];
	            data = sarr;
	            h /= 2;
	            break;
	        }
	        default: {
                image = null;
                return;
	        }
        }       
        // Unlike the stream constructor, this passes the local w instead of desc[3], although the
        // two hold the same value.
        image = new mediaLibImage(desc[0], desc[1], desc[2], w, h, 0, data);
    	decode(pio);
    	if(SetData(image, pio) == 0)
    		throw new PNGException();
    }
    
    @Override
    protected void finalize() throws Throwable {
    	decode_free(pio);
	}
    
    /**
     * The native side takes the flag as an int, 1 for true and 0 for false.
     */
    public final void setUnroll(boolean mode) {
    	if(mode)
    		setUnroll(pio, 1);
    	else
    		setUnroll(pio, 0);
    }

    public final int getBitDepth() {
        return getBitDepth(pio);
	}

	public final int getInterlaceMethod() {
		return getInterlaceMethod(pio);
	}

	public final byte[] getPalette() {
		return getPalette(pio);
	}

	public final short[] getHistogram() {
		return getHistogram(pio);
	}

	public final int[] getTransparency() {
		return getTransparency(pio);
	}

	public final int[] getBackground() {
		return getBackground(pio);
	}

	/** Returns one of the eight cHRM values (0 to 7), or -1 if there is none.
	 */
	public final int getPrimaryChromaticities(int PrimaryChroma) {
		// A null result is not cached, so every later call asks the native side again.
		if(cHRMchunk == null) {
			if((this.cHRMchunk = getChromaticities(pio)) == null)
				return -1;
		}
		// Indices 0 to 7 return the cached entry; any other index returns -1, the same value as a
		// missing chunk.
		switch(PrimaryChroma) {
			case 0:
				return this.cHRMchunk[0];
			case 1:
				return this.cHRMchunk[1];
			case 2:
				return this.cHRMchunk[2];
			case 3:
				return this.cHRMchunk[3];
			case 4:
				return this.cHRMchunk[4];
			case 5:
				return this.cHRMchunk[5];
			case 6:
				return this.cHRMchunk[6];
			case 7:
				return this.cHRMchunk[7];
		}
		return -1;
	}

	public final int[] getAllPrimaryChromaticities() {
		// May return null when the native side has no chromaticities; that null is not cached
		// either.
		if(cHRMchunk == null) {
			this.cHRMchunk = getChromaticities(pio);
		}
		return this.cHRMchunk;
	}
	
	/** Returns one of the three pHYs values (0 to 2), or -1 if there is none.
	 */
	public final int getPhysicalPixelDimensions (int PhyDimension) {
		// Cached just like cHRM; indices outside 0 to 2 return -1.
		if(pHYschunk == null) {
			if((this.pHYschunk = getPhysPixelDimensions(pio)) == null)
				return -1;
		}
		switch (PhyDimension) {
			case 0:
				return this.pHYschunk[0];
			case 1:
				return this.pHYschunk[1];
			case 2:
				return this.pHYschunk[2];
		}
		return -1;
	}
	public final int getImageGamma() {
		int ret = getImageGamma(pio);
		if(ret == -1)
			return -1;
		return ret;
	}
	public final int getStandardRGB() {
		int ret = getStandardRGB(pio);
		if(ret == -1)
			return -1;
		return ret;
	}
	public final byte[] getSignificantBits() {
		return getSignificantBits(pio);
	}
	public final PNGChunk[] getSuggestedPalette() {
		// Collects each array the native call returns, in call order, until it returns null; every
		// array is tagged with the ID that getSuggestedPaletteParameter checks.
		Vector bchunks = new Vector();
		while(true) {
			byte[] chunkd = getSuggestedPalette(pio);
			if(chunkd == null)
				break;
			bchunks.add(new PNGChunk(1934642260, chunkd));
		} 
		int len = bchunks.size();
		PNGChunk[] chunks = new PNGChunk[len];
		for(int i=0; i < len; i++)
			chunks[i] = (PNGChunk) bchunks.get(i);
		return chunks;
	}
	/* sPLT Name = 0, sPLT_PaletteDepth = 1, sPLT_RedSamples = 2, sPLT_GreenSamples = 3, sPLT_BlueSamples = 4, sPLT_AlphaSamples = 5, sPLT_Frequency = 6 */	
	public final Object getSuggestedPaletteParameter(PNGChunk chunk, int Param) {
		// Chunks carrying any other ID give null rather than a parse error.
		if(chunk.getID() != 1934642260)
			return null;
		return getsPLTparam(chunk.getData(), Param);
	}
	/**
	 * Layout: a name ending at the first zero byte, one depth byte, then fixed-size entries; with
	 * no zero byte the name is treated as empty. Example: "ab", 0, 8 and 12 data bytes give i=2,
	 * len=16-2-2=12, two entries of 6 bytes, and start=4.
	 */
	private Object getsPLTparam(byte[] chunk, int Param) {
		int i;
		byte[] header = new byte[1];
		header[0] = 0; 
		for(i=0; i < chunk.length; i++) {
			if(chunk[i] == 0)
				break;
		}
		if(i == chunk.length)
			i = 0;
		if(Param == 0) {
			return (new String(chunk, 0, i));
		}
		// Parameters other than the name need the depth byte, which must be 8 or 16.
		if(i + 1 >= chunk.length)
			return null;
		header[0] = chunk[i+1];
		if(header[0] != 8 && header[0] != 16)
			return null;
		if(Param == 1) {
			return header;
		}
		// Entries are 6 bytes at depth 8 (four one-byte samples plus a two-byte frequency) and 10
		// bytes at depth 16 (five two-byte values); a remainder makes the result null.
		int len = chunk.length - i - 2;
		
		if(header[0] == 8) {
			if(len%6 != 0)
				return null;
			else
				len /= 6;
		} else {
			if(len%10 != 0)
				return null;
			else
				len /= 10;
		}
		
		int start = i+2;
		if(header[0] == 8) {
			if(Param == 6) {
				short[] data_8 = new short[len];
				for(i=0; i < len; i++)
					data_8[i] = (short)(((0x00FF & chunk[i*6 + start + 4])<<8)|(0x00FF & chunk[i*6 + start + 5]));
				return data_8;
			} 

			byte[] data_16 = new byte[len];
			if(Param == 2) {
				for(i=0; i < len; i++)
					data_16[i] = chunk[i*6 + start];
			} else if(Param == 3) {
				for(i=0; i < len; i++)
					data_16[i] = chunk[i*6+ start + 1];
			} else if(Param == 4) {
				for(i=0; i < len; i++)
					data_16[i] = chunk[i*6 + start + 2];
			} else if(Param == 5) {
				for(i=0; i < len; i++)
					data_16[i] = chunk[i*6 + start + 3];
			} else 
				return null;
			return data_16;
		}

		// At depth 16 every value is a big-endian short at offset 2*(Param-2) within its 10-byte
		// entry.
		short[] data_8 = new short[len];

		if(Param == 2) {
			for(i=0; i < len; i++)
				data_8[i] = (short)(((0x00FF & chunk[i*10 + start + 0])<<8)|(0x00FF & chunk[i*10 + start + 1]));
		} else if(Param == 3) {
			for(i=0; i < len; i++)
				data_8[i] = (short)(((0x00FF & chunk[i*10 + start + 2])<<8)|(0x00FF & chunk[i*10 + start + 3]));
		} else if(Param == 4) {
			for(i=0; i < len; i++)
				data_8[i] = (short)(((0x00FF & chunk[i*10 + start + 4])<<8)|(0x00FF & chunk[i*10 + start + 5]));
		} else if(Param == 5) {
			for(i=0; i < len; i++)
				data_8[i] = (short)(((0x00FF & chunk[i*10 + start + 6])<<8)|(0x00FF & chunk[i*10 + start + 7]));
		} else if(Param == 6) {
			for(i=0; i < len; i++)
				data_8[i] = (short)(((0x00FF & chunk[i*10 + start + 8])<<8)|(0x00FF & chunk[i*10 + start + 9]));
		} else {
			return null;
		}

		return data_8;
	}


	public final PNGChunk[] getUserData() {
		Vector bchunks = new Vector();
		// Output parameter: each native call writes the ID of the chunk it returns into
		// chunkid[0], and that ID is copied into the PNGChunk.
		int[] chunkid = new int[1];
		chunkid[0] = 0;
		while(true) {
		
			byte[] chunkd = getUserData(pio, chunkid);
			if(chunkd == null)
				break;
			bchunks.add(new PNGChunk(chunkid[0], chunkd));
		} 
		int len = bchunks.size();
		PNGChunk[] chunks = new PNGChunk[len];

		for(int i=0; i < len; i++)
			chunks[i] = (PNGChunk) bchunks.get(i);
		return chunks;
	}

	public final PNGTextualData[] getTextualData() {
		Vector data = new Vector();
		// position of the separator in the current chunk; the chunk length if it has none
		int end = 0;
		
		while(true) {
			// Kind 0: keyword, zero byte, text. For "k\0v", end=1, which gives keyword "k" and
			// text "v".
			byte[] ori = getTextualData(pio, 0);
			if(ori == null)
				break;
			end = findSeparator(ori, 0);
			String keyword = bytesToString(ori, 0, end);
			String text = bytesToString(ori, end+1, ori.length);
			data.add(new PNGTextualData(keyword, text));
		}
		while(true) {
			byte[] compressed = getTextualData(pio, 1);
			if(compressed == null)
				break;
			end = findSeparator(compressed, 0);
			String keyword = bytesToString(compressed, 0, end);
			// Kind 1 skips the separator and one further byte before the text.
			data.add(new PNGTextualData(keyword, 
					bytesToString(compressed, end+2, compressed.length)));
		}
		
		while(true) {
			byte[] itxt = getTextualData(pio, 2);
			if(itxt == null)
				break;
			end = findSeparator(itxt, 0);
			String keyword = bytesToString(itxt, 0, end);
			// Kind 2 skips the separator and two further bytes, then reads language and translated
			// keyword, each ending at a zero byte, and treats the rest as text.
			int i = end + 3;
			end = findSeparator(itxt, i);
			String languagesupported = bytesToString(itxt, i, end);
			i = end+1;
			end = findSeparator(itxt, i);
			String translatedkeyword = bytesToString(itxt, i, end);
			i = end+1;
			String text = bytesToString(itxt, i, itxt.length);
			data.add(new PNGTextualData(keyword, translatedkeyword,
												text, languagesupported));
		}
		
		int l = data.size();
		PNGTextualData[] values = new PNGTextualData[l];
		for(int i=0; i < l; i++)
			values[i] = (PNGTextualData)data.get(i);
		return values;
	}

	/**
	 * Returns b.length when there is no zero byte, so callers treat the whole remainder as one
	 * field.
	 */
	private static int findSeparator(byte[] b, int from) {
		for(int k = Math.max(from, 0); k < b.length; k++) {
			if(b[k] == 0)
				return k;
		}
		return b.length;
	}

	/**
	 * Clamps both ends so that 0 <= s <= e <= b.length; an offset past the end, as from end+1 with
	 * no separator, yields an empty string instead of an exception. Decodes with the platform
	 * default charset.
	 */
	private static String bytesToString(byte[] b, int from, int to) {
		int s = Math.max(0, Math.min(from, b.length));
		int e = Math.max(s, Math.min(to, b.length));
		return new String(b, s, e - s);
	}

	public final byte[] getEmbeddedICCProfile() {
		// Shares the cache with getEmbeddedICCProfileName, so the native call succeeds at most
		// once per decoder.
		if(iCCPchunk == null)
			if((iCCPchunk = getEmbeddedICCProfile(pio)) == null)
				return null;
		
		int i=0;
		for(i=0; i < this.iCCPchunk.length; i++) {
			if(this.iCCPchunk[i] == 0)
				break;
		}
		// For "nm", 0, 0 and three data bytes, i=2 becomes 4 and three bytes are copied; with no
		// zero byte the whole array is returned.
		if(i < this.iCCPchunk.length)
			i = Math.min(i + 2, this.iCCPchunk.length); // skip the separator and the compression type byte
		else
			i = 0;
		byte[] ret = new byte[iCCPchunk.length-i];
		System.arraycopy(iCCPchunk, i, ret, 0, ret.length);
		return ret;
	}
	public final String getEmbeddedICCProfileName() {
		if(this.iCCPchunk == null)
			if((iCCPchunk = getEmbeddedICCProfile(pio)) == null)
				return null;
		int i;
		for(i=0; i < this.iCCPchunk.length; i++) {
			if(this.iCCPchunk[i] == 0)
				break;
		}
		// With no zero byte the name is empty.
		if(i == this.iCCPchunk.length)
			i = 0;
		return (new String(this.iCCPchunk, 0 , i));
	}

	public final Calendar getLastModificationTime() {
		byte[] time = getLastModificationTime(pio);
		if(time == null)
			return null;
		// Big-endian year; masking removes sign extension, so bytes 0x01 and 0x02 give 258.
		int year = (0xFF00 & (time[0] << 8)) | 0x00FF & time[1];
		byte day = time[3], hour= time[4], minute= time[5], second= time[6];
		byte month = 0;

		// PNG months run from 1 to 12, Calendar months from 0 to 11
		switch(time[2]) {
			case 12:
				month++;
			case 11:
				month++;
			case 10:
				month++;
			case 9:
				month++;
			case 8:
				month++;
			case 7:
				month++;
			case 6:
				month++;
			case 5:
				month++;
			case 4:
				month++;
			case 3:
				month++;
			case 2:
				month++;
				break;
			default:
				month = 0;
		}

		/* TimeZone and other Calendar objects have to set to zeros */
		GregorianCalendar calendar = new GregorianCalendar();
		// Clearing zeroes the milliseconds and unset fields, and the zone is set before the fields
		// so they are read as GMT.
		calendar.clear ();
		calendar.setTimeZone (TimeZone.getTimeZone ("GMT"));
		
		calendar.set(year, month, day, hour, 
				minute, second);
		return calendar;

	}
	
	/* Native functions follow */
	static public native String getVersion();
	
	private native void    setUnroll(long nativeHandle, int mode);
	private native void    createImage(long nativeHandle, int[] mlout);
	private native long    decode_init(InputStream is);
	private native void    decode(long nativeHandle); 
	private native int 		SetData(Object image, long nativeHandle);
	private native void    decode_free(long nativeHandle);
	private native int     getBitDepth(long nativeHandle);
	private native int     getInterlaceMethod(long nativeHandle);
	private native byte[]  getPalette(long nativeHandle);
	private native short[] getHistogram(long nativeHandle);
	private native int[]   getTransparency(long nativeHandle);
	private native int[]   getBackground(long nativeHandle);
	private native int[]   getChromaticities(long nativeHandle);
	private native int[]   getPhysPixelDimensions(long nativeHandle);
	private native int     getImageGamma(long nativeHandle);
	private native int     getStandardRGB(long nativeHandle);
	private native byte[]  getSignificantBits(long nativeHandle);
	private native byte[]  getUserData(long nativeHandle, int[] p);
	private native byte[]  getSuggestedPalette(long nativeHandle);
	private native byte[]  getTextualData(long nativeHandle, int i);
	private native byte[]  getEmbeddedICCProfile(long nativeHandle);
	private native byte[]  getLastModificationTime(long nativeHandle);
	
	public static String getErrorMessage() {
		return errorMessage;
	}
}
