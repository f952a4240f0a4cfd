/*
 * Wraps a native G4 decoder. The five-argument constructor or init stores the arrays and a native
 * state handle, decode_line decodes one line with that handle and the stored arrays, and fini
 * passes the handle back. decode instead takes its own arrays, offsets and a length, and does not
 * use the handle.
 */
package com.sun.medialib.codec.g4fax;

import com.sun.medialib.codec.jiio.Util;

public final class Decoder implements Constants {
    /**
     * 0 until the five-argument constructor or init stores the handle from G4FAXDecoderInit.
     */
    private long dstate = 0;
    private byte[] src, dst;
    private static String errorMessage = "";

    static {
        // Runs once at class initialization, before any native method of this class can be called.
        Util.isCodecLibAvailable();
    }

    // Creates a new instance of Decoder
    public Decoder() {
    }

    public Decoder(byte[] d, byte[] s, int w, int h, int t_6options) {
        src = s;
        dst = d;
        dstate = G4FAXDecoderInit(w, h, t_6options);
    }

    /**
     * Repeats the constructor's steps; a later call replaces the stored handle and arrays.
     */
    public void init(byte[] d, byte[] s, int w, int h, int t_6options) {
        src = s;
        dst = d;
        dstate = G4FAXDecoderInit(w, h, t_6options);
    }
    public final int decode_line(int dstOffset, int srcOffset) {
        return G4FAXDecodeLine(dstate, dst, dstOffset, src, srcOffset);

    }
    /**
     * The dst and src parameters shadow the fields, so the stored arrays are not used here.
     */
    public int decode(byte[] dst, byte[] src,
               int dstOffset, int srcOffset, int length) {
        return G4FAXDecode(dst, src, dstOffset, srcOffset, length);
    }

    public int fini() {
        return G4FAXDecoderFini(dstate);
    }

    private native long G4FAXDecoderInit(int width, int height,
            int t_6options);

    private native int G4FAXDecodeLine(long dstate, byte[] dst,
            int dstOffset, byte[] src, int srcOffset);

    private native int G4FAXDecode(byte[] dst, byte[] src,
            int dstOffset, int srcOffset, int length);

    private native int G4FAXDecoderFini(long dstate);

    public static native String getVersion();

    public static String getErrorMessage() {
        return errorMessage;
    }
}
