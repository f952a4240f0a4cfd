/*
 * Wraps a native JPEG encoder handle that the constructor creates. The setters forward codes from
 * Constants to that handle. encode then passes the same handle, the image and the output stream to
 * native code. dispose or finalize frees the handle once, and the class load first runs the codec
 * library check.
 */
package com.sun.medialib.codec.jpeg;

import com.sun.medialib.codec.jiio.Util;
import com.sun.medialib.codec.jiio.mediaLibImage;

import java.io.IOException;
import java.io.OutputStream;

public final class Encoder implements Constants {
    /**
     * Native encoder handle; 0 once freed, so a second dispose or the finalizer is a no-op.
     */
    private long encoder = 0;
    private static String errorMessage = "";

    static {
        Util.isCodecLibAvailable();
    }

    public Encoder() {
        encoder = njpeg_encode_init();
    }

    public void encode(OutputStream stream, mediaLibImage jiioimage)
        throws IOException
    {
        // Hands native code the handle that earlier setter calls configured, so those calls must
        // come before this one.
        njpeg_encode(stream, jiioimage, encoder);
    }

    public void setDepth(int depth) {
        nSetDepth(encoder, depth);
    }

    public void setPredictor(int predictor) {
        nSetPredictor(encoder, predictor);
    }

    public void setRate(int rate) {
        nSetRate(encoder, rate);
    }

    public void setStream(int stream) {
        nSetStream(encoder, stream);
    }

    public void setQuality(int quality) {
        nSetQuality(encoder, quality);
    }

    public void setMode(int mode) {
        nSetMode(encoder, mode);
    }

    public void setType(int type) {
        nSetType(encoder, type);
    }

    public void setExtend(int extend) {
    }

    public void setHuffman(int huffman) {
        nSetHuffman(encoder, huffman);
    }

    protected void finalize() throws Throwable {
        if (encoder != 0) {
            njpeg_encode_free(encoder);
            encoder = 0;
        }
    }

    /**
     * Frees the native encoder and zeroes the handle; the handle must not be used for encoding
     * after this.
     */
    public void dispose() {
        if (encoder != 0) {
            njpeg_encode_free(encoder);
            encoder = 0;
        }
    }

    public static String getErrorMessage() {
        return errorMessage;
    }

    public static native String getVersion();

    //////////////////////////////////////////////////////////////
    /// native methods
    /////////////////////////////////////////////////////////////

    private native long njpeg_encode_init();
    private native void njpeg_encode(OutputStream out, mediaLibImage jiioimage, long encoder);
    private native void njpeg_encode_free(long encoder);

    private native void nSetDepth(long encoder, int out);
    private native void nSetType (long encoder, int out);

    private native void nSetExtend(long encoder, int out);
    private native void nSetQuality(long encoder, int out);
    private native void nSetRate(long encoder, int out);
    private native void nSetStream(long encoder, int out);
    private native void nSetMode(long encoder, int out);
    private native void nSetPredictor(long encoder, int out);

    private native void nSetHuffman(long encoder, int out);
}
