/*
 * Wraps a native G3 decoder. The four-argument constructor or init stores the destination and
 * source arrays and a native state handle, decode_line decodes one line at a time with that handle
 * and those arrays, and fini passes the handle back. decode is a separate one-call path that takes
 * its own arrays and does not use the stored handle.
 */
package com.sun.medialib.codec.g3fax;

import com.sun.medialib.codec.jiio.Util;

public final class Decoder implements Constants {
    /**
     * Handle from G3FAXDecoderInit; stays 0 after the no-argument constructor until init runs.
     */
    private long dstate = 0;
    private byte[] src, dst;
    private static String errorMessage = "";

    static {
        Util.isCodecLibAvailable();
    }

    // Creates a new instance of Decoder
    public Decoder() {
    }

    public Decoder(byte[] d, byte[] s, int w, int h, int t_4options) {
        src = s;
        dst = d;
        dstate = G3FAXDecoderInit(w, h, t_4options);
    }

    /**
     * Same steps as the four-argument constructor, for an instance made with the no-argument
     * constructor; a later call replaces the stored handle and arrays.
     */
    public void init(byte[] d, byte[] s, int w, int h, int t_4options) {
        src = s;
        dst = d;
        dstate = G3FAXDecoderInit(w, h, t_4options);
    }
    public final int decode_line(int dstOffset, int srcOffset) {
        return G3FAXDecodeLine(dstate, dst, dstOffset, src, srcOffset);

    }
    /**
     * The dst and src parameters shadow the fields, so the stored arrays are not used here.
     */
    public final int decode(byte[] dst, byte []src, int dstOffset, int width,
                                       int height) {
        return G3FAXDecode(dst, src, dstOffset, width, height);

    }
    public int fini() {
        return G3FAXDecoderFini(dstate);
    }
    private native long G3FAXDecoderInit(int width, int height,
                                                int t_4options);

    private native int G3FAXDecodeLine(long dstate, byte[] dst,
            int dstOffset, byte[] src , int srcOffset);
    private native int G3FAXDecode(byte[] dst,
            byte[] src , int dstOffset, int width, int height);

    private native int G3FAXDecoderFini(long dstate);

    public static native String getVersion();

    public static String getErrorMessage() {
        return errorMessage;
    }
}
