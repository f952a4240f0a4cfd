/*
 * Wraps a native JPEG decoder handle around a caller's stream. The constructor saves where the
 * stream starts and creates the handle. decode asks native code to describe the image in an int
 * array, moves the stream to just past the image, sizes a pixel buffer, and has native code fill a
 * mediaLibImage. The other methods forward to native calls on the same handle, and dispose or
 * finalize frees it once.
 */
package com.sun.medialib.codec.jpeg;

import com.sun.medialib.codec.jiio.Util;
import com.sun.medialib.codec.jiio.mediaLibImage;

import java.io.IOException;
import java.io.InputStream;

import javax.imageio.stream.ImageInputStream;

public final class Decoder implements Constants {
    /**
     * Native decoder handle; 0 means it was never created or is already freed, and dispose and
     * finalize check this before freeing.
     */
    private long decoder = 0;
    private ImageInputStream iistream = null;
    private InputStream istream = null;
    /**
     * Stream position when the decoder was built; decode seeks to this plus getLength to land just
     * after the image.
     */
    private long iioffset = 0;
    private static String errorMessage = "";

    static {
        // Runs the codec library check once, when the class loads, before any native method of
        // this class is called.
        Util.isCodecLibAvailable();
    }

    public Decoder(InputStream stream) throws IOException {
        // An object that is both an InputStream and an ImageInputStream is handled as the latter,
        // so its start is saved as a position rather than through mark.
        if (stream instanceof ImageInputStream) {
            iistream = (ImageInputStream)stream;
            iioffset = iistream.getStreamPosition();
        } else {
            istream = stream;
            // The kind of stream passed in is unknown, so the
            // memory held by mark() is limited to a maximum of 1M.
            istream.mark(1024*1024);
        }
        decoder = njpeg_decode_init(stream);
    }

    public Decoder(ImageInputStream stream) throws IOException {
        iistream = stream;
        iioffset = iistream.getStreamPosition();
        decoder = njpeg_decode_init(stream);
    }

    public mediaLibImage decode(mediaLibImage jiioimage)
        throws IOException
    {
        // Filled by native code: [0] sample type, [1] colorspace (-1 means failure), [2] bands,
        // [3] width, [4] height, [7] data type, [8] planar flag; slots 5 and 6 are not read here.
        int[] out = new int[9];
        njpeg_decode(decoder, out);

        if (out[1] == -1) {
            return null;
        }

        // set the stream offset to the first byte after the image
        if (iistream != null) {
            iistream.seek(iioffset + getLength());
        } else if (istream.markSupported()) {
            // reset goes back to the mark set in the constructor, then skip moves forward by the
            // image length; without mark support the position stays where native reading left it.
            istream.reset();
            istream.skip(getLength());
        }

        int width      = out[3];
        int height     = out[4];
        int stride     = width;
        int type       = out[0];
        int colorspace = out[1];
        int numbands   = out[2];
        int datatype   = out[7];
        int planar     = out[8];

        // For non-planar data the row stride is rounded up to a multiple of 8 when datatype is 2,
        // else 16: width 100 gives 104 or 112.
        if (planar == 0) {
            int roundup = (datatype == 2 ? 7 : 15);
            stride = (width + roundup) & ~roundup;
        }
        int total = stride*height;

        Object data = null;
        if (type == 1) { // byte data
            data = (Object)new byte[total];
        } else if (type == 2) { // short data
            // For short samples the height and the array length are both halved, as in getSize;
            // nSetData below still receives the full total.
            height /= 2;
            data = (Object)new short[total/2];
        } else { // any other data
            return null;
        }

        // A caller-supplied image is filled as given; only when none is passed is a new one built
        // around the array allocated above.
        if (jiioimage == null) {
            jiioimage = new mediaLibImage(type, colorspace, numbands,
                                          width, height, 0, datatype, data);
        }

        // A nonzero result from the native fill means failure, reported as null.
        if (nSetData(jiioimage, total, decoder) != 0) {
            return null;
        }

        // A data type of -1 leaves the image's format as it is.
        if (datatype != -1) {
            jiioimage.setFormat(datatype);
        }

        return jiioimage;
    }

    /**
     * Describes the image without decoding pixels: it returns a mediaLibImage with null data, or
     * null when the colorspace is -1, and halves the height for sample type 2.
     */
    public mediaLibImage getSize() {
        int[] out = new int[9];
        nGetSize(decoder, out);

        if (out[1] == -1) {
            return null;
        }

        int height     = out[4];
        if (out[0] == 2) {
            height >>= 1;
        }

        return new mediaLibImage(out[0], out[1], out[2],
                                 out[3], height, 0,
                                 out[7], null);
    }

    public byte[] getEmbeddedICCProfile() {
        return nGetEmbeddedICCProfile(decoder);
    }

    public void setFormat(int format) {
        nSetFormat(decoder, format);
    }

    public void setFilter(int filter) {
        nSetFilter(decoder, filter);
    }

    public int getDepth() {
        return nGetDepth(decoder);
    }

    public int getType() {
        return nGetType(decoder);
    }

    public int getMode() {
        return nGetMode(decoder);
    }

    public int getRate() {
        return nGetRate(decoder);
    }

    public int getLength() {
        return nGetLength(decoder);
    }

    protected void finalize() throws Throwable {
        if (decoder != 0) {
            njpeg_decode_free(decoder);
            decoder = 0;
        }
    }

    /**
     * Shares finalize's logic; zeroing the handle makes whichever runs second do nothing.
     */
    public void dispose() {
        if (decoder != 0) {
            njpeg_decode_free(decoder);
            decoder = 0;
        }
    }

    public static String getErrorMessage() {
        return errorMessage;
    }

    public static native String getVersion();

    //////////////////////////////////////////////////////////////
    /// native methods
    /////////////////////////////////////////////////////////////

    private native long njpeg_decode_init(Object stream);
    private native void njpeg_decode(long decoder, int[] out);
    private native void njpeg_decode_free(long decoder);

    private native void nSetFormat(long decoder, int out);
    private native void nSetFilter(long decoder, int out);

    private native int nGetDepth(long decoder);
    private native int nGetType(long decoder);
    private native int nGetMode(long decoder);
    private native int nGetRate(long decoder);
    private native int nGetLength(long decoder);

    private native void nGetSize(long decoder, int[] out);
    private native int nSetData(Object jiioimage, int len, long decoder);
    private native byte[] nGetEmbeddedICCProfile(long decoder);
}
